/*
 * Logical board entity: a LogicCard with a board type code, plus a table of named board-type
 * codes. Equality and hashing key on the entity index when it is set and fall back to chassis and
 * slot when it is null. Both build on LogicEntity's entIndex check, because LogicCard and
 * LogicPlaceableUnit override neither equals nor hashCode.
 */
package com.huawei.vmf.adapter.fservice.inventory.model.entity;

import org.springframework.util.ObjectUtils;

public class LogicBoard extends LogicCard
{
    /**
     * serial UID
     */
    private static final long serialVersionUID = -2824716006993927204L;

    /**
     * String equal to the boardType field's name.
     */
    public static final String BOARD_TYPE = "boardType";

    private Integer boardType;
    
    /**
     * Named Integer codes for boardType; no two names share a value, so a stored code maps back to
     * a single name.
     */
    public static final class BOARD_TYPE_ENUM 
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer UNKNOWN = 37000;
        
        public static final Integer FAN = 22620;

        public static final Integer POWER = 29006;

        public static final Integer LCD = 29008;

        public static final Integer CR52_LPUK = 37013;

        public static final Integer CR52_LPUA = 29009;

        public static final Integer CR52_LPUG = 37010;

        public static final Integer CR52_LPUF = 37009;

        public static final Integer CLOCK = 37035;

        public static final Integer CR52_LPUB = 37006;

        public static final Integer CR52_LPUH = 37011;

        public static final Integer CR52_SFEA = 37027;

        public static final Integer CR56_LPUF100_B = 37018;

        public static final Integer CR52_LPUE = 37008;

        public static final Integer CR55_ECU100_A = 37033;

        public static final Integer CR52_LPUM = 33141;

        public static final Integer CR52_SFEB = 37034;

        public static final Integer CR55_MPUA = 37003;

        public static final Integer CR52_LPUI = 37012;

        public static final Integer CR52_LPUC = 37007;

        public static final Integer CR56_LPUF100_A = 37017;

        public static final Integer CR56_LPUI100_B = 37020;

        public static final Integer CR56_SFUF100_B = 37031;

        public static final Integer CR55_SFUI100_A = 37032;

        public static final Integer CR52_SFUA = 37021;

        public static final Integer CR52_SFUG = 37025;

        public static final Integer CR52_MPUA = 37001;

        public static final Integer CR52_MPUB = 37002;

        public static final Integer CR52_SPUC = 37016;

        public static final Integer CR55_ECUA = 37029;

        public static final Integer CR55_SFUA = 37028;

        public static final Integer CR55_ICUA = 37030;

        public static final Integer CR52_SFUF = 37024;

        public static final Integer CR55_MPUAB = 37039;

        public static final Integer CR56_MPUB4 = 37004;

        public static final Integer CR52_SFUD = 37023;

        public static final Integer CR56_LPUI100_A = 37019;

        public static final Integer CR52_SRUA = 37022;

        public static final Integer CR52_LPUN = 37015;

        public static final Integer CR52_SFUC = 37026;
        
    }

    public LogicBoard()
    {

    }

    /**
     * Copies what LogicCard copies, plus boardType.
     */
    public LogicBoard(LogicBoard mo)
    {
        super(mo);
        if (null == mo)
        {
            return;
        }
        this.boardType = mo.boardType;
    }

    /**
     * A same-reference match is equal at once; otherwise LogicEntity's equals, reached through
     * super, must pass, and it already demands the same runtime class and matching entIndex
     * values.
     */
    @Override
    public boolean equals(Object object)
    {
        if (this == object)
        {
            return true;
        }
        if (!super.equals(object))
        {
            return false;
        }
        if (getClass() != object.getClass())
        {
            return false;
        }
        // By this point the entIndex values already match, so the chassis and slot fallback below
        // runs only when both are null; for example, two boards with null entIndex, chassis 1 and
        // slot 3 are equal.
        LogicBoard other = (LogicBoard) object;
        // A matching non-null entIndex is enough for equality; otherwise chassis and
        // slot must both match.
        if (entIndex != null && ObjectUtils.nullSafeEquals(entIndex, other.entIndex))
        {
            return true;
        }
        return ObjectUtils.nullSafeEquals(chassisID, other.chassisID)
                && ObjectUtils.nullSafeEquals(slotID, other.slotID);
    }

    /**
     * Mirrors equals: LogicEntity's hash already mixes in entIndex, which is mixed in again here,
     * and chassis and slot are added only when entIndex is null. With a null entIndex, base hash
     * h, chassis 1 and slot 3, the result is 31 * (31 * (31 * h + 0) + 1) + 3.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int results = super.hashCode();
        results = prime * results + ((entIndex == null) ? 0 : entIndex.hashCode());
        if (entIndex == null)
        {
            results = prime * results + ((chassisID == null) ? 0 : chassisID.hashCode());
            results = prime * results + ((slotID == null) ? 0 : slotID.hashCode());
        }
        return results;
    }

    /**
     * Prints only the fixed label and the parent text, so boardType does not appear.
     */
    @Override
    public String toString()
    {
        return "Board []" + super.toString();
    }

    public Integer getBoardType()
    {
        return boardType;
    }

    public void setBoardType(Integer boardType)
    {
        this.boardType = boardType;
    }

}
