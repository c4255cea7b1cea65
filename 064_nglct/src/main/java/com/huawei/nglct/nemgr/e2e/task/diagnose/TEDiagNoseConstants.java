/*
 * Integer codes for layer-2 protocol diagnosis: protocol types in two numbering schemes, enable
 * flags, port direction, and break states in a generic set plus ERPS and MSTP sets.
 */
package com.huawei.nglct.nemgr.e2e.task.diagnose;

public class TEDiagNoseConstants {

    // 协议类型
    // NE同步给ENM的
    public static final int PROTOCOLTYPE_NE_STP  = 0;
    public static final int PROTOCOLTYPE_NE_MSTP = 3;

    // ENM内部默认定义的
    public static final int PROTOCOLTYPE_ERPS  = 0;
    public static final int PROTOCOLTYPE_MSTP  = 1;
    public static final int PROTOCOLTYPE_RSTP  = 2;
    public static final int PROTOCOLTYPE_STP   = 3;

    public static final int STATUS_ENABLE = 1;
    public static final int STATUS_DISABLE = 0;

    // 方向
    public static final int DIRECTION_EAST = 0;
    public static final int DIRECTION_WEST = 1;

    // 打断状态
    public static final int BREAK_LEARN = 0;
    public static final int BREAK_DISCARD = 1;
    public static final int BREAK_FORWARD = 2;
    public static final int BREAK_BLOCK = 3;
    public static final int BREAK_UNBLOCK = 4;

    //ERPS协议阻塞状态
    public static final int BREAK_ERPS_BLOCK = 0;
    public static final int BREAK_ERPS_UNBLOCK = 1;

    //MSTP协议阻塞状态
    public static final int BREAK_MSTP_DISCARD = 0;
    public static final int BREAK_MSTP_LEARN = 1;
    public static final int BREAK_MSTP_FORWARD = 2;

    public static final int INVALID_SLOTID = 65535;             //SlotID为特殊值时，则打断状态是 无效状态

}
