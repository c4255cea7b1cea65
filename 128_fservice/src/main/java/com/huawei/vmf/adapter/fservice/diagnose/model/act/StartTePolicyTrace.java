/*
 * Holds the settings of one named test that targets a policy. The policy is identified by name,
 * endpoint address, color and binding SID, and the probes are shaped by source address, packet
 * size, timeout, initial and maximum hop limits, UDP port, traffic class and endOp. Unlike
 * StartTePolicyPing, it has no interval or packet count. All fields are nullable and are stored
 * and returned as given, and each String constant spells a field name exactly. Equality and
 * hashing use the superclass result plus testName only.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class StartTePolicyTrace extends VmfMO {

    private static final long serialVersionUID = 1L;

    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;
    }

    public static final String TEST_NAME = "testName";

    public static final String SOURCE_ADDRESS = "sourceAddress";

    public static final String PACKET_SIZE = "packetSize";

    public static final String TIME_OUT = "timeout";

    public static final String INIT_HOP_LIMIT = "initHopLimit";

    public static final String MAX_HOP_LIMIT = "maxHopLimit";

    public static final String UDP_PORT_NUM = "udpPortNum";

    public static final String TRAFFIC_CLASS = "trafficClass";

    public static final String POLICY_NAME = "policyName";

    public static final String END_POINT_IP = "endPointIp";

    public static final String COLOR = "color";

    public static final String BINDING_SID = "bindingSid";

    public static final String END_OP = "endOp";

    private String testName;

    private String sourceAddress;

    private Long packetSize;

    private Long timeout;

    /**
     * initHopLimit and maxHopLimit are separate fields. Nothing checks that either is set or that
     * the initial limit does not exceed the maximum.
     */
    private Integer initHopLimit;

    private Integer maxHopLimit;

    /**
     * There is no range check, so values outside the UDP port range 0 to 65535 are stored as
     * given.
     */
    private Integer udpPortNum;

    private Integer trafficClass;

    private String policyName;

    private String endPointIp;

    private Long color;

    private String bindingSid;

    private String endOp;

    public StartTePolicyTrace() {
        super();
    }

    /**
     * Identity is based on the test name only.
     */
    @Override
    public int hashCode() {
        // Multiplies the superclass hash by 31 and adds the testName hash, or 0 when testName is
        // null. For example, a superclass hash of 1 and the test name "a" (hash 97) give 128.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        return result;
    }

    /**
     * Passes only with a passing superclass check, an identical runtime class, and equal test
     * names, null matching null. Hop limits, port and policy fields play no part.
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
        StartTePolicyTrace other = (StartTePolicyTrace) obj;
        return Objects.equals(testName, other.testName);
    }

    public String getTestName() {
        return this.testName;
    }

    public String getSourceAddress() {
        return this.sourceAddress;
    }

    public Long getPacketSize() {
        return this.packetSize;
    }

    public Long getTimeout() {
        return this.timeout;
    }

    public Integer getInitHopLimit() {
        return this.initHopLimit;
    }

    public Integer getMaxHopLimit() {
        return this.maxHopLimit;
    }

    public Integer getUdpPortNum() {
        return this.udpPortNum;
    }

    public Integer getTrafficClass() {
        return this.trafficClass;
    }

    public String getPolicyName() {
        return this.policyName;
    }

    public String getEndPointIp() {
        return this.endPointIp;
    }

    public Long getColor() {
        return this.color;
    }

    public String getBindingSid() {
        return this.bindingSid;
    }

    public String getEndOp() {
        return this.endOp;
    }

    /**
     * Changing testName changes the hash code, so an object already held in a hash-based set or
     * map stops being found there.
     */
    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public void setPacketSize(Long packetSize) {
        this.packetSize = packetSize;
    }

    public void setTimeout(Long timeout) {
        this.timeout = timeout;
    }

    public void setInitHopLimit(Integer initHopLimit) {
        this.initHopLimit = initHopLimit;
    }

    public void setMaxHopLimit(Integer maxHopLimit) {
        this.maxHopLimit = maxHopLimit;
    }

    public void setUdpPortNum(Integer udpPortNum) {
        this.udpPortNum = udpPortNum;
    }

    public void setTrafficClass(Integer trafficClass) {
        this.trafficClass = trafficClass;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public void setEndPointIp(String endPointIp) {
        this.endPointIp = endPointIp;
    }

    public void setColor(Long color) {
        this.color = color;
    }

    public void setBindingSid(String bindingSid) {
        this.bindingSid = bindingSid;
    }

    public void setEndOp(String endOp) {
        this.endOp = endOp;
    }

}
