package com.huawei.trans.adapter.inventory.fault;

/**
 * 此类的功能描述：TE定义的一些特殊告警的ID.
 */
public final class TEAlarmIDConst
{
    /**
     * 板卡状态告警.
     */
    public static final int BDSTATUS = 119;
    
    /**
     * 背板未安装的告警.
     */
    public static final int BD_NOT_INSTALLED = 625;
}
