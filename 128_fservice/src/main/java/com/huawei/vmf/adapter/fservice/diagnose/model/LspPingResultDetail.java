/*
 * Holds one probe row of an LSP ping test: the owning test name, a sequence index, destination
 * address, packet size, RTT and TTL, each nullable and set independently. Equality and hashing use
 * the parent class plus test name and index only. Re-reporting the same index with a different RTT
 * or TTL therefore yields an equal object.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * LspPingResultDetail
 *
 */
public class LspPingResultDetail extends VmfMO {
    private static final long serialVersionUID = 8564653731237793447L;

    /** 测试名称 */
    public static final String TEST_NAME = "testName";

    /** 序号 */
    public static final String INDEX = "index";

    /** 目的IP地址 */
    public static final String DEST_IP_ADDR = "destIpAddr";

    /** 测试包文大小 */
    public static final String PACKET_SIZE = "packetSize";

    /** 报文往返时间 */
    public static final String RTT = "rtt";

    /** TTL */
    public static final String TTL = "ttl";

    // 必选 测试实例名
    private String testName;

    // 必选 序号
    private Long index;

    // 目的ip地址
    private String destIpAddr;

    // 测试包文大小
    private Long packetSize;

    // RTT
    private Long rtt;

    // TTL
    private Integer ttl;

    /**
     * 获取特性名
     *
     * @return 特性名
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Combines the parent's hash with testName and then index, mirroring equals; with a parent
        // hash of 0, a null testName and index 3, the result is 31*(31*0+0)+3 = 3.
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        result = prime * result + ((index == null) ? 0 : index.hashCode());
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
        // Exact class check: a subclass instance never compares equal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        LspPingResultDetail other = (LspPingResultDetail) obj;
        // Objects.equals treats two null names or two null indexes as matching, so rows missing
        // both keys can still be equal.
        return Objects.equals(testName, other.testName) && Objects.equals(index, other.index);
    }

    public String getTestName() {
        return testName;
    }

    public Long getIndex() {
        return index;
    }

    public String getDestIpAddr() {
        return destIpAddr;
    }

    public Long getPacketSize() {
        return packetSize;
    }

    public Long getRtt() {
        return rtt;
    }

    public Integer getTtl() {
        return ttl;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setIndex(Long index) {
        this.index = index;
    }

    public void setDestIpAddr(String destIpAddr) {
        this.destIpAddr = destIpAddr;
    }

    public void setPacketSize(Long packetSize) {
        this.packetSize = packetSize;
    }

    public void setRtt(Long rtt) {
        this.rtt = rtt;
    }

    public void setTtl(Integer ttl) {
        this.ttl = ttl;
    }

}
