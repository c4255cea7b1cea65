package com.huawei.nglct.common;

/**
 * 命令码常量定义
 */
public class MacroRes {

    public static final int TECMD_PTN_APPLY_TUNNEL_SELECT_ENABLE = 2179579;

    /**
     * 配置tunnel的选路策略
     */
    public static final int TECMD_PTN_APPLY_TUNNEL_BIND_INFO = 2179580;

    /**
     * 查询tunnel选路策略、带宽信息
     */
    public static final int TECMD_PTN_QUERY_TUNNEL_RESOURCE = 2179581;

    //选路协议

    /**
     * 配置IBGP选路协议对等体
     */
    public static final int TECMD_PTN_APPLY_IBGP_PROTOCOL_PEER = 2179590;

      /**
      * 查询PTN环网PG的板卡资源
      */
    public static final int TECMDCODE_RINGPG_GET_BOARD_RES = 2179594;

    /**
    * 创建PTN环网PG
    */
    public static final int TECMDCODE_RINGPG_ADD = 2179595;

    /**
    *   查询PTN环网PG
    */
    public static final int TECMDCODE_RINGPG_QUERY = 2179592;

    /**
    * 修改PTN环网PG
    */
    public static final int TECMDCODE_RINGPG_MODIFY = 2179596;

    /**
    * 删除PTN环网PG
    */
    public static final int TECMDCODE_RINGPG_DELETE = 2179597;

    /**
    * 环网PG切换初始化
    */
    public static final int TECMDCODE_RINGPG_SWITCH_INIT = 2179598;

    /**
     * 创建环网端口组
     */
    public static final int TECMDCODE_CREATE_RING_PORTGROUP = 2179599;

    /**
     * 删除环网端口组
     */
    public static final int TECMDCODE_DEL_RING_PORTGROUP = 2179600;

    public static final int TECMDCODE_GET_RING_PORTGROUP = 2179601;

    // 通信管理命令

    /**
     *实现IP PING功能
     */
    public static final int TECMD_COMMU_START_IPPING_TEST = 2179608;

    /**
     *实现IP TRACEROUTE功能
     */
    public static final int TECMD_COMMU_START_IPTRACEROUTE_TEST = 2179610;

    /**
     * 停止IP PING
     */
    public static final int TECMD_COMMU_STOP_IPPING_TEST = 2179614;

    /**
     * 停止IP TRACEROUTE功能
     */
    public static final int TECMD_COMMU_STOP_IPTRACEROUTE_TEST = 2179615;

    /**
     *  NE级 快速生成树 查询当前网元的快速生成树状态 不填写网元号
     */

    public static final int TECMD_COMMU_QUERY_RSTPSTATE = 2179641;

    // NE级 快速生成树 设置 不填写网元号
    public static final int TECMD_COMMU_SET_RSTPSTATE = 2179643;

    // 查询资源
    public static final int TECMDCODE_QUERY_PORTMODE_RESOURCE = 2179644;

    /**
     * 获取历史流量波形数据
     */
    public static final int TE_ETHER_QUERY_BWWATCH_HISDATA = 2179652;

    // 查询历史流量波形数据
    public static final int TE_ETHER_QUERY_BWUSWATCH_HISDATA = 2179654;

    //查询资源
    public static final int TE_ETHER_QUERY_BWWATCH_RES = 2179655;
    public static final int TE_ETHER_QUERY_BWUSWATCH_RES = 2179658;

    // 历史流量波形数据，返回URL，系统后台生成保存，用户自己获取
    public static final int TE_ETHER_QUERY_BWWATCH_HISDATA_PIC = 2179659;

    // 主用路径流量波形数据，返回URL，系统后台生成保存，用户自己获取
    public static final int TE_ETHER_QUERY_BWUSWATCH_HISDATA_PIC = 2179660;

    /**
     *   ASON降级状态查询
     */
    public static final int TECMDCODE_QUERY_ASON_NODE_DEGRADE = 2179630;

    /**
     *   ASON降级
     */
    public static final int TECMDCODE_SET_ASON_NODE_DEGRADE = 2179631;

