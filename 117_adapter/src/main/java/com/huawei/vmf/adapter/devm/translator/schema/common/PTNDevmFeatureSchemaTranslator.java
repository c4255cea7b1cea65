/*
 * Builds lookup tables that map device-model xpaths of ports, VC4s, VC12s and channel sets to
 * property names and MO classes, and post-processes decoded MOs. Each add*PropMap method fills one
 * map keyed by full attribute xpath and hands it to add2MoPropMap, which groups the maps under the
 * xpath of the owning MO. getMoPropNameMap and getMoClass answer lookups by that owning xpath.
 * postDecode hides the StmPort collection from the inherited post-processing and passes instances
 * of the classes in logicEntityClazzes to CommonLogicEntityTranslator. It then puts the StmPort
 * collection back.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.StmChannel;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc12;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc4;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicBoard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicPort;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 私有数据转换器实现类
 * 
 */
public class PTNDevmFeatureSchemaTranslator extends AbstractDevmFeatureSchemaTranslator {
    
    /**
     * 逻辑实体
     */
    protected Set<Class<? extends LogicEntity>> logicEntityClazzes = new HashSet<Class<? extends LogicEntity>>();
    
    /**
     * IfmMO属性映射表
     */
    protected Map<String, Map<String, String>> moPropMap = new HashMap<String, Map<String, String>>();
    
    /**
     * 构造函数
     * 
     * @param topMoClazzs 需要转换的最顶层MO
     */
    public PTNDevmFeatureSchemaTranslator(Set<Class<? extends VmfMO>> topMoClazzs) {
        // The superclass constructor runs first, so the inherited phyEntityClazzes set is already
        // initialised when initPhyEntityClazzes adds to it.
        super(topMoClazzs);
        // The constructor does not call initMoPropMap or initLogicEntityClazzSet, so moPropMap and
        // logicEntityClazzes stay empty until those methods are called.
        initPhyEntityClazzes();
    }
    
    /**
     * 初始化属性名map
     */
    protected void initMoPropMap() {
        addVc4MoPropMap();
        addVc12MoPropMap();
        // The port map is the first to register "/devm/ports/port", so it becomes the stored map
        // and the Ethernet, STM and optical maps added after it are merged into it.
        addPortMoPropMap();
        addStmChannelPropMap();
        addEthPortPropMap();
        addStmPortPropMap();
        addOpticalPropMap();
    }
    
    /**
     * STM port attributes are registered under the port xpath "/devm/ports/port", not under a
     * stmport xpath, so they are looked up together with the general port attributes.
     */
    protected void addStmPortPropMap(){
        Map<String, String> stmMap = new HashMap<String, String>();
        stmMap.put("/devm/ports/port/stmport/portEncapType", "portEncapType");
        stmMap.put("/devm/ports/port/stmport/portChannelization", "portChannelization");
        stmMap.put("/devm/ports/port/stmport/portDirection", "portDirection");
        stmMap.put("/devm/ports/port/stmport/delayUpEn", "delayUpEn");
        stmMap.put("/devm/ports/port/stmport/sendJ0Mode", "sendJ0Mode");
        stmMap.put("/devm/ports/port/stmport/sendJ0Value", "sendJ0Value");
        stmMap.put("/devm/ports/port/stmport/shouldRecvJ0Mode", "shouldRecvJ0Mode");
        stmMap.put("/devm/ports/port/stmport/shouldRecvJ0Value", "shouldRecvJ0Value");
        stmMap.put("/devm/ports/port/stmport/realRecvJ0Mode", "realRecvJ0Mode");
        stmMap.put("/devm/ports/port/stmport/realRecvJ0Value", "realRecvJ0Value");
        stmMap.put("/devm/ports/port/stmport/b1ExcThresh", "b1ExcThresh");
        stmMap.put("/devm/ports/port/stmport/b1SdThresh", "b1SdThresh");
        stmMap.put("/devm/ports/port/stmport/b2ExcThresh", "b2ExcThresh");
        stmMap.put("/devm/ports/port/stmport/b2SdThresh", "b2SdThresh");
        stmMap.put("/devm/ports/port/stmport/b3ExcThresh", "b3ExcThresh");
        stmMap.put("/devm/ports/port/stmport/b3SdThresh", "b3SdThresh");
        stmMap.put("/devm/ports/port/stmport/bipExcThresh", "bipExcThresh");
        stmMap.put("/devm/ports/port/stmport/bipSdThresh", "bipSdThresh");
        add2MoPropMap("/devm/ports/port", stmMap);
    }
    
