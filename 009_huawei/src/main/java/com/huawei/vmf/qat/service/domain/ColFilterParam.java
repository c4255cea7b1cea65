package com.huawei.vmf.qat.service.domain;

import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;

/**
 * Filter settings for one column. type is expected to hold one of the TYPE_ constants, and value2
 * is the second operand where a filter needs two bounds.
 */
public class ColFilterParam
{
    /**
     * These strings are compared as they stand and the case differs between them, for example
     * "type_startsWith" next to "type_notnull". A change here must be matched wherever the strings
     * are parsed.
     */
    public static final String TYPE_ALL = "type_all";

    public static final String TYPE_CUSTOMFILTER = "type_customfiltervalue";

    public static final String TYPE_NOTNULL = "type_notnull";

    public static final String TYPE_NULL = "type_null";

    public static final String TYPE_VALUE = "type_value";

    public static final String TYPE_CONTAINS = "type_contains";

    public static final String TYPE_NOTCONTAINS = "type_notcontains";

    public static final String TYPE_STARTSWITH = "type_startsWith";

    public static final String TYPE_ENDSWITH = "type_endsWith";

    public static final String TYPE_EQUALS = "type_equals";

    public static final String TYPE_NOTEQUALS = "type_notequals";

    public static final String TYPE_MININCLUSIVE = "type_minInclusive";

    public static final String TYPE_MINEXCLUSIVE = "type_minExclusive";

    public static final String TYPE_MAXINCLUSIVE = "type_maxInclusive";

    public static final String TYPE_MAXEXCLUSIVE = "type_maxExclusive";

    /**
     * A between filter uses value as one bound and value2 as the other.
     */
    public static final String TYPE_BETWEEN = "type_between";

    public static final String TYPE_EARLIER = "type_earlier";

    public static final String TYPE_LATER = "type_later";

    /**
     * Every field starts null, so callers must set the xpath, the type and the value they use.
     */
    private String colid = null;

    private String type = null;

    private String value = null;

    private String value2 = null;

    private String xpath = null;

    /**
     * Column data type from the schema model. It lets the comparison filters tell numeric values
     * from other kinds.
     */
    private BasicType basicType = null;

    // 是否选中
    private boolean isChoice;

    /**
     * @return Returns the isChoice.
     */
    public boolean isChoice()
    {
        return isChoice;
    }

    /**
     * @param isChoice The isChoice to set.
     */
    public void setChoice(boolean isChoice)
    {
        this.isChoice = isChoice;
    }

    /**
     * @return Returns the colid.
     */
    public String getColid()
    {
        return colid;
    }

    /**
     * @param colid The colid to set.
     */
    public void setColid(String colid)
    {
        this.colid = colid;
    }

    /**
     * @return Returns the type.
     */
    public String getType()
    {
        return type;
    }

    /**
     * @param type The type to set.
     */
    public void setType(String type)
    {
        this.type = type;
    }

    /**
     * @return Returns the value.
     */
    public String getValue()
    {
        return value;
    }

    /**
     * @param value The value to set.
     */
    public void setValue(String value)
    {
        this.value = value;
    }

    /**
     * @return Returns the value2.
     */
    public String getValue2()
    {
        return value2;
    }

    /**
     * @param value2 The value2 to set.
     */
    public void setValue2(String value2)
    {
        this.value2 = value2;
    }

    /**
     * @return Returns the xpath.
     */
    public String getXpath()
    {
        return xpath;
    }

    /**
     * @param xpath The xpath to set.
     */
    public void setXpath(String xpath)
    {
        this.xpath = xpath;
    }

    /**
     * @return Returns the basicType.
     */
    public BasicType getBasicType()
    {
        return basicType;
    }

    /**
     * @param basicType The basicType to set.
     */
    public void setBasicType(BasicType basicType)
    {
        this.basicType = basicType;
    }
}
