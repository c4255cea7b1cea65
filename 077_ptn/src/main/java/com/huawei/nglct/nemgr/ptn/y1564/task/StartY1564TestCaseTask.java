/*
 * Starts Y1564 test cases on network elements for one request. Each case key is decoded into a
 * device ID and an instance ID. The instance rows and their flows are then read from the database,
 * and each instance is connected, configured and, unless it is a reflector, started and handed to
 * the scheduler cache. Three shared maps carry state through the request: dataMap holds what to
 * start per device, asnRsultMap holds one result entry per device built while decoding, and
 * operResultMap holds the return code per device. decodeTestInfo must run first, since the start
 * loop, encodeRsp and rollBackErrorCase all read what it fills, and an exception in the loop sends
 * control to rollBackErrorCase, which builds the same kind of response.
 */
package com.huawei.nglct.nemgr.ptn.y1564.task;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.core.util.string.StringUtil;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCaseOperRlt;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnStartY1564TestCaseReq;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnStartY1564TestCaseRsp;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nemgr.ptn.y1564.bean.TestCaseInfo;
import com.huawei.nglct.nemgr.ptn.y1564.common.TestCaseFactory;
import com.huawei.nglct.nemgr.ptn.y1564.common.TestCaseUniResIDParser;
import com.huawei.nglct.nemgr.ptn.y1564.scheduler.NqaSchedulerCache;
import com.huawei.nglct.nemgr.ptn.y1564.scheduler.NqaSchedulerMsg;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564DBManager;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564StartUtil;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestFlow;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestInstance;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * start Y1564 test cases
 *
 */
public class StartY1564TestCaseTask extends TEWNEMgrHandler {
    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * Zero serves both as the success code of every called step and as the value handleRequestImpl
     * returns whatever the outcome; the real result of a request goes into the response instead.
     */
    private final static int HANDLE_RESULT = 0;

    /**
     * Shared parser: decodeTestInfo deserializes each key into it and initAsnRspReturn then reads
     * the name and device ID from its current state, so those two calls must stay in that order
     * for every key.
     */
    private final TestCaseUniResIDParser testCaseUniResIDParser = new TestCaseUniResIDParser();

    /**
     * Map<neid, Map<TETestInstance, List<TETestFlow>>> , each neid maps its test instances to their test flows
     */
    private Map<Integer, Map<TETestInstance, List<TETestFlow>>> dataMap = new HashMap<Integer, Map<TETestInstance, List<TETestFlow>>>();

    /**
     * Map<neid, asn return info>
     */
    private  Map<Integer, QAsnY1564TestCaseOperRlt> asnRsultMap = new HashMap<Integer, QAsnY1564TestCaseOperRlt>();

    /**
     * Map<neid, operation return code>
     */
    private  Map<Integer, Integer> operResultMap = new HashMap<Integer, Integer>();

