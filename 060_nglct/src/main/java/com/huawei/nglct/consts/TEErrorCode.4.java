package com.huawei.nglct.consts;

// Integer error code constants covering the NSERR, WRG, and TE error families.
public class TEErrorCode {
  // MPLS
  public static final int NSERR_ION_MPLS_NOT_PERMIT_REBUILD = 0x0B0C0;  // 不允许重建
  public static final int NSERR_ION_MPLS_PATH_HAVE_SNCTP = 0x0B0C1;  // 路径中已存在SNCTP
  public static final int NSERR_ION_MPLS_OTNLSP_GRANULARITY_CONFLICT = 0x0B0C2;  // OTN-LSP粒度冲突
  public static final int NSERR_ION_MPLS_CANT_CHANGE_LAMBDA = 0x0B0C3;  // 不允许调整波长
  public static final int NSERR_ION_MPLS_IS_NOT_IMLSP = 0x0B0C4;  // 不是IM LSP

  /* SC错误码  */
  public static final int NSERR_ION_SC_NE_SET_SPEED_FAILURE = 0x0B0C7;  // 网元设置速率失败
  public static final int NSERR_ION_SC_NE_CHANGE_LAMBDA_FAILURE = 0x0B0C8;  // 网元变更波长失败
  public static final int NSERR_ION_SC_NE_SET_TSMODE_FAILURE = 0x0B0C9;  // 网元设置时隙模式失败
  public static final int NSERR_ION_SC_NE_SET_GEMAP_FAILURE = 0x0B0CA;  // 网元设置GEMAP失败
  public static final int NSERR_ION_SC_NE_SET_SIGNAL_FAILURE = 0x0B0CB;  // 网元设置信号类型失败
  public static final int NSERR_ION_SC_ANY_SIG_TYPE_OUT_RANGE = 0x0B0CC;  // 信号类型超出范围
  public static final int NSERR_ION_SC_ODU2_SPEED_INVALID = 0x0B0CD;  // ODU2速率无效
  public static final int NSERR_ION_SC_GEMAP_OUT_RANGE = 0x0B0CE;  // GEMAP模式超出范围
  public static final int NSERR_ION_SC_GEMAP_DIFF_TO_DEFUALT = 0x0B0CF;  // GEMAP模式与默认值不同
  public static final int NSERR_ION_SC_SECID_IN_IPS_NOT_EQAUAL_TO_SEG = 0x0B0D0;  // IPS中的安全标识与段不一致
  public static final int NSERR_ION_SC_WORK_WAVELEN_OUT_RANGE = 0x0B0D1;  // 工作波长超出范围

  // 路由
  public static final int NSERR_ION_ROUTE_PARAMETER_ERROR = 0x0B0D2;                // 路由参数设置错误
  public static final int NSERR_ION_ROUTE_LSP_TYPE_ERROR = 0x0B0D3;                 // LSP类型错误
  public static final int NSERR_ION_ROUTE_SAME_AS_CURRENT_PATH = 0x0B0D4;           // 计算出的路由与当前路由相同
  public static final int NSERR_ION_ROUTE_CTRLTOPO_FAIL = 0x0B0D5;                  // 控制拓扑查询失败
  public static final int NSERR_ION_ROUTE_LINK_BROKEN = 0x0B0D6;                    // 路由中有断的连接
  public static final int NSERR_ION_ROUTE_LINK_MISMATCH = 0x0B0D7;                  // 路由中有不匹配的链路
  public static final int NSERR_ION_ROUTE_LINK_DEGRADEED = 0x0B0D8;                 // 路由中有降级的链路
  public static final int NSERR_ION_ROUTE_LINK_EXTEND_ERROR = 0x0B0D9;              // 链路扩展错误
  public static final int NSERR_ION_ROUTE_LINK_PRO_MISMATCH = 0x0B0DA;
  public static final int NSERR_ION_ROUTE_CHANNEL_UNUSABLE = 0x0B0DB;               // 路由中有不可用的通道
  public static final int NSERR_ION_ROUTE_LINK_INCONSISTENT = 0x0B0DC;              // 链路不一致
  public static final int NSERR_ION_ROUTE_INPORT_NOSUPPORT_ADJUST = 0x0B0DD;        // 入端口不支持调整
  public static final int NSERR_ION_ROUTE_OUTPORT_NOSUPPORT_ADJUST = 0x0B0DE;       // 出端口不支持调整
  public static final int NSERR_ION_ROUTE_LAMBDA_INCONSISTENT = 0x0B0DF;            // 波长不一致
  public static final int NSERR_ION_ROUTE_LINK_UNUSABLE = 0x0B0E0;                  // 路由中有不可用的连接

