/*
 * A mutable holder for the slot, port, TUG3/AU4 path and VC12 path of an alarm object.
 * TEAlmObjTypeMgr.getObjPara fills it from a monitor object and passes it to
 * TELParamMgr.getObjPara.
 */
package com.huawei.nglct.nelist.lpara;

/**
 * 告警对象位置实体类<br>
 * 包括可能用到的所有位置信息，未设置的位置为-1
 *  
 */
public class TEAlmPosition
{
    
    /**
     * 
     * 槽位
     * 
     */
    private int slot = -1;
    
    /**
     * 
     * 端口
     * 
     */
    private int port = -1;
    
    /**
     * 
     * TUG3/AU4路径
     * 
     */
    private int path = -1;
    
    /**
     * 
     * VC12路径
     * 
     */
    private int vc12path = -1;
    
    /**
     * Every position keeps its -1 initial value until a setter is called.
     */
    public TEAlmPosition()
    {
        
    }
    
    /**
     * Arguments are taken as path, port, slot, vc12path, not in the order the fields are declared,
     * so callers can easily swap slot and path.
     */
    public TEAlmPosition(int path, int port, int slot, int vc12path)
    {
        super();
        this.path = path;
        this.port = port;
        this.slot = slot;
        this.vc12path = vc12path;
    }
    
    /**
     * 用于获取slot成员变量的值.
     */
    
    public int getSlot()
    {
        return slot;
    }
    
    /**
     * 设定成员变量slot的值.
     */
    
    public void setSlot(int slot)
    {
        this.slot = slot;
    }
    
    /**
     * 用于获取port成员变量的值.
     */
    
    public int getPort()
    {
        return port;
    }
    
    /**
     * 设定成员变量port的值.
     */
    
    public void setPort(int port)
    {
        this.port = port;
    }
    
    /**
     * 用于获取path成员变量的值.
     */
    
    public int getPath()
    {
        return path;
    }
    
    /**
     * 设定成员变量path的值.
     */
    
    public void setPath(int path)
    {
        this.path = path;
    }
    
    /**
     * 用于获取vc12path成员变量的值.
     */
    
    public int getVc12path()
    {
        return vc12path;
    }
    
    /**
     * 设定成员变量vc12path的值.
     */
    
    public void setVc12path(int vc12path)
    {
        this.vc12path = vc12path;
    }
    
    
}
