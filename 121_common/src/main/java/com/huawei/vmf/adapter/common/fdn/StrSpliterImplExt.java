/*
 * Splits a '|'-separated value into fragments through StrUIDToolExt.strSplit and walks them with a
 * cursor. parse must run before next or the value getters. next moves the cursor one step and
 * returns false once it passes the last fragment. The getters read the fragment under the cursor,
 * or at a given position, and return "" or 0 when it is out of range.
 */
package com.huawei.vmf.adapter.common.fdn;

import java.util.ArrayList;
import java.util.List;

public class StrSpliterImplExt {
    
    /**
     * index starts at -1 so that the first next() lands on fragment 0.
     */
    int index = -1;
    int count = 0;
    boolean isError = false;
    private List<String> lstStr = new ArrayList<String>();

    public StrSpliterImplExt(char sep) {
    }

    /**
     * isError becomes true only when the value is null or empty and the list is still empty, and
     * it is never cleared afterwards. index is not reset, so a second parse continues from the old
     * cursor.
     */
    public boolean parse(String value) {
        StrUIDToolExt.strSplit(lstStr, value);
        this.count = lstStr.size();
        if (count <= 0) {
            isError = true;
        }
        return !isError;
    }

    public boolean next() {
        this.index++;
        if (this.index >= this.count) {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 when the cursor is outside the fragments or the fragment contains any non-digit,
     * such as a leading '-'.
     */
    public long longValue() {
        long value = 0;
        if (index < 0 || index >= count) {
            return value;
        }
        String str = (String) lstStr.get(index);
        if (StrUIDToolExt.isDigital(str)) {
            value = Long.parseLong(str);
        }
        return value;
    }

    public String strValue() {
        if (this.index < 0 || this.index >= this.count) {
            return "";
        }
        return (String) this.lstStr.get(this.index);
    }

    public String strValue(int position) {
        if ((position < 0) || (position >= this.count)) {
            return "";
        }
        return (String) this.lstStr.get(position);
    }

    public boolean hasError() {
        return isError;
    }

    /**
     * Bit i is set when fragment i is non-empty, for at most the first 32 fragments. For example,
     * fragments "1", "", "x" give binary 101, which is 5.
     */
    public int getValueMask() {
        int iCount = this.count;
        if (iCount > 32) {
            iCount = 32;
        }
        int valueMask = 0;
        int bitMask = 1;
        for (int i = 0; i < iCount; i++) {
            if (!"".equals(this.lstStr.get(i))) {
                valueMask |= bitMask;
            }
            bitMask <<= 1;
        }
        return valueMask;
    }
}
