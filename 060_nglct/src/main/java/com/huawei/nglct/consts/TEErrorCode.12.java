package com.huawei.nglct.consts;

/**
 * 传送网元错误码
 */
public class TEErrorCode
{
    /*****************传送网元错误码定义***********************/
    
    public static final int TEERRCODE_NEMML_RMREPORT_MODIFY_ERR = 0x4101A021;
    /**
     * 登录时网元未启动错误码
     */
    public static final int TEERRCODE_CMDDC_CLIENT_LOGIN_FAILED_NOTSTARTED = 0x4103A022;
    /**
     * 数字证书过期错误码
     */
    public static final int TEERRCODE_CMDDC_CLIENT_LOGIN_FAILED_EXPIRED = 0x4103A023;
     /******************************************************/
    
    /******************NE通用错误码定义***********************/
    /**
     * 网元FTP模块加载软件包成功
     */
    public static final int NEFTP_NEEVT_LOADSUCC = 0x4101A030;
    
    /**
     * 网元FTP模块加载软件包失败
     */
    public static final int NEFTP_NEERR_LOADFAIL = 0x4101A031;
    
    /**
     * 网元FTP模块激活超时
     */
    public static final int NEFTP_NEERR_ACTIVATE_TIMEOUT = 0x4101A032;
    
    /**
     * 网元FTP复制文件时超时
     */
    public static final int NEFTP_NEERR_CPYFILE_TIMEOUT = 0x4101A033;
    
    /**
     * 网元FTP发现网元无最小化软件包
     */
    public static final int NEFTP_NEERR_NOSOFTWARE = 0x4101A034;
    
    /**
     * 网元FTP取消当前复制任务时
     */
    public static final int NEFTP_NEERR_CPYFILE_HALT = 0x4101A035;
    
    /**
     * SwFtp拷贝失败
     */
    public static final int NEFTP_SVRERR_SWFTPCPY_EXIST = 0x4101A080;
    
    /**
     * DBFtp拷贝失败
     */
    public static final int NEFTP_SVRERR_DBFTPCPY_EXIST = 0x4101A081;
    
    /**
     * SwFtp不存在
     */
    public static final int NEFTP_SVRERR_NOSWFTP = 0x4101A082;
    
    /**
     * DBFtp不存在
     */
    public static final int NEFTP_SVRERR_NODBFTP = 0x4101A083;
    
    /**
     * 软件升级，SWFTP激活后只能提交不能回退
     */
    public static final int NEFTP_SVRERR_CANNOTSWFTPRBACK = 0x4101A084;
    
    /**
     * 数据升级，DBFTP激活后只能提交不能回退
     */
    public static final int NEFTP_SVRERR_CANNOTDBFTPRBACK = 0x4101A085;
    
    /**
     * 不能操作非激活状态的FTP
     */
    public static final int NEFTP_SVRERR_NOTACTIVATESTATE = 0x4101A086;
    
    /**
     * 软件升级，SWFTP处于不能提交或回退状态
     */
    public static final int NEFTP_SVRERR_SWRECMDSTATE = 0x4101A087;
    
    /**
     * 数据升级，DBFTP处于不能提交或回退状态
     */
    public static final int NEFTP_SVRERR_DBRECMDSTATE = 0x4101A088;
    
    /**
     * 软件升级任务无待处理网元
     */
    public static final int NEFTP_SVRERR_NOPROCESSTASK = 0x4101A089;
    
    /**
     *NEIDLIST参数为空
     */
    public static final int NEFTP_SVRERR_NEIDLISTISNULL = 0x4101A08A;
    
    
    /******************************************************/
    
    /******************TE_LSP通用错误码定义***********************/

    /**
     * LSP创建或激活时填的路由中有网元无法找到对应的对端信息
     */
    public static final int TE_ERR_LSP_LINK_NOT_EXIST 					= 0x4101B001;    //1090629633
    
    /**
     * 删除LSP失败
     */
    public static final int TE_ERR_LSP_DEL_FAIL 						= 0x4101B002;    //1090629634
    
    /**
     * 删除LSP全网无效
     */
    public static final int TE_ERR_LSP_DEL_FULL_FAIL 					= 0x4101B003;    //1090629635
    
    /**
     * 删除LSP部分无效
     */
    public static final int TE_ERR_LSP_DEL_PART_FAIL 					= 0x4101B004;    //1090629636
    
    /**
     * 获取LSP所在OSN域失败
     */
    public static final int TE_ERR_LSP_GET_OSNAREA_FAIL 				= 0x4101B005;    //1090629637
    
    /**
     * LSP获取所有者板信息为空
     */
    public static final int TE_ERR_LSP_BD_NO_EXIST 						= 0x4101B006;    //1090629638
    
    /**
     * LSP所有者网元不存在
     */
    public static final int TE_ERR_LSP_NE_NO_EXIST 						= 0x4101B007;    //1090629639
    
