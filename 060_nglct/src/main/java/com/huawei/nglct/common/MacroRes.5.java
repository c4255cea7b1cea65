package com.huawei.nglct.common;

public class MacroRes {
	public static final int TECMDCODE_SET_FTFL_OVERHEAD = 0x2024bb;    /* 设置板卡的FTFL开销 */	
	public static final int TECMDCODE_GET_RES_OVERHEAD = 0x2024bc;    /* 获取支路板卡的SM开销字节 */
	public static final int TECMDCODE_SET_RES_OVERHEAD = 0x2024bd;    /*设置支路板卡的SM开销字节*/
	
	public static final int TECMDCODE_SET_BOARD_LPTWTR = 0x2024be; 	/*lpt设置tunnel保持时间*/
	public static final int TECMDCODE_QUERY_BOARD_LPTWTR = 0x2024bf;	/*lpt查询tunnel保持时间*/
	public static final int TECMDCODE_GET_BOARD_LPTWTR = 0x2024c0;	/*lpt获取tunnel保持时间*/
	
	public static final int TECMDCODE_IP_AGINGTIME_ISSUPPORT = 0x2024c1; 	 /*查询交换板板IP地址老化时间是否支持*/
	public static final int TECMDCODE_SET_IGMP_AGINGTIME = 0x2024c2; 	 /*设置交换板板IP地址老化时间*/
	public static final int TECMDCODE_GET_IGMP_AGINGTIME = 0x2024c3;	 /* 获取网元交换板板IP地址老化时间*/
	public static final int TECMDCODE_QUERY_IGMP_AGINGTIME = 0x2024c4; 	 /*查询交换板板IP地址老化时间*/
	
	public static final int TECMDCODE_ETHTEST_CONNECTIONPING_ISSUPPORT = 0x2024c5;	 /*查询以太网测试连接探测是否支持*/
	public static final int TECMDCODE_ETHTEST_SET_CONNECTIONPING = 0x2024c6;	 /*设置以太网测试连接探测*/
	
	public static final int TECMDCODE_WDM_EXC_SET_OTNLEVEL=0x2024c7;	 /*设置OTS ODU生效告警级别*/
	
	//Jumbo Frame
	public static final int Set_Jumbo_Frame_Type = 0x2024c8;	  //设置板卡的Jumbo Frame属性
	public static final int Query_Jumbo_Frame_Type = 0x2024c9; 	 // 查询板卡的Jumbo Frame属性值
	
	public static final int TECMDCODE_QUERY_RSTP_P2PATTRIBUTE = 0x2024CA;  // 查询P2P属性命令
	public static final int TECMDCODE_APPLY_RSTP_P2PATTRIBUTE = 0x2024CB;  // 下发P2P属性命令
	public static final int TECMDCODE_RSTP_RAPID_ENABLE = 0x2024CC;  // 启用关闭RAPID功能
	
	//bfd相关命令
	public static final int TECMDCODE_QUERY_BFD = 0x2024CD;  // 查询bfd
	public static final int TECMDCODE_CREATE_BFD = 0x2024CE;  // 创建bfd
	public static final int TECMDCODE_DELETE_BFD = 0x2024CF;  // 删除bfd
	public static final int TECMDCODE_MODIFY_BFD = 0x2024D0;  // 修改bfd
	
	
	//PTN相关
	public static final int TECMDCODE_PTN_QUERY_SVLAN_DEI = 0x2024D1;  // 获取SVLAN DEI使能开关
	public static final int TECMDCODE_PTN_MODIFY_SVLAN_DEI = 0x2024D2;  // 设置SVLAN DEI使能开关
	public static final int TECMDCODE_PTN_QUERY_IDLE_TIME = 0x2024D3;  // 获取MPLS-TP最大空闲时间
	public static final int TECMDCODE_PTN_MODIFY_IDLE_TIME = 0x2024D4;  // 设置MPLS-TP最大空闲时间
	
