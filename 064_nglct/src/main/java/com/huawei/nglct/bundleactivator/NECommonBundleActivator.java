/*
 * Brings the NE common bundle up and down. start registers a file provider service and the jar
 * package, and records hashes of the jar's resource files in fbMapping. It then registers this
 * object as the IFileRegisterer service, and containsResFile answers later lookups from fbMapping.
 * Also in start, tasks go to two dispatchers and event handlers are registered; in integration
 * status only, a QX operation DB implementation is registered too. stop undoes the file-registerer
 * service and the event handlers.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.common.moduleif.TEModuleFunctionIFMgr;
import com.huawei.nglct.core.taskmgr.TEWNEMgrTaskDispatcher;
import com.huawei.nglct.jni.asncommu.TEAsnMsgDispatcher;
import com.huawei.nglct.nemgr.dbmgr.TEQXOperationDbImpl;
import com.huawei.nglct.nemgr.e2e.task.autotest.TEAutoTestMgrTask;
import com.huawei.nglct.nemgr.e2e.task.board1p1.TEBoard1p1Task;
import com.huawei.nglct.nemgr.e2e.task.clock.TEE2EClockTask;
import com.huawei.nglct.nemgr.e2e.task.dccmgr.TENEDCCRateConfTask;
import com.huawei.nglct.nemgr.e2e.task.diagnose.TEDiagNoseMgrTask;
import com.huawei.nglct.nemgr.e2e.task.emca.TEeMCASectionMgrTask;
import com.huawei.nglct.nemgr.e2e.task.gencfg.TEGencfgValueTask;
import com.huawei.nglct.nemgr.e2e.task.linemsp.TELineMspMgrTask;
import com.huawei.nglct.nemgr.e2e.task.nbi.dcn.TEDcnTask;
import com.huawei.nglct.nemgr.e2e.task.nbi.dcn.TENBIDCNQTask;
import com.huawei.nglct.nemgr.e2e.task.nebasicinfo.TENEBasicInfoTask;
import com.huawei.nglct.nemgr.e2e.task.pla.TEE2EPLAQTask;
import com.huawei.nglct.nemgr.e2e.task.qasntimeslot.TEQAsnTimeSlotTask;
import com.huawei.nglct.nemgr.e2e.task.roundtripdelay.TETTPRoundTripDelayTask;
import com.huawei.nglct.nemgr.e2e.task.spectrum.TEBoardSpectrumTask;
import com.huawei.nglct.nemgr.e2e.task.spectrum.TEGetLaserSpectrumTask;
import com.huawei.nglct.nemgr.e2e.task.spectrum.TESetWaveLengthTask;
import com.huawei.nglct.nemgr.e2e.task.tsdn.TETsdnConfTask;
import com.huawei.nglct.nemgr.e2e.task.wdmservicetype.TEWDMServiceTypeTask;
import com.huawei.nglct.nemgr.eventinterpret.TEAlarmEvent;
import com.huawei.nglct.nemgr.eventinterpret.TELoginEvent;
import com.huawei.nglct.nemgr.eventinterpret.TEOtherEvent;
import com.huawei.nglct.nemgr.eventinterpret.TEPerformanceEvent;
import com.huawei.nglct.nemgr.eventinterpret.TERSVPEvent;
import com.huawei.nglct.nemgr.necommon.TENECommonFileProvider;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.string.TEFileRegisterer;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.IFileProvider;
import com.huawei.trans.util.task.TaskHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Starts and stops the NE common bundle.
 */
public class NECommonBundleActivator implements IFileRegisterer {
    /**
     * Jar name of this class, used as the key for registerJarPackage and as the prefix of the
     * startup log lines.
     */
    private static final String PACKAGE_NAME = TEClassUtil.getJarNameOfClass(NECommonBundleActivator.class);

    Logger logger = LoggerFactory.getLogger("systemStartup");

    /**
     * Hashes of the resource file paths registered from this jar. The list is empty until start
     * replaces it, so containsResFile returns false before start, or when registration throws.
     */
    private IntArrayList fbMapping = new IntArrayList();

    /**
     * Init
     */
    public void start() {
        // The elapsed time is logged in whole seconds using integer division, so for example 1999
        // ms is logged as 1s.
        long startTime = System.currentTimeMillis();
        logger.info(PACKAGE_NAME + " init start !");

        // Registered outside the try, so the file provider is in place even when jar registration
        // fails.
        TEServiceManager.getInstance().registerService(IFileProvider.class.getName(), new TENECommonFileProvider());
        NECommonJarPackage neCommonJarPackage = new NECommonJarPackage();
        try {
            TEJarPackageManager.getInstance().registerJarPackage(PACKAGE_NAME, neCommonJarPackage);
            fbMapping = TEFileRegisterer.registerFiles(neCommonJarPackage);
            // Runs only if both calls above succeed. If either throws, this object is never
            // offered as IFileRegisterer and fbMapping keeps its previous contents.
            TEServiceManager.getInstance().registerService(IFileRegisterer.class.getName(), this);
        } catch (Exception e) {
            logger.error("NECommonBundleActivator.start() fail!", e);
        }
        // Task and event registration run whatever the outcome of the try block.
        registerTask();
        registerEventHandler();
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
            TEQXOperationDbImpl qXOperationDbIF = new TEQXOperationDbImpl();
            TEModuleFunctionIFMgr.registerQXOperationDbIF(qXOperationDbIF);
        }

