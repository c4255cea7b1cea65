/*
 * Groups integer codes for port handling. PORTTYPE_ values classify ports, TE_Signal_ values tell
 * electrical from optical, PUS_ values give usage state and IL_ values name signal levels. The
 * class has fields only. Families sit in their own numeric ranges (IL_ optical STM levels from
 * 6401 upward, WDM internal port types from 63001), so a new value belongs in its family's range
 * and must be checked against all others, because a few values already coincide.
 */
package com.huawei.nglct.consts.equipment;

public class TEPortDataConstants {

    /**
     * PortType常量值
     */
    public static final int PORTTYPE_WDM_IN_CLIENT = 63001; //客户侧
    /**
     * WDM internal port types run in triples: a base value, then +1 for SRC and +2 for SNK. For
     * example OTS is 63010, OTS_SRC 63011 and OTS_SNK 63012; this pattern holds from 63001 up to
     * 63024.
     */
    public static final int PORTTYPE_WDM_IN_CLIENT_SRC = 63002;
    public static final int PORTTYPE_WDM_IN_CLIENT_SNK = 63003; // 客户侧
    public static final int PORTTYPE_WDM_IN_OCH = 63004; //och
    public static final int PORTTYPE_WDM_IN_OCH_SRC = 63005;
    public static final int PORTTYPE_WDM_IN_OCH_SNK = 63006;
    public static final int PORTTYPE_WDM_IN_OMS = 63007;
    public static final int PORTTYPE_WDM_IN_OMS_SRC = 63008;
    public static final int PORTTYPE_WDM_IN_OMS_SNK = 63009;
    public static final int PORTTYPE_WDM_IN_OTS = 63010;
    public static final int PORTTYPE_WDM_IN_OTS_SRC = 63011;
    public static final int PORTTYPE_WDM_IN_OTS_SNK = 63012;
    public static final int PORTTYPE_WDM_IN_OSA = 63013;
    public static final int PORTTYPE_WDM_IN_OSA_SRC = 63014;
    public static final int PORTTYPE_WDM_IN_OSA_SNK = 63015;
    public static final int PORTTYPE_WDM_IN_OSC = 63016;
    public static final int PORTTYPE_WDM_IN_OSC_SRC = 63017;
    public static final int PORTTYPE_WDM_IN_OSC_SNK = 63018;
    public static final int PORTTYPE_WDM_IN_OMS_OTS = 63019;
    public static final int PORTTYPE_WDM_IN_OMS_OTS_SRC = 63020;
    public static final int PORTTYPE_WDM_IN_OMS_OTS_SNK = 63021;
    //我们规定的缺省值，在client没有sink和source之分，考虑双向，口左用此类型
    public static final int PORTTYPE_WDM_IN_CLIENT_OCH = 63022;
    public static final int PORTTYPE_WDM_IN_CLIENT_OCH_SRC = 63023;
    public static final int PORTTYPE_WDM_IN_CLIENT_OCH_SNK = 63024;
    //多播时两者
    public static final int PORTTYPE_WDM_IN_CLIENT_SRC_OCH_SNK = 63025;
    /**
     * These two mixed types take the single values 63025 and 63026, after which the CTP triples
     * resume the base, SRC, SNK order from 63027 to 63032.
     */
    public static final int PORTTYPE_WDM_IN_CLIENT_SNK_OCH_SRC = 63026;
    public static final int PORTTYPE_WDM_IN_OCH_CTP = 63027; // OCH
    public static final int PORTTYPE_WDM_IN_OCH_SRC_CTP = 63028;
    public static final int PORTTYPE_WDM_IN_OCH_SNK_CTP = 63029;
    public static final int PORTTYPE_WDM_IN_OSC_CTP = 63030; // OSC
    public static final int PORTTYPE_WDM_IN_OSC_SRC_CTP = 63031;
    public static final int PORTTYPE_WDM_IN_OSC_SNK_CTP = 63032;
    //小类，仅在业务PTP中出现正向CLT3或3456双播,暂时不考虑反向
    public static final int PORTTYPE_WDM_IN_OCH_CLT_3456 = 63033;
    /**
     * 63033 to 63035 are three separate kinds rather than a base/SRC/SNK triple, even though they
     * are numbered consecutively.
     */
    public static final int PORTTYPE_WDM_IN_OCH_CLT_13456 = 63034;
    public static final int PORTTYPE_WDM_IN_OCH_3456 = 63035;

    //9t15a-4 接入单板的客户侧信号能关联到ots,因此也做如下处理
    public static final int PORTTYPE_WDM_IN_Client_OTS = 63036;

