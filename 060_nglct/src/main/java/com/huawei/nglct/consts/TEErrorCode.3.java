package com.huawei.nglct.consts;

/**
 * Description: MT层错误码
 */
public class TEErrorCode {


    /* 以下为IQL 网管nslib定制的错误码 */
    /** 协议分支不支持配置下发LCT首次导入时，根据GCP获取到本接口端口是LoopBack口，不能创建VIF */
    public static final int        NSERR_PTN_GCP_ROUTE_IF_IS_LOOPBACK    = 0xA6AE;
    /** 协议分支不支持配置下发LCT首次导入时，根据GCP获取到路由口恢复到NCE，但是和本接口IP不同网段 */
    public static final int        NSERR_PTN_GCP_ROUTE_NOT_SAME_SUBNET    = 0xA6AF;
    /** PTN拖拉配置下发时，资源池发现当前资源不足 */
    public static final int        NSERR_PTN_RESOURCE_FAIL    = 0xA6B0;
    /** 智能保护配置路由失败 **/
    public static final int        NSERR_CFG_PATH_ITGRESV     = 0xA6B1;
    /** 智能保护无响应 **/
    public static final int        NSERR_CFG_ITG_NO_RESPONSE  = 0xA6B2;
    /** (pro mode)It is not allowed to create protection path for itg svc **/
    public static final int        NSERR_CFG_PROT_PATH_HAVE_SRC_ITGXC                   = 0xA6B3;
    /** （new itg mode）not allowed to get xc which is not allocated by normal service **/
    public static final int        NSERR_CFG_ITG_UNJOINED_1J1_CONFLICT   = 0xA6B4;

    /** new itg mode: not allowed to process normal service with masked resource by itg **/
    public static final int        NSERR_CFG_ITGXC_NORMALXC_CONFLICT     = 0xA6B5;

    /** pro mode: src xc error **/
    public static final int        NSERR_CFG_XC_SRC_MISMATCH     = 0xA6B6;

    /** sigstruct is different for src nodes and dst nodes in ason mode **/
    public static final int        NSERR_CFG_SRC_DST_SIGSTRUCT_MISMATCH     = 0xA6B7;

    /** 配置路由失败，智能光保护未回应 */
    public static final int        NSERR_CFG_ITG_RESPONSE_ERROR     = 0xA6B8;
    
    public static final int    NSERR_CFG_NORMAL_RESERVE_IN_MSP    = 0xA6B9;
    public static final int    NSERR_CFG_ASIDE_RESERVE_IN_MSP     = 0xA6BA;
    /**1+1保护引用的sdh pu未配置 */
    public static final int    NSERR_CFG_SNCTP_PU_NOT_EXIST       = 0xA6BB;
    /**当前保护不支持业务配置 */
    public static final int    NSERR_CFG_SERVICE_NOT_SUPPORT_IN_PROT = 0xA6BC;
    
    public static final int        NSERR_PTN_GCP_RCV_XC_FAIL               = 0xA6BD;
    public static final int        NSERR_PTN_GCP_CRT_VIF_FAIL     = 0xA6BE;
    
    public static final int        NSERR_PTN_GCP_SEND_MSG_FAIL     = 0xA6BF;
    public static final int        NSERR_PTN_PW_OUTBOUND_INVALID     = 0xA6C0;
    
    /* tunnel带组播不支持*/
    public static final int        NSERR_PTN_TNL_MCAST_UNSUPPORT     = 0xA6C1;
    
    public static final int        NSERR_PTN_AUTH_TYPE_INVALID     = 0xA6C2;

    public static final int        NSERR_PTN_MCAST_LABELSPACE_INVALID     = 0xA6C3;
    
    /** L2时隙不存在 */
    public static final int        NSERR_PTN_L2PORT_NOT_EXIST     = 0xA6C4;
    
    /** L3时隙不存在 */
    public static final int        NSERR_PTN_L3PORT_NOT_EXIST     = 0xA6C5;
    
    public static final int        NSERR_ALMPER_THRESHOLD_NOTSUPPORT     = 0xA6C6;
    public static final int        NSERR_ALMPER_ALMINSERTION_FAILED     = 0xA6C7;
    
    /** 已经创建dcn子网了，现在来创建dcn ospf实例 */
    public static final int			NSERR_CFG_DCN_ALREADY_ENABLE		 = 0xA6C8;
    
    /** 多链路组拖拉下发时，端口配置了通道模式 */
    public static final int			NSERR_PTN_PORT_CHNELMODE = 0xA6C9;

    /** This error code indicates that the MLPPP member link used to create a Multilink PPP group is the member link of another Multilink PPP group. 创建MP时，成员已经存在在其它MP */
    public static final int			NSERR_MLPPP_MEMBER_ALREADY_EXIST	 = 0xA6CA;

    /** ATM配置的时候用来校验VUNI ID 是否冲突。 */
    public static final int        NSERR_PTN_ATM_VUNI_ID_ALREADY_EXIST     = 0xA6CB;

    /** ATM配置的时候用来校验VNNI ID 是否冲突。 */
    public static final int        NSERR_PTN_ATM_VNNI_ID_ALREADY_EXIST     = 0xA6CC;

    /** ATM配置的时候用来校验CONN ID 是否冲突。 */
    public static final int        NSERR_PTN_ATM_CONN_ID_ALREADY_EXIST     = 0xA6CD;

