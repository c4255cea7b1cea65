/*
 * Builds the operation-log text for an IGMP snooping protocol-configuration change from a
 * localized snooping resource file. Each row parameter is listed as label and value, with a
 * quick-leave add or delete prefix when that parameter is present.
 */
package com.huawei.nglct.nemgr.ptn.snooping;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * Modify IGMP Snooping Protocol Configuration Bean
 *
 */
public class TEModifyProtocolConfigBean extends TENEExplorerBean {
	
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

	private static final String RES = "ptn" + File.separator + "res"
			+ File.separator + "snooping" + File.separator + "snooping_"
			+ LANGUAGE + ".ini";

	private TEResourceUtil resourceUtil = null;
	
	//unsigned int32 max value, shown as unlimited
	private static final String UNLIMITED = "4294967295";
	
	public TEModifyProtocolConfigBean(){
		
	}
   
 
	/**
	 * reset operate detail strings
	 */
	public String  getDetailStr(RowParams rowparams) {
		resourceUtil = TEGetFilePath.getResource(neid, RES);
		StringBuffer operDesc = new StringBuffer();
		
		//deal with unique property of this operation
		Param param = rowparams.getParam("quickLeaveEnableState");
		// A quickLeaveEnableState of 0 yields the delete text, and any other value yields the add
		// text. That parameter and portID are then removed from the caller's row so the loop below
		// does not list them.
		if(null != param){
			String  quickLeaveEnableState = param.getValue();
			if("0".equals(quickLeaveEnableState)){
				operDesc.append(resourceUtil.getString("deleteQuickLeavePort")).append(" ");
			}else {
				operDesc.append(resourceUtil.getString("addQuickLeavePort")).append(" ");
			}
			rowparams.removeParam(param);
			param = rowparams.getParam("portID");
			rowparams.removeParam(param);
		}
		
		int len = rowparams.getParamCount();
		// Starts at 1, so the parameter at index 0 is never listed.
		for(int i=1; i<len; i++) {
			String name = rowparams.getParam(i).getName();
			String value = rowparams.getParam(i).getValue();
			//show unsigned int32 max value as unlimited
			if(UNLIMITED.equals(value)){
				// For example, 4294967295 is shown as the resource's unlimited text.
				value =  resourceUtil.getString("unlimited");
			}
			// For these three names the value itself is translated by looking up the key name plus
			// value, such as enableState1.
			if("enableState".equals(name)
			   ||"portType".equals(name)
			   ||"mappingenable".equals(name)){
				operDesc.append(resourceUtil.getString(name)).append(":").append(resourceUtil.getString(name+value)).append(" ");
			}else {
				operDesc.append(resourceUtil.getString(name)).append(":").append(value).append(" ");
			}
		}
		return operDesc.toString();
		
	}
	
}
