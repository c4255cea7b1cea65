/*
 * Identifies a board by network element id, slot id and board type, with a name that only clone
 * copies. The constructors that take ids ask the TEConfigurationDataMgr singleton for the board
 * type; the three-argument form then overwrites that result. equals and hashCode use all three
 * ids. compareTo orders by element id and then slot only, so two boards that differ only in type
 * compare as 0 while not being equal.
 */
package com.huawei.nglct.nemgr.necommon.infconfig;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

/**
 * 定义单板基类
 */
public class TEPTNBoard implements Cloneable
{
    /**
     * 网元id
     */
    protected int neID = -1;

    /**
     * 槽位id -1是默认值，是无效的
     */
    protected int slotID = -1;

    /**
     * 单板类型id
     */
    protected int boardType = -1;

    /***
     * 单板名称
     */
    protected String boardName = "";

    /**
     * hashcode乘数
     */
    private static final int HASHCODE_MULTIPLIED = 37;

    /**
     * hashcode初始化数值
     */
    private static final int HASHCODE_INITVALUE = 17;

    /**
     * 构造方法
     */
    public TEPTNBoard()
    {
        // These assignments repeat the field defaults, so a default board has neID, slotID and
        // boardType all -1 and an empty name.
        neID = -1;
        slotID = -1;
    }

    /**
     * 构造函数
     * 
     * @param board 目标对象
     */
    public TEPTNBoard(TEPTNBoard board)
    {
        // The type is looked up again from the source board's ids rather than copied, and the name
        // is not copied. A null board throws NullPointerException.
        this.neID = board.neID;
        this.slotID = board.slotID;
        this.boardType = TEConfigurationDataMgr.getInstance()
            .getBoardType(board.neID, board.slotID);
    }

    /**
     * 构造函数
     * 
     * @param neID 网元ID
     * @param slotID 槽位ID
     */
    public TEPTNBoard(int neID, int slotID)
    {
        this.neID = neID;
        this.slotID = slotID;
        this.boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
    }

    /**
     * 构造函数
     * 
     * @param neID 单板的网元ID
     * @param slotID 单板的槽位ID
     * @param boardTypeID 单板的boardType
     */
    public TEPTNBoard(int neID, int slotID, int boardTypeID)
    {
        // The delegated constructor still performs the configuration lookup before the given type
        // replaces its result.
        this(neID, slotID);
        this.boardType = boardTypeID;
    }

    /**
     * 获取单板网元ID
     * 
     * @return 网元ID
     */
    public int getNEID()
    {
        return neID;
    }

    /**
     * 获取单板网元ID
     * 
     * @return 网元ID
     */
    public int getNeID()
    {
        return neID;
    }

    /**
     * 判断是否WDM单板
     * 
     * @return 是否WDM单板
     */
    public boolean isWDMBoard()
    {
        // The base class always answers false here.
        return false;
    }

    /**
     * @return 哈希码
     */
    @Override
    public int hashCode()
    {
        // For example, neID 1, slotID 2 and boardType 3 give 17*37+1=630, then 630*37+2=23312,
        // then 23312*37+3=862547.
        int result = HASHCODE_INITVALUE;
        result = HASHCODE_MULTIPLIED * result + this.neID;
        result = HASHCODE_MULTIPLIED * result + this.slotID;
        result = HASHCODE_MULTIPLIED * result + this.boardType;
        return result;
    }

    /**
     * 重写equals方法，比较当前的对象和obj对象是否是同一个对象。neID slotID boardType相等认为是同一个对象
     * 
     * @param obj 比较的目标对象
     * @return true 对象相等 false 对象不相等
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        // Because the runtime classes must match exactly, a subclass instance never equals a base
        // instance, even when all three ids match.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEPTNBoard other = (TEPTNBoard) obj;
        if (this.neID != other.neID)
        {
            return false;
        }
        if (this.slotID != other.slotID)
        {
            return false;
        }
        if (this.boardType != other.boardType)
        {
            return false;
        }
        return true;
    }

    /**
     * 比较两个对象的大小，规则是先比较ne，再比较slot
     * 
     * @param obj 比较的目标对象
     * @return 0 表示obj与当前对象是同一个对象
     */
    public int compareTo(Object obj)
    {
        // A null argument sorts this board after it (-1), and any object that is not a board
        // returns 1.
        if (obj == null)
        {
            return -1;
        }
        if (obj instanceof TEPTNBoard)
        {
            TEPTNBoard compareboard = (TEPTNBoard) obj;
            // 按照网元对象大小比较
            int neidDiff = this.neID - compareboard.getNEID();
            // The raw difference is returned, so for neID 5 against 3 the result is 2, not 1.
            if (neidDiff != 0)
            {
                return neidDiff;
            }
            // Board type is not part of the ordering.
            return this.slotID - compareboard.getSlotID();
        }

        return 1;
    }

    /**
     * 克隆该对象
     * 
     * @return 克隆后的对象
     */
    public Object clone()
    {
        TEPTNBoard result = null;
        try
        {
            // super.clone already copies every field shallowly, so the name string is shared with
            // the original.
            result = (TEPTNBoard) super.clone();
            result.neID = this.neID;
            result.slotID = this.slotID;
            result.boardType = this.boardType;
            result.boardName = this.boardName;
        }
        catch (CloneNotSupportedException e)
        {
            throw new InternalError(); // Won't happen
        }
        return result;
    }

    /**
     * 获取槽位ID
     * 
     * @return 槽位ID
     */
    public int getSlotID()
    {
        return slotID;
    }

    /**
     * 设置槽位ID
     * 
     * @param slotID 槽位ID
     */
    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }

    /**
     * 获取单板类型
     * 
     * @return 单板类型
     */
    public int getBoardType()
    {
        return boardType;
    }

    /**
     * 设置单板名称
     * 
     * @param boardName 单板名称
     */
    public void setBoardName(String boardName)
    {
        this.boardName = boardName;
    }
}
