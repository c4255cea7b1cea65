/*
 * Static shortcuts that fetch platform services from the TEServiceManager singleton by interface
 * class and cast them to that type. Each call looks the service up again, and nothing is cached.
 */
package com.huawei.weblct.pkt_maint.service;

import com.huawei.core.alarm.overqx.service.ITrapOverQXService;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.trans.ptn.vmtperformance.service.IPfmToDevService;

public class TEServiceCenter {
    public static IPfmToDevService getPfmToDevService()
    {
        return (IPfmToDevService)TEServiceManager.getInstance().getService(IPfmToDevService.class);
    }
	public static ITrapOverQXService getTrapOverQXService(){
        return (ITrapOverQXService)TEServiceManager.getInstance().getService(ITrapOverQXService.class);
    }
}
