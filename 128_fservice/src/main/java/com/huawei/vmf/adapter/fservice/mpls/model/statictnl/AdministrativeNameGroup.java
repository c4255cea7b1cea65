/*
 * Holds one MPLS record that pairs an interface name with an affinity name, on top of the device
 * and virtual-router identifiers that VmfMO supplies through getDevID and getVrID. Equality and
 * hashing both combine the superclass result with the two name fields. Instances can therefore act
 * as set members or map keys, as long as those fields are not changed while the object is stored.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * A class to define MPLS AdministrativeNameGroup mo.
 * 
 */
public class AdministrativeNameGroup extends VmfMO
{
    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 4296838273279242885L;
    
    /**
     * Field names
     */
    public static final String INTERFACE_NAME = "interfaceName";
    /**
     * The value matches the affinityName field name, in the same way that INTERFACE_NAME's value
     * matches interfaceName.
     */
    public static final String ADDUBUTY_NAME = "affinityName";
    
    /**
     * Field list
     */
    private String interfaceName;
    private String affinityName;
    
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
        // The exact class comparison means a subclass instance never equals an
        // AdministrativeNameGroup, even with the same names, which keeps equals symmetric across
        // the hierarchy.
        if (getClass() != obj.getClass() )
        {
            return false;
        }
        AdministrativeNameGroup other = (AdministrativeNameGroup)obj;
        // Objects.equals treats two null names as equal, so two groups with both names unset still
        // match when the superclass part matches.
        return Objects.equals(interfaceName, other.interfaceName)
            && Objects.equals(affinityName, other.affinityName) ;
    }
    
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }
    
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(super.getDevID());
        builder.append(", vrID=");
        builder.append(super.getVrID());
        builder.append(", interfaceName=");
        builder.append(this.interfaceName);
        builder.append(", affinityName=");
        builder.append(this.affinityName);       
        builder.append("]");
        return builder.toString();
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Example: with a superclass hash h, a null interfaceName and an affinityName of "a", the
        // result is 31 * (31 * h + 0) + 97, which is 961h + 97. It uses the same two fields as
        // equals, so equal objects get equal hashes.
        result = prime * result + ((interfaceName == null)?0 :interfaceName.hashCode());
        result = prime * result + ((affinityName == null)?0 :affinityName.hashCode());
        return result;
    }
    
    /**
     * Getter method for interfaceName
     */
    public String getInterfaceName()
    {
        return this.interfaceName;
    }
    
    /**
     * Getter method for affinityName
     */
    public String getAffinityName()
    {
        return this.affinityName;
    }
    
    public void setInterfaceName(String interfaceName)
    {
        this.interfaceName = interfaceName;
    }
    
    public void setAffinityName(String affinityName)
    {
        this.affinityName = affinityName;
    }
}
