/*
 * Answers the unavailable cross-connect slot query with an immediate success that computes
 * nothing. It attaches an error block with result 0 and an empty error list, and leaves every
 * other response field untouched.
 */
package com.huawei.nglct.nemgr.otn.handler.exclimit;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNUnavailableXCSlotLimitReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNUnavailableXCSlotLimitRsp;
import com.huawei.trans.common.util.TEAbstractTaskHandler;

/**
 * 无业务槽位查询
 * 
 */
public class TEOTNUnavailableXCSlotLimitServiceHandler
        extends
        TEAbstractTaskHandler<QAsnGetOTNUnavailableXCSlotLimitReq, QAsnGetOTNUnavailableXCSlotLimitRsp> {
    
    public TEOTNUnavailableXCSlotLimitServiceHandler(int cmdcode) {
        super(cmdcode);
    }
    
    @Override
    protected Result<?> executeTask(QAsnGetOTNUnavailableXCSlotLimitReq req,
            QAsnGetOTNUnavailableXCSlotLimitRsp rsp, Task task) {
        QAsnErrInfoReturn err = new QAsnErrInfoReturn();
        QAsnErrInfoList errInfoList = new QAsnErrInfoList();
        err.result = 0;
        err.errList = errInfoList;
        rsp.errInfo = err;
        // Code 0 is returned as the success result without checking any field of the request.
        return new Result<Object>(0);
    }
}
