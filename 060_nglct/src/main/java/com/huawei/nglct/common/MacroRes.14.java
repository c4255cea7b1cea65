package com.huawei.nglct.common;

public class MacroRes{
    public static final int TECMDCODE_NOTIFY_NEMGR_ADD_NE = 0x227007;// 通知神经增加一个网络
    public static final int TECMDCODE_NOTIFY_NEMGR_DEL_NE = 0x227008;// 通知神经删除一个网络

    public static final int TECMDCODE_GET_CMDCODE_RIGHT_MAP = 0x227014; //从神经获取信令和所需权限的映射关系

    //网元版本兼容相关
    public static final int TECMDCODE_NETRANS_OUT = 0X22700A;
    public static final int TECMDCODE_GET_SUPPORTED_NETYPES = 0X22700B;
    public static final int TECMDCODE_NEDUPLICATE = 0X22700C;


    // 添加网元的相关操作
    public static final int TECMDCODE_GET_NEMGR_INFO = 0X22700D;
    public static final int TECMDCODE_GET_NEMGR_EQU_NE = 0X22700E;
    public static final int TECMDCODE_GET_NETYPE_EQU_NE = 0X22700F;
    public static final int TECMDCODE_GET_SUPNEMGR = 0X227010;
    public static final int TECMDCODE_DEPLOY_NEMGR = 0X227011;


    //查询guicp的EMS级菜单
    public static final int TECMDCODE_GET_CP_MENU       = 0X227160;


    //更改端口属性
    public static final int TECMDCODE_IP_PORTATTRI      = 0X227FB1;


    public static final int TECMDCODE_ETH_REFRE_PROT =0X270001;



    public static final int TECMDCODE_ETH_DEL = 0X270000;

    public static final int TECMDCODE_OAM_ENABLE = 0X270002;

    //获取1+1保护组信息
    public static final int NSCMD_CFG_GET_RADIO_1J1PG_SWSTATUS = 0X270003;

    /*----------------IP聚合组相关命令码定义----------------*/
    //获取当前所有VLAN组信息
    public static final int TECMDCODE_IP_GET_VLANGROUP = 0X270004;

    //创建一个VLAN组
    public static final int TECMDCODE_IP_CREATE_VLANGROUP = 0X270005;

    //删除一个VLAN组
    public static final int TECMDCODE_IP_DEL_VLANGROUP = 0X270006;

    //修改一个VLAN组
    public static final int TECMDCODE_IP_MODIFY_VLANGROUP = 0X270007;

    //获取空闲VLAN组相关信息
    public static final int TECMDCODE_IP_GET_VLANGROUP_AVAILRES = 0X270008;

    //获取调制解调方式信息
    public static final int TECMDCODE_CFG_GET_RADIO_WORKMODE = 0X270009;

    //获取设备信息
    public static final int TECMDCODE_RNT_FASTCFG_ANANYSIS_PHYBD = 0X27000A;

    //添加板卡
    public static final int TECMDCODE_RNT_FASTCFG_ADD_BOARD      = 0X27000B;


    //121.查询1+1的保护组信息
    public static final int  TECMDCODE_RNT_FASTCFG_GET_IFBOARD = 0X27000C;

    //122.保存保护组信息
    public static final int  TECMDCODE_RNT_FASTCFG_SAVE_IF1J1PGDATA  = 0X27000D;

    //123.查询设备属性信息
    public static final int TECMDCODE_RNT_FASTCFG_GET_BDPROPERY  = 0X27000E;

    //124.设置ODU的工作信息
    public static final int TECMDCODE_RNT_FASTCFG_SET_ODU_WORK   = 0X27000F;

    //125.保存设备属性信息
    public static final int TECMDCODE_RNT_FASTCFG_SAVE_BDPROPERY = 0X270010;

    //126.查询业务组合列表信息
    public static final int TECMDCODE_RNT_FASTCFG_GET_SERVICE_PORTFOLIO = 0X270011;

    //127.保存业务组合信息
    public static final int  TECMDCODE_RNT_FASTCFG_SAVE_SERVICE_PORTFOLIO = 0X270012;

    //128.获取专线信息
    public static final int  TECMDCODE_RNT_FASTCFG_GET_ORERWIRE = 0X270013;
    //129.保存专线信息
    public static final int TECMDCODE_RNT_FASTCFG_SAVE_ORERWIRE = 0X270014;

