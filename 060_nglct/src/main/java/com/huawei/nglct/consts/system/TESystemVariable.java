/*
 * Holds process-wide mutable settings and handles as public static fields, most of them read and
 * written directly by other classes. Most fields start from fixed defaults. g_AppName is read once
 * from the AppName system property when the class is initialized, so it is null if that property
 * is unset. Four fields are private and exposed through getters; the process ID and cfg file name
 * get synchronized setters, and g_AppInstProcHandle also has its own getter.
 */
package com.huawei.nglct.consts.system;

import com.huawei.nglct.bscfg.equipment.TESecurityNeUserIF;
import com.huawei.nglct.core.startup.TEAutoSyncFWTsk;
import com.huawei.nglct.mo.TEDevLicenseItem;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统运行中需要的变量，有必要集中管理起来.
 * 
 */

public class TESystemVariable {
    
    // 整机单板模式
    public static int g_SlotMode = 0;
    
    // 用于存储，加载map文件时，传递的参数
    public static String g_strFileParam = "";
    
    // 存储进程处理名称
    public static String g_ProcName = "";
    
    // 存储进程AppName/组件名称
    public static String g_AppName = System.getProperty("AppName");
    
    // 存储iMap Cfg文件的名称.
    private static String g_iMapCfgFileName = "";
    
    // 存储iMap的进程ID
    private static int g_AppInstProcID = 0;
    
    // 存储iMap的进程Handle
    public static int g_AppInstProcHandle = 0;
    
    /**
     * Defaults to false; nothing in this class changes it.
     */
    public static boolean g_bEnableAutoTaskThread = false;
    
    /**
     * These four float settings and the two int limits below are defaults only; this class neither
     * reads nor checks them.
     */
    public static float g_fThrWaitVThrTotalOnInc = 0.2F;
    public static float g_fTskReadyVThrTotalOnInc = 3;
    public static float g_fThrWaitVThrTotalOnDec = 0.8F;
    public static float g_fTskReadyVThrTotalOnDec = 0.2F;
    
    public static int g_iMaxIncThrNum = 4;
    public static int g_iMaxDecThrNum = 4;
    
    // 是否开启iMap计数统计功能
    public static boolean g_biMapCounterEnable = false;
    
    // DCN测试超时次数
    public static int g_nDCNTestTimeoutCount = 2;
    
    /**
     * Plain int default; nothing here limits its range.
     */
    public static int g_nDCNTurnTimeInterval = 10;
    
    // GNE和Equip相互测试时间间隔
    // NE下Equip和GNE的心跳间隔
    public static int g_nCommuNeTestTimeInterval = 60;
    
    // GneMgr建链限制，默认64
    public static int g_nGneMgrLimitLevel = 64;
    
    /**
     * Starts at 0.
     */
    public static int g_nNeCommuBakupGneCheckPeriod = 0;
    
    // Map状态打印，默认关闭
    public static boolean g_bIfPrintMapOfGneMgrState = false;
    public static boolean g_bWriteLog = false;
    
    /**
     * Primitive int list from Trove that stores values without boxing; it starts empty and is
     * shared by every caller.
     */
    public static TIntArrayList g_vecNeSSLPort = new TIntArrayList();
    
    // DCN测试NE状态的次数
    public static int g_nDcnTestCountForRefNeState = 0;
    
    // DCN功能关闭标识
    public static boolean g_bDCNFuncCloseFlag = false;
    
    // 自动登录功能关闭标识
    public static boolean g_bAutoLoginFuncCloseFlag = false;
    
    // 是否是本地操作
    public static boolean g_bLCT = false;
    
    public static boolean g_FirstRun = false;
    
    // 标识iMap没有NE登录操作.
    public static boolean g_bImapNoNeLogin = false;
    
    // 标识iMap没有MO及物理层的相关操作.
    public static boolean g_bImapMoNoPLLayer = false;
    
    // 标识iMap没有校验地址是否相同操作.
    public static boolean g_bImapNoCheckSameAddr = false;
    
    /**
     * Stays null until some other code assigns it, so readers must check for null.
     */
    public static TESecurityNeUserIF g_pSecurityIF = null;
    
    // License
    public static List<TEDevLicenseItem> g_DevLicenseItems = new ArrayList<TEDevLicenseItem>();
    
    /**
     * Null until some other code assigns a task.
     */
    public static TEAutoSyncFWTsk s_pAutoSyncFWTsk = null;

    public static boolean g_bEnableAdvanceAbnormalEventRecord = false;
    
    /**
     * Starts at -1, which sets it apart from the 0 and false defaults used elsewhere in this
     * class.
     */
    public static int g_LCASSwitch = -1;
    
    /**
     * 获取iMap的配置文件名称.
     * 
     * @return String
     */
    public static String iMapGetCfgFileName() {
        // Returns "" until setG_iMapCfgFileName has been called.
        return g_iMapCfgFileName;
    }
    
    /**
     * 获取当前的iMap的进程ID.
     * 
     * @return int
     */
    public static int iMapGetProcId() {
        // Returns 0 until setG_AppInstProcID has been called.
        return g_AppInstProcID;
    }
    
    /**
     * 获取当前的iMap的进程Handle.
     * 
     * @return int
     */
    public static int iMapGetProcHandle() {
        return g_AppInstProcHandle;
    }
    
    /**
     * Synchronized on the TESystemVariable class object.
     */
    public static synchronized void setG_AppInstProcID(int gAppInstProcID) {
        g_AppInstProcID = gAppInstProcID;
    }
    
    public static synchronized void setG_iMapCfgFileName(String gIMapCfgFileName) {
        g_iMapCfgFileName = gIMapCfgFileName;
    }
    
}
