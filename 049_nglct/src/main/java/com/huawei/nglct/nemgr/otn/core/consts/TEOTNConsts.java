/*
 * Holds int codes shared by the OTN core: protection-group types, reference-domain ids, board and
 * port modes, interface-layer signal codes for WDM, SDH, SONET and client ports, service-recovery
 * values and NCCH exception status items. Every field is a public static final int constant, so
 * its value is inlined into each class that reads it; changing a value means recompiling those
 * callers too. Several fields in different groups share a number, so a value only has meaning
 * together with the field or attribute it came from.
 */
package com.huawei.nglct.nemgr.otn.core.consts;

/**
 * OTNconst
 *
 */
public class TEOTNConsts {
    /**
     * 微波保护组类型.
     */
    public static final int TN_PGTYPE_WXCP = 8;

    /**
     * MPN DPS方案保护组类型.
     */
    public static final int WDM_PGTYPE_MPN_DPS = 3;

    /**
     * OPPG客户侧端口组类型.
     */
    public static final int WDM_PGTYPE_OPPG_CLIENT = 14;

    /**
     * OPPG板内保护组类型.
     */
    public static final int WDM_PGTYPE_OPPG_INTRA_BOARD = 13;

    /**
     * 波长路由保护组类型.
     */
    public static final int WDM_PGTYPE_MNPATH = 20;

    /**
     * Value -1, the only negative constant here, so it cannot collide with any of the codes in
     * this class; callers can test for it before treating a field as a real code.
     */
    public static final int INVALID_VALUE = -1;

    /**
     * A separate marker from INVALID_VALUE, so code that treats both as having no usable type must
     * check each one.
     */
    public static final int TYPE_UNKNOWN = 2047;

    /**
     * 网络协调交叉能力限制值的参照域--OSN9800-U16.
     */
    public static final int OSN9800U16 = 1915;

    /**
     * 网络协调交叉能力限制值的参照域--OSN9800-U32.
     */
    public static final int OSN9800U32 = 1992;

    /**
     * 网络协调交叉能力限制值的参照域--OSN9800-U64.
     */
    public static final int OSN9800U64 = 1993;

    /**
     * OTN修改板框交叉能力限制参照域
     */
    public static final int CFGDATA_OTN_SHELF_XCLIMIT_DOMAIN = 2122;

    /**
     * WDM修改槽位宽参照域
     */
    public static final int CFGDATA_WDM_XCSLOT_DOMAIN = 6;

    /**
     * OTN修改SLOT WNG槽位数类型 1 槽位数
     */
    public static final int GRP_NGWDM_1SLOTOTUFORXC = 1409;

    /**
     * 0x88 WDM标准类型
     */
    public static final int ST_WDMSTANDARD = 136;

    /**
     * 0x104 ODU1 转换模式类型
     */
    public static final int ODU1_CONVMODE = 260;

    /**
     * 0xA8 LINE模式0无映射
     */
    public static final int BDMODE_LINEMODE = 168;

    /**
     * 0xA9 电交叉1 1+1电交叉
     */
    public static final int BDMODE_ELECTRICALMODE = 169;

    /**
     * 0xAA 光继电2 支路=支路
     */
    public static final int BDMODE_OPTICALRELAYMODE = 170;

    /**
     * 0xb5 单向FLEX电继电 100G 单向 Flex
     */
    public static final int BDMODE_ELECTRICALMODE_BIDIRECTTIONAL = 181;

    /**
     * 0xb6 单向FLEX光继电 支路=支路
     */
    public static final int BDMODE_OPTICALRELAYMODE_BIDIRECTTIONAL = 182;

    /**
     * PORTMODE0 线路模式
     */
    public static final int PORTMODE_LINEMODE = 0xE001;

    /**
     * PORTMODE1 电交叉模式
     */
    public static final int PORTMODE_ELECTRICALMODE = 0xE003;

    /**
     * PORTMODE2 光继电模式
     */
    public static final int PORTMODE_OPTICALRELAYMODE = 0xE002;

    /**
     * PORTMODEE0012 单向FLEX电继电
     */
    public static final int PORTMODE_ELECTRICALMODE_BIDIRECTTIONAL = 0xE012;

    /**
     * PORTMODEE0013 单向FLEX光继电
     */
    public static final int PORTMODE_OPTICALRELAYMODE_BIDIRECTTIONAL = 0xE013;

