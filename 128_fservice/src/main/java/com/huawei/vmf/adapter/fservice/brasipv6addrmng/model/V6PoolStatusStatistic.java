/*
 * Holds the statistics of one IPv6 address pool: its name, index, total, used and free address
 * counts, and a usage percentage. Each value is stored as set and returned unchanged, and no value
 * is derived from another. The string constants repeat the field names, so code can refer to a
 * property by name. Equality and hashing use the pool name together with the inherited VmfMO
 * comparison; the counts and the index play no part.
 */
package com.huawei.vmf.adapter.fservice.brasipv6addrmng.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class V6PoolStatusStatistic extends VmfMO {

    /**
     * V6PoolStatusStatistic
     */
    private static final long serialVersionUID = -2129226152046578523L;

    public static final String POOL_NAME = "poolName";//地址池名

    public static final String IP6_ADDR_TOTAL = "ip6AddrTotal";//地址池总的地址个数

    public static final String IP6_ADDR_USED = "ip6AddrUsed";//地址池已使用的地址个数

    public static final String IP6_ADDR_FREE = "ip6AddrFree";//地址池中可使用的地址个数

    public static final String IP6_ADDR_USED_PERC = "ip6AddrUsedPerc";//地址池利用率

    public static final String POOL_INDEX = "poolIndex";//地址池索引

    private String poolName;

    private Integer ip6AddrTotal;

    private Integer ip6AddrUsed;

    private Integer ip6AddrFree;

    private Integer ip6AddrUsedPerc;

    /**
     * poolIndex is left out of equals and hashCode, so two objects with the same name but
     * different indexes compare equal.
     */
    private Integer poolIndex;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASIPV6ADDRMNG;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the inherited hash and folds in only poolName, matching what equals
        // compares, so equal objects hash alike; a null name contributes 0.
        int result = super.hashCode();
        result = prime * result + ((poolName == null) ? 0 : poolName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The inherited comparison must pass first; then the exact runtime class must match, so an
        // instance of a subclass never equals this one.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        V6PoolStatusStatistic other = (V6PoolStatusStatistic) obj;
        // Objects.equals treats two null names as equal, so statistics with no pool name match
        // each other if the inherited check also passes.
        return (Objects.equals(this.poolName, other.poolName));
    }

    /**
     * @return the poolName
     */
    public String getPoolName() {
        return poolName;
    }

    /**
     * @return the ip6AddrTotal
     */
    public Integer getIp6AddrTotal() {
        return ip6AddrTotal;
    }

    /**
     * @return the ip6AddrUsed
     */
    public Integer getIp6AddrUsed() {
        return ip6AddrUsed;
    }

    /**
     * @return the ip6AddrFree
     */
    public Integer getIp6AddrFree() {
        return ip6AddrFree;
    }

    /**
     * @return the ip6AddrUsedPerc
     */
    public Integer getIp6AddrUsedPerc() {
        return ip6AddrUsedPerc;
    }

    /**
     * @return the poolIndex
     */
    public Integer getPoolIndex() {
        return poolIndex;
    }

    /**
     * @param poolName the poolName to set
     */
    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }

    /**
     * @param ip6AddrTotal the ip6AddrTotal to set
     */
    public void setIp6AddrTotal(Integer ip6AddrTotal) {
        this.ip6AddrTotal = ip6AddrTotal;
    }

    /**
     * @param ip6AddrUsed the ip6AddrUsed to set
     */
    public void setIp6AddrUsed(Integer ip6AddrUsed) {
        this.ip6AddrUsed = ip6AddrUsed;
    }

    /**
     * @param ip6AddrFree the ip6AddrFree to set
     */
    public void setIp6AddrFree(Integer ip6AddrFree) {
        this.ip6AddrFree = ip6AddrFree;
    }

    /**
     * @param ip6AddrUsedPerc the ip6AddrUsedPerc to set
     */
    public void setIp6AddrUsedPerc(Integer ip6AddrUsedPerc) {
        this.ip6AddrUsedPerc = ip6AddrUsedPerc;
    }

    /**
     * @param poolIndex the poolIndex to set
     */
    public void setPoolIndex(Integer poolIndex) {
        this.poolIndex = poolIndex;
    }

}
