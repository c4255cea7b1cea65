/*
 * Singleton facade that forwards progress reports, cancel-listener registration and incoming
 * messages to a GuageMgr obtained for one application name. getInstance creates both objects
 * lazily under the class lock. Every forwarding method reads the static guageMgr, which is
 * assigned only in getInstance, so callers must obtain the facade through getInstance.
 */
package com.huawei.nglct.cbb.progressbar;

import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.uflight.progressbar.CancelListnerKey;
import com.huawei.uflight.progressbar.GuageMgr;
import com.huawei.uflight.progressbar.ParallelTaskProgressInfo;
import com.huawei.uflight.progressbar.TaskCanceledListener;
import com.huawei.uflight.progressbar.TaskProgressInfo;

public class TEGuageMgr {
	
	private static TEGuageMgr instance = null;
	
	
	private static GuageMgr guageMgr=null;

	
	/**
	 * The GuageMgr is looked up with this empty name, and nothing in this class changes it.
	 */
	private static String appName = "";
	
	private TEGuageMgr()
	{
		
	}
	
    public synchronized static TEGuageMgr getInstance() {
        if (null == instance) {
            instance = new TEGuageMgr();
        }
        
        
        // Checked on every call, separately from instance, so guageMgr is filled in by getInstance
        // whether or not the facade already exists.
        if(null == guageMgr)
        {
        	guageMgr = GuageMgr.getInstance(appName);
        }
        
        return instance;
    }

	
	public boolean sendParalProgress(int missionID, ParallelTaskProgressInfo prog) {
		return guageMgr.sendParalProgress(missionID, prog);
	}

	public boolean sendProgress(int missionID, TaskProgressInfo prog) {
		return guageMgr.sendProgress(missionID, prog);
	}
	
	public void addCancelListener(CancelListnerKey key, TaskCanceledListener lstr) {

		guageMgr.addCancelListener(key, lstr);
	}
	

	public void removeCancelListener(CancelListnerKey key) {
		
		guageMgr.removeCancelListener(key);
	}

	public boolean receiveMessage(MSGPacketExt packet) {
		return guageMgr.receiveMessage(packet);
	}
}
