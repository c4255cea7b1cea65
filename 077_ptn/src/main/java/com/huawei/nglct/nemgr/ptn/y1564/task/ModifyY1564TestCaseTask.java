/*
 * Applies a modify request for Y.1564 test cases to the stored test instance and test flow
 * records, and reports the outcome per case and overall. The handler first checks that every case
 * refers to a known NE. It then decodes each case into a TETestInstance and picks one of two
 * paths: an instance-only update for a full reflector with no flows, or a walk over the case's
 * flows. In that walk each flow is deleted, added or field-updated, according to its operation
 * mask. Records are matched on RunningIndex "0", InstanceID and, usually, TestFlowId. Failures are
 * written into each case's poResult and counted in the shared errNum field, which feeds the global
 * return code.
 */
package com.huawei.nglct.nemgr.ptn.y1564.task;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564Flow;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCase;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnY1564CreateTestCaseReq;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnY1564CreateTestCaseRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ptn.y1564.common.TestCaseFactory;
import com.huawei.nglct.nemgr.ptn.y1564.common.TestFlowUniResIDParser;
import com.huawei.nglct.nemgr.ptn.y1564.translation.asn.QAsnY1564FlowParaTranslator;
import com.huawei.nglct.nemgr.ptn.y1564.translation.asn.QAsnY1564FlowTranslator;
import com.huawei.nglct.nemgr.ptn.y1564.translation.asn.QAsnY1564TestCaseParaTranslator;
import com.huawei.nglct.nemgr.ptn.y1564.translation.asn.QAsnY1564TestCaseTranslator;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564DBManager;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564StartUtil;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564Util;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestFlow;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestInstance;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public class ModifyY1564TestCaseTask extends TEWNEMgrHandler {
    /**
     * Bit in a flow's poOperMask that selects the add path in modifyOnNormal.
     */
    private static final int ADD_CHG = 1;

    /**
     * Bit in a flow's poOperMask that selects the delete path. It is tested before ADD_CHG, so a
     * mask with both bits (3) deletes rather than adds.
     */
    private static final int DELETE_CHG = 2;

    /**
     * Built once per task and reused for every case that this handler decodes.
     */
    private final QAsnY1564TestCaseTranslator qAsnY1564TestCaseTranslator = new QAsnY1564TestCaseTranslator();

    private final QAsnY1564FlowTranslator qAsnY1564FlowTranslator = new QAsnY1564FlowTranslator();

    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * 操作结果
     */
    private static final int HANDLE_RESULT = 0;

    /**
     * Count of failed cases for the request, shared by the handler and its helpers. Each helper
     * increments it where it records a failure, and handleRequestImpl passes it to
     * constructGloabErrCode.
     */
    private int errNum = 0;

    /**
     * Always returns 0, so the real outcome travels in rsp.oReturn and in each case's poResult.
     * The response starts as a success, and rsp.lstCase is the request's own list, so results
     * written into a case's poResult appear in the response without copying.
     */
    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {

        QAsnY1564CreateTestCaseReq req = (QAsnY1564CreateTestCaseReq) qReq;
        QAsnY1564CreateTestCaseRsp rsp = (QAsnY1564CreateTestCaseRsp) qRsp;
        rsp.oReturn = new QAsnSingleReturn();
        rsp.oReturn.isSuccess = true;
        rsp.oReturn.retCode = HANDLE_RESULT;
        rsp.lstCase = req.lstCase;

        // An empty case list ends the request as a success and skips the global error code step.
        if (CollectionUtils.isEmpty(req.lstCase)) {
            LOGGER.error("[ModifyY1564TestCaseTask]QAsnY1564CreateTestCaseReq.lstCase is empty");
            return HANDLE_RESULT;
        }
        try {
            // Validation is all-or-nothing: one unknown NE rejects the whole request before any
            // record is touched, and every case is counted as failed.
            int validRetCode = validTestCase(req);
            if (validRetCode != HANDLE_RESULT) {
                LOGGER.error("[ModifyY1564TestCaseTask]valid failed! stop modify.");
                rsp.oReturn.isSuccess = false;
                rsp.oReturn.retCode = validRetCode;
                errNum = req.lstCase.size();
                return HANDLE_RESULT;
            }
            // A null entry ends the handler at once. Later cases are not processed, and the global
            // error code step at the end is not reached.
            for (Object obj : rsp.lstCase) {
                if (null == obj) {
                    return HANDLE_RESULT;
                }
                QAsnY1564TestCase testCase = (QAsnY1564TestCase) obj;
                if (testCase.poResult == null) {
                    testCase.poResult = new QAsnSingleReturn();
                }
                // Each case starts as a success. The helpers flip poResult to false and set
                // retCode when a database step fails.
                testCase.poResult.isSuccess = true;

                TETestInstance instance = new TETestInstance();

                qAsnY1564TestCaseTranslator.decode(testCase, instance);

                // Uses the instance-only path for a full reflector (isFullRef 1) that carries no
                // flows. Any case with flows goes through the per-flow path.
                if (TEY1564StartUtil.isReflector(instance) && instance.getIsFullRef() == 1
                        && (testCase.lstFlow == null || testCase.lstFlow.isEmpty())) {
                    modifyOnFullRef(testCase, instance);
                } else {
                    modifyOnNormal(testCase, instance);
                }
                // Refreshes the device's cached IDs after each case, so the next case sees the
                // rows that were just added, deleted or re-keyed.
                TestCaseFactory.getInstance().updateIDCacheFromDB(instance.getDevID());
            }
        } catch (Exception e) {
            // Any exception counts every case in the request as failed, including cases that were
            // already applied.
            LOGGER.info("[ModifyY1564TestCaseTask]ModifyY1564TestCaseTask failed!", e);
            errNum = rsp.lstCase.size();
        }

        LOGGER.info("[ModifyY1564TestCaseTask]ModifyY1564TestCaseTask end");
        // Derives the overall rsp.oReturn from the total case count and the number of failures.
        TEY1564Util.constructGloabErrCode(rsp.lstCase.size(), errNum, rsp.oReturn);
        return 0;
    }

    /**
     * Handles each flow by its mask. With DELETE_CHG set, the flow and its links are removed; with
     * ADD_CHG set, it is created. With neither bit, the instance and flow fields chosen by the
     * case masks are updated. The first failure stops the whole case, leaving later flows
     * unprocessed.
     */
    private void modifyOnNormal(QAsnY1564TestCase testCase, TETestInstance instance) {
        for (Object flowObj : testCase.lstFlow) {
            QAsnY1564Flow qAsnTestFlow = (QAsnY1564Flow) flowObj;
            Integer operMask = qAsnTestFlow.poOperMask;
            if (operMask != null && (operMask.intValue() & DELETE_CHG) != 0) {
                deleteFlow(testCase, instance, qAsnTestFlow);
                if (!testCase.poResult.isSuccess) {
                    this.errNum++;
                    LOGGER.error("[ModifyY1564TestCaseTask]Modify test case failed");
                    return;
                }
                continue;
            } else if (operMask != null && (operMask.intValue() & ADD_CHG) != 0) {
                addFlow(testCase, instance, qAsnTestFlow);
                if (!testCase.poResult.isSuccess) {
                    this.errNum++;
                    LOGGER.error("[ModifyY1564TestCaseTask]Modify test case failed");
                    return;
                }
                continue;
            }
            // Flows without an add or delete bit fall through to here. A flow whose FDN holds no
            // flow id gets 0.
            long flowId = getTestFlowID(qAsnTestFlow);

            // The instance update runs once for each such flow, keyed to that flow's id, so each
            // instance row linked to a listed flow is updated.
            if (QAsnY1564TestCaseTranslator.isModifyTestCase(testCase)) {
                instance.setTestFlowId(flowId);
                modify1564TestInstance(testCase, instance);
                if (!testCase.poResult.isSuccess) {
                    LOGGER.error("[ModifyY1564TestCaseTask]Modify test case failed");
                    this.errNum++;
                    return;
                }
            }
            if (QAsnY1564TestCaseTranslator.isModifyTestFlow(testCase)) {
                // Flow id 0 or less means the FDN named no flow, so no flow record could be
                // matched.
                if (flowId <= 0L) {
                    testCase.poResult.isSuccess = false;
                    testCase.poResult.reason = "Can't find flowID".getBytes();
                    this.errNum++;
                    return;
                }
                modify1564Flow(qAsnTestFlow, flowId, testCase.poResult);
                if (!testCase.poResult.isSuccess) {
                    LOGGER.error("[ModifyY1564TestCaseTask]Modify test flow failed");
                    this.errNum++;
                    return;
                }
            }
        }
    }

    /**
     * Parses the flow key's FDN bytes, decoded with the platform default charset, and returns the
     * flow id. It returns 0 when the parser finds none, and callers treat 0 as "no flow".
     */
    private long getTestFlowID(QAsnY1564Flow qAsnY1564Flow) {
        TestFlowUniResIDParser parser = new TestFlowUniResIDParser();
        parser.deserialize(new String(qAsnY1564Flow.oFlowKey.strFDN));
        if (parser.getFlowId() == null) {
            return 0L;
        }
        return parser.getFlowId();
    }

    /**
     * Loads the instance rows with running index 0 that match the decoded instance's InstanceID
     * and TestFlowId. It copies the mask-selected fields onto each row and writes the row back. A
     * failed update on one row does not stop the others, but it leaves the case marked failed.
     */
    private void modify1564TestInstance(QAsnY1564TestCase testCase, TETestInstance nqaIfInfoOnFlow) {

        List<TEDaoNameValuePair> condition = new ArrayList<>();

        condition.add(new TEDaoNameValuePair("RunningIndex", "0"));
        condition.add(new TEDaoNameValuePair("InstanceID", String.valueOf(nqaIfInfoOnFlow.getInstanceID())));
        condition.add(new TEDaoNameValuePair("TestFlowId", String.valueOf(nqaIfInfoOnFlow.getTestFlowId())));
        TEDaoOperationResult dbResult = TEY1564DBManager.queryMoFromDBOnCondition(nqaIfInfoOnFlow.getDevID(),
                TETestInstance.class, condition);

        // No row, or a failed query, counts as a failure, because there is nothing to modify.
        if (dbResult == null || dbResult.getResult() != 0 || dbResult.getData().isEmpty()) {

            LOGGER.error("[ModifyY1564TestCaseTask]query TETestInstance null!" + nqaIfInfoOnFlow.toString());
            testCase.poResult.isSuccess = false;
            testCase.poResult.retCode = 1092743443;
            return;
        }
        for (Object testInstance : dbResult.getData()) {
            TETestInstance obj = (TETestInstance) testInstance;
            updateInstanceFiledValueByMask(testCase, nqaIfInfoOnFlow, obj);

            TEErrInfoReturn result = new TEErrInfoReturn();
            TEY1564DBManager.updateMo2DB(obj.getDevID(), obj, result);
            if (result.isFailed()) {
                LOGGER.error("[ModifyY1564TestCaseTask]update test instance failed! instance id:" + obj.getInstanceID()
                        + ", name is " + obj.getInstanceName());
                testCase.poResult.isSuccess = false;
                testCase.poResult.retCode = 1092743443;
            }
        }
    }

    /**
     * Copies onto the stored row only the fields whose bits are set in the case's parameter mask.
     * A null or zero mask leaves the row unchanged. poTestPara must be non-null here, or the
     * exception reaches the handler's catch.
     */
    private void updateInstanceFiledValueByMask(QAsnY1564TestCase testCase, TETestInstance srcMo, TETestInstance dstMo) {
        Integer operMask = testCase.poTestPara.poOperMask;
        if (null == operMask || 0 == operMask.intValue()) {
            return;
        }
        TEY1564Util.updateFiledValue(TETestInstance.class, srcMo, dstMo, QAsnY1564TestCaseParaTranslator.getMasks(), operMask.intValue());
    }

    /**
     * Decodes the request flow over a TETestFlow preset with flowId. It then uses the decoded
     * InstanceID and TestFlowId to find the stored flow rows, merges the masked fields into each
     * row and saves it. Failures go into the supplied result, which is the case's poResult.
     */
    private void modify1564Flow(QAsnY1564Flow qAsnY1564Flow, long flowId, QAsnSingleReturn single) {

        TETestFlow nqaTestFlowMo = new TETestFlow();
        nqaTestFlowMo.setTestFlowId(flowId);
        qAsnY1564FlowTranslator.decode(qAsnY1564Flow, nqaTestFlowMo);

        List<TEDaoNameValuePair> condition = new ArrayList<>();
        condition.add(new TEDaoNameValuePair("RunningIndex", "0"));
        condition.add(new TEDaoNameValuePair("InstanceID", String.valueOf(nqaTestFlowMo.getInstanceID())));
        condition.add(new TEDaoNameValuePair("TestFlowId", String.valueOf(nqaTestFlowMo.getTestFlowId())));
        TEDaoOperationResult dbResult = TEY1564DBManager.queryMoFromDBOnCondition(nqaTestFlowMo.getDevID(),
                TETestFlow.class, condition);

        if (dbResult == null || dbResult.getResult() != 0 || dbResult.getData().isEmpty()) {

            LOGGER.error("[ModifyY1564TestCaseTask]query test flow is null! " + nqaTestFlowMo.toString());
            single.isSuccess = false;
            single.retCode = 1092743443;
            return;
        }

        for (Object testFlow : dbResult.getData()) {
            TETestFlow obj = (TETestFlow) testFlow;
            updateFlowFiledValueByMask(qAsnY1564Flow, nqaTestFlowMo, obj);

            TEErrInfoReturn result = new TEErrInfoReturn();
            TEY1564DBManager.updateMo2DB(obj.getDevID(), obj, result);
            if (result.isFailed()) {
                LOGGER.error("[ModifyY1564TestCaseTask]update test flow failed! flow id:" + obj.getTestFlowId()
                        + ", name is " + obj.getFlowName());
                single.isSuccess = false;
                single.retCode = 1092743443;
            }
        }
    }

    /**
     * Merges fields in up to three groups. The first group is chosen by the flow-level mask, plus
     * the jump fields ChangeType, ChangePosition and ChangeRange when isUpdateJump holds. The
     * others come from the flow parameters' mask, with pir copied whole when isUpdatePir holds,
     * and then the color-mode group.
     */
    private void updateFlowFiledValueByMask(QAsnY1564Flow qAsnY1564Flow, TETestFlow srcMo, TETestFlow dstMo) {
        Integer operMask = qAsnY1564Flow.poOperMask;
        if (null != operMask && 0 != operMask.intValue()) {
            TEY1564Util.updateFiledValue(TETestFlow.class, srcMo, dstMo, QAsnY1564FlowTranslator.getMasks(),
                    operMask.intValue());

            if (QAsnY1564FlowTranslator.isUpdateJump(operMask)) {
                TEY1564Util.updateFiledValue(TETestFlow.class, srcMo, dstMo,
                        new String[] { "ChangeType", "ChangePosition", "ChangeRange" });
            }
        }

        // Without flow parameters only the flow-level fields are merged.
        if (qAsnY1564Flow.poFlowPara == null) {
            return;
        }

        operMask = qAsnY1564Flow.poFlowPara.poOperMask;
        if (null != operMask && 0 != operMask.intValue() && (operMask.intValue() & ADD_CHG & DELETE_CHG) == 0) {
            TEY1564Util.updateFiledValue(TETestFlow.class, srcMo, dstMo, QAsnY1564FlowParaTranslator.getMasks(),
                    operMask.intValue());
            if (QAsnY1564FlowParaTranslator.isUpdatePir(operMask)) {
                TEY1564Util.updateFiledValue(TETestFlow.class, srcMo, dstMo, new String[] { "pir" });
            }
        }
        // The same parameter mask is applied a second time against the color-mode mask table, so
        // color-mode fields are copied in their own pass.
        if (null != operMask && 0 != operMask.intValue() && (operMask.intValue() & ADD_CHG & DELETE_CHG) == 0) {
            TEY1564Util.updateFiledValue(TETestFlow.class, srcMo, dstMo, QAsnY1564FlowParaTranslator.getNqaColorModeMasks(),
                    operMask.intValue());
        }
    }

    /**
     * Used for full reflectors without flows. The query leaves out TestFlowId, so every
     * running-index-0 row of the instance is updated, whatever flow it is linked to. This path
     * increments errNum itself, because the handler does not check poResult after it.
     */
    private void modifyOnFullRef(QAsnY1564TestCase testCase, TETestInstance instance) {
        if (QAsnY1564TestCaseTranslator.isModifyTestCase(testCase)) {
            List<TEDaoNameValuePair> condition = new ArrayList<>();
            condition.add(new TEDaoNameValuePair("RunningIndex", "0"));
            condition.add(new TEDaoNameValuePair("InstanceID", String.valueOf(instance.getInstanceID())));
            TEDaoOperationResult dbResult = TEY1564DBManager.queryMoFromDBOnCondition(instance.getDevID(),
                    TETestInstance.class, condition);
            if (dbResult == null || dbResult.getResult() != 0 || dbResult.getData().isEmpty()) {
                LOGGER.error("[ModifyY1564TestCaseTask]query TETestInstance null!" + instance.toString());
                testCase.poResult.isSuccess = false;
                testCase.poResult.retCode = 1092743443;
                this.errNum++;
                return;
            }

            for (Object testInstance : dbResult.getData()) {
                TETestInstance obj = (TETestInstance) testInstance;
                updateInstanceFiledValueByMask(testCase, instance, obj);

                TEErrInfoReturn result = new TEErrInfoReturn();
                TEY1564DBManager.updateMo2DB(obj.getDevID(), obj, result);
                if (result.isFailed()) {
                    LOGGER.error("[ModifyY1564TestCaseTask]update test instance failed! instance id:" + obj.getInstanceID()
                            + ", name is " + obj.getInstanceName());
                    testCase.poResult.isSuccess = false;
                    testCase.poResult.retCode = 1092743443;
                    this.errNum++;
                }
            }
        }
    }

    /**
     * Removes the flow record, then re-points each instance row linked to it at flow id 0. The
     * instance stays stored with no flow, and crOrUpTestCase can later reuse it. Setting the id on
     * instance first keeps it consistent with the criteria.
     */
    private void deleteFlow(QAsnY1564TestCase testCase, TETestInstance instance, QAsnY1564Flow asnFlow) {

        long flowId = getTestFlowID(asnFlow);
        instance.setTestFlowId(flowId);

        List<TEDaoNameValuePair> criteria = new ArrayList<>();
        criteria.add(new TEDaoNameValuePair("RunningIndex", "0"));
        criteria.add(new TEDaoNameValuePair("InstanceID", String.valueOf(instance.getInstanceID())));
        criteria.add(new TEDaoNameValuePair("TestFlowId", String.valueOf(flowId)));

        TEErrInfoReturn errRet = new TEErrInfoReturn();
        TEY1564DBManager.deleteMoFromDBOnCondition(instance.getDevID(), TETestFlow.class, criteria, errRet);
        // When the flow delete fails, the linked instance rows are left as they are.
        if (0 != errRet.getResult()) {
            LOGGER.info("[ModifyY1564TestCaseTask]Delete TETestFlow fail!" + instance.toString());
            testCase.poResult.isSuccess = false;
            testCase.poResult.retCode = 1092743443;
            return;
        }

        TEDaoOperationResult daoResult = TEY1564DBManager.queryMoFromDBOnCondition(instance.getDevID(),
                TETestInstance.class, criteria);

        // No linked instance rows is not an error; the flow delete alone completes the case.
        if (daoResult == null || daoResult.getResult() != 0 || daoResult.getData().isEmpty()) {

            return;
        }
        for (Object obj : daoResult.getData()) {
            updateFlowIDOfTestCase(testCase, instance, obj, 0L);
        }
    }

    /**
     * Re-keys an instance row to flowID by deleting the row and re-creating it with the new
     * TestFlowId. For example, with instance 7 moving from flow 5 to 0, row (7,5) is deleted. If
     * (7,0) already exists, the duplicate is only logged and no new row is created; otherwise
     * (7,0) is created.
     */
    private void updateFlowIDOfTestCase(QAsnY1564TestCase testCase, TETestInstance instance, Object obj, long flowID) {
        TETestInstance tempInstance = (TETestInstance) obj;

        TEErrInfoReturn errRet = new TEErrInfoReturn();
        // The delete must come first: the row's key includes TestFlowId, so changing the id and
        // updating in place would not match the stored row.
        TEY1564DBManager.deleteMoFromDB(instance.getDevID(), tempInstance, errRet);
        if (errRet.isFailed()) {
            LOGGER.info("[ModifyY1564TestCaseTask]delete TETestInstance fail!" + tempInstance.toString());
            testCase.poResult.isSuccess = false;
            testCase.poResult.retCode = 1092743443;
            return;
        }
        tempInstance.setTestFlowId(flowID);

        List<TEDaoNameValuePair> criteria = new ArrayList<>();
        criteria.add(new TEDaoNameValuePair("RunningIndex", "0"));
        criteria.add(new TEDaoNameValuePair("InstanceID", String.valueOf(tempInstance.getInstanceID())));
        criteria.add(new TEDaoNameValuePair("TestFlowId", String.valueOf(tempInstance.getTestFlowId())));
        TEDaoOperationResult daoResult = TEY1564DBManager.queryMoFromDBOnCondition(tempInstance.getDevID(),
                TETestInstance.class, criteria);

        // Skips the create when a row with the new key exists, so no two rows share RunningIndex,
        // InstanceID and TestFlowId.
        if (daoResult != null && daoResult.getResult() == 0 && !daoResult.getData().isEmpty()) {

            for (Object tempObj : daoResult.getData()) {
                LOGGER.info("[ModifyY1564TestCaseTask]find repeat TETestInstance, " + ((TETestInstance) tempObj).toString());
            }
            return;
        }
        errRet = new TEErrInfoReturn();

        TEY1564DBManager.createMo2DB(tempInstance.getDevID(), tempInstance, errRet);
        if (errRet.isFailed()) {
            LOGGER.info("[ModifyY1564TestCaseTask]create TETestInstance fail!" + tempInstance.toString());
            testCase.poResult.isSuccess = false;
            testCase.poResult.retCode = 1092743443;
            return;
        }
    }

    /**
     * Creates the flow record under the case's instance and device, then links it to an instance
     * row. A failed flow create stops here with the DAO's error code. A failed instance query is
     * only logged and leaves the case a success.
     */
    private void addFlow(QAsnY1564TestCase testCase, TETestInstance instance, QAsnY1564Flow asnFlow) {
        TETestFlow testFlow = new TETestFlow();
        // InstanceID and DevID are set before decode. The decoded flow's TestFlowId is then copied
        // to instance, which keys the later instance row.
        testFlow.setInstanceID(instance.getInstanceID());
        testFlow.setDevID(instance.getDevID());
        qAsnY1564FlowTranslator.decode(asnFlow, testFlow);
        instance.setTestFlowId(testFlow.getTestFlowId());

        TEErrInfoReturn errRet = new TEErrInfoReturn();
        TEY1564DBManager.createMo2DB(instance.getDevID(), testFlow, errRet);
        if (errRet.isFailed()) {
            LOGGER.error("[ModifyY1564TestCaseTask]create TETestFlow failed!" + testFlow.toString());
            testCase.poResult.isSuccess = false;
            testCase.poResult.retCode = errRet.getErrcode();
            return;
        }

        List<TEDaoNameValuePair> criteria = new ArrayList<>();
        criteria.add(new TEDaoNameValuePair("RunningIndex", "0"));
        criteria.add(new TEDaoNameValuePair("InstanceID", String.valueOf(instance.getInstanceID())));

        TEDaoOperationResult daoResult = TEY1564DBManager.queryMoFromDBOnCondition(instance.getDevID(),
                TETestInstance.class, criteria);

        if (daoResult == null || daoResult.getResult() != 0) {

            LOGGER.info("[ModifyY1564TestCaseTask]query TETestInstance failed!" + daoResult);
            return;
        }

        crOrUpTestCase(testCase, instance, testFlow, daoResult);
    }

    /**
     * Links the new flow to the instance. The first stored row with flow id 0, such as a row left
     * by deleteFlow, is re-keyed to the new flow. With no such row, a fresh instance row is
     * created from the decoded instance.
     */
    private void crOrUpTestCase(QAsnY1564TestCase testCase, TETestInstance instance, TETestFlow testFlow,
                                TEDaoOperationResult daoResult) {

        TETestInstance tempInstance = null;
        boolean isUpdate = false;

        for (Object obj : daoResult.getData()) {
            tempInstance = (TETestInstance) obj;
            // Only the first row with flow id 0 is reused; the loop stops after it.
            if (tempInstance.getTestFlowId() == 0L) {
                LOGGER.info("[ModifyY1564TestCaseTask]find a TETestInstance record." + instance.toString());
                isUpdate = true;
                updateFlowIDOfTestCase(testCase, instance, tempInstance, testFlow.getTestFlowId());
                break;
            }
        }
        if (!isUpdate) {
            TEErrInfoReturn errRet = new TEErrInfoReturn();
            instance.setTestFlowId(testFlow.getTestFlowId());
            TEY1564DBManager.createMo2DB(instance.getDevID(), instance, errRet);
            if (errRet.isFailed()) {
                LOGGER.error("[ModifyY1564TestCaseTask]create TETestInstance failed!" + instance.toString());
                testCase.poResult.isSuccess = false;
                testCase.poResult.retCode = errRet.getErrcode();
            } else {
                LOGGER.info("[ModifyY1564TestCaseTask]create TETestInstance success!" + instance.toString());
            }
        }
    }

    /**
     * Returns 0 when every case names a known NE. It stops at the first unknown NE and returns the
     * not-exist code.
     */
    private int validTestCase(QAsnY1564CreateTestCaseReq req) {
        int result = HANDLE_RESULT;
        int size = req.lstCase.size();
        for (int i = 0; i < size; i++) {
            QAsnY1564TestCase testCase = (QAsnY1564TestCase) req.lstCase.get(i);
            // The test case key's NE id is used when positive. Otherwise the SAP key's NE id is
            // used when that is present and positive; for example, 0 and 12 give 12. An id of 0 or
            // less that has no fallback is still looked up.
            int neId = testCase.oTestCaseKey.neID;
            if (neId <= 0) {
                if (testCase.oSapKey != null) {
                    if (testCase.oSapKey.neID > 0) {
                        neId = testCase.oSapKey.neID;
                    }
                }
            }
            if (TENEListMgr.getInstance().getNE(neId) == null) {
                /* NE not exist */
                result = 1090596385;
                break;
            }
        }

        return result;
    }

}
