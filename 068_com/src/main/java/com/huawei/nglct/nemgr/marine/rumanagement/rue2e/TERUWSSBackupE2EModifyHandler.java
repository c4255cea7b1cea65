/*
 * Replaces the WSS backup entries of one RU record, found by name, with the entries carried in a
 * modify request, then saves the record back through the RU database service. handleRequest drives
 * the flow: it queries the RU, checks the result, rebuilds the backup set, runs the update, and
 * fills the response's success flag and return code. On each path that ends the request,
 * getLogInfo builds one operation-log entry from the request, the response's return code and the
 * task's message head, and writeLog passes that entry to the marine log utility. handleRequest
 * returns 0 on every path, so callers learn the outcome only from the response fields.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUBondLine;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUWSSBackupReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUWSSBackupRsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUWSSBackup;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUWSSBackupList;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TEMarineRUE2EUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWSSBackupPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

/**
 * ru WSS backup modify handler.
 *
 */
public class TERUWSSBackupE2EModifyHandler{
    /**
     * Handles the WSS backup modify request.
     * @param req request
     * @param rsp response
     * @param tm task manager
     * @param info taskinfo
     * @return  handling result
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        TELogFactory.getNormalLogger().info("TERUDTE2EModifyHandler begin !");
        // These casts assume the caller passes the WSS backup modify request and response types;
        // any other FStruct subtype throws ClassCastException here.
        AsnMarineModifyRUWSSBackupReq cReq = (AsnMarineModifyRUWSSBackupReq) req;
        AsnMarineModifyRUWSSBackupRsp cRsp = (AsnMarineModifyRUWSSBackupRsp) rsp;
        // query ru by runame
        TERUDataOperationInterface dataBaseService = new TERUDataBaseOperService();
        // The query fills this list, which the caller owns, instead of returning one; the int it
        // returns is a status where 0 means the query itself worked.
        List<TEMarineRUPO> ruList = new ArrayList<TEMarineRUPO>();
        int result = dataBaseService.queryRUInfoByName(new String(cReq.ruName), ruList);
        if (0 != result) {
            cRsp.result.isSuccess = false;
            // The database status is copied unchanged into retCode, and it must be set before
            // getLogInfo runs, because that method reads retCode back for the log entry's result
            // and error fields.
            cRsp.result.retCode = BigInteger.valueOf(result);
            // get log info
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            // write log
            writeLog(cReq.userID.intValue(),
                    TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
            TELogFactory.getNormalLogger().info("TERUWSSBackupE2EModifyHandler: "
                    + "Query ru by name from database failed! Result code is " + result);
            TELogFactory.getNormalLogger().info("TERUWSSBackupE2EModifyHandler end !");
            // Failure is reported only through the response; the method's return value stays 0.
            return 0;
        }
        
        // If the query result is empty, return error
        if (null == ruList || ruList.isEmpty()) {
            cRsp.result.isSuccess = false;
            cRsp.result.retCode = BigInteger.valueOf(1090615228L);
            TELogFactory.getNormalLogger().info("TERUWSSBackupE2EModifyHandler: The result of "
                    + "query ru by name from database is empty! Result code is " + result);
            TELogFactory.getNormalLogger().info("TERUWSSBackupE2EModifyHandler end !");
            // get log info
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            // write log
            writeLog(cReq.userID.intValue(),
                    TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
            return 0;
        }
        // Only the first match is edited; any further RUs returned for the same name are left
        // untouched.
        TEMarineRUPO ru = ruList.get(0);
        Set<TEMarineRUWSSBackupPO> ruWSSBackupSet = ru.getWSSBackupList();
        // The existing entries are cleared in place before the rebuild, so the request replaces
        // them rather than merging with them; an empty request list leaves the RU with no WSS
        // backups.
        ruWSSBackupSet.clear();
        TEMarineRUWSSBackupPO ruWSSBackup = null;
        AsnMarineRUWSSBackupList ruWSSBackupList = cReq.wssBackupList;
        int lineID = cReq.lineID.intValue();
        AsnMarineRUWSSBackup asnWssBackup = null;
        for (int i = 0, len = ruWSSBackupList.size(); i < len; ++i) {
            asnWssBackup = (AsnMarineRUWSSBackup) ruWSSBackupList.get(i);
            ruWSSBackup = new TEMarineRUWSSBackupPO();
            int currentStatus = asnWssBackup.currentStatus.intValue();
            ruWSSBackup.setCurrentStatus(currentStatus);
            ruWSSBackup.setLineId(lineID);
            ruWSSBackupSet.add(ruWSSBackup);
        }
        // The set was already changed in place, but it is passed back through the setter so the PO
        // holds the rebuilt collection before the update.
        ru.setWSSBackupList(ruWSSBackupSet); 
        
        // update ru info in data base
        result = dataBaseService.updateRUInfo(ru);
        // retCode is set before the success check so that the log entry built next records the
        // update's real status, whether it succeeded or failed.
        cRsp.result.retCode = BigInteger.valueOf(result);
        // get log info
        List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
        // write log
        writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP),
                logInfoList);

        // isSuccess is decided only after logging, because the log entry depends on retCode alone.
        if (0 != result) {
            cRsp.result.isSuccess = false;
            TELogFactory.getNormalLogger().info("TERUWSSBackupE2EModifyHandler: "
                    + "Update ru in database failed! Result code is " + result);
            TELogFactory.getNormalLogger().info("TERUWSSBackupE2EModifyHandler end !");
            return 0;
        }
        cRsp.result.isSuccess = true;
        
        TELogFactory.getNormalLogger().info("TERUWSSBackupE2EModifyHandler: Modify ru "
                + "result is successfule!");
        TELogFactory.getNormalLogger().info("TERUWSSBackupE2EModifyHandler end !");
        return 0;
    }
    
    /**
     * Builds the operation log info.
     * @param req request
     * @param rsp response
     * @param info taskinfo
     * @return  log info list
     */
    private List<TEMarineLogInfo> getLogInfo(AsnMarineModifyRUWSSBackupReq req,
            AsnMarineModifyRUWSSBackupRsp rsp, TETaskInfo info) {
        // Builds a list with a single entry. The entry holds the command code from the message
        // head, the RU name as the operated object, and the response retCode, which is used as
        // both the result and the error code, along with its localized error text.
        // rsp.result.retCode must be non-null here or intValue throws.
        TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();
        List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();
        String ruName = new String(req.ruName);
        TEMarineLogInfo logInfo = new TEMarineLogInfo();
        logInfo.setCmdID(info.getMsgHead().cmdCode);
        logInfo.setOperateName(res.getString("bondLine"));
        logInfo.setOperateObject(ruName);
        int ret = rsp.result.retCode.intValue();
        logInfo.setResult(ret);
        logInfo.setOperateDesc(getErrDetail(req));
        logInfo.setErrCode(ret);
        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(ret));
        logInfoList.add(logInfo);
        return logInfoList;
    }
    
    /**
     * Builds the operation description.
     * @param req request
     * @return  log info
     */
    private String getErrDetail(AsnMarineModifyRUWSSBackupReq req) {
        TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();
        StringBuilder logDetailSB = new StringBuilder(res.getString("RU_NAME"));
        logDetailSB.append(":").append(new String(req.ruName)).append("; ");
        logDetailSB.append(res.getString("lineIDStr")).append(":");
        return logDetailSB.toString();
    }
    
    /**
     * Builds the bond line description.
     * @param bondline bond line
     * @return  log info
     */
    private String getBondLineStr(AsnMarineModifyRUBondLine bondline) {
        int srcNEID = bondline.srcNeID.intValue();
        TENE ne = TENEListMgr.getInstance().getNE(srcNEID);
        String bondLineStr = "";
        if (null == ne) {
            bondLineStr += (0 != srcNEID && -1 != srcNEID) ? "UNKNOWN-" : "";
        } else {
            bondLineStr += ne.getNEName() + "-";
        }
        int snkNEID = bondline.snkNeID.intValue();
        ne = TENEListMgr.getInstance().getNE(snkNEID);
        if (null == ne) {
            bondLineStr += (0 != snkNEID && -1 != snkNEID) ? "UNKNOWN-" : "";
        } else {
            bondLineStr += ne.getNEName() + "-";
        }
        bondLineStr += bondline.lineId.intValue() + " ";
        return bondLineStr;
    }
    
    /**
     * Writes the operation log.
     * @param userID user id 
     * @param ipAddress client ip address
     * @param logInfoList log info list
     */
    private void writeLog(int userID, String ipAddress, List<TEMarineLogInfo> logInfoList) {
        // Delegates directly; handleRequest supplies the request's userID and the sender IP from
        // the message head, converted to text.
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
    }
}
