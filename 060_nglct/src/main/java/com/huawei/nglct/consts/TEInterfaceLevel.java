/*
 * Defines int codes for interface levels as public static final fields, with no methods or state,
 * so any code using them compares plain ints. Most codes share a leading hex digit by family:
 * 0x1xxx for PDH, SDH and optical STM, 0x2xxx for SONET and optical STS, 0x3xxx for WDM, 0x4xxx
 * for Ethernet, 0x5xxx for ATM, 0x6xxx for ESCON, 0x8xxx for SAN, and 0x9001 for the trail group,
 * with IL_INVALID at 0. A few WDM codes break this: IL_WDM_DYN_FE and IL_WDM_DYN_GE are 0x0050 and
 * 0x0051, IL_WDM_OCHM is 0x88C0, and IL_WDM_SDH5G and IL_WDM_GEGFPT sit among the SAN codes at
 * 0x853C and 0x853D.
 */
package com.huawei.nglct.consts;

/**
 * In many rate and concatenation codes the count is added to a family base, so IL_SDH_16C is
 * 0x1300 + 0x10, IL_SDH_256C is 0x1300 + 0x100 = 0x1400 and IL_STS_768C is 0x2400 + 0x300 =
 * 0x2700, though IL_SONET_VT15 (0x2001) and IL_Optical_OTU1 (0x1911) do not fit. Fields are not in
 * numeric order (IL_WDM_OTU4 at 0x3015 follows IL_WDM_OTU3 at 0x3016), and a check on the leading
 * digit alone would file IL_WDM_SDH5G under SAN; a new code needs an unused value, as plain ints
 * get no duplicate check.
 */
