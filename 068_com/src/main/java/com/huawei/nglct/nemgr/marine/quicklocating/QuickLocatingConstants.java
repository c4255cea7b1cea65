package com.huawei.nglct.nemgr.marine.quicklocating;

/**
 * 
 * quick location constants.
 * 
 */
public final class QuickLocatingConstants {
    /**
     * 没有故障.
     */
    public static final int QUICK_NO_FUALT = 0;

    /**
     * 故障场景1.
     */
    public static final int QUICK_FAULT_CASE1 = 1;

    /**
     * 故障场景2.
     */
    public static final int QUICK_FAULT_CASE2 = 2;

    /**
     * 故障场景3.
     */
    public static final int QUICK_FAULT_CASE3 = 3;

    /**
     * 故障场景4.
     */
    public static final int QUICK_FAULT_CASE4 = 4;

    /**
     * 故障值.
     */
    public static final int FAULT_VALUE = -1;

    /**
     * 超时时间:20分钟.
     */
    public static final int OUT_TIME = 20 * 60 * 1000;

    /**
     * PFE查询次数.
     */
    public static final int QUERY_PFE_PM_TIMES = 3;

    /**
     * <p>
     * 自动故障定位命令码
     * 
     * </p>
     */
    public static final int TECMDCODE_AUTO_FAULT_LOCATION = 0x214495;

    /**
     * <p>
     * 设置故障已发送标志命令码
     * 
     * </p>
     */
    public static final int TECMDCODE_SET_FAULTSENTFLAG = 0x2144F7;

    /**
     * <p>
     * 发送故障消息
     * 
     * </p>
     */
    public static final int TECMDCODE_SEND_FAULTMESSAGE = 0x214510;
    /**
     * <p>
     * 自动故障定位资源键
     * 
     * </p>
     */
    public static final String RES_AUTO_FAULT_LOCATION = "TECMDCODE_AUTO_FAULT_LOCATION";

    /**
     * 从PFE获取性能数据失败.
     */
    public static final int NSERR_GET_PFE_PM_FAIL = 0x410177C0;

    /**
     * PFE电压正常.
     */
    public static final int NSERR_QUICKLOCATE_NORMAL_PFEVOL = 0x410177C1;

    /**
     * 告警所在网元不为岸站.
     */
    public static final int NSERR_QUICKLOCATE_NOT_STATION = 0x410177C2;

    /**
     * 岸站无可用缆芯.
     */
    public static final int NSERR_QUICKLOCATE_NO_CABLE = 0x410177C3;

    /**
     * 岸站可用缆芯不足.
     */
    public static final int NSERR_QUICKLOCATE_NOT_ENOUGH_CABLE = 0x410177C4;

    /**
     * 岸站未配置光放工程信息.
     */
    public static final int NSERR_QUICKLOCATE_NOT_PROJECTINFO = 0x410177C5;

    /**
     * 岸站工程信息配置错误.
     */
    public static final int NSERR_QUICKLOCATE_WRONG_PROJECTINFO = 0x410177C6;

    /**
     * 未找到对应的直流馈电线路.
     */
    public static final int NSERR_QUICKLOCATE_LINE_NOT_FOUND = 0x410177D7;

    /**
     * 岸站无直流馈电线路.
     */
    public static final int NSERR_QUICKLOCATE_NO_LINE = 0x410177E0;

    /**
     * 未监测到线路断点.
     */
    public static final int NSERR_QUICKLOCATE_NO_BREAK = 0x410177E4;

    /**
     * 网管名.
     */
    public static final String RES_SUBMARINE_NETMGR = "SUBMARINE_NETMGR";

    /**
     * 断点存储工程信息失败.
     */
    public static final int NSERR_QUICKLOCATE_SAVEINFO_ERROR = 0x410177D8;

    /**
     * 无PFE.
     */
    public static final int NSERR_QUICKLOCATE_NO_PFE = 0x410177E1;

    /**
     * 无SLTE.
     */
    public static final int NSERR_QUICKLOCATE_NO_SLTE = 0x410177E2;

    /**
     *
     * 岸站与c_mgr通道断开.
     */
    public static final int NSERR_NO_SLMCONNECTION = 0x410177FF;

    /**
     * <p>
     * Create a new QuickLocatingConstants object.
     * </p>
     */
    private QuickLocatingConstants() {
        // do nothing
    }
}
