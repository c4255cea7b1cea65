package com.huawei.vmf.common.schemaprocessor.infomodel;

/**
 * keyref事实的类型
 */
public enum KeyRefType {
    /**
     * 动作参数为keyref。
     */
    ACTION,
    /**
     * 动作参数中属性类型为keyref。
     */
    ACTION_ATTRIBUTES,
    /**
     * 普通keyref。
     */
    NORMAL
}