    /**
     * Always returns HANDLE_RESULT. The response starts as success and is then overwritten by one
     * of the early exits below, by encodeRsp after the loop, or by rollBackErrorCase after an
     * exception.
     */
    @Override
    protected int  handleRequestImpl(FStruct fReq, FStruct fRsp, TaskMgr tm) {

        LOGGER.info("[StartY1564TestCaseTask]StartY1564TestCaseTask Start");

        QAsnStartY1564TestCaseReq req = (QAsnStartY1564TestCaseReq) fReq;
        QAsnStartY1564TestCaseRsp rsp = (QAsnStartY1564TestCaseRsp) fRsp;

        rsp.oReturn = new QAsnSingleReturn();
        rsp.oReturn.isSuccess = true;
        rsp.oReturn.retCode = HANDLE_RESULT;

        // A missing or empty key list ends the request with a failure code and no per-case
        // entries.
        if (CollectionUtils.isEmpty(req.lstCaseKey))
        {
            rsp.oReturn.isSuccess = false;
            rsp.oReturn.retCode = 1091674185;
            LOGGER.info("[StartY1564TestCaseTask]QAsnStartY1564TestCaseReq.lstCaseKey is empty");
            return HANDLE_RESULT;
        }

        try {
            decodeTestInfo(req.lstCaseKey);

            // dataMap stays empty when every key failed its database lookup; the response then
            // carries this failure code, and encodeRsp is not called, so no per-case entries are
            // added.
            if (dataMap.isEmpty())
            {
                rsp.oReturn.isSuccess = false;
                rsp.oReturn.retCode = 1091674532;
                return HANDLE_RESULT;
            }

            // Each instance is connected, configured and started on its own. Every outcome is
            // written to operResultMap by device ID, and a later success on the same device
            // does not replace an earlier failure.
            Iterator<Integer> neIDs = dataMap.keySet().iterator();
            // Names of instances whose device connection failed, logged together after the loop.
            List<String> instanceList = new ArrayList<String>(10);
            // Names of instances whose configuration or start failed, logged together after the
            // loop.
            List<String> instanceStrList = new ArrayList<String>(10);
            while (neIDs.hasNext()) {
                int neID = neIDs.next();
                Map<TETestInstance, List<TETestFlow>> instanceMap = dataMap.get(neID);
                Iterator<TETestInstance> instanceKeys = instanceMap.keySet().iterator();

                while (instanceKeys.hasNext()) {
                    TETestInstance instance = instanceKeys.next();
                    List<TETestFlow> flows = instanceMap.get(instance);
                    // A nonzero connect code is stored as the device result and the instance is
                    // skipped without any configuration.
                    int ret = TEHandleSbiInfo.getInstance().handleSBIConnect(instance.getDevID());
                    if (ret != HANDLE_RESULT) {
                        instanceList.add(instance.toString());
                        putOperResult(instance.getDevID(), ret);
                        continue;
                    }
                    ret = sendConfig(instance, flows);
                    if (ret == HANDLE_RESULT) {
                        // Status 2 is set before updateInstanceStatus because that method copies
                        // this status into the stored running-index-0 rows.
                        instance.setStatus(2);
                        List<TETestInstance> historyData = updateInstanceStatus(instance, (System.currentTimeMillis() / 1000));

                        // One running index not yet used on the device tags both the history rows
                        // and the scheduled test case, so the same value is passed to both calls.
                        int runningIndex = TestCaseFactory.getInstance().getRunningIndexUnused(instance.getDevID());
                        constructHistoryCaseInfo(runningIndex, historyData, flows);

                        // Reflectors get history rows and a stored result but are not pushed to
                        // the scheduler, since sendConfig never starts them.
                        if (TEY1564StartUtil.isReflector(instance)) {
                            putOperResult(instance.getDevID(), ret);
                            continue;
                        }
                        // constructHistoryCaseInfo has already set the new running index on these
                        // same flow objects before they are read here.
                        TestCaseInfo testCase = constructTestCaseCached(runningIndex, instance, flows);
                        NqaSchedulerMsg oDiagMsg = new NqaSchedulerMsg(testCase.getDevID(), testCase);
                        oDiagMsg.setiOpStatus(2);
                        // From here the scheduler cache holds the running case; rollBackErrorCase
                        // asks it whether an instance is in a case to choose between rolling back
                        // and stopping.
                        NqaSchedulerCache.getInstance().push(oDiagMsg);
                    } else {
                        instanceStrList.add(instance.toString());
                    }
                    // Reached both after a successful start and after a configuration or start
                    // failure; putOperResult keeps any earlier failure on the same device.
                    putOperResult(instance.getDevID(), ret);
                }
            }
            if (!instanceList.isEmpty()) {
                LOGGER.error("[StartY1564TestCaseTask]ne connect failed!" + instanceList);
            }

            if (!instanceStrList.isEmpty()) {
                LOGGER.error("[StartY1564TestCaseTask]create and start case failed!" + instanceStrList);
            }
            encodeRsp(rsp);
        }catch (Exception e)
        {
            LOGGER.error("[StartY1564TestCaseTask]there is exception on starting test case!", e);
            // Devices that already have a stored code are left alone; only devices interrupted
            // before their outcome was stored are rolled back or stopped.
            rollBackErrorCase(rsp);
        }

        LOGGER.info("[StartY1564TestCaseTask]StartY1564TestCaseTask end");
        return HANDLE_RESULT;
    }

    /**
     * Stores ret when it is a failure, when the device has no code yet, or when the stored code is
     * a success, so a failure is never replaced by a later success. Example: instance A on device
     * 7 fails with code 5, then instance B on device 7 returns 0; old is 5 and ret is 0, so 5
     * stays.
     */
    private void putOperResult(int neID, int ret)
    {
        Integer old = operResultMap.get(neID);
        if (ret != HANDLE_RESULT || old == null || old == HANDLE_RESULT)
        {
            operResultMap.put(neID, ret);
        }
    }