    //130.获取时隙信息
    public static final int  TECMDCODE_RNT_FASTCFG_GET_CONFINFO = 0X270015;

    //131.保存时隙信息
    public static final int TECMDCODE_RNT_FASTCFG_ADD_XCINFO    = 0X270016;

    //132.保存保护组
    public static final int TECMDCODE_RNT_FASTCFG_ADD_IF1J1PG   = 0X270017;
    //133.设置ODU判断 if波道属性
    public static final int TECMDCODE_RNT_FASTCFG_SET_IFPROPERTY = 0X270018;

    //134.设置Odu设备属性
    public static final int TECMDCODE_RNT_FASTCFG_SET_ODU_DEVICEPROPERTY = 0X270019;

    //135.设置射频属性
    public static final int TECMDCODE_RNT_FASTCFG_SET_ODU_RADIOPROPERTY  = 0X27001A;

    //136.设置功率属性
    public static final int TECMDCODE_RNT_FASTCFG_SET_ODU_POWERPROPERTY  = 0X27001B;

    //137.清除nemgr与ne的缓存
    public static final int TECMDCODE_RNT_FASTCFG_CLEAR_NECACHE  = 0X27001C;

    //138.设置联络端口
    public static final int  TECMDCODE_RNT_FASTCFG_SET_ORDERWIREPORT = 0X27001D;

    //WDM精简MML
    public static final int TECMDCODE_WDM_EXC_PRINT               = 0X27001E;
    public static final int TECMDCODE_WDM_EXC_SNCP_PRINT          = 0X27001F;
    public static final int TECMDCODE_WDM_INTRA_OXC_PRINT         = 0X270020;
    public static final int TECMDCODE_WDM_INTER_OXC_PRINT         = 0X270021;
    public static final int TECMDCODE_ALM_CUR_PRINT               = 0X270022;
    public static final int TECMDCODE_ALM_HISTORY_PRINT           = 0X270023;
    public static final int TECMDCODE_ABNORMALEVENT_PRINT         = 0X270024;
    public static final int TECMDCODE_PFM_CURDATA_PRINT           = 0X270025;
    public static final int TECMDCODE_PFM_HISDATA_PRINT           = 0X270026;
    public static final int TECMDCODE_PFM_UATDATA_PRINT           = 0X270027;
    public static final int TECMDCODE_CFG_BOARDINFO_SAVE          = 0X270028;
    public static final int TECMDCODE_CFG_SLOTINFO_SAVE           = 0X270029;
    public static final int TECMDCODE_CFG_BOARDDETAILINFO_SAVE    = 0X27002A;

    //周期性性能阈值查询
    public static final int TECMD_GET_CPPFMTHR_NODE             = 0X27002B;   //TN级
    public static final int TECMD_SET_CPPFMTHR_NODE             = 0X27002C;
    public static final int TECMD_SET_CPPFMTHR_CTLCHANNEL       = 0X27002D;
    public static final int TECMD_GET_CPPFMTHR_SERVICE          = 0X27002E;
    public static final int TECMD_SET_CPPFMTHR_SERVICE          = 0X27002F;
    //周期性性能监视状态查询
    public static final int TECMD_GET_CPPFMMONI_NODE            = 0X270030;
    public static final int TECMD_SET_CPPFMMONI_NODE            = 0X270031;
    public static final int TECMD_GET_CPPFMMONI_CTLCHANNEL      = 0X270032;
    public static final int TECMD_SET_CPPFMMONI_CTLCHANNEL      = 0X270033;
    public static final int TECMD_GET_CPPFMMONI_SERVICE         = 0X270034;
    public static final int TECMD_SET_CPPFMMONI_SERVICE         = 0X270035;
    //周期性性能异常阈值查询
    public static final int TECMD_GET_CPPFMTHRCRS_NODE          = 0X270036;   //TN级
    public static final int TECMD_GET_CPPFMTHRCRS_CTLCHANNEL    = 0X270037;
    public static final int TECMD_GET_CPPFMTHRCRS_SERVICE       = 0X270038;
    //当前周期性性能查询
    public static final int TECMD_GET_CPCURPFM_NODE             = 0X270039;  //TN级
    public static final int TECMD_RESET_CPCURPFM_NODE           = 0X27003A;
    public static final int TECMD_GET_CPCURPFM_CTLCHANNEL       = 0X27003B;
    public static final int TECMD_RESET_CPCURPFM_CTLCHANNEL     = 0X27003C;
    public static final int TECMD_GET_CPCURPFM_SERVICE          = 0X27003D;
    public static final int TECMD_RESET_CPCURPFM_SERVICE        = 0X27003E;
    //历史周期性性能查询
    public static final int TECMD_GET_CPHISPFM_NODE             = 0X27003F;   //TN级
    public static final int TECMD_RESET_CPHISPFM_NODE           = 0X270040;
    public static final int TECMD_GET_CPHISPFM_CTLCHANNEL       = 0X270041;
    public static final int TECMD_RESET_CPHISPFM_CTLCHANNEL     = 0X270042;
    public static final int TECMD_GET_CPHISPFM_SERVICE          = 0X270043;
    public static final int TECMD_RESET_CPHISPFM_SERVICE        = 0X270044;

