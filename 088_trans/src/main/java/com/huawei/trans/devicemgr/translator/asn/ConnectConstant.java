/*
 * Holds shared int constants for the device-communication (DCN) translators, with no behaviour of
 * its own. Several names share a value (for example EVENT_TYPE_ALM, CRITICAL and NE are all 1, and
 * OFFLINE_REASON_ID and OFFLINE_ALARM_ID are both 7). They are still separate constants, so
 * editing one never changes another that happens to match it.
 */
package com.huawei.trans.devicemgr.translator.asn;

/**
 * 任务描述
 * <p>
 *     dcn信息常量类
 * </p>
 *
 */
public class ConnectConstant {
    public static final int EVENT_TYPE_ALM = 1;
    public static final int CRITICAL = 1;
    public static final int EQUIPMENT = 3;
    public static final int EVENT_TYPE_RECOVER = 2;
    public static final int QEVENT_NE_COMMU_STATUS_CHANGE = 70030;
    public static final int NE = 1;
    public static final int UNKNOW_STATES = 2;
    public static final int OFFLINE_STATES = 3;
    public static final int OFFLINE_REASON_ID = 7;
    public static final int OFFLINE_ALARM_ID = 7;
    public static final int ONLINE_REASON_ID = 8;
    public static final int ONLINE_ALARM_ID = 8;
    public static final int ONLINE_2_OFFLINE = 0;
    public static final int OFFLINE_2_ONLINE = 1;
    public static final int FAULT_COMMU = 8;
    public static final int FAULT_SYNC = 255;
    public static final int ALARM_GROUP_ID = 268382977;
    public static final int TOPO_CMD_UPDATE_DEV_POLLSTATUS_BY_EMS = 264;
    public static final int FAULT_CMD_QRY_ALM_EVENT_CUR = 2158;
    public static final int FAULT_CMD_SEND_NM_ALM = 2249;
    public static final int FAULT_CMD_EMS__DEV_CHANGE_NOTIFY = 4552;

}