  public static final int NSERR_CFG_MSG_SEND_FAIL = 0xB34A;  // 配置消息发送失败
  /* SFTM模块错误码  */
  public static final int NSERR_SFTM_NESOFT_ERRIDX = 0xB355;  // 无效的NE软件索引码
  public static final int NSERR_SFTM_NESOFT_NOTEXIST = 0xB356;  // 不存在的NE软件组件
  public static final int NSERR_SFTM_GET_EXIST_NESOFT = 0xB357;  // 查询已有网元软件出错
  public static final int NSERR_SFTM_GET_RUNNING_NESOFT = 0xB358;  // 查询运行中网元软件出错
  public static final int NSERR_SFTM_ACTIVE_NESOFT = 0xB359;  // 激活网元软件出错
  public static final int NSERR_SFTM_NECOPY_FAILED = 0xB35A;  // 复制软件组件失败
  public static final int NSERR_SFTM_NECOPY_SUCCESS = 0xB35B;  // 成功复制软件组件
  public static final int NSERR_SFTM_NEID_OUTOFRANGE = 0xB35C;  // 网元ID超出范围
  public static final int NSERR_SFTM_NEID_ISLOCAL = 0xB35D;  // 不能将软件复制到本网元
  public static final int NSERR_SFTM_NESOFT_ISDOWNLOADING = 0xB35E;  // 存在正在下载的软件对象
  public static final int NSERR_SFTM_NESOFT_ISACTIVE = 0xB35F;  // 网元软件已激活
  public static final int NSERR_SFTM_BDLOAD_BAD_PHYBD = 0xB360;  // 物理单板错误
  public static final int NSERR_SFTM_BDLOAD_BDNOBDSOFT = 0xB361;  // 不能升级无软件的单板
  public static final int NSERR_SFTM_BDLOAD_BDSOFT_NOTMATCH = 0xB363;  // 单板的软件版本不匹配
  public static final int NSERR_SFTM_BDLOAD_BDSOFT_ISDOWNLOADING = 0xB364;  // 单板软件正在下载
  public static final int NSERR_SFTM_BDLOAD_BDSOFT_ISUPLOADING = 0xB365;  // 单板软件正在上传
  public static final int NSERR_SFTM_BDLOAD_BDSOFT_NOTSUPPORT = 0xB366;  // 单板软件不支持
  public static final int NSERR_SFTM_BDLOAD_BDSOFT_FINISHED = 0xB367;  // 单板软件加载已完成
  public static final int NSERR_SFTM_GET_TESTVER_FAILED = 0xB368;  // 获取测试版本失败
  public static final int NSERR_SFTM_FILE_READERR = 0xB369;  // 文件读发生错误
  public static final int NSERR_SFTM_DL_FAILED = 0xB36A;  // 下载失败
  public static final int NSERR_SFTM_DL_WRITE_FAILED = 0xB36B;  // 下载写文件失败
  public static final int NSERR_SFTM_DL_SENDMSG_FALIED = 0xB36C;  // 发送下载请求失败
  public static final int NSERR_SFTM_VERIFY_SOFT_FALIED = 0xB36D;  // 校验软件失败
  public static final int NSERR_SFTM_CONFLICT_BDINFO = 0xB36E;  // 单板信息冲突
  public static final int NSERR_SFTM_BD_OFFLINE = 0xB36F;  // 单板不在线
  public static final int NSERR_SFTM_CMD_NOT_SUPPORT = 0xB370;  // 命令不支持
  public static final int NSERR_SFTM_BDRSP_CARRY_ERR = 0xB371;  // 单板回应包携带错误码
  public static final int NSERR_SFTM_FPATROL_EXECERR = 0xB372;  // 执行错误
  public static final int NSERR_SFTM_FPATROL_BAD_ARG = 0xB373;  // 参数错误
  public static final int NSERR_SFTM_FPATROL_STOP_ALREADY = 0xB374;  // 已经停止
  public static final int NSERR_SFTM_FPATROL_ERR_PARA = 0xB375;  // 参数错误
  public static final int NSERR_SFTM_LAODTYPE_INVALID = 0xB376;  // 装载类型出错
  public static final int NSERR_SFTM_FCOPY_FAILED = 0xB377;  // 文件拷贝失败
  public static final int NSERR_SFTM_FTP_FAILED = 0xB378;  // FTP失败
  public static final int NSERR_SFTM_FILENAME_INVALID = 0xB379;  // 无效的文件名
  public static final int NSERR_SFTM_EMPTY_DIRECTORY = 0xB37A;  // 空目录
  public static final int NSERR_SFTM_FILE_EXIST = 0xB37B;  // 文件已存在
  public static final int NSERR_SFTM_FILE_WRITE_FAILED = 0xB37C;  // 写文件失败
  public static final int NSERR_SFTM_SOFTSAFE_FALIED = 0xB37D;  // 软件安全认证失败
  public static final int NSERR_SFTM_DEVS_NOTEXIST = 0xB37E;  // 设备不存在
  public static final int NSERR_SFTM_TIMEOUT = 0xB37F;  // 超时
  public static final int NSERR_SFTM_SOFT_HUGE = 0xB380;  // 软件过大
  public static final int NSERR_SFTM_CHKDSK = 0xB381;  // 磁盘检查失败
  public static final int NSERR_SFTM_FREESPACESIZE = 0xB382;  // 空间不足
  public static final int NSERR_SFTM_BDNORSP = 0xB383;  // 单板无响应
  public static final int NSERR_SFTM_NO_PEERSCC = 0xB384;
  public static final int NSERR_SFTM_CARD_NOT_EXIST = 0xB385;
  public static final int NSERR_SFTM_FPATROL_START_FAILURE = 0xB386;  // 启动失败
  public static final int NSERR_SFTM_FPATROL_START_ALREADY = 0xB387;  // 已经启动
  public static final int NSERR_SFTM_PARA_ERR = 0xB388;  // 参数错误
  public static final int NSERR_SFTM_BAKRULE_FULL = 0xB389;
  public static final int NSERR_SFTM_BAKRULE_EXIST = 0xB38A;
  public static final int NSERR_SFTM_BAKRULE_NOTEXIST = 0xB38B;
  public static final int NSERR_SFTM_BAKRULE_FAILED = 0xB38C;
  public static final int NSERR_SFTM_ELABEL_RETRIEVING = 0xB38D;  // 电子标签读取中

