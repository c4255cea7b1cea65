/*
 * Models one community apply action for the RTP feature, keyed by name and nodeSequence. It
 * carries an operation type, a flag and a name for a community list, and a collection of
 * ApplyCmntyString entries. The collection can be set whole or grown by an append method that
 * creates it lazily. equals and hashCode rest only on name and nodeSequence plus the superclass,
 * and toString prints those with devID and vrID.
 */
package com.huawei.vmf.adapter.fservice.route.model.rtp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class ApplyCommunity extends VmfMO
{
    
    private static final long serialVersionUID = 4517294560245870953L;
    
    /**
     * Each of these constants spells the exact name of a field, including the is prefix of
     * isAplCmntyListName.
     */
    public static final String APPLY_CMNTY_STRINGS = "applyCmntyStrings";
    
    public static final String NAME = "name";
    
    public static final String NODE_SEQUENCE = "nodeSequence";
    
    public static final String OPERATION_TYPE = "operationType";
    
    public static final String IS_APL_CMNTY_LIST_NAME = "isAplCmntyListName";
    
    public static final String CMNTY_LIST_NAME = "cmntyListName";
    
    /**
     * This field stays null until set or appended to.
     */
    private Collection<ApplyCmntyString> applyCmntyStrings;
    
    private String name;
    
    private Long nodeSequence;
    
    private Integer operationType;
    
    /**
     * A boxed Boolean, so it can be true, false or null when unset.
     */
    private Boolean isAplCmntyListName;
    
    private String cmntyListName;
    
    /**
     * Null or empty input is a no-op. Otherwise entries are appended with duplicates kept, into a
     * new list or into the one given to setApplyCmntyStrings.
     */
    public void addApplyCmntyStrings(final Collection<ApplyCmntyString> applyCmntyStrings)
    {
        if (CollectionUtils.isEmpty(applyCmntyStrings))
        {
            return;
        }
        if (null == this.applyCmntyStrings)
        {
            this.applyCmntyStrings = new ArrayList<>();
        }
        this.applyCmntyStrings.addAll(applyCmntyStrings);
    }
    
    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The superclass check runs first, then the exact class match, so subclasses never compare
        // equal.
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        final ApplyCommunity other = (ApplyCommunity) obj;
        // The child strings, operationType, isAplCmntyListName and cmntyListName are ignored, so
        // two actions that differ only in them are equal.
        return Objects.equals(name, other.name) && Objects.equals(nodeSequence, other.nodeSequence);
    }
    
    public FeatureName getFeatureName()
    {
        return FeatureName.RTP;
    }
    
    @Override
    public int hashCode()
    {
        // Uses the same two fields as equals. With a superclass hash of 1 and both fields null,
        // the result is 31*1+0 = 31 and then 961.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (name == null ? 0 : name.hashCode());
        result = prime * result + (nodeSequence == null ? 0 : nodeSequence.hashCode());
        return result;
    }
    
    @Override
    public String toString()
    {
        // The output leaves out the child strings and the list-name settings.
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
    
    /**
     * Returns the live collection, or null when nothing has been set.
     */
    public Collection<ApplyCmntyString> getApplyCmntyStrings()
    {
        return applyCmntyStrings;
    }
    
    public String getName()
    {
        return name;
    }
    
    public Long getNodeSequence()
    {
        return nodeSequence;
    }
    
    public Integer getOperationType()
    {
        return operationType;
    }
    
    public Boolean getIsAplCmntyListName()
    {
        return isAplCmntyListName;
    }
    
    public String getCmntyListName()
    {
        return cmntyListName;
    }
    
    /**
     * Stores the caller's collection by reference.
     */
    public void setApplyCmntyStrings(final Collection<ApplyCmntyString> applyCmntyStrings)
    {
        this.applyCmntyStrings = applyCmntyStrings;
    }
    
    public void setName(final String name)
    {
        this.name = name;
    }
    
    public void setNodeSequence(final Long nodeSequence)
    {
        this.nodeSequence = nodeSequence;
    }
    
    public void setOperationType(final Integer operationType)
    {
        this.operationType = operationType;
    }
    
    public void setIsAplCmntyListName(final Boolean isAplCmntyListName)
    {
        this.isAplCmntyListName = isAplCmntyListName;
    }
    
    public void setCmntyListName(final String cmntyListName)
    {
        this.cmntyListName = cmntyListName;
    }
    
    /** 
     * @Description: 操作类型
     */
    public static final class OPERATION_TYPE_ENUM
    {
        
        private static final long serialVersionUID = 1L;
        
        /**
         * These are plain Integer codes with no enforced link to operationType. The setter accepts
         * any value.
         */
        public static final Integer DELETE = 0;
        
        public static final Integer REPLACE = 1;
        
        public static final Integer ADDITIVE = 2;
        
        public static final Integer DEL_SPECIAL = 3;
        
    }
}
