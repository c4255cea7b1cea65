/*
 * Turns the reply to a two-operation clock query into display values for each row. If the second
 * operation reports a fault, that fault is cleared and fixed clock-source and quality values are
 * written in its place, so conversion still yields rows. Rows are decorated only when the first
 * operation succeeds: clock IDs become source names, and switch-state and quality codes become
 * resource strings.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQuery2mClockState extends TENEClockWriteLogBean
{

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Index 1 holds the operation that carries s1clocksource and s1quality; this reset must
        // happen before conversion so that the rewritten values are the ones converted.
        Operation s1oper = (Operation)operationList.get(1);
        if (0 != Integer.valueOf(s1oper.getOutput(0).getFault(0).getCode()))
        {
            s1oper.getOutput(0).getFault(0).setCode("0");
            s1oper.getOutput(0).setPartValue("s1clocksource", "FFFFFFFF");
            s1oper.getOutput(0).setPartValue("s1quality", "15");
        }
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        Operation operation = (Operation)operationList.get(0);
        Output output = operation.getOutput(0);
        // Only the fault of the first operation's first output decides whether rows are decorated;
        // on any other code outputData is left as converted.
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        if (faultCode == 0)
        {
            resourceUtil = TEGetFilePath.getResource(neid, TEClockConstant.LOG_RES);
            if (outputData.getBussinessParams().getRowParamsCount() > 0)
            {
                RowParams rowdatas[] = outputData.getBussinessParams().getRowParams();
                int len = rowdatas.length;
                Param para = null;

                for (int i = 0; i < len; i++)
                {
                    para = rowdatas[i].getParam("clockid");
                    // The hex clock ID is decoded into a source object, and its name is added as a
                    // new switchsrc parameter; the clockid parameter itself is left unchanged.
                    TEClockSource res = ClockUtil.hexclockID2TEClockSource(neid, para.getValue());
                    rowdatas[i].addParam("switchsrc", ClockUtil.getClockName(res));
                    para = rowdatas[i].getParam("switchstate");
                    // The raw switch state is replaced by the resource string whose key is
                    // "switchstate" followed by that value.
                    para.setValue(resourceUtil.getString("switchstate" + para.getValue()));
                    para = rowdatas[i].getParam("s1clocksource");
                    res = ClockUtil.hexclockID2TEClockSource(neid, para.getValue());
                    rowdatas[i].addParam("cursrc", ClockUtil.getClockName(res));
                    para = rowdatas[i].getParam("s1quality");
                    String clockQuality = para.getValue();
                    int quality = 0;
                    // Quality codes map to resource keys in this way. An empty string or "-1"
                    // gives 16. Otherwise only the low four bits are kept, and any result other
                    // than 0, 2, 4, 8, 11 or 15 also becomes 16. For example, "18" gives 18 & 15 =
                    // 2 and the key "s1quality2", while "5" gives key "s1quality16".
                    if (clockQuality.equals("") || clockQuality.equals("-1"))
                    {
                        quality = 16;
                    }
                    else
                    {
                        quality = Integer.parseInt(clockQuality);
                        quality = quality & 15;
                        if (quality != 0 && quality != 2 && quality != 4 && quality != 8 && quality != 11 && quality != 15)
                        {
                            quality = 16;
                        }
                    }
                    para.setValue(resourceUtil.getString("s1quality" + quality));
                }
            }
        }
    }
}
