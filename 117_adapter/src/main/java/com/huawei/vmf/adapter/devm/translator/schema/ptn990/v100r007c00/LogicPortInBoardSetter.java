/*
 * Fills a logical port's position ids from its parent logical board. Chassis and slot are copied
 * as they are, and sub-slot and sub-card are always set to -1.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00;

import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicBoard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicPort;

public class LogicPortInBoardSetter extends AbstractLogicEntitySetter<LogicPort, LogicBoard> {

    @Override
    protected Class<LogicPort> getMoClass() {
        return LogicPort.class;
    }

    @Override
    protected Class<LogicBoard> getParentMoClass() {
        return LogicBoard.class;
    }

    @Override
    protected void setAncestorsIds(final LogicPort mo, final LogicBoard pMo) {
        mo.setChassisID(pMo.getChassisID());
        mo.setSlotID(pMo.getSlotID());
        // The board id comes from the board's parent relative position, not from its slot.
        mo.setBoardID(pMo.getParentRelPosition());
        mo.setSubSlotID(-1);
        mo.setSubCardID(-1);
    }
}
