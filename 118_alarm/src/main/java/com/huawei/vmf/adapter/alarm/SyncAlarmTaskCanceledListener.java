/*
 * Records a progress-bar task cancellation in a flag that the running alarm sync can poll through
 * isbNeedStop().
 */
package com.huawei.vmf.adapter.alarm;

import com.huawei.uflight.progressbar.TaskCanceledListener;
import com.huawei.uflight.progressbar.TaskCancelledInfo;

import java.math.BigInteger;

public class SyncAlarmTaskCanceledListener implements TaskCanceledListener {
	
	public boolean onTaskCancelled(BigInteger taskID, TaskCancelledInfo taskCancelledInfo) {
		
		this.setbNeedStop(true);
		
		// Returns false after setting the flag.
		return false;
	
	} 
	 boolean bNeedStop = false;
	
	public boolean isbNeedStop() {
		return bNeedStop;
	}

	public void setbNeedStop(boolean bNeedStop) {
		this.bNeedStop = bNeedStop;
	}

}
