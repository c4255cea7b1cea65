/*
 * Runs the alarm mediation package load as a chain of events on a bounded queue, which one loop
 * thread from the thread pool drains. processLoad stores the device type and version, queues a
 * starter event and starts the loop. Each event's execute queues the next step only on success, so
 * the steps run strictly in order: parse the decouple XML, check alarms and enumerations against
 * what is already adapted, then write, upload and send. The loop status moves from INIT to LOADING
 * to DISPOSE. A heartbeat timer started partway through the chain reports a lost connection
 * through connectDown, which the final step reads.
 */
package com.huawei.vmf.adapter.alarm.decoupling;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.pnp.constants.PnpConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.dom4j.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 告警内部对接解耦包加载 协调CMDProcesser和内部模块的执行时序。
 *
 */
public class LoadPackageControl
{
    public static final Logger logger = LoggerFactory.getLogger(LoadPackageControl.class);
    
    /**
     * Relative tail that getDecoupleFile appends after the PNP directory, the device type and the
     * device version.
     */
    public static final String DECOUPLE_DIR = "res" + File.separator + "decouple" + File.separator + "decouple.xml";

    private static final int EVENT_QUEUE_INIT_SIZE = 20;
    
    /**
     * Holds at most 20 events, and putEvent blocks when it is full. Each step's execute queues at
     * most one successor.
     */
    BlockingQueue<LoadEvent> queue = new ArrayBlockingQueue<LoadEvent>(EVENT_QUEUE_INIT_SIZE);
    
    private PackageMgrCmdProcessor cmdProcessor;

    AtomicBoolean forceEnding = new AtomicBoolean(false);
    
    /**
     * Set by the heartbeat task on the Timer thread and read by the loop thread, hence atomic. It
     * is reset to false each time a new timer starts.
     */
    AtomicBoolean connectDown = new AtomicBoolean(false);
    
    /**
     * Created in the verification step. The final step cancels it when it finishes or when it
     * aborts on a write, upload or send failure.
     */
    private Timer timer;
    
    /**
     * Changed only by the loop thread, in processEvents and its two handlers.
     */
    private LoadStatus status;
    
    private String deviceType;

    private String deviceVersion;
    
    /**
     * Only wakeupAll is called on it, from the loop thread just before events are processed.
     */
    Monitor eventLoopMonitor = new Monitor();
    
    public static final int RET_SUCCESS = 0;
    
    /**
     * Reason texts passed to sendCancelRequest, keyed by cause. The shown code looks up four of
     * these keys.
     */
    private static Map<String, String> resMap = new HashMap<String, String>();
    
    static
    {
        resMap.put("ALARMADAPTERPKG_ALMS", "");
        resMap.put("ALARMADAPTERPKG_AND", "\ufffd\ufffd");
        resMap.put("ALMADAPTERPKG_MAINTABLE_IS_HW ", "");
        resMap.put("ALMADAPTERPKG_MAINTABLE_ALARM_NAME ", "");
        resMap.put("ALMADAPTERPKG_MAINTABLE_ALARM_OID ",
                "");
        resMap.put("ALARM_IS_HW_EQUIP_YES", "\ufffd\ufffd");
        resMap.put("ALARM_IS_HW_EQUIP_NO", "\ufffd\ufffd");
        resMap.put("ALARMADAPTERPKG_NOT_ADAPT_ENUM",
                "");
        resMap.put("ALARMADAPTERPKG_USER_CANCEL", "");
        resMap.put("ALARMADAPTERPKG_ALL_LOADED",
                "");
        resMap.put("ALARMADAPTERPKG_WRITE_XML_FAIL",
                "");
        resMap.put("ALARMADAPTERPKG_CONNECT_DOWN",
                "");
    }
    
    public LoadPackageControl()
    {
        status = LoadStatus.INIT;
        
        // Calls initial() on both singletons so that the load starts from their reset state.
        VerifyAlarmInfos.getInstance().initial();
        
        AlarmInfoParser.getInstance().initial();
        
        cmdProcessor = new PackageMgrCmdProcessor();
    }
    
