/*
 * Builds the device commands for setting orderwire broadcast data and the log text for that
 * change. getOperation walks every input row and uses its mainport value to choose between a
 * delete then a set of the data port, or a delete alone. The collected command names go with the
 * input to TEDataConverter.convertToOperation. getDetailStr resolves the NE name and a localized
 * Setordarwire message from the orderwire resource file for the current language.
 */
package com.huawei.nglct.nemgr.sdh.orderwire;

import com.huawei.nglct.common.TEDataConverter;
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

public class TESetBoadcastInfoBean extends TENEExplorerBean
{
    
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    private TEResourceUtil res = null;

    /* (non-Javadoc)
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getOperation(int, com.huawei.nglct.common.functions.SubFunc, com.huawei.nglct.common.datainterface.Datainterface, com.huawei.nglct.common.datainterface.Datainterface)
     */
   
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData)
    {
        // The capacity of 4 is only a starting size. The list grows by two entries or one entry
        // per row.
        ArrayList operationNameList = new ArrayList(4);
        RowParams[] inputParams = inputData.getBussinessParams().getRowParams();           
        for (int i = 0; i < inputParams.length; i++)
        {
        	String mainPortData = inputParams[i].getParam("mainport").getValue();        	
        	//有主用通道
        	if (mainPortData != null && !"0000".equals(mainPortData)&&!"".equals(mainPortData)) 
        	{
        		// 设置
        		operationNameList.add("NSCMD_CFG_DEL_DATAPORT");
        		// A row with a mainport value such as 0102 adds DEL and then SET, in that order.
        		operationNameList.add("NSCMD_CFG_SET_DATAPORT");
        	}
        	else
        	{
        		// A null, empty or 0000 mainport queues only the delete. Two rows, one with 0000
        		// and one with 0102, give DEL, DEL, SET.
        		operationNameList.add("NSCMD_CFG_DEL_DATAPORT");
        	}
        	
        }
        // The names are passed in row order with the whole input, and nothing here ties each name
        // to its row.
        return TEDataConverter.convertToOperation(subFunc, inputData, neid,operationNameList);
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
			// The neId parsed from the row is passed to the resource lookup along with the built
			// path.
			res = TEGetFilePath.getResource(neId, filePath);


			StringBuffer theSB = new StringBuffer();
			theSB.append(neName).append(":");
			theSB.append(res.getString("Setordarwire"));
			
			return theSB.toString();

	}

}
