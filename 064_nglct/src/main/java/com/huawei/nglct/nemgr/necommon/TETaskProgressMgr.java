/*
 * Keeps one progress tracker per mission ID in a static concurrent map and reports task progress
 * to GuageMgr for the application named by the appName property. getTaskProgressMgr creates a
 * tracker on first request and lazily starts a single-thread timer that, every 60 seconds, resends
 * the last percent of each tracker not at 100. sendProgress sends a sub-task report and records
 * the percent, then sends the total progress, and drops the tracker on reaching 100.
 * registerProgressCancel attaches a listener keyed by the task's sender data that sets the cancel
 * flag callers poll through getbCancel.
 */
package com.huawei.nglct.nemgr.necommon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.uflight.progressbar.CancelListnerKey;
import com.huawei.uflight.progressbar.GuageMgr;
import com.huawei.uflight.progressbar.ParallelTaskProgressInfo;
import com.huawei.uflight.progressbar.TaskCanceledListener;
import com.huawei.uflight.progressbar.TaskCancelledInfo;
import com.huawei.uflight.progressbar.TaskProgressInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 任务管理，需要全局静态单例
 * 
 */
public class TETaskProgressMgr
{

    private static final Logger LOGGER = LoggerFactory.getLogger(TETaskProgressMgr.class);

    private static final int PROGRESS_PERCENT_100 = 100;

    /**
     * Null when the property is unset; the value is passed to every GuageMgr.getInstance call, so
     * all trackers report through the same manager.
     */
    private static final String APP_NAME = System.getProperty("appName");

    private static final int DELAY = 0;

    private static final int INTERVAL = 60;

    /**
     * Sub-task ID put on every parallel progress report, so each tracker reports a single
     * sub-task.
     */
    private static final int ITEMCODE = 0;

    /**
     * Created by initTimelyService and shared by all trackers; it stays null until the first
     * getTaskProgressMgr call.
     */
    private static ScheduledExecutorService timelyService;

    /**
     * Maps mission ID to tracker. getTaskProgressMgr adds entries, which are removed when 100
     * percent is sent or clearTaskProgressMgr is called, while the timer iterates the values
     * concurrently.
     */
    private static Map<Integer, TETaskProgressMgr> taskProgressMap = new ConcurrentHashMap<Integer, TETaskProgressMgr>();

    /**
     * 消息头
     */
    private MSGHead msgHead;

    /**
     * 任务ID
     */
    private int missionId;

    private int neId;

    /**
     * Last percent passed to sendProgress; it starts at 0, so until progress arrives the timer
     * resends a new tracker at 0.
     */
    private int currentProgressId;

    /**
     * Missions that have a registered cancel listener; it makes registration and removal happen at
     * most once per mission for this tracker.
     */
    private final Map<Integer, Boolean> cancelListenerMap = new HashMap<Integer, Boolean>();

    /**
     * 任务取消标识
     */
    private final AtomicBoolean bCancel = new AtomicBoolean(false);

    private TETaskProgressMgr()
    {

    }

    private TETaskProgressMgr(int missionID, Task task)
    {
        this.missionId = missionID;
        // msgHead stays null when the task carries no message; generateProgressInfo reads it, so a
        // send then throws, and sendProgress catches and logs the exception.
        if (task.getMsg() != null)
        {
            msgHead = task.getMsg().mheader;
        }
    }

    /**
     * 
     * 获取当前任务已经发送的百分比
     * 
     * @return 任务当前百分比
     */
    public synchronized int getCurrentProgressId()
    {
        return currentProgressId;
    }

    /**
     * 
     * 设置任务当前百分比
     * 
     * @param currentProgress 当前百分比
     */
    public synchronized void setCurrentProgressId(int currentProgress)
    {
        this.currentProgressId = currentProgress;
    }

    public int getMissionId()
    {
        return missionId;
    }
    
    public void setNeID(int neid)
    {
        this.neId = neid;
    }
    
    public int getNeID()
    {
        return neId;
    }

    @Override
    public String toString()
    {
        return "TETaskProgressMgr [currentProgress=" + currentProgressId + ", missionID=" + missionId + "]";
    }

