/*
 * Holds one QoS service template whose identity, beyond what the superclass compares, is its
 * templateName alone, so alias, slot and the attached HqosSrvLength entries never affect equals or
 * hashCode. The entry collection is built lazily: addHqosSrvLengths creates an ArrayList on the
 * first non-empty input and appends to it, while setHqosSrvLengths replaces the reference
 * outright. The string constants spell the field names exactly, so renaming a field without its
 * constant makes the two diverge.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * Hqos Service Template
 *
 */
public class HqosServiceTemplate extends VmfMO
{
    
    private static final long serialVersionUID = 6400766300377885889L;
    
    public static final String TEMPLATE_NAME = "templateName";
    
    public static final String SLOT_ID = "slotID";
    
    public static final String HQOS_SRV_LENGTHS = "hqosSrvLengths";
    
    private String templateName;
    
    private String templateAlias;
    
    private Integer slotID;

    private Collection<HqosSrvLength> hqosSrvLengths;
    
    /* 
     * get FeatureName 
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.QOS;
    }
    
    /* 
     * hashCode 
     * @return int
     */
    @Override
    public int hashCode()
    {
        // Folds templateName into the superclass hash with multiplier 31; a null name adds 0, so
        // with a superclass hash of 5 and no name the result is 155. Hashing only templateName
        // keeps it consistent with equals.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result
                + (templateName == null ? 0 : templateName.hashCode());
        return result;
    }
    
    /* 
     * equals 
     * @param obj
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
        HqosServiceTemplate other = (HqosServiceTemplate) obj;
        
        return Objects.equals(templateName, other.templateName);

    }
    
    /**
     * Null or empty input returns early and leaves the field as it was, possibly still null;
     * otherwise elements are appended in the given order, duplicates kept, into whatever
     * collection the field holds, so one passed to setHqosSrvLengths must accept additions.
     */
    public void addHqosSrvLengths(
            Collection<HqosSrvLength> hqosSrvLengths)
    {
        if (CollectionUtils.isEmpty(hqosSrvLengths))
        {
            return;
        }
        
        if (null == this.hqosSrvLengths)
        {
            this.hqosSrvLengths = new ArrayList<HqosSrvLength>();
        }
        this.hqosSrvLengths.addAll(hqosSrvLengths);
    }

    public String getTemplateName()
    {
        return templateName;
    }

    public String getTemplateAlias()
    {
        return templateAlias;
    }

    public Integer getSlotID()
    {
        return slotID;
    }
    
    /**
     * Returns the stored collection itself, which is null until something has been set or a
     * non-empty collection added.
     */
    public Collection<HqosSrvLength> getHqosSrvLengths()
    {
        return hqosSrvLengths;
    }

    public void setTemplateName(String templateName)
    {
        this.templateName = templateName;
    }

    public void setTemplateAlias(String templateAlias)
    {
        this.templateAlias = templateAlias;
    }
    
    public void setSlotID(Integer slotID)
    {
        this.slotID = slotID;
    }

    public void setHqosSrvLengths(Collection<HqosSrvLength> hqosSrvLengths)
    {
        this.hqosSrvLengths = hqosSrvLengths;
    }
    
}
