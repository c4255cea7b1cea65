/*
 * Handles a request to modify a station electric cable. It converts the ASN.1 cable into a PO,
 * checks that a cable with that ID exists, and only then writes the PO through setStnEleCable. The
 * response always echoes the requested ID, success or not, and no client notification is sent,
 * unlike in the create and delete handlers. The result code is put in the response and then
 * written to the operation log, together with the cable name from the request.
 */
package com.huawei.nglct.nemgr.marine.e2e.stnelecable;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnSetStnEleCableReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnSetStnEleCableRsp;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineE2EConstants;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStnEleCablePO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * modify marine station electric cable
 *
 */
public class TEMarineModifyStnEleCableHandler {
    /**
     * Static logger shared by every instance of this handler.
     */
    private static Logger normalLogger = TELogFactory.getNormalLogger();
    /**
     * Resource key used for both the operation name and the operation object of the log entry.
     */
    private static String MODIFY_STNECABLE_RES = "MODIFY_STNECABLE";

    /**
     *
     * handle modify station electric cable req message.
     *
     * @param reqMsg   Message body.
     * @param rspMsg   message response object
     * @param taskMgr  task manager
     * @param taskInfo task information.
     * @return always 0; the outcome is reported in the response object
     */
    public int handleRequest(AsnSetStnEleCableReq reqMsg, AsnSetStnEleCableRsp rspMsg, TaskMgr taskMgr,
            TETaskInfo taskInfo) {
        normalLogger.info(TEAsn1Util.getAsn1String(reqMsg));
        // 1. ASN结构转化PO
        TEMarineStnEleCablePO eleCable = TEStnEleCblAsnPOConverter.getInstance().convertToPO(reqMsg.stnEleCable);
        // 2.判断是否存在
        TEMarineStnEleCablePO oldCable = new TEMarineStnEleCablePO();
        // Checks existence by the ID in the request; a nonzero code skips the update and is
        // reported as it is.
        int retCode = TEMarineStnEleCblDBOper.getInstance().queryStnEleCblByID(eleCable.getEleCableID(), oldCable);
        // 5.调业务层接口保存至数据库
        if (0 == retCode) {
            // The whole converted PO is passed on, so every field from the request is written, not
            // only the changed ones.
            retCode = TEMarineStnEleCblDBOper.getInstance().setStnEleCable(eleCable);
        }
        // Set on both paths, unlike the create handler, which returns 0 on failure.
        rspMsg.eleCableID = BigInteger.valueOf(eleCable.getEleCableID());
        if (0 == retCode) {
            rspMsg.result.isSuccess = true;
        } else {
            rspMsg.result.isSuccess = false;
        }
        // This must come before writeLog, because getLogInfo reads this code from the response.
        rspMsg.result.setRetCode(retCode);
        // 7.写日志
        writeLog(reqMsg, rspMsg, taskInfo);
        normalLogger.info("TEMarineModifyStnEleCableHandler is end. The result code is " + retCode);
        // The return value never carries the outcome; callers must read rspMsg.result.
        return 0;
    }

    /**
     * Writes the log entry under the requesting user's ID and the sender IP, turned into text.
     */
    private void writeLog(AsnSetStnEleCableReq reqMsg, AsnSetStnEleCableRsp rspMsg, TETaskInfo taskInfo) {
        List<TEMarineLogInfo> logInfoLst = getLogInfo(reqMsg, rspMsg, taskInfo);
        TEMarineLogMgrUtil.writeLog(reqMsg.userID.intValue(),
                TopoUtility.ipToString(taskInfo.getMsgHead().senderProcIP), logInfoLst);
    }

    /**
     * Builds a single log entry whose error code, result and error text all come from the
     * response's result code.
     */
    private List<TEMarineLogInfo> getLogInfo(AsnSetStnEleCableReq reqMsg, AsnSetStnEleCableRsp rspMsg,
            TETaskInfo taskInfo) {
        final TEResourceUtil res = TEMarineE2EConstants.LOGRES;
        List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();
        TEMarineLogInfo logInfo = new TEMarineLogInfo();
        logInfo.setCmdID(taskInfo.getMsgHead().cmdCode);
        // 错误类型
        logInfo.setErrCode(rspMsg.result.retCode.intValue());
        logInfo.setResult(rspMsg.result.retCode.intValue());
        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(rspMsg.result.retCode.intValue()));
        logInfo.setOperateName(res.getString(MODIFY_STNECABLE_RES));
        logInfo.setOperateObject(res.getString(MODIFY_STNECABLE_RES));
        // 操作描述
        logInfo.setOperateDesc(res.getString("STNECABLE_NAME")
                + ":" + new String(reqMsg.stnEleCable.eleCableName));
        logInfoList.add(logInfo);
        return logInfoList;
    }
}
