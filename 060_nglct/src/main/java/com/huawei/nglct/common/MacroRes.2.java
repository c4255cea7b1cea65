package com.huawei.nglct.common;

/**
 * 宏资源类
 */
public class MacroRes {

    
    /**
     * DM通过网元向任务中心同步机框板卡端口脏标志的消息号
     */
    public static final int TECMDCODE_DM_GET_NE_SYNC_DETAIL = 2105403;
    public static final int TECMDCODE_GET_QX4_SDHXCCNVT_AVAILABLEBD = 2105404;
    public static final int TECMDCODE_QX4_SDHXC_CONVERT = 2105405;    
    public static final int TECMDCODE_SET_SDHSANPORTATTRIB = 2105406;
    public static final int TECMDCODE_GET_SDHSANPORTATTRIB = 2105407;
    public static final int TECMDCODE_CREATE_MULTIXCS_TEST = 2105408;
    public static final int TECMDCODE_SEND_MULTIXCS_TEST = 2105409;
    public static final int TECMDCODE_DELETE_MULTIXCS_TEST = 2105410;
    public static final int TE_CMD_TOOLKIT_LOG = 2105411;  // 输出LOG
    public static final int TE_ETHER_CREATE_CAR = 2105412; // 创建限速带宽参数
    public static final int TE_ETHER_GET_CAR = 2105413; // 根据编码查询业务相关联的CAR
    public static final int TE_ETHER_QUERY_CAR = 2105414; // 根据编码查询限速带宽参数（TNS）
    public static final int TE_ETHER_SET_CAR = 2105415; // 修改限速带宽参数
    public static final int TE_ETHER_DEL_CAR = 2105416; // 删除限速带宽参数
    public static final int TE_ETHER_CREATE_COS = 2105417;// 创建CoS优先级映射参数
    public static final int TE_ETHER_GET_COS = 2105418; // 根据编码查询业务相关联的间接CoS
    public static final int TE_ETHER_QUERY_COS = 2105419; // 根据编码查询CoS优先级映射参数
    public static final int TE_ETHER_SET_COS = 2105420; // 修改CoS优先级映射参数
    public static final int TE_ETHER_DEL_COS = 2105421; // 删除CoS优先级映射参数
    public static final int TE_ETHER_CREATE_FLOW = 2105422; // 创建流量抽样参数
    public static final int TE_ETHER_GET_FLOW = 2105423; // 根据编码查询业务相关联的流量抽样
    public static final int TECMDCODE_WDM_PAYLOAD_GET_NEXCLIMIT = 2105424;
    public static final int TECMDCODE_WDM_PAYLOAD_GET_AVAILABLEBD = 2105425; //获取可用背板槽位
    public static final int TECMDCODE_WDM_PAYLOAD_ADD_XC = 2105426; //光交叉连接创建
    public static final int TECMDCODE_WDM_PAYLOAD_ADD_WXCP = 2105427; //光交叉端口配置
    public static final int TECMDCODE_WDM_PAYLOAD_GET_XC = 2105428; //获取光交叉连接
    public static final int TECMDCODE_WDM_PAYLOAD_QUERY_XC = 2105429; //查询业务节点光交叉连接
    public static final int TECMDCODE_WDM_PAYLOAD_ACTIVATE_XC = 2105430; //激活光交叉连接
    public static final int TECMDCODE_WDM_PAYLOAD_DEACTIVATE_XC = 2105431; //去激活光交叉连接
    public static final int TECMDCODE_WDM_PAYLOAD_DEL_XC = 2105432; //删除光交叉连接
    public static final int TECMDCODE_WDM_WXCP_GET_PG = 2105433; //获取可配置的ASIC板PG组关系
    public static final int TECMDCODE_WDM_WXCP_QUERY_PGATTR = 2105434; //查询ASIC板PG组关系
    public static final int TECMDCODE_WDM_WXCP_SET_PGATTR = 2105435; //保存PG组关系
    public static final int TECMDCODE_WDM_WXCP_SEND_SWITCH = 2105436; //PG组倒换
    public static final int TECMDCODE_WDM_WXCP_QUERY_STATE = 2105437; //ASIC PG分离状态和激活状态查询
    public static final int TE_ETHER_QUERY_FLOW = 2105438;  // 根据编码查询流量抽样
    public static final int TE_ETHER_SET_FLOW = 2105439; // 修改流量抽样参数
    public static final int TE_ETHER_DEL_FLOW = 2105440; // 删除流量抽样参数
    public static final int TE_ETHER_GET_QOSRES = 2105441; // 获取QoS资源名称
    public static final int TECMDCODE_SET_LGICSYSPARA = 2105442;
    public static final int TECMDCODE_DM_SET_SYNC_INFO = 2105443;
    public static final int TECMDCODE_DM_GET_SYNC_INFO = 2105444;
    public static final int TECMDCODE_GETBOARDRESOURCE_FROM_NE = 2105445;
    public static final int TECMDCODE_NTFCLIENT_SWDLCHG = 2105446;    
    public static final int TECMDCODE_DM_DOWNLOADMANAGEMENT = 2105447;
    public static final int TECMDCODE_IP_QUERY_MACADDR = 2105448;
    public static final int TECMDCODE_SET_DISPERSE_EVPL = 2105449;
    public static final int TECMDCODE_SET_DISPERSE_EVPLAN = 2105450;
    public static final int TECMDCODE_SET_DISPERSE_TRUNK = 2105451;
    public static final int TECMDCODE_ATM_DELETE_VCTRUNK = 2105452;
    public static final int TECMDCODE_REPLACE_BOARD = 2105453;
    public static final int TECMDCODE_GET_CAN_REPLACE_CPTYPELIST = 2105454;
    public static final int TECMDCODE_SET_OBJ_NAME = 2105455;
    public static final int TECMDCODE_WDM_PAYLOAD_GET_NXC_CFG = 2105456;
    public static final int TECMDCODE_WDM_PAYLOAD_QRY_NXC_CFG = 2105457;
    public static final int TECMDCODE_WDM_PAYLOAD_SET_NXC_CFG = 2105458;
    public static final int TECMDCODE_CFG_REFRESH_NEBOARDDATA = 2105459;
    public static final int TECMDCODE_NTFCLIENT_REPLACE_BOARD = 2105460;
    public static final int TECMD_CODE_GET_IPAMONPARA = 2105461;
    public static final int TECMD_CODE_QUERY_IPAMONPARA = 2105462;
    public static final int TECMD_CODE_SET_IPAMONPARA = 2105463;
    public static final int TECMDCODE_GET_AVAILABLE_INSTALL_PORTS = 2105464;
    public static final int TE_CMD_CODE_PAYLOAD2WXCP = 2105465;
    public static final int TE_CMD_CODE_WXCP2PAYLOAD = 2105466;
    public static final int TECMDCODE_OWSP_CREATE = 2105467;
    public static final int TECMDCODE_OWSP_DELETE = 2105468;
    public static final int TECMDCODE_OWSP_SET = 2105469;
    public static final int TECMDCODE_OWSP_QUERY_FROM_NM = 2105470;
    public static final int TECMDCODE_OWSP_QUERY = 2105471;
    public static final int TECMDCODE_OWSP_COMMAND = 2105472; //N+1保护
    public static final int TECMDCODE_GET_OWSP_SWSTATE = 2105473; //N+1保护
    public static final int TECMDCODE_COMMU_DCCEX_QUERY_PHYAVAI = 2105474;
    public static final int TECMDCODE_COMMU_DCCEX_QUERY_SOHSLOTAVAI = 2105475;
    public static final int TECMDCODE_COMMU_DCCEX_QUERY_SOHTRANS = 2105476;
    public static final int TECMDCODE_COMMU_DCCEX_ADD_SOHTRANS = 2105477;
    public static final int TECMDCODE_COMMU_DCCEX_DEL_SOHTRANS = 2105478;
    public static final int TECMDCODE_COMMU_DCCEX_SET_SOHDROP = 2105479;
    public static final int TECMDCODE_OWPG_RESOURCE = 2105480;

