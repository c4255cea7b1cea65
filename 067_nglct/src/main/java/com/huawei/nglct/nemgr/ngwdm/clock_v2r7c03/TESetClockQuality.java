/*
 * Applies and logs clock quality settings. Before the inherited operation building runs, each
 * row's clockid is rewritten through ClockUtil.convertPortMaping, and getDetailStr formats a row's
 * quality values for the log.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;

import java.util.ArrayList;

public class TESetClockQuality extends TENEClockWriteLogBean
{

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();

        // Values are replaced inside the caller's own rows, so after the call inputData holds the
        // converted IDs; rows without a clockid pass through unchanged.
        for (RowParams rowParams : rowParamsArr)
        {
            Param param = rowParams.getParam("clockid");

            if (null != param)
            {
                String clockidhex = param.getValue();
                clockidhex = ClockUtil.convertPortMaping(neid, clockidhex, false);
                param.setValue(clockidhex);
            }
        }
        operationList = super.getOperation(neid, subFunc, inputData, memeryData);

        return operationList;
    }

    @Override
    public String getDetailStr(RowParams rowparams)
    {
        String des = "";
        // clockname is read unconditionally, so every row needs it even when only the SSM input
        // quality is set.
        String clockname = rowparams.getParam("clockname").getValue();
        Param para = rowparams.getParam("configquality");

        String configquality = null;
        if (null != para)
        {
            configquality = para.getValue();
            des += clockname + " " + resourceUtil.getString("clockquality") + ":"
                   + resourceUtil.getString("s1quality" + configquality);
        }

        para = rowparams.getParam("ssminputquality");
        String ssminputquality = null;
        if (null != para)
        {
            // The comma is added only when the clock quality part came first: with both present
            // the text is "name label:text,label:text", and with only SSM it is "label:text".
            if (!des.isEmpty())
            {
                des += ",";
            }
            ssminputquality = para.getValue();
            des += resourceUtil.getString("ssminputquality") + ":"
                   + resourceUtil.getString("ssminputquality_" + ssminputquality);
        }

        return des;
    }
}
