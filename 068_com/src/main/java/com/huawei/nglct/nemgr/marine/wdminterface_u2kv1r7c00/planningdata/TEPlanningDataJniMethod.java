/*
 * Reads boards and the NE managed object for a network element from the database through the
 * non-locking DAO calls. getBoardList turns each circuit pack row into a TEBoard via
 * TEBoardFactory and never returns null. getTENEPO returns the first NE row or null, and when the
 * DAO reports a nonzero result it logs a field-by-field dump built by getTENEMOPOMessage and
 * stringBufferAppend.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.planningdata;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.po.embeddednemgrmo.TECircuitPackMOPO;
import com.huawei.nglct.po.embeddednemgrmo.TENEMOPO;

import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * 
 * 提供规划数据处理所需的单板与网元数据库查询方法。<p>
 * 
 */
public final class TEPlanningDataJniMethod {
	private static Logger normalLoger = TELogFactory.getNormalLogger();

	/**
	 * 获取单板列表 
	 * @param neID 网元ID 
	 * @return 获取单板列表 
	 */
	public static Vector<TEBoard> getBoardList(int neID) {
		// An empty Vector, never null, is returned when the query throws, yields no result or
		// reports a nonzero code, so callers can iterate without checks.
		Vector<TEBoard> boardList = new Vector<TEBoard>();
		TEDaoOperationResult dbResult = null;
		try {
			dbResult = TECommonDaoService.findBoards_NonLock(neID);
		} catch (Exception e) {
			normalLoger.error("", e);
		}
		if (null == dbResult) {
			normalLoger.error("dbResult is null.");
			return boardList;
		} else if (dbResult.getResult() != 0) {
			normalLoger.error("dbResult.result is: " + dbResult.getResult());
			return boardList;
		}
		List<Object> boards = dbResult.getData();
		int boardType = -1;
		int slotId = -1;
		int cpMode = -1;
		TEBoard board = null;
		TECircuitPackMOPO cp = null;
		for (Object cpObj : boards) {
			// Each data element is cast to TECircuitPackMOPO, and slot ID and cp mode are narrowed
			// to int before the factory builds the board from NE ID, slot, type and mode.
			cp = (TECircuitPackMOPO) cpObj;
			boardType = cp.getTypeID();
			slotId = (int) cp.getSlotID();
			cpMode = (int) cp.getCpMode();
			board = TEBoardFactory.getInstance()
					.buildBoard(neID, slotId, boardType, cpMode);
			
			boardList.add(board);
		}

		return boardList;
	}

	/**
	 * 获取网元MOPO 
	 * @param neID 网元ID 
	 * @return  获取网元MOPO 
	 */
	public static TENEMOPO getTENEPO(int neID) {
		TENEMOPO ne = null;
		TEDaoOperationResult drb = null;
		int result = -1;
		try {
			// Queries with a one-element ID array and takes the first data element before the
			// result code is checked.
			drb = TECommonDaoService.findNE_NonLock(new int[] { neID });
			ne = (TENEMOPO) drb.getData().get(0);
			result = drb.getResult();
			// A nonzero code is logged along with a dump of the row, but the row is still
			// returned.
			if (0 != result) {
				normalLoger.error("Get TENEMOPO fail! result is: " + result);
				normalLoger.error(getTENEMOPOMessage(ne));
			}
		} catch (Exception e1) {
			// Any exception, such as one from a null result or an empty data list, is logged with
			// its message only and makes the method return null.
			normalLoger.error("Get TENEMOPO fail: " + e1.getMessage());
			ne = null;
		}
		return ne;
	}

	
	
