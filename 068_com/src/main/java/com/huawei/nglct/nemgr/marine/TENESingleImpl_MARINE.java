/*
 * Holds the state for one MARINE network element on top of TENESingleImpl. That state is the alarm
 * map, current and history alarm lists, logical and physical board lists, subrack lists with their
 * previous copies, threshold data, a board modification time, a subrack-query version and an alarm
 * object type manager. Apart from the constructor, each method is a plain getter or setter, so
 * other code decides when to fill, compare or swap this data.
 */
package com.huawei.nglct.nemgr.marine;

import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nelist.nemgr.TENESingleImpl;

import java.util.HashMap;
import java.util.Vector;

/**
 * 
 * 实现接口 <br>
 * 完成NE的实现类 <br>
 * 
 */
class TENESingleImpl_MARINE extends TENESingleImpl implements
        TENEImplInterface_MARINE
{
    /**
     * 当前告警数据
     */
    HashMap almDataMap = TENEListConstant.getInstance().getAlmData();
    
    /**
     * Starts empty rather than null, so getAlarmList returns a usable Vector before any setter
     * call; every Vector field here is set up the same way.
     */
    private Vector alarmList = new Vector();
    
    private Vector historyAlarmList = new Vector();

    /**
     * 单板数据
     */
    private Vector boardList = new Vector();
    
    /**
     * 上一次检测的单板数据
     */
    private Vector oldboardList = new Vector();
    
    /**
     * 物理单板数据
     */
    private Vector phyBoardList = new Vector();
    
    private Vector cpThrshDataList = new Vector();
    
    /**
     * Stays zero until setLastBoardModifyTime is called; nothing in this class updates it.
     */
    private long lastBoardModifyTime = 0;
    
    /**
     * Only the id goes to TENESingleImpl; the list and map fields take their starting values from
     * their field initializers.
     */
    public TENESingleImpl_MARINE(int id)
    {
        super(id);
    }

    /**
     * Returns the stored reference itself, so changes a caller makes to the map show up through
     * this object too.
     */
    public HashMap getAlmDataMap()
    {
        return almDataMap;
    }
 
    /**
     * Replaces the reference with no null check, so passing null makes getAlmDataMap return null.
     */
    public void setAlmDataMap(HashMap map)
    {
        this.almDataMap = map;
    }

    public Vector getAlarmList() {
        return alarmList;
    }

    public void setAlarmList(Vector alarmList) {
        this.alarmList = alarmList;
    }

    public Vector getHistoryAlarmList() {
        return historyAlarmList;
    }

    public void setHistoryAlarmList(Vector historyAlarmList) {
        this.historyAlarmList = historyAlarmList;
    }

    public Vector getBoardList() {
        return boardList;
    }

    public void setBoardList(Vector boardList) {
        this.boardList = boardList;
    }

    public Vector getPhyBoardList() {
        return phyBoardList;
    }

    public void setPhyBoardList(Vector phyBoardList) {
        this.phyBoardList = phyBoardList;
    }

    public Vector getCpThrshDataList() {
        return cpThrshDataList;
    }

    public void setCpThrshDataList(Vector cpThrshDataList) {
        this.cpThrshDataList = cpThrshDataList;
    }

    public long getLastBoardModifyTime() {
        return lastBoardModifyTime;
    }

    public void setLastBoardModifyTime(long lastBoardModifyTime) {
        this.lastBoardModifyTime = lastBoardModifyTime;
    }
    
    /**
     * Stays null until setObjTypeMgr is called, so code reading getObjTypeMgr must allow for null.
     */
    TEAlmObjTypeMgr objTypeMgr = null;
    
    public TEAlmObjTypeMgr getObjTypeMgr()
    {
    	return objTypeMgr;
    }

	public void setObjTypeMgr(TEAlmObjTypeMgr objTypeMgr) {
		this.objTypeMgr = objTypeMgr;
	}
	
	private Vector subrackList = new Vector();

	public Vector getSubrackList() {
		return subrackList;
	}

	public void setSubrackList(Vector subrackList) {
		this.subrackList = subrackList;
	}
	/**
	 * A separate Vector from subrackList; the two setters swap references independently, so
	 * setting one list never changes the other.
	 */
	private Vector oldSubrackList = new Vector();

	public Vector getOldSubrackList() {
		return oldSubrackList;
	}

	public void setOldSubrackList(Vector oldSubrackList) {
		this.oldSubrackList = oldSubrackList;
	}
	

    //该版本以后，支持机框信息查询
   private long SUPPORT_QUERY_SUBRACK_VER = 0x0533080A;
    
    public long getSUPPORT_QUERY_SUBRACK_VER()
    {
		return SUPPORT_QUERY_SUBRACK_VER;
	}
    
    /**
     * Overwrites this object's version threshold with no range check; the initializer value is
     * only the default for each new instance.
     */
    public void setSUPPORT_QUERY_SUBRACK_VER(long support_query_subrack_ver)
    {
		SUPPORT_QUERY_SUBRACK_VER = support_query_subrack_ver;
	}
    
 


	public Vector getOldboardList() {
		return oldboardList;
	}

	public void setOldboardList(Vector oldboardList) {
		this.oldboardList = oldboardList;
	}





}
