/*
 * Keeps an optional hit counter for a cache and builds text reports from it. Subclasses supply the
 * entry count and the key collection through the two abstract methods, and call hitStatics on each
 * hit. Counting starts only after enableStatics has been called.
 */
package com.huawei.core.util.buffer;

import java.util.Collection;

/**
 * 带有统计功能抽象类
 */
public abstract class StaticsAbstractBean
{

    /**
     * 打开统计
     */
    private boolean isStats;
    
    /**
     * 命中次数
     */
    private int hitNum = 0;
    
    /**
     * 打开统计
     */
    public void enableStatics()
    {
        // Turning statistics on also resets the counter to zero, so calling it again starts a
        // fresh count.
        this.isStats = true;
        this.hitNum = 0;
    }

    /**
     * 命中统计
     */
    protected void hitStatics()
    {
        // Before enableStatics, hits are not counted and the report shows 0.
        if(isStats)
        {
            hitNum++;
        }
    }

    /**
     * 获取缓存数量
     * @return 缓存数量
     */
    protected abstract int getCacheNum();

    /**
     * 获取所有cache关键字
     * @return 关键字
     */
    protected abstract Collection<?> getAllCacheKey();

    /**
     * 获取缓存统计报告
     * @return 缓存统计报告
     */
    public String getCacheStaticsReport()
    {

        return "Cache size=" + this.getCacheNum() + ", Hit num=" + this.hitNum + ".";
    }

    /**
     * 获取缓存关键字，最多输出500个
     * @return 关键字
     */
    public String getCacheKetStr()
    {
        Collection<?> allkeys = this.getAllCacheKey();
        if(allkeys == null)
        {
            return "";
        }
        StringBuffer keyStr = new StringBuffer(1000);
        keyStr.append("=========================All cache key info start:=========================");
        int i = 0;
        for(Object obj : allkeys)
        {
            // The post-increment lets keys 0 to 499 through and stops the loop on the 501st, so at
            // most 500 keys appear.
            if(i++ == 500)
            {
                break;
            }
            keyStr.append(" " + System.getProperty("line.separator")).append(obj.toString())
                    .append(System.getProperty("line.separator"));
        }
        keyStr.append("=========================All cache key info end=========================");

        return keyStr.toString();
    }
    
}
