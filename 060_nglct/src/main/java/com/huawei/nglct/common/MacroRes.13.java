package com.huawei.nglct.common;

/**
 * 协议栈宏定义集合
 * 
 */
public class MacroRes {
	/**
	 * WDM查询路由约束
	 */
	public static final int TEQCMD_WDM_QUERY_ROUTE = 0x0021B16D;

	/**
	 * ASON状态变化消息
	 */
	public static final int TE_RELIEVENT_ASON_WDM_STATE = 0x0021B16E;

	/**
	 * WDM LSP状态变化通知
	 */
	public static final int TE_RELIEVENT_WDM_LSP_STATE_CHANGED = 0x0021B16F;

	/**
	 * WDM LSP degrade通知
	 */
	public static final int TE_RELIEVENT_WDM_LSP_DEGRADE = 0x0021B170;

	/**
	 * ASON SYNC SINGLE LSP错误码
	 */
	public static final int TECMDCODE_WDM_ASON_SYNC_SINGLE_LSP = 0x0021B171;

	/**
	 * WDM 通过LSP获取BelongTrail通道名称 错误码
	 */
	public static final int TECMDCODE_WDM_ASON_GET_BELONG_TRAIL_BY_LSP = 0x0021B172;

	/**
	 * 修改域
	 */
	public static final int TECMDCODE_OSN_MODIFY_DOAMIN = 0x0020B200;

	/**
	 * 创建域
	 */
	public static final int TECMDCODE_OSN_CREATE_DOAMIN = 0x0020B201;

	/**
	 * 获取ITG
	 */
	public static final int TECMDCODE_OSN_GET_ALL_ITG_NE = 0x0020B202;

	/**
	 * 同步
	 */
	public static final int TECMDCODE_OSN_SYNC_DOMAIN = 0x0020B203;

	/**
	 * 刷新域
	 */
	public static final int TECMDCODE_OSN_REFRESH_DOMAIN = 0x0020B204;

	/**
	 * 设置域首节点
	 */
	public static final int TECMDCODE_OSN_SET_DOMAIN_PRINODE = 0x0020B205;

	/**
	 * 获取新ITG
	 */
	public static final int TECMDCODE_OSN_GET_NEW_ADD_NE = 0x0020B206;

	/**
	 * 获取透明节点位置
	 */
	public static final int TECMDCODE_OSN_GET_TP_NE_POS = 0x0020B208;

	/**
	 * 设置透明节点位置
	 */
	public static final int TECMDCODE_OSN_SET_TP_NE_POS = 0x0020B209;

	/**
	 * 获取垮域节点位置
	 */
	public static final int TECMDCODE_OSN_GET_CP_NODE_POS = 0x0020B20A;

	/**
	 * 设置垮域节点位置
	 */
	public static final int TECMDCODE_OSN_SET_CP_NODE_POS = 0x0020B20B;

	/**
	 * 删除控制器节点
	 */
	public static final int TECMDCODE_OSN_DEL_CTRL_NODE = 0x0020B20C;

	/**
	 * 删除控制器域
	 */
	public static final int TECMDCODE_OSN_DEL_CTRL_DOMAIN = 0x0020B20D;

	/**
	 * 控制器更新
	 */
	public static final int TECMDCODE_OSN_CTRL_DOMAIN_UPDATE = 0x0020B20E;

	/**
	 * 获取单个节点
	 */
	public static final int TECMDCODE_OSN_GET_ITG_NE_FROM_GUI = 0x0020B20F;

	/**
	 * 重新搜索所有节点
	 */
	public static final int TECMDCODE_OSN_SEARCH_ALL_ITG_NE = 0x0020B210;

	/**
	 * 同步ITG的XCS
	 */
	public static final int TECMDCODE_OSN_SYNC_ITG_NE_XCS = 0x0020B211;

	/**
	 * 删除控制器上重启告警的节点或域.
	 */
	public static final int TECMDCODE_OSN_DEL_ERR_DOMAIN_OR_NODE = 0x0020B212;

	/**
	 * 查询LMPChannel
	 */
	public static final int TECMDCODE_OSN_QUERY_LMPCHANNEL = 0x0020B304;

	/**
	 * 获取LMPChannel
	 */
	public static final int TECMDCODE_OSN_GET_LMPCHANNEL = 0x0020B305;

	/**
	 * 添加LMPChannel
	 */
	public static final int TECMDCODE_OSN_ADD_LMPCHANNEL = 0x0020B306;

	/**
	 * 删除LMPChannel
	 */
	public static final int TECMDCODE_OSN_DEL_LMPCHANNEL = 0x0020B307;

	/**
	 * 设置LMP
	 */
	public static final int TECMDCODE_OSN_SET_LMP_PROPERTY = 0x0020B30B;

