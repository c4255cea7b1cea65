/*
 * Maps one SR-TE tunnel record between JSON and Java objects. Each field is bound to a hyphenated
 * JSON key through @JsonProperty on both the field and its setter, and unknown keys are skipped on
 * read. Nested parts are held as separate DTOs: source, destination, bypass, constraint,
 * protection, service and path lists. sourceIp, destinationIp, oldCoRouteName and isCoRouteDelete
 * carry no key annotation. Identity is the inherited state plus one name, the symmetric tunnel
 * name when present and the tunnel name otherwise. equals and hashCode make the same choice, so
 * instances can serve as set elements or map keys.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.acmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto.DestinationDto;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto.PathListsDto;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto.SourceDto;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto.batchtnl.BypassTunnelDto;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto.batchtnl.ProtectPolicyDto;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto.batchtnl.TunnelConstraintDto;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto.batchtnl.TunnelServiceDto;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnelBase;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Unknown keys in an incoming payload are dropped rather than failing deserialization, so extra
 * attributes do not stop the record from being read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SrTeTunnelAcModel extends SrTeTunnelBase
{
    private static final long serialVersionUID = 4695221191891557388L;
    
    /**
     * tnlName
     */
    public static final String TNL_NAME = "tnlName";
    /**
     * symTunnelName
     */
    public static final String SYM_TUNNEL_NAME = "symTunnelName";
    /**
     * coRouteName
     */
    public static final String CO_ROUTE_NAME = "coRouteName";
    /**
     * operStatus
     */
    public static final String OPER_STATUS = "operStatus";

    /**
     * The JSON key is "tunnel-name", while the TNL_NAME constant holds the Java name "tnlName";
     * the string constants name Java properties, not JSON keys.
     */
    @JsonProperty("tunnel-name")
    private String tnlName;
    
    @JsonProperty("user-label")
    private String userLabel;
    
    @JsonProperty("tunnel-type")
    private String tunnelType;
    
    @JsonProperty("admin-status")
    private String adminStatus;
    
    /**
     * When non-empty, this name rather than tnlName decides equality and the hash.
     */
    @JsonProperty("sym-tunnel-name")
    private String symTunnelName;
    
    @JsonProperty("mtu")
    private String mtu;
    
    @JsonProperty("manage-type")
    private String manageType;
    
    @JsonProperty("manage-protocol")
    private String manageProtocol;
    
    @JsonProperty("control-mode")
    private String controlMode;
    
    @JsonProperty("adopt")
    private String adopt;
    
    @JsonProperty("ip-address")
    private String ipAddress;
    
    @JsonProperty("ip-unnumbered")
    private String ipUnnumbered;
    
    @JsonProperty("source")
    private SourceDto source;
    
    @JsonProperty("destination")
    private DestinationDto destination;
    
    @JsonProperty("path-setup-type")
    private String pathSetupType;
    
    @JsonProperty("is-bypass-tunnel")
    private String isBypassTunnel;
    
    @JsonProperty("bypass-tunnel")
    private BypassTunnelDto bypassTunnel;
    
    /**
     * Unlike the hyphenated keys around it, this key is camelCase, so a payload must spell it
     * exactly "hotStandbyEnable" to be bound.
     */
    @JsonProperty("hotStandbyEnable")
    private String hotStandbyEnable;
    
    @JsonProperty("bfd-enable")
    private String bfdEnable;
    
    @JsonProperty("tunnel-constraint")
    private TunnelConstraintDto tunnelConstraint;
    
    @JsonProperty("protect-policy")
    private ProtectPolicyDto protectPolicyDto;
    
    @JsonProperty("tunnel-service")
    private TunnelServiceDto tunnelService;
    
    @JsonProperty("oper-status")
    private String operStatus;
    
    /**
     * Boxed, so a payload without "tunnel-id" leaves it null instead of 0.
     */
    @JsonProperty("tunnel-id")
    private Integer tunnelId;
    
    @JsonProperty("co-route-name")
    private String coRouteName;
    
    @JsonProperty("trigger-source")
    private String triggerSource;
    
    @JsonProperty("path-lists")
    private PathListsDto paths;
    
    private String sourceIp;
    
    private String destinationIp;
    
    /**
     * Has a setter and a getter but is left out of toString, equals and hashCode.
     */
    private String oldCoRouteName;
    
    /**
     * Boxed Boolean that stays null until set, so a caller must check for null before unboxing it.
     */
    private Boolean isCoRouteDelete;

    @Override
    public int hashCode() {
        // Starts from the parent hash, so inherited state stays part of the key.
        int result = super.hashCode();
        // Hashes symTunnelName when it is non-empty and tnlName otherwise, the same choice equals
        // makes. For example, sym "S1" with tnlName "A" and sym "S1" with tnlName "B" hash alike
        // and are equal. Two objects with a null or empty sym and tnlName "A" both hash on "A".
        result = 31 * result + (!StringUtils.isEmpty(symTunnelName) ? (symTunnelName == null ? 0 : symTunnelName.hashCode()) : (tnlName == null ? 0 : tnlName.hashCode()));
        return result;
    }

    /**
     * Returns the stored flag as it is, which is null if it was never set.
     */
    public Boolean isCoRouteDelete()
    {
        return isCoRouteDelete;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The parent must be equal first, so the name comparison below only narrows that result.
        if (!super.equals(obj))
            return false;
        // Exact class match, so an instance of a subclass never equals an instance of this class.
        if (getClass() != obj.getClass())
            return false;
        SrTeTunnelAcModel other = (SrTeTunnelAcModel) obj;
        // When either object has a symmetric name the symmetric names are compared, otherwise the
        // tunnel names are, so a.equals(b) always matches b.equals(a).
        return (!StringUtils.isEmpty(symTunnelName) || !StringUtils.isEmpty(other.symTunnelName)) ? Objects.equals(symTunnelName, other.symTunnelName) : Objects.equals(tnlName, other.tnlName);
    }
    
    @Override
    public String toString() {
        // Prints the parent devID and the scalar fields. The nested DTOs, oldCoRouteName and
        // isCoRouteDelete are left out, so log lines omit path, constraint and protection details.
        return "SrTeTunnelAcModel [devID=" + super.getDevID() + ", tnlName=" + this.tnlName + ", userLabel=" + this.userLabel
                + ", tunnelType=" + this.tunnelType + ", adminStatus=" + this.adminStatus 
                + ", symTunnelName=" + this.symTunnelName + ", mtu=" + this.mtu + ", manageType=" + this.manageType 
                + ", manageProtocol=" + this.manageProtocol + ", controlMode=" + this.controlMode
                + ", adopt=" + this.adopt + ", ipAddress=" + this.ipAddress
                + ", ipUnnumbered=" + this.ipUnnumbered + ", pathSetupType=" + this.pathSetupType
                + ", isBypassTunnel=" + this.isBypassTunnel + ", hotStandbyEnable=" + this.hotStandbyEnable + ", bfdEnable=" + this.bfdEnable 
                + ", operStatus=" + this.operStatus 
                + ", tunnelId=" + this.tunnelId + ", coRouteName=" + this.coRouteName + ", triggerSource=" + this.triggerSource 
                + ", sourceIp=" + this.sourceIp + ", destinationIp=" + this.destinationIp + "]";
      }
    
    /**
     * The setter carries the same key as its field, so Jackson treats the field and the setter as
     * one property; a key renamed in one place must be renamed in the other.
     */
    @JsonProperty("tunnel-name")
    public void setTnlName(String tnlName)
    {
        this.tnlName = tnlName;
    }

    @JsonProperty("user-label")
    public void setUserLabel(String userLabel)
    {
        this.userLabel = userLabel;
    }

    @JsonProperty("tunnel-type")
    public void setTunnelType(String tunnelType)
    {
        this.tunnelType = tunnelType;
    }

    @JsonProperty("admin-status")
    public void setAdminStatus(String adminStatus)
    {
        this.adminStatus = adminStatus;
    }

    @JsonProperty("sym-tunnel-name")
    public void setSymTunnelName(String symTunnelName)
    {
        this.symTunnelName = symTunnelName;
    }

    @JsonProperty("mtu")
    public void setMtu(String mtu)
    {
        this.mtu = mtu;
    }

    @JsonProperty("manage-type")
    public void setManageType(String manageType)
    {
        this.manageType = manageType;
    }

    @JsonProperty("manage-protocol")
    public void setManageProtocol(String manageProtocol)
    {
        this.manageProtocol = manageProtocol;
    }

    @JsonProperty("control-mode")
    public void setControlMode(String controlMode)
    {
        this.controlMode = controlMode;
    }

    @JsonProperty("adopt")
    public void setAdopt(String adopt)
    {
        this.adopt = adopt;
    }

    @JsonProperty("ip-address")
    public void setIpAddress(String ipAddress)
    {
        this.ipAddress = ipAddress;
    }

    @JsonProperty("ip-unnumbered")
    public void setIpUnnumbered(String ipUnnumbered)
    {
        this.ipUnnumbered = ipUnnumbered;
    }

    @JsonProperty("source")
    public void setSource(SourceDto source)
    {
        this.source = source;
    }

    @JsonProperty("destination")
    public void setDestination(DestinationDto destination)
    {
        this.destination = destination;
    }

    @JsonProperty("path-setup-type")
    public void setPathSetupType(String pathSetupType)
    {
        this.pathSetupType = pathSetupType;
    }

    @JsonProperty("is-bypass-tunnel")
    public void setIsBypassTunnel(String isBypassTunnel)
    {
        this.isBypassTunnel = isBypassTunnel;
    }

    @JsonProperty("bypass-tunnel")
    public void setBypassTunnel(BypassTunnelDto bypassTunnel)
    {
        this.bypassTunnel = bypassTunnel;
    }

    @JsonProperty("hotStandbyEnable")
    public void setHotStandbyEnable(String hotStandbyEnable)
    {
        this.hotStandbyEnable = hotStandbyEnable;
    }

    @JsonProperty("bfd-enable")
    public void setBfdEnable(String bfdEnable)
    {
        this.bfdEnable = bfdEnable;
    }

    @JsonProperty("tunnel-constraint")
    public void setTunnelConstraint(TunnelConstraintDto tunnelConstraint)
    {
        this.tunnelConstraint = tunnelConstraint;
    }

    @JsonProperty("protect-policy")
    public void setProtectPolicyDto(ProtectPolicyDto protectPolicyDto)
    {
        this.protectPolicyDto = protectPolicyDto;
    }

    @JsonProperty("tunnel-service")
    public void setTunnelService(TunnelServiceDto tunnelService)
    {
        this.tunnelService = tunnelService;
    }

    @JsonProperty("oper-status")
    public void setOperStatus(String operStatus)
    {
        this.operStatus = operStatus;
    }

    @JsonProperty("tunnel-id")
    public void setTunnelId(Integer tunnelId)
    {
        this.tunnelId = tunnelId;
    }

    @JsonProperty("co-route-name")
    public void setCoRouteName(String coRouteName)
    {
        this.coRouteName = coRouteName;
    }

    @JsonProperty("trigger-source")
    public void setTriggerSource(String triggerSource)
    {
        this.triggerSource = triggerSource;
    }

    /**
     * The JSON key "path-lists" binds to the Java property paths, so the two names differ.
     */
    @JsonProperty("path-lists")
    public void setPaths(PathListsDto paths)
    {
        this.paths = paths;
    }

    public void setSourceIp(String sourceIp)
    {
        this.sourceIp = sourceIp;
    }

    public void setDestinationIp(String destinationIp)
    {
        this.destinationIp = destinationIp;
    }

    public void setOldCoRouteName(String oldCoRouteName)
    {
        this.oldCoRouteName = oldCoRouteName;
    }

    public void setIsCoRouteDelete(Boolean isCoRouteDelete) {
        this.isCoRouteDelete = isCoRouteDelete;
    }
    
    public String getTnlName()
    {
        return tnlName;
    }

    public String getUserLabel()
    {
        return userLabel;
    }

    public String getTunnelType()
    {
        return tunnelType;
    }

    public String getAdminStatus()
    {
        return adminStatus;
    }

    public String getSymTunnelName()
    {
        return symTunnelName;
    }

    public String getMtu()
    {
        return mtu;
    }

    public String getManageType()
    {
        return manageType;
    }

    public String getManageProtocol()
    {
        return manageProtocol;
    }

    public String getControlMode()
    {
        return controlMode;
    }

    public String getAdopt()
    {
        return adopt;
    }

    public String getIpAddress()
    {
        return ipAddress;
    }

    public String getIpUnnumbered()
    {
        return ipUnnumbered;
    }

    public SourceDto getSource()
    {
        return source;
    }

    public DestinationDto getDestination()
    {
        return destination;
    }

    public String getPathSetupType()
    {
        return pathSetupType;
    }

    public String getIsBypassTunnel()
    {
        return isBypassTunnel;
    }

    public BypassTunnelDto getBypassTunnel()
    {
        return bypassTunnel;
    }

    public String getHotStandbyEnable()
    {
        return hotStandbyEnable;
    }

    public String getBfdEnable()
    {
        return bfdEnable;
    }

    public TunnelConstraintDto getTunnelConstraint()
    {
        return tunnelConstraint;
    }

    public ProtectPolicyDto getProtectPolicyDto()
    {
        return protectPolicyDto;
    }

    public TunnelServiceDto getTunnelService()
    {
        return tunnelService;
    }

    public String getOperStatus()
    {
        return operStatus;
    }

    public Integer getTunnelId()
    {
        return tunnelId;
    }

    public String getCoRouteName()
    {
        return coRouteName;
    }

    public String getTriggerSource()
    {
        return triggerSource;
    }

    public PathListsDto getPaths()
    {
        return paths;
    }

    public String getSourceIp()
    {
        return sourceIp;
    }

    public String getDestinationIp()
    {
        return destinationIp;
    }

    /**
     * Returns whatever setOldCoRouteName stored last; nothing else in this class fills the field.
     */
    public String getOldCoRouteName()
    {
        return oldCoRouteName;
    }
}
