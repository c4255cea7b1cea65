package com.huawei.nglct.common;

/**
 *资源常量定义
 *
 */
public class MacroRes
{
    /**
     * 根据端口，查询与之关联的所有光路 <br/>
     */
    public static final int TECMDCODE_NF_GET_FILTER_FIBERPORT =0x204011;
    
    /**
     * 查询光路详细信息 <br/>
     */
    public static final int TECMDCODE_NF_GET_FIBER_ATTR =0x204012;
    
    /**
     * 直接删除光路 <br/>
     */
    public static final int TECMDCODE_NF_DELETEFIBERDIRECT =0x204013;
    
    /**
     * 按端口查询光路 <br/>
     */
    public static final int TECMD_QRY_FIBER_BY_PORT =0x204014;
    
    /**
     * 过滤可创建光路的网元 <br/>
     */
    public static final int TECMDCODE_NF_FILTE_NE_FOR_CREATE_FIBER =0x204015;
    
    /**
     * 查询两个网元间所有光路 <br/>
     */
    public static final int TECMD_QRY_FIBER_BETWEEN_TWONE =0x204016;
    
    /**
     * 删除SNCP路由及所选时隙 <br/>
     */
    public static final int TECMDCODE_NF_DEL_SNCPROUTE_AND_CHOOSETS =0x204017;
    
    /**
     * 从主拓扑过来创建光路的方法<br/>
     */
    public static final int TECMDCODE_CREATEFIBER_FROM_MAINTOPO =0x204018;
    
    /**
     * 计算SNCP路由并选择时隙 <br/>
     */
    public static final int TECMDCODE_NF_CAL_SNCPROUTE_AND_CHOOSETS =0x204019;
    
    /**
     * 计算路由并选择时隙 <br/>
     */
    public static final int TECMDCODE_NF_CAL_ROUTE_AND_CHOOSETS =0x20401A;
    
    /**
     * 修改电路时检查电路是否中断 <br/>
     */
    public static final int TECMDCODE_NF_CHECK_ISBROKEN_WHENMODIFYTRAIL =0x20401B;
    
	public static final int TECMD_GET_SNCP_ATTRIB_OF_CIRCUIT       = 0x20401C; /* 获得电路的SNCP保护 */
	public static final int TECMD_SET_SNCP_ATTRIB_OF_CIRCUIT       = 0x20401D; /* 设置电路的SNCP保护 */
    
    /**
     * 查询服务类型 <br/>
     */
    public static final int TECMDCODE_QUERY_SERVICE_TYPE =0x20401E;
    
    /**
     * 增加服务类型 <br/>
     */
    public static final int TECMDCODE_ADD_SERVICE_TYPE =0x20401F;
    
    /**
     * 删除服务类型 <br/>
     */
    public static final int TECMDCODE_DEL_SERVICE_TYPE =0x204020;
    
    /**
     * 激活电路 <br/>
     */
    public static final int TECMDCODE_NF_ACTIVETRAIL =0x204021;
    
    /**
     * 去激活电路 <br/>
     */
    public static final int TECMDCODE_NF_DEACTIVETRAIL =0x204022;
    
    /**
     * 删除电路 <br/>
     */
    public static final int TECMDCODE_NF_DELETETRAIL =0x204023;
    
    /**
     * 电路设置 <br/>
     */
    public static final int TECMDCODE_NF_SETTRAIL =0x204024;
    
    /**
     * 获取Trail中实际路由信息 <br/>
     */
    public static final int TECMDCODE_NF_GETTRAILROUTE =0x204025;
    
    /**
     * 只删除管理层面的电路 <br/>
     */
    public static final int TECMDCODE_NF_DELETETRAILONLY =0x204026;
    
    /**
     * 获取可用路由 <br/>
     */
    public static final int TECMDCODE_NF_GETEFFICIENTROUTE =0x204027;
    
    /**
     * 获取电路信息 <br/>
     */
    public static final int TECMDCODE_NF_GETTRAIL =0x204028;
    
    /**
     * 获取支持下挂承载业务的电路列表 <br/>
     */
    public static final int TECMDCODE_NF_MANUAL_GET_SERVERTRAIL  = 0x204029;
    
    /**
     * 手工获取空闲时隙 <br/>
     */
    public static final int TECMDCODE_NF_MANUAL_GET_IDLETS  = 0x20402A;
    
    /**
     * 手工获取相关路由 <br/>
     */
    public static final int TECMDCODE_NF_MANUAL_GET_RELATEDROUTE  = 0x20402B;
    
    /**
     * 手工获取A、Z端相关路由 <br/>
     */
    public static final int TECMDCODE_NF_MANUAL_GET_AZRELATEDROUTE  = 0x20402C;
    
