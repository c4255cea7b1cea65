/*
 * Answers a query for all electric cables of one station. It reads the cables for the requested
 * station ID and, when the read returns 0, converts each PO to its ASN.1 form and appends it to
 * the response list. On failure the list is left alone and the result is marked unsuccessful.
 * Either way the code is put in the response and an operation log entry is written, which uses one
 * resource key for its name, object and description.
 */
package com.huawei.nglct.nemgr.marine.e2e.stnelecable;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetStnEleCableOnTOPOReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetStnEleCableOnTOPORsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnStnEleCable;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnStnEleCableList;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineE2EConstants;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStnEleCablePO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * query marine station electric cables by station
 *
 */
public class TEMarineGetStnECablesByStationHandler {
    /**
     * Static logger shared by every instance of this handler.
     */
    private static Logger normalLogger = TELogFactory.getNormalLogger();
    /**
     * Resource key that getLogInfo uses for the operation name, object and description alike.
     */
    private static String QUERY_STNECABLE_BYSTNID_RES = "QUERY_STNECABLE_BYSTNID";

    /**
     *
     * handle query station electric cable by station ID req message.
     *
     * @param reqMsg   Message body.
     * @param rspMsg   message response object
     * @param taskMgr  task manager
     * @param taskInfo task information.
     * @return always 0; the outcome is reported in the response object
     */
    public int handleRequest(AsnGetStnEleCableOnTOPOReq reqMsg, AsnGetStnEleCableOnTOPORsp rspMsg, TaskMgr taskMgr,
            TETaskInfo taskInfo) {
        normalLogger.info(TEAsn1Util.getAsn1String(reqMsg));
        int stationID = reqMsg.stationID.intValue();
        List<TEMarineStnEleCablePO> eCableList = new ArrayList<TEMarineStnEleCablePO>();
        // Fills eCableList in place; it is read only if the returned code is 0.
        int retCode = TEMarineStnEleCblDBOper.getInstance().getStnEleCblsByStnID(stationID, eCableList);
        if (0 == retCode) {
            rspMsg.result.isSuccess = true;
            // An empty result skips conversion, so the response list keeps whatever it held
            // before.
            if (!eCableList.isEmpty()) {
                convertToAsnECableLst(eCableList, rspMsg.stnEleCableLst);
            }
        } else {
            rspMsg.result.isSuccess = false;
        }
        // This must come before writeLog, because getLogInfo reads the code back from the
        // response.
        rspMsg.result.setRetCode(retCode);
        writeLog(reqMsg, rspMsg, taskInfo);
        normalLogger.info("TEMarineGetStnECablesByStationHandler is end. The result code is " + retCode);
        // The return value never carries the outcome; callers must read rspMsg.result.
        return 0;
    }

    /**
     * Appends the cables in the order the read returned them. The target list is not cleared
     * first.
     */
    private void convertToAsnECableLst(List<TEMarineStnEleCablePO> eCableList, AsnStnEleCableList asnStnECableLst) {
        for (TEMarineStnEleCablePO eCable : eCableList) {
            AsnStnEleCable asnECable = TEStnEleCblAsnPOConverter.getInstance().convertToAsn(eCable);
            asnStnECableLst.add(asnECable);
        }
    }

    /**
     * Writes the log entry under the requesting user's ID and the sender IP, turned into text.
     */
    private void writeLog(AsnGetStnEleCableOnTOPOReq reqMsg, AsnGetStnEleCableOnTOPORsp rspMsg, TETaskInfo taskInfo) {
        List<TEMarineLogInfo> logInfoLst = getLogInfo(reqMsg, rspMsg, taskInfo);
        TEMarineLogMgrUtil.writeLog(reqMsg.userID.intValue(),
                TopoUtility.ipToString(taskInfo.getMsgHead().senderProcIP), logInfoLst);
    }

    /**
     * Builds a single log entry whose error code, result and error text all come from the
     * response's result code.
     */
    private List<TEMarineLogInfo> getLogInfo(AsnGetStnEleCableOnTOPOReq reqMsg, AsnGetStnEleCableOnTOPORsp rspMsg,
            TETaskInfo taskInfo) {
        final TEResourceUtil res = TEMarineE2EConstants.LOGRES;
        List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();
        TEMarineLogInfo logInfo = new TEMarineLogInfo();
        logInfo.setCmdID(taskInfo.getMsgHead().cmdCode);
        // 错误类型
        logInfo.setErrCode(rspMsg.result.retCode.intValue());
        logInfo.setResult(rspMsg.result.retCode.intValue());
        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(rspMsg.result.retCode.intValue()));
        logInfo.setOperateName(res.getString(QUERY_STNECABLE_BYSTNID_RES));
        logInfo.setOperateObject(res.getString(QUERY_STNECABLE_BYSTNID_RES));
        // 操作描述
        logInfo.setOperateDesc(res.getString(QUERY_STNECABLE_BYSTNID_RES));
        logInfoList.add(logInfo);
        return logInfoList;
    }
}
