/*
 * Three policies for how the main key value is assigned. MainKey keeps the policy as a String, and
 * each description here equals its constant's name.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

/**
 * 关键字的值同步规则一对应的策略名称.
 * 
 * 
 */
public enum KeyAllotPolicy
{

    NmsAutoAllot("NmsAutoAllot"), // NMS自动分配
    
    RouterAllot("RouterAllot"), // Router上报
    
    UserDefine("UserDefine"); // 用户自定义，启动测量时传递。
    
    private String description;
    
    private KeyAllotPolicy(String description)
    {
        this.description = description;
    }
    
    public String getDescription()
    {
        return description;
    }
}
