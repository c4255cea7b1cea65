/*
 * Named command strings for configuration operations. They cover cross-connects without
 * separation, TCM (SNCP) settings, port service maps, VP work bands and service maps, and the
 * modify-XC and modify-SNCP commands, plus a command timeout value. All members are public static
 * final compile-time constants. Java copies their values into each class that uses them, so a
 * changed value takes effect in a caller only once that caller is compiled again.
 */
package com.huawei.trans.inv_qlayer.util;

public class TEV8GHaoConstants {
    // 无分离交叉配置命令
    public static final String NSCMD_CFG_RESV_XC_OTNGHAO = "NSCMD_CFG_RESV_XC_OTNGHAO";
    public static final String NSCMD_CFG_GET_RESULT_XC_OTNGHAO = "NSCMD_CFG_GET_RESULT_XC_OTNGHAO";
    public static final String NSCMD_CFG_ADJ_XC_OTNGHAO = "NSCMD_CFG_ADJ_XC_OTNGHAO";
    public static final String NSCMD_CFG_ABT_XC_OTNGHAO = "NSCMD_CFG_ABT_XC_OTNGHAO";
    public static final String NSCMD_CFG_GET_ABILITY_XC_OTNGHAO = "NSCMD_CFG_GET_ABILITY_XC_OTNGHAO";
    public static final String NSCMD_CFG_FINISH_XC_OTNGHAO = "NSCMD_CFG_FINISH_XC_OTNGHAO";
    /**
     * Grouped with the cross-connect commands, though its name carries no OTNGHAO suffix.
     */
    public static final String NSCMD_CFG_GET_IDLE_TS_NUM = "NSCMD_CFG_GET_IDLE_TS_NUM";

    // tcm配置命令
    public static final String NSCMD_CFG_RESV_SNCP_OTNGHAO = "NSCMD_CFG_RESV_SNCP_OTNGHAO";
    public static final String NSCMD_CFG_GET_RESULT_SNCP_OTNGHAO = "NSCMD_CFG_GET_RESULT_SNCP_OTNGHAO";
    public static final String NSCMD_CFG_ADJ_SNCP_OTNGHAO = "NSCMD_CFG_ADJ_SNCP_OTNGHAO";
    public static final String NSCMD_CFG_ABT_SNCP_OTNGHAO = "NSCMD_CFG_ABT_SNCP_OTNGHAO";
    public static final String NSCMD_CFG_GET_ABILITY_SNCP_OTNGHAO = "NSCMD_CFG_GET_ABILITY_SNCP_OTNGHAO";
    public static final String NSCMD_CFG_FINISH_SNCP_OTNGHAO = "NSCMD_CFG_FINISH_SNCP_OTNGHAO";

    // ServiceMap配置命令
    public static final String NSCMD_CFG_RESERVE_PORT_SERVICEMAP = "NSCMD_CFG_RESERVE_PORT_SERVICEMAP";
    public static final String NSCMD_CFG_CANCEL_PORT_SERVICEMAP = "NSCMD_CFG_CANCEL_PORT_SERVICEMAP";
    public static final String NSCMD_CFG_ADJUST_PORT_SERVICEMAP = "NSCMD_CFG_ADJUST_PORT_SERVICEMAP";
    public static final String NSCMD_CFG_FINISH_PORT_SERVICEMAP = "NSCMD_CFG_FINISH_PORT_SERVICEMAP";
    public static final String NSCMD_CFG_GET_PORT_ADJUST_ABILITY = "NSCMD_CFG_GET_PORT_ADJUST_ABILITY";
    public static final String NSCMD_CFG_GET_PORT_ADJUST_INFO = "NSCMD_CFG_GET_PORT_ADJUST_INFO";

    // VP配置命令
    public static final String NSCMD_CFG_SET_VP_WORKBAND = "NSCMD_CFG_SET_VP_WORKBAND";
    public static final String NSCMD_CFG_GET_VP_WORKBAND = "NSCMD_CFG_GET_VP_WORKBAND";
    public static final String NSCMD_CFG_RESV_VP_SERVICEMAP = "NSCMD_CFG_RESV_VP_SERVICEMAP";
    public static final String NSCMD_CFG_EXC_RESERVE_MODIFY_XC = "NSCMD_CFG_EXC_RESERVE_MODIFY_XC";
    public static final String NSCMD_CFG_ADJ_VP_SERVICEMAP = "NSCMD_CFG_ADJ_VP_SERVICEMAP";
    public static final String NSCMD_CFG_EXC_ADJUST_MODIFY_XC = "NSCMD_CFG_EXC_ADJUST_MODIFY_XC";
    public static final String NSCMD_CFG_ABT_VP_SERVICEMAP = "NSCMD_CFG_ABT_VP_SERVICEMAP";
    public static final String NSCMD_CFG_EXC_CANCEL_MODIFY_XC = "NSCMD_CFG_EXC_CANCEL_MODIFY_XC";
    public static final String NSCMD_CFG_EXC_GET_ABILITY_MODIFY_XC = "NSCMD_CFG_EXC_GET_ABILITY_MODIFY_XC ";
    public static final String NSCMD_CFG_EXC_GET_RESULT_MODIFY_XC = "NSCMD_CFG_EXC_GET_RESULT_MODIFY_XC";
    public static final String NSCMD_CFG_EXC_FINISH_MODIFY_XC = "NSCMD_CFG_EXC_FINISH_MODIFY_XC";

    /**
     * Modify-SNCP commands, with finish, reserve, adjust and cancel steps.
     */
    public static final String NSCMD_CFG_EXC_FINISH_MODIFY_SNCP = "NSCMD_CFG_EXC_FINISH_MODIFY_SNCP";
    public static final String NSCMD_CFG_EXC_RESERVE_MODIFY_SNCP = "NSCMD_CFG_EXC_RESERVE_MODIFY_SNCP";
    public static final String NSCMD_CFG_EXC_ADJUST_MODIFY_SNCP = "NSCMD_CFG_EXC_ADJUST_MODIFY_SNCP";
    public static final String NSCMD_CFG_EXC_CANCEL_MODIFY_SNCP = "NSCMD_CFG_EXC_CANCEL_MODIFY_SNCP";

    public static final String NSCMD_CFG_GET_MODIFY_SNCP_STATUS = "NSCMD_CFG_GET_MODIFY_SNCP_STATUS";

    public static final String NSCMD_CFG_GET_VP_WORKBAND_STATE = "NSCMD_CFG_GET_VP_WORKBAND_STATE";
    
    /**
     * Plain int; its unit is not fixed by this class.
     */
    public static final int CMD_TIMEOUT = 20;
}
