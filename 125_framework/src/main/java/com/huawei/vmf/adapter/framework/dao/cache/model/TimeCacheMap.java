/*
 * Keeps key/value pairs in a list of HashMap buckets, newest at the front, and expires them by
 * rotation. A daemon thread regularly drops the last bucket, pushes an empty one at the front and
 * hands each dropped pair to the callback. put and getAndMoveToFront place a key in the front
 * bucket and remove it from the others, so touching an entry restarts its life. With zero
 * expiration and a positive interval, the thread instead reports every live pair to the callback
 * on each tick without removing anything. All bucket access synchronizes on one lock object, while
 * callbacks run outside it.
 */
package com.huawei.vmf.adapter.framework.dao.cache.model;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TimeCacheMap 
 * 
 *
 */
public class TimeCacheMap<K, V> {
    /**
     * ExpiredCallback
     * @param <K> K
     * @param <V> V
     */
    public interface ExpiredCallback<K, V> {
        /**
         * doAfter
         * @param key key
         * @param val val
         */
        void doAfter(K key, V val);
    }

    private LinkedList<HashMap<K, V>> buckets;

    /**
     * Guards the bucket list; the background thread and every public method synchronize on it.
     */
    private final Object lock = new Object();

    private Thread thread;

    private static final int DEFAULT_NUM_BUCKETS = 3;

    private static final Logger LOGGER = LoggerFactory.getLogger(TimeCacheMap.class);

    private ExpiredCallback<K, V> callback;

    /**
     * Also serves as the entry limit in putLengthLimited.
     */
    private int numBuckets;

    /**
     * TimeCacheMap
     * @param expirationSecs expirationSecs
     * @param numBuckets numBuckets
     * @param callback callback
     * @param threadName threadName
     */
    public TimeCacheMap(int expirationSecs, int numBuckets, ExpiredCallback<K, V> callback, String threadName) {
        this(expirationSecs, numBuckets, callback, 0, threadName);
    }

    /**
     * TimeCacheMap
     * @param expirationSecs expirationSecs
     * @param numBuckets numBuckets
     * @param callback callback
     * @param interval interval
     * @param threadName threadName
     */
    public TimeCacheMap(int expirationSecs, int numBuckets, ExpiredCallback<K, V> callback, int interval,
            String threadName) {
        // The rotation period divides by numBuckets - 1, hence at least two buckets; the check
        // applies only to a positive expirationSecs.
        if (numBuckets < 2 && expirationSecs > 0) {
            throw new IllegalArgumentException("numBuckets must be >= 2");
        }
        this.numBuckets = numBuckets;
        buckets = new LinkedList<>();
        for (int i = 0; i < numBuckets; i++) {
            buckets.add(new HashMap<K, V>());
        }

        this.callback = callback;

        // Zero expiration with no positive interval starts no thread, so entries then never
        // expire.
        if (expirationSecs == 0 && interval > 0) {
            createTimeLogger(interval, threadName);
        } else if (expirationSecs != 0) {
            createClearner(expirationSecs, numBuckets, threadName);
        }
    }

    // Create periodic logger
    private void createTimeLogger(int interval, String memo) {
        thread = new Thread(() -> {
            try {
                while (true) {
                    Map<K, V> rtn = new HashMap<>();
                    // Sleeps first, so the first report comes one interval after construction.
                    Thread.sleep(interval * 1000L);
                    // Copies all buckets under the lock, so the callback works on a snapshot
                    // without holding the lock.
                    synchronized (lock) {
                        for (HashMap<K, V> bucket : buckets) {
                            rtn.putAll(bucket);
                        }
                    }

                    if (callback != null) {
                        for (Map.Entry<K, V> entry : rtn.entrySet()) {
                            callback.doAfter(entry.getKey(), entry.getValue());
                        }
                    }
                }
            } catch (InterruptedException ex) {
                // An interrupt ends the loop, and with it the thread, after logging.
                LOGGER.error(ex.getMessage(), ex);
            }
        });
        if (null != memo && !memo.isEmpty()) {
            thread.setName(memo);
        }
        // A daemon thread does not keep the JVM running.
        thread.setDaemon(true);
        thread.start();
    }

