/*
 * Collects the constants the QX network-management interface code compares against: network
 * element states and gateway flags, subsystem error-code bases, QX interface errors, frame and
 * acknowledgement types, protocol versions, header and frame lengths, timers, protocol and message
 * type IDs, and adapter error codes. Most error codes are a base plus a small offset, for example
 * ERR_QX_USRLOGIN = 0x9400 + 0x1 = 0x9401, and some offsets are skipped (0xf and 0x10 in the QX
 * series). Several groups reuse the same small numbers, such as 1, 2 and 3 for frame, protocol,
 * message and error IDs, so a value only has meaning together with the field it came from. The
 * class has no methods and no mutable state. Every member is a compile-time constant, so callers
 * compiled against it keep the old value until they are rebuilt.
 */
package com.huawei.uflight.qxprotocol;

/**
 * 
 * 网管接口常量定义
 * 
 */
public class NEInterfaceConstants {

    /**
     * 网元状态为normal
     */
    public static final int NESTATE_NORMAL = 1;
    
    /**
     * 网元状态为interrupt
     */
    public static final int NESTATE_INTERRUPT = 0;

    /**
     * GNE
     */
    public static final int GNE = 0x0001;

    /**
     * 非GNE
     */
    public static final int NON_GNE = 0x0002;

    /**
     * GNE未知
     */
    public static final int UNKNOW_GNE = -1;

    /**
     * 内部错误
     */
    public static final int NESTATE_ERR = 0x41018011;

    /**
     * 删除成功
     */
    public static final int DELETENE_SUCCEED = 0; // 0

    /**
     * NS错误码基值
     */
    public static final int NSERR_CODEBASE = 0x9000;

    /**
     * NS系统子系统错误码base
     */
    public static final int NSERR_SYS_CODEBASE = 0x9000;

    /**
     * SM子系统错误码基值
     */
    public static final int NSERR_SM_CODEBASE = 0x9100;

    /**
     * DBMS子系统错误码基值
     */
    public static final int NSERR_DBMS_CODEBASE = 0x9200;

    /**
     * MML子系统错误码基值
     */
    public static final int NSERR_MML_CODEBASE = 0x9300;

    /**
     * QX子系统错误码基值
     */
    public static final int NSERR_QX_CODEBASE = 0x9400;

    /**
     * ALM子系统错误码基值
     */
    public static final int NSERR_ALM_CODEBASE = 0x9500;

    /**
     * PER子系统错误码base
     */
    public static final int NSERR_PER_CODEBASE = 0x9600;

    /**
     * CFG子系统错误码base
     */
    public static final int NSERR_CFG_CODEBASE = 0x9700;

    /**
     * CM子系统错误码base
     */
    public static final int NSERR_CM_CODEBASE = 0x9800;

    /**
     * QX接口错误码base
     */
    public static final int ERR_QX_CODEBASE = 0x9400;

    /**
     * 用户未登录
     */
    public static final int ERR_QX_USRLOGIN = ERR_QX_CODEBASE + 0x1;

    /**
     * 未知用户
     */
    public static final int ERR_QX_USROC = ERR_QX_CODEBASE + 0x2;

    /**
     * 接收响应超时
     */
    public static final int ERR_QX_RSPOVERTIME = ERR_QX_CODEBASE + 0x3;

    /**
     * 发送缓冲区繁忙
     */
    public static final int ERR_QX_BUSY = ERR_QX_CODEBASE + 0x4;

    /**
     * 非法的NS命令
     */
    public static final int ERR_QX_NSCMD = ERR_QX_CODEBASE + 0x5;

    /**
     * 非法的NE命令
     */
    public static final int ERR_QX_NECMD = ERR_QX_CODEBASE + 0x6;

    /**
     * 网元未进数据库
     */
    public static final int ERR_QX_NE_DB = ERR_QX_CODEBASE + 0x7;

    /**
     * 无效的QX帧
     */
    public static final int ERR_QX_NE_DATA = ERR_QX_CODEBASE + 0x8;

    /**
     * 无效的NS协议版本
     */
    public static final int ERR_QX_NSCMD_VER = ERR_QX_CODEBASE + 0x9;

