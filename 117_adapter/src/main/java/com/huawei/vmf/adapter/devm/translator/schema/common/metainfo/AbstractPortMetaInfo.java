/*
 * Holds the schema paths for port leaves under /devm/ports/port and the enum values those leaves
 * take, and builds the tables that translate between those schema values and the enum constants of
 * the Port model. Each table is an Object[][] whose rows pair a schema-side string with a Port
 * enum value; some strings come from getEnumStr on a schema enum path, and others are written as
 * plain literals. The constructor registers each table in the inherited enumMap under the leaf
 * name it applies to, stores a default for portType and adds the port entity class.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.fservice.inventory.model.Port;

public class AbstractPortMetaInfo extends PhyEntityMetaInfo
{
    /**
     * ENT_INDEX and ENT_ADMIN_STATE here are port paths, not the phyEntity paths that
     * AbstractPhyEntityMetaInfo declares under the same names.
     */
    public static final String ENT_INDEX = "/devm/ports/port/entIndex";
    
    public static final String PORT_POSITION = "/devm/ports/port/position";
    
    public static final String MEDIUM_TYPE = "/devm/ports/port/mediumType";
    
    /**
     * These three are schema values rather than leaf paths; they are turned into enum strings only
     * inside MEDIUM_TYPE_ENUM_2.
     */
    public static final String ETH_PORT_MEDIUM_TYPE_NOT_SUPPORTED =
        "/devmEthPortMediumType/notSupported";
    
    public static final String ETH_PORT_MEDIUM_TYPE_COPPER =
        "/devmEthPortMediumType/copper";
    
    public static final String ETH_PORT_MEDIUM_TYPE_FIBER =
        "/devmEthPortMediumType/fiber";
    
    public static final String ENT_ADMIN_STATE = "/devm/ports/port/adminState";
    
    public static final String TRANS_MODE_UNKNOWN = "/devmTransMode/unknown";
    
    public static final String TRANS_MODE_MULTI_MODE =
        "/devmTransMode/multiMode";
    
    public static final String TRANS_MODE_SINGLE_MODE =
        "/devmTransMode/singleMode";
    
    public static final String TRANS_MODE_COPPER_MODE =
        "/devmTransMode/copperMode";
    
    /**
     * The optical transmission mode sits under the opticalInfo container, and the TRANS_MODE_*
     * values map through OPT_TRANS_MODE_ENUM_2 under the key optTransMode. TRANS_MODE further down
     * is a different leaf, ethernetPort/transMode.
     */
    public static final String OPT_TRANSMODE =
        "/devm/ports/port/opticalInfo/optTransMode";
    
    public static final String PORT_TX_EN_DELAY =
        "/devm/ports/port/portTxEnDelay";
    
    public static final String OPTICAL_IS_EQUIPPED =
        "/devm/ports/port/opticalIsEquipped";
    
    public static final String PHYSICALBW = "/devm/ports/port/physicalbw";
    
    public static final String PORT = "/devm/ports/port";
    
    public static final String PORT_HARDTYPE =
        "/devm/ports/port/portHardType";
    
    /**
     * Port type schema values; each is paired with a Port.PORT_TYPE_ENUM constant in
     * PORT_TYPE_ENUM_2, so a new type needs a constant here and a row there.
     */
    public static final String PORT_TYPE_10GE = "/devmPortType/10GE";
    
    public static final String PORT_TYPE_10GF = "/devmPortType/10GF";
    
    public static final String PORT_TYPE_40GF = "/devmPortType/40GF";
    
    public static final String PORT_TYPE_CPOS = "/devmPortType/Cpos";
    
    public static final String PORT_TYPE_E1 = "/devmPortType/E1";
    
    public static final String PORT_TYPE_ETH = "/devmPortType/Eth";
    
    public static final String PORT_TYPE_GE = "/devmPortType/GE";
    
    public static final String PORT_TYPE_OTN = "/devmPortType/Otn";
    
    public static final String PORT_TYPE_POS = "/devmPortType/Pos";
    
    public static final String PORT_TYPE_ATM = "/devmPortType/ATM";
    
    public static final String PORT_TYPE_PHY_SERIAL =
        "/devmPortType/PhySerial";
    
    public static final String PORT_TYPE = "/devm/ports/port/portType";
    
    public static final String POSITION = "/devm/ports/port/position";
    
    public static final String PORT_LOOPBACK_MODE =
        "/devm/ports/port/loopbackMode";
    
    public static final String LOOP_BACK_STATE_NO_LOOPBACK =
        "/devmLoopBackState/noLoopback";
    
    public static final String LOOP_BACK_STATE_LOCAL_LOOPBACK =
        "/devmLoopBackState/localLoopback";
    
    public static final String LOOP_BACK_STATE_REMOTE_LOOPBACK =
        "/devmLoopBackState/remoteLoopback";
    
    /**
     * The clock leaf appears under four port kinds, and all four paths end in the segment clock,
     * which is the key the constructor uses for CLOCK_ENUM_2.
     */
    public static final String ETHERNETPORT_CLOCK =
        "/devm/ports/port/ethernetPort/ethWANAttr/clock";
    
    public static final String CPOSPORT_CLOCK =
        "/devm/ports/port/cposPort/clock";
    
    public static final String POSPORT_CLOCK =
        "/devm/ports/port/posPort/clock";
    
    public static final String E1T1PORT_CLOCK =
        "/devm/ports/port/e1t1Port/clock";
    
    public static final String CRC = "/devm/ports/port/posPort/crc";
    
    public static final String DUPLEX =
        "/devm/ports/port/ethernetPort/duplex";
    
    /**
     * These are bare node names for the Ethernet port variants and the ethernetPort container, not
     * slash-prefixed paths like the other constants.
     */
    public static final String ETH_FE_PORT = "ethFEPort";
    
    public static final String ETH_GE_PORT = "ethGEPort";
    
    public static final String ETH_GF_PORT = "ethGFPort";
    
    public static final String ETH_LAN_PORT = "ethLANPort";
    
    public static final String ETH_MGE_PORT = "ethMGEPort";
    
    public static final String ETH_WAN_PORT = "ethWANPort";
    
    public static final String ETHERNET_PORT = "ethernetPort";
    
    public static final String FLOWCTL =
        "/devm/ports/port/ethernetPort/flowctl";
    
    /**
     * Frame format occurs under four port kinds, and all four paths end in frameFormat, the single
     * key under which FRAME_FORMAT_ENUM_2 is registered. That table mixes the SDH/SONET values
     * with the crc4/no-crc4 values.
     */
    public static final String ETHERNETPORT_FRAMEFORMAT =
        "/devm/ports/port/ethernetPort/ethWANAttr/frameFormat";
    
    public static final String POSPORT_FRAMEFORMAT =
        "/devm/ports/port/posPort/frameFormat";
    
    public static final String CPOSPORT_FRAMEFORMAT =
        "/devm/ports/port/cposPort/frameFormat";
    
    public static final String E1T1PORT_FRAMEFORMAT =
        "/devm/ports/port/e1t1Port/frameFormat";
    
    /**
     * J0 and J1 mode, trace and value each exist for POS, CPOS and WAN Ethernet ports. Only the
     * mode leaves get enum tables; the trace and value leaves are not registered in the
     * constructor.
     */
    public static final String POSPORT_J0_MODE =
        "/devm/ports/port/posPort/j0Mode";
    
    public static final String CPOSPORT_J0_MODE =
        "/devm/ports/port/cposPort/j0Mode";
    
    public static final String ETHERNETPORT_J0_MODE =
        "/devm/ports/port/ethernetPort/ethWANAttr/j0Mode";
    
    public static final String POSPORT_J0_TRACE =
        "/devm/ports/port/posPort/j0Trace";
    
    public static final String CPOSPORT_J0_TRACE =
        "/devm/ports/port/cposPort/j0Trace";
    
    public static final String ETHERNETPORT_J0_TRACE =
        "/devm/ports/port/ethernetPort/ethWANAttr/j0Trace";
    
    public static final String POSPORT_J0_VALUE =
        "/devm/ports/port/posPort/j0Value";
    
    public static final String CPOSPORT_J0_VALUE =
        "/devm/ports/port/cposPort/j0Value";
    
    public static final String ETHERNETPORT_J0_VALUE =
        "/devm/ports/port/ethernetPort/ethWANAttr/j0Value";
    
    public static final String POSPORT_J1_MODE =
        "/devm/ports/port/posPort/j1Mode";
    
    public static final String CPOSPORT_J1_MODE =
        "/devm/ports/port/cposPort/j1Mode";
    
    public static final String ETHERNETPORT_J1_MODE =
        "/devm/ports/port/ethernetPort/ethWANAttr/j1Mode";
    
    public static final String POSPORT_J1_TRACE =
        "/devm/ports/port/posPort/j1Trace";
    
    public static final String CPOSPORT_J1_TRACE =
        "/devm/ports/port/cposPort/j1Trace";
    
    public static final String ETHERNETPORT_J1_TRACE =
        "/devm/ports/port/ethernetPort/ethWANAttr/j1Trace";
    
    public static final String POSPORT_J1_VALUE =
        "/devm/ports/port/posPort/j1Value";
    
    public static final String CPOSPORT_J1_VALUE =
        "/devm/ports/port/cposPort/j1Value";
    
    public static final String ETHERNETPORT_J1_VALUE =
        "/devm/ports/port/ethernetPort/ethWANAttr/j1Value";
    
    public static final String SPEED = "/devm/ports/port/ethernetPort/speed";
    
    public static final String LOOPBACK_MODE = "/devm/ports/port/loopbackMode";
    
    public static final String NEGOTIATION =
        "/devm/ports/port/ethernetPort/negotiation";
    
    public static final String TRANS_MODE =
        "/devm/ports/port/ethernetPort/transMode";
    
    public static final String DOWN_HOLD_TIME =
        "/devm/ports/port/ethernetPort/downHoldTime";
    
    public static final String UP_HOLD_TIME =
        "/devm/ports/port/ethernetPort/upHoldTime";
    
    public static final String POSPORT_SCRAMBLE =
        "/devm/ports/port/posPort/scramble";
    
    public static final String ETHERNETPORT_SCRAMBLE =
        "/devm/ports/port/ethernetPort/ethWANAttr/scramble";
    
    public static final String SPEED_SWITCH_MODE =
        "/devm/ports/port/ethernetPort/speedSwitchMode";
    
    public static final String PORT_SPEED =
        "/devm/ports/port/ethernetPort/portSpeed";
    
    public static final String NEGO_MODE =
        "/devm/ports/port/ethernetPort/negoMode";
    
    /**
     * The nego-mode, hold-up and combo-mode values below are schema enum paths converted with
     * getEnumStr, unlike the literal strings used for duplex or port speed.
     */
    public static final String NEGO_MODE_NA = "/devmnegoModeType/NA";
    
    public static final String NEGO_MODE_SLAVE = "/devmnegoModeType/Slave";
    
    public static final String NEGO_MODE_AUTO = "/devmnegoModeType/Auto";
    
    public static final String NEGO_MODE_MASTER = "/devmnegoModeType/Master";
    
    public static final String HOLD_UP = "/devm/ports/port/ethernetPort/"
        + "holdUp";
    
    public static final String HOLD_UP_ENABLED = "/devmHoldupType/enabled";
    
    public static final String HOLD_UP_DISABLED = "/devmHoldupType/disabled";
    
    public static final String COMBO_MODE =
        "/devm/ports/port/ethernetPort/comboMode";
    
    public static final String COMBO_MODE_AUTO = "/devmComboModeType/Auto";
    
    public static final String COMBO_MODE_COPPER =
        "/devmComboModeType/Copper";
    
    public static final String COMBO_MODE_FIBER = "/devmComboModeType/Fiber";
    
    public static final String CLOCK_TYPE_MASTER = "/devmSdhClockType/master";
    
    public static final String CLOCK_TYPE_SLAVE = "/devmSdhClockType/slave";
    
    /**
     * Each row is {schema-side string, Port.MEDIUM_TYPE_ENUM value}, with the strings taken from
     * getEnumStr on the devmEthPortMediumType paths above.
     */
    private static final Object[][] MEDIUM_TYPE_ENUM_2 = {
        {getEnumStr(ETH_PORT_MEDIUM_TYPE_NOT_SUPPORTED),
            Port.MEDIUM_TYPE_ENUM.NOT_SUPPORTED},
        {getEnumStr(ETH_PORT_MEDIUM_TYPE_COPPER),
            Port.MEDIUM_TYPE_ENUM.COPPER},
        {getEnumStr(ETH_PORT_MEDIUM_TYPE_FIBER),
            Port.MEDIUM_TYPE_ENUM.FIBER}};
    
    private static final Object[][] OPT_TRANS_MODE_ENUM_2 = {
        {getEnumStr(TRANS_MODE_UNKNOWN), Port.OPT_TRANS_MODE_ENUM.UNKNOWN},
        {getEnumStr(TRANS_MODE_MULTI_MODE),
            Port.OPT_TRANS_MODE_ENUM.MULTI_MODE},
        {getEnumStr(TRANS_MODE_SINGLE_MODE),
            Port.OPT_TRANS_MODE_ENUM.SINGLE_MODE},
        {getEnumStr(TRANS_MODE_COPPER_MODE),
            Port.OPT_TRANS_MODE_ENUM.COPPER_MODE}};
    
    /**
     * There are eleven rows, one for each PORT_TYPE_* constant. The 10GE, 10GF and 40GF members
     * carry a PORT_TYPE_ENUM_ prefix because Java identifiers cannot start with a digit.
     */
    private static final Object[][] PORT_TYPE_ENUM_2 = {
        {getEnumStr(PORT_TYPE_ETH), Port.PORT_TYPE_ENUM.ETH},
        {getEnumStr(PORT_TYPE_POS), Port.PORT_TYPE_ENUM.POS},
        {getEnumStr(PORT_TYPE_OTN), Port.PORT_TYPE_ENUM.OTN},
        {getEnumStr(PORT_TYPE_CPOS), Port.PORT_TYPE_ENUM.CPOS},
        {getEnumStr(PORT_TYPE_E1), Port.PORT_TYPE_ENUM.E1},
        {getEnumStr(PORT_TYPE_GE), Port.PORT_TYPE_ENUM.GE},
        {getEnumStr(PORT_TYPE_10GE), Port.PORT_TYPE_ENUM.PORT_TYPE_ENUM_10GE},
        {getEnumStr(PORT_TYPE_10GF), Port.PORT_TYPE_ENUM.PORT_TYPE_ENUM_10GF},
        {getEnumStr(PORT_TYPE_40GF), Port.PORT_TYPE_ENUM.PORT_TYPE_ENUM_40GF},
        {getEnumStr(PORT_TYPE_ATM), Port.PORT_TYPE_ENUM.ATM},
        {getEnumStr(PORT_TYPE_PHY_SERIAL), Port.PORT_TYPE_ENUM.PHY_SERIAL}};
    
    private static final Object[][] CLOCK_ENUM_2 = {
        {getEnumStr(CLOCK_TYPE_MASTER), Port.CLOCK_ENUM.MASTER},
        {getEnumStr(CLOCK_TYPE_SLAVE), Port.CLOCK_ENUM.SLAVE}};
    
    /**
     * The key loopbackMode used in the constructor is the last segment of both PORT_LOOPBACK_MODE
     * and LOOPBACK_MODE, which hold the same path.
     */
    private static final Object[][] PORT_LOOPBACKMODE_ENUM = {
        {getEnumStr(LOOP_BACK_STATE_NO_LOOPBACK),
            Port.PORT_LOOPBACK_ENUM.NOLOOPBACK},
        {getEnumStr(LOOP_BACK_STATE_LOCAL_LOOPBACK),
            Port.PORT_LOOPBACK_ENUM.LOCALLOOPBACK},
        {getEnumStr(LOOP_BACK_STATE_REMOTE_LOOPBACK),
            Port.PORT_LOOPBACK_ENUM.REMOTELOOPBACK}};
    
    /**
     * CRC width is matched as the literal strings 16 and 32, not through getEnumStr.
     */
    private static final Object[][] CRC_ENUM_2 = {
        {"16", Port.CRC_ENUM.CRC_ENUM_16},
        {"32", Port.CRC_ENUM.CRC_ENUM_32}};
    
    private static final Object[][] FLOWCTL_ENUM_2 = {
        {"allEnabled", Port.FLOWCTL_ENUM.ALL_ENABLED},
        {"receiveEnabled", Port.FLOWCTL_ENUM.RECEIVE_ENABLED},
        {"sendEnabled", Port.FLOWCTL_ENUM.SEND_ENABLED},
        {"allDisabled", Port.FLOWCTL_ENUM.ALL_DISABLED}};
    
    private static final Object[][] FRAME_FORMAT_ENUM_2 = {
        {"sdh", Port.FRAME_FORMAT_ENUM.SDH},
        {"sonet", Port.FRAME_FORMAT_ENUM.SONET},
        {"no-crc4", Port.FRAME_FORMAT_ENUM.NO_CRC4},
        {"crc4", Port.FRAME_FORMAT_ENUM.CRC4}};
    
    /**
     * The J0 and J1 tables use identical strings (1byte, 16byte, 64byte, peer) but different model
     * enums, so each leaf keeps its own table even though the text matches.
     */
    private static final Object[][] J0_MODE_ENUM_2 = {
        {"1byte", Port.J0_MODE_ENUM.J0_MODE_ENUM_1BYTE},
        {"16byte", Port.J0_MODE_ENUM.J0_MODE_ENUM_16BYTE},
        {"64byte", Port.J0_MODE_ENUM.J0_MODE_ENUM_64BYTE},
        {"peer", Port.J0_MODE_ENUM.PEER}};
    
    private static final Object[][] J1_MODE_ENUM_2 = {
        {"1byte", Port.J1_MODE_ENUM.J1_MODE_ENUM_1BYTE},
        {"16byte", Port.J1_MODE_ENUM.J1_MODE_ENUM_16BYTE},
        {"64byte", Port.J1_MODE_ENUM.J1_MODE_ENUM_64BYTE},
        {"peer", Port.J1_MODE_ENUM.PEER}};
    
    /**
     * Here enabled and disabled are literal strings, while HOLD_UP_ENUM_2 gets its strings from
     * getEnumStr on devmHoldupType paths, so the two tables need not agree on the text.
     */
    private static final Object[][] SCRAMBLE_ENUM_2 = {
        {"enabled", Port.SCRAMBLE_ENUM.ENABLED},
        {"disabled", Port.SCRAMBLE_ENUM.DISABLED}};
    
    /**
     * The schema string auto maps to DUPLEX_ENUM.NEGOTIATION, so the names differ on the two
     * sides. The same word auto also appears in SPEED_SWITCH_MODE_ENUM_2, mapped to a different
     * enum.
     */
    private static final Object[][] DUPLEX_ENUM_2 = {
        {"full", Port.DUPLEX_ENUM.FULL},
        {"half", Port.DUPLEX_ENUM.HALF},
        {"auto", Port.DUPLEX_ENUM.NEGOTIATION}};
    
    private static final Object[][] SPEED_SWITCH_MODE_ENUM_2 = {
        {"manual", Port.SPEED_SWITCH_MODE_ENUM.MANUAL},
        {"auto", Port.SPEED_SWITCH_MODE_ENUM.AUTO}};
    
    /**
     * Only 50GE and 100GE are listed, as literal strings.
     */
    private static final Object[][] PORT_SPEED_ENUM_2 = {
        {"50GE", Port.PORT_SPEED_ENUM.PORT_SPEED_ENUM_50GE},
        {"100GE", Port.PORT_SPEED_ENUM.PORT_SPEED_ENUM_100GE}};
    
    private static final Object[][] NEGO_MODE_ENUM_2 = {
        {getEnumStr(NEGO_MODE_NA), Port.NEGO_MODE_ENUM.NA},
        {getEnumStr(NEGO_MODE_SLAVE), Port.NEGO_MODE_ENUM.SLAVE},
        {getEnumStr(NEGO_MODE_AUTO), Port.NEGO_MODE_ENUM.AUTO},
        {getEnumStr(NEGO_MODE_MASTER), Port.NEGO_MODE_ENUM.MASTER}};
    
    private static final Object[][] HOLD_UP_ENUM_2 = {
        {getEnumStr(HOLD_UP_ENABLED), Port.HOLD_UP_ENUM.ENABLED},
        {getEnumStr(HOLD_UP_DISABLED), Port.HOLD_UP_ENUM.DISABLED}};
    
    private static final Object[][] COMBO_MODE_ENUM_2 = {
        {getEnumStr(COMBO_MODE_AUTO), Port.COMBO_MODE_ENUM.AUTO},
        {getEnumStr(COMBO_MODE_COPPER), Port.COMBO_MODE_ENUM.COPPER},
        {getEnumStr(COMBO_MODE_FIBER), Port.COMBO_MODE_ENUM.FIBER}};
    
    public AbstractPortMetaInfo()
    {
        // Keys are bare leaf names, the last path segment, for example portType for
        // /devm/ports/port/portType. A new enum leaf has to be registered here under that segment.
        enumMap.put("portType", PORT_TYPE_ENUM_2);
        enumMap.put("mediumType", MEDIUM_TYPE_ENUM_2);
        enumMap.put("optTransMode", OPT_TRANS_MODE_ENUM_2);
        // opticalIsEquipped takes the inherited boolean table from getBooleanEnum instead of a
        // table defined in this class.
        enumMap.put("opticalIsEquipped", getBooleanEnum());
        enumMap.put("loopbackMode", PORT_LOOPBACKMODE_ENUM);
        enumMap.put("flowctl", FLOWCTL_ENUM_2);
        enumMap.put("j0Mode", J0_MODE_ENUM_2);
        enumMap.put("j1Mode", J1_MODE_ENUM_2);
        enumMap.put("clock", CLOCK_ENUM_2);
        enumMap.put("scramble", SCRAMBLE_ENUM_2);
        enumMap.put("frameFormat", FRAME_FORMAT_ENUM_2);
        enumMap.put("crc", CRC_ENUM_2);
        enumMap.put("duplex", DUPLEX_ENUM_2);
        enumMap.put("speedSwitchMode", SPEED_SWITCH_MODE_ENUM_2);
        enumMap.put("portSpeed", PORT_SPEED_ENUM_2);
        enumMap.put("negoMode", NEGO_MODE_ENUM_2);
        enumMap.put("holdUp", HOLD_UP_ENUM_2);
        enumMap.put("comboMode", COMBO_MODE_ENUM_2);
        // defaultValueMap gets an autoboxed Integer 0 for portType, the only default set in this
        // class.
        defaultValueMap.put("portType", 0);
        
        // ENT_CLASS_VALUES declares only CMU and CMUMODULE, so PORT is inherited from
        // ENT_CLASS_VALUES_PUB or above and is reached through AbstractPhyEntityMetaInfo.
        addEntClazz(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.PORT);
    }
    
}