	/**
	 * 获取LMP资源
	 */
	public static final int TECMDCODE_OSN_GET_LMP_RESOURCE = 0x0020B30C;

	/**
	 * 设置STP的工作模式
	 */
	public static final int TECMDCODE_SET_STP_WORKMODE = 0x0020B30D;

	/**
	 * 设置协议切换
	 */
	public static final int TECMDCODE_SET_PROTOCOL_MOVE = 0x0020B30E;

	/**
	 * 删除VC中继接口
	 */
	public static final int TECMDCODE_DELETE_VCTRUNK = 0x0020B30F;

	/**
	 * LMP UP
	 */
	public static final int TECMDCODE_OSN_LMP_CHANNEL_UP = 0x0020B310;

	/**
	 * LMP DOWN
	 */
	public static final int TECMDCODE_OSN_LMP_CHANNEL_DOWN = 0x0020B311;

	/**
	 * 获取VLANFib最大MAC地址数
	 */
	public static final int TECMDCODE_GET_VLANFIBMAXMAC = 0x0020B325;

	/**
	 * 查询VLANFib最大MAC地址数
	 */
	public static final int TECMDCODE_QUERY_VLANFIBMAXMAC = 0x0020B326;

	/**
	 * 配置VLANFib最大MAC地址数
	 */
	public static final int TECMDCODE_SET_VLANFIBMAXMAC = 0x0020B327;

	/**
	 * 获取 ETHER SERVICES信息
	 */
	public static final int TECMDCODE_ETHER_GET_ALLSERVICE = 0x0020B328;

	/**
	 * 创建端口镜像
	 */
	public static final int TECMDCODE_ETHER_CREATE_MIRROR = 0x0020B329;

	/**
	 * 查询端口镜像
	 */
	public static final int TECMDCODE_ETHER_QUERY_MIRROR = 0x0020B32A;

	/**
	 * 删除端口镜像
	 */
	public static final int TECMDCODE_ETHER_DELETE_MIRROR = 0x0020B32B;

	/**
	 * 获取所有DLAG端口
	 */
	public static final int TECMDCODE_GET_ALL_DLAGPORT = 0x0020B32E;

	/**
	 * 创建DLAGGROUP
	 */
	public static final int TECMDCODE_CREATE_DLAG = 0x0020B32F;

	/**
	 * 获取DLAGGROUP
	 */
	public static final int TECMDCODE_GET_DLAG = 0x0020B330;

	/**
	 * 获取DLAGGROUP表
	 */
	public static final int TECMDCODE_QUERY_DLAG = 0x0020B331;

	/**
	 * 修改DLAGGROUP
	 */
	public static final int TECMDCODE_MODIFY_DLAG = 0x0020B332;

	/**
	 * 删除DLAGGROUP
	 */
	public static final int TECMDCODE_DELETE_DLAG = 0x0020B333;

	/**
	 * 获取Dual-Node Interconnection控制报文统计信息
	 */
	public static final int TECMDCODE_ETHN_GET_DLAGPCK = 0x0020B334;

	/**
	 * 清除Dual-Node Interconnection控制报文统计信息
	 */
	public static final int TECMDCODE_ETHN_CLEAR_DLAGPCK = 0x0020B335;

	/**
	 * 获取主机DLAG信息
	 */
	public static final int TECMDCODE_ETHN_GET_DLAGSINFO = 0x0020B336;

	/**
	 * 获取备机DLAG信息
	 */
	public static final int TECMDCODE_ETHN_GET_DLAGPINFO = 0x0020B337;

	/**
	 * 设置以太网端口的二层OAM参数
	 */
	public static final int TECMDCODE_SET_ETH_P2POAM_PARAM = 0x0020B338;

	/**
	 * 获取以太网端口的二层OAM参数
	 */
	public static final int TECMDCODE_GET_ETH_P2POAM_PARAM = 0x0020B339;

	/**
	 * 设置二层OAM 诊断（loopback）命令
	 */
	public static final int TECMDCODE_SET_ETH_P2POAM_LOOPBACKTEST = 0x0020B33A;

	/**
	 * 设置二层OAM错误帧误码率参数
	 */
	public static final int TECMDCODE_SET_ETH_P2POAM_ERRFRMPARAM = 0x0020B33B;

	/**
	 * 获取二层OAM错误帧误码率参数
	 */
	public static final int TECMDCODE_GET_ETH_P2POAM_ERRFRMPARAM = 0x0020B33C;

	/**
	 * 获取远端二层OAM的信息
	 */
	public static final int TECMDCODE_GET_ETH_P2POAM_REMOTEPARAM = 0x0020B33D;

	/**
	 * 一次性配置所有二层OAM的参数
	 */
	public static final int TECMDCODE_SET_ETH_P2POAM_ALLPARAMS = 0x0020B33E;

