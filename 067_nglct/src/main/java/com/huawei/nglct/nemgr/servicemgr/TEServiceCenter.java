/*
 * Holds static OSGi ServiceTracker fields for six service interfaces so other code can get the
 * current service through static getters. open must run first with a bundle context. Until then
 * every field is null, so a getter or close throws NullPointerException. Each getter returns
 * whatever its tracker holds at the moment, which is null when no matching service is registered.
 */
package com.huawei.nglct.nemgr.servicemgr;

import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.core.util.service.NemgrServiceTracker;
import com.huawei.nglct.nemgr.necommon.gencfg.ITEOTNPathMoService;
import com.huawei.nglct.service.TEIAlarmOnSingleService;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.gnlcfg.service.IGnlCfgBoardService;
import com.huawei.trans.gnlcfg.service.IGnlCfgCommonService;

import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

/**
 * 服务信息定义
 */
public class TEServiceCenter {
    private static ServiceTracker moServiceTracker;

    private static ServiceTracker eventServiceTracker;

    private static ServiceTracker gnlServiceTracker;

    private static ServiceTracker gnlcfgBoardServiceTracker;
    
    private static ServiceTracker alarmServiceTracker;
    
    private static ServiceTracker otnPathServiceTracker;

    /**
     * 打开所有服务
     */
    public static void open(BundleContext context) {
        // Each tracker is opened through NemgrServiceTracker and keyed by the fully qualified name
        // of its interface. The getters cast to that same interface.
        eventServiceTracker = NemgrServiceTracker.openNemgrTracker(context, NemgrEventManagerIF.class.getName());

        gnlcfgBoardServiceTracker = NemgrServiceTracker.openNemgrTracker(context, IGnlCfgBoardService.class
                .getName());

        moServiceTracker = NemgrServiceTracker.openNemgrTracker(context, IMOService.class.getName());

        gnlServiceTracker = NemgrServiceTracker.openNemgrTracker(context, IGnlCfgCommonService.class.getName());
        
        alarmServiceTracker = NemgrServiceTracker.openNemgrTracker(context, TEIAlarmOnSingleService.class.getName());
        
        otnPathServiceTracker = NemgrServiceTracker.openNemgrTracker(context, ITEOTNPathMoService.class.getName());
    }

    /**
     * 关闭所有服务
     */
    public static void close() {
        // After close the fields still point to the closed trackers. ServiceTracker.getService
        // then returns null, so the getters return null rather than throwing.
        eventServiceTracker.close();
        moServiceTracker.close();
        gnlcfgBoardServiceTracker.close();
        gnlServiceTracker.close();
        alarmServiceTracker.close();
        otnPathServiceTracker.close();
    }

    /**
     * 取得事件管理服务接口
     * 
     * @return NemgrEventManagerIF 事件管理接口
     */
    public static NemgrEventManagerIF getNemgrEventService() {
        // The cast relies on the tracked service implementing the interface used as its key. A
        // null result passes the cast unchanged.
        return (NemgrEventManagerIF) eventServiceTracker.getService();
    }

    /**
     * 取得配置板卡服务的接口
     * 
     * @return IGnlCfgBoardService  板卡配置接口
     */
    public static IGnlCfgBoardService getGnlCfgBoardService() {
        return (IGnlCfgBoardService) gnlcfgBoardServiceTracker.getService();
    }

    /**
     * 获取MO服务接口
     * 
     * @return IMOService 接口
     */
    public static IMOService getTEMOService() {
        return (IMOService) moServiceTracker.getService();
    }

    public static IGnlCfgCommonService getGnlCfgService() {
        return (IGnlCfgCommonService) gnlServiceTracker.getService();
    }
    
    public static TEIAlarmOnSingleService getAlarmService() {
        return (TEIAlarmOnSingleService) alarmServiceTracker.getService();
    }
    
    public static ITEOTNPathMoService getOTNPathMOService() {
        return (ITEOTNPathMoService) otnPathServiceTracker.getService();
    }
}
