/*
 * Changes a network-element user's password. When UID equals the element's current login user, it
 * builds one ED-PID operation itself. PID is filled from the password stored for that login,
 * NEWPID is decrypted from the input, and on success the stored password becomes the new one. Any
 * other user goes through the inherited flow. writeLog turns outputData's error code into at most
 * one operation-log record, described by the first row's user name. The inherited fields set at
 * the start (neid, inputData, outputData) are read later by convertPartValue and writeLog.
 */
package com.huawei.nglct.nemgr.tl1necommon.nesecurity.neusermgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;
import java.util.ArrayList;

/*
 * ED-USER-SECU是安全的用户管理接口，不具备修改用户密码的功能。作为特殊用户（当前用户修改
	 * 自己的密码）修改用户密码需下发TL1命令ED-PID。
	 * 1. 判断输入业务参数中的用户名字段UID，如果等于网元当前登录用户名称，则下发ED-PID修改密码。
	 * 2. 修改用户密码的Tl1格式：MODULELEVEL::UID:CTAG::PID,NEWPID,PID=旧密码
	 */

public class TETL1ModifyUserPwdBean extends TETL1NEExplorerBean {

	/**
	 * 执行前台传递来的TL1消息，
	 */

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
		// These fields are set before any helper runs: convertPartValue reads neid, and writeLog
		// reads inputData and outputData.
		try {
			this.neid = neid;
			curUser = user;
			curIpAddress = ipAddress;
			subfunc = subFunc;
			this.inputData = inputData;

			outputData = new Datainterface();

			// If the element or the UID parameter is missing, the exception lands in the catch
			// below and the method returns null.
			TENE ne = TENEListUtils.getNEObj(neid);

			BussinessParams businessparams = inputData.getBussinessParams();
			RowParams rowparams = businessparams.getRowParams(0);

			String uid = rowparams.getParam("UID").getValue();
			byte[] oldPwd = ne.getCurUserPassword();
			/*
			 * 若登录用户为当前用户：（1） 使用ED-PID操作。 （2） 更新内存登录数据，使下次退出重登录使用新密码登录 若登录用户不是当前用户：走原来逻辑
			 */
			if (ne.getCurUser().equals(uid)) {
				// 单独的修改用户密码接口
				ArrayList tl1OperList = getEdPwdOperList(oldPwd, rowparams);

				// A null or empty list, including the null from getEdPwdOperList on failure, ends
				// with the message for error code 0.
				if ((null == tl1OperList) || (0 == tl1OperList.size())) {
					outputData
							.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
					return outputData;
				}

				int result = sendMessage(neid, tl1OperList);

				if (result == 0) {
					handleMessage(neid, tl1OperList, subFunc, getFilterErrorCodeList());

					// 将登录密码改为新密码
					byte[] value = EncryptUtils.decrypt(rowparams.getParam("NEWPID").getValue());
					// The stored login password is updated only after a successful send, so a
					// rejected change keeps the old one.
					ne.setCurUserPassword(value);
					EncryptUtils.clearByte(value);
				} else {
					outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
				}

				printLog();

			} else {
				// Users other than the current login go through the parent's generic process.
				outputData = super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
			}

			oldPwd = null;
		} catch (Exception e) {
			// Any exception here gives callers null, not an outputData carrying an error.
			return null;
		}

