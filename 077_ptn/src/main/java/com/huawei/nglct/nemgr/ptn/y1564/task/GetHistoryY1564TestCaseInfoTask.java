/*
 * Answers a request for the history of Y1564 test runs. For each key that carries a run number
 * (poTestNo), it parses the FDN for the device and test case ID and queries test instances
 * matching that instance ID and run index. Duplicate instances are dropped, and each remaining
 * instance's flows are queried for the same run index. mergeTask translates an instance and its
 * flows into an ASN test case and appends it to the response. The parser and translators are
 * reused across keys; an exception stops processing with a failure code, keeping results already
 * added.
 */
package com.huawei.nglct.nemgr.ptn.y1564.task;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564Flow;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCase;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCaseKey;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCaseList;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnGetHistoryY1564TestCaseInfoReq;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnGetHistoryY1564TestCaseInfoRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nemgr.ptn.y1564.common.TestCaseUniResIDParser;
import com.huawei.nglct.nemgr.ptn.y1564.translation.asn.QAsnY1564FlowTranslator;
import com.huawei.nglct.nemgr.ptn.y1564.translation.asn.QAsnY1564TestCaseTranslator;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564DBManager;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestFlow;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestInstance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * get Y1564 test instance info
 *
 */
public class GetHistoryY1564TestCaseInfoTask extends TEWNEMgrHandler {

    /**
     * Reset for each key by deserialize; the device and test case IDs read from it always belong
     * to the key parsed last.
     */
    private final transient TestCaseUniResIDParser testCaseFdnParser = new TestCaseUniResIDParser();

    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    private final transient QAsnY1564FlowTranslator flowTranslator = new QAsnY1564FlowTranslator();
    private final transient QAsnY1564TestCaseTranslator testTranslator = new QAsnY1564TestCaseTranslator();

    /**
     * handle Request, get test instances from the data base
     */
    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        QAsnGetHistoryY1564TestCaseInfoReq req = (QAsnGetHistoryY1564TestCaseInfoReq) qReq;
        QAsnGetHistoryY1564TestCaseInfoRsp rsp = (QAsnGetHistoryY1564TestCaseInfoRsp) qRsp;
        LOGGER.info("[GetHistoryY1564TestCaseInfoTask]GetHistoryY1564TestCaseInfoTask begin......");
        // Replaces any existing oReturn in the response with a fresh success result.
        rsp.oReturn = new QAsnSingleReturn();
        rsp.oReturn.isSuccess = true;
        rsp.oReturn.retCode = 0;
        // A missing or empty key list returns success and leaves lstCase as it was.
        if (req == null || req.lstTestCaseKey == null || req.lstTestCaseKey.size() == 0) {
            LOGGER.info("[GetHistoryY1564TestCaseInfoTask]GetHistoryY1564TestCaseInfoTask fail, data is null");
            return 0;
        }

