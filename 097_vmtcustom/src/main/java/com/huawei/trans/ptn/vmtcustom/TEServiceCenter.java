/*
 * TEServiceCenter holds static shortcuts that fetch four platform services from the
 * TEServiceManager singleton. Each lookup uses the service's interface class as the key and casts
 * the result to that interface. Nothing is cached here, so each call repeats the lookup.
 */
package com.huawei.trans.ptn.vmtcustom;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.nglct.nelist.nemgr.ITERTUService;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.basemoadapter.service.INEListService;

public class TEServiceCenter
{
	public static  INEListService  getTENEListIF()
	{
		  return (INEListService)
		    TEServiceManager.getInstance().getService(
		        INEListService.class);
	}
	public static  IMOService  getTEMOService()
	{
		  return (IMOService)
		    TEServiceManager.getInstance().getService(
		        IMOService.class);
	}
	
	public static NemgrEventManagerIF getNemgrEventService()
    {
        return (NemgrEventManagerIF)
        TEServiceManager.getInstance().getService(
            NemgrEventManagerIF.class);
    }

    public static ITERTUService getRTUService()
    {
        return (ITERTUService)
        TEServiceManager.getInstance().getService(ITERTUService.class);
    }
}
