/*
 * Declares the SDH view of an NE implementation on top of TENEImplInterface. It consists of
 * get/set pairs over alarm data, current, old and physical board lists, current and old subrack
 * lists, threshold data, a board query period, a last board modification time, a
 * SUPPORT_QUERY_SUBRACK_VER value and an alarm object type manager.
 */
package com.huawei.nglct.nemgr.sdh;

import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEImplInterface;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;

import java.util.HashMap;
import java.util.Vector;

/**
 * TE_SDH网元智能接口接口
 */
public interface TENEImplInterface_SDH extends TENEImplInterface
{
	public HashMap<TEAlarmKey, TEAlarmData> getAlmDataMap();

	public void setAlmDataMap(HashMap<TEAlarmKey, TEAlarmData> almDataMap);
	
	/**
	 * The alarm, history alarm and threshold lists are raw Vectors, so the compiler does not check
	 * their element types.
	 */
	public Vector getAlarmList();
	
	public void setAlarmList(Vector alarmList);
	
	public Vector getHistoryAlarmList();
	
	public void setHistoryAlarmList(Vector historyAlarmList);

	public Vector<TEBoard> getBoardList();
	
	public void setBoardList(Vector<TEBoard> boardList);
	
	public Vector<TEBoard> getOldboardList();
	
	public void setOldboardList(Vector<TEBoard> oldboardList);
	
	public Vector<TEBoard> getPhyBoardList();
	
	public void setPhyBoardList(Vector<TEBoard> phyBoardList);
	
	public Vector<TESubrack> getSubrackList();
	
	public void setSubrackList(Vector<TESubrack> subrackList);
	
	public Vector<TESubrack> getOldSubrackList();
	
	public void setOldSubrackList(Vector<TESubrack> oldSubrackList);
	
	public Vector getCpThrshDataList();
	
	public void setCpThrshDataList(Vector cpThrshDataList);

	public int getBoardQueryPeriod();
	
	public void setBoardQueryPeriod(int boardQueryPeriod);

	public long getLastBoardModifyTime();
	
	public void setLastBoardModifyTime(long lastBoardModifyTime);

	public long getSUPPORT_QUERY_SUBRACK_VER();
	
	public void setSUPPORT_QUERY_SUBRACK_VER(long supportQuerySubrackVer);

	public TEAlmObjTypeMgr getObjTypeMgr();
	
	public void setObjTypeMgr(TEAlmObjTypeMgr objTypeMgr);
}
