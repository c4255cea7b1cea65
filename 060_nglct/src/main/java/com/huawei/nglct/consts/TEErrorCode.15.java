package com.huawei.nglct.consts;

public class TEErrorCode
{
    /********************************************************************************
     *                                                                              *
     *                                  CORBA接口错误码                              *
     *                                                                              *
     ********************************************************************************/
    /*
     * CORBA部分接口错误码, 非CORBA独有
     */

    public static final int CORBA_ERR_INVALID_INPUT_QINQ_SCENE = 0x411800B8; //无效的QinQ场景。
    public static final int CORBA_ERR_INVALID_INPUT_UI_DIRECTION = 0x411800B9; //传入单板的方向非法，仅支持ENUM_WEST_LINE_BOARD:合波单板， ENUM_EAST_LINE_BOARD:分波单板。
    public static final int CORBA_ERR_INTERNAL_ERROR = 0x411800BA; //内部错误
    public static final int CORBA_ERR_INTERNAL_ERROR_TABLE_FAILED = 0x411800BB; //内部错误Execute Table failed.
    public static final int CORBA_ERR_INTERNAL_ERROR_NOTIFY_SERVICE = 0x411800BC; //内部错误notifyService failed
    public static final int CORBA_ERR_INTERNAL_ERROR_NAME_CONVERT_FAILED = 0x411800BD; //内部错误equipText2Oid failed
    public static final int CORBA_ERR_INTERNAL_ERROR_LOCK_FAILED = 0x411800BE; //内部错误lockMultipleSet failed
    public static final int CORBA_ERR_INTERNAL_ERROR_READDATABASE_FAILED = 0x411800BF; //无法读取数据库信息。
    public static final int CORBA_ERR_INTERNAL_ERROR_WRITEDATABASE_FAILED = 0x411800C0; //无法将数据写入数据库。
    public static final int CORBA_ERR_INTERNAL_ERROR_ENV = 0x411800C1; //内部错误CorbaBuffer initialize failed.
    public static final int CORBA_ERR_INTERNAL_ERROR_EMS_QUERYANDSET_FAILED = 0x411800C2; //内部错误ems queryAndSetSwitchConfig failed.
    public static final int CORBA_ERR_INTERNAL_ERROR_MODULE_UNLOAD = 0x411800C3; //单板模块未加载
    public static final int CORBA_ERR_INTERNAL_ERROR_TD_PARA = 0x411800C4; //参数TD不合法。
    public static final int CORBA_ERR_INTERNAL_ERROR_COS_PARA = 0x411800C5; //参数COS不合法。
    public static final int CORBA_ERR_INTERNAL_ERROR_FLOW_PARA = 0x411800C6; //参数FLOW不合法。
    public static final int CORBA_ERR_OBJECT_IN_USE = 0x411800C7; //对象被占用。
    public static final int CORBA_ERR_OBJECT_IN_USE_DEL_CP = 0x411800C8; //删除单板时该单板不可用。
    public static final int CORBA_ERR_OBJECT_IN_USE_SOLT_BUS = 0x411800C9; //槽位空闲或者处于单板存在但是未装载状态。
    public static final int CORBA_ERR_TP_INVALID_ENDPOINT = 0x411800CA; //指定的端点信息错误。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND = 0x411800CB; //网元实体未找到。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_INVALID_NEID = 0x411800CC; //传入的网元ID不正确。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_INVALID_SHELFID = 0x411800CD; //传入的子架ID不正确。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_INVALID_SLOTID = 0x411800CE; //传入的槽位ID不正确。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_INVALID_CPID = 0x411800CF; //传入的单板ID不正确。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_INVALID_TP = 0x411800D0; //传入的端口ID不正确。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_NONE_MO = 0x411800D1; //没有找到指定的对象。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_SHELF_NOT_IN_NE = 0x411800D2; //指定的子架不在该网元下。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_SNC = 0x411800D3; //未找到指定的路由 , SNAG 全部失败 (ST=3、SP=- 、SR=3 或 SinglePTSNCSrvId非法 )
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_TOPOLINK = 0x411800D4; //未找到指定的 TopoLink。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_MULTILAYERSUBNETWORK = 0x411800D5; //未找到指定的 MultiLayerSubnetwork。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_TP_NOT_IN_NE = 0x411800D6; //指定的端口不在该网元下。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_PG = 0x411800D7; //未找到指定的PG。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_PG_NOT_IN_NE = 0x411800D8; //指定的PG不在该网元下。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_SNCPPP = 0x411800D9; //所有的路由计算失败为NE4260和NE4261软隧道端点创建结果
    public static final int CORBA_ERR_ENTITY_NOT_MATCHED_PG = 0x411800DA; //指定的PG与PG不匹配。
    public static final int CORBA_ERR_ENTITY_NOT_MATCHED_LAYERRATE = 0x411800DB; //指定的LayerRate与LayerRate不匹配。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_MSTPENDPOINT = 0x411800DC; //Source Trail层速率都为NO_RATE时，未找到相应的Mstp端口或PG。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_VB = 0x411800DD; //指定的虚端口未找到。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_VLAN = 0x411800DE; //指定的VLAN未找到。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_ATMPG = 0x411800DF; //指定的下级ATM PG实体不存在。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_ATMTD = 0x411800E0; //指定的ATM业务描述实体不存在。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_CAR = 0x411800E1; //指定的CAR未找到。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_COS = 0x411800E2; //指定的COS实体未找到。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_FLOW = 0x411800E3; //指定的流未找到。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_LAG = 0x411800E4; //指定的ELAG未找到。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_ELL = 0x411800E5; //指定的ELL未找到。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_FD = 0x411800E6; //指定的FD未找到。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_FDFR = 0x411800E7; //指定的FDFR未找到。
    public static final int CORBA_ERR_ENTITY_NOT_FOUND_ATMCC = 0x411800E8; //指定的ATMCC未找到。
    public static final int CORBA_ERR_TIMESLOT_IN_USE = 0x411800E9; //对象资源已经被占用。
    public static final int CORBA_ERR_PROTECTION_EFFORT_NOT_MET = 0x411800EA; //满足不了的保护路由约束。
    public static final int CORBA_ERR_NOT_IN_VALID_STATE = 0x411800EB; //状态错误，一般是当前状态不满足删除。
    public static final int CORBA_ERR_NOT_IN_VALID_STATE_SNC = 0x411800EC; //全部失败 CreateServe (ST=2+LP 且 SR=3)6. 指定带宽范围不正确 (ST != 2, bwLow > bwHigh)7. 速率限定以及速率单向不正确 (( pLux  && ( ! bSd && rate != WSW_WTR )) || ( ! pLux && ( ( ! bSd && rate != 0 )|| ( bSd && rate != 0 && rate != WSW_WTR ) ))8. 请求建链带宽小于零 (bwRequest < 0)9. 当单板异常,端口非空闲,端口不存在，端口虚端口化，端口终结，端口与端口盒绑定，端口通道化等问题，数据结构错误,当 por1/por2/por3/por4/por1b/por2b/por3b/por4b非空时，会出现此错误码。10. 设置SNC为SingleTrail的时候，movableTp其中任一个参数为true时。11.子架出现异常，有子架无法正常connect SNAG时，会出现此错误码。12.单板异常
    public static final int CORBA_ERR_UNABLE_TO_COMPLY = 0x411800ED; //无法做到，一般指无法创建出符合条件的。
    public static final int CORBA_ERR_UNABLE_TO_COMPLY_ST_SIMPLE = 0x411800EE; //无法支持ST=1。
    public static final int CORBA_ERR_UNABLE_TO_COMPLY_FULLROUTE = 0x411800EF; //SP=1时，全路由保护请求错误。
    public static final int CORBA_ERR_UNABLE_TO_COMPLY_ROUTEZERO = 0x411800F0; //SP=0时，路由请求错误。
    public static final int CORBA_ERR_UNABLE_TO_COMPLY_ONLY_AORZ = 0x411800F1; //错误码39参数联合检查（companyCheckPmParameter函数）不满足时返回此码。
    public static final int CORBA_ERR_UNABLE_TO_COMPLY_INVALID_CPTYPE = 0x411800F2; //无效的CP类型
    public static final int CORBA_ERR_UNABLE_TO_COMPLY_DIFF_XC = 0x411800F3; //删除PG进行DIT选择时MP位于两个交叉对象上
    public static final int CORBA_ERR_UNABLE_TO_COMPLY_DEL_UNIQ_STGORXC = 0x411800F4; //删除唯一STG或XC
    public static final int CORBA_ERR_UNABLE_TO_COMPLY_REPEAT_MP = 0x411800F5; //创建PG向DIT加入重复MP
    public static final int CORBA_ERR_UNABLE_TO_COMPLY_NO_MP_TO_DEL = 0x411800F6; //删除PG时，该PG不存在于DIT中
    public static final int CORBA_ERR_UNABLE_TO_COMPLY_NOT_MATCH_MP = 0x411800F7; //删除PG时，MP不匹配
    public static final int CORBA_ERR_UNABLE_TO_COMPLY_ALMREPORT_OBJECT = 0x411800F8; //上报告警的对象域不合法
    public static final int CORBA_ERR_UNABLE_TO_COMPLY_IP_WRONG = 0x411800F9; //输入的IP地址非法
    public static final int CORBA_ERR_UNABLE_TO_COMPLY_CONTEXT_WRONG = 0x411800FA; //设备返回的消息Context非法
    public static final int CORBA_ERR_ENTITY_PORT_LEVEL_NOT_MATCHED = 0x411800FB; //指定的两端口速率不匹配。
    public static final int CORBA_ERR_NE_COMM_LOSS = 0x411800FC; //NE与SCC通讯中断。
    public static final int CORBA_ERR_CAPACITY_EXCEEDED = 0x411800FD; //超过能力限制。
    public static final int CORBA_ERR_CAPACITY_EXCEEDED_GCT = 0x411800FE; //告警关联中的GCT数量超过系统限制数。
    public static final int CORBA_ERR_ACCESS_DENIED = 0x411800FF; //禁止访问错误代码。
    public static final int CORBA_ERR_ACCESS_DENIED_INVALID_USER = 0x41180100; //无效的用户。
    public static final int CORBA_ERR_ACCESS_DENIED_HAS_LOGIN = 0x41180101; //用户已经登录。
    public static final int CORBA_ERR_TOO_MANY_OPEN_ITERATORS = 0x41180102; //打开的迭代器个数过多。
    public static final int CORBA_ERR_UNSUPPORTED_ROUTING_CONSTRAINTS = 0x41180103; //不支持的路由约束。
    public static final int CORBA_ERR_UNSUPPORTED_ROUTING_CONSTRAINTS_RR_NA = 0x41180104; //IGV5,3对远端不可用资源(RSVP消息中指定的ERO)的处理支持，9、12单板或立顶式不支持远端不可用资源的信令的处理
    public static final int CORBA_ERR_UNSUPPORTED_ROUTING_CONSTRAINTS_NR_YES = 0x41180105; //IGV5,7路由不区分光层速率,IGV5,6路由支持全路由约束，不支持非全路由约束
    public static final int CORBA_ERR_UNSUPPORTED_CHECKVALIDSNC_FOR_ASON = 0x41180106; //SNC约束检查结果
    public static final int CORBA_ERR_USERLABEL_IN_USE = 0x41180107; //命名冲突
    public static final int CORBA_ERR_SLOT_NOT_CP = 0x41180108; //指定的槽位不是Cp单板。
    public static final int CORBA_ERR_PROTECTION_MODULE_NOT_LOAD = 0x41180109; //保护模块不存在（protectionModule）。
    public static final int CORBA_ERR_INVALID_SWITCH_STATE = 0x4118010A; //Invalid switch state
    public static final int CORBA_ERR_END = 0x4118010B;

