/*
 * Holds one alarm's attributes and turns them into display rows: serial number, type, level,
 * location (shelf, slot, board, port, path, function block), start and end times, and up to five
 * event parameter ints. parseAlarmParam must run first to fill three derived strings: the
 * monitored-object text, readable parameter text taken from TENEListConstant's alarm parameter
 * table, and a hex dump of the raw parameters. Until it runs, all three are empty. toRowParam and
 * toPrintRow then emit name/value Param rows, translating type and level through ALARM_SOURCE_FILE
 * and formatting times with the static TimeProccessor, which iniTimeProccessor must set
 * beforehand. Two alarms are equal exactly when their evtSerialNum values match.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.model.alarm.TEAlarmMonObjID;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 告警信息类
 */
public class TEAlarm {

    /**
     * 网元的fdn
     */
    private String strFdn = "";
    /**
     * 网元名称
     */
    private String meName = "";
    /**
     * 告警结束（清除）状态
     */
    private String endStatus = "";
    /**
     * 告警事件的流水号
     */
    private int evtSerialNum = -1;

    /**
     * 该告警对应的设备类型
     */
    private int eqType = 1;

    /**
     * 事件类型
     */
    private int alarmID = -1;

    /**
     * 告警名称
     */
    private String alarmName = null;

    /**
     * 告警类型
     */
    private int alarmType = -1;

    /**
     * 告警级别
     */
    private int alarmLevel = 0;

    /**
     * 当前告警所在机架ID
     */
    private int shelf = -1;

    /**
     * 当前告警所在槽位ID
     */
    private int slotID = -1;

    /**
     * 当前告警槽位单板类型ID
     */
    private int bdType = -1;

    /**
     * 当前告警所在单板名称
     */
    private String bdName = null;

    /**
     * 当前告警所在端口号
     */
    private int port = -1;

    /**
     * 当前告警所在端口名称
     */
    private String portName = "SDH";

    /**
     * 告警时隙位置
     */
    private int path = -1;

    /**
     * 功能块号
     */
    private int funcBlock = -1;

    /**
     * 功能块名称
     */
    private String fbName = "";

    /**
     * 当前事件状态
     */
    private int eventStatus = 0;

    /**
     * 开始时间
     */
    private Calendar startTime = null;

    /**
     * 结束时间
     */
    private Calendar endTime = null;

    /**
     * 告警详细原因
     */
    private String almDetail = null;

    /**
     * 告警原因描述
     */
    private String almReasion = null;

    /**
     * 告警语句参数描述
     */
    private int[] almEventParam = new int[5];

    /**
     * 当前告警定位对象
     */
    private String MonObject = "";

    /**
     * 告警语句参数描述字符串
     */
    private String almEventParamStr = "";

    /**
     * 告警语句参数的16进制显示
     */
    private String alarmDetailHexStr = "";

    /**
     * 时间处理定义，用于时间的显示
     */
    private static TimeZoneDateBean TimeProccessor = null;

    private static final int SLOTCONSTATNS = 100;

    /**
     * 参数是否超长标志
     */
    private boolean isLongParam = false;

    /**
     * Reasion String
     */
    private String asonString = "";

    /**
     * Evaluated once at class load as res, the platform separator, then alarmsource_ plus the
     * language and .ini. A later language change therefore does not alter which file supplies the
     * type and level labels.
     */
    public static final String ALARM_SOURCE_FILE = "res" + File.separator
            + "alarmsource_" + TENEListUtils.getLanguage() + ".ini";

    /**
     * 构造函数
     */
    public TEAlarm() {
    }

    /**
     * 构造函数
     */
    public TEAlarm(int evtSerialNum, int eqType, int alarmID, String alarmName,
            int alarmType, int alarmLevel, int shelf, int slotID, int bdType,
            String bdName, int port, String portName, int path, int funcBlock,
            String fbName, int eventStatus, Calendar startTime,
            String almDetail, String almReasion, int[] almEventParam) {
        this.evtSerialNum = evtSerialNum;
        this.eqType = eqType;
        this.alarmID = alarmID;
        this.alarmName = alarmName;
        this.alarmType = alarmType;
        this.alarmLevel = alarmLevel;
        this.shelf = shelf;
        this.slotID = slotID;
        this.bdType = bdType;
        this.bdName = bdName;
        this.port = port;
        this.portName = portName;
        this.path = path;
        this.funcBlock = funcBlock;
        this.fbName = fbName;
        this.eventStatus = eventStatus;
        this.startTime = startTime;
        this.almDetail = almDetail;
        this.almReasion = almReasion;
        // The parameter array is copied, so later writes to the caller's array don't reach this
        // alarm. Unlike setAlmEventParam, the copy keeps the caller's length, and a null array
        // throws NullPointerException.
        int[] array = new int[almEventParam.length];
        System.arraycopy(almEventParam, 0, array, 0, almEventParam.length);
        this.almEventParam = array;
    }