    /** 错误码：VPI/VCI不合法*/
    public static final int        NSERR_PTN_ATM_VPI_VCI_INVALID     = 0xA6CE;

    /** ATM拖拉，中继出方向端口绑定了层次化QoS模板*/
    public static final int        NSERR_PTN_ATM_TRUNK_OXPORT_HICHL_EFFECT     = 0xA6CF;

    /** 错误码：已经存在绑定的IFBD*/
    public static final int        NSERR_CFG_IFBD_EXIST     = 0xA6D0;

    /** 错误码：子业务没有被交叉*/
    public static final int        NSERR_CFG_NO_MAP_SUBBD     = 0xA6D1;

    /** 错误码：子业务类型冲突*/
    public static final int        NSERR_CFG_SUBBD_TYPE_CONFLICT     = 0xA6D2;

    /** BFD会话不存在 */
    public static final int  NSERR_PTN_BFD_NOT_EXIST                    = 0xA6D3;

    /** BFD检测vlan端口(P)端口，vlan被另一个BFD使用 */
    public static final int  NSERR_PTN_BFD_VLANPORT_VLAN_USED            = 0xA6D4;

    /** BFD检测倍数范围错误 */
    public static final int  NSERR_PTN_BFD_DETECTM                       = 0xA6D5;

    /** BFD接收最小间隔范围错误 */
    public static final int  NSERR_PTN_BFD_RMRI                          = 0xA6D6;

    /** BFD发送最小间隔范围错误 */
    public static final int  NSERR_PTN_BFD_DMTI                          = 0xA6D7;

    /** BFD管理状态 */
    public static final int  NSERR_PTN_BFD_ADMINSTATUS                   = 0xA6D8;

    /** BFD参数超出范围 */
    public static final int  NSERR_PTN_BFD_OUTRANGE                      = 0xA6D9;

    /** BFD 索引错误 */
    public static final int  NSERR_PTN_BFD_INDEX                         = 0xA6DA;

    /** BFD会话已经  存在  */
    public static final int  NSERR_PTN_BFD_EXIST                         = 0xA6DB;

    /** BFD绑定目标类型错误  */
    public static final int  NSERR_PTN_BFD_TYPE                          = 0xA6DC;

    /** BFD数持服务不支持  */
    public static final int  NSERR_PTN_BFD_DS                            = 0xA6DD;

    /** BFD数持服务存在  */
    public static final int  NSERR_PTN_BFD_DS_REPEAT                     = 0xA6DE;

    /** BFD数持服务的slave数量超过上限  */
    public static final int  NSERR_PTN_BFD_LPTSLAVE_NUM                  = 0xA6DF;

    /** 配置端口生成层次化QoS模板或者反压时，端口重复下发  */
    public static final int  NSERR_PTN_PORT_REPEAT                  = 0xA6E0;
    
    /** 配置以太端口号不合法，不在允许配置端口列表中  */
    public static final int  NSERR_PTN_PORT_NOT_BAND               = 0xA6E1;

    /** 由于MSTP配置异常，导致配置MSTP桥接时间失败 */
	public static final int NSERR_PTN_MSTP_BRIDGETIME = 0xA6E2;

	/** 由于MSTP配置异常，导致配置MSTP传送限制失败 */
	public static final int NSERR_PTN_MSTP_TRANSLIMIT = 0xA6E3;
	
	/** 进行ETH-CC配置，RMEPID 已经存在 */
	public static final int        NSERR_PTN_ETHOAM_MEPID_EXIST_IN_RMEPIDS = 0xA6E4;
	
    /* 错误码：QOS统计周期配置错误 */
    public static final int        NSERR_ETH_PORTFLOWPERIOD    = 0xA6E5;
    
	/** 如果isis协议配置双归属单板
	    拖拉隧道配置的链路上有服务
	    就要拧用户了 */
	public static final int      NSERR_CFG_PATH_HAVE_RSVFA  = 0xA6E6;
	
	/** AOM单板EFMOAM模式不支持AC模式配置 */
	public static final int        NSERR_ETH_EFMOAM_PARA_MODE         = 0xA6E7;
	
	/** AOM单板EFMOAM回环回应配置超过限定值 */
	public static final int        NSERR_ETH_EFMOAM_PARA_RSPLBEN         = 0xA6E8;
	
	/**LINKOAM以太端口号和对端IP匹配失败**/
	public static final int        NSERR_LINKOAM_EVTLINK         = 0xA6E9;
	
	/** AOM单板EFMOAM错帧超限事件窗口配置超过限定值 */
	public static final int        NSERR_ETH_EFMOAM_PARA_EFMWINDOW         = 0xA6EA;

	/** AOM单板EFMOAM错帧超限事件阈值配置超过限定值 */
	public static final int        NSERR_ETH_EFMOAM_PARA_EFMTHRESHOLD         = 0xA6EB;

	/** AOM单板EFMOAM错帧周期超限事件窗口配置超过限定值 */
	public static final int        NSERR_ETH_EFMOAM_PARA_EFPWINDOW         = 0xA6EC;

	/** AOM单板EFMOAM错帧周期超限事件阈值配置超过限定值 */
	public static final int        NSERR_ETH_EFMOAM_PARA_EFPTHRESHOLD         = 0xA6ED;

	/** AOM单板EFMOAM错帧秒超限事件窗口配置超过限定值 */
	public static final int        NSERR_ETH_EFMOAM_PARA_EFSWINDOW         = 0xA6EE;

