/*
 * Sorts rows by numeric slot ID, then by port ID; if a value fails to parse, the first argument is
 * treated as smaller.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.RowParams;

import java.util.Comparator;

/**
 * 按板位ID、端口ID升序比较行参数
 */
class MyRowParamsComparator implements Comparator<RowParams> {
    @Override
    public int compare(RowParams o1, RowParams o2) {
        try {
            int slotId1 = Integer.parseInt(o1.getParam("slotid").getValue());
            int slotId2 = Integer.parseInt(o2.getParam("slotid").getValue());
            if (slotId1 == slotId2) {
                // Ports are parsed only when slots tie: slots 3 and 3 with ports 5 and 2 give 3,
                // so port 2 sorts first.
                int portID1 = Integer.parseInt(o1.getParam("port").getValue());
                int portID2 = Integer.parseInt(o2.getParam("port").getValue());

                return portID1 - portID2;
            } else {
                return slotId1 - slotId2;
            }
        } catch (NumberFormatException e) {
            TELogFactory.getNormalLogger().info("[TEQueryPortCascadeStatusBean]. Comparator compare failed!");
            // Returned no matter which argument failed to parse.
            return -1;
        }
    }
}
