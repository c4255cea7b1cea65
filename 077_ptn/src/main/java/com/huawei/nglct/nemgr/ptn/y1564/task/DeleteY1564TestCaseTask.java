/*
 * Handles a request to delete Y1564 test cases. It first checks that the NE of every key is known
 * to the NE list. For each key it then parses the FDN and deletes the matching instance, flow,
 * step info and Ethernet service result records for that NE, adding a per-case result to the
 * response. The shared parser field carries the current key from handleRequestImpl into
 * deleteTestCaseFromDB, so deserialize must run before the delete. Failed cases are collected in
 * errList, and the overall return code comes from how many of them there are.
 */
package com.huawei.nglct.nemgr.ptn.y1564.task;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCaseOperRlt;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnStartY1564TestCaseReq;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnStartY1564TestCaseRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ptn.y1564.common.TestCaseFactory;
import com.huawei.nglct.nemgr.ptn.y1564.common.TestCaseUniResIDParser;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564DBManager;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TEEthSvcResult;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestFlow;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestInstance;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestStepInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * Deletes Y1564 test cases from the database
 */
public class DeleteY1564TestCaseTask extends TEWNEMgrHandler {
    /**
     * Holds the parsed FDN of the key being processed; deleteTestCaseFromDB reads the test case ID
     * from it, so it must be deserialized for that key first.
     */
    private final transient TestCaseUniResIDParser testCaseFdnParser = new TestCaseUniResIDParser();

    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Collects the result object of each failed case; its size is compared with the number of keys
     * at the end to choose the overall return code.
     */
    private List<QAsnSingleReturn> errList = new ArrayList<>();
    
    /**
     * <pre>
     * 1. check the test cases.
     * 2. delete test case from db.
     * </pre>
     */
    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        QAsnStartY1564TestCaseReq req = (QAsnStartY1564TestCaseReq) qReq;
        QAsnStartY1564TestCaseRsp rsp = (QAsnStartY1564TestCaseRsp) qRsp;
        normalLogger.info("[DeleteY1564TestCaseTask]StartDeleteY1564TestCaseTask begin");
        // The overall return starts as success and changes only on a validation failure, an
        // exception, or a nonzero error count at the end.
        rsp.oReturn.isSuccess = true;
        rsp.oReturn.retCode = 0;

        // A missing or empty key list returns with overall success and no per-case results.
        if (req == null || req.lstCaseKey == null || req.lstCaseKey.size() == 0) {
            normalLogger.info("[DeleteY1564TestCaseTask]DeleteY1564 fail, data is null");
            return 0;
        }

        // Validation is all-or-nothing: if any key names an unknown NE, nothing is deleted and the
        // validation code becomes the overall return.
        int validRetCode = validTestCase(req);
        if (validRetCode != 0) {
            normalLogger.error("[ModifyY1564TestCaseTask]valid failed! stop modify.");
            rsp.oReturn.isSuccess = false;
            rsp.oReturn.retCode = validRetCode;
            return 0;
        }

        try {
            for (Object obj : req.lstCaseKey) {
                QAsnUniResID testCaseInfo = (QAsnUniResID) obj;
                // neId stays -1 unless the key carries a positive NE ID, so an ID of 0 or below
                // fails this case without touching the database.
                int neId = -1;
                // Sets the parser state used both for the test case name just below and for the ID
                // read inside deleteTestCaseFromDB.
                testCaseFdnParser.deserialize(new String(testCaseInfo.strFDN));

                QAsnY1564TestCaseOperRlt result = new QAsnY1564TestCaseOperRlt();
                result.oTestCaseKey = testCaseInfo;
                result.strTestCaseName = testCaseFdnParser.getStrTestCaseName().getBytes();
                result.poResult = new QAsnSingleReturn();
                result.poResult.isSuccess = true;
                result.poResult.retCode = 0;

                if (testCaseInfo.neID > 0) {
                    neId = testCaseInfo.neID;
                }
                if (neId < 0) {
                    result.poResult.isSuccess = false;
                    result.poResult.retCode = 1090596385;
                    rsp.lstCaseRlt.add(result);
                    errList.add(result.poResult);
                    continue;
                }

                //delete
                TEErrInfoReturn operationResult = deleteTestCaseFromDB(neId);
                // On failure the database error code becomes this case's code; on success the ID
                // cache of that NE is refreshed from the database.
                if (operationResult.isFailed()) {
                    result.poResult.isSuccess = false;
                    result.poResult.retCode = operationResult.getErrcode();
                    errList.add(result.poResult);
                } else {
                    TestCaseFactory.getInstance().updateIDCacheFromDB(neId);
                }

                // Every case that reaches the database step appears exactly once in lstCaseRlt,
                // whether it failed or not.
                rsp.lstCaseRlt.add(result);
            }

        } catch (Exception e){
            // An exception aborts the remaining keys; results already added stay in the response,
            // but the overall return is set to failure.
            normalLogger.error("[DeleteY1564TestCaseTask]DeleteY1564TestCaseTask failed!", e);

            rsp.oReturn.isSuccess = false;
            rsp.oReturn.retCode = 1091674185;
            return 0;
        }

