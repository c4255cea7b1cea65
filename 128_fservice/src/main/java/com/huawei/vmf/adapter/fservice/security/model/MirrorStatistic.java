/*
 * Holds one row of port-mirror traffic statistics: the mirrored port name, direction, inbound and
 * outbound packet and byte counts, PPS and BPS rates, and a mirror type, all as nullable wrappers.
 * The public string constants hold the field names as plain text, one per field. Equality and
 * hashing run over the superclass state plus all eleven fields. getFeatureName ties every instance
 * to the NETMONITOR feature whatever its values.
 */
package com.huawei.vmf.adapter.fservice.security.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 *  端口镜像统计表
 *
 */
public class MirrorStatistic extends VmfMO {
    private static final long serialVersionUID = 8468225074941724816L;

    /**
     * Each constant's value is the exact field name as declared, including the spellings
     * inBoundPackes and outBoundPackes, so keep constant and field in step when renaming either.
     */
    public static final String IF_NAME = "ifName";

    public static final String DIRECTION_ = "direction";

    public static final String INBOUND_PACKETS = "inBoundPackes";

    public static final String INBOUND_BYTES = "inBoundBytes";

    public static final String OUTBOUND_PACKETS = "outBoundPackes";

    public static final String OUTBOUND_BYTES = "outBoundBytes";

    public static final String MIRROR_TYPE = "mirrorType";

    public static final String INBOUND_PPS = "inBoundPPS";

    public static final String OUTBOUND_PPS = "outBoundPPS";

    public static final String INBOUND_BPS = "inBoundBPS";

    public static final String OUTBOUND_BPS = "outBoundBPS";

    /*镜像上行端口名*/
    private String ifName;

    /*镜像统计方向*/
    private String direction;

    /*上行流量镜像端口进入的报文数目，单位个*/
    private Integer inBoundPackes;

    /*上行流量镜像端口进入的报文字节数，单位字节*/
    private Integer inBoundBytes;

    /*下行流量镜像端口发出的报文数目，单位个*/
    private Integer outBoundPackes;

    /*下行流量镜像端口发出的报文字节数，单位字节*/
    private Integer outBoundBytes;

    private Integer mirrorType;

    /*上行流量镜像端口PPS速率*/
    private Integer inBoundPPS;

    /*下行流量镜像端口PPS速率*/
    private Integer outBoundPPS;

    /*上行流量镜像端口BPS速率*/
    private Integer inBoundBPS;

    /*下行流量镜像端口BPS速率*/
    private Integer outBoundBPS;

    /**
     * Checks run in order: same reference, then the superclass's equals, then an exact runtime
     * class match, so a subclass instance never equals a MirrorStatistic. Only after all three
     * pass are the eleven fields compared.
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

        MirrorStatistic other = (MirrorStatistic) obj;
        // Every counter and rate takes part, so two snapshots of the same port and direction
        // differ as soon as any counter has moved. Objects.equals counts two nulls as equal, so
        // fields left unset on both sides match.
        return Objects.equals(ifName, other.ifName) && Objects.equals(direction, other.direction)
            && Objects.equals(inBoundPackes, other.inBoundPackes) && Objects.equals(inBoundBytes, other.inBoundBytes)
            && Objects.equals(outBoundPackes, other.outBoundPackes)
            && Objects.equals(outBoundBytes, other.outBoundBytes) && Objects.equals(mirrorType, other.mirrorType)
            && Objects.equals(inBoundPPS, other.inBoundPPS) && Objects.equals(outBoundPPS, other.outBoundPPS)
            && Objects.equals(inBoundBPS, other.inBoundBPS) && Objects.equals(outBoundBPS, other.outBoundBPS);
    }

    /**
     * Returns the same constant for every instance, independent of any field.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.NETMONITOR;
    }

    /**
     * Folds onto super.hashCode() the same eleven fields that equals compares, so equal objects
     * hash alike. A field added to or removed from equals must be changed here too.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Each step multiplies the running result by 31 and adds the field's hash, with null
        // adding 0. For example, from a super hash of 1 with ifName null, the result after this
        // line is 31*1+0 = 31. An Integer's hash is its int value, so an inBoundPackes of 5 adds
        // exactly 5 at its step.
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((direction == null) ? 0 : direction.hashCode());
        result = prime * result + ((inBoundPackes == null) ? 0 : inBoundPackes.hashCode());
        result = prime * result + ((inBoundBytes == null) ? 0 : inBoundBytes.hashCode());
        result = prime * result + ((outBoundPackes == null) ? 0 : outBoundPackes.hashCode());
        result = prime * result + ((outBoundBytes == null) ? 0 : outBoundBytes.hashCode());
        result = prime * result + ((mirrorType == null) ? 0 : mirrorType.hashCode());
        result = prime * result + ((inBoundPPS == null) ? 0 : inBoundPPS.hashCode());
        result = prime * result + ((outBoundPPS == null) ? 0 : outBoundPPS.hashCode());
        result = prime * result + ((inBoundBPS == null) ? 0 : inBoundBPS.hashCode());
        result = prime * result + ((outBoundBPS == null) ? 0 : outBoundBPS.hashCode());

        // The repeated multiplications can overflow int, and the value then wraps around without
        // any error.
        return result;
    }

    public String getIfName() {
        return ifName;
    }

    public String getDirection() {
        return direction;
    }

    /**
     * Returns the stored wrapper, which is null if never set. Unboxing it straight into an int
     * throws NullPointerException.
     */
    public Integer getInBoundPackes() {
        return inBoundPackes;
    }

    public Integer getInBoundBytes() {
        return inBoundBytes;
    }

    public Integer getOutBoundPackes() {
        return outBoundPackes;
    }

    public Integer getOutBoundBytes() {
        return outBoundBytes;
    }

    public Integer getMirrorType() {
        return mirrorType;
    }

    public Integer getInBoundPPS() {
        return inBoundPPS;
    }

    public Integer getOutBoundPPS() {
        return outBoundPPS;
    }

    public Integer getInBoundBPS() {
        return inBoundBPS;
    }

    public Integer getOutBoundBPS() {
        return outBoundBPS;
    }

    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setInBoundPackes(Integer inBoundPackes) {
        this.inBoundPackes = inBoundPackes;
    }

    public void setInBoundBytes(Integer inBoundBytes) {
        this.inBoundBytes = inBoundBytes;
    }

    public void setOutBoundPackes(Integer outBoundPackes) {
        this.outBoundPackes = outBoundPackes;
    }

    public void setOutBoundBytes(Integer outBoundBytes) {
        this.outBoundBytes = outBoundBytes;
    }

    public void setMirrorType(Integer mirrorType) {
        this.mirrorType = mirrorType;
    }

    public void setInBoundPPS(Integer inBoundPPS) {
        this.inBoundPPS = inBoundPPS;
    }

    public void setOutBoundPPS(Integer outBoundPPS) {
        this.outBoundPPS = outBoundPPS;
    }

    public void setInBoundBPS(Integer inBoundBPS) {
        this.inBoundBPS = inBoundBPS;
    }

    public void setOutBoundBPS(Integer outBoundBPS) {
        this.outBoundBPS = outBoundBPS;
    }
}