    /**
     * LSP所有者交叉容器板信息为空
     */
    public static final int TE_ERR_LSP_XCCONTAINER_NO_EXIST 			= 0x4101B008;    //1090629640
    
    /**
     * LSP修改时外部TTP非交叉容器板TTP
     */
    public static final int TE_ERR_LSP_MODIFY_TTP_ERR 					= 0x4101B009;    //1090629641
    
    /**
     * LSP实际路由网元不存在
     */
    public static final int TE_ERR_LSP_ACTUALNE_NO_EXIST 				= 0x4101B00A;    //1090629642
    
    /**
     * 网管还回请求返回失败
     */
    public static final int TE_ERR_LSP_HOST_RETURN_TIME_ERR 			= 0x4101B00B;    //1090629643
    
    /**
     * 同步LSP失败
     */
    public static final int TE_ERR_SYNC_LSP_FAIL 						= 0x4101B00C;    //1090629644

    /**
     * 数据错误码区域
     */

    /**
     *LSP数据中网元源端无效
     */
    public static final int TE_ERR_OSN_LSP_SRC_ERROR 					= 0x4101B00D;    //1090629645

    /**
     *LSP数据中网元宿端无效
     */
    public static final int TE_ERR_OSN_LSP_SNK_ERROR 					= 0x4101B00E;    //1090629646

    /**
     *LSP数据中网元编码类型错误
     */
    public static final int TE_ERR_OSN_LSP_ENCODING_TYPE_ERROR 			= 0x4101B00F;    //1090629647

    /**
     *LSP数据中网元级联类型错误
     */
    public static final int TE_ERR_OSN_LSP_CASCADE_TYPE_ERROR 			= 0x4101B010;    //1090629648

    /**
     *LSP数据中网元交叉级别错误
     */
    public static final int TE_ERR_OSN_LSP_XC_LEVEL_ERROR 				= 0x4101B011;    //1090629649

    /**
     *LSP数据中网元保护类型错误
     */
    public static final int TE_ERR_OSN_LSP_PROTECT_TYPE_ERROR 			= 0x4101B012;    //1090629650

    /**
     *LSP数据中网元业务方向错误
     */
    public static final int TE_ERR_OSN_LSP_DIRECT_ERROR 				= 0x4101B013;    //1090629651

    /**
     *LSP数据中网元索引值无效
     */
    public static final int TE_ERR_OSN_LSP_INDEX_VALUE_ERROR 			= 0x4101B014;    //1090629652

    /**
     *LSP数据中错误提示干路由为空
     */
    public static final int TE_ERR_OSN_LSP_ACTUAL_RT_NULL 				= 0x4101B015;    //1090629653

    /**
     *LSP数据中创建时间格式错误
     */
    public static final int TE_ERR_OSN_LSP_CREATETIME_ERROR 			= 0x4101B016;    //1090629654

    /**
     *LSP数据中错误提示lsp已经存在
     */
    public static final int TE_ERR_OSN_LSP_HAS_EXIST 					= 0x4101B017;    //1090629655

    /**
     *LSP数据中错误提示激活路由跟数据路由数目不匹配
     */
    public static final int TE_ERR_OSN_LSP_RT_NUMBER_ERROR 				= 0x4101B018;    //1090629656

    /**
     *LSP数据中错误提示激活路由跟实际路由不匹配
     */
    public static final int TE_ERR_OSN_LSP_ERO_NO_ACCORDING 			= 0x4101B019;    //1090629657

    /**
     *LSP数据中错误提示数据hop网元不足
     */
    public static final int TE_ERR_OSN_LSP_EXC_NODE_NO_ACCORDING 		= 0x4101B01A;    //1090629658

    /**
     *LSP数据中错误提示取消同步操作网管还回
     */
    public static final int TE_ERR_OSN_LSP_CANCEL_SYNC_OPER 			= 0x4101B01B;    //1090629659

    /**
     *LSP数据中错误提示索引值溢出
     */
	public static final int TE_ERR_OSN_LSP_INDEX_VALUE_OVERFLOW 		= 0x4101B01C; 	 //1090629660
	
	/**
     *LSP数据中错误提示root数据中原始路由数据为空
     */
	public static final int TE_ERR_OSN_LSP_ORIGINAL_RT_NULL 		= 0x4101B01D; 	 //1090629661
	
	/**
     *LSP数据中错误提示关联trail处于激活状态，不允许删除
     */
	public static final int TE_ERR_OSN_LSP_DELACTIVETRAIL 		= 0x4101B01E; 	 //1090629662
	
	
	/**
     *LSP数据中错误提示lsp处于激活状态，不允许删除
     */
	public static final int TE_ERR_OSN_LSP_ACTIVESTATE_ERROR 		= 0x4101B01F; 	 //1090629663
    /**
     *LSP数据中错误提示lsp反算的容量错误
     */
	public static final int TE_ERR_OSN_LSP_RT_SIZE_ERROR 		= 0x4101B020; 	 //1090629664
	
