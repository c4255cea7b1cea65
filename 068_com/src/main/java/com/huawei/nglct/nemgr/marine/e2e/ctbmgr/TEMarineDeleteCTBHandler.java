package com.huawei.nglct.nemgr.marine.e2e.ctbmgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDeleteMarineCTBReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDeleteMarineCTBRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineCTB;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineCTBList;
import com.huawei.nglct.nemgr.marine.e2e.stationviewmgr.TEMarineStnViewNoticeMgr;
import com.huawei.nglct.nemgr.marine.e2e.stnelecable.TEMarineStnEleCblDBOper;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCTBPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStnEleCablePO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * Handles a request to delete control boxes (CTBs) from one station. A CTB named as an end of an
 * electric cable is kept and reported back as in use. The others are removed from the station's
 * CTB set and the station is written back.
 */
public class TEMarineDeleteCTBHandler {
	private static Logger normalLogger = TELogFactory.getNormalLogger(); 
	/**
	 *指令码，删除集控盒
	 */
	private static final int TECMDCODE_DELETE_MARINE_CTB = 0x214111;

	/**
	 * 错误码：集控盒正在使用
	 */
	private static final int NSERR_MARINE_CTB_IS_INUSE = 0x41017809;

	/**
	 * @brief	处理请求消息
	 * 
	 * @param req	nglct数据结构体  AsnDeleteMarineCTBReq
	 * @param rsp	nglct数据结构体  AsnDeleteMarineCTBRsp
	 * 
	 * @return 0 成功
	 * @return 其他 错误码
	 */
	public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info){
		// Returned only from the early exits below. Once the database has answered, the method
		// returns 0 even when the write failed; the real outcome is in the response.
		int ret = 2; //默认返回的错误码

		AsnDeleteMarineCTBReq request = (AsnDeleteMarineCTBReq)(Object)req;
		AsnDeleteMarineCTBRsp response = (AsnDeleteMarineCTBRsp)(Object)rsp;
		StringBuffer filePath = new StringBuffer("");
		filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("ctbmgr").append(File.separator).append("ctbmgr_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
		TEResourceUtil res = TEGetFilePath.getResource(0, filePath);

		//定义日志相关对象;
		ArrayList<TEMarineLogInfo> marineLogInfoList = new ArrayList<TEMarineLogInfo>();
		TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();

		marineLogInfo.setCmdID(TECMDCODE_DELETE_MARINE_CTB);
		marineLogInfo.setOperateName(res.getString("slm_delete_ctb"));
		marineLogInfo.setOperateDesc(getDetailStr(request, res));
		marineLogInfo.setOperateObject(getObjectStr(request, res));
		String ipAddress = TopoUtility.ipToString(info.getMsgHead().senderProcIP);
		int userID = request.userID.intValue();

		//开始执行业务
		AsnMarineCTBList ctbList = request.ctbList;
		// Must be checked before getStnID, which reads element 0. An empty request is logged with
		// error 0 and result 0 but answered with retCode 2.
		if(request.ctbList.isEmpty()){
			response.result.isSuccess = (false);
			response.result.setRetCode(2);
			normalLogger.info(TEAsn1Util.getAsn1String(rsp));
			
			marineLogInfo.setErrCode(0);
			marineLogInfo.setResult(0);
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
			
			return ret;
		}
		// Only the first CTB's stnID picks the station. Every CTB in the request is looked up in
		// that station's set alone.
		TEMarineStationPO stationPO = getStationPO(getStnID(request.ctbList));
		//集控盒删除失败处理
		if(null == stationPO) {
			response.result.isSuccess = (false);
			response.result.setRetCode(1092743443);
			
			marineLogInfo.setErrCode(1092743443);
			marineLogInfo.setResult(2);
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
			
			return ret;
		}
		// Filled by updateMarineCTBPOList with the names that were kept because a cable uses them.
		Set<String> canNotBeDelCTNLst = new HashSet<String>(); 
		//更新StationPO下的CTBList 
		int updateRetCode = updateMarineCTBPOList(stationPO.CTBList, ctbList, canNotBeDelCTNLst);
		
		//调用数据库进行更新后落库
		TEDaoOperationResult dbResult = null;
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
			
			return ret;
		}
		if(null == dbResult){
			normalLogger.error("The dbResult is null!");
			response.result.isSuccess = (false);
			response.result.setRetCode(1092743443);
			
			marineLogInfo.setErrCode(1092743443);
			marineLogInfo.setResult(2);
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
			
			return ret;
		}

		//落库成功处理
		int retCode = dbResult.getResult();
		// If some names were blocked, the others are still removed and saved. The reply is then
		// failure with NSERR_MARINE_CTB_IS_INUSE, and the log lists only the blocked names.
		if(0 == retCode) {
			if(0 == updateRetCode) {
				response.result.isSuccess = (true);	
				response.result.setRetCode(retCode);
				
				marineLogInfo.setErrCode(0);
				marineLogInfo.setResult(0);
				marineLogInfoList.add(marineLogInfo);
			}else {
				response.result.isSuccess = (false);	
				response.result.setRetCode(NSERR_MARINE_CTB_IS_INUSE);
				marineLogInfo.setErrCode(NSERR_MARINE_CTB_IS_INUSE);
				marineLogInfo.setResult(NSERR_MARINE_CTB_IS_INUSE);
				marineLogInfo.setOperateDesc(getUsedCTBNameStr(canNotBeDelCTNLst));
				marineLogInfoList.add(marineLogInfo);
			}
			TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
			// Clients are told only about the CTBs that were actually removed, even on the partial
			// in-use path.
			noticeClientCTBDelHandler(getDelCtbList(request.ctbList, canNotBeDelCTNLst));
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

		//打印响应
		normalLogger.info(TEAsn1Util.getAsn1String(rsp));

		return 0;
	}

	private int getStnID(AsnMarineCTBList ctbList){
		// Precondition: the list is not empty. handleRequest checks this first.
		AsnMarineCTB tmpCTB = (AsnMarineCTB)ctbList.get(0);
		return tmpCTB.stnID.intValue();
	}

	private TEMarineStationPO getStationPO(int ctbStnID){
		TEMarineStationPO stationPO = null;
		TEMarineStationPO tmpPO = null;
		TEDaoOperationResult dbResult = null;
		try {
			// Loads every station and scans for the first StationID match. Returns null if none
			// matches or the lookup throws.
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
			TELogFactory.getNormalLogger().error("TEMarineDeleteCTBHandler.getStationPO() fail!", e);
			return null;
		}
		return stationPO;
	}

	private int updateMarineCTBPOList(Set<TEMarineCTBPO> CTBList, AsnMarineCTBList ctbDataList, Set<String> canNotBeDelLst){
		// Computed once per request, so every name is checked against the same cable snapshot.
		Set<String> usedCTBSet = getUsedCTB();
		int len = ctbDataList.size();
		for(int index = 0; index < len; index++) {
			//更新
			AsnMarineCTB asnCTBData = (AsnMarineCTB)ctbDataList.get(index);
			// Names are compared as Strings built from the request bytes with the platform default
			// charset.
			String ctbName = new String(asnCTBData.name);
			if(usedCTBSet.contains(ctbName)) {
				canNotBeDelLst.add(ctbName);
			}else {
				delMarineCTBData(CTBList, ctbName);	
			}
		}
		// 0 when every name was deletable, 1 when at least one was blocked.
		return canNotBeDelLst.isEmpty()?0:1;
	}
	
	//获取已被电缆使用的集控盒名称，被使用的集控盒不能删除
	private Set<String> getUsedCTB(){
		List<TEMarineStnEleCablePO> eCableLst = new ArrayList<TEMarineStnEleCablePO>();
		int retCode = TEMarineStnEleCblDBOper.getInstance().getAllStnEleCbls(eCableLst);
		Set<String> usedCTBSet = new HashSet<>();
		// A failed cable query gives an empty set, so no CTB is treated as in use and all
		// requested names are deleted.
		if(0 != retCode || eCableLst.isEmpty()) {
			return usedCTBSet;
		}
		
		for(TEMarineStnEleCablePO eCable:eCableLst) {
			// An NE ID of 0 marks that cable end as a CTB, named by the NE name. Because of
			// else-if, a cable with both ends at 0 records only the source name.
			if(0 == eCable.getSrcNEID()) {
				usedCTBSet.add(eCable.getSrcNEName());
			}else if(0 == eCable.getDstNEID()){
				usedCTBSet.add(eCable.getDstNEName());
			}
		}
		return usedCTBSet;
	}
	
	//从CTBList中删除指定名称的集控盒
	private void delMarineCTBData(Set<TEMarineCTBPO> CTBList, String ctbName){
		// A null or empty name matches nothing and is skipped.
		if(null == ctbName || 0 == ctbName.length()){
			return ;
		}
		
		Iterator<TEMarineCTBPO> iter = CTBList.iterator();
		while(iter.hasNext()) {
			TEMarineCTBPO ctbPOData = iter.next();
			// Stops at the first match, so at most one entry is removed per name.
			if(ctbName.equals(ctbPOData.Name)) {
				iter.remove();	
				return ;
			}
		}
	}

	private void noticeClientCTBDelHandler(AsnMarineCTBList noticeCTBList){
		// An empty list sends no notice, for example when every requested CTB was in use.
		if(null == noticeCTBList || 0 == noticeCTBList.size()){
			return ;
		}
		TEMarineStnViewNoticeMgr.sendCTBDeleteNoticeToClient(noticeCTBList);
	}

	// 获得操作详细对象：
	public String getDetailStr(AsnDeleteMarineCTBReq req, TEResourceUtil res){
		StringBuffer bf = new StringBuffer("");
		AsnMarineCTBList ctbList = req.ctbList;
		AsnMarineCTB ctb = null;
		
		int len = ctbList.size();
		for(int i=0; i<len; i++) {
			ctb = (AsnMarineCTB)ctbList.get(i);
			bf.append(res.getString("ctb_name_str") + ":");
			bf.append(new String(ctb.name)+";");
		}	
		return bf.toString();
	}

	//获得操作对象的名称：
	public String getObjectStr(AsnDeleteMarineCTBReq req, TEResourceUtil res){
		StringBuffer bf = new StringBuffer("");
		AsnMarineCTBList ctbList = req.ctbList;
		AsnMarineCTB ctb = null;

		//第一个名称前不加“；”，其余名称前都加“；”		
		if (ctbList.size() > 0) { 
			ctb = (AsnMarineCTB)ctbList.get(0);
			bf.append(new String(ctb.name));
		}
		int len = ctbList.size();
		for(int i=1; i<len; i++) {
			ctb = (AsnMarineCTB)ctbList.get(i);
			// ';' + String is string concatenation here, not char arithmetic, because the right
			// operand is a String.
			bf.append(';' + new String(ctb.name));
		}	
		return bf.toString();
	}
	
	private String getUsedCTBNameStr(Set<String> usedCTBSet){
		StringBuffer bf = new StringBuffer("");

		Iterator<String> it = usedCTBSet.iterator();
		for(;it.hasNext();){
			bf.append(it.next());
			// Adds a separator only between names. The order follows HashSet iteration, not the
			// request order.
			if(it.hasNext()){
			    bf.append(";");}
		}

		return bf.toString();

	}
	
	private AsnMarineCTBList getDelCtbList(AsnMarineCTBList asnCTBList, Set<String> cannotDelCtbSet){
		// When nothing was blocked, the request list itself is returned, not a copy.
		if(null == cannotDelCtbSet || cannotDelCtbSet.isEmpty()){
			return asnCTBList;
		}

		AsnMarineCTBList delCTBLst = new AsnMarineCTBList();
		int listLen = asnCTBList.size();
		for(int i=0; i<listLen; i++){
			AsnMarineCTB asnCTB = (AsnMarineCTB)asnCTBList.get(i);
			if(!cannotDelCtbSet.contains(new String(asnCTB.name))){
				delCTBLst.add(asnCTB);
			}
		
		}
		return delCTBLst;
	}
}
