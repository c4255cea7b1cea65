/*
 * Decides whether a physical-entity node is decoded as a slot. The entity class must be in the
 * meta info's class set. The node is then accepted only if its vendor type is not a sub-slot type
 * and it has no card position.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ce12800.v100r001c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.PhyEntityMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.SubSlotMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.slot.AbstractSlotTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;

import org.springframework.util.StringUtils;

/**
 * SlotTranslator
 * 
 */
public class SlotTranslator extends AbstractSlotTranslator {
    @Override
    protected boolean canDecode(INode node) throws SchemaTransformException {
        // A node name not contained in the fixed path is accepted without further checks.
        if (!"/devm/phyEntitys/phyEntity".contains(node.getName())) {
            return true;
        }

        String entClass = getAttributeText(node, "/devm/phyEntitys/phyEntity/entClass");
        if (!StringUtils.hasText(entClass)) {
            throw new SchemaTransformException("entClass is null");
        }

        PhyEntityMetaInfo metaInfoService = (PhyEntityMetaInfo) getMetaInfoService();
        if (!metaInfoService.getEntClazzes().contains(entClass)) {
            return false;
        }

        String vendorType = getAttributeText(node, "/devm/phyEntitys/phyEntity/entVendorType");
        // A sub-slot vendor type is rejected whatever the card position, so a listed type with no
        // card value still returns false.
        if (!SubSlotMetaInfo.getVendorTypes().contains(vendorType)) {
            String positionCard = getAttributeValue(node, "/devm/phyEntitys/phyEntity/position", "card");
            if (positionCard != null) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }
}