    /**
     *  以太网接入配置
     */

    public static final int TECMD_SET_ETH_AMAUTOTEST_SWITCH = 2179661;

    /**
     * AM业务模式查询
     */
    public static final int TECMDCODE_QUERY_AMMODULEMODE = 2179663;

    /**
     * AM清除性能事件
     */
    public static final int TECMDCODE_CLEAR_PERFORMANCE_EVENT = 2179666;

    /**
     * BGP reset邻居
     */
    public static final int TECMDCODE_NF_BGP_RESET_PEER = 2622092;

    /**
     * 原光口当前性能数据
     */
    public static final int TECMDCODE_QUERY_CURRENT_LINKPFM = 2179689;

    /**
     * 原光口历史性能数据
     */
    public static final int TECMDCODE_QUERY_HISTORY_LINKPFM = 2179690;

    public static final int TECMD_BGP_POLICY_ADD_RD = 2179719;
    public static final int TECMD_BGP_POLICY_DEL_RD = 2179723;
    public static final int TECMD_BGP_POLICY_GET_RD = 2179734;

    public static final int TECMD_BGP_POLICY_ADD_RT = 2179735;
    public static final int TECMD_BGP_POLICY_DEL_RT = 2179736;
    public static final int TECMD_BGP_POLICY_GET_RT = 2179737;


    public static final int TECMD_BGP_POLICY_ADD_PEER = 2179728;
    public static final int TECMD_BGP_POLICY_DEL_PEER = 2179729;
    public static final int TECMD_BGP_POLICY_GET_PEER = 2179730;

    public static final int TECMD_BGP_POLICY_ADD_PEERGR = 2179731;
    public static final int TECMD_BGP_POLICY_DEL_PEERGR = 2179732;
    public static final int TECMD_BGP_POLICY_GET_PEERGR = 2179733;

    public static final int TECMD_GET_ISIS_ROUTE_TABLE = 2179743;
    public static final int TECMD_GET_OSPF_ROUTE_TABLE = 2179744;

    public static final int TECMDCODE_IPPTN_ETH_ELAN_QUERY_SRVLOOPBACK = 2179725;
    public static final int TECMDCODE_IPPTN_ETH_ELAN_SET_SRVLOOPBACK = 2179726;
    // 使能或去使能环路检测，或查询环路检测状态。
    public static final int TECMDCODE_IPPTN_ETH_ELAN_START_LOOPBACK_DETECT = 2179727;

    /**
     * 查询IPA与PID之间的对应关系，不适用于扩展为IPA卡来使用
     */
    public static final int TECMDCODE_GET_PIDIPA_PAIR = 2179779;

    /**
     * 设置IPA与PID之间的对应关系，不适用于扩展为IPA卡来使用
     */
    public static final int TECMDCODE_SET_PIDIPA_PAIR = 2179780;

    /**
     * 手动重启IPA
     */
    public static final int TECMDCODE_RESTART_IPA_MANUALLY = 2179766;

    /* 设置收发板卡远端环回   */
    public static final int TECMD_BOARD_SET_REMOTE_LOOPBACK = 2179798;

    /* 查询收发板卡远端环回  */
    public static final int TECMD_BOARD_QUERY_REMOTE_LOOPBACK = 2179797;

    public static final int TECMDCODE_STOP_ETHTEST_EX = 2179799;

    /*********************************** ERPS接口 ************************************/

    /**
     * 导出测试报告
     */
    public static final int TECMDCODE_EXPORT_PRBS_TEST_REPORT = 1000015;

    /**
     * 创建ERPS实例
     */
    public static final int TECMDCODE_NE_ERPS_CRT_ENTITY = 2179955;

    /**
     * 获取当前网元的所有erps实例
     */
    public static final int TECMDCODE_NE_ERPS_GET_ENTITY = 2179956;

    /**
     * 获取指定erps实例参数配置
     */
    public static final int TECMDCODE_NE_ERPS_GET_ENTITY_DETAIL = 2179957;

    /**
     * 删除指定erps实例
     */
    public static final int TECMDCODE_NE_ERPS_DEL_ENTITY = 2179958;

