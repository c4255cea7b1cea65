/*
 * Holds one detail entry of a ring ping test: test name, index and ring id locate the entry, while
 * destination address, packet size, rtt and ttl carry what was measured. Equality and hashing
 * combine the superclass result with those three key fields only. Entries from several rings can
 * thus share an index under one test name and still be told apart.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class RingPingResultDetail extends VmfMO {

    /**
     * 序列化
     */
    private static final long serialVersionUID = 76198948921875672L;

    /**
     * testName
     */
    public static final String TEST_NAME = "testName";

    /**
     * index
     */
    public static final String INDEX = "index";

    /**
     * ringId
     */
    public static final String RING_ID = "ringId";

    /**
     * destIpAddr
     */
    public static final String DEST_IP_ADDR = "destIpAddr";

    /**
     * packetSize
     */
    public static final String PACKET_SIZE = "packetSize";

    /**
     * rtt
     */
    public static final String RTT = "rtt";

    /**
     * ttl
     */
    public static final String TTL = "ttl";

    /**
     * testName
     */
    private String testName;

    /**
     * index
     */
    private Long index;

    /**
     * ringId
     */
    private Long ringId;

    /**
     * destIpAddr
     */
    private String destIpAddr;

    /**
     * packetSize
     */
    private Long packetSize;

    /**
     * rtt
     */
    private Long rtt;

    /**
     * ttl
     */
    private Integer ttl;

    /**
     * Reports the feature constant used by the other result classes here.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;

    }

    @Override
    public int hashCode() {
        // Each key field is folded in order as result = 31 * result + fieldHash, with 0 for null;
        // with superclass hash h, a null name, index 2 and ring id 7 this gives 31*(961h + 2) + 7
        // = 29791h + 69.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (testName == null ? 0 : testName.hashCode());
        result = prime * result + (index == null ? 0 : index.hashCode());
        result = prime * result + (ringId == null ? 0 : ringId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass comparison must pass first, then the exact class must match. After that
        // only name, index and ring id are compared, through Objects.equals, which treats two
        // nulls as equal.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        RingPingResultDetail other = (RingPingResultDetail)obj;
        return Objects.equals(testName, other.testName) && Objects.equals(index, other.index)
            && Objects.equals(ringId, other.ringId);
    }

    public String getTestName() {
        return testName;
    }

    public Long getIndex() {
        return index;
    }

    public Long getRingId() {
        return ringId;
    }

    public String getDestIpAddr() {
        return destIpAddr;
    }

    public Long getPacketSize() {
        return packetSize;
    }

    public Long getRtt() {
        return rtt;
    }

    public Integer getTtl() {
        return ttl;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setIndex(Long index) {
        this.index = index;
    }

    public void setRingId(Long ringId) {
        this.ringId = ringId;
    }

    public void setDestIpAddr(String destIpAddr) {
        this.destIpAddr = destIpAddr;
    }

    public void setPacketSize(Long packetSize) {
        this.packetSize = packetSize;
    }

    public void setRtt(Long rtt) {
        this.rtt = rtt;
    }

    public void setTtl(Integer ttl) {
        this.ttl = ttl;
    }

}