    /**
     * 手工创建电路 <br/>
     */
    public static final int TECMDCODE_NF_MANUAL_CREATE_TRAIL  = 0x20402D;
    
    /**
     * 获取某个网元的所有散连符合条件的电路交叉 <br/>
     */
    public static final int TECMDCODE_NF_GET_ALL_SPORADIC_XC = 0x20402E;
    
    /**
     * 获取散连符合条件的电路交叉对端信息的方法 <br/>
     */
    public static final int TECMDCODE_NF_GET_SPORADIC_XC_ROUTE = 0x20402F;
    
    /**
     * 发起异步计算电路经过的路由 <br/>
     */
    public static final int TECMDCODE_NF_CALCULATEROUTE =0x204030;
    
    /**
     * 计算保护路由 <br/>
     */
    public static final int TECMDCODE_NF_CALCULATEPROTECT =0x204031;
    
    /**
     * 获取所有中间网段的连接 <br/>
     */
    public static final int TECMDCODE_NF_GETMIDLINK =0x204032;
    
    /**
     * 从拓扑资源获取匹配网元间相关链路上的单板 <br/>
     */
    public static final int TECMDCODE_NF_GETMATCHBOARD =0x204033;
    
    /**
     * 获取空闲的TU端口 <br/>
     */
    public static final int TECMDCODE_NF_GETIDLETUPORT =0x204034;
    
    /**
     * 获取LU端口数 <br/>
     */
    public static final int TECMDCODE_NF_GETLUPORTNUM =0x204035;
    
    /**
     * 获取空闲的LU时隙 <br/>
     */
    public static final int TECMDCODE_NF_GETIDLELUTS =0x204036;
    
    /**
     * 获取SNC节点 <br/>
     */
    public static final int TECMDCODE_NF_GETSNCNODE =0x204037;
    
    /**
     * 显示结果 <br/>
     */
    public static final int TECMDCODE_NF_DISPLAYRESULT =0x204038;
    
    /**
     * 创建电路 <br/>
     */
    public static final int TECMDCODE_NF_CREATETRAIL =0x204039;
    
    /**
     * 取消计算 <br/>
     */
    public static final int TECMDCODE_NF_CANCELCALCULATE =0x20403A;
    
    /**
     * 计算超时 <br/>
     */
    public static final int TECMDCODE_NF_CALCULATETIMEOUT =0x20403B;
    
    /**
     * 获取服务层电路空闲时隙 <br/>
     */
    public static final int TECMDCODE_NF_GETSTIDLETS      =0x20403C;
    
    /**
     * 设置修改的电路 <br/>
     */
    public static final int TECMDCODE_NF_SETMODIFYTRAIL =0x20403D;
    
    /**
     * 路由修改完成 <br/>
     */
    public static final int TECMDCODE_NF_MODIFYTRAILFINISH =0x20403E;
    
    /**
     * 电路修改通知 <br/>
     */
    public static final int TECMD_MODIFY_NOTICE_OF_CIRCUIT =0x20403F;
    
    /**
     * 汇聚层电路激活通知 <br/>
     */
    public static final int TECMDCODE_NTOFCLIENT_ACTIVETRAIL      =0x204040;
    
    /**
     * 汇聚层电路去激活通知 <br/>
     */
    public static final int TECMDCODE_NTOFCLIENT_DEACTIVETRAIL    =0x204041;
    
    /**
     * 汇聚层电路删除通知 <br/>
     */
    public static final int TECMDCODE_NTOFCLIENT_DELETETRAIL      =0x204042;
    
    /**
     * 汇聚层电路设置通知 <br/>
     */
    public static final int TECMDCODE_NTOFCLIENT_SETTRAIL         =0x204043;
    
    /**
     * 汇聚层电路创建通知 <br/>
     */
    public static final int TECMDCODE_NTOFCLINET_CREATETRAIL      =0x204044;
    
    /**
     * 根据网元将网元上的电路进行分业务查询 <br/>
     */
    public static final int TECMDCODE_CIRCUIT_COPY_QUERY          =0x204045;
    
    /**
     * 按指定的业务名复制配置 <br/>
     */
    public static final int TECMDCODE_CIRCUIT_COPY =0x204046;
    
    /**
     * 定时复制配置 <br/>
     */
    public static final int TECMDCODE_CIRCUIT_COPY_SCHEDULE =0x204047;
    
    /**
     * 获取服务层电路空闲时隙 <br/>
     */
    public static final int TECMDCODE_NF_GET_SERVERTRAIL_IDLETS  =0x204048;
    
    /**
     * 设置修改的端口和时隙 <br/>
     */
    public static final int TECMDCODE_NF_SETMODIFY_PORT_TS  =0x204049;
    
