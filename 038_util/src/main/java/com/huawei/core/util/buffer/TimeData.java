/*
 * Pairs a cached value with the millisecond time it was stored. TETimeBuffer reads and writes both
 * fields directly and uses isOlder to find the entry to evict.
 */
package com.huawei.core.util.buffer;

import java.io.Serializable;
import java.util.Comparator;

//存储时间以及相应数据的类
class TimeData<K> implements Comparator<TimeData<K>>,Serializable
{
    private static final long serialVersionUID = 6454883299123799875L;
    K data;//数据
    long time;//时间
    public TimeData()
    {
        
    }
    /**
     * True when this entry's time is strictly earlier than the argument's; equal times give false.
     */
    public boolean isOlder(TimeData<K> nTimeData)
    {
        return nTimeData.time > time;
    }
    @Override
    public int compare(TimeData<K> o1, TimeData<K> o2) {
        long compareInt = o1.time - o2.time;  
        if (compareInt > 0)  
        {  
            return 1;  
        } 
        else if (compareInt < 0)  
        {  
            return -1;  
        } 
        else  
        {  
            return 0;  
        } 
    }
    
    @Override
    public String toString()
    {
        return this.getClass().toString() + ":" + data.toString() + " :" + time;
    }
}
