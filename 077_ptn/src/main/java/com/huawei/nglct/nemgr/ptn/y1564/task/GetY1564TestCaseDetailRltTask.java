/*
 * Answers a request for detailed Y.1564 test-case results: for each requested case key it finds
 * the stored service-test record and that run's step records in the device database, then encodes
 * them into the response. handleRequestImpl loads each key into the shared parser field.
 * getTestCaseDetailResult then calls getTestCaseRlt, which picks one run through
 * getTeEthSvcResultsByTestNo, and getTestFlowDetailRltLst, which reads the run's steps.
 * refactorData filters the steps and rewrites their types and results using per-flow modes from
 * getFlowColorModeMap and getColorTestRltMap, and convertToE2E renumbers the types. A case whose
 * lookups fail is left out of the list instead of failing the whole request.
 */
package com.huawei.nglct.nemgr.ptn.y1564.task;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCaseDetailResult;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCaseDetailResultList;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCaseKey;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCaseRlt;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestFlowResult;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestFlowResultList;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnGetY1564TestCaseDetailRltReq;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnGetY1564TestCaseDetailRltRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nemgr.ptn.y1564.common.TestCaseUniResIDParser;
import com.huawei.nglct.nemgr.ptn.y1564.translation.asn.QAsnY1564TestCaseResultTranslator;
import com.huawei.nglct.nemgr.ptn.y1564.translation.asn.QAsnY1564TestFlowResultTranslator;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564DBManager;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TEEthSvcResult;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestFlow;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestStepInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * 查询Y1564测试用例的详细结果（测试用例结果及各测试步骤结果）
 */
public class GetY1564TestCaseDetailRltTask extends TEWNEMgrHandler {
    /**
     * Holds the key of the case being processed; it is reloaded for each key in handleRequestImpl
     * and read later by getTestCaseRlt (the case id) and by the error logs (getLogStr), so it must
     * be deserialized before the case is looked up.
     */
    private final transient TestCaseUniResIDParser testCaseFdnParser = new TestCaseUniResIDParser();

    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        QAsnGetY1564TestCaseDetailRltReq req = (QAsnGetY1564TestCaseDetailRltReq) qReq;
        QAsnGetY1564TestCaseDetailRltRsp rsp = (QAsnGetY1564TestCaseDetailRltRsp) qRsp;
        normalLogger.info("[GetY1564TestCaseDetailRltTask]GetY1564TestCaseDetailRltTask begin...");

        // The response starts as a success with an empty result list, so an empty request or a run
        // of skipped cases still returns success.
        rsp.oReturn = new QAsnSingleReturn();
        rsp.oReturn.isSuccess = true;
        rsp.oReturn.retCode = 0;

        QAsnY1564TestCaseDetailResultList resList = new QAsnY1564TestCaseDetailResultList();
        rsp.lstTestCaseResult = resList;

