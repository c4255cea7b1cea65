/*
 * Three node kinds, each carrying a short description string that FeatureForm.toString prints in
 * place of the constant name.
 */
package com.huawei.vmf.qat.service.domain.feature;

/**
 * Feature节点类型
 * 
 */
public enum FeatureNodeType {
    /**
     * 普通对象
     */
    OBJECT("moType"),

    ATTRIBUTEGROUP("group"),

    URL("url");

    private String description;

    private FeatureNodeType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
