/*
 * Holds only int, char, short, long and String constants for talking to network elements: element
 * states, error codes, QX frame and packet types, protocol and connection kinds, and adapter
 * results. Module error bases start at 36864 and step by 256; for example, the QX base is 37888
 * and ERR_QX_USRLOGIN is 37889, the base plus 1. Adapter errors count up from -98304, and
 * 0xFFFFF830 read as an int is -2000. The connection-type values 0 to 4 equal those in CommInfo.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs.utils;

/**
 * 定义和网元通讯相关的常量 定义网元的一簇常量接口类如下: 1. 网元 2. 网元通讯相关.
 * 
 */
//CHECKSTYLE:OFF
public class NEInterfaceConstants {

    // -------------------------------定义网元常量---------------------------- //
    /**
     * 网元正常.
     */
    public static final int NESTATE_NORMAL = 1;

    /**
     * 网元中断.
     */
    public static final int NESTATE_INTERRUPT = 0;

    /**
     * GNE.
     */
    public static final int GNE = 1;

    /**
     * NON_GNE.
     */
    public static final int NON_GNE = 2;

    /**
     * UNKNOW_GNE.
     */
    public static final int UNKNOW_GNE = -1;

    /**
     * 网元状态错误.
     */
    public static final int NESTATE_ERR = 0x41018011;

    /**
     * 网元删除成功.
     */
    public static final int DELETENE_SUCCEED = 0;

    // ------------------------------定义网元常量结束------------------------ //

    // -------------------------------错误码常量定义开始---------------------- //
    /**
     * 错误码基数.
     */
    public static final int NSERR_CODEBASE = 36864;

    /**
     * 系统管理错误码基数.
     */
    public static final int NSERR_SYS_CODEBASE = 36864;

    /**
     * 安全管理模块错误码基数.
     */
    public static final int NSERR_SM_CODEBASE = 37120;

    /**
     * 数据库管理模块错误码基数.
     */
    public static final int NSERR_DBMS_CODEBASE = 37376;

    /**
     * MML模块错误码基数.
     */
    public static final int NSERR_MML_CODEBASE = 37632;

    /**
     * 服务器通讯模块错误码基数.
     */
    public static final int NSERR_QX_CODEBASE = 37888;

    /**
     * 告警模块错误码基数.
     */
    public static final int NSERR_ALM_CODEBASE = 38144;

    /**
     * 性能模块错误码基数.
     */
    public static final int NSERR_PER_CODEBASE = 38400;

    /**
     * 配置模块错误码基数.
     */
    public static final int NSERR_CFG_CODEBASE = 38656;

    /**
     * 通信管理模块错误码基数.
     */
    public static final int NSERR_CM_CODEBASE = 38912;

    /**
     * 服务器通讯模块错误码基数.
     */
    public static final int ERR_QX_CODEBASE = 37888;

    /**
     * 用户没有登录.
     */
    public static final int ERR_QX_USRLOGIN = 37889;

    /**
     * 用户创建失败.
     */
    public static final int ERR_QX_USROC = 37890;

    /**
     * 响应超时.
     */
    public static final int ERR_QX_RSPOVERTIME = 37891;

    /**
     * 服务器通讯模块繁忙.
     */
    public static final int ERR_QX_BUSY = 37892;

    /**
     * 服务器命令错误.
     */
    public static final int ERR_QX_NSCMD = 37893;

    /**
     * 网管命令错误.
     */
    public static final int ERR_QX_NECMD = 37894;

    /**
     * ne数据库错误.
     */
    public static final int ERR_QX_NE_DB = 37895;

    /**
     * ne数据错误.
     */
    public static final int ERR_QX_NE_DATA = 37896;

    /**
     * ErrQXNscmdVer.
     */
    public static final int ERR_QX_NSCMD_VER = 37897;

    /**
     * ErrQXNscmdNoLog.
     */
    public static final int ERR_QX_NSCMD_NOLOG = 37898;

    /**
     * ErrQXNscmdLogined.
     */
    public static final int ERR_QX_NSCMD_LOGINED = 37899;

