/*
 * Writes operation-log entries for MSTP bridge settings. isNeedOperationlog always returns true.
 * writeLog hands the request to a multi-row log writer whose result and description callbacks
 * route back to this bean's getOperResult and getDetailStr. getDetailStr turns each row parameter
 * into a localized "label:value " pair.
 */
package com.huawei.nglct.nemgr.ip.sdh.mstp;

import com.huawei.nglct.cbb.log.TEMultiWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetMSTPBridgeBean extends TENEExplorerBean {
    /**language code*/
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**resource file*/
    private static final String MSTP_RES = "ip" + File.separator + "sdh" + File.separator +"res" + 
            File.separator + "mstp" + File.separator + "MSTP_" + LANGUAGE + ".ini";
    
	private TEResourceUtil resourceUtil = null; 
	
	
	@Override
    public boolean isNeedOperationlog(){
		
        return true;
    }
	//used for multiParameters 
	@Override
    public void writeLog(int neid, SubFunc subfunc , Datainterface inputData, String user,
            String ipAddress, Datainterface outputData){
		// The anonymous writer walks the rows itself; its two overrides let it use this bean's
		// result check and description text for each row.
		TEMultiWriteLogCommonImpl writelogimpl = new TEMultiWriteLogCommonImpl()
		{
			@Override
			public int getOperationResult(RowParams rowparams, RowParams errorRowParams)
			{
				return TESetMSTPBridgeBean.this.getOperResult(rowparams, errorRowParams);
			}

			@Override
			public String getOperationDescribtion(RowParams rowparams)
			{
				return TESetMSTPBridgeBean.this.getDetailStr(rowparams);
			}
		};
		writelogimpl.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);		
	}
	@Override
	public String getDetailStr(RowParams rowparams){
		
		// Labels are loaded per call for the current neid and looked up by parameter name.
		resourceUtil = TEGetFilePath.getResource(super.neid, MSTP_RES);
		StringBuffer operDesc = new StringBuffer();
		Param param = null;
		int len = rowparams.getParamCount();
		
		// Starts at index 1, so the row's first parameter never appears; e.g. params (x, vbid=1,
		// priority=4096) give "<vbid label>:1 <priority label>:4096 ".
		for(int i=1; i<len; i++){	
			//get name and value;
			param = rowparams.getParam(i);
			String value = param.getValue();
			String name = param.getName();
			operDesc.append(resourceUtil.getString(name)).append(":").append(value).append(" ");
		} 		
		return operDesc.toString();
	}
}
