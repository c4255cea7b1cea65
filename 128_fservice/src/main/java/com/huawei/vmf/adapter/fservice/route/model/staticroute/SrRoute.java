/*
 * Models one static route as a deployable object of the STATICRT feature. Its identity is the
 * DeployableMO base plus vrfName, afType, topologyName, prefix, maskLength, ifName, destVrfName
 * and nexthop. Description, preference, tag, label, the BFD and track settings and the other flags
 * do not affect equals or hashCode. setPrefix and setNexthop pass IPv6 text through
 * IpAddressUtil.transitIPv6Addr and upper-case the result, so stored IPv6 values compare without
 * regard to letter case. hashCode hashes a prefix derived through the mask, which stays consistent
 * with equals because equal routes have identical prefixes and masks.
 */
package com.huawei.vmf.adapter.fservice.route.model.staticroute;

import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Locale;

public class SrRoute extends DeployableMO {
    private static final long serialVersionUID = -5725108673958817130L;
    /**
     * Key constants carry the field names; IS_INHERIT_COST, for example, is "isInheritCost",
     * matching both the field and the getIsInheritCost accessor.
     */
    public static final String AF_TYPE = "afType";
    public static final String DESCRIPTION = "description";
    public static final String DEST_VRF_NAME = "destVrfName";
    public static final String TRACK_NQA_ADMINNAME = "trackNqaAdminName";
    public static final String TRACK_NQA_TESTNAME = "trackNqaTestName";
    public static final String IF_NAME = "ifName";
    public static final String IS_INHERIT_COST = "isInheritCost";
    public static final String IS_STATIC_VPN_PEER = "isStaticVpnPeer";
    public static final String MASK_LENGTH = "maskLength";
    public static final String NEXTHOP = "nexthop";
    public static final String PREFERENCE = "preference";
    public static final String PREFIX = "prefix";
    public static final String SESSIONNAME = "sessionName";
    public static final String TAG = "tag";
    public static final String TOPOLOGY_NAME = "topologyName";
    public static final String TUNNEL_GROUP_ENABLE = "tunnelGroupEnable";
    /**
     * Integer codes 0 and 1 for tunnel-group state, while the tunnelGroupEnable field itself is a
     * Boolean; no method in this class converts between the two.
     */
    public static final int TUNNEL_GRP_DISABLE = 0;
    public static final int TUNNEL_GRP_ENABLE = 1;
    public static final String VRF_NAME = "vrfName";
    public static final String LABEL = "label";
    public static final String IS_PERMANENT = "isPermanent";
    public static final String BFD_ENABLE = "bfdEnable";
    /**
     * afType is expected to hold an AF_TYPE_ENUM code. hashCode derives the prefix only for codes
     * 1 and 2 and hashes the raw prefix for null or any other value.
     */
    private Integer afType;
    private String description;
    private String trackNqaAdminName;
    private String trackNqaTestName;
    private String destVrfName;
    private String ifName;
    private Boolean isInheritCost;
    private Boolean isStaticVpnPeer;
    private Long maskLength;
    private String nexthop;
    private Long preference;
    private String prefix;
    private String sessionName;
    private Long tag;
    private String topologyName;
    private Boolean tunnelGroupEnable;
    private String vrfName;
    private Long label;
    private Boolean isPermanent;
    private Boolean bfdEnable;

    /**
     * Integer codes 1 and 2 for the outgoing-interface type, next hop or peer; no method of this
     * class reads them.
     */
    public static final class STATICROUTE_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer STATIC_OUT_IF_TYPE_NEXTHOP = 1;
        public static final Integer STATIC_OUT_IF_TYPE_PEER = 2;

