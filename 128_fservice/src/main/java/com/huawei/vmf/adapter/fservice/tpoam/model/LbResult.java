/*
 * Holds a result record for the MPLSTPOAM feature: packet counters, delay figures, a status code,
 * an error code, a test name, and a collection of LbData entries that can grow. Callers fill the
 * scalar values through setters and append entries in batches through addLbDatas, which may be
 * called repeatedly. equals and hashCode rest on the superclass state and megName alone, so two
 * results with the same megName compare equal whatever their counters or entries.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * LOOP BACK RESULT
 * 
 */
public class LbResult extends VmfMO {

    private static final long serialVersionUID = -3027612521146457103L;
    /**
     * Public string keys, most spelled exactly like a field of this class; for example
     * SEND_PKT_NUM matches sendPktNum.
     */
    public static final String MEG_NAME = "megName";
    public static final String SEND_PKT_NUM = "sendPktNum";
    public static final String RECV_PKT_NUM = "recvPktNum";
    public static final String PACKET_LOSS_RATIO = "packetLossRatio";
    public static final String DELAY_MIN = "delayMin";
    public static final String DELAY_MAX = "delayMax";
    public static final String DELAY_AVG = "delayAvg";
    public static final String STATUS = "status";
    public static final String ERROR_TYPE = "errorType";
    public static final String LB_DATAS = "lbDatas";
    private String megName;
    /**
     * Counters and delays are BigInteger, so any size fits without overflow, and each stays null
     * until its setter runs.
     */
    private BigInteger sendPktNum;
    private BigInteger recvPktNum;
    private BigInteger delayMin;
    private BigInteger delayMax;
    private BigInteger delayAvg;
    /**
     * STATUS_ENUM and ERROR_TYPE_ENUM below name the codes for these two fields, but the setters
     * do no check and accept any Integer, including null.
     */
    private Integer status;
    private Integer errorType;
    /**
     * Created lazily and with no setter, so getLbDatas returns null until the first non-empty
     * addLbDatas call.
     */
    private Collection<LbData> lbDatas;

    /**
     * A null or empty argument returns at once and leaves lbDatas as it was, even if it is still
     * null. Otherwise the ArrayList is created if needed and every element is appended in
     * iteration order. Duplicates are kept: adding [a, b] and then [b] gives [a, b, b].
     */
    public void addLbDatas(Collection<LbData> lbDatas) {
        if (CollectionUtils.isEmpty(lbDatas)) {
            return;
        }
        if (null == this.lbDatas) {
            this.lbDatas = new ArrayList<>();

        }
        this.lbDatas.addAll(lbDatas);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MPLSTPOAM;
    }

    /**
     * Status codes are plain Integer constants rather than a Java enum, so they can be stored
     * directly in the Integer status field and compared with equals.
     */
    public static final class STATUS_ENUM {

        private static final long serialVersionUID = 1L;
        // 测试中
        public static final Integer TESTING = 0;
        // 测试已完成(成功或失败)
        public static final Integer FINISHED = 1;
        // 已停止的
        public static final Integer STOPPED = 2;
    }

    /**
     * Only OK is named, so any other errorType value has no named meaning here.
     */
    public static final class ERROR_TYPE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer OK = 0;

    }

    /**
     * testName is left out of equals and hashCode, so results that differ only in test name
     * compare equal.
     */
    public static final String TEST_NAME = "testName";
    private String testName;

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((megName == null) ? 0 : megName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass state must match first. The exact-class check after it means an instance
        // of a subclass never equals a plain LbResult.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        LbResult other = (LbResult) obj;

        // Objects.equals treats two null megNames as equal.
        return Objects.equals(megName, other.megName);
    }

    public String getMegName() {
        return megName;
    }

    public BigInteger getSendPktNum() {
        return sendPktNum;
    }

    public BigInteger getRecvPktNum() {
        return recvPktNum;
    }

    public BigInteger getDelayMin() {
        return delayMin;
    }

    public BigInteger getDelayMax() {
        return delayMax;
    }

    public BigInteger getDelayAvg() {
        return delayAvg;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getErrorType() {
        return errorType;
    }

    public Collection<LbData> getLbDatas() {
        return lbDatas;
    }

    public String getTestName() {
        return testName;
    }

    public void setMegName(String megName) {
        this.megName = megName;
    }

    public void setSendPktNum(BigInteger sendPktNum) {
        this.sendPktNum = sendPktNum;
    }

    public void setRecvPktNum(BigInteger recvPktNum) {
        this.recvPktNum = recvPktNum;
    }

    public void setDelayMin(BigInteger delayMin) {
        this.delayMin = delayMin;
    }

    public void setDelayMax(BigInteger delayMax) {
        this.delayMax = delayMax;
    }

    public void setDelayAvg(BigInteger delayAvg) {
        this.delayAvg = delayAvg;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setErrorType(Integer errorType) {
        this.errorType = errorType;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }
}
