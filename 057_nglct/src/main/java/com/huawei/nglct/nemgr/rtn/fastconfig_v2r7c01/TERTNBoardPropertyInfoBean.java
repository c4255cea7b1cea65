package com.huawei.nglct.nemgr.rtn.fastconfig_v2r7c01;

/**
 * @brief 
 *    单板属性信息
 *
 */
public class TERTNBoardPropertyInfoBean
{

    /**
     * 中频板
     */
    private String ifBoard = "";

    /**
     * 工作模式
     */
    private String workMode = "";
    
    /**
     * 所有工作模式
     */
    private String allMode = "";
    
    /**
     * 链路ID
     */
    private int linkId = 0;

    /**
     * 高低站
     */
    private int highLowStation = 0;

    /**
     * 发射频率
     */
    private String transmitFrequency = null;

    /**
     * TR间隔
     */
    private String trInterval = null;

    /**
     * 发射功率
     */
    private double transmitPower = 0;
    
    
    /**
     * @return 返回 highLowStation。
     */
    public int getHighLowStation()
    {
        return highLowStation;
    }

    
    /**
     * @param highLowStation 要设置的 highLowStation。
     */
    public void setHighLowStation(int highLowStation)
    {
        this.highLowStation = highLowStation;
    }

    /**
     * @return 返回 ifBoard。
     */
    public String getIfBoard()
    {
        return ifBoard;
    }

    
    /**
     * @param ifBoard 要设置的 ifBoard。
     */
    public void setIfBoard(String ifBoard)
    {
        this.ifBoard = ifBoard;
    }

    
    /**
     * @return 返回 linkId。
     */
    public int getLinkId()
    {
        return linkId;
    }

    
    /**
     * @param linkId 要设置的 linkId。
     */
    public void setLinkId(int linkId)
    {
        this.linkId = linkId;
    }

    
    /**
     * @return 返回 transmitFrequency。
     */
    public String getTransmitFrequency()
    {
        return transmitFrequency;
    }

    
    /**
     * @param transmitFrequency 要设置的 transmitFrequency。
     */
    public void setTransmitFrequency(String transmitFrequency)
    {
        this.transmitFrequency = transmitFrequency;
    }

    
    /**
     * @return 返回 transmitPower。
     */
    public double getTransmitPower()
    {
        return transmitPower;
    }

    
    /**
     * @param transmitPower 要设置的 transmitPower。
     */
    public void setTransmitPower(double transmitPower)
    {
        this.transmitPower = transmitPower;
    }

    
    /**
     * @return 返回 trInterval。
     */
    public String getTrInterval()
    {
        return trInterval;
    }

    
    /**
     * @param trInterval 要设置的 trInterval。
     */
    public void setTrInterval(String trInterval)
    {
        this.trInterval = trInterval;
    }

    
    /**
     * @return 返回 workMode。
     */
    public String getWorkMode()
    {
        return workMode;
    }

    
    /**
     * @param workMode 要设置的 workMode。
     */
    public void setWorkMode(String workMode)
    {
        this.workMode = workMode;
    }


    
    /**
     * @return 返回 allMode。
     */
    public String getAllMode()
    {
        return allMode;
    }


    
    /**
     * @param allMode 要设置的 allMode。
     */
    public void setAllMode(String allMode)
    {
        this.allMode = allMode;
    }    
    
    
}