    /**
     * ErrQXAlreadyLocked.
     */
    public static final int ERR_QX_ALREADY_LOCKED = 37900;

    /**
     * ErrQXBufEmpty.
     */
    public static final int ERR_QX_BUF_EMPTY = 37901;

    /**
     * ErrQXBufFull.
     */
    public static final int ERR_QX_BUF_FULL = 37902;

    /**
     * 链路错误.
     */
    public static final int ERR_QX_NODE = 37905;

    /**
     * 队列错误.
     */
    public static final int ERR_QX_QUEUE = 37906;

    /**
     * 申请内存错误.
     */
    public static final int ERR_QX_APPLY_MEM = 37907;

    /**
     * 网元响应命令错误.
     */
    public static final int ERR_QX_NE_RSP_CMD = 37908;

    /**
     * 网元返回的命令错误.
     */
    public static final int ERR_QX_NE_CMD_RETURNED = 37909;

    /**
     * 数据打包错误.
     */
    public static final int ERR_QX_DATAPACK = 37910;

    /**
     * 写日志错误.
     */
    public static final int ERR_QX_WRITE_LOG = 37911;

    /**
     * 命令已经记录日志成功.
     */
    public static final int ERR_QX_NSCMDLOGED = 37912;

    /**
     * 登录参数错误.
     */
    public static final int ERR_QX_LOGPARA = 37913;

    /**
     * ERR_QX_NSRSP_FINISHED.
     */
    public static final int ERR_QX_NSRSP_FINISHED = 37914;

    /**
     * 非法用户错误.
     */
    public static final int ERR_QX_INVALID_USER = 37915;

    /**
     * 无法处理的数据帧版本.
     */
    public static final int ERR_QX_DATA_VERSION = 37916;

    /**
     * 添加链路节点失败.
     */
    public static final int ERR_QX_ADD_LINK_NODE = 37917;

    /**
     * 查找命令节点错误.
     */
    public static final int ERR_QX_SEARCH_CMD_REG = 37918;

    /**
     * 从事件队列中取出事件错误.
     */
    public static final int ERR_QX_RECEIVE_WORK = 37919;

    /**
     * 为protocol分配que过多.
     */
    public static final int ERR_QX_TOO_MANY_QUE = 37920;

    /**
     * msg id taken from msg too large.
     */
    public static final int ERR_QX_RECEIVE_MSGID = 37921;

    /**
     * event id taken from msg too large.
     */
    public static final int ERR_QX_RECEIVE_EVENTID = 37922;

    /**
     * 数据帧没有数据.
     */
    public static final int ERR_QX_PACKET_EMPTY = 37923;

    /**
     * 无法处理的数据帧.
     */
    public static final int ERR_QX_PACKET_FULL = 37924;

    /**
     * 该命令不允许重录.
     */
    public static final int ERR_QX_RELOG_QX_CMD = 37925;

    /**
     * 判断命令授权的时候，获取不到用户的ID.
     */
    public static final int ERR_QX_GET_USERID = 37926;

    /**
     * SendMsgToCommOk.
     */
    public static final int ERR_QX_SEND_MSG = 37927;

    /**
     * 当前请求参数中网元标识符无效&网元序号超过3位&通用参数编号无效.
     */
    public static final int ERR_QX_PARA = 37928;

    /**
     * 数据帧.
     */
    public static final int DATA_FRMAE = 0;

    /**
     * 需要对方确认的数据帧.
     */
    public static final int ACK_FRMAE = 1;

    /**
     * 重发帧.
     */
    public static final int RESEND_FRAME = 3;

    /**
     * 链路状态帧.
     */
    public static final int LINK_STATE_FRAME = 5;

    /**
     * 不需要应答.
     */
    public static final int NOT_NEED_ACK = 0;

    /**
     * 需要应答.
     */
    public static final int NEED_ACK = 255;

    /**
     * SM(security management)process ID.
     */
    public static final int SECURITY_SERVER_PROC_ID = 168;

