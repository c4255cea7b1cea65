/*
 * Package-private contract for per-element data accessors, each a get and set pair over raw
 * HashMap and Vector types. It covers alarm data, current and history alarms, boards and physical
 * boards, threshold data, subracks and their older lists, the last board modify time and an alarm
 * object type manager. Being package-private, it can only be named inside this package, where
 * TENEInterImpl_MARINE implements it.
 */
package com.huawei.nglct.nemgr.marine;

import com.huawei.nglct.nelist.TENEImplInterface;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;

import java.util.HashMap;
import java.util.Vector;

interface TENEImplInterface_MARINE extends TENEImplInterface
{
    public HashMap getAlmDataMap();
    
    public void setAlmDataMap(HashMap map);
    
    public Vector getAlarmList();
    
    public void setAlarmList(Vector list);
    
    public Vector getHistoryAlarmList();
    
    public void setHistoryAlarmList(Vector list);
    
    public Vector getBoardList();
    
    public void setBoardList(Vector list);
    
    public Vector getPhyBoardList();
    
    public void setPhyBoardList(Vector list);
    
    public Vector getCpThrshDataList();
    
    public void setCpThrshDataList(Vector list);
    
    public long getLastBoardModifyTime();
    
    public void setLastBoardModifyTime(long l);
    
    public TEAlmObjTypeMgr getObjTypeMgr();
    
    public void setObjTypeMgr(TEAlmObjTypeMgr mgr);
    
    public Vector getSubrackList();
    
    public void setSubrackList(Vector list);
    
    public Vector getOldSubrackList();
    
    public void setOldSubrackList(Vector list);
    
    public long getSUPPORT_QUERY_SUBRACK_VER();
    
    public void setSUPPORT_QUERY_SUBRACK_VER(long l);
    
    public Vector getOldboardList();
    
    public void setOldboardList(Vector list);
}
