package com.huawei.vmf.qat.service.cache.query;

import com.huawei.vmf.qat.service.domain.cache.PageInfo;

/**
 * Page info manager 
 *  
 */
public interface PageDataManager
{
    /**
     * Save page info into manager
     * 
     * @param pageInfo
     * @param tableName
     * 
     */
    void savePageInfo(PageInfo pageInfo, String tableName);
    
    /**
     * Drop page info from manager
     * 
     * @param queryId
     * @return
     */
    PageInfo removePageInfo(String queryId);
    
    /**
     * get page info from manager
     * @param queryId
     * @return
     */
    PageInfo getPageInfo(String queryId);
}
