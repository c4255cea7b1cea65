/*
 * Defines int identifiers for NE, CP, PORT and TTP attributes across the SDH, PDH, DWDM, ATM,
 * Ethernet, SONET, DDN, CORBA, ASON and environment-control families. Every identifier is a family
 * base plus a small offset. The bases sit 0x10000 apart per family and 0x1000 apart per object
 * kind, so 0x20000 + 1 = 131073 is the first SDH NE identifier. There are no methods and no
 * mutable state. Each member is a public static final int built from constant expressions, so Java
 * inlines its value into every class that reads it, and callers must be recompiled after any value
 * changes.
 */
package com.huawei.nglct.mo;

/**
 * Declares no constructor, so Java supplies a public default one, but there are no instance
 * fields, so members are read through the class name. A base must stay declared above every field
 * that names it, because a forward reference by simple name in a static initializer does not
 * compile.
 */
public class TEMOAttribID
{
    /**
     * Each base ends in three hex zeros, which leaves offsets 0x000 to 0xFFF, 4096 values, before
     * the next base. The common NE block spans 65536 to 69631, just under COMMON_CP_ATTRIB_BASE at
     * 69632.
     */
    public final static int COMMON_NE_ATTRIB_BASE = 0x10000;//  (65536)
    public final static int COMMON_CP_ATTRIB_BASE = 0x11000;//  (69632)
    public final static int COMMON_PORT_ATTRIB_BASE = 0x12000;//  (73728)
    public final static int COMMON_TTP_ATTRIB_BASE = 0x13000;//  (77824)
    /**
     * The common group goes from 0x13000 straight to 0x15000, so no base in the class starts at
     * 0x14000. ENVCTRL offsets reach 0x3DD further down, for example ATTR_SRJ2_DISABLE_MODE =
     * 86016 + 989 = 87005.
     */
    public final static int COMMON_ENVCTRL_ATTRIB_BASE = 0x15000;//  (86016)
    
    /**
     * The SDH bases repeat the common layout one step higher: each equals its common counterpart
     * plus 0x10000, so SDH_PORT_ATTRIB_BASE 0x22000 = 0x12000 + 0x10000.
     */
    public final static int SDH_NE_ATTRIB_BASE = 0x20000;//  (131072)
    public final static int SDH_CP_ATTRIB_BASE = 0x21000;//  (135168)
    public final static int SDH_PORT_ATTRIB_BASE = 0x22000;//  (139264)
    public final static int SDH_TTP_ATTRIB_BASE = 0x23000;//  (143360)
    
    /**
     * The same four-kind pattern again at 0x30000. The PDHPATH_ATTR_* identifiers add their
     * offsets to PDH_TTP_ATTRIB_BASE, for example PDHPATH_ATTR_NAME = 208896 + 0x1a = 208922.
     */
    public final static int PDH_NE_ATTRIB_BASE = 0x30000;//  (196608)
    public final static int PDH_CP_ATTRIB_BASE = 0x31000;//  (200704)
    public final static int PDH_PORT_ATTRIB_BASE = 0x32000;//  (204800)
    public final static int PDH_TTP_ATTRIB_BASE = 0x33000;//  (208896)
    
    /**
     * DWDM uses 0x40000 to 0x43000. Many identifiers further down build on the PORT base 270336
     * with offsets up to 0x84F, and those still stay below DWDM_TTP_ATTRIB_BASE because every such
     * offset is under 0x1000.
     */
    public final static int DWDM_NE_ATTRIB_BASE = 0x40000;//  (262144)
    public final static int DWDM_CP_ATTRIB_BASE = 0x41000;//  (266240)
    public final static int DWDM_PORT_ATTRIB_BASE = 0x42000;//  (270336)
    public final static int DWDM_TTP_ATTRIB_BASE = 0x43000;//  (274432)
    
	/**
	 * ATM adds a fifth base, TRUNK at 0x54000, beside the usual four. The trunk identifiers reuse
	 * the port offsets, so each trunk value is its port partner plus 0x2000 = 8192.
	 */
	public final static int ATM_NE_ATTRIB_BASE = 0x50000; //(327680)
	public final static int ATM_CP_ATTRIB_BASE = 0x51000; //(331776)
	public final static int ATM_PORT_ATTRIB_BASE = 0x52000; //(335872)
	public final static int ATM_TTP_ATTRIB_BASE = 0x53000; //(339968)
	public final static int ATM_TRUNK_ATTRIB_BASE =0x54000;  //(344064)

	/**
	 * Written in decimal, unlike every other base. 24000 equals 0x5DC0, which is below 0x10000, so
	 * all ASON identifiers, 24001 to 24107, lie below every hex family base. The ASON offsets
	 * below are decimal too, so +101 gives 24101.
	 */
	public final static int ASON_ATTRIB_BASE        = 24000;

   /**
    * The Ethernet bases at 0x60000. The port block carries offsets up to 0xdc in this class, for
    * example ATTR_ETHOVERSDH_VCG_LCAS_TAKEALMTHR = 401408 + 220 = 401628.
    */
   public final static int ETHER_NE_ATTRIB_BASE = 0x60000;//(393216)
   public final static int ETHER_CP_ATTRIB_BASE = 0x61000;//(397312)
   public final static int ETHER_PORT_ATTRIB_BASE = 0x62000;//(401408)
   public final static int ETHER_TTP_ATTRIB_BASE = 0x63000;//(405504)
    
    //SONET
   public final static int SONET_NE_ATTRIB_BASE = 0x70000;//(458752)
   /**
    * The SONET bases follow SONET_NE_ATTRIB_BASE = 0x70000, declared just above. SONET port
    * identifiers reach offset 0x30c = 780, so SONETEC1_ATTR_NAME = 466944 + 780 = 467724.
    */
   public final static int SONET_CP_ATTRIB_BASE = 0x71000;//(462848)
   public final static int SONET_PORT_ATTRIB_BASE = 0x72000;//(466944)
   public final static int SONET_TTP_ATTRIB_BASE = 0x73000;//(471040)
   
   /**
    * The DDN bases at 0x80000. The N64CP identifiers add to DDN_CP_ATTRIB_BASE, and the DSL and
    * N64 port identifiers add to DDN_PORT_ATTRIB_BASE.
    */
   public final static int DDN_NE_ATTRIB_BASE = 0x80000;//(524288)
   public final static int DDN_CP_ATTRIB_BASE = 0x81000;//(528384)
   public final static int DDN_PORT_ATTRIB_BASE = 0x82000;//(532480)
   public final static int DDN_TTP_ATTRIB_BASE = 0x83000;//(536576)
    
    /**
     * The CORBA protect-group and single-XC identifiers add small offsets to 589824, and
     * CORBA_ATTRIB_END closes the span 0x1000 later.
     */
    public final static int CORBA_ATTRIB_BASE = 0x90000;//(589824)
    /**
     * Protect groups one to three each take a pair in the fixed order user label, then owner, so
     * group n's user label is CORBA_ATTRIB_BASE + 2n - 1. Group one gives 589825 and 589826.
     */
    public final static int CORBA_PROTECTGROUP_ONE_USERLABEL = CORBA_ATTRIB_BASE+1;
    public final static int CORBA_PROTECTGROUP_ONE_OWNER = CORBA_ATTRIB_BASE+2;
    
    /**
     * Group two takes 589827 and 589828, and group three continues with 589829 and 589830.
     */
    public final static int CORBA_PROTECTGROUP_TWO_USERLABEL = CORBA_ATTRIB_BASE+3;
    public final static int CORBA_PROTECTGROUP_TWO_OWNER = CORBA_ATTRIB_BASE+4;
    
    public final static int CORBA_PROTECTGROUP_THREE_USERLABEL = CORBA_ATTRIB_BASE+5;
    public final static int CORBA_PROTECTGROUP_THREE_OWNER = CORBA_ATTRIB_BASE+6;
    
    /**
     * The switch state and channel identifiers use offsets 7, 8 and 9 and then jump to 16.
     * ESW_CHANNEL is therefore 589840, offsets 10 to 15 carry no CORBA name in the class, and
     * SDHSINGLEXC continues at 17.
     */
    public final static int CORBA_PROTECTGROUP_WSW_STATE = CORBA_ATTRIB_BASE+7;
    public final static int CORBA_PROTECTGROUP_ESW_STATE = CORBA_ATTRIB_BASE+8;
    public final static int CORBA_PROTECTGROUP_WSW_CHANNEL = CORBA_ATTRIB_BASE+9;
    public final static int CORBA_PROTECTGROUP_ESW_CHANNEL = CORBA_ATTRIB_BASE+16;
    
    /**
     * The highest CORBA identifier declared, 589824 + 17 = 589841, well below CORBA_ATTRIB_END.
     */
    public final static int CORBA_SDHSINGLEXC_SW_STATE = CORBA_ATTRIB_BASE+17;
    
    /**
     * 0x90000 + 0x1000 = 0x91000 = 593920, the first value past the CORBA block and the point
     * where a next base in the 0x1000 pattern would start. Every CORBA identifier above is
     * smaller.
     */
    public final static int CORBA_ATTRIB_END = CORBA_ATTRIB_BASE + 0x1000;
    //==============================================================================
    // 网元属性
    public final static int EQUIPMENT_NAME = COMMON_NE_ATTRIB_BASE + 1;
    /**
     * The common NE list starts at EQUIPMENT_NAME = 65537 and goes up by one through NE_VERSION at
     * offset 11. Offset 0, the base value itself, has no common NE name.
     */
    public final static int EQUIPMENT_MEMO = COMMON_NE_ATTRIB_BASE + 2;
    public final static int EQUIPMENT_TYPE = COMMON_NE_ATTRIB_BASE + 3;
    public final static int EQUIPMENT_USER_LABEL = COMMON_NE_ATTRIB_BASE + 4;
    public final static int EQUIPMENT_EMS_NAME = COMMON_NE_ATTRIB_BASE + 5;
    public final static int EQUIPMENT_OWNER= COMMON_NE_ATTRIB_BASE + 6;
    
    /**
     * The maintenance and identity group continues the count: NE_MAINTAIN_FLAG is 65543, NE_NEID
     * is 65544 and NE_VERSION is 65547.
     */
    public final static int NE_MAINTAIN_FLAG = COMMON_NE_ATTRIB_BASE + 7;
    public final static int NE_NEID = COMMON_NE_ATTRIB_BASE+ 8;
    public final static int NE_LOCATION_NAME = COMMON_NE_ATTRIB_BASE + 9;
    public final static int NE_VENDOR_NAME = COMMON_NE_ATTRIB_BASE + 10;
    public final static int NE_VERSION = COMMON_NE_ATTRIB_BASE + 11;
    
    /**
     * The user identifiers take 65548 to 65550. The state group then starts at offset 16, and no
     * constant in the class is named for COMMON_NE_ATTRIB_BASE + 15.
     */
    public final static int NE_NEUSER = COMMON_NE_ATTRIB_BASE + 12;
    public final static int NE_AUTO_SYNC = COMMON_NE_ATTRIB_BASE + 13;
    public final static int NE_NEUSER_PASSWORD = COMMON_NE_ATTRIB_BASE + 14;
    
    /**
     * The six state identifiers run from NE_PRE_CONFIG 65552 to NE_CONFIG_STATE 65557 without
     * gaps.
     */
    public final static int NE_PRE_CONFIG= COMMON_NE_ATTRIB_BASE + 16;
    public final static int NE_LOGINED= COMMON_NE_ATTRIB_BASE + 17;
    public final static int NE_OPERATION_STATE= COMMON_NE_ATTRIB_BASE + 18;
    public final static int NE_ADMIN_STATE= COMMON_NE_ATTRIB_BASE + 19;
    public final static int NE_USAGE_STATE= COMMON_NE_ATTRIB_BASE + 20;
    public final static int NE_CONFIG_STATE= COMMON_NE_ATTRIB_BASE + 21;
    
    /**
     * The _15M group holds four consecutive identifiers in the order switch, never-stop, start
     * time, end time, occupying 65558 to 65561.
     */
    public final static int NE_PFM_MON_15M= COMMON_NE_ATTRIB_BASE + 22;    //单盘属性
	public final static int NE_PFM_MON_NEVER_STOP_15M = COMMON_NE_ATTRIB_BASE + 23;
    public final static int NE_PFM_MON_START_TIME_15M = COMMON_NE_ATTRIB_BASE + 24;
    public final static int NE_PFM_MON_END_TIME_15M = COMMON_NE_ATTRIB_BASE + 25;
    
    /**
     * The _24H group copies the _15M layout four places later, so each _24H identifier is its _15M
     * partner plus 4, for example NE_PFM_MON_START_TIME_24H = 65536 + 28 = 65564.
     */
    public final static int NE_PFM_MON_24H= COMMON_NE_ATTRIB_BASE + 26;    //单盘属性
	public final static int NE_PFM_MON_NEVER_STOP_24H = COMMON_NE_ATTRIB_BASE + 27;
    public final static int NE_PFM_MON_START_TIME_24H = COMMON_NE_ATTRIB_BASE + 28;
    public final static int NE_PFM_MON_END_TIME_24H = COMMON_NE_ATTRIB_BASE + 29;
    
    /**
     * The two interval identifiers sit at 65566 and 65567, directly after the _24H end time at
     * 65565.
     */
    public final static int NE_IP_INTERVAL_OF_MON_PERIOD = COMMON_NE_ATTRIB_BASE + 30;    //单盘属性
	public final static int NE_ATM_INTERVAL_OF_MON_PERIOD = COMMON_NE_ATTRIB_BASE + 31;
    
    /**
     * 65536 + 32 = 65568, between the interval pair and the sub-shelf group.
     */
    public final static int NE_MON_TIME_STATE_LIST = COMMON_NE_ATTRIB_BASE + 32;
    
    /**
     * The sub-shelf identifiers take 65569 to 65571. NE_SUB_SHELF_memo keeps a lower-case tail,
     * and Java field names are case-sensitive, so it must be spelled that way.
     */
    public final static int NE_SUB_SHELF_NO = COMMON_NE_ATTRIB_BASE + 33;    //单盘属性
	public final static int NE_SUB_SHELF_POSITION = COMMON_NE_ATTRIB_BASE + 34;
    public final static int NE_SUB_SHELF_memo = COMMON_NE_ATTRIB_BASE + 35;
	
	//告警控制
	public final static int NE_ALM_RELATION_SUPRESS = COMMON_NE_ATTRIB_BASE + 36;    //单盘属性
    /**
     * The alarm-control run covers offsets 36 to 41, 65572 to 65577. The delay start and end times
     * at 40 and 41 follow the delay switch at 39.
     */
    public final static int NE_ALM_RECORD_MODE = COMMON_NE_ATTRIB_BASE + 37;
    public final static int NE_ALM_INVERSE_MODE = COMMON_NE_ATTRIB_BASE + 38;
    public final static int NE_ALM_DELAY_SWITCH = COMMON_NE_ATTRIB_BASE + 39;
    public final static int NE_ALM_DELAY_START_TIME = COMMON_NE_ATTRIB_BASE + 40;
    public final static int NE_ALM_DELAY_END_TIME = COMMON_NE_ATTRIB_BASE + 41;
    
    /**
     * The LCT pair takes 65578 and 65579, in the order allowed, then control policy.
     */
    public final static int NE_LCT_ALLOWED = COMMON_NE_ATTRIB_BASE + 42;    //单盘属性
    public final static int NE_LCT_CTRL_POLICY = COMMON_NE_ATTRIB_BASE + 43;
	
	/**
	 * 65536 + 44 = 65580, following the LCT pair.
	 */
	public final static int NE_NEUSER_LIST = COMMON_NE_ATTRIB_BASE + 44;
	
	/**
	 * NE_SLOT_MODE is 65581 and NE_SUBNET_ID is 65582. After offset 46 the common NE count pauses
	 * for the SDH shelf identifiers and resumes at 48.
	 */
	public final static int NE_SLOT_MODE = COMMON_NE_ATTRIB_BASE + 45;//单盘属性

	public final static int NE_SUBNET_ID = COMMON_NE_ATTRIB_BASE + 46;//单盘属性

    // SDH 网元属性
    public final static int SDH_NE_SHELF_TYPE = SDH_NE_ATTRIB_BASE + 1;//单盘属性
    /**
     * These three identifiers are built on SDH_NE_ATTRIB_BASE, so they are 131073 to 131075 even
     * though they sit among common NE identifiers in the source. Position in the class never
     * changes a value.
     */
    public final static int SDH_NE_AS_EXTENDED_SHELF = SDH_NE_ATTRIB_BASE + 2;//单盘属性
    public final static int SDH_NE_HAS_EXTENDED_BOX = SDH_NE_ATTRIB_BASE + 3;//单盘属性
    
    /**
     * The STG run returns to COMMON_NE_ATTRIB_BASE at offset 48, 65584, and continues without gaps
     * to offset 90, 65626, across all the blank-line groupings below.
     */
    public final static int NE_STG_SYNSRCPRV_ATTR = COMMON_NE_ATTRIB_BASE + 48;
    public final static int NE_STG_CLKFAILCON_ATTR = COMMON_NE_ATTRIB_BASE + 49;
    public final static int NE_STG_ZEROLEVELQLT_ATTR = COMMON_NE_ATTRIB_BASE + 50;
    public final static int NE_STG_SOURCEQLT_ATTR = COMMON_NE_ATTRIB_BASE + 51;
    public final static int NE_STG_2MSOURCE_ATTR = COMMON_NE_ATTRIB_BASE + 52;
    public final static int NE_STG_RESTOREPARA_ATTR = COMMON_NE_ATTRIB_BASE + 53;
    public final static int NE_STG_SSM_ATTR = COMMON_NE_ATTRIB_BASE + 54;
    public final static int NE_STG_CLOCKIDENABLE_ATTR = COMMON_NE_ATTRIB_BASE + 55;
    public final static int NE_STG_MAINSTGSLOT_ATTR = COMMON_NE_ATTRIB_BASE + 56;
    
    
    /**
     * The spare STG slot follows the main slot: 65593 against 65592.
     */
    public final static int NE_STG_SPARESTGSLOT_ATTR= COMMON_NE_ATTRIB_BASE + 57;
    public final static int NE_STG_CLOCKTHRESHOLD_ATTR= COMMON_NE_ATTRIB_BASE + 58;
    public final static int NE_STG_EXTCLK1MODE_ATTR= COMMON_NE_ATTRIB_BASE + 59;
    public final static int NE_STG_EXTCLK2MODE_ATTR= COMMON_NE_ATTRIB_BASE + 60;
    
    /**
     * In each external-clock pair, clock 1 takes the lower identifier and clock 2 the next one.
     * The S1 bytes are 65597 and 65598, and the SSM bytes are 65599 and 65600.
     */
    public final static int NE_STG_EXTCLK1S1BYTE_ATTR= COMMON_NE_ATTRIB_BASE + 61;
    public final static int NE_STG_EXTCLK2S1BYTE_ATTR= COMMON_NE_ATTRIB_BASE + 62;
    public final static int NE_STG_EXTCLK1SSMBYTE_ATTR= COMMON_NE_ATTRIB_BASE + 63;
    public final static int NE_STG_EXTCLK2SSMBYTE_ATTR= COMMON_NE_ATTRIB_BASE + 64;
    
    /**
     * The TU clock slot and port and the restore mode and time fill 65601 to 65604.
     */
    public final static int NE_STG_TUCLKSLOT_ATTR= COMMON_NE_ATTRIB_BASE + 65;
    public final static int NE_STG_TUCLKPORT_ATTR= COMMON_NE_ATTRIB_BASE + 66;
    public final static int NE_STG_RESTOREMODE_ATTR= COMMON_NE_ATTRIB_BASE + 67;
    public final static int NE_STG_RESTORETIME_ATTR= COMMON_NE_ATTRIB_BASE + 68;
    
    /**
     * The output group covers offsets 69 to 73. OUTPUTMOTHODKEEPOD is spelled that way in the
     * name.
     */
    public final static int NE_STG_OUTPUTMOTHODKEEPOD_ATTR= COMMON_NE_ATTRIB_BASE + 69;
    public final static int NE_STG_2MOUTPUTCLKID_ATTR= COMMON_NE_ATTRIB_BASE + 70;
    public final static int NE_STG_2MCLKFAILOUTPUT_ATTR= COMMON_NE_ATTRIB_BASE + 71;
    public final static int NE_STG_EXTCLK1OUTPUTMODE_ATTR= COMMON_NE_ATTRIB_BASE + 72;
    public final static int NE_STG_EXTCLK2OUTPUTMODE_ATTR= COMMON_NE_ATTRIB_BASE + 73;
    
    public final static int NE_STG_EXTCLK1OUTPUTRESI_ATTR= COMMON_NE_ATTRIB_BASE + 74;
    public final static int NE_STG_EXTCLK2OUTPUTRESI_ATTR= COMMON_NE_ATTRIB_BASE + 75;
    /**
     * The priority size and clock source identifiers take 65612 and 65613, and the SSM and subnet
     * group continues from 65614.
     */
    public final static int NE_STG_CLKPRIOSIZE_ATTR= COMMON_NE_ATTRIB_BASE + 76;
    public final static int NE_STG_CLKSOURCE_ATTR= COMMON_NE_ATTRIB_BASE + 77;
    
    public final static int NE_STG_SSMSIZE_ATTR= COMMON_NE_ATTRIB_BASE + 78;
    public final static int NE_STG_SUBNET_ATTR= COMMON_NE_ATTRIB_BASE + 79;
    public final static int NE_STG_SUBNETID_ATTR= COMMON_NE_ATTRIB_BASE + 80;
    public final static int NE_STG_SUBNETS1PROTOCAL_ATTR= COMMON_NE_ATTRIB_BASE + 81;
    
    /**
     * The subnet count and clock id are 65618 and 65619, followed by the 2M sync-source
     * identifiers at 65620 and 65621.
     */
    public final static int NE_STG_SUBNET_NUMATTR= COMMON_NE_ATTRIB_BASE + 82;
    public final static int NE_STG_SUBNET_CLOCKIDATTR= COMMON_NE_ATTRIB_BASE + 83;
    public final static int NE_STG_2MSYNSRCPRV_ATTR= COMMON_NE_ATTRIB_BASE + 84;
    public final static int NE_STG_2MCLKPRIOSIZE_ATTR= COMMON_NE_ATTRIB_BASE + 85;
    
    /**
     * The 2M clock source at 65622 and the 2MATTR_ group from 65623 to 65626 end the common NE
     * run.
     */
    public final static int NE_STG_2MCLKSOURCE_ATTR= COMMON_NE_ATTRIB_BASE + 86;
    public final static int NE_STG_2MATTR_EXTCLK= COMMON_NE_ATTRIB_BASE + 87;
    public final static int NE_STG_2MATTR_EXTCLKOUTPUTMODE= COMMON_NE_ATTRIB_BASE + 88;
    public final static int NE_STG_2MATTR_EXTCLKS1BYTE= COMMON_NE_ATTRIB_BASE + 89;
    public final static int NE_STG_2MATTR_EXTCLKOUTPUTSWITCH= COMMON_NE_ATTRIB_BASE + 90;
    
    //==============================================
    public final static int DWDM_NE_NEID = DWDM_NE_ATTRIB_BASE + 1;
    /**
     * The DWDM NE identifiers run from 262145 to 262152. Although DWDM_NE_NEID and NE_NEID share a
     * suffix, their values are 262145 and 65544, so the two families never give the same number
     * for these names.
     */
    public final static int DWDM_NE_LOCATION_NAME = DWDM_NE_ATTRIB_BASE + 2;
    public final static int DWDM_NE_VENDOR_NAME = DWDM_NE_ATTRIB_BASE + 3;
    public final static int DWDM_NE_VERSION= DWDM_NE_ATTRIB_BASE + 4;
	public final static int DWDM_NE_WAVE_NUM= DWDM_NE_ATTRIB_BASE + 5;
	public final static int DWDM_NE_SHELF_LIST= DWDM_NE_ATTRIB_BASE + 6;
	public final static int DWDM_NE_CP_SLOT_LIST= DWDM_NE_ATTRIB_BASE + 7;
	public final static int DWDM_NE_SUBNET_LIST = DWDM_NE_ATTRIB_BASE + 8;
    
    //  单盘属性
    public final static int CP_TYPE_ID = COMMON_CP_ATTRIB_BASE + 1;
    /**
     * The common CP list starts at CP_TYPE_ID = 69633 and goes up by one through CP_DSP_VERSION at
     * 69648.
     */
    public final static int CP_PHYSIC_TYPE_ID = COMMON_CP_ATTRIB_BASE + 2;
    public final static int CP_REPLACE_STATE = COMMON_CP_ATTRIB_BASE + 3;
    public final static int CP_SLOT_ID = COMMON_CP_ATTRIB_BASE + 4;
    
    public final static int CP_VERSION = COMMON_CP_ATTRIB_BASE + 5;
    public final static int CP_OPERATION_STATE = COMMON_CP_ATTRIB_BASE + 6;
    public final static int CP_ADMIN_STATE = COMMON_CP_ATTRIB_BASE + 7;
    public final static int CP_USAGE_STATE = COMMON_CP_ATTRIB_BASE + 8;
    public final static int CP_LOOPBACK_STATE = COMMON_CP_ATTRIB_BASE + 9;
    public final static int CP_WORK_STATE = COMMON_CP_ATTRIB_BASE + 10;
    /**
     * The low and high temperature identifiers are adjacent, 69643 and 69644, in the order low
     * then high.
     */
    public final static int CP_TEMPERATURE_LT= COMMON_CP_ATTRIB_BASE + 11;
    public final static int CP_TEMPERATURE_HT= COMMON_CP_ATTRIB_BASE + 12;
    public final static int CP_BIOS_VERSION =  COMMON_CP_ATTRIB_BASE + 13;
    public final static int CP_SOFTWARE_VERSION =  COMMON_CP_ATTRIB_BASE + 14;
    public final static int CP_LOGIC_VERSION =  COMMON_CP_ATTRIB_BASE + 15;
    public final static int CP_DSP_VERSION =  COMMON_CP_ATTRIB_BASE + 16;
    
    /**
     * The version-list and manufacture-info identifiers are 69649 and 69650.
     */
    public final static int CP_VERSION_LIST =  COMMON_CP_ATTRIB_BASE + 17;  //版本信息列表
    public final static int CP_MANUFACTURE_INFO =  COMMON_CP_ATTRIB_BASE + 18;  //生产信息列表
    public final static int CP_CARD_TYPE =  COMMON_CP_ATTRIB_BASE + 19;
    public final static int CP_BAR_CODE =  COMMON_CP_ATTRIB_BASE + 20;
    public final static int CP_DESCRIPTION =  COMMON_CP_ATTRIB_BASE + 21;
    public final static int CP_USER_LABEL = COMMON_CP_ATTRIB_BASE + 22;
    public final static int CP_NATIVE_EMS_NAME =  COMMON_CP_ATTRIB_BASE + 23;
    public final static int CP_OWNER =  COMMON_CP_ATTRIB_BASE + 24;
    public final static int CP_PORT_USAGE_LIST =  COMMON_CP_ATTRIB_BASE + 25;  //端口使用情况
    /**
     * The RMON low and high identifiers are 69658 and 69659. The next group starts at offset 32,
     * so offsets 28 to 31 have no CP name.
     */
    public final static int CP_PFM_RMON_ENLOW   = COMMON_CP_ATTRIB_BASE + 26;
    public final static int CP_PFM_RMON_ENHIGH  = COMMON_CP_ATTRIB_BASE + 27;
	/**
	 * The list identifiers run without gaps from offset 32 to 44, 69664 to 69676.
	 */
	public final static int CP_PFM_MON_OBJECT_LIST = COMMON_CP_ATTRIB_BASE + 32;
	public final static int CP_PFM_THRESHOLD_LIST = COMMON_CP_ATTRIB_BASE + 33;
	public final static int CP_IP_PFM_MON_OBJECT_LIST = COMMON_CP_ATTRIB_BASE + 34;
	public final static int CP_ATM_PFM_MON_OBJECT_LIST = COMMON_CP_ATTRIB_BASE + 35;
	public final static int CP_PFM_RMON_OBJECT_LIST = COMMON_CP_ATTRIB_BASE + 36;
	public final static int CP_ALM_RMON_OBJECT_LIST = COMMON_CP_ATTRIB_BASE + 37;
	public final static int CP_ALM_SEVERITY_LIST = COMMON_CP_ATTRIB_BASE + 38;
	public final static int CP_ALM_AUTO_REPORT_LIST = COMMON_CP_ATTRIB_BASE + 39;
	public final static int CP_ALM_SUPPRESS_LIST = COMMON_CP_ATTRIB_BASE + 40;
	public final static int CP_ALM_INSERT_LIST = COMMON_CP_ATTRIB_BASE + 41;
	public final static int CP_ALM_INVERSE_LIST = COMMON_CP_ATTRIB_BASE + 42;
	public final static int CP_AIS_SWITCH_LIST = COMMON_CP_ATTRIB_BASE + 43;
	public final static int CP_BIT_ERROR_LIST = COMMON_CP_ATTRIB_BASE + 44;
    //    EMUBASEINFO
    public final static int CP_EMU_TEMP_UP_LIMIT = COMMON_CP_ATTRIB_BASE + 48;
    /**
     * The EMU run covers offsets 48 to 52. The temperature down limit, 69681, directly follows the
     * up limit, 69680.
     */
    public final static int CP_EMU_TEMP_DOWN_LIMIT = COMMON_CP_ATTRIB_BASE + 49;
    public final static int CP_EMU_PWVLTG_PRT_ATTR = COMMON_CP_ATTRIB_BASE + 50;
    public final static int CP_EMU_INPUT_CSK_ATTR = COMMON_CP_ATTRIB_BASE + 51;
    public final static int CP_EMU_OUTPUT_CSK_ATTR = COMMON_CP_ATTRIB_BASE + 52;
    
