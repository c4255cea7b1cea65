/*
 * Thread that keeps its task manager and Runnable so that TERecoverThreadGroup can start an
 * identical replacement when it dies.
 */
package com.huawei.nglct.core.taskmgr;

public class TERecoverThread extends Thread {
	protected TETaskMgr taskMgr;
	protected Runnable runnable;
	public TERecoverThread(ThreadGroup group, TETaskMgr in, Runnable target, String name) {
		super(group, target, name);
		taskMgr = in;
		runnable = target;

	}

	public Runnable getRunnable() {
		return runnable;
	}

	public TETaskMgr getTaskMgr() {
		return taskMgr;
	}
}
