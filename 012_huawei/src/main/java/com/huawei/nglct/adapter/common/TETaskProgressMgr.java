/*
 * Tracks and reports progress for long tasks, with one manager per mission ID kept in a static
 * registry. sendProgress records the new percentage and publishes it through GuageMgr and
 * UflightProgressHelper. It removes the manager from the registry once 100 is sent. A single
 * shared scheduled thread re-sends each registered manager's current value every 60 seconds until
 * it reaches 100. A cancel listener, registered once per mission, sets an atomic flag that task
 * code can poll through getbCancel.
 */
package com.huawei.nglct.adapter.common;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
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
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TETaskProgressMgr {
	private static Logger logger = LoggerFactory.getLogger(TETaskProgressMgr.class);

	private static int PROGRESS_PERCENT_100 = 100;

	private MSGHead msgHead;

	// 任务号
	private int missionID;

	private int neid;

	/**
	 * Read and written under the instance lock through the synchronized accessors and
	 * sendProgress.
	 */
	private int currentProgress = 0;

	private static final int delay = 0;
	/**
	 * Seconds between periodic re-sends; the first run happens with no delay.
	 */
	private static final int interval = 60;

	/**
	 * Created by getTaskProgressMgr on the first request and shared by all missions.
	 */
	private static ScheduledExecutorService timelyService;

	public synchronized int getCurrentProgress() {
		return currentProgress;
	}

	public synchronized void setCurrentProgress(int currentProgress) {
		this.currentProgress = currentProgress;
	}

	/**
	 * Only managers in this map receive periodic re-sends; an entry leaves when 100 is sent or
	 * clearTaskProgressMgr is called.
	 */
	private static ConcurrentHashMap<Integer, TETaskProgressMgr> taskProgressMap = new ConcurrentHashMap<Integer, TETaskProgressMgr>();

	/**
	 * Records missions that already have a cancel listener, so registration happens once per
	 * mission per manager.
	 */
	private HashMap<Integer, Boolean> cancelListenerMap = new HashMap<Integer, Boolean>();

	/**
	 * Nothing in this class assigns it after its initializer, so every sub-task ID sent is 0.
	 */
	private static int itemcode = 0;

	private TETaskProgressMgr() {
	}

	private TETaskProgressMgr(int missionID, Task task) {
		this.missionID = missionID;
		// With no message, msgHead stays null; generateProgressInfo then throws, and sendProgress
		// catches and logs it.
		if (task.getMsg() != null) {
			this.msgHead = task.getMsg().mheader;
		}
	}

	public int getMissionID() {
		return missionID;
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

	/**
	 * Every 60 seconds, the scheduled job re-sends the current value of every registered manager
	 * that has not reached 100.
	 */
	public static synchronized void initTimelyService() {
		timelyService = Executors.newScheduledThreadPool(1);
		timelyService.scheduleAtFixedRate(new Runnable() {
			@Override
			public void run() {
				logger.debug("interval progress statr");
				try {
					Collection<TETaskProgressMgr> allprogress = taskProgressMap.values();

					Iterator<TETaskProgressMgr> it = allprogress.iterator();
					while (it.hasNext()) {
						TETaskProgressMgr progressMgr = it.next();
						// Holding the manager's lock keeps a re-send from interleaving with a
						// concurrent sendProgress call, which locks the same object.
						synchronized (progressMgr) {
							logger.debug("interval progress", progressMgr.toString());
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
		}, delay, interval, TimeUnit.SECONDS);

	}

	/**
	 * The task is used only when a mission's manager is first created; later calls return the
	 * existing manager and ignore the task.
	 */
	public static TETaskProgressMgr getTaskProgressMgr(int missionID, Task task) {

		// The check-then-put is not atomic across the map calls, so it relies on callers for
		// one mission not racing.
		if (!taskProgressMap.containsKey(missionID)) {
			taskProgressMap.put(missionID, new TETaskProgressMgr(missionID, task));
		}
		if (timelyService == null) {
			initTimelyService();
		}

		return taskProgressMap.get(missionID);
	}

	public static void clearTaskProgressMgr(int missionID) {
		// Removing the entry ends the periodic re-sends for that mission.
		if (taskProgressMap.containsKey(missionID)) {
			taskProgressMap.remove(missionID);
		}
	}

	/**
	 * 
	 * Description: 注册全局进度条取消监听器 <br>
	 * 
	 * @param task
	 * @param missionID
	 */
	public void registerProgressCancel(Task task, int missionID) {
		// Missions whose task carries no message get no listener.
		if (!cancelListenerMap.containsKey(missionID) && task.getMsg() != null) {
			MSGHead head = task.getMsg().mheader;
			TaskCanceledListener lstr = new TETaskCancelListener();
			CancelListnerKey key = UflightProgressHelper.generateCancelListnerKey(missionID, head.senderProcID,
					head.senderProcHandle, head.senderModule);
			UflightProgressHelper.addCancelListener(key, lstr);
			cancelListenerMap.put(missionID, true);
		}
	}

	/**
	 * Description: 移除全局进度条取消监听器 <br>
	 * 
	 * @param task
	 * @param missionID
	 */
	public void unregisterProgressCancel(Task task, int missionID) {

		if (cancelListenerMap.containsKey(missionID)) {
			// The key is rebuilt from the task's header, so the header must match the one used at
			// registration for the listener to be found.
			MSGHead head = task.getMsg().mheader;
			CancelListnerKey key = UflightProgressHelper.generateCancelListnerKey(missionID, head.senderProcID,
					head.senderProcHandle, head.senderModule);
			UflightProgressHelper.removeCancelListener(key);
			cancelListenerMap.remove(missionID);
		}
	}

	/**
	 * Builds a progress record with one parallel sub-task entry. As a side effect it also sends
	 * that entry straight through GuageMgr, so each sendProgress publishes twice.
	 */
	private TaskProgressInfo generateProgressInfo(int totalProgress, int subProgress, String taskName, String detailInfo,
			int remainTime) {
		TaskProgressInfo proInfo = new TaskProgressInfo();

		proInfo.taskName = taskName;
		proInfo.totalProgress = totalProgress;
		proInfo.detailInfo = detailInfo;
		proInfo.receiverProcID = msgHead.senderProcID;
		proInfo.receiverProcHandle = msgHead.senderProcHandle;

		List<ParallelTaskProgressInfo> subTasksProgress = new ArrayList<ParallelTaskProgressInfo>();
		ParallelTaskProgressInfo parallelprogress = new ParallelTaskProgressInfo();

		parallelprogress.receiverProcHandle = msgHead.senderProcHandle;
		parallelprogress.receiverProcID = msgHead.senderProcID;
		parallelprogress.percent = subProgress;
		parallelprogress.strDetail = detailInfo;
		parallelprogress.remainTime = remainTime;
		parallelprogress.parallelTaskID = missionID;
		parallelprogress.subTaskID = itemcode;
		parallelprogress.parallelTaskName = "";
		parallelprogress.neID = this.getNeID();
		subTasksProgress.add(parallelprogress);
		proInfo.subTasksProgress = subTasksProgress;

		GuageMgr.getInstance(ProcessInfoHelper.APP_NAME).sendParalProgress(missionID, parallelprogress);
		return proInfo;
	}

	/**
	 * Description: 发送进度 <br/>
	 * 
	 * @param strDetail
	 *            String,详细信息
	 * @param totalProgress
	 *            int,总进度
	 */
	public synchronized void sendProgress(String strDetail, int totalProgress, int subProgress, int remainTime) {
		try {
			// The subProgress and remainTime arguments are not used: totalProgress is passed as
			// both total and sub progress, and remain time is sent as 0.
			TaskProgressInfo proInfo = generateProgressInfo(totalProgress, totalProgress, strDetail, strDetail, 0);
			setCurrentProgress(totalProgress);
			UflightProgressHelper.notifyProgressInfo(proInfo, missionID);

			// Only exactly 100 removes the manager; other values, including ones above 100, leave
			// it registered.
			if (totalProgress == PROGRESS_PERCENT_100) {
				clearTaskProgressMgr(missionID);

			}

		} catch (Exception t) {
			// Errors are logged, not rethrown, so callers that report progress in finally blocks
			// are not interrupted.
			logger.error("sendProgress exception ", t);
		}
	}

	/**
	 * Set to true by the cancel listener and never reset in this class.
	 */
	private AtomicBoolean bCancel = new AtomicBoolean(false);

	public AtomicBoolean getbCancel() {
		return bCancel;
	}

	/**
	 * As an inner class, the listener sets the enclosing manager's flag; returning true tells the
	 * caller the cancellation was handled.
	 */
	class TETaskCancelListener implements TaskCanceledListener {

		@Override
		public boolean onTaskCancelled(BigInteger biginteger, TaskCancelledInfo taskcancelledinfo) {
			bCancel.set(true);
			return true;
		}
	}

	public MSGHead getTaskMsgHead() {

		return msgHead;
	}
}
