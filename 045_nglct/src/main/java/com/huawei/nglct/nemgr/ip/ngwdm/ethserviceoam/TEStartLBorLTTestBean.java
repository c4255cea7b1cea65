/*
 * Starts a test on one NE and prepares its reply for display and logging. getOperation builds one
 * start command from the first input row, choosing between two command codes by the row's mode,
 * and stores that mode in strMode. handleMessage later reads strMode, so on one instance
 * getOperation must run before handleMessage. On success, handleMessage rewrites the srcmp, snkmp
 * and responsemp values into dash-separated groups and blanks the hop count sentinel; on an
 * NE-not-logged-in row error it reports that error instead. writeLog builds one operation-log
 * entry per input row from its source and sink values and the overall outcome.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps request state in strMode between getOperation and handleMessage, so one instance should
 * serve one request at a time, in that order.
 */
public class TEStartLBorLTTestBean extends TENEExplorerBean
{
    /**
     * Read once when the class loads, so a later language change does not change which resource
     * file writeLog opens.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance()
                        .getlanguage();
    
    /**
     * Mode of the last getOperation call; it starts as "NULL", so handleMessage without a prior
     * getOperation uses the three-group responsemp layout.
     */
    private String strMode = "NULL";
    
    /**
     * Compared as a string with each row's first error code, and parsed to an int to fetch the
     * overall error message.
     */
    private static final String NE_NOT_LOGIN = "37926";
    
    /**
     * A hop count equal to 255 is shown as "-" instead of a number.
     */
    private static final int INVOID = 0xFF;

    /**
     * Relative resource path whose name ends in serviceoamres_X.ini for a language value X,
     * resolved per NE by TEGetFilePath.getResource.
     */
    private static final String SERVICE_OAM_RES = "ip" + File.separator
            + "ngwdm" + File.separator + "res" + File.separator + "serviceoam"
            + File.separator + "serviceoamres_" + LANGUAGE + ".ini";
    
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Replaces the inherited outputData with the converted reply; the overall error code in it
        // selects which branch below runs.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        int code = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        BussinessParams bussinessParams = outputData.getBussinessParams();
        RowParams[] rowParams = bussinessParams.getRowParams();
        