    public static final int NBI_ERR_SD_PORT_NOT_EXIST = 0x4118010C;
    public static final int NBI_ERR_WDM_STATIC_SCRIPT_ERROR = 0x4118010D;
    public static final int NBI_ERR_NTF_HANDLE_ERROR = 0x4118010E;
    public static final int NBI_ERR_NAMECONVERT_HANDLE_ERROR = 0x4118010F;
    public static final int NBI_ERR_EQIPMENT_TYPE_NOT_EXIST = 0x41180110;
    public static final int NBI_ERR_NOT_FIND_FROM_MAP = 0x41180111;
    public static final int NBI_ERR_NOT_FIND_FROM_CACHE = 0x41180112;
    public static final int NBI_ERR_FREE_ONE_NOT_REPORT = 0x41180113;


    public static final int CORBA_ERR_INVALID_INPUT_EMSNAME = 0x41180114;

    public static final int CORBA_ERR_INVALID_INPUT_NOT_SUPPORTED_DOMAIN = 0x41180115;

    public static final int CORBA_ERR_INVALID_INPUT_SUBNETWORK_ID = 0x41180116;
    
    public static final int CORBA_ERR_MODIFY_OSSACCOUNT_LIMIT = 0x41180117;
    /********************************************************************************
     *                                                                              *
     *                                  数据库接口错误码                             *
     *                                                                              *
     ********************************************************************************/

