package com.huawei.nglct.common;

public class MacroRes {

    // 函数返回的消息码定义
    public static final int  TECMDCODE_NTF_ONERESOURCECHANGE     =      2109485;                  //上报一条资源信息
    public static final int  TECMDCODE_NTF_CREATEONE             =      2109486;                  //上报创建某一条资源信息
    public static final int  TECMDCODE_NTF_DELONE                =      2109487;                  //上报删除某一条资源信息
    public static final int  TECMDCODE_NTF_CREATESHELF           =      2109488;                  //创建一个shelf信息到在线列表
    public static final int  TECMDCODE_NTF_DELSHELF              =      2109489;                  //删除一个shelf信息到移除列表

    //物理链接模块
    public static final int  TECMDCODE_CREATE_ETHERNETCOMLINE                        =2109504;             //创建以太网（串口）链路
    public static final int  TECMDCODE_CREATE_FIBERCABLE                             =2109505;             //创建光纤链路
    public static final int  TECMDCODE_CREATE_EXTENDEDECC                            =2109506;             //创建扩展ECC链路
    public static final int  TECMDCODE_DEL_ETHERNETCOMLINE                           =2109507;             //删除以太网（串口）链路
    public static final int  TECMDCODE_DEL_FIBERCABLE                                =2109508;             //删除光纤链路
    public static final int  TECMDCODE_DEL_EXTENDEDECC                               =2109509;             //删除扩展ECC链路
    public static final int  TECMDCODE_SET_ETHERNETCOMLINEATTRIB                     =2109510;             //设置以太网链路属性
    public static final int  TECMDCODE_SET_FIBERCABLEATTRIB                          =2109511;             //设置光纤链路属性
    public static final int  TECMDCODE_SET_EXTENDEDECCATTRIB                         =2109512;             //设置扩展ECC属性
    public static final int  TECMDCODE_GET_ETHERNETLINEATTRIB                        =2109513;             //获取以太网链路属性结果上报
    public static final int  TECMDCODE_GET_FIBERCABLEATTRIB                          =2109514;             //获取光纤链路属性结果上报
    public static final int  TECMDCODE_GET_EXTENDEDECCATTRIB                         =2109515;             //获取扩展ECC属性结果上报
    public static final int  TECMDCODE_NTFCLIENT_CREATELINK                          =2109516;             //上报创建链路信息
    public static final int  TECMDCODE_NTFCLIENT_DELLINK                             =2109517;             //上报删除链路信息
    public static final int  TECMDCODE_GET_IDLELINKID                                =2109518;             //获取当前空闲linkid

    public static final int  TECMDCODE_NTFPORT_CHANGE_CHG                            =2175101;             //incline update:上报端口修改
    public static final int  TECMDCODE_MODIFY_PORT                                   =2109566;             //请求修改端口的属性
    public static final int  TECMDCODE_MODIFY_PORT_LEVER                             =2175102;             //incline update:修改端口的软件等级
    public static final int  TECMDCODE_QUERY_REPLACE_PORT                            =2109567;             //查询可替换的端口(相同端口类型)
    public static final int  TECMDCODE_QUERY_PORT_LEVER                              =2175103;             //incline update:查询端口等级关系

    public static final int  TECMDCODE_INSTALL_ALLCIRCUITPACK           =      2109568;                  //安装所有电路包
    public static final int  TECMDCODE_CREATE_CIRCUITPACK               =      2109569;                  //创建电路包
    public static final int  TECMDCODE_DEL_CIRCUITPACK                  =      2109570;                  //删除电路包
    public static final int  TECMDCODE_GET_CPINFO                       =      2109571;                  //获取电路包详细信息
    public static final int  TECMDCODE_GET_CPOBJINFO                    =      2109572;                  //获取电路包对象详细信息
    public static final int  TECMDCODE_GET_SUPPORTED_CIRCUITPACK        =      2109573;                  //获取所有设备支持的电路包信息
    public static final int  TECMDCODE_QUERY_PHYSIC_CIRCUITPACK         =      2109574;                  //查询支持的物理板信息
    public static final int  TECMDCODE_QUERY_LOGIC_CIRCUITPACK          =      2109575;                  //查询支持的逻辑板板信息
    public static final int  TECMDCODE_NTF_CREATECIRCUITPACK            =      2109576;                  //上报创建电路包信息
    public static final int  TECMDCODE_NTF_DELCIRCUITPACK               =      2109577;                  //上报删除电路包信息

