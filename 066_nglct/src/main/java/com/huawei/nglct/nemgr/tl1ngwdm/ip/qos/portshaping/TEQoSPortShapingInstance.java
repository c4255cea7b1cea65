package com.huawei.nglct.nemgr.tl1ngwdm.ip.qos.portshaping;

/**
 * Holds the shaping settings of one port queue as raw strings taken from the TL1 messages.
 */
public class TEQoSPortShapingInstance {
    /**
     * 端口队列标识
     */
    private String portQueueId = "";
    
    /**
     * 队列流量监管使能状态
     */
    private String enable = "";
    
    /**
     * 承诺信息速率
     */
    private String cir = "";
    
    /**
     * 承诺突发尺寸
     */
    private String dcbs = "";
    
    /**
     * 峰值信息速率
     */
    private String pir = "";
    
    /**
     * No setter from the modify reply path touches this field; only the constructor and setDmbs
     * change it.
     */
    private String dmbs = "";

    /**
     * 构造函数
     * 
     * @param queueId
     * @param enable
     * @param cir
     * @param dcbs
     * @param pir
     * @param dmbs
     */
    public TEQoSPortShapingInstance(String queueId, String enable,
            String cir, String dcbs, String pir, String dmbs)
    {
        // Values are stored as given, with no parsing or range check, so null can be stored.
        portQueueId = queueId;
        this.enable = enable;
        this.cir = cir;
        this.dcbs = dcbs;
        this.pir = pir;
        this.dmbs = dmbs;
    }

    /**
     * @return Returns the cir.
     */
    public String getCir()
    {
        return cir;
    }

    /**
     * @return Returns the dcbs.
     */
    public String getDcbs()
    {
        return dcbs;
    }

    /**
     * @return Returns the dmbs.
     */
    public String getDmbs()
    {
        return dmbs;
    }

    /**
     * @return Returns the enable.
     */
    public String getEnable()
    {
        return enable;
    }

    /**
     * @return Returns the pir.
     */
    public String getPir()
    {
        return pir;
    }

    /**
     * @return Returns the portQueueId.
     */
    public String getPortQueueId()
    {
        return portQueueId;
    }

    /**
     * @param cir The cir to set.
     */
    public void setCir(String cir)
    {
        this.cir = cir;
    }

    /**
     * @param dcbs The dcbs to set.
     */
    public void setDcbs(String dcbs)
    {
        this.dcbs = dcbs;
    }

    /**
     * @param dmbs The dmbs to set.
     */
    public void setDmbs(String dmbs)
    {
        this.dmbs = dmbs;
    }

    /**
     * @param enable The enable to set.
     */
    public void setEnable(String enable)
    {
        this.enable = enable;
    }

    /**
     * @param pir The pir to set.
     */
    public void setPir(String pir)
    {
        this.pir = pir;
    }

    /**
     * @param portQueueId The portQueueId to set.
     */
    public void setPortQueueId(String portQueueId)
    {
        this.portQueueId = portQueueId;
    }

}
