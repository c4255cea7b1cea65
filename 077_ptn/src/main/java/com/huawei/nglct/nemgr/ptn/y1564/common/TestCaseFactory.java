/*
 * Drives a 1564 test run on a network element and stores its results. queryTestResultFormNE is the
 * entry point: it queries the element for the instance status, then queries it for per-flow step
 * results, writes these into the step and service-result tables, and posts a progress report as an
 * event. processInstanceOper sets the case's finished flag first, and storeSvcResult and
 * sendPrgToE2E read that flag afterwards, so the order of these steps matters. The single shared
 * instance also hands out unused instance IDs, flow IDs and running indexes for each element. Each
 * allocator merges the values found in the database with values already reserved in memory, under
 * one lock.
 */
package com.huawei.nglct.nemgr.ptn.y1564.common;

import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnY1564TimeRpt;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.core.event.TEEventMgrEx;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.nglct.nemgr.ptn.y1564.bean.TestCaseInfo;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564DBManager;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564StartUtil;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564Util;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TEEthSvcResult;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestFlow;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestInstance;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestStepInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * 进行1564测试的工厂类.
 */
public final class TestCaseFactory {

    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * Eagerly created singleton. The constructor is private, so getInstance is the only way to
     * reach the shared ID caches.
     */
    private static final TestCaseFactory INSTANCE = new TestCaseFactory();

    /**
     * Guards the three ID maps during allocation and rebuild. The maps are plain HashMaps, and
     * every change to them is made inside a synchronized block on this object.
     */
    private Object lock = new Object();

    // 用于保存当前查询已使用的instanceId
    private Map<Integer, Set<Long>> INSTANCEIDS_USED = new HashMap<Integer, Set<Long>>();

    // 用于保存当前查询已使用的flowId
    private Map<Integer, Set<Long>> FLOWIDS_USED = new HashMap<Integer, Set<Long>>();

    // 用于保存当前查询已使用的结果序列
    private Map<Integer, Set<Integer>> RUNNINGINDEXS_USED = new HashMap<Integer, Set<Integer>>();

    private TestCaseFactory() {
    }

    public static TestCaseFactory getInstance() {
        return INSTANCE;
    }

    /**
     * 根据业务级别结果数据判断测试状态
     *
     * @param ethSvcRds 业务级别结果数据
     * @return 第一条记录的完成状态为1时返回true
     */
    public Boolean isTestFinished(List<TEEthSvcResult> ethSvcRds) {
        Boolean flag = false;
        flag = isEthSvcFinished(ethSvcRds);
        return flag;
    }

    private Boolean isEthSvcFinished(List<TEEthSvcResult> ethSvcRds) {
        if (!CollectionUtils.isEmpty(ethSvcRds)) {
            // Only the first record is checked. Only status 1 (finished in the
            // service-result coding) counts as true, and an empty or null list gives false.
            return ethSvcRds.iterator().next().getTestFinStatus() == 1;
        }
        return false;
    }

