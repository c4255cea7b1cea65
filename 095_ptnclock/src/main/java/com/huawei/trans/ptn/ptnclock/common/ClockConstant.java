/*
 * Groups the feature's integer and string codes into nested classes of public static final fields,
 * one class per kind of value. The kinds are general numbers, name fragments, port-name prefixes,
 * clock and port enumerations, change-mask bits, error codes, performance-resource codes and warp
 * settings. Several sets use -1 for invalid and 0/1 for off/on or down/up pairs.
 * ClockThreadCachePool picks its PTP or PHY cache by the values in ClockTypeQAsnEnum.
 */
package com.huawei.trans.ptn.ptnclock.common;

/**
 * Description: Constant definition
 */
public class ClockConstant {

    /**
     * General numbers. ENABLE_NUM and DISABLE_NUM have the same values as ONE and ZERO.
     */
    public static class NumConst {
        public static final int ZERO = 0;
        public static final int ONE = 1;
        public static final int DEFAULT_INVALID_NEGATIVE_ONE = -1;
        public static final int TIMEMASK_LENGTH = 10;
        public static final int ENABLE_NUM = 1;
        public static final int DISABLE_NUM = 0;
    }

    /**
     * Fixed text fragments. NE_FDN_STR is "NE" followed by the same character as SYMBOL_EQUAL.
     */
    public static class StringConst {
        public static final String LOCALSRC_NAME_LOWERCASE = "local";
        public static final String BITSSRC_NAME_LOWERCASE = "bits";
        public static final String PTPSRC_NAME_LOWERCASE = "ptp";
        public static final String UNIT_NS = "ns";
        public static final String SYMBOL_BLANK = " ";
        public static final String SYMBOL_EQUAL = "=";
        public static final String NE_FDN_STR = "NE=";
    }


    /**
     * Every prefix is in lower case, including the speed-named ones such as 10ge, 40ge and 100ge.
     */
    public static class PortNamePrefixConst {
        public static final String ETH_PORTPREFIX_LOWERCASE = "ethernet";
        public static final String GE_PORTPREFIX_LOWERCASE = "gigabitethernet";
        public static final String HUNDREDGE_LOWERCASE = "100ge";
        public static final String FORTYGE_LOWERCASE = "40ge";
        public static final String TENGE_LOWERCASE = "10ge";
        public static final String XDSL_PORTPREFIX_LOWERCASE = "xdsl";
        public static final String POS_PORTPREFIX_LOWERCASE = "pos";
        public static final String CPOS_PORTPREFIX_LOWERCASE = "cpos";
        public static final String E1_PORTPREFIX_LOWERCASE = "e1";
        public static final String T1_PORTPREFIX_LOWERCASE = "t1";
        public static final String OTN_PORTPREFIX_LOWERCASE = "otn";
    }

    /**
     * ClockThreadCachePool acts only on PTP (1) and PHY (3). For ALL (0), PTPADPAT (32) or any
     * other value, isClockDataSame returns false and the save and delete methods only log.
     */
    public static class ClockTypeQAsnEnum {
        public static final int PTP = 1;
        public static final int PHY = 3;
        public static final int PTPADPAT = 32;
        public static final int ALL = 0;
    }

    /**
     * -1 marks an invalid state, apart from the 0 and 1 sync values. ClockLockStatusQAsnEnum uses
     * the same -1/0/1 layout.
     */
    public static class ClockSyncStatusQAsnEnum {
        public static final int INVAILD = -1;
        public static final int UNSYNC = 0;
        public static final int SYNC = 1;
    }

    public static class ClockLockStatusQAsnEnum {
        public static final int INVAILD = -1;
        public static final int UNLOCK = 0;
        public static final int LOCK = 1;
    }

    /**
     * Each value is a distinct single bit between 1 and 2048, so several changes can share one
     * int. For example, CLOCKSYNCSTATE_CHG | CLOCKLOCKSTATE_CHG = 16 | 128 = 144, and 144 & 16 is
     * nonzero.
     */
    public static class ClockMaskQAsnEnum {
        public static final int TYPE_CHG = 1;
        public static final int CLOCKDOMAIN_CHG = 2;
        public static final int CLOCKSRC_CHG = 4;
        public static final int CLOCKPORT_CHG = 8;
        public static final int CLOCKSYNCSTATE_CHG = 16;
        public static final int TIMESYNCSTATE_CHG = 32;
        public static final int SEARCHMODE_CHG = 64;
        public static final int CLOCKLOCKSTATE_CHG = 128;
        public static final int TIMELOCKSTATE_CHG = 256;
        public static final int PTAADAPTSTATE_CHG = 512;
        public static final int CURRENTCLOCK_CHG = 2048;
    }

    /**
     * PORT信号类型
     */
    public static class PortSignalTypeQAsnEnum {
        /**
         * The codes are not contiguous (1, 2, 3, 5, 6, 9). PTP has the same value, 1, as
         * ClockTypeQAsnEnum.PTP.
         */
        public static final int PTP = 1;
        public static final int ACR = 2;
        public static final int SDH = 3;
        public static final int WDM = 5;
        public static final int ETH = 6;
        public static final int NTR = 9;
    }

