/*
 * Describes the devm port node for the OSN9800 schema translator: it names the attribute paths
 * under /devm/ports/port and the enum value paths of the devm types, and pairs each enum path,
 * turned into a key by getEnumStr, with a value of the Port or PhyEntity inventory model. The
 * static tables are built once, when the class is initialized. Each instance then registers the
 * tables in the inherited enumMap under the attribute's leaf name, sets ETH as the default
 * portType and records PORT as its entity class.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractPhyEntityMetaInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;

/**
 * 物理端口信息.
 */
public class AbstractPortMetaInfo
        extends com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.PhyEntityMetaInfo {
    /**
     * Enum value paths for the SDH clock type; both are turned into keys for the clock table
     * below.
     */
    public static final String clockType_master = "/devmSdhClockType/master";

    public static final String clockType_slave = "/devmSdhClockType/slave";

    /**
     * Attribute path of the port's entity index leaf; like the other /devm/ports/port paths it is
     * a full schema path, while the enumMap keys set in the constructor use only the leaf name.
     */
    public static final String ENT_INDEX = "/devm/ports/port/entIndex";

    /**
     * Root path of the port list node; each attribute path constant in this class extends it.
     */
    public static final String PORT = "/devm/ports/port";

    /**
     * Hardware type leaf; no enum table is registered for portHardType, unlike portType.
     */
    public static final String PORT_HARDTYPE = "/devm/ports/port/portHardType";

    public static final String MEDIUM_TYPE = "/devm/ports/port/mediumType";

    /**
     * This leaf sits under opticalInfo, yet the constructor registers its table under the plain
     * leaf name optTransMode.
     */
    public static final String OPT_TRANSMODE = "/devm/ports/port/opticalInfo/optTransMode";

    /**
     * Boolean leaf; its enum table comes from the inherited getBooleanEnum, not from a table in
     * this class.
     */
    public static final String OPTICAL_IS_EQUIPPED = "/devm/ports/port/opticalIsEquipped";

    public static final String POSITION = "/devm/ports/port/position";

    /**
     * Ethernet medium type values; each of the three has one row in MEDIUM_TYPE_ENUM_2.
     */
    public static final String ethPortMediumType_copper = "/devmEthPortMediumType/copper";

    public static final String ethPortMediumType_fiber = "/devmEthPortMediumType/fiber";

    public static final String ethPortMediumType_notSupported = "/devmEthPortMediumType/notSupported";

    /**
     * Optical transmission mode values, each paired with one Port.OPT_TRANS_MODE_ENUM value in
     * OPT_TRANS_MODE_ENUM_2.
     */
    public static final String transMode_copperMode = "/devmTransMode/copperMode";

    public static final String transMode_multiMode = "/devmTransMode/multiMode";

    public static final String transMode_singleMode = "/devmTransMode/singleMode";

    public static final String transMode_unknown = "/devmTransMode/unknown";

    /**
     * Only the not-installed operating state has a constant; the other operating state paths are
     * written inline in ENT_OPER_STATE_ENUM_2.
     */
    public static final String operState_NotInstall = "/devmEntityOperState/notInstall";

    /**
     * Port type values of the devm schema; each constant from here down has exactly one row in
     * PORT_TYPE_ENUM_2.
     */
    public static final String portType_10GE = "/devmPortType/10GE";

    public static final String portType_10GF = "/devmPortType/10GF";

    public static final String portType_40GF = "/devmPortType/40GF";

    public static final String portType_Cpos = "/devmPortType/Cpos";

    public static final String portType_E1 = "/devmPortType/E1";

    public static final String portType_Eth = "/devmPortType/Eth";

    public static final String portType_GE = "/devmPortType/GE";

    public static final String portType_Otn = "/devmPortType/Otn";

    public static final String portType_Pos = "/devmPortType/Pos";

    public static final String portType_lanport = "/devmPortType/lanport";

    public static final String portType_oport = "/devmPortType/oport";

    public static final String portType_eport = "/devmPortType/eport";

    public static final String portType_eooport = "/devmPortType/eooport";

    public static final String portType_cbwport = "/devmPortType/cbwport";

    public static final String portType_ccport = "/devmPortType/ccport";

    public static final String portType_lcport = "/devmPortType/lcport";

    public static final String portType_ceport = "/devmPortType/ceport";

    public static final String portType_lbwport = "/devmPortType/lbwport";

    /**
     * The path uses a hyphen (lcport-fixed) where the Java name uses an underscore; the table
     * pairs it with 11.
     */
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

    public static final String portType_otnfixlport = "/devmPortType/otnfixlport";

    public static final String portType_otnfixcport = "/devmPortType/otnfixcport";

    public static final String portType_otnfixiport = "/devmPortType/otnfixiport";

    /**
     * Spelled unknow in both the constant name and its path; the table pairs it with 254, the same
     * value as lanport.
     */
    public static final String portType_unknow = "/devmPortType/unknow";

    /**
     * Operating state table, registered under operStatus: each row pairs a getEnumStr key with one
     * PhyEntity.ENT_OPER_STATE_ENUM value, and no two rows share a value.
     */
    private static final Object[][] ENT_OPER_STATE_ENUM_2 = new Object[][]{
        {getEnumStr("/devmEntityOperState/normal"), PhyEntity.ENT_OPER_STATE_ENUM.NORMAL},
        {getEnumStr("/devmEntityOperState/fault"), PhyEntity.ENT_OPER_STATE_ENUM.FAULT},
        {getEnumStr("/devmEntityOperState/unknown"), PhyEntity.ENT_OPER_STATE_ENUM.UNKNOWN},
        {getEnumStr("/devmEntityOperState/offline"), PhyEntity.ENT_OPER_STATE_ENUM.OFFLINE},
        {getEnumStr("/devmEntityOperState/notSupported"), PhyEntity.ENT_OPER_STATE_ENUM.NOT_SUPPORTED},
        {getEnumStr(AbstractPortMetaInfo.operState_NotInstall), PhyEntity.ENT_OPER_STATE_ENUM.NOT_INSTALL},};

    /**
     * Clock type table pairing the master and slave keys with Port.CLOCK_ENUM values.
     */
    private static final Object[][] CLOCK_ENUM_2 = new Object[][]{
            {getEnumStr(AbstractPortMetaInfo.clockType_master), Port.CLOCK_ENUM.MASTER},
            {getEnumStr(AbstractPortMetaInfo.clockType_slave), Port.CLOCK_ENUM.SLAVE},};

    /**
     * Medium type table, registered under mediumType; the three rows map one to one.
     */
    private static final Object[][] MEDIUM_TYPE_ENUM_2 = new Object[][]{
            {getEnumStr(AbstractPortMetaInfo.ethPortMediumType_notSupported), Port.MEDIUM_TYPE_ENUM.NOT_SUPPORTED},
            {getEnumStr(AbstractPortMetaInfo.ethPortMediumType_copper), Port.MEDIUM_TYPE_ENUM.COPPER},
            {getEnumStr(AbstractPortMetaInfo.ethPortMediumType_fiber), Port.MEDIUM_TYPE_ENUM.FIBER},};

    /**
     * Transmission mode table, registered under optTransMode; the four rows map one to one.
     */
    private static final Object[][] OPT_TRANS_MODE_ENUM_2 = new Object[][]{
            {getEnumStr(AbstractPortMetaInfo.transMode_unknown), Port.OPT_TRANS_MODE_ENUM.UNKNOWN},
            {getEnumStr(AbstractPortMetaInfo.transMode_multiMode), Port.OPT_TRANS_MODE_ENUM.MULTI_MODE},
            {getEnumStr(AbstractPortMetaInfo.transMode_singleMode), Port.OPT_TRANS_MODE_ENUM.SINGLE_MODE},
            {getEnumStr(AbstractPortMetaInfo.transMode_copperMode), Port.OPT_TRANS_MODE_ENUM.COPPER_MODE},};

    /**
     * Port type table, registered under portType. Named types use Port.PORT_TYPE_ENUM constants,
     * the rest use literal numbers. Several keys share a value, so the value alone does not tell
     * which key produced it: eooport and Eth both give ETH, otnfixlport and lcport give 8,
     * otnfixcport and cbwport give 6, and lanport and unknow give 254. For example, the key for
     * lcport-fixed pairs with 11. The rows are not sorted by value.
     */
    private static final Object[][] PORT_TYPE_ENUM_2 = new Object[][]{
            {getEnumStr(AbstractPortMetaInfo.portType_Eth), Port.PORT_TYPE_ENUM.ETH},
            {getEnumStr(AbstractPortMetaInfo.portType_Pos), Port.PORT_TYPE_ENUM.POS},
            {getEnumStr(AbstractPortMetaInfo.portType_Otn), Port.PORT_TYPE_ENUM.OTN},
            {getEnumStr(AbstractPortMetaInfo.portType_Cpos), Port.PORT_TYPE_ENUM.CPOS},
            {getEnumStr(AbstractPortMetaInfo.portType_E1), Port.PORT_TYPE_ENUM.E1},
            {getEnumStr(AbstractPortMetaInfo.portType_GE), Port.PORT_TYPE_ENUM.GE},
            {getEnumStr(AbstractPortMetaInfo.portType_10GE), Port.PORT_TYPE_ENUM.PORT_TYPE_ENUM_10GE},
            {getEnumStr(AbstractPortMetaInfo.portType_10GF), Port.PORT_TYPE_ENUM.PORT_TYPE_ENUM_10GF},
            {getEnumStr(AbstractPortMetaInfo.portType_40GF), Port.PORT_TYPE_ENUM.PORT_TYPE_ENUM_40GF},
            {getEnumStr(AbstractPortMetaInfo.portType_eooport), Port.PORT_TYPE_ENUM.ETH},
            {getEnumStr(AbstractPortMetaInfo.portType_oport), 1},
            {getEnumStr(AbstractPortMetaInfo.portType_eport), 2},
            {getEnumStr(AbstractPortMetaInfo.portType_cbwport), 6},
            {getEnumStr(AbstractPortMetaInfo.portType_ccport), 7},
            {getEnumStr(AbstractPortMetaInfo.portType_lcport), 8},
            {getEnumStr(AbstractPortMetaInfo.portType_ceport), 9},
            {getEnumStr(AbstractPortMetaInfo.portType_lbwport), 10},
            {getEnumStr(AbstractPortMetaInfo.portType_lcport_fixed), 11},
            {getEnumStr(AbstractPortMetaInfo.portType_voaport), 12},
            {getEnumStr(AbstractPortMetaInfo.portType_cfp4x10g), 16},
            {getEnumStr(AbstractPortMetaInfo.portType_cfp4x25g), 17},
            {getEnumStr(AbstractPortMetaInfo.portType_cfp4x28g), 22},
            {getEnumStr(AbstractPortMetaInfo.portType_cfp10x10g), 18},
            {getEnumStr(AbstractPortMetaInfo.portType_cxp10x10g), 19},
            {getEnumStr(AbstractPortMetaInfo.portType_qsfp4x28g), 24},
            {getEnumStr(AbstractPortMetaInfo.portType_qsfp4x10g), 25},
            {getEnumStr(AbstractPortMetaInfo.portType_qsfp4x25g), 29},
            {getEnumStr(AbstractPortMetaInfo.portType_lane8x56g), 37},
            {getEnumStr(AbstractPortMetaInfo.portType_lane4x112g), 38},
            {getEnumStr(AbstractPortMetaInfo.portType_lane4x56g), 39},
            {getEnumStr(AbstractPortMetaInfo.portType_sfp28port), 42},
            {getEnumStr(AbstractPortMetaInfo.portType_otnfixlport), 8},
            {getEnumStr(AbstractPortMetaInfo.portType_otnfixcport), 6},
            {getEnumStr(AbstractPortMetaInfo.portType_otnfixiport), 65535},
            {getEnumStr(AbstractPortMetaInfo.portType_lanport), 254},
            {getEnumStr(AbstractPortMetaInfo.portType_unknow), 254},};

    /**
     * The static tables are already filled when this runs, because class initialization, which
     * first initializes the parent and its getEnumStr, comes before any instance is created.
     * super() sets up the inherited maps before the puts below.
     */
    public AbstractPortMetaInfo() {
        super();
        // Keys are leaf attribute names such as portType, not the full paths defined above.
        super.enumMap.put("portType", PORT_TYPE_ENUM_2);
        super.enumMap.put("mediumType", MEDIUM_TYPE_ENUM_2);
        super.enumMap.put("optTransMode", OPT_TRANS_MODE_ENUM_2);
        // opticalIsEquipped reuses the parent's boolean table instead of a table from this class.
        super.enumMap.put("opticalIsEquipped", super.getBooleanEnum());
        super.enumMap.put("operStatus", ENT_OPER_STATE_ENUM_2);

        // ETH is the value that both the Eth and eooport rows map to.
        super.defaultValueMap.put("portType", Port.PORT_TYPE_ENUM.ETH);
        // Marks this metadata as describing entities of the PORT class.
        super.addEntClazz(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.PORT);
    }
}