    /**
     * 启动告警对接解耦加载流程，并开始运行。 
     * 
     * @param cuDeviceType 设备类型
     * @param cuDeviceVersion 设备版本号
     */
    public void processLoad(String cuDeviceType, String cuDeviceVersion)
    {
        // Must be set before the loop runs the file-load step, because that step reads both fields
        // through getDecoupleFile.
        setDeviceType(cuDeviceType);
        setDeviceVersion(cuDeviceVersion);
        
        // 先执行一个LOAD事件，其它事件继续在队列中等待。 
        ThreadPool.getInstance().execute(new Runnable()
        {
            public void run()
            {
                putEvent(new LoadEvent(LoadEvent.LoadEventType.LOAD)
                {
                    @Override
                    boolean execute()
                    {
                        // 存储依赖次此执行事件的后续事件的index。 
                        List<Integer> steps = new ArrayList<Integer>();
                        
                        // The downstream index checks compare only against the size of this list.
                        // With three entries, buildStepEvent(1) and buildStepSendAlarmInfos(2)
                        // both satisfy index <= size - 1 = 2.
                        steps.add(0);
                        
                        steps.add(2);
                        
                        steps.add(3);
                        
                        buildLoadEvent(steps);
                        
                        return true;
                    }
                });
            }
            
        });
        
        // The starter event and the loop run on separate pool threads. The loop's take() waits
        // until the starter has queued its event.
        start();
    }
    
    private void start()
    {
        // 启动事件执行线程。 
        ThreadPool.getInstance().execute(new Runnable()
        {
            public void run()
            {
                try
                {
                    logger.debug(LoadPackageControl.class.getName() + " start :starting event loop...");
                    logger.debug(LoadPackageControl.class.getName() + " start :wakeup all");
                    // Wakes any threads waiting on the monitor before the loop begins taking
                    // events.
                    eventLoopMonitor.wakeupAll();
                    logger.debug(LoadPackageControl.class.getName() + " start :begin event loop");
                    processEvents();
                }
                catch (Exception e)
                {
                    logger.error(e.toString());
                    logger.error(Arrays.toString(e.getStackTrace()));
                    // An unchecked exception from any event ends the loop thread, so the heartbeat
                    // timer is cancelled to stop further beats.
                    timer.cancel();
                }
            }
        });
    }
 
    private void processEvents()
    {
        logger.debug(getClass().getName() + "processEventsbegin event loop");
        // Status is checked after each event, so the loop exits right after the event that set
        // DISPOSE. take() blocks while the queue is empty.
        while (status != LoadStatus.DISPOSE)
        {
            try
            {
                LoadEvent evt = queue.take();
                logger.debug(getClass().getName() + " processEvents: event type=" + evt.getType());
                switch (status)
                {
                    case INIT:
                        processInitStatus(evt);
                        break;
                    case LOADING:
                        processLoadingStatus(evt);
                        break;
                    default:
                        logger.error("unknown status={}", status);
                        break;
                } 
            }
            catch (InterruptedException e)
            {
                // An interrupt is only logged. The loop keeps running and calls take() again.
                logger.error("InterruptedException");
            }
        }
        
        logger.debug(getClass().getName() + " processEvents: end event loop");
    }
    
    private void processInitStatus(LoadEvent evt)
    {
        if (evt.getType() == LoadEvent.LoadEventType.CLOSE)
        {
            status = LoadStatus.DISPOSE;
        }
        else if (evt.getType() == LoadEvent.LoadEventType.LOAD)
        {
            // LOADING is set before execute so that the successor this event queues is handled by
            // processLoadingStatus.
            status = LoadStatus.LOADING;
            if (!evt.execute())
            {
                status = LoadStatus.DISPOSE;
            }
        }
        else if (evt.getType() == LoadEvent.LoadEventType.FINISH)
        {
            // DISPOSE is set before execute, so the loop ends after a FINISH event whatever it
            // returns.
            status = LoadStatus.DISPOSE;
            evt.execute();
        }
        else
        {
            logger.debug("do nothing.");
        }
    }
    
    private void processLoadingStatus(LoadEvent evt)
    {
        // In LOADING a CLOSE falls into the do-nothing branch. Only a failing LOAD or any FINISH
        // ends the loop.
        if (evt.getType() == LoadEvent.LoadEventType.LOAD)
        {
            if (!evt.execute())
            {
                status = LoadStatus.DISPOSE;
            }
        }
        else if (evt.getType() == LoadEvent.LoadEventType.FINISH)
        {
            status = LoadStatus.DISPOSE;
            evt.execute();
        }
        else
        {
            logger.debug("do nothing.");
        }
    }
    
