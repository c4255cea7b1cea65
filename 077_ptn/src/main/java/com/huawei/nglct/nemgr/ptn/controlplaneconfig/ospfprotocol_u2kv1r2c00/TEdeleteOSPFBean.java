/*
 * Builds the operation log description for deleting an OSPF instance: the localized OSPFID label,
 * a colon and the row's ospfID value.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ospfprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEdeleteOSPFBean extends TENEExplorerBean
{
	private static final String LANGUAGE = (TESysManagerBean.getInstance()).getlanguage();

	private static final String OSPF_PROTOCOL_RES = "ptn" + File.separator + "res" + File.separator
	+ "controlplaneconfig" + File.separator  + "ospfprotocol_" + LANGUAGE + ".ini";


	/**
	 * 资源声明类
	 */
	private TEResourceUtil  resourceUtil = null;
	@Override
	public String getDetailStr(RowParams rowparams)
	{
		// Resolves the language-specific OSPF resource file for the network element in the neid
		// field.
		resourceUtil = TEGetFilePath.getResource(neid,OSPF_PROTOCOL_RES);

		StringBuffer operDesc=new StringBuffer();
        operDesc.append(resourceUtil.getString("OSPFID")).append(":").append(rowparams.getParam("ospfID").getValue());

		return operDesc.toString();
	}
}
