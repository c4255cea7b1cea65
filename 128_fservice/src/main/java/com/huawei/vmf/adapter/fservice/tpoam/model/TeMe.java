/*
 * Holds the tunnel attributes of one record for the MPLSTPOAM feature: forward and reverse tunnel
 * identifiers, teMepId and teRemoteMepId, and coded type, direction, state, LM mode, GAL mode and
 * defect-type values. Each attribute has a plain getter and setter. Equality and hashing use only
 * what super contributes plus the inherited devID and megName, and they require the exact class.
 * Tunnel data therefore never affects identity. Nested classes supply integer code tables that
 * match the coded fields by name. The setters never check values against them.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class TeMe extends Me {

    private static final long serialVersionUID = 2329670616260952958L;

    /**
     * Each of the twenty keys equals one private field name. The constant name is not always a
     * guide to its string: TE_GALMODEL holds "teGalMode" and REVERSE_LSR_ID holds
     * "reverseIngrLsrId", so go by the value.
     */
    public static final String TUNNEL_NAME = "tunnelName";

    public static final String TE_MEP_ID = "teMepId";

    public static final String TE_REMOTE_MEP_ID = "teRemoteMepId";

    public static final String TUNNEL_DESCRIPTION = "tunnelDescription";

    public static final String TUNNEL_TYPE = "tunnelType";

    public static final String TUNNEL_DIRECTION = "tunnelDirection";

    public static final String TE_ME_INDEX = "teMeIndex";

    public static final String TE_ME_DIRECTION = "teMeDirection";

    public static final String TE_STATUS_BOARD = "teStatusBoard";

    public static final String TE_ME_STATE = "teMeState";

    public static final String TE_ALARM_INDICATE = "teAlarmIndicate";

    public static final String TE_LM_MODE = "teLmMode";

    public static final String TE_RDI_ENABLE = "teRdiEnable";

    public static final String TE_GALMODEL = "teGalMode";

    public static final String TE_LOCAL_DEFECT_TYPE = "teLocalDefectType";
    
    public static final String TUNNEL_ID = "tunnelId";
    
    public static final String INGRESS_LSR_ID = "ingressLsrId";
    
    public static final String REVERSE_TUNNEL_NAME = "reverseTunnelName";
    
    public static final String REVERSE_TUNNEL_ID = "reverseTunnelId";
    
    public static final String REVERSE_LSR_ID = "reverseIngrLsrId";

    /**
     * tunnelName, tunnelId and ingressLsrId describe the forward tunnel, and the three reverse
     * fields describe the reverse one. Each is set on its own, so a record can carry a reverse
     * name with a null reverse id.
     */
    private String tunnelName;

    private Integer tunnelId;

    private String ingressLsrId;

    private String reverseTunnelName;

    private Integer reverseTunnelId;

    private String reverseIngrLsrId;

    /**
     * These Long ids are null until set, and unboxing a null one throws NullPointerException.
     */
    private Long teMepId;

    private Long teRemoteMepId;

    private String tunnelDescription;

    /**
     * tunnelType and tunnelDirection use different tables. BIDIRECTIONAL is 2 in TUNNEL_TYPE_ENUM,
     * but BI_DIRECTIONAL is 1 in TUNNEL_DIRECTION_ENUM, so the same word has a different number in
     * each field.
     */
    private Integer tunnelType;

    private Integer tunnelDirection;

    private Long teMeIndex;

    private Integer teMeDirection;

    private String teStatusBoard;

    /**
     * teMeState pairs by name with TE_ME_STATE_ENUM, where several names share one value. A stored
     * number does not map back to a single name.
     */
    private Integer teMeState;

    private String teAlarmIndicate;

    private Integer teLmMode;

    private Boolean teRdiEnable;

    /**
     * teLocalDefectType pairs with TE_LOCAL_DEFECT_TYPE_ENUM, whose codes start at 1. A stored 0
     * matches no name there.
     */
    private Integer teLocalDefectType;

    private Integer teGalMode;

    /**
     * Returns MPLSTPOAM whatever the object's state holds.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MPLSTPOAM;
    }

    /**
     * Same scheme as the other record classes: 31 times the running result plus each hash, with
     * null adding 0. Example: super gives 1, devID hashes to 5 and megName is null, so 31*1+5 =
     * 36, then 31*36+0 = 1116.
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
     * Requires super.equals and the identical runtime class, then compares devID and megName with
     * null-equals-null semantics. Both sides agree only when both values match or both are null.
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
        TeMe other = (TeMe) obj;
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

    public String getTunnelName() {
        return tunnelName;
    }

    public Integer getTunnelId() {
        return tunnelId;
    }

    public String getIngressLsrId() {
        return ingressLsrId;
    }

    public String getReverseTunnelName() {
        return reverseTunnelName;
    }

    public Integer getReverseTunnelId() {
        return reverseTunnelId;
    }

    public String getReverseIngrLsrId() {
        return reverseIngrLsrId;
    }

    public Long getTeMepId() {
        return teMepId;
    }

    public Long getTeRemoteMepId() {
        return teRemoteMepId;
    }

    public String getTunnelDescription() {
        return tunnelDescription;
    }

    public Integer getTunnelType() {
        return tunnelType;
    }

    public Integer getTunnelDirection() {
        return tunnelDirection;
    }

    public Long getTeMeIndex() {
        return teMeIndex;
    }

    public Integer getTeMeDirection() {
        return teMeDirection;
    }

    public String getTeStatusBoard() {
        return teStatusBoard;
    }

    public Integer getTeMeState() {
        return teMeState;
    }

    public String getTeAlarmIndicate() {
        return teAlarmIndicate;
    }

    public Integer getTeLmMode() {
        return teLmMode;
    }

    public Boolean getTeRdiEnable() {
        return teRdiEnable;
    }

    public Integer getTeLocalDefectType() {
        return teLocalDefectType;
    }

    public Integer getTeGalMode() {
        return teGalMode;
    }

    public void setTunnelName(String tunnelName) {
        this.tunnelName = tunnelName;
    }

    public void setTunnelId(Integer tunnelId) {
        this.tunnelId = tunnelId;
    }

    public void setIngressLsrId(String ingressLsrId) {
        this.ingressLsrId = ingressLsrId;
    }

    public void setReverseTunnelName(String reverseTunnelName) {
        this.reverseTunnelName = reverseTunnelName;
    }

    public void setReverseTunnelId(Integer reverseTunnelId) {
        this.reverseTunnelId = reverseTunnelId;
    }

    public void setReverseIngrLsrId(String reverseIngrLsrId) {
        this.reverseIngrLsrId = reverseIngrLsrId;
    }

    public void setTeMepId(Long teMepId) {
        this.teMepId = teMepId;
    }

    public void setTeRemoteMepId(Long teRemoteMepId) {
        this.teRemoteMepId = teRemoteMepId;
    }

    public void setTunnelDescription(String tunnelDescription) {
        this.tunnelDescription = tunnelDescription;
    }

    public void setTunnelType(Integer tunnelType) {
        this.tunnelType = tunnelType;
    }

    public void setTunnelDirection(Integer tunnelDirection) {
        this.tunnelDirection = tunnelDirection;
    }

    public void setTeMeIndex(Long teMeIndex) {
        this.teMeIndex = teMeIndex;
    }

    public void setTeMeDirection(Integer teMeDirection) {
        this.teMeDirection = teMeDirection;
    }

    public void setTeStatusBoard(String teStatusBoard) {
        this.teStatusBoard = teStatusBoard;
    }

    public void setTeMeState(Integer teMeState) {
        this.teMeState = teMeState;
    }

    public void setTeAlarmIndicate(String teAlarmIndicate) {
        this.teAlarmIndicate = teAlarmIndicate;
    }

    public void setTeLmMode(Integer teLmMode) {
        this.teLmMode = teLmMode;
    }

    public void setTeRdiEnable(Boolean teRdiEnable) {
        this.teRdiEnable = teRdiEnable;
    }

    public void setTeLocalDefectType(Integer teLocalDefectType) {
        this.teLocalDefectType = teLocalDefectType;
    }

    public void setTeGalMode(Integer teGalMode) {
        this.teGalMode = teGalMode;
    }

    /**
     * TUNNEL_TYPE_ENUM holds codes 0 to 2 for tunnelType.
     */
    public static final class TUNNEL_TYPE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer INGRESS = 0;

        public static final Integer EGRESS = 1;

        public static final Integer BIDIRECTIONAL = 2;

    }

    /**
     * Codes 0 and 1 for tunnelDirection.
     */
    public static final class TUNNEL_DIRECTION_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer UNI_DRECTIONAL = 0;

        public static final Integer BI_DIRECTIONAL = 1;

    }

    /**
     * TE_ME_DIRECTION_ENUM uses the same four codes, 0 to 3, as the section and MIP direction
     * tables.
     */
    public static final class TE_ME_DIRECTION_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer INGRESS = 0;

        public static final Integer EGRESS = 1;

        public static final Integer DUAL = 2;

        public static final Integer NONE = 3;

    }

    /**
     * Two naming schemes share one number space. LOCAL_* and REMOTE_* run from 0 to 8, while the
     * NEAR_END and FAR_END names alias some of them. NEAR_END_AVAILABLE equals LOCAL_VALID at 1,
     * and FAR_END_DEFECT_UNAVAILABLE equals REMOTE_DEFECT_INVALID at 7. ERROR_STATE is 13 here but
     * 4 in the section tables, so a state code must be read against the table of its own class.
     */
    public static final class TE_ME_STATE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer INIT = 0;

        public static final Integer LOCAL_VALID = 1;

        public static final Integer LOCAL_DEFECT_VALID = 2;

        public static final Integer LOCAL_DEFECT_INVALID = 3;

        public static final Integer LOCAL_INVALID = 4;

        public static final Integer REMOTE_VALID = 5;

        public static final Integer REMOTE_DEFECT_VALID = 6;

        public static final Integer REMOTE_DEFECT_INVALID = 7;

        public static final Integer REMOTE_INVALID = 8;

        public static final Integer NEAR_END_AVAILABLE = 1;

        public static final Integer NEAR_END_DEFECT_UNAVAILABLE = 3;

        public static final Integer FAR_END_AVAILABLE = 5;

        public static final Integer FAR_END_DEFECT_UNAVAILABLE = 7;

        public static final Integer ERROR_STATE = 13;

    }

    /**
     * TE_LM_MODE_ENUM holds two codes for teLmMode, 0 and 1.
     */
    public static final class TE_LM_MODE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer STANDARD = 0;

        public static final Integer HUAWEI = 1;

    }

    /**
     * The values are 2, 13 and 14, not a run from 0. TE_GAL_MODE_ENUM_13 and TE_GAL_MODE_ENUM_14
     * carry the same values as ROUTE_MODE and PTN_MODE, so either name matches a stored 13 or 14.
     * Stored values 0 and 1 match no name.
     */
    public static final class TE_GAL_MODE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer DISABLE = 2;

        public static final Integer ROUTE_MODE = 13;

        public static final Integer PTN_MODE = 14;

        public static final Integer TE_GAL_MODE_ENUM_13 = 13;

        public static final Integer TE_GAL_MODE_ENUM_14 = 14;

    }

    /**
     * TE_LOCAL_DEFECT_TYPE_ENUM holds codes 1 to 10 in declaration order, one per defect name.
     */
    public static final class TE_LOCAL_DEFECT_TYPE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer D_SERVER = 1;

        public static final Integer D_PEER_ME = 2;

        public static final Integer D_LOCV = 3;

        public static final Integer D_TTSI_MISMATCH = 4;

        public static final Integer D_TTSI_MISMERGE = 5;

        public static final Integer D_EXCESS = 6;

        public static final Integer D_UNKNOWN = 7;

        public static final Integer D_UN_EXP_MEG = 8;

        public static final Integer D_UN_EXP_PER = 9;

        public static final Integer DUN_EXP_MEP = 10;

    }

}
