package com.huawei.vmf.adapter.fservice.route.model.ospf;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * This class implements the model of OSPF Area.
 */
public class Area extends VmfMO {
    /**
     * Serialized form id; changing it makes instances serialized before the change unreadable.
     */
    private static final long serialVersionUID = -691880753625282448L;
    /**
     * Attribute name keys matching the field names below; renaming a field without updating its
     * key breaks lookups by name.
     */
    public static final String AREA_ID = "areaId";
    public static final String AREA_INTERFACES = "areaInterfaces";
    public static final String AREA_MTS = "areaMTs";
    public static final String AREA_TYPE = "areaType";
    public static final String AUTH_TEXT_MD5 = "authTextMd5";
    public static final String AUTH_TEXT_SIMPLE = "authTextSimple";
    public static final String AUTHENTICATION_MODE = "authenticationMode";
    public static final String DEFAULT_COST = "defaultCost";
    public static final String DESCRIPTION_AREA = "descriptionArea";
    public static final String KEY_ID = "keyId";
    public static final String NETWORKS = "networks";
    public static final String PROCESS_ID = "processId";
    public static final String STUB_NO_SUMMARY = "stubNoSummary";
    public static final String NSSA_DEFAULT_ROUTE_ADVERTISE = "nssaDefaultRouteAdvertise";
    public static final String VERSION = "version";

    private String areaId;// ospf area Id

    private Collection<AreaInterface> areaInterfaces;

    private Collection<AreaMT> areaMTs; // ospf Area MT

    private Integer areaType; // ospf Area Type

    private Integer authenticationMode;

    private String authTextMd5;

    private String authTextSimple;

    private Integer defaultCost; // Default cost

    private String descriptionArea; // description

    private Long keyId;

    private Collection<Network> networks;

    private Long processId; // Process Id

    private Boolean stubNoSummary;

    /**
     * Fixed to OSPFv2 for every instance; it takes part in equals and hashCode and cannot be
     * changed through the setter.
     */
    private final Integer version = OspfSite.VERSION_ENUM.VERSION_ENUM_2;

    private Boolean ldpSyncFlag; // LDP synchronization status

    private Boolean ldpMaxCostConfigFlag; // LDP synchronization max-cost status

    private Boolean ldpInfiniteFlag; // LDP synchronization infinite status

    private Long ldpMaxCostInterval; // LDP synchronization max-cost interval

    private Boolean nssaDefaultRouteAdvertise;

    /**
     * Add Area Interfaces.
     * 
     * @param areaInterfaceList area interface collection
     */
    public void addAreaInterfaces(Collection<AreaInterface> areaInterfaceList) {
        // A null or empty input is ignored, so the list stays null when nothing was ever added.
        if (CollectionUtils.isEmpty(areaInterfaceList)) {
            return;
        }
        // The list is created lazily on first non-empty add; a list given through the setter is
        // appended to directly, so it must be modifiable.
        if (null == areaInterfaces) {
            areaInterfaces = new ArrayList<AreaInterface>();
        }
        areaInterfaces.addAll(areaInterfaceList);
    }

    /**
     * Add AreaMT.
     * 
     * @param areaMTs areaMT collection
     */
    public void addAreaMTs(Collection<AreaMT> areaMTs) {
        // The parameter shadows the field, so this.areaMTs is needed below to reach the field.
        if (CollectionUtils.isEmpty(areaMTs)) {
            return;
        }

        if (null == this.areaMTs) {
            this.areaMTs = new ArrayList<AreaMT>();
        }
        this.areaMTs.addAll(areaMTs);

    }

    /**
     * Add network.
     * 
     * @param networks network collection
     */
    public void addNetworks(Collection<Network> networks) {
        // The parameter shadows the field; a null or empty input leaves the field untouched.
        if (CollectionUtils.isEmpty(networks)) {
            return;
        }
        if (null == this.networks) {
            this.networks = new ArrayList<Network>();
        }
        this.networks.addAll(networks);
    }

