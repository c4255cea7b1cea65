/*
 * Carries the settings for starting a test under FeatureName.DGNTL: test name, VRF, destination
 * and source addresses, packet size and count, initial and maximum TTL, UDP port number, two sid
 * strings and a timeout. Values go in through setters and come out through getters without any
 * checks or defaults. Equality and hashing depend on VmfMO's state plus testName alone.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class StartIp6Trace extends VmfMO {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -3336734485883127124L;

    /**
     * Each key equals its field's name. For example, INIT_TTL is "initTtl" for initTtl and
     * UDP_PORT_NUM is "udpPortNum" for udpPortNum.
     */
    public static final String TEST_NAME = "testName";

    public static final String VRF_NAME = "vrfName";

    public static final String DEST_ADDR = "destAddr";

    public static final String SOURCE_ADDR = "sourceAddr";

    public static final String PACKET_SIZE = "packetSize";

    public static final String PACKET_COUNT = "packetCount";

    public static final String INIT_TTL = "initTtl";

    public static final String MAX_TTL = "maxTtl";

    public static final String UDP_PORT_NUM = "udpPortNum";

    public static final String SID_1 = "sid1";

    public static final String SID_2 = "sid2";

    public static final String TIME_OUT = "timeout";

    /**
     * The boxed Long and Integer fields allow null for an unset value. The setters do not check
     * that initTtl is at most maxTtl or that any value is in range.
     */
    private String testName;

    private String vrfName;

    private String destAddr;

    private String sourceAddr;

    private Long packetSize;

    private Long udpPortNum;

    private Integer initTtl;

    private Integer maxTtl;

    private Long packetCount;

    private String sid1;

    private String sid2;

    private Long timeout;

    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;
    }

    @Override
    public int hashCode() {
        // Combines VmfMO's hash with testName only, so it matches equals, and a null testName adds
        // 0. Example: if the super hash is 0 and testName is "a" (hash 97), the result is 31 * 0 +
        // 97 = 97.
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
        // Superclass state must match before the class and testName are compared.
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class match means a StartIp6Trace never equals another class with the same
        // testName.
        if (getClass() != obj.getClass()) {
            return false;
        }
        StartIp6Trace other = (StartIp6Trace) obj;
        // Two null test names compare equal here. All other fields are ignored, so a field added
        // to this check must also be added to hashCode.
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

    public String getDestAddr() {
        return destAddr;
    }

    public String getSourceAddr() {
        return sourceAddr;
    }

    public Long getPacketSize() {
        return packetSize;
    }

    public Long getUdpPortNum() {
        return udpPortNum;
    }

    public Integer getInitTtl() {
        return initTtl;
    }

    public Integer getMaxTtl() {
        return maxTtl;
    }

    public Long getPacketCount() {
        return packetCount;
    }

    public String getSid1() {
        return sid1;
    }

    public String getSid2() {
        return sid2;
    }

    public Long getTimeout() {
        return timeout;
    }

    public void setTestName(final String testName) {
        this.testName = testName;
    }

    public void setVrfName(final String vrfName) {
        this.vrfName = vrfName;
    }

    public void setDestAddr(final String destAddr) {
        this.destAddr = destAddr;
    }

    public void setSourceAddr(final String sourceAddr) {
        this.sourceAddr = sourceAddr;
    }

    public void setPacketSize(final Long packetSize) {
        this.packetSize = packetSize;
    }

    public void setUdpPortNum(final Long udpPortNum) {
        this.udpPortNum = udpPortNum;
    }

    public void setInitTtl(final Integer initTtl) {
        this.initTtl = initTtl;
    }

    public void setMaxTtl(final Integer maxTtl) {
        this.maxTtl = maxTtl;
    }

    public void setPacketCount(final Long packetCount) {
        this.packetCount = packetCount;
    }

    public void setSid1(final String sid1) {
        this.sid1 = sid1;
    }

    public void setSid2(final String sid2) {
        this.sid2 = sid2;
    }

    public void setTimeout(final Long timeout) {
        this.timeout = timeout;
    }

}
