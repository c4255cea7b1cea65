/*
 * Builds a delimited string in which each appended value is followed by the separator, so getStr
 * keeps a trailing separator; with '|', append(5).append("a|b") gives "5|a\|b|".
 */
package com.huawei.commextend.impl.frameutil.uid;

public class StrLinkerImpl
{
    private char   seperator = (char) StrUIDTool.U2K_FDN_VALUE_SEPARATOR;

    private StringBuffer str = new StringBuffer();

    public StrLinkerImpl(char sep)
    {
        this.seperator = sep;
    }

    public String getStr()
    {
        if (this.str.length() > 0)
        {
            return this.str.toString();
        }
        else
        {
            return "";
        }
    }

    public StrLinkerImpl append(long value)
    {
        this.str.append(value);
        this.str.append(this.seperator);

        return this;
    }

    public StrLinkerImpl append(String value)
    {
        // Only string values are escaped, so a separator inside the text reads as data rather than
        // as a field boundary.
        this.str.append(StrUIDTool.escape(value, this.seperator));
        this.str.append(this.seperator);

        return this;
    }
}
