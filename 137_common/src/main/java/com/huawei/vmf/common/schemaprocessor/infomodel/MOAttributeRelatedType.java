/*
 * Names how two attributes relate, brother or parent, each carrying a lowercase string.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

/**
 * 属性间的关系类型。
 */
public enum MOAttributeRelatedType {
    /**
     * 属性间是兄弟关系。
     */
    BROTHER("brother"),

    /**
     * 属性间是父子关系。
     */
    PARENT("parent");

    /**
     * 关系类型
     */
    private String relatedType;

    /**
     * 构造。
     * 
     * @param relatedType
     *            关系类型
     */
    private MOAttributeRelatedType(String relatedType) {
        this.relatedType = relatedType;
    }

    /**
     * 获取关系类型。
     * 
     * @return 关系类型
     */
    public String getRelatedType() {
        return this.relatedType;
    }

    /**
     * Returns that string, such as parent, so printing a constant shows it instead of the name
     * PARENT.
     */
    @Override
    public String toString() {
        return this.relatedType;
    }
}
