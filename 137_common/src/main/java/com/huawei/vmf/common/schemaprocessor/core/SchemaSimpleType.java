/*
 * Declares a simple type's facets (pattern, length, whitespace, enumeration, digit counts and
 * inclusive or exclusive numeric bounds), plus predicates for its kind and accessors for base and
 * union member types. Length and numeric bounds also have setters, so callers can change them
 * after construction.
 */
package com.huawei.vmf.common.schemaprocessor.core;

import java.util.List;
import java.util.Map;

/**
 * Simple type interface
 * 
 */
public interface SchemaSimpleType extends SchemaType
{
    public String getRegularExpression();

    long getMaxLength();

    void setMaxLength(long maxlength);

    long getMinLength();

    void setMinLength(long minlength);

    String getWhitespace();

    List<Object> getEnumeration();

    int getTotalDigits();

    int getFractionDigits();

    /**
     * Numeric bounds are doubles, so very large integer facet values can lose precision here.
     */
    double getMaxInclValue();

    void setMaxInclValue(double maxInclValue);

    double getMinInclValue();

    void setMinInclValue(double minInclValue);

    double getMaxExclValue();

    void setMaxExclValue(double maxExclValue);

    double getMinExclValue();

    void setMinExclValue(double minExclValue);

    boolean isAnyType();

    boolean isNumber();

    boolean isInteger();

    boolean isFloat();

    boolean isString();

    boolean isDate();

    boolean isTime();

    boolean isDateTime();

    boolean isBoolean();

    boolean isID();

    boolean isAttribute();

    boolean hasRegularExpression();

    boolean isUnion();

    String getBaseTypeName();

    int getPrimitiveDataType();

    List<String> getBaseTypeNames();

    /**
     * Union members here map to SchemaSimpleType, whereas SchemaType's union map holds SchemaNode
     * values.
     */
    public Map<String, SchemaSimpleType> getMemberTypes();

    String getTooltipMaxInclValue();

    void setTooltipMaxInclValue(String tooltipMaxInclValue);

    String getTooltipMinInclValue();

    void setTooltipMinInclValue(String tooltipMinInclValue);
}
