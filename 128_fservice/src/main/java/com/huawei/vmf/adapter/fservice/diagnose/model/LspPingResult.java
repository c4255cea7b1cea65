/*
 * Summarizes one LSP ping test: packets sent and received, a loss ratio, minimum, maximum and
 * average RTT, a processing status and an outcome code, plus a collection of per-probe detail
 * rows. The counters and statistics are stored exactly as supplied through setters; nothing here
 * computes loss or RTT figures from the details. Nested constant holders list the status and
 * outcome codes. Detail rows are appended through the add method, which creates the list lazily,
 * or replaced through the setter, and identity rests on the test name together with the parent
 * class.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * LspPingResult
 *
 */
public class LspPingResult extends VmfMO {
    private static final long serialVersionUID = 2999568867812625973L;

    /** 测试名称 */
    public static final String TEST_NAME = "testName";

    /** 发送包文数量 */
    public static final String PACKET_SEND = "packetSend";

    /** 接收包文数量 */
    public static final String PACKET_RECV = "packetRecv";

    /** 丢包率 */
    public static final String LOSS_RATIO = "lossRatio";

    /** RTT统计最小值 */
    public static final String RTT_MIN = "rttMin";

    /** RTT统计最大值 */
    public static final String RTT_MAX = "rttMax";

    /** RTT统计平均值 */
    public static final String RTT_AVERAGE = "rttAverage";

    /** 状态 */
    public static final String STATUS = "status";

    /** 错误类型 */
    public static final String ERROR_TYPE = "errorType";

    /**
     * Like the other string constants, its value is the field's own name, here the detail
     * collection lspPingResultDetails.
     */
    public static final String LSP_PING_RESULT_DETAILS = "lspPingResultDetails";

    // 必选 测试实例名
    private String testName;

    // 发送包文数
    private Long packetSend;

    // 接收包文数
    private Long packetRecv;

    // 丢包率
    private Integer lossRatio;

    // 统计最小RTT
    private Long rttMin;

    // 统计最大RTT
    private Long rttMax;

    // 统计RTT平均
    private Long rttAverage;

    // 状态。0:正在处理 1:完成状态
    private Integer status;

    // 错误类型。0:Success 1:Fail 2:Error
    private Integer errorType;

    /**
     * Null until set or first appended to; the getter hands out this same collection object, so
     * changes made through it are seen here.
     */
    private Collection<LspPingResultDetail> lspPingResultDetails;

    /**
     * Codes for the status field; they are Integer objects, so compare them to status with equals.
     */
    public static final class STATUS_ENUM {
        private static final long serialVersionUID = 1L;

        // 处理
        public static final Integer PROCESSING = 0;

        // 完成
        public static final Integer FINISHED = 1;
    }

    /**
     * Outcome codes for errorType; PROCESSING and SUCCESS both equal 0, so a status code and an
     * outcome code must not be mixed up.
     */
    public static final class ERROR_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        // 成功
        public static final Integer SUCCESS = 0;

        // 失败
        public static final Integer FAILED = 1;

        // 错误
        public static final Integer ERROR = 2;
    }

    /**
     * 获取特性名
     *
     * @return 特性名
     */
    @Override
    public FeatureName getFeatureName() {
        // Each instance reports the DGNTL feature value, regardless of its state.
        return FeatureName.DGNTL;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Adds only testName to the parent's value, so results that differ only in counters, RTT
        // statistics or details hash alike, consistent with equals.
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
        // Exact class comparison keeps subclass instances unequal to this one.
        if (getClass() != obj.getClass()) {
            return false;
        }
        LspPingResult other = (LspPingResult) obj;
        return Objects.equals(testName, other.testName);
    }

    /**
     * 子孙实体数据保存，不允许修改，只能新建
     *
     * @param lspPingResultDetails lspPing探测结果详细信息
     */
    public void addLspPingResultDetails(Collection<LspPingResultDetail> lspPingResultDetails) {
        // Null or empty input is a no-op: the list is not created for it.
        if (CollectionUtils.isEmpty(lspPingResultDetails)) {
            return;
        }

        if (null == this.lspPingResultDetails) {
            this.lspPingResultDetails = new ArrayList<LspPingResultDetail>();
        }
        // Appends in order and keeps duplicates; two calls with the same three rows leave six
        // entries.
        this.lspPingResultDetails.addAll(lspPingResultDetails);
    }

    public String getTestName() {
        return testName;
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

    public Collection<LspPingResultDetail> getLspPingResultDetails() {
        return lspPingResultDetails;
    }

    public void setTestName(String testName) {
        this.testName = testName;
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

    public void setLspPingResultDetails(Collection<LspPingResultDetail> lspPingResultDetails) {
        this.lspPingResultDetails = lspPingResultDetails;
    }

}