    /**
     * 修改指定erps实例
     */
    public static final int TECMDCODE_NE_ERPS_MODIFY_ENTITY = 2179959;

    /**
     * 获取指定erps实例下可配置为ERPS环端口
     */
    public static final int TECMDCODE_NE_ERPS_GET_PORT_LIST = 2179960;

    /**
     * 开启关闭指定的ERPS实例
     */
    public static final int TECMDCODE_NE_ERPS_SET_SWITCH = 2179961;

    /**
     * 查询组播静态路由端口
     */
    public static final int TECMDCODE_QUERY_STATICMULTICAST_ROUTEPORT = 2180019;

    /**
     * 设置组播静态路由端口
     */
    public static final int TECMDCODE_ADD_STATICMULTICAST_ROUTEPORT = 2180020;

    /**
     * 删除组播静态路由端口
     */
    public static final int TECMDCODE_DEL_STATICMULTICAST_ROUTEPORT = 2180021;

    /**
     * 设置DCN口转换配置
     */
    public static final int TECMDCODE_PTN_ADD_DCN_PORTTRANS = 2179818;

    /**
     * 查询DCN口转换配置
     */
    public static final int TECMDCODE_PTN_GET_DCN_PORTTRANS = 2179819;

    /**
     * 删除DCN口转换配置
     */
    public static final int TECMDCODE_PTN_DEL_DCN_PORTTRANS = 2179820;

    /**
     * ETH以太网自环版本获取测试参数
     * 本命令响应为单一响应，在响应内容里包含源MAC和目的MAC地址
     */
    public static final int TECMDCODE_ETHSRV_QUERY_AUTOTEST_PARAM = 2179932;

    /**
     * ETH以太网自环查询测试结果
     * 本命令响应为分组响应，用于检测结果都上报的情况
     */
    public static final int TECMDCODE_ETHSRV_QUERY_AUTOTEST_RESULT = 2179936;

    /**
     * 查询EFI启动模式
     */
    public static final int TECMDCODE_CFG_GET_EFI_COMMODE = 2180037;

    /**
     * 设置EFI启动模式
     */
    public static final int TECMDCODE_CFG_SET_EFI_COMMODE = 2180038;

    /**
     * OTU逻辑板支持的时钟源资源查询
     */
    public static final int TECMDCODE_GET_SYNCLOCKATTR_PORTRES = 2180155;

    /**
     *  OTU端口时钟配置查询
     */
    public static final int TECMDCODE_GET_SYNCLOCK_PORTATTR = 2180156;

    /**
     * OTU端口时钟配置
     */
    public static final int TECMDCODE_SET_SYNCLOCK_PORTATTR = 2180157;

    /**
     * OTU/PTNSDH查询网元SM开销信息
     */
    public static final int TECMDCODE_QUERY_NE_SM_OVERHEAD = 2180060;

    /**
     * OTU/PTNSDH设置网元SM开销信息
     */
    public static final int TECMDCODE_SET_NE_SM_OVERHEAD = 2180061;
    /**
     * OTU/PTNSDH获取单板支持的SM开销信息
     */
    public static final int TECMDCODE_GET_NE_SM_BOARD = 2180062;

    // 通知语音容器网管，当前已经可以接受话务员查询告警事件。
    public static final int FAULT_CMD_NB_QRY_ALM_EVENT_INIT = 0x1198;

    // 通知网管查询下一条可见告警。
    public static final int FAULT_CMD_NB_QRY_ALM_EVENT_NEXT = 0x1199;

    // 通知语音容器网管，当前已经查询完成，不需要再查询。
    public static final int FAULT_CMD_NB_QRY_ALM_EVENT_END = 4653;

    // 告知NMS进行告警维护，用于语音容器上偶数一次。
    public static final int FAULT_CMD_NB_ACK_ALM_REQ = 0x119A;

    // 取消告警确认
    public static final int FAULT_CMD_CANCELACK_ALM = 4530;

    // 告警恢复
    public static final int FAULT_CMD_NB_RECOVER_ALM_REQ = 0x119B;

