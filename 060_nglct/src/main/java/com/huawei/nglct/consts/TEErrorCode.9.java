package com.huawei.nglct.consts;

/**
 * TE error code constants for SONET clock, SONET protection, SONET ALS,
 * SONET code test and Ethernet service checks.
 */
public class TEErrorCode {

    public static final int TE_ERR_SONETCLOCK_SYSCLK_REVWTRTIME = 0x4101328D;

    public static final int TE_ERR_SONETCLOCK_SYSCLK_S1PROTOCOL = 0x4101328E;

    public static final int TE_ERR_SONETCLOCK_SYSCLK_EMPTYLIST = 0x4101328F;

    public static final int TE_ERR_SONETCLOCK_BITSCLK_ATTRIBTYPE = 0x41013290;

    public static final int TE_ERR_SONETCLOCK_BITSCLK_SERVICESTATE = 0x41013291;

    public static final int TE_ERR_SONETCLOCK_BITSCLK_CODINGTYPE = 0x41013292;

    public static final int TE_ERR_SONETCLOCK_BITSCLK_FRAMINGTYPE = 0x41013293;

    public static final int TE_ERR_SONETCLOCK_BITSCLK_AISTHRESHOLD = 0x41013294;

    public static final int TE_ERR_SONETCLOCK_BITSCLK_INVALOFLOF = 0x41013295;

    public static final int TE_ERR_SONETCLOCK_BITSCLK_INVALOFCVOVER = 0x41013296;

    public static final int TE_ERR_SONETCLOCK_BITSCLK_SAMESOURCE = 0x41013297;

    public static final int TE_ERR_SONETCLOCK_CLKSRCPRI_ATTRIBTYPE = 0x41013298;

    public static final int TE_ERR_SONETCLOCK_CLKSRCPRI_EMPTY_INTERCLK = 0x41013299;

    public static final int TE_ERR_SONETCLOCK_CLKSRCPRI_TOOLONG = 0x4101329A;

    /*
     * 上传SONETMO异常
     */
    public static final int TE_ERR_CFG_SONETCLOCK_GETMO_FAILURE = 0x4101329B;
    
    /**
     * 删除SONET网元时，检测SONET维护通道是否该到该网元用户信息不能为空 0x4101329C*/
    public static final int TE_ERR_CFG_SONET_SSMVECTNULL = 0x4101329C;
    
    /**
     * 时钟源属性变更不支持的类型 0x4101329D*/
    public static final int TE_ERR_CFG_SONET_CLKATTRIBTYPEERROR = 0x4101329D;
    
    /**
     * 时钟源质量变更，判断使用的时钟源优先级队列不能为空 0x4101329E*/
    public static final int TE_ERR_CFG_SONET_CLKSRCQLTVECTNULL = 0x4101329E;
    
    /**
     * 时钟源状态统计，判断使用的时钟源状态不能为空 0x4101329F*/
    public static final int TE_ERR_CFG_SONET_CLKSRCSTATEVECTNULL = 0x4101329F;
    
    /**
     * 外同步 0x410132A0*/
    public static final int TE_ERR_CFG_SONET_BITSATTRIBVECTNULL = 0x410132A0;

    /**
     * 判断保护组中Conifg属性BidirectionalEnable、WTRTime、RevertiveMode 0X410132B8*/
    public static final int TE_ERR_CFG_SONETBLSR_REVERTMODEINVALID = 0X410132B8;
    
    /**
     * 判断的保护组中Conifg属性BidirectionalEnable 0X410132B9*/
    public static final int TE_ERR_CFG_SONETBLSR_REVERTTIMEINVALID = 0X410132B9;
    
    /**
     * 判断保护组中Conifg属性IsUnused、IsClosedProtect、IsClosedProtectAutoChangeRi 0X410132BA*/
    public static final int TE_ERR_CFG_SONETBLSR_BOARDINFOINVALID = 0X410132BA;
    
    /**
     * EastBDSlotId、EastBDPortId字段可选，但不能同时为负数 0X410132BB*/
    public static final int TE_ERR_CFG_SONETBLSR_SLOTORPORTIDINVALID = 0X410132BB;
    
