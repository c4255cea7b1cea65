/*
 * Runs a heartbeat line test over every group of a start request on a background thread, then
 * queries the results, writes an HTML report and launches quick fault locating. handleRequest
 * checks under the state lock that no plan is testing and no worker exists. It stores the request,
 * task context, user and NE list in static fields and starts StartHbTest. For each group the
 * worker starts all branch stations and waits on the powadj-down lock until awakePowadjDown
 * releases it. It then starts the master and waits on the start-test lock until awake sets
 * isNotify or the timeout passes. The static fields are shared with later calls through the
 * getters, qurryHbGroup, getHbTestResult and generateTestResultHtml.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineBranchStation;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineBranchStationList;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineGetHbGroupReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineGetHbGroupRsp;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineHbGroup;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineHbGroupList;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineHbResult;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineHbResultList;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineRefreshHbTestToC;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineStartHbTestReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineStartHbTestRsp;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnSendHbMessageNtfToC;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnSentToHBQuickFaultReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnSentToHBQuickFaultRsp;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineStationGetter;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.filedata.TEHbLineDataMgr;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.filedata.TEHbLineTestLockMgr;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.util.TEHbASNCommand;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.util.TEMarineHbE2EUtil;
import com.huawei.nglct.nemgr.marine.quicklocating.heartbeat.QFReceiveHeartBeatHandler;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.io.TEInputStreamUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * <p>Description:开始测试，处理处理心跳检测测试的业务请求
 */
public class TEHbStartTestHandler {
    /**
     * Milliseconds the worker waits on the powadj-down lock after starting the branches; also the
     * base of the master wait in handleAfterStartTest.
     */
    public static final int POWADJ_TIMEOUT = 570000;
    /**
     * Extra milliseconds added to the master wait for each branch station of the group.
     */
    public static final int COMMUNICATION_TIMEOUT = 110000;
    /**
     * Worker of the current run. Non-null blocks new starts in handleRequest and makes getTestType
     * report 1 or 2. It is cleared by the worker's finally block, handleOutTimeException or
     * setStartHbTestThreadNull.
     */
    private static Thread startHbTestThread;
    /**
     * Wrapped in a Thread but handed to an executor, so its run method executes on the pool thread
     * and this Thread object itself is never started.
     */
    private static Thread startQuickTestThread;
    /**
     * Group id of the last group in the start request, recorded when the run starts.
     */
    private static int lastGroupId;
    /**
     * Formatted start time of the current run; "-" when no run is active, and reset in the
     * worker's finally block.
     */
    private static String startTime = "-";
    /**
     * Groups with their results for the current plan. This class only clears it at run start;
     * generateTestResultHtml and getFailNumMap read it, and the former needs at least one element.
     */
    private static AsnMarineHbGroupList hbGroupListWithResult = new AsnMarineHbGroupList();
    private static final Logger NORMAL_LOGGER = TELogFactory.getNormalLogger();
    /**
     * Bundle the HTML template is loaded from in constructHtml.
     */
    private static final String MARINE_BUNDLE_PATH = "com.huawei.weblct.marine_domain";
    /**
     * Chinese labels substituted into the template placeholders only when the system language is
     * zh.
     */
    private static final String RESULT_TITLE = "心跳检测测试结果";
    private static final String COL_1 = "组ID";
    private static final String COL_2 = "主端站";
    private static final String COL_3 = "从端站";
    private static final String COL_4 = "主->从";
    private static final String COL_5 = "从->主";
    private static final String TIME_STR = "结果生成时间:";
    /**
     * Offsets into a yyyyMMddHHmmss string for getTestTime; each field ends where the next starts,
     * and END_POSITION equals the full length of 14.
     */
    private static final int YEAR_START_POSITION = 0;
    private static final int MONTH_START_POSITION = 4;
    private static final int DAY_START_POSITION = 6;
    private static final int HOUR_START_POSITION = 8;
    private static final int MINUTE_START_POSITION = 10;
    private static final int SECOND_START_POSITION = 12;
    private static final int END_POSITION = 14;
    /**
     * Idle time in milliseconds for the one-thread executor in generateTestResultHtml.
     */
    private static final int KEEP_ALIVE_TIME = 200;

    /**
     * Single shared handler; StartHbTest is an inner class of this instance, so it reaches
     * branchPowadjDownSet through it.
     */
    private static volatile TEHbStartTestHandler instance = new TEHbStartTestHandler();
    /**
     * Set by awake under the start-test lock and reset by the worker per group. It lets the worker
     * tell a real notification from a timeout or a spurious wake-up after wait returns.
     */
    private static boolean isNotify;
    /**
     * NE ids of branches whose powadj-down report has arrived, added through
     * getBranchPowadjDownSet. It is compared against the current group's branches in
     * awakePowadjDown and cleared per group and when the run ends.
     */
    private final Set<Integer> branchPowadjDownSet = new HashSet<>();

    /**
     * Returns the live set, so callers add to the same set that awakePowadjDown checks.
     */
    public Set<Integer> getBranchPowadjDownSet() {
        return branchPowadjDownSet;
    }

    /**
     * Start request of the current run, kept so getHbGroupList and getTestType can read its groups
     * and period; null until the first start.
     */
    private static FStruct fReq;
    /**
     * Task manager and context of the start request. They are reused by qurryHbGroup, the result
     * queries and the quick fault run, and are null until a start has been handled.
     */
    private static TaskMgr ftm;
    private static TETaskInfo fInfo;
    /**
     * Group under test; replaced on each loop iteration and left set after the run ends, so
     * handleOutTimeException and awakePowadjDown still see the last group.
     */
    private static AsnMarineHbGroup currentAsnHbGroup;
    /**
     * NE ids from the start request; constructStationNameMap requires a station for every one of
     * them.
     */
    private static AsnNEIDList neIdList;
    /**
     * User id as a decimal string, parsed back with Integer.parseInt in qurryHbGroup and
     * generateTestResultHtml.
     */
    private static String userId = "0";

