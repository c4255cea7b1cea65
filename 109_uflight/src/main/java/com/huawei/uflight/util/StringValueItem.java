/*
 * Holds a raw, escaped string and decodes it: a backslash escapes a backslash or one of ( ) = |,
 * and an unescaped special character or any other escape makes decoding return null.
 * getStringValue returns the whole decoded text, while getValue also treats an unescaped | as a
 * separator and returns the pieces. Both read the same value field, which setValue replaces.
 */
package com.huawei.uflight.util;

import java.util.ArrayList;
import java.util.List;

class StringValueItem extends ValueItem {
    private String value = null;

    StringValueItem(String value) {
        super(ValueItem.STRING_TYPE);
        this.value = value;
    }

    /**
     * Get raw string value of StringItem.
     *
     * @return string value with escape characters removed; or null if the value contains an unescaped special
     *         character or an invalid escape sequence
     */
    String getStringValue() {
        if (null == value) {
            return null;
        }
        if (0 == value.length()) {
            return "";
        }
        // bConverted is true right after an unpaired backslash, so the next character is read as
        // escaped; a backslash still pending at the end adds nothing.
        boolean bConverted = false;
        StringBuffer sTempValue = new StringBuffer();
        for (int iPos = 0; iPos < value.length(); iPos++) {
            char ch = value.charAt(iPos);
            if ('\\' == ch) {
                if (bConverted) {
                    sTempValue.append(ch);
                    bConverted = false;
                }
                else {
                    bConverted = true;
                }
            }
            else if ('(' == ch || ')' == ch || '=' == ch || '|' == ch) {
                if (bConverted) {
                    sTempValue.append(ch);
                    bConverted = false;
                    continue;
                }
                else {
                    return null;
                }
            }
            else if ('\n' == ch) {
                if (bConverted) {
                    sTempValue.append('\n');
                    bConverted = false;
                }
                else {
                    sTempValue.append(ch);
                }
            }
            else {
                if (bConverted) {
                    return null;
                }
                sTempValue.append(ch);
            }
        }
        return sTempValue.toString();
    }

    /**
     * Split the string item's value into its '|' separated value items.
     *
     * @return value items array or null if the string is not a valid string.
     *
     */
    String[] getValue() {
        if (null == value) {
            return null;
        }
        List<String> values = new ArrayList<>();
        // An empty value gives one empty item rather than an empty array.
        if (0 == value.length()) {
            values = null;
            return new String[] {""};
        }

        boolean bConverted = false;
        StringBuffer sTempValue = new StringBuffer();
        for (int iPos = 0; iPos < value.length(); iPos++) {
            char ch = value.charAt(iPos);
            if ('\\' == ch) {
                if (bConverted) {
                    sTempValue.append(ch);
                    bConverted = false;
                }
                else {
                    bConverted = true;
                }
            }
            else if ('(' == ch || ')' == ch || '=' == ch) {
                if (bConverted) {
                    sTempValue.append(ch);
                    bConverted = false;
                }
                else {
                    values = null;
                    return null;
                }
            }
            else if ('|' == ch) {
                if (bConverted) {
                    sTempValue.append(ch);
                    bConverted = false;
                }
                else {
                    values.add(sTempValue.toString());
                    sTempValue.setLength(0);
                }
            }
            else {
                if (bConverted) {
                    values = null;
                    return null;
                }
                sTempValue.append(ch);
            }
        }

        // Only a non-empty last piece is kept, so "a|" yields ["a"] with no trailing empty item.
        if (0 < sTempValue.length()) {
            values.add(sTempValue.toString());
        }

        int iSize = values.size();
        String valueStrings[] = new String[iSize];
        for (int i = 0; i < iSize; i++) {
            valueStrings[i] = values.get(i);
        }

        return valueStrings;
    }

    @Override
    public String toString() {
        return value;
    }

    void setValue(String newValue) {
        this.value = newValue;
    }
}
