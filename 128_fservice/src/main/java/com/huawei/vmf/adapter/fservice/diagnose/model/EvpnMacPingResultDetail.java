/*
 * Holds one per-probe row of a MAC ping run on a CE device: test name, result index, packet size,
 * TTL, round-trip time and destination IP. Identity is the superclass part plus the pair of
 * testName and index, so one test can own many rows that differ only by index.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * VMF: EVPN网络中某Ce设备上MAC地址诊断结果详细内容
 */
public class EvpnMacPingResultDetail extends VmfMO {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 4878734656453995782L;

    /**
     * 测试用例名称
     */
    public static final String TEST_NAME = "testName";
    /**
     * 静态常量
     * ping结果索引
     */
    public static final String INDEX = "index";
    /**
     * 静态常量
     * 报文大小
     */
    public static final String PACKET_SIZE = "packetSize";
    /**
     * 静态常量
     * TTL
     */
    public static final String TTL = "ttl";
    /**
     * 静态常量
     * 往返时延
     */
    public static final String RTT = "rtt";
    /**
     * 静态常量
     * 目的IP地址
     */
    public static final String DEST_IP_ADDR = "destIpAddr";
    /**
     * 测试用例名称
     */
    private String testName;
    /**
     * ping结果索引
     */
    private Long index;
    /**
     * 报文大小
     */
    private Integer packetSize;
    /**
     * TTL
     */
    private Integer ttl;
    /**
     * 往返时延
     */
    private Integer rtt;
    /**
     * 目的IP地址
     */
    private String destIpAddr;

    @Override
    public FeatureName getFeatureName() {
        // Returns the fixed DGNTL feature shared by the diagnosis result models.
        return FeatureName.DGNTL;
    }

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
        EvpnMacPingResultDetail other = (EvpnMacPingResultDetail) obj;

        // Both keys must match. Two rows of test "t1" with index 1 and index 2 are unequal, while
        // two rows both at index 1 are equal even if their rtt or TTL differ.
        return Objects.equals(testName, other.testName)
                && Objects.equals(index, other.index);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        // Mixes the same two fields as equals, in the same order. With super hash h, testName hash
        // a and index hash b, the result is 31*(31*h+a)+b, and a null field counts as 0.
        result = prime * result + ((index == null) ? 0 : index.hashCode());
        return result;
    }

    public String getTestName() {
        return testName;
    }

    public Long getIndex() {
        return index;
    }

    public Integer getPacketSize() {
        return packetSize;
    }

    public Integer getTtl() {
        return ttl;
    }

    public Integer getRtt() {
        return rtt;
    }

    public String getDestIpAddr() {
        return destIpAddr;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setIndex(Long index) {
        this.index = index;
    }

    public void setPacketSize(Integer packetSize) {
        this.packetSize = packetSize;
    }

    public void setTtl(Integer ttl) {
        this.ttl = ttl;
    }

    public void setRtt(Integer rtt) {
        this.rtt = rtt;
    }

    public void setDestIpAddr(String destIpAddr) {
        this.destIpAddr = destIpAddr;
    }

}
