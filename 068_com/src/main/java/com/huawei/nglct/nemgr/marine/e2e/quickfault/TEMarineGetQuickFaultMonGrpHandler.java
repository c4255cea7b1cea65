/*
 * Answers a client query for quick-fault monitor groups by reading them from the database and
 * copying each one into the response list. A requested monitor group ID of zero fetches every
 * stored group, and any other value looks the group up by its MonGrpID column. Every outcome fills
 * the response result and writes one operator log entry carrying the sender's IP and the
 * requesting user ID. The outcomes are a database exception, a null DAO result, a non-zero DAO
 * code and success.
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
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineQuickFaultMonGrpReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineQuickFaultMonGrpRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineQuickFaultMonGrp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineQuickFaultMonGrpList;
import com.huawei.nglct.nemgr.marine.e2e.quickfault.util.TEMarineQuickFaultMgr;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineQuickFaultMonGrpPO;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

//======================================================================================
//
// 类名称：TEMarineGetQuickFaultMonGrpHandler
// 类说明：查询海缆快速故障点检测对象组请求处理类
//
//
//======================================================================================
public class TEMarineGetQuickFaultMonGrpHandler
{
    /**
     * 日志打印
     */
    private static Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * 功能描述：查询海缆快速故障点检测对象组请求处理函数
     * @param req 请求
     * @param rsp 响应
     * @param tm 任务管理
     * @param info 任务信息
     * @return 执行结果
     */
    public int handleRequest(AsnGetMarineQuickFaultMonGrpReq req, AsnGetMarineQuickFaultMonGrpRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        normalLogger.info(this.getClass().getName() + " begin !");
        
        // Holds the DAO result code once the query returns; it is copied into both the response
        // and the log entry.
        int retCode = 0;
        
        // 准备操作员日志相关项
        final String SLM_QUERY_MONGRP = "slm_query_mongrp";
        // The log entry is prepared before the query so that every exit path, including the
        // exception path, can finish and write it. Name, description and object all use the same
        // localized text.
        TEResourceUtil res = TEMarineQuickFaultMgr.getInstance().getTEResourceUtil();
        ArrayList<TEMarineLogInfo> marineLogInfoList = new ArrayList<TEMarineLogInfo>();
        TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
        // Same value as the cmdCode on the monitor-group query dispatch method in
        // TEMarineQuickFaultTask.
        marineLogInfo.setCmdID(2181217);
        marineLogInfo.setOperateName(res.getString(SLM_QUERY_MONGRP));
        marineLogInfo.setOperateDesc(res.getString(SLM_QUERY_MONGRP));
        marineLogInfo.setOperateObject(res.getString(SLM_QUERY_MONGRP));
        // The sender's IP comes from the task message head and is converted to text for the
        // operator log.
        String ipAddress = TopoUtility.ipToString(info.getMsgHead().senderProcIP);
        int userID = req.userID.intValue();
        
        TEDaoOperationResult dbResult = null;
        normalLogger.info(TEAsn1Util.getAsn1String(req));
        try
        {
            int monGrpID = req.monGrpID.intValue();
            // Zero acts as a wildcard. For example, monGrpID 0 calls findAll, while 5 builds the
            // single criterion MonGrpID = "5" and calls findByID with it.
            if (0 == monGrpID)
            {
                dbResult = TECommonDaoService.findAll(TEMarineQuickFaultMonGrpPO.class);
            }
            else
            {
                List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
                
                TEDaoNameValuePair aPair = new TEDaoNameValuePair("MonGrpID", String.valueOf(monGrpID));
                criteria.add(aPair);
                dbResult = TECommonDaoService.findByID(TEMarineQuickFaultMonGrpPO.class, criteria);
            }
        }
        catch (Exception e)
        {
            // Covers exceptions from the DAO calls and from reading req.monGrpID. The response is
            // marked failed with a fixed error code, the log result is 2, and the method returns 2
            // without touching the response list.
            normalLogger.error("DB oper error!", e);
            
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(1092743443);
            marineLogInfo.setErrCode(1092743443);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            
            return 2;
        }
        
        // A null result gets the same error code and log result as the exception path, so the two
        // cannot be told apart from the response.
        if (null == dbResult)
        {
            normalLogger.error("The dbResult is null!");
            
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(1092743443);
            marineLogInfo.setErrCode(1092743443);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            return 2;
        }
        
        retCode = dbResult.getResult();
        // Only a zero DAO code fills the response list; any other code leaves it untouched.
        if (0 == retCode)
        {
            AsnMarineQuickFaultMonGrpList monGrpAsnList = rsp.monGrpList;
            AsnMarineQuickFaultMonGrp monGrpAsn = null;
            TEMarineQuickFaultMonGrpPO monGrpPO = null;
            List<Object> data = dbResult.getData();
            for (Object obj : data)
            {
                // Each row is cast to the monitor-group PO and converted by the manager into its
                // ASN form. Rows are appended in the order the DAO returned them.
                monGrpPO = (TEMarineQuickFaultMonGrpPO) obj;
                monGrpAsn = TEMarineQuickFaultMgr.getInstance().createAsnMonGrpFromPO(monGrpPO);
                monGrpAsnList.add(monGrpAsn);
            }
            rsp.result.isSuccess = true;
            rsp.result.setRetCode(retCode);
            marineLogInfo.setErrCode(0);
            marineLogInfo.setResult(0);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
        }
        else
        {
            // A non-zero DAO code is passed through unchanged to the response and the log. The
            // method still returns 0, so the failure is visible only in rsp.result and the log
            // entry.
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(retCode);
            marineLogInfo.setErrCode(retCode);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
        }
        
        // Only the two DAO-code branches reach this response log; both early-return paths skip it.
        normalLogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }    
}