    // 以太网net业务设置共享系数
    public static final int TECMDCODE_NF_ETHER_TRAIL_SET_PB_INFO = 0X270045;


    // 数据包交换网络(DBPS)
    public static final int TECMDCODE_QUERY_DBPS = 0X270046;
    public static final int TECMDCODE_QUERY_DBPS_RES = 0X270047;
    public static final int TECMDCODE_GET_VLAN_DBPS = 0X270048;
    public static final int TECMDCODE_NEW_DBPS = 0X270049;
    public static final int TECMDCODE_DELETE_DBPS = 0X27004A;
    public static final int TECMDCODE_MODIFY_DBPS = 0X27004B;
    public static final int TECMDCODE_ADD_DBPS_VLAN = 0X27004C;
    public static final int TECMDCODE_DEL_VLAN_DBPS = 0X27004D;

    // 以太MAC阻断
    public static final int TECMDCODE_ADD_ETH_MACFORBID = 0X27004E;
    public static final int TECMDCODE_DEL_ETH_MACFORBID = 0X27004F;
    public static final int TECMDCODE_GET_ETH_MACFORBID = 0X270050;
    public static final int TECMDCODE_GET_ETH_MACFORBID_AVAILPORT = 0X270051;

    public static final int TECMDCODE_QUERY_DBPS_PORT = 0X270052;

    // 微站跳变查询对端网元
    public static final int TECMDCODE_RTN_HOP_QUEERY_PEERNE = 0X270053;

    public static final int TECMDCODE_RTN_FASTCFG_GET_NEATTRIBUTE = 0X270054; // 查询网元属性
    public static final int TECMDCODE_RTN_FASTCFG_SAVE_NEATTRIBUTE = 0X270055;// 保存电子标签

    public static final int TECMDCODE_RTN_FASTCFG_SET_NENAME = 0X270076; // 保存网元名称

    /////***********************波导管理 start
    //NE 获取/设置
    public static final int TECMD_OTN_CFG_GET_NODE_ALARM_MASK = 0x270078;
    public static final int TECMD_OTN_CFG_SET_NODE_ALARM_MASK = 0x270079;
    //光通道获取/设置
    public static final int TECMD_OTN_CFG_GET_LSP_ALARM_MASK = 0x27007A;
    public static final int TECMD_OTN_CFG_SET_LSP_ALARM_MASK = 0x27007B;

    //波导管/纤管获取/设置
    public static final int TECMD_OTN_CFG_GET_CTRLCHANNEL_ALARM_MASK = 0x27007C;
    public static final int TECMD_OTN_CFG_SET_CTRLCHANNEL_ALARM_MASK = 0x27007D;
    //波导管/束获取/设置
    public static final int TECMD_OTN_CFG_GET_CTRLLINK_ALARM_MASK = 0x27007E;
    public static final int TECMD_OTN_CFG_SET_CTRLLINK_ALARM_MASK = 0x27007F;
    //纤管/纤枋获取/设置
    public static final int TECMD_OTN_CFG_GET_TELINK_ALARM_MASK = 0x270080;
    public static final int TECMD_OTN_CFG_SET_TELINK_ALARM_MASK = 0x270081;
    /////***********************波导管理 end


    // GUI-NGL业务通讯命令码宏
    public static final int TECMDCODE_QUERY_SUPPORT_COMMAND = 0x280000;

