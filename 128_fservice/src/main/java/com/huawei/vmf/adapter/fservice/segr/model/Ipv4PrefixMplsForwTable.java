/*
 * Holds one IPv4 prefix forwarding entry for the SEGR feature: prefix, prefix mask, label,
 * outgoing label, interface name and next hop, plus string constants whose values match those
 * field names. Equality and hashing combine the inherited VmfMO identity with the prefix, mask and
 * label only. Two entries that differ only in outgoing label, interface or next hop therefore
 * compare equal and hash alike.
 */
package com.huawei.vmf.adapter.fservice.segr.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class Ipv4PrefixMplsForwTable extends VmfMO {
    private static final long serialVersionUID = 3449160191983967922L;

    /**
     * Each constant's value is exactly the name of the field it sits beside, so renaming a field
     * means changing its constant too.
     */
    public static final String SR_PREFIX = "srPrefix";
    public static final String SR_PREFIX_MASK = "srPrefixMask";
    public static final String SR_LABEL = "srLabel";
    public static final String SR_OUT_LABEL = "srOutLabel";
    public static final String IF_NAME = "ifName";
    public static final String NEXT_HOP = "nextHop";

    private String srPrefix;
    private Long srPrefixMask;
    private Long srLabel;
    private String srOutLabel;
    private String ifName;
    private String nextHop;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.SEGR;
    }

    public String getSrPrefix() {
        return this.srPrefix;
    }

    public Long getSrPrefixMask() {
        return this.srPrefixMask;
    }

    public Long getSrLabel() {
        return this.srLabel;
    }

    public String getSrOutLabel() {
        return this.srOutLabel;
    }

    public String getIfName() {
        return this.ifName;
    }

    public String getNextHop() {
        return this.nextHop;
    }

    public void setSrPrefix(String srPrefix) {
        this.srPrefix = srPrefix;
    }

    public void setSrPrefixMask(Long srPrefixMask) {
        this.srPrefixMask = srPrefixMask;
    }

    public void setSrLabel(Long srLabel) {
        this.srLabel = srLabel;
    }

    public void setSrOutLabel(String srOutLabel) {
        this.srOutLabel = srOutLabel;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setNextHop(String nextHop) {
        this.nextHop = nextHop;
    }

    /**
     * Prints all six entry fields but no inherited VmfMO state, even though equals does depend on
     * that state.
     */
    public String toString() {
        return "Ipv4PrefixMplsForwTable(srPrefix=" + this.getSrPrefix() + ", srPrefixMask=" + this.getSrPrefixMask() + ", srLabel=" + this.getSrLabel() + ", srOutLabel=" + this.getSrOutLabel() + ", ifName=" + this.getIfName() + ", nextHop=" + this.getNextHop() + ")";
    }

    /**
     * Checks run in this order: same reference, type, the reverse canEqual check, super.equals,
     * then a null-safe comparison of srPrefix, srPrefixMask and srLabel. srOutLabel, ifName and
     * nextHop are never compared.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Ipv4PrefixMplsForwTable)) {
            return false;
        } else {
            Ipv4PrefixMplsForwTable other = (Ipv4PrefixMplsForwTable)o;
            // Asking the other object whether it accepts this one keeps equality symmetric when a
            // subclass overrides canEqual to refuse base-class instances.
            if (!other.canEqual(this)) {
                return false;
            } else if (!super.equals(o)) {
                return false;
            } else {
                Object this$srPrefix = this.getSrPrefix();
                Object other$srPrefix = other.getSrPrefix();
                if (this$srPrefix == null) {
                    if (other$srPrefix != null) {
                        return false;
                    }
                } else if (!this$srPrefix.equals(other$srPrefix)) {
                    return false;
                }

                Object this$srPrefixMask = this.getSrPrefixMask();
                Object other$srPrefixMask = other.getSrPrefixMask();
                if (this$srPrefixMask == null) {
                    if (other$srPrefixMask != null) {
                        return false;
                    }
                } else if (!this$srPrefixMask.equals(other$srPrefixMask)) {
                    return false;
                }

                Object this$srLabel = this.getSrLabel();
                Object other$srLabel = other.getSrLabel();
                if (this$srLabel == null) {
                    if (other$srLabel != null) {
                        return false;
                    }
                } else if (!this$srLabel.equals(other$srLabel)) {
                    return false;
                }

                return true;
            }
        }
    }

    protected boolean canEqual(Object other) {
        return other instanceof Ipv4PrefixMplsForwTable;
    }

    /**
     * Uses the same three fields as equals, so equal entries hash alike; a null field adds 43.
     * With inherited hash h and all three fields null, the result is ((h*59+43)*59+43)*59+43.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = super.hashCode();
        Object $srPrefix = this.getSrPrefix();
        result = result * PRIME + ($srPrefix == null ? 43 : $srPrefix.hashCode());
        Object $srPrefixMask = this.getSrPrefixMask();
        result = result * PRIME + ($srPrefixMask == null ? 43 : $srPrefixMask.hashCode());
        Object $srLabel = this.getSrLabel();
        result = result * PRIME + ($srLabel == null ? 43 : $srLabel.hashCode());
        return result;
    }
}