	/**
	 * 一次性获取所有二层OAM参数
	 */
	public static final int TECMDCODE_GET_ETH_P2POAM_ALLPARAMS = 0x0020B33F;

	/**
	 * 获取单板二层OAM参数的支持情况
	 */
	public static final int TECMDCODE_GET_BOARD_ETHP2POAM_SUPPORT = 0x0020B340;

	/**
	 * 清除MAC地址
	 */
	public static final int TECMDCODE_IP_CLEAR_MACADDR = 0x0020B341;

	/**
	 * 设置VBLP Hub-Spoke Mode
	 */
	public static final int TECMDCODE_IP_SET_VBLP_HUBSPOKE = 0x0020B342;

	/**
	 * 查询VBLPHUBSPOKE表
	 */
	public static final int TECMDCODE_IP_QUERY_VBLP_HUBSPOKE = 0x0020B343;

	/**
	 * 查询VBLPHUBSPOKE
	 */
	public static final int TECMDCODE_IP_GET_VBLP_HUBSPOKE = 0x0020B344;

	public static final int TECMDCODE_OSN_SYNC_UNI = 0x0020B40A;

	public static final int TECMDCODE_OSN_GET_UNI = 0x0020B40B;

	public static final int TECMDCODE_OSN_DEL_UNI = 0x0020B412;

	/**
	 * 获取RSVP资源预约设置
	 */
	public static final int TECMDCODE_OSN_NM_GET_RESRESERVE = 0x0020B415;

	/**
	 * 设置RSVP资源预约设置
	 */
	public static final int TECMDCODE_OSN_NM_SET_RESRESERVE = 0x0020B416;

	/**
	 * 获取TNA
	 */
	public static final int TECMDCODE_OSN_NM_GET_TNA = 0x0020B417;

	/**
	 * 设置TNA
	 */
	public static final int TECMDCODE_OSN_NM_SET_TNA = 0x0020B418;

	/**
	 * 获取UNI节点参数
	 */
	public static final int TECMDCODE_OSN_GET_UNI_NODE_PARA = 0x0020B419;

	/**
	 * 设置UNI节点参数
	 */
	public static final int TECMDCODE_OSN_SET_UNI_NODE_PARA = 0x0020B41A;

	/**
	 * 获取UNI协议参数
	 */
	public static final int TECMDCODE_OSN_GET_UNI_PROTOL_PARA = 0x0020B41B;

	/**
	 * 设置UNI协议参数
	 */
	public static final int TECMDCODE_OSN_SET_UNI_PROTOL_PARA = 0x0020B41C;

	/**
	 * 获取UNI端口参数
	 */
	public static final int TECMDCODE_OSN_GET_UNI_PORT_PARA = 0x0020B41D;

	/**
	 * 设置UNI端口参数
	 */
	public static final int TECMDCODE_OSN_SET_UNI_PORT_PARA = 0x0020B41E;

	/**
	 * 获取ION节点参数
	 */
	public static final int TECMDCODE_OSN_GET_NE_NODE_PARA = 0x0020B41F;

	/**
	 * 设置ION节点参数
	 */
	public static final int TECMDCODE_OSN_SET_NE_NODE_PARA = 0x0020B420;

	/**
	 * 获取ION协议参数
	 */
	public static final int TECMDCODE_OSN_GET_NE_PROTOL_PARA = 0x0020B421;

	/**
	 * 设置ION协议参数
	 */
	public static final int TECMDCODE_OSN_SET_NE_PROTOL_PARA = 0x0020B422;

	/**
	 * 获取ION邻居自动发现参数
	 */
	public static final int TECMDCODE_OSN_GET_NE_NBRAUTO = 0x0020B423;

	/**
	 * 设置ION邻居自动发现参数
	 */
	public static final int TECMDCODE_OSN_SET_NE_NBRAUTO = 0x0020B424;

	/**
	 * 获取路由策略
	 */
	public static final int TECMDCODE_OSN_GET_ROUTE_POLICY = 0x0020B425;

	/**
	 * 设置路由策略
	 */
	public static final int TECMDCODE_OSN_SET_ROUTE_POLICY = 0x0020B426;

	/**
	 * 获取OSPF协议配置
	 */
	public static final int TECMDCODE_OSN_NM_GET_OSPF = 0x0020B427;

	/**
	 * 设置OSPF协议配置
	 */
	public static final int TECMDCODE_OSN_NM_SET_OSPF = 0x0020B428;

	/**
	 * 获取RSVP协议配置
	 */
	public static final int TECMDCODE_OSN_NM_GET_RSVP = 0x0020B429;

	/**
	 * 设置RSVP协议配置
	 */
	public static final int TECMDCODE_OSN_NM_SET_RSVP = 0x0020B42A;

	public static final int TECMDCODE_OSN_FA_LSP_SRC_SNK_CHANGED_NOTIFY = 0x0020B42B;

