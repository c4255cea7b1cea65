package com.huawei.nglct.consts;

/**
 * [类功能说明]:错误码常量定义
 */
public class TEErrorCode
{
    /**
     * 相对位置和实际位置不一致
     */
    public static final int TE_ERR_PRTRELA_OF_PRTSN_CHANGE = 0x41012192;
    /**
     * 不能下载预配置数据
     */
    public static final int TE_ERR_CANNOT_DOWNLOAD_PRENEDATA = 0x41012193;
    /**
     * 不能初始化预配置数据
     */
    public static final int TE_ERR_CANNOT_INIT_PRENEDATA = 0x41012194;
    /**
     * 网元不支持获取制造信息
     */
    public static final int TE_ERR_NE_NOSUPPORT_MANUINFO = 0x41012195;
    /**
     * 配置名为空
     */
    public static final int TE_ERR_CFG_NAME_NULL = 0x41012196;
    /**
     * 配置名超过了最大长度
     */
    public static final int TE_ERR_CFG_NAME_TOOLONG = 0x41012197;
    /**
     * 重名
     */
    public static final int TE_ERR_CFG_REPEATED_NAME = 0x41012198;
    /**
     * 设备不存在
     */
    public static final int TE_ERR_CFG_EQUIPMENT_NOT_EXIST = 0x41012199;
    /**
     * 扩展框已经存在
     */
    public static final int TE_ERR_CFG_EXBOX_EXSIT = 0x4101219A;
    /**
     * WDM SNCP网元不一致
     */
    public static final int TE_ERR_CFG_WDM_SNCP_NMNEDIFFER = 0x4101219B;
    /**
     * 单板已被占用
     */
    public static final int TE_ERR_CFG_NAWDM_OCCE_BD_OCCUPY = 0x4103219C;
    /**
     * OXC在网元上不存在
     */
    public static final int TE_ERR_CFG_WDM_OXC_NOTEXISTONNE = 0x4101219C;
    /**
     * 端口存在多条链路
     */
    public static final int TE_ERR_1MORE_PORTLINK = 0x4101219D;
    /**
     * T2KPUB服务启动未完成
     */
    public static final int TE_T2KPUBSVR_STARTUP_NOFINISH = 0x4103219D;
    /**
     * VPIVCI已经被使用，不能分配
     */
    public static final int TE_ERR_ATM_PORTVPIVCI_USED1 = 0x4101219E;
    /**
     * VPIVCI已经被使用，不能分配
     */
    public static final int TE_ERR_ATM_PORTVPIVCI_USED2 = 0x4101219F;

