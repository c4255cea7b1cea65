package com.huawei.nglct.cbb.mml.helper;

/**
 * The Class is used to define the MMLParser's enum information.
 */
public class MMLParserHelperConstants
{

    /** The Enum PramType which identify the parameter type used in the command. */
    public enum ParamType
    {
        /**
         * Every constant needs a case in the MMLParameter constructor; otherwise construction
         * throws ParseException.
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
        GROUP
    }

    /** The Enum CommentType to identify if the comment is single line or multiple lines. */
    public enum CommentType
    {
        SINGLE_LINE, MULTIPLE_LINES
    }
}
