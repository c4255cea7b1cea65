/*
 * Holds static OSGi service trackers for the event manager service and the board-configuration
 * service. open must run before the getters or close, because the trackers stay null until then.
 * close closes only the event tracker.
 */
package com.huawei.nglct.servicemgr;

import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.core.util.service.NemgrServiceTracker;
import com.huawei.trans.gnlcfg.service.IGnlCfgBoardService;

import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

/**
 * 存储应用framework层核心内服务的DS服务引用
 *
 */
public class TEServiceCenter
{
    /**
     * Event 服务引用.
     */
    private static ServiceTracker eventServiceTracker;
    
    /**
     * Tracks the board information service; it is set in open.
     */
    private static ServiceTracker gnlcfgBoardServiceTracker;
    
    /**
     * 打开ds服务
     * @param context
     */
    public static void open(BundleContext context)
    {
        //获取ds服务
        eventServiceTracker = NemgrServiceTracker.openNemgrTracker(context,
                NemgrEventManagerIF.class.getName());
        //板卡信息读取服务
        gnlcfgBoardServiceTracker = NemgrServiceTracker.openNemgrTracker(context,
                IGnlCfgBoardService.class.getName());
    }
    
    
    /**
     * 关闭EventServiceTracker
     */
    public static void close()
    {
        eventServiceTracker.close();
    }

    /**
     * 获得注册的NemgrEventManager
     * @return NemgrEventManagerIF
     */
    public static NemgrEventManagerIF getNemgrEventService()
    {
        // ServiceTracker.getService returns null while no matching service is registered, so
        // callers receive null in that case.
        return (NemgrEventManagerIF)eventServiceTracker.getService();
    }
    
    /**
     * 获得板卡信息服务
     * @return GnlCfgBoardService
     */
    public static IGnlCfgBoardService getGnlCfgBoardService()
    {
        return (IGnlCfgBoardService)gnlcfgBoardServiceTracker.getService();
    }
}
