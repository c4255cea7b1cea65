package com.huawei.nglct.nemgr.tl1ngwdm.ip.l2switching.igmpsnooping;

import java.util.ArrayList;
import java.util.List;

/**
 * <br>
 * <b>功能：</b>1、作为快速离开的列表项<br>
 *             2、作为快速离开的过滤条件<br>
 */
public class TEQuickLeaveObject implements Cloneable
{
    /**
     * 槽号
     */
    private int slotID = 0;
    
    /**
     * VBID
     */
    private int vbID = 0;
    
    /**
     * VLANID
     */
    private int vlanID = 0;
    
    /**
     * 端口列表
     */
    private List<Integer> portList = null;
    
    /**
     * 端口列表对应使用状态
     */
    private List<Integer> leavestate = null;
    
    /**
     * <br>
     * <b>功能：</b>带有参数的构造函数<br>
     * <br>
     * <b>用法：</b> <br>
     * <b>参数：</b> @param slotID 槽位号 @param vbID VBID @param vlanID VLANID <br>
     * <b>返回类型：</b> <br>
     * <b>其他说明：</b> <br>
     * 
     * @param slotID
     * @param vbID
     * @param vlanID
     */
    public TEQuickLeaveObject(int slotID, int vbID, int vlanID)
    {
        super();
        this.slotID = slotID;
        this.vbID = vbID;
        this.vlanID = vlanID;
    }

    /**
     * <br>
     * <b>功能：</b>获取槽位号<br>
     * 
     * @return 返回槽位号
     */
    public int getSlotID()
    {
        return slotID;
    }

    /**
     * <br>
     * <b>功能：</b>设置槽位号<br>
     * <br>
     * <b>用法：</b> <br>
     * <b>参数：</b> @param slotID 槽位号 <br>
     * <b>返回类型：</b> <br>
     * <b>其他说明：</b> <br>
     * 
     * @param slotID
     */
    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }

    /**
     * <br>
     * <b>功能：</b>获取VBID<br>
     * 
     * @return 返回VBID
     */
    public int getVbID()
    {
        return vbID;
    }

    /**
     * <br>
     * <b>功能：</b>设置VBID<br>
     * <br>
     * <b>用法：</b> <br>
     * <b>参数：</b> @param vbID VBID <br>
     * <b>返回类型：</b> <br>
     * <b>其他说明：</b> <br>
     * 
     * @param vbID
     */
    public void setVbID(int vbID)
    {
        this.vbID = vbID;
    }

    /**
     * <br>
     * <b>功能：</b>获取VLANID<br>
     * 
     * @return 返回VLANID
     */
    public int getVlanID()
    {
        return vlanID;
    }

    /**
     * <br>
     * <b>功能：</b>设置VLANID<br>
     * <br>
     * <b>用法：</b> <br>
     * <b>参数：</b> @param vlanID VLANID <br>
     * <b>返回类型：</b> <br>
     * <b>其他说明：</b> <br>
     * 
     * @param vlanID
     */
    public void setVlanID(int vlanID)
    {
        this.vlanID = vlanID;
    }

    /**
     * <br>
     * <b>功能：</b>获取端口列表<br>
     * 
     * @return 返回端口列表
     */
    public List getPortList()
    {
        return portList;
    }

    /**
     * <br>
     * <b>功能：</b>设置端口列表<br>
     * <br>
     * <b>用法：</b> <br>
     * <b>参数：</b> @param portList 端口列表 <br>
     * <b>返回类型：</b> <br>
     * <b>其他说明：</b> <br>
     * 
     * @param portList
     */
    public void setPortList(List<Integer> portList)
    {
        this.portList = portList;
    }

    /**
     * <br>
     * <b>功能：</b>获取端口列表对应使用状态<br>
     * 
     * @return 返回端口列表对应使用状态
     */
    public List getLeavestate()
    {
        return leavestate;
    }

    /**
     * <br>
     * <b>功能：</b>设置端口列表对应使用状态<br>
     * <br>
     * <b>用法：</b> <br>
     * <b>参数：</b> @param leavestate 端口列表对应使用状态<br>
     * <b>返回类型：</b> <br>
     * <b>其他说明：</b> <br>
     * 
     * @param leavestate
     */
    public void setLeavestate(List<Integer> leavestate)
    {
        this.leavestate = leavestate;
    }
    
    /**
     * <br>
     * <b>功能：</b>添加端口到端口列表<br>
     * <br>
     * <b>用法：</b> <br>
     * <b>参数：</b> @param portid 端口ID <br>
     * <b>返回类型：</b> <br>
     * <b>其他说明：</b> <br>
     * 
     * @param portid
     */
    public void addPort(int portid)
    {
        // The list is created lazily on the first add, so it stays null until a port is added.
        if (null == portList)
        {
            portList = new ArrayList<Integer>();
        }
        portList.add(portid);
    }
    
    /**
     * <br>
     * <b>功能：</b>添加状态到状态列表<br>
     * <br>
     * <b>用法：</b> <br>
     * <b>参数：</b> @param state 状态信息 <br>
     * <b>返回类型：</b> <br>
     * <b>其他说明：</b> <br>
     * 
     * @param state
     */
    public void addState(int state)
    {
        if (null == leavestate)
        {
            leavestate = new ArrayList<Integer>();
        }
        leavestate.add(state);
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Uses the same three fields as equals, so equal objects hash equally. The lists are left
        // out, so changing them does not move the object in a hash set.
        final int prime = 31;
        int result = 1;
        result = prime * result + slotID;
        result = prime * result + vbID;
        result = prime * result + vlanID;
        return result;
    }

    /**
     * <br>
     * <b>功能：</b>比较两个对象是否相同<br>
     * <br>
     * <b>用法：</b> <br>
     * <b>参数：</b> @param obj 对比对象<br>
     * <b>返回类型：</b> true 相同<br>
     *               false 不同<br>
     *               <br>
     * <b>其他说明：</b> <br>
     * 
     * @param obj
     * @return
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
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
        // Comparing classes instead of using instanceof keeps equality symmetric if a subclass
        // exists.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEQuickLeaveObject other = (TEQuickLeaveObject)obj;
        if (slotID != other.slotID)
        {
            return false;
        }
        if (vbID != other.vbID)
        {
            return false;
        }
        if (vlanID != other.vlanID)
        {
            return false;
        }
        return true;
    }
    
    /**
     * <br>
     * <b>功能：</b>对象拷贝<br>
     * <br>
     * <b>用法：</b> <br>
     * <b>参数：</b> <br>
     * <b>返回类型：</b> 拷贝后的对象<br>
     * <b>其他说明：</b> <br>
     * 
     * @return
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone()
    {
        TEQuickLeaveObject result = null;
        try
        {
            // A shallow copy: the clone shares the same portList and leavestate objects, so adding
            // a port to one shows up in the other.
            result = (TEQuickLeaveObject) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // This cannot happen because the class implements Cloneable.
            throw new InternalError();
        }
        return result;
    }
    
    
}
