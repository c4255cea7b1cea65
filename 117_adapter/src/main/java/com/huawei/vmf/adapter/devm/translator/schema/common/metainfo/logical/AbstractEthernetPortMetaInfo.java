/*
 * Declares the attribute and value-type paths of an Ethernet port, plus tables that turn each
 * enumerated value, via the inherited getEnumStr, into an EthernetPort model constant. The seven
 * tables are built by static initialisers in textual order, and the public getters hand out
 * shallow clones of them. The constructor can only run once every static field is set. It
 * registers each table in the inherited enumMap under the attribute's short name. It also puts
 * default constants for fecMode, optSignalMode and supPortModeCfg into the inherited
 * defaultValueMap.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;

public class AbstractEthernetPortMetaInfo extends AbstractSchemaMetaInfoService {

    // common
    public static final String ETHERNET_PORT = "/devm/ports/port/ethernetPort";
    /**
     * This is the same path string as POSITION in AbstractFlexEPortMetaInfo, and it sits directly
     * under port rather than under ethernetPort.
     */
    public static final String POSITION = "/devm/ports/port/position";

    // negotiation
    public static final String NEGOTIATION = "/devm/ports/port/ethernetPort/negotiation";
    public static final String NEGOTIATION_ENABLED = "/devmEthernetportNegotiationType/enabled";
    public static final String NEGOTIATION_DISABLED = "/devmEthernetportNegotiationType/disabled";

    // speed
    public static final String SPEED = "/devm/ports/port/ethernetPort/speed";

    /**
     * CLIENT_ID through RX_RATE are plain attribute paths; this class registers no table or
     * default for them, so they carry no enum mapping here.
     */
    public static final String CLIENT_ID = "/devm/ports/port/ethernetPort/ClientID";

    public static final String RECV_CLIENT_ID = "/devm/ports/port/ethernetPort/RecvClientID";

    public static final String TX_RATE = "/devm/ports/port/ethernetPort/txRate";

    public static final String RX_RATE = "/devm/ports/port/ethernetPort/rxRate";

    public static final String SPEED_10M = "/devmEthernetportSpeedType/10M";

    public static final String SPEED_100M = "/devmEthernetportSpeedType/100M";

    public static final String SPEED_155M = "/devmEthernetportSpeedType/155M";

    public static final String SPEED_622M = "/devmEthernetportSpeedType/622M";

    public static final String SPEED_1000M = "/devmEthernetportSpeedType/1000M";

    public static final String SPEED_2500M = "/devmEthernetportSpeedType/2500M";

    public static final String SPEED_10G = "/devmEthernetportSpeedType/10G";

    public static final String SPEED_40G = "/devmEthernetportSpeedType/40G";

    public static final String SPEED_100G = "/devmEthernetportSpeedType/100G";

    public static final String SPEED_400G = "/devmEthernetportSpeedType/400G";

    public static final String SPEED_50G = "/devmEthernetportSpeedType/50G";
    /**
     * This value maps to SPEED_ENUM.AUTO, the only speed row that does not name a rate.
     */
    public static final String SPEED_AUTO = "/devmEthernetportSpeedType/auto";

    // duplex

    public static final String DUPLEX = "/devm/ports/port/ethernetPort/duplex";

    public static final String DUPLEX_HALF = "/devmEthernetportDuplexType/half";

    public static final String DUPLEX_FULL = "/devmEthernetportDuplexType/full";

    public static final String DUPLEX_AUTO = "/devmEthernetportDuplexType/auto";

    // transMode
    public static final String TRANSMODE = "/devm/ports/port/ethernetPort/transMode";
    /**
     * Declared among the transMode constants, but it is a separate attribute path with no table or
     * default of its own.
     */
    public static final String TX_POWER_TARGET_VALUE = "/devm/ports/port/ethernetPort/txPowerTargetValue";
    public static final String TRANSMODE_LANMODE = "/devmEthernetportTransModeType/lanMode";
    public static final String TRANSMODE_WANMODE = "/devmEthernetportTransModeType/wanMode";

    /**
     * These value types differ from the two above: their rows in TRANSMODE_ENUM resolve to
     * DEVM_PORT_LAN_WAN_MODE_TYPE constants rather than TRANS_MODE_ENUM ones.
     */
    public static final String PTN_TRANSMODE_LANMODE = "/devmPortLanWanModeType/lanMode";
    public static final String PTN_TRANSMODE_OTNMODE = "/devmPortLanWanModeType/otnMode";

    // fecMode
    public static final String FEC_MODE = "/devm/ports/port/ethernetPort/fecMode";

    public static final String FEC_MODE_STANDARD = "/devmFecModeType/standard";

    public static final String FEC_MODE_NONO = "/devmFecModeType/none";

    public static final String FEC_MODE_ENHANCED = "/devmFecModeType/enhanced";

    public static final String FEC_MODE_LHAUL_SD = "/devmFecModeType/lhaul-sd";

    // portModeCfg

    public static final String SUP_PORT_MODE_CFG = "/devm/ports/port/ethernetPort/supPortModeCfg";

    /**
     * Values of the supPortModeCfg attribute. In PORT_ONT_CFG_ENUM, supported maps to SUPPORT and
     * notSupported to NOT_SUPPORT, and NOT_SUPPORT is also the registered default.
     */
    public static final String PORT_OTN_CAN_CFG = "/devmSupportMode/supported";

    public static final String PORT_OTN_CAN_NOT_CFG = "/devmSupportMode/notSupported";

    // optSignalMode
    public static final String OPT_SIGNAL_MODE = "/devm/ports/port/EthernetPort/optSignalMode";

    /**
     * The two values of OPT_SIGNAL_MODE; the constructor registers DQPSK as its default.
     */
    public static final String DevmOptSignalModeType_DQPSK = "/devmOptSignalModeType/dqpsk";

    public static final String DevmOptSignalModeType_QPSK = "/devmOptSignalModeType/qpsk";


    // fecMode
    private static final Object[][] FEC_MODE_ENUM = {
    	{getEnumStr(FEC_MODE_STANDARD), EthernetPort.DEVM_FEC_MODE_TYPE.STANDARD},
        {getEnumStr(FEC_MODE_NONO), EthernetPort.DEVM_FEC_MODE_TYPE.NONE},
        {getEnumStr(FEC_MODE_ENHANCED), EthernetPort.DEVM_FEC_MODE_TYPE.ENHANCED},
        {getEnumStr(FEC_MODE_LHAUL_SD), EthernetPort.DEVM_FEC_MODE_TYPE.LHAUL_SD},
    };

    /**
     * clone() on an Object[][] copies only the outer array. The caller can reorder or drop rows
     * without touching FEC_MODE_ENUM, but writing into a row changes the shared table.
     */
    public static Object[][] getFecModeEnum() {
		return FEC_MODE_ENUM.clone();
	}


    /**
     * This returns a field declared further down, which a method body may do. No static
     * initialiser calls this method, so the field is already set whenever it runs.
     */
    public static Object[][] getOptSignalModeEnum() {
		return OPT_SIGNAL_MODE_ENUM_2.clone();
	}

    /**
     * Returns a shallow copy of PORT_ONT_CFG_ENUM; the constructor registers that copy under the
     * supPortModeCfg key.
     */
    public static Object[][] getPortOntCfgEnum() {
		return PORT_ONT_CFG_ENUM.clone();
	}

	private static final Object[][] OPT_SIGNAL_MODE_ENUM_2 = {
        {getEnumStr(DevmOptSignalModeType_DQPSK), EthernetPort.OPT_SIGNAL_MODE_ENUM.DQPSK},
        {getEnumStr(DevmOptSignalModeType_QPSK), EthernetPort.OPT_SIGNAL_MODE_ENUM.QPSK}};




    // portOntEnum
    private static final Object[][] PORT_ONT_CFG_ENUM = {
    	{getEnumStr(PORT_OTN_CAN_CFG), EthernetPort.DEVM_SUPPORT_MODE.SUPPORT},
        {getEnumStr(PORT_OTN_CAN_NOT_CFG), EthernetPort.DEVM_SUPPORT_MODE.NOT_SUPPORT},
    };


    // negotiation
    private static final Object[][] NEGOTIATION_ENUM_2 = {
        {getEnumStr(NEGOTIATION_ENABLED), EthernetPort.NEGOTIATION_ENUM.ENABLED},
        {getEnumStr(NEGOTIATION_DISABLED), EthernetPort.NEGOTIATION_ENUM.DISABLED}};


    /**
     * Follows the same shallow-copy rule as getFecModeEnum: rows stay shared with
     * NEGOTIATION_ENUM_2.
     */
    public static Object[][] getNegotiationEnum() {
		return NEGOTIATION_ENUM_2.clone();
	}


	// speed
    private static final Object[][] SPEED_ENUM_2 = {
        {getEnumStr(SPEED_10M), EthernetPort.SPEED_ENUM.SPEED_ENUM_10_M},

        {getEnumStr(SPEED_100M), EthernetPort.SPEED_ENUM.SPEED_ENUM_100_M},

        {getEnumStr(SPEED_1000M), EthernetPort.SPEED_ENUM.SPEED_ENUM_1000_M},

        {getEnumStr(SPEED_10G), EthernetPort.SPEED_ENUM.SPEED_ENUM_10_G},

        {getEnumStr(SPEED_AUTO), EthernetPort.SPEED_ENUM.AUTO},
        {getEnumStr(SPEED_155M), EthernetPort.SPEED_ENUM.SPEED_ENUM_155_M},
        {getEnumStr(SPEED_622M), EthernetPort.SPEED_ENUM.SPEED_ENUM_622_M},
        {getEnumStr(SPEED_2500M), EthernetPort.SPEED_ENUM.SPEED_ENUM_2500_M},
        {getEnumStr(SPEED_40G), EthernetPort.SPEED_ENUM.SPEED_ENUM_40_G},
        {getEnumStr(SPEED_100G), EthernetPort.SPEED_ENUM.SPEED_ENUM_100_G},
        {getEnumStr(SPEED_400G), EthernetPort.SPEED_ENUM.SPEED_ENUM_400_G},
        {getEnumStr(SPEED_50G), EthernetPort.SPEED_ENUM.SPEED_ENUM_50_G}};



    /**
     * Each of the twelve SPEED_* value paths appears in exactly one of the twelve rows, though the
     * row order differs from the declaration order.
     */
    public static Object[][] getSpeedEnum() {
		return SPEED_ENUM_2.clone();
	}





	// duplex
    private static final Object[][] DUPLEX_ENUM_2 = {
        {getEnumStr(DUPLEX_HALF), EthernetPort.DUPLEX_ENUM.HALF},
        {getEnumStr(DUPLEX_FULL), EthernetPort.DUPLEX_ENUM.FULL},
        {getEnumStr(DUPLEX_AUTO), EthernetPort.DUPLEX_ENUM.AUTO}};


    public static Object[][] getDuplexEnum() {
		return DUPLEX_ENUM_2.clone();
	}

	/**
	 * This is the only table without a getter. The constructor stores this array itself, so all
	 * instances share its outer array as well as its rows.
	 */
	private static final Object[][] TRANSMODE_ENUM = {
        {getEnumStr(TRANSMODE_LANMODE), EthernetPort.TRANS_MODE_ENUM.LAN_MODE},
        {getEnumStr(TRANSMODE_WANMODE), EthernetPort.TRANS_MODE_ENUM.WAN_MODE},
        {getEnumStr(PTN_TRANSMODE_LANMODE), EthernetPort.DEVM_PORT_LAN_WAN_MODE_TYPE.LAN_MODE},
        {getEnumStr(PTN_TRANSMODE_OTNMODE), EthernetPort.DEVM_PORT_LAN_WAN_MODE_TYPE.OTN_MODE}};

    /**
     * Every enumMap key equals the last segment of its attribute path. Each new instance receives
     * fresh outer arrays for six tables and the shared TRANSMODE_ENUM for the seventh.
     */
    public AbstractEthernetPortMetaInfo() {

        enumMap.put("negotiation", getNegotiationEnum());
        enumMap.put("speed", getSpeedEnum());
        enumMap.put("duplex", getDuplexEnum());
        enumMap.put("transMode", TRANSMODE_ENUM);

		enumMap.put("fecMode", getFecModeEnum());

		enumMap.put("optSignalMode", getOptSignalModeEnum());

        enumMap.put("supPortModeCfg", getPortOntCfgEnum());
        // Defaults are set only for fecMode, optSignalMode and supPortModeCfg; negotiation, speed,
        // duplex and transMode get none here.
        defaultValueMap.put("fecMode", EthernetPort.DEVM_FEC_MODE_TYPE.STANDARD);

        defaultValueMap.put("optSignalMode", EthernetPort.OPT_SIGNAL_MODE_ENUM.DQPSK);

        defaultValueMap.put("supPortModeCfg", EthernetPort.DEVM_SUPPORT_MODE.NOT_SUPPORT);
    }

}
