/*
 * Holds the shared constants and static lookup tables for performance monitoring: command codes,
 * task names, period strings, and the tables that link periods, tasks, cycle seconds and monitored
 * instance types. initialMap fills the period and task tables and the MSType table from values
 * written in the code. initXml parses indicators.xml and fills keyToId, keyToValueTimes, idToType,
 * needTwiceList and indiIdOfMaps. Each lookup method only reads these tables, so until the
 * matching init method has run it returns its default (-1, 1.0, "" or an empty list). Neither init
 * method clears anything first, so a second call appends duplicates to the lists, while map
 * entries are simply overwritten.
 */
package com.huawei.trans.ptn.performance.common;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.trans.scriptservice.util.TESysConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PerformanceConstData {

    private static final Logger logger = LoggerFactory.getLogger(PerformanceConstData.class);

    // deviceMgr TE 模块Id
    public static final int DEVICEMGR_TASKMGR_ID = 8;

    // 下面2个命令字，PMS 发给 DeviceMgr 用来获取 NE 信息的命令字
    public static final int TE_ASN_CMD_GET_PMSNEINFO = 0x2143D6;
    public static final int TE_ASN_CMD_GET_PMSNEINFO_BYNEID = 0x2143DF;

    public static final int TE_CMD_PTN_GET_PMS_RES_BY_NEID = 0xB0104A;

    public static final int QCMD_PTN_GET_RES_BY_NEID = 0xB00BE5;

    public static final int TE_CMD_PTN_GET_PMS_RES_BY_FDN = 0x214695;

    public static final int QCMD_BULKDELETE_NE = 0xB00D52;

    public static final int PTN_CMD_GET_PMS_RESLST_BY_RESID = 0xB01A41;

    public static final int PTN_CMD_GET_PMS_MSTYPE_BY_RESID = 0x2148C2;

    public static final String TDT_NAME = "V8TRANS";

    public static final String TASK_RMON_NA = "mon_stat_default";

    public static final String TASK_SDH_15M = "sdh_15minute_default";

    public static final String TASK_SDH_24H = "sdh_24hour_default";

    public static final String TASK_RMON_30S = "mon_30second_default";

    public static final String TASK_RMON_30M = "mon_30minute_default";

    public static final String TASK_RMON_FIRST = "mon_modifiablecycle_first";

    public static final String TASK_RMON_SECOND = "mon_modifiablecycle_second";

    public static final int QUERY_MODE_NE_INCLUDE = 1;

    public static final int QUERY_MODE_NE_EXCLUDE = 2;

    public static final int QUERY_MODE_NMS_INCLUDE = 3;

    public static final int QUERY_MODE_NMS_EXCLUDE = 4;

    // 任务需要的PM类型 - （必选）
    public static final String PM_TYPE_RMON = "RMON";

    public static final String PM_TYPE_SDH = "SDH";

    // 任务需要的PM周期 - （必选）

    public static final String PERIOD_STR_15M = "15min";

    public static final String PERIOD_STR_30M = "30min";

    public static final String PERIOD_STR_24H = "24h";

    public static final String PERIOD_STR_30S = "30s";

    public static final String PERIOD_STR_SDH = "sdh";

    public static final String PERIOD_STR_NA = "NA";

    /**
     * Filled by initialMap; the key's PM type string keeps RMON and SDH entries apart when their
     * numbers match, as with (9, 99), which is registered once for each type.
     */
    public static final Map<MSType, List<String>> msTypeToInstanceTypeName = new HashMap<MSType, List<String>>();

    /**
     * Period string to default task name; filled only by initialMap and searched by value in
     * getPeriod.
     */
    public static final Map<String, String> periodToTask = new HashMap<String, String>();

    /**
     * Not an exact inverse of periodToTask: TASK_RMON_FIRST also maps to "NA" here, but it has no
     * entry in periodToTask.
     */
    public static final Map<String, String> taskToPeriod = new HashMap<String, String>();

    /**
     * Built once at class load from the configured root path; File.separator joins the first
     * parts, while the tail of the literal keeps its own forward slashes.
     */
    public static final String INDI_RMON =
        TESysConfiguration.getIMapRootPath() + File.separator + "rtsp" + File.separator
            + "CBBTransWeblct/nemgr/nemgr_v8ptn/conf/performance/indicators.xml";

    /**
     * Indicator (name, instance type) to indicator ID, filled by initXml; a later indicator with
     * the same name and type replaces the earlier ID.
     */
    public static final Map<IndiKey, Integer> keyToId = new HashMap<IndiKey, Integer>();

    /**
     * Same keys as keyToId, holding the indicatorValueTimes factor; initXml stores 1.0 when the
     * element is absent.
     */
    public static final Map<IndiKey, Double> keyToValueTimes = new HashMap<IndiKey, Double>();

    /**
     * Task name to cycle length in seconds, for example 15 min × 60 = 900 and 24 h × 3600 = 86400;
     * TASK_RMON_NA has no entry, so a lookup for it yields null.
     */
    public static final Map<String, Integer> taskToP = new HashMap<String, Integer>();

    /**
     * Indicator ID to the text of its indicatorType element; a repeated ID keeps the last value
     * read.
     */
    public static final Map<Integer, String> idToType = new HashMap<Integer, String>();

    /**
     * Indicator IDs whose twiceFlag text is exactly "TRUE"; an ID can appear more than once if the
     * XML or initXml repeats it.
     */
    public static final List<Integer> needTwiceList = new ArrayList<Integer>();

    /**
     * Instance type name to every indicator ID read for that exact type, in XML order, duplicates
     * kept.
     */
    public static final Map<String, List<Integer>> indiIdOfMaps = new HashMap<String, List<Integer>>();

    /**
     * Only instance types registered under PM_TYPE_RMON in initialMap are added here; SDH types
     * are not.
     */
    public static final List<String> rmonTypeList = new ArrayList<String>();

    // 默认监控对象
    private static String[] defaultMonitorType =
        {"interface", "sdhport-regenerator-section", "sdhport-multiplex-section", "sdhport-vc4-path",
            "sdhport-vc12-path", "wpid-laser", "card-sdh", "sys-clock"};

    /**
     * Exact, case-sensitive match against the fixed array; null or any other string gives false.
     */
    public static boolean isDefaultMonitorType(String instanceType) {
        return Arrays.asList(defaultMonitorType).contains(instanceType);
    }

    public static void initialMap() {

        // Only five periods have a default task; TASK_RMON_FIRST and TASK_RMON_SECOND have none
        // here.
        periodToTask.put(PERIOD_STR_15M, TASK_SDH_15M);
        periodToTask.put(PERIOD_STR_30M, TASK_RMON_30M);
        periodToTask.put(PERIOD_STR_24H, TASK_SDH_24H);
        periodToTask.put(PERIOD_STR_30S, TASK_RMON_30S);
        periodToTask.put(PERIOD_STR_NA, TASK_RMON_NA);

        taskToPeriod.put(TASK_SDH_15M, PERIOD_STR_15M);
        taskToPeriod.put(TASK_RMON_30M, PERIOD_STR_30M);
        taskToPeriod.put(TASK_SDH_24H, PERIOD_STR_24H);
        taskToPeriod.put(TASK_RMON_30S, PERIOD_STR_30S);
        taskToPeriod.put(TASK_RMON_NA, PERIOD_STR_NA);
        // Because of this extra entry, taskToPeriod gives "NA" for mon_modifiablecycle_first,
        // while getPeriod for the same task returns "".
        taskToPeriod.put(TASK_RMON_FIRST, PERIOD_STR_NA);

        // Both modifiable-cycle tasks get fixed values here: 900 seconds for the first and 86400
        // for the second.
        taskToP.put(TASK_SDH_15M, 900);
        taskToP.put(TASK_SDH_24H, 86400);
        taskToP.put(TASK_RMON_30S, 30);
        taskToP.put(TASK_RMON_30M, 1800);
        taskToP.put(TASK_RMON_FIRST, 900);
        taskToP.put(TASK_RMON_SECOND, 86400);

        // ///////////////////初始化对象和指标的映射表/////////////////////////
        // RMON=7, TUNNEL=1
        List<String> listTypeName_tunnel_RMON = new ArrayList<String>();
        listTypeName_tunnel_RMON.add("tunnel-tpoam-rmon");
        // Each RMON block below repeats one pattern: build the list, store it under an MSType with
        // PM_TYPE_RMON, and copy its names into rmonTypeList.
        msTypeToInstanceTypeName.put(new MSType(7, 1, PM_TYPE_RMON), listTypeName_tunnel_RMON);
        rmonTypeList.addAll(listTypeName_tunnel_RMON);

        // RMON=7, Section=25
        List<String> listTypeName_section_RMON = new ArrayList<String>();
        listTypeName_section_RMON.add("section-tpoam-rmon");
        msTypeToInstanceTypeName.put(new MSType(7, 25, PM_TYPE_RMON), listTypeName_section_RMON);
        rmonTypeList.addAll(listTypeName_section_RMON);

        // RMON=7, CES_PW=3
        List<String> listTypeName_CES_PW_RMON = new ArrayList<String>();
        listTypeName_CES_PW_RMON.add("pwofces");
        msTypeToInstanceTypeName.put(new MSType(7, 3, PM_TYPE_RMON), listTypeName_CES_PW_RMON);
        rmonTypeList.addAll(listTypeName_CES_PW_RMON);

        // RMON=7, L2VPN_PW=4
        List<String> listTypeName_L2VPN_PW_RMON = new ArrayList<String>();
        listTypeName_L2VPN_PW_RMON.add("pw-tpoam-rmon");
        msTypeToInstanceTypeName.put(new MSType(7, 4, PM_TYPE_RMON), listTypeName_L2VPN_PW_RMON);
        rmonTypeList.addAll(listTypeName_L2VPN_PW_RMON);

        // RMON=7, L2VPN_V_UNI=6
        List<String> listTypeName_L2VPN_V_UNI_RMON = new ArrayList<String>();
        listTypeName_L2VPN_V_UNI_RMON.add("l2-vuni");
        msTypeToInstanceTypeName.put(new MSType(7, 6, PM_TYPE_RMON), listTypeName_L2VPN_V_UNI_RMON);
        rmonTypeList.addAll(listTypeName_L2VPN_V_UNI_RMON);

        // RMON=7, Classifier=7
        List<String> listTypeName_Classifier_RMON = new ArrayList<String>();
        listTypeName_Classifier_RMON.add("qos-strm");
        msTypeToInstanceTypeName.put(new MSType(7, 7, PM_TYPE_RMON), listTypeName_Classifier_RMON);
        rmonTypeList.addAll(listTypeName_Classifier_RMON);

        // RMON=7, Port_Priority=12
        List<String> listTypeName_Port_Priority_RMON = new ArrayList<String>();
        listTypeName_Port_Priority_RMON.add("qos-port-pir");
        msTypeToInstanceTypeName.put(new MSType(7, 12, PM_TYPE_RMON), listTypeName_Port_Priority_RMON);
        rmonTypeList.addAll(listTypeName_Port_Priority_RMON);

        // RMON=7,MEP_PERF=10
        List<String> listTypeName_MEP_Perf_RMON = new ArrayList<String>();
        listTypeName_MEP_Perf_RMON.add("mep-perf");
        msTypeToInstanceTypeName.put(new MSType(7, 10, PM_TYPE_RMON), listTypeName_MEP_Perf_RMON);
        rmonTypeList.addAll(listTypeName_MEP_Perf_RMON);

        // RMON=7,Service_VRF=18
        List<String> listTypeName_Service_VRF_RMON = new ArrayList<String>();
        listTypeName_Service_VRF_RMON.add("l3vpn");
        msTypeToInstanceTypeName.put(new MSType(7, 18, PM_TYPE_RMON), listTypeName_Service_VRF_RMON);
        rmonTypeList.addAll(listTypeName_Service_VRF_RMON);

        // RMON=7,Service_V_UNI_RMON=23
        List<String> listTypeName_Service_V_UNI_RMON = new ArrayList<String>();
        listTypeName_Service_V_UNI_RMON.add("l3-vuni");
        msTypeToInstanceTypeName.put(new MSType(7, 23, PM_TYPE_RMON), listTypeName_Service_V_UNI_RMON);
        rmonTypeList.addAll(listTypeName_Service_V_UNI_RMON);

        // RMON=9 PTN_Board
        List<String> listTypeName_PTN_Board_RMON = new ArrayList<String>();
        listTypeName_PTN_Board_RMON.add("card-rmon");
        // The same (9, 99) pair is registered again at the SDH block with PM_TYPE_SDH and
        // "card-sdh".
        msTypeToInstanceTypeName.put(new MSType(9, 99, PM_TYPE_RMON), listTypeName_PTN_Board_RMON);
        rmonTypeList.addAll(listTypeName_PTN_Board_RMON);

        // RMON=6 Eth_Port
        List<String> listTypeName_Eth_Port_RMON = new ArrayList<String>();
        listTypeName_Eth_Port_RMON.add("interface");
        // "interface" is also in defaultMonitorType, so this RMON type counts as a default monitor
        // type.
        msTypeToInstanceTypeName.put(new MSType(6, 10002, PM_TYPE_RMON), listTypeName_Eth_Port_RMON);
        rmonTypeList.addAll(listTypeName_Eth_Port_RMON);

        // RMON=7 LAG
        List<String> listTypeName_LAG_RMON = new ArrayList<String>();
        listTypeName_LAG_RMON.add("lag");
        msTypeToInstanceTypeName.put(new MSType(7, 9, PM_TYPE_RMON), listTypeName_LAG_RMON);
        rmonTypeList.addAll(listTypeName_LAG_RMON);

        // SDH=7, SYSTEM=24
        List<String> listTypeName_System_Clock_SDH = new ArrayList<String>();
        listTypeName_System_Clock_SDH.add("sys-clock");
        // SDH blocks store only into msTypeToInstanceTypeName; they never touch rmonTypeList.
        msTypeToInstanceTypeName.put(new MSType(7, 24, PM_TYPE_SDH), listTypeName_System_Clock_SDH);

        // SDH=7, VC4_path=15
        List<String> listTypeName_VC4_path_SDH = new ArrayList<String>();
        listTypeName_VC4_path_SDH.add("sdhport-vc4-path");
        msTypeToInstanceTypeName.put(new MSType(7, 15, PM_TYPE_SDH), listTypeName_VC4_path_SDH);

        // SDH=7, VC12_path=16
        List<String> listTypeName_VC12_path_SDH = new ArrayList<String>();
        listTypeName_VC12_path_SDH.add("sdhport-vc12-path");
        msTypeToInstanceTypeName.put(new MSType(7, 16, PM_TYPE_SDH), listTypeName_VC12_path_SDH);

        // SDH=7,Laser=17
        List<String> listTypeName_LASER_SDH = new ArrayList<String>();
        listTypeName_LASER_SDH.add("wpid-laser");
        msTypeToInstanceTypeName.put(new MSType(7, 17, PM_TYPE_SDH), listTypeName_LASER_SDH);

        // SDH 9 PTN_BOARD
        List<String> listTypeName_PTN_Board_SDH = new ArrayList<String>();
        listTypeName_PTN_Board_SDH.add("card-sdh");
        msTypeToInstanceTypeName.put(new MSType(9, 99, PM_TYPE_SDH), listTypeName_PTN_Board_SDH);

        // SDH=6, (SDH phy Section)
        List<String> listTypeName_SDH_Port = new ArrayList<String>();
        listTypeName_SDH_Port.add("sdhport-regenerator-section");
        listTypeName_SDH_Port.add("sdhport-multiplex-section");
        // The only key that maps to two instance types; anyone reading this list must handle more
        // than one name.
        msTypeToInstanceTypeName.put(new MSType(6, 10006, PM_TYPE_SDH), listTypeName_SDH_Port);

        // SDH=7, TUNNEL=1
        List<String> listTypeName_tunnel_SDH = new ArrayList<String>();
        listTypeName_tunnel_SDH.add("tunnel-tpoam-sdhlike");
        msTypeToInstanceTypeName.put(new MSType(7, 1, PM_TYPE_SDH), listTypeName_tunnel_SDH);

        // SDH=7, CES_PW=3
        List<String> listTypeName_CES_PW_SDH = new ArrayList<String>();
        listTypeName_CES_PW_SDH.add("pw-tpoam-sdhlike");
        msTypeToInstanceTypeName.put(new MSType(7, 3, PM_TYPE_SDH), listTypeName_CES_PW_SDH);

        // SDH=7, L2VPN_PW=4
        List<String> listTypeName_L2VPN_PW_SDH = new ArrayList<String>();
        listTypeName_L2VPN_PW_SDH.add("pw-tpoam-sdhlike");
        // CES_PW (7, 3) and L2VPN_PW (7, 4) both map to "pw-tpoam-sdhlike", so the reverse lookup
        // from that name is not unique.
        msTypeToInstanceTypeName.put(new MSType(7, 4, PM_TYPE_SDH), listTypeName_L2VPN_PW_SDH);

        // SDH=7,MEP_PERF=10
        List<String> listTypeName_MEP_Perf_SDH = new ArrayList<String>();
        listTypeName_MEP_Perf_SDH.add("mep-sdhlike");
        msTypeToInstanceTypeName.put(new MSType(7, 10, PM_TYPE_SDH), listTypeName_MEP_Perf_SDH);

    }

    /**
     * Reverse lookup by a linear scan of periodToTask values; for example "mon_30second_default"
     * matches the "30s" entry and returns "30s". An unknown task, or a call before initialMap,
     * returns "".
     */
    public static String getPeriod(String taskName) {
        for (Map.Entry<String, String> entry : periodToTask.entrySet()) {
            if (entry.getValue().equals(taskName)) {
                return entry.getKey();
            }
        }
        return "";
    }

    /**
     * The key must match both name and instance type exactly; a miss logs an error and returns -1,
     * which callers must treat as "not found".
     */
    public static int getIndiId(String indiName, String indiType) {
        IndiKey indiKey = new IndiKey(indiName, indiType);
        if (keyToId.containsKey(indiKey)) {
            return keyToId.get(indiKey);
        }

        String errorInfo = "no indiID ! name = " + indiName + "; indiType = " + indiType;
        logger.error(errorInfo);
        return -1;
    }

    /**
     * Unlike getIndiId, a miss is silent and yields 1.0, so an unknown indicator keeps its value
     * unscaled.
     */
    public static double getValueTimes(String indiName, String indiType) {
        IndiKey indiKey = new IndiKey(indiName, indiType);

        Double val = keyToValueTimes.get(indiKey);
        return val == null ? 1.0 : val;
    }

    public static void initXml() {
        // A null document ends loading quietly, leaving every indicator table empty.
        Document doc = TEParseXMLFile.parseFile(INDI_RMON);
        if (null == doc) {
            return;
        }
        // 获得xml中<indicator>指定的指标列表
        NodeList cmds = doc.getElementsByTagName("indicator");
        int iSize = cmds.getLength();
        for (int i = 0; i < iSize; i++) {
            Element cmdElement = (Element) cmds.item(i);
            // 每个节点中获取（指标ID、指标名、对象类型、指标类型、twiceFlag）
            Node indiIdNode = cmdElement.getElementsByTagName("inidcatorID").item(0);
            Node indiNameNode = cmdElement.getElementsByTagName("inidcatorshortenedName").item(0);
            Node indiTypeNode = cmdElement.getElementsByTagName("instanceTypeName").item(0);
            Node indicatorTypeNode = cmdElement.getElementsByTagName("indicatorType").item(0);
            Node twiceFlagNode = cmdElement.getElementsByTagName("twiceFlag").item(0);
            // 值放大倍数
            Node unitTimesNode = cmdElement.getElementsByTagName("indicatorValueTimes").item(0);

            // Integer.parseInt does not trim, so spaces or line breaks around the ID make it throw
            // NumberFormatException.
            int indiId = Integer.parseInt(indiIdNode.getTextContent());
            String indiName = indiNameNode.getTextContent();
            String indiType = indiTypeNode.getTextContent();
            String indicatorTypeName = indicatorTypeNode.getTextContent();

            // indicatorValueTimes is the only optional element; for example, text "0.1" gives 0.1,
            // and a missing element gives 1.0.
            double times = unitTimesNode == null ? 1.0 : Double.parseDouble(unitTimesNode.getTextContent());

            // 按对象类型归组指标ID
            if (indiIdOfMaps.keySet().contains(indiType)) {
                indiIdOfMaps.get(indiType).add(indiId);
            } else {
                List<Integer> indiList = new ArrayList<Integer>();
                indiList.add(indiId);
                indiIdOfMaps.put(indiType, indiList);
            }

            // <twiceFlag>TRUE</twiceFlag> 的指标加入 needTwiceList
            if (twiceFlagNode.getTextContent().equals("TRUE")) {
                needTwiceList.add(indiId);
            }
            idToType.put(indiId, indicatorTypeName);

            // Two separate but equal IndiKey objects are used; the HashMap lookups rely on
            // IndiKey's equals and hashCode, not on object identity.
            keyToId.put(new IndiKey(indiName, indiType), indiId);
            keyToValueTimes.put(new IndiKey(indiName, indiType), times);

        }
    }

    /**
     * Value key made of indicator name and instance type name; either may be null, and equals and
     * hashCode treat null consistently.
     */
    public static class IndiKey {
        String indiName;

        String tpyeName;

        public IndiKey(String indiName, String tpyeName) {
            this.indiName = indiName;
            this.tpyeName = tpyeName;
        }

        @Override
        public int hashCode() {
            // The usual 31-multiplier combination over both fields, null counting as 0, so keys
            // that are equal always hash the same.
            final int prime = 31;
            int result = 1;
            result = prime * result + ((indiName == null) ? 0 : indiName.hashCode());
            result = prime * result + ((tpyeName == null) ? 0 : tpyeName.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            // The exact class comparison means a subclass instance never equals an IndiKey, even
            // with the same fields.
            if (getClass() != obj.getClass()) {
                return false;
            }
            IndiKey other = (IndiKey) obj;
            if (indiName == null) {
                if (other.indiName != null) {
                    return false;
                }
            } else if (!indiName.equals(other.indiName)) {
                return false;
            }
            if (tpyeName == null) {
                if (other.tpyeName != null) {
                    return false;
                }
            } else if (!tpyeName.equals(other.tpyeName)) {
                return false;
            }
            return true;
        }

        public String getIndiName() {
            return indiName;
        }
    }

    /**
     * Matches by suffix, not by equality: "interface" also picks up any type that ends in
     * "interface", and "" matches every key. The result follows HashMap iteration order.
     */
    public static List<String> getIndiNameOfType(String instanceTypeName) {
        List<String> indiNameList = new ArrayList<String>();
        for (Map.Entry<IndiKey, Integer> entry : keyToId.entrySet()) {
            if (entry.getKey().tpyeName.endsWith(instanceTypeName)) {
                indiNameList.add(entry.getKey().getIndiName());
            }
        }
        return indiNameList;
    }

    /**
     * Uses the same suffix rule as getIndiNameOfType. This can differ from indiIdOfMaps.get(type),
     * which needs an exact type match and keeps XML order and duplicates.
     */
    public static List<Integer> getIndiIdOfType(String instanceTypeName) {
        List<Integer> indiIdList = new ArrayList<Integer>();
        for (Map.Entry<IndiKey, Integer> entry : keyToId.entrySet()) {
            if (entry.getKey().tpyeName.endsWith(instanceTypeName)) {
                indiIdList.add(entry.getValue());
            }
        }
        return indiIdList;
    }

    /**
     * Linear scan that unboxes each stored ID. If one ID is stored under several name/type keys,
     * the name returned depends on HashMap order; no match gives "".
     */
    public static String getIndiName(int indiId) {
        for (Map.Entry<IndiKey, Integer> entry : keyToId.entrySet()) {
            if (indiId == entry.getValue()) {
                return entry.getKey().getIndiName();
            }
        }
        return "";
    }
}
