package com.huawei.nglct.common;

public class MacroRes {

    public static final int TECMDCODE_SONET_PAYLOAD_SET_XCS = 0x20a56a;   
    public static final int TECMDCODE_SONET_PAYLOAD_SET_XC_ATTRIB = 0x20a56b;    
    public static final int TECMDCODE_SONET_DISCRETESERVICE_ACTIVATE_XCS = 0x20a56c;
    public static final int TECMDCODE_SONET_DISCRETESERVICE_DEACTIVATE_XCS = 0x20a56d;   
    public static final int TECMDCODE_SONET_DISCRETESERVICE_DELETE_XCS = 0x20a56e;   
    
    public static final int TECMDCODE_SONET_QUERY_OSPF = 0x20a56f; 	
    public static final int TECMDCODE_SONET_SET_OSPF = 0x20a570; 
    public static final int TECMDCODE_SONET_QUERY_OABD = 0x20a571; 	
    public static final int TECMDCODE_SONET_SET_OABD = 0x20a572; 
	public static final int TECMDCODE_TL1WDM_GETCARDATTR = 0x20a573;
	public static final int TECMDCODE_TL1WDM_SETCARDATTR = 0x20a574;
	public static final int TECMDCODE_TL1WDM_QUERTPORTATTR = 0x20a575;
	public static final int TECMDCODE_TL1WDM_SETPORTATTR = 0x20a576;
	public static final int TECMDCODE_TL1WDM_QUERYWAVEATTR = 0x20a577;
	public static final int TECMDCODE_TL1WDM_SETWAVEATTR = 0x20a578;
	public static final int TECMDCODE_TL1WDM_QUERYOVERHEADOTU = 0x20a579;
	public static final int TECMDCODE_TL1WDM_SETOVERHEADOTU = 0x20a57a;
	public static final int TECMDCODE_TL1WDM_QUERYOVERHEADODU = 0x20a57b;
	public static final int TECMDCODE_TL1WDM_SETOVERHEADODU = 0x20a57c;
	public static final int TECMDCODE_TL1WDM_QUERYOVERHEADOPU = 0x20a57d;
	public static final int TECMDCODE_TL1WDM_SETOVERHEADOPU = 0x20a57e;	
   public static final int TECMDCODE_TL1WDM_QUERYOVERHEADSDH   = 0x20a57f;
   public static final int TECMDCODE_TL1WDM_SETOVERHEADSDH   = 0x20a580;
   public static final int TECMDCODE_SONET_GET_PORTTYPE = 0x20a581;
   public static final int TECMDCODE_SONET_QUERY_PORTTYPE = 0x20a582;
   public static final int TECMDCODE_SONET_SET_PORTTYPE = 0x20a583;   
   public static final int TECMDCODE_SONET_PAYLOAD_SET_NEXCS = 0x20a584; 
   public static final int TECMDCODE_TL1NE_SCHEDULE_BACKUP = 0x20a585;
   public static final int TECMDCODE_TL1WDM_QUERYWOPTPWR   = 0x20a586;
   public static final int TECMDCODE_TL1WDM_SAVEWOPTPWR   = 0x20a587;   
   //sfp  
   public static final int TECMDCODE_SONET_QUERY_SFP_PARAMETER   = 0x20a588;
   public static final int TECMDCODE_SONET_SET_SFP_PARAMETER   = 0x20a589;  
   // 波分整表查询
   public static final int TECMDCODE_TL1NI_SKELETON_REQUEST = 0x20a58a;
   public static final int TECMDCODE_TL1NI_SKELETON_NOTIFY = 0x20a58b;
   //LAPS保护
   public static final int TECMDCODE_SONET_CREATE_LAPS = 0x20a600;
   public static final int TECMDCODE_SONET_DEL_LAPS = 0x20a601;
   public static final int TECMDCODE_SONET_GET_LAPS = 0x20a602;
   public static final int TECMDCODE_SONET_QUERY_LAPS = 0x20a603;
   public static final int TECMDCODE_SONET_GET_FREEBDMAP = 0x20a604;
   public static final int TECMDCODE_SONET_SET_LAPSPARA = 0x20a605;
   public static final int TECMDCODE_SONET_SET_LAPSSW = 0x20a606;
   public static final int TECMDCODE_SONET_QUERY_LAPSSW = 0x20a607;
   public static final int TECMDCODE_SONET_SET_LAPSPS = 0x20a608;
   //时钟
   public static final int TECMDCODE_SONET_CLOCK_GET_ALLCLKSRC = 0x20a653;
   public static final int TECMDCODE_SONET_CLOCK_SET_CLOCKMAINTENACE = 0x20a657;
   public static final int TECMDCODE_SONET_CLOCK_SET_CLKATTRIB = 0x20a65e;
   public static final int TECMDCODE_SONET_CLOCK_GET_CLKATTRIB = 0x20a65f;
   public static final int TECMDCODE_SONET_CLOCK_QUERY_CLKATTRIB = 0x20a660;
   //TPS
   public static final int TECMDCODE_SONET_TPS_CREATE_GROUP = 0x20a701;
   public static final int TECMDCODE_SONET_TPS_DELETE_GROUP = 0x20a702;
   public static final int TECMDCODE_SONET_TPS_MODIFY_GROUP = 0x20a703;
   public static final int TECMDCODE_SONET_TPS_GET_GROUP = 0x20a704;
   public static final int TECMDCODE_SONET_TPS_QUERY_GROUP = 0x20a705;
   public static final int TECMDCODE_SONET_TPS_SET_GROUP_SWITCH = 0x20a706;
   public static final int TECMDCODE_SONET_TPS_GET_GROUP_SWITCH = 0x20a707;
   public static final int TECMDCODE_SONET_TPS_GET_AVAILABEL_BD = 0x20a708;
   // MAC端路径
   public static final int TECMDCODE_QUERY_MAC_DISABEL = 0x20a73e;
   public static final int TECMDCODE_GET_MAC_DISABEL = 0x20a73f;
   public static final int TECMDCODE_SET_MAC_DISABEL = 0x20a740;
   public static final int TECMDCODE_BOARD_IS_SUPPORT_VB = 0x20a757; // 查询单板是否能做带宽调整
   public static final int TECMDCODE_DEL_MAC_DISABEL = 0x20a759; // 删除MAC路径禁用
   // BLSR
   public static final int TECMDCODE_SONET_BLSR_CTEATE_PG = 0x20a75c;
   public static final int TECMDCODE_SONET_BLSR_SET_PG = 0x20a75d;
   public static final int TECMDCODE_SONET_BLSR_GET_PG = 0x20a75e;
   public static final int TECMDCODE_SONET_BLSR_QUERY_PG = 0x20a75f;
   public static final int TECMDCODE_SONET_BLSR_DEL_PG = 0x20a760;
   public static final int TECMDCODE_SONET_BLSR_SET_SWITCH_CMD = 0x20a761;
   public static final int TECMDCODE_SONET_BLSR_QUERY_PG_STATE = 0x20a762;
   public static final int TECMDCODE_SONET_BLSR_QUERY_RINGMAP = 0x20a763;
   public static final int TECMDCODE_SONET_BLSR_INIT_RINGMAP = 0x20a764;
   public static final int TECMDCODE_SONET_BLSR_QUERY_SQUELCHTABLE = 0x20a765;
   public static final int TECMDCODE_SONET_BLSR_INIT_SQUELCHTABLE = 0x20a766;
   public static final int TECMDCODE_SONET_BLSR_GET_FREE_BOARD_INFO = 0x20a767;
   
