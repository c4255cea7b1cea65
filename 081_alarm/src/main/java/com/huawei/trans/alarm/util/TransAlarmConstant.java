/*
 * Holds shared numeric codes for the alarm module: ids for the fault manager process and its
 * modules, fault command codes, event types, fault categories and positions of fields to update.
 */
package com.huawei.trans.alarm.util;

public class TransAlarmConstant
{

    /** FM管理器资源id */
    public static final char FM_PROCID = 0x38;

    public static final byte FM_RECEIVERMODULT = 0x01;

    public static final byte FM_OPERATERMODULT = 0x05;

    public static final int FAULT_CMD_APP_TO_SVR_QUERY_OPTIONAL_ALM_REQUEST = 0x11ae;

    public static final int FAULT_CMD_OTHER_APP_ACK_AND_CLEAR_ALM_REQ = 0x11c1;

    public static final int FAULT_CMD_OTHER2SVR_UPDATE_FIELD_VALUE = 0x11b4;

    public static final int FAULT_CMD_QRY_ALM_EVENT_CUR = 0x86e;
    
    public static final int ALARM_PROCESS_HANDLE_ID = 0;

    public static final int ALARM_MODULE = 1;

    // 事件类型
    public static final int EVENT_TYPE_ALM = 1;

    public static final int EVENT_TYPE_RECOVER = 2;
    
    public static final int EVENT_TYPE_ACK_RECOVER = 6;    
    
    
    // 故障分类
    public static final int ALM_TYPE_COMMUNICATION = 1;

    /**
     * Category values do not follow declaration order; this one is 6 and ALM_TYPE_SERVICE is 2, so
     * match categories by constant, not by position.
     */
    public static final int ALM_TYPE_ENVIROMENT = 6;

    public static final int ALM_TYPE_EQUIPMENT = 3;

    public static final int ALM_TYPE_PROCESS = 4;
        
    public static final int ALM_TYPE_SECURITY = 5;
    
    public static final int ALM_TYPE_SERVICE = 2;
    
    // 在此处定义 更新位置
    public static final int UPDATE_C1VALUE = 1;

    /**
     * Update positions run 1 to 4 and then jump to 8; nothing is defined for 5 to 7.
     */
    public static final int UPDATE_LEVEL = 2;

    public static final int UPDATE_RELA = 3;

    public static final int UPDATE_DEVSN = 4;

    public static final int UPDATE_STRPARA = 8;
}
