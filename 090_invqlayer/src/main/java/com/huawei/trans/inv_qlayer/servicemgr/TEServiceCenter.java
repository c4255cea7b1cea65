/*
 * Static lookups that fetch a service from the shared TEServiceManager singleton, using the
 * interface's Class object as the key, and cast the returned object to that interface. Nothing is
 * cached here: every call asks TEServiceManager.getInstance() again, so callers such as the task
 * classes get whatever the registry holds at that moment. If the registry returns an object of
 * another type, the cast fails with a ClassCastException at the call site.
 */
package com.huawei.trans.inv_qlayer.servicemgr;

import com.huawei.core.basemo.service.IModelService;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.nglct.nemgr.otn.core.service.ITEOTNPathService;
import com.huawei.nglct.nemgr.otn.service.pub.TEOTNMoServiceIF;
import com.huawei.nglct.nemgr.otn.service.service.ITEPort2TimeSlotGroupService;
import com.huawei.nglct.service.ITENEQxCommonOperationService;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.common.inventory.IQAsnGetPortInfoForVRPTaskExtPoint;
import com.huawei.trans.communication.para.service.ITENECommStatusService;
import com.huawei.trans.communication.para.service.ITENELoginStatusService;
import com.huawei.trans.cpportmgr.service.ICPService;
import com.huawei.trans.cpportmgr.service.IPortService;
import com.huawei.trans.cpportmgr.service.ISubrackService;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;

/**
 * Service接口换取器
 * 
 */
public class TEServiceCenter {
    public static IOperCmdService getOperCmdService() {
        // The Class literal is both the lookup key and the cast target, so a new getter must use
        // the same interface in both places or the cast will not match the looked-up object.
        return (IOperCmdService)TEServiceManager.getInstance().getService(IOperCmdService.class);        
    }
    
    public static TEOTNMoServiceIF getTEOTNMoServiceIF() {
        return (TEOTNMoServiceIF)TEServiceManager.getInstance().getService(TEOTNMoServiceIF.class);
    }
    
    public static INEListService getTENEListIF() {
        return (INEListService)TEServiceManager.getInstance().getService(INEListService.class);
    }
    
    /**
     * AddSubracksTask calls addLogicShelf through this lookup for every subrack except an unnamed
     * subrack 0.
     */
    public static ISubrackService getSubrackService() {
        return (ISubrackService)TEServiceManager.getInstance().getService(ISubrackService.class);
    }    
    
    
    /**
     * 获取MOService
     */
    public static IMOService getTEMOService() {
        // AddSubracksTask uses this to add each subrack MO, both the unnamed subrack 0 and the
        // batched subracks that addLogicShelf reported without error.
        return (IMOService)TEServiceManager.getInstance().getService(IMOService.class);
    }
    
    /**
     * 获取ModelService
     */
    public static IModelService getModelService() {
        return (IModelService)TEServiceManager.getInstance().getService(IModelService.class);
    }
    
    
    /**
     * 获取设备事件管理服务
     */
    public static NemgrEventManagerIF getNemgrEventService() {
        return (NemgrEventManagerIF)TEServiceManager.getInstance().getService(NemgrEventManagerIF.class);
    }   
    
    /**
     * 获取设备通信状态服务
     */
    public static ITENECommStatusService getNeCommuStatusService() {
        return (ITENECommStatusService)TEServiceManager.getInstance().getService(ITENECommStatusService.class);
    } 
    

    public static ITEOTNPathService getOTNPathService() {
        return (ITEOTNPathService)TEServiceManager.getInstance().getService(ITEOTNPathService.class);
    }      
    

    public static ICPService getCPService() {
        return (ICPService)TEServiceManager.getInstance().getService(ICPService.class);
    }      
    

    public static IPortService getPortService() {
        return (IPortService)TEServiceManager.getInstance().getService(IPortService.class);
    } 

    
    public static ITEPort2TimeSlotGroupService getVirPortTimeSlotService() {
        // The getter's name does not match the interface it returns, so search by
        // ITEPort2TimeSlotGroupService when looking for its callers.
        return (ITEPort2TimeSlotGroupService)TEServiceManager.getInstance().getService(ITEPort2TimeSlotGroupService.class);
    }
    
   
    public static IQAsnGetPortInfoForVRPTaskExtPoint getTEOTNPortInfoService() {
        // The key here is an extension-point interface rather than a service interface, but the
        // lookup and cast work the same way.
        return (IQAsnGetPortInfoForVRPTaskExtPoint)TEServiceManager.getInstance().getService(IQAsnGetPortInfoForVRPTaskExtPoint.class);
    }
    

    public static ITENELoginStatusService getITENELoginStatusService() {
        return (ITENELoginStatusService)TEServiceManager.getInstance().getService(ITENELoginStatusService.class);
    }
    
    
    public static ITENEQxCommonOperationService getNeQxCommonOperationService() {
        return (ITENEQxCommonOperationService)TEServiceManager.getInstance().getService(ITENEQxCommonOperationService.class);
    }
}