    /**
     * 清除SNC路由 <br/>
     */
    public static final int TECMDCODE_NF_CLEAR_SNC_ROUTE  =0x20404A;
    
    /**
     * 修正可疑电路 <br/>
     */
    public static final int TECMDCODE_NF_CORRECT_SUSPICIOUS_TRAIL  =0x20404B;
    
    /**
     * 删除可疑电路 <br/>
     */
    public static final int TECMDCODE_NF_DELETE_SUSPICIOUS_TRAIL  =0x20404C;
    
    /**
     * 可疑电路通知 <br/>
     */
    public static final int TECMDCODE_NF_SUSPICIOUS_TRAIL_NOTIFY  =0x20404D;
    
    /**
     * 正常电路通知 <br/>
     */
    public static final int TECMDCODE_NF_NORMAL_TRAIL_NOTIFY  =0x20404E;
    
    /**
     * 通知客户端删除所有的电路 <br/>
     */
    public static final int TECMDCODE_NTOFCLIENT_DESTROYALLTRAIL  =0x20404F;
    
    /**
     * 从拓扑视图查询电路 <br/>
     */
    public static final int TECMDCODE_NF_TOPOGETTRAIL  =0x204050;
    
    /**
     * 从拓扑视图跳转到电路视图查询电路名称 <br/>
     */
    public static final int TECMDCODE_NF_TOPOGETTRAILNAME  =0x204051;
    
    /**
     * 从拓扑视图查询网元位置 <br/>
     */
    public static final int TECMDCODE_NF_TOPOGETNELOCATE  =0x204052;
    
    /**
     * 获取电路告警屏蔽集合 <br/>
     */
    public static final int TECMD_CIRCUIT_ALM_SUPPRESS_QRY =0x204053;
    
    /**
     * 设置电路告警屏蔽集合 <br/>
     */
    public static final int TECMD_CIRCUIT_ALM_SUPPRESS_SET =0x204054;
    
    /**
     * 查询电路告警 <br/>
     */
    public static final int TECMD_CIRCUIT_ALM_QUERY =0x204055;
    
    /**
     * 获取电路告警反转 <br/>
     */
    public static final int TECMD_CIRCUIT_ALM_INVERSE_GET =0x204056;
    
    /**
     * 设置电路告警反转 <br/>
     */
    public static final int TECMD_CIRCUIT_ALM_INVERSE_SET =0x204057;
    
    /**
     * 电路待办事件通知 <br/>
     */
    public static final int TECMDCODE_NTOFCLIENT_PENDINGTRAIL =0x204058;
    
    /**
     * 电路告警通知 <br/>
     */
    public static final int TECMDCODE_CIRCUIT_ALM_NOTIF =0x204059;
    
    /**
     * 搜索电路 <br/>
     */
    public static final int TECMD_SEARCH_TRAIL =0x20405A;
    
    /**
     * 查询电路对象 <br/>
     */
    public static final int TECMD_CIRCUIT_QRY=0x20405B;
    
    /**
     * 查询电路统计信息 <br/>
     */
    public static final int TECMD_STATISTICAL_OF_CIRCUIT= 0x20405C;
    
    /**
     * 查询网元电路统计信息 <br/>
     */
    public static final int TECMD_STATISTICAL_OF_NE= 0x20405D;
    
    /**
     * 获取电路的环回 <br/>
     */
    public static final int TECMD_GET_LOOPBACK_OF_CIRCUIT = 0x20405E;
    
    /**
     * 设置电路的环回 <br/>
     */
    public static final int TECMD_SET_LOOPBACK_OF_CIRCUIT = 0x20405F;
    
    /**
     * 获取电路的J字节 <br/>
     */
    public static final int TECMD_GET_JBYTE_OF_CIRCUIT = 0x204060;
    
    /**
     * 设置电路的J字节 <br/>
     */
    public static final int TECMD_SET_JBYTE_OF_CIRCUIT = 0x204061;
    
    /**
     * GET电路的告警插入数据 <br/>
     */
    public static final int TECMD_GET_ALARMINSERT_OF_CIRCUIT = 0x204062;
    
    /**
     * SET电路的告警插入数据 <br/>
     */
    public static final int TECMD_SET_ALARMINSERT_OF_CIRCUIT = 0x204063;
    
    /**
     * 2M测试 <br/>
     */
    public static final int TECMD_2M_TEST_OF_CIRCUIT = 0x204064;
    
    /**
     * 获取电路的详细信息 <br/>
     */
    public static final int TECMD_GET_INFO_OF_CIRCUIT = 0x204065;
    
    /**
     * 从网元查询电路的J字节属性 <br/>
     */
    public static final int TECMD_QUERY_J_BYTE_FROM_NE = 0x204066;
    
