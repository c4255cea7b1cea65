/*
 * Adds wave plans to one RU record, found by name, from a request whose first wave plan is treated
 * as the selected one, then saves the record through the RU database service. handleRequest
 * queries the RU and, when the request holds more than one plan, calls
 * TERUWavePlanE2EDeleteHandler. It then appends a new PO for each requested plan, runs the update,
 * and fills the response's success flag and return code. On each path, getLogInfo builds a single
 * operation-log entry from the request, the response's retCode and the task's message head, and
 * writeLog passes it to the marine log utility, so retCode must be set before logging.
 * handleRequest returns 2 when no RU matches the name and 0 otherwise.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUBondLine;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUWavePlanReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUWavePlanRsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUWavePlan;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUWavePlanList;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TEMarineRUE2EUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWavePlanPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

/**
 * ru wave plan add handler.
 *
 */
public class TERUWavePlanE2EAddHandler{
    /**
     * Handles the wave plan add request.
     * @param req request
     * @param rsp response
     * @param tm task manager
     * @param info taskinfo
     * @return  handling result
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        TELogFactory.getNormalLogger().info("TERUWavePlanE2EAddHandler begin !");
        // These casts assume the wave plan request and response types; any other FStruct subtype
        // throws ClassCastException.
        AsnMarineModifyRUWavePlanReq cReq = (AsnMarineModifyRUWavePlanReq) req;
        AsnMarineModifyRUWavePlanRsp cRsp = (AsnMarineModifyRUWavePlanRsp) rsp;
        
        //query ru by runame
        TERUDataOperationInterface dataBaseService=new TERUDataBaseOperService();
        List<TEMarineRUPO> ruList = new ArrayList<TEMarineRUPO>();
        // The query fills the list passed in, and a non-zero status is copied straight into the
        // response as retCode before logging.
        int result = dataBaseService.queryRUInfoByName(new String(cReq.ruName), ruList);
        if (0 != result) {
            cRsp.result.isSuccess = false;
            cRsp.result.retCode = BigInteger.valueOf(result);
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            writeLog(cReq.userID.intValue(),
                    TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
            TELogFactory.getNormalLogger().info("TERUWavePlanE2EAddHandler: Query ru by name"
                    + " from database failed! Result code is " + result);
            TELogFactory.getNormalLogger().info("TERUWavePlanE2EAddHandler end !");
            // A failed query still returns 0; the failure is visible only in the response.
            return 0;
        }
        
        // If the query result is empty, return error
        if(null == ruList || ruList.isEmpty()){
        	cRsp.result.isSuccess = false;
            cRsp.result.retCode = BigInteger.valueOf(1090615228L);
            TELogFactory.getNormalLogger().info("TERUWavePlanE2EAddHandler: The result of query ru by name from database"
            		+ " is empty! Result code is " + result);
            TELogFactory.getNormalLogger().info("TERUWavePlanE2EAddHandler end !");
            // get log info
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            // write log
            writeLog(cReq.userID.intValue(),
                    TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
            return 2;
        }
        
        // If the query result is not empty, handle the data
        TEMarineRUPO ru = ruList.get(0);
        // get lineID and wave plan list
        int lineId = cReq.lineID.intValue();
        // The single lineID from the request is applied to every plan created below, whatever each
        // plan carries.
        AsnMarineRUWavePlanList ruWavePlanList = cReq.wavePlanList;
        // get select wavePlan
        AsnMarineRUWavePlan asnWavePlanSelect = (AsnMarineRUWavePlan) ruWavePlanList.get(0);
        String selectedWavePlanName = new String(asnWavePlanSelect.wavePlanName);
        // delete all info which is not the select wavePlan
        if(ruWavePlanList.size() > 1) {
        	TERUWavePlanE2EDeleteHandler deleteHandler = new TERUWavePlanE2EDeleteHandler();
        	deleteHandler.deleteAllWavePlan(ru,selectedWavePlanName);
        }
        // The RU's existing set is extended in place, not cleared, which makes this an add; it is
        // read only after the delete step has run.
        Set<TEMarineRUWavePlanPO> ruWavePlanSet = ru.getWavePlanList();
        AsnMarineRUWavePlan asnWavePlan = null;
        TEMarineRUWavePlanPO  ruWavePlan = null;
        for (int i = 0, len = ruWavePlanList.size(); i < len; ++i) {
            asnWavePlan = (AsnMarineRUWavePlan) ruWavePlanList.get(i); 
            ruWavePlan = new TEMarineRUWavePlanPO();
            String bandWidth = new String(asnWavePlan.bandwidth);
            String centerFreq = new String(asnWavePlan.centerFreq);
            String wavePlanName = new String(asnWavePlan.wavePlanName);
            int bandWidthParm = asnWavePlan.bandWidthParm.intValue();
            int waveChannelNum = asnWavePlan.waveChannelNum.intValue();
            ruWavePlan.setBandWidth(bandWidth);
            ruWavePlan.setCenterFreq(centerFreq);
            ruWavePlan.setWavePlanName(wavePlanName);
            ruWavePlan.setBandWidthParm(bandWidthParm);
            ruWavePlan.setWaveChannelNum(waveChannelNum);
			ruWavePlan.setLineId(lineId);
			ruWavePlanSet.add(ruWavePlan);
        }
        // The set is handed back through the setter so the PO holds the extended collection before
        // updateRUInfo runs.
        ru.setWavePlanList(ruWavePlanSet);
            
        //update ru info in data base
        result = dataBaseService.updateRUInfo(ru); 
        // retCode is written before the success check so the log entry built next carries the
        // update's actual status.
        cRsp.result.retCode = BigInteger.valueOf(result);
        // get log info
        List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
        // write log
        writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP),
                logInfoList);
        
        // An update failure returns 0, unlike the empty-RU case; the caller has to read isSuccess
        // and retCode.
        if(0 != result) {
        	cRsp.result.isSuccess = false;
        	TELogFactory.getNormalLogger().info("TERUWavePlanE2EAddHandler: Update ru in database"
                    + " failed! Result code is " + result);
        	TELogFactory.getNormalLogger().info("TERUWavePlanE2EAddHandler end !");
        	return 0;
        }
        cRsp.result.isSuccess = true;
        TELogFactory.getNormalLogger().info("TERUWavePlanE2EAddHandler: Modify ru result is successfule!");
        TELogFactory.getNormalLogger().info("TERUWavePlanE2EAddHandler end !");
        return 0;
    }
    
    /**
     * Builds the operation log info.
     * @param req request
     * @param rsp response
     * @param info taskinfo
     * @return  log info list
     */
    private List<TEMarineLogInfo> getLogInfo(AsnMarineModifyRUWavePlanReq req,
            AsnMarineModifyRUWavePlanRsp rsp, TETaskInfo info) {
        // Builds a list with a single entry: the command code from the message head, the RU name
        // as the object, and the response retCode as both the result and the error code, plus its
        // localized error text. retCode must already be set, because intValue is called on it.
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
    private String getErrDetail(AsnMarineModifyRUWavePlanReq req) {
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
        // Delegates directly; the user ID comes from the request and the IP text from the sender
        // address in the message head.
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
    }
}
