/*
 * Handles the reply to a path-mode query for one network element and turns the raw operation list
 * into a data interface object. On a zero error code it adds the system slot mode to the reply
 * rows as "nmsServiceMode" and, when a row carries a serviceMode parameter, records that slot mode
 * as the element's mode in the shared TESDHQueryDataCache. getDetailInfo later reads the recorded
 * mode to build the log text from a language-specific ini resource.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * (获取当前通道模式)
 */
public class TESDHQueryPathModeBean extends TECommonWriteLogBean{
	/**
	 * 文件配置工具类res
	 */
	private TEResourceUtil res = null;
	
	/**
	* <p>
	* 华为模式
	* </p>
	*/
	private static final int HUAWEIMODE = 0;
	
	/**
	* <p>
	* 通道模式设为华为模式
	* </p>
	*/
	private int m_serviceMode = HUAWEIMODE;

	
	
	@Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc){
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
		int slotMode =  TESysManagerBean.getInstance().getSlotMode();
		if(outputData != null){		
			// Integer.parseInt throws NumberFormatException if the error code is not numeric.
			int errcode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
			if(errcode == 0){
	            int ksize = outputData.getBussinessParams().getRowParamsCount();
	            for(int k = 0; k < ksize; k++){
	                Param[] params = outputData.getBussinessParams().getRowParams(k).getParam();
	                boolean findPathMode = false;
	                for(int i = 0, isize = params.length; i < isize; i++){
	                	String name = params[i].getName();
	                	// The reply's own serviceMode value is never read; the parameter only
	                	// needs to be present for the global slot mode to be cached.
	                	if(name.equalsIgnoreCase("serviceMode")){
	                		TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
	                		m_serviceMode = slotMode;
	                		xcCacheInstance.setVC12Mode(this.neid, m_serviceMode);
	                		findPathMode = true;
	                		break;
	                	}
	                }
	                // Added to each row up to and including the first row that has serviceMode.
	                // With three rows and serviceMode only in row 2, rows 1 and 2 get the
	                // parameter and row 3 is not visited.
	                Param newParam =  new Param("nmsServiceMode", String.valueOf(slotMode));
	                outputData.getBussinessParams().getRowParams(k).addParam(newParam);
	                if(findPathMode){
	                	break;
	                }
				}
			}
		}
	}
	
	@Override
    protected boolean isSingletonLog(){
        return true;
    }
	
	public String getDetailInfo(RowParams[] rParamsArr){
		StringBuffer strBuf = new StringBuffer();
		StringBuffer filePath = new StringBuffer(30);
		// Builds a relative path such as sdh/res/sdhconfig/sdhconfig_<language>.ini, using the
		// platform file separator.
		filePath.append("sdh").append(File.separator).append("res").append(File.separator).append("sdhconfig").append(File.separator).append("sdhconfig_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
		res = TEGetFilePath.getResource(neid, filePath);
		//主备模式
		strBuf.append(res.getString("mainMode"));
		// A mode of 0 selects the first label key; any other slot mode value selects the
		// alternative label key.
		if(m_serviceMode == 0){
		    strBuf.append(':').append(res.getString("huaweiMode"));
		}else{
			strBuf.append(':').append(res.getString("lucentMode"));
		}
		return strBuf.toString();
	}
}