	/**
	 * 增加TNA
	 */
	public static final int TECMDCODE_OSN_ADD_TNA = 0x0020B42C;

	/**
	 * 删除TNA
	 */
	public static final int TECMDCODE_OSN_DEL_TNA = 0x0020B42D;

	public static final int TECMDCODE_OSN_CANCEL_RELATE_LSP = 0x0020B42F;

	/**
	 * 查询RSVP加密信息
	 */
	public static final int TECMDCODE_OSN_QUERY_RSVPENCRYPT = 0x0020B430;

	/**
	 * 设置RSVP加密信息
	 */
	public static final int TECMDCODE_OSN_SET_RSVPENCRYPT = 0x0020B431;

	/**
	 * 获取节点Metric
	 */
	public static final int TECMDCODE_OSN_QUERY_NODEMETRIC = 0x0020B433;

	/**
	 * 设置节点Metric
	 */
	public static final int TECMDCODE_OSN_SET_NODEMETRIC = 0x0020B434;

	/**
	 * 查询节点类型
	 */
	public static final int TECMDCODE_OSN_QUERY_NODETYPE = 0x0020B436;

	/**
	 * 设置节点类型
	 */
	public static final int TECMDCODE_OSN_SET_NODETYPE = 0x0020B437;

	/**
	 * 建立UNI
	 */
	public static final int TECMDCODE_OSN_UNI_CREATE_EVENT = 0x0020B438;

	/**
	 * 通知TE链路能力
	 */
	public static final int TECMDCODE_OSN_QUERY_TELINK_NOTIFY_DDRP = 0x0020B439;

	/**
	 * 设置TE链路能力
	 */
	public static final int TECMDCODE_OSN_SET_TELINK_NOTIFY_DDRP = 0x0020B43A;

	/**
	 * 获取JSCC协议配置
	 */
	public static final int TECMDCODE_OSN_NM_GET_JSCC_OSPF = 0x0020B43B;

	/**
	 * 设置JSCC协议配置
	 */
	public static final int TECMDCODE_OSN_NM_SET_JSCC_OSPF = 0x0020B43C;

	/**
	 * 获取某一LSP关联信息
	 */
	public static final int TECMDCODE_OSN_SINGLE_LSP_MID = 0x0020B43D;

	/**
	 * 获取域内所有LSP
	 */
	public static final int TECMDCODE_OSN_SINGLE_LSP_ALL = 0x0020B43E;

	/**
	 * 获取SRC为某一UNI的关联信息
	 */
	public static final int TECMDCODE_OSN_SINGLE_UNI_SRC = 0x0020B43F;

	/**
	 * 获取DEST为某一UNI的关联信息
	 */
	public static final int TECMDCODE_OSN_SINGLE_UNI_DEST = 0x0020B440;

	/**
	 * 获取某一UNI的关联信息
	 */
	public static final int TECMDCODE_OSN_SINGLE_UNI_MID = 0x0020B441;

	/**
	 * 获取域内所有UNI信息
	 */
	public static final int TECMDCODE_OSN_SINGLE_UNI_ALL = 0x0020B442;

	public static final int TECMDCODE_OSN_SINGLE_GET_LINK = 0x0020B443;

	public static final int TECMDCODE_OSN_SINGLE_GET_COMPONENTLINK = 0x0020B444;

	public static final int TECMDCODE_OSN_SINGLE_SET_COMPONENTLINK = 0x0020B445;

	public static final int TECMDCODE_ION_MPLS_SET_POLICY = 0x0020B446;

	public static final int TECMDCODE_ION_MPLS_GET_POLICY = 0x0020B447;

	public static final int TECMDCODE_OSN_SINGLE_GET_CONTROL_LINK = 0x0020B448;

	public static final int TECMDCODE_OSN_GET_XCINFO = 0x0020B449;

	public static final int TECMDCODE_OSN_GET_LMP_TEL = 0x0020B44C;

	public static final int TECMDCODE_OSN_GET_LMP_DBL = 0x0020B44D;

	public static final int TECMDCODE_OSN_QUERY_LSPGROUP = 0x0020B44E;

	public static final int TECMDCODE_OSN_CREATE_LSPGROUP = 0x0020B44F;

	public static final int TECMDCODE_OSN_DELETE_LSPGROUP = 0x0020B450;

	public static final int TECMDCODE_OSN_QUERY_LSP_LSPGROUP = 0x0020B451;

	public static final int TECMDCODE_OSN_ADD_LSP_LSPGROUP = 0x0020B452;

	public static final int TECMDCODE_OSN_DELETE_LSP_LSPGROUP = 0x0020B453;

	public static final int TECMDCODE_OSN_GET_ADD_LSP = 0x0020B454;

	public static final int TECMDCODE_OSN_SET_LSPGROUP = 0x0020B455;