    /**
     * 业务未找到
     */
    public static final int TE_ERR_SERV_NOFOUND = 0x410121A0;
    /**
     * ATM业务已被占用
     */
    public static final int TE_ERR_ATMSERV_OCCUPY = 0x410121A1;
    /**
     * 模块接口未找到
     */
    public static final int TE_ERR_MODULE_IF_NOT_FOUND = 0x410121A2;
    /**
     * 切换方式不一致
     */
    public static final int TE_ERR_CFG_OWPG_SWITCHMODE_INCONSISTENT = 0x410121A3;
    /**
     * 切换时间不一致
     */
    public static final int TE_ERR_CFG_OWPG_SWITCHTIME_INCONSISTENT = 0x410121A4;
    /**
     * 切换路径不一致
     */
    public static final int TE_ERR_CFG_OWPG_SWITCHPATH_INCONSISTENT = 0x410121A5;
    /**
     * TTP类型错误
     */
    public static final int TE_ERR_WRONG_TTP_TYPE = 0x410121A6;
    /**
     * 获取端口属性时端口数目错误
     */
    public static final int TE_ERR_GET_ATTR_PORT_SIZE_ERR = 0x410121A7;
    /**
     * VPIVCI数目超出
     */
    public static final int TE_ERR_NUMVPIVCI_EXCEED = 0x410121A8;
    /**
     * IPPTN ATM OAM段配置
     */
    public static final int TE_FUNC_CFG_IPPTN_ATMOAM_SEG = 0x410121A9;
    /**
     * IPPTN ATM OAM CC配置
     */
    public static final int TE_FUNC_CFG_IPPTN_ATMOAM_CC = 0x410121AA;
    /**
     * IPPTN ATM OAM环回配置
     */
    public static final int TE_FUNC_CFG_IPPTN_ATMOAM_LP = 0x410121AB;
    /**
     * IPPTN ATM OAM LLID配置
     */
    public static final int TE_FUNC_CFG_IPPTN_ATMOAM_LLID = 0x410121AC;
    /**
     * 槽位已被CES使用
     */
    public static final int TE_ERR_SLOT_USED_BY_CES = 0x410121AD;
    /**
     * PTN CES的ID不一致
     */
    public static final int TE_ERR_PTNCES_ID_NOT_CONSIST = 0x410121AE;
    /**
     * PTN CES的名称不一致
     */
    public static final int TE_ERR_PTNCES_NAME_NOT_CONSIST = 0x410121AF;
    /**
     * PTN CES的类型不一致
     */
    public static final int TE_ERR_PTNCES_TYPE_NOT_CONSIST = 0x410121B0;
    /**
     * PTN CES的组成不一致
     */
    public static final int TE_ERR_PTNCES_COMP_NOT_CONSIST = 0x410121B1;
    /**
     * PTN CES激活状态不一致
     */
    public static final int TE_ERR_PTNCES_ACTIVE_NOT_CONSIST = 0x410121B2;
    /**
     * PTN CES的PW ID不一致
     */
    public static final int TE_ERR_PTNCES_PWID_NOT_CONSIST = 0x410121B3;
    /**
     * PTN CES的扩展PW ID不一致
     */
    public static final int TE_ERR_PTNCES_PWIDEX_NOT_CONSIST = 0x410121B4;
    /**
     * PTN CES的链路列表不一致
     */
    public static final int TE_ERR_PTNCES_LINKLIST_NOT_CONSIST = 0x410121B5;
    /**
     * PW已被POLYLOAD使用
     */
    public static final int PW_USED_BY_POLYLOAD = 0x410121B6;
    /**
     * SP构建MPLS TTP出错
     */
    public static final int TE_ERR_IPPTN_SP_BUILDMPLSTTP = 0x410121B7;
    /**
     * MP构建MPLS TTP出错
     */
    public static final int TE_ERR_IPPTN_MP_BUILDMPLSTTP = 0x410121B8;
    /**
     * IPPTN接口错误
     */
    public static final int TE_ERR_IPPTN_IF_ERROR = 0x410121B9;
    /**
     * 隧道入标签与其他隧道重复
     */
    public static final int TE_ERROR_TUNNEL_INLABEL_DUPLICATE_WITHTUNNEL = 0x410121BA;
    /**
     * 标签非法
     */
    public static final int TE_ERROR_TUNNEL_LABEL_INLEGAL = 0x410121BB;
    /**
     * 隧道端口属性非法
     */
    public static final int TE_ERROR_TUNNEL_PORT_ATTRIB_INLEGAL = 0x410121BC;
    /**
     * EVP容器不存在
     */
    public static final int TE_ERR_EVP_CONTAINER_NOT_EXIST = 0x410121BD;
    /**
     * EVP不存在
     */
    public static final int TE_ERR_EVP_NOT_EXIST = 0x410121BE;
    /**
     * EVP端口类型不一致
     */
    public static final int TE_ERR_EVP_PORT_TYPE_DIFF = 0x410121BF;
    /**
     * EVP端口参数不一致
     */
    public static final int TE_ERR_EVP_PORT_PARA_DIFF = 0x410121C0;
    /**
     * EVP端口数目不一致
     */
    public static final int TE_ERR_EVP_PORT_NUM_DIFF = 0x410121C1;
    /**
     * EVP端口已存在
     */
    public static final int TE_ERR_EVP_PORT_EXIT = 0x410121C2;
    /**
     * GER隧道ID已存在
     */
    public static final int TE_ERR_GER_TNL_IDEXIST = 0x410121C3;
    /**
     * 端口类型与隧道端口不匹配
     */
    public static final int TE_ERR_GER_TNL_PORT_TYPE = 0x410121C4;
    /**
     * 隧道端口的端口容器不存在
     */
    public static final int TE_ERR_GER_TNL_CONTAINER_NOT_EXIST = 0x410121C5;
    /**
     * IP隧道ID已存在
     */
    public static final int TE_ERR_IP_TNL_IDEXIST = 0x410121C6;
    /**
     * 端口类型与隧道端口不匹配
     */
    public static final int TE_ERR_IP_TNL_PORT_TYPE = 0x410121C7;
    /**
     * 隧道端口的端口容器不存在
     */
    public static final int TE_ERR_IP_TNL_CONTAINER_NOT_EXIST = 0x410121C8;
    /**
     * 隧道已被APS使用
     */
    public static final int TE_ERROR_TUNNEL_USEBYAPS = 0x410121C9;
    /**
     * 获取的模块物理接口为空
     */
    public static final int TE_ERR_GET_NULL_MODULE_PIF = 0x410121CA;
    public static final int TE_ERR_CREATE_CES_FAIL = 0x410121CB;
    public static final int TE_ERR_CREATE_CES_PW_FAIL = 0x410121CC;
    public static final int TE_ERR_PTN_CES_SETNAME_FAIL = 0x410121CD;
    public static final int TE_ERR_PTN_CES_DEL_FAIL = 0x410121CE;
    public static final int TE_ERR_PTN_CES_ADD_PW_FAIL = 0x410121CF;
    public static final int TE_ERR_PTN_CES_SRC_RES_USED = 0x410121D0;
    public static final int TE_ERR_PTN_CES_SNK_RES_USED = 0x410121D1;
    public static final int TE_ERR_PTN_CES_TUNNEL_NULL = 0x410121D2;
    /**
     * PTN CES不一致
     */
    public static final int TE_ERR_PTN_CES_NOT_CONSIST = 0x410121D3;
    /**
     * 仅支持单向隧道
     */
    public static final int TE_ERROR_TUNNEL_SUPPORT_UNI_TUNNEL_ONLY = 0x410121D4;
    /**
     * 隧道入口参数非法
     */
    public static final int TE_ERROR_TUNNEL_INGRESS_PARA_INVALID = 0x410121D5;
    /**
     * 隧道出口参数非法
     */
    public static final int TE_ERROR_TUNNEL_EGRES_PARA_INVALID = 0x410121D6;
    /**
     * 隧道的位置参数未知
     */
    public static final int TE_ERROR_TUNNEL_POSITION_PARAM_UNKNOWN = 0x410121D7;
    /**
     * 隧道已被伪线使用
     */
    public static final int TE_ERROR_TUNNEL_USEBYPW = 0x410121D8;
    /**
     * PTN端口模块未加载
     */
    public static final int TE_ERROR_TUNNEL_PTNPORTMODULE_NOTLOAD = 0x410121D9;
    /**
     * 模块端口未找到
     */
    public static final int TE_ERR_MODULE_PORT_NOT_FOUND = 0x410121DA;
    /**
     * MPLS隧道节点ID重复
     */
    public static final int TE_ERROR_MPLSTUNNEL_NODEID_DUPLICATE = 0x410121DB;
    /**
     * RSVPTUNNEL信息不一致
     */
    public static final int RSVPTUNNEL_INFO_NOT_CONSIST = 0x410121DC;
    public static final int TE_ERR_CREATE_PW = 0x410121DD;
    public static final int TE_ERR_ID_CES_INVALID = 0x410121DE;
    /**
     * 获取的伪线为空
     */
    public static final int TE_ERR_PTN_CES_GET_NULLPW = 0x410121DF;
    /**
     * 查询的伪线为空
     */
    public static final int TE_ERR_PTN_QUE_PW_EMPTY = 0x410121E0;
    /**
     * MPLS隧道不能被删除
     */
    public static final int TE_ERROR_MPLSTUNNEL_NOTBEDELETE = 0x410121E1;
    /**
     * 获取PTN端口接口失败
     */
    public static final int TE_ERR_PTN_PORT_INTERFACE_FAIL = 0x410121E2;
    /**
     * 获取PTN隧道接口失败
     */
    public static final int TE_ERR_PTN_TUNNEL_INTERFACE_FAIL = 0x410121E3;
    /**
     * ATM链路不一致
     */
    public static final int TE_ERR_PTN_ATMLINK_INCONSISTENT = 0x410121E4;
    /**
     * ATM业务不一致
     */
    public static final int TE_ERR_PTN_ATMSERV_INCONSISTENT = 0x410121E5;

