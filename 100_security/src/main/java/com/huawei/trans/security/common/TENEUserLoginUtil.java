/*
 * Helpers for NE user handling: they look up device and communication records, find the login user
 * name an NE is reached with, and write operation log entries. Database lookups share one static
 * DAO and return null when the query throws. The user name lookups return an empty string instead
 * of null when no record is found.
 */
package com.huawei.trans.security.common;

import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.util.UserInfo;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.basemoadapter.impl.inte.TEV8NEListMgr;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.security.Activator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetConfPara;
import com.huawei.vmf.adapter.fservice.netconf.para.service.INetConfService;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.service.CommunicationArgumentMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * common util for user username and pwd management.
 */
public class TENEUserLoginUtil {
	private static Logger logger = LoggerFactory.getLogger(TENEUserLoginUtil.class);

	/**
	 * Shared DAO created once at class load without a transaction context, used by both database
	 * lookups.
	 */
	private static IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

	/**
	 * Returned by getUserIDFromToken whenever no user can be resolved from the token.
	 */
	private static final int INVALID_USERID = -1;
	/**
	 * get DevSysInfos from database
	 * 
	 * @param devID
	 *            ne id
	 * @return collection of device
	 */
	public static Collection<DevSysInfo> getDevSysInfos(int devID) {
		List<Integer> neIDs = new ArrayList<Integer>();
		neIDs.add(devID);
		// query from database;
		Collection<DevSysInfo> mos = null;
		try {
			if (CollectionUtils.isEmpty(neIDs)) {
				mos = dao.queryAll(DevSysInfo.class);
			} else {
				mos = dao.queryByNeID(DevSysInfo.class, neIDs, false);
			}
		} catch (VMFException e) {
			logger.error("Error message->query DevSysInfo mo info error", e);
		}
		// This is null when the query threw, so callers must check for it.
		return mos;
	}

	/**
	 * get TECommuNE from database
	 * 
	 * @param neIDs
	 *            ne list
	 * @return collection of TECommuNE
	 */
	public static Collection<TECommuNE> getCommuNEs(Collection<Integer> neIDs) {
		// query from database;
		Collection<TECommuNE> mos = null;
		try {
			// A null or empty ID list reads every TECommuNE record instead of filtering by NE.
			if (CollectionUtils.isEmpty(neIDs)) {
				mos = dao.queryAll(TECommuNE.class);
			} else {
				mos = dao.queryByNeID(TECommuNE.class, neIDs, false);
			}
		} catch (VMFException e) {
			logger.error("Error message->query TECommuNE mo info error", e);
		}
		return mos;
	}

	/**
	 * Resolves the name from the NE's TECommuNE record, so devInfo must not be null. The result is
	 * an empty string when no such record exists.
	 */
	public static String getNELoginUserName(DevSysInfo devInfo) {

		String neUserForComm = getNeUserNameFromCommuNE(devInfo.getDevID());
		if (!neUserForComm.isEmpty()) {
			return neUserForComm;
		} else {
			return "";// failed to get username
		}
	}

	public static String getNeUserNameFromCommuNE(int neID) {
		Collection<TECommuNE> commuNEs = getCommuNEs(Arrays.asList(neID));
		TECommuNE commuNE = null;
		// Only the first record is used when several match, and a null or empty lookup result
		// yields an empty name.
		commuNE = (null == commuNEs || CollectionUtils.isEmpty(commuNEs)) ? null : commuNEs.iterator().next();
		return (commuNE == null) ? "" : commuNE.getDevNEUser();
	}

	/**
	 * Any exception from obtaining the NetConf service or querying it is logged and yields an
	 * empty string.
	 */
	public static String getNeUserNameFromNetConf(int neID) {
		NetConfPara netConfPara = null;

		try {
			INetConfService netConfService = Activator.getNetConfService();
			List<NetConfPara> netConfParas = netConfService.getNetConfPara(Arrays.asList(neID));
			netConfPara = (netConfParas.isEmpty()) ? null : netConfParas.iterator().next();
		} catch (Exception e) {
			logger.error("Error message->query TECommuNE mo info error", e);
		}
		return (netConfPara == null) ? "" : netConfPara.getUserName();
	}

	/**
	 * Reads the communication arguments registered for an IP address. An IP with no registered
	 * arguments gives an empty string.
	 */
	public static String getNeUserNameFromCommuArg(String ip) {
		CommunicateArg arg = CommunicationArgumentMgr.getCommunicateArg(ip);
		return (arg == null) ? "" : arg.getUserName();
	}

	/**
	 * write device operation log
	 * 
	 * @param userID      client userid(not use)
	 * @param neID        neid
	 * @param task        task carrying the request message
	 * @param ireturn     error code
	 * @param operateDesc operation description
	 */
	public static void writeDeviceOperLog(int userID, int neID, Task task, int ireturn, String operateDesc) {

		int result = -1;

		// get opertate id
		int userId = getUserIDFromToken(task.getMsg().mheader.getTokenString());
		// get command code
		int cmdID = task.getMsg().getCmdCode();
		// get operator terminal ip address
		String ipAddr = GetTerminalIP.getOperatorTerminalIP(task);

		// Any nonzero return code is logged with result 2, and 0 otherwise; for example, ireturn 5
		// logs result 2. The logged operator comes from the task's request token rather than the
		// userID parameter.
		if (0 != ireturn) {
			result = 2;
		} else {
			result = 0;
		}

		// operation object type and subtype
		int otid = 4;
		int ostid = 1;
		// The object name is looked up first in the TENE list, then in the V8 transport NE list.
		// If neither list knows neID, the log gets an empty object name.
		TENE ne = TENEListMgr.getInstance().getNE(neID);
		String operateObject = "";
		if (ne != null) {
			operateObject = ne.getNEName();
		} else {
			TETransNE transNE = TEV8NEListMgr.getInstance().getNE(neID);
			if (transNE != null) {
				operateObject = transNE.getNEName();
			}
		}

		WriteLog.writeLog(userId, cmdID, ireturn, result, ipAddr, otid, ostid, operateObject, operateDesc);
	}

	/**
	 * Method: getUserIDFromToken(String strToken)
	 * Description,get the userid from the token string.
	 * 
	 * @param strToken
	 * @return
	 */
	private static int getUserIDFromToken(String strToken) {
		// Yields -1 for a null token, for a token that maps to no user, or for any exception
		// thrown while resolving it.
		int userID = INVALID_USERID;
		try {
			if (null == strToken) {
				logger.error("null == strToken");
				return userID;
			}

			UserInfo userInfo = TokenUtil.getUserInfo(strToken);
			if (null != userInfo) {
				userID = userInfo.getUserID();
			}
		} catch (Exception ex) {
			logger.error("getUserIDFromToken error");
		}
		return userID;
	}

}
