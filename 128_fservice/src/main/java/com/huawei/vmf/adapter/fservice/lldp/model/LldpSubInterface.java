/*
 * Models the LLDP data of one subinterface: its name, admin status, port description, port ID and
 * subtype, and the sub-neighbors attached to it, tagged with the LLDP feature. The nested classes
 * list the integer codes for port ID subtype and admin status, and the string constants are
 * attribute keys. Identity is the inherited comparison plus ifName, and both equals and hashCode
 * use it. Sub-neighbors are replaced through the setter or appended through addLldpSubNeighbors,
 * and both act on one collection.
 */
package com.huawei.vmf.adapter.fservice.lldp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class LldpSubInterface extends VmfMO
{
    public static final String IF_NAME = "ifName";
    
    public static final String LLDP_ADMIN_STATUS = "lldpAdminStatus";
    
    public static final String LLDP_SUB_NEIGHBORS = "lldpSubNeighbors";
    
    public static final String PORT_DESCRIPTION = "portDescription";
    
    public static final String PORT_ID = "portId";
    
    public static final String PORT_ID_SUBTYPE = "portIdSubtype";
    
    /**
     * PORT_ID_SUBTYPE枚举
     */
    public static final class PORT_ID_SUBTYPE_ENUM
    {
        public static final Integer OTHER = Integer.valueOf(0);
        
        public static final Integer INTERFACE_ALIAS = Integer.valueOf(1);
        
        public static final Integer PORT_COMPONENT = Integer.valueOf(2);
        
        public static final Integer MAC_ADDRESS = Integer.valueOf(3);
        
        public static final Integer NETWORK_ADDRESS = Integer.valueOf(4);
        
        public static final Integer INTERFACE_NAME = Integer.valueOf(5);
        
        public static final Integer AGENT_CIRCUIT_ID = Integer.valueOf(6);
        
        public static final Integer LOCAL = Integer.valueOf(7);
    }
    
    /**
     * LLDP_ADMIN_STATUS枚举
     */
    public static final class LLDP_ADMIN_STATUS_ENUM
    {
        public static final Integer DISABLED = Integer.valueOf(0);
        
        public static final Integer TX_AND_RX = Integer.valueOf(1);
        
        public static final Integer RX_ONLY = Integer.valueOf(2);
        
        public static final Integer TX_ONLY = Integer.valueOf(3);
    }
    
    /**
     * SerialVersionUID
     */
    private static final long serialVersionUID = -1374666424828242310L;
    
    /**
     * The only key field added to the inherited ones; changing it after the object is placed in a
     * hash-based collection leaves it filed under the old hash.
     */
    private String ifName;
    
    private Integer lldpAdminStatus;
    
    /**
     * Null until a non-empty add or the setter assigns it; the getter hands out this same
     * collection.
     */
    private Collection<LldpSubNeighbor> lldpSubNeighbors;
    
    private String portDescription;
    
    private String portId;
    
    private Integer portIdSubtype;
    
    public void addLldpSubNeighbors(Collection<LldpSubNeighbor> pLldpSubNeighbors)
    {
        // A null or empty argument does nothing and leaves a null field null.
        if (CollectionUtils.isEmpty(pLldpSubNeighbors))
        {
            return;
        }
        if (null == this.lldpSubNeighbors)
        {
            this.lldpSubNeighbors = new ArrayList<LldpSubNeighbor>();
        }
        // Appends in order and keeps duplicates; a collection passed to the setter must accept
        // additions.
        this.lldpSubNeighbors.addAll(pLldpSubNeighbors);
    }
    
    public FeatureName getFeatureName()
    {
        return FeatureName.LLDP;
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
        if (this.getClass() != obj.getClass())
        {
            return false;
        }
        LldpSubInterface other = (LldpSubInterface) obj;
        // Sub-interfaces with equal parent identity and name are equal even when status, port
        // fields or sub-neighbors differ.
        return Objects.equals(this.ifName, other.ifName);
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Mirrors equals by hashing only ifName over the inherited hash; a null name adds 0, which
        // gives 31 times the parent hash.
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }
    
    public String getIfName()
    {
        return ifName;
    }
    
    public Integer getLldpAdminStatus()
    {
        return lldpAdminStatus;
    }
    
    public Collection<LldpSubNeighbor> getLldpSubNeighbors()
    {
        return lldpSubNeighbors;
    }
    
    public String getPortDescription()
    {
        return portDescription;
    }
    
    public String getPortId()
    {
        return portId;
    }
    
    public Integer getPortIdSubtype()
    {
        return portIdSubtype;
    }
    
    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }
    
    public void setLldpAdminStatus(Integer lldpAdminStatus)
    {
        this.lldpAdminStatus = lldpAdminStatus;
    }
    
    public void setLldpSubNeighbors(Collection<LldpSubNeighbor> lldpSubNeighbors)
    {
        this.lldpSubNeighbors = lldpSubNeighbors;
    }
    
    public void setPortDescription(String portDescription)
    {
        this.portDescription = portDescription;
    }
    
    public void setPortId(String portId)
    {
        this.portId = portId;
    }
    
    public void setPortIdSubtype(Integer portIdSubtype)
    {
        this.portIdSubtype = portIdSubtype;
    }
    
}