    public static final int  TECMDCODE_GET_SUPPORTEDCP_CFGWIZARD           =   2109578;               //  获取当前传输设备能支持的板卡信息
    public static final int  TECMDCODE_QUERY_PHYSICCP_CFGWIZARD            =   2109579;               //  查询指定物理板卡物理规格信息
    public static final int  TECMDCODE_QUERY_LOGICCP_CFGWIZARD             =   2109580;               //  查询指定逻辑板卡物理规格信息
    public static final int  TECMDCODE_GET_DEFAULTCP_CFGWIZARD             =   2109581;               //  查询指定设备模型支持的板卡主备信息
    public static final int  TECMDCODE_NTFCLIENT_CREATECPS                 =   2109582;               //  创建单板
    public static final int  TECMDCODE_NTFCLIENT_DELCPS                    =   2109583;               //  删除单板

    public static final int  TECMDCODE_GET_NECPS                           =   2109584;               //  获取单板信息
    public static final int  TECMDCODE_GET_DWDMNE_ADDIBLECPS               =   2109585;               //  获取dwdm传输设备可添加的单板类型信息
    public static final int  TECMDCODE_GET_DWDMNECPS                       =   2109586;               //  获取dwdm传输设备单板信息
    public static final int  TECMDCODE_SET_DWDMNECPS                       =   2109587;               //  修改单板信息
    public static final int  TECMDCODE_DWDMNE_ADDCPS                       =   2109588;               //  dwdm添加单板
    public static final int  TECMDCODE_DWDMNE_DELCPS                       =   2109589;               //  dwdm删除单板
    public static final int  TECMDCODE_CHECK_DWDMNECPEXIST                 =   2109590;               //  交叉单板是否已存在
    public static final int  TECMDCODE_QUERY_LGC_PHY_INSTALLED_CP          =   2109591;               //  查询匹配的已安装的单板
    public static final int  TECMDCODE_PNP_CP                              =   2109592;               //  事务处理_pnp_CP
    public static final int  TECMDCODE_NTFCLIENT_PNP                       =   2109593;               //  主动上报pnp单板信息
    public static final int  TECMDCODE_XCBDPNP                             =   2109594;               //  交叉pnp
    public static final int  TECMDCODE_UPGRADE_XCBD                        =   2109595;               //  交叉升级

