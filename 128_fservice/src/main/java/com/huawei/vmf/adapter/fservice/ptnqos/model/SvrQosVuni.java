package com.huawei.vmf.adapter.fservice.ptnqos.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Information model for device VUNI.
 * 
 */
public class SvrQosVuni extends DeployableMO {

    /** properties qosVuni */
    public static final String IF_NAME = "ifName";
    /** properties qosVuni */
    public static final String DIRECTION = "direction";
    /** properties qosVuni */
    public static final String SERVICE_TYPE = "serviceType";
    /** properties qosVuni */
    public static final String SERVICE_NAME = "serviceName";
    /** properties qosVuni */
    public static final String BANDWIDTH_ENABLE = "bandwidthEnable";
    /** properties qosVuni */
    public static final String POLICY_TYPE = "policyType";
    /** properties qosVuni */
    public static final String POLICY_NAME = "policyName";
    /** properties qosVuni */
    public static final String CIR = "cir";
    /** properties qosVuni */
    public static final String CBS = "cbs";
    /** properties qosVuni */
    public static final String PIR = "pir";
    /** properties qosVuni */
    public static final String PBS = "pbs";
    /** properties qosVuni */
    public static final String QOS_SERVICE_CLASS = "qosServiceClass";
    /** properties qosVuni */
    public static final String QOS_COLOR = "qosColor";
    /** properties qosVuni */
    public static final String QOS_PRI_TRANSPARENT = "qosPriTransparent";

    /**
     * Keep this value fixed while the field layout stays compatible; changing it makes earlier
     * serialized forms of this class fail to deserialize.
     */
    private static final long serialVersionUID = 2825019638519094417L;
    /**
     * Enum for {@link SvrQosVuni#direction}.
     * 
     */
    public static final class DIRECTION_ENUM {
        /** Ingress direction. */
        public static final Integer INGRESS = 0;
        /** Egress direction. */
        public static final Integer EGRESS = 1;
    }
    /**
     * Enum for {@link SvrQosVuni#bandwidthEnable}.
     * 
     */
    public static final class BANDWIDTH_ENABLE_ENUM {
        /** bandwidth enable. */
        public static final Integer ENABLE = 1;
        /** bandwidth disable. */
        public static final Integer DISABLE = 0;
    }

    /**
     * Enum for {@link SvrQosVuni#serviceType}.
     * 
     */
    public static final class SERVICE_TYPE_ENUM {
        /** vpws local ccc. */
        public static final Integer VPWS_LOCALCCC = 0;
        /** vpws remote ccc. */
        public static final Integer VPWS_REMOTECCC = 1;
        /** vpws svc. */
        public static final Integer VPWS_SVC = 2;
        /** vpws ldp. */
        public static final Integer VPWS_LDP = 3;
        /** vpws switch. */
        public static final Integer VPWS_SWITCH = 4;
        /** vpls. */
        public static final Integer VPLS = 5;
        /** l3vpn. */
        public static final Integer L3VPN = 6;
        /** elan. */
        public static final Integer ELAN = 7;
        /** etree. */
        public static final Integer ETREE = 8;
    }

    /**
     * Enum for {@link SvrQosVuni#policyType}.
     * 
     */
    public static final class POLICY_TYPE_ENUM {
        /** vuni ingress. */
        public static final Integer VUNI_INGRESS = 0;
        /** car. */
        public static final Integer CAR = 1;
        /** vuni egress. */
        public static final Integer VUNI_EGRESS = 2;
        /** none. */
        public static final Integer NONE = 3;
    }

    /**
     * Enum for {@link SvrQosVuni#qosServiceClass}.
     * 
     */
    public static final class QOS_SERVICE_CLASS_ENUM {
        /** be. */
        public static final Integer BE = 8;
        /** af1. */
        public static final Integer AF1 = 7;
        /** af2. */
        public static final Integer AF2 = 6;
        /** af3. */
        public static final Integer AF3 = 5;
        /** af4. */
        public static final Integer AF4 = 4;
        /** ef. */
        public static final Integer EF = 3;
        /** cs6. */
        public static final Integer CS6 = 2;
        /** cs7. */
        public static final Integer CS7 = 1;
        /** none. */
        public static final Integer NONE = 255;
    }
    /**
     * Enum for {@link SvrQosVuni#qosColor}.
     * 
     */
    public static final class QOS_COLOR_ENUM {
        /** green. */
        public static final Integer GREEN = 3;
        /** yellow. */
        public static final Integer YELLOW = 2;
        /** red. */
        public static final Integer RED = 1;
        /** none. */
        public static final Integer NONE = 255;
    }
    /** object properties start */
    /** The name of interface */
    private String ifName;

