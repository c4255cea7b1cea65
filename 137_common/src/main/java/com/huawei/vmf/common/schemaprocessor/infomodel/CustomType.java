/*
 * Extends Type with the original access level and setters for occurrence bounds and named
 * annotations, so these parts of a type can be changed after it is built.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

public interface CustomType extends Type {

    public AccessLevel getOriginAccessLevel();

    /**
     * 设置最大出现次数
     * 
     * @param maxOccurs
     */
    void setMaxOccurs(int maxOccurs);

    /**
     * 设置最小出现次数
     * 
     * @param minOccurs
     */
    void setMinOccurs(int minOccurs);

    void setAnnotation(String anName, String anValue);
}
