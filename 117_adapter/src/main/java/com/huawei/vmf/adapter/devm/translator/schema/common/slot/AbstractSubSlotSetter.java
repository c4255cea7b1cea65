/*
 * Fills in the ancestor IDs of a SubSlot whose parent is a Board. The board's own chassis and slot
 * IDs carry down unchanged. The board's parent-relative position becomes the sub-slot's board ID.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.slot;

import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractPhyEntitySetter;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubSlot;

/**
 * <子板卡容器父ID设置器>
 */
public class AbstractSubSlotSetter extends AbstractPhyEntitySetter<SubSlot, Board>
{

    @Override
    protected Class<SubSlot> getMoClass()
    {
        return SubSlot.class;
    }

    @Override
    protected Class<Board> getParentMoClass()
    {
        return Board.class;
    }

    @Override
    protected void setAncestorsIds(SubSlot mo, Board pMo)
    {
        // Example: a board with chassis ID 1, slot ID 3 and parent-relative position 2 gives its
        // sub-slot chassis 1, slot 3 and board 2.
        mo.setChassisID(pMo.getChassisID());
        mo.setSlotID(pMo.getSlotID());
        mo.setBoardID(pMo.getParentRelPosition());
    }

}
