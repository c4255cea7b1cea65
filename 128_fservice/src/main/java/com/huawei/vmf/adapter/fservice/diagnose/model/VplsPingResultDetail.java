/*
 * Models one probe line of a VPLS ping test: the destination address, packet size, round-trip time
 * and TTL recorded at a given index under a test name. VplsPingResult collects these records as
 * its details. Identity combines the inherited VmfMO identity with test name and index, so two
 * probes of the same test stay distinct by index.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class VplsPingResultDetail extends VmfMO {

    private static final long serialVersionUID = -4658571093414203528L;

    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;
    }

    /**
     * Each constant spells its field name exactly, for callers that refer to fields by name.
     */
    public static final String TEST_NAME = "testName";

    public static final String INDEX = "index";

    public static final String DEST_IP_ADDR = "destIpAddr";

    public static final String PACKET_SIZE = "packetSize";

    public static final String RTT = "rtt";

    public static final String TTL = "ttl";

    private String testName;

    private Long index;

    private String destIpAddr;

    private Long packetSize;

    private Long rtt;

    private Integer ttl;

    @Override
    public int hashCode() {
        final int prime = 31;
        // Takes the parent hash, then folds in testName, then index, each as 31 * result + hash
        // with null counting as 0. For example, index 3 as a Long contributes 3 in the last step.
        int result = super.hashCode();
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        result = prime * result + ((index == null) ? 0 : index.hashCode());
        return result;
    }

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
        VplsPingResultDetail other = (VplsPingResultDetail) obj;
        // Destination, size, round-trip time and TTL are left out, so two details with the same
        // test name and index are equal even if their measurements differ.
        return Objects.equals(testName, other.testName) && Objects.equals(index, other.index);
    }

    public String getTestName() {
        return testName;
    }

    public Long getIndex() {
        return index;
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
