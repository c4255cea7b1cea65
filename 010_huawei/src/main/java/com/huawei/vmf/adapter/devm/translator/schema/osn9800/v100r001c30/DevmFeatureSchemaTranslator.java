/*
 * Configures device-management schema translation for this device release. It registers the model
 * classes this feature handles, marks which classes count as logic entities, and builds a table
 * from property xpaths to model property names. The constructor hands the class set to the base
 * translator, then fills the logic-entity set and the property table. These are plain instance
 * state, read later by postDecode, getMoClass and getMoPropNameMap. After decoding, postDecode
 * gathers the decoded logic entities and passes them, with the context, to LogicEntityTranslator,
 * while the StmPort entry of the decoded map is held aside and put back afterwards.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractDevmFeatureSchemaTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.AutoClear;
import com.huawei.vmf.adapter.fservice.devicemgr.model.ColdResetLpu;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevGlobalPara;
import com.huawei.vmf.adapter.fservice.devicemgr.model.ResetCard;
import com.huawei.vmf.adapter.fservice.devicemgr.model.WarmResetLpu;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.inventory.model.EntityClass;
import com.huawei.vmf.adapter.fservice.inventory.model.InconsistentEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.InnerLink;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.ProtectGroup;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicBoard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicChassis;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicPort;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubSlot;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DevmFeatureSchemaTranslator extends AbstractDevmFeatureSchemaTranslator
{
    // logic entity classes handed over to the logic entity transform in postDecode
    protected Set<Class<? extends LogicEntity>> logicEntityClazzes = new HashSet<Class<? extends LogicEntity>>();
    
    // mo xpath -> (property xpath -> property name)
    protected Map<String, Map<String, String>> moPropMap = new HashMap<String, Map<String, String>>();
    
    public DevmFeatureSchemaTranslator()
    {
        // Classes handed to the base translator as the ones this feature handles. LogicChassis is
        // among them but is not added to logicEntityClazzes, so postDecode does not collect it.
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
                                OpticalInfo.class,
                                StmPort.class,
                                ProtectGroup.class,
                                AutoClear.class,
                                ColdResetLpu.class,
                                WarmResetLpu.class,
                                ResetCard.class,
                                LogicChassis.class,
                                LogicBoard.class,
                                LogicPort.class,
                                InconsistentEntity.class,
                                DevGlobalPara.class));
        
        this.initLogicEntityClazzSet();
        
        // Runs after field initializers, so moPropMap already exists. An add method overridden in
        // a subclass runs here, before that subclass's own field initializers.
        this.initMoPropMap();
    }
    
    private void initLogicEntityClazzSet()
    {
        this.logicEntityClazzes.add(LogicPort.class);
        this.logicEntityClazzes.add(LogicBoard.class);
    }
    
    /**
     * Final, so the order port, Ethernet, optical is fixed; subclasses change only what each add
     * method puts in. If a later add reused a property xpath, putAll would replace the earlier
     * property name.
     */
    protected final void initMoPropMap()
    {
        this.addPortMoPropMap();
        this.addEthPortPropMap();
        this.addOpticalPropMap();
    }
    
    protected void addPortMoPropMap()
    {
        Map<String, String> portMap = new HashMap<String, String>();
        // The position xpath maps to "entPosition", so property names are not always the last
        // xpath segment.
        portMap.put("/devm/ports/port/position", "entPosition");
        portMap.put("/devm/ports/port/mediumType", "mediumType");
        portMap.put("/devm/ports/port/loopbackMode", "loopbackMode");
        portMap.put("/devm/ports/port/portType", "portType");
        
        this.add2MoPropMap("/devm/ports/port", portMap);
    }
    
    protected void addEthPortPropMap()
    {
        Map<String, String> ethPortMap = new HashMap<String, String>();
        ethPortMap.put("/devm/ports/port/ethernetPort/workMode", "workMode");
        ethPortMap.put("/devm/ports/port/ethernetPort/portSpeed", "portSpeed");
        // "autoFlowCtr" maps to "autoFlowctl"; the name is taken from this table, not copied from
        // the xpath.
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
        
        this.add2MoPropMap("/devm/ports/port", ethPortMap);
    }
    
    protected void addOpticalPropMap()
    {
        Map<String, String> optMap = new HashMap<String, String>();
        optMap.put("/devm/ports/port/opticalInfo/optAlsEnableState", "optAlsEnableState");
        optMap.put("/devm/ports/port/opticalInfo/optAlsTimeOpen", "optAlsTimeOpen");
        optMap.put("/devm/ports/port/opticalInfo/optAlsTimeClose", "optAlsTimeClose");
        optMap.put("/devm/ports/port/opticalInfo/optAlsTimeTest", "optAlsTimeTest");
        optMap.put("/devm/ports/port/opticalInfo/optAlsState", "optAlsState");
        this.add2MoPropMap("/devm/ports/port", optMap);
    }
    
    @Override
    protected void postDecode(Map<Class<?>, Collection<VmfMO>> totalMos, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // StmPort MOs are kept out of the map while steps 1 and 2 run. remove returns null when no
        // StmPort entry was decoded.
        Collection<VmfMO> stmPorts = totalMos.remove(StmPort.class);
        
        List<LogicEntity> logicEntityLst = new ArrayList<LogicEntity>();
        // step 1: 筛选出逻辑实体类
        for (Map.Entry<Class<?>, Collection<VmfMO>> totalMosEntry : totalMos.entrySet())
        {
            Class<?> moClazz = totalMosEntry.getKey();
            if (!this.logicEntityClazzes.contains(moClazz))
            {
                continue;
            }
            
            // Every MO under a LogicPort or LogicBoard key is cast to LogicEntity; a value of
            // another type there throws ClassCastException.
            for (VmfMO vmfMO : totalMosEntry.getValue())
            {
                logicEntityLst.add((LogicEntity)vmfMO);
            }
        }
        
        // step 2: transform the logic entity
        new LogicEntityTranslator().postDecode(logicEntityLst, context);
        
        // step 3: put the StmPorts taken out above back
        if (null != stmPorts)
        {
            // Put back only when remove found an entry, so a map that had no StmPort key does not
            // gain one mapped to null.
            totalMos.put(StmPort.class, stmPorts);
        }
        
    }
    
    @Override
    public Class<?> getMoClass(String moXpath)
    {
        // A new one-entry map is built on each call. Only "/devm/ports/port" resolves, to Port;
        // any other xpath, including null, yields null.
        Map<String, Class<?>> moMap = new HashMap<String, Class<?>>();
        moMap.put("/devm/ports/port", Port.class);
        return moMap.get(moXpath);
    }
    
    /**
     * When the xpath is new, propMap itself is stored, not a copy, so the caller's map becomes the
     * table entry and later calls for the same xpath write into it. On a duplicate property xpath
     * the later name wins.
     */
    protected void add2MoPropMap(String xpath, Map<String, String> propMap)
    {
        Map<String, String> map = this.moPropMap.get(xpath);
        
        if (null == map)
        {
            moPropMap.put(xpath, propMap);
        }
        else
        {
            map.putAll(propMap);
        }
    }
    
    @Override
    public Map<String, String> getMoPropNameMap(String moXpath)
    {
        // Returns the stored inner map itself, or null for an unregistered xpath. Changes made
        // through the returned map alter this translator's table.
        return this.moPropMap.get(moXpath);
    }
}
