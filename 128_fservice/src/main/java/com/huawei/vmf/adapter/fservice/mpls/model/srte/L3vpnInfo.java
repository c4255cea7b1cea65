/*
 * Holds a tunnel name, a VRF name and an address-family code as one MPLS record, built on VmfMO.
 * Setters store the values and getters return them. equals and hashCode combine the parent's
 * result with all three fields, so two records match only when the parent agrees and every field
 * is equal, nulls included.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.srte;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class L3vpnInfo extends VmfMO {

    /**
     * 字段
     */
    public static final String TUNNEL_NAME = "tunnelName";

    public static final String VRF_NAME = "vrfName";

    public static final String AF_TYPE = "afType";

    /**
     * Codes for afType: IPV4UNI is 0 and IPV6UNI is 1. setAfType stores any Integer, so a value
     * outside these two is kept as is.
     */
    public static final class AF_TYPE_ENUM {
        
        public static final Integer IPV4UNI = 0;
        
        public static final Integer IPV6UNI = 1;
    }

    private static final long serialVersionUID = -4791848813207829087L;

    /**
     * 隧道名
     */
    private String tunnelName;

    /**
     * VRFName
     */
    private String vrfName;

    /**
     * 地址类型
     */
    private Integer afType;

    @Override
    public int hashCode() {
        final int prime = 31;
        // Folds each field into the parent's hash as result = 31 * result + fieldHash, with null
        // counting as 0. With all three fields null, the result is 29791 times the parent hash,
        // wrapped on int overflow.
        int result = super.hashCode();
        result = prime * result + ((tunnelName == null) ? 0 : tunnelName.hashCode());
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((afType == null) ? 0 : afType.hashCode());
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
        // Needs the exact same class, so a subclass instance with equal fields is still unequal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        L3vpnInfo other = (L3vpnInfo)obj;
        return Objects.equals(tunnelName, other.tunnelName)
                && Objects.equals(vrfName, other.vrfName)
                && Objects.equals(afType, other.afType);
    }

    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }

    public Integer getAfType() {
        return afType;
    }

    public String getTunnelName() {
        return tunnelName;
    }

    public String getVrfName() {
        return vrfName;
    }

    public void setAfType(Integer afType) {
        this.afType = afType;
    }

    public void setTunnelName(String tunnelName) {
        this.tunnelName = tunnelName;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

}
