/*
 * Activates stored OTDR test files as the baseline signal for a marine line, at its source end
 * and, if it has one, at its sink end. handleRequest checks that the line is idle and then calls
 * activateBaseLine once per end. activateBaseLine fetches the unactivated files for one LMI slot
 * and port and hands the non-baseline ones to sendFile. sendFile copies each file under an
 * NE-style name, sends it to the NE, and runs the activate command through a manager bean found
 * from a SubFunc. Failures build up in errorDetialList, which handleRequest turns into detail
 * errors in the response; isLog decides whether handleRequest writes its own operation log.
 */
package com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnActivateBaselineReq;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnActivateBaselineRsp;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.otdr.filedata.TESLMTestFile;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

public class TEActivateBaselineHandler
{
    
    /**
     * Failures from sendFile collect here; handleRequest turns each entry into one AsnDetailErr
     * and marks the whole response as failed.
     */
    private List<TEMarineLineError> errorDetialList = new ArrayList<TEMarineLineError>();
    
    /**
     * Context of the current request, set in handleRequest before any sending, because sendFile
     * reads the sender IP from its message head.
     */
    private TETaskInfo info = null;
    
    private String userID;
    
    /**
     * Command ID written to the operation log; sendFile uses the same value to look up its
     * SubFunc.
     */
    private static int TECMDCODE_ACTIVATE_BASELINE = 2179487;
    
    /**
     * Set to true once sendFile has passed a command to a manager bean; while it stays false,
     * handleRequest writes its own success log entry.
     */
    private boolean isLog = false;
    
