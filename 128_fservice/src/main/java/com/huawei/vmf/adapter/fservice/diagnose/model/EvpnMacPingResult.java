/*
 * Carries the outcome of one EVPN MAC ping test: the EVPN instance, BD id and MAC probed, packets
 * sent and received, loss ratio, minimum, maximum and average round-trip times, and a status and
 * error code drawn from STATUS_ENUM and ERROR_TYPE_ENUM. It also holds a list of per-probe
 * EvpnPingResultDetail records. That list starts null and is either built up through
 * addEvpnPingResultDetails or replaced whole through its setter. Equality and hashing rest on the
 * superclass part plus testName.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * VMF: 基于EVPN的二层MAC地址诊断结果
 */
public class EvpnMacPingResult extends VmfMO {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1464105787713540374L;

    /**
     * 测试用例名称
     */
    public static final String TEST_NAME = "testName";
    /**
     * 静态常量
     * EVPN实例名
     */
    public static final String EVPN_NAME = "evpnName";
    /**
     * 静态常量
     * BD的id
     */
    public static final String BD_ID = "bdId";
    /**
     * 静态常量
     * 目的MAC地址
     */
    public static final String DESTION_MAC = "mac";
    /**
     * 静态常量
     * 发送报文个数
     */
    public static final String PACKET_SEND = "packetSend";
    /**
     * 静态常量
     * 接收报文个数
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
    public static final String AVERAGE_RTT = "averageRtt";
    /**
     * 静态常量
     * 测试状态
     */
    public static final String STATUS = "status";
    /**
     * 静态常量
     * 测试错误类型
     */
    public static final String ERROR_TYPE = "errorType";
    /**
     * 静态常量
     * EVPN方式PING结果详细描述
     */
    public static final String EVPNPINGRESULTDETAILS = "pingResultDetails";
    /**
     * 测试用例名称
     */
    private String testName;
    /**
     * EVPN实例名
     */
    private String evpnName;
    /**
     * BD的id
     */
    private Integer bdId;
    /**
     * 目的MAC地址
     */
    private String mac;
    /**
     * 接收报文个数
     */
    private Long packetRecv;
    /**
     * 发送报文个数
     */
    private Long packetSend;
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
    private Long averageRtt;
    /**
     * 测试状态
     */
    private Integer status;
    /**
     * 测试错误类型
     */
    private Integer errorType;
    /**
     * EVPN方式PING结果详细描述
     */
    private Collection<EvpnPingResultDetail> evpnPingResultDetails;

    @Override
    public FeatureName getFeatureName() {
        // Returns the fixed DGNTL feature that tags this result as diagnosis data.
        return FeatureName.DGNTL;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Mixes in only testName, matching equals; a null name adds 0, so with super hash 1 and
        // testName "a" (hash 97) the result is 128.
        int result = super.hashCode();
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
        // Runs only after super.equals has accepted obj; requiring the exact class keeps
        // subclasses from comparing equal to this type.
        if (getClass() != obj.getClass()) {
            return false;
        }
        EvpnMacPingResult other = (EvpnMacPingResult) obj;
        // Counters, delays, status and the details list are ignored here, so a result whose counts
        // were updated still equals its earlier copy with the same testName.
        return Objects.equals(testName, other.getTestName());
    }

    /**
     * 追加EVPN方式PING结果详细描述，空集合时不做处理
     */
    public void addEvpnPingResultDetails(Collection<EvpnPingResultDetail> evpnPingResultDetails) {
        // CollectionUtils.isEmpty is true for both null and an empty collection, so either input
        // leaves the field untouched, and a field that is still null stays null rather than
        // becoming an empty list.
        if (CollectionUtils.isEmpty(evpnPingResultDetails)) {
            return;
        }

        // The list is created lazily on the first non-empty add; until then
        // getEvpnPingResultDetails returns null, so readers must check for null.
        if (null == this.evpnPingResultDetails) {
            this.evpnPingResultDetails = new ArrayList<>();
        }

        // Appends in the order given and does not drop duplicates, so adding the same detail twice
        // keeps both entries. If the field came from setEvpnPingResultDetails, this call adds into
        // that caller-supplied collection, which must then support addAll.
        this.evpnPingResultDetails.addAll(evpnPingResultDetails);
    }

    public String getTestName() {
        return testName;
    }

    public String getEvpnName() {
        return evpnName;
    }

    public Integer getBdId() {
        return bdId;
    }

    public String getMac() {
        return mac;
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

    public Collection<EvpnPingResultDetail> getEvpnPingResultDetails() {
        return evpnPingResultDetails;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setEvpnName(String evpnName) {
        this.evpnName = evpnName;
    }

    public void setBdId(Integer bdId) {
        this.bdId = bdId;
    }

    public void setMac(String mac) {
        this.mac = mac;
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

    public void setEvpnPingResultDetails(Collection<EvpnPingResultDetail> evpnPingResultDetails) {
        // Stores the caller's collection itself rather than a copy, so later adds change it in
        // place. Passing null returns the field to its initial unset state.
        this.evpnPingResultDetails = evpnPingResultDetails;
    }

    /**
     * 枚举：测试状态
     */
    public static final class STATUS_ENUM {
        private static final long serialVersionUID = 1L;
        /**
         * 0：处理中
         */
        public static final Integer PROCESSING = 0;

        /**
         * 1：处理完成
         */
        public static final Integer FINISHED = 1;
    }

    /**
     * 枚举：测试错误类型
     */
    public static final class ERROR_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        /**
         * 0：测试成功
         */
        public static final Integer SUCCESS = 0;

        /**
         * 1：测试失败
         */
        public static final Integer FAILED = 1;

        /**
         * 2：测试出错
         */
        public static final Integer ERROR = 2;
    }
}
