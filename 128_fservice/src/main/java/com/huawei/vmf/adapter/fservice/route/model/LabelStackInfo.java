/*
 * Holds one label-stack record as a plain bean. Its fields cover a route prefix, mask length,
 * address family, VRF, topology, next hop and interface, plus process, protocol, level, type,
 * label and outgoing-interface values, each stored by a setter and returned by a getter. Equality
 * and the hash combine whatever the VmfMO parent compares with eight of these fields. processId,
 * protocolId, levelStack, type, label and outInterface are carried but never compared, hashed or
 * printed. getFeatureName tags every instance with FeatureName.RM.
 */
package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class LabelStackInfo extends VmfMO {
    private static final long serialVersionUID = -2897062595972246381L;

    /**
     * String keys for the properties. Each equals the name of an instance field declared below,
     * and levelStack is the only instance field without one.
     */
    public static final String AF_TYPE = "afType";

    public static final String DIRECT_NEXT_HOP_FIELD = "directNexthop";

    public static final String IF_NAME_FIELD = "ifName";

    public static final String MASK_LENGTH_FIELD = "maskLength";

    public static final String PREFIX_FIELD = "prefix";

    public static final String VRF_NAME = "vrfName";

    public static final String TOPOLOGY_NAME = "topologyName";

    public static final String PROCESS_ID = "processId";

    public static final String PROTOCOL_ID = "protocolId";

    public static final String LEVEL = "level";

    public static final String TYPE = "type";

    public static final String LABEL = "label";

    public static final String OUT_INTERFACE = "outInterface";

    private Integer afType;

    private String directNexthop;

    private String ifName;

    private Integer maskLength;

    private String prefix;

    private String vrfName;

    private String topologyName;

    private Integer processId;

    private Integer protocolId;

    /**
     * Kept apart from level. Only level takes part in equals, hashCode and toString; levelStack
     * takes part in none of them.
     */
    private Long levelStack;

    private Long level;

    private String type;

    private String label;

    private String outInterface;

    /**
     * Returns the fixed tag RM for every instance, whereas the match and filter models in this
     * package return RTP.
     */
    public FeatureName getFeatureName() {
        return FeatureName.RM;
    }

    @Override
    public int hashCode() {
        // Folds super.hashCode() and eight fields in order with the 31 multiplier, a null field
        // adding 0. With a super hash of 1 and only maskLength = 24 set, the steps give 31, 961,
        // 29791, then 31*29791+24 = 923545. The four later null fields multiply by 31 again and
        // may wrap past the int range. Changing any of these fields while the object sits in a
        // hash-based set or map leaves it under its old hash.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (this.afType == null ? 0 : this.afType.hashCode());
        result = prime * result + (this.directNexthop == null ? 0 : this.directNexthop.hashCode());
        result = prime * result + (this.ifName == null ? 0 : this.ifName.hashCode());
        result = prime * result + (this.maskLength == null ? 0 : this.maskLength.hashCode());
        result = prime * result + (this.prefix == null ? 0 : this.prefix.hashCode());
        result = prime * result + (this.topologyName == null ? 0 : this.topologyName.hashCode());
        result = prime * result + (this.vrfName == null ? 0 : this.vrfName.hashCode());
        result = prime * result + (this.level == null ? 0 : this.level.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Prints the class name, getDevID, getVrID and the same eight fields that equals and
        // hashCode use. The six other instance fields never appear, so equal-looking strings can
        // hide different labels or types.
        builder.append(this.getClass().getSimpleName());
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
        builder.append(", level=");
        builder.append(this.level);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent comparison runs first, so records with equal route fields still differ when
        // the parent reports them unequal. The getClass test then rejects subclasses in either
        // direction, keeping equals symmetric.
        if (super.equals(obj) == false) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        LabelStackInfo other = (LabelStackInfo) obj;
        // Each of the eight blocks treats two nulls as equal and a null against a non-null as
        // unequal, the same rule as Objects.equals. Each stops at the first mismatch, and the
        // order of the blocks does not change the result.
        if (null == this.directNexthop) {
            if (null != other.directNexthop) {
                return false;
            }
        }
        else if (!this.directNexthop.equals(other.directNexthop)) {
            return false;
        }
        if (null == this.afType) {
            if (null != other.afType) {
                return false;
            }
        }
        else if (!this.afType.equals(other.afType)) {
            return false;
        }
        if (null == this.maskLength) {
            if (null != other.maskLength) {
                return false;
            }
        }
        else if (!this.maskLength.equals(other.maskLength)) {
            return false;
        }
        if (null == this.prefix) {
            if (null != other.prefix) {
                return false;
            }
        }
        else if (!this.prefix.equals(other.prefix)) {
            return false;
        }
        if (null == this.ifName) {
            if (null != other.ifName) {
                return false;
            }
        }
        else if (!this.ifName.equals(other.ifName)) {
            return false;
        }
        if (null == this.vrfName) {
            if (null != other.vrfName) {
                return false;
            }
        }
        else if (!this.vrfName.equals(other.vrfName)) {
            return false;
        }
        if (null == this.topologyName) {
            if (null != other.topologyName) {
                return false;
            }
        }
        else if (!this.topologyName.equals(other.topologyName)) {
            return false;
        }
        if (null == this.level) {
            if (null != other.level) {
                return false;
            }
        }
        else if (!this.level.equals(other.level)) {
            return false;
        }
        return true;
    }

    public Integer getAfType() {
        return this.afType;
    }

    public String getDirectNexthop() {
        return this.directNexthop;
    }

    public String getIfName() {
        return this.ifName;
    }

    public Integer getMaskLength() {
        return this.maskLength;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public String getVrfName() {
        return this.vrfName;
    }

    public String getTopologyName() {
        return this.topologyName;
    }

    public Integer getProcessId() {
        return this.processId;
    }

    public Integer getProtocolId() {
        return this.protocolId;
    }

    public Long getLevelStack() {
        return this.levelStack;
    }

    public Long getLevel() {
        return this.level;
    }

    public String getType() {
        return this.type;
    }

    public String getLabel() {
        return this.label;
    }

    public String getOutInterface() {
        return this.outInterface;
    }

    public void setAfType(Integer afType) {
        this.afType = afType;
    }

    public void setDirectNexthop(String directNexthop) {
        this.directNexthop = directNexthop;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setMaskLength(Integer maskLength) {
        this.maskLength = maskLength;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public void setTopologyName(String topologyName) {
        this.topologyName = topologyName;
    }

    public void setProcessId(Integer processId) {
        this.processId = processId;
    }

    public void setProtocolId(Integer protocolId) {
        this.protocolId = protocolId;
    }

    public void setLevelStack(Long levelStack) {
        this.levelStack = levelStack;
    }

    /**
     * Unlike setLevelStack, this changes the result of equals, hashCode and toString.
     */
    public void setLevel(Long level) {
        this.level = level;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOutInterface(String outInterface) {
        this.outInterface = outInterface;
    }
}