    /**
     * 从网元查询电路的环回 <br/>
     */
    public static final int TECMD_QUERY_LOOPBACK_FROM_NE = 0x204067;
    
    
    /**
     * 获取电路的C2字节 <br/>
     */
    public static final int TECMD_GET_C2BYTE_OF_CIRCUIT = 0x204068;
    
    /**
     * 设置电路的C2字节 <br/>
     */
    public static final int TECMD_SET_C2BYTE_OF_CIRCUIT = 0x204069;
    
    /**
     * 从网元查询电路的C2字节属性 <br/>
     */
    public static final int TECMD_QUERY_C2BYTE_FROM_NE = 0x20406A;
    
    /**
     * 获取电路的OHOVER属性 <br/>
     */
    public static final int TECMD_GET_OHOVER_OF_CIRCUIT = 0x20406B;
    
    /**
     * 设置电路的OHOVER属性 <br/>
     */
    public static final int TECMD_SET_OHOVER_OF_CIRCUIT = 0x20406C;
    
    /**
     * 从网元查询OHOVER属性 <br/>
     */
    public static final int TECMD_QUERY_OHOVER_FROM_NE = 0x20406D;
    
    /**
     * 获取没有标志的交叉 <br/>
     */
    public static final int TECMD_GET_HAVE_NO_FLAG_XC = 0x20406E;
    
    /**
     * 获取客户告警 <br/>
     */
    public static final int TECMD_GET_ALM_FROM_CUSTOMER = 0x20406F;
    
    /**
     * 上报资源 <br/>
     */
    public static final int TECMD_REPORT_RESOURCE = 0x204070;
    
    /**
     * 修改电路使用时隙 <br/>
     */
    public static final int TENOTIF_CHANGE_TRAIL_TS = 0x204071;
    
    /**
     * 取消搜索电路 <br/>
     */
    public static final int TECMDCODE_NF_CANCELSEARCHTRAIL = 0x204072;
    
    /**
     * 按网元查询电路 <br/>
     */
    public static final int TECMD_QRY_TRAIL_BY_NEINFO = 0x204073;
    
    /**
     * 根据光路查询电路 <br/>
     */
    public static final int TECMD_QRY_TRAIL_BY_FIBER = 0x204074;
    
    /**
     * 根据波道查询电路 <br/>
     */
    public static final int TECMD_QRY_TRAIL_BY_WAVE = 0x204075;
    
    /**
     * 根据以太网查询电路 <br/>
     */
    public static final int TECMD_QRY_TRAIL_BY_ETHER = 0x204076;
    
    /**
     * 查询电路所占用波道名称 <br/>
     */
    public static final int TECMD_QRY_WAVE_BY_TRAIL = 0x204077;
    
    /**
     * 查询电路所占用以太网名称 <br/>
     */
    public static final int TECMD_QRY_ETHER_BY_TRAIL = 0x204078;
    
    /**
     * 查询电路的客户层电路 <br/>
     */
    public static final int TECMD_QRY_CLIENT_TRAIL_BY_TRAIL = 0x204079;
    
    /**
     * 取消散连交叉分析 <br/>
     */
    public static final int TECMDCODE_NF_GANCEL_SPORADIC_XC_ANALYSE = 0x20407A;
    
    /**
     * 按条件搜索光路 <br/>
     */
    public static final int TECMD_FIBER_SEARCH = 0x20407B;
    
    /**
     * 取消光路搜索 <br/>
     */
    public static final int TECMD_CANCEL_FIBERSEARCH = 0x20407C;
    
    
    /**
     * 散连交叉分析超时 <br/>
     */
    public static final int TECMDCODE_NF_TIMEOUT_SPORADIC_XC_ANALYSE = 0x20407D;
    
    /**
     * 删除WDM电路 <br/>
     */
    public static final int TECMDCODE_NF_DELETEWDMTRAIL = 0x20407E;
    
    /**
     * 只删除管理层面的WDM电路 <br/>
     */
    public static final int TECMDCODE_NF_DELETEWDMTRAILONLY = 0x20407F;
    
    /**
     * 获取波长资源 <br/>
     */
    public static final int TECMD_NF_GET_WAVE_RESOURCE = 0x204080;
    
    /**
     * 查询时隙统计的网元对 <br/>
     */
    public static final int TECMD_NF_TIMESLOTSTAT_GETPSNLIST = 0x204081;
    
    /**
     * 时隙统计信息查询 <br/>
     */
    public static final int TECMD_NF_TIMESLOTSTAT_GETSTAT = 0x204082;
    
    /**
     * 查询用户属性 <br/>
     */
    public static final int TECMD_CUSPROP_QRY = 0x204083;
    
    /**
     * 设置用户属性 <br/>
     */
    public static final int TECMD_CUSPROP_SET = 0x204084;
    