    /**
     * Identity is the inherited key plus process, version and area id; child collections,
     * authentication, cost and LDP settings are left out, so two areas differing only in those
     * compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass check runs first, so the device and router-level identity must also
        // match.
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class match keeps equality symmetric if subclasses are added.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Area other = (Area) obj;
        return Objects.equals(processId, other.processId) && Objects.equals(version, other.version)
                && Objects.equals(areaId, other.areaId);
    }

    /**
     * Always reports OSPFv2, consistent with the fixed version field.
     */
    public FeatureName getFeatureName() {
        return FeatureName.OSPFV2;
    }

    /**
     * Uses exactly the fields compared in equals; keep the two in step when changing the identity.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((processId == null) ? 0 : processId.hashCode());
        result = prime * result + ((version == null) ? 0 : version.hashCode());
        result = prime * result + ((areaId == null) ? 0 : areaId.hashCode());
        return result;
    }

    /**
     * Prints only identity fields; authentication text and child collections are not shown.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName()).append("[devID=").append(getDevID()).append(", vrID=")
                .append(getVrID()).append(", processId=").append(processId).append(", version=").append(version)
                .append(", areaId=").append(areaId).append("]");
        return builder.toString();
    }

    /**
     * Get the Area ID.
     * 
     * @return the areaId
     */
    public String getAreaId() {
        return areaId;
    }

    /**
     * Get the inter ospf area.
     * 
     * @return areaInterfaces
     */
    public Collection<AreaInterface> getAreaInterfaces() {
        return areaInterfaces;
    }

    /**
     * Get the MT of Area.
     * 
     * @return the areaMTs
     */
    public Collection<AreaMT> getAreaMTs() {
        return areaMTs;
    }

    /**
     * Get the area type.
     * 
     * @return the areaType
     */
    public Integer getAreaType() {
        return areaType;
    }

    /**
     * @return the authenticationMode
     */
    public Integer getAuthenticationMode() {
        return authenticationMode;
    }

    /**
     * @return the authTextMd5
     */
    public String getAuthTextMd5() {
        return authTextMd5;
    }

    /**
     * @return the authTextSimple
     */
    public String getAuthTextSimple() {
        return authTextSimple;
    }

    /**
     * Get the default cost.
     * 
     * @return the defaultCost
     */
    public Integer getDefaultCost() {
        return defaultCost;
    }

    /**
     * Get the description of Area.
     * 
     * @return the descriptionArea
     */
    public String getDescriptionArea() {
        return descriptionArea;
    }

    /**
     * @return the keyId
     */
    public Long getKeyId() {
        return keyId;
    }

    /**
     * Get the network.
     * 
     * @return the networks
     */
    public Collection<Network> getNetworks() {
        return networks;
    }

    /**
     * Get the process id.
     * 
     * @return the processId
     */
    public Long getProcessId() {
        return processId;
    }

    /**
     * Get the stub no summary.
     * 
     * @return the stubNoSummary
     */
    public Boolean getStubNoSummary() {
        return stubNoSummary;
    }

    /**
     * Get the version.
     * 
     * @return the version
     */
    public Integer getVersion() {
        return version;
    }

    /**
     * @return the ldpSyncFlag
     */
    public Boolean getLdpSyncFlag() {
        return ldpSyncFlag;
    }

    /**
     * @return the ldpMaxCostConfigFlag
     */
    public Boolean getLdpMaxCostConfigFlag() {
        return ldpMaxCostConfigFlag;
    }

    /**
     * @return the ldpInfiniteFlag
     */
    public Boolean getLdpInfiniteFlag() {
        return ldpInfiniteFlag;
    }

    /**
     * @return the ldpMaxCostInterval
     */
    public Long getLdpMaxCostInterval() {
        return ldpMaxCostInterval;
    }

    /**
     * @return the nssaDefaultRouteAdvertise
     */
    public Boolean getNssaDefaultRouteAdvertise() {
        return nssaDefaultRouteAdvertise;
    }

    /**
     * Set the Area Id.
     * 
     * @param areaId the areaId to set
     */
    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /**
     * Set the inter ospf area.
     * 
     * @param areaInterfaces areaInterfaces
     */
    public void setAreaInterfaces(Collection<AreaInterface> areaInterfaces) {
        this.areaInterfaces = areaInterfaces;
    }