    /**
     * FLEX模式100G
     */
    public static final int FLEXRATE_100G_MODE = 1;

    /**
     * FLEX模式200G
     */
    public static final int FLEXRATE_200G_MODE = 2;

    /**
     * 未知端口类型 0X3000
     */
    public static final int IL_WDM_FREE = 12288;

    /**
     * 光纤 0x3001
     */
    public static final int IL_WDM_FIBER = 12289;

    /**
     * 光传送段 0x3002
     */
    public static final int IL_WDM_OTS = 12290;

    /**
     * 光复用段0x3003
     */
    public static final int IL_WDM_OMS = 12291;

    /**
     * 光通道 0x3004
     */
    public static final int IL_WDM_OCH = 12292;

    /**
     * 虚拟链路 0x3006
     */
    public static final int IL_WDM_OSC = 12294;

    /**
     * OTUCn 0x3014
     */
    public static final int IL_WDM_OTUCn = 12308;

    /**
     * OTU4版本 0x3015
     */
    public static final int IL_WDM_OTU4 = 12309;

    /**
     * OTU3底板 0x3016
     */
    public static final int IL_WDM_OTU3 = 12310;

    /**
     * OTU2电口 0x3017
     */
    public static final int IL_WDM_OTU2 = 12311;

    /**
     * OTU5G 0x3018
     */
    public static final int IL_WDM_OTU5G = 12312;

    /**
     * OTU1 0x3019
     */
    public static final int IL_WDM_OTU1 = 12313;

    /**
     * OTU34302 波长转换板
     */
    public static final int IL_WDM_OTU34302 = 12318;

    /**
     * OTU3E 0x301A
     */
    public static final int IL_WDM_OTU3E = 12314;

    /**
     * OTU2E 0x301B
     */
    public static final int IL_WDM_OTU2E = 12315;

    /**
     * OTU3e2 0x301C
     */
    public static final int IL_WDM_WDMOTU3E2 = 12316;

    /**
     * OTU3E2A 0x301D
     */
    public static final int IL_WDM_WDMOTU3 = 12317;

    /**
     * OTU2V 0x301F
     */
    public static final int IL_WDM_OTU2V = 12319;

    /**
     * ODU4 0x3025
     */
    public static final int IL_WDM_ODU4 = 12325;

    /**
     * ODU3 0x3026
     */
    public static final int IL_WDM_ODU3 = 12326;

    /**
     * ODU2 0x3027
     */
    public static final int IL_WDM_ODU2 = 12327;

    /**
     * ODU5G 0x3028
     */
    public static final int IL_WDM_ODU5G = 12328;

    /**
     * ODU1 0x3029
     */
    public static final int IL_WDM_ODU1 = 12329;

    /**
     * ODU2e 0x302A
     */
    public static final int IL_WDM_ODU2_107G = 12330;

    /**
     * ODU2f 0x302B
     */
    public static final int IL_WDM_ODU2_111G = 12331;

    /**
     * ODU0 0x302C
     */
    public static final int IL_WDM_ODU0 = 12332;

    /**
     * 混合信号端口 0x302D
     */
    public static final int IL_WDM_MIXSIGNAL_PORT = 12333;

    /**
     * ODU3e2 0x302E
     */
    public static final int IL_WDM_ODU3_431G = 12334;

    /**
     * ODUe3 0x302F
     */
    public static final int IL_WDM_ODU3_446G = 12335;

    /**
     * ODUflex 0X3030
     */
    public static final int IL_WDM_ODUFLEX = 12336;

    /**
     * ODUCn 0x3024
     */
    public static final int IL_WDM_ODUCn = 12324;

    /**
     * Decimal 33777, which lies 14 below IL_SAN_CUSTOM (33791); undocumented fields in this class
     * take their meaning only from their names.
     */
    public static final int IL_SAN_PACKET = 33777;

    /**
     * 客户侧信号IL_SAN_CUSTOM信号 "0X83FF"
     */
    public static final int IL_SAN_CUSTOM = 33791;

    // ********SAN信号**********//

    // ****LTM50.LTN10Eu.LTN3A.LTN1A.LTL16A**//
    /**
     * SAN _FC_400信号0X8311
     */
    public static final int IL_SAN_FC_400 = 33553;

    /**
     * SAN_FC_800信号0X8357
     */
    public static final int IL_SAN_FC_800 = 33623;

