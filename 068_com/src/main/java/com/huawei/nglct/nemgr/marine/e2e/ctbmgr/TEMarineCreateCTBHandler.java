/*
 * Creates a CTB under a marine station. It checks the name against every station's CTBs, moves the
 * requested position clear of existing CTBs in the target station, adds the CTB to that station
 * and saves the station. Every exit fills the response result and writes one operation log entry,
 * with the localized operation name and detail read from a language-specific ini file. Early
 * failures return 2; once the station update is attempted the method returns 0 and the outcome is
 * carried in the response. A successful save also sends clients a creation notice built from the
 * request's CTB data.
 */
package com.huawei.nglct.nemgr.marine.e2e.ctbmgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateMarineCTBReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateMarineCTBRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineCTB;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineCTBList;
import com.huawei.nglct.nemgr.marine.e2e.stationviewmgr.TEMarineStnViewNoticeMgr;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCTBPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEMarineCreateCTBHandler {
	private static Logger normalLogger = TELogFactory.getNormalLogger();
	/**
	 * Horizontal step added to posX each time the new CTB lands exactly on an occupied position.
	 */
	private static final int OFFSET_POS = 40;
	/**
	 * Command code written into the log entry; it matches the create mapping in
	 * TEMarineCTBMgrTask.
	 */
	private static int TECMDCODE_CREATE_MARINE_CTB = 2179319;
	public int handleRequest(FStruct fc, FStruct fcReq, TaskMgr tm, TETaskInfo info) {
		AsnCreateMarineCTBReq cReq = (AsnCreateMarineCTBReq) fc;
		AsnCreateMarineCTBRsp cRsp = (AsnCreateMarineCTBRsp) fcReq;
		
		// Builds the path marine, then the resource profile path, then ctbmgr, then
		// ctbmgr_<language>.ini, so the operation name and detail labels follow the system
		// language.
		StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator);
        filePath.append(TEPathManager.RESOURCE_PROFILE_PATH);
        filePath.append("ctbmgr").append(File.separator);
        // language-specific resource file name
        filePath.append("ctbmgr").append('_').append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil res =TEGetFilePath.getResource(0, filePath);
		ArrayList<TEMarineLogInfo> marineLogInfoList = new ArrayList<TEMarineLogInfo>();
        // The log entry is prepared up front so each exit path below only has to set its error
        // code and result before writing it.
        TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
        marineLogInfo.setCmdID(TECMDCODE_CREATE_MARINE_CTB);
        marineLogInfo.setOperateName(res.getString("slm_create_ctb"));
        marineLogInfo.setOperateDesc(getDetailStr(cReq, res));
        marineLogInfo.setOperateObject(new String(cReq.ctbData.name));
		String ipAddress = TopoUtility.ipToString(info.getMsgHead().senderProcIP);
        int userID = cReq.userID.intValue();
		
		int ctbStnID = cReq.ctbData.stnID.intValue();
		String ctbName = new String(cReq.ctbData.name);
		TEMarineCTBPO ctbPO = new TEMarineCTBPO();
		ctbPO.setName(ctbName);
		ctbPO.setMemo(new String(cReq.ctbData.memo));
		ctbPO.setStationID(ctbStnID);
		TEMarineStationPO stationPO = null;
		TEMarineStationPO tmpPO = null;
		TEDaoOperationResult dbOperResult = null;
		int tmpRtn = 0;
		try {
			// All stations are loaded once and reused for the name check, the position shift and
			// the station lookup.
			dbOperResult = TECommonDaoService.findAll(TEMarineStationPO.class);
			List<Object> data = dbOperResult.getData();
			tmpRtn = checkCTBByName(data, ctbName);
			// Adjusts cReq.ctbData in place, so the shifted position is both stored in ctbPO and
			// later sent in the client notice.
			updatePosOfNewCTB(cReq, data);
			ctbPO.setPosX(cReq.ctbData.posX.intValue());
			ctbPO.setPosY(cReq.ctbData.posY.intValue());
			// Any nonzero check result, whether a duplicate name or an empty name, is answered
			// with code 1090615086.
			if (0 != tmpRtn) {
				cRsp.result.isSuccess = false;
				cRsp.result.setRetCode(1090615086);
				marineLogInfo.setErrCode(1090615086);
				marineLogInfo.setResult(2);
		        marineLogInfoList.add(marineLogInfo);
		        TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
				return 2;
			}
			// There is no break, so if several stations share the ID the last one found is used.
			for (Object obj : data) {
				tmpPO = (TEMarineStationPO)obj;
				int stnID = tmpPO.StationID;
				if (ctbStnID != stnID) {
					continue;
				}
				stationPO = tmpPO;
			}
		} catch (Exception exception) {
	        normalLogger.error(exception.toString());
			cRsp.result.isSuccess = false;
			cRsp.result.setRetCode(1092743443);
            marineLogInfo.setErrCode(1092743443);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
			return 2;
		}
		
		// An unknown station ID is reported with the same code as a database exception.
		if (null == stationPO) {
			cRsp.result.isSuccess = false;
			cRsp.result.setRetCode(1092743443);
            marineLogInfo.setErrCode(1092743443);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
			return 2;
		}
		
		// The new CTB is persisted by updating its parent station rather than on its own.
		stationPO.CTBList.add(ctbPO);
		try {
			dbOperResult = TECommonDaoService.update(stationPO);
		} catch (Exception e) {
	        normalLogger.error(e.toString());
			cRsp.result.isSuccess = false;
			cRsp.result.setRetCode(1092743443);
            marineLogInfo.setErrCode(1092743443);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
			return 2;
		}
		
		if (null == dbOperResult) {
	        normalLogger.error("The dbResult is null!");
			cRsp.result.isSuccess = false;
			cRsp.result.setRetCode(1092743443);
            marineLogInfo.setErrCode(1092743443);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
			return 2;
		}
		
		// From here the method returns 0 in both branches; callers must read cRsp.result for the
		// outcome.
		int retCode = dbOperResult.getResult();
        if(0 == retCode) {
        	cRsp.result.isSuccess = true;
    		cRsp.result.setRetCode(retCode);
            
            marineLogInfo.setErrCode(0);
            marineLogInfo.setResult(0);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            // Clients are told only after a successful save, and they receive the request's CTB
            // data including any shifted posX.
            AsnMarineCTBList ctbList = new AsnMarineCTBList();
            ctbList.add(cReq.ctbData);
            TEMarineStnViewNoticeMgr.sendCTBCreateNoticeToClient(ctbList);
        } else {
        	cRsp.result.isSuccess = false;
			cRsp.result.setRetCode(retCode);
            marineLogInfo.setErrCode(retCode);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
        }
		
		return 0;
	}
	
	/**
	 * Finds the first station whose ID matches the request and shifts the CTB against that
	 * station's CTBs only; with no match, the position stays as requested.
	 */
	private void updatePosOfNewCTB(AsnCreateMarineCTBReq cReq, List<Object> dataList) {
		if (null == dataList || 0 == dataList.size()) {
			return;
		}
		TEMarineStationPO tmpPO = null;
		int stnID = cReq.ctbData.stnID.intValue();
		for (Object obj : dataList) {
			tmpPO = (TEMarineStationPO)obj;
			if (stnID != tmpPO.StationID) {
				continue;
			}
			updateCTBPos(cReq.ctbData, tmpPO.CTBList);
			break;
		}
	}
	
	// shifts the new CTB right until it no longer overlaps an existing one
	private void updateCTBPos(AsnMarineCTB ctbReqData, Set<TEMarineCTBPO> CTBList) {
		if (null == CTBList || 0 == CTBList.size()) {
			return;
		}
		boolean hasSame = false;
		for (TEMarineCTBPO ctbPOData : CTBList) {
			if ((ctbPOData.PosX != ctbReqData.posX.intValue())
					|| (ctbPOData.PosY != ctbReqData.posY.intValue())) {
				continue;
			}
			ctbReqData.posX = BigInteger.valueOf(OFFSET_POS + ctbReqData.posX.intValue());
			hasSame = true;
			break;
		}
		// Rescans from the start after each shift: with CTBs at (0,0) and (40,0), a new CTB at
		// (0,0) moves to 40, then 80, and stops once a full pass finds no exact X and Y match;
		// only posX ever changes.
		if (hasSame) {
			updateCTBPos(ctbReqData, CTBList);
		}
	}
	
	/**
	 * Returns 2 for a null or empty name, 1090615086 if any station already has a CTB of that
	 * name, since names must be unique across all stations, and 0 otherwise.
	 */
	private int checkCTBByName(List<Object> dataList, String ctbName) {
		if (null == ctbName || 0 == ctbName.length()) {
			return 2;
		}
		if (null == dataList || 0 == dataList.size()) {
			return 0;
		}
		
		TEMarineStationPO tmpPO = null;
		for (Object obj : dataList) {
			tmpPO = (TEMarineStationPO)obj;
			if (haveCTBData(tmpPO.CTBList, ctbName)) {
				return 1090615086;
			}
		}
		return 0;
	}
	
	private boolean haveCTBData(Set<TEMarineCTBPO> ctbPOSet, String ctbName) {
		Iterator<TEMarineCTBPO> iter = ctbPOSet.iterator();
		TEMarineCTBPO ctbPO;
		while(iter.hasNext()) {
			ctbPO = iter.next();
			// The comparison is exact and case-sensitive.
			if (ctbName.equals(ctbPO.Name)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Produces "<name label>:<name>,<memo label>:<memo>;", with both labels read from the resource
	 * file.
	 */
	public String getDetailStr(AsnCreateMarineCTBReq req, TEResourceUtil res) {
		StringBuffer bf = new StringBuffer("");
		AsnMarineCTB ctb = req.ctbData;

		bf.append(res.getString("ctb_name_str")).append(':');
		bf.append(new String(ctb.name)).append(',');
		bf.append(res.getString("ctb_memo_str")).append(':');
		bf.append(new String(ctb.memo)).append(';');
		
		return bf.toString();
	}
}