    /**
     * 东西向BD字段一致性检测 0X410132BC*/
    public static final int TE_ERR_CFG_SONETBLSR_BDPORTLEVELDIFFER = 0X410132BC;
    
    /**
     * 判断保护组中BD类型是否存在 0X410132BD*/
    public static final int TE_ERR_CFG_SONETBLSR_BDTYPEINVALID = 0X410132BD;
    
    /**
     * 判断保护组中的IsClosedProtectAutoChangeRing和SDHMSPRingRuleProtect是否都为true 0X410132BE*/
    public static final int TE_ERR_CFG_SONETBLSR_CLTCONFIGINVALID = 0X410132BE;
    
    /**
     * 获取STM保护PGID方法 0X410132BF*/
    public static final int TE_ERR_CFG_SONETBLSR_PGIDUSEDUP = 0X410132BF;
    
    /**
     * 判断BD已经被占用 0X410132C0*/
    public static final int TE_ERR_CFG_SONETBLSR_BDOCCUPIEDBYPG = 0X410132C0;
    
    /**
     * 创建/修改 MSPRing保护组后，若保护组修改失败，已经生成的PGID需要归还 0X410132C1*/
    public static final int TE_ERR_CFG_SONETBLSR_GETPGIDFAILED = 0X410132C1;
    
    /**
     * 判断BD不存在与保护组中 0X410132C2*/
    public static final int TE_ERR_CFG_SONETBLSR_PGDIFFER = 0X410132C2;
    
    public static final int TE_CFG_SONET_TPS_ERR_BASE = 0x41013340;

    /**
     * the tps group is exist when create  0x41013341*/
    public static final int TE_ERR_SONETTPS_GROUP_EXIST = 0x41013341;

    /**
     * the tps group is not exist when delete/modify 0x41013342*/
    public static final int TE_ERR_SONETTPS_GROUP_NOTEXIST = 0x41013342;

    /**
     * no work unit 0x41013343*/
    public static final int TE_ERR_SONETTPS_NO_WORKUNIT = 0x41013343;

    /**
     * protect board has been used 0x41013344*/
    public static final int TE_ERR_SONETTPS_PROTECTBD_USED = 0x41013344;

    /**
     * work board has been used 0x41013345*/
    public static final int TE_ERR_SONETTPS_WORKBD_USED = 0x41013345;

    /**
     * work port  slot wrong 0x41013346*/
    public static final int TE_ERR_SONETTPS_WORKBDSLOT_WRONG = 0x41013346;

    /**
     * protect port  slot wrong 0x41013347*/
    public static final int TE_ERR_SONETTPS_PTRBDSLOT_WRONG = 0x41013347;

    /**
     * work board type wrong 0x41013348*/
    public static final int TE_ERR_SONETTPS_WORKBDTYPE_WRONG = 0x41013348;

    /**
     * wtr out of range 0x41013349*/
    public static final int TE_ERR_SONETTPS_WTR_OUTOFRANGE = 0x41013349;

    /**
     * protect board can not waited 0x4101334A*/
    public static final int TE_ERR_SONETTPS_PROTECTBD_CHANGED = 0x4101334A;

    /**
     * the board is not in protect group 0x4101334B*/
    public static final int TE_ERR_SONETTPS_OPT_BDNOTINPG = 0x4101334B;

    /**
     * consist verify error 0x4101334C*/
    public static final int TE_ERR_SONETTPS_CONSISTVERIFY = 0x4101334C;

    /**
     * get group by pgid error 0x4101334D*/
    public static final int TE_ERR_SONETTPS_GETGROUPBYID = 0x4101334D;

    /**
     * no protectrule 0x4101334E*/
    public static final int TE_ERR_SONETTPS_NOPRTCTRULE = 0x4101334E;

    /**
     * bd used by protect group 0x4101334F*/
    public static final int TE_ERR_SONETTPS_BDUSEDBYPG = 0x4101334F;
    
    /**
     * 判断的保护组内的某个盘是否已经存在于其他保护组 0x41013401*/
    public static final int TE_ERR_CFG_SONET_BDPGDIFFER = 0x41013401;
    