	/* iptn pw Ping的相关命令字 */
	/* 发起 PWPing 请求
	 * */
	public static final int TE_IPPTN_START_PWPING = 0x2024D5;
	/* 停止 PWPing
	 * */
	public static final int TE_IPPTN_STOP_PWPING = 0x2024D6;
	/* PWPing 响应通知
	 * */
	public static final int TE_IPPTN_PWPING_NOTIFY_RSP = 0x2024D7;
	/* PWPing 超时通知
	 * */
	public static final int TE_IPPTN_PWPING_NOTIFY_OT = 0x2024D8;
	/* PWPing 状态通知
	 * */
	public static final int TE_IPPTN_PWPING_NOTIFY_STAT = 0x2024D9;


    /*设置阻抗匹配-查询及修改*/
	public static final int TECMD_QUERY_PORTIMPEDANCE = 0x2024EB;
	public static final int TECMD_SET_PORTIMPEDANCE = 0x2024EC;
	/*修改DCN-Tunnel是否使能-查询*/
	public static final int TECMD_QUERY_TUNNEL_DCN_ENABLE = 0x2024FF;


	public static final int TECMDCODE_ETH_AGINGTIME_ISSUPPORT = 0x2124da;	 /*AGINGTIME_是否存在*/
	public static final int TECMDCODE_ETH_SET_IGMP_AGINGTIME = 0x2124db;	 /*设置交换板板IP地址老化时间*/
	public static final int TECMDCODE_ETH_GET_IGMP_AGINGTIME = 0x2124dc;	 /* 获取网元交换板板IP地址老化时间*/
	public static final int TECMDCODE_ETH_QUERY_IGMP_AGINGTIME = 0x2124dd; 	 /*查询交换板板IP地址老化时间*/
	/*STM-1光口、STM-4光口、STM-16光口、100M/1000M电口、10M/100M/1000M电口、1000M电口各自使能连接探测功能是否打开*/
	public static final int TECMDCODE_ETH_TEST_CONNECTIONPING_ISSUPPORT = 0x2124de;	 /*以太网测试信息属性连接探测信息结点是否存在*/
	public static final int TECMDCODE_ETH_TEST_SET_CONNECTIONPING = 0x2124df;	 /*STM-1光口、STM-4光口、STM-16光口、100M/1000M电口、10M/100M/1000M电口、1000M电口各自设置连接探测功能开关*/
	/*以太网STP速配信息*/
	public static final int TECMDCODE_ETH_STP_QUICKCFG_QUERY = 0x2124e0;  /*以太网业务查询端口STP相关速配信息*/
	public static final int TECMDCODE_ETH_STP_QUICKCFG_SET = 0x2124e1;  /*以太网业务设置端口STP相关速配信息*/
	/*以太网业务STP属性*/
	public static final int TECMDCODE_ETH_STP_PTPATTR_SET = 0x2124e2;  /*以太网端口P2P属性配置-设置*/
	public static final int TECMDCODE_ETH_STP_PTPATTR_QUERY = 0x2124e3; /*以太网端口P2P属性配置-查询*/
	/*以太网下OWSPRING使用到的OSC信息*/
	public static final int TECMDCODE_OWSPRING_GET_USAGE_OSCLIST = 0x2124e4; /*获取某网元已经用于环自动配置的OSC信息*/
	/*获取网元以太网调试相关的命令码*/
	public static final int TECMDCODE_APE_GET_ADJUST_SHELFLIST=0x2124e5;/*获取网元以太网ADJUST子架相关信息*/
	

	/* SDHXC 相关命令 */
	public static final int TECMDCODE_CREATE_SDHXC = 0x202500;
	public static final int TECMDCODE_DEL_SDHXC = 0x202501;
	public static final int TECMDCODE_GET_SDHXC = 0x202502;
	public static final int TECMDCODE_SEND_SDHXC = 0x202503;
	public static final int TECOMCODE_REPLICATE_1A1MSP_SDHXC = 0x202504;
	public static final int TECMDCODE_GET_UPDOWNSTREAM_SDHXC = 0x202505;
	