    /**
     * SAN_FC_1600信号0X88C1
     */
    public static final int IL_SAN_FC_1600 = 35009;

    /**
     * SAN_FICON4G信号0X831C
     */
    public static final int IL_SAN_FICON4G = 33564;

    /**
     * SAN_FICON8G信号0X8364
     */
    public static final int IL_SAN_FICON8G = 33636;

    /**
     * SAN_3GSDI信号0X88BB
     */
    public static final int IL_SAN_3GSDI = 35003;

    /**
     * SAN_3GSDIRBR信号0X88BD
     */
    public static final int IL_SAN_3GSDIRBR = 35005;

    /**
     * 200GE客户侧1端口0X88CE
     */
    public static final int IL_SAN_200GE = 35022;

    /**
     * 400GE客户侧4*100GE信号0x88C5
     */
    public static final int IL_SAN_400GE4V = 35013;

    /**
     * 400GE客户侧4端口0X88CC
     */
    public static final int IL_SAN_400GE = 35020;

    /**
     * 50GE客户侧信号0X88DA
     */
    public static final int IL_SAN_50GE = 35034;

    /**
     * 25GE业务信号接入 0X88DB
     */
    public static final int IL_SAN_25GE = 35035;

    /**
     * 4、2x32G(FC3200) 0X88C2
     */
    public static final int IL_SAN_FC3200 = 35010;

    /**
     * SAN_INFINIBAND_SDR 0X83C1
     */
    public static final int IL_SAN_INFINIBAND_SDR = 33729;

    /**
     * SAN_INFINIBAND_DDR的信号0X83C2
     */
    public static final int IL_SAN_INFINIBAND_DDR = 33730;

    /**
     * SAN_CPRI4 信号0X8214
     */
    public static final int IL_SAN_CPRI4 = 33300;

    /**
     * SAN_CPRI5 信号0X8215
     */
    public static final int IL_SAN_CPRI5 = 33301;

    /**
     * SAN_CPRI6 信号0X8216
     */
    public static final int IL_SAN_CPRI6 = 33302;

    /**
     * IL_SAN_OBSAI4信号0X88BE
     */
    public static final int IL_SAN_OBSAI4 = 35006;

    /**
     * IL_SAN_OBSAI8信号0X88BF
     */
    public static final int IL_SAN_OBSAI8 = 35007;

    /**
     * Optical 100G
     */
    public static final int PGLEVEL_100G = 1;

    /**
     * 业务形态类型 1 路由有保护
     */
    public static final int WDM_PG_RESTORABLE = 1;

    /**
     * 业务形态类型 0路由无保护
     */
    public static final int WDM_PG_UNRESTORABLE = 0;

    /**
     * 业务恢复模式(0:非定路由 1:定路由 2:定时恢复).
     */
    public static final int TIMEDRECOVER = 2;

    // ********IEEE清晰码**********//

    // ****SAN_GE**//
    public static final int IL_SAN_GE = 0X8001;

    // ********IEEE扰码**********//
    // ****IL_ETH_10GE_LAN**//
    public static final int IL_ETH_10GE_LAN = 0X4005;

    // ********ETSI扰码**********//
    // ****SAN_FE**//
    public static final int IL_SAN_FE = 0X810B;

    /**
     * From here on the codes are written directly in hex, so a value seen in decimal elsewhere
     * must be converted before matching; for example, 0X1901 for STM1 is 6401.
     */
    public static final int IL_Optical_STM1 = 0X1901;

    public static final int IL_Optical_STM4 = 0X1904;

    public static final int IL_Optical_STM16 = 0X1910;

    public static final int IL_Optical_STM64 = 0X1940;

    public static final int IL_Optical_STM256 = 0X1A00;

    /**
     * The SONET OC codes sit in the 0x853x block, but OC48 (0x8536) is numerically below OC3
     * (0x8538), so these codes do not rise with rate and must not be compared by size.
     */
    public static final int IL_SAN_OC3 = 0X8538;

    public static final int IL_SAN_OC12 = 0X8539;

    public static final int IL_SAN_OC48 = 0X8536;

    public static final int IL_SAN_OC192 = 0X853A;

    public static final int IL_SAN_OC768 = 0X853B;

    /**
     * FC_50, FC_100 and FC_200 take 0x8304, 0x8308 and 0x8310, and the _SLICE variants take
     * neighbouring values, so a slice signal has its own code and is not matched by the plain FC
     * constant.
     */
    public static final int IL_SAN_FC_50 = 0X8304;

