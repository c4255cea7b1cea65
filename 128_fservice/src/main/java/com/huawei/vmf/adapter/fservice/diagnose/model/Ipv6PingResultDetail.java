/*
 * Holds one row of an IPv6 ping test result: the test instance name, a sequence index, the
 * destination address, packet size, TTL, RTT and a result type, each nullable and set through
 * plain setters. Identity is the pair of test name and index, combined with whatever the parent
 * class contributes to equality and hashing. Two rows of the same test with different RTTs
 * therefore still count as equal when their indexes match.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Ipv6PingResultDetail
 *
 */
public class Ipv6PingResultDetail extends VmfMO {
    private static final long serialVersionUID = 5525658002617948268L;

    /**
     * Each constant's value is the name of the field it matches, e.g. TEST_NAME is "testName" and
     * RESULT_TYPE is "resultType".
     */
    public static final String TEST_NAME = "testName";

    public static final String INDEX = "index";

    public static final String DEST_IP_ADDR = "destIpAddr";

    public static final String PACKET_SIZE = "packetSize";

    public static final String TTL = "ttl";

    public static final String RTT = "rtt";

    public static final String RESULT_TYPE = "resultType";

    // 必选 测试实例名
    private String testName;

    // 必选 序号
    private Long index;

    // 目的ip地址
    private String destIpAddr;

    // 报文大小
    private Long packetSize;

    // TTL
    private Integer ttl;

    // RTT
    private Long rtt;

    // 结果类型
    private Integer resultType;

    /**
     * 获取特性名
     *
     * @return 特性名
     */
    @Override
    public FeatureName getFeatureName() {
        // Returns the same DGNTL value for every instance, whatever the fields hold.
        return FeatureName.DGNTL;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the parent's hash and folds in only testName and index, the same fields
        // equals compares, so equal objects hash alike; with a parent hash of 0, a null testName
        // and index 5, the result is 31*(31*0+0)+5 = 5.
        int result = super.hashCode();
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
        // Requiring the exact same class means a subclass instance is never equal to this one,
        // even with the same name and index.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Ipv6PingResultDetail other = (Ipv6PingResultDetail) obj;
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

    public Integer getTtl() {
        return ttl;
    }

    public Long getRtt() {
        return rtt;
    }

    public Integer getResultType() {
        return resultType;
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

    public void setTtl(Integer ttl) {
        this.ttl = ttl;
    }

    public void setRtt(Long rtt) {
        this.rtt = rtt;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }

}
