/*
 * Handles a request to delete one or more power supply units by name from a station. The station
 * is chosen from the first PSU in the request, and each requested name is removed from that
 * station's PSU set in memory before the whole station is saved. Each outcome fills the response
 * result and writes one operation-log entry, and clients get a delete notice only when the
 * database reports success. Helper methods build the log detail and object strings from the
 * requested names.
 */
package com.huawei.nglct.nemgr.marine.e2e.psumgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDeleteMarinePSUReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDeleteMarinePSURsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarinePSU;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarinePSUList;
import com.huawei.nglct.nemgr.marine.e2e.stationviewmgr.TEMarineStnViewNoticeMgr;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarinePowerSupplyUnitPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEMarineDeletePSUHandler {
	/**
	 * 日志
	 */
	private static Logger normalLogger = TELogFactory.getNormalLogger();

	private static int TECMDCODE_DELETE_MARINE_PSU = 2180194;

	public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
		AsnDeleteMarinePSUReq request = (AsnDeleteMarinePSUReq) (Object) req;
		AsnDeleteMarinePSURsp response = (AsnDeleteMarinePSURsp) (Object) rsp;

		StringBuffer filePath = new StringBuffer();
		filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
				.append("psumgr").append(File.separator).append("psumgr_")
				.append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
		TEResourceUtil res = TEGetFilePath.getResource(0, filePath);
		// 日志相关
		ArrayList<TEMarineLogInfo> marineLogInfoList = new ArrayList<TEMarineLogInfo>();
		TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
		marineLogInfo.setCmdID(TECMDCODE_DELETE_MARINE_PSU);
		marineLogInfo.setOperateName(res.getString("slm_delete_psu"));
		marineLogInfo.setOperateDesc(getDetailStr(request, res));
		// The object string joins the requested names with ';', while the detail string below
		// prefixes each name with a label.
		marineLogInfo.setOperateObject(getObjectStr(request, res));
		String ipAddress = TopoUtility.ipToString(info.getMsgHead().senderProcIP);
		int userID = request.userID.intValue();
		// 删除电源信息
		AsnMarinePSUList psuList = request.psuList;
		// An empty list is rejected with return code 2 in the response, but the log entry records
		// error code 0 and result 0 for it.
		if (request.psuList.isEmpty()) {
			response.result.isSuccess = false;
			response.result.setRetCode(2);
			normalLogger.info(TEAsn1Util.getAsn1String(rsp));

			// 日志回填
			marineLogInfo.setErrCode(0);
			marineLogInfo.setResult(0);
			// 日志回填完成
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
			return 2;
		}

		// Only the first PSU's stnID picks the station; names that match PSUs in other stations
		// are not removed.
		TEMarineStationPO stationPO = getStationPO(getStnID(request.psuList));
		if (null == stationPO) {

			response.result.isSuccess = false;
			response.result.setRetCode(1092743443);

			// 日志回填
			marineLogInfo.setErrCode(1092743443);
			marineLogInfo.setResult(2);
			// 日志回填完成
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
			return 2;
		}

		// Removal from the station's set must happen before the update, because saving the station
		// is what drops the PSUs from the database.
		updateMarinePSUPOList(stationPO.PSUList, psuList);

		// 更新数据库
		TEDaoOperationResult dbResult = null;
		try {
			dbResult = TECommonDaoService.update(stationPO);
		} catch (Exception e) {
			normalLogger.error(e.toString());

			response.result.isSuccess = false;
			response.result.setRetCode(1092743443);

			// 日志回填
			marineLogInfo.setErrCode(1092743443);
			marineLogInfo.setResult(2);
			// 日志回填完成
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
			return 2;
		}

		if (null == dbResult) {
			// 如果结果为空 打印错误日志并返回
			normalLogger.error("The dbResult is null!");

			response.result.isSuccess = false;
			response.result.setRetCode(1092743443);

			// 日志回填
			marineLogInfo.setErrCode(1092743443);
			marineLogInfo.setResult(2);
			// 日志回填完成
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
			return 2;
		}

		int retCode = dbResult.getResult();
		// A result of 0 means the station save succeeded; any other value goes to the client and
		// the log as is.
		if (0 == retCode) {
			// 如果数据库操作成功
			response.result.isSuccess = true;
			response.result.setRetCode(retCode);
			// 日志回填
			marineLogInfo.setErrCode(0);
			marineLogInfo.setResult(0);
			// 日志回填完成
			marineLogInfoList.add(marineLogInfo);
			// The notice carries every requested PSU, including names that matched nothing in the
			// station.
			TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
			// 处理电源删除通知
			noticeClientPSUDelHandler(request.psuList);

		} else {
			response.result.isSuccess = false;
			response.result.setRetCode(retCode);
			// 日志回填
			marineLogInfo.setErrCode(retCode);
			marineLogInfo.setResult(2);
			// 日志回填完成
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
		}
		// Logs the response in readable form; the empty-list branch above logs it too, but the
		// other failure branches do not.
		normalLogger.info(TEAsn1Util.getAsn1String(rsp));
		// Returns 0 once the update has run, whatever its result; callers read the outcome from
		// response.result.
		return 0;
	}

	private int getStnID(AsnMarinePSUList psuList) {
		// The caller's empty-list check ensures index 0 exists here.
		AsnMarinePSU tmpPSU = (AsnMarinePSU) psuList.get(0);
		return tmpPSU.stnID.intValue();
	}

	private TEMarineStationPO getStationPO(int psuStnID) {
		TEMarineStationPO stationPO = null;
		TEMarineStationPO tmpPO = null;
		TEDaoOperationResult dbResult = null;

		try {
			// Returns null if no station has the ID or the read throws; the caller reports both
			// the same way.
			dbResult = TECommonDaoService.findAll(TEMarineStationPO.class);
			List<Object> data = dbResult.getData();

			for (Object obj : data) {
				tmpPO = (TEMarineStationPO) obj;
				int stnID = tmpPO.StationID;
				if (psuStnID == stnID) {
					stationPO = tmpPO;
					break;
				}
			}
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("TEMarineDeletePSUHandler.getStationPO() fail!", e);
			return null;
		}

		return stationPO;
	}

	/**
	 * Each requested name removes at most one matching PSU, and names with no match are skipped
	 * silently.
	 */
	private void updateMarinePSUPOList(Set<TEMarinePowerSupplyUnitPO> PSUList, AsnMarinePSUList psuDataList) {
		int len = psuDataList.size();
		for (int index = 0; index < len; ++index) {
			AsnMarinePSU asnPSUData = (AsnMarinePSU) psuDataList.get(index);
			String psuName = new String(asnPSUData.name);

			delMarinePSUData(PSUList, psuName);
		}
	}

	private void delMarinePSUData(Set<TEMarinePowerSupplyUnitPO> PSUList, String psuName) {
		// An empty name is skipped, so it can never match a PSU with an empty name.
		if (null == psuName || 0 == psuName.length()) {
			return;
		}

		Iterator<TEMarinePowerSupplyUnitPO> iter = PSUList.iterator();
		TEMarinePowerSupplyUnitPO psuPOData = null;

		while (iter.hasNext()) {
			psuPOData = iter.next();

			if (psuName.equals(psuPOData.Name)) {
				// 找到PSU，从set中删除掉
				iter.remove();
				break;
			}
		}
	}

	private void noticeClientPSUDelHandler(AsnMarinePSUList noticePSUList) {
		// Nothing is sent for an empty or null list.
		if (null == noticePSUList || 0 == noticePSUList.size()) {
			return;
		}

		TEMarineStnViewNoticeMgr.sendPSUDeleteNoticeToClient(noticePSUList);
	}

	/*
	 * 命令详细描述：
	 */
	public String getDetailStr(AsnDeleteMarinePSUReq req, TEResourceUtil res) {
		// Example: names A and B give "label:A;label:B;", with a trailing ';', and an empty list
		// gives "".
		StringBuffer bf = new StringBuffer("");
		AsnMarinePSUList psuList = req.psuList;
		AsnMarinePSU psu = null;

		int len = psuList.size();
		for (int i = 0; i < len; i++) {
			psu = (AsnMarinePSU) psuList.get(i);
			bf.append(res.getString("name_str")).append(':');
			bf.append(new String(psu.name)).append(';');
		}
		return bf.toString();
	}

	/*
	 * 命令对象描述：电源名称 xxx;yyy;...
	 */
	public String getObjectStr(AsnDeleteMarinePSUReq req, TEResourceUtil res) {
		// The first name is written without a separator and later ones are preceded by ';', so A,
		// B gives "A;B" with no trailing ';'.
		StringBuffer bf = new StringBuffer("");
		AsnMarinePSUList psuList = req.psuList;
		AsnMarinePSU psu = null;
		if (psuList.size() > 0) {
			psu = (AsnMarinePSU) psuList.get(0);
			bf.append(new String(psu.name));
		}

		int len = psuList.size();
		for (int i = 1; i < len; i++) {
			psu = (AsnMarinePSU) psuList.get(i);
			bf.append(';');
			bf.append(new String(psu.name));
		}
		return bf.toString();
	}

}
