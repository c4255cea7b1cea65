package com.huawei.vmf.adapter.fservice.mpls.model.acmodel;

import com.huawei.vmf.adapter.fservice.model.AcMO;

/**
 * Describes a co-routed pair of tunnels: one name and device id for each direction, plus the
 * symmetric tunnel name for each side.
 */
public class CoRouteGroupModel extends AcMO
{
    private static final long serialVersionUID = 3423400003685236643L;
    
    private String coRouteName;
    
    private String forwardTunnelName;
    
    private String backForwardTunnelName;
    
    private String forwardSymTunnelName;
    
    private String backForwardSymTunnelName;
    
    /**
     * Device ids are boxed, so null means not set rather than device 0.
     */
    private Integer forwardDevID;
    
    private Integer backForwardDevID;

    /**
     * get the value of coRouteName
     * @return coRouteName
     */
    
    public String getCoRouteName()
    {
        return coRouteName;
    }

    /**
     * get the value of forwardTunnelName
     * @return forwardTunnelName
     */
    
    public String getForwardTunnelName()
    {
        return forwardTunnelName;
    }
    
    /**
     * get the value of backForwardTunnelName
     * @return backForwardTunnelName
     */
    
    public String getBackForwardTunnelName()
    {
        return backForwardTunnelName;
    }

    /**
     * get the value of forwardSymTunnelName
     * @return forwardSymTunnelName
     */
    
    public String getForwardSymTunnelName()
    {
        return forwardSymTunnelName;
    }

    /**
     * get the value of backForwardSymTunnelName
     * @return backForwardSymTunnelName
     */
    
    public String getBackForwardSymTunnelName()
    {
        return backForwardSymTunnelName;
    }

    /**
     * get the value of forwardDevID
     * @return forwardDevID
     */
    
    public Integer getForwardDevID()
    {
        return forwardDevID;
    }

    /**
     * get the value of backForwardDevID
     * @return backForwardDevID
     */
    
    public Integer getBackForwardDevID()
    {
        return backForwardDevID;
    }

    /**
     * set coRouteName
     * @param coRouteName coRouteName
     */
    
    public void setCoRouteName(String coRouteName)
    {
        this.coRouteName = coRouteName;
    }

    /**
     * set forwardTunnelName
     * @param forwardTunnelName forwardTunnelName
     */
    
    public void setForwardTunnelName(String forwardTunnelName)
    {
        this.forwardTunnelName = forwardTunnelName;
    }

    /**
     * set backForwardTunnelName
     * @param backForwardTunnelName backForwardTunnelName
     */
    
    public void setBackForwardTunnelName(String backForwardTunnelName)
    {
        this.backForwardTunnelName = backForwardTunnelName;
    }
    
    /**
     * set forwardSymTunnelName
     * @param forwardSymTunnelName forwardSymTunnelName
     */
    
    public void setForwardSymTunnelName(String forwardSymTunnelName)
    {
        this.forwardSymTunnelName = forwardSymTunnelName;
    }

    /**
     * set backForwardSymTunnelName
     * @param backForwardSymTunnelName backForwardSymTunnelName
     */
    
    public void setBackForwardSymTunnelName(String backForwardSymTunnelName)
    {
        this.backForwardSymTunnelName = backForwardSymTunnelName;
    }

    /**
     * set forwardDevID
     * @param forwardDevID forwardDevID
     */
    
    public void setForwardDevID(Integer forwardDevID)
    {
        this.forwardDevID = forwardDevID;
    }

    /**
     * set backForwardDevID
     * @param backForwardDevID backForwardDevID
     */
    
    public void setBackForwardDevID(Integer backForwardDevID)
    {
        this.backForwardDevID = backForwardDevID;
    }
}