    public static final int  TECMDCODE_GET_XCBDINFO_NM                     =   2109596;               //  网管获取交叉版本信息
    public static final int  TECMDCODE_GET_XCBDINFO_NE                     =   2109597;               //  下级获取交叉版本信息
    public static final int  TECMDCODE_AUTOREPORT_XCBDREPLACESTATE         =   2109598;               //  上报交叉替换状态
    public static final int  TECMDCODE_GET_XCBD_UPGRADE_LIST               =   2109599;               //  获取交叉可升级版本信息
    public static final int  TECMDCODE_DEL_CIRCUITPACK_NM                  =   2109600;               //  删除单板
    public static final int  TECMDCODE_GET_ONECPS                          =   2109601;               //  查询单板
    public static final int  TECMDCODE_MOVE_DWDMCPS                        =   2109602;               //  移动单板
    public static final int  TECMDCODE_NTFCLIENT_MOVEDWDMCPS               =   2109603;               //  主动上报移动板卡
    public static final int  TECMDCODE_SET_DWDMNECPATTRIB                  =   2109604;               //  dwdm修改单板部分属性
    public static final int  TECMDCODE_NTFCLIENT_SETDWDMNECPATTRIB         =   2109605;               //  主动上报修改dwdm单板属性信息
    public static final int  TECMDCODE_NTFCLIENT_CREATEDWDMNECPS           =   2109606;               //  主动上报dwdm创建单板
    public static final int  TECMDCODE_NTFCLIENT_DELDWDMNECPS              =   2109607;               //  主动上报dwdm删除单板
    public static final int  TECMDCODE_NTFTOTETopo_MOVEDWDMCPS             =   2109608;               //  内部使用--上报tetopology板信息移动
    public static final int  TECMDCODE_NTFCLIENT_LOOPBACK                  =   2109609;               //  主动上报loopback信息
    public static final int  TECMDCODE_GET_NECPSANDALM                      =  2109610;                //  获取单板及其子域的告警
    public static final int  TECMDCODE_NTFCLIENT_PATHNAME                  =   2109612;               //  自上报单板对象名称修改
    public static final int  TECMDCODE_NTFCLIENT_CPOBJSTATUS               =   2109613;               //  自上报端口对象状态改变
    public static final int  TECMDCODE_CREATE_BRDTYPE                      =   2109614;               //  创建动态板卡信息
    public static final int  TECMDCODE_DELETE_BRDTYPE                      =   2109615;               //   删除动态板卡信息
    public static final int  TECMDCODE_GETALLL_DYNCBRD                      =   2109616;               //   查询所有动态板
    public static final int  TECMDCODE_GET_VNECPATTTRIB                      =   2109617;               //  查询虚拟板属性信息
    public static final int  TECMDCODE_NTFCLIENT_CREATEDYNCBRD               =   2109618;               //  上报创建动态板
    public static final int  TECMDCODE_NTFCLIENT_DELETEDYNCBRD               =   2109619;               //  上报删除动态板
    public static final int  TECMDCODE_QUERY_BOARDSTATICTICINFO              =   2109620;               //  查询静态配置信息
    public static final int  TECMDCODE_CREATE_VNEBRD                         =   2109621;               //  创建虚拟板
    public static final int  TECMDCODE_QUERY_CPUPDOWNWAVE                    =   2109622;               //  查询高速率单板升降速信息


    public static final int TECMDCODE_GET_SUPPORTED_SUBCIRCUITPACK        =      2109623;                  //获取所有设备支持的子板信息
    public static final int TECMDCODE_CREATE_SUBCIRCUITPACK               =      2109624;                  //创建子板
    public static final int TECMDCODE_DEL_SUBCIRCUITPACK                  =      2109625;                  //删除子板
    public static final int TECMDCODE_NTF_CREATESUBCIRCUITPACK            =      2109626;                  //上报创建子板信息
    public static final int TECMDCODE_NTF_DELSUBCIRCUITPACK               =      2109627;                  //上报删除子板信息

    //逻辑子网连接
    public static final int  TECMDCODE_CREATE_lOGICSYS       = 2109632;               //创建逻辑子网连接
    public static final int  TECMDCODE_DELETE_LOGICSYS       = 2109633;               //删除逻辑子网
    public static final int  TECMDCODE_GET_LOGICSYS          = 2109634;               //查询逻辑子网连接
    public static final int  TECMDCODE_GET_FREELGICSYS       = 2109635;               //查询空闲逻辑子网连接

    //保护组
    public static final int  TECMDCODE_CREATE_RINGMSP          = 2109636;               //创建环保护组
    public static final int  TECMDCODE_DELETE_RINGMSP          = 2109637;               //删除环保护组
    public static final int  TECMDCODE_GET_RINGMSP             = 2109638;               //获取环保护组
    public static final int  TECMDCODE_GET_FREERINGMSP         = 2109639;               //查询空闲环保护组
    public static final int  TECMDCODE_SET_RINGMSPPARA         = 2109640;               //设置环保护组参数
    public static final int  TECMDCODE_SET_RINGMSPSW           = 2109641;               //设置环保护组倒换
    public static final int  TECMDCODE_QUERY_RINGMSPSTATE      = 2109642;               //查询环保护组状态
    public static final int  TECMDCODE_DEAL_RINGMSPPROTOCOL    = 2109643;               //处理环保护组协议包