	/**
	 * Builds a multi-line dump with one "getter is: value" line per field, each ended by the
	 * platform line separator; a null NE gives only "The ne is null!".
	 */
	private static String getTENEMOPOMessage(TENEMOPO ne) {
		StringBuffer sb = new StringBuffer();
		if(null == ne){
			sb.append("The ne is null!");
		}else{
			sb.append("getCid is: ").append(ne.getCid()).append(System.getProperty("line.separator"));
			sb.append("getOid is: ").append(ne.getOid()).append(System.getProperty("line.separator"));
			sb.append("getName is: ").append(ne.getName()).append(System.getProperty("line.separator"));
			sb.append("getMemo is: ").append(ne.getMemo()).append(System.getProperty("line.separator"));
			sb.append("getType is: ").append(ne.getType()).append(System.getProperty("line.separator"));
			sb.append("getUserLabel is: ").append(ne.getUserLabel()).append(System.getProperty("line.separator"));
			sb.append("getOwner is: ").append(ne.getOwner()).append(System.getProperty("line.separator"));
			sb.append("getNEID is: ").append(ne.getNEID()).append(System.getProperty("line.separator"));
			sb.append("getPhyID is: ").append(ne.getPhyID()).append(System.getProperty("line.separator"));
			sb.append("getVersion is: ").append(ne.getVersion()).append(System.getProperty("line.separator"));
			sb.append("getAutoSync is: ").append(ne.getAutoSync()).append(System.getProperty("line.separator"));
			sb.append("getSyncNumber is: ").append(ne.getSyncNumber()).append(System.getProperty("line.separator"));
			sb.append("getEnableIntelligence is: ").append(ne.getEnableIntelligence()).append(System.getProperty("line.separator"));
			sb.append("getPreConfig is: ").append(ne.getPreConfig()).append(System.getProperty("line.separator"));
			sb.append("getConfigState is: ").append(ne.getConfigState()).append(System.getProperty("line.separator"));
			sb.append("getLastDBCHGSEQ is: ").append(ne.getLastDBCHGSEQ()).append(System.getProperty("line.separator"));
			sb.append("getLastSyncTime is: ").append(ne.getLastSyncTime()).append(System.getProperty("line.separator"));
			sb.append("getBuildTime is: ").append(ne.getBuildTime()).append(System.getProperty("line.separator"));
			sb.append("getPfmMonitor15m is: ").append(ne.getPfmMonitor15m()).append(System.getProperty("line.separator"));
			sb.append("getPfmMonNeverStop15m is: ").append(ne.getPfmMonNeverStop15m()).append(System.getProperty("line.separator"));
			// The remaining fields are appended to the same buffer by stringBufferAppend.
			stringBufferAppend(ne, sb);
		}
		return sb.toString();
	}

    /**
     * Appends the 24-hour monitoring fields and the shelf, version and code-set fields to the
     * shared buffer in the same format, one line each.
     */
    private static void stringBufferAppend(TENEMOPO ne, StringBuffer sb) {
        sb.append("getPfmMonitor24h is: ").append(ne.getPfmMonitor24h()).append(System.getProperty("line.separator"))
          .append("getPfmMonNeverStop24h is: ").append(ne.getPfmMonNeverStop24h()).append(System.getProperty("line.separator"))
          .append("getPfmMonStartTime24h is: ").append(ne.getPfmMonStartTime24h()).append(System.getProperty("line.separator"))
          .append("getPfmMonEndTime24h is: ").append(ne.getPfmMonEndTime24h()).append(System.getProperty("line.separator"))
          .append("getNE_ATTRIB_TimeDivision is: ").append(ne.getNE_ATTRIB_TimeDivision()).append(System.getProperty("line.separator"))
          .append("getShelfType is: ").append(ne.getShelfType()).append(System.getProperty("line.separator"))
          .append("getSCBMode is: ").append(ne.getSCBMode()).append(System.getProperty("line.separator"))
          .append("getVRCBVer is: ").append(ne.getVRCBVer()).append(System.getProperty("line.separator"))
          .append("getPatchVerList is: ").append(ne.getPatchVerList()).append(System.getProperty("line.separator"))
          .append("getCodeSet is: ").append(ne.getCodeSet()).append(System.getProperty("line.separator"))
          .append("getRackType is: ").append(ne.getRackType()).append(System.getProperty("line.separator"));                                
     
    }
	
}