	public static final int TECMDCODE_CREATE_SDHSNCXC = 0x202506;
	public static final int TECMDCODE_GET_SDHXCAVAILABLEBD = 0x202507;
	public static final int TECMDCODE_BIND_SDHXC = 0x202508;
	public static final int TECMDCODE_UNBIND_SDHXC = 0x202509;
	public static final int TECMDCODE_ACTIVE_SDHXC = 0x20250a;
	public static final int TECMDCODE_DEACTIVE_SDHXC = 0x20250b;
	public static final int TECMDCODE_CONVERT_SDHXCNPTOSNC = 0x20250c;
	public static final int TECMDCODE_CONVERT_SDHXCSNCTONP = 0x20250d;
	public static final int TECMDCODE_QUERY_SDHXC = 0x20250e;

	public static final int TECMDCODE_GET_NE_XCLIMIT = 0x20250f;
	public static final int TECMDCODE_CREATE_SNCMPXC = 0x202510;
	public static final int TECMDCODE_SET_SNCMPXC_ATTRIB = 0x202511;
	public static final int TECMDCODE_QUERY_SNCMPXC_ATTRIB = 0x202512;
	public static final int TECMDCODE_CREATE_SNCMPGP = 0x202513;
	public static final int TECMDCODE_DEL_SNCMPGP = 0x202514;
	public static final int TECMDCODE_QUERY_ALL_SNCMPXCANDPG = 0x202515;
	public static final int TECMDCODE_GET_ALL_SNCMPXCANDPG = 0x202516;
	public static final int TECMDCODE_SET_SNCMPGP_ATTRIB = 0x202517;
	public static final int TECMDCODE_SET_SNCMPGP_SWITCH = 0x202518;
	public static final int TECMDCODE_QUERY_SNCMPGP_STATE = 0x202519;
	public static final int TECMDCODE_QUERY_SNCMPGP_ATTRIBANDSTATE = 0x20251a;
	public static final int TECMDCODE_MODIFY_SDHXC = 0x20251b;
	public static final int TECMDCODE_MODIFY_SNCMPGP = 0x20251c;

	public static final int TECMD_SET_TUNNEL_DCN_ENABLE = 0x20251d;	/*修改DCN-Tunnel是否使能*/
	public static final int TECMDCODE_ADD_SNCXC = 0x202520;    /*增加SNC交叉*/
	public static final int TECMDCODE_DEL_SNCXC = 0x202521;    /*删除SNC交叉*/
	public static final int TECMDCODE_GET_SNCXCS = 0x202522;   /*获取SNC交叉*/
	public static final int TECMDCODE_GET_SNCXCSATTRIB = 0x202523; /*获取SNC交叉属性*/
	public static final int TECMDCODE_SET_SNCXCSATTRIB = 0x202524; /*设置SNC交叉属性*/
	public static final int TECMDCODE_ADD_SNCXCSGROUPNO = 0x202525; /*设置保护互锁组编号*/
	public static final int TECMDCODE_DEL_SNCXCSGROUPNO = 0x202526; /*删除保护互锁组编号*/
	public static final int TECMDCODE_QUERY_SNCXCSGROUPNO = 0x202527; /*获取保护互锁组编号*/
	public static final int TECMDCODE_SET_SNCXCSSWITCH = 0x202528; /*设置SNCXCS倒换命令*/
	public static final int TECMDCODE_QUERY_SNCXCSSWITCHSTATE = 0x202529; /*查询倒换信息*/
	public static final int TECMDCODE_MODIFY_SNCXC = 0x20252a; /*修改SNC交叉*/

	/*ATM业务相关命令*/
	public final static int TECMDCODE_ATM_QUERY_CONNECTION_OPTIONAL_INFO = 0x202540;
	