  /* SYSLOG模块错误码  */
  public static final int NSERR_SYSLOG_PARA_ERR = 0xB391;  // 输入参数错误
  public static final int NSERR_SYSLOG_ERR_STATE = 0xB392;  // 错误的状态
  public static final int NSERR_SYSLOG_ERR_FACILITY = 0xB393;  // 错误的FACILITY值
  public static final int NSERR_SYSLOG_ERR_SEVERITY = 0xB394;  // 错误的SEVERITY值
  public static final int NSERR_SYSLOG_QUERY_NULL = 0xB395;  // 查询为空
  public static final int NSERR_SYSLOG_ERR_IP = 0xB396;  // 错误的IP
  public static final int NSERR_SYSLOG_ERR_MODE = 0xB397;  // 错误的MODE
  public static final int NSERR_SYSLOG_ERR_NEID = 0xB398;  // 错误的NEID值
  public static final int NSERR_SYSLOG_OBJECT_EXIST_ALREADY = 0xB399;  // 对象已存在
  public static final int NSERR_SYSLOG_OBJECT_NOT_EXIST = 0xB39A;  // 对象不存在
  public static final int NSERR_SYSLOG_ERR_PORT = 0xB39B;  // 错误的PORT端口
  public static final int NSERR_SYSLOG_ERR_TOOMANYSERVER = 0xB39C;  // 配置LOG服务器过多
  public static final int NSERR_SYSLOG_ERR_TOOMANYLOGGNE = 0xB39D;  // 配置日志服务器网元过多

