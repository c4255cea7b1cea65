/*
 * Resolves the relative path of a line-monitoring test file for the element given by neid. If the
 * first input row has a fileName, it is converted from the applet form to the NM name; otherwise
 * the baseline file name for indexID and testMode is looked up locally. A found name yields one
 * result row with blURL set to "otdrtmp/ne_<realNEID>/<fileName>" and a success message. When no
 * name is found, the reply holds a single error row and the message from getErrorMessage(neid, 2).
 * Both outcomes add a fileName param to the input row before writeLog, so getDetailStr can show
 * it.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.otdr.TESLMFileUtil;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

import org.slf4j.Logger;

/**
 * 该类用于，根据indexID，testMode，从底册记录表或者内存列表中获取到指定测试的链接URL
 * 
 */
public class TESLMGetTestFileURLBean extends TENEExplorerBean
{
    /**
     * 失败的错误码，文件不存在
     */
    private static final int FILE_NOT_EXIST = 1090781211;
    
    /**
     * log
     */
    private Logger log = TELogFactory.getNormalLogger();
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        
        // Output starts with empty business params and an empty error message; each outcome below
        // replaces the message.
        this.outputData = new Datainterface();
        BussinessParams bus = new BussinessParams();
        this.outputData.setBussinessParams(bus);
        this.outputData.setErrorMessage(new ErrorMessage());
        
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = businessparams.getRowParams(0);
        
        // indexID and testMode are required numeric params in the first row, even when a fileName
        // is given.
        int indexID = Integer.parseInt(rowparams.getParam("indexID").getValue());
        int testMode = Integer.parseInt(rowparams.getParam("testMode").getValue());
        
        // 取得测试文件名
        Param fileNameParam = rowparams.getParam("fileName");
        String fileName = (null != fileNameParam) ? fileNameParam.getValue() : null;
        
        if (null != fileName)
        {
            // Logged before and after conversion so both the applet name and the NM name appear in
            // the log.
            log.info("Marine Get Test File URL. fileName: " + fileName);
            fileName = TESLMOTDRDataMgr.convertAppletFileNameToNMUTCFileName(fileName, neid);
            log.info("Marine Get Test File URL. fileName: " + fileName);
        }
        
        // 如果参数中没有fileName，则从NM底册中取基线文件名
        if (null == fileName)
        {
            // Reached only when no fileName param was given; a null result means no baseline is
            // recorded for this index and mode.
            fileName = TESLMOTDRDataMgr.getBaseLineFileName(neid, indexID, testMode);
            if(null == fileName)
            {
                /**
                 * 如果底册中也没有对应的基线文件，则创建RowErrors返回错误
                 */
                RowErrors rowErr = new RowErrors();
                ErrorMessage errorMessage = new ErrorMessage();
                // The row error's code is FILE_NOT_EXIST, while its text comes from the resource
                // for 42793.
                errorMessage.setErrorcode(String.valueOf(FILE_NOT_EXIST));
                errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(
                        42793));
                rowErr.setErrorMessage(errorMessage);
                
                Param errParam = new Param();
                errParam.setName("neid");
                errParam.setValue(""+ neid);
                rowErr.addParam(errParam);
                
                Param tmpParam = null;
                // Every input param is copied into the row error after neid. nename and indexID
                // are appended afterwards, so indexID appears twice.
                int rowLen = rowparams.getParamCount();
                for (int i = 0; i < rowLen; i++)
                {
                    tmpParam = rowparams.getParam(i);
                    errParam = new Param(tmpParam.getName(), tmpParam.getValue());
                    rowErr.addParam(errParam);
                }
                
                // The element must be found by getNE, since its name is read from the result
                // directly.
                TENE neObj = TENEListMgr.getInstance().getNE(neid);
                errParam = new Param("nename", neObj.getNEName());
                rowErr.addParam(errParam);
                errParam = new Param("indexID", String.valueOf(indexID));
                rowErr.addParam(errParam);
                
                // A fileName param with a null value is added for logging; getDetailStr then
                // prints the label without a name.
                Param p = new Param("fileName", null);
                rowparams.addParam(p);
                inputData.getBussinessParams().getRowParams(0).addParam(p);
                RowParams errRow = new RowParams();
                errRow.addRowErrors(rowErr);
                // Clearing drops any earlier rows so the reply holds only this error row.
                bus.clearRowParams();
                bus.addRowParams(errRow);
                
                this.outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(neid, 2));
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                return this.outputData;
            }
        }
        
        // The path uses the real element ID, which may differ from neid; for example realNEID 7
        // and file name "x.ext" give "otdrtmp/ne_7/x.ext".
        int realNEID = TESLMOTDRDataMgr.getRealNEID(neid);
        String path = "otdrtmp/ne_" + realNEID + "/" + fileName;
        
        TELogFactory.getNormalLogger().info("TESLMGetTestFileURLBean - file URL->>   " + path);

        this.outputData.setErrorMessage(
                TEErrorResourceUtil.getErrorMessage(neid, 0));
        
        RowParams resultRow = new RowParams();
        resultRow.addParam("blURL", path);
        bus.addRowParams(resultRow);
        
        // On this path fileName is non-null, so the param carries the resolved name that
        // getDetailStr later converts.
        Param p = new Param("fileName", String.valueOf(fileName));
        rowparams.addParam(p);
        inputData.getBussinessParams().getRowParams(0).addParam(p);
        
        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        
        return this.outputData;
    }
    
    /**
     * 生成详细信息字符串
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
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
        // Modes 1 and 2 become localized labels; other values print as the raw number.
        if (1 == testMode)
        {
            testModeStr = res.getString("InServiceMode");
        }
        else if (2 == testMode)
        {
            testModeStr = res.getString("OutOfServiceMode");
        }
        strBuf.append(testModeStr);
        strBuf.append(" ");
        strBuf.append(res.getString("fileName")).append(": ");
        String nmFileName = Datainterface.getParam(params, "fileName").getValue();
        // The name is null when the baseline lookup failed, and then only the label is printed.
        if(nmFileName != null)
        {
            strBuf.append(TESLMFileUtil.convertFileName(nmFileName));
        }
        return strBuf.toString();
    }
}
