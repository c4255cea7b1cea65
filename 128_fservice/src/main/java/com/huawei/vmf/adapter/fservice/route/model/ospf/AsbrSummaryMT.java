/*
 * Represents one ASBR summary entry for an OSPFv2 topology: an address and mask with a cost and an
 * advertise flag, under a process ID, topology name and fixed version. equals and hashCode use the
 * base class plus process ID, version, topology name, IP address and mask. Cost and the advertise
 * flag can therefore change without changing which entry an object stands for. toString prints the
 * same keys and leaves out cost and the flag. Each String constant names the field of the same
 * spelling.
 */
package com.huawei.vmf.adapter.fservice.route.model.ospf;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * ASBR summary multi-topos
 */
public class AsbrSummaryMT extends VmfMO {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -1751120232098745110L;

    /**
     * Addressmask
     */
    public static final String ADDRESSMASK = "addressmask";

    /**
     * Cost
     */
    public static final String COST = "cost";

    /**
     * IP address
     */
    public static final String IP_ADDRESS = "ipAddress";

    /**
     * Additional attribute—not advertised flag
     */
    public static final String NOT_ADVERTISE_FLAG = "notAdvertiseFlag";

    /**
     * Process ID
     */
    public static final String PROCESS_ID = "processId";

    /**
     * Topo name
     */
    public static final String TOPO_NAME = "topoName";

    /**
     * Version
     */
    public static final String VERSION = "version";

    /**
     * Addressmask
     */
    private String addressmask;

    /**
     * Cost
     */
    private Long cost;

    /**
     * IP address
     */
    private String ipAddress;

    /**
     * Additional attribute—not advertised flag
     */
    private Integer notAdvertiseFlag;

    /**
     * Process ID
     */
    private Long processId;

    /**
     * Topo name
     */
    private String topoName;

    /**
     * Version
     */
    private Integer version = OspfSite.VERSION_ENUM.VERSION_ENUM_2;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The base comparison runs first, so objects whose base state differs are unequal before
        // any local field is read.
        if (!super.equals(obj)) {
            return false;
        }
        // Requires the exact same class, so subclass instances never match.
        if (getClass() != obj.getClass()) {
            return false;
        }

        AsbrSummaryMT other = (AsbrSummaryMT) obj;
        // cost and notAdvertiseFlag are not compared. Two entries for the same address, mask,
        // process and topology are equal even if one advertises and the other does not.
        return Objects.equals(processId, other.processId) && Objects.equals(version, other.version)
                && Objects.equals(topoName, other.topoName) && Objects.equals(ipAddress, other.ipAddress)
                && Objects.equals(addressmask, other.addressmask);
    }

    /**
     * Get mo name
     *
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName() {
        // Reports OSPFV2, in line with the version fixed on the field.
        return FeatureName.OSPFV2;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Hashes exactly the five fields that equals checks, in the same order, with a null field
        // counting as 0.
        result = prime * result + (processId == null ? 0 : processId.hashCode());
        result = prime * result + (version == null ? 0 : version.hashCode());
        result = prime * result + (topoName == null ? 0 : topoName.hashCode());
        result = prime * result + (ipAddress == null ? 0 : ipAddress.hashCode());
        result = prime * result + (addressmask == null ? 0 : addressmask.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Shows the base devID and vrID plus the key fields; cost and notAdvertiseFlag never
        // appear in the output.
        final StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", processId=");
        builder.append(processId);
        builder.append(", version=");
        builder.append(version);
        builder.append(", ipAddress=");
        builder.append(ipAddress);
        builder.append(", topoName=");
        builder.append(topoName);
        builder.append(", addressmask=");
        builder.append(addressmask);
        builder.append("]");
        return builder.toString();
    }

    /**
     * No-op, so version stays VERSION_ENUM_2 for every instance.
     */
    public void setVersion(Integer version) {

        // do nothing
    }

    public String getAddressmask() {
        return this.addressmask;
    }

    public Long getCost() {
        return this.cost;
    }

    public String getIpAddress() {
        return this.ipAddress;
    }

    public Integer getNotAdvertiseFlag() {
        return this.notAdvertiseFlag;
    }

    public Long getProcessId() {
        return this.processId;
    }

    public String getTopoName() {
        return this.topoName;
    }

    public Integer getVersion() {
        return this.version;
    }

    public void setAddressmask(String addressmask) {
        this.addressmask = addressmask;
    }

    public void setCost(Long cost) {
        this.cost = cost;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * Expected values are the NOT_ADVERTISE_FLAG_ENUM codes: 0 means do not advertise and 1 means
     * advertise.
     */
    public void setNotAdvertiseFlag(Integer notAdvertiseFlag) {
        this.notAdvertiseFlag = notAdvertiseFlag;
    }

    public void setProcessId(Long processId) {
        this.processId = processId;
    }

    public void setTopoName(String topoName) {
        this.topoName = topoName;
    }

    /**
     * Additional attribute—not advertised flag enum
     */
    public static final class NOT_ADVERTISE_FLAG_ENUM {

        /**
         * Not advertise flag
         */
        public static final Integer DO_NOT_ADVERTISE = 0;

        /**
         * Advertise flag
         */
        public static final Integer ADVERTISE = 1;

        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;

        /**
         * The private constructor stops the flag code holder from being instantiated.
         */
        private NOT_ADVERTISE_FLAG_ENUM() {
        }

    }
}
