package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnQuerySrBETrailRsp;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnQuerySrBeTrailReq;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

/**
 * Answers the SR-BE trail query. The SR-BE trail structure of this interface carries no fields, so
 * the answer is an empty trail list with a successful result.
 */
public class QuerySrBeTrailTask extends AbstractQTask<QAsnQuerySrBeTrailReq, QAsnQuerySrBETrailRsp>
{
    @Override
    protected void executeTask(QAsnQuerySrBeTrailReq req, QAsnQuerySrBETrailRsp rsp, Task task)
    {
        // Only the result is set: 0 reports success, and no trail is added to the response.
        rsp.oResult = new QAsnErrInfoReturn();
        rsp.oResult.result = 0;
    }
}
