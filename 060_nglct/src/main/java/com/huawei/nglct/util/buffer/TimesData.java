/*
 * Wraps a cached value with a use count that starts at 1.
 */
package com.huawei.nglct.util.buffer;

import java.io.Serializable;

class TimesData<K>  implements Serializable {

	private static final long serialVersionUID = -6621450646582564017L;

	K data;
	
	int times = 1;
	
	static final int LAST_TIMES = 1;
	
	public void timesAddUp(){
		this.times++;
	}
	
	public TimesData(K data){
		this.data = data;
	}
	
	/**
	 * A count of 1 means the next clearData removes the entry instead of lowering the count.
	 */
	public boolean isLastTimes(){
		return times == LAST_TIMES;
	}
	
	public void reduceTimes(){
		times --;
	}
	
	@Override
	public String toString() {
	    return this.getClass().toString() + ":" + data.toString() +" :" +times;
	}
}
