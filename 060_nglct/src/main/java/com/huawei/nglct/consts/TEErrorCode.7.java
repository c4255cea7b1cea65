package com.huawei.nglct.consts;

public class TEErrorCode
{
    
    public static final int TE_ERR_CFG_IPACTRLPORT_INCONSISTENT = 0x41012954;
    
    public static final int TE_ERR_CFG_IPARAMANSHELFID_INCONSISTENT = 0x41012955;
    
    public static final int TE_ERR_CFG_IPARAMANDB_INCONSISTENT = 0x41012956;
    
    public static final int TE_ERR_CFG_IPAENABLE_INCONSISTENT = 0x41012957;
    
    public static final int TE_ERR_CFG_IPASTARTMODE_INCONSISTENT = 0x41012958;
    
    public static final int TE_ERR_CFG_IPAOFFTIME_INCONSISTENT = 0x41012959;
    
    public static final int TE_ERR_CFG_IPAONTIME_INCONSISTENT = 0x4101295a;
    
    public static final int TE_ERR_CFG_IPATESTTIME_INCONSISTENT = 0x4101295b;
    
    public static final int TE_ERR_CFG_IPASAFECTRLSWITCH_INCONSISTENT = 0x4101295c;
    
    public static final int TE_ERR_CFG_IPA_MONPARA_DIFF = 0x4101295d;
    
    public static final int TE_ERR_TPS_INVALID_PUID = 0x4101295e;
    
    public static final int TE_ERR_CFG_1P1_GROUP_NOT_MODIFY = 0x4101295f;
    
    public static final int TE_ERR_CFG_1P1_GROUP_NOT_SWITCH = 0x41012960;
    
    public static final int TE_ERR_CFG_1P1_MODULE_NOT_LOADED = 0x41012961;
    
    public static final int TE_ERR_CFG_1P1_NE_MORE_THAN_NM = 0x41012962;
    
    public static final int TE_ERR_CFG_1P1_NM_MORE_THAN_NE = 0x41012963;
    
    public static final int TE_ERR_CFG_1P1_NM_DIFF_FROM_NE = 0x41012964;
    
    public static final int TE_ERR_CFG_1P1_CP_CANNOT_DEL = 0x41012965;
    
    public static final int TE_ERR_CFG_1P1_MO_ACEESS_FAILED = 0x41012966;
    
    //查询低阶pg数量超过
    public static final int TE_ERR_CFG_1P1_LOWORDER_GROUP_NUMBER_OVERLIMIT = 0x41012967;
    
    //OWPG数量不一致    
    public static final int TE_ERR_CFG_OWPG_NUMBER_INCONSISTENT = 0x41012968;  
    
    //BPSPG不是激活状态    
    public static final int TE_ERR_CFG_BPSPG_NOT_ACTIVED_STATUS = 0x41012969;
    
    public static final int TE_ERR_CFG_IPADELAYTIME_INCONSISTENT = 0x4101296A;
    
    public static final int TE_ERR_PORTPROTECT_CONTAINER_NOT_EXIST = 0x4101296B;
    
    public static final int TE_ERR_PORTPROTECT_NOT_FOUNT_PORTPG = 0x4101296C;
    
    public static final int TE_ERR_PORTPROTECT_SENDCMD_ERROR = 0x4101296D;
    
    public static final int TE_ERR_PORTPROTECT_NUM_NOTSAME = 0x4101296E;
    
    public static final int TE_ERR_PORTPROTECT_INCONSISTENT = 0x4101296F;
    
    public static final int TE_ERR_PORTPROTECT_ATTRIB_INCONSISTENT = 0x41012970;
    
    public static final int TE_ERR_PORTPROTECT_PGID_HAVE_EXSIT = 0x41012971;
    
    public static final int TE_ERR_PORTPROTECT_NUM_OVERLIMIT = 0x41012972;
    
    public static final int TE_ERR_PORTPROTECT_PARA_ERROR = 0x41012973;
    
