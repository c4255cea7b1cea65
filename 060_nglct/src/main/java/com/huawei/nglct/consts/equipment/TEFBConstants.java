package com.huawei.nglct.consts.equipment;

/**
 * Functional block (resource) type codes. Most directional resources sit at base, base+1 = SRC and
 * base+2 = SNK, but not all of them. FB_SPI_SRC is 0x21 while FB_SPI is 0x01, and FB_OC192 is
 * 0x15F while FB_OC192_SRC is 0x2BE. Look up each constant; never work out SRC or SNK from the
 * base by arithmetic.
 */
public interface TEFBConstants {
    int FB_ALL            = 0x00;   // 所有资源类型
    int FB_SPI            = 0x01;   // RS-MS 接口
    int FB_RS             = 0x02;   // RS 端口
    int FB_MS             = 0x03;   // MS 端口
    int FB_VC4            = 0x04;   // VC4 端口
    int FB_PPI            = 0x05;   // 支路接口端口(aplink)
    int FB_MSA            = 0x06;   // MSA 端口
    int FB_ENV            = 0x07;   // 环境量
    int FB_HPA            = 0x08;   // 外置光放端口
    int FB_EDFA           = 0x09;   // 内置光放端口
    int FB_OTS            = 0x0A;   // OTS 端口
    int FB_OMS            = 0x0B;   // OMS 端口
    int FB_OCH            = 0x0C;   // OCH 端口
    int FB_ETHERNET       = 0x0D;   // 以太网端口
    int FB_OSC            = 0x0E;   // OSC 端口
    int FB_FEC            = 0x0F;   // FEC 端口
    int FB_MSP            = 0x10;   // MSP 单元
    int FB_LPP            = 0x11;   // LPP 单元
    int FB_ATM            = 0x12;   // ATM 端口
    int FB_ETH_MAC        = 0x13;   // ETH MAC 端口
    int FB_ETH_MP         = 0x14;   // ETH MP 端口
    int FB_ESCON          = 0x15;   // ESCON 端口
    int FB_ETH_DPT        = 0x16;   // ETH DPT 端口
    int FB_ETH_BRG        = 0x17;   // ETH BRG 端口
    int FB_DDN            = 0x18;   // DDN 端口
    int FB_OCH_CLT        = 0x19;   // OCH-CLT端口
    int FB_SCC            = 0x1A;   // SCC 端口
    int FB_ATMVP          = 0x1B;   // ATM VP 端口
    int FB_ATMVC          = 0x1C;   // ATM VC 端口
    int FB_STG            = 0x1D;   // 子时钟端口
    int FB_OTHER          = 0x1E;   // other
    int FB_OSPI           = 0x1F;   // OTN-PPI
    int FB_ESPI           = 0x20;   // OTN-SPI
    int FB_SPI_SRC        = 0x21;   // RS-MS 接口
    int FB_SPI_SNK        = 0x22;   // RS-MS 接口
    int FB_OSPI_SRC       = 0x23;   // OTN-PPI
    int FB_OSPI_SNK       = 0x24;   // OTN-PPI
    int FB_ESPI_SRC       = 0x25;   // OTN-SPI
    int FB_ESPI_SNK       = 0x26;   // OTN-SPI
    int FB_RS_SRC         = 0x27;
    int FB_RS_SNK         = 0x28;
    int FB_MS_SRC         = 0x29;
    int FB_MS_SNK         = 0x2A;
    int FB_VC4_SRC        = 0x2B;
    /**
     * The doubled semicolon is an empty declaration and does not change the value.
     */
    int FB_VC4_SNK        = 0x2C;;
    int FB_PPI_SRC        = 0x2D;
    int FB_PPI_SNK        = 0x2E;
    int FB_ATM_SRC        = 0x2F;
    int FB_ATM_SNK        = 0x30;
    int FB_ETH_MAC_SRC    = 0x31;
    int FB_ETH_MAC_SNK    = 0x32;
    int FB_ETH_MP_SRC     = 0x33;
    int FB_ETH_MP_SNK     = 0x34;
    int FB_PANEL          = 0x35;
    int FB_XC             = 0x36;   // XC 集合
    int FB_OTS_SRC        = 0x37;   // OTS 端口
    int FB_OTS_SNK        = 0x38;;   // OTS 端口
    int FB_OCH_SRC        = 0x39;   // OCH 端口
    int FB_OCH_SNK        = 0x3A;   // OCH 端口
    int FB_OMS_SRC        = 0x3B;   // OMS 端口
    int FB_OMS_SNK        = 0x3C;   // OMS 端口
    int FB_OSA            = 0x3D;   // OSA 板
    int FB_OSA_SRC        = 0x3E;   // OSA 端口
    int FB_OSA_SNK        = 0x3F;   // OSA 端口
    int FB_OSC_SRC        = 0x40;   // OSC 端口
    int FB_OSC_SNK        = 0x41;   // OSC 端口
    /**
     * 0x42 is skipped in this sequence.
     */
    int FB_ESCON_SRC      = 0x43;   // ESCON 端口
    int FB_ESCON_SNK      = 0x44;   // ESCON 端口

