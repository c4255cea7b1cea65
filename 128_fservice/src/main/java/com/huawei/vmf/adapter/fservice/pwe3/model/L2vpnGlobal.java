/*
 * Carries the device-wide L2VPN enable flag as a VmfMO of the L2VPN feature. Identity is the
 * superclass identity plus devID and vrID. The flag takes no part in equals or hashCode, so two
 * objects for the same device with different flag values still compare equal.
 */
package com.huawei.vmf.adapter.fservice.pwe3.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * L2VPN的全局属性
 *
 */
@SuppressWarnings("rawtypes")
public class L2vpnGlobal extends VmfMO {
    
    private static final long serialVersionUID = 7386606632051463916L;
    
    /**
     * XML l2Vpn 全局配置表单 l2vpn使能
     */
    public static final String L2VPN_ENABLE = "l2vpnEnable";
    
    /**
     * l2Vpn全局配置l2vpn使能
     */
    /**
     * 只读
     */
    private Boolean l2vpnEnable;
    
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.L2VPN;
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
        L2vpnGlobal other = (L2vpnGlobal) obj;
        // Both IDs are read through the inherited getters and compared null-safely, so two objects
        // whose devID and vrID are both null match when the superclass agrees.
        if (Objects.equals(this.getDevID(), other.getDevID()) && Objects.equals(this.getVrID(), other.getVrID())) {
            return true;
        } else {
            return false;
        }
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Mixes in devID, then vrID, with a null counting as 0, matching the two fields that
        // equals compares.
        result = prime * result + ((getDevID() == null) ? 0 : getDevID().hashCode());
        result = prime * result + ((getVrID() == null) ? 0 : getVrID().hashCode());
        return result;
    }
    
    /**
     * 功能：查询l2Vpn实例的使能状态
     *
     * @return Boolean 使能状态，true : 使能；false：禁止
     */
    public Boolean getL2vpnEnable() {
        return l2vpnEnable;
    }
    
    /**
     * 功能：设置l2vpn使能
     *
     * @param l2vpnEnable l2vpn使能
     */
    public void setL2vpnEnable(Boolean l2vpnEnable) {
        this.l2vpnEnable = l2vpnEnable;
    }
}
