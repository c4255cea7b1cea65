/*
 * Answers a request for test case results. For each requested case key, it turns the key's FDN
 * into a test case ID and reads the matching TEEthSvcResult records from the key's NE. Each record
 * is encoded into a QAsnY1564TestCaseRlt and appended to a freshly created result list. The
 * testCaseFdnParser field carries state between calls: deserialize must run on a key before
 * getTeEthSvcResultByUniResID reads getTestCaseId and getLogStr from it.
 */
package com.huawei.nglct.nemgr.ptn.y1564.task;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCaseRlt;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCaseRltList;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnGetY1564TestCaseRltReq;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnGetY1564TestCaseRltRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nemgr.ptn.y1564.common.TestCaseUniResIDParser;
import com.huawei.nglct.nemgr.ptn.y1564.translation.asn.QAsnY1564TestCaseResultTranslator;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564DBManager;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TEEthSvcResult;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * GetY1564TestCaseRltTask class mainly deals with the operation to get test case results.
 */
public class GetY1564TestCaseRltTask extends TEWNEMgrHandler {

    /**
     * Encodes each TEEthSvcResult row into a QAsnY1564TestCaseRlt.
     */
    private final QAsnY1564TestCaseResultTranslator qAsn1564TestCaseResultTranslator =
        new QAsnY1564TestCaseResultTranslator();

    /**
     * Holds the test case ID parsed from the current key's FDN until the database query reads it.
     */
    private final transient TestCaseUniResIDParser testCaseFdnParser = new TestCaseUniResIDParser();

    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        QAsnGetY1564TestCaseRltReq req = (QAsnGetY1564TestCaseRltReq) qReq;
        QAsnGetY1564TestCaseRltRsp rsp = (QAsnGetY1564TestCaseRltRsp) qRsp;
        normalLogger.info("[GetY1564TestCaseRltTask]GetY1564TestCaseRltTask begin......");

        // Replaces the return block and the result list outright rather than clearing them, so the
        // response never keeps entries from earlier use.
        rsp.oReturn = new QAsnSingleReturn();
        rsp.oReturn.isSuccess = true;
        rsp.oReturn.retCode = 0;

        QAsnY1564TestCaseRltList resList = new QAsnY1564TestCaseRltList();
        rsp.lstCaseResult = resList;
        try {
            for (Object obj : req.lstCaseKey) {
                QAsnUniResID resId = (QAsnUniResID) obj;
                // Must come before the query below, which takes the test case ID from this parser
                // and not from resId.
                testCaseFdnParser.deserialize(new String(resId.strFDN));

                List<TEEthSvcResult> ethSvcResult = getTeEthSvcResultByUniResID(resId);
                // A key with no stored results adds nothing and does not affect the success flag.
                if (null != ethSvcResult && !ethSvcResult.isEmpty()) {
                    for (TEEthSvcResult teEthSvcResult : ethSvcResult) {
                        QAsnY1564TestCaseRlt rlt = new QAsnY1564TestCaseRlt();
                        qAsn1564TestCaseResultTranslator.encode(teEthSvcResult, rlt);
                        resList.add(rlt);
                    }
                }
            }
        } catch (Exception e) {
            // The loop stops at the first exception. Results from earlier keys remain in
            // rsp.lstCaseResult while oReturn reports failure, and the method still returns 0.
            normalLogger.error("[GetY1564TestCaseRltTask]GetY1564TestCaseRltTask failed!", e);
            rsp.oReturn.isSuccess = false;
            rsp.oReturn.retCode = 1091674185;
            return 0;
        }
        normalLogger.info("[GetY1564TestCaseRltTask]GetY1564TestCaseRltTask end");
        return 0;
    }

    /**
     * Method for getting TEEthSvcResult list from DB with UniResID.
     * @param resId Class for holding uniResID information.
     * @return Result list of TEEthSvcResult.
     */
    private List<TEEthSvcResult> getTeEthSvcResultByUniResID(QAsnUniResID resId) {
        // Prefix used for the begin and end log lines of this lookup.
        String FUNC_NAME = "GetY1564TestCaseRltTask.getTeEthSvcResultByUniResID";
        normalLogger.info(FUNC_NAME + ": begin.");

        List<TEDaoNameValuePair> criteria = new ArrayList<>();
        // The only criterion is the test case ID parsed from the FDN; the query runs against the
        // NE given by resId.neID.
        criteria.add(new TEDaoNameValuePair("InstanceID", String.valueOf(testCaseFdnParser.getTestCaseId())));
        TEDaoOperationResult dbResult =
            TEY1564DBManager.queryMoFromDBOnCondition(resId.neID, TEEthSvcResult.class, criteria);
        // Copies the rows into a typed list only when the query succeeded with result 0 and
        // returned at least one row.
        if (null != dbResult && dbResult.getResult() == 0 && !dbResult.getData().isEmpty()) {
            List<TEEthSvcResult> teEthSvcResultTempList = new ArrayList<>(dbResult.getData().size());
            int size1 = dbResult.getData().size();
            for (int j = 0; j < size1; j++) {
                TEEthSvcResult teEthSvcResultMo = (TEEthSvcResult) dbResult.getData().get(j);
                teEthSvcResultTempList.add(teEthSvcResultMo);
            }
            normalLogger.info(FUNC_NAME + ": end.");
            return teEthSvcResultTempList;
        }

        // On a failed or empty query, the parser's log string identifies the case, and null is
        // returned, which the caller treats the same as an empty list.
        normalLogger.info("[GetY1564TestCaseRltTask]The result about query TEEthSvcResult from DB is fail."
            + testCaseFdnParser.getLogStr());
        return null;
    }
}