    public static final int  TECMDCODE_CREATE_LINEMSP          = 2109644;               //创建线路保护
    public static final int  TECMDCODE_DELETE_LINEMSP          = 2109645;               //删除线路保护
    public static final int  TECMDCODE_GET_LINEMSP             = 2109646;               //获取线路保护
    public static final int  TECMDCODE_GET_FREELINEMSP         = 2109647;               //查询空闲线路保护
    public static final int  TECMDCODE_SET_LINEMSPPARA         = 2109648;               //设置线路保护参数
    public static final int  TECMDCODE_SET_LINEMSPSW           = 2109649;               //设置线路保护倒换
    public static final int  TECMDCODE_QUERY_LINEMSPSTATE      = 2109650;               //查询线路保护状态
	public static final int  TECMDCODE_DEAL_LINEMSPPROTOCOL    = 2109651;               //处理线路保护协议包

	public static final int  TECMDCODE_MODIFY_LOGICSYSNAME    = 2109652;               //修改逻辑子网名称

	public static final int TECMDCODE_GET_LOPALMMON		=2109653;//获取LOP告警监视

	public static final int TECMDCODE_SET_LOPALMMON		=2109654;//设置LOP告警监视

	/********************************* DM使用-->start *********************************/
	
	public static final int TECMDCODE_DM_CONFIGMANAGEMENT = 	2109697;
	public static final int TECMDCODE_DM_CANCEL	= 				2109700;
    public static final int TECMDCODE_DM_UPDATEGUID_LOG	= 		2109701;
    public static final int TECMDCODE_DM_GAUGENOTIFY	= 		2109702;
    public static final int TECMDCODE_DM_ONENEFINISHEDNOTIFY	=2109703;

    public static final int TECMDCODE_DM_CREATWORKPROCESS	= 	2109704;           //创建数据同步进程
    public static final int TECMDCODE_INITNEDATA             =  2109705;           //初始化NE数据同步
    public static final int TECMDCODE_INITNMDATA             =  2109706;           //初始化NM数据同步
    public static final int TECMDCODE_COPYNEDATA             =  2109710;           //端对端操作cm数据
    public static final int TECMDCODE_SET_ROME_PARACONFIG     =  2109711;           //ROME:下载参数配置文件
    public static final int TECMDCODE_GET_ROME_PARACONFIG     =  2109712;           //ROME:上传参数配置文件

    /********************************* DM使用-->end *********************************/

    public static final int TE_CFG_SC_CMD_BASE      	   =  2109760;

    public static final int TECMDCODE_SC_GAUGENOTIFY       = (TE_CFG_SC_CMD_BASE + 0x4);
    public static final int TECMDCODE_SC_SCRIPTEXPORT      = (TE_CFG_SC_CMD_BASE + 0x7);
    public static final int TECMDCODE_SC_FILEOPERATION     = (TE_CFG_SC_CMD_BASE + 0x8);
    public static final int TECMDCODE_SC_CANCEL            = (TE_CFG_SC_CMD_BASE + 0x9);

    public static final int TECMDCODE_SC_SETCONFIGITEM     = (TE_CFG_SC_CMD_BASE + 0xA);
    public static final int TECMDCODE_SC_SCRIPTIMPORT      = (TE_CFG_SC_CMD_BASE + 0xB);
    public static final int TECMDCODE_SC_SCRIPT_CANCELOPERATION= (TE_CFG_SC_CMD_BASE + 0xC);
    public static final int TECMDCODE_SC_SCRIPT_UPGRADE    =(TE_CFG_SC_CMD_BASE + 0xD);

    public static final int TECMDCODE_SC_SCHEDULE_SCRIPTEXPORT     = (TE_CFG_SC_CMD_BASE + 0xE);
    public static final int TECMDCODE_GET_AVAILABLE_BOARD_MODE     = (TE_CFG_SC_CMD_BASE + 0xF);
    public static final int TECMDCODE_SET_BOARD_MODE =   (TE_CFG_SC_CMD_BASE + 0x10);
    public static final int TECMDCODE_GET_AVAILABLE_REPLACE_PORTS     = (TE_CFG_SC_CMD_BASE + 0x11);
    public static final int TECMDCODE_SET_PORT_TYPE =   (TE_CFG_SC_CMD_BASE + 0x12);

