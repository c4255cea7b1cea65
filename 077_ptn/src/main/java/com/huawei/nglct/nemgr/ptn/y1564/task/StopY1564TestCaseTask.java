/*
 * Stops a batch of Y1564 test cases, each named by a resource key in a start/stop request. For
 * each key the code parses the test case name and id, looks up and connects to the network
 * element, and reads that case's test instance rows from the database. It then either deletes the
 * rows' config from the device and updates their status, or asks the scheduler cache to stop the
 * case. Failures for single keys go into errList, and its size compared with the key count sets
 * the response's overall return code.
 */
package com.huawei.nglct.nemgr.ptn.y1564.task;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.core.util.string.StringUtil;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCaseOperRlt;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCaseOperRltList;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnStartY1564TestCaseReq;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnStartY1564TestCaseRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ptn.y1564.common.TestCaseUniResIDParser;
import com.huawei.nglct.nemgr.ptn.y1564.scheduler.NqaSchedulerCache;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564DBManager;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564StartUtil;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestInstance;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class StopY1564TestCaseTask extends TEWNEMgrHandler {
    private static final Logger LOGGER = TELogFactory.getNormalLogger();
    /**
     * Holds the result of each key that fails. It is not cleared in handleRequestImpl, but
     * TEY1564Task builds a new handler for every call, so it starts empty for each request.
     */
    private List<QAsnSingleReturn> errList = new ArrayList<>();
    /**
     * One parser is reused for every key, so its name and id getters are read only after the
     * deserialize call for the current key.
     */
    private final TestCaseUniResIDParser testCaseUniResIDParser = new TestCaseUniResIDParser();

    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        LOGGER.info("[StopY1564TestCaseTask]handleRequestImpl : QAsnStartY1564TestCaseReq begin in StopY1564TestCaseTask.");

        QAsnStartY1564TestCaseReq req = (QAsnStartY1564TestCaseReq)qReq;
        QAsnStartY1564TestCaseRsp rsp = (QAsnStartY1564TestCaseRsp)qRsp;
        // Clears earlier results and presets overall success. Later steps can only switch this to
        // failure, so a request with no failures keeps it.
        rsp.lstCaseRlt.clear();
        rsp.oReturn.isSuccess = true;
        rsp.oReturn.retCode = 0;

        // A missing or empty key list is not treated as an error: the response stays empty and
        // reports success.
        if (req == null || req.lstCaseKey == null || req.lstCaseKey.size() == 0) {
            LOGGER.info("[StopY1564TestCaseTask]handleRequestImpl:  QAsnStartY1564TestCaseReq.lstCaseKey in StopY1564TestCaseTask is empty!");
            return 0;
        }

        // Holds only the cases that succeed. Failed cases are recorded in errList and never reach
        // rsp.lstCaseRlt.
        QAsnY1564TestCaseOperRltList rltList = new QAsnY1564TestCaseOperRltList();
        QAsnUniResIDList lstKey = req.lstCaseKey;
        try {
            for (Object obj : lstKey) {
                QAsnY1564TestCaseOperRlt testCaseRlt = new QAsnY1564TestCaseOperRlt();

                QAsnUniResID resID = (QAsnUniResID) obj;
                testCaseUniResIDParser.deserialize(StringUtil.globalString(resID.strFDN));

                testCaseRlt.oTestCaseKey = resID;

                String testCaseName = testCaseUniResIDParser.getStrTestCaseName();
                // getBytes() with no argument encodes with the platform default charset.
                testCaseRlt.strTestCaseName = testCaseName.getBytes();
                testCaseRlt.poResult = new QAsnSingleReturn();
                testCaseRlt.poResult.isSuccess = true;
                testCaseRlt.poResult.retCode = 0;
                int iDevId = resID.neID;
                TENE ne = TENEListMgr.getInstance().getNE(iDevId);
                // Every failure branch marks this case's result as failed with a code, adds it to
                // errList and moves to the next key, so one bad key does not stop the batch.
                if (null == ne) {
                    String tipStr = String.format("stopTestCase: ne is null! neID:%d", iDevId);
                    LOGGER.error(tipStr);
                    testCaseRlt.poResult.isSuccess = false;
                    testCaseRlt.poResult.retCode = 1090596385;
                    errList.add(testCaseRlt.poResult);
                    continue;
                }

                // A nonzero connect result is passed through unchanged as this case's return code.
                int colresult = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(iDevId);
                if (colresult != 0) {
                    String tipStr = String.format("stopTestCase: ne connect failed! neID:%d, errcode:%d", iDevId, colresult);
                    LOGGER.error(tipStr);
                    testCaseRlt.poResult.isSuccess = false;
                    testCaseRlt.poResult.retCode = colresult;
                    errList.add(testCaseRlt.poResult);
                    continue;
                }

                // Selects the TETestInstance rows with RunningIndex 0 and InstanceID equal to the
                // id parsed from the key. Each row returned supplies a test flow id below.
                List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
                criteria.add(new TEDaoNameValuePair("RunningIndex", "0"));
                long instanceId = testCaseUniResIDParser.getTestCaseId();
                criteria.add(new TEDaoNameValuePair("InstanceID", String.valueOf(instanceId)));
                TEDaoOperationResult dbResult = TEY1564DBManager.queryMoFromDBOnCondition(iDevId,
                        TETestInstance.class, criteria);
                // Three separate failures are handled here: no result object, a nonzero DAO result
                // (passed through as the code), or a successful query that returns no rows, which
                // gets its own fixed code.
                if (null == dbResult) {
                    String tipStr = String.format("stopTestCase: operation db error! neID:%d, testInstanceId:%d",
                            iDevId, instanceId);
                    LOGGER.error(tipStr);
                    testCaseRlt.poResult.isSuccess = false;
                    testCaseRlt.poResult.retCode = 1092743443;
                    errList.add(testCaseRlt.poResult);
                    continue;
                } else if (dbResult.getResult() != 0) {
                    String tipStr = String.format("stopTestCase: stop  testCase failed!" +
                                    " neID:%d, testInstanceId:%d,,retCode:%d",
                            iDevId, instanceId, dbResult.getResult());
                    LOGGER.error(tipStr);
                    testCaseRlt.poResult.isSuccess = false;
                    testCaseRlt.poResult.retCode = dbResult.getResult();
                    errList.add(testCaseRlt.poResult);
                    continue;
                } else if (dbResult.getResult() == 0 && dbResult.getData().isEmpty()) {
                    String tipStr = String.format("stopTestCase: stop  testCase failed! neID:%d, testInstanceId:%d",
                            iDevId, instanceId);
                    LOGGER.error(tipStr);
                    testCaseRlt.poResult.isSuccess = false;
                    testCaseRlt.poResult.retCode = 38662;
                    errList.add(testCaseRlt.poResult);
                    continue;
                }

                List<Object> dbDataList = dbResult.getData();
                // The first row stands for the whole case, both when choosing how to stop it and
                // when acting on the device.
                TETestInstance first = (TETestInstance)dbDataList.iterator().next();

                int errcode = 0;

                // Reflector instances, and instances the scheduler cache does not hold, are
                // stopped by deleting their config from the NE. All other instances are stopped
                // through the scheduler cache.
                if (TEY1564StartUtil.isReflector(first) || !NqaSchedulerCache.getInstance().isInCase(first)) {
                    // Collects the flow id from every row, so one delete call covers all flows.
                    // For example, three rows with flows 11, 12 and 13 give [11, 12, 13].
                    List<Long> flowIDs = new ArrayList<>(dbDataList.size());
                    int size = dbDataList.size();
                    for (int i = 0; i < size; i++) {
                        TETestInstance testInstance = (TETestInstance) dbDataList.get(i);
                        flowIDs.add(testInstance.getTestFlowId());
                    }

                    int result = TEY1564StartUtil.delAllTestConfOnNE(first, flowIDs);
                    // The status is set to 1 only when deleting the config succeeds; a failed
                    // delete counts the case as a failure.
                    if (0 == result) {
                        TEY1564StartUtil.updateInstanceStatus(first, 1);
                    } else {
                        LOGGER.error(String.format("stopTestCase: delete test conf on ne failed! neID:%d, testInstanceId:%d, errcode:%d",
                                iDevId, instanceId, result));
                        testCaseRlt.poResult.isSuccess = false;
                        testCaseRlt.poResult.retCode = result;
                        errList.add(testCaseRlt.poResult);
                        continue;
                    }
                } else {
                    // No result is read from this call, and the case is then recorded as
                    // succeeded.
                    NqaSchedulerCache.getInstance().stopY1564(first);
                }

                rltList.add(testCaseRlt);
            }
        } catch (Exception e) {
            LOGGER.error("[StopY1564TestCaseTask]StopY1564TestCaseTask failed!", e);
            rsp.oReturn.isSuccess = false;
            rsp.oReturn.retCode = 1091674185;
            return 0;
        }

        // Sets the overall outcome from the error count. With 3 keys, 3 errors give the all-failed
        // code and 1 error gives the partial-failure code; 0 errors keep the success preset above.
        if (errList.size() == req.lstCaseKey.size()) {
            rsp.oReturn.isSuccess = false;
            rsp.oReturn.retCode = 1090650122;
        }
        if (req.lstCaseKey.size() != errList.size() && !errList.isEmpty()) {
            rsp.oReturn.isSuccess = false;
            rsp.oReturn.retCode = 1090650121;
        }

        rsp.lstCaseRlt.addAll(rltList);
        LOGGER.info("[StopY1564TestCaseTask]handleRequestImpl : QAsnStartY1564TestCaseReq end in StopY1564TestCaseTask.");

        // Returns 0 on every path, so failures are reported only through the response fields.
        return 0;
    }
}
