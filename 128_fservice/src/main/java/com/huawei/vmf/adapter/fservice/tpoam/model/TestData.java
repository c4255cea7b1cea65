/*
 * Holds one set of test counters for the MPLSTPOAM feature: received and sent packet counts, three
 * mismatch counts and an errorInfo code, identified by megName. Unlike the Me-based classes in
 * this package, it extends VmfMO and keeps megName as its own field. Its equals and hashCode
 * therefore combine super's result with that one field, and the counters never affect identity.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class TestData extends VmfMO {

    private static final long serialVersionUID = -5636837042193570763L;

    public static final String MEG_NAME = "megName";

    public static final String RCV_PKT_NUM = "rcvPktNum";

    public static final String SEND_PKT_NUM = "sendPktNum";

    public static final String MIS_CRC_NUM = "misCrcNum";

    public static final String MIS_CODE_NUM = "misCodeNum";

    public static final String MIS_ORDER_NUM = "misOrderNum";

    public static final String ERROR_INFO = "errorInfo";

    private String megName;

    /**
     * Counters are Long wrappers that start null, and a null count is not zero. Unboxing one
     * throws NullPointerException. No code here relates sendPktNum to rcvPktNum.
     */
    private Long rcvPktNum;

    private Long sendPktNum;

    private Long misCrcNum;

    private Long misCodeNum;

    private Long misOrderNum;

    private Integer errorInfo;
    
    /**
     * Returns MPLSTPOAM whatever the object's state holds.
     */
    public FeatureName getFeatureName() {
        return FeatureName.MPLSTPOAM;
    }

    /**
     * Example: super gives 3 and megName is null, so the result is 31*3+0 = 93. A megName of "a"
     * adds its String hash of 97, giving 190.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((megName == null) ? 0 : megName.hashCode());
        return result;
    }

    /**
     * Requires super.equals and the identical runtime class, then compares megName with
     * Objects.equals, so two null names count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TestData other = (TestData) obj;
        return Objects.equals(megName, other.megName);
    }

    public String getMegName() {
        return megName;
    }

    public Long getRcvPktNum() {
        return rcvPktNum;
    }

    public Long getSendPktNum() {
        return sendPktNum;
    }

    public Long getMisCrcNum() {
        return misCrcNum;
    }

    public Long getMisCodeNum() {
        return misCodeNum;
    }

    public Long getMisOrderNum() {
        return misOrderNum;
    }

    public Integer getErrorInfo() {
        return errorInfo;
    }

    public void setMegName(String megName) {
        this.megName = megName;
    }

    public void setRcvPktNum(Long rcvPktNum) {
        this.rcvPktNum = rcvPktNum;
    }

    public void setSendPktNum(Long sendPktNum) {
        this.sendPktNum = sendPktNum;
    }

    public void setMisCrcNum(Long misCrcNum) {
        this.misCrcNum = misCrcNum;
    }

    public void setMisCodeNum(Long misCodeNum) {
        this.misCodeNum = misCodeNum;
    }

    public void setMisOrderNum(Long misOrderNum) {
        this.misOrderNum = misOrderNum;
    }

    public void setErrorInfo(Integer errorInfo) {
        this.errorInfo = errorInfo;
    }

    /**
     * errorInfo codes are 0 for VALID and 1 and 2 for the two invalid kinds. The setter stores any
     * other Integer unchanged.
     */
    public static final class ERROR_INFO_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer VALID = 0;

        public static final Integer INVALID_LOSS = 1;

        public static final Integer INVALID_DELAY = 2;

    }
}
