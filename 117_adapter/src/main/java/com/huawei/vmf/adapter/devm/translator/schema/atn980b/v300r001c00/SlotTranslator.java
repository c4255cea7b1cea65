/*
 * Narrows the common slot decoding for this version by adding a name filter on top of the
 * inherited canDecode check.
 */
package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r001c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.slot.AbstractSlotTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;

import org.springframework.util.StringUtils;

public class SlotTranslator extends AbstractSlotTranslator {
    @Override
    protected boolean canDecode(INode node) throws SchemaTransformException {
        boolean isCanDecode = super.canDecode(node);
        String strSlotName = getAttributeText(node, "/devm/phyEntitys/phyEntity/entName");
        // A node is accepted only if the base accepts it and its entName has text and lacks "slot
        // 0/". For example, "slot 1/0" passes, "slot 0/2" is rejected, and a null or blank name is
        // rejected.
        return (isCanDecode && StringUtils.hasText(strSlotName) && !strSlotName.contains("slot 0/"));
    }
}