        long endTime = System.currentTimeMillis();
        logger.info(PACKAGE_NAME + "init end ! Using time is " + (endTime - startTime) / 1000L + "s");
    }

    /**
     * Does nothing outside integration status. It registers command codes with the JNI layer
     * before any task, then adds task classes to the WNE manager dispatcher or the ASN message
     * dispatcher, and finally hands the query tasks to TaskHelper.
     */
    private void registerTask() {
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
            // The return code is not checked here; a failure is only logged inside regCmdCode, and
            // task registration continues.
            NECommonRegCmdCode.regCmdCode();
            TEWNEMgrTaskDispatcher.getInstance().registerTask(TEWDMServiceTypeTask.class);
            TEWNEMgrTaskDispatcher.getInstance().registerTask(TELineMspMgrTask.class);
            TEWNEMgrTaskDispatcher.getInstance().registerTask(TEGencfgValueTask.class);

            TEAsnMsgDispatcher.getInstance().registerTask(TEGetLaserSpectrumTask.class);
            TEAsnMsgDispatcher.getInstance().registerTask(TESetWaveLengthTask.class);
            // e2e实时查询的任务
            TEAsnMsgDispatcher.getInstance().registerTask(TEE2EClockTask.class);

            // The same class is also registered on the WNE manager dispatcher above, so it is
            // known to both dispatchers.
            TEAsnMsgDispatcher.getInstance().registerTask(TEWDMServiceTypeTask.class);
            TEWNEMgrTaskDispatcher.getInstance().registerTask(TEBoard1p1Task.class);
            TEWNEMgrTaskDispatcher.getInstance().registerTask(TENEBasicInfoTask.class);
            TEWNEMgrTaskDispatcher.getInstance().registerTask(TEeMCASectionMgrTask.class);
            TEWNEMgrTaskDispatcher.getInstance().registerTask(TEAutoTestMgrTask.class);
            TEWNEMgrTaskDispatcher.getInstance().registerTask(TEDiagNoseMgrTask.class);
            TEWNEMgrTaskDispatcher.getInstance().registerTask(TEE2EPLAQTask.class);
            TEWNEMgrTaskDispatcher.getInstance().registerTask(TETTPRoundTripDelayTask.class);
            TEWNEMgrTaskDispatcher.getInstance().registerTask(TEQAsnTimeSlotTask.class);
            TEWNEMgrTaskDispatcher.getInstance().registerTask(TEBoardSpectrumTask.class);
            TEAsnMsgDispatcher.getInstance().registerTask(TENEDCCRateConfTask.class);
            TEWNEMgrTaskDispatcher.getInstance().registerTask(TEDcnTask.class);
            TEWNEMgrTaskDispatcher.getInstance().registerTask(TENBIDCNQTask.class);

            TaskHelper.registryQTask(initClasses());
        }
    }

    /**
     * Builds a new list on each call; it currently holds the one class registered with TaskHelper
     * as a query task.
     */
    private static Collection<Class<?>> initClasses() {
        List<Class<?>> tasks = new ArrayList<>();
        tasks.add(TETsdnConfTask.class);
        return tasks;
    }

    /**
     * Stop
     */
    public void stop() {
        // Removes the IFileRegisterer service, then unregisters the event handlers in the same
        // order start registered them.
        TEServiceManager.getInstance().unRegisterService(IFileRegisterer.class.getName(), this.getClass());
        unregisterEventHandler();
        logger.info("ne common bundle stop!");
    }

    /**
     * Checks whether the given resource file was registered by this bundle.
     *
     * @param filePaht filePaht
     * @return true if the file is registered
     */
    @Override
    public boolean containsResFile(String filePaht) {
        // Membership is by hash value only, so any path whose hash equals a registered one is
        // reported as registered.
        int hash = TEStringUtils.hashString(filePaht);
        return fbMapping.contains(hash);
    }

    /**
     * Each handler is a singleton and registers itself. Order: login, performance, alarm, other,
     * RSVP.
     */
    private void registerEventHandler() {
        TELoginEvent.getInstance().register();

        TEPerformanceEvent.getInstance().register();

        TEAlarmEvent.getInstance().register();

        TEOtherEvent.getInstance().register();

        TERSVPEvent.getInstance().register();
    }

    private void unregisterEventHandler() {
        TELoginEvent.getInstance().unregister();

        TEPerformanceEvent.getInstance().unregister();

        TEAlarmEvent.getInstance().unregister();

        TEOtherEvent.getInstance().unregister();

        TERSVPEvent.getInstance().unregister();
    }
}
