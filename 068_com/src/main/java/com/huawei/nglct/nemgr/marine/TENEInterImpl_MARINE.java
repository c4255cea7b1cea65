/*
 * Adapts the common element implementation for the marine type: boards are rebuilt from the
 * database on each getBoardList call, and physical boards and subracks come from the parent. Every
 * other getter returns a fixed null, -1 or 0. Each setter ignores its argument, so nothing set
 * here is read back.
 */
package com.huawei.nglct.nemgr.marine;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.nelist.nemgr.TENEInterImpl;
import com.huawei.nglct.po.embeddednemgrmo.TECircuitPackMOPO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

class TENEInterImpl_MARINE extends TENEInterImpl implements TENEImplInterface_MARINE {
	// 通用日志
	Logger normalLoger = TELogFactory.getNormalLogger();

	public TENEInterImpl_MARINE(int neID) {
		super(neID);
	}

	@Override
	public HashMap getAlmDataMap() {
		return null;
	}

	@Override
	public void setAlmDataMap(HashMap map) {
		
	}

	@Override
	public Vector getAlarmList() {
		return null;
	}

	@Override
	public void setAlarmList(Vector list) {
		
	}

	@Override
	public Vector getHistoryAlarmList() {
		return null;
	}

	@Override
	public void setHistoryAlarmList(Vector list) {
		
	}

	/**
	 * Returns a new Vector on each call. It is empty when the query throws, returns null or
	 * reports a nonzero result. Otherwise it holds one TEBoard per row in query order, so rows
	 * with slot 1 type 10 and slot 3 type 22 give two boards built for those slots.
	 */
	@Override
	public Vector getBoardList() {
		Vector boardList = new Vector();
		TEDaoOperationResult dbResult = null;
		try {
			// The locking or non-locking query is chosen by the parent's data config status check.
			if (isDataCfgStausNeedLock()) {
				dbResult = TECommonDaoService.findBoards(getNeID());
			} else {
				dbResult = TECommonDaoService.findBoards_NonLock(getNeID());
			}

		} catch (Exception e) {
			// Only the exception text is logged; dbResult stays null and the null check below
			// returns the empty list.
			normalLoger.error(e.toString());
		}

		// 根据数据库查询结果组织 List
		if (null == dbResult) {
			normalLoger.error("dbResult is null.");
			return boardList;
		}

		if (0 != dbResult.getResult()) {
			normalLoger.error("dbResult.result is: " + dbResult.getResult());
			return boardList;
		}

		List boards = dbResult.getData();

		int neID = this.getNeID();
		int boardType_temp = -1;
		int slotID_temp = -1;
		TEBoard board_temp = null;

		Iterator it = boards.iterator();
		while (it.hasNext()) {
			TECircuitPackMOPO temp = (TECircuitPackMOPO) it.next();
			boardType_temp = temp.getTypeID();
			// The slot ID is cast to int for the board factory.
			slotID_temp = (int) temp.getSlotID();

			board_temp = TEBoardFactory.getInstance().buildBoard(neID,
					slotID_temp, boardType_temp);
			boardList.add(board_temp);

		}
		return boardList;
	}

	@Override
	public void setBoardList(Vector list) {
		
	}

	@Override
	public Vector getPhyBoardList() {
		return super.getPhyBoardList();
	}

	@Override
	public void setPhyBoardList(Vector list) {
		
	}

	@Override
	public Vector getCpThrshDataList() {
		return null;
	}

	@Override
	public void setCpThrshDataList(Vector list) {
		
	}

	@Override
	public long getLastBoardModifyTime() {
		// -1 here, unlike the NGWDM implementation's 0.
		return -1;
	}

	@Override
	public void setLastBoardModifyTime(long l) {
		
	}

	@Override
	public TEAlmObjTypeMgr getObjTypeMgr() {
		return null;
	}

	@Override
	public void setObjTypeMgr(TEAlmObjTypeMgr mgr) {
		
	}

	@Override
	public Vector getSubrackList() {
		// Delegates to the parent's subrack query rather than keeping a list of its own.
		Vector subrackList = super.getSubrackListQxImpl();
		return subrackList;
	}

	@Override
	public void setSubrackList(Vector list) {
		
	}

	@Override
	public Vector getOldSubrackList() {
		return null;
	}

	@Override
	public void setOldSubrackList(Vector list) {
		
	}

	@Override
	public long getSUPPORT_QUERY_SUBRACK_VER() {
		return 0;
	}

	@Override
	public void setSUPPORT_QUERY_SUBRACK_VER(long l) {
		
	}

	@Override
	public Vector getOldboardList() {
		return null;
	}

	@Override
	public void setOldboardList(Vector list) {
		
	}
}