  /* equipment模块错误码  */
  public static final int NSERR_EQUIP_EXEFAIL = 0xB3D2;  // 设备执行失败
  public static final int NSERR_EQUIP_PRARMERR = 0xB3D3;  // 参数错误
  public static final int NSERR_EQUIP_TESTINGERR = 0xB3D4;  // 测试错误
  public static final int NSERR_EQUIP_BDIDERR = 0xB3D5;  // 单板ID错误
  public static final int NSERR_EQUIP_NOINFO = 0xB3D6;  // 无信息
  public static final int NSERR_EQUIP_NOEQUIPMENT = 0xB3D7;  // 设备不存在
  public static final int NSERR_EQUIP_SERIALERR = 0xB3D8;  // 序列号错误
  public static final int NSERR_EQUIP_NOID = 0xB3D9;  // 无ID
  public static final int NSERR_EQUIP_NOAS = 0xB3DA;  // 无AS信息
  public static final int NSERR_EQUIP_NOTPS = 0xB3DB;  // 无TPS信息
  public static final int NSERR_EQUIP_NOSTATUS = 0xB3DC;  // 无状态信息
  public static final int NSERR_EQUIP_STATE_INVALID = 0xB3DD;  // 状态无效
  public static final int NSERR_EQUIP_AUTOREPORT = 0xB3DE;  // 自动上报错误

  /* TL1模块错误码  */
  public static final int NSERR_TL1_REGTABL_NULL = 0xB4A2;  // 登记表为空
  public static final int NSERR_TL1_INMSG_NOT_REG = 0xB4A3;  // 输入消息未注册
  public static final int NSERR_TL1_AUTOMSG_NOT_REG = 0xB4A4;  // 自主消息未注册
  public static final int NSERR_TL1_PARAOBJ_NOT_REG = 0xB4A5;  // 参数对象未注册
  public static final int NSERR_TL1_NSERR_NOT_REG = 0xB4A6;  // NS错误码未注册
  public static final int NSERR_TL1_STDERR_NOT_REG = 0xB4A7;  // 标准错误码未注册
  public static final int NSERR_TL1_KEYWORD_NOT_REG = 0xB4A8;  // 关键字未注册
  public static final int NSERR_TL1_INVALID_SID = 0xB4A9;  // 无效的SID

  /* ERRPICK模块错误码  */
  public static final int NSERR_ERRPICK_PARA_ERR = 0xB4D2;  // 参数错误
  public static final int NSERR_ERRPICK_TYPE_ERR = 0xB4D3;  // 类型错误
  public static final int NSERR_ERRPICK_STATUS_ERR = 0xB4D4;  // 状态错误
  public static final int NSERR_ERRPICK_REGMOD_NULL = 0xB4D5;  // 注册模块为空
  public static final int NSERR_ERRPICK_STOPING_ERR = 0xB4D6;  // 停止过程错误
  public static final int NSERR_ERRPICK_STOPUSER_ERR = 0xB4D7;  // 停止用户错误
  public static final int NSERR_ERRPICK_CURMODMAIL_NULL = 0xB4D8;  // 当前模块邮箱为空
  public static final int NSERR_ERRPICK_IDLE_REQ = 0xB4D9;  // 空闲状态请求
  public static final int NSERR_ERRPICK_ERR_REQ = 0xB4DA;  // 错误请求
  public static final int NSERR_ERRPICK_CURUSER_PICK = 0xB4DB;  // 当前用户正在采集
  public static final int NSERR_ERRPICK_SEND_FAILED = 0xB4DC;  // 发送失败
  public static final int NSERR_ERRPICK_QUERY_NULL = 0xB4DD;  // 查询为空
  public static final int NSERR_ERRPICK_SFTM_BUSY = 0xB4DE;  // SFTM模块忙

