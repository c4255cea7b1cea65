package com.huawei.commextend.impl.deployment.notifymgr;

import com.huawei.commextend.deployment.notifymgr.NotifyHandler;
import com.huawei.commextend.deployment.notifymgr.asn.QAsnDeploymentNotify;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.LoggerFactory;

/**
 * deployment notify manager
 */
public final class NotifyMgr
{
    /**notify handler list for Deployment*/
    private static List<NotifyHandler> handleLst = new ArrayList<NotifyHandler>();
    
    /**
     * private construct
     */
    private NotifyMgr()
    {
    }
    
    /**
     * register the update Deployment listener 
     * @param handle deployment notify handler
     */
    public static void registerNotifyListener(NotifyHandler handle)
    {
    	// The list is not synchronized and allows duplicates; a handler registered twice is
    	// notified twice.
    	handleLst.add(handle);
    }
    
    /**
     * un register the update Deployment listener 
     * @param handle deployment notify handler
     */
    public static void unRegisterNotifyListener(NotifyHandler handle)
    {
    	// Removes only the first matching occurrence.
    	handleLst.remove(handle);
    }
    
    /**
     * receive the asn data for Notify
     * @param info asn data for Deploment Notify
     */
    protected static void notifyHandler(QAsnDeploymentNotify  info)
    {
    	// Registering or unregistering while this loop runs throws
    	// ConcurrentModificationException.
    	for (NotifyHandler handle : handleLst)
    	{
    		try
    		{
    			handle.handleNotify(info);
    		}
			catch(Exception e)
			{
				// A failing handler is logged and skipped, so the remaining handlers still run;
				// the exception itself is not logged.
				LoggerFactory.getLogger(NotifyMgr.class).error("Deployment Notify Handle error, the handle class is :" + handle.getClass().getName() );
			}            
    	}
    }
}