    public static final int TE_ERR_PORTPROTECT_CP_USE_BY_PG = 0x41012974;
    
    public static final int TE_ERR_PORTPROTECT_PCP_IN_PG = 0x41012975;
    
    public static final int TE_ERR_BPS_CP_USE_BY_PG = 0x41012976;
    
    public static final int TE_ERR_PORTPROTECT_BANDWIDTH_MISMATCHED = 0x41012977;
    
    public static final int TE_ERR_SNCTP_NUM_NOT_SAME = 0x41012978;
    
    public static final int TEERR_EXIT_SNCTP_IN_LMSP_WORKCHAN = 0x41012979;//SNCTP已经被LMSP引用
    
    public static final int TEERR_EXIT_SNCTP_IN_LMSP_PROCHAN = 0x4101297a;//SNCTP已经被LMSP引用
    
    public static final int TEERR_EXIT_ConVC4_IN_SNCTP_WORKCHAN = 0x4101297b;//ConVC4已经被SNCTP引用
    
    public static final int TEERR_EXIT_ConVC4_IN_SNCTP_PROCHAN = 0x4101297c;//ConVC4已经被SNCTP引用
    
    public static final int TEERR_EXIT_SNCTP_IN_BOARD = 0x4101297d;//删除容器，SNCTP在容器中，不能删除    
    
    public static final int TEERR_EXIT_SRC_PAYLOAD_IN_SNCTP_PROCHAN = 0x4101297e;//SRC_PAYLOAD是否已经使用保护
    
    public static final int TEERR_EXIT_SNK_PAYLOAD_IN_SNCTP_PROCHAN = 0x4101297f;//SNK_PAYLOAD是否已经配置服务
    
    public static final int TEERR_EXIT_SRC_PAYLOAD_IN_SNCTP_WORKCHAN = 0x41012980;//SRC_PAYLOAD是否已经保护
    
    public static final int TEERR_EXIT_SNK_PAYLOAD_IN_SNCTP_WORKCHAN = 0x41012981;//SNK_PAYLOAD是否已经业务通道
    
    
    public final static int TE_ERR_SNCTP_SNCTPATTRIB_DIFFER = 0x41012982;   
    
    // 下面列举了测试命令集错误代码 0x41012A01
    public final static int TE_CFG_TEST_NOINFO_IN_NM = 0x41012A01;
    public final static int TE_CFG_TEST_NOPORT_SELECTABLE = 0x41012A03;
    public final static int TE_ERR_CFG_TEST_APSD_INVALID = 0x41012A04;
    public final static int TE_ERR_CFG_TEST_APSD_NOTEXIST = 0x41012A05;
    public final static int TE_ERR_CFG_TEST_APSD_CONFLICT = 0x41012A06;
    public final static int TE_ERR_CFG_TEST_ADD_APSD_FAILED = 0x41012A07;
    public final static int TE_ERR_CFG_TEST_2M_TEST_NOPALOAD = 0x41012A08;
    
    // 表驱模块 0x41012B01
    public final static int TE_CFG_MAINTAIN_GET_NMTIME_FAIL = 0x41012B01;
    public final static int TE_CFG_MAINTAIN_SET_NMTIME_FAIL = 0x41012B02;
    public final static int TE_CFG_MAINTAIN_NMTIME_OVERFLOW = 0x41012B03;
    public final static int TE_ERR_CFG_CHECK_ATT = 0x41012B04;
    public final static int TE_ERR_CFG_CHECK_BOARD = 0x41012B05;
    public final static int TE_ERR_CFG_CHECK_LOGIC = 0x41012B06;
    public final static int TE_ERR_CFG_CHECK_LGRELA = 0x41012B07;
    
    public final static int TE_CFG_MAINTAIN_CANNOT_CANCEL_SOFTWARE = 0x41012B11;
    public final static int TE_CFG_MAINTAIN_1P1_GET_MAINBACKUP_FAILURE = 0x41012B12;
    
