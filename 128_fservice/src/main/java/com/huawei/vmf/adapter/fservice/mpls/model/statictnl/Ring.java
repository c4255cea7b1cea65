/*
 * Holds the OAM detection settings for one direction of a ring, reported under the MPLSOAM
 * feature. Identity is the superclass plus ringId and ringDirection, so the east and west entries
 * of one ring are two distinct objects. Fields hold raw codes filled in by setters, and the nested
 * holders list the intended values.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.Objects;

/**
 * Shares VmfMO with MplsRing but keeps ringId as a BigInteger rather than an Integer, so matching
 * a Ring to an MplsRing needs an explicit conversion.
 */
public class Ring extends VmfMO {

    public FeatureName getFeatureName() {
        return FeatureName.MPLSOAM;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", ccExp=");
        builder.append(ccExp);
        builder.append(", detectFrequence=");
        builder.append(detectFrequence);
        builder.append(", detectPktType=");
        builder.append(detectPktType);
        builder.append(", oamActiveState=");
        builder.append(oamActiveState);
        builder.append(", oamLossSd=");
        builder.append(oamLossSd);
        builder.append(", oamLossSf=");
        builder.append(oamLossSf);
        builder.append(", ringDirection=");
        builder.append(ringDirection);
        builder.append(", ringId=");
        builder.append(ringId);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Folds ringId and then ringDirection into the superclass hash. For example, a superclass
        // hash of 0, ringId 5 and direction EAST (1) give 31*(31*0+5)+1 = 156. Null parts add 0.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ringId == null) ? 0 : ringId.hashCode());
        result = prime * result
                + ((ringDirection == null) ? 0 : ringDirection.hashCode());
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
        if (getClass() != obj.getClass()) {
            return false;
        }
        Ring other = (Ring)obj;
        // Direction takes part in equality, so the same ringId with EAST and with WEST never
        // compare equal; null equals null for both fields.
        return Objects.equals(ringId, other.ringId)
                && Objects.equals(ringDirection, other.ringDirection);
    }

    private static final long serialVersionUID = -6086130667097107309L;

    /**
     * String forms of the field names, each matching its field; the one for ccExp is named Cc_Exp.
     */
    public static final String RING_ID = "ringId";
    public static final String RING_DIRECTION = "ringDirection";
    public static final String DETECT_FREQUENCE = "detectFrequence";
    public static final String OAM_ACTIVE_STATE = "oamActiveState";
    public static final String OAM_LOSS_SD = "oamLossSd";
    public static final String OAM_LOSS_SF = "oamLossSf";
    public static final String DETECT_PKT_TYPE = "detectPktType";
    public static final String Cc_Exp = "ccExp";


    /**
     * Direction codes: 1 is EAST (forward) and 2 is WEST (reverse). No constant has the value 0.
     */
    public final static class RING_DIRECTION_ENUM {
        private static final long serialVersionUID = 1L;

        /**2 : 反向*/
        public static final Integer WEST = 2;
        /**1 : 正向*/
        public static final Integer EAST = 1;
    }

    /**
     * The field stores these codes, not milliseconds. A 50 ms interval is stored as 3, and 1 s as
     * 7.
     */
    public final static class DETECT_FREQUENCE_ENUM {
        private static final long serialVersionUID = 1L;

        /**0 : 3.3ms*/
        public static final Integer INTERVAL3MS = 0;
        /**1 : 10ms*/
        public static final Integer INTERVAL10MS = 1;
        /**2 : 20ms*/
        public static final Integer INTERVAL20MS = 2;
        /**3 : 50ms*/
        public static final Integer INTERVAL50MS = 3;
        /**4 : 100ms*/
        public static final Integer INTERVAL100MS = 4;
        /**5 : 200ms*/
        public static final Integer INTERVAL200MS = 5;
        /**6 : 500ms*/
        public static final Integer INTERVAL500MS = 6;
        /**7 : 1s*/
        public static final Integer INTERVAL1S = 7;
    }

    /**
     * Two codes for oamActiveState: 0 means deactivated and 1 means active.
     */
    public final static class OAM_ACTIVE_STATE_ENUM {
        private static final long serialVersionUID = 1L;

        /**0 : 去激活*/
        public static final Integer DEACTIVE = 0;
        /**1 : 激活*/
        public static final Integer ACTIVE = 1;
    }

    /**
     * Two codes for detectPktType: 0 is CV and 1 is FFD.
     */
    public final static class DETECT_PKT_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        /**0 : CV*/
        public static final Integer CV = 0;
        /**1 : FFD*/
        public static final Integer FFD = 1;
    }

    /**
     * ringId and ringDirection together form the key used by equals. The loss values are
     * BigInteger, so compare them with equals or compareTo rather than ==.
     */
    private BigInteger ringId;
    private Integer ringDirection;
    private Integer detectFrequence;
    private Integer oamActiveState;
    private BigInteger oamLossSd;
    private BigInteger oamLossSf;
    private Integer detectPktType;
    private Integer ccExp;

    public BigInteger getRingId() {
        return ringId;
    }

    public Integer getRingDirection() {
        return ringDirection;
    }

    public Integer getDetectFrequence() {
        return detectFrequence;
    }

    public Integer getOamActiveState() {
        return oamActiveState;
    }

    public BigInteger getOamLossSd() {
        return oamLossSd;
    }

    public BigInteger getOamLossSf() {
        return oamLossSf;
    }

    public Integer getDetectPktType() {
        return detectPktType;
    }

    public Integer getCcExp() {
        return ccExp;
    }

    public void setRingId(BigInteger ringId) {
        this.ringId = ringId;
    }

    public void setRingDirection(Integer ringDirection) {
        this.ringDirection = ringDirection;
    }

    public void setDetectFrequence(Integer detectFrequence) {
        this.detectFrequence = detectFrequence;
    }

    public void setOamActiveState(Integer oamActiveState) {
        this.oamActiveState = oamActiveState;
    }

    public void setOamLossSd(BigInteger oamLossSd) {
        this.oamLossSd = oamLossSd;
    }

    public void setOamLossSf(BigInteger oamLossSf) {
        this.oamLossSf = oamLossSf;
    }

    public void setDetectPktType(Integer detectPktType) {
        this.detectPktType = detectPktType;
    }

    public void setCcExp(Integer ccExp) {
        this.ccExp = ccExp;
    }
}
