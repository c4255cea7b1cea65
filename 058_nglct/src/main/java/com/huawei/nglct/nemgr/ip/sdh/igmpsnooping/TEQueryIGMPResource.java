/*
 * Turns a two-operation query result into rows of vbid and vlanid. The first operation's first
 * output supplies the bridge's vbid and vbstudytype. Rows are built only when that output
 * succeeds; otherwise its fault code becomes the error message. A vbstudytype other than SVL reads
 * the second operation's outputs as one row per VLAN, while SVL yields a single placeholder row.
 * So operationList must hold the bridge query first and, for non-SVL bridges, the VLAN query
 * second.
 */
package com.huawei.nglct.nemgr.ip.sdh.igmpsnooping;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryIGMPResource extends TENEExplorerBean
{
    /**
     * Value of vbstudytype that skips the per-VLAN lookup and produces the single 0xfffe row.
     */
    private static final int SVL = 1;

    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc)
    {
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        Operation operation = (Operation) operationList.get(0);
        Output output = operation.getOutput(0);
        if ("0".equals(output.getFault(0).getCode()))
        {
            RowParams rowParams = null;
            Param param = null;
            String vbid = output.getPartValue("vbid");
            // Integer.parseInt throws NumberFormatException if vbstudytype is not a decimal
            // number.
            int bridgeMode = Integer.parseInt(output.getPartValue("vbstudytype"));
            if(SVL != bridgeMode)
            {
                operation = (Operation) operationList.get(1);
                int i = 0;
                int m = operation.getOutputCount();
                // i advances only on success, so the loop ends after the last output or at the
                // first failed one; with zero outputs no rows are produced.
                while (i < m)
                {
                    output = operation.getOutput(i);
                    if ("0".equals(output.getFault(0).getCode()))
                    {
                        rowParams = new RowParams();
                        param = new Param("vbid", vbid);
                        rowParams.addParam(param);
                        param = new Param("vlanid", output
                                .getPartValue("vlanid"));
                        rowParams.addParam(param);
                        outputData.getBussinessParams().addRowParams(rowParams);
                        i++;
                    }
                    else
                    {
                        // The first failed VLAN output appends a 0xffff row after the rows already
                        // built and stops, so later outputs are never read; e.g. outputs ok, ok,
                        // fail, ok give three rows.
                        rowParams = new RowParams();
                        param = new Param("vbid", vbid);
                        rowParams.addParam(param);
                        param = new Param("vlanid", "0xffff");
                        rowParams.addParam(param);
                        outputData.getBussinessParams().addRowParams(rowParams);
                        break;
                    }
                }
            }
            else
            {
                rowParams = new RowParams();
                param = new Param("vbid", vbid);
                rowParams.addParam(param);
                param = new Param("vlanid", "0xfffe");
                rowParams.addParam(param);
                outputData.getBussinessParams().addRowParams(rowParams);
            }
            // Success code 0 is set even when a VLAN output failed.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        // A failed bridge query reports its own fault code with no rows.
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(output.getFault(0).getCode())));
        }
    }
}
