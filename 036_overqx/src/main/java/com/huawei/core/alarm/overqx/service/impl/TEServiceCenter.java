/*
 * Static accessors that fetch the NE list, MO, NE manager event and port services from the
 * TEServiceManager singleton by interface class. Each accessor casts the result to that interface.
 * Every call repeats the lookup, because nothing is cached here.
 */
package com.huawei.core.alarm.overqx.service.impl;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.cpportmgr.service.IPortService;

/**
 * 使用TEServiceManager管理服务信息
 */
public class TEServiceCenter {
	
	public static INEListService getTENEListIF(){
		return (INEListService)TEServiceManager.getInstance().getService(INEListService.class);
	}
	
	public static IMOService getTEMOService(){
		return (IMOService)TEServiceManager.getInstance().getService(IMOService.class);
	}
	
	public static NemgrEventManagerIF getNemgrEventService(){
		return (NemgrEventManagerIF)TEServiceManager.getInstance().getService(NemgrEventManagerIF.class);
	}
	
	public static IPortService getPortService(){
		return (IPortService)TEServiceManager.getInstance().getService(IPortService.class);
	}

}
