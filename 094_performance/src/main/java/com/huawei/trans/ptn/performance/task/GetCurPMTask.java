/*
 * Serves a current-performance request with the same PMService sequence as
 * PerformanceService.queryCurrentPerformace. The mode and filters come from the request, and
 * results are written into the response's record list.
 */
package com.huawei.trans.ptn.performance.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_performance_pms.QAsnGetCurPMReq;
import com.huawei.network.qasn.m_q_performance_pms.QAsnGetCurPMRsp;
import com.huawei.trans.ptn.performance.common.PMService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetCurPMTask extends AbstractQTask<QAsnGetCurPMReq, QAsnGetCurPMRsp> {

    private final static Logger logger = LoggerFactory.getLogger(GetCurPMTask.class);

    @Override
    protected void executeTask(QAsnGetCurPMReq req, QAsnGetCurPMRsp rsp, Task task) {
        PMService p = new PMService();
        p.setQueryMode(req.queryMode);
        p.initTask(req.filterList);
        p.startTask();
        p.bidingInstance();
        try {
            // The pause lets started tasks collect data before it is read; an interrupt is logged
            // and the read happens early.
            Thread.sleep(p.getWaitTime());
        } catch (InterruptedException e) {
            logger.error(e.getMessage(),this.getClass());
        }
        p.queryCurrentData(rsp.recordList);
        p.unBidingInstance();
        p.deployTask();
    }

}
