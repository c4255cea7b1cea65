/*
 * Converts an NE clock synchronization reply into outputData. On a zero fault code it rewrites the
 * first row for display. The numeric clocksource and s1clocksource ids become names through
 * TEClockUtility.getClockSourceName. s1quality is normalized, and the NE name is appended as
 * nename. Other rows pass through unchanged.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEClockSynBean extends TENEExplorerBean
{

    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        Operation operation = (Operation) operationList.get(0);
        Output output=operation.getOutput(0);
        int faultCode=Integer.parseInt(output.getFault(0).getCode());
        if (faultCode==0)
        {
            if(outputData.getBussinessParams().getRowParamsCount()>0)
            {
            String nename=TENEListMgr.getInstance().getNE(neid).getNEName();
            RowParams rowdata=outputData.getBussinessParams().getRowParams(0);
            Param parm=rowdata.getParam("clocksource");
            int clockid=0;
            // Each param is optional. A missing one is skipped, and the other rewrites still run.
            if (parm!=null)
            {
                // The value must be a decimal integer, or parseInt throws before any later param
                // is rewritten.
                clockid=Integer.parseInt(parm.getValue());
                parm.setValue(TEClockUtility.getClockSourceName(neid, clockid));
            }
            parm=rowdata.getParam("s1clocksource");
            if (parm!=null)
            {
                clockid=Integer.parseInt(parm.getValue());
                parm.setValue(TEClockUtility.getClockSourceName(neid, clockid));
            }
            parm=rowdata.getParam("s1quality");
            if (parm!=null)
            {
                int t=Integer.parseInt(parm.getValue());
                // Only the low four bits carry the quality code. For example, 18 (0x12) masks to 2
                // and is kept, while 19 masks to 3.
                t&=0x0F;
                // Masked values outside the accepted list become "16", which no masked value can
                // equal. The 3 from the example above becomes "16".
                if (t!=0&&t!=2&&t!=4&&t!=8&&t!=11&&t!=15)
                {
                    parm.setValue("16");
                }
                else
                {
                    parm.setValue(t+"");
                }
            }
                // Added after the rewrites, so the row carries converted names plus nename.
                rowdata.addParam("nename", nename);           
        }
        }
    }

}
