package com.huawei.nglct.cbb.mml.helper;

import com.huawei.nglct.cbb.mml.helper.MMLParserHelperConstants.ParamType;

/**
 * Wrap the parameter value and type to the value type pair.
 */
public class MMLParamVlaueTypePair
{

    /**
     * The Constructor.
     * 
     * @param paramValue the parameter value
     * @param paramType the parameter type
     */
    public MMLParamVlaueTypePair(String paramValue, ParamType paramType)
    {
        // Unlike MMLParameter, the value stays the raw string for every type. No numeric
        // conversion or validation happens here.
        this.value = paramValue;
        this.type = paramType;
    }

    private String value;

    private ParamType type;

    /**
     * Gets the the parameter original string value.
     * 
     * @return the string value
     */
    public String getStringValue()
    {
        return value;
    }

    /**
     * Gets the the parameter type.
     * 
     * @return the parameter type
     * 
     * @see ParamType
     */
    public ParamType getParamType()
    {
        return type;
    }
}
