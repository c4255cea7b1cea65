/*
 * Returns each alarm that can be inserted on one monitored object of a board, together with its
 * insert state. Slot, fb type, port and path from the first request row form a TEAlmFBObj.
 * TEAlarmDataMgr then gives the alarm IDs for the slot's board type and that object. Names come
 * from the shared alarm data map and states from TEAlmInsertStatusCache; an alarm with no cached
 * state is reported as "3", and that value is written into the cache.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEAlmFBObj;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class TEGetAlmInsStatusByObj extends TENEExplorerBean
{
    
    // 定义EqType
    private int eqType = 1;
    
    /**
     * State reported for an alarm that has no cache entry.
     */
    private static String normal = "3";
    
    /**
     * Taken from TENEListConstant when the bean is built; keyed by equipment type and alarm ID.
     */
    private HashMap<TEAlarmKey, TEAlarmData> alarmList = TENEListConstant.getInstance()
            .getAlmData();
    
    /**
     * 根据监测对象获取告警列表
     * 
     * @param neID_p
     * @param subfunc_p
     * @param rcvDatainterface_p
     * @param sendDatainterfacePool_p
     * @param userName_p
     * @param ipAddress_p
     * @return
     */
    @Override
    public Datainterface performBussinessProcess(int neID_p, SubFunc subfunc_p,
            Datainterface rcvDatainterface_p, Datainterface sendDatainterfacePool_p,
            String userName_p, String ipAddress_p)
    {
        this.neid = neID_p;
        this.subfunc = subfunc_p;
        
        String slotID = rcvDatainterface_p.getBussinessParams().getRowParams(0).getParam("slotID")
                .getValue();
        TENE ne = TENEListMgr.getInstance().getNE(neID_p);
        // The slot's board type selects which alarms are insertable; slotID must parse as an
        // integer or NumberFormatException is thrown.
        int bdType = ne.getBoard(Integer.parseInt(slotID)).getBoardType();
        
        TEAlmFBObj obj = new TEAlmFBObj();
        obj.m_usFBType = Integer.parseInt(rcvDatainterface_p.getBussinessParams().getRowParams(0)
                .getParam("fbType").getValue());
        obj.m_usPortID = Integer.parseInt(rcvDatainterface_p.getBussinessParams().getRowParams(0)
                .getParam("opticalID").getValue());
        obj.m_usPathID = Integer.parseInt(rcvDatainterface_p.getBussinessParams().getRowParams(0)
                .getParam("pathID").getValue());
        // 网元类型为95时，监测对象带上网元类型
        if (95 == TENEListMgr.getInstance().getNE(neID_p).getNEType())
        {
            // Only NE type 95 is set on the object; for other types the field keeps TEAlmFBObj's
            // default.
            obj.m_NEType = 95;
        }
        
        // 当前上报的告警id
        ArrayList<Integer> alarms = TEAlarmDataMgr.getInstance().getAlarmInsertList(bdType, obj);
        // 组装告警状态
        outputData = new Datainterface();
        BussinessParams bus = new BussinessParams();
        // 判断告警状态
        int almId = 0;
        RowParams row = null;
        Param param = null;
        TEAlarmKey alarmKey = null;
        TEAlarmData almData = null;
        String statusObj = null;
        TEAlarmInsertObjID insertObjId = null;
        int len = alarms.size();
        for (int i = 0; i < len; i++)
        {
            // A new key is made for each alarm, holding this request's NE, slot, port, fb type and
            // path; its alarm ID is set below before the cache lookup.
            insertObjId = new TEAlarmInsertObjID(neID_p, Integer.parseInt(slotID), obj.m_usPortID,
                    obj.m_usFBType, obj.m_usPathID, 0);
            row = new RowParams();
            almId = Integer.parseInt(alarms.get(i).toString());
            alarmKey = new TEAlarmKey(eqType, almId);
            // Every alarm ID must have an entry under equipment type 1, since its name is read
            // from that entry without a null check.
            almData = alarmList.get(alarmKey);
            param = new Param("alarmId", alarms.get(i).toString());
            row.addParam(param);
            param = new Param("alarmName", almData.getAeName());
            row.addParam(param);
            insertObjId.setAlarmId(almId);
            statusObj = TEAlmInsertStatusCache.getInstance().getCahce(insertObjId);
            // For example, an alarm 10 that was never queried before gets state "3", and the next
            // query for it finds "3" in the cache.
            if (statusObj == null)
            {
                statusObj = normal;
                // 做过一次查询缓存缓存数据
                TEAlmInsertStatusCache.getInstance().addCahce(insertObjId, statusObj);
            }
            param = new Param("insertState", statusObj);
            row.addParam(param);
            bus.addRowParams(row);
        }
        outputData.setBussinessParams(bus);
        // 错误码
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID_p, 0));
        return outputData;
    }
    
}
