/*
 * Holds a value-generation strategy as four strings: strategy type name, base value, increment
 * step and prefix. The constructor takes type, prefix, base value and increment in that order,
 * which differs from the field order and from the order toString prints. Number-like values stay
 * strings here; nothing in this class parses or checks them.
 */
package com.huawei.vmf.qat.service.domain;

public class StrategyInfo {
    private String strategyType;// 策略类型的名称，包括：无（None），预览（Preview），固定递增（Increment），后缀递增（Suffix
                                // Increment），前缀递增（Prefix Increment）
    private String baseValue;// 基础值，用于设置策略中的预览的值的基础
    private String increment;// 递增值，递增的步长，用于设置策略中的递增值的基础
    private String prefix;// 前缀的值，用于设置策略中的前缀递增的前缀部分

    /**
     * Note the order: prefix comes before base value and increment.
     */
    public StrategyInfo(String strategyType, String prefix, String baseValue , String increment) {
        this.strategyType = strategyType;
        this.prefix = prefix;
        this.baseValue = baseValue;
        this.increment = increment;
    }

    @Override
    public String toString() {
        // Prints baseValue, increment, prefix and then strategyType; a null field prints as null.
        return ("{baseValue=" + this.baseValue + ", increment=" + this.increment + ", prefix=" + this.prefix +
                ", strategyType=" + this.strategyType + "}");
    }

    public String getBaseValue() {
        return baseValue;
    }

    public String getIncrement() {
        return increment;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getStrategyType() {
        return strategyType;
    }

    public void setBaseValue(String baseValue) {
        this.baseValue = baseValue;
    }

    public void setIncrement(String increment) {
        this.increment = increment;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Any string is accepted; the type name is not checked against a fixed set.
     */
    public void setStrategyType(String strategyType) {
        this.strategyType = strategyType;
    }
}
