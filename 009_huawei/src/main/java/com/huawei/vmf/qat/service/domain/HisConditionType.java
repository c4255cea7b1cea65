package com.huawei.vmf.qat.service.domain;

/**
 * Tells how the conditions in a HistoryConditions combine; AND is that class's default.
 */
public enum HisConditionType
{
    /**
     * and关系
     */
    AND,
    /**
     * OR关系
     */
    OR;
}
