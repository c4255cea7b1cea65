/*
 * Models a routing-table entry under the RM feature. It holds afType, VRF and topology names,
 * prefix and mask, several next hops, an interface, protocol, flags, state, preference, process,
 * frrType and an attached list of label-stack records. equals and hashCode combine the superclass
 * state with seven fields: afType, directNexthop, ifName, maskLength, prefix, topologyName and
 * vrfName. toString prints those seven plus frrType. Every other field never affects equality.
 * Nested classes list integer codes for protocolId, flags and frrType, but the setters accept any
 * Integer.
 */
package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class Route extends VmfMO {

    /**
     * Each of the eighteen instance fields below has a constant here holding its exact name,
     * including the mixed-case relayNexthop and directNexthop.
     */
    public static final String           AF_TYPE      = "afType";

    public static final String           VRF_NAME     = "vrfName";

    
    public static final String           PREFIX_FIELD = "prefix";

    
    public static final String           PROTOCOL_ID_FIELD = "protocolId";

    
    public static final String           FLAGS_FIELD = "flags";

    
    public static final String           IF_NAME_FIELD = "ifName";

    
    public static final String           IS_ACTIVE_FIELD = "isActive";

    
    public static final String           STATE_FIELD = "state";

    
    public static final String           MASK_LENGTH_FIELD = "maskLength";

    
    public static final String           NEXT_HOP_FIELD = "nextHop";

    
    public static final String           RELAY_NEXT_HOP_FIELD = "relayNexthop";

    
    public static final String           NEIGHBOUR_FIELD = "neighbour";

    
    public static final String           DIRECT_NEXT_HOP_FIELD = "directNexthop";

    
    public static final String           LABEL_STACK_INFOS = "labelStackInfos";

    
    public static final String           TOPOLOGY_NAME = "topologyName";
    
    
    public static final String           PROCESS_ID = "processId";

   
    public static final String           FRR_TYPE = "frrType";
    
    
    public static final String           PREFERENCE = "preference";
    /**
     * 缺省的VR索引号
     */
    public static final int      DEFLAUT_VRID = 0;

    private static final long    serialVersionUID = 2258581298543455547L;

    private Integer              afType;

    private String               topologyName;
    
    private String               vrfName;

    private String               prefix;

    private Integer              maskLength;

    private Integer              preference;

    private Integer              protocolId;

    private Integer              flags;

    private String               nextHop;

    private String               ifName;

    private String               relayNexthop;

    private Boolean              isActive;

    private Integer              state;

    private String               neighbour;

    private String               directNexthop;
    
    private Integer              processId;
    
    private Integer              frrType;

    /**
     * Filled either wholesale by setLabelStackInfos or incrementally by addLabelStackInfos. It
     * stays null until the setter stores a value or an add receives a non-empty collection.
     */
    private Collection<LabelStackInfo> labelStackInfos;

    public Route() {
        super();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // The fields are folded in the same order equals checks them, and each null counts as 0.
        // Int overflow wraps, which only scrambles the value. Example: with superclass hash h,
        // maskLength 24 and the first three fields null, the running value after maskLength is
        // 923521*h + 24.
        result = prime * result + ((this.afType == null) ? 0 : this.afType.hashCode());
        result = prime * result
                + ((this.directNexthop == null) ? 0 : this.directNexthop.hashCode());
        result = prime * result + ((this.ifName == null) ? 0 : this.ifName.hashCode());
        result = prime * result + ((this.maskLength == null) ? 0 : this.maskLength.hashCode());
        result = prime * result + ((this.prefix == null) ? 0 : this.prefix.hashCode());
        result = prime * result
                + ((this.topologyName == null) ? 0 : this.topologyName.hashCode());
        result = prime * result + ((this.vrfName == null) ? 0 : this.vrfName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", afType=");
        builder.append(this.afType);
        builder.append(", directNexthop=");
        builder.append(this.directNexthop);
        builder.append(", ifName=");
        builder.append(this.ifName);
        builder.append(", maskLength=");
        builder.append(this.maskLength);
        builder.append(", prefix=");
        builder.append(this.prefix);
        builder.append(", topologyName=");
        builder.append(this.topologyName);
        builder.append(", vrfName=");
        builder.append(this.vrfName);
        // frrType is printed here but, unlike the other route fields shown, takes no part in
        // equals or hashCode.
        builder.append(", frrType=");
        builder.append(this.frrType);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Route other = (Route) obj;
        // Each block below is a null-safe comparison of one key field. Two nulls match, a null and
        // a non-null do not, and otherwise equals of the field's type decides. The first mismatch
        // returns false, so the order of the blocks affects only speed.
        if (this.afType == null) {
            if (other.afType != null) {
                return false;
            }
        } else if (!this.afType.equals(other.afType)) {
            return false;
        }
        if (this.directNexthop == null) {
            if (other.directNexthop != null) {
                return false;
            }
        } else if (!this.directNexthop.equals(other.directNexthop)) {
            return false;
        }
        if (this.ifName == null) {
            if (other.ifName != null) {
                return false;
            }
        } else if (!this.ifName.equals(other.ifName)) {
            return false;
        }
        if (this.maskLength == null) {
            if (other.maskLength != null) {
                return false;
            }
        } else if (!this.maskLength.equals(other.maskLength)) {
            return false;
        }
        if (this.prefix == null) {
            if (other.prefix != null) {
                return false;
            }
        } else if (!this.prefix.equals(other.prefix)) {
            return false;
        }
        if (this.topologyName == null) {
            if (other.topologyName != null) {
                return false;
            }
        } else if (!this.topologyName.equals(other.topologyName)) {
            return false;
        }
        if (this.vrfName == null) {
            if (other.vrfName != null) {
                return false;
            }
        } else if (!this.vrfName.equals(other.vrfName)) {
            return false;
        }
        // Reached only when the superclass and all seven key fields agree.
        return true;
    }

    public FeatureName getFeatureName() {
        return FeatureName.RM;
    }

    /**
     * A null or empty argument is ignored. Otherwise the records are appended to the held
     * collection, with an ArrayList created on first use, and a collection passed earlier to the
     * setter is extended in place.
     */
    public void addLabelStackInfos(Collection<LabelStackInfo> labelStackInfos) {
        if (CollectionUtils.isEmpty(labelStackInfos)) {
            return;
        }
        if (null == this.labelStackInfos) {
            this.labelStackInfos = new ArrayList<LabelStackInfo>();
        }
        this.labelStackInfos.addAll(labelStackInfos);
    }

    /**
     * Integer codes for protocolId, from INIT at 0 up to NET_STREAM at 10; setProtocolId does not
     * check that a value is one of them.
     */
    public static final class PROTOCOL_ID_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer INIT = 0;

        public static final Integer DIRECT = 1;

        public static final Integer OSPF = 2;

        public static final Integer ISIS = 3;

        public static final Integer STATIC = 4;

        public static final Integer RIP = 5;

        public static final Integer BGP = 6;

        public static final Integer OSPFV3 = 7;

        public static final Integer RIPNG = 8;

        public static final Integer TOTAL = 9;

        public static final Integer NET_STREAM = 10;

    }

    /**
     * Fourteen integer codes, 0 to 13, for the flags field; setFlags stores any Integer without
     * checking it against them.
     */
    public static final class FLAGS_ENUM {
        private static final long serialVersionUID = 1L;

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

        public static final Integer RDTB = 11;

        public static final Integer RTB = 12;

        public static final Integer B = 13;
    }
    
    /**
     * Codes for frrType are -1, 1 and 2, so 0 is not among them.
     */
    public static final class FRR_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer INVALID = -1;

        public static final Integer PRIMARY = 1;

        public static final Integer BACKUP  = 2;
    }
    
    public Integer getAfType() {
        return this.afType;
    }

    public String getTopologyName() {
        return this.topologyName;
    }

    public String getVrfName() {
        return vrfName;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public Integer getMaskLength() {
        return this.maskLength;
    }

    public Integer getPreference() {
        return this.preference;
    }

    public Integer getProtocolId() {
        return this.protocolId;
    }

    public Integer getFlags() {
        return this.flags;
    }

    public String getNextHop() {
        return this.nextHop;
    }

    public String getIfName() {
        return this.ifName;
    }

    public String getRelayNexthop() {
        return this.relayNexthop;
    }

    /**
     * Returns the boxed value as stored. It is null until setIsActive is called, so unboxing it
     * directly can throw a NullPointerException.
     */
    public Boolean getIsActive() {
        return this.isActive;
    }

    public Integer getState() {
        return this.state;
    }

    public String getNeighbour() {
        return this.neighbour;
    }

    public String getDirectNexthop() {
        return this.directNexthop;
    }

    
    /**
     * @return the processId
     */
    public Integer getProcessId() {
        return processId;
    }

    /**
     * @return the frrType
     */
    public Integer getFrrType() {
        return frrType;
    }

    /**
     * Returns the held collection itself, so changes made through it show up in this route. It is
     * null until set or first appended to.
     */
    public Collection<LabelStackInfo> getLabelStackInfos() {
        return this.labelStackInfos;
    }

    public void setAfType(Integer afType) {
        this.afType = afType;
    }

    public void setTopologyName(String topologyName) {
        this.topologyName = topologyName;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Any Integer is accepted, including null; nothing ties its value to prefix.
     */
    public void setMaskLength(Integer maskLength) {
        this.maskLength = maskLength;
    }

    /**
     * preference is outside the equality key, so changing it never moves a route within a
     * hash-based collection.
     */
    public void setPreference(Integer preference) {
        this.preference = preference;
    }

    public void setProtocolId(Integer protocolId) {
        this.protocolId = protocolId;
    }

    public void setFlags(Integer flags) {
        this.flags = flags;
    }

    /**
     * Unlike directNexthop, nextHop is outside the equality key, so routes that differ only here
     * compare equal.
     */
    public void setNextHop(String nextHop) {
        this.nextHop = nextHop;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setRelayNexthop(String relayNexthop) {
        this.relayNexthop = relayNexthop;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setNeighbour(String neighbour) {
        this.neighbour = neighbour;
    }

    /**
     * directNexthop is part of the key. Changing it while the route sits in a HashSet or serves as
     * a HashMap key leaves the entry filed under its old hash.
     */
    public void setDirectNexthop(String directNexthop) {
        this.directNexthop = directNexthop;
    }

    /**
     * @param processId the processId to set
     */
    public void setProcessId(Integer processId) {
        this.processId = processId;
    }

    /**
     * @param frrType the frrType to set
     */
    public void setFrrType(Integer frrType) {
        this.frrType = frrType;
    }

    public void setLabelStackInfos(Collection<LabelStackInfo> labelStackInfos) {
        this.labelStackInfos = labelStackInfos;
    }

}