	/**
     *LSP数据中错误提示原始路由处于降级状态，不允许激活
     */
	public static final int TE_ERR_OSN_LSP_DEGRADE_ERROR 		= 0x4101B021; 	 //1090629665
	
	/**
     *LSP数据中错误提示请先删除ASON-Trail
     */
	public static final int TE_ERR_OSN_LSP_MANAGERED_BY_TRAIL_DELETE_ERROR 		= 0x4101B022; 	 //1090629666
	
	/**
	 * 增加新LSP时，当前操作不允许
	 */
	public static final int TE_ERR_OSN_LSP_NOT_SUPPORT_FUNTION		= 0x4101B023; 	 //1090629667
	
	/**
	 * 增加新LSP时，当前TNAID出现在连续的ADD组中
	 */
	public static final int TE_ERR_OSN_LSP_NOT_SUPPORT_IN_ADD_GROUP_NUMBER	= 0x4101B024; 	 //1090629668
    /******************************************************/
    
    /******************TE_OSN通用错误码定义***********************/
    /**
     * OSN telink两端定义不合理
     */
    public static final int TE_ERR_OSN_TELINK_DISTANCE_INVALID          = 0x4101B101;    //1090629889
    
    /**
     * OSN ID为空
     */
    public static final int TE_ERR_OSN_OID_IS_NULLID					= 0x4101B102;    //1090629890
    
    /**
     * OSN组件不存在
     */
    public static final int TE_ERR_OSN_COMPONENT_NOT_EXIST				= 0x4101B103;    //1090629891
    
    /**
     * 同步TELINK信息失败
     */
    public static final int TE_ERR_OSN_SYNC_TELINK_FAILED				= 0x4101B104;    //1090629892

    /**
     * 同步RouteCtrlIf信息失败
     */
    public static final int TE_ERR_OSN_SYNC_ROUTE_CTRL_IF_FAILED		= 0x4101B105;    //1090629893
    
    /**
     * 找不到网管下组件
     */
    public static final int TE_ERR_OSN_CANNOT_FIND_COMPONENT_INMO		= 0x4101B106;    //1090629894
    
    /**
     * 找不到网元
     */
    public static final int TE_ERR_OSN_NE_DO_NOT_EXIST					= 0x4101B107;    //1090629895
    
    /**
     * Component为空
     */
    public static final int TE_ERR_OSN_COMPLIST_NULL				    = 0x4101B108;    //1090629896
    
    /**
     * 网管下NElist为空
     */
    public static final int TE_ERR_OSN_NELIST_AT_NM_NULL				= 0x4101B109;    //1090629897
    
    /**
     * TE列表为空
     */
    public static final int TE_ERR_OSN_TELIST_NULL						= 0x4101B10A;    //1090629898
    
    /**
     * TE OID为空
     */
    public static final int TE_ERR_OSN_TEOID_NULL						= 0x4101B10B;    //1090629899
    
    /**
     * 获取TELINK失败
     */
    public static final int TE_ERR_OSN_GET_TELINK_NULL					= 0x4101B10C;    //1090629900
    
    /**
     * Link ROLL BACK SRLG
     */
    public static final int TE_ERR_OSN_LINK_ROLL_BACK_SRLG				= 0x4101B10D;    //1090629901
    
    /**
     * Link SRLG NOT STANDARD
     */
    public static final int TE_ERR_OSN_LINK_SRLG_FORMAT				    = 0x4101B10E;    //1090629902
    
    /**
     * Link 单段link不能创建光纤
     */
    public static final int TE_ERR_OSN_CANT_CREATE_FIBER_BYSINGLE_TELINK					    = 0x4101B10F;    //1090629903
    
    /**
     * Link 根据telink创建光纤失败
     */
    public static final int TE_ERR_OSN_CREATE_FIBER_BYTELINK_FAIL					    = 0x4101B110;    //1090629904
    
    /**
     * 提示部件下已存在一样的链路
     */
    public static final int TE_ERR_OSN_CREATE_COMPONENT_LINK_IS_REPEAT                  = 0x4101B111; //1090629905
    
    /**
     * 拓扑管理中已存在一样的链路
     */
    public static final int TE_ERR_OSN_CREATE_TELINK_IS_REPEAT                           = 0x4101B112; //1090629906
    /******************TE_OSN通用错误码定义***********************/
    
    /******************TE_OSN区域错误码定义***********************/

	/**
     *错误提示网元未配置该业务
     */	
	public static final int TE_ERR_OSN_NE_NOT_CONFIG                  = 0x4101B201; 	 //1090630145
	/**
     *错误提示:该子网中有网元存在
     */
	public static final int TE_ERR_OSN_SUBNET_EXIST                   = 0x4101B202;  //1090630146
	/**
	 * 错误提示:网元不可达
	 */
	public static final int TE_ERR_OSN_NE_UNACCESSIBLE                = 0x4101B203;  //1090630147
	
