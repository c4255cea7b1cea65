/*
 * Builds the log text for clock synchronisation output settings from the first row of the
 * inherited inputData, whatever row is passed in.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.common.datainterface.RowParams;

// 功能描述: 配置操作相关日志信息格式类

public class TESetClockSynBean extends TENEClockWriteLogBean
{

    @Override
    public String getDetailStr(RowParams rowparams)
    {
        String des = "";

        RowParams rowParams = null;

        rowParams = inputData.getBussinessParams().getRowParams(0);
        
        // Each of the three parts is optional. The parts present are joined by ";" with no leading
        // separator, and the result is an empty string if none is present.
        if (null != rowParams.getParam("datastyle"))
        {
            int datastyle = Integer.parseInt(rowParams.getParam("datastyle").getValue());
            des = resourceUtil.getString("datastyle");
            // 0 selects the normalout text; every other number selects finalout.
            if (datastyle == 0)
            {
                des += resourceUtil.getString("normalout");
            }
            else
            {
                des += resourceUtil.getString("finalout");
            }
        }
        

        if (null != rowParams.getParam("ssmoutputquality"))
        {
            if (!des.isEmpty())
            {
                des += ";";
            }
            String ssmoutputquality = rowParams.getParam("ssmoutputquality").getValue();
            des += resourceUtil.getString("ssmoutputquality")
                   + resourceUtil.getString("ssmoutputquality_" + ssmoutputquality);
        }
        
        if(null != rowParams.getParam("nessminputquality"))
        {
            if (!des.isEmpty())
            {
                des += ";";
            }
            // The value is looked up under the key prefix "nessminputquality_", so "1" gives the
            // text for nessminputquality_1.
            String ssmoutputquality = rowParams.getParam("nessminputquality").getValue();
            des += resourceUtil.getString("nessminputquality")
                   + resourceUtil.getString("nessminputquality_" + ssmoutputquality);
        }

        return des;
    }
}