    // 查询告警扩展信息。
    public static final int FAULT_CMD_NB_QRY_ALM_EXP_INFO = 0x122C;
    /**
     * 一键导出TTI
     */
    public static final int TECMDCODE_GET_SMTTI_DIR_INFO = 2180093;

    /**
     * 新版ERPS查询
     */
    public static final int TECMDCODE_NE_ERPS_GET_V2 = 2180183;

    /**
     * 新版ERPS开关设置
     */
    public static final int TECMDCODE_NE_ERPS_MODIFY_V2 = 2180184;

    /**
     * 新建打包板
     */
    public static final int NSCMD_CFG_ADD_RADIO_1J1PG_RTN905 = 2180185;

    /**
     * MSTP查询线性保护
     */
    public static final int TECMDCODE_GET_LINEMSP_PTN = 2180080;

    public static final int TECMDCODE_DELETE_LINEMSP_PTN = 2180079;

    public static final int TECMDCODE_CREATE_LINEMSP_PTN = 2180078;

    /**
     * MSTP解闭锁处理
     */
    public static final int TECMDCODE_DEAL_LINEMSPPROTOCOL_PTN = 2180085;

    /**
     * MSTP查询线性保护工作状态
     */
    public static final int TECMDCODE_QUERY_LINEMSPSTATE_PTN = 2180084;

    /**
     * MSTP查询线性保护未用结点
     */
    public static final int TECMDCODE_GET_FREELINEMSP_PTN = 2180081;

    public static final int TECMDCODE_SET_LINEMSPSW_PTN = 2180083;

    /**
     * MSTP设置线性保护等待恢复时间
     */
    public static final int TECMDCODE_SET_LINEMSPPARA_PTN = 2180082;

    /**
     * 新建ELANPG查询PORT VLAN SWITCH DETAIL
     */
    public static final int TECMDCODE_NE_ERPS_GET_VLAN_SWITCH = 2180213;

    /**
     * 新建ELANPG PORT VLAN SWITCH
     */
    public static final int TECMDCODE_NE_ERPS_CREATE_VLAN_SWITCH = 2180214;


    /**
     * 新建ELANPG删除PORT VLAN SWITCH DETAIL
     */
    public static final int TECMDCODE_NE_ERPS_DELETE_VLAN_SWITCH = 2180215;


    //OTUK/ODUK的alm映射
    public static final int TECMD_RTN_380_QUERY_IFODUINFO = 2180229;
    //OTUK/ODUK的S表映射
    public static final int TECMD_RTN_380_APPLY_IFODUINFO = 2180232;

    /**
     * 配置脚本文件
     */
    public static final int TECMDCODE_DOWLOAD_SCRIPTFILE = 2180235;
    /**
     * 激活配置文件
     */
    public static final int TECMDCODE_ACTIVE_CONFSCRIPT = 2180236;
    /**
     * 导出日志配置脚本
     */
    public static final int TECMDCODE_EXPORT_LOG = 2180237;

    /**
     * RTN查询LLDP邻居信息
     */
    public static final int TECMDCODE_RTN_QUERY_LLDP_NEIGHBORINFO = 2180265;

    /**
     * OTN查询LLDP邻居信息
     */
    public static final int TECMDCODE_OTN_QUERY_LLDP_NEIGHBORINFO = 2181962;
    /**
     * RTN配置LLDP端口信息
     */
    public static final int TECMDCODE_RTN_SET_LLDP_PORTINFO = 2180267;
    // RTN设置/查询LLDP传输时间参数
    public static final int TECMDCODE_RTN_SET_LLDP_TIMEINFO = 2180201;
    public static final int TECMDCODE_RTN_QUERY_LLDP_TIMEINFO = 2180202;
    public static final int TECMDCODE_RTN_QUERY_LLDP_PORTINFO = 2180238;
    public static final int TECMDCODE_OTN_QUERY_LLDP_PORTINFO = 2181961;

    /**
     * 增加虚拟端口映射关系
     */
    public static final int TECMDCODE_ADD_VPORT_MAPPING = 2180344;

