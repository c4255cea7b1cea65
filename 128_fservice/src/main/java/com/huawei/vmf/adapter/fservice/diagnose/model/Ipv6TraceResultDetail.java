/*
 * Holds one hop of an IPv6 trace result: the owning test name, the hop index, TTL, RTT and an
 * address, all nullable. Two hops are equal when the parent class agrees and both test name and
 * hop index match. TTL, RTT and address play no part in equality or hashing.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Ipv6TraceResultDetail
 *
 */
public class Ipv6TraceResultDetail extends VmfMO {

    private static final long serialVersionUID = -5447436692392201785L;

    public static final String TEST_NAME = "testName";

    public static final String HOP_INDEX = "hopIndex";

    public static final String TTL = "ttl";

    public static final String RTT = "rtt";

    public static final String DEST_IP_ADDR = "destIpAddr";

    // 必选 测试实例名
    private String testName;

    // 必选 序号
    private Long hopIndex;

    // TTL
    private Integer ttl;

    // RTT
    private Long rtt;

    // 目的ip地址
    private String destIpAddr;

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
        // Combines the parent's value with testName and hopIndex only, staying consistent with
        // equals; a null field adds 0, so a parent hash of 1 with both fields null gives
        // 31*(31*1+0)+0 = 961.
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        result = prime * result + ((hopIndex == null) ? 0 : hopIndex.hashCode());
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
        // Requires the exact same class, so a subclass instance never equals this type.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Ipv6TraceResultDetail other = (Ipv6TraceResultDetail) obj;
        // Objects.equals treats two nulls as a match, so hops missing both name and index can
        // still be equal.
        return Objects.equals(testName, other.testName) && Objects.equals(hopIndex, other.hopIndex);
    }

    public String getTestName() {
        return testName;
    }

    public Long getHopIndex() {
        return hopIndex;
    }

    public Integer getTtl() {
        return ttl;
    }

    public Long getRtt() {
        return rtt;
    }

    public String getDestIpAddr() {
        return destIpAddr;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setHopIndex(Long hopIndex) {
        this.hopIndex = hopIndex;
    }

    public void setTtl(Integer ttl) {
        this.ttl = ttl;
    }

    public void setRtt(Long rtt) {
        this.rtt = rtt;
    }

    public void setDestIpAddr(String destIpAddr) {
        this.destIpAddr = destIpAddr;
    }

}
