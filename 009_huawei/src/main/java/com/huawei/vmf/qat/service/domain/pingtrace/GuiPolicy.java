/*
 * Two UI presentation policies, each carrying a description string.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

/**
 * UI呈现的策略(所有的测量参数配置对应一个策略).
 * 
 * 
 */
public enum GuiPolicy
{

    Default("Default"), // 默认呈现策略
    UserDefine("UserDefine"); // 用户自定义，需要指定一些参数，如下发参数的属性xpath
    
    private String description;
    
    private GuiPolicy(String description)
    {
        this.description = description;
    }
    
    /**
     * For both constants this returns the same text as name().
     */
    public String getDescription()
    {
        return description;
    }
}
