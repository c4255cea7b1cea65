/*
 * Sets a stored OTDR test file as a line's baseline curve, on both the NE and the NM.
 * performBussinessProcess reads seven parameters from the first request row into instance fields
 * and converts the file name to NM form. It then checks that the file exists, copies it under an
 * NE-time name, sends that copy to the NE and lets the parent class send the request. If the error
 * code then found in outputData is 0, operSuccess replaces the NM baseline with a new file and
 * answers with its client name. Otherwise the copy is deleted and the failure row is tagged with
 * nmFileName. operSuccess reads fields set during this same call, so it may only run after them.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.otdr.TESLMFileUtil;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.slf4j.Logger;

/**
 * 设置为基准曲线功能实现
 */
public class TESLMSetBaseLineBean extends TENEExplorerBean {
    
    /**
     * log
     */
    protected Logger log = TELogFactory.getNormalLogger();
    
    /**
     * 操作文件失败
     */
    private static final int FILE_OPERATE_FAILED = 1091092491;
    
    /**
     * 文件不存在
     */
    private static final int FILE_NOT_EXIST = 1090781211;
    
    // 当前线路ID
    /**
     * 线路ID
     */
    protected int indexID = -1;
    
    // 当前线路测试模式
    /**
     * 测试模式
     */
    protected int testMode = -1;
    /**
     * 线路监测网元ID
     */
    protected int lmiNEID = -1;
    /**
     * 线路监测槽位ID
     */
    protected int lmiSlotID = -1;
    /**
     * 线路监测端口ID
     */
    protected int lmiPortID = -1;
    
    /**
     * 文件名
     */
    protected String fileName = null;
    /**
     * NM新拷贝的文件
     */
    protected File sendToNEFile = null;
    
