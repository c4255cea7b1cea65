/*
 * Scales plain numeric indicator values by a fixed set of decimal units. unitMap ties each unit to
 * its reciprocal and its number of shown decimals. encode multiplies the raw value by the unit and
 * formats it, while decode multiplies by the reciprocal integer. One eagerly built singleton is
 * shared.
 */
package com.huawei.trans.ptn.vmtperformance.impl.indicator.indicatorvalue;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 通用指标类型的数据的转换实现
 * 
 */
public class ComIndicatorValue implements IIndicatorValue {

    /**
     * 转换映射关系
     */
    private static Map<Float, IndicatorState> unitMap =
            new HashMap<Float, IndicatorState>();

    /**
     * 初始化单位转换映射
     */
    static {

        // Keys are matched with Float.equals, so a unit must be bit-identical to one of these
        // float literals; a null unit is simply not found.
        unitMap.put(1f, new IndicatorState(1f, 1, 0));

        unitMap.put(0.1f, new IndicatorState(0.1f, 10, 1));

        unitMap.put(0.01f, new IndicatorState(0.01f, 100, 2));

        unitMap.put(0.001f, new IndicatorState(0.001f, 1000, 3));

        unitMap.put(0.0001f, new IndicatorState(0.0001f, 10000, 4));

        unitMap.put(0.000001f, new IndicatorState(0.000001f, 1000000, 6));
    }

    /**
     * 单例实例
     */
    private static final ComIndicatorValue INSTANCE = new ComIndicatorValue();

    /**
     * 获取单例实现
     * @return 单例实现的实例
     */
    public static synchronized ComIndicatorValue getInstance() {
        return INSTANCE;
    }

    /**
     * 判断是否支持转换
     * @param unit 单元
     * @return boolean 是否支持
     */
    @Override
    public boolean isSupport(Float unit) {
        if(unitMap.containsKey(unit)){
        	return true;
        }else{
        	return false;
        }
    }

    /**
     * 实现指标的编码
     * @param unit 对应指标的单元
     * @param dataValue 数值
     * @return String 字符串结果
     */
    @Override
    public String encode(Float unit, String dataValue) {

        try {
            BigDecimal fData = new BigDecimal(dataValue);

            // The float unit widens to double, and BigDecimal keeps its exact binary value, so
            // rounding happens only in the format: "1234" at 0.01 gives 12.33999997... and prints
            // as "12.34".
            double nmsBase = unitMap.get(unit).getNmsBase();

            BigDecimal bignmsBase = new BigDecimal(nmsBase);

            int nmsTail = unitMap.get(unit).getNmsTail();

            BigDecimal result = fData.multiply(bignmsBase);
            String format = "%1$." + nmsTail + "f";
            return String.format(format, result);
        } catch (Exception e) {
            // 编码异常时返回空字符串
        	return "";
        }

    }

    /**
     * 实现指标的解码
     * @param unit 对应指标的单元
     * @param dataValue 编码之后的值
     * @return String 结果
     */
    @Override
    public String decode(Float unit,  String dataValue) {
        try {
            // For example, "12.34" at 0.01 times 100 gives "1234.00", keeping the input's scale. A
            // bad number or an unknown unit gives "0" here, where encode gives an empty string.
            BigDecimal fData = new BigDecimal(dataValue);

            int nmsBase = unitMap.get(unit).getNeBase();

            BigDecimal bignmsBase = new BigDecimal(nmsBase);

            BigDecimal result = fData.multiply(bignmsBase);

            return result.toString();
        } catch (Exception e) {
            return "0";
        }

    }
}
