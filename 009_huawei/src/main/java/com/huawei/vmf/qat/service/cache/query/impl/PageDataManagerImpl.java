/*
 * Keeps page info in memory in a HashMap, and every access locks on the map, so each single save,
 * get or remove is atomic across threads. Entries are saved under a table name and looked up or
 * removed by query id, so a lookup succeeds only when the caller passes the same string.
 */
package com.huawei.vmf.qat.service.cache.query.impl;

import com.huawei.vmf.qat.service.cache.query.PageDataManager;
import com.huawei.vmf.qat.service.domain.cache.PageInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Page data manager implement.
 *
 */
public class PageDataManagerImpl implements PageDataManager
{
    protected Map<String, PageInfo> pageInfoMap = new HashMap<String, PageInfo>();

    @Override
    public void savePageInfo(PageInfo pageInfo, String tableName)
    {
        synchronized (pageInfoMap)
        {
            // Both calls run under the same lock, so no other thread sees the key missing between
            // them.
            pageInfoMap.remove(tableName);
            pageInfoMap.put(tableName, pageInfo);
        }
    }

    @Override
    public PageInfo removePageInfo(String queryId)
    {
        synchronized (pageInfoMap)
        {
            // Returns null when nothing was stored under the key.
            return pageInfoMap.remove(queryId);
        }
    }
    
    @Override
    public PageInfo getPageInfo(String queryId)
    {
        synchronized (pageInfoMap)
        {
            return pageInfoMap.get(queryId);
        }
    }

}
