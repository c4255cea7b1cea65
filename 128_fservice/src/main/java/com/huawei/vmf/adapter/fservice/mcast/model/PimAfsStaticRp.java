/*
 * Describes one static RP entry for a VRF and address family, tagged PIM, and is the element type
 * held by PimAfsSiteCfg. Unlike the other configuration classes here it extends VmfMO rather than
 * DeployableMO. Identity is the parent comparison plus vrfName, addressFamily and staticRpAddr, so
 * two entries for the same RP address in one VRF and family are equal even when their preference
 * or policy name differ.
 */
package com.huawei.vmf.adapter.fservice.mcast.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 源dar上设备配置静态rp
 * 
 *  
 */
public class PimAfsStaticRp extends VmfMO{
    /**
     * 默认序列化ID
     */
    private static final long serialVersionUID = -6370741293294166131L;
    
    
    private Integer addressFamily;//地址族类型
    private Integer preference;//rp优先级
    /**
     * Part of the key with vrfName and addressFamily; preference and the policy name are
     * attributes only.
     */
    private String staticRpAddr;// 静态RP地址
    private String staticRpPlyName;// 静态RP策略名字
    private String vrfName;// vpn名字
    
 // 属性名称定义
    /**
     * VRF名字
     */
    public static final String VRF_NAME = "vrfName";
    /**
     * 地址族类型
     */
    public static final String ADDRESS_FAMILY = "addressFamily";
    /**
     *RP优先级 
     */
    public static final String PREFERENCE = "preference";
    /**
     * 静态RP地址
     */
    public static final String STATIC_RP_ADDR = "staticRpAddr";
    /**
     * 静态RP策略名字
     */
    public static final String STATIC_RP_PLY_NAME = "staticRpPlyName";
    
    
    
    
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
        PimAfsStaticRp other = (PimAfsStaticRp)obj;
        // Reference check, parent comparison, exact class, then the three key fields via
        // Objects.equals, so nulls on both sides count as a match.
        return Objects.equals(vrfName, other.vrfName) && Objects.equals(addressFamily, other.addressFamily)  && Objects.equals(staticRpAddr, other.staticRpAddr);
    }
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.PIM;
    }
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Folds vrfName, addressFamily and staticRpAddr into the parent hash in that order, each
        // as 31 * result + hash with 0 for null.
        result = prime * result + (vrfName == null ? 0 : vrfName.hashCode());
        result = prime * result + (addressFamily == null ? 0 : addressFamily.hashCode());
        result = prime * result + (staticRpAddr == null ? 0 : staticRpAddr.hashCode());
        return result;
    }
    public Integer getAddressFamily() {
        return addressFamily;
    }
    public Integer getPreference() {
        return preference;
    }
    public String getStaticRpAddr() {
        return staticRpAddr;
    }
    public String getStaticRpPlyName() {
        return staticRpPlyName;
    }
    public String getVrfName() {
        return vrfName;
    }
    public void setAddressFamily(Integer addressFamily) {
        this.addressFamily = addressFamily;
    }
    public void setPreference(Integer preference) {
        this.preference = preference;
    }
    public void setStaticRpAddr(String staticRpAddr) {
        this.staticRpAddr = staticRpAddr;
    }
    public void setStaticRpPlyName(String staticRpPlyName) {
        this.staticRpPlyName = staticRpPlyName;
    }
    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }
    
    /**
     * Address family codes matching the other PIM classes: 0 for IPv4 unicast, 1 for IPv6 unicast.
     */
    public static final class ADDRESS_FAMILY_ENUM {

        public static final Integer IPV6UNICAST = 1;

        public static final Integer IPV4UNICAST = 0;
    }
    
    /**
     * Codes for preference: 1 marks the RP as preferred, 0 as not preferred.
     */
    public static final class PREFERENCE_ENUM {
        /**
         * 默认序列化ID
         */
        private static final long serialVersionUID = 1L;
        /**
         * 优先
         */
        public static final Integer PREFER = 1;
        /**
         * 不优先
         */
        public static final Integer NOT_PREFER = 0;
    }
    
    
    
    
}
