/*
 * Classifies network interfaces by translating between interface names, numeric interface type
 * codes, abstract type ids and physical type names. Every table is filled once by the static
 * initializer when the class loads. After that the public methods only read the tables, so no call
 * order is needed. getInterfaceTypeFromIfName matches a name against a table of regular
 * expressions to get a type code. Callers can test that code against the physical, logical,
 * sub-interface and undeletable sets, pass it through the isSupportDeploy deny table, or turn it
 * into a display name. Separate maps translate abstract ids to type codes, and convert between
 * abstract ids and physical type names in both directions.
 */
package com.huawei.vmf.adapter.common.global;

import com.huawei.vmf.common.tool.StringUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//create interface type mapping
public abstract class U2KInterfaceTypeMapping {
    /**
     * Used only by getInterfaceTypeFromIfName, to report names that no pattern matches.
     */
    private static final Logger logger = LoggerFactory.getLogger(U2KInterfaceTypeMapping.class);

    /**
     * Returned by getIfPhyTypeByAbstractId when an abstract id has no entry, so that method never
     * returns null.
     */
    public static final String INVALID_STRING = "";

    /**
     * Returned by getAbstractIdByIfPhyType for an unknown name; it has the same value as
     * NEIF_ABSTRACTTYPE.UNDEFINED.
     */
    public static final int INVALID_INT = -1;

    /**
     * Interface type codes start here. Several share a value, so a code cannot always be traced
     * back to a single constant: VP_IF_TYPE and XGE both equal ETH_IF_TYPE (1025), and every table
     * that holds one of them holds the others too.
     */
    public static final int ATM_SUBIF_TYPE = 65560;

    public static final int ATM_TRUNK_IF_TYPE = 65563;

    public static final int ATM_TYPE = 1281;

    public static final int ATMBUNDLE_IF_TYPE = 65565;

    public static final int GLOBAL_IMA_IF_TYPE = 65617;

    public static final int AUX_IF_TYPE = 3842;

    public static final int CPOS_TRUNK_IF_TYPE = 65564;

    public static final int ETH_IF_TYPE = 1025;

    public static final int ETH_SUBIF_TYPE = 65559;

    public static final int ETH_TRUNK_IF_TYPE = 65539;

    public static final int IMA_IF_TYPE = 65537;

    /**
     * getInterfaceTypeFromIfName returns this for a null name or a name no pattern matches. No set
     * or map here contains 0, so getPortTypeName gives null for it and isSupportDeploy treats it
     * as deployable.
     */
    public static final int INVALID_IF_TYPE = 0;

    public static final int IP_TRUNK_IF_TYPE = 65540;

    public static final int LOOPBACK_IF_TYPE = 65562;

    public static final int MP_GROUP_IF_TYPE = 65541;

    public static final int GLOBAL_MP_IF_TYPE = 65568;

    public static final int MTUNNEL_IF_TYPE = 65550;

    public static final int NULL_IF_TYPE = 1;

    public static final int PDH_IF_TYPE = 128;

    public static final int POS_IF_TYPE = 2049;

    public static final int VP_IF_TYPE = 1025;

    public static final int OTN_IF_TYPE = 65535;

    public static final int FLEXETH_IF_TYPE = 65635;

    public static final int FLEXETH_IF_SUBIF_TYPE = 65636;

    public static final int REMOTE_AP_IF_TYPE = 65574;

    public static final int SERIAL_IF_TYPE = 65543;

    public static final int VIRTUAL_SERIAL_IF_TYPE = 65633;

    /**
     * 0x402 is 1026, one above ETH_IF_TYPE; only names of the form Sip followed by digits and
     * slashes get this code.
     */
    public static final int SIP_IF_TYPE = 0x402;

    /**
     * 0xF01 is 3841, one below AUX_IF_TYPE. A name such as Serial1/0/0 with nothing after the
     * number gets this code, while Serial1/0/0:0 gets SERIAL_IF_TYPE.
     */
    public static final int PHY_SERIAL_IF_TYPE = 0xF01;

    /**
     * 0x1000C is 65548, which falls between Tunnel_IF_TYPE (65547) and VE_IF_TYPE (65549).
     */
    public static final int STACK_PORT_IF_TYPE = 0x1000C;

    /**
     * The STM codes are built from POS_IF_TYPE: STMPORT is 2049, VC12 is 2050 and VC4 is 2051. A
     * Pos or Cpos port therefore gets the same code as POS, which puts it in the physical set and
     * in the deny table of isSupportDeploy.
     */
    public static final int STMPORT_IF_TYPE = POS_IF_TYPE;

    public static final int STMPORT_VC12_TYPE = STMPORT_IF_TYPE + 1;

    public static final int STMPORT_VC4_TYPE = STMPORT_VC12_TYPE + 1;

    public static final int Tunnel_IF_TYPE = 65547;

    public static final int VBRIDGE_IF_TYPE = 65580;

    public static final int VE_IF_TYPE = 65549;

    public static final int VE_IF_SUBIF_TYPE = 65570;

    /**
     * Same value as MTUNNEL_IF_TYPE (65550). A name classified as MTunnel therefore gets a code
     * that LP_TYPE_MAPPING contains, even though MTUNNEL_IF_TYPE itself is never added there.
     */
    public static final int VE_IF_SUBIF_TYPE_VLAN = 65550;

    public static final int VLANIF_IF_TYPE = 65544;

    public static final int XGE = ETH_IF_TYPE;

    // rpr port
    public static final int RPR_If_TYPE = 65546;

    public static final int POSTRUNK_IF_TYPE = 65569;

    /**
     * Same value as GLOBAL_MP_IF_TYPE (65568). The Global-Mp-Group name pattern yields that
     * constant, while LP_TYPE_MAPPING and changeToAbstractMap use this one, and all of them refer
     * to a single code.
     */
    public static final int GLOBALMPGROUP_IF_TYPE = 65568;
    
    public static final int VBD_IF_TYPE = 65634;

