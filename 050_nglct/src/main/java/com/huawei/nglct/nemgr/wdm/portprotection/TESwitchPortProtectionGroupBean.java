/*
 * Builds the detail text for the operation log written when a port protection group is switched.
 * getDetailInfo reads groupId, switchCommand and direction from the first business row of the
 * inherited inputData, looks up the NE name for the inherited neid, loads a language-specific ini
 * resource, and joins these into one localized line. isSingletonLog answers a fixed true to the
 * inherited log bean.
 */
package com.huawei.nglct.nemgr.wdm.portprotection;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * description    : 端口保护组倒换写日志 <br>
 * 
 */
public class TESwitchPortProtectionGroupBean extends TECommonWriteLogBean
{
	protected boolean isSingletonLog()
	{
		return true;
	}
	
    /** <倒换端口保护组的详细信息>
     * @description : 倒换端口保护组的详细信息
     * @param rParamsArr
     * @return 日志详细信息
     */
    public String getDetailInfo(RowParams[] rParamsArr)
    {
    	// A parameter that is absent leaves its value empty, so the lookups below then use the
    	// bare keys "switchingRequest" and "direction".
    	String groupId = "";
    	String switchCommand = "";
    	String direction = "";
    	
    	String neName = "";
    	
        TEResourceUtil res;
        
        StringBuffer strBufWdm = new StringBuffer(29);
        
        // 从请求参数中读取保护组、倒换命令和方向
        Param[] paramswdm = this.inputData.getBussinessParams().getRowParams(0).getParam();
        int size = paramswdm.length;
        for (int i = 0; i< size; i++)
        {
        	String name = paramswdm[i].getName();
            String value = paramswdm[i].getValue();
            
            // Names match case-insensitively; if a name appears twice, the later value wins.
            if (name.equalsIgnoreCase("groupId"))
            {
            	groupId = value;
            }
            else if (name.equalsIgnoreCase("switchCommand"))
            {
            	switchCommand = value;
            }
            else if (name.equalsIgnoreCase("direction"))
            {
            	direction = value;
            }
        }
        
        // getNE is used without a null check, so neid must name an NE known to TENEListMgr.
        neName = TENEListMgr.getInstance().getNE(neid).getNEName();
        
        // 语言资源
        StringBuffer filePath = new StringBuffer(40);
		// The resulting path has the form
		// wdm/<RESOURCE_PROFILE_PATH>portprotection/portprotectionres_<language>.ini.
		filePath.append("wdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("portprotection").append(File.separator).append("portprotectionres_")
		.append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
		res = TEGetFilePath.getResource(neid, filePath);
        
        // The result has the form <label><neName>-<groupId>,<command text>,<direction text>; for
        // example, NE "NE1" and group "2" give label + "NE1-2," followed by the two texts.
        strBufWdm.append(res.getString("protectiongroupname"));
        strBufWdm.append(neName);
        strBufWdm.append('-');
        strBufWdm.append(groupId);
        strBufWdm.append(',');
        // Codes select localized text by suffixing the key; for example, switchCommand "3" reads
        // key "switchingRequest3".
        strBufWdm.append(res.getString("switchingRequest" + switchCommand));
        strBufWdm.append(',');
        strBufWdm.append(res.getString("direction" + direction));
        
        return strBufWdm.toString();
    }
}