    /**
     * ES(Emergece Service)静态任务ID.
     */
    public static final int ES_STATIC_TASK_ID = 1;

    /**
     * SM 超时(15秒).
     */
    public static final int SM_TIMEOUT = 15;

    /**
     * 用户名长度.
     */
    public static final int NEUSER_NAME_LEN = 8;

    /**
     * 口令长度.
     */
    public static final int NEUSER_PWD_LEN = 8;

    /**
     * 加密口令长度.
     */
    public static final int NEUSER_PWD_KEY_LEN = NEUSER_PWD_LEN * 2;

    /**
     * 用户名的最大长度20.
     */
    public static final int NMUSER_NAME_LEN = 20;

    /**
     * 用户口令的最大长度32.
     */
    public static final int NMUSER_PWD_LEN = 32;

    /**
     * 网管机重登陆时间间隔.
     */
    public static final int NMUSER_LOOPE_TIME_INTEVAL = 90;

    /**
     * 网管机最大循环登陆次数.
     */
    public static final int NMUSER_MAX_LOOPE_NUM = 3;

    /**
     * 网元在线,网管机发心跳命令的时间间隔 45.
     */
    public static final int NMUSER_LOOPE_TIMEOUT = 45;

    // *************************QX4相关常量*********************//
    /**
     * 版本基地址.
     */
    public static final int QX5_VERSION_BASE = 0x05000000;

    /**
     * TE_QX4_RSP_MSG_LEN.
     */
    public static final int TE_QX4_RSP_MSG_LEN = 1;

    /**
     * 是否需要从QX4的响应中去除函数执行返回码的字节.如果仅仅是QX4的响应,返回值应该是0(不需要去除),反之,
     * 必须设置一定数值.
     */
    public static final int QX4_PROTOCOL_RETURN = 1;

    /**
     * TE_QX4_CMD_HEAD_SIZE.
     */
    public static final int TE_QX4_CMD_HEAD_SIZE = 2;

    /**
     * * 协议版本号 0x05H.
     */
    public static final int QX5_VERSION = 0x05;

    /**
     * * 协议版本号 0x08H QX8.
     */
    public static final int QX8_VERSION = 0x08;

    /**
     * * 协议版本号 0x02H.
     */
    public static final int QX4_VERSION = 0x02;

    /**
     * NE协议版本号0x04010000.
     */
    public static final int QX4_NEVERSION = 0x04010000;

    /**
     * * 定义协议帧中帧类型 协议帧-0X00H.
     */
    public static final char QX4_FRAME_TYPE_DATA = 0x00;

    /**
     * 应答帧-0X01H.
     */
    public static final char QX4_FRAME_TYPE_ACK = 0x01;

    /**
     * 重发帧-0X03H.
     */
    public static final char QX4_FRAME_TYPE_RESEND = 0x03;

    /**
     * 链路帧-0X05H(保活帧).
     */
    public static final char QX4_FRAME_TYPE_LINK = 0x05;

    /**
     * 压缩帧-0X09H.
     */
    public static final char QX4_FRAME_TYPE_ZIP = 0x09;

    /**
     * 用户未登录.
     */
    public static final int QX_ERR_USER_NOT_LOGIN = 2;

    /**
     * * 该用户没有权限.
     */
    public static final int QX_ERR_USER_NO_PRIVILEGE = 3;

    /**
     * * 网元响应超时.
     */
    public static final int QX_ERR_NE_EXEC_TIMEOUT = 4;

    /**
     * * 当前网元不在授权名单之中.
     */
    public static final int QX_ERR_NE_OPER_NO_PRIVILEGE = 5;

    /**
     * * 服务器命令格式错误.
     */
    public static final int QX_ERR_NM_CMD_FORMAT = 6;

    /**
     * * 服务器命令代码错误.
     */
    public static final int QX_ERR_NM_CMD_CODE = 7;

    /**
     * * 数据库错误.
     */
    public static final int QX_ERR_NE_DB = 8;

