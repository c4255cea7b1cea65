package com.huawei.vmf.adapter.fservice.route.model.ospf;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**  
 * This class implements the model of OSPF Area MT abr summary
 */
public class AbrSummaryMT extends VmfMO {
    /**
     * Serialized form id; changing it makes instances serialized before the change unreadable.
     */
    private static final long serialVersionUID = -6686680179350532558L;

    /**
     * Attribute name keys matching the field names below; renaming a field without updating its
     * key breaks lookups by name.
     */
    public static final String ADDRESS_MASK = "addressMask";
    public static final String ADVERTISE = "advertise";
    public static final String AREA_ID = "areaId";
    public static final String COST = "cost";
    public static final String CONFIG_COST = "configCost";
    public static final String INHERIT_MIN_COST = "inheritMinCost";
    public static final String IP_ADDRESS = "ipAddress";
    public static final String PROCESS_ID = "processId";
    public static final String TOPO_NAME = "topoName";
    public static final String VERSION = "version";

    // Mask
    private String addressMask;

    // Enable advertisement
    private Boolean advertise;

    // Whether the cost is configured by user
    private Boolean configCost;

    // Whether to inherit the minimum cost
    private Boolean inheritMinCost;

    // Area ID
    private String areaId;
    
    // Cost
    private Long cost;

    // IP address
    private String ipAddress;

    // Process ID
    private Long processId;

    // MT Name
    private String topoName;

    /**
     * Fixed to OSPFv2 for every instance and feeds equals, hashCode and toString, so two summaries
     * always agree on version.
     */
    private final Integer version = OspfSite.VERSION_ENUM.VERSION_ENUM_2;

    /**
     * Always reports OSPFv2, consistent with the fixed version field.
     */
    public FeatureName getFeatureName() {
        return FeatureName.OSPFV2;
    }

    /**
     * The version is fixed to OSPFv2; the given value is ignored.
     */
    public void setVersion(Integer version) {
        // Intentional no-op: the version field is final, so a caller or mapper that sets the
        // version has no effect and raises no error.
        return;
    }

    /**
     * Identity is the inherited key plus process, version, area, topology name, address and mask;
     * advertise, cost and the cost flags are left out, so two summaries differing only in those
     * compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass check runs first, so the device and router-level identity must also match
        // before the local fields are compared.
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class match keeps equality symmetric if subclasses are added, unlike an instanceof
        // check.
        if (getClass() != obj.getClass()) {
            return false;
        }
        AbrSummaryMT other = (AbrSummaryMT) obj;
        // Objects.equals treats two null fields as equal, so partly filled objects can still
        // match.
        return Objects.equals(processId, other.processId) && Objects.equals(version, other.version)
                && Objects.equals(areaId, other.areaId) && Objects.equals(topoName, other.topoName)
                && Objects.equals(ipAddress, other.ipAddress) && Objects.equals(addressMask, other.addressMask);
    }

    /**
     * Uses exactly the fields compared in equals, keeping equal objects in the same hash bucket;
     * add or remove fields in both places together.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A null field contributes 0, matching the null handling in equals.
        result = prime * result + ((processId == null) ? 0 : processId.hashCode());
        result = prime * result + ((version == null) ? 0 : version.hashCode());
        result = prime * result + ((areaId == null) ? 0 : areaId.hashCode());
        result = prime * result + ((topoName == null) ? 0 : topoName.hashCode());
        result = prime * result + ((ipAddress == null) ? 0 : ipAddress.hashCode());
        result = prime * result + ((addressMask == null) ? 0 : addressMask.hashCode());
        return result;
    }

    /**
     * Prints only identity fields; advertise and cost settings are not shown.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName()).append("[devID=").append(getDevID()).append(", vrID=")
                .append(getVrID()).append(", processId=").append(processId).append(", version=").append(version)
                .append(", areaId=").append(areaId).append(", topoName=").append(topoName).append(", ipAddress=")
                .append(ipAddress).append(", addressMask=").append(addressMask).append("]");
        return builder.toString();
    }

    /**
     * Gets the address mask.
     * 
     * @return the addressMask
     */
    public String getAddressMask() {
        return addressMask;
    }

    /**
     * Gets the advertise.
     * 
     * @return the advertise
     */
    public Boolean getAdvertise() {
        return advertise;
    }

    /**
     * Gets the config cost.
     * 
     * @return the configCost
     */
    public Boolean getConfigCost() {
        return configCost;
    }

    /**
     * Gets the inherit min cost.
     * 
     * @return the inheritMinCost
     */
    public Boolean getInheritMinCost() {
        return inheritMinCost;
    }

    /**
     * Gets the area ID.
     * 
     * @return the areaId
     */
    public String getAreaId() {
        return areaId;
    }

    /**
     * Gets the cost.
     * 
     * @return the cost
     */
    public Long getCost() {
        return cost;
    }

    /**
     * Gets the ip address.
     * 
     * @return the ipAddress
     */
    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * Gets the process ID.
     * 
     * @return the processId
     */
    public Long getProcessId() {
        return processId;
    }

    /**
     * Gets the topology name.
     * 
     * @return the topoName
     */
    public String getTopoName() {
        return topoName;
    }

    /**
     * Gets the version.
     * 
     * @return the version
     */
    public Integer getVersion() {
        return version;
    }

    /**
     * Sets the address mask.
     * 
     * @param addressMask the addressMask to set
     */
    public void setAddressMask(String addressMask) {
        this.addressMask = addressMask;
    }

    /**
     * Sets the advertise.
     * 
     * @param advertise the advertise to set
     */
    public void setAdvertise(Boolean advertise) {
        this.advertise = advertise;
    }

    /**
     * Sets the config cost.
     * 
     * @param configCost the configCost to set
     */
    public void setConfigCost(Boolean configCost) {
        this.configCost = configCost;
    }

    /**
     * Sets the inherit min cost.
     * 
     * @param inheritMinCost the inheritMinCost to set
     */
    public void setInheritMinCost(Boolean inheritMinCost) {
        this.inheritMinCost = inheritMinCost;
    }

    /**
     * Sets the area ID.
     * 
     * @param areaId the areaId to set
     */
    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /**
     * Sets the cost.
     * 
     * @param cost the cost to set
     */
    public void setCost(Long cost) {
        this.cost = cost;
    }

    /**
     * Sets the ip address.
     * 
     * @param ipAddress the ipAddress to set
     */
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * Sets the process ID.
     * 
     * @param processId the processId to set
     */
    public void setProcessId(Long processId) {
        this.processId = processId;
    }

    /**
     * Sets the topology name.
     * 
     * @param topoName the topoName to set
     */
    public void setTopoName(String topoName) {
        this.topoName = topoName;
    }

}