    public final static int TE_CFG_MAINTAIN_NO_BLACKBOX = 0x41012B21;
    public final static int TE_CFG_MAINTAIN_ERR_BLACKBOX = 0x41012B22;
    public final static int TE_CFG_W32PathProtect_ERR_PairNum = 0x41012B23;
    
    public final static int TE_CFG_MAINTAIN_APPLY_SW = 0x41012B25; 
    
    //升级过程中不能再次升级
    public final static int TE_CFG_MAINTAIN_DOWNLOADING = 0x41012B26; 
    
    //网元不在下载软件
    public final static int TE_CFG_MAINTAIN_NOT_DOWNLOADING = 0x41012B27;  
    
    
    public final static int TE_CFG_MAINTAIN_DOWN_SOFT_CHIP = 0x41012B28;
    public final static int TE_CFG_MAINTAIN_DOWN_SOFT_NESOFT_NO_PATH = 0x41012B29;
    public final static int TE_CFG_MAINTAIN_DOWN_SOFT_WORNG_FILE = 0x41012B2A;
    
    public final static int TE_ERR_CANT_SUPPORT_VC4_LOOP = 0x41012B36;
    //SDH功能
    //不一致告警
    public static final int TE_ERR_SDH_ALS_DIFF = 0x41012B40;
    //激光器安全控制命令开启或关闭激光器出错
    public static final int TE_ERR_ALS_OPERFAIL = 0x41012B41;
    //网元内板卡复位出错
    public static final int TE_ERR_BOARDRESET_OPERFAIL = 0x41012B42;
    //配置网元内节点切换出错
    public static final int TE_ERR_NEAUTORELEASE_OPERFAIL = 0x41012B43;
    //下发网元维护状态设置命令
    public static final int TE_ERR_MTSTATE_OPERFAIL = 0x41012B44;
    //部分设置成功
    public static final int TE_ERR_MTSTATE_PART_SUCCEED = 0x41012B45;
    //下发所有的维护模式设置全部失败
    public static final int TE_ERR_MTSTATE_ALL_OPERFAIL = 0x41012B46;
    //LE侧为单板设置的维护模式属性不一致
    public static final int TE_ERR_MTSTATE_UNSET = 0x41012B47;
    //设置维护模式取消，未设置
    public static final int TE_ERR_MTSTATE_OPER_CANCELED = 0x41012B48;
    //未找到SDH不一致告警自动激活属性MO
    public static final int TE_ERR_CFG_NO_AUTOSYNCPROPMO = 0x41012B50;
    //获取SDH不一致告警自动激活属性MO错误
    public static final int TE_ERR_CFG_ERR_AUTOSYNCPROPMO = 0x41012B51;
    //返回码集加“不支持CP技术”
    public static final int TE_ERR_CP_NOTSUPPORT_FUNC = 0x41012B52;
    //返回码集加“不支持激光器技术”
    public static final int TE_ERR_LASER_NOTSUPPORT_FUNC = 0x41012B53;
    
    
    public final static int TE_CFG_MAINTAIN_BOARD_GET_PHYSBD_ERROR = 0x41012B60; 
    
    public final static int TE_CFG_MAINTAIN_BOARD_SOFTPATH_ERROR = 0x41012B61;
    
    public final static int TE_CFG_MAINTAIN_BOARD_CONNECTNE_ERROR = 0x41012B62; 
    
    public final static int TE_CFG_MAINTAIN_BOARD_LOGIN_ERROR = 0x41012B63;
    
