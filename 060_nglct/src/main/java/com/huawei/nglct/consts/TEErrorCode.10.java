package com.huawei.nglct.consts;

public class TEErrorCode
{
	//读取Psn是否存在SNCP保护字符串
	public  static final  int TE_ERR_PSN_EXIST_SNCP = 0x41014231;

	//读取Psn在低阶交叉表中存在交叉
	public static final int TE_ERR_PSN_EXIST_LOW_ORDER_XC = 0x41014232;

	//**************************************************************
	// 网络拓扑相关的错误码
	//**************************************************************
	public  static final  int TE_NW_ERROR                                 =0x41014300 ;//表示操作失败
	public static final int TE_NW_RESOURCE_CONFILICT=0x41014301;//资源冲突
	public static final int TE_NW_SNNAME_NOTUNIQUE=0x41014304;//SN名称非唯一
	public static final int TE_NW_SNNAME_UNKOWN=0x41014305;//SN名称未填写
	public static final int TE_NW_NOTVIRTUALSHARE=0x41014306;//不可用虚级联时隙
	public static final int TE_NW_NOTALLOWSHARE=0x41014307;//不可共享
	public static final int TE_NW_PARTFAILED=0x41014308;//部分失败

	//Sub network 类型错误码
	public static final int TE_NW_SN_HAVEEXIST						= 0x41014314;
	public static final int TE_NW_SN_NOTEXIST						= 0x41014315;
	public static final int TE_NW_SN_HAVE_RELATESN					= 0x41014316;
	public static final int TE_NW_NE_CANNOT_CREATE_OUTPORT          = 0x41014317;

	//SNNode类型错误码
	public static final int TE_NW_SNNODE_HAVE_XC					= 0x41014328;
	public static final int TE_NW_SNNODE_HAVE_BEEN_DNI              = 0x41014329;
	public static final int TE_NW_SNNODE_HAVEEXIST                  = 0x4101432a;
	public static final int TE_NW_SNNODE_NOTEXIST					= 0x4101432b;
	public static final int TE_NW_SNNODE_PART                       = 0x4101432c;
	public static final int TE_NW_SNNODE_STATE_NOT_AVAILABLE        = 0x4101432d;
	// 出口端口错误码
	public static final int TE_NW_OUTSYSPORT_HAVEEXIST              = 0x4101432e;
	public static final int TE_NW_OUTSYSPORT_NOTEXIST               = 0x4101432f;
	public static final int TE_NW_OUTSYSPORT_HAVE_XC                = 0x41014330;
	public static final int TE_NW_OUTSYSPORT_HAVE_TRAIL             = 0x41014331;

	public static final int TE_NW_NO_EQUIPMENT = 0x41014368;
	public static final int TE_NW_NO_MSTRAIL = 0x41014369;
	public static final int TE_NW_PORT_HAVEBEENUSED = 0x4101436a;

	//子网快速连接错误码
	public static final int TE_NW_OID_NOT_EXIST                             = 0x410143c9;
	public static final int TE_NW_SEARCHINFO_SEARCH_NO_P_CHAIN              = 0x410143ca;
	public static final int TE_NW_SEARCHINFO_SEARCH_NO_P_RING               = 0x410143cb;
	public static final int TE_NW_SEARCHINFO_SEARCH_UPSR                    = 0x410143cc;
	public static final int TE_NW_SEARCHINFO_SEARCH_BPSR                    = 0x410143cd;
	public static final int TE_NW_SEARCHINFO_SEARCH_2WIRE_ULSR              = 0x410143ce;
	public static final int TE_NW_SEARCHINFO_SEARCH_2WIRE_BLSR              = 0x410143cf;
	public static final int TE_NW_SEARCHINFO_SEARCH_4WIRE_BLSR              = 0x410143d0;
	public static final int TE_NW_SEARCHINFO_SEARCH_SNCP_NODE               = 0x410143d1;
	public static final int TE_NW_SEARCHINFO_CREATE_NO_P_CHAIN              = 0x410143d2;
	public static final int TE_NW_SEARCHINFO_CREATE_NO_P_RING               = 0x410143d3;
	public static final int TE_NW_SEARCHINFO_CREATE_UPSR                    = 0x410143d4;
	public static final int TE_NW_SEARCHINFO_CREATE_BPSR                    = 0x410143d5;
	public static final int TE_NW_SEARCHINFO_CREATE_2WIRE_ULSR              = 0x410143d6;
	public static final int TE_NW_SEARCHINFO_CREATE_2WIRE_BLSR              = 0x410143d7;
	public static final int TE_NW_SEARCHINFO_CREATE_4WIRE_BLSR              = 0x410143d8;
	public static final int TE_NW_SEARCHINFO_CREATE_SNCP_NODE               = 0x410143d9;
	public static final int TE_NW_SEARCHINFO_SEARCH_MSP_PLUS                = 0x410143da;
	public static final int TE_NW_SEARCHINFO_SEARCH_MSP_COLON               = 0x410143db;
	public static final int TE_NW_SEARCHINFO_CREATE_MSP_PLUS                = 0x410143dc;
	public static final int TE_NW_SEARCHINFO_CREATE_MSP_COLON               = 0x410143dd;
	public static final int TE_NW_NULL_POINTER                              = 0x410143de;

