/*
 * Translates AlarmRuleHost models for the /fm/hosts/host schema path of the FM feature. Decoding
 * reads nothing: decode hands back the given model, and the three decode hooks are empty. Encoding
 * goes through the encodeKeyNodes and encodeOtherNodes hooks. The key hook writes the target host
 * name and the other hook writes the rule name, each only when getText yields a value.
 */
package com.huawei.vmf.adapter.fm.translator.schema.common;

import com.huawei.vmf.adapter.fm.translator.schema.common.metainfo.AlarmRuleHostMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.alarmsupp.model.AlarmRuleHost;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

/**
 * AbstractAlarmRuleHostTranslator
 *
 * 
 */
public class AbstractAlarmRuleHostTranslator extends
        AbstractSingleSchemaTranslator<AlarmRuleHost> {

    
    /**
     * Binds this translator to the /fm/hosts/host path under the FM feature and installs
     * AlarmRuleHostMetaInfo as its meta-info service.
     */
    public AbstractAlarmRuleHostTranslator() {
        super("/fm/hosts/host", FeatureName.FM);
        setMetaInfoService(new AlarmRuleHostMetaInfo());
    }

    /**
     * 功能描述: <br>
     * <li>decode the NE AlarmRuleHost data, the model is returned unchanged</li>
     * 
     * @param cfg a model
     * @param node a node contains model attributes
     * @param context translation context for decode net element data
     * @return decoded model
     * @throws SchemaTransformException translate Exception
     */
    @Override
    public AlarmRuleHost decode(AlarmRuleHost cfg, INode node,
            ISchemaTranslationContext context)
            throws SchemaTransformException {

        return cfg;
    }

   

    /**
     * 功能描述: <br>
     * <li>To get AlarmRuleHost model type</li>
     * 
     * @return an AlarmRuleHost model class
     */
    @Override
    public Class<AlarmRuleHost> getMoClass() {
        return AlarmRuleHost.class;
    }

    /**
     * The decode hooks do nothing, so no attribute or child model is read back from the node.
     */
    @Override
    protected void decodeChildrenMos(AlarmRuleHost mo, INode node,
            ISchemaTranslationContext context)
            throws SchemaTransformException {
        // do nothing
        
    }

    @Override
    protected void decodeKeyAttributes(AlarmRuleHost mo, INode node,
            ISchemaTranslationContext context)
            throws SchemaTransformException {
        // do nothing
        
    }

    @Override
    protected void decodeOtherAttributes(AlarmRuleHost mo, INode node,
            ISchemaTranslationContext context)
            throws SchemaTransformException {
        // do nothing
        
    }

    @Override
    protected void encodeKeyNodes(AlarmRuleHost mo, INode node,
            ISchemaTranslationContext context)
            throws SchemaTransformException {

        // The target host name is the only key node of a host entry.
        this.encodeTargetHostName(mo, node, context);
        
    }

    @Override
    protected void encodeOtherNodes(AlarmRuleHost mo, INode node,
            ISchemaTranslationContext context)
            throws SchemaTransformException {

        this.encodeRuleName(mo, node, context);

    }

    /**
     * Writes ruleName under the host node. getText is called with false here, and with true for
     * targetHostName.
     */
    protected void encodeRuleName(AlarmRuleHost mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException {
        String text = getText("ruleName", mo.getRuleName(), false, mo, context);
        // A null result from getText leaves the ruleName element out entirely.
        if(null ==text ){
            return;
        }
        INode child = NodeFactory.createChild("/fm/hosts/host/ruleName",
                pnode, false);
        child.setText(text);

    }
    
    protected void encodeTargetHostName(AlarmRuleHost mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException {
        // Passes true as the third argument, as the other key fields in this document do, such as
        // templateName and the alarmCfg alarmName.
        String text = getText("targetHostName", mo.getTargetHostName(), true,
                mo, context);
        if(null ==text ){
            return;
        }
        INode child = NodeFactory.createChild(
                "/fm/hosts/host/targetHostName", pnode, false);
        child.setText(text);
    }

}