    /**
     * * 服务器得到的网元命令的格式错误.
     */
    public static final int QX_ERR_NE_RES_DT_FORMAT = 9;

    /**
     * 网元响应超时.
     */
    public static final int QX_NE_EXEC_TIMEOUT = 0x41020008;

    /**
     * 服务器命令成功.
     */
    public static final int QX_NE_EXEC_SUCCEED = 0;

    /**
     * * 网元上PON没有创建错误定义.
     */
    public static final int PONNE_NOT_CREATE = 0x7019;

    /**
     * 设置命令成功.
     */
    public static final int QX_RET_SET_SUC = 0x00;

    /**
     * 设置命令失败.
     */
    public static final int QX_RET_SET_ERR = 0x01;

    /**
     * 查询命令成功.
     */
    public static final int QX_RET_GET_SUC = 0x1000;

    /**
     * 查询命令失败.
     */
    public static final int QX_RET_GET_ERR = 0x1001;

    /**
     * QX4设置响应消息长度.
     */
    public static final int QX4_SET_ERROR_RSP_LEN = 12;

    /**
     * QX4查询响应消息长度.
     */
    public static final int QX4_GET_ERROR_RSP_LEN = 12;

    /**
     * 最大帧长 908.
     */
    public static final int QX_MAX_FRAME_SIZE = 908;

    /**
     * package len:16+87+684+121;.
     */
    public static final int QX_PACKET_HEAD_LEN = 16;

    /**
     * 命令长度16.
     */
    public static final int QX_COMMAND_SIZE = 16;

    /**
     * 命令长度12.
     */
    public static final int QX5_COMMAND_SIZE = 12;

    /**
     * 帧头长度10.
     */
    public static final int QX_FRAME_HEAD_LEN = 10;

    /**
     * 最大端口号(t).
     */
    public static final char QX_MAX_PORT_NUM = 't';

    /**
     * 最小端口号(e).
     */
    public static final char QX_MIN_PORT_NUM = 'e';

    /**
     * 获得NMID成功.
     */
    public static final char QX_REQ_NMID_SUC = 0x00;

    /**
     * 重复.
     */
    public static final char QX_REQ_NMID_REPEAT = 0x01;

    /**
     * 不存在网管.
     */
    public static final char QX_REQ_NMID_UNEXIST = 0x02;

    /**
     * 超出NMMAX网管机个数.
     */
    public static final char QX_REQ_NMID_EXCEED = 0x03;

    /**
     * 已被占用.
     */
    public static final char QX_REQ_NMID_OCCUPY = 0x04;

    /**
     * 消息包.
     */
    public static final int PKG_TYPE_MSG = 0;

    /**
     * 网元上报包.
     */
    public static final int PKG_TYPE_NE_REC = 1;

    /**
     * 网管机记录包.
     */
    public static final int PKG_TYPE_NM_REC = 2;

    /**
     * MML消息包(串口投递的MML命令).
     */
    public static final int PKG_TYPE_MML = 3;

    /**
     * BIOS消息包.
     */
    public static final int PKG_TYPE_BIOS = 4;

    /**
     * NMAddr.
     */
    public static final int PKG_TYPE_NM_EXC = 100;

    /**
     * 要求分配网管机号请求包.
     */
    public static final int PKG_TYPE_NM_NEWID = 101;

    /**
     * 重新登录网管机号.
     */
    public static final int PKG_TYPE_NM_OLDID = 102;

    /**
     * RelOid.
     */
    public static final int PKG_TYPE_NE_RSP = 103;

    /**
     * 设置网管机号请求包.
     */
    public static final int PKG_TYPE_NM_SETID = 104;

    /**
     * 帧需要应答.
     */
    public static final int FRAME_NEED_ACK = 0xFF;

    /**
     * 不需应答.
     */
    public static final int FRAME_NEED_NO_ACK = 0x00;

    /**
     * 正常网管的VRP包类型(传输MML/MIB).
     */
    public static final int FRAME_VRP = 0x80;

    /**
     * 返回EqX给snmp 的帧.
     */
    public static final int FRAME_VRP_EQX = 0x30;

