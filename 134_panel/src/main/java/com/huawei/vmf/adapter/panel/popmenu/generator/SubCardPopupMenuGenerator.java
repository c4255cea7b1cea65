/*
 * Sub-card generator; reuses the card generator's behaviour and reports EntityType.SUBCARD.
 */
package com.huawei.vmf.adapter.panel.popmenu.generator;

import com.huawei.vmf.adapter.panel.data.EntityType;

public class SubCardPopupMenuGenerator extends CardPopupMenuGenerator
{

    @Override
    protected EntityType getEntityType()
    {
        return EntityType.SUBCARD;
    }

}