    /**
     * 请求无须登录
     */
    public static final int ERR_QX_NSCMD_NOLOG = ERR_QX_CODEBASE + 0xa;

    /**
     * 重复请求
     */
    public static final int ERR_QX_NSCMD_LOGINED = ERR_QX_CODEBASE + 0xb;

    /**
     * 其它操作员已执行批量配置或脚本操作
     */
    public static final int ERR_QX_ALREADY_LOCKED = ERR_QX_CODEBASE + 0xc;

    /**
     * qx缓冲区空
     */
    public static final int ERR_QX_BUF_EMPTY = ERR_QX_CODEBASE + 0xd;

    /**
     * qx缓冲区满
     */
    public static final int ERR_QX_BUF_FULL = ERR_QX_CODEBASE + 0xe;
    
    /**
     * 节点已存在（断链节点重复数据）
     */
    public static final int ERR_QX_NODE = ERR_QX_CODEBASE + 0x11;

    /**
     * 队列已存在
     */
    public static final int ERR_QX_QUEUE = ERR_QX_CODEBASE + 0x12;

    /**
     * 申请的内存失败
     */
    public static final int ERR_QX_APPLY_MEM = ERR_QX_CODEBASE + 0x13;

    /**
     * 向网元发送命令失败
     */
    public static final int ERR_QX_NE_RSP_CMD = ERR_QX_CODEBASE + 0x14;

    /**
     * 收到网元命令时未返回OK
     */
    public static final int ERR_QX_NE_CMD_RETURNED = ERR_QX_CODEBASE + 0x15;

    /**
     * 解包失败
     */
    public static final int ERR_QX_DATAPACK = ERR_QX_CODEBASE + 0x16;

    /**
     * 写日志错误
     */
    public static final int ERR_QX_WRITE_LOG = ERR_QX_CODEBASE + 0x17;

    /**
     * 重复登录
     */
    public static final int ERR_QX_NSCMDLOGED = ERR_QX_CODEBASE + 0x18;

    /**
     * 参数错误
     */
    public static final int ERR_QX_LOGPARA = ERR_QX_CODEBASE + 0x19;

    /**
     * 网管系统响应结束
     */
    public static final int ERR_QX_NSRSP_FINISHED = ERR_QX_CODEBASE + 0x1a;

    /**
     * 无效用户
     */
    public static final int ERR_QX_INVALID_USER = ERR_QX_CODEBASE + 0x1b;

    /**
     * 网元数据版本不一致
     */
    public static final int ERR_QX_DATA_VERSION = ERR_QX_CODEBASE + 0x1c;

    /**
     * 添加链路节点失败
     */
    public static final int ERR_QX_ADD_LINK_NODE = ERR_QX_CODEBASE + 0x1d;

    /**
     * 执行确定的查询命令时未找到节点
     */
    public static final int ERR_QX_SEARCH_CMD_REG = ERR_QX_CODEBASE + 0x1e;
   
    /**
     * 工作队列接收帧失败
     */
    public static final int ERR_QX_RECEIVE_WORK = ERR_QX_CODEBASE + 0x1f;
    
    /**
     * 队列过多
     */
    public static final int ERR_QX_TOO_MANY_QUE = ERR_QX_CODEBASE + 0x20;
    
    /**
     * 队列MSGID不正确
     */
    public static final int ERR_QX_RECEIVE_MSGID = ERR_QX_CODEBASE + 0x21;;
    
    /**
     * 网元回应EVENTID不正确
     */
    public static final int ERR_QX_RECEIVE_EVENTID = ERR_QX_CODEBASE + 0x22;;
    
    /**
     * 发送bufpacket长度为0
     */
    public static final int ERR_QX_PACKET_EMPTY = ERR_QX_CODEBASE + 0x23;
    
    /**
     * 发送bufpacket剩余长度小于需要写入的长度
     */
    public static final int ERR_QX_PACKET_FULL = ERR_QX_CODEBASE + 0x24;
    
    /**
     * QX命令之间的重新登录标志非法
     */
    public static final int ERR_QX_RELOG_QX_CMD = ERR_QX_CODEBASE + 0x25;
    
