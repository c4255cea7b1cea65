/*
 * Read-only view of a simple schema type. It gives the type's basic kind and type checks, its
 * restriction facets (bounds, lengths, pattern, enumeration), its default and fixed values, its
 * base type names and its union members.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

import java.util.List;
import java.util.Map;

public interface SimpleType extends Type {
    public BasicType getBasicType();

    public boolean isBoolean();

    public boolean isInteger();

    public boolean isNumber();

    public boolean isString();

    public boolean isUnion();

    public List<String> getBaseTypeNames();

    public double getMaxInclusive();

    public long getMaxLength();

    public double getMinInclusive();

    public long getMinLength();

    public String getRegularExpression();

    public String getTypeName();

    public String getBaseTypeName();

    public List<Object> getEnumeration();

    /**
     * Union members are keyed by name, and getUnionMemberType looks one up.
     */
    public Map<String, SimpleType> getUnionMemberTypes();

    public String getDefaultValue();

    public String getFixValue();

    public SimpleType getUnionMemberType(String name);
    
    public boolean isDate();
    
    public boolean isDateTime();
    
    public boolean isTime();
    
    public boolean isValueReplace();

    /**
     * Tooltip bounds come back as strings, unlike the numeric facets above.
     */
    public String getTooltipMinValue();

    public String getTooltipMaxValue();
}
