/*
 * Handles a query for quick-fault records, either all of them or only those with a given clearance
 * status, and copies each stored record into the response list as an ASN object. The model's run
 * flag, read from the database, is put in the response first, so it is present even when the query
 * fails. No operation log is written. It returns 2 when the query throws or yields null, and
 * otherwise 0, leaving the DAO code in rsp.
 */
package com.huawei.nglct.nemgr.marine.e2e.quickfault;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineQuickFaultReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineQuickFaultRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineQuickFaultInfoList;
import com.huawei.nglct.nemgr.marine.e2e.quickfault.model.TEMarineQuickFaultModel;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineQuickFaultInfoPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class TEMarineGetQuickFaultInfoHandler {
	private static Logger normalLogger = TELogFactory.getNormalLogger();
	
	/**
     * 业务处理方法
     * 
     * @return 处理结果码
     */
    public int handleRequest(AsnGetMarineQuickFaultReq req,
    		AsnGetMarineQuickFaultRsp rsp, TaskMgr tm, TETaskInfo ti) {
        normalLogger.info(this.getClass().getName() + " begin !");
        // 业务处理后的对接口返回值
        int retCode = 0;
        
        rsp.runFlag = BigInteger.valueOf(TEMarineQuickFaultModel.getInstance().getRunFlagFromDB());
        
        normalLogger.info(TEAsn1Util.getAsn1String(req));
        
        TEDaoOperationResult dbResult = null;
        try {
        	// Reading the status is inside the try, so a failure there, such as a null
        	// clearanceStatus, is handled like a DB error: code 1092743443 in the response and a
        	// return value of 2.
        	int clearanceStatus = req.clearanceStatus.intValue();
            //查询所有的数据
            if (0 == clearanceStatus) {
                dbResult = TECommonDaoService
                        .findAll(TEMarineQuickFaultInfoPO.class);
            } else {
                //按清除状态查询
                List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
                // Any non-zero status becomes an equality filter, matched as a string, on the
                // ClearanceStatus column; for example, status 2 selects only rows whose
                // ClearanceStatus is "2".
                TEDaoNameValuePair aPair = new TEDaoNameValuePair(
                        "ClearanceStatus",
                        String.valueOf(clearanceStatus));
                criteria.add(aPair);
                dbResult = TECommonDaoService.findByID(
                        TEMarineQuickFaultInfoPO.class, criteria);
            }

        } catch (Exception e) {
            normalLogger.error("DB oper error!", e);
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(1092743443);
            return 2;
        }
        
        

        if (null == dbResult) {
            normalLogger.error("The dbResult is null!");
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(1092743443);
            return 2;
        }

        retCode = (int) dbResult.getResult();

        // Records are appended in the order the DAO returns them. A non-zero DAO code is passed to
        // the response without adding records, and the method still returns 0.
        if (0 == retCode) {
            AsnMarineQuickFaultInfoList asnMarineQuickFaultInfoList = rsp.marineQuickFaultInfoList;
            TEMarineQuickFaultInfoPO quickFaultInfoPO = null;
            List<Object> data = dbResult.getData();
            
            for (Object obj : data) {
                quickFaultInfoPO = (TEMarineQuickFaultInfoPO) obj;
                asnMarineQuickFaultInfoList
					.add(TEMarineQuickFaultTask.poFaultInfo2AsnFaultInfo(quickFaultInfoPO));
            }
            rsp.result.isSuccess = true;
            rsp.result.setRetCode(retCode);
        } else {
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(retCode);
        }
        
        normalLogger.info(TEAsn1Util.getAsn1String(rsp));
        
        return 0;
    }
}
