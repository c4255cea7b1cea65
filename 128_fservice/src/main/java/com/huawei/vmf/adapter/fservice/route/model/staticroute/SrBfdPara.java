/*
 * Holds BFD session settings for a static route and reports the STATICRT feature to its
 * DeployableMO base. Identity comes from the base object plus afType, destVrfName, ifName and
 * nexthop. dhcpEnable, localAddress, the two intervals and the multiplier are left out of equals
 * and hashCode, so objects that differ only there are equal and hash alike. Unlike SrRoute and
 * SrRouteBfd, every setter here stores its value exactly as given.
 */
package com.huawei.vmf.adapter.fservice.route.model.staticroute;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class SrBfdPara extends DeployableMO {
    private static final long serialVersionUID = -8305943847081390509L;
    /**
     * Each key constant holds the exact name of its matching field; for example, NEXTHOP is
     * "nexthop" with a lower-case h. The constants and the field names therefore have to stay in
     * step.
     */
    public static final String AF_TYPE = "afType";
    public static final String DEST_VRF_NAME = "destVrfName";
    public static final String IF_NAME = "ifName";
    public static final String NEXTHOP = "nexthop";
    public static final String LOCAL_ADDRESS = "localAddress";
    public static final String MIN_TXINTERVAL = "minTxInterval";
    public static final String MIN_RXINTERVAL = "minRxInterval";
    public static final String MULTIPLIER = "multiplier";
    public static final String DHCP_ENABLE = "dhcpEnable";
    private Integer afType;
    private String destVrfName;
    private String ifName;
    private String nexthop;
    private Boolean dhcpEnable;
    private String localAddress;
    private Long minTxInterval;
    private Long minRxInterval;
    private Long multiplier;

    /**
     * A plain holder of integer codes for afType, 1 for IPv4 unicast and 2 for IPv6 unicast. It is
     * not a Java enum, so setAfType accepts any Integer, including null.
     */
    public static final class AF_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer IPV4UNICAST = 1;
        public static final Integer IPV6UNICAST = 2;

        public AF_TYPE_ENUM() {
        }
    }

    public FeatureName getFeatureName() {
        return FeatureName.STATICRT;
    }

    /**
     * Demands the exact same runtime class, so a subclass instance is never equal to a SrBfdPara.
     * The base equals must pass before the four key fields are compared with Objects.equals, where
     * two nulls count as equal.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            if (!super.equals(object)) {
                return false;
            } else {
                SrBfdPara srRoute = (SrBfdPara)object;
                return Objects.equals(this.afType, srRoute.afType) && Objects.equals(this.destVrfName, srRoute.destVrfName) && Objects.equals(this.ifName, srRoute.ifName) && Objects.equals(this.nexthop, srRoute.nexthop);
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the base hash together with the same four fields as equals, so equal objects
        // always get equal hashes.
        return Objects.hash(new Object[]{super.hashCode(), this.afType, this.destVrfName, this.ifName, this.nexthop});
    }

    public Integer getAfType() {
        return this.afType;
    }

    public String getDestVrfName() {
        return this.destVrfName;
    }

    public String getIfName() {
        return this.ifName;
    }

    public String getNexthop() {
        return this.nexthop;
    }

    public Boolean getDhcpEnable() {
        return this.dhcpEnable;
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

    public void setDestVrfName(String destVrfName) {
        this.destVrfName = destVrfName;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setNexthop(String nexthop) {
        this.nexthop = nexthop;
    }

    public void setDhcpEnable(Boolean dhcpEnable) {
        this.dhcpEnable = dhcpEnable;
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

    public SrBfdPara() {
    }
}
