/*
 * Fills a port's ancestor ids from the board that contains it, called when the translator links a
 * port to its board through containedIn.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicBoard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicPort;

public class LogicPortInBoardSetter extends AbstractLogicEntitySetter<LogicPort, LogicBoard>
{

    @Override
    protected Class<LogicPort> getMoClass()
    {
        return LogicPort.class;
    }

    @Override
    protected Class<LogicBoard> getParentMoClass()
    {
        return LogicBoard.class;
    }

    @Override
    protected void setAncestorsIds(LogicPort mo,
            LogicBoard pMo)
    {
        mo.setChassisID(pMo.getChassisID());
        mo.setSlotID(pMo.getSlotID());
        // The board's parentRelPosition becomes the port's board id, and the sub-slot and sub-card
        // ids are set to -1.
        mo.setBoardID(pMo.getParentRelPosition());
        mo.setSubSlotID(-1);
        mo.setSubCardID(-1);
    }

}
