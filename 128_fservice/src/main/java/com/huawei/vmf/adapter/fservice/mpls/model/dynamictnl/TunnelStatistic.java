/*
 * Carries a per-device count of ingress tunnels under the MPLS feature, with a string key for that
 * attribute. Equality takes the inherited check plus the device ID, and the count itself plays no
 * part in equals or hashCode, so two snapshots of one device with different counts compare equal.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * The Tunnel Statistic Class
 */
public class TunnelStatistic extends VmfMO {
    private static final long serialVersionUID = 4235327865252606231L;

    /** 入口隧道个数 */
    public static final String INGRESS_TUNNEL = "ingressTunnel";

    /**
     * 入口隧道个数
     */
    private Long ingressTunnel;

    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }

    /**
     * The hashCode
     *
     * @return int
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Multiplying by 31 with nothing added keeps the hash a function of the inherited hash
        // alone, for example 5 becomes 155, which matches equals ignoring ingressTunnel.
        result = prime * result;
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

        TunnelStatistic other = (TunnelStatistic) obj;
        // devID is compared again after super.equals; ingressTunnel is never compared.
        return Objects.equals(this.getDevID(), other.getDevID());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", ingressTunnel=");
        builder.append(ingressTunnel);
        builder.append("]");
        return builder.toString();
    }

    /**
     * Getter method for 入口隧道个数
     *
     * @return ingressTunnel 入口隧道个数
     */
    public Long getIngressTunnel() {
        return this.ingressTunnel;
    }

    /**
     * Setter method for 入口隧道个数
     *
     * @param ingressTunnel 入口隧道个数
     */
    public void setIngressTunnel(Long ingressTunnel) {
        this.ingressTunnel = ingressTunnel;
    }
}
