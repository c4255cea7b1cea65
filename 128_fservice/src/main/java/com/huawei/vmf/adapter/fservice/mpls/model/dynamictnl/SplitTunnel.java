/*
 * Models a tunnel entry for the MPLS feature with a name, an integer state and a BigInteger group
 * id. Besides the superclass, only tunnelName decides equals and hashCode. groupId takes part in
 * neither, nor in toString, so it can change without affecting identity.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.Objects;

public class SplitTunnel extends VmfMO {

    private static final long serialVersionUID = -844961781501374616L;

    private String tunnelName;

    /**
     * Meant to hold a TUNNEL_STATE_ENUM code, where up is 1 and down is 2, unlike the 0/1 state
     * codes in RsvpTeTunnelPathConstraint.
     */
    private Integer tunnelState;

    /**
     * BigInteger puts no upper bound on the group id, and the field is null until set.
     */
    private BigInteger groupId;

    public static final String TUNNEL_STATE = "tunnelState";

    public static final String TUNNEL_NAME = "tunnelName";

    public static final String GROUP_ID = "groupId";

    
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
    SplitTunnel other = (SplitTunnel) obj;   
   
   return Objects.equals(tunnelName, other.tunnelName);
}

public FeatureName getFeatureName() {
   return FeatureName.MPLS;
}

@Override
public int hashCode() {
   // Example: a superclass hash of 5 and a null tunnelName give 31*5+0 = 155.
   final int prime = 31;
   int result = super.hashCode();
   result = prime * result + ((tunnelName == null) ? 0 : tunnelName.hashCode());
   return result;
}


    /**
     * The label before the bracket is the fixed text ExplicitPath, not this class's simple name,
     * so searching log output for SplitTunnel will not find these lines.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ExplicitPath [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", tunnelName=");
        builder.append(tunnelName);
        builder.append(", tunnelState=");
        builder.append(tunnelState);
        builder.append("]");
        return builder.toString();
    }

    public String getTunnelName() {
        return tunnelName;
    }

    public Integer getTunnelState() {
        return tunnelState;
    }

    public BigInteger getGroupId() {
        return groupId;
    }

    public void setTunnelName(String tunnelName) {
        this.tunnelName = tunnelName;
    }

    public void setTunnelState(Integer tunnelState) {
        this.tunnelState = tunnelState;
    }

    public void setGroupId(BigInteger groupId) {
        this.groupId = groupId;
    }
    
    public static final class TUNNEL_STATE_ENUM {
        public static final Integer Up = Integer.valueOf(1);
        public static final Integer Down = Integer.valueOf(2);
    }

}
