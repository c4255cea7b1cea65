package com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp;

import java.io.Serializable;

/**
 * 类描述： MSP配置board映射信息（工作板、保护板）
 * MSP线路保护
 * 
 */
public class TELineMspBoardMapMOPO implements Serializable
{
    //板映射类型
    private short BoardMapType;
    
    //CP类型
    private int WestCPType;
    
    //槽位ID
    private long WestSlotID;
    
    //子槽位ID
    private long WestSubSlotID;
    
    //端口ID
    private long WestPortID;
    
    /**
     * The no-argument constructor leaves every field at zero and then the setters fill them in. A
     * caller that sets nothing gets a mapping with board map type 0 and slot, subslot and port 0.
     */
    public TELineMspBoardMapMOPO()
    {
        
    }
    
    /**
     * 构造函数
     *
     * @param cBoardMapType
     * @param cWestCPType
     * @param cWestSlotID
     * @param cWestSubSlotID
     * @param cWestPortID
     */
    public TELineMspBoardMapMOPO(short cBoardMapType, 
                                 int cWestCPType, 
                                 long cWestSlotID, 
                                 long cWestSubSlotID, 
                                 long cWestPortID)
    {
        // The parameters are stored exactly as given, with no range check. A negative or
        // out-of-range slot, subslot or port ID is kept as it is.
        this.BoardMapType = cBoardMapType;
        this.WestCPType = cWestCPType;
        this.WestSlotID = cWestSlotID;
        this.WestSubSlotID = cWestSubSlotID;
        // This class does not override equals or hashCode, so two mappings with the same five
        // values are still separate elements in a HashSet. Only the same instance counts as a
        // duplicate.
        this.WestPortID = cWestPortID;
    }

    /**
     * 获取BoardMapType
     *
     * @return 返回 boardMapType
     */
    
    public short getBoardMapType()
    {
        // The getters and setters do plain field reads and writes, with no validation or side
        // effects.
        return BoardMapType;
    }

    /**
     * 设置BoardMapType
     *
     * @param boardMapType 对BoardMapType进行赋值
     */
    
    public void setBoardMapType(short boardMapType)
    {
        this.BoardMapType = boardMapType;
    }

    /**
     * 获取WestCPType
     *
     * @return 返回 westCPType
     */
    
    public int getWestCPType()
    {
        return WestCPType;
    }

    /**
     * 设置WestCPType
     *
     * @param westCPType 对WestCPType进行赋值
     */
    
    public void setWestCPType(int westCPType)
    {
        this.WestCPType = westCPType;
    }

    /**
     * 获取WestSlotID
     *
     * @return 返回 westSlotID
     */
    
    public long getWestSlotID()
    {
        return WestSlotID;
    }

    /**
     * 设置WestSlotID
     *
     * @param westSlotID 对WestSlotID进行赋值
     */
    
    public void setWestSlotID(long westSlotID)
    {
        this.WestSlotID = westSlotID;
    }

    /**
     * 获取WestSubSlotID
     *
     * @return 返回 westSubSlotID
     */
    
    public long getWestSubSlotID()
    {
        return WestSubSlotID;
    }

    /**
     * 设置WestSubSlotID
     *
     * @param westSubSlotID 对WestSubSlotID进行赋值
     */
    
    public void setWestSubSlotID(long westSubSlotID)
    {
        this.WestSubSlotID = westSubSlotID;
    }

    /**
     * 获取WestPortID
     *
     * @return 返回 westPortID
     */
    
    public long getWestPortID()
    {
        return WestPortID;
    }

    /**
     * 设置WestPortID
     *
     * @param westPortID 对WestPortID进行赋值
     */
    
    public void setWestPortID(long westPortID)
    {
        this.WestPortID = westPortID;
    }

}
