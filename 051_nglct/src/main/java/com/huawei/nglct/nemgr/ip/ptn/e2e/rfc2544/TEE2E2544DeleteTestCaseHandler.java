/*
 * Handles a batch request to delete RFC 2544 test cases by key. For each key, handleRequestImpl
 * parses the resource ID and name from the key's FDN and builds an operation result that starts as
 * success. It then checks the network element ID and calls deleteTestCaseFromDB. Every key gets
 * exactly one entry in rsp.lstCaseRlt, in request order, whether it failed or succeeded; failures
 * are also collected in errList, whose size against the request size sets the overall return code.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCase;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCaseOperRlt;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnDelete2544TestCaseReq;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnDelete2544TestCaseRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util.TEE2E2544DBManager;
import com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util.TEE2E2544Util;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2E2544DeleteTestCaseHandler extends TEWNEMgrHandler {
    private static final Logger normalLogger = TELogFactory.getNormalLogger();
    /**
     * Holds the poResult of each key that failed; only its size is read, to pick the overall
     * return code.
     */
    private List<QAsnSingleReturn> errList = new ArrayList<QAsnSingleReturn>();

    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        normalLogger.info("2544Log: handleRequestImpl: handle QAsnDelete2544TestCaseReq begin.");
        QAsnDelete2544TestCaseReq req = (QAsnDelete2544TestCaseReq) qReq;
        QAsnDelete2544TestCaseRsp rsp = (QAsnDelete2544TestCaseRsp) qRsp;

        // The response is reset to success with an empty result list, so a null or empty request
        // returns that success response unchanged.
        rsp.lstCaseRlt.clear();
        rsp.oReturn.isSuccess = true;
        rsp.oReturn.retCode = 0;

        if (null == req || null == req.lstCaseKey || 0 == req.lstCaseKey.size()) {
            normalLogger.info("2544Log: handleRequestImpl: QAsnDelete2544TestCaseReq.lstCaseKey is empty!");
            return 0;
        }

        List<QAsn2544TestCase> tc2544List4Rpt = new ArrayList<QAsn2544TestCase>();
        int size = req.lstCaseKey.size();
        for (int i = 0; i < size; i++) {
            QAsnUniResID testCaseKey = (QAsnUniResID) req.lstCaseKey.get(i);
            int neId = -1;
            // Resource ID and name are parsed from the FDN bytes before the NE check, so even a
            // key rejected for its neID reports the parsed name.
            int resId = TEE2E2544Util.getFDNResID(new String(testCaseKey.strFDN));
            String resName = TEE2E2544Util.getFDNResName(new String(testCaseKey.strFDN));
            // 构建结构体
            QAsn2544TestCaseOperRlt result = new QAsn2544TestCaseOperRlt();
            result.oTestCaseKey = testCaseKey;
            result.strTestCaseName = resName.getBytes();
            result.poResult = new QAsnSingleReturn();
            result.poResult.isSuccess = true;
            result.poResult.retCode = 0;
            // Only a positive neID is accepted; 0 or a negative value leaves neId at -1 and fails
            // the key without calling the database.
            if (testCaseKey.neID > 0) {
                neId = testCaseKey.neID;
            }
            if (neId < 0) {
                // 构建错误结构体
                result.poResult.isSuccess = false;
                result.poResult.retCode = 1090596385;
                rsp.lstCaseRlt.add(result);
                errList.add(result.poResult);
                continue;
            }
            // 使用DAO方法删除数据库
            TEDaoOperationResult operationResult = new TEDaoOperationResult();
            operationResult = TEE2E2544DBManager.deleteTestCaseFromDB(neId, resId);
            // A null DAO result gets its own fixed return code, while a nonzero result value is
            // passed through as the key's retCode; both count as failures.
            if (null == operationResult || 0 != operationResult.getResult()) {
                result.poResult.isSuccess = false;
                if (null == operationResult) {
                    result.poResult.retCode = 1092743443;
                } else {
                    result.poResult.retCode = operationResult.getResult();
                }
                errList.add(result.poResult);
            } else {
                QAsn2544TestCase testCase = new QAsn2544TestCase();
                testCase.oTestCaseName = resName.getBytes();
                testCase.oTestCaseKey = testCaseKey;
                tc2544List4Rpt.add(testCase);
            }
            rsp.lstCaseRlt.add(result);
        }

        // Some failures give this code, and the next check overwrites it when all keys failed. For
        // example, 2 bad keys out of 5 keep this code, while 5 out of 5 yield the second one.
        if (errList.size() > 0) {
            rsp.oReturn.isSuccess = false;
            rsp.oReturn.retCode = 1090650121;
        }
        if (errList.size() == req.lstCaseKey.size()) {
            rsp.oReturn.isSuccess = false;
            rsp.oReturn.retCode = 1090650122;
        }

        normalLogger.info("2544Log: handleRequestImpl: handle QAsnDelete2544TestCaseReq end.");
        // Returns 0 on every path; outcomes are reported only through rsp.
        return 0;
    }

}
