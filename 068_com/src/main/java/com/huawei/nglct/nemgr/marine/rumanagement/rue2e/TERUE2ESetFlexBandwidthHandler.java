/*
 * Passes a flexible channel-width setting for one line to a network element's manager bean and
 * writes the outcome into the response. handleRequest turns the request fields into one row of
 * named string parameters. It then looks up the sub-function for the network element and a fixed
 * command code, and hands the row to the bean that processBeanBussiness chooses. The error code in
 * the returned data becomes the response's return code, replaced by the first row error when one
 * is present. getLogInfo, getErrDetail and writeLog build and write an operation-log entry from a
 * finished request and its response.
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
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineSetRUFlexWaveplanReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineSetRUFlexWaveplanRsp;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TEMarineRUE2EUtil;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

public class TERUE2ESetFlexBandwidthHandler {
	/**
	 * Overwritten by each handleRequest call; that call reads the sender's IP from its message
	 * head.
	 */
	private TETaskInfo info = null;
	/** 灵活设置波道宽度 */
	static private int TECMDCODE_SLM_SET_ROADM_FLEX_WAVEPLAN = 2182306;

	public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
		TELogFactory.getNormalLogger().info("TERUE2ESetFlexBandwidthHandler begin !");
		AsnMarineSetRUFlexWaveplanReq cReq = (AsnMarineSetRUFlexWaveplanReq) req;
		AsnMarineSetRUFlexWaveplanRsp cRsp = (AsnMarineSetRUFlexWaveplanRsp) rsp;
		this.info = info;

		// 请求参数
		int lineId = cReq.lineId.intValue(); // 线路编号
		int neId = cReq.neId.intValue(); // 网元 ID
		int userId = cReq.userId.intValue(); // 用户 ID
		// The address must have at least two characters. The first two (a prefix such as 0x) are
		// dropped and the rest is parsed as hex, so "0x1A" becomes 26. Text that is not hex throws
		// NumberFormatException.
		String address = new String(cReq.address); // 支路地址
		int wpTypeId = cReq.wpTypeId.intValue(); // 波道计划类型
		// The frequency text is parsed as a double, multiplied by 1000, divided by 3.125 and
		// truncated toward zero: "193.1" gives 193100 / 3.125 = 61792.
		String initCenterFreq = new String(cReq.initCenterFreq); // 中心频率
		int bandWidthParm = cReq.bandWidthParm.intValue(); // 波道宽度
		int initWaveChannel = cReq.initWaveChannel.intValue(); // 波道号
		int mode = cReq.mode.intValue(); // 测试模式

		// 地址转int
		int addressInt = Integer.parseInt(address.substring(2), 16);
		// 中心频率转int
		int initCenterFreqInt = (int)(Double.valueOf(initCenterFreq)*1000/3.125);

		Datainterface din = new Datainterface();

		// The input is one BussinessParams holding one RowParams. Each request value goes in as a
		// string under a fixed parameter name, with the address and frequency in their converted
		// integer form.
		BussinessParams bus = new BussinessParams();
		din.setBussinessParams(bus);
		RowParams rp = new RowParams();
		bus.addRowParams(rp);
		Param p = null;

		p = new Param("lineID", String.valueOf(lineId));
		rp.addParam(p);
		p = new Param("address", String.valueOf(addressInt));
		rp.addParam(p);
		p = new Param("wpID", String.valueOf(wpTypeId));
		rp.addParam(p);
		p = new Param("initWaveChannel", String.valueOf(initWaveChannel));
		rp.addParam(p);
		p = new Param("initCenterFreq", String.valueOf(initCenterFreqInt));
		rp.addParam(p);
		p = new Param("bandWidthParm", String.valueOf(bandWidthParm));
		rp.addParam(p);
		p = new Param("testMode", String.valueOf(mode));
		rp.addParam(p);

		Datainterface allData = null;
		int sfid = TECMDCODE_SLM_SET_ROADM_FLEX_WAVEPLAN;

		SubFunc subFunc = null;
		try {
			// An exception from the lookup is logged and leaves subFunc null, which the next check
			// turns into a failed response.
			subFunc = TECreateObjectFactory.getSubFunc(neId, sfid);
		} catch (Exception e1) {
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e1);
		}

		// With no sub-function, the response is marked failed with a fixed code and 2 is returned
		// before processBeanBussiness runs.
		if (subFunc == null) {
			TELogFactory.getNormalLogger().info("TERUE2ESetFlexBandwidthHandler fail!subFunc is null ");
			cRsp.result.isSuccess = false;
			cRsp.result.setRetCode(37926);
			return 2;
		}

		// Runs only after a sub-function was found, and before the business call below.
		TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neId);

		allData = processBeanBussiness(neId, subFunc, din, String.valueOf(userId),
				TopoUtility.ipToString(this.info.getMsgHead().senderProcIP));

		// The top-level error code is a numeric string; 0 is the only value treated as success.
		int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());

		TELogFactory.getNormalLogger().info("TERUE2ESetFlexBandwidthHandler SET_ROADM_FLEX_WAVEPLAN result is -> " + err);

		if (err != 0) {
			cRsp.result.isSuccess = false;
			// When the first row carries row errors, the code of its first row error replaces the
			// top-level one. For example, top-level 5 with row error 12 yields retCode 12; with no
			// rows or no row errors, 5 is kept.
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
		TELogFactory.getNormalLogger().info("TERUE2ESetEqualBandwidthHandler end !");
		// Returns 0 whenever processing ran, whether err was 0 or not; the outcome travels in
		// cRsp.result.
		return 0;
	}

	/**
	 * Uses the default explorer bean when the sub-function has no class mapping; otherwise it
	 * makes a new instance of the mapped class, loaded by name. If loading, instantiating or
	 * casting fails, the error is logged and null is returned without performBussinessProcess
	 * being called.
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
	 * Builds a one-entry list. The command code comes from the task's message head and the raw
	 * address is the operated object. The response's return code serves as both result and error
	 * code, and the error text is looked up for that code.
	 */
	private List<TEMarineLogInfo> getLogInfo(AsnMarineSetRUFlexWaveplanReq req,AsnMarineSetRUFlexWaveplanRsp rsp,TETaskInfo info) {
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
	 * Produces "label:address; lineLabel:" from two localized labels and the raw address, with
	 * nothing after the last colon.
	 */
	private String getErrDetail(AsnMarineSetRUFlexWaveplanReq req) {
		TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();
		StringBuilder logDetailSB = new StringBuilder(res.getString("RU_NAME"));
		logDetailSB.append(":").append(new String(req.address)).append("; ");
		logDetailSB.append(res.getString("lineIDStr")).append(":");
		return logDetailSB.toString();
	}

	private void writeLog(int userID,String ipAddress,List<TEMarineLogInfo> logInfoList){
		TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
	}
}