	// DNI子网拓扑发现相关错误码
	public static final int TE_NW_SEARCHINFO_SEARCH_DNI_4NODE_MSP_MSP = 0X410143df;
	public static final int TE_NW_SEARCHINFO_CREATE_DNI_4NODE_MSP_MSP = 0X410143e0;
	public static final int TE_NW_SEARCHINFO_SEARCH_DNI_4NODE_SNCP_SNCP = 0X410143e1;
	public static final int TE_NW_SEARCHINFO_CREATE_DNI_4NODE_SNCP_SNCP = 0X410143e2;
	public static final int TE_NW_SEARCHINFO_SEARCH_DNI_4NODE_SNCP_MSP = 0X410143e3;
	public static final int TE_NW_SEARCHINFO_CREATE_DNI_4NODE_SNCP_MSP = 0X410143e4;
	public static final int TE_NW_SEARCHINFO_SEARCH_DNI_2NODE_MSP = 0X410143e5;
	public static final int TE_NW_SEARCHINFO_CREATE_DNI_2NODE_MSP = 0X410143e6;
	public static final int TE_NW_SEARCHINFO_SEARCH_DNI_2NODE_SNCP = 0X410143e7;
	public static final int TE_NW_SEARCHINFO_CREATE_DNI_2NODE_SNCP = 0X410143e8;
	public static final int TE_NW_NE_NOT_IN_NET=0x410143e9;
	public static final int TE_NW_DELETE_DNI_PARTLY_FAIL=0x410143ea;
	public static final int TE_NW_SN_CAL_PROTOCOL_FAILURE=0x410143eb;
	public static final int TE_NW_CREATE_SN_BACK_ROLL_ERR=0x410143ec; // 创建子网失败后回退出错
	public static final int TE_NW_CREATE_SN_BACK_ROLL_SUCCEED=0x410143ed;
	public static final int TE_NW_SEARCH_SN_CANCEL=0x410143ee;//用户在选择路由出现异常或取消时。

	//如果当前子网已经绑定了vc4trail[或或下TYPE下CBR的VC12trail]给与可用提示。
	public static final int TE_NW_SN_HAVE_RELATE_VC4TRAIL =0x410143ef;
	//2节点dni子网不能创建环
	public static final int TE_NW_SN_CAN_NOT_CREATE_2_NODE_RING =0x410143f0;

	//获得Psn的M值失败
	public static final int TE_NW_SN_GET_PARAMETER_M_FAIL =0x410143f1;
	//获得Psn的N值失败
	public static final int TE_NW_SN_GET_PARAMETER_N_FAIL =0x410143f2;
	// 删除子网后回退失败
	public static final int TE_NW_DELETE_SN_BACK_ROLL_ERR = 0x410143f3;
	// 删除子网后回退成功
	public static final int TE_NW_DELETE_SN_BACK_ROLL_SUCCEED = 0x410143f4;

