/*
 * Handles a request to create one quick-fault monitor group. While the quick-fault model's run
 * flag is set, the request is rejected. Otherwise it picks a free group ID, converts the ASN group
 * to a persistent object and stores it through the common DAO. Each return path fills rsp.result
 * and writes one operation-log entry from the shared marineLogInfo, with result 0 on success and 2
 * on failure. It returns the run-flag code, 2 for a DB exception or null result, or else the DAO
 * result code.
 */
package com.huawei.nglct.nemgr.marine.e2e.quickfault;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateMarineQuickFaultMonGrpReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateMarineQuickFaultMonGrpRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineQuickFaultMonGrp;
import com.huawei.nglct.nemgr.marine.e2e.quickfault.model.TEMarineQuickFaultModel;
import com.huawei.nglct.nemgr.marine.e2e.quickfault.util.TEMarineQuickFaultMgr;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineQuickFaultMonGrpPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;

public class TEMarineCreateQuickFaultMonGrpHandler {
	private static final Logger normalLogger = TELogFactory.getNormalLogger();
	
	 /**
     * 业务处理方法
     * @return 处理结果码
     */
    public int handleRequest(AsnCreateMarineQuickFaultMonGrpReq req,
    		AsnCreateMarineQuickFaultMonGrpRsp rsp,
                TaskMgr tm, TETaskInfo ti) {
    	normalLogger.info(this.getClass().getName() + " begin !");
        // 业务处理后的对接口返回值
    	int retCode = 0;
    	// Resource key for the log entry's operation name and object, and the fallback text for
    	// its description.
    	String SLM_CREATE_MONGRP = "slm_create_mongrp";
    	
    	TEResourceUtil res = TEMarineQuickFaultMgr.getInstance()
				.getTEResourceUtil();			
		
		// A single log entry is prepared up front and finished by whichever branch ends the
		// request; writeLog takes it wrapped in a list.
		ArrayList<TEMarineLogInfo> marineLogInfoList = new ArrayList<TEMarineLogInfo>();
		TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
		marineLogInfo.setCmdID(2181215);
		marineLogInfo.setOperateName(res.getString(SLM_CREATE_MONGRP));
		marineLogInfo.setOperateObject(res.getString(SLM_CREATE_MONGRP));
    	
    	String ipAddress = TopoUtility.ipToString(ti.getMsgHead().senderProcIP);
		int userID = req.userID.intValue();
        
        normalLogger.info(TEAsn1Util.getAsn1String(req));
        
        
        boolean analyzeFlag = TEMarineQuickFaultModel.getInstance()
				.isRunFlag();
		
        // While the run flag is set nothing is created: the fixed code 1090615386 goes into the
        // response, its localized text becomes the log description, and the same code is returned.
        if (analyzeFlag) {
            retCode = 1090615386;
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(retCode);
			
			String errorInfo = TEErrorResourceUtil
					.getErrCodeResWithDot(retCode);
			marineLogInfo.setErrCode(retCode);
			marineLogInfo.setResult(2);
			marineLogInfo.setOperateDesc(errorInfo);
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress,
					marineLogInfoList);
			normalLogger.info(TEAsn1Util.getAsn1String(rsp));
			return retCode;
		}
        
        
        AsnMarineQuickFaultMonGrp monGrpAsn = req.monGrpAsn;
        // 为新监控组分配可用的ID
        monGrpAsn.monGrpID = BigInteger.valueOf(getAvailableMonGrpID());
        TEMarineQuickFaultMonGrpPO monGrpPO = TEMarineQuickFaultMgr.getInstance().createMonGrpFromAsn(monGrpAsn);
        
        String operDetail = this.getDetailStr(monGrpPO);
		// An empty detail string is replaced by the operation name text, so the log description is
		// not blank.
		operDetail = operDetail.isEmpty()?res.getString(SLM_CREATE_MONGRP):operDetail;
		marineLogInfo.setOperateDesc(operDetail);
        
