/*
 * Each constant carries a caution text, read through getCaution, that is its own name in square
 * brackets. For example, CONVERT_ERROR gives "[CONVERT_ERROR]".
 */
package com.huawei.baize.resource.excel.model.conf;

/**
 * 校验错误时快速错误选项
 * <p>
 * 在下述3种不合理的情况下，是否抛出异常
 */
public enum FailFastOption {

    /**
     * 是否在转换失败时抛出异常
     */
    CONVERT_ERROR("[CONVERT_ERROR]"),

    /**
     * 导入时，Excel存在未定义的多余列头时是否抛出异常
     */
    IMPORT_COLUMNS_NOT_EXISTING("[IMPORT_COLUMNS_NOT_EXISTING]"),

    /**
     * 导入时，Excel定义的列头和Bean定义的列头不相同，是否抛出异常
     */
    IMPORT_COLUMNS_NOT_EQUAL("[IMPORT_COLUMNS_NOT_EQUAL]");

    private String caution;

    FailFastOption(String caution) {
        this.caution = caution;
    }

    public String getCaution() {
        return caution;
    }
}
