/*
 * Static helpers that scan a network element's board list: one checks whether any board sits in a
 * given slot, the other finds a slot whose board type supports function-block type 26.
 */
package com.huawei.nglct.nemgr.eventinterpret;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.List;
import java.util.Vector;

/**
 * 功能描述：事件处理工具类
 */
public class TEEventUtils
{
    /**
     * 检查槽位是否存在
     * @param neID 网元ID
     * @param slotID 槽位id
     * @return boolean 是否存在
     */
    public static boolean isThisSlotAlm(int neID, int slotID)
    {
        // The element must exist, since a null from getNE makes the getBoardList call throw
        // NullPointerException.
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        TEBoard board = null;
        Vector<TEBoard> boardList = neObj.getBoardList();
        int boardListSize = boardList.size();
        // Linear scan that returns true at the first board in the slot and false for an empty
        // list.
        for (int k = 0; k < boardListSize; k++)
        {
            board = boardList.get(k);
            if (slotID == board.getSlotID())
            {
                return true;
            }

        }
        return false;
    }

    /**
     * 获取主控板槽位
     * @param neID int 网元ID
     * @return int 返回主控槽位（机框槽位）
     */
    public static int getSCCSlot(int neID)
    {
        // Same precondition: the element must exist or getBoardList throws NullPointerException.
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        TEBoard board = null;
        List<Integer> fbTypeList = null;
        List<TEBoard> boardList = neObj.getBoardList();
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        int size = boardList.size();
        for (int i = 0; i < size; i++)
        {
            board = boardList.get(i);
            fbTypeList = mgr.getBoardSupportFBTypeList(neID, board.getBoardType());
            // Returns the first board in list order whose type supports function-block type 26 and
            // whose slot is below 65536. If no board qualifies, including when the list is empty,
            // it falls back to slot 1.
            if (fbTypeList.contains(26) && board.getSlotID() < 65536)
            {
                return board.getSlotID();
            }
        }
        // 获取不到主控,则认为是单处理,默认为一号槽位
        return 1;
    }

}
