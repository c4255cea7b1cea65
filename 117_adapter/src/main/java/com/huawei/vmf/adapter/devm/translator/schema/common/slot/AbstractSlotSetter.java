/*
 * Fills in a decoded Slot's ancestor IDs from its parent Chassis. It does this by giving the
 * shared physical-entity setter base the child type, the parent type and the copy step.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.slot;

import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractPhyEntitySetter;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;

/**
 * <板卡容器父ID设置器>
 */
public class AbstractSlotSetter extends AbstractPhyEntitySetter<Slot, Chassis>
{

    @Override
    protected Class<Slot> getMoClass()
    {
        return Slot.class;
    }

    @Override
    protected Class<Chassis> getParentMoClass()
    {
        return Chassis.class;
    }

    @Override
    protected void setAncestorsIds(Slot mo, Chassis pMo)
    {
        // The chassis's position relative to its own parent becomes the slot's chassis ID. A
        // chassis at parent-relative position 1 gives its slots chassis ID 1.
        mo.setChassisID(pMo.getParentRelPosition());
    }

}
