/*
 * Holds the settings of a trace test on an EVPN VPWS service: local and remote CE IDs, source
 * address, packet size, exp, timeout, ttl, reply mode, TTL mode, tc and an end condition, all
 * boxed and null until set. Identity rests on the parent's equality plus testName, and hashCode
 * mixes the same two inputs so equal instances hash alike. The nested classes list the codes
 * ttlMode and replyMode accept, and the key constants name the published attributes.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model.act.evpn;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Triggers a TRACE test for Ethernet VPWS services.
 */
public class StartEvpnVpwsTrace extends VmfMO {
    private static final long serialVersionUID = -6008917932494579136L;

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
     * 跳数
     */
    private Integer ttl;

    /**
     * 回复模式: (1)不回复; (2)UDP报文; (3)路由报文; (4)LSP VCCV控制字
     */
    private Integer replyMode;

    /**
     * TTL处理模式: 管道模式(1), 均匀模式(2)
     */
    private Integer ttlMode;

    private Integer tc;

    /**
     * 结束条件
     */
    private String endOp;

    /**
     * Codes for ttlMode; only the values 1 and 2 matter, not the order the constants are declared
     * in.
     */
    public static final class TTL_MODE_ENUM {
        public static final Integer UNIFORM = 2;

        public static final Integer PIPE = 1;
    }

    /**
     * Same four reply-mode codes as the ping classes; compare with Objects.equals since replyMode
     * is an Integer that may be null.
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
     * Mixes only the parent hash and testName, matching what equals compares, so changing testName
     * while the object sits in a hash set moves its bucket.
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
        // Requires the exact same class, so a subclass instance with the same testName is unequal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        StartEvpnVpwsTrace other = (StartEvpnVpwsTrace) obj;
        // Objects.equals treats two null names as equal, so two unnamed instances are equal once
        // the parent check passes.
        return Objects.equals(testName, other.getTestName());
    }

    /**
     * obtain attribute name in json result
     */
    public static final String TEST_NAME = "testName";
    /**
     * Keys are fixed strings, kept apart from the field names, so renaming a field leaves its
     * published key unchanged.
     */
    public static final String LOCAL_CEID = "localCeId";
    public static final String REMOTE_CEID = "remoteCeId";
    public static final String SOURCE_ADDRESS = "sourceAddress";
    public static final String PACKET_SIZE = "packetSize";
    public static final String EXP = "exp";
    public static final String TIME_OUT = "timeout";
    public static final String TTL = "ttl";
    public static final String REPLY_MODE = "replyMode";
    public static final String TTL_MODE = "ttlMode";
    public static final String END_OP = "endOp";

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

    public Long getPacketSize() {
        return packetSize;
    }

    public Long getExp() {
        return exp;
    }

    public Long getTimeout() {
        return timeout;
    }

    public Integer getTtl() {
        return ttl;
    }

    public Integer getReplyMode() {
        return replyMode;
    }

    public Integer getTtlMode() {
        return ttlMode;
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

    public void setPacketSize(Long packetSize) {
        this.packetSize = packetSize;
    }

    public void setExp(Long exp) {
        this.exp = exp;
    }

    public void setTimeout(Long timeout) {
        this.timeout = timeout;
    }

    public void setTtl(Integer ttl) {
        this.ttl = ttl;
    }

    public void setReplyMode(Integer replyMode) {
        this.replyMode = replyMode;
    }

    /**
     * Accepts any Integer; only TTL_MODE_ENUM.PIPE (1) and UNIFORM (2) are listed as codes.
     */
    public void setTtlMode(Integer ttlMode) {
        this.ttlMode = ttlMode;
    }

    public void setTc(Integer tc) {
        this.tc = tc;
    }

    public void setEndOp(String endOp) {
        this.endOp = endOp;
    }

}
