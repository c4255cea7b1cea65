package com.huawei.nglct.po.ttp.ip;

import com.huawei.nglct.po.TEOmniAttrib;
import com.huawei.nglct.po.ttp.TETrailTTPSource;

import java.util.List;

/**
 * RPR TTP
 */
public class TEEtherRPRTTPSource extends TETrailTTPSource
{

    /**
     * 优先级
     */
    private int portPriority;
    
    /**
     * RPR环ID
     */
    private int ringID;

    /**
     * 东向环ID
     */
    private int eastLinkEndID;

    /**
     * 西向环ID
     */
    private int westLinkEndID ;
    
    /**
     * 端口封装类型
     */
    private int portEncap;
    
    /**
     * 端口标签
     */
    private String portLabel;
    
    /**
     * 端口拥有者
     */
    private String portOwner;
    
    /**
     * @return portPriority对象
     */
    public int getPortPriority()
    {
        // The default of 0xff is set in the constructor, not in initialize.
        return portPriority;
    }

    /**
     * 设置端口优先级
     * @param portPriority 默认0xff
     */
    public void setPortPriority(int portPriority)
    {
        this.portPriority = portPriority;
    }

    /**
     * @return ringID对象
     */
    public int getRingID()
    {
        return ringID;
    }

    /**
     * @param ringID 要设置的 ringID
     */
    public void setRingID(int ringID)
    {
        this.ringID = ringID;
    }

    /**
     * @return eastLinkEndID对象
     */
    public int getEastLinkEndID()
    {
        return eastLinkEndID;
    }

    /**
     * @param eastLinkEndID 要设置的 eastLinkEndID
     */
    public void setEastLinkEndID(int eastLinkEndID)
    {
        this.eastLinkEndID = eastLinkEndID;
    }
    
    /**
     * @return westLinkEndID对象
     */
    public int getWestLinkEndID()
    {
        return westLinkEndID;
    }

    /**
     * @param westLinkEndID 要设置的 westLinkEndID
     */
    public void setWestLinkEndID(int westLinkEndID)
    {
        this.westLinkEndID = westLinkEndID;
    }

    /**
     * 端口封装类型
     * @return the portEncap
     */
    public int getPortEncap()
    {
        return portEncap;
    }

    /**
     * @param portEncap the portEncap to set
     */
    public void setPortEncap(int portEncap)
    {
        this.portEncap = portEncap;
    }
    
    /**
     * 获取端口标签
     * @return 端口标签
     */
    public String getPortLabel()
    {
        return portLabel;
    }

    /**
     * 设置端口标签
     * @param portLabel p_PortLabel
     */
    public void setPortLabel(String portLabel)
    {
        this.portLabel = portLabel;
    }

    /**
     * 获取端口拥有者
     * @return 端口拥有者
     */
    public String getPortOwner()
    {
        return portOwner;
    }

    /**
     * 设置端口拥有者
     * @param portOwner p_PortOwner
     */
    public void setPortOwner(String portOwner)
    {
        this.portOwner = portOwner;
    }

    /**
     * The caller's list is emptied and 0 is returned, so no attribute is ever reported.
     */
    public int getAttrib(int attribType, List<TEOmniAttrib> value)
    {
        value.clear();

        return 0;
    }

    /**
     * These two defaults are set only here; initialize does not reset them.
     */
    public TEEtherRPRTTPSource()
    {
        portPriority = 0xff;
        portEncap = 2;
    }

    /**
     * 综合初始化 覆盖父类此函数的调用使用
     * @param fbType FB类型
     * @param ttpID ttp id
     */
    @Override
    public void initialize(int fbType, int ttpID)
    {
        super.initialize(fbType, ttpID);
        ringID = 0;
        // Each TTP gets a pair of consecutive link end IDs, with west = 2n-1 and east = 2n. For
        // example, ttpID 3 gives west 5 and east 6, and ttpID 0 gives west -1.
        eastLinkEndID = 2 * ttpID;
        westLinkEndID = 2 * ttpID - 1;
    }
}
