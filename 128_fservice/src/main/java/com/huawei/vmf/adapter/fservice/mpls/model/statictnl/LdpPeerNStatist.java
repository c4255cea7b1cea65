/*
 * Holds a single remote-peer count for a device as a model object under the MPLS feature. Equality
 * is the inherited check plus devID, and the hash is 31 times the inherited hash. remotePeerNum
 * takes part in neither, so two objects with different counts can still be equal.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class LdpPeerNStatist extends VmfMO {

    private static final long serialVersionUID = -5987740421353534964L;

    /**
     * Holds the same text as the name of the field remotePeerNum below.
     */
    public static final String REMOTE_PEER_NUM = "remotePeerNum";

    private Long remotePeerNum;

    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }


    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // With an inherited hash of 5 the result is 155.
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
        LdpPeerNStatist other = (LdpPeerNStatist) obj;
        return Objects.equals(this.getDevID(), other.getDevID());


    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Prints, for example, LdpPeerNStatist [devID=..., vrID=..., remotePeerNum=null] when the
        // count is unset.
        builder.append(getClass().getSimpleName()).append(" [devID=").append(this.getDevID())
                .append(", vrID=").append(this.getVrID()).append(", remotePeerNum=")
                .append(remotePeerNum).append("]");
        return builder.toString();
    }


    /**
     * @return remotePeerNum
     */
    public Long getRemotePeerNum() {
        return remotePeerNum;
    }


    /**
     * @param remotePeerNum 要设置的 remotePeerNum
     */
    public void setRemotePeerNum(Long remotePeerNum) {
        this.remotePeerNum = remotePeerNum;
    }

}
