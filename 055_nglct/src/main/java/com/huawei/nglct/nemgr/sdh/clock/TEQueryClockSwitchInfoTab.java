/*
 * Turns a clock-switch query reply into row data, then adds a display name for each clock id and
 * forces the clockstate and lockstate columns to 0 or 1. handleMessage checks the fault code of
 * the first output of the first operation. It changes rows only when that code is zero and rows
 * exist; otherwise outputData stays as converted. This query writes no operation log.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryClockSwitchInfoTab extends TENEExplorerBean
{
    
    
    public TEQueryClockSwitchInfoTab()
    {
        super();
    }
    
    
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        Operation operation = (Operation) operationList.get(0);
        Output output = operation.getOutput(0);
        // Only the first fault of the first output decides whether the rows are post-processed; a
        // non-numeric code makes parseInt throw.
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        if (faultCode == 0 && outputData.getBussinessParams().getRowParamsCount() > 0)
        {
            RowParams[] rowdatas = outputData.getBussinessParams().getRowParams();
            int len = rowdatas.length;
            for (int i = 0; i < len; i++)
            {
                Param para = rowdatas[i].getParam("clockid");
                int clockid = Integer.parseInt(para.getValue());
                // The name is looked up for each row from that row's parsed clock id.
                rowdatas[i].addParam("clockname", TEClockUtility.getClockSourceName(neid, clockid));
                
                // 如果是0就设置为0, 如果是1就设置为1， 其他值设置为0
                para = rowdatas[i].getParam("clockstate");
                if (!para.getValue().equals("0") && !para.getValue().equals("1"))
                {
                    para.setValue("0");
                }
                
                // Unlike clockstate, an out-of-range lockstate falls back to "1", so a value of
                // "5" becomes "1" here.
                para = rowdatas[i].getParam("lockstate");
                if (!para.getValue().equals("0") && !para.getValue().equals("1"))
                {
                    para.setValue("1");
                }
                
            }
        }
        
    }
    
    
    /**
     * Returning false means this read-only query writes no operation log entry.
     */
    public boolean isNeedOperationlog()
    {
        return false;
    }
    
}
