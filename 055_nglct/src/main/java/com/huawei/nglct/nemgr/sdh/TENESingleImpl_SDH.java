/*
 * Per-NE SDH state holder for one network element. It keeps alarm data, current and history alarm
 * lists, current, old and physical board lists, and current and old subrack lists. It also keeps
 * threshold data, board polling settings and an alarm object type manager. The constructor only
 * passes the NE ID to TENESingleImpl, and every other value starts at its field default. Each
 * getter returns the stored reference itself, so a caller that changes a returned Vector or map
 * changes this instance's state. Each setter swaps in the caller's reference.
 */
package com.huawei.nglct.nemgr.sdh;

import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nelist.nemgr.TENESingleImpl;

import java.util.HashMap;
import java.util.Vector;

public class TENESingleImpl_SDH extends TENESingleImpl implements
        TENEImplInterface_SDH
{
    // 本NE的告警数据
    HashMap<TEAlarmKey, TEAlarmData> almDataMap = TENEListConstant.getInstance()
            .getAlmData();
    
    /**
     * Raw Vector, so element types are not checked and readers must cast what they take out.
     */
    private Vector alarmList = new Vector();
    
    private Vector historyAlarmList = new Vector();
    
    private Vector<TEBoard> boardList = new Vector<TEBoard>();
    
    /**
     * A separate reference from boardList; nothing here copies one into the other, so callers move
     * data between them.
     */
    private Vector<TEBoard> oldboardList = new Vector<TEBoard>();
    
    private Vector<TEBoard> phyBoardList = new Vector<TEBoard>(); 
    
    private Vector<TESubrack> subrackList = new Vector<TESubrack>();
    private Vector<TESubrack> oldSubrackList = new Vector<TESubrack>();
    
    private Vector cpThrshDataList = new Vector();
    
    /**
     * Default used until setBoardQueryPeriod is called; the unit is not fixed in this class.
     */
    private int boardQueryPeriod = 10000;
    
    /**
     * Stays 0 until setLastBoardModifyTime is called.
     */
    private long lastBoardModifyTime = 0;
    // 支持子框信息查询语句的最低版本
    private long SUPPORT_QUERY_SUBRACK_VER = 87229460;
    
    /**
     * Null until setObjTypeMgr is called, so getObjTypeMgr can return null.
     */
    TEAlmObjTypeMgr objTypeMgr = null;

    public TENESingleImpl_SDH(int neID)
    {
        // 超类
        super(neID);
    }
   
    @Override
    public HashMap<TEAlarmKey, TEAlarmData> getAlmDataMap()
    {
        return almDataMap;
    }

    @Override
    public void setAlmDataMap(HashMap<TEAlarmKey, TEAlarmData> almDataMap)
    {
        this.almDataMap = almDataMap;
    }

    @Override
    public Vector getAlarmList() 
    {
        return alarmList;
    }

    @Override
    public void setAlarmList(Vector alarmList)
    {
        this.alarmList = alarmList;
    }

    @Override
    public Vector getHistoryAlarmList()
    {
        return historyAlarmList;
    }

    @Override
    public void setHistoryAlarmList(Vector historyAlarmList) 
    {
        this.historyAlarmList = historyAlarmList;
    }

    @Override
    public Vector<TEBoard> getBoardList()
    {
        // Returns the live Vector, not a copy. Vector synchronizes single calls, but iterating
        // while another thread edits the list needs outside locking.
        return boardList;
    }

    @Override
    public void setBoardList(Vector<TEBoard> boardList) 
    {
        this.boardList = boardList;
    }

    @Override
    public Vector<TEBoard> getOldboardList()
    {
        return oldboardList;
    }

    @Override
    public void setOldboardList(Vector<TEBoard> oldboardList)
    {
        this.oldboardList = oldboardList;
    }

    @Override
    public Vector<TEBoard> getPhyBoardList()
    {
        return phyBoardList;
    }

    @Override
    public void setPhyBoardList(Vector<TEBoard> phyBoardList) 
    {
        this.phyBoardList = phyBoardList;
    }

    @Override
    public Vector<TESubrack> getSubrackList()
    {
        return subrackList;
    }

    @Override
    public void setSubrackList(Vector<TESubrack> subrackList)
    {
        this.subrackList = subrackList;
    }

    @Override
    public Vector<TESubrack> getOldSubrackList()
    {
        return oldSubrackList;
    }

    @Override
    public void setOldSubrackList(Vector<TESubrack> oldSubrackList)
    {
        this.oldSubrackList = oldSubrackList;
    }

    @Override
    public Vector getCpThrshDataList()
    {
        return cpThrshDataList;
    }

    @Override
    public void setCpThrshDataList(Vector cpThrshDataList) 
    {
        this.cpThrshDataList = cpThrshDataList;
    }

    @Override
    public int getBoardQueryPeriod()
    {
        return boardQueryPeriod;
    }

    @Override
    public void setBoardQueryPeriod(int boardQueryPeriod)
    {
        this.boardQueryPeriod = boardQueryPeriod;
    }

    @Override
    public long getLastBoardModifyTime()
    {
        return lastBoardModifyTime;
    }

    @Override
    public void setLastBoardModifyTime(long lastBoardModifyTime) 
    {
        this.lastBoardModifyTime = lastBoardModifyTime;
    }

    @Override
    public long getSUPPORT_QUERY_SUBRACK_VER() 
    {
        return SUPPORT_QUERY_SUBRACK_VER;
    }

    @Override
    public void setSUPPORT_QUERY_SUBRACK_VER(long support_query_subrack_ver)
    {
        SUPPORT_QUERY_SUBRACK_VER = support_query_subrack_ver;
    }

    @Override
    public TEAlmObjTypeMgr getObjTypeMgr() 
    {
        return objTypeMgr;
    }

    @Override
    public void setObjTypeMgr(TEAlmObjTypeMgr objTypeMgr) 
    {
        this.objTypeMgr = objTypeMgr;
    }
    
}
