/*
 * Builds the operation-log detail text for clearing Ethernet test counters. It loads the NE's
 * language-specific ethernettest resource file and names the operated object from the first row's
 * slot, board type and port. It then appends the localized text of each "counter" parameter. The
 * result has the form "slot-boardName-portName:description".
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
 * 清零操作描述
 *  
 * 
 */
public class TEClearCounter extends TECommonWriteLogBean
{
    public TEClearCounter()
    {
    }
    
	@Override
	public String getDetailInfo(RowParams[] rParamsArr)
	{
		// 17 is only the starting capacity; the buffer grows as the path segments are appended.
		StringBuffer filePath = new StringBuffer(17);
        filePath.append("ip").append(File.separator).append("sdh").append(File.separator).append(
            TEPathManager.RESOURCE_PROFILE_PATH).append("ethernetest").append(File.separator).append(
            "ethernettest_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // With "/" as separator the path reads "ip/sdh/" + RESOURCE_PROFILE_PATH +
        // "ethernetest/ethernettest_" + language + ".ini".
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
		TENE neObj = TENEListMgr.getInstance().getNE(neid);
		String counterOperObj = "";   //操作对象
		RowParams rowparams = null;
		// An empty array returns "" at once; only the first row is ever described.
		if(rParamsArr.length>0)
			rowparams = rParamsArr[0];
		else
			return counterOperObj;
		//获得完整的资源字符串
		counterOperObj = getOperObjStr(neObj, rowparams);
		String counterdetailDes = "";   //操作内容
		String paramName = "";
		String paramValue = "";
		int size = rowparams.getParamCount();
		for (int j = 0; j < size; j++)
		{
			paramName = rowparams.getParam(j).getName();
			paramValue = rowparams.getParam(j).getValue();
			if("counter".equals(paramName))
			{
				// A counter value "1" looks up key "counter_1"; several counter params are joined
				// with no separator.
				counterdetailDes += res.getString(paramName + "_" + paramValue);
			}
		}
		counterOperObj = counterOperObj + ":" + counterdetailDes;
		return counterOperObj;
	}
	/**
	 * Requires slotid and portid params holding integer strings; a missing param or a non-numeric
	 * value throws here.
	 */
	private String getOperObjStr(TENE neObj, RowParams rowparams) {
        String operationObj = "";
        TEConfigurationDataMgr counterMgr = TEConfigurationDataMgr.getInstance();
        String slotid = rowparams.getParam("slotid").getValue();
        String port = rowparams.getParam("portid").getValue();
        
        // The slot must have a board known to the configuration manager, since getBoardType is
        // called on the result directly.
        int boardType = counterMgr.getBoard(neid, Integer.parseInt(slotid)).getBoardType();
        String boardName = counterMgr.getBoardTypeName(neid, boardType);
        
        operationObj += slotid + "-" + boardName + "-"
            + counterMgr.getPortName(neid, Integer.parseInt(slotid), boardType, Integer.parseInt(port));
        return operationObj;
    }
}
