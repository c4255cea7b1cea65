package com.huawei.nglct.db.jni.dbservice.bean;

/**
 * One key criterion of a managed object: a PO property name and its value as text.
 */
public class TEDaoNameValuePair
{
    private String name;

    private String value;

    public TEDaoNameValuePair()
    {
    }

    /**
     * The value is kept as text, for example 3 as "3".
     */
    public TEDaoNameValuePair(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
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
    public String toString()
    {
        // Prints as name=value, for example slotID=3; a null part prints as null.
        return name + "=" + value;
    }
}
