/*
 * Holds one raw, backslash-escaped IMAP value and unescapes it on demand, either as one string or
 * split into several values at unescaped '|' characters. Both readers walk the text with a
 * one-character escape flag and return null as soon as the escaping is invalid. A null result
 * therefore means malformed text, unless the stored text itself is null.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import java.util.Vector;

/**
 * 描述：IMAP SyntaxItem Value的封装类.
 *
 */
public class InmStringValueItem extends InmValueItem {
    /**
     * Raw text exactly as received, with its escapes still in place; it may be null, and both
     * readers then return null.
     */
    private String value = null;

    /**
     * InmStringValueItem的构造方法.
     *
     * @param value 字符串
     */
    public InmStringValueItem(String value) {
        // Tags the item as STRING_TYPE so code holding an InmValueItem can tell it apart by
        // getType.
        super(InmValueItem.STRING_TYPE);
        this.value = value;
    }

    /**
     * InmStringValueItem的getStringValue方法.
     * @return 去除转义后的字符串, 转义非法时返回null
     */
    public String getStringValue() {
        if (null == value) {
            return null;
        }

        if (0 == value.length()) {
            return "";
        }

        // bConverted is true only right after a lone backslash; the next character decides whether
        // that escape is legal.
        boolean bConverted = false;
        StringBuffer sTempValue = new StringBuffer();

        for (int iPos = 0; iPos < value.length(); iPos++) {
            char ch = value.charAt(iPos);

            // 处理转义字符'\\'
            if ('\\' == ch) {
                // Two backslashes in a row yield one literal backslash and clear the flag.
                if (bConverted) {
                    sTempValue.append(ch);
                    bConverted = false;
                } else {
                    bConverted = true;
                }
            } else if ('(' == ch || ')' == ch || '=' == ch || '|' == ch) {
                // 检测需转义的字符, 如果没有转义, 返回null
                if (!bConverted) {
                    // An unescaped '(', ')', '=' or '|' makes the whole text invalid: "a=b"
                    // returns null while "a\=b" returns "a=b".
                    return null;
                }
                sTempValue.append(ch);
                bConverted = false;
            } else if ('\n' == ch) {
                // A newline is kept whether or not a backslash precedes it.
                if (bConverted) {
                    sTempValue.append('\n');
                    bConverted = false;
                } else {
                    sTempValue.append(ch);
                }
            } else {
                if (bConverted) {
                    // Any other character after a backslash is not a legal escape, so "a\x"
                    // returns null.
                    return null;
                }
                sTempValue.append(ch);
            }
        }

        return sTempValue.toString();
    }

    /**
     * InmStringValueItem的getValue方法.
     */
    public String[] getValue() {
        if (null == value) {
            return null;
        }

        Vector values = new Vector();

        // Empty text yields one empty value, not an empty array.
        if (0 == value.length()) {
            values = null;

            String[] valueItems = new String[1];
            valueItems[0] = "";
            return valueItems;
        }

        boolean bConverted = false;
        StringBuilder sTempValue = new StringBuilder();

        for (int iPos = 0; iPos < value.length(); iPos++) {
            char ch = value.charAt(iPos);

            // 处理转义字符'\\'
            if ('\\' == ch) {
                if (bConverted) {
                    sTempValue.append(ch);
                    bConverted = false;
                } else {
                    bConverted = true;
                }
            } else if ('(' == ch || ')' == ch || '=' == ch) {
                // 检测需转义的字符, 如果没有转义, 返回null
                if (!bConverted) {
                    values = null;
                    return null;
                }
                sTempValue.append(ch);
                bConverted = false;
            } else if ('|' == ch) {
                // 未转义的'|'为值之间的分隔符
                if (bConverted) {
                    sTempValue.append(ch);
                    bConverted = false;
                } else {
                    String str = sTempValue.toString();
                    values.add(str);
                    sTempValue.setLength(0);
                }
            } else {
                // Newlines get no special case here, unlike in getStringValue, so a backslash
                // before a newline returns null.
                if (bConverted) {
                    values = null;
                    return null;
                }
                sTempValue.append(ch);
            }
        }

        // Only a non-empty tail is added, so a trailing separator adds no empty value: "a|b|"
        // gives ["a", "b"], and "x\|y|z" gives ["x|y", "z"].
        if (0 < sTempValue.length()) {
            String str = sTempValue.toString();
            values.add(str);
        }

        int iSize = values.size();
        String[] valueStrings = new String[iSize];

        for (int i = 0; i < iSize; i++) {
            valueStrings[i] = (String) values.elementAt(i);
        }

        return valueStrings;
    }

    /**
     * InmStringValueItem的toString()方法.
     */
    @Override
    public String toString() {
        // Returns the raw escaped text, which may be null.
        return value;
    }

    /**
     * InmStringValueItem的setValue方法.
     */
    public void setValue(String newValue) {
        // Replaces the raw text; nothing is cached, so the readers unescape the new text on their
        // next call.
        this.value = newValue;
    }
}
