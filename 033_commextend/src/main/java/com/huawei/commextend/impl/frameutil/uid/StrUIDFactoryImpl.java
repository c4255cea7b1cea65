package com.huawei.commextend.impl.frameutil.uid;

/**
 * This class provides the implement to create the String UID, should not be a single instance class.
 */
public class StrUIDFactoryImpl
{
    /**
     * Every appended pair ends with the separator, so the buffer always carries one trailing
     * separator while non-empty.
     */
    private StringBuffer strUID = new StringBuffer();

    private char         seperator = StrUIDTool.DEFAULT_SEP_OUT;

    public StrUIDFactoryImpl(char sepe)
    {
        this.seperator = sepe;
    }

    /**
     * Delete content format for empty string UID
     */
    public void clear()
    {
        this.strUID.delete(0, this.strUID.length());
    }

    /**
     * Get StrUID
     * @return StrUID without the trailing separator
     */
    public String getStr()
    {
        if (this.strUID.length() == 0)
        {
            return "";
        }

        // Drops the trailing separator left by the last append; "A=1,B=2," becomes "A=1,B=2".
        return this.strUID.substring(0, this.strUID.length() - 1);
    }
    
    /**
     * strUID append type and value the parameters Char型
     * @param type MOC type
     * @param value MOC value
     * @return strUID
     */
    public StrUIDFactoryImpl append(String type, String value)
    {
        // Types made only of digits, including the empty string, are skipped silently, as are
        // types with characters outside 32..126.
        if (StrUIDTool.isDigital(type))
        {
            return this;
        }

        if (!StrUIDTool.isValid(type))
        {
            return this;
        }

        this.strUID.append(type);
        this.strUID.append(StrUIDTool.DEFAULT_SEP_IN);
        // Inner and outer separators in the value are encoded as \e and \c, so the parser can
        // split on them safely.
        this.strUID.append(StrUIDTool.transfer(value, StrUIDTool.DEFAULT_SEP_IN, this.seperator));
        this.strUID.append(this.seperator);

        return this;
    }

    /**
     * strUID append type and value the parameters INT型
     * @param type MOC type
     * @param value MOC value
     * @return strUID
     */
    public StrUIDFactoryImpl append(String type, long value)
    {
        if (StrUIDTool.isDigital(type))
        {
            return this;
        }

        if (!StrUIDTool.isValid(type))
        {
            return this;
        }

        this.strUID.append(type);
        this.strUID.append(StrUIDTool.DEFAULT_SEP_IN);
        this.strUID.append(value);
        this.strUID.append(this.seperator);

        return this;
    }

}