  //单板不是物理槽位
    public final static int TE_CFG_MAINTAIN_BOARD_NOT_PHYSBD = 0x41012B64;
  //下载软件请求MML失败    
    public final static int TE_CFG_MAINTAIN_BOARD_DOWNLOAD_ERROR = 0x41012B65;
  //单板正在下载软件    
    public final static int TE_CFG_MAINTAIN_BOARD_DOWNLOADING = 0x41012B66;
  //网元被占用
    public final static int TE_CFG_MAINTAIN_BOARD_NE_OCCUPIED = 0x41012B67;
  //发送mml失败
    public final static int TE_CFG_MAINTAIN_BOARD_SEND_MML_FAIL = 0x41012B68;
  //单板擦除超时
    public final static int TE_CFG_MAINTAIN_BOARD_ERASE_TIMEOUT = 0x41012B69;
  //被其他工具踢出
    public final static int TE_CFG_MAINTAIN_BOARD_KICKED_OUT = 0x41012B6A;
  //单板类型不匹配
    public final static int TE_CFG_MAINTAIN_BOARD_INCONSISTENCY = 0x41012B6B;
  //功能ID不正确
    public static final int TE_ERR_MAINTAIN_FUNCID_ERR = 0x41012B72;
  //网元不支持网元节点切换功能
    public static final int TE_ERR_NEAUTORELEASE_NO_SURPPORT = 0x41012B73;
  //网元不支持类型切换功能
    public static final int TE_ERR_NEAUTORELEASE_NO_SURPPORT_TYPE = 0x41012B74;
  //网元不支持使能切换功能
    public static final int TE_ERR_NEAUTORELEASE_NO_SURPPORT_ENABLE= 0x41012B75;
  //网元不支持时间切换功能
    public static final int TE_ERR_NEAUTORELEASE_NO_SURPPORT_TIME= 0x41012B76;
    public static final int TE_ERR_NEAUTORELEASE_MO_NOSAME = 0x41012B77; 
    
    public final static int TE_ERR_MAINSTATE_PACKAGE_OVERFULL = 0x41012B78;
    
   // 容器板/光口带宽与WDM子板不匹配
    public final static int TE_ERR_CFG_WDM_LEVELNOTMATCH = 0x41012B7A;
  //协议对应关系错误
    public final static int TE_ERR_CFG_PROTOCOL_DIFF = 0x41012BD5;
    
    /*** ** ** ATM部分错误码** ** */
    // ATM不一致
    public static final int TE_ERR_ATM_UPDOWN_DIFF = 0x41012C00;
    // ATM模块ATM TD ID非法
    public static final int TE_ERR_CFG_ATM_TD_INVALID = 0x41012C01;
    // ATM模块ATM TD ID不存在
    public static final int TE_ERR_CFG_ATM_TD_NOEXIST = 0x41012C02;
    // ATM模块ATM TD ID已经存在
    public static final int TE_ERR_CFG_ATM_TD_THESAME = 0x41012C03;
    // ATM模块ATM TD需要处于正激活状态
    public static final int TE_ERR_CFG_ATM_TD_SHOULD_BE_ACTIVE = 0x41012C04;
    // ATM模块ATM TD需要处于去激活状态
    public static final int TE_ERR_CFG_ATM_TD_SHOULD_BE_DEACTIVE = 0x41012C05;
    // ATM模块ATM TD ID已满
    public static final int TE_ERR_CFG_ATM_TDESCR_IDFULL = 0x41012C06;
    // ATM模块ATM TD ID超出范围
    public static final int TE_ERR_CFG_ATM_TDESCR_ID_EXCEED = 0x41012C07;
    // ATM模块ATM TD同步检查不一致
    public static final int TE_ERR_CFG_ATM_TDESCR_SYNCHK_DIFFER = 0x41012C08;
    // ATM模块ATM TD已经被XC使用
    public static final int TE_ERR_CFG_ATM_TDESCR_ID_USEDBYXC = 0x41012C09;
    // ATM模块TD参数值不合法
    public static final int TE_ERR_CFG_ATM_TD_PARA_ERR = 0x41012C0A;
    // ATM模块ATM OAM段尾达输出授权的接口不允许针对不同的VP分别配置生成或环回
    public static final int TE_ERR_CFG_ATM_OAM_SEGEND_DIFF = 0x41012C0B;
    // ATM不一致
    public static final int TE_ERR_ATM_VCTRUNK_DIFF = 0x41012C0C;
    // ATM接口获取描述符失败
    public static final int TE_ERR_ATM_GET_DESCRIPTOR = 0x41012C0D;
    // ATM接口建连接失败
    public static final int TE_ERR_ATM_CREATE_CONNECTION = 0x41012C0E;
    // ATM接口查询连接失败
    public static final int TE_ERR_ATM_GET_CONNECTION = 0x41012C0F;
    //ATM接口为空
    public static final int TE_ERR_CFG_ATM_IF_NOEXIST = 0x41012C10;
    
    
    
