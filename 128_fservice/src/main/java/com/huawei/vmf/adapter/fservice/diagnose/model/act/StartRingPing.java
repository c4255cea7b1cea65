/*
 * Holds the settings of one named ring test as nullable boxed fields: ring id and direction, sink
 * node, exp, ttl, packet size and count, interval, timeout and reply mode. Plain setters store
 * these fields and plain getters return them, with no checks. Each String constant spells a field
 * name exactly. Equality and hashing use the superclass result plus testName only, and
 * getFeatureName returns one fixed constant for every instance.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class StartRingPing extends VmfMO {

    private static final long serialVersionUID = 7384057847747181585L;

    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;
    }

    public static final String TEST_NAME = "testName";

    public static final String RING_ID = "ringId";

    public static final String RING_DIRECT = "ringDirect";

    /**
     * This constant is named SINK_NODEID, while StartRingTrace names its constant SINK_NODE_ID.
     * Both hold the same text "sinkNodeId".
     */
    public static final String SINK_NODEID = "sinkNodeId";

    public static final String EXP = "exp";

    public static final String TTL = "ttl";

    public static final String PACKET_SIZE = "packetSize";

    public static final String PACKET_COUNT = "packetCount";

    public static final String INTERVAL = "interval";

    public static final String TIME_OUT = "timeout";

    public static final String REPLY_MODE = "replyMode";

    private String testName;

    /**
     * ringId is a Long here but an Integer in StartRingTrace, so a value moved between the two
     * needs an explicit conversion.
     */
    private Long ringId;

    private Integer ringDirect;

    private Integer sinkNodeId;

    private Integer exp;

    private Integer ttl;

    private Long packetSize;

    private Long packetCount;

    private Long interval;

    private Long timeout;

    private Integer replyMode;

    public StartRingPing() {
        super();
    }

    /**
     * Identity is based on the test name only.
     */
    @Override
    public int hashCode() {
        // The result is 31 times the superclass hash plus the testName hash, or plus 0 when
        // testName is null. Ring, packet and timing fields never affect it.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        return result;
    }

    /**
     * Passes only when the superclass check passes, the runtime classes are identical, and the
     * test names are equal, with two nulls counting as equal. Every other field of this class is
     * ignored.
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
        StartRingPing other = (StartRingPing) obj;
        return Objects.equals(testName, other.testName);
    }

    public String getTestName() {
        return this.testName;
    }

    public Long getRingId() {
        return this.ringId;
    }

    public Integer getRingDirect() {
        return this.ringDirect;
    }

    public Integer getSinkNodeId() {
        return this.sinkNodeId;
    }

    public Integer getExp() {
        return this.exp;
    }

    public Integer getTtl() {
        return this.ttl;
    }

    public Long getPacketSize() {
        return this.packetSize;
    }

    public Long getPacketCount() {
        return this.packetCount;
    }

    public Long getInterval() {
        return this.interval;
    }

    public Long getTimeout() {
        return this.timeout;
    }

    public Integer getReplyMode() {
        return this.replyMode;
    }

    /**
     * testName feeds hashCode, so set it before the object goes into a hash-based collection, not
     * after.
     */
    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setRingId(Long ringId) {
        this.ringId = ringId;
    }

    public void setRingDirect(Integer ringDirect) {
        this.ringDirect = ringDirect;
    }

    public void setSinkNodeId(Integer sinkNodeId) {
        this.sinkNodeId = sinkNodeId;
    }

    public void setExp(Integer exp) {
        this.exp = exp;
    }

    public void setTtl(Integer ttl) {
        this.ttl = ttl;
    }

    public void setPacketSize(Long packetSize) {
        this.packetSize = packetSize;
    }

    public void setPacketCount(Long packetCount) {
        this.packetCount = packetCount;
    }

    public void setInterval(Long interval) {
        this.interval = interval;
    }

    public void setTimeout(Long timeout) {
        this.timeout = timeout;
    }

    /**
     * Any Integer or null is stored, and nothing checks it against REPLY_MODE_ENUM.
     */
    public void setReplyMode(Integer replyMode) {
        this.replyMode = replyMode;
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
