/*
 * Fetches platform services from TEServiceManager by their interface class name and casts them to
 * that interface. Each public getter follows the same pattern and returns null when nothing is
 * registered under that name, so every caller must check for null, as
 * Activator.registAlmParamConverter does.
 */
package com.huawei.nglct;

import com.huawei.core.alarm.overqx.service.ITrapOverQXService;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.neinterface.model.TEOtnAlarmModelItf;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.vmf.qat.capabilitymgr.functreemgr.FunctionTreeMgr;

/**
 * 
 * TransPortWebService相关服务中心
 * 
 */
public class TEServiceCenter {
    
	/**
	 * 获取资源树装载接口
	 * 
	 * @return FunctionTreeMgr
	 */
	public static FunctionTreeMgr getFunctionTreeMgr()
	{
		Object obj = getService(FunctionTreeMgr.class.getName());
		if (obj != null)
		{
			return (FunctionTreeMgr) obj;
		} else
		{
			return null;
		}
	}
	
	/**
	 * 获取网元列表服务接口
	 * 
	 * @return INEListService
	 */
	public static INEListService getNEListService()
	{
		Object obj = getService(INEListService.class.getName());
		if (obj != null)
		{
			return (INEListService) obj;
		} else
		{
			return null;
		}
	}

	public static TEOtnAlarmModelItf getV8AlarmModel()
	{
		Object obj = getService(TEOtnAlarmModelItf.class.getName());
		if (obj != null)
		{
			return (TEOtnAlarmModelItf) obj;
		} else
		{
			return null;
		}
	}
	
	/**
	 * Every getter goes through this one lookup, so the key is always the fully qualified
	 * interface name.
	 */
	private static Object getService(String sserviceName)
	{
		return TEServiceManager.getInstance().getService(sserviceName);
	}
	
	public static ITrapOverQXService getTrapOverQXService()
	{
		// Activator calls this in separated mode to register alarm parameter converters; a null
		// here skips that whole registration.
		Object obj = getService(ITrapOverQXService.class.getName());
		if (obj != null)
		{
			return (ITrapOverQXService) obj;
		} else
		{
			return null;
		}
	}
}
