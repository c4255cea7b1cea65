/*
 * Registers BFD-for-PW data with the configuration sync framework under item ID 721179, the same
 * ID and name the upload handler uses. sync reloads the NE's data through uploadPWBFDData with the
 * flag false, and getOperIF offers no item.
 */
package com.huawei.nglct.nemgr.ip.ptn.pwbfd.upload;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECISyncHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgSyncPara;
import com.huawei.nglct.nemgr.ip.ptn.pwbfd.beanplugin.TEPWBFDBeanPluginUtil;

public class TEPWBFDSyncHandler implements TECISyncHandler
{

	@Override
	public int sync(TEDataCfgSyncPara para)
	{
	    return TEPWBFDBeanPluginUtil.uploadPWBFDData(para.getTmpNEInfo().getNeID(),false);
	}

	@Override
	public int getItemID()
	{
		return 721179;
	}

	@Override
	public String getItemName()
	{
		return "BFD FOR PW";
	}

	@Override
	public TECfgItem getOperIF(int OperType)
	{
		return null;
	}
}
