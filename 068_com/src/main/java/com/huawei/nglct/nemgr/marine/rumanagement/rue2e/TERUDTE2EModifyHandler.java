/*
 * Handles a request to replace the bound line-state entries of a stored RU that is looked up by
 * name. The query result is checked first: a non-zero status or an empty result fills the response
 * with a failure code, writes the operation log and returns early. Otherwise the first matching
 * record has its bound-entry set cleared and refilled with one entry per request item. Each entry
 * carries that item's current status and the request's single line ID. The record is then saved,
 * and the save status goes into the response and the log.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUBondLine;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUDTReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUDTRsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUDT;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUDTList;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TEMarineRUE2EUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUDTPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

public class TERUDTE2EModifyHandler
{
    
    /**
     * Returns 0 on every path, so the caller must read cRsp.result.isSuccess and retCode for the
     * real outcome.
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info)
    {
        TELogFactory.getNormalLogger().info("TERUDTE2EModifyHandler begin !");
        AsnMarineModifyRUDTReq cReq = (AsnMarineModifyRUDTReq)req;
        AsnMarineModifyRUDTRsp cRsp = (AsnMarineModifyRUDTRsp)rsp;
        TERUDataOperationInterface dataBaseService = new TERUDataBaseOperService();
        List<TEMarineRUPO> ruList = new ArrayList<TEMarineRUPO>();
        // The query fills ruList in place and returns a status code, where 0 means the query
        // itself succeeded.
        int result = dataBaseService.queryRUInfoByName(new String(cReq.ruName), ruList);
        // The non-zero query status is copied into retCode before the log is built, so the log
        // entry reports that same code.
        if (0 != result)
        {
            cRsp.result.isSuccess = false;
            cRsp.result.retCode = BigInteger.valueOf(result);
            // 生成日志并写入
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
            TELogFactory.getNormalLogger().info(
                "TERUDTE2EModifyHandler: Query ru by name from database failed! Result code is " + result);
            TELogFactory.getNormalLogger().info("TERUDTE2EModifyHandler end !");
            return 0;
        }
        // A successful query can still match nothing. In that case the query status is 0, so a
        // fixed error code is used instead.
        if (null == ruList || ruList.isEmpty())
        {
            cRsp.result.isSuccess = false;
            cRsp.result.retCode = BigInteger.valueOf(1090615228L);
            TELogFactory.getNormalLogger().info(
                "TERUDTE2EModifyHandler: The result of query ru by name from database is empty! Result code is "
                    + result);
            TELogFactory.getNormalLogger().info("TERUDTE2EModifyHandler end !");
            // The log is built after retCode is set, so the entry records the fixed code rather
            // than 0.
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
            return 0;
        }
        // Only the first matching record is modified; any other records returned for the same name
        // are left as they are.
        TEMarineRUPO ru = ruList.get(0);
        TEMarineRUDTPO ruDT = null;
        Set<TEMarineRUDTPO> ruDTSet = ru.getBondDTList();
        // The set comes from the record itself and is cleared before refilling, so the update
        // writes only the entries built from this request. An empty dtList saves the record with
        // an empty set.
        ruDTSet.clear();
        AsnMarineRUDTList ruDTList = cReq.dtList;
        
        int lineID = cReq.lineID.intValue();
        AsnMarineRUDT asnWpID = null;
        int len = ruDTList.size();
        for (int i = 0; i < len; i++)
        {
            asnWpID = (AsnMarineRUDT)ruDTList.get(i);
            ruDT = new TEMarineRUDTPO();
            int currentStatus = asnWpID.currentStatus.intValue();
            ruDT.setCurrentStatus(currentStatus);
            ruDT.setLineId(lineID);
            ruDTSet.add(ruDT);
        }
        ru.setBondDTList(ruDTSet);
        result = dataBaseService.updateRUInfo(ru);
        
        // retCode is set before logging so the log records the update status. isSuccess is only
        // decided afterwards.
        cRsp.result.retCode = BigInteger.valueOf(result);
        // 生成日志并写入
        List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
        writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
        if (0 != result)
        {
            cRsp.result.isSuccess = false;
            TELogFactory.getNormalLogger().info(
                "TERUDTE2EModifyHandler: Update ru in database failed! Result code is " + result);
            TELogFactory.getNormalLogger().info("TERUDTE2EModifyHandler end !");
            return 0;
        }
        cRsp.result.isSuccess = true;
        TELogFactory.getNormalLogger().info("TERUDTE2EModifyHandler: Modify ru result is successfule!");
        TELogFactory.getNormalLogger().info("TERUDTE2EModifyHandler end !");
        return 0;
    }
    
    /**
     * Builds a one-entry log list. The command code comes from the message head and the operation
     * name from the resource key. The RU name is the object, and retCode serves as both result and
     * error code, with the error text looked up from that code.
     */
    private List<TEMarineLogInfo> getLogInfo(AsnMarineModifyRUDTReq req, AsnMarineModifyRUDTRsp rsp, TETaskInfo info)
    {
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
     * Produces "<RU name label>:<ruName>; <line ID label>:". The text ends with the label and
     * colon, and no line value is appended.
     */
    private String getErrDetail(AsnMarineModifyRUDTReq req)
    {
        TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();
        StringBuilder logDetailSB = new StringBuilder(res.getString("RU_NAME"));
        logDetailSB.append(":").append(new String(req.ruName)).append("; ");
        logDetailSB.append(res.getString("lineIDStr")).append(":");
        return logDetailSB.toString();
    }
    
    private String getBondLineStr(AsnMarineModifyRUBondLine bondline)
    {
        int srcNEID = bondline.srcNeID.intValue();
        TENE ne = TENEListMgr.getInstance().getNE(srcNEID);
        String bondLineStr = "";
        if (null == ne)
        {
            bondLineStr += (0 == srcNEID || -1 == srcNEID) ? "" : "UNKNOWN-";
        }
        else
        {
            bondLineStr += ne.getNEName() + "-";
        }
        
        int snkNEID = bondline.snkNeID.intValue();
        ne = TENEListMgr.getInstance().getNE(snkNEID);
        if (null == ne)
        {
            bondLineStr += (0 == snkNEID || -1 == snkNEID) ? "" : "UNKNOWN-";
        }
        else
        {
            bondLineStr += ne.getNEName() + "-";
        }
        bondLineStr += bondline.lineId.intValue() + " ";
        return bondLineStr;
    }
    
    /**
     * userID and the sender IP string identify who issued the operation in the shared log.
     */
    private void writeLog(int userID, String ipAddress, List<TEMarineLogInfo> logInfoList)
    {
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
    }
}