    /**
     * 是心跳检测处理类的单例
     *
     * @return 心跳检测处理类的实例
     */
    public static TEHbStartTestHandler getInstance() {
        return instance;
    }

    /**
     * 执行心跳测试一键启动请求处理
     *
     * @param req 代表客户端发来的消息
     * @param rsp 代表服务端响应消息
     * @param tm 任务管理
     * @param info 任务上下文
     * @return 是否处理成功
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        NORMAL_LOGGER.info("handleRequest start !");
        // Holding the state lock makes the busy check and the thread creation one step, and the
        // worker's finally block clears the thread under the same lock.
        synchronized (TEHbLineTestLockMgr.getStateLock()) {
            AsnMarineStartHbTestReq cReq = (AsnMarineStartHbTestReq) req;
            AsnMarineStartHbTestRsp cRsp = (AsnMarineStartHbTestRsp) rsp;
            // 判断是否正在做心跳检测测试；
            int testingPlanId = TEMarineHbE2EUtil.qurreyHbLineState(cReq.neIdList);
            // Below 1 means no plan is reported as testing. Even then, an existing worker rejects
            // the start, and the response carries the plan id of the group it is on.
            if (testingPlanId < 1) {
                if (startHbTestThread != null) {
                    cRsp.result.isSuccess = false;
                    cRsp.testingPlanId = currentAsnHbGroup.planId;
                    cRsp.isThreadExisted = true;

                    return 0;
                }
                // Context is stored before the thread starts, so the worker, the getters and the
                // result queries all see this request.
                fReq = req;
                ftm = tm;
                fInfo = info;
                userId = String.valueOf(((AsnMarineStartHbTestReq) req).userId);
                neIdList = cReq.neIdList;
                // Taken from the last list element; an empty group list throws here before any
                // worker is created.
                lastGroupId = cReq.heartBeatGroupList.get(cReq.heartBeatGroupList.size() - 1).groupId.intValue();
                // Success here only means the worker was launched; the worker later writes the
                // master's result into this same cRsp object through constructStartTestResult.
                cRsp.result.isSuccess = true;
                cRsp.result.retCode = BigInteger.ZERO;
                // 对心跳测试请求消息进行处理，启动执行线程
                StartHbTest startHbTest = new StartHbTest(req, rsp, tm, info);
                startHbTestThread = new Thread(startHbTest, "startHbTestThread");
                startHbTestThread.start();
            } else {
                // Another plan is testing: report its id and start nothing.
                cRsp.result.isSuccess = false;
                cRsp.testingPlanId = BigInteger.valueOf(testingPlanId);
            }
            return 0;
        }
    }

    /**
     * Runs the groups in request order while holding the start-test lock. Any
     * InterruptedException, whether thrown by a helper on failure or timeout or caused by a real
     * interrupt, stops the current group and skips all later groups.
     */
    class StartHbTest implements Runnable {
        AsnMarineStartHbTestReq cReq;
        AsnMarineStartHbTestRsp cRsp;
        TaskMgr tm;
        TETaskInfo info;

        /**
         * 心跳测试执行线程
         *
         * @param req 代表客户端发来的消息
         * @param rsp 代表服务端响应消息
         * @param tm 任务管理
         * @param info 任务上下文
         */
        StartHbTest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
            cReq = (AsnMarineStartHbTestReq) req;
            cRsp = (AsnMarineStartHbTestRsp) rsp;
            this.tm = tm;
            this.info = info;
        }

        /**
         * 执行具体处理逻辑
         */
        @Override
        public void run() {
            try {
                // The lock is held across the whole loop; wait in handleAfterStartTest releases it
                // so awake can enter and notify, and re-takes it on return.
                synchronized (TEHbLineTestLockMgr.getStartTestLock()) {
                    handleBeforeStart();
                    AsnMarineHbGroupList heartBeatGroupList = cReq.heartBeatGroupList;
                    for (Object obj : heartBeatGroupList) {
                        // Reset per group so a notify or powadj-down report from an earlier group
                        // cannot count for this one.
                        isNotify = false;
                        branchPowadjDownSet.clear();
                        currentAsnHbGroup = (AsnMarineHbGroup) obj;
                        int groupId = currentAsnHbGroup.groupId.intValue();
                        int neId = currentAsnHbGroup.neId.intValue();
                        // Sub-function id used for both the branch and master start requests of
                        // this group.
                        int sfid = 2182375;
                        AsnMarineBranchStationList asnBranchStationList = currentAsnHbGroup.branchStationList;

                        SubFunc subFunc = null;
                        subFunc = TEMarineUtil.getSubFunc(neId, sfid);
                        // A missing sub-function is only logged; the null is still passed to
                        // performBussinessProcess.
                        if (null == subFunc) {
                            NORMAL_LOGGER.info("Don't found subfunction description in Functions description file！ sfid = {}", sfid);
                        }

                        StratHblineTestBean bean = new StratHblineTestBean();

                        // Branches are started and waited for before the master start request is
                        // sent.
                        startBranchTest(groupId, asnBranchStationList, subFunc, bean);

                        // 构造主端站测试请求
                        Datainterface reqData = constructStartTestReq(currentAsnHbGroup);
                        Datainterface neRsp = bean.performBussinessProcess(neId, subFunc, reqData, null, userId,
                            TopoUtility.ipToString(info.getMsgHead().senderProcIP));

                        // 构造主端发起测试响应
                        constructStartTestResult(neRsp, cRsp);
                        int planId = currentAsnHbGroup.planId.intValue();
                        // Blocks until the master finishes or times out; on timeout or a rejected
                        // master start it throws, ending the loop.
                        handleAfterStartTest(groupId, planId, neId, asnBranchStationList, neRsp);
                    }
                }
            } catch (InterruptedException e) {
                // The group current at the time of failure or interrupt is stopped, and the loop
                // does not continue with later groups.
                TEHbStopTestHandler.getInstance().handleStopCurrentGroup(currentAsnHbGroup);
                NORMAL_LOGGER.info("catch InterruptedException stopByStartHandler");
            } finally {
                NORMAL_LOGGER.info("finally dispose the startHbTestThread");
                synchronized (TEHbLineTestLockMgr.getStateLock()) {
                    // Only the worker that still owns the reference, or one whose reference was
                    // already nulled by handleOutTimeException or setStartHbTestThreadNull, resets
                    // the shared state; a newer worker's state is left alone.
                    if (startHbTestThread == null || startHbTestThread == Thread.currentThread()) {
                        startHbTestThread = null;
                        TEHbNoticeHandler.setPlanTestDoneTrue();
                        startTime = "-";

                        // Clears any reports left over so the next run starts with an empty set.
                        branchPowadjDownSet.clear();
                    }
                }
            }
        }

