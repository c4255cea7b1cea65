/*
 * Holds an interface name and a packet count, size and speed for an EFM feature request. It is a
 * VmfMO bean with no equals or hashCode override and no validation.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class EfmTestPacket extends VmfMO {
    private static final long serialVersionUID = 104516050331424476L;

    private String ifName;

    /**
     * All three packet values are Long, so the setters need long-typed arguments such as 100L.
     * Each value stays null until it is set.
     */
    private Long packetCount;

    private Long packetSize;

    private Long packetSpeed;

    public EfmTestPacket() {
        super();
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.EFM;
    }

    /**
     * Keys match the field names. PACKET_SIZE is "packetSize" here, whereas CreateTwoWayDM maps
     * the same constant name to "pktSize".
     */
    public static final String IF_NAME = "ifName";

    public static final String PACKET_COUNT = "packetCount";

    public static final String PACKET_SIZE = "packetSize";

    public static final String PACKET_SPEED = "packetSpeed";

    public String getIfName() {
        return ifName;
    }

    public Long getPacketCount() {
        return packetCount;
    }

    public Long getPacketSize() {
        return packetSize;
    }

    public Long getPacketSpeed() {
        return packetSpeed;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setPacketCount(Long packetCount) {
        this.packetCount = packetCount;
    }

    public void setPacketSize(Long packetSize) {
        this.packetSize = packetSize;
    }

    public void setPacketSpeed(Long packetSpeed) {
        this.packetSpeed = packetSpeed;
    }
}
