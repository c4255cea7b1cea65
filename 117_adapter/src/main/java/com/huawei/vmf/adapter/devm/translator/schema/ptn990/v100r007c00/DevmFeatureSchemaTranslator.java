/*
 * Configures schema translation for device-management data. The constructor gives the parent the
 * set of managed-object classes it handles, then fills the property map that ties each XML element
 * path to a property name, grouped under the parent path of the node that carries it. After
 * decoding, postDecode runs the parent's pass and then re-stores the E1/T1 port collection.
 * getMoClass resolves a node path to the managed-object class built from it. The property map is
 * filled inside the constructor, so it is complete before any translation can run.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.devm.translator.schema.common.PTNDevmFeatureSchemaTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.AutoClear;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevGlobalPara;
import com.huawei.vmf.adapter.fservice.ifm.model.ChannelSet;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.ifm.model.FlexEPort;
import com.huawei.vmf.adapter.fservice.ifm.model.FlexEPortRelation;
import com.huawei.vmf.adapter.fservice.ifm.model.StmChannel;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc12;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc4;
import com.huawei.vmf.adapter.fservice.inventory.model.BoardEnergy;
import com.huawei.vmf.adapter.fservice.inventory.model.CfCard;
import com.huawei.vmf.adapter.fservice.inventory.model.EntityClass;
import com.huawei.vmf.adapter.fservice.inventory.model.FlexEMode;
import com.huawei.vmf.adapter.fservice.inventory.model.InnerLink;
import com.huawei.vmf.adapter.fservice.inventory.model.LpuBoard;
import com.huawei.vmf.adapter.fservice.inventory.model.NeEnergyInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.ProtectGroup;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.SaveEnergyInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicBoard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicPort;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubSlot;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class DevmFeatureSchemaTranslator extends PTNDevmFeatureSchemaTranslator
{
    
    /**
     * The class set passed to the parent fixes which managed-object types this translator accepts.
     * Vc4, Vc12, StmChannel and ChannelSet are not in it, yet getMoClass still resolves paths to
     * them.
     */
    public DevmFeatureSchemaTranslator()
    {
        super(CommonUtil.genSet(Chassis.class,
            Slot.class,
            Board.class,
            SubSlot.class,
            SubCard.class,
            Port.class,
            InnerLink.class,
            RuModuleInfo.class,
            EntityClass.class,
            EthernetPort.class,
            StmPort.class,
            E1t1Port.class,
            ProtectGroup.class,
            AutoClear.class,
            LogicBoard.class,
            LogicPort.class,
            DevGlobalPara.class,
            CfCard.class,
            OpticalInfo.class,
            FlexEMode.class,
            LpuBoard.class,
            FlexEPortRelation.class,
            FlexEPort.class,
            NeEnergyInfo.class,
            BoardEnergy.class,
            SaveEnergyInfo.class));
        
        // Runs after the parent constructor has finished, once per instance. The logic entity set
        // is built before the property map.
        initLogicEntityClazzSet();
        initMoPropMap();
    }
    
    /**
     * 初始化LNI->MO属性map
     */
    @Override
    protected final void initMoPropMap()
    {
        // 虚容器
        addVc4MoPropMap();
        addVc12MoPropMap();
        // 接口
        addPortMoPropMap();
        // STM通道
        addStmChannelPropMap();
        // 以太接口
        addEthPortPropMap();
        
        // The entries from here on are defined in this class; the five calls above are not. The
        // method is final, so subclasses cannot change this registration order, but they can still
        // override the protected add methods it calls.
        addStmPortPropMap();
        addChannelSetPropMap();
        addE1t1PortPropMap();
        addOpticalPropMap();
        addLpuBoardPropMap();
        addFlexEPortRelationPropMap();
        addFlexEPortPropMap();
    }
    
    /**
     * LPU单板属性映射
     */
    protected void addLpuBoardPropMap()
    {
        // Keys are absolute element paths and values are property names. The two elements nested
        // under flexeSubTsGranula become flat properties: for example,
        // .../flexeSubTsGranula/picboardType fills picboardType.
        Map<String, String> lpuBoardMap = new HashMap<String, String>();
        lpuBoardMap.put("/devm/lpuBoards/lpuBoard/position", "position");
        lpuBoardMap.put("/devm/lpuBoards/lpuBoard/boardType", "boardType");
        // flexeSubTsGranulaValue
        lpuBoardMap.put("/devm/lpuBoards/lpuBoard/flexeSubTsGranula/flexeSubTsGranulaValue", "flexeSubTsGranulaValue");
        lpuBoardMap.put("/devm/lpuBoards/lpuBoard/flexeSubTsGranula/picboardType", "picboardType");
        

        // Registered under the board node path, which every key above starts with.
        add2MoPropMap("/devm/lpuBoards/lpuBoard", lpuBoardMap);
    }
    
    /**
     * FlexE绑定关系属性映射
     */
    protected void addFlexEPortRelationPropMap()
    {
        // Almost every key sits below ethernetPort/bindingRelations/bindingRelation, yet the map
        // is registered against the port node path rather than the bindingRelation path.
        Map<String, String> flexEPortRelationMap = new HashMap<String, String>();
        //绑定信息
        flexEPortRelationMap.put("/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/flexephyIfName",
            "flexephyIfName");//物理子接口
        flexEPortRelationMap.put("/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/subTsEnable",
            "subTsEnable");

        // Element and property names differ in case: FreeTSINFO becomes freeTSINFO, TSINFO becomes
        // tsInfo, and LinkState below becomes linkState. Each key must keep the element's own
        // spelling.
        flexEPortRelationMap.put("/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/FreeTSINFO",
            "freeTSINFO");//空闲时隙个数
        flexEPortRelationMap.put("/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/TSINFO",
            "tsInfo");//时隙信息
        flexEPortRelationMap.put("/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/bigTSInfoList",
            "bigTSInfoList");//粗粒度时隙信息(个数范围)
        flexEPortRelationMap.put("/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/bigTSToSet",
            "bigTSToSet");//粗粒度时隙待设置信息
        flexEPortRelationMap.put("/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/subTSInfoScope",
            "subTSInfoScope");//细粒度时隙个数范围
        flexEPortRelationMap.put("/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/subTSToSet",
            "subTSToSet");//细粒度待设置时隙信息
        flexEPortRelationMap.put("/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/LinkState",
            "linkState");

        //PHY
        flexEPortRelationMap.put("/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/phynumberToSet",
            "phynumberToSet");//物理子接口修改小线个数范围
        flexEPortRelationMap.put("/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/phynumberToRecv",
            "phynumberToRecv");//物理子接口修改返回的小线个数范围
        // GroupID
        flexEPortRelationMap.put("/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/groupIDToSet",
            "groupIDToSet");//ETH逻辑子接口待设置的组ID
        flexEPortRelationMap.put("/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/groupIDToRecv",
            "groupIDToRecv");//ETH逻辑子接口返回的组ID
        
        // ethernetport
        flexEPortRelationMap.put("/devm/ports/port/ethernetPort/ClientID", "clientID");
        
        add2MoPropMap("/devm/ports/port", flexEPortRelationMap);
    }

    /**
     * Builds the FlexE physical-port mapping. It combines interface paths under /ifm with port
     * paths under /devm, and registers them all under the same port node path as the
     * binding-relation map.
     */
    protected void addFlexEPortPropMap()
    {
        Map<String, String> flexEPortMap = new HashMap<String, String>();
        

        flexEPortMap.put("/ifm/interfaces/interface/ifName", "ifName");//接口名称
        flexEPortMap.put("/ifm/interfaces/interface/ifClass", "ifClass");
        flexEPortMap.put("/ifm/interfaces/interface/ifPhyType", "ifPhyType");//接口类型
        // PHY
        flexEPortMap.put("/devm/ports/port/flexEPhyPort/freeTS", "freeTS");//空闲时隙个数
        // The capitalised elements GroupIDToSet, GroupIDToRecv and Countofphy map to lower-camel
        // property names. The binding-relation map uses the same property names for groupIDToSet,
        // groupIDToRecv, phynumberToSet and phynumberToRecv, but reads them from bindingRelation
        // elements rather than from flexEPhyPort.
        flexEPortMap.put("/devm/ports/port/flexEPhyPort/GroupIDToSet", "groupIDToSet");//物理接口待设置的组ID
        flexEPortMap.put("/devm/ports/port/flexEPhyPort/GroupIDToRecv", "groupIDToRecv");//物理接口返回的组ID
        flexEPortMap.put("/devm/ports/port/flexEPhyPort/Countofphy", "countofphy");//物理子接口的数目
        flexEPortMap.put("/devm/ports/port/flexEPhyPort/phynumberToSet", "phynumberToSet");//物理子接口待设置小线编号
        flexEPortMap.put("/devm/ports/port/flexEPhyPort/phynumberToRecv", "phynumberToRecv");//物理子接口返回小线编号

        add2MoPropMap("/devm/ports/port", flexEPortMap);
    }


    /**
     * Replaces the parent's STM port mapping. Every key sits below the lower-case stmport element,
     * and each maps to a property named after its last path segment.
     */
    @Override
    protected void addStmPortPropMap()
    {
        Map<String, String> stmMap = new HashMap<String, String>();

        stmMap.put("/devm/ports/port/stmport/portEncapType", "portEncapType");
        stmMap.put("/devm/ports/port/stmport/portDirection", "portDirection");
        stmMap.put("/devm/ports/port/stmport/stmLoopMode", "stmLoopMode");
        stmMap.put("/devm/ports/port/stmport/delayUpEn", "delayUpEn");
        stmMap.put("/devm/ports/port/stmport/sendJ0Mode", "sendJ0Mode");
        stmMap.put("/devm/ports/port/stmport/shouldRecvJ0Mode", "shouldRecvJ0Mode");
        stmMap.put("/devm/ports/port/stmport/shouldRecvJ0Value", "shouldRecvJ0Value");
        stmMap.put("/devm/ports/port/stmport/realRecvJ0Mode", "realRecvJ0Mode");
        stmMap.put("/devm/ports/port/stmport/realRecvJ0Value", "realRecvJ0Value");
        stmMap.put("/devm/ports/port/stmport/b1ExcThresh", "b1ExcThresh");
        stmMap.put("/devm/ports/port/stmport/b1SdThresh", "b1SdThresh");
        stmMap.put("/devm/ports/port/stmport/b2ExcThresh", "b2ExcThresh");
        stmMap.put("/devm/ports/port/stmport/portChannelization", "portChannelization");
        stmMap.put("/devm/ports/port/stmport/b2SdThresh", "b2SdThresh");
        stmMap.put("/devm/ports/port/stmport/b3ExcThresh", "b3ExcThresh");
        stmMap.put("/devm/ports/port/stmport/sendJ0Value", "sendJ0Value");
        stmMap.put("/devm/ports/port/stmport/b3SdThresh", "b3SdThresh");
        stmMap.put("/devm/ports/port/stmport/bipExcThresh", "bipExcThresh");
        stmMap.put("/devm/ports/port/stmport/bipSdThresh", "bipSdThresh");

        add2MoPropMap("/devm/ports/port", stmMap);
    }
    
    /**
     * Private, so subclasses cannot override it. The three PRBS test elements under e1PRBS become
     * the plain properties direction, testMode and testPeriod, with no e1 prefix.
     */
    private void addE1t1PortPropMap()
    {
        
        Map<String, String> e1t1PortMap = new HashMap<String, String>();
        e1t1PortMap.put("/devm/ports/port/e1t1Port/e1FrameType", "e1FrameType");
        e1t1PortMap.put("/devm/ports/port/e1t1Port/code", "code");

        e1t1PortMap.put("/devm/ports/port/e1t1Port/availSlot", "availSlot");
        e1t1PortMap.put("/devm/ports/port/e1t1Port/e1CRCEx", "e1CRCEx");
        e1t1PortMap.put("/devm/ports/port/e1t1Port/e1LoopMode", "e1LoopMode");
        e1t1PortMap.put("/devm/ports/port/e1t1Port/e1OhmValue", "e1OhmValue");
        e1t1PortMap.put("/devm/ports/port/e1t1Port/clock", "clock");
        e1t1PortMap.put("/devm/ports/port/e1t1Port/forcedInsertAISNniEn", "forcedInsertAISNniEn");
        e1t1PortMap.put("/devm/ports/port/e1t1Port/forcedInsertAISUniEn", "forcedInsertAISUniEn");
        e1t1PortMap.put("/devm/ports/port/e1t1Port/e1IdleTsValue", "e1IdleTsValue");
        e1t1PortMap.put("/devm/ports/port/e1t1Port/e1PRBS/direction", "direction");
        e1t1PortMap.put("/devm/ports/port/e1t1Port/e1PRBS/testMode", "testMode");
        e1t1PortMap.put("/devm/ports/port/e1t1Port/e1PRBS/testPeriod", "testPeriod");
        
        add2MoPropMap("/devm/ports/port", e1t1PortMap);
    }
    
    // e1t1接口子接口信息模型映射
    private void addChannelSetPropMap()
    {
        // 捆绑组属性
        Map<String, String> channelSetMap = new HashMap<String, String>();
        // Unlike the other maps, this one is registered under the channelset node itself. That is
        // the same path getMoClass resolves to ChannelSet.
        channelSetMap.put("/devm/ports/port/e1t1Port/channelsets/channelset/setNumber", "setNumber");
        // Like the other entries, the property name here is the short name.
        channelSetMap.put("/devm/ports/port/e1t1Port/channelsets/channelset/channelIfName",
            "channelIfName");
        add2MoPropMap("/devm/ports/port/e1t1Port/channelsets/channelset", channelSetMap);
        
    }
    
    /**
     * Runs the parent's post-processing first. It then takes the E1/T1 port collection out of the
     * map and puts the same collection back only if one was present, so a missing entry stays
     * missing instead of becoming a null value.
     */
    @Override
    protected void postDecode(Map<Class<?>, Collection<VmfMO>> totalMos,
        ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        super.postDecode(totalMos, context);

        //e1接口后处理
        Collection<VmfMO> e1t1Ports = totalMos.remove(E1t1Port.class);
        if (null != e1t1Ports)
        {
            totalMos.put(E1t1Port.class, e1t1Ports);
        }
        
    }
    
    /**
     * 根据xpath获取对应的mo类对象
     * 
     * @param moXpath xpath
     * @return Class<?> 对应的mo类，无匹配时为null
     */
    @Override
    public Class<?> getMoClass(String moXpath)
    {
        // The table is rebuilt on every call and matched on the exact path string. Any other path
        // yields null, including a parent such as /devm/ports/port/stmport or a path with a
        // trailing slash.
        Map<String, Class<?>> moMap = new HashMap<String, Class<?>>();
        moMap.put("/devm/ports/port", Port.class);
        moMap.put("/devm/ports/port/stmport/vc4s/vc4", Vc4.class);
        moMap.put("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12", Vc12.class);
        // Both channelset paths end in the same element, but the one under a vc12 resolves to
        // StmChannel and the one under e1t1Port to ChannelSet.
        moMap.put("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset", StmChannel.class);
        moMap.put("/devm/ports/port/e1t1Port/channelsets/channelset", ChannelSet.class);
        
        return moMap.get(moXpath);
    }
    
}