  /* PE模块错误码  */
  public static final int NSERR_PE_ERR = 0xB512;  // PE错误
  public static final int NSERR_PE_PARA_ERR = 0xB513;  // 参数错误
  public static final int NSERR_PE_CF_OFFLINE = 0xB514;  // cf卡不在线
  public static final int NSERR_PE_AUTOSTATE_DIS = 0xB515;  // 自动状态未使能
  public static final int NSERR_PE_IS_BACKUPING = 0xB516;  // 正在备份
  public static final int NSERR_PE_NOT_REG = 0xB517;  // 未注册
  public static final int NSERR_PE_NOT_PRETREAT = 0xB518;  // 未预处理
  public static final int NSERR_PE_DBAUTOBACKUP_DISABLE = 0xB519;  // 数据库自动备份未使能
  public static final int NSERR_PE_NOT_WORK = 0xB51A;  // PE未工作
  public static final int NSERR_PE_BACKUP_FAIL = 0xB51B;  // 备份数据出错
  public static final int NSERR_PE_RECOVER_FAIL = 0xB51C;  // 恢复数据出错
  public static final int NSERR_PE_CHECK_NETYPE_FAIL = 0xB51D;  // 网元类型校验失败

  /* SWDU模块错误码  */
  public static final int NSERR_SWDU_PARA_ERR = 0xB552;  // 参数错误
  public static final int NSERR_SWDU_NOT_IN_VALID_STATE = 0xB553;  // 不在有效状态
  public static final int NSERR_SWDU_SET_DUINFO_FAIL = 0xB554;  // 设置DU信息失败

  /* 新ntp模块错误码  */
  public static final int NSERR_NEWNTP_ERR_PARA = 0xB582;  // 参数错误
  public static final int NSERR_NEWNTP_DBF_FAIL = 0xB583;  // DBF操作失败
  public static final int NSERR_NEWNTP_IN_EXCEPT = 0xB584;  // 异常情况
  public static final int NSERR_NEWNTP_NO_RECORD = 0xB585;  // 没有记录
  public static final int NSERR_NEWNTP_DUPLICATE = 0xB586;  // 重复
  public static final int NSERR_NEWNTP_INSTANCE_DISABLE = 0xB587;  // 实例未使能
  public static final int NSERR_NEWNTP_DBF_FULL = 0xB588;  // 记录满，无法插入
  public static final int NSERR_NEWNTP_DBF_IS_EMPTY = 0xB589;  // 记录为空

  /* 性能监视模块错误码  */
  public static final int NSERR_NG_PER_OBJTYPE_ERR = 0xB5B1;  // 对象类型错误
  public static final int NSERR_NG_PER_UNMON_ERR = 0xB5B2;  // 对象未监视
  public static final int NSERR_NG_PER_EID_NOTR_ERR = 0xB5B3;  // EID未注册
  public static final int NSERR_NG_PER_PARTIAL_SUCCESS = 0xB5B4;  // 部分成功
  public static final int NSERR_NG_PER_PARA_ERR = 0xB5B5;  // 输入参数错误

  /* 告警管理模块错误码  */
  public static final int NSERR_NG_ALM_OBJTYPE_ERR = 0xB5D1;  // 对象类型错误
  public static final int NSERR_NG_ALM_OBJ_NOTEXIST = 0xB5D2;  // 对象不存在

  /* 性能管理模块错误码  */
  public static final int NSERR_PM_EID_ERR = 0xB5F1;  // EID错误
  public static final int NSERR_PM_NULL_OBJECT = 0xB5F2;  // 对象为空
  public static final int NSERR_PM_OBJTYPE_ERR = 0xB5F3;  // 对象类型错误
  public static final int NSERR_PM_PERIOD_ERR = 0xB5F4;  // 周期错误
  public static final int NSERR_PM_COMPRESS_FLAG_ERR = 0xB5F5;  // 压缩标志错误
  public static final int NSERR_PM_PERIOD_ENABLE_FLAG_ERR = 0xB5F6;  // 周期使能标志错误
  public static final int NSERR_PM_PERIOD_DISABLE = 0xB5F7;  // 周期未使能
  public static final int NSERR_PM_INTERVAL_ERR = 0xB5F8;  // 间隔错误
  public static final int NSERR_PM_REGNUM_ERR = 0xB5F9;  // 注册数目错误
  public static final int NSERR_PM_USER_ERR = 0xB5FA;  // 使用者不正确
  public static final int NSERR_PM_QUERY_NULL = 0xB5FB;  // 查询为空
  public static final int NSERR_PM_STARTTIME_PAST_ENDTIME = 0xB5FC;  // 开始时间晚于结束时间
  public static final int NSERR_PM_DATETIME_ERR = 0xB5FD;  // 时间校验出错
  public static final int NSERR_PM_TIMEOUT = 0xB5FE;  // 超时
  public static final int NSERR_PM_CMD_PARALEN_ERR = 0xB5FF;  // 命令参数长度错误
  public static final int NSERR_PM_OBJ_PARALEN_ERR = 0xB600;  // 对象参数长度错误
  public static final int NSERR_PM_PHY_OBJ_ERR = 0xB601;  // 物理对象错误

