/*
 * Holds one table cell as five strings (column id, value, choice flag, attribute type and
 * background colour), set together by the constructor and changed one at a time by the setters.
 * The empty-string field initialisers are replaced by the sole constructor, so a null argument
 * leaves that field null.
 */
package com.huawei.vmf.qat.service.domain.column;

public class ColumnCell {
    private String attrType = "";
    private String bgColor = "";
    private String columnId = "";
    private String isChoice = "";
    private String value = "";

    /**
     * Parameters arrive as columnId, value, isChoice, attrType, bgColor, which is not the field
     * declaration order, so callers passing them by position must follow this order.
     */
    public ColumnCell(String columnId, String value, String isChoice,
            String attrType, String bgColor) {
        this.attrType = attrType;
        this.columnId = columnId;
        this.value = value;
        this.isChoice = isChoice;
        this.bgColor = bgColor;
    }

    public String getAttrType() {
        return attrType;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getIsChoice() {
        return isChoice;
    }

    public String getValue() {
        return value;
    }

    public void setAttrType(String attrType) {
        this.attrType = attrType;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setIsChoice(String isChoice) {
        this.isChoice = isChoice;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
