/*
 * Static accessors that each fetch one service from the TEServiceManager singleton by its
 * interface class and cast the result to that interface. No field holds a service, so every call
 * repeats the lookup and gets whatever the manager currently returns. Activator relies on
 * getNemgrEventService and getAlarmService to register its event handlers during start-up.
 */
package com.huawei.trans.adapter.inventory;

import com.huawei.core.alarm.overqx.service.ITrapOverQXService;
import com.huawei.core.basemo.service.IModelService;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.nglct.nemgr.otn.core.service.ITEOTNPathService;
import com.huawei.nglct.nemgr.otn.service.service.ITEPort2TimeSlotGroupService;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.basemoadapter.service.IMOTypeService;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.cpportmgr.service.ICPService;
import com.huawei.trans.cpportmgr.service.IPortService;
import com.huawei.trans.cpportmgr.service.ISubrackService;
import com.huawei.trans.util.fservice.security.service.ISmService;

/**
 * Has no fields and only static methods, so it carries no state of its own.
 */
public class TEServiceCenter {
	/**
	 * @return ITrapOverQXService
	 */
    public static ITrapOverQXService getAlarmService() {
        // Activator registers the board event handlers on this service, each under a numeric event
        // code.
        return (ITrapOverQXService) TEServiceManager.getInstance().getService(ITrapOverQXService.class);
    }
    
    /**
     * @return INEListService
     */
    public static INEListService getTENEListIF() {
          return (INEListService) TEServiceManager.getInstance().getService(INEListService.class);
    }
    
    /**
     * @return IMOService  
     */
    public static IMOService getTEMOService() {
        // Returns IMOService, which is a different interface from the IModelService returned by
        // getModelService just below.
        return (IMOService) TEServiceManager.getInstance().getService(IMOService.class);
    }
    /**
     * @return IModelService
     */
    public static IModelService getModelService() {
        return (IModelService) TEServiceManager.getInstance().getService(IModelService.class);
    }
    
    /**
     * @return NemgrEventManagerIF
     */
    public static NemgrEventManagerIF getNemgrEventService() {
        // Activator hands this service its NE event handler classes in one batch, keyed by the
        // jar's symbolic name.
        return (NemgrEventManagerIF) TEServiceManager.getInstance().getService(NemgrEventManagerIF.class);
    }
    
    /**
     * 获取IPortService
     * 
     * @return IPortService
     */
    public static IPortService getPortService() {
        return (IPortService) TEServiceManager.getInstance().getService(IPortService.class);
    }
    
    /**
     *  获取ITEOTNPathService
     * @return ITEOTNPathService
     */
    public static ITEOTNPathService getOTNPathService(){
        return (ITEOTNPathService) TEServiceManager.getInstance().getService(ITEOTNPathService.class);
    }
    
	public static IMOTypeService getMOTypeService() {
		return (IMOTypeService) TEServiceManager.getInstance().getService(
				IMOTypeService.class);
	}
	
	/**
     * 获取ISubrackService
     * @return ISubrackService
     */
    public static ISubrackService getTESubrackService() {
		return (ISubrackService) TEServiceManager.getInstance().getService(ISubrackService.class);
    }
    
    /**
     * 获取ICPService
     * @return ICPService
     */
    public static ICPService getTECPService() {
    	return (ICPService) TEServiceManager.getInstance().getService(ICPService.class);
    }
    
    /**
     * 获取ISmService
     * @return ISmService
     */
    public static ISmService getISmService() {
    	return (ISmService) TEServiceManager.getInstance().getService(ISmService.class);
    }
    
    /**
     * The getter name differs from the service it returns: it fetches
     * ITEPort2TimeSlotGroupService, looked up like the rest by its interface class.
     */
    public static ITEPort2TimeSlotGroupService getVPortMapService() {
        return (ITEPort2TimeSlotGroupService) TEServiceManager.getInstance().getService(
                ITEPort2TimeSlotGroupService.class);
    }
}