    /**
     * PORTTYPE_INVALID is 0, while PORTTYPE_UNINITIALED below is 1; PORTTYPE_VSDH_STM16 also has
     * the value 1, so a test for 1 matches both names.
     */
    public static final int PORTTYPE_INVALID = 0;
    /**
     * Outer port types use hex-aligned values: SDH 256 = 0x100, SONET 512 = 0x200, WDM 769 =
     * 0x301, ETH_MAC 1025 = 0x401, IF 2817 = 0xB01. The high byte therefore differs between
     * families.
     */
    public static final int PORTTYPE_SDH = 256;
    public static final int PORTTYPE_SDH_TU = 259;
    public static final int PORTTYPE_SONET = 512;
    public static final int PORTTYPE_SONET_TU = 515;
    // NE调用时会进入此类型,无需过滤,TU类型即VT.
    public static final int PORTTYPE_SONET_TU_M13 = 516;
    public static final int PORTTYPE_SONET_BPA = 517;
    public static final int PORTTYPE_WDM = 769;

    public static final int PORTTYPE_ETH_MAC = 1025;
    /**
     * ETH_INNER 1153 = 0x481 and ETH_SAN_IN 1154 stay in the 0x4xx block of ETH_MAC; ATM_INNER
     * below likewise is 1409 = 0x581, inside the ATM block.
     */
    public static final int PORTTYPE_ETH_INNER = 1153;
    public static final int PORTTYPE_ETH_SAN_IN = 1154;
    public static final int PORTTYPE_ETH_OUT_SAN = 1026;
    public static final int PORTTYPE_ATM_OUT = 1281;
    public static final int PORTTYPE_ATM_INNER = 1409;
    public static final int PORTTYPE_ESCON_OUT = 1537;

    /**
     * DDN values run from 1793 to 1796 (0x701 to 0x704); PTN_IF 1802 = 0x70A and PMP 1808 = 0x710
     * share the same 0x7xx block.
     */
    public static final int PORTTYPE_DDN = 1793;
    public static final int PORTTYPE_DDN_FRAMEE1 = 1794;
    public static final int PORTTYPE_DDN_V35 = 1795;
    public static final int PORTTYPE_DDN_DSL = 1796;
    public static final int PORTTYPE_IF = 2817;
    public static final int PORTTYPE_PTN_IF = 1802;
    public static final int PORTTYPE_PMP = 1808;

    //SDH信号层
    public static final int PORTTYPE_SDH_ODU1 = 265;

    /**
     * 0x705, 0x706 and 0x707 are 1797, 1798 and 1799, directly after PORTTYPE_DDN_DSL = 1796, and
     * PORTTYPE_PTN_ETH_V1 = 1804 falls in the same block. Compare decimal and hex entries as
     * numbers before adding one.
     */
    public static final int PORTTYPE_PTN_TU = 0x705;
    public static final int PORTTYPE_PTN_SDH = 0x706;
    public static final int PORTTYPE_PTN_ETH = 0x707;
    /**
     * 64001 lies outside the 61xxx, 62xxx and 63xxx groups used by the other internal types.
     */
    public static final int PORTTYPE_PTN_ATM_IN_TRUNK = 64001;
    //这两个类型为SDH单板外部的PTP,界面没有需求使用这两个类型,
    //只需要在芯片和逻辑拓扑上使用即可
    public static final int PORTTYPE_IN_RS_MS_VC4 = 61001;
    public static final int PORTTYPE_IN_MS_VC4 = 61002;

    //PORTTYPE_IN_VC4链接到了8支路
    public static final int PORTTYPE_IN_VC4 = 61003;
    /**
     * The 61xxx internal types run from 61001 to 61009 in declaration order with no gaps.
     */
    public static final int PORTTYPE_IN_PHY_SEC_LINE_STS = 61004;

    // 这三个类型为EPORT端口在业务侧的PTP类型，界面使用这几种类型上报
    public static final int PORTTYPE_ETH_IN_MP = 61005;
    public static final int PORTTYPE_ETH_IN_DPT = 61006;
    public static final int PORTTYPE_ETH_IN_RPR = 61007;

    //56网元专属，目的是为了处理INSTANTIABLE属性,EPORT类型,PORT挂在MODULE
    //下
    public static final int PORTTYPE_SONET_ETH_IN_STS = 61008;
    //需求为在客户侧往服务侧环回时也需要上报,因此,再增加如下PORTTYPE类型
    public static final int PORTTYPE_IN_SPI_RS_MS_VC4 = 61009;
    // 两个EPORT的类型,对应界面显示
    public static final int PORTTYPE_ATM_IN_TRUNK = 62001;

    // 未初始化
    public static final int PORTTYPE_UNINITIALED = 1;

    //表示单板类型
    public static final int PORTTYPE_VSDH_STM16 = 0x0001;//自定义，表示vsdh_stm16
    public static final int PORTTYPE_VSDH_STM64 = 0x0002;//自定义，表示vsdh_stm64

