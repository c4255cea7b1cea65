/*
 * Holds one page of MOData together with its PageInfo. It also carries flags for whether the data
 * is complete and whether a DB cache is used, plus a total size. The total size and the flags are
 * set separately and are not derived from moList.
 */
package com.huawei.vmf.qat.service.domain.cache;

import java.util.List;

/**
 * <参数解析使用的数据结构。分页模型数据和关系数据>
 *
 */
public class DataPage
{

    private List<MOData> moList;
    
    private PageInfo pageInfo;

    private boolean isComplete = false;

    /**
     * Stays 0 until setTotalSize, even when moList is not empty.
     */
    private int totalSize = 0;

    /*
     * 是否使用db缓存
     */
    private boolean isUseDBCache = false;

    /**
     * pageInfo must be non-null. The constructor stores a clone, so the caller can keep changing
     * its own PageInfo without affecting this page.
     */
    public DataPage(List<MOData> moList,PageInfo pageInfo)
    {
        this.moList = moList;
        
        // setPageInfo, by contrast, stores the given reference without cloning.
        this.pageInfo = pageInfo.clone();
    }

    public boolean isComplete()
    {
        return isComplete;
    }

    public void setComplete(boolean isComplete)
    {
        this.isComplete = isComplete;
    }
    
    public boolean isUseDBCache()
    {
        return isUseDBCache;
    }

    public void setUseDBCache(boolean isUseDBCache)
    {
        this.isUseDBCache = isUseDBCache;
    }
    
    public List<MOData> getMoList()
    {
        return moList;
    }

    public void setMoList(List<MOData> moList)
    {
        this.moList = moList;
    }

    public PageInfo getPageInfo()
    {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo)
    {
        this.pageInfo = pageInfo;
    }
    
    public int getTotalSize()
    {
        return totalSize;
    }

    public void setTotalSize(int totalSize)
    {
        this.totalSize = totalSize;
    }

}
