/*
 * Holds the settings of one named test toward a peer address as nullable boxed fields: exp, reply
 * mode, packet size and count, interval and timeout. Plain setters store these fields and plain
 * getters return them, with no checks, and each String constant spells a field name exactly.
 * Equality and hashing use the superclass result plus testName only.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class StartVplsPing extends VmfMO {

    private static final long serialVersionUID = -2390423154322259006L;

    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;
    }

    public static final String TEST_NAME = "testName";

    public static final String PEER_IP_ADDR = "peerIpAddr";

    public static final String EXP = "exp";

    public static final String REPLY_MODE = "replyMode";

    public static final String PACKET_SIZE = "packetSize";

    public static final String PACKET_COUNT = "packetCount";

    public static final String INTERVAL = "interval";

    public static final String TIME_OUT = "timeout";

    private String testName;

    private String peerIpAddr;

    /**
     * exp is a Long here and in StartPwe3Trace, but an Integer in the ring classes.
     */
    private Long exp;

    private Integer replyMode;

    private Long packetSize;

    private Long packetCount;

    private Long interval;

    private Long timeout;

    public StartVplsPing() {
        super();
    }

    /**
     * Identity is based on the test name only.
     */
    @Override
    public int hashCode() {
        // The result is 31 times the superclass hash plus the testName hash, or plus 0 when
        // testName is null. No other field of this class affects it.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        return result;
    }

    /**
     * Requires a passing superclass check, the exact same runtime class, and equal test names,
     * with two nulls counting as equal. Peer address and packet settings are ignored.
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
        StartVplsPing other = (StartVplsPing) obj;
        return Objects.equals(testName, other.testName);
    }

    public String getTestName() {
        return this.testName;
    }

    public String getPeerIpAddr() {
        return this.peerIpAddr;
    }

    public Long getExp() {
        return this.exp;
    }

    public Integer getReplyMode() {
        return this.replyMode;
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

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setPeerIpAddr(String peerIpAddr) {
        this.peerIpAddr = peerIpAddr;
    }

    public void setExp(Long exp) {
        this.exp = exp;
    }

    /**
     * Any Integer or null is stored, and nothing checks it against REPLY_MODE_ENUM.
     */
    public void setReplyMode(Integer replyMode) {
        this.replyMode = replyMode;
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
     * Reply mode values.
     */
    public static final class REPLY_MODE_ENUM {

        /**
         * This class keeps its own copy of the same four reply codes declared in the PWE3 and ring
         * classes, so a change here does not reach those copies.
         */
        private static final long serialVersionUID = 1L;

        public static final Integer NO_REPLY = 1;

        public static final Integer UDP = 2;

        public static final Integer ROUTER_ALERT = 3;

        public static final Integer LEVEL_CONTROL_CHANNEL = 4;

    }

}
