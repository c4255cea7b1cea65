/*
 * Shared string keys, two event-topic paths (one for faults, one for traps) and a default timeout
 * value used by the trap administration code.
 */
package com.huawei.vmf.adapter.framework.trapadmin.internal;

public class TrapAdminConstants {
    public static final String FAULT_EVETN_TOPIC = "com/huawei/vmf/nemgr/trapadmin/fault";

    public static final String TRAP_EVENT_TOPIC = "com/huawei/vmf/nemgr/trapadmin/trap";

    public static final String DEVTYPE = "devtype";

    public static final String FAULTID = "faultid";

    public static final String CONDITION = "condition";

    public static final String MSG = "msg";

    public static final int DEFAULT_TIMEOUT = 60;
}
