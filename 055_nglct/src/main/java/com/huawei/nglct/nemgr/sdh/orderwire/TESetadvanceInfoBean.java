/*
 * Supplies the log detail for setting advanced orderwire data in the NE explorer. getDetailStr
 * reads neId from the row and maps it to the NE name via the configuration manager singleton. It
 * then loads the orderwire resource file for the current language and returns "name:" plus the
 * Setadvance message.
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

public class TESetadvanceInfoBean extends TENEExplorerBean
{
    
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    
     
    @Override
	public String getDetailStr(RowParams rowparams) {
			// The buffer is filled only after the resource loads, so the result is the name, a
			// colon, then the message.
			StringBuffer theSB = new StringBuffer();
			Param[] theParams = rowparams.getParam();
			// neId must be numeric, or parseInt throws NumberFormatException.
			int neId =Integer.parseInt(Datainterface.getParam(theParams, "neId").getValue());
			//获取网元名称
			String neName = mgr.getNE(neId).getNEName();
			StringBuffer filePath = new StringBuffer();
			filePath.append("sdh").append(File.separator)
				.append(TEPathManager.RESOURCE_PROFILE_PATH).append("orderwire")
				.append(File.separator).append("orderwireres_")
				.append(TESysManagerBean.getInstance().getlanguage())
				.append(".ini");
			TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);


			theSB.append(neName).append(":");
			theSB.append(res.getString("Setadvance"));
			return theSB.toString();

	}
     
    
    
}