	/**
	 * 错误码:网元不存在
	 */
	public static final int TE_ERR_OSN_CURR_SYNC_NE_NOT_EXIST        =0x4101B204; //1090630148
	/**
     *错误提示网元不存在
     */	
	public static final int TE_ERR_OSN_NE_NO_EXIST 					= 0x4101B205; 	 //1090630149
	/**
     * 错误码:该域不存在
     */
	public static final int TE_ERR_OSN_DOMAIN_NO_EXIST =		0x4101B206;		//1090630150
	
	/**
     *控制节点网元不存在
     */	
	public static final int TE_ERR_OSN_CTRL_NODE_NO_EXIST 					= 0x4101B207; 	 //1090630151
	
	/**
     *控制节点必须是网元的主控槽位
     */	
	public static final int TE_ERR_OSN_CTRL_NODE_NO_ENABLRE 					= 0x4101B208; 	 //1090630152
	
	/**
     *创建域的时候如果包含的网元数据为空
     */	
	public static final int TE_ERR_OSN_DOMAIN_NO_NE 					= 0x4101B209; 	 //1090630153

	/**
     *域名称重复
     */	
	public static final int TE_ERR_OSN_DOMAIN_NAME_DUPLICATED 					= 0x4101B20A; 	 //1090630154
	
	
	
	/**
     *控制节点已经属于其他域
     */	
	public static final int TE_ERR_OSN_CTRL_NODE_BELONG_TO_ANOTHER_DOMAIN 					= 0x4101B20B; 	 //1090630155
	
	/**
     *有添加网元已存在于其他域中
     */	
	public static final int TE_ERR_OSN_CTRL_NODE_EXISTS_IN_ANOTHER_DOMAIN 					= 0x4101B20C; 	 //1090630156
	
	/**
	 *有添加网元已存在于其他域中
	 */	
	public static final int TE_ERR_OSN_CTRL_NODE_EXISTS_IN_ANOTHER_DOMAIN_NEW 					= 0x4101B20D; 	 //1090630157	
	/******************TE_OSN区域错误码定义***********************/

	/******************TE_LMP区域错误码定义***********************/
	
    /**
     * 错误提示空指针错误
     */
    public static final int TE_ERR_OSN_POINTER_INVALID				    = 0x4101B301; 	 //1090630401

	/**
     * 错误提示分设RSVP失败
     */
    public static final int TE_ERR_OSN_RSVP_DIFFER					    = 0x4101B302; 	 //1090630402

	/**
     * 错误提示分设LMP失败
     */
    public static final int TE_ERR_OSN_LMP_DIFFER				        = 0x4101B303; 	 //1090630403

	/**
     * 错误提示分配REUTE失败
     */
    public static final int TE_ERR_OSN_ROUTE_DIFFER				        = 0x4101B304; 	 //1090630404
	
	/**
     * 错误提示同一个控制域的下的控制段不能重复创建
     */
    public static final int TE_ERR_OSN_INPUT_REPEAT_ROUTE	            = 0x4101B305; 	 //1090630405
	
	/**
     * 错误码: 该控制段已存在 
     */
    public static final int TE_ERR_OSN_ROUTE_EXIST	            = 0x4101B306; 	 //1090630406

	/**
     * 错误码:该逻辑连同已经存在
     */
    public static final int TE_ERR_OSN_LMP_CHANNEL_EXIST	            = 0x4101B307; 	 //1090630407

	/**
     * 错误码:资源不足
     */
    public static final int TE_ERR_OSN_LMP_RESOURCE_SHORTAGE    = 0x4101B308; 	 //1090630408
    
    /**
     * 错误提示逻辑通道不存在
     */
	public static final int TE_ERR_LMP_CHANNEL_NOT_EXIST 			    = 0x4101B30A; 	 //1090630410
	
	/**
     * LCT用户不能操作LSP类型的OSN
     */
	public static final int TE_ERR_LSP_ON_OSN_NM 						= 0x4101B30B; 	 //1090630411
	
	/**
     * 网元用户不能操作LSP类型的OSN
     */
	public static final int TE_ERR_LSP_ON_OSN_NE 						= 0x4101B30C; 	 //1090630412
	
	/**
     * 业务编辑界面新增组时没有TNA地址列表
     */
	public static final int TE_ERR_TNA_ADDRESS_NOT_EXIST 				= 0x4101B30D; 	 //1090630413
	
	/**
     * 端口重复新增组或OCH_LayerRate不是ODU2或ODUflexCBR
     */
	public static final int TE_ERR_ADD_TNA_IN_REPEAT_PORT_NOT_SUPPORT 	= 0x4101B30E; 	 //1090630414
	/******************TE_LMP区域错误码定义***********************/
	
    public static final int TE_ERR_NO_DISCRETE_SIGNALING                = 0x4101C36F; 	 //1090634607
    
	/******************TE公共模块错误码定义***********************/

