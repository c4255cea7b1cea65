/*
 * Exposes four device-capability queries to the task manager, each public method bound through
 * @TaskDes to manager 5 and one of the command codes below. Every method handles a call the same
 * way. It tells the tracker a task has begun, hands the request and response to a newly built
 * query task of the matching kind, then reports the response's result code to the tracker. No
 * state is kept between calls, since each query task is created inside its call and dropped
 * afterwards.
 */
package com.huawei.vmf.adapter.framework.capability.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnGetDevByCharacterReq;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnGetDevByCharacterRsp;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnGetDeviceCharSupportReq;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnGetDeviceCharSupportRsp;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnGetStaticDevArgDescReq;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnGetStaticDevArgDescRsp;
import com.huawei.network.qasn.m_um_q_dev_character_op.QAsnGetDeviceAdaptLabelReq;
import com.huawei.network.qasn.m_um_q_dev_character_op.QAsnGetDeviceAdaptLabelRsp;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;

public class DevCapabilityTask
{

    /**
     * Command code that routes requests to getDeviceAdaptLabel.
     */
    public final static int QCMD_GETDEVICEADAPTLABEL = 11535704;
    
    /**
     * Command code that routes requests to getDeviceCharSupport.
     */
    public final static int QCMD_GETDEVICECHARSUPPORT = 11535705;
    
    /**
     * Command code that routes requests to getDevByCharacter.
     */
    public final static int QCMD_GETDEVBYCHARACTER = 11535708;

    /**
     * Command code that routes requests to getStaticDevArgDesc.
     */
    public final static int QCMD_GETSTATICDEVARGDESC = 11535707;

    /**
     * 查询特性支持的设备
     */
    @TaskDes(taskmgrID = 5, cmdCode = DevCapabilityTask.QCMD_GETDEVBYCHARACTER, cmdForServer = 1)
    public void getDevByCharacter(QAsnGetDevByCharacterReq req, QAsnGetDevByCharacterRsp rsp, Task task)
    {
        // The end callback reads rsp.result.result, so it has to come after execute, which is
        // where the query task writes that code.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QGetDevByCharacterTask qtask = new QGetDevByCharacterTask();
        qtask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * 查询设备特性标签
     */
    @TaskDes(taskmgrID = 5, cmdCode = DevCapabilityTask.QCMD_GETDEVICEADAPTLABEL, cmdForServer = 1)
    public void getDeviceAdaptLabel(QAsnGetDeviceAdaptLabelReq req, QAsnGetDeviceAdaptLabelRsp rsp, Task task)
    {
        // Same sequence as getDevByCharacter; the end callback reports the code left by the label
        // lookup, which may be the first lookup failure.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QGetDeviceAdaptLabelTask qtask = new QGetDeviceAdaptLabelTask();
        qtask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * 查询设备特性支持情况
     */
    @TaskDes(taskmgrID = 5, cmdCode = DevCapabilityTask.QCMD_GETDEVICECHARSUPPORT, cmdForServer = 1)
    public void getDeviceCharSupport(QAsnGetDeviceCharSupportReq req, QAsnGetDeviceCharSupportRsp rsp, Task task)
    {
        // Same sequence; the reported code distinguishes full, partial or total failure as set by
        // the support query.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QGetDeviceCharSupportTask qtask = new QGetDeviceCharSupportTask();
        qtask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * 获取特性参数静态模板
     */
    @TaskDes(taskmgrID = 5, cmdCode = DevCapabilityTask.QCMD_GETSTATICDEVARGDESC, cmdForServer = 1)
    public void getStaticDevArgDesc(QAsnGetStaticDevArgDescReq req, QAsnGetStaticDevArgDescRsp rsp, Task task)
    {
        // Same sequence; the reported code reflects how many labels produced templates.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QGetStaticDevArgDescTask qtask = new QGetStaticDevArgDescTask();
        qtask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }
}
