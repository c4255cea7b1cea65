/*
 * Records a reverse RSVP-TE LSP tied to a tunnel: the reverse LSP's ingress LSR ID and tunnel ID,
 * the tunnel name and a reverse static LSP name, reported under the MPLS feature. equals and
 * hashCode rely on the superclass plus tunnelName alone. The String constants give each property's
 * name.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class ReverseRsvpTeLsp extends DeployableMO {
    private static final long serialVersionUID = 2192230441338406810L;
    private String reverseLspIngressLsrId;
    /**
     * Boxed, so it may be null, and the setter does not check the value.
     */
    private Integer reverseLspTunnelId;
    private String tunnelName;
    private String reverseStaticLspName;

    /**
     * Passes the superclass check and an exact class match, then compares only tunnelName. Two
     * records for one tunnel with different reverse LSP IDs are therefore equal.
     */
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
        ReverseRsvpTeLsp other = (ReverseRsvpTeLsp) obj;
        return Objects.equals(tunnelName, other.tunnelName);
    }

    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }

    /**
     * Prints all four fields of this class after the superclass device and VR IDs, with null
     * fields shown as the text null.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", reverseLspIngressLsrId=");
        builder.append(reverseLspIngressLsrId);
        builder.append(", reverseStaticLspName=");
        builder.append(reverseStaticLspName);
        builder.append(", tunnelName=");
        builder.append(tunnelName);
        builder.append(", reverseLspTunnelId=");
        builder.append(reverseLspTunnelId);
        builder.append("]");
        return builder.toString();
    }

    /**
     * Hashes only tunnelName over the superclass hash, in step with equals. Superclass hash h with
     * a null tunnelName gives 31*h+0 = 31*h.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((tunnelName == null) ? 0 : tunnelName.hashCode());
        return result;

    }

    public String getReverseLspIngressLsrId() {
        return reverseLspIngressLsrId;
    }

    public Integer getReverseLspTunnelId() {
        return reverseLspTunnelId;
    }

    public String getTunnelName() {
        return tunnelName;
    }

    public String getReverseStaticLspName() {
        return reverseStaticLspName;
    }

    public void setReverseLspIngressLsrId(String reverseLspIngressLsrId) {
        this.reverseLspIngressLsrId = reverseLspIngressLsrId;
    }

    public void setReverseLspTunnelId(Integer reverseLspTunnelId) {
        this.reverseLspTunnelId = reverseLspTunnelId;
    }

    public void setTunnelName(String tunnelName) {
        this.tunnelName = tunnelName;
    }

    public void setReverseStaticLspName(String reverseStaticLspName) {
        this.reverseStaticLspName = reverseStaticLspName;
    }

    /**
     * 属性名 : reverseLspIngressLsrId 所属类 : ReverseRsvpTeLsp
     */
    public static final String REVERSE_LSP_INGRESS_LSRID = "reverseLspIngressLsrId";

    /**
     * 属性名 : reverseLspTunnelId 所属类 : ReverseRsvpTeLsp
     */
    public static final String REVERSE_LSP_TUNNELID = "reverseLspTunnelId";

    /**
     * 属性名 : tunnelName 所属类 : ReverseRsvpTeLsp
     */
    public static final String TUNNEL_NAME = "tunnelName";

    /**
     * 属性名 : reverseStaticLspName 所属类 : ReverseRsvpTeLsp
     */
    public static final String REVERSE_STATICLSPNAME = "reverseStaticLspName";
}