    public static final int XDSL_IF_TYPE = 2048;
    
    public static final int WDM_IF_TYPE = 769;

    public static final int VT_IF_TYPE = 17;
    
    public static final int VODUK_IF_TYPE = 66666;
    
    public static final int SERVICE_IF_TYPE = 65640;

    /**
     * Maps a physical type name to its abstract id and is read by getAbstractIdByIfPhyType; keys
     * are exact, case-sensitive strings.
     */
    private static Map<String, Integer> ifPhyTyep2AbstractIdMap = new HashMap<String, Integer>();

    /**
     * Maps an abstract id to a physical type name and is read by getIfPhyTypeByAbstractId. It is
     * not the inverse of the map above: ids 2, 3 and 36 all give "Ethernet", and "Ethernet" maps
     * back only to 2.
     */
    private static Map<Integer, String> abstractId2IfPhyTypeMap = new HashMap<Integer, String>();

    //physical interface type set
    private static Set<Integer> PP_TYPE_MAPPING;

    //logical interface type set
    private static Set<Integer> LP_TYPE_MAPPING;

    /**
     * Holds the four sub-interface codes: ETH_SUBIF_TYPE, VE_IF_SUBIF_TYPE, ATM_SUBIF_TYPE and
     * FLEXETH_IF_SUBIF_TYPE. None of them is placed in the physical or logical set.
     */
    private static Set<Integer> SUB_TYPE_MAPPING;

    /**
     * Holds SERIAL_IF_TYPE and PHY_SERIAL_IF_TYPE. PHY_SERIAL_IF_TYPE sits in the physical set,
     * not the logical one, so membership here does not imply a logical code.
     */
    private static Set<Integer> UNDELETEABLE_LP;

    /**
     * Only the keys matter. isSupportDeploy calls containsKey and never reads the stored values.
     */
    private static Map<Integer, Integer> UNSUPPORTDEPLOY_TYPE_MAPPING;

    // V8VMF's mgrid
    public static final int V8VMF_MGRID = 622;

    /**
     * Keyed by NEIF_ABSTRACTTYPE ids, with interface type codes as values. Different ids can share
     * a code: 2 and 3 both give ETH_IF_TYPE, 9 and 37 give SERIAL_IF_TYPE, 5 and 43 give
     * VE_IF_TYPE, and 18 and 30 give RPR_If_TYPE. Ids without an entry, such as 6, give null.
     */
    private static Map<Integer, Integer> changeToAbstractMap;

    /**
     * Maps name patterns to type codes. Pattern does not override equals, so each compiled Pattern
     * is its own key; the two "^Cpos-Trunk" entries are therefore separate keys, and both give
     * CPOS_TRUNK_IF_TYPE.
     */
    private static Map<Pattern, Integer> IFNAME_PORTTYPE_MAPPING;

    /**
     * Maps type codes to display names for getPortTypeName. ETH_IF_TYPE and ETH_SUBIF_TYPE both
     * show as GigabitEthernet, and VE_IF_TYPE and VE_IF_SUBIF_TYPE both show as Global-VE. Codes
     * with no entry, such as PHY_SERIAL_IF_TYPE or the two STM VC codes, give null.
     */
    private static Map<Integer, String> INTERFACE_TYPE_MAPPING = new HashMap<Integer, String>();