    public static final int TECMDCODE_ATM_CREATE_IMAGRP = 2105481;   //创建IMA组
    public static final int TECMDCODE_ATM_DELETE_IMAGRP = 2105482;   //删除IMA组
    public static final int TECMDCODE_ATM_QUERY_IMAGRP = 2105483;   //查询IMA组信息
    public static final int TECMDCODE_ATM_GET_IMAGRP = 2105484;   // 获取IMA组信息 
    public static final int TECMDCODE_ATM_RESTART_IMAGRP = 2105485;   // 重启IMA组
    public static final int TECMDCODE_ATM_MOD_IMAGRP_ATTR = 2105486;   //修改IMA组属性 

    public static final int TECMDCODE_ATM_SET_LINK_PARAM = 2105487;   // 设置链路参数 
    public static final int TECMDCODE_ATM_QUERY_LINK_PARAM = 2105488;   // 查询链路参数
    public static final int TECMDCODE_ATM_GET_LINK_PARAM = 2105489;   //获取链路参数

    public static final int TECMDCODE_ATM_QUERY_IMAGRP_STATUS = 2105490;   // 查询IMA组状态
    public static final int TECMDCODE_ATM_QUERY_LINK_STATUS = 2105491;   // 查询链路状态

    public static final int TECMDCODE_ATM_GET_VCTRUNK_LIST = 2105492;   // 获取VCTRUNK列表