    // WDM PNP使用客户测PORTTYPE
    public static final int PORTTYPE_WDM_PNP_CLIENT = 63952; // 0xF9D0(WDM
    // PNP
    // client)
    // 表示无意义
    public static final int PORTTYPE_WDM_SIMPLENESS = 65535; // 0XFFFF
    /**
     * 用于区分端口方向
     */
    public static final int TE_Signal_Electrical = 0;
    public static final int TE_Signal_Optical = 1;
    public static final int TE_Signal_Unknown = 255;
    /**
     * 端口的使用状态
     */
    public static final int PUS_IDLE = 0;
    /**
     * These are the same values, 0 to 4, as the PUS_ fields in TEPortUsageState, so comparisons
     * with either class give the same result.
     */
    public static final int PUS_BUSY = 1;
    public static final int PUS_SOURCE_USED = 2;
    public static final int PUS_SINK_USED = 3;
    public static final int PUS_UNKNOW = 4;
    /**
     * 端口的类型, 用于区分是光口、电口
     */
    /* *************************** 公用层次信号 ************************** */
    public static final int IL_INVALID = 0;
    /* ***************************** PDH信号 ***************************** */

    public static final int IL_PDH_E1 = 4097;
    /**
     * PDH levels sit just above 4096, from E1 at 4097 up to E4 at 4100, one step per level.
     */
    public static final int IL_PDH_E2 = 4098;
    public static final int IL_PDH_E3 = 4099;
    public static final int IL_PDH_E4 = 4100;
    /* ***************************** SDH信号 ***************************** */
    /**
     * VC4-AU3阶
     */
    public static final int IL_SDH_VC4_AU3 = 4864;
    /**
     * SDH levels count from 4864 = 0x1300, and the amount above it matches the number in the name.
     * For example IL_SDH_16C = 4864 + 16 = 4880 and IL_SDH_256C = 4864 + 256 = 5120.
     */
    public static final int IL_SDH_VC4 = 4865;
    public static final int IL_SDH_4C = 4868;
    public static final int IL_SDH_8C = 4872;
    public static final int IL_SDH_16C = 4880;
    public static final int IL_SDH_64C = 4928;
    public static final int IL_SDH_256C = 5120;
    public static final int IL_SDH_MS = 5633;
    public static final int IL_SDH_RS = 5634;
    /**
     * 光信号等级
     */
    public static final int IL_Optical_STM1 = 6401;
    /**
     * Optical STM levels follow 6400 + N for STM-N: STM16 = 6416, STM64 = 6464, STM1024 = 7424.
     */
    public static final int IL_Optical_STM2 = 6402;
    public static final int IL_Optical_STM4 = 6404;
    public static final int IL_Optical_STM8 = 6408;
    public static final int IL_Optical_STM16 = 6416;
    public static final int IL_Optical_STM48 = 6448;
    public static final int IL_Optical_STM64 = 6464;
    public static final int IL_Optical_STM256 = 6656;
    public static final int IL_Optical_STM1024 = 7424;
    /* ***************************** SONET信号 ***************************** */
    public static final int IL_SONET_VT15 = 8193;
    /**
     * SONET VT levels sit just above 8192 = 0x2000, from VT15 at 8193 up to EC1 at 8200.
     */
    public static final int IL_SONET_VT2 = 8194;
    public static final int IL_SONET_VT3 = 8195;
    public static final int IL_SONET_VT6 = 8198;
    //该字段值将被废弃
    public static final int IL_SONET_DS3 = 8199;
    //SONET与EC使用同一信号
    public static final int IL_SONET_EC1 = 8200;
    /**
     * 对应STS数
     */
    public static final int IL_STS_1 = 9217;
    /**
     * STS levels follow 9216 + N for STS-N: STS_3C = 9219, STS_48C = 9264, STS_192C = 9408.
     * SONET_MS and SONET_RS, at 10241 and 10242, are outside that scheme.
     */
    public static final int IL_STS_3C = 9219;
    public static final int IL_STS_6C = 9222;
    public static final int IL_STS_9C = 9225;
    public static final int IL_STS_12C = 9228;
    public static final int IL_STS_24C = 9240;
    public static final int IL_STS_48C = 9264;
    public static final int IL_STS_192C = 9408;
    public static final int IL_SONET_MS = 10241;
    public static final int IL_SONET_RS = 10242;
    /* ***************************** 光WDM信号 ***************************** */
    /**
     * 光信号等级（光口的信号等级)
     */
    public static final int IL_Optical_STS1 = 10753;
    /**
     * Optical STS levels follow 10752 + N: STS3 = 10755, STS24 = 10776, STS192 = 10944, STS768 =
     * 11520. The hex entries fit too, since 0x2A1E = 10752 + 30 and 0x2A30 = 10752 + 48.
     */
    public static final int IL_Optical_STS3 = 10755;
    public static final int IL_Optical_STS6 = 10758;
    public static final int IL_Optical_STS12 = 10764;
    public static final int IL_Optical_STS24 = 10776;
    // 10782
    public static final int IL_Optical_STS30 = 0x2A1E;
    // 10800;
    public static final int IL_Optical_STS48 = 0x2A30;

