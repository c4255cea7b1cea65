/*
 * Decides which physical-entity nodes this translator decodes as boards, using the entity class
 * and the card position.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ce12800.v100r001c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.board.AbstractBoardTranslator;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.PhyEntityMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;

import org.springframework.util.StringUtils;

/**
 * BoardTranslator
 * 
 */
public class BoardTranslator extends AbstractBoardTranslator {
    @Override
    protected boolean canDecode(INode node) throws SchemaTransformException {
        // The test asks whether the fixed path contains the node name. Names that are part of that
        // path go on to the entity checks, and every other node is accepted at once.
        if (!"/devm/phyEntitys/phyEntity".contains(node.getName())) {
            return true;
        }

        String entClass = getAttributeText(node, "/devm/phyEntitys/phyEntity/entClass");
        if (!StringUtils.hasText(entClass)) {
            throw new SchemaTransformException("entClass is null");
        }

        PhyEntityMetaInfo metaInfoService = (PhyEntityMetaInfo) getMetaInfoService();
        // Only entity classes in the meta info's class set can be boards.
        if (!metaInfoService.getEntClazzes().contains(entClass)) {
            return false;
        }

        // An entity with a card position value is rejected here, since only entities without one
        // count as boards.
        String positionCard = getAttributeValue(node, "/devm/phyEntitys/phyEntity/position", "card");
        if (positionCard != null) {
            return false;
        }

        return true;
    }

}
