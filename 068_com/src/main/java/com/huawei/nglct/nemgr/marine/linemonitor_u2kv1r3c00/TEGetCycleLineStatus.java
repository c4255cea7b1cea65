/*
 * Converts the element's reply into rows and, only when the overall error code is 0, sets
 * currentWorkStatus to "2" (TELineMonitorMacro.WORKSTATUS_TEST) on every line whose periodic test
 * is already running on the management side.
 */
package com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLinePubFun;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class TEGetCycleLineStatus extends TENEExplorerBean
{
    private TEResourceUtil res = null;

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        outputData = TEDataConverter.convertToDatainterface(neid,
                subfunc,
                operationList,
                getFilterErrorCodeList());
        // On any nonzero error code the rows are left exactly as converted, so no status is
        // overridden.
        if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0)))
        {
            List<RowParams> outRows = outputData.getBussinessParams().getRowParamList();
            for(RowParams outRow : outRows)
            {
                // Assumes every row carries a numeric lineID; non-numeric text makes parseInt
                // throw.
                int lineID = Integer.parseInt(outRow.getParam("lineID").getValue());
                if(TEMarineLinePubFun.cycleTestingOnNM(neid, lineID))
                {
                    //已经开始了周期性测试任务 
                    outRow.getParam("currentWorkStatus").setValue("2");
                }
            }
        }
    }
}
