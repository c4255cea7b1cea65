/*
 * Post-processes the result of a PW BFD query. After converting the replies into rows,
 * handleMessage sends one extra PW query to the same NE for each error-free row, keyed by that
 * row's pwIndex. It then copies the PW ID and service type from the reply into the row. The
 * converter gets the codes from getFilterErrorCodeList in place of the filterErrorCodeList
 * argument.
 */
package com.huawei.nglct.nemgr.ip.ptn.pwbfd;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEGetPwBFDBean extends TENEExplorerBean
{

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int, java.util.ArrayList,
     * com.huawei.nglct.common.functions.SubFunc, java.util.ArrayList)
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
        ArrayList filterErrorCodeList)
    {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
            getFilterErrorCodeList());
        RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();
        RowParams rowParams = null;
        int pwIndex = -1;
        for (int i = rowParamses.length - 1; i >= 0; i--)
        {
            rowParams = rowParamses[i];
            if (rowParams.getRowErrorsCount() > 0)
            {
                continue;
            }
            // Parsing and re-formatting normalises the index, so ' 12 ' is sent as 12. A
            // non-numeric value throws NumberFormatException.
            pwIndex = Integer.valueOf(rowParams.getParam("pwIndex").getValue().trim());
            ArrayList operationListTemp = new ArrayList();
            Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_MPLS_PW_GET_PW");
            oper.getInput().setPartValue("pwIndex", String.valueOf(pwIndex));
            // The clone, not oper, goes into the list that is sent, so replies must be read back
            // from the list element below.
            operationListTemp.add(oper.clone());

            // Outputs are read right after this call returns, so the code relies on the sent
            // operation being filled in by then.
            TENECommMgr.getInstance().sendCommand(neid, operationListTemp, getTimeOut());

            Operation tmpOper = (Operation)operationListTemp.get(0);
            operationListTemp.clear();
            Output[] outputArr = tmpOper.getOutput();
            for (Output output : outputArr)
            {
                String pwID = output.getPartValue("pwID");
                String serviceType = output.getPartValue("serviceType");
                if (pwID != null && serviceType != null && !pwID.isEmpty() && !serviceType
                    .isEmpty())
                {
                    rowParams.addParam("pwID", pwID);
                    rowParams.addParam("serviceType", serviceType);
                }
                else
                {
                    // If the PW ID or the service type is missing or empty, both parameters are
                    // still added, set to empty strings rather than left unset.
                    rowParams.addParam("pwID", "");
                    rowParams.addParam("serviceType", "");
                }
            }

        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getFilterErrorCodeList()
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList codeList = new ArrayList();
        codeList.add(38662);
        codeList.add(47010);
        return codeList;
    }

}
