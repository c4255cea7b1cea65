/*
 * Carries the settings for starting a test under FeatureName.DGNTL: test name, VRF, destination
 * and source addresses, first and maximum TTL, timeout and interface name. Values pass through
 * plain setters and getters with no checks or defaults. equals and hashCode use VmfMO's state plus
 * testName alone.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class StartIpTrace extends VmfMO {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 3759692365715629269L;

    public static final String TEST_NAME = "testName";

    public static final String VRF_NAME = "vrfName";

    /**
     * The keys here are "destIpAddr", "sourceAddress" and, below, "firstTtl", not "destAddr",
     * "sourceAddr" and "initTtl" as in StartIp6Trace. Code that handles both classes must use each
     * class's own constants.
     */
    public static final String DEST_IP_ADDR = "destIpAddr";

    public static final String SOURCE_ADDRESS = "sourceAddress";

    public static final String FIRST_TTL = "firstTtl";

    public static final String MAX_TTL = "maxTtl";

    public static final String TIME_OUT = "timeout";

    public static final String IF_NAME = "ifName";

    /**
     * Fields may be null when unset, and the setters do not check that firstTtl is at most maxTtl.
     */
    private String testName;

    private String vrfName;

    private String destIpAddr;

    private String sourceAddress;

    private Integer firstTtl;

    private Integer maxTtl;

    private Long timeout;

    private String ifName;

    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;
    }

    @Override
    public int hashCode() {
        // Uses VmfMO's hash and testName only, matching equals, and a null testName adds 0.
        // Example: a super hash of 1 and testName "a" (hash 97) give 31 * 1 + 97 = 128.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Superclass state is compared before the class and testName.
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class match means StartIpTrace and StartIp6Trace objects never compare equal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        StartIpTrace other = (StartIpTrace) obj;
        // Two null test names are equal here. Other fields are ignored, so adding one to this
        // check requires adding it to hashCode too.
        if (!Objects.equals(testName, other.testName)) {
            return false;
        }
        return true;
    }

    public String getTestName() {
        return testName;
    }

    public String getVrfName() {
        return vrfName;
    }

    public String getDestIpAddr() {
        return destIpAddr;
    }

    public String getSourceAddress() {
        return sourceAddress;
    }

    public Integer getFirstTtl() {
        return firstTtl;
    }

    public Integer getMaxTtl() {
        return maxTtl;
    }

    public Long getTimeout() {
        return timeout;
    }

    public String getIfName() {
        return ifName;
    }

    public void setTestName(final String testName) {
        this.testName = testName;
    }

    public void setVrfName(final String vrfName) {
        this.vrfName = vrfName;
    }

    public void setDestIpAddr(final String destIpAddr) {
        this.destIpAddr = destIpAddr;
    }

    public void setSourceAddress(final String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public void setFirstTtl(final Integer firstTtl) {
        this.firstTtl = firstTtl;
    }

    public void setMaxTtl(final Integer maxTtl) {
        this.maxTtl = maxTtl;
    }

    public void setTimeout(final Long timeout) {
        this.timeout = timeout;
    }

    public void setIfName(final String ifName) {
        this.ifName = ifName;
    }

}
