/*
 * Decides whether a physical-entity node is decoded as a sub-card. Classes in the meta info's set
 * are accepted with no further check. Fan and power supply entities outside that set are accepted
 * only when they have a card position.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ce12800.v100r001c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.card.AbstractSubCardTranslator;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractPhyEntityMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.PhyEntityMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;

import org.springframework.util.StringUtils;

/**
 * SubCardTranslator
 * 
 */
public class SubCardTranslator extends AbstractSubCardTranslator {
    @Override
    protected boolean canDecode(INode node) throws SchemaTransformException {
        // Nodes whose name is not contained in the fixed path skip all checks and are accepted.
        if (!"/devm/phyEntitys/phyEntity".contains(node.getName())) {
            return true;
        }

        String entClass = getAttributeText(node, "/devm/phyEntitys/phyEntity/entClass");
        if (!StringUtils.hasText(entClass)) {
            throw new SchemaTransformException("entClass is null");
        }

        PhyEntityMetaInfo metaInfoService = (PhyEntityMetaInfo) getMetaInfoService();
        if (!metaInfoService.getEntClazzes().contains(entClass)) {
            // Outside the set, only fan and power supply classes get a second check.
            if (!AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.FAN.equals(entClass)
                    && !AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.POWERSUPPLY.equals(entClass)) {
                return false;
            }
            // A fan or power supply with a card position value returns true, and the same entity
            // without one returns false.
            String positionCard = getAttributeValue(node, "/devm/phyEntitys/phyEntity/position", "card");
            if (positionCard != null) {
                return true;
            } else {
                return false;
            }
        }

        return true;
    }
}
