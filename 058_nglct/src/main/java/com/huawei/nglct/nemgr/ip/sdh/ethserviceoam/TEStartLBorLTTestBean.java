/*
 * Starts an Ethernet service OAM link trace test on a network element and reformats the results
 * for display and the operation log. getOperation reads row 0 of the input, stores its "mode" in
 * strMode and builds a one-command list whose command depends on that mode.
 * performBussinessProcess stores an optional extra timeout before handing control to the
 * superclass flow. sendMessage adds that extra timeout to the inherited one when it sends the
 * inherited operationList. handleMessage then converts the reply and, using the strMode saved by
 * getOperation, either isolates one specific row error or dashes the MP IDs in every row, while
 * writeLog records one log entry per input row.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethserviceoam;

import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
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
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TEStartLBorLTTestBean extends TENEExplorerBean {

    /**
     * Error code, kept as a string, that handleMessage compares with each row's first row error
     * code; it is also parsed to an int to fetch the overall error message that replaces the
     * converted one.
     */
    private static final String NE_NOT_LOGIN = "37926";

    /**
     * Hop count value that handleMessage shows as "-" instead of the number.
     */
    private static final int INVOID = 255;

    private static final String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();

    /**
     * Holds the "mode" value from input row 0, set in getOperation and read in handleMessage, so
     * getOperation must run first on the same instance. The literal string "NULL" selects the
     * plain LT command and the xx-xx-rest responsemp format; any other value selects the standard
     * command and six two-character groups.
     */
    private String strMode = "NULL";
    
    /**
     * Static, so every instance shares it. It is set from the "outtime" row parameter in
     * performBussinessProcess and read in sendMessage, which adds getTimeOut() to a local copy.
     */
    private static int NEW_TIME_OUT = 0;

    /**
     * Built once at class load from the language reported by TESysManagerBean, joined with the
     * platform file separator.
     */
    private static final String SERVICE_OAM_RES = "ip" + File.separator
            + "sdh" + File.separator + "res" + File.separator + "serviceoam"
            + File.separator + "serviceoamres_" + LANGUAGE + ".ini";

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        Param outTimeParam = Datainterface.getParam(inputData
                .getBussinessParams().getRowParams(0).getParam(), "outtime");
        if ((null != outTimeParam) && (null != outTimeParam.getValue())) {
            // The value is parsed as a float and truncated, so "12.9" gives 12. A non-numeric
            // value throws NumberFormatException before the superclass runs. An absent or null
            // value leaves the previous static value in place.
            NEW_TIME_OUT = Float.valueOf(outTimeParam.getValue()).intValue();  
        }
        return super.performBussinessProcess(neid, subFunc, inputData,
                memeryData, user, ipAddress);
    }

    @Override
    public int sendMessage(int neid) {
        // Stays 0 when sendCommand returns null.
        int retCode = 0;
        // The sum is kept in a local, so the shared value does not grow between calls.
        final int timeOut = NEW_TIME_OUT + getTimeOut();
        // For example, NEW_TIME_OUT 30 and getTimeOut() 10 give a timeout of 40.
        final OperationResult commandResult = TENECommMgr.getInstance()
                .sendCommand(neid, operationList, timeOut);

        if (null != commandResult) {
            retCode = commandResult.retCode;
        }
        return retCode;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Replaces outputData with the converted reply; its error code must be a numeric string or
        // parseInt throws.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList);

        int errorCode = Integer.parseInt(outputData.getErrorMessage()
                .getErrorcode());

        BussinessParams bussinessParams = outputData.getBussinessParams();
        RowParams[] rowParamsArr = bussinessParams.getRowParams();

        // On failure, only the first row error of each row is checked. The first row whose first
        // error matches NE_NOT_LOGIN gets the overall message replaced and its row errors cleared,
        // and the method returns without any MP ID formatting. If no row matches, the output is
        // left exactly as converted.
        if (0 != errorCode) {
            RowParams rowParam = null;
            RowErrors rowErrors = null;

            int len = rowParamsArr.length;
            for (int i = 0; i < len; i++) {
                rowParam = rowParamsArr[i];
                if (0 != rowParam.getRowErrorsCount()) {
                    rowErrors = rowParam.getRowErrors(0);
                    if (rowErrors.getErrorMessage().getErrorcode().equals(
                            NE_NOT_LOGIN)) {
                        outputData.setErrorMessage(TEErrorResourceUtil
                                .getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));
                        // Removing from the last index down keeps each remaining index valid while
                        // the row shrinks.
                        for (int j = rowParam.getRowErrorsCount() - 1; j >= 0; j--) {
                            rowParam
                                    .removeRowErrors(rowParam.getRowErrors(j));
                        }
                        return;
                    }
                }
            }
        }

        // On success every row must carry srcmp and snkmp, or getParam returns null and the call
        // on it fails.
        if (0 == errorCode) {
            RowParams rowParam = null;

            int len = rowParamsArr.length;
            for (int i = 0; i < len; i++) {
                rowParam = rowParamsArr[i];

                // Display MP IDs as xx-xx-rest
                String mpid = rowParam.getParam("srcmp").getValue();
                // For example, "0102ABCD" becomes "01-02-ABCD". The value needs at least four
                // characters or substring throws.
                String cmpid = mpid.substring(0, 2) + "-" 
                        + mpid.substring(2, 4) + "-" + mpid.substring(4);
                rowParam.getParam("srcmp").setValue(cmpid);

                mpid = rowParam.getParam("snkmp").getValue();
                cmpid = mpid.substring(0, 2) + "-" + mpid.substring(2, 4) 
                        + "-" + mpid.substring(4);
                rowParam.getParam("snkmp").setValue(cmpid);
                
                
                // responsemp is optional and is reformatted only when present.
                if (null != rowParam.getParam("responsemp")) {
                    mpid = rowParam.getParam("responsemp").getValue();
                    if("NULL".equals(strMode))
                    {
                        cmpid = mpid.substring(0, 2) + "-" + mpid.substring(2, 4) + "-" 
                            + mpid.substring(4);
                    }else
                    {
                        // Needs at least twelve characters; "001122334455" becomes
                        // "00-11-22-33-44-55", and any characters after the twelfth are dropped.
                        cmpid = mpid.substring(0, 2) + "-" + mpid.substring(2, 4) + "-" 
                                + mpid.substring(4,6) + "-" + mpid.substring(6,8) + "-" 
                                + mpid.substring(8,10) + "-" + mpid.substring(10,12);
                    }
                    
                    rowParam.getParam("responsemp").setValue(cmpid);
                }
                if (null != rowParam.getParam("hopcount")) {
                    // hopcount must be an integer string. Only 255 is replaced; every other count
                    // is left as it is.
                    int hopCount = Integer.parseInt(rowParam
                            .getParam("hopcount").getValue());
                    if (INVOID == hopCount) {
                        rowParam.getParam("hopcount").setValue("-");
                    }
                }

            }

        }
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData) {
        try {
            TEResourceUtil res = TEGetFilePath.getResource(neid, SERVICE_OAM_RES);
           
            
            
            TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr
                    .getInstance();
            TENE neObj =  cfgDataMgr.getNE(neid);
                    
            String testOperObject = "";
            // Uses the numeric NE id as the logged object name when the configuration has no NE
            // for it.
            if (null == neObj) {
                testOperObject = String.valueOf(neid);
            } else {
                testOperObject = neObj.getNEName();
            }

            int userID = 0;
            // userID stays 0 in SYS_SINGLE_STATUS. In any other status, a user string that is not
            // an integer also gives 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean
                    .getInstance().getSysStauts()) {
                try {
                    userID = Integer.parseInt(user);
                } catch (Exception e) {
                    userID = 0;
                }
            }

            String testOperateName = subfunc.getSubFuncDes(neid);

            // Entries are collected first and written only after the loop, so an exception on any
            // row reaches the catch below and no entry is written.
            List logInfoList = new ArrayList();
            RowParams rowParams = null;
            int rowCount = inputData.getBussinessParams()
                    .getRowParamsCount();
            // Descriptions come from the input rows, whose MP IDs are not yet dashed. For example,
            // srcmp "0102ABCD" logs as "<srcmp label>:01-02-ABCD," with the trailing comma kept.
            for (int i = 0; i < rowCount; i++) {
                StringBuffer desc = new StringBuffer();

                TELogInfo logInfo = new TELogInfo();

                logInfo.setCmdID(subfunc.getCode());
                logInfo.setLocation(ipAddress);
                logInfo.setUserID(userID);
                logInfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                logInfo.setOperateObject(testOperObject);
                logInfo.setOperateName(testOperateName);

                rowParams = inputData.getBussinessParams().getRowParams(i);

                String srcmp = rowParams.getParam("srcmp").getValue();
                StringBuffer sb = new StringBuffer(15);
                sb.append(srcmp.substring(0, 2)).append("-");
                sb.append(srcmp.substring(2, 4)).append("-").append(
                        srcmp.substring(4));
                desc.append(res.getString("srcmp")).append(":").append(
                        sb.toString()).append(",");

                String snkmp = rowParams.getParam("snkmp").getValue();
                sb = new StringBuffer(15);
                sb.append(snkmp.substring(0, 2)).append("-");
                sb.append(snkmp.substring(2, 4)).append("-").append(
                        snkmp.substring(4));
                desc.append(res.getString("snkmp")).append(":").append(
                        sb.toString()).append(",");

                logInfo.setOperateDesc(desc.toString());

                // This check uses the overall result, not the row's own. On failure, each entry
                // reports the first error of the appended error row (the last output row), or the
                // overall error if there is none.
                int errorCode = Integer.parseInt(outputData.getErrorMessage()
                        .getErrorcode());
                if (0 == errorCode) {
                    // Result 0 marks success and result 2 marks failure.
                    logInfo.setResult(0);
                    logInfo.setErrCode(0);
                    logInfo
                            .setErrInfo(TEErrorResourceUtil
                                    .getErrCodeResWithDot(errorCode));
                } else {
                    logInfo.setResult(2);
                    int outRowCount = outputData.getBussinessParams().getRowParamsCount();
                    // An empty output falls back to the overall error message.
                    RowParams outRow = 0 < outRowCount
                            ? outputData.getBussinessParams().getRowParams(outRowCount - 1) : null;
                    ErrorMessage errorMessage = (null != outRow && 0 != outRow.getRowErrorsCount())
                            ? outRow.getRowErrors(0).getErrorMessage() : outputData.getErrorMessage();

                    logInfo.setErrCode(Integer.parseInt(errorMessage
                            .getErrorcode()));
                    logInfo.setErrInfo(errorMessage.getErrorinfo());
                }

                logInfoList.add(logInfo);
            }

            int size = logInfoList.size();
            for (int i = 0; i < size; i++) {
                TELogMgr.writeLog((TELogInfo) logInfoList.get(i));
            }

        } catch (Exception e) {
            // Any exception during logging is swallowed, so the business result is not affected.
            return;
        }
    }

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) {
        Operation operation = null;
        RowParams inputrow = inputData.getBussinessParams().getRowParams(0);
        // Row 0 must carry "mode". Its value decides the command here and the responsemp format in
        // handleMessage.
        strMode = inputrow.getParam("mode").getValue();
        if("NULL".equals(strMode))
        {
            operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_ETHN_ETHOAM_START_LTTEST");
        }else
        {
            operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_ETHN_ETHOAM_START_STDLTTEST");  
        }

        // Only slotid, srcmp and snkmp from row 0 go into the command; any other input rows are
        // ignored.
        Input input = operation.getInput();
        input.setPartValue("slotid", inputrow.getParam("slotid").getValue());
        input.setPartValue("srcmp", inputrow.getParam("srcmp").getValue());
        input.setPartValue("snkmp", inputrow.getParam("snkmp").getValue());
        ArrayList tempOperList = new ArrayList();
        // Returns a one-element list holding the result of clone().
        tempOperList.add(operation.clone());
        return tempOperList;
    }
}
