/*
 * Models one hop of a VPLS trace test, recording the TTL, destination address and round-trip time
 * at an index under a test name. VplsTraceResult holds these records as its details. Identity is
 * the inherited VmfMO identity plus test name and index, so each hop of one test is told apart by
 * its index.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class VplsTraceResultDetail extends VmfMO {

    private static final long serialVersionUID = -6775083487945003407L;

    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;
    }

    /**
     * Each constant spells its field name exactly, for use wherever fields are referred to by
     * name.
     */
    public static final String TEST_NAME = "testName";

    public static final String INDEX = "index";

    public static final String DEST_IP_ADDR = "destIpAddr";

    public static final String RTT = "rtt";

    public static final String TTL = "ttl";

    private String testName;

    private Long index;

    private Integer ttl;

    private String destIpAddr;

    private Long rtt;

    @Override
    public int hashCode() {
        final int prime = 31;
        // Folds testName and then index onto the parent hash as 31 * result + hash, with nulls
        // counting as 0. Int overflow wraps.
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
        VplsTraceResultDetail other = (VplsTraceResultDetail) obj;
        // TTL, address and round-trip time are ignored, so a hop re-recorded with new measurements
        // at the same index compares equal to the old one.
        return Objects.equals(testName, other.testName) && Objects.equals(index, other.index);
    }

    public String getTestName() {
        return testName;
    }

    public Long getIndex() {
        return index;
    }

    public Integer getTtl() {
        return ttl;
    }

    public String getDestIpAddr() {
        return destIpAddr;
    }

    public Long getRtt() {
        return rtt;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setIndex(Long index) {
        this.index = index;
    }

    public void setTtl(Integer ttl) {
        this.ttl = ttl;
    }

    public void setDestIpAddr(String destIpAddr) {
        this.destIpAddr = destIpAddr;
    }

    public void setRtt(Long rtt) {
        this.rtt = rtt;
    }

}
