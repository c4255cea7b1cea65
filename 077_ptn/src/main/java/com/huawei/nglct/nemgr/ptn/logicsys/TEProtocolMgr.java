/*
 * Handles starting and stopping the protocol of a line MSP group. getOperation and getDetailStr
 * both read the startFlag business parameter and compare it with START_PROTOCOL, so 1 means start
 * and any other number means stop. getOperation turns that choice into one named command and hands
 * it to TEDataConverter, which builds the operations for the NE. getDetailStr renders matching
 * localized text with the group ID, and getOperResult returns the error code of the first error
 * row whose groupID matches.
 */
package com.huawei.nglct.nemgr.ptn.logicsys;

import com.huawei.nglct.cbb.log.TELogFactory;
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
    /**
     * This is the startFlag value that selects starting the protocol; getOperation and
     * getDetailStr share it so that their choices agree.
     */
    private static final int START_PROTOCOL = 1;

    /**
     * Get the operation of TEProtocolMgr.
     * 
     * @param neid
     *            The id of the network element.
     * @param func
     *            The subFunc object.
     * @return List of the operations.
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc func, Datainterface requestInterface,
            Datainterface memeryInterface)
    {
        try
        {
            ArrayList operationNameList = new ArrayList();
            // startFlag is read only from the first row of the request's business parameters;
            // further rows are not read here.
            int startFlag = Integer.parseInt(requestInterface.getBussinessParams()
                    .getRowParams(0).getParam("startFlag").getValue());
            if (startFlag == START_PROTOCOL)
            {
                operationNameList.add("NSCMD_PTN_LMS_START_PROTOCOL");
            }
            else
            {
                // Any startFlag other than 1, such as 0 or 2, selects the stop command.
                operationNameList.add("NSCMD_PTN_LMS_STOP_PROTOCOL");
            }
            return TEDataConverter.convertToOperation(func, requestInterface, neid,
                    operationNameList);
        }
        catch (Exception e)
        {
            // A missing row or parameter, a non-numeric startFlag or a conversion failure all end
            // here: the error is logged and null is returned instead of an operation list.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }

    /**
     * get detail information
     * 
     * @param bussinessParams
     *            business needed param
     * @return detail information
     */
    @Override
    public String getDetailStr(RowParams bussinessParams)
    {
        // get the language package
        StringBuffer filePath = new StringBuffer();
        filePath.append("ptn").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("logicsys").append(File.separator).append("linemspres_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // Here neid is the field inherited from TENEExplorerBean, not a parameter as it is in
        // getOperation.
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        StringBuffer detailStr = new StringBuffer();

        int startFlag = Integer.parseInt(bussinessParams.getParam("startFlag").getValue());
        if (startFlag == START_PROTOCOL)
        {
            detailStr.append(res.getString("START_PROTOCOL"));
        }
        else
        {
            detailStr.append(res.getString("END_PROTOCOL"));
        }
        // For example, startFlag 1 and groupID 4 give the START_PROTOCOL text, a space, the
        // Line_MSP_ID text and 4.
        detailStr.append(" ");

        detailStr.append(res.getString("Line_MSP_ID")).append(
                bussinessParams.getParam("groupID").getValue());
        return detailStr.toString();
    }

    /**
     * Get operation result
     * 
     * @param bussinessParams
     *            business needed param
     * @param errorParams
     *            error information of business
     * @return Integer value of the result
     */
    @Override
    public int getOperResult(RowParams bussinessParams, RowParams errorParams)
    {
        RowErrors rowErrors = null;
        String groupID = bussinessParams.getParam("groupID").getValue();
        int errorCount = errorParams.getRowErrorsCount();
        for (int index = 0; index < errorCount; index++)
        {
            rowErrors = errorParams.getRowErrors(index);
            // Rows are matched on groupID alone and the first matching row's code is parsed as an
            // int. A result of 0 means no row matched, which includes the case where there are no
            // error rows.
            if (rowErrors.getParam("groupID").getValue().equals(groupID))
            {
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
        }
        return 0;
    }

}
