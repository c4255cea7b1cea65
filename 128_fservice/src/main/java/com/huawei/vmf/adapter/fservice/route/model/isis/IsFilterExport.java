/*
 * Holds one IS-IS export filter entry: which instance, address family, mtId, source protocol and
 * process it applies to, and the filter itself given as an ACL number or name, an IP prefix or a
 * route policy name. The key fields are instanceId, addressFamily, mtId, protocol and processId,
 * combined with the base class's equality, and equals, hashCode and toString all use exactly that
 * set. The filter fields and policyType lie outside the key, so changing which filter applies
 * keeps the entry's identity. The nested tables list the integer codes that policyType and
 * protocol are expected to take.
 */
package com.huawei.vmf.adapter.fservice.route.model.isis;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * ISIS Filter Export Entity.
 */
public class IsFilterExport extends VmfMO
{

    /**
     * Fixed so that serialized instances stay readable while the class shape is unchanged;
     * changing it makes previously serialized objects fail to deserialize.
     */
    private static final long serialVersionUID = -3633147120682365796L;

    /**
     * ACL_NUM_OR_NAME.
     */
    public static final String ACL_NUM_OR_NAME = "aclNumOrName";

    /**
     * ADDRESS_FAMILY.
     */
    public static final String ADDRESS_FAMILY = "addressFamily";

    /**
     * INSTANCE_ID.
     */
    public static final String INSTANCE_ID = "instanceId";

    /**
     * IP_PREFIX.
     */
    public static final String IP_PREFIX = "ipPrefix";

    /**
     * MT_ID.
     */
    public static final String MT_ID = "mtId";

    /**
     * POLICY_TYPE.
     */
    public static final String POLICY_TYPE = "policyType";

    /**
     * PROCESS_ID.
     */
    public static final String PROCESS_ID = "processId";

    /**
     * PROTOCOL.
     */
    public static final String PROTOCOL = "protocol";

    /**
     * ROUTE_POLICY_NAME.
     */
    public static final String ROUTE_POLICY_NAME = "routePolicyName";

    /**
     * aclNumOrName, ipPrefix and routePolicyName each hold one form of filter value, and their
     * names match the ACL_NUM_OR_NAME, IP_PREFIX and ROUTE_POLICY codes that policyType can take.
     */
    private String aclNumOrName;
    private Integer addressFamily;
    /**
     * instanceId, addressFamily, mtId, protocol and processId form the key; each may be null, and
     * two nulls compare equal.
     */
    private Long instanceId;
    private String ipPrefix;
    private Long mtId;
    /**
     * Holds a POLICY_TYPE_ENUM code: 0 for ACL, 1 for IP prefix, 3 for route policy; not part of
     * the key.
     */
    private Integer policyType;
    /**
     * Together with protocol, processId picks the source the filter applies to, so two entries
     * that differ only in processId are distinct objects.
     */
    private Long processId;
    /**
     * Holds a PROTOCOL_ENUM code from 1 (DIRECT) to 9 (ALL).
     */
    private Integer protocol;
    private String routePolicyName;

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
        // Seeding with super.hashCode() matches the super.equals call in equals, so objects that
        // are equal also hash equally.
        int result = super.hashCode();
        // Each key field is folded in as result*31 plus its hash, with 0 for null; for a base hash
        // h, instanceId 1 and the rest null this gives (h*31+1)*31^4.
        result = prime * result + ((this.instanceId == null) ? 0 : this.instanceId.hashCode());
        result = prime * result + ((this.addressFamily == null) ? 0 : this.addressFamily.hashCode());
        result = prime * result + ((this.mtId == null) ? 0 : this.mtId.hashCode());
        result = prime * result + ((this.protocol == null) ? 0 : this.protocol.hashCode());
        result = prime * result + ((this.processId == null) ? 0 : this.processId.hashCode());
        // Only key fields are hashed, so setting the filter fields after insertion into a hashed
        // collection leaves the entry findable.
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#toString()
     */
    @Override
    public String toString() {
        // Prints the device, VR and the five key fields, omitting the filter fields and
        // policyType.
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", instanceId=");
        builder.append(this.instanceId);
        builder.append(", addressFamily=");
        builder.append(this.addressFamily);
        builder.append(", mtId=");
        builder.append(this.mtId);
        builder.append(", protocol=");
        builder.append(this.protocol);
        builder.append(", processId=");
        builder.append(this.processId);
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
        // An exact class comparison keeps equals symmetric, since a subclass instance never equals
        // an IsFilterExport.
        if (getClass() != obj.getClass()) {
            return false;
        }
        IsFilterExport other = (IsFilterExport)obj;

