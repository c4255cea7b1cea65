/*
 * Declares the per-NE data accessors implemented by TENEInterImpl_NGWDM and TENESingleImpl_NGWDM.
 * It covers alarm maps and lists, board, subrack and threshold lists, a board query period, a last
 * board modify time, a subrack query version and an alarm object type manager.
 */
package com.huawei.nglct.nemgr.ngwdm;

import com.huawei.nglct.nelist.TENEImplInterface;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;

import java.util.HashMap;
import java.util.Vector;

public interface TENEImplInterface_NGWDM extends TENEImplInterface{

    HashMap getAlmDataMap();
    void setAlmDataMap(HashMap almDataMap);
    @Override
    Vector getAlarmList();
    void setAlarmList(Vector alarmList);
    Vector getHistoryAlarmList();
    void setHistoryAlarmList(Vector historyAlarmList);
    Vector getBoardList();
    void setBoardList(Vector boardList);
    /**
     * Board list variant for WDM ASON. The database-backed class also fills in each board's DPS
     * main/standby status; the in-memory class returns null.
     */
    Vector getBoardListForWDMASON();
    Vector getOldboardList();
    void setOldboardList(Vector oldboardList);
    Vector getPhyBoardList();
    void setPhyBoardList(Vector phyBoardList);
    Vector getSubrackList();
    void setSubrackList(Vector subrackList);
    Vector getOldSubrackList();
    void setOldSubrackList(Vector oldSubrackList);
    Vector getCpThrshDataList();
    void setCpThrshDataList(Vector cpThrshDataList);
    int getBoardQueryPeriod();
    void setBoardQueryPeriod(int boardQueryPeriod);
    long getLastBoardModifyTime();
    void setLastBoardModifyTime(long lastBoardModifyTime);
    long getSUPPORT_QUERY_SUBRACK_VER();
    void setSUPPORT_QUERY_SUBRACK_VER(long support_query_subrack_ver);
    TEAlmObjTypeMgr getObjTypeMgr();
    void setObjTypeMgr(TEAlmObjTypeMgr objTypeMgr);




}
