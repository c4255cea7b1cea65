/*
 * Holds shared optical power constants and static helpers: the sentinel pairs "-" with 0xFFFF and
 * "/" with 0x7FFFFFFE, groups of attribute names, conversion between display text and integers in
 * tenths, power status classification, a zone-shifted clock and attribute access lookup.
 * getPowStat scales its integer inputs through getFactorDouble and passes them to
 * getWarningLevelFromStd or getWarningLevel. getReadWriteAttrs runs READ_WRITE_ATTRS through
 * getAttrAccessValue. Every member is static, and the class keeps no mutable state.
 */
package com.huawei.nglct.nemgr.ngwdm.opticalpower_v8sig;

import com.huawei.trans.gnlcfg.frame.attrdes.TEAttrDesc;
import com.huawei.trans.gnlcfg.frame.attrdes.XMLEquipmentInfo;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEV8OpticalPowerUtil
{
    public static final int UN_SUPPORT_INT_VALUE = 0xFFFF;

    public static final String UN_SUPPORT_STR_VALUE = "-";

    public static final int UNKNOWN_INT_VALUE = 0x7FFFFFFE;

    public static final int UNKNOWN_INT_VALUE_MINUS = -2147483648;

    public static final String UNKNOWN_STR_VALUE = "/";

    /**
     * FACTOR and LIMIT turn an integer in tenths into a value with one decimal, so -35 becomes
     * -3.5.
     */
    public static final float FACTOR = 0.1F;

    public static final int LIMIT = 1;

    public static final String STATE_LEVEL_NORMAL = "Normal_Stat";

    public static final String STATE_LEVEL_ALERT = "War_Alert";

    public static final String STATE_LEVEL_SEV = "Sev_Alert";

    public static final String[] NM_DB_ATTR_ARRAY = new String[] { "W32PORT_ATTR_STDINPOW",
            "W32PORT_ATTR_STDOUTPOW", "W32PORT_ATTR_STDINPOWTIME", "W32PORT_ATTR_STDOUTPOWTIME",
            "W32PORT_ATTR_MINWORKPOW", "W32PORT_ATTR_MAXWORKPOW" };

    public static final String[] EM_DB_ATTR_ARRAY = new String[] { "W32PORT_ATTR_MININPOW",
            "W32PORT_ATTR_MININPOWLOW", "W32PORT_ATTR_MININPOWHIGH", "W32PORT_ATTR_MAXINPOW",
            "W32PORT_ATTR_MAXINPOWLOW", "W32PORT_ATTR_MAXINPOWHIGH", "W32PORT_ATTR_PUMP_OPMAX",
            "W32PORT_ATTR_PUMP_OPMIN", "W32PORT_ATTR_MAXOUTPOW", "W32PORT_ATTR_MINOUTPOW",
            "W32PORT_ATTR_CFPMININPOW", "W32PORT_ATTR_CFPMAXINPOW", "W32PORT_ATTR_CFPMAXINPOWHIGH",
            "W32PORT_ATTR_CFPMAXINPOWLOW", "W32PORT_ATTR_CFPMININPOWHIGH",
            "W32PORT_ATTR_CFPMININPOWLOW", "W32PORT_ATTR_VALLEY_INPOWER_CUR",
            "W32PORT_ATTR_PEAK_INPOWER_CUR" };

    public static final String[] OTHER_ATTR_ARRAY = new String[] { "W32PORT_ATTR_INPUTPOWER",
            "W32PORT_ATTR_OUTPUTPOWER", "W32PORT_ATTR_INPOWSTATE", "W32PORT_ATTR_OUTPOWERSTATE" };

    /**
     * getReadWriteAttrs checks exactly these names for write access.
     */
    public static final String[] READ_WRITE_ATTRS = new String[] { "W32PORT_ATTR_MININPOW",
            "W32PORT_ATTR_MAXINPOW", "W32PORT_ATTR_MINOUTPOW", "W32PORT_ATTR_MAXOUTPOW",
            "W32PORT_ATTR_MINWORKPOW", "W32PORT_ATTR_MAXWORKPOW", "W32PORT_ATTR_CFPMININPOW",
            "W32PORT_ATTR_CFPMAXINPOW" };

    public static final String[] CFP_INPUTPOWER_ARRAY = new String[] { "W32PORT_ATTR_CFPMININPOW",
            "W32PORT_ATTR_CFPMAXINPOW", "W32PORT_ATTR_CFPMAXINPOWHIGH",
            "W32PORT_ATTR_CFPMAXINPOWLOW", "W32PORT_ATTR_CFPMININPOWHIGH",
            "W32PORT_ATTR_CFPMININPOWLOW", "W32PORT_ATTR_PEAK_INPOWER_CUR",
            "W32PORT_ATTR_VALLEY_INPOWER_CUR" };

    public static Map<TEGenKey, TEGenValue> getAttrsValueFromDB(List<TEGenKey> attrKeyList)
    {
        return new HashMap<TEGenKey, TEGenValue>();
    }

    /**
     * 
     * <p>
     * description 获取功率状态
     * </p>
     * @param power 当前功率
     * @param stdPower 参考光功率
     * @return String
     */
    public static String getPowStat(int power, int stdPower, int minRefPower, int maxRefPower)
    {
        // Returns "-" when power is 0xFFFF, or when the reference is 0xFFFF and either bound is
        // also 0xFFFF. Otherwise the reference is used when it is usable, and the bound range is
        // used when it is not.
        String strPowStat = UN_SUPPORT_STR_VALUE;
        if(power == UN_SUPPORT_INT_VALUE
                || (stdPower == UN_SUPPORT_INT_VALUE && (minRefPower == UN_SUPPORT_INT_VALUE || maxRefPower == UN_SUPPORT_INT_VALUE)))
        {
            strPowStat = UN_SUPPORT_STR_VALUE;
        }
        else
        {
            // Reached when power or the reference cannot be used. Power 0x7FFFFFFE, or any bound
            // equal to 0x7FFFFFFE or 0xFFFF, gives "/". Otherwise the bounds decide: power -250
            // with bounds -100 and -20 becomes -25.0 against -10.0 and -2.0.
            if(power == UNKNOWN_INT_VALUE || stdPower == UNKNOWN_INT_VALUE
                    || stdPower == UN_SUPPORT_INT_VALUE)
            {
                if(power == UNKNOWN_INT_VALUE
                        || (minRefPower == UNKNOWN_INT_VALUE || maxRefPower == UNKNOWN_INT_VALUE)
                        || (minRefPower == UN_SUPPORT_INT_VALUE || maxRefPower == UN_SUPPORT_INT_VALUE))
                {
                    strPowStat = UNKNOWN_STR_VALUE;
                }
                else
                {
                    BigDecimal powValue = new BigDecimal(getFactorDouble(power,
                            TEV8OpticalPowerUtil.FACTOR,
                            TEV8OpticalPowerUtil.LIMIT));
                    BigDecimal maxPowerValue = new BigDecimal(getFactorDouble(maxRefPower,
                            TEV8OpticalPowerUtil.FACTOR,
                            TEV8OpticalPowerUtil.LIMIT));
                    BigDecimal minPowerValue = new BigDecimal(getFactorDouble(minRefPower,
                            TEV8OpticalPowerUtil.FACTOR,
                            TEV8OpticalPowerUtil.LIMIT));
                    strPowStat = getWarningLevel(powValue, maxPowerValue, minPowerValue);
                }
            }
            else
            {
                // Both readings are usable here, so power -35 against reference -30 compares -3.5
                // with -3.0. That is a gap of 0.5, which gives Normal_Stat.
                BigDecimal powValue = new BigDecimal(getFactorDouble(power,
                        TEV8OpticalPowerUtil.FACTOR,
                        TEV8OpticalPowerUtil.LIMIT));
                BigDecimal stdPowerValue = new BigDecimal(getFactorDouble(stdPower,
                        TEV8OpticalPowerUtil.FACTOR,
                        TEV8OpticalPowerUtil.LIMIT));
                strPowStat = getWarningLevelFromStd(powValue, stdPowerValue);
            }
        }
        
        return strPowStat;
    }

    /**
     * null or "/" gives UNKNOWN_INT_VALUE and "-" gives UN_SUPPORT_INT_VALUE. Other text is parsed
     * as a float and rounded after scaling, so "-3.5" gives -35 and "2.46" gives 25, while
     * non-numeric text throws NumberFormatException.
     */
    public static int getNormalValue(String str)
    { // 显示值乘以10转换为整数值
        if (null == str || UNKNOWN_STR_VALUE.equals(str))
        {
            return UNKNOWN_INT_VALUE;
        }
        if (UN_SUPPORT_STR_VALUE.equals(str))
        {
            return UN_SUPPORT_INT_VALUE;
        }
        float value = Float.valueOf(str);
        return Math.round(value * 10);
    }
    
    
    /**
     * Formats with exactly limit fraction digits in the default locale. With factor 0.1 and limit
     * 1, 35 gives "3.5", and 12345 gives "1,234.5" where the locale groups with commas.
     */
    public static String getFactor(int value, float factor, int limit)
    {
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(limit);
        nf.setMinimumFractionDigits(limit);
        // The float factor becomes a double through its decimal text, so 0.1F is parsed as "0.1"
        // instead of being widened to a slightly larger double.
        Double tmp = Double.valueOf("" + factor);
        double tempD = Math.round((double) value);
        return String.valueOf(nf.format(tempD * tmp.doubleValue()));
    }

    /**
     * Uses the same scaling as getFactor but returns the raw double product, so -35 gives
     * approximately -3.5.
     */
    public static double getFactorDouble(int value, float factor, int limit)
    {
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(limit);
        nf.setMinimumFractionDigits(limit);
        Double tmp = Double.valueOf("" + factor);
        double tempD = Math.round(value);
        return tempD * tmp.doubleValue();
    }

    // 根据参考光功率计算功率状态
    public static String getWarningLevelFromStd(BigDecimal currentPow, BigDecimal stdPow)
    {
        String stdPowStat = null;
        // The absolute gap from the reference decides the level: up to 2 is normal, above 2 up to
        // 4 is alert, and above 4 is severe. For example, -3.5 against -8.0 is a gap of 4.5, which
        // gives Sev_Alert.
        float absPow = ((currentPow.subtract(stdPow)).abs()).floatValue();
        if (absPow <= 2)
        {
            stdPowStat = STATE_LEVEL_NORMAL;
        }
        else if (absPow > 2 && absPow <= 4)
        {
            stdPowStat = STATE_LEVEL_ALERT;
        }
        else if (absPow > 4)
        {
            stdPowStat = STATE_LEVEL_SEV;
        }
        return stdPowStat;
    }

    // 根据当前光功率和高低参考光功率计算功率状态
    public static String getWarningLevel(BigDecimal currentPow, BigDecimal maxPow, BigDecimal minPow)
    {
        String stdPowStat = null;
        BigDecimal bigDecimalTwo = BigDecimal.valueOf(2.0);
        // Halving by 2.0 always terminates, so BigDecimal.divide without a scale cannot throw
        // here. Bounds -10.0 and -2.0 give a half-width of 4.0 and a midpoint of -6.0.
        BigDecimal lengthPow = (maxPow.subtract(minPow)).divide(bigDecimalTwo);
        BigDecimal middlePow = (maxPow.add(minPow)).divide(bigDecimalTwo);
        // This is the distance outside the range, which is zero or negative inside the bounds,
        // giving Normal_Stat. With bounds -10.0 and -2.0, power -11.5 is 1.5 past the edge, giving
        // War_Alert. Power -25.0 is 15.0 past, giving Sev_Alert.
        float absPow = ((((currentPow.subtract(middlePow)).abs()).subtract(lengthPow)).floatValue());
        if (absPow > 0 && absPow <= 2)
        {
            stdPowStat = STATE_LEVEL_ALERT;
        }
        else if (absPow > 2)
        {
            stdPowStat = STATE_LEVEL_SEV;
        }
        else
        {
            stdPowStat = STATE_LEVEL_NORMAL;
        }
        return stdPowStat;
    }

    // 获取当前的UTC时间
    public static long getCurrentUTCTime()
    {
        // Subtracts the zone and DST offsets in effect now from the epoch milliseconds. Under
        // UTC+8 without DST, the result is 28800000 less than getTimeInMillis.
        Calendar cal = Calendar.getInstance();
        return cal.getTimeInMillis()
                - (cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET));
    }

    /**
     * <p>
     * description获取属性的访问方式
     * </p>
     * @param bdtype 板类型
     * @param attrName 属性英文名
     * @return 访问方式，属性描述不存在时为1
     */
    public static int getAttrAccessValue(int bdtype, String attrName)
    {
        // The result stays 1 when no descriptor exists for attrName. Only cpType is set on the
        // equipment info before the access lookup.
        int accessVal = 1;
        TEAttrDesc attrDesc = TEGnlAttrMgr.getInstance().getAttrDesc(attrName);
        if (null != attrDesc)
        {
            XMLEquipmentInfo equipmentInfo = new XMLEquipmentInfo();
            equipmentInfo.m_cpType = bdtype;
            accessVal = TEGnlAttrMgr.getInstance().getAttrAccess(attrDesc.getAttrID(),
                    equipmentInfo);
        }
        return accessVal;
    }

    /**
     * <p>
     * description查询可写属性
     * </p>
     * @param bdType 板类型
     * @return 属性Map
     */
    public static Map<String, Boolean> getReadWriteAttrs(int bdType)
    {
        // Only names whose access value is 0 are put, always with true. Other names are absent
        // rather than false, so get returns null for them.
        Map<String, Boolean> attrAccessMap = new HashMap<String, Boolean>();
        int accessVal = 1;
        for (String attrName : READ_WRITE_ATTRS)
        {
            accessVal = getAttrAccessValue(bdType, attrName);
            if (0 == accessVal)
            {
                attrAccessMap.put(attrName, true);
            }
        }
        return attrAccessMap;
    }
}
