/*
 * Pairs a TEGeneralKeyValueObj key with a TEGeneralValueObj value; IDaoService.saveGnlValue takes
 * a list of these.
 */
package com.huawei.nglct.db.gencfg;

/**
 * One general value with its key, as the configuration modules hand it over.
 */
public class TEGnlValueElementObj
{
    private TEGeneralKeyValueObj gnlKeyValue;

    private TEGeneralValueObj gnlValue;

    /**
     * Both parts stay null until they are set.
     */
    public TEGnlValueElementObj()
    {
    }

    /**
     * Keeps the given key and value objects themselves rather than copies, so later changes to
     * them show here.
     */
    public TEGnlValueElementObj(TEGeneralKeyValueObj gnlKeyValue, TEGeneralValueObj gnlValue)
    {
        this.gnlKeyValue = gnlKeyValue;
        this.gnlValue = gnlValue;
    }

    public TEGeneralKeyValueObj getGnlKeyValue()
    {
        return gnlKeyValue;
    }

    public void setGnlKeyValue(TEGeneralKeyValueObj gnlKeyValue)
    {
        this.gnlKeyValue = gnlKeyValue;
    }

    public TEGeneralValueObj getGnlValue()
    {
        return gnlValue;
    }

    public void setGnlValue(TEGeneralValueObj gnlValue)
    {
        this.gnlValue = gnlValue;
    }
}