	/** AOM单板EFMOAM错帧秒超限事件阈值配置超过限定值 */
	public static final int        NSERR_ETH_EFMOAM_PARA_EFSTHRESHOLD         = 0xA6EF;

	/** AOM单板EFMOAM错误码帧紧急超限事件窗口配置超过限定值 */
	public static final int        NSERR_ETH_EFMOAM_PARA_ESPWINDOW         = 0xA6F0;

	/** AOM单板EFMOAM错误帧紧急超限事件阈值配置超过限定值 */
	public static final int        NSERR_ETH_EFMOAM_PARA_ESPTHRESHOLD         = 0xA6F1;

	/** AOM单板EFMOAM远端回环回应配置超过限定值 */
	public static final int        NSERR_ETH_EFMOAM_PARA_RMTLBEN         = 0xA6F2;
	
	/** AOM单板EFMOAM处于非使能状态  */
	public static final int        NSERR_ETH_EFMOAM_DISABLE = 0xA6F3;
	
	/** AOM单板EFMOAM处于ACT模式  */
	public static final int        NSERR_ETH_EFMOAM_MODE_NOT_ACT= 0xA6F4;


	/**  命令配置失败  */
	public static final int        NSERR_CFG_CMD_FAILED = 0xA6F5;
	/** 命令优先级低  */
	public static final int        NSERR_CFG_CMD_LOW_PRIORITY= 0xA6F6;
	/** 命令未下发  */
	public static final int        NSERR_CFG_CMD_NOT_ISSUED= 0xA6F7;
	/** 命令不允许执行  */
	public static final int        NSERR_CFG_CMD_NOT_ALLOWED= 0xA6F8;
	/** 命令已下发  */
	public static final int        NSERR_CFG_CMD_ISSUED= 0xA6F9;
	/** 光传送网（OTN）中，没有可用的OTU电路端口  */
	public static final int        NSERR_CFG_OTN_RES_ROW = 0xA6FA;
	/** 光传送网（OTN）中，ODUK电路号超过可分配数  */
	public static final int        NSERR_CFG_OTN_RES_COLUMN= 0xA6FB;
	/** OTM-N容量分配超过实际容量 */
	public static final int        NSERR_CFG_OTN_RES_STATE= 0xA6FC;
	/** 光传送网（OTN）中，检测信号PRBS被其他映射使用  */
	public static final int        NSERR_CFG_OTN_PRBS_USED= 0xA6FD;
	/** 光传送网（OTN）中，检测信号NULL被其他映射使用  */
	public static final int        NSERR_CFG_OTN_NULL_USED= 0xA6FE;
	
	/** 配置的XPIC组ID不合法  */
	public static final int        NSERR_CFG_BAD_XPICGROUPID= 0xA6FF;
	/** 配置XPIC时，该组ID不存在  */
	public static final int        NSERR_CFG_XPICGROUP_NOT_EXIST= 0xA700;
	/** 该单板已经配置了单板级1+1保护  */
	public static final int        NSERR_CFG_XPIC_WITH_1J1_ERR= 0xA701;
	/** 该单板已经在1+1保护工作或保护单板  */
	public static final int        NSERR_CFG_BD_ALREADY_IN_1J1_GRP= 0xA703;
	/** 该单板已经在XPIC保护主波或从波  */
	public static final int        NSERR_CFG_BD_ALREADY_IN_XPIC_GRP= 0xA702;
	/** XPIC组敌存在 */
	public static final int        NSERR_CFG_XPICGROUP_ALREADY_EXIST= 0xA704;
	/** 不是所配置的XPIC的偏振方向 */
	public static final int        NSERR_CFG_POLAR_CONFLICT= 0xA705;
	/** 该单板不在一个XPIC组内 */
	public static final int        NSERR_CFG_POLAR_NOT_IN_XPIC_GRP= 0xA706;
	/** NCE与单板XPIC信息不一致 */
	public static final int        NSERR_CFG_XPIC_INFO_INCONSISTENT= 0xA707;

	/** 该XPIC组的两个单板都在1+1保护中,保护组号一致 */
	public static final int        NSERR_CFG_XPIC_BD_IN_SAME_1J1GRP= 0xA708;
	/** XPIC主从波单板与1+1保护主备板不一致 */
	public static final int        NSERR_CFG_BD_NOT_SAME_1J1PROBD= 0xA709;
	/** XPIC建立业务失败 */
	public static final int        NSERR_CFG_XPIC_CREATE_FAIL= 0xA70A;
	/** XPIC已经处于删除流程,无法重复删除 */
	public static final int        NSERR_CFG_XPIC_ALREADY_IN_DELETING= 0xA70B;
	/** LCS断 */
	public static final int        NSERR_CFG_LCS_LOST= 0xA70C;
	
 	/** N+1保护组ID不合法 */
	public static final int    NSERR_CFG_BAD_NJ1_PGID             = 0xA70D;
	
	/** N+1保护组内工作板数量配置不合法 */
	public static final int     NSERR_CFG_BAD_NJ1_WORKNUM             = 0xA70E;
	
	/** N+1保护组敌存在 */
	public static final int     NSERR_CFG_NJ1_ALREADY_EXIST             = 0xA70F;

	/** 保护单板PUID敌存在 */
	public static final int     NSERR_CFG_BAD_NJ1_PUID             = 0xA710;
	
