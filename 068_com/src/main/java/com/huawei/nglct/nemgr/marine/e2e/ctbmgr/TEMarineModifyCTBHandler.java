/*
 * Handles a request to change a control box's memo. It looks up the owning station among all
 * stored stations by station ID, updates the memo of the box with the same name in that station's
 * box set, then saves the whole station. Every outcome fills the response result and writes
 * exactly one operation log entry, tagged with the user ID and sender IP. Operation text comes
 * from a language-specific ini resource.
 */
package com.huawei.nglct.nemgr.marine.e2e.ctbmgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineCTB;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnModifyMarineCTBReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnModifyMarineCTBRsp;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCTBPO;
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

public class TEMarineModifyCTBHandler {
	private static Logger normalLogger = TELogFactory.getNormalLogger();
	/**
	 * 指令字，修改集控盒
	 */
	private static int TECMDCODE_MODIFY_MARINE_CTB = 0x214112;
	/**
	 * @brief	处理请求消息
	 * 
	 * @param req	nglct数据结构体  AsnModifyMarineCTBReq
	 * @param rsp	nglct数据结构体  AsnModifyMarineCTBRsp
	 * 
	 * @return 0 成功
	 * @return 其他 错误码
	 */	
	public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info){
		//1.打印由客户端发送上来的req
		normalLogger.info(TEAsn1Util.getAsn1String(req));
		AsnModifyMarineCTBReq request = (AsnModifyMarineCTBReq)(Object)req;
		AsnModifyMarineCTBRsp response = (AsnModifyMarineCTBRsp)(Object)rsp;
		StringBuffer filePath = new StringBuffer();
		// The language code selects the resource file, giving a name ending in "ctbmgr_" plus the
		// language plus ".ini".
		filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("ctbmgr").append(File.separator).append("ctbmgr_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
		TEResourceUtil res = TEGetFilePath.getResource(0, filePath);
		
		//定义日志相关对象;
		ArrayList<TEMarineLogInfo> marineLogInfoList = new ArrayList<TEMarineLogInfo>();
		// This single log entry is added to the list once on whichever path is taken, so each
		// request writes one log record.
		TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
		
		marineLogInfo.setCmdID(TECMDCODE_MODIFY_MARINE_CTB);
		marineLogInfo.setOperateName(res.getString("slm_modify_ctb"));
		// The description is built from the request before any lookup, so failure log entries also
		// carry the box name and memo.
		marineLogInfo.setOperateDesc(getDetailStr(request, res));
		marineLogInfo.setOperateObject(new String(request.ctbData.name));
		// The sender's IP from the message head is recorded only in the operation log.
		String ipAddress = TopoUtility.ipToString(info.getMsgHead().senderProcIP);
		int userID = request.userID.intValue();
		
		//开始执行业务处理
		TEMarineCTBPO ctbPO = new TEMarineCTBPO();
		// Only the name (as the match key), the memo and the station ID are used later; position
		// values are copied but never applied to the stored box.
		ctbPO.setName(new String(request.ctbData.name));
		ctbPO.setMemo(new String(request.ctbData.memo));
		ctbPO.setStationID(request.ctbData.stnID.intValue());
		ctbPO.setPosX(request.ctbData.posX.intValue());
		ctbPO.setPosY(request.ctbData.posY.intValue());
		
		//得到StationPO对象
		TEMarineStationPO stationPO = getStationPO(ctbPO.getStationID());
		//集控盒修改失败处理
		if(null == stationPO){
			response.result.isSuccess = (false);
			response.result.setRetCode(1092743443);
			
			marineLogInfo.setErrCode(1092743443);
			marineLogInfo.setResult(2);
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
			return 2;
		}
		// Mutates the box inside the loaded station's set, so the save below carries the change.
		// If no name matches, the station is still saved unchanged.
		updateMarineCTBPOList(stationPO.CTBList, ctbPO);
		
		
		//调用数据库进行落库:
		TEDaoOperationResult dbResult = null;
		// Any exception from the save is logged and reported as failure with return value 2.
		try {
			dbResult = TECommonDaoService.update(stationPO);	
		} catch (Exception e) {
			normalLogger.error(e.toString());
			response.result.isSuccess = (false);
			response.result.setRetCode(1092743443);
			
			marineLogInfo.setErrCode(1092743443);
			marineLogInfo.setResult(2);
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
		
			return 2;
		}
		if(null == dbResult){
			normalLogger.error("The dbResult is null!");
			response.result.isSuccess = (false);
			response.result.setRetCode(1092743443);
			
			marineLogInfo.setErrCode(1092743443);
			marineLogInfo.setResult(2);
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);

			return 2;
		}
		
		//落库成功处理
		int retCode = dbResult.getResult();
		// A save result of 0 means success and is copied into the response; any other value is
		// passed back as the error code.
		if (0 == retCode) {
			response.result.isSuccess = (true);	
			response.result.setRetCode(retCode);
			
			marineLogInfo.setErrCode(0);
			marineLogInfo.setResult(0);
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
		
		}
		//落库失败处理
		else {
			response.result.isSuccess = (false);	
			response.result.setRetCode(retCode);
			
			marineLogInfo.setErrCode(retCode);
			marineLogInfo.setResult(2);
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
		}
			
		//2.打印响应
		normalLogger.info(TEAsn1Util.getAsn1String(rsp));
		
		// Returns 0 whenever the save ran, even if it reported an error, so callers must read the
		// response result for the outcome.
		return 0;
	}

	//修改CTBList中的某一项
	private void updateMarineCTBPOList(Set<TEMarineCTBPO> CTBList, TEMarineCTBPO ctbPO){
		String ctbName = ctbPO.getName();
		Iterator<TEMarineCTBPO> iter = CTBList.iterator();
		while(iter.hasNext()) {
			TEMarineCTBPO tmpCTBPOData = iter.next();
			if(ctbName.equals(tmpCTBPOData.Name)) {
				//只修改备注，其他字段保留数据库中的原值
				tmpCTBPOData.setMemo(ctbPO.getMemo());
				return ;
			}
		}
	}

	/**
	 * Loads every station and returns the first one whose StationID matches. It returns null when
	 * none matches or when the query throws, including a null data list.
	 */
	private TEMarineStationPO getStationPO(int ctbStnID){
		TEMarineStationPO stationPO = null;
		TEMarineStationPO tmpPO = null;
		TEDaoOperationResult dbResult = null;
		try {
			dbResult = TECommonDaoService.findAll(TEMarineStationPO.class);
			List<Object> data = dbResult.getData();
			for(Object obj: data) {
				tmpPO = ((TEMarineStationPO)obj);
				
				int stnID = tmpPO.StationID;
				if(ctbStnID == stnID) {
					stationPO = tmpPO;
					break;
				} 
			}				
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("TEMarineModifyCTBHandler.getStationPO() fail!", e);
			return null;
		}
		return stationPO;
	}

	// 获得操作详细对象：
	public String getDetailStr(AsnModifyMarineCTBReq req, TEResourceUtil res){
		StringBuffer bf = new StringBuffer("");
		AsnMarineCTB ctb =   req.ctbData; 
		bf.append(res.getString("ctb_name_str") + ":");
		bf.append(new String(ctb.name)+",");
		bf.append(res.getString("ctb_memo_str") + ":");
		bf.append(new String(ctb.memo)+";");
		return bf.toString();
	}
}
