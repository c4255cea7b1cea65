/*
 * Serves WDM NE data for the TENEInterImpl variant, which holds none of this data locally.
 * getBoardList queries the database on each call and builds TEBoard objects through
 * TEBoardFactory. getPhyBoardList and getSubrackList delegate to inherited code. The remaining
 * getters return null or 0 and the setters ignore their argument, so callers of those getters get
 * null for object values.
 */
package com.huawei.nglct.nemgr.wdm;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.nelist.nemgr.TENEInterImpl;
import com.huawei.nglct.po.embeddednemgrmo.TECircuitPackMOPO;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * 存放WDM与SDH的差异性数据
 *
 */
public class TENEInterImpl_WDM extends TENEInterImpl implements TENEImplInterface_WDM
{
	private static Logger normalLoger = TELogFactory.getNormalLogger();

	public TENEInterImpl_WDM(int neID)
	{
		super(neID);
	}

	public HashMap getAlmDataMap()
	{
		return null;
	}

	public void setAlmDataMap(HashMap almDataMap)
	{

	}

	public Vector getAlarmList()
	{
		return null;
	}

	public void setAlarmList(Vector alarmList)
	{

	}

	public Vector getHistoryAlarmList()
	{
		return null;
	}

	public void setHistoryAlarmList(Vector historyAlarmList)
	{

	}

	/**
	 * Returns a new Vector on every call. On a thrown exception, a null result or a non-zero
	 * result code it logs the problem and returns the Vector empty, so an empty list can mean
	 * either that the NE has no boards or that the query failed.
	 */
	public Vector getBoardList()
	{
		Vector boardList = new Vector();

		TEDaoOperationResult dbResult = null;
		try
		{
			// 从数据库中获取单板信息
			if (isDataCfgStausNeedLock())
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
			// Only the exception text is logged; dbResult stays null, so the null check below
			// returns the empty list.
			normalLoger.error(e.toString());
		}

		if (null == dbResult)
		{
			normalLoger.error("dbResult is null.");
			return boardList;
		}
		else if (dbResult.getResult() != 0)
		{
			normalLoger.error("dbResult.result is: " + dbResult.getResult());
			return boardList;
		}

		List<Object> boards = dbResult.getData();
		// 构造TEBoard对象存放到Neo中
		int neID = getNeID();
		int boardType = -1;
		int slotId = -1;
		int cpMode = -1;
		TEBoard board = null;
		for (Object cpObj : boards)
		{
			// 根据从数据库中的单板信息构造TEBoard类，加入neo中
			TECircuitPackMOPO cp = (TECircuitPackMOPO)cpObj;
			boardType = cp.getTypeID();
			slotId = (int)cp.getSlotID();
			cpMode = (int)cp.getCpMode();

			// Boards are added to the list in the order in which the query returned their rows.
			board = TEBoardFactory.getInstance().buildBoard(neID, slotId, boardType, cpMode);
			
			boardList.add(board);
		}

		return boardList;
	}

	public void setBoardList(Vector boardList)
	{

	}

	public Vector getOldboardList()
	{
		return null;
	}

	public void setOldboardList(Vector oldboardList)
	{

	}

	public Vector getPhyBoardList()
	{
		return super.getPhyBoardList();
	}

	public void setPhyBoardList(Vector phyBoardList)
	{

	}

	public Vector getSubrackList()
	{
	    // Subracks come from the inherited Qx query on each call rather than from a stored list.
	    Vector subrackList = getSubrackListQxImpl();
		return subrackList;
	}

	public void setSubrackList(Vector subrackList)
	{

	}

	public Vector getOldSubrackList()
	{
		return null;
	}

	public void setOldSubrackList(Vector oldSubrackList)
	{

	}

	public Vector getCpThrshDataList()
	{
		return null;
	}

	public void setCpThrshDataList(Vector cpThrshDataList)
	{

	}

	public int getBoardQueryPeriod()
	{
		return 0;
	}

	public void setBoardQueryPeriod(int boardQueryPeriod)
	{

	}

	public long getLastBoardModifyTime()
	{
		return 0;
	}

	public void setLastBoardModifyTime(long lastBoardModifyTime)
	{

	}

	public long getSUPPORT_QUERY_SUBRACK_VER()
	{
		return 0;
	}

	public void setSUPPORT_QUERY_SUBRACK_VER(long support_query_subrack_ver)
	{

	}

	public TEAlmObjTypeMgr getObjTypeMgr()
	{
		return null;
	}

	public void setObjTypeMgr(TEAlmObjTypeMgr objTypeMgr)
	{

	}
}
