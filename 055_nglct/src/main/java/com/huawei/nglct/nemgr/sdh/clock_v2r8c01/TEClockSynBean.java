/*
 * Turns the reply to a clock synchronisation query into the business data interface and, when the
 * first output reports fault code 0 and at least one row exists, rewrites row 0 for display. The
 * numeric "clocksource" and "s1clocksource" ids are replaced by names from TEClockUtility,
 * "s1quality" is reduced to one of a fixed set of codes, and the NE name is appended as "nename".
 */
package com.huawei.nglct.nemgr.sdh.clock_v2r8c01;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.sdh.clock.TEClockUtility;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEClockSynBean extends TENEExplorerBean
{
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        Operation operation = (Operation) operationList.get(0);
        Output output = operation.getOutput(0);
        // Only the first output of the first operation decides whether row 0 is rewritten; a
        // non-numeric code throws NumberFormatException.
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        if (faultCode == 0 && outputData.getBussinessParams().getRowParamsCount() > 0)
        {
            String nename = TENEListMgr.getInstance().getNE(neid).getNEName();
            RowParams rowdata = this.outputData.getBussinessParams().getRowParams(0);
            Param parm = rowdata.getParam("clocksource");
            
            int clockid = 0;
            if (parm != null)
            {
                clockid = Integer.parseInt(parm.getValue());
                parm.setValue(TEClockUtility.getClockSourceNameEx(neid, clockid));
            }
            parm = rowdata.getParam("s1clocksource");
            int s1clockid = 0;
            if (parm != null)
            {
                // When the clock source id equals 15794178, that id is also used for the S1
                // source, and the row's own s1clocksource value is ignored; if "clocksource" is
                // absent, clockid stays 0 and the S1 value is parsed as given.
                if (clockid == 15794178)
                {
                    s1clockid = clockid;
                }
                else
                {
                    s1clockid = Integer.parseInt(parm.getValue());
                }
                parm.setValue(TEClockUtility.getClockSourceNameEx(neid, s1clockid));
            }
            parm = rowdata.getParam("s1quality");
            int t;
            if (parm != null)
            {
                t = Integer.parseInt(parm.getValue());
                // Only the low four bits are kept. For example, 0x2B becomes 11, which is in the
                // allowed set and is stored as "11"; 0x13 becomes 3, which is not, so "16" is
                // stored.
                t &= 0xF;
                if (t == 0 || t == 2 || t == 4 || t == 8 || t == 11 || t == 15)
                {
                    parm.setValue(t + "");
                }
                else
                {
                    parm.setValue(16 + "");
                }
            }
            // The name is added after the conversions, so it is present only in the success case.
            rowdata.addParam("nename", nename);
        }
    }
}