    /**
     * 
     * 用户操作设置激活基准信号接口
     * 
     * @param req
     * @param rsp
     * @param tm
     * @param info
     * @return
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm,
            TETaskInfo info)
    {
        
        AsnActivateBaselineReq cReq = (AsnActivateBaselineReq) req;
        AsnActivateBaselineRsp cRsp = (AsnActivateBaselineRsp) rsp;
        
        // 打操作日志
        StringBuffer filePath = new StringBuffer();
        // Builds the path of the language-specific ini resource (slmlinemgr_<language>.ini), which
        // supplies the operation name and description text for the log entry.
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append(
                        "slmnewlinemgr").append(File.separator).append("slmlinemgr_").append(TESysManagerBean.getInstance().getlanguage()).append(
                        ".ini");
        TEResourceUtil res = TEGetFilePath.getResource(0, filePath);
        ArrayList<TEMarineLogInfo> marineLogInfoList = new ArrayList<TEMarineLogInfo>();
        TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
        marineLogInfo.setCmdID(TECMDCODE_ACTIVATE_BASELINE);
        marineLogInfo.setOperateName(res.getString("activate_line"));
        marineLogInfo.setOperateDesc(res.getString("line_id")
                        + ":"
                        + cReq.neLine.lineID.toString());
        marineLogInfo.setOperateObject(cReq.neLine.lineID.toString());
        // IP of the requesting process, recorded in the operation log as the operator address.
        String ipAddress = TopoUtility.ipToString(info.getMsgHead().senderProcIP);
        int userIdValue = cReq.userID.intValue();
        
        // Both values must be stored before activateBaseLine runs, since sendFile passes them to
        // performBussinessProcess.
        this.info = info;
        userID = String.valueOf(cReq.userID);
        int srcNeID = cReq.neLine.srcNeID.intValue();
        int snkNeID = cReq.neLine.snkNeID.intValue();
        int lineID = cReq.neLine.lineID.intValue();
        
        // Files are sent only when checkLineIsIdle returns 0; for any other status nothing is
        // sent, and the response still reports success because no errors were recorded.
        int idleStatus = TEMarineLinePubFun.checkLineIsIdle(srcNeID,
                        snkNeID,
                        lineID);
        
        if (0 == idleStatus)
        {
            activateBaseLine(srcNeID,
                            lineID,
                            cReq.srcLmiSlotID.intValue(),
                            cReq.srcLmiPortID.intValue());
            
            // A sink NE ID of 0 means the line has no sink end, so only the source end is
            // activated.
            if (0 != snkNeID)
            {
                activateBaseLine(snkNeID,
                                lineID,
                                cReq.snkLmiSlotID.intValue(),
                                cReq.snkLmiPortID.intValue());
            }
        }
        
        // Starts as success; the loop below changes it to isSuccess false with retCode 1 as soon
        // as any error entry exists.
        cRsp.result.isSuccess = true;
        cRsp.result.retCode = BigInteger.valueOf(0);
        AsnDetailErrList asnErrList = cRsp.detailRet;
        AsnDetailErr asnErr = null;
        
        if (null != errorDetialList)
        {
            for (TEMarineLineError errObj : errorDetialList)
            {
                asnErr = new AsnDetailErr();
                asnErr.cmdID = BigInteger.valueOf(errObj.getCmdID());
                // The error object is the NE ID and the NE file name joined as one string by
                // sendFile, encoded with the platform default charset.
                asnErr.object = errObj.getErrObject().getBytes();
                asnErr.result.isSuccess = false;
                asnErr.result.retCode = BigInteger.valueOf(errObj.getErrValue());
                asnErrList.add(asnErr);
                cRsp.result.isSuccess = false;
                cRsp.result.retCode = BigInteger.valueOf(1);
            }
        }
        // Logged with error code and result 0 only when no manager bean ran for this handler.
        if (isLog == false)
        {
            marineLogInfo.setErrCode(0);
            marineLogInfo.setResult(0);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userIdValue,
                            ipAddress,
                            marineLogInfoList);
        }
        return 0;
    }
    
    /**
     * The same NE ID is given as both of the first two arguments of getUnactivedFileList. The
     * files are split into baseline and test files, and only the test files are sent.
     */
    private void activateBaseLine(int neid, int lineID, int lmiSlotID,
            int lmiPortID)
    {
        List fileList = TESLMOTDRDataMgr.getUnactivedFileList(neid,
                        neid,
                        lmiSlotID,
                        lmiPortID);
        
        // When there is nothing to activate, no error is recorded, so this end counts as
        // successful.
        if (null == fileList || fileList.isEmpty())
        {
            return;
        }
        
        ArrayList testFileList = new ArrayList();
        ArrayList baselineFileList = new ArrayList();
        
        int len = fileList.size();
        for (int i = 0; i < len; i++)
        {
            TESLMTestFile testFile = (TESLMTestFile) fileList.get(i);
            if (testFile.isBaseLIne())
            {
                baselineFileList.add(testFile);
            }
            else
            {
                testFileList.add(testFile);
            }
        }
        // Empties the list returned by the data manager once its entries have been sorted into the
        // two local lists.
        fileList.clear();
        
        sendFile(neid, lineID, testFileList);
    }
    
