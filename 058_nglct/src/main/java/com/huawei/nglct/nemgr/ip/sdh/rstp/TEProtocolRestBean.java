/*
 * Builds the operation-log detail text for an RSTP request. Every parameter after the first is
 * written as a resource label followed by its value. The slot is written as "slot-boardname"
 * instead. Labels come from an ini resource chosen by the system language and resolved for the
 * current NE.
 */
package com.huawei.nglct.nemgr.ip.sdh.rstp;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEProtocolRestBean extends TENEExplorerBean
{
    /***********************************************************
     *静态变量
     ***********************************************************/
	private static final String LANGUAGE = TESysManagerBean.getInstance()
    .getlanguage();

    /**
     * The relative path is ip/sdh/res/rstp/rstp_<language>.ini, built once when the class loads.
     */
    private static final String  RSTP_RES = "ip" +File.separator+"sdh"+File.separator+"res"+
    File.separator+"rstp"+File.separator+"rstp_"+LANGUAGE+".ini";
    public String getDetailStr(RowParams rowparams){
     	
     	TEResourceUtil res = TEGetFilePath.getResource(neid,RSTP_RES);
     	StringBuffer operDesc=new StringBuffer();
     	int slotid=0;
     	int boardType = 0;
     	TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
     	//跳过第一个参数,将其余各域的资源写入操作日志中
     	int len = rowparams.getParamCount();
     	// For example, params [x, slotid=3, port=2] give "3-<board name> <port label>2 ".
     	for(int i=1;i<len;i++){
     		String name = rowparams.getParam(i).getName();
     		String value = rowparams.getParam(i).getValue();
     		
     		if("slotid".equals(name))
     		{  
     			// There is no try here, so a non-numeric slot throws NumberFormatException out of
     			// getDetailStr.
     			slotid = Integer.parseInt(value);
     			boardType = configurDataMgr.getBoard(neid,slotid).getBoardType();
     			String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
     			operDesc.append(value).append("-").append(boardName).append(" ");
     		}
     		else
     			operDesc.append(res.getString(name)).append(value).append(" ");
     	}
     	return operDesc.toString();
     }
}