	//客户相关错误码
	public static final int TE_NW_CUSTOMER_EXIST = 0x410143f5;
	public static final int TE_NW_CREAT_CUSTOMER_FAIL = 0x410143f6;
	public static final int TE_NW_CUSTOMER_NOT_EXIST = 0x410143f7;
	public static final int TE_NW_CUSTOMER_HAVE_TRAIL = 0x410143f8;
	public static final int TE_NW_DELETE_CUSTOMER_FAIL = 0x410143f9;
	public static final int TE_NW_MODIFY_CUSTOMER_FAIL = 0x410143fa;
	public static final int TE_NW_CUSTOMER_NAME_EXIST = 0x410143fb;
	public static final int TE_NW_GET_CUSTOMER_FAIL = 0x410143fc;
	public static final int TE_NW_TRAIL_TYPE_NO_CUSTOMER = 0x410143fd;
	public static final int TE_NW_CUSTOMER_NAME_CAN_NOT_NULL = 0x410143fe;
	public static final int TE_NW_CUSTOMER_NAME_LENGTH_TOO_LONG = 0x410143ff;
	public static final int TE_NW_CUSTOMER_LINKMAN_LENGTH_TOO_LONG = 0x41014400;
	public static final int TE_NW_CUSTOMER_PHONE_LENGTH_TOO_LONG = 0x41014401;
	public static final int TE_NW_CUSTOMER_EMAIL_LENGTH_TOO_LONG = 0x41014402;
	public static final int TE_NW_CUSTOMER_ADDRESS_LENGTH_TOO_LONG = 0x41014403;
	public static final int TE_NW_CUSTOMER_MEMO_LENGTH_TOO_LONG = 0x41014404;
	public static final int TE_NW_CUSTOMER_ZIPCODE_LENGTH_TOO_LONG = 0x41014405;
	public static final int TE_NW_CUSTOMER_PHONE_ERRR = 0x41014407;

	public static final int TE_NW_PROGRAMERROR = 0x41014408;// 程序异常
	public static final int TE_NW_PARAMISSING = 0x41014409;// 关键参数丢失


	// 不支持定义z型环保护
	public static final int TE_NW_NOT_SUPPORT_DEFINE_SNCP_WITH_TYPERING = 0x4101440a;
	//只有SNCP保护已经存在
	public static final int TE_NW_ONLY_SNCP_EXIST = 0x4101440b;




	//**************************************************************
	// 电路检测相关的错误码
	//**************************************************************
	//XC冲突检测进行时，再试一次冲突检测
	public static final int TEERROR_TRAIL_CHECKER_ALREADY_RUNNGING = 0x4101440d;
	//没有找到相关网元
	public static final int TEERROR_TRAIL_CHECKER_NO_NEs = 0x4101440e;
	//不是多厂商电路，不需要检测
	public static final int TEERROR_TRAIL_CHECKER_MSTrail = 0x4101440f;
	//有稀疏交叉
	public static final int TEERROR_TRAIL_CHECKER_SPARSE_XC = 0x41014410;
	//有交叉映射错误
	public static final int TEERROR_TRAIL_CHECKER_XCMAPERR = 0x41014411;
	//有TP处于Ready状态
	public static final int TEERROR_TRAIL_CHECKER_TRAIL_CLOSED = 0x41014412;
	//有OID不是TTP
	public static final int TEERROR_TRAIL_CHECKER_OID_ISNOT_TTP = 0x41014413;
	//没有临时电路
	public static final int TEERROR_TRAIL_CHECKER_NO_TEMPTRAIL = 0x41014414;
	//无效参数
	public static final int TEERROR_TRAIL_CHECKER_INVALID_PARA = 0x41014415;
	//取消检测
	public static final int TEERROR_TRAIL_CHECKER_CANCEL_CHECK = 0x41014416;
	//不能读取TP属性
	public static final int TEERROR_TRAIL_CHECKER_CANNOT_READ_MO = 0x41014417;
	//ASN1解码出错
	public static final int TEERROR_TRAIL_CHECKER_ASN_DECODE_ERROR = 0x41014418;
	//内存分配出错
	public static final int TEERROR_TRAIL_CHECKER_NO_ENOUGH_MEMORY = 0x41014419;
	//MO不是TE电路
	public static final int TEERROR_TRAIL_CHECKER_MO_ISNOT_TETRAIL = 0x4101441a;

	//检测结果已被删除
	public static final int TEERROR_TRAIL_CHECKER_CHECK_RESULT_DELETED = 0x4101441b;

	//电路不完整
	public static final int TEERROR_TRAIL_CHECKER_TRAIL_INCOMPLETE = 0x4101441c;