    /** Direction */
    private Integer direction;

    /** The service type of UNI interface */
    private Integer serviceType;

    /** The service name of UNI interface */
    private String serviceName;

    /** Whether to modify the bandwidth */
    private Integer bandwidthEnable;

    /** The policy type */
    private Integer policyType;

    /** The policy name */
    private String policyName;

    /** The CIR */
    private Long cir;

    /** The CBS */
    private Long cbs;

    /** The PIR */
    private Long pir;

    /** The PBS */
    private Long pbs;

    /** The QOS service class */
    private Integer qosServiceClass;

    /** The color */
    private Integer qosColor;

    /** Indicate whether to keep 802.1p */
    private Boolean qosPriTransparent;

    /** object properties end */

    /**
     * @param ifName the name of interface to set
     */
    public void setIfName(String ifName) {
        // Part of the identity used by equals and hashCode; do not change it while the object sits
        // in a hash-based set or map.
        this.ifName = ifName;
    }

    /**
     * @return the name of interface
     */
    public String getIfName() {
        return ifName;
    }

    /**
     * @param direction the direction to set
     */
    public void setDirection(Integer direction) {
        // Stored as given; the expected values are INGRESS 0 and EGRESS 1. This field is also part
        // of the equality key.
        this.direction = direction;
    }

    /**
     * @return the direction
     */
    public Integer getDirection() {
        return direction;
    }

    /**
     * @param serviceType the service type of UNI interface to set
     */
    public void setServiceType(Integer serviceType) {
        // Also part of the equality key. The value is not checked against SERVICE_TYPE_ENUM, whose
        // codes run from 0 to 8.
        this.serviceType = serviceType;
    }

    /**
     * @return the service type of UNI interface
     */
    public Integer getServiceType() {
        return serviceType;
    }

    /**
     * @param serviceName the service name of UNI interface to set
     */
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * @return the service name of UNI interface
     */
    public String getServiceName() {
        return serviceName;
    }

    /**
     * @param bandwidthEnable the enabling flag of bandwidthEnable to set
     */
    public void setBandwidthEnable(Integer bandwidthEnable) {
        // Accepts any Integer, including codes outside BANDWIDTH_ENABLE_ENUM; getBooleanBandwidth
        // treats anything other than 1 as false.
        this.bandwidthEnable = bandwidthEnable;
    }

    /**
     * @param bandwidthEnable the enabling flag of bandwidthEnable to set
     */
    public void setBandwidthEnable(Boolean bandwidthEnable) {
        // Auto-unboxing makes a null argument throw NullPointerException; use the Integer overload
        // to store null.
        if(bandwidthEnable) {
            this.bandwidthEnable = BANDWIDTH_ENABLE_ENUM.ENABLE;
        } else {
            this.bandwidthEnable = BANDWIDTH_ENABLE_ENUM.DISABLE;
        }
    }

    /**
     * @return the enabling flag of bandwidthEnable
     */
    public Integer getBandwidthEnable() {
        return bandwidthEnable;
    }

    /**
     * @return the enabling flag of bandwidthEnable
     */
    public Boolean getBooleanBandwidth() {
        // Null-safe because the constant is the receiver: an unset flag yields false, and only the
        // value 1 yields true.
        return BANDWIDTH_ENABLE_ENUM.ENABLE.equals(bandwidthEnable);
    }

    /**
     * @param policyType the policy type to set
     */
    public void setPolicyType(Integer policyType) {
        // Stored without checking it against POLICY_TYPE_ENUM (0 to 3). NONE is the explicit code
        // 3, not null.
        this.policyType = policyType;
    }

    /**
     * @return the policy type
     */
    public Integer getPolicyType() {
        return policyType;
    }

