/*
 * Adapts the shared dot1q flow translator for this package by deciding the operType text itself
 * and by fixing which child nodes are encoded. The operType text is first taken from the FlowDot1q
 * change record in the translation context. It is then replaced by the context's EOperationType
 * property whenever that property maps to create or delete. Only a result other than the "--"
 * sentinel produces an operType child node.
 */
package com.huawei.vmf.adapter.ethernet.translator.schema.ptn6900.v800r006c00;

import com.huawei.vmf.adapter.ethernet.translator.schema.common.AbstractFlowDot1qTranslator;
import com.huawei.vmf.adapter.ethernet.translator.schema.common.metainfo.FlowDot1qMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.FlowDot1q;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.Set;

import org.springframework.util.CollectionUtils;

public class FlowDot1qTranslator extends AbstractFlowDot1qTranslator
{

    /**
     * Resolves "create", "delete" or "--" for mo and writes the result as an operType child of
     * pnode. Trace: with no EOperationType property, and mo missing from both a non-empty create
     * set and the deletes, the text starts as "--", operStr becomes CREATE, and the node reads
     * "create". So "--" survives only when the property holds a value other than the five
     * operations listed below.
     */
    @Override
    protected void encodeOperType(FlowDot1q mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        IMOChangeRecord<FlowDot1q> record =
            context.getContext().getChangeRecord(FlowDot1q.class);
        Set<FlowDot1q> createMos = record.getCreates();
        Set<FlowDot1q> delQlot1qMos = record.getDeletes();
        String text = "--";
        // A mo counts as created when the change record lists it as created, or when the record
        // holds neither creates nor deletes at all.
        if ((!CollectionUtils.isEmpty(createMos) && createMos.contains(mo))
            || (CollectionUtils.isEmpty(createMos) && CollectionUtils.isEmpty(delQlot1qMos)))
        {
            text = "create";
        }
        // This check runs after the create test, so a mo listed in both sets ends up as "delete".
        if (!CollectionUtils.isEmpty(delQlot1qMos) && delQlot1qMos.contains(mo))
        {
            text = "delete";
        }
        
        // The context operation overrides anything from the change record; with no property set,
        // it is treated as CREATE unless the change record gives "delete".
        Object oper = context.getContext().getProperty(EOperationType.class.getName());
        String operStr = null == oper
            ? ("delete".equals(text) ? EOperationType.DELETE.toString() : EOperationType.CREATE.toString())
            : oper.toString();
        // PREDEPLOY and DEPLOY map to create, and UNDEPLOY and DELETE map to delete. Any other
        // operation keeps the change-record result, which may still be "--".
        if (operStr.equals(EOperationType.CREATE.toString())
            || operStr.equals(EOperationType.PREDEPLOY.toString())
            || operStr.equals(EOperationType.DEPLOY.toString()))
        {
            text = "create";
        }
        else if (operStr.equals(EOperationType.UNDEPLOY.toString())
            || operStr.equals(EOperationType.DELETE.toString()))
        {
            text = "delete";
        }
        
        getLogger().info("opration : " + text);
        // Writing nothing for "--" leaves operType off the node instead of sending the sentinel
        // text.
        if (!"--".equals(text))
        {
            INode child = NodeFactory.createChild(FlowDot1qMetaInfo.OPER_TYPE, pnode, false);
            child.setText(text);
        }
    }
    
    /**
     * Calls the inherited encoders on the same node in this fixed order. encodeOperType dispatches
     * to the override above, so its resolved text is the one used.
     */
    @Override
    protected void encodeOtherNodes(FlowDot1q mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        encodeOperation(node);
        encodeOperType(mo, node, context);
        encodeVlanIdEnd(mo, node, context);
        encodeGroupId(mo, node, context);
    }
    
}
