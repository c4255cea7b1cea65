/*
 * Builds the operation log description for deleting an OSPF peer: the localized OSPF ID and peer
 * address labels, each followed by its value.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ospfprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEdeleteOspfPeerBean extends TENEExplorerBean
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
		resourceUtil = TEGetFilePath.getResource(neid,OSPF_PROTOCOL_RES);

		StringBuffer operDesc=new StringBuffer();
		operDesc.append(resourceUtil.getString("OSPFID")).append(":").append(rowparams.getParam("ospfID").getValue()).append(" ");
		operDesc.append(resourceUtil.getString("peerip")).append(":") ;
        // The stored peerip value is passed through TEConvertUtil.convertHexIptoTen, so the log
        // shows the converted address rather than the raw parameter text.
        operDesc.append(TEConvertUtil.convertHexIptoTen(rowparams.getParam("peerip").getValue())).append(" ");
		return operDesc.toString();
	}
}
