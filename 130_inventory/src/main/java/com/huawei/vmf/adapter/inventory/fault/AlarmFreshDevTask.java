/*
 * Queues a device data sync for chosen features in the shared DevmSyncSingleton. Then, on whatever
 * thread runs it, it works off that singleton's pending sync tasks until none remain. The
 * constructor fixes the device ID, the delay and the feature root names, and run must follow,
 * since only run hands them to the singleton.
 */
package com.huawei.vmf.adapter.inventory.fault;

import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sync Fresh DevData Task
 *
 */
public class AlarmFreshDevTask implements Runnable {

    public static final Logger LOGGER = LoggerFactory.getLogger(AlarmFreshDevTask.class);

    private static final int SEC_IN_MILLI = 1000;

    private final Integer iDevID;

    private final int delayTime;

    private final String parentThreadName;

    private final Set<String> syncFeatures = new HashSet<>();

    /**
     * constructor
     *
     * @param iDevID   iDevID
     * @param features features to sync
     */
    public AlarmFreshDevTask(Integer iDevID, List<FeatureName> features) {
        this(iDevID, features, 0);
    }

    /**
     * constructor
     *
     * @param iDevID    iDevID
     * @param features  features to sync
     * @param delayTime delayTime，Unit:Seconds
     */
    public AlarmFreshDevTask(Integer iDevID, List<FeatureName> features, Integer delayTime) {
        this.iDevID = iDevID;
        this.delayTime = delayTime == null ? 0 : delayTime;
        // Captured at construction, so both log lines name the thread that created the task, not
        // the thread that later runs it.
        parentThreadName = Thread.currentThread().getName();
        // Features are reduced to root names in a set, so two features sharing one root are synced
        // once; a null list throws here.
        syncFeatures.addAll(features.stream().distinct()
                .map(FeatureName::getFeatureRootName)
                .collect(Collectors.toList()));
    }

    @Override
    public void run() {
        LOGGER.info("begin AlarmFreshDevTask...... parentThreadName:{}", parentThreadName);
        // The delay is given in seconds but passed in milliseconds, for example 5 becomes 5000.
        DevmSyncSingleton.getInstance().addSyncTask(iDevID, delayTime * SEC_IN_MILLI, syncFeatures);

        // Drains every pending task of the singleton, not only this device's; when none is ready
        // yet it sleeps one second and polls again, and an interrupt is only logged.
        while (DevmSyncSingleton.getInstance().getSyncNeSize() > 0) {
            FreshDevInfo freshDevInfo = DevmSyncSingleton.getInstance().getWaitTask();
            if (null != freshDevInfo) {
                DevmSyncSingleton.getInstance().syncDevData(freshDevInfo);
            } else {
                try {
                    Thread.sleep(SEC_IN_MILLI);
                } catch (InterruptedException e) {
                    LOGGER.error("delay manunalSyncDevuceAndWait fail. ", e);
                }
            }
        }

        LOGGER.info("AlarmFreshDevTask end,parentThreadName:{}", parentThreadName);
    }

}
