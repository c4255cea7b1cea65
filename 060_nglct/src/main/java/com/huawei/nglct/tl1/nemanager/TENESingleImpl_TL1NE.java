/*
 * Keeps per-NE TL1 data in instance fields that other code reads and replaces through plain
 * getters and setters. No queries are made here. Getters return the stored objects themselves, so
 * changes made by a caller to a returned Vector or Hashtable show up on the next get, and setters
 * store the reference they are given. Each instance creates its own login, logout and alarm notice
 * handlers when it is built, and these can later be swapped through the setters.
 */
package com.huawei.nglct.tl1.nemanager;

import com.huawei.nglct.nelist.nemgr.TENESingleImpl;
import com.huawei.nglct.tl1.nemgr.nebasefun.fault.TETL1AlarmNoticeHandler;

import java.util.Hashtable;
import java.util.Vector;

/**
 * 网元基本信息类,用于管理网元基本操作
 * TENESingleImpl_TL1NE
 */
public class TENESingleImpl_TL1NE extends TENESingleImpl implements TENEImplInterface_TL1NE
{
    
    /**
     * Starts at 0 and changes only through setLastBoardModifyTime; nothing here updates it when
     * the board lists change.
     */
    protected long lastBoardModifyTime = 0;
    
    protected Vector alarmList = new Vector();
    
    /**
     * Unlike the other collections, this map starts as null, so callers must handle null until
     * setAlarmAttrDataMap has run.
     */
    protected Hashtable alarmAttrDataMap = null;
    
    /**
     * The period and the delay both default to 10000; their units are set by the code that reads
     * them.
     */
    protected int BOARD_QUERY_PERIOD = 10000;
    
    protected int BOARD_QUERY_DELAY = 10000;
    
    protected Vector boardList = new Vector();
    
    protected Vector phyBoardList = new Vector();
    
    protected Hashtable pfmThrsDataMap = new Hashtable();
    
    protected Vector cpThrshDataList = new Vector();
    
    /**
     * Each NE instance gets a new handler, so handlers are never shared between NEs unless a
     * caller sets the same object on several of them.
     */
    private TETL1NELoginNoticeHandler loginNoticeHandler = new TETL1NELoginNoticeHandler();
    
    private TETL1NELogoutNoticeHandler logoutNoticeHandler = new TETL1NELogoutNoticeHandler();
    
    protected TETL1AlarmNoticeHandler almNoticeHandler = new TETL1AlarmNoticeHandler();
    
    /**
     * Starts at -2 and changes only through setLoginCode.
     */
    protected int loginCode = -2;
    
    protected Vector subrackList = new Vector();
    
    /**
     * Defaults to 30, and TL1_DES_PATH defaults to an empty string.
     */
    protected int TIME_OUT = 30;
    
    protected String TL1_DES_PATH = "";
    
    /**
     * errorCode and errorDes start as null and are only filled by their setters.
     */
    protected String errorCode;
    
    protected String errorDes;
    
    /**
     * This flag is public, so it can be read or written directly as well as through its accessors;
     * it starts as true.
     */
    public boolean isQueryAlarmSucc = true;
    
    /**
     * The pm day time and the daylight-saving offset default to 0, and the daylight-saving flag
     * defaults to false.
     */
    private int pmdaytime = 0;
    
    private boolean bDstEnable = false;
    
    private int dstOffset = 0;
    
    public TENESingleImpl_TL1NE(int neID)
    {
        super(neID);
    }
    
    public long getLastBoardModifyTime()
    {
        return lastBoardModifyTime;
    }
    
    public void setLastBoardModifyTime(long lastBoardModifyTime)
    {
        this.lastBoardModifyTime = lastBoardModifyTime;
    }
    
    public Vector getAlarmList()
    {
        // Returns the live Vector, not a copy, so adding to it changes this NE's stored alarms.
        return alarmList;
    }
    
    public void setAlarmList(Vector alarmList)
    {
        // Replaces the stored reference; passing null makes later getAlarmList calls return null.
        this.alarmList = alarmList;
    }
    
    public Hashtable getAlarmAttrDataMap()
    {
        return alarmAttrDataMap;
    }
    
    public void setAlarmAttrDataMap(Hashtable alarmAttrDataMap)
    {
        this.alarmAttrDataMap = alarmAttrDataMap;
    }
    
    public int getBOARD_QUERY_PERIOD()
    {
        return BOARD_QUERY_PERIOD;
    }
    