    int FB_ETH_DPT_SRC    = 0x45;
    int FB_ETH_DPT_SNK    = 0x46;
    int FB_W32            = 0x47;
    int FB_DDN_SRC        = 0x48;
    int FB_DDN_SNK        = 0x49;
    int FB_OCH_CLT_SRC    = 0x4A;
    int FB_OCH_CLT_SNK    = 0x4B;
    int FB_SONETPPI       = 0x4C;   // 传输接口 OC3/OC12/...
    int FB_PHY            = 0x4D;   // 物理端口
    int FB_SECTION        = 0x4E;   // 再生段端口
    int FB_LINE           = 0x4F;   // 复用段端口
    int FB_STS            = 0x50;   // STS
    /**
     * EC1 is 0x16B, out of order in this block; its SRC and SNK are 0x2D2 and 0x2D3 further down.
     */
    int FB_EC1            = 0x16B;  // EC1
    int FB_SONETPPI_SRC   = 0x51;
    int FB_SONETPPI_SNK   = 0x52;
    int FB_PHY_SRC        = 0x53;
    int FB_PHY_SNK        = 0x54;
    int FB_SECTION_SRC    = 0x55;
    int FB_SECTION_SNK    = 0x56;
    int FB_LINE_SRC       = 0x57;
    int FB_LINE_SNK       = 0x58;
    int FB_STS_SRC        = 0x59;
    int FB_STS_SNK        = 0x5A;

    int FB_VC3            = 0x5B;   // VC3 端口
    int FB_VC12           = 0x5C;   // 2M 端口
    int FB_VC3_SRC        = 0x5D;   // VC3 端口
    int FB_VC3_SNK        = 0x5E;   // VC3 端口
    int FB_VC12_SRC       = 0x5F;  // 2M 端口
    int FB_VC12_SNK       = 0x60;  // 2M 端口

    int FB_OHP            = 0x61;   // 光保护
    int FB_FAN            = 0x62;   // 风扇板
    int FB_BPA            = 0x63;   // 后向光放
    int FB_COM_ENVCTRL    = 0x64;   // 设备级环境控制器

    int FB_ATM_TRUNK      = 0x65;   // ATM 中继
    int FB_ATM_TRUNK_SRC  = 0x66;   // ATM 中继源
    int FB_ATM_TRUNK_SNK  = 0x67;;   // ATM 中继宿

    int FB_RPR_PROTECT    = 0x68;   // RPR保护组
    int FB_RPR_SWITCH     = 0x69;   // RPR倒换模块
    int FB_RPR_NOTE       = 0x6A;   // RPR节点
    int FB_RPR_TOPO       = 0x6B;   // RPR拓扑
    int FB_RPR_LINK       = 0x6C;   // RPR链路

