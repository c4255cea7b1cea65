/*
 * Answers an EPG query for one NE. It first collects the backplane 1+1 groups and, when a pgID is
 * given, keeps only those whose pgID matches. If that query succeeded, it then appends the XC
 * board protection groups, passing pgID on to TEGetXcMPNServiceHandler. The last error code seen
 * goes into rsp.result, and the task result is always 0.
 */
package com.huawei.nglct.nemgr.otn.handler.pg;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnEPGInfo;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnEPGInfoList;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnGetEPGInfosReq;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnGetEPGInfosRsp;
import com.huawei.trans.common.util.TEAbstractTaskHandler;

public class TEGetEPGHandler extends TEAbstractTaskHandler<QAsnGetEPGInfosReq, QAsnGetEPGInfosRsp> {

    /**
     * 构造函数
     * 
     * @param cmdcode int 命令字
     */
    public TEGetEPGHandler(final int cmdcode) {
        super(cmdcode);
    }

    /**
     * 取得EPG信息
     * 
     * @param req QAsnGetEPGInfosReq请求消息
     * @param rsp QAsnGetEPGInfosRsp响应消息
     * @param task Task异步任务
     * @return 成功错误码
     */
    @Override
    protected Result<Object> executeTask(final QAsnGetEPGInfosReq req, final QAsnGetEPGInfosRsp rsp, final Task task) {
        int neID = req.neID;
        int pgID = req.pgID;
        rsp.ePGs = new QAsnEPGInfoList();
        rsp.result = new QAsnSingleReturn();
        // 查询背板1+1
        Result<QAsnEPGInfoList> bd1p1 = TEGetBoard1p1PGServiceHandler.getBD1p1PG(neID);
        int errCode = 0;
        if (bd1p1.isSucess()) {
            if ((null != bd1p1.getResultObj()) && !bd1p1.getResultObj().isEmpty()) {
                rsp.ePGs.addAll(bd1p1.getResultObj());
            }
        } else {
            // A failed 1+1 query keeps its error code and also skips the XC query below.
            errCode = bd1p1.getErrcode();
        }

        // pgID 0 means all groups. Otherwise, entries whose pgID differs are removed, walking
        // backwards so each removal does not shift indices not yet visited. This filter covers
        // only the 1+1 entries.
        if (pgID != 0) {
            int len = rsp.ePGs.size() - 1;
            for (int n = len; n >= 0; n--) {
                if (((QAsnEPGInfo)rsp.ePGs.get(n)).pgID != pgID) {
                    rsp.ePGs.remove(n);
                }
            }
        }

        // 查询XC单板保护
        if (bd1p1.isSucess()) {
            Result<QAsnEPGInfoList> xcmpnret = TEGetXcMPNServiceHandler.getXCMpnPG(neID,pgID);
            if (xcmpnret.isSucess()) {
                if ((xcmpnret.getResultObj() != null) && !xcmpnret.getResultObj().isEmpty()) {
                    rsp.ePGs.addAll(xcmpnret.getResultObj());
                }
            } else {
                // This branch runs only after a successful 1+1 query, so the XC error code becomes
                // the response code.
                errCode = xcmpnret.getErrcode();
            }
        }
        // A positive pgID with nothing found from either query sets a fixed error code, replacing
        // any code set earlier.
        if ((pgID > 0) && rsp.ePGs.isEmpty()) {
            errCode = 1090594023;
        }
        rsp.result.isSuccess = errCode == 0;
        rsp.result.retCode = errCode;
        return new Result<Object>(0);
    }

}
