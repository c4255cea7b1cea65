/*
 * Holds a cached value with the millisecond time it was stored; TETimeBuffer reads that time for
 * expiry and eviction.
 */
package com.huawei.nglct.util.buffer;

import java.io.Serializable;
import java.util.Comparator;

class TimeData<K>  implements Comparator<TimeData<K>>,Serializable {

	private static final long serialVersionUID = -9210405866680322580L;

	K data;
	
	long time;
	
	/**
	 * True only when this entry's time is strictly earlier than the other's; equal times give
	 * false.
	 */
	public boolean isOlder(TimeData<K> anotherData){
		return anotherData.time>this.time;
	}
	
    @Override
    public int compare(TimeData<K> o1, TimeData<K> o2) {
        long compareInt = o1.time - o2.time;
        if(compareInt > 0){
            return 1;
        } else if(compareInt < 0){
            return -1;
        }
        return 0;
    }
	@Override
	public String toString() {
	    return this.getClass().toString() + ":" + data.toString() +" :" +time;
	}
}