    /**
     * Handles the files one after another. The first failed copy or send, or a missing SubFunc,
     * returns at once and leaves the remaining files unsent.
     */
    private void sendFile(int neid, int lineID, List fileList)
    {
        int len = fileList.size();
        for (int index = 0; index < len; index++)
        {
            TESLMTestFile testFile = (TESLMTestFile) fileList.get(index);
            String neFileName = getNEFileName(neid, testFile.getFileName());
            File sendToNEFile = TESLMOTDRDataMgr.copyNewFile(neid,
                            testFile.getFileName(),
                            neFileName);
            
            // A failed copy records a fixed error code against the NE ID plus the NE file name.
            if (null == sendToNEFile)
            {
                TEMarineLineError errInfo = TEMarineLinePubFun.setErrorDetial(neid
                                + neFileName,
                                1091092491);
                errorDetialList.add(errInfo);
                return;
            }
            
            // A non-zero return value is a send failure and is stored as the error value below.
            int ret = TESLMOTDRDataMgr.sendFileToNE(neid, neFileName);
            
            try
            {
                // The local copy is deleted before the send result is checked, so it is removed
                // whether the send worked or not.
                sendToNEFile.delete();
            } 
            catch (Exception deleteException)
            {
                TELogFactory.getNormalLogger()
                                .error("sendFile fail!", deleteException);
            }
            
            if (0 != ret)
            {
                TEMarineLineError errInfo = TEMarineLinePubFun.setErrorDetial(neid
                                + neFileName,
                                ret);
                errorDetialList.add(errInfo);
                
                return;
            }
            
            // Builds a single row of parameters for the activate command. fileLength is the length
            // of the NE file name, not of the file contents: "ABC.sor" gives "7".
            Datainterface din = new Datainterface();
            BussinessParams bussinessParams = new BussinessParams();
            din.setBussinessParams(bussinessParams);
            
            RowParams rp = new RowParams();
            bussinessParams.addRowParams(rp);
            
            Param param = null;
            
            param = new Param("neid",
                            String.valueOf(neid));
            rp.addParam(param);
            
            param = new Param("lineID",
                            String.valueOf(lineID));
            rp.addParam(param);
            
            param = new Param("testMode",
                            String.valueOf(testFile.getTestMode()));
            rp.addParam(param);
            
            param = new Param("testType",
                            String.valueOf(testFile.getTestType()));
            rp.addParam(param);
            
            param = new Param("fileLength",
                            String.valueOf(neFileName.length()));
            rp.addParam(param);
            
            param = new Param("fileName",
                            String.valueOf(neFileName));
            rp.addParam(param);
            
            Datainterface allData = null;
            int CMDCODE = 2179487;
            SubFunc subFunc = null;
            try
            {
                // An exception here is only logged; subFunc stays null, and the check below ends
                // sending without recording an error.
                subFunc = TECreateObjectFactory.getSubFunc(neid, CMDCODE);
            } 
            catch (Exception subFuncException)
            {
                TELogFactory.getNormalLogger()
                                .error("sendFile fail!", subFuncException);
            }
            
            if (null == subFunc)
            {
                return;
            }
            
            String classMapping = subFunc.getClassMapping();
            TENEMgrInterface neMgrBean = null;
            try
            {
                // Without a class mapping the default explorer bean is used. Both paths create the
                // bean by reflection, so the class needs a public no-argument constructor.
                if (classMapping == null)
                {
                    neMgrBean = (TENEMgrInterface) Class.forName("com.huawei.nglct.explorer.TENEExplorerBean")
                                    .newInstance();
                } 
                else
                {
                    neMgrBean = (TENEMgrInterface) Class.forName(classMapping)
                                    .newInstance();
                }
            } 
            catch (Exception mgrException)
            {
                TELogFactory.getNormalLogger()
                                .error("sendFile fail!", mgrException);
            }
            
            if (null != neMgrBean)
            {
                // Runs the command for this NE with the request's user ID and sender IP. The error
                // code in the result must be a decimal integer string, or Integer.parseInt throws;
                // a non-zero code goes to setOPErrorCode.
                allData = neMgrBean.performBussinessProcess(neid,
                                subFunc,
                                din,
                                null,
                                userID,
                                TopoUtility.ipToString(info.getMsgHead().senderProcIP));
                isLog = true;
                int err = Integer.parseInt(allData.getErrorMessage()
                                .getErrorcode());
                
                if (0 != err)
                {
                    TEMarineLinePubFun.setOPErrorCode(neid,
                                    allData,
                                    err,
                                    false);
                }
                
            }
            
        }
        
    }
    
    /**
     * 获取网元文件名
     * 
     * @param nmFileName
     *            网管文件名
     * @param neid
     *            网元ID
     * @return 网元文件名
     */
    private String getNEFileName(int neid, String nmFileName)
    {
        // The extension after the last dot is cut off, the rest is split on underscores, and the
        // sixth field is taken as the time stamp. For "a_b_c_d_e_T.x" that field is "T", which is
        // converted to NE time and followed by the suffix from getFileSuffixTypeStr. A name with
        // no dot or fewer than six fields throws an index exception.
        String fileNameTmp = nmFileName.substring(0,
                        nmFileName.lastIndexOf("."));
        String[] propArray = fileNameTmp.split("_");
        String nmTime = propArray[5];
        String suffix = TESLMOTDRDataMgr.getFileSuffixTypeStr(nmFileName);
        return TESLMOTDRDataMgr.convertNMFileTimeToNEFileTime(nmTime, neid)
                        + "." + suffix;
    }
    
}
