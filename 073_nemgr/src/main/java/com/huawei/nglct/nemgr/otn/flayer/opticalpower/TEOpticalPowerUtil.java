/*
 * Converts optical-power port data between the parameter rows of a Datainterface result,
 * AsnStdPowNew records and OpticalInfo objects. It also grades a measured power against a standard
 * value or a min/max band. On the query path, convertFromOutputToAsnPower builds one AsnStdPowNew
 * per "neid_slotid_port" key: good rows are parsed by convertAttrId2AsnObj and failed rows are
 * marked by setErrorInfo. Callers such as convertOutPutToAsn then match those records to requested
 * port indexes, move out-port identity with combineOutportData and sort with sortPowerData. On the
 * set path, addSetPowerPara turns supplied values into parameters and skips both sentinel values.
 * Power values in the records are tenths of the displayed figure: rebackDataRelation multiplies by
 * 10 and contdataRelation divides by 10.
 */
package com.huawei.nglct.nemgr.otn.flayer.opticalpower;

import com.huawei.core.util.errinfo.ErrInfoReturn;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnutil.AsnDateTimeType;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathAttr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.servicemgr.TEOtnFlayerServiceCenter;
import com.huawei.trans.asn.common.AsnNameAndValueString;
import com.huawei.trans.asn.config.powermanage.AsnPowerAttrResult;
import com.huawei.trans.asn.config.powermanage.AsnPowerPortIndex;
import com.huawei.trans.asn.config.powermanage.AsnPowerPortIndexList;
import com.huawei.trans.asn.config.powermanage.AsnPowerPortInfo;
import com.huawei.trans.asn.config.powermanage.AsnStdPowNew;
import com.huawei.trans.asn.config.powermanage.AsnStdPowNewList;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.devadp.common.TEU2KClientFunID;
import com.huawei.trans.gnlcfg.frame.attrdes.TEAttrDesc;
import com.huawei.trans.gnlcfg.frame.attrdes.XMLEquipmentInfo;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.trans.gnlcfg.service.IGnlCfgCommonService;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;
import com.huawei.trans.gnlcfg.service.impl.TEGnlCommonServiceImpl;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEOpticalPowerUtil {
    
    /**
     * Sentinel 65535 for a value the port or board does not support; its text form is "-".
     * getPowStat, addSetPowerPara and rebaseAsnPowerPortInfo test for it before using a value.
     */
    public static final int UN_SUPPORT_INT_VALUE = 0xFFFF;
    public static final String UN_SUPPORT_STR_VALUE = "-";
    /**
     * Has the same number as UN_SUPPORT_INT_VALUE, so the two constants cannot be told apart once
     * a value has been stored.
     */
    public static final int ACCESS_INVALID_VALUE = 0xFFFF;
    
    /**
     * Integer.MAX_VALUE minus one, used as the "value not known" sentinel. The parsers store it
     * whenever a parameter carries UNKNOWN_STR_VALUE.
     */
    public static final int UNKNOWN_INT_VALUE = 2147483646;
    /**
     * Integer.MAX_VALUE and Integer.MIN_VALUE, kept as further marker values alongside
     * UNKNOWN_INT_VALUE.
     */
    public static final int UNKNOWN_INT_DEFAULT_VALUE = 2147483647;
    public static final int UNKNOWN_INT_VALUE_MINUS = -2147483648;
    /**
     * Text form of an unknown value. Every parser here checks for it before calling
     * Float.parseFloat, because "/" would not parse as a number.
     */
    public static final String UNKNOWN_STR_VALUE = "/";
    public static final int ACCESS_NE_UNKNOWN_VALUE = UNKNOWN_INT_VALUE;
    
    /**
     * Together with LIMIT this gives the scale used by getPowStat: a raw reading is multiplied by
     * 0.1, so the raw value -35 becomes -3.5.
     */
    public static final float FACTOR = 0.1f;
    public static final int LIMIT = 1;
    /**
     * Inverted sense: 0 means editable and 1 means not editable. convertCanBeEditPara maps an
     * incoming 1 to CANBE_EDIT_YES.
     */
    public static final int     CANBE_EDIT_YES          = 0;
    public static final int     CANBE_EDIT_NO           = 1;
    /**
     * Placeholder date parts that setDefaultTime writes into a timestamp the device has not
     * reported. A record whose time attribute is "/" keeps them.
     */
    public static final int     SET_YEAR            = 372472396;
    public static final int     SET_MONTH           = 374424945;
    public static final int     SET_DAY             = 728363519;
    /**
     * Port direction selector for convertOutPut2PowerAsn and the clone methods. There
     * UN_SUPPORT_INT_VALUE also counts as a selector, meaning both directions.
     */
    public static final int     PORT_TYPE_INPORT    = 1;
    public static final int     PORT_TYPE_OUTPORT   = 2;
    /**
     * Attribute IDs that fillExtendAttr writes into the additional-attribute list of an
     * AsnStdPowNew.
     */
    public static final int     INPUTVALLEY_ATTRIB = 272287;
    public static final int     INPUTPEAK_ATTRIB = 272288;
    
    /**
     * The three results of getWarningLevel and getWarningLevelFromStd, in order of rising
     * deviation.
     */
    public static final String STATE_LEVEL_NORMAL = "Normal_Stat";
    public static final String STATE_LEVEL_ALERT = "War_Alert";
    public static final String STATE_LEVEL_SEV = "Sev_Alert";
    
    //定义从NM查询的属性
    public static final String[] NM_DB_ATTR_ARRAY = new String[] {
            "W32PORT_ATTR_STDINPOW", 
            "W32PORT_ATTR_STDOUTPOW",
            "W32PORT_ATTR_STDINPOWTIME",
            "W32PORT_ATTR_STDOUTPOWTIME",
            "W32PORT_ATTR_MINWORKPOW",
            "W32PORT_ATTR_MAXWORKPOW" };
    /**
     * The last four names of this list are the same four names held in OTHER_ATTR_ARRAY.
     */
    public static final String[] EM_DB_ATTR_ARRAY = new String[] {
            "W32PORT_ATTR_MININPOW", 
            "W32PORT_ATTR_MININPOWLOW", 
            "W32PORT_ATTR_MININPOWHIGH", 
            "W32PORT_ATTR_MAXINPOW", 
            "W32PORT_ATTR_MAXINPOWLOW", 
            "W32PORT_ATTR_MAXINPOWHIGH", 
            "W32PORT_ATTR_PUMP_OPMAX", 
            "W32PORT_ATTR_PUMP_OPMIN", 
            "W32PORT_ATTR_MAXOUTPOW",
            "W32PORT_ATTR_MINOUTPOW",
            "W32PORT_ATTR_CFPMININPOW",
            "W32PORT_ATTR_CFPMAXINPOW",
            "W32PORT_ATTR_CFPMAXINPOWHIGH",
            "W32PORT_ATTR_CFPMAXINPOWLOW",
            "W32PORT_ATTR_CFPMININPOWHIGH", 
            "W32PORT_ATTR_CFPMININPOWLOW", 
            "W32PORT_ATTR_MAXINPOW_DEFAULT", 
            "W32PORT_ATTR_MININPOW_DEFAULT", 
            "W32PORT_ATTR_CFPMAXINPOW_DEFAULT", 
            "W32PORT_ATTR_CFPMININPOW_DEFAULT",
            "W32PORT_ATTR_INPUTPOWER",
            "W32PORT_ATTR_OUTPUTPOWER",
            "W32PORT_ATTR_INPOWSTATE",
            "W32PORT_ATTR_OUTPOWERSTATE"
    };
    public static final String[] OTHER_ATTR_ARRAY = new String[] {
        "W32PORT_ATTR_INPUTPOWER",
        "W32PORT_ATTR_OUTPUTPOWER",
        "W32PORT_ATTR_INPOWSTATE",
        "W32PORT_ATTR_OUTPOWERSTATE"
    };
    //可读写的光功率属性列表
    public static final String[] READ_WRITE_ATTRS = new String[] {
        "W32PORT_ATTR_MININPOW",
        "W32PORT_ATTR_MAXINPOW",
        "W32PORT_ATTR_MINOUTPOW",
        "W32PORT_ATTR_MAXOUTPOW",
        "W32PORT_ATTR_MINWORKPOW",
        "W32PORT_ATTR_MAXWORKPOW",
        "W32PORT_ATTR_CFPMININPOW",
        "W32PORT_ATTR_CFPMAXINPOW",
        "W32PORT_ATTR_MAXINPOW_DEFAULT",
        "W32PORT_ATTR_MININPOW_DEFAULT",
        "W32PORT_ATTR_CFPMAXINPOW_DEFAULT",
        "W32PORT_ATTR_CFPMININPOW_DEFAULT"
    };
    /**
     * Shared by every static method. Failures in this class are logged rather than thrown in most
     * places.
     */
    private static Logger log = LoggerFactory.getLogger(TEOpticalPowerUtil.class);
    public static Map<TEGenKey, TEGenValue> getAttrsValueFromDB(List<TEGenKey> attrKeyList) {
        // Stays null unless the service reports success, so callers get null, not an empty map,
        // when the query fails.
        Map<TEGenKey, TEGenValue> attrValMap = null;

        IGnlCfgCommonService genCfgImpl = TEGnlCommonServiceImpl.getInstance();
        Result<Map<TEGenKey, TEGenValue>> result = genCfgImpl.getGnlAttrsFromDB(attrKeyList);
        // Only the success flag is checked. On failure the error code is logged at info level and
        // no exception reaches the caller.
        if(result.isSucess()) {
            attrValMap = result.getResultObj();
        } else {
            log.info("query gen attrs fail, error code is:" + result.getErrcode());
        }
        return attrValMap;
    }
    
    public static void saveAttrsToDB(Map<TEGenKey, TEGenValue> genAttrMap) {
        // A null or empty map returns here without calling the service.
        if (null == genAttrMap || genAttrMap.isEmpty()) {
            return;
        }
        IGnlCfgCommonService genCfgImpl = TEGnlCommonServiceImpl.getInstance();
        // A failed save is only logged; the caller gets no indication that nothing was stored.
        ErrInfoReturn ret = genCfgImpl.saveGnlAttrsToDB(genAttrMap);
        if(!ret.isSucess()) {
            log.info("save gen attrs fail, error code is:" + ret.getErrcode());
        }
    }
    
    public static String getPowStat(float power, float stdPower, float minRefPower,
            float maxRefPower) {
        // All inputs are raw tenths. The first branch returns "-" when the measured power is
        // unsupported, or when the standard power and at least one band limit are unsupported.
        String strPowStat = UN_SUPPORT_STR_VALUE;

        // The casts truncate each float toward zero before the sentinel compare. A raw 65535.0
        // matches, and so does 65535.9.
        if (((int) power == UN_SUPPORT_INT_VALUE)
                || (((int) stdPower == UN_SUPPORT_INT_VALUE)
                        && (((int) minRefPower == UN_SUPPORT_INT_VALUE) 
                        || ((int) maxRefPower == UN_SUPPORT_INT_VALUE)))) {
            strPowStat = UN_SUPPORT_STR_VALUE;
        } else {
            // Reached when the reading is usable. An unknown or unsupported standard, or an
            // unknown power, falls back to the min/max band instead of the standard.
            if (((int) power == UNKNOWN_INT_VALUE) || ((int) stdPower == UNKNOWN_INT_VALUE)
                    || ((int) stdPower == UN_SUPPORT_INT_VALUE)) {
                // The band needs the power and both limits to be known and supported, otherwise
                // the state is "/". For example, power -40 with an unknown max gives "/".
                if (((int) power == UNKNOWN_INT_VALUE)
                        || ((int) minRefPower == UNKNOWN_INT_VALUE)
                        || ((int) maxRefPower == UNKNOWN_INT_VALUE)
                        || ((int) minRefPower == UN_SUPPORT_INT_VALUE)
                        || ((int) maxRefPower == UN_SUPPORT_INT_VALUE)) {
                    strPowStat = UNKNOWN_STR_VALUE;
                } else {

                    // getFactorDouble returns a double, and the BigDecimal(double) constructor
                    // keeps its exact binary value. For example, -35 becomes about
                    // -3.5000000000000004.
                    BigDecimal powValue = new BigDecimal(getFactorDouble(power, FACTOR, LIMIT));
                    BigDecimal maxPowerValue = new BigDecimal(getFactorDouble(maxRefPower, FACTOR,
                            LIMIT));
                    BigDecimal minPowerValue = new BigDecimal(getFactorDouble(minRefPower, FACTOR,
                            LIMIT));
                    // Example: power -30, min -110 and max -10 scale to about -3.0, -11.0 and
                    // -1.0. The point lies inside the band, so the state is Normal_Stat.
                    strPowStat = getWarningLevel(powValue, maxPowerValue, minPowerValue);
                }
            } else {
                // The normal path when the standard power is known. Example: power -60 and std -20
                // give a deviation of about 4.0, which is Alert (above 2, at most 4).
                BigDecimal powValue = new BigDecimal(getFactorDouble(power, FACTOR, LIMIT));
                BigDecimal stdPowerValue = new BigDecimal(getFactorDouble(stdPower, FACTOR, LIMIT));
                strPowStat = getWarningLevelFromStd(powValue, stdPowerValue);
            }
        }
        return strPowStat;
    }
    
    /**
     * Formats value × factor with exactly `limit` fraction digits, using the default-locale
     * NumberFormat. getFactor(-35, 0.1f, 1) gives "-3.5", and the separators follow the JVM
     * locale.
     */
    public static String getFactor(int value, float factor, int limit) {
        NumberFormat nf = NumberFormat.getInstance(); 
        nf.setMaximumFractionDigits(limit);
        nf.setMinimumFractionDigits(limit);
        // The float goes through its shortest decimal string, so 0.1f becomes the double 0.1
        // rather than 0.100000001490116.
        Double tmp = Double.valueOf("" + factor);
    
        // Math.round on an int cast to double returns the same whole number, so this step does not
        // change the value.
        double tempD = Math.round((double) value);
        return String.valueOf(nf.format((tempD * tmp)));
    }
    
    /**
     * The result is Math.round(value) × factor. For example, 34.6 rounds to 35 and 35 × 0.1 gives
     * about 3.5. The fraction-digit settings on nf have no effect on the double that is returned.
     */
    public static double getFactorDouble(double value, float factor, int limit) {
        NumberFormat nf = NumberFormat.getInstance(); 
        nf.setMaximumFractionDigits(limit);
        nf.setMinimumFractionDigits(limit);
        Double tmp = Double.valueOf("" + factor);
    
        // Math.round rounds halves toward positive infinity, so -34.5 becomes -34 and 34.5 becomes
        // 35.
        double tempD = Math.round(value);
        return tempD * tmp;
    }
    
    ///缺省状态下：刻标值=标称+或-2，告警为正常，刻标值=标称值+或-2<x<=标称+或-4，告警为轻微，刻标值=标称+或-4<x<=告警，告警为严重。
    public static String getWarningLevelFromStd(BigDecimal currentPow, BigDecimal stdPow) {
        
        float absPow;
        String stdPowStat = null;
        // The deviation is |current − std| as a float. Example: current -6.5 and std -2.0 give
        // 4.5, which is Sev_Alert.
        absPow = currentPow.subtract(stdPow).abs().floatValue();
        // The ranges are inclusive at the top: exactly 2 is Normal_Stat and exactly 4 is
        // War_Alert. Because abs is never negative, one of the three branches always sets the
        // result.
        if (absPow <= 2) {
            stdPowStat = STATE_LEVEL_NORMAL;
        } else if (absPow > 2 && absPow <= 4) {
            stdPowStat = STATE_LEVEL_ALERT;
        } else if (absPow > 4) {
            stdPowStat = STATE_LEVEL_SEV;
        }
        return stdPowStat;
    }
    
    private static void fillExtendAttr(AsnStdPowNew stdPower, int attrID, String attrVal) { 
        // Unsupported text adds nothing to the list, so the attribute is absent rather than
        // flagged.
        if (attrVal.equals(UN_SUPPORT_STR_VALUE)) {
            return ;
        }
        // "/" keeps the unknown sentinel. Other text is scaled to tenths: "5" becomes 50 through
        // the integer path.
        int attrValue = UNKNOWN_INT_VALUE;
        if (!attrVal.equals(UNKNOWN_STR_VALUE)) {
            try {
                attrValue = Integer.parseInt(attrVal);
                attrValue *= 10;
            } catch (NumberFormatException e) {
                float fValue = rebackDataRelation(Float.parseFloat(attrVal));
                attrValue = (int)fValue;
                log.error("invalid string value:" + attrVal);
            }
        }
        
        // The attribute is always reported as a success with access 0. The caller gets no
        // per-attribute failure here.
        AsnPowerAttrResult powerAttr = new AsnPowerAttrResult();
        powerAttr.attrib.attribID = BigInteger.valueOf(attrID);
        powerAttr.attrib.intValue = BigInteger.valueOf(attrValue);
        powerAttr.attrib.attribAccess = BigInteger.ZERO;
        
        powerAttr.result.isSuccess = true;
        // The attribute is appended, never merged, so the same key seen twice in one row adds two
        // entries.
        stdPower.aditionalAttrList.add(powerAttr);
    }
    
    ///当前刻标值与最大、最小值的中间位置得到一个刻标值，当前状态与该刻标值的偏离程度，轻微为；正常告警的范围与最大、最小值门限设置范围一致。
    public static String getWarningLevel(BigDecimal currentPow, BigDecimal maxPow,
            BigDecimal minPow) {
        // The band is described by its half-width and its centre. The current value is graded by
        // how far it lies outside the band edges.
        float absPow;
        String stdPowStat = null;
        BigDecimal bigDecimalTwo = BigDecimal.valueOf(2.0);
        // Example: max -1.0 and min -11.0 give half-width 5 and centre -6. Dividing by 2 always
        // ends in a finite decimal, so divide without a scale does not throw.
        BigDecimal lengthPow = maxPow.subtract(minPow).divide(bigDecimalTwo);
        BigDecimal middlePow = (maxPow.add(minPow)).divide(bigDecimalTwo);
        // A negative or zero result means the point is inside the band or on its edge. Example:
        // current -3.0 gives |3| − 5 = -2, which is Normal_Stat.
        absPow = currentPow.subtract(middlePow).abs().subtract(lengthPow).floatValue();
        // Up to 2 outside an edge is Alert, beyond that Severe. Example: with the band above,
        // current 2.0 gives 8 − 5 = 3, which is Sev_Alert.
        if (absPow > 0 && absPow <= 2) {
            stdPowStat = STATE_LEVEL_ALERT;
        } else if (absPow > 2) {
            stdPowStat = STATE_LEVEL_SEV;
        } else {
            stdPowStat = STATE_LEVEL_NORMAL;
        }
        return stdPowStat;
    }
    
    public static long getCurrentUTCTime() {
        Calendar cal = Calendar.getInstance();
        // The current zone and DST offsets are subtracted from epoch milliseconds. At UTC+8 with
        // no daylight saving, the result is 28,800,000 ms below System.currentTimeMillis().
        // addSetPowerPara stores this as the standard-power time.
        return cal.getTimeInMillis() - (cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET));
    }
    
    /**
     * 获取属性访问方式
     * @param bdType 单板类型
     * @param attrName 属性名称
     * @return 0:可修改；1:只读
     */
    public static int getAttrAccessValue(int bdType, String attrName) {
        // When no descriptor exists for the name, the attribute counts as read-only.
        int access = 1;
        TEAttrDesc attrDesc = TEGnlAttrMgr.getInstance().getAttrDesc(attrName);
        if (null != attrDesc) {
            // Only the board type is filled into the equipment info, so the access answer depends
            // on the attribute ID and the board type alone.
            XMLEquipmentInfo equipmentInfo = new XMLEquipmentInfo();
            equipmentInfo.m_cpType = bdType;
            access = TEGnlAttrMgr.getInstance().getAttrAccess(attrDesc.getAttrID(), equipmentInfo);
        }
        return access;
    }
    
    /**
     * 获取光口可修改功率属性列表
     */
    public static Map<String, Boolean> getReadWriteAttrs(int bdType) {
        // Only writable attributes are put in, each mapped to true. Read-only names are absent
        // instead of false, so callers should test with containsKey or a null check.
        Map<String, Boolean> attrAccessMap = new HashMap<String, Boolean>();
        int accessVal = 1;
        for (String attrName : READ_WRITE_ATTRS) {
            accessVal = getAttrAccessValue(bdType, attrName);
            // Any access code other than 0, including unexpected ones, leaves the attribute out of
            // the map.
            if (0 == accessVal)
            {
                attrAccessMap.put(attrName, true);
            }
        }

        return attrAccessMap;
    }
    
    public static void convertOutPut2PowerAsn(AsnPowerPortInfo portinfo, int porttype, Datainterface outputData,
            AsnStdPowNew powerInfo) {
        // The whole output is parsed into a fresh map on every call, and then only the one port
        // named by portinfo is looked at.
        Map<String, AsnStdPowNew> mapPower = new HashMap<String, AsnStdPowNew>();
        convertFromOutputToAsnPower(outputData,mapPower);
        
        AsnStdPowNew asnstdpow = null;
        // The key masks portID to its low 16 bits, so a portinfo with extra high bits still finds
        // the row for its lower port number.
        String portkey = createPortIndex(portinfo);
        if (mapPower.containsKey(portkey)) {
            asnstdpow = mapPower.get(portkey);
            // Copies the half selected by porttype, plus the edit flags, from the parsed record
            // into the caller's record.
            cloneAsnStdPow(porttype, asnstdpow,powerInfo);
            
            // Any porttype other than 0xFFFF or 1 takes this branch. An out record takes the
            // parsed out-port object and overwrites all four identity fields from portinfo.
            if (porttype != UN_SUPPORT_INT_VALUE && porttype != PORT_TYPE_INPORT) {
                powerInfo.outPortInfo = asnstdpow.outPortInfo;
                powerInfo.outPortInfo.neID = portinfo.neID;
                powerInfo.outPortInfo.slotID = portinfo.slotID;
                powerInfo.outPortInfo.portID = portinfo.portID;
                powerInfo.outPortInfo.pathID = portinfo.pathID;
            } else {
                // The in-port branch keeps the ne and slot parsed from the row and replaces only
                // the port and path with the caller's values.
                powerInfo.inPortInfo = asnstdpow.inPortInfo;                
                powerInfo.inPortInfo.portID = portinfo.portID;
                powerInfo.inPortInfo.pathID = portinfo.pathID;
            }  
        }
        else
        {
            // With no parsed data, the caller's port object is stored by reference on the selected
            // side.
            if (porttype != UN_SUPPORT_INT_VALUE && porttype != PORT_TYPE_INPORT) {
                powerInfo.outPortInfo = portinfo;
            }
            else{
                powerInfo.inPortInfo=portinfo;
            }
            // The four standard and work powers become unsupported, so getPowStat later returns
            // "-" for this port.
            powerInfo.stdInPow=UN_SUPPORT_INT_VALUE;
            powerInfo.stdOutPow=UN_SUPPORT_INT_VALUE;
            powerInfo.maxWorkPow=UN_SUPPORT_INT_VALUE;
            powerInfo.minWorkPow=UN_SUPPORT_INT_VALUE;          
        }
    }
    
    public static void convertPortToPortMap(AsnPowerPortInfo port, Map<Integer, TEOTNPathObj> mapPort) {
        // Only the low 16 bits are kept. If two ports share those bits, the later put replaces the
        // earlier entry.
        int portid = port.portID & 0xFFFF;

        TEOTNPathObj portInfo = new TEOTNPathObj();
        portInfo.setDevID(port.neID);
        portInfo.setSlotID(port.slotID);
        portInfo.setPortID(portid);
        portInfo.setPathID(port.pathID);

        mapPort.put(portid, portInfo);
    }
    
    public static void convertAsnPortInfo2NeMap(AsnPowerPortIndex portIndex,
            Map<Integer, List<TEOTNPathObj>> mapNe) {
    	// Groups the in-port, and then the out-port, of one index under the in-port's NE ID. A
    	// missing list is created on first use.
    	if(portIndex.inPortInfo != null){
    		// A zero NE ID logs an error and returns from the whole method, so the out-port is not
    		// added either.
    		if(0 == portIndex.inPortInfo.neID){
    			log.error("portindex error: neid is 0!");
    			return;
    		}        
            int portid = portIndex.inPortInfo.portID & 0xFFFF; 
        
            TEOTNPathObj portInfo = new TEOTNPathObj();
            int neid = portIndex.inPortInfo.neID;
            portInfo.setDevID(portIndex.inPortInfo.neID);
            portInfo.setSlotID(portIndex.inPortInfo.slotID);
            portInfo.setPortID(portid);
            portInfo.setPathID(portIndex.inPortInfo.pathID);
        
            // Ports keep their insertion order and are not deduplicated. Adding the same index
            // twice gives two entries.
            if (mapNe.containsKey(neid)) {
                mapNe.get(neid).add(portInfo);
            } else {
                ArrayList<TEOTNPathObj> portList = new ArrayList<TEOTNPathObj>();
                portList.add(portInfo);
                mapNe.put(neid, portList);
            } 
    	}
        // The out-port is added only when an in-port is also present, because its key and port
        // number come from the in-port.
        if (portIndex.outPortInfo != null && portIndex.inPortInfo != null) {
        	if(0 == portIndex.inPortInfo.neID){
        		log.error("portindex error: neid is 0!");
                return;
            } 
        	// This entry pairs the in-port's masked port number with the out-port's NE, slot and
        	// path.
        	int portid = portIndex.inPortInfo.portID & 0xFFFF;              
        	int neID = portIndex.inPortInfo.neID;
            TEOTNPathObj outportInfo = new TEOTNPathObj();
            outportInfo.setDevID(portIndex.outPortInfo.neID);
            outportInfo.setSlotID(portIndex.outPortInfo.slotID);
            outportInfo.setPortID(portid);
            outportInfo.setPathID(portIndex.outPortInfo.pathID);
            
            if (mapNe.containsKey(neID)) {                
                mapNe.get(neID).add(outportInfo);
            } else {
                ArrayList<TEOTNPathObj> portList = new ArrayList<TEOTNPathObj>();
                portList.add(outportInfo);
                mapNe.put(neID, portList);
            } 
        }
    }
    
    public static void convertFromOutputToAsnPower(Datainterface outputData, Map<String, AsnStdPowNew> mapPower)
    {
        // Empty or missing output logs and returns, leaving mapPower untouched.
        if (outputData == null || outputData.getBussinessParams() == null
                    || outputData.getBussinessParams().getRowParams() == null) {
                log.error("[TEOpticalPowerUtil] outputData is null.");
                return;
            }   
        RowParams[] rowParms = outputData.getBussinessParams().getRowParams();
        int icount = rowParms.length;
        
        // Each row goes one of two ways: with no row errors it is parsed as data, otherwise each
        // of its errors is handled separately.
        for (int i = 0; i < icount; i++) {
            String portIndex = "";
            RowParams rowparam = rowParms[i];
            RowErrors[] errors = rowparam.getRowErrors();
            // The key is built from the row's neid, slotid and port text exactly as given. It
            // matches the AsnPowerPortInfo keys only when the port text is a plain number from 0
            // to 65535.
            if (errors.length == 0) {

                portIndex = createPortIndex(rowparam);
                // Rows with the same key merge into one record, and a later value for the same
                // attribute overwrites an earlier one.
                if(mapPower.containsKey(portIndex)) {
                    convertAttrId2AsnObj(rowparam, mapPower.get(portIndex));
                } else {
                    AsnStdPowNew asnPower = new AsnStdPowNew();
                    // Defaults go in first, so attributes missing from the row keep the unknown or
                    // unsupported sentinels.
                    initPowerData(asnPower);                   
                    convertAttrId2AsnObj(rowparam, asnPower);
                    mapPower.put(portIndex, asnPower);
                } 
            } else {
                int number = errors.length;
                for (int k = 0; k < number; k++) {
                    portIndex = "";
                    RowErrors rowErr = errors[k];
                    portIndex = createPortIndex(rowErr);
                    if(mapPower.containsKey(portIndex)) {
                        // totalErrCode stays successful; the failure is carried only by the
                        // per-attribute codes that setErrorInfo sets.
                        mapPower.get(portIndex).totalErrCode.isSuccess = true;
                        mapPower.get(portIndex).totalErrCode.retCode = BigInteger.valueOf(0);
                        setErrorInfo(rowErr,mapPower.get(portIndex)); 
                    } else {
                        AsnStdPowNew asnPower = new AsnStdPowNew();
                        initPowerData(asnPower);
                        String neid = rowErr.getParam("neid").getValue();
                        String slotid = rowErr.getParam("slotid").getValue();
                        String portid = rowErr.getParam("port").getValue();                       
                        // Integer.valueOf throws NumberFormatException here if the error row's
                        // identity text is not numeric.
                        asnPower.inPortInfo.neID = Integer.valueOf(neid);
                        asnPower.inPortInfo.slotID = Integer.valueOf(slotid);
                        asnPower.inPortInfo.portID = Integer.valueOf(portid);                        
                        if (rowErr.getParam("portname") != null) {
                            String portName = rowErr.getParam("portname").getValue();                           
                            // Keeps the text between the first "(" and the last ")", so "ab(RX)"
                            // gives "RX". A name without ")" makes substring throw.
                            asnPower.inPortInfo.poPortName = portName.substring(portName.indexOf("(") + 1, portName.lastIndexOf(")")).getBytes();
                        }                  
                        // Error rows for port 0 are not stored, so they never show up in the
                        // results.
                        if(Integer.valueOf(portid) != 0){
                            asnPower.totalErrCode.isSuccess = true;
                            asnPower.totalErrCode.retCode = BigInteger.valueOf(0);
                            setErrorInfo(rowErr, asnPower);                            
                            mapPower.put(portIndex, asnPower);
                        }   
                    }
                }
            }
        }
    }
    
    public static void convertPortPowerOutPutToAsn(Datainterface outputData, AsnPowerPortIndexList portList, AsnStdPowNewList powerList) 
    {
        // Returns only when both the business params and the error message are missing. Output
        // holding just an error message still goes on, and the parse step then logs and returns.
        if (outputData.getBussinessParams() == null && outputData.getErrorMessage() == null) {
            log.info("QueryPowerMgrV8Trans convertOutPutToAsn:no data in outputData!");
            return;
        }

        Map<String, AsnStdPowNew> mapPower = new HashMap<String, AsnStdPowNew>();
        
        convertFromOutputToAsnPower(outputData, mapPower); 
        
        Map<String, AsnPowerPortIndex> mapInPortIndex = new HashMap<String, AsnPowerPortIndex>();   
        Map<String, AsnPowerPortIndex> mapOutPortIndex = new HashMap<String, AsnPowerPortIndex>(); 
        // Requested indexes are keyed by their full masked port key, and a later index with the
        // same key replaces an earlier one.
        for(Object obj : portList)
        {
            AsnPowerPortIndex portindex = (AsnPowerPortIndex) obj;
            String inPortIndex = "";
            String outPortIndex = "";  
            if(portindex.inPortInfo != null){
                inPortIndex = createPortIndex(portindex.inPortInfo);
                mapInPortIndex.put(inPortIndex, portindex);
            }
            if(portindex.outPortInfo != null){
                outPortIndex = createPortIndex(portindex.outPortInfo);
                mapOutPortIndex.put(outPortIndex, portindex);
            }        
        }
        for (Map.Entry<String, AsnStdPowNew> entry : mapPower.entrySet()) {
            String indexPow = entry.getKey();
            AsnStdPowNew powerPortData = new AsnStdPowNew();
            if(mapInPortIndex.containsKey(indexPow)) {
                powerPortData = mapPower.get(indexPow);
                powerPortData.fiberId = mapInPortIndex.get(indexPow).fiberId;
                // The caller's own portID, including any bits above 16 that the key dropped,
                // replaces the parsed port number.
                powerPortData.inPortInfo.portID = mapInPortIndex.get(indexPow).inPortInfo.portID;
                powerList.add(powerPortData);
            }
            if(mapOutPortIndex.containsKey(indexPow)) {
                powerPortData = mapPower.get(indexPow);
                powerPortData.fiberId = mapOutPortIndex.get(indexPow).fiberId;
                // Source and destination are the same record here, so the in-port identity moves
                // into a new outPortInfo and the in-port fields become zero.
                combineOutportData(mapPower.get(indexPow), powerPortData);
                if(powerPortData.outPortInfo != null && mapOutPortIndex.get(indexPow).outPortInfo != null)
                {
                    powerPortData.outPortInfo.portID = mapOutPortIndex.get(indexPow).outPortInfo.portID;
                }
                
                powerList.add(powerPortData);
            }
        }
        // The result list is always sorted in place, including any entries the caller put in
        // before this call.
        sortPowerData(powerList);
    }
    
    public static void sortPowerData(AsnStdPowNewList powerList) {
        // Sorts by in-port NE, then slot, then port, all ascending. Records moved by
        // combineOutportData have zeroed in-port IDs, so they sort ahead of in-port records.
        Collections.sort(powerList, new Comparator<AsnStdPowNew>() {
            @Override
            public int compare(AsnStdPowNew o1,AsnStdPowNew o2) {
                if (o1.inPortInfo.neID != o2.inPortInfo.neID) {
                    return o1.inPortInfo.neID - o2.inPortInfo.neID;
                } else {
                    if (o1.inPortInfo.slotID != o2.inPortInfo.slotID) {
                        return o1.inPortInfo.slotID - o2.inPortInfo.slotID;
                    } else {
                        if (o1.inPortInfo.portID != o2.inPortInfo.portID) {
                            return o1.inPortInfo.portID - o2.inPortInfo.portID;
                        } else {
                            return 0;
                        }
                    }
                }
            }
        });
    }
    
    public static void convertOutPutToAsn(Datainterface outputData, AsnPowerPortIndexList portList, 
            AsnStdPowNewList powerList, boolean bNeedAllData) {
        // The same early return as convertPortPowerOutPutToAsn. portList is only read when
        // bNeedAllData is false.
        if (outputData.getBussinessParams() == null && outputData.getErrorMessage() == null) {
            log.info("QueryPowerMgrV8Trans convertOutPutToAsn:no data in outputData!");
            return;
        }

        Map<String, AsnStdPowNew> mapPower = new HashMap<String, AsnStdPowNew>();
        
        convertFromOutputToAsnPower(outputData, mapPower);
           
        // With bNeedAllData, every parsed record is returned. The order comes from the HashMap
        // until the final sort.
        if(bNeedAllData) {
            AsnStdPowNew powerPortData = new AsnStdPowNew();
            for (Map.Entry<String, AsnStdPowNew> entry : mapPower.entrySet()) { 
                powerPortData = entry.getValue();
                powerList.add(powerPortData); 
            }
        } else {
            Map<String, AsnPowerPortIndex> mapInPortIndex = new HashMap<String, AsnPowerPortIndex>();   
            Map<String, AsnPowerPortIndex> mapOutPortIndex = new HashMap<String, AsnPowerPortIndex>(); 
            // Requests are indexed by "ne_slot" only, so one requested port pulls in every port
            // parsed on the same slot.
            for(Object obj : portList)
            {
                AsnPowerPortIndex portindex = (AsnPowerPortIndex) obj;
                String inSlotIndex = "";
                String outSlotIndex = "";   
                if(portindex.inPortInfo != null){
                    inSlotIndex = createSlotIndex(portindex.inPortInfo);
                    mapInPortIndex.put(inSlotIndex, portindex);
                }
                if(portindex.outPortInfo != null){
                    outSlotIndex = createSlotIndex(portindex.outPortInfo);
                    mapOutPortIndex.put(outSlotIndex, portindex);
                }            
            }
            for (Map.Entry<String, AsnStdPowNew> entry : mapPower.entrySet()) {
                String indexPow = entry.getKey();
                // Cuts the record key at its last underscore to get the slot key: "12_3_257"
                // becomes "12_3".
                int index = indexPow.lastIndexOf("_");
                String slotIndexPow = indexPow.substring(0, index);
                AsnStdPowNew powerPortData = new AsnStdPowNew();
                if(mapInPortIndex.containsKey(slotIndexPow)) {
                    powerPortData = mapPower.get(indexPow);
                    powerPortData.fiberId = mapInPortIndex.get(slotIndexPow).fiberId;
                    powerList.add(powerPortData);
                }
                if(mapOutPortIndex.containsKey(slotIndexPow)) {
                    powerPortData = mapPower.get(indexPow);
                    powerPortData.fiberId = mapOutPortIndex.get(slotIndexPow).fiberId;
                    // As in convertPortPowerOutPutToAsn, the out-side match moves the in-port
                    // identity to outPortInfo and zeroes the in-port fields.
                    combineOutportData(mapPower.get(indexPow), powerPortData);
                    powerList.add(powerPortData);
                }
            }

        }
        sortPowerData(powerList);
    }
    
    public static void setErrorInfo(RowErrors rowErr,AsnStdPowNew asnPow)
    {
        // Every named attribute in the error row gets the row's single error code. Example: error
        // code "5" on MININPOW and MAXINPOW marks both codes as failed with 5.
        int iRowCount = rowErr.getParamCount();
        for (int i = 0; i < iRowCount; i++)
        {
            Param param = rowErr.getParam(i);
            String parakey = param.getName();
            // This is a separate if, not part of the chain below, so the input-power check runs
            // independently of the attribute tests that follow.
            if(parakey.equals("W32PORT_ATTR_INPUTPOWER")){
                asnPow.inPowErrCode.isSuccess = false;
                // Long.parseLong throws NumberFormatException if the error code text is not
                // numeric. Names not listed in this chain are ignored.
                asnPow.inPowErrCode.retCode = BigInteger.valueOf(Long.parseLong(rowErr
                        .getErrorMessage().getErrorcode()));      
            }
            if(parakey.equals("W32PORT_ATTR_MININPOW")){
                asnPow.minInPowErrCode.isSuccess = false;
                asnPow.minInPowErrCode.retCode = BigInteger.valueOf(Long.parseLong(rowErr
                        .getErrorMessage().getErrorcode()));
            }else if(parakey.equals("W32PORT_ATTR_MININPOWLOW")){
                asnPow.minInPowLowErrCode.isSuccess = false;
                asnPow.minInPowLowErrCode.retCode = BigInteger.valueOf(Long.parseLong(rowErr
                        .getErrorMessage().getErrorcode()));
            }else if(parakey.equals("W32PORT_ATTR_MININPOWHIGH")){
                asnPow.minInPowHighErrCode.isSuccess = false;
                asnPow.minInPowHighErrCode.retCode = BigInteger.valueOf(Long.parseLong(rowErr
                        .getErrorMessage().getErrorcode()));
            }else if(parakey.equals("W32PORT_ATTR_MAXINPOW")){
                asnPow.maxInPowErrCode.isSuccess = false;
                asnPow.maxInPowErrCode.retCode = BigInteger.valueOf(Long.parseLong(rowErr
                        .getErrorMessage().getErrorcode()));
            }else if(parakey.equals("W32PORT_ATTR_MAXINPOWLOW")){
                asnPow.maxInPowLowErrCode.isSuccess = false;
                asnPow.maxInPowLowErrCode.retCode = BigInteger.valueOf(Long.parseLong(rowErr
                        .getErrorMessage().getErrorcode()));
            }else if(parakey.equals("W32PORT_ATTR_MAXINPOWHIGH")){
                asnPow.maxInPowHighErrCode.isSuccess = false;
                asnPow.maxInPowHighErrCode.retCode = BigInteger.valueOf(Long.parseLong(rowErr
                        .getErrorMessage().getErrorcode()));
            }else if(parakey.equals("W32PORT_ATTR_CFPMININPOW")){
                asnPow.minCFPInPowErrCode.isSuccess = false;
                asnPow.minCFPInPowErrCode.retCode = BigInteger.valueOf(Long.parseLong(rowErr
                        .getErrorMessage().getErrorcode()));
            }else if(parakey.equals("W32PORT_ATTR_CFPMININPOWLOW")){
                asnPow.minCFPInPowLowErrCode.isSuccess = false;
                asnPow.minCFPInPowLowErrCode.retCode = BigInteger.valueOf(Long.parseLong(rowErr
                        .getErrorMessage().getErrorcode()));
            }else if(parakey.equals("W32PORT_ATTR_CFPMININPOWHIGH")){
                asnPow.minCFPInPowHighErrCode.isSuccess = false;
                asnPow.minCFPInPowHighErrCode.retCode = BigInteger.valueOf(Long.parseLong(rowErr
                        .getErrorMessage().getErrorcode()));
            }else if(parakey.equals("W32PORT_ATTR_CFPMAXINPOW")){
                asnPow.maxCFPInPowErrCode.isSuccess = false;
                asnPow.maxCFPInPowErrCode.retCode = BigInteger.valueOf(Long.parseLong(rowErr
                        .getErrorMessage().getErrorcode()));
            }else if(parakey.equals("W32PORT_ATTR_CFPMAXINPOWLOW")){
                asnPow.maxCFPInPowLowErrCode.isSuccess = false;
                asnPow.maxCFPInPowLowErrCode.retCode = BigInteger.valueOf(Long.parseLong(rowErr
                        .getErrorMessage().getErrorcode()));
            }else if(parakey.equals("W32PORT_ATTR_CFPMAXINPOWHIGH")){
                asnPow.maxCFPInPowHighErrCode.isSuccess = false;
                asnPow.maxCFPInPowHighErrCode.retCode = BigInteger.valueOf(Long.parseLong(rowErr
                        .getErrorMessage().getErrorcode()));
            }else if(parakey.equals("W32PORT_ATTR_PUMP_OPMAX")){
                asnPow.pumpMaxInPowErrCode.isSuccess = false;
                asnPow.pumpMaxInPowErrCode.retCode = BigInteger.valueOf(Long.parseLong(rowErr
                        .getErrorMessage().getErrorcode()));
            }else if(parakey.equals("W32PORT_ATTR_PUMP_OPMIN")){
                asnPow.pumpMinInPowErrCode.isSuccess = false;
                asnPow.pumpMinInPowErrCode.retCode = BigInteger.valueOf(Long.parseLong(rowErr
                        .getErrorMessage().getErrorcode()));
            }else if(parakey.equals("W32PORT_ATTR_OUTPUTPOWER")){
                asnPow.outPowErrCode.isSuccess = false;
                asnPow.outPowErrCode.retCode = BigInteger.valueOf(Long.parseLong(rowErr
                        .getErrorMessage().getErrorcode()));
            }else if(parakey.equals("W32PORT_ATTR_MAXOUTPOW")){
                asnPow.maxOutPowErrCode.isSuccess = false;
                asnPow.maxOutPowErrCode.retCode = BigInteger.valueOf(Long.parseLong(rowErr
                        .getErrorMessage().getErrorcode()));
            }else if(parakey.equals("W32PORT_ATTR_MINOUTPOW")){
                asnPow.minOutPowErrCode.isSuccess = false;
                asnPow.minOutPowErrCode.retCode = BigInteger.valueOf(Long.parseLong(rowErr
                        .getErrorMessage().getErrorcode()));
            }else if(parakey.equals("W32PORT_ATTR_MAXINPOW_DEFAULT")){
                asnPow.maxDefInPowErrcode.isSuccess = false;
                asnPow.maxDefInPowErrcode.retCode = BigInteger.valueOf(Long.parseLong(rowErr
                        .getErrorMessage().getErrorcode()));
            }else if(parakey.equals("W32PORT_ATTR_MININPOW_DEFAULT")){
                asnPow.minDefInPowErrcode.isSuccess = false;
                asnPow.minDefInPowErrcode.retCode = BigInteger.valueOf(Long.parseLong(rowErr
                        .getErrorMessage().getErrorcode()));
            }else if(parakey.equals("W32PORT_ATTR_CFPMAXINPOW_DEFAULT")){
                asnPow.maxCFPDefInPowErrcode.isSuccess = false;
                asnPow.maxCFPDefInPowErrcode.retCode = BigInteger.valueOf(Long.parseLong(rowErr
                        .getErrorMessage().getErrorcode()));
            }else if(parakey.equals("W32PORT_ATTR_CFPMININPOW_DEFAULT")){
                asnPow.minCFPDefInPowErrcode.isSuccess = false;
                asnPow.minCFPDefInPowErrcode.retCode = BigInteger.valueOf(Long.parseLong(rowErr
                        .getErrorMessage().getErrorcode()));
            }
        }
    }
    
    public static void cloneAsnStdPow(int pType,AsnStdPowNew asnPowerSrc, AsnStdPowNew asnPowerDes) 
    {
        // 0xFFFF copies both halves, 1 only the in half and 2 only the out half. Any other value
        // copies only the edit flags at the end.
        if (pType == UN_SUPPORT_INT_VALUE || PORT_TYPE_INPORT == pType) {
            // A shallow copy: the error-code objects and aditionalAttrList are shared with the
            // source. The date fields are copied into the destination's own time object.
            asnPowerDes.inPow = asnPowerSrc.inPow;
            asnPowerDes.stdInPow = asnPowerSrc.stdInPow;
            asnPowerDes.maxWorkPow = asnPowerSrc.maxWorkPow;
            asnPowerDes.minWorkPow = asnPowerSrc.minWorkPow;
            asnPowerDes.stdInPowTime.year = asnPowerSrc.stdInPowTime.year;
            asnPowerDes.stdInPowTime.month = asnPowerSrc.stdInPowTime.month;
            asnPowerDes.stdInPowTime.day = asnPowerSrc.stdInPowTime.day;
            asnPowerDes.stdInPowTime.hour = asnPowerSrc.stdInPowTime.hour;
            asnPowerDes.stdInPowTime.minute = asnPowerSrc.stdInPowTime.minute;
            asnPowerDes.stdInPowTime.second = asnPowerSrc.stdInPowTime.second;
            asnPowerDes.maxInPow = asnPowerSrc.maxInPow;
            asnPowerDes.minInPow = asnPowerSrc.minInPow;
            asnPowerDes.maxCFPInPow = asnPowerSrc.maxCFPInPow;
            asnPowerDes.maxCFPInPowHigh = asnPowerSrc.maxCFPInPowHigh;
            asnPowerDes.maxCFPInPowLow = asnPowerSrc.maxCFPInPowLow;
            asnPowerDes.maxDefInPow = asnPowerSrc.maxDefInPow;
            asnPowerDes.minDefInPow = asnPowerSrc.minDefInPow;
            asnPowerDes.maxCFPDefInPow = asnPowerSrc.maxCFPDefInPow;
            asnPowerDes.minCFPDefInPow = asnPowerSrc.minCFPDefInPow;
            asnPowerDes.aditionalAttrList = asnPowerSrc.aditionalAttrList;
            
            asnPowerDes.inPowErrCode = asnPowerSrc.inPowErrCode;
            asnPowerDes.stdInPowErrCode = asnPowerSrc.stdInPowErrCode;
            asnPowerDes.minInPowErrCode = asnPowerSrc.minInPowErrCode;
            asnPowerDes.maxInPowErrCode = asnPowerSrc.maxInPowErrCode;
            asnPowerDes.maxInPowHighErrCode = asnPowerSrc.maxInPowHighErrCode;
            asnPowerDes.maxInPowLowErrCode = asnPowerSrc.maxInPowLowErrCode;
            asnPowerDes.maxCFPInPowErrCode = asnPowerSrc.maxCFPInPowErrCode;
            asnPowerDes.minCFPInPowErrCode = asnPowerSrc.minCFPInPowErrCode;
            asnPowerDes.maxCFPInPowHighErrCode = asnPowerSrc.maxCFPInPowHighErrCode;
            asnPowerDes.maxCFPInPowLowErrCode = asnPowerSrc.maxCFPInPowLowErrCode;
            asnPowerDes.maxDefInPowErrcode = asnPowerSrc.maxDefInPowErrcode;
            asnPowerDes.minDefInPowErrcode = asnPowerSrc.minDefInPowErrcode;
            asnPowerDes.maxCFPDefInPowErrcode = asnPowerSrc.maxCFPDefInPowErrcode;
            asnPowerDes.minCFPDefInPowErrcode = asnPowerSrc.minCFPDefInPowErrcode;
        }
        // The four default-power values and their codes are in both halves, so either direction
        // carries them. totalErrCode is copied only with the out half.
        if (pType == UN_SUPPORT_INT_VALUE || PORT_TYPE_OUTPORT == pType) {
            asnPowerDes.stdOutPowTime.year = asnPowerSrc.stdOutPowTime.year;
            asnPowerDes.stdOutPowTime.month = asnPowerSrc.stdOutPowTime.month;
            asnPowerDes.stdOutPowTime.day = asnPowerSrc.stdOutPowTime.day;
            asnPowerDes.stdOutPowTime.hour = asnPowerSrc.stdOutPowTime.hour;
            asnPowerDes.stdOutPowTime.minute = asnPowerSrc.stdOutPowTime.minute;
            asnPowerDes.stdOutPowTime.second = asnPowerSrc.stdOutPowTime.second;
            asnPowerDes.outPow = asnPowerSrc.outPow;
            asnPowerDes.stdOutPow = asnPowerSrc.stdOutPow;
            asnPowerDes.minOutPow = asnPowerSrc.minOutPow;
            asnPowerDes.maxOutPow = asnPowerSrc.maxOutPow;
            asnPowerDes.maxRefOutPow = asnPowerSrc.maxRefOutPow;
            asnPowerDes.maxDefInPow = asnPowerSrc.maxDefInPow;
            asnPowerDes.minDefInPow = asnPowerSrc.minDefInPow;
            asnPowerDes.maxCFPDefInPow = asnPowerSrc.maxCFPDefInPow;
            asnPowerDes.minCFPDefInPow = asnPowerSrc.minCFPDefInPow;
            
            asnPowerDes.outPowErrCode = asnPowerSrc.outPowErrCode;
            asnPowerDes.stdOutPowErrCode = asnPowerSrc.stdOutPowErrCode;
            asnPowerDes.minOutPowErrCode = asnPowerSrc.minOutPowErrCode;
            asnPowerDes.maxOutPowErrCode = asnPowerSrc.maxOutPowErrCode;
            asnPowerDes.maxRefOutPowErrCode = asnPowerSrc.maxRefOutPowErrCode;
            asnPowerDes.maxDefInPowErrcode = asnPowerSrc.maxDefInPowErrcode;
            asnPowerDes.minDefInPowErrcode = asnPowerSrc.minDefInPowErrcode;
            asnPowerDes.maxCFPDefInPowErrcode = asnPowerSrc.maxCFPDefInPowErrcode;
            asnPowerDes.minCFPDefInPowErrcode = asnPowerSrc.minCFPDefInPowErrcode;
            asnPowerDes.totalErrCode  = asnPowerSrc.totalErrCode;
        }

        // The edit flags are copied whatever pType is.
        asnPowerDes.canminbeEdit = asnPowerSrc.canminbeEdit;
        asnPowerDes.canmaxbeEdit = asnPowerSrc.canmaxbeEdit;
        asnPowerDes.canminOutbeEdit = asnPowerSrc.canminOutbeEdit;
        asnPowerDes.canmaxOutbeEdit = asnPowerSrc.canmaxOutbeEdit;
        asnPowerDes.canCFPMinBeEdit = asnPowerSrc.canCFPMinBeEdit;
        asnPowerDes.canCFPMaxBeEdit = asnPowerSrc.canCFPMaxBeEdit;
        asnPowerDes.canCFPOutMinBeEdit = asnPowerSrc.canCFPOutMinBeEdit;
        asnPowerDes.canCFPOutMaxBeEdit = asnPowerSrc.canCFPOutMaxBeEdit;
    }
    
    public static void cloneAsnStdPowByFiber(int pType,AsnStdPowNew asnPowerSrc, AsnStdPowNew asnPowerDes) 
    {
        // Unlike cloneAsnStdPow, there is no both-halves case. Every pType other than 1, including
        // 0xFFFF, copies the out half.
        if (PORT_TYPE_INPORT == pType) {
            asnPowerDes.inPow = asnPowerSrc.inPow;
            asnPowerDes.stdInPow = asnPowerSrc.stdInPow;
            asnPowerDes.maxWorkPow = asnPowerSrc.maxWorkPow;
            asnPowerDes.minWorkPow = asnPowerSrc.minWorkPow;
            asnPowerDes.stdInPowTime.year = asnPowerSrc.stdInPowTime.year;
            asnPowerDes.stdInPowTime.month = asnPowerSrc.stdInPowTime.month;
            asnPowerDes.stdInPowTime.day = asnPowerSrc.stdInPowTime.day;
            asnPowerDes.stdInPowTime.hour = asnPowerSrc.stdInPowTime.hour;
            asnPowerDes.stdInPowTime.minute = asnPowerSrc.stdInPowTime.minute;
            asnPowerDes.stdInPowTime.second = asnPowerSrc.stdInPowTime.second;
            asnPowerDes.maxInPow = asnPowerSrc.maxInPow;
            asnPowerDes.minInPow = asnPowerSrc.minInPow;
            asnPowerDes.maxCFPInPow = asnPowerSrc.maxCFPInPow;
            asnPowerDes.maxCFPInPowHigh = asnPowerSrc.maxCFPInPowHigh;
            asnPowerDes.maxCFPInPowLow = asnPowerSrc.maxCFPInPowLow;
            asnPowerDes.maxDefInPow = asnPowerSrc.maxDefInPow;
            asnPowerDes.minDefInPow = asnPowerSrc.minDefInPow;
            asnPowerDes.maxCFPDefInPow = asnPowerSrc.maxCFPDefInPow;
            asnPowerDes.minCFPDefInPow = asnPowerSrc.minCFPDefInPow;
            asnPowerDes.aditionalAttrList = asnPowerSrc.aditionalAttrList;
            
            asnPowerDes.inPowErrCode = asnPowerSrc.inPowErrCode;
            asnPowerDes.stdInPowErrCode = asnPowerSrc.stdInPowErrCode;
            asnPowerDes.minInPowErrCode = asnPowerSrc.minInPowErrCode;
            asnPowerDes.maxInPowErrCode = asnPowerSrc.maxInPowErrCode;
            asnPowerDes.maxInPowHighErrCode = asnPowerSrc.maxInPowHighErrCode;
            asnPowerDes.maxInPowLowErrCode = asnPowerSrc.maxInPowLowErrCode;
            asnPowerDes.maxCFPInPowErrCode = asnPowerSrc.maxCFPInPowErrCode;
            asnPowerDes.minCFPInPowErrCode = asnPowerSrc.minCFPInPowErrCode;
            asnPowerDes.maxCFPInPowHighErrCode = asnPowerSrc.maxCFPInPowHighErrCode;
            asnPowerDes.maxCFPInPowLowErrCode = asnPowerSrc.maxCFPInPowLowErrCode;
            asnPowerDes.maxDefInPowErrcode = asnPowerSrc.maxDefInPowErrcode;
            asnPowerDes.minDefInPowErrcode = asnPowerSrc.minDefInPowErrcode;
            asnPowerDes.maxCFPDefInPowErrcode = asnPowerSrc.maxCFPDefInPowErrcode;
            asnPowerDes.minCFPDefInPowErrcode = asnPowerSrc.minCFPDefInPowErrcode;
        }
        else
        {
            asnPowerDes.stdOutPowTime.year = asnPowerSrc.stdOutPowTime.year;
            asnPowerDes.stdOutPowTime.month = asnPowerSrc.stdOutPowTime.month;
            asnPowerDes.stdOutPowTime.day = asnPowerSrc.stdOutPowTime.day;
            asnPowerDes.stdOutPowTime.hour = asnPowerSrc.stdOutPowTime.hour;
            asnPowerDes.stdOutPowTime.minute = asnPowerSrc.stdOutPowTime.minute;
            asnPowerDes.stdOutPowTime.second = asnPowerSrc.stdOutPowTime.second;
            asnPowerDes.outPow = asnPowerSrc.outPow;
            asnPowerDes.stdOutPow = asnPowerSrc.stdOutPow;
            asnPowerDes.minOutPow = asnPowerSrc.minOutPow;
            asnPowerDes.maxOutPow = asnPowerSrc.maxOutPow;
            asnPowerDes.maxRefOutPow = asnPowerSrc.maxRefOutPow;
            asnPowerDes.maxDefInPow = asnPowerSrc.maxDefInPow;
            asnPowerDes.minDefInPow = asnPowerSrc.minDefInPow;
            asnPowerDes.maxCFPDefInPow = asnPowerSrc.maxCFPDefInPow;
            asnPowerDes.minCFPDefInPow = asnPowerSrc.minCFPDefInPow;
            
            asnPowerDes.outPowErrCode = asnPowerSrc.outPowErrCode;
            asnPowerDes.stdOutPowErrCode = asnPowerSrc.stdOutPowErrCode;
            asnPowerDes.minOutPowErrCode = asnPowerSrc.minOutPowErrCode;
            asnPowerDes.maxOutPowErrCode = asnPowerSrc.maxOutPowErrCode;
            asnPowerDes.maxRefOutPowErrCode = asnPowerSrc.maxRefOutPowErrCode;
            asnPowerDes.maxDefInPowErrcode = asnPowerSrc.maxDefInPowErrcode;
            asnPowerDes.minDefInPowErrcode = asnPowerSrc.minDefInPowErrcode;
            asnPowerDes.maxCFPDefInPowErrcode = asnPowerSrc.maxCFPDefInPowErrcode;
            asnPowerDes.minCFPDefInPowErrcode = asnPowerSrc.minCFPDefInPowErrcode;
            asnPowerDes.totalErrCode  = asnPowerSrc.totalErrCode;
        }
        // The edit flags are copied for both directions, as in cloneAsnStdPow.
        asnPowerDes.canminbeEdit = asnPowerSrc.canminbeEdit;
        asnPowerDes.canmaxbeEdit = asnPowerSrc.canmaxbeEdit;
        asnPowerDes.canminOutbeEdit = asnPowerSrc.canminOutbeEdit;
        asnPowerDes.canmaxOutbeEdit = asnPowerSrc.canmaxOutbeEdit;
        asnPowerDes.canCFPMinBeEdit = asnPowerSrc.canCFPMinBeEdit;
        asnPowerDes.canCFPMaxBeEdit = asnPowerSrc.canCFPMaxBeEdit;
        asnPowerDes.canCFPOutMinBeEdit = asnPowerSrc.canCFPOutMinBeEdit;
        asnPowerDes.canCFPOutMaxBeEdit = asnPowerSrc.canCFPOutMaxBeEdit;
    }
    
    /**
     * Moves the source's in-port identity into a new outPortInfo and zeroes the destination's
     * in-port fields. The copy runs before the zeroing, so it also holds when source and
     * destination are the same object.
     */
    public static void combineOutportData(AsnStdPowNew asnPowerSrc, AsnStdPowNew asnPowerDes)
    {
	    if(asnPowerSrc.inPortInfo != null)
        {
            asnPowerDes.outPortInfo = new  AsnPowerPortInfo();
            asnPowerDes.outPortInfo.neID = asnPowerSrc.inPortInfo.neID;
            asnPowerDes.outPortInfo.slotID = asnPowerSrc.inPortInfo.slotID;
            asnPowerDes.outPortInfo.portID = asnPowerSrc.inPortInfo.portID;     
            asnPowerDes.outPortInfo.pathID = asnPowerSrc.inPortInfo.pathID;
        }    
        // The destination must have a non-null inPortInfo, or this line throws. The zeroed IDs
        // make sortPowerData place the record first.
        asnPowerDes.inPortInfo.neID = 0;
        asnPowerDes.inPortInfo.slotID = 0;
        asnPowerDes.inPortInfo.portID = 0;
        asnPowerDes.inPortInfo.pathID = 0;
    }
    
    public static String createPortIndex(RowParams rowparam)
    {
        // Builds "neid_slotid_port" from the raw parameter text, such as "12_3_1". The format must
        // match the AsnPowerPortInfo overload for lookups to work.
        StringBuffer strBuf = new StringBuffer();
        String neid = rowparam.getParam("neid").getValue();
        String slotid = rowparam.getParam("slotid").getValue();
        String portid = rowparam.getParam("port").getValue();     
        strBuf.append(neid);
        strBuf.append("_");
        strBuf.append(slotid);
        strBuf.append("_");
        strBuf.append(portid);
        return strBuf.toString();
    }
    
    public static String createPortIndex(RowErrors rowErrors)
    {
        // The same key format as the RowParams overload, so an error row and a data row for one
        // port merge into a single record.
        StringBuffer strBuf = new StringBuffer();
        String neid = rowErrors.getParam("neid").getValue();
        String slotid = rowErrors.getParam("slotid").getValue();
        String portid = rowErrors.getParam("port").getValue();     
        strBuf.append(neid);
        strBuf.append("_");
        strBuf.append(slotid);
        strBuf.append("_");
        strBuf.append(portid);
        return strBuf.toString();
    }
    
    public static String createPortIndex(AsnPowerPortInfo portInfo)
    {
        // Only the low 16 bits of the port are used: portID 65537 gives the key "…_1".
        int iportid = portInfo.portID &0xFFFF;     
        StringBuffer strBuf = new StringBuffer();
        String neid = String.valueOf(portInfo.neID);
        String slotid = String.valueOf(portInfo.slotID);
        String portid = String.valueOf(iportid);     
        strBuf.append(neid);
        strBuf.append("_");
        strBuf.append(slotid);
        strBuf.append("_");
        strBuf.append(portid);
        return strBuf.toString();
    }
    
    public static String createSlotIndex(AsnPowerPortInfo portInfo)
    {
        // Builds "neid_slotid" with no port part, which is the same as a port key cut at its last
        // underscore in convertOutPutToAsn.
        StringBuffer strBuf = new StringBuffer();
        String neid = String.valueOf(portInfo.neID);
        String slotid = String.valueOf(portInfo.slotID);
        strBuf.append(neid);
        strBuf.append("_");
        strBuf.append(slotid);
        return strBuf.toString();
    }
    
    public static void convertAttrId2OpticalObj(RowParams rowparam, OpticalInfo stdPower) {
        // Fills an OpticalInfo from one row. Powers are scaled by 10 and truncated toward zero by
        // the int cast: "-3.57" becomes -35.7 and then -35.
        int iRowCount = rowparam.getParamCount();
        for (int i = 0; i < iRowCount; i++) {
            Param param = rowparam.getParam(i);
            String parakey = param.getName();
            String paravalue = param.getValue();
            // Every parameter is logged at info level, once per parameter per row.
            log.info("parakey=" + parakey + ",paravalue" + paravalue);

            // "port" and "portname" have no branch here, so they reach the final else and are
            // logged as invalid.
            if (parakey.equals("neid")) {
                stdPower.setDevID(Integer.valueOf(paravalue));
            } else if (parakey.equals("slotid")) {
                stdPower.setSlotID(Integer.valueOf(paravalue));
            } else if (parakey.equals("W32PORT_ATTR_MININPOW")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.setOptRxLowAlarm(UNKNOWN_INT_VALUE);
                } else {
                    float minInPowValue = Float.parseFloat(paravalue);
                    stdPower.setOptRxLowAlarm((int) (rebackDataRelation(minInPowValue)));
                }
            } else if (parakey.equals("W32PORT_ATTR_MAXINPOW")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.setOptRxHighAlarm(UNKNOWN_INT_VALUE);
                } else {
                    float maxInPowValue = Float.parseFloat(paravalue);
                    stdPower.setOptRxHighAlarm((int) (rebackDataRelation(maxInPowValue)));
                }
            } else if (parakey.equals("W32PORT_ATTR_PUMP_OPMAX")) {
                // PUMP_OPMAX and MAXOUTPOW both set the transmit high alarm, so whichever comes
                // later in the row wins. The same holds for PUMP_OPMIN and MINOUTPOW.
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.setOptTxHighAlarm(UNKNOWN_INT_VALUE);
                } else {
                    stdPower.setOptTxHighAlarm((int) (rebackDataRelation(Float
                            .parseFloat(paravalue))));
                }
            } else if (parakey.equals("W32PORT_ATTR_PUMP_OPMIN")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.setOptTxLowAlarm(UNKNOWN_INT_VALUE);
                } else {
                    float value = Float.parseFloat(paravalue);
                    stdPower.setOptTxLowAlarm((int) (rebackDataRelation(value)));
                }
            } else if(parakey.equals("W32PORT_ATTR_MAXOUTPOW")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.setOptTxHighAlarm(UNKNOWN_INT_VALUE);
                } else {
                    float value = Float.parseFloat(paravalue);
                    stdPower.setOptTxHighAlarm((int) (rebackDataRelation(value)));
                }
            } else if(parakey.equals("W32PORT_ATTR_MINOUTPOW")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.setOptTxLowAlarm(UNKNOWN_INT_VALUE);
                } else {
                    float value = Float.parseFloat(paravalue);
                    stdPower.setOptTxLowAlarm((int) (rebackDataRelation(value)));
                }
            } else if(parakey.equals("W32PORT_ATTR_STDINPOW")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    // The baselines are stored as text of the scaled integer, so "/" becomes
                    // "2147483646" rather than staying "/".
                    stdPower.setRxUserBaseLine(String.valueOf(UNKNOWN_INT_VALUE));                 
                } else {
                    float value = Float.parseFloat(paravalue);
                    int iValue = (int) (rebackDataRelation(value));
                    stdPower.setRxUserBaseLine(String.valueOf(iValue));
                 }
            } else if(parakey.equals("W32PORT_ATTR_STDOUTPOW")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.setTxUserBaseLine(String.valueOf(UNKNOWN_INT_VALUE));                       
                } else {
                    float value = Float.parseFloat(paravalue);
                    int iValue = (int) (rebackDataRelation(value));
                    stdPower.setTxUserBaseLine(String.valueOf(iValue));
                }
            } else if (parakey.equals("W32PORT_ATTR_MINWORKPOW")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.setOptRxLowWarn(UNKNOWN_INT_VALUE);
                } else {
                    float value = Float.parseFloat(paravalue);
                    int iValue = (int) (rebackDataRelation(value));
                    stdPower.setOptRxLowWarn(iValue);
                }
            } else if (parakey.equals("W32PORT_ATTR_MAXWORKPOW")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.setOptRxHighWarn(UNKNOWN_INT_VALUE);
                } else {
                    float value = Float.parseFloat(paravalue);
                    int iValue = (int) (rebackDataRelation(value));
                    stdPower.setOptRxHighWarn(iValue);
                }
            } else if (parakey.equals("W32PORT_ATTR_INPUTPOWER")) { 
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.setRxPower(UNKNOWN_INT_VALUE);
                } else {
                    float value = Float.parseFloat(paravalue);
                    stdPower.setRxPower((int) (rebackDataRelation(value)));
                }
            } else if (parakey.equals("W32PORT_ATTR_OUTPUTPOWER")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.setTxPower(UNKNOWN_INT_VALUE);
                } else {
                    float value = Float.parseFloat(paravalue);
                    stdPower.setTxPower((int) (rebackDataRelation(value)));
                }
            } else {
                log.error("parakey is invalid!" + parakey);
            }  
        }
    }
    
    public static void convertAttrId2AsnObj(RowParams rowparam, AsnStdPowNew stdPower) {
        // The AsnStdPowNew counterpart of convertAttrId2OpticalObj. Identity goes into inPortInfo,
        // and powers are scaled to tenths and truncated.
        int iRowCount = rowparam.getParamCount();
        for (int i = 0; i < iRowCount; i++) {
            Param param = rowparam.getParam(i);
            String parakey = param.getName();
            String paravalue = param.getValue();
            log.info("parakey=" + parakey + ",paravalue" + paravalue);

            if (parakey.equals("neid")) {
                stdPower.inPortInfo.neID = Integer.valueOf(paravalue);
            } else if (parakey.equals("slotid")) {
                stdPower.inPortInfo.slotID = Integer.valueOf(paravalue);
            } else if (parakey.equals("port")) {
                // The port is stored as given and not masked. The map key, however, comes from
                // createPortIndex on the same row.
                stdPower.inPortInfo.portID = Integer.valueOf(paravalue);
            } else if (parakey.equals("portname")) {
                String portName = paravalue;
                int iheadPos = portName.indexOf("(");
                // Without "(", indexOf returns -1 and the whole name is kept. Without ")", the
                // substring on the next line throws.
                String strHeadPortName = portName.substring(iheadPos + 1);
                int iTailPos = strHeadPortName.lastIndexOf(")");
                String strTailPortName = strHeadPortName.substring(0, iTailPos);

                stdPower.inPortInfo.poPortName = strTailPortName.getBytes();
            } else if (parakey.equals("W32PORT_ATTR_MININPOW")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.minInPow = UNKNOWN_INT_VALUE;
                } else {
                    float minInPowValue = Float.parseFloat(paravalue);
                    // For example, "-18.5" gives -185.0 and then -185. Text that is neither "/"
                    // nor a number throws NumberFormatException out of the loop.
                    stdPower.minInPow = (int) (rebackDataRelation(minInPowValue));
                }

            } else if (parakey.equals("W32PORT_ATTR_MININPOWLOW")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.minInPowLow = UNKNOWN_INT_VALUE;
                } else {
                    float minInPowLowValue = Float.parseFloat(paravalue);
                    stdPower.minInPowLow = (int) (rebackDataRelation(minInPowLowValue));
                }

            } else if (parakey.equals("W32PORT_ATTR_MININPOWHIGH")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.minInPowHigh = UNKNOWN_INT_VALUE;
                } else {
                    float minInPowHighValue = Float.parseFloat(paravalue);
                    stdPower.minInPowHigh = (int) (rebackDataRelation(minInPowHighValue));
                }

            } else if (parakey.equals("W32PORT_ATTR_MAXINPOW")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.maxInPow = UNKNOWN_INT_VALUE;
                } else {
                    float maxInPowValue = Float.parseFloat(paravalue);
                    stdPower.maxInPow = (int) (rebackDataRelation(maxInPowValue));
                }

            } else if (parakey.equals("W32PORT_ATTR_MAXINPOWLOW")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.maxInPowLow = UNKNOWN_INT_VALUE;
                } else {
                    float maxInpowValue = Float.parseFloat(paravalue);
                    stdPower.maxInPowLow = (int) (rebackDataRelation(maxInpowValue));
                }
            } else if (parakey.equals("W32PORT_ATTR_MAXINPOWHIGH")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.maxInPowHigh = UNKNOWN_INT_VALUE;
                } else {
                    float maxInPowHighValue = Float.parseFloat(paravalue);
                    stdPower.maxInPowHigh = (int) (rebackDataRelation(maxInPowHighValue));
                }
            } else if (parakey.equals("W32PORT_ATTR_PUMP_OPMAX")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.pumpMaxInPow = UNKNOWN_INT_VALUE;
                } else {
                    stdPower.pumpMaxInPow = (int) (rebackDataRelation(Float.parseFloat(paravalue)));
                }
            } else if (parakey.equals("W32PORT_ATTR_PUMP_OPMIN")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.pumpMinInPow = UNKNOWN_INT_VALUE;
                } else {
                    float value = Float.parseFloat(paravalue);
                    stdPower.pumpMinInPow = (int) (rebackDataRelation(value));
                }
            } else if(parakey.equals("W32PORT_ATTR_MAXOUTPOW")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.maxOutPow = UNKNOWN_INT_VALUE;
                } else {
                    float value = Float.parseFloat(paravalue);
                    stdPower.maxOutPow = (int) (rebackDataRelation(value));
                }
            } else if(parakey.equals("W32PORT_ATTR_MINOUTPOW")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.minOutPow = UNKNOWN_INT_VALUE;
                } else {
                    float value = Float.parseFloat(paravalue);
                    stdPower.minOutPow = (int) (rebackDataRelation(value));
                }
            } else if(parakey.equals("W32PORT_ATTR_CFPMININPOW")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.minCFPInPow = UNKNOWN_INT_VALUE;
                } else {
                    float value = Float.parseFloat(paravalue);
                    stdPower.minCFPInPow = (int) (rebackDataRelation(value));
                }
            } else if(parakey.equals("W32PORT_ATTR_CFPMAXINPOW")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.maxCFPInPow = UNKNOWN_INT_VALUE;
                } else {
                    float value = Float.parseFloat(paravalue);
                    stdPower.maxCFPInPow = (int) (rebackDataRelation(value));
                }
            } else if(parakey.equals("W32PORT_ATTR_CFPMAXOUTPOW")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.maxCFPOutPow = UNKNOWN_INT_VALUE;
                } else {
                    float value = Float.parseFloat(paravalue);
                    stdPower.maxCFPOutPow = (int) (rebackDataRelation(value));
                }
            } else if(parakey.equals("W32PORT_ATTR_CFPMINOUTPOW")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.minCFPOutPow = UNKNOWN_INT_VALUE;
                } else {
                    float value = Float.parseFloat(paravalue);
                    stdPower.minCFPOutPow = (int) (rebackDataRelation(value));
                }
            } else if (parakey.equals("W32PORT_ATTR_CFPMAXINPOWHIGH")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.maxCFPInPowHigh = UNKNOWN_INT_VALUE;
                } else {
                    float value = Float.parseFloat(paravalue);
                    stdPower.maxCFPInPowHigh = (int) (rebackDataRelation(value));
                }
            } else if (parakey.equals("W32PORT_ATTR_CFPMAXINPOWLOW")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.maxCFPInPowLow = UNKNOWN_INT_VALUE;
                } else {
                    float value = Float.parseFloat(paravalue);
                    stdPower.maxCFPInPowLow = (int) (rebackDataRelation(value));
                }
            } else if (parakey.equals("W32PORT_ATTR_CFPMININPOWHIGH")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.minCFPInPowHigh = UNKNOWN_INT_VALUE;
                } else {
                    float value = Float.parseFloat(paravalue);
                    stdPower.minCFPInPowHigh = (int) (rebackDataRelation(value));
                }
            } else if (parakey.equals("W32PORT_ATTR_CFPMININPOWLOW")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.minCFPInPowLow = UNKNOWN_INT_VALUE;
                } else {
                    float value = Float.parseFloat(paravalue);
                    stdPower.minCFPInPowLow = (int) (rebackDataRelation(value));
                }
            } else if(parakey.equals("W32PORT_ATTR_VALLEY_INPOWER_CUR")) {
                // These two extended values go through fillExtendAttr, which scales them and
                // appends them to the additional-attribute list.
                fillExtendAttr(stdPower, INPUTPEAK_ATTRIB, paravalue);
            } else if(parakey.equals("W32PORT_ATTR_PEAK_INPOWER_CUR")) {
                fillExtendAttr(stdPower, INPUTVALLEY_ATTRIB, paravalue);
            } else if(parakey.equals("W32PORT_ATTR_STDINPOW")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.stdInPow = UNKNOWN_INT_VALUE;
                } else {
                    float value = Float.parseFloat(paravalue);
                    stdPower.stdInPow = (int) (rebackDataRelation(value));
                }
            } else if(parakey.equals("W32PORT_ATTR_STDOUTPOW")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.stdOutPow = UNKNOWN_INT_VALUE;
                } else {
                    float value = Float.parseFloat(paravalue);
                    stdPower.stdOutPow = (int) (rebackDataRelation(value));
                }
            } else if(parakey.equals("W32PORT_ATTR_STDINPOWTIME")) {
                // The time is epoch milliseconds as text. "/" keeps the placeholder date from
                // initPowerData.
                if (!paravalue.equals(UNKNOWN_STR_VALUE)) {
                    long timeData = Long.parseLong(paravalue);
                    encodeAsnDateTimeType(stdPower.stdInPowTime, timeData);
                } 
            } else if(parakey.equals("W32PORT_ATTR_STDOUTPOWTIME")) {
                if (!paravalue.equals(UNKNOWN_STR_VALUE)) {
                    long timeData = Long.parseLong(paravalue);
                    encodeAsnDateTimeType(stdPower.stdOutPowTime, timeData);
                } 
            } else if (parakey.equals("W32PORT_ATTR_MINWORKPOW")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.minWorkPow = UNKNOWN_INT_VALUE;
                } else {
                    float value = Float.parseFloat(paravalue);
                    stdPower.minWorkPow = (int) (rebackDataRelation(value));
                }
            } else if (parakey.equals("W32PORT_ATTR_MAXWORKPOW")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.maxWorkPow = UNKNOWN_INT_VALUE;
                } else {
                    float value = Float.parseFloat(paravalue);
                    stdPower.maxWorkPow = (int) (rebackDataRelation(value));
                }
            } else if (parakey.equals("W32PORT_ATTR_INPUTPOWER")) { 
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.inPow = UNKNOWN_INT_VALUE;
                } else {
                    float value = Float.parseFloat(paravalue);
                    stdPower.inPow = (int) (rebackDataRelation(value));
                }
            } else if (parakey.equals("W32PORT_ATTR_OUTPUTPOWER")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.outPow = UNKNOWN_INT_VALUE;
                } else {
                    float value = Float.parseFloat(paravalue);
                    stdPower.outPow = (int) (rebackDataRelation(value));
                }
            } else if (parakey.equals("W32PORT_ATTR_MAXINPOW_DEFAULT")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.maxDefInPow = UNKNOWN_INT_VALUE;
                } else {
                    float maxInpowValue = Float.parseFloat(paravalue);
                    stdPower.maxDefInPow = (int) (rebackDataRelation(maxInpowValue));
                }
            } else if (parakey.equals("W32PORT_ATTR_MININPOW_DEFAULT")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.minDefInPow = UNKNOWN_INT_VALUE;
                } else {
                    float maxInpowValue = Float.parseFloat(paravalue);
                    stdPower.minDefInPow = (int) (rebackDataRelation(maxInpowValue));
                }
            } else if (parakey.equals("W32PORT_ATTR_CFPMAXINPOW_DEFAULT")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.maxCFPDefInPow = UNKNOWN_INT_VALUE;
                } else {
                    float maxInpowValue = Float.parseFloat(paravalue);
                    stdPower.maxCFPDefInPow = (int) (rebackDataRelation(maxInpowValue));
                }
            } else if (parakey.equals("W32PORT_ATTR_CFPMININPOW_DEFAULT")) {
                if (paravalue.equals(UNKNOWN_STR_VALUE)) {
                    stdPower.minCFPDefInPow = UNKNOWN_INT_VALUE;
                } else {
                    float maxInpowValue = Float.parseFloat(paravalue);
                    stdPower.minCFPDefInPow = (int) (rebackDataRelation(maxInpowValue));
                }
            } else if (parakey.equals("canminbeEdit")) {
                // Edit flags use the inverted encoding from convertCanBeEditPara. A non-numeric
                // value throws here, unlike in buildCanBeEditPara, which catches it.
                stdPower.canminbeEdit = convertCanBeEditPara(Integer.valueOf(paravalue));
            } else if (parakey.equals("canmaxbeEdit")) {
                stdPower.canmaxbeEdit = convertCanBeEditPara(Integer.valueOf(paravalue));
            } else if (parakey.equals("canminOutbeEdit")) {
                stdPower.canminOutbeEdit = convertCanBeEditPara(Integer.valueOf(paravalue));
            } else if (parakey.equals("canmaxOutbeEdit")) {
                stdPower.canmaxOutbeEdit = convertCanBeEditPara(Integer.valueOf(paravalue));  
            } else if (parakey.equals("canCFPMinBeEdit")) {
                stdPower.canCFPMinBeEdit = convertCanBeEditPara(Integer.valueOf(paravalue));
            } else if (parakey.equals("canCFPMaxBeEdit")) {
                stdPower.canCFPMaxBeEdit = convertCanBeEditPara(Integer.valueOf(paravalue));
            } else if (parakey.equals("canCFPOutMinBeEdit")) {
                stdPower.canCFPOutMinBeEdit = convertCanBeEditPara(Integer.valueOf(paravalue));
            } else if (parakey.equals("canCFPOutMaxBeEdit")) {
                stdPower.canCFPOutMaxBeEdit = convertCanBeEditPara(Integer.valueOf(paravalue));
            } else if (parakey.equals("canminWorkbeEdit") || 
                    parakey.equals("canmaxWorkbeEdit") ||
                    parakey.equals("canminRefOutbeEdit") ||
                    parakey.equals("canmaxRefOutbeEdit")) {
                // These four flags have no field of their own and go into the name/value list
                // instead.
                buildCanBeEditPara(parakey,paravalue,stdPower);
            } else{
                log.error("parakey is invalid!" + parakey);
            }
        }
    }
    
    /**
     * 转化为OTN接口的CanBeEdit值
     */
    private static int convertCanBeEditPara(int canBeEditValue) {
        // Only 1 maps to editable (0). Every other input, including 0, maps to 1.
        if (canBeEditValue == 1) {
            return TEOpticalPowerUtil.CANBE_EDIT_YES;
        }
        return TEOpticalPowerUtil.CANBE_EDIT_NO;
    }
    
    private static void buildCanBeEditPara(String paraKey,String paravalue,AsnStdPowNew stdPower) {
        // Appends the name with the converted flag as bytes in the platform default charset.
        // Repeated keys add repeated entries.
        AsnNameAndValueString nameValue = new AsnNameAndValueString();
        try{
            nameValue.name = paraKey.getBytes();
            // The parse runs before the add, so a non-numeric value is logged and leaves nvList
            // unchanged.
            int Oldvalue = Integer.valueOf(paravalue);
            int NewValue = convertCanBeEditPara(Oldvalue);
            nameValue.value = String.valueOf(NewValue).getBytes();
            stdPower.nvList.add(nameValue);
        }catch(NumberFormatException e){
            log.error("buildCanBeEditPara error!",e);
        }
    }
    
    public static void setDefaultTime(AsnDateTimeType asn) {
        // Both stamps get these placeholder date parts and a zero time, until
        // encodeAsnDateTimeType replaces them.
        asn.year = BigInteger.valueOf(SET_YEAR);
        asn.month = BigInteger.valueOf(SET_MONTH);
        asn.day = BigInteger.valueOf(SET_DAY);
        asn.hour = BigInteger.ZERO;
        asn.minute = BigInteger.ZERO;
        asn.second = BigInteger.ZERO;
    }
    
    public static void initPowerData(AsnStdPowNew stdPow) {
        setDefaultTime(stdPow.stdInPowTime);
        setDefaultTime(stdPow.stdOutPowTime);

        // Measured, standard and work powers start as unknown, but limits and thresholds start as
        // unsupported. getPowStat and addSetPowerPara treat the two kinds differently.
        stdPow.inPow = UNKNOWN_INT_VALUE;
        stdPow.stdInPow = UNKNOWN_INT_VALUE;
        stdPow.minInPow = UN_SUPPORT_INT_VALUE;
        stdPow.maxInPow = UN_SUPPORT_INT_VALUE;
        stdPow.pumpMinInPow = UN_SUPPORT_INT_VALUE;
        stdPow.pumpMaxInPow = UN_SUPPORT_INT_VALUE;
        
        stdPow.outPow = UNKNOWN_INT_VALUE;
        stdPow.stdOutPow = UNKNOWN_INT_VALUE;
        stdPow.maxWorkPow = UNKNOWN_INT_VALUE;
        stdPow.minWorkPow = UNKNOWN_INT_VALUE;
        
        stdPow.maxOutPow = UN_SUPPORT_INT_VALUE;
        stdPow.minOutPow = UN_SUPPORT_INT_VALUE;
        stdPow.maxRefOutPow = UN_SUPPORT_INT_VALUE;
        stdPow.minRefOutPow = UN_SUPPORT_INT_VALUE;
        stdPow.maxInPowHigh = UN_SUPPORT_INT_VALUE;
        stdPow.maxInPowLow = UN_SUPPORT_INT_VALUE;
        stdPow.minInPowHigh = UN_SUPPORT_INT_VALUE;
        stdPow.minInPowLow = UN_SUPPORT_INT_VALUE;
        stdPow.minCFPInPow = UN_SUPPORT_INT_VALUE;
        stdPow.minCFPInPowHigh = UN_SUPPORT_INT_VALUE;
        stdPow.minCFPInPowLow = UN_SUPPORT_INT_VALUE;
        stdPow.maxCFPInPow = UN_SUPPORT_INT_VALUE;
        stdPow.maxCFPInPowHigh = UN_SUPPORT_INT_VALUE;
        stdPow.maxCFPInPowLow = UN_SUPPORT_INT_VALUE;
        stdPow.minCFPOutPow = UN_SUPPORT_INT_VALUE;
        stdPow.maxCFPOutPow = UN_SUPPORT_INT_VALUE;
        stdPow.maxDefInPow = UN_SUPPORT_INT_VALUE;
        stdPow.minDefInPow = UN_SUPPORT_INT_VALUE;
        stdPow.maxCFPDefInPow = UN_SUPPORT_INT_VALUE;
        stdPow.minCFPDefInPow = UN_SUPPORT_INT_VALUE;
        
        // Every per-attribute code starts as a success with code 0, so only attributes named in an
        // error row ever show a failure.
        stdPow.inPowErrCode.isSuccess = true;
        stdPow.inPowErrCode.retCode = BigInteger.valueOf(0);
        stdPow.maxCFPInPowErrCode.isSuccess = true;
        stdPow.maxCFPInPowErrCode.retCode = BigInteger.valueOf(0);
        stdPow.maxCFPInPowHighErrCode.isSuccess = true;
        stdPow.maxCFPInPowHighErrCode.retCode = BigInteger.valueOf(0);
        stdPow.maxCFPInPowLowErrCode.isSuccess = true;
        stdPow.maxCFPInPowLowErrCode.retCode = BigInteger.valueOf(0);
        stdPow.maxInPowErrCode.isSuccess = true;
        stdPow.maxInPowErrCode.retCode = BigInteger.valueOf(0);
        stdPow.maxInPowHighErrCode.isSuccess = true;
        stdPow.maxInPowHighErrCode.retCode = BigInteger.valueOf(0);
        stdPow.maxInPowLowErrCode.isSuccess = true;
        stdPow.maxInPowLowErrCode.retCode = BigInteger.valueOf(0);
        stdPow.maxOutPowErrCode.isSuccess = true;
        stdPow.maxOutPowErrCode.retCode = BigInteger.valueOf(0);
        stdPow.maxRefOutPowErrCode.isSuccess = true;
        stdPow.maxRefOutPowErrCode.retCode = BigInteger.valueOf(0);
        stdPow.maxWorkPowErrCode.isSuccess = true;
        stdPow.maxWorkPowErrCode.retCode = BigInteger.valueOf(0);
        stdPow.minRefOutPowErrCode.isSuccess = true;
        stdPow.minRefOutPowErrCode.retCode = BigInteger.valueOf(0);
        stdPow.minWorkPowErrCode.isSuccess = true;
        stdPow.minWorkPowErrCode.retCode = BigInteger.valueOf(0);
        stdPow.outPowErrCode.isSuccess = true;
        stdPow.outPowErrCode.retCode = BigInteger.valueOf(0);
        stdPow.pumpMaxInPowErrCode.isSuccess = true;
        stdPow.pumpMaxInPowErrCode.retCode = BigInteger.valueOf(0);
        stdPow.pumpMinInPowErrCode.isSuccess = true;
        stdPow.pumpMinInPowErrCode.retCode = BigInteger.valueOf(0);
        stdPow.stdInPowErrCode.isSuccess = true;
        stdPow.stdInPowErrCode.retCode = BigInteger.valueOf(0);
        stdPow.stdOutPowErrCode.isSuccess = true;
        stdPow.stdOutPowErrCode.retCode = BigInteger.valueOf(0);
        stdPow.totalErrCode.isSuccess = true;
        stdPow.totalErrCode.retCode = BigInteger.valueOf(0);
        
        stdPow.minCFPInPowErrCode.isSuccess = true;
        stdPow.minCFPInPowErrCode.retCode = BigInteger.valueOf(0);
        stdPow.minInPowErrCode.isSuccess = true;
        stdPow.minInPowErrCode.retCode = BigInteger.valueOf(0);
        stdPow.minInPowHighErrCode.isSuccess = true;
        stdPow.minInPowHighErrCode.retCode = BigInteger.valueOf(0);
        stdPow.minInPowLowErrCode.isSuccess = true;
        stdPow.minInPowLowErrCode.retCode = BigInteger.valueOf(0);
        stdPow.minCFPInPowHighErrCode.isSuccess = true;
        stdPow.minCFPInPowHighErrCode.retCode = BigInteger.valueOf(0);
        stdPow.minCFPInPowLowErrCode.isSuccess = true;
        stdPow.minCFPInPowLowErrCode.retCode = BigInteger.valueOf(0);
        stdPow.minOutPowErrCode.isSuccess = true;
        stdPow.minOutPowErrCode.retCode = BigInteger.valueOf(0);
        stdPow.minCFPOutPowErrCode.isSuccess = true;
        stdPow.minCFPOutPowErrCode.retCode = BigInteger.valueOf(0);
        stdPow.maxCFPOutPowErrCode.isSuccess = true;
        stdPow.maxCFPOutPowErrCode.retCode = BigInteger.valueOf(0);
        
        stdPow.maxDefInPowErrcode.isSuccess = true;
        stdPow.maxDefInPowErrcode.retCode = BigInteger.valueOf(0);
        stdPow.minDefInPowErrcode.isSuccess = true;
        stdPow.minDefInPowErrcode.retCode = BigInteger.valueOf(0);
        stdPow.maxCFPDefInPowErrcode.isSuccess = true;
        stdPow.maxCFPDefInPowErrcode.retCode = BigInteger.valueOf(0);
        stdPow.minCFPDefInPowErrcode.isSuccess = true;
        stdPow.minCFPDefInPowErrcode.retCode = BigInteger.valueOf(0);
    }
    
    public static float rebackDataRelation(float paraData) {
        // Device text to record units: -3.5 becomes -35.0. Float arithmetic can leave a value such
        // as -35.7 slightly off, and the callers' int casts then truncate it.
        return paraData * 10;
    }
    
    public static float contdataRelation(float paraData) {
        // Record units to device text: -35 becomes -3.5. addSetPowerPara widens the int to float
        // before dividing.
        return paraData / 10;
    }
    
    public static void encodeAsnDateTimeType(AsnDateTimeType stdInPowTime, long time) {
        // Uses the JVM default zone, so the same instant gives different fields on servers in
        // different zones.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTimeInMillis(time);

        stdInPowTime.year = BigInteger.valueOf(calendar.get(Calendar.YEAR));
        // Calendar months count from 0, so one is added: a January instant is stored as month 1.
        stdInPowTime.month = BigInteger.valueOf(calendar.get(Calendar.MONTH) + 1);
        stdInPowTime.day = BigInteger.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        stdInPowTime.hour = BigInteger.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        stdInPowTime.minute = BigInteger.valueOf(calendar.get(Calendar.MINUTE));
        stdInPowTime.second = BigInteger.valueOf(calendar.get(Calendar.SECOND));
    }
    
    public static boolean isQueryPowerByBoard(AsnPowerPortIndexList portList) {
        // True when no entry names a non-zero in-port. An empty list, or entries with a null
        // inPortInfo, also give true.
        boolean bPowerByBoardFlag = true;
        for(Object obj : portList) {
            AsnPowerPortIndex portIndex = (AsnPowerPortIndex) obj;
            if(portIndex.inPortInfo != null && 0 != portIndex.inPortInfo.portID) {
                bPowerByBoardFlag = false;
            }
        }
        
        return bPowerByBoardFlag;
        
    }
    
    public static void addSetPowerPara(AsnPowerPortIndex portindex, RowParams rowparams) {
        // Read once, so the in-port and out-port time stamps written by this call are equal.
        long curTime = getCurrentUTCTime();      
        Param param = null;
        // Each value is sent only when it is neither sentinel. Standard and work powers are
        // divided by 10 (-35 becomes "-3.5"), and the limits are sent as raw integers.
        if (portindex.stdInPow != UN_SUPPORT_INT_VALUE && portindex.stdInPow != UNKNOWN_INT_VALUE) {
            param = new Param("W32PORT_ATTR_STDINPOW", String.valueOf(contdataRelation(portindex.stdInPow)));
            rowparams.addParam(param);
            param = new Param("W32PORT_ATTR_STDINPOWTIME", String.valueOf(curTime));
            rowparams.addParam(param);
        }
        if(portindex.minWorkPow != UN_SUPPORT_INT_VALUE && portindex.minWorkPow != UNKNOWN_INT_VALUE) {            
            param = new Param("W32PORT_ATTR_MINWORKPOW", String.valueOf(contdataRelation(portindex.minWorkPow)));
            rowparams.addParam(param);
        }
        if(portindex.maxWorkPow != UN_SUPPORT_INT_VALUE && portindex.maxWorkPow != UNKNOWN_INT_VALUE) {            
            param = new Param("W32PORT_ATTR_MAXWORKPOW", String.valueOf(contdataRelation(portindex.maxWorkPow)));
            rowparams.addParam(param);
        }
        if(portindex.minInPow != UN_SUPPORT_INT_VALUE && portindex.minInPow != UNKNOWN_INT_VALUE) {
            param = new Param("W32PORT_ATTR_MININPOW", String.valueOf(portindex.minInPow));
            rowparams.addParam(param);
            // When only the min is supplied and the max is unknown, the max is sent as
            // "2147483646" so both bounds travel together. An unsupported max is not sent.
            if(portindex.maxInPow == UNKNOWN_INT_VALUE) {
                param = new Param("W32PORT_ATTR_MAXINPOW", String.valueOf(UNKNOWN_INT_VALUE));
                rowparams.addParam(param);
            }          
        }
        // The mirror of the min rule. When both bounds are real values, each is added exactly
        // once.
        if(portindex.maxInPow != UN_SUPPORT_INT_VALUE && portindex.maxInPow != UNKNOWN_INT_VALUE) {
            param = new Param("W32PORT_ATTR_MAXINPOW", String.valueOf(portindex.maxInPow));
            rowparams.addParam(param); 
            if(portindex.minInPow == UNKNOWN_INT_VALUE) {
                param = new Param("W32PORT_ATTR_MININPOW", String.valueOf(UNKNOWN_INT_VALUE));
                rowparams.addParam(param);
            }
        }
        // The same pairing rule as for the input bounds, applied to the output min and max.
        if(portindex.minOutPow != UN_SUPPORT_INT_VALUE && portindex.minOutPow != UNKNOWN_INT_VALUE) {
            param = new Param("W32PORT_ATTR_MINOUTPOW", String.valueOf(portindex.minOutPow));
            rowparams.addParam(param);
            if(portindex.maxOutPow == UNKNOWN_INT_VALUE) {
                param = new Param("W32PORT_ATTR_MAXOUTPOW", String.valueOf(UNKNOWN_INT_VALUE));
                rowparams.addParam(param);
            }          
        }
        if(portindex.maxOutPow != UN_SUPPORT_INT_VALUE && portindex.maxOutPow != UNKNOWN_INT_VALUE) {
            param = new Param("W32PORT_ATTR_MAXOUTPOW", String.valueOf(portindex.maxOutPow));
            rowparams.addParam(param); 
            if(portindex.minOutPow == UNKNOWN_INT_VALUE) {
                param = new Param("W32PORT_ATTR_MINOUTPOW", String.valueOf(UNKNOWN_INT_VALUE));
                rowparams.addParam(param);
            }
        }
        if (portindex.stdOutPow != UN_SUPPORT_INT_VALUE && portindex.stdOutPow != UNKNOWN_INT_VALUE) {
            param = new Param("W32PORT_ATTR_STDOUTPOW", String.valueOf(contdataRelation(portindex.stdOutPow)));
            rowparams.addParam(param);
            param = new Param("W32PORT_ATTR_STDOUTPOWTIME", String.valueOf(curTime));
            rowparams.addParam(param);
        }
        // The CFP and default bounds are sent as raw integers, one by one, with no pairing.
        if (portindex.minCFPInPow != UN_SUPPORT_INT_VALUE && portindex.minCFPInPow != UNKNOWN_INT_VALUE) {
            param = new Param("W32PORT_ATTR_CFPMININPOW", String.valueOf(portindex.minCFPInPow));
            rowparams.addParam(param);
        }
        if (portindex.maxCFPInPow != UN_SUPPORT_INT_VALUE && portindex.maxCFPInPow != UNKNOWN_INT_VALUE) {
            param = new Param("W32PORT_ATTR_CFPMAXINPOW", String.valueOf(portindex.maxCFPInPow));
            rowparams.addParam(param);
        }
        
        if (portindex.maxDefInPow != UN_SUPPORT_INT_VALUE && portindex.maxDefInPow != UNKNOWN_INT_VALUE) {
            param = new Param("W32PORT_ATTR_MAXINPOW_DEFAULT", String.valueOf(portindex.maxDefInPow));
            rowparams.addParam(param);
        }
        
        if (portindex.minDefInPow != UN_SUPPORT_INT_VALUE && portindex.minDefInPow != UNKNOWN_INT_VALUE) {
            param = new Param("W32PORT_ATTR_MININPOW_DEFAULT", String.valueOf(portindex.minDefInPow));
            rowparams.addParam(param);
        }
        if (portindex.maxCFPDefInPow != UN_SUPPORT_INT_VALUE && portindex.maxCFPDefInPow != UNKNOWN_INT_VALUE) {
            param = new Param("W32PORT_ATTR_CFPMAXINPOW_DEFAULT", String.valueOf(portindex.maxCFPDefInPow));
            rowparams.addParam(param);
        }
        
        if (portindex.minCFPDefInPow != UN_SUPPORT_INT_VALUE && portindex.minCFPDefInPow != UNKNOWN_INT_VALUE) {
            param = new Param("W32PORT_ATTR_CFPMININPOW_DEFAULT", String.valueOf(portindex.minCFPDefInPow));
            rowparams.addParam(param);
        }
    }
    
    /**
     * When a new min input, max input or max output is given, fills in unsupported input bounds from the
     * current record so that both bounds are sent together.
     */
    public static void rebaseAsnPowerPortInfo(AsnPowerPortIndex portindex, AsnPowerPortInfo powerport, Map<String, AsnStdPowNew> mapPower) {
        String portkey =  createPortIndex(powerport);
        // With no current record for the port, portindex is left unchanged.
        if(mapPower.containsKey(portkey)) {
            // && binds tighter than ||, so this tests three separate "real value" conditions. Any
            // one of them is enough.
            if(portindex.minInPow != UN_SUPPORT_INT_VALUE && portindex.minInPow != UNKNOWN_INT_VALUE
                    || portindex.maxInPow != UN_SUPPORT_INT_VALUE && portindex.maxInPow != UNKNOWN_INT_VALUE
                    || portindex.maxOutPow != UN_SUPPORT_INT_VALUE && portindex.maxOutPow != UNKNOWN_INT_VALUE) {
                // Only the unsupported sentinel is filled in, not unknown. The copied value can
                // itself be a sentinel left by initPowerData.
                if(portindex.minInPow == UN_SUPPORT_INT_VALUE) {
                    portindex.minInPow = mapPower.get(portkey).minInPow;
                }
                if(portindex.maxInPow == UN_SUPPORT_INT_VALUE) {
                    portindex.maxInPow = mapPower.get(portkey).maxInPow;
                }
            }
        }
    }
    
    public static Set<Integer> getSupportOpticalPowerBoardList(int neid) {
        Set<Integer> setSlot = new HashSet<Integer>();
        // The board list is fetched before the NE lookup. An unknown NE returns an empty set.
        Result<List<TETransBoard>> resultBoardList = TEOtnFlayerServiceCenter.getTEMOService()
                .getBoardByNe(neid);
        TETransNE neobj = TEOtnFlayerServiceCenter.getTENEListIF().getNE(neid);
        if (neobj == null) {
            log.error("NEID error:" + neid);
            return setSlot;
        }
        
        // An invalid board result also gives an empty set. Each board's type is checked against
        // function ID 8246 as given.
        if (resultBoardList.isValid()) {
            for (TETransBoard board : resultBoardList.getResultObj()) {
                Result<Boolean> result = TEU2KClientFunID.isBoardSupportFunc(neobj, board.getType(), 8246);
                if(result.isSucess() && result.getResultObj()) {
                    // A set is used, so two boards reporting the same slot count once.
                    setSlot.add(board.getSlotid());
                }
            }
        }
        return setSlot;
    }
    
    public static void addSetPowerPara(OpticalInfo opticalInfo, RowParams rowparams) {
        long curTime = getCurrentUTCTime();
        Param param = null;

        if (opticalInfo.getRxUserBaseLine() != null) {
            // The baseline text must be an integer, or Integer.valueOf throws. The value is
            // divided by 10, so 35 becomes "3.5".
            int stdinPow = Integer.valueOf(opticalInfo.getRxUserBaseLine());
            if (stdinPow != UN_SUPPORT_INT_VALUE && stdinPow != UNKNOWN_INT_VALUE) {
                param = new Param("W32PORT_ATTR_STDINPOW",
                        String.valueOf(contdataRelation(stdinPow)));
                rowparams.addParam(param);
                param = new Param("W32PORT_ATTR_STDINPOWTIME", String.valueOf(curTime));
                rowparams.addParam(param);
            }
        }

        if (opticalInfo.getOptRxLowWarn() != null) {
            // Each Integer is unboxed for the compare, so the null check above must come first.
            if (opticalInfo.getOptRxLowWarn() != UN_SUPPORT_INT_VALUE && opticalInfo.getOptRxLowWarn() != UNKNOWN_INT_VALUE) {
                // Float division: 35 gives "3.5" and -180 gives "-18.0".
                param = new Param("W32PORT_ATTR_MINWORKPOW", String.valueOf(Float.valueOf(opticalInfo.getOptRxLowWarn().intValue())/10));
                rowparams.addParam(param);
            }
        }

        if (opticalInfo.getOptRxHighWarn() != null) {
            if (opticalInfo.getOptRxHighWarn() != UN_SUPPORT_INT_VALUE && opticalInfo.getOptRxHighWarn() != UNKNOWN_INT_VALUE) {
                param = new Param("W32PORT_ATTR_MAXWORKPOW", String.valueOf(Float.valueOf(opticalInfo.getOptRxHighWarn().intValue())/10));
                rowparams.addParam(param);
            }
        }

        if (opticalInfo.getTxUserBaseLine() != null) {
            int stdOutPow = Integer.valueOf(opticalInfo.getTxUserBaseLine());
            if (stdOutPow != UN_SUPPORT_INT_VALUE && stdOutPow != UNKNOWN_INT_VALUE) {
                param = new Param("W32PORT_ATTR_STDOUTPOW",
                        String.valueOf(contdataRelation(stdOutPow)));
                rowparams.addParam(param);
                param = new Param("W32PORT_ATTR_STDOUTPOWTIME", String.valueOf(curTime));
                rowparams.addParam(param);
            }
        }

        // The null check comes first so that unboxing cannot throw. A real low alarm is sent
        // unscaled.
        if (opticalInfo.getOptRxLowAlarm() != null
                && opticalInfo.getOptRxLowAlarm() != UN_SUPPORT_INT_VALUE && opticalInfo.getOptRxLowAlarm() != UNKNOWN_INT_VALUE) {
            param = new Param("W32PORT_ATTR_CFPMININPOW", String.valueOf(opticalInfo.getOptRxLowAlarm()));
            rowparams.addParam(param);
        }else if(opticalInfo.getOptRxHighAlarm() != null
                && opticalInfo.getOptRxHighAlarm() != UN_SUPPORT_INT_VALUE
                && opticalInfo.getOptRxHighAlarm() != UNKNOWN_INT_VALUE) {
            // When only the high alarm is given, the stored low alarm is read back and sent with
            // it. Stored "-3.5" becomes -35.0 and then -35; a missing value sends nothing.
            String attrValue = getAttrByOTNPathAttr(opticalInfo.getDevID(),
                    opticalInfo.getSlotID(), opticalInfo.getParentRelPosition(), 1, "W32PORT_ATTR_CFPMININPOW");
            if(null != attrValue && !attrValue.equals(UNKNOWN_STR_VALUE)){
                float value = Float.valueOf(attrValue);
                int ivalue = (int)(value * 10);
                param = new Param("W32PORT_ATTR_CFPMININPOW", String.valueOf(ivalue));
                rowparams.addParam(param);
            }
        }

        if (opticalInfo.getOptRxHighAlarm() != null
                && opticalInfo.getOptRxHighAlarm() != UN_SUPPORT_INT_VALUE && opticalInfo.getOptRxHighAlarm() != UNKNOWN_INT_VALUE) {
            param = new Param("W32PORT_ATTR_CFPMAXINPOW", String.valueOf(opticalInfo.getOptRxHighAlarm()));
            rowparams.addParam(param);
        }else if(opticalInfo.getOptRxLowAlarm() != null
              && opticalInfo.getOptRxLowAlarm() != UN_SUPPORT_INT_VALUE
              && opticalInfo.getOptRxLowAlarm() != UNKNOWN_INT_VALUE){
                 // The mirror case: only the low alarm is given, so the stored high alarm is read
                 // back and sent with it.
                 String attrValue = getAttrByOTNPathAttr(opticalInfo.getDevID(),
                         opticalInfo.getSlotID(), opticalInfo.getParentRelPosition(), 1, "W32PORT_ATTR_CFPMAXINPOW");
                 if(null != attrValue && !attrValue.equals(UNKNOWN_STR_VALUE)){
                     float value = Float.valueOf(attrValue);
                     int ivalue = (int)(value * 10);
                     param = new Param("W32PORT_ATTR_CFPMAXINPOW", String.valueOf(ivalue));
                     rowparams.addParam(param);
                }
        }

        // The open and close values are sent unscaled under the attribute names in the next lines.
        if (opticalInfo.getOptAlsTimeOpen() != null) {
            if (opticalInfo.getOptAlsTimeOpen() != UN_SUPPORT_INT_VALUE
                    && opticalInfo.getOptAlsTimeOpen() != UNKNOWN_INT_VALUE) {
                param = new Param("W32PORT_ATTR_MAXINPOW",
                        String.valueOf(opticalInfo.getOptAlsTimeOpen()));
                rowparams.addParam(param);
            }
        }

        if (opticalInfo.getOptAlsTimeClose() != null) {
            if (opticalInfo.getOptAlsTimeClose() != UN_SUPPORT_INT_VALUE
                    && opticalInfo.getOptAlsTimeClose() != UNKNOWN_INT_VALUE) {
                param = new Param("W32PORT_ATTR_MININPOW",
                        String.valueOf(opticalInfo.getOptAlsTimeClose()));
                rowparams.addParam(param);
            }
        }

        // The transmit bounds are sent only as a pair. If either is missing or a sentinel, neither
        // is sent.
        if (opticalInfo.getOptTxHighWarn() != null && opticalInfo.getOptTxLowWarn() != null) {
            if (opticalInfo.getOptTxHighWarn() != UN_SUPPORT_INT_VALUE
                    && opticalInfo.getOptTxHighWarn() != UNKNOWN_INT_VALUE
                    && opticalInfo.getOptTxLowWarn() != UN_SUPPORT_INT_VALUE
                    && opticalInfo.getOptTxLowWarn() != UNKNOWN_INT_VALUE) {
                param = new Param("W32PORT_ATTR_MAXOUTPOW",
                        String.valueOf(opticalInfo.getOptTxHighWarn()));
                rowparams.addParam(param);
                param = new Param("W32PORT_ATTR_MINOUTPOW",
                        String.valueOf(opticalInfo.getOptTxLowWarn()));
                rowparams.addParam(param);
            }
        }
    }
    
    private static String getAttrByOTNPathAttr(int neID, int slotID, int portID,int pathID,String attrName){
        // The sample object supplies the values for the five fields named in fieldname. Those
        // names must match TEOTNPathAttr's property names.
        TEOTNPathAttr sample = new TEOTNPathAttr();
        sample.setDevID(neID);
        sample.setSlotID(slotID);
        sample.setPortID(portID);
        sample.setPathID(pathID);
        sample.setName(attrName);
        Context ctx = new Context();
        // A new Context and the default DAO are taken on every call.
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        Collection<TEOTNPathAttr> fieldCond = new ArrayList<TEOTNPathAttr>();
        fieldCond.add(sample);

        String[] fieldname = { "devID", "slotID", "portID", "pathID", "name" };
        try {
            Collection<TEOTNPathAttr> paths = dao.queryByFields(
                    TEOTNPathAttr.class, fieldname, fieldCond, false);
            // Returns the first match in the order the DAO gives, and null when nothing matches.
            for (Iterator iterator = paths.iterator(); iterator.hasNext();) {
                TEOTNPathAttr pathMO = (TEOTNPathAttr) iterator.next();
                return pathMO.getValue();
            }
        } catch (VMFException e) {
            log.error("cann't get path for neid=" + neID + " slotid=" + slotID
                    + "- portid=" + portID + "- pathid=" + pathID + "-.", e);
            return null;
        }catch(Exception ex){
            log.error("cann't get path for neid=" + neID + " slotid=" + slotID
                    + "- portid=" + portID + "- pathid=" + pathID + "-.",ex);
            return null;
        }
        return null;
    }
}