    /**
     * 判断创建保护组使用的槽位是否存在 0x41013402*/
    public static final int TE_ERR_CFG_SONET_NOBDPGEXIST = 0x41013402;
    
    /**
     * 判断某个盘是否存在于指定的保护组中 0x41013403*/
    public static final int TE_ERR_CFG_SONET_BDNOTINPGCONTAINER = 0x41013403;
    
    /**
     * 判断configAlarm传入的值不能超过0xFFFFFFFF 0X41013404*/
    public static final int TE_ERR_CFG_SONETALS_FLAGERR = 0X41013404;
    
    /**
     * 数值范围为（2-300），默认为10。 0X41013405*/
    public static final int TE_ERR_CFG_SONETALS_ONTIME_OUTOFRANGE = 0X41013405;
    
    /**
     * 数值范围为（5-30），默认为10。 0X41013406*/
    public static final int TE_ERR_CFG_SONETALS_OFFTIME_OUTOFRANGE = 0X41013406;
    
    /**
     * 数值范围为（1-30），默认为10。 0X41013407*/
    public static final int TE_ERR_CFG_SONETALS_PERTIME_OUTOFRANGE = 0X41013407;
    
    /**
     * 数值范围为（0-2-300），默认为0. 0X41013408*/
    public static final int TE_ERR_CFG_SONETALS_VECTERR = 0X41013408;
    
    /**
     * 上传ALSConfig 0x41013409*/
    public static final int TE_ERR_CFG_SONETALS_GETMO_FAILURE = 0x41013409;
    
    /**
     * 数值范围为（0-2-300），默认为0. 0X4101340A*/
    public static final int TE_ERR_CFG_SONETALS_VECTNULL = 0X4101340A;
    
    /** ALS REGISTER 数量不一致0x4101340B*/
    public static final int TE_ERR_CFG_SONET_ALSNUMUNCONSIST = 0x4101340B;
    
    /** ALS REGISTER 值不一致0x4101340C*/
    public static final int TE_ERR_CFG_SONET_ALS_NENMDATAUNCONSIST = 0x4101340C;
    
    /*
     * SONET码型测试端口错误 0X4101340D
     * */
    public static final int TE_SONET_CODE_TEST_PORT_ERR = 0X4101340D;

    
    /*
     * SONET码型测试动作错误 0X4101340E
     * */
    public static final int TE_SONET_CODE_TEST_ENB_ERR = 0X4101340E;
    
    /*
     * SONET码型测试方向错误 0X4101340F
     * */
    public static final int TE_SONET_CODE_TEST_DIR_ERR = 0X4101340F;
    
    /*
     * SONET码型测试模式错误 0X41013410
     * */
    public static final int TE_SONET_CODE_TEST_MOD_ERR = 0X41013410;

    /*
     * SONET码型测试时间错误 0X41013411
     * */
    public static final int TE_SONET_CODE_TEST_TIME_ERR = 0X41013411;
    
    /*
     * SONET码型测试槽位错误 0X41013412
     * */
    public static final int TE_SONET_CODE_TEST_SLOT_ERR = 0X41013412;
    
    /*
     * SONET 启动15分钟定时器错误 0x41013413
     * */
    public static final int TE_SONET_15M_CREATE_TIMER_ERR = 0X41013413;
    
    /*
     * SONET 码型测试槽位已被占用 0x41013414
     * */
    public static final int TE_SONET_CODE_TEST_SLOT_USED = 0X41013414;
    
    /*
     * TE_ERR_SONETCLOCK_SYSCLK_SSMMAP 映射規則只能配置一个且为FreeRun
     */
    public static final int TE_ERR_SONETCLOCK_SYSCLK_SSMMAP = 0X4101342A;

    
    /*
     * TE_ERR_SONETCLOCK_SYSCLK_SSMPROTOCOL 协议类型无效
     */
    public static final int TE_ERR_SONETCLOCK_SYSCLK_SSMPROTOCOL = 0X4101342B;
    
