/*
 * Holds two static OSGi service trackers, one for the event manager service and one for the board
 * configuration service. They are opened by the bundle activator's start and closed by its stop.
 * The getters read whichever service each tracker is following, so open must run before any getter
 * or close.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.core.util.service.NemgrServiceTracker;
import com.huawei.trans.gnlcfg.service.IGnlCfgBoardService;

import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

public class TEServiceCenter {
    private static ServiceTracker eventServiceTracker;
    private static ServiceTracker gnlcfgBoardServiceTracker;

    /**
     * description : [在Bundle启动是调用,打开serviceTracker]
     * @param context
     * void
     */
    public static void open(BundleContext context) {
        eventServiceTracker = NemgrServiceTracker.openNemgrTracker(context, NemgrEventManagerIF.class.getName());
        gnlcfgBoardServiceTracker = NemgrServiceTracker.openNemgrTracker(context, IGnlCfgBoardService.class.getName());
    }

    /**
     * description : [在Bundle停止时调用，关闭tracker]
     * void
     */
    public static void close() {
        eventServiceTracker.close();
        if (gnlcfgBoardServiceTracker != null) {
            gnlcfgBoardServiceTracker.close();
        }
    }

    /**
     * description : [获取事件服务]
     * @return
     * NemgrEventManagerIF
     */
    public static NemgrEventManagerIF getNemgrEventService() {
        // ServiceTracker.getService returns null when no matching service is tracked, so callers
        // must handle a null result from either getter.
        return (NemgrEventManagerIF) eventServiceTracker.getService();
    }

    /**
     * description : [获取单板服务]
     * @return
     * IGnlCfgBoardService
     */
    public static IGnlCfgBoardService getGnlCfgBoardService() {
        return (IGnlCfgBoardService) gnlcfgBoardServiceTracker.getService();
    }
}
