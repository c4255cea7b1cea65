/*
 * Carries BFD settings for a static route's next hop and reports the STATICRT feature. equals and
 * hashCode use the DeployableMO base plus afType, ifName, destVrfName and nexthop, so
 * localAddress, the two intervals and the multiplier never affect identity. Only setNexthop
 * transforms its input: IPv6 text goes through IpAddressUtil.transitIPv6Addr but, unlike in
 * SrRoute, is not upper-cased afterwards.
 */
package com.huawei.vmf.adapter.fservice.route.model.staticroute;

import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class SrRouteBfd extends DeployableMO {
    private static final long serialVersionUID = 1L;
    public static final String AF_TYPE = "afType";
    public static final String IF_NAME = "ifName";
    public static final String DEST_VRF_NAME = "destVrfName";
    public static final String NEXTHOP = "nexthop";
    public static final String LOCAL_ADDRESS = "localAddress";
    public static final String MIN_TX_INTERVAL = "minTxInterval";
    public static final String MIN_RX_INTERVAL = "minRxInterval";
    public static final String MULTIPLIER = "multiplier";
    private Integer afType;
    private String ifName;
    private String destVrfName;
    private String nexthop;
    private String localAddress;
    private Long minTxInterval;
    private Long minRxInterval;
    private Long multiplier;

    /**
     * Non-IPv6 values, IPv4 text included, are kept as given; for IPv6 the converted string is
     * stored even when it is null.
     */
    public void setNexthop(String nexthop) {
        if (IpAddressUtil.isIPV6(nexthop)) {
            this.nexthop = IpAddressUtil.transitIPv6Addr(nexthop);
        } else {
            this.nexthop = nexthop;
        }

    }

    public FeatureName getFeatureName() {
        return FeatureName.STATICRT;
    }

    /**
     * As in SrRoute, the base check runs before the class check. The nested conditional then
     * compares afType, ifName, destVrfName and nexthop in that order, stops at the first
     * difference and treats two nulls as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!super.equals(obj)) {
            return false;
        } else if (this.getClass() != obj.getClass()) {
            return false;
        } else {
            SrRouteBfd other = (SrRouteBfd)obj;
            return !Objects.equals(this.afType, other.afType) ? false : !Objects.equals(this.ifName, other.ifName) ? false : !Objects.equals(this.destVrfName, other.destVrfName) ? false : Objects.equals(this.nexthop, other.nexthop);
        }
    }

    /**
     * Folds the four key fields into the base hash with multiplier 31, in the same order as
     * equals. With all four null, the result is the base hash times 923521 (31 to the fourth),
     * wrapping on int overflow.
     */
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = 31 * result + (this.afType == null ? 0 : this.afType.hashCode());
        result = 31 * result + (this.ifName == null ? 0 : this.ifName.hashCode());
        result = 31 * result + (this.destVrfName == null ? 0 : this.destVrfName.hashCode());
        result = 31 * result + (this.nexthop == null ? 0 : this.nexthop.hashCode());
        return result;
    }

    /**
     * Lists all eight of this class's own fields through their getters but, unlike SrRoute, leaves
     * out the base devID and vrID.
     */
    public String toString() {
        return "SrRouteBfd(afType=" + this.getAfType() + ", ifName=" + this.getIfName() + ", destVrfName=" + this.getDestVrfName() + ", nexthop=" + this.getNexthop() + ", localAddress=" + this.getLocalAddress() + ", minTxInterval=" + this.getMinTxInterval() + ", minRxInterval=" + this.getMinRxInterval() + ", multiplier=" + this.getMultiplier() + ")";
    }

    public Integer getAfType() {
        return this.afType;
    }

    public String getIfName() {
        return this.ifName;
    }

    public String getDestVrfName() {
        return this.destVrfName;
    }

    public String getNexthop() {
        return this.nexthop;
    }

    public String getLocalAddress() {
        return this.localAddress;
    }

    public Long getMinTxInterval() {
        return this.minTxInterval;
    }

    public Long getMinRxInterval() {
        return this.minRxInterval;
    }

    public Long getMultiplier() {
        return this.multiplier;
    }

    public void setAfType(Integer afType) {
        this.afType = afType;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setDestVrfName(String destVrfName) {
        this.destVrfName = destVrfName;
    }

    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
    }

    public void setMinTxInterval(Long minTxInterval) {
        this.minTxInterval = minTxInterval;
    }

    public void setMinRxInterval(Long minRxInterval) {
        this.minRxInterval = minRxInterval;
    }

    public void setMultiplier(Long multiplier) {
        this.multiplier = multiplier;
    }

    /**
     * Integer codes for afType, 1 for IPv4 unicast and 2 for IPv6 unicast, kept as constants
     * rather than a Java enum, so afType can hold any other Integer too.
     */
    public static final class AF_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer IPV4UNICAST = 1;
        public static final Integer IPV6UNICAST = 2;

        public AF_TYPE_ENUM() {
        }
    }
}
