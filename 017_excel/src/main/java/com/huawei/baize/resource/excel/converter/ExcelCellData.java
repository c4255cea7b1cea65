/*
 * Holds one cell value in memory as a string, a number or a boolean, with type recording which of
 * the three is meaningful. Each constructor sets the type to match the value it stores.
 */
package com.huawei.baize.resource.excel.converter;

import com.huawei.baize.resource.excel.enums.ExcelCellType;

import java.math.BigDecimal;

/**
 * Excel单元格数据（内存结构）.
 */
public class ExcelCellData {

    /**
     * The setters change fields independently, so after setType the matching value setter must
     * also be called, or toString reads a field that was never set.
     */
    private ExcelCellType type;

    private String strValue;

    private BigDecimal numValue;

    private Boolean boolValue;

    public ExcelCellData(String strValue) {
        this.type = ExcelCellType.STRING;
        this.strValue = strValue;
    }

    public ExcelCellData(BigDecimal numValue) {
        this.type = ExcelCellType.NUMBER;
        this.numValue = numValue;
    }

    public ExcelCellData(Boolean boolValue) {
        this.type = ExcelCellType.BOOLEAN;
        this.boolValue = boolValue;
    }

    @Override
    public String toString() {
        // Picks the field by type. A NUMBER or BOOLEAN cell whose value is null throws
        // NullPointerException here, while a STRING cell returns its string, which may be null.
        if (type == ExcelCellType.NUMBER) {
            return getNumValue().toString();
        }
        if (type == ExcelCellType.BOOLEAN) {
            return getBoolValue().toString();
        }
        return getStrValue();
    }

    public ExcelCellType getType() {
        return type;
    }

    public String getStrValue() {
        return strValue;
    }

    public BigDecimal getNumValue() {
        return numValue;
    }

    public Boolean getBoolValue() {
        return boolValue;
    }

    public void setType(ExcelCellType type) {
        this.type = type;
    }

    public void setStrValue(String strValue) {
        this.strValue = strValue;
    }

    public void setNumValue(BigDecimal numValue) {
        this.numValue = numValue;
    }

    public void setBoolValue(Boolean boolValue) {
        this.boolValue = boolValue;
    }
}
