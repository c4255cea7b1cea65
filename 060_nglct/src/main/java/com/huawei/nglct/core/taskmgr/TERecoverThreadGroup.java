/*
 * Thread group that logs any uncaught exception and restarts the failed work in a new
 * TERecoverThread with the same group, manager, Runnable and name.
 */
package com.huawei.nglct.core.taskmgr;

import com.huawei.nglct.cbb.log.TELogFactory;

public class TERecoverThreadGroup extends ThreadGroup {
	public TERecoverThreadGroup(String name) {
		super(name);
	}

	@Override
	public void uncaughtException(Thread t, Throwable e) {
		TELogFactory.getNormalLogger().error("Uncaught exception in thread " + t.getName() + ", restarting it", e);
		// replace the dead thread with a fresh one running the same work
		TERecoverThread oldThread = (TERecoverThread) t;
		TERecoverThread newThread = new TERecoverThread(oldThread.getThreadGroup(), oldThread.getTaskMgr()
				, oldThread.getRunnable(), oldThread.getName());
		Thread[] threads = oldThread.getTaskMgr().getThreads();
		// Only the first matching slot is swapped; if no slot matches, the new thread is still
		// started.
		for (int i = 0; i < threads.length; i++) {
			if(threads[i] == oldThread){
				threads[i] = newThread;
				break;
			}
		}
		newThread.start();
	}
}
