/*
 * Passes an optical-switch state for one line to a network element's manager bean and reports the
 * result in the response. handleRequest parses the hex switch address and packs line ID, address,
 * state and test mode into a single parameter row. A sub-function found by network element and a
 * fixed command code decides which bean processBeanBussiness runs. The returned top-level error
 * code, or the first row's first error code when one exists, becomes the response's return code.
 * getLogInfo and getErrDetail turn a request and response into a log entry, and writeLog passes
 * such a list on.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineSetRUWSSBackupReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineSetRUWSSBackupRsp;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TEMarineRUE2EUtil;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

public class TERUE2ESetOptionSwitchHandler {
	/**
	 * Replaced on every handleRequest call and read later in that same call for the sender's IP.
	 */
	private TETaskInfo info = null;
	/** 光开关状态下发 功能码 */
	static private int TECMDCODE_SET_ROADM_OPSWITCH = 2182311;

	public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
		TELogFactory.getNormalLogger().info("TERUE2ESetOptionSwitchHandler begin !");
		AsnMarineSetRUWSSBackupReq cReq = (AsnMarineSetRUWSSBackupReq) req;
		AsnMarineSetRUWSSBackupRsp cRsp = (AsnMarineSetRUWSSBackupRsp) rsp;
		this.info = info;
		
		//请求参数
		int lineID = cReq.lineId.intValue();	//线路ID
		int userID = cReq.userId.intValue();	//用户ID
		int neID = cReq.neId.intValue();		//网元ID
		int state = cReq.state.intValue();		//开关状态
		int mode = cReq.mode.intValue();		//测试模式
		// Below, the first two characters are skipped and the rest is read as hex: "0x0F" gives
		// 15. A string shorter than two characters throws StringIndexOutOfBoundsException, and
		// non-hex text throws NumberFormatException.
		String address = new String(cReq.address);	//开关地址 （16进制字符串，格式为：0xXX）
		
		//地址转int
		int addressInt = Integer.parseInt(address.substring(2), 16);

		Datainterface din = new Datainterface();

		// A single row holds the four parameters as strings; the address goes in as its decimal
		// value, e.g. "15" rather than "0x0F".
		BussinessParams bus = new BussinessParams();
		din.setBussinessParams(bus);
		RowParams rp = new RowParams();
		bus.addRowParams(rp);
		Param p = null;

		p = new Param("lineID", String.valueOf(lineID));
		rp.addParam(p);
		p = new Param("address", String.valueOf(addressInt));
		rp.addParam(p);
		p = new Param("lineState", String.valueOf(state));
		rp.addParam(p);
		p = new Param("testMode", String.valueOf(mode));
		rp.addParam(p);

		Datainterface allData = null;
		int sfid = TECMDCODE_SET_ROADM_OPSWITCH;

		SubFunc subFunc = null;
		try {
			// A lookup exception is only logged; subFunc then stays null and is handled just
			// below.
			subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
		} catch (Exception e1) {
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e1);
		}

		// Fails the response with a fixed code and returns 2, so neither the connection handling
		// nor the business call runs.
		if (subFunc == null) {
			TELogFactory.getNormalLogger().info("TERUE2ESetOptionSwitchHandler fail!subFunc is null ");
			cRsp.result.isSuccess = false;
			cRsp.result.setRetCode(37926);
			return 2;
		}

		// Done only once a sub-function exists and ahead of the business call.
		TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neID);

		allData = processBeanBussiness(neID, subFunc, din, String.valueOf(userID),
				TopoUtility.ipToString(this.info.getMsgHead().senderProcIP));

		// Any non-zero numeric code marks failure.
		int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());

		TELogFactory.getNormalLogger().info("TERUE2ESetOptionSwitchHandler result is -> " + err);

		if (err != 0) {
			cRsp.result.isSuccess = false;
			// The top-level code stands unless the first row has at least one row error, in which
			// case that row's first error code is used instead; e.g. top-level 3 and row error 40
			// give retCode 40.
			if ((null == allData.getBussinessParams()) || (0 == allData.getBussinessParams().getRowParamsCount())
					|| (0 == allData.getBussinessParams().getRowParams()[0].getRowErrorsCount())) {

			} else {
				RowParams[] rowparam = allData.getBussinessParams().getRowParams();
				err = Integer.valueOf(rowparam[0].getRowErrors(0).getErrorMessage().getErrorcode());
			}
			cRsp.result.setRetCode(err);
		} else {
			cRsp.result.isSuccess = true;
			cRsp.result.setRetCode(0);
		}
		TELogFactory.getNormalLogger().info("TERUE2ESetOptionSwitchHandler end !");
		// 0 means the request was processed; success or failure of the setting is read from
		// cRsp.result.
		return 0;
	}

	/**
	 * Chooses the bean from the sub-function's class mapping: the explorer bean when the mapping
	 * is null, else a reflective new instance of the named class. A failure while creating it is
	 * logged and makes this method return null.
	 */
	private static Datainterface processBeanBussiness(int neid, SubFunc subFunc, Datainterface inputData, String nmUser,
			String ipAddress) {
		Datainterface allData = null;
		String classMapping = subFunc.getClassMapping();

		TENEMgrInterface neMgrBean = null;

		if (classMapping == null) {
			neMgrBean = new TENEExplorerBean();
		} else {
			try {
				neMgrBean = (TENEMgrInterface) ((TENEMgrInterface) Class.forName(classMapping).newInstance());
			} catch (Exception e) {
				TELogFactory.getNormalLogger().error(e.toString());
			}

		}

		if (null != neMgrBean) {
			allData = neMgrBean.performBussinessProcess(neid, subFunc, inputData, null, nmUser, ipAddress);
		}

		return allData;
	}

	/**
	 * Creates a single log entry. The cmdCode from the message head is the command ID and the raw
	 * address string is the object. The return code is the result and the error code, with its
	 * text taken from the error resources.
	 */
	private List<TEMarineLogInfo> getLogInfo(AsnMarineSetRUWSSBackupReq req,AsnMarineSetRUWSSBackupRsp rsp,TETaskInfo info) {
		TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();
		List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();
		String address = new String(req.address);
		TEMarineLogInfo logInfo = new TEMarineLogInfo();
		logInfo.setCmdID(info.getMsgHead().cmdCode);
		logInfo.setOperateName(res.getString("bondLine"));
		logInfo.setOperateObject(address);
		int ret = rsp.result.retCode.intValue();
		logInfo.setResult(ret);
		logInfo.setOperateDesc(getErrDetail(req));
		logInfo.setErrCode(ret);
		logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(ret));
		logInfoList.add(logInfo);
		return logInfoList;
	}
	
	/**
	 * Yields "label:address; lineLabel:" using the address as received, hex prefix included.
	 */
	private String getErrDetail(AsnMarineSetRUWSSBackupReq req) {
		TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();
		StringBuilder logDetailSB = new StringBuilder(res.getString("RU_ADRESS"));
		logDetailSB.append(":").append(new String(req.address)).append("; ");
		logDetailSB.append(res.getString("lineIDStr")).append(":");
		return logDetailSB.toString();
	}
	
	private void writeLog(int userID,String ipAddress,List<TEMarineLogInfo> logInfoList){
		TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
	}
}