    public static final int TE_Q_CMD_GET_ALL_XC = 0x280001;
    public static final int TE_Q_CMD_CREATE_XC = 0x280002;
    public static final int TE_Q_CMD_DELETE_XC = 0x280003;
    public static final int TE_Q_CMD_ACTIVATE_XC = 0x280004;
    public static final int TE_Q_CMD_GET_ALL_XC_LIMIT = 0x280005;       // 获取时隙资源池
    public static final int TE_Q_CMD_MODIFY_XC = 0x280006;              // 修改连接

    public static final int TE_Q_CMD_GET_ALL_PG = 0x280007;
    public static final int TE_Q_CMD_CREATE_PG = 0x280008;
    public static final int TE_Q_CMD_DELETE_PG = 0x280009;
    public static final int TE_Q_CMD_SET_PGPARA = 0x28000A;
    public static final int TE_Q_CMD_SET_PGSTATE = 0x28000B;
    public static final int TE_Q_CMD_QUERY_PGSTATE = 0x28000C;
    public static final int TE_Q_CMD_SWITCH_PG = 0x28000D;
    public static final int TE_Q_CMD_MODIFY_PG = 0x28000E;
    public static final int TE_Q_CMD_GET_PG_SQUELCH = 0x28000F;			// 获取SQUELCH表
    public static final int TE_Q_CMD_SET_PG_SQUELCH = 0x280010;			// 设置SQUELCH表
    public static final int TE_Q_CMD_PG_SWITCH_EVENT_RPT = 0x280011;	// 保护组倒换事件上报

    public static final int TE_Q_CMD_GET_NE = 0x280012;
    public static final int TE_Q_CMD_GET_CP = 0x280013;
    public static final int TE_Q_CMD_GET_PORT = 0x280014;

    public static final int TE_Q_CMD_SET_PORT = 0x280015;
    public static final int TE_Q_CMD_GET_LOOPBACK = 0x280016;
    public static final int TE_Q_CMD_SET_LOOPBACK = 0x280017;
    public static final int TE_Q_CMD_GET_CP_STATE = 0x280018;
    public static final int TE_Q_CMD_QUERY_LOOPBACK = 0x280019;
    public static final int TE_Q_CMD_NE_STATE_CHG = 0x28001A;
    public static final int TE_Q_CMD_GET_ALL_CP_LIMIT = 0x28001B;      	// 获取板卡的时隙资源池
    public static final int TE_Q_CMD_GET_CP_NOT_INC_PORT = 0x28001C;   	// 获取不包含端口的板卡
    public static final int TE_Q_CMD_GET_PGPARA = 0x28001D;                     // 获取保护组参数，与上面的TE_Q_CMD_GET_ALL_PG有所不同
    public static final int TE_Q_CMD_QUERY_PGPARA = 0x28001E;                   // 新增保护组时查询保护组参数与上面的TE_Q_CMD_GET_ALL_PG有所不同
    public static final int TE_Q_CMD_GET_ALL_HARD_REG_REGULAR = 0x28001F;     // 获取全部硬规划表格式
    public static final int TE_Q_CMD_CREATE_CP = 0x280020;
    public static final int TE_Q_CMD_DELETE_CP = 0x280021;
    public static final int TE_Q_CMD_SET_NE_ATTRIB = 0x280022;			// 设置网元属性
    public static final int TE_Q_CMD_SET_CP_ATTRIB = 0x280023;          	// 设置板卡属性

    public static final int TE_Q_CMD_GET_NE_STATE = 0x280024;			// 获取网元的所有状态信息
    public static final int TE_Q_CMD_GET_SLOT = 0x280025;				// 获取板卡槽位信息
    public static final int TE_Q_CMD_GET_SCRIPT_CPPORT = 0x280026;      // 脚本获取板卡槽位信息
    public static final int NMSCMDCODE_NET_GETALLSUBNETWORKCONNECTION = 0x280027;
    public static final int NMSCMDCODE_NET_GETSUBNETWORKCONNECTION = 0x280028;
    public static final int NMSCMDCODE_INVENTORY_GETALLFIBER = 0x280029;
    public static final int NMSCMDCODE_INVENTORY_GETFIBER = 0x28002A;
    public static final int NMSCMDCODE_NET_GETSSNCASSOCIATEDCC = 0x28002B;
    public static final int NMSCMDCODE_NET_GETSSNCASSOCIATEDFIBER = 0x28002C;
    public static final int NMSCMDCODE_INVENTORY_GETNEPSNNAMELIST = 0x28002D;
    public static final int NMSCMDCODE_NET_GETPORTSTATE = 0x28002E;

