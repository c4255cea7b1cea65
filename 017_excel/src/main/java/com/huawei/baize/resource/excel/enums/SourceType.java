package com.huawei.baize.resource.excel.enums;

/**
 * the type of input source
 *
 */
public enum SourceType {
    /**
     * use a bean as source
     */
    BEAN,
    
    /**
     * use a map as source
     */
    MAP,

    /**
     * none of above
     */
    UNKNOWN
}
