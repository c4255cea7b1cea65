/*
 * Wraps a string in double quotes when it contains any character from a given delimiter set,
 * escaping its contents in a JSON-like way; otherwise the input is returned as is.
 */
package com.huawei.bsp.biz.common.util;

import java.util.Arrays;

/**
 * Tokenizer类
 *
 */
public final class Tokenizer {

    /**
     * Table for control characters 0x00 to 0x1F; (char) -1 marks those with no short escape, and
     * b, t, n, f and r mark those that get one.
     */
    private static final char[] ESCAPES_ARRAY = new char[32];

    static {
        Arrays.fill(ESCAPES_ARRAY, (char) -1);
        ESCAPES_ARRAY['\b'] = 'b';
        ESCAPES_ARRAY['\t'] = 't';
        ESCAPES_ARRAY['\n'] = 'n';
        ESCAPES_ARRAY['\f'] = 'f';
        ESCAPES_ARRAY['\r'] = 'r';
    }
    
    private Tokenizer() {
    }

    /**
     * quoteIfNeeded
     *
     * @param inputStr inputStr
     * @param delimStr delimStr
     * @return String
     */
    public static String quoteIfNeeded(String inputStr, String delimStr) {
        // find delimStr, quote is needed
        for (int i = 0; i < inputStr.length(); i++) {
            char ch = inputStr.charAt(i);
            // Quoting is triggered by the first character found in delimStr; a null inputStr or
            // delimStr throws NullPointerException.
            if (delimStr.indexOf(ch) >= 0) {
                return quote(inputStr);
            }
        }
        return inputStr;
    }

    private static String quote(String inputStr) {

        StringBuilder builder = new StringBuilder();
        builder.append('"');

        for (int i = 0; i < inputStr.length(); i++) {
            char cChar = inputStr.charAt(i);
            // Printable characters are copied, with " and \ preceded by a backslash; characters
            // below space are looked up in ESCAPES_ARRAY.
            if (cChar >= ' ') {
                if (cChar == '"' || cChar == '\\') {
                    builder.append('\\');
                }
                builder.append(cChar);
            } else {
                char escapeChar = ESCAPES_ARRAY[cChar];
                if (escapeChar == (char) -1) {
                    builder.append('\\')
                            .append('u')
                            .append('0')
                            .append('0');
                    if (cChar < 16) {
                        builder.append('0');
                    }
                    builder.append(Integer.toString(cChar, 16));
                } else {
                    builder.append('\\')
                            .append(escapeChar);
                }
            }
        }
        builder.append('"');
        return builder.toString();
    }
}