    public TEAlarm(int evtSerialNum, int eqType, int alarmID, String alarmName,
            int alarmType, int alarmLevel, int shelf, int slotID, int bdType,
            String bdName, int port, String portName, int path, int funcBlock,
            String fbName, int eventStatus, Calendar startTime,
            Calendar endTime, String almDetail, String almReasion,
            int[] almEventParam) {
        // Same as the constructor above but also sets endTime, so toRowParam and toPrintRow will
        // include an endTime param.
        this.evtSerialNum = evtSerialNum;
        this.eqType = eqType;
        this.alarmID = alarmID;
        this.alarmName = alarmName;
        this.alarmType = alarmType;
        this.alarmLevel = alarmLevel;
        this.shelf = shelf;
        this.slotID = slotID;
        this.bdType = bdType;
        this.bdName = bdName;
        this.port = port;
        this.portName = portName;
        this.path = path;
        this.funcBlock = funcBlock;
        this.fbName = fbName;
        this.eventStatus = eventStatus;
        this.startTime = startTime;
        this.endTime = endTime;
        this.almDetail = almDetail;
        this.almReasion = almReasion;
        int[] array = new int[almEventParam.length];
        System.arraycopy(almEventParam, 0, array, 0, almEventParam.length);
        this.almEventParam = array;
    }

    /**
     * setAsonString
     */
    public void setAsonString(String asonString) {
        this.asonString = asonString;
    }

    /**
     * getAsonString
     */
    public String getAsonString() {
        return asonString;
    }

    /**
     * setEndTime
     * 
     * @param endTime
     *            Calendar
     */
    public void setEndTime(Calendar endTime) {
        this.endTime = endTime;
    }

    /**
     * getEndTime
     * 
     * @return Calendar
     */
    public Calendar getEndTime() {
        return endTime;
    }

    /**
     * setEvtSerialNum
     * 
     * @param evtSerialNum
     *            int
     */
    public void setEvtSerialNum(int evtSerialNum) {
        this.evtSerialNum = evtSerialNum;
    }

    /**
     * setEqType
     * 
     * @param eqType
     *            int
     */
    public void setEqType(int eqType) {
        this.eqType = eqType;
    }

    /**
     * setAlarmID
     * 
     * @param alarmID
     *            int
     */
    public void setAlarmID(int alarmID) {
        this.alarmID = alarmID;
    }

    /**
     * setAlarmName
     * 
     * @param alarmName
     *            String
     */
    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    /**
     * setAlarmType
     * 
     * @param alarmType
     *            int
     */
    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    /**
     * setAlarmLevel
     * 
     * @param alarmLevel
     *            int
     */
    public void setAlarmLevel(int alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    /**
     * setShelf
     * 
     * @param shelf
     *            int
     */
    public void setShelf(int shelf) {
        this.shelf = shelf;
    }

    /**
     * setSlotID
     * 
     * @param slotID
     *            int
     */
    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }

    /**
     * setBdType
     * 
     * @param bdType
     *            int
     */
    public void setBdType(int bdType) {
        this.bdType = bdType;
    }

    /**
     * setBdName
     * 
     * @param bdName
     *            String
     */
    public void setBdName(String bdName) {
        this.bdName = bdName;
    }

    /**
     * setPort
     * 
     * @param port
     *            int
     */
    public void setPort(int port) {
        this.port = port;
    }

    /**
     * setPortName
     * 
     * @param portName
     *            String
     */
    public void setPortName(String portName) {
        this.portName = portName;
    }

    /**
     * setPath
     * 
     * @param path
     *            int
     */
    public void setPath(int path) {
        this.path = path;
    }

    /**
     * setFuncBlock
     * 
     * @param funcBlock
     *            int
     */
    public void setFuncBlock(int funcBlock) {
        this.funcBlock = funcBlock;
    }

