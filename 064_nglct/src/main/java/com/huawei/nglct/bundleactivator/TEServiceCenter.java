/*
 * Holds OSGi service access points for the bundle in static fields. open(context) starts trackers
 * for the Nemgr event service and the board service, and close() closes them, so open must run
 * first. The event-service getter falls back to a direct BundleContext lookup while no tracker
 * exists. The OTN path, MO and SM getters look services up by interface in TEServiceManager
 * instead of through OSGi trackers.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.core.util.service.NemgrServiceTracker;
import com.huawei.nglct.nemgr.necommon.gencfg.ITEOTNPathMoService;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.gnlcfg.service.IGnlCfgBoardService;
import com.huawei.trans.util.fservice.security.service.ISmService;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;
import org.osgi.util.tracker.ServiceTracker;

/**
 * Service Manager center.
 */
public class TEServiceCenter {
    /**
     * Null until open runs. It decides whether getNemgrEventService uses the tracker or a direct
     * lookup.
     */
    private static ServiceTracker eventServiceTracker;
    private static ServiceTracker gnlcfgBoardServiceTracker;

    /**
     * description : [在Bundle启动是调用,打开serviceTracker]
     * @param context
     * void
     */
    public static void open(BundleContext context) {
        // Both trackers are opened with the same context that the bundle passes in at startup.
        eventServiceTracker = NemgrServiceTracker.openNemgrTracker(context, NemgrEventManagerIF.class.getName());
        gnlcfgBoardServiceTracker = NemgrServiceTracker.openNemgrTracker(context, IGnlCfgBoardService.class.getName());
    }

    /**
     * description : [在Bundle停止时调用，关闭tracker]
     * void
     */
    public static void close() {
        eventServiceTracker.close();
        // The event tracker above is closed without a check, so close relies on open having run.
        if (gnlcfgBoardServiceTracker != null) {
            gnlcfgBoardServiceTracker.close();
        }
    }

    /**
     * <DL>
     * <DT><b>功能描述 : </b></DT>
     * <DD>获取Nemgr事件注册服务</DD>
     * </DL>
     * Returns the opened tracker's service; before open, looks it up through the context of the
     * bundle that loaded this class.
     *
     * @return 服务注册句柄，未注册时返回null
     */
    public static NemgrEventManagerIF getNemgrEventService() {
        // Once the tracker exists it is always used; its getService can itself return null when no
        // service is currently tracked.
        if (eventServiceTracker != null) {
            return (NemgrEventManagerIF) eventServiceTracker.getService();
        }
        // Fallback before open: looks the service up through the context of the bundle that loaded
        // this class.
        BundleContext bundleContext = FrameworkUtil.getBundle(TEServiceCenter.class).getBundleContext();

        ServiceReference ref = bundleContext.getServiceReference(NemgrEventManagerIF.class.getName());
        NemgrEventManagerIF eventService = null;
        if (ref == null) {
            return null;
        } else {
            eventService = (NemgrEventManagerIF) bundleContext.getService(ref);
        }

        return eventService;
    }

    /**
     * description : [获取单板服务]
     * @return
     * IGnlCfgBoardService
     */
    public static IGnlCfgBoardService getGnlCfgBoardService() {
        // Reads the tracker opened by open; before that the field is null.
        return (IGnlCfgBoardService) gnlcfgBoardServiceTracker.getService();
    }

    /**
     * Looked up by interface class in TEServiceManager rather than through an OSGi tracker.
     */
    public static ITEOTNPathMoService getOTNPathMOService() {
        return (ITEOTNPathMoService) TEServiceManager.getInstance().getService(ITEOTNPathMoService.class);
    }

    /**
     * Method for getting TE mo Service.
     *
     * @return ImoService
     */
    public static IMOService getTEMOService() {
        return (IMOService) TEServiceManager.getInstance().getService(IMOService.class);
    }

    /**
     * Method for getting the SM service.
     *
     * @return ISmService
     */
    public static ISmService getISmService() {
        return (ISmService) TEServiceManager.getInstance().getService(ISmService.class);
    }

}
