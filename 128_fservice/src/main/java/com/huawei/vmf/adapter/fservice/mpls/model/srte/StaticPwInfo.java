/*
 * Holds the five values of a static pseudowire record for MPLS on top of VmfMO: tunnel name,
 * interface name, role code, pseudowire id and peer IP. Setters fill the fields and getters return
 * them, with no checks. equals and hashCode both combine the parent's result with all five fields
 * in the same order, so equal objects keep equal hashes.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.srte;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class StaticPwInfo extends VmfMO {

    /**
     * 字段
     */
    public static final String TUNNEL_NAME = "tunnelName";

    public static final String INTERFACE_NAME = "interfaceName";

    public static final String PW_ROLE = "pwRole";

    public static final String PW_ID = "pwId";

    public static final String PEER_IP = "peerIp";

    /**
     * Role codes for pwRole run from 1 to 10, with no code 4. setPwRole takes any Integer, so a
     * value outside this set is stored as is.
     */
    public static final class PW_ROLE_ENUM {
        
        public static final Integer PRIMARY = 1;
        
        public static final Integer BACKUP = 2;
        
        public static final Integer BYPASS = 3;
        
        public static final Integer PW_BYPASS = 5;
        
        public static final Integer AC_BYPASS = 6;
        
        public static final Integer ADMIN = 7;
        
        public static final Integer MULTI_HOP_OTHER_SIDE_BACKUP = 8;
        
        public static final Integer MULTI_HOP_OTHER_SIDE_PRIMARY = 9;
        
        public static final Integer MULTI_HOP_ONE_SIDE_PRIMARY = 10;
    }

    private static final long serialVersionUID = -6157803950324175255L;

    /**
     * 隧道名
     */
    private String tunnelName;

    /**
     * 接口名称
     */
    private String interfaceName;

    /**
     * PW角色
     */
    private Integer pwRole;

    /**
     * 虚链路ID
     */
    private Long pwId;

    /**
     * 对端IP
     */
    private String peerIp;

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starting from the parent's hash, each of the five fields applies result = 31 * result +
        // hash, with 0 for null. With all fields null, the result is 31^5 = 28629151 times the
        // parent hash, wrapped to int.
        int result = super.hashCode();
        result = prime * result + ((tunnelName == null) ? 0 : tunnelName.hashCode());
        result = prime * result + ((interfaceName == null) ? 0 : interfaceName.hashCode());
        result = prime * result + ((pwRole == null) ? 0 : pwRole.hashCode());
        result = prime * result + ((pwId == null) ? 0 : pwId.hashCode());
        result = prime * result + (peerIp == null ? 0 : peerIp.hashCode());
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
            // Requires the exact same class, so a subclass with identical fields compares unequal.
            return false;
        }
        StaticPwInfo other = (StaticPwInfo)obj;
        // Every field is compared null-safely: a null on one side matches only a null on the
        // other, and all five must match.
        return Objects.equals(tunnelName, other.tunnelName)
                && Objects.equals(interfaceName, other.interfaceName)
                && Objects.equals(pwRole, other.pwRole)
                && Objects.equals(pwId, other.pwId)
                && Objects.equals(peerIp, other.peerIp);
    }

    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }

    public String getTunnelName() {
        return tunnelName;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public Integer getPwRole() {
        return pwRole;
    }

    public Long getPwId() {
        return pwId;
    }

    public String getPeerIp() {
        return peerIp;
    }

    public void setTunnelName(String tunnelName) {
        this.tunnelName = tunnelName;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setPwRole(Integer pwRole) {
        this.pwRole = pwRole;
    }

    public void setPwId(Long pwId) {
        this.pwId = pwId;
    }

    public void setPeerIp(String peerIp) {
        this.peerIp = peerIp;
    }

}