    /*
     * TE_ERR_SONETCLOCK_CLOCK_TIMINGMODE 时钟定时模式无效
     */
    public static final int TE_ERR_SONETCLOCK_CLOCK_TIMINGMODE = 0X4101342C;
    
    /*
     * TE_ERR_SONETCLOCK_CLOCK_REVERTIVEMODE 恢复模式无效
     */
    public static final int TE_ERR_SONETCLOCK_CLOCK_REVERTIVEMODE = 0X4101342D;
    
    /*
     * TE_ERR_SONETCLOCK_CLOCK_REVWTRTIME 回切等待时间无效
     */
    public static final int TE_ERR_SONETCLOCK_CLOCK_REVWTRTIME = 0X4101342E;
    
    /*
     * TE_ERR_SONETCLOCK_ATTRIBTYPE 属性类型无效
     */
    public static final int TE_ERR_SONETCLOCK_ATTRIBTYPE = 0X4101342F;
    
    /*
     * TE_ERR_SONETCLOCK_BITSVECT_ERR Bits 类型错误
     */
    public static final int TE_ERR_SONETCLOCK_BITSVECT_ERR = 0X41013430;
    
    /*
     * TE_ERR_SONETCLOCK_CLKSRCVECT_ER clksrcVect 有效范围为1~3
     */
    public static final int TE_ERR_SONETCLOCK_CLKSRCVECT_ER = 0X41013431;
    
    /*
     * TE_ERR_SONETCLOCK_LBO 线路补偿无效
     */
    public static final int TE_ERR_SONETCLOCK_LBO = 0X41013432;
    
    /*
     * TE_ERR_SONETCLOCK_LINECODE 线路编码无效
     */
    public static final int TE_ERR_SONETCLOCK_LINECODE = 0X41013433;
    
    /*
     * TE_ERR_SONETCLOCK_FMT 帧格式无效 
     * */
    public static final int TE_ERR_SONETCLOCK_FMT = 0X41013434;

    
    /*
     * TE_ERR_SONETCLOCK_AISTHOLD AIS检测门阈值无效
     * */
    public static final int TE_ERR_SONETCLOCK_AISTHOLD = 0X41013435;

    
    /*
     * TE_ERR_SONETCLOCK_TSSM 传送同步状态消息无效
     * */
    public static final int TE_ERR_SONETCLOCK_TSSM = 0X41013436;

    
    /*
     * TE_ERR_SONETCLOCK_PASSTROU 不支持SSM透传T2外同步口
     * */
    public static final int TE_ERR_SONETCLOCK_PASSTROU = 0X41013437;
    
    /*
     * TE_ERR_SONETCLOCK_SVTTIME 同步质量级别时长有效范围为（0x0-0xffffff）
     * */
    public static final int TE_ERR_SONETCLOCK_SVTTIME = 0X41013438;
    
    /*
     * TE_ERR_SONETCLOCK_SSMOUT 外时钟源OutBits接口输出SSM有效值为（0x0-0xff）
     * */
    public static final int TE_ERR_SONETCLOCK_SSMOUT = 0X41013439;
    
    /*
     * TE_ERR_SONETCLOCK_SSMRECEIVED 接收的SSM无效
     * */
    public static final int TE_ERR_SONETCLOCK_SSMRECEIVED = 0X4101343A;
    
    /*
     * TE_ERR_SONETCLOCK_PST 传送同步状态消息无效
     * */    
    public static final int TE_ERR_SONETCLOCK_PST = 0X4101343B;
    
    /*
     * TE_ERR_SONETCLOCK_CLOCKBDTYPE 仅时钟板ClockCardSet参数可修改
     * */
    public static final int TE_ERR_SONETCLOCK_CLOCKBDTYPE = 0X4101343C;
    
    /*
     * TE_ERR_SONETCLOCK_DIFFER 配置数据一致性检查同网管中数据不一致
     * */    
    public static final int TE_ERR_SONETCLOCK_DIFFER = 0X4101343D;
    
    /*
     * TE_ERR_SONET_GET_BDTYPE 获取单板类型失败
     */
    public static final int TE_ERR_SONET_GET_BDTYPE = 0X4101343E;
    
