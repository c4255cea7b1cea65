/*
 * Holds the result for one object type: the type code, the parameter length and the hex parameter
 * string, defaulting to "0", "0" and an empty string. Equality and hashing cover all three fields.
 */
package com.huawei.nglct.nelist.lpara;

/** 
 * 获取事件类型以及对应的paramString 
 *  
 * 
 * 
 */
public class TEObjectParam
{
    /**
     * This default "0" remains only when setObjType is never called.
     */
    private String objtype = "0";
    
    private String paramLength = "0";
    
    private String objParam = "";
    
    public void setObjType(String objtype)
    {
        this.objtype = objtype;
    }
    
    public void setParamLength(String paramLength)
    {
        this.paramLength = paramLength;
    }
    
    public void setObjParam(String objParam)
    {
        this.objParam = objParam;
    }
    
    public String getObjType()
    {
        return objtype;
    }
    
    public String getParamLength()
    {
        return paramLength;
    }
    
    public String getObjParam()
    {
        return objParam;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Combines all three fields with multiplier 31, counting null as 0, so objects that are
        // equal under equals get equal hash codes.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((objParam == null) ? 0 : objParam.hashCode());
        result = prime * result + ((objtype == null) ? 0 : objtype.hashCode());
        result = prime * result + ((paramLength == null) ? 0 : paramLength.hashCode());
        return result;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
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
        // Exact class match, so an instance of a subclass never equals a TEObjectParam.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEObjectParam other = (TEObjectParam) obj;
        // Each field is compared with String.equals, and two nulls count as equal; objects are
        // equal only when type, length and parameter all match.
        if (objParam == null)
        {
            if (other.objParam != null)
            {
                return false;
            }
        }
        else if (!objParam.equals(other.objParam))
        {
            return false;
        }
        if (objtype == null)
        {
            if (other.objtype != null)
            {
                return false;
            }
        }
        else if (!objtype.equals(other.objtype))
        {
            return false;
        }
        if (paramLength == null)
        {
            if (other.paramLength != null)
            {
                return false;
            }
        }
        else if (!paramLength.equals(other.paramLength))
        {
            return false;
        }
        return true;
    }
    
}
