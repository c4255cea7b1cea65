/*
 * Describes the logical port node under /devm/logicPorts/logicPort through path constants and
 * through tables pairing getEnumStr of device enum paths with Port model enum constants. Because
 * the class extends LogicEntityMetaInfo, that class's constructor runs first through the implicit
 * super call. This constructor then registers four enumerated attributes, a default for portType,
 * and the PORT entity class.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.AbstractLogicEntityMetaInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

/**
 * 
 * l0 logical port meta info<br/>
 * 
 * <br/>
 **/
public class LogicPortMetaInfo extends LogicEntityMetaInfo
{
    /**
     * ENT_INDEX, POSITION and PORT_HARDTYPE repeat this prefix as literal text instead of
     * concatenating it, so a change here must be copied into them by hand.
     */
    public static final String PORT = "/devm/logicPorts/logicPort";

    /**
     * 端口索引
     */
    public static final String ENT_INDEX = "/devm/logicPorts/logicPort/entIndex";

    /**
     *  端口位置
     */
    public static final String POSITION = "/devm/logicPorts/logicPort/position";

    /**
     * 时钟类型
     */
    public static final String clockType_master = "/devmSdhClockType/master";
    public static final String clockType_slave = "/devmSdhClockType/slave";
    private static final Object[][] CLOCK_ENUM_2 = {
            {getEnumStr(clockType_master), Port.CLOCK_ENUM.MASTER},
            {getEnumStr(clockType_slave), Port.CLOCK_ENUM.SLAVE}};

    /**
     * 介质类型
     */
    public static final String ethPortMediumType_notSupported = "/devmEthPortMediumType/notSupported";
    public static final String ethPortMediumType_copper = "/devmEthPortMediumType/copper";
    public static final String ethPortMediumType_fiber = "/devmEthPortMediumType/fiber";
    /**
     * Three rows, notSupported, copper and fiber, registered under the key mediumType in the
     * constructor.
     */
    private static final Object[][] MEDIUM_TYPE_ENUM_2 = {{getEnumStr(ethPortMediumType_notSupported),
            Port.MEDIUM_TYPE_ENUM.NOT_SUPPORTED}, {getEnumStr(ethPortMediumType_copper),
            Port.MEDIUM_TYPE_ENUM.COPPER}, {getEnumStr(ethPortMediumType_fiber),
            Port.MEDIUM_TYPE_ENUM.FIBER}};

    /**
     * 传输模式
     */
    public static final String transMode_unknown = "/devmTransMode/unknown";
    public static final String transMode_multiMode = "/devmTransMode/multiMode";
    public static final String transMode_singleMode = "/devmTransMode/singleMode";
    public static final String transMode_copperMode = "/devmTransMode/copperMode";
    /**
     * Four transmission-mode rows with unknown first. The table is registered under the key
     * optTransMode, which differs from the transMode segment used in the value paths.
     */
    private static final Object[][] OPT_TRANS_MODE_ENUM_2 = {
            {getEnumStr(transMode_unknown), Port.OPT_TRANS_MODE_ENUM.UNKNOWN},
            {getEnumStr(transMode_multiMode), Port.OPT_TRANS_MODE_ENUM.MULTI_MODE},
            {getEnumStr(transMode_singleMode), Port.OPT_TRANS_MODE_ENUM.SINGLE_MODE},
            {getEnumStr(transMode_copperMode), Port.OPT_TRANS_MODE_ENUM.COPPER_MODE}};

    /**
     * 端口硬件类型
     */
    public static final String PORT_HARDTYPE = "/devm/logicPorts/logicPort/portHardType";

    /**
     * 端口类型
     */
    public static final String portType_Eth = "/devmPortType/Eth";
    public static final String portType_Pos = "/devmPortType/Pos";
    public static final String portType_Otn = "/devmPortType/Otn";
    public static final String portType_Cpos = "/devmPortType/Cpos";
    public static final String portType_E1 = "/devmPortType/E1";
    public static final String portType_GE = "/devmPortType/GE";

    public static final String portType_10GE = "/devmPortType/10GE";
    public static final String portType_10GF = "/devmPortType/10GF";
    public static final String portType_40GF = "/devmPortType/40GF";

    /**
     * Nine rows. The numeric port types pair with Port constants prefixed PORT_TYPE_ENUM_, since a
     * Java identifier cannot begin with a digit; for example, /devmPortType/10GE pairs with
     * PORT_TYPE_ENUM_10GE.
     */
    private static final Object[][] PORT_TYPE_ENUM_2 = {{getEnumStr(portType_Eth), Port.PORT_TYPE_ENUM.ETH},
            {getEnumStr(portType_Pos), Port.PORT_TYPE_ENUM.POS}, {getEnumStr(portType_Otn), Port.PORT_TYPE_ENUM.OTN},
            {getEnumStr(portType_Cpos), Port.PORT_TYPE_ENUM.CPOS}, {getEnumStr(portType_E1), Port.PORT_TYPE_ENUM.E1},
            {getEnumStr(portType_GE), Port.PORT_TYPE_ENUM.GE},

            {getEnumStr(portType_10GE), Port.PORT_TYPE_ENUM.PORT_TYPE_ENUM_10GE},
            {getEnumStr(portType_10GF), Port.PORT_TYPE_ENUM.PORT_TYPE_ENUM_10GF},
            {getEnumStr(portType_40GF), Port.PORT_TYPE_ENUM.PORT_TYPE_ENUM_40GF}};

    //==========================================================================
    // Description:Construction
    //==========================================================================

    /**
     * 
     * Default Construction
     * 
     */
    public LogicPortMetaInfo()
    {
		// The key is portType, not portHardType, which is the leaf of PORT_HARDTYPE.
		enumMap.put("portType", PORT_TYPE_ENUM_2);
		enumMap.put("mediumType", MEDIUM_TYPE_ENUM_2);
		enumMap.put("optTransMode", OPT_TRANS_MODE_ENUM_2 );
		// opticalIsEquipped takes its table from the inherited getBooleanEnum instead of from an
		// array declared in this class.
		enumMap.put("opticalIsEquipped", getBooleanEnum());
		
		// The default for portType is stored as the integer 0, not as one of the PORT_TYPE_ENUM_2
		// path strings.
		defaultValueMap.put("portType", 0);
	
		// Adds the PORT entity class from AbstractLogicEntityMetaInfo.ENT_CLASS_VALUES after the
		// enum and default registrations.
		addEntClazz(AbstractLogicEntityMetaInfo.ENT_CLASS_VALUES.PORT);

    }

}