    public static final int IL_Optical_STS192 = 10944;
    public static final int IL_Optical_STS768 = 11520;

    /* ***************************** WDM信号 ***************************** */
    public static final int IL_WDM_OSC = 12294;
    /**
     * WDM levels count down in declaration order from OSC at 12294 to FREE at 12288 = 0x3000, one
     * step each. CLT_ANY (12544 = 0x3100) and CLT_ANY2 (12546) form a separate block.
     */
    public static final int IL_WDM_OCHClient = 12293;
    public static final int IL_WDM_OCH = 12292;
    public static final int IL_WDM_OMS = 12291;
    public static final int IL_WDM_OTS = 12290;
    public static final int IL_WDM_FIBER = 12289;
    public static final int IL_WDM_FREE = 12288;
    public static final int IL_WDM_CLT_ANY = 12544;
    public static final int IL_WDM_CLT_ANY2 = 12546;


    /* ************************** ETH信号(以太网)************************** */
    public static final int IL_Ether = 16384;
    /**
     * 中继链路 TrunkLink
     */
    public static final int IL_TrunkLink = 16385;
    /**
     * Ethernet levels are consecutive from IL_Ether = 16384 = 0x4000: TrunkLink 16385, ETH_TRAIL
     * 16386, 10/100M 16387, 1000M 16388.
     */
    public static final int IL_ETH_TRAIL = 16386;
    /**
     * 10BaseT/100Base-T <BR>
     * Ethernet 2.0
     */
    public static final int IL_ETH_10_100M = 16387;
    /**
     * 1000BaseCX/LX/SX <BR>
     * Ethernet 2.0
     */
    public static final int IL_ETH_1000M = 16388;
    /* *********************** ATM *********************** */
    public static final int IL_ATM_2VC4 = 20482;
    /**
     * ATM levels 20482 and 20483 sit just above 20480 = 0x5000; ESCON below is 24577, just above
     * 0x6000.
     */
    public static final int IL_ATM_3VC4 = 20483;



    /* *********************** ESCON ************************ */


    public static final int IL_ESCON_200M = 24577;
    /* ********************** SAN信号(SAN) ************************ */
    /**
     * 代表了GE(gigabitethernet)，Bit/S: 1,048,576,000
     */
    public static final int IL_SAN_GE = 32769;
    /**
     * 代表了10GE(gigabitethernet)，Bit/S:1,048,576,000
     */
    public static final int IL_SAN_10GE = 32778;
    /**
     * 代表了FICON， Bit/S:1,056,864,000
     */
    public static final int IL_SAN_FICON = 33032;
    /**
     * 代表了 DVB，Bit/S:6,508,000
     */
    public static final int IL_SAN_DVB = 33282;
    /**
     * 代表了 FC(fibre channel)，Bit/S:2,976,000
     */
    public static final int IL_SAN_FC_50 = 33540;
    /**
     * 代表了 FC(fibre channel)，Bit/S:1,060,561,920
     */
    public static final int IL_SAN_FC_100 = 33544;
    /**
     * 代表了 FC(fibre channel)，Bit/S:4,242,247,680
     */
    public static final int IL_SAN_FC_200 = 33552;

    //for server sdh port
    public static final int PORTTYPE_SDH_V = 0xf6ea;

    /**
     * 0xf6ed is 63213 and PORTTYPE_SDH_V above is 0xf6ea = 63210. Both fall in the 63xxx range of
     * the WDM internal types but clear of 63001 to 63064.
     */
    public static final int PORTTYPE_PTN_ETH_V = 0xf6ed; //for ETH_A_MAC
    // NG MSTP 光口的 PORTTYPE 为 1804
    public static final int PORTTYPE_PTN_ETH_V1 = 1804;

    //ptp类型
    // OTU的CTP的PTP类型
    public static final int PORTTYPE_WDM_IN_OTU_CTP_OCH = 63064;

    /**
     * Each EOS value is 262400 plus its plain counterpart (Electrical 0 gives 262400, Optical 1
     * gives 262401), so the two sets never overlap.
     */
    public static final int TE_Signal_Electrical_EOS = 262400;
    public static final int TE_Signal_Optical_EOS = 262401;
}
