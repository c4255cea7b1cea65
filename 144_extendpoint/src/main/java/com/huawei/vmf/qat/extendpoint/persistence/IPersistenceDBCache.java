package com.huawei.vmf.qat.extendpoint.persistence;

/**
 * Per-class decision on remote querying, which can also depend on the filter given.
 */
public interface IPersistenceDBCache {

    /**
     * 通过类ID判断该是否支持远程查询
     * 
     * @param classId a java.lang.String object
     * @return a boolean variable
     */
    public boolean isSupportDBCache(String classId, String filter);
}
