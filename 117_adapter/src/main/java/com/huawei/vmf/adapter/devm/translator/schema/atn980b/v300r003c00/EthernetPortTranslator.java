/*
 * Uses the common Ethernet port translator but overrides its trans-mode encode and decode hooks
 * with empty bodies, so this version neither writes nor reads trans mode.
 */
package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r003c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractEthernetPortTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;

public class EthernetPortTranslator extends AbstractEthernetPortTranslator {
    
    /**
     * Adds nothing under the parent node, so encoded output gets no trans-mode content from this
     * hook.
     */
    @Override
    protected void encodeTransMode(EthernetPort mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException {
    }
    
    /**
     * Leaves the MO as it was, without reading the node for trans mode.
     */
    @Override
    protected void decodeTransMode(EthernetPort mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
    }
}