    /**
     * 查询虚拟端口信息-所有虚拟端口及映射
     */
    public static final int TECMDCODE_QUERY_VPORT_INFO = 2180345;

    /**
     * 修改虚拟端口映射关系
     */
    public static final int TECMDCODE_MODIFY_VPORT_MAPPING = 2180346;

    /**
     * 删除虚拟端口映射关系
     */
    public static final int TECMDCODE_DEL_VPORT_MAPPING = 2180347;

    /**
     * 获取有效的映射ODUk
     */
    public static final int TECMDCODE_GET_VALID_MAPPINGODUK = 2180343;

    /**
     * OAM接入获取、设置
     */
    public static final int TECMDCODE_COMMU_GET_OAMACCESS = 2180350;
    public static final int TECMDCODE_COMMU_SET_OAMACCESS = 2180351;

    /**
     * 业务配置页面获取
     */
    public static final int TECMDCODE_GET_BUSERVICEGROUP = 2181055;

    public static final int TECMDCODE_SET_BUSERVICEGROUP = 2181053;

    /**
     * 保留
     */
    public static final int TECMDCODE_SET_CHANNEL_RESERVED_TIMESLOT = 2180349;

    public static final int TECMDCODE_QUERY_CHANNEL_RESERVED_TIMESLOT = 2180348;

    /**
     * LDP隧道配置查询命令
     */
    public static final int TE_QUERY_LDP_LSP = 2180718;

    //Ping接口
    public static final int TE_CMD_LDPTUNNEL_PING = 2180720;

    public static final int TE_CMD_LDPTUNNEL_TRACEROUTE = 2180721;

    public static final int TECMD_LDPTUNNEL_PING_STAT = 2180722;

    public static final int TECMD_LDPTUNNEL_TRACEROUTE_STAT = 2180723;

    public static final int TECMD_LDPTUNNEL_STOP_PING = 2180724;

    public static final int TECMD_LDPTUNNEL_STOP_TRACEROUTE = 2180725;

    /**
     * 手动均衡配置
     */

    public static final int TECMDCODE_RTN_ADD_CASCADE_PLA_GROUP = 2180719;   //(级联)新建基于设备ID手动均衡PLA组
    public static final int TECMDCODE_RTN_ADD_NOCASCADE_PLA_GROUP = 2181210;  //(非级联)新建基于设备ID手动均衡PLA组
    public static final int TECMDCODE_RTN_ADD_PLA_GROUP = 2179775;     //新建基于设备ID手动均衡PLA组
    public static final int TECMDCODE_RTN_ADD_PLA_GROUP_EXT = 2180149;     //新建基于设备ID手动均衡PLA组扩展外设
    public static final int TECMDCODE_RTN_ADD_PLA_GROUP_SEPLA_MASTER = 2181596;     //新建基于设备ID手动均衡PLA组SEPLA master
    public static final int TECMDCODE_RTN_ADD_PLA_GROUP_SEPLA_SLAVE = 2181588;     //新建基于设备ID手动均衡PLA组SEPLA slave
    public static final int TECMDCODE_RTN_DEL_PLA_GROUP = 2179776;     //删除基于设备ID手动均衡PLA组
    public static final int TECMDCODE_RTN_QUERY_PLA_GROUP = 2179777;   //查询基于设备ID手动均衡PLA组
    public static final int TECMDCODE_RTN_QUERY_PLA_SLAVEPORTINFO = 2179788;     //查询基于设备ID手动均衡PLA组下从端口统计信息

    public static final int TECMDCODE_RTN_MODIFY_PLA_MINUPLINKTH = 2179789;   //修改PLA组最小上行链路阈值
    public static final int TECMDCODE_RTN_MODIFY_EPLA_BANDWIDTH = 2180860;     //修改E_PLA带宽利用率
    public static final int TECMDCODE_RTN_QUERY_NQA = 2180869;     //查询NQA
    public static final int TECMDCODE_RTN_DELETE_NQA = 2180870;     //删除NQA

