/*
 * Public contract with the same get and set pairs as the marine interface plus a board query
 * period, implemented by TENEInterImpl_NGWDM. The types are raw HashMap and Vector, so callers
 * cast the elements themselves.
 */
package com.huawei.nglct.nemgr.marine;

import com.huawei.nglct.nelist.TENEImplInterface;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;

import java.util.HashMap;
import java.util.Vector;

public interface TENEImplInterface_NGWDM extends TENEImplInterface
{
    public HashMap getAlmDataMap();
    
    public void setAlmDataMap(HashMap map);
    
    public Vector getAlarmList();
    
    public void setAlarmList(Vector list);
    
    public Vector getHistoryAlarmList();
    
    public void setHistoryAlarmList(Vector list);
    
    public Vector getBoardList();
    
    public void setBoardList(Vector list);
    
    public Vector getOldboardList();
    
    public void setOldboardList(Vector list);
    
    public Vector getPhyBoardList();
    
    public void setPhyBoardList(Vector list);
    
    public Vector getSubrackList();
    
    public void setSubrackList(Vector list);
    
    public Vector getOldSubrackList();
    
    public void setOldSubrackList(Vector list);
    
    public Vector getCpThrshDataList();
    
    public void setCpThrshDataList(Vector list);
    
    // 板卡轮询间隔
    public int getBoardQueryPeriod();
    
    /**
     * TENEInterImpl_NGWDM ignores this value and always returns 0 from the getter.
     */
    public void setBoardQueryPeriod(int value);
    
    // 上次板卡列表被修改的时间
    public long getLastBoardModifyTime();
    
    public void setLastBoardModifyTime(long value);
    
    // 是否支持机框轮询功能
    public long getSUPPORT_QUERY_SUBRACK_VER();
    
    public void setSUPPORT_QUERY_SUBRACK_VER(long value);
    
    public TEAlmObjTypeMgr getObjTypeMgr();
    
    public void setObjTypeMgr(TEAlmObjTypeMgr mgr);
}
