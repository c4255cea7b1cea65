/*
 * Routes heartbeat-test notifications from network elements to one handler per event key, and each
 * handler forwards an AsnMarineRefreshHbTestToC event to clients through
 * TEASN1CommMgr.sendEventClient. Every handler first resolves the test group with
 * constructHbGroup. While a start-test thread exists, the group must be found by lineId in the
 * start handler's group list, or the notice is dropped. When no such thread exists, a placeholder
 * group with only the plan id filled in is used. The static fields planTestDone, branchStationNum
 * and progressEventNum are shared by all instances. A power-adjust notice resets the counters once
 * per run, progress notices read them, and done, interrupt and error notices set planTestDone back
 * to true so the next run resets them again. TEMarineTimers is started by power-adjust and
 * progress notices and cleared by done, error and progress notices, but only when the notice's NE
 * matches the group's neId.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.nelist.TENEPartitionMgr;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineBranchStationList;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineHbGroup;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineHbResultList;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineRefreshHbTestToC;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.filedata.TEHbLineTestLockMgr;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.util.TEMarineHbE2EUtil;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.util.TEMarineTimers;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.slf4j.Logger;

public class TEHbNoticeHandler implements NoticeHandler {
    /**
     * Event keys accepted by handleNotice; each handler reuses its own key as the event type when
     * it forwards to clients.
     */
    public static final int NSEVT_SLM_HBTEST_DONE = 18777;
    public static final int NSEVT_SLM_HBTEST_EXCEPTION = 18778;
    public static final int NSEVT_SLM_HBTEST_EXCEPTION_INT = 18779;
    public static final int NSEVT_SLM_HBTEST_POWADJ_DONE = 18780;
    public static final int NSEVT_SLM_HBTEST_PROGRESS = 18781;
    public static final int NSEVT_SLM_HBTEST_ERROR = 18782;

    public static final int NE_IS_LOGIN = 1;
    public static final int NE_IS_OUT_LOGIN = 2;
    /**
     * Value passed to TEMarineTimers.startTimer after a power-adjust or progress notice whose NE
     * matches the group's neId.
     */
    public static final int MASTER_NE_EVENT_OUT_TIME = 110000;
    /**
     * True means the progress counters are due for a reset; the first power-adjust notice of a run
     * switches it to false with compareAndSet. Several methods replace the field with a new
     * instance instead of setting the existing one.
     */
    private static AtomicBoolean planTestDone = new AtomicBoolean(true);

    /**
     * Total branch stations across all groups of the current run, used as the divisor for the
     * progress percentage.
     */
    private static AtomicInteger branchStationNum = new AtomicInteger(0);
    /**
     * Number of progress notices counted since the last reset; each progress notice reads and
     * increments it.
     */
    private static AtomicInteger progressEventNum = new AtomicInteger(0);

    private static final Logger NORMAL_LOGGER = TELogFactory.getNormalLogger();
    private static final int ONE_HUNDRED = 100;

    private final TEHbStartTestHandler startTestHandler = TEHbStartTestHandler.getInstance();
    /**
     * Per-instance lock; only its read lock is taken, around the progress calculation.
     */
    private final ReadWriteLock rwlock = new ReentrantReadWriteLock();


    @Override
    public void handleNotice(int cmdKey, int neID, Operation oper) {
        if (!TENEPartitionMgr.isCurrentWebtransInstanceNE(neID)) {
            // do nothing when the ne belongs to other WebTrans instance
            return;
        }

        // Keys not listed below reach the default branch and are ignored.
        switch (cmdKey) {
            case NSEVT_SLM_HBTEST_DONE:
                hbTestDoneNotice(neID, oper);
                break;

            case NSEVT_SLM_HBTEST_EXCEPTION:
                hbTestExceptionNotice(neID, oper);
                break;

            case NSEVT_SLM_HBTEST_EXCEPTION_INT:
                hbTestExceptionIntNotice(neID, oper);
                break;

            case NSEVT_SLM_HBTEST_POWADJ_DONE:
                hbTestPowadjDownNotice(neID, oper);
                break;

            case NSEVT_SLM_HBTEST_PROGRESS:
                hbTestProgressNotice(neID, oper);
                break;

            case NSEVT_SLM_HBTEST_ERROR:
                hbTestErrorNotice(neID, oper);
                break;

            default:
                break;
        }
    }

    /**
     * Only the first Output is read, so an empty output array throws
     * ArrayIndexOutOfBoundsException. The errorCode stays -1, and currentTime stays "" unless this
     * is the run's last group.
     */
    private void hbTestDoneNotice(int neID, Operation oper) {
        NORMAL_LOGGER.info("hbTestDoneNotice event start, neId : {}", neID);
        int lineID, errorCode;
        boolean needAwake = false;

        String currentTime = "";
        Output[] outputArray = oper.getOutput();
        Output output = outputArray[0];
        lineID = Integer.parseInt(output.getPart("lineId").getValue());
        errorCode = -1;
        AsnMarineHbGroup hbGroup;

        hbGroup = constructHbGroup(neID, lineID);

        if (hbGroup == null) {
            return;
        }

        if (TEHbStartTestHandler.getStartHbTestThread() != null) {
            // A group taken from the list already has groupId equal to lineID, so this check in
            // effect requires the sending NE to be the group's own NE.
            if (neID == hbGroup.neId.intValue() && lineID == hbGroup.groupId.intValue()) {
                NORMAL_LOGGER.info("hbTestDoneNotice event do, neID : {}, hbGroup.neId : {}", neID, hbGroup.neId.intValue());
                // The timer is cleared and the group is stopped before its results are fetched and
                // added to the result list that the HTML report is built from.
                TEMarineTimers.clearTimer();
                TEHbStopTestHandler.getInstance().handleStopCurrentGroup(hbGroup);
                hbGroup.heartBeatResultList = startTestHandler.getHbTestResult(neID, lineID);
                startTestHandler.getHbGroupListWithResult().add(hbGroup);
                needAwake = true;
                currentTime = getCurrentTime(lineID, currentTime);
                // Null comes back only on the time-out path; the method then returns without
                // sending an event and without waking the start-test thread.
                if (currentTime == null) {
                    return;
                }
            }
        }

        AsnMarineRefreshHbTestToC eventToC = new AsnMarineRefreshHbTestToC(neID, lineID, errorCode, hbGroup);
        // For any group other than the last one this is "", so an empty byte array is sent.
        eventToC.currentTime = currentTime.getBytes(Charset.defaultCharset());
        eventToC.testType = BigInteger.valueOf(startTestHandler.getTestType());

        if (TEHbStartTestHandler.getStartHbTestThread() != null) {
            eventToC.startTime = TEHbStartTestHandler.getStartTime().getBytes(Charset.defaultCharset());
        }

        TEASN1CommMgr.sendEventClient(eventToC, NSEVT_SLM_HBTEST_DONE);
        // The start-test thread is woken only for a matched group, and only after the client event
        // has gone out.
        if (needAwake) {
            NORMAL_LOGGER.info("hbTestDoneNotice event do, awake, neID : {}", hbGroup.neId.intValue());
            TEHbStartTestHandler.getInstance().awake();
        }
        NORMAL_LOGGER.info("hbTestDoneNotice event end, neId : {}", neID);
    }

    /**
     * For any lineID other than the last group id, the input is returned unchanged. For the last
     * group, the run is marked done, the string from generateTestResultHtml becomes the result,
     * and the collected results are cleared.
     */
    private String getCurrentTime(int lineID, String currentTime) {
        String currentTimeStr = currentTime;
        if (lineID == startTestHandler.getLastGroupId()) {
            planTestDone = new AtomicBoolean(true);
            currentTimeStr = startTestHandler.generateTestResultHtml();
            startTestHandler.getHbGroupListWithResult().clear();
            // A "time out" result stops the run, and null tells the caller to send no event.
            if ("time out".equals(currentTimeStr)) {
                NORMAL_LOGGER.error("the test is outTime! groupId is {}", lineID);
                startTestHandler.handleOutTimeException();
                return null;
            }
        }
        return currentTimeStr;
    }

    /**
     * Handles each Output in turn; the error code comes from the "remoteNeAddress" part. If any
     * group is not found, the method returns and the remaining outputs are skipped. Unlike the
     * interrupt and error notices, it neither resets planTestDone nor interrupts the start-test
     * thread.
     */
    private void hbTestExceptionNotice(int neID, Operation oper) {
        NORMAL_LOGGER.info("hbTestExceptionNotice event start, neId : {}", neID);
        int lineID, errorCode;
        Output[] outputArray = oper.getOutput();
        AsnMarineHbGroup hbGroup;

        for (Output output : outputArray) {
            lineID = Integer.parseInt(output.getPart("lineId").getValue());

            hbGroup = constructHbGroup(neID, lineID);

            if (hbGroup == null) {
                return;
            }

            errorCode = Integer.parseInt(output.getPart("remoteNeAddress").getValue());

            AsnMarineRefreshHbTestToC eventToC = new AsnMarineRefreshHbTestToC(neID, lineID, errorCode, hbGroup);

            if (TEHbStartTestHandler.getStartHbTestThread() != null) {
                eventToC.startTime = TEHbStartTestHandler.getStartTime().getBytes(Charset.defaultCharset());
                eventToC.testType = BigInteger.valueOf(startTestHandler.getTestType());
            }

            TEASN1CommMgr.sendEventClient(eventToC, NSEVT_SLM_HBTEST_EXCEPTION);
        }
        NORMAL_LOGGER.info("hbTestExceptionNotice event end, neId : {}", neID);
    }

    /**
     * For each output, marks the run as done, sends the "exceptionReason" code to clients, then
     * interrupts the start-test thread. A group that is not found ends the whole loop.
     */
    private void hbTestExceptionIntNotice(int neID, Operation oper) {
        NORMAL_LOGGER.info("hbTestExceptionIntNotice event start, neId : {}", neID);
        int lineID, errorCode;

        Output[] outputArray = oper.getOutput();
        AsnMarineHbGroup hbGroup;

        for (Output output : outputArray) {
            planTestDone = new AtomicBoolean(true);
            lineID = Integer.parseInt(output.getPart("lineId").getValue());

            hbGroup = constructHbGroup(neID, lineID);

            if (hbGroup == null) {
                return;
            }
            errorCode = Integer.parseInt(output.getPart("exceptionReason").getValue());

            AsnMarineRefreshHbTestToC eventToC = new AsnMarineRefreshHbTestToC(neID, lineID, errorCode, hbGroup);

            if (TEHbStartTestHandler.getStartHbTestThread() != null) {
                eventToC.startTime = TEHbStartTestHandler.getStartTime().getBytes(Charset.defaultCharset());
                eventToC.testType = BigInteger.valueOf(startTestHandler.getTestType());
            }

            TEASN1CommMgr.sendEventClient(eventToC, NSEVT_SLM_HBTEST_EXCEPTION_INT);

            if (TEHbStartTestHandler.getStartHbTestThread() != null) {
                // The interrupt is issued while holding the power-adjust lock shared through
                // TEHbLineTestLockMgr.
                synchronized (TEHbLineTestLockMgr.getPowadjDownLock()) {
                    TEHbStartTestHandler.getStartHbTestThread().interrupt();
                }
            }
        }
        NORMAL_LOGGER.info("hbTestExceptionIntNotice event end, neId : {}", neID);
    }

    /**
     * Same flow as the interrupt notice, with the code taken from "errorReason", plus clearing the
     * timer for a matching NE.
     */
    private void hbTestErrorNotice(int neID, Operation oper) {
        NORMAL_LOGGER.info("hbTestErrorNotice event start, neId : {}", neID);
        int lineID, errorCode;

        Output[] outputArray = oper.getOutput();
        AsnMarineHbGroup hbGroup;

        for (Output output : outputArray) {
            planTestDone = new AtomicBoolean(true);
            lineID = Integer.parseInt(output.getPart("lineId").getValue());

            hbGroup = constructHbGroup(neID, lineID);

            if (hbGroup == null) {
                return;
            }
            errorCode = Integer.parseInt(output.getPart("errorReason").getValue());

            AsnMarineRefreshHbTestToC eventToC = new AsnMarineRefreshHbTestToC(neID, lineID, errorCode, hbGroup);
            if (TEHbStartTestHandler.getStartHbTestThread() != null) {
                eventToC.startTime = TEHbStartTestHandler.getStartTime().getBytes(Charset.defaultCharset());
                eventToC.testType = BigInteger.valueOf(startTestHandler.getTestType());
            }

            TEASN1CommMgr.sendEventClient(eventToC, NSEVT_SLM_HBTEST_ERROR);

            if (TEHbStartTestHandler.getStartHbTestThread() != null) {
                synchronized (TEHbLineTestLockMgr.getPowadjDownLock()) {
                    TEHbStartTestHandler.getStartHbTestThread().interrupt();
                }
            }
            // When no run is active the placeholder group's neId is 0, so the timer is then
            // cleared only for a notice from NE 0.
            if (neID == hbGroup.neId.intValue()) {
                TEMarineTimers.clearTimer();
            }
        }
        NORMAL_LOGGER.info("hbTestErrorNotice event end, neId : {}", neID);
    }

    /**
     * While a run is active, records the NE as power-adjusted, wakes the waiting start-test code,
     * and resets the progress counters once per run. The errorCode sent is 0 for the notice that
     * did the reset and -1 for all others.
     */
    private void hbTestPowadjDownNotice(int neID, Operation oper) {
        NORMAL_LOGGER.info("hbTestPowadjDownNotice event start, neId : {}", neID);
        int lineID, errorCode;
        Output[] outputArray = oper.getOutput();
        AsnMarineHbGroup hbGroup;
        for (Output output : outputArray) {
            lineID = Integer.parseInt(output.getPart("lineId").getValue());

            hbGroup = constructHbGroup(neID, lineID);

            if (hbGroup == null) {
                return;
            }
            errorCode = -1;

            if (TEHbStartTestHandler.getStartHbTestThread() != null) {
                startTestHandler.getBranchPowadjDownSet().add(neID);
                NORMAL_LOGGER.info("hbTestPowadjDownNotice event do awake, neId : {}", neID);
                startTestHandler.awakePowadjDown();
                // init progress data
                synchronized (TEHbNoticeHandler.class) {
                    if (planTestDone.compareAndSet(true, false)) {
                        branchStationNum = new AtomicInteger(0);
                        progressEventNum = new AtomicInteger(0);
                        errorCode = 0;
                        for (Object obj : startTestHandler.getHbGroupList()) {
                            AsnMarineHbGroup countHbGroup = (AsnMarineHbGroup) obj;
                            branchStationNum.addAndGet(countHbGroup.branchStationList.size());
                        }
                        NORMAL_LOGGER.info("init progress data, branchStationNum : {}, progressEventNum : {}",
                                branchStationNum, progressEventNum);
                    }
                }
            }

            AsnMarineRefreshHbTestToC eventToC = new AsnMarineRefreshHbTestToC(neID, lineID, errorCode, hbGroup);

            if (TEHbStartTestHandler.getStartHbTestThread() != null) {
                eventToC.startTime = TEHbStartTestHandler.getStartTime().getBytes(Charset.defaultCharset());
                eventToC.testType = BigInteger.valueOf(startTestHandler.getTestType());
            }
            TEASN1CommMgr.sendEventClient(eventToC, NSEVT_SLM_HBTEST_POWADJ_DONE);
            // The timer is armed only when the notice comes from the group's own NE.
            if (neID == hbGroup.neId.intValue()) {
                TEMarineTimers.startTimer(MASTER_NE_EVENT_OUT_TIME);
            }
        }
        NORMAL_LOGGER.info("hbTestPowadjDownNotice event end, neId : {}", neID);
    }

    /**
     * Sends the progress percentage in the event's error-code slot; it stays 0 when no run is
     * active.
     */
    private void hbTestProgressNotice(int neID, Operation oper) {
        NORMAL_LOGGER.info("hbTestProgressNotice event start, neId : {}", neID);
        int lineID, progress;
        Output[] outputArray = oper.getOutput();
        AsnMarineHbGroup hbGroup;
        for (Output output : outputArray) {
            lineID = Integer.parseInt(output.getPart("lineId").getValue());

            hbGroup = constructHbGroup(neID, lineID);

            if (hbGroup == null) {
                return;
            }
            progress = 0;
            if (TEHbStartTestHandler.getStartHbTestThread() != null) {
                rwlock.readLock().lock();
                try {
                    // Uses the count before the increment. With 5 stations, the third notice gives
                    // 2/5*100 = 40. Float division by zero does not throw: 0/0 gives NaN, which
                    // casts to 0, and n/0 gives Infinity, which casts to Integer.MAX_VALUE.
                    progress = (int) ((float) progressEventNum.getAndIncrement() / branchStationNum.get() * ONE_HUNDRED);
                } catch (Exception e1) {
                    NORMAL_LOGGER.error(e1.toString());
                } finally {
                    rwlock.readLock().unlock();
                }
            }
            NORMAL_LOGGER.info("hbTestProgressNotice event progress data, progress : {}, progressEventNum : {}", progress, progressEventNum);

            AsnMarineRefreshHbTestToC eventToC = new AsnMarineRefreshHbTestToC(neID, lineID, progress, hbGroup);
            if (TEHbStartTestHandler.getStartHbTestThread() != null) {
                eventToC.startTime = TEHbStartTestHandler.getStartTime().getBytes(Charset.defaultCharset());
                eventToC.testType = BigInteger.valueOf(startTestHandler.getTestType());
            }

            TEASN1CommMgr.sendEventClient(eventToC, NSEVT_SLM_HBTEST_PROGRESS);
            // A notice from the group's own NE restarts the timer, so steady progress notices keep
            // it from expiring.
            if (neID == hbGroup.neId.intValue()) {
                TEMarineTimers.clearTimer();
                TEMarineTimers.startTimer(MASTER_NE_EVENT_OUT_TIME);
            }
        }
        NORMAL_LOGGER.info("hbTestProgressNotice event end, neId : {}", neID);
    }

    /**
     * Returns the running group that matches lineID, null when a run is active but has no such
     * group, or a placeholder otherwise. The placeholder has zero ids and slots, empty byte arrays
     * and empty lists, and its plan id is looked up from neID and lineID.
     */
    private AsnMarineHbGroup constructHbGroup(int neID, int lineID) {
        AsnMarineHbGroup hbGroup;
        if (TEHbStartTestHandler.getStartHbTestThread() != null) {
            for (Object obj : startTestHandler.getHbGroupList()) {
                hbGroup = (AsnMarineHbGroup) obj;
                if (hbGroup.groupId.intValue() == lineID) {
                    return hbGroup;
                }
            }
            NORMAL_LOGGER.info("Receive plan{}`s event, but plan {} is being tested in the current environment, do noting.",
                    TEMarineHbE2EUtil.queryPlanIdByLineId(neID, lineID),
                    ((AsnMarineHbGroup) startTestHandler.getHbGroupList().get(0)).planId.intValue());
            return null;
        }
        // Zero ids here make the callers' neId comparisons succeed only for NE 0 when no run is
        // active.
        hbGroup = new AsnMarineHbGroup();
        hbGroup.planId = BigInteger.valueOf(TEMarineHbE2EUtil.queryPlanIdByLineId(neID, lineID));
        hbGroup.neId = BigInteger.ZERO;
        hbGroup.groupId = BigInteger.ZERO;
        hbGroup.iiuSlot = BigInteger.ZERO;
        hbGroup.imuSlot = BigInteger.ZERO;
        hbGroup.lineStatus = BigInteger.ZERO;
        hbGroup.modulationDepth = BigInteger.ZERO;
        hbGroup.modulationFrequency = BigInteger.ZERO;
        hbGroup.address = new byte[0];
        hbGroup.remarks = new byte[0];
        hbGroup.branchStationList = new AsnMarineBranchStationList();
        hbGroup.heartBeatResultList = new AsnMarineHbResultList();
        return hbGroup;
    }

    /**
     * Lets other classes mark a run finished, so the next power-adjust notice resets the progress
     * counters.
     */
    public static void setPlanTestDoneTrue() {
        planTestDone = new AtomicBoolean(true);
    }
}