    /**
     * 获取解耦包相对路径文件
     * 
     * @param deviceType 设备类型 
     * 
     * @param deviceVersion 设备版本号
     * 
     */
    public File getDecoupleFile(String deviceType, String deviceVersion)
    {
        StringBuilder pathBuilder =new StringBuilder(PnpConstants.PNP_DIR);
        pathBuilder.append(File.separator);
        pathBuilder.append(deviceType);
        pathBuilder.append(File.separator);
        pathBuilder.append(deviceVersion);
        pathBuilder.append(File.separator);
        pathBuilder.append(DECOUPLE_DIR);
        
        // Example: type T and version V give PNP_DIR/T/V/res/decouple/decouple.xml, with platform
        // separators.
        File decoupleFile = FileGenerator.generate(pathBuilder.toString());
        // Rejects files larger than 10 * 1024 * 1024 = 10,485,760 bytes. File.length returns 0 for
        // a missing file, so a missing file passes this check and goes on to parsing.
        if (decoupleFile.length() > (10 * 1024 * 1024))
        {
            logger.error("LoadPackageControl decoupleFile fail!The file is over 10M");
            return null;
        }
        logger.info("LoadPackageControl decoupleFile = " + CommonUtil.getRelativePath(pathBuilder.toString()));
        return decoupleFile;
    }
    
    /**
     * 为加载事件创建LoadEvent并放入执行队列，依赖于LoadEvent执行的后续Event从steps参数中获取。 
     * 
     * @param steps 存储依赖执行此LoadEvent的后续Event的index
     */
    private void buildLoadEvent(final List<Integer> steps)
    {
        // This is the first real step. Returning false ends the chain because no successor is
        // queued.
        putEvent(new LoadEvent(LoadEvent.LoadEventType.LOAD)
        {
            @Override
            boolean execute()
            {
                File file = getDecoupleFile(deviceType, deviceVersion);
                if (file == null)
                {
                    return false;
                }
                Document alarmDom = XmlParseUtils.parse(file);
                if (null == alarmDom)
                {
                    logger.error("Failed to parse the file {}.", file.getName());
                    return false;
                }
                // 加载配置文件
                AlarmInfoParser.getInstance().loadXml(alarmDom);
                // Fails only when both the alarm list and the enum list are empty. A package with
                // only one kind still proceeds.
                if (AlarmInfoParser.getInstance().getAlarmInfos().isEmpty()
                        && AlarmInfoParser.getInstance().getEnumInfos().isEmpty())
                {
                    logger.error("AlarmInfoParser.getInstance().getAlarmInfos() and getEnumInfos() is empty.");
                    return false;
                }
                
                // Any entry returned by checkAlarmVBInfo aborts the load.
                if (!AlarmInfoParser.getInstance().checkAlarmVBInfo().isEmpty())
                {
                    logger.error("Failed to load the alarm mediation package. "
                            + "Failure cause: The Sequence column in the mediation package is incorrectly");
                    return false;
                }
                
                // Index 1 refers to the verification step, and it passes the bound check against
                // the three-entry list.
                buildStepEvent(1, steps);
                
                return true;
            }
        });
    }
    
