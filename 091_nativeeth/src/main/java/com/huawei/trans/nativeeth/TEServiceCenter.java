/*
 * Static helpers that look up a service by interface class in the TEServiceManager singleton and
 * cast the result to that interface; Activator uses the trap service accessor to register its
 * event handler.
 */
package com.huawei.trans.nativeeth;

import com.huawei.core.alarm.overqx.service.ITrapOverQXService;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.trans.basemoadapter.service.IMOService;

public class TEServiceCenter {
    
    /**
     * 获取NMS基础服务 
     */
    public static IMOService getTEMOService(){
        return (IMOService) TEServiceManager.getInstance().getService(IMOService.class);
    }
    
    /********************************************************************************************
     * Description	 : 获取OVER QX的服务
     ********************************************************************************************/
    public static ITrapOverQXService getITrapOverQxService() {
        return (ITrapOverQXService) TEServiceManager.getInstance().getService(ITrapOverQXService.class);
    }
}
