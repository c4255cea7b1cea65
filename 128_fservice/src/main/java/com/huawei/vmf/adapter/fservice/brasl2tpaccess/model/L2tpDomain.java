/*
 * Models an L2TP domain keyed by domain name, holding the SetL2tpGroup entries that link it to
 * L2TP groups, under feature BRASL2TPACCESS. setSetL2tpGroups replaces that list, and
 * addSetL2tpGroups appends to it. Equality and hashing use the VmfMO state plus domainName only.
 */
package com.huawei.vmf.adapter.fservice.brasl2tpaccess.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * L2tp domain配置
 */
public class L2tpDomain extends VmfMO
{
    private static final long serialVersionUID = -8700329872088387038L;

    /**
     * domain名称
     */
    public static final String DOMAIN_NAME = "domainName";

    /**
     * setL2tpGroups
     */
    public static final String SET_L2TP_GROUPS = "setL2tpGroups";

    /**
     * domain名称
     */
    private String domainName;

    /**
     * setL2tpGroups
     */
    private Collection<SetL2tpGroup> setL2tpGroups;

    /**
     * Ignores a null or empty argument and creates no list. Otherwise it makes an ArrayList on
     * first use and appends, keeping duplicates. If setSetL2tpGroups stored a caller's collection,
     * appends go into that collection.
     */
    public void addSetL2tpGroups(Collection<SetL2tpGroup> setL2tpGroups)
    {
        if (CollectionUtils.isEmpty(setL2tpGroups))
        {
            return;
        }
        
        if (null == this.setL2tpGroups)
        {
            this.setL2tpGroups = new ArrayList<SetL2tpGroup>();
        }
        
        this.setL2tpGroups.addAll(setL2tpGroups);
    }
    
    
    public FeatureName getFeatureName()
    {
        return FeatureName.BRASL2TPACCESS;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // With super hash h and a null domainName, the result is 31 * h. The group list never
        // enters the hash.
        result = prime * result + ( (domainName == null) ? 0 : domainName.hashCode());
        return result;
    }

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
        L2tpDomain other = (L2tpDomain) obj;
        // The group list is left out, so two domains with the same name but different groups are
        // equal.
        return Objects.equals(domainName, other.domainName);
    }

    
    public String getDomainName()
    {
        return domainName;
    }

    
    /**
     * Returns the live field, which is null until a setter or a non-empty add has run.
     */
    public Collection<SetL2tpGroup> getSetL2tpGroups()
    {
        return setL2tpGroups;
    }

    /**
     * 
     * @param domainName domain名称
     */
    public void setDomainName(String domainName)
    {
        this.domainName = domainName;
    }

    /**
     * 
     * @param setL2tpGroups setL2tpGroups
     */
    public void setSetL2tpGroups(Collection<SetL2tpGroup> setL2tpGroups)
    {
        this.setL2tpGroups = setL2tpGroups;
    }

}
