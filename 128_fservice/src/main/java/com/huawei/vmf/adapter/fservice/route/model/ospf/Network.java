/*
 * Holds one OSPF network entry of a device, an address with its wildcard mask inside an area of a
 * process, as a VmfMO data object whose key-name constants match its fields. version starts at
 * OspfSite.VERSION_ENUM.VERSION_ENUM_2 and setVersion discards its argument, so the value never
 * changes through the setter. equals and hashCode combine the VmfMO base result with processId,
 * version, areaId, ipAddress and wildcardMask. description is not compared, hashed or printed, so
 * entries that differ only in description are equal.
 */
package com.huawei.vmf.adapter.fservice.route.model.ospf;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class Network extends VmfMO
{
    
    private static final long serialVersionUID = -8648277753178249766L;
    
    public static final String PROCESS_ID = "processId";
    
    public static final String VERSION = "version";
    
    public static final String AREA_ID = "areaId";
    
    public static final String IP_ADDRESS = "ipAddress";
    
    /**
     * Key names equal the field names. WILDCARD_MASK is "wildcardMask", while the setter's
     * parameter is spelled wildCardMask; that spelling does not change which field is stored.
     */
    public static final String WILDCARD_MASK = "wildcardMask";
    
    public static final String DESCRIPTION = "description";
    
    private Long processId;
    
    private Integer version = OspfSite.VERSION_ENUM.VERSION_ENUM_2;
    
    private String areaId;
    
    private String ipAddress;
    
    private String wildcardMask;
    
    /**
     * Excluded from equality, hashing and toString, so changing it never alters how an entry
     * matches another.
     */
    private String description;
    
    public String getAreaId()
    {
        return areaId;
    }
    
    public String getDescription()
    {
        return description;
    }
    
    public String getIpAddress()
    {
        return ipAddress;
    }
    
    public Long getProcessId()
    {
        return processId;
    }
    
    public Integer getVersion()
    {
        return version;
    }
    
    public String getWildcardMask()
    {
        return wildcardMask;
    }
    
    public void setAreaId(String areaId)
    {
        this.areaId = areaId;
    }
    
    public void setDescription(String description)
    {
        this.description = description;
    }
    
    public void setIpAddress(String ipAddress)
    {
        this.ipAddress = ipAddress;
    }
    
    public void setProcessId(Long processId)
    {
        this.processId = processId;
    }
    
    public void setVersion(Integer version)
    {
        // version stays fixed at OSPFv2; the argument is ignored
    }
    
    public void setWildcardMask(String wildCardMask)
    {
        this.wildcardMask = wildCardMask;
    }
    
    /**
     * Network entries carry the OSPFV2 feature, like the other OSPF models here.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.OSPFV2;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The base-class comparison runs first and must reject null, because obj.getClass() is
        // called next.
        if (!super.equals(obj))
        {
            return false;
        }
        // An exact class check, so subclasses never compare equal to a plain Network.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        Network other = (Network) obj;
        return Objects.equals(processId, other.processId)
                && Objects.equals(version, other.version)
                && Objects.equals(areaId, other.areaId)
                && Objects.equals(ipAddress, other.ipAddress)
                && Objects.equals(wildcardMask, other.wildcardMask);
    }
    
    @Override
    public int hashCode()
    {
        int prime = 31;
        // Uses the same 31-multiplier fold as Neighbor over five fields. For example, a base hash
        // of 0 with every field null leaves the result at 0.
        int result = super.hashCode();
        result = prime * result + ((null == processId) ? 0
                : processId.hashCode());
        result = prime * result + ((null == version) ? 0 : version.hashCode());
        result = prime * result + ((null == areaId) ? 0 : areaId.hashCode());
        result = prime * result + ((null == ipAddress) ? 0
                : ipAddress.hashCode());
        result = prime * result + ((null == wildcardMask) ? 0
                : wildcardMask.hashCode());
        return result;
    }
    
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // The output lists the base devID and vrID and then the compared fields, without
        // description.
        builder.append(getClass().getSimpleName());
        builder.append("[");
        builder.append("devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", processId=");
        builder.append(processId);
        builder.append(", version=");
        builder.append(version);
        builder.append(", areaId=");
        builder.append(areaId);
        builder.append(", ipAddress=");
        builder.append(ipAddress);
        builder.append(", wildcardMask=");
        builder.append(wildcardMask);
        builder.append("]");
        return builder.toString();
    }
    
}