    /*** ** ** ETHER部分错误码** ** */
    public static final int TE_ERR_CFG_ETHER_MAC_NOEXIST = 0x41012C11;
    //内部通道ID不存在
    public static final int TE_ERR_CFG_ETHER_MP_NOEXIST = 0x41012C12;
    public static final int TE_ERR_CFG_ETHER_MP_PATHOVERLAP = 0x41012C13;
    //内部通道默认路由不存在
    public static final int TE_ERR_CFG_ETHER_STATIC_ROUTE_NOEXIST = 0x41012C14;
    //内部通道内部通道已经存在
    public static final int TE_ERR_CFG_ETHER_MP_ALREADYEXIST = 0x41012C15;
    //内部通道数据同步不一致
    public static final int TE_ERR_CFG_ETHER_MP_SYNCHK_DIFFER = 0x41012C16;
    //ETHER用户数据同步不一致
    public static final int TE_ERR_CFG_ETHER_MAC_SYNCHK_DIFFER = 0x41012C17;
    //ATM接口数据同步不一致
    public static final int TE_ERR_CFG_ATM_IF_SYNCHK_DIFFER = 0x41012C18;
    //ATM接口数据不允许复制
    public static final int TE_ERR_CFG_ATM_IF_COPY = 0x41012C19;
    
