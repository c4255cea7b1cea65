/*
 * Handles the base orderwire query in the NE explorer. performBussinessProcess runs the inherited
 * processing, then sorts the returned rows in place with BDListComparator before handing them
 * back. getDetailStr builds the log text: the NE name, a colon, then the localized Quarybase
 * message from the orderwire resource file for the current language. One error code is supplied
 * for filtering.
 */
package com.huawei.nglct.nemgr.sdh.orderwire;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class TEQuerybaseInfoBean extends TENEExplorerBean
{
    
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    private TEResourceUtil res = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // The superclass call fills the inherited outputData field. It must come first, because
        // the sort below works on that result.
        super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        // With no output, or output without business params, the data is returned unsorted.
        if ((outputData != null) && (outputData.getBussinessParams() != null))
        {
            ArrayList tmpList = outputData.getBussinessParams().getRowParamList();
            // The sort reorders the row list held by outputData itself, not a copy.
            Collections.sort(tmpList, new BDListComparator());
        }
        return outputData;
    }

    @Override
	public ArrayList getFilterErrorCodeList()
    {
		ArrayList theErrorCodeList = new ArrayList(1);
		theErrorCodeList.add(Integer.valueOf(38773));
		return theErrorCodeList;
	}	
    
  

    @Override
	public String getDetailStr(RowParams rowparams) {
			Param[] theParams = rowparams.getParam();
			int neId =Integer.parseInt(Datainterface.getParam(theParams, "neId").getValue());
			//获取网元名称
			String neName = mgr.getNE(neId).getNEName();
			StringBuffer filePath = new StringBuffer();
			filePath.append("sdh").append(File.separator)
				.append(TEPathManager.RESOURCE_PROFILE_PATH).append("orderwire")
				.append(File.separator).append("orderwireres_")
				.append(TESysManagerBean.getInstance().getlanguage())
				.append(".ini");
			// The resource is stored in a field, so each call overwrites it with the file for the
			// language current at that time.
			res = TEGetFilePath.getResource(neid, filePath);


			StringBuffer theSB = new StringBuffer();
			theSB.append(neName).append(":");
			theSB.append(res.getString("Quarybase"));
			return theSB.toString();

	}
    

}