    public static final int E_ERR_CREATE_NODE_RTN_NULL = 0x4121F100;
    public static final int E_ERR_GETNODE_RTN_NULL = 0x4121F101;
    public static final int E_ERR_GET_ROOT_LOCK_NODE = 0x4121F102;
    public static final int E_ERR_LOCK_FAILED = 0x4121F103;
    public static final int E_ERR_CREATE_NODE_FAIL = 0x4121F104;
    public static final int E_ERR_OVER_MAN_CAPABILITY = 0x4121F105;
    public static final int E_ERR_NODECLASS_DEFINE = 0x4121F106;
    public static final int E_ERR_PARENTNODE_DELETE = 0x4121F107;
    public static final int E_ERR_NODE_DELETE = 0x4121F108;
    public static final int E_ERR_OID_EMPTY = 0x4121F109;
    public static final int E_ERR_DESTROY_NODE_FAILED = 0x4121F10A;
    public static final int E_ERR_NODE_NOT_EXIST = 0x4121F10B;
    public static final int E_ERR_NIT_ERROR = 0x4121F10C;
    public static final int E_ERR_DEADLOCK = 0x4121F10D;

    public static final int E_ERR_RELEASE_NODE_NOTLOCKED = 0x4121F10E;
    public static final int E_ERR_RELEASE_ERROR = 0x4121F10F;
    public static final int E_ERR_LOCK_BUSY = 0x4121F110;
    public static final int E_ERR_LOCK_TYPE = 0x4121F111;

