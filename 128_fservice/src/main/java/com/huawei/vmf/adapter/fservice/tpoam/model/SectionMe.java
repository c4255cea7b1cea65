/*
 * Holds the section attributes of one record for the MPLSTPOAM feature in nullable wrapper fields,
 * each with a plain getter and setter, plus string keys and integer code tables. Identity for
 * equals and hashCode comes from what super contributes plus the inherited getDevID and getMegName
 * values. None of the section fields take part, so two objects that differ only in, say,
 * sectionMeState are equal and hash alike. Setters do no checking, so any Integer can land in a
 * coded field.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.Objects;

public class SectionMe extends Me {

    private static final long serialVersionUID = 3355093894658687271L;

    /**
     * Each of the twelve string keys below equals the name of one private field, character for
     * character. Renaming a field without changing its key makes the two disagree.
     */
    public static final String SECTION_ID = "sectionId";
    
    public static final String IF_NAME = "ifName";
    
    public static final String SECTION_PEER_IP = "sectionPeerIp";
    
    public static final String PEER_LSR_ID = "peerLsrId";
    
    public static final String SECTION_MEP_ID = "sectionMepId";
    
    public static final String SECTION_REMOTE_MEP_ID = "sectionRemoteMepId";
    
    public static final String SECTION_ME_INDEX = "sectionMeIndex";
    
    public static final String SECTION_ME_DIRECTION = "sectionMeDirection";
    
    public static final String SECTION_STATUS_BOARD = "sectionStatusBoard";
    
    public static final String SECTION_ME_STATE = "sectionMeState";
    
    public static final String SECTION_ALARM_INDICATE = "sectionAlarmIndicate";
    
    public static final String SECTION_RDI_ENABLE = "sectionRdiEnable";
    
    /**
     * sectionId is a BigInteger, so unlike the Long fields it is not bounded by the 64-bit range.
     */
    private BigInteger sectionId;
    
    private String ifName;
    
    private String sectionPeerIp;
    
    private String peerLsrId;
    
    /**
     * The Long, Integer and Boolean fields start as null and the getters hand that null back.
     * Unboxing one into a primitive before its setter has run, e.g. long id = getSectionMepId(),
     * throws NullPointerException.
     */
    private Long sectionMepId;
    
    private Long sectionRemoteMepId;
    
    private Long sectionMeIndex;
    
    /**
     * SECTION_ME_DIRECTION_ENUM and SECTION_ME_STATE_ENUM line up by name with this field and
     * sectionMeState, but nothing enforces it. A value outside the tables, such as 9, is stored
     * and returned unchanged.
     */
    private Integer sectionMeDirection;
    
    private String sectionStatusBoard;
    
    private Integer sectionMeState;
    
    private String sectionAlarmIndicate;
    
    private Boolean sectionRdiEnable;
    
    /**
     * Returns MPLSTPOAM whatever the object's state holds.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MPLSTPOAM;
    }

    /**
     * Folds super.hashCode() together with devID and megName using the 31 multiplier, with a null
     * adding 0. Example: super gives 7 and both values are null, so 31*7+0 = 217, then 31*217+0 =
     * 6727. It hashes exactly the values equals compares, so equal objects hash alike. Int
     * overflow simply wraps.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((getDevID() == null) ? 0 : getDevID().hashCode());
        result = prime * result + ((getMegName() == null) ? 0 : getMegName().hashCode());
        return result;
    }

    /**
     * Asks super.equals first, then requires the identical runtime class, so a SectionMe never
     * equals a TeMe or a subclass even with matching devID and megName. Both the devID branch and
     * Objects.equals count two nulls as equal and a null against a non-null as unequal.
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
        SectionMe other = (SectionMe) obj;
        if (getDevID() == null) {
            if (other.getDevID() != null) {
                return false;
            }
        }
        else if (!getDevID().equals(other.getDevID())) {
            return false;
        }
        return Objects.equals(getMegName(), other.getMegName());
    }
 
    public BigInteger getSectionId() {
        return sectionId;
    }

    public String getIfName() {
        return ifName;
    }

    public String getSectionPeerIp() {
        return sectionPeerIp;
    }
    
    public String getPeerLsrId() {
        return peerLsrId;
    }

    public Long getSectionMepId() {
        return sectionMepId;
    }

    public Long getSectionRemoteMepId() {
        return sectionRemoteMepId;
    }

    public Long getSectionMeIndex() {
        return sectionMeIndex;
    }

    public Integer getSectionMeDirection() {
        return sectionMeDirection;
    }

    public String getSectionStatusBoard() {
        return sectionStatusBoard;
    }

    public Integer getSectionMeState() {
        return sectionMeState;
    }

    public String getSectionAlarmIndicate() {
        return sectionAlarmIndicate;
    }

    public Boolean getSectionRdiEnable() {
        return sectionRdiEnable;
    }

    public void setSectionId(BigInteger sectionId) {
        this.sectionId = sectionId;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setSectionPeerIp(String sectionPeerIp) {
        this.sectionPeerIp = sectionPeerIp;
    }
    
    public void setPeerLsrId(String peerLsrId) {
        this.peerLsrId = peerLsrId;
    }

    public void setSectionMepId(Long sectionMepId) {
        this.sectionMepId = sectionMepId;
    }

    public void setSectionRemoteMepId(Long sectionRemoteMepId) {
        this.sectionRemoteMepId = sectionRemoteMepId;
    }

    public void setSectionMeIndex(Long sectionMeIndex) {
        this.sectionMeIndex = sectionMeIndex;
    }

    public void setSectionMeDirection(Integer sectionMeDirection) {
        this.sectionMeDirection = sectionMeDirection;
    }

    public void setSectionStatusBoard(String sectionStatusBoard) {
        this.sectionStatusBoard = sectionStatusBoard;
    }

    public void setSectionMeState(Integer sectionMeState) {
        this.sectionMeState = sectionMeState;
    }

    public void setSectionAlarmIndicate(String sectionAlarmIndicate) {
        this.sectionAlarmIndicate = sectionAlarmIndicate;
    }

    public void setSectionRdiEnable(Boolean sectionRdiEnable) {
        this.sectionRdiEnable = sectionRdiEnable;
    }

    /**
     * Direction codes 0 to 3. The constants are boxed Integers, so compare them with equals. ==
     * matches here only because boxing reuses cached Integer objects from -128 to 127.
     */
    public static final class SECTION_ME_DIRECTION_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer INGRESS = 0;

        public static final Integer EGRESS = 1;

        public static final Integer DUAL = 2;

        public static final Integer NONE = 3;

    }

    /**
     * State codes INIT 0, DOWN 1 and UP 2, for the same name-matched sectionMeState field.
     */
    public static final class SECTION_ME_STATE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer INIT = 0;

        public static final Integer DOWN = 1;

        public static final Integer UP = 2;

    }

    /**
     * The local and remote tables give each name the same value, e.g. NEAR_END_AVAILABLE is 0 in
     * both. A code alone therefore does not say which table it came from.
     */
    public static final class SECTION_LOCAL_STATE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer NEAR_END_AVAILABLE = 0;

        public static final Integer NEAR_END_DEFECT_UNAVAILABLE = 1;

        public static final Integer FAR_END_AVAILABLE = 2;

        public static final Integer FAR_END_DEFECT_UNAVAILABLE = 3;

        public static final Integer ERROR_STATE = 4;

    }

    public static final class SECTION_REMOTE_STATE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer NEAR_END_AVAILABLE = 0;

        public static final Integer NEAR_END_DEFECT_UNAVAILABLE = 1;

        public static final Integer FAR_END_AVAILABLE = 2;

        public static final Integer FAR_END_DEFECT_UNAVAILABLE = 3;

        public static final Integer ERROR_STATE = 4;

    }

}
