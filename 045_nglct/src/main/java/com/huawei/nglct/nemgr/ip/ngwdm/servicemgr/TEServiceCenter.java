/*
 * Keeps one OSGi service tracker for IMOService in a static field. open must run before
 * getTEMOService or close, because both use the tracker that open assigns; getTEMOService casts
 * whatever the tracker currently returns.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.servicemgr;

import com.huawei.core.util.service.NemgrServiceTracker;
import com.huawei.trans.basemoadapter.service.IMOService;

import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

public class TEServiceCenter {
    
    private static ServiceTracker moServiceTracker;

    /**
     * 获取服务
     */
    public static void open(BundleContext context) {
 
        moServiceTracker = NemgrServiceTracker.openNemgrTracker(context, IMOService.class.getName());
    }

    /**
     * 注销服务
     * 
     */
    public static void close() {
 
        moServiceTracker.close();
    }

    public static IMOService getTEMOService() {
        return (IMOService) moServiceTracker.getService();
    }
}
