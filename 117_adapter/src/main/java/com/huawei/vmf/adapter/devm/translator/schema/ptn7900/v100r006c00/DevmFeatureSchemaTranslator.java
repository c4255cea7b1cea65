/*
 * Configures a schema translator for device-management data. It lists the object classes the
 * translator covers and builds tables that map device XPaths to object property names. It also
 * picks the object class for a few port XPaths. The constructor gives the class list to the parent
 * and then fills the property tables, so every table exists before any translation runs. After
 * decoding, postDecode lets the parent finish first and then moves the E1/T1 port entry of the
 * result map.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00;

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
     * The 26 classes passed to the parent constructor are this translator's object types, so a new
     * type it should cover belongs in this list as well as in a property table.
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
        // Both initialisers run inside the constructor, so a subclass override of any
        // add...PropMap method runs before that subclass's own field initializers have been
        // applied.
        initLogicEntityClazzSet();
        initMoPropMap();
    }
    
    /**
     * Fills every property table by calling one add method per object kind. It is final, so a
     * subclass changes a table by overriding the matching add method, not by changing this
     * sequence. addVc4, addVc12, addPort, addStmChannel, addEthPort and addOptical come from the
     * parent; the rest are defined here.
     */
    @Override
    protected final void initMoPropMap()
    {
        addVc4MoPropMap();
        addVc12MoPropMap();
        addPortMoPropMap();
        addStmChannelPropMap();
        addEthPortPropMap();
        addStmPortPropMap();
        addChannelSetPropMap();
        addE1t1PortPropMap();
        addOpticalPropMap();
        
        addLpuBoardPropMap();
        addFlexEPortRelationPropMap();
        addFlexEPortPropMap();
    }
    
    /**
     * Maps each lpuBoard XPath to a property named after its last segment. The two values under
     * flexeSubTsGranula are flattened, so .../flexeSubTsGranula/picboardType becomes plain
     * picboardType. The table is registered under the lpuBoard element path.
     */
    protected void addLpuBoardPropMap()
    {
        Map<String, String> lpuBoardMap = new HashMap<String, String>();
        lpuBoardMap.put("/devm/lpuBoards/lpuBoard/position", "position");
        lpuBoardMap.put("/devm/lpuBoards/lpuBoard/boardType", "boardType");
        lpuBoardMap.put("/devm/lpuBoards/lpuBoard/flexeSubTsGranula/flexeSubTsGranulaValue", "flexeSubTsGranulaValue");
        lpuBoardMap.put("/devm/lpuBoards/lpuBoard/flexeSubTsGranula/picboardType", "picboardType");
        add2MoPropMap("/devm/lpuBoards/lpuBoard", lpuBoardMap);
    }
    
    /**
     * Maps the bindingRelation children of an Ethernet port to properties. Mixed-case device names
     * are rewritten by hand, for example FreeTSINFO to freeTSINFO, TSINFO to tsInfo and LinkState
     * to linkState, so a new element needs its property name written out here.
     */
    protected void addFlexEPortRelationPropMap()
    {
        Map<String, String> flexEPortRelationMap = new HashMap<String, String>();
        flexEPortRelationMap.put("/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/flexephyIfName",
                                 "flexephyIfName");
        flexEPortRelationMap.put("/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/subTsEnable",
                                 "subTsEnable");
        flexEPortRelationMap.put("/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/FreeTSINFO",
                                 "freeTSINFO");
        flexEPortRelationMap.put("/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/TSINFO", "tsInfo");
        flexEPortRelationMap.put("/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/bigTSInfoList",
                                 "bigTSInfoList");
        flexEPortRelationMap.put("/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/bigTSToSet",
                                 "bigTSToSet");
        flexEPortRelationMap.put("/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/subTSInfoScope",
                                 "subTSInfoScope");
        flexEPortRelationMap.put("/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/subTSToSet",
                                 "subTSToSet");
        flexEPortRelationMap.put("/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/LinkState",
                                 "linkState");
        flexEPortRelationMap.put("/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/phynumberToSet",
                                 "phynumberToSet");
        flexEPortRelationMap.put("/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/phynumberToRecv",
                                 "phynumberToRecv");
        flexEPortRelationMap.put("/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/groupIDToSet",
                                 "groupIDToSet");
        flexEPortRelationMap.put("/devm/ports/port/ethernetPort/bindingRelations/bindingRelation/groupIDToRecv",
                                 "groupIDToRecv");
        // ClientID sits on ethernetPort, one level above bindingRelation, yet it goes into the
        // same table.
        flexEPortRelationMap.put("/devm/ports/port/ethernetPort/ClientID", "clientID");
        // The key is the port path, not the bindingRelation path, and it is the same key used by
        // addFlexEPortPropMap, addStmPortPropMap and addE1t1PortPropMap.
        add2MoPropMap("/devm/ports/port", flexEPortRelationMap);
    }
    
    /**
     * Puts /ifm interface attributes and /devm flexEPhyPort attributes into one table for the port
     * object. The names groupIDToSet, groupIDToRecv, phynumberToSet and phynumberToRecv also occur
     * in the binding-relation table, so only the full XPath tells the two sources apart.
     */
    protected void addFlexEPortPropMap()
    {
        Map<String, String> flexEPortMap = new HashMap<String, String>();
        flexEPortMap.put("/ifm/interfaces/interface/ifName", "ifName");
        flexEPortMap.put("/ifm/interfaces/interface/ifClass", "ifClass");
        flexEPortMap.put("/ifm/interfaces/interface/ifPhyType", "ifPhyType");
        flexEPortMap.put("/devm/ports/port/flexEPhyPort/freeTS", "freeTS");
        flexEPortMap.put("/devm/ports/port/flexEPhyPort/GroupIDToSet", "groupIDToSet");
        flexEPortMap.put("/devm/ports/port/flexEPhyPort/GroupIDToRecv", "groupIDToRecv");
        flexEPortMap.put("/devm/ports/port/flexEPhyPort/Countofphy", "countofphy");
        flexEPortMap.put("/devm/ports/port/flexEPhyPort/phynumberToSet", "phynumberToSet");
        flexEPortMap.put("/devm/ports/port/flexEPhyPort/phynumberToRecv", "phynumberToRecv");
        add2MoPropMap("/devm/ports/port", flexEPortMap);
    }
    
    /**
     * Replaces the parent's STM port table with 18 entries. In each entry the property name equals
     * the last XPath segment, so .../stmport/b1SdThresh maps to b1SdThresh.
     */
    @Override
    protected void addStmPortPropMap()
    {
        Map<String, String> stmMap = new HashMap<String, String>();
        stmMap.put("/devm/ports/port/stmport/portEncapType", "portEncapType");
        stmMap.put("/devm/ports/port/stmport/portDirection", "portDirection");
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
     * Being private, this table cannot be replaced by a subclass. The three e1PRBS test settings
     * are flattened to direction, testMode and testPeriod, and only the XPath ties those names to
     * the PRBS test.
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
    
    /**
     * Unlike the port tables, this one is keyed by the channelset path itself, which getMoClass
     * maps to ChannelSet, so each channelset is its own object.
     */
    private void addChannelSetPropMap()
    {
        Map<String, String> channelSetMap = new HashMap<String, String>();
        channelSetMap.put("/devm/ports/port/e1t1Port/channelsets/channelset/setNumber", "setNumber");
        // The value here is the short property name, like every other entry in these maps.
        channelSetMap.put("/devm/ports/port/e1t1Port/channelsets/channelset/channelIfName",
                          "channelIfName");
        add2MoPropMap("/devm/ports/port/e1t1Port/channelsets/channelset", channelSetMap);
    }
    
    /**
     * The parent runs first, so the E1/T1 entry is moved only after the parent has finished
     * changing totalMos.
     */
    @Override
    protected void postDecode(Map<Class<?>, Collection<VmfMO>> totalMos, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        super.postDecode(totalMos, context);
        
        // Remove and re-insert the E1/T1 ports so their entry is added after the others
        Collection<VmfMO> e1t1Ports = totalMos.remove(E1t1Port.class);
        // When no E1/T1 collection exists, remove returns null and nothing is put back, so no key
        // with a null value is created. Removing and re-adding moves the entry last only when
        // totalMos keeps insertion order, as LinkedHashMap does.
        if (null != e1t1Ports)
        {
            totalMos.put(E1t1Port.class, e1t1Ports);
        }
        
    }
    
    /**
     * Returns a class only for an exact XPath match and null for anything else; a trailing slash
     * or /devm/ports/port/stmport both give null. The map is rebuilt on every call. Two paths end
     * in channelset yet resolve to different classes: the one under vc12 gives StmChannel and the
     * one under e1t1Port gives ChannelSet.
     */
    @Override
    public Class<?> getMoClass(String moXpath)
    {
        Map<String, Class<?>> moMap = new HashMap<String, Class<?>>();
        moMap.put("/devm/ports/port", Port.class);
        moMap.put("/devm/ports/port/stmport/vc4s/vc4", Vc4.class);
        moMap.put("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12", Vc12.class);
        moMap.put("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset", StmChannel.class);
        moMap.put("/devm/ports/port/e1t1Port/channelsets/channelset", ChannelSet.class);
        return moMap.get(moXpath);
    }
    
}