    /*
     * TE_ERR_SONET_BOARD_NOT_EXIST 单板不存在（已被拔出）
     */
    public static final int TE_ERR_SONET_BOARD_NOT_EXIST = 0X4101343F;
    
    /*
     * TE_ERR_SONET_PORT_NOT_EXIST 端口不存在
     */
    public static final int TE_ERR_SONET_PORT_NOT_EXIST = 0X41013440;
    
    /*
     * TE_SONET_ERR_PROTECT_INVALID 不存在保护规则或保护规则无效
     */
    public static final int TE_SONET_ERR_PROTECT_INVALID = 0X41013441;
    
    public static final int TE_ERR_VB_OVERMAXCOUNT = 0x41013500;

    public static final int TE_ERR_ETH_FPRIMAP_SYNCHECK = 0x41013501;

    public static final int TE_ERR_ETH_PRINUM_SYNCHECK = 0x41013502;

    public static final int TE_ERR_ETH_FDBAGE_SYNCHECK = 0x41013503;

    public static final int TE_ERR_ETH_IGMPAGE_SYNCHECK = 0x41013504;

    public static final int TE_ERR_BOARD_NOT_SUP_LPT = 0x41013505;

    public static final int TE_ERR_ETH_LPT_CNT_DIFF = 0x41013506;

    public static final int TE_ERR_ETH_LPT_DIFF = 0x41013507;

    public static final int TE_ERR_LPT_PORT_TYPE = 0x41013508;

    public static final int TE_ERR_VLAN_PRI_ERR = 0x41013509;

    public static final int TE_ERR_NOT_SUP_ATTR = 0x4101350A;

    public static final int TE_ERR_PTVLAN_NOTEXIST = 0x4101350B;

    public static final int TE_ERR_BD_NOTSUP_PTVLANPRI = 0x4101350C;

    public static final int TE_ERR_PTVLAN_NOT_SAME = 0x4101350D;
    
    public static final int TE_ERR_PTVLANNUM_NOT_SAME = 0x4101350E;
    
    public static final int TE_ERR_NE_NOTSUP_FDB = 0x4101350F;
    
    public static final int TE_ERR_NE_NOTSUP_STP = 0x41013510;
    
    public static final int TE_ERR_BD_HAVE_PTVLAN = 0x41013511;
    
    public static final int TE_ERR_LPT_PORT_PORTS = 0x41013512;
    
    public static final int TE_ERR_LPT_EPL_CONFLICT = 0x41013513;
    
    public static final int TE_ERR_ETH_VLANFIB_ACTIVESTATE = 0x41013514;

    public static final int TE_ERR_ETH_VLANFIB_VB_NOTEXIST = 0x41013515;

    public static final int TE_ERR_ETH_VLANFIB_VLAN_NOTEXIST = 0x41013516;
    
    public static final int TE_ERR_IP_NEED_VCTRUNKBIND = 0x41013517;
    
    public static final int TE_ERR_ETH_VLANFIB_VLAN_EXIST = 0x41013518;

    public static final int TE_ERR_ETH_MACADDRDISABLE_NOTEXIST = 0x41013519;

    public static final int TE_ERR_ETH_MACADDR_USED_BYMACROUTE = 0x4101351A;

    public static final int TE_ERR_ETH_MACADDR_USED_BYADDRFORBID = 0x4101351B;
    
    public static final int TE_ERR_ETH_MACADRRFORBID_EXIST = 0x4101351C;

    public static final int TE_ERR_COS_DEPEND_FLOW = 0x4101351D;

    public static final int TE_ERR_CAR_DEPEND_FLOW = 0x4101351E;

    public static final int TE_ERR_COS_OR_CAR_NOT_EXIST = 0x4101351F;

    public static final int TE_ERR_FLOW_DEPEND_COS_OR_CAR = 0x41013520;

    public static final int TE_ERR_BD_NOT_SUP_EVPLN = 0x41013521;

    public static final int TE_ERR_ETH_TUNNEL_LABEL = 0x41013522;

    public static final int TE_ERR_ETH_VC_LABEL = 0x41013523;
    
    public static final int TE_ERR_VB_PORT_BEYOND = 0x41013524;