    /**
     * @param policyName the policy name to set
     */
    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    /**
     * @return the policy name
     */
    public String getPolicyName() {
        return policyName;
    }

    /**
     * @param cir the CIR to set
     */
    public void setCir(Long cir) {
        this.cir = cir;
    }

    /**
     * @return the CIR
     */
    public Long getCir() {
        return cir;
    }

    /**
     * @param cbs the CBS to set
     */
    public void setCbs(Long cbs) {
        this.cbs = cbs;
    }

    /**
     * @return the CBS
     */
    public Long getCbs() {
        return cbs;
    }

    /**
     * @param pir the PIR to set
     */
    public void setPir(Long pir) {
        this.pir = pir;
    }

    /**
     * @return the PIR
     */
    public Long getPir() {
        return pir;
    }

    /**
     * @param pbs the PBS to set
     */
    public void setPbs(Long pbs) {
        this.pbs = pbs;
    }

    /**
     * @return the PBS
     */
    public Long getPbs() {
        return pbs;
    }

    /**
     * @param qosServiceClass the QOS service class to set
     */
    public void setQosServiceClass(Integer qosServiceClass) {
        // The service class codes run in reverse order of name, so BE is 8 and CS7 is 1, and 255
        // means none; compare against the constants, not by numeric order.
        this.qosServiceClass = qosServiceClass;
    }

    /**
     * @return the QOS service class
     */
    public Integer getQosServiceClass() {
        return qosServiceClass;
    }

    /**
     * @param qosColor the color to set
     */
    public void setQosColor(Integer qosColor) {
        // Colour codes are GREEN 3, YELLOW 2 and RED 1, with 255 meaning none; the setter accepts
        // any Integer.
        this.qosColor = qosColor;
    }

    /**
     * @return the color
     */
    public Integer getQosColor() {
        return qosColor;
    }

    /**
     * @param qosPriTransparent the flag indicating whether to keep 802.1p to set
     */
    public void setQosPriTransparent(Boolean qosPriTransparent) {
        // Tri-state: null, true and false are all stored as given.
        this.qosPriTransparent = qosPriTransparent;
    }

    /**
     * @return the flag indicating whether to keep 802.1p
     */
    public Boolean getQosPriTransparent() {
        return qosPriTransparent;
    }

    /**
     * @see com.huawei.vmf.adapter.fservice.model.DeployableMO#getFeatureName()
     */
    @Override
    public FeatureName getFeatureName() {
        // Every instance reports the QOS feature, whatever its service type.
        return FeatureName.QOS;
    }

    /** 
     * @return hashCode
     */
    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares (ifName, direction, serviceType, plus the
        // parent's part), keeping equal objects in the same bucket. Keep the two methods in step.
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((direction == null) ? 0 : direction.hashCode());
        result = prime * result + ((serviceType == null) ? 0 : serviceType.hashCode());
        return result;
    }

    /**
     * Check whether two objects are equal.
     * 
     * @param  obj The object to be compared with this object.
     * @return True if two objects are equal, otherwise false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent comparison runs first and is relied on to reject null and to check the
        // parent's own key fields before the class test and cast below.
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class match, so a subclass instance never equals a plain SvrQosVuni, which keeps
        // equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        SvrQosVuni other = (SvrQosVuni)obj;
        // Identity is interface, direction and service type only. Entries that differ only in
        // service name, policy, rates, class, colour or the 802.1p flag are equal and collapse to
        // one in a set.
        return Objects.equals(ifName, other.ifName) && Objects.equals(direction, other.direction)
               && Objects.equals(serviceType, other.serviceType);
    }

    /**
     * {@inheritDoc}.
     * 
     * @see com.huawei.vmf.adapter.fservice.model.DeployableMO#toString()
     */
    @Override
    public String toString() {
        // Prints only the device and VR IDs from the parent and the equality key fields; policy
        // and rate values are left out of the text.
        StringBuilder builder = new StringBuilder();
        builder.append("SvrQosVuni [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", ifName=");
        builder.append(getIfName());
        builder.append(", direction=");
        builder.append(getDirection());
        builder.append(", serviceType=");
        builder.append(getServiceType());
        builder.append("]");
        return builder.toString();
    }
}
