/*
 * Logs whether SSM output is allowed for a clock: ssmoutstate "0" reads as forbit, any other value
 * as allow, and the text ends with a space.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.common.datainterface.RowParams;

// 功能描述: 配置操作相关日志信息格式类

public class TESetSSMCtrlBean extends TENEClockWriteLogBean 
{

    @Override
    public String getDetailStr(RowParams rowparams)
    {
        String temp = rowparams.getParam("ssmoutstate").getValue().equals("0") ? resourceUtil.getString("forbit") : resourceUtil
                .getString("allow");
        return rowparams.getParam("clockname").getValue() + ":" + resourceUtil.getString("isssmout") + ":" + temp + " ";
    }
}