    public static final int TE_ERR_VB_NOT_EXIST = 0x41013525;

    public static final int TE_ERR_VB_EXIST = 0x41013526;
    
    public static final int TE_ERR_VB_HAVE_LINK = 0x41013527;

    public static final int TE_ERR_VB_HAVE_VLAN = 0x41013528;

    public static final int TE_ERR_LINK_EXIST = 0x41013529;

    public static final int TE_ERR_LINK_NOT_EXIST = 0x4101352A;

    public static final int TE_ERR_VB_DIFF = 0x4101352B;

    public static final int TE_ERR_VB_LINK_DIFF = 0x4101352C;

    public static final int TE_ERR_ETH_EVPL_SYN_CHECK = 0x4101352D;

    public static final int TE_ERR_ETH_SERVICE_PORT_USED = 0x4101352E;

    public static final int TE_ERR_ETH_EVPL_VLAN_USED = 0x4101352F;

    public static final int TE_ERR_NOT_SUPPORT = 0x41013530;

    public static final int TE_ERR_BD_NOT_SUP_VCTRUNK = 0x41013531;

    public static final int TE_ERR_VCTRUNK_DIFF = 0x41013532;

    public static final int TE_ERR_ETH_EVPL_PE_USED = 0x41013533;

    public static final int TE_ERR_ETH_EVPL_P_USED = 0x41013534;

    public static final int TE_ERR_ETH_VCTRUNK_PATHERR = 0x41013535;

    public static final int TE_ERR_ETH_EVPL_BINDBYFLOW = 0x41013536;

    public static final int TE_ERR_ETH_EVPLOFFLOW_NOT_EXIT = 0x41013537;

    public static final int TE_ERR_ETH_SERVICE_NOT_EXIST = 0x41013538;

    public static final int TE_ERR_ETH_DATA_DIFFER = 0x41013539;

    public static final int TE_ERR_VB_IS_ACTIVE = 0x4101353A; 
    
    public static final int TE_ERR_VB_IS_NOT_ACTIVE = 0x4101353B; 
    
    public static final int TE_ERR_ETH_USER_EXIST = 0x4101353C; 
    
    public static final int TE_ERR_ETH_USER_ACTIVE = 0x4101353D; 
    
    public static final int TE_ERR_ETH_SERVICE_PORT_ACTIVE = 0x4101353E; 
    
    public static final int TE_ERR_ETH_SERVICE_PORT_NOT_ACTIVE = 0x4101353F; 
    
    public static final int TE_ERR_ETH_USER_NOT_EXIST = 0x41013540; 
    
    public static final int TE_ERR_VBLINK_IS_ACTIVE = 0x41013541; 
    
    public static final int TE_ERR_VBLINK_IS_DEACTIVE = 0x41013542; 
    
    public static final int TE_ERR_ETH_USER_NOT_ACTIVE = 0x41013543; 
    
    public static final int TE_ERR_VCTRUNK_DATA_ERR_FROM_NET = 0x41013544; 
    
    public static final int TE_ERR_VCTRUNK_DATA_CONFLICT_WITHNM = 0x41013545; 
    
    public static final int TE_ERR_VCTRUNK_ALREADY_EXIT = 0x41013546; 
    
    public static final int TE_ERR_VCTRUNK_IS_ACTIVE = 0x41013547; 
    
    public static final int TE_ERR_BOARD_NOTSUPPORT_VCTRUNK_ADJUST = 0x41013548; 
    
    public static final int TE_ERR_ADJUSTING_PATH_NOT_EXIST = 0x41013549; 
    
    public static final int TE_ERR_ETH_SERVICE_LABLE_USED = 0x4101354A; 
    
    public static final int TE_ERR_ETH_SERVICE_IS_ACTIVE = 0x4101354B; 
    
    public static final int TE_ERR_ETH_SERVICE_ACTIVESTATE_DIFFER = 0x4101354C; 
    
    public static final int TE_ERR_ETH_ROUTE_IS_ACTIVE = 0x4101354D; 
    
    public static final int TE_ERR_ETH_ROUTE_IS_DEACTIVE = 0x4101354E; 
    
