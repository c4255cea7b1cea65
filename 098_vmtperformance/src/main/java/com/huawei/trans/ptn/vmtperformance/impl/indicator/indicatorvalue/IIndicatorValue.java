package com.huawei.trans.ptn.vmtperformance.impl.indicator.indicatorvalue;

/**
 * 指标值转换的接口。
 * 
 *
 */
public interface IIndicatorValue {
    /**
     * 判断是否支持该单元的转换
     * @param unit 单元
     * @return boolean 是否支持
     */
    boolean isSupport(Float unit);
    
    /**
     * 解码实现
     * @param unit 对应指标的单元
     * @param dataValue 数值
     * @return String 字符串结果
     */
    String decode(Float unit, String dataValue);
    
    /**
     * 编码实现
     * @param unit 对应指标的单元
     * @param dataValue  数值
     * @return String 字符串结果
     */
    String encode(Float unit, String dataValue);
}
