/*
 * Carries one brief row of a test result under FeatureName.Y1731, with the same packet, rate and
 * delay figures as the detail row but without serial number, delete marker or end time. Values are
 * stored as given through setters and read back through getters with no computation. Rows are
 * identified by the inherited VmfMO comparison plus index and testName, so rows that share both
 * compare equal whatever their counts.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class SmartTestResultDriefData extends VmfMO {
    private static final long serialVersionUID = -5002276980386101833L;
    
    /**
     * String values equal the names of the fields they describe, so property-name lookups can use
     * them.
     */
    public static final String TEST_NAME            = "testName";
    public static final String INDEX                = "index";
    public static final String PRIORITY             = "priority";
    public static final String PADDINGLENGTH        = "paddingLength";
    public static final String PADDINGTYPE          = "paddingType";
    public static final String SENDPKTNUM           = "sendPktNum";
    public static final String RECVPKTNUM           = "recvPktNum";
    public static final String DROPPKTNUM           = "dropPktNum";
    public static final String ERRPKTNUM            = "errPktNum";
    public static final String DROP_RATE            = "dropRate";
    public static final String ERR_RATE             = "errRate";
    public static final String AVG_DELAY            = "avgDelay";
    
    private String testName;
    private Integer index;
    private Integer priority;
    private Integer paddingLength;
    private String paddingType;
    /**
     * Counters and rates are boxed and stay null until set. Nothing here checks that dropped plus
     * received matches sent.
     */
    private Integer sendPktNum;
    private Integer recvPktNum;
    private Integer dropPktNum;
    private Integer errPktNum;
    private Integer dropRate;
    private Integer errRate;
    private Integer avgDelay;
    
    
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Combines index, then testName. With super.hashCode() at 0, index 2 and a null testName,
        // the result is 2 and then 31 * 2 + 0 = 62. Both fields are the ones equals checks.
        int result = super.hashCode();
        result = prime * result + ((index == null) ? 0 : index.hashCode());
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        return result;
    }



    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class match is required, so subclass instances are never equal to this one.
        if (getClass() != obj.getClass()) {
            return false;
        }
        SmartTestResultDriefData other = (SmartTestResultDriefData) obj;
        // Two null indexes count as equal. A null against a value, or two differing values,
        // returns false before testName is checked.
        if (index == null) {
            if (other.index != null) {
                return false;
            }
        } else if (!index.equals(other.index)) {
            return false;
        }
        if (testName == null) {
            if (other.testName != null) {
                return false;
            }
        } else if (!testName.equals(other.testName)) {
            return false;
        }
        return true;
    }



    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#getFeatureName()
     */
    @Override
    public FeatureName getFeatureName() {
        // Uses the same feature constant as the other smart-test result rows.
        return FeatureName.Y1731;
    }

    public String getTestName() {
        return testName;
    }

    public Integer getIndex() {
        return index;
    }

    public Integer getPriority() {
        return priority;
    }

    public Integer getPaddingLength() {
        return paddingLength;
    }

    public String getPaddingType() {
        return paddingType;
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

    public void setTestName(String testName) {
        this.testName = testName;
    }

    /**
     * Index and testName feed hashCode, so changing them while the object is a HashSet member or
     * HashMap key leaves it under a stale hash.
     */
    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setPaddingLength(Integer paddingLength) {
        this.paddingLength = paddingLength;
    }

    public void setPaddingType(String paddingType) {
        this.paddingType = paddingType;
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


}
