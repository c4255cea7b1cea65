/*
 * Fills in the ancestor IDs of a SubSlot that hangs directly under a Chassis instead of a Board.
 * Only the chassis and slot IDs are set; the board ID is not touched here.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.slot;

import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractPhyEntitySetter;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubSlot;

/**
 * <子板卡容器,其父亲为机框的设置器>
 */
public class SubSlotInChassis extends AbstractPhyEntitySetter<SubSlot, Chassis>
{

    @Override
    protected Class<SubSlot> getMoClass()
    {
        return SubSlot.class;
    }

    @Override
    protected Class<Chassis> getParentMoClass()
    {
        return Chassis.class;
    }

    @Override
    protected void setAncestorsIds(SubSlot mo, Chassis pMo)
    {
        // The chassis's parent-relative position becomes the chassis ID, the same rule the slot
        // setter uses.
        mo.setChassisID(pMo.getParentRelPosition());
        // 直接挂在机框下的子板卡容器，SlotID赋值为0
        mo.setSlotID(0);
    }

}
