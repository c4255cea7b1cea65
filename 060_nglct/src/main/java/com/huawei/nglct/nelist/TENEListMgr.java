/*
 * Holds the single NE list manager for the process and forwards JNI add and remove notices. The
 * implementation is chosen from the V8 flag on the first getInstance call and kept for the life of
 * the process, so a later change of that flag does not switch it.
 */
package com.huawei.nglct.nelist;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.nelist.nemgr.TELCTNEListMgrImpl;
import com.huawei.nglct.nelist.nemgr.TEV8NEListMgrImpl;
import com.huawei.nglct.sysmanager.TESysManagerBean;

public class TENEListMgr
{

    /**
     * volatile lets the double-checked locking in getInstance hand a fully built object to other
     * threads.
     */
    private static volatile TENEListMgrIF uniqueInstance = null;
    
    /**
     * TENEListMgr constructor
     * 
     * @see
     */
    private TENEListMgr()
    {
       
    }
    
    public static TENEListMgrIF getInstance()
    {
        if (null == uniqueInstance)
        {
            synchronized (TENEListMgr.class)
            {
                if (null == uniqueInstance)
                {
                   	if(TESysManagerBean.getInstance().isV8Status())
                   	{
                   		uniqueInstance = new TEV8NEListMgrImpl();
                   	}
                   	else
                   	{
                   		uniqueInstance = TELCTNEListMgrImpl.getInstance();
                   	}
                }
            }
        }
        return uniqueInstance;
    }
    
    /**
     * @param neID
     * @param task
     */
    public static void rpcreceiveJNIAddNEMessage(int neID, Task task)
    {
    	// These static forwards always go to the LCT implementation, whichever manager getInstance
    	// returned.
    	TELCTNEListMgrImpl.receiveJNIAddNEMessage(neID, task);
    }
    
    /**
     * @param neID
     */
    public static void receiveJNIAddNEMessage(int neID)
    {
    	TELCTNEListMgrImpl.receiveJNIAddNEMessage(neID);
    }
    
    /**
     * @param neID
     */
    public static void receiveJNIRemoveNEMessage(int neID)
    {
    	TELCTNEListMgrImpl.receiveJNIRemoveNEMessage(neID);
    }
}
