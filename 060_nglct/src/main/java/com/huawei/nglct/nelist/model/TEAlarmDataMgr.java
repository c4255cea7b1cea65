/*
 * Process-wide entry point for alarm configuration data. Each call is forwarded to a
 * TEAlarmDataMgrImpl that the AbstractSDMgr base obtains through createImpl. Methods that fill or
 * set data go through getTmp(), while lookups go through getImpl(). The only logic of its own is
 * in the getAlarmFbType overloads that take an NE ID: these combine the impl's lookup with the
 * per-NE service alarm check from isNEServiceAlarm and getNEServiceAlarmFbType.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.nelist.lpara.TEAlmObjTypeData;
import com.huawei.nglct.nelist.model.alarm.TEAlarmAISTh;
import com.huawei.nglct.nelist.model.alarm.TEAlarmInverse;
import com.huawei.nglct.nelist.model.alarm.TEAlarmUneqTh;
import com.huawei.nglct.nelist.model.alarm.TEAlmFBObj;
import com.huawei.nglct.nelist.model.alarm.TEAlmObjInfo;
import com.huawei.nglct.nelist.model.alarm.TEPortBitErrorTh;
import com.huawei.nglct.nelist.model.alarm.TEServiceAlarm;
import com.huawei.nglct.nelist.model.alarm.TEServiceAlarmFBInfo;
import com.huawei.trans.util.pnp.AbstractSDMgr;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TEAlarmDataMgr extends AbstractSDMgr<TEAlarmDataMgrImpl>
{
    /**
     * Created eagerly at class load, so getInstance needs no locking.
     */
    private static final TEAlarmDataMgr INSTANCE = new TEAlarmDataMgr();

    
    private TEAlarmDataMgr()
    {
        super();
    }

    public static TEAlarmDataMgr getInstance()
    {
        return INSTANCE;
    }

    /**
     * Factory hook for the AbstractSDMgr base; each call returns a new TEAlarmDataMgrImpl.
     */
    @Override
    public AbstractSDMgrImpl createImpl()
    {
        return new TEAlarmDataMgrImpl();
    }

    
    
    /**
     * This method and the other fill and set methods write through getTmp(). The matching getters,
     * such as getAISList, read through getImpl().
     */
    public void fillAISList(int cpType, TEAlarmAISTh alarmAIDTh)
    {
        getTmp().fillAISList(cpType, alarmAIDTh);
    }
    
    
    public void fillBITThList(int cpType, TEPortBitErrorTh portBitErrorTh)
    {
        getTmp().fillBITThList(cpType, portBitErrorTh);
    }
    
    
    public void fillBITTypeList(int cpType, int thtype)
    {
        getTmp().fillBITTypeList(cpType, thtype);
    }
    
    
    public void fillInverseList(int cpType, TEAlarmInverse tEAlarmInverse)
    {
        getTmp().fillInverseList(cpType, tEAlarmInverse);
    }
    
    /**
     * portNoList is a raw ArrayList and is passed to the impl unchanged.
     */
    public void fillPortNOMap(int cpType, ArrayList portNoList)
    {
        getTmp().fillPortNOMap(cpType, portNoList);
    }
    public void fillUNEQList(int cpType, TEAlarmUneqTh alarmUneqTh)
    {
        getTmp().fillUNEQList(cpType, alarmUneqTh);
    }
    
    
    public ArrayList getAlarmFbList(int cpType)
    {
        return getImpl().getAlarmFbList(cpType);
    }
    
    
    public Set<TEAlmObjInfo> getAlarmObjType(int boardType, int port, int path)
    {
        return getImpl().getAlarmObjType(boardType, port, path);
    }
    
    
    public void setAlarmCptypeFBMap(int cpType, TEAlmFBObj fbObj, ArrayList supportAlmList)
    {
        getTmp().setAlarmCptypeFBMap(cpType, fbObj, supportAlmList);
    }
    
    
    public ArrayList getInverseList(int cpType)
    {
        return getImpl().getInverseList(cpType);
    }
    
    
    
    /**
     * Keys are AlmObjKeyType, whose equals requires board type, port and path all to match.
     */
    public void setAlarmObjMap(Map<AlmObjKeyType, Set<TEAlmObjInfo>> almAttrToObjMap)
    {
        getTmp().setAlarmObjMap(almAttrToObjMap);
    }
    
    
    public void setAlarmMap(HashMap almAttrToFBMap)
    {
        getTmp().setAlarmMap(almAttrToFBMap);
    }
    
    
    public void setAlarmInsertMap(int cpType, TEAlmFBObj fbObj, ArrayList supportAlmList)
    {
        getTmp().setAlarmInsertMap(cpType, fbObj, supportAlmList);
    }
    
    
    public void setAlarmInsertFBMap(int cpType, TEAlmFBObj fbObj)
    {
        getTmp().setAlarmInsertFBMap(cpType, fbObj);
    }
    
    
    public void setAlarmFBMap(int cpType, TEAlmFBObj fbObj)
    {
        getTmp().setAlarmFBMap(cpType, fbObj);
    }
    
    
    public void setServiceAlarmList(List<TEServiceAlarm> serviceAlarm)
    {
        getTmp().setServiceAlarmList(serviceAlarm);
    }
    
    
    
    /**
     * This overload goes straight to the impl, with no per-NE service alarm check; the overloads
     * that take an NE ID add that check.
     */
    public Integer getAlarmFbType(AlmFBKeyType fbKeyType)
    {
        return getImpl().getAlarmFbType(fbKeyType);
    }
    
    
    public ArrayList getAlarmInsertList(int cpType, TEAlmFBObj fbObj)
    {
        return getImpl().getAlarmInsertList(cpType, fbObj);
    }
    
    public ArrayList getAlmInsertMonObjIDList(int netype,int cpType, int slotID, int neID)
    {
        return getImpl().getAlmInsertMonObjIDList(netype,cpType, slotID, neID);
    }
    
    
    
    public ArrayList getAlmMonObjIDList(int cpType, int slotID, int neID)
    {
        return getImpl().getAlmMonObjIDList(cpType, slotID, neID);
    }
    
    public List<TEServiceAlarmFBInfo> getNEServiceAlarmObjList(int neID)
    {
        return getImpl().getNEServiceAlarmObjList(neID);
    }
    
    public ArrayList getSupportAlarmList(int cpType, TEAlmFBObj fbObj)
    {
        return getImpl().getSupportAlarmList(cpType, fbObj);
    }
    
    public ArrayList getSupportAlarmList(int cpType)
    {
        return getImpl().getSupportAlarmList(cpType);
    }
    
    
    
    public HashMap getAlarmMap()
    {
        return getImpl().getAlarmMap();
    }
    
    
    public ArrayList getAISList(int cpType)
    {
        return getImpl().getAISList(cpType);
    }
    
    
    
    public ArrayList getBITThList(int cpType)
    {
        return getImpl().getBITThList(cpType);
    }
    
    
    
    public ArrayList getBITTypeList(int cpType)
    {
        return getImpl().getBITTypeList(cpType);
    }
    
    
    public int getNEServiceAlarmFbType(int neID, int alarmID)
    {
        return getImpl().getNEServiceAlarmFbType(neID, alarmID);
    }
    
    
    public int getNEServiceAlarmFbType(int neID, int alarmID, int fbType)
    {
        return getImpl().getNEServiceAlarmFbType(neID, alarmID, fbType);
    }
    
    
    /**
     * The NE's service alarms are checked first. Only when alarmID is not one of them does the
     * lookup fall through to the impl with the full key. fbKeyType must not be null, since its
     * alarm ID is read before either branch.
     */
    public int getAlarmFbType(int neid, AlmFBKeyType fbKeyType)
    {
        if(isNEServiceAlarm(neid, fbKeyType.getAlarmID()))
        {
            return getNEServiceAlarmFbType(neid, fbKeyType.getAlarmID());
        }
        else
        {
            return getImpl().getAlarmFbType(neid, fbKeyType);
        }
    }
    
    
    public int getAlarmFbType(int neid, AlmFBKeyType fbKeyType, TEAlmObjTypeData almObjTypeObj)
    {
        // Here the impl answers first. The per-NE service alarm table is consulted only when the
        // impl returns 0x1E and the alarm is a service alarm on this NE; the FB type from
        // almObjTypeObj is then passed along. Any other impl result is returned as is.
        int fbType = getImpl().getAlarmFbType(neid, fbKeyType, almObjTypeObj);
        if(fbType == 0x1E && isNEServiceAlarm(neid, fbKeyType.getAlarmID()))
        {
            return getNEServiceAlarmFbType(neid, fbKeyType.getAlarmID(), almObjTypeObj.getFbType());
        }
        else
        {
            return fbType;
        }
    }
    
    
    /**
     * Desrc:Alarm Display Need Path ID
     *
     * @param neid
     * @param soltID
     * @param fbKeyType
     * @param almObjTypeObj
     * @return
     */
    public int getAlarmFbType(int neid, int soltID, AlmFBKeyType fbKeyType, TEAlmObjTypeData almObjTypeObj)
    {
        // Same order as the two-argument overload. A service alarm on the NE short-circuits and
        // ignores soltID and almObjTypeObj, which reach the impl only for other alarms.
        if(isNEServiceAlarm(neid, fbKeyType.getAlarmID()))
        {
            return getNEServiceAlarmFbType(neid, fbKeyType.getAlarmID());
        }
        else
        {
            return getImpl().getAlarmFbType(neid, soltID, fbKeyType, almObjTypeObj);
        }
    }
    
    
    public boolean isNEServiceAlarm(int neID, int alarmID)
    {
        return getImpl().isNEServiceAlarm(neID, alarmID);
    }

    /**
     * Unlike the fill and set methods, this writes through getImpl() rather than getTmp().
     */
    public void addDecouplingAlarmData(int cpType, TEAlmObjInfo almObj, ArrayList almIDList)
    {
    	getImpl().addDecouplingAlarmData(cpType, almObj, almIDList);
    }
    
    public boolean isPnp2Board(int boardType)
    {
    	return getImpl().isPnp2Board(boardType);
    }
    
    public List<TEAlmFBObj> getAlarmInsertPortPath(int cpType, int aeID)
    {
    	return getImpl().getAlarmInsertPortPath(cpType, aeID);
    }
    
}