    //  OHP单盘
    public final static int CP_OHP_TYPE = COMMON_CP_ATTRIB_BASE + 0x41; 
    /**
     * From here the CP offsets are written in hex, starting at 0x41. For example, CP_OHP_DIAL_MODE
     * = 69632 + 0x42 = 69698.
     */
    public final static int CP_OHP_DIAL_DELAY = COMMON_CP_ATTRIB_BASE + 0x41; 
    public final static int CP_OHP_DIAL_MODE = COMMON_CP_ATTRIB_BASE + 0x42; 
    public final static int CP_OHP_CONF_PHONE_NUM = COMMON_CP_ATTRIB_BASE + 0x43; 
    public final static int CP_OHP_PHONE1_NUM = COMMON_CP_ATTRIB_BASE + 0x44; 
    public final static int CP_OHP_PHONE2_NUM = COMMON_CP_ATTRIB_BASE + 0x45; 
    public final static int CP_OHP_PHONE3_NUM = COMMON_CP_ATTRIB_BASE + 0x46; 
    public final static int CP_OHP_PORT_PERMIT = COMMON_CP_ATTRIB_BASE + 0x47; 
    public final static int CP_OHP_DIGITAL_SIGN_BRD_LIST = COMMON_CP_ATTRIB_BASE + 0x48; 
    public final static int CP_OHP_ANALOG_SIGN_BRD_LIST = COMMON_CP_ATTRIB_BASE + 0x49; 
    /**
     * The three hotline numbers take 0x4a to 0x4c. Each matching clear identifier, 0x50 to 0x52,
     * is its hotline number plus 6.
     */
    public final static int CP_OHP_HOTLINE1_NUM = COMMON_CP_ATTRIB_BASE + 0x4a; 
    public final static int CP_OHP_HOTLINE2_NUM = COMMON_CP_ATTRIB_BASE + 0x4b; 
    public final static int CP_OHP_HOTLINE3_NUM = COMMON_CP_ATTRIB_BASE + 0x4c;
    /**
     * The three ACCROACH identifiers take 0x4d to 0x4f, between the hotline numbers and their
     * clear identifiers.
     */
    public final static int CP_OHP_OFFICIAL_PHONE1_ACCROACH = COMMON_CP_ATTRIB_BASE + 0x4d;
    public final static int CP_OHP_OFFICIAL_PHONE2_ACCROACH = COMMON_CP_ATTRIB_BASE + 0x4e;
    public final static int CP_OHP_OFFICIAL_PHONE3_ACCROACH = COMMON_CP_ATTRIB_BASE + 0x4f;
    /**
     * The clear identifiers take 69712 to 69714, so CP_OHP_CLEAR_HOTLINE1 is 69632 + 0x50.
     */
    public final static int CP_OHP_CLEAR_HOTLINE1 = COMMON_CP_ATTRIB_BASE + 0x50;
    public final static int CP_OHP_CLEAR_HOTLINE2 = COMMON_CP_ATTRIB_BASE + 0x51;    
    public final static int CP_OHP_CLEAR_HOTLINE3 = COMMON_CP_ATTRIB_BASE + 0x52;
    public final static int CP_OHP_OFFICIAL_BYTE = COMMON_CP_ATTRIB_BASE + 0x53;
    public final static int CP_OHP_SPECIAL_LINE2_NUM = COMMON_CP_ATTRIB_BASE + 0x54;
    public final static int CP_OHP_SPECIAL_LINE3_NUM = COMMON_CP_ATTRIB_BASE + 0x55;
    public final static int CP_OHP_CLEAR_SPECIAL_LINE2 = COMMON_CP_ATTRIB_BASE + 0x56;
    public final static int CP_OHP_CLEAR_SPECIAL_LINE3 = COMMON_CP_ATTRIB_BASE + 0x57;
    /**
     * The WN and SN PRUVIEW pair sits at 0x58 and 0x59, just before the two lists at 0x5a and
     * 0x5b.
     */
    public final static int CP_OHP_WN_CONF_PONE_PRUVIEW = COMMON_CP_ATTRIB_BASE + 0x58;
    public final static int CP_OHP_SN_CONF_PONE_PRUVIEW = COMMON_CP_ATTRIB_BASE + 0x59;
    
    /**
     * The permit list takes 69722 and the F1 channel list takes 69723.
     */
    public final static int CP_OHP_PERMIT_LU_LIST = COMMON_CP_ATTRIB_BASE + 0x5a;  //OHPSIGNBRD用CP
    public final static int CP_OHP_F1_CHANNEL_LIST = COMMON_CP_ATTRIB_BASE + 0x5b;  //OHPSIGNBRD用CP
    
    //==============================================================================
    //  GNE数据通道
    public final static int CP_OHP_BROADCAST_DATA_PORT_NUM = COMMON_CP_ATTRIB_BASE + 0x5c;
    
    /**
     * Six data-port groups, 0 to 5, each hold four consecutive identifiers in the order port, work
     * mode, source, sink list. Group n starts at 0x5d + 4n, so CP_OHP_DATA_PORT3 = 0x5d + 12 =
     * 0x69, and group 5 ends at 0x74.
     */
    public final static int CP_OHP_DATA_PORT0 = COMMON_CP_ATTRIB_BASE + 0x5d;
    public final static int CP_OHP_WORK_MODE0 = COMMON_CP_ATTRIB_BASE + 0x5e;
    public final static int CP_OHP_SRC_BCDP0 = COMMON_CP_ATTRIB_BASE + 0x5f;
    public final static int CP_OHP_SNK_BCDP_LIST0 = COMMON_CP_ATTRIB_BASE + 0x60;
        
    /**
     * Group 1 covers 0x61 to 0x64, that is 69729 to 69732.
     */
    public final static int CP_OHP_DATA_PORT1 = COMMON_CP_ATTRIB_BASE + 0x61;
    public final static int CP_OHP_WORK_MODE1 = COMMON_CP_ATTRIB_BASE + 0x62;
    public final static int CP_OHP_SRC_BCDP1 = COMMON_CP_ATTRIB_BASE + 0x63;
    public final static int CP_OHP_SNK_BCDP_LIST1 = COMMON_CP_ATTRIB_BASE + 0x64;
        
    public final static int CP_OHP_DATA_PORT2 = COMMON_CP_ATTRIB_BASE + 0x65;
    public final static int CP_OHP_WORK_MODE2 = COMMON_CP_ATTRIB_BASE + 0x66;
    public final static int CP_OHP_SRC_BCDP2 = COMMON_CP_ATTRIB_BASE + 0x67;
    public final static int CP_OHP_SNK_BCDP_LIST2 = COMMON_CP_ATTRIB_BASE + 0x68;
    
        
    public final static int CP_OHP_DATA_PORT3 = COMMON_CP_ATTRIB_BASE + 0x69;
    public final static int CP_OHP_WORK_MODE3 = COMMON_CP_ATTRIB_BASE + 0x6a;
    public final static int CP_OHP_SRC_BCDP3 = COMMON_CP_ATTRIB_BASE + 0x6b;
    public final static int CP_OHP_SNK_BCDP_LIST3 = COMMON_CP_ATTRIB_BASE + 0x6c;
        
    public final static int CP_OHP_DATA_PORT4 = COMMON_CP_ATTRIB_BASE + 0x6d;
    public final static int CP_OHP_WORK_MODE4 = COMMON_CP_ATTRIB_BASE + 0x6e;
    public final static int CP_OHP_SRC_BCDP4 = COMMON_CP_ATTRIB_BASE + 0x6f;
    public final static int CP_OHP_SNK_BCDP_LIST4 = COMMON_CP_ATTRIB_BASE + 0x70;
        
    public final static int CP_OHP_DATA_PORT5 = COMMON_CP_ATTRIB_BASE + 0x71;
    public final static int CP_OHP_WORK_MODE5 = COMMON_CP_ATTRIB_BASE + 0x72;
    public final static int CP_OHP_SRC_BCDP5 = COMMON_CP_ATTRIB_BASE + 0x73;
    public final static int CP_OHP_SNK_BCDP_LIST5 = COMMON_CP_ATTRIB_BASE + 0x74;
    
    /**
     * 0x75 directly follows the last sink list of group 5 at 0x74.
     */
    public final static int CP_OHP_SUBNET_ID_LEN = COMMON_CP_ATTRIB_BASE + 0x75;
    
    /**
     * The COM1 and COM2 enables are 0x76 and 0x77, in COM order.
     */
    public final static int CP_OHP_COM1_ENABLE = COMMON_CP_ATTRIB_BASE + 0x76;
    public final static int CP_OHP_COM2_ENABLE = COMMON_CP_ATTRIB_BASE + 0x77;
    
    /**
     * The OUTSN identifiers alternate by channel, COM then PHONE: channel 1 takes 0x78 and 0x79,
     * and channel 2 takes 0x7a and 0x7b.
     */
    public final static int CP_OHP_OUTSN_CON_COM1 = COMMON_CP_ATTRIB_BASE + 0x78;
    public final static int CP_OHP_OUTSN_CON_PHONE1 = COMMON_CP_ATTRIB_BASE + 0x79;
    public final static int CP_OHP_OUTSN_CON_COM2 = COMMON_CP_ATTRIB_BASE + 0x7a;
    public final static int CP_OHP_OUTSN_CON_PHONE2 = COMMON_CP_ATTRIB_BASE + 0x7b;
    
    /**
     * The S1 and S2 modes take 0x7c and 0x7d, then RS422 output takes 0x7e.
     */
    public final static int CP_OHP_S1_MODE = COMMON_CP_ATTRIB_BASE + 0x7c;
    public final static int CP_OHP_S2_MODE = COMMON_CP_ATTRIB_BASE + 0x7d;
    
    /**
     * 69632 + 0x7e = 69758, the last identifier before the serial-port groups.
     */
    public final static int CP_OHP_RS422_OUT = COMMON_CP_ATTRIB_BASE + 0x7e;
    
    /**
     * Two serial-port groups of seven identifiers each, in the order port, baud rate, verify mode,
     * data bits, stop bits, destination NE, destination COM. Group 1 is group 0 plus 7, for
     * example CP_OHP_BAUD_RATE1 = 0x80 + 7 = 0x87.
     */
    public final static int CP_OHP_COM_PORT0 = COMMON_CP_ATTRIB_BASE+0x7F;
	public final static int CP_OHP_BAUD_RATE0 = COMMON_CP_ATTRIB_BASE+0x80;
	public final static int CP_OHP_VERIFY_MODE0 = COMMON_CP_ATTRIB_BASE+0x81;
	public final static int CP_OHP_DATABIT_LEN0 = COMMON_CP_ATTRIB_BASE+0x82;
	public final static int CP_OHP_STOPBIT_LEN0 = COMMON_CP_ATTRIB_BASE+0x83;
	public final static int CP_OHP_DEST_NE0 = COMMON_CP_ATTRIB_BASE+0x84;
	public final static int CP_OHP_DEST_COM0 = COMMON_CP_ATTRIB_BASE+0x85;
	/**
	 * Group 1 covers 0x86 to 0x8C, that is 69766 to 69772.
	 */
	public final static int CP_OHP_COM_PORT1 = COMMON_CP_ATTRIB_BASE+0x86;
	public final static int CP_OHP_BAUD_RATE1 = COMMON_CP_ATTRIB_BASE+0x87;
	public final static int CP_OHP_VERIFY_MODE1 = COMMON_CP_ATTRIB_BASE+0x88;
	public final static int CP_OHP_DATABIT_LEN1 = COMMON_CP_ATTRIB_BASE+0x89;
	public final static int CP_OHP_STOPBIT_LEN1 = COMMON_CP_ATTRIB_BASE+0x8A;
	public final static int CP_OHP_DEST_NE1 = COMMON_CP_ATTRIB_BASE+0x8B;
	public final static int CP_OHP_DEST_COM1 = COMMON_CP_ATTRIB_BASE+0x8C;
	/**
	 * The route list at 0x8D is followed by the two main LU identifiers at 0x8E and 0x8F.
	 */
	public final static int CP_OHP_ROUTE_LIST = COMMON_CP_ATTRIB_BASE+0x8D;
	public final static int CP_OHP_MAIN_LU1 = COMMON_CP_ATTRIB_BASE+0x8E;
	public final static int CP_OHP_MAIN_LU2 = COMMON_CP_ATTRIB_BASE+0x8F;
	/**
	 * The two F1 directions take 0x90 and 0x91, and TUA and TUB take 0x92 and 0x93.
	 */
	public final static int CP_OHP_F1_DIRECTION1 = COMMON_CP_ATTRIB_BASE+0x90;
	public final static int CP_OHP_F1_DIRECTION2 = COMMON_CP_ATTRIB_BASE+0x91;
	public final static int CP_OHP_TUA = COMMON_CP_ATTRIB_BASE+0x92;
	public final static int CP_OHP_TUB = COMMON_CP_ATTRIB_BASE+0x93;
	/**
	 * 69632 + 0x94 = 69780. The F1 use mode and subnet list follow at 0x95 and 0x96.
	 */
	public final static int CP_OHP_RING_ID_LEN = COMMON_CP_ATTRIB_BASE+0x94;
	public final static int CP_OHP_F1_USE_MODE = COMMON_CP_ATTRIB_BASE+0x95;
	public final static int CP_OHP_SUBNET_ID_LIST = COMMON_CP_ATTRIB_BASE+0x96;
	
	/**
	 * 69632 + 0x97 = 69783. The PMU identifiers resume at 0xa0, so offsets 0x98 to 0x9f carry no
	 * name.
	 */
	public final static int CP_OHP_OPTICAL_PORT_LIST = COMMON_CP_ATTRIB_BASE + 0x97;
    
    //  PMU单盘
    public final static int CP_PMU_CSK_CTL_SW_MODE = COMMON_CP_ATTRIB_BASE + 0xa0;
    /**
     * The K0 to K3 states take 0xa1 to 0xa4 in order. Offset 0xa5 is left without a name, and the
     * second-power identifier follows at 0xa6.
     */
    public final static int CP_PMU_K0_STATE = COMMON_CP_ATTRIB_BASE + 0xa1;
    public final static int CP_PMU_K1_STATE = COMMON_CP_ATTRIB_BASE + 0xa2;
    public final static int CP_PMU_K2_STATE = COMMON_CP_ATTRIB_BASE + 0xa3;
    public final static int CP_PMU_K3_STATE = COMMON_CP_ATTRIB_BASE + 0xa4;
    
    
    /**
     * The power, protection and shelf identifiers run on from 0xa6 to 0xa9, that is 69798 to
     * 69801.
     */
    public final static int CP_PMU_USE_SECOND_POWER = COMMON_CP_ATTRIB_BASE + 0xa6;
    public final static int CP_PMU_UNDER_VOLT_PROTECTION = COMMON_CP_ATTRIB_BASE + 0xa7;
    public final static int CP_PMU_CHIEF_SHELL = COMMON_CP_ATTRIB_BASE + 0xa8;
    public final static int CP_PMU_INPUT_VOLT_LEVEL = COMMON_CP_ATTRIB_BASE + 0xa9; 
    public final static int CP_PMU_INPUT_VOLT1 = COMMON_CP_ATTRIB_BASE + 0xaa;     //12位，需要修改
    public final static int CP_PMU_INPUT_VOLT2 = COMMON_CP_ATTRIB_BASE + 0xab;
    public final static int CP_PMU_INPUT_VOLT_UP_LIMIT = COMMON_CP_ATTRIB_BASE + 0xac;  //12位，需要修改
    public final static int CP_PMU_INPUT_VOLT_DOWN_LIMIT = COMMON_CP_ATTRIB_BASE + 0xad;
    /**
     * 69632 + 0xae = 69806. The three lists after it reach 0xb2, which ends the PMU range.
     */
    public final static int CP_PMU_TYPE = COMMON_CP_ATTRIB_BASE + 0xae;
    public final static int CP_PMU_CSK_ATTR_LIST = COMMON_CP_ATTRIB_BASE + 0xaf;   //CSK参数列表
    public final static int CP_PMU_CODE_SW_STATE_LIST = COMMON_CP_ATTRIB_BASE + 0xb0;      //板件拨码属性列表
    public final static int CP_PMU_VOLT_MASK = COMMON_CP_ATTRIB_BASE + 0xb1;  //16位，需要修改
    public final static int CP_PMU_TEMP_BOLT_LIST = COMMON_CP_ATTRIB_BASE + 0xb2;     // 板件电压，温度列表 12位整数，4位小数
    
    
    //  FAN单盘
    public final static int CP_FAN_CONTROL_MODE = COMMON_CP_ATTRIB_BASE + 0xc0;
    /**
     * The fan speed and threshold take 0xc1 and 0xc2 after the control mode at 0xc0, and the COA
     * board identifiers continue at 0xc3 and 0xc4.
     */
    public final static int CP_FAN_SPEED = COMMON_CP_ATTRIB_BASE + 0xc1;
    public final static int CP_FAN_THRESHOLD = COMMON_CP_ATTRIB_BASE + 0xc2;
    public final static int CP_COA_BOARD_ATTR = COMMON_CP_ATTRIB_BASE + 0xc3;
    public final static int CP_COA_OUTPUT_PATH_ATTR_LIST = COMMON_CP_ATTRIB_BASE + 0xc4; //设置COA打开关闭的列表,由多个数字组成
    
    // CAU单盘
    public final static int CP_CAU_BOARD_ATTR = COMMON_CP_ATTRIB_BASE + 0xd0;
    /**
     * The CAU run covers 0xd0 to 0xec without gaps, 29 identifiers, so CP_CAU_TEMP_UP_LIMIT =
     * 69632 + 0xd1 = 69841 and CP_CAU_LIMIT_STATE = 69868.
     */
    public final static int CP_CAU_TEMP_UP_LIMIT = COMMON_CP_ATTRIB_BASE + 0xd1;
    public final static int CP_CAU_TEMP_DOWN_LIMIT = COMMON_CP_ATTRIB_BASE + 0xd2;
    public final static int CP_CAU_INPUT_CSK_LIST = COMMON_CP_ATTRIB_BASE + 0xd3;
    public final static int CP_CAU_AVER_FLOAT_CTRL_STATE = COMMON_CP_ATTRIB_BASE + 0xd4;
    public final static int CP_CAU_CHARGE_STATE = COMMON_CP_ATTRIB_BASE + 0xd5;
    public final static int CP_CAU_AVER_VOLT = COMMON_CP_ATTRIB_BASE + 0xd6;
    public final static int CP_CAU_FLOAT_VOLT = COMMON_CP_ATTRIB_BASE + 0xd7;
    public final static int CP_CAU_LIMIT_K = COMMON_CP_ATTRIB_BASE + 0xd8;
    public final static int CP_CAU_BAT_VOLUME= COMMON_CP_ATTRIB_BASE + 0xd9;
    public final static int CP_CAU_BAT_SUM = COMMON_CP_ATTRIB_BASE + 0xda;
    public final static int CP_CAU_AVER_T = COMMON_CP_ATTRIB_BASE + 0xdb;
    public final static int CP_CAU_TMP_K = COMMON_CP_ATTRIB_BASE + 0xdc;
    public final static int CP_CAU_BAT_DOWN_STATE = COMMON_CP_ATTRIB_BASE + 0xdd;
    public final static int CP_CAU_BAT_DOWN_VOLT = COMMON_CP_ATTRIB_BASE + 0xde;
    /**
     * The rectifier count at 0xdf is followed by the rectifier 1 and 2 addresses at 0xe0 and 0xe1.
     */
    public final static int CP_CAU_RECT_SUM = COMMON_CP_ATTRIB_BASE + 0xdf;
    public final static int CP_CAU_RECT1_ADDR = COMMON_CP_ATTRIB_BASE + 0xe0;
    public final static int CP_CAU_RECT2_ADDR = COMMON_CP_ATTRIB_BASE + 0xe1;
    public final static int CP_CAU_AC_HIGH_VOLT = COMMON_CP_ATTRIB_BASE + 0xe2;
    public final static int CP_CAU_AC_LOW_VOLT = COMMON_CP_ATTRIB_BASE + 0xe3;
    public final static int CP_CAU_DC_HIGH_VOLT = COMMON_CP_ATTRIB_BASE + 0xe4;
    public final static int CP_CAU_DC_LOW_VOLT = COMMON_CP_ATTRIB_BASE + 0xe5;
    public final static int CP_CAU_TMP_HIGH_VOLT = COMMON_CP_ATTRIB_BASE + 0xe6;
    public final static int CP_CAU_DC_VOLT= COMMON_CP_ATTRIB_BASE + 0xe7;
    public final static int CP_CAU_AC_VOLT = COMMON_CP_ATTRIB_BASE + 0xe8;
    public final static int CP_CAU_LOAD_I= COMMON_CP_ATTRIB_BASE + 0xe9;
    public final static int CP_CAU_BAT_I= COMMON_CP_ATTRIB_BASE + 0xea;
    public final static int CP_CAU_TMP_VALUE= COMMON_CP_ATTRIB_BASE + 0xeb;
    public final static int CP_CAU_LIMIT_STATE = COMMON_CP_ATTRIB_BASE + 0xec;

    
    //LPTS单盘
    public final static int CP_AUTO_POWER_LIST = COMMON_CP_ATTRIB_BASE + 0xf0;
    
    //SOA单盘      SIA8
    public final static int CP_LASER_STATE_LIST = COMMON_CP_ATTRIB_BASE + 0xf1;
    
    //SCA单盘
    public final static int CP_LINE_CAP_LIST = COMMON_CP_ATTRIB_BASE + 0xf2;    //光线路容量相关
    
    //COA单盘
    public final static int CP_AD_TYPE  = COMMON_CP_ATTRIB_BASE + 0xf3;
    
    //DARC单盘
    public final static int CP_BPA_TYPE  = COMMON_CP_ATTRIB_BASE + 0xf4;
    
    //OSW单盘
    public final static int CP_SWITCH_OUT_MODE_LIST  = COMMON_CP_ATTRIB_BASE + 0xf5;
    
    //PA单盘
    public final static int CP_ATTRIB_PARA = COMMON_CP_ATTRIB_BASE + 0xf6;
    
    //VOA单盘
    public final static int CP_LASER_NUM = COMMON_CP_ATTRIB_BASE + 0xf7;
    
    //ALCC单盘
    public final static int CP_SWITCH_OUT_ALM_MODE_LIST  = COMMON_CP_ATTRIB_BASE + 0xf8;
    
    //HC
    public final static int CP_ALS_ENABLE = COMMON_CP_ATTRIB_BASE + 0xf9;
    
	//WSP
	public final static int CP_POWER_LIST=   COMMON_CP_ATTRIB_BASE + 0xfa;
    
    // OHP分页显示
    public final static int CP_OHP_GNRL_TAB = COMMON_CP_ATTRIB_BASE + 0x100;
    
    /**
     * The tab identifiers run from 0x100 to 0x108, so CP_OHP_GNRL_TAB is 69888. They pass 0xFF but
     * stay under 0x1000, so they remain below COMMON_PORT_ATTRIB_BASE.
     */
    public final static int CP_OHP_ADVN_TAB = COMMON_CP_ATTRIB_BASE + 0x101;
    
    public final static int CP_OHP_AST_TAB = COMMON_CP_ATTRIB_BASE + 0x102;
    
    public final static int CP_OHP_CONFE_TAB = COMMON_CP_ATTRIB_BASE + 0x103;
    
    public final static int CP_OHP_F1_TAB = COMMON_CP_ATTRIB_BASE + 0x104;
    
    /**
     * 69632 + 0x105 = 69893, between the F1 tab and the OPTSN tab.
     */
    public final static int CP_OHP_BCD_TAB = COMMON_CP_ATTRIB_BASE + 0x105;  //UI对应BCDP
    
    public final static int CP_OHP_OPTSN_TAB = COMMON_CP_ATTRIB_BASE + 0x106; //上台
    
    public final static int CP_OHP_COM_TAB = COMMON_CP_ATTRIB_BASE + 0x107;
    
    public final static int CP_OHP_DP_ROUTE_TAB = COMMON_CP_ATTRIB_BASE + 0x108;
    
    /**
     * Declared among CP tab identifiers but built on DWDM_PORT_ATTRIB_BASE: 270336 + 0x22C =
     * 270336 + 556 = 270892.
     */
    public final static int OHPPORT_ATTR_E1XCSOURCE = DWDM_PORT_ATTRIB_BASE + 0x22C;    //E1时隙交叉资源  OHP端口
    
    // PMU单盘（上台）
    public final static int CP_PMU_BASE_TAB = COMMON_CP_ATTRIB_BASE + 0x112;
    
    /**
     * The PMU tabs take 0x112 to 0x116, so the BASE tab is 69906 and the CSK input tab is 69907.
     */
    public final static int CP_PMU_CSK_IN_TAB = COMMON_CP_ATTRIB_BASE + 0x113;
    
    public final static int CP_PMU_CODESW_TAB = COMMON_CP_ATTRIB_BASE + 0x114;
    
    public final static int CP_PMU_TEMP_TAB = COMMON_CP_ATTRIB_BASE + 0x115;
    
    public final static int CP_PMU_VOLT_TAB = COMMON_CP_ATTRIB_BASE + 0x116;
    
    // EMU单盘（上台）
    public final static int CP_EMU_BASE_TAB = COMMON_CP_ATTRIB_BASE + 0x120;
    
    /**
     * The EMU tabs take 0x120 to 0x122, that is 69920 to 69922, in the order base, CSK input, CSK
     * output.
     */
    public final static int CP_EMU_CSK_IN_TAB = COMMON_CP_ATTRIB_BASE + 0x121;
    
    public final static int CP_EMU_CSK_OUT_TAB = COMMON_CP_ATTRIB_BASE + 0x122;
   
    //==============================================================================
    public final static int COMMON_PORT_ATTR_NAME = COMMON_PORT_ATTRIB_BASE + 0x01;
    
    //    SDH ----
    
    public final static int SDHBRD_ATTR_ISSUPPORTSDHXC = SDH_CP_ATTRIB_BASE + 0x01;    //单盘属性------
    
    /**
     * The SDH port identifiers run from 0x01 to 0x0c without gaps, 139265 to 139276, in
     * declaration order.
     */
    public final static int SDHPORT_ATTR_SRJ0 = SDH_PORT_ATTRIB_BASE + 0x01;
    public final static int SDHPORT_ATTR_LASERSWITCH = SDH_PORT_ATTRIB_BASE + 0x02;

    public final static int SDHPORT_ATTR_J0BYTEMODE = SDH_PORT_ATTRIB_BASE + 0x03;

    public final static int SDHPORT_ATTR_PORTLOOPBACK = SDH_PORT_ATTRIB_BASE + 0x04;

   public final static int SDHPORT_ATTR_NAME = SDH_PORT_ATTRIB_BASE + 0x05;

    public final static int SDHPORT_ATTR_RJ0 = SDH_PORT_ATTRIB_BASE + 0x06;

    public final static int SDHPORT_ATTR_TIMERELEASE = SDH_PORT_ATTRIB_BASE + 0x07;

    public final static int SDHPORT_ATTR_WORKTYPE = SDH_PORT_ATTRIB_BASE + 0x08;

    public final static int SDHPORT_ATTR_STJ0 = SDH_PORT_ATTRIB_BASE + 0x09;

    public final static int SDHPORT_ATTR_STJ0BYTEMODE = SDH_PORT_ATTRIB_BASE + 0x0a;

    public final static int SDHPORT_ATTR_SRJ0BYTEMODE = SDH_PORT_ATTRIB_BASE + 0x0b;

    public final static int SDHPORT_ATTR_RJ0BYTEMODE = SDH_PORT_ATTRIB_BASE + 0x0c;

    /**
     * 139264 + 0x10 = 139280. Offsets 0x0d to 0x0f have no SDH port name.
     */
    public final static int SDHPORT_ATTR_OHTRANS = SDH_PORT_ATTRIB_BASE+0x10;
    /**
     * Built on COMMON_NE_ATTRIB_BASE, not the SDH port base, so its value is 65536 + 0x2c = 65580.
     */
    public final static int SDHPORT_ATTR_REGENABLED = COMMON_NE_ATTRIB_BASE+0x2c;
    public final static int SDHPORT_ATTR_SHARE = SDH_PORT_ATTRIB_BASE+0x15;
    /**
     * The two wavelength identifiers use SDH_TTP_ATTRIB_BASE: 143360 + 0x29 = 143401 and 143402.
     */
    public final static int SDHPORT_ATTR_INWAVELEN = SDH_TTP_ATTRIB_BASE+0x29;
    public final static int SDHPORT_ATTR_OUTWAVELEN = SDH_TTP_ATTRIB_BASE+0x2a;

    
    
    /**
     * The ESCON identifiers share the SDH port base at 0x12 and 0x13, that is 139282 and 139283.
     */
    public final static int ESCONPORT_ATTR_LASERSWITCH = SDH_PORT_ATTRIB_BASE + 0x12;    //ESCON端口
    public final static int ESCONPORT_ATTR_PORTLOOPBACK = SDH_PORT_ATTRIB_BASE + 0x13;    //ESCON端口
    
