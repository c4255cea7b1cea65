/*
 * Starts or stops the ring MSP protocol for one protection group and reports the outcome. A
 * startFlag of 1 builds the start command, and any other value builds the stop command, converted
 * from the input by TEDataConverter. getDetailStr renders the matching localized action label and
 * the group id. getOperResult returns the error code of the first error row with the same group
 * id, or 0 when there is none.
 */
package com.huawei.nglct.nemgr.sdh.ringmsp;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TEProtocolMgr extends TENEExplorerBean
{
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        ArrayList operationNameList = new ArrayList();
        // Only the first input row is read, and startFlag must parse as an integer.
        int startFlag = Integer.parseInt(inputData.getBussinessParams()
                .getRowParams(0).getParam("startFlag").getValue());

        // Any value other than 1, such as 0 or 2, selects the stop command.
        if (startFlag == START_PROTOCOL)
            operationNameList.add("NSCMD_CFG_START_MSSPR_PROTOCOL");
        else
            operationNameList.add("NSCMD_CFG_STOP_MSSPR_PROTOCOL");
                
        // The single name yields the operation list built from the input data.
        return TEDataConverter.convertToOperation(subFunc, inputData, neid,
                operationNameList);
    }
    
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer filePath = new StringBuffer();
        filePath.append("sdh").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("ringmsp")
				.append(File.separator).append("ringmspres_").append(
						TESysManagerBean.getInstance().getlanguage()).append(
						".ini");
        
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        StringBuffer detailStr = new StringBuffer();

        // Uses the same rule as getOperation, so the label always matches the command that was
        // chosen.
        int startFlag = Integer.parseInt(rowparams.getParam("startFlag").getValue());

        if(startFlag == START_PROTOCOL)
        {
            detailStr.append(res.getString("START_PROTOCOL"));
        }
        else
        {
            detailStr.append(res.getString("END_PROTOCOL"));
        }
        // A space separates the action label from the group id label.
        detailStr.append(" ");        

        //Ring MSP ID:
        detailStr.append(res.getString("RING_MSP_ID")).append(
                rowparams.getParam("groupID").getValue());
        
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
            
            // Matches on group id only, so the first error row for that group decides the result.
            if (rowErrors.getParam("groupID").getValue().equals(groupID))
            {
                // The stored error code must parse as an integer.
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
        }
        
        return 0;
    }
    
    /**
     * The startFlag value that means start; both getOperation and getDetailStr compare against it.
     */
    private static final int START_PROTOCOL = 1;
}
