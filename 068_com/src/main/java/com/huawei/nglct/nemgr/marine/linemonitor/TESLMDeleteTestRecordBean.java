/*
 * Deletes a stored test record, choosing a path by the suffix of the fileName param. Names whose
 * suffix is "im" (any case) go to a fresh TEASNDelTestDataBean, and all others go through
 * otdrDelTest. The OTDR path first checks that the record exists locally and deletes "_refline"
 * files only locally. Otherwise it rewrites the file name into the form sent to the element,
 * forwards the request through the superclass, and removes the local record on success or on a
 * file-not-exist row error. otdrDelTest writes its error messages into the outputData that
 * performBussinessProcess creates, so that method must run first.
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
import com.huawei.nglct.nemgr.marine.asnmgr.TEASNDelTestDataBean;
import com.huawei.nglct.otdr.TESLMFileUtil;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

import org.slf4j.Logger;

public class TESLMDeleteTestRecordBean extends TENEExplorerBean
{

    /**
     * Error code used when the record is missing locally, both as the top-level message and in the
     * row error built by addRowParams.
     */
    private static final int FILE_NOT_EXIST = 1090781211;

    /**
     * Compared as a string against the code of the first row error in the element's reply.
     */
    private static final String FILE_IS_NOT_EXIST_ERRORCODE = "43025";

    private static final String ASN_FILE_SUFFIX = "im";
    
    private Logger log = TELogFactory.getNormalLogger();
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        
        log.info("MARINE ---- RECEIVE delete test record request.");
        
        this.neid = neid;
        this.inputData = inputData;
        
        this.subfunc = subFunc;
        // A fresh output with empty business params is prepared before validation, so the early
        // return for a missing fileName has somewhere to put its message.
        this.outputData = new Datainterface();
        BussinessParams bus = new BussinessParams();
        this.outputData.setBussinessParams(bus);
        
        RowParams row = (RowParams)inputData.getBussinessParams()
                .getRowParamList()
                .get(0);
        
        String fileName = null;
        
        Param param = row.getParam("fileName");
        if (param == null)
        {
            log.info("MARINE ---- param fileName is null, return inner error");
            // 内部错误
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    1090646019));
            return outputData;
        }
        fileName = param.getValue(); 
        
        // The suffix picks the branch. The ASN branch's result replaces the output prepared above,
        // so that empty output is discarded on that path.
        String fileSuffix = TESLMOTDRDataMgr.getFileSuffixTypeStr(fileName);
        
        if(fileSuffix.equalsIgnoreCase(ASN_FILE_SUFFIX))
        {
            //ASN测试文件删除请求处理
            this.outputData = asnDelTest(neid,subFunc,inputData,memeryData,user,ipAddress);
        }
        else
        {
            //OTDR测试文件删除请求处理
            this.outputData = otdrDelTest(neid,subFunc,inputData,memeryData,user,ipAddress);
        }
        
        return this.outputData;
    }
    
    public Datainterface asnDelTest(int neid,
        SubFunc subFunc,
        Datainterface inputData,
        Datainterface memeryData,
        String user,
        String ipAddress)
    {
        // A new bean is created per request and receives the full input unchanged, including the
        // file name in its applet form.
        TEASNDelTestDataBean asnDelTestBean = new TEASNDelTestDataBean();
        return asnDelTestBean.performBussinessProcess(neid,
                subFunc,
                inputData,
                memeryData,
                user,
                ipAddress);
        
    }
    
    public Datainterface otdrDelTest(int neid,
        SubFunc subFunc,
        Datainterface inputData,
        Datainterface memeryData,
        String user,
        String ipAddress)
    {
        // Reads the same first row again. indexID, fileName and nmFileName are each required; a
        // missing one returns the internal error set on outputData without writing the operation
        // log.
        RowParams row = (RowParams)inputData.getBussinessParams()
                .getRowParamList()
                .get(0);
        
        int indexID = -1;
        
        Param param = null;
           
        param = row.getParam("indexID");
        if (param == null)
        {
            log.info("MARINE ---- param indexID is null, return inner error");
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    1090646019));
            return outputData;
        }
        indexID = Integer.parseInt(param.getValue()); 
        
        String fileName = null;
        
        param = row.getParam("fileName");
        if (param == null)
        {
            log.info("MARINE ---- param fileName is null, return inner error");
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    1090646019));
            return outputData;
        }
        fileName = param.getValue(); 
        //网管利用applet上报上来的文件名解析出NMTime，以便发给NE
        fileName = TESLMOTDRDataMgr.convertAppletFileNameToNMUTCFileName(fileName, neid);
        
        String nmFileName = null;
        
        param = row.getParam("nmFileName");
        if (param == null) 
        {
            log.info("MARINE ---- param nmFileName is null, return inner error");
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    1090646019));
            return outputData;
        }
        // The converted nmFileName is used only in the error rows returned to the caller, never to
        // find or delete the record.
        nmFileName = TESLMFileUtil.convertFileName(param.getValue());
        
        log.info("MARINE ---- neID->" + neid + " indexID->" + indexID
                + " fileName->" + fileName);
        
        
        // The existence check uses the NM-side name produced by the conversion above, not the raw
        // applet name.
        boolean fileExist = TESLMOTDRDataMgr.fileExists(neid,indexID,fileName);
        
        if (!fileExist)
        {
            log.info("MARINE ---- file doesn't exist, return inner error");
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    FILE_NOT_EXIST));
            // Unlike the missing-param returns, this failure adds a row error carrying nmFileName
            // and also writes the operation log.
            addRowParams(nmFileName);
            writeLog(neid,subfunc, inputData, user, ipAddress, outputData);
            return outputData;
        }
        
        // Names containing "_refline" are removed from local storage only and reported with code
        // 0, without any request to the element.
        if (fileName.indexOf("_refline") != -1)
        {
            TESLMOTDRDataMgr.deleteTestRecord(neid,indexID,fileName);
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    0));
            writeLog(neid,subfunc, inputData, user, ipAddress, outputData);
            return outputData;
        }
        
        // 过滤出文件名中的时间来
        String fileNameTmp = fileName.substring(0, fileName.lastIndexOf("."));
        // The name must contain a '.' and at least six '_'-separated parts before it, or substring
        // or the index below throws. For example "p0_p1_p2_p3_p4_T.ext" becomes
        // "p0_p1_p2_p3_p4_T", splits into six parts, and propArray[5] is "T".
        String[] propArray = fileNameTmp.split("_");
        String nmTime = propArray[5];
        
        String suffix = TESLMOTDRDataMgr.getFileSuffixTypeStr(fileName);
        // The time field is converted to the element's time form and the original suffix
        // re-appended; with time T and suffix ext the element receives convert(T) + ".ext".
        String sendToNEFileName = TESLMOTDRDataMgr.convertNMFileTimeToNEFileTime(nmTime,
                neid) + "." + suffix;
        
        // The input row is changed in place so the superclass request carries the element-side
        // name. The local variable keeps the NM-side name, which the local deletion needs.
        row.getParam("fileName").setValue(sendToNEFileName);
        super.performBussinessProcess(neid,
                subfunc,
                inputData,
                memeryData,
                user,
                ipAddress);
        
        // The superclass call leaves the element's reply in outputData; its top-level code must be
        // a numeric string.
        int errCode = Integer.parseInt(this.outputData.getErrorMessage()
                .getErrorcode());
        if (errCode == 0)
        {
            //NE删除成功，同时删除NM本地记录
            TESLMOTDRDataMgr.deleteTestRecord(neid,indexID,fileName);
        }
        else
        {
            BussinessParams bps = outputData.getBussinessParams();
            // Each level is checked because the reply may carry no rows, a null row, or no row
            // errors.
            if (bps != null && bps.getRowParamsCount() > 0)
            {
                // Only the first row and its first row error get the nmFileName, when they are
                // present.
                RowParams rowParams = bps.getRowParams(0);

                if (rowParams != null && rowParams.getRowErrorsCount() > 0) {
                    RowErrors rowErr = rowParams.getRowErrors(0);

                    if (rowErr != null)
                    {
                        Param p = new Param("nmFileName", nmFileName);
                        rowErr.addParam(p);
                    }
                }
            }
            
            // 如果NE返回的失败原因为文件不存在，则仍然从NM本地删除文件
            if ((bps != null) && (bps.getRowParamsCount() > 0) && (bps.getRowParams(0) != null) && 
                (bps.getRowParams(0).getRowErrorsCount() > 0) && (bps.getRowParams(0).getRowErrors(0) != null) && 
                (bps.getRowParams(0).getRowErrors(0).getErrorMessage() != null) && 
                (bps.getRowParams(0).getRowErrors(0).getErrorMessage().getErrorcode() != null) && 
                (bps.getRowParams(0).getRowErrors(0).getErrorMessage().getErrorcode().equals(FILE_IS_NOT_EXIST_ERRORCODE)))
            {
                // Only an exact string match of the first row error's code with
                // FILE_IS_NOT_EXIST_ERRORCODE triggers local deletion here. Any other failure code
                // keeps the local record.
                TESLMOTDRDataMgr.deleteTestRecord(neid,indexID,fileName);
            }
        }
        
        return outputData;
        
    }
    

    

    /**
     * Expects both indexID and nmFileName in the row, since getValue is called directly on each
     * lookup result.
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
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
        String fileName = Datainterface.getParam(params, "nmFileName").getValue();
        strBuf.append(res.getString("fileName")).append(": ");
        strBuf.append(TESLMFileUtil.convertFileName(fileName));
        return strBuf.toString(); 
    }
    
    /**
     * Appends one row holding one row error with the FILE_NOT_EXIST message and the nmFileName
     * param. It needs outputData to already hold business params, which performBussinessProcess
     * sets up.
     */
    private void addRowParams(String nmFileName)
    {
        RowParams rowParams = new RowParams();
        this.outputData.getBussinessParams().addRowParams(rowParams);
        
        RowErrors rowErrors = new RowErrors();
        
        rowParams.addRowErrors(rowErrors);
        
        rowErrors.addParam(new Param("nmFileName", nmFileName));
        
        rowErrors.setErrorMessage(TEErrorResourceUtil.getErrorMessage(FILE_NOT_EXIST));
    }
    

}