    public static final int E_ERR_SAVE_OBJECT_FAILED = 0x4121F112;

    public static final int E_ERR_DATABASE_ERROR = 0x4121F113;

    public static final int E_ERR_QXCMD_PART_SUCCESS = 0x4121F114;
    public static final int E_ERR_LOCK_TIMEOUT = 0x4121F115;

    public static final int E_ERR_VERIRY_NODE_OID_FAILED = 0x4121F116;
    public static final int E_ERR_NITINFO_INSERT = 0x4121F117;
    public static final int E_ERR_NITINFO_DELETE = 0x4121F118;

    public static final int E_ERR_RELATIVE_DATA = 0x4121F119;

    public static final int E_ERR_GET_ROOTID_FAILED = 0x4121F11A;

    public static final int E_ERR_OBJECT_TREE_NOT_EXIST = 0x4121F11B;

    /********************************************************************************
     *                         自动拓扑创建以及拓扑检查错误码                        *
     ********************************************************************************/
    public static final int EERR_TRAILEXIST_POSITIVE = 0x4121F11C; /* TD已存在, 方向为正 */
    public static final int EERR_TRAILEXIST_OPPONENT = 0x4121F11D; /* TD已存在, 方向为反 */
    public static final int EERR_TRAILNOEXIST = 0x4121F11E; /* Trail在创建时不能存在相同TS的TD */
    public static final int EERR_CREATE_RSTRAIL_FAILED = 0x4121F120; /* 创建光复用段层链路失败 */
    public static final int EERR_CREATE_MSTRAIL_FAILED = 0x4121F121; /* 创建光复用段层复用到再生段层的链路失败 */
    public static final int EERR_USEDBY_CIRCUIT = 0x4121F122; /* 被ACL引用，删除错误 */
    public static final int EERR_USEDBY_SUBNETWORK = 0x4121F123; /* 被SUBSN引用，删除错误 */
    public static final int EERR_CREATE_INCOMPLETE_FIBER = 0x4121F124; /* 创建的纤芯端点状态不合法 */
    public static final int EERR_CREATE_LOOPSELF_FIBER = 0x4121F125; /* 创建的纤芯端点为同一单板同一位置的端点 */
    public static final int EERR_CREATE_FIBER_NOMATCH_BD = 0x4121F126; /* 创建纤芯的两个端点位于同一个盒 */
    public static final int EERR_GET_PG_INFO = 0x4121F127; /* 获取PG列表失败 */
    public static final int E_ERR_GETPORTINDEX_FAILED = 0x4121F128; /* 端口索引编号获取失败 */
    public static final int E_ERR_GETBOARDMAP_FAILED = 0x4121F129; /* 获取对象标识对应的端口序号列表失败 */
    public static final int TE_ERR_PORT_NOT_EXIST = 0x4121F12A; /* MO索引值不存在*/
    public static final int TEERR_TRAIL_EXISTS = 0x4121F12B; //TD已存在
    public static final int TEERR_PROTINDEXNOEXIST = 0x4121F12C; //TD索引不存在
    public static final int TEERR_TRAILUNCOMPLETED_OR_CONFLICT = 0x4121F12D; //Trail的端点信息不完整或不唯一
    public static final int TEERR_PROTINDEXNULLSTATE = 0x4121F12E; //TD未删除
    public static final int TE_OBJECT_EXIST = 0x4121F131; //都以IamanonardOBJ对象存在
    public static final int TEERR_CREATE_TRAIL_VERIFY_FAILED = 0x4121F132; //创建Trail本地接口失败
    public static final int TEERR_CREATE_PSN_VERIFY_FAILED = 0x4121F133; //创建PortSubNetwork失败
    /********************************************************************************
     *                                                                              *
     *                                  网管局接口错误注入                           *
     *                                                                              *
     ********************************************************************************/
    public static final int TE_NITEX_ERR_EXPORT_SIMPLEATTR = 0x4121F1B1; //获取属性错误
    public static final int TE_NITEX_ERR_GET_RUNTIMECLASS = 0x4121F1B2;//不能找到指定对象类型的空的实例
    public static final int TE_NITEX_ERR_GET_ATTRINFO = 0x4121F1B3;//不能找到对应的属性索引
    public static final int TE_NITEX_ERR_EXPORTER_NOT_INIT = 0x4121F1B4; //导出对象没有被初始化
    public static final int TE_NITEX_ERR_XMLFILE_OPEN_FAIL = 0x4121F1B5; //打开Xml文件失败
    public static final int TE_NITEX_ERR_EXPORT_LOCATION = 0x4121F1B6; //导出位置信息错误
    public static final int TE_NITEX_ERR_XMLFILE_PARSE_FAIL = 0x4121F1B7; //解析Xml数据文件错误
    public static final int TE_NITEX_ERR_XMLFILE_NOT_PARSE = 0x4121F1B8;//Xml数据文件未被解析
    public static final int TE_NITEX_ERR_XMLFILE_NO_META = 0x4121F1B9;//Xml数据文件中未找到META_DATA
    public static final int TE_NITEX_ERR_LOCATION_INFO = 0x4121F1BA;//债券或者资源村子架物理位置错误/不允许管理
    public static final int TE_NITEX_ERR_CREATE_MO_FAIL = 0x4121F1BB; //创建对象失败
    public static final int TE_NITEX_ERR_XMLFILE_FORMAT = 0x4121F1BC;// Xml数据文件格式错误
    public static final int TE_NITEX_ERR_XMLFILE_NO_LOCATION = 0x4121F1BD;//Xml数据文件中未找到LOCATION属性
    public static final int TE_NITEX_ERR_XMLFILE_NO_MO = 0x4121F1BE;//Xml数据文件中未找到相关的MO
    public static final int TE_NITEX_ERR_XMLFILE_ERR_META = 0x4121F1BF;//Xml数据文件中MetaData错误 
    public static final int TE_NITEX_ERR_EXPORT_ATTR = 0x4121F1C0; //导出属性错误 
    public static final int TE_NITEX_ERR_LAYER_PARA = 0x4121F1C1; //导出层次参数不合法
    public static final int TE_NITEX_ERR_OID_PARA = 0x4121F1C2; //上级子网参数不合法
    public static final int TE_ERROR_DS_NE_TYPE_MISMATCH = 0x4121F1C3; //网元类型不匹配
    public static final int TE_ERR_HOST_RETURN_TIME_ERR = 0x4121F1C4; 