    public static final int IL_SAN_FC_100 = 0X8308;

    public static final int IL_SAN_FC_200 = 0X8310;

    public static final int IL_SAN_FC_100_SLICE = 0X830A;

    public static final int IL_SAN_FC_200_SLICE = 0X830C;

    public static final int IL_SAN_FICON_SLICE = 0X8309;

    public static final int IL_SAN_FICONEXPRESS_SLICE = 0X830B;

    public static final int IL_SAN_DVBASI = 0X8203;

    public static final int IL_SAN_FC_1000 = 0X8314;

    public static final int IL_SAN_FC_1200 = 0X8315;

    /**
     * FICON at 0x8108 sits apart from FICON_Express (0x8312) and FICON4G/8G (0x831C, 0x8364), so a
     * test for every FICON signal must list each code.
     */
    public static final int IL_SAN_FICON = 0X8108;

    public static final int IL_SAN_FICON_Express = 0X8312;

    /**
     * 0x810A is also the value of IL_SAN_HDSDI, so a switch cannot list both as separate case
     * labels, and a match on one is a match on the other.
     */
    public static final int IL_SAN_HDTV = 0X810A;

    /**
     * 0x8205 is also the value of IL_SAN_HDSDIRBR; the same rule applies as for the HDTV and HDSDI
     * pair.
     */
    public static final int IL_SAN_HDTV14835 = 0X8205;

    public static final int IL_SAN_DVBSDI = 0X8204;

    public static final int IL_SAN_ESCON = 0X8109;

    public static final int IL_SAN_FDDI = 0X810C;

    public static final int IL_SAN_ISC1G = 0X8318;

    public static final int IL_SAN_ISC2G = 0X8319;

    public static final int IL_SAN_ETR = 0X8316;

    public static final int IL_SAN_CLO = 0X8317;

    /**
     * Within the WDM 0x3xxx range but above the layer codes that end at IL_WDM_ODUFLEX (12336,
     * that is 0x3030).
     */
    public static final int IL_WDM_CLT_ANY = 0X3100;

    public static final int IL_SAN_IBQDR = 0X8212;

    public static final int IL_SAN_CBR10G = 0X8213;

    /**
     * Same value as IL_SAN_HDTV.
     */
    public static final int IL_SAN_HDSDI = 0X810A;

    /**
     * Same value as IL_SAN_HDTV14835.
     */
    public static final int IL_SAN_HDSDIRBR = 0X8205;

    /**
     * CPRI1 to CPRI3 are 0x8209 to 0x8211; IBQDR and CBR10G take 0x8212 and 0x8213; CPRI4 to CPRI6
     * continue at 33300 to 33302, which is 0x8214 to 0x8216.
     */
    public static final int IL_SAN_CPRI1 = 0X8209;

    public static final int IL_SAN_CPRI2 = 0X8210;

    public static final int IL_SAN_CPRI3 = 0X8211;

    /**
     * Uses 0x853D inside the SONET 0x853x block despite its WDM prefix, so a range test on the
     * 0x3xxx WDM codes will not catch it.
     */
    public static final int IL_WDM_GEGFPT = 0X853D;

    /**
     * GE_SYNC
     */
    public static final int IL_SAN_GE_SYNC = 0X88BA;

    // 定义NCCH的异常功能状态项
    public static final int NM_EXC_OTU1 = 0x201;

    /**
     * OTU exception items take 0x201 to 0x203 and ODU items 0x210 to 0x216, so the two families
     * can be told apart by range; for example, 0x212 (ODU2) falls in the ODU range.
     */
    public static final int NM_EXC_OTU2 = 0x202;

    public static final int NM_EXC_OTU3 = 0x203;

    public static final int NM_EXC_ODU0 = 0x210;

    public static final int NM_EXC_ODU1 = 0x211;

    public static final int NM_EXC_ODU2 = 0x212;

    public static final int NM_EXC_ODU3 = 0x213;

    /**
     * ODU5G (0x214) sits between ODU3 and ODU4, so the order of items does not follow line rate.
     */
    public static final int NM_EXC_ODU5G = 0x214;

    public static final int NM_EXC_ODU4 = 0x215;

    /**
     * The highest value in this group; any new item needs a value not already taken between 0x201
     * and 0x216.
     */
    public static final int NM_EXC_ODUFLEX = 0x216;

}