    int FB_ETH_RPR          = 0x6D; //ETH RPR资源
    /**
     * Here the SRC and SNK pairs follow the base directly: 0x6D, 0x6E, 0x6F.
     */
    int FB_ETH_RPR_SRC      = 0x6E; //ETH RPR资源,此CTP作为源端参与交叉
    int FB_ETH_RPR_SNK      = 0x6F; //ETH RPR CTP,此CTP作为宿端参与交叉

    int FB_SAN_SRC        =  0x74;
    int FB_SAN_SNK        =  0x75;
    int FB_SAN            =  0x76;

    int FB_PWROUTPUT      = 0x79;
    int FB_CSK            = 0x7A;   // 用于构成MSTP系统的CSK构成
    int FB_OUTCSK		  = 0x7C;

    /**
     * These two board-level split codes sit at 0x1070 and up, far from the other values here.
     */
    int FB_IF_BOARD       = 0x1070;  //用于表示波板板级内split资源
    int FB_ODU_BOARD      = 0x1071;  //用于表示ODU板级内split资源
    int FB_IF             = 0x80;  //用于表示OTU的OTN-AGG端口
    int FB_IF_SRC         = 0x81;   //用于表示OTU的OTN-AGG端口
    int FB_IF_SNK         = 0x82;   //用于表示OTU的OTN-AGG端口
    int FB_COM            = 0x83;
    int FB_COM_SRC        = 0x84;
    int FB_COM_SNK        = 0x85;

    /**
     * The CTP WDM groups follow the base, SRC, SNK pattern: 0xC8, 0xC9, 0xCA.
     */
    int FB_CTP_WDM_CLT      = 0XC8;   /*OTN caption: "OTN WDM CLT CTP" ，OTN 特供方向*/
    int FB_CTP_WDM_CLT_SRC  = 0XC9;   /*OTN caption: "OTN WDM CLT CTP", 此CTP作为源端参与交叉*/
    int FB_CTP_WDM_CLT_SNK  = 0XCA;   /*OTN caption: "OTN WDM CLT CTP", 此CTP作为宿端参与交叉*/

    int FB_CTP_WDM_OCH      = 0XCB;   /*OTN caption: "OTN WDM OCH CTP" ，OTN WDM OCH 通道资源*/
    int FB_CTP_WDM_OCH_SRC  = 0XCC;   /*OTN caption: "OTN WDM OCH CTP", 此CTP作为源端参与交叉*/
    int FB_CTP_WDM_OCH_SNK  = 0XCD;   /*OTN caption: "OTN WDM OCH CTP", 此CTP作为宿端参与交叉*/

    int FB_CTP_WDM_OSC      = 0XCE;   /*OTN caption: "OTN WDM OSC CTP", OTN WDM OSC 通道资源*/
    int FB_CTP_WDM_OSC_SRC  = 0XCF;   /*OTN caption: "OTN WDM OSC CTP", 此CTP作为源端参与交叉*/
    int FB_CTP_WDM_OSC_SNK  = 0XD0;   /*OTN caption: "OTN WDM OSC CTP", 此CTP作为宿端参与交叉*/
    /**
     * ===============================================================================
     ** 资源类型的定义
     */
    //底层资源枚举。
    int FB_INVALIDE           = 0xFF ;
    /**
     * 0xFF is also used as a real value range start nowhere else here, but FB_ codes above 0xFF
     * exist, so the field holding them must be wider than a byte.
     */
    int FB_INVALID            = 0xFF ;
    int FB_EQPT               = 0x12C; //正式框槽
    int FB_CARD               = 0x12D; //正式板卡
    int FB_FAC                = 0x15E;
    int FB_OC192              = 0x15F;
    int FB_OC48               = 0x160;
    int FB_OC12               = 0x161;
    int FB_OC24               = 0x162;
    int FB_OC3                = 0x163;
    int FB_DS3                = 0x164;
    int FB_DS1                = 0x165;
    /**
     * DS1_EX is 0x169, placed between the DS1 and E100 codes.
     */
    int FB_DS1_EX             = 0x169;
    int FB_E100               = 0x166;
    int FB_E1000              = 0x167;

