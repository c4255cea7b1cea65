/*
 * Holds a tunnel name, a pseudowire id and an interface name as one MPLS record on top of VmfMO,
 * filled by setters and read by getters. equals and hashCode both start from the parent's result
 * and then take in the same three fields, so objects that are equal also hash alike.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.srte;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class LdpPwInfo extends VmfMO {

    /**
     * 字段
     */
    public static final String TUNNEL_NAME = "tunnelName";

    public static final String PW_ID = "pwId";

    public static final String INTERFACE_NAME = "interfaceName";

    private static final long serialVersionUID = -9020646168595600308L;

    /**
     * 隧道名
     */
    private String tunnelName;

    /**
     * 虚链路ID
     */
    private Long pwId;

    /**
     * 接口名称
     */
    private String interfaceName;

    @Override
    public int hashCode() {
        final int prime = 31;
        // Each step multiplies by 31 before adding the next field's hash, with 0 for null. pwId is
        // a Long, so its hash mixes its upper and lower 32 bits; for example, a pwId of 5 adds 5.
        int result = super.hashCode();
        result = prime * result + ((tunnelName == null) ? 0 : tunnelName.hashCode());
        result = prime * result + ((pwId == null) ? 0 : pwId.hashCode());
        result = prime * result + ((interfaceName == null) ? 0 : interfaceName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent's equality must hold first; only then are the class and the three fields
        // compared.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        LdpPwInfo other = (LdpPwInfo)obj;
        return Objects.equals(tunnelName, other.tunnelName)
                && Objects.equals(pwId, other.pwId)
                && Objects.equals(interfaceName, other.interfaceName);
    }

    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }

    public String getTunnelName() {
        return tunnelName;
    }

    public Long getPwId() {
        return pwId;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setTunnelName(String tunnelName) {
        this.tunnelName = tunnelName;
    }

    public void setPwId(Long pwId) {
        this.pwId = pwId;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

}
