/*
 * Builds the operation-log detail text for clearing an Ethernet test counter on a VCTRUNK port,
 * using the neid field inherited from TENEExplorerBean. getDetailStr loads a language-specific ini
 * resource and gets a "slot-board-VCTRUNKn" label from getOperObjStr. It then appends the
 * localized names of the counter parameters after a colon.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethertest;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEClearCounter extends TENEExplorerBean
{
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer ngwdmCountefilePath = new StringBuffer(16);
        // The path is ip/ngwdm/, then TEPathManager.RESOURCE_PROFILE_PATH, then
        // ethtest/ethernettest_<language>.ini, so each UI language reads its own resource file.
        ngwdmCountefilePath.append("ip").append(File.separator).append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("ethtest").append(File.separator).append("ethernettest_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, ngwdmCountefilePath);
        
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String operObj = getOperObjStr(neObj, rowparams);
        
        String ngwdmCounterdetailDes = "";
        String paramName = "";
        String paramValue = "";
        int size = rowparams.getParamCount();
        for (int j = 0; j < size; j++)
        {
            paramName = rowparams.getParam(j).getName();
            paramValue = rowparams.getParam(j).getValue();
            // Only parameters named counter contribute, each looked up under the key
            // counter_<value>. Several are concatenated with no separator, and with no counter
            // parameter the returned text ends in a bare colon.
            if ("counter".equals(paramName))
            {
                ngwdmCounterdetailDes = ngwdmCounterdetailDes + res.getString(paramName + "_" + paramValue);
            }
        }
        
        operObj = operObj + ":" + ngwdmCounterdetailDes;
        return operObj;
        
    }
    
    private String getOperObjStr(TENE neObj, RowParams rowparams)
    {
        String operationObj = "";
        TEConfigurationDataMgr ngwdmCounterMgr = TEConfigurationDataMgr.getInstance();
        
        String slotid = rowparams.getParam("slotid").getValue();
        String port = rowparams.getParam("portid").getValue();
        // slotid must parse as an integer and name a board the configuration manager holds; that
        // board's numeric type is then mapped to a display name.
        int boardType = ngwdmCounterMgr.getBoard(neid, Integer.parseInt(slotid)).getBoardType();
        String boardName = ngwdmCounterMgr.getBoardTypeName(neid, boardType);
        operationObj = operationObj + slotid + "-" + boardName + "-" + getVctrunk(port);
        
        return operationObj;
        
    }
    
	/**
	 * 将端口号转换为VCTRUNK名称
	 * @param port 端口号
	 * @return VCTRUNK名称
	 */
	private String getVctrunk(String port)
	{
		 int portNO= Integer.parseInt(port);
		 // Port ids are offset by 32768, so a portid of 32770 yields VCTRUNK2.
		 return "VCTRUNK"+(portNO - 32768);
	}
}
