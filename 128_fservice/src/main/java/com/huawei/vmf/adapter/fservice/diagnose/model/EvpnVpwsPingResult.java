/*
 * Carries the outcome of one EVPN VPWS ping test between a local and a remote CE id: packets sent
 * and received, loss ratio, minimum, maximum and average round-trip times, a processing status
 * from STATUS_ENUM (0 processing, 1 finished) and an error code from ERROR_TYPE_ENUM (0 success, 1
 * failure). It also holds per-probe EvpnVpwsPingResultDetail records, which start null, grow
 * through addEvpnVpwsPingResultDetails and can be swapped through the setter. Only testName, on
 * top of the superclass, takes part in equals and hashCode, so updating counters or details leaves
 * the hash code unchanged.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * VMF: 基于EVPN VPWS的PING诊断结果
 */
public class EvpnVpwsPingResult extends VmfMO {

    /**
     * 静态常量
     * 测试用例名称
     */
    public static final String TEST_NAME = "testName";

    /**
     * 静态常量
     * 本地AC接入点标识
     */
    public static final String LOCAL_CE_ID = "localCeId";

    /**
     * 静态常量
     * 远端AC接入点标识
     */
    public static final String REMOTE_CE_ID = "remoteCeId";

    /**
     * 静态常量
     * 测试时发出的ping报文数
     */
    public static final String PACKET_SEND = "packetSend";

    /**
     * 静态常量
     * ping报文正常接收数
     */
    public static final String PACKET_RECV = "packetRecv";

    /**
     * 静态常量
     * 丢包率
     */
    public static final String LOSS_RATIO = "lossRatio";

    /**
     * 静态常量
     * 最小往返时延
     */
    public static final String RTT_MIN = "rttMin";

    /**
     * 静态常量
     * 最大往返时延
     */
    public static final String RTT_MAX = "rttMax";

    /**
     * 静态常量
     * 平均往返时延
     */
    public static final String RTT_AVERAGE = "rttAverage";

    /**
     * 静态常量
     * 本测试例测试处理状态
     */
    public static final String STATUS = "status";

    /**
     * 静态常量
     * 测试错误类型
     */
    public static final String ERROR_TYPE = "errorType";

    /**
     * 静态常量
     * Ping测试每次结果的详细信息
     */
    public static final String EVPN_VPWS_PING_RESULT_DETAILS = "evpnVpwsPingResultDetails";

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -1751510904625031166L;

    /**
     * 测试用例名称
     */
    private String testName;

    /**
     * 本地AC接入点标识
     */
    private Integer localCeId;

    /**
     * 远端AC接入点标识
     */
    private Integer remoteCeId;

    /**
     * 测试时发出的ping报文数
     */
    private Long packetSend;

    /**
     * ping报文正常接收数
     */
    private Long packetRecv;

    /**
     * 丢包率
     */
    private Integer lossRatio;

    /**
     * 最小往返时延
     */
    private Long rttMin;

    /**
     * 最大往返时延
     */
    private Long rttMax;

    /**
     * 平均往返时延
     */
    private Long rttAverage;

    /**
     * 本测试例测试处理状态
     */
    private Integer status;

    /**
     * 测试错误类型
     */
    private Integer errorType;

    /**
     * Ping测试每次结果的详细信息
     */
    private Collection<EvpnVpwsPingResultDetail> evpnVpwsPingResultDetails;

    @Override
    public FeatureName getFeatureName() {
        // Returns the fixed DGNTL feature that marks this result as diagnosis data.
        return FeatureName.DGNTL;
    }

    /**
     * 功能描述
     * add vpws ping 测试结果
     */
    public void addEvpnVpwsPingResultDetails(Collection<EvpnVpwsPingResultDetail> evpnVpwsPingResultDetails) {
        // CollectionUtils.isEmpty treats null and empty alike, so both return at once and leave
        // the field as it was, even when it is still null.
        if (CollectionUtils.isEmpty(evpnVpwsPingResultDetails)) {
            return;
        }

        // The list is created on the first non-empty add; before that the getter returns null.
        if (null == this.evpnVpwsPingResultDetails) {
            this.evpnVpwsPingResultDetails = new ArrayList<EvpnVpwsPingResultDetail>();
        }

        // Adds in the iteration order of the argument and keeps duplicates. If the field was set
        // from outside, the addition goes into that shared collection, which must accept addAll.
        this.evpnVpwsPingResultDetails.addAll(evpnVpwsPingResultDetails);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A null testName contributes 0; with super hash 2 and testName "a" (hash 97), the result
        // is 31*2+97 = 159.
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
        // Reached only once super.equals has accepted obj; the exact-class test stops a subclass
        // instance from matching.
        if (getClass() != obj.getClass()) {
            return false;
        }
        EvpnVpwsPingResult other = (EvpnVpwsPingResult) obj;
        // Compares testName alone, so ids, counts, delays and details never affect equality; this
        // must stay in step with hashCode.
        return Objects.equals(testName, other.getTestName());
    }

    public String getTestName() {
        return testName;
    }

    public Integer getLocalCeId() {
        return localCeId;
    }

    public Integer getRemoteCeId() {
        return remoteCeId;
    }

    public Long getPacketSend() {
        return packetSend;
    }

    public Long getPacketRecv() {
        return packetRecv;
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

    public Long getRttAverage() {
        return rttAverage;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getErrorType() {
        return errorType;
    }

    public Collection<EvpnVpwsPingResultDetail> getEvpnVpwsPingResultDetails() {
        return evpnVpwsPingResultDetails;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setLocalCeId(Integer localCeId) {
        this.localCeId = localCeId;
    }

    public void setRemoteCeId(Integer remoteCeId) {
        this.remoteCeId = remoteCeId;
    }

    public void setPacketSend(Long packetSend) {
        this.packetSend = packetSend;
    }

    public void setPacketRecv(Long packetRecv) {
        this.packetRecv = packetRecv;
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

    public void setRttAverage(Long rttAverage) {
        this.rttAverage = rttAverage;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setErrorType(Integer errorType) {
        this.errorType = errorType;
    }

    public void setEvpnVpwsPingResultDetails(Collection<EvpnVpwsPingResultDetail> evpnVpwsPingResultDetails) {
        // Keeps a reference to the caller's collection, not a copy, so later adds through
        // addEvpnVpwsPingResultDetails modify it; null resets the field to unset.
        this.evpnVpwsPingResultDetails = evpnVpwsPingResultDetails;
    }

    /**
     * 枚举：测试错误类型
     */
    public static final class ERROR_TYPE_ENUM {

        /**
         * 0：表示成功
         */
        public static final Integer SUCCESS = 0;

        /**
         * 1：表示失败
         */
        public static final Integer FAILED = 1;

    }

    /**
     * 枚举：本测试例测试处理状态
     */
    public static final class STATUS_ENUM {

        /**
         * 0：表示正在处理
         */
        public static final Integer PROCESSING = 0;

        /**
         * 1：表示处理完成
         */
        public static final Integer FINISHED = 1;

    }
}