    /**
     * 电路报表数据项查询 <br/>
     */
    public static final int TECMD_CIRCUIT_REPORT_ITEM = 0x204085;
    
    /**
     * 电路报表数据查询(路由节点) <br/>
     */
    public static final int TECMD_CIRCUIT_REPORT_Route = 0x204086;
    
    /**
     * 查询电路统计列表(节点对) <br/>
     */
    public static final int TECMD_CIRCUIT_REPORT_Point = 0x204087;
    
    /**
     * 查询时隙分布详情 <br/>
     */
    public static final int TECMD_TIMESLOT_PIC = 0x204088;
    
    /**
     * 取得网元名称列表 <br/>
     */
    public static final int TECMD_PSN_NAME_LIST = 0x204089;
    
    /**
     * 更改端口和时隙 <br/>
     */
    public static final int TECMDCODE_CHANGE_PORT_AND_TS = 0x20408A;
    
    /**
     * 查询WDM波长通道独立路由 <br/>
     */
    public static final int TECMDCODE_NF_GETWDMTRAILROUTE = 0x20408B;
    
    /**
     * 获取电路的净荷指示 <br/>
     */
    public static final int TECMD_GET_PAYLOADINDICATION_OF_CIRCUIT = 0x20408C;
    
    /**
     * 从网元查询电路的净荷指示 <br/>
     */
    public static final int TECMD_QUERY_PAYLOADINDICATION_FROM_NE = 0x20408D;
    
    /**
     * 设置电路的净荷指示 <br/>
     */
    public static final int TECMD_SET_PAYLOADINDICATION_OF_CIRCUIT = 0x20408E;
    
    /**
     * 查询电路在服务层上的占用时隙 <br/>
     */
    public static final int TECMD_GET_USEDSLOT_IN_SERVER = 0x20408F;
    
    /**
     * 电路TCA门限设置 <br/>
     */
    public static final int TECMD_CIRCUIT_PFM_SET_PARA = 0x204090;
    
    /**
     * 电路TCA门限查询 <br/>
     */
    public static final int TECMD_CIRCUIT_PFM_QRY_PARA = 0x204091;
    
    /**
     * 重建电路与测量对象关联关系 <br/>
     */
    public static final int TECMD_CIRCUIT_PFM_IDCONVERT = 0x204092;
    
    /**
     * 获取电路不可用时间 <br/>
     */
    public static final int TECMD_CIRCUIT_PFM_GET_UAT = 0x204093;
    
    /**
     * 获取电路双向误码事件 <br/>
     */
    public static final int TECMD_CIRCUIT_PFM_GET_BDEVENT = 0x204094;
    
    /**
     * 电路组创建通知 <br/>
     */
    public static final int TECMDCODE_NF_NOTIFY_TRAILGROUP_CREATE = 0x204095;
    
    /**
     * 电路组删除通知 <br/>
     */
    public static final int TECMDCODE_NF_NOTIFY_TRAILGROUP_DELETE = 0x204096;
    
    /**
     * 电路组状态改变通知 <br/>
     */
    public static final int TECMDCODE_NF_NOTIFY_TRAILGROUP_STATE_CHANGE = 0x204097;
    
    /**
     * 根据电路组浏览sdh电路信息 <br/>
     */
    public static final int TECMDCODE_NF_BROWSE_TRAILS_IN_GROUP_SDH = 0x204098;
    
    /**
     * 根据电路组浏览波道电路信息 <br/>
     */
    public static final int TECMDCODE_NF_BROWSE_TRAILS_IN_GROUP_WAVE = 0x204099;
    
    /**
     * 查询sdh关联电路 <br/>
     */
    public static final int TECMDCODE_NF_BROWSE_CORRELATIVE_TRAIL_SDH = 0x20409A;
    
    /**
     * 根据波道查询关联波道 <br/>
     */
    public static final int TECMDCODE_NF_BROWSE_CORRELATIVE_TRAIL_WAVE = 0x20409B;
    
    /**
     * 根据以太网查询关联ETHER <br/>
     */
    public static final int TECMDCODE_NF_BROWSE_CORRELATIVE_TRAIL_ETHER = 0x20409C;
    
    /**
     * 根据ID转换name <br/>
     */
    public static final int TECMDCODE_QUERY_NAME_FROM_ID = 0x20409D;
    
    /**
     * 电路激活状态通知 <br/>
     */
    public static final int TE_TRAIL_ACTIVESTATE_NOTICE = 0x20409E;
    
    /**
     * 电路FUN表数据查询 <br/>
     */
    public static final int TECMDCODE_QUERY_TRAILFUN = 0x20409F;
    
