package com.huawei.nglct.gencfg.frame.attrvaluernge;

/**
 * <p>
 * 不带条件的属性取值范围条件接口
 * </p>
 */
public interface UnConditionInterface extends ConditionInterface
{
    /**
     * 获取条件参数的值
     * @return 条件参数的值
     */
    int getParamValue();
    
    /**
     * 获取条件参数的名称
     * @return 条件参数的名称
     */
    String getParamName();
}