    public static final int TE_ERR_CFG_MARINE_LINE_NOT_RES = 0x4103225D;

    public static final int NE_TYPE_INVALID = -1;

    public static final int NSERR_OPS_PGNUM_LIMIT = 0x9999;
    public static final int TE_ERR_ARP_NULL             = 0xA606;
    public static final int TE_ERR_PREPROCESS_FAILED = 0xB352; //前处理失败
    public static final int TE_ERR_NOT_EXSITED = 0xa458;
    public static final int BGP_POLICY_ITEM_NOTEXIST = 0xad45;    /*定义规则模板ID配置无效*/

    public static final int NE_VERSRION_NOT_SUPPORT_THIS_FUNCTION = 0x4101500A;//该网元软件版本不支持此特性

    public static final int TE_ERR_OPERATION_NOTSUPPORT = 0xae26; /*单板类型不支持*/
    public static final int NSERR_CFG_IPA_NOT_CONFIG_RAMANBOARD = 0xA091;
    /** @ingroup MarineUnit : 表示要创建的BU实例不存在  */
    public static final int NSERR_MARINE_BU_NOT_EXIST = 0x41017721;
    public static final int NSERR_MARINE_BU_NOT_CREATE = 0x410177BC;    /**BU未创建*/
    /** @ingroup MarineUnit : 表示BU实例已经存在 */
    public static final int NSERR_MARINE_BU_EXIST = 0x41017722;
    public static final int NSERR_MARINE_BU_MAC_BEENUSED = 0x4101772D;
    public static final int NSERR_MARINE_REPEATER_EXIST = 0x4101772F;

