/*
 * Handles a set-threshold request by passing the request and the response to
 * ThresholdService.deploy with the CLEAR type.
 */
package com.huawei.trans.ptn.performance.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmSetBsThresholdReq;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmSetBsThresholdRsp;
import com.huawei.trans.ptn.performance.common.ThresholdService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

public class ClearCustomInstanceTask extends 
                                AbstractQTask<QAsnExPfmSetBsThresholdReq, QAsnExPfmSetBsThresholdRsp> {

    @Override
    protected void executeTask(QAsnExPfmSetBsThresholdReq req,
                               QAsnExPfmSetBsThresholdRsp rsp, Task task) {
        // The task handle is not used; the work happens inside ThresholdService.
        ThresholdService.deploy(req, rsp, ThresholdService.TYPE.CLEAR);
    }

}
