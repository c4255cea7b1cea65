/*
 * Prepares delete requests for clock sync groups before they are sent. For every input row, it
 * splits the comma-separated clockIdlist, builds clockdata from the pieces through
 * TEClockUtility.getClockData, and adds it to the same row.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;

public class TEDelClockSyncGroup extends TENEExplorerBean
{
    
    protected void modifyInputParams()
    {
        RowParams[] rowParams=inputData.getBussinessParams().getRowParams();
        for(int i=0;i<rowParams.length;i++)
        {
            RowParams rowParam=rowParams[i];
            // Each row must carry clockIdlist. A missing param has no fallback here.
            String clockIdlist=rowParam.getParam("clockIdlist").getValue();
            // For example, "3,5" gives ["3","5"]. String.split drops trailing empty strings, so
            // "3,5," gives the same result, and "" gives [""].
            String[] clockIds=clockIdlist.split(",");
            String clockdata=TEClockUtility.getClockData(clockIds);
            rowParam.addParam("clockdata", clockdata);
        }
    }

}