    //ATM接口去连接失败
    public static final int TE_ERR_ATM_DEACTIVE_CONNECTION = 0x41012C1A;
    //ATM接口删连接失败
    public static final int TE_ERR_ATM_DELETE_CONNECTION = 0x41012C1B;
    //ATM接口查询连接CBR类信息参数失败
    public static final int TE_ERR_ATM_GET_CONNECTION_PARA = 0x41012C1C;
    //ATM接口配置VC TRUNK失败
    public static final int TE_ERR_ATM_SET_VCTRUNK = 0x41012C1D;
    //ATM接口查询VC TRUNK参数失败
    public static final int TE_ERR_ATM_GET_VCTRUNK = 0x41012C1E;
    //ETHER接口用于二层交换转发表时，不允许删除，修改
    public static final int TE_ERR_CFG_ETHER_IF_USEDBY_VLANFILTERTBL = 0x41012C1F;
    //ATM以太网接口为空
    public static final int TE_ERR_CFG_ETHER_IF_NOEXIST = 0x41012C20;
    //下一跳可用接口不允许做用户转发
    public static final int TE_ERR_CFG_ETHER_IF_USED = 0x41012C21;
    //可用接口必须做用户转发
    public static final int TE_ERR_CFG_ETHER_IF_NOUSED = 0x41012C22;
    //VLAN ID不存在二次删除会出
    public static final int TE_ERR_CFG_ETHER_VLAN_NOEXIST = 0x41012C23;
    //ATM获取可用接口描述失败
    public static final int TE_ERR_CFG_GET_ATMTDESCRIPTION = 0x41012C24;
    public static final int TE_ERR_CFG_ETHER_ROUTE_IDFULL = 0x41012C25;
    //源宿接口不能相同
    public static final int TE_ERR_CFG_ETHER_ROUTE_SAMESINK = 0x41012C26;
    //vlan id超出范围
    public static final int TE_ERR_CFG_ETHER_ROUTE_VLANID_OUTRANGE = 0x41012C27;
    //IPV4 源接口与目管接口卡槽需要相等
    public static final int TE_ERR_CFG_ETHER_ROUTE_PORT_NOT_IN_SAME_SLOT = 0x41012C28;
    public static final int TE_ERR_CFG_ETHER_ROUTE_SYNCHK_DIFFER = 0x41012C29;
    public static final int TE_ERR_CFG_ETHER_VLAN_SYNCHK_DIFFER = 0x41012C2A;
    //ETHER用户同步不一致
    public static final int TE_ERR_CFG_ETHERUSER_SYNCHECK = 0x41012C2B;
    //ETHERMACFILTER同步不一致
    public static final int TE_ERR_CFG_ETHERMACFILTER_SYNCHECK = 0x41012C2C;
    //ETHERVLANFILTER同步不一致
    public static final int TE_ERR_CFG_ETHERVLANFILTER_SYNCHECK = 0x41012C2D;
    //ETHERTTP同步不一致
    public static final int TE_ERR_CFG_ETHERTTP_SYNCHECK = 0x41012C2E;
    //以太网接口已修改不允许再次复制上个接口业务
    public static final int TE_ERR_CFG_ETHERTTP_COPY = 0x41012C2F;
    //OWPG组不存在
    public static final int TE_ERR_CFG_OWPG_NOT_EXIST = 0x41012C30;
    //OWPG OWPG组号超出范围
    public static final int TE_ERR_CFG_OWPG_ID_OUTOF_RANGE = 0x41012C31;
    //WTR时间超出范围
    public static final int TE_ERR_CFG_OWPG_WTRTIME_OUTOF_RANGE = 0x41012C32;
    //工作侧和保护侧光板类型不同，不允许保护切换
    public static final int TE_ERR_CFG_OWPG_BDTYPE_NOT_SAME = 0x41012C33;
    //OWPG组数据同步不一致
    public static final int TE_ERR_CFG_OWPG_SYNCHK_DIFFER = 0x41012C34;
    //OWPG 工作侧和保护侧光口号超出范围
    public static final int TE_ERR_CFG_OWPG_PORTID_OUTOF_RANGE = 0x41012C35;
    public static final int TE_ERR_CFG_OWPG_SLOTNOTSAME_OR_PORTSAME = 0x41012C36;
    //OWPG 工作侧和保护侧槽位不能相同
    public static final int TE_ERR_CFG_OWPG_SLOTSAME = 0x41012C37;
    //ATM接口vc trunk创建绑定vc3个数超过最大值
    public static final int TE_ERR_CFG_ATM_VCTRUNK_BINDVC3_EXCEED = 0x41012C38;
    //ATM接口vc trunk创建绑定vc4个数超过最大值
    public static final int TE_ERR_CFG_ATM_VCTRUNK_BINDVC4_EXCEED  = 0x41012C39;
    //ATM接口创建vctrunk个数超过最大值
    public static final int TE_ERR_CFG_ATM_VCTRUNK_EXCEED   = 0x41012C3A;
    public static final int TE_ERR_CFG_ATM_VC3PATH_EXCEED  = 0x41012C3B;
    //ATM接口MP不存在
    public static final int TE_ERR_CFG_ATM_MP_NOEXIST  = 0x41012C3C;
    public static final int TE_ERR_ATM_DELETE_VCTRUNK  = 0x41012C3D;
    //ATM接口类获取带宽失败
    public static final int TE_ERR_ATM_GET_BANDWIDTH  = 0x41012C3E;
    public static final int TE_ATM_UNKOWN_STATUS  = 0x41012C3F;
    public static final int TE_ERR_ETH_INTERFACE_DIFF  = 0x41012C40;
    //网元不支持该属性
    public static final int TE_ERR_ETH_INTERFACE_BOARDNOTSUPPORTATTR  = 0x41012C41;

