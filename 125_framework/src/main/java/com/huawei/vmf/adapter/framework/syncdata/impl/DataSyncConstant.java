/*
 * Unit factors: milliseconds per second and seconds per minute.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

public class DataSyncConstant
{
    //毫秒级换算
    public static final int second2Mill = 1000;
    //分钟换算成秒的倍数
    public static final int minute2Second = 60;
}