    /**
     * The remaining SDH port offsets are 0x16, then the ODU loopback at 0x17 and the interface
     * work mode at 0x18.
     */
    public final static int SDHPORT_ATTR_IFPORTLOOPBACK = SDH_PORT_ATTRIB_BASE + 0x16;
    
    /**
     * 139264 + 0x17 = 139287. This one uses the SDH port base, not a DWDM base.
     */
    public final static int ODUBRD_ATTR_PORTLOOPBACK = SDH_PORT_ATTRIB_BASE + 0x17;
    
    
    public final static int SDHPORT_ATTR_IFPORTWORKMODE = SDH_PORT_ATTRIB_BASE + 0x18;
    
    /**
     * The VC4 identifiers take 0x01 to 0x0c of SDH_TTP_ATTRIB_BASE, and the connect group resumes
     * at 0x0f, so 0x0d and 0x0e have no VC4 name.
     */
    public final static int SDHVC4_ATTR_SRJ1 = SDH_TTP_ATTRIB_BASE + 0x01;
    public final static int SDHVC4_ATTR_STC2 = SDH_TTP_ATTRIB_BASE + 0x02;
    public final static int SDHVC4_ATTR_SRC2 = SDH_TTP_ATTRIB_BASE + 0x03;
    public final static int SDHVC4_ATTR_LOOPBACK = SDH_TTP_ATTRIB_BASE + 0x04;
    public final static int SDHVC4_ATTR_VC4OHOVER= SDH_TTP_ATTRIB_BASE+ 0x05;
    public final static int SDHVC4_ATTR_B3OVERAIS = SDH_TTP_ATTRIB_BASE + 0x06;
    public final static int SDHVC4_ATTR_STJ1 = SDH_TTP_ATTRIB_BASE + 0x07;
    public final static int SDHVC4_ATTR_SRJ1BYTEMODE = SDH_TTP_ATTRIB_BASE + 0x08;
    public final static int SDHVC4_ATTR_RJ1BYTEMODE = SDH_TTP_ATTRIB_BASE + 0x09;
    public final static int SDHVC4_ATTR_STJ1BYTEMODE = SDH_TTP_ATTRIB_BASE + 0x0a;
    public final static int SDHVC4_ATTR_RJ1 = SDH_TTP_ATTRIB_BASE + 0x0b;
    public final static int SDHVC4_ATTR_RC2 = SDH_TTP_ATTRIB_BASE + 0x0c;
   
    /**
     * The source identifiers come first, connect, ST APID and APID mode at 0x0f to 0x11. The sink
     * identifiers follow, connect, SR APID, APID mode and R APID at 0x12 to 0x15.
     */
    public final static int SDHVC4_ATTR_SRCCONNECT = SDH_TTP_ATTRIB_BASE + 0x0f;
    public final static int SDHVC4_ATTR_SRCSTAPID = SDH_TTP_ATTRIB_BASE + 0x10;
    public final static int SDHVC4_ATTR_SRCAPIDMODE = SDH_TTP_ATTRIB_BASE + 0x11;
    public final static int SDHVC4_ATTR_SNKCONNECT = SDH_TTP_ATTRIB_BASE + 0x12;
    public final static int SDHVC4_ATTR_SNKSRAPID = SDH_TTP_ATTRIB_BASE + 0x13;
    public final static int SDHVC4_ATTR_SNKAPIDMODE = SDH_TTP_ATTRIB_BASE + 0x14;
    public final static int SDHVC4_ATTR_SNKRAPID = SDH_TTP_ATTRIB_BASE + 0x15;
    
    /**
     * The VC3 identifiers take 0x16 to 0x1f, covering the same kinds as VC4 in a different order.
     * The VC12 loopback follows at 0x20.
     */
    public final static int SDHVC3_ATTR_STJ1 = SDH_TTP_ATTRIB_BASE + 0x16;
    public final static int SDHVC3_ATTR_SRJ1 = SDH_TTP_ATTRIB_BASE + 0x17;
    public final static int SDHVC3_ATTR_RJ1 = SDH_TTP_ATTRIB_BASE + 0x18;
    public final static int SDHVC3_ATTR_STC2 = SDH_TTP_ATTRIB_BASE + 0x19;
    public final static int SDHVC3_ATTR_SRC2 = SDH_TTP_ATTRIB_BASE + 0x1a;
    public final static int SDHVC3_ATTR_RC2 = SDH_TTP_ATTRIB_BASE + 0x1b;
    public final static int SDHVC3_ATTR_STJ1BYTEMODE = SDH_TTP_ATTRIB_BASE + 0x1c;
    public final static int SDHVC3_ATTR_SRJ1BYTEMODE = SDH_TTP_ATTRIB_BASE + 0x1d;
    public final static int SDHVC3_ATTR_RJ1BYTEMODE = SDH_TTP_ATTRIB_BASE + 0x1e;
    public final static int SDHVC3_ATTR_LOOPBACK = SDH_TTP_ATTRIB_BASE + 0x1f;
    
    /**
     * 143360 + 0x20 = 143392.
     */
    public final static int SDHVC12_ATTR_LOOPBACK = SDH_TTP_ATTRIB_BASE + 0x20;

    ///     OPU服务承载层字节模态属性
    public final static int ATTR_STJ0_1BYTEMODE = COMMON_ENVCTRL_ATTRIB_BASE+0x29;
    /**
     * Six byte groups of four modes each fill 0x29 to 0x40 of the ENVCTRL base, with the modes
     * always in the order 1, 16, 62, 64. The groups run STJ0, STJ1, SRJ0, SRJ1, STJ2, SRJ2, so
     * group g, mode m sits at 0x29 + 4g + m. ATTR_SRJ1_62BYTEMODE has g = 3 and m = 2, giving
     * 0x37, value 86071.
     */
    public final static int ATTR_STJ0_16BYTEMODE = COMMON_ENVCTRL_ATTRIB_BASE+0x2a;
    public final static int ATTR_STJ0_62BYTEMODE = COMMON_ENVCTRL_ATTRIB_BASE+0x2b;
    public final static int ATTR_STJ0_64BYTEMODE = COMMON_ENVCTRL_ATTRIB_BASE+0x2c;
    public final static int ATTR_STJ1_1BYTEMODE = COMMON_ENVCTRL_ATTRIB_BASE+0x2d;
    public final static int ATTR_STJ1_16BYTEMODE = COMMON_ENVCTRL_ATTRIB_BASE+0x2e;
    public final static int ATTR_STJ1_62BYTEMODE = COMMON_ENVCTRL_ATTRIB_BASE+0x2f;
    public final static int ATTR_STJ1_64BYTEMODE = COMMON_ENVCTRL_ATTRIB_BASE+0x30;
    public final static int ATTR_SRJ0_1BYTEMODE = COMMON_ENVCTRL_ATTRIB_BASE+0x31;
    public final static int ATTR_SRJ0_16BYTEMODE = COMMON_ENVCTRL_ATTRIB_BASE+0x32;
    public final static int ATTR_SRJ0_62BYTEMODE = COMMON_ENVCTRL_ATTRIB_BASE+0x33;
    public final static int ATTR_SRJ0_64BYTEMODE = COMMON_ENVCTRL_ATTRIB_BASE+0x34;
    public final static int ATTR_SRJ1_1BYTEMODE = COMMON_ENVCTRL_ATTRIB_BASE+0x35;
    public final static int ATTR_SRJ1_16BYTEMODE = COMMON_ENVCTRL_ATTRIB_BASE+0x36;
    public final static int ATTR_SRJ1_62BYTEMODE = COMMON_ENVCTRL_ATTRIB_BASE+0x37;
    public final static int ATTR_SRJ1_64BYTEMODE = COMMON_ENVCTRL_ATTRIB_BASE+0x38;
    public final static int ATTR_STJ2_1BYTEMODE = COMMON_ENVCTRL_ATTRIB_BASE+0x39;
    public final static int ATTR_STJ2_16BYTEMODE = COMMON_ENVCTRL_ATTRIB_BASE+0x3a;
    public final static int ATTR_STJ2_62BYTEMODE = COMMON_ENVCTRL_ATTRIB_BASE+0x3b;
    public final static int ATTR_STJ2_64BYTEMODE = COMMON_ENVCTRL_ATTRIB_BASE+0x3c;
    public final static int ATTR_SRJ2_1BYTEMODE = COMMON_ENVCTRL_ATTRIB_BASE+0x3d;
    public final static int ATTR_SRJ2_16BYTEMODE = COMMON_ENVCTRL_ATTRIB_BASE+0x3e;
    public final static int ATTR_SRJ2_62BYTEMODE = COMMON_ENVCTRL_ATTRIB_BASE+0x3f;
    public final static int ATTR_SRJ2_64BYTEMODE = COMMON_ENVCTRL_ATTRIB_BASE+0x40;
    /**
     * The VC3 byte modes use the same four-mode order on SDH_TTP_ATTRIB_BASE, STJ1 at 0x21 to 0x24
     * and SRJ1 at 0x25 to 0x28. ATTR_VC3_SRJ1_64BYTEMODE is 143400.
     */
    public final static int ATTR_VC3_STJ1_1BYTEMODE = SDH_TTP_ATTRIB_BASE+0x21;
    public final static int ATTR_VC3_STJ1_16BYTEMODE = SDH_TTP_ATTRIB_BASE+0x22;
    public final static int ATTR_VC3_STJ1_62BYTEMODE = SDH_TTP_ATTRIB_BASE+0x23;
    public final static int ATTR_VC3_STJ1_64BYTEMODE = SDH_TTP_ATTRIB_BASE+0x24;
    public final static int ATTR_VC3_SRJ1_1BYTEMODE = SDH_TTP_ATTRIB_BASE+0x25;
    public final static int ATTR_VC3_SRJ1_16BYTEMODE = SDH_TTP_ATTRIB_BASE+0x26;
    public final static int ATTR_VC3_SRJ1_62BYTEMODE = SDH_TTP_ATTRIB_BASE+0x27;
    public final static int ATTR_VC3_SRJ1_64BYTEMODE = SDH_TTP_ATTRIB_BASE+0x28;
    
     /////
    public final static int SDHPORT_ATTR_OHMODE = SDH_PORT_ATTRIB_BASE+0x14;
    /**
     * The disable modes take 0x3D8 to 0x3DD of the ENVCTRL base in the order STJ0, STJ1, STJ2,
     * SRJ0, SRJ1, SRJ2, which differs from the byte-mode group order. The first one is 86016 + 984
     * = 87000.
     */
    public final static int ATTR_STJ0_DISABLE_MODE = COMMON_ENVCTRL_ATTRIB_BASE +0x3D8;
    public final static int ATTR_STJ1_DISABLE_MODE = COMMON_ENVCTRL_ATTRIB_BASE +0x3D9;
    public final static int ATTR_STJ2_DISABLE_MODE = COMMON_ENVCTRL_ATTRIB_BASE +0x3DA;
    public final static int ATTR_SRJ0_DISABLE_MODE = COMMON_ENVCTRL_ATTRIB_BASE +0x3DB;
    public final static int ATTR_SRJ1_DISABLE_MODE = COMMON_ENVCTRL_ATTRIB_BASE +0x3DC;
    public final static int ATTR_SRJ2_DISABLE_MODE = COMMON_ENVCTRL_ATTRIB_BASE +0x3DD;
    /**
     * The VC3 disable modes use SDH_TTP_ATTRIB_BASE at 0x2E and 0x2f, giving 143406 and 143407.
     */
    public final static int ATTR_VC3_STJ1_DISABLE_MODE = SDH_TTP_ATTRIB_BASE+0x2E;
    public final static int ATTR_VC3_SRJ1_DISABLE_MODE = SDH_TTP_ATTRIB_BASE+0x2f;
    /**
     * 270336 + 0x4BD = 270336 + 1213 = 271549, on the DWDM port base.
     */
    public final static int W32PORT_ATTR_SRJ0_DISABLE_MODE = DWDM_PORT_ATTRIB_BASE + 0x4BD;
    
    /**
     * The offset 0x22E0 exceeds 0x1000, so 0x20000 + 0x22E0 = 0x222E0 = 140000. That value lies
     * between SDH_PORT_ATTRIB_BASE at 139264 and SDH_TTP_ATTRIB_BASE at 143360.
     */
    public final static int SDHMSP_SHARE_ATTR= SDH_NE_ATTRIB_BASE + 0x22E0;
    
    /**
     * 140001, one above SDHMSP_SHARE_ATTR.
     */
    public final static int SDHCROSS_ATTR_LOOPBACK= SDH_NE_ATTRIB_BASE + 0x22E1;
    /**
     * 139264 + 0x2E2 = 140002. Together with the two lines above, this gives three consecutive
     * values, 140000 to 140002, even though they are built from two different bases.
     */
    public final static int SDHPORT_ATTR_LASERDISTANCE = SDH_PORT_ATTRIB_BASE + 0x2E2;
    
     
    
    /**
     * On PDH_CP_ATTRIB_BASE at 0x05 and 0x06, giving 200709 and 200710.
     */
    public final static int PDHBRD_ATTR_PAYLOADMODE = PDH_CP_ATTRIB_BASE+0x05;
    public final static int PDHBRD_ATTR_PAYLOADTYPE = PDH_CP_ATTRIB_BASE+0x06;


    //==============================================================================
    //    pdh
    //    单盘
    public final static int PDH_CP_TU_TIME_MODE = PDH_CP_ATTRIB_BASE + 0x1;
    /**
     * The PDH CP identifiers take offsets 1 to 6, so PDH_CP_PAYLOAD_CHOICE is 200706 and
     * PDH_CP_FB_CHOICE is 200710.
     */
    public final static int PDH_CP_PAYLOAD_CHOICE = PDH_CP_ATTRIB_BASE + 0x2;
    public final static int PDH_CP_RETIME_MODE = PDH_CP_ATTRIB_BASE + 0x3;
    public final static int PDH_CP_OUTER_RETIME_SOURCE = PDH_CP_ATTRIB_BASE + 0x4;
    public final static int PDH_CP_CLOCK_SOURCE = PDH_CP_ATTRIB_BASE + 0x5;
    public final static int PDH_CP_FB_CHOICE = PDH_CP_ATTRIB_BASE + 0x6;

    /**
     * The PDHBRD identifiers take offsets 0x01 to 0x04, values 200705 to 200708.
     */
    public final static int PDHBRD_ATTR_PAYCHOICE = PDH_CP_ATTRIB_BASE+0x01;
    public final static int PDHBRD_ATTR_RETIMEMODE = PDH_CP_ATTRIB_BASE+0x02;
    public final static int PDHBRD_ATTR_OUTERRETIMESOURCE = PDH_CP_ATTRIB_BASE+0x03;
    public final static int PDHBRD_ATTR_TUTIMEMODE = PDH_CP_ATTRIB_BASE+0x04;
    
    public final static int PDHPATH_ATTR_LOOPBACK = PDH_TTP_ATTRIB_BASE+0x01;            // 支持环回  仅E1完成
    /**
     * The PDH path identifiers continue from 0x02 after the loopback at 0x01, on
     * PDH_TTP_ATTRIB_BASE.
     */
    public final static int PDHPATH_ATTR_PROTECTION= PDH_TTP_ATTRIB_BASE+0x02; 
    public final static int PDHPATH_ATTR_IMPEDENCE = PDH_TTP_ATTRIB_BASE+0x03; 
    public final static int PDHPATH_ATTR_PAYINDCT = PDH_TTP_ATTRIB_BASE+0x04; 
    public final static int PDHPATH_ATTR_STJ2= PDH_TTP_ATTRIB_BASE+0x05;            // ？因为支持byte模式，后台改成byte模式：E1发送J2   实际为除了stjn以外的其他字节（n=0、2、3、4、5、6……）发送值
    public final static int PDHPATH_ATTR_SRJ2= PDH_TTP_ATTRIB_BASE+0x06;            // ？因为支持byte模式，后台改成byte模式：E1接收J2   实际为除了srjn以外的其他字节（n=0、2、3、4、5、6……）接收值
    /**
     * These two break the ascending order: INSIGAVR is 0x31 = 208945 and OUTSIGAVR is 0x2c =
     * 208940.
     */
    public final static int PDHPATH_ATTR_INSIGAVR = PDH_TTP_ATTRIB_BASE+0x31;
    public final static int PDHPATH_ATTR_OUTSIGAVR = PDH_TTP_ATTRIB_BASE+0x2c;
    /**
     * The run picks up at 0x08 and continues without gaps to 0x1e, so offset 0x07 has no PDH path
     * name.
     */
    public final static int PDHPATH_ATTR_PHASELOCK = PDH_TTP_ATTRIB_BASE+0x08;
    public final static int PDHPATH_ATTR_PAYLOADTYPE = PDH_TTP_ATTRIB_BASE+0x09;
    public final static int PDHPATH_ATTR_CODETYPE = PDH_TTP_ATTRIB_BASE+0x0a;
    public final static int PDHPATH_ATTR_SXTWORKMODE = PDH_TTP_ATTRIB_BASE+0x0b;
    public final static int PDHPATH_ATTR_RETIMEMODE = PDH_TTP_ATTRIB_BASE+0x0c;
    public final static int PDHPATH_ATTR_USESTATE= PDH_TTP_ATTRIB_BASE+0x0d;
    public final static int PDHPATH_ATTR_STOH_V5= PDH_TTP_ATTRIB_BASE+0x0e;
    public final static int PDHPATH_ATTR_STOH_Z6= PDH_TTP_ATTRIB_BASE+0x0f;
    public final static int PDHPATH_ATTR_STOH_Z7= PDH_TTP_ATTRIB_BASE+0x10;
    /**
     * The short test, long test and test stop identifiers take 0x11 to 0x13 in that order.
     */
    public final static int PDHPATH_ATTR_SHORTTEST= PDH_TTP_ATTRIB_BASE+0x11;
    public final static int PDHPATH_ATTR_LONGTEST= PDH_TTP_ATTRIB_BASE+0x12;
    public final static int PDHPATH_ATTR_TESTSTOP= PDH_TTP_ATTRIB_BASE+0x13;
    public final static int PDHPATH_ATTR_OPERATIONUSESTATE= PDH_TTP_ATTRIB_BASE+0x14;
    /**
     * The received RJ2 is at 0x15, and ROH V5, Z6 and Z7 at 0x16 to 0x18 sit 8 above their STOH
     * partners at 0x0e to 0x10.
     */
    public final static int PDHPATH_ATTR_RJ2= PDH_TTP_ATTRIB_BASE+0x15;
    public final static int PDHPATH_ATTR_ROH_V5= PDH_TTP_ATTRIB_BASE+0x16;
    public final static int PDHPATH_ATTR_ROH_Z6= PDH_TTP_ATTRIB_BASE+0x17;
    public final static int PDHPATH_ATTR_ROH_Z7= PDH_TTP_ATTRIB_BASE+0x18;
    public final static int PDHPATH_ATTR_RETIME_ALLOW= PDH_TTP_ATTRIB_BASE+0x19;
    public final static int PDHPATH_ATTR_NAME= PDH_TTP_ATTRIB_BASE+0x1a;
    public final static int PDHPATH_ATTR_CRC4= PDH_TTP_ATTRIB_BASE+0x1b; 
    public final static int PDHPATH_ATTR_TRANSPARENT= PDH_TTP_ATTRIB_BASE+0x1c; 
    public final static int PDHPATH_ATTR_T1FRAMECONTENT= PDH_TTP_ATTRIB_BASE+0x1d;
    public final static int PDHPATH_ATTR_E1FRAMECONTENT= PDH_TTP_ATTRIB_BASE+0x1e;
    /**
     * The byte modes take 0x22 to 0x24 in the order ST, SR, R. Offsets 0x1f to 0x21 have no PDH
     * path name.
     */
    public final static int PDHPATH_ATTR_STJ2BYTEMODE= PDH_TTP_ATTRIB_BASE+0x22;
    public final static int PDHPATH_ATTR_SRJ2BYTEMODE= PDH_TTP_ATTRIB_BASE+0x23;
    public final static int PDHPATH_ATTR_RJ2BYTEMODE= PDH_TTP_ATTRIB_BASE+0x24;


    /**
     * The protocol mode through test type occupy 0x28 to 0x2a.
     */
    public final static int PDHPATH_ATTR_PROTOCOLMODE = PDH_TTP_ATTRIB_BASE+0x28;
    public final static int PDHPATH_ATTR_WORKMODE = PDH_TTP_ATTRIB_BASE+0x29;
    public final static int PDHPATH_ATTR_EXTTESTTYPE = PDH_TTP_ATTRIB_BASE+0x2a;
    public final static int PDHPATH_ATTR_EXTTESTTIME = PDH_TTP_ATTRIB_BASE+0x2b;            //强制电信后台有效值范围（0~10）与前台（0分钟~10分钟）不一致
    public final static int PDHPATH_ATTR_LBO = PDH_TTP_ATTRIB_BASE+0x2d;
    /**
     * The V5 trio at 0x25 to 0x27 fills the space between the byte modes and PROTOCOLMODE, so PDH
     * path offsets 0x22 to 0x2d form one unbroken run across the declaration order.
     */
    public final static int PDHPATH_ATTR_STV5 = PDH_TTP_ATTRIB_BASE+0x25;
    public final static int PDHPATH_ATTR_SRV5 = PDH_TTP_ATTRIB_BASE+0x26;
    public final static int PDHPATH_ATTR_RV5 = PDH_TTP_ATTRIB_BASE+0x27;
    //==============================================================================
    // DWDM
    // 单盘
    public final static int DWDM_CP_SEARCH_TIEM_INTERVAL = DWDM_CP_ATTRIB_BASE + 1;
    /**
     * The DWDM CP identifiers count up from 1 to 19, so DWDM_CP_SC_WAVE_LENGTH = 266242 and
     * DWDM_CP_UPDOWN_WAVELEN_ATTR = 266259.
     */
    public final static int DWDM_CP_SC_WAVE_LENGTH = DWDM_CP_ATTRIB_BASE + 2;
    public final static int DWDM_CP_UPDOWN_WAVE_LENGTH1 = DWDM_CP_ATTRIB_BASE + 3;
    public final static int DWDM_CP_UPDOWN_WAVE_LENGTH2 = DWDM_CP_ATTRIB_BASE + 4;
    public final static int DWDM_CP_UP_RATE = DWDM_CP_ATTRIB_BASE + 5;
    public final static int DWDM_CP_DOWN_RATE = DWDM_CP_ATTRIB_BASE + 6;
    public final static int DWDM_CP_WORK_RATE= DWDM_CP_ATTRIB_BASE + 7;
    public final static int DWDM_CP_SELECT_CLOCK = DWDM_CP_ATTRIB_BASE + 8;
    public final static int DWDM_CP_OTU_TYPE = DWDM_CP_ATTRIB_BASE + 9;
    public final static int DWDM_CP_PATH_PROTECT = DWDM_CP_ATTRIB_BASE + 10;
    public final static int DWDM_CP_CROSS_MODE = DWDM_CP_ATTRIB_BASE + 11;
    public final static int DWDM_CP_CAPACITY = DWDM_CP_ATTRIB_BASE + 12;
    public final static int DWDM_CP_MAX_CAPACIYT = DWDM_CP_ATTRIB_BASE + 13;
    public final static int DWDM_CP_MIN_CAPACIYT = DWDM_CP_ATTRIB_BASE + 14;
    public final static int DWDM_CP_WAVE_BAND_TYPE = DWDM_CP_ATTRIB_BASE + 15;
    public final static int DWDM_CP_GAIN = DWDM_CP_ATTRIB_BASE + 16;
    public final static int DWDM_CP_MD_BAND = DWDM_CP_ATTRIB_BASE + 17;
    public final static int DWDM_CP_TO_SCC_SYNC = DWDM_CP_ATTRIB_BASE + 18;
	public final static int DWDM_CP_UPDOWN_WAVELEN_ATTR = DWDM_CP_ATTRIB_BASE + 19;
	/**
	 * The clock and route lists jump to decimal 48 to 50, that is 266288 to 266290.
	 */
	public final static int DWDM_CP_IN_CLOCK_ATTR_LIST= DWDM_CP_ATTRIB_BASE + 48;
	public final static int DWDM_CP_OUT_CLOCK_ATTR_LIST= DWDM_CP_ATTRIB_BASE + 49;
	public final static int DWDM_CP_ROUTE_INFO_LIST= DWDM_CP_ATTRIB_BASE + 50;
	/**
	 * The restore type and time follow at 51 and 52, that is 266291 and 266292.
	 */
	public final static int DWDM_CP_RESTORE_TYPE= DWDM_CP_ATTRIB_BASE + 51;
	public final static int DWDM_CP_RESTORE_TIME= DWDM_CP_ATTRIB_BASE + 52;
	
	/**
	 * Uses DWDM_NE_ATTRIB_BASE with no offset, so its value is the base itself, 262144. It is the
	 * only identifier on that base without an added offset.
	 */
	public final static int W32NE_ATTR_OTC_AUTOSYNCSIGNAL = DWDM_NE_ATTRIB_BASE;
    

    public final static int W32BRD_ATTR_UPDOWNWAVE1 = DWDM_CP_ATTRIB_BASE + 0x01;  //怎么区分的呀 DWDM_CP_UPDOWN_WAVE_LENGTH1     W32BRD_ATTR_UPDOWNWAVE1
    /**
     * The W32BRD identifiers use hex offsets on DWDM_CP_ATTRIB_BASE, starting at 0x01 and rising
     * by one through 0x28.
     */
    public final static int W32BRD_ATTR_UPDOWNWAVE2 = DWDM_CP_ATTRIB_BASE + 0x02;
    public final static int W32BRD_ATTR_SCWAVELEN = DWDM_CP_ATTRIB_BASE + 0x03;
    public final static int W32BRD_ATTR_SEL_CLOCK = DWDM_CP_ATTRIB_BASE + 0x04;
    public final static int W32BRD_ATTR_OTU_TYPE = DWDM_CP_ATTRIB_BASE + 0x05;
    public final static int W32BRD_ATTR_CROSSMODE = DWDM_CP_ATTRIB_BASE + 0x06;
    public final static int W32BRD_ATTR_PATHPROTECTENABLE = DWDM_CP_ATTRIB_BASE + 0x07;
    public final static int W32BRD_ATTR_CAPACITY = DWDM_CP_ATTRIB_BASE + 0x08;
    public final static int W32BRD_ATTR_MAXCAPACITY = DWDM_CP_ATTRIB_BASE + 0x09;
    public final static int W32BRD_ATTR_MINCAPACITY = DWDM_CP_ATTRIB_BASE + 0x0a;
    public final static int W32BRD_ATTR_GAIN = DWDM_CP_ATTRIB_BASE + 0x0b;
    public final static int W32BRD_ATTR_MDBAND = DWDM_CP_ATTRIB_BASE + 0x0c;
    public final static int W32BRD_ATTR_TOSCCSYN = DWDM_CP_ATTRIB_BASE + 0x0d;
    public final static int W32BRD_ATTR_OPTICALSW_STATE = DWDM_CP_ATTRIB_BASE + 0x0e;
    public final static int W32BRD_ATTR_UPDOWNWAVE = DWDM_CP_ATTRIB_BASE + 0x0f;
    public final static int W32BRD_ATTR_SRCTIMEINV = DWDM_CP_ATTRIB_BASE + 0x10;
    public final static int W32BRD_ATTR_WORKBAND = DWDM_CP_ATTRIB_BASE + 0x11;
    /**
     * 266240 + 0x12 = 266258.
     */
    public final static int W32BRD_ATTR_SYNSOURCE = DWDM_CP_ATTRIB_BASE  + 0x12;
    
    /**
     * The S1 start flag at 0x13 precedes the resume mode and time at 0x14 and 0x15.
     */
    public final static int W32BRD_ATTR_IS_START_S1 = DWDM_CP_ATTRIB_BASE  + 0x13;

    public final static int W32BRD_ATTR_RESUME_MODE = DWDM_CP_ATTRIB_BASE  + 0x14;
    public final static int W32BRD_ATTR_RESUME_TIME = DWDM_CP_ATTRIB_BASE  + 0x15;
    public final static int W32BRD_ATTR_EXT_INPUT_MODE = DWDM_CP_ATTRIB_BASE  + 0x16;
    public final static int W32BRD_ATTR_REC_EXT_S1_SLOT = DWDM_CP_ATTRIB_BASE  + 0x17;
    public final static int W32BRD_ATTR_PRIORITY_LIST = DWDM_CP_ATTRIB_BASE  + 0x18;
    public final static int W32BRD_ATTR_CLOCK_CLKGENATTR = DWDM_CP_ATTRIB_BASE  + 0x19;
    public final static int W32BRD_ATTR_CLOCK_CLKPRIOATTR = DWDM_CP_ATTRIB_BASE  + 0x1A;
    public final static int W32BRD_ATTR_CLOCK_CLKID = DWDM_CP_ATTRIB_BASE  + 0x1B;
    public final static int W32BRD_ATTR_CLOCK_LOCKSTATUS = DWDM_CP_ATTRIB_BASE  + 0x1C;
    public final static int W32BRD_ATTR_CLOCK_MANCONFIGS1 = DWDM_CP_ATTRIB_BASE  + 0x1D;
    public final static int W32BRD_ATTR_CLOCK_SYNID = DWDM_CP_ATTRIB_BASE  + 0x1E;
    public final static int W32BRD_ATTR_WDMTYPE = DWDM_CP_ATTRIB_BASE  + 0x1F;
    public final static int W32BRD_ATTR_CLOCK_KEEPMODE = DWDM_CP_ATTRIB_BASE  + 0x20;
    public final static int W32BRD_ATTR_CLOCK_WTRSYNID = DWDM_CP_ATTRIB_BASE  + 0x21;
    public final static int W32BRD_ATTR_PAYLOAD_WORKMODE = DWDM_CP_ATTRIB_BASE + 0x22;        //背板属性

