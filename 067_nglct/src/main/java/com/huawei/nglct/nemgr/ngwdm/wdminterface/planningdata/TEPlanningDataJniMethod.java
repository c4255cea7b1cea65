/*
 * Static helpers read network element and board records from the database without taking locks.
 * getBoardList queries the boards of one element and turns each circuit-pack row into a board
 * object through the board factory. On an exception, a null result or a nonzero result code, it
 * returns an empty Vector instead. getTENEPO fetches one element record and logs a field dump when
 * the result code is nonzero. It returns null only when an exception is thrown. The logger is the
 * only shared state.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.planningdata;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.po.embeddednemgrmo.TECircuitPackMOPO;
import com.huawei.nglct.po.embeddednemgrmo.TENEMOPO;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

/**
 *
 * JNI Method<br>
 *
 */
public final class TEPlanningDataJniMethod
{
    /**
     * Single static logger used by both lookups to report failures.
     */
    private static Logger normalLoger = TELogFactory.getNormalLogger();

    /**
     * Returns a raw Vector of TEBoard objects; the result is never null, only empty when the query
     * fails.
     */
    public static Vector getBoardList(int neID)
    {
        Vector boardList = new Vector();
        TEDaoOperationResult dbResult = null;
        try
        {
            // If this throws, dbResult stays null, so the null check below returns the empty list.
            dbResult = TECommonDaoService.findBoards_NonLock(neID);
        }
        catch(Exception e)
        {
            normalLoger.error("", e);
        }
        if(null == dbResult)
        {
            normalLoger.error("dbResult is null.");
            return boardList;
        }
        // Any nonzero result code counts as failure, and none of the returned data is used.
        if(0 != dbResult.getResult())
        {
            normalLoger.error("dbResult.result is: " + dbResult.getResult());
            return boardList;
        }
        List boards = dbResult.getData();
        int boardType = -1;
        int slotId = -1;
        int cpMode = -1;
        TEBoard board = null;
        // One board is built per row, in the order the DAO returns them, and duplicates are not
        // filtered. A row that is not a TECircuitPackMOPO would throw ClassCastException, which is
        // not caught here.
        for (Iterator iter = boards.iterator(); iter.hasNext();)
        {
            TECircuitPackMOPO cp = (TECircuitPackMOPO)iter.next();
            boardType = cp.getTypeID();
            // Slot and mode are cast to int because buildBoard takes int arguments.
            slotId = (int)cp.getSlotID();
            cpMode = (int)cp.getCpMode();
            board = TEBoardFactory.getInstance().buildBoard(neID, slotId, boardType, cpMode);
            boardList.add(board);
        }
        return boardList;
    }

    public static TENEMOPO getTENEPO(int neID)
    {
        TENEMOPO ne = null;
        TEDaoOperationResult drb = null;
        try
        {
            // The single id is wrapped in an array because this DAO call takes an array of ids;
            // only the first returned row is used.
            drb = TECommonDaoService.findNE_NonLock(new int[]{neID});
            // This runs before the result code is checked. A null result or an empty data list
            // throws here, is caught below, and makes the method return null.
            ne = (TENEMOPO)drb.getData().get(0);
            int result = drb.getResult();
            // A nonzero code is logged with the record dump, but ne is still returned to the
            // caller.
            if(0 != result){
                normalLoger.error("Get TENEMOPO fail! result is: " + result);
                normalLoger.error(getTENEMOPOMessage(ne));
            }
        }
        catch(Exception e)
        {
            // Only the exception message is logged, not the stack trace.
            normalLoger.error("Get TENEMOPO fail: " + e.getMessage());
            return null;
        }
        return ne;
    }

    /**
     * Builds a multi-line dump with one "getter is: value" line per field; a null ne yields the
     * single fixed message.
     */
    private static String getTENEMOPOMessage(TENEMOPO ne)
    {
        StringBuffer sb = new StringBuffer();
        if(null == ne){
            sb.append("The ne is null!");
            return sb.toString();
        }
        sb.append("getCid is: ").append(ne.getCid()).append("\n");
        sb.append("getOid is: ").append(ne.getOid()).append("\n");
        sb.append("getName is: ").append(ne.getName()).append("\n");
        sb.append("getMemo is: ").append(ne.getMemo()).append("\n");
        sb.append("getType is: ").append(ne.getType()).append("\n");
        sb.append("getUserLabel is: ").append(ne.getUserLabel()).append("\n");
        sb.append("getOwner is: ").append(ne.getOwner()).append("\n");
        sb.append("getNEID is: ").append(ne.getNEID()).append("\n");
        sb.append("getPhyID is: ").append(ne.getPhyID()).append("\n");
        sb.append("getVersion is: ").append(ne.getVersion()).append("\n");
        sb.append("getAutoSync is: ").append(ne.getAutoSync()).append("\n");
        sb.append("getSyncNumber is: ").append(ne.getSyncNumber()).append("\n");
        sb.append("getEnableIntelligence is: ").append(ne.getEnableIntelligence()).append("\n");
        sb.append("getPreConfig is: ").append(ne.getPreConfig()).append("\n");
        sb.append("getConfigState is: ").append(ne.getConfigState()).append("\n");
        sb.append("getLastDBCHGSEQ is: ").append(ne.getLastDBCHGSEQ()).append("\n");
        sb.append("getLastSyncTime is: ").append(ne.getLastSyncTime()).append("\n");
        sb.append("getBuildTime is: ").append(ne.getBuildTime()).append("\n");
        sb.append("getPfmMonitor15m is: ").append(ne.getPfmMonitor15m()).append("\n");
        sb.append("getPfmMonNeverStop15m is: ").append(ne.getPfmMonNeverStop15m()).append("\n");
        sb.append("getPfmMonitor24h is: ").append(ne.getPfmMonitor24h()).append("\n");
        sb.append("getPfmMonNeverStop24h is: ").append(ne.getPfmMonNeverStop24h()).append("\n");
        sb.append("getPfmMonStartTime24h is: ").append(ne.getPfmMonStartTime24h()).append("\n");
        sb.append("getPfmMonEndTime24h is: ").append(ne.getPfmMonEndTime24h()).append("\n");
        sb.append("getNE_ATTRIB_TimeDivision is: ").append(ne.getNE_ATTRIB_TimeDivision()).append("\n");
        sb.append("getShelfType is: ").append(ne.getShelfType()).append("\n");
        sb.append("getSCBMode is: ").append(ne.getSCBMode()).append("\n");
        sb.append("getVRCBVer is: ").append(ne.getVRCBVer()).append("\n");
        sb.append("getPatchVerList is: ").append(ne.getPatchVerList()).append("\n");
        sb.append("getCodeSet is: ").append(ne.getCodeSet()).append("\n");
        sb.append("getRackType is: ").append(ne.getRackType()).append("\n");
        return sb.toString();
    }
}
