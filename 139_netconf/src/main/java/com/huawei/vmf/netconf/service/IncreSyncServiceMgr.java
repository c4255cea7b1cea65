/*
 * Keeps, for each device ID, the list of incremental-configuration flow IDs sent to that device,
 * and computes which IDs in a range still need sending. One shared instance guards its list
 * operations with a single fair lock. Stored lists keep insertion order without duplicates and are
 * trimmed from the front to the 100 newest entries. Range helpers expand (from, to] into explicit
 * IDs before removing or filtering. A formatter compresses sorted IDs into text such as
 * 1-3,5,9-10.
 */
package com.huawei.vmf.netconf.service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 管理NMS和设备增量配置文件同步业务
 */
public class IncreSyncServiceMgr
{

    // 使用单例的方式
    private static IncreSyncServiceMgr INSTANCE = new IncreSyncServiceMgr();

    // <devid, List<nmsFlowId>>
    private Map<Integer, List<Long>> devIncreConfigNumMap = new ConcurrentHashMap<Integer, List<Long>>();

    /**
     * Returns the live map itself rather than a copy; the lock is held only while the reference is
     * read.
     */
    public Map<Integer, List<Long>> getDevIncreConfigNumMap()
    {
        // 防止在读操作和写操作的线程之间发生线程安全问题，要在读的时候也一起加锁。
        devlock.lock();
        try
        {
            return devIncreConfigNumMap;
        }
        finally
        {
            devlock.unlock();
        }
    }

    private static final Logger LOGGER = LoggerFactory.getLogger(IncreSyncServiceMgr.class);

    // 定义一个公平的可重入锁
    private final ReentrantLock devlock = new ReentrantLock(true);

    /**
     * Returned by the formatter when its input list is null.
     */
    private static final String DEFAULT_BANK = "";

    // 数量 1
    private static final int NUM_ONE = 1;

    // 设备上incre配置流水集合缓存的最大数量
    private static final int CACHE_FLOWID_MAX_NUM = 100;

    /**
     * <默认构造函数>
     */
    private IncreSyncServiceMgr()
    {

    }

    /**
     * 获取单例对象
     * 
     * @return IncreSyncServiceMgr instance
     */
    public static IncreSyncServiceMgr getInstance()
    {
        return INSTANCE;
    }

    /**
     * 查询NMS给设备下发过的增量配置流水号
     * 
     * @param devID 设备ID
     * @return List<Long> nms给设备下发过的增量配置流水号
     */
    public List<Long> getDevIncreConfigNumList(int devID)
    {
        // 防止在读操作和写操作的线程之间发生线程安全问题，要在读的时候也一起加锁。
        devlock.lock();
        try
        {
            List<Long> incFlowIDList = devIncreConfigNumMap.get(devID);
            
            LOGGER.debug("IncreSyncServiceMgr getDevIncreConfigNumList devID : " + devID
                + " incFlowIDList : " + incFlowIDList);
            
            // A copy is returned, so callers cannot change the cached list outside the lock; null
            // means nothing was ever stored for this device.
            return incFlowIDList == null ? null : new ArrayList<Long>(incFlowIDList);
        }
        finally
        {
            devlock.unlock();
        }
    }

    /**
     * 存储NMS给设备下发的增量配置流水号
     * 
     * @param devID 设备ID
     * @param flowIDs 增量配置流水号
     */
    public void setDevIncreConfigNumList(int devID, List<Long> flowIDs)
    {
        String log = "";
        
        devlock.lock();

        try
        {
            // Both branches go through checkFlowID; only a new device's list is put into the map,
            // and only after it has been filled and trimmed.
            if (devIncreConfigNumMap.containsKey(devID))
            {
                // 获取设备流水号
                List<Long> lists = devIncreConfigNumMap.get(devID);
                
                // 校验流水号
                checkFlowID(devID, flowIDs, lists);
                log = "ADD";
            }
            else
            {
                List<Long> lists = new ArrayList<Long>();
                
                // 校验流水号
                checkFlowID(devID, flowIDs, lists);
                
                devIncreConfigNumMap.put(devID, lists);
                log = "NEW";
            }
            
            LOGGER.info("IncreSyncServiceMgr setDevIncreConfigNumList " + log + " devID : " + devID
                + " flowIDs : " + flowIDs);
        }
        finally
        {
            devlock.unlock();
        }
    }
    