    /**
     * 电路一致性校验开始 <br/>
     */
    public static final int TECMDCODE_TRAIL_CONSISTENT_CHECK_BEGIN = 0x2040A0;
    
    /**
     * 取消电路一致性校验 <br/>
     */
    public static final int TECMDCODE_TRAIL_CONSISTENT_CHECK_CANCEL = 0x2040A1;
    
    /**
     * 获取电路一致性校验结果 <br/>
     */
    public static final int TECMDCODE_TRAIL_CONSISTENT_CHECK_GET_RESULT = 0x2040A2;
    
    /**
     * 获取电路一致性校验Merge后的结果 <br/>
     */
    public static final int TECMDCODE_TRAIL_CONSISTENT_CHECK_GET_MERGE_RESULT = 0x2040A3;
    
    /**
     * 获取电路一致性校验异常交叉信息 <br/>
     */
    public static final int TECMDCODE_TRAIL_CONSISTENT_CHECK_GET_XC_ERRINFO = 0x2040A4;
    
    /**
     * 电路一致性校验异常处理 <br/>
     */
    public static final int TECMDCODE_TRAIL_CONSISTENT_CHECK_TAKE_ACTION_ON_TRAIL = 0x2040A5;
    
    /**
     * 获取电路一致性校验交叉状态 <br/>
     */
    public static final int TECMDCODE_TRAIL_CONSISTENT_CHECK_GET_XC_SERVICE_STATUS = 0x2040A6;
    
    /**
     * 修正交叉业务状态 <br/>
     */
    public static final int TECMDCODE_TRAIL_CONSISTENT_CHECK_CORRECT_SERVICE_STATUS = 0x2040A7;
    
    /**
     * 销毁缓存 <br/>
     */
    public static final int TECMDCODE_TRAIL_CONSISTENT_CHECK_DESTROY_TEMPDATA = 0x2040A8;
    
    /**
     * 进行电路一致校验超时 <br/>
     */
    public static final int TECMDCODE_NF_TRAIL_CHECKING_TIMEOUT = 0x2040A9;
    
    /**
     * 电路LSP化 <br/>
     */
    public static final int TECMD_UPGRADE_TO_LSP = 0x2040AA;
    
    /**
     * 查询电路层级 <br/>
     */
    public static final int TECMDCODE_QUERY_TRAILLEVEL = 0x2040AB;
    
    /**
     * 加入波道电路组 <br/>
     */
    public static final int TECMDCODE_NF_JOINWDMTRAILGROUP = 0x2040AC;
    
    /**
     * 分离波道电路组 <br/>
     */
    public static final int TECMDCODE_NF_SPLITWDMTRAILGROUP = 0x2040AD;
    
    /**
     * 获取波道电路组的电路信息 <br/>
     */
    public static final int TECMDCODE_NF_GETWDMTRAILGROUPTRAILINFO = 0x2040AE;
    
    /**
     * 以太网电路重建电路与测量对象关联关系 <br/>
     */
    public static final int TECMD_CIRCUIT_ETHER_PFM_IDCONVERT = 0x2040AF;
    
    /**
     * 获取默认C2字节值 <br/>
     */
    public static final int TECMDCODE_NF_GET_DEFAULT_C2VALUE = 0x2040B0;
    
    /**
     * 从网管获取电路V5字节 <br/>
     */
    public static final int TECMD_GET_V5BYTE_OF_CIRCUIT_FROM_NM = 0x2040B1;
    
    /**
     * 从网元获取电路V5字节 <br/>
     */
    public static final int TECMD_GET_V5BYTE_OF_CIRCUIT_FROM_NE = 0x2040B2;
    
    /**
     * 查询电路上的服务功能类型 <br/>
     */
    public static final int TECMDCODE_TRAIL_QUERY_SERVICE_TYPE = 0x2040B3;
    
    /**
     * 电路上增加服务功能类型 <br/>
     */
    public static final int TECMDCODE_TRAIL_ADD_SERVICE_TYPE = 0x2040B4;
    
    /**
     * 删除电路上的服务功能类型 <br/>
     */
    public static final int TECMDCODE_TRAIL_DELETE_SERVICE_TYPE = 0x2040B5;
    
    /**
     * 通知客户端删除单个WdmTrail <br/>
     */
    public static final int TECMDCODE_NTOFCLIENT_DELETEWDMTRAIL = 0x2040B6;
    
    /**
     * 通知客户端加入波道电路组 <br/>
     */
    public static final int TECMDCODE_NTOFCLIENT_JOINTRAILGROUP = 0x2040B7;
    
    /**
     * 通知客户端分离波道电路组 <br/>
     */
    public static final int TECMDCODE_NTOFCLIENT_SPLITTRAILGROUP = 0x2040B8;
    