    /**
     * 查询网元状态(查询已下发的网元的1564测试的结果)
     *
     * @param caseInfo 测试用例信息
     */
    public ErrorInfo queryTestResultFormNE(TestCaseInfo caseInfo) {
        // Returned only when a query fails at transport level. When both sends succeed, the result
        // comes from processFlowOper instead.
        ErrorInfo errorInfo = new ErrorInfo();

        List<Operation> opers = new ArrayList<Operation>();
        // 第一步 查询测试实例的状态
        Operation instanceOper = TECreateObjectFactory
                .getOperation(caseInfo.getDevID(), "NSCMD_ETH_GET_INS_INFO");
        // The instance query carries only the instance ID. The reply is read later through this
        // same Operation object, which is why instanceOper is passed to processInstanceOper after
        // sending.
        instanceOper.getInput().
                setPartValue("instanceID", String.valueOf(caseInfo.getInstanceID()));
        opers.add(instanceOper);
        // On the timeout code the same operation list is sent exactly once more. Any non-zero code
        // after that ends the method with that code and its resource message.
        OperationResult result = TENECommMgr.getInstance()
                .sendCommand(caseInfo.getDevID(), opers, 20);
        // 1564 实例测试状态
        if (result.retCode == 1090650120) { // 查询超时则重发一次
            LOGGER.info("[Test Running] send query test instance status cmd time out ,send agian!");
            result = TENECommMgr.getInstance().sendCommand(caseInfo.getDevID(), opers, 20);
        }
        if (result.retCode != 0) {
            LOGGER.info("[Test Running] send comand of querying test result failed! retCode:" + result.retCode);
            errorInfo.setErrorCode(result.retCode);
            errorInfo.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode).getErrorinfo());
            return errorInfo;
        }

        // 第一步返回后，填值
        processInstanceOper(caseInfo, instanceOper);
        
        // The list is cleared and reused so the second send carries only the flow query. By this
        // point processInstanceOper has set the finished flag, and the storing and reporting steps
        // below depend on it.
        opers.clear();
        // 第二步查询测试流程.
        Operation flowOper = TECreateObjectFactory
                .getOperation(caseInfo.getDevID(), "NSCMD_ETH_GET_AUTOTEST_RES");
        Input input = flowOper.getInput();
        input.setPartValue("instanceID", String.valueOf(caseInfo.getInstanceID()));
        /**
         * 根据 流程进行查询业务级别结果数据，如果填写的流程为0，则查询实例下所以流程业务级别的测试结果数据。
         */
        input.setPartValue("flowID", "0");
        // storeTestStepInfo turns every output of the reply into a step record.
        input.setPartValue("step", "0");
        opers.add(flowOper);
        // The same single retry on the timeout code as for the first query.
        result = TENECommMgr.getInstance().sendCommand(caseInfo.getDevID(), opers, 20);
        if (result.retCode == 1090650120) { // 查询超时则重发一次
            LOGGER.error("[Test Running] send query test result comand time out ,send agian!");
            result = TENECommMgr.getInstance().sendCommand(caseInfo.getDevID(), opers, 20);
        }
        if (result.retCode != 0) {
            LOGGER.error("[Test Running] send comand of querying test result failed! retCode:" + result.retCode);
            errorInfo.setErrorCode(result.retCode);
            errorInfo.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode).getErrorinfo());
            return errorInfo;
        }

        // This only logs. The finished flag was set by processInstanceOper from the first reply.
        if (caseInfo.isFinished()) {
            LOGGER.info("[Test Running] test finished!");
        } else {
            LOGGER.info("[Test Running] test is running, will get test result after 15s.");
        }

        // A transport-level success can still fail here, because processFlowOper turns the fault
        // code of the first output into the returned error.
        return processFlowOper(caseInfo, flowOper);

    }

    // 根据实例状态判断测试是否结束
    private void processInstanceOper(TestCaseInfo testCase, Operation oper) {

        LOGGER.info("[Test Running] start processing test instance operation.");
        Output outPut = oper.getOutput(0);
        // A reply counts as valid only when the first output has fault code "0". On any other
        // code, or while the status is 1, the code falls through and marks the case unfinished.
        if (outPut.getFault(0).getCode().equals(String.valueOf(0))) {
            // Integer.valueOf throws NumberFormatException if the part is not a decimal number, so
            // a malformed reply ends the whole query with an exception.
            int status = Integer.valueOf(outPut.getPartValue("instanceStatus"));

            LOGGER.info("[Test Running]now the instance test status is " + status);
            // Any status other than 1 counts as finished, for example 0 or 2. The instance row is
            // then written with status 2, and the method returns before the fallback below.
            if (status != 1) { // 1：正在运行
                LOGGER.info("[Test Running]1564 test finished!");
                // 停止特征点获取流程动作
                testCase.setIsFinished(true);
                // 一并更新实例数据库
                TEY1564StartUtil.updateInstanceStatus(testCase.getDevID(),
                                                      testCase.getInstanceID(),
                                                      2);
                return;
            }
        } else
            LOGGER.info("[Test Running]query instance test status failed! " + outPut.getFault(0).getCode());
        // Reached when the query faulted or the instance is still running. Resetting the flag on
        // each poll keeps it false unless this reply showed completion.
        testCase.setIsFinished(false);
        return;
    }

    private ErrorInfo processFlowOper(TestCaseInfo testCase, Operation oper) {
        LOGGER.info("[Test Running] start processing test flow operation.");
        ErrorInfo errorInfo = new ErrorInfo();
        // Only the first output's fault code decides success. With code 0, all outputs are stored,
        // the service summary is rebuilt from them, and a progress report is posted. The order is
        // required because storeSvcResult needs the parsed steps.
        int operCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
        if (operCode != 0) {
            LOGGER.info("[Test Running] query test flow failed!");
            errorInfo.setErrorCode(operCode);
            errorInfo.setErrorMessage(TEErrorResourceUtil.getErrorMessage(operCode).getErrorinfo());
        } else {
            List<TETestStepInfo> stepInfos = storeTestStepInfo(testCase, oper);
            storeSvcResult(testCase, stepInfos);
            // 发送给E2E点灯状态
            sendPrgToE2E(testCase);
        }
        // On success this ErrorInfo is returned as freshly constructed, with no code or message
        // set here.
        return errorInfo;
    }

    private List<TETestStepInfo> storeTestStepInfo(TestCaseInfo testCase, Operation oper) {
        LOGGER.info("[Test Running] start store flow result into database.");
        Output[] outPuts = oper.getOutput();
        // Builds one step record per output. Each record is tagged with the case's device,
        // instance, name and running index.
        List<TETestStepInfo> stepInfos = new ArrayList<TETestStepInfo>(outPuts.length);

        for (Output outPut : outPuts) {
            TETestStepInfo stepInfo = new TETestStepInfo();
            stepInfo.setDevID(testCase.getDevID());
            stepInfo.setInstanceID(testCase.getInstanceID());
            stepInfo.setInstanceName(testCase.getTestName());
            stepInfo.setRunningIndex(testCase.getRunningIndex());

            stepInfo.setTestFlowId(Long.valueOf(outPut.getPartValue("flowID")));
            stepInfo.setTestType(Integer.valueOf(outPut.getPartValue("testType")));
            stepInfo
                    .setTestStage(stepInfo.getTestType() == 0x0F ? 1 : 0);

            int beginYear = Integer.valueOf(outPut.getPartValue("beginYear"));
            // Calendar months are zero-based, so the device month is lowered by one. For example,
            // device month 5 becomes Calendar month 4.
            int beginMonth = Integer.valueOf(outPut.getPartValue("beginMonth")) - 1;
            int beginDay = Integer.valueOf(outPut.getPartValue("beginDay"));
            int beginH = Integer.valueOf(outPut.getPartValue("beginH"));
            int beginM = Integer.valueOf(outPut.getPartValue("beginM"));
            int beginS = Integer.valueOf(outPut.getPartValue("beginS"));
            // One Calendar, taken at the current time, is reused for begin and end. set does not
            // touch the millisecond field, so the current milliseconds carry over. Dividing by
            // 1000 then drops them, giving whole epoch seconds in the default time zone.
            java.util.Calendar cal = java.util.Calendar.getInstance();

            // When year, day and the already-lowered month are all at or below zero, the begin
            // time is stored as "0" instead of a date. A device month of 0 becomes -1, which
            // passes this test.
            if (beginYear <= 0 && beginMonth <= 0 && beginDay <= 0) {
                stepInfo.setBeginTime(String.valueOf(0));
            } else {
                cal.set(beginYear, beginMonth, beginDay, beginH, beginM, beginS);
                stepInfo.setBeginTime(String.valueOf(cal.getTimeInMillis() / 1000));
            }

            int endYear = Integer.valueOf(outPut.getPartValue("endYear"));
            int endMonth = Integer.valueOf(outPut.getPartValue("endMonth")) - 1;
            int endDay = Integer.valueOf(outPut.getPartValue("endDay"));
            int endH = Integer.valueOf(outPut.getPartValue("endH"));
            int endM = Integer.valueOf(outPut.getPartValue("endM"));
            int endS = Integer.valueOf(outPut.getPartValue("endS"));
            // Same zero-date rule as for the begin time. A step stored with end time "0" is never
            // chosen as the latest by gatherResult.
            if (endYear <= 0 && endMonth <= 0 && endDay <= 0) {
                stepInfo.setEndTime(String.valueOf(0));
            } else {
                cal.set(endYear, endMonth, endDay, endH, endM, endS);
                stepInfo.setEndTime(String.valueOf(cal.getTimeInMillis() / 1000));
            }

            stepInfo.setTestResult(Integer.valueOf(outPut.getPartValue("testResult")));
            // Measurement values are kept as the raw strings from the reply, without parsing.
            stepInfo.setMinIr(outPut.getPartValue("irMin"));
            stepInfo.setMaxIr(outPut.getPartValue("irMax"));
            stepInfo.setMeanIr(outPut.getPartValue("irMean"));
            stepInfo.setMinFdv(outPut.getPartValue("fdvMin"));
            stepInfo.setMaxFdv(outPut.getPartValue("fdvMax"));
            stepInfo.setMeanFdv(outPut.getPartValue("fdvMean"));
            stepInfo.setMinFtd(outPut.getPartValue("ftdMin"));
            stepInfo.setMaxFtd(outPut.getPartValue("ftdMax"));
            stepInfo.setMeanFtd(outPut.getPartValue("ftdMean"));
            stepInfo.setFlCount(outPut.getPartValue("flCount"));
            stepInfo.setFlr(outPut.getPartValue("flr"));
            stepInfo.setTimeLength(outPut.getPartValue("timeLength"));
            stepInfo.setRate(outPut.getPartValue("rate"));
            stepInfo.setUnCount(outPut.getPartValue("unCount"));

            LOGGER.info("[Test Running] parse testepinfo." + stepInfo.toString());

            stepInfos.add(stepInfo);
            // 查询数据库中是否已有该步骤的记录
            List<TEDaoNameValuePair> condition = new ArrayList<TEDaoNameValuePair>();
            // A step row is identified by instance, flow, running index and test type together. So
            // the same flow and test type in the same run update one row instead of adding
            // another.
            condition.add(new TEDaoNameValuePair("InstanceID", String.valueOf(testCase.getInstanceID())));
            condition.add(new TEDaoNameValuePair("TestFlowId", String.valueOf(stepInfo.getTestFlowId())));
            condition.add(new TEDaoNameValuePair("RunningIndex", String.valueOf(stepInfo.getRunningIndex())));
            condition.add(new TEDaoNameValuePair("TestType", String.valueOf(stepInfo.getTestType())));

            TEDaoOperationResult dbResult = TEY1564DBManager
                    .queryMoFromDBOnCondition(testCase.getDevID(), TETestStepInfo.class, condition);
            // Three outcomes. If the query succeeded with no rows, the step is inserted. If it
            // succeeded with rows, the step is updated. If the result is null or the result code
            // is non-zero, the code only logs, and the step is still returned for the summary.
            if (null != dbResult && 0 == dbResult.getResult() && dbResult.getData().isEmpty()) {
                TEErrInfoReturn errRet = new TEErrInfoReturn();
                TEY1564DBManager.createMo2DB(testCase.getDevID(), stepInfo, errRet);
                if (errRet.isFailed()) {
                    LOGGER.error("[Test Running] insert one test record failed! " + stepInfo.toString());
                } else {
                    LOGGER.info("[Test Running] insert one test record." + stepInfo.toString());
                }
            } else if (null != dbResult && 0 == dbResult.getResult() && 
                    !dbResult.getData().isEmpty()) {
                LOGGER.error("[Test Running] store flow result into database cancel");
                // Only the first matching row is used, even if several rows match.
                TETestStepInfo dstStepInfo = (TETestStepInfo) dbResult.getData().get(0);
                // 更新特征数据
                TEY1564Util.updateFiledValue(stepInfo.getClass(),
                                             stepInfo,
                                             dstStepInfo,
                                             new String[] {"BeginTime",
                                                           "EndTime",
                                                           "TestResult",
                                                           "MinIr",
                                                           "MaxIr",
                                                           "MeanIr",
                                                           "MinFtd",
                                                           "MaxFtd",
                                                           "MeanFtd",
                                                           "MinFdv",
                                                           "MaxFdv",
                                                           "MeanFdv",
                                                           "FlCount",
                                                           "Flr",
                                                           "TimeLength",
                                                           "Rate",
                                                           "UnCount",
                                                           "Avail"});
                // The write goes through updateMo2DB with the freshly parsed stepInfo. A failure
                // is logged and does not stop the loop over the remaining outputs.
                TEErrInfoReturn errRet = new TEErrInfoReturn();
                TEY1564DBManager.updateMo2DB(testCase.getDevID(), stepInfo, errRet);
                if (errRet.isFailed()) {
                    LOGGER.error("[Test Running] update one test step record failed! " + dstStepInfo.toString());
                } else {
                    LOGGER.info("[Test Running] update one test step record success! " + dstStepInfo.toString());
                }
            } else {
                LOGGER.error("[Test Running] store flow result into database has exception.");
            }

        }
        // Returned whatever the database outcomes were, so the service summary reflects what the
        // device reported.
        return stepInfos;
    }

    // 保存业务级别测试结果
    private void storeSvcResult(TestCaseInfo testCase, List<TETestStepInfo> stepInfos) {

        LOGGER.info("[Test Running] start store svc result into database.");

        TEEthSvcResult ethSvcRlt = new TEEthSvcResult();

        ethSvcRlt.setDevID(testCase.getDevID());
        ethSvcRlt.setRunningIndex(testCase.getRunningIndex());
        ethSvcRlt.setInstanceID(testCase.getInstanceID());
        ethSvcRlt.setInstanceName(testCase.getTestName());

        // The result index is set equal to the running index, so both columns hold the same value.
        ethSvcRlt.setTestResultIndex(testCase.getRunningIndex());
        // 测试未结束为2，已结束为1
        ethSvcRlt.setTestFinStatus(!testCase.isFinished() ? 2 : 1);
        // result[0] is the test type of the step that ended last, and result[1] is the overall
        // verdict. gatherResult computes both.
        int[] result = gatherResult(testCase, stepInfos);
        ethSvcRlt.setLastStep(result[0]);
        ethSvcRlt.setTestResult(result[1]);
        // The flow count comes from the case's flow ID list, not from the number of step outputs.
        ethSvcRlt.setFlowNum(testCase.getFlowIDs().size());

        ethSvcRlt.setMode(0);

        LOGGER.info("[Test Running] parse teesvcresult." + ethSvcRlt.toString());
        // There is one service row per instance and running index. If none exists, the new record
        // is inserted. Otherwise only finish status, verdict and last step are applied to the
        // stored row, and that row is written back.
        List<TEDaoNameValuePair> condition = new ArrayList<TEDaoNameValuePair>();
        condition.add(new TEDaoNameValuePair("InstanceID", String.valueOf(testCase.getInstanceID())));
        condition.add(new TEDaoNameValuePair("RunningIndex", String.valueOf(ethSvcRlt.getRunningIndex())));
        TEDaoOperationResult dbResult = TEY1564DBManager
                .queryMoFromDBOnCondition(testCase.getDevID(), TEEthSvcResult.class, condition);

        if (null != dbResult && 0 == dbResult.getResult() && dbResult.getData().isEmpty()) {

            TEErrInfoReturn errRet = new TEErrInfoReturn();
            TEY1564DBManager.createMo2DB(testCase.getDevID(), ethSvcRlt, errRet);
            if (errRet.isFailed()) {
                LOGGER.error("[Test Running]insert one ethsvcresult record failed! " + ethSvcRlt.toString());
            } else {
                LOGGER.error("[Test Running]insert one ethsvcresult record success! " + ethSvcRlt.toString());
            }
        } else if (null != dbResult && 0 == dbResult.getResult()
                && !dbResult.getData().isEmpty()) {
            TEEthSvcResult dstEthSvc = (TEEthSvcResult) dbResult.getData().get(0);
            TEY1564Util.updateFiledValue(TEEthSvcResult.class,
                                         ethSvcRlt,
                                         dstEthSvc,
                                         new String[] {"TestFinStatus", "TestResult", "LastStep"});
            TEErrInfoReturn errRet = new TEErrInfoReturn();
            TEY1564DBManager.updateMo2DB(testCase.getDevID(), dstEthSvc, errRet);
            if (errRet.isFailed()) {
                LOGGER.error("[Test Running]update one ethsvcresult record failed! " + dstEthSvc.toString());
            } else {
                LOGGER.info("[Test Running]update one ethsvcresult record success! " + dstEthSvc.toString());
            }
        } else {
            // A failed or null query leaves the database unchanged for this poll.
            LOGGER.info("[Test Running] store svc result into database has exception." + ethSvcRlt.toString());
        }
    }

    // 汇总测试结果：最后结束的测试类型和总体测试结果
    private int[] gatherResult(TestCaseInfo testCase, List<TETestStepInfo> stepInfos) {
        // Example: a step ending at 100 (type 1, result 0) and a step ending at 200 (type 2,
        // result 0) give [2, 0]. If the second step had result 1, the verdict would become 1.
        int[] result = new int[2];
        boolean hasPss = false;
        boolean hasFailed = false;
        int lastTestType = 0;
        long endTime = 0;
        for (TETestStepInfo stepInfo : stepInfos) {
            // The comparison is strictly greater, so on equal end times the earlier step in the
            // list wins. When every end time is 0, the type stays 0.
            if (Long.valueOf(stepInfo.getEndTime()) > endTime) {
                endTime = Long.valueOf(stepInfo.getEndTime());
                lastTestType = stepInfo.getTestType();
            }

            if (stepInfo.getTestResult() == 0) {
                hasPss = true;
            }
            if (stepInfo.getTestResult() == 1) {
                hasFailed = true;
            }
        }

        result[0] = lastTestType;
        // The verdict passes only if at least one step passed and none failed. An empty list, or
        // steps whose results are neither 0 nor 1, give 1.
        if (hasPss && !hasFailed) {
            result[1] = 0;
        } else {
            result[1] = 1;
        }
        return result;

    }

    /**
     * 向E2E上报测试进度
     *
     * @param caseInfo 测试用例信息
     */
    public void sendPrgToE2E(TestCaseInfo caseInfo) {

        LOGGER.info("[Test Running]notify e2e the test result."+caseInfo.getLogStr());
        
        QAsnY1564TimeRpt rpt = new QAsnY1564TimeRpt();

        rpt.oCaseKey = caseInfo.getTestCaseKey();
        // 剩余时间
        long remainingTime = 30L;
        //已经执行得时间
        long curTestTime = 0l;
        // Elapsed seconds are measured from the case's exec begin time against the wall clock in
        // epoch seconds, so the begin time must be in epoch seconds too.
        long iNowTime = System.currentTimeMillis() / 1000l;
        curTestTime = iNowTime - caseInfo.getiExecBeginTime();        
        rpt.strTestTime = String.valueOf(curTestTime).getBytes();

        // Once elapsed time reaches the total, remaining time is reported as the fixed 30 seconds
        // instead of zero or a negative value. For example, with a total of 300, elapsed 120 gives
        // 180 and elapsed 320 gives 30.
        remainingTime = caseInfo.getTotalTestTime() - curTestTime <= 0 ? remainingTime : caseInfo.getTotalTestTime() - curTestTime;

        rpt.strTestRemainingTime = String.valueOf(remainingTime).getBytes();
        
        rpt.strTestTotalTime = String.valueOf(caseInfo.getTotalTestTime()).getBytes();
        // The percentage is 100 only when the case is marked finished. Otherwise it is
        // elapsed*100/total in integer arithmetic, for example 120 of 300 gives 40. Once the total
        // is used up it is 95, so elapsed time alone never yields 100.
        if (caseInfo.isFinished()) {
            rpt.iPercentage = 100;
        } else {
            //剩余时间小于等于0时，进度按95上报
            rpt.iPercentage = caseInfo.getTotalTestTime() - curTestTime <= 0 ? 95
                    : (int) (curTestTime * 100 / caseInfo.getTotalTestTime());
        }
        // Failures while logging or posting are caught and logged, so a reporting error does not
        // propagate to the polling caller.
        try {
            LOGGER.info("[Test Running] the msg is " + TEAsn1Util.getAsn1String(rpt));
            // Uses the same event code and report type as sendTestEndMsgToE2E. The two reports
            // differ only in their field values.
            TEEventMgrEx.instance().postEvent(11537709, 0, rpt);
        } catch (Exception e) {
            LOGGER.error("[Test Running] sendProgress2E2E failed!", e);
        }
    }
    
    /**
     * 向E2E上报测试结束
     * 
     * @param caseInfo 测试用例信息
     */
    public void sendTestEndMsgToE2E(TestCaseInfo caseInfo) {
        // Reports the case as complete, with all three time fields "0" and percentage 100,
        // regardless of the case's timing fields.
        QAsnY1564TimeRpt rpt = new QAsnY1564TimeRpt();
        rpt.oCaseKey = caseInfo.getTestCaseKey();
        rpt.strTestTime = "0".getBytes();
        rpt.strTestRemainingTime = "0".getBytes();
        rpt.strTestTotalTime = "0".getBytes();
        rpt.iPercentage = 100;
        try {
            LOGGER.info("[Test Running]sendProgress2E2E on error" + TEAsn1Util.getAsn1String(rpt));
            TEEventMgrEx.instance().postEvent(11537709, 0, rpt);
           
        } catch (Exception e) {
            LOGGER.error("[Test Running]sendProgress2E2E failed", e);
        }



    }

    /**
     * 修改EthAvcResult数据状态以及测试结果
     * 
     * @param caseInfo 测试用例信息
     * @param testResult 测试结果
     */
    public void updateEthSvcResult(TestCaseInfo caseInfo, int testResult) {
        // A null case is logged and ignored instead of throwing.
        if (caseInfo == null) {
            LOGGER.error("TestCaseInfo is null! ");
            return;
        }
        List<TEDaoNameValuePair> condition = new ArrayList<TEDaoNameValuePair>();
        condition.add(new TEDaoNameValuePair("InstanceID", String.valueOf(caseInfo.getInstanceID())));
        condition.add(new TEDaoNameValuePair("RunningIndex", String.valueOf(caseInfo.getRunningIndex())));

        TEDaoOperationResult dbResult = TEY1564DBManager
                .queryMoFromDBOnCondition(caseInfo.getDevID(), TEEthSvcResult.class, condition);
        // Nothing is written when the query fails, returns null or finds no row. No row is created
        // here.
        if (dbResult == null || !(dbResult.getResult() == 0) || dbResult.getData().isEmpty()) {
            // not exist
            LOGGER.error("update TEEthSvcResult status failed, because the query reult is null! "
                    + caseInfo.getLogStr());
        } else {
            // Every matching row, not only the first, is set to finish status 1 with the given
            // verdict. A failed update is logged, and the remaining rows are still written.
            for (Object obj : dbResult.getData()) {
                TEEthSvcResult tempObj = (TEEthSvcResult) obj;
                // 修改测试状态和测试结果
                tempObj.setTestFinStatus(1);
                tempObj.setTestResult(testResult);
                TEErrInfoReturn result = new TEErrInfoReturn();
                TEY1564DBManager.updateMo2DB(caseInfo.getDevID(), tempObj, result);
                if (result.isFailed()) {
                    LOGGER.error("update TEEthSvcResult status failed!" + obj.toString());
                }
            }
        }
    }

    /**
     * 获取InstanceID，缓存中获取
     * 
     * @param neID 网元ID
     * @return 可用的InstanceID，无可用时返回0
     */
    public long get1564InstanceID(int neID) {
        LOGGER.info("INSTANCEIDS_USED, START："+printListStr(INSTANCEIDS_USED.get(neID)));
        TEDaoOperationResult dbResult = null;
        // Inside the lock, the database IDs are merged into the cached set before searching. An ID
        // therefore counts as used if it is in the database or was handed out earlier and not yet
        // saved. The cache only loses entries when updateIDCacheFromDB rebuilds it.
        synchronized (lock) {
            // 从DB中取出已经存在的TestInstance
            dbResult = TEY1564DBManager.queryMoFromDB(neID, TETestInstance.class);
            // 获取对应实例映射集合
            Set<Long> instanceIdSet = INSTANCEIDS_USED.get(neID);
            if (instanceIdSet == null) {
                instanceIdSet = new HashSet<Long>();
                INSTANCEIDS_USED.put(neID, instanceIdSet);
            }
            if (null != dbResult && 0 == dbResult.getResult()) {
                List<Object> dbDataList = dbResult.getData();
                int count = dbDataList.size();
                for (int j = 0; j < count; j++) {
                    TETestInstance dataMO = (TETestInstance) dbDataList.get(j);
                    instanceIdSet.add(dataMO.getInstanceID());
                }
            }

            // 获取可用InstanceId
            for (long k = 1; k <= 0xFFFFFFFFl; k++) {
                // Returns the smallest free value from 1 upward. For example, with 1, 2 and 4
                // used, it returns 3 and adds it to the set, so the next call gets 5.
                if (!INSTANCEIDS_USED.get(neID).contains(k)) {
                    instanceIdSet.add(k);
                    return k;
                }
            }
        }
        // Reached only when every value from 1 to 0xFFFFFFFF is taken, in which case 0 means no ID
        // is available.
        LOGGER.info("INSTANCEIDS_USED, END："+printListStr(INSTANCEIDS_USED.get(neID)));
        return 0;
    }

    /**
     * 获取FlowID，缓存中获取
     * 
     * @param neID 网元ID
     * @return 可用的FlowID，无可用时返回0
     */
    public long get1564FlowID(int neID) {
        LOGGER.info("FLOWIDS_USED, START："+printListStr(FLOWIDS_USED.get(neID)));
        TEDaoOperationResult dbResult = null;
        // Same scheme as get1564InstanceID, but over TETestFlow rows and the flow ID cache. The
        // two ID spaces are independent of each other.
        synchronized (lock) {
            // 从DB中取出已经存在的TestFlow
            dbResult = TEY1564DBManager.queryMoFromDB(neID, TETestFlow.class);
            // 获取对应流程映射集合
            Set<Long> flowIdSet = FLOWIDS_USED.get(neID);
            if (flowIdSet == null) {
                flowIdSet = new HashSet<Long>();
                FLOWIDS_USED.put(neID, flowIdSet);
            }

            if (null != dbResult && 0 == dbResult.getResult()) {
                List<Object> dbDataList = dbResult.getData();
                int count = dbDataList.size();
                for (int j = 0; j < count; j++) {
                    TETestFlow dataMO = (TETestFlow) dbDataList.get(j);
                    flowIdSet.add(dataMO.getTestFlowId());
                }
            }

            // 获取可用FlowId
            for (long k = 1; k <= 0xFFFFFFFFl; k++) {
                // The lowest free flow ID is returned and reserved in one step. With none used
                // yet, it returns 1.
                if (!FLOWIDS_USED.get(neID).contains(k)) {
                    flowIdSet.add(k);
                    return k;
                }
            }
        }
        LOGGER.info("FLOWIDS_USED, END："+printListStr(FLOWIDS_USED.get(neID)));
        return 0;
    }

    /**
     * 根据数据库刷新缓存
     * 
     * @param neID 网元ID
     */
    public void updateIDCacheFromDB(int neID) {
        LOGGER.info("FLOWIDS_USED, START："+printListStr(FLOWIDS_USED.get(neID)));
        TEDaoOperationResult dbResult = null;
        // Each of the three caches is replaced with a new set filled only from the database, all
        // under the lock. Values that were handed out but never written to the database become
        // free again after this call.
        synchronized (lock) {
            // 重置对应集合
            INSTANCEIDS_USED.remove(neID);
            // 获取对应实例映射集合
            Set<Long> instanceIdSet = new HashSet<Long>();
            INSTANCEIDS_USED.put(neID, instanceIdSet);
            // 从DB中取出已经存在的TestInstance
            dbResult = TEY1564DBManager.queryMoFromDB(neID, TETestInstance.class);
            // On a failed or null query the new set stays empty, so earlier reservations for this
            // element are dropped rather than kept.
            if (null != dbResult && 0 == dbResult.getResult()) {
                List<Object> dbDataList = dbResult.getData();
                int count = dbDataList.size();
                for (int j = 0; j < count; j++) {
                    TETestInstance dataMO = (TETestInstance) dbDataList.get(j);
                    instanceIdSet.add(dataMO.getInstanceID());
                }
            }
            LOGGER.info("FLOWIDS_USED, END："+printListStr(FLOWIDS_USED.get(neID)));
            FLOWIDS_USED.remove(neID);
            Set<Long> flowIdSet = new HashSet<Long>();
            FLOWIDS_USED.put(neID, flowIdSet);
            dbResult = TEY1564DBManager.queryMoFromDB(neID, TETestFlow.class);
            if (null != dbResult && 0 == dbResult.getResult()) {
                List<Object> dbDataList = dbResult.getData();
                int count = dbDataList.size();
                for (int j = 0; j < count; j++) {
                    TETestFlow dataMO = (TETestFlow) dbDataList.get(j);
                    flowIdSet.add(dataMO.getTestFlowId());
                }
            }
            LOGGER.info("FLOWIDS_USED, END："+printListStr(FLOWIDS_USED.get(neID)));
            RUNNINGINDEXS_USED.remove(neID);
            Set<Integer> runningIndexSet = new HashSet<Integer>();
            RUNNINGINDEXS_USED.put(neID, runningIndexSet);
            // Running indexes are rebuilt from the service-result rows, the same source that
            // getRunningIndexUnused reads.
            dbResult = TEY1564DBManager.queryMoFromDB(neID, TEEthSvcResult.class);
            if (null != dbResult && 0 == dbResult.getResult()) {
                List<Object> dbDataList = dbResult.getData();
                int count = dbDataList.size();
                for (int j = 0; j < count; j++) {
                    TEEthSvcResult dataMO = (TEEthSvcResult) dbDataList.get(j);
                    runningIndexSet.add(dataMO.getRunningIndex());
                }
            }
            LOGGER.info("FLOWIDS_USED, END："+printListStr(FLOWIDS_USED.get(neID)));
        }

    }

    /**
     * 获取RunningIndex
     * 
     * @param neID 网元ID
     * @return 可用的RunningIndex，无可用时返回0
     */
    public int getRunningIndexUnused(int neID) {
        LOGGER.info("RUNNINGINDEXS_USED, START："+printListStr(RUNNINGINDEXS_USED.get(neID)));
        TEDaoOperationResult dbResult = null;
        synchronized (lock) {
            // 获取对应结果序列集合
            Set<Integer> runningIndexSet = RUNNINGINDEXS_USED.get(neID);
            if (runningIndexSet == null) {
                runningIndexSet = new HashSet<Integer>();
                RUNNINGINDEXS_USED.put(neID, runningIndexSet);
            }
            // 从DB中取出已经存在的EthSvcResult
            dbResult = TEY1564DBManager.queryMoFromDB(neID, TEEthSvcResult.class);
            if (null != dbResult && 0 == dbResult.getResult()) {
                List<Object> dbDataList = dbResult.getData();
                int count = dbDataList.size();
                for (int j = 0; j < count; j++) {
                    TEEthSvcResult dataMO = (TEEthSvcResult) dbDataList.get(j);
                    runningIndexSet.add(dataMO.getRunningIndex());
                }
            }

            // The sorted copy lets the last element serve as the highest index in use.
            List<Integer> tempList = new ArrayList<Integer>(runningIndexSet);
            Collections.sort(tempList);
            int minIndex = 1;
            // Running indexes are limited to the range 1 to 65535.
            int maxIndex = 65535;

            // 取大于已用最大值的第一个RunningIndex
            for (int k = minIndex; k <= maxIndex; k++) {

                // Unlike the ID allocators, this does not reuse gaps. An empty set yields 1;
                // otherwise the result is one above the highest index. For example, with 1, 2 and
                // 5 used it returns 6. If 65535 is already used, no k is larger and the method
                // falls through to return 0.
                if (!tempList.contains(k) && (tempList.isEmpty())
                        || (!tempList.isEmpty() && k > tempList.get(tempList.size() - 1))) {
                    runningIndexSet.add(k);
                    // A returned 65535 is logged as the top of the range. Once that row is stored,
                    // the next call returns 0.
                    if (k >= 65535){
                        LOGGER.info("running index excced max value, pls delete and new agian!");
                    }
                    return k;
                }
            }
        }
        LOGGER.info("RUNNINGINDEXS_USED, END："+printListStr(RUNNINGINDEXS_USED.get(neID)));
        return 0;
    }
    
    /**
     * Joins the elements with commas, in iteration order, for logging. A null or empty collection
     * gives an empty string. The final substring drops the trailing comma, so elements 1 and 2
     * give "1,2".
     */
    public String printListStr(Collection<?> objs) {
        if (CollectionUtils.isEmpty(objs)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object obj:objs) {
            sb.append(obj).append(",");
        }
        return sb.substring(0, sb.length()-1);
    }

}
