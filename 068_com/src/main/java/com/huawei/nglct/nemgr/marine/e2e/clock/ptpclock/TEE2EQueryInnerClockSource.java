/*
 * Replaces a clock device's inner clock source: all type-1 entries are removed from its source
 * list and one new type-1 source with invalid slot and port and a fixed clock id is appended. A
 * null device is ignored.
 */
package com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock;

import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockSource;

import java.util.List;

public final class TEE2EQueryInnerClockSource {
    // 内置时钟源使用无效的 slotID 和 portID
    private static final int INVALID_SLOT_ID = -1;

    private static final int INVALID_PORT_ID = -1;
    
    private TEE2EQueryInnerClockSource () {}

    /** *
      * 查询内置时钟源，内置时钟源的 id 是写死的，所以直接在本节点构造即可。
      * @param clockDevice
      * void
      */
    public static void queryInnerClockSource(int neID, TEE2EClockDevice clockDevice) {
        if (null == clockDevice) {
            return;
        }

        // 先将本节点原有的内置时钟源删除
        List<TEE2EClockSource> clockSourceList = clockDevice.getClockSourceList();
        TEE2EClockSource clockSource = null;
        // Iterating from the end keeps remove(i) from shifting entries not yet checked; a forward
        // loop would skip the element after each removal.
        for (int i = clockSourceList.size() - 1; i >= 0; --i) {
            clockSource = clockSourceList.get(i);
            if (1 == clockSource.getType()) {
                clockSourceList.remove(i);
            }
        }

        // Type argument 1 matches the type the loop above removes, so repeated calls do not pile
        // up inner sources.
        TEE2EClockSource clock = TEE2EBuildClockSource.buildClockSource(
        		neID, INVALID_SLOT_ID, INVALID_PORT_ID, 1);         

        clock.setClockID("00F10001");// clockid 需要在创建完毕后直接赋值
        clockDevice.getClockSourceList().add(clock);
    }
}
