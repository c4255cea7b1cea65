/*
 * Task-manager entry points for DHCP relay. Modify and query each run a new worker between the
 * tracker's begin and end callbacks and report rsp.result.result as the outcome.
 */
package com.huawei.vmf.adapter.dhcp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnModifyDhcpRelayReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnModifyDhcpRelayRsp;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnQueryDhcpRelayReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnQueryDhcpRelayRsp;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;

/**
 * DHCP中继任务: the relay settings of interfaces, modified and queried.
 */
public class DhcpTask
{
    /**
     * 修改接口的DHCP中继配置
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537790, cmdForServer = 1)
    public void modifyDhcpRelay(QAsnModifyDhcpRelayReq req, QAsnModifyDhcpRelayRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The worker both applies the change and fills rsp; the next line depends on rsp.result
        // being set.
        new QAsnModifyDhcpRelayTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * 查询接口的DHCP中继配置
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537791, cmdForServer = 1)
    public void queryDhcpRelay(QAsnQueryDhcpRelayReq req, QAsnQueryDhcpRelayRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnQueryDhcpRelayTask().execute(req, rsp, task);
        // Reached only when the query worker returns without throwing.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }
}
