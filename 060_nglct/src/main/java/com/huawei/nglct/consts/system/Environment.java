/*
 * Loads process-wide settings into mutable static fields once, when the class is first
 * initialised. The static block calls initEnv, which checks the IMAP environment path and then
 * reads imap.cfg and trans_ems.cfg under APP_ROOT, followed by the nemgr config file. A field
 * keeps its declared default unless its key is found with a value other than -1. For keys read
 * twice (bEnableInt3, bEnableLog, bEnableAsnTrace, bEnableAsnLog, bEnablePrint, nMaxSizeOfAsnTrace
 * and VER), the nemgr file is read last, so its value wins. initEnv stops at the first fatal check
 * (an empty or over-long IMAP path, or a missing LANG) and leaves every later field at its
 * default. No field is final, so any code may reassign one after loading.
 */
package com.huawei.nglct.consts.system;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.string.TEResourceBundle;
import com.huawei.nglct.util.system.TESystemUtil;

import java.io.File;

/**************************************************************
 * @Title: Environment
 * @Description: IMAP环境变量常量类:trans_ems.cfg nemgr配置文件 imap.cfg
 *************************************************************/
public class Environment {
    /********************* 配置参数 *********************/

    /************************************************
     * @Description: nemgr标记
     ************************************************/
    /*是否启动Memory Leak和CPP异常处理INT3中断。*/
    public static boolean g_bEnableInt3 = false;
    /*是否使能nemgr打印log文件*/
    public static boolean g_bEnableLog = false;
    /*是否使能ASN码流的log文件*/
    public static boolean g_bEnableAsnTrace = false;
    /*是否使能ASN码流的打印*/
    public static boolean g_bEnableAsnLog = false;
    /*是否在nemgr支持tracecmd打印，主要是为了捕捉core问题。*/
    public static boolean g_bEnablePrint = true;
    /*是否enable  MML个性化配置参数打印 主要是为了抓取动态的不固定长度MML参数*/
    public static boolean g_bEnableMmlTrace = true;


    /**************************************************************
     * 功能描述: nemgr全局变量,用于捕获nemgr进程异常信息
     **************************************************************/
    public static File g_fExceptionLog = null;
    // 设置打开时间精度,需要在nemgr中使用 打开效率日志进行时间消耗的调试
    public static boolean g_bEnableHRTimeTrace = false;
    /* 消息超时时间的调整系数，避免因为系统性能问题，造成等待NOTIFY的时间超时的问题*/
    public static float g_fNECmdTimeOutRate = 1;
    /**
     * initEnv does not read these two flags, so they keep false unless other code assigns them.
     */
    public static boolean g_bEnalbeXCInSingleLgs = false;
    public static boolean g_bEnableBill = false;

    /************************************************
     * @Description: 语言选择标记
     ************************************************/
    public static String g_HostLanguage = "zh";
    /************************************************
     * @Description: PNP特性是否开启
     ************************************************/
    public static int g_nEnablePNP = 0;

    /************************************************
     * @Description: PMF门限拖放开关量
     ************************************************/
    public static int g_ExpandCheckDynamicBoard;

    /************************************************
     * @Description: 是否需要导入PTN的预先配置子网到LCT,使其他模块,如DDBS,设置创建E2E隧道时使用
     ************************************************/
    /*为了验证PTN E2E预先配置建立隧道*/
    public static boolean g_IsImportPrefabTrail; //true  导入子网 false 不导入子网

    /************************************************
     * @Description: NGLCT标记
     ************************************************/
    /*表示LCT或NGLCT,   true--LCT   false--NGLCT*/
    public static boolean g_bLCT = false;
    /**
     * g_bRunUnitTest and g_bFiltPreNEToMML are both taken from trans_ems.cfg, but only the second
     * can be switched from a config value of zero.
     */
    public static boolean g_bRunUnitTest = false;
    public static boolean g_bFiltPreNEToMML = false;
    /**
     * The default is built by joining four parts with dots, and SimIpAddress from trans_ems.cfg
     * replaces it whenever that key is present.
     */
    public static String g_SimIpAddress = StringUtil.concatStringWithDot("127", "0", "0", "1");
    /**
     * -1 means no port is set. Because initEnv skips any value of -1, a configured -1 looks the
     * same as a missing key.
     */
    public static int g_nTEPServerPort = -1;

