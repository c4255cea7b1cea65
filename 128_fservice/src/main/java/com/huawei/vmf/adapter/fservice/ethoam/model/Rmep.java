/*
 * Describes a remote endpoint within a named MD and MA: its numeric id, whether CC message
 * reception is enabled, its MAC address, and the interface name for its CC-triggered
 * interface-down setting. Identity is the triple mdName, maName and rmepId, on top of the parent's
 * equality. ccRecvEnabled, rmepMAC and triggerIfDownIfName are left out, so changing them keeps an
 * instance equal and at the same hash. Constants hold the field names, and the feature is Y1731.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/** 
 * Rmep<br>
 * 
 */
public class Rmep extends VmfMO
{

    /** 
     * serialVersionUID<br>
     */
    private static final long serialVersionUID = -6619217552383238935L;

    /** 
     * 所属的MD名称<br>
     */
    public static final String MD_NAME = "mdName";

    /** 
     * 所属的MA名称<br>
     */
    public static final String MA_NAME = "maName";

    /** 
     * RMEP ID<br>
     */
    public static final String RMEP_ID = "rmepId";

    /** 
     * 配置的Rmep是否允许接收CC消息<br>
     */
    public static final String CC_RECV_ENABLED = "ccRecvEnabled";

    /** 
     * Rmep的MAC地址<br>
     */
    public static final String RMEP_MAC = "rmepMAC";

    /** 
     * RMEP连续CC状态触发物理接口down配置<br>
     */
    public static final String TRIGGER_IF_DOWN_IF_NAME = "triggerIfDownIfName";

    /** 
     * 所属的MD名称<br>
     */
    private String mdName;

    /** 
     * 所属的MA名称<br>
     */
    private String maName;

    /** 
     * RMEP ID<br>
     */
    private Integer rmepId;

    /** 
     * 配置的Rmep是否允许接收CC消息<br>
     */
    private Boolean ccRecvEnabled;

    /** 
     * Rmep的MAC地址<br>
     */
    private String rmepMAC;

    /** 
     * RMEP连续CC状态触发物理接口down配置<br>
     */
    private String triggerIfDownIfName;


    /**  
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.Y1731;
    }

    /**  
     * @return int
     */
    @Override
    public int hashCode()
    {
        // Folds mdName, maName and rmepId into the parent's hash with multiplier 31, with null
        // adding 0; the order of the fields changes the result. With parent hash h, both names
        // null and rmepId 7, the result is 31*(31*(31*h)) + 7 = 29791*h + 7.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (null == mdName ? 0 : mdName.hashCode());
        result = prime * result + (null == maName ? 0 : maName.hashCode());
        result = prime * result + (null == rmepId ? 0 : rmepId.hashCode());
        return result;
    }

    /**  
     * @param obj
     * @return boolean
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        // Comparing getClass rejects subclasses and ensures the cast that follows succeeds.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        
        Rmep other = (Rmep)obj;
        // All three key fields must match. Objects.equals counts two nulls as equal, which is
        // consistent with hashCode.
        return Objects.equals(mdName, other.mdName) && Objects.equals(maName, other.maName)
                && Objects.equals(rmepId, other.rmepId);
    }

    public String getMdName()
    {
        return mdName;
    }

    public String getMaName()
    {
        return maName;
    }

    public Integer getRmepId()
    {
        return rmepId;
    }

    public Boolean getCcRecvEnabled()
    {
        return ccRecvEnabled;
    }

    public String getRmepMAC()
    {
        return rmepMAC;
    }

    public String getTriggerIfDownIfName()
    {
        return triggerIfDownIfName;
    }

    public void setMdName(String mdName)
    {
        this.mdName = mdName;
    }

    public void setMaName(String maName)
    {
        this.maName = maName;
    }

    public void setRmepId(Integer rmepId)
    {
        this.rmepId = rmepId;
    }

    /**
     * ccRecvEnabled is a boxed Boolean, so it can be null as well as true or false.
     */
    public void setCcRecvEnabled(Boolean ccRecvEnabled)
    {
        this.ccRecvEnabled = ccRecvEnabled;
    }

    public void setRmepMAC(String rmepMAC)
    {
        this.rmepMAC = rmepMAC;
    }

    public void setTriggerIfDownIfName(String triggerIfDownIfName)
    {
        this.triggerIfDownIfName = triggerIfDownIfName;
    }

}