    /**
     * Optical module attributes also join the merged "/devm/ports/port" map rather than getting an
     * entry of their own.
     */
    protected void addOpticalPropMap(){
        Map<String, String> optMap = new HashMap<String, String>();
        optMap.put("/devm/ports/port/opticalInfo/optAlsEnableState", "optAlsEnableState");
        optMap.put("/devm/ports/port/opticalInfo/optAlsTimeOpen", "optAlsTimeOpen");
        optMap.put("/devm/ports/port/opticalInfo/optAlsTimeClose", "optAlsTimeClose");
        optMap.put("/devm/ports/port/opticalInfo/optAlsTimeTest", "optAlsTimeTest");
        optMap.put("/devm/ports/port/opticalInfo/waveLengthChannelNum", "waveLengthChannelNum");
        optMap.put("/devm/ports/port/opticalInfo/opticalTunableType", "opticalTunableType");
        add2MoPropMap("/devm/ports/port", optMap);
    }
    
    protected void addEthPortPropMap(){
        Map<String, String> ethPortMap = new HashMap<String, String>();
        ethPortMap.put("/devm/ports/port/ethernetPort/workMode", "workMode");
        ethPortMap.put("/devm/ports/port/ethernetPort/portSpeed", "portSpeed");
        // Here the property name "autoFlowctl" differs from the xpath leaf "autoFlowCtr", so a
        // lookup by this xpath yields "autoFlowctl".
        ethPortMap.put("/devm/ports/port/ethernetPort/autoFlowCtr", "autoFlowctl");
        ethPortMap.put("/devm/ports/port/ethernetPort/forceFlowCtr", "forceFlowCtr");
        ethPortMap.put("/devm/ports/port/ethernetPort/macLoop", "macLoop");
        ethPortMap.put("/devm/ports/port/ethernetPort/phyLoop", "phyLoop");
        ethPortMap.put("/devm/ports/port/ethernetPort/fcsCheckEnable", "fcsCheckEnable");
        ethPortMap.put("/devm/ports/port/ethernetPort/fcsExc", "fcsExc");
        ethPortMap.put("/devm/ports/port/ethernetPort/fcsSd", "fcsSd");
        ethPortMap.put("/devm/ports/port/ethernetPort/fcsEnable", "fcsEnable");
        ethPortMap.put("/devm/ports/port/ethernetPort/fcsSwitchType", "fcsSwitchType");
        ethPortMap.put("/devm/ports/port/ethernetPort/interPacketGap", "interPacketGap");
        ethPortMap.put("/devm/ports/port/ethernetPort/mdimode", "mdimode");
        ethPortMap.put("/devm/ports/port/ethernetPort/lfsEnStatus", "lfsEnStatus");
        ethPortMap.put("/devm/ports/port/ethernetPort/sendSrsValue", "sendSrsValue");
        ethPortMap.put("/devm/ports/port/ethernetPort/sendGenValue", "sendGenValue");
        ethPortMap.put("/devm/ports/port/ethernetPort/sendWrnValue", "sendWrnValue");
        ethPortMap.put("/devm/ports/port/ethernetPort/revGenValue", "revGenValue");
        ethPortMap.put("/devm/ports/port/ethernetPort/revSrsValue", "revSrsValue");
        ethPortMap.put("/devm/ports/port/ethernetPort/revWrnValue", "revWrnValue");
        ethPortMap.put("/devm/ports/port/ethernetPort/delayen", "delayen");
        ethPortMap.put("/devm/ports/port/ethernetPort/negoMode", "negoMode");
        ethPortMap.put("/devm/ports/port/ethernetPort/delayDownTime", "delayDownTime");
        ethPortMap.put("/devm/ports/port/ethernetPort/txPowerTargetValue", "txPowerTargetValue");
        ethPortMap.put("/devm/ports/port/ethernetPort/transMode", "transMode");
        ethPortMap.put("/devm/ports/port/ethernetPort/fecMode", "fecMode");
        ethPortMap.put("/devm/ports/port/ethernetPort/optSignalMode", "optSignalMode");
        ethPortMap.put("/devm/ports/port/ethernetPort/supPortModeCfg", "supPortModeCfg");
        add2MoPropMap("/devm/ports/port", ethPortMap);
    }
    
