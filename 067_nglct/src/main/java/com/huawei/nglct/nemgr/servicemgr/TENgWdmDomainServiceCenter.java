/*
 * Gives NG-WDM code static access to shared services: each method asks the TEServiceManager
 * singleton for the object registered under an interface class and casts it to that interface.
 * Nothing is cached here, so every call goes back to the registry and sees what is registered at
 * that moment.
 */
package com.huawei.nglct.nemgr.servicemgr;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.nglct.nemgr.necommon.gencfg.ITEOTNPathMoService;
import com.huawei.nglct.service.TEIAlarmOnSingleService;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.gnlcfg.service.IGnlCfgBoardService;
import com.huawei.trans.gnlcfg.service.IGnlCfgCommonService;

/**
 * NG-WDM域的服务获取入口
 */
public class TENgWdmDomainServiceCenter {
    /**
     * 获取事件服务
     * @return  NemgrEventManagerIF
     */
    public static NemgrEventManagerIF getNemgrEventService() {
        // The cast only succeeds if the object registered under this class key implements that
        // interface; otherwise a ClassCastException is thrown here.
        return ((NemgrEventManagerIF) TEServiceManager.getInstance().getService(NemgrEventManagerIF.class));
    }

    /**
     * 获取板卡查询服务
     * @return 板卡查询服务
     */
    public static IGnlCfgBoardService getGnlCfgBoardService() {
        // Same lookup-and-cast pattern, keyed by the board query interface.
        return (IGnlCfgBoardService) TEServiceManager.getInstance().getService(IGnlCfgBoardService.class);
    }
    /**
     * 获取MO服务
     * @return IMOService
     */
    public static IMOService getTEMOService() {
        return (IMOService) TEServiceManager.getInstance().getService(IMOService.class);
    }

    /**
     * 获取通用服务
     * @return IGnlCfgCommonService
     */
    public static IGnlCfgCommonService getGnlCfgService() {
        return (IGnlCfgCommonService) TEServiceManager.getInstance().getService(IGnlCfgCommonService.class);
    }

    /**
     * 获取告警服务
     * @return TEIAlarmOnSingleService
     */
    public static TEIAlarmOnSingleService getAlarmService() {
        return (TEIAlarmOnSingleService) TEServiceManager.getInstance().getService(TEIAlarmOnSingleService.class);
    }

    /**
     * 获取ODUk路径服务
     * @return ITEOTNPathMoService
     */
    public static ITEOTNPathMoService getOTNPathMOService() {
        // Whatever the registry returns for this class reaches the caller unchanged, including
        // when nothing is registered.
        return (ITEOTNPathMoService) TEServiceManager.getInstance().getService(ITEOTNPathMoService.class);
    }
}
