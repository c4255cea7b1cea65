package com.huawei.vmf.adapter.extendpoint.alarm;

import com.huawei.commextend.taskmgr.Task;

import net.quarania.fstru.FStruct;

/**
 * Northbound query of alarm suppression; when registered it answers in place of the alarm
 * adapter's own task.
 */
public interface IGetAlarmNBIFor98VRPExtPoint
{
    /**
     * Answers a QAsnGetAlmSuppressReq in the QAsnGetAlmSuppressRsp.
     */
    void qAlarmSuppressForNBI(FStruct req, FStruct rsp, Task task);
}
