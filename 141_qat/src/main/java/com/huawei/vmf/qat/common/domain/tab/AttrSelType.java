/*
 * Two selection modes, include and exclude, each with a lowercase description returned by
 * getDescription.
 */
package com.huawei.vmf.qat.common.domain.tab;

public enum AttrSelType {
    /**
     * include
     */
    INCLUDE("include"),
    /**
     * exclude
     */
    EXCLUDE("exclude");

    private String description;

    private AttrSelType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