    public static final int TE_ERR_PARA_INVALID                         = 0x4101F000;    //1090646016
    public static final int TE_ERR_PARA_OUT_BOUNDS                      = 0x4101F001;    //1090646017
    public static final int TE_ERR_NE_NOT_CONNECT                       = 0x4101F002;    //1090646018
    public static final int TE_ERR_TIMEOUT                              = 0x4101F003;    //1090646019
    public static final int TE_ERR_NE_NOT_EXIST                         = 0x4101F004;    //1090646020
    public static final int TE_ERR_BOARD_NOT_EXIST                      = 0x4101F005;    //1090646021
    public static final int TE_ERR_WRONG_MSGTYPE                        = 0x4101F006;    //1090646022
    public static final int TE_ERR_WRONG_PTCMD_FROMNE                   = 0x4101F007;    //1090646023
    public static final int TE_ERR_FILE_ERROR                           = 0x4101F008;    //1090646024    
    public static final int TE_ERR_ENCODE_ASN1MSG                       = 0x4101F009;    //1090646025
    public static final int TE_ERR_DECODE_ASN1MSG                       = 0x4101F00a;    //1090646026
    public static final int TE_ERR_WRONG_PARAM_FROMNE                   = 0x4101F00b;    //1090646027
    public static final int TE_ERR_NE_NOTSUPPORT_FUNC                   = 0x4101F00c;    //1090646028  
    public static final int TE_ERR_WRONG_NULL_FROMNE                    = 0x4101F00d;    //1090646029
    public static final int TE_ERR_NOT_ENOUGH_MEMORY                    = 0x4101F00e;    //1090646030
    public static final int TE_ERR_PARAMETER_VOID                       = 0x4101F00f;    //1090646031
    public static final int TE_ERR_READ_ENV_PARA_FAIL                   = 0x4101F010;    //1090646032
    public static final int TE_ERR_OPERATION_FAIL                       = 0x4101F011;    //1090646033
    public static final int TE_ERR_UTIL_MUTEX_OPERATION                 = 0x4101F012;    //1090646034 
    public static final int TE_ERR_READFILE_ERROR                       = 0x4101F013;    //1090646035

	public static final int TE_ERR_NOT_LOGIN_NE                  = 0x4101F01E;    //1090646046
    /******************************************************/

    /*******************TE MIT模块统一错误码定义********************/
    public static final int TE_ERR_BUILDMO_RTN_NULL         = 0x4101F100;    //1090646272
    public static final int TE_ERR_GETMO_RTN_NULL           = 0x4101F101;    //1090646273
    public static final int TE_ERR_GET_OR_LOCK_MO           = 0x4101F102;    //1090646274
    public static final int TE_ERR_LOCK_FAILED              = 0x4101F103;    //1090646275
    public static final int TE_ERR_CLASS_NOT_EXIST          = 0x4101F104;    //1090646276
    public static final int TE_ERR_OVER_MAN_CAPABILITY      = 0x4101F105;    //1090646277
    public static final int TE_ERR_MOCLASS_DEFINE           = 0x4101F106;    //1090646278
    public static final int TE_ERR_PARENTMO_DELETE          = 0x4101F107;    //1090646279
    public static final int TE_ERR_MO_DELETE                = 0x4101F108;    //1090646280
    public static final int TE_ERR_OID_EMPTY                = 0x4101F109;    //1090646281
    public static final int TE_ERR_DESTROY_MO_FAILED        = 0x4101F10a;    //1090646282
    public static final int TE_ERR_PARENTMO_NOT_EXIST       = 0x4101F10b;    //1090646283
    public static final int TE_ERR_MIT_ERROR                = 0x4101F10c;    //1090646284
    public static final int TE_ERR_DEADLOCK                 = 0x4101F10d;    //1090646285
    public static final int TE_ERR_RELEASE_MO_NOTLOCKED     = 0x4101F10e;    //1090646286
    public static final int TE_ERR_RELEASE_ERROR            = 0x4101F10f;    //1090646287
    public static final int TE_ERR_LOCK_BUSY                = 0x4101F110;    //1090646288
    public static final int TE_ERR_LOCK_TYPE                = 0x4101F111;    //1090646289
    public static final int TE_ERR_SAVE_OBJECT_FAILED       = 0x4101F112;    //1090646290
    public static final int TE_ERR_DATABASE_ERROR           = 0x4101F113;    //1090646291
    public static final int TE_ERR_QXCMD_PART_SUCCESS       = 0x4101F114;    //1090646292
    public static final int TE_ERR_LOCK_TIMEOUT             = 0x4101F115;    //1090646293
    public static final int TE_ERR_MIT_LAZY                 = 0x4101F116;    //1090646294
    public static final int  TE_ERR_MITINFO_INSERT   = 0x4101F117;  //1090646295
    public static final int  TE_ERR_MITINFO_DELETE   = 0x4101F118;  //1090646296
    public static final int  TE_ERR_RELATIVE_DATA   = 0x4101F119;  //1090646297
    public static final int  TE_ERR_OBJTYPE_NOT_CORRECT = 0x4101F11c;  //1090646300

