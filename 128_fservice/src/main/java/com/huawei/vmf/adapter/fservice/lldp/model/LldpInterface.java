/*
 * Models the LLDP settings of one interface: admin status, protocol VLAN enablement, support and
 * ID, a VLAN name and ID, a port mode, and the neighbors attached to it. The nested classes hold
 * the integer codes these fields take, and the string constants are their attribute keys.
 * Neighbors are either replaced with setLldpNeighbors or appended with addLldpNeighbors, and both
 * work on the same stored collection.
 */
package com.huawei.vmf.adapter.fservice.lldp.model;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class LldpInterface extends AbstractLldpMo
{
    /**
     * SerialVersionUID
     */
    private static final long serialVersionUID = 6687855196865748348L;
    
    public static final String LLDP_ADMIN_STATUS = "lldpAdminStatus";
    
    public static final String LLDP_NEIGHBORS = "lldpNeighbors";
    
    public static final String PROTO_VLAN_ENABLED = "protoVlanEnabled";
    
    public static final String PROTO_VLAN_ID = "protoVlanId";
    
    public static final String PROTO_VLAN_SUPPORTED = "protoVlanSupported";
    
    public static final String VLAN_NAME = "vlanName";
    
    public static final String VLAN_NAME_ID = "vlanNameId";
    
    public static final String LLDP_PORT_MODE = "lldpPortMode";
    
    /**
     * Integer codes for lldpAdminStatus; the field is a boxed Integer, so compare with equals.
     */
    public static final class LLDP_ADMIN_STATUS_ENUM
    {
        public static final Integer DISABLED = Integer.valueOf(0);
        
        public static final Integer TX_AND_RX = Integer.valueOf(1);
        
        public static final Integer RX_ONLY = Integer.valueOf(2);
        
        public static final Integer TX_ONLY = Integer.valueOf(3);
        
    }
    
    /**
     * Lldp接口端口协议VLAN使能状态
     */
    public static final class PROTO_VLAN_ENABLED_ENUM
    {
        public static final Integer NO = Integer.valueOf(0);
        
        public static final Integer YES = Integer.valueOf(1);
    }
    
    /**
     * Lldp接口支持端口协议VLAN状态
     */
    public static final class PROTO_VLAN_SUPPORTED_ENUM
    {
        public static final Integer NO = Integer.valueOf(0);
        
        public static final Integer YES = Integer.valueOf(1);
    }
    
    /**
     * Lldp接口VLAN模式
     */
    public static final class LLDP_PORT_MODE_ENUM
    {
        /**
         * Shares the value 0 with NORMAL_MODE, so either constant matches a port in normal mode.
         */
        public static final Integer NOMAL_MODE = Integer.valueOf(0);
        
        public static final Integer NORMAL_MODE = Integer.valueOf(0);
        
        public static final Integer VLAN_MODE = Integer.valueOf(1);
    }
    
    /**
     * Boxed, so it may be null; the setter accepts any value, not only the codes in
     * LLDP_ADMIN_STATUS_ENUM.
     */
    private Integer lldpAdminStatus;
    
    /**
     * Stays null until a non-empty addLldpNeighbors call or the setter assigns it; the getter
     * returns this same collection, so callers can change the stored list.
     */
    private Collection<LldpNeighbor> lldpNeighbors;
    
    private Integer protoVlanEnabled;
    
    private Integer protoVlanId;
    
    private Integer protoVlanSupported;
    
    private String vlanName;
    
    private Integer vlanNameId;
    
    private Integer lldpPortMode;
    
    public void addLldpNeighbors(Collection<LldpNeighbor> lldpNeighbors)
    {
        // A null or empty argument leaves the field as it is, including null.
        if (CollectionUtils.isEmpty(lldpNeighbors))
        {
            return;
        }
        // Created lazily, so an interface that never gets neighbors keeps a null field rather than
        // an empty list.
        if (null == this.lldpNeighbors)
        {
            this.lldpNeighbors = new ArrayList<LldpNeighbor>();
        }
        // Appends without removing duplicates; a collection stored through setLldpNeighbors must
        // accept additions for this call to work.
        this.lldpNeighbors.addAll(lldpNeighbors);
    }
    
    public Integer getLldpAdminStatus()
    {
        return lldpAdminStatus;
    }
    
    public Collection<LldpNeighbor> getLldpNeighbors()
    {
        return lldpNeighbors;
    }
    
    public Integer getProtoVlanEnabled()
    {
        return protoVlanEnabled;
    }
    
    public Integer getProtoVlanId()
    {
        return protoVlanId;
    }
    
    public Integer getProtoVlanSupported()
    {
        return protoVlanSupported;
    }
    
    public String getVlanName()
    {
        return vlanName;
    }
    
    public Integer getVlanNameId()
    {
        return vlanNameId;
    }
    
    public Integer getLldpPortMode()
    {
        return lldpPortMode;
    }
    
    public void setLldpAdminStatus(Integer lldpAdminStatus)
    {
        this.lldpAdminStatus = lldpAdminStatus;
    }
    
    /**
     * Stores the caller's collection itself, so later addLldpNeighbors calls append into it.
     */
    public void setLldpNeighbors(Collection<LldpNeighbor> lldpNeighbors)
    {
        this.lldpNeighbors = lldpNeighbors;
    }
    
    public void setProtoVlanEnabled(Integer protoVlanEnabled)
    {
        this.protoVlanEnabled = protoVlanEnabled;
    }
    
    public void setProtoVlanId(Integer protoVlanId)
    {
        this.protoVlanId = protoVlanId;
    }
    
    public void setProtoVlanSupported(Integer protoVlanSupported)
    {
        this.protoVlanSupported = protoVlanSupported;
    }
    
    public void setVlanName(String vlanName)
    {
        this.vlanName = vlanName;
    }
    
    public void setVlanNameId(Integer vlanNameId)
    {
        this.vlanNameId = vlanNameId;
    }
    
    public void setLldpPortMode(Integer lldpPortMode)
    {
        this.lldpPortMode = lldpPortMode;
    }
    
}