    /**
     * setEventStatus
     * 
     * @param eventStatus
     *            int
     */
    public void setEventStatus(int eventStatus) {
        this.eventStatus = eventStatus;
    }

    /**
     * setStartTime
     * 
     * @param startTime
     *            Calendar
     */
    public void setStartTime(Calendar startTime) {
        this.startTime = startTime;
    }

    /**
     * setAlmDetail
     * 
     * @param almDetail
     *            String
     */
    public void setAlmDetail(String almDetail) {
        this.almDetail = almDetail;
    }

    /**
     * setAlmReasion
     * 
     * @param almReasion
     *            String
     */
    public void setAlmReasion(String almReasion) {
        this.almReasion = almReasion;
    }

    /**
     * setAlmEventParam
     * 
     * @param almEventParam
     *            int[]
     */
    public void setAlmEventParam(int[] almEventParam) {
        // Always stores a five-slot array. A shorter input is zero-padded, e.g. {3, 7} becomes {3,
        // 7, 0, 0, 0}, and an input longer than five throws ArrayIndexOutOfBoundsException.
        // parseAlarmParam does not skip the padding zeros; it only skips -1 and 255.
        int[] array = new int[5];
        System.arraycopy(almEventParam, 0, array, 0, almEventParam.length);
        this.almEventParam = array;
    }

    /**
     * getAlarmID
     * 
     * @return int
     */
    public int getAlarmID() {
        return alarmID;
    }

    /**
     * getAlarmName
     * 
     * @return String
     */
    public String getAlarmName() {
        // This null-to-empty conversion, also used by the other string getters, keeps toRowParam
        // from putting null values into its Params.
        if (alarmName == null) {
            return "";
        }
        return alarmName;
    }

    /**
     * getAlarmType
     * 
     * @return int
     */
    public int getAlarmType() {
        return alarmType;
    }

    /**
     * getAlarmLevel
     * 
     * @return int
     */
    public int getAlarmLevel() {
        return alarmLevel;
    }

    /**
     * getStartTime
     * 
     * @return Calendar
     */
    public Calendar getStartTime() {
        return startTime;
    }

    /**
     * getEqType
     * 
     * @return int
     */
    public int getEqType() {
        return eqType;
    }

    /**
     * getShelf
     * 
     * @return int
     */
    public int getShelf() {
        return shelf;
    }

    /**
     * getSlotID
     * 
     * @return int
     */
    public int getSlotID() {
        return slotID;
    }

    /**
     * getBdType
     * 
     * @return int
     */
    public int getBdType() {
        return bdType;
    }

    /**
     * getBdName
     * 
     * @return String
     */
    public String getBdName() {
        if (bdName == null) {
            return "";
        }

        return bdName;
    }

    /**
     * getPort
     * 
     * @return int
     */
    public int getPort() {
        return port;
    }

    /**
     * getPath
     * 
     * @return int
     */
    public int getPath() {
        return path;
    }

    /**
     * getFuncBlock
     * 
     * @return int
     */
    public int getFuncBlock() {
        return funcBlock;
    }

    /**
     * getPortName
     * 
     * @return String
     */
    public String getPortName() {
        if (portName == null) {
            return "";
        }
        return portName;
    }

    /**
     * getEventStatus
     * 
     * @return int
     */
    public int getEventStatus() {
        return eventStatus;
    }

    /**
     * getEvtSerialNum
     * 
     * @return int
     */
    public int getEvtSerialNum() {
        return evtSerialNum;
    }

    /**
     * getAlmDetail
     * 
     * @return String
     */
    public String getAlmDetail() {
        if (almDetail == null) {
            return "";
        }
        return almDetail;
    }

    /**
     * getAlmReasion
     * 
     * @return String
     */
    public String getAlmReasion() {
        if (almReasion == null) {
            return "";
        }
        return almReasion;
    }

    /**
     * getIsLongParam
     * 
     * @return boolean
     */
    public boolean getIsLongParam() {
        return isLongParam;
    }

    /**
     * setIsLongParam
     * 
     * @param isLongParam
     *            boolean
     */
    public void setIsLongParam(boolean isLongParam) {
        this.isLongParam = isLongParam;
    }

    /**
     * getAlmEventParam
     * 
     * @return int[]
     */
    public int[] getAlmEventParam() {
        // Returns a copy, so callers cannot change the stored parameters, and each call allocates
        // a new array.
        int[] array = new int[almEventParam.length];
        System.arraycopy(almEventParam, 0, array, 0, almEventParam.length);
        return array;
    }

