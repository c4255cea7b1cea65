/*
 * Records one probe of an EVPN VPWS ping test: loop index, probe packet length, round-trip time, a
 * destination IP picked at random, a result code from RESULT_TYPE_ENUM (0 success, 1 timeout, 2
 * failure) and a Boolean isDelete flag showing whether the test was removed from the database.
 * EvpnVpwsPingResult gathers these as its details. Identity is the superclass part plus the
 * testName and index pair.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * VMF: 基于EVPN VPWS的PING结果详细内容
 */
public class EvpnVpwsPingResultDetail extends VmfMO {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 6276161394880920317L;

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
     * 测试用例名称
     */
    private String testName;

    /**
     * 循环次数索引
     */
    private Long index;

    /**
     * 探测报文长度
     */
    private Long packetSize;

    /**
     * 往返时延
     */
    private Long rtt;

    /**
     * 本测试例是否已经被在数据库中删除
     */
    private Boolean isDelete;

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
        // Combines the same keys as equals, in the same order. With super hash h, testName hash a
        // and index 3 (Long hash 3), the result is 31*(31*h+a)+3; a null key adds 0.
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
        EvpnVpwsPingResultDetail other = (EvpnVpwsPingResultDetail) obj;
        // Both testName and index must match after the superclass check, so two probes at the same
        // index of one test are equal even when rtt, resultType or destination differ.
        return Objects.equals(testName, other.testName)
                && Objects.equals(index, other.index);
    }

    public String getTestName() {
        return testName;
    }

    public Long getIndex() {
        return index;
    }

    public Long getPacketSize() {
        return packetSize;
    }

    public Long getRtt() {
        return rtt;
    }

    /**
     * Returns the Boolean wrapper, where null means never set and differs from false; callers that
     * unbox it must handle null first.
     */
    public Boolean getIsDelete() {
        return isDelete;
    }

    public Integer getResultType() {
        return resultType;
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

    public void setPacketSize(Long packetSize) {
        this.packetSize = packetSize;
    }

    public void setRtt(Long rtt) {
        this.rtt = rtt;
    }

    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }

    public void setDestIpAddr(String destIpAddr) {
        this.destIpAddr = destIpAddr;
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
