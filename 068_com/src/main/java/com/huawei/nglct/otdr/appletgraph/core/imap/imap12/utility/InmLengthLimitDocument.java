/*
 * Document that caps total length, counted in bytes of the platform default charset
 * (LIMIT_BY_BYTE, the default) or in chars, and refuses text that contains a filter string. An
 * insertion that would go over the cap is cut to what fits. The old text plus that piece is then
 * checked against the filters; a match beeps and drops the insertion.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import java.awt.Toolkit;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class InmLengthLimitDocument extends PlainDocument {
    // 输入长度限制模式-按字节
    public static final int LIMIT_BY_BYTE = 0;

    // 输入长度限制模式-按字符
    public static final int LIMIT_BY_CHAR = 1;

    private int limitMode = LIMIT_BY_BYTE;

    /**
     * Used only until the constructor sets the limit.
     */
    private int iMaxLength = 10;

    public InmLengthLimitDocument(int iMaxLength) {
        this.iMaxLength = iMaxLength;
    }

    /**
     * Example in LIMIT_BY_CHAR with limit 5: old text "abc" plus pasted "defg" gives 7, so s is
     * cut to "de". In byte mode, getLimitCharLength picks how many leading chars fit the remaining
     * bytes.
     */
    @Override
    public synchronized void insertString(int offset, String s, AttributeSet attributeSet) throws BadLocationException {
        String sOld = getText(0, getLength());
        int sOldLength = 0;
        int tempSize = 0;
        if (limitMode == LIMIT_BY_BYTE) {
            sOldLength = sOld.getBytes().length;
            tempSize = sOldLength + s.getBytes().length;
        } else {
            sOldLength = sOld.length();
            tempSize = sOldLength + s.length();
        }
        if (tempSize > iMaxLength) {
            // 超长时按完整字符截断，避免把多字节字符（如汉字）截掉一半
            if (limitMode == LIMIT_BY_BYTE) {
                s = s.substring(0, getLimitCharLength(s, (iMaxLength - sOldLength)));
            } else {
                s = s.substring(0, iMaxLength - sOldLength);
            }
        }

        if (!accept(sOld + s)) {
            Toolkit.getDefaultToolkit().beep();
            return;
        }

        super.insertString(offset, s, attributeSet);
    }

    /*
     * 二分查找：字符串在字节数限制为limitByteLength时，不破坏字符的最大截取长度。
     */
    private int getLimitCharLength(String s, int limitByteLength) {
        // Binary search over prefix lengths of s. It returns mid when a prefix's byte count
        // exactly equals the budget, and otherwise low - 1. Example: ASCII "abcdef", budget 3: mid
        // 2 gives 2 bytes so low = 3, mid 4 gives 4 so high = 3, then mid 3 matches and 3 is
        // returned.
        int low = 0, high = s.length() - 1, mid;

        String temp = null;
        while (low <= high) {
            mid = (low + high) / 2;
            temp = s;
            s = s.substring(0, mid);
            if (s.getBytes().length < limitByteLength) {
                low = mid + 1;
            } else if (s.getBytes().length > limitByteLength) {
                high = mid - 1;
            } else {
                return mid;
            }

            // s is restored after each probe, so every prefix is cut from the full string.
            s = temp;
        }
        return low - 1;
    }

    /**
     * Filter entries, compared through toString; null means no filtering.
     */
    private Vector vLimitStrings = null;

    /**
     * 判断字符串是否不包含任何被过滤的字符串
     * 
     * @param s
     * @return 不包含返回true，包含返回false
     * @see [类、类#方法、类#成员]
     */
    public synchronized boolean accept(String s) {

        // Empty input is always accepted, whatever the filters.
        if (null != vLimitStrings) {
            Enumeration enumer = vLimitStrings.elements();
            while (enumer.hasMoreElements()) {
                Object obj = enumer.nextElement();
                String sObj = obj.toString();
                if (null != sObj && !s.equals("") && 0 <= s.indexOf(sObj)) {
                    return false;
                }
            }
        }

        return true;
    }

    public synchronized void addFilterStringList(Vector v) {
        if (null == vLimitStrings) {
            vLimitStrings = new Vector();
        }

        vLimitStrings.addAll(v);
    }

    /**
     * Each character becomes its own entry, so "<>" bans both '<' and '>'.
     */
    public synchronized void addFilterStringList(String strFilter) {
        if (null == vLimitStrings) {
            vLimitStrings = new Vector();
        }

        int nCount = strFilter.length();
        for (int i = 0; i < nCount; i++) {
            String str = strFilter.substring(i, i + 1);
            vLimitStrings.add(str);
        }
    }

    /**
     * Null and empty entries are skipped; an empty entry would match every non-empty text through
     * indexOf.
     */
    public synchronized void addFilterString(Object obj) {
        if (null == obj) {
            return;
        }

        if (obj.toString().equals("")) {
            return;
        }

        if (null == vLimitStrings) {
            vLimitStrings = new Vector();
        }

        vLimitStrings.add(obj);
    }

    /**
     * Drops every filter.
     */
    public synchronized void removeFilterString() {
        vLimitStrings = null;
    }

    public synchronized void removeFilterString(Object obj) {
        if (null == obj) {
            return;
        }

        if (null != vLimitStrings) {
            vLimitStrings.remove(obj);
        }
    }

    /**
     * Values of 1 or less are ignored and the previous limit stays.
     */
    public synchronized void setLengthLimit(int nMaxLength) {
        if (1 < nMaxLength) {
            iMaxLength = nMaxLength;
        }
    }

    /**
     * 设置长度限制类型
     * @param mode 长度限制方式，取值范围LIMIT_BY_BYTE | LIMIT_BY_CHAR
     * @return void
     * @see [类、类#方法、类#成员]
     */
    public void setLimitMode(int mode) {
        limitMode = mode;
    }

    /**
     * 获取当前的长度限制模式
     * @return 长度限制方式，取值范围LIMIT_BY_BYTE | LIMIT_BY_CHAR
     * @see [类、类#方法、类#成员]
     */
    public int getLimitMode() {
        return limitMode;
    }
}
