/*
 * Adds readable fields to the clock switch state query result. handleMessage converts all replies
 * into outputData; only when the first output of the first operation carries fault 0 does it, for
 * every row, add a switchsrc name built from clockid and replace switchstate with its text from
 * the clock resource file.
 */
package com.huawei.nglct.nemgr.sdh.clock_v2r8c01;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.sdh.clock.TEClockConstant;
import com.huawei.nglct.nemgr.sdh.clock.TEClockUtility;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * Queries the clock switch state and resolves clock source names.
 * 
 */
public class TEQueryClockSwitchInfo extends TENEExplorerBean
{
    /**
     * handle message from board
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList);
        // Only the first operation's first output decides success; faults in other outputs do not
        // stop the rewrite, and an empty operation list makes get(0) throw.
        Operation operation = (Operation)operationList.get(0);
        Output output = operation.getOutput(0);
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        if (faultCode == 0)
        {
            if (outputData.getBussinessParams().getRowParamsCount() > 0)
            {
                RowParams[] rowdatas = outputData.getBussinessParams().getRowParams();
                Param para;
                int clockid;
                int len = rowdatas.length;

                for (int i = 0; i < len; i++ )
                {
                    para = rowdatas[i].getParam("clockid");
                    // clockid must be a decimal string, otherwise parseInt throws.
                    clockid = Integer.parseInt(para.getValue());
                    rowdatas[i].addParam("switchsrc",
                            TEClockUtility.getClockSourceNameExForPTN(neid, clockid));
                    para = rowdatas[i].getParam("switchstate");
                    // The resource key is "switchstate" followed by the raw value, so a raw value
                    // of 2 looks up switchstate2 and the row keeps the looked-up text.
                    para.setValue(TEGetFilePath.getResource(neid,
                            TEClockConstant.RES_PATH).getString("switchstate"
                            + para.getValue()));
                }
            }
        }
    }
}
