/*
 * Pairs a cached value with a load count that starts at 1. TETimeBufferByLoadTimes raises the
 * count on repeated puts, lowers it on clearData, and removes the entry when isLastTimes is true.
 */
package com.huawei.core.util.buffer;

import java.io.Serializable;

/**
 * 该类为加入载入缓存次数的版本
 */
class TimesData<K> implements Serializable {
	private static final long serialVersionUID = -8276272995082573061L;
	
	K data;
    
    int times = 1;
    
    static final int LAST_TIMES = 1;
    
    public void timesAddUp()
    {
        ++times;
    }
    
    public TimesData(K data)
    {
        this.data = data;
    }

    /**
     * 是否为最后一次载入，此时可以删除数据
     * @return
     */
    public boolean isLastTimes()
    {
        return (times == LAST_TIMES);
    }

    /**
     * 载入次数减一
     */
    public void reduceTimes()
    {
        // clearData calls this only after isLastTimes is false, so through that path the count
        // never drops below 1.
        --times;
    }
    
    @Override
    public String toString()
    {
        return this.getClass().toString() + ":" + data.toString() + " :" + times;
    }
}
