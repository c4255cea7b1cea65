/*
 * Encodes a QinqTerminate model into children of the operFlowQinq schema element. The key-node
 * hook is left empty, so every element is written from encodeOtherNodes: the operation, the
 * operation type, then the PE and CE VLAN begin and end values. The operation type is derived from
 * the context's change record, not from a field of the model.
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
 * QinqTerminateTranslator
 * v100r006c00 qinq translator
 *
 */
public class QinqTerminateTranslator extends AbstractQinqTerminateTranslator{
    @Override
    protected void encodeCeVlanIdBgn(QinqTerminate mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getText("ceVlanIdBgn", mo.getCeVlanIdBgn(), false, mo, context);
        // When getText returns null there is nothing to send, and the ceVlanIdBgn element is left
        // out.
        if (null == text) {
            return;
        }
        INode child =
                NodeFactory.createChild(
                        "/ethernet/ethSubIfs/ethSubIf/operFlowQinqs/operFlowQinq/ceVlanIdBgn",
                        pnode,
                        false);
        child.setText(text);
    }

    /**
     * Kept empty so that no separate key nodes are produced; all fields, keys included, come from
     * encodeOtherNodes.
     */
    @Override
    protected void encodeKeyNodes(QinqTerminate mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {/** ignore encoding key nodes**/}

    @Override
    protected void encodeOperType(QinqTerminate mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException {
        // Defaults to create and switches to delete only when this model is in the change record's
        // delete set. For example, a model found in the deletes yields operType delete, while an
        // added or changed model yields create.
        String type = "create";
        IMOChangeRecord<QinqTerminate> record = context.getContext().getChangeRecord(QinqTerminate.class);
        Set<QinqTerminate> deletes = record.getDeletes();
        if(!CollectionUtils.isEmpty(deletes) && deletes.contains(mo)){
            type = "delete";
        }
        INode child =
                NodeFactory.createChild("/ethernet/ethSubIfs/ethSubIf/operFlowQinqs/operFlowQinq/operType",
                        pnode, false);
        child.setText(type);
    }

    @Override
    protected void encodeOtherNodes(QinqTerminate mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Calls run in this sequence: operation and operType first, then the PE range and the CE
        // range. The End encoders are inherited from the parent class.
        encodeOperation(node);
        encodeOperType(mo, node, context);

        encodePeVlanIdBgn(mo, node, context);
        encodePeVlanIdEnd(mo, node, context);

        encodeCeVlanIdBgn(mo, node, context);
        encodeCeVlanIdEnd(mo, node, context);
    }

    @Override
    protected void encodePeVlanIdBgn(QinqTerminate mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException {
        String text = getText("peVlanIdBgn", mo.getPeVlanIdBgn(), false, mo, context);
        // A null text skips the element, as with the other VLAN fields.
        if(null == text) return;

        INode child =
                NodeFactory.createChild("/ethernet/ethSubIfs/ethSubIf/operFlowQinqs/operFlowQinq/peVlanIdBgn", pnode, false);
        child.setText(text);

    }
}