	//业务验证错误
	public static final int TEERROR_TRAIL_SEARCH_VERIFY_TRAIL = 0x4101441d;

	//不支持XY类型的业务
	public static final int TEERROR_NET_XY_TRAIL_NOT_SUPPORT = 0x4101441e;

	//新类型网元不能创建sncp
	public static final int TE_NW_NEWTYPE_NOT_CREATE_SNCP = 0x4101441f;
	
	//支持155的设备不支持4F-Ring
	public static final int TE_NW_155DEVICE_UNSUPPORT_4FRING = 0x41014420;
	
	public static final int TE_ERROR_QUERY_OBJECT_IS_NOT_TRAIL = 0x41014425;  //查询的业务实体不是端到端业务
	public static final int TRAIL_ERROR_NO_SERVER_CONNECTION =0x41014426; //当前所在端口没有服务层连接
	public static final int TEERR_CREATE_UI_TRAIL_ON_PP = 0x41014427; //统一PP不能创建断层业务 

	//所在的子网没有网元
	public static final int TE_ERR_PSNVERIFY_NE_NOT_EXIST = 0x41014428;
	//逻辑系统不存在
	public static final int TEERR_PSN_VERIFY_LOGICSYS_NOT_EXIST = 0x41014429;

	//删除子网时存在独立网元
	public static final int TE_NW_DELETE_INDEP_NODE = 0x4101442a;

	//TTP不存在与网元中，需要手动接口视图了
	public static final int TE_ERR_TTP_NOT_EXIST_NEED_INTERFACE_BD = 0x4101442b;

	//**************************************************************
	// 复制上下电路相关的错误码
	//**************************************************************
	// 复制上下电路，源端不一致
	public static final int TEERROR_COPY_SRC_NE_OR_DST_NE_NOT_EQUAL = 0x4101442c;
	// 复制上下电路，源端时隙不等于目的断时隙
	public static final int TEERROR_COPY_SRC_TS_NOT_EQUAL_TO_DST_TS = 0x4101442d;
	// 复制上下电路，源端时隙等于目的断时隙
	public static final int TEERROR_COPY_SRC_TS_OR_DST_TS_EQUAL = 0x4101442e;
	// MS电路不存在
	public static final int TEERR_MSTRAIL_NOT_EXIST = 0x4101442f;

	//**************************************************************
	//该值作为SM网部分TE错误码导入的终止，新增的SM网TE错误码在该值之前进行编号
	//**************************************************************
	public static final int TE_NW_END									= 0x410145ff;
	
	//**************************************************************
	// 板卡及DSET相关的错误码
	//**************************************************************
	//DSET增加的时候：DSET槽位已经被加入到其他DSET中
	public  static final  int TEERR_DSET_SLOT_NOT_NULL               = 0x41014821;
	//DSET增加的时候：槽位必须同一种类型
	public  static final  int TEERR_DSET_SRC_BRD_TYPE_NOT_SAME       = 0x41014822;
	//DSET增加和修改的时候：任务编号相同
	public  static final  int TEERR_TASKNO_SAME              = 0x41014823;
	//未找到相应的端口
	public  static final  int TEERROR_NOT_FOUNT_MAP_PORT              = 0x41014824;
	//端口不空闲
	public  static final  int TEERROR_PORT_IS_NOT_IDEL				 = 0x41014825;
	//不是同一种板卡类型
	public  static final  int TEERROR_BOARDTYPE_NOT_CONSISTENT        = 0x41014826;
	//换板，源目的网元不一致
	public  static final  int TEERROR_MOVEBOARD_NE_NOT_CONSISTENT	 = 0x41014827;
	//可用端口不足
	public  static final  int TEERROR_PORT_NOT_ENOUGH            		= 0x41014828;
	//当前板卡类型与槽位已经存在板卡不一致
	public  static final  int TEERROR_BOARDTYPE_SLOTID_SAME            = 0x41014829;
	//不是TU类型的板卡，不应该删除逻辑用户
	public  static final  int TEERROR_NOT_TU_BOARD            = 0x4101482a;
	//该TU板卡没有逻辑用户，不应该删除逻辑用户
	public  static final  int TEERROR_NO_LOGICSYS_FOR_BOARD            = 0x4101482b;

