/*
 * Handles a batch request to delete the stored history results of RFC 2544 test cases, each one
 * named by a case key plus a test number. For each key, handleRequestImpl parses the resource ID
 * and name from the FDN and checks the network element ID and the test number. It then calls
 * deleteTestCaseHisResultFromDB for that element, resource and test number. Only keys whose
 * deletion returns a zero result are echoed in rsp.lstSucCaseKey; failed ones go only to errList,
 * and the size of errList against the request size sets the overall return code.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCaseKey;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCaseOperRlt;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnDel2544TestCaseHistoryRltReq;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnDel2544TestCaseHistoryRltRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util.TEE2E2544DBManager;
import com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util.TEE2E2544Util;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2E2544DeleteTestCaseHistoryRltHandler extends TEWNEMgrHandler {
    private static final Logger normalLogger = TELogFactory.getNormalLogger();
    /**
     * Holds the poResult of each key that failed; its size decides the overall return code after
     * the loop.
     */
    private List<QAsnSingleReturn> errList = new ArrayList<QAsnSingleReturn>();

    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        normalLogger.info("2544Log: handleRequestImpl: handle QAsnDel2544TestCaseHistoryRltReq begin.");
        QAsnDel2544TestCaseHistoryRltReq req = (QAsnDel2544TestCaseHistoryRltReq) qReq;
        QAsnDel2544TestCaseHistoryRltRsp rsp = (QAsnDel2544TestCaseHistoryRltRsp) qRsp;

        // The success-key list is emptied and the response set to success first, so a null or
        // empty request returns an empty success.
        rsp.lstSucCaseKey.clear();
        rsp.oReturn.isSuccess = true;
        rsp.oReturn.retCode = 0;

        if (null == req || null == req.lstTestCaseKey || 0 == req.lstTestCaseKey.size()) {
            normalLogger.info("2544Log: handleRequestImpl: QAsnDel2544TestCaseHistoryRltReq.lstTestCaseKey is empty!");
            return 0;
        }
        int size = req.lstTestCaseKey.size();
        for (int i = 0; i < size; i++) {
            QAsn2544TestCaseKey testCaseKey = (QAsn2544TestCaseKey) req.lstTestCaseKey.get(i);
            // The inner resource key supplies the FDN and neID, while the outer composite key is
            // what gets returned on success.
            QAsnUniResID index = testCaseKey.poTestCaseKey;
            int neId = -1;
            int resId = TEE2E2544Util.getFDNResID(new String(index.strFDN));
            String resName = TEE2E2544Util.getFDNResName(new String(index.strFDN));
            // 构建结构体
            QAsn2544TestCaseOperRlt result = new QAsn2544TestCaseOperRlt();
            result.oTestCaseKey = index;
            result.strTestCaseName = resName.getBytes();
            result.poResult = new QAsnSingleReturn();
            result.poResult.isSuccess = true;
            result.poResult.retCode = 0;
            // Only a positive neID is accepted; otherwise the key fails before the test number is
            // even looked at.
            if (index.neID > 0) {
                neId = index.neID;
            }
            if (neId < 0) {
                // 构建错误结构体
                result.poResult.isSuccess = false;
                result.poResult.retCode = 1090596385;
                errList.add(result.poResult);
                continue;
            }
            // Without a test number, the key is rejected with the same return code used for an
            // invalid neID, and the DAO is not called.
            int testNo = -1;
            if (null != testCaseKey.poTestNo) {
                testNo = testCaseKey.poTestNo;
            } else {
                // 构建错误结构体
                result.poResult.isSuccess = false;
                result.poResult.retCode = 1090596385;
                errList.add(result.poResult);
                continue;
            }
            // 使用DAO方法删除数据库
            TEDaoOperationResult operationResult = new TEDaoOperationResult();
            operationResult = TEE2E2544DBManager.deleteTestCaseHisResultFromDB(neId, resId, testNo);
            // A null DAO result gets a fixed return code, while a nonzero result value is passed
            // through unchanged; both count as failures.
            if (null == operationResult || 0 != operationResult.getResult()) {
                result.poResult.isSuccess = false;
                if (null == operationResult) {
                    result.poResult.retCode = 1092743443;
                } else {
                    result.poResult.retCode = operationResult.getResult();
                }
                errList.add(result.poResult);
            } else {
                // Successful keys are added as the original composite key, so the caller can match
                // them against its request.
                rsp.lstSucCaseKey.add(testCaseKey);
            }
        }

        // Some failures give this code, and the next check overwrites it when all keys failed. For
        // example, 1 failure out of 4 keys keeps this code, while 4 out of 4 yield the second one.
        if (errList.size() > 0) {
            rsp.oReturn.isSuccess = false;
            rsp.oReturn.retCode = 1090650121;
        }
        if (errList.size() == req.lstTestCaseKey.size()) {
            rsp.oReturn.isSuccess = false;
            rsp.oReturn.retCode = 1090650122;
        }

        normalLogger.info("2544Log: handleRequestImpl: handle QAsnDel2544TestCaseHistoryRltReq end.");
        // Returns 0 on every path; outcomes are reported only through rsp.
        return 0;
    }
}