	/**
	 * 查询ETHSNDIP
	 */
	public static final int TECMDCODE_OSN_QUEYT_ETHSNDIP = 0x0020B456;

	/**
	 * 设置ETHSNDIP
	 */
	public static final int TECMDCODE_OSN_SET_ETHSNDIP = 0x0020B457;

	/**
	 * 查询LSP属性
	 */
	public static final int TECMDCODE_OSN_QUERY_LSP_ATTRI = 0x0020B458;

	/**
	 * 获取WDM LSP资源
	 */
	public static final int TECMDCODE_GET_AVAIL_LSPTP_BY_WDMLSP = 0x0020B734;

	/**
	 * 创建ASON波长与业务的关联关系
	 */
	public static final int TECMDCODE_WDMLSP_CREATE_RELA = 0x0020B735;

	/**
	 * 修改ASON波长与业务的关联关系
	 */
	public static final int TECMDCODE_WDMLSP_SET_RELA = 0x0020B736;

	/**
	 * 删除ASON波长与业务的关联关系
	 */
	public static final int TECMDCODE_WDMLSP_CANCEL_RELA = 0x0020B737;

	/**
	 * 波长优选路由配置
	 */
	public static final int TECMDCODE_WDMLSP_CFG_PREFROUTE = 0x0020B738;

	/**
	 * 波长优选路由删除
	 */
	public static final int TECMDCODE_WDMLSP_DEL_PREFROUTE = 0x0020B739;

	/**
	 * 刷新ASON波长优选路由
	 */
	public static final int TECMDCODE_WDM_ASON_REFRESH_LSP_PREF_ROUTE = 0x0020B73A;

	/**
	 * 获取NE软件文件信息
	 */
	public static final int TE_FTPCMD_GETNESWINFO = 0x0020C000;

	/**
	 * 获取NE数据库文件信息
	 */
	public static final int TE_FTPCMD_GETNEDBINFO = 0x0020C001;

	/**
	 * 下载NE软件到NE
	 */
	public static final int TE_FTPCMD_NESWCPYFILE = 0x0020C002;

	/**
	 * 下载NE数据库文件到NE
	 */
	public static final int TE_FTPCMD_NEDBCPYFILE = 0x0020C003;

	/**
	 * NE软件激活
	 */
	public static final int TE_FTPCMD_NESWACTIVATE = 0x0020C004;

	/**
	 * NE Database文件激活
	 */
	public static final int TE_FTPCMD_NEDBACTIVATE = 0x0020C005;

	/**
	 * NE软件回退
	 */
	public static final int TE_FTPCMD_NESWROLLBACK = 0x0020C006;

	/**
	 * NE Database回退
	 */
	public static final int TE_FTPCMD_NEDBROLLBACK = 0x0020C007;

	/**
	 * NE软件进度
	 */
	public static final int TE_FTPCMD_NESWGUAGE = 0x0020C008;

	/**
	 * NE数据库进度
	 */
	public static final int TE_FTPCMD_NEDBGUAGE = 0x0020C009;
	/**
	 * SERVER软件上报的事件
	 */
	public static final int TE_FTPCMD_SVREVENT_SW = 0x0020C00A;
	/**
	 * SERVER数据库文件上报的事件
	 */
	public static final int TE_FTPCMD_SVREVENT_DB = 0x0020C00B;
	/**
	 * 获取FTP客户端的用户名和密码
	 */
	public static final int TE_FTPCMD_GETLOGINNAMEPASSWORD = 0x0020C00C;

	/**
	 * 设置在NE的软件信息
	 */
	public static final int TE_FTPCMD_SETNESWINFO = 0x0020C00D;

	/**
	 * 设置在NE的数据库文件信息
	 */
	public static final int TE_FTPCMD_SETNEDBINFO = 0x0020C00E;
	public static final int TECMDCODE_NE_SOFTWARE_PACKAGE_LOAD = 0x0020C00F;

	/*
	 * NE软件提交完成
	 */
	public static final int TE_FTPCMD_NEEVT_NESWCOMMITEND = 0x0020C010;
	/**
	 * NE软件提交失败
	 */
	public static final int TE_FTPCMD_NEEVT_NESWCOMMITFAIL = 0x0020C011;
	/**
	 * NE提示进度
	 */
	public static final int TE_FTPCMD_NEEVT_GUAGE = 0x0020C012;
	/**
	 * NE拷贝文件完成
	 */
	public static final int TE_FTPCMD_NEEVT_CPYFILEEND = 0x0020C013;
	/**
	 * NE软件从FLASH拷贝到MEM完成
	 */
	public static final int TE_FTPCMD_NEEVT_SWCPYMEMEND = 0x0020C014;
	/**
	 * NE文件传送异常
	 */
	public static final int TE_FTPCMD_NEEVT_ABNORMAL = 0x0020C015;
	/**
	 * NE激活完成
	 */
	public static final int TE_FTPCMD_NEEVT_ACTIVATED = 0x0020C016;
	/**
	 * NE回退
	 */
	public static final int TE_FTPCMD_NEEVT_ROLLBACK = 0x0020C017;
	/**
	 * NE回退完成
	 */
	public static final int TE_FTPCMD_NEEVT_RBACKEND = 0x0020C018;
	/**
	 * 获取软件、数据库文件同步状态
	 */
	public static final int TECMDCODE_GET_SPFILES = 0x0020C019;
	/**
	 * 获取softare、patch、database、license 文件同步状态
	 */
	public static final int TECMDCODE_GET_SPDIRANDFILES = 0x0020C01A;