    public static final int TECMDCODE_ROADM_CREATE = 2105493;
    public static final int TECMDCODE_ROADM_DELETE = 2105494;
    public static final int TECMDCODE_ROADM_GET = 2105495;
    public static final int TECMDCODE_ROADM_POWERADJUST_START = 2105496;
    public static final int TECMDCODE_ROADM_UNITLIST_GET = 2105497;
    public static final int TECMDCODE_ROADM_WAVEOTU_GET = 2105498;
    public static final int TECMDCODE_SETBITTEST                            =2105499;
    public static final int TECMDCODE_STOPBITTEST                           =2105500;
    public static final int TECMDCODE_QUERYBITTESTRESULT                    =2105501;
    public static final int TECMDCODE_GETBITTESTRESULT                      =2105502;
    public static final int TECMDCODE_REPORTBITTESTRESULT                   =2105503;
    public static final int TECMDCODE_SONET_TACC_GET_ALLTAPTACC             =2105504;//获取所有可用测试点
    public static final int TECMDCODE_SONET_TACC_QUERY_ALLTAPTACC           =2105505;//查询所有测试点信息
    public static final int TECMDCODE_SONET_TACC_SET_TAPINFO                =2105506;//设置测试点信息
    public static final int TECMDCODE_SONET_TACC_GET_AVAILTESTEDPOINT       =2105507;//获取被测端口可用的测试点
    public static final int TECMDCODE_SONET_TACC_CONN_TACC                  =2105508;//连接测试点
    public static final int TECMDCODE_SONET_TACC_DISC_TACC                  =2105509;//断开测试点
    public static final int TECMDCODE_SONET_TACC_GET_AVAILABLEMODE          =2105510;//获取测试点可用的模式
    public static final int TECMDCODE_SONET_TACC_MODIFY_TACC                =2105511;//修改测试点连接情况
    public static final int TECMDCODE_NAWDM_SET_ORDERWIRE = 2105512;
    public static final int TECMDCODE_NAWDM_QUERY_ORDERWIRE = 2105513;
    public static final int TECMDCODE_BPSPG_GET_NM = 2105514;
    public static final int TECMDCODE_BPSPG_GET_NE = 2105515;
    public static final int TECMDCODE_BPSPG_ADD = 2105516;//创建接入备份保护组
    public static final int TECMDCODE_BPSPG_DEL = 2105517;//删除接入备份保护组
    public static final int TECMDCODE_BPSPG_MODIFY = 2105518;//修改接入备份保护组
    public static final int TECMDCODE_BPSPG_SWITCH = 2105519;//倒换接入备份保护组
    public static final int TECMDCODE_ADD_VLANSWITCH = 2105520;
    public static final int TECMDCODE_SET_VLANSWITCH = 2105521;
    public static final int TECMDCODE_DEL_VLANSWITCH = 2105522;
    public static final int TECMDCODE_QUERY_VLANSWITCH = 2105523;
    public static final int TECMDCODE_GET_VLANSWITCH = 2105524;
    public static final int TECMDCODE_IP_SET_MACADDR_CONTENT = 2105525;
    public static final int TECMDCODE_IP_QUERY_MACADDR_CONTENT = 2105526;
    public static final int TECMDCODE_IP_GET_MACADDR_CONTENT = 2105527;
    public static final int TECMDCODE_BPSPG_SWI_REPORT = 2105528;
    public static final int TECMDCODE_SET_OSI_CLNS = 2105529;
    public static final int TECMDCODE_QUERY_OSI_CLNS = 2105530;
    public static final int TECMDCODE_QUERY_OSI_ROUTE = 2105531;
      //RPR
    public static final int TECMDCODE_RPR_GETCREATEVIEWRESOURCE = 2105532;
    public static final int TECMDCODE_RPR_GETPORTS = 2105533;
    public static final int TECMDCODE_RPR_GETFITTRUNKLINK = 2105534;
    public static final int TECMDCODE_RPR_CREATERING = 2105535;
    public static final int TECMDCODE_RPR_CREATERINGNTF = 2105536;
    public static final int TECMDCODE_RPR_DELETERINGNM = 2105537;
    public static final int TECMDCODE_RPR_DELETERINGNE = 2105538;
    public static final int TECMDCODE_RPR_DELETERINGNTF = 2105539;
    public static final int TECMDCODE_RPR_GETNAMELIST = 2105540;
    public static final int TECMDCODE_RPR_GETPARANE = 2105541;
    public static final int TECMDCODE_RPR_GETPARANM = 2105542;
    public static final int TECMDCODE_RPR_SETPARA = 2105543;
    public static final int TECMDCODE_RPR_PROCOTOLENABLE = 2105544;
    public static final int TECMDCODE_RPR_GETNODEDATANE = 2105545;
    public static final int TECMDCODE_RPR_GETNODEDATANM = 2105546;
    public static final int TECMDCODE_RPR_NODEPROCOTOLENABLE = 2105547;
    public static final int TECMDCODE_RPR_SETNODESWITCH = 2105548;
    public static final int TECMDCODE_RPR_GETLINKDATANE = 2105549;
    public static final int TECMDCODE_RPR_GETLINKDATANM = 2105550;
    public static final int TECMDCODE_RPR_SETLINKPARA = 2105551;
    public static final int TECMDCODE_RPR_GETECHOPARA = 2105552;
    public static final int TECMDCODE_RPR_SETECHOPARA = 2105553;
    public static final int TECMDCODE_RPR_GETECHOINFO = 2105554;
    public static final int TECMDCODE_RPR_ECHOSTART = 2105555;
    public static final int TECMDCODE_RPR_ECHOSTOP = 2105556;
    public static final int TECMDCODE_RPR_ECHORESTART = 2105557;
    public static final int TECMDCODE_RPR_GETTOPOINFO = 2105558;
    public static final int TECMDCODE_RPR_VALIDATE = 2105559;
    public static final int TECMDCODE_RPR_DELETEDISCRETE = 2105560;
    public static final int TECMDCODE_RPR_DELETEDISCRETENODE = 2105561;

