/*
 * Holds one route entry for the L3VPN feature: the VRF, address family, prefix and mask length,
 * process, next hops, outgoing interface, and route attributes such as cost, preference, priority,
 * state, flags and tag. The nested constant classes give the integer codes that the priority,
 * protocolId, state and flags fields take. Equality and hashing combine the superclass identity
 * with eight fields: vrfName, afType, prefix, maskLength, processId, directNexthop, ifName and
 * nextHop. Two entries that differ only in attributes such as cost, age or state therefore compare
 * equal. The accessors store and return values as given, with no range or null checks.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class RoutingTable extends VmfMO {
    
    /**
     * Codes 0 to 7 for the state field. setState does not check its argument, so a value outside
     * this set can still be stored.
     */
    public static final class STATE_ENUM {
        public static final Integer ACTIVE_ADV = 0;
        public static final Integer ACTIVE_NO_ADV = 1;
        public static final Integer INACTIVE_ADV = 2;
        public static final Integer ACTIVE_ADV_RELIED = 3;
        public static final Integer INVALID_ADV = 4;
        public static final Integer ACTIVE_NO_ADV_RELIED = 5;
        public static final Integer INVALID_NO_ADV = 6;
        public static final Integer INACTIVE_NO_ADV = 7;
    }
    
    /**
     * Codes 1 to 8 for the protocolId field; no code 0 is defined here. TOTAL is 9, one above the
     * highest protocol code, and is declared first although its value is the largest.
     */
    public static final class PROTOCOL_ID_ENUM {
    	public static final Integer TOTAL	=	9;
        public static final Integer DIRECT = 1;
        public static final Integer OSPF = 2;
        public static final Integer STATIC = 3;
        public static final Integer ISIS = 4;
        public static final Integer RIP = 5;
        public static final Integer BGP = 6;
        public static final Integer OSPFV3 = 7;
        public static final Integer RIPNG = 8;
    }
    
    /**
     * Codes for the priority field; the numbers rise from 0 to 3 as the names go from CRITICAL to
     * LOW.
     */
    public static final class PRIORITY_ENUM {
        public static final Integer CRITICAL = 0;
        public static final Integer HIGH = 1;
        public static final Integer MEDIUM = 2;
        public static final Integer LOW = 3;
    }
    
    /**
     * The codes run consecutively from 0 to 14 and are not bit positions. A combination such as RD
     * has its own code, 1, rather than being formed from D (0) and R (2), so flags values must be
     * compared whole, not masked.
     */
    public static final class FLAGS_ENUM {
        public static final Integer D = 0;
        public static final Integer RD = 1;
        public static final Integer R = 2;
        public static final Integer DB = 3;
        public static final Integer T = 4;
        public static final Integer DT = 5;
        public static final Integer RDT = 6;
        public static final Integer RT = 7;
        public static final Integer RDB = 8;
        public static final Integer RB = 9;
        public static final Integer TB = 10;
        public static final Integer DTB = 11;
        public static final Integer RDTB = 12;
        public static final Integer RTB = 13;
        public static final Integer B = 14;
    }
    
    private static final long serialVersionUID = -82469545343320007L;
    
    /**
     * Each string equals the name of the private field it refers to, including the capital ID in
     * indirectID. Renaming a field without updating its constant would leave the two out of step.
     */
    public static final String VRF_NAME = "vrfName";
    public static final String AF_TYPE = "afType";
    public static final String PREFIX = "prefix";
    public static final String MASK_LENGTH = "maskLength";
    public static final String PROCESS_ID = "processId";
    public static final String AGE = "age";
    public static final String DIRECT_NEXTHOP = "directNexthop";
    public static final String FLAGS = "flags";
    public static final String IF_NAME = "ifName";
    public static final String IS_ACTIVE = "isActive";
    public static final String COST = "cost";
    public static final String LABEL = "label";
    public static final String NEXT_HOP = "nextHop";
    public static final String NEIGHBOUR = "neighbour";
    public static final String PREFERENCE = "preference";
    public static final String PRIORITY = "priority";
    public static final String PROTOCOL_ID = "protocolId";
    public static final String INDIRECT_ID = "indirectID";
    public static final String QOS_ID = "qosId";
    public static final String RELAY_NEXTHOP = "relayNexthop";
    public static final String STATE = "state";
    public static final String TAG = "tag";
    
    private String vrfName;
    private Integer afType;
    private String prefix;
    private Long maskLength;
    private Long processId;
    /**
     * age is kept as a String rather than a number. Like the other fields outside the eight
     * equality fields, it has no effect on equals or hashCode.
     */
    private String age;
    private String directNexthop;
    private Integer flags;
    private String ifName;
    /**
     * isActive is a Boolean object, so it is null until set. Callers unboxing it must handle that
     * case.
     */
    private Boolean isActive;
    private Long cost;
    private Long label;
    private String nextHop;
    private String neighbour;
    private Long preference;
    private Integer priority;
    private Integer protocolId;
    private String indirectID;
    private String qosId;
    private String relayNexthop;
    private Integer state;
    private Long tag;
    
    

    /**
     * Checks run in this order: reference identity, then the superclass comparison, then the exact
     * class, then field by field. The superclass call runs before obj.getClass(), so any null
     * argument must already be rejected there.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class match is required, so an instance of a subclass never equals a plain
        // RoutingTable even when all compared fields agree.
        if (getClass() != obj.getClass()) {
            return false;
        }
        RoutingTable other = (RoutingTable) obj;
        // Objects.equals makes each comparison null-safe: two nulls match, while a null and a
        // non-null do not. Cost, age, flags, state, tag and the other attribute fields are not
        // compared.
        return Objects.equals(vrfName,other.vrfName)
                && Objects.equals(afType, other.afType)
                && Objects.equals(prefix, other.prefix)
                && Objects.equals(maskLength, other.maskLength)
                && Objects.equals(processId, other.processId)
                && Objects.equals(directNexthop, other.directNexthop)
                && Objects.equals(ifName, other.ifName)
                && Objects.equals(nextHop, other.nextHop);
    }

    /**
     * Every instance reports the L3VPN feature, whatever its field values.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.L3VPN;
    }

    /**
     * Folds in the same eight fields that equals compares, seeded with the superclass hash, so
     * objects that are equal produce equal hashes. A null field contributes 0. With all eight
     * null, the result is super.hashCode() multiplied by 31 eight times, and int overflow simply
     * wraps. Adding a field to equals without adding it here keeps hashing valid; the reverse
     * would not.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((afType == null) ? 0 : afType.hashCode());
        result = prime * result + ((prefix == null) ? 0 : prefix.hashCode());
        result = prime * result + ((maskLength == null) ? 0 : maskLength.hashCode());
        result = prime * result + ((processId == null) ? 0 : processId.hashCode());
        result = prime * result + ((directNexthop == null) ? 0 : directNexthop.hashCode());
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((nextHop == null) ? 0 : nextHop.hashCode());
        return result;
    }

    /**
     * Prints devID and vrID from the superclass followed by the eight equality fields, so
     * attributes such as cost or state do not appear in logs of this object.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RoutingTable [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", vrfName=");
        builder.append(vrfName);
        builder.append(", afType=");
        builder.append(afType);
        builder.append(", prefix=");
        builder.append(prefix);
        builder.append(", maskLength=");
        builder.append(maskLength);
        builder.append(", processId=");
        builder.append(processId);
        builder.append(", directNexthop=");
        builder.append(directNexthop);
        builder.append(", ifName=");
        builder.append(ifName);
        builder.append(", nextHop=");
        builder.append(nextHop);
        builder.append("]");
        return builder.toString();
    }

    /**
     * 获取 vrfName 的值
     *
     * @return 返回 vrfName 的值
     */
    public String getVrfName() {
        return vrfName;
    }

    /**
     * 获取 afType 的值
     *
     * @return 返回 afType 的值
     */
    public Integer getAfType() {
        return afType;
    }

    /**
     * 获取 prefix 的值
     *
     * @return 返回 prefix 的值
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     * 获取 maskLength 的值
     *
     * @return 返回 maskLength 的值
     */
    public Long getMaskLength() {
        return maskLength;
    }

    /**
     * 获取 processId 的值
     *
     * @return 返回 processId 的值
     */
    public Long getProcessId() {
        return processId;
    }

    
    /**
     * 获取 age 的值
     *
     * @return 返回 age 的值
     */
    public String getAge() {
        return age;
    }
    
    
    public String getDirectNexthop() {
        return directNexthop;
    }

    /**
     * 获取 flags 的值
     *
     * @return 返回 flags 的值
     */
    public Integer getFlags() {
        return flags;
    }

    
    /**
     * 获取 ifName 的值
     *
     * @return 返回 ifName 的值
     */
    public String getIfName() {
        return ifName;
    }
    
    
    /**
     * May return null, since the field is never initialised and the setter accepts null.
     */
    public Boolean getIsActive() {
        return isActive;
    }

    public Long getCost() {
        return cost;
    }

    
    public Long getLabel() {
        return label;
    }

    /**
     * 获取 nextHop 的值
     *
     * @return 返回 nextHop 的值
     */
    public String getNextHop() {
        return nextHop;
    }

    public String getNeighbour() {
        return neighbour;
    }

    public Long getPreference() {
        return preference;
    }

    /**
     * 获取 priority 的值
     *
     * @return 返回 priority 的值
     */
    public Integer getPriority() {
        return priority;
    }

    /**
     * 获取 protocolId 的值
     *
     * @return 返回 protocolId 的值
     */
    public Integer getProtocolId() {
        return protocolId;
    }

    public String getIndirectID() {
        return indirectID;
    }

    public String getQosId() {
        return qosId;
    }

    public String getRelayNexthop() {
        return relayNexthop;
    }

    public Integer getState() {
        return state;
    }

    public Long getTag() {
        return tag;
    }
    

    /**
     * 设置 vrfName 的值
     * @param vrfName vrfName 的值
     */
    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    /**
     * 设置 afType 的值
     * @param afType afType 的值
     */
    public void setAfType(Integer afType) {
        this.afType = afType;
    }

    /**
     * 设置 prefix 的值
     * @param prefix prefix 的值
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * 设置 maskLength 的值
     * @param maskLength maskLength 的值
     */
    public void setMaskLength(Long maskLength) {
        this.maskLength = maskLength;
    }

    /**
     * 设置 processId 的值
     * @param processId processId 的值
     */
    public void setProcessId(Long processId) {
        this.processId = processId;
    }

    /**
     * 设置 age 的值
     * @param age age 的值
     */
    public void setAge(String age) {
        this.age = age;
    }

    public void setDirectNexthop(String directNexthop) {
        this.directNexthop = directNexthop;
    }

    /**
     * 设置 flags 的值
     * @param flags flags 的值
     */
    public void setFlags(Integer flags) {
        // Stores any Integer, including null or values that are not FLAGS_ENUM codes.
        this.flags = flags;
    }

    /**
     * 设置 ifName 的值
     * @param ifName ifName 的值
     */
    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setCost(Long cost) {
        this.cost = cost;
    }

    public void setLabel(Long label) {
        this.label = label;
    }

    /**
     * 设置 nextHop 的值
     * @param nextHop nextHop 的值
     */
    public void setNextHop(String nextHop) {
        this.nextHop = nextHop;
    }

    public void setNeighbour(String neighbour) {
        this.neighbour = neighbour;
    }

    public void setPreference(Long preference) {
        this.preference = preference;
    }

    /**
     * 设置 priority 的值
     * @param priority priority 的值
     */
    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    /**
     * 设置 protocolId 的值
     * @param protocolId protocolId 的值
     */
    public void setProtocolId(Integer protocolId) {
        // Accepts any Integer; values outside PROTOCOL_ID_ENUM, such as 0 or TOTAL, are stored
        // unchanged.
        this.protocolId = protocolId;
    }

    public void setIndirectID(String indirectID) {
        this.indirectID = indirectID;
    }

    public void setQosId(String qosId) {
        this.qosId = qosId;
    }

    public void setRelayNexthop(String relayNexthop) {
        this.relayNexthop = relayNexthop;
    }

    /**
     * Accepts any Integer; values outside STATE_ENUM are not rejected.
     */
    public void setState(Integer state) {
        this.state = state;
    }

    public void setTag(Long tag) {
        this.tag = tag;
    }
    
    

}
