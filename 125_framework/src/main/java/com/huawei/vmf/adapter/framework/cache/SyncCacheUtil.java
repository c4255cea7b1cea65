/*
 * Holds the location of the sync cache configuration file, built from the application path plus
 * conf, cache and syncXml.xml joined by the platform separator, and creates a new empty MoMapCache
 * on each call.
 */
package com.huawei.vmf.adapter.framework.cache;

import com.huawei.vmf.common.cache.ICache;
import com.huawei.vmf.common.common.VmfCommonContants;

import java.io.File;

/**
 * 同步缓存
 * <p>
 * 
 */
public abstract class SyncCacheUtil {
    
    /**
     * 同步缓存配置文件路径
     */
    public static final String SYNC_CACHE_CONFIG_FILE = VmfCommonContants.CBB_APP_PATH + File.separator + "conf"
            + File.separator + "cache" + File.separator + "syncXml.xml";
    
    /**
     * 创建全量同步数据库数据缓存<br>
     * 
     * @return 全量同步数据库数据缓存
     */
    public static ICache createFullSyncDbDataMapCache() {
        return new MoMapCache();
    }
}