        TEDaoOperationResult dbResult = null;
		// A thrown DAO exception and a null result are both reported as code 1092743443 in the
		// response and the log, while the method itself returns 2.
		try{
		    dbResult = TECommonDaoService.create(monGrpPO);
		}catch(Exception e){
		    normalLogger.error("DB oper error!",e);
		    rsp.result.isSuccess = false;
		    rsp.result.setRetCode(1092743443);
		    
		    marineLogInfo.setErrCode(1092743443);
			marineLogInfo.setResult(2);
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress,
					marineLogInfoList);
		    return 2;
		}
		
		if (null==dbResult) {
			
		    normalLogger.error("The dbResult is null!");
		    rsp.result.isSuccess = false;
			rsp.result.setRetCode(1092743443);
			
			marineLogInfo.setErrCode(1092743443);
			marineLogInfo.setResult(2);
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress,
					marineLogInfoList);
		    return 2;
		}
		
		// A DAO result of 0 means the row was stored; any other value is copied unchanged into the
		// response, the log entry and the return value.
		retCode = (int) dbResult.getResult();
		
		if(0 == retCode){
			rsp.result.isSuccess = true;
			rsp.result.setRetCode(retCode);
			marineLogInfo.setErrCode(0);
			marineLogInfo.setResult(0);
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress,
					marineLogInfoList);
			
		}else{
			rsp.result.isSuccess = false;
			rsp.result.setRetCode(retCode);
			marineLogInfo.setErrCode((int)retCode);
			marineLogInfo.setResult(2);
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress,
					marineLogInfoList);
		}
    	
    	normalLogger.info(TEAsn1Util.getAsn1String(rsp));
    	
        return (int)retCode;
    }
    
    /**
     * Yields 1 when the lookup throws, returns null, a non-zero code or no rows, or when the
     * smallest stored ID is above 1. Otherwise it yields one past the lower ID of the first gap in
     * the sorted IDs, or one past the largest ID when there is no gap. Examples: stored IDs 1, 2,
     * 5 give 3; IDs 3, 4 give 1; IDs 1, 2, 3 give 4.
     */
    private int getAvailableMonGrpID(){
    	TEDaoOperationResult dbResult = null;
    	int startID = 1;
		try{
		    dbResult = TECommonDaoService.findAll(TEMarineQuickFaultMonGrpPO.class);
		}catch(Exception e){
		    return startID;
		}
		if(null != dbResult && 0 == (int)dbResult.getResult() && dbResult.getData().size() != 0){
			List<Object> data = dbResult.getData();
			List<Integer> monGrpIDList = new ArrayList<Integer>(data.size());
			
			for(Object obj : data){
				TEMarineQuickFaultMonGrpPO tempPo = (TEMarineQuickFaultMonGrpPO)obj;
				monGrpIDList.add(tempPo.getMonGrpID());
			}
			Collections.sort(monGrpIDList);
			
			if(monGrpIDList.get(0) > 1){
				return 1;
			}else{
				startID = monGrpIDList.get(0)+1;
				int len = monGrpIDList.size();
				int i;
				for(i=0;i<len;i++){
					// Compares adjacent sorted IDs and stops at the first difference above 1;
					// duplicate IDs give a difference of 0 and are passed over.
					if((i+1)<len && (monGrpIDList.get(i+1)-monGrpIDList.get(i))>1){
						startID = monGrpIDList.get(i)+1;
						break;
					}
				}
				// Finishing the loop without a break means the IDs are contiguous, so the value
				// becomes the largest ID plus one.
				if(i==len){
					startID = monGrpIDList.get(len-1)+1;
				}
				
				return startID;
			}
		}else{
			return startID;
		}
    }
    
    private String getDetailStr(TEMarineQuickFaultMonGrpPO monGrpPO){
    	String detailStr = TEMarineQuickFaultMgr.getInstance().getMonGrpStr4Log(monGrpPO);
    	return detailStr;
    }
}