	/** 该单板无线电子件 */
	public static final int     NSERR_CFG_NJ1_NO_IFBPU             = 0xA711;

	/** N+1保护组不存在 */
	public static final int     NSERR_CFG_NJ1_NOT_EXIST             = 0xA712;
	
  	/** REG GROUP不合法 */
	public static final int     NSERR_CFG_BAD_NJ1_REGID             = 0xA713;
	
	/** REG GROUP冲突 */
	public static final int     NSERR_CFG_REG_ALREADY_EXIST             = 0xA714;

	/** REG GROUP没有配置 */
	public static final int     NSERR_CFG_REG_NOT_EXIST             = 0xA715;

  /** REG GROUP前PUID被占用 */
	public static final int     NSERR_CFG_REG_PID_OCCUPIED             = 0xA716;
  
	/*数字信道管理*/
	/**	类型配置错误  */
	public static final int         NSERR_EAPE_TYPE_ERR         = 0xA717;
	/**	单板未配置或未使能  */
	public static final int         NSERR_EAPE_UNREADY         = 0xA718;
	/**	单板不是目的端节点  */
	public static final int         NSERR_EAPE_NOT_DSTNODE         = 0xA719;

	/*1:SLM光链路监测*/
	/**	单板不支持此功能  */
	public static final int         NSERR_SLM_BD_IN_LINE            = 0xA71A;

	/**	索引值错误  */
	public static final int         NSERR_SLM_IDX_ERR         = 0xA71B;

	
	/**	索引值已经存在  */
	public static final int         NSERR_SLM_IDX_ALREADY_EXIST       = 0xA71C;

	
	/**	索引值不存在  */
	public static final int         NSERR_SLM_IDX_NOTEXIST          = 0xA71D;

	
	/**	OTDR正在进行测试  */
	public static final int         NSERR_SLM_OTDR_TESTING          = 0xA71E;

	
	/**	上一次测试未完成  */
	public static final int         NSERR_SLM_OTDR_WAITING          = 0xA71F;

	
	
	/**	OTDR 测试周期  */
	public static final int         NSERR_SLM_PERIOD_ERR            = 0xA720;

	
	/**	OTDR 配置多端光缆是的线路个数不在1~32	  */
	public static final int         NSERR_SLM_LINENUM_ERR           = 0xA721;

	
	/**	配置光路信息中的线路号与配置信息中的线路号不想等	  */
	public static final int         NSERR_SLM_LINENUM_MISMATCH      = 0xA722;

	
	/**	未配置 OTDR 测试周期	  */
	public static final int         NSERR_SLM_PERIOD_NOT_SET        = 0xA723;

	
	/**	NEScommtype配置错误	  */
	public static final int         NSERR_CFG_NESCOMM_FILED         = 0xA724;

	
	/**	链路上有OTDR测试VC通道（10g路径跳层）	  */
	public static final int         NSERR_SLM_OTDR_NOT_PERMIT       = 0xA725;

	
	/**	该路径上没有设置周期测试，无需去使能操作	  */
	public static final int         NSERR_SLM_NO_PERIODTEST         = 0xA726;

	
	/**	设置的测试方向不合法。	  */
	public static final int         NSERR_SLM_TESTMODE_ERR          = 0xA727;

	
	/**	设置的测试类型不合法。	  */
	public static final int         NSERR_SLM_TESTTYPE_ERR          = 0xA728;

	
	/**	基线不存在。	  */
	public static final int         NSERR_SLM_BASELINE_NOTEXIST     = 0xA729;

	
	/**	基线已经存在。	  */
	public static final int         NSERR_SLM_BASELINE_ALREADY_EXIST  = 0xA72A;

	
	/**	1:上一次测试未成功,重新配置要启动测试。	  */
	public static final int         NSERR_SLM_NO_TEST               = 0xA72B;

	
	/**	2:线路备注与上次配置不同	  */
	public static final int         NSERR_SLM_LINEMEMO_ERR          = 0xA72C;

	
	/**	3:线路上跨段数与上次配置不同	  */
	public static final int         NSERR_SLM_SPANNUM_ERR           = 0xA72D;

	
	/**	4:光缆类型与所配置光缆类型不同	  */
	public static final int         NSERR_SLM_FIBERTYPE_ERR         = 0xA72E;

	
	/**	5:光缆折射率与所配置的光缆折射率不同	  */
	public static final int         NSERR_SLM_REFRACTIVE_ERR        = 0xA72F;

	
	/**	6:光缆长度与所配置的光缆长度不同	  */
	public static final int         NSERR_SLM_FIBERLEN_ERR          = 0xA730;

	
	/**	衰减系数与所配置的衰减系数不同	  */
	public static final int         NSERR_SLM_ATTENUATIONCOEF_ERR   = 0xA731;

	/**	配置路径下无性能事件用于分析 */
	public static final int         NSERR_CFG_EVT_NOTEXIST   = 0xA732;
    
    /*STR*/
    /**	输入的文件名称超长 */
	public static final int         NSERR_CFG_FILENAME_ERR   = 0xA733;

	/**	STR层事务数据解析错误 */
	public static final int        NSERR_CFG_FILETYPE_ERR    = 0x41017860;

	/**	数据长度错误 */
   	public static final int         TE_ERR_FILE_SIZE     = 0x4101787D;

	/**	STR层NE数据转换错误  */
	public static final int         NSERR_CFG_DATA_TRANS_ERR  = 0xA734;

