package com.huawei.vmf.adapter.panel.domain.popupmenu;

/**
 * One attribute test on an entity, given as an XPath and an expected value.
 */
public class Condition
{
    private String attrXpath;

    private String value;

    /**
     * @return the attrXpath
     */
    public String getAttrXpath()
    {
        return attrXpath;
    }

    /**
     * @return the value
     */
    public String getValue()
    {
        return value;
    }

    /**
     * @param attrXpath the attrXpath to set
     */
    public void setAttrXpath(String attrXpath)
    {
        this.attrXpath = attrXpath;
    }

    /**
     * @param value the value to set
     */
    public void setValue(String value)
    {
        this.value = value;
    }
}