    /**
     * Builds the device's result entry, marked as success until encodeRsp sets the real code, with
     * the case name read from the shared parser. Only the first key decoded for a device gets an
     * entry; later keys for that device are logged and get none, so the response has at most one
     * entry per device. The check uses the parser's device ID, which equals neID at the only call
     * site.
     */
    private void initAsnRspReturn(int neID, String instanceName, QAsnUniResID testCaseRes)
    {
        QAsnY1564TestCaseOperRlt qAsnY1564TestCaseOperRlt = new QAsnY1564TestCaseOperRlt();
        qAsnY1564TestCaseOperRlt.oTestCaseKey = testCaseRes;
        qAsnY1564TestCaseOperRlt.strTestCaseName = testCaseUniResIDParser.getStrTestCaseName().getBytes();
        QAsnSingleReturn asnRt = new QAsnSingleReturn();
        asnRt.isSuccess = true;
        qAsnY1564TestCaseOperRlt.poResult =  asnRt;
        if (!asnRsultMap.containsKey(testCaseUniResIDParser.getiDevID()))
        {
            asnRsultMap.put(neID, qAsnY1564TestCaseOperRlt);
        }
        else
        {
            LOGGER.error("[StartY1564TestCaseTask]duplicate return for the same device, neid is " + neID);
        }
    }

    /**
     * Reads this instance ID's running-index-0 rows on the device, stamps each with time (epoch
     * seconds as a string) and the status the caller set, and writes them back. Rows are returned
     * even when their update failed; a null, failed or empty query returns an empty list, so
     * constructHistoryCaseInfo then writes no instance rows.
     */
    private List<TETestInstance> updateInstanceStatus(TETestInstance instance, Long time)
    {
        List<TETestInstance> resultList = new ArrayList<TETestInstance>();
        List<TEDaoNameValuePair> condition = new ArrayList<TEDaoNameValuePair>();
        condition.add(new TEDaoNameValuePair("RunningIndex", "0"));
        condition.add(new TEDaoNameValuePair("InstanceID", String.valueOf(instance.getInstanceID())));
        final TEDaoOperationResult dbResult = TEY1564DBManager.queryMoFromDBOnCondition(instance.getDevID(),
                TETestInstance.class, condition);
        if (dbResult != null && dbResult.getResult() == HANDLE_RESULT && !dbResult.getData().isEmpty())
        {
            for (Object obj : dbResult.getData())
            {
                TETestInstance tempObj = (TETestInstance)obj;
                tempObj.setStartTime(String.valueOf(time));
                tempObj.setStatus(instance.getStatus());

                resultList.add(tempObj);
                TEErrInfoReturn result = new TEErrInfoReturn();
                TEY1564DBManager.updateMo2DB(instance.getDevID(), tempObj, result);
                if (result.isFailed())
                {
                    LOGGER.error("[StartY1564TestCaseTask]update status failed!" + obj.toString());
                }
            }
        }
        else
        {
             LOGGER.error("[StartY1564TestCaseTask]update status failed, because the query reult is null! " + instance.toString());
        }

        return resultList;
    }