    /**
     * 获取空闲PK失败
     */
    public static final int ERR_QX_GET_USERID = ERR_QX_CODEBASE + 0x26;   
    
    /**
     * 向各模块发送消息失败
     */
    public static final int ERR_QX_SEND_MSG = ERR_QX_CODEBASE + 0x27;   
    
    /**
     * 仅在NE和ppp错误码基值范围内的网元错误码翻译成NS错误码时有效
     */
    public static final int ERR_QX_PARA = ERR_QX_CODEBASE + 0x28;
    
    /**
     * 数据帧
     */
    public static final int DATA_FRMAE = 0; 
    
    /**
     * 确认帧
     */
    public static final int ACK_FRMAE = 1; 
    
    /**
     * 重传帧
     */
    public static final int RESEND_FRAME = 3; 
    
    /**
     * 链路状态帧（只进行链路状态同步用，不需要确认）
     */
    public static final int LINK_STATE_FRAME = 5;
    
    /**
     * 不需要确认
     */
    public static final int NOT_NEED_ACK = 0; 
    
    /**
     * 需要确认
     */
    public static final int NEED_ACK = 255;
    
    /**
     * 安全网元模块注册的用户ID
     */
    public static final int SECURITY_SERVER_PROC_ID = 168;
    
    /**
     * ES状态机静态任务ID
     */
    public static final int ES_STATIC_TASK_ID = 1;
    
    /**
     * NESM模块的超时时间
     */
    public static final int SM_TIMEOUT = 15;
    
    /**
     * NS用户名最大长度
     */
    public static final int NEUSER_NAME_LEN = 8;
    
    /**
     * qx协议鉴权中密码字段长度
     */
    public static final int NEUSER_PWD_LEN = 8;
    
    /**
     * qx鉴权中已加密的密码长度（加密算法决定）
     */
    public static final int NEUSER_PWD_KEY_LEN = 16;
    
    /**
     * NS用户名最大长度
     */
    public static final int NMUSER_NAME_LEN = 20;
    
    /**
     * NS密码最大长度
     */
    public static final int NMUSER_PWD_LEN = 32;
    
    /**
     * 链路检测定时器的时间间隔
     */
    public static final int NMUSER_LOOPE_TIME_INTEVAL = 90;
    
    /**
     * 循环的最大次数
     */
    public static final int NMUSER_MAX_LOOPE_NUM = 3;
    
    /**
     * 2类用户的循环超时的时间间隔
     */
    public static final int NMUSER_LOOPE_TIMEOUT = 45;
    
    /**
     * QX5.0 版本帧头基值
     */
    public static final int QX5_VERSION_BASE = 0x5000000;
    
    /**
     * QX4响应中返回值的长度
     */
    public static final int TE_QX4_RSP_MSG_LEN = 1;
    
    /**
     * QX协议返回码在响应帧中的位置
     */
    public static final int QX4_PROTOCOL_RETURN = 1;

    /**
     * 网管命令发起时的命令头长度
     */
    public static final int TE_QX4_CMD_HEAD_SIZE = 2;

    /**
     * qx5.0版本
     */
    public static final int QX5_VERSION = 0X05;
    
    /**
     * qx8.0版本
     */
    public static final int QX8_VERSION = 0X08;

    /**
     * qx4.0版本
     */
    public static final int QX4_VERSION = 0X02;

    /**
     * 未知版本
     */
    public static final int QX4_NEVERSION = 0x4010000;    

    /**
     * 数据帧
     */
    public static final char QX4_FRAME_TYPE_DATA = 0;
    
    /**
     * 确认帧
     */
    public static final char QX4_FRAME_TYPE_ACK = 1;
    
    /**
     * 重传帧
     */
    public static final char QX4_FRAME_TYPE_RESEND = 3;
    
    /**
     * 链路建立帧
     */
    public static final char QX4_FRAME_TYPE_LINK = 5;
    
    /**
     * 压缩帧
     */
    public static final char QX4_FRAME_TYPE_ZIP = 0x09; 

    /**
     * qx错误码 0~1为QX标准规定
     */
    public static final int QX_ERR_USER_NOT_LOGIN = 2; 
    /**
     * 错误码：用户无操作权限
     */
    public static final int QX_ERR_USER_NO_PRIVILEGE = 3; 
    
