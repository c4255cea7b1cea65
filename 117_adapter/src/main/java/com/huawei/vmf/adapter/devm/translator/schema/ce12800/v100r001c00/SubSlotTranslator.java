/*
 * Decides whether a physical-entity node is decoded as a sub-slot. With an entity class in the
 * meta info's set, it accepts a node whose vendor type is a sub-slot type or that has a card
 * position, which are the cases the slot translator rejects.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ce12800.v100r001c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.PhyEntityMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.SubSlotMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.slot.AbstractSubSlotTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;

import org.springframework.util.StringUtils;

/**
 * SubSlotTranslator
 * 
 * 
 */
public class SubSlotTranslator extends AbstractSubSlotTranslator {
    @Override
    protected boolean canDecode(INode node) throws SchemaTransformException {
        // As in the other translators, a name not contained in the fixed path is accepted at once.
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
        // A listed vendor type wins before the card check, so only an unlisted type with no card
        // value returns false.
        if (SubSlotMetaInfo.getVendorTypes().contains(vendorType)) {
            return true;
        }

        String positionCard = getAttributeValue(node, "/devm/phyEntitys/phyEntity/position", "card");
        if (positionCard != null) {
            return true;
        } else {
            return false;
        }
    }
}
