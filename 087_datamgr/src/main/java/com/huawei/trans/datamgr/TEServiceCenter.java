/*
 * Static lookup helpers that fetch this bundle's collaborating services each time they are called,
 * with no caching. ISyncService goes through Activator.getService and so needs the Spring context
 * to be set first. All the others go through the TEServiceManager singleton, looked up by
 * interface class, by bean name with a true flag, or by bean name plus type. Each result is cast
 * to the expected interface, so a bean of another type fails at the cast.
 */
package com.huawei.trans.datamgr;

import com.huawei.core.alarm.overqx.service.ITrapOverQXService;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.nglct.service.ITENEQxCommonOperationService;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.basemoadapter.service.IMOTypeService;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.communication.para.service.ITENELoginStatusService;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;
import com.huawei.trans.util.fservice.security.service.ISmService;
import com.huawei.vmf.adapter.fservice.sync.service.ISyncService;
import com.huawei.vmf.common.pnp.service.PnpHandler;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.service.INetconfClientFactory;

public class TEServiceCenter {
	public static ISyncService getSyncService() {
		ISyncService syncService = (ISyncService) Activator.getService(ISyncService.class);
		return syncService;
	}

	/**
	 * Looked up by the bean name "deviceServiceBean" rather than by class; the fully qualified
	 * type keeps it apart from any other IDeviceService.
	 */
	public static com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService getDeviceService() {
		com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService deviceService = (com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService) TEServiceManager
				.getInstance().getService("deviceServiceBean", true);
		return deviceService;
	}

	public static INEListService getTENEListIF() {
		return (INEListService) TEServiceManager.getInstance().getService(INEListService.class);
	}
	
	public static IMOService getTEMOService(){
		return (IMOService) TEServiceManager.getInstance().getService(IMOService.class);
	}
	
	public static NemgrEventManagerIF getNemgrEventService() {
        return (NemgrEventManagerIF) TEServiceManager.getInstance().getService(NemgrEventManagerIF.class);
    }
	
	/**
	 * The bean comes back as a raw INetconfClientFactory and is returned as the
	 * NetconfAccessInfo-typed factory unchecked, hence the suppressed warnings.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static INetconfClientFactory<NetconfAccessInfo> getINetconfClientFactoryService() {
        return (INetconfClientFactory) TEServiceManager.getInstance().getService("abstractNetconfClientFactoryBean", true);
        }
	
    public static ITrapOverQXService getITrapOverQxService() {
        return (ITrapOverQXService) TEServiceManager.getInstance().getService(ITrapOverQXService.class);
    }
    
	public static ITENEQxCommonOperationService getITENEQxCommonOperationService() {
		return (ITENEQxCommonOperationService) TEServiceManager.getInstance()
				.getService(ITENEQxCommonOperationService.class);
	}

    /**
     * Combines the bean name "pnpHandlerBean" with the PnpHandler type for the lookup.
     */
    public static PnpHandler getPnpHandlerService() {
        return (PnpHandler) TEServiceManager.getInstance().getService("pnpHandlerBean", PnpHandler.class);
    }

    public static IMOTypeService getMOTypeService() {
        return (IMOTypeService) TEServiceManager.getInstance().getService(IMOTypeService.class);
    }

    public static ITENELoginStatusService getITENELoginStatusService() {
        return (ITENELoginStatusService) TEServiceManager.getInstance().getService(ITENELoginStatusService.class);
    }

    public static ISmService getSMService() {
        return (ISmService) TEServiceManager.getInstance().getService(ISmService.class);
    }

    public static IOperCmdService getIOperCmdService() {
        return (IOperCmdService) TEServiceManager.getInstance().getService(IOperCmdService.class);
    }
}
