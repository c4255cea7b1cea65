/*
 * Builds the one-line description of an F1 route set request from a language-specific ini
 * resource. When the "ingressportid" value is "0", it writes the delete text and the route id.
 * Otherwise it writes the configure text, the route id and both route names, separated by commas.
 */
package com.huawei.nglct.nemgr.sdh.orderwire_v2r8c01;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEF1RoutwaySetBean extends TENEExplorerBean
{
	 /**
	  * Built once when the class loads, so it uses the language in effect at that moment.
	  */
	 static String filePath = "sdh" +File.separator + "res" + File.separator
	    		+ "f1datarouteway_" + TESysManagerBean.getInstance().getlanguage() + ".ini";
	@Override
	public String getDetailStr(RowParams rowparams){
		TEResourceUtil res = TEGetFilePath.getResource(neid,filePath);
		StringBuffer sb = new StringBuffer();
		// This is a string comparison with "0", so "00" takes the configure branch. The param must
		// be present with a non-null value.
		if(rowparams.getParam("ingressportid").getValue().equals("0")){
			sb.append(res.getString("deleteF1")).append(" ");
			sb.append(res.getString("routwayid")).append(":").append(rowparams.getParam("routwayid").getValue());
		}
		else{
			sb.append(res.getString("configF1")).append(" ");
			// Example shape: "<configF1>
			// <routwayid>:2,<firstdatarouteway>:3-B-P1,<seconddatarouteway>:F1", with labels taken
			// from the resource.
			sb.append(res.getString("routwayid")).append(":").append(rowparams.getParam("routwayid").getValue()).append(",");
			sb.append(res.getString("firstdatarouteway")).append(":").append(rowparams.getParam("firstdatarouteway").getValue()).append(",");
			sb.append(res.getString("seconddatarouteway")).append(":").append(rowparams.getParam("seconddatarouteway").getValue());
		}
		return sb.toString();
	}

}