    /**
     * 校验并保存流水号
     * @param devID 设备ID
     * @param flowIDs 待设置的流水号
     * @param devCacheFlowIDs 已缓存在设备的流水号
     */
    private void checkFlowID(int devID, List<Long> flowIDs, List<Long> devCacheFlowIDs)
    {
        // 添加流水号
        for (Long flowID : flowIDs)
        {
            // The membership check keeps the list free of duplicates while keeping the order in
            // which IDs were first seen.
            if (!devCacheFlowIDs.contains(flowID))
            {
                devCacheFlowIDs.add(flowID);
            }
        }
        
        // 校验流水号的数量
        int devCacheFlowNum = devCacheFlowIDs.size();
        // Trimming drops the oldest entries at the front. For example, 103 stored IDs clears
        // indices 0 to 2, leaving the newest 100.
        if (devCacheFlowNum > CACHE_FLOWID_MAX_NUM)
        {
            LOGGER.debug("NMSFlowIDCache's size {}>{},need to remove.devID:{}",
                new Object[]{devCacheFlowNum, CACHE_FLOWID_MAX_NUM, devID});
            
            // 数量超过，删除头部的过期流水号
            devCacheFlowIDs.subList(0, devCacheFlowNum - CACHE_FLOWID_MAX_NUM).clear();
        }
    }

    /**
     * 清理Map容器
     * 
     * @param devID 设备ID
     * @param flowIDs 流水号，为空时清理该设备的全部流水号
     */
    public void removeDevIncreConfigNumList(int devID, List<Long> flowIDs)
    {
        devlock.lock();
        try
        {
            // An unknown device is only logged; nothing is created.
            if (!devIncreConfigNumMap.containsKey(devID))
            {
                LOGGER.error("IncreSyncServiceMgr removeDevIncreConfigNumList is not exist. devID : "
                    + devID + " flowIDs : " + flowIDs);
                return;
            }

            // 当数量等于 0 时，则清理全部
            if (isEmpty(flowIDs))
            {
                // A null or empty ID list removes the device's whole entry from the map.
                LOGGER.warn("flowIDs is empty, need to all flowIDs.devID={}", devID);
                devIncreConfigNumMap.remove(devID);
            }
            else
            {
                // 当数量为1 与多时，只修改List集合中的值
                List<Long> list = devIncreConfigNumMap.get(devID);
                // A non-empty ID list removes those IDs, then trims the stored list back to 100
                // entries.
                if (CollectionUtils.isEmpty(list))
                {
                    return;
                }
                // Removes every occurrence of each given ID from the stored list in place.
                list.removeAll(flowIDs);
                // 校验流水号的数量
                int devCacheFlowNum = list.size();
                if (devCacheFlowNum > CACHE_FLOWID_MAX_NUM)
                {
                    LOGGER.debug("NMSFlowIDCache's size {}>{},need to remove.devID:{}",
                        new Object[]{devCacheFlowNum, CACHE_FLOWID_MAX_NUM, devID});

                    // 数量超过，删除头部的过期流水号
                    list.subList(0, devCacheFlowNum - CACHE_FLOWID_MAX_NUM).clear();
                }
            }
        }
        finally
        {
            devlock.unlock();
        }
    }
    
    /**
     * Collection为null或size==0均为空
     * @param list 集合
     * @return null或者size==0为true，否则为false。
     */
    private boolean isEmpty(List<Long> list)
    {
        return (null == list || list.isEmpty());
    }
    
    /**
     * 删除导致流水号连续而带来内存占用的问题
     * @param devID 设备ID
     * @param sourceFlowID 源流水号
     * @param targetFlowID 目标流水号
     */
    public void removeDevIncreConfigNumList(int devID, long sourceFlowID, long targetFlowID)
    {
        // Equal or reversed bounds leave the cache untouched.
        if (sourceFlowID >= targetFlowID)
        {
            LOGGER.error("IncreSyncServiceMgr removeDevIncreConfigNumList sourceFlowID >= targetFlowID devID = "
                + devID + " sourceFlowID=" + sourceFlowID + " targetFlowID" + targetFlowID);
            return;
        }
        
        // The range excludes sourceFlowID and includes targetFlowID. For example, source 5 and
        // target 8 removes 6, 7 and 8.
        Long first = sourceFlowID + NUM_ONE;
        Long end = targetFlowID + NUM_ONE;
        List<Long> list = new ArrayList<Long>();
        
        while (first < end)
        {
            list.add(first);
            first = first + NUM_ONE;
        }
        
        if (isEmpty(list))
        {
            return;
        }
        
        // This method takes no lock itself; the list overload it calls does.
        removeDevIncreConfigNumList(devID, list);
    }

