/*
 * Holds the settings of one named test that targets a policy. The policy is identified by name,
 * endpoint address, color and binding SID, and the probes are shaped by source address, interval,
 * packet size and count, timeout, traffic class, hop limit and endOp. All fields are nullable and
 * are stored and returned as given. Each String constant spells a field name exactly. Equality and
 * hashing use the superclass result plus testName only, and this class has no nested code lists.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class StartTePolicyPing extends VmfMO {

    private static final long serialVersionUID = 1L;

    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;
    }

    public static final String TEST_NAME = "testName";

    public static final String SOURCE_ADDRESS = "sourceAddress";

    public static final String INTERVAL = "interval";

    public static final String PACKET_SIZE = "packetSize";

    public static final String PACKET_COUNT = "packetCount";

    public static final String TIME_OUT = "timeout";

    public static final String TRAFFIC_CLASS = "trafficClass";

    public static final String HOP_LIMIT = "hopLimit";

    public static final String POLICY_NAME = "policyName";

    public static final String END_POINT_IP = "endPointIp";

    public static final String COLOR = "color";

    public static final String BINDING_SID = "bindingSid";

    public static final String END_OP = "endOp";

    private String testName;

    /**
     * Addresses are kept as plain Strings and never parsed here, so any text is accepted.
     */
    private String sourceAddress;

    private Long interval;

    private Long packetSize;

    private Long packetCount;

    private Long timeout;

    private Integer trafficClass;

    private Integer hopLimit;

    /**
     * policyName, endPointIp, color and bindingSid are independent fields. Nothing here requires
     * any of them to be set or checks them against one another.
     */
    private String policyName;

    private String endPointIp;

    private Long color;

    private String bindingSid;

    private String endOp;

    public StartTePolicyPing() {
        super();
    }

    /**
     * Identity is based on the test name only.
     */
    @Override
    public int hashCode() {
        // The hash is 31 times the superclass hash plus the testName hash, or plus 0 when testName
        // is null. The policy and probe fields never change it.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        return result;
    }

    /**
     * Returns true only for the same exact runtime class, a passing superclass check, and equal
     * test names, with two nulls counting as equal. Two requests for different policies but the
     * same test name are therefore equal here.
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
        StartTePolicyPing other = (StartTePolicyPing) obj;
        return Objects.equals(testName, other.testName);
    }

    public String getTestName() {
        return this.testName;
    }

    public String getSourceAddress() {
        return this.sourceAddress;
    }

    public Long getInterval() {
        return this.interval;
    }

    public Long getPacketSize() {
        return this.packetSize;
    }

    public Long getPacketCount() {
        return this.packetCount;
    }

    public Long getTimeout() {
        return this.timeout;
    }

    public Integer getTrafficClass() {
        return this.trafficClass;
    }

    public Integer getHopLimit() {
        return this.hopLimit;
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
     * testName feeds hashCode, so set it before the object is placed in a hash-based collection.
     */
    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public void setInterval(Long interval) {
        this.interval = interval;
    }

    public void setPacketSize(Long packetSize) {
        this.packetSize = packetSize;
    }

    public void setPacketCount(Long packetCount) {
        this.packetCount = packetCount;
    }

    public void setTimeout(Long timeout) {
        this.timeout = timeout;
    }

    public void setTrafficClass(Integer trafficClass) {
        this.trafficClass = trafficClass;
    }

    public void setHopLimit(Integer hopLimit) {
        this.hopLimit = hopLimit;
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