    public static final int TECMDCODE_QUERY_CPSTATE     = (TE_CFG_SC_CMD_BASE + 0x13);

    //串标调节
    public static final int TECMDCODE_APE_CREATE                        = 2109953;
    public static final int TECMDCODE_APE_DELETE                        = 2109954;
    public static final int TECMDCODE_APE_GET                           = 2109955;
    public static final int TECMDCODE_APE_QUERY                         = 2109956;


    public static final int TECMDCODE_APE_MODIFY                        = 2109957;
    public static final int TECMDCODE_APE_START                         = 2109958;
    public static final int TECMDCODE_APE_STOP                          = 2109959;
    public static final int TECMDCODE_APE_SAVE                          = 2109960;

    public static final int TECMDCODE_APE_IMPORT                        = 2109961;
    public static final int TECMDCODE_APE_WAVEENABLE                    = 2109962;
    public static final int TECMDCODE_APE_FIRM                          = 2109963;
    public static final int TECMDCODE_APE_SETSTD                        = 2109964;

    public static final int TECMDCODE_APE_WAVEFRESH                     = 2109965;
    public static final int TECMDCODE_APE_UNBALANCE                     = 2109966;
    public static final int TECMDCODE_APE_ADDDUOP_WAVE                  = 2109967;
    public static final int TECMDCODE_APE_ADJUST_FINISH                 = 2109968;
    public static final int TECMDCODE_APE_ADJUST_FAIL                   = 2109969;
    public static final int TECMDCODE_QUERYOUTMETHODFORKEEPMODE         = 2109970;
    public static final int TECMDCODE_SETOUTMETHODFORKEEPMODE           = 2109971;
    public static final int TECMDCODE_QUERYNMOUTMETHODFORKEEPMODE       = 2109972;


    public static final int TE_CFG_GET_ALLNEDATA_RPT              = 2113025;                             //批量获取多个网元数据
    public static final int TE_CFG_GET_NEBOARDDATA                = 2113026;


	public static final int TECMDCODE_ALC_W32SEARCHCHAIN        	                    =2113185;                //("搜索W32链");
	public static final int TECMDCODE_ALC_DELETECHAIN             	                    =2113186;                //("删除ALC链");
	public static final int TECMDCODE_ALC_VERIFYCHAIN                                   =2113187;                //("获取NE下所有需要自动调节的三级节点信息");
	public static final int TECMDCODE_ALC_W32GETCHAIN                                   =2113188;                //("获取ALC链");
	public static final int TECMDCODE_ALC_ADJUSTCHAIN                                   =2113189;               //("校准链");
	public static final int TECMDCODE_ALC_W32ADDNODE                                   =2113190;                //("W32增加ALC节点");
	public static final int TECMDCODE_ALC_DELETENODE                                =2113191;                //("删除ALC节点");
	public static final int TECMDCODE_ALC_W32SETNODE                                 =2113192;                //("设置ALC节点");
	public static final int TECMDCODE_ALC_W32GETNODE                                 =2113193;                //("获取ALC节点");
	public static final int TECMDCODE_ALC_W32GETNENODE                                 =2113194;                //("获取ALC节点");
	public static final int TECMDCODE_ALC_W32GETALCWBASTDPOWER                                 =2113195;                //("获取ALC基准功率");
	public static final int TECMDCODE_ALC_W32SETALCWBASTDPOWER                                 =2113196;                //("设置ALC基准功率");
	public static final int TECMDCODE_ALC_REFRESHW32ALCSTATE                                 =2113197;                //("刷新ALC状态");
	public static final int TECMDCODE_ALC_CLEARABNORMALMARK                                 =2113198;                //("清除某一条链经过的所有光口的异常标志");
	public static final int TECMDCODE_ALC_FINISH                                      =2113199;                //("W32初始标定结束");
	public static final int TECMDCODE_ALC_POWER = 2113200;//单板功率设置
	public static final int TECMDCODE_ALC_END = 2113201;//标定结束
	public static final int TECMDCODE_ALC_START = 2113202;//标定开始
	public static final int TECMDCODE_ALC_ADJUST = 2113203;//调节开始
	public static final int TECMDCODE_ALC_EVENT = 2113204;//调节结束
	public static final int TECMDCODE_ALC_W32ADJUST_STOP = 2113205;	                //("自动调节停止");
	public static final int TECMDCODE_ALC_W32ADJUST_START = 2113206;     	            //("自动调节开始");
	public static final int TECMDCODE_ALC_NTF_REFRESHW32ALCSTATE = 2113207;             //("TECMDCODE_ALC_REFRESHW32ALCSTATE函数新增的刷新接口");



