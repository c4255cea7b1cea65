/*
 * Supplies a network element's board list by reading its circuit-pack records from the database on
 * every call, rather than holding the list in memory. TENE_PTN installs this implementation when
 * the system is not in single status. The alarm list getter returns null, the period and
 * modify-time getters return 0, and every setter ignores its argument, so no board, alarm or
 * timing value set here is stored.
 */
package com.huawei.nglct.nemgr.ptn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.nelist.nemgr.TENEInterImpl;
import com.huawei.nglct.po.embeddednemgrmo.TECircuitPackMOPO;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

public class TENEInterImpl_PTN extends TENEInterImpl implements TENEImplInterface_PTN
{
    private static Logger normalLoger = TELogFactory.getNormalLogger();

    public TENEInterImpl_PTN(int neID)
    {
        super(neID);
    }
    
    @Override
    public Vector getAlarmList()
    {
        // TENE_PTN.afterLogoutNE checks for null, so it clears no alarm list for this
        // implementation.
        return null;
    }

    @Override
    public int getBOARD_QUERY_PERIOD()
    {
        return 0;
    }

    /**
     * A new Vector is built on each call. A lookup exception, a null result or a nonzero result
     * code each produce an empty list rather than null.
     */
    @Override
    public Vector<TEBoard> getBoardList()
    {
        Vector<TEBoard> boardList = new Vector<TEBoard>();
        TEDaoOperationResult dbResult = null;

        try
        {
            // The locking lookup is used only when isDataCfgStausNeedLock reports true; both
            // lookups receive this element's ID.
            if(isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.findBoards(getNeID());
            }
            else
            {
                dbResult = TECommonDaoService.findBoards_NonLock(getNeID());
            }
        }
        catch (Exception e)
        {
            // Only the exception text is logged; dbResult stays null, and the check below returns
            // the empty list.
            normalLoger.error(e.toString());
        }

        if(null == dbResult)
        {
            normalLoger.error("dbResult is null.");
            return boardList;
        }

        // Any result code other than 0 counts as failure: a code of 1 logs "dbResult.result is: 1"
        // and returns no boards.
        if(dbResult.getResult() != 0)
        {
            normalLoger.error("dbResult.result is: " + dbResult.getResult());
            return boardList;
        }

        List<Object> boards = dbResult.getData();
        int neID = getNeID();
        int boardType = -1;
        int slotId = -1;
        TEBoard board = null;

        // Each record is cast to TECircuitPackMOPO. Its slot ID is narrowed to int and passed with
        // its type ID to the board factory.
        for(Object cpObj : boards)
        {
            TECircuitPackMOPO cp = (TECircuitPackMOPO)cpObj;
            boardType = cp.getTypeID();
            slotId = (int)cp.getSlotID();
            board = TEBoardFactory.getInstance().buildBoard(neID, slotId, boardType);
            boardList.add(board);
        }

        // Uses TEBoard's natural ordering, the same ordering TENE_PTN applies before it stores a
        // queried board list.
        Collections.sort(boardList);

        return boardList;
    }

    @Override
    public long getLastBoardModifyTime()
    {
        return 0;
    }

    @Override
    public void setAlarmList(Vector alarmList)
    {

    }

    @Override
    public void setAlmDataMap(HashMap<TEAlarmKey, TEAlarmData> almDataMap)
    {

    }

    @Override
    public void setBOARD_QUERY_PERIOD(int board_query_period)
    {

    }

    @Override
    public void setBoardList(Vector<TEBoard> boardList)
    {

    }

    @Override
    public void setLastBoardModifyTime(long lastBoardModifyTime)
    {

    }

    @Override
    public void setPhyBoardList(Vector<TEBoard> phyBoardList)
    {

    }
}
