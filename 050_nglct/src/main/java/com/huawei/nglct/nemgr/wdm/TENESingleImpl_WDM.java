/*
 * Holds the WDM data of one NE in memory. Each getter returns the field itself, and each setter
 * replaces the field with the object passed in, so a list taken from a getter is the same object
 * this instance keeps. Changes made through it are seen by later getter calls. The lists start
 * empty rather than null, and the alarm data map starts as whatever TENEListConstant.getAlmData()
 * returns at construction. objTypeMgr stays null until setObjTypeMgr is called.
 */
package com.huawei.nglct.nemgr.wdm;

import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nelist.nemgr.TENESingleImpl;

import java.util.HashMap;
import java.util.Vector;

public class TENESingleImpl_WDM extends TENESingleImpl implements TENEImplInterface_WDM
{
	/**
	 * Read once from the TENEListConstant singleton when the object is built; this field is
	 * package-private, as objTypeMgr is.
	 */
	HashMap almDataMap = TENEListConstant.getInstance().getAlmData();
	
	private Vector alarmList = new Vector();
	
	private Vector historyAlarmList = new Vector();

	private Vector boardList = new Vector();
	
	private Vector oldboardList = new Vector();
	
	private Vector phyBoardList = new Vector();

	private Vector subrackList = new Vector();
	
	private Vector oldSubrackList = new Vector();
	
	private Vector cpThrshDataList = new Vector();

	/**
	 * Defaults to 10000 until setBoardQueryPeriod replaces it.
	 */
	private int boardQueryPeriod = 10000;

	/**
	 * Stays zero until setLastBoardModifyTime is called.
	 */
	private long lastBoardModifyTime = 0;

	/**
	 * An instance field despite its constant-style name; setSUPPORT_QUERY_SUBRACK_VER overwrites
	 * the default.
	 */
	private  long SUPPORT_QUERY_SUBRACK_VER = 0x05330414;

	TEAlmObjTypeMgr objTypeMgr = null;
	
	public TENESingleImpl_WDM(int ID)
	{
		super(ID);
	}
	
	public HashMap getAlmDataMap()
	{
		return this.almDataMap;
	}

	public void setAlmDataMap(HashMap almDataMap)
	{
		this.almDataMap = almDataMap;
	}

	public Vector getAlarmList()
	{
		return this.alarmList;
	}

	public void setAlarmList(Vector alarmList)
	{
		this.alarmList = alarmList;
	}

	public Vector getHistoryAlarmList()
	{
		return this.historyAlarmList;
	}

	public void setHistoryAlarmList(Vector historyAlarmList)
	{
		this.historyAlarmList = historyAlarmList;
	}

	public Vector getBoardList()
	{
		return this.boardList;
	}

	/**
	 * Stores the reference as given, so passing null makes getBoardList return null.
	 */
	public void setBoardList(Vector boardList)
	{
		this.boardList = boardList;
	}

	public Vector getOldboardList()
	{
		return this.oldboardList;
	}

	public void setOldboardList(Vector oldboardList)
	{
		this.oldboardList = oldboardList;
	}

	public Vector getPhyBoardList()
	{
		return this.phyBoardList;
	}

	public void setPhyBoardList(Vector phyBoardList)
	{
		this.phyBoardList = phyBoardList;
	}

	public Vector getSubrackList()
	{
		return this.subrackList;
	}

	public void setSubrackList(Vector subrackList)
	{
		this.subrackList = subrackList;
	}

	public Vector getOldSubrackList()
	{
		return this.oldSubrackList;
	}

	public void setOldSubrackList(Vector oldSubrackList)
	{
		this.oldSubrackList = oldSubrackList;
	}

	public Vector getCpThrshDataList()
	{
		return this.cpThrshDataList;
	}

	public void setCpThrshDataList(Vector cpThrshDataList)
	{
		this.cpThrshDataList = cpThrshDataList;
	}

	public int getBoardQueryPeriod()
	{
		return this.boardQueryPeriod;
	}
	
	public void setBoardQueryPeriod(int boardQueryPeriod)
	{
		this.boardQueryPeriod = boardQueryPeriod;
	}
	
	public long getLastBoardModifyTime()
	{
		return this.lastBoardModifyTime;
	}

	public void setLastBoardModifyTime(long lastBoardModifyTime)
	{
		this.lastBoardModifyTime = lastBoardModifyTime;
	}
	
	public long getSUPPORT_QUERY_SUBRACK_VER()
	{
		return this.SUPPORT_QUERY_SUBRACK_VER;
	}

	public void setSUPPORT_QUERY_SUBRACK_VER(long support_query_subrack_ver)
	{
		this.SUPPORT_QUERY_SUBRACK_VER = support_query_subrack_ver;
	}

	public TEAlmObjTypeMgr getObjTypeMgr()
	{
		return this.objTypeMgr;
	}
	
	public void setObjTypeMgr(TEAlmObjTypeMgr objTypeMgr)
	{
		this.objTypeMgr = objTypeMgr;
	}
}