    /**
     * 端口不一致
     */
    public static final int TE_ERR_PORT_DIFF = 0x410121E6;
    /**
     * E-LAN不一致
     */
    public static final int TE_ERR_PTN_ELAN_NOT_CONSIST = 0x410121E7;
    /**
     * CES字节数不一致
     */
    public static final int TE_ERR_PTN_CES_NOT_CONSIST_SIZE = 0x410121E8;
    /**
     * CES名字不一致
     */
    public static final int TE_ERR_PTN_CES_NOT_CONSIST_NAME = 0x410121E9;
    /**
     * ATM IMA中继属性不一致
     */
    public static final int TE_ERR_ATM_IMA_TRUNK_ATTR_DIFF = 0x410121EA;
    /**
     * ETREE不一致
     */
    public static final int ETREEINFO_NOT_CONSIST = 0x410121EB;
    public static final int TE_ERR_CFG_CHANGE_NEVERSION = 0x410321EB;
    /**
     * ATM链路在同一端口上
     */
    public static final int TE_ERR_PTN_ATMLINK_IN_ONEPORT = 0x410121EC;
    /**
     * ATM业务多于一条PW
     */
    public static final int TE_ERR_PTN_ATMSERV_ONEMOREPW = 0x410121ED;
    /**
     * QINQ类型不一致
     */
    public static final int TE_ERR_ETH_QINQTYPE_DIFF = 0x410121EE;
    /**
     * OXC不是边缘点
     */
    public static final int TE_ERR_CFG_WDM_OXC_NOT_EDGEPOINT = 0x410121EF;
    /**
     * PW不存在
     */
    public static final int PW_NOT_EXIST = 0x410121F0;
    /**
     * 隧道标签非法
     */
    public static final int TE_ERROR_TUNNEL_LABEL_ILLEAGAL = 0x410121F1;
    /**
     * 单板MAC地址不一致
     */
    public static final int TE_ERR_CFG_ETHER_BD_MAC_DIFF = 0x410121F2;
    /**
     * PTN PW不存在
     */
    public static final int TE_ERR_PTN_PW_NOT_EXIST = 0x410121F3;
    /**
     * PTNQINQ链路不存在
     */
    public static final int TE_ERR_PTNQINQLNK_ID_NOT_EXIST = 0x410121F4;
    /**
     * 端口类型错误
     */
    public static final int TE_ERR_PTNQINQLNK_PORT_TYPE = 0x410121F5;
    /**
     * PTNQINQ链路id已经存在
     */
    public static final int TE_ERR_PTNQINQLNK_ID_EXIST = 0x410121F6;
    /**
     * 标签已被使用
     */
    public static final int TE_ERR_PTNQINQLNK_TAG_USED = 0x410121F7;
    /**
     * PTNQINQ链路被业务使用
     */
    public static final int TE_ERR_PTNQINQLNK_USED_BY_SERV = 0x410121F8;
    /**
     * PTN QINQ链路不一致
     */
    public static final int TE_ERR_PTN_QINQLNK_NOTCONSIST = 0x410121F9;
    /**
     * IGMP丢弃参数不一致
     */
    public static final int TE_ERR_CFG_ETHER_IGMP_DISCARD_DIFF = 0x410121FA;
    /**
     * LPT WTR时间不一致
     */
    public static final int TE_ERR_CFG_ETHER_BD_LPT_WTR_TIME_DIFF = 0x410121FB;
    /**
     * 保护组不一致
     */
    public static final int TE_ERR_CFG_PGDIFFER = 0x410121FC;
    /**
     * 以太网连接Ping超时
     */
    public static final int TE_ERROR_ETH_CONNECTION_PING_TIMEOUT = 0x410121FD;
    /**
     * OSC资源已经创建了
     */
    public static final int TE_ERR_EXEC_OSCRES_ALREADY_EXSIT = 0x410321FE;
    /**
     * 链路两端端口的TUG结构不一致
     */
    public static final int TE_ERR_TUG_DIFF = 0x410121FE;
    /**
     * OSC资源不存在
     */
    public static final int TE_ERR_OSCRES_NOT_EXSIT = 0x410321FF;
    /**
     * L3VPN索引空间已满！
     */
    public static final int TE_ERR_L3VPN_INDEX_SPACE_FULL = 0x410121FF;
    /**
     * 链路配置ERR基值
     */
    public static final int TE_CFG_LINK_ERR_BASE = 0x41012200;
    /**
     * 链路配置时，传递的链路名称为null
     */
    public static final int TE_ERR_CFG_LINK_NAME_NULL = 0x41012201;
    /**
     * 链路配置时，传递的链路名称过长
     */
    public static final int TE_ERR_CFG_LINK_NAME_TOOLONG = 0x41012202;
    /**
     * 链路配置时，传递的描述信息memo过长
     */
    public static final int TE_ERR_CFG_LINK_MEMO_TOOLONG = 0x41012203;
    /**
     * 链路配置时，存在同名链路
     */
    public static final int TE_ERR_CFG_LINK_REPEATED_NAME = 0x41012204;
    /**
     * 链路配置时，获取端点ID失败
     */
    public static final int TE_ERR_CFG_LINK_GETPOINTID_FAILURE = 0x41012205;
    /**
     * 链路配置时，ComID重复
     */
    public static final int TE_ERR_CFG_LINK_REPEATED_COMID = 0x41012206;
    /**
     * 以太网连接Ping超时
     */
    public static final int TE_ERR_ETH_CONNECTION_PING_TIMEOUT = 0x41032207;
    public static final int TE_ERR_L3VPN_VRF_IN_LABEL_EXIST = 0x41012207;
    public static final int TE_ERR_L3VPN_UNI_NOTEXIST = 0x41012208;
    public static final int TE_ERR_L3VPN_NNI_NOTEXIST = 0x41012209;
    public static final int TE_ERR_L3VPN_VRF_NOTEXIST = 0x4101220A;
    public static final int TE_ERR_L3VPN_ROUTE_EXACTLY_EXIST = 0x4101220B;
    public static final int TE_ERR_L3VPN_ROUTE_DSTIP_EXIST = 0x4101220C;
    public static final int TE_ERR_L3VPN_ROUTE_NOTEXIST = 0x4101220D;
    public static final int TE_ERR_L3VPN_VRF_EXIST = 0x4101220E;
    /**
     * NAWDM SCC保护一致性校验失败
     */
    public static final int TE_ERR_NAWDMSCCPROT_CONSISTVERIFY = 0x4101220F;
    /**
     * PTN路径数超过License限制
     */
    public static final int TE_ERR_NET_PTNTRAIL_OVERFLOW_LICENSE = 0x41012210;
    /**
     * VRF的入标签非法
     */
    public static final int TE_ERR_L3VPN_VRF_INLABEL_INVALID = 0x41012211;
    /**
     * 子框不支持
     */
    public static final int TE_ERR_SUBRACK_NOTSUPPORT = 0x41032212;
    /**
     * 子框id错误
     */
    public static final int TE_ERR_SUBRACK_ID_INVALID = 0x41032213;
    /**
     * 子框id已存在
     */
    public static final int TE_ERR_SUBRACK_ID_ALREADEXIST = 0x41032214;
    /**
     * 子框类型错误
     */
    public static final int TE_ERR_SUBRACK_TYPE_INVALID = 0x41032215;
    /**
     * OAM相应维护域下维护集已经存在
     */
    public static final int TE_ERR_ETH_OAM_MA_EXIST_IN_MD = 0x41032216;
    /**
     * 维护集下维护点已经存在
     */
    public static final int TE_ERR_ETH_OAM_MP_EXIST_IN_MA = 0x41032217;
    /**
     * 入标签重复
     */
    public static final int TE_ERROR_TUNNEL_INLABEL_REPEAT = 0x41032218;
    /**
     * 出标签和下一跳组合重复
     */
    public static final int TE_ERROR_TUNNEL_OUTLABEL_NEXTHOP_REPEAT = 0x41032219;
    /**
     * 隧道索引溢出
     */
    public static final int TE_ERROR_TUNNEL_INDEX_OVERFLOW = 0x4103221A;
    /**
     * 子框不一致
     */
    public static final int TE_ERR_CFG_SUBRACK_DIFFENCE = 0x4103221B;
    /**
     * ALC链路ESC不连续
     */
    public static final int TE_ERR_ALC_CHAIN_ESCNOTCONTINUOUS = 0x4101221C;
    /**
     * L3VPN VRF索引分配失败
     */
    public static final int TE_ERR_L3VPN_VRF_INDEX_ALLOC_ERR = 0x4101221D;
    /**
     * L3VPN PW索引分配失败
     */
    public static final int TE_ERR_L3VPN_PW_INDEX_ALLOC_ERR = 0x4101221E;
    /**
     * L3VPN静态MPLS隧道索引分配失败
     */
    public static final int TE_ERR_L3VPN_MPLS_STATIC_INDEX_ALLOC_ERR = 0x4101221F;
    /**
     * L3VPN动态MPLS隧道索引分配失败
     */
    public static final int TE_ERR_L3VPN_MPLS_DYAMIC_INDEX_ALLOC_ERR = 0x41012220;
    /**
     * L3VPN IP隧道索引分配失败
     */
    public static final int TE_ERR_L3VPN_IPTNL_INDEX_ALLOC_ERR = 0x41012221;
    /**
     * L3VPN GRE隧道索引分配失败
     */
    public static final int TE_ERR_L3VPN_GRETNL_INDEX_ALLOC_ERR = 0x41012222;
    /**
     * L3VPN ATM索引分配失败
     */
    public static final int TE_ERR_L3VPN_ATM_INDEX_ALLOC_ERR = 0x41012223;
    /**
     * L3VPN CES索引分配失败
     */
    public static final int TE_ERR_L3VPN_CES_INDEX_ALLOC_ERR = 0x41012224;
    /**
     * L3VPN QINQ索引分配失败
     */
    public static final int TE_ERR_L3VPN_QINQ_INDEX_ALLOC_ERR = 0x41012225;
    /**
     * L3VPN ELINE索引分配失败
     */
    public static final int TE_ERR_L3VPN_ELINE_INDEX_ALLOC_ERR = 0x41012226;
    /**
     * L3VPN ELAN索引分配失败
     */
    public static final int TE_ERR_L3VPN_ELAN_INDEX_ALLOC_ERR = 0x41012227;
    /**
     * L3VPN EAGGR索引分配失败
     */
    public static final int TE_ERR_L3VPN_EAGGR_INDEX_ALLOC_ERR = 0x41012228;
    /**
     * ALC节点ESC不连续
     */
    public static final int TE_ERR_ALC_NODE_ESCNOTCONTINUOUS = 0x41012229;
    /**
     * 路径已被1+1 MSP使用
     */
    public static final int TE_ERR_PATH_USED_BY_1J1MSP = 0x4101222A;
    /**
     * PTN隧道带宽错误
     */
    public static final int TE_ERROR_PTN_TUNNEL_BANDWIDTH_ERR = 0x4101222B;
    /**
     * STG最低同步源质量等级不一致
     */
    public static final int TE_ERR_CFG_STG_LOWEST_SYNSRC_QUA_DIFF = 0x4101222C;
    /**
     * ARP不一致
     */
    public static final int TE_ERR_ONEOFARP_NOTCONSISTENT = 0x4103222D;
    /**
     * 不能删除MD
     */
    public static final int TE_ERR_ETH_CANNOT_DEL_MD = 0x4103222E;
    /**
     * 不能删除MA
     */
    public static final int TE_ERR_ETH_CANNOT_DEL_MA = 0x4103222F;
    /**
     * IP隧道数据不同步
     */
    public static final int TE_ERROR_IPTUNNEL_DATA_ASYNCHRON = 0x41032230;
    /**
     * 单板LCAS属性不一致
     */
    public static final int TE_ERR_ETH_BDLCASATTR_DIFF = 0x41032231;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_SLOT_INVALID = 0x41032232;
    public static final int TE_ERR_CFG_WDM_EXC_XCS_NOTEXIST = 0x41032233;
    /**
     * 没有默认安装的CP
     */
    public static final int TE_ERR_HAVE_NOT_DEFAULT_INSTALL_CP = 0x41032234;
    /**
     * 模板名重复
     */
    public static final int TE_ERR_TEMPLATENAME_REPEAT = 0x41032235;
    /**
     * ARP表项已存在
     */
    public static final int TE_ERR_ETH_ARPITEM_EXIST = 0x41032236;
    /**
     * 子框名称重复
     */
    public static final int TE_ERR_CFG_SUBRACK_NAME_REPEAT = 0x41032237;
    /**
     * 板级配置ERR基值
     */
    public static final int TE_CFG_BOARD_ERR_BASE = 0x41012300;
    /**
     * CP类型配置不正确
     */
    public static final int TE_ERR_CFG_INVALID_CPTYPE = 0x41012301;
    /**
     * CP不在该槽位
     */
    public static final int TE_ERR_CFG_CP_NOT_INTHISSLOT = 0x41012302;
    /**
     * CP槽位已被占用
     */
    public static final int TE_ERR_CFG_CPSLOT_OCCUPIED = 0x41012303;
    /**
     * 添加CP MO失败
     */
    public static final int TE_ERR_CFG_ADD_CPMO_FAILURE = 0x41012304;
    /**
     * CP已被路径使用
     */
    public static final int TE_ERR_CP_USE_BY_TRAIL = 0x41012305;
    /**
     * TTP不存在
     */
    public static final int TE_ERR_TTP_NOT_EXIST = 0x41012306;
    /**
     * 交叉板未安装
     */
    public static final int TE_ERR_XCBOARD_NOT_INSTALL = 0x41012307;
    /**
     * CP存在相关交叉
     */
    public static final int TE_ERR_CP_HAVE_RELATEDXCs = 0x41012308;
    /**
     * CP已被光纤使用
     */
    public static final int TE_ERR_CP_USE_BY_FIBER = 0x41012309;
    /**
     * 单板被1:N保护组使用
     */
    public static final int TE_ERR_CFG_BD_USED_BY_1TONPG = 0x4101230A;
    /**
     * 时钟板未安装
     */
    public static final int TE_ERR_STGBOARD_NOT_INSTALL = 0x4101230B;
    /**
     * 不能删除唯一的交叉时钟板
     */
    public static final int TE_ERR_CFG_DEL_ONLYONE_XCSTG = 0x4101230C;
    /**
     * CP不在DWDM网元中
     */
    public static final int TE_ERR_CP_NOTIN_DWDMNE = 0x4101230D;
    /**
     * 交叉板不一致
     */
    public static final int TE_ERR_XCBOARD_NOT_SAME = 0x4101230E;
    /**
     * CP存在相关光波长保护组
     */
    public static final int TE_ERR_CP_HAVE_RELATEDOWPG = 0x4101230F;
    /**
     * 转换CP类型失败
     */
    public static final int TE_ERR_CFG_FIALURE_CONVERTCPTYPE = 0x41012310;
    /**
     * 没有可升级的交叉板
     */
    public static final int TE_ERR_NO_XCBD_UPGRADE = 0x41012311;
    /**
     * 交叉板不能升级
     */
    public static final int TE_ERR_XCBD_CAN_NOT_UPGRADE = 0x41012312;
    /**
     * 接口板不匹配
     */
    public static final int TE_ERR_IFBD_NOT_MATCH = 0x41012313;
    /**
     * 接口板同步检查失败
     */
    public static final int TE_ERR_IFBD_SYNCHECK = 0x41012314;
    /**
     * ATM保护组同步检查失败
     */
    public static final int TE_ERR_ATMPG_SYNCHECK = 0x41012315;
    /**
     * CP存在以太网静态路由
     */
    public static final int TE_ERR_CP_HAVE_ETHSTATICROUTE = 0x41012316;
    /**
     * 不支持单板配置
     */
    public static final int TE_ERR_NOT_SUPPORT_BOARDCONFIG = 0x41012317;
    /**
     * 两个单板的类型不同，无法进行数据拷贝
     */
    public static final int TE_ERR_COPY_BEWTEEN_NOTSAME_BDTYPE = 0x41012318;
    /**
     * 不能在同一位置移动CP
     */
    public static final int TE_ERR_CANNOTMOVE_CPS_INSAMEONE = 0x41012319;
    /**
     * CP存在IFB
     */
    public static final int TE_ERR_CP_HAVE_IFB = 0x4101231A;
    /**
     * CP全部被过滤
     */
    public static final int TE_ERR_CP_ALL_BE_FILTERED_OUT = 0x4101231B;
    /**
     * CP添加到DWDM网元不成功
     */
    public static final int TE_ERR_CP_ADD_TODWDMNE_FAILURE = 0x4101231C;
    /**
     * CP已被VNE使用
     */
    public static final int TE_ERR_CP_USEED_BY_VNE = 0x4101231D;
    /**
     * CP重命名失败
     */
    public static final int TE_ERR_CP_RENAME = 0x4101231E;
    /**
     * CP删除失败
     */
    public static final int TE_ERR_CP_DEL_FAIL = 0x4101231F;
    /**
     * CP超出范围
     */
    public static final int TE_ERR_CP_OUTOFRANGE = 0x41012320;
    /**
     * CP关联不存在
     */
    public static final int TE_ERR_CP_RELATE_NOTEXIST = 0x41012321;
    /**
     * CP不支持可添加
     */
    public static final int TE_ERR_BSCFG_CP_NOT_SUPPORT_ADDIBLE = 0x41012322;
    /**
     * CP不支持带宽
     */
    public static final int TE_ERR_CFG_CP_NOT_SUP_BW = 0x41012323;
    /**
     * CP带宽检查失败
     */
    public static final int TE_ERR_CFG_CHECK_CPBW = 0x41012324;
    /**
     * 设置CP带宽失败
     */
    public static final int TE_ERR_CFG_SET_CP_BW_FAIL = 0x41012325;
    /**
     * 预配置网元不能获取CP带宽
     */
    public static final int TE_ERR_CFG_PRECONFIG_NE_CANNOT_GET_CPBW = 0x41012326;
    /**
     * 槽位不支持该单板类型
     */
    public static final int TE_ERR_CFG_SLOT_NOT_SUPPORT_CIRCUITPACKTYPE = 0x41012327;
    /**
     * 网元离线，配置交叉板时设置CP带宽失败
     */
    public static final int TE_ERR_CFG_SET_CP_BW_FAIL_CFG_XCBD_NE_OFFLINE = 0x41012328;
    /**
     * 配置交叉板时设置CP带宽失败
     */
    public static final int TE_ERR_CFG_SET_CP_BW_FAIL_CFG_XCBD = 0x41012329;
    /**
     * SCC板未安装
     */
    public static final int TE_ERR_SCC_BOARD_NOT_INSTALL = 0x4101232A;
    /**
     * 机框与单板不匹配
     */
    public static final int TE_ERR_CFG_SHELF_BD_NOTMATCH = 0x4101232B;
    /**
     * SDH净荷对象处理失败
     */
    public static final int TE_SDH_PAYLOAD_OBJ_DEAL_FAILED = 0x4101232C;
    /**
     * 不支持只删除拷贝服务
     */
    public static final int TE_ERR_NOT_ALLOW_ONLY_DELETE_COPY_SERVERS = 0x4101232D;
    //单板配置END