    /*******************TE MIT模块MITEX错误码定义********************/
    public static final int TE_MITEX_ERR_EXPORT_SIMPLEATTR	=	0x4101F1B1;  //1090646449
    public static final int TE_MITEX_ERR_GET_RUNTIMECLASS	=	0x4101F1B2;  //1090646450
    public static final int TE_MITEX_ERR_GET_ATTRINFO	=	0x4101F1B3;  //1090646451
    public static final int TE_MITEX_ERR_EXPORTER_NOT_INIT	=	0x4101F1B4;  //1090646452
    public static final int TE_MITEX_ERR_XMLFILE_OPEN_FAIL	=	0x4101F1B5;  //1090646453
    public static final int TE_MITEX_ERR_EXPORT_LOCATION	=	0x4101F1B6;  //1090646454
    public static final int TE_MITEX_ERR_XMLFILE_PARSE_FAIL	=	0x4101F1B7;  //1090646455
    public static final int TE_MITEX_ERR_XMLFILE_NOT_PARSE	=	0x4101F1B8;  //1090646456
    public static final int TE_MITEX_ERR_XMLFILE_NO_META	=	0x4101F1B9;  //1090646457
    public static final int TE_MITEX_ERR_LOCATION_INFO	    =	0x4101F1BA;  //1090646458
    public static final int TE_MITEX_ERR_CREATE_MO_FAIL	        =	0x4101F1BB;  //1090646459
    public static final int TE_MITEX_ERR_XMLFILE_FORMAT  	=	0x4101F1BC;  //1090646460
    public static final int TE_MITEX_ERR_XMLFILE_NO_LOCATION = 0x4101F1BD;  //1090646461
    public static final int TE_MITEX_ERR_XMLFILE_NO_MO       = 0x4101F1BE;  //1090646462
    public static final int TE_MITEX_ERR_XMLFILE_ERR_META    = 0x4101F1BF;  //1090646463

    public static final int TE_MITEX_ERR_EXPORT_ATTR	=	0x4101F1C0;  //1090646464
    public static final int TE_MITEX_ERR_LAYER_PARA	=	0x4101F1C1;  //1090646465
    public static final int TE_MITEX_ERR_OID_PARA	=	0x4101F1C2;  //1090646466
    /******************************************************/

   /******************TELINK错误码定义******************************************************/
   /**
    * 空间TRAIL检查出错
    */
    public static final int TEERROR_TRAIL_CHECKER_SPARSE_ANALYSE 			= 0x4101F201;    //1090646529

    /**
     * 不能创建虚拟光纤
     */
    public static final int TEERR_CANNOT_CREATE_VIRTUALFIBER				= 0x4101F202;    //1090646530

    /**
     * 虚拟光纤板不支持套裁插板
     */
    public static final int TEERR_VIRTUALFIBER_CANNOT_SURPORT_EXPAND 		= 0x4101F203;    //1090646531

    /**
     * 虚拟光纤板不支持注册
     */
    public static final int TEERR_VIRTUALFIBER_NOT_SUPPORT_REG 			= 0x4101F204;    //1090646532
	
    /**
     * 不能修改光纤连接类型
     */
    public static final int TEERR_VIRTUALFIBER__MODIFY_FIBERTYPE_EEROR                    = 0x4101F205;    //1090646533
	
	/**
     * 虚拟光纤板不支持移板
     */
    public static final int TEERR_VIRTUALFIBER_NOT_SUPPORT_MOVE_BOARD			= 0x4101F206;    //1090646534
	
	/**
     * 虚拟光纤板占用的端口不能创建实光纤
     */
    public static final int TEERR_VIRTUALFIBER_PORT_USED_BY_VF			= 0x4101F207;    //1090646535
    
    /**
     * 不允许在ALLNA之间创建虚拟光纤
     */
    public static final int TEERR_VIRTUALFIBER_CANNOT_CREATE			= 0x4101F208;    //1090646536
    
	/**
     * 不允许的删除实光纤，当前实光纤上有虚拟光纤
     */
    public static final int TEERR_VIRTUALFIBER_CANNOT_DELETE_REALLYFIBER			= 0x4101F209;    //1090646537
    /**
     * 虚拟光纤必须是双向
     */
    public static final int TEERR_VIRTUALFIBER_MUST_BE_BI_DIRECTION			= 0x4101F20A;    //1090646538
    /**
     *SONET网元上不能通过拓扑新建选择不存在的入纤或者出纤
     */
    public static final int TEERROR_SONET_SRCORSNK							= 0x4101F20B;    //1090646539
    
    /**
     * 将国内常用网络结构作为缺省选择，目前选择UPSR
     */
    public static final int TE_ERR_NET_CHOOSE_UPSR			= 0x4101F20C;    //1090646540
	
    /**
     * SNMP协议不支持设置的FB类型
    */
    public static final int TE_ERR_SNMP_UNSUPPORT_FB               = 0x4101F20D;    //1090646541

    /**
     * SNMP协议不支持设置的光纤类型
    */
    public static final int TE_ERR_SNMP_UNSUPPORT_LEVEL             = 0x4101F20E;    //1090646542