    public static final int NMSCMDCODE_NET_GETSNCBYUSERLABEL = 0x28002F;
    public static final int TE_Q_CMD_GET_NM = 0x280030;						//获取NM信息

    public static final int TE_Q_CMD_SET_NM_ATTRIB = 0x280031;				//修改NM属性

    public static final int TE_Q_CMD_GET_ALL_NEID = 0x280032;				//获取所有的网元ID

    public static final int TE_Q_CMD_QUERY_CP_INFO = 0x280033;				//通过cpid查询cp信息

    public static final int TE_Q_CMD_SET_PORT_INFO = 0x280034; 				//设置端口信息
    public static final int TE_Q_CMD_GET_SDH_PORT_INFO = 0x280035; 			//获取SDH端口信息
    public static final int TE_Q_CMD_SET_SDH_PORT_INFO = 0x280036; 			//设置SDH端口信息


    public static final int TE_Q_CMD_GET_TTP_INFO = 0x280037; 			//查询所有的snc下的所有TTP
    public static final int TE_Q_CMD_QUERY_TTP_INFO = 0x280038; 		//查询指定snc下指定层的TTP
    public static final int TE_Q_CMD_SET_TTP_INFO = 0x280039; 			//更改指定snc下指定层的TTP信息
    public static final int TE_Q_CMD_GET_TTP_OBJECT = 0x28003A;			//获取指定MO的TTPID
    public static final int NMSCMDCODE_NET_GETALLFIBERINFO = 0x28003B; 			//获取所有纤枋信息
    public static final int TECMDCODE_CHECKNESUPPORTFIBERSYNC = 0x28003C; 			//网元是否支持纤枋同步
    public static final int TECMDCODE_CHECKNESUPPORTCSFIBER = 0x28003D; 			//网元是否支持录入业务纤枋
    public static final int TE_Q_CMD_GETOTNPG = 0x28003E;				//获取OTN保护组
    public static final int TE_Q_CMD_GETOTNPGPARA = 0x28003F;			//获取OTN 1+1PAG信息(option,neid,pgid) 根据pagid刷新
    public static final int TE_Q_CMD_SETOTNPGPARA = 0x280040;			//修改OTN 1+1PAGXML数据模型(neid,rootInfo),请求是通过修改xml解析的
    public static final int TE_Q_CMD_SETOTNPGACTION = 0x280041;			//OTN 1+1PAG操作（neid,rootInfo） ,请求是通过修改xml解析的
    public static final int TE_Q_CMD_STARTOTNPGPROTOCAL = 0x280042;
    public static final int TE_Q_CMD_STOPOTNPGPROTOCAL =  0x280043;
    public static final int TE_Q_CMD_GETOTNXC = 0x280044;			//获取OTN交叉请求 请求体格式（int snctype,int neid）
    public static final int TE_Q_CMD_CREATEOTNXC = 0x280045;   		//创建OTN交叉请求 请求体格式（neid,byte[]）
    public static final int TE_Q_CMD_DELETEOTNXC = 0x280046;   		//删除OTN交叉请求 请求体格式（neid,byte[]）
    public static final int TE_Q_CMD_MODIFYOTNXC = 0x280047; 		//修改OTN交叉请求 请求体格式（neid,byte[]）
    public static final int TE_Q_CMD_ACTIVATEOTNXC = 0x280048;

    public static final int TE_Q_CMD_CREATEOTNWXCP = 0x280049;		// 创建OTN波长交叉
    public static final int TE_Q_CMD_GETONEATTRIB = 0x28004A;		// 获取单应属性
    public static final int TE_Q_CMD_SETONEATTRIB = 0x28004B;		// 设置单应属性
    public static final int TE_Q_CMD_GETOTNPORTINFO = 0x28004C;		// 获取OTN端口信息
    public static final int TE_Q_CMD_SETOTNPORTINFO = 0x28004D;		// 设置OTN端口信息


