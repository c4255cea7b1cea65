package com.huawei.nglct.nemgr.marine.heartbeatmanagement.util;

/**
 * Constant definition
 */
public final class TEMarineHbConstants {
    /**
     * Stop heartbeat test event
     */
    public static final int STOP_HEARTBEAT_TEST_EVENT = 1;

    /**
     * Stop cycle heartbeat test event
     */
    public static final int STOP_CYCLE_HEARTBEAT_TEST_EVENT = 2;

    /**
     * NE is not in NE list event
     */
    public static final int NE_NOT_IN_STATION = 3;

    /**
     * NE is not in NE list event error code
     */
    public static final int NE_NOT_IN_STATION_ERRCODE = 1090615651;

    /**
     * Test time out event
     */
    public static final int HEARTBEAT_TEST_TIMEOUT = 4;

    /**
     * Start cycle test event
     */
    public static final int START_CYCLE_HEARTBEAT_TEST_EVENT = 5;

    /**
     * start new test event
     */
    public static final int START_NEW_HEARTBEAT_TEST = 6;

    /**
     * Plan in periodic test
     */
    public static final int PLAN_IN_PERIODIC = 1090615652;

    /**
     * filename underline
     */
    public static final String FILENAME_UNDERLINE = "_";

    /**
     * filename fix
     */
    public static final String FILENAME_FIX = ".html";

    /**
     * plan result directory prefix
     */
    public static final String PLANDIRECTORY_FREFIX = "Plan";

    /**
     * Plan Testing
     */
    public static final int NSERR_HEARTBEAT_PLAN_TESTING = 1090615653;

    /**
     * Plan Normal Stop type
     */
    public static final int NORMAL_STOP_TYPE = 0x1;

    /**
     * Plan Force Stop type
     */
    public static final int FORCE_STOP_TYPE = 0x2;

    /**
     * Plan Heart Beat Test
     */
    public static final int HEARTBEAT_TEST = 0x1;

    /**
     * Plan Cycle Heart Beat Test
     */
    public static final int CYCLE_HEARTBEAT_TEST = 0x2;

    /**
     * group not in test
     */
    public static final int GROUP_NOT_IN_TEST = 0xE635;

    /**
     * Combination stop heart beat failure error info
     */
    public static final String ERR_TIME_OUT = "time out";

    /**
     * Stop heart Beat Failed
     */
    public static final int NSERR_MARINE_STOP_FAILED = 1090615649;

    /**
     * E2E cmd planId
     */
    public static final String CMD_PLANID = "planId";

    /**
     * E2E cmd lineId
     */
    public static final String CMD_LINEID = "lineId";

    /**
     * E2E cmd neId
     */
    public static final String CMD_NEID = "neId";

    /**
     * E2E cmd imuSlot
     */
    public static final String CMD_IMUSLOT = "imuSlot";

    /**
     * E2E cmd iiuSlotId
     */
    public static final String CMD_IIUSLOT = "iiuSlot";

    /**
     * E2E cmd modeId
     */
    public static final String CMD_MODEID = "modeId";

    /**
     * E2E cmd masterAddress
     */
    public static final String CMD_MASTERADDRESS = "masterAddress";

    /**
     * E2E cmd masterNeId
     */
    public static final String CMD_MASTERNEID = "masterNeId";

    /**
     * E2E cmd remarksInfo
     */
    public static final String CMD_REMARKSINFO = "remarksInfo";

    /**
     * E2E cmd branchAddress
     */
    public static final String CMD_BRANCHADDRESS = "branchAddress";

    /**
     * E2E cmd branchNeId
     */
    public static final String CMD_BRANCHNEID = "branchNeId";

    private TEMarineHbConstants() {
    }
}