    /************************************************
     * @Description: 控制LCT是否是与NAWEBNE
     ************************************************/
    public static int g_WebServerPort = -1;
    /*查询结果太大，需要使用中断方式*/
    public static int g_IsInterruptMode = 0;

    /************************************************
     * @Description: 交叉预留标记
     ************************************************/
    /*上载及查询单NE下SDH交叉时，对SDH交叉的预留交叉数*/
    public static int g_ReserveNMXCsForUploadAndQuerySDHSingleXC = 1;

    /**
     0:profile/xc所有时隙均为Static
     1:profile Discrete时隙为Discrete类型的时隙
     2:xc Discrete时隙为Dynamic_Discrete类型的时隙
     3:profile/xc所有时隙均为Dynamic
     profile获取时隙模式，若为1，则Profile的Discrete时隙为Discrete_Shared/Exclusive///不封装/封装的时隙类型为Discrete类型的时隙
     xc获取时隙模式，若为2，则交叉连接的Discrete时隙为Dynamic_Discrete///Dynamic_Discrete_Shared/Dynamic_Discrete_Exclusive时隙类型的时隙
     */
    public static int g_SlotMode = 0;           //0-1-2-3前段提供4种时隙模式：'全部都是静态'-'逻辑模块Discrete时隙是静态'-'交叉连接的Discrete时隙是静态'-'全部都是动态'，默认值为0。

    /************************************************
     *  @Description: 网管版本
     ************************************************/
    public static String g_NMVer = "T2000V200R007C01B013";
    /*捕捉TraceMsg Log信息的最大数*/
    public static int g_nMaxSizeOfAsnTrace = 3000;
    /*IMAP 路径*/
    public static String IMAP = "";
    /*资源文件目录*/
    public static String g_resPath = "";
    /*NGLCT 与IMAP目录相关信息*/
    public static String g_NGLCTDir = "";
    /**
     * g_NANGLCTDir and g_WebServer come from imap.cfg and stay empty strings when their keys are
     * absent.
     */
    public static String g_NANGLCTDir = "";
    public static String g_WebServer = "";
    /*NGLCT 与IMAP目录相关信息 guiCutCfgFile为GUI剪切规则定义的配置文件  图形拖放规则的配置文件*/
    public static String g_gctCfgfile = "";
    /*NGLCT 与IMAP目录相关信息 ems.cfg文件路径*/
    public static String emscfgfile = "";
    /* SBI模式定义*/
    public static SBIMODE g_QXSBIMode = SBIMODE.NORMAL;
    /**
     * initEnv sets neither SBI mode, so both stay NORMAL unless other code changes them.
     */
    public static SBIMODE g_TL1SBIMode = SBIMODE.NORMAL;
    /*Ems.cfg内的FiberSearchWaitTime参数的值,表示查找光纤端口的等待时间,最小为5*/
    public static int g_FiberSearchWaitTime = 5;
    /*ems.cfg内的syncStatePeriod参数的值,表示定时(间隔)同步状态的时间 单位为秒 300*/
    public static int g_nSyncStatePeriod = 300;
    /*ems.cfg内的bEnableMspParaCheckFromNeWhenSearchPSN 表示实时从网元获取参数
             服务载荷和线路装放等信息进行基本校验，是否允许进行复用段保护子网查询后绘制死路由*/
    public static boolean g_bEnableMspParaCheckFromNeWhenSearchPSN = false;
    /*ems.cfg内的bEnableMspParaCheckFromNeWhenCreatePSN 表示实时从网元获取
             参数服务载荷和线路装放等信息进行基本校验，是否允许进行复用段保护子网创建时绘制死路由*/
    public static boolean g_bEnableMspParaCheckFromNeWhenCreatePSN = false;
    /*ems.cfg内的nMspParaCheckTestNum,表示测试实时从网元获取参数校验失败的条数*/
    public static int g_nMspParaCheckTestNum = 1;
    /**是否通过算路进行资源优化*/
    public static boolean g_bResOptimizeByCalculateRoute = false;
    /**增加标记，判断查询netrop网元下efficientroute列表，是否需要查询多次*/
    public static boolean g_IsQueryIONEfficientRoute;
    /**标识是否支持IONTrail复制*/
    public static boolean g_IsSupportCopyIONTrail;
    /**是否允许修改网元版本，通过ems.cfg的参数bEnableChangeNeVer进行控制*/
    public static boolean g_bEnableChangeNeVer = false;
    /*判断EMS是否支持自动同步SSON+Trail+层次化网络拓扑*/
    public static boolean g_bEnableAutoIonNESyncXC = false;