    /**
     * 错误码：网元命令执行超时(15秒内网元无结果返回）
     */
    public static final int QX_ERR_NE_EXEC_TIMEOUT = 4; 
    
    /**
     * 错误码：网元命令执行无操作权限
     */
    public static final int QX_ERR_NE_OPER_NO_PRIVILEGE = 5; 
    
    /**
     * 错误码：NM到NS网元命令帧格式错
     */
    public static final int QX_ERR_NM_CMD_FORMAT = 6; 
    
    /**
     * 错误码：网元命令码非法
     */
    public static final int QX_ERR_NM_CMD_CODE = 7; 
    
    /**
     * 错误码：网元未入库（无对应逻辑网元ID）
     */
    public static final int QX_ERR_NE_DB = 8; 
    
    /**
     * 错误码：NE到NS网元响应收/上报帧格式错
     */
    public static final int QX_ERR_NE_RES_DT_FORMAT = 9; 
    
    /**
     * 网元执行超时
     */
    public static final int QX_NE_EXEC_TIMEOUT = 0x41020008;
    
    /**
     * NE成功
     */
    public static final int QX_NE_EXEC_SUCCEED = 0; 
    
    /**
     * 错误码：运控单板未创建（网元内部错误码）
     */
    public static final int PONNE_NOT_CREATE = 0x7019; 

    /**
     * 执行设置命令成功，不需要写配置
     */
    public static final int QX_RET_SET_SUC = 0x0;
    
    /**
     * 执行设置命令成功，需要写配置
     */
    public static final int QX_RET_SET_ERR = 0x1;
    
    /**
     * 执行查询命令成功，有内容返回，需要写配置
     */
    public static final int QX_RET_GET_SUC = 0x1000;
    
    /**
     * 执行查询命令成功，返回信息为空，不需要写配置
     */
    public static final int QX_RET_GET_ERR = 0x1001;
    
    /**
     * 如果QX5.0设置命令错误, 错误信息
     */
    public static final int QX4_SET_ERROR_RSP_LEN = 12;
    
    /**
     * 如果QX5.0查询命令错误, 错误信息
     */
    public static final int QX4_GET_ERROR_RSP_LEN = 12;
    
    /**
     * 最大帧长
     */
    public static final int QX_MAX_FRAME_SIZE = 908;        
    
    /**
     * 帧头长度
     */
    public static final int QX_PACKET_HEAD_LEN = 16;
    
    /**
     * 命令头长度
     */
    public static final int QX_COMMAND_SIZE = 16; 
    
    /**
     * QX5.0的命令头长度
     */
    public static final int QX5_COMMAND_SIZE = 12;
    
    /**
     * 串口长度
     */
    public static final int QX_FRAME_HEAD_LEN = 10;
    
    /**
     * NE侧口的范围
     */
    public static final char QX_MAX_PORT_NUM = 116;

    /**
     * Lower bound of the NE-side port range whose upper bound is QX_MAX_PORT_NUM. Both are char,
     * so comparing them with an int port promotes them to 101 and 116. MIN_NM_ID and MAX_NM_ID
     * below repeat the same two numbers as int.
     */
    public static final char QX_MIN_PORT_NUM = 101;
    
    /**
     * 申请网元管理ID结果
     */
    /**
     * 申请NMID成功
     */
    public static final char QX_REQ_NMID_SUC = 0;

    /**
     * 申请NMID重复
     */
    public static final char QX_REQ_NMID_REPEAT =  0x01;

    /**
     * 该网管ID不存在
     */
    public static final char QX_REQ_NMID_UNEXIST =  0x02;
    
    /**
     * 请求通道时同时申领的网管ID过多
     */
    public static final char QX_REQ_NMID_EXCEED =  0x03;
    
    /**
     * 该网管ID已被占用
     */
    public static final char QX_REQ_NMID_OCCUPY = 0x04;

    /**
     * 表示本帧的数据为消息
     */
    public static final int PKG_TYPE_MSG = 0;

    /**
     * 表示本帧的数据为NE上传的告警/时间
     */
    public static final int PKG_TYPE_NE_REC = 1;

