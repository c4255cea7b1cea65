package com.huawei.trans.scriptservice.mml;

/**
 * Token literal values and constants.
 */
public interface MMLParserConstants {

    /** The end of file tag. */
    int EOF = 0;

    /** The token tag of ':'. */
    int COLON_TKN = 5;

    /** The token tag of ';'. */
    int SEMICOLON_TKN = 6;

    /** The token tag of '{'. */
    int LEFTBRACE_TKN = 7;

    /** The token tag of '}'. */
    int RIGHTBRACE_TKN = 8;

    /** The token tag of ','. */
    int COMMA_TKN = 9;

    /** The token tag of '='. */
    int EQUALS_TKN = 10;

    /** The token tag of single line comments. */
    int SINGLE_LINE_COMMENT = 11;

    /** The token tag of multi-line comments. */
    int MULTI_LINES_COMMENTS = 12;

    /** The token tag of identifier token. */
    int IDENTIFIER_TKN = 13;

    /** The token tag of decimal literal. */
    int DECIMAL_LITERAL = 14;

    /** The token tag of hexadecimal literal. */
    int HEX_LITERAL = 15;

    /** The token tag of octal literal. */
    int OCTAL_LITERAL = 16;

    /** The token tag of binary literal. */
    int BINARY_LITERAL = 17;

    /** The token tag of keyboard number literal. */
    int KEYBOARDNUM_LITERAL = 18;

    /** The token tag of string literal. */
    int STRING_LITERAL = 19;

    /** The token tag of part letter. */
    int PART_LETTER = 20;

    /** The token tag of IPv4 literal. */
    int IPV4_LITERAL = 21;

    /** The token tag of IPv4 segment. */
    int IPV4_SEGMENT = 22;

    /** The token tag of full version IPv6 literal. */
    int FULL_VERSION_IPV6 = 23;

    /** The token tag of short version IPv6 literal. */
    int SHORT_VERSION_IPV6 = 24;

    /** The token tag of IPv6 segment. */
    int IPV6_SEGMENT = 25;

    /** The token tag of group literal. */
    int GROUP_LITERAL = 26;

    /** The default state of the token manager. */
    int DEFAULT = 0;

    /** Defined token images. */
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
