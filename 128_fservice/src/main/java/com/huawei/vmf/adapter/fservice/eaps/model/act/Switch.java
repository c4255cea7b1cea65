/*
 * Holds one switch request for the LMSP feature: an interface name, a command code and a section
 * number. Equality and hashing build on VmfMO's and add only the interface name. Two requests that
 * differ only in command or section therefore compare equal and hash alike.
 */
package com.huawei.vmf.adapter.fservice.eaps.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class Switch extends VmfMO
{
    private static final long serialVersionUID = -8724171755172419944L;
    
    /**
     * The three name constants spell the names of the fields below as text.
     */
    public static final String IF_NAME = "ifName";
    
    public static final String SWITCH_CMD = "switchCmd";
    
    public static final String SECTION = "section";
    
    private String ifName;
    
    private Integer switchCmd;
    
    private Integer section;
    
    /**
     * Codes that switchCmd takes; setSwitchCmd accepts any Integer without checking it against
     * them.
     */
    public static final class SWITCH_CMD_ENUM
    {
        public static final Integer MANUAL = 1;
        
        public static final Integer FORCE = 2;
        
        public static final Integer UNDOMANUAL = 3;
        
        public static final Integer UNDOFORCE = 4;
    }
    
    public FeatureName getFeatureName()
    {
        return FeatureName.LMSP;
    }
    
    /**
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Mixes ifName into the parent hash, using 0 for null; e.g. a parent hash of 7 and a name
        // hashing to 100 give 31*7+100 = 317.
        result = prime * result + ((this.ifName == null) ? 0 : this.ifName.hashCode());
        return result;
    }
    
    /**
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#equals(java.lang.Object)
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
        if (!(obj instanceof Switch))
        {
            return false;
        }
        // Stricter than the instanceof test: an instance of a subclass of Switch is rejected here.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        Switch other = (Switch) obj;
        // Two null names count as equal.
        if (this.ifName == null)
        {
            if (other.ifName != null)
            {
                return false;
            }
        }
        else if (!this.ifName.equals(other.ifName))
        {
            return false;
        }
        return true;
    }
    
    public String getIfName()
    {
        return this.ifName;
    }
    
    public Integer getSwitchCmd()
    {
        return this.switchCmd;
    }
    
    public Integer getSection()
    {
        return this.section;
    }
    
    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }
    
    public void setSwitchCmd(Integer switchCmd)
    {
        this.switchCmd = switchCmd;
    }
    
    public void setSection(Integer section)
    {
        this.section = section;
    }
    
}
