/*
 * Holds a StatsEnableVlan row for the Ethernet feature: an interface name and a statisEnable
 * string. Equality and hashing combine the parent's identity with ifName only. toString reports
 * the device and VR IDs, read through the inherited getters, plus ifName.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.ethernet;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * StatsEnableVlan表
 */
public class StatsEnableVlan extends VmfMO {
    private static final long serialVersionUID = -7805576900162573693L;
    
    public static final String IF_NAME = "ifName";
    
    public static final String STATIS_ENABLE = "statisEnable";
    
    private String ifName;

    private String statisEnable;

    /**
     * Does not print statisEnable. Output has the form "StatsEnableVlan [devID=..., vrID=...,
     * ifName=...]", and because it uses the runtime class's simple name, a subclass prints its own
     * name.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", ifName=");
        builder.append(ifName);
        builder.append("]");
        return builder.toString();
    }

    public FeatureName getFeatureName() {
        return FeatureName.ETHERNET;
    }
    
    /**
     * Changing statisEnable does not affect equality, so an interface keeps one identity whatever
     * its setting.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
        {
            return false;
        }
        StatsEnableVlan other = (StatsEnableVlan) obj;
        return Objects.equals(ifName, other.ifName);
    }

    /**
     * Returns the parent hash times 31 plus the ifName hash, or 0 for null.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    public String getIfName() {
        return ifName;
    }

    public String getStatisEnable() {
        return statisEnable;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setStatisEnable(String statisEnable) {
        this.statisEnable = statisEnable;
    }
}
