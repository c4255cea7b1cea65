/*
 * Applies communication-check settings to NE lines, one request entry at a time. For each entry,
 * the user's right on that NE is checked first. A denied entry adds the filled-in AsnSingleReturn
 * to the response and writes no log. An allowed entry updates TESLMCommunicateCheckMgr and writes
 * an operation log whose texts come from a language-specific linemonitor ini resource. rsp.result
 * ends holding either the failures or one success entry, and handleRequest returns 0 in every path
 * that completes.
 */
package com.huawei.nglct.nemgr.marine.e2e.linemonitor;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineCheckComm;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineSetCheckCommReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineSetCheckCommRsp;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00.TESLMCommunicateCheckMgr;
import com.huawei.nglct.security.TESecurityVerifyUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class TESLMTestSetCheckCommuStatusHandler
{
    /**
     * Reported, and logged, whenever refreshData returns false for a line.
     */
    private static final int ERROR_CODE_LINE_NOT_EXSIT = 42781;
    
    private static final int TECMDCODE_SLM_E2E_SET_CHECK_COMMU = 2179782;
    
    public int handleRequest(AsnMarineSetCheckCommReq req, AsnMarineSetCheckCommRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        
        // An empty list adds one success entry and returns, with no rights check and no log.
        if (req.checkCommList.isEmpty())
        {
            AsnSingleReturn curRet = new AsnSingleReturn();
            curRet.isSuccess = true;
            curRet.retCode = BigInteger.ZERO;
            rsp.result.add(curRet);
            return 0;
        }
        
        int reqCheckCommSize = req.checkCommList.size();
        for (int i = 0; i < reqCheckCommSize; i++)
        {
            AsnMarineCheckComm curCheckComm = (AsnMarineCheckComm)req.checkCommList.get(i);
            
            // 权限控制
            AsnSingleReturn result = new AsnSingleReturn();
            
            // On failure, checkRight is given result to fill, and that filled entry is what goes
            // into the response.
            if (!TESecurityVerifyUtil.checkRight(curCheckComm.neID, req.userID, info.getMsgHead().cmdCode, result))
            {
                rsp.result.add(result);
            }
            else
            {
                int neID = curCheckComm.neID.intValue();
                
                int lineRealID = curCheckComm.lineRealID.intValue();
                
                int checkComm = curCheckComm.checkComm.intValue();
                
                // The returned flag decides the response entry and the logged result code.
                boolean isSuccess = TESLMCommunicateCheckMgr.getInstance().refreshData(neID, lineRealID, checkComm);
                
                if (!isSuccess)
                {
                    AsnSingleReturn curRet = new AsnSingleReturn();
                    
                    curRet.isSuccess = false;
                    
                    curRet.retCode = BigInteger.valueOf(ERROR_CODE_LINE_NOT_EXSIT);
                    
                    String curReason = "LineID:" + lineRealID
                                       + "neID:" + neID;
                    
                    curRet.reason = curReason.getBytes();
                    
                    rsp.result.add(curRet);
                }
                
                // This entry is never added to rsp; it only supplies the result code to the log.
                AsnSingleReturn curRet = new AsnSingleReturn();
                
                curRet.isSuccess = isSuccess;
                
                // 0 on success, 42781 on failure; getLogInfo copies this into both the log result
                // and the log error code.
                curRet.retCode = isSuccess ? BigInteger.ZERO : BigInteger.valueOf(ERROR_CODE_LINE_NOT_EXSIT);
                
                // 组织日志信息
                List<TEMarineLogInfo> logInfoList = getLogInfo(curCheckComm, curRet, info);
                // 记录日志
                writeLog(req.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
            }
        }
        
        // rsp.result 为空，则表示成功
        if (rsp.result.isEmpty())
        {
            // Runs only when no entry failed, so success is never mixed with failures in the list.
            AsnSingleReturn curRet = new AsnSingleReturn();
            
            curRet.isSuccess = true;
            
            curRet.retCode = BigInteger.ZERO;
            
            rsp.result.add(curRet);
        }
        return 0;
    }
    
    /**
     * Builds a one-entry log list: command code from the message head, operation name and error
     * text from resources, the NE name as object, and rsp.retCode as both result and error code.
     */
    private List<TEMarineLogInfo> getLogInfo(AsnMarineCheckComm req, AsnSingleReturn rsp, TETaskInfo info)
    {
        StringBuilder filePath = new StringBuilder();
        
        // Path is "marine", separator, the resource profile path, "linemonitor", separator, then
        // "linemonitor_" plus the current language and ".ini".
        filePath.append("marine")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("linemonitor")
                .append(File.separator)
                .append("linemonitor_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        
        TEResourceUtil res = TEGetFilePath.getResource(0, filePath.toString());
        
        int neID = req.neID.intValue();
        
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        
        List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();
        
        TEMarineLogInfo logInfo = new TEMarineLogInfo();
        
        logInfo.setCmdID(info.getMsgHead().cmdCode);
        
        logInfo.setOperateName(res.getString("slm_set_test_param"));
        
        logInfo.setOperateObject(ne.getNEName());
        
        int ret = rsp.retCode.intValue();
        
        logInfo.setResult(ret);
        
        logInfo.setOperateDesc(getErrDetail(req));
        
        logInfo.setErrCode(ret);
        
        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(ret));
        
        logInfoList.add(logInfo);
        return logInfoList;
    }
    
    /**
     * Builds the log description as the slm_e2e_set_checkcommu text followed by the NE label and
     * name, the line label and ID, and the communication-check label and value text. The resource
     * file is loaded again from the same path as in getLogInfo.
     */
    private String getErrDetail(AsnMarineCheckComm req)
    {
        StringBuilder filePath = new StringBuilder();
        
        filePath.append("marine")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("linemonitor")
                .append(File.separator)
                .append("linemonitor_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        
        TEResourceUtil res = TEGetFilePath.getResource(0, filePath.toString());
        
        StringBuilder detailStr = new StringBuilder(res.getString("slm_e2e_set_checkcommu"));
        
        int neID = req.neID.intValue();
        
        int lineRealID = req.lineRealID.intValue();
        
        int checkComm = req.checkComm.intValue();
        
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        
        String neName = ne.getNEName();
        
        detailStr.append(res.getString("NE")).append(neName).append(", ");
        
        detailStr.append(res.getString("LINE_ID")).append(lineRealID);
        
        detailStr.append(", ");
        
        // The value text is looked up by key, so checkComm 1 reads key "CommunicateCheck_1".
        String communicateCheck = res.getString("CommunicateCheck_" + checkComm);
        
        detailStr.append(res.getString("CommunicateCheck")).append(communicateCheck);
        
        return detailStr.toString();
    }
    
    /**
     * Writes the log entries with the numeric user ID and the sender IP taken from the request
     * message head.
     */
    private void writeLog(int userID, String ipAddress, List<TEMarineLogInfo> logInfoList)
    {
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
    }
    
}
