/*
 * Groups the MO cache settings that share one scope, together with that scope's timeout and bucket
 * values parsed from the configuration. MO entries are stored under their MO name and looked up by
 * a class's fully qualified name. An entry is therefore found through getMos(Class) only when its
 * name is written as a full class name.
 */
package com.huawei.vmf.adapter.framework.dao.cache.cfg;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ScopeModel
{
    private String scope;
    
    private int timeout;
    
    private int bucket;
    
    /**
     * Keyed by MoCfgModel name. Calling addMo with a name already present replaces the earlier
     * entry.
     */
    private Map<String, MoCfgModel> mos = new HashMap<>();
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        ScopeModel that = (ScopeModel) obj;
        return timeout == that.timeout && bucket == that.bucket && Objects.equals(scope, that.scope) && Objects.equals(
            mos, that.mos);
    }
    
    /**
     * Hashes only scope, which equals also compares, so equal models always hash alike.
     */
    @Override
    public int hashCode()
    {
        return Objects.hash(scope);
    }

    public void addMo(MoCfgModel mo)
    {
        mos.put(mo.getMoName(), mo);
    }
    
    /**
     * Returns null when the class has no entry.
     */
    public MoCfgModel getMos(Class<?> clazz)
    {
        if (mos.containsKey(clazz.getName()))
        {
            return mos.get(clazz.getName());
        }
        return null;
    }
    
    @Override
    public String toString()
    {
        return "ScopeModel(scope=" + this.getScope() + ", timeout=" + this.getTimeout() + ", bucket=" + this.getBucket() + ", mos=" + this.getMos() + ")";
    }
    
    public String getScope()
    {
        return scope;
    }
    
    public int getTimeout()
    {
        return timeout;
    }
    
    public int getBucket()
    {
        return bucket;
    }
    
    public Map<String, MoCfgModel> getMos()
    {
        return mos;
    }
    
    public void setScope(String scope)
    {
        this.scope = scope;
    }
    
    public void setTimeout(int timeout)
    {
        this.timeout = timeout;
    }
    
    public void setBucket(int bucket)
    {
        this.bucket = bucket;
    }
}