    /**
     * 返回SNMP结果的帧.
     */
    public static final int FRAME_VRP_SNMP = 0x31;

    /**
     * 压缩的SNMP帧.
     */
    public static final int FRAME_VRP_SNMP_ZIP = 0xb1;

    /**
     * 最小的网管机ID.
     */
    public static final int MIN_NM_ID = 0x65;

    /**
     * 最大的网管机ID.
     */
    public static final int MAX_NM_ID = 0x74;

    /**
     * QX4_ERR_USER_NO_LOGIN.
     */
    public static final int QX4_ERR_USER_NO_LOGIN = 0x02;

    /**
     * 包头和NmID和PackType等被程序mem 2个字节.
     */
    public static final int QX_PACKAGE_OVER = 0x01;

    /**
     * 最大重传次数(3).
     */
    public static final int QX_MAX_RECYCLE_FRAME = 3;

    /**
     * ack回收时间间隔(毫秒).
     */
    public static final int QX_RECYCLE_INTERVAL = 36000;

    /**
     * 帧保留时间(毫秒).
     */
    public static final int QXFRAME_KEEP_TIME_SLICE = 900000;

    /**
     * 链路状态信息间隔(10*QX_LINK_INTERVAL毫秒),10分钟.
     */
    public static final int QX_LINK_INTERVAL = 60000;

    /**
     * TCP包头过期时间(毫秒).
     */
    public static final long QX_PACKET_TIMEOUT = 1800000L; // 包的超时回收时间，30分钟

    /**
     * 适配器删除网元、修改通信参数时，发送的命令为普通命令.
     */
    public static final int TE_ERR_WRONG_PARAM_FROMNE = 0x16;

    /**
     * 其他错误码基地址+21.
     */
    public static final int TE_QX5_ERR_BASE = 21;

    /**
     * 用户未登录(SecManage恢复NE数据,发送请求包时).
     */
    public static final int NSERR_SM_NOT_LOGIN = (0x000F - 4);

    /**
     * 网管协议帧头长度.
     */
    public static final int PACKETHEADLENGTH = 16;

    /**
     * HFCP文件格式标志.
     */
    public static final String HFCP_FILE_FLG = "@SBS";

    /**
     * QX5_ALM_AUTO_REPORT.
     */
    public static final int NSEVENT_ALM_AUTO_REPORT = 0x6F51; // 侦测到告警

    // ///////////*QX5 start*//////////////////////////////
    /**
     * NSEVT_CODEBASE.
     */
    public static final short QX5_NSEVT_CODEBASE = (short) 0x6F00;

    /**
     * NSEVT_CODEBASE_END.
     */
    public static final short QX5_NSEVT_CODEBASE_END = (short) 0x6FFF;

    /**
     * NSEVT_CODEBASE_OTHER.
     */
    public static final short QX5_NSEVT_CODEBASE_OTHER = (short) 0x4000;

    /**
     * NSEVT_CODEBASE_END_OTHER.
     */
    public static final short QX5_NSEVT_CODEBASE_END_OTHER = (short) 0x5fff;

    /**
     * Together with the next constant, these take the plain int values 1 and 2, the same values as
     * COMMAND_MESSAGE and RESPONSE_MESSAGE further down. Nothing in the type tells these groups
     * apart, so a caller must know which set a given field holds.
     */
    public static final int QX5_CMD_ASK_SERIAL = 1;
    public static final int QX5_CMD_NOASK_SERIAL = 2;

    /*******************************输入消息类型*******************************/

    /**
     * 请求包.
     */
    public static final int COMMAND_MESSAGE = 1;
    /**
     * 响应包.
     */
    public static final int RESPONSE_MESSAGE = 2;
    /**
     * 上报事件.
     */
    public static final int REPORT_MESSAGE = 3;

    /***************************** 输出数据的协议类型 ******************************/

    /**
     * 默认超时时间(60s).
     */
    public static final int TE_ADAPTER_DEFAULT_TIMEOUT = 60 * 1000;

