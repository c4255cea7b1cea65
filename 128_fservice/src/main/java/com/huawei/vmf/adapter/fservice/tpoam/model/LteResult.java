/*
 * Pairs per-megName summary figures for the MPLSTPOAM feature with a growing collection of LteData
 * rows. The summary figures are packet counts, a loss ratio, delays, a status and an error code.
 * Summary values come in through setters, and rows are appended in batches through addLteDatas.
 * equals and hashCode rest on the superclass state and megName alone, so neither the summary
 * figures nor the rows affect identity.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class LteResult extends VmfMO {

    private static final long serialVersionUID = -7664168135716338537L;
    public static final String MEG_NAME = "megName";
    public static final String SEND_PKT_NUM = "sendPktNum";
    public static final String RECV_PKT_NUM = "recvPktNum";
    public static final String PACKET_LOSS_RATIO = "packetLossRatio";
    public static final String DELAY_MIN = "delayMin";
    public static final String DELAY_MAX = "delayMax";
    public static final String DELAY_AVG = "delayAvg";
    public static final String STATUS = "status";
    public static final String ERROR_TYPE = "errorType";
    public static final String LTE_DATAS = "lteDatas";
    private String megName;
    /**
     * Packet counters and delays are BigInteger, so they cannot overflow. Each stays null until
     * set.
     */
    private BigInteger sendPktNum;
    private BigInteger recvPktNum;
    /**
     * The loss ratio is held as text, not a number, so no arithmetic is done on it here and its
     * format is whatever the caller supplies.
     */
    private String packetLossRatio;
    private BigInteger delayMin;
    private BigInteger delayMax;
    private BigInteger delayAvg;
    /**
     * status and errorType take the codes in STATUS_ENUM and ERROR_TYPE_ENUM, but the setters
     * accept any Integer or null.
     */
    private Integer status;
    private Integer errorType;
    /**
     * Created lazily with no setter, so getLteDatas returns null until the first non-empty
     * addLteDatas call.
     */
    private Collection<LteData> lteDatas;

    /**
     * Skips null or empty input. On the first real batch it creates the ArrayList, then appends
     * every row. Rows that are equal by megName and index are not merged: adding [r1] twice leaves
     * two entries.
     */
    public void addLteDatas(Collection<LteData> lteDatas) {
        if (CollectionUtils.isEmpty(lteDatas)) {
            return;
        }
        if (null == this.lteDatas) {
            this.lteDatas = new ArrayList<>();

        }
        this.lteDatas.addAll(lteDatas);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MPLSTPOAM;
    }

    /**
     * Status codes as Integer constants. setStatus does no transition check, so any code can
     * follow any other.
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
     * Only OK is named for errorType.
     */
    public static final class ERROR_TYPE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer OK = 0;

    }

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
        // The superclass must agree first, then the exact class must match, so an LbResult with
        // the same megName is never equal.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        LteResult other = (LteResult) obj;

        // Only megName is compared here, with null equal to null.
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

    public String getPacketLossRatio() {
        return packetLossRatio;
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

    public Collection<LteData> getLteDatas() {
        return lteDatas;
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

    public void setPacketLossRatio(String packetLossRatio) {
        this.packetLossRatio = packetLossRatio;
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

}
