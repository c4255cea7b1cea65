/*
 * Translates TL1 alarm fields between their wire strings, numeric codes and localized display
 * text, and resolves alarm definitions and monitoring modifiers for network element boards. The
 * string converters look up keys in the language-specific ini file named by ALARM_SOURCE_FILE,
 * while the alarm-definition lookups scan the shared TL1 alarm table held by TENEListConstant.
 * getUseableModName builds the MOD2 list for a port or path from TEAIDAndTypeList. It consults the
 * OTU board helpers isSupportPLDODU, isOTUBoardPort and isNotOTUBoard, and ends with addTcmMod2,
 * which expands ODU entries into their TCM variants. parseTL1AlarmBit locates a board's XML
 * description and hands its alarm packages to the one shared TEAlarmsdInterpreter.
 */
package com.huawei.nglct.tl1.nemanager;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.TESDFuncBlockRecord;
import com.huawei.nglct.nelist.model.alarm.TEAlarmsdInterpreter;
import com.huawei.nglct.ngwdm_pub.TETL1AIDTranslateRuleMgr;
import com.huawei.nglct.tl1.TEAIDAndTypeList;
import com.huawei.nglct.tl1.TEBoardSupportAlarmAID;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TETL1FaultUtil {
    /* 告警位置：近端 */
    public final static int NEAR_END = 1;

    /* 告警位置：远端 */
    public final static int FAR_END = 2;

    /* 告警位置/方向：无 */
    public final static int NONE_DIRECTION = 0;

    /* 告警方向：接收 */
    public final static int RECEIVE = 1;

    /* 告警方向：发送 */
    public final static int TRANSMIT = 2;

    /* 告警级别：紧急 */
    public final static int CRITICAL = 1;

    /* 告警级别：重要 */
    public final static int MAJOR = 2;

    /* 告警级别：次要 */
    public final static int MINOR = 3;

    /* 告警级别：不告警 */
    public final static int NOT_ALARM = 4;

    /* 告警级别：不报告 */
    public final static int NOT_REPORT = 5;

    /* 告警类型：COMMUNICATION ALARM */
    public final static int COMMUNICATION = 1;

    /* 告警类型：QUALITY OF SERVICE ALARM */
    public final static int SERVICE = 2;

    /* 告警类型：EQUIPMENT ALARM */
    public final static int EQUIPMENT = 3;

    /* 告警类型：PROCESS ERROR ALRM */
    public final static int PROCESS = 4;

    /* 告警类型：SECURITY ALARM */
    public final static int SECURITY = 5;

    /* 告警类型：ENVIROMENT ALARM */
    public final static int ENVIROMENT = 6;

    /**
     * Evaluated once when the class is initialised, so the language segment is whatever
     * TENEListUtils.getLanguage() returned then; a later language change does not alter the file
     * used by the convert methods below.
     */
    public final static String ALARM_SOURCE_FILE = "res" + File.separator + "alarmsource_"
            + TENEListUtils.getLanguage() + ".ini";

    /**
     * Single interpreter instance shared by every call of parseTL1AlarmBit; the class creates no
     * other.
     */
    private static TEAlarmsdInterpreter alarmsdInterpreter = new TEAlarmsdInterpreter();

    /**
     * 获取NEND或FEND
     * 
     * @param sTL1AlarmLocation
     * @return int
     */
    public static int getTL1AlarmLocation(String sTL1AlarmLocation) {
        // Null and any unrecognised token both give -1, which matches none of the location
        // constants; the comparison is case-sensitive, so "nend" also yields -1.
        if (sTL1AlarmLocation == null) {
            return -1;
        }

        if (sTL1AlarmLocation.equals("NEND")) {
            return NEAR_END;
        } else if (sTL1AlarmLocation.equals("FEND")) {
            return FAR_END;
        } else if (sTL1AlarmLocation.equals("")) {
            // An empty location maps to NONE_DIRECTION (0), which getTL1ArarmLocationStr turns
            // back into "", so the empty string round-trips.
            return NONE_DIRECTION;
        }
        return -1;
    }

    /**
     * 获取RCV或TRMT
     * 
     * @param direction
     * @return int
     */
    public static int getTL1AlarmDirection(String direction) {
        if (direction == null) {
            return -1;
        }

        // Three spellings collapse to NONE_DIRECTION; passed back through getTL1ArarmDirectionStr
        // they all come out as "", so "ALL" and "NODRCN" do not round-trip.
        if (direction.equals("ALL") || direction.equals("") || direction.equals("NODRCN")) {
            return NONE_DIRECTION;
        } else if (direction.equals("RCV")) {
            return RECEIVE;
        } else if (direction.equals("TRMT")) {
            return TRANSMIT;
        } else {
            return -1;
        }
    }

    /**
     * DESC:根据列表中联的告警/状态的事件位置号转换成为告警/状态的事件位置字符串</br>
     * EG: 1转换成为NEND
     * 
     * @param loc
     * @return
     */
    public static String getTL1ArarmLocationStr(int loc) {
        if (loc == NEAR_END) {
            return "NEND";
        } else if (FAR_END == loc) {
            return "FEND";
        } else {
            // Any code other than 1 or 2, including NONE_DIRECTION and the -1 error value from
            // getTL1AlarmLocation, becomes the empty string.
            return "";
        }
    }

    /**
     * DESC:根据列表中联的告警/状态的事件方向号转换成为告警/状态的事件方向字符串</br>
     * EG: 1转换成为RCV
     */
    public static String getTL1ArarmDirectionStr(int dir) {
        // TODO:要特别注意值域是否和接口吻合！！！
        if (NONE_DIRECTION == dir) {
            return "";
        } else if (RECEIVE == dir) {
            return "RCV";
        } else if (TRANSMIT == dir) {
            return "TRMT";
        } else {
            // Unknown codes such as -1 give "" just as NONE_DIRECTION does, so callers cannot tell
            // them apart from the result.
            return "";
        }
    }

    /**
     * 根据字符串获取告警级别
     * 
     * @param level -
     *            字符串， 紧急： CR， 重要： MJ，次要：MN ，不告警：NA ，不报告：NR
     * @return int
     */
    public static int getTL1AlarmLevel(String level) {

        // Null and unknown levels return 0, which lies outside the range CRITICAL (1) to
        // NOT_REPORT (5), so 0 marks a level that could not be parsed; matching is case-sensitive.
        if (level == null) {
            return 0;
        }

        if (level.equals("CR")) {
            return CRITICAL;
        } else if (level.equals("MJ")) {
            return MAJOR;
        } else if (level.equals("MN")) {
            return MINOR;
        } else if (level.equals("NA")) {
            return NOT_ALARM;
        } else if (level.equals("NR")) {
            return NOT_REPORT;
        } else {
            return 0;
        }
    }

    /**
     * 根据告警类型获取当前字符串
     * 
     * @param aeType -
     *            告警类型
     * @return String
     */
    public static String convertAlarmTypeToStr(int aeType) {

        // The key is formed from the numeric code, e.g. EQUIPMENT (3) looks up "alarmType_3"; what
        // comes back for a key absent from the file depends on TENEListUtils.getString.
        return TENEListUtils.getString("alarmType_" + aeType, ALARM_SOURCE_FILE);
    }

    /**
     * 根据告警当前信息获取当前字符串
     * 
     * @param alarmLocation -
     *            告警位置
     * @return String
     */
    public static String converAlarmLocation(String alarmLocation) {
        // Only the exact strings "NEND" and "FEND" get localized text; null, "" and any other
        // value show "-".
        if (alarmLocation == null) {
            return "-";
        } else if (alarmLocation.equals("NEND")) {
            return TENEListUtils.getString("NEND_LOCATION", ALARM_SOURCE_FILE);
        } else if (alarmLocation.equals("FEND")) {
            return TENEListUtils.getString("FEND_LOCATION", ALARM_SOURCE_FILE);
        }

        return "-";
    }

    /**
     * 根据告警方向信息获取当前字符串
     * 
     * @param alarmDirection -
     *            告警方向
     * @return String
     */
    public static String convertAlarmDirection(String alarmDirection) {
        if (alarmDirection == null) {
            return "-";
        }

        if (alarmDirection.equals("RCV")) {
            return TENEListUtils.getString("RCV_DIRECTION", ALARM_SOURCE_FILE);
        } else if (alarmDirection.equals("TRMT")) {
            return TENEListUtils.getString("TRMT_DIRECTION", ALARM_SOURCE_FILE);
        }

        return "-";
    }

    /**
     * 获取告警的有效性
     * 
     * @param validity
     * @return String
     */
    public static String convertAlarmValidity(String validity) {
        if (validity == null) {
            return "-";
        }

        // The validity string itself is the resource key, so only these two values are looked up;
        // anything else shows "-".
        if (validity.equals("VALID") || validity.equals("INVALID")) {
            return TENEListUtils.getString(validity, ALARM_SOURCE_FILE);
        }

        return "-";
    }

    /**
     * 根据EQPT,INHBT，IMPROPRMVL，STDMVL和UNKNWN状态字符串，获取字符串信息
     * 
     * @param peroid -
     *            字符串 分别为 EQPT,INHBT，IMPROPRMVL，STDMVL和UNKNWN
     * @return String
     */
    public static String convertAlarmPeriod(String peroid) {
        if (peroid == null) {
            return "-";
        }

        // Unlike the other converters, no value is checked here: any non-null period forms a key,
        // e.g. "EQPT" looks up "PERIOD_EQPT".
        return TENEListUtils.getString("PERIOD_" + peroid, ALARM_SOURCE_FILE);
    }

    public static String convertAlarmLevel(String alarmLevel) {
        return TENEListUtils.getString("alarmLevel_" + alarmLevel, ALARM_SOURCE_FILE);
    }

    /**
     * Produces the same key as the String overload given the same digits, e.g. MAJOR (2) and "2"
     * both look up "alarmLevel_2".
     */
    public static String convertAlarmLevel(int alarmLevel) {
        return TENEListUtils.getString("alarmLevel_" + alarmLevel, ALARM_SOURCE_FILE);
    }

    /**
     * 时间格式转换 hh-mm-ss 和 yyyy-mm-dd 转化成 Calendar
     * 
     * @param alarmTime -
     *            hh-mm-ss
     * @param alarmDate -
     *            yyyy-mm-dd
     * @return Calendar
     */
    public static Calendar strToCalendarDateTime(String alarmTime, String alarmDate) {

        // Expects time as hour-minute-second and date as year-month-day, both split on "-"; either
        // input being null yields null.
        if (alarmTime == null || alarmDate == null) {
            return null;
        }

        String[] strTime = alarmTime.split("-");
        String[] strDate = alarmDate.split("-");

        // Fewer than three fields in either part yields null; fields past the third are ignored. A
        // non-numeric field makes Integer.parseInt throw NumberFormatException, which is not
        // caught here.
        if (strTime.length <= 2 || strDate.length <= 2) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();

        int hour = Integer.parseInt(strTime[0]);
        int minuter = Integer.parseInt(strTime[1]);
        int second = Integer.parseInt(strTime[2]);
        int year = Integer.parseInt(strDate[0]);
        int month = Integer.parseInt(strDate[1]);
        int day = Integer.parseInt(strDate[2]);

        // Calendar months are zero-based, so a month field of 3 is stored as index 2; the Calendar
        // starts from the current instant, so its millisecond field keeps the current value.
        calendar.set(year, month - 1, day, hour, minuter, second);
        return calendar;
    }

    /**
     * 依据MOD2、告警当前信息和方向信息，获取告警基本信息
     * 
     * @param mod2 -
     *            MOD2
     * @param location -
     *            告警位置
     * @param direction -
     *            告警方向
     * @return TEAlarmData
     */
    public static TEAlarmData getAlarmDataFromStatic(String mod2, int location, int direction, String aeName) {
        // Step one collects the function-block types whose MOD2 matches the given name, ignoring
        // case.
        TEFuncBlockDescription fbDesc = TEFuncBlockDescription.getInstance();
        Object[] fbAllList = fbDesc.getFBRecord().values();

        // Room for twelve matching types; slots not filled stay 0, and those zeros also take part
        // in the type comparison below.
        int[] aidTypeArray = new int[12];
        int k = 0;
        int size = fbAllList.length;

        for (int i = 0; i < size; i++) {
            TESDFuncBlockRecord fbRecord = (TESDFuncBlockRecord) fbAllList[i];
            if (fbRecord.strMOD2.equalsIgnoreCase(mod2)) {
                aidTypeArray[k] = fbRecord.fbType;
                k++;
            }
        }

        // Step two keeps each alarm definition from the shared TL1 table whose AID type is one of
        // the collected types and whose name equals aeName exactly.
        HashMap almDataMap = TENEListConstant.getInstance().getTL1AlmData();
        ArrayList tempAlmList = new ArrayList();

        for (Iterator it = almDataMap.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            TEAlarmData tmpData = (TEAlarmData) entry.getValue();
            if (tmpData.getAeName().equals("PASSWORD-NEED-CHG")) {
                TELogFactory.getNormalLogger().error(tmpData.getAeName() + "->" + tmpData.getAeID());
            }

            // A definition is added once for every array slot whose type matches it, so the same
            // definition can appear more than once in tempAlmList.
            int len = aidTypeArray.length;
            for (int i = 0; i < len; i++) {
                if (tmpData.getAIDType() == aidTypeArray[i] && tmpData.getAeName().equals(aeName)) {
                    tempAlmList.add(tmpData);
                }
            }
        }

        // Step three returns the first kept definition with the requested location and direction;
        // HashMap iteration order is unspecified, so when several qualify which one is returned is
        // not fixed. Null when none match.
        int almCount = tempAlmList.size();
        for (int i = 0; i < almCount; i++) {
            TEAlarmData almData = (TEAlarmData) tempAlmList.get(i);
            if ((almData.getLocation() == location) && (almData.getDirection() == direction)) {
                return almData;
            }
        }

        return null;
    }

    /**
     * 根据告警的位置和方向信息，获取告警当前信息
     * 
     * @param location -
     *            告警位置
     * @param direction -
     *            告警方向
     * @return TEAlarmData
     */
    public static TEAlarmData getAlarmDataFromStatic(int location, int direction, String aeName) {

        // Same match as the MOD2 overload but without the function-block type filter: location,
        // direction and exact alarm name, first hit in HashMap iteration order, or null.
        HashMap almDataMap = TENEListConstant.getInstance().getTL1AlmData();

        for (Iterator it = almDataMap.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            TEAlarmData almData = (TEAlarmData) entry.getValue();
            if ((almData.getLocation() == location) && (almData.getDirection() == direction)
                    && (almData.getAeName().equals(aeName))) {
                return almData;
            }
        }

        return null;
    }

    /**
     * 去掉首尾空白及转义的引号 \"
     * 
     * @param str
     * @return String
     */
    public static String subStringSpecial(String str) {
        String newStr = str.trim();
        // The regex matches a backslash followed by a double quote, so each escaped quote is
        // dropped while bare quotes stay; e.g. the trimmed text \"ABC\" becomes ABC. A null str
        // throws NullPointerException at trim.
        return newStr.replaceAll("\\\\\"", "");
    }

    /**
     * Builds a readable object name for an alarm AID. Index 3 of the parsed AID holds the port and
     * index 4 the path, with -1 meaning that level is absent. With isShowNE the NE name,
     * shelf-slot name and board name are joined by "-", followed by the port name and mod2Name;
     * without it the numeric slot ID replaces the NE and slot names and mod2Name is not used. A
     * present path follows ":", e.g. slot 5, board B, port P, path 2 gives "5-B-P:2".
     */
    public static String getBoardStructFromAID(String fac, int neid, boolean isShowNE, String mod2Name) {
        String[] aid = TETL1CommonUtil.parseAID(fac, neid);
        int slotNMID = TETL1CommonUtil.getNMSlotStr(fac, neid);
        String showSlot = TETL1CommonUtil.getShelfSlotName(neid, slotNMID);

        // Board type and name come from the configuration data for the NM slot ID derived from
        // fac, not from the raw AID fields.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotNMID);
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);

        // Integer.parseInt throws NumberFormatException if these AID parts are not numeric.
        int portID = Integer.parseInt(aid[3]);
        int pathID = Integer.parseInt(aid[4]);

        if (isShowNE) {
            StringBuffer sb = new StringBuffer();
            String neName = TEConfigurationDataMgr.getInstance().getNE(neid).getNEName();
            sb.append(neName);
            sb.append("-");
            sb.append(showSlot);
            sb.append("-");
            sb.append(boardName);
            if (portID != -1) {
                String portName = TETL1CommonUtil.getPortNameFromNEPort(aid[0], slotNMID, portID, neid);
                sb.append("-");
                sb.append(portName);
            // The separator is written only for a non-empty mod2Name, so an empty name leaves no
            // trailing "-"; these appends sit inside the port check, so mod2Name appears only when
            // a port is present.
            if (!mod2Name.equals("")) {
                sb.append("-");
            }
            sb.append(mod2Name);
            }
            if (pathID != -1) {
                sb.append(":");
                sb.append(pathID);
            }

            return sb.toString();
        } else {
            StringBuffer sb = new StringBuffer();
            sb.append(slotNMID);
            sb.append("-");
            sb.append(boardName);

            if (portID != -1) {
                String portName = TETL1CommonUtil.getPortNameFromNEPort(aid[0], slotNMID, portID, neid);
                sb.append("-");
                sb.append(portName);
            }
            if (pathID != -1) {
                sb.append(":");
                sb.append(pathID);
            }
            return sb.toString();
        }
    }

    /**
     * Parses a comma-separated list of monitoring objects, each written as port&path&mod2&flag,
     * e.g. "3&1&ODU2&1" gives port 3, path 1, MOD2 ODU2 with T-alarm support on.
     */
    public static ArrayList constructPfmMonObj(String strMonObj) {
        ArrayList list = new ArrayList();
        String[] monObjArr = strMonObj.split(",");
        int len = monObjArr.length;
        for (int i = 0; i < len; i++) {
            String monObj = monObjArr[i];
            String[] objStruct = monObj.split("&");
            // Entries with fewer than four fields are skipped without notice; fields beyond the
            // fourth are ignored, and a non-numeric port, path or flag throws
            // NumberFormatException.
            if (objStruct.length >= 4) {
                int portID = Integer.parseInt(objStruct[0]);
                int pathID = Integer.parseInt(objStruct[1]);
                String mod2Name = objStruct[2];
                // Only the value 1 turns support on; 0 or any other number turns it off.
                boolean supportTAlm = Integer.parseInt(objStruct[3]) == 1 ? true : false;
                TEBoardSupportAlarmAID monObjID = new TEBoardSupportAlarmAID(mod2Name, portID, pathID);
                monObjID.setSupportT_Alm(supportTAlm);
                // Objects whose port ID reads back as -2 from TEBoardSupportAlarmAID are left out
                // of the result.
                if(monObjID.getPortID() != -2){
                list.add(monObjID);
            }
            }

        }
        return list;
    }

    /**
     * 根据NEID和SlotID获取上报告警/性能的AID及可用的MOD2值,AID为AIDTYPE列表中的第一部分（例：FAC,VCG,CLNT)
     * 
     * @param neid -
     *            网元号
     * @param slotid -
     *            槽位号
     * @return ArrayList
     */
    public static ArrayList getUseableModName(TEAIDAndTypeList aidAndTypeList, int neid, int slotid, int portID,
            int pathID) {
        // Returns the MOD2 modifiers usable for alarms and performance on one port or path, each
        // value once, in the order they are found.
        ArrayList list = new ArrayList();
        int bdtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        // The empty modifier always comes first, so even the early return below yields a
        // one-element list.
        list.add("");
        String tempActMod = "";
        String tempPldMod = "";
        String tempSfpMod = "";

        // Path 0 or -1 means the port itself, so port-level lookups are used; any other path is
        // looked up at path level.
        if (pathID == 0 || pathID == -1) {
            tempActMod = aidAndTypeList.getFaultPfmFBMod2(neid, slotid, portID);
            tempPldMod = aidAndTypeList.getPayLoadMod2(neid, slotid, portID);
            // SFP-level modifiers are read only when the fault/performance MOD2 is not "UNEQ", and
            // are added further down only if that MOD2 is non-empty.
            if (!tempActMod.equals("UNEQ")) {
                tempSfpMod = aidAndTypeList.getMod2("SLOT", neid, slotid, portID);
            }
            // For a client port the path-1 payload MOD2 is merged in with "|" unless it already
            // occurs as a substring, e.g. "A" plus "B" becomes "A|B".
            if (isClientPort(neid, slotid, portID)) {
                String temp = aidAndTypeList.getPayLoadMod2(neid, slotid, portID, 1);
                if (tempPldMod.indexOf(temp) == -1) {
                    tempPldMod = tempPldMod + "|" + temp;
                }
            }
        } else {
            tempActMod = aidAndTypeList.getFaultPfmFBMod2(neid, slotid, portID, pathID);
            tempPldMod = aidAndTypeList.getPayLoadMod2(neid, slotid, portID, pathID);
            // The reverse merge: on path 1 of a client port the port-level payload MOD2 is added.
            if (isClientPort(neid, slotid, portID) && (pathID == 1)) {
                String temp = aidAndTypeList.getPayLoadMod2(neid, slotid, portID);
                if (tempPldMod.indexOf(temp) == -1) {
                    tempPldMod = tempPldMod + "|" + temp;
                }
            }
        }
        // 当是OTU板的端口的时候,并且子通道为PLD/ODU的时候,保护性能的获取就只根据机框ODU+板的功能块中查找,
        // 不根据PLD上的实例化查找
        if (isSupportPLDODU(neid, slotid, portID, pathID, aidAndTypeList)) {
            // For a PLD/ODU sub-path of an OTU port only the empty modifier is returned, and no
            // TCM expansion runs.
            return list;
        }
        if (!tempActMod.equals("")) {
            StringTokenizer st = new StringTokenizer(tempActMod, "|");
            // For these board types the token count decides: two or fewer tokens are all taken,
            // while longer lists contribute only a "WDM" token if one is present.
            if (bdtype == 60003 || bdtype == 60028 || bdtype == 1206 || bdtype == 1207 || bdtype == 60008
                    || bdtype == 1560 || bdtype == 1561 || bdtype == 1562) {
                // 60003,60028 是 CAN接口板,1206,1207为CPOM和CP0M2;60008 为 BSC接口板,ES2板卡的线路卡的MOD
                // 为 CMP,1560 为 CPUMX
                if (st.countTokens() <= 2) { // 这里是用来区分是板卡还是WDM的线路,因为WDM线路的MOD是和板卡同级的
                    while (st.hasMoreTokens()) {
                        String modifier = st.nextToken();
                        if (!list.contains(modifier)) {
                            list.add(modifier);
                        }
                    }
                } else {
                    while (st.hasMoreTokens()) {
                        String modifier = st.nextToken();
                        if (modifier.equals("WDM")) {
                            if (!list.contains(modifier)) {
                                list.add(modifier);
                            }

                        }
                    }
                }
            } else {
                while (st.hasMoreTokens()) {
                    String modifier = st.nextToken();
                    if (!list.contains(modifier)) {
                        list.add(modifier);
                    }
                }
            }

        }

        // Payload modifiers follow the fault/performance modifiers; list.contains keeps each value
        // once.
        if (!tempPldMod.equals("")) {
            StringTokenizer modTokenizer = new StringTokenizer(tempPldMod, "|");
            while (modTokenizer.hasMoreTokens()) {
                String modifier = modTokenizer.nextToken();
                if (!list.contains(modifier)) {
                    list.add(modifier);
                }
            }
        }

        // Requires both the SFP and the fault/performance modifiers to be non-empty.
        if (!tempSfpMod.equals("") && (!tempActMod.equals(""))) {
            StringTokenizer st = new StringTokenizer(tempSfpMod, "|");
            while (st.hasMoreTokens()) {
                String modifier = st.nextToken();
                if (!list.contains(modifier)) {
                    list.add(modifier);
                }
            }
        }

        String aidPre = TETL1CommonUtil.getAIDFrefix(neid, slotid, portID, bdtype);
        // Simple boards whose AID prefix is FAC, in any case, may add the type string's modifiers,
        // but only when TEAIDAndTypeList.isSupportAddMode accepts that string.
        if (TETL1AIDTranslateRuleMgr.getInstance().isSimpleBoard(bdtype) && aidPre.equalsIgnoreCase("FAC")) {
            String typeMode2 = aidAndTypeList.getTypeStr(neid, slotid, portID, pathID);
            if (!typeMode2.equals("") && aidAndTypeList.isSupportAddMode(typeMode2)) {
                StringTokenizer st = new StringTokenizer(typeMode2, "|");
                while (st.hasMoreTokens()) {
                    String modifier = st.nextToken();
                    if (!list.contains(modifier)) {
                        list.add(modifier);
                    }
                }
            }
        }
        // TCM expansion runs last so it sees every ODU modifier gathered above.
        addTcmMod2(list);
        return list;
    }

    /**
     * True only for an OTU board port whose path-1 MOD2 contains "OTU" and whose path is 2 to 8; a
     * non-OTU board, a port outside the OTU range or any other path gives false.
     */
    private static boolean isSupportPLDODU(int neid, int slotid, int portID, int pathID, TEAIDAndTypeList aidAndTypeList) {
        int bdtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        if (isNotOTUBoard(bdtype)) {
            return false;
        }
        if (isOTUBoardPort(bdtype, portID)) {
            String mod = aidAndTypeList.getMod2(neid, slotid, portID, 1);
            if (mod.indexOf("OTU") != -1
                    && (pathID == 2 || pathID == 3 || pathID == 4 || pathID == 5 || pathID == 6 || pathID == 7 || pathID == 8)) {
                return true;
            }
        }
        return false;
    }

    private static void addTcmMod2(ArrayList list) {
        // The size is taken before the loop, so TCM entries appended during it are not scanned
        // again; e.g. ["", "ODU2"] becomes ["", "ODU2", "ODU2TCM1", ..., "ODU2TCM6"]. Only the
        // exact, case-sensitive ODU names below expand.
        int size = list.size();
        ArrayList tcmmod;
        for (int i = 0; i < size; i++) {
            String tempstr = (String) list.get(i);
            if (tempstr.equals("ODU0")) {
                tcmmod = getODUTCMMod2("ODU0");
                list.addAll(tcmmod);
            } else if (tempstr.equals("ODU1")) {
                tcmmod = getODUTCMMod2("ODU1");
                list.addAll(tcmmod);
            } else if (tempstr.equals("ODU2")) {
                tcmmod = getODUTCMMod2("ODU2");
                list.addAll(tcmmod);
            } else if (tempstr.equals("ODU3")) {
                tcmmod = getODUTCMMod2("ODU3");
                list.addAll(tcmmod);
            } else if (tempstr.equals("ODU4")) {
                tcmmod = getODUTCMMod2("ODU4");
                list.addAll(tcmmod);
            } else if (tempstr.equals("ODU5G")) {
                tcmmod = getODUTCMMod2("ODU5G");
                list.addAll(tcmmod);
            } else if (tempstr.equals("ODUFLEX")) {
                tcmmod = getODUTCMMod2("ODUFLEX");
                list.addAll(tcmmod);
            }
        }
    }

    /**
     * Always returns six entries, TCM1 to TCM6 appended to the given ODU name, e.g. "ODU1" gives
     * "ODU1TCM1" through "ODU1TCM6".
     */
    private static ArrayList getODUTCMMod2(String odu) {
        ArrayList list = new ArrayList(6);

        list.add(odu + "TCM1");
        list.add(odu + "TCM2");
        list.add(odu + "TCM3");
        list.add(odu + "TCM4");
        list.add(odu + "TCM5");
        list.add(odu + "TCM6");

        return list;
    }

    /**
     * A port counts as a client port when its AID prefix is exactly "CLNT", case-sensitive.
     */
    private static boolean isClientPort(int neid, int slotid, int portid) {
        String clnt = TETL1CommonUtil.getAIDFrefix(neid, slotid, portid);
        return clnt.equals("CLNT");
    }

    /**
     * 根据网元号+槽位号+端口号查询该端口是否支持ODUTCM业务
     * 
     * @param aidAndTypeList
     * @param neid
     * @param slot
     * @param portid
     * @return
     */
    public static boolean isSupportODUTCMService(TEAIDAndTypeList aidAndTypeList, int neid, int slot, int portid) {
        // Non-OTU boards, and ports of OTU boards outside the OTU port range, are reported as
        // supporting the service.
        int bdtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slot);
        if (isNotOTUBoard(bdtype)) {
            return true;
        }
        if (isOTUBoardPort(bdtype, portid)) {
            ArrayList mod = null;
            // For these board types all port-level MOD2 values are scanned; for other OTU boards
            // only the path-1 values are.
            if (bdtype == 1568 || bdtype == 2278 || bdtype == 1600 || bdtype == 1542 || bdtype == 1543 || bdtype == 2210 || bdtype == 2315 || bdtype == 2297
                    || bdtype == 2480 || bdtype == 2479 || bdtype == 2576 || bdtype == 3589 || bdtype == 3590 || bdtype == 3655 || bdtype == 2885 || bdtype == 2370
                    || bdtype == 3762) {
                mod = aidAndTypeList.getAllMod2(neid, slot, portid);
            } else {
                mod = aidAndTypeList.getAllMod2(neid, slot, portid, 1);
            }
            // True as soon as any scanned MOD2 contains "OTU"; an empty list gives false.
            boolean flag = false;
            String tmpmod;
            int size = mod.size();
            for (int i = 0; i < size; i++) {
                tmpmod = (String) mod.get(i);
                if (tmpmod.indexOf("OTU") != -1) {
                    flag = true;
                    break;
                }
            }
            return flag;
        }
        return true;
    }

    /**
     * Ranges are inclusive: ports 3 to 18 for the first group of board types and 201 to 216 for
     * every other type, including types not in OTUBoardList.
     */
    private static boolean isOTUBoardPort(int bdtype, int portid) {
        if (bdtype == 2480 || bdtype == 2479 || bdtype == 2481 || bdtype == 2482
                || bdtype == 2576 || bdtype == 2370 || bdtype == 3589 || bdtype == 3590 
                || bdtype == 2885 || bdtype == 2370 || bdtype == 3655 || bdtype == 3762) {
            if (portid >= 3 && portid <=18) {
                return true;
            }
        } else {
            if (portid >= 201 && portid <= 216) {
                return true;
            }
        }
        return false;
    }

    /**
     * Board types treated as OTU boards by isNotOTUBoard; ints are autoboxed to Integer here and
     * in contains, so lookup compares values in a linear scan.
     */
    private static ArrayList OTUBoardList = new ArrayList();
    static {
        OTUBoardList.add(1185);
        OTUBoardList.add(1186);
        OTUBoardList.add(1187);
        OTUBoardList.add(1188);
        OTUBoardList.add(1189);
        OTUBoardList.add(1190);
        OTUBoardList.add(1191);
        OTUBoardList.add(1193);
        OTUBoardList.add(60034);
        OTUBoardList.add(1278);
        OTUBoardList.add(1568);
        OTUBoardList.add(2278);
        OTUBoardList.add(1600);
        OTUBoardList.add(1573);
        OTUBoardList.add(1542);
        OTUBoardList.add(1543);
        OTUBoardList.add(2109); //CR4
        OTUBoardList.add(2210); //CR4LD
        OTUBoardList.add(2280); //CRER3UD3S
        OTUBoardList.add(2279); //CRER3UDCS
        OTUBoardList.add(2315); //CM8LD
        OTUBoardList.add(2297); // CRMDOP3
        OTUBoardList.add(2296); // CRM4DOP3;
        OTUBoardList.add(2481); // CR8COC;
        OTUBoardList.add(2482); // CR8DOE;
        OTUBoardList.add(2480); // CR8DOCES;
        OTUBoardList.add(2479); // CR8DOUC;
        OTUBoardList.add(2370); // CR5D0S;
        OTUBoardList.add(2576); // CR5ED25GPDG|
        OTUBoardList.add(3589); // CR8LE25GPNA;
        OTUBoardList.add(3590); // CR8ER25GPNA;
        OTUBoardList.add(2885);
        OTUBoardList.add(2370);
        OTUBoardList.add(3655); // CR8DOLE125GPNA;
        OTUBoardList.add(3762);
        

    }

    private static boolean isNotOTUBoard(int bdtype) {
        return !OTUBoardList.contains(bdtype);
    }

    /**
     * 判断当前线路是否支持52M到odu1的匹配
     * 
     * @param aidAndTypeList
     * @param neid
     * @param slot
     * @param portid
     * @param pathid
     * @param currMod2
     * @return
     */
    public static boolean isNotSupport52TomODU(TEAIDAndTypeList aidAndTypeList, int neid, int slot, int portid,
            int pathid, String currMod2) {
        // Only board type 1573 can return true; every other type returns false immediately.
        int bdtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slot);
        if (bdtype != 1573) {// 业务板
            return false;
        }
        // 2代表ODU1MON
        if (!((portid == 201 || portid == 202 || portid == 203 || portid == 204 || portid == 205 || portid == 206
                || portid == 207 || portid == 208) && pathid == 2 && currMod2.equalsIgnoreCase("ODU1"))) {
            // The outer test sends ports 201 to 208 on path 2 with MOD2 ODU1, in any case,
            // straight to the final true. Otherwise only the exact, case-sensitive "ODU1" reaches
            // the per-port checks, and any other MOD2 returns false.
            if (currMod2.equals("ODU1")) {
                // Ports 0x33 to 0x36 (51 to 54) share one rule: true if the matching ODU1-n
                // instance (0xe9 to 0xec, i.e. 233 to 236, path 1) contains ODU1; else true if the
                // paired port (0xc9, 0xcb, 0xcd or 0xcf, i.e. 201, 203, 205 or 207) has a path-1
                // MOD2 without "OTU"; false otherwise.
                if (portid == 0x33) {// 51口
                    String vclntmod = aidAndTypeList.getMod2(neid, slot, 0xe9, 1);// 读取AID为ODU1-1
                                                                                  // 的实例化
                    if (vclntmod.indexOf("ODU1") != -1) {
                        return true;
                    }
                    String mod = aidAndTypeList.getMod2(neid, slot, 0xc9, 1);
                    if (mod.indexOf("OTU") == -1) {
                        return true;
                    }
                    return false;
                }

                if (portid == 0x34)
                {
                    String vclntmod = aidAndTypeList.getMod2(neid, slot, 0xea, 1);// 读取AID为ODU1-2
                                                                                  // 的实例化
                    if (vclntmod.indexOf("ODU1") != -1) {
                        return true;
                    }
                    String mod = aidAndTypeList.getMod2(neid, slot, 0xcb, 1);
                    if (mod.indexOf("OTU") == -1) {
                        return true;
                    }
                    return false;
                }

                if (portid == 0x35)
                {
                    String vclntmod = aidAndTypeList.getMod2(neid, slot, 0xeb, 1);// 读取AID为ODU1-3
                                                                                  // 的实例化
                    if (vclntmod.indexOf("ODU1") != -1) {
                        return true;
                    }
                    String mod = aidAndTypeList.getMod2(neid, slot, 0xcd, 1);
                    if (mod.indexOf("OTU") == -1) {
                        return true;
                    }
                    return false;
                }

                if (portid == 0x36)
                {
                    String vclntmod = aidAndTypeList.getMod2(neid, slot, 0xec, 1);// 读取AID为ODU1-4
                                                                                  // 的实例化
                    if (vclntmod.indexOf("ODU1") != -1) {
                        return true;
                    }
                    String mod = aidAndTypeList.getMod2(neid, slot, 0xcf, 1);
                    if (mod.indexOf("OTU") == -1) {
                        return true;
                    }
                    return false;
                }

                // Ports 0xc9 to 0xd0 (201 to 208) come in pairs sharing one ODU1-n instance; e.g.
                // 201 and 202 return true when instance 0xe9 or the port-level MOD2 of 0xa1 (161)
                // contains ODU1.
                if (portid == 0xc9 || portid == 0xcA) {
                    String mod = aidAndTypeList.getMod2(neid, slot, 0xe9, 1);// 读取AID为ODU1-1
                                                                             // 的实例化
                    String modsrv1 = aidAndTypeList.getMod2(neid, slot, 0xa1);
                    if (mod.indexOf("ODU1") != -1 || modsrv1.indexOf("ODU1") != -1) {
                        return true;
                    } else {
                        return false;
                    }
                }

                if (portid == 0xcb || portid == 0xcc) {
                    String mod = aidAndTypeList.getMod2(neid, slot, 0xea, 1);// 读取AID为ODU1-2
                                                                             // 的实例化
                    String modsrv1 = aidAndTypeList.getMod2(neid, slot, 0xa2);
                    if (mod.indexOf("ODU1") != -1 || modsrv1.indexOf("ODU1") != -1) {
                        return true;
                    } else {
                        return false;
                    }
                }

                if (portid == 0xcd || portid == 0xce) {
                    String mod = aidAndTypeList.getMod2(neid, slot, 0xeb, 1);// 读取AID为ODU1-3
                                                                             // 的实例化
                    String modsrv1 = aidAndTypeList.getMod2(neid, slot, 0xa3);
                    if (mod.indexOf("ODU1") != -1 || modsrv1.indexOf("ODU1") != -1) {
                        return true;
                    } else {
                        return false;
                    }
                }

                if (portid == 0xcf || portid == 0xd0) {
                    String mod = aidAndTypeList.getMod2(neid, slot, 0xec, 1);// 读取AID为ODU1-4
                                                                             // 的实例化
                    String modsrv1 = aidAndTypeList.getMod2(neid, slot, 0xa4);
                    if (mod.indexOf("ODU1") != -1 || modsrv1.indexOf("ODU1") != -1) {
                        return true;
                    } else {
                        return false;
                    }
                }

                // Any other port on this board returns false.
                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * 
     * TEALARMBIT字段告警信息解析
     * 
     * @param bdType -
     *            板卡类型
     */
    public static void parseTL1AlarmBit(int bdType) {
        // 获取文件名
        String macroName = TECircuitPackDescription.getInstance().getTypeDefineName(bdType);
        // The board's type-define name selects the XML file: first the "_AP" file under
        // corealmpfm, then the plain name under pnp/core, then under pnp2/core.
        String extendMacroName = macroName + "_AP";

        String desFileName = TEResourceManager.getPath() + "core/conf/xml/pnp/corealmpfm/" + extendMacroName + ".xml";
        URL url = TEResourceManager.getURL(desFileName);
        if (url == null) {
            desFileName = TEResourceManager.getPath() + "core/conf/xml/pnp/core/" + macroName + ".xml";
            url = TEResourceManager.getURL(desFileName);
        }
        // The last candidate is used without checking its URL; a null Document from
        // TEParseXMLFile.parseFile just skips parsing.
        if (url == null) {
            desFileName = TEResourceManager.getPath() + "core/conf/xml/pnp2/core/" + macroName + ".xml";
        }

        // 获取解析XML文件后的Document对象
        Document doc = TEParseXMLFile.parseFile(desFileName);

        if (null != doc) {

            // 按标签名获取NodeList数组对象
            NodeList nodeList = doc.getElementsByTagName("package");

            int len = nodeList.getLength();

            for (int i = 0; i < len; i++) {

                // 数组中取出每一个节点(名为element)的对象
                Node node = nodeList.item(i);

                // Each package element is read for an interpreter attribute; only packages whose
                // value equals "alarm_interpreter", ignoring case, go to the shared interpreter,
                // with true as the second argument.
                String interperterName = node.getAttributes().getNamedItem("interpreter").getNodeValue();

                if (interperterName.equalsIgnoreCase("alarm_interpreter")) {
                    alarmsdInterpreter.parsePortFunction(node, true);
                }
            }
        }
    }

}