public class TEInterfaceLevel {

	
	/**
	 * ILM_Invalid
	 */
	public static final int IL_INVALID = 0;
	/**
	 * ILM_PDH_E1
	 */
	public static final int IL_PDH_E1 = 0x1001;
	/**
	 * ILM_PDH_E2
	 */
	public static final int IL_PDH_E2 = 0x1002;
	/**
	 * ILM_PDH_E3
	 */
	public static final int IL_PDH_E3 = 0x1003;
	/**
	 * ILM_PDH_E4
	 */
	public static final int IL_PDH_E4 = 0x1004;
	/**
	 * ILM_SDH_VC4_AU3
	 */
	public static final int IL_SDH_VC4_AU3 = 0x1300;
	/**
	 * ILM_SDH_VC4
	 */
	public static final int IL_SDH_VC4 = 0x1301;
	/**
	 * ILM_SDH_4C
	 */
	public static final int IL_SDH_4C = 0x1304;
	/**
	 * ILM_SDH_8C
	 */
	public static final int IL_SDH_8C = 0x1308;
	/**
	 * ILM_SDH_16C
	 */
	public static final int IL_SDH_16C = 0x1310;
	/**
	 * ILM_SDH_64C
	 */
	public static final int IL_SDH_64C = 0x1340;
	/**
	 * ILM_SDH_256C
	 */
	public static final int IL_SDH_256C = 0x1400;
	/**
	 * ILM_SDH_MS
	 */
	public static final int IL_SDH_MS = 0x1601;
	/**
	 * ILM_SDH_RS
	 */
	public static final int IL_SDH_RS = 0x1602;
	/**
	 * ILM_SDH_SPI
	 */
	public static final int IL_SDH_SPI = 0x1603;
	/**
	 * ILM_Optical_STM1
	 */
	public static final int IL_Optical_STM1 = 0x1901;
	/**
	 * ILM_Optical_STM2
	 */
	public static final int IL_Optical_STM2 = 0x1902;
	/**
	 * ILM_Optical_STM3
	 */
	public static final int IL_Optical_STM3 = 0x1903;
	/**
	 * ILM_Optical_STM4
	 */
	public static final int IL_Optical_STM4 = 0x1904;
	/**
	 * ILM_Optical_STM8
	 */
	public static final int IL_Optical_STM8 = 0x1908;
	/**
	 * ILM_Optical_STM16
	 */
	public static final int IL_Optical_STM16 = 0x1910;
	/**
	 * ILM_Optical_OTU1
	 */
	public static final int IL_Optical_OTU1 = 0x1911;
	/**
	 * ILM_Optical_STM48
	 */
	public static final int IL_Optical_STM48 = 0x1930;
	/**
	 * ILM_Optical_STM64
	 */
	public static final int IL_Optical_STM64 = 0x1940;
	/**
	 * ILM_Optical_STM256
	 */
	public static final int IL_Optical_STM256 = 0x1A00;
	/**
	 * ILM_Optical_STM1024
	 */
	public static final int IL_Optical_STM1024 = 0x1D00;
	/**
	 * ILM_SONET_VT1_5
	 */
	public static final int IL_SONET_VT15 = 0x2001;
	/**
	 * ILM_SONET_VT2
	 */
	public static final int IL_SONET_VT2 = 0x2002;
	/**
	 * ILM_SONET_VT3
	 */
	public static final int IL_SONET_VT3 = 0x2003;
	/**
	 * ILM_SONET_VT6
	 */
	public static final int IL_SONET_VT6 = 0x2006;
	/**
	 * ILM_SONET_DS3
	 */
	public static final int IL_SONET_DS3 = 0x2007;
	/**
	 * ILM_SONET_EC1
	 */
	public static final int IL_SONET_EC1 = 0x2008;
	/**
	 * ILM_SONET_STS_1
	 */
	public static final int IL_STS_1 = 0x2401;
	/**
	 * ILM_SONET_STS_1C
	 */
	public static final int IL_STS_1C = 0x2402;
	/**
	 * ILM_SONET_STS_3C
	 */
	public static final int IL_STS_3C = 0x2403;
	/**
	 * ILM_SONET_STS_6C
	 */
	public static final int IL_STS_6C = 0x2406;
	/**
	 * ILM_SONET_STS_9C
	 */
	public static final int IL_STS_9C = 0x2409;
	/**
	 * ILM_SONET_STS_12C
	 */
	public static final int IL_STS_12C = 0x240C;
	/**
	 * ILM_SONET_STS_24C
	 */
	public static final int IL_STS_24C = 0x2418;
	/**
	 * ILM_SONET_STS_48C
	 */
	public static final int IL_STS_48C = 0x2430;
	/**
	 * ILM_SONET_STS_192C
	 */
	public static final int IL_STS_192C = 0x24C0;
	/**
	 * ILM_SONET_STS_768C
	 */
	public static final int IL_STS_768C = 0x2700;
	/**
	 * ILM_SONET_MS
	 */
	public static final int IL_SONET_MS = 0x2801;
	/**
	 * ILM_SONET_RS
	 */
	public static final int IL_SONET_RS = 0x2802;
	/**
	 * ILM_SONET_SPI
	 */
	public static final int IL_SONET_SPI = 0x2803;
	/**
	 * ILM_Optical_BPA
	 */
	public static final int IL_Optical_BPA = 0x2A00;
	/**
	 * ILM_Optical_STS1
	 */
	public static final int IL_Optical_STS1 = 0x2A01;
	/**
	 * ILM_Optical_STS3
	 */
	public static final int IL_Optical_STS3 = 0x2A03;
	/**
	 * ILM_Optical_STS12
	 */
	public static final int IL_Optical_STS12 = 0x2A0C;
	/**
	 * ILM_Optical_STS24
	 */
	public static final int IL_Optical_STS24 = 0x2a18;
	/**
	 * ILM_Optical_STS48
	 */
	public static final int IL_Optical_STS48 = 0x2a30;
	/**
	 * ILM_Optical_STS192
	 */
	public static final int IL_Optical_STS192 = 0x2AC0;
	/**
	 * ILM_Optical_STS768
	 */
	public static final int IL_Optical_STS768 = 0x2D00;
	/**
	 * ILM_Optical_STSOTU2
	 */
	public static final int IL_Optical_STSOTU2 = 0x2D10;
	/**
	 * ILM_WDM_FREE
	 */
	public static final int IL_WDM_FREE = 0x3000;
	/**
	 * ILM_WDM_FIBER
	 */
	public static final int IL_WDM_FIBER = 0x3001;
	/**
	 * ILM_WDM_OTS
	 */
	public static final int IL_WDM_OTS = 0x3002;
	/**
	 * ILM_WDM_OMS
	 */
	public static final int IL_WDM_OMS = 0x3003;
	/**
	 * ILM_WDM_OCH
	 */
	public static final int IL_WDM_OCH = 0x3004;
	/**
	 * ILM_WDM_OSC
	 */
	public static final int IL_WDM_OSC = 0x3006;
	/**
	 * ILM_WDM_OTU3
	 */
	public static final int IL_WDM_OTU3 = 0x3016;
	/**
	 * ILM_WDM_OTU4
	 */
	public static final int IL_WDM_OTU4 = 0x3015;
	/**
	 * ILM_WDM_OTUCn
	 */
	public static final int IL_WDM_OTUCn = 0x3014;
	/**
	 * ILM_WDM_OTU2
	 */
	public static final int IL_WDM_OTU2 = 0x3017;
	/**
	 * ILM_WDM_OTU5G
	 */
	public static final int IL_WDM_OTU5G = 0x3018;
	/**
	 * ILM_WDM_OTU1
	 */
	public static final int IL_WDM_OTU1 = 0x3019;
	/**
	 * ILM_WDM_ODU3
	 */
	public static final int IL_WDM_ODU3 = 0x3026;
	/**
	 * ILM_WDM_ODU2
	 */
	public static final int IL_WDM_ODU2 = 0x3027;
	/**
	 * ILM_WDM_ODU5G
	 */
	public static final int IL_WDM_ODU5G = 0x3028;
	/**
	 * ILM_WDM_ODU1
	 */
	public static final int IL_WDM_ODU1 = 0x3029;
	/**
	 * ILM_WDM_ODU0
	 */
	public static final int IL_WDM_ODU0 = 0x302C;
	/**
	 * ILM_WDM_ODU4
	 */
	public static final int IL_WDM_ODU4 = 0x3025;
	/**
	 * ILM_WDM_ODUFLEX
	 */
	public static final int IL_WDM_ODUFlex = 0x3030;
	/**
	 * ILM_WDM_ODUCn
	 */
	public static final int IL_WDM_ODUCn = 0x3024;
	/**
	 * ILM_WDM_OCHM
	 */
	public static final int IL_WDM_OCHM = 0x88C0;
	/**
	 * ILM_WDM_DYN_FE
	 */
	public static final int IL_WDM_DYN_FE = 0x0050;
	/**
	 * ILM_WDM_DYN_GE
	 */
	public static final int IL_WDM_DYN_GE = 0x0051;
	/**
	 * ILM_WDM_OCHCLIENT
	 */
	public static final int IL_WDM_OCHClient = 0x3036;