   // ENV
   
   public static final int TECMDCODE_SONET_QUERY_ENV_ITEMS = 0x20a7f9;
   public static final int TECMDCODE_SONET_SET_ENV_ITEMS = 0x20a7fa;
   public static final int TECMDCODE_SONET_ADD_ENV_ITEMS = 0x20a7fb;
   public static final int TECMDCODE_SONET_DEL_ENV_ITEMS = 0x20a7fc;
   public static final int TECMDCODE_SONET_GET_ENV_CHANNELS = 0x20a7fd;
   
   //CONTINUITY Monitor
   
   public static final int TECMDCODE_SONET_QUERY_CONT_ITEMS  = 0x20a7fe;
   public static final int TECMDCODE_SONET_SET_CONT_ITEMS  = 0x20a7ff;
   public static final int TECMDCODE_SONET_ADD_CONT_ITEMS  = 0x20a800;
   public static final int TECMDCODE_SONET_DEL_CONT_ITEMS  = 0x20a801;
   public static final int TECMDCODE_SONET_OPR_CONT_MNTRY  = 0x20a802;
   public static final int TECMDCODE_SONET_RLS_CONT_MNTRY  = 0x20a803;
   public static final int TECMDCODE_SONET_GET_CONT_CHANNELS  = 0x20a804;
   
