/*
 * Represents a group queue named by gqName for the QoS feature, owning two child collections of
 * HqosGQShaping and HqosGQMode entries. Identity, beyond the superclass comparison, rests on
 * gqName alone, so the child collections never change equals or hashCode. Each collection starts
 * null and becomes an ArrayList on the first add call with non-empty input; the matching setter
 * instead replaces the reference.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class HqosUserGroupQueue extends VmfMO
{

    private static final long serialVersionUID = 8648649101583545942L;
    
    public static final String GQ_NAME = "gqName";
    
    public static final String HQOS_GQ_SHAPINGS = "hqosGQShapings";
    
    public static final String HQOS_GQ_MODES = "hqosGQModes";

    private String gqName;

    private Collection<HqosGQShaping> hqosGQShapings;

    private Collection<HqosGQMode> hqosGQModes;

    /*
     * get FeatureName
     * 
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.QOS;
    }

    /*
     * hashCode
     * 
     * @return int
     */
    @Override
    public int hashCode()
    {
        
        final int prime = 31;
        int result = super.hashCode();
        // A null gqName adds 0, so with superclass hash 7 and no name the result is 217.
        result = prime * result + (gqName == null ? 0 : gqName.hashCode());
        return result;
    }

    /*
     * equals
     * 
     * @param obj
     * 
     * @return boolean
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
        HqosUserGroupQueue other = (HqosUserGroupQueue) obj;

        return Objects.equals(gqName, other.gqName);

    }

    /**
     * Null or empty input is ignored without creating the collection; otherwise all elements are
     * appended, duplicates included, to the current collection, which must accept additions if it
     * came from setHqosGQShapings.
     */
    public void addHqosGQShapings(Collection<HqosGQShaping> hqosGQShapings)
    {
        if (CollectionUtils.isEmpty(hqosGQShapings))
        {
            return;
        }
        
        if (null == this.hqosGQShapings)
        {
            this.hqosGQShapings = new ArrayList<HqosGQShaping>();
        }
        this.hqosGQShapings.addAll(hqosGQShapings);
    }
    
    /**
     * Same rules as addHqosGQShapings, applied to the separate mode collection; filling one
     * collection never creates the other.
     */
    public void addHqosGQModes(Collection<HqosGQMode> hqosGQModes)
    {
        if (CollectionUtils.isEmpty(hqosGQModes))
        {
            return;
        }
        
        if (null == this.hqosGQModes)
        {
            this.hqosGQModes = new ArrayList<HqosGQMode>();
        }
        this.hqosGQModes.addAll(hqosGQModes);
    }
    
    public String getGqName()
    {
        return gqName;
    }

    /**
     * Returns the live collection or null, so callers must check for null before iterating.
     */
    public Collection<HqosGQShaping> getHqosGQShapings()
    {
        return hqosGQShapings;
    }

    public Collection<HqosGQMode> getHqosGQModes()
    {
        return hqosGQModes;
    }

    public void setGqName(String gqName)
    {
        this.gqName = gqName;
    }

    public void setHqosGQShapings(Collection<HqosGQShaping> hqosGQShapings)
    {
        this.hqosGQShapings = hqosGQShapings;
    }

    public void setHqosGQModes(Collection<HqosGQMode> hqosGQModes)
    {
        this.hqosGQModes = hqosGQModes;
    }

}