	/**
	 * ILM_WDM_SDH5G
	 */
	public static final int IL_WDM_SDH5G = 0x853c;

	/**
	 * ILM_WDM_CLT_ANY
	 */
	public static final int IL_WDM_CLT_ANY = 0x3100;
	/**
	 * ILM_WDM_CLT_BYPAYLOADTYPE
	 */
	public static final int IL_WDM_CLT_BYPAYLOADTYPE = 0x3101;
	/**
	 * ILM_WDM_OMS_40
	 */
	public static final int IL_WDM_OMS_40 = 0x3328;
	/**
	 * ILM_WDM_OMS_80
	 */
	public static final int IL_WDM_OMS_80 = 0x3350;
	/**
	 * ILM_WDM_OMS_160
	 */
	public static final int IL_WDM_OMS_160 = 0x33A0;
	/**
	 * ILM_Eather
	 */
	public static final int IL_Ether = 0x4000;
	/**
	 * ILM_TrunkLink
	 */
	public static final int IL_TrunkLink = 0x4001;
	/**
	 * ILM_ETH_TRAIL
	 */
	public static final int IL_ETH_TRAIL = 0x4002;
	/**
	 * ILM_ETH_10_100M
	 */
	public static final int IL_ETH_10_100M = 0x4003;
	/**
	 * ILM_ETH_1000M
	 */
	public static final int IL_ETH_1000M = 0x4004;
	/**
	 * ILM_ETH_10GE_LAN
	 */
	public static final int IL_ETH_10GE_LAN = 0x4005;
	/**
	 * ILM_ETH_10GE_WAN
	 */
	public static final int IL_ETH_10GE_WAN = 0x4006;
	/**
	 * ILM_ETH_RPRRING
	 */
	public static final int IL_ETH_RPRRING = 0x4010;
	/**
	 * ILM_ATM_2VC4
	 */
	public static final int IL_ATM_2VC4 = 0x5002;
	/**
	 * ILM_ATM_3VC4
	 */
	public static final int IL_ATM_3VC4 = 0x5003;
	/**
	 * ILM_ESCON_200M
	 */
	public static final int IL_ESCON_200M = 0x6001;
	/**
	 * ILM_SAN_GE
	 */
	public static final int IL_SAN_GE = 0x8001;
	/**
	 * ILM_SAN_10GE
	 */
	public static final int IL_SAN_10GE = 0x800A;
	/**
	 * ILM_SAN_FICON
	 */
	public static final int IL_SAN_FICON = 0x8108;
	/**
	 * ILM_SAN_ESCON
	 */
	public static final int IL_SAN_ESCON = 0x8109;
	/**
	 * ILM_SAN_HDTV
	 */
	public static final int IL_SAN_HDTV = 0x810A;
	/**
	 * ILM_SAN_FE
	 */
	public static final int IL_SAN_FE = 0x810B;
	/**
	 * ILM_SAN_FDDI
	 */
	public static final int IL_SAN_FDDI = 0x810C;
	/**
	 * ILM_SAN_DVB
	 */
	public static final int IL_SAN_DVB = 0x8202;
	/**
	 * ILM_SAN_FC_25
	 */
	public static final int IL_SAN_FC_25 = 0x8303;
	/**
	 * ILM_SAN_FC_50
	 */
	public static final int IL_SAN_FC_50 = 0x8304;
	/**
	 * ILM_SAN_FC_100
	 */
	public static final int IL_SAN_FC_100 = 0x8308;
	/**
	 * ILM_SAN_FICON_SLICE
	 */
	public static final int IL_SAN_FICON_SLICE = 0x8309;
	/**
	 * ILM_SAN_FC_100_SLICE
	 */
	public static final int IL_SAN_FC_100_SLICE = 0x830A;

