/*
 * Static lookups of shared services. Each getter asks TEServiceManager for the instance registered
 * under the given interface class and casts it to that type. Nothing is cached, so every call
 * repeats the lookup.
 */
package com.huawei.trans.communication.para;

import com.huawei.core.basemo.service.IModelService;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.basemoadapter.service.INEListService;

public class TEServiceCenter {
	public static INEListService getTENEListIF(){
		return (INEListService)TEServiceManager.getInstance().getService(INEListService.class);
	}
	public static IMOService getTEMOService() {
		return (IMOService)TEServiceManager.getInstance().getService(IMOService.class);
	}

    public static IModelService getModelService() {
    	return (IModelService)TEServiceManager.getInstance().getService(IModelService.class);
    }
    
    public static NemgrEventManagerIF getNemgrEventService(){
    	
    	return (NemgrEventManagerIF)TEServiceManager.getInstance().getService(NemgrEventManagerIF.class);
    }
}