    static {
        // The order of the put calls below does not set the order in which
        // getInterfaceTypeFromIfName tries the patterns, because a HashMap iterates in its own
        // order. Each name must therefore be classified correctly whichever matching pattern is
        // reached first.
        PP_TYPE_MAPPING = new HashSet<Integer>();
        // Initialize the parent type
        PP_TYPE_MAPPING.add(ETH_IF_TYPE);
        // The physical set ends with seven codes. Because STMPORT_IF_TYPE equals POS_IF_TYPE, Pos
        // and Cpos port names also count as physical.
        PP_TYPE_MAPPING.add(POS_IF_TYPE);
        PP_TYPE_MAPPING.add(PDH_IF_TYPE);
        PP_TYPE_MAPPING.add(SIP_IF_TYPE);
        PP_TYPE_MAPPING.add(ATM_TYPE);
        PP_TYPE_MAPPING.add(OTN_IF_TYPE);
        PP_TYPE_MAPPING.add(PHY_SERIAL_IF_TYPE);

        LP_TYPE_MAPPING = new HashSet<Integer>();
        // The logical set holds neither ETH_IF_TYPE nor any sub-interface code. STMPORT_VC4_TYPE
        // and STMPORT_VC12_TYPE are logical, while the STM port code they derive from is physical.
        LP_TYPE_MAPPING.add(SERIAL_IF_TYPE);
        LP_TYPE_MAPPING.add(VIRTUAL_SERIAL_IF_TYPE);
        LP_TYPE_MAPPING.add(STMPORT_VC4_TYPE);
        LP_TYPE_MAPPING.add(STMPORT_VC12_TYPE);
        LP_TYPE_MAPPING.add(ETH_TRUNK_IF_TYPE);
        LP_TYPE_MAPPING.add(VE_IF_TYPE);
        LP_TYPE_MAPPING.add(VLANIF_IF_TYPE);
        LP_TYPE_MAPPING.add(Tunnel_IF_TYPE);
        LP_TYPE_MAPPING.add(IMA_IF_TYPE);
        LP_TYPE_MAPPING.add(IP_TRUNK_IF_TYPE);
        LP_TYPE_MAPPING.add(LOOPBACK_IF_TYPE);
        LP_TYPE_MAPPING.add(NULL_IF_TYPE);

        LP_TYPE_MAPPING.add(ATM_TRUNK_IF_TYPE);
        LP_TYPE_MAPPING.add(CPOS_TRUNK_IF_TYPE);
        LP_TYPE_MAPPING.add(POSTRUNK_IF_TYPE);
        LP_TYPE_MAPPING.add(MP_GROUP_IF_TYPE);
        LP_TYPE_MAPPING.add(STACK_PORT_IF_TYPE);

        LP_TYPE_MAPPING.add(VE_IF_SUBIF_TYPE_VLAN);

        // add vbridge if name
        LP_TYPE_MAPPING.add(VBRIDGE_IF_TYPE);
        LP_TYPE_MAPPING.add(REMOTE_AP_IF_TYPE);
        LP_TYPE_MAPPING.add(ATMBUNDLE_IF_TYPE);
        //l2 global
        LP_TYPE_MAPPING.add(GLOBAL_IMA_IF_TYPE);
        LP_TYPE_MAPPING.add(GLOBALMPGROUP_IF_TYPE);
        //WDM
        LP_TYPE_MAPPING.add(WDM_IF_TYPE);
        //for vt
        LP_TYPE_MAPPING.add(VT_IF_TYPE);
        //add vbd
        LP_TYPE_MAPPING.add(VBD_IF_TYPE);
        //add vod
        LP_TYPE_MAPPING.add(VODUK_IF_TYPE);
        // add flexeth
        LP_TYPE_MAPPING.add(FLEXETH_IF_TYPE);
        LP_TYPE_MAPPING.add(SERVICE_IF_TYPE);

        SUB_TYPE_MAPPING = new HashSet<Integer>();
        SUB_TYPE_MAPPING.add(ETH_SUBIF_TYPE);
        SUB_TYPE_MAPPING.add(VE_IF_SUBIF_TYPE);
        SUB_TYPE_MAPPING.add(ATM_SUBIF_TYPE);

        SUB_TYPE_MAPPING.add(FLEXETH_IF_SUBIF_TYPE);

        // abstract type id -> interface type
        changeToAbstractMap = new HashMap<Integer, Integer>();
        // Key 1 maps to 1, which is the value of NULL_IF_TYPE.
        changeToAbstractMap.put(1, 1);
        changeToAbstractMap.put(2, ETH_IF_TYPE);
        changeToAbstractMap.put(3, ETH_IF_TYPE);
        changeToAbstractMap.put(4, ETH_TRUNK_IF_TYPE);
        changeToAbstractMap.put(5, VE_IF_TYPE);
        changeToAbstractMap.put(7, ATM_TYPE);
        changeToAbstractMap.put(8, POS_IF_TYPE);
        changeToAbstractMap.put(9, SERIAL_IF_TYPE);
        changeToAbstractMap.put(10, VLANIF_IF_TYPE);
        changeToAbstractMap.put(11, PDH_IF_TYPE);
        changeToAbstractMap.put(12, PDH_IF_TYPE);
        changeToAbstractMap.put(13, POS_IF_TYPE);
        changeToAbstractMap.put(14, Tunnel_IF_TYPE);
        changeToAbstractMap.put(15, LOOPBACK_IF_TYPE);
        changeToAbstractMap.put(16, IP_TRUNK_IF_TYPE);
        changeToAbstractMap.put(18, RPR_If_TYPE);
        changeToAbstractMap.put(20, MP_GROUP_IF_TYPE);
        changeToAbstractMap.put(21, IMA_IF_TYPE);
        changeToAbstractMap.put(30, RPR_If_TYPE);
        changeToAbstractMap.put(32, ATM_TRUNK_IF_TYPE);
        changeToAbstractMap.put(33, POSTRUNK_IF_TYPE);
        changeToAbstractMap.put(34, CPOS_TRUNK_IF_TYPE);
        changeToAbstractMap.put(37, SERIAL_IF_TYPE);
        changeToAbstractMap.put(38, ATMBUNDLE_IF_TYPE);
        changeToAbstractMap.put(39, GLOBALMPGROUP_IF_TYPE);
        changeToAbstractMap.put(41, XDSL_IF_TYPE);
        changeToAbstractMap.put(43, VE_IF_TYPE);
        changeToAbstractMap.put(44, WDM_IF_TYPE);

        IFNAME_PORTTYPE_MAPPING = new HashMap<Pattern, Integer>();

        // Cpos-Trunk and Pos-Trunk names also match the "^Cpos+|^Pos+" pattern below. The scan
        // skips that result for trunk names and keeps going until one of these trunk patterns
        // matches.
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^Cpos-Trunk"), CPOS_TRUNK_IF_TYPE);
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^Pos-Trunk"), POSTRUNK_IF_TYPE);
        // The + applies only to the final letter, so this works as a prefix test for Cpos or Pos
        // and also matches trunk names.
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^Cpos+|^Pos+"), STMPORT_IF_TYPE);
        // Also a prefix test. A name starting VC12 cannot match "^VC4+", because the third
        // character differs.
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^VC4+"), STMPORT_VC4_TYPE);
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^VC12+"), STMPORT_VC12_TYPE);

        // Matches a bare Ethernet-family port, written as a prefix plus digits and slashes
        // (GigabitEthernet0/1/0 gives 1025), or as that form plus a colon and more digits
        // (10GE1/0/1:2). The digit group must run to the end, so a dotted name such as
        // GigabitEthernet0/1/0.100 fails here and is taken by the ETH_SUBIF_TYPE pattern. The
        // escaped bar matches a literal | in names such as 50|100GE.
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("(^(FlexE-400G|FlexE-200GE|FlexE-50\\|100G|FlexE-100G|FlexE-50G|HP-GE|400GE|200GE|XGigabitEthernet|100GE|50\\|100GE|50GE|40GE|25GE|10GE|GE|GigabitEthernet|Ethernet|MEth|Vp|FC)([0-9/]+)$)|(^(FlexE-400G|FlexE-200GE|FlexE-50\\|100G|FlexE-100G|FlexE-50G|HP-GE|400GE|200GE|XGigabitEthernet|100GE|50\\|100GE|50GE|40GE|25GE|10GE|GE|GigabitEthernet|Ethernet|MEth|Vp|FC)([0-9/]+):([0-9/]+)$)"), ETH_IF_TYPE);
        // A name made of lineport or channel, one space, then digits and slashes (channel 3) also
        // gives ETH_IF_TYPE.
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(lineport |channel )([0-9/]+)$"),ETH_IF_TYPE);
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(Sip)([0-9/]+)$"), SIP_IF_TYPE);