    /**
     * SNMP协议单板下无接入此条光纤的光板口
    */
    public static final int TE_ERR_SNMP_NO_SOUTH_IF                 = 0x4101F20F;    //1090646543

    
    public static final int CODE_FAILED											= 0x4103F210;    //1090777616
    /*****************************************************************************************/
    
    /*********************************************************
		LinkLevel错误码
	**********************************************************/
    public static final int TE_ERR_LINEMSP_CHANGED  							= 0x4101F210;    //1090646544
 
    
    /************************************************************************************/
    
    public static final int DB_NULL_CODE        = 0x4103F211; //数据库查询返回0条
    public static final int DB_ERROR_CODE        = 0x4103F212; //数据库操作失败   数据库异常()
    public static final int DB_DUP_NAME              = 0x4103F213; //已有同名文件
    public static final int FILE_OPEN_ERROR          = 0x4103F214; //文件打开失败
    public static final int FILE_OPERATE_ERROR		 = 0x4103F215; //文件操作失败
    public static final int MEM_OK_CODE         = 0x4103F216; //本地内存压缩成功
    public static final int MEM_ERROR_CODE       = 0x4103F217; //本地内存压缩失败
    public static final int MEM_NULL_CODE       = 0x4103F218; //本地内存为空
    public static final int GUI_DECODE_CODE       = 0x4103F219; //gui解码错误
    public static final int PRI_NO_PRIVILEGE    = 0x4103F21A; //用户无此功能权限
	public static final int TE_ERR_DEPLOY_GET_PROCINFO_FAILED                  = 0x4103F21B;    //1090777627
	public static final int TE_ERR_DEPLOY_PROC_FAILED                 		   = 0x4103F21C;    //1090777628
    /************************************************************************************/
    
    /*************************************
     以下部分是应用部件加载错误码
	**********************************************************/
	public static final int TE_ERR_MAINTAIN_MODULE_NOT_LOAD     = 0x4101F400;//1090647040    维护应用部件未被加载
	public static final int TE_ERR_SDH_MODULE_NOT_LOAD          = 0x4101F401;//1090647041    SDH应用部件未被加载
	public static final int TE_ERR_DWDM_MODULE_NOT_LOAD         = 0x4101F402;//1090647042    DWDM应用部件未被加载
	public static final int TE_ERR_ATM_MODULE_NOT_LOAD          = 0x4101F403;//1090647043    ATM应用部件未被加载
	public static final int TE_ERR_BDCONFIG_MODULE_NOT_LOAD 	= 0x4101F404;//1090647044    单板维护应用部件未被加载
	public static final int TE_ERR_ALM_MODULE_NOT_LOAD      	= 0x4101F405;//1090647045    告警管理应用部件未被加载
	public static final int TE_ERR_SONET_MODULE_NOT_LOAD        = 0x4101F406;//1090647046    SONET应用部件未被加载
	
	public static final int TE_ERR_FIBER_MODULE_NOT_LOAD        = 0x4101F40A;//1090647050    光纤维护部件未被加载
	
	public static final int TE_ERR_TRAILBASEFUN_MODULE_NOT_LOAD = 0x4101F40B;//1090647051	   通道基本功能部件未被加载
	public static final int TE_ERR_PFM_MODULE_NOT_LOAD          = 0x4101F40C;//1090647052	   性能管理部件未被加载
	public static final int TE_ERR_MODULE_NOT_LOAD      		= 0x4101F40D;//1090647053	   虚拟模块未被加载
	public static final int TE_ERR_ASON_MODULE_NOT_LOAD        	= 0x4101F40E;//1090647054	   ASON未被加载
	public static final int TE_ERR_ASON_LSP_NULL        		= 0x4101F40F;//1090647055	   LSP为空
	public static final int TE_ERR_NAWDM_MODULE_NOT_LOAD        = 0x4101F410;//1090647056	   NAWDM未被加载

	public static final int TE_ERR_NO_OPERATE_RIGHT          	= 0x4101F420;//1090647072	    没有操作权限
	
	
	public static final int TE_ERR_UNKNOW		= 0x4101FFFF;//未知错误
	public static final int TE_ERR_SET_SUCCESS		= 0x41020000;//设置成功
	public static final int TE_ERR_SET_FAILED		= 0x41020001;//设置失败
	public static final int TE_ERR_QUERY_SUCCESS		= 0x41020002;//查询成功
	public static final int TE_ERR_QUERY_FAILED		= 0x41020003;//查询失败
	public static final int TE_ERR_SET_PART_SUCC		= 0x41020004;//部分设置成功
	public static final int TE_ERR_QUERY_PART_SUCC		= 0x41020005;//部分查询成功
	public static final int TE_ERR_QUERY_ZERO_NUM		= 0x41020006;//查询为0条
	public static final int TE_ERR_ASN_DECODE_ERR		= 0x41020007;//asn1解码错误
	public static final int TE_ERR_TIME_OUT		= 0x41020008;//请求超时
	public static final int TE_ERR_OPEARATOR_PART_FAILED		= 0x41020009;//部分操作失败
	public static final int TE_ERR_OPEARATOR_FAILED		= 0x4102000A;//操作失败
	public static final int TE_ERR_OPER_SUCCESS    =0x4102000B;//操作成功
	public static final int TE_ERR_CREATE_PROTECT_SN = 0x4102000C;//创建保护子网失败
	public static final int TE_ERR_OPEARATOR_SUCCESS = 0x4102000D;//操作成功
	public static final int TE_ERR_OPEARATOR_PART_SUCCESS = 0x4102000E;//部分操作成功
	public static final int TE_ERR_FIBER_CREATE_LEVEL_NOTENOUGH=0x4102000F;//光纤创建，Level必须填满
	//LCT错误码
	public static final int TE_ERR_LCT_NOT_INTEGRATION_ERROR=0x41020010;  //1  没有被引入为集成方式  2 以前引入的是证书方式
	public static final int TE_ERR_LCT_LANGUAGE_ERROR=0x41020011;          //语言类型错误
	