    /**
     * Builds the scheduler's record of a started case: a key whose FDN is serialized from a local
     * parser holding instance ID, device ID and name, the timing values, and the flow IDs. The
     * local parser leaves the shared field, which holds decoding state, untouched.
     */
    private TestCaseInfo constructTestCaseCached(int runningIndex, TETestInstance instance, List<TETestFlow> flows) {
        TestCaseInfo testCase = new TestCaseInfo();
        TestCaseUniResIDParser testCaseUniResIDParser = new TestCaseUniResIDParser();
        testCaseUniResIDParser.setTestCaseId(instance.getInstanceID());
        testCaseUniResIDParser.setiDevID(instance.getDevID());
        testCaseUniResIDParser.setStrTestCaseName(instance.getInstanceName());

        QAsnUniResID qAsnUniResID = new QAsnUniResID();
        qAsnUniResID.neID = instance.getDevID();
        qAsnUniResID.strFDN = testCaseUniResIDParser.serialize().getBytes();
        qAsnUniResID.strMOC = testCaseUniResIDParser.getMOType().getBytes();

        testCase.setTestCaseKey(qAsnUniResID);
        testCase.setTestName(instance.getInstanceName());
        testCase.setDevID(instance.getDevID());
        // timeout adds a margin per configuration step and after the performance test
        int timeOut = (instance.getConfigDuration() + 10) * flows.size() * 14
                + (instance.getPerfDuration() * 60 + 60);
        // Example: config duration 60, two flows and perf duration 15 give (60+10)*2*14 +
        // (15*60+60) = 1960 + 960 = 2920.
        testCase.setiTimeOut(timeOut);

        // Same sum without the 10 per step, so the timeout exceeds it by 10*14 per flow; for the
        // example above this is 1680 + 960 = 2640, which is 280 less.
        testCase.setTotalTestTime(instance.getConfigDuration() * flows.size() * 14
                + instance.getPerfDuration() * 60 + 60);

        testCase.setGetFirstTime(10);
        testCase.setGetIntevalTime(15);
        // Begin time in epoch seconds, the same unit used for the start time written by
        // updateInstanceStatus.
        testCase.setiExecBeginTime((System.currentTimeMillis() / 1000));
        testCase.setInstanceID(instance.getInstanceID());

        // Flow IDs keep the order of the flows list.
        List<Long> flowIDs = new ArrayList<Long>(flows.size());
        for (TETestFlow flow : flows) {
            flowIDs.add(Long.valueOf(flow.getTestFlowId()));
        }

        testCase.setFlowIDs(flowIDs);
        testCase.setRunningIndex(runningIndex);

        return testCase;
    }

    /**
     * Returns HANDLE_RESULT on success, otherwise the code of the first step that failed.
     */
    private int sendConfig(TETestInstance instance, List<TETestFlow> flows)
    {
        // A full reflector already run by another case is not configured and counts as success, so
        // the caller still updates its status and writes history rows for it.
        if (TEY1564StartUtil.isReflector(instance) && instance.getIsFullRef() == 1
                && TEY1564DBManager.isRefRunningByOther(instance))
        {
            LOGGER.error("[StartY1564TestCaseTask]reflector being used! " + instance.toString());
            return HANDLE_RESULT;
        }

        // A creation or configuration failure is returned at once, without calling
        // rollBackInstance here.
        int ret = TEY1564StartUtil.CrAndConfigTestCase(instance, flows);
        if (ret != HANDLE_RESULT)
        {
            return ret;
        }

        //no need to start for reflector
        if (!TEY1564StartUtil.isReflector(instance)) {
            ret = TEY1564StartUtil.startY1564Test(instance);
        }

        if (ret != HANDLE_RESULT)
        {
            // Only a failed start reaches this rollback; a rollback failure is just logged and the
            // start's code is still returned.
            if (TEY1564StartUtil.rollBackInstance(instance, flows) != HANDLE_RESULT)
            {
                LOGGER.error("[StartY1564TestCaseTask]rollback failed! " + instance.toString());
            }
        }

        return ret;
    }

    /**
     * Copies each device's stored code into its result entry and sets the overall return: success
     * when every entry succeeded, 1091674184 when some but not all did, otherwise 1091674185.
     * Example: three entries, two with code 0, give 1091674184. A device with no stored code or no
     * dataMap entry keeps its entry as initAsnRspReturn built it and does not count as a success.
     */
    private void encodeRsp(QAsnStartY1564TestCaseRsp rsp)
    {
        // Counts devices, not keys, because asnRsultMap holds one entry per device.
        int reqCaseNum = asnRsultMap.keySet().size();
        int operSuccessRltNum = 0;
        List<QAsnY1564TestCaseOperRlt> operRltList = new ArrayList<QAsnY1564TestCaseOperRlt>(asnRsultMap.size());
        Iterator<Integer> neIDs = asnRsultMap.keySet().iterator();
        while (neIDs.hasNext()) {
            int neID = neIDs.next();
            Map<TETestInstance, List<TETestFlow>> instanceMap = dataMap.get(neID);
            Integer operResult = operResultMap.get(neID);

            QAsnY1564TestCaseOperRlt operAsnRlt = asnRsultMap.get(neID);
            operRltList.add(operAsnRlt);

            if (operResult != null && instanceMap != null) {
                operAsnRlt.poResult.isSuccess = (operResult == HANDLE_RESULT) ? true : false;
                operAsnRlt.poResult.retCode = operResult;
                if (operResult == HANDLE_RESULT) {
                    operSuccessRltNum++;
                }
            }
        }
        // A new return object replaces the one set at the start of handleRequestImpl.
        rsp.oReturn = new QAsnSingleReturn();
        rsp.oReturn.isSuccess = reqCaseNum == operSuccessRltNum? true : false;
        if (reqCaseNum == operSuccessRltNum) {
            rsp.oReturn.retCode = HANDLE_RESULT;
        } else if (reqCaseNum > operSuccessRltNum && operSuccessRltNum > 0) {
            rsp.oReturn.retCode = 1091674184;
        } else {
            rsp.oReturn.retCode = 1091674185;
        }

        rsp.lstCaseRlt.addAll(operRltList);
    }