	/*
	 * SVR回退软件文件
	 */
	public static final int TE_FTPCMD_SVR_NESWROLLBACK = 0x0020C020;
	/**
	 * SVR回退数据库文件
	 */
	public static final int TE_FTPCMD_SVR_NEDBROLLBACK = 0x0020C021;
	/**
	 * SVR拷贝软件镜像文件
	 */
	public static final int TE_FTPCMD_SVR_NESWCPYFILE = 0x0020C022;
	/**
	 * SVR拷贝数据库文件
	 */
	public static final int TE_FTPCMD_SVR_NEDBCPYFILE = 0x0020C023;
	/**
	 * SVR激活软件文件
	 */
	public static final int TE_FTPCMD_SVR_NESWACTIVATE = 0x0020C024;
	/**
	 * SVR激活数据库文件
	 */
	public static final int TE_FTPCMD_SVR_NEDBACTIVATE = 0x0020C025;
	/**
	 * SVR执行倒换
	 */
	public static final int TE_FTPCMD_SVR_NESWAUTOSWITCH = 0x0020C026;
	/**
	 * SVR退出任务
	 */
	public static final int TE_FTPCMD_SVR_SETTASKEXIT = 0x0020C027;
	/**
	 * SVR同步备板状态
	 */
	public static final int TE_FTPCMD_SVR_SYNCSTATE = 0x0020C028;

	/**
	 * SVR通信中断
	 */
	public static final int TE_FTPCMD_SVREVT_NECOMMUBREAK = 0x0020C029;
	/**
	 * SVR通信恢复
	 */
	public static final int TE_FTPCMD_SVREVT_NECOMMURESUME = 0x0020C02A;
	/**
	 * 调度
	 */
	public static final int IMAP_SCHEDULE_OPER = 0x0020C100;
	/**
	 * 创建调度
	 */
	public static final int TECMDCODE_SCHEDULE_CREATE = 0x0020C101;
	/**
	 * 修改调度
	 */
	public static final int TECMDCODE_SCHEDULE_EDIT = 0x0020C102;
	/**
	 * 删除调度
	 */
	public static final int TECMDCODE_SCHEDULE_DELETE = 0x0020C103;
	/**
	 * 查询调度
	 */
	public static final int TECMDCODE_SCHEDULE_QUERY = 0x0020C104;
	/**
	 * 调度返回
	 */
	public static final int TECMDCODE_SCHEDULE_REPORT = 0x0020C105;
	/**
	 * 立即执行
	 */
	public static final int TECMDCODE_SCHEDULE_RUN_ATONCE = 0x0020C106;
	/**
	 * 启用调度
	 */
	public static final int TECMDCODE_SCHEDULE_ENABLE = 0x0020C107;
	/**
	 * 停用调度
	 */
	public static final int TECMDCODE_SCHEDULE_DISABLE = 0x0020C108;
	/**
	 * 调度启动FTPServer
	 */
	public static final int TECMDCODE_SCHEDULE_STARTUP = 0x0020C109;
	/**
	 * 获取板卡资源端口信息
	 */
	public static final int TECMDCODE_GET_BOARD_RES = 0x0021D8F7;
	/**
	 * 配置NE的时间同步策略
	 */
	public static final int TECMDCODE_DM_SET_SYNC_STRATEGY = 0x0020EA61;

