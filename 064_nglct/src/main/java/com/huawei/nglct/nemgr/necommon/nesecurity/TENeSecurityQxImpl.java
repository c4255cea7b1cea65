/*
 * Builds protocol Operation requests for an NE's security commands (login and logout, user query,
 * add, delete and edit, password change, login lock), sends them through TENECommMgr and turns the
 * replies into int result codes. A result of 0 means success. Otherwise the method returns the
 * transport retCode, a fault code read from a reply, or 2 when an exception is caught or some
 * sends fail. Two private helpers share the reply checks: getResult scans every operation's fault,
 * while sendSecurityQxCommand reads only the first. User queries fetch user names and then one
 * record per name, and fillQxToUserInfo and fillSingleToUserInfo turn the reply parts into
 * TENeUser objects.
 */
package com.huawei.nglct.nemgr.necommon.nesecurity;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.necommon.nesecurity.neusermgr.TENELockStatus;
import com.huawei.nglct.nemgr.necommon.nesecurity.neusermgr.TENeUser;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Holds only static methods and keeps no state, so calls for different NEs share nothing but the
 * singletons they reach.
 */
public class TENeSecurityQxImpl {

	/**
	 * The private constructor keeps callers from creating instances of this static-only class.
	 */
	private TENeSecurityQxImpl() {

	}

	/**
	 * Reads the NE entry's current account and stored password and passes them to doLogin, which
	 * hands that same password array to EncryptUtils.clearByte on every path.
	 */
	public static int doLoginOrOut(int neID, int cmdCode) {
		TENE ne = TENEListMgr.getInstance().getNE(neID);// 得到NE
		String userName = ne.getCurUser();// 取得当前用户的账号
		byte[] password = ne.getCurUserPassword();// 用户密码

		return doLogin(neID, cmdCode, userName, password);
	}

	/**
	 * Codes 2117634 and 2117639 both log in with mode 0, and 2117635 logs out. Any other code
	 * returns 0 without contacting the NE. Every branch, default included, passes the password to
	 * EncryptUtils.clearByte, so callers should not reuse the array afterwards.
	 */
	public static int doLogin(int neID, int cmdCode, String userName, byte[] password) {
		TENE ne = TENEListMgr.getInstance().getNE(neID);// 得到NE
		int retCode = 0;
		switch (cmdCode) {
		case 2117634:
			retCode = ne.login(userName, password, 0);
			EncryptUtils.clearByte(password);
			break;
		case 2117635:
			retCode = ne.logout();
			EncryptUtils.clearByte(password);
			break;
		case 2117639:
			retCode = ne.login(userName, password, 0);
			EncryptUtils.clearByte(password);
			break;
		default:
			EncryptUtils.clearByte(password);
			break;
		}
		return retCode;
	}