        // Only the first error of each row is checked; any nonzero code other than the
        // not-logged-in one leaves the reply unchanged.
        if (0 != code)
        {
            RowParams tempRow = null;
            RowErrors rowErrors = null;
            int len = rowParams.length;
            
            for (int i = 0; i < len; i++)
            {
                tempRow = rowParams[i];
                
                if (0 != tempRow.getRowErrorsCount())
                {
                    rowErrors = (RowErrors)tempRow.getRowErrors(0);
                    
                    if (rowErrors.getErrorMessage()
                            .getErrorcode().equals(NE_NOT_LOGIN))
                    {
                        // Errors are removed from the last index down, so each index still points
                        // at an error that has not yet been removed; the return stops at the first
                        // matching row and skips the formatting branch.
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));
                        for (int j = tempRow.getRowErrorsCount()-1; j >= 0; j--)
                        {
                            tempRow.removeRowErrors(tempRow.getRowErrors(j));
                        }
                        return;
                    }
                        
                }
                
            }
        }
        
        if (0 == code)
        {
            RowParams row = null;
            int len = rowParams.length;
            for (int i = 0; i < len; i++)
            {
                row = rowParams[i];
                
                String mpid = row.getParam("srcmp").getValue();
                // Example: "123456" becomes "12-34-56"; a value shorter than four characters
                // throws StringIndexOutOfBoundsException out of handleMessage.
                String cmpid = mpid.substring(0, 2) + "-"
                        + mpid.substring(2, 4) + "-"
                        + mpid.substring(4);
                row.getParam("srcmp").setValue(cmpid);
                
                mpid = row.getParam("snkmp").getValue();
                cmpid = mpid.substring(0, 2) + "-"
                        + mpid.substring(2, 4) + "-"
                        + mpid.substring(4);
                row.getParam("snkmp").setValue(cmpid);
                
                // responsemp is optional in reply rows and is only reformatted when present.
                if (null != row.getParam("responsemp"))
                {
                    mpid = row.getParam("responsemp").getValue();
                    
                    // With mode "NULL" the value is split like srcmp; otherwise it must have at
                    // least 12 characters, e.g. "001122334455" becomes "00-11-22-33-44-55", and
                    // any characters after the twelfth are dropped.
                    if ("NULL".equals(strMode))
                    {
                        cmpid = mpid.substring(0, 2) + "-"
                                + mpid.substring(2, 4) + "-"
                                + mpid.substring(4);
                    }
                    else
                    {
                        cmpid = mpid.substring(0, 2) + "-"
                                + mpid.substring(2, 4) + "-"
                                + mpid.substring(4, 6) + "-"
                                + mpid.substring(6, 8) + "-"
                                + mpid.substring(8, 10) + "-"
                                + mpid.substring(10, 12);
                    }
                    row.getParam("responsemp").setValue(cmpid);
                }
                
                if (null != row.getParam("hopcount"))
                {
                    // A non-numeric hop count throws NumberFormatException, which is not caught
                    // here.
                    int hopCount = Integer.parseInt(row.getParam("hopcount").getValue());
                    
                    if (INVOID == hopCount)
                    {
                        row.getParam("hopcount").setValue("-");
                    }
                }
                
            }
        }
    }
    
    /**
     * Writes one log entry per input row; all entries share the same NE, user and operation name,
     * and each gets the source and sink values of its own row.
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData)
    {
        try
        {
            TEResourceUtil resutil = TEGetFilePath.getResource(neid,
                    SERVICE_OAM_RES);
            TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
            TENE neObj = cfgDataMgr.getNE(neid);
            String operateObject = "";
            // If the NE is not in the configuration data, the numeric NE ID is logged as the
            // operation object.
            if (null == neObj)
            {
                operateObject = String.valueOf(neid);
            }
            else
            {
                operateObject = neObj.getNEName();
            }

            int nmUserID = 0;
            // In single status the user ID stays 0; otherwise the user string is parsed, and a
            // non-numeric value also gives 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance()
                    .getSysStauts())
            {
                try
                {
                    nmUserID = Integer.parseInt(user);
                }
                catch (Exception ex)
                {
                    nmUserID = 0;
                }
            }

            String operateName = subfunc.getSubFuncDes(neid);
            List logInfoList = new ArrayList();
            TELogInfo tmpLog = null;
            String srcmp = "";
            String snkmp = "";

            RowParams rowParams = null;
            int rowCount = inputData.getBussinessParams()
                    .getRowParamsCount();

            for (int i = 0; i < rowCount; i++)
            {
                // Description has the form "<srcmp label>:12-34-56,<snkmp label>:65-43-21,"
                // including the trailing comma.
                StringBuffer desc = new StringBuffer();
                tmpLog = new TELogInfo();
                tmpLog.setCmdID(subfunc.getCode());
                tmpLog.setLocation(ipAddress);
                tmpLog.setUserID(nmUserID);
                tmpLog.setUserName(TESysManagerBean.getInstance().getSysUser());
                tmpLog.setOperateObject(operateObject);
                tmpLog.setOperateName(operateName);
                rowParams = inputData.getBussinessParams().getRowParams(i);

                srcmp = rowParams.getParam("srcmp").getValue();
                // Input values are undashed, so they get the same two-two-rest grouping as
                // handleMessage applies to reply values.
                StringBuffer sb = new StringBuffer(15);
                sb.append(srcmp.substring(0, 2)).append("-");
                sb.append(srcmp.substring(2, 4)).append("-").append(
                        srcmp.substring(4));

                desc.append(resutil.getString("srcmp")).append(":").append(
                        sb.toString()).append(",");

                snkmp = rowParams.getParam("snkmp").getValue();
                sb = new StringBuffer(15);
                sb.append(snkmp.substring(0, 2)).append("-");
                sb.append(snkmp.substring(2, 4)).append("-").append(
                        snkmp.substring(4));

                desc.append(resutil.getString("snkmp")).append(":").append(
                        sb.toString()).append(",");
                
                tmpLog.setOperateDesc(desc.toString());
                
                // On failure every entry gets the first error of the appended error row (the last
                // output row), or the overall error if there is none, so all entries share one code
                // and text.
                int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
                // Result 0 with error code 0 marks success; result 2 marks failure.
                if (0 == errorCode)
                {
                    tmpLog.setResult(0);
                    tmpLog.setErrCode(0);
                    tmpLog.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                else
                {
                    tmpLog.setResult(2);
                    int outRowCount = outputData.getBussinessParams().getRowParamsCount();
                    RowParams outRow = 0 < outRowCount
                            ? outputData.getBussinessParams().getRowParams(outRowCount - 1) : null;
                    ErrorMessage errorMessage = (null != outRow && 0 != outRow.getRowErrorsCount())
                            ? outRow.getRowErrors(0).getErrorMessage() : outputData.getErrorMessage();
                    tmpLog.setErrCode(
                            Integer.parseInt(errorMessage.getErrorcode()));
                    tmpLog.setErrInfo(errorMessage.getErrorinfo());
                }

                logInfoList.add(tmpLog);
            }

            // Entries are written only after every row has been built, so an exception while
            // building any row means no entry is written.
            int size = logInfoList.size();
            for (int i = 0; i < size; i++)
            {
                TELogMgr.writeLog((TELogInfo)logInfoList.get(i));
            }
        }
        catch (Exception ex)
        {
        }
    }
    
    /**
     * Uses only the first input row and returns a list holding one operation, or null if any step
     * throws; it also sets strMode for the later handleMessage call.
     */
    public ArrayList getOperation(int neid, SubFunc subFunc,Datainterface inputData, Datainterface memeryData) 
    {
        Operation operation = null;
        try
        {
            RowParams inputrow = inputData.getBussinessParams().getRowParams(0);
            
            strMode = inputrow.getParam("mode").getValue();
            
            // Mode "NULL" selects the LTTEST command and any other value selects STDLTTEST; a
            // missing mode param throws inside the try, so null is returned.
            if ("NULL".equals(strMode))
            {
                operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_ETHN_ETHOAM_START_LTTEST");
            }
            else
            {
                operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_ETHN_ETHOAM_START_STDLTTEST");
            }
            
            Input input = operation.getInput();
            // slotid, srcmp and snkmp are copied unchanged, so they must already be in the
            // undashed form the NE expects.
            input.setPartValue("slotid", inputrow.getParam("slotid").getValue());
            input.setPartValue("srcmp", inputrow.getParam("srcmp").getValue());
            input.setPartValue("snkmp", inputrow.getParam("snkmp").getValue());
            ArrayList tempOperList = new ArrayList();
            tempOperList.add(operation.clone());
            return tempOperList;
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        return null;
    }
}