  /* POST码  */
  public static final int NSERR_POST_PARA_ERR = 0xB631;  // POST参数错误
  public static final int NSERR_POST_BD_NOTEXIST = 0xB632;  // POST单板不存在
  public static final int NSERR_POST_IS_RUNNING = 0xB633;  // POST正在运行
  public static final int NSERR_POST_TRANS_FAIL = 0xB634;  // POST传送失败

  /* NM错误码  */
  public static final int NM_FAIL = 0xBA0F;  // 网管失败
  public static final int NM_EMS_RUN_ERR = 0xBA10;  // EMS运行错误
  public static final int NM_SS_RUN_ERR = 0xBA11;  // SS运行错误

  /* WRG错误码  */
  public static final int WRG_ETH_MAXLENGERR = 0xD700;  // 以太网最大长度错误
  public static final int WRG_CFG_FORBID_UPGRADE_XC = 0xD908;  // 禁止升级交叉连接
  public static final int WRG_ETH_PARA_VBLP_HUBSPOKEN = 0xD909;  // VBLP_HubSpoken参数错误
  public static final int WRG_P2POAM_BAD_BLOCKTYPE = 0xD90A;  // P2POAM:错误的块类型
  public static final int WRG_ETH_CARRY_MODE = 0xD90B;  // 以太网承载模式错误
  public static final int WRG_ETH_PORT_LINKAGGED = 0xD90C;  // 端口已加入链路聚合
  public static final int WRG_ETH_LPT_EXIST = 0xD90D;  // LPT已存在
  public static final int WRG_ETH_P2MP_LPT_NOT_EXIST = 0xD90E;  // 点到多点LPT不存在
  public static final int WRG_CFG_PARALEN_ERR = 0xD90F;  // 配置参数长度错误
  public static final int WRG_TPS_SWITCH_TIME_LIMITED = 0xD910;  // TPS倒换时间受限
  public static final int WRG_ETH_MP_BAD_IP = 0xD911;  // 错误的MP IP地址
  public static final int WRG_ETH_FRAME_BAD_LEN = 0xD912;  // 错误的帧长度
  public static final int WRG_ETH_BAD_OVERTIME = 0xD913;  // 错误的超时时间
  public static final int WRG_ETH_DSTMP_IP = 0xD914;  // 目的MP IP错误
  public static final int WRG_ETH_BAD_PINGTIMES = 0xD915;  // Ping次数错误
  public static final int WRG_ETH_DSTMP_ID = 0xD916;  // 目的MP ID错误
  public static final int WRG_ETH_BAD_PDTIMES = 0xD917;  // PD次数错误
  public static final int WRG_ETH_P2POAM_PARA_OAMEN = 0xD918;  // P2P OAM无效的端口OAM使能
  public static final int WRG_ETH_P2POAM_PARA_MODE = 0xD919;  // P2P OAM无效的端口OAM模式
  public static final int WRG_ETH_P2POAM_PARA_LNKEVTEN = 0xD91A;  // P2P OAM无效的端口OAM链路事件使能
  public static final int WRG_ETH_P2POAM_PARA_RSPLBEN = 0xD91B;  // P2P OAM无效的端口OAM回环功能使能
  public static final int WRG_ETH_P2POAM_PARA_EFMWINDOW = 0xD91C;  // P2P OAM无效的链路错误监控窗口大小
  public static final int WRG_ETH_P2POAM_PARA_EFMTHRESHOLD = 0xD91D;  // P2P OAM无效的链路错误监控阀值
  public static final int WRG_ETH_P2POAM_PARA_EFPWINDOW = 0xD91E;  // P2P OAM无效的链路错误监控窗口大小
  public static final int WRG_ETH_P2POAM_PARA_EFPTHRESHOLD = 0xD91F;  // P2P OAM无效的链路错误监控阀值
  public static final int WRG_ETH_P2POAM_PARA_EFSWINDOW = 0xD920;  // P2P OAM无效的链路错误监控窗口大小
  public static final int WRG_ETH_P2POAM_PARA_EFSTHRESHOLD = 0xD921;  // P2P OAM无效的链路错误监控阀值
  public static final int WRG_ETH_P2POAM_PARA_UNIOPEREN = 0xD922;  // P2P OAM无效的链路单向操作使能
  public static final int WRG_ETH_P2POAM_PARA_RMTLBEN = 0xD923;  // P2P OAM无效的远端环回使能
  public static final int WRG_ETH_P2POAM_PROTOCOL_NOT_EN = 0xD924;  // P2P OAM链路协议未使能
  public static final int WRG_ETH_P2POAM_MODE_NOT_ACT = 0xD925;  // P2P OAM模式不是Active