	/**
	 * ILM_SAN_FICONEXPRESS_SLICE
	 */
	public static final int IL_SAN_FICONEXPRESS_SLICE = 0x830B;

	/**
	 * ILM_SAN_FC_200_SLICE
	 */
	public static final int IL_SAN_FC_200_SLICE = 0x830C;
	/**
	 * ILM_SAN_FC_200
	 */
	public static final int IL_SAN_FC_200 = 0x8310;
	/**
	 * ILM_SAN_FC_400
	 */
	public static final int IL_SAN_FC_400 = 0x8311;
	/**
	 * ILM_SAN_FC_1000
	 */
	public static final int IL_SAN_FC_1000 = 0x8314;
	/**
	 * ILM_SAN_FC_1200
	 */
	public static final int IL_SAN_FC_1200 = 0x8315;
	/**
	 * ILM_SAN_FICON_Express
	 */
	public static final int IL_SAN_FICON_Express = 0x8312;
	/**
	 * ILM_SAN_OC3
	 */
	public static final int IL_SAN_OC3 = 0x8538;
	/**
	 * ILM_SAN_OC12
	 */
	public static final int IL_SAN_OC12 = 0x8539;
	/**
	 * ILM_SAN_OC48
	 */
	public static final int IL_SAN_OC48 = 0x8536;
	/**
	 * ILM_SAN_OC192
	 */
	public static final int IL_SAN_OC192 = 0x853A;
	/**
	 * ILM_SAN_OC768
	 */
	public static final int IL_SAN_OC768 = 0x853B;
	/**
	 * ILM_WDM_GEGFPT
	 */
	public static final int IL_WDM_GEGFPT = 0x853D;
	/**
	 * ILM_SAN_OTU1
	 */
	public static final int IL_SAN_OTU1 = 0x8537;

	/**
	 * ILM_SAN_10GE_ANY
	 */
	public static final int IL_SAN_10GE_ANY = 0x8534;
	/**
	 * ILM_SAN_DVBASI
	 */
	public static final int IL_SAN_DVBASI = 0x8203;
	/**
	 * ILM_SAN_DVBSDI
	 */
	public static final int IL_SAN_DVBSDI = 0x8204;
	/**
	 * ILM_Rail_GROUP
	 */
	public static final int IL_Trail_GROUP = 0x9001;

}