        // ATM and Trunk have the same name, get ATM name
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(Atm)([0-9/]+)$"), ATM_TYPE);
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(Stack-Port)([0-9/]+)$"), STACK_PORT_IF_TYPE);
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(Otn)([0-9/]+)$"), OTN_IF_TYPE);

        // Matches a listed prefix, then anything, then a dot and digits at the end.
        // Eth-Trunk1.100, Virtual-Ethernet1.5 and GigabitEthernet0/1/0.100 all give ETH_SUBIF_TYPE
        // (65559). Global-VE names do not start with any listed prefix, so they go to their own
        // sub-interface pattern.
        IFNAME_PORTTYPE_MAPPING.put(
                Pattern.compile("^(FlexE-400G|FlexE-200GE|FlexE-50\\|100G|FlexE-100G|FlexE-50G|HP-GE|400GE|200GE|XGigabitEthernet|100GE|50\\|100GE|50GE|40GE|25GE|10GE|GE|GigabitEthernet|Virtual-Ethernet|Eth-Trunk|Ethernet|Vp|FC).*(\\.[\\d]+)$"),
                ETH_SUBIF_TYPE);

        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^Virtual-Ethernet([0-9/]+)$"), VE_IF_TYPE);
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^Virtual-Template([0-9/]+)$"), VT_IF_TYPE);
        // The + binds only to the E. Global-VE1 gives VE_IF_TYPE (65549), the same code that
        // Virtual-Ethernet1 gets.
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(Global-VE+)([0-9/]+)$"), VE_IF_TYPE);

