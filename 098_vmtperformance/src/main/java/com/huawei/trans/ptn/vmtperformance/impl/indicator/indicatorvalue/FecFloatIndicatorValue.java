/*
 * Unpacks indicator values that hold a floating-point number packed into one int: a mantissa
 * scaled by 100 in the high half and a negated exponent in the low half. encodeForMgr turns the
 * unpacked number into scientific notation. For the name fec_bef_corer_float it adds a Q figure
 * from BerToQFactorConverter, and for every other name it adds "(-)".
 */
package com.huawei.trans.ptn.vmtperformance.impl.indicator.indicatorvalue;

import java.util.Locale;

/**
 * fec浮点数指标的转换实现
 * 
 */
public class FecFloatIndicatorValue implements IIndicatorValue {

    /**
     * 单例实例
     */
    private static final FecFloatIndicatorValue INSTANCE = new FecFloatIndicatorValue();

    /**
     * 获取单例实现
     * 
     * @return 单例实现的实例
     */
    public static synchronized FecFloatIndicatorValue getInstance() {
        return INSTANCE;
    }

    /**
     * 实现指标的编码：高16位为底数(除以100)，低16位为10的负指数
     * 
     * @param unit
     *            对应指标的单元
     * @param dataValue
     *            数值
     * @return String 字符串结果
     */
    @Override
    public String encode(Float unit, String dataValue) {

        int value = Integer.parseInt(dataValue);
        if (value == 0) {
            return "0";
        } else {
            // The low 16 bits are read as a signed short and the shift keeps the sign. For
            // example, 16384009 is 250<<16 | 9, so high is 250 and low is 9, giving 2.5 times
            // 10^-9 and "2.5E-9".
            short low = (short) value;
            int high = value >> 16;
            double baseNUM = high / 100.0;
            Double dValue = baseNUM * Math.pow(10, low * -1);
            return dValue.toString();
        }

    }

    /**
     * 为IndicatorValueMgr准备的编码方法，对编码值进行格式化处理
     * @param indicatorName 指标名称
     * @param dataValue 原始值
     * @return String 格式化后的结果
     */
	public String encodeForMgr(String indicatorName, String dataValue) {
		
		String fValue = encode(0f,dataValue);
		
		double dValue = Double.parseDouble(fValue);
		
		String result = null;

		// Values under 1e-255, which include zero, tiny positives and every negative, are
		// truncated to int, so 0 prints "0" and -2.5 prints "-2". Other values print like
		// "2.500e-09".
		if (dValue < 1e-255) {
			result = String.format("%d", (int) dValue);
		} else {
			result = String.format("%.3e", dValue);
		}
		
		if(indicatorName.toLowerCase(Locale.ENGLISH).equals("fec_bef_corer_float")){
			if("0".equals(result)){
				return "0(Q over 18dB)";
			}else if(dValue > 1e-307 && dValue < 0.15){
				return BerToQFactorConverter.getBERConvertQValue(result, dValue);
			}
			else
				return result;
		}
		return result + "(-)";
	}

    /**
     * 实现指标的解码
     * 
     * @param unit
     *            对应指标的单元
     * @param dataValue
     *            编码之后的值
     * @return String 结果
     */
    @Override
    public String decode(Float unit, String dataValue) {
        return null;
    }

    /**
     * 判断是否支持转换
     * 
     * @param unit
     *            单元
     * @return boolean 是否支持
     */
    @Override
    public boolean isSupport(Float unit) {
        // Any unit whose integer part is 6, such as 6.5f, is accepted; a null unit throws
        // NullPointerException.
        if (unit.intValue() == 6) {
            return true;
        } else {
            return false;
        }
    }
}
