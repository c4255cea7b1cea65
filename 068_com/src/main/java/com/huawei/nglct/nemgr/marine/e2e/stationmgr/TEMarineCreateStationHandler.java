/*
 * Handles a request to create a marine station: it loads the localized log texts, asks
 * TEMarineGenerateNextStnID for the lowest free station ID, builds a TEMarineStationPO with its
 * shelf NE list and inserts it through TECommonDaoService. Every path writes exactly one
 * operation-log entry through TEMarineLogMgrUtil with result 0 for success or 2 for failure. Only
 * after a successful insert is the new ID written back into the request's station and a create
 * notification sent. getDetailStr supplies the log description text from the request.
 */
package com.huawei.nglct.nemgr.marine.e2e.stationmgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateMarineStationReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateMarineStationRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineCTB;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineCTBList;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineStation;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineStationNE;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineStationNEList;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationNEPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;

import org.slf4j.Logger;

public class TEMarineCreateStationHandler {
	
	private static Logger normalLogger = TELogFactory.getNormalLogger();
	
	/**
	 * Command code stored in the log entry for every outcome of a create request.
	 */
	private static int TECMDCODE_CREATE_MARINE_STATION = 2179311;
	
	/**
	 * Returns the generator's nonzero result when the ID lookup fails, 2 when the insert throws or
	 * yields no result, and 0 otherwise, including when the insert reports a nonzero code; in that
	 * case the failure is carried only in rsp.result and the log entry.
	 */
	public int handleRequest(AsnCreateMarineStationReq req,
							 AsnCreateMarineStationRsp rsp,
							 TaskMgr tm, TETaskInfo info){
		
		//生成日志需要的资源文件
        StringBuffer filePath = new StringBuffer();
        // Produces a path such as marine/<profile path>stationmgr/stationmgr_<language>.ini; no
        // separator is appended after the profile path constant itself.
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("stationmgr").append(File.separator)
        .append("stationmgr_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(0, filePath);
        //生成日志需要的字段
        ArrayList<TEMarineLogInfo> marineLogInfoList = new ArrayList<TEMarineLogInfo>();
        TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
        marineLogInfo.setCmdID(TECMDCODE_CREATE_MARINE_STATION);
        marineLogInfo.setOperateName(res.getString("slm_create_station1"));
        marineLogInfo.setOperateDesc(getDetailStr(req,res));
        // new String(byte[]) decodes the name with the platform default charset, as do the other
        // name and memo conversions here.
        marineLogInfo.setOperateObject(new String(req.station.name));
        String ipAddress = TopoUtility.ipToString(info.getMsgHead().senderProcIP);
        int userID = req.userID.intValue();
		
		normalLogger.info(TEAsn1Util.getAsn1String(req));
		
		AsnCreateMarineStationReq cReq = req;
		AsnCreateMarineStationRsp cRsp = rsp;
		TEMarineStationPO stationPO = new TEMarineStationPO();
		
		//获取新的站点索引
		TEMarineGenerateNextStnID nextStationIDObj = TEMarineGenerateNextStnID.getNextCableID(cReq, cRsp);
		// On failure the generator has already set rsp.result to failed, so this branch only
		// writes the log entry and passes the code on.
		int result =  nextStationIDObj.getResult();
		
		//获取站点索引失败
		if (0 != result) {
			marineLogInfo.setErrCode(result);
			marineLogInfo.setResult(2);
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
			return result;
		}
		
		int stationID = nextStationIDObj.getStationID();
		
		String stationName = new String(cReq.station.name);
		String stationMemo = new String(cReq.station.memo);
		int posX = cReq.station.posX.intValue();
		int posY = cReq.station.posY.intValue();
		
		stationPO.setStationID(stationID);
		stationPO.setName(stationName);
		stationPO.setMemo(stationMemo);
		stationPO.setPosX(posX);
		stationPO.setPosY(posY);
		
		// Each shelf entry copies the NE ID as a long plus its position into the PO's shelf list,
		// in request order.
		AsnMarineStationNEList neIDList = cReq.station.shelfList;
		TEMarineStationNEPO neInfo = null;
		AsnMarineStationNE stationNE = null;
		
		int size = neIDList.size();
		for (int i = 0; i < size; i ++) {
			neInfo = new TEMarineStationNEPO();
			stationNE = (AsnMarineStationNE)neIDList.get(i);
			neInfo.neID = stationNE.neID.longValue();
			neInfo.PosX = stationNE.posX.intValue();
			neInfo.PosY = stationNE.posY.intValue();
			stationPO.getShelfList().add(neInfo);
		}
		
		//将新的站点添加到数据库
		TEDaoOperationResult dboResult = null;
		try {
			dboResult = TECommonDaoService.create(stationPO);
		} catch (Exception e) {
			
			normalLogger.error("",e);
			cRsp.result.isSuccess = false;
			// The same return code is used when the insert throws and when it returns no result
			// object.
			cRsp.result.setRetCode(1092743443);
			marineLogInfo.setErrCode(1092743443);
			marineLogInfo.setResult(2);
			marineLogInfoList.add(marineLogInfo);
			//生成日志
			TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
			return 2;
		}
		
		if (null == dboResult) {
			normalLogger.error("The dbResult is null!");
			cRsp.result.isSuccess = false;
			cRsp.result.setRetCode(1092743443);
			marineLogInfo.setErrCode(1092743443);
			marineLogInfo.setResult(2);
			marineLogInfoList.add(marineLogInfo);
			//生成日志
			TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
			return 2;
		}
		
		int retCode = dboResult.getResult();
		
		if (0 == retCode) {
			
			cRsp.result.isSuccess = true;
			cRsp.result.setRetCode(retCode);
			//生成日志
			marineLogInfo.setErrCode(0);
			marineLogInfo.setResult(0);
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
			// The assigned ID is written into the request's station only after a successful
			// insert, so the notification sent next carries the real ID instead of whatever the
			// client sent.
			cReq.station.stationID =BigInteger.valueOf(stationID);
			TEMarineStationNoticeMgr.sendCreateStationNtfToC(cReq.station);
		}
		else {   //创建失败
			
			cRsp.result.isSuccess = false;
			cRsp.result.setRetCode(retCode);
			//生成日志
			marineLogInfo.setErrCode(retCode);
			marineLogInfo.setResult(2);
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
		}
		

		// The response is logged only on paths that get this far; the early returns skip it.
		normalLogger.info(TEAsn1Util.getAsn1String(rsp));
		return 0;
	}
	/**
	 * Builds text like
	 * "<station_name_str>:Name,<station_memo_str>:Memo;<ne_name_str>:NE1;<ctb_name_str>:CTB1;",
	 * where the bracketed parts are the localized resource strings.
	 */
	public String getDetailStr(AsnCreateMarineStationReq req, TEResourceUtil res){
		StringBuffer bf = new StringBuffer("");
		AsnMarineStation station = req.station;
		
		bf.append(res.getString("station_name_str")).append(':');
		bf.append(new String(station.name)).append(',');
		bf.append(res.getString("station_memo_str")).append(':');
		bf.append(new String(station.memo)).append(';');
		
		AsnMarineStationNEList neList = station.shelfList;
		AsnMarineCTBList ctbList = station.ctbList;
		AsnMarineStationNE stationNe = null;
		int len = neList.size();
		for(int i = 0; i < len; i ++){
			
			stationNe = (AsnMarineStationNE)neList.get(i);
			// The NE ID is narrowed to int for the lookup; NEs not found in the NE list are left
			// out of the text without error.
			TENE ne = TENEListMgr.getInstance().getNE(stationNe.neID.intValue());
			if(null !=ne){
				bf.append(res.getString("ne_name_str")).append(':');
				bf.append(ne.getNEName()).append(';');
			}
		}
		AsnMarineCTB ctb = null;
		len = ctbList.size();
		for(int i = 0; i < len; i ++){
			
			// CTB names come straight from the request with no lookup, so every CTB appears.
			ctb = (AsnMarineCTB)ctbList.get(i);
			bf.append(res.getString("ctb_name_str")).append(':');
			bf.append(new String(ctb.name)).append(';');
		}	
		return bf.toString();
	}
}
