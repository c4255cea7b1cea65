package com.huawei.vmf.common.schemaprocessor.infomodel;

/**
 * keyref条件的逻辑类型
 */
public enum KeyrefConditionType {
    /**
     * and
     */
    AND,
    /**
     * or
     */
    OR,
    /**
     * 空
     */
    NULL;
}