	public final static int TECMDCODE_ATM_CREATE_CONNECTION = 0x202541;
	public final static int TECMDCODE_ATM_DELETE_CONNECTION = 0x202542;
	public final static int TECMDCODE_ATM_ACTIVATE_CONNECTION = 0x202543;
	public final static int TECMDCODE_ATM_INACTIVATE_CONNECTION = 0x202544;
	public final static int TECMDCODE_ATM_QUERY_CONNECTION_FROM_NM = 0x202545;
	public final static int TECMDCODE_ATM_QUERY_CONNECTION_FROM_NE = 0x202546;

	public final static int TECMDCODE_ATM_CREATE_PROTECTION_GROUP = 0x202547;
	public final static int TECMDCODE_ATM_DELETE_PROTECTION_GROUP = 0x202548;
	public final static int TECMDCODE_ATM_QUERY_PROTECTION_GROUP_FROM_NM = 0x202549;
	public final static int TECMDCODE_ATM_QUERY_PROTECTION_GROUP_FROM_NE = 0x20254a;
	public final static int TECMDCODE_ATM_MODIFY_PROTECTION_GROUP = 0x20254b;

	public final static int TECMDCODE_ATM_ADD_CONNECTION_TO_PROTECTION_GROUP = 0x20254c;
	public final static int TECMDCODE_ATM_WITHDRAW_CONNECTION_FROM_PROTECTION_GROUP = 0x20254d;
	public final static int TECMDCODE_ATM_DELETE_CONNECTION_FROM_PROTECTION_GROUP = 0x20254e;
	public final static int TECMDCODE_ATM_ASSIGN_MONITOR_CONNECTION = 0x20254f;
	public final static int TECMDCODE_ATM_QUERY_PROTECTION_PAIR_FROM_NM = 0x202550;
	public final static int TECMDCODE_ATM_QUERY_PROTECTION_PAIR_FROM_NE = 0x202551;
	public final static int TECMDCODE_ATM_EXECUTE_EXTERNAL_COMMAND = 0x202552;
	public final static int TECMDCODE_ATM_QUERY_SWITCH_STATE = 0x202553;
	public final static int TECMDCODE_ATM_MOFIFY_INACTIVE_CONNECTION = 0x202554;
	
	//新增的ATMTDESCR命令字
	public static final int TECMDCODE_ADD_ATMTDESCR_ID = 0x202555;    /*新增ATMTDESCR*/
	public static final int TECMDCODE_DEL_ATMTDESCR_ID = 0x202556;	/*删除ATMTDESCR*/
	public static final int TECMDCODE_ACTIVE_ATMTDESCR_ID = 0x202557;	/*激活ATMTDESCR*/
	public static final int TECMDCODE_DEACTIVE_ATMTDESCR_ID = 0x202558;	/*反激活ATMTDESCR*/
	public static final int TECMDCODE_GET_ATMTDESCR_FROMNM_ID = 0x202559;	/*从NM获取ATMTDESCR*/
	public static final int TECMDCODE_GET_ATMTDESCR_FROMNE_ID = 0x20255a;	/*从NE获取ATMTDESCR*/
	public static final int TECMDCODE_MODIFY_ATMTDESCR_ID = 0x20255b;	/*修改ATMTDESCR*/
	public static final int TECMDCODE_SET_ATMFRAMEDISCARD_ID = 0x20255c;	/*配置帧丢弃门限*/
	public static final int TECMDCODE_ATM_IS_IMA_ON_M3000  = 0x20255d;
	
	/*ATM业务相关ID命令*/
	public final static int TECMDCODE_ATM_QUERY_CONNECTION_OPTIONAL_INFO_ID = 0x20256f;
	
