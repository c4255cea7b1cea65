/*
 * Blanks the authenCode part of each successful OSPF query output before the inherited explorer
 * handling runs. Note that the part cleared here is authenCode, not authCode.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.asonv1r20c10.osfp;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * asonv1r20c10版本ospf密码查询bean
 */
public class TEAosnOSPFNEAuthQueryBean extends TENEExplorerBean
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
                // An output is treated as successful only when the fault at index 0 has code "0".
                if (output.getFault(0).getCode().equals("0"))
                {
                    output.setPartValue("authenCode", "");
                }
            }
        }
        
        // It is called last, so the base class receives outputs with the code already blanked.
        super.handleMessage(neid, operationList, subfunc);
    }
}
