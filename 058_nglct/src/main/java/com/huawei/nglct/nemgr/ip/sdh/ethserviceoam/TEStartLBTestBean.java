/*
 * Starts an Ethernet OAM loopback test on an NE and reshapes the reply rows for display.
 * performBussinessProcess takes an optional timeout from the first input row before handing off to
 * the inherited processing; getOperation picks the command from the bymac flag and records
 * testType, which handleMessage and getOperateDes read later, so it must run first on the same
 * instance. sendMessage adds the stored timeout to the base one, handleMessage reformats the MP
 * ids of a successful reply or reports an NE-not-logged-in error, and writeLog delegates per-row
 * logging to a shared helper.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethserviceoam;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEMultiWriteLogCommonImpl;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.io.File;
import java.util.ArrayList;

public class TEStartLBTestBean extends TENEExplorerBean
{
    /**
     * Row error code that handleMessage treats as the NE not being logged in.
     */
    private static final String NE_NOT_LOGIN = "37926";
    
    /**
     * Hop count value that handleMessage shows as "-" instead of a number.
     */
    private static final int INVOID = 0xFF;
    
    /**
     * bymac value that selects the MAC-addressed command and six-group sink formatting.
     */
    private static final int BY_MAC_TEST = 1;
    
    /**
     * Static, so the extra timeout set by one request is shared by all instances and kept until a
     * later request supplies outtime; it starts at 0.
     */
    private static int NEW_TIME_OUT = 0;
    
    /**
     * Stays 0 until getOperation parses bymac, and keeps its last value if that parse fails.
     */
    private int testType;

    private static final String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();

    private static final String SERVICE_OAM_RES = "ip" + File.separator
            + "sdh" + File.separator + "res" + File.separator + "serviceoam"
            + File.separator + "serviceoamres_" + LANGUAGE + ".ini";
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        
        // Only the first row is read; without outtime the previous value is kept, and a fractional
        // value is truncated, e.g. "12.9" becomes 12, while a non-numeric one throws out of this
        // method.
        Param outtime = Datainterface.getParam(inputData.getBussinessParams()
                .getRowParams(0).getParam(), "outtime");
        if (outtime != null && outtime.getValue() != null)
        {
            NEW_TIME_OUT = Float.valueOf(outtime.getValue()).intValue();
        }
        
        return super.performBussinessProcess(neid, subFunc, inputData,
                memeryData, user, ipAddress);
    }

    /**
     * 发送任务
     */
    @Override
    public int sendMessage(int neid)
    {

        int retCode = 0;
        // The base timeout is added to a local copy, so the stored value does not grow between
        // sends.
        int timeOut = NEW_TIME_OUT + getTimeOut();
        // With outtime 30 and a base timeout of 60, the command waits 90; a null result yields
        // return code 0.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                operationList, timeOut);
        if (null != result)
        {
            retCode = result.retCode;
        }

        return retCode;
    }

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {

        try
        {
            ArrayList operNameList = new ArrayList();
            // A missing or non-numeric bymac throws, which is logged and turns into a null
            // operation list.
            testType = Integer.parseInt(inputData.getBussinessParams()
                    .getRowParams(0).getParam("bymac").getValue());
            if (BY_MAC_TEST == testType)
            {
                operNameList.add("NSCMD_ETHN_ETHOAM_START_STDMP_LBTEST");
            }
            else
            {
                operNameList.add("NSCMD_ETHN_ETHOAM_START_LBTEST");
            }
            return TEDataConverter.convertToOperation(subFunc, inputData, neid,
                    operNameList);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {

        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList);
        int errorCode = Integer.parseInt(outputData.getErrorMessage()
                .getErrorcode());
        BussinessParams bussinessParams = outputData.getBussinessParams();
        RowParams[] rowParamsArray = bussinessParams.getRowParams();
        // On failure, the first row whose first error is NE_NOT_LOGIN replaces the overall error,
        // loses all its row errors and ends the method; other rows keep their errors and no
        // formatting runs.
        if (0 != errorCode)
        {
            RowParams rowParam = null;
            RowErrors rowErrors = null;
            for (int i = 0, len = rowParamsArray.length; i < len; i++)
            {
                rowParam = rowParamsArray[i];
                if (0 != rowParam
                        .getRowErrorsCount())
                {
                    rowErrors = rowParam.getRowErrors(0);
                    if (rowErrors.getErrorMessage().getErrorcode().equals(
                            NE_NOT_LOGIN))
                    {
                        outputData.setErrorMessage(TEErrorResourceUtil
                                .getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));
                        // Removing from the highest index down keeps lower indices valid while the
                        // row's error list shrinks.
                        for (int j = rowParam.getRowErrorsCount() - 1; j >= 0; j--)
                        {
                            rowParam.removeRowErrors(rowParam.getRowErrors(j));
                        }
                        return;
                    }
                }
            }
        }

        // Reply ids are reformatted only on full success; any other code leaves the rows as
        // returned.
        if (0 == errorCode)
        {
            RowParams rowParam = null;
            for (int i = 0, len = rowParamsArray.length; i < len; i++)
            {
                rowParam = rowParamsArray[i];
                String mpid = rowParam.getParam("srcmp").getValue();
                // "0102AB" becomes "01-02-AB"; an id shorter than four characters throws.
                String cmpid = mpid.substring(0, 2) + "-"
                        + mpid.substring(2, 4) + "-"
                        + mpid.substring(4);
                rowParam.getParam("srcmp").setValue(cmpid);
                mpid = rowParam.getParam("snkmp").getValue();
                if (BY_MAC_TEST == testType)
                {
                    // A MAC sink such as "001122334455" becomes "00-11-22-33-44-55"; characters
                    // past the tenth all go into the last group.
                    cmpid = mpid.substring(0, 2) + "-"
                            + mpid.substring(2, 4) + "-"
                            + mpid.substring(4, 6) + "-"
                            + mpid.substring(6, 8) + "-"
                            + mpid.substring(8, 10) + "-"
                            + mpid.substring(10);
                }
                else
                {
                    cmpid = mpid.substring(0, 2) + "-"
                            + mpid.substring(2, 4) + "-"
                            + mpid.substring(4);
                }
                rowParam.getParam("snkmp").setValue(cmpid);
                // responsemp and hopcount are optional in the reply and are only touched when
                // present.
                if (null != rowParam.getParam("responsemp"))
                {
                    mpid = rowParam.getParam("responsemp").getValue();
                    cmpid = mpid.substring(0, 2) + "-"
                            + mpid.substring(2, 4) + "-"
                            + mpid.substring(4);
                    rowParam.getParam("responsemp").setValue(cmpid);
                }                
                if (rowParam.getParam("hopcount") != null)
                {
                    int hopCount = Integer.parseInt(rowParam
                            .getParam("hopcount").getValue());
                    // 255 is replaced by "-"; other counts stay as numbers.
                    if (INVOID == hopCount)
                    {
                        rowParam.getParam("hopcount").setValue("-");
                    }
                }
            }            
        }
        
    }
    
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData)
    {


        // The anonymous helper gets each row's result and description from this bean's
        // getOperResult and getDetailStr, and its writeLog is run with this call's arguments.
        new TEMultiWriteLogCommonImpl()
        {
            public int getOperationResult(RowParams rowParams,
                    RowParams errorRowParams)
            {
                return TEStartLBTestBean.this.getOperResult(rowParams, errorRowParams);
            }
            
            public String getOperationDescribtion(RowParams rowParams)
            {
                return TEStartLBTestBean.this.getDetailStr(rowParams);
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);


        
        
    }

    /**
     * Builds a localized description of a row from its source and sink MP ids, using the inherited
     * neid to pick the resource; it relies on testType already set by getOperation.
     */
    public String getOperateDes(RowParams rowParams)
    {
        StringBuffer desc = new StringBuffer();
        TEResourceUtil res = TEGetFilePath.getResource(neid, SERVICE_OAM_RES);
        String srcmp = rowParams.getParam("srcmp").getValue();
        StringBuffer sb = new StringBuffer(15);
        sb.append(srcmp.substring(0, 2)).append('-');
        sb.append(srcmp.substring(2, 4)).append('-').append(
                srcmp.substring(4));
        desc.append(res.getString("srcmp")).append(':').append(
                sb.toString()).append(',');
        String snkmp = rowParams.getParam("snkmp").getValue();
         
        // The MAC form reads exactly twelve characters, so a shorter snkmp throws, whereas
        // handleMessage takes the rest of the string for the last group.
        if (BY_MAC_TEST == testType)
        {
            sb = new StringBuffer();
            sb.append(snkmp.substring(0, 2)).append('-');
            sb.append(snkmp.substring(2, 4)).append('-');
            sb.append(snkmp.substring(4, 6)).append('-');
            sb.append(snkmp.substring(6, 8)).append('-');
            sb.append(snkmp.substring(8, 10)).append('-');
            sb.append(snkmp.substring(10, 12));
            desc.append(res.getString("snkmac")).append(':').append(
                    sb.toString());
        }
        else
        {
            sb = new StringBuffer(15);
            sb.append(snkmp.substring(0, 2)).append('-');
            sb.append(snkmp.substring(2, 4)).append('-').append(
                    snkmp.substring(4));
            desc.append(res.getString("snkmp")).append(':').append(
                    sb.toString());
        }
        
        return desc.toString();
    }

}