	/**
	 * Runs two sends. The browse request lists user names, then one cloned GET_USERS request per
	 * name fetches the details. A transport error or the first non-zero browse fault is returned
	 * unchanged. A row without neUserName gives 0x9402, and a failed second send or any exception
	 * gives 2.
	 */
	public static int queryAllUserInfo(int neID, List<TENeUser> neUserList) {
		int errCode = 0;
		int errorCode1 = 0x9402;
		Operation operation = null;
		Operation operation1 = null;
		try {
			ArrayList<Operation> operationList = new ArrayList<Operation>();
			operation = TECreateObjectFactory.getOperation(neID, "NSCMD_SM_BROWSE_V01");
			// operation1 is never sent itself; it only serves as the template that is cloned for
			// each user.
			operation1 = TECreateObjectFactory.getOperation(neID, "NSCMD_SM_GET_USERS_V01");
			operationList.add(operation);
			// Every send in this class passes 20 as the last sendCommand argument.
			OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 20);
			errCode = result.retCode;
			if (0 == errCode) {
				errCode = getResult(operationList);
			}
			if (0 != errCode) {
				return errCode;
			}
			// The list is reused for the second round. The browse Operation object still holds its
			// reply, so its outputs can be read after the clear.
			operationList.clear();
			Output[] output = operation.getOutput();
			int len = output.length;
			for (int i = 0; i < len; i++) {
				String userName = output[i].getPartValue("neUserName");
				if (null == userName) {
					return errorCode1;
				}
				// 截断到第一个空字符
				int leng = userName.length();
				// For example "admin\0\0" becomes "admin"; a name with no null character is kept
				// whole.
				for (int m = 0; m < leng; m++) {
					char temp = userName.charAt(m);
					if (temp == '\0') {
						userName = userName.substring(0, m);
						break;
					}
				}
				// Each user gets its own clone, so setting neUserName on one request does not
				// overwrite the input or the reply of another.
				Operation tempOper = (Operation) operation1.clone();
				tempOper.getInput().getPart("neUserName").setValue(userName);
				operationList.add(tempOper);
			}
			// Only the transport code is checked here. Per-user faults are filtered later in
			// fillQxToUserInfo.
			result = TENECommMgr.getInstance().sendCommand(neID, operationList, 20);
			errCode = result.retCode;
			if (errCode != 0) {
				return 2;
			}
			fillQxToUserInfo(neID, operationList, neUserList);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("TENeSecurityQxImpl.queryAllUserInfo() fail!", e);
			return 2;
		}
		return errCode;
	}

	/**
	 * Mutates the caller's list. The first pass removes every operation whose first fault code is
	 * 0x9101, walking backwards so a removal does not shift entries still to be visited. The
	 * second pass also walks backwards, so users are appended in reverse request order. A null or
	 * empty list leaves neUserList untouched, and a non-numeric fault code throws
	 * NumberFormatException.
	 */
	public static void fillQxToUserInfo(int neID, List<Operation> operationList, List<TENeUser> neUserList) {
		if (null == operationList || operationList.isEmpty()) {
			return;
		}
		for (int i = operationList.size() - 1; i >= 0; i--) {
			Operation operation = operationList.get(i);
			Output output = operation.getOutput(0);
			int faultCode = Integer.parseInt(output.getFault(0).getCode());
			if (faultCode == 0x9101) {
				operationList.remove(i);
			}
		}
		for (int i = operationList.size() - 1; i >= 0; i--) {
			Operation oper = operationList.get(i);
			fillSingleToUserInfo(neID, oper, neUserList);
		}
	}

	/**
	 * Copies each output's named parts into a TENeUser and appends it to neUserList. Numeric parts
	 * go through Integer.parseInt or Long.parseLong, so a missing or malformed part throws out of
	 * this method to its caller.
	 */
	public static void fillSingleToUserInfo(int neID, Operation oper, List<TENeUser> neUserList) {
		Output output = null;
		TENeUser neUser = new TENeUser();
		int size = oper.getOutputCount();
		for (int i = 0; i < size; i++) {
			output = oper.getOutput(i);
			String userName = output.getPartValue("neUserName");

			int leng = userName.length();
			for (int m = 0; m < leng; m++) {
				char temp = userName.charAt(m);
				if (temp == '\0') {
					userName = userName.substring(0, m);
					break;
				}
			}

			neUser.userName = userName;
			neUser.userGroup = output.getPartValue("userGroup");
			// The level is derived from the group string by TENESecurityUtils; setNeUser maps it
			// back with getUserGroup.
			neUser.level = TENESecurityUtils.getUserLevel(neUser.userGroup);

			String isAccess = output.getPartValue("isAccess");
			// Any non-zero isAccess value sets isAllow; zero leaves the field at its default.
			if (Integer.parseInt(isAccess) != 0) {
				neUser.isAllow = true;
			}

			String sdateStr = output.getPartValue("sdate");
			// sdate is parsed as hexadecimal milliseconds since the epoch. For example "3e8" is
			// 1000 ms, one second after the epoch.
			Date sdate = new Date(Long.parseLong(sdateStr, 16));
			// A GregorianCalendar uses the default time zone, so the stored date fields depend on
			// the local zone.
			Calendar sdateCal = new GregorianCalendar();
			sdateCal.setTime(sdate);
			neUser.userStartDate.toDate(sdateCal);

			String edateStr = output.getPartValue("edate");
			Date edate = new Date(Long.parseLong(edateStr, 16));
			Calendar edateCal = new GregorianCalendar();
			edateCal.setTime(edate);
			neUser.userEndDate.toDate(edateCal);

			// isForever is decided from the raw hex edate string, not from the parsed date.
			neUser.isForever = TENESecurityUtils.isForever(edateStr);

			String swekStr = output.getPartValue("swek");
			// Unlike the dates, swek and ewek are parsed as decimal.
			neUser.startDateForLogin = Integer.parseInt(swekStr);

			String ewekStr = output.getPartValue("ewek");
			neUser.endDateForLogin = Integer.parseInt(ewekStr);

			// The reply has no login-window dates, so both are set to the current time.
			neUser.startForLoginDate.toDate(Calendar.getInstance());
			neUser.endForLoginDate.toDate(Calendar.getInstance());

			neUser.pswModiyDate.toDate(Calendar.getInstance()); // 修改密码时间未提供

			String autoLogoffStr = output.getPartValue("autoLogoutTime");
			neUser.autoLogoff = Integer.parseInt(autoLogoffStr);

			String timeofLogoffStr = output.getPartValue("autoLogoutRemain");
			neUser.timeofLogoff = Integer.parseInt(timeofLogoffStr);

			String noDayStr = output.getPartValue("noactionDay");
			neUser.noActionDay = Integer.parseInt(noDayStr);

			neUser.lastLoginDate.toDate(Calendar.getInstance());// 上次登录时间，未提供
			
			String modifiedStr = output.getPartValue("Modified");
			int modified = Integer.parseInt(modifiedStr);
			// Only a value of 0 assigns modified; any other value keeps whatever TENeUser already
			// holds.
			if(modified == 0){
			    neUser.modified = false;
			}

			String expiredPassDayStr = output.getPartValue("invalidpasscount");
			int expiredPassDay = Integer.parseInt(expiredPassDayStr);
			neUser.expiredPassDay = expiredPassDay;
			
			String passvalidDayStr = output.getPartValue("passvalidDay");
			int passvalidDay = Integer.parseInt(passvalidDayStr);
			neUser.passValidDay = passvalidDay;
			
			String termidStr = output.getPartValue("termid");
			int termID = Integer.parseInt(termidStr);
			neUser.termID = termID;
			
			int termtype = Integer.parseInt(passvalidDayStr);
			neUser.termtype = termtype;
			
			// errCode 0 and the NE id are stamped on every record that reaches the list.
			neUser.errCode = 0;
			neUser.neID = neID;
			neUserList.add(neUser);
		}
	}

	/**
	 * Builds one ADD_USER request from the user's name, password, group and access flag. The
	 * password bytes become a String with the platform default charset and that String is handed
	 * to TEStringUtils.clearString after use. The result is the reply's first fault code, or 2 on
	 * a transport failure or exception.
	 */
	public static int addNeUser(int neID, TENeUser neUser) {		
		Operation operation = null;
		try {
			operation = TECreateObjectFactory.getOperation(neID, "NSCMD_SM_ADD_USER_V01");
			operation.getInput().getPart("neuser").setValue(neUser.userName);
			operation.getInput().getPart("psw").setEncryptflag(false);
			String psw = new String(neUser.password);
			operation.getInput().getPart("psw").setValue(psw);
			TEStringUtils.clearString(psw);
			operation.getInput().getPart("neUserGroup").setValue(neUser.userGroup);

			if (neUser.isAllow) {
				// Access is sent as the text "1" or "0".
				operation.getInput().getPart("alowAccess").setValue(String.valueOf(1));
			} else {
				operation.getInput().getPart("alowAccess").setValue(String.valueOf(0));
			}

			ArrayList<Operation> operationList = new ArrayList<Operation>();
			operationList.add(operation);

			return sendSecurityQxCommand("addNeUser", neID, operationList);

		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
			return 2;
		}
	}

	/**
	 * Sends a single DEL_USER request keyed by neUserName and returns its first fault code, or 2
	 * on a failed send or exception.
	 */
	public static int delNeUser(int neID, TENeUser neUser) {
		Operation operation = null;
		try {
			ArrayList<Operation> operationList = new ArrayList<Operation>();

			operation = TECreateObjectFactory.getOperation(neID, "NSCMD_SM_DEL_USER_V01");
			operation.getInput().getPart("neUserName").setValue(neUser.userName);

			operationList.add(operation);

			return sendSecurityQxCommand("delNeUser", neID, operationList);

		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
			return 2;
		}
	}

	/**
	 * Sends four edits in one command, in this order: priority, aging, access, name. Each is
	 * copied with TENEExplorerBean.cloneOperation before being added, which lets the operation
	 * variable be reassigned to the next request.
	 */
	public static int setNeUser(int neID, TENeUser neUser) {
		Operation operation = null;
		
		try {
			ArrayList<Operation> operationList = new ArrayList<Operation>();

			operation = TECreateObjectFactory.getOperation(neID, "NSCMD_SM_EDIT_PRIORITY_V01");
			operation.getInput().getPart("oldName").setValue(neUser.userName);

			// The user level is mapped back to a group string for the priority part.
			operation.getInput().getPart("priority")
					.setValue((TENESecurityUtils.getUserGroup(neUser.level)));

			operationList.add(TENEExplorerBean.cloneOperation(operation));

			operation = TECreateObjectFactory.getOperation(neID, "NSCMD_SM_EDIT_AGING_V01");
			operation.getInput().getPart("oldName").setValue(neUser.userName);

			if (neUser.isForever) {
				operation.getInput().getPart("isEver").setValue(String.valueOf(1));
			} else {
				operation.getInput().getPart("isEver").setValue(String.valueOf(0));
			}
			// The end date is sent as the text that userEndDate.toString produces.
			operation.getInput().getPart("usersendtime").setValue(neUser.userEndDate.toString());

			operationList.add(TENEExplorerBean.cloneOperation(operation));
			
			operation = TECreateObjectFactory.getOperation(neID, "NSCMD_SM_EDIT_ACCESS_V01");
			operation.getInput().getPart("oldName").setValue(neUser.userName);
			
			if(neUser.isAllow){
				operation.getInput().getPart("isAccess").setValue(String.valueOf(1));
			}else {
				operation.getInput().getPart("isAccess").setValue(String.valueOf(0));
			}
			
			operationList.add(TENEExplorerBean.cloneOperation(operation));

			operation = TECreateObjectFactory.getOperation(neID, "NSCMD_SM_EDIT_NAME_V01");
			TENE ne = TENEListMgr.getInstance().getNE(neID);			
			operation.getInput().getPart("oldName").setValue(neUser.userName);
			// oldName and newName both carry the current user name.
			operation.getInput().getPart("newName").setValue(neUser.userName);
			
			operationList.add(TENEExplorerBean.cloneOperation(operation));
			
			// sendSecurityQxCommand returns the first request's fault, so a 38662 there comes back
			// as is. getResult, which tolerates 38662, runs only when that first fault is 0.
			int errCode = sendSecurityQxCommand("setNeUser", neID, operationList);
			if (0 == errCode) {
				errCode = getResult(operationList);
			}
			return errCode;

		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("TENeSecurityQxImpl.setNeUser() fail!", e);
			return 2;
		}
	}

	/**
	 * Sends one EDIT_PASSWORD request, with the password converted and cleared the same way as in
	 * addNeUser. The label passed for logging is "setNeUser".
	 */
	public static int setNeUserPWD(int neID, TENeUser neUser) {
		Operation operation = null;
		try {
			operation = TECreateObjectFactory.getOperation(neID, "NSCMD_SM_EDIT_PASSWORD_V01");

			operation.getInput().getPart("userName").setValue(neUser.userName);
			
			operation.getInput().getPart("newPsw").setEncryptflag(false);
			String psw = new String(neUser.password);
			operation.getInput().getPart("newPsw").setValue(psw);
			TEStringUtils.clearString(psw);
			ArrayList<Operation> operationList = new ArrayList<Operation>();
			operationList.add(TENEExplorerBean.cloneOperation(operation));

			return sendSecurityQxCommand("setNeUser", neID, operationList);

		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("TENeSecurityQxImpl.setNeUserPWD() fail!", e);
			return 2;
		}

	}

	/**
	 * Clones one GET_USERS request per requested name and sends them as given, without null
	 * truncation. Only the first reply's fault is checked, and any non-zero value becomes 2.
	 * Replies with fault 0x9101 are dropped by fillQxToUserInfo.
	 */
	public static int getNeUserInfo(int neID, List<String> userNameList, List<TENeUser> neUserList) {
		int errCode = 0;
		Operation operation = null;
		try {
			ArrayList<Operation> operationList = new ArrayList<Operation>();
			
			operation = TECreateObjectFactory.getOperation(neID, "NSCMD_SM_GET_USERS_V01");			
			// With an empty name list, sendSecurityQxCommand has no element at index 0. If the
			// send succeeds, the resulting exception is caught below and 2 is returned.
			int size = userNameList.size();
			for (int i = 0; i < size; i++) {
				String userName = userNameList.get(i);
				Operation tempOper = (Operation) operation.clone();
				tempOper.getInput().getPart("neUserName").setValue(userName);

				operationList.add(tempOper);
			}

			errCode = sendSecurityQxCommand("getNeUserInfo", neID, operationList);
			if (errCode != 0) {
				return 2;
			}			
			fillQxToUserInfo(neID, operationList, neUserList);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("TENeSecurityQxImpl.getNeUserInfo() fail!", e);
			return 2;
		}
		return errCode;
	}

	/**
	 * Only result codes come back; the group data in the reply is never read. Exceptions from the
	 * factory give 2, but sendCommand runs outside the try, so its exceptions reach the caller.
	 */
	public static int queryGroupuser(int neID) {
		int errCode = 0;
		ArrayList<Operation> operationList = new ArrayList<Operation>();
		Operation operation = null;
		try {
			operation = TECreateObjectFactory.getOperation(neID, "NSCMD_SM_GET_GROUP_V01");
			operationList.add(operation);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("TENeSecurityQxImpl.queryGroupuser() fail!", e);
			return 2;
		}
		OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 20);
		errCode = result.retCode;
		if (0 == errCode) {
			errCode = getResult(operationList);
		}
		return errCode;
	}

	/**
	 * Returns only the transport code; reply faults are not checked.
	 */
	public static int queryOnLineUser(int neID) {
		int errCode = 0;
		ArrayList<Operation> operationList = new ArrayList<Operation>();
		Operation operation = null;
		try {
			operation = TECreateObjectFactory.getOperation(neID, "NSCMD_SM_GET_USER_TABLE");
			operationList.add(operation);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("TENeSecurityQxImpl.queryOnLineUser() fail!", e);
			return 2;
		}
		OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 20);
		errCode = result.retCode;
		return errCode;
	}

	/**
	 * The reply is read from the same Operation object that was sent. Only a lockStatus of 1
	 * changes neLockStatus, setting status and neID; any other value leaves the object untouched,
	 * so callers should initialise it first.
	 */
	public static int queryLoginLock(int neID, TENELockStatus neLockStatus) {
		int errCode = 0;
		ArrayList<Operation> operationList = new ArrayList<Operation>();
		Operation operation = null;
		try {
			operation = TECreateObjectFactory.getOperation(neID, "NSCMD_SM_GET_LOCK");
			operationList.add(operation);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("TENeSecurityQxImpl.queryLoginLock() fail!", e);
			return 2;
		}
		OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 20);
		errCode = result.retCode;
		if (0 != errCode) {
			return errCode;
		}

		errCode = getResult(operationList);
		if (0 != errCode) {
			return errCode;
		}
		Output output = operation.getOutput(0);
		String lockStatus = output.getPartValue("lockStatus");
		if (Integer.parseInt(lockStatus) == 1) {
			neLockStatus.status = true;
			neLockStatus.neID = neID;
		}

		return 0;
	}

	/**
	 * The boolean status is sent as "1" or "0" on a clone of the template. The result is the
	 * transport code, then the first fault from getResult that is neither 0 nor 38662, else 0.
	 */
	public static int doLoginLock(int neID, TENELockStatus neLockStatus) {
		int errCode = 0;
		ArrayList<Operation> operationList = new ArrayList<Operation>();
		Operation operation = null;

		try {
			operation = TECreateObjectFactory.getOperation(neID, "NSCMD_SM_SET_LOCK");

			Operation tempOper = (Operation) operation.clone();
			int status = 0;
			if (neLockStatus.status) {
				status = 1;
			}
			tempOper.getInput().getPart("lockStatus").setValue(String.valueOf(status));

			operationList.add(tempOper);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("TENeSecurityQxImpl.doLoginLock() fail!", e);
			return 2;
		}

		OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 20);
		errCode = result.retCode;
		if (0 != errCode) {
			return errCode;
		}
		errCode = getResult(operationList);
		if (0 != errCode) {
			return errCode;
		}
		return 0;
	}

	/**
	 * Requests lock settings with modid "0" and returns only the result codes from the send and
	 * getResult.
	 */
	public static int querySettingLock(int neID, List<TENELockStatus> neLockStatusList) {
		int errCode = 0;
		ArrayList<Operation> operationList = new ArrayList<Operation>();
		Operation operation = null;
		try {
			operation = TECreateObjectFactory.getOperation(neID, "NSCMD_SM_GET_LOCK_MOD");
			Operation tempOper = (Operation) operation.clone();
			tempOper.getInput().getPart("modid").setValue(String.valueOf(0));
			operationList.add(tempOper);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("TENeSecurityQxImpl.querySettingLock() fail!", e);
			return 2;
		}
		OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 20);
		errCode = result.retCode;
		if (0 != errCode) {
			return errCode;
		}

		errCode = getResult(operationList);
		if (0 != errCode) {
			return errCode;
		}

		return 0;
	}

	/**
	 * Builds the same SET_LOCK request as doLoginLock and applies the same checks to the reply.
	 */
	public static int doSettingLock(int neID, TENELockStatus neLockStatus) {
		int errCode = 0;
		ArrayList<Operation> operationList = new ArrayList<Operation>();
		Operation operation = null;

		try {
			operation = TECreateObjectFactory.getOperation(neID, "NSCMD_SM_SET_LOCK");
			Operation tempOper = (Operation) operation.clone();
			int status = 0;
			if (neLockStatus.status) {
				status = 1;
			}
			tempOper.getInput().getPart("lockStatus").setValue(String.valueOf(status));
			operationList.add(tempOper);

		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("TENeSecurityQxImpl.doSettingLock() fail!", e);
			return 2;
		}

		OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 20);
		errCode = result.retCode;
		if (0 != errCode) {
			return errCode;
		}
		errCode = getResult(operationList);
		if (0 != errCode) {
			return errCode;
		}

		return 0;
	}

	/**
	 * Reads the first fault of the first output of each operation in list order and returns the
	 * first code that is neither 0 nor 38662. For example, faults 0, 38662 and 0x9101 give 37121.
	 * A null or empty list gives 0, and a non-numeric code throws NumberFormatException.
	 */
	private static int getResult(ArrayList<Operation> operationList) {
		int errCode = 0;

		if (null == operationList || operationList.isEmpty()) {
			return errCode;
		}
		int size = operationList.size();
		for (int index = 0; index < size; index++) {
			Operation operation = operationList.get(index);
			errCode = Integer.parseInt(operation.getOutput(0).getFault(0).getCode());
			if (0 != errCode && 38662 != errCode) {
				return errCode;
			}
		}

		return 0;

	}

	/**
	 * If the transport succeeds, returns the parsed first fault of the first operation only; later
	 * operations are not inspected. On a transport failure it logs the label and retCode and
	 * returns 2 rather than that retCode.
	 */
	private static int sendSecurityQxCommand(String functionDes, int neID, ArrayList<Operation> operationList) {

		OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 20);

		if (result.retCode == 0) {
			Operation oper = operationList.get(0);
			Output output = oper.getOutput(0);
			return Integer.parseInt(output.getFault(0).getCode());
		} else {
			TELogFactory.getNormalLogger().error(
					functionDes + " performBussinessProcess fail! sendCommand fail for errorcode=" + result.retCode);
		}

		return 2;
	}
}