        try {
            // Reused across keys and cleared at the top of each iteration, so instances found for
            // one key are not merged again for the next.
            Collection<TETestInstance> teTestInstanceMoList = new ArrayList<TETestInstance>();
            for (Object obj : req.lstTestCaseKey) {
                teTestInstanceMoList.clear();
                QAsnY1564TestCaseKey testCase = (QAsnY1564TestCaseKey) obj;
                // A key without a run number is only logged and adds nothing to the response.
                if (testCase.poTestNo == null) {
                    LOGGER.info("[GetHistoryY1564TestCaseInfoTask]poTestNo is null!");
                    continue;
                }
                testCaseFdnParser.deserialize(new String(testCase.poTestCaseKey.strFDN));
                // find neID
                int neID = testCaseFdnParser.getiDevID();
                List<TEDaoNameValuePair> criteria = new ArrayList<>();
                TEDaoNameValuePair resIDPair = new TEDaoNameValuePair(
                        "InstanceID", String.valueOf(testCaseFdnParser.getTestCaseId()));
                criteria.add(resIDPair);
                // Matching on both test case ID and run number limits the result to the records of
                // that single run.
                TEDaoNameValuePair resIDPair2 = new TEDaoNameValuePair(
                        "RunningIndex", String.valueOf(testCase.poTestNo));
                criteria.add(resIDPair2);
                TEDaoOperationResult dbResult = TEY1564DBManager.queryMoFromDBOnCondition(neID, TETestInstance.class,
                        criteria);

                // multiple instance
                if (dbResult != null && dbResult.getResult() == 0
                        && dbResult.getData().size() > 0) {
                    int size1 = dbResult.getData().size();
                    for (int j = 0; j < size1; j++) {
                        TETestInstance teTestInstanceMo = (TETestInstance) dbResult.getData().get(j);
                        teTestInstanceMoList.add(teTestInstanceMo);
                    }
                } else {
                    LOGGER.info("[GetHistoryY1564TestCaseInfoTask]query instance null! neid:" + neID);
                }

                // del repeatTestInstance
                List<TETestInstance> finalInstances = new ArrayList<>();
                for (TETestInstance mo1 : teTestInstanceMoList) {
                    boolean repeat = false;
                    for (TETestInstance mo2 : finalInstances) {
                        if (mo2.getDevID() == mo1.getDevID() && mo2.getInstanceID() == mo1.getInstanceID()) {
                            repeat = true;
                            break;
                        }
                    }
                    if (!repeat) {
                        finalInstances.add(mo1);
                    }
                }

                //find test instance flow
                for (TETestInstance mo : finalInstances) {
                    // Flows are looked up by the instance's own ID and device, plus the run number
                    // of the current key.
                    List<TEDaoNameValuePair> condition = new ArrayList<>();
                    TEDaoNameValuePair pair = new TEDaoNameValuePair("InstanceID",
                            String.valueOf(mo.getInstanceID()));
                    condition.add(pair);
                    TEDaoNameValuePair pair2 = new TEDaoNameValuePair("RunningIndex",
                            String.valueOf(testCase.poTestNo));
                    condition.add(pair2);
                    Collection<TETestFlow> flows = new ArrayList<>();
                    TEDaoOperationResult flowDbResult = TEY1564DBManager.queryMoFromDBOnCondition(mo.getDevID(),
                            TETestFlow.class, condition);
                    // When no flows are found the instance is still merged, with an empty flow
                    // collection.
                    if (flowDbResult != null && flowDbResult.getResult() == 0
                            && flowDbResult.getData().size() > 0) {
                        int size2 = flowDbResult.getData().size();
                        for (int i = 0; i < size2; i++) {
                            TETestFlow teTestFlowMo = (TETestFlow) flowDbResult.getData().get(i);
                            flows.add(teTestFlowMo);
                        }
                    } else {
                        LOGGER.info("[GetHistoryY1564TestCaseInfoTask]query instance null! " + mo.toString());
                    }

                    // merge task
                    mergeTask(mo, flows, rsp);
                }
            }
        } catch (Exception e) {
            LOGGER.error("[DelY1564TestCaseHistoryRltTask]GetHistoryY1564TestCaseInfoTask failed!", e);
            rsp.oReturn.isSuccess = false;
            rsp.oReturn.retCode = 1091674185;
            return 0;
        }
        LOGGER.info("[GetHistoryY1564TestCaseInfoTask]GetHistoryY1564TestCaseInfoTask end");
        return 0;
    }

    /**
     *  converts a test instance and its flows and adds the result to the response
     */
    private void mergeTask(TETestInstance teTestInstance, Collection<TETestFlow> flows, QAsnGetHistoryY1564TestCaseInfoRsp rsp) {
        //merge instance
        if (null == rsp.lstCase) {
            // Created only on the first merge, so a request that finds no instances leaves lstCase
            // untouched.
            rsp.lstCase = new QAsnY1564TestCaseList();
        }
        QAsnY1564TestCase asnTestCase = new QAsnY1564TestCase();

        // assign value
        Collection<QAsnY1564Flow> lstTempFlowList = new ArrayList<>(flows.size());
        testTranslator.encode(teTestInstance, asnTestCase);

        // merge flow
        for (TETestFlow testFlowMo : flows) {
            QAsnY1564Flow qAshY1564Flow = new QAsnY1564Flow();
            flowTranslator.encode(testFlowMo, qAshY1564Flow);
            lstTempFlowList.add(qAshY1564Flow);
        }
        // For an instance without flows, lstFlow keeps whatever the instance encoding left in it.
        if (!CollectionUtils.isEmpty(flows)) {
            asnTestCase.lstFlow.addAll(lstTempFlowList);
        }

        // One entry is appended per distinct instance, so a single key can yield several test
        // cases or none.
        rsp.lstCase.add(asnTestCase);
    }
}
