/*
 * Integer command codes that identify the Y.1564 test-case operations: create, modify, start,
 * stop, delete, case, flow, result and detail queries, a report event, ARP query and history
 * queries or deletion.
 */
package com.huawei.nglct.nemgr.ptn.y1564.common;

public class CommandCode {
    
    public static final int QCMD_DELETE_Y1564_TEST_CASE = 0x00B00D30;
    
    public static final int QCMD_Y1564_CREATE_TEST_CASE = 0x00B00D2C;
    
    public static final int QCMD_EVENT_Y1564_TIMERPT = 0x00B00D2D;
    
    public static final int QCMD_START_Y1564_TEST_CASE = 0x00B00D2E;
    
    public static final int QCMD_STOP_Y1564_TEST_CASE = 0x00B00D2F;
    
    public static final int QCMD_Y1564_MODIFY_TEST_CASE = 0x00B00D32;
    
    public static final int QCMD_GET_Y1564_TEST_CASE_INFO = 0x00B00D31;
    
    public static final int QCMD_GET_Y1564_TEST_FLOW_INFO = 0x00B00D33;
    
    public static final int QCMD_GET_Y1564_TEST_CASE_RLT = 0x00B00D34;
    
    public static final int QCMD_GET_Y1564_TEST_CASE_DETAIL = 0x00B00D35;
    
    /**
     * This history code and QCMD_GetHistoryY1564TestCase below have different values, so they
     * cannot be used in place of each other.
     */
    public static final int QCMD_GET_HIS_Y1564_TEST_CASE = 0x00B00D3D;
    
    /**
     * 设备查询ARP时的命令字 */
    public static final int QCmd_GetArp = 0x00B00D43;
    
    public static final int QCMD_GetHistoryY1564TestCase = 0x00B00D45;
    
    public static final int QCMD_DEL_HistoryY1564TestCase = 0x00B00D55;
    
}
