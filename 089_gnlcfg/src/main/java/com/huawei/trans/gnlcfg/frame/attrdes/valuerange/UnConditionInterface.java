package com.huawei.trans.gnlcfg.frame.attrdes.valuerange;

import com.huawei.nglct.gencfg.frame.attrvaluernge.ConditionInterface;

/**
 * 条件中的单个参数和对应值接口
 */
public interface UnConditionInterface
        extends ConditionInterface {

    /**
     * 获取参数值
     *
     * @return 参数值
     */
    int getParamValue();

    /**
     * 获取参数名
     *
     * @return 参数名
     */
    String getParamName();
}
