/*
 * Handles a request to create a station electric cable. It converts the ASN.1 cable into a PO and
 * reads every stored cable. It rejects the new cable when either of its endpoint NEs, matched by
 * both ID and name, is already an endpoint of a stored cable; otherwise it gives the cable the ID
 * from a gap scan and stores it. On success the response carries the new ID and clients get a
 * notification with operation type 1; on any failure the response ID is 0. The result code is put
 * in the response before the operation log entry is built from it.
 */
package com.huawei.nglct.nemgr.marine.e2e.stnelecable;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnAddDelStnEleCableMessageNtfToC;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnSetStnEleCableReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnSetStnEleCableRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnStnEleCable;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineE2EConstants;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStnEleCablePO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.slf4j.Logger;

/**
 * create marine station electric cable
 *
 */
public class TEMarineCreateStnEleCableHandler {
    /**
     * Static logger shared by every instance of this handler.
     */
    private static Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     *
     * handle create station electric cable req message.
     *
     * @param reqMsg   Message body.
     * @param rspMsg   message response object
     * @param taskMgr  task manager
     * @param taskInfo task information.
     * @return always 0; the outcome is reported in the response object
     */
    public int handleRequest(AsnSetStnEleCableReq reqMsg, AsnSetStnEleCableRsp rspMsg, TaskMgr taskMgr,
            TETaskInfo taskInfo) {
        // Logs the whole request before any processing.
        normalLogger.info(TEAsn1Util.getAsn1String(reqMsg));
        // 1. ASN结构转化PO
        TEMarineStnEleCablePO eCable = TEStnEleCblAsnPOConverter.getInstance().convertToPO(reqMsg.stnEleCable);
        // 2.判断是否存在已使用的信息
        List<TEMarineStnEleCablePO> eCableList = new ArrayList<TEMarineStnEleCablePO>();
        // A failed list read is reported as is; no conflict check or ID assignment is done then.
        int retCode = TEMarineStnEleCblDBOper.getInstance().getAllStnEleCbls(eCableList);
        // A nonzero code from the list read skips the other two branches, so no ID is assigned and
        // the response ID becomes 0.
        if (0 != retCode) {
            normalLogger.error("Failed to read station electric cables. The result code is " + retCode);
        } else if (isUsedInfo(eCable, eCableList)) {
            // an endpoint of the new cable is already used by an existing cable
            retCode = 1090615286;
        } else {
            // 3.找一个没有被使用的ID
            int newECableID = getAvailNewID(eCableList);
            // The ID must be set before createStnEleCable, because the stored record, the response
            // ID and the notification all read it from this PO.
            eCable.setEleCableID(newECableID);
            // 5.调业务层接口保存至数据库
            retCode = TEMarineStnEleCblDBOper.getInstance().createStnEleCable(eCable);
        }
        // 6.发送WEB通知
        if (0 == retCode) {
            rspMsg.result.isSuccess = true;
            // On success this is the ID picked by getAvailNewID.
            rspMsg.eleCableID = BigInteger.valueOf(eCable.getEleCableID());
            // A notification is sent only after the store has returned 0.
            sendMessageToClient(eCable);
        } else {
            rspMsg.eleCableID = BigInteger.valueOf(0);
            rspMsg.result.isSuccess = false;
        }
        // This must come before writeLog, because getLogInfo reads the error code from
        // rspMsg.result.retCode.
        rspMsg.result.setRetCode(retCode);
        // 7.写日志
        writeLog(reqMsg, rspMsg, taskInfo);
        normalLogger.info("TEMarineCreateStnEleCableHandler is end. The result code is " + retCode);
        // The return value never carries the outcome; callers must read rspMsg.result.
        return 0;
    }

