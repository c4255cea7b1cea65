package com.huawei.vmf.adapter.common.fdn;

/**
 * Splits an FDN part value at '|' like StrSpliter, but keeps escaped characters (such as "\|")
 * inside their field instead of splitting there.
 */
public class StrSpliterExt
{
    /**
     * parse, next and strValue share this impl's cursor, so one instance serves one string at a
     * time.
     */
    private StrSpliterImplExt impl = new StrSpliterImplExt(StrUIDToolExt.U2K_FDN_VALUE_SEPARATOR);

    public boolean parse(String strToParse)
    {
        return impl.parse(strToParse);
    }

    public boolean next()
    {
        return impl.next();
    }

    public String strValue()
    {
        return impl.strValue();
    }
}
