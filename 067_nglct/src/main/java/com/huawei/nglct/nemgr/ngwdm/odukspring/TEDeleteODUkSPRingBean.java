/*
 * Writes one operation-log entry for each protection group in a delete request. writeLog loads the
 * language-specific resource file and finds the NE name, user ID and operation name once. It then
 * builds a TELogInfo for each input row, with a description made from the group ID. Each entry's
 * result comes either from the overall error code in outputData or from the per-row errors that
 * carry the same groupId. Every entry is built before any is written through TELogMgr.
 * getFilterErrorCodeList returns a list holding only the protection-group-not-exist code.
 */
package com.huawei.nglct.nemgr.ngwdm.odukspring;

import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Functional description : Logic bean of Delete ODUk SPRing Protection <br>
 */

public class TEDeleteODUkSPRingBean extends TENEExplorerBean {

	/**
	 * Name of the language used.
	 */
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

	/**
	 * Name of the ODUk SPRing resource file in order to make log.
	 */
	private static final String ODUK_SPRING_RES = "ngwdm"
			+ File.separator + "res" + File.separator + "odukspring"
			+ File.separator + "odukspringres_" + LANGUAGE + ".ini";

	/**
	 * The resource file in order to make log.
	 */
	private TEResourceUtil resourceUtil = null;

	/**
	 * Configuration Data Manager
	 */
	private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

	/**
	 * Error code meaning that the protection group does not exist.
	 */
	private static final int PROTECTION_GROUP_NOT_EXIST_ERRORCODE = 39298;

	/**
	 * Note: overrides the super's getFilterErrorCodeList
	 */
	@Override
	public ArrayList getFilterErrorCodeList() {
		ArrayList filterErrorCodeList = new ArrayList();
		// A new list holding this one code is built on every call.
		filterErrorCodeList.add(new Integer(PROTECTION_GROUP_NOT_EXIST_ERRORCODE));
		return filterErrorCodeList;
	}

	/** 
	 * Note: overrides assemble log details function.
	 */
	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
			String user, String ipAddress, Datainterface outputData) {

		// The resource is fetched again on every call, for this NE and for the language read once
		// when the class loaded, so the descriptions below use those strings.
		resourceUtil = TEGetFilePath.getResource(neid, ODUK_SPRING_RES);

		// If an exception is thrown while entries are built, the catch below returns before the
		// write loop runs, so no entry for this request is logged.
		try {
			// Step 1. Get neName
			TENE neObj = cfgDataMgr.getNE(neid);
			// If the NE is not in the configuration data, the numeric NE ID as text becomes the
			// operate object.
			String operateObject = null == neObj ? String.valueOf(neid)
					: neObj.getNEName();
			// Step 2. Get userId
			int userID = 0;
			// In single-user system status the user ID stays 0. Otherwise the user string is
			// parsed, and non-numeric text also gives 0.
			if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance()
					.getSysStauts()) {
				try {
					userID = Integer.parseInt(user);
				} catch (Exception e) {
					userID = 0;
				}
			}
			// Step 3. Get operate name
			String operateName = subfunc.getSubFuncDes(neid);

			List logInfoList = new ArrayList();// store logInfo list
			RowParams rowParams = null;

			// Each input row names one group to delete. With zero rows no entry is built or
			// written.
			int rowCount = inputData.getBussinessParams().getRowParamsCount();
			for (int i = 0; i < rowCount; i++) {
				String desc = ""; // set Description
				TELogInfo loginfoDelODUkSPR = new TELogInfo();

				// These fields come from call-level values, so they are the same in every entry
				// for this request.
				loginfoDelODUkSPR.setCmdID(subfunc.getCode());
				loginfoDelODUkSPR.setLocation(ipAddress);
				loginfoDelODUkSPR.setUserID(userID);
				loginfoDelODUkSPR.setUserName(TESysManagerBean.getInstance().getSysUser());
				loginfoDelODUkSPR.setOperateObject(operateObject);
				loginfoDelODUkSPR.setOperateName(operateName);

				rowParams = inputData.getBussinessParams().getRowParams(i);
				// groupId must be an integer string. A missing or non-numeric value throws, which
				// ends the method through the outer catch.
				int groupId = Integer.parseInt(rowParams.getParam(
						"groupId").getValue());

				// The description is the localized label followed by the number, for example the
				// label then "7" for group 7.
				desc += resourceUtil
						.getString("protection_group_id")
						+ groupId;
				loginfoDelODUkSPR.setOperateDesc(desc);

				// This is the overall result of the request. It is parsed again for each row but
				// has the same value every time.
				int errorCode = Integer.parseInt(outputData.getErrorMessage()
						.getErrorcode());

				// Codes 0, 1 and 2 send the code to the per-row lookup. Any other code, for
				// example 5, marks this row failed with result 2, errCode 5 and that code's
				// localized text.
				if (0 != errorCode && 1 != errorCode && 2 != errorCode) { // It
					// means
					// that
					// whole
					// is
					// wrong,
					// record
					// the
					// error
					// code.
					loginfoDelODUkSPR.setResult(2);
					loginfoDelODUkSPR.setErrCode(errorCode);
					loginfoDelODUkSPR
							.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
				} else { // record error info respective to protection ID;
					// Scans the error list of every output row for an entry whose groupId equals
					// this row's group.
					boolean errorFlag = false;
					int m = outputData.getBussinessParams().getRowParamsCount();
					for (int j = 0; j < m; j++) {
						RowErrors[] rowErrors = outputData
								.getBussinessParams().getRowParams(j)
								.getRowErrors();

						int k = 0;
						for (int n = rowErrors.length; k < n; k++) {
							int errorGroupId = Integer
									.parseInt(rowErrors[k]
											.getParam(
													"groupId")
											.getValue());

							if (groupId == errorGroupId) { // because of
								// delete members
								// in one protection
								// group.
								loginfoDelODUkSPR.setResult(2);
								loginfoDelODUkSPR
										.setErrCode(Integer
												.parseInt(rowErrors[k]
														.getErrorMessage()
														.getErrorcode()));
								loginfoDelODUkSPR.setErrInfo(rowErrors[k]
										.getErrorMessage().getErrorinfo());
								errorFlag = true;
								// The break leaves only the inner loop, so a match found in a
								// later output row overwrites the result set here.
								break;
							}
						}
					}

					// With no matching error the row counts as success. errInfo still comes from
					// the overall code, which here is 0, 1 or 2.
					if (!errorFlag) {
						loginfoDelODUkSPR.setResult(0);
						loginfoDelODUkSPR.setErrCode(0);
						loginfoDelODUkSPR
								.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
					}
				}

				logInfoList.add(loginfoDelODUkSPR);
			}

			// Writing starts only after every row has its entry, so log entries keep the input row
			// order.
			int size = logInfoList.size();
			for (int i = 0; i < size; i++) {
				TELogMgr.writeLog((TELogInfo) logInfoList.get(i));
			}

		} catch (Exception e) {
			return;
		}
	}
}