    public static final int TECMDCODE_GET_MCAOFFSET = 2105562;
    public static final int TECMDCODE_SET_MCAOFFSET = 2105563;
    public static final int TECMDCODE_INIT_MCAOFFSET = 2105564;
    public static final int TECMDCODE_ATM_SET_IMA_PROTOCALMODEL = 2105565;
    public static final int TECMDCODE_ATM_QUERY_IMA_PROTOCALMODEL = 2105566;
    public static final int TECMDCODE_ATM_GET_IMA_PROTOCALMODEL = 2105567;

    //TL1
    public static final int TECMDCODE_TL1WDM_QUERYOPTPWR = 2105568;
    public static final int TECMDCODE_TL1WDM_SAVEOPTPWR = 2105569;
    public static final int TECMDCODE_RPR_ASKFORDELETE = 2105570;

    // OPP
    public static final int TECMDCODE_OPP_SETSW = 2105571;
    public static final int TECMDCODE_OPP_QUERYSW = 2105572;

    public static final int TECMDCODE_WDM_APE_SET_IBN = 2105573;        //APE设置IBN
    public static final int TECMDCODE_GET_WAVE_TRANSFORM = 2105574;         //获取波长转换
    public static final int TECMDCODE_NTFCLIENT_ACTIVENEBRD = 2105575;         //通知客户端单板激活
    public static final int TECMDCODE_NTFCLIENT_DEACTIVENEBRD = 2105576;         //通知客户端单板去激活
    public static final int TECMDCODE_WDM_PAYLOAD_GET_NXC_PROTOCOL = 2105577; //获取NXC协议
    public static final int TECMDCODE_MARCONI_SEND_ACTIVITY = 2105578;         //发送活动时的命令字
    public static final int TECMDCODE_MARCONI_CLIENT_STARTUP_FINISH = 2105579; //客户端启动完成命令字
    public static final int TECMDCODE_MARCONI_TOOLKIT_PERMISSION = 2105580;    //TOOLKIT权限命令字
    public static final int TE_ETHER_GET_SHAPING = 2105581; // 获取流量整形资源
    public static final int TE_ETHER_QUERY_SHAPING = 2105582; // 查询流量整形
    public static final int TE_ETHER_SET_SHAPING = 2105583; // 修改流量整形

