/*
 * Blanks the authCode part of each successful query output, then passes the operations on to the
 * inherited explorer handling.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.asonv1r20c10.lmp;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEAosnLMPNEAuthQueryBean extends TENEExplorerBean
{


    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList,
                              SubFunc subfunc)
    {
        for (Operation operation : operationList)
        {
            Output[] tempOutput = operation.getOutput();
            for (Output output : tempOutput)
            {
                // An output counts as successful only when its first fault code is "0", so each
                // output must carry a fault at index 0.
                if (output.getFault(0).getCode().equals("0"))
                {
                    output.setPartValue("authCode", "");
                }
            }
        }
        
        // This runs after the loop, so the base handling only ever sees the blanked authCode
        // values.
        super.handleMessage(neid, operationList, subfunc);
    }
}