	/**	STR 层文件不存在 */
   	public static final int         NSERR_CFG_FILE_NOTEXIST    = 0xA735;

	/**	STR层文件操作错误 */
	public static final int         NSERR_CFG_FILEOPRT_FAILED    = 0xA736;

	/**	STR门限填写的异常  */
	public static final int         NSERR_CFG_TH_ERR    = 0xA737;

	/**	由于对端节点有静态路由，导致ISIS实例无法生效  */
	public static final int         NSERR_ISIS_STCROUTE_NUM_OVER = 0xA738;

	/**	PW 使能状态调用错误  */
	public static final int         NSERR_PTN_MPLS_PW_ENABLE_PARA    = 0xA739;
	
	/** 当前配置暂不支持组播功能  */
	public static final int         NSERR_IGMP_NOT_SUPPORTED    = 0xA73A;
	
	/** 当前协议分支不支持协议识别  */
	public static final int         NSERR_LINKOAM_PROTOCOL_DISCOVERY_FAIL    = 0xA73B;
	
	/** 已经存在静态IGMP表，删除后才可执行当前操作  */
	public static final int         NSERR_IGMP_STATIC_TABLE_EXIST    = 0xA73C;
	
	/** 已经存在静态ELAN表，删除后才可执行当前操作  */
	public static final int         NSERR_ELAN_STATIC_TABLE_EXIST    = 0xA73D;
	
	/** 此配置下不支持该业务  */
	public static final int         NSERR_PTN_TNL_APSPROT_CANNOT_HAS_SRV    = 0xA73E;

	/** 队列调度策略已经达到规则数  */
	public static final int         NSERR_QOS_CLASSIFIER_RULE_ALREDY_FULL    = 0xA73F;
	
	/** OCPTRUNK的状态必须为SET_DOWN */
	public static final int         NSERR_OCP_TNL_ENALBE_STATE    = 0xA740;
	
	/** PW当前检测类型不支持切换  */
	public static final int         NSERR_PTN_MPLS_PW_ENSTATE    = 0xA741;
	
	/** 缺省跳数不存在 */
	public static final int         NSERR_PTN_TNL_BYPASS_TYPE    = 0xA742;
	
	/** 接入业务已引用此COS-EXP映射表，不能删除  */
	public static final int         NSERR_QOS_COSMAP_HAS_APPLYED    = 0xA743;
	
	/** COS值超出范围  */
	public static final int         NSERR_QOS_COSMAP_BAD_COSVALUE    = 0xA744;
	
	/** COS-EXP映射表已经为某个TSF绑定了一个COS值，再绑定其他COS值会覆盖已经配置的COS值，是否确认操作？  */
	public static final int         NSERR_QOS_COSMAP_SERV_EXIST    = 0xA745;

	/** 此二层端口上MPLS-TP OAM环回功能不支持该检测方式 */
	public static final int         NSERR_PTN_ETHOAM_LT_EXIST    = 0xA746;

	/** MD索引超出范围  */
	public static final int         NSERR_ETH_ETHOAM_BAD_MD_ID    = 0xA747;

	/** MD格式错误  */
	public static final int         NSERR_ETH_ETHOAM_BAD_MD_LEVEL    = 0xA748;

	/** MD名称错误  */
	public static final int         NSERR_ETH_ETHOAM_BAD_MD_NAME    = 0xA749;

	/** MD节点数超过上限  */
	public static final int         NSERR_ETH_ETHOAM_MD_NE_NUM_OVER    = 0xA74A;

	/** MD交叉数超过上限  */
	public static final int         NSERR_ETH_ETHOAM_MD_BD_NUM_OVER    = 0xA74B;

	/** MD不存在  */
	public static final int         NSERR_ETH_ETHOAM_MD_NOTEXIST    = 0xA74C;

	/** MA名称错误  */
	public static final int         NSERR_ETH_ETHOAM_BAD_MA_NAME    = 0xA74D;

	/** MA索引超出范围  */
	public static final int         NSERR_ETH_ETHOAM_BAD_MA_ID    = 0xA74E;

	/** MA不存在  */
	public static final int         NSERR_ETH_ETHOAM_MA_NOTEXIST    = 0xA74F;

	/** 使用静态MP创建MA时，当前静态MP管理的Tunnel或Pwe端口所在二维网元的距离超过1500km  */
	public static final int         NSERR_ETH_ETHOAM_MA_AOL_STDMP    = 0xA750;

	/** ThreeLevel格式下MD的MIPlevel只支持以下两种配置方式 0和4 Two Level格式下的MD，MIPLevel只支持以下一种配置方式 4  */
	public static final int         NSERR_ETH_ETHOAM_BAD_STDMP_AISLEVEL    = 0xA751;

	/** ETH-AIS的bit位只支持时间间隔在1分钟和1小时，用户配置的时间间隔异常，导致无法在NE生效  */
	public static final int         NSERR_ETH_ETHOAM_BAD_STDMP_AISTIME    = 0xA752;

	/** MD关联的MA个数超过上限  */
	public static final int         NSERR_ETH_ETHOAM_MD_AOL_MA    = 0xA753;

	/** MA节点数超过上限  */
	public static final int         NSERR_ETH_ETHOAM_MA_NE_NUM_OVER    = 0xA754;

	/** MA交叉数超过上限  */
	public static final int         NSERR_ETH_ETHOAM_MA_BD_NUM_OVER    = 0xA755;

