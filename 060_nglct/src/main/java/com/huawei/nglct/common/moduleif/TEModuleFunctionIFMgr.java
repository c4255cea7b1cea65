/*
 * Static registry holding one QXOperationDbIF and one PNPReloadIF implementation, where a later
 * registration replaces the earlier one.
 */
package com.huawei.nglct.common.moduleif;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;

public class TEModuleFunctionIFMgr
{
    private static QXOperationDbIF qxOpertionsDbImpl;
    private static PNPReloadIF pnpReloadImpl;
    
    public static void registerQXOperationDbIF(final QXOperationDbIF impl)
    {
        qxOpertionsDbImpl = impl;
    }
    
    public static void registerPNPReloadIF(final PNPReloadIF impl)
    {
        pnpReloadImpl = impl;
    }

	/**
	 * Returns the registered implementation only while the system manager reports
	 * SYS_INTEGRATION_STATUS. In any other status, or before registration, the result is null.
	 */
	public static QXOperationDbIF getQXOperationDbImpl()
	{
		return (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts())
				? qxOpertionsDbImpl
				: null;
	}

	public static PNPReloadIF getPNPReloadImpl()
	{
		return pnpReloadImpl;
	}
	
    
}
