/*
 * Models one interface's PIM-SM settings within a VRF and address family as a deployable object
 * tagged PIM. Identity is the parent comparison plus the triple vrfName, addressFamily and ifName;
 * the hello interval, join/prune hold time, DR priority, neighbour policy and enable flag are
 * plain attributes that never change equality. String constants name the attributes, and nested
 * holder classes give the integer codes for pimsmEnable and addressFamily.
 */
package com.huawei.vmf.adapter.fservice.mcast.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Pim-sm协议接口配置表
 */
public class PimAfsIfCfg extends DeployableMO {
    /**
     * 默认序列化ID
     */
    private static final long serialVersionUID = -7594582639438318902L;

    /**
     * Together with addressFamily and ifName this forms the key that equals and hashCode use.
     */
    private String vrfName;// vpn名字
    private Integer addressFamily;// 地址族类型
    private String ifName;// 接口名称
    private Integer pimsmEnable;// 使能开关标识
    /**
     * Held as Long, as are jpHoldtime and drPriority, while the enable flag and address family are
     * Integer.
     */
    private Long helloInterval;// hello报文发送时间间隔
    private Long jpHoldtime;// 加入/剪枝报文超时时间
    private Long drPriority;// dr优先级
    private String nbrPlyName;// 邻居策略名字

    // 属性名称定义
    /**
     * VPN名字
     */
    public static final String VRF_NAME = "vrfName";
    /**
     * 地址族类型
     */
    public static final String ADDRESS_FAMILY = "addressFamily";
    /**
     * 接口名字
     */
    public static final String IF_NAME = "ifName";
    /**
     * 使能开关标识
     */
    public static final String PIMSM_ENABLE = "pimsmEnable";
    /**
     * hello报文发送时间间隔
     */
    public static final String HELLO_INTERVAL = "helloInterval";
    /**
     * 加入剪枝报文超时时间
     */
    public static final String JP_HOLDTIME = "jpHoldtime";
    /**
     * DR优先级
     */
    public static final String DR_PRIORITY = "drPriority";
    /**
     * 邻居策略名字
     */
    public static final String NBR_PLY_NAME = "nbrPlyName";

    /**
     * Reference check, then parent comparison, then exact class, then all three key fields must
     * match by Objects.equals, where two nulls count as equal; for example the same interface name
     * under two different VRF names gives unequal objects.
     */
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
        PimAfsIfCfg other = (PimAfsIfCfg)obj;
        return Objects.equals(vrfName, other.vrfName) && Objects.equals(addressFamily, other.addressFamily)
            && Objects.equals(ifName, other.ifName);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.PIM;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Each key field is folded in as result = 31 * result + hash, with null adding 0, over the
        // same fields equals compares.
        result = prime * result + (vrfName == null ? 0 : vrfName.hashCode());
        result = prime * result + (addressFamily == null ? 0 : addressFamily.hashCode());
        result = prime * result + (ifName == null ? 0 : ifName.hashCode());
        return result;
    }

    public Integer getAddressFamily() {
        return addressFamily;
    }

    public Long getDrPriority() {
        return drPriority;
    }

    public Long getHelloInterval() {
        return helloInterval;
    }

    public String getIfName() {
        return ifName;
    }

    public Long getJpHoldtime() {
        return jpHoldtime;
    }

    public String getNbrPlyName() {
        return nbrPlyName;
    }

    public Integer getPimsmEnable() {
        return pimsmEnable;
    }

    public String getVrfName() {
        return vrfName;
    }

    public void setAddressFamily(Integer addressFamily) {
        this.addressFamily = addressFamily;
    }

    public void setDrPriority(Long drPriority) {
        this.drPriority = drPriority;
    }

    public void setHelloInterval(Long helloInterval) {
        this.helloInterval = helloInterval;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setJpHoldtime(Long jpHoldtime) {
        this.jpHoldtime = jpHoldtime;
    }

    public void setNbrPlyName(String nbrPlyName) {
        this.nbrPlyName = nbrPlyName;
    }

    public void setPimsmEnable(Integer pimsmEnable) {
        this.pimsmEnable = pimsmEnable;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }
    
    /**
     * Enable codes: 1 turns PIM-SM on and 2 turns it off, so 0 is not one of the defined codes.
     */
    public static final class PIMSM_ENABLE_ENUM {
        /**
         * 使能
         */
        public static final Integer TRUE = 1;
        /**
         * 去使能
         */
        public static final Integer FALSE = 2;

    }
    
    /**
     * Address family codes: 0 for IPv4 unicast, 1 for IPv6 unicast, the same values PimAfsSiteCfg
     * and PimAfsStaticRp define.
     */
    public static final class ADDRESS_FAMILY_ENUM {
        public static final Integer IPV6UNICAST = 1;
        public static final Integer IPV4UNICAST = 0;
        private static final long serialVersionUID = 1L;
    }
}