    //逻辑系统配置
    /**
     * 再生段属性配置
     */
    public static final int TE_CFG_CFG_REG_ATTR = 0x410123FF;
    /**
     * 逻辑系统配置ERR基值
     */
    public static final int TE_CFG_LSRELA_ERR_BASE = 0x41012400;
    /**
     * 再生器应为NP
     */
    public static final int TE_ERR_CFG_REG_SHOULDBE_NP = 0x41012401;
    /**
     * TM应为线路
     */
    public static final int TE_ERR_CFG_TM_SHOULDBE_LINE = 0x41012402;
    /**
     * TM应为二纤
     */
    public static final int TE_ERR_CFG_TM_SHOULDBE_2F = 0x41012403;
    /**
     * STM-1不能为双向复用段保护
     */
    public static final int TE_ERR_CFG_STM1_NOTBE_BIMSP = 0x41012404;
    /**
     * 线路必须为双向
     */
    public static final int TE_ERR_CFG_LINE_MUSTBE_BIDIR = 0x41012405;
    /**
     * 线路应为NP
     */
    public static final int TE_ERR_CFG_LINE_SHOULDBE_NP = 0x41012406;
    /**
     * 四纤必须为双向复用段保护
     */
    public static final int TE_ERR_CFG_4F_MUSTBE_BIDIRMSP = 0x41012407;
    /**
     * 节点类型非法
     */
    public static final int TE_ERR_CFG_INVALID_NODETYPE = 0x41012408;
    /**
     * 单板映射属性冲突
     */
    public static final int TE_ERR_CFG_BDMAP_CONFLICT_ATTR = 0x41012409;
    /**
     * 找不到逻辑系统
     */
    public static final int TE_ERR_CFG_LS_CANNOT_FIND = 0x4101240A;
    /**
     * 只能修改TU
     */
    public static final int TE_ERR_CFG_ONLYTU_CAN_MODIFIED = 0x4101240B;
    /**
     * 添加的单板映射已存在
     */
    public static final int TE_ERR_CFG_ADDBDMAP_EXIST = 0x4101240C;
    /**
     * 删除的单板映射不存在
     */
    public static final int TE_ERR_CFG_DELBDMAP_NOT_EXIST = 0x4101240D;
    /**
     * 逻辑系统重名
     */
    public static final int TE_ERR_CFG_REPEATED_LSNAME = 0x4101240E;
    /**
     * PSN不存在
     */
    public static final int TE_ERR_PSN_NOT_EXIST = 0x4101240F;
    /**
     * 逻辑系统不一致
     */
    public static final int TE_ERR_LOGICSYS_NOT_SAME = 0x41012410;
    /**
     * 逻辑系统数目不一致
     */
    public static final int TE_ERR_LSNUM_NOT_SAME = 0x41012411;
    /**
     * 逻辑系统不在网元中
     */
    public static final int TE_ERR_LOGICSYS_NOT_INNE = 0x41012412;
    /**
     * 找不到其他单板映射
     */
    public static final int TE_ERR_OTHER_BDMAP_NOT_FIND = 0x41012413;
    /**
     * 逻辑系统名称过长
     */
    public static final int TE_ERR_CFG_TOOLONG_LOGICSYSNAME = 0x41012414;
    /**
     * 逻辑系统描述过长
     */
    public static final int TE_ERR_CFG_TOOLONG_LOGICSYSMEMO = 0x41012415;
    /**
     * 逻辑系统存在交叉
     */
    public static final int TE_ERR_CFG_LOGICSYS_HAVE_XC = 0x41012416;
    /**
     * 不支持部分复用段保护
     */
    public static final int TE_ERR_CFG_NOT_SUPPORT_PART_MSP = 0x41012417;
    /**
     * 逻辑系统在两个段中
     */
    public static final int TE_ERR_CFG_LGC_IN_TWOSEC = 0x41012418;
    //逻辑系统END
}
