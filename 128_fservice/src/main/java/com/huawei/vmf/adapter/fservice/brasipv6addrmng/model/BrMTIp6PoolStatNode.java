package com.huawei.vmf.adapter.fservice.brasipv6addrmng.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Device-wide IPv6 pool totals for the BRASIPV6ADDRMNG feature. There is no equals or hashCode
 * here, so equality comes from VmfMO alone and none of the totals affect it. Each key constant is
 * spelled like its field, so a rename must change both.
 */
public class BrMTIp6PoolStatNode extends VmfMO {

    /**
     * BrMTIp6PoolStatNode
     */
    private static final long serialVersionUID = -8103982600198694550L;

    /**
     * Total of IPv6 pool.
     */
    public static final String IPV6_POOL_NUM = "ipv6PoolNum";

    /**
     * Total of all IPv6 address.
     */
    public static final String ALL_ADDR_TOTAL_NUM = "allAddrTotalNum";

    /**
     * Total of all used IPv6 address.
     */
    public static final String ALL_ADDR_USED_NUM = "allAddrUsedNum";

    /**
     * Total of all idle IPv6 address.
     */
    public static final String ALL_ADDR_IDLE_NUM = "allAddrIdleNum";

    /**
     * Used percentage of all user address.
     */
    public static final String ADDR_USED_PERCENT = "addrUsedPercent";

    /**
     * ipv6PoolNum
     */
    private Integer ipv6PoolNum;

    /**
     * allAddrTotalNum
     */
    private Integer allAddrTotalNum;

    /**
     * allAddrUsedNum
     */
    private Integer allAddrUsedNum;

    /**
     * allAddrIdleNum
     */
    private Integer allAddrIdleNum;

    /**
     * addrUsedPercent
     */
    private Integer addrUsedPercent;

    /**
     * Returns the IPv6 feature. The IPv4 statistics classes return BRASIPV4ADDRMNG here, so a
     * class copied from one of those must change this line.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASIPV6ADDRMNG;
    }

    /**
     * @return the ipv6PoolNum
     */
    public Integer getIpv6PoolNum() {
        return ipv6PoolNum;
    }

    /**
     * @return the allAddrTotalNum
     */
    public Integer getAllAddrTotalNum() {
        return allAddrTotalNum;
    }

    /**
     * @return the allAddrUsedNum
     */
    public Integer getAllAddrUsedNum() {
        return allAddrUsedNum;
    }

    /**
     * @return the allAddrIdleNum
     */
    public Integer getAllAddrIdleNum() {
        return allAddrIdleNum;
    }

    /**
     * @return the addrUsedPercent
     */
    public Integer getAddrUsedPercent() {
        // Integer, so the percentage can only be whole. It is null until set, and nothing here
        // derives it from the used and total counts.
        return addrUsedPercent;
    }

    /**
     * @param ipv6PoolNum the ipv6PoolNum to set
     */
    public void setIpv6PoolNum(Integer ipv6PoolNum) {
        this.ipv6PoolNum = ipv6PoolNum;
    }

    /**
     * @param allAddrTotalNum the allAddrTotalNum to set
     */
    public void setAllAddrTotalNum(Integer allAddrTotalNum) {
        this.allAddrTotalNum = allAddrTotalNum;
    }

    /**
     * @param allAddrUsedNum the allAddrUsedNum to set
     */
    public void setAllAddrUsedNum(Integer allAddrUsedNum) {
        this.allAddrUsedNum = allAddrUsedNum;
    }

    /**
     * @param allAddrIdleNum the allAddrIdleNum to set
     */
    public void setAllAddrIdleNum(Integer allAddrIdleNum) {
        this.allAddrIdleNum = allAddrIdleNum;
    }

    /**
     * @param addrUsedPercent the addrUsedPercent to set
     */
    public void setAddrUsedPercent(Integer addrUsedPercent) {
        this.addrUsedPercent = addrUsedPercent;
    }

}