    /**
     * 获取WDM FUN表 <br/>
     */
    public static final int TECMDCODE_QUERY_WDMTRAILFUN = 0x2040B9;
    
    /**
     * 导出电路费用 <br/>
     */
    public static final int TECMD_EXPORT_CIRCUIT_FEE = 0x2040BA;
    
    /**
     * 光层电路获取没有标志的交叉 <br/>
     */
    public static final int TECMDCODE_NF_OPTICAL_TRAIL_GET_HAVE_NO_FLAG_XC = 0x2040BB;
    
    /**
     * MSP带宽修改通知 <br/>
     */
    public static final int TENOTIF_MODIFY_MSPBAND = 0x2040BC;
    
    /**
     * 获取虚拟光路端口 <br/>
     */
    public static final int TECMDCODE_NF_GET_VIRTUALFIBERPORT = 0x2040BD;
    
    /**
     * 从主拓扑创建虚拟光路 <br/>
     */
    public static final int TECMDCODE_CREATEVIRTUALFIBER_FROM_MAINTopo = 0x2040BE;
    
    /**
     * 创建虚拟光路 <br/>
     */
    public static final int TECMDCODE_NF_CREATEVIRTUALFIBER = 0x2040BF;
    
    /**
     * 查询电路两端J字节 <br/>
     */
    public static final int TECMDCODE_NF_GET_JBYTE_OF_CIRCUIT = 0x2040C0;
    
    /**
     * 查询电路两端C2字节 <br/>
     */
    public static final int TECMDCODE_NF_GET_C2BYTE_OF_CIRCUIT = 0x2040C1;
    
    
    /**
     * 获取新的PSN名称 <br/>
     */
    public static final int TECMDCODE_GET_NEWPSN_NAME = 0x2040C2;
    
    /**
     * 电路部分LSP化 <br/>
     */
    public static final int TECMD_UPGRADE_PART_TO_LSP = 0X2040C3;
    
    /**
     * 电路分层分段时获取电路信息 <br/>
     */
    public static final int TECMDCODE_NF_SPLIT_QUERY_TRAIL = 0X2040C4;
    
    /**
     * 电路分层分段时获取空闲低阶交叉数量 <br/>
     */
    public static final int TECMDCODE_NF_SPLIT_QUERY_LOW_XC = 0X2040C5;
    
    /**
     * SDH电路执行分层分段 <br/>
     */
    public static final int TECMDCODE_NF_SDH_SPLIT_CMD = 0X2040C6;
    
    /**
     * 电路合并时查询电路对 <br/>
     */
    public static final int TECMDCODE_NF_JOIN_QUERY_TRAIL_PAIR = 0X2040C7;
    
    /**
     * SDH电路执行合并 <br/>
     */
    public static final int TECMDCODE_NF_SDH_JOIN_CMD = 0X2040C8;
    
    /**
     * 电路合并时最终合并成的电路名称 <br/>
     */
    public static final int TECMDCODE_NF_JOIN_QUERY_TRAIL_NAME = 0X2040C9;
    
    
    /**
     * SONET电路重建电路与测量对象关联关系 <br/>
     */
    public static final int TECMD_CIRCUIT_SONETPFM_IDCONVERT = 0X2040CA;
    
    /**
     * 未完成电路通知 <br/>
     */
    public static final int TECMDCODE_NTOFCLIENT_UNCOMPLETEDTRAIL = 0X2040CB;
    
    /**
     * 冲突电路通知 <br/>
     */
    public static final int TECMDCODE_NTOFCLIENT_CONFLICTTRAIL = 0X2040CC;
    
    /**
     * SONET 电路报表数据项查询 <br/>
     */
    public static final int TECMDCODE_SONET_NF_CIRCUIT_REPORT_ITEM = 0X2040CD;
    
    /**
     * SONET 电路报表数据查询(路由节点) <br/>
     */
    public static final int TECMDCODE_SONET_NF_CIRCUIT_REPORT_ROUTE = 0X2040CE;
    
    /**
     * SONET 电路统计列表查询(节点对) <br/>
     */
    public static final int TECMDCODE_SONET_NF_CIRCUIT_REPORT_POINT = 0X2040CF;
    
    /**
     * SONET 电路统计 <br/>
     */
    public static final int TECMDCODE_SONET_NF_STATISTICAL_OF_CIRCUIT = 0X2040D0;
    
    /**
     * SONET 获取到散连的交叉 <br/>
     */
    public static final int TECMDCODE_SONET_NF_GET_ALL_SPORADIC_XC = 0X2040D1;
    
    /**
     * SONET 获取电路的交叉 <br/>
     */
    public static final int TECMDCODE_SONET_NF_GET_XC_OF_TRAIL = 0X2040D2;
    
