/*
 * Polls a network element for RFC 2544 delay, packet-loss and throughput (TM) results on
 * background threads, stores each returned result row in the database, and stops and deletes the
 * test case when polling ends. Each startQuery...Thread method reads the case key, then starts a
 * thread that calls an L2 or L3 fetch method, chosen by the cached service layer, about every 15
 * seconds and reports progress. Each fetch method sends one QX command, turns every usable reply
 * row into a result object, and creates or updates it by frame size. The threads share state
 * through TEE2E2544CacheManager: a per-case continue flag, which the two notice handlers and the
 * fetch methods can clear to end polling, and per-test completion flags that let a finished test
 * skip the final fetch and cleanup.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.model.eventinterpret.TEEventDataConstants;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544DelayResultMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544LossResultMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544TMResultMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * <br>
 * 类的功能、职责 主要用于 监听向获取2544测试结果 所有的业务逻辑在此都处理，包括QX交互 ，包括2544测试结果入库<br>
 */
public class TEE2E2544TestResultManager {
    /**
     * Created lazily by getInstance. The constructor is private and only getInstance calls it, so
     * the two event listeners are registered at most once.
     */
    private static TEE2E2544TestResultManager instance = null;

    /**
     * One logger is shared by all query threads and handlers, so messages carry neid, resId and
     * testNo to tell concurrent cases apart.
     */
    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Registered in the constructor for NSEVT_ETH_REPORT_LAUCASE_END; it clears the continue flag
     * of the case named in each qualifying notice.
     */
    private TELauCaseNoticeHandler lauCaseNotice = new TELauCaseNoticeHandler();

    /**
     * Registered in the constructor for NSEVT_ETH_REPORT_RFCCASE_CHANGE; its handling is identical
     * to lauCaseNotice.
     */
    private TERefCaseNoticeHandler refCaseNotice = new TERefCaseNoticeHandler();

    /**
     * Runs once, from the first getInstance call. Because the listeners are registered here,
     * notices that stop polling are handled as soon as the manager exists, before any query thread
     * is started. Both operations use the same main QX description path and differ only in event
     * name.
     */
    private TEE2E2544TestResultManager() {
        Operation oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_ETH_REPORT_LAUCASE_END");
        TENECommMgr.getInstance().registerListener(oper, lauCaseNotice);

        // Reassigning the local variable does not affect the operation already passed to
        // registerListener, so the first registration stays as it is.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_ETH_REPORT_RFCCASE_CHANGE");
        TENECommMgr.getInstance().registerListener(oper, refCaseNotice);
    }

    /**
     * <br>
     * 获取单实例
     * 
     * @return 单实例
     */
    public static synchronized TEE2E2544TestResultManager getInstance() {
        // The check and the construction both run under the class-level lock of this synchronized
        // method, so two concurrent first callers cannot build two instances and register the
        // listeners twice.
        if (instance == null) {
            instance = new TEE2E2544TestResultManager();
        }
        return instance;
    }

