/*
 * Records one operation-log entry for an NE query subfunction and takes its result and error
 * fields from the error code in the output data. The command, caller address, user, operation name
 * and target NE are filled in first. The top-level code then picks the success, row-error or
 * generic-failure handling. Each queued entry is handed to TELogMgr. Any exception, including a
 * code that does not parse, goes to the normal logger and nothing is written.
 */
package com.huawei.nglct.nemgr.ngwdm.exc_v2r16c50;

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
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TESNCQueryStatusBean extends TENEExplorerBean {
	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData) {
		try{
			// The top-level code picks the branch below; a non-numeric value throws and lands in
			// the outer catch.
			int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
			
			StringBuffer filePath = new StringBuffer();
			filePath.append("wdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("exc").append(File.separator)
			.append("sncp_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
			
			ArrayList loginfoList = new ArrayList();		
			TELogInfo loginfo = new TELogInfo();
			
			loginfo.setCmdID(subfunc.getCode());
			loginfo.setLocation(ipAddress);
					
			// The numeric user ID is set only in integration status; a user string that does not
			// parse, such as "admin", becomes 0.
			if(TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts()){
				int userID = 0;
				try{
					userID = Integer.parseInt(user);
				}catch(Exception e) {
					userID = 0;
				}		
				loginfo.setUserID(userID);
			}
			
			loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
			loginfo.setOperateName(subfunc.getSubFuncDes(neid));
			loginfo.setOperateObject("");
			
			// When the NE list has no entry for the id, the numeric NE id itself becomes the
			// target.
			TENE neObj = TENEListMgr.getInstance().getNE(neid);
			if(null == neObj) {
				loginfo.setOperateObject(String.valueOf(neid));
			}else {
				loginfo.setOperateObject(neObj.getNEName());
			}
					
			if(errorCode == 0) {
				loginfo.setResult(0);
				loginfo.setErrCode(0);
				loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
				loginfo.setOperateDesc(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
				loginfoList.add(loginfo);
			}else {
				// Codes 1 and 2 are kept as the result. The entry is queued only when some row
				// reports errors, and the first such row supplies the error code and text.
				if (errorCode == 2 || errorCode == 1) {
					loginfo.setResult(errorCode);
					
					if(null == outputData.getBussinessParams() || 0 == outputData.getBussinessParams().getRowParamsCount()) {
						loginfo.setErrCode(errorCode);
					}
					
					for(int i=0,len = outputData.getBussinessParams().getRowParamsCount(); i < len; i++) {
						RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
						
						if (rowErrors.length > 0) {
							loginfo.setErrCode(Integer.parseInt(rowErrors[0].getErrorMessage().getErrorcode()));
							loginfo.setErrInfo(rowErrors[0].getErrorMessage().getErrorinfo());
							loginfo.setOperateDesc(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
							loginfoList.add(loginfo);
							
							break;
						}
					}
				}else {
					// Any other non-zero code is recorded with result 2 and the code itself as the
					// error code.
					loginfo.setResult(2);
					loginfo.setErrCode(errorCode);
					loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
					loginfo.setOperateDesc(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
					loginfoList.add(loginfo);
				}
			}
			
			// The list holds at most one entry, since each branch adds the same object at most
			// once.
			int size=loginfoList.size();
			for(int i=0;i<size;i++){
				TELogMgr.writeLog((TELogInfo)loginfoList.get(i));
			}
			return;
		}catch(Exception e){
			TELogFactory.getNormalLogger().error("Writer Log Fault:\n",e);
			return;
		}		
	}

}
