/*
 * Holds one child mapping of an ASN structure: the ASN package, class and field, an optional mask
 * field and mask value, the target MO class and field, and an ADD or DELETE mask operation.
 * Equality and hashing use only package, ASN class, ASN field and operation type. Entries that
 * differ only in mask or MO details therefore collapse into one when stored in AsnAdapterInfo's
 * map. Every field is mutable through a setter. Changing an identity field after the instance is
 * in a hash map changes its hash, and lookups then no longer find it.
 */
package com.huawei.vmf.adapter.framework.translation.asn.model;

public class ChildAsnAdapterInfo
{
    
    private String packageName;
    
    private String asnClassName;
    
    /**
     * Part of identity together with packageName, asnClassName and type.
     */
    private String asnFiledname;
    
    private String maskFiledname;
    
    /**
     * Boxed, so it stays null when the short constructor is used.
     */
    private Integer maskValue;
    
    /**
     * Part of identity, so ADD and DELETE entries for the same ASN field are kept apart.
     */
    private MaskOperationType type;
    
    private String moClassName;
    
    private String moFiledname;
    
    /**
     * Short form for entries without mask or MO data; maskValue, maskFiledname, moClassName and
     * moFiledname stay null.
     */
    public ChildAsnAdapterInfo(String packageName, String asnClassName, String asnFiledname, MaskOperationType type)
    {
        this.packageName = packageName;
        this.asnClassName = asnClassName;
        this.asnFiledname = asnFiledname;
        this.type = type;
    }
    
    /**
     * Full form; maskValue comes before asnFiledname in the parameter list, unlike the field
     * declaration order, so arguments must be passed in this order.
     */
    public ChildAsnAdapterInfo(String packageName, String asnClassName, Integer maskValue, String asnFiledname,
        String maskFiledname, String moClassName, String moFiledname, MaskOperationType type)
    {
        this.packageName = packageName;
        this.asnClassName = asnClassName;
        this.maskValue = maskValue;
        this.asnFiledname = asnFiledname;
        this.maskFiledname = maskFiledname;
        this.moClassName = moClassName;
        this.moFiledname = moFiledname;
        this.type = type;
    }
    
    public Integer getMaskValue()
    {
        return maskValue;
    }
    
    public void setMaskValue(Integer maskValue)
    {
        this.maskValue = maskValue;
    }
    
    public String getAsnFiledname()
    {
        return asnFiledname;
    }
    
    public void setAsnFiledname(String asnFiledname)
    {
        this.asnFiledname = asnFiledname;
    }
    
    public String getMaskFiledname()
    {
        return maskFiledname;
    }
    
    public void setMaskFiledname(String maskFiledname)
    {
        this.maskFiledname = maskFiledname;
    }
    
    public String getMoClassName()
    {
        return moClassName;
    }
    
    public void setMoClassName(String moClassName)
    {
        this.moClassName = moClassName;
    }
    
    public String getMoFiledname()
    {
        return moFiledname;
    }
    
    public void setMoFiledname(String moFiledname)
    {
        this.moFiledname = moFiledname;
    }
    
    public MaskOperationType getType()
    {
        return type;
    }
    
    public void setType(MaskOperationType type)
    {
        this.type = type;
    }
    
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
    
    /**
     * Hashes the same four fields that equals compares, keeping the two consistent for use as a
     * HashMap key.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((asnClassName == null) ? 0 : asnClassName.hashCode());
        result = prime * result + ((asnFiledname == null) ? 0 : asnFiledname.hashCode());
        result = prime * result + ((packageName == null) ? 0 : packageName.hashCode());
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        return result;
    }
    
    /**
     * Example: two entries with the same package, class and field, one ADD and one DELETE, are
     * unequal; two ADD entries that differ only in mask value or MO field are equal.
     */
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
        ChildAsnAdapterInfo other = (ChildAsnAdapterInfo) obj;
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
        if (asnFiledname == null)
        {
            if (other.asnFiledname != null)
            {
                return false;
            }
        }
        else if (!asnFiledname.equals(other.asnFiledname))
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
        if (type == null)
        {
            if (other.type != null)
            {
                return false;
            }
        }
        else if (!type.equals(other.type))
        {
            return false;
        }
        return true;
    }
    
}
