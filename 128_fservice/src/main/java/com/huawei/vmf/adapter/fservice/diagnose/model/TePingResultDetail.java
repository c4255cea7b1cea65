/*
 * Holds one detail entry of a ping run over a path: test name, path index and entry index identify
 * it, and an IPv6 destination address, packet size, hop limit and rtt carry the result. Equality
 * and hashing add only those three key fields to the superclass result. Entries on different paths
 * with the same index stay distinct, while repeated measurements under one key compare equal.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class TePingResultDetail extends VmfMO {
    /**
     * 序列id
     */
    private static final long serialVersionUID = 1L;

    /**
     * testName
     */
    public static final String TEST_NAME = "testName";

    /**
     * pathIndex
     */
    public static final String PATH_INDEX = "pathIndex";

    /**
     * index
     */
    public static final String INDEX = "index";

    /**
     * destIpv6Addr
     */
    public static final String DEST_IPV6_ADDR = "destIpv6Addr";

    /**
     * packetSize
     */
    public static final String PACKET_SIZE = "packetSize";

    /**
     * hopLimit
     */
    public static final String HOP_LIMIT = "hopLimit";

    /**
     * rtt
     */
    public static final String RTT = "rtt";

    /**
     * testName
     */
    private String testName;

    /**
     * pathIndex
     */
    private Long pathIndex;

    /**
     * index
     */
    private Long index;

    /**
     * destIpv6Addr
     */
    private String destIpv6Addr;

    /**
     * packetSize
     */
    private Long packetSize;

    /**
     * hopLimit
     */
    private Integer hopLimit;

    /**
     * rtt
     */
    private Long rtt;

    /**
     * Returns the feature constant used across the result classes here.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;
    }

    @Override
    public int hashCode() {
        // The three keys are folded in with multiplier 31 and null as 0; with superclass hash h, a
        // null name, path 1 and index 4 the value is 31*(961h + 1) + 4 = 29791h + 35.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (testName == null ? 0 : testName.hashCode());
        result = prime * result + (pathIndex == null ? 0 : pathIndex.hashCode());
        result = prime * result + (index == null ? 0 : index.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass must report equality before the exact class is checked; the key fields
        // are then compared with Objects.equals, so two nulls match.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        TePingResultDetail other = (TePingResultDetail)obj;
        return Objects.equals(testName, other.testName) && Objects.equals(pathIndex, other.pathIndex)
            && Objects.equals(index, other.index);
    }

    public String getTestName() {
        return testName;
    }

    public Long getPathIndex() {
        return pathIndex;
    }

    public Long getIndex() {
        return index;
    }

    public String getDestIpv6Addr() {
        return destIpv6Addr;
    }

    public Long getPacketSize() {
        return packetSize;
    }

    public Integer getHopLimit() {
        return hopLimit;
    }

    public Long getRtt() {
        return rtt;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setPathIndex(Long pathIndex) {
        this.pathIndex = pathIndex;
    }

    public void setIndex(Long index) {
        this.index = index;
    }

    public void setDestIpv6Addr(String destIpv6Addr) {
        this.destIpv6Addr = destIpv6Addr;
    }

    public void setPacketSize(Long packetSize) {
        this.packetSize = packetSize;
    }

    /**
     * hopLimit is an Integer here, while TeTraceResultDetail holds it as a Long.
     */
    public void setHopLimit(Integer hopLimit) {
        this.hopLimit = hopLimit;
    }

    public void setRtt(Long rtt) {
        this.rtt = rtt;
    }

}
