/*
 * Declares the accessors that TENE_PTN uses to reach a network element's alarm list, alarm data
 * map, logical and physical board lists, board query period and last board modification time,
 * whichever implementation backs them.
 */
package com.huawei.nglct.nemgr.ptn;

import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEImplInterface;

import java.util.HashMap;
import java.util.Vector;

public interface TENEImplInterface_PTN extends TENEImplInterface
{
    void setAlmDataMap(HashMap<TEAlarmKey, TEAlarmData> almDataMap);

    Vector getAlarmList();

    void setAlarmList(Vector alarmList);

    Vector<TEBoard> getBoardList();

    void setBoardList(Vector<TEBoard> boardList);

    Vector<TEBoard> getPhyBoardList();

    void setPhyBoardList(Vector<TEBoard> phyBoardList);

    /**
     * Period in milliseconds; TENE_PTN allows a board list update only after more than 1.5 times
     * this value has passed.
     */
    int getBOARD_QUERY_PERIOD();

    void setBOARD_QUERY_PERIOD(int board_query_period);

    long getLastBoardModifyTime();

    void setLastBoardModifyTime(long lastBoardModifyTime);

}
