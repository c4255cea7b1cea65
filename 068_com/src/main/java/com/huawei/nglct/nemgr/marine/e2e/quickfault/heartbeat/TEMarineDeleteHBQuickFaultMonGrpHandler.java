/*
 * Handles a request to delete heartbeat monitoring groups. It rejects the request while the
 * heartbeat run flag is set. Otherwise it converts the ASN.1 group list to POs and deletes them by
 * HBMonGrpID in one DAO call. An empty list is answered as success without touching the database.
 * Each exit path fills rsp.result and writes one operation-log entry. initMarineLogInfo runs first
 * because it sets the ipAddress and userID fields that every later helper logs with.
 */
package com.huawei.nglct.nemgr.marine.e2e.quickfault.heartbeat;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDeleteMarineHBQuickFaultMonGrpReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDeleteMarineHBQuickFaultMonGrpRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineHBQuickFaultMonGrpList;
import com.huawei.nglct.nemgr.marine.e2e.quickfault.model.TEMarineHBQuickFaultModel;
import com.huawei.nglct.nemgr.marine.e2e.quickfault.util.TEMarineQuickFaultMgr;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineHBQuickFaultMonGrpPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * 海缆快速告警：删除心跳监控组请求处理类
 *
 */
public class TEMarineDeleteHBQuickFaultMonGrpHandler {

    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * 客户端IP地址
     */
    private String ipAddress;

    /**
     * 用户编号，用于操作日志
     */
    private int userID;

    /**
     * Resource key used for the log's operation name and object, and as the fallback description.
     */
    private static final String SLM_DELETE_HB_MONGRP = "slm_delete_hb_mongrp";

    /**
     * <br> 功能描述：删除监控组
     * @param req
     * @param rsp
     * @param taskMgr
     * @param info
     * @return 返回码
     */
    public int handleRequest(AsnDeleteMarineHBQuickFaultMonGrpReq req, AsnDeleteMarineHBQuickFaultMonGrpRsp rsp,
                                   TaskMgr taskMgr, TETaskInfo info) {
        LOGGER.info("TEMarineDeleteHBQuickFaultMonGrpHandler begin !");
        int retCode = 0;
        TEResourceUtil tEResourceUtil = TEMarineQuickFaultMgr.getInstance().getTEResourceUtil();

        List<TEMarineLogInfo> marineLogInfoList = new ArrayList<>();
        TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();

        // 日志初始化、状态检查
        initMarineLogInfo(marineLogInfo, info, tEResourceUtil, req);
        // Deletion is refused while the heartbeat run flag is set; the returned rejection code
        // also goes into the response and the log.
        if(TEMarineHBQuickFaultModel.getInstance().isHbRunFlag()){
            retCode = setRunningInfo(rsp, marineLogInfo, marineLogInfoList);
            return retCode;
        }

        // PO构建
        AsnMarineHBQuickFaultMonGrpList monGrpList = req.hbMonGrpList;
        List<TEMarineHBQuickFaultMonGrpPO> monGrpPOList = TEMarineQuickFaultMgr.getInstance().createHBMonGrpListFromAsn(monGrpList);
        String operDetail = getDetailStr(monGrpPOList);
        // An empty group list yields an empty detail string, which is replaced by the operation
        // name here.
        operDetail = operDetail.isEmpty() ? tEResourceUtil.getString(SLM_DELETE_HB_MONGRP) : operDetail;
        marineLogInfo.setOperateDesc(operDetail);
        LOGGER.info(TEAsn1Util.getAsn1String(req));
        // With nothing to delete, no database call is made and the request is reported as success
        // with code 0.
        if(monGrpPOList.isEmpty()) {
            setPoEmptyInfo(rsp, marineLogInfo, marineLogInfoList);
            return 0;
        }

        // 调用数据库
        List<TEDaoNameValuePair> deleteCriterion = new ArrayList<TEDaoNameValuePair>(monGrpPOList.size());
        // One criterion per group, keyed on HBMonGrpID with the ID as a string; all of them are
        // passed together to a single deleteByID call.
        for(TEMarineHBQuickFaultMonGrpPO teMarineHBQuickFaultMonGrpPO : monGrpPOList) {
            // 删除条件是基于主键的删除，但是该主键就是用户删除条件，因此设置主键
            TEDaoNameValuePair aPair = new TEDaoNameValuePair("HBMonGrpID",
                    String.valueOf(teMarineHBQuickFaultMonGrpPO.getHBMonGrpID()));
            deleteCriterion.add(aPair);
        }
        
        TEDaoOperationResult dbResult = null;
        try {
            dbResult = TECommonDaoService.deleteByID(TEMarineHBQuickFaultMonGrpPO.class, deleteCriterion);
        } catch (Exception e) {
            LOGGER.error("DB oper error!", e);
            setExceptionInfo(rsp, marineLogInfo, marineLogInfoList);
            return 2;
        }
        
        // A null result gets the same error code and log result as the exception path.
        if(null == dbResult) {
            setDbResultNullInfo(rsp, marineLogInfo, marineLogInfoList);
            return 2;
        }
        
        // After the DAO returns a result, handleRequest returns 0 even when that result is
        // nonzero; the real outcome is only in rsp.result. This differs from the earlier exits,
        // which return 2 or the rejection code.
        retCode = dbResult.getResult();
        setRspInfo(retCode, rsp, marineLogInfo, marineLogInfoList);
        LOGGER.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }

