/*
 * Keeps one process-wide registry that maps class names to ICache instances. The registry is built
 * from an XML config file chosen by the appName system property. initCache starts two threads. A
 * monitor checks heap usage every 30 seconds against the configured rate and clears every cache
 * once that limit is reached. A loader reads the config, creates one global or thread cache per
 * scope, registers it under each MO name and then marks the manager ready. isCachingReady reports
 * true only when the app mapping, that ready flag, enableCache and the monitor's memory flag all
 * agree.
 */
package com.huawei.vmf.adapter.framework.dao.cache;

import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.dao.cache.cfg.CfgManager;
import com.huawei.vmf.adapter.framework.dao.cache.cfg.MoCfgModel;
import com.huawei.vmf.adapter.framework.dao.cache.cfg.ScopeModel;
import com.huawei.vmf.adapter.framework.dao.cache.impl.GlobalCacheImpl;
import com.huawei.vmf.adapter.framework.dao.cache.impl.ThreadCacheImpl;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryUsage;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CacheManager
{

    /**
     * Scope keys expected in the parsed config; initCache builds a GlobalCacheImpl for this key, a
     * ThreadCacheImpl for THREAD, and skips any other key.
     */
    private static final String GLOBAL = "global";

    private static final String THREAD = "thread";

    private static final String APP_NAME = "appName";

    /**
     * Maps an application name to its cache config path; an appName missing from this map makes
     * isCachingReady false.
     */
    Map<String, String> cacheCfgMapping = new HashMap<>();

    private static final Logger LOGGER = LoggerFactory
        .getLogger(CacheManager.class);

    private static final CacheManager CACHESERVICE = new CacheManager();

    /**
     * Keyed by class name, as getCacheMgr and isUseCache look up with clazz.getName(); several
     * keys can share one ICache when they belong to the same scope.
     */
    private final Map<String, ICache> cacheMgrs = Collections
        .synchronizedMap(new HashMap<String, ICache>());

    /**
     * 缓存是否已初始化完毕
     */
    private boolean isReadiness = Boolean.FALSE;

    /**
     * Set only by enableCache; until then isCachingReady stays false even after loading succeeds.
     */
    private boolean onOrOff = Boolean.FALSE;

    /**
     * Written by the monitor thread; it is true while heap use is below the rate, or while the
     * rate is 0.
     */
    private boolean memoryOK = Boolean.FALSE;

    /**
     * Read once from the "appName" system property when the singleton is created, so the property
     * must be set before this class is first used.
     */
    private String appName = System.getProperty(APP_NAME);

    //内存使用比率
    private float rate = 0;

    /**
     * Both known application names resolve to the same cacheCfg.xml under the application path.
     */
    private CacheManager()
    {
        cacheCfgMapping.put("nemgr_vmf", ProcessInfoHelper.APP_PATH + "/conf/cacheCfg.xml");
        cacheCfgMapping.put("nemgr_v8ptn", ProcessInfoHelper.APP_PATH + "/conf/cacheCfg.xml");
    }

    /**
     * get singleton instance.
     */
    public static CacheManager getInstance()
    {
        return CACHESERVICE;
    }

    /**
     * Returns null for a class that no scope lists, so callers check isUseCache first.
     */
    public ICache getCacheMgr(Class<?> clazz) {
        return cacheMgrs.get(clazz.getName());
    }

    /**
     * 判断该类是否使用了缓存
     */
    public boolean isUseCache(Class<?> clazz) {
        return cacheMgrs.containsKey(clazz.getName());
    }

    public void initCache()
    {
        // The monitor loop never ends; an interrupt during the sleep is only logged, and checking
        // goes on.
        Thread monitorMemoryThread = new Thread(() ->
        {
            LOGGER.info("=====================java options==================");
            LOGGER.info(ManagementFactory.getRuntimeMXBean().getInputArguments().toString());
            while (true)
            {
                try
                {
                    MemoryMXBean memoryMXBean = ManagementFactory.getMemoryMXBean();
                    MemoryUsage usage = memoryMXBean.getHeapMemoryUsage();
                    LOGGER.info("Memory status: INT HEAP:{} Mb | MAX HEAP: {} Mb | USED HEAP:{} Mb",
                            usage.getInit()/1024/1024,
                            usage.getMax()/1024/1024,
                            usage.getUsed()/1024/1024);
                    // Fraction of the maximum heap in use, for example 900 MB used of 1000 MB
                    // gives 0.9.
                    float useRate = (float)usage.getUsed()/usage.getMax();
                    // With rate 0.8 and use 0.9, the limit is reached, so the cache is switched
                    // off; a rate of 0 skips the limit entirely and always takes the else branch.
                    if (!(useRate < getRate()) && getRate() != 0)
                    {
                        // The caches are cleared only on the change from OK to not OK, not on
                        // every 30-second check above the limit.
                        if (memoryOK)
                        {
                            LOGGER.error("Cache will be closed and clear all cache data.");
                            memoryOK = Boolean.FALSE;
                            removeAllCache();
                        }
                    }
                    else
                    {
                        // Logs only on the change back to OK; a later check below the limit turns
                        // caching on again without a reload.
                        if (!memoryOK)
                        {
                            LOGGER.info("Cache running....");
                        }
                        memoryOK = Boolean.TRUE;
                    }
                    //sleep for 30s to next check
                    Thread.sleep( 1000*30);
                }
                catch (InterruptedException e)
                {
                    LOGGER.error(e.getMessage(),e);
                }
            }
        });
        monitorMemoryThread.setName("Cache monitor");
        monitorMemoryThread.start();
        Thread loadCacheThread = new Thread(new Runnable()
        {
            @Override public void run()
            {
                // The config path is looked up by appName, so the file chosen depends on the
                // system property read at construction.
                Map<String, ScopeModel> cacheCfg = CfgManager
                        .readCfgFile(cacheCfgMapping.get(appName));

                // With no scopes, the ready flag stays false and no cache is registered.
                if (cacheCfg.isEmpty())
                {
                    LOGGER.info("No cache config file, so cache function will be closed.");
                    return;
                }
                try
                {
                    initCache(cacheCfg);
                    // The ready flag is set only after every scope has been registered; an
                    // exception during registration leaves it false.
                    CacheManager.this.setReadiness(Boolean.TRUE);
                }
                catch (Exception e)
                {
                    LOGGER.error(e.getMessage(), e);
                }

            }

            private void initCache(Map<String, ScopeModel> cacheCfg)
            {
                for (Map.Entry<String, ScopeModel> entry : cacheCfg.entrySet())
                {
                    // A scope without MO entries would have no key to register under, so it gets
                    // no cache.
                    if (null == entry.getValue().getMos() || entry.getValue().getMos().isEmpty())
                    {
                        continue;
                    }
                    ICache cache = null;
                    LOGGER.info("Init cache: {}", entry.getValue().toString());
                    if (GLOBAL.equals(entry.getKey()))
                    {
                        cache = new GlobalCacheImpl(entry.getValue().getTimeout(),
                                entry.getValue().getBucket(), entry.getValue().getScope(),
                                entry.getValue().getMos());
                    }
                    else if (THREAD.equals(entry.getKey()))
                    {
                        cache = new ThreadCacheImpl(entry.getValue().getTimeout(),
                                    entry.getValue().getBucket(), entry.getValue().getScope(),
                                  entry.getValue().getMos());
                    }
                    else
                    {
                        continue;
                    }
                    // Every MO name in the scope maps to the same cache instance; a name listed
                    // under both scopes ends up with the cache of whichever entry is iterated
                    // last.
                    for (Map.Entry<String, MoCfgModel> entry1 : entry.getValue().getMos().entrySet())
                    {
                        cacheMgrs.put(entry1.getKey(), cache);
                    }

                }
            }
        });
        loadCacheThread.setName("load cache thread");
        loadCacheThread.start();
    }

    /**
     * 缓存是否可用
     */
    public boolean isCachingReady()
    {
        // All four conditions are needed: a known appName, a completed load, enableCache having
        // been called, and heap below the rate.
        return cacheCfgMapping.containsKey(appName) && isReadiness() && onOrOff && memoryOK;
    }

    /**
     * 根据devId删除缓存数据
     *
     * @param neID
     */
    public void removeCacheByDevID(String neID)
    {
        // Collecting into a set means a cache shared by several class names gets the device
        // removal only once.
        Set<ICache> cacheImps = new HashSet<>();
        for (Map.Entry<String, ICache> entry : cacheMgrs.entrySet())
        {
            cacheImps.add(entry.getValue());
        }
        for (ICache cacheImp: cacheImps) {
            cacheImp.removeCacheByDevID(neID);
        }
    }

    /**
     * 清空所有的缓存信息
     */
    private void removeAllCache()
    {

        // Deduplicates shared cache instances so each one is cleared once; called by the monitor
        // when the heap limit is hit.
        Set<ICache> cacheImps = new HashSet<>();
        for (Map.Entry<String, ICache> entry : cacheMgrs.entrySet())
        {
            cacheImps.add(entry.getValue());
        }
        for (ICache cacheImp : cacheImps)
        {
            cacheImp.removeAllCache();
        }
    }

    /**
     * 激活缓存
     */
    public void enableCache()
    {
        // Turns on only one of the four conditions of isCachingReady; nothing here turns it off
        // again.
        onOrOff = Boolean.TRUE;
    }

    public boolean isReadiness()
    {
        return isReadiness;
    }

    public void setReadiness(boolean readiness)
    {
        isReadiness = readiness;
    }

    public float getRate()
    {
        return rate;
    }

    /**
     * The fraction of the maximum heap, for example 0.8, at or above which the monitor clears all
     * caches; 0 turns the check off.
     */
    public void setRate(float rate)
    {
        this.rate = rate;
    }
}
