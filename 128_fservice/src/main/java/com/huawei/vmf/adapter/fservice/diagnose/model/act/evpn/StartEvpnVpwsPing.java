/*
 * Holds the settings of a ping test on an EVPN VPWS service: local and remote CE IDs, source
 * address, packet count, interval, packet size, exp, timeout, reply mode, tc and an end condition,
 * all boxed and null until set. Two instances count as the same test when the parent's equality
 * holds and their test names match; hashCode uses the same two inputs, so the pair stays
 * consistent for hash-based collections. The key constants name the published attributes and
 * REPLY_MODE_ENUM lists the reply-mode codes.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model.act.evpn;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Triggers a PING test for Ethernet VPWS services.
 */
public class StartEvpnVpwsPing extends VmfMO {
    private static final long serialVersionUID = 1066198983755510160L;

    /**
     * obtain attribute name in json result
     */
    public static final String TEST_NAME = "testName";
    /**
     * Keys are fixed strings, kept apart from the field names, so a field rename does not change
     * the key it is published under.
     */
    public static final String LOCAL_CEID = "localCeId";
    public static final String REMOTE_CEID = "remoteCeId";
    public static final String SOURCE_ADDRESS = "sourceAddress";
    public static final String PACKET_COUNT = "packetCount";
    public static final String INTERVAL = "interval";
    public static final String PACKET_SIZE = "packetSize";
    public static final String EXP = "exp";
    public static final String TIME_OUT = "timeout";
    public static final String REPLY_MODE = "replyMode";
    public static final String END_OP = "endOp";

    /**
     * 测试名称
     */
    private String testName;

    /**
     * CE端ID
     */
    private Integer localCeId;

    /**
     * 对端域CE端ID
     */
    private Integer remoteCeId;

    /**
     * 源地址
     */
    private String sourceAddress;

    /**
     * 检测包个数
     */
    private Long packetCount;

    /**
     * 发包间隔
     */
    private Long interval;

    /**
     * 报文大小
     */
    private Long packetSize;

    /**
     * 报文优先级
     */
    private Long exp;

    /**
     * 超时时间
     */
    private Long timeout;

    /**
     * 回复模式: (1)不回复; (2)UDP报文; (3)路由报文; (4)LSP VCCV控制字
     */
    private Integer replyMode;

    private Integer tc;

    /**
     * 结束条件
     */
    private String endOp;

    /**
     * Same four reply-mode codes as the MAC ping class; compare with Objects.equals since
     * replyMode is an Integer that may be null.
     */
    public static final class REPLY_MODE_ENUM {
        public static final Integer NO_REPLY = 1;

        public static final Integer UDP = 2;

        public static final Integer ROUTER_ALERT = 3;

        public static final Integer LEVEL_CONTROL_CHANNEL = 4;
    }

    /**
     * Reports DGNTL no matter which fields are set.
     */
    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;
    }

    /**
     * Only the parent hash and testName feed the result, the same inputs equals compares, so equal
     * objects hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Example: parent hash 5 and testName "a" (hash 97) give 31 * 5 + 97 = 252; a null
        // testName adds 0, giving 155.
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once, skipping the parent and name checks.
        if (this == obj) {
            return true;
        }
        // Parent equality must hold first; when it fails, testName is never compared.
        if (!super.equals(obj)) {
            return false;
        }
        // Requires the exact same class, so a subclass instance with the same testName is unequal,
        // which keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        StartEvpnVpwsPing other = (StartEvpnVpwsPing) obj;
        // Objects.equals treats two null names as equal, so two instances with no name set are
        // equal once the parent check passes.
        return Objects.equals(testName, other.getTestName());
    }

    public String getTestName() {
        return testName;
    }

    public Integer getLocalCeId() {
        return localCeId;
    }

    public Integer getRemoteCeId() {
        return remoteCeId;
    }

    public String getSourceAddress() {
        return sourceAddress;
    }

    public Long getPacketCount() {
        return packetCount;
    }

    public Long getInterval() {
        return interval;
    }

    public Long getPacketSize() {
        return packetSize;
    }

    public Long getExp() {
        return exp;
    }

    public Long getTimeout() {
        return timeout;
    }

    public Integer getReplyMode() {
        return replyMode;
    }

    public Integer getTc() {
        return tc;
    }

    public String getEndOp() {
        return endOp;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setLocalCeId(Integer localCeId) {
        this.localCeId = localCeId;
    }

    public void setRemoteCeId(Integer remoteCeId) {
        this.remoteCeId = remoteCeId;
    }

    public void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public void setPacketCount(Long packetCount) {
        this.packetCount = packetCount;
    }

    public void setInterval(Long interval) {
        this.interval = interval;
    }

    public void setPacketSize(Long packetSize) {
        this.packetSize = packetSize;
    }

    public void setExp(Long exp) {
        this.exp = exp;
    }

    public void setTimeout(Long timeout) {
        this.timeout = timeout;
    }

    public void setReplyMode(Integer replyMode) {
        this.replyMode = replyMode;
    }

    public void setTc(Integer tc) {
        this.tc = tc;
    }

    public void setEndOp(String endOp) {
        this.endOp = endOp;
    }
}