    /**
     * 是否支持时分交叉，通过ems.cfg的参数bCanTimeDivisionXC进行控制
     **/
    public static boolean g_bCanTimeDivisionXC = false;
    /**
     * 是否自动查询交叉状态，通过ems.cfg的参数bAutoQueryXCState进行控制
     **/
    public static boolean g_bAutoQueryXCState = false;
    /**
     * 配置表项控制是否进行网络交叉正确性检查
     **/
    public static boolean g_bEnableSquelch = false;
    /**
     * 配置表项控制打印网管侧MSP网络校验服务日志
     **/
    public static boolean g_bLogMSPSquelchMgr = false;
    /**
     * 配置表项控制是否使能MSP共享，通过ems.cfg的参数bEnableMSPShare进行控制
     **/
    public static boolean g_bEnableMSPShare = false;
    /**创建隧道时是否在保护子网内算路*/
    public static boolean g_bCalculateRouteWithinPSN = false;
    /**是否显示服务层路径告警*/
    public static boolean g_bDisplayServerTrailAlarm = true;
    /**创建子网连接时，根据单端是否为离散优选离散服务*/
    public static boolean g_bConsiderDiscreteServiceSlot = false;

    /**是否支持删除重新创建预先配置*/
    public static boolean g_bSupportPrefabTrail = false;
    /**是否支持选择NE域服务路由*/
    public static boolean g_bQueryLSPRouteAlarm = false;
    /**通过inlevel设置默认,0表示设置 1表示不设置*/
    public static int g_SetC2AfterActive = 0;
    /**是否需要根据名称进行子网内连接的查找：1表示需要根据名称进行查找*/
    public static int g_UniWDMTrailName = 0;

    /**
     * This value is not read from any config file in initEnv, so it stays 300 unless assigned
     * elsewhere.
     */
    public static int g_nCreateTrailWaitTime = 300;    //创建子网外SNC超时时间


    /*定义枚举类型*/
    public enum SBITYPE {QX, TL1}

    /**
     * NORMAL is the starting value of both g_QXSBIMode and g_TL1SBIMode.
     */
    public enum SBIMODE {NORMAL, SSL}

    static {
        // Runs once, on the first access to this class, so the fields hold their loaded values
        // before any caller reads them. The -1 that initEnv returns on failure is discarded here,
        // and that failure shows up only as a log line and default values.
        initEnv();
    }

