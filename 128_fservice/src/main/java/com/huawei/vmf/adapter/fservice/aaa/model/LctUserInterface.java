/*
 * Holds two AAA-feature settings, a Boolean enable flag and a warning text, each with a string key
 * constant. Neither equals nor hashCode is overridden, so comparison comes wholly from the
 * superclass.
 */
package com.huawei.vmf.adapter.fservice.aaa.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class LctUserInterface extends VmfMO
{
    public static final String LCT_ENABLE_FIELD = "isLctEnable";
    
    public static final String LCT_WARNING_INFO_FIELD = "lctWarningInfo";
    
    private static final long serialVersionUID = -2902032509175556360L;
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.AAA;
    }
    
    /**
     * 是否允许本地用户登录.
     */
    private Boolean isLctEnable;
    
    /**
     * 警示信息.
     */
    private String lctWarningInfo;
    
    public Boolean getIsLctEnable()
    {
        return isLctEnable;
    }
    
    public String getLctWarningInfo()
    {
        return lctWarningInfo;
    }
    
    /**
     * The flag is a Boolean, so null is kept and callers must check it before unboxing.
     */
    public void setIsLctEnable(Boolean isLctEnable)
    {
        this.isLctEnable = isLctEnable;
    }
    
    public void setLctWarningInfo(String lctWarningInfo)
    {
        this.lctWarningInfo = lctWarningInfo;
    }
}