    //查询板卡端口信息 BU独有
    public static final int TECMDCODE_QUE_BUBONDDTLINE = 2181081;
    //添加板卡端口信息 BU独有
    public static final int TECMDCODE_ADD_BUBONDDTLINE = 2181047;
    //设置板卡端口信息 BU独有
    public static final int TECMDCODE_SET_BUBONDDTLINE = 2181048;
    //删除板卡端口信息 BU独有
    public static final int TECMDCODE_DEL_BUBONDDTLINE = 2181049;
    //更改版卡端口状态 BU独有
    public static final int TECMDCODE_CHANGE_BUOPTIXSTATUS = 2181050;

    public static final int TECMDCODE_NGWDM_PRBS_QUERYTESTRESULT_EX64 = 2106601; //查询SDH误码或ASON测试结果


    /**
     * 1588时间同步设备信息页面查询、设置
     */
    public static final int TECMDCODE_QUERY_PTP_MACADDRESS = 2181119;
    public static final int TECMDCODE_SET_PTP_MACADDRESS = 2181120;

    /**
     * 安全，执行命令是是否触发二次认证命令
     */
    public static final int TECMDCODE_CHECK_ISNEED_SECONDARY_AUTH = 2181140;

    //维QSDN TWAMP服务配置
    public static final int TECMDCODE_QUERY_TWAMPINFO = 2181193;
    public static final int TECMDCODE_NEW_TWAMP_INSTANCE = 2181194;
    public static final int TECMDCODE_DEL_TWAMP_INSTANCE = 2181195;
    public static final int TECMDCODE_QUERY_TWAMPSERVICE_RESOURCE = 2181196;

    //0_查询TSDN是否可做，C_获取服务模式soonce-定时,V_设置服务模式
    public static final int TECMDCODE_QUERY_TSDN_ENABLE = 2181250;
    public static final int TECMDCODE_QUERY_BRIGING_MODE = 2181252;
    public static final int TECMDCODE_MODIFY_BRIGING_MODE = 2181253;

    /**
     * 维MSTP Ethernet带宽查询接口
     */
    public static final int TECMDCODE_ETHSVROAM_GET_BWNOTIFYINFO = 2181325;
    /**
     * 以太网带宽设置
     */
    public static final int TECMDCODE_ETHSVROAM_APPLY_BWNOTIFYCONF = 2181326;

    //新增维MSTP的FunctionOpen
    //------查询
    public static final int TECMDCODE_GET_ETHPORTATTRIB_FO = 2181408;
    //------配置
    public static final int TECMDCODE_SET_ETHPORTATTRIB_FO = 2181409;

    //维MSTP配置 E-Line 查询 functionOpen
    public static final int TE_CMDCODE_IPPTN_QUERY_ELINE_FO = 2181410;

    //维MSTP配置 E-Line 添加 functionOpen
    public static final int TECMDCODE_IPPTN_ADD_ELINE_FO = 2181411;

    //维MSTP配置 E-Line 修改 functionOpen
    public static final int TE_CMDCODE_IPPTN_MOD_ELINE_FO = 2181412;

    //维MSTP配置 E-Line 删除 functionOpen
    public static final int TE_CMDCODE_IPPTN_DEL_ELINE_FO = 2181413;

    //维MSTP 查看VLAN端口转发关系 functionOpen
    public static final int TE_CMDCODE_IPPTN_ADD_VLANFWD_ENTRY_FO = 2181414;

    //维MSTP 删除VLAN端口转发关系 functionOpen
    public static final int TE_CMDCODE_IPPTN_DEL_VLANFWD_ENTRY_FO = 2181415;

    //维MSTP 配置 ELOAM 查询  MA-MEP functionOpen
    public static final int TECMDCODE_IPPTN_ETH_OAM_GET_MA_MEP_FO = 2181416;

    //维MSTP 配置 E-LAN (PTN) functionOpen
    public static final int TECMDCODE_IPPTN_ETHSRV_QUE_ELAN_SHG_FO = 2181420;
    public static final int TECMDCODE_IPPTN_ETHSRV_SET_ELAN_MAC_FO = 2181422;
    public static final int TECMDCODE_IPPTN_ETHSRV_QUE_ELAN_MAC_FO = 2181423;
    public static final int TECMDCODE_IPPTN_ETHSRV_DEL_ELAN_SHG_FO = 2181425;

