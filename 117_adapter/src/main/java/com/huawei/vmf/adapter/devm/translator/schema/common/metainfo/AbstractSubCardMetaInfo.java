/*
 * Describes flexible card entities for the devm schema translation. It holds three things: paths
 * of the card's leaves under /devm/flexibleCards/flexibleCard, identity paths for card hardware
 * types under /devmCardHardType, and a table that pairs each mapped identity with a
 * SubCard.CARD_HARD_TYPE_ENUM value. The table is built once when the class loads. Each
 * constructor call then registers the table in the inherited enumMap under the key subCardType,
 * registers UNKNOWN in defaultValueMap under the same key, and adds three entity classes through
 * addEntClazz.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;

public class AbstractSubCardMetaInfo extends PhyEntityMetaInfo {
    /**
     * Leaf paths of one flexible card entry; FLEXIBLE_CARD is the entry itself and the other paths
     * here extend it.
     */
    public static final String ENT_INDEX = "/devm/flexibleCards/flexibleCard/entIndex";
    public static final String POSITION = "/devm/flexibleCards/flexibleCard/position";
    public static final String FLEXIBLE_CARD = "/devm/flexibleCards/flexibleCard";
    public static final String EXTEND_POSITION = "/devm/flexibleCards/flexibleCard/cardPanelSlots/cardPanelSlots";

    /**
     * The constants after this one are not leaf paths but identities under /devmCardHardType, each
     * ending in the type's own name.
     */
    public static final String CARD_HARD_TYPE = "/devm/flexibleCards/flexibleCard/cardHardType";
    public static final String cardHardType_UNKNOWN = "/devmCardHardType/UNKNOWN";
    public static final String cardHardType_ETH_10G_WAN = "/devmCardHardType/ETH_10G_WAN";
    public static final String cardHardType_ETH_10G_LAN = "/devmCardHardType/ETH_10G_LAN";
    public static final String cardHardType_ETH_10XGE_CARD = "/devmCardHardType/ETH_10XGE_CARD";
    /**
     * The constant name uses an underscore where the path has a dot, because a Java identifier
     * cannot hold a dot; POS_1X2_5G_CARD and POS_2X2_5G_CARD follow the same rule.
     */
    public static final String cardHardType_POS_4X2_5G_CARD = "/devmCardHardType/POS_4X2.5G_CARD";
    public static final String cardHardType_POS_1X10G_CARD = "/devmCardHardType/POS_1X10G_CARD";
    /**
     * Names keep the case of their path, so a lowercase x here and an uppercase X elsewhere belong
     * to different identities; for example, POS_2x10GX_CARD and POS_2X10G_CARD are separate
     * constants with separate rows.
     */
    public static final String cardHardType_POS_2x10GX_CARD = "/devmCardHardType/POS_2x10GX_CARD";
    public static final String cardHardType_POS_4X622M_CARD = "/devmCardHardType/POS_4X622M_CARD";
    public static final String cardHardType_ETH_2X10G_LAN_CARD = "/devmCardHardType/ETH_2X10G_LAN_CARD";
    public static final String cardHardType_ETH_2X10G_WAN_CARD = "/devmCardHardType/ETH_2X10G_WAN_CARD";
    public static final String cardHardType_ETH_48XGE_CARD = "/devmCardHardType/ETH_48XGE_CARD";
    public static final String cardHardType_POS_8X155M_CARD = "/devmCardHardType/POS_8X155M_CARD";
    public static final String cardHardType_ETH_24XGE_CARD = "/devmCardHardType/ETH_24XGE_CARD";
    public static final String cardHardType_POS_1X2_5G_CARD = "/devmCardHardType/POS_1X2.5G_CARD";
    public static final String cardHardType_POS_2X2_5G_CARD = "/devmCardHardType/POS_2X2.5G_CARD";
    public static final String cardHardType_POS_2X10G_CARD = "/devmCardHardType/POS_2X10G_CARD";
    public static final String cardHardType_POS_4X155M_CARD = "/devmCardHardType/POS_4X155M_CARD";
    public static final String cardHardType_ETH_5XGE_CARD = "/devmCardHardType/ETH_5XGE_CARD";
    public static final String cardHardType_P1MZ_CARD = "/devmCardHardType/P1MZ_CARD";
    public static final String cardHardType_D1MV_CARD = "/devmCardHardType/D1MV_CARD";
    public static final String cardHardType_ETH_LAN_WAN_4X10G_CARD = "/devmCardHardType/ETH_LAN_WAN_4X10G_CARD";
    public static final String cardHardType_LAN_WAN_2x10GX_CARD = "/devmCardHardType/LAN_WAN_2x10GX_CARD";
    public static final String cardHardType_ETH_2x10GX_CARD = "/devmCardHardType/ETH_2x10GX_CARD";
    public static final String cardHardType_OTN_2x10GX_CARD = "/devmCardHardType/OTN_2x10GX_CARD";
    public static final String cardHardType_LAN_WAN_5x10GX_CARD = "/devmCardHardType/LAN_WAN_5x10GX_CARD";
    public static final String cardHardType_ETH_5x10GX_CARD = "/devmCardHardType/ETH_5x10GX_CARD";
    public static final String cardHardType_POS_40GZ_CARD = "/devmCardHardType/POS_40GZ_CARD";
    public static final String cardHardType_ETH_100GC_CARD = "/devmCardHardType/ETH_100GC_CARD";
    public static final String cardHardType_ETH_24xGF_CARD = "/devmCardHardType/ETH_24xGF_CARD";
    public static final String cardHardType_OFCA_CARD = "/devmCardHardType/OFCA_CARD";
    public static final String cardHardType_OFC40_CARD = "/devmCardHardType/OFC40_CARD";
    public static final String cardHardType_OFC100B_CARD = "/devmCardHardType/OFC100B_CARD";
    public static final String cardHardType_OFC100A_CARD = "/devmCardHardType/OFC100A_CARD";
    public static final String cardHardType_OFCB_CARD = "/devmCardHardType/OFCB_CARD";
    /**
     * The constants from here to the end of the list have no row in CARD_HARD_TYPE_ENUM_2, so the
     * subCardType table does not map them.
     */
    public static final String cardHardType_POS_10G_CARD = "/devmCardHardType/POS_10G_CARD";
    public static final String cardHardType_POS_40G_CARD = "/devmCardHardType/POS_40G_CARD";
    public static final String cardHardType_WDM_40G_CARD = "/devmCardHardType/WDM_40G_CARD";
    public static final String cardHardType_ETH_40XGE_SFP_CARD = "/devmCardHardType/ETH_40XGE_SFP_CARD";
    public static final String cardHardType_ETH_40GC_CARD = "/devmCardHardType/ETH_40GC_CARD";
    public static final String cardHardType_SPU = "/devmCardHardType/SPU";
    public static final String cardHardType_TSUA ="/devmCardHardType/TSUA" ;
    public static final String cardHardType_LAN_WAN_10x10GX_CARD = "/devmCardHardType/LAN_WAN_10x10GX_CARD";

    /**
     * Each row is a pair: first the string that getEnumStr derives from an identity path, then the
     * SubCard enum value that string maps to. The array is private and static and is built once at
     * class load, so every instance passes this same array to enumMap. The string constants it
     * reads are compile-time constants, so their declaration order above does not affect the
     * result.
     */
    private static final Object[][] CARD_HARD_TYPE_ENUM_2 = {
            {getEnumStr(cardHardType_UNKNOWN),SubCard.CARD_HARD_TYPE_ENUM.UNKNOWN},
            {getEnumStr(cardHardType_ETH_10G_WAN),SubCard.CARD_HARD_TYPE_ENUM.ETH_10_G_WAN},
            {getEnumStr(cardHardType_ETH_10G_LAN),SubCard.CARD_HARD_TYPE_ENUM.ETH_10_G_LAN},
            {getEnumStr(cardHardType_ETH_10XGE_CARD),SubCard.CARD_HARD_TYPE_ENUM.ETH_10_XGE_CARD},
            {getEnumStr(cardHardType_POS_4X2_5G_CARD),SubCard.CARD_HARD_TYPE_ENUM.POS_4_X25_G_CARD},
            {getEnumStr(cardHardType_POS_1X10G_CARD),SubCard.CARD_HARD_TYPE_ENUM.POS_1_X10_G_CARD},
            {getEnumStr(cardHardType_POS_2x10GX_CARD),SubCard.CARD_HARD_TYPE_ENUM.POS_2X10_GX_CARD},
            {getEnumStr(cardHardType_POS_4X622M_CARD),SubCard.CARD_HARD_TYPE_ENUM.POS_4_X622_M_CARD},
            {getEnumStr(cardHardType_ETH_2X10G_LAN_CARD),SubCard.CARD_HARD_TYPE_ENUM.ETH_2_X10_G_LAN_CARD},
            {getEnumStr(cardHardType_ETH_2X10G_WAN_CARD),SubCard.CARD_HARD_TYPE_ENUM.ETH_2_X10_G_WAN_CARD},
            {getEnumStr(cardHardType_ETH_48XGE_CARD),SubCard.CARD_HARD_TYPE_ENUM.ETH_48_XGE_CARD},
            {getEnumStr(cardHardType_POS_8X155M_CARD),SubCard.CARD_HARD_TYPE_ENUM.POS_8_X155_M_CARD},
            {getEnumStr(cardHardType_ETH_24XGE_CARD),SubCard.CARD_HARD_TYPE_ENUM.ETH_24_XGE_CARD},
            {getEnumStr(cardHardType_POS_1X2_5G_CARD),SubCard.CARD_HARD_TYPE_ENUM.POS_1_X25_G_CARD},
            {getEnumStr(cardHardType_POS_2X2_5G_CARD),SubCard.CARD_HARD_TYPE_ENUM.POS_2_X25_G_CARD},
            {getEnumStr(cardHardType_POS_2X10G_CARD),SubCard.CARD_HARD_TYPE_ENUM.POS_2_X10_G_CARD},
            {getEnumStr(cardHardType_POS_4X155M_CARD),SubCard.CARD_HARD_TYPE_ENUM.POS_4_X155_M_CARD},
            {getEnumStr(cardHardType_ETH_5XGE_CARD),SubCard.CARD_HARD_TYPE_ENUM.ETH_5_XGE_CARD},
            {getEnumStr(cardHardType_P1MZ_CARD),SubCard.CARD_HARD_TYPE_ENUM.P1_MZ_CARD},
            {getEnumStr(cardHardType_D1MV_CARD),SubCard.CARD_HARD_TYPE_ENUM.D1_MV_CARD},
            {getEnumStr(cardHardType_ETH_LAN_WAN_4X10G_CARD),SubCard.CARD_HARD_TYPE_ENUM.ETH_LAN_WAN_4_X10_G_CARD},
            {getEnumStr(cardHardType_POS_1X10G_CARD),SubCard.CARD_HARD_TYPE_ENUM.POS_1_X10_G_CARD},
            {getEnumStr(cardHardType_LAN_WAN_2x10GX_CARD),SubCard.CARD_HARD_TYPE_ENUM.LAN_WAN_2X10_GX_CARD},
            {getEnumStr(cardHardType_ETH_2x10GX_CARD),SubCard.CARD_HARD_TYPE_ENUM.ETH_2X10_GX_CARD},
            {getEnumStr(cardHardType_OTN_2x10GX_CARD),SubCard.CARD_HARD_TYPE_ENUM.OTN_2X10_GX_CARD},
            {getEnumStr(cardHardType_LAN_WAN_5x10GX_CARD),SubCard.CARD_HARD_TYPE_ENUM.LAN_WAN_5X10_GX_CARD},
            {getEnumStr(cardHardType_ETH_5x10GX_CARD),SubCard.CARD_HARD_TYPE_ENUM.ETH_5X10_GX_CARD},
            {getEnumStr(cardHardType_POS_40GZ_CARD),SubCard.CARD_HARD_TYPE_ENUM.POS_40_GZ_CARD},
            {getEnumStr(cardHardType_ETH_100GC_CARD),SubCard.CARD_HARD_TYPE_ENUM.ETH_100_GC_CARD},
            {getEnumStr(cardHardType_ETH_24xGF_CARD),SubCard.CARD_HARD_TYPE_ENUM.ETH_24X_GF_CARD},
            {getEnumStr(cardHardType_OFCA_CARD),SubCard.CARD_HARD_TYPE_ENUM.OFCA_CARD},
            {getEnumStr(cardHardType_OFC40_CARD),SubCard.CARD_HARD_TYPE_ENUM.OFC40_CARD},
            {getEnumStr(cardHardType_OFC100B_CARD),SubCard.CARD_HARD_TYPE_ENUM.OFC100_B_CARD},
            {getEnumStr(cardHardType_OFC100A_CARD),SubCard.CARD_HARD_TYPE_ENUM.OFC100_A_CARD},
            {getEnumStr(cardHardType_OFCB_CARD),SubCard.CARD_HARD_TYPE_ENUM.OFCB_CARD}
    };

    /**
     * Each new object repeats all the registrations below.
     */
    public AbstractSubCardMetaInfo()
    {
        // subCardType is the key that ties this table to the default set on the next line, so both
        // put calls must use the same string.
        enumMap.put("subCardType", CARD_HARD_TYPE_ENUM_2);
        // The default is the same enum value as the table's UNKNOWN row.
        defaultValueMap.put("subCardType", SubCard.CARD_HARD_TYPE_ENUM.UNKNOWN);
        
        // Adds the three entity class values this description covers, CFMODULE, FLEXIBLECARDMODULE
        // and PM, taken from AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES; each call adds one class.
        this.addEntClazz(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.CFMODULE);
        this.addEntClazz(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.FLEXIBLECARDMODULE);
        this.addEntClazz(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.PM);
    }
}