    protected void addStmChannelPropMap(){
        Map<String, String> stmChMap = new HashMap<String, String>();
        stmChMap.put("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset/setNumber", "setNumber");
        stmChMap.put("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset/channelIfName", "channelIfName");
        // The channel set sits four levels below the port and gets its own xpath entry, which
        // getMoClass maps to StmChannel.
        add2MoPropMap("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset", stmChMap);
    }
    
    protected void addPortMoPropMap(){
        Map<String, String> portMap = new HashMap<String, String>();
        // The xpath leaf "position" is mapped to the property name "entPosition" rather than to
        // its own leaf name.
        portMap.put("/devm/ports/port/position", "entPosition");
        portMap.put("/devm/ports/port/mediumType", "mediumType");
        portMap.put("/devm/ports/port/opticalIsEquipped", "opticalIsEquipped");
        portMap.put("/devm/ports/port/loopbackMode", "loopbackMode");
        portMap.put("/devm/ports/port/portType", "portType");
        add2MoPropMap("/devm/ports/port", portMap);
    }
    
    protected void addVc4MoPropMap(){
        Map<String, String> vc4Map = new HashMap<String, String>();
        vc4Map.put("/devm/ports/port/stmport/vc4s/vc4/vc4IfName", "vc4IfName");
        vc4Map.put("/devm/ports/port/stmport/vc4s/vc4/vc4Number", "vc4Number");
        vc4Map.put("/devm/ports/port/stmport/vc4s/vc4/vc4MultiPlexType", "vc4MultiPlexType");
        vc4Map.put("/devm/ports/port/stmport/vc4s/vc4/vc4LoopMode", "vc4LoopMode");
        vc4Map.put("/devm/ports/port/stmport/vc4s/vc4/sendJ1Mode", "sendJ1Mode");
        vc4Map.put("/devm/ports/port/stmport/vc4s/vc4/sendJ1Value", "sendJ1Value");
        vc4Map.put("/devm/ports/port/stmport/vc4s/vc4/shouldRecvJ1Mode", "shouldRecvJ1Mode");
        vc4Map.put("/devm/ports/port/stmport/vc4s/vc4/shouldRecvJ1Value", "shouldRecvJ1Value");
        vc4Map.put("/devm/ports/port/stmport/vc4s/vc4/realRecvJ1Mode", "realRecvJ1Mode");
        vc4Map.put("/devm/ports/port/stmport/vc4s/vc4/realRecvJ1Value", "realRecvJ1Value");
        vc4Map.put("/devm/ports/port/stmport/vc4s/vc4/sendC2Value", "sendC2Value");
        vc4Map.put("/devm/ports/port/stmport/vc4s/vc4/recvC2Value", "recvC2Value");
        vc4Map.put("/devm/ports/port/stmport/vc4s/vc4/realRecvC2Value", "realRecvC2Value");
        vc4Map.put("/devm/ports/port/stmport/vc4s/vc4/vc4PohMode", "vc4PohMode");
        // The PRBS attributes use generic names (direction, testMode, testPeriod) that also occur
        // in the VC12 map. They do not collide because each map is stored under its own MO xpath;
        // only the VC4 map carries codeType.
        vc4Map.put("/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/direction", "direction");
        vc4Map.put("/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/testMode", "testMode");
        vc4Map.put("/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/testPeriod", "testPeriod");
        vc4Map.put("/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/codeType", "codeType");
        add2MoPropMap("/devm/ports/port/stmport/vc4s/vc4", vc4Map);
    }
    
    protected void addVc12MoPropMap(){
        Map<String, String> vc12Map = new HashMap<String, String>();
        vc12Map.put("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12IfName", "vc12IfName");
        vc12Map.put("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12Number", "vc12Number");
        vc12Map.put("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/e1FrameType", "e1FrameType");
        vc12Map.put("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12LoopMode", "vc12LoopMode");
        vc12Map.put("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/forcedInsertAISUniEn", "forcedInsertAISUniEn");
        vc12Map.put("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/forcedInsertAISNniEn", "forcedInsertAISNniEn");
        vc12Map.put("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/sendJ2Mode", "sendJ2Mode");
        vc12Map.put("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/sendJ2Value", "sendJ2Value");
        vc12Map.put("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/shouldRecvJ2Mode", "shouldRecvJ2Mode");
        vc12Map.put("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/shouldRecvJ2Value", "shouldRecvJ2Value");
        vc12Map.put("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/realRecvJ2Mode", "realRecvJ2Mode");
        vc12Map.put("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/realRecvJ2Value", "realRecvJ2Value");
        vc12Map.put("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/sendV5Value", "sendV5Value");
        vc12Map.put("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/recvV5Value", "recvV5Value");
        vc12Map.put("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/e1CRCEx", "e1CRCEx");
        vc12Map.put("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/availSlot", "availSlot");
        vc12Map.put("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12PRBS/direction", "direction");
        vc12Map.put("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12PRBS/testMode", "testMode");
        vc12Map.put("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12PRBS/testPeriod", "testPeriod");
        add2MoPropMap("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12", vc12Map);
    }
    