        // Set the return status according to the return value
        if (req.lstCaseKey.size() == errList.size()) {
            // With 3 keys, 3 errors give code 2 (all failed), 1 or 2 errors give code 1 (partial
            // failure), and 0 errors keep success with code 0.
            rsp.oReturn.isSuccess = false;
            rsp.oReturn.retCode = 2;
        } else if (req.lstCaseKey.size() != errList.size() && !errList.isEmpty()) {
            rsp.oReturn.isSuccess = false;
            rsp.oReturn.retCode = 1;
        }
        return 0;
    }

    /**
     * <pre>
     * 1. create key
     * 2. delete test instance, flows, step info and eth service results in db
     * </pre>
     */
    private TEErrInfoReturn deleteTestCaseFromDB(int neID) {
        // The test case ID comes from the FDN the caller just parsed; all four deletes share this
        // single InstanceID criterion.
        long instanceID = testCaseFdnParser.getTestCaseId();
        List<TEDaoNameValuePair> criteria = new ArrayList<>();
        TEDaoNameValuePair resIDPair = new TEDaoNameValuePair();
        resIDPair.setName("InstanceID");
        resIDPair.setValue(String.valueOf(instanceID));
        criteria.add(resIDPair);
        TEErrInfoReturn errRet = new TEErrInfoReturn();

        // delete instance
        TEY1564DBManager.deleteMoFromDBOnCondition(neID, TETestInstance.class, criteria, errRet);
        // Deletes run in the order instance, flow, step info, Ethernet service result; the first
        // failure returns at once, so later tables are left as they are and earlier deletions stay
        // done.
        if (errRet.isFailed()) {
            normalLogger.info("[DeleteY1564TestCaseTask]Delete TETestInstance fail!" + testCaseFdnParser.getLogStr());
            return errRet;
        }

        // delete flow
        errRet = new TEErrInfoReturn();
        TEY1564DBManager.deleteMoFromDBOnCondition(neID, TETestFlow.class, criteria, errRet);
        if (0 != errRet.getResult()) {
            normalLogger.info("[DeleteY1564TestCaseTask]Delete TETestFlow fail." + testCaseFdnParser.getLogStr());
            return errRet;
        }

        // delete stepInfo
        errRet = new TEErrInfoReturn();
        TEY1564DBManager.deleteMoFromDBOnCondition(neID, TETestStepInfo.class, criteria, errRet);
        if (0 != errRet.getResult()) {
            normalLogger.info("[DeleteY1564TestCaseTask]Delete TETestStepInfo fail." + testCaseFdnParser.getLogStr());
            return errRet;
        }

        // delete ethSvcInfo
        errRet = new TEErrInfoReturn();
        TEY1564DBManager.deleteMoFromDBOnCondition(neID, TEEthSvcResult.class, criteria, errRet);
        if (0 != errRet.getResult()) {
            normalLogger.info("[DeleteY1564TestCaseTask]Delete TEEthSvcResult fail." + testCaseFdnParser.getLogStr());
        }
        // Reached only when the first three deletes succeeded, so the result reflects the Ethernet
        // service result delete alone.
        return errRet;
    }

    /**
     * Returns 0 if TENEListMgr finds the NE of every key; otherwise it stops at the first key
     * whose NE is missing and returns the fixed error code.
     */
    private int validTestCase(QAsnStartY1564TestCaseReq req) {
        int result = 0;
        int size = req.lstCaseKey.size();
        QAsnUniResID testCaseInfo;
        for (int i = 0; i < size; i++) {
            testCaseInfo = (QAsnUniResID) req.lstCaseKey.get(i);
            int neId = testCaseInfo.neID;
            if (TENEListMgr.getInstance().getNE(neId) == null) {
                result = 1090596385;
                break;
            }
        }

        return result;
    }
}
