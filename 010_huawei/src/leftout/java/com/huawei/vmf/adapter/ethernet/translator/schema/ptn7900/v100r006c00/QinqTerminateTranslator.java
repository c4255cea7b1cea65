/*
 * Encodes a QinQ termination entry of a sub-interface for the device. All of its fields, including
 * the operation and the create/delete operType, are written by encodeOtherNodes, while
 * encodeKeyNodes writes nothing. The operType comes from the context's change record: an object in
 * the delete set gives "delete", and anything else gives "create".
 */
package com.huawei.vmf.adapter.ethernet.translator.schema.ptn7900.v100r006c00;

import com.huawei.vmf.adapter.ethernet.translator.schema.common.AbstractQinqTerminateTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.QinqTerminate;

import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * 7900 v100r006c00 QinqTerminateTranslator
 */

public class QinqTerminateTranslator extends AbstractQinqTerminateTranslator
{
    protected void encodeCeVlanIdBgn(QinqTerminate mo, INode pnode , ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getText("ceVlanIdBgn", mo.getCeVlanIdBgn(), false, mo, context);
        // With no ceVlanIdBgn text the child is skipped rather than written empty.
        if(null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild("/ethernet/ethSubIfs/ethSubIf/operFlowQinqs/operFlowQinq/ceVlanIdBgn", pnode , false);
        child.setText(text);
    }
    
    /**
     * Left empty so the key step adds nothing; every child of this entry comes from
     * encodeOtherNodes.
     */
    @Override
    protected void encodeKeyNodes(QinqTerminate mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
    }
    
    @Override
    protected void encodeOtherNodes(QinqTerminate mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
      
        // Children are created in this call order: the operation first, then operType, then the PE
        // and CE VLAN ranges, each begin before its end.
        encodeOperation(node);
        encodeOperType(mo, node, context);
        encodePeVlanIdBgn(mo, node, context);
        encodePeVlanIdEnd(mo, node, context);
        encodeCeVlanIdBgn(mo, node, context);
        encodeCeVlanIdEnd(mo, node, context);

    }
    
    protected void encodeOperType (QinqTerminate mo, INode pnode , ISchemaTranslationContext context) throws SchemaTransformException
    {
        String operType = "create";
        // The change record holds the pending QinqTerminate changes. Membership in its delete set
        // is tested with the set's contains, so it relies on the model's equality.
        IMOChangeRecord<QinqTerminate> moChangeRecore = context.getContext().getChangeRecord(QinqTerminate.class);
        Set<QinqTerminate> deletes = moChangeRecore.getDeletes();
        // isEmpty is also true for a null set, so a record with no deletes keeps the default
        // "create".
        if (!CollectionUtils.isEmpty(deletes) && deletes.contains(mo))
        {
            operType = "delete";
        }

        INode child = NodeFactory.createChild("/ethernet/ethSubIfs/ethSubIf/operFlowQinqs/operFlowQinq/operType", pnode , false);
        child.setText(operType);
    }
    
    protected void encodePeVlanIdBgn (QinqTerminate mo, INode pnode , ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getText("peVlanIdBgn", mo.getPeVlanIdBgn(), false, mo, context);
        if(null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild("/ethernet/ethSubIfs/ethSubIf/operFlowQinqs/operFlowQinq/peVlanIdBgn", pnode , false);
        child.setText(text);
    }
      
}
