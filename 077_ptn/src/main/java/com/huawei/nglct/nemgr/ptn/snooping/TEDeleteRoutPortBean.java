/*
 * Builds the operation-log text for this delete from localized labels for indexID and vlanID,
 * taken from the language-specific snooping resource file, each followed by the row's value and a
 * space.
 */
package com.huawei.nglct.nemgr.ptn.snooping;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 删除端口下可路由上行端口
 *
 */
public class TEDeleteRoutPortBean extends TENEExplorerBean {
	
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

	private static final String RES = "ptn" + File.separator + "res"
			+ File.separator + "snooping" + File.separator + "snooping_"
			+ LANGUAGE + ".ini";
	
	private TEResourceUtil resourceUtil =null;
   
 
	/**
	 * 获取操作描述，包含indexID和vlanID信息
	 * @param rowparams
	 * @return operation detail string
	 */
	public String  getDetailStr(RowParams rowparams) {
		// The resource file is resolved on every call from the bean's neid, so neid must be set
		// before this runs.
		resourceUtil=TEGetFilePath.getResource(this.neid, RES);
		StringBuffer operDesc = new StringBuffer();
		String indexID = rowparams.getParam("indexID").getValue();		
		operDesc.append(resourceUtil.getString("indexID")).append(":") .append(indexID).append(" ");
		String vlanID = rowparams.getParam("vlanID").getValue();		
		operDesc.append(resourceUtil.getString("vlanID")).append(":") .append(vlanID).append(" ");
		// Both parameters must be present, and the result keeps a trailing space.
		return operDesc.toString();
	}
}
