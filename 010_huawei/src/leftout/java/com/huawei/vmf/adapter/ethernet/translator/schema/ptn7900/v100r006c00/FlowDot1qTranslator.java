/*
 * Writes the key nodes of a dot1q flow entry on a sub-interface. The operation type and first VLAN
 * ID are always written, and the group ID only when the context marks the object as being deleted.
 */
package com.huawei.vmf.adapter.ethernet.translator.schema.ptn7900.v100r006c00;

import com.huawei.vmf.adapter.ethernet.translator.schema.common.AbstractFlowDot1qTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.FlowDot1q;

/**
 * 7900 v100r006c00 FlowDot1qTranslator
 */

public class FlowDot1qTranslator extends AbstractFlowDot1qTranslator
{
    @Override
    protected void encodeKeyNodes (FlowDot1q mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        encodeOperType(mo, node, context);
        encodeVlanIdBgn(mo, node, context);
        // The group ID joins the key only for deletes; every other change sends operType and
        // vlanIdBgn alone.
        if(context.isDelete(mo))
        {
            encodeGroupId(mo, node, context);
        }
    }
    
    protected void encodeVlanIdBgn(FlowDot1q mo, INode pnode , ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = this.getText("vlanIdBgn", mo.getVlanIdBgn(), false, mo, context);
        // A null text means there is no value to send, so no vlanIdBgn child is created at all.
        if(null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild("/ethernet/ethSubIfs/ethSubIf/operFlowDot1qs/operFlowDot1q/vlanIdBgn", pnode , false);
        child.setText(text);
    }
}
