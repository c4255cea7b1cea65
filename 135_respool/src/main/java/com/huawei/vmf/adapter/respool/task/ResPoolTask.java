package com.huawei.vmf.adapter.respool.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_ip_resourcemgr_op.QAsnAskResourcePoolReq;
import com.huawei.network.qasn.m_q_ip_resourcemgr_op.QAsnAskResourcePoolRsp;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;

/**
 * 分配资源池游标请求类
 */
public class ResPoolTask
{
    /**
     * 分配资源池游标请求接口
     * 
     * @param request
     *            请求数据接口
     * @param response
     *            返回数据接口
     * @param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545827,
    cmdForServer = 1)
    public void getCursorValue(QAsnAskResourcePoolReq request, QAsnAskResourcePoolRsp response, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new GetCursorValueTask().execute(request, response, task);
        TrackerWrapper.getInstance().taskEndCallBack(response.result.retCode);
    }
    
}
