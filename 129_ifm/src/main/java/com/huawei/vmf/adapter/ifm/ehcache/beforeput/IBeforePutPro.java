package com.huawei.vmf.adapter.ifm.ehcache.beforeput;

import java.util.Collection;
import java.util.List;

/**
 * Turns the objects to be cached into the list that is stored.
 */
public interface IBeforePutPro {
    /**
     * @param devID device ID
     * @param type data type
     * @param objects the objects to be cached
     * @param serialNo frame serial ID
     * @return the list to store (only an ArrayList is stored)
     */
    List<Object> beforePut(String devID, String type, Collection<?> objects, String serialNo);
}
