/*
 * Answers two lookups on a network element's configuration data. getFirstClockBoard collects the
 * slots of boards whose type is 2446 and returns the lowest one, or -1 when the element has no
 * boards or none match. isOSN1800 checks whether the element's type is 67.
 */
package com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * osn1800特别化定制PTP特性
 */
public final class TEE2EPTPSpecialFor1800 {

    /**
     * 空构造器
     */
    private TEE2EPTPSpecialFor1800() {
    }

    /**
     * 获取第一个时钟盘所在槽位号
     * @param neID 网元ID
     * @return 第一个时钟盘所在槽位号，没有时钟盘槽位号为-1
     */
    public static int getFirstClockBoard(int neID) {
        int slotID = -1;

        // 获取网元内所有单板
        List<TEBoard> boardList = TEConfigurationDataMgr.getInstance().getBoardList(neID);
        // An empty board list returns -1 without scanning.
        if (boardList.isEmpty()) {
            return slotID;
        }

        // 遍历所有板件，挨个判断是否时钟盘
        List<Integer> slotIDList = new ArrayList<Integer>();
        for (TEBoard board : boardList) {
            if (2446 == board.getBoardType()) {
                slotIDList.add(board.getSlotID());
            }
        }

        // Sorting ascending picks the lowest slot; for example, matches in slots 7 and 3 return 3.
        if (!slotIDList.isEmpty()) {
            // 对槽位号列表进行排序，取第一个
            Collections.sort(slotIDList);
            slotID = slotIDList.get(0);
        }
        return slotID;
    }

    /**
     * 判断网元是否为OSN1800
     *@param neID 网元ID
     */
    public static boolean isOSN1800(int neID) {
        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neID);
        // Only type 67 returns true; the NE object is used as returned by the configuration data
        // manager.
        return 67 == ne.getNEType();
    }
}