        // Global-VE1.5 gives VE_IF_SUBIF_TYPE (65570). The plain Global-VE pattern above needs
        // digits to the end of the name, so it never takes a dotted name.
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(Global-VE).*(\\.[\\d]+)$"),
                VE_IF_SUBIF_TYPE);

        // Matches only when digits and slashes run to the end, so Eth-Trunk1.100 is left to the
        // sub-interface pattern.
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^Eth-Trunk([0-9/]+)$"), ETH_TRUNK_IF_TYPE);
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^Ip-Trunk"), IP_TRUNK_IF_TYPE);
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^NULL"), NULL_IF_TYPE);
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(LoopBack|InLoopBack)"), LOOPBACK_IF_TYPE);
        // A prefix test. MTunnel names do not start with Tunnel, so they are left to "^MTunnel".
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^Tunnel"), Tunnel_IF_TYPE);
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(VlanIf|Vlanif)"), VLANIF_IF_TYPE);
        // Prefix tests for E1 and T1 names only. Names starting with E3 or T3 match no pattern and
        // get 0.
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^E1+|^T1+"), PDH_IF_TYPE);
        // Requires a colon after the port number: Serial1/0/0:0 or Trunk-Serial1:0 gives
        // SERIAL_IF_TYPE (65543). The | inside the character class is a literal character, not an
        // alternation.
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(Serial|Trunk-Serial)[0-9|\\/]+:"), SERIAL_IF_TYPE);
        // Serial1/0/0 with nothing after the number gives PHY_SERIAL_IF_TYPE. No name can match
        // both this pattern and the colon pattern above, so scan order cannot confuse the two.
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^Serial[0-9|\\/]+$"), PHY_SERIAL_IF_TYPE);
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^Virtual-Serial"), VIRTUAL_SERIAL_IF_TYPE);

        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^Mp-group"), MP_GROUP_IF_TYPE);
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^MTunnel"), MTUNNEL_IF_TYPE);
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^Ima-group"), IMA_IF_TYPE);

        // Added VBridge port type
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^VBridge"), VBRIDGE_IF_TYPE);

        // add Remote-Ap port type
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^Remote-Ap"), REMOTE_AP_IF_TYPE);

        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^Atm-Bundle"), ATMBUNDLE_IF_TYPE);
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(Global-Ima-Group|Global-Ima-group)"), GLOBAL_IMA_IF_TYPE);
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^Global-Mp-Group"), GLOBAL_MP_IF_TYPE);
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^Cpos-Trunk"), CPOS_TRUNK_IF_TYPE);
        //WDM
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^Wdm"), WDM_IF_TYPE);
        //vbdif
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^Vbdif"), VBD_IF_TYPE);
        //vod
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^Virtual-ODUk"), VODUK_IF_TYPE);
        // add flexeth
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(FlexE+)([0-9/]+)$"), FLEXETH_IF_TYPE);
        // FlexE1/0/1.5 gives FLEXETH_IF_SUBIF_TYPE and FlexE1/0/1 gives FLEXETH_IF_TYPE. Digits
        // must follow FlexE directly, so FlexE-100G1/0/1.5 fails here and is taken by the
        // ETH_SUBIF_TYPE pattern.
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(FlexE+)([\\d|\\/]+).*(\\.[\\d]+)$"), FLEXETH_IF_SUBIF_TYPE);
        // ServiceIf followed only by decimal digits, for example ServiceIf3; slashes are not
        // accepted.
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^ServiceIf[\\d]+$"), SERVICE_IF_TYPE);

        INTERFACE_TYPE_MAPPING.put(POS_IF_TYPE, IF_PHY_TYPE.POS);
        INTERFACE_TYPE_MAPPING.put(ETH_IF_TYPE, IF_PHY_TYPE.GIGABLIT_ETHERNET);
        INTERFACE_TYPE_MAPPING.put(ETH_SUBIF_TYPE, IF_PHY_TYPE.GIGABLIT_ETHERNET);
        INTERFACE_TYPE_MAPPING.put(ETH_TRUNK_IF_TYPE, IF_PHY_TYPE.ETH_TRUNK);
        INTERFACE_TYPE_MAPPING.put(IP_TRUNK_IF_TYPE, IF_PHY_TYPE.IP_TRUNK);
        INTERFACE_TYPE_MAPPING.put(NULL_IF_TYPE, "Other");
        INTERFACE_TYPE_MAPPING.put(LOOPBACK_IF_TYPE, IF_PHY_TYPE.LOOPBACK);
        INTERFACE_TYPE_MAPPING.put(Tunnel_IF_TYPE, IF_PHY_TYPE.TUNNEL);
        INTERFACE_TYPE_MAPPING.put(VLANIF_IF_TYPE, "VlanIf");
        INTERFACE_TYPE_MAPPING.put(MP_GROUP_IF_TYPE, IF_PHY_TYPE.MP_GROUP);
        INTERFACE_TYPE_MAPPING.put(SIP_IF_TYPE, "Sip");
        INTERFACE_TYPE_MAPPING.put(ATM_TYPE, IF_PHY_TYPE.ATM);
        INTERFACE_TYPE_MAPPING.put(STACK_PORT_IF_TYPE, "Stack-Port");
        INTERFACE_TYPE_MAPPING.put(MTUNNEL_IF_TYPE, IF_PHY_TYPE.M_TUNNEL);
        INTERFACE_TYPE_MAPPING.put(VBRIDGE_IF_TYPE, IF_PHY_TYPE.V_BRIDGE);
        INTERFACE_TYPE_MAPPING.put(REMOTE_AP_IF_TYPE, IF_PHY_TYPE.REMOTE_AP);
        INTERFACE_TYPE_MAPPING.put(ATMBUNDLE_IF_TYPE, IF_PHY_TYPE.ATM_BUNDLE);
        INTERFACE_TYPE_MAPPING.put(VE_IF_TYPE, IF_PHY_TYPE.GLOBAL_VE);
        INTERFACE_TYPE_MAPPING.put(VE_IF_SUBIF_TYPE, IF_PHY_TYPE.GLOBAL_VE);
        INTERFACE_TYPE_MAPPING.put(GLOBAL_IMA_IF_TYPE, IF_PHY_TYPE.GLOBAL_IMA_GROUP);
        INTERFACE_TYPE_MAPPING.put(IMA_IF_TYPE, "Ima-Group");
        INTERFACE_TYPE_MAPPING.put(GLOBAL_MP_IF_TYPE, IF_PHY_TYPE.GLOBAL_MP_GROUP);
        INTERFACE_TYPE_MAPPING.put(CPOS_TRUNK_IF_TYPE, IF_PHY_TYPE.CPOS_TRUNK);
        INTERFACE_TYPE_MAPPING.put(POSTRUNK_IF_TYPE, IF_PHY_TYPE.POS_TRUNK);
        INTERFACE_TYPE_MAPPING.put(SERIAL_IF_TYPE, IF_PHY_TYPE.SERIAL);
        INTERFACE_TYPE_MAPPING.put(PDH_IF_TYPE, IF_PHY_TYPE.E1);
        INTERFACE_TYPE_MAPPING.put(WDM_IF_TYPE, IF_PHY_TYPE.WDM);
        INTERFACE_TYPE_MAPPING.put(VBD_IF_TYPE, IF_PHY_TYPE.VBDIF);
        INTERFACE_TYPE_MAPPING.put(VODUK_IF_TYPE, "Virtual-ODUk");
        INTERFACE_TYPE_MAPPING.put(FLEXETH_IF_TYPE, "FlexE");
        INTERFACE_TYPE_MAPPING.put(SERVICE_IF_TYPE, IF_PHY_TYPE.SERVICE_IF);
        //not include sub interface now
        UNSUPPORTDEPLOY_TYPE_MAPPING = new HashMap<Integer, Integer>();
        // The map ends up with three keys: POS_IF_TYPE, ETH_IF_TYPE and PHY_SERIAL_IF_TYPE.
        // Because VP_IF_TYPE and XGE share the Ethernet value, they are covered too.
        UNSUPPORTDEPLOY_TYPE_MAPPING.put(POS_IF_TYPE, 1);
        UNSUPPORTDEPLOY_TYPE_MAPPING.put(ETH_IF_TYPE, 1);
        UNSUPPORTDEPLOY_TYPE_MAPPING.put(POS_IF_TYPE, 1);
        UNSUPPORTDEPLOY_TYPE_MAPPING.put(PHY_SERIAL_IF_TYPE, 1);
        
        UNDELETEABLE_LP = new HashSet<Integer>();
        UNDELETEABLE_LP.add(SERIAL_IF_TYPE);
        UNDELETEABLE_LP.add(PHY_SERIAL_IF_TYPE);

        // Id 1 (COMM) maps to "MTunnel". WDM (44) and UNDEFINED (-1) get no entry, so
        // getIfPhyTypeByAbstractId returns INVALID_STRING for them.
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.ATM, IF_PHY_TYPE.ATM);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.ATMBUNDLE, IF_PHY_TYPE.ATM_BUNDLE);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.ATMTRUNK, IF_PHY_TYPE.ATM_TRUNK);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.AUX, IF_PHY_TYPE.AUX);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.CHSTM, IF_PHY_TYPE.CHSTM);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.COMM, IF_PHY_TYPE.M_TUNNEL);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.CPOSIF, IF_PHY_TYPE.CPOS);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.CPOSTRUNK, IF_PHY_TYPE.CPOS_TRUNK);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.DSLGROUP, IF_PHY_TYPE.DSLGROUP);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.E1, IF_PHY_TYPE.E1);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.E3, IF_PHY_TYPE.E3);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.ENCRYPT, IF_PHY_TYPE.ENCRYPT);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.EPON, IF_PHY_TYPE.EPON);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.ETHERNET, IF_PHY_TYPE.ETHERNET);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.ETHTRUNK, IF_PHY_TYPE.ETH_TRUNK);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.FASTETHERNET, IF_PHY_TYPE.FASTETHERNET);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.GIGABITETHERNET, IF_PHY_TYPE.ETHERNET);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.GLOBALIMAGROUP, IF_PHY_TYPE.GLOBAL_IMA_GROUP);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.GLOBALMP, IF_PHY_TYPE.GLOBAL_MP_GROUP);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.GLOBALVE, IF_PHY_TYPE.GLOBAL_VE);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.IMAIF, IF_PHY_TYPE.IMA_GROUP);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.IPTRUNK, IF_PHY_TYPE.IP_TRUNK);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.LOGICCHANNEL, IF_PHY_TYPE.LOGIC_CHANNAL);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.LOOPBACK, IF_PHY_TYPE.LOOPBACK);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.METH, IF_PHY_TYPE.M_ETH);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.MFRIF, IF_PHY_TYPE.MFR);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.MPIF, IF_PHY_TYPE.MP_GROUP);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.NULL, IF_PHY_TYPE.NULL);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.POS, IF_PHY_TYPE.POS);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.POSTRUNK, IF_PHY_TYPE.POS_TRUNK);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.RINGIF, IF_PHY_TYPE.RING_IF);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.RPR, IF_PHY_TYPE.RPR);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.SECP, IF_PHY_TYPE.SECP);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.SERIAL, IF_PHY_TYPE.SERIAL);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.T1, IF_PHY_TYPE.T1);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.T3, IF_PHY_TYPE.T3);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.TRUNK_SERIAL, IF_PHY_TYPE.TRUNK_SERIAL);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.TUNNEL, IF_PHY_TYPE.TUNNEL);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.VIRTUALETHERNET, IF_PHY_TYPE.VIRTUAL_ETHERENT);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.VIRTUALSERIAL, IF_PHY_TYPE.VIRTUALSERIAL);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.VLANIF, IF_PHY_TYPE.VLAN_IF);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.VRITUALTEMPLATE, IF_PHY_TYPE.VIRTUAL_TEMPLATE);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.XDSL, IF_PHY_TYPE.XDSL);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.XGIGABITETHERNET, IF_PHY_TYPE.ETHERNET);
        abstractId2IfPhyTypeMap.put(NEIF_ABSTRACTTYPE.VBD, IF_PHY_TYPE.VBDIF);

        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.ATM, NEIF_ABSTRACTTYPE.ATM);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.ATM_BUNDLE, NEIF_ABSTRACTTYPE.ATMBUNDLE);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.ATM_TRUNK, NEIF_ABSTRACTTYPE.ATMTRUNK);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.AUX, NEIF_ABSTRACTTYPE.AUX);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.CHSTM, NEIF_ABSTRACTTYPE.CHSTM);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.M_TUNNEL, NEIF_ABSTRACTTYPE.COMM);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.CPOS, NEIF_ABSTRACTTYPE.CPOSIF);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.CPOS_TRUNK, NEIF_ABSTRACTTYPE.CPOSTRUNK);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.DSLGROUP, NEIF_ABSTRACTTYPE.DSLGROUP);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.E1, NEIF_ABSTRACTTYPE.E1);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.E3, NEIF_ABSTRACTTYPE.E3);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.ENCRYPT, NEIF_ABSTRACTTYPE.ENCRYPT);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.EPON, NEIF_ABSTRACTTYPE.EPON);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.ETHERNET, NEIF_ABSTRACTTYPE.ETHERNET);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.ETH_TRUNK, NEIF_ABSTRACTTYPE.ETHTRUNK);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.FASTETHERNET, NEIF_ABSTRACTTYPE.FASTETHERNET);
        // The speed-named Ethernet types, along with GigabitEthernet and XGigabitEthernet below,
        // all resolve to the generic ETHERNET id 2, not to GIGABITETHERNET or XGIGABITETHERNET.
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.GE10, NEIF_ABSTRACTTYPE.ETHERNET);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.GE100, NEIF_ABSTRACTTYPE.ETHERNET);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.GE40, NEIF_ABSTRACTTYPE.ETHERNET);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.GIGABLIT_ETHERNET, NEIF_ABSTRACTTYPE.ETHERNET);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.GLOBAL_IMA_GROUP, NEIF_ABSTRACTTYPE.GLOBALIMAGROUP);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.GLOBAL_MP_GROUP, NEIF_ABSTRACTTYPE.GLOBALMP);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.GLOBAL_VE, NEIF_ABSTRACTTYPE.GLOBALVE);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.IMA_GROUP, NEIF_ABSTRACTTYPE.IMAIF);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.IP_TRUNK, NEIF_ABSTRACTTYPE.IPTRUNK);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.LOGIC_CHANNAL, NEIF_ABSTRACTTYPE.LOGICCHANNEL);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.LOOPBACK, NEIF_ABSTRACTTYPE.LOOPBACK);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.M_ETH, NEIF_ABSTRACTTYPE.METH);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.MFR, NEIF_ABSTRACTTYPE.MFRIF);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.MP_GROUP, NEIF_ABSTRACTTYPE.MPIF);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.NULL, NEIF_ABSTRACTTYPE.NULL);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.POS, NEIF_ABSTRACTTYPE.POS);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.POS_TRUNK, NEIF_ABSTRACTTYPE.POSTRUNK);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.RING_IF, NEIF_ABSTRACTTYPE.RINGIF);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.RPR, NEIF_ABSTRACTTYPE.RPR);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.SECP, NEIF_ABSTRACTTYPE.SECP);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.SERIAL, NEIF_ABSTRACTTYPE.SERIAL);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.T1, NEIF_ABSTRACTTYPE.T1);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.T3, NEIF_ABSTRACTTYPE.T3);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.TRUNK_SERIAL, NEIF_ABSTRACTTYPE.TRUNK_SERIAL);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.TUNNEL, NEIF_ABSTRACTTYPE.TUNNEL);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.VIRTUAL_ETHERENT, NEIF_ABSTRACTTYPE.VIRTUALETHERNET);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.VIRTUALSERIAL, NEIF_ABSTRACTTYPE.VIRTUALSERIAL);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.VLAN_IF, NEIF_ABSTRACTTYPE.VLANIF);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.VIRTUAL_TEMPLATE, NEIF_ABSTRACTTYPE.VRITUALTEMPLATE);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.XDSL, NEIF_ABSTRACTTYPE.XDSL);
        ifPhyTyep2AbstractIdMap.put(IF_PHY_TYPE.XGIGABIT_ETHERNET, NEIF_ABSTRACTTYPE.ETHERNET);
    }

    /**
     * Tests each pattern with find() and returns the code of the first match it accepts. A
     * Pos/Cpos port result is passed over for names containing Cpos-Trunk or Pos-Trunk, and an Atm
     * result for names containing Atm-Trunk or Atm-Bundle, so the scan can reach a more specific
     * pattern. A skipped result stays in ret, and is still returned if no later pattern matches. A
     * null name returns 0 without logging.
     */
    public static int getInterfaceTypeFromIfName(String ifName) {
        if (ifName == null) {
            return 0;
        }

        // 0 is INVALID_IF_TYPE, the result when nothing matches.
        int ret = 0;
        Iterator<Map.Entry<Pattern, Integer>> iter = IFNAME_PORTTYPE_MAPPING.entrySet()
                .iterator();
        while (iter.hasNext()) {
            Map.Entry<Pattern, Integer> entry = iter.next();
            // find() searches anywhere in the name, so each pattern's anchors decide whether it
            // acts as a prefix test or a whole-name test.
            if (entry.getKey().matcher(ifName).find()) {
                ret = entry.getValue();
                // Pos/Atm patterns also match trunk and bundle names, keep searching
                if (STMPORT_IF_TYPE == ret
                        && (ifName.indexOf("Cpos-Trunk") >= 0
                        || ifName.indexOf("Pos-Trunk") >= 0)) {
                    // Trace for Cpos-Trunk1: if "^Cpos+|^Pos+" is reached first, ret becomes 2049
                    // and this continue moves on. Later "^Cpos-Trunk" gives CPOS_TRUNK_IF_TYPE
                    // (65564) and the loop breaks.
                    continue;
                } else if (ATM_TYPE == ret
                        && (ifName.indexOf("Atm-Trunk") >= 0
                        || ifName.indexOf("Atm-Bundle") >= 0)) {
                    continue;
                }
                // Breaking keeps the first accepted match, so any later pattern that would also
                // match is never tried.
                break;
            }
        }

        // log unknown interface names
        if (ret == INVALID_IF_TYPE
                && !ifName.contains("(")
                && !ifName.contains(":")) {
            // Reached only when nothing matched. Names containing "(" or ":" still return 0 but
            // produce no log line. The name passes through StringUtil.filterLog before it is
            // logged.
            logger.error("Unkown if name type for:{}",StringUtil.filterLog(ifName));
        }
        return ret;
    }

    /**
     * Returns the shared static set itself, so a change made through it affects every later
     * caller.
     */
    public static Set<Integer> getLogicalInterfaceType() {
        return LP_TYPE_MAPPING;
    }

    /**
     * Also the shared static set; it holds the seven codes added first in the static block.
     */
    public static Set<Integer> getPhysicalInterfaceType() {
        return PP_TYPE_MAPPING;
    }

    /**
     * getPortTypeName(1025) gives "GigabitEthernet", which also covers Vp and XGE since they share
     * that code. 0, PHY_SERIAL_IF_TYPE and any other code without an entry give null.
     */
    public static String getPortTypeName(int typeId) {
        return INTERFACE_TYPE_MAPPING.get(typeId);
    }

    /**
     * The shared static set of the four sub-interface codes.
     */
    public static Set<Integer> getSubInterfaceType() {
        return SUB_TYPE_MAPPING;
    }

    /**
     * The shared static set holding the two serial codes.
     */
    public static Set<Integer> getUndeleteableLogicIf() {
        return UNDELETEABLE_LP;
    }

    /**
     * is support deploy command interface type
     * @param ifname interface name
     */
    public static boolean isSupportDeploy(String ifname) {
        // A null name counts as deployable without being classified. Otherwise the name is
        // rejected only if its code is POS_IF_TYPE, ETH_IF_TYPE or PHY_SERIAL_IF_TYPE.
        // GigabitEthernet0/1/0 (1025) and Cpos1/0/0 (2049) give false; GigabitEthernet0/1/0.100
        // (65559) and an unrecognised name (0) give true.
        if (null == ifname) {
            return true;
        }
        int itype = getInterfaceTypeFromIfName(ifname);
        return !UNSUPPORTDEPLOY_TYPE_MAPPING.containsKey(itype);
    }

    /**
     * get change to abstract map
     */
    public static Map<Integer, Integer> getChangeToAbstractMap() {
        // Returns the shared map itself, so changes made through it alter what changeToAbstract
        // returns.
        return changeToAbstractMap;
    }

    /**
     * change to abstract
     */
    public static Integer changeToAbstract(Integer includePhyType) {
        // A plain lookup: changeToAbstract(4) gives ETH_TRUNK_IF_TYPE (65539). An unmapped id such
        // as 6, or a null argument, gives null, so callers must check the result before unboxing
        // it.
        return changeToAbstractMap.get(includePhyType);
    }

    /**
     * get interface physical type name by abstract id, empty if unknown
     */
    public static String getIfPhyTypeByAbstractId(int ifType) {
        // getIfPhyTypeByAbstractId(3) gives "Ethernet"; 44 has no entry and gives INVALID_STRING.
        String ifPhyType = abstractId2IfPhyTypeMap.get(ifType);
        return null == ifPhyType ? INVALID_STRING : ifPhyType;
    }

    /**
     * get abstract id by interface physical type name, -1 if unknown
     */
    public static int getAbstractIdByIfPhyType(String ifPhyType) {
        // An exact, case-sensitive lookup: "GigabitEthernet" and "10GE" give 2, while
        // "gigabitethernet" or a null name give -1.
        Integer ifType = ifPhyTyep2AbstractIdMap.get(ifPhyType);
        return null == ifType ? INVALID_INT : ifType.intValue();
    }

    /**
     * Physical type names, used as values and keys in the two abstract id maps and as most display
     * names in INTERFACE_TYPE_MAPPING. A name with no key in ifPhyTyep2AbstractIdMap, such as
     * "FC", resolves to -1.
     */
    public static class IF_PHY_TYPE {
        public static final String ETHERNET = "Ethernet";

        public static final String GIGABLIT_ETHERNET = "GigabitEthernet";

        public static final String ETH_TRUNK = "Eth-Trunk";

        public static final String IP_TRUNK = "Ip-Trunk";

        public static final String POS = "Pos";

        public static final String TUNNEL = "Tunnel";

        public static final String NULL = "NULL";

        public static final String LOOPBACK = "LoopBack";

        public static final String VLAN_IF = "Vlanif";

        public static final String GE100 = "100GE";

        public static final String GE40 = "40GE";

        public static final String GE10 = "10GE";

        public static final String M_TUNNEL = "MTunnel";

        public static final String M_ETH = "MEth";

        public static final String CPOS = "Cpos";

        public static final String E1 = "E1";

        public static final String SERIAL = "Serial";

        public static final String MP_GROUP = "Mp-group";

        public static final String VIRTUAL_ETHERENT = "Virtual-Ethernet";

        public static final String IMA_GROUP = "Ima-group";

        public static final String REMOTE_AP = "Remote-Ap";

        public static final String V_BRIDGE = "VBridge";

        public static final String ATM_BUNDLE = "Atm-Bundle";

        public static final String FIBER_CHANNEL = "Fiber-Channel";

        public static final String INFINIBAND = "Infiniband";

        public static final String T1 = "T1";

        public static final String T3 = "T3";

        public static final String GLOBAL_VE = "Global-VE";

        public static final String VC4 = "VC4";

        public static final String VC12 = "VC12";

        public static final String VBDIF = "Vbdif";

        public static final String FABRIC_PORT = "Fabric-Port";

        public static final String E3 = "E3";
        
        public static final String OTN = "Otn";

        public static final String VP = "Vp";
        
        public static final String DCN_INTERFACE = "DcnInterface";

        public static final String CPOS_TRUNK = "Cpos-Trunk";

        public static final String POS_TRUNK = "Pos-Trunk";

        public static final String TRUNK_SERIAL = "Trunk-Serial";

        public static final String GLOBAL_IMA_GROUP = "Global-Ima-Group";

        public static final String GLOBAL_MP_GROUP = "Global-Mp-Group";

        public static final String GMPLS_UNI = "Gmpls-Uni";

        public static final String WDM = "Wdm";

        public static final String NVE = "Nve";

        public static final String FCOE_PORT = "FCoE-Port";

        public static final String VIRTUAL_TEMPLATE = "Virtual-Template";

        public static final String FC = "FC";

        public static final String ATM = "Atm";

        public static final String XGIGABIT_ETHERNET = "XGigabitEthernet";

        public static final String ATM_TRUNK = "Atm-Trunk";

        public static final String AUX = "Aux";

        public static final String CHSTM = "ChSTM";

        public static final String DSLGROUP = "Dsl-Group";

        public static final String ENCRYPT = "Encrypt";

        public static final String EPON = "Epon";

        public static final String FASTETHERNET = "Fast-Ethernet";

        public static final String LOGIC_CHANNAL = "Logic-Channel";
        
        public static final String MFR = "Mfr";

        public static final String RING_IF = "RingIf";

        public static final String RPR = "Rrp";

        public static final String SECP = "Secp";

        public static final String VIRTUALSERIAL = "Virtual-Serial";
        
        public static final String XDSL = "Xdsl";
        
        public static final String SERVICE_IF = "ServiceIf";
    }

    /**
     * Abstract interface ids, used as keys of changeToAbstractMap and abstractId2IfPhyTypeMap.
     * They run from 1 to 44, followed by 46 and 48, so 45 and 47 are not defined.
     */
    public static class NEIF_ABSTRACTTYPE {

        /**
         * Same value as INVALID_INT; no table uses it as a key.
         */
        public static final int UNDEFINED = -1;

        public static final int COMM = 1;

        public static final int ETHERNET = 2;

        public static final int GIGABITETHERNET = 3;

        public static final int ETHTRUNK = 4;

        public static final int VIRTUALETHERNET = 5;

        public static final int FASTETHERNET = 6;

        public static final int ATM = 7;

        public static final int POS = 8;

        public static final int SERIAL = 9;

        public static final int VLANIF = 10;

        public static final int E1 = 11;

        public static final int T1 = 12;

        public static final int CPOSIF = 13;

        public static final int TUNNEL = 14;

        public static final int LOOPBACK = 15;

        public static final int IPTRUNK = 16;

        public static final int VRITUALTEMPLATE = 17;

        public static final int RINGIF = 18;

        public static final int MFRIF = 19;

        public static final int MPIF = 20;

        public static final int IMAIF = 21;

        public static final int AUX = 22;

        public static final int CHSTM = 23;

        public static final int E3 = 24;

        public static final int T3 = 25;

        public static final int ENCRYPT = 26;

        public static final int LOGICCHANNEL = 27;

        public static final int METH = 28;

        public static final int NULL = 29;

        public static final int RPR = 30;

        public static final int SECP = 31;

        public static final int ATMTRUNK = 32;

        public static final int POSTRUNK = 33;

        public static final int CPOSTRUNK = 34;

        public static final int EPON = 35;

        public static final int XGIGABITETHERNET = 36;

        public static final int TRUNK_SERIAL = 37;

        public static final int ATMBUNDLE = 38;

        public static final int GLOBALMP = 39;

        public static final int DSLGROUP = 40;

        //xdsl
        public static final int XDSL = 41;

        public static final int GLOBALIMAGROUP = 42;

        public static final int GLOBALVE = 43;
        
        // wdm
        public static final int WDM = 44;
        
        //virtual serial
        public static final int VIRTUALSERIAL = 46;
        //vbd
        public static final int VBD = 48;
    }
}
