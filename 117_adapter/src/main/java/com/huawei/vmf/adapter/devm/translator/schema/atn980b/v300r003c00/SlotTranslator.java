/*
 * Narrows the common slot translator's decode check for this device version. A node passes only if
 * the base check accepts it and its entity name does not contain "slot 0/".
 */
package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r003c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.slot.AbstractSlotTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;

public class SlotTranslator extends AbstractSlotTranslator {

    
    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean canDecode(INode node) throws SchemaTransformException
    {
        boolean isCanDecode = super.canDecode(node);
        // The entity name is read whatever the base check returned.
        String strSlotName = getAttributeText(node, "/devm/phyEntitys/phyEntity/entName");
        // Example: "slot 0/1" contains "slot 0/" and is rejected even when the base check passes.
        // "slot 1/0" and "slot 10/2" do not contain it, so they are kept.
        return isCanDecode && !(strSlotName.contains("slot 0/"));
    }

}
