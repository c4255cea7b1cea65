/*
 * Splits a '|'-separated string into fields through StrUIDTool.strSplit, which honours
 * backslash-escaped separators, and then reads the fields with a cursor. Call parse first, then
 * call next before each longValue or strValue call. getValueMask summarises which fields are
 * non-empty.
 */
package com.huawei.commextend.impl.frameutil.uid;

import java.util.ArrayList;
import java.util.List;

public class StrSpliterImpl
{
    /**
     * Starts at -1 so that the first next() call moves the cursor to field 0.
     */
    int index = -1;

    int count = 0;

    boolean isError = false;

    private List<String> lstStr = new ArrayList<String>();

    public StrSpliterImpl(char sep)
    {
    }

    public boolean parse(String value)
    {
        StrUIDTool.strSplit(this.lstStr, value);

        this.count = this.lstStr.size();

        // A non-empty input always yields at least one field, because strSplit also adds the final
        // segment. On a first parse, only null or empty input reaches this branch.
        if (this.count <= 0)
        {
            this.isError = true;
        }

        return !this.isError;
    }

    public boolean next()
    {
        this.index += 1;

        if (this.index >= this.count)
        {
            return false;
        }

        return true;
    }

    public long longValue()
    {
        long value = 0;

        // A cursor that is before the first field or past the last field yields 0 instead of
        // throwing.
        if ((this.index < 0) || (this.index >= this.count))
        {
            return value;
        }

        String str = this.lstStr.get(this.index);

        // empty fields count as digital but cannot be parsed
        if (!str.isEmpty() && StrUIDTool.isDigital(str))
        {
            value = Long.parseLong(str);
        }

        return value;
    }

    public String strValue()
    {
        if ((this.index < 0) || (this.index >= this.count))
        {
            return String.valueOf("");
        }

        return this.lstStr.get(this.index);
    }

    
    /**
     * Random access by position, separate from the cursor. An out-of-range position gives "".
     */
    public String strValue(int index)
    {
        if ((index < 0) || (index >= this.count))
        {
            return "";
        }

        return this.lstStr.get(index);
    }

    public boolean hasError()
    {
        return this.isError;
    }

    /**
     * Bit i is set when field i is non-empty, and at most 32 fields fit in an int. For fields "1",
     * "", "x" the result is binary 101, which is 5.
     */
    public int getValueMask()
    {
        int iCount = this.count;
        if (this.count > 32)
        {
            iCount = 32;
        }
        int valueMask = 0;
        int bitMask = 1;
        for (int i = 0; i < iCount; i++)
        {
            if (!"".equals(this.lstStr.get(i)))
            {
                valueMask |= bitMask;
            }
            bitMask <<= 1;
        }

        return valueMask;
    }

}
