/*
 * Carries one bean mapping description: a class name, an XPath string, a context string and
 * PropertyMapping entries keyed by string. The three-argument constructor leaves the property map
 * null, and the no-argument one leaves every field null, so the map must be set through
 * setPropertyMapping before anything reads it.
 */
package com.huawei.vmf.adapter.panel.data;

import java.util.Map;

/**
 * Bean mapping description<br>
 * 
 */
public class BeanMapping
{
    private String className;
    
    private String xpath;
    
    private String context;
    
    private Map<String, PropertyMapping> propertyMapping;
    
    public BeanMapping(String className, String xpath, String context)
    {
        this.className = className;
        this.xpath = xpath;
        this.context = context;
    }
    
    public BeanMapping()
    {
    }
    
    public String getClassName()
    {
        return className;
    }
    
    public String getXpath()
    {
        return xpath;
    }
    
    public String getContext()
    {
        return context;
    }
    
    public Map<String, PropertyMapping> getPropertyMapping()
    {
        return propertyMapping;
    }
    
    public void setClassName(String className)
    {
        this.className = className;
    }
    
    public void setXpath(String xpath)
    {
        this.xpath = xpath;
    }
    
    public void setContext(String context)
    {
        this.context = context;
    }
    
    /**
     * Stores the caller's map itself, so later changes to it show through getPropertyMapping.
     */
    public void setPropertyMapping(Map<String, PropertyMapping> propertyMapping)
    {
        this.propertyMapping = propertyMapping;
    }
}