    /**
     * 表示本帧的数据为NM请求执行的MML命令
     */
    public static final int PKG_TYPE_NM_REC = 2;

    /**
     * 表示本帧的数据为NM请求执行的MML命令
     */
    public static final int PKG_TYPE_MML = 3;
    
    /**
     * BIOS <--> OMM间的接口
     */
    public static final int PKG_TYPE_BIOS = 4;
    
    /**
     * NM等待NE响应超时
     */
    public static final int PKG_TYPE_NM_EXC = 100;

    /**
     * NM通知PPP申请网管ID
     */
    public static final int PKG_TYPE_NM_NEWID = 101;

    /**
     * NM通知PPP释放网管ID
     */
    public static final int PKG_TYPE_NM_OLDID = 102;

    /**
     * NM应答PPP，先加载数据库
     */
    public static final int PKG_TYPE_NE_RSP = 103;

    /**
     * NM通知PPP把指定的网管ID加到连接中
     */
    public static final int PKG_TYPE_NM_SETID = 104;
    
    /**
     * !!!网元帧类型 帧属性为帧需要应答
     */
    public static final int FRAME_NEED_ACK = 0xff;

    /**
     * !!!网元帧类型 帧属性为帧不需要应答
     */
    public static final int FRAME_NEED_NO_ACK = 0;

    /**
     * !!!网元帧类型 VRP数据
     */
    public static final int FRAME_VRP = 128;
    
    /**
     * !!!网元帧类型 EQX的最大最小值
     */
    public static final int FRAME_VRP_EQX = 48;

    /**
     * !!!网元帧类型 SNMP
     */
    public static final int FRAME_VRP_SNMP = 0x31;
    
    /**
     * !!!网元帧类型 ZIP压缩SNMP
     */
    public static final int FRAME_VRP_SNMP_ZIP = 0xB1;
    	    
    /**
     * Holds the same number as QX_MIN_PORT_NUM, but as an int. The two are separate constants, so
     * changing one of the pair leaves the other unchanged, and a range check must use matching
     * bounds.
     */
    public static final int MIN_NM_ID = 101;
    
    /**
     * Upper end of the NM ID range, equal to QX_MAX_PORT_NUM. With MIN_NM_ID = 101 the bounds are
     * 15 apart, giving 16 IDs when both ends are counted.
     */
    public static final int MAX_NM_ID = 116;
    
    /**
     * QX4 not-logged-in code. It has the same value 2 as QX_ERR_USER_NOT_LOGIN and as QX4_VERSION,
     * so code matching on 2 must know which field it read.
     */
    public static final int QX4_ERR_USER_NO_LOGIN = 2;
    
    /**
     * Value 1, shared with ACK_FRMAE, QX4_PROTOCOL_RETURN and other flags in this class. It is a
     * plain int, not an offset from any error base.
     */
    public static final int QX_PACKAGE_OVER = 1;
    
    /**
     * 重发次数
     */
    public static final int QX_MAX_RECYCLE_FRAME = 3;
    
    /**
     * 重发时间
     */
    public static final int QX_RECYCLE_INTERVAL = 36 * 1000;

    /**
     * 时间片为15分钟(15 * 60 * 1000)
     */
    public static final int QXFRAME_KEEP_TIME_SLICE = 900000;

    /**
     * 握手时间间隔
     */
    public static final int QX_LINK_INTERVAL = 60 * 1000;

    /**
     * 握手超时时间
     */
    public static final long QX_PACKET_TIMEOUT = 30 * 60 *1000;
    
    /**
     * Decimal 22, one above TE_QX5_ERR_BASE. It lies in the same small range as the QX_ERR_* codes
     * 2..9 but does not overlap them.
     */
    public static final int TE_ERR_WRONG_PARAM_FROMNE = 22;
    
    /**
     * A small decimal base rather than a hex block like 0x9400. A value near 21 therefore cannot
     * be mistaken for a 0x9000-series NS code.
     */
    public static final int TE_QX5_ERR_BASE = 21;  
    
    /**
     * 网管系统未登录错误码
     */
    public static final int NSERR_SM_NOT_LOGIN = 11;
    
