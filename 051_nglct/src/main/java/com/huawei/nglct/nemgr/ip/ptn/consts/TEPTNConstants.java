/*
 * Holds shared sentinels, port-number range bounds, punctuation strings for building text, and
 * board-type codes written in hexadecimal or decimal. Each string sentinel mirrors its int
 * partner, so code that handles text values can compare against it without converting.
 */
package com.huawei.nglct.nemgr.ip.ptn.consts;

public interface TEPTNConstants
{
    public static final int INVALID_SUBSLOT = 255;
    
    public static final int INVALID_SLOT = 255;
    
    /**
     * The slot and subslot sentinels are 255 but this one is 65535, so the two kinds of invalid
     * value must not be swapped; TEGetAvailablePortsBean uses 65535 for its own invalid slot.
     */
    public final static int INVALID_DSLOT = 65535;
    
    public static final String S_INVALID_SUBSLOT = "255";
    
    public static final String S_INVALID_SLOT = "255";
    
    public final static String S_INVALID_DSLOT = "65535";
    
    /** mlppp - 0x01000. **/
    public final static int MLPPP = 4096;

    /** serial - 0x01800. **/
    public final static int SERIAL = 0x01800;
    
    /** serial max - 0x01fff. **/
    public final static int SERIAL_MAX = 0x01fff;
    
    /** virtual - 0x02800. **/
    public final static int VIRTUAL = 0x02800;
    
    /** virtual max - 0x03000. **/
    public final static int VIRTUAL_MAX = 0x03000;
    
    public final static int VIRTUAL_2 = 0x03800;
    
    /** virtual excursion - 0x00800. **/
    public final static int VIRTUAL_EXCURSION = 0x00800;
    
    /** The protocol id, used when it is necessary to set the protocol id to -1. **/
    public final static long PUBLIC_PROTOCOL_ID = 4294967295L;
    
    /** space. **/
    public final static String SPACE = " ";
    
    /** The signs. **/
    public final static String COLON = ":";
    
    public final static String COMMA = ",";
    
    public final static String LP = "(";
    
    public final static String RP = ")";
    
    public final static String SUB = "-";
    
    public final static String DOT = ".";
    
    public final static String SEMICOL = ";";
    
    public final static String SEPERATE = "/";
    
    /**
     * The BOARD_ group below is written in hexadecimal and the BDTYPE_ group in decimal, so
     * compare codes by numeric value, not by how the literal looks.
     */
    public final static int BOARD_MP1 = 0x0466;
    
    public final static int BOARD_82MP1 = 0x0816;
    
    public final static int BOARD_CXP = 0x0473;
    
    public final static int BOARD_72CXP = 0x0598;
    
    public final static int BOARD_81CXP = 0x080f;
    
    public final static int BOARD_MQ1 = 0x0469;
    
    public final static int BOARD_82CD1 = 0x0819;
    
    public final static int BOARD_82MQ1 = 0x0817;
    
    public final static int BOARD_82MD1 = 0x0818;
    
    public final static int BOARD_CD1 = 0x46a;
    
    public final static int BOARD_MD1 = 0x0468;
    
    public final static int BOARD_CXPE = 0x0513;
    
    public final static int BOARD_CXPF = 0x0514;
    
    public final static int BOARD_CXPA = 0x0582;
    
    public final static int BOARD_CXPB = 0x0583;
    
    public final static int BOARD_ML1 = 0x0589;
    
    public final static int BOARD_AND1ML1 = 0x0962;
    
    public final static int BOARD_ML1A = 0x058a;
    
    public final static int BOARD_ANML1A = 0x0963;
    
    public final static int BOARD_CXPG = 0x0647;
    
    public final static int BOARD_CXPH = 0x0648;
    
    public final static int BOARD_ANCXPG = 0x095c;
    
    public final static int BOARD_ANCXPH = 0x095d;
    
    public final static  int BOARD_CXPI = 0x0649;

    public final static int BOARD_TND1MD1B = 0x08b2;
    
    public final static int BDTYPE_TND1MD1A = 2227;
    
    public final static int BDTYPE_TND2ML1A = 2229;
    
    public final static int BDTYPE_AND2ML1A = 2403;
    
    public final static int BDTYPE_TND2ML1B = 2228;
    
    public final static int BDTYPE_TN81D75E = 2238;
    
    public final static int BDTYPE_TN81D12E = 2239;
    
    public final static int BDTYPE_TNP1CXP = 2390;
    
    public final static int BDTYPE_TNC2CXPI = 2443;
    
    public final static int BDTYPE_TNC2CXPN = 2465;
    
    public final static  int BDTYPE_TNE1CXPA = 2444;
    
    public final static  int BDTYPE_TNE1CXPB = 2476;
    
    public final static int BDTYPE_TND2CXP = 2440;
    
    public final static int BDTYPE_TND1CXP = 1412;
    
    public final static int BDTYPE_TND2CXPC = 2464;
    
    public final static long INVALID_LONG = 4294967295L;
    
    public static final int BDTYPE_TN71CXP = 1139;
    
    public static final int BDTYPE_TN72CXP = 1432;
}