	/******************************************************/	

	public static final int TE_ERR_PWD	=	0x41040012; 	 //1090781202
	public static final int TE_ERR_NOT_LOCAL_USER	=	0x41040013; 	 //1090781203
	public static final int TE_ERR_INTER_STATUS	=	0x41040014; 	 //1090781204
	public static final int TE_ERR_MODIFY_PWD_SUCC	=	0x41040015; 	 //1090781205
	public static final int TE_ERR_OLDPWD_ERROR     = 0x41040016;  //1090781206
	public static final int TE_ERR_PWD_DIFF     = 0x41040017;  //1090781207
	public static final int TE_ERR_MODIFY_PWD_FAIL  = 0x41040018;  //1090781208	
	public static final int TE_ERR_COMMU_ABNORMAL  = 0x41040019;  //1090781209
	public static final int TE_ERR_NE_ALREADY_ADDED  = 0x4104001A;  //1090781210
	public static final int TE_ERR_OTDR_FILE_NOT_EXIST = 0x4104001B;    //1090781211
	public static final int TE_ERR_OTDR_FILE_PARSE_FAILED = 0x4104001C;    //1090781212
	public static final int TE_ERR_SLM_UPLOAD_HFCP_FILE = 0x4104001D; //1090781213
	public static final int TE_ERR_SLM_DOWNLOAD_HFCP_FILE = 0x4104001E; //1090781214
	/**
	 * trunkLink的服务层OID与客户层不一致
	 */
	public static final int TE_ERR_TRUNKLINK_SERVEROID_DIFFWITH_CLIENT = 0x410222E0;//1090659040
	
	//根据trunkLinkApairobjectID创建绑定链接时候出错
	public static final int TE_ERR_TRUNKLINK_GET_SRCSNK_BIND_STRUCTURE = 0x410222E1;//1090659041
	//trunkLink更新的时候，新增trunkTrailtrunkLinkPairlist[]中的pairOid出错
	public static final int TE_ERR_TRUNKLINK_GET_ADDED_SRCSNK_BIND_STRUCTURE = 0x410222E2;//1090659042
	//trunkLink更新的时候，删除trunkTrailtrunkLinkPairlist[]中的pairOid出错
	public static final int TE_ERR_TRUNKLINK_GET_DELETED_SRCSNK_BIND_STRUCTURE = 0x410222E3;//1090659043
	
	public static final int TE_ERR_ACTIVATE_SERVERTRAIL = 0x410222E4;//1090659044
	//存在客户层拆链（解绑）失败
	public static final int TE_ERR_DEACTIVATE_CLIENTTRAIL = 0x410222E5;//1090659045
	
	
	public static final int TE_ERR_NEED_ABORT = 0x410222E7;  //1090659047
	
	public static final int TE_ERR_NOTSUPPORT_FUNC = 0x410222E8;  //1090659048
	
	public static final int TE_ERR_CONFIGIPTONET_MODULE_NOT_LOAD      	= 0x41022344;//1090659140	        配置网口IP
	public static final int TE_ERR_CIRCUITTRAIL_MODULE_NOT_LOAD      	= 0x41022345;//1090659141	        创建通路
	
	public static final int TE_ERR_ETHPORTATTR_CHECK_FAIL                = 0x41022346;//1090659142	     检测以太木板类型失败
	public static final int TE_ERR_GET_MAXVB_FAIL                = 0x41022347;//1090659143	  得到最大vb失败
	public static final int TE_ERR_NOT_SUPPORT_VBORUSER      = 0x41022348;//1090659144	  1.vlan模式不支持vb创建  2.用户已经存在vlan
	public static final int TE_ERR_NOTFOUND_VB_IN_BD                = 0x41022349;//1090659145	  在单板没有找到vb
	public static final int TE_ERR_GET_ETHBOARD_PATHLIST_IS_EMPTY     = 0x4102234A;//1090659146  得到以太网板光党列表为空
    /**********************************************************/
}
