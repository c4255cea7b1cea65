/*
 * Holds the shared integer codes for test mode, test type and work status. Each group counts up
 * from 1 and ends with an unknown value. Other classes here use some codes as literal numbers: "2"
 * for WORKSTATUS_TEST and "3" for TESTTYPE_PERIOD. INVALID_NEID also serves as the default line id
 * in the periodic time task.
 */
package com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00;

public class TELineMonitorMacro
{
    /**测试模式：NV  在服*/
    public static final int TESTMODE_INSERVICE = 1;
    /**测试模式：EQUIP  离线*/
    public static final int TESTMODE_OUTOFSERVICE = 2;
    /**未知测试模式 */
    public static final int TESTMODE_UNKNOWN = 3;
    
    /**单次测试*/
    public static final int TESTTYPE_SINGLE = 1;
    /**手动测试*/
    public static final int TESTTYPE_MANUAL = 2;
    /**周期测试*/
    public static final int TESTTYPE_PERIOD = 3;
    /**基准测试*/
    public static final int TESTTYPE_BASELINE = 4;
    /**余光测试*/
    public static final int TESTTYPE_FAST = 5;
    /**未知测试类型*/
    public static final int TESTTYPE_UNKNOWN = 6;
    
    /**待机*/
    public static final int WORKSTATUS_IDLE = 1;
    /**测试中*/
    public static final int WORKSTATUS_TEST = 2;
    /**待测*/
    public static final int WORKSTATUS_WAITING = 3;
    /**未知*/
    public static final int WORKSTATUS_UNKNOWN = 4;

    /** 无效的int型neId **/
    public static final int INVALID_NEID = -1;
    
    /** LMU单板端口号为1 **/
    public static final int LMU_PORT_ID = 1;
    
    /** LMI单板端口号为2 **/
    public static final int LMI_PORT_ID = 2;
}
