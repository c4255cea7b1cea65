/*
 * Supplies translation metadata for the optical module information under a port. It holds schema
 * paths for optical fields such as wavelength, power thresholds, ALS settings and connector type,
 * plus enumeration paths for optical type, connector type, direction type, transmission mode, ALS
 * state and ALS enable state. Each enumeration is a static two-column table that pairs the
 * getEnumStr form of a path with an OpticalInfo enum value or, for two ALS enable states, a plain
 * Integer. The constructor registers six tables in the inherited enumMap under model field names
 * and sets defaults. The tables are built once at class load and shared by all instances.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;

public class OpticalInfoMetaInfo extends AbstractSchemaMetaInfoService {
	/**
	 * Schema paths of optical info fields, all under /devm/ports/port/opticalInfo rather than the
	 * logical port subtree that LogicPortMetaInfo uses.
	 */
	public static final String OPTICAL_INFO = "/devm/ports/port/opticalInfo";
	public static final String OPITCAL_WAVE_LENGTH = "/devm/ports/port/opticalInfo/waveLength";
	/**
	 * Receive and transmit thresholds: a high and a low alarm and warning for each direction, one
	 * path apiece, with no enumeration table in this class.
	 */
	public static final String OPTICAL_RX_HIGH_ALARM = "/devm/ports/port/opticalInfo/optRxHighAlarm";
	public static final String OPTICAL_RX_HIGH_WARN = "/devm/ports/port/opticalInfo/optRxHighWarn";
	public static final String OPTICAL_RX_LOW_ALARM = "/devm/ports/port/opticalInfo/optRxLowAlarm";
	public static final String OPTICAL_RX_LOW_WARN = "/devm/ports/port/opticalInfo/optRxLowWarn";
	public static final String OPTICAL_TX_HIGH_ALARM = "/devm/ports/port/opticalInfo/optTxHighAlarm";
	public static final String OPTICAL_TX_HIGH_WARN = "/devm/ports/port/opticalInfo/optTxHighWarn";
	public static final String OPTICAL_TX_LOW_ALARM = "/devm/ports/port/opticalInfo/optTxLowAlarm";
	public static final String OPTICAL_TX_LOW_WARN = "/devm/ports/port/opticalInfo/optTxLowWarn";
	public static final String OPTICAL_TXPOWER = "/devm/ports/port/opticalInfo/txPower";
	public static final String OPTICAL_TRANS_MODE = "/devm/ports/port/opticalInfo/optTransMode";
	public static final String OPTICAL_TRANS_DISTANCE = "/devm/ports/port/opticalInfo/transDistance";
	public static final String OPTICAL_TRANSBW = "/devm/ports/port/opticalInfo/transBW";
	public static final String OPTICAL_FIBER_TYPE = "/devm/ports/port/opticalInfo/opticalFiberType";
	public static final String OPTICAL_TYPE = "/devm/ports/port/opticalInfo/opticalType";
	
	/**
	 * Optical type paths, each paired in OPTICAL_TYPE_ENUM_2 with the OpticalInfo value of the
	 * same name.
	 */
	public static final String OpticaType_UNKNOWN = "/devmOpticalType/unknown";
	public static final String OpticaType_SC = "/devmOpticalType/sc";
	public static final String OpticaType_GBIC = "/devmOpticalType/gbic";
	public static final String OpticaType_ESFP = "/devmOpticalType/esfp";
	public static final String OpticaType_COPPER = "/devmOpticalType/copper";
	public static final String OpticaType_XFP = "/devmOpticalType/xfp";
	public static final String OpticaType_XENPAK = "/devmOpticalType/xenpak";
	public static final String OpticaType_TRANSPONDER = "/devmOpticalType/transponder";
	public static final String OpticaType_CFP = "/devmOpticalType/cfp";

	/**
	 * The first three rows use the class-qualified constant names and the rest use bare ones. Both
	 * forms refer to the same static fields, so the mix changes nothing.
	 */
	private static final Object[][] OPTICAL_TYPE_ENUM_2 = new Object[][] { 
		{ getEnumStr(OpticalInfoMetaInfo.OpticaType_UNKNOWN), OpticalInfo.OPTICAL_TYPE_ENUM.UNKNOWN }, 
		{ getEnumStr(OpticalInfoMetaInfo.OpticaType_SC), OpticalInfo.OPTICAL_TYPE_ENUM.SC },
		{ getEnumStr(OpticalInfoMetaInfo.OpticaType_GBIC), OpticalInfo.OPTICAL_TYPE_ENUM.GBIC },
		{ getEnumStr(OpticaType_ESFP), OpticalInfo.OPTICAL_TYPE_ENUM.ESFP },
		{ getEnumStr(OpticaType_COPPER), OpticalInfo.OPTICAL_TYPE_ENUM.COPPER },
		{ getEnumStr(OpticaType_XFP), OpticalInfo.OPTICAL_TYPE_ENUM.XFP },
		{ getEnumStr(OpticaType_XENPAK), OpticalInfo.OPTICAL_TYPE_ENUM.XENPAK },
		{ getEnumStr(OpticaType_TRANSPONDER), OpticalInfo.OPTICAL_TYPE_ENUM.TRANSPONDER },
		{ getEnumStr(OpticaType_CFP), OpticalInfo.OPTICAL_TYPE_ENUM.CFP }};

	/**
	 * The direction type field path is declared with its enumeration values rather than with the
	 * other field paths above.
	 */
	public static final String OPT_DIRECTION_TYPE = "/devm/ports/port/opticalInfo/optDirectionType";
	public static final String optDirectionType_NOT_SUPPORTED = "/devmOptDirectionType/notSupported";
	public static final String optDirectionType_TWO_FIBER_BIDIRECTION = "/devmOptDirectionType/twoFiberBidirection";
	public static final String optDirectionType_ONE_FIBER_BIDIRECTION = "/devmOptDirectionType/oneFiberBidirection";
	public static final String optDirectionType_TWO_FIBER_TWO_PORT_BIDIRECTION = "/devmOptDirectionType/twoFiberTwoPortBidirection";
	
	/**
	 * Pairs each direction type path with the OpticalInfo value of the same name; NOT_SUPPORTED is
	 * also the default the constructor sets.
	 */
	private static final Object[][] OPT_DIRECTION_TYPE_ENUM_2 = new Object[][] { 
		{ getEnumStr(OpticalInfoMetaInfo.optDirectionType_NOT_SUPPORTED), OpticalInfo.OPT_DIRECTION_TYPE_ENUM.NOT_SUPPORTED }, 
		{ getEnumStr(OpticalInfoMetaInfo.optDirectionType_TWO_FIBER_BIDIRECTION), OpticalInfo.OPT_DIRECTION_TYPE_ENUM.TWO_FIBER_BIDIRECTION },
		{ getEnumStr(OpticalInfoMetaInfo.optDirectionType_ONE_FIBER_BIDIRECTION), OpticalInfo.OPT_DIRECTION_TYPE_ENUM.ONE_FIBER_BIDIRECTION },
		{ getEnumStr(OpticalInfoMetaInfo.optDirectionType_TWO_FIBER_TWO_PORT_BIDIRECTION), OpticalInfo.OPT_DIRECTION_TYPE_ENUM.TWO_FIBER_TWO_PORT_BIDIRECTION } };
	
	/**
	 * Connector type paths. Their final segments mix underscores, camel case and a hyphen (mt-rj),
	 * and each is kept exactly as written; fiberJack, for example, pairs with FIBER_JACK.
	 */
	public static final String OpticalFiberType_UNKNOWN = "/devmOpticalFiberType/unknown";
	public static final String OpticalFiberType_SC = "/devmOpticalFiberType/sc";
	public static final String OpticalFiberType_STYLE_1_COPPER_CONNECTOR = "/devmOpticalFiberType/style_1_copper_connector";
	public static final String OpticalFiberType_STYLE_2_COPPER_CONNECTOR = "/devmOpticalFiberType/style_2_copper_connector";
	public static final String OpticalFiberType_BNC_TNC = "/devmOpticalFiberType/bnc_tnc";
	public static final String OpticalFiberType_COAXIAL_HEADERS = "/devmOpticalFiberType/coaxial_headers";
	public static final String OpticalFiberType_FIBERJACK = "/devmOpticalFiberType/fiberJack";
	public static final String OpticalFiberType_LC = "/devmOpticalFiberType/lc";
	public static final String OpticalFiberType_MT_RJ = "/devmOpticalFiberType/mt-rj";
	public static final String OpticalFiberType_MU = "/devmOpticalFiberType/mu";
	public static final String OpticalFiberType_SG = "/devmOpticalFiberType/sg";
	public static final String OpticalFiberType_OPTICAL_PIGTAIL = "/devmOpticalFiberType/optical_pigtail";
	public static final String OpticalFiberType_HSSDC_II = "/devmOpticalFiberType/hssdcII";
	public static final String OpticalFiberType_COPPER_PIGTAIL = "/devmOpticalFiberType/copper_pigtail";
	
	
	/**
	 * Fourteen connector types, one row each. The trailing comma after the last row is legal in a
	 * Java array initializer and adds no element.
	 */
	private static final Object[][] OPTICAL_FIBER_TYPE_ENUM_2 = new Object[][] { 
		{ getEnumStr(OpticalInfoMetaInfo.OpticalFiberType_UNKNOWN), OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.UNKNOWN }, 
		{ getEnumStr(OpticalInfoMetaInfo.OpticalFiberType_SC), OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.SC },
		{ getEnumStr(OpticalInfoMetaInfo.OpticalFiberType_STYLE_1_COPPER_CONNECTOR), OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.STYLE_1_COPPER_CONNECTOR },
		{ getEnumStr(OpticalInfoMetaInfo.OpticalFiberType_STYLE_2_COPPER_CONNECTOR), OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.STYLE_2_COPPER_CONNECTOR },
		{ getEnumStr(OpticalInfoMetaInfo.OpticalFiberType_BNC_TNC), OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.BNC_TNC },
		{ getEnumStr(OpticalInfoMetaInfo.OpticalFiberType_COAXIAL_HEADERS), OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.COAXIAL_HEADERS },
		{ getEnumStr(OpticalInfoMetaInfo.OpticalFiberType_FIBERJACK), OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.FIBER_JACK },
		{ getEnumStr(OpticalInfoMetaInfo.OpticalFiberType_LC), OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.LC },
		{ getEnumStr(OpticalInfoMetaInfo.OpticalFiberType_MT_RJ), OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.MT_RJ },
		{ getEnumStr(OpticalInfoMetaInfo.OpticalFiberType_MU), OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.MU },
		{ getEnumStr(OpticalInfoMetaInfo.OpticalFiberType_SG), OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.SG },
		{ getEnumStr(OpticalInfoMetaInfo.OpticalFiberType_OPTICAL_PIGTAIL), OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.OPTICAL_PIGTAIL },
		{ getEnumStr(OpticalInfoMetaInfo.OpticalFiberType_HSSDC_II), OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.HSSDC_II },
		{ getEnumStr(OpticalInfoMetaInfo.OpticalFiberType_COPPER_PIGTAIL), OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.COPPER_PIGTAIL }, };

	/**
	 * The same four strings as the transMode constants in LogicPortMetaInfo.
	 */
	public static final String OpticalTransMode_UNKNOWN = "/devmTransMode/unknown";
	public static final String OpticalTransMode_MULTIMODE = "/devmTransMode/multiMode";
	public static final String OpticalTransMode_SINGLEMODE = "/devmTransMode/singleMode";
	public static final String OpticalTransMode_COPPERMODE = "/devmTransMode/copperMode";
	
	/**
	 * Maps to OpticalInfo.OPT_TRANS_MODE_ENUM; the constructor registers it under optTransMode and
	 * defaults that field to UNKNOWN.
	 */
	private static final Object[][] OPTICAL_TRANS_MODE_ENUM = new Object[][] { 
		{ getEnumStr(OpticalInfoMetaInfo.OpticalTransMode_UNKNOWN), OpticalInfo.OPT_TRANS_MODE_ENUM.UNKNOWN },
		{ getEnumStr(OpticalInfoMetaInfo.OpticalTransMode_MULTIMODE), OpticalInfo.OPT_TRANS_MODE_ENUM.MULTI_MODE }, 
		{ getEnumStr(OpticalInfoMetaInfo.OpticalTransMode_SINGLEMODE), OpticalInfo.OPT_TRANS_MODE_ENUM.SINGLE_MODE },
		{ getEnumStr(OpticalInfoMetaInfo.OpticalTransMode_COPPERMODE), OpticalInfo.OPT_TRANS_MODE_ENUM.COPPER_MODE } };

	/**
	 * ALS state field and its two values; OPT_ALS_STATE_ENUM_2 maps them to OpticalInfo's ON and
	 * OFF.
	 */
	public static final String OPT_ALS_STATE = "/devm/ports/port/opticalInfo/optAlsState";
	public static final String OptAlsState_ON = "/devmOptAlsState/on";
	public static final String OptAlsState_OFF = "/devmOptAlsState/off";
	
	private static final Object[][] OPT_ALS_STATE_ENUM_2 = new Object[][] { 
		{ getEnumStr(OpticalInfoMetaInfo.OptAlsState_ON), OpticalInfo.OPT_ALS_STATE_ENUM.ON },
		{ getEnumStr(OpticalInfoMetaInfo.OptAlsState_OFF), OpticalInfo.OPT_ALS_STATE_ENUM.OFF } };
	
	/**
	 * ALS enable state field path and its four enumeration paths.
	 */
	public static final String OPTALSENABLESTATE = "/devm/ports/port/opticalInfo/optAlsEnableState";
	public static final String OPTALSENABLESTATE_DISABLED = "/devmAlsEnableType/disabled";
	public static final String OPTALSENABLESTATE_ENABLED = "/devmAlsEnableType/enabled";
	public static final String OPTALSENABLESTATE_ENABLEPERIOD = "/devmAlsEnableType/enableperiod";
	public static final String OPTALSENABLESTATE_ENABLEPERMANENT = "/devmAlsEnableType/enablepermanent";

	/**
	 * ALS timing field paths, which have no enumeration table in this class.
	 */
	public static final String OPTALSTIMEOPEN = "/devm/ports/port/opticalInfo/optAlsTimeOpen";
	public static final String OPTALSTIMECLOSE = "/devm/ports/port/opticalInfo/optAlsTimeClose";
	public static final String OPTALSTIMETEST = "/devm/ports/port/opticalInfo/optAlsTimeTest";

	/**
	 * Public Integer targets, 2 and 3, for the period and permanent enable states.
	 * OPTALSENABLESTATE_ENUM uses them where its other two rows use
	 * OpticalInfo.OPT_ALS_ENABLE_STATE_ENUM constants.
	 */
	public static final Integer ENABLEPERIOD = 2;
	public static final Integer ENABLEPERMANENT = 3;

	/**
	 * Disabled and enabled map to OpticalInfo enum constants, enableperiod maps to ENABLEPERIOD
	 * (2) and enablepermanent maps to ENABLEPERMANENT (3), so code reading the second column sees
	 * both kinds of value.
	 */
	private static final Object[][] OPTALSENABLESTATE_ENUM = new Object[][] { 
		{ getEnumStr(OpticalInfoMetaInfo.OPTALSENABLESTATE_DISABLED), OpticalInfo.OPT_ALS_ENABLE_STATE_ENUM.DISABLED }, 
		{ getEnumStr(OpticalInfoMetaInfo.OPTALSENABLESTATE_ENABLED), OpticalInfo.OPT_ALS_ENABLE_STATE_ENUM.ENABLED },
		{ getEnumStr(OpticalInfoMetaInfo.OPTALSENABLESTATE_ENABLEPERIOD), OpticalInfoMetaInfo.ENABLEPERIOD },
		{ getEnumStr(OpticalInfoMetaInfo.OPTALSENABLESTATE_ENABLEPERMANENT), OpticalInfoMetaInfo.ENABLEPERMANENT } };

	/**
	 * Each instance puts the same static array references into its maps, so an edit to a table row
	 * would show up in all instances.
	 */
	public OpticalInfoMetaInfo() {
		
		enumMap.put("opticalType", OPTICAL_TYPE_ENUM_2);
		enumMap.put("opticalFiberType", OPTICAL_FIBER_TYPE_ENUM_2);
		enumMap.put("optTransMode", OPTICAL_TRANS_MODE_ENUM);
		enumMap.put("optAlsState", OPT_ALS_STATE_ENUM_2);
		enumMap.put("optAlsEnableState", OPTALSENABLESTATE_ENUM);
		enumMap.put("optDirectionType", OPT_DIRECTION_TYPE_ENUM_2);
		
		// Defaults for five fields, each one a value its own table can produce. optAlsEnableState
		// has a table but no default here.
		defaultValueMap.put("opticalType",OpticalInfo.OPTICAL_TYPE_ENUM.UNKNOWN);
		defaultValueMap.put("opticalFiberType",OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.UNKNOWN);
		defaultValueMap.put("optTransMode",OpticalInfo.OPT_TRANS_MODE_ENUM.UNKNOWN);
		defaultValueMap.put("optAlsState",OpticalInfo.OPT_ALS_STATE_ENUM.ON);
		defaultValueMap.put("optDirectionType",OpticalInfo.OPT_DIRECTION_TYPE_ENUM.NOT_SUPPORTED);
		
	}

}
