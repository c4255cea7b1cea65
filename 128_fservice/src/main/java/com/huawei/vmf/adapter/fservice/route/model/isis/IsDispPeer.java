/*
 * Holds one IS-IS neighbor state record: the instance, neighbor host name, circuit, interface,
 * level and status. Identity combines the base class's equality with instanceId, hostName,
 * levelType and circuitId, and hashCode, equals and toString all use that same four-field key.
 * interfaceName and status are carried as plain data and play no part in equality or hashing. The
 * nested tables give the integer codes that levelType and status are expected to hold, and
 * getFeatureName ties every instance to the ISISCOMM feature.
 */
package com.huawei.vmf.adapter.fservice.route.model.isis;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Display the neighbor state information of IS-IS.
 */
public class IsDispPeer extends VmfMO
{
    /**
     * Fixed so that serialized instances stay readable while the class shape is unchanged;
     * changing it makes previously serialized objects fail to deserialize.
     */
    private static final long serialVersionUID = 2754993596481243851L;

    /**
     * CIRCUIT_ID.
     */
    public static final String CIRCUIT_ID = "circuitId";

    /**
     * HOST_NAME.
     */
    public static final String HOST_NAME = "hostName";

    /**
     * INSTANCE_ID.
     */
    public static final String INSTANCE_ID = "instanceId";

    /**
     * INTERFACE_NAME.
     */
    public static final String INTERFACE_NAME = "interfaceName";

    /**
     * LEVEL_TYPE.
     */
    public static final String LEVEL_TYPE = "levelType";

    /**
     * STATUS.
     */
    public static final String STATUS = "status";

    /**
     * circuitId, hostName, instanceId and levelType together form this record's key; any of them
     * may be null, and Objects.equals treats two nulls as equal.
     */
    private String circuitId;
    private String hostName;
    private Long instanceId;
    private String interfaceName;
    /**
     * Holds a LEVEL_TYPE_ENUM code: 0 for not set, 1 or 2 for a single level, 3 for both.
     */
    private Integer levelType;
    /**
     * Holds a STATUS_ENUM code, INIT 0 or UP 1; it sits outside the key, so a peer moving from
     * INIT to UP keeps the same hash and stays findable in a hashed collection.
     */
    private Integer status;

    /**
     * Returns ISISCOMM, the same feature reported by the other IS-IS models in this package.
     */
    public FeatureName getFeatureName() {
        return FeatureName.ISISCOMM;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Seeding with super.hashCode() mirrors the super.equals call in equals, so objects that
        // are equal also hash equally.
        int result = super.hashCode();
        // A null field adds 0; for a base hash h, instanceId 5 and the other three null, the
        // result is ((h*31+5)*31)*31*31, so field order changes the value.
        result = prime * result + ((this.instanceId == null) ? 0 : this.instanceId.hashCode());
        result = prime * result + ((this.hostName == null) ? 0 : this.hostName.hashCode());
        result = prime * result + ((this.levelType == null) ? 0 : this.levelType.hashCode());
        result = prime * result + ((this.circuitId == null) ? 0 : this.circuitId.hashCode());
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#toString()
     */
    @Override
    public String toString() {
        // Prints only the device, VR and key fields, e.g. "IsDispPeer[devID=..., vrID=...,
        // instanceId=1, hostName=..., levelType=2, circuitId=...]".
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", instanceId=");
        builder.append(this.instanceId);
        builder.append(", hostName=");
        builder.append(this.hostName);
        builder.append(", levelType=");
        builder.append(this.levelType);
        builder.append(", circuitId=");
        builder.append(this.circuitId);
        builder.append("]");
        return builder.toString();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Base-level fields must match before any IS-IS key field is compared.
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class comparison rather than instanceof keeps equals symmetric, since a
        // subclass instance never equals an IsDispPeer.
        if (getClass() != obj.getClass()) {
            return false;
        }
        IsDispPeer other = (IsDispPeer)obj;

        // Compares the same four fields that hashCode mixes in; adding a field to one method
        // without the other breaks hashed lookups.
        if (!Objects.equals(this.instanceId, other.instanceId)) {
            return false;
        }
        if (!Objects.equals(this.hostName, other.hostName)) {
            return false;
        }
        if (!Objects.equals(this.levelType, other.levelType)) {
            return false;
        }
        if (!Objects.equals(this.circuitId, other.circuitId)) {
            return false;
        }
        return true;
    }

    /**
     * @return the circuitId
     */
    public String getCircuitId() {
        return circuitId;
    }

    /**
     * @return the hostName
     */
    public String getHostName() {
        return hostName;
    }

    /**
     * @return the instanceId
     */
    public Long getInstanceId() {
        return instanceId;
    }

    /**
     * @return the interfaceName
     */
    public String getInterfaceName() {
        return interfaceName;
    }

    /**
     * @return the levelType
     */
    public Integer getLevelType() {
        return levelType;
    }

    /**
     * @return the status
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * @param circuitId the circuitId to set
     */
    public void setCircuitId(String circuitId) {
        this.circuitId = circuitId;
    }

    /**
     * @param hostName the hostName to set
     */
    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    /**
     * @param instanceId the instanceId to set
     */
    public void setInstanceId(Long instanceId) {
        // instanceId is part of the hash, so changing it while the object is held in a HashSet or
        // HashMap key leaves the entry unreachable.
        this.instanceId = instanceId;
    }

    /**
     * @param interfaceName the interfaceName to set
     */
    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    /**
     * @param levelType the levelType to set
     */
    public void setLevelType(Integer levelType) {
        this.levelType = levelType;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * the enum value of LEVEL_TYPE.
     */
    public static final class LEVEL_TYPE_ENUM {
        /**
         * default serial version id.
         */
        private static final long serialVersionUID = 1L;

        /**
         * NO_SET.
         */
        public static final Integer NO_SET = 0;

        /**
         * LEVEL_1.
         */
        public static final Integer LEVEL_1 = 1;

        /**
         * LEVEL_2.
         */
        public static final Integer LEVEL_2 = 2;

        /**
         * LEVEL_1_2.
         */
        public static final Integer LEVEL_1_2 = 3;
    }

    /**
     * the enum value of STATUS.
     */
    public static final class STATUS_ENUM {
        /**
         * default serial version id.
         */
        private static final long serialVersionUID = 1L;

        /**
         * INIT.
         */
        public static final Integer INIT = 0;

        /**
         * UP.
         */
        public static final Integer UP = 1;
    }

}
