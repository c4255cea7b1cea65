/*
 * Holds the package-wide constants the adapter utilities share: process IDs for message routing, a
 * user-ID sentinel, numeric command codes for requests, and attribute names for logout security
 * events. PROC_ID_SEC and the two secondary-authentication codes are what EncapImapAuthUtil puts
 * into each message header it sends.
 */
package com.huawei.uflight.platformadapter;

final class Constants {

    private Constants() {

    }

    static final char PROC_ID_TOPO = '3';
    /**
     * Receiver process ID written into every header built by
     * EncapImapAuthUtil.sendMessageUseCmdCode.
     */
    static final char PROC_ID_SEC = '4';
    static final char PROC_ID_UM = '\u0bce';

    static final long INVALIDATE_USER_ID = -1;

    /**
     * Command codes mix hex and decimal notation, e.g. TOPO_CMD_QUERY_DEVPROPERTY is 0xF9, which
     * is 249.
     */
    static final class CmdCode {
        static final int TOPO_CMD_LOAD_SUBMAPS = 0x2;
        static final int SS_GET_RIGHT_MODE = 1028;
        static final int TOPO_CMD_QUERY_DEVPROPERTY = 0xF9;
        static final int TOPO_CMD_LOAD_NODES = 0x3;
        static final int SECU_CMD_RIGHT_CHECK = 1029;
        static final int LOG_CMD_BATCH_WRITE_LOG = 1204;
        static final int TOPO_CMD_GET_DEVSNMPPARA = 0x2B;
        static final int SS_USER_LOGIN = 1025;
        static final int SS_USER_LOGOUT = 1026;
        static final int SS_GET_USERID_BY_NAME = 1159;
        static final int SS_IS_USER_ON_LINE = 1160;
        static final int SECU_CMD_GET_USER_LOGOUT_MSG = 1161;
        static final int SS_SECU_EVENT_NOTIFY = 1096;
        static final int SECU_CMD_CHECK_USER_PWD = 1223;
        static final int SS_USER_LOGIN_CHANGEPWD = 1168;
        public static final int SECU_CMD_MOD_PASSWORD = 1027;
        /**
         * Used by checkOperationSecondaryAuth (1668) and by confirmOperationSecondaryAuth (1669,
         * the next constant).
         */
        static final int CHECK_CMD_SECONDARY_AUTH = 1668;
        static final int CONFIRM_CMD_SECONDARY_AUTH = 1669;
    }

    static final class LogOutEventAttribute {
        static final String TOPIC = "com/huawei/uflight/platformadapter/security";
        static final String EVENT_ID = "eventID";
        static final String SESSION_ID = "UserSessionID";
        static final String USER_ID = "UserID";
        static final String USER_NAME = "UserName";
        static final String RESULT = "result";

    }

}
