/*
 * Handles a request to delete a list of quick-fault monitor groups. While the quick-fault model's
 * run flag is set, the request is rejected. Otherwise it converts the ASN list to persistent
 * objects and deletes them by MonGrpID through the common DAO. An empty converted list is reported
 * as success without a database call. Each return path fills rsp.result and writes one
 * operation-log entry, with result 0 for success and 2 for failure. It returns the run-flag code,
 * 2 on a DB exception or null result, and otherwise 0 whatever the DAO code.
 */
package com.huawei.nglct.nemgr.marine.e2e.quickfault;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDeleteMarineQuickFaultMonGrpReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDeleteMarineQuickFaultMonGrpRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineQuickFaultMonGrpList;
import com.huawei.nglct.nemgr.marine.e2e.quickfault.model.TEMarineQuickFaultModel;
import com.huawei.nglct.nemgr.marine.e2e.quickfault.util.TEMarineQuickFaultMgr;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineQuickFaultMonGrpPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class TEMarineDeleteQuickFaultMonGrpHandler {
    private static Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * 业务处理方法
     * 
     * @return 处理结果码
     */
    public int handleRequest(AsnDeleteMarineQuickFaultMonGrpReq req,
            AsnDeleteMarineQuickFaultMonGrpRsp rsp, TaskMgr tm, TETaskInfo ti) {
        normalLogger.info(this.getClass().getName() + " begin !");
        // 业务处理后的对接口返回值
        int retCode = 0;
        
        // Resource key for the log entry's operation name and object, and the fallback text for
        // its description.
        String SLM_DELETE_MONGRP = "slm_delete_mongrp";
		TEResourceUtil res = TEMarineQuickFaultMgr.getInstance()
				.getTEResourceUtil();
		
		ArrayList<TEMarineLogInfo> marineLogInfoList = new ArrayList<TEMarineLogInfo>();
		TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
		marineLogInfo.setCmdID(2181216);
		marineLogInfo.setOperateName(res.getString(SLM_DELETE_MONGRP));
		marineLogInfo.setOperateObject(res.getString(SLM_DELETE_MONGRP));
        
		// The sender's process IP and the request's user ID identify the operator in every log
		// entry written below.
		String ipAddress = TopoUtility.ipToString(ti.getMsgHead().senderProcIP);
		int userID = req.userID.intValue();
        normalLogger.info(TEAsn1Util.getAsn1String(req));
        
        boolean analyzeFlag = TEMarineQuickFaultModel.getInstance()
				.isRunFlag();
		
        // While the run flag is set nothing is deleted: the fixed code 1090615386 is put in the
        // response, its localized text becomes the log description, and the code is returned.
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
        
        

        AsnMarineQuickFaultMonGrpList monGrpList = req.monGrpList;
        
        List<TEMarineQuickFaultMonGrpPO> monGrpPOList = TEMarineQuickFaultMgr.getInstance().createMonGrpListFromAsn(monGrpList);
        
        // The description holds one formatted line per group. For an empty list it is empty and is
        // replaced by the operation name text.
        String operDetail = this.getDetailStr(monGrpPOList);
		operDetail = operDetail.isEmpty()?res.getString(SLM_DELETE_MONGRP):operDetail;
		marineLogInfo.setOperateDesc(operDetail);
        
        normalLogger.info(TEAsn1Util.getAsn1String(req));
        
        // Nothing to delete counts as success, so the response, the log and the return value all
        // carry 0.
        if(monGrpPOList.isEmpty()){
            rsp.result.isSuccess = true;
            rsp.result.setRetCode(0);
            marineLogInfo.setErrCode(0);
			marineLogInfo.setResult(0);
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress,
					marineLogInfoList);
            return 0;
        }
        
        // Builds one MonGrpID criterion per group, with the ID converted to a string, for
        // deleteByID on the monitor-group table.
        List<TEDaoNameValuePair> deleteCriterion = new ArrayList<TEDaoNameValuePair>(
                monGrpPOList.size());
        
        int len = monGrpPOList.size();
        for(int i=0;i<len;i++){
        	TEDaoNameValuePair aPair = new TEDaoNameValuePair("MonGrpID",
                    String.valueOf(monGrpPOList.get(i).getMonGrpID()));
	        deleteCriterion.add(aPair);
        }
        
        TEDaoOperationResult dbResult = null;
        // A thrown exception and a null DAO result are both reported as code 1092743443 in the
        // response and the log, and the method returns 2.
        try {
            dbResult = TECommonDaoService.deleteByID(
                    TEMarineQuickFaultMonGrpPO.class, deleteCriterion);
        } catch (Exception e) {
            normalLogger.error("DB oper error!", e);
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(1092743443);
            marineLogInfo.setErrCode(1092743443);
			marineLogInfo.setResult(2);
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress,
					marineLogInfoList);
            return 2;
        }
        if (null == dbResult) {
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

        // The DAO code decides success in the response and the log, but both branches end in
        // returning 0, so callers read the outcome from rsp.
        retCode = (int) dbResult.getResult();
        if (0 == retCode) {
            rsp.result.isSuccess = true;
            rsp.result.setRetCode(retCode);
            marineLogInfo.setErrCode(0);
			marineLogInfo.setResult(0);
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress,
					marineLogInfoList);
        } else {
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(retCode);
            marineLogInfo.setErrCode((int)retCode);
			marineLogInfo.setResult(2);
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress,
					marineLogInfoList);
        }

        normalLogger.info(TEAsn1Util.getAsn1String(rsp));

        return 0;
    }
    
    /**
     * Joins the log text of each group, each followed by CRLF. The trim removes the final
     * separator, so an empty list yields an empty string.
     */
    private String getDetailStr(List<TEMarineQuickFaultMonGrpPO> monGrpPOList) {
		StringBuffer bf = new StringBuffer();
		for (TEMarineQuickFaultMonGrpPO monGrpPO : monGrpPOList) {
			String str = 
					TEMarineQuickFaultMgr.getInstance().getMonGrpStr4Log(monGrpPO);
			bf.append(str);
			bf.append("\r\n");
		}
		return bf.toString().trim();
	}
}
