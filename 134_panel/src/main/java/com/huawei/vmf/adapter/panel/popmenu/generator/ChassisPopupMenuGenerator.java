/*
 * Chassis popup menu generator using the shared parsing and entity filtering, with no
 * board-capability reduction.
 */
package com.huawei.vmf.adapter.panel.popmenu.generator;

import com.huawei.vmf.adapter.panel.data.EntityType;

public class ChassisPopupMenuGenerator extends AbstractPopupMenuGenerator {
    
    @Override
    protected EntityType getEntityType() {
        return EntityType.CHASSIS;
    }
}
