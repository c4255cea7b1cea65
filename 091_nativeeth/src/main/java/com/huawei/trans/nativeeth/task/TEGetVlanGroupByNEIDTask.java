/*
 * Answers the VLAN protection-group query with an empty success: executeTask fills no data and
 * sets result code 0, while processError replaces the result with the exception's own error code
 * when it is a VMFException, or a fixed fallback code otherwise, and logs the failure.
 */
package com.huawei.trans.nativeeth.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnGetVlanPgInfoByNeReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnGetVlanPgInfoByNeRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * task for the get vlan group by ne id request
 * 
 */
public class TEGetVlanGroupByNEIDTask
    extends AbstractQTask<QAsnGetVlanPgInfoByNeReq, QAsnGetVlanPgInfoByNeRsp>
{
    private static final Logger LOGGER =
        LoggerFactory.getLogger(TEGetVlanGroupByNEIDTask.class);
    
    @Override
    protected void executeTask(QAsnGetVlanPgInfoByNeReq req,
        QAsnGetVlanPgInfoByNeRsp rsp, Task task)
    {
    	//nothing is queried, only success is reported
        rsp.poResult = new QAsnErrInfoReturn();
        // Zero marks success; the group list in the response is left exactly as the caller created
        // it.
        rsp.poResult.result = 0;
    }
    
    @Override
    protected void processError(Exception ex, QAsnGetVlanPgInfoByNeRsp rsp)
    {
        rsp.poResult = new QAsnErrInfoReturn();
        if(ex instanceof VMFException)
        {
            rsp.poResult.result = ((VMFException)ex).getErrorCode();
        }
        else
        {
            // Non-VMF exceptions carry no error code of their own, so a fixed fallback code is
            // reported instead.
            rsp.poResult.result = 1107498880;
        }
        LOGGER.error("[TEGetVlanGroupByNEIDTask]get vlan group failed!", ex);
    }    
}