    /**
     * Every early return below leaves outputData holding only an error message, and no file has
     * been copied before the existence check.
     */
    @Override
    public Datainterface performBussinessProcess(int neid,
            SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        
        //NM端文件操作步骤：
        //拷贝新文件->发送ne->ne操作成功
        //->NM删除拷贝的文件->生成新基准曲线文件->设置基准曲线
        
        //参数获取                
        log.info("MARINE ---- BEGIN to process set base line request.");    
       
  
        //1.获取网元ID                        
        log.info("MARINE ---- neID->" + neid);       
        // Stored on the instance because operSuccess and getDetailStr read neid and outputData
        // from these fields, not from arguments.
        this.neid = neid;
        this.inputData = inputData;
        this.subfunc = subFunc;
        this.outputData = new Datainterface();
        // Only the first row is read; an empty row list makes get(0) throw
        // IndexOutOfBoundsException.
        RowParams row = 
            (RowParams)inputData.getBussinessParams().getRowParamList().get(0);
        Param param = null;
        //2.获取线路ID
        param = row.getParam("indexID");
        // Parameters are checked in a fixed order, and the first missing one ends the request with
        // the same error code; fields parsed before it keep their new values.
        if(null == param) {
            
            log.info("MARINE ---- application does not pass the indexID parameter.");
            outputData.setErrorMessage(
                    TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
        // parseInt throws NumberFormatException on a non-numeric value, and nothing in this method
        // catches it.
        indexID = Integer.parseInt(param.getValue());        
        log.info("MARINE ---- indexID->" + indexID);
        
        //3.获取测试模式
        param = row.getParam("testMode");
        if(null == param) {
            log.info("MARINE ---- application does not pass the testMode parameter.");
            outputData.setErrorMessage(
                    TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
        testMode = Integer.parseInt(param.getValue());
        log.info("MARINE ---- testMode->" + testMode);
        
        //4.获取文件名
        param = row.getParam("fileName");
        if(null == param) {
            log.info("MARINE ---- application does not pass the fileName parameter.");
            outputData.setErrorMessage(
                    TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
        // The client name is then replaced by its NM form, and every later file call and
        // operSuccess use the converted name.
        fileName = param.getValue();
        log.info("MARINE ---- fileName->" + fileName);
        //命名规则转换：来自前台的文件命名要转换为NM的文件命名规则
        fileName = 
            TESLMOTDRDataMgr.convertAppletFileNameToNMUTCFileName(fileName, neid);
        log.info("MARINE ---- fileName->" + fileName);
        
        //5.获取文件显示名
        String nmFileName = null;
        param = row.getParam("nmFileName");
        if(null == param) {
            log.info("MARINE ---- application does not pass the nmFileName parameter.");
            outputData.setErrorMessage(
                    TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
        // The value arrives URL-encoded; if decoding fails, nmFileName stays null and is only
        // logged, because the decoded value is used just for logging.
        try {
            nmFileName = 
                URLDecoder.decode(param.getValue(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            TELogFactory.getNormalLogger().error("TESLMSetBaseLineBean.performBussinessProcess() fail!", e);
        }
        log.info("MARINE ---- nmFileName->" + nmFileName);
        
        //6.获取网元ID
        param = row.getParam("lmiNEID");
        if(null == param) {
            log.info("MARINE ---- application does not pass the lmiNEID parameter.");
            outputData.setErrorMessage(
                    TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
        lmiNEID = Integer.parseInt(param.getValue());   
        log.info("MARINE ---- lmiNEID->" + lmiNEID);
            
        //7.获取槽位
        param = row.getParam("lmiSlotID");
        if(null == param) {
            log.info("MARINE ---- application does not pass the lmiSlotID parameter.");
            outputData.setErrorMessage(
                    TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
        lmiSlotID = Integer.parseInt(param.getValue());
        log.info("MARINE ---- lmiSlotID->" + lmiSlotID);
            
        //8.获取port
        param = row.getParam("lmiPortID");
        if(null == param) {
            log.info("MARINE ---- application does not pass the lmiPortID parameter.");
            outputData.setErrorMessage(
                    TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
        lmiPortID = Integer.parseInt(param.getValue());
        log.info("MARINE ---- lmiPortID->" + lmiPortID);
        
        //文件操作
//1.检查NM本地文件是否存在
//2.拷贝新文件
//3.发送ne
//4.ne操作成功
//5.NM删除拷贝的文件
//6.生成新基准曲线文件
//7.设置基准曲线
        log.info("MARINE ---- BEGIN TO set base line");        
        //检查文件是否存在
        if(!TESLMOTDRDataMgr.fileExists(neid, indexID, fileName)) {   
            // Nothing has been copied yet, so returning here needs no clean-up.
            log.info("MARINE ---- file does not exist!");
            log.info("MARINE ---- fileName->" + fileName);
            outputData.setErrorMessage(
                    TEErrorResourceUtil.getErrorMessage(FILE_NOT_EXIST));
            return outputData;
        }
        log.info("MARINE ---- fileName->" + fileName);
        //拷贝一个新文件
        String fileNameTmp =
                fileName.substring(0, fileName.lastIndexOf('.'));
        // Example: for "p0_p1_p2_p3_p4_T.ext" the extension is dropped and index 5 gives "T" as
        // the NM time. A name without a dot makes substring(0, -1) throw
        // StringIndexOutOfBoundsException, and fewer than six parts make propArray[5] throw
        // ArrayIndexOutOfBoundsException.
        String[] propArray = fileNameTmp.split("_");
        String nmTime = propArray[5];
        String suffix = TESLMOTDRDataMgr.getFileSuffixTypeStr(fileName);
        //NM时间转网元时间
        String sendToNEFileName =
            TESLMOTDRDataMgr.convertNMFileTimeToNEFileTime(nmTime, neid) + "." + suffix;
        log.info("MARINE ---- sendToNEFileName->" + sendToNEFileName);
        log.info("MARINE ---- copy a new file. newFileName->" + 
                sendToNEFileName);
        // The copy is named from the NE time and the original suffix; null means the copy failed,
        // and there is nothing else to undo.
        sendToNEFile = TESLMOTDRDataMgr.copyNewFile(neid, fileName, sendToNEFileName);
        if(null == sendToNEFile) {
            log.info("MARINE ---- failed to copy file.");
            outputData.setErrorMessage(
                    TEErrorResourceUtil.getErrorMessage(FILE_OPERATE_FAILED));
            return outputData;
        }
        log.info("MARINE ---- succeeded to copy file");
        
        // stdBLName is written into the fileName param of the request row before the parent call;
        // that row belongs to inputData, which is passed on to super.
        String stdBLName = sendToNEFileName;
        int result = TESLMOTDRDataMgr.sendFileToNE(neid, sendToNEFileName);
        // Any non-zero result counts as failure, and the local copy is deleted so no stray file
        // remains.
        if(0 != result) {
            log.info("MARINE ---- failed to send file to ne");
            log.info("MARINE ---- delete the file.");
            try {
                sendToNEFile.delete();
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("TESLMSetBaseLineBean.performBussinessProcess() fail!", e);
            }
            //错误信息返回，与NE无关
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            
            return outputData;
        }       
        //更改新文件文件名
        row.getParam("fileName").setValue(stdBLName);
        log.info("MARINE ---- succeeded to send file.");
        //发送到ne上
        log.info("MARINE ---- BEGIN to send request to ne to set base line");        
        // The next line reads the answer from outputData after this call, parsing its error code
        // as a number where 0 means success.
        super.performBussinessProcess(neid, subfunc, inputData, memeryData, user, ipAddress);
        //ne响应结果判断
        if(0 == Integer.parseInt(outputData.getErrorMessage().getErrorcode())) {
            //操作成功
            operSuccess();  
        }
        else {
            // On NE failure only the local copy is removed; the NM baseline is left as it was.
            log.info("MARINE ---- ne responds. FAILED to set base line. DELETE the new file");
            try {
                sendToNEFile.delete();
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("TESLMSetBaseLineBean.performBussinessProcess() fail!", e);
            }
            //回退错误信息，返回帧中添加错误行，以nmFileName作为错误行唯一标识
            BussinessParams bps = outputData.getBussinessParams();
            // Each level is null-checked before the raw nmFileName param is added to the first
            // row's first row error, so the client can tell which file failed.
            if (null != bps) {
                RowParams rowParams = bps.getRowParams()[0];
                if (null != rowParams) {
                    RowErrors rowErr = rowParams.getRowErrors()[0];
                    if (null != rowErr) {
                        rowErr.addParam(row.getParam("nmFileName"));
                    }
                }
            }
        }
        
        return outputData;
    }
    
    /**
     * 操作成功
     */
    protected void operSuccess() {
        log.info("MARINE ---- ne responds. succeeded to set base line");
        log.info("MARINE ---- delete current base line");
        // Runs only after the NE returned code 0, and uses the fields set by
        // performBussinessProcess; the NM's current baseline for this line and test mode is
        // removed first.
        TESLMOTDRDataMgr.deleteBaseLine(neid, indexID, testMode);
        
        log.info("MARINE ---- MAKE new base line file name for nm");
        String newBLName = 
                TESLMOTDRDataMgr.makeBaseLineName(indexID,
                                     testMode, lmiNEID, 
                                     lmiSlotID, lmiPortID,
                                     fileName);
        // The new name is built from the line, test mode, monitor NE, slot, port and the NM-form
        // source file name.
        log.info("MARINE ---- newBLName->" + newBLName);
        
        // The file sent to the NE is copied under the new baseline name and then deleted, so only
        // the baseline copy remains; a failed delete is only logged.
        TESLMOTDRDataMgr.copyNewFile(neid, sendToNEFile.getName(), newBLName);
        try {
            sendToNEFile.delete();
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TESLMSetBaseLineBean.operSuccess() fail!", e);
        }

        log.info("MARINE ---- SET NEW BASELINE ON NM");
        // The NM record for this line and test mode now points at the new file.
        TESLMOTDRDataMgr.updateBaseLine(neid, indexID, testMode, 
                newBLName);
        
        //将OTDR文件名转换为前台所见文件名
        String clientBLName =
            TESLMOTDRDataMgr.convertNMUTCFileNameToAppletFileName(newBLName, neid);   
        log.info("MARINE Convert BLName. clientBLName->" + clientBLName);
        // Replaces the business params left by the parent call with a single row holding the
        // client-form baseline name.
        BussinessParams obus = new BussinessParams();
        outputData.setBussinessParams(obus);
        
        RowParams orow = new RowParams();
        Param oparam = new Param();
        oparam.setName("newBaseLineFileName");
        oparam.setValue(clientBLName);
        orow.addParam(oparam);
        
        obus.addRowParams(orow);

    }
    
    /**
     * 日志内容显示
     * 
     * @param rowparams RowParams类型
     * @return String类型, 日志补充内容
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        // The path is "marine", a separator, the profile path, "linemonitor", a separator, then
        // "linemonitor_" plus the language and ".ini", so the labels follow the language setting.
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine")
        .append(File.separator)
        .append(TEPathManager.RESOURCE_PROFILE_PATH)
        .append("linemonitor")
        .append(File.separator)
        .append("linemonitor_")
        .append(TESysManagerBean.getInstance().getlanguage())
        .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(res.getString("lineID")).append(": ");
        Param[] params = rowparams.getParam();
        String lineID = Datainterface.getParam(params, "indexID").getValue();        
        strBuf.append(lineID);
        strBuf.append(" ");
        strBuf.append(res.getString("testMode")).append(": ");
        String testModeStr = Datainterface.getParam(params, "testMode").getValue();
        int testMode = Integer.parseInt(testModeStr);
        // Example: testMode "2" becomes the OutOfServiceMode label; a value other than 1 or 2 is
        // logged as the raw number.
        if(1 == testMode) {
            testModeStr = res.getString("InServiceMode");          
        } else if(2 == testMode) {
            testModeStr = res.getString("OutOfServiceMode");           
        }
        strBuf.append(testModeStr);
        strBuf.append(" ");
        strBuf.append(res.getString("fileName")).append(": ");
        String nmFileName = Datainterface.getParam(params, "nmFileName").getValue();   
        // The log shows nmFileName as passed through TESLMFileUtil.convertFileName, not the
        // URL-decoded value from the request step.
        strBuf.append(TESLMFileUtil.convertFileName(nmFileName));
        
        return strBuf.toString();

    }
  
    
}