	public final static int W32BRD_ATTR_SCC_STG = DWDM_CP_ATTRIB_BASE + 0x23;		//背板属性
	public final static int W32BRD_ATTR_SCC_STG_DEF_CLS = DWDM_CP_ATTRIB_BASE + 0x24;	//背板属性
	public final static int W32BRD_ATTR_SCC_STG_GET_SLOT = DWDM_CP_ATTRIB_BASE + 0x25;//背板属性
    public final static int W32BRD_ATTR_SCC_STG_ID = DWDM_CP_ATTRIB_BASE + 0x26;

	/**
	 * The IPA and log work-mode identifiers take 0x27 and 0x28. Offset 0x29 has no W32BRD name.
	 */
	public final static int W32BRD_ATTR_IPA_MONPARA = DWDM_CP_ATTRIB_BASE + 0x27;
	public final static int W32BRD_ATTR_LOG_WORKMODE = DWDM_CP_ATTRIB_BASE + 0x28;	//单盘属性

    /**
     * The prefix is W32BD, not W32BRD. Its value is 266240 + 0x2A = 266282.
     */
    public final static int W32BD_ATTR_SUBBDTYPE = DWDM_CP_ATTRIB_BASE + 0x2A;

    /**
     * 266240 + 0x2B = 266283.
     */
    public final static int W32BRD_ATTR_APE_OSC = DWDM_CP_ATTRIB_BASE + 0x2B;

    //==========================================
    // DWDM  单盘
    public final static int DWDMTL1_ATTRCP_PST  = DWDM_CP_ATTRIB_BASE + 80;
    /**
     * The DWDMTL1 CP identifiers use decimal offsets 80 to 96 and 98. Offset 97,
     * DWDMTL1_ATTRCP_WDMTYPE, is declared much further down. DWDMTL1_ATTRCP_SST is 266321.
     */
    public final static int DWDMTL1_ATTRCP_SST  = DWDM_CP_ATTRIB_BASE + 81;
    public final static int DWDMTL1_ATTRCP_PROVTYPE  = DWDM_CP_ATTRIB_BASE + 82;
    public final static int DWDMTL1_ATTRCP_CARDTYPE  = DWDM_CP_ATTRIB_BASE + 83;
    public final static int DWDMTL1_ATTRCP_SN = DWDM_CP_ATTRIB_BASE + 84;
    public final static int DWDMTL1_ATTRCP_CLEI = DWDM_CP_ATTRIB_BASE + 85;
    public final static int DWDMTL1_ATTRCP_VENDID = DWDM_CP_ATTRIB_BASE + 86;
    public final static int DWDMTL1_ATTRCP_DOM = DWDM_CP_ATTRIB_BASE + 87;
    public final static int DWDMTL1_ATTRCP_PCBVER = DWDM_CP_ATTRIB_BASE + 88;
    public final static int DWDMTL1_ATTRCP_SWVER = DWDM_CP_ATTRIB_BASE + 89;
    public final static int DWDMTL1_ATTRCP_FPGAVER = DWDM_CP_ATTRIB_BASE + 90;
    public final static int DWDMTL1_ATTRCP_BIOSVER = DWDM_CP_ATTRIB_BASE + 91;
    public final static int DWDMTL1_ATTRCP_BKPWR = DWDM_CP_ATTRIB_BASE + 92;//背板状态
    public final static int DWDMTL1_ATTRCP_RATEVOL = DWDM_CP_ATTRIB_BASE + 93;
    public final static int DWDMTL1_ATTRCP_RESET = DWDM_CP_ATTRIB_BASE + 94;
    public final static int DWDMTL1_ATTRCP_PARTNUM = DWDM_CP_ATTRIB_BASE + 95;
    public final static int DWDMTL1_ATTRCP_FANSPEED = DWDM_CP_ATTRIB_BASE + 96;
    
    /**
     * 266240 + 98 = 266338.
     */
    public final static int DWDMTL1_ATTRCP_BDMODE = DWDM_CP_ATTRIB_BASE + 98;
    //端口
    public final static int DWDMTL1_ATTRPORT_PST  = DWDM_PORT_ATTRIB_BASE + 144;
    /**
     * The DWDMTL1 port identifiers use decimal offsets 144 to 155, that is 0x90 to 0x9B, so
     * DWDMTL1_ATTRPORT_SST = 270481.
     */
    public final static int DWDMTL1_ATTRPORT_SST  = DWDM_PORT_ATTRIB_BASE + 145;
    public final static int DWDMTL1_ATTRPORT_SVTIMER  = DWDM_PORT_ATTRIB_BASE + 146;
    public final static int DWDMTL1_ATTRPORT_FECMODE  = DWDM_PORT_ATTRIB_BASE + 147;
    public final static int DWDMTL1_ATTRPORT_INLOSSTH = DWDM_PORT_ATTRIB_BASE + 148;
    public final static int DWDMTL1_ATTRPORT_VOARANGE = DWDM_PORT_ATTRIB_BASE + 149;
    public final static int DWDMTL1_ATTRPORT_INSODUMT = DWDM_PORT_ATTRIB_BASE + 150;
    public final static int DWDMTL1_ATTRPORT_AVAILABLEWVLEN = DWDM_PORT_ATTRIB_BASE + 151;
    public final static int DWDMTL1_ATTRPORT_AVAILABLEWVFREQ = DWDM_PORT_ATTRIB_BASE + 152;
    public final static int DWDMTL1_ATTRPORT_LOSTH = DWDM_PORT_ATTRIB_BASE + 153;
    public final static int DWDMTL1_ATTRPORT_ADWVLEN = DWDM_PORT_ATTRIB_BASE + 154;    
    public final static int DWDMTL1_ATTRPORT_ADWVFREQ = DWDM_PORT_ATTRIB_BASE + 155;   
    /**
     * 0x9C = 156, which fills the step between ADWVFREQ at 155 and the B1 alarm threshold at 157.
     * The value is 270492.
     */
    public final static int NAWDMPORT_ATTR_LOOPBACK = DWDM_PORT_ATTRIB_BASE + 0x9C;
    /**
     * 0xE2 = 226 gives 270562. It lies between RXSLOT at 225 and OPUPT at 227.
     */
    public final static int W32PORT_ATTR_CSOWPG_SUPPORT = DWDM_PORT_ATTRIB_BASE + 0xE2;
    
    /**
     * Offsets 166 to 181 run without gaps, 270502 to 270517.
     */
    public final static int DWDMTL1_ATTRPORT_LSRSTATE  = DWDM_PORT_ATTRIB_BASE + 166;
    public final static int DWDMTL1_ATTRPORT_ALS  = DWDM_PORT_ATTRIB_BASE + 167;
    public final static int DWDMTL1_ATTRPORT_WVLEN  = DWDM_PORT_ATTRIB_BASE + 168;
    public final static int DWDMTL1_ATTRPORT_WVFREQ  = DWDM_PORT_ATTRIB_BASE + 169;
    public final static int DWDMTL1_ATTRPORT_WVTUNABLE  = DWDM_PORT_ATTRIB_BASE + 170;
    public final static int DWDMTL1_ATTRPORT_VOAFLAG  = DWDM_PORT_ATTRIB_BASE + 171;
    public final static int DWDMTL1_ATTRPORT_ATTEN  = DWDM_PORT_ATTRIB_BASE + 172;
    public final static int DWDMTL1_ATTRPORT_FECENABLE = DWDM_PORT_ATTRIB_BASE + 173;
    public final static int DWDMTL1_ATTRPORT_AUTONEGO = DWDM_PORT_ATTRIB_BASE + 174;
    public final static int DWDMTL1_ATTRPORT_MAXPKGLEN = DWDM_PORT_ATTRIB_BASE + 175;
    public final static int DWDMTL1_ATTRPORT_PAYLOAD = DWDM_PORT_ATTRIB_BASE + 176;
    public final static int DWDMTL1_ATTRPORT_Rate = DWDM_PORT_ATTRIB_BASE + 177;
    public final static int DWDMTL1_ATTRPORT_CIR = DWDM_PORT_ATTRIB_BASE + 178;
    public final static int DWDMTL1_ATTRPORT_PORTMEMO = DWDM_PORT_ATTRIB_BASE + 179;
    public final static int DWDMTL1_ATTRPORT_OABDGAIN = DWDM_PORT_ATTRIB_BASE + 180;
    public final static int DWDMTL1_ATTRPORT_OASTDGAIN = DWDM_PORT_ATTRIB_BASE + 181;    

    
    /**
     * The run continues from 182, INLOSS at 270518, through INCPMTTI at 196.
     */
    public final static int DWDMTL1_ATTRPORT_INLOSS = DWDM_PORT_ATTRIB_BASE + 182;
    public final static int DWDMTL1_ATTRPORT_WORKBAND = DWDM_PORT_ATTRIB_BASE + 183;
    
    public final static int DWDMTL1_ATTRPORT_SCANSPAN = DWDM_PORT_ATTRIB_BASE + 184;
    public final static int DWDMTL1_ATTRPORT_MONFLAG = DWDM_PORT_ATTRIB_BASE + 185;
    public final static int DWDMTL1_ATTRPORT_EXPTRCJ0MODE = DWDM_PORT_ATTRIB_BASE + 186;
    public final static int DWDMTL1_ATTRPORT_EXPTRCJ0 = DWDM_PORT_ATTRIB_BASE + 187;
    public final static int DWDMTL1_ATTRPORT_TRCJ0MODE = DWDM_PORT_ATTRIB_BASE + 188;
    public final static int DWDMTL1_ATTRPORT_TRCJ0 = DWDM_PORT_ATTRIB_BASE + 189;
    public final static int DWDMTL1_ATTRPORT_INCTRCJ0 = DWDM_PORT_ATTRIB_BASE + 190;
    public final static int DWDMTL1_ATTRPORT_EXPSMTTI = DWDM_PORT_ATTRIB_BASE + 191;
    public final static int DWDMTL1_ATTRPORT_SMTTI = DWDM_PORT_ATTRIB_BASE + 192;
    public final static int DWDMTL1_ATTRPORT_INCSMTTI = DWDM_PORT_ATTRIB_BASE + 193;
    public final static int DWDMTL1_ATTRPORT_EXPPMTTI = DWDM_PORT_ATTRIB_BASE + 194;
    public final static int DWDMTL1_ATTRPORT_PMTTI = DWDM_PORT_ATTRIB_BASE + 195;
    public final static int DWDMTL1_ATTRPORT_INCPMTTI = DWDM_PORT_ATTRIB_BASE + 196;

    
    /**
     * OPUPT at 227 and PMSTAT at 228 precede the 229 to 238 group.
     */
    public final static int DWDMTL1_ATTRPORT_OPUPT = DWDM_PORT_ATTRIB_BASE + 227;
    public final static int DWDMTL1_ATTRPORT_PMSTAT = DWDM_PORT_ATTRIB_BASE + 228;

    /**
     * Offsets 229 to 238, that is 270565 to 270574, in the order listed.
     */
    public final static int DWDMTL1_ATTRPORT_BDSTYLE= DWDM_PORT_ATTRIB_BASE + 229;
    public final static int DWDMTL1_ATTRPORT_MAXGAIN= DWDM_PORT_ATTRIB_BASE + 230;
    public final static int DWDMTL1_ATTRPORT_MINGAIN= DWDM_PORT_ATTRIB_BASE + 231;
    public final static int DWDMTL1_ATTRPORT_CLIENTPRO= DWDM_PORT_ATTRIB_BASE + 232;
    public final static int DWDMTL1_ATTRPORT_UPCAPACITYTH= DWDM_PORT_ATTRIB_BASE + 233;
    public final static int DWDMTL1_ATTRPORT_DOWNCAPACITYTH = DWDM_PORT_ATTRIB_BASE + 234;
    public final static int DWDMTL1_ATTRPORT_SPEEDBAND = DWDM_PORT_ATTRIB_BASE + 235;
    public final static int DWDMTL1_ATTRPORT_RLSHUT = DWDM_PORT_ATTRIB_BASE + 236;
    public final static int DWDMTL1_ATTRPORT_RLLOWTH = DWDM_PORT_ATTRIB_BASE + 237;
    public final static int DWDMTL1_ATTRPORT_RLSHUTTH = DWDM_PORT_ATTRIB_BASE + 238;

	/**
	 * The optical-power identifiers use offsets 197 to 209 without gaps. They are declared after
	 * the 227-and-up group but are numerically below it.
	 */
	public final static int DWDMTL1_ATTROPTPWR_INPWR = DWDM_PORT_ATTRIB_BASE + 197;
	public final static int DWDMTL1_ATTROPTPWR_OUTPWR = DWDM_PORT_ATTRIB_BASE + 198;
	public final static int DWDMTL1_ATTROPTPWR_INPUTUPTH = DWDM_PORT_ATTRIB_BASE + 199;
	public final static int DWDMTL1_ATTROPTPWR_INPUTDOWNTH = DWDM_PORT_ATTRIB_BASE + 200;
	public final static int DWDMTL1_ATTROPTPWR_OUTPUTUPTH = DWDM_PORT_ATTRIB_BASE + 201;
	public final static int DWDMTL1_ATTROPTPWR_OUTPUTDOWNTH = DWDM_PORT_ATTRIB_BASE + 202;
	public final static int DWDMTL1_ATTROPTPWR_STDINPWR = DWDM_PORT_ATTRIB_BASE + 203;
	public final static int DWDMTL1_ATTROPTPWR_STDINPWRTIME = DWDM_PORT_ATTRIB_BASE + 204;
	public final static int DWDMTL1_ATTROPTPWR_STDOUTPWR = DWDM_PORT_ATTRIB_BASE + 205;
	public final static int DWDMTL1_ATTROPTPWR_STDOUTPWRTIME = DWDM_PORT_ATTRIB_BASE + 206;
	public final static int DWDMTL1_ATTROPTPWR_ALMTHTYPE = DWDM_PORT_ATTRIB_BASE + 207;
	public final static int DWDMTL1_ATTROPTPWR_UPTH= DWDM_PORT_ATTRIB_BASE + 208;
	public final static int DWDMTL1_ATTROPTPWR_DOWNTH= DWDM_PORT_ATTRIB_BASE + 209;
    
	/**
	 * The alarm thresholds take 157 to 165, which fills the space between 156 and 166.
	 */
	public final static int DWDMTL1_ATTRALARM_B1SFBER = DWDM_PORT_ATTRIB_BASE + 157;
	public final static int DWDMTL1_ATTRALARM_B1SDBER = DWDM_PORT_ATTRIB_BASE + 158;
	public final static int DWDMTL1_ATTRALARM_B2SFBER = DWDM_PORT_ATTRIB_BASE + 159;
	public final static int DWDMTL1_ATTRALARM_B2SDBER = DWDM_PORT_ATTRIB_BASE + 160;
	public final static int DWDMTL1_ATTRALARM_SMSFBER = DWDM_PORT_ATTRIB_BASE + 161;
	public final static int DWDMTL1_ATTRALARM_SMSDBER = DWDM_PORT_ATTRIB_BASE + 162;
	public final static int DWDMTL1_ATTRALARM_PMSFBER= DWDM_PORT_ATTRIB_BASE + 163;
	public final static int DWDMTL1_ATTRALARM_PMSDBER= DWDM_PORT_ATTRIB_BASE + 164;
    

	/**
	 * 270336 + 165 = 270501.
	 */
	public final static int DWDMTL1_ATTRALARM_BEFECSDBER= DWDM_PORT_ATTRIB_BASE + 165;

    

	/**
	 * 210 directly follows the optical-power DOWNTH at 209.
	 */
	public final static int DWDMTL1_ATTRPORT_BAND = DWDM_PORT_ATTRIB_BASE + 210;
    
	/**
	 * Offsets 211 to 213, that is 270547 to 270549.
	 */
	public final static int DWDMTL1_ATTRPORT_INPWRVALUE = DWDM_PORT_ATTRIB_BASE + 211;
	public final static int DWDMTL1_ATTRPORT_OSNRVALUE = DWDM_PORT_ATTRIB_BASE + 212;
	public final static int DWDMTL1_ATTRPORT_INITMCAOFFSET = DWDM_PORT_ATTRIB_BASE + 213;

    /**
     * Offsets 214 to 219 in the order channel PST, channel SST, port restore, port remove, channel
     * restore, channel remove.
     */
    public final static int DWDMTL1_ATTRCHANNEL_PST  = DWDM_PORT_ATTRIB_BASE + 214;
    public final static int DWDMTL1_ATTRCHANNEL_SST  = DWDM_PORT_ATTRIB_BASE + 215;
    public final static int DWDMTL1_ATTRPORT_RESTORE = DWDM_PORT_ATTRIB_BASE + 216;    
    public final static int DWDMTL1_ATTRPORT_REMOVE = DWDM_PORT_ATTRIB_BASE + 217;
    public final static int DWDMTL1_ATTRCHANNEL_RESTORE = DWDM_PORT_ATTRIB_BASE + 218;    
    public final static int DWDMTL1_ATTRCHANNEL_REMOVE = DWDM_PORT_ATTRIB_BASE + 219;
    
    /**
     * Offsets 220 to 225. The identifiers named ATTRCP_ here still use the DWDM port base, so
     * DWDMTL1_ATTRCP_UPTEMPTH = 270336 + 221 = 270557.
     */
    public final static int DWDMTL1_ATTRPORT_PORTNAME = DWDM_PORT_ATTRIB_BASE + 220;
    public final static int DWDMTL1_ATTRCP_UPTEMPTH = DWDM_PORT_ATTRIB_BASE + 221;
    public final static int DWDMTL1_ATTRCP_DOWNTEMPTH = DWDM_PORT_ATTRIB_BASE + 222;
    public final static int DWDMTL1_ATTRCP_BDTEMP = DWDM_PORT_ATTRIB_BASE + 223;
    public final static int DWDMTL1_ATTRPORT_TXSLOT = DWDM_PORT_ATTRIB_BASE + 224;
    public final static int DWDMTL1_ATTRPORT_RXSLOT = DWDM_PORT_ATTRIB_BASE + 225;
    
    /**
     * 239 follows RLSHUTTH at 238, giving 270575.
     */
    public final static int DWDMTL1_ATTRPORT_CENTRALFREQUENCY = DWDM_PORT_ATTRIB_BASE + 239;

	/**
	 * The lock-power identifiers take 242, 243 and 249, that is 270578, 270579 and 270585.
	 */
	public final static int DWDMTL1_ATTRPORT_LOCKPOWER = DWDM_PORT_ATTRIB_BASE + 242;
	public final static int DWDMTL1_ATTRPORT_UPLOCKPOWERTH = DWDM_PORT_ATTRIB_BASE + 243;
	public final static int DWDMTL1_ATTRPORT_DOWNLOCKPOWERTH = DWDM_PORT_ATTRIB_BASE + 249;
	
	/**
	 * Offsets 253 to 255, that is 270589 to 270591.
	 */
	public final static int DWDMTL1_ATTRCP_FEPORT =  DWDM_PORT_ATTRIB_BASE + 253;
	public final static int DWDMTL1_ATTRPORT_WAVELENGTH =  DWDM_PORT_ATTRIB_BASE + 254;

	public final static int DWDMTL1_ATTRPORT_SERVICE =  DWDM_PORT_ATTRIB_BASE + 255;
	
    /**
     * On the CP base at 97, giving 266337, between FANSPEED at 96 and BDMODE at 98. The port
     * identifiers after it take 257 to 259, that is 270593 to 270595.
     */
    public final static int DWDMTL1_ATTRCP_WDMTYPE = DWDM_CP_ATTRIB_BASE + 97;
	public final static int DWDMTL1_ATTRPORT_WAVELENTYPE = DWDM_PORT_ATTRIB_BASE + 257;
    public final static int DWDMTL1_ATTRPORT_ETHPORT = DWDM_PORT_ATTRIB_BASE + 258;
	public final static int DWDMTL1_ATTRPORT_ETHWORKMODE = DWDM_PORT_ATTRIB_BASE + 259;
	
    /**
     * 270336 + 0x200 = 0x42200 = 270848. The following group identifiers add to this constant
     * rather than to the base, so changing it moves every one of them.
     */
    public final static int DWDMTL1_ATTR_CSOWPG_OTU = DWDM_PORT_ATTRIB_BASE+0x200;        //核心波开关(时核心波池)vcg         物理波池（不含scc的vsg）     Name = Otu-1-1-8-2<第八槽位第二个核心波池>   <第2个vay信号,电信上是otu槽位+1>   这个第2个vay信号是从0起算
	/**
	 * 270848 + 1 = 270849, and DWDMTL1_ATTR_OLP is 270850.
	 */
	public final static int DWDMTL1_ATTR_CSOWPG_OLP = DWDMTL1_ATTR_CSOWPG_OTU +  0x001;	    //核心波开关渠道保护vcg	                   
	public final static int DWDMTL1_ATTR_OLP = DWDMTL1_ATTR_CSOWPG_OTU + 0x002;	            //Olp-1-1-2-1<s第二槽位第一个光线路保护池>
	public final static int DWDMTL1_ATTR_1VN_OTU= DWDMTL1_ATTR_CSOWPG_OTU + 0x003;			//逻辑otu-50-1-1	此逻辑处于同一scc池下的物理otu需要满足是同一波带，同一波长类型（粗、密）	
	public final static int DWDMTL1_ATTR_1VN_OCP = DWDMTL1_ATTR_CSOWPG_OTU + 0x004;			//逻辑ocp-1-1-2-2	第二scc槽位光通道保护池，无保护组，后续可能会做成线路保护的保护组形式
	public final static int DWDMTL1_ATTR_1P1_INTER = DWDMTL1_ATTR_CSOWPG_OTU + 0x005;     	//Otu-154-1-1-1-2+2（工作+保护）       <实际业务槽位>-<支路>   支路是从0起算
	                                                                                        //当SmartCWDM的实际插入OTU的板卡为5680A（OCE槽位）时<实际业务槽位>为OCE的槽位；
	public final static int DWDMTL1_ATTR_1P1_INNER = DWDMTL1_ATTR_CSOWPG_OTU + 0x006;     //Otu-154-0-1-1+1                                                                                        
	public final static int DWDMTL1_ATTR_1P1_CLIENT = DWDMTL1_ATTR_CSOWPG_OTU + 0x007;     //单盘本身的客户侧通道保护（非polo板卡）  同时要求保护的客户侧端口需要在同一板卡

    
    
/**
 * The TCM group uses decimal offsets 1164 to 1185, that is 0x48C to 0x4A1, giving values 271500 to
 * 271521. DWDMTL1_ATTRNTP_SUPPORTED at 1184 sits inside the run.
 */
public final static int DWDMTL1_ATTRTCM_TCMCHECKMODE = DWDM_PORT_ATTRIB_BASE + 1164;
public final static int DWDMTL1_ATTRTCM_TCMLEVEL = DWDM_PORT_ATTRIB_BASE + 1165;
public final static int DWDMTL1_ATTRTCM_TCMSourceEnable = DWDM_PORT_ATTRIB_BASE + 1166;
public final static int DWDMTL1_ATTRTCM_TCMSinkEnable = DWDM_PORT_ATTRIB_BASE + 1167;
public final static int DWDMTL1_ATTRTCM_TCMSourceMode = DWDM_PORT_ATTRIB_BASE + 1168;
public final static int DWDMTL1_ATTRTCM_TCMSinkMode = DWDM_PORT_ATTRIB_BASE + 1169;
public final static int DWDMTL1_ATTRTCM_EXPTCMTTI = DWDM_PORT_ATTRIB_BASE + 1170;
public final static int DWDMTL1_ATTRTCM_TCMTTI = DWDM_PORT_ATTRIB_BASE + 1171;
public final static int DWDMTL1_ATTRTCM_TIMSTATE = DWDM_PORT_ATTRIB_BASE + 1172;
public final static int DWDMTL1_ATTRTCM_TCMNONINTR = DWDM_PORT_ATTRIB_BASE + 1173;
public final static int DWDMTL1_ATTRTCM_BIP8CHECKMODE = DWDM_PORT_ATTRIB_BASE + 1174;
public final static int DWDMTL1_ATTRTCM_TCMPSSFTH = DWDM_PORT_ATTRIB_BASE + 1175;
public final static int DWDMTL1_ATTRTCM_TCMPSSDTH = DWDM_PORT_ATTRIB_BASE + 1176;
public final static int DWDMTL1_ATTRTCM_TCMBSBER = DWDM_PORT_ATTRIB_BASE + 1177;
public final static int DWDMTL1_ATTRTCM_TCMBSBERPERIOD = DWDM_PORT_ATTRIB_BASE + 1178;
public final static int DWDMTL1_ATTRTCM_INSODUMT = DWDM_PORT_ATTRIB_BASE + 1179;
public final static int DWDMTL1_ATTRTCM_TCMLTC = DWDM_PORT_ATTRIB_BASE + 1180;
public final static int DWDMTL1_ATTRTCM_SVTIMER = DWDM_PORT_ATTRIB_BASE + 1181;
public final static int DWDMTL1_ATTRTCM_PST = DWDM_PORT_ATTRIB_BASE + 1182;
public final static int DWDMTL1_ATTRTCM_SST = DWDM_PORT_ATTRIB_BASE + 1183;
public final static int DWDMTL1_ATTRNTP_SUPPORTED = DWDM_PORT_ATTRIB_BASE + 1184;
public final static int DWDMTL1_ATTRTCM_INCTCMTTI = DWDM_PORT_ATTRIB_BASE + 1185;

/**
 * Offsets 1187 and 1188, that is 271523 and 271524.
 */
public final static int DWDMTL1_ATTRPORT_TH8B10B = DWDM_PORT_ATTRIB_BASE + 1187;
public final static int DWDMTL1_ATTRPORT_PRBS = DWDM_PORT_ATTRIB_BASE + 1188;
    
	/**
	 * Built on DWDMTL1_ATTR_CSOWPG_OTU: the adjustor is 270856 and the detector is 270857.
	 * REFERDEVICE is declared before the ROADM identifiers but takes 0x00f, which is 270863.
	 */
	public final static int DWDMTL1_ATTR_ALCADJUSTOR = DWDMTL1_ATTR_CSOWPG_OTU + 0x008;   	////adjustor in    ALC调节   支持取值范围（-25～1）dB （0.25dB） 
	public final static int DWDMTL1_ATTR_ALCDETECTOR = DWDMTL1_ATTR_CSOWPG_OTU + 0x009;   	//detector in    ALC调节   
	public final static int DWDMTL1_ATTR_REFERDEVICE = DWDMTL1_ATTR_CSOWPG_OTU + 0x00f;   	//Name = Param-1-0-11-0+1  <第11槽位ALC板卡上detector in的第一个绑定器件>  （从0起算）      dualin+ 
     /**
      * The ROADM identifiers take offsets 0x00a to 0x00e from DWDMTL1_ATTR_CSOWPG_OTU, that is
      * 270858 to 270862.
      */
     public final static int DWDMTL1_ATTR_ROADM_OTU   = DWDMTL1_ATTR_CSOWPG_OTU + 0x00a;   //直掉直上的核心波
	public final static int DWDMTL1_ATTR_ROADM_VOA = DWDMTL1_ATTR_CSOWPG_OTU + 0x00b; //<66:VoaCtrlOut>    <第A槽位第B个VOA调节值>＿        用在top级或者作为带宽池的name
	public final static int DWDMTL1_ATTR_ROADM_MCA = DWDMTL1_ATTR_CSOWPG_OTU+0x00c; //  <67:McaCtrlOut>    <第A槽位第B个MCA调节值>          用在top级或者作为带宽池的name
	public final static int DWDMTL1_ATTR_ROADM_MBD = DWDMTL1_ATTR_CSOWPG_OTU+0x00d; //  <83:Monitor>         <第A槽位第B个MBD调节值>        对单盘调节窗口的name
	public final static int DWDMTL1_ATTR_ROADM_ABD = DWDMTL1_ATTR_CSOWPG_OTU+0x00e; //  <12:AdbVir>            <第A槽位第B个ABD调节值>        top级调节窗口的name
	
	/**
	 * 270336 + 0x210 = 270864. It directly follows REFERDEVICE at 270863 even though it is written
	 * from the port base.
	 */
	public final static int DWDMTL1_ATTRPORT_CONVERGENCE = DWDM_PORT_ATTRIB_BASE+0x210;   //光功率收敛开关
    
	/**
	 * The edge-point identifiers take 0x211 to 0x213, and the OCCE identifiers further down reach
	 * 0x217, that is 270871.
	 */
	public final static int DWDMTL1_ATTR_OXC_EDGEPOINT_FREE = DWDM_PORT_ATTRIB_BASE+0x211;  //边界点属性（任意光纤主裸纤）value=4
	public final static int DWDMTL1_ATTR_OXC_EDGEPOINT_FIX = DWDM_PORT_ATTRIB_BASE+0x212;   //边界点属性（波带FIX主裸纤）value=6
	public final static int DWDMTL1_ATTR_OXC_EDGEPOINT_FIX_FIU = DWDM_PORT_ATTRIB_BASE+0x213;   //边界点属性（波带FIX主裸纤拨码位）value=7
	/**
	 * 270336 + 0x214 = 270868.
	 */
	public final static int DWDMTL1_ATTR_OXC_BD = DWDM_PORT_ATTRIB_BASE+0x214;   //单盘属性
	public final static int DWDMTL1_ATTR_OCCE_DROPBD = DWDM_PORT_ATTRIB_BASE+0x215; 	        //                    DROP板卡    支路保护组top name
	public final static int DWDMTL1_ATTR_OCCE_ADDBD = DWDM_PORT_ATTRIB_BASE+0x216;  //    ADD板卡     支路保护组top name  四种config name：4149、5680A、rmu-add、rmu-drop
	public final static int DWDMTL1_ATTR_OCCE_RMU_ADDBD = DWDM_PORT_ATTRIB_BASE+0x217;   //   RMU ADD板卡  支路保护组top name
    
