/*
 * Command codes, error codes and addressing values for messages to the NE manager.
 * NECoordinatorService puts the CmdCode values into message headers, and ProcessDefine's values
 * become the header's receiver process ID and default receiver module.
 */
package com.huawei.commextend.necoordinator;

/**
 * Constants for ne coordinator.
 * 
 *
 */
public class NECoordinatorConstants {

    /**
     * Cmd code.
     */
    static class CmdCode {
        static final int NOTIFY_NEMGR_STARTUP = 0x00227004;
        static final int NOTIFY_NEMGR_TRANS_NE = 0x00115002;
        static final int NOTIFY_NEMGR_ADD_NE = 0x00227007;
        static final int NOTIFY_NEMGR_DEL_NE = 0x00227008;
    }

    /**
     * Error code.
     */
    static class ErrorCode {
        static final int SUCCEED = 0;

        static final int ERR_LOCK_TIMEOUT = 0x4101F115;

        static final int ERR_DATABASE_ERROR = 0x4101F113;

    }

    static class ProcessDefine {
        public static final char U2KRECPROCID = 0x0BB9;
        public static final byte RECEIVERMODULEID = 0x00;
    }
}
