/*
 * Handles a request to delete a station electric cable. It first looks up the cable by the ID in
 * the request and deletes it only if that lookup returns 0. On success it sends clients a
 * notification with operation type 0, carrying the station ID and cable ID from the request. The
 * code from the last step that ran is put in the response and then written to the operation log.
 */
package com.huawei.nglct.nemgr.marine.e2e.stnelecable;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnAddDelStnEleCableMessageNtfToC;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDelStnEleCableReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDelStnEleCableRsp;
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
 * delete marine station electric cable
 *
 */
public class TEMarineDelStnECableHandler {
    /**
     * Static logger shared by every instance of this handler.
     */
    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     *
     * handle delete station electric cable req message.
     *
     * @param reqMsg   Message body.
     * @param rspMsg   message response object
     * @param taskMgr  task manager
     * @param taskInfo task information.
     * @return always 0; the outcome is reported in the response object
     */
    public int handleRequest(AsnDelStnEleCableReq reqMsg, AsnDelStnEleCableRsp rspMsg, TaskMgr taskMgr,
            TETaskInfo taskInfo) {
        normalLogger.info(TEAsn1Util.getAsn1String(reqMsg));
        int eCableID = reqMsg.eleCableID.intValue();
        // 2.判断是否存在
        TEMarineStnEleCablePO oldCable = new TEMarineStnEleCablePO();
        // The lookup checks that the cable exists; a nonzero code skips the delete and is reported
        // as it is.
        int retCode = TEMarineStnEleCblDBOper.getInstance().queryStnEleCblByID(eCableID, oldCable);
        // 3.从数据库中删除
        if (0 == retCode) {
            retCode = TEMarineStnEleCblDBOper.getInstance().deleteStnEleCable(eCableID);
        }
        // 4.发送WEB通知
        if (0 == retCode) {
            rspMsg.result.isSuccess = true;
            // The station ID comes from the request, not from the stored cable.
            sendMessageToClient(eCableID, reqMsg.stationID.intValue());
        } else {
            rspMsg.result.isSuccess = false;
        }
        // This must come before writeLog, because getLogInfo reads this code from the response.
        rspMsg.result.setRetCode(retCode);
        // 5.写日志
        writeLog(reqMsg, rspMsg, taskInfo);
        normalLogger.info("TEMarineDelStnECableHandler is end. The result code is " + retCode);
        // The return value never carries the outcome; callers must read rspMsg.result.
        return 0;
    }

    /**
     * Builds the delete notification; it sets no cable body, only the IDs.
     */
    private void sendMessageToClient(int eCableID, int stationID) {
        AsnAddDelStnEleCableMessageNtfToC msg = new AsnAddDelStnEleCableMessageNtfToC();
        msg.operType = BigInteger.valueOf(0L);
        msg.stationID = BigInteger.valueOf(stationID);
        msg.eleCableID = BigInteger.valueOf(eCableID);
        // Uses the same event code as the create handler's notification.
        TEASN1CommMgr.sendEventClient(msg, 2180479);
    }

    /**
     * Writes the log entry under the requesting user's ID and the sender IP, turned into text.
     */
    private void writeLog(AsnDelStnEleCableReq reqMsg, AsnDelStnEleCableRsp rspMsg, TETaskInfo taskInfo) {
        List<TEMarineLogInfo> logInfoLst = getLogInfo(reqMsg, rspMsg, taskInfo);
        TEMarineLogMgrUtil.writeLog(reqMsg.userID.intValue(),
                TopoUtility.ipToString(taskInfo.getMsgHead().senderProcIP), logInfoLst);
    }

    /**
     * Builds a single log entry whose error code, result and error text all come from the
     * response's result code.
     */
    private List<TEMarineLogInfo> getLogInfo(AsnDelStnEleCableReq reqMsg, AsnDelStnEleCableRsp rspMsg,
            TETaskInfo taskInfo) {
        final TEResourceUtil res = TEMarineE2EConstants.LOGRES;
        List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();
        TEMarineLogInfo logInfo = new TEMarineLogInfo();
        logInfo.setCmdID(taskInfo.getMsgHead().cmdCode);
        // 错误类型
        logInfo.setErrCode(rspMsg.result.retCode.intValue());
        logInfo.setResult(rspMsg.result.retCode.intValue());
        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(rspMsg.result.retCode.intValue()));
        // The same resource text is used for both the operation name and the operation object.
        String del_res = res.getString("DELETE_STNECABLE");
        logInfo.setOperateName(del_res);
        logInfo.setOperateObject(del_res);
        // 操作描述
        logInfo.setOperateDesc(res.getString("STNECABLE_NAME")
                + ":" + new String(reqMsg.eleCableName));
        logInfoList.add(logInfo);
        return logInfoList;
    }
}
