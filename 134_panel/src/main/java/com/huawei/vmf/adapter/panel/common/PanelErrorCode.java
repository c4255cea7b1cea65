/*
 * Integer error codes for panel operations, where 0 means success. The values are the kind that
 * ErrorInfo and PanelException carry as their code, and most sit in the run 1107493021 to
 * 1107493030.
 */
package com.huawei.vmf.adapter.panel.common;

public class PanelErrorCode {

    public static final int SUCCESS = 0;

    // 1107493021 开关指定端口的AdminStatus
    public static final int CHANGEPORTADMINSTATUS_FAILED = 1107493021;

    // 1107493022 升级主控软件
    public static final int SWITCHBOARD_FAILED = 1107493022;

    // 1107493023 重启基础单元主控和接口板
    public static final int RESETBOARD_FAILED = 1107493023;

    // 1107493024 设备连接断开
    public static final int DEVICESESSIONBREAK = 1107493024;
    
    // 1107493025 获取软件版本
    public static final int GETPACKAGEINFO_FAILED = 1107493025;
    
    //1107493026 获取设备类型      
    public static final int GETCHASSISINFO_FAILED = 1107493026;
    
    //1107493027 获取板卡状态      
    public static final int GETENTITYINFO_FAILED = 1107493027;
    
    //1107493028 获取虚拟端口     
    public static final int JSE_CHASSIS_VERSION_FAILED = 1107493028;
    
    //1107493029 重启子板 
    public static final int RESETSUBCARD_FAILED = 1107493029;
    /**
     * This has the same value as RESETSUBCARD_FAILED, so a code of 1107493029 on its own does not
     * tell these two constants apart.
     */
    public static final int REBOOTDEVICE_FAILED = 1107493029;
    
    //1107493030 获取VD子板版本号说明
    public static final int VSN_GETENTITYINFO_FAILED = 1107493030;
    
    //获取拨钥备份文件失败
    public static final int GETCONFIGFILE_FAILED = 11111111;

    // 引用vmf-sdf error code
    public static final int VMF_ADP_FRAMEWORK_TASK_FAIL = 1107499878;
    
    /**
     * This lies outside the 1107493021 to 1107493030 run that most constants above use.
     */
    public static final int PANELCMD_SLOT_FLASHLED_FAILED = 1107492903;
    
    //normal adapter operation process comes to an end, but fails with no operation privates
    public static final int VMF_ADP_DEVICEMGR_NO_OPER_RIGHT = 1107498864;
}
