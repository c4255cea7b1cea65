/*
 * Turns a finished 64 kbit/s service query into operation-log entries, one per input row. The
 * description is getDetailStr plus the localized slot label and the row's slot value. A single
 * error code parsed from the output data sets each row's result and error text. A second loop then
 * fills in the command, address, user, operation name and NE target and writes each entry through
 * TELogMgr, and exceptions are caught and logged.
 */
package com.huawei.nglct.nemgr.sdh.serviceconfig_8K;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class ServiceQryConfigBean  extends TENEExplorerBean{

	/**
	 * 当前环境的语言
	 */
	private static final String CURRENT_LANGUAGE = TESysManagerBean.getInstance().getlanguage();

	/**
	 * RESOURCE_FILE_PATH, though declared below, is static and so already set; neid is read from
	 * the bean when it is built, not from the writeLog parameter.
	 */
	private TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCE_FILE_PATH);

	private static final String RESOURCE_FILE_PATH = "sdh" + File.separator + "res" + File.separator + "serviceconfig_8K" + File.separator + "createservice_" + CURRENT_LANGUAGE +
					".ini";

	/**
	 * 获取XC操作的记录
	 */
	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData){
		try{
		    //获取错误码
		    int errorCode = 0;
		    // No error message or code means errorCode stays 0, i.e. success for all rows; a
		    // non-numeric code throws and no entry is written.
		    if(null != outputData.getErrorMessage() && null != outputData.getErrorMessage().getErrorcode()){
		    	errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
		    }
		    ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
		    TELogInfo loginfo = null;
		    //设置用户ID,默认为0
		    int userID = 0;
		    TENE neObj = TENEListMgr.getInstance().getNE(neid);
		    // Uses the NE name as target, or the id when the NE is unknown to the list.
		    String operationObject = (null == neObj) ? String.valueOf(neid) : neObj.getNEName();
			//入参
			RowParams rowParams = null;
			//出参
			RowParams errorRowParams = null;
			//获取输出参数错误码
			int temporyErrorCode = 0;

		    //遍历行
		    for(int index = 0; index < inputData.getBussinessParams().getRowParamsCount(); index++){
		    	loginfo = new TELogInfo();
		    	//当前参数条目
		    	rowParams = inputData.getBussinessParams().getRowParams(index);
		    	//获取详细描述
		    	String operationDescribe = getDetailStr(rowParams);
		    	//拼接描述字符串
				StringBuffer descBuffer = new StringBuffer();
				descBuffer.append(operationDescribe);
				// The slot value is appended as text and never parsed, so no port lookup is needed
				// for a query.
				String slotid = rowParams.getParam("slotid").getValue();
				descBuffer.append(",").append(resourceUtil.getString("slotid")).append(":").append(slotid);
				//设置设置描述字符串
				loginfo.setOperateDesc(descBuffer.toString());
				//获取错误码,如果不为0则为失败
				if(errorCode != -0 && errorCode != 2 && errorCode != 1){
					// Any code outside 0, 1 and 2 fails every row (result 2) with that code's
					// text.
					loginfo.setResult(2);
					loginfo.setErrCode(errorCode);
					loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
				}else if(errorCode == 0){
					// Code 0 logs each row as successful.
					loginfo.setResult(0);
					loginfo.setErrCode(errorCode);
					loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
				} else if(errorCode == 1) {
					// For code 1 each output row with errors gives a new entry from its first
					// error, described only by getDetailStr of the current input row.
					int jLen = outputData.getBussinessParams().getRowParamsCount();
					for(int j = 0; j < jLen; j ++){
						RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(j).getRowErrors();
						//只取每行的第一个错误
						if(rowErrors.length > 0){
							RowErrors rowError = rowErrors[0];
							loginfo=new TELogInfo();
							loginfo.setOperateDesc(getDetailStr(rowParams));
							loginfo.setResult(errorCode);
							if(!"".equals(rowError.getErrorMessage().getErrorcode())){
								// An empty code sets no error code; the error text is copied
								// regardless.
								loginfo.setErrCode(Integer.parseInt(rowError.getErrorMessage().getErrorcode()));
							}
							loginfo.setErrInfo(rowError.getErrorMessage().getErrorinfo());
						}
					}
				} else{
					//获取返回数据的最后一行的ErrorCode array
					int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
					// Code 2 checks the last output row against this input row via getOperResult;
					// nonzero means failure (2), zero means success, and at least one output row
					// is assumed.
					errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount-1);

					//根据输入数据和错误码获取对应的错误码
					temporyErrorCode = getOperResult(rowParams, errorRowParams);

					if(temporyErrorCode != 0){
						loginfo.setResult(2);
					}else {
						loginfo.setResult(0);
					}

					loginfo.setErrCode(temporyErrorCode);
					loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(temporyErrorCode));
				}

				loginfoList.add(loginfo);

		    }
		    // Shared fields are set only after all rows are built, so an exception above leaves
		    // nothing written.
		    int size = loginfoList.size();
		    for(int i = 0; i < size; i++){
		    	loginfo = loginfoList.get(i);
		    	loginfo.setCmdID(subfunc.getCode());
		    	loginfo.setLocation(ipAddress);
		    	loginfo.setUserID(userID);
		    	loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
		    	loginfo.setOperateName(getOperateName(neid, subfunc,inputData));
		    	loginfo.setOperateObject(operationObject);
		    	TELogMgr.writeLog(loginfoList.get(i));
		    }
		}catch (Exception e) {
			// Exceptions are logged here and never reach the caller.
			TELogFactory.getNormalLogger().error("Writer Log Fault:\n",e);
		}
	}

}
