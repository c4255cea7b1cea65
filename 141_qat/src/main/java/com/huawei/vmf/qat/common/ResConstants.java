/*
 * Holds punctuation strings for log text. Each is looked up once through MessageUtil.getI18NMsg
 * when the class is first initialized, so a later change of language is not reflected in them.
 */
package com.huawei.vmf.qat.common;

public class ResConstants {
    public static final String COLON = MessageUtil.getI18NMsg("log.colon");

    public static final String COMMA = MessageUtil.getI18NMsg("log.comma");

    public static final String LEFTBRACKET = MessageUtil.getI18NMsg("log.left_bracket");

    public static final String RIGHTBRACKET = MessageUtil.getI18NMsg("log.right_bracket");

    public static final String SEMICOLON = MessageUtil.getI18NMsg("log.semicolon");

}
