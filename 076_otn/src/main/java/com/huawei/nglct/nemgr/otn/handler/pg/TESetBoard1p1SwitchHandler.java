/*
 * Sends a board-level 1+1 protection switch command for one NE and reports the outcome as an
 * error-list return. executeTask builds the input with TEBoard1p1Util and runs it through a switch
 * bean, using a sub-function looked up for the NE. It then passes the output to fillResponseData.
 * That method sets rsp.result from the top-level error code and, when the code is non-zero,
 * collects per-row error codes.
 */
package com.huawei.nglct.nemgr.otn.handler.pg;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnotnpg.QAsnSetOTNPGActionReq;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.e2e.task.board1p1.TEBoard1p1Util;
import com.huawei.nglct.nemgr.necommon.board1p1protection.TEBoard1p1SwitchBean;
import com.huawei.trans.common.util.TEAbstractTaskHandler;

/**
 * [业务类说明] 板级1+1保护倒换下发.
 *
 */
public class TESetBoard1p1SwitchHandler extends TEAbstractTaskHandler<QAsnSetOTNPGActionReq, QAsnErrInfoReturn>
{
    /**
     * 创建TESetBoard1p1SwitchHandler对象.
     * <p>
     * (构造方法)
     *
     * @param cmdcode 命令码
     */
    public TESetBoard1p1SwitchHandler(final int cmdcode) {
        super(cmdcode);
    }

    /**
     * @see com.huawei.trans.common.util.TEAbstractTaskHandler
     * #executeTask(java.lang.Object, java.lang.Object,
     *               com.huawei.commextend.taskmgr.Task)
     */
    @Override
    protected Result<?> executeTask(QAsnSetOTNPGActionReq req, QAsnErrInfoReturn rsp, Task task)
    {
        int neID = req.neID;
        Datainterface inputData = TEBoard1p1Util.createSwitchInputData(req, rsp);

        TENEMgrInterface dataHandleBean = new TEBoard1p1SwitchBean(); 
        SubFunc subFunc = TEBoard1p1Util.createSubFunc(neID, 2105352);
 
        Datainterface outputData = dataHandleBean.performBussinessProcess(neID, subFunc, inputData, null, null, null);

        fillResponseData(req, outputData, rsp);
        // Always returns code 0; the outcome of the command is in rsp.
        return new Result<QAsnErrInfoReturn>(0);
    }

    private void fillResponseData(QAsnSetOTNPGActionReq req, Datainterface outputData, QAsnErrInfoReturn rsp)
    {
        // 输出的业务参数
        BussinessParams outputBussiness = outputData.getBussinessParams();
        ErrorMessage errorMessage = outputData.getErrorMessage();
        // Without business params, rsp is left exactly as it was: neither result nor errList is
        // set here.
        if (outputBussiness == null)
        {
            return;
        }
        // 有outputBussiness代表业务下发，解析Datainterface对象
        int errCode = Integer.parseInt(errorMessage.getErrorcode());
        rsp.result = errCode;
        // Code 0 means success, and errList stays unset.
        if (0 == errCode)
        {
            return;
        }
        rsp.errList = new QAsnErrInfoList();
        // Adds one entry for each row that carries errors, using only that row's first error code.
        // Rows without errors add nothing, so three rows where only the second has errors give a
        // one-entry list.
        for (int i = 0; i < outputBussiness.getRowParamsCount(); i++)
        {
            QAsnErrInfo errinfo = new QAsnErrInfo();
            RowParams rowParams = outputBussiness.getRowParams(i);
            if (rowParams.getRowErrorsCount() == 0)
            {
                continue;
            }
            RowErrors rowerrors = rowParams.getRowErrors(0);
            errinfo.errCode = Integer.parseInt(rowerrors.getErrorMessage().getErrorcode());
            rsp.errList.add(errinfo);
        }
    }
}