    private void buildStepEvent(final int index, final List<Integer> steps)
    {
        // index must lie within steps. If it does not, nothing is queued and the chain stops
        // silently, with the loop still waiting on take().
        if ((steps == null) || (index > (steps.size() - 1)))
        {
            logger.error("invalid step paramter. index ={} ;steps={} ", index, steps);
            return;
        }
        
        putEvent(new LoadEvent(LoadEvent.LoadEventType.LOAD)
        {
            @Override
            boolean execute()
            {
                // 收集重复部分的告警和枚举，并处理无法跟清除告警配对的配置
                VerifyAlarmInfos.getInstance().dealWithAlmEnum(AlarmInfoParser.getInstance().getAlarmInfos(),
                        AlarmInfoParser.getInstance().getEnumInfos());
                
                // 收集的告警中存在重复的数据，但是重复数据虽然给出报错，但是依然入库
                Set<AlarmInfo> duplicatedAlarmInfos = VerifyAlarmInfos.getInstance().getDuplicatedAlarmInfos();
                // Duplicate alarms and unmated alarm/clear pairs are only logged and do not stop
                // the load.
                if (!duplicatedAlarmInfos.isEmpty())
                {
                    logger.error("The mediation package contains duplicate alarm information");
                }
              
                // 收集的告警和清除告警不是成对出现
                Set<AlarmInfo> unmatedAlarmInfos = VerifyAlarmInfos.getInstance().getUnmatedAlarmInfos();
                if (!unmatedAlarmInfos.isEmpty())
                {
                    logger.error("An alarm and its clear alarm must be loaded together.");
                }
                
                // 收集的枚举中存在重复的数据
                Set<EnumInfo> duplicatedEnumInfos = VerifyAlarmInfos.getInstance().getDuplicatedEnumInfos();
                // Duplicate enumerations are also only logged, and the step continues.
                if (!duplicatedEnumInfos.isEmpty())
                {
                    logger.error("Failed to load the alarm mediation package. Failure cause: The mediation package contains duplicate enumeration information.");
                }
                
                // 获取已适配的告警接口
                long result = cmdProcessor.getAdaptedAlms();
                // Long.MIN_VALUE means the adapted alarms could not be obtained. Any other nonzero
                // value is an error code. Both end the chain.
                if (result == Long.MIN_VALUE)
                {
                    logger.error("Failed to load the alarm mediation package. Failure cause: Failed to obtain information about supported alarms.");
                    return false;
                }
                if (result != 0)
                {
                    logger.error("Failed to load the alarm mediation package. ErrorCode:{}", result);
                    return false;
                }
                
                // 新建定长度任务，一分钟发一个心跳
                timer = new Timer();
                connectDown.set(false);
                HeartBeatTimerTask heartBeatTask = new HeartBeatTimerTask();
                // First beat after 1 ms, then one every 60,000 ms (one minute).
                timer.schedule(heartBeatTask, 1L, 1L * 60 * 1000); // 发送心跳
                
                // 告警映射枚举检查
                Map<AlarmAndEnum, AlarmAndEnum> alarmAndEnums = VerifyAlarmInfos.getInstance().checkEnumInVB();
                // A non-empty map means some alarms refer to enumerations that were not loaded.
                // The server request is cancelled with that reason.
                if (!alarmAndEnums.isEmpty())
                {
                    logger.error("Failed to load the alarm mediation package. Failure cause: The Enumerations have not been loaded for the following alarms.");
                    // 取消本次上报
                    cmdProcessor.sendCancelRequest(resMap.get("ALARMADAPTERPKG_NOT_ADAPT_ENUM"));
                    timer.cancel();
                    return false;
                }
                
                // 获得已经适配的枚举跟告警
                VerifyAlarmInfos.getInstance().getAdaptedAlmEnum();
                
                // When both maps are empty after getAdaptedAlmEnum, there is nothing to send, so
                // the load is cancelled with the all-loaded reason.
                if (VerifyAlarmInfos.getInstance().getAlarmInfosMap().isEmpty()
                        && VerifyAlarmInfos.getInstance().getEnumInfosMap().isEmpty())
                {
                    logger.error("Alarms and enumerated values in the mediation package have been loaded and the user has determined not to load them again.");
                    cmdProcessor.sendCancelRequest(resMap.get("ALARMADAPTERPKG_ALL_LOADED"));
                    timer.cancel();
                    return false;
                }
                
                // Queues the final step with index 2, which passes the bound check against the
                // three-entry list.
                buildStepSendAlarmInfos(index + 1, steps);
                return true;
            }
        });
    }
    
