package com.huawei.trans.devicemgr.u2100.inf;

/**
 * U2000获取url
 * 
 */
public interface IUrlGetter
{
    /**
     * U2000 URL获取的唯一标识
     */
    public static final String UNIQUE_KEY = "";
}
