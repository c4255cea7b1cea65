/*
 * Produces the detail string for an advanced orderwire query in the NE explorer. getDetailStr
 * takes the NE id from the row's parameters and resolves the NE name through the configuration
 * manager singleton. It then loads the orderwire resource file for the current language and
 * returns "name:" followed by the Quaryadvance message.
 */
package com.huawei.nglct.nemgr.sdh.orderwire;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEQueryadvanceInfoBean extends TENEExplorerBean
{

    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    
    /* (non-Javadoc)
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getDetailStr(com.huawei.nglct.common.datainterface.RowParams)
     */
    @Override
	public String getDetailStr(RowParams rowparams) {
		Param[] theParams = rowparams.getParam();
		// neId must parse as an int, or NumberFormatException goes up to the caller.
		int neId =Integer.parseInt(Datainterface.getParam(theParams, "neId").getValue());
		//获取网元名称
		String neName = mgr.getNE(neId).getNEName();
		StringBuffer filePath = new StringBuffer();
		filePath.append("sdh").append(File.separator)
			.append(TEPathManager.RESOURCE_PROFILE_PATH).append("orderwire")
			.append(File.separator).append("orderwireres_")
			.append(TESysManagerBean.getInstance().getlanguage())
			.append(".ini");
		// The resource is held in a local, so each call loads it again and nothing is kept between
		// calls.
		TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

		StringBuffer theSB = new StringBuffer();
		theSB.append(neName).append(":");
		theSB.append(res.getString("Quaryadvance"));
		return theSB.toString();

	}
    
}