    private void buildStepSendAlarmInfos(final int index, final List<Integer> steps)
    {
        if (steps == null || index > (steps.size() - 1))
        {
            logger.error("invalid step paramter. index ={} ;steps={} ", index, steps);
            return;
        }
        // The final step is a FINISH event, so the loop disposes after it runs, whether it
        // succeeds or fails.
        LoadEvent.LoadEventType evtType = LoadEvent.LoadEventType.FINISH;
        putEvent(new LoadEvent(evtType)
        {
            @Override
            boolean execute()
            {
                // 填充告警中的id, 实现跟清除告警确认id
                VerifyAlarmInfos.getInstance().fillInAlarmID();
                // Writing and uploading happen only when alarm infos remain. With only
                // enumerations, the step goes straight to the connection check.
                if (!VerifyAlarmInfos.getInstance().getAlarmInfosMap().isEmpty())
                {
                    long writeAlarmResult = AlarmInfoWriter.getInstance().writeAlarmInfo(
                            VerifyAlarmInfos.getInstance().getAlarmInfosMap());
                    // Any result other than RET_SUCCESS (0) cancels the request with the
                    // write-failure reason and stops the heartbeat.
                    if (writeAlarmResult != RET_SUCCESS)
                    {
                        logger.error("Failed to generate the alarm information mediation file.");
                        // 取消本次上报
                        cmdProcessor.sendCancelRequest(resMap.get("ALARMADAPTERPKG_WRITE_XML_FAIL"));
                        timer.cancel();
                        return false;
                    }
                    // 上传文件
                    long resultUpLoadFile = cmdProcessor.uploadFile();
                    // The generated XML is deleted right after the upload and before its result is
                    // checked, so it is removed on failure as well.
                    AlarmInfoWriter.getInstance().deleteXmlFile();
                    if (resultUpLoadFile != RET_SUCCESS)
                    {
                        logger.error("Failed to upload file. ErrorCode:{}", resultUpLoadFile);
                        cmdProcessor.sendCancelRequest("");
                        timer.cancel();
                        return false;
                    }
                }
                
                // 如果timer检测到connectdown，取消本次上报，给出提示信息
                if (connectDown.get() == true)
                {
                    logger.error("The connection with the server was interrupted.");
                    cmdProcessor.sendCancelRequest(resMap.get("ALARMADAPTERPKG_CONNECT_DOWN"));
                    return false;
                }
                // 上报告警信息
                long result = cmdProcessor.sendAlarmInfos();
                // A nonzero send result ends the load without a cancel request, and the timer is
                // stopped.
                if (RET_SUCCESS != result)
                {
                    logger.error("Failed to load the alarm mediation package. Failure errorcode:{}", result);
                    timer.cancel();
                    return false;
                }
                
                // 清理已经存储的数据
                VerifyAlarmInfos.getInstance().initial();
                
                AlarmInfoParser.getInstance().initial();
                
                // 删除timer
                timer.cancel();
                
                return true;
            }
        });
    }
    
    private void putEvent(LoadEvent evt)
    {
        try
        {
            // Blocks while 20 events are queued. An interrupt drops the event and only logs it.
            queue.put(evt);
        }
        catch (InterruptedException e)
        {
            logger.error("interruptted while try to put event.");
        }
    }
    
    /**
     * A queued unit of work. Its type decides how the loop handles it, and execute returns false
     * to end the chain.
     */
    private static abstract class LoadEvent
    {
        enum LoadEventType
        {
            CLOSE, LOAD, FINISH
        }
        
        private LoadEvent.LoadEventType type;
        
        LoadEventType getType()
        {
            return this.type;
        }
        
        abstract boolean execute();

        LoadEvent(LoadEventType type)
        {
            this.type = type;
        }

    }
    
    /**
     * INIT until the first LOAD, LOADING while the chain runs, and DISPOSE to stop the loop.
     */
    private static enum LoadStatus
    {
       INIT, 
       LOADING, 
       DISPOSE 
    }
    
    /**
     * 内部类，重载TimerTask的run方法，触发心跳执行
     * 
     */
    private class HeartBeatTimerTask extends TimerTask
    {
        /**
         * Counts consecutive failed beats, and a success resets it to 0. Example: the beats at 0,
         * 1 and 2 minutes fail and raise it to 3, so the run at 3 minutes sets connectDown and
         * cancels this task without sending.
         */
        private int failTimes = 0;

        @Override
        public void run()
        {
            if (failTimes >= 3)
            {
                connectDown.set(true);
                logger.error(LoadPackageControl.class.getName() + " HeartBeat connectDown");
                cancel();
                return;
            }
            long result = cmdProcessor.sendHeartBeatRequest();
            if (result == RET_SUCCESS)
            {
                failTimes = 0;
            }
            else
            {
                failTimes++;
                logger.error(LoadPackageControl.class.getName() + " HeartBeat fail times:" + failTimes);
            }
        }

    }
    
    public String getDeviceType()
    {
        return deviceType;
    }

    public void setDeviceType(String cuDeviceType)
    {
        this.deviceType = cuDeviceType;
    }

    public String getDeviceVersion()
    {
        return deviceVersion;
    }

    public void setDeviceVersion(String cuDeviceVersion)
    {
        this.deviceVersion = cuDeviceVersion;
    }
    
}
