/*
 * Answers a request for detailed test results, returning one result entry per requested test case
 * key in request order. Each key is resolved to a network element ID, a resource ID parsed from
 * its FDN string and a test number. That number is the latest stored one when none is given, or
 * the one after it when the cache holds a test case for the resource. The delay, loss and TM
 * result rows for that number are then read from the database and converted by the three private
 * helpers, which turn numeric measurements into decimal text bytes. The response always reports
 * success.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544DelayResult;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544LossResult;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TMResult;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCase;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCaseDetailResult;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCaseKey;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnGet2544TestCaseDetailRltReq;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnGet2544TestCaseDetailRltRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util.TEE2E2544CacheManager;
import com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util.TEE2E2544DBManager;
import com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util.TEE2E2544Util;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544DelayResultMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544LossResultMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544TMResultMOPO;

import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2E2544GetTestCaseDetailRltHandler extends TEWNEMgrHandler {
    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Clears the result list and sets success up front; a null request or an empty key list ends
     * with an empty reply, and every path returns 0.
     */
    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        normalLogger.info("2544Log: handleRequestImpl: handle QAsnGet2544TestCaseDetailRltReq begin.");
        QAsnGet2544TestCaseDetailRltReq req = (QAsnGet2544TestCaseDetailRltReq) qReq;
        QAsnGet2544TestCaseDetailRltRsp rsp = (QAsnGet2544TestCaseDetailRltRsp) qRsp;
        rsp.lstTestCaseResult.clear();
        rsp.oReturn.isSuccess = true;
        rsp.oReturn.retCode = 0;

        if (req == null || req.lstTestCaseKey == null || req.lstTestCaseKey.isEmpty()) {
            normalLogger.info("2544Log: handleRequestImpl:req.lstTestCaseKey is empty.");
            return 0;
        } else {
            int size = req.lstTestCaseKey.size();
            QAsnUniResID index;
            int neid;
            int resId;
            int testNo;
            for (int i = 0; i < size; ++i) {
                QAsn2544TestCaseKey testCaseKay = (QAsn2544TestCaseKey) req.lstTestCaseKey.get(i);
                index = testCaseKay.poTestCaseKey;
                neid = index.neID;
                resId = TEE2E2544Util.getFDNResID(new String(index.strFDN));
                // -1 marks a missing test number, and a supplied negative number is handled the
                // same way by the check below.
                testNo = -1;
                if (testCaseKay.poTestNo != null) {
                    testNo = (int) testCaseKay.poTestNo;
                }
                if (testNo < 0) {
                    // Unlike the history case handler, a cache hit here only picks the number and
                    // results are still read from the database; for example, a stored latest of 4
                    // with a cached case reads results for run 5.
                    testNo = TEE2E2544DBManager.queryTestNoFromDB(neid, resId);
                    QAsn2544TestCase cacheTestCase = TEE2E2544CacheManager.getInstance().getTestCaseInfo(neid, resId);
                    // a cached (running) test case uses the next test number after the latest history one
                    if (cacheTestCase != null) {
                        ++testNo;
                    }
                }
                // An entry is added for every key even when all three queries fail or return no
                // rows, in which case its result lists stay empty.
                QAsn2544TestCaseDetailResult testCaseDetailResult = new QAsn2544TestCaseDetailResult();
                testCaseDetailResult.oCaseKey = index;
                testCaseDetailResult.poTestNo = testNo;

                TEDaoOperationResult dbResult = null;
                // Each query's failure is ignored on its own, so the other result kinds can still
                // be filled; rows are added in the order the query returns them.
                dbResult = TEE2E2544DBManager.queryDelayResultFromDB(neid, resId, testNo);
                if (dbResult != null && dbResult.getResult() == 0) {
                    List<Object> dbDataList = dbResult.getData();
                    int size1 = dbDataList.size();
                    for (int j = 0; j < size1; ++j) {
                        TE2544DelayResultMOPO dataMO = (TE2544DelayResultMOPO) dbDataList.get(j);
                        QAsn2544DelayResult delayResult = convertMopotoDelayResult(dataMO);
                        testCaseDetailResult.lstCaseDelayRlt.add(delayResult);
                    }
                }

                dbResult = TEE2E2544DBManager.queryLossResultFromDB(neid, resId, testNo);
                if (dbResult != null && dbResult.getResult() == 0) {
                    List<Object> dbDataList = dbResult.getData();
                    int size1 = dbDataList.size();
                    for (int j = 0; j < size1; ++j) {
                        TE2544LossResultMOPO dataMO = (TE2544LossResultMOPO) dbDataList.get(j);
                        QAsn2544LossResult lossResult = convertMopotoLossResult(dataMO);
                        testCaseDetailResult.lstCaseLossRlt.add(lossResult);
                    }
                }

                dbResult = TEE2E2544DBManager.queryTMResultFromDB(neid, resId, testNo);
                if (dbResult != null && dbResult.getResult() == 0) {
                    List<Object> dbDataList = dbResult.getData();
                    int size1 = dbDataList.size();
                    for (int j = 0; j < size1; ++j) {
                        TE2544TMResultMOPO dataMO = (TE2544TMResultMOPO) dbDataList.get(j);
                        QAsn2544TMResult tmResult = convertMopotoTMResult(dataMO);
                        testCaseDetailResult.lstCaseTMRlt.add(tmResult);
                    }
                }
                rsp.lstTestCaseResult.add(testCaseDetailResult);
            }

        }
        normalLogger.info("2544Log: handleRequestImpl: handle QAsnGet2544TestCaseDetailRltReq end.");
        return 0;
    }

    /**
     * Copies frame size, scale and completion status as they are and renders each jitter, RTT and
     * delay value with String.valueOf, so a value of 12 becomes the bytes of "12" in the default
     * charset.
     */
    private QAsn2544DelayResult convertMopotoDelayResult(TE2544DelayResultMOPO dataMO) {
        QAsn2544DelayResult delayResult = new QAsn2544DelayResult();
        delayResult.iFrameSize = dataMO.getFrameSize();
        delayResult.iScaleOfTMValue = dataMO.getScaleOfTMValue();
        delayResult.poAvgJitter = String.valueOf(dataMO.getAvgJitter()).getBytes();
        delayResult.poAvgRTT = String.valueOf(dataMO.getAvgRTT()).getBytes();
        delayResult.poCompletionStatus = dataMO.getCompletionStatus();
        delayResult.poMaxJitter = String.valueOf(dataMO.getMaxJitter()).getBytes();
        delayResult.poMaxRTT = String.valueOf(dataMO.getMaxRTT()).getBytes();
        delayResult.poMinJitter = String.valueOf(dataMO.getMinJitter()).getBytes();
        delayResult.poMinRTT = String.valueOf(dataMO.getMinRTT()).getBytes();
        delayResult.strDelayValue = String.valueOf(dataMO.getDelayValue()).getBytes();
        return delayResult;
    }

    /**
     * Turns a loss row into its reply form: frame size, lost value, scale and completion status
     * are copied, while rates and frame counts become decimal text bytes.
     */
    private QAsn2544LossResult convertMopotoLossResult(TE2544LossResultMOPO dataMO) {
        QAsn2544LossResult lossResult = new QAsn2544LossResult();
        lossResult.iFrameSize = dataMO.getFrameSize();
        lossResult.iLostValue = dataMO.getLostValue();
        lossResult.iScaleOfTMValue = dataMO.getScaleOfTMValue();
        lossResult.poCompletionStatus = dataMO.getCompletionStatus();
        lossResult.poReceiveRate = String.valueOf(dataMO.getReceiveRate()).getBytes();
        lossResult.poReveiveNum = String.valueOf(dataMO.getReveiveNum()).getBytes();
        lossResult.poSendNum = String.valueOf(dataMO.getSendNum()).getBytes();
        lossResult.poSendRate = String.valueOf(dataMO.getSendRate()).getBytes();
        return lossResult;
    }

    /**
     * Builds a TM result in which frame size, completion status, index and lost value are copied,
     * and precision and TM value are sent as decimal text bytes.
     */
    private QAsn2544TMResult convertMopotoTMResult(TE2544TMResultMOPO dataMO) {
        QAsn2544TMResult tmResult = new QAsn2544TMResult();
        tmResult.iFrameSize = dataMO.getFrameSize();
        tmResult.poCompletionStatus = dataMO.getCompletionStatus();
        tmResult.poIndex = dataMO.getIndex();
        tmResult.poLostValue = dataMO.getLostValue();
        tmResult.poPrecision = String.valueOf(dataMO.getPrecision()).getBytes();
        tmResult.strTMValue = String.valueOf(dataMO.getTMValue()).getBytes();
        return tmResult;
    }
}
