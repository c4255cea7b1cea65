/*
 * Lists extension-point instance kinds, each with a lowercase name.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

/**
 * 扩展点实例类型
 */
public enum DomainInstanceType {
    /**
     * 普通实例
     */
    COMMON("common"),
    /**
     * 管理实例
     */
    ADMIN("admin"),
    /**
     * 任意实例
     */
    ANY("any");

    /**
     * The field's null initializer runs before this body, so this assignment is the value that
     * remains.
     */
    DomainInstanceType(String instanceTypeName) {
        this.instanceTypeName = instanceTypeName;
    }

    /**
     * 扩展点实例类型名称
     */
    private String instanceTypeName = null;

    /**
     * @return 实例类型名称
     */
    public String getInstanceTypeName() {
        return instanceTypeName;
    }
}
