/*
 * Prepares Ethernet service OAM query results for display. handleMessage takes the last two
 * operations off the list, using the second-to-last as the MD query and the last as the MA query,
 * and converts the rest into outputData through TEDataConverter. If a row's first error carries
 * the not-logged-in code, that code becomes the whole result and formatting stops. Otherwise each
 * row without a fault gets a port name, dashed mpid and ccMac strings, and MD and MA names looked
 * up in the two held-back operations.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethserviceoam;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryEthServiceOAMBean extends TENEExplorerBean
{
    /**
     * getFilterErrorCodeList returns these two codes. errorCode0 has the same value that
     * TEQueryMDMA names QUERY_NULL_ERR.
     */
    private static final int errorCode0 = 0x9706;

    private static final int errorCode1 = 0x999e;

    /**
     * Compared as a string against row error codes, then parsed back to an int to build the
     * overall error message.
     */
    private static final String NE_NOT_LOGIN = "37926";

    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(new Integer(errorCode0));
        errorCodeList.add(new Integer(errorCode1));
        return errorCodeList;
    }

    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // The last operation is removed first, so the caller must append the MD query and then the
        // MA query after all other operations. The converter only sees what remains.
        Operation queryMAOper = (Operation) operationList.remove(operationList
                .size() - 1);
        Operation queryMDOper = (Operation) operationList.remove(operationList
                .size() - 1);


        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, filterErrorCodeList);
        // The overall code drives two phases: any non-zero value triggers the not-logged-in scan,
        // and only 0 or 1 reach the formatting loop.
        int errorCode = Integer.parseInt(outputData.getErrorMessage()
                .getErrorcode());
        BussinessParams bussinessParams = outputData.getBussinessParams();
        RowParams[] rowParams = bussinessParams.getRowParams();

        if (0 != errorCode)
        {
            RowParams rowparam = null;
            RowErrors rowErrors = null;
            for (int i = 0, len = rowParams.length; i < len; i++)
            {
                rowparam = rowParams[i];

                if (0 != rowparam.getRowErrorsCount())
                {
                    rowErrors = rowparam.getRowErrors(0);
                    // Only the first error of each row is checked. On the first row that matches,
                    // the message is replaced, that row's errors are cleared from the end so
                    // indices stay valid, and the method returns with no row formatted.
                    if (rowErrors.getErrorMessage().getErrorcode().equals(
                            NE_NOT_LOGIN))
                    {
                        outputData
                                .setErrorMessage(TEErrorResourceUtil
                                        .getErrorMessage(Integer
                                                .parseInt(NE_NOT_LOGIN)));
                        for (int j = rowparam.getRowErrorsCount() - 1; j >= 0; j--)
                        {
                            rowparam.removeRowErrors(rowparam.getRowErrors(j));
                        }
                        return;
                    }
                }
            }
        }

        boolean faultFlag = false;
        RowParams rowparam = null;
        RowErrors rowErrors = null;
        int slotId = 0;
        int portId = 0;
        String mpid = "";
        String cmpid = "";
        String ccMac = "";
        String ccMacStr = "";
        // Any code other than 0 or 1 leaves every row exactly as the converter built it.
        if ((0 == errorCode) || (1 == errorCode))
        {

            for (int i = 0, len = rowParams.length; i < len; i++)
            {
                faultFlag = false;
                rowparam = rowParams[i];
                // A row counts as faulty only if its first error has a code other than "0". Rows
                // with no errors, or whose first error is "0", are formatted.
                if (0 != rowparam.getRowErrorsCount())
                {
                    rowErrors = rowparam.getRowErrors(0);
                    if (!rowErrors.getErrorMessage().getErrorcode().equals(
                            "0"))
                    {
                        faultFlag = true;
                    }
                }
                if (!faultFlag)
                {
                    slotId = Integer
                            .parseInt(rowparam.getParam("slotid").getValue());
                    portId = Integer
                            .parseInt(rowparam.getParam("port").getValue());
                    rowparam.getParam("portname").setValue(
                            getPortName(slotId, portId));
                    mpid = rowparam.getParam("mpid").getValue();
                    // Dashes go after the first two character pairs, e.g. "0a1b2c3d" becomes
                    // "0a-1b-2c3d". mpid must have at least four characters.
                    cmpid = mpid.substring(0, 2) + "-"
                            + mpid.substring(2, 4) + "-" + mpid.substring(4);
                    rowparam.getParam("mpid").setValue(cmpid);
                    // An empty mdid means the row has no maintenance domain: it gets mdid 0 and
                    // NULL names, and the MD/MA lookup is skipped.
                    if (rowparam.getParam("mdid").getValue().equals(""))
                    {
                        rowparam.getParam("mdid").setValue("0");
                        rowparam.getParam("mdName").setValue("NULL");
                        rowparam.getParam("mAName").setValue("NULL");
                    }
                    else
                    {
                        ccMac = rowparam.getParam("ccMac").getValue();
                        if (!"".equals(ccMac))
                        {
                            // Splits twelve characters into six dashed pairs, e.g. "001122aabbcc"
                            // becomes "00-11-22-aa-bb-cc". A non-empty ccMac must have at least
                            // twelve characters.
                            ccMacStr = ccMac.substring(0, 2) + "-"
                                    + ccMac.substring(2, 4) + "-"
                                    + ccMac.substring(4, 6) + "-"
                                    + ccMac.substring(6, 8) + "-"
                                    + ccMac.substring(8, 10) + "-"
                                    + ccMac.substring(10, 12);
                            rowparam.getParam("ccMac").setValue(ccMacStr);

                        }
                        handleMDMAOper(rowparam, queryMDOper, queryMAOper);
                    }
                }
            }
        }
    }

    /**
     * Uses the inherited neid and the slot's board type to look up the port type. For type 0xEE4D
     * the name comes from getVCTrunkName with 0x8000 subtracted, e.g. port 0x8003 looks up 3. Any
     * other type uses getMACName with the port number unchanged.
     */
    private String getPortName(int slotId, int portId)
    {
        String portName = "";
        int boardType = mgr.getBoardType(neid, slotId);
        int portType = mgr.getPortType(neid, boardType, portId);

        if (portType == 0xEE4D)
        {
            portName = TEConfigurationDataMgr
                    .getVCTrunkName(portId - 0x8000);
        }
        else
        {
            portName = TEConfigurationDataMgr.getMACName(portId);
        }
        return portName;
    }

    /**
     * Both scans run from the last output back, so removeOutput does not shift outputs not yet
     * visited. Outputs with a non-zero fault are removed from the operation itself, so scans for
     * later rows see fewer outputs. The MD scan stops at the first mdid match after setting mdName
     * and level. The MA scan needs both mdid and maid to match before it sets maName. A row with
     * no match keeps its existing values.
     */
    private void handleMDMAOper(RowParams rowparam, Operation mdOper,
            Operation maOper)
    {

        String mdid = rowparam.getParam("mdid").getValue();
        String maid = rowparam.getParam("maid").getValue();
        Output output = null;
        for (int i = mdOper.getOutputCount() - 1; i >= 0; i--)
        {
            output = mdOper.getOutput(i);
            if (!output.getFault(0).getCode().equals("0"))
            {
                mdOper.removeOutput(i);
            }
            else if (output.getPart("mdid").getValue().equals(mdid))
            {
                rowparam.getParam("mdName").setValue(
                        IOStreamConvertor.replaceSpecialStr(output.getPart(
                                "mdName").getValue()));
                rowparam.getParam("level").setValue(
                        output.getPart("level").getValue());
                break;
            }
        }
        for (int i = maOper.getOutputCount() - 1; i >= 0; i--)
        {
            output = maOper.getOutput(i);
            if (!output.getFault(0).getCode().equals("0"))
            {
                maOper.removeOutput(i);
            }
            else if (output.getPart("mdid").getValue().equals(mdid)
                    && output.getPart("maid").getValue().equals(maid))
            {
                rowparam
                        .getParam("maName")
                        .setValue(
                                IOStreamConvertor.replaceSpecialStr(output
                                        .getPart("maName").getValue()));
                return;
            }
        }
    }
}
