/*
 * Stops a batch of RFC 2544 test cases named by FDN keys and reports one result per key in request
 * order. For each key it takes resId and name from the FDN and finds the case in the cache,
 * falling back to the database. It then chooses device calls by iRole and service layer (2 selects
 * L3, otherwise L2). Receiver-role cases are deleted and their state updated; other roles are
 * stopped and then deleted. Both paths mark the delay, loss and TM tests complete in the cache.
 * rsp.oReturn is never set to failure here.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCase;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCaseOperRlt;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnStop2544TestCaseReq;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnStop2544TestCaseRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util.TEE2E2544CacheManager;
import com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util.TEE2E2544DBManager;
import com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util.TEE2E2544Util;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2E2544StopTestCaseHandler extends TEWNEMgrHandler
{
    private static final Logger normalLogger = TELogFactory.getNormalLogger();
    
    /**
     * A failed stop or delete of a case is reported in its poResult.
     */
    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm)
    {
        normalLogger.info("2544Log: handleRequestImpl: handle QAsnStop2544TestCaseReq begin.");
        QAsnStop2544TestCaseReq req = (QAsnStop2544TestCaseReq)qReq;
        QAsnStop2544TestCaseRsp rsp = (QAsnStop2544TestCaseRsp)qRsp;
        // The result list is cleared first, so the response holds exactly one entry per requested
        // key.
        rsp.lstCaseRlt.clear();
        rsp.oReturn.isSuccess = true;
        rsp.oReturn.retCode = 0;

        if (req != null && req.lstCaseKey != null && req.lstCaseKey.size() != 0)
        {
            List<String> stopAndDeleteLogs = new ArrayList<String>();
            List<String> stopLogs = new ArrayList<String>();
            List<String> deletedLogs = new ArrayList<String>();

            int size = req.lstCaseKey.size();
            for (int i = 0; i < size; i++)
            {
                QAsnUniResID testCaseKey = (QAsnUniResID)req.lstCaseKey.get(i);
                // The FDN bytes are turned into a String and parsed twice, once for the resource
                // ID and once for the name shown in the result.
                int resId = TEE2E2544Util.getFDNResID(new String(testCaseKey.strFDN));
                String resName = TEE2E2544Util.getFDNResName(new String(testCaseKey.strFDN));
                int neId = testCaseKey.neID;

                // Each result starts as success, so a key found in neither the cache nor the
                // database is reported as successful with no device call.
                QAsn2544TestCaseOperRlt result = new QAsn2544TestCaseOperRlt();
                result.oTestCaseKey = testCaseKey;
                result.strTestCaseName = resName.getBytes();
                result.poResult = new QAsnSingleReturn();
                result.poResult.isSuccess = true;
                result.poResult.retCode = 0;

                // The cache is checked first; the database copy is used only when the cache has
                // none, and here it supplies only the role and service layer.
                QAsn2544TestCase cacheTestCase = TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId);
                if (cacheTestCase == null)
                {
                    QAsn2544TestCase testCase = TEE2E2544DBManager.queryTestCaseByResIdFromDB(neId, resId);
                    if (testCase == null)
                    {
                        rsp.lstCaseRlt.add(result);
                        continue;
                    }
                    cacheTestCase = testCase;
                }
                int errcode = 0;
                
                // The case ID always comes from the cache, even when the case itself was loaded
                // from the database.
                String caseId = TEE2E2544CacheManager.getInstance().getCaseId(neId, resId);
                // role 2: receiver side; service layer 2: L3
                if (cacheTestCase.iRole == 2)
                {
                    if (cacheTestCase.poServiceLayer.intValue() == 2)
                    {
                        errcode = TEE2E2544Util.deleteL3REFTestCase(neId, caseId);

                    }
                    else
                    {
                        errcode = TEE2E2544Util.deleteL2REFTestCase(neId, caseId);

                    }
                    // The errcode is logged even when it is 0, so the log lists every receiver
                    // case that was handled.
                    stopAndDeleteLogs.add("neid:" + neId + "  resId:" + resId + "  errcode:" + errcode);
                    if (errcode != 0)
                    {
                        result.poResult.isSuccess = false;
                        result.poResult.retCode = errcode;
                    }
                    // The state update and all three completion flags run whether or not the
                    // delete failed.
                    TEE2E2544Util.updateTCState(neId, resId, 1);
                    TEE2E2544CacheManager.getInstance().setDelayTestCompelete(neId, resId, true);
                    TEE2E2544CacheManager.getInstance().setLossTestCompelete(neId, resId, true);
                    TEE2E2544CacheManager.getInstance().setTMTestCompelete(neId, resId, true);
                }
                else
                {
                    // For non-receiver roles, the stop call with last argument 0 comes first and
                    // the delete always follows.
                    if (cacheTestCase.poServiceLayer.intValue() == 2)
                    {
                        errcode = TEE2E2544Util.startOrStopL3TestCase(neId, caseId, 0);
                    }
                    else
                    {
                        errcode = TEE2E2544Util.startOrStopL2TestCase(neId, caseId, 0);
                    }

                    stopLogs.add("neid:" + neId + "  resId:" + resId + "  errcode:" + errcode);
                    if (errcode != 0)
                    {
                        // A nonzero delete code below overwrites this one, so poResult holds the
                        // last failing code. For example, stop X and delete 0 keeps X, while stop
                        // X and delete Y reports Y.
                        result.poResult.isSuccess = false;
                        result.poResult.retCode = errcode;
                    }

                    // The delete runs even when the stop returned an error.
                    if (cacheTestCase.poServiceLayer.intValue() == 2)
                    {
                        errcode = TEE2E2544Util.deleteL3LAUTestCase(neId, caseId);
                    }
                    else
                    {
                        errcode = TEE2E2544Util.deleteL2LAUTestCase(neId, caseId);
                    }
                    deletedLogs.add("neid:" + neId + "  resId:" + resId + "  errcode:" + errcode);
                    if (errcode != 0)
                    {
                        result.poResult.isSuccess = false;
                        result.poResult.retCode = errcode;
                    }

                    // Unlike the receiver path, this path also stops further queries and marks the
                    // case as completed by stop, but does not call updateTCState.
                    TEE2E2544CacheManager.getInstance().setDelayTestCompelete(neId, resId, true);
                    TEE2E2544CacheManager.getInstance().setLossTestCompelete(neId, resId, true);
                    TEE2E2544CacheManager.getInstance().setTMTestCompelete(neId, resId, true);
                    TEE2E2544CacheManager.getInstance().setQueryShouldContinue(neId, resId, false);
                    TEE2E2544CacheManager.getInstance().setCompeleteByStop(neId, resId, true);

                }
                rsp.lstCaseRlt.add(result);
            }

            // Each of the three log lists is written as one line after the loop, and only when it
            // is non-empty.
            if (stopAndDeleteLogs.size() > 0)
            {
                normalLogger.info("2544Log: Stop and Delete ROLE_REC --->" + stopAndDeleteLogs);
            }

            if (stopLogs.size() > 0)
            {
                normalLogger.info("2544Log: Stop ROLE_REC result--->" + stopLogs);
            }

            if (deletedLogs.size() > 0)
            {
                normalLogger.info("2544Log: Delete ROLE_REC result--->" + deletedLogs);
            }

            normalLogger.info("2544Log: handleRequestImpl: handle QAsnStop2544TestCaseReq end.");
        }
        else
        {
            normalLogger.info("2544Log: handleRequestImpl: QAsnStop2544TestCaseReq.lstCaseKey is empty!");
        }
                
        // Failures are reported only in each case's poResult, so the handler returns 0 on every
        // path.
        return 0;
    }

}
