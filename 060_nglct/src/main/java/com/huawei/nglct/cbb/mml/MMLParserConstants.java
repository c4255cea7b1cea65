package com.huawei.nglct.cbb.mml;

/**
 * Token literal values and constants.
 */
public interface MMLParserConstants {

    /** End of File. */
    int EOF = 0;

    /** RegularExpression Id. */
    int COLON_TKN = 5;

    /** RegularExpression Id. */
    int SEMICOLON_TKN = 6;

    /** RegularExpression Id. */
    int LEFTBRACE_TKN = 7;

    /** RegularExpression Id. */
    int RIGHTBRACE_TKN = 8;

    /** RegularExpression Id. */
    int COMMA_TKN = 9;

    /** RegularExpression Id. */
    int EQUALS_TKN = 10;

    /** RegularExpression Id. */
    int SINGLE_LINE_COMMENT = 11;

    /** RegularExpression Id. */
    int MULTI_LINES_COMMENTS = 12;

    /** RegularExpression Id. */
    int IDENTIFIER_TKN = 13;

    /** RegularExpression Id. */
    int DECIMAL_LITERAL = 14;

    /** RegularExpression Id. */
    int HEX_LITERAL = 15;

    /** RegularExpression Id. */
    int OCTAL_LITERAL = 16;

    /** RegularExpression Id. */
    int BINARY_LITERAL = 17;

    /** RegularExpression Id. */
    int KEYBOARDNUM_LITERAL = 18;

    /** RegularExpression Id. */
    int STRING_LITERAL = 19;

    /** RegularExpression Id. */
    int PART_LETTER = 20;

    /** RegularExpression Id. */
    int IPV4_LITERAL = 21;

    /** RegularExpression Id. */
    int IPV4_SEGMENT = 22;

    /** RegularExpression Id. */
    int FULL_VERSION_IPV6 = 23;

    /** RegularExpression Id. */
    int SHORT_VERSION_IPV6 = 24;

    /** RegularExpression Id. */
    int IPV6_SEGMENT = 25;

    /** RegularExpression Id. */
    int GROUP_LITERAL = 26;

    /** Lexical state. */
    int DEFAULT = 0;

    /** Literal token values. */
    String[] tokenImage = {
        "<EOF>",
        "\" \"",
        "\"\\t\"",
        "\"\\n\"",
        "\"\\r\"",
        "\":\"",
        "\";\"",
        "\"{\"",
        "\"}\"",
        "\",\"",
        "\"=\"",
        "<SINGLE_LINE_COMMENT>",
        "<MULTI_LINES_COMMENTS>",
        "<IDENTIFIER_TKN>",
        "<DECIMAL_LITERAL>",
        "<HEX_LITERAL>",
        "<OCTAL_LITERAL>",
        "<BINARY_LITERAL>",
        "<KEYBOARDNUM_LITERAL>",
        "<STRING_LITERAL>",
        "<PART_LETTER>",
        "<IPV4_LITERAL>",
        "<IPV4_SEGMENT>",
        "<FULL_VERSION_IPV6>",
        "<SHORT_VERSION_IPV6>",
        "<IPV6_SEGMENT>",
        "<GROUP_LITERAL>",
    };

}
