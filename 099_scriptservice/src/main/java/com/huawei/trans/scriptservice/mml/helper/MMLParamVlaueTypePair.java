package com.huawei.trans.scriptservice.mml.helper;

/**
 * Parameter value and its type.
 *
 */
public class MMLParamVlaueTypePair {

    /** The value string. */
    private String value;

    /** The type of value. */
    private MMLParserHelperConstants.ParamType type;

    /**
     * Constructs an instance.
     *
     * @param paramValue the value string
     * @param paramType the value type
     */
    public MMLParamVlaueTypePair(String paramValue, MMLParserHelperConstants.ParamType paramType) {
        // Value and type are stored as given; nothing checks that the string fits the type.
        value = paramValue;
        type = paramType;
    }

    /**
     * Gets the value string.
     *
     * @return the value string
     */
    public String getStringValue() {
        return value;
    }

    /**
     * Gets the type of value.
     *
     * @return the type of value
     */
    public MMLParserHelperConstants.ParamType getParamType() {
        return type;
    }
}
