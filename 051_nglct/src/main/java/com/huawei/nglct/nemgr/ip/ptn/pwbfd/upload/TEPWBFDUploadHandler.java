/*
 * Upload counterpart of the sync handler, using the same item ID 721179 and name. upLoad calls
 * uploadPWBFDData for the NE with the flag true, which is its only difference from sync, and
 * getOperIF returns null for every operation type.
 */
package com.huawei.nglct.nemgr.ip.ptn.pwbfd.upload;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.nemgr.ip.ptn.pwbfd.beanplugin.TEPWBFDBeanPluginUtil;

public class TEPWBFDUploadHandler implements TECIUpLoadHandler
{

	@Override
	public int upLoad(TEDataCfgUploadPara para)
	{
	    return TEPWBFDBeanPluginUtil.uploadPWBFDData(para.getTmpNEInfo().getNeID(),true);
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