    /**
     * The W32 port identifiers use hex offsets from 0x01 on the DWDM port base, so EDFASTATE is
     * 270337.
     */
    public final static int W32PORT_ATTR_EDFASTATE = DWDM_PORT_ATTRIB_BASE + 0x01;    //OA属性
    public final static int W32PORT_ATTR_WAVELENTYPE = DWDM_PORT_ATTRIB_BASE + 0x02;
	/**
	 * This identifier has a BRD name but uses the port base: 0x22A gives 270890.
	 * PLANNEDWAVELENTYPE is 270889, and the two wavelength-adjust flags are 270469 and 270470.
	 */
	public final static int W32BRD_ATTR_WDMPLANNEDTYPE = DWDM_PORT_ATTRIB_BASE + 0x22A;
	public final static int W32PORT_ATTR_PLANNEDWAVELENTYPE = DWDM_PORT_ATTRIB_BASE + 0x229;
	public final static int W32PORT_ATTR_WAVELENTYPE_ADJUSTABLE = DWDM_PORT_ATTRIB_BASE + 0x085;
	public final static int W32PORT_ATTR_WAVELENTYPE_ADJUSTENABLE = DWDM_PORT_ATTRIB_BASE + 0x086;

    // W32 端口属性
    public final static int W32PORT_ATTR_OPTUSE = DWDM_PORT_ATTRIB_BASE + 0x03;
    /**
     * The run from 0x03 continues without gaps to 0x40, MAXPKGSIZE.
     */
    public final static int W32PORT_ATTR_B1INSERT = DWDM_PORT_ATTRIB_BASE + 0x04;
    public final static int W32PORT_ATTR_RJ0 = DWDM_PORT_ATTRIB_BASE + 0x05;
    public final static int W32PORT_ATTR_SRJ0 = DWDM_PORT_ATTRIB_BASE + 0x06;
    public final static int W32PORT_ATTR_ATTENUATION = DWDM_PORT_ATTRIB_BASE + 0x07;
    public final static int W32PORT_ATTR_INPOWER = DWDM_PORT_ATTRIB_BASE + 0x08;
    public final static int W32PORT_ATTR_OUTPOWER = DWDM_PORT_ATTRIB_BASE + 0x09;
    public final static int W32PORT_ATTR_MAXATTENUATION = DWDM_PORT_ATTRIB_BASE + 0x0a;
    public final static int W32PORT_ATTR_MINATTENUATION = DWDM_PORT_ATTRIB_BASE + 0x0b;
    public final static int W32PORT_ATTR_WBAOUTPOW = DWDM_PORT_ATTRIB_BASE + 0x0c;
    public final static int W32PORT_ATTR_PATHUSE = DWDM_PORT_ATTRIB_BASE + 0x0d;
    public final static int W32PORT_ATTR_STJ0 = DWDM_PORT_ATTRIB_BASE + 0x0e;
    public final static int W32PORT_ATTR_SRJ1 = DWDM_PORT_ATTRIB_BASE + 0x0f;
    public final static int W32PORT_ATTR_RJ1 = DWDM_PORT_ATTRIB_BASE + 0x10;
    public final static int W32PORT_ATTR_STJ1 = DWDM_PORT_ATTRIB_BASE + 0x11;
    /**
     * 270336 + 0x12 = 270354.
     */
    public final static int W32PORT_ATTR_LOOPBACK = DWDM_PORT_ATTRIB_BASE + 0x12;
    public final static int W32PORT_ATTR_AUTONEG = DWDM_PORT_ATTRIB_BASE + 0x13;
    public final static int W32PORT_ATTR_AUTOSHUT = DWDM_PORT_ATTRIB_BASE + 0x14;
    public final static int W32PORT_ATTR_WORKBAND = DWDM_PORT_ATTRIB_BASE + 0x15;
    public final static int W32PORT_ATTR_VOA_EXIST = DWDM_PORT_ATTRIB_BASE + 0x16;
    public final static int W32PORT_ATTR_PAUSEENABLE = DWDM_PORT_ATTRIB_BASE + 0x17;
    public final static int W32PORT_ATTR_SFSDAUTOREP = DWDM_PORT_ATTRIB_BASE + 0x18;
    public final static int W32PORT_ATTR_OSWITCHSTATE = DWDM_PORT_ATTRIB_BASE + 0x19;
    public final static int W32PORT_ATTR_ODDEVENTYPE = DWDM_PORT_ATTRIB_BASE + 0x1a;
    public final static int W32PORT_ATTR_MUTLOSSIN = DWDM_PORT_ATTRIB_BASE + 0x1b;
    public final static int W32PORT_ATTR_MUTLOSSOUT = DWDM_PORT_ATTRIB_BASE + 0x1c;
    /**
     * The ST_ identifiers take 0x1d to 0x1f. The R_ identifiers at 0x43 to 0x45 list the same
     * three kinds in a different order.
     */
    public final static int W32PORT_ATTR_ST_ODUSTAT = DWDM_PORT_ATTRIB_BASE + 0x1d;
    public final static int W32PORT_ATTR_ST_OPUPT = DWDM_PORT_ATTRIB_BASE + 0x1e;
    public final static int W32PORT_ATTR_ST_OTUIAE = DWDM_PORT_ATTRIB_BASE + 0x1f;
    public final static int W32PORT_ATTR_OTUBEI = DWDM_PORT_ATTRIB_BASE + 0x20;
    public final static int W32PORT_ATTR_ODUBEI = DWDM_PORT_ATTRIB_BASE + 0x21;
    public final static int W32PORT_ATTR_OTUBDI = DWDM_PORT_ATTRIB_BASE + 0x22;
    public final static int W32PORT_ATTR_ODUBDI = DWDM_PORT_ATTRIB_BASE + 0x23;
    public final static int W32PORT_ATTR_ODUAISINSERT = DWDM_PORT_ATTRIB_BASE + 0x24;
    public final static int W32PORT_ATTR_ODUCLKINSERT = DWDM_PORT_ATTRIB_BASE + 0x25;
    public final static int W32PORT_ATTR_ODUOCIINSERT = DWDM_PORT_ATTRIB_BASE + 0x26;
    public final static int W32PORT_ATTR_PAYLOADTYPE = DWDM_PORT_ATTRIB_BASE + 0x27;
    public final static int W32PORT_ATTR_FECENABLE = DWDM_PORT_ATTRIB_BASE + 0x28;
    public final static int W32PORT_ATTR_CAPACITY = DWDM_PORT_ATTRIB_BASE + 0x29;
    public final static int W32PORT_ATTR_MAXCAPACITY = DWDM_PORT_ATTRIB_BASE + 0x2a;
    public final static int W32PORT_ATTR_MINCAPACITY = DWDM_PORT_ATTRIB_BASE + 0x2b;
    public final static int W32PORT_ATTR_SPEED = DWDM_PORT_ATTRIB_BASE + 0x2c;
    /**
     * The six TTI identifiers go OTU, then ODU, each in the order ST, SR, RR, from 0x2d to 0x32.
     */
    public final static int W32PORT_ATTR_STOTUTTI = DWDM_PORT_ATTRIB_BASE + 0x2d;
    public final static int W32PORT_ATTR_SROTUTTI = DWDM_PORT_ATTRIB_BASE + 0x2e;
    public final static int W32PORT_ATTR_RROTUTTI = DWDM_PORT_ATTRIB_BASE + 0x2f;
    public final static int W32PORT_ATTR_STODUTTI = DWDM_PORT_ATTRIB_BASE + 0x30;
    public final static int W32PORT_ATTR_SRODUTTI = DWDM_PORT_ATTRIB_BASE + 0x31;
    public final static int W32PORT_ATTR_RRODUTTI = DWDM_PORT_ATTRIB_BASE + 0x32;
    public final static int W32PORT_ATTR_WORKTYPE = DWDM_PORT_ATTRIB_BASE + 0x33;
    /**
     * The J01 identifiers take 0x34 to 0x36, and SR and R for J064 take 0x37 and 0x38.
     */
    public final static int W32PORT_ATTR_STJ01 = DWDM_PORT_ATTRIB_BASE + 0x34;
    public final static int W32PORT_ATTR_SRJ01 = DWDM_PORT_ATTRIB_BASE + 0x35;
    public final static int W32PORT_ATTR_RJ01 = DWDM_PORT_ATTRIB_BASE + 0x36;
    public final static int W32PORT_ATTR_SRJ064 = DWDM_PORT_ATTRIB_BASE + 0x37;
    public final static int W32PORT_ATTR_RJ064 = DWDM_PORT_ATTRIB_BASE + 0x38;
    public final static int W32PORT_ATTR_LSTATE = DWDM_PORT_ATTRIB_BASE + 0x39;
    public final static int W32PORT_ATTR_STJ0BYTEMODE = DWDM_PORT_ATTRIB_BASE + 0x3a;
    public final static int W32PORT_ATTR_SRJ0BYTEMODE = DWDM_PORT_ATTRIB_BASE + 0x3b;
    public final static int W32PORT_ATTR_RJ0BYTEMODE = DWDM_PORT_ATTRIB_BASE + 0x3c;
    public final static int W32PORT_ATTR_STJ1BYTEMODE = DWDM_PORT_ATTRIB_BASE + 0x3d;
    public final static int W32PORT_ATTR_SRJ1BYTEMODE = DWDM_PORT_ATTRIB_BASE + 0x3e;
    public final static int W32PORT_ATTR_RJ1BYTEMODE = DWDM_PORT_ATTRIB_BASE + 0x3f;
    public final static int W32PORT_ATTR_MAXPKGSIZE = DWDM_PORT_ATTRIB_BASE + 0x40;
    /**
     * 270336 + 0x84F = 270336 + 2127 = 272463, still below DWDM_TTP_ATTRIB_BASE.
     */
    public final static int W32WAVE_ATTR_MONWAVELEN = DWDM_PORT_ATTRIB_BASE + 0x84F;
    /**
     * These two are literals, not derived from any base, and they are consecutive. Both are above
     * every base-derived value in the class, the largest of which is 593920.
     */
    public final static int W32WAVE_ATTR_CENTERFRE = 11000086;
    public final static int W32WAVE_ATTR_OSNRTHRVALUE = 11000087;
    /**
     * 274432 + 2 = 274434. This is the only identifier built on DWDM_TTP_ATTRIB_BASE.
     */
    public final static int W32WAVE_ATTR_MONWAVETYPE = DWDM_TTP_ATTRIB_BASE + 0x02;
    /**
     * The standard input and output powers are at 0x41 and 0x42. Their time identifiers sit 0x11
     * higher, at 0x52 and 0x53.
     */
    public final static int W32PORT_ATTR_STDINPOW = DWDM_PORT_ATTRIB_BASE + 0x41;
    public final static int W32PORT_ATTR_STDOUTPOW = DWDM_PORT_ATTRIB_BASE + 0x42;
    public final static int W32PORT_ATTR_R_OTUIAE = DWDM_PORT_ATTRIB_BASE + 0x43;
    public final static int W32PORT_ATTR_R_ODUSTAT = DWDM_PORT_ATTRIB_BASE + 0x44;
    public final static int W32PORT_ATTR_R_OPUPT = DWDM_PORT_ATTRIB_BASE + 0x45;
    /**
     * The insert identifiers take 0x46 to 0x49, in the same OTU BEI, OTU BDI, ODU BEI, ODU BDI
     * order as the plain identifiers at 0x20 to 0x23.
     */
    public final static int W32PORT_ATTR_OTUBEIINSERT = DWDM_PORT_ATTRIB_BASE + 0x46;
    public final static int W32PORT_ATTR_OTUBDIINSERT = DWDM_PORT_ATTRIB_BASE + 0x47;
    public final static int W32PORT_ATTR_ODUBEIINSERT = DWDM_PORT_ATTRIB_BASE + 0x48;
    public final static int W32PORT_ATTR_ODUBDIINSERT = DWDM_PORT_ATTRIB_BASE + 0x49;
    public final static int W32PORT_ATTR_SPEEDBAND = DWDM_PORT_ATTRIB_BASE + 0x4a;
    public final static int W32PORT_ATTR_LOADSPEED = DWDM_PORT_ATTRIB_BASE + 0x4b;
    /**
     * The byte modes for J01 and J064 take 0x4c to 0x51, after the J0 and J1 modes at 0x3a to
     * 0x3f.
     */
    public final static int W32PORT_ATTR_STJ01BYTEMODE = DWDM_PORT_ATTRIB_BASE + 0x4c;
    public final static int W32PORT_ATTR_SRJ01BYTEMODE = DWDM_PORT_ATTRIB_BASE + 0x4d;
    public final static int W32PORT_ATTR_RJ01BYTEMODE = DWDM_PORT_ATTRIB_BASE + 0x4e;
    public final static int W32PORT_ATTR_STJ064BYTEMODE = DWDM_PORT_ATTRIB_BASE + 0x4f;
    public final static int W32PORT_ATTR_SRJ064BYTEMODE = DWDM_PORT_ATTRIB_BASE + 0x50;
    public final static int W32PORT_ATTR_RJ064BYTEMODE = DWDM_PORT_ATTRIB_BASE + 0x51;
    public final static int W32PORT_ATTR_STDINPOWTIME = DWDM_PORT_ATTRIB_BASE + 0x52;
    public final static int W32PORT_ATTR_STDOUTPOWTIME = DWDM_PORT_ATTRIB_BASE + 0x53;
    public final static int W32PORT_ATTR_MAXINPOW = DWDM_PORT_ATTRIB_BASE + 0x54;
    public final static int W32PORT_ATTR_MININPOW = DWDM_PORT_ATTRIB_BASE + 0x55;
    /**
     * The WDM id enable and its R and SR values take 0x56 to 0x58.
     */
    public final static int W32PORT_ATTR_WDMIDENABLE = DWDM_PORT_ATTRIB_BASE + 0x56;
    public final static int W32PORT_ATTR_RWDMID = DWDM_PORT_ATTRIB_BASE + 0x57;
    public final static int W32PORT_ATTR_SRWDMID = DWDM_PORT_ATTRIB_BASE + 0x58;
    public final static int W32PORT_ATTR_INPUTPOWER = DWDM_PORT_ATTRIB_BASE + 0x59;
    public final static int W32PORT_ATTR_OUTPUTPOWER = DWDM_PORT_ATTRIB_BASE + 0x5a;
    public final static int W32PORT_ATTR_STDGAIN = DWDM_PORT_ATTRIB_BASE + 0x5c;
    public final static int W32PORT_ATTR_PORTMEMO = DWDM_PORT_ATTRIB_BASE + 0x5d;
    /**
     * The min and max pairs start with MIN here at 0x5f and 0x60. From 0x62 to 0x6b each pair
     * lists MAX first.
     */
    public final static int W32PORT_ATTR_ADJUSTABLE_WAVELENGTH_MIN = DWDM_PORT_ATTRIB_BASE + 0x5f;
    public final static int W32PORT_ATTR_ADJUSTABLE_WAVELENGTH_MAX = DWDM_PORT_ATTRIB_BASE + 0x60;
    public final static int W32PORT_ATTR_PAYLOADPROTOCOL = DWDM_PORT_ATTRIB_BASE + 0x61;
    public final static int W32PORT_ATTR_MAX_OFFSET_CURRENT = DWDM_PORT_ATTRIB_BASE + 0x62;
    public final static int W32PORT_ATTR_MIN_OFFSET_CURRENT = DWDM_PORT_ATTRIB_BASE + 0x63;
    public final static int W32PORT_ATTR_MAX_COOL_CURRENT = DWDM_PORT_ATTRIB_BASE + 0x64;
    public final static int W32PORT_ATTR_MIN_COOL_CURRENT = DWDM_PORT_ATTRIB_BASE + 0x65;
    public final static int W32PORT_ATTR_MAX_WORKTEMP = DWDM_PORT_ATTRIB_BASE + 0x66;
    public final static int W32PORT_ATTR_MIN_WORKTEMP = DWDM_PORT_ATTRIB_BASE + 0x67;
    public final static int W32PORT_ATTR_MAX_AWGTEMP = DWDM_PORT_ATTRIB_BASE + 0x68;
    public final static int W32PORT_ATTR_MIN_AWGTEMP = DWDM_PORT_ATTRIB_BASE + 0x69;
    public final static int W32PORT_ATTR_MAX_OUTPOW = DWDM_PORT_ATTRIB_BASE + 0x6a;
    public final static int W32PORT_ATTR_MIN_OUTPOW = DWDM_PORT_ATTRIB_BASE + 0x6b;
    /**
     * These share names with the DWDMTL1_ATTR_* identifiers built from DWDMTL1_ATTR_CSOWPG_OTU,
     * but they sit at 0x6c to 0x72 of the port base. For example, W32PORT_ATTR_OLP is 270450,
     * while DWDMTL1_ATTR_OLP is 270850.
     */
    public final static int W32PORT_ATTR_OWPG_INTRABOARD = DWDM_PORT_ATTRIB_BASE + 0x6c;
    public final static int W32PORT_ATTR_OWPG_INTERBOARD = DWDM_PORT_ATTRIB_BASE + 0x6d;
    public final static int W32PORT_ATTR_OWPG_CLIENT = DWDM_PORT_ATTRIB_BASE + 0x6e;
    public final static int W32PORT_ATTR_OWPG_NOSCC = DWDM_PORT_ATTRIB_BASE + 0x6f;
    public final static int W32PORT_ATTR_1VN_OCP = DWDM_PORT_ATTRIB_BASE + 0x70;
    public final static int W32PORT_ATTR_1VN_OTU = DWDM_PORT_ATTRIB_BASE + 0x71;
    public final static int W32PORT_ATTR_OLP = DWDM_PORT_ATTRIB_BASE + 0x72;
    /**
     * 270336 + 0xea = 270570. It is declared in the middle of the 0x6c to 0x78 run.
     */
    public final static int W32PORT_ATTR_INNER_PROTECT_SHELF = DWDM_PORT_ATTRIB_BASE + 0xea;
    public final static int W32PORT_ATTR_APE_MCA = DWDM_PORT_ATTRIB_BASE + 0x73;
    public final static int W32PORT_ATTR_APE_AU = DWDM_PORT_ATTRIB_BASE + 0x74;
    public final static int W32PORT_ATTR_OCPG = DWDM_PORT_ATTRIB_BASE + 0x75;
    public final static int W32PORT_ATTR_IPA_ALM = DWDM_PORT_ATTRIB_BASE + 0x76;
    public final static int W32PORT_ATTR_IPA_CTRL = DWDM_PORT_ATTRIB_BASE + 0x77;
    public final static int W32PORT_ATTR_IPA_RAMAN = DWDM_PORT_ATTRIB_BASE + 0x78;
    /**
     * The BDCLOCK identifiers take 0x79 to 0x7c. The OTC identifiers take 0x7d to 0x80, and
     * BDCLOCK_EXTERNAL resumes at 0x81.
     */
    public final static int W32PORT_ATTR_BDCLOCK_SYNCLASS = DWDM_PORT_ATTRIB_BASE + 0x79;
    public final static int W32PORT_ATTR_BDCLOCK_INPUTMODE = DWDM_PORT_ATTRIB_BASE + 0x7a;
    public final static int W32PORT_ATTR_BDCLOCK_RECEXTS1SLOT = DWDM_PORT_ATTRIB_BASE + 0x7b;
    public final static int W32PORT_ATTR_BDCLOCK_KEEPMODE = DWDM_PORT_ATTRIB_BASE + 0x7c;
    /**
     * The OTC input, output, input mode and preconnect identifiers take 0x7d to 0x80, that is
     * 270461 to 270464.
     */
    public final static int W32PORT_ATTR_OTC_INPUT = DWDM_PORT_ATTRIB_BASE + 0x7d;
    public final static int W32PORT_ATTR_OTC_OUTPUT = DWDM_PORT_ATTRIB_BASE + 0x7e;
    public final static int W32PORT_ATTR_OTC_INMODE = DWDM_PORT_ATTRIB_BASE + 0x7f;
    public final static int W32PORT_ATTR_OTC_PRECONNECT = DWDM_PORT_ATTRIB_BASE + 0x80;
    public final static int W32PORT_ATTR_BDCLOCK_EXTERNAL = DWDM_PORT_ATTRIB_BASE + 0x81;
    public final static int W32PORT_ATTR_ETHCAR = DWDM_PORT_ATTRIB_BASE + 0x82;
    public final static int W32PORT_ATTR_NAME = DWDM_PORT_ATTRIB_BASE + 0x83;
    /**
     * The service types take 0x87 and 0x88. Offsets 0x85 and 0x86 belong to the wavelength-adjust
     * identifiers declared earlier.
     */
    public final static int W32PORT_ATTR_ST_SERVICETYPE = DWDM_PORT_ATTRIB_BASE + 0x87;
    public final static int W32PORT_ATTR_R_SERVICETYPE = DWDM_PORT_ATTRIB_BASE + 0x88;
    /**
     * 270336 + 0x19c = 270336 + 412 = 270748.
     */
    public final static int W32PORT_ATTR_PAYLOADPORTMAP = DWDM_PORT_ATTRIB_BASE + 0x19c;
    public final static int W32PORT_ATTR_ATTENACC = DWDM_PORT_ATTRIB_BASE + 0x89;
    public final static int W32PORT_ATTR_ATTENCHG = DWDM_PORT_ATTRIB_BASE + 0x8a;
    public final static int W32PORT_ATTR_LOCKPOWER = DWDM_PORT_ATTRIB_BASE + 0x8b;
    public final static int W32PORT_ATTR_LOCKPOWERRANGE_MIN = DWDM_PORT_ATTRIB_BASE + 0x8c;
    public final static int W32PORT_ATTR_LOCKPOWERRANGE_MAX = DWDM_PORT_ATTRIB_BASE + 0x8d;
    public final static int W32PORT_ATTR_NAME_EX = DWDM_PORT_ATTRIB_BASE + 0x8e;
    /**
     * The pump max, pump min and extended wave band identifiers take 0xe6 to 0xe8, that is 270566
     * to 270568.
     */
    public final static int W32PORT_ATTR_PUMP_OPMAX = DWDM_PORT_ATTRIB_BASE + 0xe6;
    public final static int W32PORT_ATTR_PUMP_OPMIN = DWDM_PORT_ATTRIB_BASE + 0xe7;
    public final static int W32PORT_ATTR_EXT_WAVE_BAND = DWDM_PORT_ATTRIB_BASE + 0xe8;
    /**
     * The five ROADM support flags take 0xf4 to 0xf8, that is 270580 to 270584.
     */
    public final static int W32PORT_ATTR_ROADMOTU_SUPPORT = DWDM_PORT_ATTRIB_BASE + 0xf4;
    public final static int W32PORT_ATTR_ROADMVOA_SUPPORT = DWDM_PORT_ATTRIB_BASE + 0xf5;
    public final static int W32PORT_ATTR_ROADMMCA_SUPPORT = DWDM_PORT_ATTRIB_BASE + 0xf6;
    public final static int W32PORT_ATTR_ROADMMBD_SUPPORT = DWDM_PORT_ATTRIB_BASE + 0xf7;
    public final static int W32PORT_ATTR_ROADMABD_SUPPORT = DWDM_PORT_ATTRIB_BASE + 0xf8;
    /**
     * 270336 + 0x474 = 270336 + 1140 = 271476, with the TDC port at 271477.
     */
    public final static int W32PORT_ATTR_DC_OTUPORT = DWDM_PORT_ATTRIB_BASE + 0x474;
    public final static int W32PORT_ATTR_GET_TDCPORT = DWDM_PORT_ATTRIB_BASE + 0x475;
    /**
     * The OPPG identifiers are spread out: inner board at 0x477, client at 0x478, detect at 0x3ce
     * and control at 0x476. The work and protect pairs below put work first.
     */
    public final static int W32PORT_ATTR_OPPG_INNERBOARD = DWDM_PORT_ATTRIB_BASE + 0x477;
    public final static int W32PORT_ATTR_OPPG_CLIENT = DWDM_PORT_ATTRIB_BASE + 0x478;
    public final static int W32PORT_ATTR_OPPG_DETECT = DWDM_PORT_ATTRIB_BASE + 0x3ce;
    public final static int W32PORT_ATTR_OPPG_CONTROL = DWDM_PORT_ATTRIB_BASE + 0x476;
    /**
     * 270336 + 0x4f1 = 271601. The four work and protect identifiers take 0x4f1 to 0x4f4.
     */
    public final static int W32PORT_ATTR_OPPG_OLP_WORK = DWDM_PORT_ATTRIB_BASE + 0x4f1;
    public final static int W32PORT_ATTR_OPPG_OLP_PROTECT = DWDM_PORT_ATTRIB_BASE + 0x4f2;
    public final static int W32PORT_ATTR_OPPG_INNERBOARD_WORK = DWDM_PORT_ATTRIB_BASE + 0x4f3;
    public final static int W32PORT_ATTR_OPPG_INNERBOARD_PROTECT = DWDM_PORT_ATTRIB_BASE + 0x4f4;
    /**
     * The ODUn loopback is 0x478 + n, so ODU3 is 0x47b = 271483.
     */
    public final static int W32PORT_ATTR_ODU1_LOOPBACK = DWDM_PORT_ATTRIB_BASE + 0x479;
    public final static int W32PORT_ATTR_ODU2_LOOPBACK = DWDM_PORT_ATTRIB_BASE + 0x47a;
    public final static int W32PORT_ATTR_ODU3_LOOPBACK = DWDM_PORT_ATTRIB_BASE + 0x47b;
    public final static int W32PORT_ATTR_OCCE_ADDBD = DWDM_PORT_ATTRIB_BASE + 0x47e;
    public final static int W32PORT_ATTR_OCCE_DROPBD = DWDM_PORT_ATTRIB_BASE + 0x47f;
    /**
     * The W32 OXC edge points list FIX at 0x480 before FREE at 0x481, while DWDMTL1 has FREE at
     * 0x211 before FIX at 0x212.
     */
    public final static int W32PORT_ATTR_OXC_EDGEPOINT_FIX = DWDM_PORT_ATTRIB_BASE + 0x480;
    public final static int W32PORT_ATTR_OXC_EDGEPOINT_FREE = DWDM_PORT_ATTRIB_BASE + 0x481;
    public final static int W32PORT_ATTR_OXC_BD = DWDM_PORT_ATTRIB_BASE + 0x482;
    public final static int W32PORT_ATTR_OXC_EDGEPOINT_FIX_FIU = DWDM_PORT_ATTRIB_BASE + 0x487;
    public final static int W32PORT_ATTR_OXC_EDGEPOINT_FIX_CFIU = DWDM_PORT_ATTRIB_BASE + 0x48a;
    public final static int W32PORT_ATTR_OXC_EDGEPOINT_FIX_ODDEVEN = DWDM_PORT_ATTRIB_BASE + 0x3c4;
    /**
     * The source and sink take 0x4b7 and 0x4b8.
     */
    public final static int W32PORT_ATTR_OXC_RADIATE_SRC = DWDM_PORT_ATTRIB_BASE + 0x4b7;
    public final static int W32PORT_ATTR_OXC_RADIATE_SNK = DWDM_PORT_ATTRIB_BASE + 0x4b8;
    /**
     * The PRBS test, sub-test and dynamic port take 0x3c5 to 0x3c7.
     */
    public final static int W32PORT_ATTR_PRBSTEST = DWDM_PORT_ATTRIB_BASE + 0x3c5;
    public final static int W32PORT_ATTR_PRBSTESTSUB = DWDM_PORT_ATTRIB_BASE + 0x3c6;
    public final static int W32PORT_ATTR_WDMDYNPORT = DWDM_PORT_ATTRIB_BASE + 0x3c7;
    public final static int W32PORT_ATTR_FECMODE = DWDM_PORT_ATTRIB_BASE + 0x483;
    public final static int W32PORT_ATTR_OSC_CLK_TYPE = DWDM_PORT_ATTRIB_BASE + 0x488;
    public final static int W32PORT_ATTR_OWPG_INTRABOARD_OLP = DWDM_PORT_ATTRIB_BASE + 0x489;
    public final static int W32PORT_ATTR_FC_TRANS_EXT = DWDM_PORT_ATTRIB_BASE + 0x48b;
    public final static int W32PORT_ATTR_OXC_WAVELENGTH_PORT = DWDM_PORT_ATTRIB_BASE + 0x48c;
    public final static int W32PORT_ATTR_OWSP_OSC = DWDM_PORT_ATTRIB_BASE + 0x48e;
    /**
     * The gain flat is at 0x4a7, and the lock mode through payload mode take 0x4ac to 0x4af.
     */
    public final static int W32PORT_ATTR_GAIN_FLAT = DWDM_PORT_ATTRIB_BASE + 0x4a7;
    public final static int W32PORT_ATTR_OUTPUTLOCKMODE = DWDM_PORT_ATTRIB_BASE + 0x4ac;
    public final static int W32PORT_ATTR_FORCE_EMITPOWER = DWDM_PORT_ATTRIB_BASE + 0x4ad;
    public final static int W32PORT_ATTR_OTNPAYLOADTYPE = DWDM_PORT_ATTRIB_BASE + 0x4ae;
    public final static int W32PORT_ATTR_PAYLOADMODE = DWDM_PORT_ATTRIB_BASE + 0x4af;
    /**
     * 0x8f = 270479, directly after NAME_EX at 0x8e even though it is declared much later.
     */
    public final static int W32PORT_ATTR_LOADSPEED_EX = DWDM_PORT_ATTRIB_BASE + 0x8f;
    /**
     * SURPORT is spelled that way in these three names. They take 0x4b3, 0x4ba and 0x4bb.
     */
    public final static int W32PORT_ATTR_WCLOTU_SURPORT = DWDM_PORT_ATTRIB_BASE + 0x4b3;
    public final static int W32PORT_ATTR_WCLWMU_SURPORT = DWDM_PORT_ATTRIB_BASE + 0x4ba;
    public final static int W32PORT_ATTR_WCLSEARCH_SURPORT = DWDM_PORT_ATTRIB_BASE + 0x4bb;
    /**
     * A BRD name on the port base at 0x4be. It falls between W32PORT_ATTR_SRJ0_DISABLE_MODE at
     * 0x4BD and the EAPE identifiers at 0x4bf to 0x4c1.
     */
    public final static int W32BRD_ATTR_SUPPORT_TS = DWDM_PORT_ATTRIB_BASE + 0x4be;
    public final static int W32PORT_ATTR_EAPE_TRAIL_BOARD = DWDM_PORT_ATTRIB_BASE + 0x4bf;
    public final static int W32PORT_ATTR_EAPE_ADJUST_BOARD = DWDM_PORT_ATTRIB_BASE + 0x4c0;
    public final static int W32PORT_ATTR_EAPE_RECV_BOARD = DWDM_PORT_ATTRIB_BASE + 0x4c1;
    /**
     * 270336 + 0x793 = 270336 + 1939 = 272275, below DWDM_TTP_ATTRIB_BASE.
     */
    public final static int W32PORT_ATTR_FECTYPE = DWDM_PORT_ATTRIB_BASE + 0x793;


