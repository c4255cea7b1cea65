/*
 * Builds the operation-log text for an F1 route-way set, with labels read from a language-specific
 * ini resource. An ingress port id of "0" gives delete text that carries only the route-way id.
 * Any other value gives configure text with the id and both route-way names, separated by commas.
 */
package com.huawei.nglct.nemgr.ptn.orderwire;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEF1RoutwaySetBean extends TENEExplorerBean {

	/**
	 * Built once when the class loads, so the file name uses the language at that moment and does
	 * not follow later language changes.
	 */
	static String filePath = "ptn" + File.separator + "res" + File.separator + "orderwire" + File.separator + "f1datarouteway_" + TESysManagerBean.getInstance().getlanguage() + ".ini";
  
	@Override
	public String getDetailStr(RowParams rowparams) {

		// The resource is looked up again on each call, using this bean's NE id.
		TEResourceUtil res = TEGetFilePath.getResource(this.neid, filePath);
		StringBuffer sb = new StringBuffer();
		// The comparison is on the string "0"; a value such as "00" takes the configure branch.
		if (rowparams.getParam("ingressportid").getValue().equals("0")){
			sb.append(res.getString("deleteF1")).append(" ");
			sb.append(res.getString("routwayid")).append(":")
			  .append(rowparams.getParam("routwayid").getValue());
		}
		else{
			sb.append(res.getString("configF1")).append(" ");
			sb.append(res.getString("routwayid")).append(":")
			  .append(rowparams.getParam("routwayid").getValue())
			  .append(",");
			sb.append(res.getString("firstdatarouteway")).append(":")
			  .append(rowparams.getParam("firstdatarouteway").getValue())
			  .append(",");
			sb.append(res.getString("seconddatarouteway")).append(":")
			  .append(rowparams.getParam("seconddatarouteway").getValue());
		}
		
		return sb.toString();
	}

}
