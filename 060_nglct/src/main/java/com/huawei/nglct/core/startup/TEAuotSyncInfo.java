/*
 * One retry-list entry for TEAutoSyncFWTsk: a sync callback and its data category code.
 */
package com.huawei.nglct.core.startup;

public class TEAuotSyncInfo
{
    /**
     * 接口指针
     */
    public TEAutoSyncIF pfun;
    
    /**
     * 获取的数据类别
     */
    public int cmdCode;
}