    //==============================================================================
    //  ATM
    //    端口
    public final static int ATMPORT_ATTR_PORTTYPE = ATM_PORT_ATTRIB_BASE;
    /**
     * ATMPORT_ATTR_PORTTYPE, declared just above, is the base itself, 335872, and this identifier
     * is 335873.
     */
    public final static int ATMPORT_ATTR_MAXVPIBITS = ATM_PORT_ATTRIB_BASE + 1;     // vpi允许的最大位数，取值范围(0~12)
    public final static int ATMPORT_ATTR_MAXVCIBITS = ATM_PORT_ATTRIB_BASE + 2;     //vci允许的最大位数，取值范围(0~12)
    public final static int ATMPORT_ATTR_MAXVPCS = ATM_PORT_ATTRIB_BASE + 3;        //端口配置的最大vpc数
    public final static int ATMPORT_ATTR_MAXVCCS = ATM_PORT_ATTRIB_BASE + 4;        //端口配置的最大vcc数
    public final static int ATMPORT_ATTR_CURVPCS = ATM_PORT_ATTRIB_BASE + 5;        //端口中当前已配置的vpc数
    public final static int ATMPORT_ATTR_CURVCCS = ATM_PORT_ATTRIB_BASE + 6;        //端口中当前已配置的vcc数
    public final static int ATMPORT_ATTR_MAXVPIFORVC = ATM_PORT_ATTRIB_BASE + 7;    //当端口设置允许配置VC时，允许配置的最大VPI值
    public final static int ATMPORT_ATTR_MINVPIFORVC = ATM_PORT_ATTRIB_BASE + 8;    //当端口设置允许配置VC时，允许配置的最小VPI值
    /**
     * The status, enable and loopback identifiers take 0x09 to 0x0b. VCXVPI, NAME and LASERSWITCH
     * follow at 0x0d to 0x0f, so 0x0c has no ATM port name.
     */
    public final static int ATMPORT_ATTR_IFSTATUS = ATM_PORT_ATTRIB_BASE + 0x09;
    public final static int ATMPORT_ATTR_ENABLE = ATM_PORT_ATTRIB_BASE + 0x0a;
    public final static int ATMPORT_ATTR_LOOPBACKMODE = ATM_PORT_ATTRIB_BASE + 0x0b;
    
    /**
     * 335872 + 0x0f = 335887. No trunk identifier uses offsets 0x0e or 0x0f.
     */
    public final static int ATMPORT_ATTR_LASERSWITCH = ATM_PORT_ATTRIB_BASE + 0x0f;
    
    /**
     * The trunk identifiers repeat the port offsets 0 to 0xb, so each one is its port partner plus
     * 8192. ATMTRUNK_ATTR_PORTTYPE is 344064.
     */
    public final static int ATMTRUNK_ATTR_PORTTYPE = ATM_TRUNK_ATTRIB_BASE;
    public final static int ATMTRUNK_ATTR_MAXVPIBITS = ATM_TRUNK_ATTRIB_BASE + 1;//vpi允许的最大位数，取值范围(0~12)
    public final static int ATMTRUNK_ATTR_MAXVCIBITS = ATM_TRUNK_ATTRIB_BASE + 2;//vci允许的最大位数，取值范围(0~12)
    public final static int ATMTRUNK_ATTR_MAXVPCS = ATM_TRUNK_ATTRIB_BASE + 3;//端口配置的最大vpc数
    public final static int ATMTRUNK_ATTR_MAXVCCS = ATM_TRUNK_ATTRIB_BASE + 4;//端口配置的最大vcc数
    public final static int ATMTRUNK_ATTR_CURVPCS = ATM_TRUNK_ATTRIB_BASE + 5;//端口中当前已配置的vpc数
    public final static int ATMTRUNK_ATTR_CURVCCS = ATM_TRUNK_ATTRIB_BASE + 6;//端口中当前已配置的vcc数
    public final static int ATMTRUNK_ATTR_MAXVPIFORVC = ATM_TRUNK_ATTRIB_BASE + 7;//当端口设置允许配置VC时，允许配置的最大VPI值
    public final static int ATMTRUNK_ATTR_MINVPIFORVC = ATM_TRUNK_ATTRIB_BASE + 8;//当端口设置允许配置VC时，允许配置的最小VPI值
    /**
     * The trunk status, enable and loopback take 344073 to 344075.
     */
    public final static int ATMTRUNK_ATTR_IFSTATUS = ATM_TRUNK_ATTRIB_BASE + 0x9;
    public final static int ATMTRUNK_ATTR_ENABLE = ATM_TRUNK_ATTRIB_BASE + 0xa;
    public final static int ATMTRUNK_ATTR_LOOPBACKMODE = ATM_TRUNK_ATTRIB_BASE + 0xb;
    
    
    
    /**
     * 335872 + 0x0d = 335885.
     */
    public final static int ATMPORT_ATTR_VCXVPI = ATM_PORT_ATTRIB_BASE + 0x0d;
    public final static int ATMPORT_ATTR_NAME = ATM_PORT_ATTRIB_BASE+0x0e;
    
    /**
     * 344064 + 0x0d = 344077, which is the port VCXVPI plus 8192.
     */
    public final static int ATMTRUNK_ATTR_VCXVPI = ATM_TRUNK_ATTRIB_BASE + 0x0d;
    
    // common attributes
    public final static int ATM_CP_VCTRUNK = ATM_NE_ATTRIB_BASE + 0x01;//VcTrunk的name
    //vcx
    public final static int ATM_ATTR_OAM_SEGEND = ATM_NE_ATTRIB_BASE + 0x02;
    /**
     * These use ATM_NE_ATTRIB_BASE: SEGEND is 327682, CC is 327683 and LLID is 327684.
     * ATM_CP_VCTRUNK also uses the NE base, at 327681.
     */
    public final static int ATM_ATTR_OAM_CC = ATM_NE_ATTRIB_BASE + 0x03;
    public final static int ATM_ATTR_OAM_LLID = ATM_NE_ATTRIB_BASE + 0x04;
    
    
//    Ethernet
    public final static int ETHER_NE_ATTRIB_USER = ETHER_NE_ATTRIB_BASE + 1;
    /**
     * The Ethernet NE user and static route take 393217 and 393218.
     */
    public final static int ETHER_NE_ATTRIB_STATICROUTE = ETHER_NE_ATTRIB_BASE + 2;

    //SPANNING TREE因为网元属性连续，需移到网元属性后面  新增之处
    public final static int ETHER_NE_STP_BRG = ETHER_NE_ATTRIB_BASE + 3;
    /**
     * The three STP identifiers take offsets 3 to 5, that is 393219 to 393221, so the Ethernet NE
     * offsets run 1 to 5 without gaps.
     */
    public final static int ETHER_NE_STP_PORT = ETHER_NE_ATTRIB_BASE + 4;
    public final static int ETHER_NE_STP_PROTOCOL = ETHER_NE_ATTRIB_BASE + 5;

    // ethernet cp        ANPTN单盘与端口
    public final static int ETHER_CP_CAR = ETHER_CP_ATTRIB_BASE + 1;                 //单盘处的name,粗收流
    /**
     * The Ethernet CP offsets run 1 to 0x0f without gaps, 397313 to 397327.
     */
    public final static int ETHER_CP_FDB_VLAN = ETHER_CP_ATTRIB_BASE + 2;
    public final static int ETHER_CP_UMAC = ETHER_CP_ATTRIB_BASE + 3;
    public final static int ETHER_CP_FDB_VUMAC = ETHER_CP_ATTRIB_BASE + 4;
    public final static int ETHER_CP_FDB_VMMAC = ETHER_CP_ATTRIB_BASE + 5;
    public final static int ETHER_CP_FDB_PRIMAP = ETHER_CP_ATTRIB_BASE + 6;
    public final static int ETHER_CP_AGEING_TIME = ETHER_CP_ATTRIB_BASE + 7;//端口处的link,细收流
    public final static int ETHER_CP_IGMP_PROTOCOL = ETHER_CP_ATTRIB_BASE + 8;
    public final static int ETHER_CP_IGMP_PORT = ETHER_CP_ATTRIB_BASE + 9;
    public final static int ETHER_CP_LPT = ETHER_CP_ATTRIB_BASE + 0x0a;

    public final static int ETHER_EVPL_TRAFFIC = ETHER_CP_ATTRIB_BASE + 0x0b;  //    EVPL流类型，拓扑图icon上展示
    public final static int ETHER_CP_VB = ETHER_CP_ATTRIB_BASE + 0x0c;    //VB  
    public final static int ETHER_CP_VBLINK = ETHER_CP_ATTRIB_BASE + 0x0d;  //VB-Link
    public final static int ETHER_CP_VCTRUNK = ETHER_CP_ATTRIB_BASE + 0x0e;  
    public final static int ETHER_CP_MACDISABLE = ETHER_CP_ATTRIB_BASE + 0x0f;  
    
    

    // ETHPORT
    public final static int ETHPORT_ATTR_MAXPKTLEN = ETHER_PORT_ATTRIB_BASE + 0x01;
    /**
     * The ETHPORT identifiers take 0x01 to 0x0b, that is 401409 to 401419. The RPR identifiers
     * later continue from 0x0c.
     */
    public final static int ETHPORT_ATTR_PAUSETIME = ETHER_PORT_ATTRIB_BASE + 0x02;
    public final static int ETHPORT_ATTR_AUTONEGENABLE = ETHER_PORT_ATTRIB_BASE + 0x03;
    public final static int ETHPORT_ATTR_RXOKPKTNUM = ETHER_PORT_ATTRIB_BASE + 0x04;
    public final static int ETHPORT_ATTR_RXERRPKTNUM = ETHER_PORT_ATTRIB_BASE + 0x05;
    public final static int ETHPORT_ATTR_TXPKTNUM = ETHER_PORT_ATTRIB_BASE + 0x06;
    /**
     * 401408 + 0x07 = 401415.
     */
    public final static int ETHPORT_ATTR_LOOPBACKMODE = ETHER_PORT_ATTRIB_BASE + 0x07;
    public final static int ETHPORT_ATTR_ENCPROTOCOL = ETHER_PORT_ATTRIB_BASE + 0x08;
    public final static int ETHPORT_ATTR_LASERSTATE = ETHER_PORT_ATTRIB_BASE + 0x09;
    public final static int ETHPORT_ATTR_PAUSEENABLE = ETHER_PORT_ATTRIB_BASE + 0x0a;
    public final static int ETHPORT_ATTR_PKTINTERVAL = ETHER_PORT_ATTRIB_BASE + 0x0b;


    // ETHPATH
    public final static int ETHPATH_ATTR_STJ1 = ETHER_TTP_ATTRIB_BASE + 0x01;
    /**
     * The ETHPATH identifiers take 1 to 5 on ETHER_TTP_ATTRIB_BASE, that is 405505 to 405509. SRJ1
     * is last at 5.
     */
    public final static int ETHPATH_ATTR_RJ1 = ETHER_TTP_ATTRIB_BASE + 0x02;
    public final static int ETHPATH_ATTR_SRC2 = ETHER_TTP_ATTRIB_BASE + 0x03;
    public final static int ETHPATH_ATTR_RC2 = ETHER_TTP_ATTRIB_BASE + 0x04;
    public final static int ETHPATH_ATTR_SRJ1 = ETHER_TTP_ATTRIB_BASE + 0x05;

    //N64CP属性
    public final static int N64CP_ATTR_CLKSRC = DDN_CP_ATTRIB_BASE + 0x01;		// n64单盘属性
    /**
     * The two N64CP identifiers are 528385 and 528386.
     */
    public final static int N64CP_ATTR_CLKRECTIME = DDN_CP_ATTRIB_BASE + 0x02;

    // DSLPORT 属性
    public final static int DSLPORT_ATTR_PROTCLMODE= DDN_PORT_ATTRIB_BASE + 0x01;
    /**
     * The DSL port identifiers take 0x01 to 0x12, that is 532481 to 532498.
     */
    public final static int DSLPORT_ATTR_STANDMODE= DDN_PORT_ATTRIB_BASE + 0x02;
    public final static int DSLPORT_ATTR_LINERATE= DDN_PORT_ATTRIB_BASE + 0x03;
    public final static int DSLPORT_ATTR_LINEMODE= DDN_PORT_ATTRIB_BASE + 0x04;
    public final static int DSLPORT_ATTR_RMANAGE= DDN_PORT_ATTRIB_BASE + 0x05;
    public final static int DSLPORT_ATTR_PBACKOFF= DDN_PORT_ATTRIB_BASE + 0x06;
    public final static int DSLPORT_ATTR_PORTACTV= DDN_PORT_ATTRIB_BASE + 0x07;
    public final static int DSLPORT_ATTR_LOOPBACK= DDN_PORT_ATTRIB_BASE + 0x08;
    public final static int DSLPORT_ATTR_CONNSTATUS= DDN_PORT_ATTRIB_BASE + 0x09;
    /**
     * 532480 + 0x0a = 532490.
     */
    public final static int DSLPORT_ATTR_SDHSLVER= DDN_PORT_ATTRIB_BASE + 0x0a;
    public final static int DSLPORT_ATTR_FACDIR= DDN_PORT_ATTRIB_BASE + 0x0b;
    public final static int DSLPORT_ATTR_FACNUMBER= DDN_PORT_ATTRIB_BASE + 0x0c;
    public final static int DSLPORT_ATTR_SOFTWAREVER= DDN_PORT_ATTRIB_BASE + 0x0d;
    public final static int DSLPORT_ATTR_UNITID= DDN_PORT_ATTRIB_BASE + 0x0e;
    public final static int DSLPORT_ATTR_FACID= DDN_PORT_ATTRIB_BASE + 0x0f;
    public final static int DSLPORT_ATTR_FACTYPE= DDN_PORT_ATTRIB_BASE + 0x10;
    public final static int DSLPORT_ATTR_FACSERNO= DDN_PORT_ATTRIB_BASE + 0x11;
    public final static int DSLPORT_ATTR_OTHERINFO= DDN_PORT_ATTRIB_BASE + 0x12;

    // N64PORT属性	
    public final static int N64PORT_ATTR_WORKMODE             = DDN_PORT_ATTRIB_BASE + 0x13;
    /**
     * The N64 and DSL identifiers share one run from 0x13 to 0x20, interleaved. The run then jumps
     * to 0x24, so 0x21 to 0x23 have no DDN port name.
     */
    public final static int N64PORT_ATTR_PROTCLMODE        = DDN_PORT_ATTRIB_BASE + 0x14;
    public final static int N64PORT_ATTR_V35RATE               = DDN_PORT_ATTRIB_BASE + 0x15;
    public final static int N64PORT_ATTR_V35CLKMODE      = DDN_PORT_ATTRIB_BASE + 0x16;
    public final static int N64PORT_ATTR_V35CLKSAMPLEMODE      =    DDN_PORT_ATTRIB_BASE + 0x17;	//单盘属性
    public final static int N64PORT_ATTR_E1CRC4     = DDN_PORT_ATTRIB_BASE + 0x18;
    public final static int N64PORT_ATTR_LOOPBACK              = DDN_PORT_ATTRIB_BASE + 0x19;
    public final static int N64PORT_ATTR_E1EQ          = DDN_PORT_ATTRIB_BASE + 0x1a;
    /**
     * A DSLPORT name inside the N64 run, at 0x1b = 532507.
     */
    public final static int DSLPORT_ATTR_EQUREBOOT             = DDN_PORT_ATTRIB_BASE + 0x1b;
    public final static int N64PORT_ATTR_FRAMEMODE         = DDN_PORT_ATTRIB_BASE + 0x1c;
    public final static int DSLPORT_ATTR_FRAMEMODE         = DDN_PORT_ATTRIB_BASE + 0x1d;
    public final static int N64PORT_ATTR_PATHUSE       = DDN_PORT_ATTRIB_BASE + 0x1e;
    public final static int DSLPORT_ATTR_PATHUSE        = DDN_PORT_ATTRIB_BASE + 0x1f;
    public final static int DSLPORT_ATTR_CRC4              = DDN_PORT_ATTRIB_BASE + 0x20;
    /**
     * The three V35 identifiers take 0x24 to 0x26.
     */
    public final static int N64PORT_ATTR_V35LOOPBACK                = DDN_PORT_ATTRIB_BASE + 0x24;
    public final static int N64PORT_ATTR_V35PATHUSE         = DDN_PORT_ATTRIB_BASE + 0x25;
    public final static int N64PORT_ATTR_V35FRAMEMODE               = DDN_PORT_ATTRIB_BASE + 0x26;
    /**
     * There is one name identifier for each port kind, DSL, N64 framed E1 and V35, at 0x27 to
     * 0x29.
     */
    public final static int DSLPORT_ATTR_NAME               = DDN_PORT_ATTRIB_BASE + 0x27;
    public final static int N64PORT_ATTR_FRAMEE1_NAME               = DDN_PORT_ATTRIB_BASE + 0x28;
    public final static int N64PORT_ATTR_V35NAME                = DDN_PORT_ATTRIB_BASE + 0x29;
    
    // SONET LU/TU 端口
    public final static int SONETLUPORT_ATTR_LSTATE = SONET_PORT_ATTRIB_BASE + 0x01;
    /**
     * The SONET LU and TU identifiers run from 0x01 to 0x20 without gaps, 466945 to 466976.
     */
    public final static int SONETLUPORT_ATTR_SERVICESTATE = SONET_PORT_ATTRIB_BASE + 0x02;
    public final static int SONETLUPORT_ATTR_LOOPBACK = SONET_PORT_ATTRIB_BASE + 0x03;
    public final static int SONETLUPORT_ATTR_CROSSLOOP = SONET_PORT_ATTRIB_BASE + 0x04;
    public final static int SONETLUCHANN_ATTR_J1MODE = SONET_PORT_ATTRIB_BASE + 0x05;
    public final static int SONETLUCHANN_ATTR_SRJ1 = SONET_PORT_ATTRIB_BASE + 0x06;
    public final static int SONETLUCHANN_ATTR_STJ1 = SONET_PORT_ATTRIB_BASE + 0x07;
    public final static int SONETLUCHANN_ATTR_RJ1 = SONET_PORT_ATTRIB_BASE + 0x08;
    public final static int SONETLUCHANN_ATTR_SRC2 = SONET_PORT_ATTRIB_BASE + 0x09;
    public final static int SONETLUCHANN_ATTR_STC2 = SONET_PORT_ATTRIB_BASE + 0x0a;
    public final static int SONETLUCHANN_ATTR_RC2 = SONET_PORT_ATTRIB_BASE + 0x0b;
    /**
     * The TU identifiers start at 0x0c, after the LU channel C2 values.
     */
    public final static int SONETTUPORT_ATTR_SERVICESTATE = SONET_PORT_ATTRIB_BASE + 0x0c;
    public final static int SONETTUPORT_ATTR_LOOPBACK = SONET_PORT_ATTRIB_BASE + 0x0d;
    public final static int SONETTUPORT_ATTR_PATHUSE = SONET_PORT_ATTRIB_BASE + 0x0e;
    public final static int SONETTUPORT_ATTR_RETIMECLK = SONET_PORT_ATTRIB_BASE + 0x0f;
    public final static int SONETTUPORT_ATTR_OUTPUTGAIN = SONET_PORT_ATTRIB_BASE + 0x10;
    /**
     * ONETTUPORT has no leading S and is referenced by that spelling. The value is 466944 + 0x11 =
     * 466961.
     */
    public final static int ONETTUPORT_ATTR_INPUTGAIN = SONET_PORT_ATTRIB_BASE + 0x11;
    public final static int SONETTUPORT_ATTR_CODETYPE = SONET_PORT_ATTRIB_BASE + 0x12;
    public final static int SONETTUPORT_ATTR_FRAMETYPE = SONET_PORT_ATTRIB_BASE + 0x13;
    public final static int SONETTUPORT_ATTR_STV5 = SONET_PORT_ATTRIB_BASE + 0x14;
    public final static int SONETTUPORT_ATTR_SRV5 = SONET_PORT_ATTRIB_BASE + 0x15;
    public final static int SONETTUPORT_ATTR_RV5 = SONET_PORT_ATTRIB_BASE + 0x16;
    /**
     * The byte modes take 0x17 to 0x1f, three each for LU J0, LU channel J1 and J2.
     */
    public final static int SONETLUPORT_ATTR_SRJ0BYTEMODE = SONET_PORT_ATTRIB_BASE + 0x17;
    public final static int SONETLUPORT_ATTR_STJ0BYTEMODE = SONET_PORT_ATTRIB_BASE + 0x18;
    public final static int SONETLUPORT_ATTR_RJ0BYTEMODE = SONET_PORT_ATTRIB_BASE + 0x19;
    public final static int SONETLUCHANN_ATTR_SRJ1BYTEMODE = SONET_PORT_ATTRIB_BASE + 0x1a;
    public final static int SONETLUCHANN_ATTR_STJ1BYTEMODE = SONET_PORT_ATTRIB_BASE + 0x1b;
    public final static int SONETLUCHANN_ATTR_RJ1BYTEMODE = SONET_PORT_ATTRIB_BASE + 0x1c;
    /**
     * The J2 byte modes mix TU and LU prefixes, at 0x1d to 0x1f.
     */
    public final static int SONETTUPORT_ATTR_SRJ2BYTEMODE = SONET_PORT_ATTRIB_BASE + 0x1d;
    public final static int SONETLUPORT_ATTR_STJ2BYTEMODE = SONET_PORT_ATTRIB_BASE + 0x1e;
    public final static int SONETTUPORT_ATTR_RJ2BYTEMODE = SONET_PORT_ATTRIB_BASE + 0x1f;
    /**
     * 466944 + 0x20 = 466976, the end of the run.
     */
    public final static int SONETLUPORT_ATTR_PATHLEVEL = SONET_PORT_ATTRIB_BASE + 0x20;
    
    //    SDH补充
    //    CP
    public final static int SONETCARD_ATTR_ACTBOARDTYPE = SONET_CP_ATTRIB_BASE + 0x01;
    /**
     * The SONET card identifiers take 0x01 to 0x11 without gaps, 462849 to 462865.
     */
    public final static int SONETCARD_ATTR_LOGICBOARDTYPE = SONET_CP_ATTRIB_BASE + 0x02;
    public final static int SONETCARD_ATTR_CLEICODE = SONET_CP_ATTRIB_BASE + 0x03;
	public final static int SONETCARD_ATTR_VENDID = SONET_CP_ATTRIB_BASE + 0x04;
	public final static int SONETCARD_ATTR_SN    = SONET_CP_ATTRIB_BASE + 0x05;
	public final static int SONETCARD_ATTR_DOM   = SONET_CP_ATTRIB_BASE + 0x06;
	public final static int SONETCARD_ATTR_SWVER = SONET_CP_ATTRIB_BASE + 0x07;
	public final static int SONETCARD_ATTR_FPGAVER = SONET_CP_ATTRIB_BASE + 0x08;
	public final static int SONETCARD_ATTR_BIOSVER = SONET_CP_ATTRIB_BASE + 0x09;
	public final static int SONETCARD_ATTR_PCBVER  = SONET_CP_ATTRIB_BASE + 0x0a;
	/**
	 * 462848 + 0x0b = 462859.
	 */
	public final static int SONETCARD_ATTR_MAC     = SONET_CP_ATTRIB_BASE + 0x0b;
	public final static int SONETCARD_ATTR_PST     = SONET_CP_ATTRIB_BASE + 0x0c;  
	public final static int SONETCARD_ATTR_SST     = SONET_CP_ATTRIB_BASE + 0x0d;
	public final static int SONETCARD_ATTR_RESET   = SONET_CP_ATTRIB_BASE + 0x0e;
	public final static int SONETCARD_ATTR_INTERFACETYPE = SONET_CP_ATTRIB_BASE + 0x0f; 
    public final static int SONETCARD_ATTR_PARTNUM = SONET_CP_ATTRIB_BASE + 0x10;
    public final static int SONETCARD_ATTR_BANDWIDTH = SONET_CP_ATTRIB_BASE + 0x11;


    
    //    Port
    public final static int SONETOC_ATTR_BERSF         = SONET_PORT_ATTRIB_BASE + 0x101;
    /**
     * The OC port identifiers start at 0x101, above the LU and TU range 0x01 to 0x20 on the same
     * base, so SONETOC_ATTR_BERSF is 467201.
     */
    public final static int SONETOC_ATTR_BERSD         = SONET_PORT_ATTRIB_BASE + 0x102;
    public final static int SONETOC_ATTR_LSRSTAT     = SONET_PORT_ATTRIB_BASE + 0x103;
    public final static int SONETOC_ATTR_SSMOUT       = SONET_PORT_ATTRIB_BASE + 0x104;
    public final static int SONETOC_ATTR_TSSM         = SONET_PORT_ATTRIB_BASE + 0x105;
    public final static int SONETOC_ATTR_SVTIMER    = SONET_PORT_ATTRIB_BASE + 0x106;
    public final static int SONETOC_ATTR_PST         = SONET_PORT_ATTRIB_BASE + 0x107;
    public final static int SONETOC_ATTR_SST       = SONET_PORT_ATTRIB_BASE + 0x108;
    public final static int SONETOC_ATTR_SSMIN       = SONET_PORT_ATTRIB_BASE + 0x109;
    public final static int SONETOC_ATTR_LOOPBACK    = SONET_PORT_ATTRIB_BASE + 0x10A;
    public final static int SONETOC_ATTR_REMOVEMAINTSTATE          = SONET_PORT_ATTRIB_BASE + 0x10b;
    public final static int SONETOC_ATTR_RESTOREMAINTSTATE          = SONET_PORT_ATTRIB_BASE + 0x10c;
    /**
     * The DS1 identifiers take 0x10d to 0x115, and three more take 0x14c to 0x14e.
     */
    public final static int SONETDS1_ATTR_LBO         = SONET_PORT_ATTRIB_BASE + 0x10d;
    public final static int SONETDS1_ATTR_LINECDE         = SONET_PORT_ATTRIB_BASE + 0x10e;
    public final static int SONETDS1_ATTR_FMT         = SONET_PORT_ATTRIB_BASE + 0x10f;
    public final static int SONETDS1_ATTR_SVTIMER         = SONET_PORT_ATTRIB_BASE + 0x110;
    public final static int SONETDS1_ATTR_PST		= SONET_PORT_ATTRIB_BASE + 0x111;
    public final static int SONETDS1_ATTR_SST       = SONET_PORT_ATTRIB_BASE + 0x112;
    public final static int SONETDS1_ATTR_LOOPBACK    = SONET_PORT_ATTRIB_BASE + 0x113;
    public final static int SONETDS1_ATTR_REMOVEMAINTSTATE          = SONET_PORT_ATTRIB_BASE + 0x114;
    public final static int SONETDS1_ATTR_RESTOREMAINTSTATE          = SONET_PORT_ATTRIB_BASE + 0x115;
    /**
     * 466944 + 0x14c = 467276.
     */
    public final static int SONETDS1_ATTR_ENFLAG          = SONET_PORT_ATTRIB_BASE + 0x14c;
    public final static int SONETDS1_ATTR_TIMEOUT          = SONET_PORT_ATTRIB_BASE + 0x14d;
    public final static int SONETDS1_ATTR_REMOTELOOPBACK          = SONET_PORT_ATTRIB_BASE + 0x14e;
    /**
     * The DS3 identifiers take 0x116 to 0x11f.
     */
    public final static int SONETDS3_ATTR_LBO         = SONET_PORT_ATTRIB_BASE + 0x116;
    public final static int SONETDS3_ATTR_LINECDE         = SONET_PORT_ATTRIB_BASE + 0x117;
    public final static int SONETDS3_ATTR_FMT         = SONET_PORT_ATTRIB_BASE + 0x118;
    public final static int SONETDS3_ATTR_SVTIMER         = SONET_PORT_ATTRIB_BASE + 0x119;
    public final static int SONETDS3_ATTR_PST         = SONET_PORT_ATTRIB_BASE + 0x11a;
    public final static int SONETDS3_ATTR_SST         = SONET_PORT_ATTRIB_BASE + 0x11b;
    public final static int SONETDS3_ATTR_REQ= SONET_PORT_ATTRIB_BASE + 0x11c;
    public final static int SONETDS3_ATTR_LOOPBACK    = SONET_PORT_ATTRIB_BASE + 0x11d;
    public final static int SONETDS3_ATTR_REMOVEMAINTSTATE          = SONET_PORT_ATTRIB_BASE + 0x11e;
    public final static int SONETDS3_ATTR_RESTOREMAINTSTATE          = SONET_PORT_ATTRIB_BASE + 0x11f;
    /**
     * The M13DS1 identifiers take 0x120 to 0x128, in the same kind order as DS1.
     */
    public final static int SONETM13DS1_ATTR_LBO         = SONET_PORT_ATTRIB_BASE + 0x120;
    public final static int SONETM13DS1_ATTR_LINECDE         = SONET_PORT_ATTRIB_BASE + 0x121;
    public final static int SONETM13DS1_ATTR_FMT         = SONET_PORT_ATTRIB_BASE + 0x122;
    public final static int SONETM13DS1_ATTR_SVTIMER         = SONET_PORT_ATTRIB_BASE + 0x123;
    public final static int SONETM13DS1_ATTR_PST         = SONET_PORT_ATTRIB_BASE + 0x124;
    public final static int SONETM13DS1_ATTR_SST         = SONET_PORT_ATTRIB_BASE + 0x125;
    public final static int SONETM13DS1_ATTR_LOOPBACK    = SONET_PORT_ATTRIB_BASE + 0x126;
    public final static int SONETM13DS1_ATTR_REMOVEMAINTSTATE          = SONET_PORT_ATTRIB_BASE + 0x127;
    public final static int SONETM13DS1_ATTR_RESTOREMAINTSTATE          = SONET_PORT_ATTRIB_BASE + 0x128;
    /**
     * The OC wavelength and frequency are at 0x129 and 0x12a. The names and the loopback-enable
     * states continue through 0x12f.
     */
    public final static int SONETOC_ATTR_WVLEN          = SONET_PORT_ATTRIB_BASE + 0x129;
    public final static int SONETOC_ATTR_WVFREQ         = SONET_PORT_ATTRIB_BASE + 0x12a;
    /**
     * The names take 0x12b to 0x12d in the order OC, DS3, DS1.
     */
    public final static int SONETOC_ATTR_NAME            = SONET_PORT_ATTRIB_BASE + 0x12b;
    public final static int SONETDS3_ATTR_NAME            = SONET_PORT_ATTRIB_BASE + 0x12c;
    public final static int SONETDS1_ATTR_NAME            = SONET_PORT_ATTRIB_BASE + 0x12d;
    public final static int SONETDS1_ATTR_LOOPBACKENABLESTATE = SONET_PORT_ATTRIB_BASE + 0x12e;
    public final static int SONETDS3_ATTR_LOOPBACKENABLESTATE = SONET_PORT_ATTRIB_BASE + 0x12f;
    /**
     * The OA identifiers take 0x134 to 0x13D, so 0x130 to 0x133 have no SONET port name.
     */
    public final static int SONETOA_ATTR_LSRSTAT      = SONET_PORT_ATTRIB_BASE + 0x134;
    public final static int SONETOA_ATTR_SVTIMER       = SONET_PORT_ATTRIB_BASE + 0x135;
    public final static int SONETOA_ATTR_SST         = SONET_PORT_ATTRIB_BASE + 0x136;
    public final static int SONETOA_ATTR_PST          = SONET_PORT_ATTRIB_BASE + 0x137;
    public final static int SONETOA_ATTR_CTRLMODE    = SONET_PORT_ATTRIB_BASE + 0x138;
    public final static int SONETOA_ATTR_GAIN         = SONET_PORT_ATTRIB_BASE + 0x139;
    public final static int SONETOA_ATTR_REF         = SONET_PORT_ATTRIB_BASE + 0x13A;
    public final static int SONETOA_ATTR_RXPWR         = SONET_PORT_ATTRIB_BASE + 0x13B;
    public final static int SONETOA_ATTR_TXPWR         = SONET_PORT_ATTRIB_BASE + 0x13C;
    public final static int SONETOA_ATTR_PORTNAME         = SONET_PORT_ATTRIB_BASE + 0x13D;
    
