/*
 * Asks process 622 for an automatic MEP ID by passing the caller's own request and response
 * objects to one send call under a fixed command code. A failed send is reported back through the
 * response's result code.
 */
package com.huawei.vmf.adapter.tpoam.ptn.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnAutoMepIDReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnAutoMepIDRsp;
import com.huawei.vmf.adapter.tpoam.service.MsgService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * MEP ID分配：进程622统一分配MEP ID，其他进程把请求转给622，并把它的应答交回调用者
 */
public class GetMepIDRes
{
    private static final Logger LOGGER = LoggerFactory.getLogger(GetMepIDRes.class);

    /** 自动分配MEP ID的命令码 */
    private static final int CMD_AUTO_MEP_ID = 11536280;

    /** 分配MEP ID的进程 */
    private static final char MEP_ID_PROCESS = (char) 622;

    /**
     * 向进程622申请MEP ID
     *
     * @param req 请求
     * @param rsp 应答
     * @param task 任务
     */
    public void executeTask(QAsnAutoMepIDReq req, QAsnAutoMepIDRsp rsp, Task task)
    {
        int result = MsgService.getInstance().sendMessageByProcessInfo(CMD_AUTO_MEP_ID,
                new ProcessInfo(MEP_ID_PROCESS, '\0'), req, rsp);
        // A non-zero result means the send failed, so it is logged and copied into
        // rsp.result.result for the caller to see. A zero result leaves rsp as the send call left
        // it.
        if (0 != result)
        {
            LOGGER.error("GetMepIDRes send to process 622 failed, result = {}", result);
            rsp.result.result = result;
        }
    }
}
