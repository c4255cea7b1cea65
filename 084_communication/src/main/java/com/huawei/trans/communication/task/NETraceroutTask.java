/*
 * Runs an IP traceroute from the request's source NE by chaining four sub-tasks that share one
 * timestamp-based test name. Query, stop and delete run only after a successful start. The final
 * error comes from the start or the query, and stop and delete results are discarded.
 */
package com.huawei.trans.communication.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnNEPingNEReq;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnGetPortIpInfoRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

/** <br>
 * <p>Task做NETraceroutTask 查询</p>
 *
 */
public class NETraceroutTask extends AbstractQTask<QAsnNEPingNEReq, QAsnGetPortIpInfoRsp> {
    private static final String TEST_NAME_PREFIX = "tracerout_";
    
    private int devId;
    
    /**
     * 输出的错误码
     */
    private ErrorInfo errorInfo = null;
    @Override
    protected void executeTask(QAsnNEPingNEReq req, QAsnGetPortIpInfoRsp rsp, Task task) {
        initRsp(rsp);
        devId = req.srcNE;
        String testName = generateTestCaseID();
        getLogger().info("IP TRACE operation,testName is " + testName);

        StartIPTraceTask startTraceTask = new StartIPTraceTask(devId, testName);
        startTraceTask.execute(req, rsp, task);
        // errorInfo is overwritten by the query's error, so a start error reaches the response
        // only when the query never runs.
        errorInfo = startTraceTask.getError();
        if (isSuccess(errorInfo)) {
            QueryIpTraceResultTask queryTraceTask = new QueryIpTraceResultTask(devId, testName);
            queryTraceTask.execute(req, rsp, task);
            errorInfo = queryTraceTask.getError();

            StopIpTraceTask stopTraceTask = new StopIpTraceTask(devId, testName);
            stopTraceTask.execute(req, rsp, task);

            DeleteIpTraceTask deleteTraceTask = new DeleteIpTraceTask(devId, testName);
            deleteTraceTask.execute(req, rsp, task);
        }
        // Runs on both paths and writes the final result code into the response.
        fillErorrCode(rsp, errorInfo);

    }

  private void initRsp(QAsnGetPortIpInfoRsp qAsnGetPortIpInfoRsp) {

    // 0 is the success default; fillErorrCode may replace it.
    qAsnGetPortIpInfoRsp.result.result = 0;
  }

  /**
   * <br>
   * 获得唯一testCaseID</br> 
   * 
   * @return testCaseID
   */

    public String generateTestCaseID() {
        return TEST_NAME_PREFIX + System.currentTimeMillis();
    }

    private void fillErorrCode(QAsnGetPortIpInfoRsp qAsnGetPortIpInfoRsp, ErrorInfo errorInfo) {
        if (!isSuccess(errorInfo)) {
            qAsnGetPortIpInfoRsp.result.result = errorInfo.getErrorCode();
        }
        // An empty port list replaces any earlier code with this fixed code, even after a
        // successful query.
        if (qAsnGetPortIpInfoRsp.olstPortIpInfo.isEmpty()) {
            qAsnGetPortIpInfoRsp.result.result = 1107499878;
        }
    }

}
