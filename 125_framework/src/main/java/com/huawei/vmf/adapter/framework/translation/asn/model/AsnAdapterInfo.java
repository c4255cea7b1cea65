/*
 * Describes an ASN class by its package and class name and collects its child field descriptors.
 * Identity comes only from the class and package names, so two instances with different children
 * compare equal and hash alike. Children are deduplicated by their own equality, because each one
 * is stored as both key and value.
 */
package com.huawei.vmf.adapter.framework.translation.asn.model;

import java.util.HashMap;
import java.util.Map;

public class AsnAdapterInfo
{
    
    private String asnClassName;
    
    private String packageName;
    
    /**
     * Null until the first non-null child is added, and getChildrenAsnMap returns it as is, so
     * callers must check for null.
     */
    private Map<ChildAsnAdapterInfo, ChildAsnAdapterInfo> childrenAsnMap;
    
    public String getAsnClassName()
    {
        return asnClassName;
    }
    
    public void setAsnClassName(String asnClassName)
    {
        this.asnClassName = asnClassName;
    }
    
    public String getPackageName()
    {
        return packageName;
    }
    
    public void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }
    
    public Map<ChildAsnAdapterInfo, ChildAsnAdapterInfo> getChildrenAsnMap()
    {
        return childrenAsnMap;
    }
    
    public void addChildrenAsn(ChildAsnAdapterInfo childrenAsn)
    {
        if (childrenAsn == null)
        {
            return;
        }
        if (null == childrenAsnMap)
        {
            childrenAsnMap = new HashMap<ChildAsnAdapterInfo, ChildAsnAdapterInfo>();
        }
        // Mapping a child to itself makes the map act as a set. Adding a child equal to an
        // existing one keeps the earlier key but makes the new instance the value, so its mask and
        // MO fields win on lookup by value.
        childrenAsnMap.put(childrenAsn, childrenAsn);
    }
    
    /**
     * Uses only asnClassName and packageName, matching equals; childrenAsnMap is left out of both.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((asnClassName == null) ? 0 : asnClassName.hashCode());
        result = prime * result + ((packageName == null) ? 0 : packageName.hashCode());
        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        AsnAdapterInfo other = (AsnAdapterInfo) obj;
        if (asnClassName == null)
        {
            if (other.asnClassName != null)
            {
                return false;
            }
        }
        else if (!asnClassName.equals(other.asnClassName))
        {
            return false;
        }
        if (packageName == null)
        {
            if (other.packageName != null)
            {
                return false;
            }
        }
        else if (!packageName.equals(other.packageName))
        {
            return false;
        }
        return true;
    }
    
}
