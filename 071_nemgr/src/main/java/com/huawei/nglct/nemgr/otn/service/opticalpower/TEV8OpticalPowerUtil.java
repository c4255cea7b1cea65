/*
 * Static helpers for port optical power. They read and save generic attributes through the common
 * configuration service, turn raw integer power readings (kept in tenths) into decimals, and rate
 * them as normal, alert or severe. Raw readings use two integer sentinels, 65535 for unsupported
 * and 2147483646 for unknown, which getNormalValue and getPowStat map to and from "-" and "/".
 * isSupOpticalPowerSet combines the board type lookup with getReadWriteAttrs and
 * getAttrAccessValue to decide whether a threshold is writable. Other helpers query a slot's
 * signal-type rows and rewrite large unsigned values in protocol outputs as signed ints.
 */
package com.huawei.nglct.nemgr.otn.service.opticalpower;

import com.huawei.core.util.errinfo.ErrInfoReturn;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.basemoadapter.fservice.model.TEPortAttr;
import com.huawei.trans.gnlcfg.frame.attrdes.TEAttrDesc;
import com.huawei.trans.gnlcfg.frame.attrdes.XMLEquipmentInfo;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.trans.gnlcfg.service.IGnlCfgCommonService;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;
import com.huawei.trans.gnlcfg.service.impl.TEGnlCommonServiceImpl;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEV8OpticalPowerUtil
{
	/**
	 * Raw value meaning "not supported"; getPowStat answers "-" for it and getNormalValue produces
	 * it from "-".
	 */
	public static final int UN_SUPPORT_INT_VALUE = 65535;

	/**
	 * Raw value meaning "unknown"; getNormalValue returns it for null or "/", and getPowStat skips
	 * any reference holding it.
	 */
	public static final int UNKNOWN_INT_VALUE = 2147483646;
	
	public static final int UNKNOWN_INT_VALUE_MINUS = -2147483648;

	public static final String UN_SUPPORT_STR_VALUE      = "-";

	public static final String UNKNOWN_STR_VALUE         = "/";

	/**
	 * Raw readings are in tenths, so scaling by 0.1 with one fraction digit turns -35 into -3.5.
	 */
	public static final float FACTOR            = 0.1f;

	public static final int LIMIT               = 1;

	/**
	 * The three ratings returned by getWarningLevelFromStd and getWarningLevel, and so by
	 * getPowStat.
	 */
	public static final String STATE_LEVEL_NORMAL = "Normal_Stat"; //$NON-NLS-1$
	public static final String STATE_LEVEL_ALERT  = "War_Alert"; //$NON-NLS-1$
	public static final String STATE_LEVEL_SEV    = "Sev_Alert"; //$NON-NLS-1$
	
    //带预热属性/NM侧
    public static final String[] NM_DB_ATTR_ARRAY =
    {
        "W32PORT_ATTR_STDINPOW", //$NON-NLS-1$
        "W32PORT_ATTR_STDOUTPOW", //$NON-NLS-1$
		"W32PORT_ATTR_STDINPOWTIME", //$NON-NLS-1$
		"W32PORT_ATTR_STDOUTPOWTIME", //$NON-NLS-1$
		"W32PORT_ATTR_MINWORKPOW", //$NON-NLS-1$
		"W32PORT_ATTR_MAXWORKPOW", //$NON-NLS-1$
		"W32PORT_ATTR_INPOWSTATE", //$NON-NLS-1$
		"W32PORT_ATTR_OUTPOWERSTATE" //$NON-NLS-1$
    };

    //带预热属性/EM侧
    public static final String[] EM_DB_ATTR_ARRAY =
    {
        "W32PORT_ATTR_MININPOW", //$NON-NLS-1$
        "W32PORT_ATTR_MININPOWLOW", //$NON-NLS-1$
		"W32PORT_ATTR_MININPOWHIGH", //$NON-NLS-1$
		"W32PORT_ATTR_MAXINPOW", //$NON-NLS-1$
		"W32PORT_ATTR_MAXINPOWLOW", //$NON-NLS-1$
		"W32PORT_ATTR_MAXINPOWHIGH", //$NON-NLS-1$
		"W32PORT_ATTR_PUMP_OPMAX", //$NON-NLS-1$
		"W32PORT_ATTR_PUMP_OPMIN", //$NON-NLS-1$
		"W32PORT_ATTR_MAXOUTPOW", //$NON-NLS-1$
		"W32PORT_ATTR_MINOUTPOW", //$NON-NLS-1$
		"W32PORT_ATTR_CFPMININPOW",//$NON-NLS-1$
		"W32PORT_ATTR_CFPMAXINPOW",//$NON-NLS-1$
		"W32PORT_ATTR_CFPMAXINPOWHIGH",//$NON-NLS-1$
		"W32PORT_ATTR_CFPMAXINPOWLOW",//$NON-NLS-1$
		"W32PORT_ATTR_CFPMININPOWHIGH",//$NON-NLS-1$
		"W32PORT_ATTR_CFPMAXOUTPOW",//$NON-NLS-1$
		"W32PORT_ATTR_CFPMINOUTPOW",//$NON-NLS-1$
		"W32PORT_ATTR_CFPMININPOWLOW", //$NON-NLS-1$
		"W32PORT_ATTR_VALLEY_INPOWER_CUR",//$NON-NLS-1$
		"W32PORT_ATTR_PEAK_INPOWER_CUR",//$NON-NLS-1$
		"W32PORT_ATTR_INPUTPOWER",//$NON-NLS-1$
		"W32PORT_ATTR_OUTPUTPOWER",//$NON-NLS-1$
		"W32PORT_ATTR_INPOWSTATE",//$NON-NLS-1$
		"W32PORT_ATTR_OUTPOWERSTATE" //$NON-NLS-1$
    };

	/**
	 * Current power readings and their states, a subset that also appears in EM_DB_ATTR_ARRAY.
	 */
	public static final String[] OTHER_ATTR_ARRAY =
    {
        "W32PORT_ATTR_INPUTPOWER", //$NON-NLS-1$
        "W32PORT_ATTR_OUTPUTPOWER", //$NON-NLS-1$
		"W32PORT_ATTR_INPOWSTATE", //$NON-NLS-1$
		"W32PORT_ATTR_OUTPOWERSTATE" //$NON-NLS-1$
    };
	
	/**
	 * Thresholds checked for write access by getReadWriteAttrs; isSupOpticalPowerSet reads entries
	 * 0 and 6 by index, so reordering this array changes its answers.
	 */
	public static final String[] READ_WRITE_ATTRS = {
	    "W32PORT_ATTR_MININPOW",//$NON-NLS-1$
	    "W32PORT_ATTR_MAXINPOW",//$NON-NLS-1$
	    "W32PORT_ATTR_MINOUTPOW",//$NON-NLS-1$
	    "W32PORT_ATTR_MAXOUTPOW",//$NON-NLS-1$
	    "W32PORT_ATTR_MINWORKPOW",//$NON-NLS-1$
	    "W32PORT_ATTR_MAXWORKPOW",//$NON-NLS-1$
	    "W32PORT_ATTR_CFPMININPOW",//$NON-NLS-1$
	    "W32PORT_ATTR_CFPMAXINPOW",//$NON-NLS-1$
	    "W32PORT_ATTR_CFPMINOUTPOW",//$NON-NLS-1$
	    "W32PORT_ATTR_CFPMAXOUTPOW",//$NON-NLS-1$
	};
	
	/**
	 * The CFP input power thresholds plus peak and valley input power.
	 */
	public static final String[] CFP_INPUTPOWER_ARRAY =
    {
		"W32PORT_ATTR_CFPMININPOW", //$NON-NLS-1$
		"W32PORT_ATTR_CFPMAXINPOW",//$NON-NLS-1$
		"W32PORT_ATTR_CFPMAXINPOWHIGH",//$NON-NLS-1$
		"W32PORT_ATTR_CFPMAXINPOWLOW",//$NON-NLS-1$
		"W32PORT_ATTR_CFPMININPOWHIGH",//$NON-NLS-1$
		"W32PORT_ATTR_CFPMININPOWLOW", //$NON-NLS-1$
		"W32PORT_ATTR_PEAK_INPOWER_CUR",//$NON-NLS-1$
		"W32PORT_ATTR_VALLEY_INPOWER_CUR"//$NON-NLS-1$
    };


    private static Logger log = LoggerFactory.getLogger(TEV8OpticalPowerUtil.class);
    
    /**
     * Returns null, not an empty map, when the service reports failure; the error code is only
     * logged, so callers must check for null.
     */
    public static Map<TEGenKey, TEGenValue> getAttrsValueFromDB(List<TEGenKey> attrKeyList){
        Map<TEGenKey, TEGenValue> attrValMap = null;
        IGnlCfgCommonService genCfgImpl = TEGnlCommonServiceImpl.getInstance();

        Result<Map<TEGenKey, TEGenValue>> result = genCfgImpl.getGnlAttrsFromDB(attrKeyList);
        if(result.isSucess()){
           attrValMap = (Map<TEGenKey, TEGenValue>) result.getResultObj();
        }else{
            log.info("query gen attrs fail, error code is:" + result.getErrcode());  //$NON-NLS-1$
        }
        return attrValMap;       
    }
    
    public static void saveAttrsToDB(Map<TEGenKey, TEGenValue> genAttrMap){
        // Null or empty maps are skipped without a service call; a failed save is only logged and
        // never reaches the caller.
        if ((null != genAttrMap) && (!genAttrMap.isEmpty())){
            IGnlCfgCommonService genCfgImpl = TEGnlCommonServiceImpl.getInstance();
            ErrInfoReturn ret = genCfgImpl.saveGnlAttrsToDB(genAttrMap);
            if(!ret.isSucess()){
                log.info("save gen attrs fail, error code is:" + ret.getErrcode());  //$NON-NLS-1$
            }
        }
    }
    
    /**
     * Returns "-", "/" or one of the STATE_LEVEL strings, choosing its reference in order: a
     * standard power first, else the min/max range.
     */
    public static String getPowStat(int power, int stdPower, int minRefPower,
            int maxRefPower)
    {
        String strPowStat = TEV8OpticalPowerUtil.UN_SUPPORT_STR_VALUE;

        // 参考值存在不支持，则直接按照不支持处理
        if ((TEV8OpticalPowerUtil.UN_SUPPORT_INT_VALUE == power)
                || ((TEV8OpticalPowerUtil.UN_SUPPORT_INT_VALUE == stdPower)
                        && ((TEV8OpticalPowerUtil.UN_SUPPORT_INT_VALUE == minRefPower)
                                || (TEV8OpticalPowerUtil.UN_SUPPORT_INT_VALUE == maxRefPower))))
        {
            strPowStat = TEV8OpticalPowerUtil.UN_SUPPORT_STR_VALUE;
        }
        else if ((TEV8OpticalPowerUtil.UNKNOWN_INT_VALUE != power)
                && (TEV8OpticalPowerUtil.UNKNOWN_INT_VALUE != stdPower)
                && (TEV8OpticalPowerUtil.UN_SUPPORT_INT_VALUE != stdPower))
        {
              BigDecimal powValue = new BigDecimal(TEV8OpticalPowerUtil.getFactorDouble(
                      power, FACTOR, LIMIT));
	          BigDecimal stdPowerValue = new BigDecimal(TEV8OpticalPowerUtil.getFactorDouble(
	            		  stdPower, FACTOR, LIMIT));
              strPowStat = TEV8OpticalPowerUtil.getWarningLevelFromStd(powValue, stdPowerValue);
        }
        else if ((TEV8OpticalPowerUtil.UNKNOWN_INT_VALUE != power)
                && (TEV8OpticalPowerUtil.UNKNOWN_INT_VALUE != minRefPower)
                && (TEV8OpticalPowerUtil.UNKNOWN_INT_VALUE != maxRefPower)
                && (TEV8OpticalPowerUtil.UN_SUPPORT_INT_VALUE != minRefPower)
                && (TEV8OpticalPowerUtil.UN_SUPPORT_INT_VALUE != maxRefPower))
       {
        	BigDecimal powValue = new BigDecimal(TEV8OpticalPowerUtil.getFactorDouble(
        			power, FACTOR, LIMIT));
        	BigDecimal maxPowerValue = new BigDecimal(TEV8OpticalPowerUtil.getFactorDouble(
        			maxRefPower, FACTOR, LIMIT));
        	BigDecimal minPowerValue = new BigDecimal(TEV8OpticalPowerUtil.getFactorDouble(
        			minRefPower, FACTOR, LIMIT));
        	strPowStat = TEV8OpticalPowerUtil.getWarningLevel(powValue, maxPowerValue, minPowerValue);
       }
        else
        {
            // Any remaining case, such as an unknown reading, yields "/".
            strPowStat = TEV8OpticalPowerUtil.UNKNOWN_STR_VALUE;
        }
       return strPowStat;
    }
	
    /**
     * <p>
     * 获取正常的功率值
     * </p>
     * 
     * @param strValue 含一位小数位的字符串
     * @return 整数值
     */
    public static int getNormalValue(String strValue)
    {
        // Null and "/" both map to the unknown sentinel, so the two cannot be told apart
        // afterwards.
        if ((null == strValue) || UNKNOWN_STR_VALUE.equals(strValue))
        {
            return UNKNOWN_INT_VALUE;
        }
        if (UN_SUPPORT_STR_VALUE.equals(strValue))
        {
            return UN_SUPPORT_INT_VALUE;
        }
        // Text that is none of the sentinels and not a number makes Float.valueOf throw
        // NumberFormatException.
        float value = Float.valueOf(strValue);
        
        // The cast truncates toward zero after scaling, so "-3.5" gives -35.
        return (int)(value * 10);
    }
    
	/**
	 * Formats value times factor with exactly limit fraction digits using the default locale's
	 * NumberFormat, so separators follow that locale; -35 with 0.1 and 1 gives "-3.5".
	 */
	public static String getFactor(int value, float factor, int limit)
	{
		NumberFormat nf = java.text.NumberFormat.getInstance();
		nf.setMaximumFractionDigits(limit);
		nf.setMinimumFractionDigits(limit);
		double tempD;
		// Going through the float's string form gives the double 0.1, not the wider binary value
		// of 0.1f, so the product is not skewed by float rounding.
		Double tmp = Double.valueOf(factor + ""); //$NON-NLS-1$
		tempD = Math.round((double) value);
		return String.valueOf(nf.format(tempD * tmp));
	}
	
	/**
	 * <p>
	 * 获取计算因子后的值
	 * </p>
	 * 
	 * @param value
	 * @param factor
	 * @param limit
	 * @return
	 */
	public static double getFactorDouble(int value, float factor, int limit)
	{
		NumberFormat nf = java.text.NumberFormat.getInstance();
		nf.setMaximumFractionDigits(limit);
		nf.setMinimumFractionDigits(limit);
		double tempD;
		// Same float-to-string conversion as getFactor, so 0.1f multiplies as 0.1; the
		// NumberFormat above does not touch the returned double.
		Double tmp = Double.valueOf(factor + ""); //$NON-NLS-1$
		tempD = Math.round(value);
		return tempD * tmp;
	}
	
    /**
     * Rates only the distance from the standard, whatever its sign: up to 2.0 is Normal, over 2.0
     * up to 4.0 is Alert, over 4.0 is Severe. Readings 1.0 and -3.5 are 4.5 apart, so Severe.
     */
    public static String getWarningLevelFromStd(BigDecimal currentPow, BigDecimal stdPow)
    {
        String stdPowStat = null;
        
        float absPow = currentPow.subtract(stdPow).abs().floatValue();
        
        if (absPow <= 2.0f)
        {
            stdPowStat = STATE_LEVEL_NORMAL; //$NON-NLS-1$/正常
        }
        else if ((absPow > 2.0f) && (absPow <= 4.0f))
        {
            stdPowStat = STATE_LEVEL_ALERT; //$NON-NLS-1$/告警
        }
        else if (absPow > 4.0f)
        {
            stdPowStat = STATE_LEVEL_SEV; //$NON-NLS-1$/严重告警
        }
        
        return stdPowStat;
    }
    
    public static String getWarningLevel(BigDecimal currentPow, BigDecimal maxPow, BigDecimal minPow)
    {
        String stdPowStat = null;
        
        BigDecimal bigDecimalTwo = BigDecimal.valueOf(2.0);
        // Half the range width and its midpoint; BigDecimal division by 2 always ends in a finite
        // decimal, so divide without a scale cannot throw here.
        BigDecimal lengthPow = maxPow.subtract(minPow).divide(bigDecimalTwo);// 采用BigDecimal进行计算
        BigDecimal middlePow = maxPow.add(minPow).divide(bigDecimalTwo);
        // Distance beyond the nearer bound: zero or less means inside the range. With min -10 and
        // max 2 (midpoint -4, half-width 6), a reading of 3 gives 7 - 6 = 1, so Alert.
        float absPow = currentPow.subtract(middlePow).abs().subtract(lengthPow).floatValue();
        
        
          // Up to 2.0 outside the range is Alert, more is Severe, and anything on or inside the
          // bounds is Normal.
          if ( absPow > 0.0f && absPow <= 2.0f) 
          {
          		stdPowStat = STATE_LEVEL_ALERT; 
          }
            else if ((absPow > 2.0f) )
            {
            	stdPowStat = STATE_LEVEL_SEV; //$NON-NLS-1$/严重告警
            }
            else
            {
            	stdPowStat = STATE_LEVEL_NORMAL;//正常
            }
            
        return stdPowStat;
    }
    
  /**
  * 使用Calendar中的get(Calendar.ZONE_OFFSET)和get(Calendar.DST_OFFSET)方法,分别得到时区和夏令时的时间差。
  *        此处，直接输出的时间是相对于1970-1-1的UTC毫秒数。所以时间差相加就是当前UTC时间的基础值,该方法返回值为long。
  */
    public static long getCurrentUTCTime()
    {
        Calendar cal = Calendar.getInstance();
        
        // Subtracts the default zone's standard and daylight offsets from the epoch millis; with a
        // +8 hour zone and no daylight saving the result is 28,800,000 ms lower.
        long currenttime = cal.getTimeInMillis() - (cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET));
       
        return currenttime;
    }
    
    /**
     * Access code for an attribute on a board type. Names with no descriptor return 1, which
     * getReadWriteAttrs treats as not writable; only the board type is set in the equipment info
     * used for the lookup.
     */
    public static int getAttrAccessValue(int bdtype, String attrName) {
        
        TEAttrDesc attrDesc = TEGnlAttrMgr.getInstance().getAttrDesc(attrName);
        if (null != attrDesc)
        {
        	XMLEquipmentInfo equipmentInfo = new XMLEquipmentInfo();
            equipmentInfo.m_cpType = bdtype;

            int accessVal = TEGnlAttrMgr.getInstance().getAttrAccess(attrDesc.getAttrID(), equipmentInfo);
            return accessVal;
        } else {
            return 1;
        }
        
    }
    
    /**
     * Only attributes whose access code is 0 are put in the map, always as true; others are
     * absent, so callers test for a non-null entry rather than the value.
     */
    public static Map<String, Boolean> getReadWriteAttrs(int bdType) {
        Map<String, Boolean> attrAccessMap = new HashMap<String, Boolean>();
        int accessVal = 1;
        for(String attrName : READ_WRITE_ATTRS) {
            
            accessVal = getAttrAccessValue(bdType, attrName);
            
            if (0==accessVal)
            {
                attrAccessMap.put(attrName, true);
            }
        }
        
        return attrAccessMap;
    }
    
    /**
     * "Inpow" checks the first threshold and "CFPInpow" the seventh; any other operation name
     * returns false without checking access.
     */
    public static boolean isSupOpticalPowerSet(int neid, int slotid, String operName)
    {
        int bdtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        Map<String, Boolean> attrAccessMap = getReadWriteAttrs(bdtype);
        if("Inpow".equals(operName)){  //$NON-NLS-1$
                
            return null != attrAccessMap.get(READ_WRITE_ATTRS[0]);
        }else if("CFPInpow".equals(operName)) {  //$NON-NLS-1$
          
            return null != attrAccessMap.get(READ_WRITE_ATTRS[6]);
        }
                    
        return false;
    }
   
    private static final String cSignalType = "cSignalType"; //$NON-NLS-1$
    /**
     * Looks up the "cSignalType" row for the slot on chassis 0 and sub-slot 0xFF by matching all
     * five fields listed below.
     */
    public static Collection<TEPortAttr> getCsignalTypeFromDB(int neid, int slotid) {
        TEPortAttr port = new TEPortAttr();
        port.setDevID(neid);
        port.setChassisID(0);
        port.setSlotID(slotid);
        port.setSubSlotID(0xFF);
        port.setName(cSignalType);

        Collection<TEPortAttr> fieldCond = new ArrayList<TEPortAttr>();
        fieldCond.add(port);
        
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        String[] fieldNames = {"devID","slotID","subSlotID","chassisID", "name"};  //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$//$NON-NLS-4$ //$NON-NLS-5$
        try {
           
            Collection<TEPortAttr> portAttrs = dao.queryByFields(TEPortAttr.class, fieldNames,
                                                             fieldCond, false);
            
            return portAttrs;
        } catch (VMFException e) {
            log.error("getPort cSignalType failed! for neid=" + neid + " slotid="
                    + slotid, e);
            // A DAO failure is logged and returns null, so callers must tell null apart from an
            // empty collection.
            return null;
        }
    }
    
    /*
	    将大于Integer.MAX_VALUE的数值还原为有符号32位整数值
	     */
		public static void handleOperationList(List<Operation> operations)
	    {
	        // Changes the Part values in place; null outputs, null parts and values that are not
	        // plain digit strings are left as they are.
	        for (Operation obj : operations)
	        {
	            Operation oper = obj;
	            
	            if (null != oper.getOutput())
	            {
	                Output[] allOutputs = oper.getOutput();
	                for (Output output : allOutputs)
	                {
	                    if (null != output)
	                    {
	                        for(Part part : output.getPart())
	                        {
	                            if(null != part)
	                            {
	                            	if (null != part.getValue() && TEV8OpticalPowerUtil.isNum(part.getValue()))
                                {
	                                long val = Long.valueOf(part.getValue());
	                                
	                                // Values above Integer.MAX_VALUE are shifted down by 2^32,
	                                // since MAX_VALUE twice plus 2 equals 4294967296; for example
	                                // 4294967295 becomes -1.
	                                if (val > Integer.MAX_VALUE)
	                                {
	                                	part.setValue(String.valueOf(val-Integer.MAX_VALUE-Integer.MAX_VALUE-2));
	                                }
                                }
	                            }
	                        }
	                    }
	                }
	            }
	        }
	    }


		/**
		 * True only for a non-empty string whose every character is a digit, so signs, spaces and
		 * decimal points are rejected; a null argument throws, which is why handleOperationList
		 * checks for null first.
		 */
		public static boolean isNum(String s)
		{
            if (s.isEmpty())
            {
                return false;
            }
            char[] dst = s.toCharArray();
            for (char c : dst)
            {
                if (!Character.isDigit(c))
                {
                    return false;
                }
            }
            return true;
		}

}