	/**
	 * 获取NE的时间同步策略 信息
	 */
	public static final int TECMDCODE_DM_GET_SYNC_STRATEGY = 0x0020EA62;
	/**
	 * 获取要求同步的NE 信息
	 */
	public static final int TECMDCODE_DM_GET_NE_SYNC_WARNING = 0x0020EA63;
	/**
	 * 获取Mulitiplex section恢复模式信息
	 */
	public static final int TECMDCODE_GET_MULTI_CLOCK_RESTORE = 0x0020EA64;
	/**
	 * 获取Mulitiplex section恢复模式,WTR GUARD TIME
	 */
	public static final int TECMDCODE_QUERY_MULTI_CLOCK_RESTORE = 0x0020EA65;
	/**
	 * 设置Mulitiplex section恢复模式,WTR GUARD TIME
	 */
	public static final int TECMDCODE_SET_MULTI_CLOCK_RESTORE = 0x0020EA66;
	/**
	 * 获取0级同步卡质量等级信息
	 */
	public static final int TECMDCODE_GET_MULTI_CLOCK_ZEROLEVELQUALITY = 0x0020EA67;
	/**
	 * 获取0级同步卡质量等级信息,强制等级
	 */
	public static final int TECMDCODE_QUERY_MULTI_CLOCK_ZEROLEVELQUALITY = 0x0020EA68;
	/**
	 * 设置0级同步卡质量等级信息
	 */
	public static final int TECMDCODE_SET_MULTI_CLOCK_ZEROLEVELQUALITY = 0x0020EA69;
	/**
	 * 获取时钟跟踪源梯形图信息
	 */
	public static final int TECMDCODE_GET_MULTI_CLOCK_OUTPUT = 0x0020EA6A;
	/**
	 * 获取时钟同步状态
	 */
	public static final int TECMDCODE_QUERY_MULTI_CLOCK_SYNSTATE = 0x0020EA6B;
	/**
	 * 设置时钟跟踪源
	 */
	public static final int TECMDCODE_SET_MULTI_CLOCK_OUTPUT = 0x0020EA6C;
	/**
	 * 启动PRBS测试
	 */
	public static final int TECMDCODE_STARTPRBSTEST = 0x0020EA6D;
	/**
	 * 停止PRBS测试
	 */
	public static final int TECMDCODE_STOPPRBSTEST = 0x0020EA6E;
	/**
	 * 获取PRBS测试结果
	 */
	public static final int TECMDCODE_GETPRBSRESULT = 0x0020EA6F;
	/**
	 * 查询prbstest表信息
	 */
	public static final int TECMDCODE_QUERYPRBSRESULT = 0x0020EA70;
	/**
	 * 上报PRBS测试结果
	 */
	public static final int TECMDCODE_REPORTPRBSDATA = 0x0020EA71;
	/**
	 * 获取端口资源信息
	 */
	public static final int TECMDCODE_GET_PORTRESOURCEINFO = 0x0020EA72;
	/**
	 * 获取可用波段的范围
	 */
	public static final int TECMDCODE_GETAVAILBELERES = 0x0020EA73;
	/**
	 * 添加波段配置
	 */
	public static final int TECMDCODE_ADDWAVECTRLMAP = 0x0020EA74;
	/**
	 * 删除波段配置
	 */
	public static final int TECMDCODE_DELWAVECTRLMAP = 0x0020EA75;
	/**
	 * 获取波段配置
	 */
	public static final int TECMDCODE_GETWAVECTRLMAP = 0x0020EA76;
	/**
	 * 查询波段表
	 */
	public static final int TECMDCODE_QUERWAVECTRLMAP = 0x0020EA77;
	/**
	 * 计算波段配置
	 */
	public static final int TECMDCODE_COUNTWAVECTRLMAP = 0x0020EA78;
	/**
	 * 应用波段配置
	 */
	public static final int TECMDCODE_APPLYWAVECTRLMAP = 0x0020EA79;
	/**
	 * 获取板资源列表信息
	 */
	public static final int TECMDCODE_GET_BOARD_LIST_RES = 0x0020EA7E;
	/**
	 * 查询端口组
	 */
	public static final int TE_QUERY_PORT_GROUP = 0x0020EE74;
	/**
	 * 查询端口组端口
	 */
	public static final int TE_QUERY_PORT_GROUP_PORT = 0x0020EE75;
	/**
	 * 删除端口组
	 */
	public static final int TE_DELETE_PORT_GROUP = 0x0020EE76;
	/**
	 * 应用端口组
	 */
	public static final int TE_APPLY_PORT_GROUP = 0x0020EE77;
	/**
	 * 创建端口组
	 */
	public static final int TE_CREATE_PORT_GROUP = 0x0020EE78;
	/**
	 * 配置端口组
	 */
	public static final int TE_CONFIG_PORT_GROUP = 0x0020EE79;
	/**
	 * 查询MST参数
	 */
	public static final int TE_QUERY_MST_PARAMETER = 0x0020EE7A;
	/**
	 * 查询桥参数
	 */
	public static final int TE_QUERY_BRIDGE_PARAMETER = 0x0020EE7B;
	/**
	 * 配置桥参数
	 */
	public static final int TE_APPLY_BRIDGE_PARAMETER = 0x0020EE7C;
	/**
	 * 查询桥端口参数
	 */
	public static final int TE_QUERY_BRIDGE_PORT_PARAMETER = 0x0020EE7D;
	/**
	 * 配置桥端口参数
	 */
	public static final int TE_APPLY_BRIDGE_PORT_PARAMETER = 0x0020EE7E;
	/**
	 * 查询CIST和MSTI参数
	 */
	public static final int TE_QUERY_CIST_MSTI_PARAMETER = 0x0020EE7F;
	/**
	 * 查询CIST和MSTI端口参数
	 */
	public static final int TE_QUERY_CIST_MSTI_PARAMETER_PORT = 0x0020EE80;
	/**
	 * 配置CIST和MSTI参数
	 */
	public static final int TE_APPLY_CIST_MSTI_PARAMETER = 0x0020EE81;
	/**
	 * 查询CIST实例参数
	 */
	public static final int TE_QUERY_CIST_RUNNING_INFO = 0x0020EE82;
	/**
	 * 查询CIST实例端口参数
	 */
	public static final int TE_QUERY_CIST_RUNNING_INFO_PORT = 0x0020EE83;
	/**
	 * 查询MSTP实例信息
	 */
	public static final int TE_QUERY_MSTI_RUNNING_INFO = 0x0020EE85;
	/**
	 * 查询MSTP实例端口信息
	 */
	public static final int TE_QUERY_MSTI_RUNNING_INFO_PORT = 0x0020EE86;
	/**
	 * 打印RMON历史组
	 */
	public static final int TECMDCODE_RMON_HISTORYGROUP_PRINT = 0x0021FF51;
	/**
	 * 执行调试命令
	 */
	public static final int TECMDCODE_DEBUG_TEST_CMD = 0x0021FFFE;
	/**
	 * 执行调试命令
	 */
	public static final int TECMDCODE_DEBUG_COMMAND = 0x0021FFFF;
	/**
	 * 查询可用的端口资源
	 */
	public static final int TE_QUERY_AVAILABLE_PORT_RESOURCE = 0x002114A0;
	/**
	 * 查询地址解析信息
	 */
	public static final int TE_QUERY_ADDRESS_PARSE = 0x002114A1;
	/**
	 * 创建地址解析
	 */
	public static final int TE_CREATE_ADDRESS_PARSE = 0x002114A2;
	/**
	 * 删除地址解析
	 */
	public static final int TE_DELETE_ADDRESS_PARSE = 0x002114A3;
	/**
	 * 清除地址解析表
	 */
	public static final int TE_CLEAR_ADDRESS_PARSE = 0x002114A4;
	/**
	 * 查询ISIS下层端口
	 */
	public static final int TE_QUERY_ISIS_PORT_LOWER = 0x002114A5;
	/**
	 * 设置OSPF端口
	 */
	public static final int TECMDCODE_COMMU_SET_OSPF_PORT = 0x002140A9;
	/**
	 * 获取OSPF端口
	 */
	public static final int TECMDCODE_COMMU_GET_OSPF_PORT = 0x002140AA;
	/**
	 * 查询DS节点
	 */
	public static final int TECMDCODE_DS_QUERY_NEINFO = 0x00222000;
	/**
	 * 查询WDM单板信息
	 */
	public static final int TECMDCODE_QUERY_WDM_SHELF = 0x00222001;
	/**
	 * 查询控制单板信息
	 */
	public static final int TECMDCODE_CHECK_SCC_BOARD = 0x00222002;
	/**
	 * 墙板控制变化
	 */
	public static final int TECMDCODE_CHANGE_SHELF_CONTROLONE = 0x00222003;

