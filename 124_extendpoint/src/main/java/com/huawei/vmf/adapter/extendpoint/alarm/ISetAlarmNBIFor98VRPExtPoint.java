package com.huawei.vmf.adapter.extendpoint.alarm;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnSetAlmSuppressReq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnSetAlmSuppressRsp;

/**
 * Northbound setting of alarm suppression; when registered it runs in place of the alarm
 * adapter's own task.
 */
public interface ISetAlarmNBIFor98VRPExtPoint
{
    /**
     * Carries out the suppression setting in req and fills rsp, in place of the adapter's own
     * task.
     */
    void setAlarmSupressNBI(Task task, QAsnSetAlmSuppressReq req, QAsnSetAlmSuppressRsp rsp);
}
