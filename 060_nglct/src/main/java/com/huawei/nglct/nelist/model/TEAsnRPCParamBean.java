/*
 * Description of one RPC method parameter: its name, its type, its converter and whether it is
 * part of the cache key.
 */
package com.huawei.nglct.nelist.model;

public class TEAsnRPCParamBean
{
    private String name;
    private String type;
    private Boolean cacheKey;
    private String converter;
    public String getName()
    {
        return name;
    }
    public void setName(String name)
    {
        this.name = name;
    }
    public String getType()
    {
    	return type;

    }
    public void setType(String type)
    {
        this.type = type;
    }
    
    /**
     * Treats an unset flag as false. getCacheKey returns the raw Boolean instead, which may be
     * null.
     */
    public boolean isCacheKey()
    {
        if(cacheKey == null)
        {
            return false;
        }
        return cacheKey.booleanValue();
    }
    
    public void setCacheKey(Boolean cacheKey)
    {
        this.cacheKey = cacheKey;
    }
    
    public String getConverter()
    {
        return converter;
    }
    public void setConverter(String converter)
    {
        this.converter = converter;
    }

    public Boolean getCacheKey()
    {
        return cacheKey;
    }

    @Override
    public String toString()
    {
        return "TEAsnRPCParamBean [cacheKey=" + cacheKey + ", converter=" + converter + ", name=" + name +", type="+type+"]";
    }
    
}
