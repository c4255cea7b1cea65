/*
 * Mutable pair of attribute name and attribute value strings with plain accessors; both start as
 * null, and any value, including an empty one, is stored as given.
 */
package com.huawei.nglct.rest.model;

/**
 * 属性名和属性值
 */
public class AttribNameAndValue {
    private String attributeName;

    private String attributeValue;

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }
}
