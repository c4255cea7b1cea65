/*
 * Describes one VXLAN channel entry for the BRASCUCONTROLLER feature: UP id, VNI id, source and
 * destination address strings and a VPN name. Four of the five fields, all but vpnName, join the
 * inherited VmfMO state in equals and hashCode, so channels that differ only by VPN name collapse
 * into one entry in a hash-based set.
 */
package com.huawei.vmf.adapter.fservice.brascucontroller.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Description: cuVxlanChannel节点
 */
public class CuVxlanChannel extends VmfMO {
    private static final long serialVersionUID = -1837571921205720028L;

    /**
     * Each constant holds the name of the matching field.
     */
    public static final String UP_ID = "upId";

    public static final String VNI_ID = "vniId";

    public static final String SOURCE_IP_ADDR = "sourceIpAddr";

    public static final String DESTINATION_IP_ADDR = "destinationIpAddr";

    public static final String VPN_NAME = "vpnName";

    private Integer upId;

    private Integer vniId;

    private String destinationIpAddr;

    private String sourceIpAddr;

    /**
     * Left out of equals and hashCode, so changing it never moves an instance between hash
     * buckets.
     */
    private String vpnName;

    /**
     * 设置所属网元
     *
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASCUCONTROLLER;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Fields are folded in the order upId, vniId, destinationIpAddr, sourceIpAddr, each null
        // adding 0; e.g. with super hash 1 and all four fields null, the result is 31^4 = 923521.
        result = prime * result + (upId == null ? 0 : upId.hashCode());
        result = prime * result + (vniId == null ? 0 : vniId.hashCode());
        result = prime * result +
                (destinationIpAddr == null ? 0 : destinationIpAddr.hashCode());
        result = prime * result + (sourceIpAddr == null ? 0 : sourceIpAddr.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        CuVxlanChannel other = (CuVxlanChannel) obj;
        // All four key fields must match, and Objects.equals lets a null field equal only another
        // null.
        return Objects.equals(upId, other.upId) && Objects.equals(vniId, other.vniId)
                && Objects.equals(destinationIpAddr, other.destinationIpAddr)
                && Objects.equals(sourceIpAddr, other.sourceIpAddr);
    }

    public Integer getUpId() {
        return upId;
    }

    public Integer getVniId() {
        return vniId;
    }

    public String getDestinationIpAddr() {
        return destinationIpAddr;
    }

    public String getSourceIpAddr() {
        return sourceIpAddr;
    }

    public String getVpnName() {
        return vpnName;
    }

    public void setUpId(Integer upId) {
        this.upId = upId;
    }

    public void setVniId(Integer vniId) {
        this.vniId = vniId;
    }

    public void setDestinationIpAddr(String destinationIpAddr) {
        this.destinationIpAddr = destinationIpAddr;
    }

    public void setSourceIpAddr(String sourceIpAddr) {
        this.sourceIpAddr = sourceIpAddr;
    }

    public void setVpnName(String vpnName) {
        this.vpnName = vpnName;
    }
}
