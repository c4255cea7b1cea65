/*
 * Builds the operation-log text for a query of orderwire broadcast data. getDetailInfo reads the
 * NE id from the first parameter row and looks up the NE name in the shared configuration manager.
 * It then loads the orderwire resource file for the current language and returns the name and a
 * localized message joined as "name:message". The class also supplies two error codes for
 * filtering and returns true from isSingletonLog.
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
import java.util.ArrayList;

public class TEQueryBoadcastInfoBean extends TECommonWriteLogBean
{
    
    /**
     * Configuration manager singleton, used only to turn an NE id into its display name.
     */
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    private TEResourceUtil res = null;

    @Override
	public ArrayList getFilterErrorCodeList()
    {
		ArrayList theErrorCodeList = new ArrayList();
		// A new list is built on each call, so a caller that changes it does not affect later
		// calls.
		theErrorCodeList.add(Integer.valueOf(38662));
		theErrorCodeList.add(Integer.valueOf(38773));
		return theErrorCodeList;
	}	
    
   protected boolean isSingletonLog(){
		return true;
	}

public String getDetailInfo(RowParams[] rParamsArr) {		
		// Only the first row is read, so an empty array throws ArrayIndexOutOfBoundsException. A
		// non-numeric neId value throws NumberFormatException in parseInt.
		Param[] theParams = rParamsArr[0].getParam();
		int neId =Integer.parseInt(Datainterface.getParam(theParams, "neId").getValue());
		//获取网元名称
		String neName = mgr.getNE(neId).getNEName();
		StringBuffer filePath = new StringBuffer();
		// The path is sdh, a separator, the profile path constant, orderwire, a separator, then
		// orderwireres_ plus the current language and .ini. For a language value of en the tail is
		// orderwireres_en.ini.
		filePath.append("sdh").append(File.separator)
			.append(TEPathManager.RESOURCE_PROFILE_PATH).append("orderwire")
			.append(File.separator).append("orderwireres_")
			.append(TESysManagerBean.getInstance().getlanguage())
			.append(".ini");
		res = TEGetFilePath.getResource(neid, filePath);


		StringBuffer theSB = new StringBuffer();
		theSB.append(neName).append(":");
		theSB.append(res.getString("Quaryordarwire"));
		return theSB.toString();
}
}
