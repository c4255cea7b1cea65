/*
 * Keeps track of which configuration items of each network element (NE) are still unsynchronized,
 * with a database table behind CNESyncStateDBI and an in-memory copy in unSyncNeMap (neId -> item
 * id -> reason). The singleton constructor creates the table if needed and loads every stored row
 * into memory. The add paths write to the database first, update memory only on success, and then
 * bump a per-NE mark serial in unSyncNeMarkSerialMap. removeUnSyncNE drops an NE only when the
 * caller's serial equals the cached one, so an NE marked again after the caller read its serial is
 * kept. removeUnSyncItem and setUnSyncItem instead work item by item, or replace a whole NE with
 * no serial check.
 */
package com.huawei.commextend.nesyncstatemgr;

import com.huawei.commextend.impl.nesyncstatemgr.CNESyncStateDBI;
import com.huawei.commextend.impl.nesyncstatemgr.CTableNESyncState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.commons.collections4.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 中文类名：配置项数据同步跟踪组件 <br>
 * 功能描述：配置项数据同步跟踪组件 <br>
 */

public class CNESyncStateMgr {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(CNESyncStateMgr.class);
    
    /**
     * Return code that the CNESyncStateDBI calls here are compared against to mean success.
     */
    private static final int TE_SUCCEED = 0;
    
    private static final int DEFAULT_MARK_SERIAL = 0;
    
    /**
     * Mark serial per NE. It is set to DEFAULT_MARK_SERIAL when the NE first enters memory, goes
     * up on each successful add, and is removed together with the NE's item map.
     */
    private final ConcurrentMap<Integer, Integer> unSyncNeMarkSerialMap = new ConcurrentHashMap<Integer, Integer>();
    
    /**
     * Maps an NE id to its unsynchronized items (item id -> reason). The inner maps are
     * ConcurrentHashMaps. The field is public and CNESyncStateTask reads it directly.
     */
    public ConcurrentMap<Integer, Map<Integer, Integer>> unSyncNeMap;
    
    private static CNESyncStateMgr syncStateMgr;
    
    private CNESyncStateMgr() {
        // The map is created before loadUnSyncNE runs, because loading fills it. The table check
        // comes first, so the load reads from a table that exists.
        unSyncNeMap = new ConcurrentHashMap<Integer, Map<Integer, Integer>>();
        // 数据库初始化
        CNESyncStateDBI.getInstance().checkAndCreateTable();
        // 数据库中的待同步网元加载到内存
        loadUnSyncNE();
    }
    
    /**
     * <br>
     * 功能描述：单例模式，获取唯一实例 <br>
     * 输入参数： <br>
     * 输出参数： <br>
     * 返回类型：CNESyncStateMgr
     */
    public static synchronized CNESyncStateMgr getInstance() {
        // The method is synchronized, so only one instance is ever built. The first caller also
        // runs the table check and the full load while it holds the class lock.
        if (null == syncStateMgr) {
            syncStateMgr = new CNESyncStateMgr();
        }
        return syncStateMgr;
    }
    
    /**
     * <br>
     * 功能描述：加载所有的未同步网元，并存入内存中 <br>
     */
    private void loadUnSyncNE() {
        List<CTableNESyncState> list = new ArrayList<CTableNESyncState>();
        // The DBI fills the list passed in. If the call fails, only an error is logged and memory
        // starts with no unsynchronized NEs, even if the table has rows.
        if (TE_SUCCEED == CNESyncStateDBI.getInstance().getAllNesyncState(list)) {
            // 添加入内存
            addUnSyncItemToMemory(list);
        }
        else {
            LOGGER.error("loadUnSyncNE failed");
        }
    }
    
