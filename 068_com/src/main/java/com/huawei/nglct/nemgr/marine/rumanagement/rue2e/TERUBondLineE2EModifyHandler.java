/*
 * Replaces the stored bond-line set of one RU, looked up by the name in the request, with the bond
 * lines the request lists, saves the RU, and fills the response's success flag and return code.
 * handleRequest runs query, rebuild and update in that order. Every outcome writes an
 * operation-log record built by getLogInfo, whose description getErrDetail assembles by calling
 * getBondLineStr for each requested line. Source and sink NE ids are converted through
 * TEConfigurationDataMgr before being stored, while the log text uses the ids as they arrived. The
 * method returns 0 on every path, and results travel only in the response.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUBondLine;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUBondLineList;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUBondLineReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUBondLineRsp;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TEMarineRUE2EUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUBondLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

/**
 * The class has no fields, so each call works only on its own request, response and a database
 * service created for that call.
 */
public class TERUBondLineE2EModifyHandler
{
    /**
     * description: handle the messege from the client
     * 对客户端请求消息进行处理
     * @param req FStruct request message FStruct
     *           请求消息对象
     * @param rsp FStruct response message FStruct
     *           响应消息对象
     * @param tm TaskMgr the task
     *          任务管理器
     * @param ti TETaskInfo the task information
     *          任务信息对象
     * @return int return value
     *          返回值
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm,
            TETaskInfo ti)
    {
        TELogFactory.getNormalLogger()
                .info(
                        "TERUBondLineE2EModifyHandler begin !");
        
        // The casts require the bond-line modify request and response types; any other FStruct
        // subtype throws ClassCastException here.
        AsnMarineModifyRUBondLineReq cReq =
                (AsnMarineModifyRUBondLineReq)req;
        
        AsnMarineModifyRUBondLineRsp cRsp =
                (AsnMarineModifyRUBondLineRsp)rsp;
        TERUDataOperationInterface dataBaseService =
                new TERUDataBaseOperService();
        
        List<TEMarineRUPO> ruList = new ArrayList<TEMarineRUPO>();
        // Matching RUs are appended to ruList. A nonzero result means the query failed, which is
        // different from an empty match; that case is handled in the else branch.
        int result =
                dataBaseService.queryRUInfoByName(new String(cReq.ruName),
                        ruList);
        // retCode is set before getLogInfo, which reads it for the log result, error code and
        // error text.
        if (0 != result)
        {
            cRsp.result.isSuccess = false;
            cRsp.result.retCode = BigInteger.valueOf(result);
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, ti);
            writeLog(cReq.userID.intValue(), TopoUtility.ipToString(ti.getMsgHead().senderProcIP), logInfoList);
            
            TELogFactory.getNormalLogger()
                    .info(
                            "TERUBondLineE2EModifyHandler: Query ru by name from database failed! Result code is "
                                    + result);
            TELogFactory.getNormalLogger().info("TERUBondLineE2EModifyHandler end !");
            return 0;
        }
        // Only the first RU with this name is changed; any other matches are ignored.
        if (null != ruList && !ruList.isEmpty())
        {
            TEMarineRUPO ru = ruList.get(0);
            Set<TEMarineRUBondLinePO> ruBondLineSet =
                    ru.getBondLineList();
            // Clearing first makes the request's list a full replacement of the stored bond lines.
            // An empty request list leaves the RU with none.
            ruBondLineSet.clear();
            TEMarineRUBondLinePO ruBondLine = null;
            
            AsnMarineModifyRUBondLineList asnBondLineList =
                    cReq.bondLineList;
            AsnMarineModifyRUBondLine asnBondLine = null;
            int len = asnBondLineList.size();
            for (int i = 0; i < len; i++)
            {
                asnBondLine =
                        (AsnMarineModifyRUBondLine)asnBondLineList.get(i);
                ruBondLine = new TEMarineRUBondLinePO();
                
                int srcNeID = asnBondLine.srcNeID.intValue();
                // An id of 0 is stored as 0 without conversion; any other id is passed to
                // TEConfigurationDataMgr.getNEID and the returned value is stored. For example,
                // srcNeID 0 stays 0, while 5 is stored as whatever getNEID(5) returns.
                srcNeID = 0 == srcNeID ? srcNeID : TEConfigurationDataMgr.getInstance()
                        .getNEID(srcNeID);
                
                int snkNeID = asnBondLine.snkNeID.intValue();
                snkNeID = 0 == snkNeID ? snkNeID : TEConfigurationDataMgr.getInstance()
                        .getNEID(snkNeID);
                
                ruBondLine.setSrcNeID(srcNeID);
                ruBondLine.setSnkNeID(snkNeID);
                // The remaining fields are copied through intValue, which keeps only the low 32
                // bits of a larger BigInteger.
                ruBondLine.setLineId(asnBondLine.lineId.intValue());
                ruBondLine.setControlPart(asnBondLine.controlPart.intValue());
                ruBondLine.setCommandCode(asnBondLine.commandCode.intValue());
                ruBondLine.setActivateStatus(asnBondLine.activateStatus.intValue());
                ruBondLineSet.add(ruBondLine);
            }
            ru.setBondLineList(ruBondLineSet);
            
            // The update code replaces the query code and is logged before it is checked, so a
            // failed update still leaves a log record carrying its code.
            result = dataBaseService.updateRUInfo(ru);
            cRsp.result.retCode = BigInteger.valueOf(result);
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, ti);
            writeLog(cReq.userID.intValue(), TopoUtility.ipToString(ti.getMsgHead().senderProcIP), logInfoList);
            if (0 != result)
            {
                cRsp.result.isSuccess = false;
                TELogFactory.getNormalLogger()
                        .info(
                                "TERUBondLineE2EModifyHandler: Update ru in database failed! Result code is "
                                        + result);
                TELogFactory.getNormalLogger()
                        .info(
                                "TERUBondLineE2EModifyHandler end !");
                return 0;
            }
            // Success is reported only when both the query and the update returned 0.
            cRsp.result.isSuccess = true;
            TELogFactory.getNormalLogger()
                    .info(
                            "TERUBondLineE2EModifyHandler: Modify ru result is successfule!");
            TELogFactory.getNormalLogger()
                    .info("TERUBondLineE2EModifyHandler end !");
            return 0;
        }
        else
        {
            // The query succeeded but found no RU, so result is 0 here; a fixed error code is
            // reported instead. The end message is logged before the operation log on this path.
            cRsp.result.isSuccess = false;
            cRsp.result.retCode =
                    BigInteger.valueOf(1090615228L);
            TELogFactory.getNormalLogger()
                    .info(
                            "TERUBondLineE2EModifyHandler: The result of query ru by name from database is empty! Result code is "
                                    + result);
            TELogFactory.getNormalLogger().info("TERUBondLineE2EModifyHandler end !");
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, ti);
            writeLog(cReq.userID.intValue(), TopoUtility.ipToString(ti.getMsgHead().senderProcIP), logInfoList);
            return 0;
        }
    }

    /**
     * Builds a single operation-log record from the header command code, the bondLine resource
     * label, the RU name and rsp.result.retCode. That code is used as the result and the error
     * code, and also as the key for the error text, so retCode must be set before this call.
     */
    private List<TEMarineLogInfo> getLogInfo(
            AsnMarineModifyRUBondLineReq req, AsnMarineModifyRUBondLineRsp rsp, TETaskInfo ti)
    {
        TEResourceUtil res =
                TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();        
        List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();
        String ruName = new String(req.ruName);

        TEMarineLogInfo logInfo = new TEMarineLogInfo();
        
        logInfo.setCmdID(ti.getMsgHead().cmdCode);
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

    private String getErrDetail(AsnMarineModifyRUBondLineReq req)
    {
        TEResourceUtil res =
                TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();
        StringBuilder logDetailSB =
                new StringBuilder(res.getString("RU_NAME"));
        logDetailSB.append(":").append(new String(req.ruName)).append("; ");
        logDetailSB.append(res.getString("lineIDStr")).append(":");
        int len = req.bondLineList.size();
        for(int i = 0; i < len; i++)
        {
            AsnMarineModifyRUBondLine bondline = (AsnMarineModifyRUBondLine)req.bondLineList.get(i);
            logDetailSB.append(getBondLineStr(bondline));
        }
        return logDetailSB.toString();
    }
    
    /**
     * Names each end from TENEListMgr using the raw request ids, not the converted ones that
     * handleRequest stores. If the lookup returns no NE, the id adds "UNKNOWN-", except 0 and -1,
     * which add nothing. The line id and a trailing space close the fragment, so fragments for
     * several lines stay separated.
     */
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
     * Passes the user id, the sender IP text and the records to TEMarineLogMgrUtil.writeLog
     * unchanged.
     */
    private void writeLog(int userID, String ipAddress, List<TEMarineLogInfo> logInfoList)
    {
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
    }
}
