/*
 * Holds one hop of an IPv4 trace: the owning test name, the hop index, TTL, round-trip time and
 * the hop's IP address. It is a bean filled through setters. Identity combines the superclass
 * check with testName and hopIndex, so each hop of a test is told apart by its hop index.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class Ipv4TraceResultDetail extends VmfMO {
    /** 序列化UID */
    private static final long serialVersionUID = -3947017627151687896L;

    public static final String TEST_NAME = "testName";
    public static final String HOP_INDEX = "hopIndex";
    public static final String TTL = "ttl";
    public static final String RTT = "rtt";
    public static final String DS_IP_ADDR = "dsIpAddr";

    /** 测试名称 */
    private String testName;

    /** HOP索引 */
    private Long hopIndex;

    /** TTL */
    private Integer ttl;

    /** 往返时间 */
    private Long rtt;

    /** IP地址 */
    private String dsIpAddr;

    /**
     * 获取Feature名称
     *
     * @return Feature名称
     */
    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Folds testName and then hopIndex into the superclass hash, counting nulls as 0. A
        // superclass hash of 0, testName null and hopIndex 3 give 3.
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
        // Requires the exact class, so subclass hops never compare equal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Ipv4TraceResultDetail other = (Ipv4TraceResultDetail) obj;
        // Hops with the same index from different tests stay distinct because both values must
        // match.
        return Objects.equals(this.testName, other.testName)
                && Objects.equals(this.hopIndex, other.hopIndex);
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

    public String getDsIpAddr() {
        return dsIpAddr;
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

    public void setDsIpAddr(String dsIpAddr) {
        this.dsIpAddr = dsIpAddr;
    }
}
