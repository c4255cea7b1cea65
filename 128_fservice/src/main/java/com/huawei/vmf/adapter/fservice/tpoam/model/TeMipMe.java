/*
 * Holds the teMip-prefixed attributes of one record for the MPLSTPOAM feature (LSP name, index,
 * direction, status board, state and MIP id), each with a plain getter and setter. It also has
 * string keys equal to the six field names and two integer code tables. Identity follows the same
 * rule as the other record classes here: super's equality plus devID and megName, with the exact
 * class required. The teMip fields never affect equals or hashCode.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class TeMipMe extends Me {

    private static final long serialVersionUID = 322356965611397635L;

    public static final String TE_MIP_LSP_NAME = "teMipLspName";

    public static final String TE_MIP_ME_INDEX = "teMipMeIndex";

    public static final String TE_MIP_ME_DIRECTION = "teMipMeDirection";

    public static final String TE_MIP_STATUS_BOARD = "teMipStatusBoard";

    public static final String TE_MIP_ME_STATE = "teMipMeState";

    public static final String TE_MIP_MIP_ID = "teMipMipId";
    
    private String teMipLspName;

    /**
     * teMipMeIndex and teMipMipId are Long wrappers that stay null until set, so unboxing them
     * early throws NullPointerException.
     */
    private Long teMipMeIndex;

    private Integer teMipMeDirection;

    private String teMipStatusBoard;

    private Integer teMipMeState;

    private Long teMipMipId;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MPLSTPOAM;
    }

    /**
     * Example: super gives 2, devID is null and megName hashes to 10, so 31*2+0 = 62, then
     * 31*62+10 = 1932.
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
     * The exact-class check keeps a TeMipMe unequal to a TeMe that has the same devID and megName.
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
        TeMipMe other = (TeMipMe) obj;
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

    public String getTeMipLspName() {
        return teMipLspName;
    }

    public Long getTeMipMeIndex() {
        return teMipMeIndex;
    }

    public Integer getTeMipMeDirection() {
        return teMipMeDirection;
    }

    public String getTeMipStatusBoard() {
        return teMipStatusBoard;
    }

    public Integer getTeMipMeState() {
        return teMipMeState;
    }

    public Long getTeMipMipId() {
        return teMipMipId;
    }

    public void setTeMipLspName(String teMipLspName) {
        this.teMipLspName = teMipLspName;
    }

    public void setTeMipMeIndex(Long teMipMeIndex) {
        this.teMipMeIndex = teMipMeIndex;
    }

    public void setTeMipMeDirection(Integer teMipMeDirection) {
        this.teMipMeDirection = teMipMeDirection;
    }

    public void setTeMipStatusBoard(String teMipStatusBoard) {
        this.teMipStatusBoard = teMipStatusBoard;
    }

    public void setTeMipMeState(Integer teMipMeState) {
        this.teMipMeState = teMipMeState;
    }

    public void setTeMipMipId(Long teMipMipId) {
        this.teMipMipId = teMipMipId;
    }

    public static final class TE_MIP_ME_DIRECTION_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer INGRESS = 0;

        public static final Integer EGRESS = 1;

        public static final Integer DUAL = 2;

        public static final Integer NONE = 3;

    }

    /**
     * State codes here are INIT 0, DOWN 1 and UP 2, whereas 1 means LOCAL_VALID in
     * TE_ME_STATE_ENUM. Read teMipMeState only against this table.
     */
    public static final class TE_MIP_ME_STATE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer INIT = 0;

        public static final Integer DOWN = 1;

        public static final Integer UP = 2;

    }

}
