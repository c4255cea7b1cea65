package com.huawei.nglct.nemgr.ip.sdh.qos.portshaping;

/**
 * Shaping settings for one port queue, all held as strings exactly as exchanged with the NE. The
 * six-argument constructor leaves mode and weight as "".
 */
public class TEQoSPortShapingInstance
{
    private String portQueueId = "";

    private String enable = "";

    private String cir = "";

    private String dcbs = "";

    private String pir = "";

    private String dmbs = "";

    private String mode = "";

    private String weight = "";

    /**
     * mode and weight keep their "" defaults here.
     */
    public TEQoSPortShapingInstance(String portQueueId, String enable, String cir, String dcbs, String pir, String dmbs)
    {
        this.portQueueId = portQueueId;
        this.enable = enable;
        this.cir = cir;
        this.dcbs = dcbs;
        this.pir = pir;
        this.dmbs = dmbs;
    }

    public TEQoSPortShapingInstance(String portQueueId, String enable, String cir, String dcbs, String pir,
                                    String dmbs, String mode, String weight)
    {
        this.portQueueId = portQueueId;
        this.enable = enable;
        this.cir = cir;
        this.dcbs = dcbs;
        this.pir = pir;
        this.dmbs = dmbs;
        this.mode = mode;
        this.weight = weight;
    }

    /**
     * 
     * @return 返回 cir
     */
    public String getCir()
    {
        return cir;
    }

    /**
     * 
     * @return 返回 dcbs
     */
    public String getDcbs()
    {
        return dcbs;
    }

    /**
     * 
     * @return 返回 dmbs
     */
    public String getDmbs()
    {
        return dmbs;
    }

    /**
     * 
     * @return 返回 enable
     */
    public String getEnable()
    {
        return enable;
    }

    /**
     * 
     * @return 返回 pir
     */
    public String getPir()
    {
        return pir;
    }

    /**
     * 
     * @return 返回 portQueueId
     */
    public String getPortQueueId()
    {
        return portQueueId;
    }

    /**
     * 
     * @param cir 要设置的 cir
     */
    public void setCir(String cir)
    {
        this.cir = cir;
    }

    /**
     * 
     * @param cbs 要设置的 cbs
     */
    public void setDcbs(String cbs)
    {
        this.dcbs = cbs;
    }

    /**
     * 
     * @param pbs 要设置的 pbs
     */
    public void setDmbs(String pbs)
    {
        this.dmbs = pbs;
    }

    /**
     * 
     * @param enable 要设置的 enable
     */
    public void setEnable(String enable)
    {
        this.enable = enable;
    }

    /**
     * 
     * @param pir 要设置的 pir
     */
    public void setPir(String pir)
    {
        this.pir = pir;
    }

    /**
     * 
     * @param portQueueId 要设置的 portQueueId
     */
    public void setPortQueueId(String portQueueId)
    {
        this.portQueueId = portQueueId;
    }

    /**
     * @return the mode
     */
    public String getMode()
    {
        return mode;
    }

    /**
     * @param mode the mode to set
     */
    public void setMode(String mode)
    {
        this.mode = mode;
    }

    /**
     * @return the weight
     */
    public String getWeight()
    {
        return weight;
    }

    /**
     * @param weight the weight to set
     */
    public void setWeight(String weight)
    {
        this.weight = weight;
    }

}
