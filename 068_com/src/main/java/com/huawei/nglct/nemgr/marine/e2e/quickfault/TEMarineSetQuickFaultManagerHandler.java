/*
 * Replaces every stored quick-fault user record with the list carried in the request. It reads all
 * existing records and deletes them one by one, then converts each request entry with
 * TEMarineQuickFaultTask.asnFaultManager2POFaultManager and creates it, so all deletions happen
 * before any creation. Every exit fills the response result, adds the single operation log entry,
 * built from a language-specific resource file, to a list and writes it through TEMarineLogMgrUtil
 * with the caller's user ID and sender IP. The method returns 0 on success and 2 on any failure,
 * and changes already made before a failing step stay in the database.
 */
package com.huawei.nglct.nemgr.marine.e2e.quickfault;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineQuickFaultManager;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineQuickFaultManagerList;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnSetMarineQuickFaultManagerReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnSetMarineQuickFaultManagerRsp;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineQuickFaultUserPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * 定位管理参数设置
 */
public class TEMarineSetQuickFaultManagerHandler {

    private static Logger normalLogger = TELogFactory.getNormalLogger();
    
    //设置海缆参数命令常量
    private static int TECMDCODE_SET_MARINE_QUICKFAULTMANAGER = 2180280;
    
    /**
     * 处理定位管理参数设置请求
     * @param req 请求消息
     * @param rsp 响应消息
     * @param tm 任务控制块
     * @param info 任务信息
     * @return 返回值,int类型
     */
    public int handleRequest(AsnSetMarineQuickFaultManagerReq req,
            AsnSetMarineQuickFaultManagerRsp rsp, TaskMgr tm, TETaskInfo info) {
        // The resource path is "marine", a separator, the profile path, "quickfault", a separator,
        // then "quickfault_" plus the current system language and ".ini"; RESOURCE_PROFILE_PATH is
        // appended with no separator after it.
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
        .append("quickfault").append(File.separator)
        .append("quickfault_").append(TESysManagerBean.getInstance().getlanguage())
        .append(".ini");
        // The resource supplies the localized text used for the log entry's operation name,
        // description and object.
        TEResourceUtil res = TEGetFilePath.getResource(0, filePath);
        ArrayList<TEMarineLogInfo> marineLogInfoList = new ArrayList<TEMarineLogInfo>();
        String ipAddress = TopoUtility.ipToString(info.getMsgHead().senderProcIP);
        int userID = req.userID.intValue();
        
        normalLogger.info(TEAsn1Util.getAsn1String(req));
        
        // One log entry serves every exit: each exit sets its error code and result, adds it once
        // and writes the list, so exactly one entry is logged per request.
        TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
        marineLogInfo.setCmdID(TECMDCODE_SET_MARINE_QUICKFAULTMANAGER);
        marineLogInfo.setOperateName(res.getString("slm_set_quickfaultmanager"));
        marineLogInfo.setOperateDesc(res.getString("slm_set_quickfaultmanager"));
        marineLogInfo.setOperateObject(res.getString("slm_set_quickfaultmanager"));
        
        AsnMarineQuickFaultManagerList marineQuickFaultManagerList = req.marineQuickFaultManagerList;
        
        // These are declared outside the try so the checks after it can read them; deleteDBResult
        // keeps only the last delete's result, which after the break is the failing one.
        TEDaoOperationResult queryDBResult = null;
        TEDaoOperationResult deleteDBResult = null;
        TEDaoOperationResult modifyDBResult = null;
        try {
            // 查询数据库记录
            queryDBResult = TECommonDaoService.findAll(TEMarineQuickFaultUserPO.class);
            int retCode = queryDBResult.getResult();
            // A non-zero query code skips all deletions and is reported after the try.
            if (0 == retCode) {
                List<Object> data = queryDBResult.getData();

                for (Object obj : data) {
                    TEMarineQuickFaultUserPO quickFaultManagerPO = (TEMarineQuickFaultUserPO) obj;
                    // A delete that reports a non-zero code stops the deletion; it is reported
                    // below before any record is created.
                    deleteDBResult = TECommonDaoService.delete(quickFaultManagerPO);
                    // A null delete result counts as success and the loop continues.
                    if (null != deleteDBResult && 0 != deleteDBResult.getResult()) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from findAll, the casts or a delete ends the request with the fixed
            // code 1092743443; records deleted so far stay deleted.
            normalLogger.error("DB oper error!", e);
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(1092743443);
            
            marineLogInfo.setErrCode(1092743443);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            return 2;
        }
        // queryDBResult cannot be null here: a null from findAll throws at getResult inside the
        // try and takes the exception path.
        int retCode = queryDBResult.getResult();
        if (0 != retCode) {
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(retCode);
            
            marineLogInfo.setErrCode(retCode);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            return 2;
        }
        // Reached only when a delete returned a non-null, non-zero result and the loop stopped.
        if (null != deleteDBResult && 0 != deleteDBResult.getResult()) {
            int deleteRetCode = deleteDBResult.getResult();
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(deleteRetCode);
            
            marineLogInfo.setErrCode(deleteRetCode);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            return 2;
        }
        // Entries are created in request order; the first failure returns at once, leaving earlier
        // entries stored and the old records already removed.
        for (int i = 0, len = marineQuickFaultManagerList.size(); i < len; i++) {
            AsnMarineQuickFaultManager asnFaultManager = (AsnMarineQuickFaultManager) marineQuickFaultManagerList.get(i);
            TEMarineQuickFaultUserPO faultUserPO = TEMarineQuickFaultTask.asnFaultManager2POFaultManager(asnFaultManager);

            // Reset each pass so a null from create is not masked by the previous entry's result.
            modifyDBResult = null;
            try {
                // 新增记录
                modifyDBResult = TECommonDaoService.create(faultUserPO);
            } catch (Exception e) {
                normalLogger.error("DB oper error!", e);
                rsp.result.isSuccess = false;
                rsp.result.setRetCode(1092743443);
                
                marineLogInfo.setErrCode(1092743443);
                marineLogInfo.setResult(2);
                marineLogInfoList.add(marineLogInfo);
                TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
                return 2;
            }
            
            // A null create result is handled like an exception, with the same fixed code.
            if (null == modifyDBResult) {
                normalLogger.error("The dbResult is null!");
                rsp.result.isSuccess = false;
                rsp.result.setRetCode(1092743443);
                
                marineLogInfo.setErrCode(1092743443);
                marineLogInfo.setResult(2);
                marineLogInfoList.add(marineLogInfo);
                TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
                return 2;
            }
            // Each successful create sets the response to success again, so after the loop it
            // holds the last entry's result, always 0.
            retCode = modifyDBResult.getResult();
            if (0 == retCode) {
                rsp.result.isSuccess = true;
                rsp.result.setRetCode(retCode);
            } else {
                rsp.result.isSuccess = false;
                rsp.result.setRetCode(retCode);
                
                marineLogInfo.setErrCode(retCode);
                marineLogInfo.setResult(2);
                marineLogInfoList.add(marineLogInfo);
                TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
                return 2;
            }
        }
        
        // With an empty list the loop never runs and nothing sets the response, so success is set
        // here; such a request only clears all stored records.
        if (marineQuickFaultManagerList.isEmpty()) {
            rsp.result.isSuccess = true;
            rsp.result.setRetCode(0);
        }
        
        // Result 0 marks the log entry as a success, against 2 on every failure path.
        marineLogInfo.setErrCode(0);
        marineLogInfo.setResult(0);
        marineLogInfoList.add(marineLogInfo);
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
        normalLogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }

}