    // UXC
    int FB_STS1               = 0x190;
    int FB_STS1_SRC           = 0x191;
    int FB_STS1_SNK           = 0x192;
    int FB_STS3C              = 0x193;
    int FB_STS3C_SRC          = 0x194;
    int FB_STS3C_SNK          = 0x195;
    int FB_STS6C              = 0x196;
    int FB_STS6C_SRC          = 0x197;
    int FB_STS6C_SNK          = 0x198;
    int FB_STS9C              = 0x199;
    int FB_STS9C_SRC          = 0x19A;
    int FB_STS9C_SNK          = 0x19B;
    int FB_STS12C             = 0x19C;
    int FB_STS12C_SRC         = 0x19D;
    int FB_STS12C_SNK         = 0x19E;
    int FB_STS24C             = 0x19F;
    int FB_STS24C_SRC         = 0x1A0;
    int FB_STS24C_SNK         = 0x1A1;
    int FB_STS48C             = 0x1A2;
    int FB_STS48C_SRC         = 0x1A3;
    int FB_STS48C_SNK         = 0x1A4;
    int FB_STS192C            = 0x1A5;
    int FB_STS192C_SRC        = 0x1A6;
    int FB_STS192C_SNK        = 0x1A7;

    int FB_VT                 = 0x1C2;
    int FB_VT_SRC             = 0x1C3;
    int FB_VT_SNK             = 0x1C4;
    int FB_VT15               = 0x1C5;
    int FB_VT15_SRC           = 0x1C6;
    int FB_VT15_SNK           = 0x1C7;
    int FB_VT2                = 0x1C8;
    int FB_VT2_SRC            = 0x1C9;
    int FB_VT2_SNK            = 0x1CA;

    int FB_BITSIN               = 0x1F4;
    int FB_BITSOUT              = 0x1F5;
    int FB_SYNCOUT              = 0x1F6;
    int FB_SYNCCLOCK            = 0x1F7;
    int FB_LCN                  = 0x1F8;
    int FB_DCC                  = 0x1F9;

    int FB_DSXC               = 0x226;
    int FB_DSXC_SRC           = 0x227;
    int FB_DSXC_SNK           = 0x228;

    /**
     * The extended SONET PPI form; its SRC and SNK follow at 0x259 and 0x25A.
     */
    int FB_SONETPPI_EX        = 0x258;   // 传输接口 OC3/OC12/...  扩展表示，表示FB_STS48C

    int FB_SONETPPI_EX_SRC    = 0x259;
    int FB_SONETPPI_EX_SNK    = 0x25A;

    /**
     * The SRC and SNK pairs for the facility codes start at 0x2BC, separate from their bases at
     * 0x15E and up.
     */
    int FB_FAC_SRC            = 0x2BC;
    int FB_FAC_SNK            = 0x2BD;
    int FB_OC192_SRC          = 0x2BE;
    int FB_OC192_SNK          = 0x2BF;
    int FB_OC48_SRC           = 0x2C0;
    int FB_OC48_SNK           = 0x2C1;
    int FB_OC24_SRC           = 0x2C2;
    int FB_OC24_SNK           = 0x2C3;
    int FB_OC12_SRC           = 0x2C4;
    int FB_OC12_SNK           = 0x2C5;
    int FB_OC3_SRC            = 0x2C6;
    int FB_OC3_SNK            = 0x2C7;
    int FB_DS3_SRC            = 0x2C8;
    int FB_DS3_SNK            = 0x2C9;
    int FB_DS1_SRC            = 0x2CA;
    int FB_DS1_SNK            = 0x2CB;
    int FB_DS1_EX_SRC         = 0x2CC;
    int FB_DS1_EX_SNK         = 0x2CD;
    int FB_E100_SRC           = 0x2CE;
    int FB_E100_SNK           = 0x2CF;
    int FB_E1000_SRC          = 0x2D0;
    int FB_E1000_SNK          = 0x2D1;
    int FB_EC1_SRC            = 0x2D2;
    int FB_EC1_SNK            = 0x2D3;

