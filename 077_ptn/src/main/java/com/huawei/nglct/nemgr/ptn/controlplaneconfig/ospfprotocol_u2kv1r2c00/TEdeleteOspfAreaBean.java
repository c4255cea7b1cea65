/*
 * Builds the operation log description for deleting an OSPF area: the localized OSPF ID and area
 * labels, each followed by a colon and its value.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ospfprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

public class TEdeleteOspfAreaBean extends TENEExplorerBean
{
	private static final String LANGUAGE = (TESysManagerBean.getInstance()).getlanguage();

	/**
	 * Built with literal "/" separators, whereas the other beans use File.separator.
	 */
	private static final String OSPF_PROTOCOL_RES = "ptn/res/controlplaneconfig/ospfprotocol_" + LANGUAGE + ".ini";


	/**
	 * 资源声明类
	 */
	private TEResourceUtil  resourceUtil = null;

	@Override
	public String getDetailStr(RowParams rowparams)
	{
		resourceUtil = TEGetFilePath.getResource(neid,OSPF_PROTOCOL_RES);

		StringBuffer operDesc=new StringBuffer();
        operDesc.append(resourceUtil.getString("OSPFID")).append(":").append(rowparams.getParam("ospfID").getValue());
        // The area is shown from the areaidstr parameter, not from areaid.
        operDesc.append(resourceUtil.getString("areaid")).append(":").append(rowparams.getParam("areaidstr").getValue());
		return operDesc.toString();
	}
}
