/*
 * Describes one port-mirroring rule: the NP port to mirror, the direction, a CPU-packet flag and
 * the classification rule id used for filtering. It belongs to the NETMONITOR feature. It compares
 * and hashes on the superclass state plus all four fields.
 */
package com.huawei.vmf.adapter.fservice.security.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 *  报文镜像配置表
 *
 */
public class PortMirror extends VmfMO {
    private static final long serialVersionUID = -2491343221960432039L;

    public static final String IF_NAME = "ifName";

    public static final String DIRECTION_ = "direction";

    public static final String CPU_PACKET_ = "cpuPacket";

    /**
     * The value is the lowercase field name filterid, not the constant's underscored spelling.
     */
    public static final String FILTER_ID = "filterid";

    /*被镜像的NP端口名，例如：100GE 0/22/0*/
    private String ifName;

    /*镜像生效方向*/
    private String direction;

    /*镜像CPU行为*/
    private Boolean cpuPacket;

    /*镜像使用的业务流分类规则名*/
    private Integer filterid;

    /**
     * Identity comes first, then the superclass check, then an exact class match. The four fields
     * are compared only after all three pass, and two nulls count as equal.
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

        PortMirror other = (PortMirror) obj;
        return Objects.equals(ifName, other.ifName) && Objects.equals(direction, other.direction) && (Objects
                .equals(cpuPacket, other.cpuPacket) && Objects.equals(filterid, other.filterid));
    }

    public FeatureName getFeatureName() {
        return FeatureName.NETMONITOR;
    }

    /**
     * Uses the same four fields as equals in the same order, so a field added to one must be added
     * to the other.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((direction == null) ? 0 : direction.hashCode());
        result = prime * result + ((cpuPacket == null) ? 0 : cpuPacket.hashCode());
        result = prime * result + ((filterid == null) ? 0 : filterid.hashCode());
        return result;
    }

    public String getIfName() {
        return ifName;
    }

    public String getDirection() {
        return direction;
    }

    /**
     * May return null, which stays distinct from false both here and in equals.
     */
    public Boolean getCpuPacket() {
        return cpuPacket;
    }

    public Integer getFilterid() {
        return filterid;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setCpuPacket(Boolean cpuPacket) {
        this.cpuPacket = cpuPacket;
    }

    public void setFilterid(Integer filterid) {
        this.filterid = filterid;
    }
}
