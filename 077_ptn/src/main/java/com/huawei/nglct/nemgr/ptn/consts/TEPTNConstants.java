/*
 * Shared integer, long and string constants for the ptn module. They cover invalid-value markers
 * for slot, subslot and subrack numbers, kept both as ints and as their decimal strings. They also
 * hold the bases and limits of logical port number ranges, one-character separators for building
 * text, and numeric board type codes. INVALID_LONG is read by the IBGP peer query beans to pick
 * the BGP instance whose serviceID carries that value.
 */
package com.huawei.nglct.nemgr.ptn.consts;

/**
 * 
 * 定义ptn模块的常量接口.<br>
 * 
 * 
 */
public interface TEPTNConstants {
    // 无效值
    int INIT_VALUE = -1;

    // 无效的子卡号
    int INVALID_SUBSLOT = 255;

    // 无效的槽位号
    int INVALID_SLOT = 255;

    // 无效的子架号
    int INVALID_DSLOT = 65535;

    // 无效的子卡号
    String S_INVALID_SUBSLOT = "255";

    // 无效的槽位号
    String S_INVALID_SLOT = "255";

    // 无效的子架号
    String S_INVALID_DSLOT = "65535";

    /*
     * MLPPP逻辑端口的号
     */
    public static final int MLPPP = 0x1000;

    /**
     * SERIAL sits exactly 0x0800 (2048) above MLPPP, the same distance that VIRTUAL_EXCURSION
     * holds.
     */
    public static final int SERIAL = 0x1800;

    /**
     * 0x1fff - 0x1800 = 0x07ff, one less than VIRTUAL_EXCURSION, so counting both ends this range
     * holds 2048 numbers.
     */
    public static final int SERIAL_MAX = 0x1fff;

    public static final int VIRTUAL = 0x2800;

    /**
     * VIRTUAL_MAX equals VIRTUAL + VIRTUAL_EXCURSION: 0x2800 + 0x0800 = 0x3000.
     */
    public static final int VIRTUAL_MAX = 0x3000;

    /**
     * VIRTUAL_2 is a further VIRTUAL_EXCURSION above VIRTUAL_MAX: 0x3000 + 0x0800 = 0x3800.
     */
    public static final int VIRTUAL_2 = 0x3800;

    public static final int VIRTUAL_EXCURSION = 0x0800;

    /*
     * 用于与公有网络E1链路之间交换数据的逻辑临时端口ID范围
     */
    public static final long PUBLIC_PROTOCOL_ID = 4294967295L;

    public static final String SPACE = " ";

    public static final String COLON = ":";

    public static final String COMMA = ",";

    public static final String LP = "(";

    public static final String RP = ")";

    public static final String SUB = "-";

    public static final String DOT = ".";

    // 分号
    public static final String SEMICOL = ";";

    // 分割符
    public static final String SEPERATE = "/";

    /**
     * 版本号常量：板卡类型
     */

    public final static int BOARD_MP1 = 1126;

    public final static int BOARD_82MP1 = 2070;

    public final static int BOARD_CXP = 1139;

    public final static int BOARD_72CXP = 1432;

    public final static int BOARD_81CXP = 2063;

    public final static int BOARD_MQ1 = 1129;

    public final static int BOARD_82CD1 = 2073; // TNC2CD1

    public final static int BOARD_82MQ1 = 2071; // TND2MQ1

    public final static int BOARD_82MD1 = 2072; // TND2MD1

    public final static int BOARD_CD1 = 1130;

    public final static int BOARD_MD1 = 1128;

    public final static int BOARD_CXPE = 1299;

    public final static int BOARD_CXPF = 1300;

    public final static int BOARD_CXPA = 1410;

    public final static int BOARD_CXPB = 1411;

    public final static int BOARD_ML1 = 1417;

    public final static int BOARD_AND1ML1 = 2402;

    public final static int BOARD_ML1A = 1418;

    public final static int BOARD_ANML1A = 2403;

    public final static int BOARD_CXPG = 1607;

    public final static int BOARD_CXPH = 1608;

    public final static int BOARD_ANCXPG = 2396;

    public final static int BOARD_ANCXPH = 2397;

    public final static int BOARD_CXPI = 1609;

    public final static int BOARD_TND1MD1B = 2226;

    public final static int BDTYPE_TND1MD1A = 2227;

    public static final int BDTYPE_TND2ML1A = 2229;

    public final static int BDTYPE_AND2ML1A = 2403;

    public static final int BDTYPE_TND2ML1B = 2228;

    public static final int BDTYPE_TN81D75E = 2238;

    public static final int BDTYPE_TN81D12E = 2239;

    public static final int BDTYPE_TNP1CXP = 2390;

    public static final int BDTYPE_TNC2CXPI = 2443;

    public static final int BDTYPE_TNC2CXPN = 2465;

    public static final int BDTYPE_TNE1CXPA = 2444;

    public static final int BDTYPE_TNE1CXPB = 2476;

    public final static int BDTYPE_TND2CXP = 0x988; // 2440

    public final static int BDTYPE_TND1CXP = 0x584; // 1412

    public final static int BDTYPE_TND2CXPC = 0x9a0; // 2464

    /**
     * 4294967295 is 2^32 - 1, the largest unsigned 32-bit value; it does not fit in an int, hence
     * long, and callers parse the compared field with Long.parseLong. It equals
     * PUBLIC_PROTOCOL_ID.
     */
    public final static long INVALID_LONG = 4294967295L;

    /**
     * Some board codes share a value under two names: BDTYPE_TN71CXP equals BOARD_CXP (1139) and
     * BDTYPE_TN72CXP equals BOARD_72CXP (1432), so one switch cannot list both names of a pair.
     */
    public final static int BDTYPE_TN71CXP = 1139;

    public final static int BDTYPE_TN72CXP = 1432;
}
