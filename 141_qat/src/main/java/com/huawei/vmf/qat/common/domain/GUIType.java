/*
 * Enumerates GUI element and operation kinds, each carrying a lowercase description string read
 * back through getDescription.
 */
package com.huawei.vmf.qat.common.domain;

public enum GUIType {
    /**
     * action
     */
    ACTION("action"),
    /**
     * create
     */
    CLONE("create"),
    /**
     * column
     */
    COLUMN("column"),
    /**
     * create
     */
    CREATE("create"),
    /**
     * delete
     */
    DELETE("delete"),
    /**
     * modify
     */
    MODIFY("modify"),
    /**
     * panel
     */
    PANEL("panel"),
    /**
     * query
     */
    QUERY("query"),
    /**
     * template
     */
    TEMPLATE("template");

    /**
     * Set once by the constructor and with no setter, so each constant's description is fixed.
     */
    private String description;

    private GUIType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

}
