/*
 * Lists the extension-domain layer kinds of the newer customization; NENameAdapter maps each
 * constant to and from one DomainLayerType constant.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

/**
 * 扩展域层次类型
 */
public enum NEDomainLayerType {
    /**
     * LS特性
     */
    LS("ls"),
    /**
     * VS特性
     */
    VS("vs"),
    /**
     * 双层都存在部分特性
     */
    BOTH("both"),
    /**
     * PS管理员类型参数特性
     */
    PS_ADMIN("ps-admin"),
    /**
     * LS管理员类型参数特性
     */
    LS_ADMIN("ls-admin"),
    /**
     * VS独占部分特性
     */
    VS_DETACH("vs-detach");

    /**
     * Runs after the field's null initializer, so this name is the one kept.
     */
    NEDomainLayerType(String layerName) {
        this.layerName = layerName;
    }

    /**
     * 扩展域层次类型名称
     */
    private String layerName = null;

    /**
     * @return 层次类型名称
     */
    public String getLayerName() {
        return layerName;
    }
}
