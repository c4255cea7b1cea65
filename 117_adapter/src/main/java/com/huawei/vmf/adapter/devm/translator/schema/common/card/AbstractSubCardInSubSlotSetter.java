/*
 * Fills a sub-card's location identifiers from the sub-slot that holds it.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.card;

import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractPhyEntitySetter;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubSlot;

public class AbstractSubCardInSubSlotSetter extends AbstractPhyEntitySetter<SubCard, SubSlot> {
    @Override
    protected Class<SubCard> getMoClass() {
        return SubCard.class;
    }

    @Override
    protected Class<SubSlot> getParentMoClass() {
        return SubSlot.class;
    }

    /**
     * Chassis, slot and board IDs are copied from the sub-slot, and the sub-slot's parent-relative
     * position becomes the sub-card's subSlotID; a sub-slot at position 1 gives subSlotID 1.
     */
    @Override
    protected void setAncestorsIds(SubCard mo, SubSlot pMo) {
        mo.setChassisID(pMo.getChassisID());
        mo.setSlotID(pMo.getSlotID());
        mo.setBoardID(pMo.getBoardID());
        mo.setSubSlotID(pMo.getParentRelPosition());
    }
}
