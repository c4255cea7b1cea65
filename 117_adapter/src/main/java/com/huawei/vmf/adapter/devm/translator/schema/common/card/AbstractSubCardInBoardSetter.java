/*
 * Fills a sub-card's location identifiers from the board it sits on.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.card;

import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractPhyEntitySetter;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;

public class AbstractSubCardInBoardSetter extends AbstractPhyEntitySetter<SubCard, Board> {
    @Override
    protected Class<SubCard> getMoClass() {
        return SubCard.class;
    }

    @Override
    protected Class<Board> getParentMoClass() {
        return Board.class;
    }

    /**
     * Chassis and slot IDs come straight from the board, the board's parent-relative position
     * becomes the boardID, and the sub-slot ID is taken from the sub-card's own parent-relative
     * position.
     */
    @Override
    protected void setAncestorsIds(SubCard mo, Board pMo) {
        mo.setChassisID(pMo.getChassisID());
        mo.setSlotID(pMo.getSlotID());
        mo.setBoardID(pMo.getParentRelPosition());
        mo.setSubSlotID(mo.getParentRelPosition());
    }
}
