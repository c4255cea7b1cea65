/*
 * Queries the NTP key table of an NE and shapes the reply for display. getOperation builds the
 * request operations from the input through TEDataConverter, and returns null if the conversion
 * throws. handleMessage reads the baseid and eid outputs of the third operation and converts all
 * operations into outputData with one extra filtered error code. It then rewrites each row's
 * baseid as eid-baseid, drops rows whose key or pwd is empty, and masks every non-null pwd with
 * asterisks.
 */
package com.huawei.nglct.nemgr.ngwdm.stdntpkeymgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * This class is quest bean for query standard Ntp Key config information<br>
 * <p>
 */
public class QryStdNtpKeyMgr extends TENEExplorerBean
{
    /**
     * Error code appended to the filter list that handleMessage passes to the converter.
     */
    private static final int DATABASE_IS_EMPTY = 46473;

    /**
     * Override function. <BR>
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getOperation(int,
     *      com.huawei.nglct.common.functions.SubFunc,
     *      com.huawei.nglct.common.datainterface.Datainterface,
     *      com.huawei.nglct.common.datainterface.Datainterface)
     */
    @SuppressWarnings("rawtypes")
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        try
        {
            ArrayList list = TEDataConverter.convertToOperation(subFunc, inputData, neid);
            return list;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            // A null return is the only sign to the caller that conversion failed; the cause
            // appears only in the log.
            return null;
        }
    }

    /**
     * Override function. <BR>
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int,
     *      com.huawei.nglct.common.functions.SubFunc,
     *      com.huawei.nglct.common.datainterface.Datainterface,
     *      com.huawei.nglct.common.datainterface.Datainterface, String,
     *      String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
        String user, String subnetsCookieStr)
    {

        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, subnetsCookieStr);
    }

    /**
     * Override function. <BR>
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int,
     *      java.util.ArrayList, com.huawei.nglct.common.functions.SubFunc,
     *      java.util.ArrayList)
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // The index is fixed at 2, so the list must hold at least three operations. The first
        // output of the third operation carries the ids applied to every row.
        Operation op = (Operation)operationList.get(2);
        String baseid = "";
        String extendid = "";
        // If a part is missing, the error is logged and the id stays empty; with both empty, every
        // row gets a baseid of just "-".
        try
        {
            baseid = op.getOutput(0).getPart("baseid").getValue();
            extendid = op.getOutput(0).getPart("eid").getValue();
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("QryStdNtpKeyMgr.handleMessage() fail!", e);
        }

        filterErrorCodeList.add(new Integer(DATABASE_IS_EMPTY));
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);

        RowParams[] rowParamsArray = outputData.getBussinessParams().getRowParams();

        // Walking backwards means removeRowParams(i) can only shift rows with higher indexes, and
        // those have already been handled.
        for (int i = rowParamsArray.length - 1; i >= 0; i--)
        {
            // Empty rows are skipped before any lookup, because the calls below expect baseid, key
            // and pwd to be present.
            if (rowParamsArray[i].getParamCount() == 0)
            {
                continue;
            }
            // Example: eid 1 and baseid 3 give the displayed baseid "1-3".
            rowParamsArray[i].getParam("baseid").setValue(extendid + "-" + baseid);

            // A row whose key or pwd is an empty string is removed from the result returned in
            // outputData.
            if ("".equals(rowParamsArray[i].getParam("key").getValue())
                || "".equals(rowParamsArray[i].getParam("pwd").getValue()))
            {
                outputData.getBussinessParams().removeRowParams(i);
            }

            // Any non-null password, whatever its length, is replaced by eight asterisks, so the
            // real value is not returned in outputData.
            String oriPwd = rowParamsArray[i].getParam("pwd").getValue();
            StringBuffer newPwd = new StringBuffer("");
            if (oriPwd != null)
            {
                newPwd.append("********");
                rowParamsArray[i].getParam("pwd").setValue(newPwd.toString());
            }
        }
    }
}