	//创建Mo失败
	public  static final  int TEEER_NOT_CREATE_MO            = 0x4101482c;
	//端口等级不一致
	public  static final  int TEERROR_PORT_LEVEL_NOT_SAME     = 0x4101482d;
	//网元不是SDH网元
	public  static final  int TEERROR_NOT_SDHNE     = 0x4101482e;
	//当前板卡类型不支持
	public  static final  int TEERR_NOT_SUPPORT_THIS_BOARDTYPE     = 0x4101482f;
	//校验配置物理槽位是否足够
	public  static final  int TEERR_SLOT_NO_NOT_ENOUGH     = 0x41014830;
	//TU板卡不能加到PDS中
	public  static final  int TEERROR_TU_BOARD_IN_TPSGROUP    = 0x41014831;
	//MSP增加保护错误码
	//1.网元中不存在光路
	public  static final  int TE_ERR_MSPADD_NOFIBER_DEL    = 0x41014832;
	//2.保护电路两端的网元端口数不足
	public  static final  int TE_ERR_MSPADD_NOPORTNUM    = 0x41014833;
	//3.子网为空  子网中无网元
	public  static final  int TE_ERR_MSPADD_SNEMPTY    = 0x41014834;
	//4.临时电路属性错误
	public  static final  int TE_ERR_MSPADD_NOTOPOMIBID    = 0x41014835;
	//5.创建保护电路时 保护电路经过的网元不可用
	public  static final  int TE_ERR_MSPADD_BUILDLINKMIB    = 0x41014836;
	//6.电路端口不存在
	public  static final  int TE_ERR_MSPADD_NOSUCHPORT    = 0x41014837;
	//7.光纤上没有电路什么都不做
	public  static final  int TE_ERR_MSPADD_NOTRAILONFIBER    = 0x41014838;
	//8.错误子网
	public  static final  int TE_ERR_MSPADD_NOTSUPPORTSUBNET    = 0x41014839;
	//9.动态交叉错误
	public  static final  int TE_ERR_MSPADD_DYNAMICCAST    = 0x4101483a;
	//10.数据库插入错误
	public  static final  int TE_ERR_MSPADD_CANTCONT    = 0x4101483b;
	//11.创建电路mo 错误
	public  static final  int TE_ERR_MSPADD_BUILDTRAILMO    = 0x4101483c;
	//12.MSP增加保护中源宿阶数不符合要求
	public  static final  int TE_ERR_MSPADD_NODEEXCEED    = 0x4101483d;
	//13.DNI子网与外部MSP线性关联错误
	public  static final  int TE_ERR_MSPADD_DNINODE    = 0x4101483e;
	//14.回退成功
	public  static final  int TE_ERR_MSPADD_ROLLBACKOK    = 0x4101483f;
	//15.APSC不能将线路卡配置成保护卡
	public  static final  int TE_ERR_MSPADD_STARTAPSC    = 0x41014840;
	//槽位只能用于保护
	public  static final  int TEERROR_SLOT_ONLY_FOR_PROTECT     = 0x41014841;
	//带宽不足无法增加TU板卡
	public  static final  int TEERROR_LU_CAPACITY_NOT_ENOUGH     = 0x41014842;
	//DNI子网不存在
	public  static final  int TE_NW_DNI_SN_NOTEXIST     = 0x41014843;
	//MSP增加保护时新增网元不支持交叉
	public  static final  int TEERROR_MSPADD_ADDNE_NOT_SUPPORT_XC     = 0x41014844;
	//ECT目的板卡需要增加IFBD
	public  static final  int TEERROR_NOT_SUPPORT_BOARD_NEED_IFBD     = 0x41014846;
	
	
 
	//互斥操作错误码
    public  static final  int TE_ERR_NET_MUTEXOPER_MODIFY_TRAIL			= 0x41014847;
    public  static final  int TE_ERR_NET_MUTEXOPER_SEARCH_TRAIL			= 0x41014848;
    public  static final  int TE_ERR_NET_MUTEXOPER_EXPAND				= 0x41014849;
    public  static final  int TE_ERR_NET_MUTEXOPER_CREATE_TRAIL		= 0x4101484a;
    public  static final  int TE_ERR_NET_MUTEXOPER_COPY_TRAIL			= 0x4101484b;
    public  static final  int TE_ERR_NET_MUTEXOPER_DELETE_TRAIL		= 0x4101484c;
    public  static final  int TE_ERR_NET_MUTEXOPER_MAINTAIN_TRAIL		= 0x4101484d;
    public  static final  int TE_ERR_NET_MUTEXOPER_DELETE_FIBER		= 0x4101484e;
    public  static final  int TE_ERR_NET_MUTEXOPER_DELETE_PSN			= 0x4101484f;
    public  static final  int TE_ERR_NET_MUTEXOPER_SEARCH_PSN			= 0x41014850;
    
