/*
 * Shared string and integer constants for building and reading TL1 commands. They cover command
 * codes, AID keywords, port, service, VLAN, protection and switch-state values, and numeric result
 * codes. The board configuration code builds slot AIDs from STRING_SLOT and STRING_HYPHEN and
 * compares send results against TL1_COMPLD.
 */
package com.huawei.nglct.tl1;

public class TETL1Constant
{

    public static final String STRING_VB = "VB";
    

    public static final String STRING_VBLP = "VBLP";

    public static final String STRING_FAC = "FAC";

   
    public static final String STRING_ACC = "ACC";

  
    /**
     * Joined with STRING_HYPHEN and a converted shelf-and-slot text to form slot AIDs such as
     * "SLOT-" followed by that text.
     */
    public static final String STRING_SLOT = "SLOT";

    public static final String RTRV_GETH = "RTRV-GETH";

    
    public static final String RTRV_ETHLINK = "RTRV-ETHLINK";

    
    public static final String DLT_VLANENTRY_VB = "DLT-VLANENTRY-VB";

    
    public static final String ENT_VLANENTRY_VB = "ENT-VLANENTRY-VB";

    public static final String ED_VLANENTRY_VB = "ED-VLANENTRY-VB";
  

    public static final String RTRV_MACENTRY_VB = "RTRV-MACENTRY-VB";

   
    public static final String RTRV_FWDTABPHY_VB = "RTRV-FWDTABPHY-VB";
    

    public static final String ENT_ETHLINK = "ENT-ETHLINK";

    
    public static final String RTRV_MACSTAT = "RTRV-MACSTAT";


    /**
     * The result codes run from 0 to 6 without gaps. The board queries accept only TL1_COMPLD (0)
     * as success and treat any other retCode as failure.
     */
    public static final int TL1_COMPLD = 0;

    public static final int TL1_DENY = 1;


    public static final int TL1_PRTL = 2;


    public static final int TL1_DELAY = 3;


    public static final int TL1_RTRV = 4;


    public static final int TL1_NO_MSG = 5;

    public static final int TL1_TIMEOUT = 6;

    public static final String STRING_EPL = "EPL";


    public static final String STRING_EVPL = "EVPL";


    public static final String STRING_1WAY = "1WAY";


    public static final String STRING_2WAY = "2WAY";

 
    public static final String STRING_UNI = "UNI";


    public static final String STRING_CAWARE = "CAWARE";


    public static final String STRING_SAWARE = "SAWARE";

    /**
     * The operation values are digit strings, and the digits do not follow declaration order:
     * ADD_SVAN 0, TRANSMIT_SVLAN 1, TRANSLATE_SVLAN 2, STRIP_SVLAN 3, Add_SVLAN_CVLAN 4,
     * STRIP_SVLAN_CVLAN 5, TRANSMIT_CVLAN 6.
     */
    public static final String OPERATION_ADD_SVAN_VALUE = "0";


    public static final String OPERATION_Add_SVLAN_CVLAN_VALUE = "4";

  
    public static final String OPERATION_STRIP_SVLAN_VALUE = "3";

 
    public static final String OPERATION_STRIP_SVLAN_CVLAN_VALUE = "5";


    public static final String OPERATION_TRANSMIT_CVLAN_VALUE = "6";


    public static final String OPERATION_TRANSMIT_SVLAN_VALUE = "1";


    public static final String OPERATION_TRANSLATE_SVLAN_VALUE = "2";


    /**
     * Same text as STRING_NULL. Both are the literal word NULL, not a Java null.
     */
    public static final String OPERATION_NULL_VALUE = "NULL";


    public static final String STRING_UNKNOWN = "UNKNOWN";


    public static final String STRING_INVALID = "INVALID";


    public static final String STRING_NULL = "NULL";


    public static final String STRING_PORT = "PORT";


    public static final String STRING_VCTRUNK = "VCTRUNK";


    public static final String STRING_GETH = "GETH";


    public static final String STRING_XGETH = "XGETH";


    public static final String STRING_FETH = "FETH";


    public static final String STRING_FC100 = "FC100";


    public static final String STRING_FC400 = "FC400";


    public static final String STRING_FC200 = "FC200";


    public static final String STRING_EPON = "EPON";


    public static final String STRING_ALL = "ALL";


    public static final String STRING_SA = "SA";


    public static final String STRING_DA = "DA";


    public static final String STRING_BOTH = "BOTH";


    public static final String STRING_FORWARD = "FORWARD";


    public static final String STRING_STATIC = "STATIC";


    public static final String STRING_DYNAMIC = "DYNAMIC";


    public static final String STRING_STATIC_END = "STATIC_END";


    public static final String STRING_DYNAMIC_END = "DYNAMIC_END";


    public static final String STRING_BEGIN = "BEGIN";


    public static final String STRING_CONT = "CONT";


    /**
     * Lower case, unlike the neighbouring constants, so a case-sensitive comparison must match it
     * exactly.
     */
    public static final String STRING_MASTER = "master";


    public static final String STRING_SLAVE = "slave";


    /**
     * The plus sign is part of the text here, as it is in INNER_1_PLUS_1 and CLIENT_1_PLUS_1.
     */
    public static final String OLP_1_PLUS_1 = "OLP1+1";


    public static final String OLP_1_V_1 = "OLP1V1";


    public static final String INNER_1_PLUS_1 = "INNER1+1";


    public static final String CLIENT_1_PLUS_1 = "CLIENT1+1";


    public static final String SWSTATE_IDLE = "IDLE";


    public static final String SWSTATE_WTR = "WTR";


    public static final String SWSTATE_MANUAL = "MANUAL";


    public static final String SWSTATE_AUTO_SW = "AUTO_SW";

  
    public static final String SWSTATE_LOCKOUT = "LOCKOUT";


    public static final String SWSTATE_FRCD = "FRCD";


    public static final String SWSTATE_MAN_P_W = "MAN_P_W";
   

    public static final String SWSTATE_MAN_W_P = "MAN_W_P";
   

    public static final String SWSTATE_FRC_P_W = "FRC_P_W";
  

    public static final String SWSTATE_FRC_W_P = "FRC_W_P";


    public static final String LOCN_MAC = "MAC";
    

    public static final String LOCN_PHY = "PHY";


    public static final String STRING_WDM = "WDM";


    public static final String STRING_OCH = "OCH";


    public static final String STRING_OC = "OC";


    public static final String STRING_LPBK = "LPBK";


    public static final String STRING_RTRV = "RTRV";

    
    public static final int VCTRUNK_FLAG = 0x8000;

    
    public static final int VBPORT_FLAG = 0x7000;


    public static final int BOARD_TYPE_TBE = 0xEA7F;


    public static final int BOARD_TYPE_L4G = 0xEA6A;

    /**
     * The string "1" rather than an int, so it only equals text.
     */
    public static final String QUERY_FROM_NE_FLAG = "1";

    /**
     * The separator used between the parts of AIDs built from STRING_SLOT.
     */
    public static final String STRING_HYPHEN = "-";

    public static final int NO_PATH_FLAG = 0;


    /**
     * Kept as text, so it compares against VLAN IDs held as strings, not as ints.
     */
    public static final String UNVALID_VLANID = "65534";
}
