/*
 * Lists the operation kinds an authority entry can cover, each fixed by its constructor to a
 * lowercase description read through getDescription.
 */
package com.huawei.vmf.qat.common.domain.fineauthority;

public enum FineAuthorityOperationType {
    /**
     * create
     */
    CREATE("create"),
    /**
     * modify
     */
    MODIFY("modify"),
    /**
     * delete
     */
    DELETE("delete"),
    /**
     * action
     */
    ACTION("action"), 
    /**
     * method
     */
    METHOD("method"),
    /**
     * saveas
     */
    SAVEAS("saveas");

    private String description;

    private FineAuthorityOperationType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
