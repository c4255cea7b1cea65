/*
 * Static helpers for the alarm adapter. They turn alarm-level text and timestamp strings into
 * numeric and ASN date forms, map a TTP index (NE, slot, port) to an object type plus instance
 * text, look up device types, resolve a user ID from a token, and write operation logs. The device
 * service is fetched through Activator and cached in a static field, which getDevTypeByID reads
 * via getDevService. For TTP mapping, getObjInstanceByTTP picks the level and calls
 * getBoardInstanceByTTP or getPortNameByTTP; the latter defers to a registered IAlarmExtPoint when
 * there is one.
 */
package com.huawei.vmf.adapter.alarm.common;

import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.communicate.util.UserInfo;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.vmf.adapter.alarm.Activator;
import com.huawei.vmf.adapter.asn.common.AsnDateTimeType;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.extendpoint.alarm.IAlarmExtPoint;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlarmCommon {

    private static final Logger LOGGER = LoggerFactory.getLogger(AlarmCommon.class);

    // 告警OBj_TYPE
    public static final int OBJECTSTID = 1; // 网元对应的对象类型(V6)
    public static final int OBJECTTID = 4; // 网元对应的对象类型（V6）
    public static final int OBJECTSTID_V8 = 200; // 网元对应的对象类型(V8)
    public static final int OBJECTTID_V8 = 20; // 网元对应的对象类型（V8）
    // 默认值
    public static final int DEFALT_DEVID = -1;
    
    // 告警级别描述
    private static final String ALMLVL_DES_CRITICAL = "Critical";
    private static final String ALMLVL_DES_MAJOR = "Major";
    private static final String ALMLVL_DES_MINOR = "Minor";
    private static final String ALMLVL_DES_WARNING = "Warning";
    
    // 告警级别数值
    private static final int ALMLVL_VALUE_CRITICAL = 1;
    private static final int ALMLVL_VALUE_MAJOR = 2;
    private static final int ALMLVL_VALUE_MINOR = 3;
    private static final int ALMLVL_VALUE_WARNING = 4;
    
    // 时间格式
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    
    /**
     * Cached device service; null until getDevService succeeds, and still null if the lookup
     * throws, so the next call tries again.
     */
    private static IDeviceService deviceService;
    
    // operate result
    public static final int OPER_SUCCESS = 0;
    public static final int OPER_NOTOK = 2;
    public static final int OPER_FAIL = -1;

    /**
     * 
     * 功能描述:告警级别转换<br>
     * 功能详细描述:将String类型的告警级别转换成int类型格式<br>
     * 
     * 
     * @param alarmLevel 告警级别
     * @return iAlmLevel 告警级别
     */
    public static int convertAlmLevel(String alarmLevel) {
    	// Matching ignores case, so "MAJOR" and "major" both give 2; any other text, including
    	// null (equalsIgnoreCase returns false for it), gives 0.
    	int iAlmLevel;

        if (ALMLVL_DES_CRITICAL.equalsIgnoreCase(alarmLevel)) { // 忽略大小写
            iAlmLevel = ALMLVL_VALUE_CRITICAL; // critical
        } else if (ALMLVL_DES_MAJOR.equalsIgnoreCase(alarmLevel)) {
            iAlmLevel = ALMLVL_VALUE_MAJOR; // major
        } else if (ALMLVL_DES_MINOR.equalsIgnoreCase(alarmLevel)) {
            iAlmLevel = ALMLVL_VALUE_MINOR; // minor
        } else if (ALMLVL_DES_WARNING.equalsIgnoreCase(alarmLevel)) {
            iAlmLevel = ALMLVL_VALUE_WARNING; // warning
        } else {
            iAlmLevel = 0; // INVALID
        }

        return iAlmLevel;
    }
    
    /**
     * 
     * 功能描述:日期转换<br>
     * 功能详细描述:将String类型的日期转换成AsnDateTimeType类型格式<br>
     * 
     * 
     * @param strdate 时间
     * @return 日期
     */
    public static AsnDateTimeType decodeDateTime(String strdate) {

        AsnDateTimeType dateTime = new AsnDateTimeType();
        Date date = null;
        if (null == strdate) {
            return null;
        }

        // A new formatter is made on each call instead of being shared, since SimpleDateFormat is
        // not thread-safe. The pattern has no zone, so the text is read in the JVM default time
        // zone; parse reads from the start and ignores trailing text, and the lenient default
        // rolls out-of-range fields over.
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
        try {

            date = dateFormat.parse(strdate);
        } catch (ParseException e) {
            // Unparseable text is logged and gives null, the same result as a null input.
            String errinfo = "adateFormat.parse failed!strdate = " + strdate;
            LOGGER.error(errinfo);
            return null;
        }
        Calendar cal = GregorianCalendar.getInstance();
        cal.setTime(date);
        dateTime.year = BigInteger.valueOf(cal.get(Calendar.YEAR)); // 年
        // Calendar.MONTH is zero-based, so January (0) is stored as 1.
        dateTime.month = BigInteger.valueOf(cal.get(Calendar.MONTH) + 1); // 月
        dateTime.day = BigInteger.valueOf(cal.get(Calendar.DAY_OF_MONTH)); // 日
        dateTime.hour = BigInteger.valueOf(cal.get(Calendar.HOUR_OF_DAY)); // 时
        dateTime.minute = BigInteger.valueOf((cal.get(Calendar.MINUTE))); // 分
        dateTime.second = BigInteger.valueOf(cal.get(Calendar.SECOND)); // 秒

        return dateTime;
    
    }	
	
    /**
     * 
     * 功能描述:获取设备类型<br>
     * 功能详细描述:通过设备服务获取设备类型<br>
     * 
     * 
     * @param neID 网元ID
     * @return DevTypeID 网元类型
     */
    public static int getDevTypeByID(Integer neID) {
        // Stays 0 when neID is null, when the service returns no type info, or when it throws
        // VMFException, which is only logged.
        int devTypeID = 0;
        if (neID!=null) {
            IDeviceService devService = AlarmCommon.getDevService();
            try {
                DevTypeInfo devTypeInfo;
                devTypeInfo = devService.getDevTypeAndVersion(neID);
                if (devTypeInfo != null) {
                    devTypeID = devTypeInfo.getDevTypeID();
                }
            } catch (VMFException e) {
                LOGGER.error("get DevTypeAndVersion failed" + e.getErrorMessage());
            }
            
        }
        return devTypeID;
    }
    
    /**
     * 
     * 功能描述:写日志<br>
     */
    public static void log(int userID, int cmdID, int iReturn, int result, String ipAddr, String operateDesc) {
    	 // Passes userID, cmdID, ipAddr and operateDesc to WriteLog, together with fixed literal
    	 // arguments and the text that WriteLog.getString returns for "alarmmodule".
    	 WriteLog.writeLog(userID, cmdID, 0, 0, ipAddr, 4, 1, WriteLog.getString("alarmmodule"), operateDesc);
    }
    
    public static IDeviceService getDevService() {
        // Looks the service up on first use; once it is set, every later call reuses it.
        if (null == deviceService) {
            try {
                deviceService = (IDeviceService)Activator.getService(IDeviceService.class);
            } catch (VMFException e) {
                LOGGER.error("init templateInfoService failed");
            }
        }
        
        return deviceService;
    }
    
    public static Pair<Integer, String> getPortNameByTTP(QAsnTTPIndex singleTTP) {
        // When an IAlarmExtPoint is registered, its result replaces the local port lookup and the
        // name classification below.
        IAlarmExtPoint alarmExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(IAlarmExtPoint.class);
        if(null != alarmExtPoint) {
            return alarmExtPoint.getPortInstance(singleTTP.neID, singleTTP.slotID, singleTTP.portID);
        }
        
        // 设备框机箱号由于告警中未提供，所以只能固定为机箱1
        Port port = new Port();
        // Builds a Port key from the TTP for QueryHelper.getPortName; portID is masked to its low
        // 16 bits, so 0x00030005 gives position 5, and the sub-slot is DEFALT_DEVID (-1).
        port.setDevID(singleTTP.neID);
        port.setChassisID(1);
        port.setSlotID(singleTTP.slotID);
        port.setSubSlotID(AlarmCommon.DEFALT_DEVID);
        // 端口号只取低两字节
        port.setParentRelPosition(singleTTP.portID & 0xFFFF);

        String strPortName = QueryHelper.getPortName(port);
        // Classifies by substrings of the returned name: Ethernet-style names give 100, names with
        // "Cpos" give 99, and anything else gives 44 (AlarmStaticInfo's PORT_OBJTYPE value). The
        // Ethernet tests run first, so a name that matches both gets 100.
        if (strPortName.indexOf("100GE") != -1 || strPortName.indexOf("40GE") != -1
            || strPortName.indexOf("10GE") != -1 || strPortName.indexOf("Ethernet") != -1
            || strPortName.indexOf("GigabitEthernet") != -1) {
            // ObjType、ObjInstance
            return new Pair<Integer, String>(100, strPortName);
        }
        else if (strPortName.indexOf("Cpos") != -1) {
            // ObjType、ObjInstance
            return new Pair<Integer, String>(99, strPortName);
        }
        else {
            // ObjType、ObjInstance
            return new Pair<Integer, String>(44, strPortName);
        }
    }
    
    public static String getBoardInstanceByTTP(QAsnTTPIndex singleTTP) {
        // Instance text is the fixed chassis 1, a space, then the slot, so slot 3 gives "1 3".
        String strObjInstance = "";
        int iChassisId = 1;// 设备框机箱号由于告警中未提供，所以只能固定为机箱1
        int iSlotId = singleTTP.slotID;
        StringBuffer buf = new StringBuffer();
        buf.append(iChassisId);
        buf.append(" ");
        buf.append(iSlotId);
        strObjInstance = buf.toString();
        return strObjInstance;
    }
    
    public static Map<Integer, String> getObjInstanceByTTP(QAsnTTPIndex singleTTP) {
        // Each return path yields a map with exactly one entry, from object type to instance text.
        Map<Integer, String> mapObjTypeAndInstance = new HashMap<Integer, String>();
        int iDevID = singleTTP.neID;
        int iSlotID = singleTTP.slotID;
        int iPortID = singleTTP.portID;
        
        // NE ID 0 is checked first and gives type 0 with empty text, whatever the slot and port
        // are.
        if (0 == iDevID) {
            mapObjTypeAndInstance.put(0,"");
            return mapObjTypeAndInstance;
        }
        
        // Slot 0 means the whole NE (84, "NE"); otherwise port 0 means the board (58, via
        // getBoardInstanceByTTP); otherwise the port mapping applies. 84 and 58 equal
        // AlarmStaticInfo's NE_OBJTYPE and BOARD_OBJTYPE.
        if (0 == iSlotID) {
            // ObjType、ObjInstance
            mapObjTypeAndInstance.put(84, "NE");
        }
        else if (0 == iPortID) {
            // ObjType、ObjInstance
            mapObjTypeAndInstance.put(58, getBoardInstanceByTTP(singleTTP));
        }
        else {
            Pair<Integer, String> ttpInstance = getPortNameByTTP(singleTTP);
            // ObjType、ObjInstance
            mapObjTypeAndInstance.put(ttpInstance.getKey(),ttpInstance.getValue());
        }
        return mapObjTypeAndInstance;
    }
    
    /**
     * 将token转化成用户id。
     * 
     * @param strToken token
     * @return int 
     */
    public static int getUserIDFromToken(String strToken) {        
        // When TokenUtil finds no user, the case is logged and reported as user ID 0.
        UserInfo iMapUserInfo = TokenUtil.getUserInfo(strToken);
        if (null == iMapUserInfo) {
            LOGGER.error("iMapUserInfo is null.");
            return 0;
        }
        return iMapUserInfo.getUserID();
    }
}