  /* CFG错误码  */
  public static final int NSERR_CFG_CHANNEL_INTERFERENCE = 0xE061;  // 通道干扰
  public static final int NSERR_CFG_AUTOTEST_NOT_ENABLE = 0xE09C;  // 自动测试未使能

  /* VFS错误码  */
  public static final int ERR_VFS_ZIP_PARAM_NULL = 0xFB41;  // 压缩参数为空
  public static final int ERR_VFS_ZIP_NOT_ZIPMEM = 0xFB42;  // 非ZIP内存

  /* TE 错误码  */
  public static final int TE_NM_ERR_BASE = 0x41010000;  // NM错误基数
  public static final int DB_ERR = 0x41010001;  // 数据库错误
  public static final int DECODE_ERR = 0x41010002;  // 解码错误
  public static final int NO_RIGHT = 0x41010003;  // 无权限
  public static final int RIGISTER_ERR = 0x41010004;  // 注册错误
  public static final int DUPLICATED = 0x41010005;  // 重复数据
  public static final int NOT_EXISTED = 0x41010006;  // 数据不存在
  public static final int LINK_CONNECT = 0x41010007;  // 存在链路连接
  public static final int SAME_LABEL = 0x41010008;  // 同名错误，该名称已被使用
  public static final int NOT_EMPTY = 0x41010009;  // 非空
  public static final int NODE_LOST = 0x4101000a;  // 节点丢失
  public static final int CONTAIN_DUP = 0x4101000b;  // 包含重复项
  public static final int RECURSION = 0x4101000c;  // 递归错误
  public static final int TOPO_PART_SUCCEED = 0x4101000d;  // 拓扑操作部分成功
  public static final int TOPO_OPERATION_FAILED = 0x4101000e;  // 拓扑操作失败
  public static final int TE_ERR_INVALID_NM_ALARM = 0x41010c00;  // 非法网管告警
  public static final int TE_ERR_SEND_MSG_TO_NE_FAILURE = 0x41010c01;  // 发送消息到网元失败
  public static final int TE_ERR_SAVE_DATA_FAILURE = 0x41010c02;  // 保存数据失败
  public static final int TE_ERR_CYCLE_CORR_RULE = 0x41010c03;  // 循环关联规则错误
  public static final int TE_ERR_OBJECT_NOT_EXIST = 0x41010c04;  // 指定的对象不存在
  public static final int TE_ERR_OBJECT_OVERLOW = 0x41010c05;  // 对象数目溢出
  public static final int TE_ERR_READ_DATA_FAILURE = 0x41010c06;  // 读取数据失败
  public static final int TE_ERR_QUERY_NE_FAILURE = 0x41010c07;  // 查询网元失败
  public static final int TE_ERR_SETUP_NE_FAILURE = 0x41010c08;  // 设置网元失败
  public static final int TE_ERR_NO_ALMEVENT_IN_BOARD = 0x41010c09;  // 单板中没有告警事件
  public static final int TE_ERR_LOCK_MO_FAILURE = 0x41010c0a;  // 锁定MO失败
  public static final int TE_ERR_NO_ALMEVENT_IN_FB = 0x41010c0b;  // FB中没有告警事件
  public static final int TE_INVERSEMODE_ERR = 0x41010c0c;
  public static final int TE_ERR_REPEAT_CORR_RULE = 0x41010c0d;  // 关联规则重复
  public static final int TE_ERR_OVERFLOW_CORR_RULE = 0x41010c0e;  // 关联规则数目溢出
  public static final int TE_ERR_SET_NOTIFY_PART_ERR = 0x41010c0f;  // 设置通知部分失败
  public static final int TE_ERR_DEL_USERID_OVERFLOW = 0x41010c10;  // 删除的用户ID数目溢出
  public static final int TE_ERR_USERNAME_REPEAT = 0x41010c11;  // 添加的用户名重复
  public static final int TE_ERR_NOTIFY_MAN_NUM_OVERFLOW = 0x41010c12;  // 通知管理者数目溢出
  public static final int TE_ERR_NOTIFY_MAN_USERID_NOT_EXIST = 0x41010c13;  // 通知管理者用户ID不存在
  public static final int TE_ERR_CORR_RULE_NOT_EXIT = 0x41010c14;  // 关联规则不存在
  public static final int TE_ERR_SET_STRATEGY_NAME = 0x41010c15;  // 策略名称设置错误
  public static final int TE_ERR_OVERFLOW_SET_STRATEGY = 0x41010c16;  // 设置告警策略数量超过上限
  public static final int TE_ERR_ALM_TEMPLATE_NAME_EXIST = 0x41010c17;  // 模板名称已存在
  public static final int TE_ERR_TEMPLATE_NOT_EXIST = 0x41010c18;  // 模板不存在
  public static final int TE_ERR_ALM_CP_NOT_SUPPORT_PATH = 0x41010c19;  // CP不支持路径
  public static final int TE_ERR_ALARMS_NOT_EXIST = 0x41010c1a;  // 告警不存在
  public static final int TE_ALM_ERR_INVALID_TIME = 0x41010c1b;  // 无效时间
  public static final int TE_ALM_ERROR_QUERY_FAIL = 0x41010c1c;  // 查询失败
  public static final int TE_ALM_ERROR_TOO_MUCH_ALARM = 0x41010c1d;  // 告警过多
  public static final int TE_ERR_NO_DUMP_RECORD = 0x41030c1e;  // 没有转储记录
  public static final int TE_ERR_DELETE_NMRECORD = 0x41030c1f;  // 删除记录错误
  public static final int TE_ERR_DATABASE_DUMPING = 0x41030c20;  // 数据库正在DUMP
  public static final int TE_ERR_INTERPRETER_NOT_FOUND = 0x41010c21;  // 未找到解释器
  public static final int TE_ERR_ATM_ADD_PRO_ROUTE_SAME_TRAIL = 0x41010c22;  // 保护路由与路径相同