        // Checks the same five fields, in the same order, that hashCode mixes in; a field added to
        // one method must be added to the other.
        if (!Objects.equals(this.instanceId, other.instanceId)) {
            return false;
        }
        if (!Objects.equals(this.addressFamily, other.addressFamily)) {
            return false;
        }
        if (!Objects.equals(this.mtId, other.mtId)) {
            return false;
        }
        if (!Objects.equals(this.protocol, other.protocol)) {
            return false;
        }
        if (!Objects.equals(this.processId, other.processId)) {
            return false;
        }
        // Reached only when every key field matches; differing filter values do not make two
        // entries unequal.
        return true;
    }

    /**
     * @return the aclNumOrName
     */
    public String getAclNumOrName() {
        return aclNumOrName;
    }

    /**
     * @return the addressFamily
     */
    public Integer getAddressFamily() {
        return addressFamily;
    }

    /**
     * @return the instanceId
     */
    public Long getInstanceId() {
        return instanceId;
    }

    /**
     * @return the ipPrefix
     */
    public String getIpPrefix() {
        return ipPrefix;
    }

    /**
     * @return the mtId
     */
    public Long getMtId() {
        return mtId;
    }

    /**
     * @return the policyType
     */
    public Integer getPolicyType() {
        return policyType;
    }

    /**
     * @return the processId
     */
    public Long getProcessId() {
        return processId;
    }

    /**
     * @return the protocol
     */
    public Integer getProtocol() {
        return protocol;
    }

    /**
     * @return the routePolicyName
     */
    public String getRoutePolicyName() {
        return routePolicyName;
    }

    /**
     * @param aclNumOrName the aclNumOrName to set
     */
    public void setAclNumOrName(String aclNumOrName) {
        this.aclNumOrName = aclNumOrName;
    }

    /**
     * @param addressFamily the addressFamily to set
     */
    public void setAddressFamily(Integer addressFamily) {
        // addressFamily is part of the hash, so changing it while the object is held in a HashSet
        // or HashMap key leaves the entry unreachable.
        this.addressFamily = addressFamily;
    }

    /**
     * @param instanceId the instanceId to set
     */
    public void setInstanceId(Long instanceId) {
        this.instanceId = instanceId;
    }

    /**
     * @param ipPrefix the ipPrefix to set
     */
    public void setIpPrefix(String ipPrefix) {
        this.ipPrefix = ipPrefix;
    }

    /**
     * @param mtId the mtId to set
     */
    public void setMtId(Long mtId) {
        this.mtId = mtId;
    }

    /**
     * @param policyType the policyType to set
     */
    public void setPolicyType(Integer policyType) {
        this.policyType = policyType;
    }

    /**
     * @param processId the processId to set
     */
    public void setProcessId(Long processId) {
        // processId is hashed as well, so the same caution applies as for the other key setters.
        this.processId = processId;
    }

    /**
     * @param protocol the protocol to set
     */
    public void setProtocol(Integer protocol) {
        // protocol is a key field, so this setter changes both equality and the hash.
        this.protocol = protocol;
    }

    /**
     * @param routePolicyName the routePolicyName to set
     */
    public void setRoutePolicyName(String routePolicyName) {
        this.routePolicyName = routePolicyName;
    }

    /**
     * the enum value of POLICY_TYPE.
     */
    public static final class POLICY_TYPE_ENUM {
        /**
         * default serial version id.
         */
        private static final long serialVersionUID = 1L;

        /**
         * ACL_NUM_OR_NAME.
         */
        public static final Integer ACL_NUM_OR_NAME = 0;

        /**
         * IP_PREFIX.
         */
        public static final Integer IP_PREFIX = 1;

        /**
         * ROUTE_POLICY.
         */
        public static final Integer ROUTE_POLICY = 3;
    }

    /**
     * the enum value of PROTOCOL.
     */
    public static final class PROTOCOL_ENUM {
        /**
         * default serial version id.
         */
        private static final long serialVersionUID = 1L;

        /**
         * DIRECT.
         */
        public static final Integer DIRECT = 1;

        /**
         * OSPF.
         */
        public static final Integer OSPF = 2;

        /**
         * STATIC.
         */
        public static final Integer STATIC = 3;

        /**
         * ISIS.
         */
        public static final Integer ISIS = 4;

        /**
         * RIP.
         */
        public static final Integer RIP = 5;

        /**
         * BGP.
         */
        public static final Integer BGP = 6;

        /**
         * OSPFV3.
         */
        public static final Integer OSPFV3 = 7;

        /**
         * RIPNG.
         */
        public static final Integer RIPNG = 8;

        /**
         * ALL.
         */
        public static final Integer ALL = 9;
    }
}
