/*
 * Buffers incoming faults in per-group, per-device queues and hands them out in batches to a
 * thread pool, one device of one group at a time. addFaults routes each fault to every group that
 * lists its fault ID and updates per-device, per-fault-ID counters under countlock. A daemon
 * FaultPoller thread loops on pollFaults, which waits for queued faults and a free pool slot, then
 * walks groups and devices round-robin. When the queued total reaches the configured maximum, the
 * device with the most queued faults loses all faults of its most frequent ID. runningFaults holds
 * the in-flight batches; each FaultAction removes its own batch when done.
 */
package com.huawei.vmf.adapter.framework.trapadmin.internal;

import com.huawei.uflight.scheduler.IAction;
import com.huawei.uflight.scheduler.IActionContext;
import com.huawei.uflight.scheduler.IScheduler;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.schedule.VMFSchedulerFactory;
import com.huawei.vmf.adapter.framework.trapadmin.FaultGroup;
import com.huawei.vmf.adapter.framework.trapadmin.FaultSchedulerInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class FaultScheduler
{
    private static final Logger LOGGER = LoggerFactory.getLogger(FaultScheduler.class);
    
    /**
     * Seconds pollFaults sleeps when every device with queued faults already has a batch running.
     */
    private static final int WAIT_ALARM_RUN_TIME_INTERVAL = 1;
    
    /**
     * Fair lock guarding the counters and totalFaultNum; notEmpty is its condition. It is only
     * ever taken with no group monitor held or inside one, and no monitor is entered while it is
     * held.
     */
    private final ReentrantLock countlock = new ReentrantLock(true);
    
    /**
     * Round-robin position over the groups. It persists across pollFaults calls, so the next call
     * starts after the group served last.
     */
    private AtomicInteger curHandleGroupIndex = new AtomicInteger(0);
    
    /**
     * devID to faultID to number of queued faults. Entries are removed when they reach zero, so
     * getMostNumFaultInfo only sees live counts.
     */
    private Map<Integer, Map<Integer, AtomicInteger>> devFaultIDFaultNumMap = new ConcurrentHashMap<Integer, Map<Integer, AtomicInteger>>();
    
    /**
     * Serializes discarding so two addFaults callers crossing the limit together do not both
     * discard.
     */
    private final ReentrantLock discardFaultLock = new ReentrantLock(true);
    
    /**
     * Built once in init. A fault ID may map to several groups, and the fault is then queued, and
     * counted, once per group.
     */
    private Map<Integer, List<FaultGroup>> faultID2FaultGroup = new HashMap<Integer, List<FaultGroup>>();
    
    /**
     * Set once the poller thread leaves its loop; from then on addFaults drops every fault.
     */
    private boolean faultPollerError = false;
    
    private FaultSchedulerInfo faultSchedulerInfo;
    
    /**
     * group to devID to pending faults of that device, kept in insertion order with each fault as
     * both key and value. Each group's device map also serves as the monitor for all reads and
     * writes of that group's queues.
     */
    private Map<FaultGroup, Map<Integer, Map<FaultInfo, FaultInfo>>> faultSortByFaultGroup = new HashMap<FaultGroup, Map<Integer, Map<FaultInfo, FaultInfo>>>();
    
    /**
     * Per-group round-robin position in the device list, keyed by group name and read and written
     * only inside that group's monitor.
     */
    private Map<String, Integer> groupName2FaultListIndex = new HashMap<String, Integer>();
    
    private IScheduler handleFaultScheduler;
    
    /**
     * Signalled after any count change that leaves totalFaultNum above zero; waitNotEmpty awaits
     * it.
     */
    private final Condition notEmpty = countlock.newCondition();
    
    /**
     * Batches handed to the executor and not yet finished. Its size caps concurrency in
     * waitIdleExecutor, and its monitor carries the wait/notifyAll between the poller and
     * FaultAction.
     */
    private Map<FaultBuffer, FaultBuffer> runningFaults = new ConcurrentHashMap<FaultBuffer, FaultBuffer>();
    
    /**
     * Total queued faults over all groups; a fault queued in two groups counts twice.
     */
    private AtomicInteger totalFaultNum = new AtomicInteger();
    
    FaultScheduler(FaultSchedulerInfo faultSchedulerInfo)
    {
        this.faultSchedulerInfo = faultSchedulerInfo;
        
        // init must fill the group maps before the poller thread starts, because pollFaults reads
        // them without further setup.
        this.init();
        
        // The pool size given here is also the limit waitIdleExecutor puts on runningFaults, so
        // the poller never submits more batches than the pool has threads.
        this.handleFaultScheduler = VMFSchedulerFactory.createScheduler(FaultScheduler.class.getSimpleName() +
            faultSchedulerInfo.getId(),
            faultSchedulerInfo.getMaxThreadPoolSize(),
            false);
        // The poller starts at once and blocks in waitNotEmpty until the first fault is counted.
        VMFSchedulerFactory.createDaemonThread(FaultPoller.class, new FaultPoller());
        
    }
    
    /**
     * Adds faults to the per-group, per-device queues.
     * 
     * @param faultInfos faults to add
     */
    public void addFaults(List<FaultInfo> faultInfos)
    {
        // Null or empty input changes nothing.
        if (CollectionUtils.isEmpty(faultInfos))
        {
            return;
        }
        
        if (this.faultPollerError)
        {
            LOGGER.error("faultPollerError is error. discard asnFaults.");
            return;
        }
        
        // The limit is checked once, before this batch is queued, and each discard removes only
        // one device/fault-ID pair, so the whole batch is queued afterwards whatever its size.
        if (this.reachMaxFaultNum())
        {
            this.discardMostNumFaults();
        }
        
        Map<FaultGroup, List<FaultInfo>> faultInfosSortByGroup = this.sortByGroup(faultInfos);
        
        for (Entry<FaultGroup, List<FaultInfo>> faultInfosSortByGroupEntry : faultInfosSortByGroup.entrySet())
        {
            FaultGroup faultGroup = faultInfosSortByGroupEntry.getKey();
            
            List<FaultInfo> newFaultInfos = faultInfosSortByGroupEntry.getValue();
            
            // Never null here, because sortByGroup only returns groups taken from
            // faultID2FaultGroup, and init gave every such group a device map.
            Map<Integer, Map<FaultInfo, FaultInfo>> faultSortByDevID = this.faultSortByFaultGroup.get(faultGroup);
            
            this.addFault2Queue(newFaultInfos, faultSortByDevID);
            
        }
        
    }
    
    /**
     * Blocks until faults are queued and a pool slot is free, then returns the first eligible
     * batch found round-robin, or null after a one-second pause when every device with pending
     * faults already has a batch running. Only the poller thread calls it.
     */
    FaultBuffer pollFaults()
        throws InterruptedException
    {
        
        this.waitNotEmpty();
        
        this.waitIdleExecutor();
        
        // The group map is not changed after init, so this snapshot keeps the same order on every
        // call and a stored index points at the same group.
        List<Entry<FaultGroup, Map<Integer, Map<FaultInfo, FaultInfo>>>> faultSortByFaultGroupEntrys = new ArrayList<Entry<FaultGroup, Map<Integer, Map<FaultInfo, FaultInfo>>>>(this.faultSortByFaultGroup.entrySet());
        
        // current polled group number
        int groupSize = faultSortByFaultGroupEntrys.size();
        
        // current polled group index
        int lastGroupIndex = this.curHandleGroupIndex.intValue() % groupSize;
        // Example: three groups and a stored index of 7 give a start at group 1.
        this.curHandleGroupIndex.set(lastGroupIndex);
        
        // poll the groups round-robin, starting at the current group
        do
        {
            
            Entry<FaultGroup, Map<Integer, Map<FaultInfo, FaultInfo>>> faultSortByFaultGroupEntry = faultSortByFaultGroupEntrys.get(this.curHandleGroupIndex.intValue());
            
            Map<Integer, Map<FaultInfo, FaultInfo>> faultSortByDevID = faultSortByFaultGroupEntry.getValue();
            
            synchronized (faultSortByDevID)
            {
                
                if (CollectionUtils.isEmpty(faultSortByDevID))
                {
                    // the devIDMap is empty. poll next devID group
                    this.curHandleGroupIndex.set(this.curHandleGroupIndex.incrementAndGet() % groupSize);
                    // In a do-while, continue jumps to the loop condition, so an empty group still
                    // counts towards the single full cycle.
                    continue;
                }
                
                List<Entry<Integer, Map<FaultInfo, FaultInfo>>> faultSortByDevIDEntrys = new ArrayList<Entry<Integer, Map<FaultInfo, FaultInfo>>>(faultSortByDevID.entrySet());
                
                // current devicelist element number
                int devListSize = faultSortByDevIDEntrys.size();
                
                FaultGroup faultGroup = faultSortByFaultGroupEntry.getKey();
                
                String groupName = faultGroup.getGroupName();
                
                Integer curListIndex = this.groupName2FaultListIndex.get(groupName);
                
                // The first poll of a group starts at its first device.
                if (null == curListIndex)
                {
                    curListIndex = 0;
                    this.groupName2FaultListIndex.put(groupName, curListIndex);
                }
                
                // current devicelist index
                int lastListIndex = curListIndex.intValue() % devListSize;
                
                int tmpCurListIndex = lastListIndex;
                
                do
                {
                    
                    Entry<Integer, Map<FaultInfo, FaultInfo>> faultSortByDevIDEntry = faultSortByDevIDEntrys.get(tmpCurListIndex);
                    Map<FaultInfo, FaultInfo> faultInfos = faultSortByDevIDEntry.getValue();
                    
                    if (CollectionUtils.isEmpty(faultInfos))
                    {
                        // the list of alarms in the devID is empty. poll next
                        // devID
                        tmpCurListIndex++;
                        tmpCurListIndex = tmpCurListIndex % devListSize;
                        
                    }
                    else
                    {
                        FaultBuffer faultBuffer = new FaultBuffer();
                        faultBuffer.setDevID(faultSortByDevIDEntry.getKey());
                        faultBuffer.setGroup(faultGroup);
                        
                        // If an equal buffer is already running, this device is skipped for now,
                        // so a device of a group is served by one running batch at a time.
                        if (null == this.runningFaults.get(faultBuffer))
                        {
                            
                            int handleFaultNum = faultGroup.getHandleFaultNum();
                            
                            // A handle count of -1 means take every queued fault of the device.
                            if (-1 == handleFaultNum)
                            {
                                handleFaultNum = faultInfos.size();
                            }
                            
                            FaultInfo faultInfo = null;
                            
                            Iterator<Entry<FaultInfo, FaultInfo>> iterator = faultInfos.entrySet().iterator();
                            
                            // Faults leave in insertion order, oldest first, with re-added
                            // duplicates counting as new. Example: handle count 2 with 5 queued
                            // takes 2 and leaves 3.
                            for (int i = 0; iterator.hasNext() && i < handleFaultNum; i++)
                            {
                                faultInfo = iterator.next().getValue();
                                
                                faultBuffer.addFault(faultInfo.getAsnFault());
                                
                                iterator.remove();
                                
                                // Each removed fault is uncounted at once, keeping totalFaultNum
                                // equal to the queued faults.
                                this.decrementFaultCount(faultInfo);
                                
                            }
                            
                            // Dropping an emptied device keeps it out of later device snapshots.
                            if (faultInfos.isEmpty())
                            {
                                faultSortByDevID.remove(faultSortByDevIDEntry.getKey());
                            }
                            
                            // The stored index may equal the list size; the modulo on the next
                            // poll of this group wraps it to 0.
                            this.groupName2FaultListIndex.put(groupName, ++tmpCurListIndex);
                            // Incremented without modulo; the next call normalizes it.
                            this.curHandleGroupIndex.incrementAndGet();
                            // Registered before return so the next poll skips this device and
                            // waitIdleExecutor counts the slot; FaultAction removes it when done.
                            this.runningFaults.put(faultBuffer, faultBuffer);
                            return faultBuffer;
                        }
                        tmpCurListIndex++;
                        tmpCurListIndex = tmpCurListIndex % devListSize;
                    }
                    
                }
                while (lastListIndex != tmpCurListIndex);
                
                // After a full cycle without a pick the index is back at its start.
                this.groupName2FaultListIndex.put(groupName, tmpCurListIndex);
                
            }
            // end synchronized devIDMap
            
            this.curHandleGroupIndex.set(this.curHandleGroupIndex.incrementAndGet() % groupSize);
            
        }
        while (lastGroupIndex != this.curHandleGroupIndex.intValue());
        
        LOGGER.info("is handing faults. runningFaultBuffers={}", this.runningFaults);
        
        // Without the pause the poller would loop straight back, since the count is still above
        // zero and a slot is still free.
        TimeUnit.SECONDS.sleep(WAIT_ALARM_RUN_TIME_INTERVAL);
        
        return null;
    }
    
    private void addFault2Queue(List<FaultInfo> faultInfos, Map<Integer, Map<FaultInfo, FaultInfo>> faultSortByDevID)
    {
        
        // Same monitor as pollFaults and removeFaultsByDevIDFaultID, so a device queue is never
        // read and changed at once.
        synchronized (faultSortByDevID)
        {
            
            for (FaultInfo faultInfo : faultInfos)
            {
                
                int devID = faultInfo.getDevID();
                
                Map<FaultInfo, FaultInfo> tmpFaultInfos = faultSortByDevID.get(devID);
                
                if (null == tmpFaultInfos)
                {
                    // add new faultInfo
                    tmpFaultInfos = new LinkedHashMap<FaultInfo, FaultInfo>();
                    faultSortByDevID.put(devID, tmpFaultInfos);
                    tmpFaultInfos.put(faultInfo, faultInfo);
                    
                    // increase fault count
                    incrementFaultCount(faultInfo);
                    
                }
                else
                {
                    // tmpFaultInfos is not null
                    
                    boolean needIncrementFaultCount = true;
                    
                    // duplicate coverage
                    FaultInfo oldFaultInfo = tmpFaultInfos.remove(faultInfo);
                    
                    if (null != oldFaultInfo)
                    {
                        needIncrementFaultCount = false;
                    }
                    
                    tmpFaultInfos.put(faultInfo, faultInfo);
                    
                    if (needIncrementFaultCount)
                    {
                        incrementFaultCount(faultInfo);
                    }
                    
                }
                
            }
            
        }
        
    }
    
    /**
     * Called once per fault removed from a queue, with the group monitor held.
     */
    private void decrementFaultCount(FaultInfo faultInfo)
    {
        ReentrantLock lock = this.countlock;
        
        lock.lock();
        
        try
        {
            int devID = faultInfo.getDevID();
            
            Map<Integer, AtomicInteger> faultIDFaultNumMap = this.devFaultIDFaultNumMap.get(devID);
            
            // A missing counter means nothing to undo; the method returns leaving totalFaultNum
            // unchanged.
            if (null == faultIDFaultNumMap)
            {
                LOGGER.info("faultIDFaultNumMap is null, faultInfo={}", faultInfo);
                return;
            }
            
            int faultID = faultInfo.getFaultID();
            
            AtomicInteger faultNum = faultIDFaultNumMap.get(faultID);
            
            if (null == faultNum)
            {
                LOGGER.info("faultNum is null, faultInfo={}", faultInfo);
                return;
            }
            
            int currentFaultNum = faultNum.get();
            // A counter at or below zero is left alone, so the total is never lowered twice for
            // one fault.
            if (currentFaultNum <= 0)
            {
                LOGGER.info("faultNum less than 0, currentFaultNum={}, faultInfo={}",
                    currentFaultNum,
                    faultInfo);
                return;
            }
            
            int newFaultNum = faultNum.decrementAndGet();
            if (newFaultNum <= 0)
            {
                faultIDFaultNumMap.remove(faultID);
            }
            
            // A device with no counted fault IDs is dropped, so getMostNumFaultInfo skips it.
            if (faultIDFaultNumMap.isEmpty())
            {
                devFaultIDFaultNumMap.remove(devID);
            }
            
            this.totalFaultNum.decrementAndGet();
            
            if (this.totalFaultNum.get() > 0)
            {
                this.notEmpty.signalAll();
            }
            
        }
        finally
        {
            lock.unlock();
        }
    }
    
    private void discardMostNumFaults()
    {
        ReentrantLock lock = this.discardFaultLock;
        
        lock.lock();
        
        try
        {
            
            // Checked again under the lock, since another caller may have discarded faults after
            // this caller's own check.
            if (!this.reachMaxFaultNum())
            {
                return;
            }
            
            LOGGER.info("start discard faults, totalFaultNum={}", this.totalFaultNum.get());
            
            // The victim is the device with the largest total, and within it the fault ID with the
            // most faults.
            Pair<Integer, Integer> mostFaultInfo = this.getMostNumFaultInfo();
            
            if (null == mostFaultInfo)
            {
                LOGGER.info("mostFaultInfo is null.");
                return;
            }
            
            Integer mostNumDevID = mostFaultInfo.getKey();
            Integer mostNumFaultID = mostFaultInfo.getValue();
            
            LOGGER.info("discard faults, devID={}, faultID={}", mostNumDevID, mostNumFaultID);
            
            List<FaultGroup> faultGroups = this.faultID2FaultGroup.get(mostNumFaultID);
            
            // The fault ID may be queued in several groups; its faults for that device are removed
            // from each.
            for (FaultGroup faultGroup : faultGroups)
            {
                Map<Integer, Map<FaultInfo, FaultInfo>> faultSortByDevID = this.faultSortByFaultGroup.get(faultGroup);
                if (null == faultSortByDevID)
                {
                    continue;
                }
                removeFaultsByDevIDFaultID(mostNumDevID, mostNumFaultID, faultSortByDevID);
                
            }
            
            LOGGER.info("finish discard faults, totalFaultNum={}", this.totalFaultNum.get());
            
        }
        finally
        {
            lock.unlock();
        }
        
    }
    
    /**
     * Example: device 1 with {10: 4, 11: 2} totals 6 and device 2 with {12: 5} totals 5, so the
     * result is device 1, fault 10, although fault 12 alone has more. Ties keep the first entry
     * met in map order.
     */
    private Pair<Integer, Integer> getMostNumFaultInfo()
    {
        ReentrantLock lock = this.countlock;
        
        lock.lock();
        
        try
        {
            Integer mostNumDevID = null;
            Integer mostNumFaultID = null;
            
            int maxDevFaultNum = 0;
            for (Entry<Integer, Map<Integer, AtomicInteger>> devFaultIDFaultNumMapEntry : this.devFaultIDFaultNumMap.entrySet())
            {
                Integer tmpMostNumFaultID = null;
                
                int maxFaultIDNum = 0;
                int tmpDevFaultNum = 0;
                
                Map<Integer, AtomicInteger> faultIDFaultNumMap = devFaultIDFaultNumMapEntry.getValue();
                
                for (Entry<Integer, AtomicInteger> faultIDFaultNumMapEntry : faultIDFaultNumMap.entrySet())
                {
                    int faultNum = faultIDFaultNumMapEntry.getValue().get();
                    
                    tmpDevFaultNum += faultNum;
                    
                    if (maxFaultIDNum < faultNum)
                    {
                        maxFaultIDNum = faultNum;
                        tmpMostNumFaultID = faultIDFaultNumMapEntry.getKey();
                    }
                    
                }
                
                if (maxDevFaultNum < tmpDevFaultNum)
                {
                    maxDevFaultNum = tmpDevFaultNum;
                    mostNumDevID = devFaultIDFaultNumMapEntry.getKey();
                    mostNumFaultID = tmpMostNumFaultID;
                }
                
            }
            
            // Null when no fault is counted at all.
            return null == mostNumDevID ? null : new Pair<Integer, Integer>(mostNumDevID, mostNumFaultID);
            
        }
        finally
        {
            lock.unlock();
        }
        
    }
    
    private void incrementFaultCount(FaultInfo faultInfo)
    {
        
        ReentrantLock lock = this.countlock;
        
        lock.lock();
        
        try
        {
            // The total goes up even for a fault ID whose counter is created just below.
            this.totalFaultNum.incrementAndGet();
            
            int devID = faultInfo.getDevID();
            
            Map<Integer, AtomicInteger> faultIDFaultNumMap = this.devFaultIDFaultNumMap.get(devID);
            
            if (null == faultIDFaultNumMap)
            {
                faultIDFaultNumMap = new ConcurrentHashMap<Integer, AtomicInteger>();
                this.devFaultIDFaultNumMap.put(devID, faultIDFaultNumMap);
            }
            
            int faultID = faultInfo.getFaultID();
            
            AtomicInteger faultNum = faultIDFaultNumMap.get(faultID);
            
            if (null == faultNum)
            {
                faultNum = new AtomicInteger();
                faultIDFaultNumMap.put(faultID, faultNum);
            }
            
            faultNum.incrementAndGet();
            
            if (this.totalFaultNum.get() > 0)
            {
                this.notEmpty.signalAll();
            }
            
        }
        finally
        {
            lock.unlock();
        }
        
    }
    
    private void init()
    {
        List<FaultGroup> faultGroups = this.faultSchedulerInfo.getFaultGroups();
        
        for (FaultGroup faultGroup : faultGroups)
        {
            // Each group gets its own device map, which later serves as that group's lock.
            this.faultSortByFaultGroup.put(faultGroup, new HashMap<Integer, Map<FaultInfo, FaultInfo>>());
            
            Set<Integer> faultIDs = faultGroup.getFaultIDs();
            
            for (Integer faultID : faultIDs)
            {
                List<FaultGroup> tmpFaultGroups = this.faultID2FaultGroup.get(faultID);
                
                if (null == tmpFaultGroups)
                {
                    tmpFaultGroups = new ArrayList<FaultGroup>();
                    this.faultID2FaultGroup.put(faultID, tmpFaultGroups);
                }
                
                tmpFaultGroups.add(faultGroup);
            }
        }
        
    }
    
    /**
     * Alarms are sorted based on group.
     * 
     * @param faultInfos faults to sort
     * @return faults keyed by their group
     */
    private Map<FaultGroup, List<FaultInfo>> sortByGroup(List<FaultInfo> faultInfos)
    {
        
        Map<FaultGroup, List<FaultInfo>> faultInfosSortByGroup = new HashMap<FaultGroup, List<FaultInfo>>();
        
        for (FaultInfo faultInfo : faultInfos)
        {
            
            List<FaultGroup> tmpFaultGroups = this.faultID2FaultGroup.get(faultInfo.getFaultID());
            
            for (FaultGroup tmpFaultGroup : tmpFaultGroups)
            {
                List<FaultInfo> tmpFaultInfos = faultInfosSortByGroup.get(tmpFaultGroup);
                
                if (null == tmpFaultInfos)
                {
                    tmpFaultInfos = new ArrayList<FaultInfo>();
                    faultInfosSortByGroup.put(tmpFaultGroup, tmpFaultInfos);
                }
                
                // The group's distinct flag is copied onto the fault before it is queued for that
                // group.
                faultInfo.setDistinct(tmpFaultGroup.isDistinct());
                tmpFaultInfos.add(faultInfo);
            }
            
        }
        
        return faultInfosSortByGroup;
    }
    
    private boolean reachMaxFaultNum()
    {
        
        // Reaching the maximum exactly already counts as full.
        return this.totalFaultNum.get() >= this.faultSchedulerInfo.getMaxWaitFaultNum();
    }
    
    private void removeFaultsByDevIDFaultID(Integer devID, Integer faultID,
        Map<Integer, Map<FaultInfo, FaultInfo>> faultSortByDevID)
    {
        synchronized (faultSortByDevID)
        {
            Map<FaultInfo, FaultInfo> faultInfos = faultSortByDevID.get(devID);
            
            if (CollectionUtils.isEmpty(faultInfos))
            {
                return;
            }
            
            int discardNum = 0;
            
            Iterator<Entry<FaultInfo, FaultInfo>> iterator = faultInfos.entrySet().iterator();
            
            while (iterator.hasNext())
            {
                // Key and value are the same object, so getKey gives the queued fault.
                FaultInfo faultInfo = iterator.next().getKey();
                if (faultID.intValue() == faultInfo.getFaultID())
                {
                    iterator.remove();
                    
                    discardNum++;
                    
                    // An emptied device queue is left in place; pollFaults treats an empty one as
                    // nothing to serve.
                    this.decrementFaultCount(faultInfo);
                    
                }
            }
            
            LOGGER.info("discard faults, devID={}, faultID={}, faultNum={}", devID, faultID, discardNum);
            
        }
    }
    
    private void waitIdleExecutor()
    {
        try
        {
            synchronized (this.runningFaults)
            {
                // The loop re-checks after each wake-up, since several batches may finish or a
                // wake-up may be spurious.
                while (this.runningFaults.size() >= this.faultSchedulerInfo.getMaxThreadPoolSize())
                {
                    this.runningFaults.wait();
                }
            }
        }
        catch (InterruptedException e)
        {
            // An interrupt ends the wait early; polling then goes on without a free slot being
            // confirmed.
            LOGGER.error("waitIdleExecutor thread was interrupted.", e);
        }
        catch (Exception e)
        {
            LOGGER.error("waitIdleExecutor thread occurs error.", e);
        }
        
    }
    
    private void waitNotEmpty()
        throws InterruptedException
    {
        
        ReentrantLock lock = this.countlock;
        
        // Interruptible, so a poller interrupted while waiting for the lock gets an
        // InterruptedException instead of blocking on.
        lock.lockInterruptibly();
        
        try
        {
            // A loop rather than an if, because signalAll wakes every waiter and the count may be
            // zero again by the time this one runs.
            while (this.totalFaultNum.get() <= 0)
            {
                LOGGER.info("fault is empty, start wait");
                this.notEmpty.await();
            }
            
        }
        catch (InterruptedException e)
        {
            // Passes the signal on to any other waiter before leaving, so a wake-up meant for this
            // thread is not lost.
            this.notEmpty.signalAll();
            throw e;
        }
        finally
        {
            lock.unlock();
        }
        
    }
    
    private class FaultAction implements IAction
    {
        private FaultBuffer faultBuffer;
        
        @Override
        public void execute(IActionContext arg0)
        {
            
            try
            {
                faultBuffer.handleFaults();
                
            }
            catch (Exception e)
            {
                LOGGER.error("handle FaultBuffer error.", e);
            }
            finally
            {
                // Done in finally so a failed batch still frees its slot and its device can be
                // polled again; notifyAll wakes waitIdleExecutor.
                synchronized (runningFaults)
                {
                    runningFaults.remove(faultBuffer);
                    runningFaults.notifyAll();
                }
            }
            
        }
        
        @Override
        public String getName()
        {
            
            return FaultAction.class.getName();
        }
        
        @Override
        public int getPriority()
        {
            
            return 0;
        }
        
        @Override
        public void postExecute(IActionContext arg0)
        {
            
        }
        
        @Override
        public void preExecute(IActionContext arg0)
        {
            
        }
        
        public FaultAction(FaultBuffer faultBuffer)
        {
            
            this.faultBuffer = faultBuffer;
        }
        
    }
    
    private class FaultPoller implements Runnable
    {
        
        @Override
        public void run()
        {
            
            LOGGER.info("start fault poller.");
            
            try
            {
                // Exceptions and errors from one poll are logged and the loop goes on.
                while (true)
                {
                    FaultBuffer faultBuffer = null;
                    
                    try
                    {
                        faultBuffer = pollFaults();
                        
                        if (null != faultBuffer)
                        {
                            handleFaultScheduler.addAction(new FaultAction(faultBuffer));
                        }
                    }
                    catch (InterruptedException e)
                    {
                        LOGGER.warn("FaultPoller interrupted.", e);
                    }
                    catch (Exception e)
                    {
                        LOGGER.warn("FaultPoller Exception.", e);
                    }
                    catch (Error e)
                    {
                        LOGGER.warn("FaultPoller Error.", e);
                    }
                }
            }
            finally
            {
                // Reached only if a throwable escapes the inner catches; addFaults then drops
                // every later fault.
                faultPollerError = true;
                LOGGER.error("FaultPoller unexcepted error.");
            }
        }
        
    }
    
}
