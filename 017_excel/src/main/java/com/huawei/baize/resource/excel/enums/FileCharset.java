package com.huawei.baize.resource.excel.enums;

/**
 * File charset type
 *
 */
public enum FileCharset {
    /**
     * UTF_8_BOM is kept distinct from UTF_8.
     */
    UTF_8_BOM,

    UTF_8,

    ISO8859_1
}
