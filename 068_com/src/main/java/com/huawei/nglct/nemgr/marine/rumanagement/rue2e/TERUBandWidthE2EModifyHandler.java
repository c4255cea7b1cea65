/*
 * Replaces the stored bandwidth entries of one RU, found by the name in the request, with the
 * wave-channel entries the request carries, saves the RU through TERUDataBaseOperService, and
 * reports the outcome in the response. handleRequest runs the flow in order: query by name,
 * rebuild the set, update, then fill result.isSuccess and result.retCode. Each outcome writes an
 * operation-log record built by getLogInfo and getErrDetail and sent through writeLog. getLogInfo
 * reads the retCode already placed in the response, so that field must be set before it is called.
 * The method returns 0 on every path, and success or failure is carried only in the response.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUBandWidthReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUBandWidthRsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUBondLine;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUBandWidth;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUBandWidthList;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TEMarineRUE2EUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUBandWithPO;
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
public class TERUBandWidthE2EModifyHandler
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
                        "TERUBandWidthE2EModifyHandler begin !");
        
        // The casts require the caller to pass the bandwidth-modify request and response types;
        // any other FStruct subtype throws ClassCastException here.
        AsnMarineModifyRUBandWidthReq cReq =
                (AsnMarineModifyRUBandWidthReq)req;
        
        AsnMarineModifyRUBandWidthRsp cRsp =
                (AsnMarineModifyRUBandWidthRsp)rsp;
        TERUDataOperationInterface dataBaseService =
                new TERUDataBaseOperService();
        
        List<TEMarineRUPO> ruList = new ArrayList<TEMarineRUPO>();
        // Matching RUs are appended to ruList. A nonzero result means the query itself failed,
        // which is a different case from finding no RU; that case is handled in the else branch
        // below.
        int result =
                dataBaseService.queryRUInfoByName(new String(cReq.ruName),
                        ruList);
        // The query's own code goes into retCode before getLogInfo runs, because getLogInfo reads
        // retCode to fill the log result, error code and error text.
        if (0 != result)
        {
            cRsp.result.isSuccess = false;
            cRsp.result.retCode = BigInteger.valueOf(result);
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, ti);
            writeLog(cReq.userID.intValue(), TopoUtility.ipToString(ti.getMsgHead().senderProcIP), logInfoList);
            
            TELogFactory.getNormalLogger()
                    .info(
                            "TERUBandWidthE2EModifyHandler: Query ru by name from database failed! Result code is "
                                    + result);
            TELogFactory.getNormalLogger()
                    .info(
                            "TERUBandWidthE2EModifyHandler end !");
            return 0;
        }
        // Only the first matching RU is modified; any further matches from the name query are left
        // untouched.
        if (null != ruList && !ruList.isEmpty())
        {
            TEMarineRUPO ru = ruList.get(0);
            Set<TEMarineRUBandWithPO> ruBandWidthSet =
                    ru.getBandWithList();
            // Existing entries are removed first, so the request's list replaces the stored
            // bandwidth entries instead of merging with them. An empty request list leaves the RU
            // with no bandwidth entries.
            ruBandWidthSet.clear();
            TEMarineRUBandWithPO ruBandWidth = null;
            
            AsnMarineRUBandWidthList ruBandWidthList = cReq.bandWidthList;
            // Every new entry gets the single lineID from the request, so all entries saved in one
            // call share one line.
            int lineID = cReq.lineID.intValue();
            AsnMarineRUBandWidth asnBandWidth = null;
            int len = ruBandWidthList.size();
            for (int i = 0; i < len; i++)
            {
                asnBandWidth = (AsnMarineRUBandWidth)ruBandWidthList.get(i);
                ruBandWidth = new TEMarineRUBandWithPO();               
                // BigInteger.intValue keeps only the low 32 bits, so a value larger than an int is
                // stored truncated.
                int waveChannelNum = asnBandWidth.waveChannelNum.intValue();
                int addOrDrop = asnBandWidth.addOrDrop.intValue();
                ruBandWidth.setLineId(lineID);
                ruBandWidth.setWaveChannelNum(waveChannelNum);
                ruBandWidth.setAddOrDrop(addOrDrop);
                ruBandWidthSet.add(ruBandWidth);
            }
            ru.setBandWithList(ruBandWidthSet);
            
            // The update result overwrites the query result. It is written to retCode and logged
            // before the success check, so a log record is written whether the update passes or
            // fails.
            result = dataBaseService.updateRUInfo(ru);
            cRsp.result.retCode = BigInteger.valueOf(result);
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, ti);
            writeLog(cReq.userID.intValue(), TopoUtility.ipToString(ti.getMsgHead().senderProcIP), logInfoList);
            if (0 != result)
            {
                cRsp.result.isSuccess = false;
                TELogFactory.getNormalLogger()
                        .info(
                                "TERUBandWidthE2EModifyHandler: Update ru in database failed! Result code is "
                                        + result);
                TELogFactory.getNormalLogger()
                        .info(
                                "TERUBandWidthE2EModifyHandler end !");
                return 0;
            }
            // isSuccess becomes true only here, where both the query and the update returned 0.
            cRsp.result.isSuccess = true;
            TELogFactory.getNormalLogger()
                    .info(
                            "TERUBandWidthE2EModifyHandler: Modify ru result is successfule!");
            TELogFactory.getNormalLogger()
                    .info(
                            "TERUBandWidthE2EModifyHandler end !");
            return 0;
        }
        else
        {
            // No RU matched the name, and result is 0 at this point, so a fixed error code is
            // reported in its place. On this path the end message is logged before the operation
            // log is written.
            cRsp.result.isSuccess = false;
            cRsp.result.retCode =
                    BigInteger.valueOf(1090615639L);
            TELogFactory.getNormalLogger()
                    .info(
                            "TERUBandWidthE2EModifyHandler: The result of query ru by name from database is empty! Result code is "
                                    + result);
            TELogFactory.getNormalLogger()
                    .info("TERUBandWidthE2EModifyHandler end !");
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, ti);
            writeLog(cReq.userID.intValue(), TopoUtility.ipToString(ti.getMsgHead().senderProcIP), logInfoList);
            return 0;
        }
    }

    /**
     * Builds a one-element list for the operation log. The command code comes from the message
     * header and the operate name from the resource key bondLine. The RU name is the target, and
     * rsp.result.retCode serves as both result and error code, with the error text looked up from
     * that code. retCode must already be set when this is called.
     */
    private List<TEMarineLogInfo> getLogInfo(
            AsnMarineModifyRUBandWidthReq req, AsnMarineModifyRUBandWidthRsp rsp, TETaskInfo ti)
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

    /**
     * Builds the log description from localized labels. For an RU named R1 it yields the RU_NAME
     * label, then ":R1; ", then the lineIDStr label followed by ":".
     */
    private String getErrDetail(AsnMarineModifyRUBandWidthReq req)
    {
        TEResourceUtil res =
                TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();
        StringBuilder logDetailSB =
                new StringBuilder(res.getString("RU_NAME"));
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
     * Passes the user id, the sender IP text and the records to TEMarineLogMgrUtil.writeLog
     * unchanged.
     */
    private void writeLog(int userID, String ipAddress, List<TEMarineLogInfo> logInfoList)
    {
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
    }
}
