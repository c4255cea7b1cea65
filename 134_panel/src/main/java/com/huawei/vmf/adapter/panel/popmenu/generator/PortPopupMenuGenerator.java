/*
 * Port menu generator; inherits all menu logic and reports EntityType.PORT only.
 */
package com.huawei.vmf.adapter.panel.popmenu.generator;

import com.huawei.vmf.adapter.panel.data.EntityType;

public class PortPopupMenuGenerator extends AbstractPopupMenuGenerator
{

    @Override
    protected EntityType getEntityType()
    {
        return EntityType.PORT;
    }

}