	public final static int TECMDCODE_ATM_CREATE_CONNECTION_ID = 0x202570;
	public final static int TECMDCODE_ATM_DELETE_CONNECTION_ID = 0x202571;
	public final static int TECMDCODE_ATM_ACTIVATE_CONNECTION_ID = 0x202572;
	public final static int TECMDCODE_ATM_INACTIVATE_CONNECTION_ID = 0x202573;
	public final static int TECMDCODE_ATM_QUERY_CONNECTION_FROM_NM_ID = 0x202574;
	public final static int TECMDCODE_ATM_QUERY_CONNECTION_FROM_NE_ID = 0x202575;

	public final static int TECMDCODE_ATM_CREATE_PROTECTION_GROUP_ID = 0x202576;
	public final static int TECMDCODE_ATM_DELETE_PROTECTION_GROUP_ID = 0x202577;
	public final static int TECMDCODE_ATM_QUERY_PROTECTION_GROUP_FROM_NM_ID = 0x202578;
	public final static int TECMDCODE_ATM_QUERY_PROTECTION_GROUP_FROM_NE_ID = 0x202579;
	public final static int TECMDCODE_ATM_MODIFY_PROTECTION_GROUP_ID = 0x20257a;

	public final static int TECMDCODE_ATM_ADD_CONNECTION_TO_PROTECTION_GROUP_ID = 0x20257b;
	public final static int TECMDCODE_ATM_WITHDRAW_CONNECTION_FROM_PROTECTION_GROUP_ID = 0x20257c;
	public final static int TECMDCODE_ATM_DELETE_CONNECTION_FROM_PROTECTION_GROUP_ID= 0x20257d;
	public final static int TECMDCODE_ATM_ASSIGN_MONITOR_CONNECTION_ID = 0x20257e;
	public final static int TECMDCODE_ATM_QUERY_PROTECTION_PAIR_FROM_NM_ID = 0x20257f;
	public final static int TECMDCODE_ATM_QUERY_PROTECTION_PAIR_FROM_NE_ID = 0x202580;
	public final static int TECMDCODE_ATM_EXECUTE_EXTERNAL_COMMAND_ID = 0x202581;
	public final static int TECMDCODE_ATM_QUERY_SWITCH_STATE_ID = 0x202582;
	public final static int TECMDCODE_ATM_MOFIFY_INACTIVE_CONNECTION_ID = 0x202583;




	/*  ============================================================  */
	/*  64K交叉连接管理*/
	public static final int TECMDCODE_BDCFG_64KXC = 0x202568;         /*客户板卡属性配置*/
	public static final int TECMDCODE_ADD_64KXC = 0x202569;           /*增加64K交叉*/
	public static final int TECMDCODE_DEL_64KXC = 0x20256a;           /*删除64K交叉*/
	public static final int TECMDCODE_GET_64KXC = 0x20256b;           /*从NM侧获取交叉*/
	public static final int TECMDCODE_QUERY_64KXC = 0x20256c;		   /*从NE侧查询交叉*/
	public static final int TECMDCODE_ACTIVATE_64KXC = 0x20256d;		   /*激活交叉*/
	public static final int TECMDCODE_DEACTIVATE_64KXC = 0x20256e;	   /*反激活交叉*/

	/*开销交叉相关命令*/
	public static final int TECMDCODE_OVERHEADXC_ADD            = 0x20258a;
	public static final int TECMDCODE_OVERHEADXC_DEL            = 0x20258b;
	public static final int TECMDCODE_OVERHEADXC_GET_NM         = 0x20258c;
	public static final int TECMDCODE_OVERHEADXC_GET_NE         = 0x20258d;
	public static final int TECMDCODE_OVERHEADXC_GET_PORT       = 0x20258e;
	
