/*
 * Plain mutable pair linking a field name to an XPath string; the no-argument constructor leaves
 * both null until the setters run, while the two-argument one fills both.
 */
package com.huawei.vmf.adapter.panel.data;

public class PropertyMapping {
    private String fieldName;

    private String xpath;

    public PropertyMapping() {
    }

    public PropertyMapping(String fieldName, String xpath) {
        this.fieldName = fieldName;
        this.xpath = xpath;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getXpath() {
        return xpath;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setXpath(String xpath) {
        this.xpath = xpath;
    }
}
