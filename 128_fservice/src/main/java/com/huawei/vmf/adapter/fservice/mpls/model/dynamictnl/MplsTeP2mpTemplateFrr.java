/*
 * Holds a P2MP TE template's FRR switch as a deployable MPLS managed object: a template name and a
 * nullable Boolean flag, plus integer codes 1 and 0 for enabled and disabled.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 隧道FRR配置信息
 */
public class MplsTeP2mpTemplateFrr extends DeployableMO
{
    
    private static final long serialVersionUID = -3603626758121186305L;
    
    /**
     * 模板名称
     */
    private String templateName;
    
    /**
     * 是否使能
     */
    private Boolean frrEnable;
    
    /**
     * 模板名称
     */
    public static final String TEMPLATE_NAME = "templateName";
    
    /**
     * 是否使能
     */
    public static final String FRR_ENABLE = "frrEnable";
    
    /**
     * 使能值
     */
    public static final int FRR_ENABLE_VALUE = 1;
    
    public static final int FRR_DISABLE_VALUE = 0;
    
    public String getTemplateName()
    {
        return templateName;
    }
    
    public Boolean getFrrEnable()
    {
        return frrEnable;
    }
    
    public void setTemplateName(String templateName)
    {
        this.templateName = templateName;
    }
    
    public void setFrrEnable(Boolean frrEnable)
    {
        this.frrEnable = frrEnable;
    }
    
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }
    
    /**
     * Returns the same boxed flag as getFrrEnable, so it can be null; using it directly in a
     * condition throws NullPointerException when unset.
     */
    public Boolean isFrrEnable()
    {
        return frrEnable;
    }
    
}
