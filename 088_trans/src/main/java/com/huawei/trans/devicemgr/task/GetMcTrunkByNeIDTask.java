/*
 * Handles the MC trunk query by NE. executeTask, reached through the AbstractQTask base, only
 * checks the NE list and sets the result code; no trunk data is added to the response.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_protect_op.QAsnGetMcTrunkByNeIDReq;
import com.huawei.network.qasn.m_q_ip_protect_op.QAsnGetMcTrunkByNeIDRsp;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 根据NE获取MC Trunk.
 */
public class GetMcTrunkByNeIDTask extends AbstractQTask<QAsnGetMcTrunkByNeIDReq, QAsnGetMcTrunkByNeIDRsp>
{
    private final static Logger LOGGER = LoggerFactory.getLogger(GetMcTrunkByNeIDTask.class);

    /**
     * RPC接口任务执行入口.
     * 
     * @param req 请求类
     * @param rsp 响应类
     * @param task 后台Task对象
     */
    @Override
    protected void executeTask(QAsnGetMcTrunkByNeIDReq req, QAsnGetMcTrunkByNeIDRsp rsp, Task task)
    {
        LOGGER.debug("start GetMcTrunkByNeIDTask");
        // A null or empty NE list returns before the result code is written, so oResult.result
        // keeps whatever value the response already holds.
        if (CollectionUtils.isEmpty(req.neIDList))
        {
            return;
        }

        rsp.oResult.result = 0;
    }
}