	/** 网络中已存在相同格式和级别的MD，不能重复创建  */
	public static final int         NSERR_ETH_ETHOAM_MD_ALREADY_EXIST    = 0xA756;

	/** 指定MD下已存在索引名称相同的MA，不能重复创建  */
	public static final int         NSERR_ETH_ETHOAM_MA_ALREADY_EXIST    = 0xA757;

	/** 创建的MA的类型与MA所属MEP的检测类型不匹配 */
	public static final int         NSERR_ETH_ETHOAM_BAD_MPMODE    = 0xA758;

	/** 当前配置的保护组不存在带此错误码为返回  */
	public static final int         NSERR_DBPS_PG_NOT_EXIST    = 0xA759;

	/** 保护组ID在0 - （最大保护组数 - 1）之间  */
	public static final int         NSERR_DBPS_BAD_PGID    = 0xA75A;

	/** 保护组已经存在  */
	public static final int         NSERR_DBPS_PG_ALREADY_EXIST    = 0xA75B;

	/** 端口保护状态错误  */
	public static final int         NSERR_DBPS_STATUS    = 0xA75C;

	/** 系统已经无剩余资源可创建新的保护组  */
	public static final int         NSERR_DBPSPG_NUM_OUT_OF_RANGE    = 0xA75D;

	/** 配置保护组时缺失端口号  */
	public static final int         NSERR_DBPS_PARA_PORTNUM    = 0xA75E;

	/** DBPS linklist不正确  */
	public static final int         NSERR_DBPS_PARA_PORTLIST    = 0xA75F;

	/** Vlan area Id is invalid！  */
	public static final int         NSERR_DBPS_VLANAREA_NUM_OUT_OF_RANGE    = 0xA760;

	/** Vlan area Id is not be Associated！  */
	public static final int         NSERR_DBPS_NOTASSO_VLANAREA    = 0xA761;

	/** Vlan area Id is conflict！  */
	public static final int         NSERR_DBPS_VLANAREA_CONFLICT    = 0xA762;

	/** W、P、业务板板ID不匹配！  */
	public static final int         NSERR_DBPS_W_P_BID_MISMATCH    = 0xA763;

	/** 逻辑单板剩余可配置数为0  */
	public static final int         NSERR_DBPS_PU_NOT_EXIST    = 0xA764;

	/** 端口没有关联VLANAREA ！  */
	public static final int         NSERR_DBPS_NOTASSO_PORT    = 0xA765;

	/** 通信通道不存在 */
	public static final int         NSERR_DBPS_COMMCHANL_NOT_EXIST    = 0xA766;

	/** 业务板PUID已存在 */
	public static final int         NSERR_DBPS_PUID_EXIST    = 0xA767;

	/** Vlan area不合法 */
	public static final int     NSERR_DBPS_BAD_VLANAREA        = 0xA768;

	/** 当前保护组协议类型不匹配 */
    public static final int         NSERR_DBPS_BAD_PROTOCOL        = 0xA769;

	/** 配置保护组类型不支持，当前网元无此业务板类型   【网管不提示】 */
    public static final int    NSERR_BD_NOT_CFG_DBPS     = 0xA76A;

	/** 共享VC通道的以太业务端口不能同时用于三层 */
    public static final int    NSERR_ROUTER_PORT_SHARE_VCTRUNK     = 0xA76B;

	/** 端口禁止MAC已经存在 */
    public static final int    NSERR_ETH_PORT_FORBIDMAC_ALREADY_EXIST     = 0xA76C;

	/** 端口禁止MAC条目超过上线 */
    public static final int    NSERR_ETH_PORT_FORBIDMAC_NUM_OUT_OF_RANGE     = 0xA76D;

	/** 端口禁止MAC不存在 */
    public static final int    NSERR_ETH_PORT_FORBIDMAC_NOT_EXIST     = 0xA76E;

	/**GCP消息CDT区未携带包含TLV-TYPE的元组	 */
    public static final int    NSERR_NGWDM_ASON_GCPCDT_NO_TLV_TYPE     = 0xA76F;

	/**GCP响应消息中存在非InputData的多个TLV-TYPE*/
    public static final int    NSERR_NGWDM_ASON_GCP_RSP_TLVHEAD_ERR     = 0xA770;
    
    /** 查询邻接端口对端节点不存在 */
    public static final int NSERR_GCP_IFINDEX_NOT_EXIST = 0xA771;
	
	/**单板处于活跃状态不支持该操作，请先禁用单板	 */
    public static final int    NSERR_CFG_BAD_BOARD_STATE     = 0xA772;
    
	/**查询SDH电路时由于网元配置中光路侧节点ID没有配置或配置错误导致查询失败	 */
    public static final int    NSERR_PTN_GCP_NODEID_NOT_SET     = 0xA773;
    
    /**以太网LPT和按包APS冲突，不允许创建LPT*/
    public static final int    NSERR_PBS_LPT_ALS_OFC_CONFLICT         = 0xA774;
    
    /**网元不支持按包APS OFC功能，不允许创建OFC端口状态使能*/
    public static final int    NSERR_PBS_OFC_ENABLE_PT_NOTSURPPORT         = 0xA775;
    
    /**当前产品型号不支持该操作*/
    public static final int    NSERR_CFG_XC_NOT_SUPPORT     = 0xA776;
    
