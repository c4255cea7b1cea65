/*
 * Identifies the target of one gen-cfg operation by slot, port, path and object type, each -1
 * until it is set. Objects are plain value holders: equals and hashCode cover all four fields.
 * clone yields a copy whose fields can be changed on their own, as done when one board object is
 * expanded into one object per port.
 */
package com.huawei.nglct.nemgr.dbmgr;

import com.huawei.nglct.cbb.log.TELogFactory;

/**
 * 综合配置操作对象（槽位/端口/路）
 */
public class TEGenCfgOperObject implements Cloneable
{
    /** 盘槽位SlotId */
    private int slotId = -1;
    
    /** 盘端口（CP的话，为NE内唯一，不是槽位内唯一）portId */
    private int port = -1;
    
    /** 路的ID */
    private int path = -1;

    /** 综合配置支持的对象类型，可选（-1，ID_OBJECT_TYPE_NE_BOARD/ID_OBJECT_TYPE_NE_BOARD_PORT/ID_OBJECT_TYPE_NE_BOARD_PORT_PATH）*/
    private int objectType = -1;

    /**
     * 设置 slotId
     * @param slotId 要设置的 slotId
     */
    public final void setSlotId(int slotId)
    {
        this.slotId = slotId;
    }

    /**
     * 设置 port
     * @param port 要设置的 port
     */
    public final void setPort(int port)
    {
        this.port = port;
    }

    /**
     * 设置 path
     * @param path 要设置的 path
     */
    public final void setPath(int path)
    {
        this.path = path;
    }

    /**
     * 设置 objectType
     * @param objectType 要设置的 objectType
     */
    public final void setObjectType(int objectType)
    {
        this.objectType = objectType;
    }

    /**
     * Combines the four ints in the order objectType, path, port, slotId. For example, all four at
     * -1 give 30, 929, 28798 and then 892737. It matches equals, so these objects work as map
     * keys.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + objectType;
        result = prime * result + path;
        result = prime * result + port;
        result = prime * result + slotId;
        return result;
    }

    /**
     * Equal only when the classes are identical and all four fields match. A port-level object and
     * a board-level object on the same slot therefore differ.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) { return true; }
        if (obj == null) { return false; }
        if (getClass() != obj.getClass()) { return false; }
        TEGenCfgOperObject other = (TEGenCfgOperObject)obj;
        if (objectType != other.objectType) { return false; }
        if (path != other.path) { return false; }
        if (port != other.port) { return false; }
        if (slotId != other.slotId) { return false; }
        return true;
    }
    
    @Override
    public Object clone()
    {
        TEGenCfgOperObject obj = null;
        try
        {
            // On CloneNotSupportedException the error is logged and null is returned.
            obj = (TEGenCfgOperObject)super.clone();
            obj.setPath(path);
            obj.setPort(port);
            obj.setSlotId(slotId);
            obj.setObjectType(objectType);
        }
        catch (CloneNotSupportedException e)
        {
            TELogFactory.getNormalLogger().error("", e);
        }
        return obj;
    }

    /**
     * 获取 slotId
     * @return 返回 slotId
     */
    public int getSlotId()
    {
        return slotId;
    }

    /**
     * 获取 port
     * @return 返回 port
     */
    public int getPort()
    {
        return port;
    }

    /**
     * 获取 path
     * @return 返回 path
     */
    public int getPath()
    {
        return path;
    }

    /**
     * 获取 objectType
     * @return 返回 objectType
     */
    public int getObjectType()
    {
        return objectType;
    }
    
}
