/*
 * Collects the results of the management VLAN and bandwidth queries into a single result row. A
 * successful operation adds "vlanid" or a numbered "bandwidthN" parameter, and a failed operation
 * adds an error row with the NE ID and NE name. The overall error message is then set to code 0
 * when there are no error rows and to code 1 otherwise.
 */
package com.huawei.nglct.nemgr.ptn.dcnmgr;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TENEQueryDCNMgr extends TENEExplorerBean
{

    /**
     * 从原子操作结果中取出管理VLAN和带宽，并添加进rowparam中
     *
     * @param neid       网元ID
     * @param operationlist 原子操作集合
     * @param subfunc       集成子功能
     */
    @Override
    public void handleMessage(int neid, ArrayList operationlist, SubFunc subfunc) {
        // A single row gathers the results of all operations.
        RowParams rtnRowParams = new RowParams();
        // Replaces any existing BussinessParams, so the output holds only the row built here.
        outputData.setBussinessParams(new BussinessParams());
        // Bandwidth parameters are numbered from 1. Example: two successful bandwidth queries give
        // "bandwidth1" and "bandwidth2". A failed query does not advance j, so the numbers count
        // only the successful queries.
        int j = 1;
        for (int i = 0; i < operationlist.size(); i++)
        {
            Operation operation = (Operation) operationlist.get(i);
            String cmdid = operation.getName();
            // 管理VLAN只取第一个操作的结果
            if ("NSCMD_ETHDCN_GET_ADMINVLAN".equals(cmdid) && i > 0)
            {
                // An admin VLAN command at any index after 0 is skipped, and its fault is ignored
                // as well, so only a command at index 0 can supply "vlanid".
                continue;
            }

            // Only the first output and its first fault are examined.
            Output output = operation.getOutput(0);
            // The fault code must be numeric text; otherwise parseInt throws and no result is
            // stored.
            int faultCode = Integer.parseInt(output.getFault(0).getCode());
            if (faultCode == 0)
            {
                if ("NSCMD_ETHDCN_GET_ADMINVLAN".equals(cmdid))
                {
                    rtnRowParams.addParam("vlanid", output.getPartValue("vlanid"));
                } else if ("NSCMD_DCN_GET_BANDWIDTH".equals(cmdid))
                {
                    rtnRowParams.addParam("bandwidth" + j, output.getPartValue("bandwidth"));
                    j++;
                }
            } else
            {
                RowErrors rowErr = new RowErrors();
                Param errParam = new Param();
                errParam.setName("neid");
                errParam.setValue(neid + "");
                rowErr.addParam(errParam);

                errParam = new Param();
                errParam.setName("nename");
                // The NE name comes from the NE list, and the result of getNE is used without a
                // check.
                errParam.setValue(TENEListMgr.getInstance().getNE(neid).getNEName());

                rowErr.addParam(errParam);
                rowErr.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, faultCode));
                rtnRowParams.addRowErrors(rowErr);
            }
        }
        outputData.getBussinessParams().addRowParams(rtnRowParams);
        // Whether the overall result counts as failed depends only on the number of error rows.
        dealErrcode(rtnRowParams.getRowErrorsCount(), rtnRowParams.getParamCount());
    }

    /**
     * Looks up the message with the neid field of the base class, not with the neid argument of
     * handleMessage. Example: two failed operations give errlen 2, so the message for code 1 is
     * set.
     */
    private void dealErrcode(int errlen, int paramlen) {
        if (errlen == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }
    }
}