    /**
     * <br>
     * 功能描述：将未执行成功的配置项记录到内存中 <br>
     * 输入参数：list <br>
     */
    private void addUnSyncItemToMemory(List<CTableNESyncState> neSyncStateList) {
        if (null == neSyncStateList) {
            LOGGER.error("addUnSyncItem to memory error");
            return;
        }
        
        int size = neSyncStateList.size();
        CTableNESyncState neSyncState = null;
        for (int i = 0; i < size; i++) {
            neSyncState = neSyncStateList.get(i);
            int neId = neSyncState.getNeID();
            
            // 如果不存在要添加一个NE
            if (null == unSyncNeMap.get(neId)) {
                // Only the thread whose putIfAbsent actually created the item map sets the serial
                // to default. A thread that lost the race skips this, so it cannot reset a serial
                // that another thread has already bumped.
                if (null == unSyncNeMap.putIfAbsent(neId, new ConcurrentHashMap<Integer, Integer>())) {
                    // 新增网元设置默认markserial
                    unSyncNeMarkSerialMap.put(neId, DEFAULT_MARK_SERIAL);
                }
            }
            
            // 这里的syncItem的list一直都是存在的，因为上面已经增加了，所以不用判断是否为空
            Map<Integer, Integer> cachedSyncNE = unSyncNeMap.get(neId);
            // put overwrites the reason of an item that already exists, so for duplicate rows the
            // last one wins. For example, rows (ne 5, item 7, reason 1) and (5, 7, 2) leave NE 5
            // holding {7: 2}.
            cachedSyncNE.put(neSyncState.getUnsyncItem(), neSyncState.getReason());
        }
    }
    
    /**
     * A missing NE starts at 0, otherwise the serial goes up by one, so serials run 0, 1, 2 and so
     * on. The update is retried until it is applied atomically.
     */
    private void addMarkSerial(int neId) {
        // replace fails when another thread changed the serial between the read and the write, and
        // the loop then reads it again. The add paths call addUnSyncItemToMemory first, which
        // already stores 0 for a new NE, so the first add of a new NE leaves its serial at 1.
        while (true) {
            Integer oldSerial = unSyncNeMarkSerialMap.putIfAbsent(neId, DEFAULT_MARK_SERIAL);
            if (null == oldSerial) {
                LOGGER.info("add mark serial neId = {}; marSerial = 0", neId);
                return;
            }
            // 已有网元递增markSerial
            int marSerial = oldSerial + 1;
            if (unSyncNeMarkSerialMap.replace(neId, oldSerial, marSerial)) {
                LOGGER.info("add mark serial neId = {}; marSerial = {}", neId, marSerial);
                return;
            }
        }
    }
    
    /**
     * <br>
     * 功能描述：查看内存是否存在对应的配置项 <br>
     * 输入参数：neId, unSyncItem <br>
     * 输出参数：配置项是否存在 <br>
     * 返回类型：boolean
     */
    private boolean isUnSyncItemExit(int neId, int unSyncItem) {
        Map<Integer, Integer> cachedSyncNe = unSyncNeMap.get(neId);
        // This reads only memory, so a row that is in the database but failed to load counts as
        // absent.
        return (null != cachedSyncNe) && cachedSyncNe.containsKey(unSyncItem);
    }
    
    /**
     * <br>
     * 功能描述：从内存中获取某个未同步成功的网元 <br>
     * 输入参数：neId <br>
     * 输出参数：CUnSyncNE <br>
     * 返回类型：CUnSyncNE
     */
    public CUnSyncNE getUnSyncNeByNeId(int neId) {
        // The method returns null when no NE at all is tracked, and also when this NE is missing.
        // Callers cannot tell the two cases apart except from the log.
        if ((null == unSyncNeMap) || unSyncNeMap.isEmpty()) {
            LOGGER.error("get UnSyncNe by neId unSyncNeMap is null, neId = {}", neId);
            return null;
        }
        
        // 获取网元未同步数据
        Map<Integer, Integer> itemMap = unSyncNeMap.get(neId);
        if (null == itemMap) {
            LOGGER.error("get UnSyncNe by neId itemMap is null, neId = {}", neId);
            return null;
        }
        
        // The result is a snapshot. Later changes to the cached item map do not show up in the
        // returned list.
        List<CUnSyncItem> cUnSyncItemList = new ArrayList<CUnSyncItem>(itemMap.size());
        for (int item : itemMap.keySet()) {
            CUnSyncItem cUnSyncItem = new CUnSyncItem();
            cUnSyncItem.setItemID(item);
            cUnSyncItem.setReason(itemMap.get(item));
            cUnSyncItemList.add(cUnSyncItem);
        }
        
        CUnSyncNE cUnSyncNe = new CUnSyncNE();
        cUnSyncNe.setNeID(neId);
        cUnSyncNe.setItemIdList(cUnSyncItemList);
        
        // 获取对应未同步网元的序列号
        Integer obj = unSyncNeMarkSerialMap.get(neId);
        // A missing serial is reported as DEFAULT_MARK_SERIAL.
        int serialId = (null == obj) ? DEFAULT_MARK_SERIAL : obj;
        cUnSyncNe.setMarkSerial(serialId);
        
        return cUnSyncNe;
    }
    