	/*时钟和业务属性命令码*/
	public final static int TECMDCODE_GETNESYNCINFO				= 0x2025fd;
	public final static int TECMDCODE_SETNESYNCINFO				= 0x2025fe;
	public final static int TECMDCODE_SETNMTIME					= 0x202600;
	public final static int TECMDCODE_GETNMTIME					= 0x202601;
	public final static int TECMDCODE_GETNETIME					= 0x202602;
	public final static int TECMDCODE_SYNNETIME					= 0x202603;
	public final static int TECMDCODE_GETNERESOURCE				= 0x202604;
	public final static int TECMDCODE_GETBOARDRESOURCE			= 0x202605;
	public final static int TECMDCODE_GETSYNSTATE				= 0x202606;
	public final static int TECMDCODE_GETSYNSTATE_COMMANDMASK	= 0x202607;
	public final static int TECMDCODE_SET2MPLL					= 0x202608;
	public final static int TECMDCODE_GET2MPLL					= 0x202609;
	public final static int TECMDCODE_VIEW2MPLL					= 0x20260a;
	public final static int TECMDCODE_SETCLOCKRESTORE			= 0x20260b;
	public final static int TECMDCODE_SETCLOCKRESTORE_PTP		= 0x2700b7;
	public final static int TECMDCODE_GETCLOCKRESTORE           = 0x20260c;    //获取向导信息或板卡线路口信息恢复时间
	public final static int TECMDCODE_GETCLOCKRESTORE_PTP		= 0x2700b8;
	public final static int TECMDCODE_VIEWCLOCKRESTORE			= 0x20260d;
	public final static int TECMDCODE_SETCLOCKFAILCONDITION		= 0x20260e;
	public final static int TECMDCODE_GETCLOCKFAILCONDITION		= 0x20260f;    //获取公共信息的时钟失败条件
	public final static int TECMDCODE_VIEWCLOCKFAILCONDITION	= 0x202610;
	public final static int TECMDCODE_SETCLOCKQLT				= 0x202611;
	public final static int TECMDCODE_GETCLOCKQLT				= 0x202612;    //获取单板的时钟质量(线路口信息获取时钟质量等级)
	public final static int TECMDCODE_VIEWCLOCKQLT				= 0x202613;
	public final static int TECMDCODE_SETSSMOUTPUT				= 0x202614;
	public final static int TECMDCODE_GETSSMOUTPUT              = 0x202615;    //获取公共信息的SSM输出
	public final static int TECMDCODE_VIEWSSMOUTPUT				= 0x202616;
	public final static int TECMDCODE_SETCLOCKATTRIB			= 0x202617;	//设置时钟属性
	public final static int TECMDCODE_GETCLOCKATTRIB			= 0x202618;    //获取时钟属性
	public final static int TECMDCODE_VIEWCLOCKATTRIB			= 0x202619;
	public final static int TECMDCODE_GETALLSTGSOURCE           = 0x20261a;    //获取与NE连接的所有STM-N同步链接点
	public final static int TECMDCODE_GETALLTUCLKSOURCE         = 0x20261b;    //获取与NE连接的所有时钟链接点
	public final static int TECMDCODE_GETALL2MSTGSOURCE         = 0x20261c;    //获取与NE连接的所有2M链接点
	public final static int TECMDCODE_GETZEROLEVELCLOCKQLT      = 0x20261d;    //获取同步定时器信息的时钟质量等级
	public final static int TECMDCODE_VIEWZEROLEVELCLOCKQLT		= 0x20261e;    //查看同步定时器信息的时钟质量等级
	public final static int TECMDCODE_SETZEROLEVELCLOCKQLT      = 0x20261f;	//设置同步定时器信息的时钟质量等级
	public final static int TECMDCODE_BACKUPNEDATABASE			= 0x202620;
	public final static int TECMDCODE_VIEWCLKLSTATTRIB			= 0x202621;
	