    //TE内部错误
    public  static final  int TE_ERR_NET_DETERMIME_TS					= 0x41014851;
    public  static final  int TE_ERR_NET_CHOOSE_SNCP					= 0x41014852;    //选择SNCP端口
    public  static final  int TE_ERR_NET_ADAPT_TRAILXC_NO_LOGICSYS		= 0x41014853;
    
    
    public  static final  int TE_ERR_NET_ADAPT_TRAILXC_SDHXC_CONFLICT	= 0x41014854;    //SDH网元和电路端口存在交叉关系(汇聚)

    public  static final  int TE_ERR_NET_GET_CIRCUITSTAT				= 0x41014855;    //获取电路状态失败

    //多厂商服务报FP的错误码
    
    
    //1.网元端回式线协议不一致，MSP环网中网元一端和其它网元采用了不同的回式线协议
    public  static final  int TE_ERR_NET_NE_PROTOCOL_DIFF_WITH_NM        = 0x41014856;
    //2.网元端回式线协议不一致，MSP环网中网元和其它网元采用了不同的回式线协议
    public  static final  int TE_ERR_NET_NE_PROTOCOL_DIFF_WITH_OTHERS    = 0x41014857;
    //3.网元端回式线协议不一致，MSP环网中NM和网元采用了不同的回式线协议
    public  static final  int TE_ERR_NET_NM_PROTOCOL_DIFF_WITH_OTHERS    = 0x41014858;
    //4.网元端回式线协议不一致，MSP环网的网元和其它网元（不包括NM）回式线协议不一致
    public  static final  int TE_ERR_NET_MSP_RING_PROTOCOLTYPE_DIFF_ON_NM    = 0x41014859;
    //5.网元端回式线协议不一致，MSP环网的网元和其它网元（包括NM）回式线协议不一致
    public  static final  int TE_ERR_NET_MSP_RING_PROTOCOLTYPE_DIFF_ON_NE    = 0x4101485a;
    //6.网元端MSP参数不一致，网元MSP参数中LocalID和NM不一致
    public  static final  int TE_ERR_NET_NE_LOCALID_DIFF_WITH_NM        = 0x4101485b;
    //7.网元端MSP参数不一致，网元MSP参数中MaxNodeID和NM不一致
    public  static final  int TE_ERR_NET_NE_MAXNODEID_DIFF_WITH_NM        = 0x4101485c;
    //8.网元端MSP参数不一致，网元MSP参数中WNodeID和ENodeID和NM不一致
    public  static final  int TE_ERR_NET_NE_W_E_NODEID_DIFF_WITH_NM    = 0x4101485d;
    //9.网元端MSP参数不一致，网元MSP参数中LocalID和其他网元不一致
    public  static final  int TE_ERR_NET_NE_LOCALID_WRONG            = 0x4101485e;
    //10.网元端MSP参数不一致，网元MSP参数中MaxNodeID和其他网元不一致
    public  static final  int TE_ERR_NET_NE_MAXNODEID_WRONG            = 0x4101485f;
    //11.网元端MSP参数不一致，网元MSP参数中WNodeID和ENodeID和其他网元不一致
    public  static final  int TE_ERR_NET_NE_W_E_NODEID_WRONG        = 0x41014860;
    //12.网元端MSP参数不一致，NM端MSP参数中LocalID和其他网元不一致
    public  static final  int TE_ERR_NET_NM_LOCALID_WRONG            = 0x41014861;
    //13.网元端MSP参数不一致，NM端MSP参数中MaxNodeID和其他网元不一致
    public  static final  int TE_ERR_NET_NM_MAXNODEID_WRONG            = 0x41014862;
    //14.网元端MSP参数不一致，NM端MSP参数中WNodeID和ENodeID和其他网元不一致
    public  static final  int TE_ERR_NET_NM_W_E_NODEID_WRONG        = 0x41014863;
    //15.网元端MSP参数不一致，MSP参数初值错误NM端
    public  static final  int TE_ERR_NET_NE_MSPPARA_DIFF_WITH_NM        = 0x41014864;
    
