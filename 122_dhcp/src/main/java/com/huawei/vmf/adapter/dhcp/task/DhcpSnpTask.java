/*
 * Task-manager entry points for setting and reading DHCP snooping port settings and static
 * bindings. Each method wraps a new worker's execute in the tracker's begin and end callbacks.
 */
package com.huawei.vmf.adapter.dhcp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetDhcpSnpReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetDhcpSnpRsp;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnSetDhcpSnpReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnSetDhcpSnpRsp;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;

/**
 * DHCP Snooping任务: the snooping ports and static bind entries of devices, set and read.
 */
public class DhcpSnpTask
{
    /**
     * 设置DHCP Snooping端口配置和静态绑定表
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537792, cmdForServer = 1)
    public void setDhcpSnp(QAsnSetDhcpSnpReq req, QAsnSetDhcpSnpRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new SetDhcpSnpTask().execute(req, rsp, task);
        // Unlike the other DHCP task classes, these responses carry their result in oresult, which
        // the worker must have set before this line.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oresult.result);
    }

    /**
     * 查询DHCP Snooping端口配置和静态绑定表
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537793, cmdForServer = 1)
    public void getDhcpSnp(QAsnGetDhcpSnpReq req, QAsnGetDhcpSnpRsp rsp, Task task)
    {
        // Each query gets its own worker instance.
        TrackerWrapper.getInstance().taskBeginCallBack();
        new GetDhcpSnpTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oresult.result);
    }
}