    /**
     * For each key, deserializes the FDN into the shared parser, creates the device's result entry
     * and reads that device's running-index-0 instance rows for the parsed instance ID. A null
     * result, failed query or empty data writes a failure code straight into operResultMap,
     * replacing any earlier code for that device, and adds nothing to dataMap.
     */
    private void decodeTestInfo(QAsnUniResIDList lstCaseKey)
    {
        Iterator<Object> iscaseKeys = lstCaseKey.iterator();

        while (iscaseKeys.hasNext()) {
            Object keyObj = iscaseKeys.next();
            // Each element is cast to QAsnUniResID, so any other type throws and handleRequestImpl
            // goes to rollBackErrorCase.
            QAsnUniResID testCaseRes =  (QAsnUniResID)keyObj;

            testCaseUniResIDParser.deserialize(StringUtil.globalString(testCaseRes.strFDN));
            int neID = testCaseUniResIDParser.getiDevID();
            long instanceID = testCaseUniResIDParser.getTestCaseId();
            initAsnRspReturn(neID, testCaseUniResIDParser.getStrTestCaseName(), testCaseRes);
            List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
            criteria.add(new TEDaoNameValuePair("RunningIndex", "0"));
            criteria.add(new TEDaoNameValuePair("InstanceID", String.valueOf(instanceID)));

            final TEDaoOperationResult daoResult = TEY1564DBManager.queryMoFromDBOnCondition(testCaseUniResIDParser.getiDevID(),
                    TETestInstance.class, criteria);

            if (daoResult == null)
            {
                operResultMap.put(neID, 1091674185);
                LOGGER.error("[StartY1564TestCaseTask]process one caseKey failed! " + TEAsn1Util.getAsn1String(keyObj));
                continue;
            }

            if (daoResult.getResult() == 0 && !daoResult.getData().isEmpty())
            {
                TETestInstance instance = null;
                List<TETestFlow> flows = new ArrayList<TETestFlow>();
                Iterator daoIt = daoResult.getData().iterator();
                // Flows of every returned row go into one list, but instance ends as the last row,
                // and only that row becomes the map key.
                while (daoIt.hasNext())
                {
                    final Object obj = daoIt.next();
                    instance = (TETestInstance)obj;
                    LOGGER.info("[StartY1564TestCaseTask]get one instance, " + instance.toString());
                    flows.addAll(getFlowsByInstance(instance));
                }
                if (instance != null)
                {
                    Map<TETestInstance, List<TETestFlow>> instanceMap = dataMap.get(neID);
                    if (instanceMap == null)
                    {
                        instanceMap = new HashMap<TETestInstance, List<TETestFlow>>();
                        dataMap.put(neID, instanceMap);
                    }

                    // Several instances of one device can live in the inner map. operResultMap,
                    // however, keeps one result for the device, and a failure is kept over a success.
                    instanceMap.put(instance, flows);
                }
            }
            else
            {
                operResultMap.put(neID, 1091674185);
                LOGGER.error("[StartY1564TestCaseTask]query test instance is null!");
            }
        }
    }

