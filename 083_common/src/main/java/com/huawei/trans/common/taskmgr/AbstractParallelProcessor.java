/*
 * Runs one batch request against many network elements in parallel while reporting progress
 * through a shared progress manager. executeTask fixes the order of the steps. beforeExecute
 * builds the pool, reads the element IDs, sets up progress and queues one Job per element. execute
 * runs the jobs under one overall timeout while a polling thread may post progress, and
 * afterExecute marks the end. Subclasses supply the element list, the mission ID and the
 * per-element work, and update the shared progress fields from worker threads.
 */
package com.huawei.trans.common.taskmgr;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import net.quarania.fstru.FStruct;

public abstract class AbstractParallelProcessor<AsnReq extends FStruct, AsnRsp extends FStruct, TaskInfo extends Task>
		extends TEAbstractTaskHandler<AsnReq, AsnRsp> {

	public AbstractParallelProcessor(int cmdCode){
		 super(cmdCode);
	}

	/*
	 * 子类需要用到，保护成员变量 令牌
	 */
	protected String token=null;

	/**
	 * Created in beforeExecute and shut down and cleared in executeTask's finally block, so it
	 * exists for one run only.
	 */
	private ExecutorService executor = null;

	private Collection<Job> submitJobs = new ConcurrentLinkedQueue<Job>();

	protected List<Integer> neIDList = new ArrayList<Integer>();

	private boolean isFinished;
	// 当前任务总进度(0-100)
	protected int taskTotalProgress = 0;
	// TE任务管理器
	protected TETaskProgressMgr progressMgr = null;

	// 任务进度更新锁
	private Lock progressLock = new ReentrantLock();
	
	private String clientIP;

	public void addJob(int neID, AsnReq reqAsn, AsnRsp rspAsn) {
		this.submitJobs.add(new Job(neID, reqAsn, rspAsn));
	}

	/**
	 * The pool is shut down even when a step throws. Such an exception then propagates, so
	 * Result.SUCESS is returned only when all three steps finish.
	 */
	@Override
	public Result<?> executeTask(AsnReq req, AsnRsp rsp, Task task) {
		try {
			beforeExecute(req, rsp, task);
			execute();
			afterExecute(req, rsp, task);
		} finally {
			if (executor != null) {
				executor.shutdown();
				executor = null;
			}
		}
		return Result.SUCESS();
	}

	/**
	 * neIDList must be filled before calcTaskTotalProgress divides by its size and before jobs are
	 * queued. progressMgr must exist before the cancel registration and before the first message,
	 * which starts the bar at 10 to match the polling formula's base.
	 */
	protected void beforeExecute(AsnReq req, AsnRsp rsp, Task task) {
		// 创建线程池
		executor = Executors.newFixedThreadPool(getThreadPoolSize());
		// 网元ID列表
		this.neIDList = getOperNEs(req);
		// 获取任务ID
		int missionID = getMissionID(req);
		// 获取任务进度管理器
		progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
		// 注册进度取消
		progressMgr.registerProgressCancel(task, missionID);
		// 计算当前批量操作任务总数占整个任务的进度百分比
		this.taskTotalProgress = this.calcTaskTotalProgress();
		// 获取token
		this.token = task.getMsg().mheader.getTokenString();
		// 获取客户端IP
		this.clientIP = GetTerminalIP.getOperatorTerminalIP(task);
		this.clientIpLong = task.getMsg().mheader.senderProcIP;

		// 为每个设备提交一个任务
		for (final int neID:this.neIDList){
			// Every Job gets the same req and rsp objects, so subclass execute(int, ...)
			// implementations work on shared instances at the same time.
			this.addJob(neID, req, rsp);
		}
		
		//进度初始化
		progressMgr.sendProgress("", 10, 100, 0);
	}

	protected boolean isRunFinished = false;

	// 多线程输出处理进度
	protected void execute() {
		if (!this.submitJobs.isEmpty()) {
			// The polling thread starts only when totalCount, which subclasses set, is above one.
			if (this.totalCount > 1) {
				Thread processCheckThread = new Thread() {
					@Override
					public void run() {
						try {
							while (!isRunFinished) {
								Thread.sleep(5000);
								// Maps finished work onto the range 10 to 100. For example,
								// currentFinisedCount 3 of totalCount 6 sends 3/6 × 90 + 10 = 55.
								int currentProgress = (int) ((float) (currentFinisedCount)
										/ totalCount * 90.0F)
										+ 10;
								progressMgr.sendProgress("", currentProgress,
										100, 0);
							}
						} catch (Exception e) {
							getLogger().error("processCheckThread error!", e);
						}
					}
				};
				processCheckThread.start();
			}
			try {
				// Jobs still running at the calcJobTimeout limit are cancelled. A Job's exception
				// stays in its Future, which is not read here, so one element's failure does not
				// stop the others.
				executor.invokeAll(this.submitJobs, this.calcJobTimeout(),
						TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				getLogger().error("AbstractParallelProcessor execute jobs fail", e);
			} finally {
				// Set even after an interrupt, so the polling thread exits at its next wake-up.
				isRunFinished = true;
			}
		}
	}

	protected void afterExecute(AsnReq req, AsnRsp rsp, Task task) {
		updateTaskEndProgress();
	}

	protected abstract List<Integer> getOperNEs(AsnReq req);

	protected abstract int getMissionID(AsnReq req);

	/**
	 * One element's share of overall progress. With the default 80 and four elements, each gets
	 * 20. An empty list counts as one, so the divisor is never zero.
	 */
	protected int calcTaskTotalProgress() {
		int taskCount = this.neIDList.isEmpty() ? 1 : this.neIDList.size();
		return this.getProgressForTasks() / taskCount;

	}

	// 更新当前任务进度
	protected void updateProgress(
            String strDetail, int totalProgress, int deltaProgress, int remainTime) {

		this.progressLock.lock();
		try {
			int currentProgress = this.progressMgr.getCurrentProgress();
			// Adds the delta, scaled by one element's share, to the manager's current value. For
			// example, current 30, delta 50 and share 20 give 30 + 50 × 20 / 100 = 40. The lock
			// stops concurrent workers from reading the same base value.
			currentProgress += deltaProgress * this.taskTotalProgress / 100;
			this.progressMgr.sendProgress("", currentProgress, 100, 0);
		} finally {
			this.progressLock.unlock();
		}
	}

	protected void updateProgress(String strDetail, int totalProgress) {
		this.progressLock.lock();
		try {
			// Sets an absolute value instead: totalProgress 50 with share 20 sends 10.
			int currentProgress = totalProgress * this.taskTotalProgress / 100;
			this.progressMgr.sendProgress(strDetail, currentProgress, 100, 0);
		} finally {
			this.progressLock.unlock();
		}
	}

	// 更新当前任务结束进度
	protected void updateTaskEndProgress() {
		this.progressMgr.sendProgress("", 100, 0, 0);
	}

	// 线程池大小默认为4，子类可覆盖
	protected int getThreadPoolSize() {
		return 4;
	}

	/*
	 * 子类有可能用到 客户端IP
	 */
	protected String getClientIP() {
		return this.clientIP;
	}

	/*
	 * 子类有可能用到 设备任务超时时间 单位：秒
	 */
	protected int getTaskTimeOut() {
		return 600;
	}

	/*
	 * 总任务进度中设备组任务所占的进度值 取值：0-100
	 */
	protected int getProgressForTasks() {
		return 80;
	}

	/**
	 * Overall limit in seconds, counting waves of pool size. For example, 10 elements at 600 s
	 * with 4 threads give 10 × 600 / 4 = 1500, while 2 elements give 2 × 600 / 2 = 600.
	 */
	private int calcJobTimeout() {
		return this.neIDList.size() * this.getTaskTimeOut()
				/ Math.min(this.neIDList.size(), this.getThreadPoolSize());
	}

	public List<Integer> convertNEIDList(AsnNEIDList asnNeIDList) {
		List<Integer> neIDList = new ArrayList<Integer>(asnNeIDList.size());
		for (BigInteger neID : asnNeIDList) {
			// BigInteger.intValue keeps only the low 32 bits, so values outside the int range
			// wrap.
			neIDList.add(neID.intValue());
		}

		return neIDList;
	}

	public final boolean isFinished() {
		return isFinished;
	}

	abstract protected void execute(int neID, AsnReq reqAsn, AsnRsp rspAsn);

	class Job implements Callable<Void> {

		private int neID;
		private AsnReq reqAsn;
		private AsnRsp rspAsn;

		@Override
		public Void call() throws Exception {
			execute(this.neID, this.reqAsn, this.rspAsn);
			return null;
		}

		Job(int neID, AsnReq reqAsn, AsnRsp rspAsn) {
			this.neID = neID;
			this.reqAsn = reqAsn;
			this.rspAsn = rspAsn;
		}
	}

	// 客户端IP（长整型）
	protected long clientIpLong = 0;

	// 提交到执行队列中的任务数
	protected int totalCount = 0;
	// 执行队列中已完成的任务进度的总值
	private Integer currentFinisedCount = 0;
	private final Object currentFinisedCountLock = new Object();

	/**
	 * Workers add their finished work here. The separate lock object is used because += on the
	 * boxed Integer replaces the field's object.
	 */
	public void plusCurrentFinisedCount(int currentFinisedCount) {
		synchronized (this.currentFinisedCountLock) {
			this.currentFinisedCount += currentFinisedCount;
		}
	}
}
