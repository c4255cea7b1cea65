/*
 * Starts and stops the intersender bundle. start() registers the jar package under its symbolic
 * name and publishes the alarm send service. It then launches one alarm-sending thread and two
 * timers that fire every second, and hooks an AE data creator and an alarm sender into
 * ITrapOverQXService. Last, it registers MO-change listeners, nemgr event handlers, four extension
 * points and two queue task classes. stop() unregisters the tasks, clears the sender and creator,
 * then interrupts the thread and cancels both timers, using state that only start() assigns, so it
 * must run after start().
 */
package com.huawei.core.alarm.intersender;

import com.huawei.core.alarm.intersender.alarmsender.InterAlarmSender;
import com.huawei.core.alarm.intersender.alarmsvrdata.AlarmSvrAEDataCreator;
import com.huawei.core.alarm.intersender.event.TENEAutoAlarmSync;
import com.huawei.core.alarm.intersender.event.TENEConfigStatusAlarmSync;
import com.huawei.core.alarm.intersender.event.TENELoginStatusAlarmSync;
import com.huawei.core.alarm.intersender.event.TENEResumeTrapsProcessAlarmSync;
import com.huawei.core.alarm.intersender.eventlistener.impl.DelBoardListener;
import com.huawei.core.alarm.intersender.eventlistener.impl.DelPortListener;
import com.huawei.core.alarm.intersender.eventlistener.impl.SubrackNameChangeListener;
import com.huawei.core.alarm.intersender.service.IAlarmSendService;
import com.huawei.core.alarm.intersender.service.TEServiceCenter;
import com.huawei.core.alarm.intersender.service.impl.AlarmSendService;
import com.huawei.core.alarm.intersender.task.AlarmSendTask;
import com.huawei.core.alarm.intersender.task.AlarmSupressNBITask;
import com.huawei.core.alarm.intersender.task.AlarmSupressSetNBITask;
import com.huawei.core.alarm.intersender.task.AlarmTask;
import com.huawei.core.alarm.intersender.task.CheckAckTimeoutTask;
import com.huawei.core.alarm.intersender.task.CheckSendBufferFullTask;
import com.huawei.core.alarm.intersender.task.SetAlarmSeverityAndAutoReportNBITask;
import com.huawei.core.alarm.intersender.task.TransAlarmExtPoint;
import com.huawei.core.alarm.overqx.service.ITrapOverQXService;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.trans.util.task.TaskHelper;
import com.huawei.vmf.adapter.extendpoint.alarm.IAlarmExtPoint;
import com.huawei.vmf.adapter.extendpoint.alarm.IBaseAlarmNBIFor98VRPExtPoint;
import com.huawei.vmf.adapter.extendpoint.alarm.IGetAlarmNBIFor98VRPExtPoint;
import com.huawei.vmf.adapter.extendpoint.alarm.ISetAlarmNBIFor98VRPExtPoint;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Activator {
    /**
     * Logs go to the logger named "systemStartup", not to a class-named logger.
     */
    private final Logger logger = LoggerFactory.getLogger("systemStartup");

    public static final String TELECOM_I2_FM_PM_CFG_KEY = "telecom_I2_alarm_perf_mon_optimized";

    /**
     * Its symbolic name keys the jar registration and prefixes both startup log lines.
     */
    private final IntersenderJarPackage jarPackage = new IntersenderJarPackage();

    /**
     * Builds a fresh list on each call; start() registers and stop() unregisters these same two
     * task classes with TaskHelper.
     */
    private Collection<Class<?>> getTaskClass() {
        List<Class<?>> tasks = new ArrayList<Class<?>>();
        tasks.add(AlarmSendTask.class);
        tasks.add(AlarmTask.class);
        return tasks;
    }

    public void start() {

        long startTime = System.currentTimeMillis();
        logger.info(jarPackage.getSymbolicName() + " init start !");

        // 把jar包的定义注册到jarPackageManager中去，以getSymbolicName作为主键
        TEJarPackageManager.getInstance()
            .registerJarPackage(jarPackage.getSymbolicName(), jarPackage);

        publishService();
        // 启动告警发送进程和确认超时判断时钟
        startProcessThread();

        // Fetches ITrapOverQXService into trapservice, which stop() later needs to clear these
        // registrations.
        registerAlarmSender();


        registerMoChangeListeners();
        // 进行事件处理类的注册
        initEventHandler();
        registerExtendPoitService();
        // Queue task classes are registered last, after the send thread, trap service hooks,
        // listeners and handlers are in place.
        TaskHelper.registryQTask(getTaskClass());
        long endTime = System.currentTimeMillis();
        // Elapsed time is logged in whole seconds by integer division, so a 2500 ms start logs 2s
        // and anything under 1000 ms logs 0s.
        logger.info(jarPackage.getSymbolicName() + "init end ! Using time is " + ((endTime - startTime) / 1000) + "s");
    }

    /**
     * 向nemgr.event注册自定义的事件处理类
     */
    private void initEventHandler() {
        List<Class<?>> classes = new ArrayList<Class<?>>();

        classes.add(DelBoardListener.class);

        classes.add(DelPortListener.class);

        classes.add(TENELoginStatusAlarmSync.class);
        classes.add(TENEConfigStatusAlarmSync.class);
        classes.add(TENEResumeTrapsProcessAlarmSync.class);
        classes.add(TENEAutoAlarmSync.class);

        // Registers all six handler classes (two delete listeners and four NE alarm-sync events)
        // in one call, keyed by the symbolic name of a newly built IntersenderJarPackage.
        TEServiceCenter.getNemgrEventService().registerAllBundleHandler(new IntersenderJarPackage().getSymbolicName(),
            classes);
    }

    private void publishService() {
        // Publishes the AlarmSendService singleton keyed by the fully qualified IAlarmSendService
        // class name, so lookups must use that same key.
        TEServiceManager.getInstance()
            .registerService(IAlarmSendService.class.getName(), AlarmSendService.getInstance());
    }

    private void registerMoChangeListeners() {
        MOChangePublisher publisher = MOChangePublisher.getInstance();
        publisher.registry(new SubrackNameChangeListener());
    }

    /**
     * Set by registerAlarmSender() and read by unregisterAlarmSender(); it stays null until
     * start() runs.
     */
    ITrapOverQXService trapservice = null;

    /**
     * 注册数据组装类和告警发送方法
     */
    public void registerAlarmSender() {
        // The cast relies on the service manager returning an ITrapOverQXService for this class
        // key.
        trapservice = (ITrapOverQXService) TEServiceManager.getInstance()
            .getService(ITrapOverQXService.class);
        trapservice.registerAEDataCreator(new AlarmSvrAEDataCreator());
        trapservice.registerAlarmSender(InterAlarmSender.getInstance());
    }

    /**
     * Binds each extension-point interface to one implementation; the two 98VRP NBI setter points
     * are built with EOperationType.MODIFY.
     */
    private void registerExtendPoitService() {
        ExtendPointServiceMgr.getInstance()
            .registerExtendPoitService(IAlarmExtPoint.class, new TransAlarmExtPoint());

        ExtendPointServiceMgr.getInstance()
            .registerExtendPoitService(IGetAlarmNBIFor98VRPExtPoint.class, new AlarmSupressNBITask());

        ExtendPointServiceMgr.getInstance().registerExtendPoitService(ISetAlarmNBIFor98VRPExtPoint.class,
            new AlarmSupressSetNBITask(EOperationType.MODIFY));
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(IBaseAlarmNBIFor98VRPExtPoint.class,
            new SetAlarmSeverityAndAutoReportNBITask(EOperationType.MODIFY));

    }

    /**
     * 开启数据发送进程、超时确认定期检查和发送缓存检查
     */
    private void startProcessThread() {
        // 开启数据发送进程
        alarmSendThread = new Thread(alarmSendTask);
        // The thread takes the task class's simple name, "AlarmSendTask", which makes it
        // identifiable in thread dumps.
        alarmSendThread.setName(AlarmSendTask.class.getSimpleName());
        alarmSendThread.start();
        // 确认超时检查定期器
        timer = new Timer();
        // Both timers first fire after 1000 ms and then every 1000 ms; the buffer checker receives
        // the send thread and the same alarmSendTask instance that the thread runs.
        timer.schedule(new CheckAckTimeoutTask(), 1000, 1000);
        // Both timers are kept in fields so that stop() cancels them.
        sendBufferTimer = new Timer();
        // 1S钟检查一次发送缓存是否已满
        sendBufferTimer.schedule(new CheckSendBufferFullTask(alarmSendThread, alarmSendTask), 1000, 1000);
    }

    /**
     * 告警服务停止
     */
    public void stop() {
        // 从任务调度中移除上报告警的任务
        TaskHelper.unRegistryQTask(getTaskClass());
        // 取消注册数据组装类和告警发送方法
        unregisterAlarmSender();
        // 关闭数据发送进程
        stopProcessThread();
    }

    /**
     * 取消注册数据组装类和告警发送方法
     */
    private void unregisterAlarmSender() {
        // Passing null to the same register methods clears the sender and data creator; this needs
        // trapservice set by an earlier registerAlarmSender().
        trapservice.registerAlarmSender(null);
        trapservice.registerAEDataCreator(null);
    }

    private transient Thread alarmSendThread = null;

    /**
     * Created along with the Activator and shared by the send thread and CheckSendBufferFullTask.
     */
    private AlarmSendTask alarmSendTask = new AlarmSendTask();

    private Timer timer = null;

    private Timer sendBufferTimer = null;

    /**
     * 停止数据发送进程
     */
    private void stopProcessThread() {
        // interrupt() only signals the send thread and does not wait for it; Timer.cancel() drops
        // pending runs but lets a task already running finish.
        alarmSendThread.interrupt();
        timer.cancel();
        sendBufferTimer.cancel();
    }

    /**
     * 〈简化Service的取得〉
     * 
     * 通过该方法取得Service时候，调用方无需强制转换
     */
    public static IDeviceService getService(Class<IDeviceService> interfaceClazz) {
        // Casts the looked-up service to IDeviceService so callers need no cast; the parameter
        // type accepts only IDeviceService.class.
        return (IDeviceService) TEServiceManager.getInstance().getService(interfaceClazz);
    }
}
