/*
 * Sends certificate text from the caller's fileContent parameter to an NE and reports the outcome.
 * performBussinessProcess turns the space-separated text back into lines and puts its length and
 * content into one NSCMD_RTN_CFG_DIGITAL_LOCK_SET_OPERATE operation. After a zero send result,
 * handleMessage builds outputData and swaps one device error code for another message. An
 * operation log is written unless the caller's isLogFlag is "0".
 */
package com.huawei.nglct.nemgr.necommon.nesecurity;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 发送数字证书
 * 
 */
public class TESendCertificate extends TENEExplorerBean
{
    private static final int TIME_OUT = 60;

    /**
     * Stores the call's NE, function and input in the bean's fields and starts a fresh outputData;
     * any exception is logged and yields null instead of outputData.
     */
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc,
            Datainterface inputData, Datainterface memoryData, String user,
            String ipAddress)
    {
        try
        {
            this.neid = neID;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            RowParams row = inputData.getBussinessParams().getRowParams(0);
            String fileStr = row.getParam("fileContent").getValue().trim();
            // 文件内容为空时返回错误
            if (StringUtil.isEmpty(fileStr))
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                       42804));
                return outputData;
            }
            // The length is taken after spaces become newlines, so filelength counts them: "AB CD"
            // becomes "AB\nCD" with length 5.
            String book = getFileContent(fileStr);
            int filelength = book.length();
            // The list goes into the inherited operationList field, and that same list is later
            // handed to handleMessage to read the reply.
            operationList = new ArrayList<Operation>();
            Operation oper = TECreateObjectFactory.getOperation(neID,
                    "NSCMD_RTN_CFG_DIGITAL_LOCK_SET_OPERATE");
            oper.getInput().getPart("filelength").setValue(Integer.toString(filelength));
            oper.getInput().getPart("filecontent").setValue(book);
            operationList.add(oper);
            int result = sendMessage(neID);
            if (result == 0)
            {
                handleMessage(neID, operationList, subFunc);
                TELogFactory.getNormalLogger().info("set "+neID+" unlocked");
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            Param logFlagParam = inputData.getBussinessParams()
                    .getRowParams(0).getParam(
                            "isLogFlag");
            // Logging stays on unless isLogFlag is exactly "0"; isNeedOperationlog must also allow
            // it.
            if (logFlagParam != null
                    && logFlagParam.getValue().equals("0"))
            {
                isLogFlag = false;
            }
            if (isLogFlag && isNeedOperationlog())
            {
                writeLog(neID, subFunc, inputData, user, ipAddress,
                        outputData);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Operation fail!", e);
            return null;
        }
        return outputData;
    }

    /**
     * Splits on single spaces, joins the pieces with '\n' and drops the trailing newline; adjacent
     * spaces yield empty lines, so "A  B" becomes "A\n\nB". split always returns at least one
     * element, so the builder always ends in a newline to delete.
     */
    private String getFileContent(String fileStr) throws IOException
    {
        
        String[] strArr = fileStr.split(" ");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i <= strArr.length - 1; i++)
        {
            sb.append(strArr[i]).append('\n');
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList,
            SubFunc subfunc)
    {
        outputData = TEDataConverter.convertToDatainterface(neid,
                subfunc, operationList);
        BussinessParams bussiness = outputData.getBussinessParams();
        // An empty result has no row 0 to inspect, so the error remapping is skipped.
        if (bussiness.isEmpty())
        {
            return;
        }
        RowParams rowparams = outputData.getBussinessParams().getRowParams(0);
        RowErrors[] error = rowparams.getRowErrors();
        for (int j = 0; j < error.length; j++)
        {
            // Only row 0's errors are checked, and each one with code "38722" gets the message for
            // code 1090615399 instead.
            if (error[j].getErrorMessage().getErrorcode().equals("38722"))
            {
                error[j].setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                        1090615399));
            }    
        }
    }
    
    /**
     * Overrides the bean's timeout with TIME_OUT for this operation.
     */
    @Override
    public int getTimeOut()
    {
        return TIME_OUT;
    }
}