  public static final int TE_ERR_SEV_LEVLE = 0x41030c23;
  ///////////////////////////////////////////////////////////////////////////////////
  //                                                          TE数据管理和性能错误码
  ///////////////////////////////////////////////////////////////////////////////////
  public static final int TE_ERR_DM_NE_DATA_SYNC_IN_PORCESS = 0x41011000;  // 数据同步正在进行
  public static final int TE_ERR_PERF_LOGFULL = 0x41011001;  // 日志满
  public static final int TE_ERR_PERF_NOT_MONITORED = 0x41011002;  // 未被监视
  public static final int TE_ERR_PERF_MON_TIME_ERROR = 0x41011003;  // 监视时间错误
  public static final int TE_ERR_PERF_EMPTY_QUERY = 0x41011004;  // 查询结果为空
  public static final int TE_ERR_PERF_BUF_NOT_FOUND = 0x41011005;  // 未找到缓冲区
  public static final int TE_ERR_PERF_PART_SUCCEED = 0x41011006;  // 部分成功
  public static final int TE_ERR_PERF_BOARD_CFG_ERROR = 0x41011007;  // 单板配置错误
  public static final int TE_ERR_PERF_NO_INTERSECT_EVENTS = 0x41011008;  // 没有交集事件
  public static final int TE_ERR_PERF_INVALID_THRESHOLD = 0x41011009;  // 无效门限
  public static final int TE_ERR_PERF_INVALID_EVENTID = 0x4101100a;  // 无效EVENTID
  public static final int TE_ERR_PERF_NO_UAT_SUPPORTED = 0x4101100b;  // 不支持UAT
  public static final int TE_ERR_PERF_NO_START_RECORD = 0x4101100c;  // 无开始记录
}
