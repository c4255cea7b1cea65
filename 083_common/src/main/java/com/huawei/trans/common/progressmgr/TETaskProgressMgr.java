/*
 * Tracks progress per mission ID and reports it to the process that sent the task's message.
 * getTaskProgressMgr keeps one manager per mission in a static map, adds a matching
 * TEProgressMissionState holding start time, latest time and progress, and starts a one-thread
 * scheduler when none exists yet. sendProgress caps the value at 100 and updates that state. It
 * then estimates remaining time, builds a TaskProgressInfo, sends it both as parallel progress and
 * as a full notification, and at 100 removes the mission from both maps. The timer resends the
 * last progress of each unfinished mission every 60 seconds. A cancel listener sets bCancel, which
 * callers read through getbCancel.
 */
package com.huawei.trans.common.progressmgr;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.uflight.progressbar.CancelListnerKey;
import com.huawei.uflight.progressbar.GuageMgr;
import com.huawei.uflight.progressbar.ParallelTaskProgressInfo;
import com.huawei.uflight.progressbar.TaskCanceledListener;
import com.huawei.uflight.progressbar.TaskCancelledInfo;
import com.huawei.uflight.progressbar.TaskProgressInfo;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.uflight.UflightProgressHelper;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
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

@SuppressWarnings({"rawtypes"})
public class TETaskProgressMgr {

    private static Logger logger = LoggerFactory.getLogger(TETaskProgressMgr.class);

    // Acts both as the cap and as the "finished" mark: sendProgress clamps to it and cleans up on
    // it, and the timer skips missions that reached it.
    private static int PROGRESS_PERCENT_100 = 100;

    // Process ID that progress goes to, instead of the sender, when TaskContext marks a UV
    // upgrade.
    private static final char TRANS_PUBLIC_PROCESS = 178;
    // Header of the task's message, taken at construction; progress is addressed to its sender
    // process ID and handle.
    private MSGHead msgHead;
    private int neid;
    // One static lock shared by all managers, so sendProgress calls and timer resends never
    // interleave, even across missions.
    private static Object lock = new Object();

    /**
     * missionID属于资源组
     */
    private int missionID;

    /**
     * 当前进度；0～100
     */
    private int currentProgress = 0;

    /**
     * get method of currentProgress
     */
    public synchronized int getCurrentProgress() {
        return currentProgress;
    }

    /**
     * set method of currentProgress
     */
    public synchronized void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    /**
     * get method of stateMap
     *
     * @param missionid
     *            .
     * @return .
     */
    public static synchronized TEProgressMissionState getProgressStateByMissionID(int missionid) {
        return stateMap.get(missionid);
    }

    /**
     * add one record.
     *
     * @param missionid
     *            .
     * @param missionState
     *            .
     */
    public static synchronized void addProgressState(int missionid, TEProgressMissionState missionState) {
        // The first state stored for a mission is kept, so later calls cannot reset its start
        // time.
        if (!stateMap.containsKey(missionid)) {

            stateMap.put(missionid, missionState);
        }
    }

    /**
     * delete one record.
     *
     * @param missionid
     *            .
     */
    public static synchronized void delProgressState(int missionid) {
        if (stateMap.containsKey(missionid)) {
            stateMap.remove(missionid);
        }
    }

    // Private, so instances are created only by getTaskProgressMgr, one per mission.
    private TETaskProgressMgr(int missionID, Task task) {
        this.missionID = missionID;
        if (task.getMsg() != null) {
            msgHead = task.getMsg().mheader;
        }
    }

    // Sent as the subTaskID of each parallel progress record.
    private int itemcode = 0;

    public void setItemCode(int itemcode) {
        this.itemcode = itemcode;
    }

    public void setNeID(int neid) {
        this.neid = neid;
    }

    public int getNeID() {
        return neid;
    }

    @Override
    public String toString() {
        return "TETaskProgressMgr [currentProgress=" + currentProgress + ", missionID=" + missionID + "]";
    }

