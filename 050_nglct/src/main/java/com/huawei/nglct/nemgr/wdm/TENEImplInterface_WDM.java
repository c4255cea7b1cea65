/*
 * Declares the WDM-specific data of one NE as getter and setter pairs: the alarm data map, current
 * and history alarms, current, old and physical boards, current and old subracks, threshold data,
 * board query period, last board modification time, a subrack query version value and the alarm
 * object type manager. TENESingleImpl_WDM keeps each value in a field. TENEInterImpl_WDM reads
 * boards from the database and returns null or 0 for most of the others.
 */
package com.huawei.nglct.nemgr.wdm;

import com.huawei.nglct.nelist.TENEImplInterface;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;

import java.util.HashMap;
import java.util.Vector;

/**
 * 存放WDM与SDH的差异性数据
 *
 */
public interface TENEImplInterface_WDM extends TENEImplInterface
{
	public HashMap getAlmDataMap();
	
	public void setAlmDataMap(HashMap almDataMap);

	public Vector getAlarmList();

	public void setAlarmList(Vector alarmList);

	public Vector getHistoryAlarmList();

	public void setHistoryAlarmList(Vector historyAlarmList);

	public Vector getBoardList();

	public void setBoardList(Vector boardList);
	
	public Vector getOldboardList();

	public void setOldboardList(Vector oldboardList);

	public Vector getPhyBoardList();

	public void setPhyBoardList(Vector phyBoardList);

	public Vector getSubrackList();

	public void setSubrackList(Vector subrackList);
	
	public Vector getOldSubrackList();

	public void setOldSubrackList(Vector oldSubrackList);
	
	public Vector getCpThrshDataList();

	public void setCpThrshDataList(Vector cpThrshDataList);
	
	public int getBoardQueryPeriod();

	public void setBoardQueryPeriod(int boardQueryPeriod);
	
	public long getLastBoardModifyTime();

	public void setLastBoardModifyTime(long lastBoardModifyTime);
	
	public long getSUPPORT_QUERY_SUBRACK_VER();

	public void setSUPPORT_QUERY_SUBRACK_VER(long support_query_subrack_ver);
	
	public TEAlmObjTypeMgr getObjTypeMgr();
	
	public void setObjTypeMgr(TEAlmObjTypeMgr objTypeMgr);

}
