/*
 * Turns raw indicator values into display strings, and back, using a converter chosen by the
 * indicator's unit. The encode and decode methods get the unit from IndicatorParser and check the
 * shared static convMap cache. On a miss they try the converters in objList in order and cache the
 * first one whose isSupport accepts the unit. encodeAll sends any name containing FLOAT, in any
 * case, straight to FecFloatIndicatorValue.encodeForMgr without a unit lookup. When no converter
 * fits, dataValue comes back unchanged.
 */
package com.huawei.trans.ptn.vmtperformance.impl.indicator;

import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.indicatorvalue.ComIndicatorValue;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.indicatorvalue.FecFloatIndicatorValue;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.indicatorvalue.IIndicatorValue;
import com.huawei.vmf.qat.common.log.RunLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;

/**
 * 指标值显示 管理
 * 
 */
public class IndicatorValueMgr {
    /**
     * 运行异常的日志输出
     */
    private static final Logger logger = RunLogger.getRunLogger();
    
    /**
     * 转换映射关系
     */
    public static final Map<Float, IIndicatorValue> convMap = new HashMap<Float, IIndicatorValue>();
    
    /**
     * 转换实现存储列表
     */
    private static List<IIndicatorValue> objList = new ArrayList<IIndicatorValue>();
    
    /**
     * 初始化转换实现
     */
    static {
        // The list order is the order converters are tried, and the first one that accepts a unit
        // is the one cached for it, so ComIndicatorValue's decimal units are checked before
        // FecFloatIndicatorValue's test.
        objList.add(ComIndicatorValue.getInstance());
        objList.add(FecFloatIndicatorValue.getInstance());
    }
    
    /**
     * 指标编码
     * 
     * @param indicatorType
     *            指标类型
     * 
     * @param indicatorName
     *            指标名称
     * 
     * @param dataValue
     *            数据值
     * 
     * @return String 编码之后的字符串
     */
    public static String encode(String indicatorType, String indicatorName,
            String dataValue) {
        
        // Everything below is caught: a failure is logged with the type and name, and the raw
        // dataValue is returned. A converter that catches its own error decides the result
        // instead, so a bad number under ComIndicatorValue gives an empty string, not dataValue.
        try {
            Float unit;
            
            IIndicatorValue obj = null;
            IndicatorData indicator = IndicatorParser
                    .getIndicatorDataByName(indicatorType, indicatorName);
            if (indicator == null) {
                unit = IndicatorParser.getIndicatorUnit(indicatorName);
    
            } else {
                int eventID = indicator.getRealIndicatorID();
                // Real IDs 14919 to 14924 and 15039 to 15040 use unit 1 whatever their stored
                // unit, so ComIndicatorValue prints them with no decimals, rounding half up:
                // "57.6" becomes "58".
                if ((eventID >= 14919 && eventID <= 14924)
                        || (eventID >= 15039 && eventID <= 15040)) {
                    unit = 1f;
                } else {
                    unit = indicator.getUnit();
                }
            }
            
            // A unit that no converter accepts is never cached, so each call for it scans objList
            // again.
            if (!convMap.containsKey(unit)) {
                for (IIndicatorValue cur : objList) {
                    if (cur.isSupport(unit)) {
                        convMap.put(unit, cur);
                        obj = cur;
                        break;
                    }
                }
            } else {
                obj = convMap.get(unit);
            }
            if (null == obj) {
                return dataValue;
            }
            
            return obj.encode(unit, dataValue);
            
        } catch (Exception ex) {
            logger.error("PFM | " + indicatorType + "--" + indicatorName);
            return dataValue;
        }
        
    }
    
    /**
     * 
     * 指标编码，按指标名称获取单位
     * 
     * @param indicatorName
     * @param dataValue
     * @return String
     */
    public static String encode(String indicatorName, String dataValue) {
    	IIndicatorValue obj = null;
        // There is no try block here, so an exception from the unit lookup or from a converter
        // reaches the caller, for example FecFloatIndicatorValue's isSupport on a null unit.
        Float unit = IndicatorParser.getIndicatorUnit(indicatorName);
        if (!convMap.containsKey(unit)) {
            for (IIndicatorValue cur : objList) {
                if (cur.isSupport(unit)) {
                    convMap.put(unit, cur);
                    obj = cur;
                    break;
                }
            }
        } else {
            obj = convMap.get(unit);
        }
        if (null != obj) {
            return obj.encode(unit, dataValue);
        }
        return dataValue;
    }
    
    
    /**
     * 从所有的指标中进行指标编码，FLOAT类指标按浮点格式编码
     * 
     * @param insType
     *            指标类型
     * 
     * @param indicatorName
     *            指标名
     * 
     * @param dataValue
     *            数据值
     * 
     * @return String 编码之后的字符串
     */

	public static String encodeAll(String insType, String indicatorName, String dataValue){
		// The test is a substring match on the upper-cased name, so fec_bef_corer_float qualifies.
		// This path bypasses encode's try block, so a null name or a non-integer dataValue throws
		// to the caller.
		if(indicatorName.toUpperCase(Locale.ENGLISH).indexOf("FLOAT")>=0){
			return FecFloatIndicatorValue.getInstance().encodeForMgr(indicatorName, dataValue);
		}
		return encode(insType, indicatorName, dataValue);
	}
    
    /**
     * 从所有的指标中进行指标编码，按指标名称获取单位
     * 
     * @param indicatorName
     * @param dataValue
     * @return String
     */
    public static String encodeAll(String indicatorName, String dataValue) {
    	if(indicatorName.toUpperCase(Locale.ENGLISH).indexOf("FLOAT")>=0){
			return FecFloatIndicatorValue.getInstance().encodeForMgr(indicatorName, dataValue);
		}
    	return encode(indicatorName, dataValue);
    }
    
    
    /**
     * 指标解码
     * 
     * @param indicatorName
     *            指标名
     * @param dataValue
     *            数据值
     * @return String 解码后的字符串
     */
    public static String decode(String indicatorName, String dataValue) {
        IIndicatorValue obj = null;
        // Decode shares encode's unit lookup and cache, so a unit first resolved here is also
        // cached for later encodes.
        Float unit = IndicatorParser.getIndicatorUnit(indicatorName);
        
        if (!convMap.containsKey(unit)) {
            for (IIndicatorValue cur : objList) {
                if (cur.isSupport(unit)) {
                    convMap.put(unit, cur);
                    obj = cur;
                    break;
                }
            }
        } else {
            obj = convMap.get(unit);
        }
        
        if (null != obj) {
            return obj.decode(unit, dataValue);
        }
        
        return dataValue;
    }
}