	public static final int TECMDCODE_ALC_1600G_CREATEOSCPATH       =2113217;        //("创建OSC信道");
	public static final int TECMDCODE_ALC_1600G_DELETEOSCPATH       =2113218;        //("删除OSC信道");
	public static final int TECMDCODE_ALC_1600G_QUERYOSCPATH        =2113219;        //("查询OSC信道");
	public static final int TECMDCODE_ALC_1600G_SEARCHCHAIN         =2113220;  	    //("搜索1600G通道");
	public static final int TECMDCODE_ALC_1600G_DELETECHAIN         =2113221;        //("删除1600G通道");
	public static final int TECMDCODE_ALC_1600G_GETALLCHAIN         =2113222;        //("获取NM下某类型的所有通道信息");
	public static final int TECMDCODE_ALC_1600G_CREATENODE          =2113223;        //("添加1600G节点");
	public static final int TECMDCODE_ALC_1600G_DELETENODE          =2113224;        //("删除1600G节点");
	public static final int TECMDCODE_ALC_1600G_QUERYNODE           =2113225;        //("查询设备单板节点信息");
	public static final int TECMDCODE_ALC_1600G_QUERYSHELFNODE      =2113226;        //("查询设备所有节点信息");
	public static final int TECMDCODE_ALC_1600G_GETSTDPWROFFSET     =2113227;        //("获取标称功率偏移");
	public static final int TECMDCODE_ALC_1600G_SETSTDPWROFFSET     =2113228;        //("设置标称功率偏移");
	public static final int TECMDCODE_ALC_1600G_ADJUST_STOP         =2113229;  	    //("1600G通道停止调节");
	public static final int TECMDCODE_ALC_1600G_ADJUST_START        =2113230;   	    //("1600G通道开始调节");
	public static final int TECMDCODE_ALC_1600G_VERIFYCHAIN         =2113231;  	    //("校准链");
	public static final int TECMDCODE_ALC_1600G_REFRESHCHAIN        =2113232;        //("ND刷新OSC链路不参与调节原因");
	public static final int TECMDCODE_ALC_1600G_NTF_REFRESHSTATE    =2113233;        //("ND上报通道和节点的调节状态");
    public static final int TECMDCODE_ALC_1600G_MODIFYNODE          =2113234;        //("修改ALC通道");
    public static final int TECMDCODE_ALC_1600G_EVENT               =2113235;	        //("链路事件");

