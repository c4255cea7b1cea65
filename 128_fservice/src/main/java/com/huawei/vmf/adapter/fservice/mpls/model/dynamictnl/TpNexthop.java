/*
 * Holds one next hop of a tunnel policy: the next-hop address, the policy name, two Boolean
 * switches and the tunnels bound to that next hop. Equality and hash use the parent's key plus the
 * policy name and next-hop address, so the switches and the tunnel list can change without
 * changing identity. addTpTunnels merges TpTunnel entries into the list and creates it on first
 * use, while setTpTunnels replaces it. Each tunnel carries its own policy name and next-hop
 * address, but the merge does not compare them with this object's values. Instances are filed
 * under the TNLM feature.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * tunnel policy nexthop information
 */
public class TpNexthop extends VmfMO {

	private static final long serialVersionUID = -8594573291275492502L;
	

	/**
	 * String keys that spell out the attribute names below.
	 */
	public static final String NEXTHOP_IPADDR = "nexthopIPaddr";
	
	public static final String TNL_POLICY_NAME = "tnlPolicyName";
	
	public static final String TP_TUNNELS = "tpTunnels";
	
	public static final String DOWN_SWITCH = "downSwitch";
	
	public static final String IGNORE_DESTCHECK = "ignoreDestCheck";

    /**
     * Destination
     */
    private String nexthopIPaddr;
    
    /**
     * tnlPolicyName
     */
    private String tnlPolicyName;
    
    /**
     * downSwitch
     */
    private Boolean downSwitch;
    
    /**
     * ignoreDestCheck
     */
    private Boolean ignoreDestCheck;
    
    /** 该下一跳绑定的隧道 */
    private Collection<TpTunnel> tpTunnels;
    
    /**
     * A null or empty argument changes nothing, so the field stays null until tunnels arrive.
     * Entries are appended in order and duplicates are kept.
     */
    public void addTpTunnels(final Collection<TpTunnel> tpTunnels) {
        if(CollectionUtils.isEmpty(tpTunnels)){
            return;
        }
        // The list is created only on first use. A collection stored through setTpTunnels is
        // appended to directly, so its owner sees the added tunnels.
        if(null == this.tpTunnels){
            this.tpTunnels = new ArrayList<TpTunnel>();
        }
        this.tpTunnels.addAll(tpTunnels);
    }

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

        // The output prints the class name, the parent's devID and vrID, the key fields, the
        // tunnels through their own toString, and ignoreDestCheck. downSwitch is not printed.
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
        builder.append(", tpTunnels=");
        builder.append(this.tpTunnels);
        builder.append(", ignoreDestCheck=");
        builder.append(this.ignoreDestCheck);
        builder.append("]");
        
        return builder.toString();
    }

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		// The parent's comparison runs first, and then an exact class match is required, so
		// subclasses never compare equal.
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final TpNexthop other = (TpNexthop) obj;
		
		// Only the policy name and next-hop address are compared beyond the parent. downSwitch,
		// ignoreDestCheck and tpTunnels do not affect identity.
		return Objects.equals(this.tnlPolicyName, other.tnlPolicyName)
		    && Objects.equals(this.nexthopIPaddr, other.nexthopIPaddr);
	}

    /**
     * Feature this object belongs to
     * @return FeatureName
     */
    public FeatureName getFeatureName() {
        // Uses TNLM rather than the MPLS value returned by the link and PW classes in this
        // package.
        return FeatureName.TNLM;
    }
    
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		// Folds the parent's hash, then the policy name, then the next-hop address, each
		// multiplied by 31, matching equals. A null field adds 0.
		int result = super.hashCode();
		result = prime * result + ((tnlPolicyName == null) ? 0 : tnlPolicyName.hashCode());
		result = prime * result + ((nexthopIPaddr == null) ? 0 : nexthopIPaddr.hashCode());
		return result;
	}

	public String getNexthopIPaddr() {
		return nexthopIPaddr;
	}

	public String getTnlPolicyName() {
		return tnlPolicyName;
	}

	public Boolean getDownSwitch() {
		return downSwitch;
	}

	public Boolean getIgnoreDestCheck() {
		return ignoreDestCheck;
	}

	public Collection<TpTunnel> getTpTunnels() {
		return tpTunnels;
	}

	public void setNexthopIPaddr(final String nexthopIPaddr) {
		this.nexthopIPaddr = nexthopIPaddr;
	}

	public void setTnlPolicyName(final String tnlPolicyName) {
		this.tnlPolicyName = tnlPolicyName;
	}

	public void setDownSwitch(final Boolean downSwitch) {
		this.downSwitch = downSwitch;
	}

	public void setIgnoreDestCheck(final Boolean ignoreDestCheck) {
		this.ignoreDestCheck = ignoreDestCheck;
	}

	/**
	 * Stores the caller's collection reference without copying it. addTpTunnels later appends into
	 * it.
	 */
	public void setTpTunnels(final Collection<TpTunnel> tpTunnels) {
		this.tpTunnels = tpTunnels;
	}

}
