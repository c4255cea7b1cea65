/*
 * Serializable holder for one cluster's configuration-status string, read and written through its
 * getter and setter; equality and hashing add that string on top of the inherited Object checks.
 */
package com.huawei.vmf.adapter.fservice.clusterstatus.model;

import java.io.Serializable;

/**
 * 集群状态.
 */
public class ClusterStatusInfo implements Serializable {
    /**
     * Serial version UUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 返回当前实例对象的Hash Code值
     * 
     * @return Hash值
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A null cfgStatus adds 0, so the result is then 31 times the inherited hash.
        result = prime * result + ((cfgStatus == null) ? 0 : cfgStatus.hashCode());
        return result;
    }

    /**
     * 是否与指定对象相同。
     * 
     * @param obj
     *            对比对象
     * @return true：相同；false：不同
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (!(obj instanceof ClusterStatusInfo)) {
            return false;
        }
        ClusterStatusInfo other = (ClusterStatusInfo) obj;
        // Two null values count as equal; otherwise String equality on cfgStatus decides, and
        // cfgStatus is also the only field mixed into hashCode.
        if (getCfgStatus() == null) {
            if (other.getCfgStatus() != null) {
                return false;
            } else {
                return true;
            }
        } else {
            return getCfgStatus().equals(other.getCfgStatus());
        }
    }

    /**
     * 配置状态.
     */
    private String cfgStatus;

    public String getCfgStatus() {
        return cfgStatus;
    }

    public void setCfgStatus(String cfgStatus) {
        this.cfgStatus = cfgStatus;
    }

}
