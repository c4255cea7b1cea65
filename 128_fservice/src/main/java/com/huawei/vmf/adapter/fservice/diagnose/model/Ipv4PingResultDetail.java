/*
 * Holds one reply record of an IPv4 ping test: the owning test name, a reply index, an IP address,
 * packet size, TTL, round-trip time and a result type. It is a bean filled through setters, with
 * no derived fields. equals and hashCode combine the superclass check with testName and index, so
 * replies of one test are told apart by index alone.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class Ipv4PingResultDetail extends VmfMO {
    /** 序列化UID */
    private static final long serialVersionUID = -7347926018274963708L;

    /**
     * Each key string matches the name of the field it pairs with.
     */
    public static final String TEST_NAME = "testName";
    public static final String INDEX = "index";
    public static final String IP_ADDR = "ipAddr";
    public static final String PACKET_SIZE = "packetSize";
    public static final String TTL = "ttl";
    public static final String RTT = "rtt";
    public static final String RESULT_TYPE = "resultType";

    /** 测试名称(配置索引) */
    private String testName;

    /** 索引 */
    private Long index;

    /** IP地址 */
    private String ipAddr;

    /** 报文大小 */
    private Long packetSize;

    /** 响应报文ttl */
    private Integer ttl;

    /** 往返时间 */
    private Long rtt;

    /** 详细结果类型 */
    private Integer resultType;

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
        // Mixes testName and then index into the superclass hash, counting nulls as 0. A
        // superclass hash of 0, testName null and index 2 give 31*(31*0+0)+2 = 2.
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
        // Requires the exact same class, so a subclass record never compares equal to this one.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Ipv4PingResultDetail other = (Ipv4PingResultDetail) obj;
        return Objects.equals(this.testName, other.testName)
                && Objects.equals(this.index, other.index);
    }

    public String getTestName() {
        return testName;
    }

    public Long getIndex() {
        return index;
    }

    public String getIpAddr() {
        return ipAddr;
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

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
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

    /**
     * Result-type codes in which 0 means timeout and 1 success, the reverse of the summary's error
     * codes where 0 is success, so the two fields must not share one check.
     */
    public static final class RESULT_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer TIMEOUT = 0;

        public static final Integer SUCCESS = 1;

        public static final Integer FAILED = 2;
    }
}
