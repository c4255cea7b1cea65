/*
 * Holds the aggregate figures of one named test under FeatureName.Y1731: packet totals, drop and
 * error rates, average delay, and start and stop times as text. All values are set and read
 * directly without derivation. Equality and hashing use the inherited VmfMO comparison plus
 * testName only, so two totals for the same test name compare equal even when their counts differ.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class SmartTestResultTotalData extends VmfMO {

    private static final long serialVersionUID = -6904698397301615131L;
    
    /**
     * Each constant's value is the name of a field below; START_TIME and STOP_TIME map to
     * startTime and stopTime.
     */
    public static final String TEST_NAME            = "testName";
    public static final String SENDPKTNUM           = "sendPktNum";
    public static final String RECVPKTNUM           = "recvPktNum";
    public static final String DROPPKTNUM           = "dropPktNum";
    public static final String ERRPKTNUM            = "errPktNum";
    public static final String DROP_RATE            = "dropRate";
    public static final String ERR_RATE             = "errRate";
    public static final String AVG_DELAY            = "avgDelay";
    public static final String START_TIME           = "startTime";
    public static final String STOP_TIME            = "stopTime";
    
    private String testName;
    private Integer sendPktNum;
    private Integer recvPktNum;
    private Integer dropPktNum;
    private Integer errPktNum;
    private Integer dropRate;
    private Integer errRate;
    private Integer avgDelay;
    /**
     * Both times are kept as Strings exactly as set, with no parsing, so the order between them is
     * not checked.
     */
    private String stopTime;
    private String startTime;
    
    
    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#getFeatureName()
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.Y1731;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // With super.hashCode() at 5 and testName "a" (hash 97), the result is 31 * 5 + 97 = 252;
        // a null name contributes 0.
        int result = super.hashCode();
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        return result;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        // Only objects of exactly this class can be equal; subclasses are rejected here.
        if (getClass() != obj.getClass())
            return false;
        SmartTestResultTotalData other = (SmartTestResultTotalData) obj;
        // Objects.equals treats two null names as equal, which matches the zero that hashCode adds
        // for a null name.
        return Objects.equals(this.testName, other.testName);
    }

    public String getTestName() {
        return testName;
    }

    public Integer getSendPktNum() {
        return sendPktNum;
    }

    public Integer getRecvPktNum() {
        return recvPktNum;
    }

    public Integer getDropPktNum() {
        return dropPktNum;
    }

    public Integer getErrPktNum() {
        return errPktNum;
    }

    public Integer getDropRate() {
        return dropRate;
    }

    public Integer getErrRate() {
        return errRate;
    }

    public Integer getAvgDelay() {
        return avgDelay;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * testName drives equals and hashCode, so set it before putting the object into a hash-based
     * collection.
     */
    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setSendPktNum(Integer sendPktNum) {
        this.sendPktNum = sendPktNum;
    }

    public void setRecvPktNum(Integer recvPktNum) {
        this.recvPktNum = recvPktNum;
    }

    public void setDropPktNum(Integer dropPktNum) {
        this.dropPktNum = dropPktNum;
    }

    public void setErrPktNum(Integer errPktNum) {
        this.errPktNum = errPktNum;
    }

    public void setDropRate(Integer dropRate) {
        this.dropRate = dropRate;
    }

    public void setErrRate(Integer errRate) {
        this.errRate = errRate;
    }

    public void setAvgDelay(Integer avgDelay) {
        this.avgDelay = avgDelay;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

}