        /**
         * 主端站启动测试后处理
         *
         * @param groupId groupId
         * @param planId planId
         * @param neId neId
         * @param asnBranchStationList asnBranchStationList
         * @param neRsp neRsp
         * @throws InterruptedException InterruptedException
         */
        private void handleAfterStartTest(int groupId, int planId, int neId,
            AsnMarineBranchStationList asnBranchStationList, Datainterface neRsp) throws InterruptedException {
            NORMAL_LOGGER.info("handleAfterStartTest start !");
            // Error code 0 means the master accepted the start; the code is parsed as an int, so a
            // non-numeric code throws NumberFormatException.
            if (Integer.parseInt(neRsp.getErrorMessage().getErrorcode()) == 0) {
                // 主端站发起测试请求成功，阻塞主线程等待响应
                NORMAL_LOGGER.info("getStartTestLock wait start");
                // The timeout grows with the branch count: 3 branches give 570000 + 3 * 110000 =
                // 900000 ms.
                int timeout = POWADJ_TIMEOUT + asnBranchStationList.size() * COMMUNICATION_TIMEOUT;
                // Caller holds the start-test lock from run, which wait requires; it is released
                // during the wait so awake can notify.
                TEHbLineTestLockMgr.getStartTestLock().wait(timeout);
                NORMAL_LOGGER.info("getStartTestLock wait end");

                // Without awake's flag the wait ended by timeout: the client gets message type 4
                // with "time out", and the run is aborted.
                if (!isNotify) {
                    NORMAL_LOGGER.info("Heart beat test start thread: {} time out!",
                        Thread.currentThread().getName());
                    AsnSendHbMessageNtfToC asnMessage =
                        new AsnSendHbMessageNtfToC(4, planId, groupId, "time out");
                    TEHbASNCommand.sendHbMessageToClient(asnMessage);
                    throw new InterruptedException();
                }
            } else {
                // 主端站发起测试请求不成功，向客户端主动上报心跳测试刷新消息
                BussinessParams rspBus = neRsp.getBussinessParams();
                AsnMarineRefreshHbTestToC eventToC =
                    new AsnMarineRefreshHbTestToC(neId, groupId, rspBus == null
                        ? Integer.parseInt(neRsp.getErrorMessage().getErrorcode())
                        : Integer.parseInt(rspBus.getRowParams(0).getRowErrors(0).getErrorMessage().getErrorcode()),
                        currentAsnHbGroup);
                // The plan is marked done before the refresh event is sent to the client.
                TEHbNoticeHandler.setPlanTestDoneTrue();
                TEASN1CommMgr.sendEventClient(eventToC, 2182566);
                NORMAL_LOGGER.info("Master station {} start HB test failed.",
                    TENEListMgr.getInstance().getNE(neId));
                throw new InterruptedException();
            }
        }

        /**
         * 心跳检测测试执行之前的处理
         */
        private void handleBeforeStart() {
            NORMAL_LOGGER.info("enter handleBeforeStart start !");
            // 获取当前时间，发送状态消息给web
            Calendar cal = Calendar.getInstance(TimeZone.getDefault());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            startTime = format.format(cal.getTime());
            AsnSendHbMessageNtfToC newTestMessage = new AsnSendHbMessageNtfToC(6,
                cReq.heartBeatGroupList.get(0).planId.intValue(), cReq.heartBeatGroupList.get(0).groupId.intValue(), startTime);
            TEHbASNCommand.sendHbMessageToClient(newTestMessage);
            TEHbNoticeHandler.setPlanTestDoneTrue();

            // Results of any earlier run are dropped, so later reports cover only this run.
            hbGroupListWithResult.clear();
            NORMAL_LOGGER.info("TEHbStartTestHandler run startTime : {}", startTime);
        }

