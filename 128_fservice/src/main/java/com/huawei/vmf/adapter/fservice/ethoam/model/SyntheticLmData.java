/*
 * Holds one measurement record for a test identified by a numeric testId and index, under
 * FeatureName.Y1731. It keeps local and remote frame counts as Long values, an error code as an
 * Integer, and loss figures and ratios as Strings. All are stored exactly as set, with no
 * derivation between them. Unlike the other records in this package, it does not override equals
 * or hashCode, so comparison is whatever VmfMO provides.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class SyntheticLmData extends VmfMO {

    private static final long serialVersionUID = -6960013309427003407L;

    /**
     * Each string equals the name of the field it stands for; for example, UN_ACK_COUNT is
     * "unAckCount".
     */
    public static final String TEST_ID             = "testId";
    public static final String INDEX               = "index";
    public static final String ERROR_INFO           = "errorInfo";
    public static final String LOCAL_SEND_COUNT     = "localSendCount";
    public static final String REMOTE_SEND_COUNT    = "remoteSendCount";
    public static final String LOCAL_RECV_COUNT     = "localRecvCount";
    public static final String UN_ACK_COUNT        = "unAckCount";
    public static final String LOCAL_LOSS         = "localLoss";
    public static final String REMOTE_LOSS     = "remoteLoss";
    public static final String LOCAL_LOSS_RATIO    = "localLossRatio";
    public static final String REMOTE_LOSS_RATIO    = "remoteLossRatio";


    /**
     * 测试标识
     */
    private Long testId;

    /**
     * 索引号
     */
    private Long index;

    /**
     * 错误信息
     */
    private Integer errorInfo;

    /**
     * 本端发送帧计数
     */
    private Long localSendCount;

    /**
     * 远端发送帧计数
     */
    private Long remoteSendCount;

    /**
     * 本端接收帧计数
     */
    private Long localRecvCount;

    /**
     * 未应答帧计数
     */
    private Long unAckCount;

    /**
     * 本端丢包
     */
    private String localLoss;

    /**
     * 远端丢包
     */
    private String remoteLoss;

    /**
     * 本端丢包率
     */
    private String localLossRatio;

    /**
     * 远端丢包率
     */
    private String remoteLossRatio;

    /**
     * Codes for errorInfo. They are boxed Integers, so compare them with equals rather than ==.
     */
    public static final class ERROR_INFO_ENUM {

        public static final Integer VALID    = 0;    // 有效
        public static final Integer INVALID_LOSS   = 1;    // 无效（丢包）
        public static final Integer INVALID_DELAY   = 2;    // 无效（时延）
    }

    /**
     * Shares FeatureName.Y1731 with the smart-test result types.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.Y1731;
    }

    public Long getTestId() {
        return testId;
    }

    public Long getIndex() {
        return index;
    }

    public Integer getErrorInfo() {
        return errorInfo;
    }

    public Long getLocalSendCount() {
        return localSendCount;
    }

    public Long getRemoteSendCount() {
        return remoteSendCount;
    }

    public Long getLocalRecvCount() {
        return localRecvCount;
    }

    public Long getUnAckCount() {
        return unAckCount;
    }

    /**
     * Loss values and ratios are returned as the stored Strings; no numeric form or unit is
     * applied here.
     */
    public String getLocalLoss() {
        return localLoss;
    }

    public String getRemoteLoss() {
        return remoteLoss;
    }

    public String getLocalLossRatio() {
        return localLossRatio;
    }

    public String getRemoteLossRatio() {
        return remoteLossRatio;
    }

    public void setTestId(Long testId) {
        this.testId = testId;
    }

    public void setIndex(Long index) {
        this.index = index;
    }

    /**
     * Any Integer, including null, is accepted; nothing checks it against ERROR_INFO_ENUM.
     */
    public void setErrorInfo(Integer errorInfo) {
        this.errorInfo = errorInfo;
    }

    /**
     * Counts are Long, so they can hold values beyond the Integer range used by the smart-test
     * counters.
     */
    public void setLocalSendCount(Long localSendCount) {
        this.localSendCount = localSendCount;
    }

    public void setRemoteSendCount(Long remoteSendCount) {
        this.remoteSendCount = remoteSendCount;
    }

    public void setLocalRecvCount(Long localRecvCount) {
        this.localRecvCount = localRecvCount;
    }

    public void setUnAckCount(Long unAckCount) {
        this.unAckCount = unAckCount;
    }

    public void setLocalLoss(String localLoss) {
        this.localLoss = localLoss;
    }

    public void setRemoteLoss(String remoteLoss) {
        this.remoteLoss = remoteLoss;
    }

    /**
     * The ratio is stored independently of the counts; setting counts never updates it.
     */
    public void setLocalLossRatio(String localLossRatio) {
        this.localLossRatio = localLossRatio;
    }

    public void setRemoteLossRatio(String remoteLossRatio) {
        this.remoteLossRatio = remoteLossRatio;
    }

}
