package com.huawei.vmf.adapter.extendpoint.alarm;

import com.huawei.commextend.taskmgr.Task;

import net.quarania.fstru.FStruct;

/**
 * Northbound setting of alarm severity and auto-report; the alarm adapter's command runs only
 * through it.
 */
public interface IBaseAlarmNBIFor98VRPExtPoint
{
    /**
     * Answers a QAsnSeverityAutoReportSetReq in the QAsnSeverityAutoReportSetRsp.
     */
    void qAlarmSeverityAndAutoReportForNBI(FStruct req, FStruct rsp, Task task);
}
