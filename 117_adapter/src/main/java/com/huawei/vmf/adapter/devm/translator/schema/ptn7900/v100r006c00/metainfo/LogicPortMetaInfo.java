/*
 * Gives the XPath strings for logical ports and registers value tables for port type, medium type,
 * optical transmission mode and an optical-equipped flag. These are added after whatever the
 * LogicEntityMetaInfo constructor sets up. Unlike the E1/T1 class, the keys here are literal
 * strings rather than cut from a path. The constructor also stores a default of 0 for portType and
 * passes the PORT entity class to addEntClazz.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.AbstractLogicEntityMetaInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

/**
 * 逻辑端口
 */
public class LogicPortMetaInfo extends LogicEntityMetaInfo
{

    /**
     * 逻辑实体相关信息
     */
    public static final String ENT_INDEX = "/devm/logicPorts/logicPort/entIndex";

    public static final String PORT = "/devm/logicPorts/logicPort";

    public static final String transMode_multiMode = "/devmTransMode/multiMode";

    public static final String transMode_singleMode = "/devmTransMode/singleMode";

    public static final String transMode_copperMode = "/devmTransMode/copperMode";

    public static final String transMode_unknown = "/devmTransMode/unknown";

    public static final String ethPortMediumType_copper = "/devmEthPortMediumType/copper";

    public static final String ethPortMediumType_fiber = "/devmEthPortMediumType/fiber";

    public static final String ethPortMediumType_notSupported = "/devmEthPortMediumType/notSupported";

    public static final String clockType_slave = "/devmSdhClockType/slave";

    public static final String clockType_master = "/devmSdhClockType/master";

    /**
     * Field paths are built on PORT; for example, POSITION is /devm/logicPorts/logicPort/position.
     * ENT_INDEX is written out in full but lies under the same prefix.
     */
    public static final String POSITION = PORT + "/position";

    public static final String portType_10GF = "/devmPortType/10GF";

    public static final String portType_40GF = "/devmPortType/40GF";

    public static final String portType_Eth = "/devmPortType/Eth";

    public static final String portType_GE = "/devmPortType/GE";

    public static final String portType_10GE = "/devmPortType/10GE";

    public static final String portType_Pos = "/devmPortType/Pos";

    public static final String portType_Cpos = "/devmPortType/Cpos";

    public static final String portType_E1 = "/devmPortType/E1";

    public static final String portType_Otn = "/devmPortType/Otn";

    public static final String PORT_HARDTYPE = PORT + "/portHardType";

    private static final Object[][] CLOCK_ENUM_2 = {
        {getEnumStr(clockType_master), Port.CLOCK_ENUM.MASTER}, {getEnumStr(clockType_slave), Port.CLOCK_ENUM.SLAVE}};

    private static final Object[][] MEDIUM_TYPE_ENUM_2 = {
        {getEnumStr(ethPortMediumType_notSupported), Port.MEDIUM_TYPE_ENUM.NOT_SUPPORTED},
        {getEnumStr(ethPortMediumType_copper), Port.MEDIUM_TYPE_ENUM.COPPER},
        {getEnumStr(ethPortMediumType_fiber), Port.MEDIUM_TYPE_ENUM.FIBER}};

    private static final Object[][] OPT_TRANS_MODE_ENUM_2 =
        {{getEnumStr(transMode_unknown), Port.OPT_TRANS_MODE_ENUM.UNKNOWN},
            {getEnumStr(transMode_multiMode), Port.OPT_TRANS_MODE_ENUM.MULTI_MODE},
            {getEnumStr(transMode_singleMode), Port.OPT_TRANS_MODE_ENUM.SINGLE_MODE},
            {getEnumStr(transMode_copperMode), Port.OPT_TRANS_MODE_ENUM.COPPER_MODE}};

    /**
     * Nine port types, one row each. The 10GE, 10GF and 40GF constants carry a PORT_TYPE_ENUM_
     * prefix on the model side, since Java names cannot begin with a digit.
     */
    private static final Object[][] PORT_TYPE_ENUM_2 = {{getEnumStr(portType_Eth), Port.PORT_TYPE_ENUM.ETH},
        {getEnumStr(portType_Pos), Port.PORT_TYPE_ENUM.POS}, {getEnumStr(portType_Otn), Port.PORT_TYPE_ENUM.OTN},
        {getEnumStr(portType_Cpos), Port.PORT_TYPE_ENUM.CPOS}, {getEnumStr(portType_E1), Port.PORT_TYPE_ENUM.E1},
        {getEnumStr(portType_GE), Port.PORT_TYPE_ENUM.GE},
        {getEnumStr(portType_10GE), Port.PORT_TYPE_ENUM.PORT_TYPE_ENUM_10GE},
        {getEnumStr(portType_10GF), Port.PORT_TYPE_ENUM.PORT_TYPE_ENUM_10GF},
        {getEnumStr(portType_40GF), Port.PORT_TYPE_ENUM.PORT_TYPE_ENUM_40GF}};

    public LogicPortMetaInfo()
    {

        // Runs the LogicEntityMetaInfo constructor before any entry below is put; Java inserts
        // this call implicitly anyway, so it only makes the order visible.
        super();

        // Nothing ties these literal keys to the path constants above, so they have to be kept in
        // step with the field names by hand.
        enumMap.put("portType", PORT_TYPE_ENUM_2);
        enumMap.put("mediumType", MEDIUM_TYPE_ENUM_2);
        enumMap.put("optTransMode", OPT_TRANS_MODE_ENUM_2);
        // This field's table comes from getBooleanEnum() in the parent hierarchy rather than from
        // a table declared in this class.
        enumMap.put("opticalIsEquipped", getBooleanEnum());
        // The default for portType is the int 0, boxed to an Integer by the put call.
        defaultValueMap.put("portType", 0);
        // Registers the PORT member of AbstractLogicEntityMetaInfo.ENT_CLASS_VALUES through
        // addEntClazz, after the value tables are in place.
        addEntClazz(AbstractLogicEntityMetaInfo.ENT_CLASS_VALUES.PORT);

    }
}
