/*
 * Builds the operation-log text for an orderwire base-info set from the row's dial time and
 * hotline phone values. The labels come from a language-specific ini resource that is loaded once,
 * when the bean is constructed.
 */
package com.huawei.nglct.nemgr.ptn.orderwire;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetbaseInfoBean extends TENEExplorerBean {
	
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage(); 
	
	private StringBuffer filePath = new StringBuffer();
	
	/**
	 * The field initializer appends the path pieces to filePath and passes the buffer itself to
	 * getResource.
	 */
	private TEResourceUtil res = TEGetFilePath.getResource(this.neid,
			filePath
			.append("ptn").append(File.separator)
			.append(TEPathManager.RESOURCE_PROFILE_PATH).append("orderwire").append(File.separator)
			.append("orderwireloginres_").append(LANGUAGE)
			.append(".ini"));
	@Override
	public String getDetailStr(RowParams rowparams) 
	{
		StringBuffer strBuf = new StringBuffer();
		
		String phone = rowparams.getParam("phonen1umber").getValue();
		
		String waittime=rowparams.getParam("dailtime").getValue();
		
		// Each part is added only when its value is present, so with both missing the result is
		// empty, and with only a phone number the text starts with a space.
		if (waittime != null)
		{
			strBuf.append(res.getString("dailTime"));
			strBuf.append(":");
			strBuf.append(waittime);
		}
		
		if (phone!= null)
		{
			// For example, dial time "5" and phone "100" give "<dailTime>:5 <hotPhone1>:100".
			strBuf.append(" " + res.getString("hotPhone1")+":" + phone);
		}		
		
		return strBuf.toString();
	}

}