    /**
     * <br>
     * 启动查询时延结果线程
     * 
     * @param cNeId 网元ID
     * @param cResId 资源ID
     * @param cTestNo 测试序号
     */
    public void startQueryDelayResultThread(final int cNeId, final int cResId, final int cTestNo) {
        // Copies the arguments into final locals that the anonymous thread captures. This method
        // returns right after starting the thread and does not wait for any result.
        final int neId = cNeId;
        final int resId = cResId;
        final int testNo = cTestNo;
        // The case key is read on the calling thread before the thread starts, and the same key is
        // used for every progress report. If getTestCaseInfo returns null here, the field access
        // throws NullPointerException in the caller and no thread is started.
        final QAsnUniResID oTestCaseKey = TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId).oTestCaseKey;
        normalLogger.info("2544Log: startQueryDelayResultThread start --->" + "neid:" + neId + "  resId:" + resId + "  testNo:"
                + testNo);
        Thread thread = new Thread("2544QueryDelayResultThread") {
            public void run() {
                // time counts polls already made and is compared with totalTime in the loop
                // condition.
                int time = 0; // 当前查询次数
                // Poll budget used when the delay parameters are absent: 8 polls of 15 seconds
                // each, about two minutes.
                int totalTime = 8; // 查询总次数
                int length = 1;
                // The budget is recomputed only when the case info, its delay parameters and the
                // frame-length list all exist; otherwise the default of 8 applies.
                if (TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId) != null
                        && TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId).poDelayPara != null
                        && TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId).poDelayPara.poDataLengthList != null) {
                    // poDurationTime is converted to a String and parsed. A non-numeric value
                    // throws NumberFormatException here, outside the try, which ends the thread
                    // before any poll, final fetch or cleanup.
                    totalTime = Integer.valueOf(new String(TEE2E2544CacheManager.getInstance()
                            .getTestCaseInfo(neId, resId).poDelayPara.poDurationTime)).intValue() + 50;
                    length = TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId).poDelayPara.poDataLengthList.size();
                    // Each frame length gets the configured duration plus 50 seconds, the run gets
                    // 120 seconds more, and the total is divided by the 15-second poll interval.
                    // Example: duration "60" with 3 frame lengths gives 110, then (110*3+120)/15 =
                    // 450/15 = 30 polls, about 7.5 minutes. Integer division rounds down.
                    totalTime = (totalTime * length + 120) / 15;
                }
                // Polling ends at whichever comes first: the continue flag is cleared (by a notice
                // handler or a fetch method), the delay test is marked complete elsewhere, or the
                // budget is used up.
                while ((TEE2E2544CacheManager.getInstance().isQueryShouldContinue(neId, resId) && !TEE2E2544CacheManager
                        .getInstance().isDelayTestCompelete(neId, resId)) && time < totalTime) {
                    try {
                        // The counter goes up before the fetch, so a poll that throws or is
                        // interrupted still uses up budget and the loop stays bounded.
                        time++;
                        // Service layer 2 selects getL3DelayResult and any other value selects
                        // getL2DelayResult. The value is read from the cache on every poll, so the
                        // cache entry must stay present while the thread runs. Passing true lets
                        // the fetch record a zero status as 8 while polling goes on.
                        if (TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId).poServiceLayer.intValue() == 2) {
                            getL3DelayResult(neId, resId, testNo, true);
                        }
                        else {
                            getL2DelayResult(neId, resId, testNo, true);
                        }
                        // 向上层汇报测试进度
                        TEE2E2544Util.sendTimeRpt(oTestCaseKey, 1, 0, 11537657);
                        // This progress report uses type 1 and 0 percent; the final report after
                        // cleanup sends 100. If the fetch throws, both the report and this sleep
                        // are skipped, so the next poll follows at once.
                        Thread.sleep(15 * 1000);
                    }
                    catch (InterruptedException e) {
                        // Interruption is only logged. The loop keeps running and its condition
                        // decides whether to go on, so interrupting the thread does not stop it.
                        normalLogger.error("2544Log: queryDelayResultThread happened InterruptedException");
                    }
                    catch (Exception ex) {
                        // Any other failure in one poll, such as a NumberFormatException from an
                        // unparsable reply field, is logged and polling continues with the next
                        // round.
                        normalLogger.error("2544Log: queryDelayResultThread happened Exception ->", ex);
                    }
                }
                // 判断时延测试是否已经完成
                if (TEE2E2544CacheManager.getInstance().isDelayTestCompelete(neId, resId)) {
                    normalLogger.info("2544Log: startQueryDelayResultThread end by other --->" + "neid:" + neId + "  resId:"
                            + resId + "  testNo:" + testNo);
                    return;
                }
                // 最后再获取一下时延查询结果
                if (TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId).poServiceLayer.intValue() == 2) {
                    // The final fetch passes false, so a zero status is stored as reported instead
                    // of becoming 8. On the L3 path this means the stored completion is 2 when
                    // DetaiInfo is non-zero and 7 otherwise.
                    getL3DelayResult(neId, resId, testNo, false);
                }
                else {
                    getL2DelayResult(neId, resId, testNo, false);
                }

                // The case ID is read once so the stop call and the delete call use the same ID.
                String caseId = TEE2E2544CacheManager.getInstance().getCaseId(neId, resId);
                int errcode = -1;
                // The stop and delete error codes are only logged. A failed stop does not prevent
                // the delete attempt, and neither failure prevents the completion flag and the 100
                // percent report.
                if (TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId).poServiceLayer.intValue() == 2) {
                    // 停止LAU测试
                    errcode = TEE2E2544Util.startOrStopL3TestCase(neId, caseId, 0);
                }
                else {
                    // 停止LAU测试
                    errcode = TEE2E2544Util.startOrStopL2TestCase(neId, caseId, 0);
                }

                normalLogger.info("2544Log: Stop ROLE_LAU result--->" + "neid:" + neId + "  resId:" + resId + "  errcode:"
                        + errcode);
                // Delete runs after stop on the same service-layer branch, read again from the
                // cache.
                if (TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId).poServiceLayer.intValue() == 2) {
                    // 删除LAU测试
                    errcode = TEE2E2544Util.deleteL3LAUTestCase(neId, caseId);
                }
                else {
                    // 删除LAU测试
                    errcode = TEE2E2544Util.deleteL2LAUTestCase(neId, caseId);

                }

                normalLogger.info("2544Log: Delete ROLE_LAU result--->" + "neid:" + neId + "  resId:" + resId + "  errcode:"
                        + errcode);
                // Once this is set, any other delay thread for the same case leaves its loop at
                // the next check and returns at the completion check without repeating the
                // cleanup.
                TEE2E2544CacheManager.getInstance().setDelayTestCompelete(neId, resId, true);
                // 向上层汇报测试进度
                TEE2E2544Util.sendTimeRpt(oTestCaseKey, 1, 100, 11537657);
                normalLogger.info("2544Log: startQueryDelayResultThread end --->" + "neid:" + neId + "  resId:" + resId + "  testNo:"
                        + testNo);
            }
        };
        // The thread runs on its own; nothing keeps a reference to it.
        thread.start();
    }

    /**
     * <br>
     * 启动查询LOSS结果线程
     * 
     * @param cNeId 网元ID
     * @param cResId 资源ID
     * @param cTestNo 测试序号
     */
    public void startQueryLossResultThread(final int cNeId, final int cResId, final int cTestNo) {
        // Follows the same sequence as the delay thread, but reads poLossPara, checks and sets the
        // loss completion flag, and reports progress with type 2.
        final int neId = cNeId;
        final int resId = cResId;
        final int testNo = cTestNo;
        // As in the delay method, the key is read before the thread starts; a null case info
        // throws here in the caller.
        final QAsnUniResID oTestCaseKey = TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId).oTestCaseKey;
        normalLogger.info("2544Log: startQueryLossResultThread start --->" + "neid:" + neId + "  resId:" + resId + "  testNo:"
                + testNo);
        Thread thread = new Thread("2544QueryLossResultThread") {
            public void run() {
                int time = 0; // 当前查询次数
                // Default budget of 8 polls, about two minutes, used when the loss parameters or
                // the frame-length list are missing.
                int totalTime = 8; // 查询总次数

                int length = 1;
                if (TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId) != null
                        && TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId).poLossPara != null
                        && TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId).poLossPara.poDataLengthList != null) {
                    // A non-numeric loss duration throws NumberFormatException outside the try and
                    // ends the thread with no cleanup.
                    totalTime = Integer.valueOf(new String(TEE2E2544CacheManager.getInstance()
                            .getTestCaseInfo(neId, resId).poLossPara.poDurationTime)).intValue() + 50;
                    length = TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId).poLossPara.poDataLengthList.size();
                    // Example: duration "30" with one frame length gives 80, then (80*1+120)/15 =
                    // 200/15 = 13 polls after integer division.
                    totalTime = (totalTime * length + 120) / 15;
                }

                // The loop condition checks the loss completion flag, so a delay or TM thread
                // finishing does not end this loop.
                while ((TEE2E2544CacheManager.getInstance().isQueryShouldContinue(neId, resId) && !TEE2E2544CacheManager
                        .getInstance().isLossTestCompelete(neId, resId)) && time < totalTime) {
                    try {
                        time++;
                        // 获取丢包结果
                        if (TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId).poServiceLayer.intValue() == 2) {
                            // Passing true lets the fetch record a zero status as 8 while polling
                            // goes on.
                            getL3LossResult(neId, resId, testNo, true);
                        }
                        else {
                            getL2LossResult(neId, resId, testNo, true);
                        }
                        // 向上层汇报测试进度
                        TEE2E2544Util.sendTimeRpt(oTestCaseKey, 2, 0, 11537657);
                        // Progress type 2 at 0 percent; as with delay, a throwing fetch skips this
                        // report and the sleep.
                        Thread.sleep(15 * 1000);
                    }
                    catch (InterruptedException e) {
                        // Interruption is logged and polling continues, as in the delay thread.
                        normalLogger.error("2544Log: queryLossResultThread happened InterruptedException");
                    }
                    catch (Exception ex) {
                        normalLogger.error("2544Log: queryLossResultThread happened Exception ->", ex);
                    }
                }
                // 判断丢包测试是否已经完成
                if (TEE2E2544CacheManager.getInstance().isLossTestCompelete(neId, resId)) {
                    normalLogger.info("2544Log: startQueryLossResultThread end by other --->" + "neid:" + neId + "  resId:"
                            + resId + "  testNo:" + testNo);
                    return;
                }
                // 最后再获取一下丢包查询结果
                if (TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId).poServiceLayer.intValue() == 2) {
                    // The final fetch passes false, so a zero status is not rewritten to 8.
                    getL3LossResult(neId, resId, testNo, false);
                }
                else {
                    getL2LossResult(neId, resId, testNo, false);
                }

                // The same case ID is used for the stop call and the delete call.
                String caseId = TEE2E2544CacheManager.getInstance().getCaseId(neId, resId);
                int errcode = -1;
                if (TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId).poServiceLayer.intValue() == 2) {
                    // 停止LAU测试
                    errcode = TEE2E2544Util.startOrStopL3TestCase(neId, caseId, 0);
                }
                else {
                    // 停止LAU测试
                    errcode = TEE2E2544Util.startOrStopL2TestCase(neId, caseId, 0);
                }
                normalLogger.info("2544Log: Stop ROLE_LAU result--->" + "neid:" + neId + "  resId:" + resId + "  errcode:"
                        + errcode);
                if (TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId).poServiceLayer.intValue() == 2) {
                    // 删除LAU测试
                    errcode = TEE2E2544Util.deleteL3LAUTestCase(neId, caseId);
                }
                else {
                    // 删除LAU测试
                    errcode = TEE2E2544Util.deleteL2LAUTestCase(neId, caseId);
                }
                normalLogger.info("2544Log: Delete ROLE_LAU result--->" + "neid:" + neId + "  resId:" + resId + "  errcode:"
                        + errcode);
                // 向上层汇报测试进度
                TEE2E2544Util.sendTimeRpt(oTestCaseKey, 2, 100, 11537657);
                // Unlike the delay thread, the 100 percent report is sent before this flag is set.
                TEE2E2544CacheManager.getInstance().setLossTestCompelete(neId, resId, true);
                normalLogger.info("2544Log: startQueryLossResultThread end --->" + "neid:" + neId + "  resId:" + resId + "  testNo:"
                        + testNo);
            }
        };

        thread.start();
    }

    /**
     * <br>
     * 启动查询TM测试结果
     * 
     * @param cNeId 网元ID
     * @param cResId 资源ID
     * @param cTestNo 测试序号
     */
    public void startQueryTMResultThread(final int cNeId, final int cResId, final int cTestNo) {
        // Follows the same sequence as the other two threads, but uses poTMPara, the TM completion
        // flag and progress type 3.
        final int neId = cNeId;
        final int resId = cResId;
        final int testNo = cTestNo;
        // The key is read in the caller before the thread starts, as in the other two methods.
        final QAsnUniResID oTestCaseKey = TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId).oTestCaseKey;
        normalLogger.info("2544Log: startQueryTMResultThread start --->" + "neid:" + neId + "  resId:" + resId + "  testNo:"
                + testNo);

        Thread thread = new Thread("2544QueryTMResultThread") {
            public void run() {
                int time = 0; // 当前查询次数
                // Default budget of 8 polls when the TM parameters or the frame-length list are
                // missing.
                int totalTime = 8; // 查询总次数
                int length = 1;
                if (TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId) != null
                        && TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId).poTMPara != null
                        && TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId).poTMPara.poDataLengthList != null) {
                    // A non-numeric TM duration throws NumberFormatException outside the try and
                    // ends the thread with no cleanup.
                    totalTime = Integer.valueOf(new String(TEE2E2544CacheManager.getInstance()
                            .getTestCaseInfo(neId, resId).poTMPara.poDurationTime)).intValue() + 50;
                    length = TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId).poTMPara.poDataLengthList.size();
                    // Same formula as the other threads. Example: duration "10" with 2 frame
                    // lengths gives 60, then (60*2+120)/15 = 240/15 = 16 polls.
                    totalTime = (totalTime * length + 120) / 15;
                }

                // The loop ends when the continue flag is cleared, the TM completion flag is set,
                // or the budget is used up.
                while ((TEE2E2544CacheManager.getInstance().isQueryShouldContinue(neId, resId) && !TEE2E2544CacheManager
                        .getInstance().isTMTestCompelete(neId, resId)) && time < totalTime) {
                    try {
                        time++;
                        // 获取TM结果
                        if (TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId).poServiceLayer.intValue() == 2) {
                            getL3TMResult(neId, resId, testNo, true);
                        }
                        else {
                            getL2TMResult(neId, resId, testNo, true);
                        }

                        // 向上层汇报测试进度
                        TEE2E2544Util.sendTimeRpt(oTestCaseKey, 3, 0, 11537657);
                        // Progress type 3 at 0 percent, followed by the 15-second wait between
                        // polls.
                        Thread.sleep(15 * 1000);
                    }
                    catch (InterruptedException e) {
                        normalLogger.error("2544Log: queryTMResultThread happened InterruptedException");
                    }
                    catch (Exception ex) {
                        normalLogger.error("2544Log: queryTMResultThread happened Exception ->", ex);
                    }
                }

                // 判断TM测试是否已经完成
                if (TEE2E2544CacheManager.getInstance().isTMTestCompelete(neId, resId)) {
                    normalLogger.info("2544Log: startQueryTMResultThread end by other --->" + "neid:" + neId + "  resId:" + resId
                            + "  testNo:" + testNo);
                    return;
                }
                // 最后在获取一下吞吐量结果
                // 获取TM结果
                if (TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId).poServiceLayer.intValue() == 2) {
                    // The final fetch passes false, so a zero completion is stored as reported.
                    getL3TMResult(neId, resId, testNo, false);
                }
                else {
                    getL2TMResult(neId, resId, testNo, false);
                }

                // The case ID for stop and delete is read once.
                String caseId = TEE2E2544CacheManager.getInstance().getCaseId(neId, resId);
                int errcode = -1;
                if (TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId).poServiceLayer.intValue() == 2) {
                    // 停止LAU测试
                    errcode = TEE2E2544Util.startOrStopL3TestCase(neId, caseId, 0);
                }
                else {
                    // 停止LAU测试
                    errcode = TEE2E2544Util.startOrStopL2TestCase(neId, caseId, 0);
                }
                normalLogger.info("2544Log: Stop ROLE_LAU result--->" + "neid:" + neId + "  resId:" + resId + "  errcode:"
                        + errcode);
                if (TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId).poServiceLayer.intValue() == 2) {
                    // 删除LAU测试
                    errcode = TEE2E2544Util.deleteL3LAUTestCase(neId, caseId);
                }
                else {
                    // 删除LAU测试
                    errcode = TEE2E2544Util.deleteL2LAUTestCase(neId, caseId);
                }
                normalLogger.info("2544Log: Delete ROLE_LAU result--->" + "neid:" + neId + "  resId:" + resId + "  errcode:"
                        + errcode);
                // 向上层汇报测试进度
                TEE2E2544Util.sendTimeRpt(oTestCaseKey, 3, 100, 11537657);
                // The 100 percent report is sent before this flag is set, as in the loss thread.
                TEE2E2544CacheManager.getInstance().setTMTestCompelete(neId, resId, true);
                normalLogger.info("2544Log: startQueryTMResultThread end --->" + "neid:" + neId + "  resId:" + resId + "  testNo:"
                        + testNo);
            }
        };

        thread.start();
    }

    /**
     * Tells whether a delay row already exists for this element, case and run at the given frame
     * size, which decides between create and update. The parameter order is (neId, testNo, resId),
     * while the database query takes (neId, resId, testNo). A null result or a non-zero result
     * code counts as not found, which leads to a create.
     */
    private boolean isDelayCreated(int neId, int testNo, int resId, String frameSize) {

        // The query runs again for every reply row checked, so a reply with n frame sizes costs n
        // database queries.
        TEDaoOperationResult result = TEE2E2544DBManager.queryDelayResultFromDB(neId, resId, testNo);
        if (result != null && result.getResult() == 0) {
            List<Object> dbDataList = result.getData();
            int size1 = dbDataList.size();
            for (int j = 0; j < size1; j++) {
                TE2544DelayResultMOPO dataMO = (TE2544DelayResultMOPO) dbDataList.get(j);
                // The stored int frame size is turned into a decimal string and compared exactly,
                // so "64" matches 64 but "064" would not.
                if (frameSize.equals(dataMO.getFrameSize() + "")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same check as isDelayCreated but over loss rows; argument order is again (neId, testNo,
     * resId).
     */
    private boolean isLossCreated(int neId, int testNo, int resId, String frameSize) {

        TEDaoOperationResult result = TEE2E2544DBManager.queryLossResultFromDB(neId, resId, testNo);
        if (result != null && result.getResult() == 0) {
            List<Object> dbDataList = result.getData();
            int size1 = dbDataList.size();
            for (int j = 0; j < size1; j++) {
                TE2544LossResultMOPO dataMO = (TE2544LossResultMOPO) dbDataList.get(j);
                // Exact string match against the stored frame size converted to decimal text.
                if (frameSize.equals(dataMO.getFrameSize() + "")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same check over TM rows. A lookup failure returns false, so the caller creates a new row.
     */
    private boolean isTMCreated(int neId, int testNo, int resId, String frameSize) {

        TEDaoOperationResult result = TEE2E2544DBManager.queryTMResultFromDB(neId, resId, testNo);
        if (result != null && result.getResult() == 0) {
            List<Object> dbDataList = result.getData();
            int size1 = dbDataList.size();
            for (int j = 0; j < size1; j++) {
                TE2544TMResultMOPO dataMO = (TE2544TMResultMOPO) dbDataList.get(j);
                // Exact string match against the stored frame size converted to decimal text.
                if (frameSize.equals(dataMO.getFrameSize() + "")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * For each output whose status parses to 1, maps caseID to a resId through the cache and
     * clears that case's continue flag. Every query thread for the case then leaves its loop at
     * the next check, up to 15 seconds later, and runs its final fetch and cleanup. Case IDs the
     * cache does not know (resId -1) are ignored.
     */
    class TELauCaseNoticeHandler implements NoticeHandler {
        /**
         * neid comes from the notice, while resId is found from caseID alone, so both are needed
         * to address the cache entry.
         */
        public void handleNotice(int cmd, int neid, Operation oper) {
            Output[] outputArr = oper.getOutput();
            int len = outputArr.length;
            for (int i = 0; i < len; i++) {
                Output output = outputArr[i];
                String caseID = output.getPartValue("caseID");
                String status = output.getPartValue("status");
                // A null or non-numeric status throws NumberFormatException, which leaves the
                // remaining outputs of this notice unprocessed. Status values other than 1 are
                // ignored.
                if (Integer.valueOf(status).intValue() == 1) {
                    int resId = TEE2E2544CacheManager.getInstance().getResId(caseID);
                    if (resId != -1) {
                        normalLogger.info("2544Log: TELauCaseNoticeHandler handleNotice --->" + "resId:" + resId);
                        TEE2E2544CacheManager.getInstance().setQueryShouldContinue(neid, resId, false);
                    }
                }
            }
        }
    }

    /**
     * Same handling as TELauCaseNoticeHandler, applied to notices of the
     * NSEVT_ETH_REPORT_RFCCASE_CHANGE event.
     */
    class TERefCaseNoticeHandler implements NoticeHandler {
        public void handleNotice(int cmd, int neid, Operation oper) {
            Output[] outputArr = oper.getOutput();
            int len = outputArr.length;
            for (int i = 0; i < len; i++) {
                Output output = outputArr[i];
                String caseID = output.getPartValue("caseID");
                String status = output.getPartValue("status");
                // Only status 1 clears the continue flag; a null or non-numeric status throws and
                // ends processing of this notice.
                if (Integer.valueOf(status).intValue() == 1) {
                    int resId = TEE2E2544CacheManager.getInstance().getResId(caseID);
                    if (resId != -1) {
                        normalLogger.info("2544Log: TERefCaseNoticeHandler handleNotice --->" + "resId:" + resId);
                        TEE2E2544CacheManager.getInstance().setQueryShouldContinue(neid, resId, false);
                    }
                }
            }
        }
    }

    /**
     * Sends one NSCMD_ETH_SRV_GET_DELAY_RESULT command for the cached case ID and stores one delay
     * row per usable reply row, keyed by packet length. flag is true while polling is still
     * running and false on the final fetch.
     */
    private void getL2DelayResult(int neId, int resId, int testNo, boolean flag) {
        normalLogger.info("2544Log: getL2DelayResult start --->" + "neid:" + neId + "  resId:" + resId + "  testNo:" + testNo);
        ArrayList<Operation> operList = new ArrayList<Operation>();
        Operation oper = TECreateObjectFactory.getOperation(neId,
                "NSCMD_ETH_SRV_GET_DELAY_RESULT");
        // Without an operation, clearing the continue flag makes the calling thread leave its loop
        // after this poll. Its final fetch then returns here as well, and stop and delete still
        // run.
        if (oper == null) {
            normalLogger.error("2544Log: queryDelayResultThread QX is null.");
            TEE2E2544CacheManager.getInstance().setQueryShouldContinue(neId, resId, false);
            return;
        }
        Input input = oper.getInput();
        input.setPartValue("caseID", TEE2E2544CacheManager.getInstance()
                .getCaseId(neId, resId));
        // The clone is what goes into the list, and the reply is read back from operList.get(0),
        // not from oper.
        operList.add((Operation) (oper.clone()));
        TENECommMgr.getInstance().sendCommand(neId, operList, TEE2E2544Util.TIME_OUT);
        Operation tmpOper = (Operation) operList.get(0);
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            Output output = outputArr[i];
            // Each output is one reply row, and only rows whose first fault code parses to 0 are
            // stored.
            int code = Integer.valueOf(output.getFault(0).getCode()).intValue();
            if (code == 0) {
                String packetlengthStr = output.getPartValue("packetlength");
                String minrrt = output.getPartValue("minrrt");
                String maxrrt = output.getPartValue("maxrrt");
                String avgrrt = output.getPartValue("avgrrt");
                String minjitter = output.getPartValue("minjitter");
                String maxjitter = output.getPartValue("maxjitter");
                String avgjitter = output.getPartValue("avgjitter");
                String endstatus = output.getPartValue("endstatus");
                String teststatus = output.getPartValue("teststatus");
                normalLogger.info("2544Log: getL2DelayResult " + "neid:" + neId + "  resId:" + resId + "  endstatus:"
                        + endstatus + "  teststatus:" + teststatus);
                // 保存数据
                TE2544DelayResultMOPO delayResult = new TE2544DelayResultMOPO();
                // Reply parts are parsed directly with Integer.valueOf, so a missing or
                // non-numeric part throws. The remaining rows are then skipped, while rows already
                // written stay in the database.
                delayResult.setAvgJitter(Integer.valueOf(avgjitter));
                delayResult.setAvgRTT(Integer.valueOf(avgrrt));
                int endStatusValue = Integer.valueOf(endstatus).intValue();
                // Status mapping: 3 is stored as 7; 0 becomes 8 only while polling (flag true); 0
                // on the final fetch and every other value are stored unchanged.
                if (endStatusValue == 3) {
                    endStatusValue = 7;
                }
                else if (endStatusValue == 0 && true == flag) {
                    endStatusValue = 8;
                }
                delayResult.setCompletionStatus(endStatusValue);
                delayResult.setFrameSize(Integer.valueOf(packetlengthStr));
                delayResult.setMaxJitter(Integer.valueOf(maxjitter));
                delayResult.setMaxRTT(Integer.valueOf(maxrrt));
                delayResult.setMinJitter(Integer.valueOf(minjitter));
                delayResult.setMinRTT(Integer.valueOf(minrrt));
                delayResult.setResID(resId);
                delayResult.setTestNo(testNo);
                // This command returns no delay value or TM scale, so both are stored as 0.
                delayResult.setDelayValue(0);
                delayResult.setScaleOfTMValue(0);
                TEErrInfoReturn errRet = new TEErrInfoReturn();

                // Uses the reply's packet length string for the lookup, so a later poll for the
                // same frame size updates the row instead of adding a second one.
                if (isDelayCreated(neId, testNo, resId, packetlengthStr) == false) {
                    TEE2E2544DBManager.createDelayResultToDB(neId, delayResult, errRet);
                }
                else {
                    TEE2E2544DBManager.updateDelayResultToDB(neId, delayResult, errRet);
                }
            }
        }
        normalLogger.info("2544Log: getL2DelayResult end --->" + "neid:" + neId + "  resId:" + resId + "  testNo:" + testNo);
    }

    /**
     * Sends NSCMD_L3CFG_NQA_GFLOW_GET_RESULT for the case. The same command also serves the loss
     * and TM methods, and this one keeps only mode 1 rows from the newest round. It also uses the
     * reply's state to decide whether polling should stop.
     */
    private void getL3DelayResult(int neId, int resId, int testNo, boolean flag) {
        normalLogger.info("2544Log: getL3DelayResult start --->" + "neid:" + neId + "  resId:" + resId + "  testNo:" + testNo);
        // find marks that the newest round's TestNo has been taken into maxno.
        boolean find = false;
        String maxno = "";
        // Starts at 1, so when no mode 1 row is processed the method clears the continue flag at
        // the end.
        int result = 1;
        ArrayList<Operation> operList = new ArrayList<Operation>();
        Operation oper = TECreateObjectFactory.getOperation(neId,
                "NSCMD_L3CFG_NQA_GFLOW_GET_RESULT");
        if (oper == null) {
            normalLogger.error("2544Log: getL3DelayResult QX is null.");
            TEE2E2544CacheManager.getInstance().setQueryShouldContinue(neId, resId, false);
            return;
        }
        Input input = oper.getInput();
        // Cases are addressed by the fixed admin name testCase2544 together with the case ID as
        // test name.
        input.setPartValue("adminName", "testCase2544");
        input.setPartValue("testName", TEE2E2544CacheManager.getInstance().getCaseId(neId, resId));
        operList.add((Operation) (oper.clone()));
        TENECommMgr.getInstance().sendCommand(neId, operList, TEE2E2544Util.TIME_OUT);
        Operation tmpOper = (Operation) operList.get(0);
        Output[] outputArr = tmpOper.getOutput();
        // 获取当前结果集的TestNo的最大值 只取最新一轮的测试数据
        for (int i = outputArr.length - 1; i >= 0; i--) {
            Output output = outputArr[i];
            int code = Integer.valueOf(output.getFault(0).getCode()).intValue();
            if (code == 0) {
                // Every part goes through getValueFromPara, so a missing part becomes "0" and text
                // after the leading digits is dropped before parsing.
                String testTime = getValueFromPara(output.getPartValue("TestNo"));
                String mode = getValueFromPara(output.getPartValue("mode"));
                String state = getValueFromPara(output.getPartValue("state"));
                String size = getValueFromPara(output.getPartValue("size"));
                String completion = getValueFromPara(output.getPartValue("completion"));
                String minRTT = getValueFromPara(output.getPartValue("MinRTT"));
                String maxRTT = getValueFromPara(output.getPartValue("MaxRTT"));
                String avgRTT = getValueFromPara(output.getPartValue("AvgRTT"));
                String minJitter = getValueFromPara(output.getPartValue("MinJitter"));
                String maxJitter = getValueFromPara(output.getPartValue("MaxJitter"));
                String avgJitter = getValueFromPara(output.getPartValue("AvgJitter"));
                String detaiInfo = getValueFromPara(output.getPartValue("DetaiInfo"));
                // 找出最大的no
                if (mode.equals(String.valueOf(1)) && false == find) {
                    maxno = testTime;
                    find = true;
                }
                else if (find && mode.equals(String.valueOf(1)) && testTime.equals(maxno)) {

                }
                else {
                    continue;
                }

                TE2544DelayResultMOPO delayResult = new TE2544DelayResultMOPO();
                delayResult.setAvgJitter(Integer.valueOf(avgJitter));
                delayResult.setAvgRTT(Integer.valueOf(avgRTT));
                int detaiInfoValue = Integer.valueOf(detaiInfo).intValue();
                int completionValue = Integer.valueOf(completion).intValue();
                normalLogger.info("2544Log: getL3DelayResult " + "neid:" + neId + "  resId:" + resId + "  completion:"
                        + completion + "  detaiInfo:" + detaiInfo);
                // getValueFromPara never returns null or empty, so result takes the state of every
                // processed row. The last row processed, the earliest one in the reply, decides
                // the check after the loop.
                if (state != null && state.isEmpty() == false) {
                    result = Integer.valueOf(state).intValue();
                }

                // Mapping: a non-zero DetaiInfo gives 2; otherwise completion 0 with state 0 while
                // polling gives 8; every other case gives 7. Example: completion 0, state 0,
                // DetaiInfo 0 is 8 during polling and 7 on the final fetch.
                if (detaiInfoValue != 0) {
                    completionValue = 2;
                }
                else if (completionValue == 0 && result == 0 && true == flag) {
                    completionValue = 8;
                }
                else {
                    completionValue = 7;
                }

                delayResult.setCompletionStatus(completionValue);
                delayResult.setFrameSize(Integer.valueOf(size));
                delayResult.setMaxJitter(Integer.valueOf(maxJitter));
                delayResult.setMaxRTT(Integer.valueOf(maxRTT));
                delayResult.setMinJitter(Integer.valueOf(minJitter));
                delayResult.setMinRTT(Integer.valueOf(minRTT));
                delayResult.setResID(resId);
                delayResult.setTestNo(testNo);

                // Delay value and TM scale are not part of this reply and are stored as 0.
                delayResult.setDelayValue(0);
                delayResult.setScaleOfTMValue(0);
                TEErrInfoReturn errRet = new TEErrInfoReturn();

                // Lookup uses the digit prefix of size, which matches the stored int frame size
                // when it has no leading zeros.
                if (isDelayCreated(neId, testNo, resId, size) == false) {
                    TEE2E2544DBManager.createDelayResultToDB(neId, delayResult, errRet);
                }
                else {
                    TEE2E2544DBManager.updateDelayResultToDB(neId, delayResult, errRet);
                }
            }
        }
        // State 1 from the deciding row, or no delay row at all, clears the continue flag, so the
        // thread ends its loop and runs the final fetch and cleanup.
        if (result == 1) {
            normalLogger.error("2544Log: getL3DelayResult is over.");
            TEE2E2544CacheManager.getInstance().setQueryShouldContinue(neId, resId, false);
        }
        normalLogger.info("2544Log: getL3DelayResult end --->" + "neid:" + neId + "  resId:" + resId + "  testNo:" + testNo);
    }

    /**
     * Sends one NSCMD_ETH_SRV_GET_PKTLOSS_RESULT command for the cached case ID and stores one
     * loss row per usable reply row, keyed by packet length.
     */
    private void getL2LossResult(int neId, int resId, int testNo, boolean flag) {
        normalLogger.info("2544Log: getL2LossResult start --->" + "neid:" + neId + "  resId:" + resId + "  testNo:" + testNo);
        // 获取丢包结果
        ArrayList<Operation> operList = new ArrayList<Operation>();
        Operation oper = TECreateObjectFactory.getOperation(neId,
                "NSCMD_ETH_SRV_GET_PKTLOSS_RESULT");
        // Clearing the continue flag ends the calling thread's loop; the final fetch returns here
        // too, and stop and delete still run.
        if (oper == null) {
            normalLogger.error("2544Log: queryLossResultThread QX is null.");
            TEE2E2544CacheManager.getInstance().setQueryShouldContinue(neId, resId, false);
            return;
        }
        Input input = oper.getInput();
        input.setPartValue("caseID", TEE2E2544CacheManager.getInstance()
                .getCaseId(neId, resId));
        // The reply is read back from the list element, not from oper.
        operList.add((Operation) (oper.clone()));

        TENECommMgr.getInstance().sendCommand(neId, operList, TEE2E2544Util.TIME_OUT);
        Operation tmpOper = (Operation) operList.get(0);
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            Output output = outputArr[i];
            // Only rows whose first fault code parses to 0 are stored.
            int code = Integer.valueOf(output.getFault(0).getCode()).intValue();
            if (code == 0) {
                String packetlengthStr = output.getPartValue("packetlength");
                String sendrate = output.getPartValue("sendrate");
                String receiverate = output.getPartValue("receiverate");
                String sendcount = output.getPartValue("sendcount");
                String receivecount = output.getPartValue("receivecount");
                String lossratio = output.getPartValue("lossratio");
                String endstatus = output.getPartValue("endstatus");
                String teststatus = output.getPartValue("teststatus");
                normalLogger.info("2544Log: getL2LossResult " + "neid:" + neId + "  resId:" + resId + "  endstatus:" + endstatus
                        + "  teststatus:" + teststatus);

                // 保存数据
                TE2544LossResultMOPO lossResult = new TE2544LossResultMOPO();
                lossResult.setResID(resId);
                lossResult.setTestNo(testNo);
                // Same status mapping as the L2 delay fetch: 3 becomes 7, 0 becomes 8 only while
                // polling, and all other values are kept.
                int endStatusValue = Integer.valueOf(endstatus).intValue();
                if (endStatusValue == 3) {
                    endStatusValue = 7;
                }
                else if (endStatusValue == 0 && true == flag) {
                    endStatusValue = 8;
                }

                lossResult.setCompletionStatus(endStatusValue);
                lossResult.setFrameSize(Integer.valueOf(packetlengthStr));
                // lossratio is parsed as an int, so a value such as "0.5" throws
                // NumberFormatException and the rest of the rows are skipped.
                lossResult.setLostValue(Integer.valueOf(lossratio));
                lossResult.setReceiveRate(Integer.valueOf(receiverate));
                lossResult.setReveiveNum(Integer.valueOf(receivecount));
                lossResult.setSendNum(Integer.valueOf(sendcount));
                lossResult.setSendRate(Integer.valueOf(sendrate));
                // TM scale is not reported by this command and is stored as 0.
                lossResult.setScaleOfTMValue(0);
                TEErrInfoReturn errRet = new TEErrInfoReturn();
                // Create or update is chosen by the packet length string, so repeated polls update
                // the same row.
                if (isLossCreated(neId, testNo, resId, packetlengthStr) == false) {
                    TEE2E2544DBManager.createLossResultToDB(neId, lossResult, errRet);
                }
                else {
                    TEE2E2544DBManager.updateLossResultToDB(neId, lossResult, errRet);
                }
            }
        }
        normalLogger.info("2544Log: getL2LossResult end --->" + "neid:" + neId + "  resId:" + resId + "  testNo:" + testNo);
    }

    /**
     * Same flow as getL3DelayResult on the shared NQA result command, but keeps only mode 2 rows
     * of the newest round and stores them as loss rows.
     */
    private void getL3LossResult(int neId, int resId, int testNo, boolean flag) {
        normalLogger.info("2544Log: getL3LossResult start --->" + "neid:" + neId + "  resId:" + resId + "  testNo:" + testNo);
        boolean find = false;
        String maxno = "";
        // Starts at 1, so a reply without any mode 2 row clears the continue flag.
        int result = 1;
        ArrayList<Operation> operList = new ArrayList<Operation>();
        Operation oper = TECreateObjectFactory.getOperation(neId,
                "NSCMD_L3CFG_NQA_GFLOW_GET_RESULT");
        if (oper == null) {
            normalLogger.error("2544Log: getL3LossResult QX is null.");
            TEE2E2544CacheManager.getInstance().setQueryShouldContinue(neId, resId, false);
            return;
        }
        Input input = oper.getInput();
        input.setPartValue("adminName", "testCase2544");
        input.setPartValue("testName", TEE2E2544CacheManager.getInstance().getCaseId(neId, resId));
        operList.add((Operation) (oper.clone()));
        TENECommMgr.getInstance().sendCommand(neId, operList, TEE2E2544Util.TIME_OUT);
        Operation tmpOper = (Operation) operList.get(0);
        Output[] outputArr = tmpOper.getOutput();

        // 获取当前结果集的TestNo的最大值 只取最新一轮的测试数据
        for (int i = outputArr.length - 1; i >= 0; i--) {
            Output output = outputArr[i];
            int code = Integer.valueOf(output.getFault(0).getCode()).intValue();
            if (code == 0) {
                String testTime = getValueFromPara(output.getPartValue("TestNo"));
                String mode = getValueFromPara(output.getPartValue("mode"));
                String state = getValueFromPara(output.getPartValue("state"));
                String size = getValueFromPara(output.getPartValue("size"));
                String completion = getValueFromPara(output.getPartValue("completion"));
                String lossRatio = getValueFromPara(output.getPartValue("lossRatio"));
                String txRate = getValueFromPara(output.getPartValue("TxRate"));
                String rxRate = getValueFromPara(output.getPartValue("RxRate"));
                String txCount = getValueFromPara(output.getPartValue("TxCount"));
                String rxCount = getValueFromPara(output.getPartValue("RxCount"));
                // DetaiInfo, after getValueFromPara, drives the completion mapping below.
                String detaiInfo = getValueFromPara(output.getPartValue("DetaiInfo"));

                // 找出最大的no
                if (mode.equals(String.valueOf(2)) && false == find) {
                    maxno = testTime;
                    find = true;
                }
                else if (find && mode.equals(String.valueOf(2)) && testTime.equals(maxno)) {

                }
                else {
                    continue;
                }

                // 保存数据
                TE2544LossResultMOPO lossResult = new TE2544LossResultMOPO();
                lossResult.setResID(resId);
                lossResult.setTestNo(testNo);
                int detaiInfoValue = Integer.valueOf(detaiInfo).intValue();
                int completionValue = Integer.valueOf(completion).intValue();
                normalLogger.info("2544Log: getL3LossResult " + "neid:" + neId + "  resId:" + resId + "  completion:"
                        + completion + "  detaiInfo:" + detaiInfo);
                // result takes this row's state, since getValueFromPara never returns null or
                // empty; the earliest processed row in the reply decides the stop check.
                if (state != null && state.isEmpty() == false) {
                    result = Integer.valueOf(state).intValue();
                }

                // Same mapping as the L3 delay fetch: non-zero DetaiInfo gives 2; completion 0 and
                // state 0 while polling gives 8; everything else gives 7.
                if (detaiInfoValue != 0) {
                    completionValue = 2;
                }
                else if (completionValue == 0 && result == 0 && true == flag) {
                    completionValue = 8;
                }
                else {
                    completionValue = 7;
                }

                lossResult.setCompletionStatus(completionValue);
                lossResult.setFrameSize(Integer.valueOf(size));
                // lossRatio has already been cut to its leading digits, so a reply such as "12%"
                // is stored as 12.
                lossResult.setLostValue(Integer.valueOf(lossRatio));
                lossResult.setReceiveRate(Integer.valueOf(rxRate));
                lossResult.setReveiveNum(Integer.valueOf(rxCount));
                lossResult.setSendNum(Integer.valueOf(txCount));
                lossResult.setSendRate(Integer.valueOf(txRate));
                lossResult.setScaleOfTMValue(0);
                TEErrInfoReturn errRet = new TEErrInfoReturn();
                // Upsert keyed by the digit prefix of size.
                if (isLossCreated(neId, testNo, resId, size) == false) {
                    TEE2E2544DBManager.createLossResultToDB(neId, lossResult, errRet);
                }
                else {
                    TEE2E2544DBManager.updateLossResultToDB(neId, lossResult, errRet);
                }
            }
        }
        // State 1 from the deciding row, or no loss row at all, ends polling.
        if (result == 1) {
            normalLogger.error("2544Log: getL3LossResult is over.");
            TEE2E2544CacheManager.getInstance().setQueryShouldContinue(neId, resId, false);
        }
        normalLogger.info("2544Log: getL3LossResult end --->" + "neid:" + neId + "  resId:" + resId + "  testNo:" + testNo);
    }

    /**
     * Sends one NSCMD_ETH_SRV_GET_THROUGHPUT_RESULT command for the cached case ID and stores one
     * TM row per usable reply row, keyed by packet length.
     */
    private void getL2TMResult(int neId, int resId, int testNo, boolean flag) {
        normalLogger.info("2544Log: getL2TMResult start --->" + "neid:" + neId + "  resId:" + resId + "  testNo:" + testNo);
        ArrayList<Operation> operList = new ArrayList<Operation>();
        Operation oper = TECreateObjectFactory.getOperation(neId,
                "NSCMD_ETH_SRV_GET_THROUGHPUT_RESULT");
        // Clearing the continue flag ends the calling thread's loop; stop and delete still run
        // after its final fetch.
        if (oper == null) {
            normalLogger.error("2544Log: queryTMResultThread QX is null.");
            TEE2E2544CacheManager.getInstance().setQueryShouldContinue(neId, resId, false);
            return;
        }
        Input input = oper.getInput();
        input.setPartValue("caseID", TEE2E2544CacheManager.getInstance()
                .getCaseId(neId, resId));
        operList.add((Operation) (oper.clone()));
        TENECommMgr.getInstance().sendCommand(neId, operList, TEE2E2544Util.TIME_OUT);
        Operation tmpOper = (Operation) operList.get(0);
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            Output output = outputArr[i];
            // Only rows whose first fault code parses to 0 are stored.
            int code = Integer.valueOf(output.getFault(0).getCode()).intValue();
            if (code == 0) {
                String packetlengthStr = output.getPartValue("packetlength");
                String throughput = output.getPartValue("throughput");
                String precision = output.getPartValue("precision");
                String packetloss = output.getPartValue("packetloss");
                String endstatus = output.getPartValue("endstatus");
                String teststatus = output.getPartValue("teststatus");
                normalLogger.info("2544Log: getL2TMResult " + "neid:" + neId + "  resId:" + resId + "  endstatus:" + endstatus
                        + "  teststatus:" + teststatus);
                // Only the 0 to 8 rewrite while polling applies here; unlike the delay and loss
                // fetches, a status of 3 is stored unchanged.
                int endStatusValue = Integer.valueOf(endstatus).intValue();
                if (endStatusValue == 0 && true == flag) {
                    endStatusValue = 8;
                }
                // 保存数据
                TE2544TMResultMOPO tmResult = new TE2544TMResultMOPO();
                tmResult.setResID(resId);
                tmResult.setTestNo(testNo);
                tmResult.setCompletionStatus(endStatusValue);
                tmResult.setFrameSize(Integer.valueOf(packetlengthStr));
                // Precision, throughput and packet loss are parsed directly, so a missing or
                // non-numeric part throws and the remaining rows are skipped.
                tmResult.setPrecision(Integer.valueOf(precision));
                tmResult.setTMValue(Integer.valueOf(throughput));
                tmResult.setLostValue(Integer.valueOf(packetloss));
                TEErrInfoReturn errRet = new TEErrInfoReturn();
                // Create or update is chosen by the packet length string.
                if (isTMCreated(neId, testNo, resId, packetlengthStr) == false) {
                    TEE2E2544DBManager.createTMResultToDB(neId, tmResult, errRet);
                }
                else {
                    TEE2E2544DBManager.updateTMResultToDB(neId, tmResult, errRet);
                }
            }
        }
        normalLogger.info("2544Log: getL2TMResult end --->" + "neid:" + neId + "  resId:" + resId + "  testNo:" + testNo);
    }

    /**
     * Same flow as the other L3 fetches on the shared NQA result command, keeping only mode 3 rows
     * of the newest round as TM rows. DetaiInfo is read only for logging here, and state does not
     * affect the stored completion.
     */
    private void getL3TMResult(int neId, int resId, int testNo, boolean flag) {
        normalLogger.info("2544Log: getL3TMResult start --->" + "neid:" + neId + "  resId:" + resId + "  testNo:" + testNo);
        boolean find = false;
        String maxno = "";
        // Starts at 1, so a reply without any mode 3 row clears the continue flag.
        int result = 1;
        ArrayList<Operation> operList = new ArrayList<Operation>();
        Operation oper = TECreateObjectFactory.getOperation(neId,
                "NSCMD_L3CFG_NQA_GFLOW_GET_RESULT");
        if (oper == null) {
            normalLogger.error("2544Log: getL3TMResult QX is null.");
            TEE2E2544CacheManager.getInstance().setQueryShouldContinue(neId, resId, false);
            return;
        }
        Input input = oper.getInput();
        input.setPartValue("adminName", "testCase2544");
        input.setPartValue("testName", TEE2E2544CacheManager.getInstance().getCaseId(neId, resId));
        operList.add((Operation) (oper.clone()));
        TENECommMgr.getInstance().sendCommand(neId, operList, TEE2E2544Util.TIME_OUT);
        Operation tmpOper = (Operation) operList.get(0);
        Output[] outputArr = tmpOper.getOutput();
        // 获取当前结果集的TestNo的最大值 只取最新一轮的测试数据
        for (int i = outputArr.length - 1; i >= 0; i--) {
            Output output = outputArr[i];
            int code = Integer.valueOf(output.getFault(0).getCode()).intValue();
            if (code == 0) {
                String testTime = getValueFromPara(output.getPartValue("TestNo"));
                String mode = getValueFromPara(output.getPartValue("mode"));
                String state = getValueFromPara(output.getPartValue("state"));
                String size = getValueFromPara(output.getPartValue("size"));
                String completion = getValueFromPara(output.getPartValue("completion"));
                String throughput = getValueFromPara(output.getPartValue("throughput"));
                String precision = getValueFromPara(output.getPartValue("precision"));
                String lossRatio = getValueFromPara(output.getPartValue("lossRatio"));
                String detaiInfo = getValueFromPara(output.getPartValue("DetaiInfo"));
                normalLogger.info("2544Log: getL3TMResult " + "neid:" + neId + "  resId:" + resId + "  completion:"
                        + completion + "  detaiInfo:" + detaiInfo);
                // 找出最大的no
                if (mode.equals(String.valueOf(3)) && false == find) {
                    maxno = testTime;
                    find = true;
                }
                else if (find && mode.equals(String.valueOf(3)) && testTime.equals(maxno)) {

                }
                else {
                    continue;
                }

                // Completion 0 becomes 8 only while polling; every other value, and 0 on the final
                // fetch, is stored as reported.
                int completionValue = Integer.valueOf(completion).intValue();
                if (completionValue == 0 && true == flag) {
                    completionValue = 8;
                }

                // 保存数据
                TE2544TMResultMOPO tmResult = new TE2544TMResultMOPO();
                tmResult.setResID(resId);
                tmResult.setTestNo(testNo);
                tmResult.setCompletionStatus(completionValue);
                tmResult.setFrameSize(Integer.valueOf(size));
                tmResult.setPrecision(Integer.valueOf(precision));
                tmResult.setTMValue(Integer.valueOf(throughput));
                tmResult.setLostValue(Integer.valueOf(lossRatio));
                TEErrInfoReturn errRet = new TEErrInfoReturn();

                // Upsert keyed by the digit prefix of size.
                if (isTMCreated(neId, testNo, resId, size) == false) {
                    TEE2E2544DBManager.createTMResultToDB(neId, tmResult, errRet);
                }
                else {
                    TEE2E2544DBManager.updateTMResultToDB(neId, tmResult, errRet);
                }

                // state is read after the row is saved, so it only feeds the stop check; the
                // earliest processed row in the reply decides it.
                if (state != null && state.isEmpty() == false) {
                    result = Integer.valueOf(state).intValue();
                }
            }
        }
        // State 1 from the deciding row, or no TM row at all, ends polling.
        if (result == 1) {
            normalLogger.error("2544Log: getL3TMResult is over.");
            TEE2E2544CacheManager.getInstance().setQueryShouldContinue(neId, resId, false);
        }
        normalLogger.info("2544Log: getL3TMResult end --->" + "neid:" + neId + "  resId:" + resId + "  testNo:" + testNo);
    }

    /**
     * Returns the run of decimal digits at the start of a reply value, or "0" when there is none,
     * so callers can pass the result to Integer.valueOf. Examples: "1500bytes" gives "1500", "abc"
     * gives "0", null gives "0".
     */
    private String getValueFromPara(String qxResult) {
        if (qxResult == null) {
            return "0";
        }
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < qxResult.length(); i++) {
            char c = qxResult.charAt(i);
            // Stops at the first non-digit, which includes a sign or a space, so "-5" gives "0"
            // and " 7" gives "0".
            if (c < '0' || c > '9') {
                break;
            }
            result.append(c);
        }

        // A null input, an empty input, or a value that does not start with a digit all end up as
        // "0".
        if (result.length() == 0) {
            return "0";
        }

        return result.toString();
    }
}