    /**
     * Sixteen bytes, the same number as QX_PACKET_HEAD_LEN and QX_COMMAND_SIZE. Because these are
     * separate constants, changing one header length leaves the others untouched.
     */
    public static final int PACKETHEADLENGTH = 16;
   
    /**
     * SBS头长度,用于压缩文件中SBS头的判断
     */
    public static final String HFCP_FILE_FLG = "@SBS"; 
    
    /**
     * 告警主动上报NOTIFY
     */
    public static final int NSEVENT_ALM_AUTO_REPORT = 0x6F51;
    
    /**
     * QX5.0 ALM_REP_ALM消息   主动    对应新事件ID的开始值
     */
    public static final short QX5_NSEVT_CODEBASE = 0x6F00;
    
    /**
     * QX5.0 ALM_REP_ALM消息   主动    对应新事件ID的结束值
     */
    public static final short QX5_NSEVT_CODEBASE_END = 0x6FFF;
    
    /**
     * QX8.0 ALM_REP_ALM消息  * 主动   对应QX5.0事件ID的开始值
     */
    public static final short QX5_NSEVT_CODEBASE_OTHER = 0x4000;
    
    /**
     * QX8.0 ALM_REP_ALM消息 对应QX5.0 REP_ALM事件ID的结束值
     */
    public static final short QX5_NSEVT_CODEBASE_END_OTHER = 0x5fff;   
    
    /**
     * QX5.0命令序号 请求序列号
     */
    public static final int QX5_CMD_ASK_SERIAL = 1; 
    
    /**
     * QX5.0命令序号  不请求序列号
     */
    public static final int QX5_CMD_NOASK_SERIAL = 0x02; 
    
    /**
     * 网元操作超时时间
     */
    public static final int TE_ADAPTER_DEFAULT_TIMEOUT = 60 * 1000;
    
    /**
     * 连续发送网元命令的间隔时间
     */
    public static final int TE_ADAPTER_DEFAULT_INTERVAL = 5 * 1000; 
    
    /**
     * Negative, unlike the millisecond timeouts around it (TE_ADAPTER_DEFAULT_TIMEOUT is 60 * 1000
     * = 60000). It can therefore be told apart from any real timeout duration.
     */
    public static final int TE_ADAPTER_ERROR_TIMEOUT = -2000; 
    
    /**
     * 少于5个命令每个执行需要增加的时间
     */
    public static final int TE_ADAPTER_DEFAULT_TIME = 5; 
    /**
     * 协议类型ID
     */
    public static final int ASN1_PROTOCOL = 1;
    
    /**
     * Protocol type IDs continue from ASN1_PROTOCOL = 1 in steps of one up to NE_MMLDC_PROTOCOL =
     * 7. QX4 takes 2, which differs from the frame version QX4_VERSION even though both equal 2.
     */
    public static final int QX4_PROTOCOL = 2;
    
    /**
     * QX5 protocol ID 3. This is not the frame version QX5_VERSION = 0x05, so the two must not be
     * swapped when building or matching frames.
     */
    public static final int QX5_PROTOCOL = 3;
    
    /**
     * MML protocol ID 4.
     */
    public static final int MML_PROTOCOL = 4;
    
    /**
     * NE-side MML protocol 5, kept apart from MML_PROTOCOL (4).
     */
    public static final int NE_MML_PROTOCOL = 5;
    
    /**
     * SNMP protocol ID 6. It is distinct from the frame-type values FRAME_VRP_SNMP (0x31) and
     * FRAME_VRP_SNMP_ZIP (0xB1) used inside VRP frames.
     */
    public static final int SNMP_PROTOCOL = 6;
    
    /**
     * Last ID of the consecutive run 1..7.
     */
    public static final int NE_MMLDC_PROTOCOL = 7;
	
    /**
     * TL1 jumps to 10, and 8 and 9 are not assigned in this class. A new protocol can take one of
     * those without renumbering TL1.
     */
    public static final int TL1_PROTOCOL = 10;
    
    /**
     * 消息类型ID
     */
    public static final int COMMAND_MESSAGE = 1;
    
    /**
     * Message type IDs run 1..3: command, response, report.
     */
    public static final int RESPONSE_MESSAGE = 2;
    
