/*
 * Gives the module static access to platform services. Each getter looks up its interface in the
 * TEServiceManager singleton on every call and caches nothing, so callers get whatever instance is
 * registered at the time of the call. Activator uses it to reach the login-status task, event and
 * trap services, and TransNEMgrIF uses it for NE login.
 */
package com.huawei.trans.trans_devicemgr;

import com.huawei.core.alarm.intersender.service.IAlarmSendService;
import com.huawei.core.alarm.overqx.service.ITrapOverQXService;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.nglct.service.ITENEQxCommonOperationService;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.communication.para.service.ITECommuNEService;
import com.huawei.trans.communication.para.service.ITENECommStatusService;
import com.huawei.trans.communication.para.service.ITENELoginStatusService;
import com.huawei.trans.devicemgr.service.ITENELoginStatusTaskCustomService;

public class TEServiceCenter {
    public static TENEListMgrIF getTENEListIF() {
        return TEServiceManager.getInstance().getService(TENEListMgrIF.class);
    }
    //通信参数服务接口
    public static ITECommuNEService getTECommuParaService() {
        return TEServiceManager.getInstance().getService(ITECommuNEService.class);
    }

    /**
     * Activator sets the login-status time task on this service during start.
     */
    public static ITENELoginStatusTaskCustomService getNELoginStatusTaskCustomService() {
        return TEServiceManager.getInstance().getService(ITENELoginStatusTaskCustomService.class);
    }

    /**
     * TransNEMgrIF.loginNe forwards each NE login to this service.
     */
    public static ITENEQxCommonOperationService getNEQxCommonOperationService() {
        return TEServiceManager.getInstance().getService(ITENEQxCommonOperationService.class);
    }
    
    public static ITENELoginStatusService getNeLoginStatusService() {
        return TEServiceManager.getInstance().getService(ITENELoginStatusService.class);
    }
    
    /**
     * Activator registers its NE event handler classes here under the bundle's symbolic name.
     */
    public static NemgrEventManagerIF getNemgrEventService() {
        return TEServiceManager.getInstance().getService(NemgrEventManagerIF.class);
    }
    
    public static INEListService getBaseMONeService() {
        return TEServiceManager.getInstance().getService(INEListService.class);
    }
    
    public static IMOService getTEMOService() {
        return TEServiceManager.getInstance().getService(IMOService.class);
    }
    
    public static IAlarmSendService getAlarmSendService() {
        return TEServiceManager.getInstance().getService(IAlarmSendService.class);
    }
    
    /**
     * Makes the same lookup as getTECommuParaService; both ask the manager for ITECommuNEService.
     */
    public static ITECommuNEService getCommuParaService() {
        return TEServiceManager.getInstance().getService(ITECommuNEService.class);
    }
    
    /**
     * Activator registers its trap listeners here by numeric trap code.
     */
    public static ITrapOverQXService getITrapOverQxService() {  
        return TEServiceManager.getInstance().getService(ITrapOverQXService.class);
    }
    
    public static ITENECommStatusService getNeCommuStatusService() {
        return TEServiceManager.getInstance().getService(ITENECommStatusService.class);
    }
}
