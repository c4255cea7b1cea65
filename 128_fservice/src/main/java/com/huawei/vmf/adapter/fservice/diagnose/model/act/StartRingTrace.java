/*
 * Holds the settings of one named ring test as nullable boxed fields: ring id and direction, sink
 * node, packet size, exp, ttl, reply mode and timeout. Unlike StartRingPing, it has no packet
 * count or interval. Plain setters store these fields and plain getters return them, and each
 * String constant spells a field name exactly. Equality and hashing use the superclass result plus
 * testName only.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class StartRingTrace extends VmfMO {

    private static final long serialVersionUID = -8140122452059179464L;

    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;
    }

    public static final String TEST_NAME = "testName";

    public static final String RING_ID = "ringId";

    public static final String RING_DIRECT = "ringDirect";

    public static final String SINK_NODE_ID = "sinkNodeId";

    public static final String PACKET_SIZE = "packetSize";

    public static final String EXP = "exp";

    public static final String TTL = "ttl";

    public static final String REPLY_MODE = "replyMode";

    public static final String TIME_OUT = "timeout";

    private String testName;

    /**
     * ringId is an Integer here but a Long in StartRingPing.
     */
    private Integer ringId;

    private Integer ringDirect;

    private Integer sinkNodeId;

    private Long packetSize;

    private Integer exp;

    private Integer ttl;

    private Integer replyMode;

    private Long timeout;

    public StartRingTrace() {
        super();
    }

    /**
     * Identity is based on the test name only.
     */
    @Override
    public int hashCode() {
        // Multiplies the superclass hash by 31 and adds the testName hash, or 0 for a null name.
        // For example, a superclass hash of 2 and the test name "a" (hash 97) give 31 * 2 + 97 =
        // 159.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        return result;
    }

    /**
     * Needs a passing superclass check, the exact same runtime class, and equal test names, with
     * null matching null. Differences in ring or probe settings do not make two objects unequal.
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
        StartRingTrace other = (StartRingTrace) obj;
        return Objects.equals(testName, other.testName);
    }

    public String getTestName() {
        return this.testName;
    }

    public Integer getRingId() {
        return this.ringId;
    }

    public Integer getRingDirect() {
        return this.ringDirect;
    }

    public Integer getSinkNodeId() {
        return this.sinkNodeId;
    }

    public Long getPacketSize() {
        return this.packetSize;
    }

    public Integer getExp() {
        return this.exp;
    }

    public Integer getTtl() {
        return this.ttl;
    }

    public Integer getReplyMode() {
        return this.replyMode;
    }

    public Long getTimeout() {
        return this.timeout;
    }

    /**
     * Changing testName changes the hash code, so an object already held in a hash-based set or
     * map can no longer be found there.
     */
    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setRingId(Integer ringId) {
        this.ringId = ringId;
    }

    public void setRingDirect(Integer ringDirect) {
        this.ringDirect = ringDirect;
    }

    public void setSinkNodeId(Integer sinkNodeId) {
        this.sinkNodeId = sinkNodeId;
    }

    public void setPacketSize(Long packetSize) {
        this.packetSize = packetSize;
    }

    public void setExp(Integer exp) {
        this.exp = exp;
    }

    public void setTtl(Integer ttl) {
        this.ttl = ttl;
    }

    /**
     * Stores any Integer or null, and nothing checks the value against REPLY_MODE_ENUM.
     */
    public void setReplyMode(Integer replyMode) {
        this.replyMode = replyMode;
    }

    public void setTimeout(Long timeout) {
        this.timeout = timeout;
    }

    /**
     * Reply mode values.
     */
    public static final class REPLY_MODE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer NO_REPLY = 1;

        public static final Integer UDP = 2;

        public static final Integer ROUTER_ALERT = 3;

        public static final Integer LEVEL_CONTROL_CHANNEL = 4;

    }

}
