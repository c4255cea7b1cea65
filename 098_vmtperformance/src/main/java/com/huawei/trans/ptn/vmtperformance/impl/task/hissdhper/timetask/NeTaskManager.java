/*
 * Coordinates NE collection runs through shared static state: a map of keys currently running, the
 * last queried file per task key, and the last query end time per InstanceTask. The singleton's
 * synchronized addNeTask and completeNeTask bracket each run, so an equal key is refused while a
 * run holds it. execute hands a task to a caller-supplied executor. isPerfFile picks the
 * collection strategy and may switch NE file writing to match the task's setting, and the two
 * logger methods turn a run's outcome into one SchPerfLogger line.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask;

import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.otne2e.thresholdset.GetThresholdTask;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.text.MessageFormat;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NeTaskManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(NeTaskManager.class);

    private static final NeTaskManager INSTANCE = new NeTaskManager();

    private NeTaskManager() {

    }

    public static NeTaskManager getInstance() {
        return INSTANCE;
    }

    /**
     * Keys of runs in progress; only addNeTask and completeNeTask change it, under the singleton's
     * lock.
     */
    private static Map<NeTaskKey, NeTask> neStateList = new ConcurrentHashMap<>();
    /**
     * ConcurrentHashMap rejects null keys and values, so storing a null end time or file name in
     * these maps throws.
     */
    private static Map<InstanceTask, String> insQryTime = new ConcurrentHashMap<>();
    private static Map<NeTaskKey, String> lastQryFile = new ConcurrentHashMap<>();

    /**
     * 检查网元是否支持，is support hftp
     *
     * @param neTask the task to check
     * @return true if the perf file strategy can be used
     * @throws VMFException if querying the ne fails
     */
    public static boolean isPerfFile(NeTask neTask) throws VMFException {

        // An NE missing from the device cache falls back to the non-file strategy without touching
        // NE settings.
        DevSysInfo devSysInfo = TEDeviceCache.getInstance().getDevice(neTask.getNeId());
        if (devSysInfo == null) {
            LOGGER.error("DevSysInfo is null, failed to get ne version, {}", neTask.getNeId());
            return false;
        }

        // 是否支持HFTP
        String devProductVersion = devSysInfo.getDevProductVersion();
        // Compared part by part, numerically where both parts are digits. A null device version
        // or a null required version throws here.
        if (GetThresholdTask.compareVersion(devProductVersion, neTask.getNeVersionSupportHftp()) < 0) {
            return false;
        }

        // is enable on ne
        NeTaskKey taskKey = neTask.getKey();
        // Queried whenever the version check passes, before the task's own setting is looked at.
        boolean isEnableOnNE = NeBlukDataGetter.queryNeWriteFile(taskKey);

        // Three outcomes: feature off keeps or turns file writing off and returns false; feature
        // on but NE not writing turns it on and still returns false for this run; only feature on
        // with the NE already writing returns true. A failed enable or disable is only logged.
        if (!neTask.isEnablePerfFile()) {

            // disabled perf file feature.
            if (isEnableOnNE) {
                // enabled on ne and disable it.
                LOGGER.debug("PFM | Ne write file is enabled, task key: {}.", taskKey);
                boolean isSuccess = NeBlukDataGetter.disableNeWriteFile(taskKey);
                if (isSuccess) {
                    LOGGER.info("PFM | Success to disable Ne write file, task key: {}.", taskKey);
                } else {
                    LOGGER.error("PFM | disable Ne write file failed, task key: {}.", taskKey);
                }
            }

            return false;
        } else if (!isEnableOnNE) {
            // enabled perf file feature.
            // not enabled on ne and enable it.
            LOGGER.debug("PFM | Ne write file is disabled, task key: {}.", taskKey);
            boolean isSuccess = NeBlukDataGetter.enableNeWriteFile(taskKey);
            if (isSuccess) {
                LOGGER.info("PFM | Success to enable Ne write file, task key: {}.", taskKey);
            } else {
                LOGGER.error("PFM | enable Ne write file failed, task key: {}.", taskKey);
            }

            return false;
        }

        return true;
    }

    public static Optional<String> getNeTaskLastFile(NeTaskKey neTaskKey) {
        return Optional.ofNullable(lastQryFile.get(neTaskKey));
    }

    public static void modifyNeTaskLastFile(NeTaskKey neTaskKey, String fileName) {
        lastQryFile.put(neTaskKey, fileName);
    }

    /**
     * Returns "" both when nothing is stored and when "" was stored.
     */
    public static String getInsQryTime(InstanceTask netask) {
        if (insQryTime.containsKey(netask)) {
            return insQryTime.get(netask);
        }
        return "";
    }

    public static void modifyInsQryTime(InstanceTask neTask, String endTime) {
        insQryTime.put(neTask, endTime);
    }

    /**
     * The check and the put happen under the same lock, so two threads with equal keys can't both
     * succeed: the first wins and the second gets false.
     */
    public synchronized boolean addNeTask(NeTaskKey netask, NeTask task) {
        LOGGER.debug("PFM | NeTask:{}, OneTask:{}.", netask, task);
        if (neStateList.containsKey(netask)) {
            LOGGER.error("PFM | The previous ne file task not finish.");
            return false;
        }
        neStateList.put(netask, task);
        return true;
    }

    /**
     * A missing key is only logged, so releasing twice has no effect beyond the error line.
     */
    public synchronized void completeNeTask(NeTaskKey neTaskKey) {
        if (!neStateList.containsKey(neTaskKey)) {
            LOGGER.error("PFM | NeTask is not found, {}.", neTaskKey);
        } else {
            neStateList.remove(neTaskKey);
        }
    }

    /**
     * neTask.execute catches Exception itself, so the returned future normally completes without
     * an exception even when the run fails; read the task status for the outcome.
     */
    public CompletableFuture<Void> execute(NeTask neTask, ExecutorService neTaskService) {
        return CompletableFuture.runAsync(neTask::execute, neTaskService);
    }

    /**
     * NE Collect Log Status.
     *
     * neTask The current task.
     * para   Single board information.
     * startTime The start time of the collect.
     * endTime The end time of the collect.
     * errorCode CSV AND ERR CODE.
     * errorMsg CSV AND ERR MESSAGE.
     */
    public static void loggerCollectStatus(NeTask neTask, InstancePara para, String startTime, String endTime, PerfCollectErrorCode errorCode,
            String errorMsg) {
        // Any Exception, including one from a null key or period, is caught and logged, so none
        // reaches the caller's own error handling.
        try {
            String taskId = String.valueOf(neTask.getKey().getTaskId());
            int neId = neTask.getNeId();
            String taskPeriod = String.valueOf(neTask.getTaskPeriod().getInterval());

            DevSysInfo devSysInfo = TEDeviceCache.getInstance().getDevice(neId);
            if (devSysInfo == null) {
                LOGGER.error("getting devSysInfo = null, neid:{}", neId);
                return;
            }
            int phyId = devSysInfo.getDevPhyID();
            // The low 16 bits give the base id and the bits above give the extended id; for
            // example, 0x00090005 becomes 9-5.
            int neBaseId = phyId & 0xFFFF;
            int neExtendedId = phyId >> 16;
            String neIdStr = neExtendedId + "-" + neBaseId;
            String devName = devSysInfo.getDevName();

            // Without a board, the slot is logged as 0.
            int slotId = para != null ? para.slotID : 0;

            if (errorMsg == null) {
                errorMsg = "";
            }
            // Field order: task id, period interval, device name, extended-base NE id, slot, start
            // time, end time, error code, message.
            SchPerfLogger.info("{},{},{},{},{},{},{},{},{}",
                    taskId, taskPeriod, devName, neIdStr,
                    slotId, startTime, endTime, errorCode,
                    errorMsg);

        } catch (Exception ex) {
            LOGGER.error("Failed to write log.", ex);
        }
    }

    /**
     * Uses the digits after _default in the file name, minus the last two, as both start and end
     * time; for example, abcsdh_pm_default12345678.zip gives 123456. With no match, both times are
     * empty.
     */
    public static void loggerFileStatus(NeTask neTask, InstancePara para, String fileName, PerfCollectErrorCode errorCode, String errorMsg) {
        String period = "";
        Pattern p = Pattern.compile("(.*)sdh_(.*)_default([0-9]+).zip");
        Matcher m = p.matcher(fileName);

        if (m.find()) {
            period = m.group(3);
        }

        // drop the last two digits of the timestamp
        if (!period.isEmpty()) {
            period = period.substring(0, period.length() - 2);
        }

        loggerCollectStatus(neTask, para, period, period, errorCode, errorMsg);
    }
}