    /**
     * Set the AreaMT.
     * 
     * @param areaMTs the areaMTs to set
     */
    public void setAreaMTs(Collection<AreaMT> areaMTs) {
        this.areaMTs = areaMTs;
    }

    /**
     * Set the area type.
     * 
     * @param areaType the areaType to set
     */
    public void setAreaType(Integer areaType) {
        this.areaType = areaType;
    }

    /**
     * @param authenticationMode the authenticationMode to set
     */
    public void setAuthenticationMode(Integer authenticationMode) {
        this.authenticationMode = authenticationMode;
    }

    /**
     * @param authTextMd5 the authTextMd5 to set
     */
    public void setAuthTextMd5(String authTextMd5) {
        this.authTextMd5 = authTextMd5;
    }

    /**
     * @param authTextSimple the authTextSimple to set
     */
    public void setAuthTextSimple(String authTextSimple) {
        this.authTextSimple = authTextSimple;
    }

    /**
     * Set the default cost.
     * 
     * @param defaultCost the defaultCost to set
     */
    public void setDefaultCost(Integer defaultCost) {
        this.defaultCost = defaultCost;
    }

    /**
     * Set the description of Area.
     * 
     * @param descriptionArea the descriptionArea to set
     */
    public void setDescriptionArea(String descriptionArea) {
        this.descriptionArea = descriptionArea;
    }

    /**
     * @param keyId the keyId to set
     */
    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }

    /**
     * Set the network.
     * 
     * @param networks the networks to set
     */
    public void setNetworks(Collection<Network> networks) {
        this.networks = networks;
    }

    /**
     * Set the process id.
     * 
     * @param processId the processId to set
     */
    public void setProcessId(Long processId) {
        this.processId = processId;
    }

    /**
     * Set the stub no summary.
     * 
     * @param stubNoSummary the stubNoSummary to set
     */
    public void setStubNoSummary(Boolean stubNoSummary) {
        this.stubNoSummary = stubNoSummary;
    }

    /**
     * The version is fixed to OSPFv2; the given value is ignored.
     * 
     * @param version ignored
     */
    public void setVersion(Integer version) {
        return;
    }

    /**
     * @param ldpSyncFlag the ldpSyncFlag to set
     */
    public void setLdpSyncFlag(Boolean ldpSyncFlag) {
        this.ldpSyncFlag = ldpSyncFlag;
    }

    /**
     * @param ldpMaxCostConfigFlag the ldpMaxCostConfigFlag to set
     */
    public void setLdpMaxCostConfigFlag(Boolean ldpMaxCostConfigFlag) {
        this.ldpMaxCostConfigFlag = ldpMaxCostConfigFlag;
    }

    /**
     * @param ldpInfiniteFlag the ldpInfiniteFlag to set
     */
    public void setLdpInfiniteFlag(Boolean ldpInfiniteFlag) {
        this.ldpInfiniteFlag = ldpInfiniteFlag;
    }

    /**
     * @param ldpMaxCostInterval the ldpMaxCostInterval to set
     */
    public void setLdpMaxCostInterval(Long ldpMaxCostInterval) {
        this.ldpMaxCostInterval = ldpMaxCostInterval;
    }

    /**
     * @param nssaDefaultRouteAdvertise the nssaDefaultRouteAdvertise to set
     */
    public void setNssaDefaultRouteAdvertise(Boolean nssaDefaultRouteAdvertise) {
        this.nssaDefaultRouteAdvertise = nssaDefaultRouteAdvertise;
    }

    /**
     * Define the Area type.
     */
    public static final class AREA_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer NORMAL = 0;
        public static final Integer NSSA = 2;
        public static final Integer STUB = 1;
    }

    /**
     * AUTHENTICATION_MODE_ENUM.
     */
    public static final class AUTHENTICATION_MODE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer HMAC_MD5 = 3;
        public static final Integer KEYCHAIN = 4;
        public static final Integer MD5 = 2;
        public static final Integer NONE = 0;
        public static final Integer SIMPLE = 1;
        public static final Integer HMAC_SHA256 = 5;
    }

}
