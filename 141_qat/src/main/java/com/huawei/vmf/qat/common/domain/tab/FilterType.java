package com.huawei.vmf.qat.common.domain.tab;

/**
 * <Description>
 * FilterType tells where a tab filter condition is bound<br>
 *
 */
public enum FilterType {
    /**
     * Bind filter condition to device
     */
    DEV("dev"),

    /**
     * Bind filter condition to nemanager
     */
    NM("nm");

    private String description;

    private FilterType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