    //16.网元端SD参数不一致，网元SD参数中SdFlag和NM不一致
    public  static final  int TE_ERR_NET_NE_SDFLAG_DIFF_WITH_NM            = 0x41014865;
    //17.网元端Wrt参数和NM不一致
    public  static final  int TE_ERR_NET_NE_WRT_DIFF_WITH_NM            = 0x41014866;
    //18.网元端SD参数不一致，MSP环网中网元和NM之间SD参数不一致
    public  static final  int TE_ERR_NET_MSP_RING_SDFLAG_DIFF_ON_NM        = 0x41014867;
    //19.网元端SD参数不一致，MSP环网中网元和其它网元之间SD参数不一致
    public  static final  int TE_ERR_NET_MSP_RING_SDFLAG_DIFF_ON_NE        = 0x41014868;
    //20.网元端Wrt参数不一致，MSP环网中网元和NM之间Wrt器不一致
    public  static final  int TE_ERR_NET_MSP_RING_WRT_DIFF_ON_NM        = 0x41014869;
    //21.网元端Wrt参数不一致，MSP环网中网元和其它网元之间Wrt器不一致
    public  static final  int TE_ERR_NET_MSP_RING_WRT_DIFF_ON_NE        = 0x4101486a;
    //22.增量创建不M保护，在查询选路的时候失败
    public  static final  int TE_ERR_NET_SEARCHINFO_MSP_PARA_CHECK      = 0x4101486b;
    //23.搜索路由成功以后，增量创建不M保护，检查M参数失败
    public  static final  int TE_ERR_NET_SEARCH_PSN_OK_MSP_PARA_CHECK_ERR   = 0x4101486c;
    //24.搜索路由失败以后，增量创建不M保护，检查M参数失败
    public  static final  int TE_ERR_NET_SEARCH_PSN_ERR_MSP_PARA_CHECK_ERR   = 0x4101486d;
    
    //20.增量创建不M保护，在查询选路过程中，网元选定的Psn失败
    public  static final  int TE_ERR_NET_SEARCHINFO_MSP_PARA_CHECK_ON_NE = 0x4101486e;
    //20.增量创建不M保护，在查询选路过程中，NM选定的Psn失败
    public  static final  int TE_ERR_NET_SEARCHINFO_MSP_PARA_CHECK_ON_NM = 0x4101486f;
    
    //21.增量创建不M保护，在创建MSP保护mo的过程失败
    public  static final  int TE_ERR_NET_MUTEXOPER_CREATE_PSN            = 0x41014870;
    
    //22.搜索路由成功以后，增量创建不M保护，检查M参数失败
    public  static final  int TE_ERR_NET_CREATE_PSN_OK_MSP_PARA_CHECK_ERR   = 0x41014871;
    //24.搜索路由失败以后，增量创建不M保护，检查M参数失败
    public  static final  int TE_ERR_NET_CREATE_PSN_ERR_MSP_PARA_CHECK_ERR   = 0x41014872;
    
    //不M保护中，将MSP协议值通过网元转换为MSP协议参数
    public  static final  int TE_ERR_NET_GET_MSPMAINTAIN_PARA           = 0x41014873;
    
    //环网M协议参数，在子网配置部分不可配置
    public  static final  int TE_ERR_NET_NOT_SUPPORT_NEW_PROTOCOL       = 0x41014874;
    
    //M协议参数已经不支持
    public  static final  int TE_ERR_NET_NOT_SUPPORT_OLD_PROTOCOL       = 0x41014875;
    
    //新老M协议参数，通过选路不能选择PSN
    public  static final  int TE_ERR_NET_OLD_AND_NEW_PROTOCOL_NOT_PSN   = 0x41014876;
    
    //PE-PE业务在MO中，计算子网协议错误
    public  static final  int TE_ERR_NET_SN_CAL_PROTOCOL_ERR = 0x41014877;

    //拆分电路时，获得必经节点相关时隙
    public  static final  int TE_ERR_NET_SELECTALLMUSTPASSTS_DETERMIME_TS = 0x41014878;