    //以太网接口无效的接口类型
    public final static int  TE_ERR_ETH_INVALID_IFTYPE = 0x41012C42;
    // 输入参数Atrri为非法值
    public final static int  TE_ERR_ETH_INVALID_ATTRTYPE = 0x41012C43;
    // 只读属性只能在初始化时获取当前值，不能设置
    public final static int  TE_ERR_ETH_ATTRIB_ONLYREAD = 0x41012C44;
    // 不是ETH的处理板
    public final static int  TE_ERR_ETH_NOT_ETHPROCESSBOARD = 0x41012C45;
    // 删除Container内无此Item
    public final static int  TE_ERR_ETH_NO_ITEM_IN_CONTAINER = 0x41012C46;
    // 用户ID已被分配
    public final static int  TE_ERR_ETH_USER_ALREADYALLOC = 0x41012C47;
    // 用户ID不存在
    public final static int  TE_ERR_ETH_USER_NOTEXIST = 0x41012C48;
    // 用户地址与网管数据不一致
    public final static int  TE_ERR_ETH_USER_CONFLICTWITHNM = 0x41012C49;
    // MAC过滤表项为空
    public final static int  TE_ERR_ETH_MACFILTERENTRY_NOTEXIST = 0x41012C4A;
    // MAC过滤表与网管数据不一致
    public final static int  TE_ERR_ETH_MACFILTERTBL_CONFLICTWITHNM = 0x41012C4B;
    // VLAN过滤表端口数值为0
    public final static int  TE_ERR_ETH_VLANFILTERTBL_PORTNUM_0 = 0x41012C4C;
    // VLAN 取值超出范围
    public final static int  TE_ERR_ETH_VLANID = 0x41012C4D;
    // 以太网接口用于创建用户,没有属于该用户
    public final static int  TE_ERR_ETH_IF_NOTBELONGTO_USER = 0x41012C4E;
    // ETHER 二层交换表过滤表项为空
    public final static int  TE_ERR_ETH_VLANFILTERENTRY_NOTEXIST = 0x41012C4F;
    // ETHER 二层交换表与网管数据不一致
    public final static int  TE_ERR_ETH_VLANFILTERTBL_CONFLICTWITHNM = 0x41012C50;
    // ETHER 用户分配与网管数据不一致
    public final static int  TE_ERR_ETH_USERALLOC_CONFLICTWITHNM = 0x41012C51;
    // ETHER 用cp创建过二层交换表
    public final static int  TE_ERR_ETH_CP_USED_BY_ETHERSWITCHTBL = 0x41012C52;
    
    //1VNWPG不存在
    public static final int TE_ERR_CFG_1VNWPG_NOT_EXIST = 0x41012C53;
    //1VNWPG 1VNWPG组号超出范围
    public static final int TE_ERR_CFG_1VNWPG_ID_OUTOF_RANGE = 0x41012C54;
    //工作侧和保护侧光板类型不同，不允许创建
    public static final int TE_ERR_CFG_1VNWPG_BDTYPE_NOT_SAME = 0x41012C55;
    //1VNWPG组数据同步不一致
    public static final int TE_ERR_CFG_1VNWPG_SYNCHK_DIFFER = 0x41012C56;
    //1VNWPGget时候优先级字段为0或者或者其他
    public static final int TE_ERR_CFG_1VNWPG_GETPRIORITY_WRONG = 0x41012C57;
    //MPGROUP 发送模式必须激活
    public static final int TE_ERR_CFG_MP_SENDMODE_DISABLE = 0x41012C58;
    //VC4RING VLAN自保护环 发送模式必须是boost模式
    public static final int TE_ERR_CFG_MP_SENDMODE_NOTBURST = 0x41012C59;
    //1VNWPG已经存在
    public static final int TE_ERR_CFG_1VNWPG_EXISTED = 0x41012C5A;
    
    //配置pvid超出范围
    public static final int TE_ERR_CFG_PVID_OUTOFRANGE = 0x41012C5B;
    
    public static final int TE_ERR_CFG_ETHERBRIDGEGARP_SYNCHECK = 0x41012C5C;
    //getttp的num字段错误
    public static final int TE_ERR_CFG_ETHERGETTTPNUM_SYNCHECK = 0x41012C5D;
    //配置ttp的num字段错误
    public static final int TE_ERR_CFG_ETHERTTPNUM_SYNCHECK = 0x41012C5E;    
    
