/*
 * Builds the detail text for a DEI setting operation by loading the NE's per-language diffserv
 * resource file and joining the localized usedFlag label with the text for the row's dei value.
 */
package com.huawei.nglct.nemgr.ip.ptn.diffserv;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 
 * dei操作业务实现类
 */
public class TESetDeiBean extends TENEExplorerBean
{
	
	/**
	 * Read once when the class loads, so the resource path below keeps that language even if the
	 * system language changes later.
	 */
	private static final String LANGUAGE =  TESysManagerBean.getInstance().getlanguage();

	private static final String RES = "ip" + File.separator + "ptn"
			+ File.separator + "res" + File.separator + "diffserv"
			+ File.separator + "diffserv_" + LANGUAGE + ".ini";
	private TEResourceUtil resourceUtil = null;
	
	/*
	 * 处理即时操作的细节字符串
	 * */
	@Override
	public String getDetailStr(RowParams rowparams)
	{
		this.resourceUtil = TEGetFilePath.getResource(neid, RES);
		StringBuffer operDesc = new StringBuffer();
		// The key is built from the raw value, so dei "1" looks up "usedFlag1"; the result has the
		// form " label:text " with a space at each end.
		String tempStr = "usedFlag" +rowparams.getParam("dei").getValue();
		operDesc.append(" ").append(resourceUtil.getString("usedFlag")).append(":")
		.append(resourceUtil.getString(tempStr)).append(" ");
		return operDesc.toString();
	}
}
