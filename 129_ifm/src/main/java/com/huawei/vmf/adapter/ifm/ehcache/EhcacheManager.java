/*
 * Keeps one process-wide Ehcache manager with two caches, a main cache and a batch-temp cache,
 * both keyed by String with Serializable values and persisted in a directory named after the
 * "procname" system property under Utils.BACKUP_PATCH. The constructor runs init, which resets
 * that directory and builds the manager. put runs an IBeforePutPro and stores its list under a
 * serial number. get reads that list once, removes it and hands it to an IAfterGetPro. The
 * batch-temp pair stores and takes back a list of maps by batch ID in the same read-once way.
 */
package com.huawei.vmf.adapter.ifm.ehcache;

import com.huawei.vmf.adapter.ifm.common.Utils;
import com.huawei.vmf.adapter.ifm.ehcache.afterget.IAfterGetPro;
import com.huawei.vmf.adapter.ifm.ehcache.beforeput.IBeforePutPro;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.ehcache.Cache;
import org.ehcache.CacheManager;
import org.ehcache.config.CacheConfiguration;
import org.ehcache.config.builders.CacheConfigurationBuilder;
import org.ehcache.config.builders.CacheManagerBuilder;
import org.ehcache.config.builders.ResourcePoolsBuilder;
import org.ehcache.config.units.EntryUnit;
import org.ehcache.config.units.MemoryUnit;
import org.ehcache.spi.loaderwriter.CacheLoadingException;
import org.ehcache.spi.loaderwriter.CacheWritingException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description InterfaceManager Cache EhcacheManager
 *
 */