    /**
     * 维QSDN查询所有任务及其状态
     */
    public static final int TECMDCODE_GET_L3VPNPROTOCOLINFO_ONINTERVAL = 2181434;

    /**
     * 维QSDN查询对应ID的任务及其状态
     */
    public static final int TECMDCODE_BW_L3VPNPROTOCOLSTATUS = 2181435;


    /**
     * 维MSTP配置PW Create
     */
    public static final int TECMDCODE_NSCMD_PW_CREATE_VPWSBFD = 2181404;
    public static final int TECMDCODE_NSCMD_PW_DEL_VPWSBFD = 2181405;
    public static final int TECMDCODE_NSCMD_PW_SET_VPWSBFD = 2181406;
    public static final int TECMDCODE_NSCMD_PW_GET_VPWSBFD_INFO = 2181407;
    public static final int TECMDCODE_NSCMD_PW_GET_VPWSBFD_PWRES = 2181433;

    /**
     * 环回风暴查询
     * 环回风暴设置
     */
    public static final int TECMDCODE_QUERY_LBD_RESERVED = 2181526;
    public static final int TECMDCODE_SET_LBD_RESERVED = 2181527;

    /**
     * PTN查询环网保护
     */
    public static final int TECMDCODE_QUERY_MPNPATH_PG = 2191270;

    /**
     * PTN查询单个环网保护
     */
    public static final int TECMDCODE_GET_MPNPATH_PG = 2191271;

    /**
     * PTN新建环网保护
     */
    public static final int TECMDCODE_CREATE_MPNPATH_PG = 2191272;

    /**
     * PTN删除环网保护
     */
    public static final int TECMDCODE_DELETE_MPNPATH_PG = 2191273;

    /**
     * PTN修改环网保护
     */
    public static final int TECMDCODE_MODIFY_MPNPATH_PG = 2191274;

    /**
     * PTN查询环网保护组单板
     */
    public static final int TECMDCODE_QUERY_PATHMPNPATH_PU = 2191275;

    /**
     * PTN查询单个环网保护组单板
     */
    public static final int TECMDCODE_GET_MPNPATH_PU = 2191276;

    /**
     * PTN新建环网保护组单板
     */
    public static final int TECMDCODE_CREATE_MPNPATH_PU = 2191277;

    /**
     * PTN删除环网保护组单板
     */
    public static final int TECMDCODE_DELETE_MPNPATH_PU = 2191278;

    /**
     * PTN修改环网保护组单板
     */
    public static final int TECMDCODE_MODIFY_MPNPATH_PU = 2191279;

    /**
     * PTN查询sncp保护组
     */
    public static final int TECMDCODE_GET_PKT_SNCP = 2181538;

    /**
     * PTN新建sncp保护组
     */
    public static final int TECMDCODE_CREATE_PKT_SNCP = 2181542;

    /**
     * PTN删除sncp保护组
     */
    public static final int TECMDCODE_DELETE_PKT_SNCP = 2181543;

    public static final int TECMDCODE_SWITCH_PATHMN_PU = 2191280;

    public static final int TECMDCODE_STARTORSTOP_PATHMN_PU = 2191281;

    /**
     * ODU驻波测试
     */
    public static final int TECMDCODE_QUERY_STATIONARYWAVE_TEST_BOARD = 2181809;

    public static final int TECMDCODE_SET_STATIONARYWAVE_TEST_PARAS = 2181813;

    public static final int TECMDCODE_GET_STATIONARYWAVE_TEST_RESULT = 2181814;

    //ODU查询所有槽位
    public static final int TECMDCODE_RTN_GET_ODU_RESOURCE = 2181861;

    //ODU开启故障诊断
    public static final int TECMDCODE_RTN_START_ODU_FAULT_DIAGNOSIS = 2181862;
    //ODU查询故障诊断进度
    public static final int TECMDCODE_RTN_GET_ODU_FAULT_DIAGNOSIS_PROGRESS = 2181863;

