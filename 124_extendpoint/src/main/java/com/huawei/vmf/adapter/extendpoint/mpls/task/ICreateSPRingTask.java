package com.huawei.vmf.adapter.extendpoint.mpls.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnCreateSPRingReq;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;

/**
 * Device-specific step after an SP ring creation request is decoded.
 */
public interface ICreateSPRingTask
{
    /**
     * Runs once req is decoded, within the same task and context.
     */
    void postDecode(QAsnCreateSPRingReq req, Task task, IAsnTranslationContext context);
}