    /** @ingroup MarineUnit : 节点正在被MU使用，不能删除  */
    public static final int NSERR_MARINE_BU_IN_USED = 0x41017732;

    public static final int TE_ERR_MARINE_LINE_NO_IDLE = 0x41017740;

    public static final int TEERROR_PEERNE_NOT_EXIST = 0x41017777;

    public static final int TE_ERR_SRV_TYPE_UNSUPPORT = 0x4101774C;
    public static final int NSERR_CFG_OSPF_NOT_STARTED = 0x98E5;

    public static final int NSERR_IPRT_OSPF_NOT_NSSA_AREA = 0x98FC;
    public static final int NSERR_IPRT_OSPF_NOT_STUB_AREA = 0x98EF;

    public static final int NSERR_IPRT_OSPF_INTERFACE_SET_FAIL = 0x98EC;
    public static final int NSERR_IPRT_OSPF_NSSA_SET_FAIL = 0x98ED;

    public static final int NSERR_MARINE_LINE_NOT_CONSISTANT = 0x4101773F;
    public static final int NSERR_MARINE_LINELMI_NOT_CONSISTANT = 0x4101776D;
    public static final int NSERR_MARINE_SPANNUM_NOT_CONSISTANT = 0x41017771;
    public static final int NSERR_MARINE_EQPTNUM_NOT_CONSISTANT = 0x41017772;
    public static final int NSERR_MARINE_SPAN_NOT_CONSISTANT = 0x41017773;
    public static final int NSERR_MARINE_EQPT_NOT_CONSISTANT = 0x41017774;
    /*拓扑文件原始配置数据不存在*/
    public static final int NSERR_NO_FILEDATA = 0x410177E5;

