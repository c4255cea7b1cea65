/*
 * Slot menu generator; inherits all menu logic and reports EntityType.SLOT only.
 */
package com.huawei.vmf.adapter.panel.popmenu.generator;

import com.huawei.vmf.adapter.panel.data.EntityType;

public class SlotPopupMenuGenerator extends AbstractPopupMenuGenerator
{

    @Override
    protected EntityType getEntityType()
    {
        return EntityType.SLOT;
    }

}