        // With no keys the request ends here, returning success and an empty list.
        if (CollectionUtils.isEmpty(req.lstTestCaseKey)) {
            normalLogger.error("[GetY1564TestCaseDetailRltTask]QAsnGetY1564TestCaseDetailRltReq.lstCaseRlt is empty");
            return 0;
        }
        try {
            for (Object obj : req.lstTestCaseKey) {
                // A null entry stops the whole loop and returns success; results already added for
                // earlier keys stay in the list.
                if (null == obj) {
                    return 0;
                }

                QAsnY1564TestCaseKey testCase = (QAsnY1564TestCaseKey) obj;
                // Must come before getTestCaseDetailResult, because that call reads the case id
                // from the parser state set here.
                testCaseFdnParser.deserialize(new String(testCase.poTestCaseKey.strFDN));

                QAsnY1564TestCaseDetailResult testCaseDtlRlt = getTestCaseDetailResult(testCase, rsp);
                // A null result means a lookup failed for this case; the case is dropped and the
                // loop goes on with the next key.
                if (testCaseDtlRlt != null) {
                    resList.add(testCaseDtlRlt);
                }
            }
        } catch (Exception e) {
            normalLogger.error("[GetY1564TestCaseDetailRltTask]GetY1564TestCaseDetailRltTask failed!", e);
            // Any exception marks the whole response as failed, but results collected before the
            // failure remain in the list.
            rsp.oReturn.isSuccess = false;
            rsp.oReturn.retCode = 1091674185;
            return 0;
        }
        normalLogger.info("[GetY1564TestCaseDetailRltTask]GetY1564TestCaseDetailRltTask end");
        return 0;
    }

    /**
     * 通过getTestCaseRlt查询TEEthSvcResult得到测试用例结果，
     * 再通过getTestFlowDetailRltLst查询TETestStepInfo得到测试步骤详细结果
     *
     * @param y1564TestCase 测试用例KEY
     * @param rsp 响应
     * @return 测试用例详细结果，查询失败时为null
     */
    private QAsnY1564TestCaseDetailResult getTestCaseDetailResult(QAsnY1564TestCaseKey y1564TestCase, QAsnGetY1564TestCaseDetailRltRsp rsp) {
        // Each case gets its own success flag; it stays true because failing cases are never added
        // to the response.
        QAsnY1564TestCaseDetailResult testCaseDtlRlt = new QAsnY1564TestCaseDetailResult();
        testCaseDtlRlt.poResult = new QAsnSingleReturn();
        testCaseDtlRlt.poResult.isSuccess = true;
        testCaseDtlRlt.poResult.retCode = 0;
        testCaseDtlRlt.oTestCaseKey = y1564TestCase.poTestCaseKey;

        // Fills oTestCaseRlt as a side effect and returns the chosen run, whose instance id,
        // running index and device id are then used to find its steps.
        TEEthSvcResult svcRlt = getTestCaseRlt(y1564TestCase, testCaseDtlRlt);
        if (null == svcRlt) {
            normalLogger.error("[GetY1564TestCaseDetailRltTask]encode  QAsnY1564TestCaseRlt failed! " + testCaseFdnParser.getLogStr());
            return null;
        }
        QAsnY1564TestFlowResultList resultList = getTestFlowDetailRltLst(svcRlt);
        if (null == resultList) {
            normalLogger.error("[GetY1564TestCaseDetailRltTask]encode  QAsnY1564TestFlowResultList failed! " + testCaseFdnParser.getLogStr());
            return null;
        }

        testCaseDtlRlt.lstTestFlowDetailRlt = resultList;
        return testCaseDtlRlt;
    }

    /**
     * Looks up the step records for the chosen run and returns them encoded. It returns null only
     * when the query fails or finds no rows; if refactorData filters out every step, it returns an
     * empty list instead.
     */
    private QAsnY1564TestFlowResultList getTestFlowDetailRltLst(TEEthSvcResult ethSvcRlt) {
        QAsnY1564TestFlowResultList testFlowRltList = new QAsnY1564TestFlowResultList();
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        criteria.add(new TEDaoNameValuePair("InstanceID", String.valueOf(ethSvcRlt.getInstanceID())));
        criteria.add(new TEDaoNameValuePair("RunningIndex", String.valueOf(ethSvcRlt.getRunningIndex())));
        TEDaoOperationResult daoResult = TEY1564DBManager.queryMoFromDBOnCondition(ethSvcRlt.getDevID(), TETestStepInfo.class, criteria);
        // The status code must be 0 and at least one row must come back; otherwise the case is
        // treated as having no step results.
        if (daoResult != null && daoResult.getResult() == 0 && !daoResult.getData().isEmpty()) {
            QAsnY1564TestFlowResultTranslator testFlowRltTrans = new QAsnY1564TestFlowResultTranslator();
            List<TETestStepInfo> stepInfos = refactorData(ethSvcRlt, daoResult.getData());
            Collection<QAsnY1564TestFlowResult> resAsns = new ArrayList<QAsnY1564TestFlowResult>(stepInfos.size());
            for (TETestStepInfo resultMo : stepInfos) {
                QAsnY1564TestFlowResult asn = new QAsnY1564TestFlowResult();
                testFlowRltTrans.encode(resultMo, asn);
                // Every encoded step gets an empty color string, whatever the translator wrote
                // there.
                asn.strColor = "".getBytes();
                resAsns.add(asn);
            }
            testFlowRltList.addAll(resAsns);
            return testFlowRltList;
        }
        normalLogger.error("[GetY1564TestCaseDetailRltTask]query test TETestStepInfo null! " + testCaseFdnParser.getLogStr());
        return null;
    }

    /**
     * Filters the run's steps and rewrites their type and result. Types 11 to 14 are always
     * dropped. Types 5, 6, 8 and 9 are kept only when the flow has no color mode or a color mode
     * of 1. For example, a flow with color mode 0 keeps a type 7 step with result 0; that step
     * takes CIR_EIR 0 and becomes type 5, while a type 5 step of the same flow is dropped.
     */
    private List<TETestStepInfo> refactorData(TEEthSvcResult ethSvcRlt, List<Object> objs) {
        Map<Long, Integer>[] mapArr = getFlowColorModeMap(ethSvcRlt);
        Map<Long, Integer> colorModeMap = mapArr[0];
        Map<Long, Integer> bandModeMap = mapArr[1];

        List<TETestStepInfo> stepInfos = new ArrayList<TETestStepInfo>();
        // Built from the unfiltered rows, so it can draw results from steps that are dropped
        // further down.
        Map<Long, Map<String, Integer>> colorTestRltMap = getColorTestRltMap(objs, colorModeMap);
        for (Object obj : objs) {
            TETestStepInfo stepInfo2 = (TETestStepInfo) obj;

            Long flowID = stepInfo2.getTestFlowId();
            if (stepInfo2.getTestType() == 11 || stepInfo2.getTestType() == 12 || stepInfo2.getTestType() == 14 || stepInfo2.getTestType() == 13) {
                continue;
            } else if (colorModeMap.get(flowID) == null
                    || colorModeMap.get(flowID) == 1
                    || (stepInfo2.getTestType() != 5 && stepInfo2.getTestType() != 6 && stepInfo2.getTestType() != 8 && stepInfo2.getTestType() != 9)) {
                Map<String, Integer> success2 = colorTestRltMap.get(flowID);
                if (stepInfo2.getTestType() == 5 || stepInfo2.getTestType() == 7 || stepInfo2.getTestType() == 6) {
                    int result = 1;
                    // A band mode of 1 (CIR equal to PIR) sets result 5 for types 5 to 7, whatever
                    // the stored results are.
                    if (bandModeMap.get(flowID) != null && bandModeMap.get(flowID) == 1) {
                        result = 5;
                    } else {
                        // Without a recorded CIR_EIR result for the flow, the result defaults to
                        // 1.
                        result = success2 != null && success2.get("CIR_EIR") != null ? success2.get("CIR_EIR") : 1;
                    }
                    stepInfo2.setTestResult(result);
                    stepInfo2.setTestType(convertToE2E(stepInfo2, colorModeMap));
                } else if (stepInfo2.getTestType() == 8 || stepInfo2.getTestType() == 10 || stepInfo2.getTestType() == 9) {
                    int result = success2 != null && success2.get("TP") != null ? success2.get("TP") : 1;
                    stepInfo2.setTestResult(result);
                    stepInfo2.setTestType(convertToE2E(stepInfo2, colorModeMap));
                } else if (stepInfo2.getTestType() == 15) {
                    stepInfo2.setTestType(convertToE2E(stepInfo2, colorModeMap));
                }
                // Runs for every kept step, including those whose result was just replaced, so a
                // stored or derived 2 is always returned as 5.
                stepInfo2.setTestResult(stepInfo2.getTestResult() == 2 ? 5 : stepInfo2.getTestResult());
                stepInfos.add(stepInfo2);
            }
        }
        return stepInfos;
    }

    /**
     * Maps each flow id that has a color mode to its CIR_EIR and TP results. With color mode 1
     * these come from step types 5 and 8, and otherwise from types 7 and 10. If a flow has several
     * steps of one type, the last one in the list wins. Flows missing from the color map get no
     * entry.
     */
    private Map<Long, Map<String, Integer>> getColorTestRltMap(List<Object> objs, Map<Long, Integer> colorMap) {
        Map<Long, Map<String, Integer>> colorTestRltMap = new HashMap<Long, Map<String, Integer>>();
        Iterator<Long> flowIDs = colorMap.keySet().iterator();
        while (flowIDs.hasNext()) {
            long flowID = flowIDs.next();
            for (Object obj : objs) {
                TETestStepInfo stepInfo = (TETestStepInfo) obj;
                // Only steps belonging to the current flow are considered; the full step list is
                // scanned once per flow.
                if (stepInfo.getTestFlowId() != flowID) {
                    continue;
                }
                int eirType = -1;
                int tpType = -1;
                if (colorMap.get(flowID) == 1) {
                    eirType = 5;
                    tpType = 8;
                } else {
                    eirType = 7;
                    tpType = 10;
                }
                Map<String, Integer> success;
                if (stepInfo.getTestType() == eirType || stepInfo.getTestType() == tpType) {
                    success = colorTestRltMap.get(stepInfo.getTestFlowId());
                    if (success == null) {
                        success = new HashMap<String, Integer>();
                        colorTestRltMap.put(stepInfo.getTestFlowId(), success);
                    }
                } else {
                    continue;
                }
                if (stepInfo.getTestType() == eirType) {
                    success.put("CIR_EIR", stepInfo.getTestResult());
                } else if (stepInfo.getTestType() == tpType) {
                    success.put("TP", stepInfo.getTestResult());
                }
            }
        }
        return colorTestRltMap;
    }

    /**
     * Renumbers a step type. When the flow's color mode is 1, types 5 to 10 move up by five (for
     * example 5 becomes 10 and 8 becomes 13) and 15 becomes 9. Otherwise 7 becomes 5, 10 becomes 7
     * and 15 becomes 9. Any other type is returned unchanged. A flow with no color mode is treated
     * like a mode other than 1.
     */
    private int convertToE2E(TETestStepInfo step, Map<Long, Integer> colorMap) {
        Integer colorMode = colorMap.get(step.getTestFlowId());
        boolean isColorAwared = (colorMode != null && colorMode == 1) ? true : false;
        int checkType = step.getTestType();
        if (isColorAwared) {
            switch (step.getTestType()) {
                case 5:
                    checkType = 10;
                    break;
                case 6:
                    checkType = 11;
                    break;
                case 7:
                    checkType = 12;
                    break;
                case 8:
                    checkType = 13;
                    break;
                case 9:
                    checkType = 14;
                    break;
                case 10:
                    checkType = 15;
                    break;
                case 15:
                    checkType = 9;
                    break;

                default:
                    break;
            }
        } else {
            switch (step.getTestType()) {
                case 7:
                    checkType = 5;
                    break;
                case 10:
                    checkType = 7;
                    break;
                case 15:
                    checkType = 9;
                    break;
                default:
                    break;
            }
        }
        return checkType;
    }

    /**
     * Returns two maps keyed by flow id: index 0 holds the flow's color-aware value and index 1
     * holds 1 when CIR equals PIR, otherwise 0. If the query fails, both maps are empty, so every
     * flow counts as having no color mode.
     */
    private Map<Long, Integer>[] getFlowColorModeMap(TEEthSvcResult ethSvcRlt) {
        @SuppressWarnings("unchecked")
        Map<Long, Integer>[] mapArr = new HashMap[2];
        Map<Long, Integer> bandModeMap = new HashMap<Long, Integer>();
        Map<Long, Integer> colorModeMap = new HashMap<Long, Integer>();
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        criteria.add(new TEDaoNameValuePair("InstanceID", String.valueOf(ethSvcRlt.getInstanceID())));
        criteria.add(new TEDaoNameValuePair("RunningIndex", String.valueOf(ethSvcRlt.getRunningIndex())));
        TEDaoOperationResult daoResult = TEY1564DBManager.queryMoFromDBOnCondition(ethSvcRlt.getDevID(), TETestFlow.class, criteria);
        if (daoResult != null && daoResult.getResult() == 0 && !daoResult.getData().isEmpty()) {
            for (Object flowObj : daoResult.getData()) {
                TETestFlow flow = (TETestFlow) flowObj;
                colorModeMap.put(flow.getTestFlowId(), flow.getIsColorAware());
                bandModeMap.put(flow.getTestFlowId(), flow.getCir() == flow.getPir() ? 1 : 0);
            }
        } else {
            normalLogger.error("[GetY1564TestCaseDetailRltTask]query test flow null! " + ethSvcRlt.toString());
        }
        mapArr[0] = colorModeMap;
        mapArr[1] = bandModeMap;
        return mapArr;
    }

    /**
     * 查询TEEthSvcResult记录，通过getTeEthSvcResultsByTestNo选出对应记录并编码为qasn结构
     *
     * @param y1564TestCase
     *            用此结构中的KEY及TESTNO来查询测试用例结果
     * @param asnCaseDetailRlt
     *            用于填充编码后的测试用例结果
     * @return 选出的测试用例结果，查询失败时为null
     */
    private TEEthSvcResult getTestCaseRlt(QAsnY1564TestCaseKey y1564TestCase, QAsnY1564TestCaseDetailResult asnCaseDetailRlt) {
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        criteria.add(new TEDaoNameValuePair("InstanceID", String.valueOf(testCaseFdnParser.getTestCaseId())));
        TEDaoOperationResult daoResult = TEY1564DBManager.queryMoFromDBOnCondition(y1564TestCase.poTestCaseKey.neID, TEEthSvcResult.class, criteria);
        if (daoResult != null && daoResult.getResult() == 0 && !daoResult.getData().isEmpty()) {
            QAsnY1564TestCaseResultTranslator testCaseRltTrans = new QAsnY1564TestCaseResultTranslator();
            TEEthSvcResult ethSvcResult = getTeEthSvcResultsByTestNo(daoResult.getData(), y1564TestCase);
            QAsnY1564TestCaseRlt asn = new QAsnY1564TestCaseRlt();
            testCaseRltTrans.encode(ethSvcResult, asn);
            asnCaseDetailRlt.oTestCaseRlt = asn;
            return ethSvcResult;
        }
        // Reached when the query fails or finds nothing; the caller then drops this case.
        normalLogger.error("[GetY1564TestCaseDetailRltTask]query TEEthSvcResult null! " + testCaseFdnParser.getLogStr());
        return null;
    }

    /**
     * 根据TESTNO选出对应的测试用例结果；未指定TESTNO时选出RunningIndex最大的那条记录
     *
     * @param objs
     *            查询到的TEEthSvcResult多条记录
     * @param y1564TestCase
     *            查询条件的外部输入：可能包含指定的TESTNO
     * @return 对应的测试用例结果，没有匹配时为null
     */
    private TEEthSvcResult getTeEthSvcResultsByTestNo(List<Object> objs, QAsnY1564TestCaseKey y1564TestCase) {
        // Without a test number it keeps the run with the highest running index; for indexes 3, 7
        // and 5 it returns the run with 7. With a test number it returns the last run whose
        // running index equals it, or null if no run matches.
        TEEthSvcResult svcRlt = null;
        // Starting from the smallest long lets the first run always replace the initial null.
        long index = Long.MIN_VALUE;
        for (Object obj : objs) {
            TEEthSvcResult tempSvcRlt = (TEEthSvcResult) obj;
            if (null == y1564TestCase.poTestNo) {
                if (tempSvcRlt.getRunningIndex() > index) {
                    index = tempSvcRlt.getRunningIndex();
                    svcRlt = tempSvcRlt;
                }
            } else {
                if (tempSvcRlt.getRunningIndex() == y1564TestCase.poTestNo) {
                    svcRlt = tempSvcRlt;
                }
            }
        }
        return svcRlt;
    }
}
