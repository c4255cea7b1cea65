/*
 * Builds a one-line operation description for a common-attribute setting by pairing each row
 * parameter's localized label with its value. Addresses stored as eight hex digits are shown in
 * dotted-decimal form.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetCommAttriBean extends TENEExplorerBean {
	/**
	 * 类常量
	 */
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	private static final String RES = "rtn" + File.separator + "res" + File.separator + "if1plus1"
			+ File.separator + "commattri_" + LANGUAGE + ".ini";

	/**
	 * Reloaded on every getDetailStr call for the current neid, so the labels follow the element
	 * being described.
	 */
	private TEResourceUtil resourceUtil = null;

	/**
	 * Produces "label:value " for each parameter after the first; parameter 0 is skipped, and an
	 * unknown key yields whatever the resource lookup returns.
	 */
	public String getDetailStr(RowParams rowparams) {
		resourceUtil = TEGetFilePath.getResource(neid, RES);

		StringBuffer operDesc = new StringBuffer();
		StringBuffer buffer = null;

		String name = "";
		String value = "";

		int len = rowparams.getParamCount();
		for (int i = 1; i < len; i++) {
			name = rowparams.getParam(i).getName();
			value = rowparams.getParam(i).getValue();

			// hex-encoded addresses are shown in dotted-decimal form
			if (name.equals("ip") || name.equals("nodeID")) {
				buffer = new StringBuffer();
				buffer.append(Integer.parseInt(value.substring(0, 2), 16)).append(".")
						.append(Integer.parseInt(value.substring(2, 4), 16)).append(".")
						.append(Integer.parseInt(value.substring(4, 6), 16)).append(".")
						.append(Integer.parseInt(value.substring(6, 8), 16));
				value = buffer.toString();
			}

			operDesc.append(resourceUtil.getString(name)).append(":").append(value).append(" ");
		}

		return operDesc.toString();
	}

}
