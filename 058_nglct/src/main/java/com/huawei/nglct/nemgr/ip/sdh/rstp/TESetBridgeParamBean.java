/*
 * Builds the operation-log detail text for a bridge-parameter setting. Every parameter after the
 * first is written as a language-specific resource label followed by its raw value. The slot is
 * written as "slot-boardname" when the board can be resolved.
 */
package com.huawei.nglct.nemgr.ip.sdh.rstp;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetBridgeParamBean extends TENEExplorerBean{

    /***********************************************************
     *静态变量
     ***********************************************************/
	private static final String LANGUAGE = TESysManagerBean.getInstance()
    .getlanguage();

    /**
     * The relative path is ip/sdh/res/rstp/rstp_<language>.ini, with the language fixed when the
     * class loads.
     */
    private static final String  RSTP_RES = "ip" +File.separator+"sdh"+File.separator+"res"+
    File.separator+"rstp"+File.separator+"rstp_"+LANGUAGE+".ini";
    public String getDetailStr(RowParams rowparams){
     	TEResourceUtil res = TEGetFilePath.getResource(neid,RSTP_RES);
     	StringBuffer operDesc=new StringBuffer();
     	TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
     	//跳过第一个参数,将其余各域的资源写入操作日志中
     	int len = rowparams.getParamCount();
     	for(int i=1;i<len;i++){
     		String name = rowparams.getParam(i).getName();
     		String value = rowparams.getParam(i).getValue();
     		if("slotid".equals(name))
     		{  
     			String boardName= "";
     			
     			// Any exception from parsing or from the board lookup falls back to the bare
     			// value, for example "abc ", instead of failing the whole description.
     			try
     			{
         			int boardType = configurDataMgr.getBoard(neid,
                            Integer.parseInt(value)).getBoardType();
         			boardName = configurDataMgr.getBoardTypeName(neid, boardType);
         			operDesc.append(value).append("-").append(boardName).append(" ");
     			}
     			catch(Exception e)
     			{
     				operDesc.append(value).append(" ");
     			}
     		}
     		else
     			operDesc.append(res.getString(name)).append(value).append(" ");
     	}
     	return operDesc.toString();
     }
}
