/*
 * Three feature node kinds, each mapped to a fixed description string: moType, group or url.
 */
package com.huawei.vmf.qat.common.domain.tab;

public enum FeatureNodeType {

    OBJECT("moType"), ATTRIBUTEGROUP("group"), URL("url");

    private String description;

    private FeatureNodeType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

}
