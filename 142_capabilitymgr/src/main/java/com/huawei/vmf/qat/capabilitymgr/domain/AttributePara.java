package com.huawei.vmf.qat.capabilitymgr.domain;

/**
 * One attribute of the hardware spec configuration: its tag name, the xpath of the value in the
 * device data and an optional default value. Two entries are equal when name and xpath match.
 */
public class AttributePara
{
    private String name;

    private String xpath;

    private String value;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getXpath()
    {
        return xpath;
    }

    public void setXpath(String xpath)
    {
        this.xpath = xpath;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof AttributePara))
        {
            return false;
        }
        AttributePara other = (AttributePara) obj;
        // value is left out, so two entries that differ only in their default value are equal.
        return (name == null ? other.name == null : name.equals(other.name))
            && (xpath == null ? other.xpath == null : xpath.equals(other.xpath));
    }

    @Override
    public int hashCode()
    {
        // Uses the same two fields as equals, so the two must change together; both null gives 0.
        return 31 * (name == null ? 0 : name.hashCode()) + (xpath == null ? 0 : xpath.hashCode());
    }
}