    /**
     * Eplamember
     */

    public static final int TECMDCODE_RTN_CONFIG_EPLA_MEMBER = 2181255;
    public static final int TECMDCODE_RTN_QUERY_PLA_GROUP_FOR_NBI = 2182133;
    public static final int TECMDCODE_RTN_QUERY_PLA_MEMBER_FOR_NBI = 2182134;

    /*****************************北向NBI************************************/


    public static final int TECMDCODE_RTN_QUERY_DCN_FOR_NBI = 2182471; //查询北向DCN信息
    public static final int TECMDCODE_RTN_QUERY_PTP_CLOCK_FOR_NBI = 2182472; //查询北向PTPPORT端口信息
    public static final int TECMDCODE_RTN_QUERY_PHY_FOR_NBI = 2182478; //查询北向ETH端口信息

    /*****************************北向NBI END ************************************/


    public static final int TECMDCODE_TSDN_QUERY_SERVER_IP = 2181993;
    public static final int TECMDCODE_TSDN_ADD_SERVER_IP = 2181994;
    public static final int TECMDCODE_TSDN_DELETE_SERVER_IP = 2181995;

    /**
     * ECC服务调用
     */

    public static final int TECMDCODE_GRETNL_CREATE = 2180951;

    public static final int TECMDCODE_ADD_FAN_RACK = 2182212;
    public static final int TECMDCODE_DEL_FAN_RACK = 2182214;
    public static final int TECMDCODE_GET_FAN_RACK = 2182213;
    public static final int TECMDCODE_INSTALL_SHELF_TO_RACK = 2182215;
    public static final int TECMDCODE_REMOVE_SHELF_FROM_RACK = 2182216;
    public static final int TECMDCODE_GET_SHELF_IN_RACK = 2182217;
    public static final int TECMDCODE_SET_RACK_REMARK = 2182218;
    public static final int TECMDCODE_SET_RACK_FAN_MODE = 2182219;
    public static final int TECMDCODE_MODIFY_FAN_RACK = 2182220;


    /**
     * CCU特殊配置
     */

    public static final int TECMDCODE_QUERY_CCU_ENABLE = 2182272;

    public static final int TECMDCODE_SET_CCU_ENABLE = 2182273;

    public static final int TECMDCODE_QUERY_CCUNODEID = 2182274;

    public static final int TECMDCODE_SET_CCUNODEID = 2182275;

    public static final int TECMDCODE_GET_NE_WORK_MODE = 2182227;

    public static final int TECMDCODE_SET_NE_WORK_MODE = 2182228;
    //ERPS心跳
    public static final int TECMDCODE_ERPS_GET_HEARTDETECT = 2182318;
    public static final int TECMDCODE_ERPS_SET_HEARTDETECT = 2182319;
    //CCU OSPF
    public static final int TECMDCODE_SET_CCU_OSPF = 2182321;
    public static final int TECMDCODE_QUERY_CCU_OSPF = 2182322;

    public static final int TECMDCODE_CCU_GET_ROUTE_STRATEGY = 2182323;
    public static final int TECMDCODE_CCU_SET_ROUTE_STRATEGY = 2182324;
    public static final int TECMDCODE_CCU_PCE_GET_SERVER_INFO = 2182325;
    public static final int TECMDCODE_CCU_GET_SUPPORT_FUN = 2182326;
    public static final int TECMDCODE_CCU_SET_SUPPORT_FUN = 2182327;

    // PTP模式查询、设置
    public static final int TECMDCODE_GET_PTPPRECISIONMODE_CFG = 2182328;
    public static final int TECMDCODE_SET_PTPPRECISIONMODE_CFG = 2182329;

    /**
     * 带宽相关
     */
    public static final int TECMDCODE_LIBM_OTN_GET_ODUK_VIF_BANDINFO_EX = 2181564;

    /**
     * 基线管理
     */
    public static final int TECMDCODE_OCAE_EXPORT_BASELINE     = 2182395;
}