    // Create Periodic cleaner
    private void createClearner(int expirationSecs, int numBuckets, String memo) {
        long expirationMillis = expirationSecs * 1000L;
        // For example, 60 s with 3 buckets gives 30000 ms. An entry put in the front bucket
        // survives two to three rotations, so it expires between 60 and 90 s after its last put or
        // move.
        final long sleepTime = expirationMillis / (numBuckets - 1);
        thread = new Thread(() -> {
            try {
                while (true) {
                    Map<K, V> dead = null;
                    Thread.sleep(sleepTime);
                    synchronized (lock) {
                        // Removing the oldest bucket and adding a new front happen together under
                        // the lock, so readers always see numBuckets buckets.
                        dead = buckets.removeLast();
                        buckets.addFirst(new HashMap<K, V>());
                    }

                    // Expired pairs reach the callback outside the lock, so a slow callback does
                    // not block cache users.
                    if (callback != null) {
                        for (Map.Entry<K, V> entry : dead.entrySet()) {
                            callback.doAfter(entry.getKey(), entry.getValue());
                        }
                    }
                }
            } catch (InterruptedException ex) {
                LOGGER.error(ex.getMessage(), ex);
            }
        });
        if (null != memo && !memo.isEmpty()) {
            thread.setName(memo);
        }
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * get
     * @param key key
     * @return V
     */
    public V get(K key) {
        // Searches newest to oldest and returns the first match; null means absent or stored with
        // a null value.
        synchronized (lock) {
            for (HashMap<K, V> bucket : buckets) {
                if (bucket.containsKey(key)) {
                    return bucket.get(key);
                }
            }
            return null;
        }
    }

    /**
     * get And Move To Front
     * @param key key
     * @return Entry
     */
    public Map.Entry<K, V> getAndMoveToFront(K key) {
        synchronized (lock) {
            Map.Entry<K, V> entryRtn = null;
            HashMap<K, V> top = null;
            for (HashMap<K, V> bucket : buckets) {
                if (null == top) {
                    top = bucket;
                }
                // get
                for (Map.Entry<K, V> entry : bucket.entrySet()) {
                    // The key is matched by equals over each entry rather than by hash lookup, so
                    // the returned entry holds the stored key instance, not the argument.
                    if (entry.getKey().equals(key)) {
                        entryRtn = entry;
                        break;
                    }
                }
                // Move To Front
                if (null != entryRtn) {
                    // Once found, the pair moves to the front bucket and the key is also removed
                    // from later buckets; the value object is unchanged, so edits to it show in
                    // the cache.
                    bucket.remove(entryRtn.getKey());
                    top.put(entryRtn.getKey(), entryRtn.getValue());
                }
            }
            return entryRtn;
        }
    }

    /**
     * getEntry
     * @param key key
     * @return Map.Entry
     */
    public Map.Entry<K, V> getEntry(K key) {
        synchronized (lock) {
            for (HashMap<K, V> bucket : buckets) {
                // Returns the first bucket's own entry for the key, whose key is the stored
                // instance.
                if (bucket.containsKey(key)) {
                    for (Map.Entry<K, V> entry : bucket.entrySet()) {
                        if (entry.getKey().equals(key)) {
                            return entry;
                        }
                    }
                }
            }
            return null;
        }
    }

    /**
     * getAll
     * @return Map
     */
    public Map<K, V> getAll() {
        Map<K, V> rtn;
        synchronized (lock) {
            // Builds a new merged map; the map is separate, but its keys and values are the stored
            // objects.
            rtn = new HashMap<>();
            for (HashMap<K, V> bucket : buckets) {
                rtn.putAll(bucket);
            }
        }
        return rtn;
    }

    /**
     * putLengthLimited
     * @param key key
     * @param value value
     * @return boolean
     */
    public boolean putLengthLimited(K key, V value) {
        synchronized (lock) {
            // 不能超过桶的个数
            int size = 0;
            for (HashMap<K, V> bucket : buckets) {
                size += bucket.size();
            }
            // The limit is checked before inserting. With 3 buckets, inserts succeed while 0 to 3
            // entries exist, so the map can reach 4, and after that even replacing an existing key
            // is refused.
            if (size > this.numBuckets) {
                return Boolean.FALSE;
            }

            Iterator<HashMap<K, V>> it = buckets.iterator();
            HashMap<K, V> bucket = it.next();
            // Same placement as put: the value goes in the front bucket and any older copy is
            // removed from the rest.
            bucket.put(key, value);
            while (it.hasNext()) {
                bucket = it.next();
                bucket.remove(key);
            }
        }
        return Boolean.TRUE;
    }

    /**
     * put
     * @param key key
     * @param value value
     */
    public void put(K key, V value) {
        synchronized (lock) {
            Iterator<HashMap<K, V>> it = buckets.iterator();
            // The key ends up in the front bucket only, which also restarts its expiry.
            HashMap<K, V> bucket = it.next();
            bucket.put(key, value);
            while (it.hasNext()) {
                bucket = it.next();
                bucket.remove(key);
            }
        }
    }

    /**
     * remove
     * @param key key
     * @return Object
     */
    public Object remove(K key) {
        synchronized (lock) {
            for (HashMap<K, V> bucket : buckets) {
                if (bucket.containsKey(key)) {
                    // Removes from the first bucket holding the key; returns null when it is
                    // absent.
                    return bucket.remove(key);
                }
            }
            return null;
        }
    }

    /**
     * clear
     */
    public void clear() {
        synchronized (lock) {
            for (HashMap<K, V> bucket : buckets) {
                bucket.clear();
            }
        }
    }

    /**
     * containsKey
     * @param key key
     * @return boolean
     */
    public boolean containsKey(K key) {
        synchronized (lock) {
            for (HashMap<K, V> bucket : buckets) {
                if (bucket.containsKey(key)) {
                    return Boolean.TRUE;
                }
            }
        }
        return Boolean.FALSE;
    }

    /**
     * size
     * @return int
     */
    public int size() {
        synchronized (lock) {
            int size = 0;
            for (HashMap<K, V> bucket : buckets) {
                size += bucket.size();
            }
            return size;
        }
    }

    /**
     * keySet
     * @return Set
     */
    public Set<K> keySet() {
        synchronized (lock) {
            Set<K> set = new HashSet<>();
            // getAll takes the same lock again, which is allowed because Java monitors are
            // reentrant.
            Map<K, V> cache = getAll();
            for (Map.Entry<K, V> entry : cache.entrySet()) {
                set.add(entry.getKey());
            }
            return set;
        }
    }

    /**
     * getKeyModel
     * @param k k
     * @return K
     */
    public K getKeyModel(K k) {
        synchronized (lock) {
            // Linear scan by equals that returns the key object stored in the map rather than the
            // argument, so counters kept on that stored key can be updated.
            for (HashMap<K, V> bucket : buckets) {
                Set<K> keys = bucket.keySet();
                if (keys.isEmpty()) {
                    continue;
                }
                Iterator<K> it = keys.iterator();
                K kTemp;
                while (it.hasNext()) {
                    kTemp = it.next();
                    if (kTemp.equals(k)) {
                        return kTemp;
                    }
                }
            }
            return null;
        }
    }

    /**
     * valueSet
     * @return Set
     */
    public Set<V> valueSet() {
        synchronized (lock) {
            // Values go into a HashSet, so equal values held under different keys appear once.
            Set<V> set = new HashSet<>();
            Map<K, V> cache = getAll();
            for (Map.Entry<K, V> entry : cache.entrySet()) {
                set.add(entry.getValue());
            }
            return set;
        }
    }
}
