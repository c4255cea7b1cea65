/*
 * Static helpers for building and reading FDN values: a printable-ASCII check, a digits-only
 * check, reversible escaping of the '=' and ',' separators, escaping of a single separator
 * character, and a splitter that cuts at unescaped '|' characters. transfer and untransfer are the
 * two directions of one escape scheme, in which a backslash is followed by e, c or another
 * backslash.
 */
package com.huawei.vmf.adapter.common.fdn;

import java.util.List;

public final class StrUIDToolExt {

    public static final char DEFAULT_SEP_IN = '=';
    public static final char DEFAULT_SEP_OUT = ',';
    public static final char U2K_FDN_VALUE_SEPARATOR = '|';
    public static final char U2K_FDN_ESCAPE_CHAR = '\\';
    
    private static final int CHAR_32 = 32;
    private static final int CHAR_126 = 126;
    private StrUIDToolExt() {
    }

    /**
     * Accepts printable ASCII only, from 32 (space) to 126 ('~') inclusive.
     */
    private static boolean isValid(char target) {
        if (CHAR_32 <= (int) target && CHAR_126 >= (int) target) {
            return true;
        }
        return false;
    }

    public static boolean isValid(String target) {
        int iSize = target.length();
        for (int i = 0; i < iSize; i++) {
            if (!isValid(target.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * A zero-length input returns true because the loop has nothing to reject. Signs and decimal
     * points are rejected.
     */
    public static boolean isDigital(String target) {
        int len = target.length();
        for (int i = 0; i < len; i++) {
            if ('0' > target.charAt(i) || '9' < target.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * sepIn becomes \e and sepOut becomes \c. A backslash is doubled unless it is the last
     * character or is followed by '|', so an escaped '|' is left intact. For example, with '=' and
     * ',', a=b,c becomes a\eb\cc.
     */
    public static String transfer(String value, char sepIn, char sepOut) {
        StringBuffer buf = new StringBuffer();
        int len = value.length();
        for (int i = 0; i < len; i++) {
            char ch = value.charAt(i);
            if (sepIn == ch) {
                buf.append('\\').append('e');
            } else {
                if (sepOut == ch) {
                    buf.append('\\').append('c');
                } else if (('\\' == ch) && (i != (len - 1)) && (U2K_FDN_VALUE_SEPARATOR != value.charAt(i + 1))) {
                    buf.append('\\').append('\\');
                } else {
                    buf.append(ch);
                }
            }
        }
        return buf.toString();
    }

    /**
     * Reverses transfer: \c gives sepOut, \e gives sepIn and a double backslash gives one
     * backslash. Any other backslash, including a trailing one, is copied as it is. For example,
     * a\eb\cc with '=' and ',' gives back a=b,c.
     */
    public static String untransfer(String value, char sepIn, char sepOut) {
        StringBuffer buf = new StringBuffer();
        int len = value.length();
        for (int i = 0; i < len; i++) {
            char ch = value.charAt(i);
            if ('\\' != (int) ch) {
                buf.append(ch);
            } else if (i + 1 >= len) {
                buf.append(ch);
            } else if ('c' == value.charAt(i + 1)) {
                buf.append(sepOut);
                i++;
            } else if ('e' == value.charAt(i + 1)) {
                buf.append(sepIn);
                i++;
            } else if ('\\' == value.charAt(i + 1)) {
                buf.append('\\');
                i++;
            } else {
                buf.append(ch);
            }
        }
        return buf.toString();
    }

    /**
     * Puts a backslash before each sep, so escape("a|b", '|') gives a\|b. Backslashes already in
     * the value are not escaped.
     */
    public static String escape(String value, char sep) {
        StringBuffer buf = new StringBuffer();
        int len = value.length();
        for (int i = 0; i < len; i++) {
            char ch = value.charAt(i);
            if (sep == ch) {
                buf.append('\\');
                buf.append(sep);
            } else {
                buf.append(ch);
            }
        }
        return buf.toString();
    }

    public static String unescape(String value, char sep) {
        // Always searches for the two-character sequence backslash-'|' whatever sep is, and
        // replaces it with sep, so it inverts escape only when sep is '|'.
        return value.replace("\\|", String.valueOf(sep));
    }

    /**
     * The last fragment is always added, so n unescaped separators give n+1 fragments, empty ones
     * included. For example, "a|\|b|" gives "a", "\|b" and "". Null or empty input returns 0 and
     * leaves vct unchanged, not even cleared.
     */
    public static int strSplit(List<String> vct, String target) {
        if (null == target || "".equals(target)) {
            return 0;
        }
        vct.clear();
        StringBuffer str = new StringBuffer();
        int len = target.length();
        for (int i = 0; i < len; i++) {
            char ch = target.charAt(i);
            if (U2K_FDN_VALUE_SEPARATOR == ch) {
                // 遇到|时切分出一个片段
                vct.add(str.toString());
                str.delete(0, str.length());
            } else if ('\\' == ch) {
                i++;
                if (i < len) {
                    char ch1 = target.charAt(i);
                    // 对于\\只要两个都拷贝就行了
                    str.append(ch);
                    str.append(ch1);
                } else {
                    str.append(ch);
                }
            } else {
                str.append(ch);
            }
        }

        vct.add(str.toString());
        return vct.size();
    }

}