    /**
     * Checks whether the source or destination NE of the new cable is already an endpoint of an existing cable.
     */
    private boolean isUsedInfo(TEMarineStnEleCablePO newCable, List<TEMarineStnEleCablePO> eCableList) {
        // An empty list has no endpoints to clash with; the loop would give the same result.
        if (eCableList.isEmpty()) {
            return false;
        }
        int eCblLen = eCableList.size();
        for (int i = 0; i < eCblLen; i++) {
            TEMarineStnEleCablePO cable = eCableList.get(i);
            // Four pairings are tested: the new source against the stored source and destination,
            // then the new destination against both. Each pairing needs the NE ID and the NE name
            // to match. Example: a stored cable runs from NE (5,"A") to NE (7,"B") and the new
            // cable starts at (7,"B"); the second pairing matches and the method returns true.
            if (((cable.getSrcNEID() == newCable.getSrcNEID()) && cable.getSrcNEName().equals(newCable.getSrcNEName()))
                    || ((cable.getDstNEID() == newCable.getSrcNEID())
                            && cable.getDstNEName().equals(newCable.getSrcNEName()))
                    || ((cable.getSrcNEID() == newCable.getDstNEID())
                            && cable.getSrcNEName().equals(newCable.getDstNEName()))
                    || ((cable.getDstNEID() == newCable.getDstNEID())
                            && cable.getDstNEName().equals(newCable.getDstNEName()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first free ID after a gap in the cable list, or the ID after the last cable.
     */
    private int getAvailNewID(List<TEMarineStnEleCablePO> eCableList) {
        // The scan needs ascending IDs, but the list is read in the PO's descending order.
        eCableList.sort(Comparator.comparingInt(TEMarineStnEleCablePO::getEleCableID));
        // IDs are handed out from 1 upward.
        final int START_ECABLE_ID = 1;
        if (eCableList.isEmpty()) {
            return START_ECABLE_ID;
        }
        // Single-cable case: a stored ID of 1 gives 2, and any other stored ID gives 1. Example:
        // if only ID 4 exists, the result is 1.
        if (START_ECABLE_ID == eCableList.size()) {
            int cableID = eCableList.get(0).getEleCableID();
            return START_ECABLE_ID == cableID ? cableID + 1 : START_ECABLE_ID;
        }
        TEMarineStnEleCablePO preCable = null;
        int eCblLen = eCableList.size();
        // Walks the sorted IDs and returns the first one after a gap. Example: IDs 1, 2, 5 give a
        // difference of 3 at ID 5, so the result is 3. Equal neighbouring IDs have a difference of
        // 0 and just move the walk on. With two or more cables, IDs below the smallest one are not
        // returned; for example, IDs 3, 4 give 5.
        for (int i = 0; i < eCblLen; i++) {
            TEMarineStnEleCablePO cable = eCableList.get(i);
            if (null == preCable) {
                preCable = cable;
            } else {
                int diff = cable.getEleCableID() - preCable.getEleCableID();
                if (diff > 1) {
                    return preCable.getEleCableID() + 1;
                } else {
                    preCable = cable;
                }
            }
        }
        // With no gap found, preCable holds the largest ID, so the result is one past it.
        if (null != preCable) {
            return preCable.getEleCableID() + 1;
        }
        return START_ECABLE_ID;
    }

    /**
     * Builds the add notification from the stored PO, so it carries the assigned ID and the cable
     * body.
     */
    private void sendMessageToClient(TEMarineStnEleCablePO eCable) {
        AsnStnEleCable asnECable = TEStnEleCblAsnPOConverter.getInstance().convertToAsn(eCable);
        AsnAddDelStnEleCableMessageNtfToC msg = new AsnAddDelStnEleCableMessageNtfToC();
        // Operation type 1 here; the delete handler sends 0 in the same message type.
        msg.operType = BigInteger.valueOf(1L);
        msg.stationID = BigInteger.valueOf(eCable.getStationID());
        msg.eleCableID = BigInteger.valueOf(eCable.getEleCableID());
        msg.stnEleCable = asnECable;
        TEASN1CommMgr.sendEventClient(msg, 2180479);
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
        logInfo.setErrCode(rspMsg.result.retCode.intValue());
        logInfo.setResult(rspMsg.result.retCode.intValue());
        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(rspMsg.result.retCode.intValue()));
        // The same resource text is used for both the operation name and the operation object.
        String create_res = res.getString("CREATE_STNECABLE");
        logInfo.setOperateName(create_res);
        logInfo.setOperateObject(create_res);
        // 操作描述
        logInfo.setOperateDesc(res.getString("STNECABLE_NAME")
                + ":" + new String(reqMsg.stnEleCable.eleCableName));
        logInfoList.add(logInfo);
        return logInfoList;
    }
}