    public static final int TECMDCODE_DETECTLINK_CREATE_LINK                     =2113248;        //("创建单模链路");
    public static final int TECMDCODE_DETECTLINK_CREATE_LINK_GROUP               =2113249;        //("创建组链路");
    public static final int TECMDCODE_DETECTLINK_MODIFY_LINK                     =2113250;        //("修改单模链路");
    public static final int TECMDCODE_DETECTLINK_MODIFY_LINK_GROUP               =2113251;        //("修改组链路");
    public static final int TECMDCODE_DETECTLINK_DELETE_LINK                     =2113252;        //("删除链路");
    public static final int TECMDCODE_DETECTLINK_DELETE_LINK_GROUP               =2113253;        //("删除链路组");
    public static final int TECMDCODE_DETECTLINK_QUERY_LINK_NM                   =2113254;        //("NM查询链路");
    public static final int TECMDCODE_DETECTLINK_QUERY_STATUS                    =2113255;        //("查询链路光衰减值");
    public static final int TECMDCODE_DETECTLINK_SET_ADJUST_UNIT_ATTENUATION     =2113256;        //("设置单位可调衰减器");
    public static final int TECMDCODE_DETECTLINK_SET_LINK_TIMER                  =2113257;        //("在网元修改链路定时检测标志");
    public static final int TECMDCODE_DETECTLINK_SET_TIMER_PERIOD                =2113258;        //("在网管设置定时检测周期");
    public static final int TECMDCODE_DETECTLINK_GET_TIMER_PERIOD                =2113259;        //("在网管查询定时检测周期");
    public static final int TECMDCODE_DETECTLINKAUTO_QUERY_STATUS                =2113260;        //("查询链路光衰减值自动化标志");

    public static final int TECMDCODE_NG_ALC_CREATENODE                 =2113262;
    public static final int TECMDCODE_NG_ALC_DELETENODE                 =2113263;
    public static final int TECMDCODE_NG_ALC_QUERYSHELFNODE             =2113264;
    public static final int TECMDCODE_NG_ALC_MODIFYNODE                 =2113265;
    public static final int TECMDCODE_NG_ALC_QUERYNODE                 =2113266;
    public static final int TECMDCODE_NG_ALC_GETALLCHAIN                =2113267;
    public static final int TECMDCODE_NG_ALC_SEARCHCHAIN                =2113268;
    public static final int TECMDCODE_NG_ALC_DELETECHAIN                =2113269;
    public static final int TECMDCODE_NG_ALC_ADJUST_START               =2113270;
    public static final int TECMDCODE_NG_ALC_ADJUST_STOP                =2113271;
    public static final int TECMDCODE_NG_ALC_VERIFYCHAIN                =2113272;
    public static final int TECMDCODE_NG_ALC_QUERYCHAIN                 =2113273;
    public static final int TECMDCODE_NG_ALC_EVENT                        =2113274;	                  //("链路事件");
    public static final int TECMDCODE_NG_ALC_NTF_REFRESHSTATE              =2113275;	               //("SND上报通道和节点的调节状态");

    public static final int TECMDCODE_GET_STATICDATA     =2113281;     //("获取网元静态数据");
    public static final int TECMDCODE_LOAD_ALL_STATE     =2113282;     //("获取网元所有的数据加载状态");
    public static final int TECMDCODE_GETFILELIST        =2113283;     //("获取导出的文件列表");
    public static final int TECMDCODE_NECFGEXPORT        =2113284;     //("导出NE配置信息文件") ;
    public static final int TECMDCODE_NECFGIMPORT        =2113285;     //("导入NE配置信息文件");
    public static final int TECMDCODE_PORTNAMEEXPORT     =2113286;     //("导出端口名称信息");
    public static final int TECMDCODE_PORTNAMEIMPORT     =2113287;     //("导入端口名称信息");
    public static final int TECMDCODE_NETWORKCFGEXPORT   =2113288;     //("导出组网配置信息");
    public static final int TECMDCODE_NETWORKCFGIMPORT   =2113289;     //("导入组网配置信息");
    public static final int TECMDCODE_NETWORKINFOEXPORT  =2113290;     //("导出组网信息");
    public static final int TECMDCODE_QUIT_TESTMODE      =2113291;     //("退出测试模式");
    public static final int TECMDCODE_GETWDMSHFRESOURCE      =2113292;     //("获取背板资源信息");

    public static final int TECMDCODE_GET_SLOTMODE   =2113293;  //获取槽位模式(专用/通用)
    public static final int TECMDCODE_TIMESOLT_AVAIlABLEPORT       =2113294;  //查询可用端口号
    public static final int TECMDCODE_TIMESOLT_CREATE              =2113295;  //创建端口时分时隙规划
    public static final int TECMDCODE_TIMESOLT_DELETE              =2113296;  //删除端口时分时隙规划
    public static final int TECMDCODE_TIMESOLT_MODIFY              =2113297; //修改端口时分时隙规划
    public static final int TECMDCODE_TIMESOLT_QUERY               =2113298;  //查询 单个端口时分时隙规划信息
    public static final int TECMDCODE_TIMESOLT_GET                 =2113299;  //查询所有端口时分时隙规划信息
    public static final int TECMDCODE_TIMESOLT_ACTIVE              =2113300;//  激活
    public static final int TECMDCODE_TIMESOLT_NO_ACTIVE              =2113301;//  下线

