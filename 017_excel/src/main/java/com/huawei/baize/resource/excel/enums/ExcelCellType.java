package com.huawei.baize.resource.excel.enums;

/**
 * The type of excel cell,like Apache POI
 *
 */
public enum ExcelCellType {
    /**
     * String value
     */
    STRING,

    /**
     * Numeric value
     */
    NUMBER,

    /**
     * Boolean value
     */
    BOOLEAN
}
