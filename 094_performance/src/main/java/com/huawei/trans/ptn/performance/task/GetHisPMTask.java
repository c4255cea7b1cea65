/*
 * Answers a history-performance request: sets the query mode, builds tasks from the request
 * filters, and reads history between the request's start and end times into the response.
 */
package com.huawei.trans.ptn.performance.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_performance_pms.QAsnGetHisPMReq;
import com.huawei.network.qasn.m_q_performance_pms.QAsnGetHisPMRsp;
import com.huawei.trans.ptn.performance.common.PMService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetHisPMTask extends AbstractQTask<QAsnGetHisPMReq, QAsnGetHisPMRsp> {

    private final Logger logger = LoggerFactory.getLogger(GetHisPMTask.class);

    @Override
    protected void executeTask(QAsnGetHisPMReq req, QAsnGetHisPMRsp rsp, Task task) {
        PMService p = new PMService();
        p.setQueryMode(req.queryMode);
        p.initTask(req.filterList);
        // Unlike the current-data queries, there is no start, bind, wait or deploy step; the
        // response's failed list is passed along with its record list.
        p.queryHistoryData(req.startTime, req.endTime, rsp.recordList, rsp.failedList);
    }

}
