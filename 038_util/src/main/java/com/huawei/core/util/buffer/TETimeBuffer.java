/*
 * Time-stamped key-value cache on a ConcurrentHashMap. Each entry records when it was stored, and
 * get treats entries older than periodTime milliseconds as stale. For a stale entry or a miss, get
 * asks the refresher set through setRefreshTimeBuffer for a new value. Before each insert, put
 * removes the entry with the earliest timestamp once the size reaches the limit. Error Result
 * objects from the refresher are returned by get but not kept, and only reads of fresh entries
 * feed the inherited hit count. The refresher field is transient, so a deserialized buffer has
 * none until one is set again.
 */
package com.huawei.core.util.buffer;

import com.huawei.core.util.errorcode.Result;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TETimeBuffer<K, V> extends StaticsAbstractBean implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * 数据时效期
     */
    private long periodTime = 30000;
    
    /**
     * 缓存最大值
     */
    private int BUFFER_LIMIT = 500; 
    
    /**
     * 存放数据
     */
    private Map<K, TimeData<V>> data = new ConcurrentHashMap<K, TimeData<V>>();
    
    /**
     * 数据刷新操作类
     */
    private transient RefreshTimeBufferIF dataRefresher;
    
    private final Logger logger = LoggerFactory.getLogger(TETimeBuffer.class);
    
    /**
     * 构造函数
     * @param size 缓存大小
     */
    public TETimeBuffer(int size)
    {
         this.BUFFER_LIMIT = size;
    }
    
    /**
     * 构造函数
     */
    public TETimeBuffer()
    {
        
    }
    
    /**
     * 设置数据存在时间
     * @param periodTime 数据存在时间
     */
    public void setPeriodTime(long periodTime)
    {
        this.periodTime = periodTime;
    }
    
    /**
     * 容器大小
     * @return 容器大小
     */
    public int size()
    {
        return this.data.size();
    }
    
    /**
     * 包含Key
     * @param key 关键字
     * @return 是否包含
     */
    public boolean containsKey(K key)
    {
        return this.data.containsKey(key);
    }
    
    /**
     * Returns the map's live key view, so it reflects later changes, and removing a key through it
     * removes the entry.
     */
    public Set<K> keySet()
    {
        return data.keySet();
    }
    
    /**
     * 设置容量，如果已经存放的数据比设置的容量大，则不排除以前超过设置容量的数据，只有放入新的数据时才进行设置选项检查
     * @param size 容量。
     */
    public synchronized void setBufferLimit(int size)
    {
        // Shrinking the limit does not trim. Each later put of a new key removes one entry and
        // adds one, so a buffer above the new limit keeps its current size.
        this.BUFFER_LIMIT = size;
    }
       
    /**
     * 存储新的数据,如超过了容量，会删除最老的数据
     * @param key  关键字对象
     * @param value 数值对象
     */
    public synchronized void put(K key, V value)
    {
        TimeData<V> tData = new TimeData<V>();
        tData.data = value;
        // The entry's age counts from this moment; get's stale path later renews it in place.
        tData.time = System.currentTimeMillis();
        // The check runs even when the key is already present, so replacing a key at the limit
        // still removes the oldest entry first, which may be a different key.
        if (data.size() >= this.BUFFER_LIMIT)
        {
            removeOldestData();
        }
        data.put(key, tData);
    }
    
    /**
     * 移除数据
     * @param key 关键字
     * @return true remove成功
     */
    public synchronized boolean remove(K key)
    {
        if (data.containsKey(key))
        {
            this.data.remove(key);
            return true;
        }
        else
        {
            return false;
        }
    }

    
    /**
     * 获取缓存数量
     * @return 缓存数量
     */
    @Override
    protected int getCacheNum()
    {
        return data.size();
    }

    /**
     * 获取所有cache关键字
     * @return 关键字
     */
    @Override
    protected Collection<K> getAllCacheKey()
    {
        return data.keySet();
    }
    
    /**
     * 删除最老的数据
     */
    synchronized public void removeOldestData()
    {
        TimeData<V> tempValue = null;
        K tempKey = null;
        // Each eviction is a linear scan. Because isOlder is strict, among equal timestamps the
        // first entry met in iteration order is removed.
        for (Map.Entry<K, TimeData<V>> entry : data.entrySet())
        {
            K key  = entry.getKey();
            TimeData<V> value = entry.getValue();
            if (tempKey == null)
            {
                tempKey = key;
                tempValue = value;
                continue;
            }
            if (value.isOlder(tempValue))
            {
                tempValue = value;
                tempKey = key;
            }
        }
        data.remove(tempKey);
    }
    
    /**
     * 获取数据不刷新
     * @param key 关键字
     * @return 数据
     */
    synchronized public V getDataNotRefresh(K key)
    {
        TimeData<V> timeData = data.get(key);
        if (timeData != null)
        {
            return timeData.data;
        }
        return null;
    }
    
    /**
     * 获取数据
     * @param key 关键字
     * @return 返回数据的对象，如果不存在则返回空。
     * @throws TEUnknowmKeyTypeException 刷新时key类型未知
     * @throws UnkownRefresherException 无数据刷新模块引用
     */
    public V get(K key) throws TEUnknowmKeyTypeException, UnkownRefresherException
    {
        // Not synchronized: the map is read directly, and the lock is taken only inside put and
        // remove.
        TimeData<V> timeData = data.get(key);

        if (timeData == null)
        {
            // On a miss with no refresher set, this throws rather than returning null.
            if (dataRefresher != null)
            {
                @SuppressWarnings("unchecked")
                V tdata = (V)dataRefresher.refreshTimeBuffer(key);
                
                // 错误结果不放入缓存
                if(!(tdata instanceof Result) || ((Result)tdata).getErrcode() == 0)
                {
                    this.put(key, tdata);
                }

                return tdata;
            }
            else
            {
                throw new UnkownRefresherException("The buffer's RefreshTimeBufferIF is null!");
            }
        }
        else if (isOutOfDateData(timeData))
        {
            // With no refresher set, the stale data is returned unchanged and nothing counts as a
            // hit.
            if (dataRefresher != null)
            {
                Object obj = dataRefresher.refreshTimeBuffer(key);
                // A refresher returning null drops the stale entry and null is returned.
                if (obj == null)
                {
                    this.remove(key);
                    return null;
                }
                else if (obj instanceof Result && ((Result)obj).getErrcode() != 0)
                {
                    // 错误结果不放入缓存
                    this.remove(key);
                    return (V)obj;
                }
                else
                {
                    // The existing TimeData is updated in place rather than through put, so no
                    // eviction check runs, and the age restarts from now.
                    timeData.data = (V)obj;
                    timeData.time = System.currentTimeMillis();
                }
            }
        }
        else
        {
            // Only fresh entries count as hits; misses and stale reloads do not.
            super.hitStatics();
        }
        
        return timeData.data;
    }

    /**
     * 判断数据的时效性
     * @param timeData
     * @return true 过期，false 未过期
     */
    private boolean isOutOfDateData(TimeData<V> timeData)
    {
        // A clock that has moved back below the stored time marks the entry stale, which forces a
        // reload. Example: with periodTime 30000 and a stored time of 1000, the entry is stale at
        // 31001 but not at 31000.
        if (System.currentTimeMillis() < timeData.time)
        {
            logger.error("currentTime is less than save time");
            return true;
        }
        return System.currentTimeMillis() - timeData.time > periodTime;
    }
    
    /**
     * 设置刷新接口
     * @param refresher 刷新接口
     */
    public synchronized void setRefreshTimeBuffer(RefreshTimeBufferIF refresher)
    {
        this.dataRefresher = refresher;
    }
    
    /**
     * 刷新缓存
     * @param key 关键字
     * @throws TEUnknowmKeyTypeException 刷新时key类型未知
     * @throws UnkownRefresherException dataRefresher为空
     */
    public synchronized void refreshTimeBuffer(K key) throws TEUnknowmKeyTypeException, UnkownRefresherException
    {
        // Unlike get, this stores whatever the refresher returns, including null and error Result
        // objects, and it may evict the oldest entry through put.
        if (dataRefresher != null)
        {
            @SuppressWarnings("unchecked")
            V tdata = (V)dataRefresher.refreshTimeBuffer(key);
            this.put(key, tdata);
        }
        else
        {
            throw new UnkownRefresherException("The buffer's RefreshTimeBufferIF is null!");
        }
    }
    
    @Override
    public String toString()
    {
        return data.toString();
    }
    
    /**
     * Empties the map without taking the lock and leaves the hit count unchanged.
     */
    public void clear()
    {
        this.data.clear();
    }
}