    public static final int TE_Q_CMD_GET_SDH_DEVPG = 0x28004E;			// 获取SDH单板自动保护组
    public static final int TE_Q_CMD_SET_SDH_DEVPG_ATTRIB = 0x28004F;	// 设置SDH单板自动保护组属性
    public static final int TE_Q_CMD_GET_SDH_MSP_SUPPORT_ITEM = 0x280050;// 获取sdhmsp支持的操作
    public static final int TE_Q_CMD_GET_SDH_SNC_ATTRIB = 0x280051;		// 获取sdhmsp的属性参数
    public static final int TE_Q_CMD_SET_SDH_SNC_ATTRIB = 0x280052;		// 设置sdhmsp的属性参数
    public static final int TE_Q_CMD_GET_SDH_SNC_STATE = 0x280053;		// 获取sdhmsp的状态信息
    public static final int TE_Q_CMD_SET_SDH_SNC_SWITCH = 0x280054;		// 对sdhmsp进行倒换

    public static final int TE_Q_CMD_GET_FIBER_INFO_FORNE = 0x280055;			// 根据NE获得纤枋信息

    public static final int TN_Q_CMD_QUERY_FIBERID = 0x280056;			// 根据网元ID获取纤枋ID
    public static final int TN_Q_CMD_QUERY_TRAILBYFIBER = 0x280057;		// 根据纤枋id获取业务信息
    public static final int TE_Q_CMD_GET_SUPPORT_SNC_MODIFY_NE = 0x280058;			// 获取支持协议倒换的网元
    public static final int TE_Q_CMD_START_PRBTEST = 0x280059;			// 开启PRBS测试
    public static final int TE_Q_CMD_STOP_PRBTEST = 0x28005A;			// 停止PRBS测试
    public static final int TE_Q_CMD_GET_PRBTEST_RESULT = 0x28005B;			// 获取测试结果
    public static final int TE_Q_CMD_GETOTNXCSLOTLIMIT = 0x28005C;			// 获取OTN交叉时隙
    public static final int TE_Q_CMD_GETOTNXCLEVELLIMIT = 0x28005D;			// 获取OTN交叉可创建颗粒度
    public static final int TE_Q_CMD_GET_PFM_MON_TIME = 0x28005E;			// 获取SDH周期性性能可监视的事件
    public static final int TE_Q_CMD_SET_PFM_MON_TIME = 0x28005F;			// 设置SDH周期性可监视的事件的开关
    public static final int TE_Q_CMD_GET_PFM_MON_OBJ = 0x280060;			// 获取SDH周期性性能监视粒度
    public static final int TE_Q_CMD_SET_PFM_MON_OBJ = 0x280061;			// 设置SDH周期性监视粒度
    public static final int TE_Q_CMD_GET_OBJ_SUPP_EVENT = 0x280062;			// 根据粒度查询事件
    public static final int TN_Q_CMD_QUERY_RELATE_SNC = 0x280063;            // 查询SNC对应的SNC
    public static final int TE_Q_CMD_QUERY_SDH_EPGPG_STATE = 0x280064;			// 查询SDH_EPG组下面管理的配置
    public static final int TE_Q_CMD_GET_EQUIPMENTTREE = 0x280065;			// 获取设备树
    public static final int TE_Q_CMD_GET_CP_STATIC_IFNO = 0x280066;			// 查询板卡信息
    public static final int TE_Q_CMD_GET_PORT_USESTATE_BASE_FIBER = 0x280067;				// 根据光交询问空闲端口
    public static final int TE_Q_CMD_GET_CPSUPPORTFUNCINFO = 0x280068;			// 获取支持功能list
    public static final int TE_Q_CMD_CREATE_TS = 0x280069;                   	// 在网元间创建一个时隙交换
    public static final int TE_Q_CMD_DELETE_TS = 0x28006A;                   	// 在网元间删除一个时隙交换
    public static final int TE_Q_CMD_ACTIVE_TS = 0x28006B;                   	// 在网元上应用一个网管已创建的时隙交换
    public static final int TE_Q_CMD_GET_AVALTSRES = 0x28006C;               	// 在网元间查询可用的时隙交换
    public static final int TE_Q_CMD_GET_TS = 0x28006D;				         	// 查询网元间创建的时隙交换所经过的网元
    public static final int TE_Q_CMD_GET_TS_INFO = 0x28006E;		         	// 查询网元间创建的时隙交换所经过的网元间时隙信息
    public static final int TE_Q_CMD_GET_OCHXC_RULES = 0x28006F;             	// 获取波长交换转换规则
    public static final int TE_Q_CMD_CREATE_OCHXC = 0x280070;                 	// 创建简单/转换波长连接（跨多段）
    public static final int TE_Q_CMD_CREATE_EAPE = 0x280071;
    public static final int TE_Q_CMD_QUERY_EAPE = 0x280072;         //查询EAPE
    public static final int TE_Q_CMD_DELETE_EAPE = 0x280073;        //删除EAPE
    public static final int TE_Q_CMD_ADJUST_EAPE = 0x280074;        //调整EAPE
    public static final int TE_Q_CMD_GET_ODUKSPRING = 0x280075; 	//获取ODUKSpring
    public static final int TE_Q_CMD_QUERY_ODUKSPRING_STATUS = 0x280076; //查询Spring状态
    public static final int TE_Q_CMD_SET_ODUKSPRING = 0x280077;     //设置Spring属性
    public static final int TE_Q_CMD_DELETE_ODUKSPRING = 0x280078;  //删除ODUKSpring
    public static final int TE_Q_CMD_SET_ODUKSPRING_PROTOCOL = 0x280079; //ODUKSpring协议配置
    public static final int TE_Q_CMD_SWITCH_ODUKSPRING = 0x28007A;  //ODUKSpring倒换
    public static final int TE_Q_NTF_CMD_GET_SNCTP_PG = 0x28007B;               //获取SNCTP对应额Pg
	//Eth-net
	public static final int TE_Q_CMD_ETH_GET_STATICDATA = 0x28007C;   //网络数据查询
    public static final int TE_Q_CMD_ETH_GET_CPUSEDSTATE = 0x28007D;  //ND下所有端口的使用情况查询
    public static final int TE_Q_CMD_ETH_GET_PORTINFO = 0x28007E; 	//指定端口详细信息查询
    public static final int TE_Q_CMD_ETH_GET_ALLVBINFO = 0x28007F; 	//指定NE下所有VB信息查询
    public static final int TE_Q_CMD_ETH_CREATE_VB = 0x280080;   //创建虚拟端口
    public static final int TE_Q_CMD_ETH_GET_ALLVLANINFO = 0x280081;  //所有VLANGroup信息查询
    public static final int TE_Q_CMD_ETH_GET_ALLXCINFO = 0x280082; 	//所有虚连接 SNC级别
    public static final int TE_Q_CMD_ETH_SET_PORTINFO = 0x280083; 	//修改端口信息
    public static final int TE_Q_CMD_ETH_CREATE_VLAN = 0x280084; 	//创建VLAN组
    public static final int TE_Q_CMD_ETH_ADD_VCTRUNKBAND = 0x280085; 	//创建虚拟通道带宽
    public static final int TE_Q_CMD_ETH_ADD_XC = 0x280086; 			//创建虚连接
    public static final int TE_Q_CMD_ETH_DEL_XC = 0x280087; 			//删除虚连接
    public static final int TE_Q_CMD_ETH_DEL_VCTRUNKBAND = 0x280088;   //删除虚拟通道带宽
    public static final int TE_Q_CMD_ETH_DEL_VLAN = 0x280089;  		//删除 vlan组
    public static final int TE_Q_CMD_ETH_DEL_VB = 0x28008A; 			//删除虚拟端口
    public static final int TE_Q_CMD_ETH_ACTIVATE_XC = 0x28008B; 	  	//激活虚连接
    public static final int TE_Q_CMD_ETH_ACTIVATE_VB = 0x28008C; 		//激活虚拟端口
    public static final int TE_Q_CMD_ETH_ACTIVATE_VCTRUNKBAND = 0x28008D; 	//激活虚拟通道带宽
    public static final int TE_Q_CMD_ETH_ACTIVATE_VLAN = 0x28008E; 			//激活vlan组
    public static final int TEQCMD_CREATE_FIBERS = 0x28008F;		//创建纤枋
    public static final int TEQCMD_DELETE_FIBERS = 0x280090;		// 删除纤枋
    public static final int TEQCMD_MODIFY_FIBERS = 0x280091;		// 修改纤枋

    // 环形网络中激活业务
    public static final int NMSCMDCODE_NET_ACTIVE_TRAIL = 0x280092;
    public static final int NMSCMDCODE_NET_DEACTIVE_TRAIL = 0x280093;
    public static final int NMSCMDCODE_NET_DELETE_TRAIL = 0x280094;

}
