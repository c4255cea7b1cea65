/*
 * Handles a request to create one heartbeat monitoring group. It rejects the request while the
 * heartbeat run flag is set. Otherwise it assigns the group a free ID, converts the ASN.1 group to
 * a PO, inserts it through TECommonDaoService and fills the response result. Every exit path fills
 * rsp.result and writes one operation-log entry via TEMarineLogMgrUtil. ipAddress and userID are
 * instance fields set at the start of handleRequest and read by the private helpers, so the
 * helpers only log correctly after that point.
 */
package com.huawei.nglct.nemgr.marine.e2e.quickfault.heartbeat;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateMarineHBQuickFaultMonGrpReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateMarineHBQuickFaultMonGrpRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineHBQuickFaultMonGrp;
import com.huawei.nglct.nemgr.marine.e2e.quickfault.model.TEMarineHBQuickFaultModel;
import com.huawei.nglct.nemgr.marine.e2e.quickfault.util.TEMarineQuickFaultMgr;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineHBQuickFaultMonGrpPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;

/**
 * 海缆快速告警：创建心跳监控组请求处理类
 *
 */
public class TEMarineCreateHBQuickFaultMonGrpHandler {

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
     * Returns 0 on success, or one of these codes with rsp carrying the matching code: the
     * run-flag rejection code from setRunningRsp, 2 when the insert throws or yields null, or the
     * DAO's own nonzero result.
     */
    public int handleRequest(AsnCreateMarineHBQuickFaultMonGrpReq req, AsnCreateMarineHBQuickFaultMonGrpRsp rsp,
                                   TaskMgr taskMgr, TETaskInfo info) {
        LOGGER.info("TEMarineCreateHBQuickFaultMonGrpHandler begin !");
        int retCode = 0;
        String slmCreateHbMongrp = "slm_create_hb_mongrp";
        TEResourceUtil tEResourceUtil = TEMarineQuickFaultMgr.getInstance().getTEResourceUtil();

        List<TEMarineLogInfo> marineLogInfoList = new ArrayList<>();
        TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
        marineLogInfo.setCmdID(2182546);
        marineLogInfo.setOperateName(tEResourceUtil.getString(slmCreateHbMongrp));
        marineLogInfo.setOperateObject(tEResourceUtil.getString(slmCreateHbMongrp));

        // Client address and user ID are captured before any early return, because every helper
        // that writes the operation log reads these two fields.
        ipAddress = TopoUtility.ipToString(info.getMsgHead().senderProcIP);
        userID = req.userID.intValue();
        LOGGER.info(TEAsn1Util.getAsn1String(req));
        // Creation is refused while the heartbeat run flag is set; the log entry still records the
        // attempt, with the error text as its description.
        if(TEMarineHBQuickFaultModel.getInstance().isHbRunFlag()){
            retCode = setRunningRsp(rsp, marineLogInfo, marineLogInfoList);
            return retCode;
        }
        
        // HB组ID由后台分配
        AsnMarineHBQuickFaultMonGrp monGrpAsn = req.hbMonGrpAsn;
        // Any ID sent in the request is overwritten. It is set before the PO is built so that the
        // stored row and the log detail both carry the assigned ID.
        monGrpAsn.hbMonGrpID = BigInteger.valueOf(getAvailableHBMonGrpID());
        TEMarineHBQuickFaultMonGrpPO monGrpPO = TEMarineQuickFaultMgr.getInstance().createHBMonGrpFromAsn(monGrpAsn);
        String operDetail = getDetailStr(monGrpPO);
        // An empty detail string falls back to the operation name, so the log description is never
        // blank.
        operDetail = operDetail.isEmpty() ? tEResourceUtil.getString(slmCreateHbMongrp) : operDetail;
        marineLogInfo.setOperateDesc(operDetail);

        // 调用数据库
        TEDaoOperationResult dbResult = null;
        try {
            dbResult = TECommonDaoService.create(monGrpPO);
        } catch (Exception e) {
            LOGGER.error("DB oper error!", e);
            setExceptionInfo(rsp, marineLogInfo, marineLogInfoList);
            return 2;
        }

        // A null result is handled like a thrown exception: same error code and log result 2, with
        // the log entry written here instead of in a helper.
        if(null == dbResult) {
            LOGGER.error("The dbResult is null!");
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(1092743443);
            marineLogInfo.setErrCode(1092743443);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            return 2;
        }
        retCode = dbResult.getResult();
        setRspInfo(retCode, rsp, marineLogInfo, marineLogInfoList);
        return retCode;
    }

