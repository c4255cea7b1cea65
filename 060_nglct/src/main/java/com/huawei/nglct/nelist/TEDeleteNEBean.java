/*
 * Deletes the NEs whose ids arrive in the input rows, one row at a time, and writes an operation
 * log entry for each delete attempt. An NE whose log status is 1 is logged out first, and deletion
 * proceeds only if logout returns 0 or 37926; any other NE goes straight to deleteNE. Each failure
 * adds an error row with neID and nename. Two instance flags pick the overall code: 0 with no
 * failure, 2 with no success, 1 when mixed. Operation names and log texts come from a
 * language-specific resource file.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

/**
 * ClassName: TEDeleteNEBean
 * Description: 删除网元参数处理类
 */
public class TEDeleteNEBean implements TENEListInterface
{
	/**
	 * Both flags start true and are only ever cleared. If both are still true after an empty
	 * input, the overall code is 0.
	 */
	private boolean allSuccess = true;
	private boolean allFailed = true;
	/**
	 * A single TELogInfo is reused for every row. Each row overwrites the operation name, user,
	 * location, object and command id. Result, error code, error text and description are set only
	 * on the paths that write a log.
	 */
	private TELogInfo loginfo = new TELogInfo();
	/**
	 * 处理删除网元请求
	 * 
	 * @param subFunc
	 *            子功能号对应Biz Bean 号等
	 * @param inputData
	 *            界面发送过来的Datainterface 对象
	 * @param ipAddress
	 *            界面操作地址，记录到操作日志中
	 */
	@Override
	public Datainterface subFuncProcessed(SubFunc subFunc,
			Datainterface inputData, final String ipAddress) {
		final Datainterface rtnDatainterface = new Datainterface();
		final BussinessParams rtnBParams = new BussinessParams();
		int neID = 0;
		final RowParams[] rowParams = inputData.getBussinessParams()
				.getRowParams();
		TEResourceUtil res = null;
        // The file name is "funcdesres_" plus the current language plus ".ini" under
        // TEPathManager.RESOURCE_PROFILE_PATH. It supplies the operation name through subFunc's
        // description key and the NE_DELETE, ERRORCODE and ERRORINFO texts.
        final StringBuffer filePath = new StringBuffer();
        filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append("funcdesres_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEResourceUtil.getInstance(filePath.toString());
		final int len = rowParams.length;
		for (int i = 0; i < len; i++) {
			Param[] params = rowParams[i].getParam();
			int Pllength = params.length;
			for (int j = 0; j < Pllength; j++) {
				// neID keeps the previous row's value if a row has no neID param. new
				// Integer(String) throws NumberFormatException for a non-numeric value.
				Param tempParam = params[j];
				if (tempParam.getName().equals("neID")) {
					neID = new Integer(tempParam.getValue()).intValue();
				}
			}
			final TENEListMgrIF neMgr = TENEListMgr.getInstance();
			final TENE ne = neMgr.getNE(neID);
			String neName = "";
			
			loginfo.setOperateName(res.getString(subFunc.getDes()));
			loginfo.setUserName("admin");
			loginfo.setLocation(ipAddress);
			// Without an NE name, the logged object falls back to the id as converted by
			// TENEListConstant.convertNEID.
			if (ne!=null&&ne.getNEName()!=null) {
				loginfo.setOperateObject(ne.getNEName());
			} else {
				loginfo.setOperateObject(TENEListConstant.convertNEID(neID));
			}

			loginfo.setCmdID(subFunc.getCode());
			// An unknown id adds an error row and clears allSuccess.
			if (ne == null) {
				this.allSuccess = false;
				RowParams rowParam = new RowParams();
				RowErrors rowErr = new RowErrors();
				Param errParam = new Param();
				errParam.setName("neID");
				errParam.setValue(new Integer(neID).toString());
				rowErr.addParam(errParam);
				errParam = new Param();
				errParam.setName("nename");
				errParam.setValue(new Integer(neID).toString());
				rowErr.addParam(errParam);
				// Both neID and nename carry the numeric id because no name exists. No log entry
				// is written for this row, and allFailed is left untouched.
				rowErr.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
						neID, 77345));
				rowParam.addRowErrors(rowErr);
				rtnBParams.addRowParams(rowParam);
			} else {
				neName = ne.toString();
				// With log status 1 the NE is logged out first, and the logout's return code
				// decides whether deletion is tried at all.
				if (ne.getLogStatus() == 1) {
					int rtnCode = ne.logout();
					// Only 0 and 37926 from logout let the delete go ahead; deleteNE's own return
					// code then decides success.
					if ((rtnCode == 0) || (rtnCode == 37926)) {
						rtnCode = neMgr.deleteNE(ne);
						if (rtnCode == 0) {
						    this.allFailed = false;
							loginfo.setResult(0);
							loginfo.setErrCode(rtnCode);
							loginfo.setErrInfo(TEErrorResourceUtil
									.getErrCodeResWithDot(neID, rtnCode));
							loginfo.setOperateDesc(res.getString("NE_DELETE"));
							TELogMgr.writeLog(loginfo);
						} else {
							this.allSuccess = false;
							RowParams rowParam = new RowParams();
							RowErrors rowErr = new RowErrors();
							Param errParam = new Param();
							errParam.setName("neID");
							errParam.setValue(String.valueOf(neID));
							rowErr.addParam(errParam);
							rowErr.addParam(new Param("nename", neName));
							rowErr.setErrorMessage(TEErrorResourceUtil
									.getErrorMessage(neID, rtnCode));
							rowParam.addRowErrors(rowErr);
							rtnBParams.addRowParams(rowParam);
							loginfo.setResult(2);
							loginfo.setErrCode(rtnCode);
							loginfo.setErrInfo(TEErrorResourceUtil
									.getErrCodeResWithDot(neID, rtnCode));
							// The failure description joins the NE_DELETE text, a space, the
							// ERRORCODE text, the code, a space, the ERRORINFO text, and then the
							// dotted message. Example: for code 5 the code appears as "5" right
							// after the ERRORCODE text.
							loginfo.setOperateDesc(res.getString("NE_DELETE")
									+ " "
									+ res.getString("ERRORCODE")
									+ rtnCode
									+ " "
									+ res.getString("ERRORINFO")
									+ TEErrorResourceUtil.getErrCodeResWithDot(
											neID, rtnCode));
							TELogMgr.writeLog(loginfo);
						}
					} else {
						// A logout failure adds an error row with the logout's code but writes no
						// log entry.
						RowParams rowParam = new RowParams();
						RowErrors rowErr = new RowErrors();
						Param errParam = new Param("neID", new Integer(neID)
								.toString());
						rowErr.addParam(errParam);
						rowErr.addParam(new Param("nename", neName));
						rowErr.setErrorMessage(TEErrorResourceUtil
								.getErrorMessage(neID, rtnCode));
						rowParam.addRowErrors(rowErr);
						rtnBParams.addRowParams(rowParam);
						this.allSuccess = false;
					}
				} else {
					// Without a logout, deleteNE's result alone decides the outcome. The failure
					// log here uses only the NE_DELETE text as its description, without the code
					// and info appended on the logout path.
					int rtnCode = neMgr.deleteNE(ne);
					if (rtnCode == 0) {
					    this.allFailed = false;
						loginfo.setResult(0);
						loginfo.setErrCode(rtnCode);
						loginfo.setErrInfo(TEErrorResourceUtil
								.getErrCodeResWithDot(neID, rtnCode));
						loginfo.setOperateDesc(res.getString("NE_DELETE"));
						TELogMgr.writeLog(loginfo);
					} else {
						this.allSuccess = false;
						RowParams rowParam = new RowParams();
						RowErrors rowErr = new RowErrors();
						Param errParam = new Param();
						errParam.setName("neID");
						errParam.setValue(String.valueOf(neID));
						rowErr.addParam(errParam);
						rowErr.addParam(new Param("nename", neName));
						rowErr.setErrorMessage(TEErrorResourceUtil
								.getErrorMessage(neID, rtnCode));
						rowParam.addRowErrors(rowErr);
						rtnBParams.addRowParams(rowParam);
						loginfo.setResult(2);
						loginfo.setErrCode(rtnCode);
						loginfo.setErrInfo(TEErrorResourceUtil
								.getErrCodeResWithDot(neID, rtnCode));
						loginfo.setOperateDesc(res.getString("NE_DELETE"));
						TELogMgr.writeLog(loginfo);
					}
				}
			}
		}
		// Example: two rows where the first deletes and the second names an unknown id leave both
		// flags false, giving code 1 with the text from getErrCodeResWithDot(1).
		ErrorMessage bigErr = new ErrorMessage();
		if (this.allSuccess == true) {
			bigErr.setErrorcode("0");
			bigErr.setErrorinfo(TEErrorResourceUtil
					.getErrCodeResWithDot(0));
		} else if (this.allFailed == true) {
			bigErr.setErrorcode("2");
			bigErr.setErrorinfo(TEErrorResourceUtil
					.getErrCodeResWithDot(2));
		} else {
			bigErr.setErrorcode("1");
			bigErr.setErrorinfo(TEErrorResourceUtil
					.getErrCodeResWithDot(1));
		}
		rtnDatainterface.setBussinessParams(rtnBParams);
		rtnDatainterface.setErrorMessage(bigErr);
		return rtnDatainterface;
	}
}
