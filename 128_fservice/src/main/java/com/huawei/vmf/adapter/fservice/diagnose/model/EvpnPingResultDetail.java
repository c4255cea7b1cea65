/*
 * Records one probe of an EVPN ping test: loop index, probe packet size, round-trip time, a
 * destination IP picked at random, a result code from RESULT_TYPE_ENUM (0 success, 1 timeout, 2
 * failure) and an Integer isDelete marker showing whether the test was removed from the database.
 * EvpnMacPingResult collects these in its details list. Identity is the superclass part plus
 * testName and index, so the probes of one test are told apart by their index.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * VMF: 基于EVPN的PING结果详细内容
 */
public class EvpnPingResultDetail extends VmfMO {

    /**
     * 静态常量
     * 测试用例名称
     */
    public static final String TEST_NAME = "testName";

    /**
     * 静态常量
     * 循环次数索引
     */
    public static final String INDEX = "index";

    /**
     * 静态常量
     * 探测报文长度
     */
    public static final String PACKET_SIZE = "packetSize";

    /**
     * 静态常量
     * 往返时延
     */
    public static final String RTT = "rtt";

    /**
     * 静态常量
     * 本测试例是否已经被在数据库中删除
     */
    public static final String IS_DELETE = "isDelete";

    /**
     * 静态常量
     * ping测试结果类型
     */
    public static final String RESULT_TYPE = "resultType";

    /**
     * 静态常量
     * ping测试随机发送目的ip地址
     */
    public static final String DEST_IP_ADDR = "destIpAddr";

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -426618820694523235L;

    /**
     * 测试用例名称
     */
    private String testName;

    /**
     * 循环次数索引
     */
    private Long index;

    /**
     * 报文大小
     */
    private Long packetSize;

    /**
     * 往返时延
     */
    private Long rtt;

    /**
     * 本测试例是否已经被在数据库中删除
     */
    private Integer isDelete;

    /**
     * ping测试结果类型
     */
    private Integer resultType;

    /**
     * ping测试随机发送目的ip地址
     */
    private String destIpAddr;

    @Override
    public FeatureName getFeatureName() {
        // Returns the fixed DGNTL feature shared by the diagnosis result models.
        return FeatureName.DGNTL;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        result = prime * result + ((index == null) ? 0 : index.hashCode());
        // Index is a Long, and Long.hashCode XORs its high and low 32 bits, so index 5 hashes to
        // 5. The whole result is then 31*(31*h+a)+5 for super hash h and testName hash a, and a
        // null field contributes 0.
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
        if (getClass() != obj.getClass()) {
            return false;
        }
        EvpnPingResultDetail other = (EvpnPingResultDetail) obj;
        // Reads the keys of other through its getters. Beyond the superclass check, equal testName
        // and index make two probes equal no matter their rtt, packetSize, resultType or
        // destination IP.
        return Objects.equals(testName, other.getTestName())
                && Objects.equals(index, other.getIndex());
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

    /**
     * Returns the raw Integer marker; this class defines no codes for it, and it is null when
     * never set.
     */
    public Integer getIsDelete() {
        return isDelete;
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

    public void setRtt(Long rtt) {
        this.rtt = rtt;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }

    /**
     * 枚举：ping测试结果类型
     */
    public static final class RESULT_TYPE_ENUM {


        /**
         * 0：表示测试正常结果
         */
        public static final Integer SUCCESS = 0;

        /**
         * 1：表示测试超时
         */
        public static final Integer TIMEOUT = 1;

        /**
         * 2：表示测试失败
         */
        public static final Integer FAILED = 2;

    }
}
