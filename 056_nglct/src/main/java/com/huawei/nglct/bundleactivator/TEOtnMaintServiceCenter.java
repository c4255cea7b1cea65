/*
 * Static helpers that look up platform services by name from the TEServiceManager singleton. Each
 * getter asks for the service registered under its interface's fully qualified class name. It
 * returns that service cast to the interface, or null when nothing is registered, so every caller
 * must check for null before use.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.alarm.overqx.service.ITrapOverQXService;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.cpportmgr.service.IPortService;
import com.huawei.trans.ptn.vmtperformance.service.IPfmToDevService;

/**
 * 维护服务中心.
 * 
*/
public class TEOtnMaintServiceCenter {
    /**
     * OVERQX告警服务接口.
     * 
    
     * @return ITrapOverQXService service.
     */

    public static ITrapOverQXService getTrapOverQXService() {
        // The key is the interface class name, so the provider must register under exactly that
        // string for the lookup to find it.
        Object object = TEServiceManager.getInstance()
                .getService(ITrapOverQXService.class.getName());
        if (object == null) {
            return null;
        }
        // An object registered under this name but of another type would make this cast throw
        // ClassCastException.
        return (ITrapOverQXService) object;
    }

    /**
     * getPfmService.
     * 
    
     * @return PfmService 
     */
    public static IPfmToDevService getPfmToDevService() {
    	Object object = TEServiceManager.getInstance()
                .getService(IPfmToDevService.class.getName());
        if (object == null) {
            return null;
        }
        return (IPfmToDevService) object;
    }
    
    /**
     * 获取TE网管MO服务.
     * 
    
     * @return TE网管MO服务
     */

    public static IMOService getTEMOService() {
        // OtnFBGetter.getBoardTypeID dereferences this result directly, so the MO service must be
        // registered before that method runs.
        Object object = TEServiceManager.getInstance().getService(IMOService.class.getName());
        if (object == null) {
            return null;
        }
        return (IMOService) object;
    }
    
    /**
     * 获取cpportmgr提供的IPortService.
     * 
    
     * @return IPortService
     */

    public static IPortService getPortService() {
        Object object = TEServiceManager.getInstance().getService(IPortService.class.getName());
        if (object == null) {
            return null;
        }
        return (IPortService) object;
    }
    
    
    /**
     * 获取NE列表服务.
     * 
    
     * @return NE列表服务
     */

    public static INEListService getNeListService() {
        Object object = TEServiceManager.getInstance().getService(INEListService.class.getName());
        if (object == null) {
            return null;
        }
        return (INEListService) object;
    }
}
