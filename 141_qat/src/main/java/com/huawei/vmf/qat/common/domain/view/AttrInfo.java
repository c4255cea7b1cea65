/*
 * Holds the description of one view attribute: its schema, XPath, database column name and class
 * path, plus flags for enum, initial sort, database string and boolean kinds. Those four flags are
 * stored as strings and may be null, while the number flag is a real boolean. Having no equals or
 * hashCode, instances compare by identity.
 */
package com.huawei.vmf.qat.common.domain.view;

public class AttrInfo {
    private String schema;
    private String xpath;
    private String dbColumnName;
    private String isEnum;
    private String isInitSort;
    private String isDBString;
    private String isBoolean;
    private String classPath;

    /**
     * Starts false, so an attribute counts as non-numeric until setIsNumber(true) is called;
     * unlike the string flags it can never be null.
     */
    private boolean isNumber = false;

    public void setIsNumber(boolean isNumber)
    {
        this.isNumber = isNumber;
    }

    public boolean getIsNumber()
    {
        return isNumber;
    }
    public String getSchema() {
        return schema;
    }
    public void setSchema(String schema) {
        this.schema = schema;
    }
    public String getXpath() {
        return xpath;
    }
    public void setXpath(String xpath) {
        this.xpath = xpath;
    }
    public String getDbColumnName() {
        return dbColumnName;
    }
    public void setDbColumnName(String dbColumnName) {
        this.dbColumnName = dbColumnName;
    }
    public String getIsEnum() {
        return isEnum;
    }
    public void setIsEnum(String isEnum) {
        this.isEnum = isEnum;
    }
    public String getIsInitSort() {
        return isInitSort;
    }
    public void setIsInitSort(String isInitSort) {
        this.isInitSort = isInitSort;
    }
    public String getIsDBString() {
        return isDBString;
    }
    public void setIsDBString(String isDBString) {
        this.isDBString = isDBString;
    }
    public String getIsBoolean() {
        return isBoolean;
    }
    public void setIsBoolean(String isBoolean) {
        this.isBoolean = isBoolean;
    }
    public String getClassPath() {
        return classPath;
    }
    public void setClassPath(String classPath) {
        this.classPath = classPath;
    }
}
