/*
 * Mutable name and value pair of strings. The no-argument constructor leaves both null for the
 * setters to fill, while the two-argument constructor sets both at once.
 */
package com.huawei.vmf.qat.service.domain;

/**
 * One property (name and value) of an attribute value.
 */
public class Property
{
    private String propName;
    
    private String propValue;
    
    public Property()
    {
    }
    
    /**
     * Stores both values as given, with no null or empty check.
     */
    public Property(String propName, String propValue)
    {
        this.propName = propName;
        this.propValue = propValue;
    }
    
    public String getPropName()
    {
        return propName;
    }
    
    public void setPropName(String propName)
    {
        this.propName = propName;
    }
    
    public String getPropValue()
    {
        return propValue;
    }
    
    public void setPropValue(String propValue)
    {
        this.propValue = propValue;
    }
}
