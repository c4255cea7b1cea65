package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * tunnel reference vpn instance
 */
public class TnlRefVpnInfo extends VmfMO {

    private static final long serialVersionUID = 3255822769557313889L;

    public static final String VRF_NAME = "vrfName";

    public static final String TUNNEL_NAME = "tunnelName";
    
    public static final String VRF_MODE = "vrfMode";

    /**
     * vrfName vrf name
     */
    private String vrfName;

    /**
     * tunnelName tunnel name
     */
    private String tunnelName;
    
    /**
     * vrf mode
     */
    private String vrfMode;

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		// The parent comparison comes first, so the parent must cope with a null or foreign
		// argument.
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final TnlRefVpnInfo other = (TnlRefVpnInfo) obj;
		// Identity is the parent key plus the VRF name and the tunnel name. The mode is ignored.
		return Objects.equals(this.vrfName, other.vrfName) && Objects.equals(this.tunnelName, other.tunnelName);
	}

    /**
     * Feature this object belongs to
     * @return FeatureName
     */
    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }

	public String getVrfName() {
		return vrfName;
	}

	public String getTunnelName() {
		return tunnelName;
	}
	
	public String getVrfMode() {
		return vrfMode;
	}

	public void setVrfName(final String vrfName) {
		this.vrfName = vrfName;
	}

	public void setTunnelName(final String tunnelName) {
		this.tunnelName = tunnelName;
	}

	public void setVrfMode(final String vrfMode) {
		this.vrfMode = vrfMode;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// The hash covers the VRF name and the tunnel name on top of the parent, in step with equals.
		result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
		result = prime * result + ((tunnelName == null) ? 0 : tunnelName.hashCode());
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", tunnelName=");
        builder.append(this.tunnelName);
        builder.append(", vrfMode=");
        builder.append(this.vrfMode);
        builder.append(", vrfName=");
        builder.append(this.vrfName);
        builder.append("]");
        
        return builder.toString();
    }

}
