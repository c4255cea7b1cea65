/*
 * Fills a Port's ancestor IDs from the Board it sits on. The chassis and slot IDs are copied, and
 * the Board's parent-relative position becomes the port's board ID. Sub-slot and sub-card are set
 * to -1. For example, a Board in chassis 1, slot 3, at relative position 0 gives a port with IDs
 * 1, 3, 0, -1 and -1.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.board;

import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractPhyEntitySetter;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

/**
 * 基础板上端口的基本Setter。<br>
 * 
 */
public class AbstractPortInBoardSetter extends AbstractPhyEntitySetter<Port, Board>
{
    @Override
    protected Class<Port> getMoClass()
    {
        return Port.class;
    }

    @Override
    protected Class<Board> getParentMoClass()
    {
        return Board.class;
    }

    @Override
    protected void setAncestorsIds(Port mo, Board pMo)
    {
        // Port父对象是Board，port的ChassisID就是父对象的ChassisID
        mo.setChassisID(pMo.getChassisID());
        
        // port的SlotID就是父对象的SlotID
        mo.setSlotID(pMo.getSlotID());

        // port的BoardID就是父对象的RelPosition
        mo.setBoardID(pMo.getParentRelPosition());
        
        // 基础板上的端口无子槽位，用-1标识
        mo.setSubSlotID(-1);

        // 基础板上的端口无子卡，用-1标识
        mo.setSubCardID(-1);
    }
}
