/*
 * Builds the operation-log detail text for setting an Ethernet test. It uses the same
 * language-specific resource file and "slot-board-port" object name as the clear-counter log. Then
 * it appends localized labels and values for the first row's sendMode, sendDirection, testFrameNum
 * and carryMode params.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethertest;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 *Setting the Ethernet test description level of operation
 *
 * 
 */
public class TESetEtherTest extends TECommonWriteLogBean
{
    public TESetEtherTest()
    {
    }
    
    @Override
	public String getDetailInfo(RowParams[] rParamsArr) 
    {
        StringBuffer filePath =  new StringBuffer(16);
        filePath.append("ip").append(File.separator).append("sdh").append(File.separator).append(
            TEPathManager.RESOURCE_PROFILE_PATH)
        .append("ethernetest").append(File.separator).append("ethernettest_")
        .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
	
	TENE neObj = TENEListMgr.getInstance().getNE(neid);
	String etherTestObj = ""; //操作对象
	RowParams rowparams = null;
	// An empty array returns "" and only the first row is described.
	if(rParamsArr.length>0)
		rowparams = rParamsArr[0];
	else
		return etherTestObj;
	//获得完整的资源字符串
	etherTestObj = getOperObjStr(neObj, rowparams);
	String etherdetailDes = ""; //操作内容
	String paramName = "";
	String paramValue = "";
	int size = rowparams.getParamCount();
	// Output follows the params' order in the row. The order sendMode, sendDirection,
	// testFrameNum, carryMode gives "S:a,D:b,N:5,C:c", where each letter is the resource label.
	for (int j = 0; j < size; j++)
	{
		paramName = rowparams.getParam(j).getName();
		paramValue = rowparams.getParam(j).getValue();
		if ("sendMode".equals(paramName) || "sendDirection".equals(paramName))
		{
			// The value is localized through key name_value, such as sendMode_1, and the entry
			// ends with a comma.
			etherdetailDes += res.getString(paramName) + ":" + res.getString(paramName + "_" + paramValue) + ",";
		} 
		else if ("testFrameNum".equals(paramName))
		{
			// The frame count is written as given, not localized.
			etherdetailDes += res.getString(paramName) + ":" + paramValue;
		}

		else if ("carryMode".equals(paramName))
		{
			etherdetailDes += "," + res.getString(paramName) + ":" + res.getString(paramName + "_" + paramValue);
		}
	}
	etherTestObj = etherTestObj + ":" + etherdetailDes;
	return etherTestObj;
    }
    /**
     * slotid and portid must exist and hold integers, or this throws.
     */
    private String getOperObjStr(TENE neObj, RowParams rowparams) {
        String operationObj = "";
        TEConfigurationDataMgr etherTestMgr = TEConfigurationDataMgr.getInstance();
        String slotid = rowparams.getParam("slotid").getValue();
        String port = rowparams.getParam("portid").getValue();
        
        int boardType = etherTestMgr.getBoard(neid, Integer.parseInt(slotid)).getBoardType();
        String boardName = etherTestMgr.getBoardTypeName(neid, boardType);
        
        operationObj += slotid + "-" + boardName + "-"
            + etherTestMgr.getPortName(neid, Integer.parseInt(slotid), boardType, Integer.parseInt(port));
        return operationObj;
    }
}
