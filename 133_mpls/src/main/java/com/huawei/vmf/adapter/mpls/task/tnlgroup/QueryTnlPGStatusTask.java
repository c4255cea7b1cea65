/*
 * Serves a tunnel protection-group status query by running QueryTnlPGStatusByFdnTask over the
 * requested group keys, giving it the response's status list and return object to fill.
 */
package com.huawei.vmf.adapter.mpls.task.tnlgroup;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTnlPGStatusReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTnlPGStatusRsp;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

public class QueryTnlPGStatusTask extends AbstractQTask<QAsnQueryTnlPGStatusReq, QAsnQueryTnlPGStatusRsp>
{

    @Override
    protected void executeTask(QAsnQueryTnlPGStatusReq req, QAsnQueryTnlPGStatusRsp rsp, Task task)
    {
        new QueryTnlPGStatusByFdnTask(req.lstProtectionGroupKey, rsp.lstProtectGroupStatus, rsp.oReturn).execute(req, rsp, task);
    }
    
}