    /** 对端板没有连纤 **/
    public static final int    NSERR_CFG_NO_FIBER_CONNECT = 0xA777;
  
    /** SNCP协议不支持此种速率 **/
    public static final int    NSERR_CFG_SNCP_BAD_PAYLOADTYPE = 0xA778;

    /** DBPS链路增加LPT属性时与UNI服务链路冲突 **/
    public static final int	   NSERR_DBPS_LPT_CONFLICT = 0xA779;

    /** 聚合链路增加LPT属性时与UNI服务链路冲突 **/
    public static final int	   NSERR_DLAG_LPT_CONFLICT = 0xA77A;

    /** 道业务节点ID被占用 **/
    public static final int	   NSERR_CFG_NEID_USED = 0xA77B;

    /** 错误码：E1链路状态切换保持时间配置超出范围 */
	public static final int    NSERR_ETH_E1LDA_HOLDOFFTIME   = 0xA77C;

	/** 错误码：WTR时间配置超出范围 */
	public static final int    NSERR_ETH_E1LDA_WTRTIME   = 0xA77D;

	/** 错误码：Block门限配置超出范围 */
	public static final int    NSERR_ETH_E1LDA_BLOCKTHRESHOLD   = 0xA77E;

	/** 错误码：Restore门限配置超出范围 */
	public static final int    NSERR_ETH_E1LDA_RESTORETHRESHOLD   = 0xA77F;

	/** 错误码：标记标签已经被使用! */		
	public static final int    NSERR_PTN_GCP_LABEL_IN_USED   = 0xA780;	
		
	/** 错误码：删除端口失败，被LPT使用 */

	public static final int    NSERR_PTN_PORT_USED_BY_LPT   = 0xA781;
	/** 错误码：删除端口失败，被BFD检测静态绑定 */            
	public static final int    NSERR_PTN_PORT_USED_BY_BFDBIND  = 0xA782;	
	/** 错误码：删除端口失败，被VLAN端口引用  */
	public static final int    NSERR_PTN_PORT_USED_BY_VLANPORT   = 0xA783;	

	/** 错误码：聚合组内Vlan与不与之信任桥接Vlan冲突  */
	public static final int    NSERR_PTN_LAG_VLANID_CONFLICT =0xA784;

	/** 错误码：MEP性能检测不支持 */
	public static final int    NSERR_PTN_MEPPER_NOTSURPPORT  =0xA785;
		
	/** 错误码：检测不存在的以太端口,即检测端口不是接入端口*/
		
	public static final int    NSERR_PTN_TUNNELOAM_TYPE_MISMATCH  =0xA786;

	/** 错误码：MPID已被成员MP使用*/
    public static final int NSERR_MP_ID_EXISTMEMBER = 0xA787;

	/** 错误码：回应报文校验错误*/
    public static final int NSERR_PING_PKT_VERIFY_FAIL = 0xA788;

	/** 错误码：LSP不存在*/
    public static final int NSERR_PING_LSP_NOT_EXIST = 0xA789;

	/** 错误码：合并ping，单板不支持配置*/
    public static final int NSERR_PING_MC_NOT_SUPPORTED = 0xA78A;

	/** 错误码：重复使用ping*/
    public static final int NSERR_PING_REPETITION = 0xA78B;

	/** 错误码：隧道不满足配置ping条件*/
    public static final int NSERR_TUNNEL_XC_NOT_EXIST = 0xA78C;

	/** 错误码：TUNNEL已存在*/
	public static final int NSERR_TUNNEL_XC_EXIST = 0xA78D;

	/** 错误码：隧道已存在保护*/
	public static final int NSERR_TUNNEL_HAVE_PROT = 0xA78E;

	/** 错误码：TUNNEL为非所配置的种类*/
	public static final int NSERR_TUNNEL_NOT_SUPPORTED = 0xA78F;

	/** 错误码：接口索引号不匹配*/
	public static final int NSERR_LABELSPACE_PORT_INDEX_ERROR = 0xA790;

	/** 错误码：标签号段设置错误*/
	public static final int NSERR_LABELSPACE_START_LABEL_ERROR = 0xA791;

	/** 错误码：业务已经使用，不能重复设置*/
	public static final int NSERR_LABELSPACE_MULTSTART_LABEL_ERROR = 0xA792;

	/** 错误码：伪线不存在*/
	public static final int NSERR_PW_NOT_EXIT = 0xA793;

	/** 错误码：Ping数据包发送失败，请检查连接*/
	public static final int NSERR_PING_TXPKT_FAILED = 0xA794;

	/** VLAN ID已被指定用途隧道使用 */
	public static final int NSERR_PTN_VLAN_SAME_ERROR = 0xA795;
	
    /** 错误码：指定路径上已存在保护组 */
    public static final int NSERR_PTN_TPS_PG_EXIST = 0xA796;
    
    /** 错误码：指定路径上不存在保护组 */
    public static final int NSERR_PTN_TPS_PG_NOT_EXIST = 0xA797;
    
    /** 错误码：指定路径上APS保护未提供TPS保护位置 */
    public static final int NSERR_PTN_TPS_UNIT_NOT_EXIST = 0xA798;
    
    /** 错误码：指定路径为非激活状态 */
    public static final int NSERR_PTN_TPS_PG_INACTIVE = 0xA799;
    
    /** 错误码：隧道保护数目超过系统所能提供的最大可用数目 */
    public static final int NSERR_PTN_TPS_PG_LIMIT = 0xA79A;
    
