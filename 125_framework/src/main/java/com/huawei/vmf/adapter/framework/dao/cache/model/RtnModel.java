package com.huawei.vmf.adapter.framework.dao.cache.model;

import java.util.ArrayList;
import java.util.Collection;

/**
 * RtnModel 
 * 
 *
 */
public class RtnModel<T> {
    /**
     * rtnList holds results served from cache; notMatchCache holds query objects the caller must
     * resolve elsewhere.
     */
    private Collection<T> rtnList = new ArrayList<>();

    private Collection<T> notMatchCache = new ArrayList<>();

    /**
     * @return the rtnList
     */
    public Collection<T> getRtnList() {
        return rtnList;
    }

    /**
     * @param rtnList the rtnList to set
     */
    public void setRtnList(Collection<T> rtnList) {
        this.rtnList = rtnList;
    }

    /**
     * @return the notMatchCache
     */
    public Collection<T> getNotMatchCache() {
        return notMatchCache;
    }

    /**
     * @param notMatchCache the notMatchCache to set
     */
    public void setNotMatchCache(Collection<T> notMatchCache) {
        this.notMatchCache = notMatchCache;
    }
}
