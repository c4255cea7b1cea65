/*
 * Network element implementation whose board list is read from the database on every call rather
 * than stored. Alarm lists, the alarm object type manager and the optical port mode are kept in
 * fields with working setters. The setters for the alarm data map, both board lists, the query
 * period and the modify time ignore their arguments. Their getters return 0, the inherited list,
 * the database result or the map taken at construction. Host and display versions pass through
 * convertVer before being returned.
 */
package com.huawei.nglct.nemgr.rtn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.nelist.nemgr.TENEInterImpl;
import com.huawei.nglct.po.embeddednemgrmo.TECircuitPackMOPO;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

public class TENEInterImpl_RTN  extends TENEInterImpl  implements TENEImplInterface_RTN{
	private static Logger normalLoger = TELogFactory.getNormalLogger();

	/**
	    * 告警参数管理类
	    */
	TEAlmObjTypeMgr objTypeMgr = null;
	/**
	    * 当前网元的当前告警数据
	    */
	HashMap almDataMap = TENEListConstant.getInstance().getAlmData();

    /**
     * 当前未清除的告警数据列表
     */
    private Vector alarmList = new Vector();

    /**
     * History alarm list, replaced as a whole by setHistoryAlarmList.
     */
    private Vector hisalarmList = new Vector();

	/**
	    * 光口模式，默认255
	    */
	private int cpriMode = 255;
	
	public TENEInterImpl_RTN(int neID) {
		super(neID);
	}

	@Override
	public Vector getAlarmList() {
		return alarmList;
	}

	@Override
	public HashMap getAlmDataMap() {
		return this.almDataMap;
	}

	@Override
	public Vector getBoardList() {
		Vector boardList = new Vector();
		TEDaoOperationResult dbResult = null;
		try {
			// Chooses the locking or non-locking query by isDataCfgStausNeedLock. Either way a
			// thrown exception is only logged and leaves dbResult null.
			if (isDataCfgStausNeedLock())
			{
				dbResult = TECommonDaoService.findBoards(getNeID());
			}
			else
			{
				dbResult =  TECommonDaoService.findBoards_NonLock(getNeID());
			}
		} catch (Exception e) {
			normalLoger.error(e.toString());
		}
		// A null result or a nonzero result code yields an empty Vector, so callers cannot tell a
		// failed query from an NE with no boards.
		if (null == dbResult) {
			normalLoger.error("dbResult is null.");
			return boardList;
		}
		if (dbResult.getResult() != 0) {
			normalLoger.error("dbResult.result is: " + dbResult.getResult());
			return boardList;
		}
		List<Object> boards = dbResult.getData();
		int neID = this.getNeID();
		int boardType = -1;
		int slotId = -1;
		TEBoard board = null;
		for (Object cpObj : boards)
		{
			// Each row must be a TECircuitPackMOPO. Its slot ID is cast to int and a new TEBoard
			// is built per row, so the returned Vector is fresh on every call.
			TECircuitPackMOPO cp = (TECircuitPackMOPO)cpObj;
			boardType = cp.getTypeID();
			slotId = (int)cp.getSlotID();
			board = TEBoardFactory.getInstance().buildBoard(neID, slotId,
				boardType);
			boardList.add(board);
		}
		return boardList;
	}

	@Override
	public int getBoardQueryPeriod() {
		// Always 0, since setBoardQueryPeriod stores nothing.
		return 0;
	}

	@Override
	public Vector getHistoryAlarmList() {
		return hisalarmList;
	}

	@Override
	public long getLastBoardModifyTime() {
		// Always 0, since setLastBoardModifyTime stores nothing.
		return 0;
	}

	@Override
	public TEAlmObjTypeMgr getObjTypeMgr() {
		return objTypeMgr;
	}

	@Override
	public Vector getPhyBoardList() {
		return super.getPhyBoardList();
	}

	@Override
	public void setAlarmList(Vector alarmList) {
		this.alarmList = alarmList;
	}

	@Override
	public void setAlmDataMap(HashMap almDataMap) {

	}

	@Override
	public void setBoardList(Vector boardList) {

	}

	@Override
	public void setBoardQueryPeriod(int boardQueryPeriod) {

	}

	@Override
	public void setHistoryAlarmList(Vector historyAlarmList) {
		this.hisalarmList = historyAlarmList;
	}

	@Override
	public void setLastBoardModifyTime(long lastBoardModifyTime) {

	}

	@Override
	public void setObjTypeMgr(TEAlmObjTypeMgr objTypeMgr) {
		this.objTypeMgr = objTypeMgr;
	}

	@Override
	public void setPhyBoardList(Vector boardList) {

	}

	@Override
	public String getHostVersion()
	{
		String ver = super.getHostVersion();
		ver = convertVer(ver);
		return ver;
	}

	@Override
	public String getShowNEVersion()
	{
		String ver = super.getShowNEVersion();
		ver = convertVer(ver);
		return ver;
	}

	// 网元类型为77时，版本号中的第一个"77"显示为"76"
	private String convertVer(String srcVersion)
	{
		// Only a "77" after the first character counts, because indexOf must be greater than 0.
		// For NE type 77, "X77Y77" becomes "X76Y77" while "77X" stays unchanged, and an empty
		// string passes through as is.
		if(!srcVersion.equals("") && srcVersion.indexOf("77")>0)
		{
			if(getNeType() == 77)
			{
				srcVersion =srcVersion.replaceFirst("77", "76");
			}
		}
		return srcVersion;
	}

	@Override
	public int getCpriMode() {
		return cpriMode;
	}

	@Override
	public void setCpriMode(int cpriMode) {
		this.cpriMode = cpriMode;

	}
}
