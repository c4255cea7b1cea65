package com.huawei.vmf.common.schemaprocessor.infomodel;

/**
 * 与特性相关的schema类别。
 */
public enum FeatureSchemaType {
    /**
     * 动作参数的schema。
     */
    action,
    /**
     * 数据的schema。
     */
    data
}