    /***
     * <br> 功能描述：初始化marineLogInfo信息
     *      
     */
    private void initMarineLogInfo(TEMarineLogInfo marineLogInfo, TETaskInfo info, TEResourceUtil tEResourceUtil, AsnDeleteMarineHBQuickFaultMonGrpReq req) {
        // Sets ipAddress and userID from the message header and the request, so it must run before
        // any helper that writes the log.
        marineLogInfo.setCmdID(2182548);
        marineLogInfo.setOperateName(tEResourceUtil.getString(SLM_DELETE_HB_MONGRP));
        marineLogInfo.setOperateObject(tEResourceUtil.getString(SLM_DELETE_HB_MONGRP));
        ipAddress = TopoUtility.ipToString(info.getMsgHead().senderProcIP);
        userID = req.userID.intValue();
        LOGGER.info(TEAsn1Util.getAsn1String(req));
    }
    
    /***
     * <br> 功能描述：设置当前状态为运行中的返回信息
     *      
     */
    private int setRunningInfo(AsnDeleteMarineHBQuickFaultMonGrpRsp rsp, TEMarineLogInfo marineLogInfo, List<TEMarineLogInfo> marineLogInfoList) {
        // Marks the response as failed and uses the localized text for this code as the log
        // description, replacing any earlier description.
        int retCode = 1090615650;
        rsp.result.isSuccess = false;
        rsp.result.setRetCode(retCode);
        String errorInfo = TEErrorResourceUtil.getErrCodeResWithDot(retCode);
        marineLogInfo.setErrCode(retCode);
        marineLogInfo.setResult(2);
        marineLogInfo.setOperateDesc(errorInfo);
        marineLogInfoList.add(marineLogInfo);
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
        LOGGER.info(TEAsn1Util.getAsn1String(rsp));
        return retCode;
    }
    
    /***
     * <br> 功能描述：PO无任务删除直接返回
     *      
     */
    private void setPoEmptyInfo(AsnDeleteMarineHBQuickFaultMonGrpRsp rsp, TEMarineLogInfo marineLogInfo, List<TEMarineLogInfo> marineLogInfoList) {
         // The success log entry keeps the group detail string as its description, since that was
         // set before this call.
         rsp.result.isSuccess = true;
         rsp.result.setRetCode(0);
         marineLogInfo.setErrCode(0);
         marineLogInfo.setResult(0);
         marineLogInfoList.add(marineLogInfo);
         TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
    }
    
    /***
     * <br> 功能描述：数据库删除抛异常时设置异常信息
     *      
     */
    private void setExceptionInfo(AsnDeleteMarineHBQuickFaultMonGrpRsp rsp, TEMarineLogInfo marineLogInfo, List<TEMarineLogInfo> marineLogInfoList) {
        rsp.result.isSuccess = false;
        rsp.result.setRetCode(1092743443);
        marineLogInfo.setErrCode(1092743443);
        marineLogInfo.setResult(2);
        marineLogInfoList.add(marineLogInfo);
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
    }
    
    /***
     * <br> 功能描述：数据库删除返回null
     *      
     */
    private void setDbResultNullInfo(AsnDeleteMarineHBQuickFaultMonGrpRsp rsp, TEMarineLogInfo marineLogInfo, List<TEMarineLogInfo> marineLogInfoList) {
        LOGGER.error("The dbResult is null!");
        rsp.result.isSuccess = false;
        rsp.result.setRetCode(1092743443);
        marineLogInfo.setErrCode(1092743443);
        marineLogInfo.setResult(2);
        marineLogInfoList.add(marineLogInfo);
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
    }
    
    /***
     * <br> 功能描述：设置删除返回信息
     *      
     */
    private void setRspInfo(int retCode, AsnDeleteMarineHBQuickFaultMonGrpRsp rsp, TEMarineLogInfo marineLogInfo, List<TEMarineLogInfo> marineLogInfoList) {
        // A nonzero DAO result passes through unchanged as the response and log error code, with
        // log result 2; the caller logs the response afterwards.
        if( 0 == retCode) {
            rsp.result.isSuccess = true;
            rsp.result.setRetCode(retCode);
            marineLogInfo.setErrCode(0);
            marineLogInfo.setResult(0);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
        }
        else {
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(retCode);
            marineLogInfo.setErrCode(retCode);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
        }
    }

    /**
     * <br> 功能描述：获取展示在日志中的内容
     * @param monGrpPOList
     * @return 日志内容
     */
    private String getDetailStr(List<TEMarineHBQuickFaultMonGrpPO> monGrpPOList) {
        // Details of all groups are appended with no separator and the whole string is trimmed, so
        // an empty list gives an empty string.
        StringBuffer bf = new StringBuffer();
        for (TEMarineHBQuickFaultMonGrpPO monGrpPO : monGrpPOList) {
            bf.append(TEMarineQuickFaultMgr.getInstance().getHBMonGrpStr4Log(monGrpPO));
        }
        return bf.toString().trim();
    }
}