    /**
     * Report message, the highest message type ID.
     */
    public static final int REPORT_MESSAGE = 3;
    
    /**
     * !!!网管配置文件类型 TCP/IP连接
     */
    public static final int COMM_TCP_TYPE = 0;
    
    /**
     * !!!网管配置文件类型  TP4连接
     */
    public static final int COMM_TP4_TYPE = 1;
    
    /**
     * !!!网管配置文件类型  串口连接
     */
    public static final int COMM_SERIAL_TYPE = 2;
    
    /**
     * !!!网管配置文件类型  UDP连接
     */
    public static final int COMM_UDP_TYPE = 3;

    /**
     * !!!网管配置文件类型  SSL连接
     */
    public static final int COMM_SSL_TYPE = 4;

    /**
     * byte数组中无消息内容
     */
    public static final int SEND_NO_MESSAGE = 1;
    
    /**
     * 消息无效
     */
    public static final int MESSAGE_NOT_VALID = -1;
    
    /**
     * !!!网元回复帧长小于要求返回错误
     */
    public static final int MESSAGE_LENGTH_LESS = -2;
    
    /**
     * 定位帧格式时网元没有回复
     */
    public static final int MSG_NOT_ENOUGH = -3;
    
    /**
     * !!!网元帧长与帧内容长度不一致
     */
    public static final int MSG_LENGTH_EXCEED = -4;
    
    /**
     * 不可预知的错误
     */
    public static final int UNEXPECTED_ERROR = -5;
    
    /**
     * 进行预配置后成功
     */
    public static final int PRE_CONFIG_SUCCEED = -6;
    
    /**
     * 同步消息分发器
     */
    public static final int SYNC_MESSAGE = 1;
    
    /**
     * Dispatcher mode 2, following SYNC_MESSAGE = 1.
     */
    public static final int ASYNC_MESSAGE = 2;
    
    /**
     * Third dispatcher mode. Values 1..3 overlap the message type IDs, so mode and message type
     * must be kept in separate fields.
     */
    public static final int PSYNC_MESSAGE = 3;
    
    /**
     * sink消息类型：网元消息
     */
    public static final int SINK_TYPE_NE = 1;
    
    /**
     * MML sink type, following SINK_TYPE_NE = 1.
     */
    public static final int SINK_TYPE_MML = 2;
    
    /**
     * 获取低层错误类型ID 超时
     */
    public static final int ADAPTER_ERR_TIMEOUT = 1;
    
    /**
     * 注册消息适配器错误
     */
    public static final int ADAPTER_ERR_NO_MSG_ADAPTER = 2;
    
    /**
     * Adapter error type IDs continue from ADAPTER_ERR_NO_MSG_ADAPTER = 2, with one value per
     * error up to 11.
     */
    public static final int ERROR_CONNECTION = 3;
    
    /**
     * Read failure, type 4.
     */
    public static final int ERROR_READ = 4;
    
    /**
     * Write failure, type 5. Paired with ERROR_READ, it lets a handler tell which I/O direction
     * failed.
     */
    public static final int ERROR_WRITE = 5;
    
    /**
     * Protocol error, type 6, the same number as SNMP_PROTOCOL.
     */
    public static final int ERROR_PROTOCOL = 6;
    
    /**
     * Context error, type 7.
     */
    public static final int ERROR_CONTEXT = 7;
    
    /**
     * Handle not found, type 8.
     */
    public static final int ERROR_HANDLE_UNEXIST = 8;
    
    /**
     * Unregister failure, type 9.
     */
    public static final int ERROR_UNREGISTER = 9;
    
    /**
     * Out-of-memory, type 10, the same number as TL1_PROTOCOL. That only matters if the two sets
     * share one field.
     */
    public static final int ERROR_NO_MEMORY = 10;
    
    /**
     * Last type ID, 11. The codes after it are built on TE_ADAPTER_ERR_BASE = 0xfffe8000, which as
     * an int is -98304. So TE_ADPTER_ERR_NO_SRC_MSG = -98303, and those codes never collide with
     * these small positive type IDs.
     */
    public static final int ERROR_SRC_MSG_UNREGISTERED = 11;
    
