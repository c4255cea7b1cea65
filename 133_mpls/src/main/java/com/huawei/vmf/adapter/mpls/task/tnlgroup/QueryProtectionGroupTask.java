/*
 * Serves a protection-group query by running QueryProtectionGroupByTGFdnTask with the same
 * request, response and task, passing it the requested group keys and the response's own info list
 * and return object; nothing else is done here.
 */
package com.huawei.vmf.adapter.mpls.task.tnlgroup;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryProtectionGroupReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryProtectionGroupRsp;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

public class QueryProtectionGroupTask extends
        AbstractQTask<QAsnQueryProtectionGroupReq, QAsnQueryProtectionGroupRsp>
{

    @Override
    protected void executeTask(QAsnQueryProtectionGroupReq req, QAsnQueryProtectionGroupRsp rsp,
            Task task)
    {
        new QueryProtectionGroupByTGFdnTask(req.lstProtectionGroupKey, rsp.lstProtectionGroupInfo,
                rsp.oReturn).execute(req, rsp, task);
    }
}
