package com.huawei.vmf.adapter.ifm.ehcache.handledata;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 数据处理类
 */
public interface HandleData<T> {
    /**
     * 处理数据，后续生成cache的时候用
     *
     * @param data 数据
     */
    default void handleData(Collection<T> data, Integer devID) {
    }

    /**
     * 对于需要多个model的，使用此方法，其他场景不用管
     *
     * @param dataList 数据
     */
    default void handleData(List<Collection<T>> dataList, Integer devID) {
    }

    /**
     * 返回类型
     */
    default Class<T> genClass() {
        // Defaults to null. Single-model handlers override this, and multi-model handlers override
        // genClasses instead.
        return null;
    }

    /**
     * 返回类型，适用于对于返回多种类型模型的情况
     */
    default Class<T>[] genClasses() {
        // Defaults to an empty array. The multi-model handlers here read the list form of
        // handleData by index in the same order as the classes returned.
        return (Class<T>[]) new Class[0];
    }

    /**
     * 保存到cacheInfo中字段生成逻辑
     *
     * @param newMap cacheInfo
     * @param ifKey  key1
     */
    default void genInfo(Map<String, Object> newMap, String ifKey, Integer devID) {
    }

    /**
     * 保存到cacheInfo中字段生成逻辑
     *
     * @param newMap    cacheInfo
     * @param ifKey     key1
     * @param ifKeyExp  key2
     */
    default void genInfo(Map<String, Object> newMap, String ifKey, String ifKeyExp, Integer devID) {
    }

    default void genInfo(Map<String, Object> newMap, String ifKey, Integer devID, Object obj) {
    }

    /**
     * 根据接口格式填充field值
     */
    default String[] genFieldNames(Integer devID) {
        // Defaults to no field names. Handlers that build a query template override this together
        // with genModel.
        return new String[0];
    }

    /**
     * 根据接口格式填充模型值
     */
    default Collection<T> genModel(Integer devID) {
        // Defaults to null when no query template model is supplied.
        return null;
    }
}
