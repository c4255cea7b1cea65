/*
 * Lists the layer kinds of an extension domain, each with a lowercase, hyphenated name;
 * NENameAdapter pairs every constant with one NEDomainLayerType constant.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

/**
 * 扩展域层次类型
 */
public enum DomainLayerType {
    /**
     * LR特性
     */
    LR("lr"),
    /**
     * VR特性
     */
    VR("vr"),
    /**
     * 双层都存在部分特性
     */
    BOTH("both"),
    /**
     * PR管理员类型参数特性
     */
    PR_ADMIN("pr-admin"),
    /**
     * LR管理员类型参数特性
     */
    LR_ADMIN("lr-admin"),
    /**
     * VS独占部分特性
     */
    VS_DETACH("vs-detach");

    /**
     * Runs after the field's null initializer, so the name set here is kept.
     */
    DomainLayerType(String layerName) {
        this.layerName = layerName;
    }

    /**
     * 扩展域层次类型名称
     */
    private String layerName = null;

    public String getLayerName() {
        return layerName;
    }
}