    /**
     * SONET 查询电路 <br/>
     */
    public static final int TECMDCODE_SONET_NF_SEARCH_TRAIL = 0X2040D3;
    
    /**
     * SONET 取消查询电路 <br/>
     */
    public static final int TECMDCODE_SONET_NF_CANCELSEARCHTRAIL = 0X2040D4;
    
    /**
     * SONET 查询电路完成通知客户端 <br/>
     */
    public static final int TECMDCODE_SONET_NF_SEARCHTRAIL_COMPLETE_SEARCH = 0X2040D5;
    
    /**
     * SONET 删除冲突电路数据 <br/>
     */
    public static final int TECMDCODE_SONET_NF_SEARCHTRAIL_DELETE_CONFLICT_TRAIL = 0X2040D6;
    
    /**
     * SONET 查询电路超时 <br/>
     */
    public static final int TECMDCODE_SONET_NF_TRAIL_SEARCH_TIMEOUT = 0X2040D7;
    
    /**
     * 获取单板空闲时隙 <br/>
     */
    public static final int TECMDCODE_NF_GETBOARDIDLETS = 0X2040D8;
    
    /**
     * 扩容完成 <br/>
     */
    public static final int TECMDCODE_EXPAND_LRU_FINISH = 0X2040D9;
    
    /**
     * 获取网元对间所有的光路 <br/>
     */
    public static final int TECMDCODE_EXPAND_LRU_GET_FIBERS = 0X2040DA;
    
    /**
     * 获取网元上的单板 <br/>
     */
    public static final int TECMDCODE_EXPAND_LRU_GET_BOARDS = 0X2040DB;
    
    /**
     * 获取复用段上的网元 <br/>
     */
    public static final int TECMDCODE_EXPAND_LRU_GET_SN_ON_MSTRAIL = 0X2040DC;
    
    /**
     * 强制倒换复用段 <br/>
     */
    public static final int TECMDCODE_EXPAND_LRU_FORCE_SWITCH_MSTRAIL = 0X2040DD;
    
    /**
     * 扩容安全检查 <br/>
     */
    public static final int TECMDCODE_EXPAND_LRU_CHECK_SAFETY = 0X2040DE;
    
    /**
     * 获取波长电路保护 <br/>
     */
    public static final int TECMDCODE_NF_GETWAVETRAILPROTECT = 0X2040DF;
    
    /**
     * 根据电路查询LSP <br/>
     */
    public static final int TECMDCODE_QUERY_LSP_BY_TRAIL = 0X2040E0;
    
    /**
     * 获取散连交叉索引 <br/>
     */
    public static final int TECMDCODE_NF_GET_SPORADIC_XC_INDEX = 0X2040E1;
    
    /**
     * 获取散连交叉信息 <br/>
     */
    public static final int TECMDCODE_NF_GET_SPORADIC_XC_INFO = 0X2040E2;
    
    // 预置电路相关命令码
    public static final int TECMDCODE_NF_PREFABTRAIL_CALCULATETIMEOUT = 0X2040E3;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_GET_SERVERTRAIL_IDLETS = 0X2040E4;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_CANCELCALCULATE = 0X2040E5;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_DEL_SNCPROUTE_AND_CHOOSETS = 0X2040E6;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_CAL_SNCPROUTE_AND_CHOOSETS = 0X2040E7;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_CAL_ROUTE_AND_CHOOSETS = 0X2040E8;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_GETBOARDIDLETS = 0X2040E9;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_GETMATCHBOARD = 0X2040EA;
    
    public static final int TECMDCODE_NF_CREATE_PREFABTRAIL = 0X2040EB;
    
    public static final int TECMDCODE_NF_SET_PREFABTRAIL_CREATE_PARA = 0X2040EC;
    
    public static final int TECMDCODE_NF_GET_AVAILABLE_PRIMARYTRAIL_INFO = 0X2040ED;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_CREATE_PREFABGP = 0X2040EE;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_SET_PREFABGP = 0X2040EF;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_QUERY_PREFABGP = 0X2040F0;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_DELETE_PREFABGP = 0X2040F1;
    
    public static final int TECMDCODE_UPGRADE_TRAIL_INFO = 0X2040F2;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_QUERY_PREFABGP_BY_PRIMARY_TRAIL = 0X2040F3;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_QUERY_PREFABGP_WITH_TRAILINFO = 0X2040F4;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_QUERY_PREFABTRAIL_BY_PRIMARY_TRAIL = 0X2040F5;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_ADD_PRIMARY_TRAIL = 0X2040F6;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_DELETE_TRAIL_FROM_PREFABGP = 0X2040F7;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_GET_PREFABTRAIL_ROUTE = 0X2040F8;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_PREFABGP_SWITCH = 0X2040F9;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_PREFABGP_FILTER = 0X2040FA;

}
