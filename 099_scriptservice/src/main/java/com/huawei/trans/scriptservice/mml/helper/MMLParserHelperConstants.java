package com.huawei.trans.scriptservice.mml.helper;

/**
 * Type definition.
 */
public class MMLParserHelperConstants {

    /**
     * This enumeration defines MML parameter data types.
     */
    public static enum ParamType {
        /**
         * The order of the constants is part of the API; renaming a constant breaks the switch in
         * MMLParameter, which throws ParseException for any type it does not handle.
         */
        IDENTIFIER,
        DECIMAL_NUM,
        HEX_NUM,
        OCTAL_NUM,
        BINARY_NUM,
        KEYBOARD_NUM,
        STRING,
        IPADDRESS,
        ENUM,
        BITWISE,
        URI,
        GROUP;
    }

    /**
     * Comments type definition.
     */
    public static enum CommentType {
        SINGLE_LINE,
        MULTIPLE_LINES
    }
}