    public static final int TE_ERR_ETH_ROUTE_ACTIVESTATE_CHANGED = 0x4101354F; 
    
    public static final int TE_ERR_ETH_SERVICE_EXISTING = 0x41013550; 
    
    public static final int TE_ERR_ETH_ADJUST_PATH_STATE_DIFFER = 0x41013551; 
    
    public static final int TE_ERR_ETH_ROUTE_SAME_SRCDES = 0x41013552; 
    
    public static final int TE_ERR_ETH_FORBID_DELETE_ACTIVATED_OBJECT = 0x41013553; 
    
    public static final int TE_ERR_ETH_SET_DEACTIVE_VLAN = 0x41013554; 
    
    public static final int TE_ERR_ETH_ADJUST_VCTRUNK_ERR = 0x41013555; 
    
    public static final int TE_ERR_CFG_ETHER_VCTRUNK_ADJUST_ERR = 0x41013556; 
    
    public static final int TE_ERR_ETH_MAC_PORT_IS_FORWARD = 0x41013558; 
    
    public static final int TE_ERR_ETH_STATIC_SERVICE_INVALID = 0x41013557; 
    
    public static final int TE_ERR_ETH_PORT_AGGR_DIFF = 0x41013559; 
    
    public static final int TE_ERR_ETH_FORWARD_MAC_PORT_CANNT_MODIFY= 0x4101355A; 
    
    public static final int TE_ERR_ETH_RING_CHECK_ERROR = 0x4101355B; 
    
    public static final int TE_ERR_FLOW_COSID_DIFF = 0x4101355C; 
    
    public static final int TE_ERR_COS_COSID_DIFF = 0x4101355D; 
    
    public static final int TE_ERR_COS_SIZE_DIFF = 0x4101355E; 
    
    public static final int TE_ERR_COS_TYPE_DIFF = 0x4101355F; 
    
    public static final int TE_ERR_COS_TAGTOS_DIFF = 0x41013560; 
    
    public static final int TE_ERR_COS_COSPRI_DIFF = 0x41013561; 
    
    public static final int TE_ERR_FLOW_ID_DIFF = 0x41013562; 
    
    public static final int TE_ERR_FLOW_PRI_DIFF = 0x41013563; 
    
    public static final int TE_ERR_NOT_EXIST_FLOW = 0x41013564; 
    
    public static final int TE_ERR_EXIST_FLOW = 0x41013565; 
    
    public static final int TE_ERR_EXIST_COS = 0x41013566; 
    
    public static final int TE_ERR_ETH_FTOUPRIMAP_SYNCHECK = 0x41013567; 
    
    public static final int TE_ERR_CFG_ETHER_SYNCHECK_ENB_PROTYPE = 0x41013568;
    
    public static final int TE_ERR_VCTRUNK_NOT_ENOUGH_FOR_RPRLINK = 0x41013569; 
    
    public static final int TE_ERR_RPR_VCTRUNK_DIFF = 0x4101356A; 
    
    public static final int TE_ERR_NET_MUTEXOPER_CREATE_RPR = 0x4101356B; 
    
    public static final int TE_ERR_NET_MUTEXOPER_DELETE_RPR = 0x4101356C; 
    
    public static final int TE_ERR_BD_NOT_SUP_ASSIGN_VCTRUNK = 0x4101356D; 
    
    public static final int TE_ERR_ETH_QINQEVPL_NOTAGWARE = 0x4101356E; 
    
    public static final int TE_ERR_ETH_NONE_LCASENABLE_PORT = 0x4101356F; 
    
    public static final int TE_ERR_NO_USABLE_LAGID = 0x41013570; 
    
    public static final int TE_ERR_UNABLETO_GET_NEID = 0x41013571; 
    
    public static final int TE_ERR_CFG_ETH_SERVICE_MIRROR_INCONSISTENT = 0x41013572; 
    
    public static final int TE_ERR_ETH_OAM_ROUTE_DATA = 0x41013573; 

    public static final int TE_ERR_OAM_MPID_IS_EXIST = 0x41013574; 
    
