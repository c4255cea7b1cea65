/*
 * Starts and stops the transport device-management module. start registers the jar package first,
 * because its symbolic name keys later registrations and log lines. It then registers the Q task
 * classes, the function adapter, the login-status time task, the NE login handler, and the NE
 * event and trap handlers, and finally starts the DCN test scheduler. stop unregisters the adapter
 * and the task classes and stops the DCN scheduler.
 */
package com.huawei.trans.trans_devicemgr;

import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.nglct.nelist.nemgr.TEV8LoginNeHandler;
import com.huawei.trans.trans_devicemgr.event.AfterNeCommuChangeForCreateConnect;
import com.huawei.trans.trans_devicemgr.event.TEAfterCreateNeForCreateConnect;
import com.huawei.trans.trans_devicemgr.event.TEAfterDelNeForQxHandler;
import com.huawei.trans.trans_devicemgr.event.TENECfgSynHandler;
import com.huawei.trans.trans_devicemgr.event.TENEIncreFailedHandler;
import com.huawei.trans.trans_devicemgr.event.TENEPhyIDChangeHandler;
import com.huawei.trans.trans_devicemgr.lmp.TEReceiveAsnVrpLmpTask;
import com.huawei.trans.trans_devicemgr.lmp.TESetAsnVrpLmpDomainTask;
import com.huawei.trans.trans_devicemgr.nedomain.TEReceiveAsnVrpNeTask;
import com.huawei.trans.trans_devicemgr.nedomain.TESetAsnVrpDomainTask;
import com.huawei.trans.trans_devicemgr.nofaulttrap.TESlaveSwitchFaultListener;
import com.huawei.trans.trans_devicemgr.timetask.TEDcnTestTimeTaskScheduler;
import com.huawei.trans.trans_devicemgr.timetask.TEQxLoginStatusTimeTask;
import com.huawei.trans.util.adapter.TEFunctionAdapterMgr;
import com.huawei.trans.util.task.TaskHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Activator {
    private static final Logger logger = LoggerFactory.getLogger("systemStartup");

    /**
     * Shared by start and initEventHandler; its symbolic name identifies this bundle to the jar
     * package manager and to the event service.
     */
    private static final TransDeviceMgrJarPackage jarPackage = new TransDeviceMgrJarPackage();

    /**
     * Builds a fresh list on each call, and start and stop both use it, so a class added here is
     * registered and unregistered together.
     */
    private Collection<Class<?>> getTaskClass() {
        List<Class<?>> tasks = new ArrayList<>();
        tasks.add(DeviceTransImapTask.class);
        tasks.add(TEReceiveAsnVrpNeTask.class);
        tasks.add(TESetAsnVrpDomainTask.class);
        tasks.add(TEReceiveAsnVrpLmpTask.class);
        tasks.add(TESetAsnVrpLmpDomainTask.class);
        return tasks;
    }

    public void start() {
        TEJarPackageManager.getInstance().registerJarPackage(jarPackage.getSymbolicName(), jarPackage);
        long startTime = System.currentTimeMillis();
        logger.info(jarPackage.getSymbolicName() + " init start !");
        TaskHelper.registryQTask(getTaskClass());
        // 适配网元
        TEFunctionAdapterMgr.getInstance().registerFunctionInterface("", new TransNEMgrIF());

        // Installs TEQxLoginStatusTimeTask as the task behind the NE login-status task service.
        TEServiceCenter.getNELoginStatusTaskCustomService().setTaksImpl(new TEQxLoginStatusTimeTask());
        registerNe();

        //网元事件订阅
        initEventHandler();
        // dcn
        TEDcnTestTimeTaskScheduler.getInstance().start();
        long endTime = System.currentTimeMillis();
        // Elapsed milliseconds are divided by 1000 in integer arithmetic, so the result is
        // truncated to whole seconds: 2500 ms logs as 2s.
        logger.info(jarPackage.getSymbolicName() + "init end ! Using time is "
                + (endTime - startTime) / 1000 + "s");
    }

    private void registerNe() {
        TEV8LoginNeHandler handler = new TEV8LoginNeHandler();
        handler.doServiceRegisteredHandle();
    }

    /**
     * Registers five NE event handler classes under this bundle's symbolic name, then two trap
     * listeners, each keyed by a numeric trap code on the trap-over-Qx service.
     */
    private void initEventHandler() {
        List<Class<?>> eventClasses = new ArrayList<>();
        eventClasses.add(TEAfterDelNeForQxHandler.class);
        eventClasses.add(TEAfterCreateNeForCreateConnect.class);
        eventClasses.add(TENEPhyIDChangeHandler.class);
        eventClasses.add(AfterNeCommuChangeForCreateConnect.class);
        eventClasses.add(TENEIncreFailedHandler.class);
        TEServiceCenter.getNemgrEventService().registerAllBundleHandler(
                jarPackage.getSymbolicName(), eventClasses);

        //slave-Switch告警
        TEServiceCenter.getITrapOverQxService().registerEventHandler(134807558,
                new TESlaveSwitchFaultListener());
        TEServiceCenter.getITrapOverQxService().registerEventHandler(166596655,
                new TENECfgSynHandler());
    }

    public void stop() {
        // Unregistration is keyed by interface name, so a new TransNEMgrIF is built only to read
        // its name, under the same empty key used in start.
        TEFunctionAdapterMgr.getInstance().unregisterFunctionInterface("", new TransNEMgrIF().getInterfaceName());
        TaskHelper.unRegistryQTask(getTaskClass());
        // DCN
        TEDcnTestTimeTaskScheduler.getInstance().stopTask();
    }

}
