/*
 * Formats the zero-quality log line as the label, a colon, the s1quality text for the row's
 * clockquality value, and a trailing semicolon.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.common.datainterface.RowParams;

// 功能描述: 配置操作相关日志信息格式类

public class TESetClockZeroQuality extends TENEClockWriteLogBean
{
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        return resourceUtil.getString("clockzeroquality") + ":"
               + resourceUtil.getString("s1quality" + rowparams.getParam("clockquality").getValue()) + ";";
    }
}