    /**
     * 同步命令轮询扫描的时间间隔(5s).
     */
    public static final int TE_ADAPTER_DEFAULT_INTERVAL = 5 * 1000;

    /**
     * 循环更新的超时时间错误码(-2000).
     */
    public static final int TE_ADAPTER_ERROR_TIMEOUT = 0xFFFFF830;

    /**
     * 默认超时多长时间(5s).
     */
    public static final int TE_ADAPTER_DEFAULT_TIME = 5;

    /**
     * ASN.1协议.
     */
    public static final int ASN1_PROTOCOL = 1;

    /**
     * QX4协议.
     */
    public static final int QX4_PROTOCOL = 2;

    /**
     * QX5协议.
     */
    public static final int QX5_PROTOCOL = 3;

    /**
     * MML协议.
     */
    public static final int MML_PROTOCOL = 4;

    /**
     * XML协议.
     */
    public static final int NE_MML_PROTOCOL = 5;

    /**
     * SNMP协议.
     */
    public static final int SNMP_PROTOCOL = 6;

    /**
     * MMLDC协议.
     */
    public static final int NE_MMLDC_PROTOCOL = 7;

    /* TL1协议命令 */
    public static final int TL1_PROTOCOL = 10;

    /**************************************************************************/

    /*******************************连接方式*******************************/

    /**
     * TCP连接.
     */
    public static final int COMM_TCP_TYPE = 0;
    /**
     * TP4连接.
     */
    public static final int COMM_TP4_TYPE = 1;
    /**
     * Serial连接.
     */
    public static final int COMM_SERIAL_TYPE = 2;
    /**
     * UDP连接.
     */
    public static final int COMM_UDP_TYPE = 3;
    /**
     * SSL加密通信方式.
     */
    public static final int COMM_SSL_TYPE = 4;
    /**************************************************************************/

    /**
     * 不需要发送给NE的消息.
     */
    public static final int SEND_NO_MESSAGE = 1;

    /**
     * 消息不合法.
     */
    public static final int MESSAGE_NOT_VALID = -1;

    /**
     * 消息长度有问题.
     */
    public static final int MESSAGE_LENGTH_LESS = -2;

    /**
     * 消息内容不全.
     */
    public static final int MSG_NOT_ENOUGH = -3;

    /**
     * 消息长度有问题.
     */
    public static final int MSG_LENGTH_EXCEED = -4;

    /**
     * 意料之外的错误.
     */
    public static final int UNEXPECTED_ERROR = -5;

    /**
     * 前台和NE通讯的配置数据.
     */
    public static final int PRE_CONFIG_SUCCEED = -6;

    /**
     * *********************************与Plugin之间的接口****************************.
     */

    /**
     * syn_Timeout.
     */
    public static final int SYNC_MESSAGE = 1;

    /**
     * asyn_reponse.
     */
    public static final int ASYNC_MESSAGE = 2;

    /**
     * psyn_repson.
     */
    public static final int PSYNC_MESSAGE = 3;

    /**
     * Sink To NE.
     */
    public static final int SINK_TYPE_NE = 1;

    /**
     * Sink To MML.
     */
    public static final int SINK_TYPE_MML = 2;

    /**
     * 适配器超时定义.
     */
    public static final int ADAPTER_ERR_TIMEOUT = 1;

    /**
     * MML Adaptor 不能获取.
     */
    public static final int ADAPTER_ERR_NO_MSG_ADAPTER = 2;

    /**
     * ERROR_CONNECTION, //连接不可用.
     */
    public static final int ERROR_CONNECTION = 3;

    /**
     * ERROR_READ, //读操作失败.
     */
    public static final int ERROR_READ = 4;

    /**
     * ERROR_WRITE, //写操作失败.
     */
    public static final int ERROR_WRITE = 5;

    /**
     * ERROR_PROTOCOL, //协议无法处理数据.
     */
    public static final int ERROR_PROTOCOL = 6;

