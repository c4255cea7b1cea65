/*
 * Describes an OSPF process deletion for display as the localized OSPF ID label, a colon and the
 * row's ospfID value.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.ospfprotocol;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * OSPF删除进程业务bean类
 */

public class TEdeleteOSPFBean extends TENEExplorerBean
{
	/**
	 * 当前语言
	 */
	private static final String LANGUAGE = TESysManagerBean.getInstance()
			.getlanguage();
	/**
	 * OSPF 资源文件路径
	 */
	private static final String ISIS_PROTOCOL_RES = "ip" + File.separator
			+ "ptn" + File.separator + "res" + File.separator + "controlplaneconfig" + File.separator
			+ "ospfprotocol_" + LANGUAGE + ".ini";
	
	private TEResourceUtil resourceUtil = null;
	
	/* (non-Javadoc)
	 * @see com.huawei.nglct.explorer.TENEExplorerBean#getDetailStr(com.huawei.nglct.common.datainterface.RowParams)
	 */
	@Override
	public String getDetailStr(RowParams rowparams)
	{
		// The resource is reloaded per call for the inherited neid. The path is fixed by the
		// language read once when the class loads.
		resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
		
		StringBuffer operDesc = new StringBuffer();
		operDesc.append(resourceUtil.getString("OSPFID")).append(":").append(
				rowparams.getParam("ospfID").getValue());
		return operDesc.toString();
	}
}