    //hopmgr注入错误码
    public static final int TE_ERR_RTN_HOPMGR_DIFFERENTGATEWAY = 0x41017754;     /*两网元不在同一网关下*/
    public static final int TE_ERR_RTN_HOPMGR_2GATEWAY_JUDGE_FAILED = 0x41017753;    /*两网元的网关无法判断*/
    public static final int TE_ERR_RTN_HOPMGR_GATEWAY_NOTLOGIN = 0x41017750;       /*网关未登录*/
    public static final int TE_ERR_RTN_HOPMGR_ERROR_DISTANCE = 0x41017751;         /*网关跳数不正确*/
    public static final int TE_ERR_RTN_HOPMGR_CANNOT_FOUND_GATEWAY = 0x41017752;  /*未知的网关*/

    public static final int TE_ERR_INVALID_PARAMETER = 0x4201FF5D;
    public static final int TE_ERR_BFDNUM_NOT_SAME = 0x41017788;

    public static final int TE_NSERR_PM_NULL_OBJECT = 0xB5F2;       /**< 当前PM上下文对象为空*/

    public static final int TE_ERR_INVALID_BOARDVERSION = 0x4101770E;

    public static final int TE_ERR_PTN_EXCEED_MAX_VLAN_COUNT = 0x410177B3;


    public static final int TE_COMMU_ERR_EXPORT_DCC_FAILED = 0x410177D7;     /*导数据不支持带DCC数据*/
    public static final int TE_ERR_NECOM_NOT_CONFIG_DCN_FOR_EXPORT_FAILED = 0x410177DA;     /*没有配置DCN类型，不能导数据*/
    public static final int TE_ERR_NECOM_NOT_CONFIG_DCC_FOR_EXPORT_FAILED = 0x410177DB;     /*没有配置DCC类型，不能导数据*/

    public static final int TE_ERR_NOT_GRAPHEXC_RESOURCE = 0x410177FB;
    //获取接口下对应的ERPSID失败
    public static final int TE_ERR_IF_GET_ERPSID_FAIL = 0x41017817;

    public static final int TE_ERR_ATPC_NOT_ENABLE_FAIL = 0x41017825;
    public static final int NSERR_SM_NOT_LOGIN = 0x9106;
    //导数据与网元的版本不一致，不能数据库恢复 */
    public static final int ERR_QX_DATA_VERSION = 0x941C;
    //安全审计用户登陆失败（用户名密码错误） */
    public static final int ERR_QX_USRLOGIN = 0x9401;
    //此命令必须由超级管理员、设备管理员或业务管理员执行。
    public static final int ERR_QX_GET_USERID = 0x9426;
    //SNCP的主WTR超时时间只能配置为WSW_NULL。
    public static final int ERR_SNCP_PGID = 0xABA2;
    public static final int NSERR_CFG_ADJOINNE_NOT_EXIST = 0xE027;
    //L3口不支持级联的子口。
    public static final int NSERR_CFG_L3PORT_NOT_SUPPORT_CASCADPG = 0xe3c7;
    public static final int NSERR_USER_NOT_EXIST = 0x9101;
    /** < 风扇槽位错误 */
    public static final int NSERR_CFG_SLOT_OUT_RANGE = 0x9901;
    public static final int NSERR_NGWDM_MAINTENANCE_SINGNAL_MISMATCH = 0xE112;
    public static final int RSL_DATA_INVALID = 0xB830;