    //HWBASE:IDMAPPING
    public final static int SONET_PORT_ATTR_TACC_ID = SONET_PORT_ATTRIB_BASE + 0x141;
    /**
     * TACC at 0x141 and DCC at 0x142, that is 467265 and 467266.
     */
    public final static int DCC_CHANNEL_ID= SONET_PORT_ATTRIB_BASE + 0x142;
    
    //    TTP
    public final static int SONETEC1_ATTR_BERSF          = SONET_PORT_ATTRIB_BASE + 0x301;
    /**
     * The EC1 identifiers use the SONET port base at 0x301 to 0x30c, that is 467713 to 467724.
     */
    public final static int SONETEC1_ATTR_BERSD          = SONET_PORT_ATTRIB_BASE + 0x302;
    public final static int SONETEC1_ATTR_SVTIMER        = SONET_PORT_ATTRIB_BASE + 0x303;
    public final static int SONETEC1_ATTR_REQ            = SONET_PORT_ATTRIB_BASE + 0x304;
    public final static int SONETEC1_ATTR_LBO            = SONET_PORT_ATTRIB_BASE + 0x305;
    public final static int SONETEC1_ATTR_LINECDE            = SONET_PORT_ATTRIB_BASE + 0x306;
    public final static int SONETEC1_ATTR_PST            = SONET_PORT_ATTRIB_BASE + 0x307;
    public final static int SONETEC1_ATTR_SST            = SONET_PORT_ATTRIB_BASE + 0x308;
    public final static int SONETEC1_ATTR_LOOPBACK            = SONET_PORT_ATTRIB_BASE + 0x309;
    public final static int SONETEC1_ATTR_REMOVEMAINTSTATE              = SONET_PORT_ATTRIB_BASE + 0x30a;
    public final static int SONETEC1_ATTR_RESTOREMAINTSTATE              = SONET_PORT_ATTRIB_BASE + 0x30b;
    public final static int SONETEC1_ATTR_NAME           = SONET_PORT_ATTRIB_BASE + 0x30c;
    
    /**
     * The STS identifiers use SONET_TTP_ATTRIB_BASE at 0x01 to 0x0f, that is 471041 to 471055.
     */
    public final static int SONETSTS_ATTR_SWPDIP         = SONET_TTP_ATTRIB_BASE + 0x01;
    public final static int SONETSTS_ATTR_BERSF          = SONET_TTP_ATTRIB_BASE + 0x02;
    public final static int SONETSTS_ATTR_BERSD          = SONET_TTP_ATTRIB_BASE + 0x03;
    /**
     * The J1 trace mode, expected and actual J1, then expected and actual C2. The incoming values
     * sit at 0x0b and 0x0c.
     */
    public final static int SONETSTS_ATTR_J1TRCMODE      = SONET_TTP_ATTRIB_BASE + 0x04;
    public final static int SONETSTS_ATTR_EXPTRCJ1       = SONET_TTP_ATTRIB_BASE + 0x05;
    public final static int SONETSTS_ATTR_TRCJ1          = SONET_TTP_ATTRIB_BASE + 0x06;
    public final static int SONETSTS_ATTR_EXPTRCC2       = SONET_TTP_ATTRIB_BASE + 0x07;
    public final static int SONETSTS_ATTR_TRCC2          = SONET_TTP_ATTRIB_BASE + 0x08;
    public final static int SONETSTS_ATTR_PST            = SONET_TTP_ATTRIB_BASE + 0x09;
    public final static int SONETSTS_ATTR_SST            = SONET_TTP_ATTRIB_BASE + 0x0a;
    public final static int SONETSTS_ATTR_INCTRCJ1       = SONET_TTP_ATTRIB_BASE + 0x0b;
    public final static int SONETSTS_ATTR_INCTRCC2       = SONET_TTP_ATTRIB_BASE + 0x0c;
    public final static int SONETSTS_ATTR_LOOPBACK       = SONET_TTP_ATTRIB_BASE + 0x0d;
    public final static int SONETSTS_ATTR_REMOVEMAINTSTATE = SONET_TTP_ATTRIB_BASE + 0x0e;
    public final static int SONETSTS_ATTR_RESTOREMAINTSTATE = SONET_TTP_ATTRIB_BASE + 0x0f;
    
    /**
     * The VT identifiers continue the TTP run at 0x10 to 0x16.
     */
    public final static int SONETVT_ATTR_BERSD       	= SONET_TTP_ATTRIB_BASE + 0x10;
    public final static int SONETVT_ATTR_BERSF       	= SONET_TTP_ATTRIB_BASE + 0x11;
    public final static int SONETVT_ATTR_PST         		= SONET_TTP_ATTRIB_BASE + 0x12;
    public final static int SONETVT_ATTR_SST                	= SONET_TTP_ATTRIB_BASE + 0x13;
    public final static int SONETVT_ATTR_RV5               	= SONET_TTP_ATTRIB_BASE + 0x14;
    public final static int SONETVT_ATTR_REMOVEMAINTSTATE             = SONET_TTP_ATTRIB_BASE + 0x15;
    public final static int SONETVT_ATTR_RESTOREMAINTSTATE             = SONET_TTP_ATTRIB_BASE + 0x16;

	/**
	 * The DSXC source and sink take 0x17 and 0x18. W32PORT_ATTR_MON_WAVELENTYPE at the end of the
	 * class takes 0x19 on this base.
	 */
	public final static int SONETDSXC_ATTR_BELONG_CPTYPE_SRC 	= SONET_TTP_ATTRIB_BASE + 0x17;
	public final static int SONETDSXC_ATTR_BELONG_CPTYPE_SINK = SONET_TTP_ATTRIB_BASE + 0x18;   
    
    /**
     * The SONET clock identifiers take 0x01 to 0x1f of SONET_NE_ATTRIB_BASE without gaps.
     */
    public final static int SONETCLOCK_ATTR_GENCLKATTR      = SONET_NE_ATTRIB_BASE + 0x01;//sonet 时钟属性
    public final static int SONETCLOCK_ATTR_TIMINGMODE      = SONET_NE_ATTRIB_BASE + 0x02;
    public final static int SONETCLOCK_ATTR_SSMMSGTYPE      = SONET_NE_ATTRIB_BASE + 0x03;
    public final static int SONETCLOCK_ATTR_QLTOFRES        = SONET_NE_ATTRIB_BASE + 0x04;
    public final static int SONETCLOCK_ATTR_REVERTIVEMODE   = SONET_NE_ATTRIB_BASE + 0x05;
    public final static int SONETCLOCK_ATTR_WTRTIME         = SONET_NE_ATTRIB_BASE + 0x06;
    public final static int SONETCLOCK_ATTR_S1PROTOCAL      = SONET_NE_ATTRIB_BASE + 0x07;
    public final static int SONETCLOCK_ATTR_BITSATTR        = SONET_NE_ATTRIB_BASE + 0x08;
    public final static int SONETCLOCK_ATTR_BITSTYPE        = SONET_NE_ATTRIB_BASE + 0x09;
    public final static int SONETCLOCK_ATTR_SERVERSTATE     = SONET_NE_ATTRIB_BASE + 0x0a;
    
    /**
     * The coding, framing and AIS threshold identifiers take 0x0b to 0x0d.
     */
    public final static int SONETCLOCK_ATTR_CODINGTYPE         = SONET_NE_ATTRIB_BASE + 0x0b;
    public final static int SONETCLOCK_ATTR_FRAMINGTYPE        = SONET_NE_ATTRIB_BASE + 0x0c;
    public final static int SONETCLOCK_ATTR_AISTHRESHOLD    = SONET_NE_ATTRIB_BASE + 0x0d;
    
    /**
     * The LOF, CV over, same source and reference list identifiers take 0x0e to 0x11.
     */
    public final static int SONETCLOCK_ATTR_LOF             = SONET_NE_ATTRIB_BASE + 0x0e;
    public final static int SONETCLOCK_ATTR_CVOVER          = SONET_NE_ATTRIB_BASE + 0x0f;
    public final static int SONETCLOCK_ATTR_SAMESOURCE      = SONET_NE_ATTRIB_BASE + 0x10;
    public final static int SONETCLOCK_ATTR_REFERENCELIST   = SONET_NE_ATTRIB_BASE + 0x11;
    
    /**
     * Three priority triples, SYS, BITS1 and BITS2, each in the order CLKID, SSM, SSMOUTPUT.
     * Triple k starts at 0x12 + 3k, so BITS2PRIOCLKID is 0x18 = 458776.
     */
    public final static int SONETCLOCK_ATTR_SYSPRIOCLKID   = SONET_NE_ATTRIB_BASE + 0x12;
    public final static int SONETCLOCK_ATTR_SYSPRIOSSM      = SONET_NE_ATTRIB_BASE + 0x13;
    public final static int SONETCLOCK_ATTR_SYSPRIOSSMOUTPUT = SONET_NE_ATTRIB_BASE + 0x14;
    public final static int SONETCLOCK_ATTR_BITS1PRIOCLKID  = SONET_NE_ATTRIB_BASE + 0x15;
    public final static int SONETCLOCK_ATTR_BITS1PRIOSSM    = SONET_NE_ATTRIB_BASE + 0x16;
    public final static int SONETCLOCK_ATTR_BITS1PRIOSSMOUTPUT  = SONET_NE_ATTRIB_BASE + 0x17;
    public final static int SONETCLOCK_ATTR_BITS2PRIOCLKID  = SONET_NE_ATTRIB_BASE + 0x18;
    public final static int SONETCLOCK_ATTR_BITS2PRIOSSM    = SONET_NE_ATTRIB_BASE + 0x19;
    public final static int SONETCLOCK_ATTR_BITS2PRIOSSMOUTPUT  = SONET_NE_ATTRIB_BASE + 0x1a;
    /**
     * The SSM table and quality identifiers take 0x1b to 0x1e.
     */
    public final static int SONETCLOCK_ATTR_SSMTABLECLKID   = SONET_NE_ATTRIB_BASE + 0x1b;
    public final static int SONETCLOCK_ATTR_SSMTABLESSMOUTPUT   = SONET_NE_ATTRIB_BASE + 0x1c;
    public final static int SONETCLOCK_ATTR_SSMQUALITYATTR  = SONET_NE_ATTRIB_BASE + 0x1d;
    public final static int SONETCLOCK_ATTR_SSMOUTPUTATTR   = SONET_NE_ATTRIB_BASE + 0x1e;

    /**
     * 458752 + 0x1f = 458783, the last SONET clock identifier.
     */
    public final static int SONETCLOCK_ATTR_CLKSWITCHSTATE  = SONET_NE_ATTRIB_BASE + 0x1f;

    // 环境监控属性
    public final static int ENVCTRL_PMU_CSKCTRLSWMODE = COMMON_ENVCTRL_ATTRIB_BASE + 0x01;
    /**
     * The ENVCTRL offsets run 0x01 to 0x0a, 0x0c to 0x1b and 0x1d to 0x28. K0 and K1 are 86018 and
     * 86019, while K2 and K3 sit later at 0x22 and 0x23.
     */
    public final static int ENVCTRL_PMU_K0STATE = COMMON_ENVCTRL_ATTRIB_BASE + 0x02;
    public final static int ENVCTRL_PMU_K1STATE = COMMON_ENVCTRL_ATTRIB_BASE + 0x03;
    public final static int ENVCTRL_PMU_USESECONDPOWER = COMMON_ENVCTRL_ATTRIB_BASE + 0x04;
    public final static int ENVCTRL_PMU_UNDERVOLPROTECTION = COMMON_ENVCTRL_ATTRIB_BASE + 0x05;
    public final static int ENVCTRL_PMU_CHIEFSHELL = COMMON_ENVCTRL_ATTRIB_BASE + 0x06;
    public final static int ENVCTRL_PMU_INPUTVOLTLEVEL = COMMON_ENVCTRL_ATTRIB_BASE + 0x07;
    public final static int ENVCTRL_PMU_INPUTVOLTUPLIMIT = COMMON_ENVCTRL_ATTRIB_BASE + 0x08;
    public final static int ENVCTRL_PMU_INPUTVOLTDOWNLIMIT = COMMON_ENVCTRL_ATTRIB_BASE + 0x09;
    public final static int ENVCTRL_PMU_PMUTYPE = COMMON_ENVCTRL_ATTRIB_BASE + 0x0a;
    /**
     * PMCU is spelled that way. The value is 86016 + 0x0c = 86028.
     */
    public final static int ENVCTRL_PMCU_BVOLTMASK = COMMON_ENVCTRL_ATTRIB_BASE + 0x0c;
    public final static int ENVCTRL_COM_TEMPERUPLIMIT = COMMON_ENVCTRL_ATTRIB_BASE + 0x0d;
    public final static int ENVCTRL_COM_TEMPERDOWNLIMIT = COMMON_ENVCTRL_ATTRIB_BASE + 0x0e;
    public final static int ENVCTRL_PMU_ASSISTCSK = COMMON_ENVCTRL_ATTRIB_BASE + 0x0f;
    /**
     * 86016 + 0x10 = 86032.
     */
    public final static int ENVCTRL_PMU_INPUTVOLT = COMMON_ENVCTRL_ATTRIB_BASE + 0x10;
    public final static int ENVCTRL_COM_INPUTCSK_NAME = COMMON_ENVCTRL_ATTRIB_BASE + 0x11;
    public final static int ENVCTRL_COM_INPUTCSK_USE = COMMON_ENVCTRL_ATTRIB_BASE + 0x12;
    public final static int ENVCTRL_COM_INPUTCSK_ALARMMODE = COMMON_ENVCTRL_ATTRIB_BASE + 0x13;
    public final static int ENVCTRL_EMU_COMMOVERVOLT = COMMON_ENVCTRL_ATTRIB_BASE + 0x14;
    public final static int ENVCTRL_EMU_COMMUNDERVOLT = COMMON_ENVCTRL_ATTRIB_BASE + 0x15;
    public final static int ENVCTRL_EMU_SERIOVERVOLT = COMMON_ENVCTRL_ATTRIB_BASE + 0x16;
    public final static int ENVCTRL_EMU_SERIUNDERVOLT = COMMON_ENVCTRL_ATTRIB_BASE + 0x17;
    public final static int ENVCTRL_EMU_OUTCSK_NAME = COMMON_ENVCTRL_ATTRIB_BASE + 0x18;
    public final static int ENVCTRL_EMU_OUTCSK_USE = COMMON_ENVCTRL_ATTRIB_BASE + 0x19;
    public final static int ENVCTRL_EMU_OUTCSK_WORKMODE = COMMON_ENVCTRL_ATTRIB_BASE + 0x1a;
    public final static int ENVCTRL_EMU_OUTCSK_ALARMMODE = COMMON_ENVCTRL_ATTRIB_BASE + 0x1b;
    /**
     * The code name and state take 0x1d and 0x1e, after an unnamed 0x1c.
     */
    public final static int ENVCTRL_PMU_CODE_NAME = COMMON_ENVCTRL_ATTRIB_BASE + 0x1d;
    public final static int ENVCTRL_PMU_CODE_STATE = COMMON_ENVCTRL_ATTRIB_BASE + 0x1e;
    public final static int ENVCTRL_COM_ENV_TEMP = COMMON_ENVCTRL_ATTRIB_BASE + 0x1f;
    /**
     * The first and second input voltages take 0x20 and 0x21.
     */
    public final static int ENVCTRL_PMU_FIRSTINPUTVOLT = COMMON_ENVCTRL_ATTRIB_BASE + 0x20;
    public final static int ENVCTRL_PMU_SECONDINPUTVOLT = COMMON_ENVCTRL_ATTRIB_BASE + 0x21;
    public final static int ENVCTRL_PMU_K2STATE = COMMON_ENVCTRL_ATTRIB_BASE + 0x22;
    public final static int ENVCTRL_PMU_K3STATE = COMMON_ENVCTRL_ATTRIB_BASE + 0x23;
    /**
     * The second-level voltage thresholds at 0x25 to 0x28 list SERI before COMM. The first-level
     * set at 0x14 to 0x17 lists COMM before SERI.
     */
    public final static int ENVCTRL_EMU_OUTCSK_CORRINPUTCSKID = COMMON_ENVCTRL_ATTRIB_BASE + 0x24;
    public final static int ENVCTRL_EMU_SECONDSERIOVERVOLT = COMMON_ENVCTRL_ATTRIB_BASE + 0x25;
    public final static int ENVCTRL_EMU_SECONDSERIUNDERVOLT = COMMON_ENVCTRL_ATTRIB_BASE + 0x26;
    public final static int ENVCTRL_EMU_SECONDCOMMOVERVOLT = COMMON_ENVCTRL_ATTRIB_BASE + 0x27;
    public final static int ENVCTRL_EMU_SECONDCOMMUNDERVOLT = COMMON_ENVCTRL_ATTRIB_BASE + 0x28;


    /**
     * On SDH_CP_ATTRIB_BASE at offset 3, giving 135171.
     */
    public final static int OABRD_ATTR_LASERSTATE = SDH_CP_ATTRIB_BASE + 0x003;
    
	// ethernet端口细节属性
	public final static int ETHPORT_ATTR_RPR_PROTECTSTATE = ETHER_PORT_ATTRIB_BASE + 0x0c;
	/**
	 * The RPR identifiers take 0x0c to 0x2f on the Ethernet port base, except DIRECTION.
	 */
	public final static int ETHPORT_ATTR_RPR_SWITCHSTATE = ETHER_PORT_ATTRIB_BASE + 0x0d;
	public final static int ETHPORT_ATTR_RPR_SWITCHTIMES = ETHER_PORT_ATTRIB_BASE + 0x0e;
	public final static int ETHPORT_ATTR_RPR_PROTECTTIME = ETHER_PORT_ATTRIB_BASE + 0x0f;
	public final static int ETHPORT_ATTR_RPR_LASTSWITCHTIME = ETHER_PORT_ATTRIB_BASE + 0x10;
	public final static int ETHPORT_ATTR_RPR_SWITCHCMD = ETHER_PORT_ATTRIB_BASE + 0x11;
	public final static int ETHPORT_ATTR_RPR_PROTECTMODE = ETHER_PORT_ATTRIB_BASE + 0x12;
	public final static int ETHPORT_ATTR_RPR_RESTOREMODE = ETHER_PORT_ATTRIB_BASE + 0x13;
	public final static int ETHPORT_ATTR_RPR_DELAYTIME = ETHER_PORT_ATTRIB_BASE + 0x14;
	public final static int ETHPORT_ATTR_RPR_RESTORETIME = ETHER_PORT_ATTRIB_BASE + 0x15;
	public final static int ETHPORT_ATTR_RPR_NODEID = ETHER_PORT_ATTRIB_BASE + 0x16;
	public final static int ETHPORT_ATTR_RPR_NODENAME = ETHER_PORT_ATTRIB_BASE + 0x17;
	public final static int ETHPORT_ATTR_RPR_ENABLE = ETHER_PORT_ATTRIB_BASE + 0x18;
	public final static int ETHPORT_ATTR_RPR_TIMER = ETHER_PORT_ATTRIB_BASE + 0x19;
	public final static int ETHPORT_ATTR_RPR_TOPO_NODEID = ETHER_PORT_ATTRIB_BASE + 0x1a;
	public final static int ETHPORT_ATTR_RPR_TOPO_NODENAME = ETHER_PORT_ATTRIB_BASE + 0x1b;
	/**
	 * 401408 + 0x82 = 401538, outside the 0x0c to 0x2f run.
	 */
	public final static int ETHPORT_ATTR_RPR_DIRECTION = ETHER_PORT_ATTRIB_BASE + 0x82;
	/**
	 * This one picks up the run at 0x1c after DIRECTION. PROCTEDMODE is spelled that way.
	 */
	public final static int ETHPORT_ATTR_RPR_PROCTEDMODE = ETHER_PORT_ATTRIB_BASE + 0x1c;
	public final static int ETHPORT_ATTR_RPR_ZERORINGREACHED = ETHER_PORT_ATTRIB_BASE + 0x1d;
	public final static int ETHPORT_ATTR_RPR_ONERINGREACHED = ETHER_PORT_ATTRIB_BASE + 0x1e;
	public final static int ETHPORT_ATTR_RPR_ZERORINGJUMPER = ETHER_PORT_ATTRIB_BASE + 0x1f;
	public final static int ETHPORT_ATTR_RPR_ONERINGJUMPER = ETHER_PORT_ATTRIB_BASE + 0x20;
	public final static int ETHPORT_ATTR_RPR_EASTRINGNEXTNODEID = ETHER_PORT_ATTRIB_BASE + 0x21;
	public final static int ETHPORT_ATTR_RPR_WESTRINGNEXTNODEID = ETHER_PORT_ATTRIB_BASE + 0x22;
	public final static int ETHPORT_ATTR_RPR_EASTRINGPROTECTSTATE = ETHER_PORT_ATTRIB_BASE + 0x23;
	public final static int ETHPORT_ATTR_RPR_WESTRINGPROTECTSTATE = ETHER_PORT_ATTRIB_BASE +0x24;
	public final static int ETHPORT_ATTR_RPR_EASTRINGPSWITCHSTATE = ETHER_PORT_ATTRIB_BASE + 0x25;
	public final static int ETHPORT_ATTR_RPR_WESTRINGPSWITCHSTATE = ETHER_PORT_ATTRIB_BASE + 0x26;
	public final static int ETHPORT_ATTR_RPR_EASTLINKBANDSCALE = ETHER_PORT_ATTRIB_BASE + 0x27;
	public final static int ETHPORT_ATTR_RPR_WESTLINKBANDSCALE = ETHER_PORT_ATTRIB_BASE + 0x28;
	public final static int ETHPORT_ATTR_RPR_EASTLINKA0RESVERD = ETHER_PORT_ATTRIB_BASE + 0x29;
	public final static int ETHPORT_ATTR_RPR_WESTLINKA0RESVERD = ETHER_PORT_ATTRIB_BASE + 0x2a;
	public final static int ETHPORT_ATTR_RPR_SENDLINKSCALE = ETHER_PORT_ATTRIB_BASE + 0x2b;
	public final static int ETHPORT_ATTR_RPR_ABINDWIDTH = ETHER_PORT_ATTRIB_BASE + 0x2c;
	public final static int ETHPORT_ATTR_RPR_A0BINDWIDTH = ETHER_PORT_ATTRIB_BASE + 0x2d;
	public final static int ETHPORT_ATTR_RPR_BBINDWIDTH = ETHER_PORT_ATTRIB_BASE + 0x2e;
	public final static int ETHPORT_ATTR_RPR_ATDTIME = ETHER_PORT_ATTRIB_BASE + 0x2f;
	// 状态显示
	public final static int SONET_ATTR_ETH_PORT_MAC_PHYLPBK = ETHER_PORT_ATTRIB_BASE + 0x30;
	/**
	 * The MAC status identifiers take 0x30 to 0x3f, and two more sit at 0x98 and 0x99.
	 */
	public final static int SONET_ATTR_ETH_PORT_MAC_MACLPBK = ETHER_PORT_ATTRIB_BASE + 0x31;
	public final static int SONET_ATTR_ETH_PORT_MAC_PORTENABLE = ETHER_PORT_ATTRIB_BASE + 0x32;
	public final static int SONET_ATTR_ETH_PORT_MAC_WORKMODE = ETHER_PORT_ATTRIB_BASE + 0x33;
	public final static int SONET_ATTR_ETH_PORT_MAC_FLOWCTRL = ETHER_PORT_ATTRIB_BASE + 0x34;
	public final static int SONET_ATTR_ETH_PORT_MAC_MTU = ETHER_PORT_ATTRIB_BASE + 0x35;
	public final static int SONET_ATTR_ETH_PORT_MAC_PHYPARAM = ETHER_PORT_ATTRIB_BASE + 0x36;
	public final static int SONET_ATTR_ETH_PORT_MAC_TAGTYPE = ETHER_PORT_ATTRIB_BASE + 0x37;
	public final static int SONET_ATTR_ETH_PORT_MAC_PVID = ETHER_PORT_ATTRIB_BASE + 0x38;
	public final static int SONET_ATTR_ETH_PORT_MAC_PVPRI = ETHER_PORT_ATTRIB_BASE + 0x39;
	public final static int SONET_ATTR_ETH_PORT_MAC_PST = ETHER_PORT_ATTRIB_BASE + 0x3a;
	public final static int SONET_ATTR_ETH_PORT_MAC_SVENABLE = ETHER_PORT_ATTRIB_BASE + 0x3b;
	public final static int SONET_ATTR_ETH_PORT_MAC_STAGTYPE = ETHER_PORT_ATTRIB_BASE + 0x3c;
	public final static int SONET_ATTR_ETH_PORT_MAC_PSVID = ETHER_PORT_ATTRIB_BASE + 0x3d;
	public final static int SONET_ATTR_ETH_PORT_MAC_PSVPRI = ETHER_PORT_ATTRIB_BASE + 0x3e;
	public final static int SONET_ATTR_ETH_PORT_MAC_PPTENABLE = ETHER_PORT_ATTRIB_BASE + 0x3f;
	/**
	 * 401408 + 0x98 = 401560.
	 */
	public final static int SONET_ATTR_ETH_PORT_MAC_FLOWCTRLAUTO = ETHER_PORT_ATTRIB_BASE + 0x98;
	
