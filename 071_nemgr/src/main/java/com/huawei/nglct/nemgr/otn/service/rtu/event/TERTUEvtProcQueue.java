/*
 * Batches RTU records reported by trap handlers and writes them to the database on a timer.
 * addDataToQueue stores each record in a shared static map keyed by getDBCompareKey, so a later
 * report for the same key replaces the earlier one. Every five seconds, after a one-second start
 * delay, run takes a snapshot of the map under its lock, groups it by physical NE ID and clears
 * the map. It passes the groups to updateToDB, which merges them with rows read through
 * TERTUServiceImpl, replaces those rows and sends one change event listing the groups that
 * succeeded.
 */
package com.huawei.nglct.nemgr.otn.service.rtu.event;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.service.rtu.TERTUServiceImpl;
import com.huawei.nglct.nemgr.otn.service.rtu.model.TERTU;
import com.huawei.vmf.adapter.common.exception.VMFException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * RTU事件处理队列
 *
 */
public class TERTUEvtProcQueue extends TimerTask{
    private static final Logger LOGGER = LoggerFactory.getLogger(TERTUEvtProcQueue.class.getName());

    private static TERTUEvtProcQueue INSTANCE;
    
    private static final long TIMER_DELAY = 1000L;
    private static final long TIMER_PERIOD = 5000L;
    
    //队列大小
    private static final int QUEUE_CAPA = 1000;
    // 数据缓存 度过RTU上报的密集期，最新的记录进行处理入库
    private static final Map<String, TERTU> TRAP_RECIEVED_RTU_QUEUE = 
            new HashMap<String, TERTU>();
    
    /**
     * 构造
     */
    private TERTUEvtProcQueue(){
        Timer timer = new Timer();
        // Timer.schedule with a period runs at fixed delay on the timer's one background thread,
        // so two runs of this task never overlap.
        timer.schedule(this, TIMER_DELAY, TIMER_PERIOD);
    }
    
    /**
     * 获取实例
     * @return 实例
     */
    synchronized public static  TERTUEvtProcQueue getInstance(){
        // The synchronized getInstance makes the check and the creation one step, so concurrent
        // first callers share one instance and start only one timer.
        if(null == INSTANCE) {
            INSTANCE = new TERTUEvtProcQueue();
        }
        return INSTANCE;
    }

    /**
     * 添加数据
     * @param rtu 数据
     */
    public void addDataToQueue(TERTU rtu) {
        synchronized (TRAP_RECIEVED_RTU_QUEUE) {
            String key = rtu.getDBCompareKey();
            // A key already in the map is always accepted and overwritten. A new key is dropped
            // with an error log only when the map already holds more than QUEUE_CAPA entries: at
            // 1000 entries it is still added, making 1001, and at 1001 it is refused.
            if((!TRAP_RECIEVED_RTU_QUEUE.containsKey(key)) 
                    && (QUEUE_CAPA < TRAP_RECIEVED_RTU_QUEUE.size())) {
                LOGGER.error("dispatch rtu evt,key:{}",key);
                return;                
            }
            
            TRAP_RECIEVED_RTU_QUEUE.put(key, rtu);
        }
    }
    
    @Override
    public void run() {
        Map<Integer, List<TERTU>> toSaveMap = null;
        synchronized (TRAP_RECIEVED_RTU_QUEUE) {
            if(TRAP_RECIEVED_RTU_QUEUE.isEmpty()) {
                return;
            }
            
            // 在密集上报期间以key（SN-NmsID-RtuType）为单位进行去重，将最新的上报事件记录缓存。
            // 若缓存已满，新key的事件将被丢弃。
            // 此处将缓存事件按phyID分组取出并清空缓存，随后统一入库，
            // 最后将所有处理成功的更改一次性发布事件。
            toSaveMap = new HashMap<Integer, List<TERTU>>();
            for(TERTU rtu:TRAP_RECIEVED_RTU_QUEUE.values()) {
                int phyid = rtu.getPhyID();
                List<TERTU> tmp = toSaveMap.get(phyid);
                if(tmp==null) {
                    tmp = new ArrayList<TERTU>();
                    toSaveMap.put(phyid, tmp);
                }
                
                tmp.add(rtu);
            }
            
            // Clearing inside the same lock means reports that arrive during the database work
            // start the next batch instead of joining this one.
            TRAP_RECIEVED_RTU_QUEUE.clear();
        }
        
        if(toSaveMap != null) {
            updateToDB(toSaveMap);
        }
    }
    
    /**
     * 更新到数据库
     * @param allData 数据
     */
    private void updateToDB(Map<Integer, List<TERTU>> allData)  {
        final String nmsID = TERTUServiceImpl.getNMSID();
        // When either lookup returns null the whole snapshot is dropped, since run has already
        // cleared the cache.
        if(nmsID == null) {
            return;
        }
        
        Map<Integer, Integer> stateMap = TERTUServiceImpl.getRTUTypeInfo();
        if(stateMap == null) {
            return;
        }
        
        List<Integer> succedNes = new ArrayList<Integer>();
        
        //按网元进行处理
        for(Map.Entry<Integer, List<TERTU>> nertn: allData.entrySet()) {
            //按网元获取数据库记录
            Result<List<TERTU>> nmsRet = TERTUServiceImpl.getRTUInfoByNERetFromDB(nmsID, stateMap, nertn.getValue());            
            // A failed read, or a non-zero replaceRtuList result below, skips just this group; its
            // records are not re-queued and it is left out of the event.
            if(nmsRet.isFailed()) {
                LOGGER.error("getRTUInfoByPhyIDFromDB Error. errCode:{} phyID:{}", nmsRet.getErrcode(),
                        nertn.getKey());               
                continue;
            }
            
            final List<TERTU> toAddList = TERTUServiceImpl.comparedAndUpdateResult(nmsID, stateMap, 
                    nmsRet.getResultObj(), nertn.getValue());
            
            final int replaceRet = TERTUServiceImpl.replaceRtuList(nmsRet.getResultObj(), toAddList);
            if(replaceRet != 0) {
                LOGGER.error("replaceRtuList Error. errCode:{} logicID:{}", replaceRet,
                        nertn.getKey());
                continue;
            }
                        
            succedNes.add(nertn.getKey());
        }   
        
        try {
            // Sent once per batch even when the list is empty; a VMFException is only logged.
            TERTUServiceImpl.sendRTUChangedReliableEvent(succedNes);
        } catch (VMFException e) {
            LOGGER.error("sendRTUChangedReliableEvent error.",e);
        }
    }
}
