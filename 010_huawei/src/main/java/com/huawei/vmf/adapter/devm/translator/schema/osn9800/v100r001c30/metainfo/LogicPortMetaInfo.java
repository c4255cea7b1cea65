/*
 * Supplies translation metadata for logical port records. It holds the schema paths of logical
 * port fields and the enumeration paths for port type, clock type, Ethernet medium type and
 * transmission mode, and it pairs each enumeration path with the inventory model value it should
 * become. The pairings are static two-column tables built once at class load. The constructor
 * registers most of them in the inherited enumMap under model field names, sets a default port
 * type and adds the port entity class, so an instance is ready once it is constructed.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

import com.huawei.vmf.adapter.fservice.inventory.model.Port;

public class LogicPortMetaInfo extends LogicEntityMetaInfo {
	/**
	 * Schema paths of logical port fields, all under /devm/logicPorts/logicPort.
	 */
	public static final String ENT_INDEX = "/devm/logicPorts/logicPort/entIndex";
	public static final String PORT = "/devm/logicPorts/logicPort";
	public static final String PORT_TYPE = "/devm/logicPorts/logicPort/portType";
	public static final String PORT_LEVEL = "/devm/logicPorts/logicPort/portLevel";

	/**
	 * Enumeration paths for port types. Each one also has a row in PORT_TYPE_ENUM_2, where it is
	 * paired with an integer code, so a new type needs both a constant here and a row there.
	 */
	public static final String portType_oport = "/devmPortType/oport";
	public static final String portType_eport = "/devmPortType/eport";
	public static final String portType_eooport = "/devmPortType/eooport";
	public static final String portType_cbwport = "/devmPortType/cbwport";
	public static final String portType_ccport = "/devmPortType/ccport";
	public static final String portType_lcport = "/devmPortType/lcport";
	public static final String portType_ceport = "/devmPortType/ceport";
	public static final String portType_lbwport = "/devmPortType/lbwport";
	public static final String portType_lcport_fixed = "/devmPortType/lcport-fixed";
	public static final String portType_voaport = "/devmPortType/voaport";
	public static final String portType_cfp4x10g = "/devmPortType/cfp4x10g";
	public static final String portType_cfp4x25g = "/devmPortType/cfp4x25g";
	public static final String portType_cfp4x28g = "/devmPortType/cfp4x28g";
	public static final String portType_cfp10x10g = "/devmPortType/cfp10x10g";
	public static final String portType_cxp10x10g = "/devmPortType/cxp10x10g";
	public static final String portType_qsfp4x28g = "/devmPortType/qsfp4x28g";
	public static final String portType_qsfp4x10g = "/devmPortType/qsfp4x10g";
	public static final String portType_qsfp4x25g = "/devmPortType/qsfp4x25g";
	public static final String portType_lane8x56g = "/devmPortType/lane8x56g";
	public static final String portType_lane4x112g = "/devmPortType/lane4x112g";
	public static final String portType_lane4x56g = "/devmPortType/lane4x56g";
	public static final String portType_sfp28port = "/devmPortType/sfp28port";
	public static final String portType_unknow = "/devmPortType/unknow";
	public static final String portType_otnfixlport = "/devmPortType/otnfixlport";
	
	public static final String POSITION = "/devm/logicPorts/logicPort/position";
	public static final String ENT_SERIALNO = "/devm/logicPorts/logicPort/entSerialNo";

	/**
	 * Clock type paths; CLOCK_ENUM_2 has rows for just these two.
	 */
	public static final String clockType_master = "/devmSdhClockType/master";
	public static final String clockType_slave = "/devmSdhClockType/slave";

	public static final String ethPortMediumType_notSupported = "/devmEthPortMediumType/notSupported";
	public static final String ethPortMediumType_copper = "/devmEthPortMediumType/copper";
	public static final String ethPortMediumType_fiber = "/devmEthPortMediumType/fiber";

	/**
	 * Transmission mode paths; OpticalInfoMetaInfo declares the same four strings for its own
	 * table.
	 */
	public static final String transMode_copperMode = "/devmTransMode/copperMode";
	public static final String transMode_multiMode = "/devmTransMode/multiMode";
	public static final String transMode_singleMode = "/devmTransMode/singleMode";
	public static final String transMode_unknown = "/devmTransMode/unknown";

	/**
	 * Each row pairs the getEnumStr form of a clock type path with the matching Port.CLOCK_ENUM
	 * value, computed once when the class loads.
	 */
	private static final Object[][] CLOCK_ENUM_2 = new Object[][] { 
		{ getEnumStr(LogicPortMetaInfo.clockType_master), Port.CLOCK_ENUM.MASTER }, 
		{ getEnumStr(LogicPortMetaInfo.clockType_slave), Port.CLOCK_ENUM.SLAVE } };

	private static final Object[][] MEDIUM_TYPE_ENUM_2 = new Object[][] { 
		{ getEnumStr(LogicPortMetaInfo.ethPortMediumType_notSupported),
					Port.MEDIUM_TYPE_ENUM.NOT_SUPPORTED }, 
		{ getEnumStr(LogicPortMetaInfo.ethPortMediumType_copper), Port.MEDIUM_TYPE_ENUM.COPPER },
		{ getEnumStr(LogicPortMetaInfo.ethPortMediumType_fiber), Port.MEDIUM_TYPE_ENUM.FIBER }};
	
	/**
	 * Covers the same four modes as the optical info table, but it maps them to
	 * Port.OPT_TRANS_MODE_ENUM rather than to OpticalInfo's enum.
	 */
	private static final Object[][] OPT_TRANS_MODE_ENUM_2 = new Object[][] { 
		{ getEnumStr(LogicPortMetaInfo.transMode_unknown),Port.OPT_TRANS_MODE_ENUM.UNKNOWN }, 
		{ getEnumStr(LogicPortMetaInfo.transMode_multiMode), Port.OPT_TRANS_MODE_ENUM.MULTI_MODE },
		{ getEnumStr(LogicPortMetaInfo.transMode_singleMode), Port.OPT_TRANS_MODE_ENUM.SINGLE_MODE },
		{ getEnumStr(LogicPortMetaInfo.transMode_copperMode), Port.OPT_TRANS_MODE_ENUM.COPPER_MODE }};
	
	/**
	 * Maps port type paths to plain integer codes rather than to model enum constants. The codes
	 * are not unique: lcport and otnfixlport both give 8, so a code alone does not identify its
	 * path. Rows are not in code order (cfp4x28g with 22 sits before cfp10x10g with 18).
	 */
	private static final Object[][] PORT_TYPE_ENUM_2 = new Object[][] { 
		{ getEnumStr(LogicPortMetaInfo.portType_oport),1 }, 
		{ getEnumStr(LogicPortMetaInfo.portType_eport),2 }, 
		{ getEnumStr(LogicPortMetaInfo.portType_eooport),82 }, 
		{ getEnumStr(LogicPortMetaInfo.portType_cbwport),6 }, 
		{ getEnumStr(LogicPortMetaInfo.portType_ccport),7 }, 
		{ getEnumStr(LogicPortMetaInfo.portType_lcport),8 }, 
		{ getEnumStr(LogicPortMetaInfo.portType_otnfixlport),8 }, 
		{ getEnumStr(LogicPortMetaInfo.portType_ceport),9 },
		{ getEnumStr(LogicPortMetaInfo.portType_lbwport),10 },
		{ getEnumStr(LogicPortMetaInfo.portType_lcport_fixed),11 }, 
		{ getEnumStr(LogicPortMetaInfo.portType_voaport),12 }, 
		{ getEnumStr(LogicPortMetaInfo.portType_cfp4x10g),16 }, 
		{ getEnumStr(LogicPortMetaInfo.portType_cfp4x25g),17 },
		{ getEnumStr(LogicPortMetaInfo.portType_cfp4x28g),22 }, 
		{ getEnumStr(LogicPortMetaInfo.portType_cfp10x10g),18 }, 
		{ getEnumStr(LogicPortMetaInfo.portType_cxp10x10g),19 }, 
		{ getEnumStr(LogicPortMetaInfo.portType_qsfp4x28g),24 }, 
		{ getEnumStr(LogicPortMetaInfo.portType_qsfp4x10g),25 }, 
		{ getEnumStr(LogicPortMetaInfo.portType_qsfp4x25g),29 },
		{ getEnumStr(LogicPortMetaInfo.portType_lane8x56g),37 }, 
		{ getEnumStr(LogicPortMetaInfo.portType_lane4x112g),38 },
		{ getEnumStr(LogicPortMetaInfo.portType_lane4x56g),39 },
		{ getEnumStr(LogicPortMetaInfo.portType_sfp28port),42 }, 
		{ getEnumStr(LogicPortMetaInfo.portType_unknow),254 } };

	/**
	 * Stores the same static array references in each instance's maps, so editing a table row
	 * would show up in every instance. opticalIsEquipped uses the inherited getBooleanEnum table
	 * instead of one declared here.
	 */
	public LogicPortMetaInfo() {

		enumMap.put("portType", PORT_TYPE_ENUM_2);
		enumMap.put("mediumType", MEDIUM_TYPE_ENUM_2);
		enumMap.put("optTransMode", OPT_TRANS_MODE_ENUM_2);
		enumMap.put("opticalIsEquipped", getBooleanEnum());
		// The default for portType comes from Port.PORT_TYPE_ENUM, not from the integer codes in
		// PORT_TYPE_ENUM_2.
		defaultValueMap.put("portType", Port.PORT_TYPE_ENUM.ETH);
		addEntClazz(ENT_CLASS_VALUES.PORT);
	}

}
