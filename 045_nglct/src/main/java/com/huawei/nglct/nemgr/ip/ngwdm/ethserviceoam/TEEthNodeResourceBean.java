/*
 * Holds one node's resource details (slot, board, port, link and next-hop port, with names) in a
 * mutable bean filled through setters and read through getters. Identity rests only on slot, port
 * and next-hop port, which equals and hashCode both use, so the bean works as a key in hash-based
 * collections.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam;

/**
 * <p>
 * Title: 该JavaBean用于存放连接点资源中的节点资源信息
 * </p>
 *  
 */
public class TEEthNodeResourceBean
{
    /**
     * 槽位号
     */
    private int slotId = -1;
    /**
     * 板名
     */
    private String boardName = "";
    /**
     * 端口号
     */
    private int portId = -1;
    /**
     * 端口名称
     */
    private String portName = "";    
    /**
     * 流
     */
    private int linkId = -1;
    /**
     * 下一跳端口
     */
    private int sinkPort = -1;
    /**
     * 下一跳端口名称
     */
    private String sinkPortName = "";

    /**
     * Leaves every numeric field at -1 and every name at an empty string until a setter runs.
     */
    public TEEthNodeResourceBean()
    {
    }


    /**
     * <p>
     * Description:判断两个TEEthNodeResourceBean对象是否相等
     * </p>
     *  @param obj Object
     *  @return boolean
     *  @see Object.equals(Object)
     */
    @Override
    public boolean equals(final Object obj)
    {
        // A null argument fails instanceof, so it returns false.
        if (obj instanceof TEEthNodeResourceBean)
        {
        	TEEthNodeResourceBean o = (TEEthNodeResourceBean) obj;
            // Board name, port names and linkId are ignored, so beans differing only there compare
            // equal.
            return (slotId == o.getSlotId()) && 
                   (portId == o.getPortId()) && (sinkPort == o.getSinkPort());
        }

        return false;
    }

    /**
     * <p>
     * Description: 返回此TEEthNodeResourceBean对象的hashcode
     * </p>
     *  @return int
     */
    @Override
    public int hashCode()
    {
        // With all three ids at the default -1: 17 becomes 628, then 23235, then 859694.
        int result = 17;
        result = 37 * result + slotId;
        result = 37 * result + portId;
        result = 37 * result + sinkPort;
        return result;
    }

    public int getSlotId()
    {
        return slotId;
    }
    
    public String getBoardName()
    {
        return boardName;
    }

    public int getPortId()
    {
        return portId;
    }
    
    public String getPortName()
    {
        return portName;
    }
    
    public int getLinkId()
    {
        return linkId;
    }
    
    public int getSinkPort()
    {
        return sinkPort;
    }
    
    public String getSinkPortName()
    {
        return sinkPortName;
    }
    
    /**
     * Changing slot, port or sink port changes equals and hashCode results for this bean.
     */
    public void setSlotId(int slotId)
    {
        this.slotId = slotId;
    }

    public void setBoardName(String boardName)
    {
        this.boardName = boardName;
    }
    
    public void setPortId(int portId)
    {
        this.portId = portId;
    }

    public void setPortName(String portName)
    {
        this.portName = portName;
    }
    
    public void setLinkId(int linkId)
    {
        this.linkId = linkId;
    }
    
    public void setSinkPort(int sinkPort)
    {
        this.sinkPort = sinkPort;
    }
    
    public void setSinkPortName(String sinkPortName)
    {
        this.sinkPortName = sinkPortName;
    }
}