    /**
     * Reads the running-index-0 flows that match both the instance ID and the instance's own
     * TestFlowId. Never returns null: a null, failed or empty query gives an empty list, which
     * leaves the timeout and total time without their per-flow part.
     */
    private List<TETestFlow> getFlowsByInstance(TETestInstance instance)
    {
        LOGGER.info("[StartY1564TestCaseTask]begin query flows by instance. " + instance.toString());
        List<TETestFlow> flows = new ArrayList<TETestFlow>();
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        criteria.add(new TEDaoNameValuePair("RunningIndex", "0"));
        criteria.add(new TEDaoNameValuePair("InstanceID", String.valueOf(instance.getInstanceID())));
        criteria.add(new TEDaoNameValuePair("TestFlowId", String.valueOf(instance.getTestFlowId())));

        final TEDaoOperationResult daoResult = TEY1564DBManager.queryMoFromDBOnCondition(instance.getDevID(),
                TETestFlow.class, criteria);
        if (daoResult == null)
        {
            LOGGER.error("[StartY1564TestCaseTask]getFlowsByInstance failed! " + instance.toString());
            return flows;
        }

        if (daoResult.getResult() == 0 && !daoResult.getData().isEmpty())
        {
            Iterator daoIt = daoResult.getData().iterator();
            TETestFlow flow;
            while (daoIt.hasNext())
            {
                final Object flowObj = daoIt.next();
                flow = (TETestFlow)flowObj;
                flows.add(flow);
                LOGGER.info("[StartY1564TestCaseTask]add one flow, " + flow.toString());
            }
        }
        else
        {
            LOGGER.error("[StartY1564TestCaseTask]get flows null!" + instance.toString());
        }

        LOGGER.info("[StartY1564TestCaseTask]end query flows by instance. size is " + flows.size());
        return flows;
    }

    /**
     * Handles devices that are in dataMap but have no stored code, meaning the exception hit
     * before their outcome was stored. Only the first instance of each such device's inner map is
     * handled. A reflector, or an instance the scheduler cache does not hold, is rolled back and
     * set to status 1; otherwise the scheduler cache stops it. encodeRsp then builds the response
     * from all stored codes.
     */
    private void rollBackErrorCase(QAsnStartY1564TestCaseRsp rsp)
    {
        Iterator<Integer> neIDs = asnRsultMap.keySet().iterator();
        while (neIDs.hasNext()) {
            int neID = neIDs.next();
            Map<TETestInstance, List<TETestFlow>> instanceMap = dataMap.get(neID);
            Integer operResult = operResultMap.get(neID);

            if (instanceMap != null && operResult == null)
            {
                TETestInstance instance = instanceMap.keySet().iterator().next();
                if (TEY1564StartUtil.isReflector(instance) || !NqaSchedulerCache.getInstance().isInCase(instance))
                {
                    int result = TEY1564StartUtil.rollBackInstance(instance, instanceMap.get(instance));
                    LOGGER.error("[StartY1564TestCaseTask]rolback exception case, retCode:" + result);
                    TEY1564StartUtil.updateInstanceStatus(instance, 1);
                }
                else
                {
                    NqaSchedulerCache.getInstance().stopY1564(instance);
                }
                // Stored so encodeRsp reports the device as failed instead of leaving its entry as
                // initAsnRspReturn built it.
                operResultMap.put(neID, 1091674185);
            }
        }
        encodeRsp(rsp);
    }

    /**
     * Saves the given instance rows and flows as new records under runningIndex, with instance
     * status 1, while the running-index-0 rows stay in the database. The passed objects are
     * changed in place, so the flows list already carries the new running index when
     * constructTestCaseCached runs next. Insert failures are only logged and do not change the
     * device result.
     */
    private void constructHistoryCaseInfo(int runningIndex, List<TETestInstance> instances, List<TETestFlow> flows)
    {
        for (TETestInstance instance : instances)
        {
            instance.setRunningIndex(runningIndex);
            instance.setStatus(1);
            TEErrInfoReturn errRet = new TEErrInfoReturn();
            TEY1564DBManager.createMo2DB(instance.getDevID(), instance, errRet);
            if (errRet.isFailed())
            {
                LOGGER.error("[StartY1564TestCaseTask] insert one TETestInstance record failed! " + instance.toString());
            }
            else
            {
                LOGGER.error("[StartY1564TestCaseTask] insert one TETestInstance record." + instance.toString());
            }
        }

        for (TETestFlow flow : flows)
        {
            flow.setRunningIndex(runningIndex);
            TEErrInfoReturn errRet = new TEErrInfoReturn();
            TEY1564DBManager.createMo2DB(flow.getDevID(), flow, errRet);
            if (errRet.isFailed())
            {
                LOGGER.error("[StartY1564TestCaseTask] insert one TETestFlow record failed! " + flow.toString());
            }
            else
            {
                LOGGER.error("[StartY1564TestCaseTask] insert one TETestFlow record." + flow.toString());
            }
        }
    }
}
