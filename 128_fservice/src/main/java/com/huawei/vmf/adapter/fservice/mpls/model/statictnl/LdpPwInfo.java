/*
 * Holds one pseudowire record as a model object under the MPLS feature: a tunnel name, a pw id and
 * an interface name. Two records are equal when the inherited check passes and all three fields
 * match, with null matching only null. hashCode folds the same three fields into the inherited
 * hash, so equal records hash alike.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class LdpPwInfo extends VmfMO {

    private static final long serialVersionUID = -339479495100076915L;

    /**
     * The three string constants hold the same text as the names of the three fields below.
     */
    public static final String TUNNEL_NAME = "tunnelName";
    public static final String PW_ID = "pwId";
    public static final String INTERFACE_NAME = "interfaceName";

    private String tunnelName;
    private Long pwId;
    private String interfaceName;


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The inherited comparison runs first; only when it accepts obj are the class and the
        // field values checked.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        LdpPwInfo other = (LdpPwInfo) obj;
        return Objects.equals(this.tunnelName, other.tunnelName)
                && Objects.equals(this.pwId, other.pwId)
                && Objects.equals(this.interfaceName, other.interfaceName);

    }

    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }


    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Each step multiplies by 31 and adds a field hash, with null counting as 0; with an
        // inherited hash of 1 and all fields null the result is 31*31*31 = 29791.
        result = prime * result + ((tunnelName  == null )?0:tunnelName.hashCode());
        result = prime * result + ((pwId == null )?0:pwId.hashCode());
        result = prime * result + ((interfaceName  == null )?0:interfaceName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The printed order differs from the declaration order: interfaceName comes before
        // tunnelName and pwId.
        builder.append(getClass().getSimpleName()).append("[")
                .append("devID=").append(this.getDevID())
                .append(", vrID=").append(this.getVrID())
                .append(", interfaceName=")
                .append(this.interfaceName)
                .append(", tunnelName=").append(this.tunnelName)
                .append(", pwId=").append(this.pwId)
                .append("]");
        return builder.toString();
    }


    /**
     * @return tunnelName
     */
    public String getTunnelName() {
        return tunnelName;
    }


    /**
     * @return pwId
     */
    public Long getPwId() {
        return pwId;
    }


    /**
     * @return interfaceName
     */
    public String getInterfaceName() {
        return interfaceName;
    }


    /**
     * @param tunnelName 要设置的 tunnelName
     */
    public void setTunnelName(String tunnelName) {
        this.tunnelName = tunnelName;
    }


    /**
     * @param pwId 要设置的 pwId
     */
    public void setPwId(Long pwId) {
        this.pwId = pwId;
    }


    /**
     * @param interfaceName 要设置的 interfaceName
     */
    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

}
