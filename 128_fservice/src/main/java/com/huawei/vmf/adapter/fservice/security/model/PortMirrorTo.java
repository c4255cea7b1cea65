/*
 * Maps a mirrored NP port to the index of its observation port, with both held as strings.
 * Equality and hashing use the superclass state plus both fields, and the feature is NETMONITOR.
 */
package com.huawei.vmf.adapter.fservice.security.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 *  报文镜像观察端口表
 *
 */
public class PortMirrorTo extends VmfMO {
    private static final long serialVersionUID = 4259076560211276804L;

    public static final String IF_NAME = "ifName";

    public static final String OBSERVE_INDEX = "observeIndex";

    /*被镜像的NP端口名，例如：100GE 0/22/0*/
    private String ifName;

    /*被镜像的观察端口索引*/
    private String observeIndex;

    /**
     * Returns true only after the identity, superclass and exact-class checks pass and both ifName
     * and observeIndex match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
        {
            return true;
        }

        if (!super.equals(obj))
        {
            return false;
        }

        if (getClass() != obj.getClass())
        {
            return false;
        }

        PortMirrorTo other = (PortMirrorTo) obj;
        return Objects.equals(ifName, other.ifName) && Objects.equals(observeIndex, other.observeIndex);

    }

    public FeatureName getFeatureName()
    {
        return FeatureName.NETMONITOR;
    }

    /**
     * Worked example: with both fields null and a super hash of 1, the result is 31*(31*1+0)+0 =
     * 961.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((observeIndex == null) ? 0 : observeIndex.hashCode());
        return result;
    }

    public String getIfName() {
        return ifName;
    }

    public String getObserveIndex() {
        return observeIndex;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    /**
     * The index is kept as a String, so "1" and "01" compare unequal.
     */
    public void setObserveIndex(String observeIndex) {
        this.observeIndex = observeIndex;
    }
}
