/*
 * Builds the operation-log text for creating an OSPF interface. getDetailStr loads the
 * language-specific OSPF resource table for the current NE and writes the port name and OSPF ID.
 * It then adds each of weight, hello time, MTU and cost that the row carries.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.ospfprotocol;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEcreateInterfaceBean extends TENEExplorerBean
{
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String ISIS_PROTOCOL_RES = "ip" + File.separator + "ptn"
            + File.separator + "res" + File.separator + "controlplaneconfig"
            + File.separator + "ospfprotocol_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;

    @Override
    public String getDetailStr(RowParams rowparams)
	{

	    resourceUtil = TEGetFilePath
				.getResource(neid, ISIS_PROTOCOL_RES);

		StringBuffer operDesc = new StringBuffer();

		Param param = null;

	    // Unlike the settings below, portName and ospfID are read without a presence check.
	    operDesc.append(rowparams.getParam("portName").getValue())
	            .append(" ");
	   
	    operDesc.append(resourceUtil.getString("OSPFID"))
		.append(":")
		.append(rowparams.getParam("ospfID").getValue())
		.append(" ");	
	     
     	// Missing optional settings are left out, and each written pair is followed by one space.
     	param = rowparams.getParam("portWeight");
		if (null != param)
		{
			operDesc.append(resourceUtil.getString("portWeight"))
			.append(":")
			.append(param.getValue()).append(" ");
		}
		
        param = rowparams.getParam("helloTime");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("helloTime"))
            .append(":")
            .append(param.getValue()).append(" ");
        }

        param = rowparams.getParam("mtu");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("mtu"))
            .append(":")
            .append(param.getValue()).append(" ");
        }

		param = rowparams.getParam("cost");
		if (null != param)
		{
			// The cost label is the fixed text COST rather than a localized resource entry.
			operDesc.append("COST:").append(param.getValue()).append(" ");
		}

		return operDesc.toString();

	}
}
