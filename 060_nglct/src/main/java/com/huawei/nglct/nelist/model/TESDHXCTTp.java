/*
 * Describes one cross-connect termination point by logic system, slot, port, timeslot, port type
 * and service level. validate checks that these fields agree with one another and returns 0 or a
 * single nonzero error code, lessThan gives an ordering across the fields, and equals and hashCode
 * let the object serve as a map or set key. TESDHTTPUsedInfoMgr reads slot, port, timeslot and
 * level from it to build TTP keys.
 */
package com.huawei.nglct.nelist.model;

public class TESDHXCTTp
{
    public static final int XCTTPT_LU = 0; // LU端口类型

    public static final int XCTTPT_TU = 1; // TU端口类型

    /**
     * Port type covering both LU and TU.
     */
    public static final int XCTTPT_ALL = 2;

    /** E1业务 **/
    public static final int IL_PDH_E1 = 0x1001;

    /** E2业务 **/
    public static final int IL_PDH_E2 = 0x1002;

    /** E3业务 **/
    public static final int IL_PDH_E3 = 0x1003;

    /** E4业务 **/
    public static final int IL_PDH_E4 = 0x1004;

    public int m_LogicSysID; // 逻辑系统id

    public int m_SlotID;

    public int m_PortID;

    /**
     * Stored as the given reference; neither the constructor nor setTs copies it.
     */
    public TESDHTs m_Ts;

    public int m_TTpType; // XCTTPT_LU:0, XCTTPT_TU:1, XCTTPT_ALL:2

    public int m_TTpLevel;// IL_PDH_E1 ~ IL_PDH_E4 等业务等级

    public TESDHXCTTp(int LogicSysID,int SlotID,int PortID,TESDHTs Ts,int TTpType,int TTpLevel){
        this.m_LogicSysID = LogicSysID;
        this.m_SlotID = SlotID;
        this.m_PortID = PortID;
        this.m_Ts = Ts;
        this.m_TTpType = TTpType;
        this.m_TTpLevel = TTpLevel;
    }

    /**
     * 获取槽位号
     * 
     * @return 槽位号
     */
    public int getSlotID()
    {
        return this.m_SlotID;
    }

    public int getPortID()
    {
        return this.m_PortID;
    }

    public TESDHTs getTs()
    {
        return this.m_Ts;
    }

    /**
     * Uses the timeslot's mode 0 numbering, so m_Ts must be set.
     */
    public int getNo()
    {
        return this.m_Ts.getNo();
    }

    public int getLogicSysID()
    {
        return this.m_LogicSysID;
    }

    public int getTTpType()
    {
        return this.m_TTpType;
    }

    public int getLevel()
    {
        return this.m_TTpLevel;
    }

    public void setSlotID(int SlotID)
    {
        this.m_SlotID = SlotID;
    }

    public void setPortID(int PortID)
    {
        this.m_PortID = PortID;
    }

    public void setTs(TESDHTs Ts)
    {
        this.m_Ts = Ts;
    }

    public void setLogicSysID(int LogicSysID)
    {
        this.m_LogicSysID = LogicSysID;
    }

    public void setTTpType(int TTpType)
    {
        this.m_TTpType = TTpType;
    }

    public void setLevel(int TTpLevel)
    {
        this.m_TTpLevel = TTpLevel;
    }

    /**
     * The argument order differs from the constructor: slot, port and timeslot come first and the
     * logic system ID fourth.
     */
    public void setData(int SlotID,int PortID,TESDHTs Ts,int LogicSysID,int TTpType,int TTpLevel)
    {
        this.m_LogicSysID = LogicSysID;
        this.m_SlotID = SlotID;
        this.m_PortID = PortID;
        this.m_Ts = Ts;
        this.m_TTpType = TTpType;
        this.m_TTpLevel = TTpLevel;
    }

    /**
     * Every failed check returns the same code 1090594064, so callers learn only that something is
     * wrong; 0 means all checks passed.
     */
    public int validate()
    {
        // Check Slot ID
        if (0 == this.m_SlotID)
        {
            return 1090594064;
        }

        if (0 == this.m_PortID)
        {
            return 1090594064;
        }

        // Check TS
        if (!m_Ts.isValid())
        {
            return 1090594064;
        }

        // Level-specific checks run only for the LU type (0); TU and ALL ports pass once slot,
        // port and timeslot are valid.
        if (this.m_TTpType == 0)
        {
            if (m_Ts.m_usVC4 <= 0)
            {
                return 1090594064;
            }

            // E1 needs all three lower indices set, E3 exactly TUG3, and any other level a bare
            // VC4 with none set.
            if (this.m_TTpLevel == TESDHXCTTp.IL_PDH_E1)
            {
                if (m_Ts.m_ucTug3 == 0 || m_Ts.m_ucTug2 == 0 || m_Ts.m_ucTu12 == 0)
                {
                    return 1090594064;
                }
            }
            else if (this.m_TTpLevel == TESDHXCTTp.IL_PDH_E3)
            {
                if (m_Ts.m_ucTug3 == 0 || m_Ts.m_ucTug2 != 0 || m_Ts.m_ucTu12 != 0)
                {
                    return 1090594064;
                }
            }
            else
            {
                if (m_Ts.m_ucTug3 != 0 || m_Ts.m_ucTug2 != 0 || m_Ts.m_ucTu12 != 0)
                {
                    return 1090594064;
                }
            }
        }

        return 0;// 不为0则说明存在错误。
    }

    public boolean lessThan(TESDHXCTTp other)
    {
        // Compares logic system, slot and port, then falls to the timeslot's own lessThan, then
        // type and level.
        if (this.m_LogicSysID != other.m_LogicSysID)
        {
            return (this.m_LogicSysID < other.m_LogicSysID);
        }
        if (this.m_SlotID != other.m_SlotID)
        {
            return (this.m_SlotID < other.m_SlotID);
        }
        if (this.m_PortID != other.m_PortID)
        {
            return (this.m_PortID < other.m_PortID);
        }

        if (this.m_Ts != other.m_Ts)
        {
            return this.m_Ts.lessThan(other.m_Ts);
        }

        if (this.m_TTpType != other.m_TTpType)
        {
            return (this.m_TTpType < other.m_TTpType);
        }
       
        return (this.m_TTpLevel < other.m_TTpLevel);
    }

    @Override
    public boolean equals(Object obj)
    {
        // instanceof is also false for null.
        if (!(obj instanceof TESDHXCTTp))
        {
            return false;
        }
        TESDHXCTTp other = (TESDHXCTTp) obj;
        // All six fields must match; timeslots compare by value, and two null timeslots count as
        // equal.
        return this.m_LogicSysID == other.m_LogicSysID && this.m_SlotID == other.m_SlotID
                && this.m_PortID == other.m_PortID && this.m_TTpType == other.m_TTpType
                && this.m_TTpLevel == other.m_TTpLevel
                && (this.m_Ts == null ? other.m_Ts == null : this.m_Ts.equals(other.m_Ts));
    }

    @Override
    public int hashCode()
    {
        // Type and level are left out, which still keeps equal objects at equal hash codes.
        return ((this.m_LogicSysID * 31 + this.m_SlotID) * 31 + this.m_PortID) * 31
                + (this.m_Ts == null ? 0 : this.m_Ts.hashCode());
    }
}
