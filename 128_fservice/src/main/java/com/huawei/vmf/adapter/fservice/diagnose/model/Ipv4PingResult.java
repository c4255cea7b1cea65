/*
 * Holds the summary of one IPv4 ping test: packets sent and received, loss ratio, minimum, maximum
 * and average round-trip time, status, error code and a collection of per-reply detail records. No
 * statistic is computed here, and each value is stored as given through its setter.
 * addIpv4PingResultDetails merges detail batches and creates the collection lazily, while
 * setIpv4PingResultDetails replaces it outright. equals and hashCode depend only on the superclass
 * check and the test name, so summaries of the same test compare equal even when their counters
 * differ.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class Ipv4PingResult extends VmfMO {
    /** 序列化UID */
    private static final long serialVersionUID = -9074537990913500945L;

    /**
     * Each key string matches the name of the field it pairs with, from testName through the
     * details collection.
     */
    public static final String TEST_NAME = "testName";
    public static final String PACKET_RECV = "packetRecv";
    public static final String PACKET_SEND = "packetSend";
    public static final String LOSS_RATIO = "lossRatio";
    public static final String RTT_MIN = "rttMin";
    public static final String RTT_MAX = "rttMax";
    public static final String AVERAGE_RTT = "averageRtt";
    public static final String STATUS = "status";
    public static final String ERROR_TYPE = "errorType";
    public static final String IPV4_PING_RESULT_DETAILS = "ipv4PingResultDetails";

    /** 测试名称 */
    private String testName;

    /** 接收到的报文数量 */
    private Long packetRecv;

    /** 已发送的报文数量 */
    private Long packetSend;

    /** 报文丢失率 */
    private Integer lossRatio;

    /** 最小往返时间 */
    private Long rttMin;

    /** 最大往返时间 */
    private Long rttMax;

    /** 平均往返时间 */
    private Long averageRtt;

    /** 状态 */
    private Integer status;

    /** 错误信息 */
    private Integer errorType;

    /** 结果列表 */
    private Collection<Ipv4PingResultDetail> ipv4PingResultDetails;

    /**
     * 获取Feature名称
     *
     * @return Feature名称
     */
    public FeatureName getFeatureName() {
        // Returns the same fixed feature constant as the other diagnose result classes shown here.
        return FeatureName.DGNTL;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Multiplies the superclass hash by 31 and adds the testName hash, or 0 when testName is
        // null, which matches the one field equals compares. A superclass hash of 2 with a null
        // testName gives 62.
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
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
        // The class must match exactly, so a subclass summary never equals this one.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Ipv4PingResult other = (Ipv4PingResult) obj;
        return Objects.equals(this.testName, other.testName);
    }

    /**
     * Does nothing for a null or empty batch, which leaves a null field null. Otherwise it makes
     * an ArrayList on first use and appends to it, keeping order and duplicates; batches of 2 and
     * then 3 leave 5 entries.
     */
    public void addIpv4PingResultDetails(Collection<Ipv4PingResultDetail> ipv4PingResultDetails) {
        if (CollectionUtils.isEmpty(ipv4PingResultDetails)) {
            return;
        }
        if (null == this.ipv4PingResultDetails) {
            this.ipv4PingResultDetails = new ArrayList<Ipv4PingResultDetail>();
        }
        this.ipv4PingResultDetails.addAll(ipv4PingResultDetails);
    }

    public String getTestName() {
        return testName;
    }

    public Long getPacketRecv() {
        return packetRecv;
    }

    public Long getPacketSend() {
        return packetSend;
    }

    public Integer getLossRatio() {
        return lossRatio;
    }

    public Long getRttMin() {
        return rttMin;
    }

    public Long getRttMax() {
        return rttMax;
    }

    public Long getAverageRtt() {
        return averageRtt;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getErrorType() {
        return errorType;
    }

    public Collection<Ipv4PingResultDetail> getIpv4PingResultDetails() {
        return ipv4PingResultDetails;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setPacketRecv(Long packetRecv) {
        this.packetRecv = packetRecv;
    }

    public void setPacketSend(Long packetSend) {
        this.packetSend = packetSend;
    }

    public void setLossRatio(Integer lossRatio) {
        this.lossRatio = lossRatio;
    }

    public void setRttMin(Long rttMin) {
        this.rttMin = rttMin;
    }

    public void setRttMax(Long rttMax) {
        this.rttMax = rttMax;
    }

    public void setAverageRtt(Long averageRtt) {
        this.averageRtt = averageRtt;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setErrorType(Integer errorType) {
        this.errorType = errorType;
    }

    /**
     * Stores the given reference as is, so later add calls append into that same collection.
     */
    public void setIpv4PingResultDetails(Collection<Ipv4PingResultDetail> ipv4PingResultDetails) {
        this.ipv4PingResultDetails = ipv4PingResultDetails;
    }

    /**
     * Status codes for the status field. The field is a nullable Integer, so test it with equals
     * against these constants rather than by unboxing.
     */
    public static final class STATUS_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer PROCESSING = 0;

        public static final Integer FINISHED = 1;
    }

    /**
     * Error codes for the errorType field, with a third value beside success and failure that the
     * EVPN VPWS result does not define.
     */
    public static final class ERROR_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer SUCCESS = 0;

        public static final Integer FAILED = 1;

        public static final Integer ERROR = 2;
    }
}
