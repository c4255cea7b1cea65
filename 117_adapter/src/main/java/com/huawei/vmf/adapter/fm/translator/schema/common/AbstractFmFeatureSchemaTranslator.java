/*
 * Feature-level encoder for the FM feature, covering AlarmRuleHost, TemplateInfo and TrapCfg
 * models. encode walks the map of top-level models and passes each class's collection to the
 * schema translator registered for the device. All output is written under one shared root node.
 * AlarmRuleHost models are held back and encoded last by a fresh AbstractAlarmRuleHostTranslator.
 * The root node and the original map are then turned into the request message.
 */
package com.huawei.vmf.adapter.fm.translator.schema.common;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
import com.huawei.vmf.adapter.fservice.alarmsupp.model.AlarmRuleHost;
import com.huawei.vmf.adapter.fservice.alarmsupp.model.TemplateInfo;
import com.huawei.vmf.adapter.fservice.fm.model.TrapCfg;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractFeatureSchemaTranslator;
import com.huawei.vmf.adapter.mediation.translator.schema.ISchemaTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * AbstractFmFeatureSchemaTranslator
 *
 * 
 */
public class AbstractFmFeatureSchemaTranslator extends
        AbstractFeatureSchemaTranslator {


    /**
     * Registers the three model classes this feature translator handles; the unchecked warning
     * comes from building the generic class set.
     */
    @SuppressWarnings("unchecked")
    public AbstractFmFeatureSchemaTranslator() {
        super(CommonUtil.genSet(AlarmRuleHost.class,TemplateInfo.class,TrapCfg.class), FeatureName.FM);
    }

    /*-----------------------------sender start--------------------------------*/
    /**
     * <li>encode top class MOs, alarm rule hosts are collected and encoded last.</li>
     * 
     * @param topMos a list MOs
     * @param context translation context for encode schema data
     * @return a canonical data for send to NE
     * @throws SchemaTransformException when encoding occurs exception
     */
    @Override
    public ReqMsg encode(Map<Class<? extends VmfMO>, Collection<VmfMO>> topMos, ISchemaTranslationContext context) throws SchemaTransformException {

        // Returns null, not an empty message, when the map is null or empty, so callers must
        // handle a null result.
        if(CollectionUtils.isEmpty(topMos)) return null;
        
        INode rootNode = getRootNode();
        Map<Class<? extends VmfMO>, ISchemaTranslator<VmfMO>> schemaTranslators = getSchemaTranslators(context.getDevID());
        Collection<AlarmRuleHost> alarmRuleHosts= new ArrayList<AlarmRuleHost>();
        for(Map.Entry<Class<? extends VmfMO>, Collection<VmfMO>> topMosEntry : topMos.entrySet()){
            // Host models are collected instead of encoded here, so they always follow every other
            // class whatever the map's iteration order. A null collection for this class is
            // skipped.
            if(topMosEntry.getKey()==AlarmRuleHost.class){
                if(null!=topMosEntry.getValue()){
                    copyTo(topMosEntry.getValue(),alarmRuleHosts);
                }
                continue;
            }
            @SuppressWarnings("unchecked")
            ISchemaTranslator<VmfMO> schemaTranslator =  schemaTranslators.get(topMosEntry.getKey());
            // Classes with no translator registered for this device are skipped without error.
            if(null==schemaTranslator){
                continue;
            }
            schemaTranslator.encode(topMosEntry.getValue(), rootNode, context);
        }
        
        // A new translator is built on each call instead of being taken from the registry, and it
        // is called even when no host models were collected.
        AbstractAlarmRuleHostTranslator abstractAlarmRuleHostTranslator =new AbstractAlarmRuleHostTranslator();
        abstractAlarmRuleHostTranslator.encode(alarmRuleHosts, rootNode, context);
        
        return genReqMsg(rootNode, topMos, context);

    }

    /**
     * Casts each element to AlarmRuleHost. It is only called for the AlarmRuleHost entry, and any
     * other element type would throw ClassCastException.
     */
    private void copyTo(Collection<VmfMO> from,Collection<AlarmRuleHost>to){
        for(VmfMO mo :from){
            to.add((AlarmRuleHost) mo);
        }
    }

}