		return outputData;
	}

	/**
	 * 单独执行ED-PID接口，并保存待写操作日志的TL1操作
	 */
	private ArrayList getEdPwdOperList(byte[] oldPwd, RowParams rowParams) {
		try {
			// The list is cleared so that it ends up holding only a clone of this ED-PID
			// operation, while the original is returned for sending.
			cloneTL1OperationList.clear();
			// The TL1 description is parsed for the element in the neid field, which
			// performBussinessProcess has already set.
			TL1Definitions tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
			TL1Operation tl1Operation = tl1definitions.getTL1Operation("ED-PID");
			InMsg inputMsg = tl1Operation.getInMsg();
			fillMsgBlock(rowParams, inputMsg.getMsgBlock());
			ArrayList tl1List = new ArrayList();
			tl1List.add(tl1Operation);
			cloneTL1OperationList.add(tl1Operation.clone());
			return (tl1List);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("getOperation fail!", e);
			// Failures are logged and return null, which the caller reports as error code 0.
			return null;
		}
	}

	/**
	 * 处理特殊参数方法，重载父类
	 *
	 * @param part      TL1操作Part
	 * @param rowparams 行参数
	 * @return 是否已处理
	 */
	@Override
	protected boolean convertPartValue(Part part, RowParams rowparams) {
		// The element is fetched through the neid field on every call, whichever part is being
		// converted.
		TENE ne = TENEListUtils.getNEObj(neid);

		// PID特殊参数处理
		byte[] oldPwd = ne.getCurUserPassword();

		// PID ignores the row parameters. The stored current password is AES-encrypted into the
		// part, then the array obtained from getCurUserPassword is passed to clearByte.
		if (part.getName().equalsIgnoreCase("PID")) {// 准备旧用户密码
			part.setValue(EncryptUtils.encryptAESByte2Str(oldPwd));
			EncryptUtils.clearByte(oldPwd);
			return true;
		}

		// NEWPID特殊参数处理(此处进行解密)
		if (part.getName().equalsIgnoreCase("NEWPID")) {
			// The parent fills NEWPID from the row first, and the encrypted value is then turned
			// into plain text before sending.
			super.convertPartValue(part, rowparams);
			byte[] value = EncryptUtils.decrypt(part.getValue());
			part.setValue(EncryptUtils.convertByte2Str(value));
			EncryptUtils.clearByte(value);

			return true;
		}

		return super.convertPartValue(part, rowparams);
	}

	/**
	 * Case-insensitive; true only for PID and NEWPID.
	 */
	public boolean notNeedAddErrorParam(String partName) {
		return partName.equalsIgnoreCase("NEWPID") || partName.equalsIgnoreCase("PID");
	}

	
	/**
	 * Reassigned each time addProtectionToString builds a description.
	 */
	private TEResourceUtil res = null;
	/**
	 * 记录操作日志，重载父类
	 *
	 * @param neid        网元id
	 * @param subfunc     SubFunc
	 * @param user        用户
	 * @param ipAddress   当前ip地址
	 * @param tl1OperList TL1消息链表
	 */
	@Override
	public void writeLog(int neid, SubFunc subfunc, String user, String ipAddress, ArrayList tl1OperList) {
		// If outputData has no error message or its code is not numeric, the exception is logged
		// below and no record is written.
		try {
			// 记录日志
			int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

			if (errorCode == 1090646019) {
				return;
			}
			final ArrayList loginfoList = new ArrayList();
			TELogInfo loginfo_Mody = new TELogInfo();
			loginfo_Mody.setCmdID(subfunc.getCode());
			loginfo_Mody.setLocation(ipAddress);

			// In integration status the user string is read as a numeric ID, and a non-numeric
			// value gives 0.
			if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
				int userID = 0;
				try {
					userID = Integer.parseInt(user);
				} catch (Exception e) {
					userID = 0;
				}

				loginfo_Mody.setUserID(userID);
			}
			loginfo_Mody.setUserName(TESysManagerBean.getInstance().getSysUser());
			loginfo_Mody.setOperateName(subfunc.getSubFuncDes(neid));
			loginfo_Mody.setOperateObject("");
			loginfo_Mody.setOperateDesc(addProtectionToString(inputData));
			// The record names the element by NE name, or by its id when the list has no such
			// element.
			TENE neObj = TENEListMgr.getInstance().getNE(neid);
			if (null == neObj) {
				loginfo_Mody.setOperateObject(String.valueOf(neid));
			} else {
				loginfo_Mody.setOperateObject(neObj.getNEName());
			}

			// Code 0 gives a success record. Codes 1 and 2 keep the code as the result and take
			// the first row error. Any other code gives result 2 with that code and its resource
			// text.
			if ((errorCode == 0)) {
				loginfo_Mody.setResult(0);
				loginfo_Mody.setErrCode(0);

				loginfo_Mody.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
				loginfoList.add(loginfo_Mody);

			} else if ((errorCode == 2) || (errorCode == 1)) {
				loginfo_Mody.setResult(errorCode);
				// A record for code 1 or 2 is added only when some row carries errors. With no
				// rows, or rows without errors, nothing is written.
				if ((null == outputData.getBussinessParams()) || (0 == outputData.getBussinessParams().getRowParamsCount())) {
					loginfo_Mody.setErrCode(errorCode);
				}
				for (int i = 0, len = outputData.getBussinessParams().getRowParamsCount(); i < len; i++) {

					RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();

					// The first row that has errors supplies the error text of its first RowErrors
					// entry.
					if (rowErrors.length > 0) {
						loginfo_Mody.setErrCode(2);
						loginfo_Mody.setErrInfo(rowErrors[0].getErrorMessage().getErrorinfo());
						loginfoList.add(loginfo_Mody);
						break;
					}

				}

			} else {
				loginfo_Mody.setResult(2);
				loginfo_Mody.setErrCode(errorCode);

				loginfo_Mody.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
				loginfoList.add(loginfo_Mody);
			}

			// The list holds at most one record.
			int size = loginfoList.size();

			for (int i = 0; i < size; i++) {
				TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
			}

		} catch (Exception e) {

			TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);

		}

	}

	/**
	 * Needs a neId parameter that parses as an int. The description is the localized neuser label
	 * followed by params[0], the user name.
	 */
	private String addProtectionToString(final Datainterface inputData) {

		String des = "";
		StringBuffer strBuf = new StringBuffer();
		Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
		int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
		String username = params[0].getValue();
		StringBuffer filePath = new StringBuffer();
		// The path starts with "tl1necommon" and a separator, followed by RESOURCE_PROFILE_PATH
		// and nesecurity/neusermgr/neusermanage_<language>.ini.
		filePath.append("tl1necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
				.append("nesecurity").append(File.separator).append("neusermgr").append(File.separator)
				.append("neusermanage_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
		res = TEGetFilePath.getResource(neId, filePath);
		des = res.getString("neuser") + username;
		strBuf.append(des);
		return strBuf.toString();

	}

}