   //DCCXC
      /**
       * 查询DCCXC
       */
   public static final int TECMDCODE_SONET_QUERY_DCCXC  = 0x20a85d;
   /**
    * 获取当前网元中未被使用的 数据通信口：
    */
   public static final int TECMDCODE_SONET_GET_DCCXC_PORT  = 0x20a85e;
   public static final int TECMDCODE_SONET_ADD_DCCXC  = 0x20a85f;
   public static final int TECMDCODE_SONET_DEL_DCCXC  = 0x20a860;
   /**
    * 增加IP路由表项
    */
   public static final int TECMDCODE_SONET_ADD_IPROUTE  = 0x20a861;
   public static final int TECMDCODE_SONET_DEL_IPROUTE  = 0x20a862;
   public static final int TECMDCODE_SONET_QUERY_IPROUTE  = 0x20a863;
   
   public static final int TECMDCODE_SONET_ADD_TIDIP  = 0x20a864;
   public static final int TECMDCODE_SONET_DEL_TIDIP  = 0x20a865;
   public static final int TECMDCODE_SONET_QUERY_TIDIP  = 0x20a866;

	// OSN 3500
	public static final int TECMDCODE_OSN_GET_POPUP_MENU = 0x20b000;// 获取右键菜单
	public static final int TECMDCODE_OSN_CREATE_LSP = 0x20b001;// 创建OSN LSP
	public static final int TECMDCODE_OSN_DELETE_LSP = 0x20b002;// 删除OSN LSP
	public static final int TECMDCODE_OSN_OPTIMIZE_LSP = 0x20b003;// 优化OSN LSP
	public static final int TECMDCODE_OSN_FILTER_LSP = 0x20b004;// 筛选OSN LSP
	public static final int TECMDCODE_OSN_SORT_LSP = 0x20b005;// 重新排序OSN LSP
	public static final int TECMDCODE_OSN_GET_LSP = 0x20b006;// 得到OSN LSP
	public static final int TECMDCODE_OSN_SYNC_LSP = 0x20b007;// 同步OSN LSP
	public static final int TECMDCODE_OSN_GET_SLOT_RES = 0x20b008;// 获得link的可用时隙
	public static final int TECMDCODE_OSN_GET_PORT_RES = 0x20b009;// 获得link包含的端口
	public static final int TECMDCODE_OSN_GET_FILTER_SLOT_RES = 0x20b00a;// 获得link被过滤的可用时隙
	public static final int TECMDCODE_OSN_GET_LSP_FB = 0x20b00b;// 获得LSP应用的tna列表
	public static final int TECMDCODE_OSN_GET_LSP_XC = 0x20b00c;// 获得LSP的交叉列表
	public static final int TECMDCODE_OSN_LSP_RT_EVENT = 0x20b00d;// 重路由事件
	public static final int TECMDCODE_OSN_LSP_DEL_NOTIFY = 0x20b00e;// LSP删除，更新TOPO
	public static final int TECMDCODE_OSN_LSP_ALARM_NOTIFY = 0x20b00f;// LSP告警，由上网管生成了
	public static final int TECMDCODE_OSN_UPGRADE_LSP = 0x20b011;// 硬管道升级
	public static final int TECMDCODE_OSN_GET_LSP_ROUTE = 0x20b012;// TID升级搜索路由
	public static final int TECMDCODE_OSN_ACTIVE_LSP = 0x20b013;// 激活
	public static final int TECMDCODE_OSN_DEACTIVE_LSP = 0x20b014;// 非激活
	public static final int TECMDCODE_OSN_ACTIVE_LSP_NOTIFY = 0x20b015;// 激活非激活通知
	public static final int TECMDCODE_OSN_GET_TUNNEL_NUM = 0x20b016;// 获得该链路上LSP的tunnel数
	public static final int TECMDCODE_OSN_GET_LSP_ORIGINROUTE = 0x20b017;// 获得原路由
	public static final int TECMDCODE_OSN_SET_RELATE_LSP = 0x20b018;// 绑定
	public static final int TECMDCODE_OSN_GET_RELATE_LSP = 0x20b019;// 获取绑定
	public static final int TECMDCODE_OSN_SET_LSPOTHERINFO = 0x20b01a;
	public static final int TECMDCODE_OSN_LSP_RELATE_NOTIFY = 0x20b01b;
	public static final int TECMDCODE_OSN_REFRESH_LSP_ROUTE = 0x20b01c;// 刷新LSP路由
	public static final int TECMDCODE_OSN_GET_TRUNK_RES = 0x20b01d;// 分配可选时隙页面
	public static final int TECMDCODE_OSN_GET_ROUTEREPORT_INFO = 0x20b01e;// 获取路由报文信息
	public static final int TECMDCODE_OSN_LSP_RESTORE_SUCCESS_EVENT = 0x20b01f;// 路由恢复成功
	public static final int TECMDCODE_OSN_DEACTIVE_LSP_NOTIFY = 0x20b020;// 去激活通知
	public static final int TECMDCODE_OSN_SWITCH_LSP_MANUALLY = 0x20b021;// 手工触发倒换
	public static final int TECMDCODE_OSN_LSP_ROUTE_STATUS_CHANGE_EVENT = 0x20b022;// lsp 路由状态改变事件
	public static final int TECMDCODE_OSN_QUERY_TRAIL_BY_ION_TRAIL = 0x20b023;// 根据某个VC4 查询对应的波长路由
	public static final int TECMDCODE_OSN_GET_LSP_VC4_FB = 0x20b024;// 查询链路的vc4可用带宽
	public static final int TECMDCODE_OSN_GET_SLOT_RES_FOR_OPTIMIZE_LSP = 0x20b025;// 优化时为获取link的可用时隙
	public static final int TECMDCODE_OSN_GET_TNA = 0x20b026;// 获取节点的信息
	public static final int TECMDCODE_OSN_FILTER_RELATIONSHIPLSP = 0x20b027;// 筛选解绑定lsp
	public static final int TECMDCODE_OSN_REFRESH_LSP = 0x20b028;// 刷新lsp
	public static final int TECMDCODE_OSN_BEFORE_NE_CHANGE = 0x20b029;
	public static final int TECMDCODE_OSN_GET_INEXLINK_LIST = 0x20b02a;
	public static final int TECMDCODE_OSN_QUERY_INEXLINK_LIST = 0x20b02b;
	public static final int TECMDCODE_OSN_SET_TNA = 0x20b02c;// 设置节点信息
	public static final int TECMDCODE_OSN_SET_LSP_PROPERTY = 0x20b02d;// 设置lsp信息
	public static final int TECMDCODE_OSN_DEGRADE_LSP = 0x20b02e;// 局部降级
	public static final int TECMDCODE_OSN_LSP_SET_PREROUTE_ENABLE = 0x20b02f;
	public static final int TECMDCODE_OSN_LSP_GET_PRESET_ROUTE = 0x20b030;
	public static final int TECMDCODE_OSN_GET_LSP_PERFORMANCE = 0x20b031;
	public static final int TECMDCODE_OSN_SIMULATE_CUT = 0x20b032;
	public static final int TECMDCODE_OSN_SIMULATE_CUT_STOP = 0x20b033;
	public static final int TECMDCODE_OSN_GET_CUT_TELINK = 0x20b034;
	public static final int TECMDCODE_OSN_DISABLE_NODE = 0x20b035;
	public static final int TECMDCODE_OSN_ENABLE_NODE = 0x20b036;
	public static final int TECMDCODE_OSN_GET_SIMULATE_INFO_INDEX = 0x20b037;
	public static final int TECMDCODE_OSN_GET_SIMULATE_INFO = 0x20b038;
	public static final int TECMDCODE_OSN_GET_SIMULATE_RESULT_INFO_INDEX = 0x20b039;
	public static final int TECMDCODE_OSN_GET_SIMULATE_RESULT_INFO = 0x20b03a;
	public static final int TECMDCODE_OSN_SIMULATE_RT_EVENT = 0x20b03b;
	public static final int TECMDCODE_OSN_RESTORE_LSP = 0x20b03c;// 恢复lsp
	public static final int TECMDCODE_OSN_SET_RT_AS_ORIGINAL = 0x20b03d;// 设置当前路由为最优路由
	public static final int TECMDCODE_OSN_GET_LSP_MONITOR_TYPE = 0x20b03e;
	public static final int TECMDCODE_OSN_SET_LSP_MONITOR_TYPE = 0x20b03f;
	public static final int TECMDCODE_OSN_MPLS_ADD_GROUP_NUMBER = 0x20b040;
	public static final int TECMDCODE_OSN_MPLS_DEL_GROUP_NUMBER = 0x20b041;
	public static final int TECMDCODE_OSN_TELINK_COMPONET_CHANGE_EVENT = 0x20b042;
	public static final int TECMDCODE_OSN_GET_ADJNODE = 0x20b043;
	public static final int TECMDCODE_OSN_ADD_ADJNODE = 0x20b044;
	public static final int TECMDCODE_OSN_DEL_ADJNODE = 0x20b045;
	public static final int TECMDCODE_OSN_GET_LAYERPOSITION = 0x20b046;// 默认入端口获取位置信息
	public static final int TECMDCODE_OSN_SET_LAYERPOSITION = 0x20b047;// 修改位置设置
	public static final int TECMDCODE_OSN_GET_RSVPENCRYPT = 0x20b048;// 获取Rsvp加密密码
	public static final int TECMDCODE_OSN_GET_TELINK_NOTIFY_DDRP = 0x20b049;// 链路自动平衡ddrp通知
	public static final int TECMDCODE_OSN_SET_ABSTRACT_LINK = 0x20b04a;// 设置抽象链路
	public static final int TECMDCODE_OSN_DEL_ABSTRACT_LINK = 0x20b04b;// 删除抽象链路
	public static final int TECMDCODE_OSN_GET_ABSTRACT_LINK = 0x20b04c;// 获取抽象链路
	public static final int TECMDCODE_OSN_REFRESH_LSP_ORIGINAL_ROUTE = 0x20b04d;// 刷新原路由
	public static final int TECMDCODE_OSN_UNI_CREATE_SUCCESS_EVENT = 0x20b04e;// uni创建成功事件
	public static final int TECMDCODE_OSN_LSP_TUNNEL_CREATE_SUCCESS_EVENT = 0x20b04f;// 新tunnel创建成功事件
	public static final int TECMDCODE_OSN_UNI_DELETE_SUCCESS_EVENT = 0x20b050;// uni删除成功事件
	public static final int TECMDCODE_OSN_LSP_TUNNEL_DELETE_SUCCESS_EVENT = 0x20b051;// lsp删除成功事件
	public static final int TECMDCODE_OSN_LSP_CREATE_NOTIFY = 0x20b052;// lsp创建同步建立lsp
	public static final int TECMDCODE_OSN_SINGLE_LSP_SRC = 0x20b053;// 保存当前窗口lsp数据(源窗口)
	public static final int TECMDCODE_OSN_SINGLE_LSP_DEST = 0x20b054;// 单个获得lsp数据(当前窗口lsp数据)
	public static final int TECMDCODE_OSN_DEL_SINGLE_UNI = 0x20b055;// 删除单个uni
	public static final int TECMDCODE_OSN_CREATE_RSVPENCRYPT = 0x20b056;// 创建Rsvp加密密码
	public static final int TECMDCODE_OSN_DELETE_RSVPENCRYPT = 0x20b057;// 删除Rsvp加密密码
	public static final int TECMDCODE_OSN_IRON_LSP_STATUS_CHANGE_EVENT = 0x20b058;// 并行lsp状态变化事件（活动热备激活使用）
	public static final int TECMDCODE_OSN_SET_LSP_PREFAB_ROUTE = 0x20b059;
	public static final int TECMDCODE_OSN_GET_RELATE_1PN_FALSP = 0x20b05a;// 获取主备二选一绑定属性
	public static final int TECMDCODE_OSN_SET_RELATE_1PN_FALSP = 0x20b05b;// 设置主备二选一绑定属性
	public static final int TECMDCODE_OSN_SWITCH_LSP_FORCE = 0x20b05c;// 强制倒换属性
	public static final int TECMDCODE_OSN_GET_AREA_INFO = 0x20b05d;// 获取域信息
	public static final int TECMDCODE_OSN_SET_NEPCS = 0x20b05e;// 设置网元当前路由检测
	public static final int TECMDCODE_OSN_NE_GET_THRESHOLD = 0x20b05f;// 获取最大阀值
	public static final int TECMDCODE_OSN_NE_SET_THRESHOLD = 0x20b060;// 设置最大阀值
	public static final int TECMDCODE_OSN_GET_NEPCS = 0x20b061;// 获取网元当前路由检测
	public static final int TECMDCODE_OSN_SET_BANDWIDTH_SYNCANDTHRS = 0x20b062;
	public static final int TECMDCODE_OSN_GET_BANDWIDTH_SYNCANDTHRS = 0x20b063;
	public static final int TECMDCODE_OSN_SET_LSP_NAME_BATCHES = 0x20b064;
	public static final int TECMDCODE_OSN_SET_LSP_REROUTE_LOCK = 0x20b065;
	public static final int TECMDCODE_OSN_SET_LSP_REROUTE_PRIOR = 0x20b066;
	public static final int TECMDCODE_OSN_SET_LSP_REROUTE_RESTORE = 0x20b067;
	public static final int TECMDCODE_OSN_QUERY_NE_RESIDUAL_XC = 0x20b068;// 查询当前网元残留的业务
	public static final int TECMDCODE_OSN_DEGRADE_MPLS_LSP_XC = 0x20b069;// 平滑降级MPLS业务(分裂)
	public static final int TECMDCODE_OSN_DEGRADE_SC_LSP_XC = 0x20b06a;// 平滑降级SC业务(分裂)
	public static final int TECMDCODE_OSN_QUERY_MPLS_LSP_XC = 0x20b06b;// 查询MPLS业务
	public static final int TECMDCODE_OSN_QUERY_SC_LSP_XC = 0x20b06c;// 查询SC业务
	public static final int TECMDCODE_OSN_SET_RECOVER_ROUTE = 0x20b06d;
	public static final int TECMDCODE_OSN_REFRESH_LSP_PREROUTE = 0x20b06e;
	public static final int TECMDCODE_OSN_GET_RECOVER_ROUTE = 0x20b06f;
	public static final int TECMDCODE_OSN_DEL_RECOVER_ROUTE = 0x20b070;
	public static final int TECMDCODE_OSN_ROUTE_PRECALC = 0x20b071;// 路由预计算
	public static final int TECMDCODE_OSN_CHANGE_PROTECT_LEVEL = 0x20b072;// 保护降级
	public static final int TECMDCODE_OSN_SET_RECOVERY_TIME = 0x20b073;// 恢复等待时间
	public static final int TECMDCODE_OSN_UPDATE_REROUTE_POLICY = 0x20b074;// 更改路由策略
	public static final int TECMDCODE_OSN_LDF_SYNC_COMPONENTLINK = 0x20b075;// 自动平衡检查
	public static final int TECMDCODE_OSN_DEFRAG_LINK_TIMESLOT = 0x20b076;// 链路时隙碎片整理
	public static final int TECMDCODE_OSN_SINGLE_GET_ION_STATUS = 0x20b077;// 查询lmp状态
	public static final int TECMDCODE_OSN_SINGLE_SET_ION_STATUS = 0x20b078;// 设置lmp状态
	public static final int TECMDCODE_OSN_GET_LMP_TEST_MODE = 0x20b079;// 获取lmp测试模式
	public static final int TECMDCODE_OSN_SET_LMP_TEST_MODE = 0x20b07a;// 设置lmp测试模式
	public static final int TECMDCODE_OSN_GET_OSPF_IDENTIFY = 0x20b07b;// 查询ospf认证
	public static final int TECMDCODE_OSN_SET_OSPF_IDENTIFY = 0x20b07c;// 设置ospf认证
	public static final int TECMDCODE_OSN_GET_RSVP_IDENTIFY = 0x20b07d;// 查询rsvp认证
	public static final int TECMDCODE_OSN_SET_RSVP_IDENTIFY = 0x20b07e;// 设置rsvp认证
	public static final int TECMDCODE_OSN_GET_OSPF_THRESHOLD = 0x20b07f;// 查询ospf阈值
	public static final int TECMDCODE_OSN_SET_OSPF_THRESHOLD = 0x20b080;// 设置ospf阈值
	public static final int TECMDCODE_OSN_GET_REROUTE_MENU = 0x20b081;
	public static final int TECMDCODE_OSN_LSP_PROTECT_CHANGE_EVENT = 0x20b082;// 保护降级事件通知
	public static final int TECMDCODE_OSN_BOD_CREATE_SUCCESS_EVENT = 0x20b083;// 波长带宽调整创建事件
	public static final int TECMDCODE_OSN_BOD_DELETE_EVENT = 0x20b084;// 波长带宽调整删除事件
	public static final int TECMDCODE_OSN_GET_BODREPORT = 0x20b085;// 波长带宽调整上报
	public static final int TECMDCODE_OSN_BOD_CREATE_NOTIFY = 0x20b086;
	public static final int TECMDCODE_OSN_BOD_CHANGE_NOTIFY = 0x20b087;
	public static final int TECMD_GET_UPGRADE_TO_LSP = 0x20b088;// 获得升级时的TID集合
	public static final int TECMDCODE_OSN_CIRCUIT_DEGRADE_LSP = 0x20b089;// 电路级降级调用
	public static final int TECMDCODE_OSN_QUERY_VC4STATE = 0x20b08a;// 查询vc4状态
	public static final int TECMDCODE_OSN_GET_MDSLSP = 0x20b08b;// 获得可并发升级的lsp信息
	public static final int TECMDCODE_OSN_ACTIVE_OR_OPTIMIZE_MDSLSP = 0x20b08c;// 数据库激活、轮询优化
	public static final int TECMDCODE_OSN_GET_DDRPAUTH = 0x20b08d;// 查询LDF鉴权
	public static final int TECMDCODE_OSN_SET_DDRPAUTH = 0x20b08e;// 设置LDF鉴权
	public static final int TECMDCODE_OSN_SINGLE_DEL_UNI = 0x20b08f;// 单个删除uni
	public static final int TECMDCODE_OSN_GET_DDRP_TNA = 0x20b090;// 获取LDF节点IP信息
	public static final int TECMDCODE_OSN_SET_DDRP_TNA = 0x20b091;// 设置LDF节点IP信息
	public static final int TECMDCODE_OSN_GET_DDRP_TELINK_GROUP = 0x20b092;// 获得LDF服务侧上报的link组拓扑
	public static final int TECMDCODE_QUERY_ASON_WAV_TRAIL = 0x20b093;// 查询ASON波长业务
	public static final int TECMDCODE_QUERY_ASON_XC_INFO = 0x20b094;// 查询网元asonXc
}
