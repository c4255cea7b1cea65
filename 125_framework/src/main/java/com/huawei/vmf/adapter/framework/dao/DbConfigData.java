/*
 * Holds one set of data changes grouped by entity class: objects to create, keys as Object arrays
 * for deletes, and objects to update. The maps are kept by reference as passed to the
 * package-private constructor. Each getter returns an empty immutable map in place of null, so
 * callers can iterate without a null check but must not add to the empty result.
 */
package com.huawei.vmf.adapter.framework.dao;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class DbConfigData {
    private Map<Class<?>, Collection<Object>> creates;

    private Map<Class<?>, Collection<Object[]>> deletes;

    private Map<Class<?>, Collection<Object>> updates;

    public Map<Class<?>, Collection<Object>> getCreates() {
        return null == creates ? Collections.<Class<?>, Collection<Object>> emptyMap() : creates;
    }

    public Map<Class<?>, Collection<Object[]>> getDeletes() {
        return null == deletes ? Collections.<Class<?>, Collection<Object[]>> emptyMap() : deletes;
    }

    public Map<Class<?>, Collection<Object>> getUpdates() {
        return null == updates ? Collections.<Class<?>, Collection<Object>> emptyMap() : updates;
    }

    /**
     * @param creates 变更数据的新增信息
     * @param deletes 变更数据的删除信息
     * @param updates 变更数据的更新信息
     */
    DbConfigData(Map<Class<?>, Collection<Object>> creates, Map<Class<?>, Collection<Object[]>> deletes, Map<Class<?>, Collection<Object>> updates) {
        super();
        this.creates = creates;
        this.deletes = deletes;
        this.updates = updates;
    }
}
