/*
 * Encodes a FlowDot1q model into schema nodes for this device version by overriding the inherited
 * key-node and VLAN-begin encoders. Key encoding writes the operation type and the starting VLAN
 * ID. It adds the group ID only when the context marks the flow as being deleted.
 */
package com.huawei.vmf.adapter.ethernet.translator.schema.ptn7900.v100r006c00;

import com.huawei.vmf.adapter.ethernet.translator.schema.common.AbstractFlowDot1qTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.FlowDot1q;

public class FlowDot1qTranslator extends AbstractFlowDot1qTranslator{
    @Override
    protected void encodeKeyNodes(FlowDot1q mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        encodeOperType(mo, node, context);

        /**
         * vlan id begin
         */
        encodeVlanIdBgn(mo, node, context);

        /**
         * the group id is only encoded when the flow is deleted.
         */
        if (context.isDelete(mo)) {
            encodeGroupId(mo, node, context);
        }
    }

    @Override
    protected void encodeVlanIdBgn(FlowDot1q mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getText("vlanIdBgn", mo.getVlanIdBgn(), false, mo, context);

        // A null result from getText means there is no value to send, so no vlanIdBgn element is
        // created under the parent node.
        if (null == text) {
            return;
        }

        INode child =
                NodeFactory.createChild(
                        "/ethernet/ethSubIfs/ethSubIf/operFlowDot1qs/operFlowDot1q/vlanIdBgn", pnode, false);
        child.setText(text);
    }
}