    /**
     * 功 能：获得环境变量等参数
     */
    static int initEnv() {
        // Every later step that builds a path from the IMAP location depends on this value, so it
        // is checked before any file is read.
        String strIMAP = TESystemUtil.getIMAPEnvironment();
        // An empty path ends initialisation at once, and even LANG and the trans_ems.cfg path are
        // left at their defaults.
        if (strIMAP.length() == 0) {
            TELogFactory.getNormalLogger().info("Can not find the Environment variant.");
            return -1;
        }
        // A path of 246 characters or more is refused in the same way, with nothing loaded.
        if (strIMAP.length() > 245) {
            TELogFactory.getNormalLogger()
                    .info("Environment variant\'length is too long, please modify.");
            return -1;
        }
        // The trans_ems.cfg path is taken from APP_ROOT rather than from the IMAP path checked
        // above.
        emscfgfile = System.getenv("APP_ROOT") + File.separator
                + "rtsp/cbb_trans/etc/oss_cfg/trans/core/conf/trans_ems.cfg";

        String imapcfgFile = System.getenv("APP_ROOT") + File.separator
                + "conf/imap.cfg";
        // LANG is the only key whose absence stops initEnv. Any later missing key just leaves its
        // field at the default.
        String pTempBuf = TEResourceBundle.getString(imapcfgFile, "LANG");
        if (null == pTempBuf) {
            TELogFactory.getNormalLogger().info("read LANG from imap.cfg failure!");
            return -1;
        }
        // Only the language code is lowercased, while the resource path keeps the raw text. For
        // example, LANG "ZH" gives g_HostLanguage "zh" and g_resPath "<IMAP>/res/ZH/".
        g_HostLanguage = pTempBuf.toLowerCase();
        g_resPath = strIMAP + "/res/" + pTempBuf + "/";
        // getInt's -1 is treated as "not set", and any other value is read as a boolean by
        // comparing it with zero. For example, 2 gives true, 0 gives false, and -1 keeps the
        // default.
        int nTemp = TEResourceBundle.getInt(imapcfgFile, "bLCT");
        if (-1 != nTemp) {
            g_bLCT = (0 != nTemp);
        }
        // This flag is only ever switched on here, so a value of 0 leaves it at its default of
        // false.
        nTemp = TEResourceBundle.getInt(emscfgfile, "bRunUnitTest");
        if (-1 != nTemp) {
            if (0 != nTemp) {
                g_bRunUnitTest = true;
            }
        }
        nTemp = TEResourceBundle.getInt(emscfgfile, "bFiltPreNEToMML");
        if (-1 != nTemp) {
            g_bFiltPreNEToMML = (0 != nTemp);
        }
        String pBuffer = TEResourceBundle.getString(emscfgfile, "SimIpAddress");
        if (null != pBuffer) {
            g_SimIpAddress = pBuffer;
        }
        // The port number is copied unchanged, with no range check.
        nTemp = TEResourceBundle.getInt(emscfgfile, "nTEPServerPort");
        if (-1 != nTemp) {
            g_nTEPServerPort = nTemp;
        }
        nTemp = TEResourceBundle.getInt(emscfgfile, "bEnableInt3");
        if (-1 != nTemp) {
            g_bEnableInt3 = (0 != nTemp);
        }
        nTemp = TEResourceBundle.getInt(emscfgfile, "bEnableLog");
        if (-1 != nTemp) {
            g_bEnableLog = (0 != nTemp);
        }
        nTemp = TEResourceBundle.getInt(emscfgfile, "bEnableAsnTrace");
        if (-1 != nTemp) {
            g_bEnableAsnTrace = (0 != nTemp);
        }

        nTemp = TEResourceBundle.getInt(emscfgfile, "bEnableAsnLog");
        if (-1 != nTemp) {
            g_bEnableAsnLog = (0 != nTemp);
        }
        nTemp = TEResourceBundle.getInt(emscfgfile, "bEnablePrint");
        if (-1 != nTemp) {
            g_bEnablePrint = (0 != nTemp);
        }
        // The raw integer is stored, so any value other than -1 is accepted, not just 0 or 1.
        nTemp = TEResourceBundle.getInt(emscfgfile, "IsInterruptMode");
        if (-1 != nTemp) {
            g_IsInterruptMode = nTemp;
        }

        nTemp = TEResourceBundle.getInt(emscfgfile, "bCanTimeDivisionXC");
        if (-1 != nTemp) {
            g_bCanTimeDivisionXC = (0 != nTemp);
        }
        nTemp = TEResourceBundle.getInt(emscfgfile, "bAutoQueryXCState");
        if (-1 != nTemp) {
            g_bAutoQueryXCState = (0 != nTemp);
        }

        nTemp = TEResourceBundle.getInt(emscfgfile, "nMaxSizeOfAsnTrace");
        if (-1 != nTemp) {
            g_nMaxSizeOfAsnTrace = nTemp;
        }
        // The slot mode is read from the key "slotModeflg" and stored as is, with no check against
        // the documented 0 to 3 range.
        nTemp = TEResourceBundle.getInt(emscfgfile, "slotModeflg");
        if (-1 != nTemp) {
            g_SlotMode = nTemp;
        }
        // The wait time has a lower bound of 5. For example, 3 becomes 5, 8 stays 8, and -4
        // becomes 5. A value of -1 is skipped before this check and keeps the default of 5.
        nTemp = TEResourceBundle.getInt(emscfgfile, "FiberSearchWaitTime");
        if (-1 != nTemp) {
            g_FiberSearchWaitTime = (5 > nTemp) ? 5 : nTemp;
        }

        // The period is stored unchecked, so a configured 0 is kept as 0.
        nTemp = TEResourceBundle.getInt(emscfgfile, "syncStatePeriod");
        if (-1 != nTemp) {
            g_nSyncStatePeriod = nTemp;
        }
        nTemp = TEResourceBundle.getInt(emscfgfile, "WebServerPort");
        if (-1 != nTemp) {
            g_WebServerPort = nTemp;
        }
        nTemp = TEResourceBundle.getInt(emscfgfile,
                "ReserveNMXCsForUploadAndQuerySDHSingleXC");
        if (-1 != nTemp) {
            g_ReserveNMXCsForUploadAndQuerySDHSingleXC = nTemp;
        }
        nTemp = TEResourceBundle.getInt(emscfgfile, "bEnableMSPShare");
        if (-1 != nTemp) {
            g_bEnableMSPShare = (0 != nTemp);
        }
        // The GUI cut-rule file name is resolved against the IMAP path with a "/" separator. If
        // the key is missing, the path stays an empty string.
        String sGctFileName = TEResourceBundle
                .getString(emscfgfile, "guiCutCfgFile");
        if (null != sGctFileName) {
            g_gctCfgfile = strIMAP + "/" + sGctFileName;
        }
        nTemp = TEResourceBundle.getInt(emscfgfile, "bEnableChangeNeVer");
        if (-1 != nTemp) {
            g_bEnableChangeNeVer = (0 != nTemp);
        }
        nTemp = TEResourceBundle.getInt(emscfgfile, "bEnableAutoSyncIONXC");
        if (-1 != nTemp) {
            g_bEnableAutoIonNESyncXC = (0 != nTemp);
        }
        nTemp = TEResourceBundle.getInt(emscfgfile, "nEnablePNP");
        if (-1 != nTemp) {
            g_nEnablePNP = nTemp;
        }
        // The version from imap.cfg can still be replaced by VER from the nemgr file read below.
        pTempBuf = TEResourceBundle.getString(imapcfgFile, "VER");
        if (null != pTempBuf) {
            g_NMVer = pTempBuf;
        }
        pTempBuf = TEResourceBundle.getString(imapcfgFile, "NGLCTDir");
        if (null != pTempBuf) {
            g_NGLCTDir = pTempBuf;
        }
        pTempBuf = TEResourceBundle.getString(imapcfgFile, "NANGLCTDir");
        if (null != pTempBuf) {
            g_NANGLCTDir = pTempBuf;
        }
        pTempBuf = TEResourceBundle.getString(imapcfgFile, "WebServer");
        if (null != pTempBuf) {
            g_WebServer = pTempBuf;
        }

        // The one-element array acts as an output parameter. getNemgrCfgFile puts the path in slot
        // 0 and returns true when a file was found.
        String[] strProcCfgFile = new String[1];
        if (TEFileUtil.getNemgrCfgFile(strProcCfgFile)) {
            // A path of 256 characters or more is skipped without a log entry, and the values
            // taken from trans_ems.cfg and imap.cfg stand.
            if (strProcCfgFile[0].length() < 256) {
                String procCfgFile = strProcCfgFile[0];
                // The keys re-read from here on override whatever trans_ems.cfg set, because this
                // file is read last.
                nTemp = TEResourceBundle.getInt(procCfgFile, "bEnableInt3");
                if (-1 != nTemp) {
                    g_bEnableInt3 = (0 != nTemp);
                }
                nTemp = TEResourceBundle.getInt(procCfgFile, "bEnableLog");
                if (-1 != nTemp) {
                    g_bEnableLog = (0 != nTemp);
                }
                nTemp = TEResourceBundle.getInt(procCfgFile, "bEnableAsnTrace");
                if (-1 != nTemp) {
                    g_bEnableAsnTrace = (0 != nTemp);
                }
                nTemp = TEResourceBundle.getInt(procCfgFile, "bEnableAsnLog");
                if (-1 != nTemp) {
                    g_bEnableAsnLog = (0 != nTemp);
                }
                nTemp = TEResourceBundle.getInt(procCfgFile, "bEnablePrint");
                if (-1 != nTemp) {
                    g_bEnablePrint = (0 != nTemp);
                }

                nTemp = TEResourceBundle
                        .getInt(procCfgFile, "nMaxSizeOfAsnTrace");
                if (-1 != nTemp) {
                    g_nMaxSizeOfAsnTrace = nTemp;
                }
                // This overrides both the declared version string and any VER read from imap.cfg.
                pTempBuf = TEResourceBundle.getString(procCfgFile, "VER");
                if (null != pTempBuf) {
                    g_NMVer = pTempBuf;
                }
            }
        }
        // 0 is returned even when optional keys were missing or the nemgr file was not found.
        return 0;
    }
}