    public static class PortTypeQAsnEnum {
        /**
         * Numerically the same as QClockSourceTypeEnum: local 1, port 2, and bits/external 3.
         */
        public static final int SOURCE_TYPE_LOCAL = 1;
        public static final int SOURCE_TYPE_PORT = 2;
        public static final int SOURCE_TYPE_BITS = 3;
    }

    public static class PHYCLOCKIDENUM {
        /**
         * These identifiers are held as decimal strings, so they are compared with String.equals,
         * not as numbers.
         */
        public static final String NEM1100_EXTERNAL_CLOCK1_ID = "61441";
        public static final String NEM1100_EXTERNAL_CLOCK2_ID = "61442";
        public static final String NEM1100_INNER_CLOCK_ID = "61697";
    }


    /**
     * Clock SourceType
     */
    public static class QClockSourceTypeEnum {
        public static final int PTNCLOCK_CLOCKSRCTYPE_LOCAL = 1;
        public static final int PTNCLOCK_CLOCKSRCTYPE_PORT = 2;
        public static final int PTNCLOCK_CLOCKSRCTYPE_EXT = 3;
    }

    public static class ClockSrcUpstreamTypeQAsnEnum {
        /**
         * DEFAULT is 0, separate from the LOCAL (1) and FOREIGN (2) upstream kinds.
         */
        public static final int DEFAULT = 0;
        public static final int LOCAL = 1;
        public static final int FOREIGN = 2;

    }

    public static class PortRunStateQAsnEnum {
        public static final int DOWN = 0;
        public static final int UP = 1;
    }

    public static class ClockErrorCode {
        public static final int ERRORCODE_NOT_SUPPORT_CLOCK_SWITCH = 570425377;
        public static final int ERRORCODE_DEV_NOT_SUPPORT_PTP = 555803644;
        public static final int ERRORCODE_DEV_NOT_SUPPORT_PHY = 555803645;
        public static final int ERRORCODE_DEV_NOT_SYNCHRONIZED = 570425432;
        public static final int ERRORCODE_DEV_PTP_DISENABLE = 570425491;
        public static final int BMS_ERROR_DATA_NOTEXIST = 544223297;//数据不存在
        public static final int EML_CLOCK_ERROR_PARA_NOT_SUPPORT = 555803646;//不支持的指令
        public static final int INVALID_SWITCH_CLOCK_SRC_NEERROR = 989857733;//无效的时钟源切换方式

    }

    public static class PmsConst {
        /**
         * Holds two resource subtype pairs: 1/2 for PHY/PTP and a separate 690001/690002 PHY/PTP
         * pair. Alongside them are the two TDT strings and the 0/1 history-versus-current
         * performance type.
         */
        public static final int PMS_RES_MAINTYPE_CLOCK = 83886400;
        public static final int PMS_RES_SUBTYPE_CLOCK_PHY = 1;
        public static final int PMS_RES_SUBTYPE_CLOCK_PTP = 2;
        public static final int RES_SUBTYPE_PTN6900_CLOCK_PHY = 690001;
        public static final int RES_SUBTYPE_PTN6900_CLOCK_PTP = 690002;
        public static final String PMS_RES_TDT_VMF = "VMF";
        public static final String PMS_RES_TDT_PTN = "V8PTN";
        public static final int PMS_HISTORY_PFM_TYPE = 0;
        public static final int PMS_CUR_PFM_TYPE = 1;
    }

    public static class UpStreamPortScr {
        /**
         * Upstream port sources: 0 for PHY, 1 for PTP, and 2 for the newer PTP variant.
         */
        public static final int E2ECLOCK_UPSTREAM_PORTSCR_PHY = 0;
        public static final int E2ECLOCK_UPSTREAM_PORTSCR_PTP = 1;
        public static final int E2ECLOCK_UPSTREAM_PORTSCR_PTP_NEW = 2;
    }

    public static class PortTransitWarpConst {
        /**
         * Four 0/1 pairs. The best-effort and real-port-query flags use 1 for true, direction uses
         * 0 for positive and 1 for negative, and mode uses 0 for length and 1 for time.
         */
        public static final int E2E_OPER_BEST_EFFORT_TRUE = 1;
        public static final int E2E_OPER_BEST_EFFORT_FALSE = 0;
        public static final int QUERY_REAL_PORT_TRANSIT_WARP_TRUE = 1;
        public static final int QUERY_REAL_PORT_TRANSIT_WARP_FALSE = 0;
        public static final int E2E_WARP_DIRECTION_POSITIVE = 0;
        public static final int E2E_WARP_DIRECTION_NEGATIVE = 1;
        public static final int E2E_WARP_MODE_LENGTH = 0;
        public static final int E2E_WARP_MODE_TIME = 1;
    }
    public static class PortMode {
        /**
         * Switch modes: 0 manual, 1 force, 2 clear.
         */
        public static final int MANUAL_MODE = 0;
        public static final int FORCE_MODE = 1;
        public static final int CLEAR_MODE = 2;
    }
}
