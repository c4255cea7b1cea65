/*
 * Turns the outcome of a marine NE operation into an operation log entry. writeLog reads the error
 * code from the output data, picks a result and error code from it (overall code, or the first row
 * error for codes 1 and 2), fills a TELogInfo and passes it to TELogMgr. Subclasses can override
 * descToString to change the logged description. Any exception on the way is logged and no entry
 * is written.
 */
package com.huawei.nglct.nemgr.marine.common;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Explorer bean that writes operation logs for marine NE operations.
 */
public class TENEExplorerCommonForLogBean extends TENEExplorerBean {

	/**
	 * Reassigned on each writeLog call with the fault string resource for that NE and the current
	 * language.
	 */
	protected TEResourceUtil res = null;
    /**
     * WriteLog
     * @param int neid
     * @param SubFunc subfunc
     * @param Datainterface inputData
     * @param String user
     * @param String ipAddress
     * @param Datainterface outputData
     * @return void
     */
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
			String user, String ipAddress, Datainterface outputData) {
		try {
			
			// A non-numeric error code throws here; the outer catch then writes no entry.
			int returnCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
			
			// This code ends the method before anything is built or written.
			if(returnCode == 1090646019){
				return;
			}
			
			StringBuffer sPath = new StringBuffer();
			// For language "en" this gives necommon, a separator, the profile path, then fault, a
			// separator and stringsource_en.ini.
			sPath = sPath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("fault") 										
					 	 .append(File.separator).append("stringsource_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini" );			   
			 res = TEGetFilePath.getResource(neid, sPath);
 
			ArrayList loginfoList = new ArrayList();
			TELogInfo loginfo = new TELogInfo();
			loginfo.setCmdID(subfunc.getCode());
			loginfo.setLocation(ipAddress);
			// The user ID is set only outside single status; a user that isn't a number is logged
			// as 0.
			if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance()
					.getSysStauts()) {
				int userID = 0;
				try {
					userID = Integer.parseInt(user);
				} catch (Exception ex) {
					userID = 0;
				}
				loginfo.setUserID(userID);
			}
			loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
			loginfo.setOperateName(subfunc.getSubFuncDes(neid));
			// Overwritten below by the NE name, or by the NE ID when the NE is not in the list.
			loginfo.setOperateObject("");
			loginfo.setOperateDesc(descToString(inputData));
			TENE neObj = TENEListMgr.getInstance().getNE(neid);
			if(null == neObj){
				loginfo.setOperateObject(String.valueOf(neid));
			}else{
				loginfo.setOperateObject(neObj.getNEName());
			}
			
			// success
			if (returnCode == 0) {
				loginfo.setResult(0);
				loginfo.setErrCode(0);
				loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(returnCode));

				loginfoList.add(loginfo);
			}
			// partial result: take the first row error
			else if ( returnCode == 2 || returnCode == 1) {

				loginfo.setResult(returnCode);
				
				if(null == outputData.getBussinessParams() 
						||outputData.getBussinessParams().getRowParamsCount() == 0){
					loginfo.setErrCode(returnCode);
				}
				
				int len = outputData.getBussinessParams().getRowParamsCount();
				for(int i=0; i<len; i++) {
					RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
					if(rowErrors.length > 0){
						loginfo.setErrCode(Integer.parseInt(rowErrors[0].getErrorMessage().getErrorcode()));
						loginfo.setErrInfo(rowErrors[0].getErrorMessage().getErrorinfo());
						loginfoList.add(loginfo);
						break;
					}
				}
			}			
			// failure
			else {
				// Any other code is logged as result 2 with that code.
				loginfo.setResult(2);
				loginfo.setErrCode(returnCode);
				loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(returnCode));
			
				loginfoList.add(loginfo);
			}
			
			
			// The list holds at most one entry.
			int size = loginfoList.size();
			for(int i=0; i<size; i++) {
				TELogMgr.writeLog((TELogInfo)loginfoList.get(i));
			}
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
		}
	}	
	/**
     * Builds the operation description for the log.
     * @param Datainterface inputData
     * @return String
     */
	protected String descToString(Datainterface inputData) {
		// Reads the inherited subfunc and neid fields, not writeLog's arguments, so callers set
		// them first, as performBussinessProcess does.
		return subfunc.getSubFuncDes(neid);
	}
}
