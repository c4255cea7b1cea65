/*
 * Declares the alarm extension contract. It covers a device-alarm sync step that fills a supplied
 * result list from a request within a task, parsing of a history alarm into a small location,
 * description and type holder, and two port lookups keyed by numeric shelf, frame, slot and port
 * coordinates. Sync results go out through the caller's retList, not through a return value.
 */
package com.huawei.vmf.adapter.extendpoint.alarm;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asn1alarmdefinition.AsnSynNEAlmReq;
import com.huawei.network.qasn.asn1alarmdefinition.AsnSynNEAlmRetList;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.fservice.fm.model.HistoryAlarm;

public interface IAlarmExtPoint
{
    
    /**
     * Mutable holder returned by parseAlarmInfo. Its fields start as empty strings and eqType 1,
     * so a parser that sets nothing still yields non-null strings.
     */
    class AlarmDescInfo
    {
        String location = "";// 部件位置，框或板
        
        String description = "";// 告警描述
        
        int eqType = 1;// 关联部件的类型：单板或接口
        
        public String getLocation()
        {
            return location;
        }
        
        public String getDescription()
        {
            return description;
        }
        
        public int getEqType()
        {
            return eqType;
        }
        
        public void setLocation(String location)
        {
            this.location = location;
        }
        
        public void setDescription(String description)
        {
            this.description = description;
        }
        
        public void setEqType(int eqType)
        {
            this.eqType = eqType;
        }
    }
    
    /**
     * Returns nothing. Results are written into retList, which the caller must create before the
     * call.
     */
    void doSyncDeviceAlarm(Task task, AsnSynNEAlmReq req, AsnSynNEAlmRetList retList);
    
    AlarmDescInfo parseAlarmInfo(HistoryAlarm alarmInfo);
    
    String getPortPostion(int shelfNumber, int slotNumber, int portNumber);
    
    Pair<Integer, String> getPortInstance(int domain, int frameID, int slotID);
}