    int FB_WDM                = 0x2EE;   // WDM 口
    int FB_WDM_ETH            = 0x2EF;   // WDM 口 ETH
    int FB_WDM_OSA            = 0x2F0;   // WDM 口 OSA
    int FB_MCA                = 0x2F1;   // WDM 口 MCA
    int FB_MCACHN          = 0x2F2; //MCA通道资源

    int FB_N1EMS4           =   0x320; //Stm-4电接口资源
    int FB_N1EGS4           =   0x339; //Stm-4电接口资源

    int FB_FDG              =   0x343;   //DDN接口资源
    int FB_PTN_MPLS         =   0x387;   //PTN MPLS 资源
    int FB_PTN_MAC       =   0x38D;   //PTN口MAC资源
    int FB_LASER        =   0x390;   //激光器

    int FB_PTN_IF        =  0x397; //以太接口逻辑子端口接口
    int FB_PTN_IF_SRC    =  0x398; //以太接口逻辑子端口接口,此CTP作为源端参与交叉
    int FB_PTN_IF_SNK    =  0x399;  //以太接口逻辑子端口接口,此CTP作为宿端参与交叉

    int FB_PTN_RF = 0x3A3; //虚拟无线端口
    int FB_PTN_RF_SRC = 0x3A4; //虚拟无线端口,此CTP作为源端参与交叉
    int FB_PTN_RF_SNK = 0x3A5; //虚拟无线端口,此CTP作为宿端参与交叉

    int FB_SYS_CLK        = 0x1039;

    /**
     * Given in decimal; 10001 equals 0x2711, right after FB_OCHm at 0x2710.
     */
    int FB_RTN_DYNAMIC       = 10001;


    //OTN资源信令编码
    int FB_OTU1          = 0x32A;   //OTN otu资源
    int FB_OTU2          = 0x324;   //OTN otu资源
    int FB_OTU3          = 0x321;   //OTN otu资源
    int FB_OTU4          = 0x32D;   //OTN otu资源
    int FB_OTUCn         = 0x330;   //OTN otu资源
    /**
     * The X5 codes at 0x9F7 and up lie apart from the other OTN codes.
     */
    int FB_OTUX5         = 0x9f7;   //OTN otu资源

    int FB_ODU0          = 0x340;
    int FB_ODU1          = 0x33D;
    int FB_ODU2          = 0x337;
    int FB_ODU3          = 0x334;
    int FB_ODU4          = 0x346;
    int FB_ODUFLEX       = 0x349;
    int FB_ODUCn         = 0x34C;
    int FB_ODUX5         = 0x9fd;
    int FB_ODU5G         = 0x33A;

    int FB_CTP_ODU0      = 0x373;   // OTN 0DU0资源
    int FB_CTP_ODU1      = 0x370;   // OTN 0DU1资源
    int FB_CTP_ODU2      = 0x36A;   // OTN 0DU2资源
    int FB_CTP_ODU3      = 0x367;   // OTN 0DU3资源
    int FB_CTP_ODU4      = 0x376;   // OTN 0DU4资源
    int FB_CTP_ODUFLEX   = 0x379;   // OTN ODUFLEX资源
    int FB_CTP_ODU5G     = 0x36D;   // OTN ODU5G资源
    int FB_CTP_ODUCn     = 0x37F;   // OTN ODUCN资源
    int FB_CTP_ODUX5     = 0xA00;   // OTN ODU FlexN资源
    int FB_OCHs    		 = 0x10FF; //OTN OCHs资源
    int FB_OCHm    		 = 0x2710; //OTN OCHm资源
    int FB_CFP         = 0x158;//CFP光模块
    int FB_DECOUPLING       =   0x1388;//解耦点
    int FB_ORDERWIRE  =   0x2AF9;//公务电话

}
