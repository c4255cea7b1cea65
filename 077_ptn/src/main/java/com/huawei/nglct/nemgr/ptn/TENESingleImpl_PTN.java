/*
 * Holds a network element's alarm list, alarm data map, logical and physical board lists, board
 * query period and last board modification time in plain fields, for use when the system runs in
 * single status. Each getter returns the stored object itself. A caller that changes a returned
 * Vector therefore changes this element's state, as TENE_PTN.afterLogoutNE does when it clears the
 * alarm list in place. The setters replace a whole reference without checking it, so passing null
 * stores null.
 */
package com.huawei.nglct.nemgr.ptn;

import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.nemgr.TENESingleImpl;

import java.util.HashMap;
import java.util.Vector;

public class TENESingleImpl_PTN extends TENESingleImpl implements TENEImplInterface_PTN
{
    /**
     * Starts as whatever map the TENEListConstant singleton's getAlmData returns, until
     * setAlmDataMap replaces it.
     */
    HashMap<TEAlarmKey, TEAlarmData> almDataMap =
    TENEListConstant.getInstance().getAlmData();
    private Vector alarmList = new Vector();
    private Vector<TEBoard> boardList = new Vector<TEBoard>();
    private Vector<TEBoard> phyBoardList = new Vector<TEBoard>();
    /**
     * 1000 * 10 = 10000 ms. TENE_PTN.isCanUpdateBoardList needs more than 1.5 times this, 15000
     * ms, to pass after the last modification.
     */
    private int BOARD_QUERY_PERIOD = 1000 * 10;
    /**
     * 0 means no modification has been recorded, so the first update check compares the current
     * epoch time with 0 and passes.
     */
    private long lastBoardModifyTime = 0;

    public TENESingleImpl_PTN(int neID)
    {
        super(neID);
    }

    public HashMap<TEAlarmKey, TEAlarmData> getAlmDataMap()
    {
        return almDataMap;
    }

    public void setAlmDataMap(HashMap<TEAlarmKey, TEAlarmData> almDataMap)
    {
        this.almDataMap = almDataMap;
    }
    /**
     * 获取当前的告警容器。
     * 此方法只有单网元服务器的告警管理有用，多网元服务器的alarmList为null
     *
     * @return 当前最新的告警容器 单网元服务器的告警管理有用，多网元服务器的alarmList为null
     */
    public Vector getAlarmList()
    {
        return alarmList;
    }

    public void setAlarmList(Vector alarmList)
    {
        this.alarmList = alarmList;
    }

    public Vector<TEBoard> getBoardList()
    {
        return boardList;
    }

    public void setBoardList(Vector<TEBoard> boardList)
    {
        this.boardList = boardList;
    }

    public Vector<TEBoard> getPhyBoardList()
    {
        return phyBoardList;
    }

    public void setPhyBoardList(Vector<TEBoard> phyBoardList)
    {
        this.phyBoardList = phyBoardList;
    }

    public int getBOARD_QUERY_PERIOD()
    {
        return BOARD_QUERY_PERIOD;
    }

    public void setBOARD_QUERY_PERIOD(int board_query_period)
    {
        this.BOARD_QUERY_PERIOD = board_query_period;
    }

    public long getLastBoardModifyTime()
    {
        return lastBoardModifyTime;
    }

    public void setLastBoardModifyTime(long lastBoardModifyTime)
    {
        this.lastBoardModifyTime = lastBoardModifyTime;
    }
}
