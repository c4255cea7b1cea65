/*
 * Holds one hop of an LSP trace test: the owning test name, a hop index, TTL, an address, a label
 * and RTT, each nullable and set independently. Equality and hashing rest on the parent class plus
 * test name and hop index. The address, label and timing do not affect identity.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * LspTraceResultDetail lsp跟踪结果详细信息
 *
 */
public class LspTraceResultDetail extends VmfMO {
    private static final long serialVersionUID = 3775175256330252123L;

    /** 测试名称 */
    public static final String TEST_NAME = "testName";

    /** 序号 */
    public static final String HOP_INDEX = "hopIndex";

    /** 目的IP地址 */
    public static final String DS_IP_ADDR = "dsIpAddr";

    /** 标签 */
    public static final String DS_LABEL = "dsLabel";

    /** 报文往返时间 */
    public static final String RTT = "rtt";

    /** TTL */
    public static final String TTL = "ttl";

    // 必选 测试实例名
    private String testName;

    // 必选 序号
    private Long hopIndex;

    // TTL
    private Integer ttl;

    // 目的ip地址
    private String dsIpAddr;

    // 标签
    private Integer dsLabel;

    // RTT
    private Long rtt;

    /**
     * 获取特性名
     * 
     * @return 特性名
     */
    @Override
    public FeatureName getFeatureName() {
        // Always returns DGNTL, independent of the row's fields.
        return FeatureName.DGNTL;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Parent hash, then testName, then hopIndex, the same fields equals checks; a parent hash
        // of 2 with both fields null gives 31*(31*2+0)+0 = 1922.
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
        // Only the exact same class can be equal; subclasses are rejected here.
        if (getClass() != obj.getClass()) {
            return false;
        }
        LspTraceResultDetail other = (LspTraceResultDetail) obj;
        // Two rows with null test names and null hop indexes still match, because Objects.equals
        // treats two nulls as equal.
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

    public String getDsIpAddr() {
        return dsIpAddr;
    }

    public Integer getDsLabel() {
        return dsLabel;
    }

    public Long getRtt() {
        return rtt;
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

    public void setDsIpAddr(String dsIpAddr) {
        this.dsIpAddr = dsIpAddr;
    }

    public void setDsLabel(Integer dsLabel) {
        this.dsLabel = dsLabel;
    }

    public void setRtt(Long rtt) {
        this.rtt = rtt;
    }

}
