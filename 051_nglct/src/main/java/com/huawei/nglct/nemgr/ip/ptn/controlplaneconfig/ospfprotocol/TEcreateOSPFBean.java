/*
 * Builds the operation-log text for creating an OSPF instance: the localized OSPF ID label, then
 * either the ID from the row or the localized auto entry when the ID is 0.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.ospfprotocol;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEcreateOSPFBean extends TENEExplorerBean 
{
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	
	private static final String ISIS_PROTOCOL_RES = "ip" + File.separator
	+ "ptn" + File.separator 
    +  "res" + File.separator 
    +  "controlplaneconfig"
	+ File.separator +"ospfprotocol_"  + LANGUAGE + ".ini";
	
	private TEResourceUtil resourceUtil = null;
	
	

	@Override
	public String getDetailStr(RowParams rowparams)
	{
	    // The resource table is looked up on each call for the bean's current neid and stored in
	    // resourceUtil before use.
	    resourceUtil = TEGetFilePath
				.getResource(neid, ISIS_PROTOCOL_RES);

		StringBuffer operDesc = new StringBuffer();

		String ospfID = rowparams.getParam("ospfID").getValue();
        // ID 0 means the device assigns the OSPF ID itself
        if ("0".equals(ospfID))
        {
            
        	ospfID = resourceUtil.getString("auto");
        }
        operDesc.append(resourceUtil.getString("OSPFID"))
			.append(":")
			.append(ospfID)
			.append(" ");	     

		return operDesc.toString();

	}
}
