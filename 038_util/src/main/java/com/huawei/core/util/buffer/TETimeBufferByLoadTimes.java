/*
 * Counts loads per key on top of TETimeBuffer by wrapping each value in a TimesData. Each put of
 * an existing key raises the count, each clearData lowers it, and clearData removes the entry once
 * the count is 1. get and clearData act only on keys already present, so the refresher is called
 * only for stale entries.
 */
package com.huawei.core.util.buffer;

import java.util.Set;

/**
 * 带载入次数的时间缓存：重复put累加次数，clearData每次减一，减到最后一次时删除数据
 */
public class TETimeBufferByLoadTimes<K,VA>
{
    
    /**
     * This inner buffer is built with the default constructor, so it still evicts its oldest entry
     * at its own limit, independently of bufferCapacity.
     */
    private final TETimeBuffer<K,TimesData<VA>> buffer = new TETimeBuffer<K,TimesData<VA>>();
    
    private int bufferCapacity = 1000;
    
    public int getBufferCapacity()
    {
        return bufferCapacity;
    }

    public void setBufferCapacity(int bufferCapacity)
    {
        this.bufferCapacity = bufferCapacity;
    }

    /**
     * @param periodTime 数据存在时间
     */
    public void setPeriodTime(long periodTime) {
        this.buffer.setPeriodTime(periodTime);
    }

    /**
     * @return 容器大小
     */
    public int size() {
        return this.buffer.size();
    }

    /**
     * 包含Key
     * @param key 关键字
     * @return 是否包含
     */
    public boolean containsKey(K key)
    {
        return this.buffer.containsKey(key);
    }
    
    /**
     * @return 所有关键字
     */
    public Set<K> keySet() {      
         return buffer.keySet();
    }

    /**
     * @param key 关键字
     */
    public void remove(K key) {
        buffer.remove(key);
    }

    /**
     * 放入数据，已存在则累加载入次数
     * @param key
     * @param value 
     * @throws UnkownRefresherException 
     * @throws TEUnknowmKeyTypeException 
     */
    public synchronized void put(K key,VA value) throws TEUnknowmKeyTypeException, UnkownRefresherException 
    {
        // Reads without refresh, so a miss never calls the refresher or inserts its result.
        TimesData<VA> timesData = containsKey(key) ? buffer.getDataNotRefresh(key) : null;
        // 仅当key仍在缓存中时才累加次数
        if (timesData != null)
        {
            // Only the count changes; the timestamp is not renewed, so the entry still goes stale
            // on its original schedule.
            timesData.timesAddUp();
        }
        else if (size() <= bufferCapacity)
        {
            // When this size check fails, the new value is dropped without notice.
            buffer.put(key, new TimesData<VA>(value));
        }
    }

    /**
     * 返回缓存的对象
     * @param key
     * @return
     * @throws TEUnknowmKeyTypeException
     * @throws UnkownRefresherException
     */
    public VA get(K key) throws TEUnknowmKeyTypeException, UnkownRefresherException
    {
        if (!buffer.containsKey(key))
        {
            return null;
        }
        // A stale entry passes through the refresher adapter here, so its value comes back in a
        // new TimesData whose count is reset to 1.
        TimesData<VA> tData = buffer.get(key);
        if(tData != null)
            return tData.data;
        else
            return null;
    }

    /**
     * 设置刷新接口
     * @param refresher 刷新接口
     */
    public synchronized void setRefreshTimeBuffer(final RefreshTimeBufferIF refresher)
    {
       buffer.setRefreshTimeBuffer(
               new RefreshTimeBufferIF()
               {
                   @Override
                   public Object refreshTimeBuffer(Object key) throws TEUnknowmKeyTypeException
                   {
                       Object obj = refresher.refreshTimeBuffer(key);
                       if (obj == null)
                       {
                           return obj;
                       }
                       // Because of this wrapping, TETimeBuffer never sees a Result from this
                       // refresher, so its error-result filtering does not apply.
                       return new TimesData<>(obj);
                   }
               });
    }
    
    /**
     * 清除数据
     * @param key
     */
    public synchronized void clearData(K key)
    {
        if (!buffer.containsKey(key))
        {
            return;
        }
        TimesData<VA> timesData = buffer.getDataNotRefresh(key);
        if(null != timesData)
        {
            // Example: two puts give a count of 2. The first clearData lowers it to 1, and the
            // second removes the key.
            if(timesData.isLastTimes())
            {
                buffer.remove(key);
            }
            else
            {
                timesData.reduceTimes();
            }
        }
    }
}