    /**
     * ERROR_CONTEXT, //词汇分析器退入错误状态.
     */
    public static final int ERROR_CONTEXT = 7;

    /**
     * 指定handle非法（不存在）.
     */
    public static final int ERROR_HANDLE_UNEXIST = 8;

    /**
     * 指定handle未注册异步消息.
     */
    public static final int ERROR_UNREGISTER = 9;

    /**
     * 超出内存限制，无法申请内存资源.
     */
    public static final int ERROR_NO_MEMORY = 10;

    /**
     * 指定的源数据所对应的源消息未注册.
     */
    public static final int ERROR_SRC_MSG_UNREGISTERED = 11;

    /* ----------------------------- 以下为与Plugin之间的错误码定义 ----------------------------- */

    /**
     * 适配器内部错误码基地址(取模定义).
     */
    public static final int TE_ADAPTER_ERR_BASE = -98304;

    /**
     * 源数据消息不存在或没有注册.
     */
    public static final int TE_ADPTER_ERR_NO_SRC_MSG = -98303;

    /**
     * 目的数据消息不存在.
     */
    public static final int TE_ADPTER_ERR_NO_SINK_MSG = -98302;

    /**
     * 源数据或宿数据对应的协议未注册.
     */
    public static final int TE_ADPTER_ERR_NO_PROTOCOL = -98301;

    /**
     * 源数据或宿数据获取MMLID错.
     */
    public static final int TE_ADPTER_ERR_GET_MMLID = -98300;

    /**
     * 源数据或宿数据获取网元ID错.
     */
    public static final int TE_ADPTER_ERR_GET_NEID = -98299;

    /**
     * 源数据或宿数据的消息适配器未注册.
     */
    public static final int TE_ADPTER_ERR_NO_MSG_ADAPTER = -98298;

    /**
     * 消息通道注册IOHandle失败.
     */
    public static final int TE_ADPTER_ERR_REG_IO_HANDLER = -98297;

    /**
     * 无法获得IOHandler.
     */
    public static final int TE_ADPTER_ERR_NO_HANDLE = -98296;

    /**
     * MML消息转换填充MML消息对象错误.
     */
    public static final int TE_ADPTER_ERR_FILL_MML_MSG = -98295;

    /**
     * MML消息转换获取MML消息参数错误.
     */
    public static final int TE_ADPTER_ERR_MML_MSG_NO_PARA = -98294;

    /**
     * QX4消息触发填充消息对象错误.
     */
    public static final int TE_ADPTER_ERR_QX4_MSG_ERR = -98293;

    /**
     * 消息命令长度判断错误.
     */
    public static final int TE_ADPTER_ERR_CMD_LEN = -98292;

    /**
     * 数据库异常.
     */
    public static final int TE_ADPTER_ERR_DATABASE = -98291;

    /**
     * 消息类型错误.
     */
    public static final int TE_ADPTER_ERR_MSG_TYPE = -98290;

    /**
     * QX5消息触发填充消息对象错误.
     */
    public static final int TE_ADPTER_ERR_QX5_MSG_ERR = -98289;

    /**
     * QX5发送获得网管机ID错误.
     */
    public static final int TE_ADPTER_ERR_ASK_NMID = -98288;

    /**
     * 数据处理发现对应网元不可达.
     */
    public static final int TE_ADPTER_ERR_NE_UNREACHABLE = -98287;

    /**
     * 错误的网元ID.
     */
    public static final int TE_ADAPTER_WRONG_NEID = -98286;

    /**
     * 预配置还没有完成，拒绝服务命令.
     */
    public static final int TE_ADAPTER_PRECFG_NE_SEND_SETMSG = -98285;

    /**
     * 消息处理.
     */
    public static final int TE_ADAPTER_MESSAGE_INNER_ERROR = -98284;

    /**
     * 转换字符集错误.
     */
    public static final int TE_CHARSET_CONVERT_ERROR = 0xBEFE88E7;

    /**
     * 服务器异常错误码.
     */
    public static final int SERVER_INTER_ERR = -10;
}
//CHECKSTYLE:ON
