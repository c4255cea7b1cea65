/*
 * Carries one detail row of a test result under FeatureName.Y1731: test name, test serial number,
 * index, priority, padding settings, packet counts, drop and error rates, average delay, a delete
 * marker and an end time. Every field is a plain value set and read through accessors; nothing
 * here computes rates or checks counts. Rows are told apart by the inherited VmfMO comparison plus
 * index, testName and testSn together, so two rows differing only in packet figures compare equal.
 * The constants hold the field names as strings.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class SmartTestResultDetailData extends VmfMO {
    private static final long serialVersionUID = -241746328906305288L;
    
    /**
     * Each value matches the name of the field it refers to; for example, TESTSN is "testSn".
     */
    public static final String TEST_NAME            = "testName";
    public static final String TESTSN               = "testSn";
    public static final String ISDELETE             = "isDelete";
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
    public static final String ENDTIME              = "endTime";


    
    private String testName;
    private Integer testSn;
    /**
     * Kept as a String; nothing in this class interprets its content.
     */
    private String isDelete;
    private Integer index;
    private Integer priority;
    private Integer paddingLength;
    private String paddingType;
    /**
     * Packet counters and rates are boxed Integers and stay null until set. No relation between
     * sent, received and dropped counts is enforced here.
     */
    private Integer sendPktNum;
    private Integer recvPktNum;
    private Integer dropPktNum;
    private Integer errPktNum;
    private Integer dropRate;
    private Integer errRate;
    private Integer avgDelay;
    /**
     * Stored as text exactly as given, with no date parsing or format check.
     */
    private String endTime;
    
    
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
        // Folds the three key fields in the order index, testName, testSn. With super.hashCode()
        // at 0, index 2, a null testName and testSn 3, the steps give 2, then 62, then 1925.
        // Swapping the order changes the value but not its consistency with equals.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((index == null) ? 0 : index.hashCode());
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        result = prime * result + ((testSn == null) ? 0 : testSn.hashCode());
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
        // Requires identical runtime classes, so subclasses never compare equal to this type.
        if (getClass() != obj.getClass()) {
            return false;
        }
        SmartTestResultDetailData other = (SmartTestResultDetailData) obj;
        // Compares each key field with null awareness: two nulls match, a null against a value
        // does not, and the first mismatch returns false.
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
        if (testSn == null) {
            if (other.testSn != null) {
                return false;
            }
        } else if (!testSn.equals(other.testSn)) {
            return false;
        }
        return true;
    }


    public String getTestName() {
        return testName;
    }


    public Integer getTestSn() {
        return testSn;
    }


    public String getIsDelete() {
        return isDelete;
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


    public String getEndTime() {
        return endTime;
    }


    public void setTestName(String testName) {
        this.testName = testName;
    }


    /**
     * Changing testSn, index or testName on an object already stored in a hash-based collection
     * changes its hash and can make it unfindable there.
     */
    public void setTestSn(Integer testSn) {
        this.testSn = testSn;
    }


    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }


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


    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

}