    public static final int TE_ERR_OAM_MPINFO_IS_SAME = 0x41013575; 
    
    public static final int TE_ERR_OAM_MP_NOTEXIST = 0x41013576; 
    
    public static final int TE_ERR_ONEOFOAMMP_NOTCONSISTENT = 0x41013577; 
    
    public static final int TE_ERR_LB_TEST_TIMEOUT = 0x41013578; 
    
    public static final int TE_ERR_ETH_EVPL_PORTORVLAN_USED = 0x41013579; 
    
    public static final int TE_ERR_ETH_QINQEVPL_CSWARE = 0x4101357A; 
    
    public static final int TE_ERR_ETH_LAGNAME_LONG = 0x4101357B; 
    
    public static final int TE_ERR_ETH_BRGMODE_INCONSISTENT = 0x4101357C; 
    
    public static final int TE_ERR_TEMPLATE_NUMBER_EXCEEDS = 0x4101357D; 
    
    public static final int TE_ERR_CFG_DLAG_NOT_EXIST = 0x4101357E; 
    
    public static final int TE_ERR_CFG_DLAG_PORT_MISMATCH = 0x4101357F; 
    
    public static final int TE_ERR_CFG_DLAG_NOTCONSISTENT = 0x41013580; 
    
    public static final int TE_ERR_CFG_BD_IN_DLAGPG = 0x41013581; 
    
    public static final int TE_ERR_TEMPLATE_DOES_NOT_EXIST = 0x41013582; 
    
    public static final int TE_ERR_ETH_BRGMODE = 0x41013583; 
    
    public static final int TE_ERR_ETH_BRGMODE_LINK_INCONSISTENT = 0x41013584; 
    
    public static final int TE_ERR_ETH_VB_LINK_TYPE = 0x41013585; 
    
    public static final int TE_ERR_ETH_VLAN_ACTIVESATE = 0x41013586; 
    
    public static final int TE_ERR_FLOW_SVLAN_DIFF = 0x41013587; 
    
    public static final int TE_ERR_FLOW_CVLAN_DIFF = 0x41013588;
    
    public static final int TE_ERR_FLOW_VBID_DIFF = 0x41013589;
    
    public static final int TE_ERR_FLOW_FLOWSHAPINGID_DIFF = 0x4101358A; 
    
    public static final int TE_ERR_FLOW_SCVLAN_DIFF = 0x4101358B; 
    
    public static final int TE_ERR_COS_OR_CAR_OR_FLOWSHAPING_NOT_EXIST = 0x4101358C;
    
    public static final int TE_ERR_FLOWSHAPING_ID_DIFF = 0x4101358D; 
    
    public static final int TE_ERR_FLOWSHAPING_PORT_DIFF = 0x4101358E; 
    
    public static final int TE_ERR_FLOWSHAPING_PORTTYPE_DIFF = 0x4101358F; 
    
    public static final int TE_ERR_FLOWSHAPING_CIR_DIFF = 0x41013590; 
    
    public static final int TE_ERR_FLOWSHAPING_CBS_DIFF = 0x41013591; 
    
    public static final int TE_ERR_FLOWSHAPING_PIR_DIFF = 0x41013592; 
    
    public static final int TE_ERR_FLOWSHAPING_PBS_DIFF = 0x41013593; 
    
    public static final int TE_ERR_FLOWSHAPING_PRI_DIFF = 0x41013594; 
    
    public static final int TE_ERR_CFG_DLAG_ID_EXIST = 0x41013595; 
    
    public static final int TE_ERR_CFG_DLAG_BOARD_MISMATCH = 0x41013596; 
    
    public static final int TE_ERR_CVLANID_NOT_BE_EMPTY = 0x41013597; 
    
    public static final int TE_ERR_SVLANID_NOT_BE_EMPTY = 0x41013598; 
    
    public static final int TE_ERR_CVLANID_NOT_BE_REPEATED= 0x41013599; 
    
    public static final int TE_ERR_FLOWSHAPINGEXIST = 0x4101359A; 
    
    public static final int TE_ERR_FLOWSHAPING_DEPEND_FLOW = 0x4101359B;
}
