/*
 * Counted cache built on TETimeBuffer: each key holds a value and a count of how many times it was
 * put. put on an existing key only raises the count and ignores the new value. clearData lowers
 * the count and removes the key when the count is 1. Expired values reload through the wrapped
 * refresher, which puts each reloaded value in a fresh TimesData.
 */
package com.huawei.nglct.util.buffer;

import java.util.Set;

public class TETimeBufferByLoadTimes<K,VA>{

	/**
	 * The inner buffer keeps its default limit of 500, which setBufferCapacity does not change, so
	 * it can evict its oldest entry before bufferCapacity is reached.
	 */
	private TETimeBuffer<K,TimesData<VA>> buffer = new TETimeBuffer<K,TimesData<VA>>();
	/**
	 * LET Map 容量
	 */
	private int bufferCapacity = 1000;

	public int getBufferCapacity(){
		return this.bufferCapacity;
	}

	public void setBufferCapacity(int bufferCapacity){
		this.bufferCapacity = bufferCapacity;
	}

	public void setPeriodTime(long periodTime) {
		buffer.setPeriodTime( periodTime);
	}
	/**
	 * 返回当前缓冲区数据数量
	 * @return
	 */
	public int size(){
		return buffer.size();
	}
	
	public boolean containsKey(K key){
		return buffer.containsKey(key);
    }
    
    public Set<K> keySet(){
    	return buffer.keySet();
    }

	public void remove(K key){
		buffer.remove(key);
	}

	public synchronized void put(K key,VA value) throws TEUnknowmKeyTypeException, UnkownRefresherException{
		if (containsKey(key)) {
			// Looks the entry up without calling the refresher, so the count is kept.
			buffer.getDataNotRefresh(key).timesAddUp();
		} else {
			// A new key is dropped silently once the size exceeds bufferCapacity. The check is
			// strict, so with a capacity of 1000 a 1001st key is still accepted.
			if(size() > bufferCapacity) {
                return;
            }
			buffer.put(key, new TimesData<VA>(value));
		}
	}

	public synchronized VA get(K key) throws TEUnknowmKeyTypeException, UnkownRefresherException{
		if(!buffer.containsKey(key)) {
            return null;
        }
		// An expired value is reloaded here, and because the refresher returns a new TimesData,
		// the reloaded entry's count starts again at 1.
		TimesData<VA> tData = buffer.get(key);
		if (tData != null){
			return tData.data;
		} else {
			return null;
		}
	}
	
    public synchronized void setRefreshTimeBuffer(final RefreshTimeBufferIF refresher) {
        // Adapts a value refresher to the inner buffer; a null result is passed through, so the
        // inner get drops the entry.
        buffer.setRefreshTimeBuffer(new RefreshTimeBufferIF(){
            @Override
            public Object refreshTimeBuffer(Object key) throws TEUnknowmKeyTypeException {
                Object obj = refresher.refreshTimeBuffer(key);
                if(obj == null){
                	return obj;
                }
                return new TimesData<VA>((VA)obj);
            }
        });
    }

	public synchronized void clearData(K key) {
	    if (!buffer.containsKey(key)) {
	    	return;
	    }
	    TimesData<VA> timesData = buffer.getDataNotRefresh(key);
		// Example: two puts of a key give count 2, the first clearData lowers it to 1, and the
		// second removes the key.
		if(timesData.isLastTimes()) {
            buffer.remove(key);
        } else {
            timesData.reduceTimes();
        }
	}
}
