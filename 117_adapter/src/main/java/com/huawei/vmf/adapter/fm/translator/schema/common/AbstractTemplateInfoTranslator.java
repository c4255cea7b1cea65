/*
 * Translates TemplateInfo models to and from three FM schema paths: alarm statistics, alarm
 * configurations and suppression rules. Decoding turns alarmCfg entries into AlarmInfo objects and
 * rule alarm items into a name list without duplicates. Each result is stored both on the model
 * and in the translation context under a class name. Encoding branches on the template type. A
 * query template writes a bare rule with its name and an alarm-name element. A mask template
 * writes a full rule with level flags and alarm items. Any other type writes one alarmCfg per
 * AlarmInfo.
 */
package com.huawei.vmf.adapter.fm.translator.schema.common;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.fm.translator.schema.common.metainfo.AlarmSuppMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.alarmsupp.model.AlarmInfo;
import com.huawei.vmf.adapter.fservice.alarmsupp.model.TemplateInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSchemaTranslator;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * AbstractTemplateInfoTranslator
 *
 * 
 */
public class AbstractTemplateInfoTranslator extends
        AbstractSchemaTranslator<TemplateInfo> {

    
    /**
     * Registers the three schema paths this translator covers and installs AlarmSuppMetaInfo as
     * its meta-info service.
     */
    public AbstractTemplateInfoTranslator() {
        super(CommonUtil.genSet("/fm/alarmStas/alarmSta",
                "/fm/alarmCfgs",
                "/fm/rules/rule"
                 ), FeatureName.FM);
        setMetaInfoService(new AlarmSuppMetaInfo());
    }

    /**
     * 功能描述: <br>
     * <li>decode the NE TemplateInfo data</li>
     * 
     * @param cfg a model
     * @param node a node contains model attributes
     * @param context translation context for decode net element data
     * @return decoded model
     * @throws SchemaTransformException translate Exception
     */
    @Override
    public TemplateInfo decode(TemplateInfo cfg, INode node,
            ISchemaTranslationContext context)
            throws SchemaTransformException {
        // alarmCfg
        List<INode> alarmInfoNodes = INodeUtil.selectNodes(node, "/fm/alarmCfgs/alarmCfg");
        // The alarm configuration section is handled only when at least one alarmCfg node exists;
        // otherwise the model's list and the context stay as they were.
        if(!CollectionUtils.isEmpty(alarmInfoNodes)){
            List<AlarmInfo> alarmInfos= cfg.getAlarmInfos();
            // A list already on the model is appended to, not replaced. A new list is sized to the
            // node count, so three alarmCfg nodes give an initial capacity of 3.
            if( null ==alarmInfos){
                alarmInfos= new ArrayList<AlarmInfo>(INodeUtil.selectNodes(node, "/fm/alarmCfgs/alarmCfg")
                        .size());
            }
                for (INode alarmInfoNode: INodeUtil.selectNodes(node, "/fm/alarmCfgs/alarmCfg")) {
                    AlarmInfo alarmInfo =new AlarmInfo();
                    // Only the alarm name is read back; level and persist times are not decoded
                    // into the AlarmInfo.
                    alarmInfo.setAlarmName(getAttributeText(alarmInfoNode, "/fm/alarmCfgs/alarmCfg/alarmName"));
                    
                    alarmInfos.add(alarmInfo);
                }
                // The same list object goes into the context under AlarmInfo's class name and onto
                // the model, so later steps can read it from either place.
                context.setValue(AlarmInfo.class.getName(), alarmInfos);
                cfg.setAlarmInfos(alarmInfos);
        }
        
        // rule //alarmItem
        List<INode> alarmItemNodes = INodeUtil.selectNodes(node, "/fm/rules/rule/alarmItems/alarmItem");
        List<String> alarmNames =new ArrayList<String>(alarmItemNodes.size());
        if(!CollectionUtils.isEmpty(alarmItemNodes)){
            String name=null;
            for (INode alarmItemNode: alarmItemNodes) {
                name = getAttributeText(alarmItemNode, "/fm/rules/rule/alarmItems/alarmItem/alarmName");
                // Duplicate names are dropped and the first occurrence is kept. For example, items
                // named A, B, A give [A, B].
                if(alarmNames.contains(name)) continue;
                alarmNames.add(name);
            }
            // Stored in the context under TemplateInfo's class name and set as the mask alarm
            // names. When there are no alarm items, neither is touched.
            context.setValue(TemplateInfo.class.getName(), alarmNames);
            cfg.setMaskAlarmNames(alarmNames);
        }
        
        return cfg;
    }

   

    /**
     * 功能描述: <br>
     * <li>To get TemplateInfo model type</li>
     * 
     * @return an TemplateInfo model class
     */
    @Override
    public Class<TemplateInfo> getMoClass() {
        return TemplateInfo.class;
    }

    /**
     * These hooks stay empty because all decoding is done in decode above.
     */
    @Override
    protected void decodeChildrenMos(TemplateInfo mo, INode node,
            ISchemaTranslationContext context)
            throws SchemaTransformException {
        // do nothing
        
    }

    @Override
    protected void decodeKeyAttributes(TemplateInfo mo, INode node,
            ISchemaTranslationContext context)
            throws SchemaTransformException {
        // do nothing
        
    }

    @Override
    protected void decodeOtherAttributes(TemplateInfo mo, INode node,
            ISchemaTranslationContext context)
            throws SchemaTransformException {
        
        // do nothing
        
    }

/**********************************encoder******************************************/
    @Override
    protected void encode(TemplateInfo mo, INode pnode,
            ISchemaTranslationContext context)
            throws SchemaTransformException {

        // A query template gets a rule node carrying only the rule name and an alarm-name element,
        // without an operation, and encoding stops there.
        if(TemplateInfo.TEMPLATE_TYPE_ENUM.QUERY_TEMPLATE.equals(mo.getTemplateType())){
            INode node = NodeFactory.createChild("/fm/rules/rule", pnode, false);
            this.encodeRuleName(mo, node, context);
            this.encodeAlarmName(mo, node, context);
        return;
        }
        if(TemplateInfo.TEMPLATE_TYPE_ENUM.MASK_TEMPLATE.equals(mo.getTemplateType())){
            INode node = NodeFactory.createChild("/fm/rules/rule", pnode, false);
            this.addOperation(mo, node, context);
            this.encodeRuleName(mo, node, context);
            // A deleted rule needs only its operation and name, so the level flags and alarm items
            // are skipped.
            if (context.isDelete(mo)) return;
            
            this.encodeCritical(mo, node, context);
            this.encodeMajor(mo, node, context);
            this.encodeMinor(mo, node, context);
            this.encodeWarning(mo, node, context);
            this.encodeAlarmItems(mo, node, context);
        }else{
            // Any other template type, including a null type, writes alarm configurations directly
            // under the parent node instead of a rule. Calling equals on the enum constant keeps a
            // null type from throwing.
            this.encodeAlarmCfgs(mo, pnode, context);
        }
    }

    
    protected void encodeAlarmCfgs(TemplateInfo mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException {
        
        List<AlarmInfo> alarmInfos = mo.getAlarmInfos();
        // Nothing is written when the template carries no alarms.
        if(CollectionUtils.isEmpty(alarmInfos)){
            return;
        }
        
        for (AlarmInfo alarmInfo : alarmInfos) {
            INode node = NodeFactory.createChild("/fm/alarmCfgs/alarmCfg", pnode, false);
            // Each alarm gets its own alarmCfg node and operation, so entries in one template can
            // be added or deleted independently.
            this.addOperation(alarmInfo, node, context);

            this.encodeAlarmName(alarmInfo, node, context);
            // a deleted alarm only needs its key
            if (context.isDelete(alarmInfo)) continue;

            // The persist times and level are written only for alarms that are not being deleted.
            this.encodeCausePersistTime(alarmInfo, node, context);
            this.encodeClearPersistTime(alarmInfo, node, context);
            this.encodeLevel(alarmInfo, node, context);
        }
    }

    protected void encodeAlarmItems(TemplateInfo mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException {
        // alarm items are only encoded when suppressing by alarm
        if(!mo.isSuppressByAlarm())return;
        
        List<AlarmInfo> alarmInfos = mo.getAlarmInfos();
        if(CollectionUtils.isEmpty(alarmInfos))return;
        
        for (AlarmInfo alarmInfo : alarmInfos) {
            INode node = NodeFactory.createChild("/fm/rules/rule/alarmItems/alarmItem", pnode, false);
            //operation self adaptation
            if(!alarmInfo.isSuppressed()){
                node.addAttribute("operation", "delete");
            }

            String text = getText("alarmName", alarmInfo.getAlarmName(), false,
                    alarmInfo, context);
            // A missing alarm name returns from the method, so no item is encoded for any alarm
            // after it in the list.
            if (null == text)
                return;
            INode child = NodeFactory.createChild(
                    "/fm/rules/rule/alarmItems/alarmItem/alarmName", node, false);
            child.setText(text);
        }
    }

    protected void encodeAlarmName(AlarmInfo mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException {
        // Writes the alarm's name as the key element of its alarmCfg entry.
        String text = getText("alarmName", mo.getAlarmName(), true, mo, context);
        if (text == null) {
            return;
        }
        INode child = NodeFactory.createChild("/fm/alarmCfgs/alarmCfg/alarmName", pnode, false);
        child.setText(text);
    }
    
    protected void encodeAlarmName(TemplateInfo mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException {
        // Passes null as the value instead of a model field. When getText returns null, no element
        // is added.
        String text = getText("alarmName", null, true, mo, context);
        if (text == null) {
            return;
        }
        INode child = NodeFactory.createChild("/fm/rules/rule/alarmItems/alarmItem/alarmName", pnode, false);
        child.setText(text);
    }

    protected void encodeCausePersistTime(AlarmInfo mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException {
                // The model's startSupressPeriod is written as the causePersistTime element.
                String text = getText("startSupressPeriod",
                        mo.getStartSupressPeriod(), false, mo, context);
                if(null ==text )return;
                
                INode child = NodeFactory.createChild(
                        "/fm/alarmCfgs/alarmCfg/causePersistTime", pnode, false);
                child.setText(text);
    }

    protected void encodeClearPersistTime(AlarmInfo mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException {
        // The model's cleanSupressPeriod is written as the clearPersistTime element.
        String text = getText("cleanSupressPeriod",
                mo.getCleanSupressPeriod(), false, mo, context);
        if(null ==text )return;
        
        INode child = NodeFactory.createChild(
                "/fm/alarmCfgs/alarmCfg/clearPersistTime", pnode, false);
        child.setText(text);

    }

    protected void encodeCritical(TemplateInfo mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException {
        // Level flags are written only when the template suppresses by level, each as the text
        // true or false. Major, minor and warning follow the same rule.
        if(mo.isSuppressByLevel()){
            INode child = NodeFactory.createChild("/fm/rules/rule/critical", pnode, false);
            child.setText(mo.isSuppressCriticalLevel()?"true":"false");
        }
        
    }

    protected void encodeMajor(TemplateInfo mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException {
        if(mo.isSuppressByLevel()){
            INode child = NodeFactory.createChild("/fm/rules/rule/major", pnode, false);
            child.setText(mo.isSuppressMajorLevel()?"true":"false");
        }
        
    }

    protected void encodeMinor(TemplateInfo mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException {
        if(mo.isSuppressByLevel()){
            INode child = NodeFactory.createChild("/fm/rules/rule/minor", pnode, false);
            child.setText(mo.isSuppressMinorLevel()?"true":"false");
        }
        
    }

    protected void encodeRuleName(TemplateInfo mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException {
        // The template name becomes the rule's ruleName and is passed to getText as a key field.
        String text = getText("templateName", mo.getTemplateName(), true, mo, context);
        if(null ==text )return;
        
        INode child = NodeFactory.createChild("/fm/rules/rule/ruleName",
                pnode, false);
        child.setText(text);

    }

    /**
     * Builds a rule node with the same steps and order as the mask-template branch of encode:
     * operation, name, then levels and items unless the rule is being deleted.
     */
    protected void encodeRules(TemplateInfo mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException {
        INode node = NodeFactory.createChild("/fm/rules/rule", pnode, false);
        this.addOperation(mo, node, context);

        this.encodeRuleName(mo, node, context);
        if (context.isDelete(mo)) return;
        
        this.encodeCritical(mo, node, context);
        this.encodeMajor(mo, node, context);
        this.encodeMinor(mo, node, context);
        this.encodeWarning(mo, node, context);
        this.encodeAlarmItems(mo, node, context);
    }
    
    protected void encodeWarning(TemplateInfo mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException {
        if(mo.isSuppressByLevel()){
            INode child = NodeFactory.createChild("/fm/rules/rule/warning", pnode, false);
            child.setText(mo.isSuppressWarningLevel()?"true":"false");
        }
        
    }

    protected void encodeLevel(AlarmInfo mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException {
        // No level element is written when the alarm has no level.
        if(null ==mo.getAlarmLevel())return;
        String level ;
        // Levels 1 to 4 map to Critical, Major, Minor and Warning. Any other value, such as 0 or
        // 5, becomes Invalid and is still passed on.
        switch(mo.getAlarmLevel()){
        case 1:
            level="Critical";
            break;
        case 2:
            level="Major";
            break;
        case 3:
            level="Minor";
            break;
        case 4:
            level="Warning";
            break;
        default:
            level="Invalid";   
        }
        
        // The mapped level name, not the number, is what getText receives for the level field.
        String text = getText("level", level, false, mo, context);
        if(null ==text )return;
        
        INode child = NodeFactory.createChild(
                "/fm/alarmCfgs/alarmCfg/level", pnode, false);
        child.setText(text);

    }

}
