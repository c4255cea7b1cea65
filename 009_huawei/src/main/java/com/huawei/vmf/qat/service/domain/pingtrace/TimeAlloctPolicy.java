/*
 * Lists three time allocation policies, each carrying a description string equal to its constant
 * name, so getDescription returns the same text as name().
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

/**
 * 时间分配策略
 * 
 */
public enum TimeAlloctPolicy
{
    FixValue("FixValue"),
    Expression("Expression"),
    UserDefine("UserDefine");
    private String description;

    private TimeAlloctPolicy(String description)
    {
        this.description = description;
    }

    /**
     * @return 返回description
     */
    public String getDescription()
    {
        return description;
    }
}
