/*
 * Default before-put step: beforePut hands its arguments to put, which returns a new ArrayList
 * holding the given objects, or an empty list when objects is null.
 */
package com.huawei.vmf.adapter.ifm.ehcache.beforeput.impl;

import com.huawei.vmf.adapter.ifm.ehcache.beforeput.IBeforePutPro;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Description: 默认实现类
 */
public class DefaulBeforePutPro implements IBeforePutPro {
    @Override
    public List<Object> beforePut(String devID, String type, Collection<?> objects, String serialNo) {
        return put(devID, type, objects, serialNo);
    }

    /**
     * Subclasses can override this hook; devID, type and serialNo are not used here.
     */
    protected List<Object> put(String devID, String type, Collection<?> objects, String serialNo) {
        if (objects == null) {
            return Collections.emptyList();
        }
        return new ArrayList<>(objects);
    }
}
