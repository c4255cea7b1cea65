/*
 * Represents a board, adding a type code and a creation time to the slot and chassis location it
 * inherits from Card. Equality treats two boards as the same when they share entIndex; failing
 * that, they are the same when getVrID(), chassis ID and slot ID all match. Hashing instead uses
 * entPosition and falls back to chassis and slot only when entPosition is null.
 */
package com.huawei.vmf.adapter.fservice.inventory.model.entity;

import org.springframework.util.ObjectUtils;

/**
 * board class
 */
public class Board extends Card {

    private static final long serialVersionUID = 6935220653676701304L;

    /**
     * board type
     */
    public static final String BOARD_TYPE = "boardType";

    /**
     * board create time,
     */
    public static final String BOARD_CREATETIME = "boardCreateTime";

    /**
     * board type<br>
     * 单板类型，取值见BOARD_TYPE_ENUM<br>
     */
    private Integer boardType;

    /**
     * board create time<br>
     * 单板创建时间<br>
     */
    private Integer boardCreateTime;

    /**
     * 板卡类型
     */
    public static final class BOARD_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * Known board-type codes for boardType. The numbers are not in order and are Integer
         * objects, so matching against them needs equals rather than ==.
         */
        public static final Integer UNKNOWN = 37000;
        public static final Integer CR52_MPUA = 37001;
        public static final Integer CR52_MPUB = 37002;
        public static final Integer CR56_MPUB4 = 37004;
        public static final Integer CR52_LPUA = 29009;
        public static final Integer CR52_LPUB = 37006;
        public static final Integer CR52_LPUC = 37007;
        public static final Integer CR52_LPUE = 37008;
        public static final Integer CR52_LPUF = 37009;
        public static final Integer CR52_LPUG = 37010;
        public static final Integer CR52_LPUH = 37011;
        public static final Integer CR52_LPUI = 37012;
        public static final Integer CR52_LPUK = 37013;
        public static final Integer CR52_LPUM = 33141;
        public static final Integer CR52_LPUN = 37015;
        public static final Integer CR52_SPUC = 37016;
        public static final Integer CR52_SRUA = 37022;
        public static final Integer CR52_SFEA = 37027;
        public static final Integer CLOCK = 37035;
        public static final Integer CR56_LPUF100_A = 37017;
        public static final Integer CR56_LPUF100_B = 37018;
        public static final Integer CR56_LPUI100_A = 37019;
        public static final Integer CR56_LPUI100_B = 37020;
        public static final Integer CR52_SFUA = 37021;
        public static final Integer CR52_SFUD = 37023;
        public static final Integer CR52_SFUF = 37024;
        public static final Integer CR52_SFUG = 37025;
        public static final Integer CR52_SFUC = 37026;
        public static final Integer CR55_MPUAB = 37039;
        public static final Integer CR56_SFUF100_B = 37031;
        public static final Integer CR55_SFUI100_A = 37032;
        public static final Integer CR55_ECU100_A = 37033;
        public static final Integer CR55_SFUA = 37028;
        public static final Integer CR55_ECUA = 37029;
        public static final Integer CR55_ICUA = 37030;
        public static final Integer CR52_SFEB = 37034;
        public static final Integer FAN = 22620;
        public static final Integer CR55_MPUA = 37003;
        public static final Integer POWER = 29006;
        public static final Integer LCD = 29008;
    }

    /**
     * Instantiates a new board.
     */
    public Board() {
        super();
    }

    /**
     * Instantiates a new board.
     *
     * @param mo the mo
     */
    public Board(Board mo) {
        // super(mo) is called before the null check, as Java requires, so the parent constructors
        // receive mo even when it is null.
        super(mo);
        if (mo == null) {
            return;
        }

        // Copies boardCreateTime; the chassis, slot and up-time values come from Card's copy
        // constructor.
        this.boardCreateTime = mo.boardCreateTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The inherited check must pass first; the rules below decide only among objects it
        // accepts.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Board other = (Board) obj;

        // Either rule suffices. Example: two boards with entIndex 7 are equal even with different
        // slots. With entIndex 7 and 8, they are equal only if getVrID(), chassisID and slotID all
        // match, and nullSafeEquals lets null match null.
        return (ObjectUtils.nullSafeEquals(this.entIndex, other.entIndex)
                || (ObjectUtils.nullSafeEquals(getVrID(), other.getVrID())
                && ObjectUtils.nullSafeEquals(this.chassisID, other.chassisID)
                && ObjectUtils.nullSafeEquals(this.slotID, other.slotID)));
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // entPosition always enters the hash, with null adding 0, and only then are chassisID and
        // slotID mixed in. Example: with super.hashCode() = h, null entPosition, chassisID 1 and
        // slotID 2, result = 31*(31*(31*h + 0) + 1) + 2.
        result = prime * result + ((entPosition == null) ? 0 : entPosition.hashCode());
        if (entPosition == null) {
            result = prime * result
                    + ((chassisID == null) ? 0 : chassisID.hashCode());
            result = prime * result
                    + ((slotID == null) ? 0 : slotID.hashCode());
        }
        return result;
    }

    @Override
    public String toString() {
        // Prefixes Card's text, which itself ends with its superclass's toString output.
        return "Board []" + super.toString();
    }

    /**
     * Gets the board type.
     *
     * @return the board type
     */
    public Integer getBoardType() {
        return boardType;
    }

    /**
     * Gets the board create time.
     *
     * @return the board create time
     */
    public Integer getBoardCreateTime() {
        return boardCreateTime;
    }

    /**
     * Sets the board type.
     *
     * @param boardType the new board type
     */
    public void setBoardType(Integer boardType) {
        this.boardType = boardType;
    }

    /**
     * Sets the board create time.
     *
     * @param boardCreateTime the new board create time
     */
    public void setBoardCreateTime(Integer boardCreateTime) {
        this.boardCreateTime = boardCreateTime;
    }
}