    /**
     * equals
     *
     * @param obj Object
     * @return boolean
     */
    @Override
    public boolean equals(Object obj) {
        // Identity rests only on evtSerialNum and ignores every other field. Two alarms with the
        // same serial number but different locations or times are therefore equal and collapse
        // into one entry in a hash set or map.
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof TEAlarm)) {
            return false;
        }

        TEAlarm alm = (TEAlarm) obj;

        if (alm.getEvtSerialNum() == this.evtSerialNum) {
            return true;
        }

        return false;
    }

    /**
     * hashCode
     *
     * @return int
     */
    @Override
    public int hashCode() {
        // Returning the serial number keeps hashCode consistent with equals.
        return evtSerialNum;
    }

    /**
     * 得到功能块的名称
     * 
     * @return String
     */
    public String getFbName() {
        return fbName;
    }

    /**
     * 设置功能块的名称
     * 
     * @param fbName
     *            String
     */
    public void setFbName(String fbName) {
        this.fbName = fbName;
    }

    /**
     * toString
     * 
     * @return String
     */
    @Override
    public String toString() {
        // Shows only slot, port and path; the alarm ID and serial number are left out.
        return "TEALarm (slotid:" + slotID + " port:" + port + " path:" + path
                + ")";
    }

    /**
     * 得到定位对象
     * 
     * @return String
     */
    public String getMonObject() {
        return MonObject;
    }

    /**
     * 设置定位对象
     * 
     * @param monObject
     *            String
     */
    public void setMonObject(String monObject) {
        this.MonObject = monObject;
    }

    /**
     * 解析告警参数的静态方法，组成要显示的字符串
     * 
     * @param alarm
     *            该告警的对象
     * @param neID
     *            网元ID
     */
    public static void parseAlarmParam(TEAlarm alarm, int neID) {

        // The monitored-object text is built from the given neID plus this alarm's slot, function
        // block, port, path and ason string. decPathID is applied before toString, and the result
        // replaces MonObject.
        TEAlarmMonObjID tEAlarmMonObjID = new TEAlarmMonObjID();

        tEAlarmMonObjID.m_ulNEID = neID;
        tEAlarmMonObjID.m_usSlotID = alarm.getSlotID();
        tEAlarmMonObjID.m_usFBType = alarm.getFuncBlock();
        tEAlarmMonObjID.m_usPortID = alarm.getPort();
        tEAlarmMonObjID.m_usPathID = alarm.getPath();
        tEAlarmMonObjID.setAsonString(alarm.getAsonString());

        tEAlarmMonObjID.decPathID();

        alarm.MonObject = tEAlarmMonObjID.toString();

        StringBuffer buffer = new StringBuffer();
        // Reads the field directly rather than through getAlmEventParam, so no copy is made.
        int[] almEventParam = alarm.almEventParam;
        ArrayList alarmParaList = TENEListConstant.getInstance()
                .getAlarmParaList();
        TEAlarmPara tEAlarmPara = null;
        int nIndex = 0;
        int nPara = 0;

        // For each 0-based position i, the table index is i + 1. For example, the third parameter
        // (i = 2) is matched against entries with paraBit 3 or 6.
        for (int i = 0, length = almEventParam.length; i < length; i++) {
            nPara = almEventParam[i];
            if (nPara == -1 || nPara == 255) {
                continue; // 该值无意义
            }
            nIndex = i + 1;// 告警表参数从1开始

            // Alarm IDs 121 and 625 rewrite the value. With isLongParam, the first two parameters
            // combine as p[0]*100 + p[1] and nIndex becomes i, so {2, 5, ...} gives 205 at every
            // usable position. Otherwise a value above 32 is split: 70 becomes 70/32*100 + 70%32 =
            // 200 + 6 = 206, and 32 or less is kept.
            if (alarm.alarmID == 121 || alarm.alarmID == 625) {
                if (alarm.isLongParam) {
                    nIndex = i;
                    nPara = almEventParam[0] * 100 + almEventParam[1];
                }
                else if (nPara > 32) {
                    nPara = nPara / 32 * 100 + nPara % 32;
                }
            }

            // Scans the whole table for entries with this alarm ID whose paraBit is nIndex or
            // nIndex + 3. An entry with paraValue 255 appends its paraReq text followed by the
            // possibly rewritten value. Any other entry appends paraReq only when the raw,
            // unrewritten parameter equals its paraValue. Every matching entry appends its own
            // piece, each ending with a space.
            for (int j = 0, size = alarmParaList.size(); j < size; j++) {
                tEAlarmPara = (TEAlarmPara) alarmParaList.get(j);
                if (alarm.alarmID == tEAlarmPara.getAeID()) {
                    // 值 or 值状态
                    if (nIndex == tEAlarmPara.getParaBit()
                            || nIndex + 3 == tEAlarmPara.getParaBit()) {
                        if (tEAlarmPara.getParaValue() == 255) {
                            buffer.append(tEAlarmPara.getParaReq()).append(
                                    nPara).append(" ");
                        }
                        else if (almEventParam[i] == tEAlarmPara
                                .getParaValue()) {
                            buffer.append(tEAlarmPara.getParaReq()).append(" ");
                        }
                    }
                }
            }
        }

        alarm.setAlmEventParamStr(buffer.toString());

        buffer = new StringBuffer();
        // 得到字节码的16进制编码
        int paramSize = alarm.getAlmEventParam().length;
        // Each parameter becomes "0x" plus lower-case hex and a space, padded to two digits only
        // when it has one digit: {5, 171} gives "0x05 0xab ". Negative values print as eight hex
        // digits, so -1 gives "0xffffffff ".
        for (int k = 0; k < paramSize; k++) {
            int value = alarm.getAlmEventParam()[k];
            String eventParam = Integer.toHexString(value);
            String temp = "";
            if (eventParam.length() == 1) {
                temp = "0" + eventParam;
                buffer.append("0x" + temp + " ");
            }
            else {
                buffer.append("0x" + eventParam + " ");
            }
        }

        // The hex dump is what toRowParam later emits under the name alarmDetail.
        alarm.setalarmDetailHexStr(buffer.toString());
    }

    /**
     * 初始化时间处理对象
     * 
     * @param TP
     *            TimeZoneDateBean
     */
    public static void iniTimeProccessor(TimeZoneDateBean TP) {
        // Stores one formatter shared by every TEAlarm. toRowParam and toPrintRow dereference it,
        // so they throw NullPointerException until this is called with a non-null value.
        TimeProccessor = TP;
    }

    /**
     * toRowParam函数，定义了在TETableColumn表，本类的对应属性熟悉属性列名，为了设置RowParam或BusinessParam中的属性名称
     * 
     * @return RowParams
     */
    public RowParams toRowParam() {
        // Produces the table row. The alarmDetail and almEventParam params carry the strings built
        // by parseAlarmParam and are empty if it has not run.
        RowParams row = new RowParams();
        Param param = new Param();

        param.setName("evtSerialNum");
        param.setValue(String.valueOf(evtSerialNum));
        row.addParam(param);

        param = new Param();
        param.setName("eqType");
        param.setValue(String.valueOf(eqType));
        row.addParam(param);

        param = new Param();
        param.setName("alarmID");
        param.setValue(String.valueOf(alarmID));
        row.addParam(param);

        param = new Param();
        param.setName("alarmName");
        param.setValue(getAlarmName());
        row.addParam(param);

        param = new Param();
        param.setName("alarmType");

        // A type of -1 looks up the bare key alarmType; any other type appends its number, e.g.
        // type 3 uses key alarmType3 in ALARM_SOURCE_FILE. The level label below follows the same
        // rule.
        if (-1 == getAlarmType()) {
            param.setValue(TENEListUtils.getString("alarmType",
                    ALARM_SOURCE_FILE));
        }
        else {
            param.setValue(TENEListUtils.getString("alarmType"
                    + getAlarmType(), ALARM_SOURCE_FILE));
        }
        row.addParam(param);

        param = new Param();
        // level carries the raw number, while alarmLevel below carries its translated label, so
        // both forms reach the row.
        param.setName("level");
        param.setValue(getAlarmLevel() + "");
        row.addParam(param);

        param = new Param();
        param.setName("alarmLevel");

        if (-1 == getAlarmLevel()) {
            param.setValue(TENEListUtils.getString("alarmLevel",
                    ALARM_SOURCE_FILE));
        }
        else {
            param.setValue(TENEListUtils.getString("alarmLevel"
                    + getAlarmLevel(), ALARM_SOURCE_FILE));
        }
        row.addParam(param);

        param = new Param();
        param.setName("shelf");
        param.setValue(new Integer(getShelf()).toString());
        row.addParam(param);

        param = new Param();
        param.setName("monObj");
        param.setValue(getMonObject());
        row.addParam(param);

        // 结束时间的处理，以及数据的显示
        param = new Param();
        param.setName("startTime");
        // startTime must be set, or getStartTime().clone() throws NullPointerException. Conversion
        // works on a clone, so nothing done to it reaches the stored Calendar.
        param.setValue(TimeProccessor.calendarToTime((Calendar) getStartTime()
                .clone()));
        row.addParam(param);

        // An alarm without an end time gets no endTime param at all, rather than an empty one.
        if (endTime != null) {
            param = new Param();
            param.setName("endTime");
            param.setValue(TimeProccessor
                    .calendarToTime((Calendar) endTime.clone()));
            row.addParam(param);
        }

        param = new Param();
        param.setName("alarmdetailname");
        param.setValue(getAlmDetail());
        row.addParam(param);

        param = new Param();
        param.setName("almReasion");
        param.setValue(getAlmReasion());
        row.addParam(param);

        param = new Param();
        param.setName("alarmDetail");
        param.setValue(alarmDetailHexStr);
        row.addParam(param);

        param = new Param();
        param.setName("almEventParam");
        param.setValue(almEventParamStr);
        row.addParam(param);

        return row;
    }

    /**
     * toPrintRow，定义打印元素与对应本类属性的显示
     * 
     * @return RowParams
     */
    public RowParams toPrintRow() {
        // The print row is a subset of toRowParam: name, translated type and level, monitored
        // object and times. It uses the same -1 key rule and has the same need for TimeProccessor
        // and a non-null startTime.
        RowParams row = new RowParams();
        Param param = new Param();

        param.setName("alarmName");
        param.setValue(getAlarmName());
        row.addParam(param);

        param = new Param();
        param.setName("alarmType");

        if (-1 == getAlarmType()) {
            param.setValue(TENEListUtils.getString("alarmType",
                    ALARM_SOURCE_FILE));
        }
        else {
            param.setValue(TENEListUtils.getString("alarmType"
                    + getAlarmType(), ALARM_SOURCE_FILE));
        }

        row.addParam(param);

        param = new Param();
        param.setName("alarmLevel");

        if (-1 == getAlarmLevel()) {
            param.setValue(TENEListUtils.getString("alarmLevel",
                    ALARM_SOURCE_FILE));
        }
        else {
            param.setValue(TENEListUtils.getString("alarmLevel"
                    + getAlarmLevel(), ALARM_SOURCE_FILE));

        }
        row.addParam(param);

        param = new Param();
        param.setName("monObj");
        param.setValue(MonObject);
        row.addParam(param);

        // 告警结束时间的处理
        param = new Param();
        param.setName("startTime");
        param.setValue(TimeProccessor.calendarToTime((Calendar) getStartTime()
                .clone()));
        row.addParam(param);

        if (endTime != null) {
            param = new Param();
            param.setName("endTime");
            param.setValue(TimeProccessor
                    .calendarToTime((Calendar) getEndTime().clone()));
            row.addParam(param);
        }
        return row;
    }

    /**
     * getalarmDetailHexStr
     * 
     * @return String
     */
    public String getalarmDetailHexStr() {
        return alarmDetailHexStr;
    }

    /**
     * setalarmDetailHexStr
     * 
     * @param alarmDetail
     *            String
     */
    public void setalarmDetailHexStr(String alarmDetail) {
        this.alarmDetailHexStr = alarmDetail;
    }

    /**
     * 得到告警语句参数对应的值
     * 
     * @return String
     */
    public String getAlmEventParamStr() {
        return almEventParamStr;
    }

    /**
     * 设置得到告警参数
     * 
     * @param almEventParamStr
     *            String
     */
    public void setAlmEventParamStr(String almEventParamStr) {
        this.almEventParamStr = almEventParamStr;
    }

    public String getStrFdn() {
        return strFdn;
    }

    public void setStrFdn(String strFdn) {
        this.strFdn = strFdn;
    }

    public String getMeName() {
        return meName;
    }

    public void setMeName(String meName) {
        this.meName = meName;
    }

    public String getEndStatus() {
        return endStatus;
    }

    public void setEndStatus(String endStatus) {
        this.endStatus = endStatus;
    }

}