    /**
     * <br>
     * 功能描述：从内存中获取某些未同步成功的网元 <br>
     * 输入参数：neIdSet <br>
     * 输出参数：无 <br>
     * 返回类型：Set<CUnSyncNE>
     */
    public Set<CUnSyncNE> getUnSyncNeByNeId(Set<Integer> neIdSet) {
        // For null or empty input the method returns null, not an empty set. NEs that are not
        // tracked are left out of the result.
        if ((null == neIdSet) || neIdSet.isEmpty()) {
            LOGGER.error("get UnSyncNe by neId neIdSet is null");
            return null;
        }
        
        // CUnSyncNE equality covers the NE id, the serial and the item list, so two entries for
        // the same NE id can only both be kept if they differ in serial or items.
        Set<CUnSyncNE> cUnSyncNeSet = new HashSet<CUnSyncNE>();
        
        for (int neId : neIdSet) {
            CUnSyncNE cUnSyncNe = getUnSyncNeByNeId(neId);
            // 没有该网元对应的数据
            if (null == cUnSyncNe) {
                LOGGER.warn("no unSyncNe in database, neId = {}", neId);
                continue;
            }
            // 存在对应的UnSysnNe，添加进集合
            cUnSyncNeSet.add(cUnSyncNe);
        }
        
        return cUnSyncNeSet;
    }
    
    /**
     * <br>
     * 功能描述：网元是否未同步 <br>
     * 输入参数：neID <br>
     * 输出参数：无 <br>
     * 返回类型：boolean
     */
    public boolean isNEUnSync(int neId) {
        // isNotEmpty treats both an untracked NE and an empty item map as synchronized.
        Map<Integer, Integer> itemMap = unSyncNeMap.get(neId);
        return MapUtils.isNotEmpty(itemMap);
    }
    
