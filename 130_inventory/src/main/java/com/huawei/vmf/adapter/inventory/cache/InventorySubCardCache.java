/*
 * Indexes sub-cards by device ID in memory, so hasSubCardBoard can tell whether a device has a
 * sub-card in a given slot without a database query. The map is loaded from the database once,
 * when getInstance first triggers LazyHolder's class initialization. After that, creatRefresh and
 * deleteRefresh keep it current as cards are created and deleted. Each method after construction
 * holds one static ReentrantLock around the plain HashMap.
 */
package com.huawei.vmf.adapter.inventory.cache;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class InventorySubCardCache
{

    private static final Logger LOGGER = LoggerFactory.getLogger(InventorySubCardCache.class);
    private static final Lock LOCK = new ReentrantLock();
    /**
     * Each device ID maps to a non-empty HashSet, because deleteRefresh drops a key when its set
     * empties; containsKey therefore means the device still has at least one card.
     */
    private final Map<Integer /* devID */, Set<SubCard>/* subCard */> deviceSubCardMap = new HashMap<>();

    private InventorySubCardCache() {
        // The constructor runs inside LazyHolder's class initialization, which the JVM performs
        // once, so it takes no lock. A failed query leaves the map empty, and the load is not
        // retried, so only creatRefresh can add cards afterwards.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {

            Collection<SubCard> subCards = dao.queryAll(SubCard.class,true);
            for (SubCard subCard:subCards) {
                if (deviceSubCardMap.containsKey(subCard.getDevID()))
                {
                    Set<SubCard> subCardList = deviceSubCardMap.get(subCard.getDevID());
                    subCardList.add(subCard);
                }
                else
                {
                    Set<SubCard> subCardList = new HashSet<>();
                    subCardList.add(subCard);
                    deviceSubCardMap.put(subCard.getDevID(), subCardList);
                }
            }
            LOGGER.info("has subcard data device size is: {}",deviceSubCardMap.size());
        } catch (VMFException e) {
            LOGGER.error("can't get subCard data from DB.",e);
        }
    }

    private static class LazyHolder {
        private static final InventorySubCardCache INSTANCE = new InventorySubCardCache();
    }

    public static InventorySubCardCache getInstance() {
        return LazyHolder.INSTANCE;
    }

    public  boolean hasSubCardBoard(Integer devID, Integer boardID)
    {
        try {
            LOCK.lock();
            if (deviceSubCardMap.containsKey(devID))
            {
                Set<SubCard> subCardList = deviceSubCardMap.get(devID);
                for (SubCard subCard:subCardList) {
                    // Compares each slot ID with boardID using equals and returns on the first
                    // match; an unknown device or a device with no matching slot gives false.
                    if (subCard.getSlotID().equals(boardID)) {
                        return true;
                    }
                }
            }
            return false;
        }finally {
            LOCK.unlock();
        }
    }

    public void creatRefresh(Collection<SubCard> createMos) {
        try {
            LOCK.lock();
            // Cards are grouped the same way as in the constructor; whether a card equal to one
            // already in the set is stored again depends on SubCard's equals and hashCode.
            for (SubCard subCard : createMos) {
                if (deviceSubCardMap.containsKey(subCard.getDevID()))
                {
                    Set<SubCard> subCardList = deviceSubCardMap.get(subCard.getDevID());
                    subCardList.add(subCard);
                }
                else
                {
                    Set<SubCard> subCardList = new HashSet<>();
                    subCardList.add(subCard);
                    deviceSubCardMap.put(subCard.getDevID(), subCardList);
                }
            }
        }finally {
            LOCK.unlock();
        }
    }

    public void deleteRefresh(Collection<SubCard> deleteMos) {
        try {
            LOCK.lock();
            for (SubCard subCard : deleteMos) {
                if (deviceSubCardMap.containsKey(subCard.getDevID())) {
                    Set<SubCard> subCardList = deviceSubCardMap.get(subCard.getDevID());
                    // Example: if device 5 holds only card A, deleting A empties its set and
                    // removes key 5; cards whose device is not in the map are ignored.
                    subCardList.remove(subCard);
                    if (subCardList.isEmpty()) {
                        deviceSubCardMap.remove(subCard.getDevID());
                    }
                }
            }
        }finally {
            LOCK.unlock();
        }

    }
}
