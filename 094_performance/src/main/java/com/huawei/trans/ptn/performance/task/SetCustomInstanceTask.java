/*
 * Handles a threshold-setting request by passing the request and response to
 * ThresholdService.deploy in its create mode.
 */
package com.huawei.trans.ptn.performance.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmSetBsThresholdReq;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmSetBsThresholdRsp;
import com.huawei.trans.ptn.performance.common.ThresholdService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

public class SetCustomInstanceTask extends AbstractQTask<QAsnExPfmSetBsThresholdReq, QAsnExPfmSetBsThresholdRsp>
{

    @Override
    protected void executeTask(
            QAsnExPfmSetBsThresholdReq qAsnExPfmSetBsThresholdReq,
            QAsnExPfmSetBsThresholdRsp qAsnExPfmSetBsThresholdRsp, Task task)
    {
        // The task adds no checks of its own; the outcome depends wholly on
        // ThresholdService.deploy.
        ThresholdService.deploy(qAsnExPfmSetBsThresholdReq,qAsnExPfmSetBsThresholdRsp, ThresholdService.TYPE.CREAT);
    }

}
