/*
 * Writes the operation-log detail for setting base orderwire data. getDetailInfo takes only the
 * first parameter row, reads its neId and finds the NE name through the configuration manager. It
 * then opens the orderwire resource file for the current language and returns "name:" plus the
 * Setbase message. isSingletonLog returns true.
 */
package com.huawei.nglct.nemgr.sdh.orderwire;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetbaseInfoBean extends TECommonWriteLogBean
{
    
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
   
    
   protected boolean isSingletonLog(){
		return true;
	}
   
   public String getDetailInfo(RowParams[] rParamsArr) {
   		// Only index 0 is used, so later rows add nothing to the text. An empty array throws
   		// ArrayIndexOutOfBoundsException.
   		Param[] theParams = rParamsArr[0].getParam();
		int neId = Integer.parseInt(Datainterface.getParam(theParams, "neId").getValue());

		String neName = mgr.getNE(neId).getNEName();
		
		StringBuffer filePath = new StringBuffer();
		// For a language value of en the path ends in orderwire, a separator, then
		// orderwireres_en.ini.
		filePath.append("sdh").append(File.separator)
			.append(TEPathManager.RESOURCE_PROFILE_PATH).append("orderwire")
			.append(File.separator).append("orderwireres_")
			.append(TESysManagerBean.getInstance().getlanguage())
			.append(".ini");
		TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
			StringBuffer theSB = new StringBuffer();
			theSB.append(neName).append(":");
			theSB.append(res.getString("Setbase "));
			return theSB.toString();

        
   }
    
    
    
}
