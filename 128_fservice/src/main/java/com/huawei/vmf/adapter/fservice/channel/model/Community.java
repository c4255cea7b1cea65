/*
 * Holds one SNMP community entry: a community name with its ACL policy and its remote engine ID,
 * each set and read through plain accessors. Identity rests on the name alone after the VmfMO base
 * check, so equals and hashCode agree, and two entries that differ only in acl or remoteEngineID
 * compare equal. getFeatureName tags every instance as part of the SNMP feature.
 */
package com.huawei.vmf.adapter.fservice.channel.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 团体名表
 *
 */
public class Community extends VmfMO
{
    private static final long serialVersionUID = 5086745338557403950L;
    
    public static final String NAME = "name";
    
    public static final String ACL = "acl";
    
    public static final String REMOTE_ENGINE_ID = "remoteEngineID";
    
    /**
     * 团体名
     */
    private String name;
    
    /**
     * ACL安全策略
     */
    private String acl;
    
    /**
     * 远端引擎ID
     */
    private String remoteEngineID;
    
    /**
     * Checks identity first, then the VmfMO base comparison, then the exact class, so a subclass
     * instance is never equal. Only name is compared here, null-safely, so two null names match.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        Community other = (Community)obj;
        return Objects.equals(name, other.name);
    }
    
    public FeatureName getFeatureName()
    {
        return FeatureName.SNMP;
    }
    
    @Override
    public int hashCode()
    {
        // Mixes the base hash with the name hash. A null name adds 0, which leaves 31 times the
        // base hash.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }
    
    public String getAcl()
    {
        return acl;
    }
    
    public String getName()
    {
        return name;
    }
    
    public String getRemoteEngineID()
    {
        return remoteEngineID;
    }
    
    public void setAcl(String acl)
    {
        this.acl = acl;
    }
    
    public void setName(String name)
    {
        this.name = name;
    }
    
    public void setRemoteEngineID(String remoteEngineID)
    {
        this.remoteEngineID = remoteEngineID;
    }
}
