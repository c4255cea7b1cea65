/*
 * Sub-slot menu generator; inherits all menu logic and reports EntityType.SUBSLOT only.
 */
package com.huawei.vmf.adapter.panel.popmenu.generator;

import com.huawei.vmf.adapter.panel.data.EntityType;

public class SubSlotPopupMenuGenerator extends AbstractPopupMenuGenerator
{

    @Override
    protected EntityType getEntityType()
    {
        
        return EntityType.SUBSLOT;
    }

}
