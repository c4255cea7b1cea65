/*
 * Starts or stops the ring protection protocol for one group, depending on a start flag.
 * getOperation converts the one command that the flag selects, and getDetailStr shows the matching
 * start or end text. getOperResult returns the error code of the first error row with the same
 * group ID.
 */
package com.huawei.nglct.nemgr.sdh.ringmsp_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TEProtocolMgr extends TENEExplorerBean
{
    /**
     * Flag value that selects the start command; any other value selects stop.
     */
    private static final int START_PROTOCOL = 1;
    
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        ArrayList operationNameList = null;
        try
        {
            operationNameList = new ArrayList();
            // startFlag is read from row 0. A missing or non-numeric flag throws, and control ends
            // in the catch below.
            int startFlag =
                Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("startFlag").getValue());
            // Example: flag 1 gives the start command, while flags 0 or 2 both give stop.
            if (startFlag == START_PROTOCOL)
            {
                operationNameList.add("NSCMD_CFG_START_MSSPR_PROTOCOL");
            }
            else
            {
                operationNameList.add("NSCMD_CFG_STOP_MSSPR_PROTOCOL");
            }
            return TEDataConverter.convertToOperation(subFunc, inputData, neid, operationNameList);
        }
        catch (Exception e)
        {
            // The failure is logged and null is returned instead of a list.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }
    
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer filePath = new StringBuffer();
        filePath.append("sdh").append(File.separator).append("res").append(File.separator).append("ringmsp").append(File.separator).append("ringmspres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer detailStr = new StringBuffer();
        // Same rule as getOperation: only 1 means start.
        int startFlag = Integer.parseInt(rowparams.getParam("startFlag").getValue());
        if (startFlag == START_PROTOCOL)
        {
            detailStr.append(res.getString("START_PROTOCOL"));
        }
        else
        {
            detailStr.append(res.getString("END_PROTOCOL"));
        }
        detailStr.append(" ");
        detailStr.append(res.getString("RING_MSP_ID")).append(rowparams.getParam("groupID").getValue());
        return detailStr.toString();
    }
    
    @Override
    public int getOperResult(RowParams rowparams, RowParams errorRowParams)
    {
        RowErrors rowErrors = null;
        String groupID = rowparams.getParam("groupID").getValue();
        int errorCount = errorRowParams.getRowErrorsCount();
        for (int index = 0; index < errorCount; index++)
        {
            rowErrors = errorRowParams.getRowErrors(index);
            
            // Only the group ID is compared. The first match wins, and 0 is returned when none
            // matches.
            if (rowErrors.getParam("groupID").getValue().equals(groupID))
            {
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
        }
        return 0;
    }
}