	public static final int TECMDCODE_DS_GET_DEVID_BYPHYID = 0x00222004;

	public static final int TECMD_GET_CPPFMTHR_CTLCHANNEL = 0x00222005;

	/**
	 * 刷新OXC链路资源
	 */
	public static final int TE_Q_CMD_REFESH_OXC = 0x00212006;

	/**
	 * 获取窄带信号低频和高频信息
	 */
	public static final int TECMDCODE_GET_ANALYZESPECTRUM_GRAPH = 0x002242CB;

	/**
	 * 重新读取静态数据
	 */
	public static final int TECMDCODE_RELOAD_STATIC_DATA = 0x00227000;
	/**
	 * 设备可靠事件
	 */
	public static final int TECMDCODE_RELIABLE_EVENT = 0x00227001;
	/**
	 * 查询设备所属nemgr
	 */
	public static final int TECMDCODE_GET_DEVOWNER = 0x00227002;
	/**
	 * 查询nemgr支持的设备
	 */
	public static final int TECMDCODE_GET_NEMGR_SUPPORT_DEV_TYPE = 0x00227003;
	/**
	 * 通知nemgr 状态或异常
	 */
	public static final int TECMDCODE_NOTIFY_NEMGR_STATE = 0x00227004;
	/**
	 * 查询设备实例信息
	 */
	public static final int TECMDCODE_GET_DEV_INST = 0x00227005;
	/**
	 * 网络传递请求消息
	 */
	public static final int TECMDCODE_NETRANS_IN = 0x00227006;
}
