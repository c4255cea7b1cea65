/*
 * Holds one NE's alarm, board, subrack and threshold data in memory, each behind a getter and
 * setter pair. Setters replace the stored reference and getters return the live object, so changes
 * a caller makes to a returned Vector are seen by every later reader. Only the board list
 * accessors are synchronized on the instance; the other fields have no locking.
 */
package com.huawei.nglct.nemgr.ngwdm;

import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nelist.nemgr.TENESingleImpl;

import java.util.HashMap;
import java.util.Vector;

public class TENESingleImpl_NGWDM extends TENESingleImpl implements TENEImplInterface_NGWDM {

    /**
     * Starts as whatever TENEListConstant's getAlmData returns, until setAlmDataMap replaces it.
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
     * Default board query period, returned until setBoardQueryPeriod changes it.
     */
    private int boardQueryPeriod = 10000;

    private long lastBoardModifyTime = 0;

    /**
     * Default returned by getSUPPORT_QUERY_SUBRACK_VER until setSUPPORT_QUERY_SUBRACK_VER replaces
     * it.
     */
    private long SUPPORT_QUERY_SUBRACK_VER = 87229460L;


    /**
     * getObjTypeMgr returns null until setObjTypeMgr is called.
     */
    TEAlmObjTypeMgr objTypeMgr = null;



    public TENESingleImpl_NGWDM(int neID) {
        super(neID);
    }

    @Override
    public HashMap getAlmDataMap() {
        return almDataMap;
    }

    @Override
    public void setAlmDataMap(HashMap almDataMap) {
        this.almDataMap = almDataMap;
    }

    @Override
    public Vector getAlarmList() {
        return alarmList;
    }

    @Override
    public void setAlarmList(Vector alarmList) {
        this.alarmList = alarmList;
    }

    @Override
    public Vector getHistoryAlarmList() {
        return historyAlarmList;
    }

    @Override
    public void setHistoryAlarmList(Vector historyAlarmList) {
        this.historyAlarmList = historyAlarmList;
    }

    /**
     * Synchronized with setBoardList, so a reader gets the latest reference stored. The returned
     * Vector itself is shared, and using it later is not covered by this lock.
     */
    @Override
    public synchronized Vector getBoardList() {
        return boardList;
    }

    @Override
    public synchronized void setBoardList(Vector boardList) {
        this.boardList = boardList;
    }

    @Override
    public Vector getOldboardList() {
        return oldboardList;
    }

    @Override
    public void setOldboardList(Vector oldboardList) {
        this.oldboardList = oldboardList;
    }

    @Override
    public Vector getPhyBoardList() {
        return this.phyBoardList;
    }

    @Override
    public void setPhyBoardList(Vector phyBoardList) {
        this.phyBoardList = phyBoardList;
    }

    @Override
    public Vector getSubrackList() {
        return this.subrackList;
    }

    @Override
    public void setSubrackList(Vector subrackList) {
        this.subrackList = subrackList;
    }

    @Override
    public Vector getOldSubrackList() {
        return this.oldSubrackList;
    }
    
    @Override
    public void setOldSubrackList(Vector oldSubrackList) {
        this.oldSubrackList = oldSubrackList;
    }

    @Override
    public Vector getCpThrshDataList() {
        return cpThrshDataList;
    }

    @Override
    public void setCpThrshDataList(Vector cpThrshDataList) {
        this.cpThrshDataList = cpThrshDataList;
    }

    @Override
    public int getBoardQueryPeriod() {
        return boardQueryPeriod;
    }

    @Override
    public void setBoardQueryPeriod(int boardQueryPeriod) {
        this.boardQueryPeriod = boardQueryPeriod;
    }

    @Override
    public long getLastBoardModifyTime() {
        return lastBoardModifyTime;
    }

    @Override
    public void setLastBoardModifyTime(long lastBoardModifyTime) {
        this.lastBoardModifyTime = lastBoardModifyTime;
    }

    @Override
    public long getSUPPORT_QUERY_SUBRACK_VER() {
        return this.SUPPORT_QUERY_SUBRACK_VER;
    }

    @Override
    public void setSUPPORT_QUERY_SUBRACK_VER(long support_query_subrack_ver) {
        this.SUPPORT_QUERY_SUBRACK_VER = support_query_subrack_ver;
    }
    
    @Override
    public TEAlmObjTypeMgr getObjTypeMgr() {
        return objTypeMgr;
    }

    @Override
    public void setObjTypeMgr(TEAlmObjTypeMgr objTypeMgr) {
        this.objTypeMgr = objTypeMgr;
    }
    
    /**
     * Always null here, so callers of this interface method must handle null for in-memory NEs.
     */
    @Override
    public Vector getBoardListForWDMASON() {
        return null;
    }
}
