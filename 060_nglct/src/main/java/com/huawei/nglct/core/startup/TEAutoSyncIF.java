package com.huawei.nglct.core.startup;

/**
 *
 * <dl>Description: 自动同步接口 </dl>
 *
 */
public interface TEAutoSyncIF
{
    /**
     * <p>Description: 自动同步函数。</p>
     * <p>Details详细描述: 自动同步函数,返回0代表同步成功。</p>
     * 
     */  
    int autoSyncFun();
}