        public STATICROUTE_TYPE_ENUM() {
        }
    }

    public static final class AF_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer IPV4UNICAST = 1;
        public static final Integer IPV6UNICAST = 2;

        public AF_TYPE_ENUM() {
        }
    }

    public SrRoute() {
    }

    public FeatureName getFeatureName() {
        return FeatureName.STATICRT;
    }

    /**
     * Runs the base equals first and the runtime class check second, so getClass dereferences obj
     * only after the base has accepted it. It then compares the eight key fields one by one and
     * returns false at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!super.equals(obj)) {
            return false;
        } else if (this.getClass() != obj.getClass()) {
            return false;
        } else {
            SrRoute other = (SrRoute)obj;
            // Each block treats two nulls as a match, a null on one side only as a mismatch, and
            // otherwise calls equals on the other object's value. For example, this.vrfName "vpn1"
            // against a null other.vrfName returns false from the inner check.
            if (null == other.vrfName) {
                if (null != this.vrfName) {
                    return false;
                }
            } else if (!other.vrfName.equals(this.vrfName)) {
                return false;
            }

            if (null == other.afType) {
                if (null != this.afType) {
                    return false;
                }
            } else if (!other.afType.equals(this.afType)) {
                return false;
            }

            if (null == other.topologyName) {
                if (null != this.topologyName) {
                    return false;
                }
            } else if (!other.topologyName.equals(this.topologyName)) {
                return false;
            }

            if (null == other.prefix) {
                if (null != this.prefix) {
                    return false;
                }
            } else if (!other.prefix.equals(this.prefix)) {
                return false;
            }

            if (null == other.maskLength) {
                if (null != this.maskLength) {
                    return false;
                }
            } else if (!other.maskLength.equals(this.maskLength)) {
                return false;
            }

            if (null == other.ifName) {
                if (null != this.ifName) {
                    return false;
                }
            } else if (!other.ifName.equals(this.ifName)) {
                return false;
            }

            if (null == other.destVrfName) {
                if (null != this.destVrfName) {
                    return false;
                }
            } else if (!other.destVrfName.equals(this.destVrfName)) {
                return false;
            }

            // The next hop is compared in the upper-cased form that setNexthop stores for IPv6;
            // IPv4 text is compared exactly as it was set.
            if (null == other.nexthop) {
                if (null != this.nexthop) {
                    return false;
                }
            } else if (!other.nexthop.equals(this.nexthop)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        // Normalizes the prefix to its network address before hashing
        String hashPrefix = this.prefix;
        // When afType is null, the raw prefix is hashed. The IPv4 and IPv6 branches are separate
        // if statements, and at most one can match because afType holds a single value.
        if (null != this.afType) {
            String netAddr;
            if (this.afType.equals(AF_TYPE_ENUM.IPV4UNICAST)) {
                netAddr = this.getPrefix();
                // The mask length goes through AsnUtil.intValue and then into dotted form, and
                // IpAddressUtil.getNetAddress combines that mask with the prefix to give the value
                // that is hashed.
                String intMask = IpAddressUtil.intMask2DotMask(AsnUtil.intValue(this.maskLength));
                String destRouterId = IpAddressUtil.getNetAddress(netAddr, intMask);
                hashPrefix = destRouterId;
            }

            if (this.afType.equals(AF_TYPE_ENUM.IPV6UNICAST)) {
                netAddr = this.getPrefix();
                // The IPv6 branch unboxes maskLength directly, so maskLength must be non-null
                // whenever afType is IPV6UNICAST, or hashing throws a NullPointerException. The
                // IPv4 branch instead routes the mask through AsnUtil.intValue.
                String destRouterId = IpAddressUtil.getIPv6NetAddress(netAddr, this.maskLength.intValue());
                hashPrefix = destRouterId;
            }
        }

        // Applies the 31-multiplier fold starting from the base hash, with fields entering in the
        // same order as equals checks them. Changing the key set means changing both methods
        // together.
        int prime = 31;
        int result = super.hashCode();
        result = 31 * result + (this.vrfName == null ? 0 : this.vrfName.hashCode());
        result = 31 * result + (this.afType == null ? 0 : this.afType.hashCode());
        result = 31 * result + (this.topologyName == null ? 0 : this.topologyName.hashCode());
        result = 31 * result + (hashPrefix == null ? 0 : hashPrefix.hashCode());
        result = 31 * result + (this.maskLength == null ? 0 : this.maskLength.hashCode());
        result = 31 * result + (this.ifName == null ? 0 : this.ifName.hashCode());
        result = 31 * result + (this.destVrfName == null ? 0 : this.destVrfName.hashCode());
        result = 31 * result + (this.nexthop == null ? 0 : this.nexthop.hashCode());
        return result;
    }

    /**
     * Prints the base devID and vrID, the eight key fields and label. Label is shown even though
     * it plays no part in equality, and the other attributes are omitted.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", vrfName=");
        builder.append(this.vrfName);
        builder.append(", afType=");
        builder.append(this.afType);
        builder.append(", topologyName=");
        builder.append(this.topologyName);
        builder.append(", prefix=");
        builder.append(this.prefix);
        builder.append(", maskLength=");
        builder.append(this.maskLength);
        builder.append(", ifName=");
        builder.append(this.ifName);
        builder.append(", destVrfName=");
        builder.append(this.destVrfName);
        builder.append(", nexthop=");
        builder.append(this.nexthop);
        builder.append(", label=");
        builder.append(this.label);
        builder.append("]");
        return builder.toString();
    }

    /**
     * IPv6 next hops are passed through transitIPv6Addr and upper-cased with Locale.ROOT, so the
     * result does not depend on the default locale. A null result from the conversion is stored as
     * null, and anything not recognized as IPv6 is stored unchanged.
     */
    public void setNexthop(String nexthop) {
        String v6Nexthop;
        if (IpAddressUtil.isIPV6(nexthop)) {
            v6Nexthop = IpAddressUtil.transitIPv6Addr(nexthop);
            this.nexthop = v6Nexthop != null ? v6Nexthop.toUpperCase(Locale.ROOT) : null;
        } else {
            this.nexthop = nexthop;
        }

    }

    /**
     * Applies the same conversion as setNexthop to the prefix, so equals and hashCode see one
     * upper-case form of any IPv6 prefix.
     */
    public void setPrefix(String prefix) {
        String v6Prefix;
        if (IpAddressUtil.isIPV6(prefix)) {
            v6Prefix = IpAddressUtil.transitIPv6Addr(prefix);
            this.prefix = v6Prefix != null ? v6Prefix.toUpperCase(Locale.ROOT) : null;
        } else {
            this.prefix = prefix;
        }

    }

    public Integer getAfType() {
        return this.afType;
    }

    public String getDescription() {
        return this.description;
    }

    public String getTrackNqaAdminName() {
        return this.trackNqaAdminName;
    }

    public String getTrackNqaTestName() {
        return this.trackNqaTestName;
    }

    public String getDestVrfName() {
        return this.destVrfName;
    }

    public String getIfName() {
        return this.ifName;
    }

    public Boolean getIsInheritCost() {
        return this.isInheritCost;
    }

    public Boolean getIsStaticVpnPeer() {
        return this.isStaticVpnPeer;
    }

    public Long getMaskLength() {
        return this.maskLength;
    }

    public String getNexthop() {
        return this.nexthop;
    }

    public Long getPreference() {
        return this.preference;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public String getSessionName() {
        return this.sessionName;
    }

    public Long getTag() {
        return this.tag;
    }

    public String getTopologyName() {
        return this.topologyName;
    }

    public Boolean getTunnelGroupEnable() {
        return this.tunnelGroupEnable;
    }

    public String getVrfName() {
        return this.vrfName;
    }

    public Long getLabel() {
        return this.label;
    }

    public Boolean getIsPermanent() {
        return this.isPermanent;
    }

    public Boolean getBfdEnable() {
        return this.bfdEnable;
    }

    public void setAfType(Integer afType) {
        this.afType = afType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTrackNqaAdminName(String trackNqaAdminName) {
        this.trackNqaAdminName = trackNqaAdminName;
    }

    public void setTrackNqaTestName(String trackNqaTestName) {
        this.trackNqaTestName = trackNqaTestName;
    }

    public void setDestVrfName(String destVrfName) {
        this.destVrfName = destVrfName;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setIsInheritCost(Boolean isInheritCost) {
        this.isInheritCost = isInheritCost;
    }

    public void setIsStaticVpnPeer(Boolean isStaticVpnPeer) {
        this.isStaticVpnPeer = isStaticVpnPeer;
    }

    public void setMaskLength(Long maskLength) {
        this.maskLength = maskLength;
    }

    public void setPreference(Long preference) {
        this.preference = preference;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public void setTag(Long tag) {
        this.tag = tag;
    }

    public void setTopologyName(String topologyName) {
        this.topologyName = topologyName;
    }

    public void setTunnelGroupEnable(Boolean tunnelGroupEnable) {
        this.tunnelGroupEnable = tunnelGroupEnable;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public void setLabel(Long label) {
        this.label = label;
    }

    public void setIsPermanent(Boolean isPermanent) {
        this.isPermanent = isPermanent;
    }

    public void setBfdEnable(Boolean bfdEnable) {
        this.bfdEnable = bfdEnable;
    }
}
