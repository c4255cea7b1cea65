/*
 * Links a port to the sub-card that holds it by copying the parent's location identifiers into the
 * port.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.card;

import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractPhyEntitySetter;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;

public class AbstractPortInSubCardSetter extends AbstractPhyEntitySetter<Port, SubCard> {

    @Override
    protected Class<Port> getMoClass() {
        return Port.class;
    }

    @Override
    protected Class<SubCard> getParentMoClass() {
        return SubCard.class;
    }

    /**
     * Chassis, slot, board and sub-slot IDs are copied as they are; the sub-card's parent-relative
     * position becomes the port's sub-card ID, so a sub-card at position 2 gives subCardID 2.
     */
    @Override
    protected void setAncestorsIds(Port mo, SubCard pMo) {
        mo.setChassisID(pMo.getChassisID());
        mo.setSlotID(pMo.getSlotID());
        mo.setBoardID(pMo.getBoardID());
        mo.setSubSlotID(pMo.getSubSlotID());
        mo.setSubCardID(pMo.getParentRelPosition());
    }
}
