/*
 * Holds a static IPv4 adjacency for the SEGR feature: a segment ID and the local and remote IP
 * addresses. equals and hashCode key on the inherited VmfMO identity plus the two addresses. The
 * segment ID is left out of identity, so the same address pair with a different segment ID
 * compares equal.
 */
package com.huawei.vmf.adapter.fservice.segr.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class StaticIpv4Adj extends VmfMO {
    private static final long serialVersionUID = 1148698208405035792L;

    /**
     * Excluded from equals and hashCode.
     */
    private Long segmentId;
    private String localIpAddress;
    private String remoteIpAddress;

    public int hashCode() {

        // Folds localIpAddress and then remoteIpAddress into the inherited hash with prime 31,
        // adding 0 for null. This matches the fields equals checks.
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.localIpAddress == null) ? 0 : this.localIpAddress.hashCode());
        result = prime * result + ((this.remoteIpAddress == null) ? 0 : this.remoteIpAddress.hashCode());
        return result;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Compares exact runtime classes, so subclass instances are never equal to this class.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        StaticIpv4Adj other = (StaticIpv4Adj) obj;
        if (this.localIpAddress == null) {
            if (other.localIpAddress != null) {
                return false;
            }
        } else if (!this.localIpAddress.equals(other.localIpAddress)) {
            return false;
        }
        if (this.remoteIpAddress == null) {
            if (other.remoteIpAddress != null) {
                return false;
            }
        } else if (!this.remoteIpAddress.equals(other.remoteIpAddress)) {
            return false;
        }
        return true;
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#getFeatureName()
     */
	@Override
	public FeatureName getFeatureName() {
		return FeatureName.SEGR;
	}

	public String getLocalIpAddress() {
		return this.localIpAddress;
	}

	public String getRemoteIpAddress() {
		return this.remoteIpAddress;
	}

	public Long getSegmentId() {
		return this.segmentId;
	}

	public void setLocalIpAddress(String localIpAddress) {
		this.localIpAddress = localIpAddress;
	}

	public void setRemoteIpAddress(String remoteIpAddress) {
		this.remoteIpAddress = remoteIpAddress;
	}

	public void setSegmentId(Long segmentId) {
		this.segmentId = segmentId;
	}

}