    //LACP
    public static final int TECMDCODE_CREATE_LINKAGGRGROUP = 2105584;
    public static final int TECMDCODE_DELETE_LINKAGGRGROUP = 2105585;
    public static final int TECMDCODE_MODIFY_LINKAGGRGROUP = 2105586;
    public static final int TECMDCODE_GET_LINKAGGRGROUP = 2105587;
    public static final int TECMDCODE_QUERY_LINKAGGRGROUP = 2105588;
    public static final int TECMDCODE_MODIFY_PRIOFLINKAGGR = 2105589;
    public static final int TECMDCODE_GET_PRIOFLINKAGGR = 2105590;
    public static final int TECMDCODE_QUERY_PRIOFLINKAGGR = 2105591;
    public static final int TECMDCODE_QUERY_BRIEFINFOOFLINKAGGR = 2105592;
    public static final int TECMDCODE_QUERY_DETAILINFOOFLINKAGGR = 2105593;
    public static final int TECMDCODE_QUERY_DETAILINFOFORLINKAGGRPORT = 2105594;
    public static final int TECMDCODE_QUERY_MESSAGESTATICINFO = 2105595;
    public static final int TECMDCODE_CLEAR_MESSAGESTATICINFO = 2105596;
    //end
    public static final int TECMDCODE_SONET_PAYLOAD_GET_AVAILABLEPATH = 2105597;//获取可用通道
    public static final int TECMDCODE_RPR_NODEPROTOCOLCHGEDNTF  = 2105598;
    public static final int TECMDCODE_RPR_NODEIDCHGEDNTF        = 2105599;
    public static final int TECMDCODE_DEL_NM = 2105600;
    public static final int TECMDCODE_QUERY_DCC = 2105601;
    public static final int TECMDCODE_SET_DCC = 2105602;
    public static final int TECMDCODE_ADD_OLP = 2105603;
    public static final int TECMDCODE_QUERY_AVAILOLPCP = 2105604;
    // 以下为测试模块使用
    public static final int TECMDCODE_SAVE_CURRENT_STDPOW = 2105605;
    public static final int TECMDCODE_GET_POWER_FROM_NM = 2105606;
    public static final int TECMDCODE_QUERY_POWER_FROM_NE = 2105607;
	
