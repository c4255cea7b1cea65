/*
 * Collects current transport performance data in two samples. It builds a PMService in query mode
 * 2 from the request filters, then starts and binds the instances. It takes one reading after a
 * one-second pause and a second reading after the service's wait time. It then unbinds the
 * instances and deploys the task. Both result sets go into pmResultSetList, first sample then
 * second.
 */
package com.huawei.trans.ptn.performance.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_performance_pms.QAsnGetTransCurPMReq;
import com.huawei.network.qasn.m_q_performance_pms.QAsnGetTransCurPMRsp;
import com.huawei.network.qasn.m_q_performance_pms.QAsnTransPMResultSet;
import com.huawei.trans.ptn.performance.common.PMService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * get Current PM info
 * 
 */
public class GetTransCurPMTask extends AbstractQTask<QAsnGetTransCurPMReq, QAsnGetTransCurPMRsp>
{
    private static final Logger logger = LoggerFactory.getLogger(GetTransCurPMTask.class);
    
    @Override
    protected void executeTask(QAsnGetTransCurPMReq req, QAsnGetTransCurPMRsp rsp, Task task)
    {
        PMService pmservice = new PMService();
        
        // setting query mode
        pmservice.setQueryMode(2);
        
        // init pms instance info
        pmservice.initTask(req.filterList);
        
        pmservice.startTask();
        
        // binding pms
        pmservice.bidingInstance();
        
        // The one-second pause gives the bound instances time before the first reading. An
        // interruption is only logged, and the reading goes ahead.
        try
        {
            Thread.sleep(1000);
        }
        catch(InterruptedException e)
        {
            logger.error(e.getMessage(), this.getClass());
        }
        
        QAsnTransPMResultSet results = new QAsnTransPMResultSet();
        
        // query current PM info
        pmservice.queryCurrentData(results.recordList);
        
        try
        {
            // according PM instance get the maximum waiting time
            Thread.sleep(pmservice.getWaitTime());
        }
        catch(InterruptedException e)
        {
            logger.error(e.getMessage(), this.getClass());
        }

        QAsnTransPMResultSet results2 = new QAsnTransPMResultSet();

        // get PM data
        pmservice.queryCurrentData(results2.recordList);
        
        // Unbinding and deployTask come after both readings, so the instances stay bound for the
        // whole sampling window.
        pmservice.unBidingInstance();
        
        pmservice.deployTask();
        
        rsp.pmResultSetList.add(results);
        rsp.pmResultSetList.add(results2);
    }
    
}
