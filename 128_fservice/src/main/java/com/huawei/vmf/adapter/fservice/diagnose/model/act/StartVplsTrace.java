package com.huawei.vmf.adapter.fservice.diagnose.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Request model for starting a VPLS trace test, reported under the DGNTL feature; every field is a
 * nullable wrapper, so an unset value stays null rather than zero.
 */
public class StartVplsTrace extends VmfMO {
    private static final long serialVersionUID = -837106108791846247L;

    private String testName;
    private String peerIpAddr;
    private Long exp;
    private Integer ttl;
    private Long timeout;
    private Long packetSize;
    private Integer replyMode;

    /**
     * obtain attribute name in json result
     */
    public static final String TEST_NAME = "testName";
    /**
     * These constants are the attribute names in the JSON result, so renaming a field does not
     * change the key unless the constant changes too.
     */
    public static final String PEER_IP_ADDR = "peerIpAddr";
    public static final String EXP = "exp";
    public static final String TTL = "ttl";
    public static final String TIME_OUT = "timeout";
    public static final String PACKET_SIZE = "packetSize";
    public static final String REPLY_MODE = "replyMode";

    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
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
        // Exact class match means a subclass instance never equals this class, even with the same
        // name.
        if (getClass() != obj.getClass()) {
            return false;
        }
        StartVplsTrace other = (StartVplsTrace) obj;
        return Objects.equals(testName, other.testName);
    }

    /**
     * @return the testName
     */
    public String getTestName() {
        return testName;
    }

    /**
     * @return the peerIpAddr
     */
    public String getPeerIpAddr() {
        return peerIpAddr;
    }

    /**
     * @return the exp
     */
    public Long getExp() {
        return exp;
    }

    /**
     * @return the ttl
     */
    public Integer getTtl() {
        return ttl;
    }

    /**
     * @return the timeout
     */
    public Long getTimeout() {
        return timeout;
    }

    /**
     * @return the packetSize
     */
    public Long getPacketSize() {
        return packetSize;
    }

    /**
     * @return the replyMode
     */
    public Integer getReplyMode() {
        return replyMode;
    }

    /**
     * @param testName the testName to set
     */
    public void setTestName(String testName) {
        this.testName = testName;
    }

    /**
     * @param peerIpAddr the peerIpAddr to set
     */
    public void setPeerIpAddr(String peerIpAddr) {
        this.peerIpAddr = peerIpAddr;
    }

    /**
     * @param exp the exp to set
     */
    public void setExp(Long exp) {
        this.exp = exp;
    }

    /**
     * @param ttl the ttl to set
     */
    public void setTtl(Integer ttl) {
        this.ttl = ttl;
    }

    /**
     * @param timeout the timeout to set
     */
    public void setTimeout(Long timeout) {
        this.timeout = timeout;
    }

    /**
     * @param packetSize the packetSize to set
     */
    public void setPacketSize(Long packetSize) {
        this.packetSize = packetSize;
    }

    /**
     * @param replyMode the replyMode to set
     */
    public void setReplyMode(Integer replyMode) {
        this.replyMode = replyMode;
    }

    /**
     * Holder of the allowed replyMode codes 1 to 4; the values are boxed Integers, so compare them
     * with equals rather than ==.
     */
    public static final class REPLY_MODE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer NO_REPLY = 1;

        public static final Integer UDP = 2;

        public static final Integer ROUTER_ALERT = 3;

        public static final Integer LEVEL_CONTROL_CHANNEL = 4;
    }
}
