/*
 * Fills a Board's ancestor IDs from its parent Slot. The chassis ID is copied directly, and the
 * Slot's parent-relative position becomes the Board's slot ID. For example, a Slot in chassis 1 at
 * relative position 4 yields a Board with chassis 1 and slot 4.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.board;

import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractPhyEntitySetter;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;

/**
 * 基础板基本Setter。<br>
 * 
 */
public class AbstractBoardSetter extends AbstractPhyEntitySetter<Board, Slot>
{
    @Override
    protected Class<Board> getMoClass()
    {
        return Board.class;
    }
    
    @Override
    protected Class<Slot> getParentMoClass()
    {
        return Slot.class;
    }
    
    @Override
    protected void setAncestorsIds(Board mo, Slot pMo)
    {
        // Board父对象是Slot，基础板的ChassisID就是父对象的ChassisID
        mo.setChassisID(pMo.getChassisID());
        
        // Board的SlotID就是父对象的RelPosition
        mo.setSlotID(pMo.getParentRelPosition());
    }
}