        /**
         * 启动从站检测
         *
         * @param groupId groupId
         * @param asnBranchStationList asnBranchStationList
         * @param subFunc subFunc
         * @param bean bean
         * @throws InterruptedException InterruptedException
         */
        private void startBranchTest(int groupId, AsnMarineBranchStationList asnBranchStationList, SubFunc subFunc,
            StratHblineTestBean bean) throws InterruptedException {
            NORMAL_LOGGER.info("enter startBranchTest start !");
            // The powadj-down lock is held from the first send to the wait, so awakePowadjDown,
            // which needs the same lock, cannot notify before this thread is waiting.
            synchronized (TEHbLineTestLockMgr.getPowadjDownLock()) {
                boolean branchStationSendSuccess = false;
                for (Object value : asnBranchStationList) {
                    AsnMarineBranchStation branchStation = (AsnMarineBranchStation) value;

                    // 构造从端发起测试请求
                    Datainterface branchReqData = constructStartBranchTestReq(branchStation, groupId);
                    Datainterface branchRsp = bean.performBussinessProcess(branchStation.neId.intValue(), subFunc,
                        branchReqData, null, userId, TopoUtility.ipToString(info.getMsgHead().senderProcIP));

                    // The first rejected branch aborts the group; branches after it in the list
                    // are never started.
                    if (Integer.parseInt(branchRsp.getErrorMessage().getErrorcode()) != 0) {
                        // 从端站发起测试请求不成功，主动上报心跳测试刷新
                        AsnMarineRefreshHbTestToC eventToC;
                        BussinessParams branchBus = branchRsp.getBussinessParams();
                        eventToC = new AsnMarineRefreshHbTestToC(branchStation.neId.intValue(), groupId, branchBus == null
                            ? Integer.parseInt(branchRsp.getErrorMessage().getErrorcode())
                            : Integer.parseInt(branchBus.getRowParams(0).getRowErrors(0).getErrorMessage().getErrorcode()),
                            currentAsnHbGroup);
                        TEHbNoticeHandler.setPlanTestDoneTrue();
                        TEASN1CommMgr.sendEventClient(eventToC, 2182566);
                        NORMAL_LOGGER.info("Branch station {} start HB test failed.",
                            TENEListMgr.getInstance().getNE(branchStation.neId.intValue()));
                        throw new InterruptedException();
                    }
                    // 从端站发起测试请求成功,继续发送其他从端站启动
                    branchStationSendSuccess = true;
                }
                // An empty branch list skips the wait. Otherwise the wait ends on
                // awakePowadjDown's notify or after POWADJ_TIMEOUT, and in both cases the master
                // start follows since no flag is checked.
                if (branchStationSendSuccess) {
                    // 从端站发起测试请求成功，阻塞主线程等待响应
                    NORMAL_LOGGER.info("getPowadjDownLock wait start");
                    TEHbLineTestLockMgr.getPowadjDownLock().wait(POWADJ_TIMEOUT);
                    NORMAL_LOGGER.info("getPowadjDownLock wait end");
                }
            }
        }
    }

    /**
     * 自动超时停止测试
     */
    public void handleOutTimeException() {
        NORMAL_LOGGER.info("handleOutTimeException start !");
        // Both checks make the call a no-op when no group has been set or no worker is running.
        if (currentAsnHbGroup == null) {
            NORMAL_LOGGER.info("currentAsnHbGroup is null!");
            return;
        }
        if (startHbTestThread == null) {
            NORMAL_LOGGER.info("startHbTestThread is null!");
            return;
        }
        int groupId = currentAsnHbGroup.groupId.intValue();
        int planId = currentAsnHbGroup.planId.intValue();

        NORMAL_LOGGER.info("Heart beat test start thread: {} time out!", Thread.currentThread().getName());

        // The current group is stopped before the client is told and the worker is interrupted.
        TEHbStopTestHandler.getInstance().handleStopCurrentGroup(currentAsnHbGroup);

        int type = 4;
        String value = "time out";
        AsnSendHbMessageNtfToC asnMessage = new AsnSendHbMessageNtfToC(type, planId, groupId, value);

        TEHbASNCommand.sendHbMessageToClient(asnMessage);
        // The interrupt makes the worker's wait throw InterruptedException, so its catch and
        // finally blocks run. The finally block still resets the shared state because the
        // reference is nulled here first.
        startHbTestThread.interrupt();
        startHbTestThread = null;

        NORMAL_LOGGER.info("handleOutTimeException end!");
    }

    /**
     * 心跳检测向下启动消息
     *
     * @param branchStation 从端基本信息
     * @param lineID 配置组ID
     * @return 向下请求
     */
    private Datainterface constructStartBranchTestReq(AsnMarineBranchStation branchStation, int lineID) {
        // Builds one row holding the branch NE id as neid and the group id as lineid.
        NORMAL_LOGGER.info("constructStartBranchTestReq start !");
        Datainterface data = new Datainterface();
        BussinessParams bus = new BussinessParams();
        data.setBussinessParams(bus);
        RowParams rp = new RowParams();
        Param param = new Param("neid", String.valueOf(branchStation.neId.intValue()));
        rp.addParam(param);
        param = new Param("lineid", String.valueOf(lineID));
        rp.addParam(param);
        bus.addRowParams(rp);
        return data;
    }

    /**
     * 心跳检测向上启动消息
     *
     * @param asnHeartBeatGroup 当前测试的组vo
     * @return 向上请求
     */
    private Datainterface constructStartTestReq(AsnMarineHbGroup asnHeartBeatGroup) {
        // Same row layout as the branch request, with the group's master NE id and group id.
        NORMAL_LOGGER.info("constructStartTestReq start !");
        Datainterface data = new Datainterface();
        BussinessParams bus = new BussinessParams();
        data.setBussinessParams(bus);
        RowParams rp = new RowParams();
        Param param = new Param("neid", String.valueOf(asnHeartBeatGroup.neId.intValue()));
        rp.addParam(param);
        param = new Param("lineid", String.valueOf(asnHeartBeatGroup.groupId.intValue()));
        rp.addParam(param);
        bus.addRowParams(rp);
        return data;
    }

    /**
     * 组装一键启动响应
     *
     * @param neRsp NE返回的response
     * @param rsp 打包的一键启动返回
     */
    private void constructStartTestResult(Datainterface neRsp, AsnMarineStartHbTestRsp rsp) {
        NORMAL_LOGGER.info("constructStartTestResult start !");
        // Code 0 marks success. Otherwise, with business params, each row sets retCode from its
        // first row error, so with several rows the last row's code remains; without them the
        // top-level code is used.
        int errorCode = Integer.parseInt(neRsp.getErrorMessage().getErrorcode());
        if (0 == errorCode) {
            rsp.result.isSuccess = true;
            rsp.result.retCode = BigInteger.valueOf(errorCode);
        } else {
            rsp.result.isSuccess = false;
            BussinessParams bus;
            bus = neRsp.getBussinessParams();
            if (bus != null) {
                RowParams[] rps = bus.getRowParams();
                for (RowParams rp : rps) {
                    RowErrors[] res = rp.getRowErrors();
                    rsp.result.setRetCode(Integer.parseInt(res[0].getErrorMessage().getErrorcode()));
                }
            } else {
                rsp.result.retCode = BigInteger.valueOf(errorCode);
            }
        }
    }

    /**
     * 唤醒线程
     */
    public void awake() {
        NORMAL_LOGGER.info("awake start !");
        // Setting isNotify before notifyAll, both under the start-test lock, lets the worker tell
        // this wake-up from a timeout.
        synchronized (TEHbLineTestLockMgr.getStartTestLock()) {
            isNotify = true;
            TEHbLineTestLockMgr.getStartTestLock().notifyAll();
            NORMAL_LOGGER.info("Heart beat test start thread: {} is notified!",
                Thread.currentThread().getName());
        }
    }

    /**
     * 电整定下接收到上报后唤醒
     */
    public void awakePowadjDown() {
        // Example: branches {11, 12} with reports {11} do nothing; once 12 is reported, the next
        // call notifies the waiting worker and removes 11 and 12 from the set.
        Set<Integer> branchStationNeIdSet = new HashSet<>();
        for (Object branchStationObj : currentAsnHbGroup.branchStationList) {
            AsnMarineBranchStation branchStation = (AsnMarineBranchStation) branchStationObj;
            branchStationNeIdSet.add(branchStation.neId.intValue());
        }
        NORMAL_LOGGER.info("awakePowadjDown wake ,branchStationNeIdSet : {}, branchPowadjDownSet : {}",
            branchStationNeIdSet, branchPowadjDownSet);
        synchronized (TEHbLineTestLockMgr.getPowadjDownLock()) {
            // Wakes the worker only when every branch of the current group has reported; an empty
            // branch list always matches.
            if (branchPowadjDownSet.containsAll(branchStationNeIdSet)) {
                TEHbLineTestLockMgr.getPowadjDownLock().notifyAll();
                branchPowadjDownSet.removeAll(branchStationNeIdSet);
                NORMAL_LOGGER.info("Heart beat test start PowadjDown thread: {} is notified!",
                    Thread.currentThread().getName());
            }
        }
    }

    /**
     * 通过NE群组所有的心跳检测组数据
     *
     * @param asnNeIdList NE群组
     * @return 组数据
     */
    public AsnMarineHbGroupList qurryHbGroup(AsnNEIDList asnNeIdList) {
        NORMAL_LOGGER.info("qurryHbGroup start !");
        AsnMarineGetHbGroupReq hbGroupReq = new AsnMarineGetHbGroupReq();
        // Uses the stored user id and plan id 0 together with the given NE list, and reuses the
        // start request's task context.
        hbGroupReq.userId = BigInteger.valueOf(Integer.parseInt(userId));
        hbGroupReq.planId = BigInteger.valueOf(0);
        hbGroupReq.neIdList = asnNeIdList;

        AsnMarineGetHbGroupRsp hbGroupRsp = new AsnMarineGetHbGroupRsp();
        new TEHbGroupE2EQueryHandler().handleRequest(hbGroupReq, hbGroupRsp, ftm, fInfo);
        return hbGroupRsp.heartBeatGroupList;
    }

    /**
     * 通过NE和lineId查询心跳测试结果
     *
     * @param neID 网元ID
     * @param lineID 配置组id
     * @return 结果数据
     */
    public AsnMarineHbResultList getHbTestResult(int neID, int lineID) {
        NORMAL_LOGGER.info("getHbTestResult start !");
        // Sub-function id for the result queries, used for every branch and for the master.
        int sfid = 2182378;

        StratHblineTestBean bean = new StratHblineTestBean();

        // 构造分支的结果
        AsnMarineHbResultList hbResultList = getBranchResult(lineID, sfid, bean);

        SubFunc masterSubFunc = TEMarineUtil.getSubFunc(neID, sfid);
        if (null == masterSubFunc) {
            NORMAL_LOGGER.info("Don't found subfunction description in Functions description file！ sfid= {}", sfid);
        }

        // 查询主端站结果
        Datainterface reqData = constructQueryResultReq(neID, lineID);
        Datainterface neRsp = bean.performBussinessProcess(neID, masterSubFunc, reqData, null, String.valueOf(userId),
            TopoUtility.ipToString(fInfo.getMsgHead().senderProcIP));

        BussinessParams bus = neRsp.getBussinessParams();
        RowParams[] rows = bus.getRowParams();

        // A master reply without rows or params returns the branch-only list.
        if (rows.length == 0 || rows[0].getParamCount() == 0) {
            return hbResultList;
        }

        // 拼装返回消息
        for (RowParams row : rows) {
            AsnMarineHbResult hbResult = new AsnMarineHbResult();

            // Master rows are matched to branch results by branchAddress bytes, and a matched
            // result is filled in place with plan, total, back result and test time.
            for (Object obj : hbResultList) {
                byte[] branchAddress = row.getParam("branchAddress").getValue().getBytes(Charset.defaultCharset());
                if (Arrays.equals(((AsnMarineHbResult) obj).branchAddress, branchAddress)) {
                    hbResult = (AsnMarineHbResult) obj;
                    break;
                }
            }
            hbResult.groupId = new BigInteger(row.getParam("planId").getValue());
            hbResult.totalResult = new BigInteger(row.getParam("testResult").getValue());
            // backResult is 1 only when testResult is 1, otherwise 0.
            hbResult.backResult = hbResult.totalResult.intValue() == 1 ? BigInteger.ONE : BigInteger.ZERO;
            hbResult.testTime = row.getParam("testStartTime").getValue().getBytes(Charset.defaultCharset());
        }

        return hbResultList;
    }

    /**
     * 向从端站发送查询分支结果请求
     *
     * @param lineID 配置组ID
     * @param sfid sfid
     * @param bean bean
     * @return 从端结果列表
     */
    private AsnMarineHbResultList getBranchResult(int lineID, int sfid, StratHblineTestBean bean) {
        NORMAL_LOGGER.info("getBranchResult start !");
        AsnMarineHbResultList hbResultList = new AsnMarineHbResultList();
        // Queries each branch of the current group in list order; a branch whose reply has no rows
        // or whose first row is empty is skipped.
        for (int i = 0; i < currentAsnHbGroup.branchStationList.size(); i++) {
            int branchNeId = ((AsnMarineBranchStation) currentAsnHbGroup.branchStationList.get(i)).neId.intValue();

            SubFunc branchSubFunc = null;
            branchSubFunc = TEMarineUtil.getSubFunc(branchNeId, sfid);
            if (null == branchSubFunc) {
                NORMAL_LOGGER.info("Don't found subfunction description in Functions description file！ sfid= {}",
                    sfid);
            }
            // One result object per branch, refilled for each of its rows and added to the list
            // once per row.
            AsnMarineHbResult hbResult = new AsnMarineHbResult();
            Datainterface branchReqData = constructQueryResultReq(branchNeId, lineID);
            Datainterface branchDin = bean.performBussinessProcess(branchNeId, branchSubFunc, branchReqData, null,
                String.valueOf(userId), TopoUtility.ipToString(fInfo.getMsgHead().senderProcIP));
            BussinessParams branchBus = branchDin.getBussinessParams();
            RowParams[] branchRows = branchBus.getRowParams();
            if (branchRows.length == 0 || branchRows[0].getParamCount() == 0) {
                continue;
            }
            for (RowParams row : branchRows) {
                hbResult.masterAddress = row.getParam("masterAddress").getValue().getBytes(Charset.defaultCharset());
                hbResult.branchAddress = row.getParam("branchAddress").getValue().getBytes(Charset.defaultCharset());
                // goResult takes the branch's testResult; totalResult and the rest come from the
                // master rows in getHbTestResult.
                hbResult.goResult = new BigInteger(row.getParam("testResult").getValue());
                hbResultList.add(hbResult);
            }
        }
        return hbResultList;
    }

    /**
     * 生成html文件，并记录测试结果
     *
     * @return 结果生成时间
     */
    public String generateTestResultHtml() {
        NORMAL_LOGGER.info("generateTestResultHtml start !");
        // Plan id is taken from the first group with results; an empty list throws here.
        int planId = hbGroupListWithResult.get(0).planId.intValue();
        String path = TEHbLineDataMgr.getAbstractPath(planId);
        // An unsafe directory returns null, a missing station returns an empty string, and a
        // timed-out body returns "time out"; success returns the timestamp used in the file name.
        if (!TEFileUtil.isSafePath(path)) {
            NORMAL_LOGGER.error("MARINE ---- path not safe!");
            return null;
        }
        File hbLineFile = new File(path);
        if (!hbLineFile.exists()) {
            hbLineFile.mkdirs();
        }

        HashMap<Integer, String> stationNameMap = new HashMap<>();
        // True means an NE had no station and the client has already been told, so no report is
        // written.
        if (constructStationNameMap(planId, stationNameMap)) {
            return "";
        }
        NORMAL_LOGGER.info("TEHbStartTestHandler generateTestResultHtml hbGroupListWithResult:{}", hbGroupListWithResult);
        String bodyStr = TEMarineHbE2EUtil.getBodyString(hbGroupListWithResult, stationNameMap);
        // getBodyString signals a timed-out result by returning exactly "time out".
        if (bodyStr.equals("time out")) {
            NORMAL_LOGGER.error("bodyStr is null!");
            return "time out";
        }

        // 根据当前的时间戳，拼在文件名后面
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        // Produces a 14-digit timestamp; for plan 5 the file is named 5_ followed by that
        // timestamp and .html.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String currentTime = format.format(cal.getTime());
        StringBuilder htmlNameBuilder = new StringBuilder();
        htmlNameBuilder.append(planId).append("_").append(currentTime).append(".html");
        String htmlName = htmlNameBuilder.toString();

        // Template chosen by the system language; constructHtml fills the label placeholders only
        // for zh.
        String templateFilePath =
            "nemgr/marine/page/hblinemanage/hbLineResultWithoutImageTemplate_" + TESysManagerBean.getInstance().getlanguage() + ".html";
        // 结果生成时间
        String strTime = getTestTime(currentTime);

        // 生成html文件
        constructHtml(templateFilePath, bodyStr, strTime, path, htmlName);

        // 记录测试结果
        TEHbLineDataMgr.addTestRecord(planId, htmlName);

        Map<String, Integer> failNumMap = getFailNumMap(hbGroupListWithResult);

        // Quick fault locating starts only when at least one link failed.
        if (!failNumMap.isEmpty()) {
            BigInteger userID = BigInteger.valueOf(Integer.parseInt(userId));
            StartHbQuickFaultTest startQuickFault = new StartHbQuickFaultTest(failNumMap, userID, BigInteger.valueOf(planId), ftm, fInfo);
            startQuickTestThread = new Thread(startQuickFault);
            // One thread with a queue of one; shutdown lets the submitted task finish and releases
            // the pool, so this method returns without waiting.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, KEEP_ALIVE_TIME, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(1));
            executor.execute(startQuickTestThread);
            executor.shutdown();
        }

        return currentTime;
    }

    /**
     * Maps each NE id in neIdList to its station name. At the first NE with no station it sends
     * the client a type-3 message with the first result group's id and returns true, leaving the
     * map partly filled.
     */
    private boolean constructStationNameMap(int planId, Map<Integer, String> stationNameMap) {
        NORMAL_LOGGER.info("constructStationNameMap start !");
        for (int i = 0; i < neIdList.size(); i++) {
            Integer neId = neIdList.get(i);
            TEMarineStationGetter stationGetter = new TEMarineStationGetter();
            TEMarineStationPO station = stationGetter.getStationByNeID(neId);
            if (station == null) {
                int type = 3;
                int lineID = hbGroupListWithResult.get(0).groupId.intValue();
                String value = String.valueOf(1090615651);
                AsnSendHbMessageNtfToC asnMessage = new AsnSendHbMessageNtfToC(type, planId, lineID, value);
                TEHbASNCommand.sendHbMessageToClient(asnMessage);
                NORMAL_LOGGER.info("NE:{} not in the station, generate test result html failed, send a message to client.", neId);
                return true;
            }
            String stationName = station.getName();
            stationNameMap.put(neId, stationName);
        }
        return false;
    }

    /**
     * 启动快速定位测试请求
     */
    static class StartHbQuickFaultTest implements Runnable {
        Map<String, Integer> failNumMap;
        BigInteger userId;
        BigInteger planId;
        TaskMgr tm;
        TETaskInfo info;

        StartHbQuickFaultTest(Map<String, Integer> failNumMap, BigInteger userId, BigInteger planId, TaskMgr tm,
                              TETaskInfo info) {
            this.failNumMap = failNumMap;
            this.userId = userId;
            this.planId = planId;
            this.tm = tm;
            this.info = info;
        }

        /**
         * 快速定位测试执行
         */
        @Override
        public void run() {
            // The quick lock keeps quick fault runs one at a time; the request is built and sent
            // while it is held.
            synchronized (TEHbLineTestLockMgr.getQuickLock()) {
                LinkedHashMap<Integer, Integer> neIdFailNumMap = new LinkedHashMap<>();
                LinkedHashMap<Integer, List<Integer>> groupMap = new LinkedHashMap<>();
                for (String key : failNumMap.keySet()) {
                    int failNum = failNumMap.get(key);
                    // Keys have the form neId-groupId. Example: {"1-10":2, "2-10":2, "1-11":1}
                    // gives NE 1 a total of 3 and NE 2 a total of 2.
                    String[] keyArr = key.split("-");
                    int neId = Integer.parseInt(keyArr[0]);
                    Integer neIdFailNum = neIdFailNumMap.get(neId);
                    if (neIdFailNum == null) {
                        neIdFailNum = 0;
                    }
                    neIdFailNum += failNum;
                    neIdFailNumMap.put(neId, neIdFailNum);

                    int groupId = Integer.parseInt(keyArr[1]);
                    List<Integer> groupList = groupMap.computeIfAbsent(neId, keyValue -> new ArrayList<>());
                    groupList.add(groupId);
                }

                // maxFailNum starts at 0, and every stored count is at least 1, so the NE with the
                // highest total is always found.
                int maxFailNum = 0;
                for (Integer neIdKey : neIdFailNumMap.keySet()) {
                    int key = neIdKey;
                    int failNum = neIdFailNumMap.get(key);
                    if (failNum > maxFailNum) {
                        maxFailNum = failNum;
                    }
                }
                AsnNEIDList asnNeIdList = new AsnNEIDList();
                AsnIntList asnGroupIdList = new AsnIntList();
                for (Integer neIdKey : neIdFailNumMap.keySet()) {
                    int neId = neIdKey;
                    int failNum = neIdFailNumMap.get(neId);
                    List<Integer> groupList = groupMap.get(neId);
                    // Every NE tied at the maximum is sent, once per group it failed in, so the NE
                    // and group lists stay aligned by index; in the example only NE 1 with groups
                    // 10 and 11.
                    if (failNum == maxFailNum) {
                        for (Integer groupIdKey : groupList) {
                            int groupId = groupIdKey;

                            asnNeIdList.add(neId);
                            asnGroupIdList.add(groupId);
                        }
                    }
                }
                AsnSentToHBQuickFaultReq quickFaultReq = new AsnSentToHBQuickFaultReq();
                quickFaultReq.userId = userId;
                quickFaultReq.planId = planId;
                quickFaultReq.neIdList = asnNeIdList;
                quickFaultReq.groupIdList = asnGroupIdList;

                AsnSentToHBQuickFaultRsp quickFaultRsp = new AsnSentToHBQuickFaultRsp();
                new QFReceiveHeartBeatHandler().handleRequest(quickFaultReq, quickFaultRsp, tm, info);
            }
        }
    }

    /**
     * Each branch with totalResult 0 adds one to masterNeId-groupId and one to branchNeId-groupId.
     * Branch j is paired with result j, so the result list must be at least as long as the branch
     * list. Example: master 1, group 10, failed branches 2 and 3 give {"1-10":2, "2-10":1,
     * "3-10":1}.
     */
    private Map<String, Integer> getFailNumMap(AsnMarineHbGroupList hbGroupList) {
        NORMAL_LOGGER.info("getFailNumMap start !");
        Map<String, Integer> failNumMap = new LinkedHashMap<>();
        for (AsnMarineHbGroup asnMarineHbGroup : hbGroupList) {
            int masterNeId = asnMarineHbGroup.neId.intValue();
            int groupId = asnMarineHbGroup.groupId.intValue();
            for (int j = 0; j < asnMarineHbGroup.branchStationList.size(); j++) {
                AsnMarineBranchStation branchStation = (AsnMarineBranchStation) asnMarineHbGroup.branchStationList.get(j);
                int branchNeId = branchStation.neId.intValue();
                AsnMarineHbResult result = (AsnMarineHbResult) asnMarineHbGroup.heartBeatResultList.get(j);
                int totalResult = result.totalResult.intValue();
                if (totalResult == 0) {
                    String masterKey = masterNeId + "-" + groupId;
                    Integer masterFailNum = failNumMap.get(masterKey);
                    if (masterFailNum == null) {
                        masterFailNum = 0;
                    }
                    masterFailNum++;
                    failNumMap.put(masterKey, masterFailNum);
                    String branchKey = branchNeId + "-" + groupId;
                    Integer branchFailNum = failNumMap.get(branchKey);
                    if (branchFailNum == null) {
                        branchFailNum = 0;
                    }
                    branchFailNum++;
                    failNumMap.put(branchKey, branchFailNum);
                }
            }
        }
        return failNumMap;
    }

    /**
     * * 局部测试结果html展示文件生成
     *
     * @param templateFilePath 模板路径
     * @param bodyBuilder body体内容
     * @param strTime 结果生成时间
     * @param disrPath html存储地址
     * @param fileName html文件名称
     */
    public void constructHtml(String templateFilePath, String bodyBuilder, String strTime, String disrPath,
        String fileName) {
        NORMAL_LOGGER.info("constructHtml start !");
        // Directory and file name are joined without a separator, and the joined path is checked
        // again before writing.
        String fileame = disrPath + fileName;
        if (!TEFileUtil.isSafePath(fileame)) {
            NORMAL_LOGGER.error("MARINE ---- fileame not safe!");
            return;
        }
        try (InputStream fileinputstream = TEInputStreamUtil.getInputStreamFromJar(MARINE_BUNDLE_PATH, templateFilePath);
             OutputStream fileoutputstream = Files.newOutputStream(Paths.get(fileame))) {

            if (fileinputstream != null) {
                // Polls until the template stream reports available bytes, then reads once into a
                // buffer of that size; that single read is taken as the whole template.
                int count = fileinputstream.available();
                while (count == 0) {
                    count = fileinputstream.available();
                }
                byte[] bytes = new byte[count];
                int read = fileinputstream.read(bytes);
                if (read <= 0) {
                    NORMAL_LOGGER.error("read is {}", read);
                }

                String templateContent = new String(bytes, Charset.defaultCharset());
                // For zh the label placeholders and the time prefix are filled; other languages
                // only get the body and the time.
                if (TESysManagerBean.getInstance().getlanguage().equals("zh")) {
                    templateContent = templateContent.replaceAll("#resultTitle#", RESULT_TITLE);
                    templateContent = templateContent.replaceAll("#col1#", COL_1);
                    templateContent = templateContent.replaceAll("#col2#", COL_2).replaceAll("#col3#", COL_3);
                    templateContent = templateContent.replaceAll("#col4#", COL_4);
                    templateContent = templateContent.replaceAll("#col5#", COL_5);
                    // replace, unlike replaceAll, inserts the generated body literally, so $ or \
                    // in it are not read as group references.
                    templateContent = templateContent.replace("###text###", bodyBuilder);
                    templateContent = templateContent.replaceAll("###time###", TIME_STR + strTime);
                } else {
                    templateContent = templateContent.replace("###text###", bodyBuilder);
                    templateContent = templateContent.replaceAll("###time###", strTime);
                }
                byte[] tagBytes = templateContent.getBytes(Charset.defaultCharset());
                fileoutputstream.write(tagBytes);
            }
        } catch (IOException e) {
            // Only logged; the output file may already exist with partial or no content.
            NORMAL_LOGGER.warn("getHtml occur some exception!");
        }
    }

    /**
     * 将yyyyMMddHHmmss格式的时间串转为yyyy/MM/dd HH:mm:ss格式
     *
     * @param timeStr yyyyMMddHHmmss格式的时间串
     * @return String
     */
    private String getTestTime(String timeStr) {
        NORMAL_LOGGER.info("getTestTime start !");
        // Splits the timestamp 4-2-2-2-2-2 into yyyy/MM/dd HH:mm:ss; a string shorter than 14
        // characters throws StringIndexOutOfBoundsException.
        String year = timeStr.substring(YEAR_START_POSITION, MONTH_START_POSITION);
        String month = timeStr.substring(MONTH_START_POSITION, DAY_START_POSITION);
        String day = timeStr.substring(DAY_START_POSITION, HOUR_START_POSITION);
        String hour = timeStr.substring(HOUR_START_POSITION, MINUTE_START_POSITION);
        String minute = timeStr.substring(MINUTE_START_POSITION, SECOND_START_POSITION);
        String second = timeStr.substring(SECOND_START_POSITION, END_POSITION);

        StringBuilder testTimeBuilder = new StringBuilder();
        testTimeBuilder.append(year).append('/').append(month).append('/').append(day).append(' ').append(hour).append(':').append(
            minute).append(':').append(second);
        return testTimeBuilder.toString();
    }

    /**
     * construct query result req
     *
     * @param neId        查询的网元neId
     * @param lineId      配置组ID
     * @return 查询请求
     **/
    private Datainterface constructQueryResultReq(int neId, int lineId) {
        NORMAL_LOGGER.info("constructQueryResultReq start !");
        Datainterface data = new Datainterface();
        BussinessParams bus = new BussinessParams();
        data.setBussinessParams(bus);
        RowParams rp = new RowParams();
        // Result queries use the keys neId and lineId, while the start requests use neid and
        // lineid.
        Param param = new Param("neId", String.valueOf(neId));
        rp.addParam(param);
        param = new Param("lineId", String.valueOf(lineId));
        rp.addParam(param);
        bus.addRowParams(rp);
        return data;
    }

    /**
     * 得到当前配置组信息
     *
     * @return 组VO
     */
    public AsnMarineHbGroup getCurrAsnHeartBeatGroup() {
        return currentAsnHbGroup;
    }

    /**
     * get result
     *
     * @return result
     */
    public AsnMarineHbGroupList getHbGroupListWithResult() {
        return hbGroupListWithResult;
    }

    /**
     * 获取测试计划中的配置组列表
     *
     * @return 配置组列表结果
     */
    public AsnMarineHbGroupList getHbGroupList() {
        // fReq is null until handleRequest has started a run.
        return ((AsnMarineStartHbTestReq) fReq).heartBeatGroupList;
    }

    /**
     * *获取当前测试类型：0未测试，1手动，2自动
     *
     * @return int
     */
    public int getTestType() {
        if (startHbTestThread == null) {
            return 0;
        }
        // period 0 means a manual run (1); any other period means an automatic run (2).
        return ((AsnMarineStartHbTestReq) fReq).period.intValue() == 0 ? 1 : 2;
    }

    /**
     * get start time
     *
     * @return string
     */
    public static String getStartTime() {
        return startTime;
    }

    /**
     * get last group id
     *
     * @return int
     */
    public int getLastGroupId() {
        return lastGroupId;
    }

    /**
     * 得到心跳检测测试的处理线程
     *
     * @return 心跳检测测试的处理线程
     */
    public static Thread getStartHbTestThread() {
        return startHbTestThread;
    }

    /**
     * 将线程set为null
     */
    public static void setStartHbTestThreadNull() {
        // Only clears the reference; the worker keeps running, and its finally block still resets
        // the state because null matches.
        startHbTestThread = null;
    }
}
