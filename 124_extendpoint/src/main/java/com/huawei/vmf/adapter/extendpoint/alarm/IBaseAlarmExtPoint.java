package com.huawei.vmf.adapter.extendpoint.alarm;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asn1alarmdefinition.AsnSynNEAlmReq;
import com.huawei.network.qasn.asn1alarmdefinition.AsnSynNEAlmRetList;

/**
 * Alarm synchronisation of the NEs managed over Qx; the alarm adapter hands such an NE to it
 * instead of synchronising over SNMP.
 */
public interface IBaseAlarmExtPoint
{
    /**
     * Synchronises the alarms of the NEs in req and adds one result per NE to retList.
     */
    void doSyncDeviceAlarm(Task task, AsnSynNEAlmReq req, AsnSynNEAlmRetList retList);
}