    public static final int TECMDCODE_TL1COMMON_ADD_NEUSERS = 2105608;
    public static final int TECMDCODE_TL1COMMON_DEL_NEUSERS = 2105609;
    public static final int TECMDCODE_TL1COMMON_QUERY_NEUSERS = 2105610;
    public static final int TECMDCODE_ALC_GET_OSCPATH_NE_NA = 2105611;
    public static final int TECMDCODE_ALC_GET_OSCPATH_RESOURCE_NA = 2105613;
    public static final int TECMDCODE_ALC_CREATE_OSCPATH_NA = 2105614;
    public static final int TECMDCODE_ALC_DELETE_OSCPATH_NA = 2105615;
    public static final int TECMDCODE_ALC_QUERY_OSCPATH_NA = 2105616;
    public static final int TECMDCODE_ALC_GET_OSCPATH_NA = 2105617;
    public static final int TECMDCODE_ALC_GET_NODEH_NE_NA = 2105618;
    public static final int TECMDCODE_ALC_GET_NODE_RESOURCE_NA = 2105619;
    public static final int TECMDCODE_ALC_CREATE_NODE_NA = 2105620;
    public static final int TECMDCODE_ALC_DELETE_NODE_NA = 2105621;
    public static final int TECMDCODE_ALC_SET_NODE_NA = 2105622;
    public static final int TECMDCODE_ALC_QUERY_SHELFNODE_NA = 2105623;
    public static final int TECMDCODE_ALC_GET_SHELFNODE_NA = 2105624;
    public static final int TECMDCODE_ALC_SEARCH_CHAIN = 2105625;
    public static final int TECMDCODE_ALC_DELETE_CHAIN_FROMNE_NA = 2105626;
    public static final int TECMDCODE_ALC_DELETE_CHAIN_FROMNM_NA = 2105627;
    public static final int TECMDCODE_ALC_GET_ALLCHAIN_NA = 2105628;
    public static final int TECMDCODE_ALC_GET_CHAIN_NA = 2105629;
    public static final int TECMDCODE_ALC_QUERY_CHAINNODE_NA = 2105630;
    public static final int TECMDCODE_ALC_ADJUST_START_NA = 2105631;
    public static final int TECMDCODE_ALC_ADJUST_STOP_NA = 2105632;
    public static final int TECMDCODE_ALC_REFRESH_CHAIN_NA = 2105633;
    public static final int TECMDCODE_ALC_VERIFY_CHAIN_NA = 2105634;
    public static final int TECMDCODE_ALC_TIMER_NA = 2105635;
    public static final int TECMDCODE_ALC_REPORT_NA = 2105636;
    public static final int TECMDCODE_MARCONI_CLOSE_NE_COMMUNICATION=2105612;
    public static final int TECMDCODE_GET_FAN_SPEEDLEVEL = 2105637;
    public static final int TECMDCODE_ADD_ALC_CHAIN_TO_TIMER = 2105638;
    public static final int TECMDCODE_DEL_ALC_CHAIN_TO_TIMER = 2105639;
    public static final int TECMDCODE_GET_BINDPATH_NUM = 2105640;
    public static final int TECMDCODE_DM_ONENEBEGIN = 2105641;

    //marconi
    public static final int TECMDCODE_TL1NE_QUERY_REPORTSTATE = 2105642;
    public static final int TECMDCODE_TL1NE_SET_REPORTSTATE = 2105643;
    //end

    public static final int TECMDCODE_ADD_PORTPG = 2105644;
    public static final int TECMDCODE_DEL_PORTPG = 2105645;
    public static final int TECMDCODE_GET_PORTPG = 2105646;
    public static final int TECMDCODE_SET_PORTPGPARA = 2105647;
    public static final int TECMDCODE_SET_PORTPGSWITCH = 2105648;
    public static final int TECMDCODE_QUERY_PORTPGSTATE = 2105649;
    public static final int TECMDCODE_GET_PORTPG_AVAILABLEPORT = 2105650;
    public static final int TECMDCODE_GET_PORTPG_RELATIONALPORT = 2105651;
    public static final int TECMDCODE_GET_NODEINFO = 2105652;
 
     //OAM MP related command words
      public static final int TECMDCODE_CREATE_OAMMP                             =       2105653;
      public static final int TECMDCODE_QUERY_OAMMP                             =       2105654;
      public static final int TECMDCODE_GET_OAMMP                               =       2105655;
    public static final int TECMDCODE_SET_OAMMP                               =   2105656;
      public static final int TECMDCODE_SET_CCSTATUS                               =  2105657;
      public static final int TECMDCODE_DEL_OAMMP                              =    2105658;
    public static final int TECMDCODE_SET_LBTEST                  =   2105659;
    public static final int TECMDCODE_SET_LTTEST                  =   2105660;

      //WDM Check for any wavelength conflicts
      public static final int TECMDCODE_CHECK_WAVELENGTH_CONFLICT=            2105661;
      public static final int TECMDCODE_APE_SETRBN=            2105662;
      public static final int TECMDCODE_GET_BOARD_DETAIL_INFO =   2105663;
      
   public static final int TECMDCODE_NTFCLIENT_CREATEPORT = 2105664;
   
   public static final int TECMDCODE_NTFCLIENT_DELPORT = 2105665;
   
   public static final int TECMDCODE_GET_NECPREMARK = 2105666;
   
   public static final int TECMDCODE_NAWDM_CREATE_1VNWPG = 2105667;


}