    /** 错误码：节点通知单板隧道保护申请失败 */
    public static final int NSERR_PTN_TPS_FAILURE = 0xA79B;
    
    /** 错误码：TPS创建失败，该方向存在APS保护 */
    public static final int NSERR_PTN_APS_PG_EXIST = 0xA79C;
    
    /** 错误码：TPS无法代给已删除的APS保护工作通道 */
    public static final int NSERR_PTN_APS_PG_NOT_EXIST = 0xA79D;
    
    /** 错误码：隧道不存于当前节点上 */
    public static final int NSERR_PTN_MPLSOAM_TUNNEL_NOT_EXIST = 0xA79E;
    
    /** 错误码：业务未使能请先使能业务 */
    public static final int NSERR_PTN_MPLSOAM_NOT_ENABLE = 0xA79F;
    
    /** 错误码：指定的保护类型不合法 */
    public static final int NSERR_PTN_LMS_BAD_PSINDEX = 0xA7A0;
    
    /** 错误码：通道存在其他用途保护组信息 */
    public static final int NSERR_PTN_LMS_PS_IS_EXIST = 0xA7A1;
    
    /** 错误码：保护配置的WTR时间不合法 */
    public static final int NSERR_PTN_LMS_BAD_WTRTIME = 0xA7A2;
    
    /** 错误码：保护配置的HoldOff时间不合法 */
    public static final int NSERR_PTN_LMS_BAD_HOLDOFF_TIME = 0xA7A3;
    
    /** 错误码：隧道业务保护协议已经启动 */
    public static final int NSERR_PTN_LMS_PROTOCOL_ALREADY_START = 0xA7A4;
    
    /** 错误码：隧道业务保护协议未启动 */
    public static final int NSERR_PTN_LMS_PROTOCOL_NOT_START = 0xA7A5;
    
    /** 错误码：保护组不存在 */
    public static final int NSERR_PTN_LMS_PS_IS_NOT_EXIST = 0xA7A6;
    
    /** 错误码：创建隧道业务保护创建参数不合法 */
    public static final int NSERR_PTN_LMS_PARA = 0xA7A7;
    
    /** 错误码：保护配置的字节3的value不合法 */
    public static final int NSERR_PTN_LMS_BAD_RVT_MODE = 0xA7A8;
    
    /** 错误码：保护配置的protocol type不合法 */
    public static final int NSERR_PTN_LMS_BAD_PROTOCOL_TYPE = 0xA7A9;
    
    /** 错误码：保护配置的protect type不合法 */
    public static final int NSERR_PTN_LMS_BAD_PROT_TYPE = 0xA7AA;
    
    /** 错误码：保护配置的保护方式不合法 */
    public static final int NSERR_PTN_LMS_BAD_SWITCH_MODE = 0xA7AB;
    
    /** 错误码：保护配置的工作通道数目不合法 */
    public static final int NSERR_PTN_LMS_BAD_WORK_CHAN_NUM = 0xA7AC;
    
    /** 错误码：保护配置的端口索引不合法 */
    public static final int NSERR_PTN_LMS_BAD_PORT_INDEX = 0xA7AD;
    
    /** 错误码：保护配置的k2是否生效模式不合法 */
    public static final int NSERR_PTN_LMS_BAD_K2MODE = 0xA7AE;
    
    /** 错误码：保护配置的sfsd闭塞级别不合法 */
    public static final int NSERR_PTN_LMS_BAD_SFSD_LEVEL = 0xA7AF;
    
    /** 错误码：保护配置的sd使能不合法 */
    public static final int NSERR_PTN_LMS_BAD_SDENABLE = 0xA7B0;
    
    /** 错误码：消息发送失败 */
    public static final int NSERR_PTN_LMS_SEND_MESSAGE_FAIL = 0xA7B1;
    
    /** 错误码：保护参数长度不合法 */
    public static final int NSERR_PTN_LMS_BAD_PARA_LEN = 0xA7B2;
    
    /** 错误码：保护未就绪 */
    public static final int NSERR_PTN_LMS_NOTREADY = 0xA7B3;
    
    /** 错误码：no binding index*/
    public static final int NSERR_PSU_EOA_NO_BINGD = 0xA7B4;
    
    /** 参数错误：ATM CDVT psl err*/
    public static final int NSERR_PSU_ATM_CDVT_PARA = 0xA7B5;
    
    /** 参数错误：ATM MBS psl err*/
    public static final int NSERR_PSU_ATM_MBS_PARA = 0xA7B6;
    
    /** 参数错误：ATM VBR psl err*/
    public static final int NSERR_PSU_ATM_VBR_PARA = 0xA7B7;
    
    /** 错误码：同一端口支持相同规则的策略，是否确认操作？*/
    public static final int NSERR_PTN_QOS_RULE_EXIST = 0xA7B8; 
    
    /** 错误码：流量整形提示MDP，EQS等单板资源不够*/
    public static final int NSERR_PTN_QOS_RES_EXHAUST = 0xA7B9; 
    
    /** 错误码：流量整形资源不能释放，是否设置为0或重启单板*/
    public static final int NSERR_PTN_QOS_RES_CANNOTFREE = 0xA7BA; 
    
    /** 错误码：分配MP1时MLID值发生异常*/
    public static final int NSERR_PTN_QOS_RES_MP1_MLID_OUT = 0xA7BB;     
}