public final class EhcacheManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(EhcacheManager.class);

    private static final String APP_NAME = "appName";

    /**
     * Read once at class load; the cache names and the backup directory are all built from it.
     */
    private static final String PROCNAME = System.getProperty("procname");

    private static final String CACHENAME = PROCNAME + "_cache";

    private static final String BATCH_TEMP_CACHE = CACHENAME + "_batch_temp";

    /**
     * Created eagerly at class load, so the constructor's init call has already run before
     * getInstance can return the instance.
     */
    private static final EhcacheManager EHCACHE = new EhcacheManager();

    private CacheManager manager;

    private EhcacheManager() {
        init();
    }

    /**
     * getInstance EhcacheManager
     * @return EHCACHE EhcacheManager
     */
    public static EhcacheManager getInstance() {
        return EHCACHE;
    }

    /**
     * init
     */
    public void init() {

        // The directory name depends only on the process name, so processes with different names
        // get separate persistence directories.
        final String tmpPath = Utils.BACKUP_PATCH + PROCNAME + "_Backup";

        File file = new File(tmpPath);
        // If the path check rejects the directory, init returns without building the manager.
        if (!Utils.isSecureFile(file, Collections.singletonList(Utils.BACKUP_PATCH))) {
            return;
        }

        if (file.exists()) {
            // File.delete removes a directory only when it is empty, so a non-empty old directory
            // stays and the mkdir below then returns false.
            if (file.delete()) {
                LOGGER.info("tmpPath {} delete success!", tmpPath);
            }
        }

        if (file.mkdir()) {
            LOGGER.info("tmpPath {}  create success!", tmpPath);
        }

        // Each cache holds one entry on heap and up to 2048 MB on disk; the true flag makes the
        // disk tier persistent.
        long heapSize = 1L;
        long diskSize = 2048L; // 2G
        CacheConfiguration<String, Serializable> cacheConfiguration = CacheConfigurationBuilder
                .newCacheConfigurationBuilder(String.class, Serializable.class,
                        ResourcePoolsBuilder.newResourcePoolsBuilder().heap(heapSize, EntryUnit.ENTRIES)
                                .disk(diskSize, MemoryUnit.MB, true))
                .build();

        // Both caches are built from the same configuration, and build(true) initializes the
        // manager before it is stored.
        this.manager = CacheManagerBuilder.newCacheManagerBuilder().with(CacheManagerBuilder.persistence(tmpPath))
                .withCache(CACHENAME, cacheConfiguration).withCache(BATCH_TEMP_CACHE, cacheConfiguration).build(true);
    }

    /**
     * put Data into CACHE
     * @param devID
     * @param type
     * @param objects
     * @param proccess
     * @param serialNo
     */
    public void put(final String devID, final String type, final Collection<?> objects, final IBeforePutPro proccess,
            final String serialNo) {
        String appName = System.getProperty(APP_NAME);
        // 只存储nemgr_vmf或nemgr_v8ptn进程的数据,其他进程过滤掉
        if (!"nemgr_vmf".equals(appName) && !"nemgr_v8ptn".equals(appName)) {
            return;
        }

        try {
            Cache<String, Serializable> cache = this.manager.getCache(CACHENAME, String.class, Serializable.class);
            // Only an ArrayList result is stored, since the value type must be Serializable; any
            // other List result is dropped without a log. A second put with the same serialNo
            // replaces the earlier entry.
            List<Object> value = proccess.beforePut(devID, type, objects, serialNo);
            if (value instanceof ArrayList) {
                cache.put(serialNo, (ArrayList) value);
            }
        } catch (CacheWritingException e) {
            // Write failures are logged and not rethrown, so the caller cannot tell that nothing
            // was stored.
            LOGGER.error(e.getMessage(), e);
        }
    }

    /**
     * get Data by Type deal then remove type data from cache
     *
     * @param devID
     * @param type
     * @param proccess
     * @param serialNo
     * @return
     */
    public List<Map<String, Object>> get(final String devID, final String type, final IAfterGetPro proccess,
            final String serialNo) {
        // Stays null only when a cache exception is caught; a missing entry gives an empty list
        // instead.
        List<Map<String, Object>> rtnList = null;
        try {
            Cache<String, Serializable> cache = this.manager.getCache(CACHENAME, String.class, Serializable.class);
            ArrayList<Object> existDatas = (ArrayList) cache.get(serialNo);
            if (existDatas != null) {
                // Removing the entry before processing makes each serialNo readable once; a second
                // get for it returns an empty list.
                cache.remove(serialNo);
                rtnList = proccess.afterGet(devID, type, existDatas, serialNo);
            } else {
                rtnList = new ArrayList<>();
            }
        } catch (CacheLoadingException | CacheWritingException e) {
            LOGGER.error(e.getMessage(), e);
        }
        return rtnList;
    }

    /**
     * getBatchTemp
     *
     * @param batchID
     * @return
     */
    public List<Map<String, Object>> getBatchTemp(String batchID) {
        List<Map<String, Object>> rtnList = null;
        try {
            Cache<String, Serializable> cache = this.manager.getCache(BATCH_TEMP_CACHE, String.class, Serializable.class);
            // Unlike get, this returns null both when nothing is stored and when the read fails,
            // and the entry is removed once it is read.
            rtnList = (List<Map<String, Object>>) cache.get(batchID);
            if (rtnList != null) {
                cache.remove(batchID);
            }
        } catch (CacheLoadingException | CacheWritingException e) {
            LOGGER.error(e.getMessage(), e);
        }
        return rtnList;
    }

    /**
     * putBatchTemp
     *
     * @param batchID
     * @param datas
     */
    public void putBatchTemp(String batchID, List<Map<String, Object>> datas) {
        try {
            Cache<String, Serializable> cache = this.manager.getCache(BATCH_TEMP_CACHE, String.class, Serializable.class);
            // Only an ArrayList is stored; a list of any other type is skipped without a log.
            if (datas instanceof ArrayList) {
                cache.put(batchID, (ArrayList) datas);
            }
        } catch (CacheWritingException e) {
            LOGGER.error(e.getMessage(), e);
        }
    }
}