    /***
     * <br> 功能描述：设置当前状态为运行中的返回信息
     *      
     */
    private int setRunningRsp(AsnCreateMarineHBQuickFaultMonGrpRsp rsp, TEMarineLogInfo marineLogInfo, List<TEMarineLogInfo> marineLogInfoList) {
        // Marks the response as failed and uses the localized text for this code as the log
        // description; the same code is returned as handleRequest's result.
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
     * <br> 功能描述：PO写入抛异常时设置异常信息
     *      
     */
    private void setExceptionInfo(AsnCreateMarineHBQuickFaultMonGrpRsp rsp, TEMarineLogInfo marineLogInfo, List<TEMarineLogInfo> marineLogInfoList) {
        rsp.result.isSuccess = false;
        rsp.result.setRetCode(1092743443);
        marineLogInfo.setErrCode(1092743443);
        marineLogInfo.setResult(2);
        marineLogInfoList.add(marineLogInfo);
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
    }

    /***
     * <br> 功能描述：设置返回信息
     *      
     */
    private void setRspInfo(int retCode, AsnCreateMarineHBQuickFaultMonGrpRsp rsp, TEMarineLogInfo marineLogInfo, List<TEMarineLogInfo> marineLogInfoList) {
        // Zero from the DAO means success. Any other value passes through unchanged as both the
        // response code and the log error code, with log result 2.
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
        LOGGER.info(TEAsn1Util.getAsn1String(rsp));
    }

    /**
     * <br> 功能描述：获取可用的监控组ID
     * @return 可用的监控组ID
     */
    private int getAvailableHBMonGrpID() {
        // 查数据库
        TEDaoOperationResult dbResult = null;
        // Default ID 1 is returned when the query throws, reports a nonzero result, or finds no
        // groups.
        int startID = 1;
        try {
            dbResult = TECommonDaoService.findAll(TEMarineHBQuickFaultMonGrpPO.class);
        } catch (Exception e) {
            return startID;
        }

        if ((null != dbResult) && (0 == dbResult.getResult())
                && (0 != dbResult.getData().size())) {
            List<Object> data = dbResult.getData();
            // 保存ID的list，用来排序
            List<Integer> monGrpIDList = new ArrayList<Integer>(data.size());
            handleResultData(data, monGrpIDList);
            // If the smallest existing ID is above 1, ID 1 is free and returned at once; for
            // example, IDs [3, 5] give 1.
            if (monGrpIDList.get(0) > 1) {
                return startID;
            } else {
                startID = monGrpIDList.get(0) + 1;
            }
            // 1.只要保证不冲突就行，所以找到第一个断裂点即可退出循环
            // 2.没有断裂点时，取全局的最大值
            int len = monGrpIDList.size();
            int index = 0;
            // Scans the sorted IDs for the first gap. Example [1, 2, 4]: at index 1 the difference
            // 4-2 is 2, so the ID is 3. The index+1 < len test keeps the last element from being
            // compared with a successor that does not exist.
            for (index = 0; index < len; index++) {
                // 防止数组越界
                if(index+1 < len && (monGrpIDList.get(index + 1) - monGrpIDList.get(index) > 1)) {
                    startID = monGrpIDList.get(index) + 1;
                    break;
                }
            }
            // 前面的循环都没有跳出，这意味着需要选择最大值+1的数作为GroupID
            if (index == len) {
                startID = monGrpIDList.get(len - 1) + 1;
            }
        }
        return startID;
    }

    /**
     * <br> 功能描述：对数据库请求的结果，按序list存储
     * @param data
     * @param monGrpIDList
     */
    private void handleResultData(List<Object> data, List<Integer> monGrpIDList) {
        // Each row is cast to the PO type, and the list is sorted ascending so that
        // getAvailableHBMonGrpID can look for gaps between neighbours.
        for (Object obj : data) {
            TEMarineHBQuickFaultMonGrpPO tempPo = (TEMarineHBQuickFaultMonGrpPO) obj;
            monGrpIDList.add(tempPo.getHBMonGrpID());
        }
        Collections.sort(monGrpIDList);
    }

    /**
     * <br> 功能描述：获取展示在日志中的内容
     * @param monGrpPO
     * @return 日志内容
     */
    private String getDetailStr(TEMarineHBQuickFaultMonGrpPO monGrpPO) {
        // Delegates formatting to the shared manager, the same call the delete handler uses per
        // group.
        return TEMarineQuickFaultMgr.getInstance().getHBMonGrpStr4Log(monGrpPO);
    }
}
