/*
 * Timer task that, on each firing, turns its NE ID into a numbered QueryBoardRequest on the
 * manager's channel.
 */
package com.huawei.nglct.util.login;

import java.util.TimerTask;

public class TEWorkTimerTask extends TimerTask {
	// 网元ID
	public int neID = 0;

	// 请求编号
	private int num = 0;

	public TEWorkTimerTask(int neID) {
		this.neID = neID;
	}

	@Override
	public void run() {
		// num counts firings, so successive requests from one task are numbered 0, 1, 2 and so on.
		Runnable request = new QueryBoardRequest(neID, num++);
		TELoginNEManager.getInstance().getChanel().putRequest(request);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof TEWorkTimerTask)) {
			return false;
		}

		TEWorkTimerTask task = (TEWorkTimerTask) obj;
		return this.neID == task.neID;
	}

	@Override
	public int hashCode() {
		// The hash is the NE ID itself, matching equals, which compares NE IDs only.
		return this.neID;
	}

	@Override
	public String toString() {
		return "Task NEID = " + neID;
	}
}