    /**
     * <br>
     * 功能描述：待插入和更新的配置项分别存入列表执行对应的操作 <br>
     * 输入参数：List<CTableNESyncState> <br>
     * 输出参数：无 <br>
     * 返回类型：boolean
     */
    private boolean addAndUpdate(List<CTableNESyncState> neSyncStateList) {
        List<CTableNESyncState> addNeSyncStateList;
        List<CTableNESyncState> updateNeSyncStateList;
        
        if ((null == neSyncStateList) || neSyncStateList.isEmpty()) {
            LOGGER.error("neSyncStateList is null, addAndUpdate failed !");
            return false;
        }
        
        addNeSyncStateList = new ArrayList<CTableNESyncState>();
        updateNeSyncStateList = new ArrayList<CTableNESyncState>();
        int size = neSyncStateList.size();
        CTableNESyncState neSyncState = null;
        for (int i = 0; i < size; i++) {
            neSyncState = neSyncStateList.get(i);
            // itemId here holds the NE id, not an item id.
            int itemId = neSyncState.getNeID();
            int unSyncItem = neSyncState.getUnsyncItem();
            // Whether a record is an update or an insert is decided from memory alone. Memory is
            // only written after a successful database write, so the two normally agree.
            if (isUnSyncItemExit(itemId, unSyncItem)) {
                updateNeSyncStateList.add(neSyncState);
            }
            else {
                addNeSyncStateList.add(neSyncState);
            }
        }
        
        if (!addNeSyncStateList.isEmpty()) {
            // Inserts run before updates. If the insert fails, no update is attempted. If the
            // update fails, false is returned after the inserts were already written, and the
            // caller then leaves memory and the serial unchanged.
            if (TE_SUCCEED != CNESyncStateDBI.getInstance().insert(addNeSyncStateList)) {
                LOGGER.error("addUnSyncItem insert failed! ");
                return false;
            }
        }
        
        if (!updateNeSyncStateList.isEmpty()) {
            if (TE_SUCCEED != CNESyncStateDBI.getInstance().update(updateNeSyncStateList)) {
                LOGGER.error("addUnSyncItem update failed! ");
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * <br>
     * 功能描述：向数据库和内存中添加未同步数据 <br>
     * 输入参数：neId,unSyncItem,reason <br>
     * 输出参数：无 <br>
     * 返回类型： void
     */
    public void addUnSyncItem(int neId, int unSyncItem, int reason) {
        // The single item is wrapped in a one-element list so it reuses the batch insert and
        // update path.
        CTableNESyncState neSyncState = new CTableNESyncState();
        neSyncState.setNeID(neId);
        neSyncState.setUnsyncItem(unSyncItem);
        neSyncState.setReason(reason);
        
        List<CTableNESyncState> neSyncStateList = new ArrayList<CTableNESyncState>();
        neSyncStateList.add(neSyncState);
        
        // 先写数据库，成功后再写内存
        if (addAndUpdate(neSyncStateList)) {
            // Memory and the serial change only after the database write succeeded, so a failed
            // write leaves the cached state and serial as they were.
            addUnSyncItemToMemory(neSyncStateList);
            addMarkSerial(neId);
        }
    }
    
    /**
     * <br>
     * 功能描述：向数据库和内存中添加未同步网元数据 <br>
     * 输入参数：unSyncNE <br>
     * 输出参数：无 <br>
     * 返回类型： void
     */
    public void addUnSyncNE(CUnSyncNE unSyncNE) {
        if (null == unSyncNE) {
            LOGGER.error("unSyncNE is null, return");
            return;
        }
        
        List<CTableNESyncState> neSyncStateList = new ArrayList<CTableNESyncState>();
        // An NE with a null or empty item list converts to an empty list. addAndUpdate then
        // returns false and nothing is recorded.
        changeCUnSyncNE2CTableNESyncState(unSyncNE, neSyncStateList);
        
        // 先写数据库，成功后再写内存
        if (addAndUpdate(neSyncStateList)) {
            addUnSyncItemToMemory(neSyncStateList);
            addMarkSerial(unSyncNE.getNeID());
        }
    }
    
    /**
     * <br>
     * 功能描述：批量添加未同步网元，已存在的配置项会被更新 <br>
     * 输入参数：unSyncNEs <br>
     * 输出参数：无 <br>
     * 返回类型：void
     */
    public void addUnSyncNE(List<CUnSyncNE> unSyncNEs) {
        if ((null == unSyncNEs) || unSyncNEs.isEmpty()) {
            LOGGER.error("unSyncNEs is null, return");
            return;
        }
        
        List<CTableNESyncState> neSyncStateList = new ArrayList<CTableNESyncState>();
        
        // 转换数据结构
        int size = unSyncNEs.size();
        CUnSyncNE cUnSyncNE;
        for (int i = 0; i < size; i++) {
            cUnSyncNE = unSyncNEs.get(i);
            // All NEs are collected into one batch, so a single failed insert or update discards
            // the whole call. Null NEs and null items are skipped by the converter.
            changeCUnSyncNE2CTableNESyncState(cUnSyncNE, neSyncStateList);
        }
        
        // 先写数据库，成功后再写内存
        if (addAndUpdate(neSyncStateList)) {
            addUnSyncItemToMemory(neSyncStateList);
            // The serial is bumped once for each entry in the input list. A new NE listed twice
            // goes 0 -> 1 -> 2.
            for (int i = 0; i < size; i++) {
                cUnSyncNE = unSyncNEs.get(i);
                if (null != cUnSyncNE) {
                    addMarkSerial(cUnSyncNE.getNeID());
                }
            }
        }
        
    }
    
    /**
     * <br>
     * 功能描述：转换数据结构 <br>
     * 输入参数：CUnSyncNe 新增的数据源 <br>
     * 返回类型： List<CTableNESyncState> 将新增待同步软参中的按网元分类的数据源按数据库仅存一条数据按条分类
     */
    private void changeCUnSyncNE2CTableNESyncState(CUnSyncNE cUnSyncNE, List<CTableNESyncState> neSyncStateList) {
        if (null == cUnSyncNE) {
            LOGGER.error("cUnSyncNE is null");
            return;
        }
        
        List<CUnSyncItem> unSyncItemList = cUnSyncNE.getItemIdList();
        if ((null == unSyncItemList) || (unSyncItemList.isEmpty())) {
            LOGGER.error("unSyncItemList is null");
            return;
        }
        
        int neId = cUnSyncNE.getNeID();
        int size = unSyncItemList.size();
        CUnSyncItem unSyncItem = null;
        for (int i = 0; i < size; i++) {
            unSyncItem = unSyncItemList.get(i);
            // One database row is made for each non-null item, and each row carries the NE id.
            if (unSyncItem != null) {
                // 每个配置项对应一条NESync记录
                CTableNESyncState neSyncState = new CTableNESyncState();
                neSyncState.setNeID(neId);
                neSyncState.setUnsyncItem(unSyncItem.getItemID());
                neSyncState.setReason(unSyncItem.getReason());
                neSyncStateList.add(neSyncState);
            }
        }
    }
    
    /**
     * <br>
     * 功能描述：根据neId获取对应的序列号 <br>
     * 输入参数：neId <br>
     * 输出参数：无 <br>
     * 返回类型：int
     */
    public int aquireMarkSerial(int neId) {
        // An NE without a serial yields DEFAULT_MARK_SERIAL, the same value an NE loaded from the
        // database starts with.
        if ((null != unSyncNeMarkSerialMap) && (null != unSyncNeMarkSerialMap.get(neId))) {
            return unSyncNeMarkSerialMap.get(neId);
        }
        else {
            LOGGER.warn("get markSerial failed");
            return DEFAULT_MARK_SERIAL;
        }
    }
    
    /**
     * <br>
     * 功能描述：根据neId map获取对应的序列号 <br>
     * 输入参数：neId map <br>
     * 输出参数：无 <br>
     * 返回类型： void
     */
    public void aquireMarkSerial(Map<Integer, Integer> neId2markSerial) {
        if ((null != neId2markSerial) && (!neId2markSerial.isEmpty())) {
            for (int neId : neId2markSerial.keySet()) {
                // Putting a new value for a key that already exists does not change the map's
                // structure, so overwriting values while iterating keySet does not disturb the
                // iteration.
                neId2markSerial.put(neId, aquireMarkSerial(neId));
            }
        }
        else {
            LOGGER.error("neId2markSerial map is null,return");
        }
    }
    
    /**
     * <br>
     * 功能描述：删除某个未同步成功的网元 <br>
     * 输入参数：neId, markSerial <br>
     * 输出参数：无 <br>
     * 返回类型：void
     */
    public void removeUnSyncNE(int neId, int markSerial) {
        // 参数检查
        if ((null != unSyncNeMap) && (!unSyncNeMap.isEmpty()) && (null != unSyncNeMap.get(neId))) {
            // When the serial differs from the cached one, the method returns without any log and
            // nothing is removed.
            Integer serialId = unSyncNeMarkSerialMap.get(neId);
            if (null == serialId) {
                LOGGER.error("the NE {} serial Id is not exist.", neId);
                return;
            }
            // 序列号与缓存一致时才删除
            if (markSerial == serialId) {
                // 删除数据库
                if (TE_SUCCEED != CNESyncStateDBI.getInstance().deleteByNeId(neId)) {
                    // If the database delete fails, memory is left as it was, so the NE is still
                    // reported as unsynchronized.
                    LOGGER.warn("r1 CNESyncStateDBI.Delete(neID) failed! neId ={}", neId);
                    return;
                }
                // 删缓存
                unSyncNeMap.remove(neId);
                // Both maps are cleared, so a later add of this NE starts a new serial at 0 and
                // then bumps it to 1.
                unSyncNeMarkSerialMap.remove(neId);
            }
        }
        else {
            LOGGER.warn("get neid from unSyncNeMap is null");
        }
    }
    
    /**
     * <br>
     * 功能描述：批量删除一些未同步成功的网元 <br>
     * 输入参数：neID2markSerial:未同步成功的neId到序列号的map <br>
     * 输出参数：无 <br>
     * 返回类型：void
     */
    public void removeUnSyncNE(Map<Integer, Integer> neID2markSerial) {
        // An empty serial map means no NE is tracked, so there is nothing to match.
        if ((null == neID2markSerial) || neID2markSerial.isEmpty() || unSyncNeMarkSerialMap.isEmpty()) {
            LOGGER.warn("neID2markSerial is null");
            return;
        }
        
        Set<Integer> neIdSet = new HashSet<Integer>();
        // 序列号相等才能删除
        for (int neId : neID2markSerial.keySet()) {
            int markSerial = neID2markSerial.get(neId);
            Integer serialId = unSyncNeMarkSerialMap.get(neId);
            if (null != serialId) {
                int markSerialCache = serialId;
                if (markSerial == markSerialCache) {
                    // Here memory is cleared before the database delete, and all matched NEs are
                    // sent in one batch. If that delete fails it is only logged, and the memory
                    // removal is not undone.
                    unSyncNeMarkSerialMap.remove(neId);
                    unSyncNeMap.remove(neId);
                    neIdSet.add(neId);
                }
                else {
                    if (LOGGER.isWarnEnabled()) {
                        LOGGER.warn("remove unSyncNe failed!neId = " + neId + " :asked markSerial = " + markSerial
                            + ", markSerial in cache = " + markSerialCache);
                    }
                }
            }
            else {
                LOGGER.error("the NE {} serial Id is not exist.", neId);
            }
        }
        if (neIdSet.isEmpty()) {
            return;
        }
        
        // 删除数据
        if (TE_SUCCEED != CNESyncStateDBI.getInstance().deleteByNeId(neIdSet)) {
            LOGGER.warn("delete markSerial failed");
        }
    }
    
    /**
     * <br>
     * 功能描述：成功同步的软参item <br>
     * 输入参数：CUnSyncNE未同步网元信息 <br>
     * 输出参数：无 <br>
     * 返回类型：void
     */
    public void removeUnSyncItem(CUnSyncNE unSyncNE) {
        // An empty cache returns early as well, since no item could match.
        if ((null == unSyncNE) || (unSyncNeMap.isEmpty())) {
            LOGGER.warn("remove unSyncItem, unSyncNE is null, return");
            return;
        }
        
        // 获取网元信息
        List<CUnSyncItem> itemList = unSyncNE.getItemIdList();
        if ((null == itemList) || (itemList.isEmpty())) {
            LOGGER.warn("remove unSyncItem, get itemList is null, return");
            return;
        }
        
        int neId = unSyncNE.getNeID();
        Map<Integer, Integer> itemMap = unSyncNeMap.get(neId);
        if ((null == itemMap) || itemMap.isEmpty()) {
            LOGGER.warn("no unSyncNe in cache, neId = {}", neId);
            return;
        }
        
        // 参数检查之后更新数据库和和内存中对应neId信息
        int size = itemList.size();
        int item;
        int reason;
        CUnSyncItem cUnSyncItem;
        
        // 记录成功同步的项
        List<CTableNESyncState> deleteUnSyncStateList = new ArrayList<CTableNESyncState>(size);
        for (int i = 0; i < size; i++) {
            cUnSyncItem = itemList.get(i);
            item = cUnSyncItem.getItemID();
            // Only items present in memory are removed and queued for the database delete. Each
            // queued row carries the reason from the caller's item, not the cached reason.
            if (null != itemMap.get(item)) {
                itemMap.remove(item);
                CTableNESyncState neSyncState = new CTableNESyncState();
                neSyncState.setNeID(neId);
                neSyncState.setUnsyncItem(item);
                reason = cUnSyncItem.getReason();
                neSyncState.setReason(reason);
                deleteUnSyncStateList.add(neSyncState);
            }
        }
        
        // 如果内存和数据库中不存在对应的改neId所有项，将清空
        if (itemMap.isEmpty()) {
            // Once the last item is gone, the NE and its serial are dropped, so isNEUnSync then
            // returns false.
            unSyncNeMap.remove(neId);
            unSyncNeMarkSerialMap.remove(neId);
        }
        
        // The NE can already have been dropped above only when some item matched, so reaching this
        // return means memory was unchanged.
        if (deleteUnSyncStateList.isEmpty()) {
            LOGGER.warn("no match item, remove nothing, return");
            return;
        }
        
        // Memory has already been changed at this point, and a failed delete is only logged.
        if (TE_SUCCEED != CNESyncStateDBI.getInstance().delete(deleteUnSyncStateList)) {
            LOGGER.info("remove unSyncItem failed");
        }
    }
    
    /**
     * Unlike removeUnSyncNE, this method does not compare serials. It needs a non-null item list
     * even though only the NE id is used. Memory is cleared only if the database delete returns 0.
     */
    private void removeOneNeid(CUnSyncNE cUnSyncNE) {
        if (null == cUnSyncNE || cUnSyncNE.getItemIdList() == null) {
            LOGGER.error("cUnSyncNE is null or cUnSyncNe ItemId list is null,return");
            return;
        }
        int neId = cUnSyncNE.getNeID();
        // 删除数据库
        if (0 != CNESyncStateDBI.getInstance().deleteByNeId(neId)) {
            LOGGER.error("delete cUnSyncNE error,neid is {}", neId);
            return;
        }
        // 删除内存
        unSyncNeMap.remove(neId);
        unSyncNeMarkSerialMap.remove(neId);
    }
    
    private void setUnSyncItem(CUnSyncNE cUnSyncNE) {
        if (null == cUnSyncNE || cUnSyncNE.getItemIdList() == null) {
            LOGGER.error("cUnSyncNEs is null or cUnSyncNe ItemId list is null,return");
            return;
        }
        // A tracked NE is wiped first, so its new item list replaces the old one instead of
        // merging with it. After the re-add the serial is 1. If the wipe fails, addUnSyncNE still
        // runs and the existing items are routed to update.
        if (unSyncNeMap.get(cUnSyncNE.getNeID()) != null) {
            removeOneNeid(cUnSyncNE);
        }
        addUnSyncNE(cUnSyncNE);
    }
    
    /**
     * Each NE is replaced on its own with separate database calls, so a failure for one NE does
     * not stop the others.
     */
    public void setUnSyncItem(List<CUnSyncNE> cUnSyncNEs) {
        if ((null == cUnSyncNEs) || (cUnSyncNEs.isEmpty())) {
            LOGGER.error("cUnSyncNEs is null,return");
            return;
        }
        int size = cUnSyncNEs.size();
        CUnSyncNE cUnSyncNE;
        for (int i = 0; i < size; i++) {
            cUnSyncNE = cUnSyncNEs.get(i);
            setUnSyncItem(cUnSyncNE);
        }
    }
    
}