    /**
     * 
     * 定时重发未完成任务进度的定时器初始化
     */
    public synchronized static void initTimelyService()
    {

        // Each call builds a new executor and schedule; getTaskProgressMgr reaches it only while
        // timelyService is null.
        timelyService = Executors.newScheduledThreadPool(1);
        timelyService.scheduleAtFixedRate(new Runnable()
        {
            @Override
            public void run()
            {
                LOGGER.debug("interval progress statr");
                try
                {
                    Collection<TETaskProgressMgr> allprogress = TETaskProgressMgr.taskProgressMap.values();
                    Iterator<TETaskProgressMgr> it = allprogress.iterator();
                    while (it.hasNext())
                    {
                        TETaskProgressMgr progressMgr = it.next();
                        // Locking the tracker uses the same monitor as its synchronized methods,
                        // so a resend cannot interleave with a sendProgress from a task thread.
                        synchronized (progressMgr)
                        {
                            LOGGER.debug("interval progress", progressMgr.toString());
                            int cuProgress = progressMgr.getCurrentProgressId();
                            // Trackers at 100 are skipped, and sendProgress normally removes them
                            // at 100 anyway; a tracker last at 40 is resent as 40 with an empty
                            // detail each minute.
                            if (cuProgress != 100)
                            {
                                progressMgr.sendProgress("", cuProgress, 0, 0);
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    // Catching here keeps the schedule alive, because an exception escaping run
                    // would stop every later run of scheduleAtFixedRate.
                    LOGGER.error("interval progress send exception", e);
                }
            }
        }, DELAY, INTERVAL, TimeUnit.SECONDS);
    }

    /**
     * 
     * 根据task或取任务单例
     * 
     * @param missionID 任务ID
     * @param task 任务携带的同步指令消息任务
     * @return 任务单例
     */
    public static TETaskProgressMgr getTaskProgressMgr(int missionID, Task task)
    {
        // The task is used only when the mission is first seen; later calls with other tasks
        // return the existing tracker, which keeps the first message header.
        if (!taskProgressMap.containsKey(missionID))
        {
            taskProgressMap.put(missionID, new TETaskProgressMgr(missionID, task));
        }
        if (timelyService == null)
        {
            initTimelyService();
        }
        return taskProgressMap.get(missionID);
    }

    /**
     * 
     * 根据任务ID，"清除"对应的任务ID对应的任务
     * 
     * @param missionID 任务ID
     */
    public static void clearTaskProgressMgr(int missionID)
    {
        // Removing an unknown mission does nothing, and cancel listeners registered for the
        // mission are not removed here.
        if (taskProgressMap.containsKey(missionID))
        {
            taskProgressMap.remove(missionID);
        }
    }

    /**
     * 注册监听者
     * 
     * @param task 任务对象
     * @param missionId 任务ID
     */
    public void registerProgressCancel(Task task, int missionId)
    {
        // A second registration for the same mission, or a task without a message, does nothing.
        if (cancelListenerMap.containsKey(missionId) || task.getMsg() == null)
        {
            return;
        }
        MSGHead head = task.getMsg().mheader;
        TaskCanceledListener taskCanceledListener = new TETaskCancelListener();
        // The key combines the mission ID with the sender process ID, handle and module from the
        // header, so unregisterProgressCancel must get a task with the same header to rebuild an
        // equal key.
        CancelListnerKey cancelKey =
                generateCancelListnerKey(missionId, head.senderProcID, head.senderProcHandle, head.senderModule);
        addCancelListener(cancelKey, taskCanceledListener);
        cancelListenerMap.put(missionId, true);
    }

    /**
     * 获取单例对象，同时注册任务取消周期管理器
     * 
     * @param cancelKey 周期取消key
     * @param lstr 取消接口监听
     */
    public static void addCancelListener(CancelListnerKey cancelKey, TaskCanceledListener lstr)
    {
        GuageMgr.getInstance(APP_NAME).addCancelListener(cancelKey, lstr);
    }

    /**
     * 根据key移除任务取消的监听器
     * 
     * @param cancelKey 监听器key
     */
    public static void removeCancelListener(CancelListnerKey cancelKey)
    {
        GuageMgr.getInstance(APP_NAME).removeCancelListener(cancelKey);
    }

    /**
     * 进度通知处理
     * 
     * @param progress 进度信息对象
     * @param misionId 任务ID
     */
    public static void notifyProgressInfo(TaskProgressInfo progress, int misionId)
    {
        GuageMgr.getInstance(APP_NAME).sendProgress(misionId, progress);
    }

    /**
     * 根据任务id和同步协议消息的指定信息生成进度key
     * 
     * @param taskId 任务ID
     * @param procId 消息中的发送端进程id
     * @param procHandle 消息中的发送端句柄
     * @param module 消息头中的module
     * @return 进度条key
     */
    public static CancelListnerKey generateCancelListnerKey(int taskId, char procId, char procHandle, byte module)
    {
        CancelListnerKey key = new CancelListnerKey();
        key.setMissionID(taskId);
        key.setModule(module);
        key.setProcHandle(procHandle);
        key.setProcID(procId);

        return key;
    }

    /**
     * 销毁取消监听器对象
     * 
     * @param currentTask 当前任务名称
     * @param missionId 任务ID
     */
    public void unregisterProgressCancel(Task currentTask, int missionId)
    {
        // Only missions registered through this tracker are unregistered; otherwise the call
        // returns before it reads the task message.
        if (!cancelListenerMap.containsKey(missionId))
        {
            return;
        }
        MSGHead head = currentTask.getMsg().mheader;
        CancelListnerKey cancelKey =
                generateCancelListnerKey(missionId, head.senderProcID, head.senderProcHandle, head.senderModule);
        removeCancelListener(cancelKey);
        cancelListenerMap.remove(missionId);
    }

    /**
     * 
     * 根据输出参数信息，解析成任务进度（总进度和子任务的进度）
     * 
     * @param totalProgress 总进度
     * @param subProgress 子任务进度
     * @param strName 任务进度名称
     * @param detailProgress 进度数据最终构成字符串
     * @param remainTime 剩余时间
     * @return 任务进度
     */
    private TaskProgressInfo generateProgressInfo(int totalProgress, int subProgress, String strName,
            String detailProgress, int remainTime)
    {
        TaskProgressInfo proInfo = new TaskProgressInfo();
        // 任务过程的名字
        proInfo.taskName = strName;
        // 总进度
        proInfo.totalProgress = totalProgress;
        // 描述信息
        proInfo.detailInfo = detailProgress;
        // 进度消息接收者的进程ID
        proInfo.receiverProcID = this.msgHead.senderProcID;
        // 进度消息接收者的进程Handel
        proInfo.receiverProcHandle = this.msgHead.senderProcHandle;

        // The sub-task report goes to the same receiver as the total report, which is the sender
        // process of the original message.
        ParallelTaskProgressInfo parallelprogress = new ParallelTaskProgressInfo();
        // 消息接收者的进程handle
        parallelprogress.receiverProcHandle = this.msgHead.senderProcHandle;
        // 消息接收者的进程ID
        parallelprogress.receiverProcID = this.msgHead.senderProcID;
        // 子任务当前的进度百分比。范围(0,100)
        parallelprogress.percent = subProgress;
        // 子任务当前的进度详细信息
        parallelprogress.strDetail = detailProgress;
        // 剩余时间
        parallelprogress.remainTime = remainTime;
        // 并行任务ID
        parallelprogress.parallelTaskID = this.missionId;
        // 子任务ID
        parallelprogress.subTaskID = ITEMCODE;
        // 并行任务的名字，用于显示任务进度条等使用
        parallelprogress.parallelTaskName = "";
        // 并行任务进度的网元 ID
        parallelprogress.neID = getNeID();
        List<ParallelTaskProgressInfo> subTasksProgress = new ArrayList<ParallelTaskProgressInfo>();
        subTasksProgress.add(parallelprogress);
        proInfo.subTasksProgress = subTasksProgress;

        // The parallel report is sent while the info is being built, so it always goes out before
        // the total progress that sendProgress sends next.
        GuageMgr.getInstance(APP_NAME).sendParalProgress(missionId, parallelprogress);
        return proInfo;
    }

    /**
     * 处理进度百分比的发送
     * 
     * @param strDetail 进度信息描述
     * @param totalProgress 总进度
     * @param subProgress 子进度
     * @param remainTime 剩余时间
     */
    public synchronized void sendProgress(String strDetail, int totalProgress, int subProgress, int remainTime)
    {
        // The report takes its sub-task percent from totalProgress, uses strDetail as both name
        // and detail, and sends 0 as remaining time.
        try
        {
            // 生成进度信息
            TaskProgressInfo proInfo = generateProgressInfo(totalProgress, totalProgress, strDetail, strDetail, 0);
            // The percent is recorded only after the info has been built; if the notify below
            // throws, the timer still resends this recorded value.
            setCurrentProgressId(totalProgress);
            // 发送进度
            notifyProgressInfo(proInfo, missionId);

            // Reaching exactly 100 ends tracking: the tracker leaves the map, the timer stops
            // resending it, and the next getTaskProgressMgr for this mission creates a fresh
            // tracker at 0.
            if (totalProgress == PROGRESS_PERCENT_100)
            {
                clearTaskProgressMgr(this.missionId);
            }

        }
        catch (Exception e)
        {
            LOGGER.error("sendProgress exception ", e);
        }
    }

    public AtomicBoolean getbCancel()
    {
        return bCancel;
    }

    /**
     * An inner class, so it can set the enclosing tracker's flag; the shown code never resets that
     * flag, so once a tracker is cancelled it stays cancelled.
     */
    class TETaskCancelListener implements TaskCanceledListener
    {
        /**
         * 任务取消时设置取消标志
         */ 
        public boolean onTaskCancelled(BigInteger missionId, TaskCancelledInfo message)
        {
            bCancel.set(true);
            return true;
        }
    }

    public MSGHead getTaskMsgHead()
    {
        return msgHead;
    }
}
