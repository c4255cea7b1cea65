/*
 * Passes per-channel attenuation settings for one output of a line to a network element's manager
 * bean and records the result in the response. handleRequest parses the hex address and splits the
 * comma-separated attenuation text into a fixed array of 25 integers. It sends all of them as one
 * parameter row together with line, output and channel range fields. A sub-function, looked up by
 * network element and a fixed command code, selects the bean in processBeanBussiness. Its error
 * code, refined by the first row error, sets the return code; getLogInfo, getErrDetail and
 * writeLog cover operation logging.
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
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineSetRUVoaAttenReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineSetRUVoaAttenRsp;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TEMarineRUE2EUtil;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

public class TERUE2ESetVoaAttenHandler {
	/**
	 * Set at the start of each handleRequest call; that call reads the sender's IP from it.
	 */
	private TETaskInfo info = null;
	/** 设置波道衰减 */
	static private int TECMDCODE_SET_ROADM_CHNL_VOAATTENUATION = 2182314;

	public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
		TELogFactory.getNormalLogger().info("TERUE2ESetWaveplanIDHandler begin !");
		AsnMarineSetRUVoaAttenReq cReq = (AsnMarineSetRUVoaAttenReq) req;
		AsnMarineSetRUVoaAttenRsp cRsp = (AsnMarineSetRUVoaAttenRsp) rsp;
		this.info = info;
		
		//请求参数
		int lineID = cReq.lineId.intValue(); // 线路编号
		int userID = cReq.userId.intValue(); // 用户 ID
		int neID = cReq.neId.intValue(); // 网元 ID
		int outputId = cReq.outputId.intValue(); //输出口ID
		int startWaveChannelNum = cReq.startWaveChannelNum.intValue(); //开始波道
		int waveChannelSum = cReq.waveChannelSum.intValue(); //波道总数
		int mode = cReq.mode.intValue(); // 测试模式
		String address = new String(cReq.address); //地址
		// Skips the first two characters and parses the rest as hex: "0x2B" becomes 43. Fewer than
		// two characters or non-hex text makes this throw.
		int addressInt = Integer.parseInt(address.substring(2), 16);
		String voaRateParmStr = new String(cReq.voaRateParmStr); //波道衰减参数逗号分隔

		// Holds exactly 25 attenuation values; entries not filled below remain 0.
		int[] voaRateParmArr = new int[25];
		// An empty string splits into a single empty element, which parseInt rejects with
		// NumberFormatException.
		String[] voaRateParmStrArr = voaRateParmStr.split(",");
		// Values past the 25th are ignored and missing ones stay 0: "5, 10,15" sets slots 0 to 2
		// to 5, 10 and 15 and leaves slots 3 to 24 at 0.
		int voaRateParmCount = Math.min(voaRateParmStrArr.length, voaRateParmArr.length);
		for(int index=0;index<voaRateParmCount;index++){
			// trim allows spaces around commas; any non-integer entry throws
			// NumberFormatException.
			voaRateParmArr[index] = Integer.parseInt(voaRateParmStrArr[index].trim()); 
		}
		

		// One row carries every parameter as a string, with the address in decimal form.
		Datainterface din = new Datainterface();

		BussinessParams bus = new BussinessParams();
		din.setBussinessParams(bus);
		RowParams rp = new RowParams();
		bus.addRowParams(rp);
		Param p = null;

		p = new Param("lineID", String.valueOf(lineID));
		rp.addParam(p);
		p = new Param("address", String.valueOf(addressInt));
		rp.addParam(p);
		p = new Param("outputID", String.valueOf(outputId));
		rp.addParam(p);
		p = new Param("chnlStart", String.valueOf(startWaveChannelNum));
		rp.addParam(p);
		p = new Param("chnlTotal", String.valueOf(waveChannelSum));
		rp.addParam(p);
		// Always adds all 25 values as atten0 to atten24, after chnlTotal and before testMode,
		// however many values were supplied; waveChannelSum is sent as given and not compared with
		// that count.
		for(int index=0;index<voaRateParmArr.length;index++){
			p = new Param("atten"+index, String.valueOf(voaRateParmArr[index]));
			rp.addParam(p);
		}
		p = new Param("testMode", String.valueOf(mode));
		rp.addParam(p);
		
		Datainterface allData = null;
		int sfid = TECMDCODE_SET_ROADM_CHNL_VOAATTENUATION;

		SubFunc subFunc = null;
		try {
			// An exception is logged and leaves subFunc null for the check below.
			subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
		} catch (Exception e1) {
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e1);
		}

		// With no sub-function, the response gets a fixed failure code and 2 is returned before
		// any connection handling or business call.
		if (subFunc == null) {
			TELogFactory.getNormalLogger().info("TERUE2ESetBandWidthHandler fail!subFunc is null ");
			cRsp.result.isSuccess = false;
			cRsp.result.setRetCode(37926);
			return 2;
		}

		// Reached only with a sub-function in hand, before the business call.
		TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neID);

		allData = processBeanBussiness(neID, subFunc, din, String.valueOf(userID),
				TopoUtility.ipToString(this.info.getMsgHead().senderProcIP));

		// The top-level code is parsed from a string; only 0 counts as success.
		int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());

		TELogFactory.getNormalLogger().info("TERUE2ESetWaveplanIDHandler result is -> " + err);

		if (err != 0) {
			cRsp.result.isSuccess = false;
			// If the first row has row errors, the first row error's code overrides the top-level
			// code; e.g. top-level 7 and row error 21 give retCode 21. Otherwise 7 is returned as
			// is.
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
		TELogFactory.getNormalLogger().info("TERUE2ESetWaveplanIDHandler end !");
		// Returns 0 once processing has run; the setting's outcome is in cRsp.result.
		return 0;
	}

	/**
	 * A null class mapping selects the default explorer bean; any other mapping is loaded and
	 * instantiated by class name. An error during that is logged, and the method then returns null
	 * without calling performBussinessProcess.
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
	 * Returns a list with one entry. It holds the message head's cmdCode, the raw address as
	 * operated object, and the response return code as result and error code, plus the error text
	 * resolved for that code.
	 */
	private List<TEMarineLogInfo> getLogInfo(AsnMarineSetRUVoaAttenReq req,AsnMarineSetRUVoaAttenRsp rsp,TETaskInfo info) {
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
	 * Forms "label:address; lineLabel:" from two localized labels and the unparsed address,
	 * leaving the text after the last colon empty.
	 */
	private String getErrDetail(AsnMarineSetRUVoaAttenReq req) {
		TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();
		StringBuilder logDetailSB = new StringBuilder(res.getString("RU_ADRESS"));
		logDetailSB.append(":").append(new String(req.address)).append("; ");
		logDetailSB.append(res.getString("lineIDStr")).append(":");
		return logDetailSB.toString();
	}
	
	/**
	 * Hands the list, user ID and IP straight to TEMarineLogMgrUtil.writeLog.
	 */
	private void writeLog(int userID,String ipAddress,List<TEMarineLogInfo> logInfoList){
		TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
	}
}
