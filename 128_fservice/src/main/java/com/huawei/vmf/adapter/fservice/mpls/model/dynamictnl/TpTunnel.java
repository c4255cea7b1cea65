/*
 * Records one tunnel bound to a tunnel policy next hop. It is keyed by policy name, next-hop
 * address and tunnel name on top of the parent's key. All three fields feed equals, hashCode and
 * toString, so the same tunnel name under two next hops gives two distinct objects. Like
 * TpNexthop, instances are filed under the TNLM feature.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * tunnel bound to a tunnel policy nexthop
 */
public class TpTunnel extends VmfMO {

    private static final long serialVersionUID = 2768429423454837721L;

    
    /**
     * String keys that spell out the attribute names below. The first two match the keys TpNexthop
     * uses for its own fields.
     */
    public static final String NEXTHOP_IPADDR = "nexthopIPaddr";
    
    public static final String TNL_POLICY_NAME = "tnlPolicyName";
    
    public static final String TUNNEL_NAME = "tunnelName";
	
	/**
	 * Destination
	 */
	private String nexthopIPaddr;
	
	/**
	 * tnlPolicyName
	 */
	private String tnlPolicyName;
	
	/**
	 * tunnelName
	 */
	private String tunnelName;
	
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent's comparison runs first, so objects with differing parent keys are never
        // equal.
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class match is required, so a subclass instance is never equal to a TpTunnel.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final TpTunnel other = (TpTunnel) obj;
        
        // All three fields must match. Objects.equals lets two unset (null) values match each
        // other.
        return Objects.equals(this.tnlPolicyName, other.tnlPolicyName)
            && Objects.equals(this.nexthopIPaddr, other.nexthopIPaddr)
            && Objects.equals(this.tunnelName, other.tunnelName);
    }

    /**
     * Feature this object belongs to
     * @return FeatureName
     */
    public FeatureName getFeatureName() {
        return FeatureName.TNLM;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        
        // The output prints the class name, the parent's devID and vrID, and then all three key
        // fields. Unset fields show as the text null.
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", nexthopIPaddr=");
        builder.append(this.nexthopIPaddr);
        builder.append(", tnlPolicyName=");
        builder.append(this.tnlPolicyName);
        builder.append(", tunnelName=");
        builder.append(this.tunnelName);
        builder.append("]");
        
        return builder.toString();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the parent's hash and folds in policy name, next-hop address and tunnel
        // name, each multiplied by 31, the same fields as equals. A null field adds 0.
        int result = super.hashCode();
        result = prime * result + ((tnlPolicyName == null) ? 0 : tnlPolicyName.hashCode());
        result = prime * result + ((nexthopIPaddr == null) ? 0 : nexthopIPaddr.hashCode());
        result = prime * result + ((tunnelName == null) ? 0 : tunnelName.hashCode());
        return result;
    }

    public String getNexthopIPaddr() {
        return nexthopIPaddr;
    }

    public String getTnlPolicyName() {
        return tnlPolicyName;
    }

    public String getTunnelName() {
        return tunnelName;
    }

    /**
     * The setters store values as given, with no null or format checks on the address or names.
     */
    public void setNexthopIPaddr(final String nexthopIPaddr) {
        this.nexthopIPaddr = nexthopIPaddr;
    }

    public void setTnlPolicyName(final String tnlPolicyName) {
        this.tnlPolicyName = tnlPolicyName;
    }

    public void setTunnelName(final String tunnelName) {
        this.tunnelName = tunnelName;
    }
    
}