	/**
	 * 0x99 is next to VCG_SVTIMER at 0x9a.
	 */
	public final static int SONET_ATTR_ETH_PORT_MAC_SVTIMER = ETHER_PORT_ATTRIB_BASE + 0x99;
	////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public final static int SONET_ATTR_ETH_PORT_VCG_TAGTYPE = ETHER_PORT_ATTRIB_BASE + 0x40;
	/**
	 * The VCG status identifiers take 0x40 to 0x4e, and the VCG timer sits at 0x9a.
	 */
	public final static int SONET_ATTR_ETH_PORT_VCG_PVID = ETHER_PORT_ATTRIB_BASE + 0x41;
	public final static int SONET_ATTR_ETH_PORT_VCG_PVPRI = ETHER_PORT_ATTRIB_BASE + 0x42;
	public final static int SONET_ATTR_ETH_PORT_VCG_PROTOCOL = ETHER_PORT_ATTRIB_BASE + 0x43;
	public final static int SONET_ATTR_ETH_PORT_VCG_SCRAMBLER = ETHER_PORT_ATTRIB_BASE + 0x44;
	public final static int SONET_ATTR_ETH_PORT_VCG_REVCRC = ETHER_PORT_ATTRIB_BASE + 0x45;
	public final static int SONET_ATTR_ETH_PORT_VCG_FCSTYPE = ETHER_PORT_ATTRIB_BASE + 0x46;
	public final static int SONET_ATTR_ETH_PORT_VCG_EXTHDR = ETHER_PORT_ATTRIB_BASE + 0x47;
	public final static int SONET_ATTR_ETH_PORT_VCG_ENDIAN = ETHER_PORT_ATTRIB_BASE + 0x48;
	public final static int SONET_ATTR_ETH_PORT_VCG_LCASENABLE = ETHER_PORT_ATTRIB_BASE + 0x49;
	public final static int SONET_ATTR_ETH_PORT_VCG_PST= ETHER_PORT_ATTRIB_BASE + 0x4a;
	public final static int SONET_ATTR_ETH_PORT_VCG_SVENABLE = ETHER_PORT_ATTRIB_BASE + 0x4b;
	public final static int SONET_ATTR_ETH_PORT_VCG_STAGTYPE = ETHER_PORT_ATTRIB_BASE + 0x4c;
	public final static int SONET_ATTR_ETH_PORT_VCG_PSVID= ETHER_PORT_ATTRIB_BASE + 0x4d;
	public final static int SONET_ATTR_ETH_PORT_VCG_PSVPRI = ETHER_PORT_ATTRIB_BASE + 0x4e;
	/**
	 * 401408 + 0x9a = 401562.
	 */
	public final static int SONET_ATTR_ETH_PORT_VCG_SVTIMER = ETHER_PORT_ATTRIB_BASE + 0x9a;
	
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public final static int ATTR_ETHOVERSDH_MAC_PORTNAME = ETHER_PORT_ATTRIB_BASE + 0x4f;
	/**
	 * The ETHOVERSDH MAC identifiers take 0x4f to 0x65 without gaps.
	 */
	public final static int ATTR_ETHOVERSDH_MAC_TAG = ETHER_PORT_ATTRIB_BASE + 0x50;
	public final static int ATTR_ETHOVERSDH_MAC_VLAN = ETHER_PORT_ATTRIB_BASE + 0x51;
	public final static int ATTR_ETHOVERSDH_MAC_FLOWCONTROL = ETHER_PORT_ATTRIB_BASE + 0x52;
	public final static int ATTR_ETHOVERSDH_MAC_ENABLE = ETHER_PORT_ATTRIB_BASE + 0x53;
	public final static int ATTR_ETHOVERSDH_MAC_WORKMODE = ETHER_PORT_ATTRIB_BASE + 0x54;
	public final static int ATTR_ETHOVERSDH_MAC_MAXPKTLEN = ETHER_PORT_ATTRIB_BASE + 0x55;
	public final static int ATTR_ETHOVERSDH_MAC_PHYMACPARA = ETHER_PORT_ATTRIB_BASE + 0x56;
	public final static int ATTR_ETHOVERSDH_MAC_MACLOOPBACK = ETHER_PORT_ATTRIB_BASE + 0x57;
	public final static int ATTR_ETHOVERSDH_MAC_PHYLOOPBACK = ETHER_PORT_ATTRIB_BASE + 0x58;
	public final static int ATTR_ETHOVERSDH_MAC_LASERSWITCH = ETHER_PORT_ATTRIB_BASE + 0x59;
	public final static int ATTR_ETHOVERSDH_MAC_PPTENABLE = ETHER_PORT_ATTRIB_BASE + 0x5a;
	public final static int ATTR_ETHOVERSDH_MAC_FORWARDPRIORITY = ETHER_PORT_ATTRIB_BASE + 0x5b;
	public final static int ATTR_ETHOVERSDH_MAC_FCMODE = ETHER_PORT_ATTRIB_BASE + 0x5c;
	public final static int ATTR_ETHOVERSDH_MAC_PORTRPAUSE = ETHER_PORT_ATTRIB_BASE + 0x5d;
	public final static int ATTR_ETHOVERSDH_MAC_BCEN = ETHER_PORT_ATTRIB_BASE + 0x5e;
	public final static int ATTR_ETHOVERSDH_MAC_BCLMT = ETHER_PORT_ATTRIB_BASE + 0x5f;
	public final static int ATTR_ETHOVERSDH_MAC_FCMODEAUTO = ETHER_PORT_ATTRIB_BASE + 0x60;
	public final static int ATTR_ETHOVERSDH_MAC_PE_TYPE = ETHER_PORT_ATTRIB_BASE + 0x61;
	public final static int ATTR_ETHOVERSDH_MAC_ENCAP_TYPE = ETHER_PORT_ATTRIB_BASE + 0x62;
	public final static int ATTR_ETHOVERSDH_MAC_ENTRYCHECK = ETHER_PORT_ATTRIB_BASE + 0x63;
	public final static int ATTR_ETHOVERSDH_MAC_PTPATTR = ETHER_PORT_ATTRIB_BASE + 0x64;
	public final static int ATTR_ETHOVERSDH_MAC_VLANPRIORITY = ETHER_PORT_ATTRIB_BASE + 0x65;
	//////////////////////////////////////////////////////////////////
	public final static int ATTR_ETHOVERSDH_VCG_TAG = ETHER_PORT_ATTRIB_BASE + 0x66;
	/**
	 * The ETHOVERSDH VCG identifiers take 0x66 to 0x7c, and the MAC S-VLAN identifiers continue at
	 * 0x7d to 0x80.
	 */
	public final static int ATTR_ETHOVERSDH_VCG_VLAN = ETHER_PORT_ATTRIB_BASE + 0x67;
	public final static int ATTR_ETHOVERSDH_VCG_VLANPRIORITY = ETHER_PORT_ATTRIB_BASE + 0x68;
	public final static int ATTR_ETHOVERSDH_VCG_ENCPROTOCOL = ETHER_PORT_ATTRIB_BASE + 0x69;
	public final static int ATTR_ETHOVERSDH_VCG_SCRAMBLE = ETHER_PORT_ATTRIB_BASE + 0x6a;
	public final static int ATTR_ETHOVERSDH_VCG_REVERTCRC = ETHER_PORT_ATTRIB_BASE + 0x6b;
	public final static int ATTR_ETHOVERSDH_VCG_FIELDLEN = ETHER_PORT_ATTRIB_BASE + 0x6c;
	public final static int ATTR_ETHOVERSDH_VCG_FCSSEQ = ETHER_PORT_ATTRIB_BASE + 0x6d;
	public final static int ATTR_ETHOVERSDH_VCG_LPTENABLE = ETHER_PORT_ATTRIB_BASE + 0x6e;
	public final static int ATTR_ETHOVERSDH_VCG_EXHEADER = ETHER_PORT_ATTRIB_BASE + 0x6f;
	public final static int ATTR_ETHOVERSDH_VCG_PE_TYPE = ETHER_PORT_ATTRIB_BASE + 0x70;
	public final static int ATTR_ETHOVERSDH_VCG_ENCAP_TYPE = ETHER_PORT_ATTRIB_BASE + 0x71;
	public final static int ATTR_ETHOVERSDH_VCG_LCAS = ETHER_PORT_ATTRIB_BASE + 0x72;
	public final static int ATTR_ETHOVERSDH_VCG_ENTRYCHECK = ETHER_PORT_ATTRIB_BASE + 0x73;
	public final static int ATTR_ETHOVERSDH_DPT_ENABLE = ETHER_PORT_ATTRIB_BASE + 0x74;
	public final static int ATTR_ETHOVERSDH_DPT_VLAN = ETHER_PORT_ATTRIB_BASE + 0x75;
	public final static int ATTR_ETHOVERSDH_DPT_FORWARDPRIORITY = ETHER_PORT_ATTRIB_BASE + 0x76;
	public final static int ATTR_ETHOVERSDH_DPT_PHYMACPARA = ETHER_PORT_ATTRIB_BASE + 0x77;
	public final static int ATTR_ETHOVERSDH_VCG_PTPATTR = ETHER_PORT_ATTRIB_BASE + 0x78;
	/**
	 * The VCG S-VLAN identifiers take 0x79 to 0x7c, with the MAC ones right after at 0x7d to 0x80.
	 */
	public final static int ATTR_ETHOVERSDH_VCG_SVENABLE = ETHER_PORT_ATTRIB_BASE + 0x79;
	public final static int ATTR_ETHOVERSDH_VCG_STAGTYPE = ETHER_PORT_ATTRIB_BASE + 0x7a;
	public final static int ATTR_ETHOVERSDH_VCG_PSVID = ETHER_PORT_ATTRIB_BASE + 0x7b;
	public final static int ATTR_ETHOVERSDH_VCG_PSVPRI = ETHER_PORT_ATTRIB_BASE + 0x7c;	
	public final static int ATTR_ETHOVERSDH_MAC_SVENABLE = ETHER_PORT_ATTRIB_BASE + 0x7d;
	public final static int ATTR_ETHOVERSDH_MAC_STAGTYPE = ETHER_PORT_ATTRIB_BASE + 0x7e;
	public final static int ATTR_ETHOVERSDH_MAC_PSVID = ETHER_PORT_ATTRIB_BASE + 0x7f;
	public final static int ATTR_ETHOVERSDH_MAC_PSVPRI = ETHER_PORT_ATTRIB_BASE + 0x80;	
	/**
	 * The LCAS alarm thresholds take 0xdb and 0xdc, the highest offsets on this base.
	 */
	public final static int ATTR_ETHOVERSDH_VCG_LCAS_SENDALMTHR = ETHER_PORT_ATTRIB_BASE + 0xdb;
	public final static int ATTR_ETHOVERSDH_VCG_LCAS_TAKEALMTHR = ETHER_PORT_ATTRIB_BASE + 0xdc;	
	/**
	 * The MAC and VCG priority modes are at 0xa3 and 0xa4, and the LCAS timers and modes continue
	 * to 0xa9.
	 */
	public final static int ATTR_ETHOVERSDH_MAC_PRIMODE = ETHER_PORT_ATTRIB_BASE + 0xa3;
	public final static int ATTR_ETHOVERSDH_VCG_PRIMODE = ETHER_PORT_ATTRIB_BASE + 0xa4;
	public final static int ATTR_ETHOVERSDH_VCG_LCAS_HO_TIMER = ETHER_PORT_ATTRIB_BASE + 0xa5;
	public final static int ATTR_ETHOVERSDH_VCG_LCAS_WTR_TIMER = ETHER_PORT_ATTRIB_BASE + 0xa6;
	public final static int ATTR_ETHOVERSDH_VCG_LCAS_PROTOCOLMODE = ETHER_PORT_ATTRIB_BASE + 0xa7;
	public final static int ATTR_ETHOVERSDH_VCG_LCAS_TSDEN = ETHER_PORT_ATTRIB_BASE + 0xa8;
	public final static int ATTR_ETHOVERSDH_VCG_LCAS_REMOTEEN = ETHER_PORT_ATTRIB_BASE + 0xa9;
	
	
	///////////////////////////////////////////////////////////
	
	public final static int ATTR_ETHOVERSDH_MAC_QINQTYPE = ETHER_PORT_ATTRIB_BASE + 0x87;
	/**
	 * The QINQ identifiers take 0x87 and 0x88, that is 401543 and 401544.
	 */
	public final static int ATTR_ETHOVERSDH_VCG_QINQTYPE = ETHER_PORT_ATTRIB_BASE + 0x88;
	
	
	
	
	///////////////////////////////////////////////////////////
	
	public final static int ATTR_ETHOVERSDH_VCG_LCAS_MEMBER_SOSTATE = ETHER_PORT_ATTRIB_BASE + 0xaa;
	/**
	 * The LCAS member identifiers take 0xaa to 0xb1. The last six form UP and DOWN pairs, with UP
	 * first.
	 */
	public final static int ATTR_ETHOVERSDH_VCG_LCAS_MEMBER_SKSTATE = ETHER_PORT_ATTRIB_BASE + 0xab;
	public final static int ATTR_ETHOVERSDH_VCG_LCAS_MEMBER_CTRLSTATE_UP = ETHER_PORT_ATTRIB_BASE + 0xac;
	public final static int ATTR_ETHOVERSDH_VCG_LCAS_MEMBER_CTRLSTATE_DOWN = ETHER_PORT_ATTRIB_BASE + 0xad;
	public final static int ATTR_ETHOVERSDH_VCG_LCAS_MEMBER_SQSTATE_UP = ETHER_PORT_ATTRIB_BASE + 0xae;
	public final static int ATTR_ETHOVERSDH_VCG_LCAS_MEMBER_SQSTATE_DOWN = ETHER_PORT_ATTRIB_BASE + 0xaf;
	public final static int ATTR_ETHOVERSDH_VCG_LCAS_MEMBER_MSTSTATE_UP= ETHER_PORT_ATTRIB_BASE + 0xb0;
	public final static int ATTR_ETHOVERSDH_VCG_LCAS_MEMBER_MSTSTATE_DOWN = ETHER_PORT_ATTRIB_BASE + 0xb1;
	
	
	//////////////////////////////////////////////////////////ETH-OAM////////////////////////////////////////////////////////////////////
	public final static int ATTR_ETHOVERSDH_MAC_PORTMAC = ETHER_PORT_ATTRIB_BASE + 0xb2;
	/**
	 * The port MAC identifiers take 0xb2 and 0xb3, and the WDM VCG identifiers take 0xb4 to 0xb7.
	 */
	public final static int ATTR_ETHOVERSDH_VCG_PORTMAC = ETHER_PORT_ATTRIB_BASE + 0xb3;
	
	/**
	 * 401408 + 0xb4 = 401588.
	 */
	public final static int ATTR_ETHOVERWDM_VCG_WORKMODE = ETHER_PORT_ATTRIB_BASE + 0xb4;
	public final static int ATTR_ETHOVERWDM_VCG_MAXPKTLEN = ETHER_PORT_ATTRIB_BASE + 0xb5;
	public final static int ATTR_ETHOVERWDM_VCG_FCMODE = ETHER_PORT_ATTRIB_BASE + 0xb6;
	public final static int ATTR_ETHOVERWDM_VCG_FCMODEAUTO = ETHER_PORT_ATTRIB_BASE + 0xb7;
	
	/**
	 * The OAM identifiers take 0xc0 to 0xd1. The window and threshold pairs sit at 0xc6 to 0xcb,
	 * and the remote (RMT) values sit at 0xcd to 0xd1.
	 */
	public final static int ETHPORT_ATTR_ETHOAM_ENABLE = ETHER_PORT_ATTRIB_BASE + 0x0c0;
	public final static int ETHPORT_ATTR_ETHOAM_MODE = ETHER_PORT_ATTRIB_BASE + 0x0c1;
	public final static int ETHPORT_ATTR_ETHOAM_LNKEVTNTFY = ETHER_PORT_ATTRIB_BASE + 0x0c2;
	public final static int ETHPORT_ATTR_ETHOAM_UNIOPEREN = ETHER_PORT_ATTRIB_BASE + 0x0c3;
	public final static int ETHPORT_ATTR_ETHOAM_RSPRMTLB = ETHER_PORT_ATTRIB_BASE + 0x0c4;
	public final static int ETHPORT_ATTR_ETHOAM_MAXOAMPKTLEN = ETHER_PORT_ATTRIB_BASE + 0x0c5;
	public final static int ETHPORT_ATTR_ETHOAM_ERRFRMMON_WND = ETHER_PORT_ATTRIB_BASE + 0x0c6;
	public final static int ETHPORT_ATTR_ETHOAM_ERRFRMMON_THD = ETHER_PORT_ATTRIB_BASE + 0x0c7;
	public final static int ETHPORT_ATTR_ETHOAM_ERRFRMPRDMON_WND = ETHER_PORT_ATTRIB_BASE + 0x0c8;
	public final static int ETHPORT_ATTR_ETHOAM_ERRFRMPRDMON_THD = ETHER_PORT_ATTRIB_BASE + 0x0c9;
	public final static int ETHPORT_ATTR_ETHOAM_ERRFRMSECMON_WND = ETHER_PORT_ATTRIB_BASE + 0x0ca;
	public final static int ETHPORT_ATTR_ETHOAM_ERRFRMSECMON_THD = ETHER_PORT_ATTRIB_BASE + 0x0cb;
	public final static int ETHPORT_ATTR_ETHOAM_LOOPBACK = ETHER_PORT_ATTRIB_BASE + 0x0cc;
	public final static int ETHPORT_ATTR_ETHOAM_RMTLBRSP = ETHER_PORT_ATTRIB_BASE + 0x0cd;
	public final static int ETHPORT_ATTR_ETHOAM_RMTMODE = ETHER_PORT_ATTRIB_BASE + 0x0ce;
    /**
     * 401408 + 0xcf = 401615.
     */
    public final static int ETHPORT_ATTR_ETHOAM_RMTLNKEVTNTFY = ETHER_PORT_ATTRIB_BASE + 0x0cf;
	public final static int ETHPORT_ATTR_ETHOAM_RMTUNIOPEREN = ETHER_PORT_ATTRIB_BASE + 0x0d0;
	public final static int ETHPORT_ATTR_ETHOAM_RMTMAXOAMPKTLEN = ETHER_PORT_ATTRIB_BASE + 0x0d1;
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	public final static int ATTR_SANOVERSDH_VCG_ENCPROTOCOL = ETHER_PORT_ATTRIB_BASE + 0x89;
	/**
	 * The SAN VCG identifiers take 0x89 to 0x8d and the SAN MAC identifiers take 0x8e to 0x97.
	 * Together with the 0x98 to 0x9a status timers, offsets 0x89 to 0x9a form one unbroken run.
	 */
	public final static int ATTR_SANOVERSDH_VCG_SCRAMBLE = ETHER_PORT_ATTRIB_BASE + 0x8a;
	public final static int ATTR_SANOVERSDH_VCG_FIELDLEN = ETHER_PORT_ATTRIB_BASE + 0x8b;
	public final static int ATTR_SANOVERSDH_VCG_FCSSEQ = ETHER_PORT_ATTRIB_BASE + 0x8c;
	public final static int ATTR_SANOVERSDH_VCG_EXHEADER = ETHER_PORT_ATTRIB_BASE + 0x8d;

	/**
	 * 401408 + 0x8e = 401550.
	 */
	public final static int ATTR_SANOVERSDH_MAC_SERVICETYPE = ETHER_PORT_ATTRIB_BASE + 0x8e;
	public final static int ATTR_SANOVERSDH_MAC_SERVICESPEED = ETHER_PORT_ATTRIB_BASE + 0x8f;
	public final static int ATTR_SANOVERSDH_MAC_FLOWCONTROL = ETHER_PORT_ATTRIB_BASE + 0x90;
	public final static int ATTR_SANOVERSDH_MAC_CLICREDIT = ETHER_PORT_ATTRIB_BASE + 0x91;
	public final static int ATTR_SANOVERSDH_MAC_WANCREDIT = ETHER_PORT_ATTRIB_BASE + 0x92;
	public final static int ATTR_SANOVERSDH_MAC_REALCLICREDIT= ETHER_PORT_ATTRIB_BASE + 0x93;
	public final static int ATTR_SANOVERSDH_MAC_REALWANCREDIT = ETHER_PORT_ATTRIB_BASE + 0x94;
	public final static int ATTR_SANOVERSDH_MAC_LOOPBACKMODE = ETHER_PORT_ATTRIB_BASE + 0x95;
	public final static int ATTR_SANOVERSDH_MAC_ENABLE = ETHER_PORT_ATTRIB_BASE + 0x96;
	public final static int ATTR_SANOVERSDH_MAC_PORTNAME = ETHER_PORT_ATTRIB_BASE + 0x97;
    
    // ASON
	public final static int ASONVC4_ATTR_RESERVEDRES = ASON_ATTRIB_BASE + 1;   //  no use
    
    /**
     * The ASON NE identifiers take 24011 to 24019, after ASONVC4_ATTR_RESERVEDRES at 24001.
     */
    public final static int ASONNE_ATTR_NODEID                                  = ASON_ATTRIB_BASE + 11;
    public final static int ASONNE_ATTR_NODETYPE                                = ASON_ATTRIB_BASE + 12;
    public final static int ASONNE_ATTR_ROUTEPROTOCOL                           = ASON_ATTRIB_BASE + 13;
    public final static int ASONNE_ATTR_LMP                                     = ASON_ATTRIB_BASE + 14;
    public final static int ASONNE_ATTR_SIGNALLING                              = ASON_ATTRIB_BASE + 15;
    public final static int ASONNE_ATTR_PROTOCL_CONTROLER_ADDRESS               = ASON_ATTRIB_BASE + 16;
    public final static int ASONNE_ATTR_SIGNALINE_CONTROLER_ADDRESS             = ASON_ATTRIB_BASE + 17;
    public final static int ASONNE_ATTR_CALL_AND_LINK_CONTROLER_ADDRESS         = ASON_ATTRIB_BASE + 18;
    public final static int ASONNE_ATTR_ROUTE_CONTROLER_ADDRESS                 = ASON_ATTRIB_BASE + 19;
    /**
     * Offsets 31 to 36, that is 24031 to 24036.
     */
    public final static int ASONNE_ATTR_PROT_NODEID                             = ASON_ATTRIB_BASE + 31;
    public final static int ASONNE_ATTR_RESTORETIME                             = ASON_ATTRIB_BASE + 32;
    public final static int ASONNE_ATTR_LMPVERIFYINT                      	    = ASON_ATTRIB_BASE + 33;
    public final static int ASONNE_ATTR_NODERCVYTIME                      	    = ASON_ATTRIB_BASE + 34;
    public final static int ASONNE_ATTR_HELLOTIME                         	    = ASON_ATTRIB_BASE + 35;
    public final static int ASONNE_ATTR_CRANKBACKNUM                      	    = ASON_ATTRIB_BASE + 36;
    /**
     * The neighbour-auto identifier at 41 precedes the 51 to 55 group.
     */
    public final static int ASONNE_ATTR_NBRAUTO                           	    = ASON_ATTRIB_BASE + 41;
    /**
     * 24000 + 51 = 24051.
     */
    public final static int ASONNE_ATTR_PRERRT						    		= ASON_ATTRIB_BASE + 51;
    public final static int ASONNE_ATTR_EXCTYPE						    		= ASON_ATTRIB_BASE + 52;
    public final static int ASONNE_ATTR_BANDWIDTH_ENGROSS						= ASON_ATTRIB_BASE + 53;
    public final static int ASONNE_ATTR_BANDWIDTH_RIGHT						    = ASON_ATTRIB_BASE + 54;
    public final static int ASONNE_ATTR_BANDWIDTH_DISTANCE						= ASON_ATTRIB_BASE + 55;
    public final static int ASONNE_ATTR_HOPNUM_WEIGHT						    = ASON_ATTRIB_BASE + 55;
    
    /**
     * The UNI node-info identifiers take 61 and 63 to 66, so 62 has no ASON name.
     */
    public final static int ASONNE_ATTR_UNINODEINFO_NODEID                      = ASON_ATTRIB_BASE + 61;
    public final static int ASONNE_ATTR_UNINODEINFO_NEIGHBOURTYPE               = ASON_ATTRIB_BASE + 63;
    public final static int ASONNE_ATTR_UNINODEINFO_NEIGHBOURSTATE              = ASON_ATTRIB_BASE + 64;
    public final static int ASONNE_ATTR_UNINODEINFO_UNIENABLE                   = ASON_ATTRIB_BASE + 65;
    public final static int ASONNE_ATTR_UNINODEINFO_SERVDISCOVERY               = ASON_ATTRIB_BASE + 66;
    
    /**
     * The UNI protocol-info identifiers take 71 to 77 without gaps.
     */
    public final static int ASONNE_ATTR_UNIPROTOCOLINFO_NODEID                  = ASON_ATTRIB_BASE + 71;
    public final static int ASONNE_ATTR_UNIPROTOCOLINFO_UNISTATE         	    = ASON_ATTRIB_BASE + 72;
    public final static int ASONNE_ATTR_UNIPROTOCOLINFO_SUPPORTSIG       	    = ASON_ATTRIB_BASE + 73;
    public final static int ASONNE_ATTR_UNIPROTOCOLINFO_RESULTSIG        	    = ASON_ATTRIB_BASE + 74;
    public final static int ASONNE_ATTR_UNIPROTOCOLINFO_NETTRANSPARENCY       = ASON_ATTRIB_BASE + 75;
    public final static int ASONNE_ATTR_UNIPROTOCOLINFO_TCM                   	= ASON_ATTRIB_BASE + 76;
    public final static int ASONNE_ATTR_UNIPROTOCOLINFO_DIVERSITY             	= ASON_ATTRIB_BASE + 77;

    /**
     * The UNI port-info identifiers take 81 to 91 without gaps, that is 24081 to 24091.
     */
    public final static int ASONPORT_ATTR_UNIPORTINFO_INTERFACEINDEX           	= ASON_ATTRIB_BASE + 81;
    public final static int ASONPORT_ATTR_UNIPORTINFO_UNIENABLE           		= ASON_ATTRIB_BASE + 82;
    public final static int ASONPORT_ATTR_UNIPORTINFO_UNISTATE           		= ASON_ATTRIB_BASE + 83;
    public final static int ASONPORT_ATTR_UNIPORTINFO_CODINGTYPE           		= ASON_ATTRIB_BASE + 84;
    public final static int ASONPORT_ATTR_UNIPORTINFO_SIGNTYPE           		= ASON_ATTRIB_BASE + 85;
    public final static int ASONPORT_ATTR_UNIPORTINFO_TRANSPARENCY           	= ASON_ATTRIB_BASE + 86;
    public final static int ASONPORT_ATTR_UNIPORTINFO_CONCATENATIONTYPE       	= ASON_ATTRIB_BASE + 87;
    public final static int ASONPORT_ATTR_UNIPORTINFO_MINCON           			= ASON_ATTRIB_BASE + 88;
    public final static int ASONPORT_ATTR_UNIPORTINFO_MAXCON           			= ASON_ATTRIB_BASE + 89;
    public final static int ASONPORT_ATTR_UNIPORTINFO_MINVIRCON           		= ASON_ATTRIB_BASE + 90;
    public final static int ASONPORT_ATTR_UNIPORTINFO_MAXVIRCON           		= ASON_ATTRIB_BASE + 91;

    /**
     * The ASON port identifiers take 101 to 107, up to 24107, the highest ASON value.
     */
    public final static int ASONPORT_ATTR_LINK_TYPE           					= ASON_ATTRIB_BASE + 101;
    public final static int ASONPORT_ATTR_UNI									= ASON_ATTRIB_BASE + 102;
    public final static int ASONPORT_ATTR_TNA									= ASON_ATTRIB_BASE + 103;
    public final static int ASONPORT_ATTR_OSPF_ENABLE							= ASON_ATTRIB_BASE + 104;
    public final static int ASONPORT_ATTR_RSVP_RESTART_TIME                     = ASON_ATTRIB_BASE + 105;
    public final static int ASONPORT_ATTR_RSVP_RECOVERY_TIME                    = ASON_ATTRIB_BASE + 106;
    public final static int ASONPORT_ATTR_RSVP_HELLO_TIME                       = ASON_ATTRIB_BASE + 107;
    
	/**
	 * On SONET_TTP_ATTRIB_BASE despite the W32 name: 471040 + 0x19 = 471065, directly after
	 * SONETDSXC_ATTR_BELONG_CPTYPE_SINK.
	 */
	public final static int W32PORT_ATTR_MON_WAVELENTYPE= SONET_TTP_ATTRIB_BASE + 0x19;


}
