/*
 * Handles a request to delete one or more marine stations. It first reads all stations to find the
 * ones named in the request, so their names, CTBs and PSUs can go into the log text, then deletes
 * each ID in request order. After each successful delete it removes the station's end cables,
 * station electric cables and signal stream node positions, and adds a placeholder record to the
 * delete notification. A database failure stops the loop, sends a notification for the stations
 * already deleted and returns 2. The stationList field carries the looked-up stations from
 * handleRequest to getDetailStr and getObjectStr.
 */
package com.huawei.nglct.nemgr.marine.e2e.stationmgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDelMarineStationReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDelMarineStationRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineStation;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineStationList;
import com.huawei.nglct.nemgr.marine.e2e.stnelecable.TEMarineStnEleCblDBOper;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCTBPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineEndCablePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarinePowerSupplyUnitPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineSignalStreamPosPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStnEleCablePO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEMarineDelStationHandler {
	
	/**
	 * 站点ID 条件名
	 */
	private static final String STATION_ID = "StationID";
	
    /**
     * Command code stored in the log entry for every outcome of a delete request.
     */
    private static int TECMDCODE_DEL_MARINE_STATION = 2179314;
	
	//用于存储删除的站点
	private List<TEMarineStationPO> stationList = new ArrayList<TEMarineStationPO>();
	
	private static Logger normalLogger = TELogFactory.getNormalLogger();
	
	/**
	 * Returns 0 when every requested ID was deleted, otherwise 2; rsp is left untouched when the
	 * initial lookup reports a nonzero code.
	 */
	public int handleRequest(FStruct req, FStruct rsp,
			TaskMgr tm, TETaskInfo info){
		
		normalLogger.info(TEAsn1Util.getAsn1String(req));
		AsnDelMarineStationReq cReq = (AsnDelMarineStationReq)req;
		AsnDelMarineStationRsp cRsp = (AsnDelMarineStationRsp)rsp;
		
		//生成日志需要的资源文件
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("stationmgr").append(File.separator)
        .append("stationmgr_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(0, filePath);
        //生成日志需要的字段
        ArrayList<TEMarineLogInfo> marineLogInfoList = new ArrayList<TEMarineLogInfo>();
        TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
        marineLogInfo.setCmdID(TECMDCODE_DEL_MARINE_STATION);
        marineLogInfo.setOperateName(res.getString("slm_delete_station1"));
        // stationList has not been filled by this request yet; the calls made right after the
        // lookup overwrite the description and set the object text.
        marineLogInfo.setOperateDesc(getDetailStr(cReq,res));
        marineLogInfo.setOperateObject(res.getString("slm_delete_station1"));
        String ipAddress = TopoUtility.ipToString(info.getMsgHead().senderProcIP);
        int userID = cReq.userID.intValue();
		
		AsnMarineStationList asnStationList = new AsnMarineStationList();
		
		//先查询出要删除的station
		TEDaoOperationResult dbResult = null;
		try {
			// Every station is loaded before deletion because the names, CTBs and PSUs are no
			// longer available once the rows are gone.
			dbResult = TECommonDaoService.findAll(TEMarineStationPO.class);
			if (null != dbResult) {
				int retCode = dbResult.getResult();
				// A failed lookup stops the request before anything is deleted and writes only the
				// log entry.
				if (0 != retCode) {
					marineLogInfo.setErrCode(retCode);
					marineLogInfo.setResult(2);
					marineLogInfoList.add(marineLogInfo);
					//生成日志
					TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
					
					return 2;
				}
				List data = dbResult.getData();
				TEMarineStationPO sPO = null;
				for (Object obj : data) {
					sPO = (TEMarineStationPO)(obj);
					// Keeps only the stations whose ID appears in the request; unknown IDs simply
					// produce no entry.
					if (cReq.stationIDList.contains(sPO.getStationID())) {
						stationList.add(sPO);
					}
				}
				marineLogInfo.setOperateDesc(getDetailStr(cReq,res));
				marineLogInfo.setOperateObject(getObjectStr(cReq,res));
			}
		} catch (Exception e) {
			// A lookup exception is only logged, and deletion continues with the description set
			// earlier.
			TELogFactory.getNormalLogger().info("",e);
		}
		// One PO is reused for every delete; only its station ID is set, which serves as the
		// delete key.
		TEMarineStationPO stationPO = new TEMarineStationPO();
		dbResult = null;
		
		int stationID = -1;
		int len = cReq.stationIDList.size();
		for (int i = 0; i < len; i++) {
			stationID = cReq.stationIDList.get(i);
			stationPO.setStationID(stationID);
			try {
				dbResult = TECommonDaoService.delete(stationPO);
			} catch (Exception e) {
				
				normalLogger.error("",e);
				cRsp.result.isSuccess = false;
				cRsp.result.setRetCode(1092743443);
				marineLogInfo.setErrCode(1092743443);
				marineLogInfo.setResult(2);
				marineLogInfoList.add(marineLogInfo);
				//生成日志
				TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
				// The notification lists only stations deleted in earlier iterations; those
				// deletions are not undone.
				TEMarineStationNoticeMgr.sendDelStationNtfToC(asnStationList);
				return 2;
			}
			
			if (null == dbResult) {
				normalLogger.error("The dbResult is null!");
				cRsp.result.isSuccess = false;
				cRsp.result.setRetCode(1092743443);
				marineLogInfo.setErrCode(1092743443);
				marineLogInfo.setResult(2);
				marineLogInfoList.add(marineLogInfo);
				//生成日志
				TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
				TEMarineStationNoticeMgr.sendDelStationNtfToC(asnStationList);
				return 2;
			}
			
			int retCode = dbResult.getResult();
			
			if (0 != retCode) {  //删除失败
				
				cRsp.result.isSuccess = false;
				cRsp.result.setRetCode(retCode);
				//生成日志
				marineLogInfo.setErrCode(retCode);
				marineLogInfo.setResult(2);
				marineLogInfoList.add(marineLogInfo);
				TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
				
				TEMarineStationNoticeMgr.sendDelStationNtfToC(asnStationList);
				return 2;
			}
			// The notification record has only a meaningful ID: empty name and memo and positions
			// of -1.
			AsnMarineStation asnStation = new AsnMarineStation();
			asnStation.stationID = BigInteger.valueOf(stationID);
			asnStation.name = "".getBytes();
			asnStation.memo = "".getBytes();
			asnStation.posX = BigInteger.valueOf(-1);
			asnStation.posY = BigInteger.valueOf(-1);
			asnStationList.add(asnStation);
			
			//删除与站点相关的终端线缆
			deleteEndCableInStation(stationID);
			//删除与站点相关中继线缆
			deleteStnECableInStation(stationID);
			
			//删除站点上光/复用段节点
			deleteStationSignalStreamNodePos(stationID);
		}
		
		// Reached only when every requested ID was deleted; an empty ID list reaches here too,
		// reporting success and sending an empty notification.
		cRsp.result.isSuccess = true;
		cRsp.result.setRetCode(0);
		TEMarineStationNoticeMgr.sendDelStationNtfToC(asnStationList);

		normalLogger.info(TEAsn1Util.getAsn1String(rsp));
		//生成日志需要的字段
		marineLogInfo.setErrCode(0);
		marineLogInfo.setResult(0);
		marineLogInfoList.add(marineLogInfo);
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
        return 0;
	}

	/**
	 * Deletes all signal stream positions whose "StnID" equals the station ID; an exception is
	 * logged at info level and swallowed.
	 */
	private void deleteStationSignalStreamNodePos(int stationID) {
		
		List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
		TEDaoNameValuePair idcriteria = new TEDaoNameValuePair();
		idcriteria.setName("StnID");
		idcriteria.setValue(String.valueOf(stationID));
		
		criteria.add(idcriteria);
		try {
			TECommonDaoService.deleteByID(TEMarineSignalStreamPosPO.class, criteria);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().info("",e);
			
		}
	}

	/**
	 * Deletes all end cables whose StationID column equals the given ID; exceptions are logged and
	 * swallowed.
	 */
	private void deleteEndCableInStation(int stationID) {
		List<TEDaoNameValuePair> criterion = new ArrayList<TEDaoNameValuePair>();
		TEDaoNameValuePair pair = new TEDaoNameValuePair(STATION_ID, String.valueOf(stationID));
		criterion.add(pair);
		try {
			TECommonDaoService.deleteByID(TEMarineEndCablePO.class, criterion);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().info("",e);
		}
	}

	/**
	 * Deletes the station electric cables linked to the station; a nonzero lookup code or an empty
	 * list leaves everything as is.
	 */
	private void deleteStnECableInStation(int stationID) {
		List<TEMarineStnEleCablePO> stnEleCableList = new ArrayList<TEMarineStnEleCablePO>();
		int retCode = TEMarineStnEleCblDBOper.getInstance().getStnEleCblsByStnID(stationID, stnEleCableList);
		if (0 == retCode && !stnEleCableList.isEmpty()) {
			// The set collapses repeated cable IDs so each cable is passed to the delete call
			// once.
			Set<Integer> delECableIDSet = new HashSet<Integer>();
			for (TEMarineStnEleCablePO eCable : stnEleCableList) {
				delECableIDSet.add(eCable.getEleCableID());
			}
			TEMarineStnEleCblDBOper.getInstance().delStnECables(delECableIDSet);
		}
	}
	
	/**
	 * For a station S1 with CTBs C1 and C2 and no PSU this yields
	 * "<station_name_str>:S1;<deleted_ctb>:C1,C2; ", with one such block per looked-up station.
	 */
	public String getDetailStr(AsnDelMarineStationReq req, TEResourceUtil res){
		StringBuffer bf = new StringBuffer("");
		TEMarineStationPO station = null;
		int len = stationList.size();
		for(int i = 0 ; i < len; i ++){
			station = stationList.get(i);
			
			bf.append(res.getString("station_name_str")).append(':');
			bf.append(station.getName()).append(';');
			if(!station.getCTBList().isEmpty()){
				bf.append(res.getString("deleted_ctb")).append(':');
				Iterator ctbIte = station.getCTBList().iterator();
				while(ctbIte.hasNext()){
					TEMarineCTBPO ctb = (TEMarineCTBPO)ctbIte.next();
					bf.append(ctb.getName());
					// A comma is added only when another name follows, so the list never ends in a
					// comma.
					if(ctbIte.hasNext()){
						bf.append(',');
					}
				}
				bf.append(';');
			}
			if(!station.getPSUList().isEmpty()){
				bf.append(res.getString("deleted_psu")).append(':');
				Iterator psuIte = station.getPSUList().iterator();
				while(psuIte.hasNext()){
					TEMarinePowerSupplyUnitPO psu = (TEMarinePowerSupplyUnitPO)psuIte.next();
					bf.append(psu.getName());
					if(psuIte.hasNext()){
						bf.append(',');
					}
				}
				bf.append(';');
			}
			// A trailing space separates the blocks of consecutive stations.
			bf.append(' ');
		}	
		return bf.toString();
	}
	/**
	 * Joins the looked-up station names with ';', so [A, B, C] gives "A;B;C" and an empty
	 * stationList gives "".
	 */
	public String getObjectStr(AsnDelMarineStationReq req, TEResourceUtil res){
		
		StringBuffer bf = new StringBuffer("");
		TEMarineStationPO station = null;
		if(stationList.size()>0){
			station = stationList.get(0);
			bf.append(station.getName());
		}
		int len = stationList.size();
		for(int i = 1 ; i < len; i ++){
			station = stationList.get(i);
			bf.append(';');
			bf.append(station.getName());	
		}
		return bf.toString();
	}
}
