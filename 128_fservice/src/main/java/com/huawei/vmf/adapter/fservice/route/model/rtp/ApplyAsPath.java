/*
 * Models one AS-path apply action for the RTP feature, keyed by name and nodeSequence, with an
 * operation type, an additive flag and a list of AS-path strings. The list can be set whole or
 * grown by an append method that creates it on first use. equals and hashCode use only name and
 * nodeSequence on top of the superclass, and toString prints those keys with devID and vrID. Two
 * nested holders provide Integer codes named after operation types.
 */
package com.huawei.vmf.adapter.fservice.route.model.rtp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class ApplyAsPath extends VmfMO
{
    
    private static final long serialVersionUID = 8542157173343024348L;
    
    public static final String ADDITIVE_FLAG = "additiveFlag";
    
    public static final String AS_PATH_STRINGS = "asPathStrings";
    
    public static final String NAME = "name";
    
    public static final String NODE_SEQUENCE = "nodeSequence";
    
    public static final String OPERATION_TYPE = "operationType";
    
    /**
     * The setter accepts any Integer, null included. No check against the nested code holders is
     * made in this class.
     */
    private Integer additiveFlag;
    
    private Integer operationType;
    
    /**
     * This field stays null until set or appended to, so readers must allow for null.
     */
    private Collection<AsPathString> asPathStrings;
    
    private String name;
    
    private Long nodeSequence;
    
    /**
     * Null or empty input is ignored. Otherwise entries are appended in iteration order with
     * duplicates kept, possibly into a collection supplied earlier through setAsPathStrings.
     */
    public void addAsPathStrings(final Collection<AsPathString> asPathStrings)
    {
        if (CollectionUtils.isEmpty(asPathStrings))
        {
            return;
        }
        if (null == this.asPathStrings)
        {
            this.asPathStrings = new ArrayList<>();
        }
        this.asPathStrings.addAll(asPathStrings);
    }
    
    /**
     * 重写equals方法
     */
    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The superclass comparison runs before the exact class check, so a subclass instance
        // never equals an ApplyAsPath.
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        
        // Actions that differ only in operationType, additiveFlag or asPathStrings count as equal.
        final ApplyAsPath other = (ApplyAsPath) obj;
        return Objects.equals(name, other.name) && Objects.equals(nodeSequence, other.nodeSequence);
    }

    /**
     * Tags this model with the RTP feature.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.RTP;
    }
    
    /**
     * 重写hashCode方法
     */
    @Override
    public int hashCode()
    {
        // With a superclass hash of 1, a null name and a null nodeSequence give 31*1+0 = 31 and
        // then 31*31+0 = 961. Only the fields that equals compares are hashed, so equal objects
        // hash alike.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (name == null ? 0 : name.hashCode());
        result = prime * result + (nodeSequence == null ? 0 : nodeSequence.hashCode());
        return result;
    }
    
    /** {@inheritDoc} */
    @Override
    public String toString()
    {
        // The output omits the operation type, the flag and the AS-path list.
        final StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", name=");
        builder.append(name);
        builder.append(", nodeSequence=");
        builder.append(nodeSequence);
        builder.append("]");
        return builder.toString();
    }
    
    public Integer getAdditiveFlag()
    {
        return additiveFlag;
    }
    
    public Integer getOperationType()
    {
        return operationType;
    }
    
    /**
     * Returns the live list, not a copy.
     */
    public Collection<AsPathString> getAsPathStrings()
    {
        return asPathStrings;
    }
    
    public String getName()
    {
        return name;
    }
    
    public Long getNodeSequence()
    {
        return nodeSequence;
    }
    
    public void setAdditiveFlag(final Integer additiveFlag)
    {
        this.additiveFlag = additiveFlag;
    }
    
    public void setOperationType(final Integer operationType)
    {
        this.operationType = operationType;
    }
    
    public void setAsPathStrings(final Collection<AsPathString> asPathStrings)
    {
        this.asPathStrings = asPathStrings;
    }
    
    public void setName(final String name)
    {
        this.name = name;
    }
    
    public void setNodeSequence(final Long nodeSequence)
    {
        this.nodeSequence = nodeSequence;
    }
    
    /** 
     * @Description: 操作类型
     */
    public static final class OPERATION_TYPE_ENUM
    {
        
        private static final long serialVersionUID = 1L;
        
        /**
         * These are plain Integer constants rather than a Java enum, so nothing here stops
         * operationType from holding other values.
         */
        public static final Integer DELETE = 0;
        
        public static final Integer REPLACE = 1;
        
        public static final Integer ADDITIVE = 2;
        
        public static final Integer DEL_SPECIAL = 3;
        
    }
    
    /**
    * @Description: 操作类型
    */
    public static final class ADDITIVE_FLAG_ENUM
    {
        
        private static final long serialVersionUID = 1L;
        
        /**
         * Holds the same three codes as OPERATION_TYPE_ENUM under the same names, 2, 0 and 1, but
         * has no DEL_SPECIAL entry.
         */
        public static final Integer ADDITIVE = 2;
        
        public static final Integer DELETE = 0;
        
        public static final Integer REPLACE = 1;
        
    }
}
