/*
 * Looks up the NemgrEventManagerIF service through the OSGi context of the bundle that holds this
 * class.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.event.NemgrEventManagerIF;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

public class TEServiceCenter
{

    /**
    * <DL>
    * <DT><b>功能描述 : </b></DT>
    * <DD>获取Nemgr事件注册服务</DD>
    * </DL>
    *
    * @return 服务注册句柄，未注册时返回null
    *
    */
    public static NemgrEventManagerIF getNemgrEventService()
    {
        BundleContext bundleContext = FrameworkUtil.getBundle(TEServiceCenter.class).getBundleContext();
        
        ServiceReference ref = bundleContext.getServiceReference(NemgrEventManagerIF.class.getName());
        NemgrEventManagerIF eventService = null;
        // Returns null when no service is registered under the interface name. Otherwise
        // getService gives the service object, which OSGi may return as null if the service has
        // been unregistered meanwhile.
        if (ref == null)
        {
            return null;
        }
        else
        {
            eventService = (NemgrEventManagerIF)bundleContext.getService(ref); 
        }
        
        return eventService;
    }

}