	public final static int TECMDCODE_QUERY_2MEXTCLK_ATTR        = 0x202629;    //查询2M外时钟口属性
	public final static int TECMDCODE_GET_2M_LOCK_SWITCH_STATE   = 0x20262a;    //查询环内外时钟切换状态(实时)
	public final static int TECMDCODE_GET_2M_ALL_STATE           = 0x20262b;    //查询本NE所有2M外时钟口设备状态
	public final static int TECMDCODE_SET_2MEXTCLK_ATTR          = 0x20262c;    //设置2M外时钟口属性
	public final static int TECMDCODE_GET_2MEXTCLK_ATTR          = 0x20262f;    //查询环外2M时钟口信息
	public final static int TECMDCODE_SETAUTOSYNC                = 0x202630;    //定时进行同步连接状态确认
	public final static int TECMDCODE_SETSYNCTIMEPERIOD          = 0x202631;

    public final static int TECMDCODE_DO2MTEST					  = 0x202634;    // 开始一条指定2M通道从BNC口到单板的接口的2M测试
    public final static int TECMDCODE_STOP2MTEST				  = 0x202635;    // 停止当前的2M测试
    public final static int TECMDCODE_GETBOARDFOR2MTEST			  = 0x202636;    //获得与某块单板有2M连接的所有单板
	public final static int TECMDCODE_REPORT2MTESTRESULT		  = 0x202637;    //停止2M测试，开销插环上报测试结果
	public final static int TECMDCODE_RESETBOARDSOFT			  = 0x202638;    //单板恢复出厂配置
	public final static int TECOMCODE_RESETSCC                    = 0x202639;
	public final static int TECMDCODE_SAVEBOARDCFG				  = 0x20263a;    //保存当前单板的状态到DATA-FLASH
	public final static int TECMDCODE_ANALYZESPECTRUM			  = 0x20263b;    //分析频谱单板抖动量
	public final static int TECMDCODE_GETCOMPENSATIONPOWER	  	  = 0x20263c;    //获取支持跳纤发现功能的单板人工发现跳纤使用的补偿功率
	
	public final static int TECMDCODE_GETOVERHEAD                 = 0x202643;
	public final static int TECMDCODE_SETOVERHEAD                 = 0x202644;
	public final static int TECMDCODE_GETSPECIALOH                = 0x202645;
	public final static int TECMDCODE_SETSPECIALOH                = 0x202646;
	
	public final static int TECMDCODE_INIT_NMDATA_CFGWIZARD						= 0x202647;    	
	public final static int TECMDCODE_INIT_NEDATA_CFGWIZARD						= 0x202648;
	public final static int TECMDCODE_GETSUPPORTATTR					  		= 0x202649;
	public final static int TECMDCODE_GET_VALUERANGE							= 0x20264a;
	public final static int TECMDCODE_CHECK_NEDATA_CFGWIZARD					= 0x20264d;
	public final static int TECMDCODE_SAVESCRIPT								= 0x20264e;
	public final static int TECMDCODE_LOADSCRIPT								= 0x20264f;
	public final static int TECMDCODE_INTERACT									= 0x202650;
	public final static int TECMDCODE_GETCFGITEM								= 0x202651;	
		
	
	public final static int TECMDCODE_SETSDHCHANNELATTR			= 0x202652;		//设置STM-N通道属性
	public final static int TECMDCODE_GETSDHCHANNELATTR			= 0x202653;		//获取STM-N通道属性
	public final static int TECMDCODE_SETSDHPORTATTR			= 0x202654;		//设置STM-N光口属性
	public final static int TECMDCODE_GETSDHPORTATTR			= 0x202655;		//获取STM-N光口属性	

	public final static int TECMDCODE_VIEWCLKSWITCHATTR			= 0x202656;	    //查看STM-N端口时钟倒换类型信息
	public final static int TECMDCODE_GETCLKSWITCHATTR			= 0x202657;	    //获取STM-N端口时钟倒换类型信息
	public final static int TECMDCODE_SETCLKLOCKSTATE			= 0x202658;	    //STM-N时钟锁定状态超时设置
	public final static int TECMDCODE_SETCLKSWITCHSTATE			= 0x202659;	    //STM-N时钟倒换状态超时时间设置

