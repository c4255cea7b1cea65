/*
 * Builds the detail string for a session-settings change. isisID comes first, then each optional
 * setting the row holds, each as a localized label with its value and a trailing space. The two
 * enable flags are translated through resource keys, while the time values are copied as they are.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEModifyGRSessionBean extends TENEExplorerBean{
	
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	private static final String ISIS_PROTOCOL_RES = "ptn" + File.separator
            + "res" + File.separator + "controlplaneconfig" + File.separator
            + "isisprotocol_" + LANGUAGE + ".ini";
	private TEResourceUtil resourceUtil = null;
	
	@Override
	public String getDetailStr(RowParams rowparams) {
		resourceUtil = TEGetFilePath.getResource(neid,ISIS_PROTOCOL_RES);
		Param param = null;
		StringBuffer operDesc = new StringBuffer();
		// isisID is required, because its value is read without a null check.
		param = rowparams.getParam("isisID");
		operDesc.append(resourceUtil.getString("isisID")).append(":")
				.append(param.getValue()).append(" ");
		// A grenable value of 1 is shown through the key "grenable_1", and helperenable is shown
		// the same way below.
		param = rowparams.getParam("grenable");
		if (null != param) {
			operDesc.append(resourceUtil.getString("grenable")).append(":")
					.append(resourceUtil.getString("grenable_" + param.getValue()))
					.append(" ");
		}
		param = rowparams.getParam("helperenable");
		if(null != param)
		operDesc.append(resourceUtil.getString("helperenable")).append(":")
				.append(resourceUtil.getString("helperenable_"+param.getValue())).append(
						" ");
		// The four time settings appear in a fixed order, and any that the row lacks are left out.
		param = rowparams.getParam("interrupttime");
		if(null != param)
		operDesc.append(resourceUtil.getString("interrupttime")).append(":")
				.append(param.getValue()).append(" ");
		param = rowparams.getParam("l1waitlsdbtime");
		if(null != param)
		operDesc.append(resourceUtil.getString("l1waitlsdbtime")).append(":")
				.append(param.getValue()).append(" ");
		param = rowparams.getParam("l2waitlsdbtime");
		if (null != param)
		operDesc.append(resourceUtil.getString("l2waitlsdbtime")).append(":")
				.append(param.getValue()).append(" ");
		param = rowparams.getParam("resumetime");
		if (null != param)
		operDesc.append(resourceUtil.getString("resumetime")).append(":")
				.append(param.getValue()).append(" ");
		return operDesc.toString();
	}
}