    /**
     * 计算出来需要下发给设备的NMS流水号Id范围
     * 
     * @return List<Long> 下发Id范围
     */
    // 1 获取设备上的流水号
    // 2 获取DB的流水号
    // 3 确定待发送NMS流水号范围
    public List<Long> getDevFlowIDRangList(Long dbFlowID, Long devFlowID, List<Long> configFlowIDs)
    {
        
        // Returned empty when the device is not ahead of the database, or when every ID in the gap
        // was already sent.
        List<Long> strList = new ArrayList<Long>();
        // 防止在读操作和写操作的线程之间发生线程安全问题，要在读的时候也一起加锁。
        devlock.lock();
        try
        {
            // 判断设备流水号是否小于等于数据库的
            if (dbFlowID >= devFlowID)
            {
                LOGGER.error("IncreSyncServiceMgr getDevFlowIDRangList is fail. dbFlowID : "
                    + dbFlowID + " devFlowID : " + devFlowID);
                return strList;
            }

            // IDs run from dbFlowID+1 through devFlowID. For example, db 10 and dev 13 give 11,
            // 12, 13; with configFlowIDs [12], the result is 11, 13.
            Long first = dbFlowID + NUM_ONE;
            Long end = devFlowID + NUM_ONE;
            List<Long> list = new ArrayList<Long>();
            while (first < end)
            {
                list.add(first);
                first = first + NUM_ONE;
            }
            
            // 流水号为空，则直接返回
            if (isEmpty(configFlowIDs))
            {
                // With no sent IDs recorded, the whole gap is returned.
                return list;
            }
            
            // 去除已经下发的流水号
            list.removeAll(configFlowIDs);
            // 校验
            if (!isEmpty(list))
            {
                return list;
            }
        }
        finally {
            devlock.unlock();
        }

        return strList;
    }

    /**
     * 将连续int类型集合，拼装成字符串
     * e.g.
     * 将，1,2,3,5,9,10转换成，1-3,5,9-10。
     * 
     * @param intList 连续int类型集合
     * @return 字符串
     */
    public String getStringFromSequenceOfInt(List<Long> intList)
    {
        // Null input yields the empty constant. Otherwise the caller's list is sorted in place
        // before grouping.
        if(intList!=null)
        {
            //排序
            Collections.sort(intList);
            
            //单调递增int集合转换成字符，如果相邻值相差1则序列号取自于前一个
            StringBuffer result = new StringBuffer();
            // Set after the first group is written, so later groups are comma-separated.
            boolean bneedAddDelim=false;
            int start = 0, end = 0, startTemp=0, endTemp=0, endTempX=0,
                size = intList.size();
            // start is the first index of the current run and end moves past its last index. An
            // empty list leaves both at size, so the loop is skipped and an empty string is
            // returned.
            while(start!=end || start!=size)
            {
                end++;
                // endTempX is the last value of the run so far; values are parsed through toString
                // and Integer.parseInt, so each must fit in an int.
                endTempX = Integer.parseInt(intList.get(end-1).toString());
                startTemp = Integer.parseInt(intList.get(start).toString());
                //最后一个元素无需比较
                if(end<intList.size())
                {
                    // Only a next value exactly one greater extends the run; a repeated value
                    // after sorting ends it, so [2,2] becomes 2,2.
                    endTemp = Integer.parseInt(intList.get(end).toString());
                    //如果相邻数字相差刚好为1则继续,最后一个元素需要判断，否则陷入死循环
                    if(endTemp - endTempX==1)
                    {
                        continue;
                    }
                }
                //拼装间隔
                if(bneedAddDelim)
                {
                    result.append(",");
                }
                // For 1,2,3,5, the run over indices 0 to 2 is written as 1-3, then index 3 alone
                // adds ,5.
                if (start == (end - 1)) // 第一种非间隔类型：[],     //3
                {
                    result.append(startTemp);
                }
                else // 第二种间隔类型：[]through[],//3-9
                {
                    result.append(startTemp);
                    result.append("-");
                    result.append(endTempX);
                }
                bneedAddDelim = true;
                // The next run begins at the first index not yet written.
                start = end;
            }
            return new String(result);
        }
        return DEFAULT_BANK;
    }
}