    /**
     * 网管接口适配器错误码基值
     */
    public static final int TE_ADAPTER_ERR_BASE = 0xfffe8000;
    
    /**
     * 没有查找到Source Message
     */
    public static final int TE_ADPTER_ERR_NO_SRC_MSG = TE_ADAPTER_ERR_BASE + 0x01;

    /**
     * 没有查找到Sink Message
     */
    public static final int TE_ADPTER_ERR_NO_SINK_MSG = TE_ADAPTER_ERR_BASE + 0x02;

    /**
     * 没有查找到对应的协议处理模块
     */
    public static final int TE_ADPTER_ERR_NO_PROTOCOL = TE_ADAPTER_ERR_BASE + 0x03;

    /**
     * 获取MMLID错误
     */
    public static final int TE_ADPTER_ERR_GET_MMLID = TE_ADAPTER_ERR_BASE + 0x04;

    /**
     * 获取NEID错误
     */
    public static final int TE_ADPTER_ERR_GET_NEID = TE_ADAPTER_ERR_BASE + 0x05;

    /**
     * 注册消息适配器错误
     */
    public static final int TE_ADPTER_ERR_NO_MSG_ADAPTER = TE_ADAPTER_ERR_BASE + 0x06;

    /**
     * 注册IO错误
     */
    public static final int TE_ADPTER_ERR_REG_IO_HANDLER = TE_ADAPTER_ERR_BASE + 0x07;

    /**
     * 没有ADAPTER的执行句柄
     */
    public static final int TE_ADPTER_ERR_NO_HANDLE = TE_ADAPTER_ERR_BASE + 0x08;

    /**
     * 填充消息错误
     */
    public static final int TE_ADPTER_ERR_FILL_MML_MSG = TE_ADAPTER_ERR_BASE + 0x09;

    /**
     * 需要转换的MML消息没有参数
     */
    public static final int TE_ADPTER_ERR_MML_MSG_NO_PARA = TE_ADAPTER_ERR_BASE + 0x0A;

    /**
     * QX4.0出错信息时的错误处理
     */
    public static final int TE_ADPTER_ERR_QX4_MSG_ERR = TE_ADAPTER_ERR_BASE + 0x0B;

    /**
     * 命令长度错误
     */
    public static final int TE_ADPTER_ERR_CMD_LEN = TE_ADAPTER_ERR_BASE + 0x0C;

    /**
     * 数据库配置文件错误
     */
    public static final int TE_ADPTER_ERR_DATABASE = TE_ADAPTER_ERR_BASE + 0x0D;

    /**
     * 错误的消息类型
     */
    public static final int TE_ADPTER_ERR_MSG_TYPE = TE_ADAPTER_ERR_BASE + 0x0E;

    /**
     * V5消息不在帧内
     */
    public static final int TE_ADPTER_ERR_QX5_MSG_ERR = TE_ADAPTER_ERR_BASE + 0x0F;

    /**
     * 申请网管ID错误
     */
    public static final int TE_ADPTER_ERR_ASK_NMID = TE_ADAPTER_ERR_BASE + 0x10;

	/**
	 * 网元不可达
	 */
	public static final int TE_ADPTER_ERR_NE_UNREACHABLE = TE_ADAPTER_ERR_BASE + 0x11;
	
	/**
	 * 网元预配置情况下执行设置命令
	 */
	public static final int TE_ADAPTER_PRECFG_NE_SEND_SETMSG = TE_ADAPTER_ERR_BASE + 0x13;
	
	/**
	 * 错误的网元ID
	 */
	public static final int TE_ADAPTER_WRONG_NEID = TE_ADAPTER_ERR_BASE + 0x12;
		
	/**
	 * MESSAGE INNER ERROR(无法获取连接状态)
	 */
	public static final int TE_ADAPTER_MESSAGE_INNER_ERROR = TE_ADAPTER_ERR_BASE + 0x14;
	
	/**
	 * 网管字符集错误
	 */
	public static final int TE_CHARSET_CONVERT_ERROR = 0xBEFE88E7;
    
   /**
    * Server端内部错误
    */
   public static final int SERVER_INTER_ERR = -10;
}
