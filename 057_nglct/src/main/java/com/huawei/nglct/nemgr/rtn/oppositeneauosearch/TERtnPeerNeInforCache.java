/*
 * Holds, in one process-wide instance, the list of peer links found by the hop search, kept in a
 * synchronized list. The search task removes every entry for an element, then adds the new pairs
 * one by one; readers look entries up by sink element and slot, by full sink endpoint, or by sink
 * element alone. The add, remove and lookup methods are synchronized on the instance, so one of
 * their scans never interleaves with another.
 */
package com.huawei.nglct.nemgr.rtn.oppositeneauosearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 描述: 其提供了一个用于保存邻居关系列表的缓存功能<br/>
 */
public class TERtnPeerNeInforCache {
    /**
     * 全局变量：用于保存查询到的所有对端信息<br/>
     */
    private List<TERtnPeerNeDetailInfor> oppositeIFInforList = Collections
            .synchronizedList(new ArrayList<TERtnPeerNeDetailInfor>());
    
    /**
     * Created eagerly at class load, so getInstance always returns the same non-null instance.
     */
    private static TERtnPeerNeInforCache cacheInstance = new TERtnPeerNeInforCache();
    
    /**
     * 邻接关系不允许创建对象
     */
    private TERtnPeerNeInforCache() {
        
    }
    
    public static TERtnPeerNeInforCache getInstance() {
        return cacheInstance;
    }
    
    /**
     * 得到Cache里面存储的全部对端信息列表的长度<br/>
     * 
     * @return the length of oppositeIFInforList
     */
    public int getOppositeIFInforListLength() {
        // Not synchronized on the cache, but the list wrapper makes the size call itself atomic.
        return oppositeIFInforList.size();
    }
    
    /**
     * 添加信息到列表<br/>
     * 增加之前先判断是否存在重复对象，有的话将其删除<br/>
     * 
     * @param newDetailInfor new TERtnPeerNeDetailInfor
     */
    public synchronized void add(TERtnPeerNeDetailInfor newDetailInfor) {
        // Removes every equal pair, then appends, so the list holds at most one copy of a pair and
        // a re-added pair moves to the end.
        for (Iterator<TERtnPeerNeDetailInfor> iterator = oppositeIFInforList
                .iterator(); iterator.hasNext();) {
            TERtnPeerNeDetailInfor detailInfor = iterator.next();
            if (newDetailInfor.equals(detailInfor)) {
                iterator.remove();
            }
        }
        oppositeIFInforList.add(newDetailInfor);
    }
    
    /**
     * 删除缓存中指定网元对应的TERtnPeerNeDetailInfor。
     * 
     * @param snkPhyNeId sinkNeid
     */
    public synchronized void removeAppointedNe(int snkPhyNeId) {
        // Matches only the sink element ID; entries where this element appears only as the source
        // stay in the list.
        for (Iterator<TERtnPeerNeDetailInfor> iterator = oppositeIFInforList
                .iterator(); iterator.hasNext();) {
            TERtnPeerNeDetailInfor detailInfor = iterator.next();
            if (detailInfor.getSnkStruct().getPhyNeID() == snkPhyNeId) {
                iterator.remove();
            }
        }
    }
    
    /**
     * 调用该函数时传入snk的网元id，单板槽位号即可在列表中查找其邻居数据
     * 
     * @param snkPhyNeId snkNeid
     * @param snkSoltId snkSlotid
     * @return 有可能是空，注意空指针异常
     */
    public synchronized TERtnPeerNeDetailInfor getNeDetailInfo(
            String snkPhyNeId, String snkSoltId) {
        // Both strings are parsed for each candidate, so non-numeric input throws
        // NumberFormatException; the port is ignored and the first match in insertion order is
        // returned, or null.
        Iterator<TERtnPeerNeDetailInfor> iterator = oppositeIFInforList
                .iterator();
        // 保存对应信息的临时变量
        TERtnPeerNeDetailInfor detailInforTemp = null;
        while (iterator.hasNext()) {
            TERtnPeerNeDetailInfor candidate = iterator.next();
            if (candidate.getSnkStruct().getPhyNeID() == Integer
                    .valueOf(snkPhyNeId)
                    && candidate.getSnkStruct().getSlotID() == Integer
                            .valueOf(snkSoltId)) {
                detailInforTemp = candidate;
                break;
            }
        }
        return detailInforTemp;
    }
    
    /**
     * 调用该函数时传入snk的网元id，单板槽位号，端口信息即可在列表中查找其邻居数据
     * 
     * @param neslotportStruct 网元单板端口信息结构体
     * @return 对端网元详细信息
     */
    public synchronized TERtnPeerNeDetailInfor get(TERtnNeSlotPortStruct neslotportStruct) {
        // Matches the full sink endpoint, including port, through equals; returns the first match
        // or null.
        Iterator<TERtnPeerNeDetailInfor> iterator = oppositeIFInforList
                .iterator();
        TERtnPeerNeDetailInfor tmpPeerInfor;
       
        while (iterator.hasNext()) {
            tmpPeerInfor = iterator.next();
            if (neslotportStruct.equals(tmpPeerInfor.getSnkStruct())) {
                 return tmpPeerInfor;
            }
        }
        return null;
    }
    
    /**
     * 调用该函数时传入snk的网元id,可以得到该网元的所有对端信息
     * 
     * @param neslotportStruct 网元单板端口信息结构体
     * @return 在满足参数条件的对端网元详细信息结构体
     */
    public synchronized List<TERtnPeerNeDetailInfor> getApproximateInfor(
            TERtnNeSlotPortStruct neslotportStruct) {
        // Only the argument's element ID is used, so (7,0,0) returns every entry whose sink
        // element is 7; the result is a new list, empty when nothing matches.
        List<TERtnPeerNeDetailInfor> list = new ArrayList<TERtnPeerNeDetailInfor>();
        Iterator<TERtnPeerNeDetailInfor> iterator = oppositeIFInforList
                .iterator();
        TERtnPeerNeDetailInfor tmpPeerInfor;
        while (iterator.hasNext()) {
            tmpPeerInfor = iterator.next();
            if (neslotportStruct.getPhyNeID() == tmpPeerInfor.getSnkStruct()
                    .getPhyNeID()) {
                list.add(tmpPeerInfor);
            }
        }
        return list;
    }
    
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer(600);
        sb.append("------Hop-------Begin to print the RTN Hop Cache:");
        sb.append(System.getProperty("line.separator"));
        sb.append("The size of TERtnPeerNeInforCache is: + ");
        sb.append(System.getProperty("line.separator"));
        Iterator<TERtnPeerNeDetailInfor> iterator = oppositeIFInforList
                .iterator();
        while (iterator.hasNext()) {
            TERtnPeerNeDetailInfor detialInforStru = iterator.next();
            // TERtnPeerNeDetailInfor does not override toString, so each entry prints as its class
            // name and hash code.
            sb.append(detialInforStru.toString());
            
        }
        sb.append("The size of TERtnPeerNeInforCache is: + ");
        sb.append(System.getProperty("line.separator"));
        return sb.toString();
    }
}
