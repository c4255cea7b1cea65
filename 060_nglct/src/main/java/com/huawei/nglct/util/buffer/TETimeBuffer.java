/*
 * Time-stamped cache keyed by K, stored in a ConcurrentHashMap. Each entry records when it was
 * stored. get loads a missing key through the refresher and reloads an expired entry in place. put
 * evicts the entry with the earliest timestamp once the count reaches the limit. A refresher must
 * be set before get is called for a key that is not yet stored.
 */
package com.huawei.nglct.util.buffer;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TETimeBuffer<K,V> implements Serializable{
	
	private static final long serialVersionUID = 1L;
	/**
	 * 数据有效期时间，即缓存时间。默认3秒
	 */
	private long periodTime = 3000;
	/**
	 * 缓冲区数据上限
	 */
	private int BUFFER_LIMIT = 500;
	/**
	 * 具体缓冲区数据
	 */
	private Map<K,TimeData<V>> data = new ConcurrentHashMap<K,TimeData<V>>();
	/**
	 * 当数据过期时候，由于缓冲区数据控制者负责重新更新数据
	 */
	private RefreshTimeBufferIF dataRefresher;

	/**
	 * The size becomes the entry limit; periodTime stays 3000 ms.
	 */
	public TETimeBuffer(int size){
		this.BUFFER_LIMIT = size;
	}

	public TETimeBuffer(){	
	}

	/**
	 * 设置数据有效期时间单元 毫秒
	 * @param periodTime
	 */
    public void setPeriodTime(long periodTime) {
        this.periodTime = periodTime;
    }
    /**
     * 返回当前缓冲区数据数量
     * @return
     */
    public int size(){
    	return data.size();
    }
    
    public boolean containsKey(K key){
    	return data.containsKey(key);
    }
    
    public Set<K> keySet(){
    	return this.data.keySet();
    }
    
    public synchronized void setBufferLimit(int size){
    	this.BUFFER_LIMIT = size;
    }
    /**
     * 存入数据。如果缓存区溢出，则删除最老的缓存数据
     * @param key
     * @param value
     */
    public synchronized void put(K key,V value){
    	TimeData<V> tData = new TimeData<V>();
    	tData.data = value;
    	tData.time = System.currentTimeMillis();
		//如果超过最大缓存区，则需要舍弃一个最老的数据
		if(data.size()>=this.BUFFER_LIMIT){
			removeOldestData();
		}
		data.put(key,tData);
    }
    /**
     * 删除一个缓存数据
     * @param key
     */
    public void remove(K key){
    	if(data.containsKey(key)){
    		data.remove(key);
    	}
    }
    /**
     * 删除最老的一个缓存数据
     */
    public void removeOldestData(){
    	TimeData<V> tempValue = null;
        K tempKey = null;
        for(Map.Entry<K, TimeData<V>> entry : data.entrySet()){
            K key = entry.getKey();
            TimeData<V> value = entry.getValue();
            if(tempKey==null){
            	tempKey = key;
            	tempValue = value;
            }else{
            	if(value.isOlder(tempValue)) {
            		tempValue = value;
            		tempKey = key;
            	}
            }
        }
    	data.remove(tempKey);
    }
    /**
     * 获取数据，不刷新过期数据
     * @param key
     * @return
     */
    public synchronized V getDataNotRefresh(K key){
        TimeData<V> timeData = data.get(key);
        if (timeData != null) {
        	return timeData.data;
        }
        return null;
    }
    
    /**
     * 获取数据，当数据过期，采用updator更新数据后，返回
     * @param key
     * @return
     * @throws TEUnknowmKeyTypeException 
     * @throws UnkownRefresherException 
     */
    public synchronized V get(K key) throws TEUnknowmKeyTypeException, UnkownRefresherException{
    	if(!data.containsKey(key)){
    	    if (dataRefresher != null) {
    	        @SuppressWarnings("unchecked")
                V tdata = (V)dataRefresher.refreshTimeBuffer(key);
                put(key,tdata);
                return tdata;
            } else {
                //若没有数据，则刷新器不可以为空
                throw new UnkownRefresherException("The buffer's RefreshTimeBufferIF is null!");
            }
    	}
        TimeData<V> timeData = data.get(key);
        // An expired entry is reloaded in place. If the refresher returns null, the entry is
        // removed and null is returned. Without a refresher, the stale value is
        // returned.
        if (isOutOfDateData(timeData)) {
            if (dataRefresher != null) {
                Object obj = dataRefresher.refreshTimeBuffer(key);
                if (obj == null) {
                    data.remove(key);
                    return null;
                } else {
                    timeData.data = (V) obj;
                    timeData.time = System.currentTimeMillis();
                }
            }
        }
        return timeData.data;
    }
    
    /**
     * An entry is expired only when its age is strictly greater than periodTime: with 3000 ms, an
     * entry 3000 ms old is still fresh and one 3001 ms old is expired.
     */
    private boolean isOutOfDateData(TimeData<V> timeData){
    	return ((System.currentTimeMillis() - timeData.time)>this.periodTime);
    }
    
    /**
     * 设置缓冲区刷新器，当该特定的缓冲区数据过期后，使用该刷新器
     * @param refresher
     */
    public synchronized void setRefreshTimeBuffer(RefreshTimeBufferIF refresher){
    	this.dataRefresher = refresher;
    }
    
    /**
     * 刷新缓存内容
     * @param key
     * @throws TEUnknowmKeyTypeException 
     * @throws UnkownRefresherException 
     */
    public synchronized void refreshTimeBuffer(K key) throws TEUnknowmKeyTypeException, UnkownRefresherException{
        if (dataRefresher != null) {
            V tdata = (V)dataRefresher.refreshTimeBuffer(key);
            put(key,tdata);
        } else {
            throw new UnkownRefresherException("The buffer's RefreshTimeBufferIF is null!");
        }
    }
    
    @Override
    public String toString() {
    	return data.toString();
    }
}
