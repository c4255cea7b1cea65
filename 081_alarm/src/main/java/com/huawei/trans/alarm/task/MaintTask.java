/*
 * Two command handlers for alarm suppression, one that reads suppressed alarms and one that sets
 * suppression, registered with task manager 16 under separate command codes. Each stores the
 * request's user ID in the thread-local TaskContext, then hands the request, response and task to
 * a new worker object.
 */
package com.huawei.trans.alarm.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnGetSuppressedAlmReq;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnGetSuppressedAlmRsp;
import com.huawei.trans.fasn.asn_alarm.maintainstate.AsnSuppressGetRsp;
import com.huawei.trans.fasn.asn_alarm.maintainstate.AsnSuppressSetReq;

public class MaintTask
{

    @TaskDes(taskmgrID = 16, cmdCode = 2100308)    
    public void OnGetSuppressedAlarm(AsnGetSuppressedAlmReq req, AsnGetSuppressedAlmRsp rsp, Task task)
    {
        // Set before delegating, so code reading TaskContext during executeTask sees this
        // request's user.
        TaskContext.setUserID(req.userID.intValue());
        GetAlarmSuppressTask getAlmTask = new GetAlarmSuppressTask();
        getAlmTask.executeTask(req, rsp, task);
    }


    @TaskDes(taskmgrID = 16, cmdCode = 2100309)
    public void OnSetSuppressedAlarm(AsnSuppressSetReq req, AsnSuppressGetRsp rsp, Task task)
    {
        TaskContext.setUserID(req.userID.intValue());
        // Unlike the get path, this worker also receives the task in its constructor.
        SetAlarmSuppressTask setAlmTask = new SetAlarmSuppressTask(task);
        setAlmTask.executeTask(req, rsp, task);
    }
}