    public static final int TECMDCODE_QUERY_CIRCUITFEE_SAVE_INFO   = (TE_CFG_SC_CMD_BASE + 0xE60);
    public static final int TECMDCODE_CIRCUITFEE_PROCESS_REPORT    = (TE_CFG_SC_CMD_BASE + 0xE61);
    public static final int TECMDCODE_CIRCUITFEE_DATA_EXPORT       = (TE_CFG_SC_CMD_BASE + 0xE62);
    public static final int TECMDCODE_CIRCUIT_STATUS_NOTIFY        = (TE_CFG_SC_CMD_BASE + 0xE63);
    public static final int TECMDCODE_SEND_1P1_PREPARE_GET         = (TE_CFG_SC_CMD_BASE + 0xE64);
    public static final int TECMDCODE_SEND_1P1_STATE_CHANGE        = (TE_CFG_SC_CMD_BASE + 0xE65);

    //光纤管理
    public static final int TECMDCODE_NF_CREATEFIBER                   =(TE_CFG_SC_CMD_BASE + 0xEC0); //创建光纤连接
    public static final int TECMDCODE_NF_DELETEFIBER                   =(TE_CFG_SC_CMD_BASE + 0xEC1); //删除光纤连接
    public static final int TECMDCODE_NF_FILTERFIBER                   =(TE_CFG_SC_CMD_BASE + 0xEC2); //过滤光纤连接
    public static final int TECMDCODE_NF_CHANGEFIBER                   =(TE_CFG_SC_CMD_BASE + 0xEC3);
    public static final int TECMDCODE_NF_GETALLFIBER                   =(TE_CFG_SC_CMD_BASE + 0xEC4);
    public static final int TECMDCODE_NF_CREATEJUMPER                  =(TE_CFG_SC_CMD_BASE + 0xEC5);
    public static final int TECMDCODE_NF_DELETEJUMPER                  =(TE_CFG_SC_CMD_BASE + 0xEC6);
    public static final int TECMDCODE_NF_CHANGEJUMPER                  =(TE_CFG_SC_CMD_BASE + 0xEC7);
    public static final int TECMDCODE_NF_GETJUMPERBYFIBER              =(TE_CFG_SC_CMD_BASE + 0xEC8);
    public static final int TECMDCODE_NF_GET_FIBEROTHEREND             =(TE_CFG_SC_CMD_BASE + 0xEC9);
    public static final int TECMDCODE_NF_GET_FIBERPORT                 =(TE_CFG_SC_CMD_BASE + 0xECa);
    public static final int TECMDCODE_NF_NOTIFY_CREATE_FIBER           =(TE_CFG_SC_CMD_BASE + 0xECb); //纤缆创建
    public static final int TECMDCODE_NF_NOTIFY_DELETE_FIBER           =(TE_CFG_SC_CMD_BASE + 0xECc); //纤缆删除
    public static final int TECMDCODE_NF_NOTIFY_CHANGE_FIBER           =(TE_CFG_SC_CMD_BASE + 0xECd); //纤缆改变
    public static final int TECMDCODE_NF_NOTIFY_CREATE_JUMPER          =(TE_CFG_SC_CMD_BASE + 0xECe); //尾纤创建
    public static final int TECMDCODE_NF_NOTIFY_CHANGE_JUMPER          =(TE_CFG_SC_CMD_BASE + 0xECf); //尾纤改变
    public static final int TECMDCODE_NF_NOTIFY_DELETE_JUMPER          =(TE_CFG_SC_CMD_BASE + 0xED0); //尾纤删除

}
