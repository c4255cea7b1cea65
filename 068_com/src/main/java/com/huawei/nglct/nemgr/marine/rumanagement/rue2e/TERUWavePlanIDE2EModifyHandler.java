/*
 * Handles a request to replace the wave plan ID list of one RU, named in the request, and saves
 * the change. handleRequest looks the RU up by name through the database service, overwrites its
 * wave plan ID set from the request entries, then writes the RU back. Every outcome is reported in
 * the response's result fields; the return value is 0 on each path. All three outcomes (query
 * error, no match, update attempted) write an operation log built by getLogInfo from the request,
 * response and task info, so the response code must be set before that log is built.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUBondLine;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUWavePlanIDReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUWavePlanIDRsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUWavePlanId;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUWavePlanIdList;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TEMarineRUE2EUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWavePlanIDPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

public class TERUWavePlanIDE2EModifyHandler
{
    
    /**
     * Returns 0 on every outcome, so callers must read cRsp.result.isSuccess and retCode for the
     * real status. The casts assume req and rsp are the wave plan ID modify request and response
     * types.
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info)
    {
        TELogFactory.getNormalLogger().info("TERUWavePlanIDE2EModifyHandler begin !");
        
        AsnMarineModifyRUWavePlanIDReq cReq = (AsnMarineModifyRUWavePlanIDReq)req;
        AsnMarineModifyRUWavePlanIDRsp cRsp = (AsnMarineModifyRUWavePlanIDRsp)rsp;  
        
        TERUDataOperationInterface dataBaseService = new TERUDataBaseOperService();
        
        //查询指定名称的RU信息
        List<TEMarineRUPO> ruList = new ArrayList<TEMarineRUPO>();
        // A nonzero result is the database layer's error code and is passed through unchanged as
        // the response code.
        int result = dataBaseService.queryRUInfoByName(new String(cReq.ruName), ruList);
        if(0 != result)
        {
            cRsp.result.isSuccess = false;
            // retCode is set before getLogInfo because that method reads it back as the logged
            // result and error code.
            cRsp.result.retCode = BigInteger.valueOf(result); 
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            writeLog(cReq.userID.intValue(),TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList); 
            TELogFactory.getNormalLogger().info("TERUWavePlanIDE2EModifyHandler: Query ru by name from database failed! Result code is " + 
                                                result);             
            TELogFactory.getNormalLogger().info("TERUWavePlanIDE2EModifyHandler end !");
            return 0;
        }
        else
        {
            // A successful query that finds no RU is still a failure. It is reported with a fixed
            // error code rather than the query result, which is 0 here.
            if(null == ruList || ruList.isEmpty())
            {
                cRsp.result.isSuccess = false;
                cRsp.result.retCode = BigInteger.valueOf(1090615228l);
                TELogFactory.getNormalLogger().info("TERUWavePlanIDE2EModifyHandler: The result of query ru by name from database is empty! Result code is " + 
                                                    result);               
                TELogFactory.getNormalLogger().info("TERUWavePlanIDE2EModifyHandler end !");
                List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
                writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList); 
                return 0;
            }
        }
        
        //更新RU的波长计划信息
        TEMarineRUPO ru = ruList.get(0);
        Set<TEMarineRUWavePlanIDPO> ruWavePlanIDSet = ru.getWavePlanIDList();
        // The RU's existing set is emptied in place and refilled, so the request's list replaces
        // the stored wave plan IDs rather than merging with them. An empty request list leaves the
        // RU with none.
        ruWavePlanIDSet.clear();
        TEMarineRUWavePlanIDPO wpID = null;
        AsnMarineRUWavePlanIdList wpIDList = cReq.wpIDList;
        int lineID = cReq.lineID.intValue();
        AsnMarineRUWavePlanId asnWpID = null;
        int len = wpIDList.size();
        for(int i=0; i<len; i++)
        {
            asnWpID = (AsnMarineRUWavePlanId)wpIDList.get(i);
            wpID = new TEMarineRUWavePlanIDPO(); 
            
            int trunkWPValue = asnWpID.trunkWPValue.intValue();
            int branchWPValue = asnWpID.branchWPValue.intValue();
            
            wpID.setTrunkWPValue(trunkWPValue);
            wpID.setBranchWPValue(branchWPValue);
            // Every entry gets the single line ID from the request, unlike getWavePlanIdSet in the
            // utility class, which sets no line ID.
            wpID.setLineId(lineID);  
            
            ruWavePlanIDSet.add(wpID);
        }
        ru.setWavePlanIDList(ruWavePlanIDSet);
        
        //将更新后的RU信息写入数据库
        result = dataBaseService.updateRUInfo(ru);
        // The response code is filled and the log written before success is decided, so the log
        // records the update result for both outcomes. On success the logged code is 0.
        cRsp.result.retCode = BigInteger.valueOf(result); 
        List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
        writeLog(cReq.userID.intValue(),TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList); 
        if(0 != result)
        {
            cRsp.result.isSuccess = false;
            TELogFactory.getNormalLogger().info("TERUWavePlanIDE2EModifyHandler: Update ru in database failed! Result code is " + 
                                                 result); 
            
            TELogFactory.getNormalLogger().info("TERUWavePlanIDE2EModifyHandler end !");
            return 0;
        }
        
        cRsp.result.isSuccess = true;
        TELogFactory.getNormalLogger().info("TERUWavePlanIDE2EModifyHandler: Modify ru result is successfule!"); 
        
        TELogFactory.getNormalLogger().info("TERUWavePlanIDE2EModifyHandler end !");
        return 0;
    }
    
    /**
     * Builds a one-entry log list. The result and the error code are both the response's retCode,
     * and the error info text is looked up from that same code. The operation name comes from the
     * bondLine key of the localized RU log resource.
     */
    private List<TEMarineLogInfo> getLogInfo(AsnMarineModifyRUWavePlanIDReq req, AsnMarineModifyRUWavePlanIDRsp rsp, TETaskInfo info)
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
        return  logInfoList;
    }
    
    /**
     * Starts the description with the localized RU name label and the request's RU name, separated
     * by a colon and ended by a semicolon, then appends the line ID label.
     */
    private String getErrDetail(AsnMarineModifyRUWavePlanIDReq req)
    {
        TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();
        StringBuilder logDetailSB = new StringBuilder(res.getString("RU_NAME"));
        logDetailSB.append(":").append(new String(req.ruName)).append("; ");
        logDetailSB.append(res.getString("lineIDStr")).append(":");
        return logDetailSB.toString();
    }
    
    
    private String getBondLineStr(AsnMarineModifyRUBondLine bondline)
    {
        //网元ID为0或-1时不输出网元名称
        int srcNEID = bondline.srcNeID.intValue();
        TENE ne = TENEListMgr.getInstance().getNE(srcNEID);
        String bondLineStr = "";
        if(null == ne)
        {
            bondLineStr = bondLineStr + ((0 != srcNEID && -1 != srcNEID)?"UNKNOWN-":"");
        }
        else
        {
            bondLineStr = bondLineStr + ne.getNEName() + "-"; 
        }
        
        int snkNEID = bondline.snkNeID.intValue();
        ne = TENEListMgr.getInstance().getNE(snkNEID);
        if(null == ne)
        {
            bondLineStr = bondLineStr + ((0 != snkNEID && -1 != snkNEID)?"UNKNOWN-":"");
        }
        else
        {
            bondLineStr = bondLineStr + ne.getNEName() + "-";
        }
        
        bondLineStr = bondLineStr + bondline.lineId.intValue() + " ";
        return bondLineStr;
    }
    
    private void writeLog(int userID, String ipAddress, List<TEMarineLogInfo> logInfoList)
    {
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList); 
    }
}
