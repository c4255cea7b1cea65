/*
 * Holds the shared constants of performance handling, such as task names, command codes, period,
 * status and filter codes and working paths, and translates between numeric NMS codes and the text
 * codes used on the NE side. The translation goes through public static maps that initialMap
 * fills. Most lookup methods call initialMap first while isInit is false, so the maps stay empty
 * until one of them, or initialMap itself, has run. Each lookup falls back to a fixed default when
 * the key is absent, rather than returning null. initialMap also copies OSS_LANG into lang, which
 * isEn and isZh compare, and passErrors is filled once when the class loads and read by
 * isPassError.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.performance;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PerformanceConst
{
    public static final String PM_TYPE_RMON = "RMON";
    public static final String PM_TYPE_SDH = "SDH";

    /**
     * Period codes are the keys of periodToTask: 1 maps to TASK_SDH_15M and 2 to TASK_SDH_24H, and
     * getPeriod returns 0, the value of PERIOD_STR_NA, for any task name not in that map.
     */
    public static final Integer PERIOD_STR_15M = 1;
    public static final Integer PERIOD_STR_24H = 2;
    // Period code of "no collection period" in a query's period list
    public static final Integer PERIOD_STR_NA = 0;
    
    public static final String START_MONITOR = "startAt";
    public static final String END_MONITOR = "endAt";
    
    public static final String STOP_MONITOR = "stop";
    
    /**
     * taskToP gives a period in seconds for six of these names; getPeriodByTaskName treats
     * TASK_SDH_SHORT and TASK_RMON_NA like TASK_SDH_15M.
     */
    public static final String TASK_SDH_SHORT = "sdh_short_default";
    public static final String TASK_RMON_NA = "mon_stat_default";
    public static final String TASK_SDH_15M = "sdh_15minute_default";
    public static final String TASK_SDH_24H = "sdh_24hour_default";
    public static final String TASK_RMON_30S = "mon_30second_default";
    public static final String TASK_RMON_30M = "mon_30minute_default";
    public static final String TASK_RMON_FIRST = "mon_modifiablecycle_first";
    public static final String TASK_RMON_SECOND = "mon_modifiablecycle_second";
    
    // TE CMD Command Define
    public static final int TE_CMD_GET_SHORT_PERIOD_PERF = 2179670;
    public static final int TE_CMD_RPT_SHORT_PEROID_PERF = 2179671;
    public static final int TE_CMD_GET_CURRENTDATA = 2101328;
    
    public static final int TE_Q_CMD_GET_PFM_THR_CRS = 524389;//查询性能crossing的门限
    public static final int TE_Q_CMD_GET_PFM_BS_EVENT = 2621625;
    
    public static final int TE_CMD_QUERY_UAT = 2105094;
    public static final int TE_CMD_GET_UAT = 2101330;
    public static final int TE_CMD_QUERY_HISTORYDATA = 2105093;
    public static final int TE_CMD_GET_HISTORYDATA = 2101329;
    
    public static final int TECMDCODE_GET_CP_TTPINFO = 2172356;//CMD_CODE_TYPE_CP_TTP_INFO_LIST
    
    public static final int TE_CMD_RESET_REGISTER = 2101312;    
    
    //设置性能门限
    public static final int TE_Q_CMD_SET_PFM_THRESHOLD = 2180967;
    
    //查询性能门限
    public static final int  TE_Q_CMD_GET_PFM_THRESHOLD = 2180968;
    
    //以太网业务性能和信息查询
    public static final int TE_Q_CMD_ETH_GET_PFMINFO = 2621828;
    
    //RMON命令结构
    public static final int TE_CMD_PTN_RMON_GET_OBJS_OF_CP = 2102162;
    public static final int TE_CMD_PTN_RMON_GET_SUP_EVENT = 2102163;
    public static final int TE_CMD_PTN_RMON_STARTQUERY_STATISTIC_CTRL = 2102155;
    public static final int TE_CMD_PTN_RMON_REPORT_STATISTIC = 2102169;
    public static final int TE_CMD_PTN_RMON_RESETQUERY_STATISTIC_CTRL = 2102156;
    public static final int TE_CMD_PTN_RMON_STOP_STATISTIC_CTRL = 2102157;
    public static final int TE_CMD_PTN_RMON_QUERY_HISTORY_DATA = 2102159;
    
    //告警阈值查询设置
    public static final int TE_CMD_PTN_RMON_GET_OBJ_EVENT = 2101295;
    public static final int TE_CMD_PTN_RMON_SET_OBJ_EVENT = 2101299;
    
    //OTN告警压制查询
    public static final int  TE_CMD_GET_PFM_BS_SCH= 2101875;
    
    public static final int TE_Q_CMD_SET_PFM_MON_TIME = 524383;
    public static final int TE_Q_CMD_GET_PFM_MON_TIME = 524382;
    
    public static final int TE_Q_CMD_SET_PFM_MON_OBJ = 524385;
    
    //[PFM]ASON进行性能数据解析的命令码
    public static final int QCMD_ASON_PROCESS_PFM_SERVICE_DATA  = 11537433;
    
    public static final int TE_CMD_GET_SERVICE_CURRENTDATA = 2166831;
    public static final int TE_CMD_QUERY_SERVICE_HISTORYDATA = 2166844;
    public static final int TE_SERVICE_EVENT_RST_CUR_THR = 2166853;
    public static final int TE_SERVICE_EVENT_RST_HIS_THR = 2166854;
    
    
    // Performance Default Value Define
    public static final String DEFAULT = "DEFAULT";
    
    //当前环境变量信息
    public static final String IMAP_ROOT = (String)System.getenv().get("APP_ROOT");
    public static final String OSS_ROOT = (String)System.getenv().get("APP_ROOT");
    /**
     * Built once, when the class loads, from the APP_ROOT value read above, so a later change to
     * the environment is not seen; if APP_ROOT is unset, string concatenation puts the text null
     * at the start of the path.
     */
    public static final String TRANS_EMS_CFG = IMAP_ROOT + File.separator + "rtsp" 
                                                + File.separator + "cbb_trans" + File.separator + "etc"
                                                + File.separator + "oss_cfg" + File.separator + "trans"
                                                + File.separator + "core" + File.separator + "conf"
                                                + File.separator + "trans_ems.cfg";
    /**
     * Reads APP_ROOT again directly instead of through IMAP_ROOT; the value is the same, so both
     * paths share one root.
     */
    public static final String OD_FILEPATH = (String)System.getenv().get("APP_ROOT") + File.separator + "rtsp"
                                                + File.separator + "cbb_trans" + File.separator + "cbb"
                                                + File.separator + "trans" + File.separator + "core"
                                                + File.separator + "conf" + File.separator + "xml"
                                                + File.separator + "script";

    /**
     * Common base of the HFTP, TXT and CSV directories below; each of them is this path plus one
     * more segment.
     */
    private static final String SCH_PFM_ROOT = IMAP_ROOT + File.separator + "var" + File.separator + "oss_tmp"
                                                + File.separator + "nemgr" + File.separator + "performance";

    // 网元性能文件经HFTP下载到本地的目录
    public static final String SCH_PFM_HFTP_LOCAL_FILE_PATH = SCH_PFM_ROOT + File.separator + "hftp";

    // 定时历史性能转储的TXT文件目录
    public static final String SCH_PFM_DUMP_TXT_PATH = SCH_PFM_ROOT + File.separator + "txt";

    // 定时历史性能保存的CSV文件目录
    public static final String SCH_PFM_SAVE_CSV_PATH = SCH_PFM_ROOT + File.separator + "csv";
    
    public final static int PERFORMANCE_TASKMGR_ID = 7;
    public final static int TE_PERFORM_TASKMGR_ID = 4;
    
    /**
     * Text keys of falgConv, paired with NMS_VAILD (1) and NMS_INVAILD (0); getNmsFlagByNeFlag
     * upper-cases its input first, so "valid" also matches.
     */
    public static final String VAILD = "VALID";
    public static final String INVAILD = "INVALID";
    
    public static final Integer NMS_VAILD = 1;
    public static final Integer NMS_INVAILD = 0;
    
    public static final String LANG_ENUS = "en_US";
    public static final String LANG_ZHCN = "zh_CN";
    
    /**
     * periodToTask maps a period code to an SDH task name, taskToP maps a task name to its period
     * in seconds, and falgConv maps a validity text to 1 or 0; all three are empty until
     * initialMap runs.
     */
    public static final Map<Integer, String> periodToTask = new HashMap<Integer, String>();
    public static final Map<String, Integer> taskToP = new HashMap<String, Integer>();
    public static final Map<String, Integer> falgConv = new HashMap<String, Integer>();

    // The flag used for initial map
    private static boolean isInit = false;
    /**
     * This starts as en_US and is replaced by OSS_LANG in initialMap(). If that variable is unset,
     * lang keeps en_US.
     */
    private static String lang = LANG_ENUS;

    public static final int ASON_PFM_HISDATA_SAVE = 1; // 入库
    public static final int PFM_HISDATA_SAVE = 7;

    public static final int PFM_EXT_CSES = 5;
    public static final int PFM_EXT_MIN = 4;
    public static final int PFM_EXT_MAX = 3;
    public static final int PFM_EXT_CUR = 2;
    public static final int PFM_EXT_ZERO = 1;
    public static final int PFM_EXT_ALL = 0;

    public static final int PFM_PDT_ALL = 0;
    public static final int PFM_PDT_15M = 1;
    public static final int PFM_PDT_24H = 2;

    // PfmMonitorState
    public static final int NMS_UNINS = 2;
    /**
     * Only Enable (1) and Disable (0) are put into the status maps; NMS_UNINS (2) has no entry, so
     * getNeStatus(2) falls back to "Enable".
     */
    public static final int NMS_Enable = 1;
    public static final int NMS_Disable = 0;

    /**
     * NE-side text of the two monitor states and the keys of neStatusToNms; the lookup is
     * case-sensitive, so "enable" is not found and getNmsStatus returns 1.
     */
    public static final String Enable = "Enable";
    public static final String Disable = "Disable";

    // PfmDetectMode
    public static final int NMS_NONE = 5;
    /**
     * NMS_UNINS_SUPPORT (4) is the only detect-mode code here with no map entry, so getNeShold(4)
     * returns the default "none".
     */
    public static final int NMS_UNINS_SUPPORT = 4;
    public static final int NMS_TRIGGER = 1;
    public static final int NMS_CLEAR = 2;
    public static final int NMS_TRIGGERORCLEAR = 3;

    /**
     * These four texts are the keys of neSholdToNms; any other text makes getNmsShold return
     * NMS_NONE (5).
     */
    public static final String None = "none";
    public static final String TRIGGER = "trigger";
    public static final String CLEAR = "clear";
    public static final String TRIGGERORCLEAR = "triggerorclear";

    public static final String NOT_COINCIDENT = "(NaN)";

    public static final int FB_ALL = 0; // for all type
    public static final int FB_SYS_CLK = 0x1039;
    public static final int FB_LASER = 0x0390; // at NC
    public static final int FB_ENV = 0x07; // at NC
    public static final int FB_OCH = 0x0C; // at NC
    public static final int FB_OSC = 0x0E; // at NC
    public static final int FB_OTS = 0x0A; // at NC
    public static final int FB_OMS = 0x0B; // at NC
    public static final int FB_CTP_WDM_CLT = 200;
    public static final int FB_INVALID = -1; // for unknown case or reset

    // PM subLayer Layer Filter
    public static final int PFM_OBJ_FILTER_ALL = 0;
    public static final int PFM_OBJ_FILTER_PDH = 1;
    public static final int PFM_OBJ_FILTER_DATA = 2;
    public static final int PFM_OBJ_FILTER_ENV = 3;
    public static final int PFM_OBJ_FILTER_OAMP = 4;
    public static final int PFM_OBJ_FILTER_STS_ALL = 20;
    public static final int PFM_OBJ_FILTER_OTSOMS = 30;
    public static final int PFM_OBJ_FILTER_OCH = 31;
    public static final int PFM_OBJ_FILTER_OSC = 32;

    // & monitor Type filter
    public static final int PFM_MNT_EC_RS = 1;
    public static final int PFM_MNT_EC_MS = 2;
    public static final int PFM_MNT_EC_HVC = 3;
    public static final int PFM_MNT_EC_LVC = 4;
    public static final int PFM_MNT_EC_OTH = 5;
    public static final int PFM_MNT_PT_AU = 6;
    public static final int PFM_MNT_PT_TU = 7;
    public static final int PFM_MNT_FM_RS = 8;
    public static final int PFM_MNT_CNT_OTH = 9;
    public static final int PFM_MNT_OP_RCV = 10;
    public static final int PFM_MNT_OP_SND = 11;
    public static final int PFM_MNT_TP = 12;
    public static final int PFM_MNT_TLB = 13;
    public static final int PFM_MNT_CCV = 14;
    public static final int PFM_MNT_PHY_OTH = 15;
    public static final int PFM_MNT_WAVE_LENGTH = 16;
    public static final int PFM_MNT_WAVE_OFFSET = 17;
    public static final int PFM_MNT_OSNR = 18;
    public static final int PFM_MNT_EC_OSC = 19; // add for OSC
    public static final int PFM_MNT_EC_OTU = 20; // add for OTU
    public static final int PFM_MNT_EC_ODU = 21; // add for ODU
    public static final int PFM_MNT_CPU_MEM = 22; // add for CPU MEM
    public static final int PFM_MNT_EC_IF = 23;
    public static final int PFM_MNT_MICROWAVE_RECEIVE_SIGNAL_LEVEL = 24; // 接收功率(dBm)
    public static final int PFM_MNT_MICROWAVE_TRANSMIT_SIGNAL_LEVEL = 25; // 发送功率(dBm)
    public static final int PFM_MNT_EC_FEC = 34;
    public static final int PFM_MNT_EC_TCM = 36; //0x24
    public static final int PFM_MNT_ES_TUNNEL = 101;
    public static final int PFM_MNT_ES_L2VPNPW = 102;
    public static final int PFM_MNT_ES_ATMPW = 103;
    public static final int PFM_MNT_ES_CESPW = 104;
    public static final int PFM_MNT_ES_IPOVERPWPW = 105;
    public static final int PFM_MNT_ES_MEPPERF = 106;

    // PML Type filter
    public static final int PFM_SBT_ALL = 0;
    /**
     * Values 1 to 4 are the dir codes that GetPMLocation turns into the four one-way strings
     * below.
     */
    public static final int PFM_SBT_SELF_RX = 1;
    public static final int PFM_SBT_OPPO_RX = 2;
    public static final int PFM_SBT_SELF_TX = 3;
    public static final int PFM_SBT_OPPO_TX = 4;
    public static final int PFM_SBT_BIDIR = 5;

    public final static String SELF_RX = "PML_NEAR_END_Rx";
    public final static String OPPO_RX = "PML_FAR_END_Rx";
    public final static String SELF_TX = "PML_NEAR_END_Tx";
    public final static String OPPO_TX = "PML_FAR_END_Tx";
    public final static String BIDIR = "PML_BIDIRECTIONAL";

    public static final int SDH_EXP = 1; // Export sdh pm Report
    public static final int WDM_EXP = 2; // Export wdm pm Report
    public static final int PTN_EXP = 3; // Export ptn pm Report

    public static final int TE_ERR_PFM_EXPORT_NODATA = 1090588725;

    /**
     * Bounds 1 and 0xFFFFFFFF (4294967295), the largest unsigned 32-bit value; the upper bound is
     * a long because it exceeds Integer.MAX_VALUE.
     */
    public static final int PERFHOLD_MIN = 1;
    public static final long PERFHOLD_MAX = 0xFFFFFFFFL;
    
    //性能以及NE中转码
    public static final Map<Integer, String> nmsStatusToNe = new HashMap<Integer, String>();
    /**
     * Forward and inverse maps are filled together in initialMap, so the two states round-trip:
     * getNmsStatus(getNeStatus(0)) is 0.
     */
    public static final Map<String, Integer> neStatusToNms = new HashMap<String, Integer>();

    /**
     * The four detect modes round-trip through these maps, for example 3 to "triggerorclear" and
     * back to 3.
     */
    public static final Map<Integer, String> nmsSholdToNe = new HashMap<Integer, String>();
    public static final Map<String, Integer> neSholdToNms = new HashMap<String, Integer>();

    /**
     * Returns literals equal to SELF_RX, OPPO_RX, SELF_TX, OPPO_TX and BIDIR; any dir outside 1 to
     * 4, such as 0 (PFM_SBT_ALL), 5 or -1, falls through to the bidirectional text.
     */
    public static String GetPMLocation(int dir)
    {
        if (dir == 1)
            return "PML_NEAR_END_Rx";
        else if (dir == 2)
            return "PML_FAR_END_Rx";
        else if (dir == 3)
            return "PML_NEAR_END_Tx";
        else if (dir == 4)
            return "PML_FAR_END_Tx";
        else
            return "PML_BIDIRECTIONAL";
    }

    // Error codes that are let through as non-failures
    public static List<Integer> passErrors = new ArrayList<Integer>();
    /**
     * Runs once at class load, so both codes are present before any call to isPassError.
     */
    static
    {
        passErrors.add(317);
        passErrors.add(3885);
    }

    /**
     * Gives the NE text for an NMS monitor state: 1 gives "Enable", 0 gives "Disable", and any
     * other code, such as 2, keeps the default "Enable".
     */
    public static String getNeStatus(int nmsStatus)
    {
        String result = Enable;
        if (!isInit)
        {
            initialMap();
        }

        if (nmsStatusToNe.containsKey(nmsStatus))
        {
            result = nmsStatusToNe.get(nmsStatus);
        }

        return result;
    }

    /**
     * Takes NE text in the parameter nmsStatus: "Disable" gives 0, while "Enable", an unknown text
     * or null gives 1, since HashMap.containsKey(null) is false when no null key was put.
     */
    public static int getNmsStatus(String nmsStatus)
    {
        int result = NMS_Enable;
        if (!isInit)
        {
            initialMap();
        }

        if (neStatusToNms.containsKey(nmsStatus))
        {
            result = neStatusToNms.get(nmsStatus);
        }

        return result;
    }

    /**
     * Codes 1, 2, 3 and 5 give trigger, clear, triggerorclear and none; any other code also gives
     * "none".
     */
    public static String getNeShold(int nmsStatus)
    {
        String result = None;
        if (!isInit)
        {
            initialMap();
        }

        if (nmsSholdToNe.containsKey(nmsStatus))
        {
            result = nmsSholdToNe.get(nmsStatus);
        }

        return result;
    }

    /**
     * Exact-case lookup of a detect-mode text: "clear" gives 2, while "CLEAR", null or any unknown
     * text gives NMS_NONE (5).
     */
    public static int getNmsShold(String nmsStatus)
    {
        int result = NMS_NONE;
        if (!isInit)
        {
            initialMap();
        }

        if (neSholdToNms.containsKey(nmsStatus))
        {
            result = neSholdToNms.get(nmsStatus);
        }

        return result;
    }

    // Initial all map at first access
    public static void initialMap()
    {
        // PfmMonitorState Map
        nmsStatusToNe.put(NMS_Enable, Enable);
        nmsStatusToNe.put(NMS_Disable, Disable);
        neStatusToNms.put(Enable, NMS_Enable);
        neStatusToNms.put(Disable, NMS_Disable);

        // PfmDetectMode Map
        nmsSholdToNe.put(NMS_TRIGGER, TRIGGER);
        nmsSholdToNe.put(NMS_CLEAR, CLEAR);
        nmsSholdToNe.put(NMS_TRIGGERORCLEAR, TRIGGERORCLEAR);
        nmsSholdToNe.put(NMS_NONE, None);
        neSholdToNms.put(TRIGGER, NMS_TRIGGER);
        neSholdToNms.put(CLEAR, NMS_CLEAR);
        neSholdToNms.put(TRIGGERORCLEAR, NMS_TRIGGERORCLEAR);
        neSholdToNms.put(None, NMS_NONE);

        // Only the two SDH periods get task names; the RMON tasks have seconds in taskToP but no
        // period code, so getPeriod returns 0 for them.
        periodToTask.put(PERIOD_STR_15M, TASK_SDH_15M);
        periodToTask.put(PERIOD_STR_24H, TASK_SDH_24H);
        // Periods in seconds: 15 * 60 = 900, 24 * 3600 = 86400, 30 * 60 = 1800; TASK_RMON_FIRST
        // and TASK_RMON_SECOND reuse 900 and 86400.
        taskToP.put(TASK_SDH_15M, 15 * 60);
        taskToP.put(TASK_SDH_24H, 24 * 3600);
        taskToP.put(TASK_RMON_30S, 30);
        taskToP.put(TASK_RMON_30M, 30 * 60);
        taskToP.put(TASK_RMON_FIRST, 15 * 60);
        taskToP.put(TASK_RMON_SECOND, 24 * 3600);

        falgConv.put(VAILD, NMS_VAILD);
        falgConv.put(INVAILD, NMS_INVAILD);

        // lang changes only when OSS_LANG is set; a value other than exactly en_US or zh_CN, such
        // as en_GB, makes both isEn and isZh false.
        String ossLang = System.getenv().get("OSS_LANG");
        if (ossLang != null)
        {
            lang = ossLang;
        }

        // Set only after every map is filled; initialMap is public and does not check the flag, so
        // calling it again re-puts the same entries and re-reads OSS_LANG.
        isInit = true;
    }

    /**
     * Linear search of the list; the int argument is boxed to Integer, so contains compares by
     * value and only 317 and 3885 give true.
     */
    public static boolean isPassError(int errorCode)
    {
        if (passErrors.contains(errorCode))
        {
            return true;
        }
        return false;
    }

    // For rmon
    public static int getPeriodByTaskName(String taskName)
    {

        // An unknown or null task name is replaced by TASK_SDH_15M before the lookup, so the get
        // never returns null: "mon_30second_default" gives 30 and any unlisted name gives 900.
        if (!isInit)
        {
            initialMap();
        }

        if (!taskToP.containsKey(taskName))
        {
            taskName = TASK_SDH_15M;
        }
        return taskToP.get(taskName);
    }

    /**
     * Does not call initialMap, so until some call that does, it returns en_US even when OSS_LANG
     * is set.
     */
    public static String getLang()
    {
        return lang;
    }

    public static boolean isEn()
    {
        if (!isInit)
        {
            initialMap();
        }
        // This calls equals on lang, which stays en_US when OSS_LANG is unset.
        return getLang().equals(LANG_ENUS);
    }

    /**
     * Exact, case-sensitive match against zh_CN, made after initialMap has read OSS_LANG.
     */
    public static boolean isZh()
    {
        if (!isInit)
        {
            initialMap();
        }
        return getLang().equals(LANG_ZHCN);
    }

    /**
     * Reverse lookup that scans periodToTask for the entry whose value equals taskName and returns
     * its key, 1 for TASK_SDH_15M and 2 for TASK_SDH_24H; anything else, including null or an RMON
     * task, gives 0.
     */
    public static int getPeriod(String taskName)
    {
        Set<Map.Entry<Integer, String>> periods;

        if (!isInit)
        {
            initialMap();
        }

        periods = periodToTask.entrySet();
        for (Iterator<Map.Entry<Integer, String>> it = periods.iterator(); it.hasNext();)
        {
            Map.Entry<Integer, String> entry = it.next();
            if (entry.getValue().equals(taskName))
            {
                return entry.getKey();
            }
        }
        return 0;

    }

    /**
     * Period 1 or 2 picks the SDH task for that period; any other value, for example 0, falls back
     * to TASK_SDH_15M.
     */
    public static String getSdhTaskByPeriod(int period)
    {

        if (!isInit)
        {
            initialMap();
        }

        String result = TASK_SDH_15M;
        if (periodToTask.containsKey(period))
        {
            result = periodToTask.get(period);
        }
        return result;
    }

    /**
     * neFlag must not be null, since toUpperCase is called on it; "valid" gives 1, "Invalid" gives
     * 0, and any other text gives -1.
     */
    public static Integer getNmsFlagByNeFlag(String neFlag)
    {

        if (!isInit)
        {
            initialMap();
        }

        if (falgConv.containsKey(neFlag.toUpperCase()))
        {
            return falgConv.get(neFlag.toUpperCase());
        }

        return -1;
    }

    /**
     * Error code reported to the NM for an error of a query to the NE. No code is translated: the NE
     * path already reports the platform's codes.
     */
    public static int getNmError(int neError)
    {
        return neError;
    }

    /**
     * Fills the maps of event type to NBI id and group type to NBI ids of a scheduled task. No NBI
     * id table ships, so both stay empty.
     */
    public static void initEvtMap(Map<Integer, Integer> evtMap, Map<Integer, List<Integer>> groupMap)
    {
        // Both maps are cleared in place, so any entries the caller put in earlier are dropped.
        evtMap.clear();
        groupMap.clear();
    }
}