    //PE-PE业务在MO中，根据选路结果计算子网协议错误,修改quit mo
    public  static final  int TE_ERR_NET_CREATE_SN_OK_SET_PROTOCOL_ERR=0x41014879;

    //PE-PE业务在MO中，计算子网协议错误
    public  static final  int TE_ERR_NET_SET_PROTOCOL_FAILURE=0x4101487a;

    //网元不支持定义SNCP
    public  static final  int TE_ERR_NET_NE_NOT_SUPPORT_DEFINE_SNCP=0x4101487b;
    
    //查询网元器件信息，返回异常错误码
    public  static final  int TE_ERR_NET_MUTEXOPER_VERIFY_PSN=0x4101487c;
    
    //拓扑验证，获得DNI链路两端M协议时判断交叉过程中MSP方式不支持发现为PE-PE业务时的处理
    public  static final  int TE_ERR_NET_CREATE_DNI_FIND_MSP_PROTOCOL_ERR=0x4101487d;
    
    //拓扑验证，修改quit mo
    public  static final  int TE_ERR_NET_CREATE_DNI_OK_SET_PROTOCOL_ERR=0x4101487e;
    //新增4F-Ring,创建时不支持老的M参数
    public  static final  int TE_ERR_NET_4F_PSN_NOT_SUPPORT_OLD_PROTOCOL=0x4101487f;
    
    
	//*************************************业务分配************************************
	// MSP环网中网元和NM之间抑制状态不一致
	public  static final  int TE_ERR_NET_MSP_RING_SQUELCH_DIFF_0N_NM = 0x41014880;
	// MSP环网中网元和其它网元之间抑制状态不一致
	public  static final  int TE_ERR_NET_MSP_RING_SQUELCH_DIFF_0N_NE = 0x41014881;
	// 向网元下发抑制命令出错
	public  static final  int TE_ERR_NET_SQUELCH_SENDCMD_ERROR = 0x41014882;
	// 网元返回的抑制状态与NM的不一致
	public  static final  int TE_ERR_NET_NE_SQUELCH_DIFF_WITH_NM = 0x41014883;
	// 创建DNI时获取抑制状态PARA_SQUELCH_FLAG失败
	public  static final  int TE_ERR_NET_CREATE_DNI_GET_SQUELCH_FLAG = 0x41014884;
	// 创建DNI成功后设置抑制状态PARA_SQUELCH_FLAG失败
	public  static final  int TE_ERR_NET_CREATE_DNI_OK_SET_SQUELCH_FLAG_ERR = 0x41014885;
	// 发现时隙，检测时隙状态
	public  static final  int TE_ERR_NET_CHECK_RES_IDLE_DETERMIME_TS = 0x41014886;
	//绑定PPATH信息错误
	public static final  int TE_ERR_NET_BIND_PPRING = 0x41014887;
	//创建PSN的链路创建信息错误
	public static final  int TE_ERR_NET_CREATE_PSN_LINKINFO = 0x41014888;
	//取消获取级联子网的选路算法
	public static final  int TE_ERR_NET_GET_TSPIC_CANCEL = 0x41014889;

	//PAINT 端口被硬件占用
	public static final  int TE_ERR_NET_PORT_IS_HARDWARE_REG = 0x4101488a;
	
	//时隙信息或端口信息不支持端口注册与去注册功能
	public static final  int TEERROR_NOT_SUPPORT_REG_ATTR = 0x4101488b;
	
	//VC4业务上存在激活电路，不能去激活
	public static final  int TE_ERR_NET_VC4TRAIL_HAVE_ACTIVE_CIRCUIT_CANNOT_DEACTIVE = 0x4101488c;
	
	//电路下存在激活的以太业务，不能进行去激活操作
	public static final  int TE_ERR_NET_CIRCUIT_HAVE_ACTIVE_ETHERTRAIL_CANNOT_DEACTIVE = 0x4101488d;
	
	//VC4上存在电路，不能删除VC4
	public static final  int TE_ERR_NET_VC4TRAIL_HAVE_CIRCUIT_CANNOT_DELETE = 0x4101488e;
	
	//以太业务下存在电路，不能删除
	public static final  int TE_ERR_NET_CIRCUIT_HAVE_ETHERTRAIL_CANNOT_DELETE = 0x4101488f;
	
}
