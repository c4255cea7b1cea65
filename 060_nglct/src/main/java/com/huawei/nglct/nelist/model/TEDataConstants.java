/*
 * Holds the numeric and string codes the program compares against. They cover load and status
 * states; NE, shelf, board, port and function codes; ID and text-length limits; interface levels;
 * signal and band codes; and display tags. No methods are declared, and a static initializer
 * builds the eight Color fields. Every int, byte and String field is a literal-initialized static
 * final, so Java treats it as a compile-time constant and builds its value into each class that
 * reads it; a changed value reaches those classes only once they are recompiled. Many constants,
 * across groups and within one group, share a value, so a number alone cannot say which name
 * produced it.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.consts.equipment.TEFBConstants;

import java.awt.Color;

/**
 * The class is public, not final, and has the implicit public no-argument constructor, so it can
 * be instantiated or extended. Constants of TEFBConstants are inherited here and can also be read
 * through TEDataConstants. If a name here matched one there, the field here would hide it for code
 * that names it through this class.
 */
public class TEDataConstants implements TEFBConstants {
   /**
    * A four-value load scale, 0 to 3, with no repeats, so a switch can give each its own case. Its
    * 1 and 2 coincide with the single-item results declared just below, so a variable must be
    * known to hold one scale or the other before it is compared.
    */
   public static final int DATA_NOTSTRATLOADING = 0;
   public static final int DATALOADFAILED_QUIT = 1;
   public static final int DATALOADFAILED_CONTINUE = 2;
   public static final int DATALOADSUCCESS = 3;
   /**
    * Single-item outcomes use 1 and 2, the same numbers as DATALOADFAILED_QUIT and
    * DATALOADFAILED_CONTINUE, so a stored 1 reads as success on this scale but as quit on the
    * other. There is no 0 or 3 on this scale.
    */
   public static final int SINGLE_DATA_LOAD_SUCESS = 1;
   public static final int SINGLE_DATA_LOAD_FAILED = 2;
   /**
    * TRANSMIT_DEV is 4, the same value as SBS_NODE, ALL_NETWORK, DOMAIN_ETH, TE_NM and
    * FUN_DOMAIN_ETH. These are separate code families that overlap, so a raw 4 cannot be read
    * without knowing which family it came from.
    */
   public static final int TRANSMIT_DEV = 4;
   /**
    * Domain keys are lowercase literals, and String.equals compares case-sensitively, so "WDM"
    * does not equal DOMAIN_STR_WDM; accepting other cases would take equalsIgnoreCase or
    * lower-casing the input. Literals are interned, so == holds between a constant and another use
    * of the same literal, but not with a string built at run time.
    */
   public static final String DOMAIN_STR_WDM = "wdm";
   public static final String DOMAIN_STR_TL1NGWDM = "tl1ngwdm";
   public static final String DOMAIN_STR_PTN = "ptn";
   public static final String DOMAIN_STR_MARINE = "marine";
   public static final String DOMAIN_STR_RTN = "rtn";
   public static final String DOMAIN_STR_NGWDM = "ngwdm";
   public static final String DOMAIN_STR_SDH = "sdh";
   /**
    * Several NE kind codes match the FUN_DOMAIN_ codes further down. SDH 1, SONET 2, WDM 3, QXWDM
    * 9, TL1WDM 10 and PTN 16 carry the same value under both prefixes. The NE kind 11 equals
    * FUN_DOMAIN_IF, and TE_OPITIC_NE at 5 equals FUN_DOMAIN_ATM.
    */
   public static final int TE_SDH_NE = 1;
   public static final int TE_SONET_NE = 2;
   public static final int TE_WDM_NE = 3;
   public static final int TE_NM = 4;
   public static final int TE_OPITIC_NE = 5;
   public static final int TE_TL1WDM_NE = 10;
   public static final int TE_RTN_NE = 11;
   public static final int TE_PTN_NE = 16;
   /**
    * DOMAIN_ETH sits among the NE kind codes but shares 4 with TE_NM just above it. Java rejects
    * two case labels with the same constant value in one switch, so these two names cannot both
    * label cases there.
    */
   public static final int DOMAIN_ETH = 4;
   public static final int TE_QXWDM_NE = 9;
   /**
    * 255 marks an unknown NE kind. The same 255 is used by ST_UNKNOWN, OTIDUNKNOWN,
    * BDTYPE_INVALID, FUN_DOMAIN_INVALID, WDM_OTHER and TE_Signal_Unknown. A Java byte is signed,
    * so (byte) 255 is -1, and a code held in a byte equals 255 only after masking, as b & 0xFF.
    */
   public static final int TE_UNKOWN_NE = 255;
   /**
    * NE_TYPE and NE_ABSTRACT_TYPE are both 1, and OPTICNE_ABSTRACT_TYPE is 2. VIRTUALNE_TYPE is 30
    * and NM_TYPE is 40, so these type codes do not form a dense zero-based range.
    */
   public static final int NE_TYPE = 1;
   public static final int NE_ABSTRACT_TYPE = 1;
   public static final int OPTICNE_ABSTRACT_TYPE = 2;
   public static final int VIRTUALNE_TYPE = 30;
   public static final int NM_TYPE = 40;
   /**
    * Two independent 0/1 choices: SHOW_VC12 or SHOW_TUG, and RESETBOARD_HARDWARE or
    * RESETBOARD_SOFTWARE. Each pair is distinct in itself, but 0 and 1 recur in many other groups
    * here.
    */
   public static final int SHOW_VC12 = 0;
   public static final int SHOW_TUG = 1;
   public static final int RESETBOARD_HARDWARE = 0;
   public static final int RESETBOARD_SOFTWARE = 1;
   /**
    * OPTICNE_MIN_ID and IDLENEID are both 33554432, which is 1 << 25 and well inside int range,
    * whose maximum is 2147483647. Being equal, a test against one is a test against the other. The
    * value is far above SDH_NE_ID_MAX, which is 49135.
    */
   public static final int OPTICNE_MIN_ID = 33554432;
   public static final int IDLENEID = 33554432;
   /**
    * INVALID_ONEID and VALUE_NOT_DEFINE both use -1. That lies below every lower bound declared
    * here (SDH_NE_ID_MIN 1, NE_EXTEND_ID_MIN 1, PORT_MIN 0, VLAN_MIN_VALUE 1), so it never falls
    * inside one of those ranges.
    */
   public static final int INVALID_ONEID = -1;
   public static final int LOCAL_NM = 1;
   public static final int DEVICE_DOMAIN_TL1WDM = 2150;
   /**
    * Size and count bounds. MaxSlot and MaxFuncBlockType are 255, the largest unsigned byte value,
    * and MaxBoardType is 512. A Java array of length 255 holds indexes 0 to 254, so an array sized
    * by MaxSlot has no index 255.
    */
   public static final int MaxPathHeigh = 420;
   public static final int MaxSlot = 255;
   public static final int MaxPage = 10;
   public static final int MaxGroup = 20;
   public static final int MaxDeviceType = 45;
   public static final int MaxBoardType = 512;
   public static final int MaxGatewayType = 10;
   public static final int MaxFuncBlockType = 255;
   public static final int VALUE_NOT_DEFINE = -1;
   /**
    * INVALUE_SLOTID equals MaxSlot at 255, so a slot value of MaxSlot and the invalid-slot marker
    * compare equal.
    */
   public static final int INVALUE_SLOTID = 255;
   /**
    * Extended NE IDs run from 1 to 255 inclusive. NE_EXTEND_ID_LENGTH 3 is the digit count of 255,
    * so three characters hold any value in range. They would also admit 256 to 999, which only the
    * MIN/MAX check rejects.
    */
   public static final int NE_EXTEND_ID_MIN = 1;
   public static final int NE_EXTEND_ID_MAX = 255;
   public static final int NE_EXTEND_ID_LENGTH = 3;
   /**
    * SDH NE IDs run from 1 to 49135, and SDH_NE_ID_LENGTH 5 is the digit count of 49135. Five
    * digits allow up to 99999, so the length alone does not enforce the maximum; only comparing
    * with SDH_NE_ID_MAX excludes, say, 50000.
    */
   public static final int SDH_NE_ID_MIN = 1;
   public static final int SDH_NE_ID_MAX = 49135;
   public static final int SDH_NE_ID_LENGTH = 5;
   /**
    * Character limits for NE text: memo 32, name 64, password 8. String.length() counts UTF-16
    * code units, so a limit checked with it counts a supplementary character as 2.
    */
   public static final int SDH_NE_MEMO_LENGTH = 32;
   public static final int SDH_NE_NAME_LENGTH = 64;
   public static final int SDH_NE_PASSWORD_LENGTH = 8;
   /**
    * OEM_NE_NAME_LENGTH 20 is shorter than SDH_NE_NAME_LENGTH 64. NE_PASSWORD_LENGTH_OSPPLATFORM
    * 16 is twice SDH_NE_PASSWORD_LENGTH.
    */
   public static final int OEM_NE_NAME_LENGTH = 20;
   public static final int NE_PASSWORD_LENGTH_OSPPLATFORM = 16;
   /**
    * Link memo and link name are both capped at 255 characters, the same number used by MaxSlot
    * and the 255 markers, though unrelated to them.
    */
   public static final int LINK_MEMO_LENGTH = 255;
   public static final int LINK_NAME_LENGTH = 255;
   /**
    * Ports run 0 to 65535, the full unsigned 16-bit range (2^16 - 1 = 65535). PORT_LENGTH 5 is the
    * digit count of 65535, so a five-digit entry such as 70000 passes a length check but exceeds
    * PORT_MAX.
    */
   public static final int PORT_MIN = 0;
   public static final int PORT_MAX = 65535;
   public static final int PORT_LENGTH = 5;
   /**
    * Node selectors: SBS_NODE 4, SBS_NODE_GNE 1, SBS_NODE_ALL_SUBRACK 2, SBS_NODE_ALL_UNM 0 and
    * SBS_NODE_ALL -1. SBS_NODE_NM is 207, also the value of OTIDNMULEMS and of the board code EF1,
    * so a 207 needs its context to be read.
    */
   public static final int SBS_NODE = 4;
   public static final int SBS_NODE_NM = 207;
   public static final int SBS_NODE_ALL = -1;
   public static final int SBS_NODE_ALL_UNM = 0;
   public static final int SBS_NODE_ALL_SUBRACK = 2;
   public static final int SBS_NODE_GNE = 1;
   /**
    * TRANSMIT_LINK is the int 64 and LINK further down is the byte 64. A byte widens to int in a
    * comparison, so TRANSMIT_LINK == LINK is true. TRANSMIT_ALL_LINK is -1, the same as
    * SBS_NODE_ALL.
    */
   public static final int TRANSMIT_LINK = 64;
   public static final int TRANSMIT_ALL_LINK = -1;
   /**
    * Scope selectors ALL_LINK 104, ALL_NETWORK 4, SBS_NETWORK 3 and ALL_SUBNET 204 are distinct
    * among themselves. ALL_NETWORK still shares 4 with TRANSMIT_DEV and SBS_NODE.
    */
   public static final int ALL_LINK = 104;
   public static final int ALL_NETWORK = 4;
   public static final int SBS_NETWORK = 3;
   public static final int ALL_SUBNET = 204;
   /**
    * LINK_TYPE 5 equals the byte LINK_VIRTUAL. FIBER_CABLE_SPEED_TYPE 7 equals
    * BOARD_STATUS_UNKNOWN and ALARM_COLOR_NONE. The value alone does not identify the family.
    */
   public static final int FIBER_CABLE_SPEED_TYPE = 7;
   public static final int LINK_TYPE = 5;
   /**
    * Board modes 0 to 4 with no gaps. BOARD_NORMAL and BOARD_STATUS_NORMAL are both 0 but belong
    * to different families, int here and byte there.
    */
   public static final int BOARD_NORMAL = 0;
   public static final int BOARD_NORMAL_INSERT = 1;
   public static final int BOARD_INSTALL = 2;
   public static final int BOARD_BROWSE = 3;
   public static final int BOARD_WIZARD_INSTALL = 4;
   /**
    * MaxShelfTypeNum is 16. The ST_ codes start at ST_TYPE1 = 0, so each suffix is one more than
    * its value: ST_TYPE2 is 1 and ST_TYPE3 is 2. ST_TYPE1 to ST_SS42 fill 0 to 7 without gaps.
    */
   public static final int MaxShelfTypeNum = 16;
   public static final int ST_TYPE1 = 0;
   public static final int ST_TYPE2 = 1;
   public static final int ST_TYPE3 = 2;
   public static final int ST_STANDARD = 3;
   public static final int ST_ENHANCED = 4;
   public static final int ST_EXTENDED = 5;
   public static final int ST_SS41 = 6;
   public static final int ST_SS42 = 7;
   /**
    * ST_ENHANCED_WDM is 138, outside the 0 to 7 run above. The same 138 is one of the NE model
    * codes near the end and NE_ETH_6000M_TRANSPARENT.
    */
   public static final int ST_ENHANCED_WDM = 138;
   /**
    * ST_R001_STANDARD and ST_R001_SDH are both 10, so either name selects the same shelf code.
    * ST_R001_SONET is 11 and ST_R002 is 12.
    */
   public static final int ST_R001_STANDARD = 10;
   public static final int ST_R001_SDH = 10;
   public static final int ST_R001_SONET = 11;
   public static final int ST_R002 = 12;
   public static final int ST_BWSSTANDARD = 136;
   /**
    * This shelf code and the two other *_TYPE1 shelf codes below all share 16, while the TYPE2
    * code next to it is 17. In one switch, 16 can appear as a case only once.
    */
   public static final int ST_METRO1100_TYPE1 = 16;
   public static final int ST_METRO1100_TYPE2 = 17;
   /**
    * ST_MAINBOX 250 and ST_EXTENDEDBOX 251 are consecutive and sit just under ST_UNKNOWN 255.
    */
   public static final int ST_MAINBOX = 250;
   public static final int ST_EXTENDEDBOX = 251;
   public static final int ST_METRO1050_TYPE1 = 16;
   public static final int ST_METRO1600_TYPE1 = 16;
   /**
    * Each NETYPE_ value equals the number in its name; for example, NETYPE_76 is 76. NETYPE_76 and
    * NETYPE_77 also match two NE model codes near the end. NETYPE_62 matches the board code PD2T,
    * and NETYPE_79 matches MS4.
    */
   public static final int NETYPE_76 = 76;
   public static final int NETYPE_77 = 77;
   public static final int NETYPE_114 = 114;
   public static final int NETYPE_79 = 79;
   public static final int NETYPE_81 = 81;
   public static final int NETYPE_62 = 62;
   public static final int ST_UNKNOWN = 255;
   /**
    * Link kinds held as bytes: LINK is 64, and the subtypes run LINK_FIBER 0 to LINK_VIRTUAL 5
    * with no gaps. All six fit the signed byte range -128 to 127. Because bytes widen in
    * comparisons, an int holding 3 matches LINK_COMLINE.
    */
   public static final byte LINK = 64;
   public static final byte LINK_FIBER = 0;
   public static final byte LINK_PDHCABLE = 1;
   public static final byte LINK_ETHERNETLINE = 2;
   public static final byte LINK_COMLINE = 3;
   public static final byte LINK_EXTENDEDECC = 4;
   public static final byte LINK_VIRTUAL = 5;
   /**
    * NE run status bytes are 0 to 2. NE_STATUS_UNKNOWN is 2 here, while BOARD_STATUS_UNKNOWN is 7,
    * so no single number means unknown across families.
    */
   public static final byte NE_STATUS_RUNNING = 0;
   public static final byte NE_STATUS_INSTALL = 1;
   public static final byte NE_STATUS_UNKNOWN = 2;
   /**
    * Creation stages 0, 1 and 2 in declared order. With consecutive values, a test such as stage
    * >= CS_ATTRIBCONFIGGED covers both later stages, but that reading relies on the numbers
    * keeping this order.
    */
   public static final byte CS_JUSTCREATED = 0;
   public static final byte CS_ATTRIBCONFIGGED = 1;
   public static final byte CS_BOARDINSTALLED = 2;
   /**
    * NE state flags come in separate pairs that reuse 0, 1 and 2: configured is 2 and unconfigured
    * 0, while synchronized is 0 and unsynchronized 1. Unconfigured and synchronized both read 0,
    * so a stored byte must come from a known field to mean anything.
    */
   public static final byte NE_STATE_UNCONFIGED = 0;
   public static final byte NE_STATE_CONFIGED = 2;
   public static final byte NE_STATE_UNSYNCHRONIZED = 1;
   public static final byte NE_STATE_SYNCHRONIZED = 0;
   /**
    * Communication (normal 0, failed 1) and login (logout 0, login 1) are two more 0/1 pairs. In
    * one of them 1 means failure, and in the other 1 means logged in.
    */
   public static final byte NE_STATE_COMM_NOMARL = 0;
   public static final byte NE_STATE_COMM_FAILED = 1;
   public static final byte NE_STATE_LOG_LOGIN = 1;
   public static final byte NE_STATE_LOG_LOGOUT = 0;
   /**
    * Pre-configuration (0 no, 1 yes) and gateway role (0 not, 1 is) are likewise 0/1 byte pairs,
    * equal in value to the pairs above.
    */
   public static final byte CS_NE_UNPRECONFIG = 0;
   public static final byte CS_NE_PRECONFIG = 1;
   public static final byte NE_STATE_NOTGATEWAY = 0;
   public static final byte NE_STATE_ISGATEWAY = 1;
   /**
    * Values 0 to 28 with gaps. Read as shift counts, they all stay inside a 32-bit int: 1 <<
    * BIT_UNENDALARMGRADE is 1 << 28 = 268435456, still positive. (word >> BIT_RUN) & 1 extracts
    * one bit.
    */
   public static final int BIT_HORIC = 0;
   public static final int BIT_RUN = 1;
   public static final int BIT_LOOPBACK = 4;
   public static final int BIT_PAYLOAD = 5;
   public static final int BIT_BACKUP = 6;
   public static final int BIT_SWDL = 7;
   /**
    * BIT_SELECTED 15 and BIT_FIX 20 leave positions 16 to 19 unnamed. The alarm-grade positions 25
    * and 28 are three apart, and no constant here names positions 26, 27 or 29 to 31.
    */
   public static final int BIT_SELECTED = 15;
   public static final int BIT_FIX = 20;
   public static final int BIT_UNACKALARMGRADE = 25;
   public static final int BIT_UNENDALARMGRADE = 28;
   /**
    * BOARD_STATUS_HORIZ_SET and BOARD_STATUS_INSTALL_SET are both the byte 1, so a status byte of
    * 1 matches both names.
    */
   public static final byte BOARD_STATUS_HORIZ_SET = 1;
   /**
    * Work and standby board selection use the ints 0 and 1.
    */
   public static final int SWITCH_WORKBOARD_VALUE = 0;
   public static final int SWITCH_STANDBYBOARD_VALUE = 1;
   /**
    * Board status bytes: normal 0, install set 1, fix 5, unknown 7. The values 2 to 4 and 6 have
    * no name here.
    */
   public static final byte BOARD_STATUS_NORMAL = 0;
   public static final byte BOARD_STATUS_INSTALL_SET = 1;
   public static final byte BOARD_STATUS_FIX = 5;
   public static final byte BOARD_STATUS_UNKNOWN = 7;
   /**
    * Seven SONET operational states numbered 0 to 6 with no gaps. Contiguous values let them serve
    * as indexes 0 to 6 into a seven-element array.
    */
   public static final byte SONET_OS_ENABLED = 0;
   public static final byte SONET_OS_DISABLED = 1;
   public static final byte SONET_OS_AINS = 2;
   public static final byte SONET_OS_ENABLED_REMOVED = 3;
   public static final byte SONET_OS_ENABLED_FAILED = 4;
   public static final byte SONET_OS_NOT_PROVISIONED = 5;
   public static final byte SONET_OS_NOT_PROVISIONED_REMOVED = 6;
   /**
    * These Color fields are declared in the same order as the SONET_OS_ codes 0 to 6, with
    * MAINTAIN_COLOR added at the end. They are blank finals, not compile-time constants, so they
    * are not built into callers and receive their values only when the static initializer runs.
    * Java requires each to be assigned exactly once there, or the class does not compile.
    */
   public static final Color EANBLE_COLOR;
   public static final Color DISABLE_COLOR;
   public static final Color AINS_COLOR;
   public static final Color ENABLED_REMOVED_COLOR;
   public static final Color ENABLED_FAILED_COLOR;
   public static final Color NOT_PROVISIONED_COLOR;
   public static final Color NOT_PROVISIONED_REMOVED_COLOR;
   public static final Color MAINTAIN_COLOR;
   /**
    * NE role bytes: NORMALNE 0 and GATEWAY 1. IPGATEWAY is also 1, so GATEWAY and IPGATEWAY are
    * the same value, while COMGATEWAY is 2 and TP4GATEWAY 3.
    */
   public static final byte NORMALNE = 0;
   public static final byte GATEWAY = 1;
   public static final byte IPGATEWAY = 1;
   public static final byte COMGATEWAY = 2;
   public static final byte TP4GATEWAY = 3;
   /**
    * Normal/abnormal is another 0/1 byte pair.
    */
   public static final byte STATE_NORMAL = 0;
   public static final byte STATE_ABNORMAL = 1;
   /**
    * These function codes reappear under FUN_ names later. 8208 is FUN_SDH_SERV_CON, 8224
    * FUN_PDH_INTE, 8225 FUN_SDH_INTE, 8240 FUN_BD_1_1_PRO, 8241 FUN_TPS_PRO, 8302
    * FUN_OPTI_AMPLI_INTE, 8311 FUN_CLOCK_SYNC_STA and 8704 FUN_64_KBIT_SER_CON. Either name gives
    * the same constant.
    */
   public static final int SDH_SERVICE_CONFIGURATION = 8208;
   public static final int PDH_INTERFACE = 8224;
   public static final int SDH_INTERFACE = 8225;
   public static final int BOARD_1PLUS1_PROTECTION = 8240;
   public static final int TPS_PROTECTION = 8241;
   public static final int OPTICAL_AMPLIFIER_INTERFACE = 8302;
   public static final int CLOCK_SYNCHRONIZATION_STATUS = 8311;
   public static final int SERVICE_CONFIGURATION_64K = 8704;
   /**
    * Packet port types lie in 1797 to 1809, where 1800, 1805 and 1807 have no name.
    * PORTTYPE_PTN_ETH_V1 is 1804, far from PORTTYPE_PTN_ETH_V at 63213 despite the similar names.
    */
   public static final int PORTTYPE_PTN_TU = 1797;
   public static final int PORTTYPE_PTN_SDH = 1798;
   public static final int PORTTYPE_PTN_ETH = 1799;
   /**
    * 63213 exceeds 32767, the largest Java short, so (short) 63213 becomes 63213 - 65536 = -2323.
    * An int or char holds it. The same applies to 64001 and 61009 below and to the other 6xxxx
    * port types.
    */
   public static final int PORTTYPE_PTN_ETH_V = 63213;
   public static final int PORTTYPE_PTN_ETH_V1 = 1804;
   public static final int PORTTYPE_PTN_SHDSL = 1801;
   public static final int PORTTYPE_PTN_IF = 1802;
   public static final int PORTTYPE_PMP = 1808;
   public static final int PORTTYPE_PTN_ATM_IN_TRUNK = 64001;
   public static final int PORTTYPE_IN_SPI_RS_MS_VC4 = 61009;
   /**
    * For several PORTTYPE_ values, integer division by 256 gives the domain of the same name. For
    * example, 256/256 = 1 (SDH), 769/256 = 3 (WDM), 1025/256 = 4 (ETH), 1537/256 = 6 (ESCON),
    * 1793/256 = 7 (DDN) and 2817/256 = 11 (IF). It fails for the packet types: 1797/256 is 7, not
    * FUN_DOMAIN_PTN 16.
    */
   public static final int FUN_DOMAIN_SDH = 1;
   public static final int FUN_DOMAIN_SONET = 2;
   public static final int FUN_DOMAIN_WDM = 3;
   public static final int FUN_DOMAIN_ETH = 4;
   public static final int FUN_DOMAIN_ATM = 5;
   public static final int FUN_DOMAIN_ESCON = 6;
   public static final int FUN_DOMAIN_DDN = 7;
   public static final int FUN_DOMAIN_QXWDM = 9;
   public static final int FUN_DOMAIN_TL1WDM = 10;
   public static final int FUN_DOMAIN_IF = 11;
   public static final int FUN_DOMAIN_PTN = 16;
   /**
    * FUN_DOMAIN_TU 129 and FUN_DOMAIN_LINE 130 sit above the run 1 to 16, and FUN_DOMAIN_INVALID
    * 255 is the top unsigned byte value. In other families, 129 is also IL_CPRI_P25G and 130 is
    * NE_ETH_1250M_TRANSPARENT.
    */
   public static final int FUN_DOMAIN_TU = 129;
   public static final int FUN_DOMAIN_LINE = 130;
   public static final int FUN_DOMAIN_INVALID = 255;
   /**
    * Function block codes. FB_PTN_RF to FB_PTN_RF_SNK are consecutive, 931 to 933, and 931 and 933
    * are also the board codes TN11D40V and NGWDM_VA4. FB_FAN, 98, equals the board code SB2L.
    */
   public static final int FB_FAN = 98;
   public static final int FB_PTN_RF = 931;
   public static final int FB_PTN_RF_SRC = 932;
   public static final int FB_PTN_RF_SNK = 933;
   public static final int N3EGR2 = 890;
   public static final int N2EGS4 = 899;
   /**
    * PORTTYPE_PTN_RF 1803 fills the gap between PORTTYPE_PTN_IF 1802 and PORTTYPE_PTN_ETH_V1 1804
    * in the packet port range.
    */
   public static final int PORTTYPE_PTN_RF = 1803;
   /**
    * In these families each inner port type is the outer one plus 128: 1025 + 128 = 1153 for ETH,
    * 1281 + 128 = 1409 for ATM, 1537 + 128 = 1665 for ESCON, and 1793 + 128 = 1921 for DDN. The TU
    * kinds sit just above their base: 256 and 259, 512 and 515.
    */
   public static final int PORTTYPE_SDH = 256;
   public static final int PORTTYPE_SDH_V = 63210;
   public static final int PORTTYPE_SDH_TU = 259;
   public static final int PORTTYPE_ETH_IN_SDH_TU = 258;
   public static final int PORTTYPE_SDH_IN_SDH_TU = 261;
   public static final int PORTTYPE_SONET = 512;
   public static final int PORTTYPE_SONET_TU = 515;
   public static final int PORTTYPE_ETH_MAC = 1025;
   public static final int PORTTYPE_IF = 2817;
   /**
    * These internal port types take 61001, 61002, 61003, 61005 and 61009. They fall outside the
    * 256-step domain layout above; 61001 / 256 is 238.
    */
   public static final int PORTTYPE_IN_RS_MS_VC4 = 61001;
   public static final int PORTTYPE_IN_MS_VC4 = 61002;
   public static final int PORTTYPE_IN_VC4 = 61003;
   public static final int PORTTYPE_ETH_INNER = 1153;
   public static final int PORTTYPE_ETH_IN_MP = 61005;
   public static final int PORTTYPE_ATM_OUT = 1281;
   public static final int PORTTYPE_ATM_INNER = 1409;
   public static final int PORTTYPE_ESCON_OUT = 1537;
   public static final int PORTTYPE_ESCON_INNER = 1665;
   public static final int PORTTYPE_DDN = 1793;
   public static final int PORTTYPE_DDN_FRAMEE1 = 1794;
   public static final int PORTTYPE_DDN_V35 = 1795;
   public static final int PORTTYPE_DDN_DSL = 1796;
   public static final int PORTTYPE_DDN_INNER = 1921;
   /**
    * PORTTYPE_WDM 769 and PORTTYPE_WDM_ADDDROP 771 equal the board codes TO3D and ELS4.
    * PORTTYPE_WDM_COM 63800 and PORTTYPE_WDM_IN_CLIENTLP 63095 are beyond short range.
    */
   public static final int PORTTYPE_WDM = 769;
   public static final int PORTTYPE_WDM_COM = 63800;
   public static final int PORTTYPE_WDM_ADDDROP = 771;
   public static final int PORTTYPE_WDM_IN_CLIENTLP = 63095;
   /**
    * PORTTYPE_CPRI 1806 and PORTTYPE_COMBO 1809 belong to the 1797 to 1809 packet range even
    * though they are declared here. PORTTYPE_PMP, 1808, sits between them.
    */
   public static final int PORTTYPE_CPRI = 1806;
   public static final int PORTTYPE_COMBO = 1809;
   /**
    * Optical NE type IDs mostly rise from 0, with 9 to 11, 13, 15, 22, 34, 38, 40 and 50 unused.
    * Some are declared out of order: 48 comes between 23 and 24, 82 after 41, and 49, 51 and 52
    * after 203.
    */
   public static final int OTID155622 = 0;
   public static final int OTID2500 = 1;
   public static final int OTID155622H = 2;
   public static final int OTID155622BULI = 3;
   public static final int OTID155622BULII = 4;
   public static final int OTID2500PLUS = 5;
   public static final int OTID155C = 6;
   public static final int OTID10G = 7;
   public static final int OTIDPONR = 8;
   public static final int OTID2500REG = 12;
   public static final int OTIDMetro6100 = 14;
   public static final int OTID10GV2 = 16;
   public static final int OTIDMetro3100 = 17;
   public static final int OTIDMetro6020 = 18;
   public static final int OTIDMetro1100 = 19;
   public static final int OTID155S = 20;
   public static final int OTIDBWS1600G = 21;
   public static final int OTIDMetro500 = 23;
   public static final int OTIDBWS1600GOLA = 48;
   public static final int OTIDMetro6040 = 24;
   public static final int OTIDOSN9500 = 25;
   public static final int OTIDMetro1600 = 26;
   public static final int OTIDBWS320GV3 = 27;
   public static final int OTIDMetro1050 = 28;
   public static final int OTIDOSN3500 = 29;
   public static final int OTIDOSN2500 = 31;
   /**
    * The next constant is also 30, so the two names are aliases and cannot both label cases in one
    * switch. 31 is declared above them.
    */
   public static final int OTIDMetro1100PLUS = 30;
   public static final int OTIDMetro1100V2 = 30;
   public static final int OTIDMetro6100PLUS = 32;
   public static final int OTIDMetro200 = 33;
   public static final int OTIDMetro6040V2 = 35;
   public static final int OTIDOSN1500 = 36;
   public static final int OTIDMetro1000V3 = 37;
   public static final int OTIDMETRO6100V1E = 39;
   public static final int OTIDOSN7500 = 41;
   public static final int OTIDOSN7500II = 82;
   public static final int OTIDMetro100 = 42;
   public static final int OTIDOSN2500REG = 43;
   public static final int OTIDBWS1600A = 44;
   /**
    * IDs from 130 upward are 130, 131, 132, 134, 135 and 200 to 207, with 206 unused. 207 recurs
    * as SBS_NODE_NM and as the board code EF1.
    */
   public static final int OTIDSBSW32ULOIS = 130;
   public static final int OTIDSBSW32ULOCS = 131;
   public static final int OTIDSBSW32ULOAS = 132;
   public static final int OTID2500OLAULTM = 134;
   public static final int OTID2500OLAULLA = 135;
   public static final int OTIDDWDMULOTM = 200;
   public static final int OTIDDWDMULOLA = 201;
   public static final int OTIDPONULREG = 202;
   public static final int OTIDDWDMULOADM = 203;
   public static final int OTIDDWD40GOTU = 49;
   public static final int OTIDNGWDMOSN6800 = 51;
   public static final int OTIDNGWDMOSN3800 = 52;
   /**
    * The subrack type 84, declared here among the OTID codes, matches none of them, though it
    * equals the board code MR8.
    */
   public static final int SUBRACK_TYPE_OSN8800T16 = 84;
   public static final int OTIDDWDMULOEQ = 204;
   public static final int OTIDVirtualNE = 205;
   public static final int OTIDNMULEMS = 207;
   /**
    * OTIDDWDMULIDLE 254 sits just below OTIDUNKNOWN 255, and 254 is also the general OTHER code
    * declared later.
    */
   public static final int OTIDDWDMULIDLE = 254;
   public static final int OTIDUNKNOWN = 255;
   /**
    * BDTYPE_INVALID is 255, the same as the board code OHP128X, so the two compare equal. Board
    * codes here reach 60050, far past byte range, so they are held as int.
    */
   public static final int BDTYPE_INVALID = 255;
   /**
    * NULL is the int 0, not the null reference. Assigning NULL to an Integer gives Integer 0, not
    * null, and comparing a board code with NULL tests for 0.
    */
   public static final int NULL = 0;
   /**
    * Board type codes are not sorted, and several values carry two names. ASP1 and ASP641 are both
    * 195, and PM1TB and PM1D are both 334. Java allows a value only once among the case labels of
    * one switch, and a Map keyed by code holds one entry per value, so alias pairs collapse to a
    * single key.
    */
   public static final int SCC = 1;
   public static final int PL1 = 2;
   /**
    * SL1O 586 is declared among the codes 1 to 5, but it sits next to SL1Q 587 and BDTYPE_SSN1SL64
    * 588, which are declared later.
    */
   public static final int SL1O = 586;
   public static final int SL1E = 4;
   public static final int STG = 5;
   public static final int OHP1 = 6;
   public static final int OHP2 = 7;
   public static final int OHP = 8;
   public static final int XC1 = 9;
   public static final int XC4 = 10;
   public static final int SL4 = 11;
   public static final int PL4 = 12;
   public static final int ASP = 13;
   public static final int T16 = 14;
   public static final int R16 = 15;
   public static final int X16 = 16;
   public static final int PWS = 17;
   public static final int TXC = 18;
   public static final int PL3 = 19;
   public static final int SL2 = 20;
   public static final int SE2 = 21;
   public static final int PD4 = 22;
   public static final int GTC = 23;
   public static final int PD1 = 24;
   public static final int TDA = 25;
   public static final int BA2 = 26;
   public static final int SCC25 = 27;
   public static final int SP1 = 28;
   public static final int A16 = 29;
   public static final int OIB = 30;
   public static final int PBM = 31;
   public static final int TPS = 32;
   public static final int DTD = 33;
   public static final int OHP4 = 34;
   public static final int HD1 = 35;
   public static final int BPA = 38;
   public static final int HP1 = 39;
   public static final int XCH = 40;
   public static final int ST1 = 41;
   public static final int PMU = 44;
   /**
    * TCU is 2221, far outside the 40s run it is declared in. 36, 37, 42 and 43 have no board name
    * in this run, and L16 resumes it at 45.
    */
   public static final int TCU = 2221;
   public static final int L16 = 45;
   public static final int RSP = 46;
   public static final int PM1 = 47;
   public static final int WBA = 48;
   public static final int WPA = 49;
   public static final int OSC = 51;
   /**
    * ODM and SL1 are both 52, and SLE and OMX are both 53; each pair is one value with two names.
    */
   public static final int ODM = 52;
   public static final int SL1 = 52;
   public static final int SLE = 53;
   public static final int OMX = 53;
   public static final int WLC = 54;
   public static final int PA1 = 55;
   public static final int BA1 = 56;
   public static final int OHP12 = 57;
   public static final int PT1 = 58;
   public static final int DX0 = 59;
   public static final int PD2S = 60;
   public static final int PD2D = 61;
   public static final int PD2T = 62;
   public static final int OI2S = 63;
   public static final int OI2D = 64;
   public static final int OI4 = 65;
   public static final int SP1S = 67;
   public static final int SP1D = 68;
   /**
    * X42 66 is declared after 67 and 68. Counting it, the run 60 to 69 is complete.
    */
   public static final int X42 = 66;
   public static final int PX1 = 69;
   public static final int TWC = 70;
   public static final int RWC = 71;
   public static final int WLA = 72;
   public static final int M16 = 73;
   public static final int M32 = 74;
   public static final int D16 = 75;
   public static final int D32 = 76;
   public static final int MS1 = 77;
   public static final int MS2 = 78;
   public static final int MS4 = 79;
   public static final int SC1 = 80;
   public static final int SC2 = 81;
   public static final int SCA = 82;
   public static final int MR4 = 83;
   public static final int MR8 = 84;
   public static final int M04 = 85;
   public static final int M08 = 86;
   public static final int D04 = 87;
   public static final int D08 = 88;
   public static final int F04 = 89;
   public static final int LA2 = 90;
   public static final int SM1S = 91;
   public static final int SM1D = 92;
   public static final int HP2S = 93;
   public static final int HP2D = 94;
   public static final int PM2S = 95;
   public static final int PM2D = 96;
   public static final int PM2T = 97;
   public static final int SB2L = 98;
   public static final int SB2R = 99;
   public static final int SB2D = 100;
   public static final int EMU = 101;
   public static final int SL1Q = 587;
   public static final int TWB = 102;
   public static final int ST1D = 103;
   public static final int PX1D = 104;
   public static final int LWE = 105;
   public static final int TWE = 106;
   public static final int RWE = 107;
   public static final int CAU = 108;
   public static final int LWX = 109;
   public static final int LWM = 110;
   public static final int OLP = 111;
   public static final int AIU = 112;
   public static final int MR2 = 113;
   public static final int TWD = 114;
   public static final int RWD = 115;
   public static final int TWF = 116;
   public static final int RWF = 117;
   public static final int VOA = 118;
   public static final int ET1 = 119;
   public static final int RWB = 120;
   public static final int PE3S = 121;
   public static final int PE3D = 122;
   public static final int PE3T = 123;
   public static final int PT3S = 124;
   public static final int PT3D = 125;
   public static final int PT3T = 126;
   public static final int SP2S = 127;
   public static final int SP2D = 128;
   public static final int LDG = 129;
   public static final int SCA2 = 130;
   public static final int OSW = 132;
   public static final int SMC = 133;
   public static final int ET1_155622 = 134;
   public static final int EC4 = 135;
   public static final int LWC = 137;
   public static final int TRF = 138;
   public static final int SP08 = 143;
   public static final int AXCS = 144;
   public static final int TRC = 150;
   public static final int AIUD = 151;
   public static final int AIUQ = 152;
   public static final int OCU = 153;
   public static final int PMCU = 155;
   public static final int BPIU = 156;
   public static final int SP8 = 159;
   public static final int S16 = 160;
   public static final int SD4 = 161;
   public static final int SQ1 = 162;
   public static final int SD1 = 163;
   public static final int SDE = 164;
   /**
    * SDE and SE210G share 164.
    */
   public static final int SE210G = 164;
   public static final int XCS = 165;
   public static final int SCC128X = 166;
   public static final int PD1_128x = 167;
   public static final int PL3_128x = 168;
   /**
    * Several _128x codes equal an unsuffixed name. PQ1_128x and PQ1 are 169, EIPC_128x and EIPC
    * 173, SDE2_128x and SDE2 177, and COA_128x and COA 178. SV4 and SV4_128x are 180, PQM_128x and
    * PQM 182, and SO1_128x and SO1 187.
    */
   public static final int PQ1_128x = 169;
   public static final int PQ1 = 169;
   public static final int SL410G = 170;
   public static final int SQE = 171;
   public static final int PD410G = 172;
   public static final int EIPC_128x = 173;
   public static final int EIPC = 173;
   public static final int BPA_128x = 174;
   public static final int BA2_128x = 175;
   public static final int PM1_128x = 176;
   public static final int SDE2_128x = 177;
   public static final int SDE2 = 177;
   public static final int COA_128x = 178;
   public static final int COA = 178;
   public static final int XCL = 179;
   public static final int SV4 = 180;
   public static final int SV4_128x = 180;
   public static final int TDA_128x = 181;
   public static final int PQM_128x = 182;
   public static final int PQM = 182;
   public static final int XCE = 183;
   public static final int SCE = 184;
   /**
    * EI8 has no access modifier, so it is visible only within this class's package. A class in
    * another package cannot read it, even one that extends this class.
    */
   static final int EI8 = 185;
   public static final int SL1_128x = 186;
   public static final int SO1_128x = 187;
   /**
    * SO1 is package-private, while its alias SO1_128x, also 187, is public, so code outside the
    * package can reach this value only through SO1_128x.
    */
   static final int SO1 = 187;
   public static final int AL1 = 188;
   public static final int T64 = 192;
   public static final int R64 = 193;
   public static final int X64 = 194;
   /**
    * ASP1 and ASP641 are both 195, and ASP642 and ASP2 are both 196.
    */
   public static final int ASP1 = 195;
   public static final int ASP641 = 195;
   public static final int ASP642 = 196;
   public static final int ASP2 = 196;
   public static final int STG10G = 197;
   public static final int DCU = 198;
   public static final int ABPA = 200;
   public static final int PQ3 = 202;
   public static final int XCSC = 203;
   public static final int XCLC = 204;
   public static final int TFC = 205;
   public static final int RFC = 206;
   public static final int EF1 = 207;
   public static final int EGT = 209;
   public static final int f = 210;
   public static final int ET1S = 211;
   public static final int ER4 = 212;
   public static final int LQS = 217;
   public static final int LGS = 218;
   public static final int WBA1 = 219;
   public static final int WBA2 = 220;
   public static final int OFA = 222;
   /**
    * DCF and MB2 share 223. The codes 224 to 228 that follow are distinct.
    */
   public static final int DCF = 223;
   public static final int MB2 = 223;
   public static final int MIU = 224;
   public static final int SIU = 225;
   public static final int DMU4 = 226;
   public static final int DMU8 = 227;
   public static final int DMU16 = 228;
   /**
    * ET1O to EF1D run from 240 to 244 without gaps.
    */
   public static final int ET1O = 240;
   public static final int ET3D = 241;
   public static final int EF3D = 242;
   public static final int ET1D = 243;
   public static final int EF1D = 244;
   /**
    * OHP128X is 255, the same value as BDTYPE_INVALID, MaxSlot and the other 255 markers. EXCS at
    * 259 resumes the list.
    */
   public static final int OHP128X = 255;
   public static final int EXCS = 259;
   public static final int ATPT = 260;
   public static final int EU08 = 261;
   public static final int EU16 = 262;
   public static final int ACOM = 263;
   public static final int ASTI = 264;
   public static final int APIU = 265;
   public static final int ATPR = 266;
   public static final int SP16 = 268;
   public static final int OBU = 280;
   public static final int SPQ4 = 282;
   public static final int WPA2 = 283;
   public static final int WLA2 = 284;
   public static final int OBU1 = 581;
   public static final int OPU = 493;
   public static final int OPU1 = 582;
   public static final int FIUW = 878;
   public static final int FIUE = 879;
   public static final int OTU_4010S = 898;
   /**
    * NGWDM_OBU1 941 equals BOARDTYPE_OBU1, and NGWDM_VA4 933 equals FB_PTN_RF_SNK. NGWDM_VA1 934
    * and NGWDM_OAU1 938 are unique here.
    */
   public static final int NGWDM_OAU1 = 938;
   public static final int NGWDM_OBU1 = 941;
   public static final int NGWDM_VA1 = 934;
   public static final int NGWDM_VA4 = 933;
   public static final int STG_M500 = 286;
   public static final int XC = 287;
   public static final int EC8S = 292;
   public static final int LDGD = 293;
   public static final int LDGS = 294;
   public static final int EC8D = 297;
   public static final int N64 = 298;
   public static final int FDGS = 710;
   public static final int JH41 = 304;
   public static final int ET4GS = 307;
   public static final int EMPU = 312;
   public static final int JSCC = 314;
   public static final int SSM1PM1S = 321;
   public static final int JSTI = 322;
   public static final int ET1D_M1100 = 323;
   /**
    * PM1TB and PM1D are both 334.
    */
   public static final int PM1TB = 334;
   public static final int PM1D = 334;
   public static final int PL3T = 335;
   public static final int DX1 = 342;
   public static final int ET1S_155622 = 343;
   public static final int MR2_M6040 = 346;
   public static final int APQ1 = 348;
   public static final int E75S = 350;
   public static final int CLWX = 362;
   public static final int SSF5PL3 = 374;
   public static final int CMR1 = 391;
   public static final int CMR2 = 390;
   public static final int EF1Q_155622 = 400;
   public static final int EF1D_155622 = 401;
   public static final int SSN1PQM = 435;
   /**
    * SSN1CQ1 2232 equals BDTYPE_SSN1CQ1 near the end, and SSN1PQ3 202 equals PQ3, so each pair can
    * be used interchangeably.
    */
   public static final int SSN1PQ1 = 433;
   public static final int SSN1CQ1 = 2232;
   public static final int SSN1PQ3 = 202;
   public static final int SSN1PD3 = 438;
   public static final int SSN1PL3 = 439;
   public static final int PD3 = 421;
   public static final int SSB2PL3 = 502;
   public static final int W32P_WBA2 = 363;
   public static final int W32P_WPA2 = 364;
   public static final int W32P_WLA2 = 365;
   public static final int PQ1_Metro1100V2 = 372;
   public static final int EGS2 = 380;
   public static final int AMXS = 392;
   public static final int LWXD = 408;
   public static final int LWXS = 409;
   public static final int EFS_M1000 = 410;
   public static final int SAP = 449;
   public static final int EFS4 = 460;
   public static final int EFS = 474;
   public static final int EGS = 475;
   public static final int EMS = 476;
   /**
    * FIU is 660 although it is declared between EMS 476 and SS42EFS 477. TN11FIU at 945 is a
    * separate code.
    */
   public static final int FIU = 660;
   public static final int SS42EFS = 477;
   public static final int PIU = 482;
   public static final int FAN = 483;
   public static final int AUX = 485;
   /**
    * SONET_PQT3A 717 and SONET_PLLTM 778 reappear as PQT3A and PLLTM further down. The SONET_
    * board codes are distinct from one another.
    */
   public static final int SONET_AUX = 622;
   public static final int SONET_ATE = 355;
   public static final int SONET_PIU = 603;
   public static final int SONET_FAN = 604;
   public static final int SONET_XO3 = 464;
   public static final int SONET_XO3D = 463;
   public static final int SONET_XO12 = 462;
   public static final int SONET_XO12D = 461;
   public static final int SONET_XCS = 332;
   public static final int SONET_XCSH = 366;
   public static final int SONET_GXCS = 610;
   public static final int SONET_OC192 = 611;
   public static final int SONET_PLT3 = 330;
   public static final int SONET_PDT3 = 331;
   public static final int SONET_PDLTM = 465;
   public static final int SONET_PQT3 = 509;
   public static final int SONET_PQT3A = 717;
   public static final int SONET_PLLTM = 778;
   public static final int SONET_PQT3P = 615;
   public static final int SONET_PDM3 = 616;
   public static final int SONET_PDM3P = 617;
   public static final int EFS8 = 637;
   public static final int EGT2 = 510;
   public static final int EMS3 = 491;
   public static final int SSN1EGS2 = 498;
   public static final int SSN1EFS4 = 499;
   public static final int SSN1EFS0 = 500;
   public static final int TMX = 504;
   public static final int TMR = 505;
   public static final int LBE = 506;
   public static final int LWC1 = 507;
   public static final int TRC1 = 508;
   public static final int LBES = 569;
   public static final int TMRS = 570;
   public static final int DWC = 707;
   public static final int V32 = 341;
   public static final int V40 = 644;
   public static final int SSF1GF4S = 522;
   public static final int SSF1GF4D = 523;
   public static final int SSCC = 526;
   public static final int FPIUA = 527;
   public static final int SPIUA = 528;
   public static final int SSF1ET3D = 531;
   public static final int FFANA = 532;
   public static final int FFANB = 533;
   public static final int FPIUB = 534;
   public static final int SFANA = 535;
   public static final int SFANB = 536;
   public static final int SPIUB = 537;
   public static final int AP4S = 544;
   public static final int AP4D = 545;
   public static final int LEC8S = 546;
   public static final int LEC8D = 547;
   public static final int OSN1500_PD1 = 551;
   public static final int AS8S = 556;
   public static final int AS8D = 557;
   public static final int LWFS = 564;
   public static final int EOCUS = 565;
   public static final int LRFS = 567;
   public static final int TMXS = 568;
   public static final int OI4D = 573;
   public static final int EOW = 577;
   public static final int LWMR = 584;
   public static final int ESCC = 640;
   public static final int ESCE = 641;
   public static final int LWF = 645;
   public static final int LRF = 646;
   public static final int LWS = 647;
   public static final int LRS = 648;
   public static final int EOCU = 649;
   public static final int OAU = 650;
   public static final int RPC = 652;
   /**
    * TC1 658 and TC2 659 are declared before ESC1 656 and ESC2 657; together the four fill 656 to
    * 659.
    */
   public static final int TC1 = 658;
   public static final int TC2 = 659;
   public static final int ESC1 = 656;
   public static final int ESC2 = 657;
   public static final int MCA = 661;
   public static final int OCP = 663;
   public static final int VA4 = 664;
   public static final int EMR0 = 667;
   public static final int EGR2 = 668;
   public static final int SSN1LWX = 671;
   public static final int N2EGS2 = 693;
   public static final int MST4 = 694;
   public static final int LQG = 698;
   public static final int AP8S = 699;
   public static final int AP8D = 700;
   public static final int FCES = 701;
   public static final int FCED = 702;
   public static final int L4G = 826;
   public static final int EGS8 = 827;
   public static final int R1SL1 = 703;
   public static final int R1SLQ1 = 704;
   public static final int R1SLD4 = 705;
   public static final int R1SL4 = 706;
   public static final int LOG = 708;
   public static final int LOGS = 709;
   public static final int ROP = 672;
   public static final int PQT3A = 717;
   public static final int SS91EFT = 758;
   public static final int N1IDQ1 = 760;
   public static final int N1IDL4 = 761;
   public static final int FANA = 768;
   /**
    * TO3D 769 and ELS4 771 share their values with PORTTYPE_WDM and PORTTYPE_WDM_ADDDROP. TO12D
    * 770 lies between them.
    */
   public static final int TO3D = 769;
   public static final int TO12D = 770;
   public static final int ELS4 = 771;
   public static final int OC3A = 772;
   public static final int OC12A = 773;
   public static final int OC48A = 774;
   public static final int BA = 775;
   public static final int SONET_DCU = 776;
   public static final int PLLTM = 778;
   /**
    * N2EMR0 779 and N2EGR2 780 are adjacent values. ELT2 783 is declared between them though it is
    * larger.
    */
   public static final int N2EMR0 = 779;
   public static final int ELT2 = 783;
   public static final int N2EGR2 = 780;
   public static final int SONET_AUX_2 = 807;
   public static final int FP2D = 823;
   public static final int N64Q = 824;
   public static final int IDQ1 = 832;
   public static final int IDL4 = 833;
   /**
    * FIX_BOARD 36609, OISTMX 45056 and EFG1 57362 exceed 32767, so none fits a short; (short)
    * 36609 is 36609 - 65536 = -28927.
    */
   public static final int FIX_BOARD = 36609;
   public static final int EFG1 = 57362;
   public static final int OISTMX = 45056;
   public static final int FP1D = 894;
   public static final int APIU_3800 = 972;
   /**
    * Despite sharing the OLP stem, BDTYPE_TN11OLP 944, BDTYPE_TNF1OLP 1339, BDTYPE_TNF1OLPN 2974
    * and BDTYPE_TMB1OLP 4227 are all distinct. BDTYPE_N1OLP 4791 near the end is another.
    */
   public static final int BDTYPE_TN11DCP = 943;
   public static final int BDTYPE_TN11OLP = 944;
   public static final int BDTYPE_TNF1OLP = 1339;
   public static final int BDTYPE_TMB1OLP = 4227;
   public static final int BDTYPE_TNF1OLPN = 2974;
   public static final int EGTV2 = 562;
   public static final int BD_EFT = 561;
   /**
    * TL1MR2, TL1TMX and TL1TMXS are consecutive at 57369 to 57371, just above EFG1 57362.
    */
   public static final int TL1MR2 = 57369;
   public static final int TL1TMX = 57370;
   public static final int TL1TMXS = 57371;
   public static final int TN11FIU = 945;
   public static final int TN11M40 = 939;
   public static final int TN11D40 = 940;
   /**
    * TN11M40V 930 and TN11D40V 931 lie below TN11M40 939 and TN11D40 940, which are declared
    * first.
    */
   public static final int TN11M40V = 930;
   public static final int TN11D40V = 931;
   public static final int TN11ROAM = 935;
   public static final int TN11CMR2 = 951;
   public static final int TN11CMR4 = 952;
   public static final int TN21CMR1 = 966;
   public static final int TN21CMR2 = 967;
   public static final int TN21CMR4 = 968;
   public static final int TN11AUX = 955;
   public static final int TN21AUX = 971;
   public static final int TN11LWXD = 917;
   public static final int TN11LDGD = 919;
   public static final int TN11LDGS = 920;
   public static final int TN11TQM = 924;
   public static final int TN11LQMS = 925;
   public static final int TN11LQMD = 926;
   public static final int TN11L4G = 927;
   public static final int TN11SC1 = 961;
   public static final int TN11SC2 = 960;
   public static final int TN12SC1 = 1275;
   public static final int TN12SC2 = 1262;
   public static final int TN11TBE = 1067;
   public static final int TN11LOM = 1088;
   public static final int TN11TDX = 1087;
   public static final int TN11LSXLR = 1086;
   public static final int TN11LSXL = 1085;
   public static final int TN11LOG = 1084;
   /**
    * TN11TMX is 1087, the same as TN11TDX declared just above, so the two names are aliases.
    */
   public static final int TN11TMX = 1087;
   public static final int TN11ITL = 1090;
   public static final int TN11SBM2 = 1091;
   public static final int TN11WSMD4 = 1094;
   public static final int BDTYPE_TN12LWXS = 1380;
   /**
    * BDTYPE_TN11LWXS 916 and BDTYPE_TN11LWX2 918 bracket TN11LWXD 917. BDTYPE_TN12LWXS is far off
    * at 1380.
    */
   public static final int BDTYPE_TN11LWXS = 916;
   public static final int BDTYPE_TN11LWX2 = 918;
   public static final int TN11OBU2 = 1103;
   public static final int TN21DMR1 = 1104;
   public static final int TN11WSM6 = 1113;
   public static final int TN11RDU6 = 1114;
   public static final int TN12LDGD = 1115;
   public static final int TN11DMR1 = 1119;
   public static final int TN11ECOM = 1095;
   public static final int BDTYPE_TN81ETFC = 1133;
   public static final int BDTYPE_TN81D12 = 1135;
   public static final int BDTYPE_TN81D75 = 1137;
   /**
    * BDTYPE_SS48CXP is 226, the same as the board code DMU4.
    */
   public static final int BDTYPE_SS48CXP = 226;
   /**
    * BOARDTYPE_EFG2 1171 equals SL91IFS2. BOARDTYPE_EX2 2260 and BOARDTYPE_EG8 2261 equal
    * BDTYPE_TNN1EX2 and BDTYPE_TNN1EG8 declared later, and BOARDTYPE_OBU1 941 equals NGWDM_OBU1.
    */
   public static final int BOARDTYPE_EFG2 = 1171;
   public static final int BOARDTYPE_EG16 = 1125;
   public static final int BOARDTYPE_POD41 = 1134;
   public static final int BOARDTYPE_EX2 = 2260;
   public static final int BOARDTYPE_EG8 = 2261;
   public static final int BOARDTYPE_OBU1 = 941;
   public static final int BDTYPE_TN12DCP = 1207;
   /**
    * BDTYPE_TN12LQMS to BDTYPE_TN11TOM run from 1185 to 1194 in order with no gaps. 1188, used
    * here as BDTYPE_TN13LQMD, is repeated later as BDTYPE_TN13LQM.
    */
   public static final int BDTYPE_TN12LQMS = 1185;
   public static final int BDTYPE_TN12LQMD = 1186;
   public static final int BDTYPE_TN13LQMS = 1187;
   public static final int BDTYPE_TN13LQMD = 1188;
   public static final int BDTYPE_TN11LDMS = 1189;
   public static final int BDTYPE_TN11LDMD = 1190;
   public static final int BDTYPE_TN12LDMS = 1191;
   public static final int BDTYPE_TN12LDMD = 1192;
   public static final int BDTYPE_TN12TQM = 1193;
   public static final int BDTYPE_TN11TOM = 1194;
   public static final int BDTYPE_TNF1SCC = 1314;
   public static final int BDTYPE_TN12LOM = 1381;
   public static final int BDTYPE_TN12PTQX = 1542;
   public static final int TN11HSC1 = 1545;
   public static final int BDTYPE_SSN1EGSH = 1557;
   public static final int BDTYPE_SSN3SLH41 = 1577;
   public static final int BDTYPE_SSN1SLQ64 = 1576;
   public static final int BDTYPE_TNF2C12X10PE = 4153;
   public static final int BDTYPE_TNF2C12X10RPE = 4151;
   /**
    * SL61PXC 1025 is also PORTTYPE_ETH_MAC and BDTYPE_SL61PXC, in two different families. SL61EOW
    * is 1024, which is 1 << 10.
    */
   public static final int SL61EOW = 1024;
   public static final int SL61PXC = 1025;
   public static final int SL61IF1A = 1032;
   public static final int SL61IF1B = 1033;
   public static final int SL61IF0A = 1176;
   public static final int SL61IF0B = 1177;
   public static final int SL61IFH2 = 1548;
   public static final int SL61IFX = 1175;
   public static final int SL61SD1 = 1026;
   public static final int SL61SL1 = 1027;
   public static final int SL61SDE = 1028;
   public static final int SL61SLE = 1029;
   public static final int SL61PH1 = 1030;
   public static final int SL61PO1 = 1031;
   public static final int SL61ODU = 1035;
   /**
    * SLEFT4 1066 is repeated as BDTYPE_SL61EFT4 further down.
    */
   public static final int SLEFT4 = 1066;
   public static final int SL71EOW = 1216;
   public static final int SL71PF1 = 1217;
   public static final int SL71PH1 = 1218;
   public static final int SL71IF0 = 1219;
   public static final int SL71ODU = 1220;
   public static final int SL72PH1 = 1551;
   public static final int SL72IFH1 = 1549;
   public static final int SL72EMS4 = 1550;
   public static final int CSH = 2077;
   public static final int CST = 2078;
   public static final int SLA1CSHA = 2090;
   public static final int SLA1CSHB = 2091;
   public static final int SLA1CSHC = 2092;
   public static final int SLA1CSTA = 2089;
   public static final int SL91CSHU = 2994;
   public static final int SL91CSHUA = 2995;
   /**
    * SL91CSHUF is 4096, which is 1 << 12, while SL91CSHU and SL91CSHUA are 2994 and 2995. All
    * three are repeated with a BDTYPE_ prefix at the end of the list.
    */
   public static final int SL91CSHUF = 4096;
   public static final int BDTYPE_SLB1CSHL = 3353;
   public static final int SL91IF0 = 1168;
   public static final int SL91IS0 = 1169;
   /**
    * SL91IFS2 1171 equals BOARDTYPE_EFG2, and SL91ISS2 1173 equals BDTYPE_TN12WSM9. In 1168 to
    * 1173 only 1170 has no SL91 name.
    */
   public static final int SL91IFS2 = 1171;
   public static final int SL91IS1 = 1172;
   public static final int SL91ISS2 = 1173;
   public static final int SL91ISU2 = 2266;
   public static final int SL91ISX2 = 2267;
   public static final int SL91IFU2 = 2079;
   public static final int SL91IFX2 = 2080;
   public static final int SL91IF1 = 2081;
   public static final int SL91EM6T = 2082;
   public static final int SL91EM6F = 2083;
   public static final int SL91EM6X = 2268;
   public static final int SL91SP3S = 2084;
   public static final int SL91AUX = 2085;
   public static final int SLA1AUX = 2086;
   public static final int SL91EM4T = 2087;
   public static final int SL91EM4F = 2088;
   /**
    * SL91SL1D 1254 is also TNH1SL1D.
    */
   public static final int SL91SL1D = 1254;
   public static final int SL91SP3D = 2099;
   /**
    * SL91FAN 1409, SL91PIU 1402 and SL91ODU 1405 are repeated as TND1FAN, TND1PIU and TND1ODU.
    * 1409 is also PORTTYPE_ATM_INNER.
    */
   public static final int SL91FAN = 1409;
   public static final int SL91PIU = 1402;
   public static final int SL91ODU = 1405;
   public static final int BDTYPE_TNM1EX1 = 2519;
   public static final int N1IFSD1 = 1287;
   public static final int N1RPWR = 1288;
   /**
    * TN52NS2, TN52ND2, TN52NQ2, TN52NS3 and TN52TOM reappear with a BDTYPE_ prefix later; TN52TOG
    * 1572 has no such twin.
    */
   public static final int TN52NS2 = 1599;
   public static final int TN52ND2 = 1566;
   public static final int TN52NQ2 = 1567;
   public static final int TN52NS3 = 1574;
   public static final int TN52TOM = 1573;
   public static final int TN52TOG = 1572;
   /**
    * SSN1EGSH 1557 duplicates BDTYPE_SSN1EGSH declared above.
    */
   public static final int SSN1EGSH = 1557;
   /**
    * LMI to LMU are 1226 to 1229 in order. The TNB2 forms at 1628 to 1630 list LMU before LAS and
    * LMI.
    */
   public static final int LMI = 1226;
   public static final int LSU = 1227;
   public static final int LOA = 1228;
   public static final int LMU = 1229;
   public static final int TNB2LMU = 1628;
   public static final int TNB2LAS = 1629;
   public static final int TNB2LMI = 1630;
   /**
    * TNB3 codes take 4137 to 4141, then 4408 and 4409 for LSU01 and LSU02. TNB3LMI, 1636, lies
    * outside those numbers.
    */
   public static final int TNB3LDU = 4138;
   public static final int TNB3PLU = 4139;
   public static final int TNB3LMU = 4140;
   public static final int TNB3LSU = 4141;
   public static final int TNB3LSU01 = 4408;
   public static final int TNB3LSU02 = 4409;
   public static final int TNB3RAU = 4137;
   public static final int TNB3LMI = 1636;
   /**
    * TN97OAU2 3699 equals BDTYPE_TN97OAU2.
    */
   public static final int TN97OAU2 = 3699;
   public static final int TNB3OPU = 4287;
   public static final int TNB3LDWSS20 = 4284;
   public static final int SL61SL4 = 1178;
   public static final int SL61PL3 = 1179;
   public static final int SL61PD1 = 1180;
   public static final int SL61EMS = 1210;
   public static final int TND1PIU = 1402;
   public static final int TND1IFE2 = 1404;
   public static final int TND1ODU = 1405;
   public static final int SL91RFU = 3345;
   public static final int SL91RFUSD = 3346;
   public static final int SL91MODU = 4183;
   public static final int TND1FAN = 1409;
   /**
    * TNC1CXPA through TND1ML1A run from 1410 to 1418 without gaps.
    */
   public static final int TNC1CXPA = 1410;
   public static final int TNC1CXPB = 1411;
   public static final int TND1CXP = 1412;
   public static final int TND1AUXQ = 1413;
   public static final int TND1EF8T = 1414;
   public static final int TND1EF8F = 1415;
   public static final int TND1EG2 = 1416;
   public static final int TND1ML1 = 1417;
   public static final int TND1ML1A = 1418;
   public static final int TN81IFE2 = 1592;
   public static final int TND1EG4F = 2276;
   public static final int TNC1CXPG = 1607;
   public static final int TNC1CXPH = 1608;
   public static final int TNC1CXPI = 1609;
   public static final int TN73CXP = 2128;
   public static final int SL91SL1DA = 2451;
   public static final int SL91EMS6 = 2439;
   public static final int SLA1CSHE = 2453;
   public static final int SL91EM6TB = 2455;
   /**
    * NE model codes, not board codes. They reuse small numbers from the board list: 58 is also
    * PT1, 59 is DX0 and 78 is MS2. The values are not declared in numeric order.
    */
   public static final int PTN_1900 = 58;
   public static final int PTN_3900 = 59;
   public static final int PTN_912 = 63;
   public static final int PTN_910 = 64;
   public static final int PTN_950 = 65;
   public static final int ATN_910 = 86;
   public static final int ATN_950 = 87;
   public static final int RTN_910 = 76;
   public static final int PTN_910F = 91;
   public static final int PTN_950B = 94;
   public static final int RTN_950_NA = 90;
   public static final int RTN_910_NA = 89;
   public static final int RTN_FO = 92;
   public static final int RTN_380 = 115;
   /**
    * The 138 here equals ST_ENHANCED_WDM and NE_ETH_6000M_TRANSPARENT, and the 151 below equals
    * the board code AIUD.
    */
   public static final int RTN_360 = 138;
   public static final int RTN_320 = 151;
   public static final int RTN_950 = 77;
   public static final int RTN_905 = 95;
   public static final int RTN_980 = 83;
   public static final int RTN_620 = 55;
   public static final int RTN_605 = 60;
   public static final int RTN_610 = 54;
   public static final int PTN_3900_8 = 78;
   /**
    * TNH1SL1D 1254 equals SL91SL1D, while TNH1SP3D 1353 is distinct.
    */
   public static final int TNH1SL1D = 1254;
   public static final int TNH1SP3D = 1353;
   /**
    * NE class flags, each a distinct power of two from 1 to 32, so they combine with | and test
    * with &. TE_CLASS_PCP | TE_CLASS_ADDIBLE is 1 | 8 = 9, and 9 & TE_CLASS_SUBCP is 0, so SUBCP
    * is absent. All six fit in the low six bits.
    */
   public static final int TE_CLASS_PCP = 1;
   public static final int TE_CLASS_ICP = 2;
   public static final int TE_CLASS_SUBCP = 4;
   public static final int TE_CLASS_ADDIBLE = 8;
   public static final int TE_CLASS_SUPBW = 16;
   public static final int TE_CLASS_SUPDYNPORT = 32;
   /**
    * Baud codes 0 to 7, plus BR_UNKNOWN -1. The code is an index, not the rate, so BR_9600 is 2.
    * BR_22600 is 5, between BR_28800 at 4 and BR_57600 at 6, so sorting the codes does not sort
    * the rates written in the names.
    */
   public static final int BR_2400 = 0;
   public static final int BR_4800 = 1;
   public static final int BR_9600 = 2;
   public static final int BR_19200 = 3;
   public static final int BR_28800 = 4;
   public static final int BR_22600 = 5;
   public static final int BR_57600 = 6;
   public static final int BR_115200 = 7;
   public static final int BR_UNKNOWN = -1;
   /**
    * Alarm color levels are 1 to 4 from critical to warning, with 5 and 6 unused and none at 7.
    * Because lower is more severe here, level <= ALARM_COLOR_MAJOR selects critical and major, and
    * none sorts last.
    */
   public static final int ALARM_COLOR_NONE = 7;
   public static final int ALARM_COLOR_CRITICAL = 1;
   public static final int ALARM_COLOR_MAJOR = 2;
   public static final int ALARM_COLOR_JUNIOR = 3;
   public static final int ALARM_COLOR_WARNING = 4;
   /**
    * Notification flags 0, 1 and 2 are distinct and consecutive.
    */
   public static final int FLAG_ALAEM_NTF = 0;
   public static final int FLAG_ADD_BOARD_NTF = 1;
   public static final int FLAG_DELETE_BOARD_NTF = 2;
   public static final int QX4 = 4;
   public static final int QX5 = 5;
   /**
    * IL_INVALID is 0. The PDH levels are 4096 plus the E number: 4096 + 1 = 4097 for E1 through
    * 4096 + 4 = 4100 for E4.
    */
   public static final int IL_INVALID = 0;
   public static final int IL_PDH_E1 = 4097;
   public static final int IL_PDH_E2 = 4098;
   public static final int IL_PDH_E3 = 4099;
   public static final int IL_PDH_E4 = 4100;
   /**
    * SDH levels are 4864 plus the concatenation count: 4864 + 4 = 4868 for 4C, 4864 + 64 = 4928
    * for 64C, and 4864 + 256 = 5120 for 256C. IL_SDH_VC4_AU3 takes the base 4864 itself, and
    * IL_SDH_VC4 is 4865.
    */
   public static final int IL_SDH_VC4_AU3 = 4864;
   public static final int IL_SDH_VC4 = 4865;
   public static final int IL_SDH_4C = 4868;
   public static final int IL_SDH_8C = 4872;
   public static final int IL_SDH_16C = 4880;
   public static final int IL_SDH_64C = 4928;
   public static final int IL_SDH_256C = 5120;
   /**
    * SDH MS, RS and SPI take 5633 to 5635. The SONET MS, RS and SPI codes below, 10241 to 10243,
    * end in the same 1, 2, 3 order.
    */
   public static final int IL_SDH_MS = 5633;
   public static final int IL_SDH_RS = 5634;
   public static final int IL_SDH_SPI = 5635;
   /**
    * Optical STM levels are 6400 plus the STM number: 6400 + 16 = 6416, 6400 + 256 = 6656, and
    * 6400 + 1024 = 7424 for STM1024.
    */
   public static final int IL_Optical_STM1 = 6401;
   public static final int IL_Optical_STM2 = 6402;
   public static final int IL_Optical_STM4 = 6404;
   public static final int IL_Optical_STM8 = 6408;
   public static final int IL_Optical_STM16 = 6416;
   public static final int IL_Optical_STM48 = 6448;
   public static final int IL_Optical_STM64 = 6464;
   public static final int IL_Optical_STM256 = 6656;
   public static final int IL_Optical_STM1024 = 7424;
   /**
    * NE_Optical_STM codes form a separate scale, 1 to 5 for STM1, 4, 16, 64 and 256. No formula
    * here links them to the IL_Optical_STM values, so converting between the two takes an explicit
    * table.
    */
   public static final int NE_Optical_STM1 = 1;
   public static final int NE_Optical_STM4 = 2;
   public static final int NE_Optical_STM16 = 3;
   public static final int NE_Optical_STM64 = 4;
   public static final int NE_Optical_STM256 = 5;
   /**
    * IL_Optical_GE is 16388, the same as IL_ETH_1000M below.
    */
   public static final int IL_Optical_GE = 16388;
   /**
    * IL_LEVEL6, IL_LEVEL8 and IL_LEVEL10 each equal the number in their name.
    */
   public static final int IL_LEVEL6 = 6;
   public static final int IL_LEVEL8 = 8;
   public static final int IL_LEVEL10 = 10;
   /**
    * SONET VT levels start at 8193. VT2, VT3 and VT6 are 8192 plus their number (8194, 8195,
    * 8198), but VT15 is 8193 and DS3 is 8199, so the pattern does not cover every name.
    */
   public static final int IL_SONET_VT15 = 8193;
   public static final int IL_SONET_VT2 = 8194;
   public static final int IL_SONET_VT3 = 8195;
   public static final int IL_SONET_VT6 = 8198;
   public static final int IL_SONET_DS3 = 8199;
   /**
    * STS levels are 9216 plus the STS count: 9216 + 1 = 9217, 9216 + 48 = 9264 for 48C, and 9216 +
    * 192 = 9408 for 192C.
    */
   public static final int IL_STS_1 = 9217;
   public static final int IL_STS_3C = 9219;
   public static final int IL_STS_6C = 9222;
   public static final int IL_STS_9C = 9225;
   public static final int IL_STS_12C = 9228;
   public static final int IL_STS_24C = 9240;
   public static final int IL_STS_48C = 9264;
   public static final int IL_STS_192C = 9408;
   public static final int IL_SONET_MS = 10241;
   public static final int IL_SONET_RS = 10242;
   public static final int IL_SONET_SPI = 10243;
   /**
    * Optical STS levels are 10752 plus the count: 10752 + 12 = 10764 for STS12, and 10752 + 768 =
    * 11520 for STS768.
    */
   public static final int IL_Optical_STS1 = 10753;
   public static final int IL_Optical_STS3 = 10755;
   public static final int IL_Optical_STS12 = 10764;
   public static final int IL_Optical_STS48 = 10800;
   public static final int IL_Optical_STS192 = 10944;
   public static final int IL_Optical_STS768 = 11520;
   /**
    * WDM layer levels fill 12289 to 12294 but are declared out of order: 12293 first, counting
    * down to 12289, then 12294.
    */
   public static final int IL_WDM_OCHClient = 12293;
   public static final int IL_WDM_OCH = 12292;
   public static final int IL_WDM_OMS = 12291;
   public static final int IL_WDM_OTS = 12290;
   public static final int IL_WDM_WDM = 12289;
   public static final int IL_WDM_OSC = 12294;
   /**
    * IL_Trail_GROUP 36865, IL_SAN_GE 32769 and IL_SAN_FC_200 33552 all exceed 32767, so none fits
    * a short.
    */
   public static final int IL_Trail_GROUP = 36865;
   public static final int IL_SAN_GE = 32769;
   public static final int IL_SAN_FC_200 = 33552;
   /**
    * Ethernet levels are 16386 to 16390, then 16395 and 16400. IL_ETH_1000M shares 16388 with
    * IL_Optical_GE.
    */
   public static final int IL_Ether = 16386;
   public static final int IL_ETH_10_100M = 16387;
   public static final int IL_ETH_1000M = 16388;
   public static final int IL_ETH_2P5GE = 16395;
   public static final int IL_ETH_10GE_LAN = 16389;
   public static final int IL_ETH_10GE_WAN = 16390;
   public static final int IL_ETH_RPRRING = 16400;
   /**
    * The CPRI levels 128 and 129 are far below the other IL_ values. 129 is also FUN_DOMAIN_TU.
    */
   public static final int IL_CPRI_1P25G = 128;
   public static final int IL_CPRI_P25G = 129;
   /**
    * Each transparent level is odd, and the compress level for the same rate is the next even
    * number, from 16407/16408 for 1250M to 16417/16418 for 10000M. The OBSAI levels 16419 and
    * 16420 follow.
    */
   public static final int IL_ETH_1250M_TRANSPARENT = 16407;
   public static final int IL_ETH_1250M_COMPRESS = 16408;
   public static final int IL_ETH_2500M_TRANSPARENT = 16409;
   public static final int IL_ETH_2500M_COMPRESS = 16410;
   public static final int IL_ETH_3000M_TRANSPARENT = 16411;
   public static final int IL_ETH_3000M_COMPRESS = 16412;
   public static final int IL_ETH_5000M_TRANSPARENT = 16413;
   public static final int IL_ETH_5000M_COMPRESS = 16414;
   public static final int IL_ETH_6000M_TRANSPARENT = 16415;
   public static final int IL_ETH_6000M_COMPRESS = 16416;
   public static final int IL_ETH_10000M_TRANSPARENT = 16417;
   public static final int IL_ETH_10000M_COMPRESS = 16418;
   public static final int IL_OBSAI_1P5 = 16419;
   public static final int IL_OBSAI_3G = 16420;
   /**
    * Each NE_ETH_ value is its IL_ counterpart minus 16277: 16407 - 16277 = 130 for 1250M
    * transparent, and 16420 - 16277 = 143 for OBSAI 3G. Here transparent is even and compress odd,
    * the reverse of the IL_ parity.
    */
   public static final int NE_ETH_1250M_TRANSPARENT = 130;
   public static final int NE_ETH_1250M_COMPRESS = 131;
   public static final int NE_ETH_2500M_TRANSPARENT = 132;
   public static final int NE_ETH_2500M_COMPRESS = 133;
   public static final int NE_ETH_3000M_TRANSPARENT = 134;
   public static final int NE_ETH_3000M_COMPRESS = 135;
   public static final int NE_ETH_5000M_TRANSPARENT = 136;
   public static final int NE_ETH_5000M_COMPRESS = 137;
   public static final int NE_ETH_6000M_TRANSPARENT = 138;
   public static final int NE_ETH_6000M_COMPRESS = 139;
   public static final int NE_ETH_10000M_TRANSPARENT = 140;
   public static final int NE_ETH_10000M_COMPRESS = 141;
   public static final int NE_ETH_OBSAI_1P5 = 142;
   public static final int NE_ETH_OBSAI_3G = 143;
   public static final int IL_ATM_2VC4 = 20482;
   public static final int IL_ATM_3VC4 = 20483;
   public static final int IL_ESCON_200M = 24577;
   /**
    * VLAN IDs run from 1 to 4095 inclusive. 4095 is 2^12 - 1, the largest value of a 12-bit field,
    * and the minimum excludes 0.
    */
   public static final int VLAN_MIN_VALUE = 1;
   public static final int VLAN_MAX_VALUE = 4095;
   /**
    * WDM unit kinds 1 to 19 have no gaps, and WDM_OTHER 255 stands apart from them.
    */
   public static final int WDM_OMU = 1;
   public static final int WDM_ODU = 2;
   public static final int WDM_OTU = 3;
   public static final int WDM_ADM = 4;
   public static final int WDM_TMUX = 5;
   public static final int WDM_OAU = 6;
   public static final int WDM_VOA = 7;
   public static final int WDM_SCU = 8;
   public static final int WDM_SAU = 9;
   public static final int WDM_OEQU = 10;
   public static final int WDM_OFU = 11;
   public static final int WDM_FIU = 12;
   public static final int WDM_SCSU = 13;
   public static final int WDM_CPU = 14;
   public static final int WDM_LPU = 15;
   public static final int WDM_DCM = 16;
   public static final int WDM_SCC = 17;
   public static final int WDM_OWSP = 18;
   public static final int WDM_DWC = 19;
   public static final int WDM_OTHER = 255;
   /**
    * Each of these is a single power of two: 4 = 2^2, 16 = 2^4, 2048 = 2^11 and 2097152 = 2^21,
    * with WDM_FUNC_UNIT_LPU 16384 = 2^14 declared later. They combine with |; for example, OTU |
    * FIU is 2052, and mask & flag is non-zero when a unit is present.
    */
   public static final int WDM_FUNC_UNIT_OTU = 4;
   public static final int WDM_FUNC_UNIT_TMUX = 16;
   public static final int WDM_FUNC_UNIT_FIU = 2048;
   public static final int WDM_FUNC_UNIT_MSOTN = 2097152;
   /**
    * Domain tag strings with a te_ prefix. TE_IP holds "te_ippfm", not "te_ip", so its value
    * differs from what its name spells.
    */
   public static final String TE_ATM = "te_atm";
   public static final String TE_IP = "te_ippfm";
   public static final String TE_SDH = "te_sdh";
   public static final String TE_SONET = "te_sonet";
   public static final String TE_WDM = "te_wdm";
   /**
    * SHORT_TAG and INVALID_TAG are both "-". Literals are interned, so SHORT_TAG == INVALID_TAG is
    * true as well as equals, and a displayed "-" cannot show which one was meant. LONG_TAG is
    * "---" and NOVALUE_TAG "/".
    */
   public static final String LONG_TAG = "---";
   public static final String SHORT_TAG = "-";
   public static final String INVALID_TAG = "-";
   public static final String NOVALUE_TAG = "/";
   /**
    * Function codes, grouped in numeric bands. Many names share a number: FUN_CLOCK_S_PRI and
    * FUN_SYS_CLOCK_S_PRI are both 8312, and FUN_CUR_PER and FUN_HIST_PER are both 4176. A lookup
    * by code therefore cannot return a single name.
    */
   public static final int FUN_NE_ATRI = 8193;
   public static final int FUN_NE_TIME_SYNC = 8295;
   /**
    * FUN_CARD_ATTRI_TL1WDM 42261 lies in the 42246 to 42267 band, together with the port and board
    * attribute codes further down.
    */
   public static final int FUN_CARD_ATTRI_TL1WDM = 42261;
   public static final int FUN_LOGICAL_SYS = 8195;
   public static final int FUN_RING_MS = 8196;
   public static final int FUN_LINEAR_MS = 8197;
   /**
    * FUN_WDM_SERV_MGR and FUN_WDM_CROSS_CON are both 8248. FUN_WXCP_SERV_CONT is 8249, and
    * FUN_WDM_SERV_CON, despite its similar name, is 8205.
    */
   public static final int FUN_WDM_SERV_MGR = 8248;
   public static final int FUN_WDM_CROSS_CON = 8248;
   public static final int FUN_WXCP_SERV_CONT = 8249;
   public static final int FUN_WDM_SERV_CON = 8205;
   public static final int FUN_SDH_SERV_CON = 8208;
   public static final int FUN_SNCP_SERV_CONT = 8212;
   public static final int FUN_SNCMP_SERV_CONT = 8213;
   public static final int FUN_ATM_TRAF_MGR = 8321;
   public static final int FUN_ATM_SERV_MGR = 8211;
   /**
    * FUN_ATM_OAM_MGR and FUN_S_END_ATTR share 8404. FUN_CC_ACT_STA 8405, FUN_LLID 8406 and
    * FUN_RE_LOOP_T 8407 follow it in value, though not in declared order.
    */
   public static final int FUN_ATM_OAM_MGR = 8404;
   public static final int FUN_S_END_ATTR = 8404;
   public static final int FUN_CC_ACT_STA = 8405;
   public static final int FUN_RE_LOOP_T = 8407;
   public static final int FUN_LLID = 8406;
   public static final int FUN_ET_US_MGR = 8330;
   public static final int FUN_TPS_PRO = 8241;
   public static final int FUN_BD_1_1_PRO = 8240;
   public static final int FUN_BD_LEV_PRO = 8219;
   public static final int FUN_PORT_PRO = 8270;
   public static final int FUN_QUE_LOW_CROSS_CAP = 8250;
   public static final int FUN_S_CLOCK_CON = 8244;
   public static final int FUN_IPA_MGR = 8303;
   public static final int FUN_1_1_OPT_CH_PRO = 8243;
   public static final int FUN_1_N_OPT_CH_PRO = 8351;
   public static final int FUN_OPT_L_PRO = 8242;
   public static final int FUN_WLEN_PRO_G = 8216;
   public static final int FUN_OPTI_P_EQU = 8245;
   public static final int FUN_UP_CROSS_BD = 8341;
   public static final int FUN_OVER_SERV = 8214;
   public static final int FUN_ORDE = 8227;
   public static final int FUN_ORDE_MGR = 8222;
   /**
    * Clock codes lie in 8311 to 8319, with several aliases. 8312 has two names, as do 8314, 8315
    * (FUN_CLOCK_SWITCH and FUN_REST_PARA) and 8319. FUN_TAB_1ND_CLOCK_OUT 8394 and
    * FUN_TAB_2ND_CLOCK_OUT 8398 fall outside the band.
    */
   public static final int FUN_CLOCK_SYNC_STA = 8311;
   public static final int FUN_CLOCK_S_PRI = 8312;
   public static final int FUN_SYS_CLOCK_S_PRI = 8312;
   public static final int FUN_TAB_1ND_CLOCK_OUT = 8394;
   public static final int FUN_TAB_2ND_CLOCK_OUT = 8398;
   public static final int FUN_CLOCK_SWITCH = 8315;
   public static final int FUN_REST_PARA = 8315;
   public static final int FUN_SWITCH_COND = 8313;
   public static final int FUN_SWITCH_CONT = 8318;
   public static final int FUN_CLOCK_SN_CON = 8319;
   public static final int FUN_CLOCK_SN = 8319;
   public static final int FUN_CLOCK_QUA = 8317;
   public static final int FUN_SSM_OUT_CONT = 8316;
   public static final int FUN_CLOCK_ID_STA = 8345;
   public static final int FUN_LOC_CLOCK_SOUR = 8314;
   public static final int FUN_EX_LOC_CLOCK_SOUR = 8314;
   public static final int FUN_2M_LOC_ATTR = 8397;
   public static final int FUN_BOUND_CLOCK = 8206;
   public static final int FUN_CROSS_CON = 8383;
   public static final int FUN_TACC_MGR = 8220;
   public static final int FUN_LAPS_PROT = 8382;
   public static final int FUN_CLOCK_CON = 8378;
   public static final int FUN_FAN_ATTR = 8304;
   /**
    * Alarm codes sit in the 3072 to 3094 band. The board-level alarm codes declared later use 3078
    * to 3090 in the same band, so the two sets interleave.
    */
   public static final int FUN_NE_ALARM_ATTR = 3075;
   public static final int FUN_ALARM_SUPPRESSION = 3091;
   public static final int FUN_AIS_IN_SWITCH = 3072;
   public static final int FUN_ALARM_ATTR_SET = 3094;
   /**
    * Performance codes: current and history share 4176, UAT is 4178 and the threshold is 4179. The
    * board-level set later reuses 4176, 4178 and 4179, so NE-level and board-level codes are equal
    * numbers.
    */
   public static final int FUN_CUR_PER = 4176;
   public static final int FUN_HIST_PER = 4176;
   public static final int FUN_UAT_EVENT = 4178;
   public static final int FUN_PERFORMANCE_THRESHOLD = 4179;
   /**
    * WDM current and history both use 4097, which is also IL_PDH_E1 in the interface-level family.
    * UAT is 4098 and the threshold 4099.
    */
   public static final int FUN_CUR_PER_WDM = 4097;
   public static final int FUN_HIST_PER_WDM = 4097;
   public static final int FUN_UAT_EVENT_WDM = 4098;
   public static final int FUN_PER_THRESHOLD_WDM = 4099;
   /**
    * FUN_RESET_NE_PER_REG 4160 equals FUN_RESET_BOARD_PER_REG. The IP monitoring codes take 4193
    * to 4196, and the ATM ones 4209 to 4211.
    */
   public static final int FUN_RESET_NE_PER_REG = 4160;
   public static final int FUN_PER_MONI_TIME = 4112;
   public static final int FUN_RESET_IP_PER_REG = 4196;
   public static final int FUN_IP_PER_MONI_TIME = 4193;
   public static final int FUN_IP_PER_MONI_PERIOD = 4194;
   public static final int FUN_IP_PER_MONI_STA = 4195;
   public static final int FUN_ATM_PER_MONI_TIME = 4209;
   public static final int FUN_ATM_MONI_PERIOD = 4210;
   public static final int FUN_ATM_PER_MONI_STA = 4211;
   /**
    * Communication codes lie in the 25856 to 25873 band, with aliases. 25856 is both
    * FUN_IP_STACK_MGR and FUN_IP_ROUTE_MGR, 25857 both FUN_ACCESS_CONTROL and FUN_DCC_ACC_CONT,
    * and 25860 and 25867 also have two names. FUN_IP_ROUTE, at 8207, lies outside the band.
    */
   public static final int FUN_COMMUNI_PAR = 25861;
   public static final int FUN_ECC_MGR = 25860;
   public static final int FUN_ETHE_EXTD_ECC = 25860;
   public static final int FUN_EXTD_ECC_SERIAL = 25859;
   public static final int FUN_OSI_MGR = 25867;
   public static final int FUN_NET_PARA = 25867;
   public static final int FUN_ROU_TABLE = 25872;
   public static final int FUN_OSI_TUNNEL = 25871;
   public static final int FUN_OSI_LINK_PARA = 25873;
   public static final int FUN_ACCESS_CONTROL = 25857;
   public static final int FUN_DCC_ACC_CONT = 25857;
   public static final int FUN_SERIAL_ETH_ACC_CONT = 25858;
   public static final int FUN_NE_ECC_LINK_MGR = 25862;
   public static final int FUN_DCC_MGR = 25865;
   public static final int FUN_IP_STACK_MGR = 25856;
   public static final int FUN_IP_ROUTE_MGR = 25856;
   public static final int FUN_OSPF_PARA_SET = 25868;
   public static final int FUN_PROXY_ARP = 25870;
   public static final int FUN_IP_ROUTE = 8207;
   /**
    * FUN_DCC_CROSS_CONN_CON 42256, FUN_TID_IP 42257 and FUN_OSPF_PARA 42259 sit in the 42246 to
    * 42267 band, not in the 25856 band above.
    */
   public static final int FUN_TID_IP = 42257;
   public static final int FUN_DCC_CROSS_CONN_CON = 42256;
   public static final int FUN_OSPF_PARA = 42259;
   /**
    * User and security codes step by 16 from 20480 to 20624: 20480, 20496, 20512, 20528, 20544,
    * 20560, 20576, 20592, 20608 and 20624. FUN_ACL, at 20570, falls between two of those steps.
    */
   public static final int FUN_NE_USER_MGR = 20496;
   public static final int FUN_NE_LOGIN_MGR = 20480;
   public static final int FUN_NE_LOGIN_LOCK = 20528;
   public static final int FUN_NE_SET_LOCK = 20512;
   public static final int FUN_NE_LCD_PWD_MGR = 20624;
   public static final int FUN_LCT_ACC_CONT = 20560;
   public static final int FUN_NE_USER_GROUP_MGR = 20576;
   public static final int FUN_ONLINE_USER_MGR = 20544;
   public static final int FUN_NE_SEC_PARA = 20592;
   public static final int FUN_NE_SEC_LOG = 20608;
   public static final int FUN_ACL = 20570;
   /**
    * TE_FUN_STATIC_APR_ENTRIES 49598 carries a TE_FUN_ prefix and lies outside every FUN_ band
    * here.
    */
   public static final int TE_FUN_STATIC_APR_ENTRIES = 49598;
   /**
    * Control-plane codes lie in 45057 to 45079. FUN_RESOURCE_MGR 45060 and FUN_EN_OSPF_PROT 45063,
    * at the end of the list, belong to the same band.
    */
   public static final int FUN_CONT_PLANE_PARA = 45057;
   public static final int FUN_LINK_MGR_PROT = 45062;
   public static final int FUN_OSPF_PRO_EN = 45070;
   public static final int FUN_ASON_TRAIL = 45071;
   public static final int FUN_TE_LINK = 45073;
   public static final int FUN_COM_LINK = 45074;
   public static final int FUN_CONTROL_LINK = 45079;
   /**
    * FUN_SDH_INTE and FUN_PDH_INTE equal SDH_INTERFACE and PDH_INTERFACE at the top, and
    * FUN_OPTI_AMPLI_INTE equals OPTICAL_AMPLIFIER_INTERFACE. FUN_TDA_INTE and FUN_TDA_CLOCK_CON
    * are both 8306.
    */
   public static final int FUN_INTERFACE_BD_MGR = 8372;
   public static final int FUN_SDH_INTE = 8225;
   public static final int FUN_PDH_INTE = 8224;
   public static final int FUN_TDA_INTE = 8306;
   public static final int FUN_TDA_CLOCK_CON = 8306;
   public static final int FUN_TDA_FEEDING_CHOI = 8307;
   public static final int FUN_OPTI_AMPLI_INTE = 8302;
   public static final int FUN_ESCON_INTE = 8353;
   public static final int FUN_DSL_INTE = 8373;
   public static final int FUN_FRAMED_E1_INTE = 8374;
   public static final int FUN_SERIAL_PORT_MGR = 8375;
   public static final int FUN_DDN_CLOCK_MGR = 8380;
   public static final int FUN_64_KBIT_SER_CON = 8704;
   public static final int FUN_AUTO_LASER_SHUT = 8275;
   public static final int FUN_RE_S_OVER = 8391;
   public static final int FUN_VC4_PATH_OVER = 8390;
   public static final int FUN_VC3_PATH_OVER = 8399;
   public static final int FUN_VC12_PATH_OVER = 8395;
   /**
    * The J0 and J1 trace codes, 8408 and 8409, are consecutive. FUN_SDH_OVER through FUN_OPU_OVER
    * run from 8384 to 8387.
    */
   public static final int FUN_TRACE_BYTE_J0 = 8408;
   public static final int FUN_TRACE_BYTE_J1 = 8409;
   public static final int FUN_2M_PSEUDO_TEST = 8277;
   public static final int FUN_PRBS_TEST = 8218;
   public static final int FUN_WDM_INTE = 8204;
   public static final int FUN_SDH_OVER = 8384;
   public static final int FUN_OTU_OVER = 8385;
   public static final int FUN_ODU_OVER = 8386;
   public static final int FUN_OPU_OVER = 8387;
   public static final int FUN_CLOCK_MAIN_CON = 8199;
   public static final int FUN_CLOCK_CONF_WDM = 8448;
   public static final int FUN_LASER_SPE_ANALYSIS = 8274;
   public static final int FUN_OPTI_POWER_MGR = 8246;
   public static final int FUN_OPTI_LEN_SHARED_PRO = 8209;
   public static final int FUN_ROADM_MGR = 8217;
   public static final int FUN_BD_CLOCK_CON = 8342;
   public static final int FUN_ATM_INTE_MGR = 8322;
   public static final int FUN_ATM_BOUND_PATH_MGR = 8403;
   public static final int FUN_ATM_IMA_MGR = 8215;
   public static final int FUN_SAN_INTE_MGR = 8203;
   public static final int FUN_LCAS_MEM_STATE = 8268;
   public static final int FUN_ETHE_INTE = 8323;
   /**
    * FUN_ETHE_INTE 8323 and FUN_ETHE_INTE_MGR 8200 differ. FUN_ETHE_LINK_AGGR_MGR and
    * FUN_LINK_AGGR_GRO_MGR share 8263, and FUN_LINK_AGGR_PARA is 8264.
    */
   public static final int FUN_ETHE_INTE_MGR = 8200;
   public static final int FUN_ETHE_INTE_AGGR = 11532;
   public static final int FUN_ETHE_LINK_AGGR_MGR = 8263;
   public static final int FUN_LINK_AGGR_GRO_MGR = 8263;
   public static final int FUN_LINK_AGGR_PARA = 8264;
   public static final int FUN_FAST_ETHE_SER_TRAN_BD = 8329;
   /**
    * Ethernet service codes occupy 11522 and 11525 to 11536, with FUN_ETHE_INTE_AGGR 11532
    * declared above them.
    */
   public static final int FUN_LPT_MGR = 11522;
   public static final int FUN_VLAN_SWITCH = 11533;
   public static final int FUN_ETHE_LINE_SER = 11526;
   public static final int FUN_ETHE_LAN_SER = 11525;
   public static final int FUN_AGING_TIME = 8201;
   public static final int FUN_FORWARD_FILTER_TB = 8361;
   public static final int FUN_SPAN_TREE = 8365;
   public static final int FUN_IGMP_SNOOPING_PROT = 8367;
   public static final int FUN_FLOW_MGR = 8202;
   public static final int FUN_PORT_SHAP_MGR = 11534;
   public static final int FUN_PARA_CON_LOCAL_NODE = 8355;
   public static final int FUN_TOPOLOGY_INFORMATION_ETH = 8356;
   public static final int FUN_FLOW_CLASSIFICATION = 8360;
   public static final int FUN_RPR_PROTECTION = 11528;
   public static final int FUN_TOP_MGR = 11529;
   public static final int FUN_TOP_INFO = 11530;
   public static final int FUN_CHAIN_INFO = 11531;
   public static final int FUN_ETHE_TEST = 8335;
   public static final int FUN_ETHE_SER_MIR = 11535;
   public static final int FUN_ETHE_SER_OAM_MGR = 11536;
   public static final int FUN_ENVI_MONI_INTE = 8228;
   public static final int FUN_CAU_INTE = 8960;
   /**
    * The attribute codes 42249, 42250, 42251, 42260 and 42267 share the 42246 to 42267 band with
    * FUN_CARD_ATTRI_TL1WDM and FUN_RESET_PER_REG.
    */
   public static final int FUN_OPTI_PORT_ATTR = 42249;
   public static final int FUN_ELEC_PORT_ATTR = 42250;
   public static final int FUN_TRANSMUX_BD_ATTR = 42251;
   public static final int FUN_OPTI_AMPLI_BD_MGR = 42260;
   public static final int FUN_VARI_PORT_TYPE = 42267;
   /**
    * Board-level alarm codes fall within 3078 to 3090. FUN_LOWER_ORDER_PATH_ALARM is the exception
    * at 8961, next to FUN_CAU_INTE 8960.
    */
   public static final int FUN_ALARM_SEVE_AUTO_REP = 3080;
   public static final int FUN_ALARM_SUPPRES_BD = 3082;
   public static final int FUN_LOWER_ORDER_PATH_ALARM = 8961;
   public static final int FUN_ATM_CONN_ALARM_SUP = 3090;
   public static final int FUN_ALARM_REVE = 3085;
   public static final int FUN_ALARM_INSE = 3083;
   public static final int FUN_AIS_INSE = 3086;
   public static final int FUN_UNEQ_INSE_SWITCH = 3089;
   public static final int FUN_BIT_ERROR_ALARM_THRES_BD = 3087;
   public static final int FUN_ALARM_ATTR_SET_BD = 3078;
   /**
    * Board performance codes equal the NE-level ones: 4176 twice, then 4178 and 4179.
    */
   public static final int FUN_CUR_PER_BD = 4176;
   public static final int FUN_HIS_PER_BD = 4176;
   public static final int FUN_UAT_EVENT_BD = 4178;
   public static final int FUN_PER_THRES_CROSS_BD = 4179;
   public static final int FUN_RESET_BOARD_PER_REG = 4160;
   public static final int FUN_PER_MONI_STA = 4128;
   public static final int FUN_PER_THRES = 4144;
   public static final int FUN_IP_PER_REAL_MONI = 4198;
   public static final int FUN_IP_HIS_PER = 4197;
   public static final int FUN_PORT_PER_DATA = 4215;
   public static final int FUN_VPI_VCI_PER_DATA = 4217;
   public static final int FUN_RESET_ATM_PER_REG = 4213;
   public static final int FUN_RESET_PER_REG = 42246;
   public static final int FUN_RESOURCE_MGR = 45060;
   public static final int FUN_EN_OSPF_PROT = 45063;
   /**
    * Port dynamic flags: 0 for unknown, then 1, 2, 4 and 16, each a single bit with 8 unused. SD |
    * BW is 17, and 17 & TE_PORT_DYN_MODEL is 0.
    */
   public static final int TE_PORT_DYN_Unknown = 0;
   public static final int TE_PORT_DYN_SD = 1;
   public static final int TE_PORT_DYN_ADDIBLE = 2;
   public static final int TE_PORT_DYN_MODEL = 4;
   public static final int TE_PORT_DYN_BW = 16;
   /**
    * Signal kinds run 0 to 42 with gaps. Values do not follow name order: CFP4X28G at 22 is
    * declared after CFP10X10G at 18. Cpri 30, OBSAI 31, AtomGPS 32 and Unknown 255 are declared
    * further down.
    */
   public static final int TE_Signal_Electrical = 0;
   public static final int TE_Signal_Electrical_RTN = 2;
   public static final int TE_Signal_Optical = 1;
   public static final int TE_Signal_Optical_CLT = 6;
   public static final int TE_Signal_Optical_CLT_COLOR = 7;
   public static final int TE_Signal_Optical_Line_COLOR = 8;
   public static final int TE_Signal_WDM_ELECTRICAL = 9;
   public static final int TE_Signal_Optical_Line = 10;
   public static final int TE_Signal_Optical_VOA = 11;
   public static final int TE_Signal_Optical_EVOA = 12;
   public static final int TE_Signal_Optical_WDM4 = 14;
   public static final int TE_Signal_Optical_WDM10 = 15;
   public static final int TE_Signal_Optical_CFP4X10G = 16;
   public static final int TE_Signal_Optical_CFP4X25G = 17;
   public static final int TE_Signal_Optical_CFP4X28G = 22;
   public static final int TE_Signal_Optical_CFP10X10G = 18;
   public static final int TE_Signal_Optical_CXP10X10G = 19;
   public static final int TE_Signal_Optical_Line_COLOR_MULTI = 21;
   public static final int TE_Signal_Optical_QSFP4X28G = 24;
   public static final int TE_Signal_Optical_QSFP4X10G = 25;
   public static final int TE_Signal_Optical_QSFP4X25G = 29;
   public static final int TE_Signal_Optical_LANE8X56G = 37;
   public static final int TE_Signal_Optical_LANE4X112G = 38;
   public static final int TE_Signal_Optical_LANE4X56G = 39;
   public static final int TE_Signal_Optical_SFP28PORT = 42;
   /**
    * STATIC_OXUCN_0 to STATIC_OXUCN_6 each equal the digit in their name.
    */
   public static final int STATIC_OXUCN_0 = 0;
   public static final int STATIC_OXUCN_1 = 1;
   public static final int STATIC_OXUCN_2 = 2;
   public static final int STATIC_OXUCN_3 = 3;
   public static final int STATIC_OXUCN_4 = 4;
   public static final int STATIC_OXUCN_5 = 5;
   public static final int STATIC_OXUCN_6 = 6;
   /**
    * Band codes run 0 to 33, with 8, 26 and 30 unused. BAND_10G 32 and BAND_2_5G 33 close the
    * list.
    */
   public static final int BAND_NONE = 0;
   public static final int BAND_100G_QPSK = 1;
   public static final int BAND_200G_16QAM = 2;
   public static final int BAND_200G_QPSK = 3;
   public static final int BAND_400G_16QAM_Dual = 4;
   public static final int BAND_400G_QPSK = 5;
   public static final int BAND_200G_8QAM = 6;
   public static final int BAND_400G_8QAM = 7;
   public static final int BAND_200G_e16QAM = 9;
   public static final int BAND_600G_64QAM = 10;
   public static final int BAND_200G_16QAM_H = 11;
   public static final int BAND_200G_GSQPSK = 12;
   public static final int BAND_400G_GSQPSK_Dual_Ports = 13;
   public static final int BAND_400G_16QAM_H_Dual_Ports = 14;
   public static final int BAND_400G_e16QAM_Dual_Ports = 15;
   public static final int BAND_200G_e16QAM_H = 16;
   public static final int BAND_200G_DQPSK = 17;
   public static final int BAND_400G_16QAM = 18;
   public static final int BAND_300G_S_32QAM = 19;
   public static final int BAND_600G_S_64QAM = 20;
   public static final int BAND_100G_D_MBPSK = 21;
   public static final int BAND_300G_S_16QAM = 22;
   public static final int BAND_400G_S_64QAM = 23;
   public static final int BAND_500G_S_32QAM = 24;
   public static final int BAND_200G_e8QAM = 25;
   public static final int BAND_400G_DQPSK_Dual_Ports = 27;
   public static final int BAND_s200G_QPSK = 28;
   public static final int BAND_s200G_QPSK_wDCM = 29;
   public static final int BAND_s400G_e16QAM = 31;
   public static final int BAND_10G = 32;
   public static final int BAND_2_5G = 33;
   /**
    * Board modes 168 to 170 are declared in descending order. OTHER is 254, the same as
    * OTIDDWDMULIDLE.
    */
   public static final int BDMODE_OPTICALRELAYMODE = 170;
   public static final int BDMODE_ELECTRICALMODE = 169;
   public static final int BDMODE_LINEMODE = 168;
   public static final int OTHER = 254;
   /**
    * OTU levels count down as the OTU number rises: 12313, 12311, 12310, 12309, with 12312
    * unnamed.
    */
   public static final int IL_WDM_OTU1 = 12313;
   public static final int IL_WDM_OTU2 = 12311;
   public static final int IL_WDM_OTU3 = 12310;
   public static final int IL_WDM_OTU4 = 12309;
   /**
    * Payload types 513, 514, 515 and 521. 513 and 514 also appear as PORTMODE_NONCONV_ODU3 and
    * ODU4, and 515 as PORTTYPE_SONET_TU.
    */
   public static final int PAYLOADTYPE_OTU1 = 513;
   public static final int PAYLOADTYPE_OTU2 = 514;
   public static final int PAYLOADTYPE_OTU3 = 515;
   public static final int PAYLOADTYPE_OTU4 = 521;
   /**
    * These port modes pair by name with the BDMODE codes above but not by a fixed offset: line is
    * 57345 against 168, optical relay 57346 against 170, and electrical 57347 against 169.
    */
   public static final int PORTMODE_OPTICALRELAYMODE = 57346;
   public static final int PORTMODE_ELECTRICALMODE = 57347;
   public static final int PORTMODE_LINEMODE = 57345;
   /**
    * The ODU mode values are ODU0 1, ODU1 261, ODU2 512, ODU3 513, ODU4 514 and ODUFLEX 2560, plus
    * 257 and 2 for the next two. They do not rise in one step, so no name can be computed from a
    * number.
    */
   public static final int PORTMODE_NONCONV_ODUFLEX = 2560;
   public static final int PORTMODE_NONCONV_ODU0 = 1;
   public static final int PORTMODE_NONCONV_ODU1 = 261;
   public static final int PORTMODE_NONCONV_ODU2 = 512;
   public static final int PORTMODE_NONCONV_ODU3 = 513;
   public static final int PORTMODE_NONCONV_ODU4 = 514;
   public static final int PORTMODE_ODU1_ODU0 = 257;
   public static final int PORTMODE_CONV_ODU1 = 2;
   /**
    * TSMODE_CONTINUE 2 equals PORTMODE_CONV_ODU1.
    */
   public static final int TSMODE_CONTINUE = 2;
   /**
    * Unknown 255 and 30 to 32 extend the signal kinds declared above. No earlier signal kind uses
    * 30, 31 or 32.
    */
   public static final int TE_Signal_Unknown = 255;
   public static final int TE_Signal_Cpri = 30;
   public static final int TE_Signal_OBSAI = 31;
   public static final int TE_Signal_AtomGPS = 32;
   /**
    * Cross-connect point selectors take 0 to 2.
    */
   public static final int XCTTPT_LU = 0;
   public static final int XCTTPT_TU = 1;
   public static final int XCTTPT_ALL = 2;
   public static final int SLOT_MODE_HUAWEI = 0;
   public static final int SLOT_MODE_LUCENT = 1;
   /**
    * IF bandwidth modes count down with the bandwidth: 50M is 9, 40M is 8 and 30M is 7.
    */
   public static final int IF_BANDWIDTH_MODE_50M = 9;
   public static final int IF_BANDWIDTH_MODE_40M = 8;
   public static final int IF_BANDWIDTH_MODE_30M = 7;
   /**
    * Region mode strings "ETSI" and "FCC", matched case-sensitively by String.equals.
    */
   public static final String EUROPE_MODE = "ETSI";
   public static final String NORTH_AMERICAN_MODE = "FCC";
   /**
    * Board codes with a _TL1 suffix lie between 60003 and 60050, above every other board code
    * here. All exceed 32767 and need an int.
    */
   public static final int BDTYPE_TN11CRPC_TL1 = 60003;
   public static final int BDTYPE_TN11ROP_TL1 = 60028;
   public static final int BDTYPE_SL61EFT4 = 1066;
   public static final int BDTYPE_TN12NS2 = 1199;
   public static final int BDTYPE_TN11ND2 = 1200;
   public static final int BDTYPE_TN51NQ2 = 1277;
   public static final int BDTYPE_TN12OLP = 1206;
   public static final int BDTYPE_TNF1LQM2 = 1310;
   public static final int BDTYPE_TNF1LQM = 1309;
   public static final int BDTYPE_TNF1LDGF = 1311;
   public static final int BDTYPE_TNF1LSPU = 1316;
   public static final int BDTYPE_TNF1LSPL = 1317;
   public static final int BDTYPE_TNF1LDGF2 = 1433;
   public static final int BDTYPE_TN11GFU_TL1 = 60008;
   public static final int BDTYPE_TN12OAU1 = 1560;
   public static final int BDTYPE_TN12OBU1 = 1561;
   public static final int BDTYPE_TN12OBU2 = 1562;
   public static final int BDTYPE_TN11TOM_TL1 = 60034;
   public static final int BDTYPE_TN11TDC_TL1 = 60032;
   /**
    * BDTYPE_TN13LQM is 1188, the same as BDTYPE_TN13LQMD declared earlier.
    */
   public static final int BDTYPE_TN13LQM = 1188;
   public static final int BDTYPE_TN12TDX = 1196;
   public static final int BDTYPE_TN11LQG_TL1 = 60013;
   public static final int BDTYPE_TN11L4G_TL1 = 60010;
   public static final int BDTYPE_TN11LOG_TL1 = 60011;
   public static final int BDTYPE_TN11LOM_TL1 = 60012;
   public static final int BDTYPE_TN11TBE_TL1 = 60031;
   public static final int BDTYPE_TN11TQX_TL1 = 60035;
   public static final int BDTYPE_TN12LSX = 1152;
   public static final int BDTYPE_TN11MCA4_TL1 = 60016;
   public static final int BDTYPE_TN11MCA8_TL1 = 60017;
   public static final int BDTYPE_TN12WSD9 = 1174;
   public static final int BDTYPE_TN12WSM9 = 1173;
   public static final int BDTYPE_TN13WSD9 = 1150;
   public static final int BDTYPE_TN13WSM9 = 1149;
   public static final int BDTYPE_TN11RMU9_TL1 = 60026;
   public static final int BDTYPE_TN11WSMD4_TL1 = 60038;
   public static final int BDTYPE_TN11WSMD2 = 1546;
   public static final int BDTYPE_TN11M40V_TL1 = 60015;
   public static final int BDTYPE_TN11D40V_TL1 = 60005;
   public static final int BDTYPE_TN12VA1 = 1147;
   public static final int BDTYPE_TN11ROAM_TL1 = 60027;
   public static final int BDTYPE_N3EGS4 = 1160;
   public static final int BDTYPE_TN12VA4 = 1148;
   public static final int BDTYPE_TN12LSXL = 1278;
   /**
    * BDTYPE_TN12SC2 1262 and BDTYPE_TN12SC1 1275 repeat TN12SC2 and TN12SC1.
    */
   public static final int BDTYPE_TN12SC2 = 1262;
   public static final int BDTYPE_TN12SC1 = 1275;
   public static final int BDTYPE_TN12LDX = 1540;
   public static final int BDTYPE_TN12LOG = 1537;
   public static final int BDTYPE_TN13LSX = 1539;
   public static final int BDTYPE_TN52XCM = 1570;
   public static final int BDTYPE_TNK2XCT = 1601;
   public static final int BDTYPE_TNK2SXM = 1602;
   public static final int BDTYPE_TN11LSXR_TL1 = 60050;
   public static final int BDTYPE_TN12LSXLR = 1279;
   public static final int BDTYPE_TN11SRAU = 3665;
   /**
    * BDTYPE_TN52NS3, BDTYPE_TN52ND2, BDTYPE_TN52NS2, BDTYPE_TN52NQ2 and BDTYPE_TN52TOM repeat the
    * unprefixed TN52 codes. The other BDTYPE_TN52 codes here have no unprefixed twin.
    */
   public static final int BDTYPE_TN52NS3 = 1574;
   public static final int BDTYPE_TN52ND2 = 1566;
   public static final int BDTYPE_TN52NS2 = 1599;
   public static final int BDTYPE_TN52NQ2 = 1567;
   public static final int BDTYPE_TN52TQX = 1568;
   public static final int BDTYPE_TN52TOM = 1573;
   public static final int BDTYPE_TN52XCH = 1569;
   public static final int BDTYPE_TN52STG = 1571;
   public static final int BDTYPE_TN52STI = 1575;
   public static final int BDTYPE_TN52SCC = 1564;
   public static final int BDTYPE_TN52TDX = 1600;
   public static final int BDTYPE_TN12ND2 = 1541;
   public static final int BDTYPE_TN12ELQX = 1543;
   public static final int BDTYPE_TNF1ELOM = 1620;
   public static final int BDTYPE_TMK1GTA = 4281;
   public static final int BDTYPE_TN11STG = 1544;
   /**
    * WDM_FUNC_UNIT_LPU is 16384 = 2^14, a single bit like the WDM_FUNC_UNIT_ flags, though it is
    * declared among the board codes.
    */
   public static final int WDM_FUNC_UNIT_LPU = 16384;
   public static final int BDTYPE_TN11WMU_TL1 = 60037;
   public static final int BDTYPE_SSN1SLD64 = 1578;
   public static final int BDTYPE_SSN1SF64 = 723;
   public static final int BDTYPE_SSN1SLQ16 = 724;
   /**
    * Three board values have two names each: 1579 is BDTYPE_SSN1SLO16A and BDTYPE_SSN4SLO16, 1578
    * is BDTYPE_SSN1SLD64 and BDTYPE_SSN4SLD64, and 1576 is BDTYPE_SSN1SLQ64 and BDTYPE_SSN4SLQ64.
    */
   public static final int BDTYPE_SSN1SLO16A = 1579;
   public static final int BDTYPE_SSN1SL64 = 588;
   public static final int BDTYPE_SSN1SLD16 = 1039;
   public static final int BDTYPE_SSN4SL64 = 2048;
   public static final int BDTYPE_SSN4SLO16 = 1579;
   public static final int BDTYPE_SSN4SLD64 = 1578;
   public static final int BDTYPE_SSN4SLQ64 = 1576;
   public static final int BDTYPE_SSN4SLQ16 = 2049;
   public static final int BDTYPE_SSN4SFD64 = 2051;
   public static final int BDTYPE_SSN4SF64 = 2052;
   public static final int BDTYPE_SSN4BPA = 2218;
   public static final int BDTYPE_TND1CD1 = 1624;
   public static final int BDTYPE_SL61EFP6 = 2057;
   public static final int BDTYPE_TNK2STG = 2058;
   public static final int BDTYPE_SL73EM4T = 2095;
   public static final int BDTYPE_SL73IF0 = 2096;
   /**
    * ODU levels 528 to 534 are in order except ODU5G 532, which sits between ODU3 531 and ODU4
    * 533. They do not match the PORTMODE_NONCONV_ values.
    */
   public static final int IL_WDM_ODU0 = 528;
   public static final int IL_WDM_ODU1 = 529;
   public static final int IL_WDM_ODU2 = 530;
   public static final int IL_WDM_ODU3 = 531;
   public static final int IL_WDM_ODU5G = 532;
   public static final int IL_WDM_ODU4 = 533;
   public static final int IL_WDM_ODUFLEX = 534;
   /**
    * SYNC_MODE is 256 = 1 << 8 and UNSYNC_MODE is 0, so the two differ only in bit 8; mode &
    * SYNC_MODE is 256 when that bit is set and 0 when clear.
    */
   public static final int SYNC_MODE = 256;
   public static final int UNSYNC_MODE = 0;
   /**
    * The constant here is 74, also the board code M32.
    */
   public static final int NGWDM_8800_2 = 74;
   public static final int BDTYPE_TNF1LSX = 1613;
   public static final int BDTYPE_TNF1TSP = 1622;
   public static final int BDTYPE_TN11LEM24 = 2109;
   public static final int BDTYPE_TN11LEX4 = 2110;
   public static final int BDTYPE_TN53NS3 = 2208;
   public static final int BDTYPE_TN54NS3 = 2209;
   public static final int BDTYPE_TN53TSXL = 2210;
   public static final int BDTYPE_TN54NQ2 = 2211;
   public static final int BDTYPE_TN54NPO2 = 2213;
   public static final int BDTYPE_TN55NPO2 = 2430;
   public static final int BDTYPE_TN11OPM8 = 2214;
   public static final int BDTYPE_TN53XCH = 2215;
   public static final int BDTYPE_TNF1LDE = 1318;
   public static final int BDTYPE_TNF1LOE = 2093;
   public static final int BDTYPE_TNF1LQG = 1315;
   public static final int BDTYPE_TNF1LOEU = 1321;
   public static final int BDTYPE_TNF1MR1 = 1324;
   public static final int BDTYPE_TNH1EFP8 = 2102;
   public static final int BDTYPE_SSN1EFT8 = 730;
   public static final int BDTYPE_SSN1PEG16 = 1584;
   public static final int BDTYPE_SSN1PEX1 = 1585;
   public static final int BDTYPE_SSN1PETF8 = 1587;
   public static final int BDTYPE_SSR1PEFS8 = 1589;
   public static final int BDTYPE_SSQ1PEGS2 = 1590;
   public static final int BDTYPE_SSR1PEGS1 = 1591;
   public static final int BDTYPE_SSN1PEG8 = 2111;
   public static final int BDTYPE_SSN1PEX2 = 2112;
   public static final int BDTYPE_SSN1EDQ41 = 2113;
   public static final int BDTYPE_SSR1PEF4F = 2115;
   public static final int BDTYPE_SSN2PEX1 = 2121;
   public static final int BDTYPE_SSN1PEFF8 = 2235;
   /**
    * BDTYPE_TND2ML1 2292 equals BDTYPE_TN51TEM28, declared later.
    */
   public static final int BDTYPE_TND2ML1 = 2292;
   public static final int BDTYPE_TNN1AFO1 = 2387;
   public static final int BDTYPE_TNN1CO1 = 2262;
   public static final int BDTYPE_SLB1CSHN = 2263;
   public static final int BDTYPE_SLB1CSHNA = 3383;
   /**
    * BDTYPE_TNN1EG8 2261 and BDTYPE_TNN1EX2 2260 repeat BOARDTYPE_EG8 and BOARDTYPE_EX2.
    */
   public static final int BDTYPE_TNN1EG8 = 2261;
   public static final int BDTYPE_TNN1EG16 = 2483;
   public static final int BDTYPE_TNN1EX2 = 2260;
   public static final int BDTYPE_TNF1LEM18 = 2272;
   public static final int BDTYPE_TNF1LEG16 = 3005;
   public static final int BDTYPE_SL92ML1 = 2274;
   public static final int BDTYPE_SL91MD1 = 2273;
   public static final int BDTYPE_SL91MP1 = 2269;
   public static final int BDTYPE_SL91SL4D = 2264;
   public static final int BDTYPE_SL91EG2D = 2265;
   public static final int BDTYPE_TN53TQX = 2278;
   public static final int BDTYPE_N3EAS2 = 2217;
   public static final int BDTYPE_TN11LSC = 2281;
   public static final int BDTYPE_SLA1CSHD = 2270;
   public static final int BDTYPE_TNN1ETMC = 2386;
   public static final int BDTYPE_TN54TOA = 2280;
   public static final int BDTYPE_TN54THA = 2279;
   public static final int BDTYPE_TN54TOAN = 2481;
   public static final int BDTYPE_TN54THAN = 2482;
   public static final int BDTYPE_SSN1MD75 = 2233;
   public static final int BDTYPE_SSN1MD12 = 2234;
   /**
    * BDTYPE_SSN1CQ1 repeats SSN1CQ1 at 2232.
    */
   public static final int BDTYPE_SSN1CQ1 = 2232;
   public static final int BDTYPE_SSR1ML1 = 2125;
   public static final int BDTYPE_TND1MD1A = 2227;
   public static final int BDTYPE_TND1MD1B = 2226;
   public static final int BDTYPE_SLA1CSP = 2409;
   public static final int BDTYPE_TNH1STG = 1259;
   /**
    * BDTYPE_11ST2 is 2244, the same as BDTYPE_TN11ST2 declared later.
    */
   public static final int BDTYPE_11DAS1 = 2282;
   public static final int BDTYPE_11ST2 = 2244;
   public static final int BDTYPE_SL91EM6TA = 2418;
   public static final int BDTYPE_SL91EM6FA = 2417;
   public static final int BDTYPE_TN11XCS = 913;
   public static final int BDTYPE_TN51XCS = 1290;
   public static final int BDTYPE_TN11OLSP = 3702;
   public static final int BDTYPE_TNA1G12A = 4123;
   public static final int BDTYPE_TNG2A212 = 4711;
   public static final int BDTYPE_TN55TQX = 2315;
   public static final int BDTYPE_TN53TDX = 2297;
   public static final int BDTYPE_TN11LOA = 2296;
   public static final int BDTYPE_TN53NQ2 = 2293;
   public static final int BDTYPE_TN53ND2 = 2294;
   public static final int BDTYPE_TN53NS2 = 2295;
   public static final int BDTYPE_TN13OAU1 = 2298;
   public static final int BDTYPE_TN15OAU1 = 4642;
   public static final int BDTYPE_TN12M40V = 2299;
   public static final int BDTYPE_TN12D40 = 2300;
   public static final int BDTYPE_TN12M40 = 2301;
   public static final int BDTYPE_TN16SCC = 2306;
   public static final int BDTYPE_TN11LSQR = 2314;
   public static final int BDTYPE_TN53NQ2C = 2424;
   public static final int BDTYPE_TN53ND2C = 2425;
   public static final int BDTYPE_TN53NS2C = 2426;
   public static final int BDTYPE_TN55NPO2E = 2427;
   public static final int BDTYPE_TN55NPO2N = 2428;
   public static final int BDTYPE_TN54ENQ2N = 2429;
   public static final int BDTYPE_TNM1EF8F = 2416;
   public static final int BDTYPE_TNM1PEG1 = 2412;
   public static final int BDTYPE_TNM1PEX1 = 2411;
   public static final int BDTYPE_TNN1EFF8 = 2420;
   public static final int BDTYPE_SL61EGS4 = 2423;
   public static final int BDTYPE_TN12LSC = 2308;
   public static final int BDTYPE_TN11LTX = 2309;
   public static final int BDTYPE_TN55NS3 = 2310;
   public static final int BDTYPE_TN56NS3 = 2311;
   public static final int BDTYPE_TN54TSXL = 2313;
   public static final int BDTYPE_TN15LSXL = 2317;
   public static final int BDTYPE_TN11RAU1 = 2318;
   public static final int BDTYPE_TN11RAU2 = 2335;
   public static final int BDTYPE_TN51TEM28 = 2292;
   public static final int BDTYPE_TN54NO2 = 2330;
   public static final int BDTYPE_TN55TOX = 2331;
   public static final int BDTYPE_TN55TQXN = 2479;
   public static final int BDTYPE_TN53TDXN = 2480;
   public static final int BDTYPE_TN54EG16 = 2332;
   public static final int BDTYPE_TN54EX2 = 2333;
   public static final int BDTYPE_TN54PND2 = 2220;
   public static final int BDTYPE_TNF2ELOM = 2415;
   public static final int BDTYPE_TNF2LDGF2 = 2437;
   public static final int BDTYPE_TNF2LQM = 2445;
   public static final int BDTYPE_TNF1ELQM = 2446;
   public static final int BDTYPE_TNF2LQM2 = 2447;
   public static final int BDTYPE_TNF2LSX = 2448;
   public static final int BDTYPE_TNF1OBU = 2449;
   public static final int BDTYPE_TNF1OBUN = 2990;
   public static final int BDTYPE_TNF1LDX = 2450;
   public static final int BDTYPE_TNM1EG4C = 2490;
   public static final int BDTYPE_TN54PQ2 = 2319;
   public static final int BDTYPE_SHXA2 = 2454;
   public static final int BDTYPE_SHXA3 = 3372;
   public static final int BDTYPE_TN54TOG = 2320;
   public static final int TN11TM20 = 2336;
   public static final int TN12TD20 = 2337;
   public static final int BDTYPE_TNF8LQ2 = 2584;
   public static final int BDTYPE_TNF8LD2 = 2585;
   public static final int BDTYPE_TNF8LS2 = 2586;
   public static final int BDTYPE_TNF8CQX = 2587;
   public static final int BDTYPE_TNF8CDX = 2588;
   public static final int BDTYPE_TNF8COA = 2589;
   public static final int BDTYPE_TNF8LS3 = 2590;
   public static final int BDTYPE_TNF8COX = 2591;
   public static final int BDTYPE_TNF8LO2 = 2593;
   public static final int BDTYPE_TNF8CSXL = 2594;
   public static final int BDTYPE_TNF8CHA = 2595;
   public static final int BDTYPE_TNF8LOA = 2596;
   public static final int BDTYPE_TNF8LSX = 2597;
   public static final int BDTYPE_TNF8X3 = 2598;
   public static final int BDTYPE_TNF8X1 = 2599;
   public static final int BDTYPE_TNF8SCC = 2600;
   public static final int BDTYPE_TNF8EFI1 = 2601;
   public static final int BDTYPE_TNF8EFI = 2602;
   public static final int BDTYPE_SLJ1CSHR = 3412;
   /**
    * BDTYPE_SL61PXC repeats SL61PXC, 1025, which is also PORTTYPE_ETH_MAC.
    */
   public static final int BDTYPE_SL61PXC = 1025;
   public static final int BDTYPE_SLJ1CSHRF = 4200;
   public static final int BDTYPE_CSHI = 2470;
   public static final int BDTYPE_SLD2CSHP = 2548;
   public static final int BDTYPE_SLD3CSHP = 3058;
   public static final int BDTYPE_SLD2VS2 = 2549;
   public static final int BDTYPE_SLD2MP1 = 2550;
   public static final int BDTYPE_SLD2CD1 = 2551;
   public static final int BDTYPE_EG6 = 2471;
   public static final int BDTYPE_SLD1AUX = 2472;
   public static final int BDTYPE_SLD1TS2 = 2473;
   public static final int BDTYPE_SLD1ISU3 = 2474;
   public static final int BDTYPE_SLD1ISV3 = 2475;
   public static final int BDTYPE_SL91ISM6 = 3382;
   public static final int BDTYPE_SL91EM6D = 3441;
   public static final int BDTYPE_SLE1MXUF4 = 3344;
   public static final int BDTYPE_TN54NS4 = 2578;
   public static final int BDTYPE_TN54NS4REG = 2510;
   public static final int BDTYPE_TN54TSC = 2576;
   public static final int BDTYPE_SL91ISV3 = 2468;
   public static final int BDTYPE_TN11CRPC = 942;
   public static final int BDTYPE_TN11ROP = 1382;
   public static final int BDTYPE_SL91EG4 = 2488;
   public static final int BDTYPE_SL91EG4P = 2489;
   public static final int BDTYPE_TNF8LO2R = 2583;
   public static final int BDTYPE_TN54NS3N = 2436;
   public static final int BDTYPE_TN55NO2R = 2511;
   public static final int BDTYPE_TN16XCH = 2285;
   public static final int BDTYPE_TN12OPM8 = 2355;
   public static final int BDTYPE_TN57ND2 = 2503;
   public static final int BDTYPE_TN57NQ2 = 2502;
   public static final int BDTYPE_TN57TQX = 2505;
   public static final int BDTYPE_TN57TDX = 2506;
   public static final int BDTYPE_TN57TOA = 2508;
   public static final int BDTYPE_TNF5TOA = 2963;
   /**
    * BDTYPE_TNF8COG is 2602, the same as BDTYPE_TNF8EFI, while BDTYPE_TNF8EFI1 is 2601.
    */
   public static final int BDTYPE_TNF8COG = 2602;
   public static final int BDTYPE_TN13M40V = 2380;
   public static final int BDTYPE_TN15AUX = 2321;
   public static final int BDTYPE_TN15PIU = 2322;
   public static final int BDTYPE_TN15EFI = 2323;
   public static final int BDTYPE_TN16AUX = 2290;
   public static final int BDTYPE_TN52UXCM = 2325;
   public static final int BDTYPE_TN16UXCM = 2328;
   public static final int BDTYPE_TN11ST2 = 2244;
   public static final int BDTYPE_TNL2SXCM = 2116;
   public static final int BDTYPE_TN52UXCH = 2329;
   public static final int BDTYPE_TNU1CTU = 2363;
   public static final int BDTYPE_TNR1FAN = 2375;
   public static final int BDTYPE_TNR1EFI = 2365;
   public static final int BDTYPE_TNR1PIU = 2366;
   public static final int BDTYPE_TNR1XCS = 2364;
   public static final int BDTYPE_TNR1T130 = 2357;
   public static final int BDTYPE_TNR1N216 = 2358;
   public static final int BDTYPE_TNR1T216 = 2359;
   public static final int BDTYPE_TNU1N302 = 2360;
   public static final int BDTYPE_TNR1T302 = 2361;
   public static final int BDTYPE_TNR1N302 = 2362;
   public static final int BDTYPE_TNR1N401 = 2371;
   public static final int BDTYPE_TNU1N402 = 2372;
   public static final int BDTYPE_TNU1N401 = 2379;
   public static final int BDTYPE_SLF1CSHO = 2546;
   public static final int BDTYPE_TNY1C130 = 2382;
   public static final int BDTYPE_TNY1L216 = 2383;
   public static final int BDTYPE_TNY1C216 = 2816;
   public static final int BDTYPE_TNX1L302 = 2820;
   public static final int BDTYPE_TNY1C302 = 2817;
   public static final int BDTYPE_TNY1L302 = 2818;
   public static final int BDTYPE_TNY1L401 = 2819;
   public static final int BDTYPE_TNX1L401 = 2821;
   /**
    * BDTYPE_TNU1G404 to BDTYPE_TNX1G402 run from 3722 to 3725.
    */
   public static final int BDTYPE_TNU1G404 = 3722;
   public static final int BDTYPE_TNX1G404 = 3723;
   public static final int BDTYPE_TNU1G402 = 3724;
   public static final int BDTYPE_TNX1G402 = 3725;
   public static final int BDTYPE_SSN4EGS4 = 1272;
   public static final int BDTYPE_SSN1EFS0A = 1270;
   public static final int BDTYPE_SSN5EFS0 = 1269;
   public static final int BDTYPE_SSN3EFS4 = 1351;
   public static final int BDTYPE_SSN2EFT8 = 2122;
   public static final int BDTYPE_SSN2EFT8A = 2123;
   public static final int BDTYPE_SSN1EMS2 = 1419;
   public static final int BDTYPE_SSN3EGS2 = 1352;
   public static final int BDTYPE_SLE1SHUF3 = 2484;
   public static final int BDTYPE_SLV1SHUA2 = 3343;
   public static final int BDTYPE_SLE2MXUI5 = 3442;
   public static final int BDTYPE_SLE2MXXI5 = 3549;
   public static final int BDTYPE_SLG1DMC5A = 3415;
   public static final int BDTYPE_SLG1DMC4B = 3416;
   public static final int BDTYPE_SLG2DMD4D = 4146;
   public static final int BDTYPE_TNF2ELOMN = 2557;
   public static final int BDTYPE_TMB1ELOM = 4274;
   public static final int BDTYPE_TNF2LQM2N = 2555;
   public static final int BDTYPE_TNF1LDXN = 2556;
   public static final int BDTYPE_TNF2LQMP = 3022;
   public static final int BDTYPE_TNF2LSXP = 3023;
   public static final int BDTYPE_TNF2LDGF2P = 3024;
   public static final int BDTYPE_TNF8LSQ = 2944;
   public static final int BDTYPE_TNF8LSXL = 2945;
   public static final int BDTYPE_TNF8LSC = 2946;
   public static final int BDTYPE_TNF8LTX = 2948;
   public static final int BDTYPE_TNF9LD2 = 2949;
   public static final int BDTYPE_TNF9LS3 = 2950;
   public static final int BDTYPE_TNF9CSXL = 2951;
   public static final int BDTYPE_TN54TTX = 2370;
   public static final int BDTYPE_TN52ND2N = 2552;
   public static final int BDTYPE_TN52NS2N = 2553;
   public static final int BDTYPE_TN14LSX = 2376;
   public static final int BDTYPE_TN11TDG = 921;
   public static final int BDTYPE_TN11TQX = 1197;
   public static final int BDTYPE_TN12LDGS = 1116;
   public static final int BDTYPE_TN12LQG = 1246;
   /**
    * BDTYPE_TNV1T401 2842 and BDTYPE_TNV1T402 2373 are far apart despite adjacent names, and
    * BDTYPE_TNV8T404 is 4742.
    */
   public static final int BDTYPE_TNV1T401 = 2842;
   public static final int BDTYPE_TNV1T402 = 2373;
   public static final int BDTYPE_TNV8T404 = 4742;
   public static final int BDTYPE_TN54THG = 2592;
   public static final int BDTYPE_TN54TDXLA = 3009;
   public static final int BDTYPE_TN54TDXLB = 3010;
   public static final int BDTYPE_TNW1SL64D = 3034;
   public static final int BDTYPE_TNW1SL41O = 3035;
   public static final int BDTYPE_TNW1SL64S = 3038;
   public static final int BDTYPE_TNW1SL16Q = 3039;
   public static final int BDTYPE_TN81EFF8 = 1384;
   public static final int BDTYPE_TN81ETMC = 2222;
   public static final int BDTYPE_TN54THX = 2851;
   public static final int BDTYPE_TN13LSC = 2836;
   public static final int BDTYPE_TN54HSNS3 = 2838;
   public static final int BDTYPE_TN57NS4 = 2873;
   public static final int BDTYPE_TN56NS4 = 2835;
   public static final int BDTYPE_TN15LSC = 2875;
   public static final int BDTYPE_TN54NS4M = 2874;
   public static final int BDTYPE_TNF2ELOMI = 3045;
   public static final int BDTYPE_TNF2LQM2I = 3047;
   public static final int BDTYPE_TN56TOX = 3589;
   public static final int BDTYPE_TN55TTX = 2885;
   public static final int BDTYPE_TN15LTX = 3590;
   public static final int BDTYPE_TN54GS4 = 3588;
   public static final int BDTYPE_TNF5TQX = 2962;
   public static final int BDTYPE_TN12RAU1 = 3598;
   public static final int BDTYPE_TN12RAU2 = 3599;
   public static final int BDTYPE_TN96NS4E = 3389;
   public static final int BDTYPE_TNF5SLNO = 3046;
   public static final int BDTYPE_TNF8SLNO = 4249;
   public static final int BDTYPE_SLD3ISV3 = 3062;
   public static final int BDTYPE_SLD3EG6 = 3063;
   public static final int BDTYPE_SLD3CD1 = 3061;
   public static final int BDTYPE_TN96OBU1 = 3350;
   public static final int BDTYPE_TN17LTX = 3655;
   public static final int BDTYPE_TN17LSC = 3592;
   public static final int BDTYPE_TNF1OPM8 = 3402;
   public static final int BDTYPE_TMB1OPM8 = 4223;
   public static final int BDTYPE_TNF1C12X5R = 3431;
   public static final int BDTYPE_TNF1C12X5 = 3430;
   public static final int BDTYPE_TN58NS4 = 2872;
   public static final int BDTYPE_TN15OPM8 = 3586;
   public static final int BDTYPE_SLD3MP1 = 3060;
   public static final int BDTYPE_TN13ST2 = 3647;
   public static final int BDTYPE_TN12ST2 = 3629;
   public static final int BDTYPE_TNN1TOA = 3473;
   public static final int BDTYPE_TNN1TQX = 3474;
   public static final int BDTYPE_TNCQ1 = 2469;
   public static final int BDTYPE_TNF6TTA = 3488;
   public static final int BDTYPE_TNF6TOA = 3543;
   public static final int BDTYPE_TNF2LTX = 3477;
   public static final int BDTYPE_TNF3LTX = 3535;
   public static final int BDTYPE_TN51MCS0816 = 3720;
   public static final int BDTYPE_SMU = 3393;
   public static final int BDTYPE_ODCPMU = 2271;
   public static final int BDTYPE_TNM1AUX = 2256;
   public static final int BDTYPE_TNM1EGS4D = 3465;
   public static final int BDTYPE_TNZ5UNS4 = 3486;
   public static final int BDTYPE_TNZ5UNQ2 = 3447;
   public static final int BDTYPE_TNF2CP6 = 3360;
   public static final int BDTYPE_TN18LSC = 3689;
   public static final int BDTYPE_TNW1DXM = 3470;
   public static final int BDTYPE_TNJ1M201 = 3779;
   public static final int BDTYPE_TNG1G212 = 3813;
   public static final int BDTYPE_TNG1T212 = 3815;
   public static final int BDTYPE_TN51ROP = 3704;
   public static final int BDTYPE_SL91EM6 = 3552;
   public static final int BDTYPE_TNY3C402 = 3822;
   public static final int BDTYPE_TNF1FC16Q = 3362;
   public static final int BDTYPE_TN55TSC = 3762;
   public static final int BDTYPE_TNU2UXCS = 3614;
   public static final int BDTYPE_TNU2UCXCS = 3937;
   public static final int BDTYPE_TNU1UCXCS = 3841;
   public static final int BDTYPE_TNU1CCXCS = 3713;
   public static final int BDTYPE_TN54HSNS4 = 3763;
   public static final int BDTYPE_TNF3SCC = 3364;
   public static final int BDTYPE_SL91ISM8 = 4101;
   public static final int BDTYPE_SLD4CSHP = 4102;
   public static final int BDTYPE_SLD4ISM8 = 4103;
   public static final int BDTYPE_SLD4MP1 = 4106;
   public static final int BDTYPE_SLD4SL1D = 4107;
   public static final int BDTYPE_SLD4EM10 = 4108;
   public static final int BDTYPE_N1HUNS3 = 2972;
   public static final int BDTYPE_N1HUNQ2 = 3378;
   public static final int BDTYPE_TNZ1PSNS2 = 3542;
   public static final int BDTYPE_TNF5HUNQ2 = 2960;
   public static final int BDTYPE_TNW1HUND2 = 3328;
   public static final int BDTYPE_TNW1HUNS3 = 3043;
   public static final int BDTYPE_TNZ5NP200 = 3583;
   public static final int BDTYPE_TNZ5NP200E = 3418;
   public static final int BDTYPE_SLE3MXUG4 = 4125;
   public static final int BDTYPE_TNF1LDCA = 4110;
   public static final int BDTYPE_TNB2OPU = 2530;
   public static final int BDTYPE_TNB2NSU = 2531;
   public static final int BDTYPE_TNB2LCU = 2532;
   public static final int BDTYPE_TNB2OMU = 2533;
   public static final int BDTYPE_TNB2CTU = 2534;
   public static final int BDTYPE_TNB2CV1 = 2535;
   public static final int BDTYPE_TNB2CV2 = 2536;
   public static final int BDTYPE_TNB2CV3 = 2537;
   public static final int BDTYPE_TNB2CV4 = 2538;
   public static final int BDTYPE_TNB2CV5 = 2539;
   public static final int BDTYPE_TNB2CV6 = 2540;
   public static final int BDTYPE_TNB2ATL = 2541;
   public static final int BDTYPE_TNB2PTL1 = 2542;
   public static final int BDTYPE_TNB2PTL2 = 2543;
   public static final int BDTYPE_TNB2PTL3 = 2544;
   public static final int BDTYPE_TNB2PTL4 = 2545;
   public static final int BDTYPE_SLF2MP1 = 4147;
   /**
    * BDTYPE_TN97OAU2 repeats TN97OAU2 at 3699.
    */
   public static final int BDTYPE_TN97OAU2 = 3699;
   public static final int BDTYPE_TNZ6UNS4 = 4158;
   public static final int BDTYPE_TMP1ON32 = 3883;
   public static final int BDTYPE_TMP1ON32P = 3884;
   public static final int BDTYPE_TNF2LDX = 3406;
   public static final int BDTYPE_TNF1LSC = 3403;
   public static final int BDTYPE_TNZ7UNS4 = 4174;
   public static final int BDTYPE_TNU3UCXCS = 4627;
   public static final int BDTYPE_TN11LQCP = 3848;
   public static final int BDTYPE_TNV1UCXCS = 3961;
   public static final int BDTYPE_N1OPC = 4738;
   public static final int BDTYPE_N1OLP = 4791;
   public static final int BDTYPE_N1EOMSP = 4792;
   public static final int BDTYPE_N1OUMD40 = 4735;
   public static final int BDTYPE_N1OMD60 = 4733;
   public static final int BDTYPE_N1EUMD40 = 4734;
   public static final int BDTYPE_N1EMD60 = 4732;
   public static final int BDTYPE_TNG1M504DM = 4676;
   public static final int BDTYPE_TNG2M402DM = 4705;
   public static final int BDTYPE_TNG1M502DM = 4635;
   public static final int BDTYPE_TNG1M402DM = 4703;
   public static final int BDTYPE_N1MD02A = 3788;
   public static final int BDTYPE_N2MD02A = 4765;
   public static final int BDTYPE_TNG1M210D = 4773;
   public static final int BDTYPE_TNV1EMS20 = 4254;
   public static final int BDTYPE_TNS2N220 = 4750;
   public static final int BDTYPE_TNV5G220 = 4939;
   public static final int BDTYPE_TMP3ON20 = 4786;
   public static final int BDTYPE_TMP3ON20P = 4787;
   /**
    * These BDTYPE_ forms of SL91CSHU 2994, SL91CSHUA 2995 and SL91CSHUF 4096 equal their
    * unprefixed twins. BDTYPE_SLF2CSHOF 4098 is also IL_PDH_E2 and FUN_UAT_EVENT_WDM.
    */
   public static final int BDTYPE_SL91CSHU = 2994;
   public static final int BDTYPE_SL91CSHUA = 2995;
   public static final int BDTYPE_SL91CSHUF = 4096;
   public static final int BDTYPE_SLF2CSHOF = 4098;
   public static final int BDTYPE_SLB2CSHNU = 3531;
   public static final int BDTYPE_SLB2CSHLU = 3528;

   static {
      // Runs once, when the class is initialized, for example on the first read of a Color field.
      // Reading an int, byte or String constant alone does not initialize the class, because those
      // values are compile-time constants. Color.green is the AWT predefined (0, 255, 0).
      EANBLE_COLOR = Color.green;
      // new Color(r, g, b) takes each component in 0 to 255 and gives an opaque color with alpha
      // 255. A component outside that range throws IllegalArgumentException, which would surface
      // as ExceptionInInitializerError when the class first initializes. DISABLE_COLOR is red 0,
      // green 128, blue 248.
      DISABLE_COLOR = new Color(0, 128, 248);
      AINS_COLOR = new Color(8, 128, 120);
      ENABLED_REMOVED_COLOR = new Color(128, 120, 208);
      ENABLED_FAILED_COLOR = new Color(248, 128, 64);
      NOT_PROVISIONED_COLOR = new Color(200, 200, 20);
      NOT_PROVISIONED_REMOVED_COLOR = new Color(208, 200, 208);
      // MAINTAIN_COLOR is (128, 128, 255) and has no SONET_OS_ code of its own. It is the only
      // color here with a full 255 blue component.
      MAINTAIN_COLOR = new Color(128, 128, 255);
   }
}
