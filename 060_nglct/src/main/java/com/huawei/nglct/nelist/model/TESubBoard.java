package com.huawei.nglct.nelist.model;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;

/**
 * This class is the entity class about SubBoard.
 */
public class TESubBoard
    implements Comparable, Cloneable
{
    /**
     * constant HASHCODE_MULTIPLIEDVALUE
     */
    private static final int HASHCODE_MULTIPLIEDVALUE = 0x25;

    /**
     * Slot field which board is placed.
     */
    private TEBoard affiliatedBoard = null;

    /**
     * Place of SubBoard.
     */
    private int subSlotID = -1;

    /**
     * Type of SubBoard.
     */
    private int subBoardType = -1;

    /**
     * neid
     */
    private int neid = 0;

    /**
     * SubBoard Name.
     */
    private String subBoardName = null;

    /**
     * Board state.
     */
    private int state = 1;

    /**
     * 获取单板的状态
     * 
     * @return 返回单板状态
     */
    public int getState()
    {
        return state;
    }

    /**
     * 设置单板的状态
     * 
     * @param state 单板状态
     */
    public void setState(int state)
    {
        this.state = state;
    }

    /**
     * This is default constructor for subslot, and subboard type is set to -1.
     * 
     * @param iNEID NE ID.
     * @param iSlotID Slot ID.
     * @param iSubSlotID SubSlot.
     */
    public TESubBoard(int iNEID, int iSlotID, int iSubSlotID)
    {
        // The field initialiser has already run, so the parent board is built with type -1. neid
        // stays 0 in this constructor and the next.
        affiliatedBoard = TEBoardFactory.getInstance().buildBoard(iNEID, iSlotID, subBoardType);
        this.subSlotID = iSubSlotID;
    }

    /**
     * This is constructor for subslot
     * 
     * @param iNEID NE ID.
     * @param iSlotID Slot ID.
     * @param iParentBoardType Board Type.
     * @param iSubSlotID SubSlot.
     * @param iSubBoardType SubBoard Type.
     */
    public TESubBoard(int iNEID, int iSlotID, int iParentBoardType, int iSubSlotID,
        int iSubBoardType)
    {
        affiliatedBoard = TEBoardFactory.getInstance().buildBoard(iNEID, iSlotID, iParentBoardType);
        this.subSlotID = iSubSlotID;
        this.subBoardType = iSubBoardType;
    }

    /**
     * This is constructor for subslot.
     * 
     * @param parent parent TEBoard.
     * @param iNEID NE ID.
     * @param iSubSlotID SubBoard place.
     * @param iSubBoardType SubBoard type.
     */
    public TESubBoard(TEBoard parent, int iNEID, int iSubSlotID, int iSubBoardType)
    {
        this.affiliatedBoard = parent;
        this.subSlotID = iSubSlotID;
        this.subBoardType = iSubBoardType;
        this.neid = iNEID;
    }

    /**
     * This is constructor for subslot.
     * 
     * @param parent parent Board.
     * @param iNEID NE ID.
     * @param iSubSlotID SubBoard place.
     * @param iSubBoardType SubBoard type.
     * @param iBoardState Board state.
     */
    public TESubBoard(TEBoard parent, int iNEID, int iSubSlotID, int iSubBoardType, int iBoardState)
    {
        this.affiliatedBoard = parent;
        this.subSlotID = iSubSlotID;
        this.subBoardType = iSubBoardType;
        this.neid = iNEID;
        this.state = iBoardState;
    }

    /**
     * This method return subslot id.
     * 
     * @return SubSlot place.
     */
    public int getSubSlotID()
    {
        return this.subSlotID;
    }

    /**
     * This method return SubBoard Type.
     * 
     * @return SubBoard Type.
     */
    public int getSubBoardType()
    {
        return this.subBoardType;
    }

    /**
     * This method get SubBoard name.
     * 
     * @return SubBoard name.
     */
    public String getSubBoardName()
    {
        return this.subBoardName;
    }

    /**
     * This method set the name of sub board.
     * 
     * @param subBoardName subboard name.
     */
    public void setSubBoardName(String subBoardName)
    {
        this.subBoardName = subBoardName;
    }

    /**
     * This method set the type of sub board.
     * 
     * @param iSubBoardType sub board type.
     */
    public void setSubBoardType(int iSubBoardType)
    {
        this.subBoardType = iSubBoardType;
    }

    /**
     * hashcode
     * 
     * @return hashcode
     * @see java.lang.Object#hashCode()
     */
    public int hashCode()
    {
        int result = (this.affiliatedBoard == null) ? 0 : this.affiliatedBoard.hashCode();

        result = HASHCODE_MULTIPLIEDVALUE * result + this.subSlotID;
        result = HASHCODE_MULTIPLIEDVALUE * result + this.subBoardType;

        return result;
    }

    /**
     * 按所属单板和子槽位比较.<br>
     * 
     * @param obj
     * @return 比较结果
     */
    public int compareTo(Object obj)
    {
        TESubBoard compSubBoard = null;
        try
        {
            compSubBoard = (TESubBoard) obj;
        }
        catch (ClassCastException ex)
        {
            TELogFactory.getNormalLogger().error("TESubBoard.compareTo() fail!", ex);
            // A non-TESubBoard argument is logged and ranked before this object. So is null at
            // line 1257.
            return 1;
        }

        if (compSubBoard == null)
        {
            return 1;
        }
        // Orders by parent board, then by sub slot. A null affiliatedBoard on either side throws.
        int boardDiff = this.affiliatedBoard.compareTo(compSubBoard.affiliatedBoard);

        if (boardDiff == 0)
        {
            return this.subSlotID - compSubBoard.subSlotID;
        }

        return boardDiff;
    }

    /**
     * Compare two TESubBoard object.
     * 
     * @param obj the object to be compared.
     * @return true if the two TESubBoard equal;false otherwise.
     */
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        if (! (obj instanceof TESubBoard))
        {
            return false;
        }

        // neid, name and state are not compared.
        TESubBoard compSubBoard = (TESubBoard) obj;
        // 比较所属单板、子槽位和子板类型
        return this.affiliatedBoard.equals(compSubBoard.affiliatedBoard)
            && (this.subSlotID == compSubBoard.subSlotID)
            && (this.subBoardType == compSubBoard.subBoardType);
    }

    /**
     * 拷贝对象，并返回. clone
     * 
     * @return TESubBoard
     * @see java.lang.Object#clone()
     */
    public Object clone()
    {
        try
        {
            TESubBoard result = (TESubBoard) super.clone();
            // Shallow copy: the clone shares the same parent board object. state is copied by
            // super.clone.
            result.affiliatedBoard = this.affiliatedBoard;
            result.subSlotID = this.subSlotID;
            result.subBoardType = this.subBoardType;
            result.subBoardName = this.subBoardName;
            result.neid = this.neid;
            return result;
        }
        catch (CloneNotSupportedException ex)
        {
            throw new InternalError();
        }
    }

    /**
     * for GUI.
     * 
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Returns null until a name is set.
        return this.getSubBoardName();
    }

    /**
     * set neid
     * @param neid1 网元ID
     */
    public void setNeid(int neid1)
    {
        this.neid = neid1;
    }

    /**
     * 得到neid
     * 
     * @return 网元ID
     */
    public int getNeid()
    {
        return neid;
    }
}
