/*
 * Task-manager entry points for DHCP snooping, each bound by @TaskDes to one command code of task
 * manager 5. Each method runs a fresh worker's execute between the tracker's begin and end
 * callbacks. It hands the end callback the result code that the worker left in rsp.
 */
package com.huawei.vmf.adapter.dhcp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetIfDhcpSnoopingReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetIfDhcpSnoopingRsp;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetDhcpSnoopingReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetDhcpSnoopingRsp;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetIfDhcpSnoopingReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetIfDhcpSnoopingRsp;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;

/**
 * DHCP Snooping北向任务: the NE-wide and per-port snooping settings, with NEs and ports named by
 * their resource IDs.
 */
public class DhcpNBITask
{
    /**
     * 设置NE的全局DHCP Snooping配置
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537794, cmdForServer = 1)
    public void setDhcpSnooping(QAsnSetDhcpSnoopingReq req, QAsnSetDhcpSnoopingRsp rsp, Task task)
    {
        // Opens the tracked span before any work, so the worker's whole run falls inside it.
        TrackerWrapper.getInstance().taskBeginCallBack();
        new SetGlobalDhcpSnpTask().execute(req, rsp, task);
        // Reached only when execute returns normally; rsp.result must be filled by then, or
        // reading it fails.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * 设置端口的DHCP Snooping配置
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537795, cmdForServer = 1)
    public void setIfDhcpSnooping(QAsnSetIfDhcpSnoopingReq req, QAsnSetIfDhcpSnoopingRsp rsp, Task task)
    {
        // Same begin, execute and end order as the NE-wide setter, with a new worker instance for
        // each request.
        TrackerWrapper.getInstance().taskBeginCallBack();
        new SetIfDhcpSnpTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * 查询端口的DHCP Snooping配置
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537796, cmdForServer = 1)
    public void getIfDhcpSnooping(QAsnGetIfDhcpSnoopingReq req, QAsnGetIfDhcpSnoopingRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new GetIfDhcpSnpTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }
}