    public static final int TE_ERR_CFG_ETHERTTPGARP_SYNCHECK = 0x41012C5F;
    
    public static final int TE_ERR_BRIDGEGARP_INVALID = 0x41012C60;
    
    public static final int TE_ERR_TTPGARP_INVALID = 0x41012C61;
    
    //vc3 trunk没数据
    public static final int TE_ERR_ATM_GET_TRUNKTTP = 0x41012C62;    
    
    //lpt错误码
    //端口对象并不存在PORT
    public static final int TE_ERR_CFG_PORT_NOTEXIST = 0x41012C63;
    
    public static final int TE_ERR_PORT_PARA_INVALID = 0x41012C64;

    public static final int TE_ERR_FLOW_SLOTID_OUTOFRANGE = 0x41012C65;

    public static final int TE_ERR_FLOW_FLOWID_OUTOFRANGE = 0x41012C66;

    public static final int TE_ERR_FLOW_VLANID_OUTOFRANGE = 0x41012C67;

    public static final int TE_ERR_FLOW_PORTID_OUTOFRANGE = 0x41012C68;

    public static final int TE_ERR_FLOW_USERPRI_OUTOFRANGE = 0x41012C69;

    public static final int TE_ERR_FLOW_TAGPRI_OUTOFRANGE = 0x41012C6A;

    public static final int TE_ERR_FLOW_FLOWRATE_OUTOFRANGE = 0x41012C6B;

    public static final int TE_ERR_FLOW_FORWOARPRI_OUTOFRANGE = 0x41012C6C;

    public static final int TE_ERR_FLOW_DRPRI_OUTOFRANGE = 0x41012C6D;

    public static final int TE_ERR_FLOW_FLOWCMD_OUTOFRANGE = 0x41012C6E;

    public static final int TE_ERR_FLOW_FLOWENTRY_DIFF = 0x41012C6F;

    public static final int TE_ERR_FLOW_COSPARA_DIFF = 0x41012C70;

    public static final int TE_ERR_FLOW_PROTFLOWPARA_DIFF = 0x41012C71;

    public static final int TE_ERR_FLOW_FLOWENTRY_CONFLICT = 0x41012C72;

    public static final int TE_ERR_FLOW_FLOWENTRY_NULL = 0x41012C73;

    public static final int TE_ERR_FLOW_FLOWENTRY_TYPEUNVALID = 0x41012C74;
    
    public static final int TE_ERR_FLOW_PORTFLOWPARA_OUTOFRANGE = 0x41012C75;
    
    public static final int TE_ERR_FLOW_LIST_NULL = 0x41012C76;

    //创建单板之间的非公共路由时未创建公共路由时的错误码
    public static final int TE_ERR_ETH_CREATEUMACROUTE_EXIST = 0x41012C77;
    
    //需要下发单板之间的非公共路由时单板之间的非公共路由不存在返回错误码
    public static final int TE_ERR_ETH_UMACROUTE_NOEXIST = 0x41012C78;
    
    //需要下发单板间业务时储存的单板业务号与单板不存在时返回错误码
    public static final int TE_ERR_ETH_VUMACROUTE_NOTEXIST = 0x41012C79;
    
    //需要创建单板业务时存在本服务则返回该错误码
    public static final int TE_ERR_ETH_CREATEVUMACROUTE_EXIST = 0x41012C7A;
    
    //需要创建MAC路由时存在则返回该错误码
    public static final int TE_ERR_ETH_CREATEVMMACROUTE_EXIST = 0x41012C7B;
    
    //在查询MAC路由时需要的MAC路由不存在返回该错误码
    public static final int TE_ERR_ETH_VMMACROUTE_NOTEXIST = 0x41012C7C;
    
    //获取MAC路由时如果MAC路由存在但是与NM中的不一致返回该错误码
    public static final int TE_ERR_ETH_MACROUTE_CONFLICTWITHNM = 0x41012C7D;
    
}