	public final static int TECMDCODE_VIEWSTGSUBNETATTR			= 0x20265a;	  //STG查看时钟子网属性	
	public final static int TECMDCODE_GETSTGSUBNETATTR			= 0x20265b;	  //STG获取时钟子网属性
	public final static int TECMDCODE_SETSTGSUBNETATTR			= 0x20265c;	  //STG设置子网属性

	public final static int TECMDCODE_GETSDHBOARDATTR			= 0x20265e;	  // SDH获取板卡子架属性
	public final static int TECMDCODE_SETSDHBOARDATTR			= 0x20265f;	  // SDH设置板卡子架属性
	
	public final static int TECMDCODE_SEARCHCLOCKADJACENTRELATION= 0x202660;	  // 搜索时钟邻接关系
	public final static int TECMDCODE_SEARCHCLOCKSYNCRELATION = 0x202661;	 // 搜索时钟同步关系
	public final static int TECMDCODE_SETCLOCKSUBNETTRACEVIEW = 0x202662;	//设置子网拓扑跟踪


	public final static int TECMDCODE_GETCLOCKSUBNETTRACEVIEW = 0x202663;
	public final static int TECMDCODE_GETCLOCKSUBNETRESEARCHSTATE = 0x202664;
	public final static int TECMDCODE_GETNECLOCKPRIATTRIB = 0x202665;	//获取网元的优先级属性
	public final static int TECMDCODE_CLOCKSUBNETPROCESSREPORT = 0x202666;
	public final static int TECMDCODE_CLOCKSUBNETRESEARCHSTATEREPORT = 0x202667;
	
	public final static int TECMDCODE_OCPG_CREATE                 =0x202668;
    public final static int TECMDCODE_OCPG_DELETE                 =0x202669;
    public final static int TECMDCODE_OCPG_QUERY_FROM_NM          =0x20266a;
    public final static int TECMDCODE_OCPG_QUERY_FROM_NE          =0x20266b;
	public final static int TECMDCODE_OCPG_SET_SWITCHSTATE        =0x20266c;
	public final static int TECMDCODE_OCPG_GET_SWITCHSTATE        =0x20266d;
	public final static int TECMDCODE_OCPG_SET_RESTORETIME        =0x20266e;
	
	public final static int TECMDCODE_GET_SAVEBOARDCFG			= 0x20266f;    //得到当前板卡的配置状态
	public final static int TECMDCODE_CLEAR_SAVEBOARDCFG			= 0x202670;    //清除板卡的配置状态并恢复出厂配置
	public final static int TECMDCODE_QUERY_WDM_SESSIONID			= 0x202671;    //如果网元断线，根据OTM旧ID判断关联业务是否存在，若业务不存在，恢复NM侧网元数据
	
    /*2M时钟定制========================================================================================================================*/
    public final static int TECMDCODE_SET_2M_PRI_TBL=0x202675;				/*设置2M优先级调度表*/    
    public final static int TECMDCODE_GET_2M_PRI_TBL=0x202676;				/*获取2M优先级调度表*/    
    public final static int TECMDCODE_GET_2M_PRI_TBL_NM=0x202677;			/*从NM侧获取2M优先级调度表*/
    public final static int TECMDCODE_SET_2M_LOCK_STATE=0x202678;			/*设置G2M锁定状态超时时间*/
    public final static int TECMDCODE_SET_2M_SWITCH_STATE=0x202679;			/*设置G2M倒换状态超时时间*/
    /*=============================================================================================================================*/  
	public final static int TECMDCODE_GETSDHRSOVERHEADATTR                  = 0x20267a;    // SDH获取RS开销属性
	public final static int TECMDCODE_SETSDHRSOVERHEADATTR                  = 0x20267b;    // SDH设置RS开销属性
	public final static int TECMDCODE_GETSDHHIGHOVERHEADATTR                = 0x20267c;    // SDH获取高阶开销属性
	
}