    //提示证书证书绑定信息不匹配
    public static final int CUSTOMER_NOT_MATCH = 0x06086426;
    //提示证书文件不存在
    public static final int ERROR_CODE_FILE_ISNOT_EXIST = 0x22000045;
    //文件操作-打开文件失败
    public static final int DMF_ERR_FILE_OPER_FILE_OPEN_FAILED = 0x2120DE7B;

    //该用户名或密码错误
    public static final int ERROR_INVALID_CREDENTIALS = 0x41017867;
    //完整性校验失败
    public static final int NSERR_SFTM_EXEC_FAIL = 0xB34C;

    //提示用户输入证书撤销列表的路径不存在或不是文件
    public static final int ERROR_CRL_FILE_ISNOT_EXIST = 0x410178A3;

    //SSM参数错误
    public static final int NSERR_CFG_INVALID_SSM_MODE = 0x9976;


    //网口(以太网)只能配置为普通模式或流模式
    public static final int NSERR_ETHERNET_PORT_MODE_ERROR = 0x9776;
    //框否模式开启时不允许配置模式 LAN Port下遍历PG, 构造NE报错为非法模式
    public static final int NSERR_ETHERNET_ILLGAL_MODE_ERROR = 0x9c88;

    //提示:广播MAC地址
    public static final int NSERR_TIPS_MAC_BROADCAST = 0xB673;
    //提示:全0MAC地址
    public static final int NSERR_TIPS_MAC_ALLZERO = 0xB674;
    //提示:设备自己的MAC地址
    public static final int NSERR_TIPS_MAC_SEFMAC = 0xB675;
    //提示:设备自己的IP地址
    public static final int NSERR_TIPS_IP_SEFIP = 0xB676;
    //提示:不属于该网段的IP地址
    public static final int NSERR_TIPS_IP_NOTSEMENET = 0xB677;
    //提示:广播IP地址
    public static final int NSERR_TIPS_IP_BROADCAST = 0xB678;
    //提示:ARP表满
    public static final int NSERR_TIPS_ARP_FULL = 0xB679;

    //提示,该IP和MAC间的表项已存在。
    public static final int NSERR_TIPS_ARP_EXIST = 0xB67A;

    //提示,不存在该IP对应表项。
    public static final int NSERR_TIPS_ARP_NOEXIST = 0xB67B;

    //提示,没有ARP表项可显示。
    public static final int NSERR_TIPS_NO_ARP = 0xB67C;

    //提示:组播IP地址
    public static final int NSERR_TIPS_IP_MULTICAST = 0xB67D;

    //提示:组播MAC地址
    public static final int NSERR_TIPS_MAC_MULTICAST = 0xB67E;

    public static final int NSERR_CFG_OTN_GRADE = 0xA23E;

    public static final int NSERR_CFG_CLUSTER_NOT_EXIST = 0xE4FF;

    public static final int NSERR_CFG_SUBRACK_NOT_EXIST = 0xA89E;

    //无效的参数eventCode为0
    public static final int NSERR_CFG_INVALID_EVENT_CODE_NEERROR = 0x9602;

    /**< 适配类型错误 */
    public static final int NSERR_CFG_THTYPE_ERR = 0x9904;

    /** @ingroup CP :通过CP无法得到槽位上单板信息  */
    public static final int NSERR_GET_OTNCU_PORTSTATUS = 0x9900;

    public static final int NSERR_MARINE_RU_NOT_CREATE = 0x41017957;

    public static final int NSERR_CFG_BD_UNINSTALL = 0x9914;
}
