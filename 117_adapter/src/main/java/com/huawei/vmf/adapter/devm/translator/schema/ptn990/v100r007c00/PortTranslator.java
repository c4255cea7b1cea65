/*
 * Translates ports by narrowing encoding when the context is an EncodeSchemaTranslationContext. In
 * that case only the position and optical nodes are written. Every other context falls back to the
 * inherited encode.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractPTNPortTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.EncodeSchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

public class PortTranslator extends AbstractPTNPortTranslator {
    @Override
    protected void encode(final Port mo, final INode node, final ISchemaTranslationContext context)
        throws SchemaTransformException {
        // For an encode context, the position is written first and then the optical nodes. No
        // other port fields from the inherited encode are produced.
        if (context instanceof EncodeSchemaTranslationContext) {
            encodePosition(mo, node, context);
            encodeOpticalNodes(mo, node, context);
        } else {
            super.encode(mo, node, context);
        }
    }
}