    public void setBOARD_QUERY_PERIOD(int board_query_period)
    {
        BOARD_QUERY_PERIOD = board_query_period;
    }
    
    public int getBOARD_QUERY_DELAY()
    {
        return BOARD_QUERY_DELAY;
    }
    
    public void setBOARD_QUERY_DELAY(int board_query_delay)
    {
        BOARD_QUERY_DELAY = board_query_delay;
    }
    
    public Vector getBoardList()
    {
        // Returns the stored board Vector itself, which setBoardList can replace as a whole.
        return boardList;
    }
    
    public void setBoardList(Vector boardList)
    {
        this.boardList = boardList;
    }
    
    public Vector getPhyBoardList()
    {
        return phyBoardList;
    }
    
    public void setPhyBoardList(Vector phyBoardList)
    {
        this.phyBoardList = phyBoardList;
    }
    
    public Hashtable getPfmThrsDataMap()
    {
        return pfmThrsDataMap;
    }
    
    public void setPfmThrsDataMap(Hashtable pfmThrsDataMap)
    {
        this.pfmThrsDataMap = pfmThrsDataMap;
    }
    
    public Vector getCpThrshDataList()
    {
        return cpThrshDataList;
    }
    
    public void setCpThrshDataList(Vector cpThrshDataList)
    {
        this.cpThrshDataList = cpThrshDataList;
    }
    
    public int getLoginCode()
    {
        return loginCode;
    }
    
    public void setLoginCode(int loginCode)
    {
        this.loginCode = loginCode;
    }
    
    public Vector getSubrackList()
    {
        return subrackList;
    }
    
    public void setSubrackList(Vector subrackList)
    {
        this.subrackList = subrackList;
    }
    
    public int getTIME_OUT()
    {
        return TIME_OUT;
    }
    
    public void setTIME_OUT(int time_out)
    {
        TIME_OUT = time_out;
    }
    
    public String getTL1_DES_PATH()
    {
        return TL1_DES_PATH;
    }
    
    public void setTL1_DES_PATH(String tl1_des_path)
    {
        TL1_DES_PATH = tl1_des_path;
    }
    
    public String getErrorCode()
    {
        return errorCode;
    }
    
    public void setErrorCode(String errorCode)
    {
        this.errorCode = errorCode;
    }
    
    public String getErrorDes()
    {
        return errorDes;
    }
    
    public void setErrorDes(String errorDes)
    {
        this.errorDes = errorDes;
    }
    
    public boolean isQueryAlarmSucc()
    {
        return isQueryAlarmSucc;
    }
    
    public void setQueryAlarmSucc(boolean isQueryAlarmSucc)
    {
        this.isQueryAlarmSucc = isQueryAlarmSucc;
    }
    
    public int getPmdaytime()
    {
        return pmdaytime;
    }
    
    public void setPmdaytime(int pmdaytime)
    {
        this.pmdaytime = pmdaytime;
    }
    
    public boolean isBDstEnable()
    {
        return bDstEnable;
    }
    
    public void setBDstEnable(boolean dstEnable)
    {
        this.bDstEnable = dstEnable;
    }
    
    public int getDstOffset()
    {
        return dstOffset;
    }
    
    public void setDstOffset(int dstOffset)
    {
        this.dstOffset = dstOffset;
    }
    
    public TETL1NELoginNoticeHandler getTL1NELoginNoticeHandler()
    {
        // Returns the handler object created with this instance, unless setLoginNoticeHandler has
        // replaced it.
        return this.loginNoticeHandler;
    }
    
    public void setLoginNoticeHandler(TETL1NELoginNoticeHandler loginNoticeHandler)
    {
        this.loginNoticeHandler = loginNoticeHandler;
    }
    
    public TETL1NELogoutNoticeHandler getTL1NELogoutNoticeHandler()
    {
        return this.logoutNoticeHandler;
    }
    
    public void setLogoutNoticeHandler(TETL1NELogoutNoticeHandler logoutNoticeHandler)
    {
        this.logoutNoticeHandler = logoutNoticeHandler;
    }
    
    public TETL1AlarmNoticeHandler getAlmNoticeHandler()
    {
        return almNoticeHandler;
    }
    
    public void setAlmNoticeHandler(TETL1AlarmNoticeHandler almNoticeHandler)
    {
        this.almNoticeHandler = almNoticeHandler;
    }
}