    /**
     * 添加mo属性
     * 
     * @param xpath mo xpath
     * @param propMap 属性键值对
     */
    protected void add2MoPropMap(String xpath, Map<String, String> propMap) {
        // On the first registration the caller's map object itself is stored, not a copy, so later
        // merges for the same xpath modify that object. For example, after initMoPropMap the port
        // map holds 5 + 28 + 18 + 6 = 57 entries.
        Map<String, String> map = moPropMap.get(xpath);
        if (null == map) {
            moPropMap.put(xpath, propMap);
        }
        else {
            // putAll overwrites values for keys already present, so when two maps share an
            // attribute xpath the later map wins.
            map.putAll(propMap);
        }
    }
    
    /**
     * 初始化逻辑实体Clazz集合
     */
    protected void initLogicEntityClazzSet() {
        // postDecode matches group keys with an equality lookup, so only MOs grouped under exactly
        // these classes are collected; a subclass key would not match.
        logicEntityClazzes.add(LogicPort.class);
        logicEntityClazzes.add(LogicBoard.class);
    }
    
    /**
     * 初始化物理实体Clazz集合
     */
    private void initPhyEntityClazzes() {
        // StmPort is the only class this translator adds to the inherited set.
        phyEntityClazzes.add(StmPort.class);
    }
    
    @Override
    protected void postDecode(Map<Class<?>, Collection<VmfMO>> totalMos, ISchemaTranslationContext context)
        throws SchemaTransformException {
        // The StmPort collection is taken out of totalMos so that neither super.postDecode nor the
        // loop below sees it. remove returns null when there was no StmPort entry.
        Collection<VmfMO> stmPorts = totalMos.remove(StmPort.class);
        super.postDecode(totalMos, context);
        
        List<LogicEntity> logicEntityLst = new ArrayList<LogicEntity>();
        
        // Gathers the MOs of every group whose key is in logicEntityClazzes into one flat list, in
        // the map's iteration order.
        for (Map.Entry<Class<?>, Collection<VmfMO>> totalMosEntry : totalMos.entrySet()) {
            Class<?> moClazz = totalMosEntry.getKey();
            if (!logicEntityClazzes.contains(moClazz)) {
                continue;
            }
            
            for (VmfMO vmfMO : totalMosEntry.getValue()) {
                // The cast succeeds only if every MO in a matched group is a LogicEntity; any
                // other object raises ClassCastException.
                logicEntityLst.add((LogicEntity)vmfMO);
            }
        }
        
        // A new CommonLogicEntityTranslator is created on each call and receives the list even
        // when it is empty.
        new CommonLogicEntityTranslator().postDecode(logicEntityLst, context);
        // The StmPort group is restored only if one was removed, so no null-valued entry is
        // created. If super.postDecode or the logic-entity step throws, the method exits before
        // this point and the entry stays removed.
        if (null != stmPorts){
            totalMos.put(StmPort.class, stmPorts);
        }
    }
    
    @Override
    public Map<String, String> getMoPropNameMap(String moXpath) {
        // Returns the stored map itself, so a caller that modifies it changes the table. For
        // example, "/devm/ports/port" yields the 57-entry merged map, and an unregistered xpath
        // yields null.
        return moPropMap.get(moXpath);
    }
    
    @Override
    public Class<?> getMoClass(String moXpath) {
        // Rebuilds the four-entry table on every call. An xpath not listed, such as
        // "/devm/ports/port/stmport", yields null, so StmPort is never returned here.
        Map<String, Class<?>> moMap = new HashMap<String, Class<?>>();
        moMap.put("/devm/ports/port", Port.class);
        moMap.put("/devm/ports/port/stmport/vc4s/vc4", Vc4.class);
        moMap.put("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12", Vc12.class);
        moMap.put("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset", StmChannel.class);
        return moMap.get(moXpath);
    }
    
}