    private static final int delay = 0;
    private static final int interval = 60;
    private static final String UV_UPGRADE_FLAG = "com.huawei.trans.devicemgr.handler.TECreateNEForUVUpgradeHandler.UV_UPGRADE_FLAG";
    private static final String UV_UPGRADE_PROCHANDE = "com.huawei.trans.devicemgr.handler.TECreateNEForUVUpgradeHandler.UV_UPGRADE_PROCHANDE";
    private static ScheduledExecutorService timelyService = null;

    public static synchronized void initTimelyService() {
        timelyService = Executors.newScheduledThreadPool(1);
        // Starts at once (delay 0) and repeats every interval seconds. Each resend goes through
        // sendProgress, so it also refreshes latestTime and the remaining-time estimate. It passes
        // an empty detail string.
        timelyService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    logger.debug("interval progress statr");
                    try {
                        // Iterating ConcurrentHashMap values does not throw if missions are added
                        // or removed during the loop.
                        Collection<TETaskProgressMgr> allprogress = taskProgressMap.values();
                        Iterator<TETaskProgressMgr> it = allprogress.iterator();
                        while (it.hasNext()) {
                            TETaskProgressMgr progressMgr = it.next();
                            synchronized (progressMgr) {
                                int cuProgress = progressMgr.getCurrentProgress();
                                if (cuProgress != PROGRESS_PERCENT_100) {
                                    progressMgr.sendProgress("", cuProgress, 0, 0);
                                }
                            }
                        }
                    } catch (Exception e) {
                        logger.error("interval progress send exception", e);
                    }
                }
            }
        }, delay, interval, TimeUnit.SECONDS);
    }

    /**
     * 进度信息map,一个进度一个实例
     */
    private static ConcurrentHashMap<Integer, TETaskProgressMgr> taskProgressMap = new ConcurrentHashMap<Integer, TETaskProgressMgr>();

    // Marks the missions for which this manager has already added a cancel listener, so each
    // mission gets at most one.
    private HashMap<Integer, Boolean> cancelListenerMap = new HashMap<Integer, Boolean>();

    /**
     * 进度信息额外信息就行进度起始时间，最近时间和missionID
     */
    private static Map<Integer, TEProgressMissionState> stateMap = new HashMap<Integer, TEProgressMissionState>();

    /**
     * 取消标志位，多对象
     */
    private AtomicBoolean bCancel = new AtomicBoolean(false);

    /**
     * 工厂类 单实例
     */
    public static TETaskProgressMgr getTaskProgressMgr(int missionID, Task task) {
        // Get-or-create: the first task for a mission supplies the message header. Later tasks
        // with the same mission ID get the existing manager, and their header is ignored.
        if (!taskProgressMap.containsKey(missionID)) {
            taskProgressMap.put(missionID, new TETaskProgressMgr(missionID, task));
        }

        // The start time is set only when the state is first created, so remaining time is
        // measured from the first request for this mission.
        if (!stateMap.containsKey(missionID)) {
            TEProgressMissionState state = new TEProgressMissionState(missionID);
            state.setBeginTime(Calendar.getInstance().getTimeInMillis());
            addProgressState(missionID, state);
        }

        if (null == timelyService) {
            initTimelyService();
        }
        return taskProgressMap.get(missionID);
    }

    /**
     * 工厂类 清除.
     * 
     * @param missionID
     *            .
     */
    public static void clearTaskProgressMgr(int missionID) {
        // Removes both records. A later getTaskProgressMgr with the same ID builds a fresh manager
        // with a new start time.
        if (taskProgressMap.containsKey(missionID)) {
            taskProgressMap.remove(missionID);
        }

        if (stateMap.containsKey(missionID)) {
            delProgressState(missionID);
        }
    }

    /**
     * 进度信息取消监听器注册.
     * 
     * @param task
     *            .
     * @param missionID
     *            .
     */
    @SuppressWarnings({"unchecked"})
    public void registerProgressCancel(Task task, int missionID) {
        // Needs the task's message header to build the listener key, so a task without a message
        // gets no listener.
        if (!cancelListenerMap.containsKey(missionID) && task.getMsg() != null) {
            MSGHead head = task.getMsg().mheader;

            TaskCanceledListener lstr = new TETaskCancelListener();

            // The key combines mission ID with sender process ID, handle and module.
            // unregisterProgressCancel rebuilds it from its task, so it must be given a task with
            // the same header.
            CancelListnerKey key = UflightProgressHelper.generateCancelListnerKey(missionID, head.senderProcID,
                    head.senderProcHandle, head.senderModule);
            UflightProgressHelper.addCancelListener(key, lstr);

            cancelListenerMap.put(missionID, true);
        }

    }

    /**
     * 进度监听取消反注册.
     * 
     * @param task
     *            .
     * @param missionID
     *            .
     */
    public void unregisterProgressCancel(Task task, int missionID) {
        // Does nothing unless this instance registered a listener for the mission.
        if (cancelListenerMap.containsKey(missionID)) {
            MSGHead head = task.getMsg().mheader;
            CancelListnerKey key = UflightProgressHelper.generateCancelListnerKey(missionID, head.senderProcID,
                    head.senderProcHandle, head.senderModule);
            UflightProgressHelper.removeCancelListener(key);
            cancelListenerMap.remove(missionID);
        }
    }
    
    private boolean isUVUpgrade(){
    	// True only when TaskContext holds a value equal to Integer 1.
    	if(null !=TaskContext.getObject(UV_UPGRADE_FLAG) && TaskContext.getObject(UV_UPGRADE_FLAG).equals(1)){
			return true;
		} else {
			return false;
		}
    }

    // sendProgress passes strDetail as both taskName and detailInfo. It also passes the capped
    // progress as subProgress, so its own subProgress argument does not reach this method.
    private TaskProgressInfo generateProgressInfo(int totalProgress, int subProgress, String taskName,
            String detailInfo, int remainTime) {
        TaskProgressInfo proInfo = new TaskProgressInfo();
        proInfo.taskName = taskName;
        proInfo.totalProgress = totalProgress;
        proInfo.detailInfo = detailInfo;

        // 发送给原始对象
        proInfo.receiverProcID = msgHead.senderProcID;
        proInfo.receiverProcHandle = msgHead.senderProcHandle;

        // 设置部分
        List<ParallelTaskProgressInfo> subTasksProgress = new ArrayList<ParallelTaskProgressInfo>();
        ParallelTaskProgressInfo parallelprogress = new ParallelTaskProgressInfo();
        parallelprogress.receiverProcHandle = msgHead.senderProcHandle;
        parallelprogress.receiverProcID = msgHead.senderProcID;
        

        // 如果是网元UV升级，进度改发给公共进程
        if (isUVUpgrade()) {
        	proInfo.receiverProcID = TRANS_PUBLIC_PROCESS;
        	parallelprogress.receiverProcID = TRANS_PUBLIC_PROCESS;
        	// Without a stored handle the sender's handle is kept, but the message still goes to
        	// the public process ID.
        	if(null != TaskContext.getObject(UV_UPGRADE_PROCHANDE)){
            	proInfo.receiverProcHandle = (Integer)TaskContext.getObject(UV_UPGRADE_PROCHANDE);
                parallelprogress.receiverProcHandle = (Integer)TaskContext.getObject(UV_UPGRADE_PROCHANDE);
        	}
        }

        parallelprogress.percent = subProgress;
        parallelprogress.strDetail = detailInfo;
        parallelprogress.remainTime = remainTime;

        // The mission ID identifies the parallel task; itemcode identifies the sub task within it.
        parallelprogress.parallelTaskID = missionID;

        parallelprogress.subTaskID = itemcode;
        parallelprogress.parallelTaskName = "";

        // 网元相关信息
        parallelprogress.neID = getNeID();

        subTasksProgress.add(parallelprogress);
        proInfo.subTasksProgress = subTasksProgress;

        // 同时按并行任务发送进度
        GuageMgr.getInstance(ProcessInfoHelper.APP_NAME).sendParalProgress(this.missionID, parallelprogress);
        return proInfo;
    }

    /**
     * 将当前进度传入，自动往前端发送进度条内容
     * 
     * @param strDetail
     *            detail message
     * @param totalProgress
     *            progress percent
     * @param remainTime
     *            the remain all seconds.
     * @param subProgress
     *            .
     */
    public void sendProgress(String strDetail, int totalProgress, int subProgress, int remainTime) {
        // 同步单对象
        synchronized (lock) {
            try {
                TEProgressMissionState missionState = null;
                missionState = stateMap.get(missionID);

                int currProgress = totalProgress;
                // For example, 130 is logged as an error, sent as 100, and then triggers cleanup.
                if (totalProgress > PROGRESS_PERCENT_100) {
                    logger.error("TETaskProgressMgr: progress error:progress exceed 100" + missionID);
                    currProgress = PROGRESS_PERCENT_100;
                    totalProgress = PROGRESS_PERCENT_100;
                }
                if (null != missionState) {
                    missionState.setCurrentProgress(currProgress);
                    missionState.setLatestTime(Calendar.getInstance().getTimeInMillis());
                } else {
                    logger.error("TETaskProgressMgr: missionState is null, missionID=" + missionID);
                }

                // Computed after the state was updated above, so it uses the new progress and
                // time. The caller's remainTime argument is not used.
                long caculatedRemainTime = getRemainTime();

                TaskProgressInfo proInfo = generateProgressInfo(totalProgress, currProgress, strDetail, strDetail,
                        (int) caculatedRemainTime);

                // 同时将进度保存在内存中，以便定时器每分钟重发一次
                this.setCurrentProgress(currProgress);

                // 通知进度信息
                UflightProgressHelper.notifyProgressInfo(proInfo, this.missionID);

                // 当前进度100时,资源清空
                if (totalProgress == PROGRESS_PERCENT_100) {
                    clearTaskProgressMgr(this.missionID);
                }
            } catch (Exception t) {
                logger.error("sendProgress exception ", t);
            }
        }
    }

    /**
     * 进度监听类，有cancel按钮的进度信息.
     */
    class TETaskCancelListener implements TaskCanceledListener {
        /**
         * The inner class shares its manager's bCancel, so a cancel for any mission registered on
         * this manager sets the same flag.
         */
        public boolean onTaskCancelled(BigInteger taskId, TaskCancelledInfo cancelInfo) {
            bCancel.set(true);
            return true;
        }
    }

    /**
     * get method of bCancel
     */
    public AtomicBoolean getbCancel() {
        return bCancel;
    }

    /**
     * get method of msgHead
     */
    public MSGHead getTaskMsgHead() {
        return msgHead;
    }

    /**
     * get method of remain time
     */
    public long getRemainTime() {
        long remainTime = 0;

        TEProgressMissionState missionState = null;
        missionState = stateMap.get(missionID);
        if (null != missionState) {

            // 不是100%,不是0%
            if (missionState.getCurrentProgress() != PROGRESS_PERCENT_100 && missionState.getCurrentProgress() != 0) {
                // Milliseconds per percent so far, times the percent left. For example, start 0,
                // latest 120000 ms and progress 40 give 120000 / 40 = 3000, then 3000 * 60 =
                // 180000 ms.
                remainTime = (missionState.getLatestTime() - missionState.getBeginTime())/missionState.getCurrentProgress()*(PROGRESS_PERCENT_100- missionState.getCurrentProgress());
            } else {
                remainTime = 0;
            }
        }

        // Converts milliseconds to whole seconds: 180000 becomes 180. The result is 0 at 0%, at
        // 100%, or when there is no state.
        return (remainTime == 0) ? 0 : remainTime / 1000;
    }

    /**
     * get method of missionID
     */
    public int getMissionID() {
        return missionID;
    }
}
