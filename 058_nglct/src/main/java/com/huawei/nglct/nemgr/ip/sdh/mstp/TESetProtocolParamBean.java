/*
 * Builds the operation-log text for setting an MSTP protocol's parameters. It reads up to three
 * named row parameters and labels each from a per-language resource file. The order is fixed as
 * vbid, protocol type, then enable state, and each part is added only when present.
 */
package com.huawei.nglct.nemgr.ip.sdh.mstp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetProtocolParamBean extends TENEExplorerBean {
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    private static final String MSTP_RES = "ip" + File.separator + "sdh" + File.separator +"res" + 
            File.separator + "mstp" + File.separator + "MSTP_" + LANGUAGE + ".ini";
    
	private TEResourceUtil resourceUtil = null;   
	
	@Override
	public String getDetailStr(RowParams rowparams){		
		// Loaded per call for the current neid before any label lookup.
		resourceUtil = TEGetFilePath.getResource(super.neid, MSTP_RES);
		
		StringBuffer operDesc = new StringBuffer();
		
		/*
		 * operation log show :"vbid":"105", "protocolType":"RSTP", "protocolEnable":"enable". 
		 * using vbid, protocolType, protocolEnable  
		 */
		Param param = rowparams.getParam("vbid");
		if(null != param){
		    operDesc.append(resourceUtil.getString("vbid")).append(":").append(rowparams.getParam("vbid").getValue()).append(", ");
		}
		
		// The type appears as localized text keyed "protocolType" plus the value, not as the raw
		// value.
		param = rowparams.getParam("protocolType");
		if(null != param){
		    operDesc.append(resourceUtil.getString("protocolType")).append(":")
		            .append(resourceUtil.getString("protocolType" + param.getValue())).append(", ");
		}
		
		param = rowparams.getParam("protocolEnable");
		if(null != param){
		    // The first two parts end with ", ", so a row without protocolEnable leaves that
		    // separator at the end of the text.
		    operDesc.append(resourceUtil.getString("protocolEnable")).append(":")
		            .append(resourceUtil.getString("protocolEnable" + param.getValue()));
		}
		
		return operDesc.toString();
	}
	
}
