package com.huawei.nglct.common;

public class MacroRes
{
    /**
     * 网络TE资源管理命令字
     */
    public final static int NMSCMDCODE_NET_DELETE_DEACTIVE_TRAIL        = 0x00280095; // 2621589;
    public final static int NMSCMDCODE_NET_CREATE_EXPLICT_TRAIL         = 0x00280096; // 2621590;
    public final static int NMSCMDCODE_NET_MODIFY_TRAIL                 = 0x00280097; // 2621591;
    public final static int NMSCMDCODE_NET_WDMTRAIL_BTNAME_TO_ID        = 0x00280098; // 2621592;
    public final static int NMSCMDCODE_NET_WDMTRAIL_ID_TO_BTNAME        = 0x00280099; // 2621593;
    public final static int TE_Q_CMD_GET_ALL_STATIC_XC_LIMIT            = 0x0028009a; // 2621594;
    public final static int TE_Q_CMD_GET_OBJECT_CURRECT_ALARM_LEVEL     = 0x0028009b; // 2621595;
    public final static int TEQCMD_GET_NE_DOMAIN                        = 0x0028009c; // 2621596;
    public final static int TEQCMD_GET_TELINK                           = 0x0028009d; // 2621597;
    public final static int TEQCMD_GET_LSP_ROUTE                        = 0x0028009e; // 2621598;
    public final static int TEQCMD_GET_ALL_LSP                          = 0x0028009f; // 2621599;
    public final static int TEQCMD_GET_LSP_DETAILINFO                   = 0x002800a0; 
    public final static int TEQCMD_GET_RELALSP                          = 0x002800a1; 
    public final static int TEQCMD_GET_LSP_BY_PORT                      = 0x002800a2; 
    public final static int TEQCMD_CHECK_PORT_OCCUPIED_BY_LSP          = 0x002800a3; 
    public final static int TEQCMD_GET_PASSED_TP_OF_LSP                 = 0x002800a4; 
    public final static int TEQCMD_GET_TIMESLOT_MAP_BY_ALLLSP           = 0x002800a5; 
    public final static int TEQCMD_CREATE_LSP                           = 0x002800a6; 
    public final static int TEQCMD_DELETE_LSP                           = 0x002800a7; 
    public final static int TEQCMD_UPGRADE_LSP                          = 0x002800a8; 
    public final static int TEQCMD_DEGRADE_LSP                          = 0x002800a9; 
    public final static int TEQCMD_ACTIVATE_LSP                         = 0x002800aa; 
    public final static int TEQCMD_DEACTIVATE_LSP                       = 0x002800ab; 
    public final static int TEQCMD_SET_BELONG_TRAIL_OF_LSP              = 0x002800ac; 
    public final static int TEQCMD_CLEAR_BELONG_TRAIL_OF_ALLLSP         = 0x002800ad; 
    public final static int TEQCMD_SET_RELALSP                          = 0x002800ae; 
    public final static int TEQCMD_CLEAR_RELALSP                        = 0x002800af; 
    public final static int TE_RELIEVENT_FALSP_SRC_SNK_CHANGED          = 0x002800b0; 

    public final static int TECMDCODE_SC_SCRIPTEXPORT_FORWARD           = 0x002800b1; 
    public final static int TECMDCODE_SC_SCRIPTIMPORT_FORWARD           = 0x002800b2; 

    public final static int TE_Q_CMD_CLEAR_PG_SQUELCH                   = 0x002800b3; 
    public final static int TE_Q_CMD_DELETE_PG_SQUELCH                  = 0x002800b4; 
    public final static int TE_Q_CMD_SET_PROAPS_STATE                   = 0x002800b5; 
    public final static int TE_Q_CMD_GET_NE_SUPPORT_MSPFUN              = 0x002800b6; 
    public final static int TE_Q_CMD_QUERY_WDM_XC                       = 0x002800b7; 
    public final static int NMSCMDCODE_INVENTORY_GETALLFIBER_FOR_CORBA  = 0x002800b8; 
    public final static int TE_Q_CMD_GET_PFM_BS_EVENT                   = 0x002800b9; 
    public final static int TE_Q_CMD_QUERY_SDH_SNC_ATTRIB               = 0x002800ba; 
    public final static int TE_Q_CMD_CREATE_VIRTUAL_LOGICS              = 0x002800bb; 
    public final static int TE_Q_CMD_DELETE_VIRTUAL_LOGICS              = 0x002800bc; 
    public final static int TECMDCODE_OTN_GETTRAILIDBYONEID             = 0x002800bd; 

    public final static int TE_Q_NTF_CMD_SNCTP_PROTECTGROUP_CREATE      = 0x002800be; 
    public final static int TE_Q_NTF_CMD_SNCTP_PROTECTGROUP_DELETE      = 0x002800bf; 
    public final static int TE_Q_NTF_CMD_WORKMODE_ATTR_CHANGE           = 0x002800c0; 
    public final static int TE_Q_NTF_PORT_INFO_CHANGE                   = 0x002800c1; 
    public final static int TE_Q_NTF_PBRSTEST_PERCENT_CHANGE            = 0x002800c2; 
    public final static int TE_Q_NTF_TS_CREATE                          = 0x002800c3; 
    public final static int TE_Q_NTF_TS_DELETE                          = 0x002800c4; 
    public final static int TE_Q_NTF_ODUKSPRING_CREATE                  = 0x002800c5; 
    public final static int TE_Q_NTF_ODUKSPRING_DELETE                  = 0x002800c6; 
    public final static int TE_Q_NTF_OTNXC_SLOT_LIMIT                   = 0x002800c7; 
    public final static int TE_Q_NTF_OTNXC_LEVEL_LIMIT                  = 0x002800c8; 
    public final static int TE_Q_NTF_NM_CHG                             = 0x002800c9; 
    public final static int TE_Q_NTF_OTNPORT_CHANGE                     = 0x002800ca; 
    public final static int TE_RELIEVENT_SDH_XCLIMIT_CHANGE_INCREMENT   = 0x002800cb; 
    public final static int TE_Q_NTF_SDH_XC_CHANGE                      = 0x002800cc; 
    public final static int TE_Q_NTF_SDH_DEV_PG_CREATE                  = 0x002800cd; 
    public final static int TE_Q_NTF_SDH_DEV_PG_DELETE                  = 0x002800ce; 
    public final static int TE_Q_NTF_SDH_DEV_PG_CHANGE                  = 0x002800cf; 
    public final static int TE_RELIEVENT_SDH_VIRTUAL_PROTECTGROUP_CREATE = 0x002800d0; 
    public final static int TE_RELIEVENT_SDH_VIRTUAL_PROTECTGROUP_DELETE = 0x002800d1; 
    public final static int TEEVNET_WDMSNCCREATE_NOTIFY                 = 0x002800d2; 
    public final static int TEEVNET_WDMSNCDEL_NOTIFY                    = 0x002800d3; 
    public final static int TEEVNET_WDMSNCATTRIBUTECHG_NOTIFY           = 0x002800d4; 
    public final static int TEEVNET_WDMSNCROUTEATTRIBUTECHG_NOTIFY      = 0x002800d5; 
    public final static int TEEVNET_SNCPSWITCH_NOTIFY                   = 0x002800d6; 
    public final static int TE_RELIEVENT_XC_LOCK                        = 0x002800d7; 

    /**
     * 网络TE资源管理命令字
     */
    public final static int TE_Q_CMD_DOWNLOAD_SDH_BOARD                 = 0x002800d8; 
    public final static int TE_Q_CMD_COPY_SDH_BOARD                     = 0x002800d9; 
    public final static int TE_Q_CMD_GET_SUPPORT_EXPAND_BDTYPE          = 0x002800da; 
    public final static int TE_Q_CMD_REPLACE_BOARD                      = 0x002800db; 

    /**
     * 交叉连接及多层子网命令字
     */
    public final static int TE_Q_CMD_ACTIVATE_XC_FOR_CROBA              = 0x002800dc; 
    public final static int TE_Q_CMD_DELETE_XC_FOR_CROBA                = 0x002800dd; 
    public final static int TE_Q_CMD_BIND_OR_UNBIND_XC                  = 0x002800de; 
    public final static int TE_Q_CMD_GET_BIND_OR_UNBIND_XC              = 0x002800df; 
    public final static int TE_Q_CMD_COMPLETE_XC                        = 0x002800e0; 
    public final static int TE_Q_CMD_GET_MULTILAYERSUBNET               = 0x002800e1; 
    public final static int TE_Q_CMD_SET_MULTILAYERSUBNET               = 0x002800e2; 

    /**
     * ETH网络资源管理
     */
    public final static int TE_Q_CMD_ETH_GET_ALLPORTINDEX               = 0x002800e3; 
    public final static int TE_Q_CMD_ETH_GET_ALLVBID                    = 0x002800e4; 
    public final static int TE_Q_CMD_ETH_GET_ALLVLANID                  = 0x002800e5; 
    public final static int TE_Q_CMD_ETH_ADD_VLANFWPORT                 = 0x002800e6; 
    public final static int TE_Q_CMD_ETH_DEL_VLANFWPORT                 = 0x002800e7; 
    public final static int TE_Q_CMD_ETH_GET_XCINFO                     = 0x002800e8; 
    public final static int TE_Q_CMD_ETH_GET_ALLLAG                     = 0x002800e9; 
    public final static int TE_Q_CMD_ETH_GET_LAG                        = 0x002800ea; 
    public final static int TE_Q_CMD_ETH_SET_LAG                        = 0x002800eb; 
    public final static int TE_Q_CMD_ETH_DEL_LAG                        = 0x002800ec; 
    public final static int TE_Q_CMD_ETH_CREATE_LAG                     = 0x002800ed; 
    public final static int TE_Q_CMD_ETH_GET_LAGPORT                    = 0x002800ee; 
    public final static int TE_Q_CMD_ETH_GET_ALLOAM                     = 0x002800ef; 
    public final static int TE_Q_CMD_ETH_SET_OAM                        = 0x002800f0; 
    public final static int TE_Q_CMD_ETH_PERFORM_OAMLT                  = 0x002800f1; 
    public final static int TE_Q_CMD_ETH_PERFORM_OAMLB                  = 0x002800f2; 
    public final static int TE_Q_CMD_ETH_GET_ALLFLOW                    = 0x002800f3; 
    public final static int TE_Q_CMD_ETH_GET_FLOW                       = 0x002800f4; 
    public final static int TE_Q_CMD_ETH_SET_FLOW                       = 0x002800f5; 
    public final static int TE_Q_CMD_ETH_DEL_FLOW                       = 0x002800f6; 
    public final static int TE_Q_CMD_ETH_CREATE_FLOW                    = 0x002800f7; 
    public final static int TE_Q_CMD_ETH_GET_ALLCAR                     = 0x002800f8; 
    public final static int TE_Q_CMD_ETH_GET_CAR                        = 0x002800f9; 
    public final static int TE_Q_CMD_ETH_SET_CAR                        = 0x002800fa; 
    public final static int TE_Q_CMD_ETH_DEL_CAR                        = 0x002800fb; 
    public final static int TE_Q_CMD_ETH_CREATE_CAR                     = 0x002800fc; 
    public final static int TE_Q_CMD_ETH_GET_ALLCOS                     = 0x002800fd; 
    public final static int TE_Q_CMD_ETH_GET_COS                        = 0x002800fe; 
    public final static int TE_Q_CMD_ETH_SET_COS                        = 0x002800ff; 
    public final static int TE_Q_CMD_ETH_DEL_COS                        = 0x00280100; 
    public final static int TE_Q_CMD_ETH_CREATE_COS                     = 0x00280101; 
    public final static int TE_Q_CMD_ETH_GET_PORTSHAPING                = 0x00280102; 
    public final static int TE_Q_CMD_ETH_SET_PORTSHAPING                = 0x00280103; 
    public final static int TE_Q_CMD_ETH_GET_ISSUPPORT_RPRECHOCHANNEL   = 0x00280104; 
    public final static int TE_Q_CMD_ETH_GET_ISSUPPORT_RPRBINDING       = 0x00280105; 
    public final static int TE_Q_CMD_ETH_GET_ISSUPPORT_RPRRING          = 0x00280106; 
    public final static int TE_Q_CMD_ETH_SET_RPRNODEID                  = 0x00280107; 
    public final static int TE_Q_CMD_ETH_SET_RPRNODENAME                = 0x00280108; 
    public final static int TE_Q_CMD_ETH_SET_RPRPROTECTPARA             = 0x00280109; 
    public final static int TE_Q_CMD_ETH_SET_RPRPROTOCOLENABLE          = 0x0028010a; 
    public final static int TE_Q_CMD_ETH_SET_RPRNODEBIND                = 0x0028010b; 
    public final static int TE_Q_CMD_ETH_GET_RPRPROTECTPARA             = 0x0028010c; 
    public final static int TE_Q_CMD_ETH_GET_RPRNODEPARA                = 0x0028010d; 
    public final static int TE_Q_CMD_ETH_GET_RPRNODEINFO                = 0x0028010e; 
    public final static int TE_Q_CMD_ETH_EXEC_RPRSW                     = 0x0028010f; 
    public final static int TE_Q_CMD_ETH_GET_RPRBINDWIDTH               = 0x00280110; 
    public final static int TE_Q_CMD_ETH_SET_RPRBINDWIDTH               = 0x00280111; 
    public final static int TE_Q_CMD_ETH_SET_RPRLINKPARA                = 0x00280112; 
    public final static int TE_Q_CMD_ETH_GET_RPRLINKPARA                = 0x00280113; 
    public final static int TE_Q_CMD_ETH_SET_RPRECHOCHANNELPARA         = 0x00280114; 
    public final static int TE_Q_CMD_ETH_GET_RPRECHOCHANNELPARA         = 0x00280115; 
    public final static int TE_Q_CMD_ETH_SET_RPRECHOCHANNELACTION       = 0x00280116; 
    public final static int TE_Q_CMD_ETH_GET_RPRECHOCHANNELINFO         = 0x00280117; 
    public final static int TE_Q_CMD_ETH_GET_RPRTOPOINFO                = 0x00280118; 

    public final static int TE_Q_NTF_ETH_ADD_VB                         = 0x00280119; 
    public final static int TE_Q_NTF_ETH_ACT_VB                         = 0x0028011a; 
    public final static int TE_Q_NTF_ETH_DEL_VB                         = 0x0028011b; 
    public final static int TE_Q_NTF_ETH_CHG_VB                         = 0x0028011c; 
    public final static int TE_Q_NTF_ETH_ACT_TRUNKBIND                  = 0x0028011d; 
    public final static int TE_Q_NTF_ETH_CHG_TRUNKBIND                  = 0x0028011e; 
    public final static int TE_Q_NTF_ETH_CHG_ETHERPORTATTR              = 0x0028011f; 
    public final static int TE_Q_NTF_ETH_ADD_DEL_VLAN                   = 0x00280120; 
    public final static int TE_Q_NTF_ETH_CHG_VLAN_FORWARDPORT           = 0x00280121; 
    public final static int TE_Q_NTF_ETH_ACTIVE_VLAN                    = 0x00280122; 
    public final static int TE_Q_NTF_ETH_ADD_XC                         = 0x00280123; 
    public final static int TE_Q_NTF_ETH_DEL_XC                         = 0x00280124; 
    public final static int TE_Q_NTF_ETH_ACT_XC                         = 0x00280125; 
    public final static int TE_Q_NTF_ETH_CREATE_LAG                     = 0x00280126; 
    public final static int TE_Q_NTF_ETH_DEL_LAG                        = 0x00280127; 
    public final static int TE_Q_NTF_ETH_CHG_LAG                        = 0x00280128; 
    public final static int TE_Q_NTF_ETH_QOS_FLOW_CREATE                = 0x00280129; 
    public final static int TE_Q_NTF_ETH_QOS_FLOW_DELETE                = 0x0028012a; 
    public final static int TE_Q_NTF_ETH_QOS_FLOW_CHG                   = 0x0028012b; 
    public final static int TE_Q_NTF_ETH_QOS_CAR_CREATE                 = 0x0028012c; 
    public final static int TE_Q_NTF_ETH_QOS_CAR_DELETE                 = 0x0028012d; 
    public final static int TE_Q_NTF_ETH_QOS_CAR_CHG                    = 0x0028012e; 
    public final static int TE_Q_NTF_ETH_QOS_COS_CREATE                 = 0x0028012f; 
    public final static int TE_Q_NTF_ETH_QOS_COS_DELETE                 = 0x00280130; 
    public final static int TE_Q_NTF_ETH_QOS_COS_CHG                    = 0x00280131; 

    /**
     * ATM网络资源管理命令字
     */
    public static final int TE_Q_CMD_ATM_GET_ALLXC                      = 0x00280132; 
    public static final int TE_Q_CMD_ATM_GET_XC                         = 0x00280133; 
    public static final int TE_Q_CMD_ATM_DEL_XC                         = 0x00280134; 
    public static final int TE_Q_CMD_ATM_ADD_XC                         = 0x00280135; 
    public static final int TE_Q_CMD_ATM_ACT_XC                         = 0x00280136; 
    public static final int TE_Q_CMD_ATM_GET_PATHSTATISTIC              = 0x00280137; 
    public static final int TE_Q_CMD_ATM_GET_ALLPG                      = 0x00280138; 
    public static final int TE_Q_CMD_ATM_GET_PG                         = 0x00280139; 
    public static final int TE_Q_CMD_ATM_SET_PG                         = 0x0028013a; 
    public static final int TE_Q_CMD_ATM_PERFORM_SW                     = 0x0028013b; 
    public static final int TE_Q_CMD_ATM_GET_SWDATA                     = 0x0028013c; 
    public static final int TE_Q_CMD_ATM_GET_ALLTDID                    = 0x0028013d; 
    public static final int TE_Q_CMD_ATM_GET_ALLTD                      = 0x0028013e; 
    public static final int TE_Q_CMD_ATM_GET_TD                         = 0x0028013f; 
    public static final int TE_Q_CMD_ATM_DEL_TD                         = 0x00280140; 
    public static final int TE_Q_CMD_ATM_ADD_TD                         = 0x00280141; 
    public static final int TE_Q_CMD_ATM_ACT_TD                         = 0x00280142; 
    public static final int TE_Q_CMD_ATM_GET_PORT_INFO                  = 0x00280143; 
    public static final int TE_Q_CMD_ATM_SET_PORT_INFO                  = 0x00280144; 
    public static final int TE_Q_CMD_ATM_GET_PORT_INDEX                 = 0x00280145; 
    public static final int TE_Q_CMD_ATM_GET_TRUNKBIND                  = 0x00280146; 
    public static final int TE_Q_CMD_ATM_SET_TRUNKBIND                  = 0x00280147; 
    public static final int TE_Q_CMD_ETH_GET_RPRNODE                    = 0x00280148; 
    public static final int TE_Q_CMD_ETH_GET_RPRTOPO                    = 0x00280149; 
    public static final int TE_Q_CMD_ETH_GET_RPRLINK                    = 0x0028014a; 
    public static final int TE_Q_CMD_ETH_SET_RPRLINK                    = 0x0028014b; 
    public static final int TE_Q_CMD_ETH_PERFORM_SW                     = 0x0028014c; 
    public static final int TE_Q_CMD_ETH_RETRIEVE_RPRDATA               = 0x0028014d; 
    public static final int TE_Q_NTF_ATM_VCTRUNK_CHG                    = 0x0028014e; 
    public static final int TE_Q_NTF_ATM_PORTATTR_CHG                   = 0x0028014f; 
    public static final int TE_Q_NTF_RPR_LINKATTRCHG                    = 0x00280150; 
    public static final int TE_Q_NTF_RPR_NODESWITCH                     = 0x00280151; 
    public static final int TE_Q_NTF_RPR_NODEATTRCHG                    = 0x00280152; 
    public static final int TE_Q_NTF_ATM_PG_SWITCH                      = 0x00280153; 
    public static final int TE_Q_NTF_ATM_PG_USESTATECHG                 = 0x00280154; 
    public static final int TE_Q_NTF_ATM_PGPP_CHG                       = 0x00280155; 
    public static final int TE_Q_NTF_ATM_PG_AVC                         = 0x00280156; 
    public static final int TE_Q_NTF_ATM_PG_ADDDEL                      = 0x00280157; 
    public static final int TE_Q_NTF_ATM_TD_STATECHG                    = 0x00280158; 
    public static final int TE_Q_NTF_ATM_TD_ADDDEL                      = 0x00280159; 
    public static final int TE_Q_NTF_ATM_TD_ATTRCHG                     = 0x0028015a; 
    public static final int TE_Q_NTF_ATM_XC_DEACT                       = 0x0028015b; 
    public static final int TE_Q_NTF_ATM_XC_ACT                         = 0x0028015c; 
    public static final int TE_Q_NTF_ATM_XC_DEL                         = 0x0028015d; 
    public static final int TE_Q_NTF_ATM_XC_ADD                         = 0x0028015e; 
    public static final int TE_Q_NTF_ATM_XC_ATTR_CHG                    = 0x0028015f; 

    /**
     * 获取路径AZ端信息及OTN动态端口信息
     */
    public static final int TE_Q_CMD_GET_SDH_TRAIL_AZINFO               = 0x00280160; 
    public static final int TE_Q_CMD_GET_OTN_TRAIL_AZINFO               = 0x00280161; 
    public static final int TE_Q_CMD_GET_OTNDYNPORTINFO                 = 0x00280162; 

    /**
     * 获取网元静态数据
     */
    public static final int TE_Q_CMD_GET_NE_STATIC_INFO                 = 0x00280163; 

    /**
     * 激活/删除散列交叉数据
     */
    public static final int TE_Q_CMD_ACTIVATE_SPORADIC_XC               = 0x00280164; 
    public static final int TE_Q_CMD_DELETE_SPORADIC_XC                 = 0x00280165; 

    public static final int TE_Q_CMD_GET_OTNTTP_OBJECT                  = 0x00280166; 

    /**
     * 以太网路径客户信息同步
     */
    public static final int TNCMDCODE_ETHTRAIL_QSYNTRUNKLINKCUSINFO    = 0x00280167; 
    public static final int TNCMDCODE_ETHTRAIL_QSYNEPLCUSINFO           = 0x00280168; 
    public static final int TNCMDCODE_ETHTRAIL_QSYNALLETHTRAILCUSINFO   = 0x00280169;

    /**
     * 锁资源
     */
    public static final int TE_Q_CMD_LOCK_OBJECT                        = 0x0028016A;

    /**
     * 获取节点信息
     */
    public static final int TE_Q_CMDCODE_GET_NODEINFO                   = 0x0028016B;

    // OAM维护点命令字
    public static final int TE_Q_CMDCODE_CREATE_OAMMP                   = 0x0028016C;

    public static final int TE_Q_CMDCODE_QUERY_OAMMP                    = 0x0028016D;

    public static final int TE_Q_CMDCODE_GET_OAMMP                      = 0x0028016E;

    public static final int TE_Q_CMDCODE_SET_OAMMP                      = 0x0028016F;

    public static final int TE_Q_CMDCODE_SET_CCSTATUS                   = 0x00280170;

    public static final int TE_Q_CMDCODE_DEL_OAMMP                      = 0x00280171;

    public static final int TE_Q_CMDCODE_SET_LBTEST                     = 0x00280172;

    public static final int TE_Q_CMDCODE_SET_LTTEST                     = 0x00280173;

    public static final int TEQCMD_CORBA_GET_ALL_LSP_BY_IFLEVEL        = 0x00280174; // Corba

    public static final int TE_Q_CMD_GET_TPSPG_PROTECT_SLOT             = 0x00280175;

    public static final int TE_Q_CMD_GET_E13M13BD_MODE                  = 0x00280176;

    public static final int TEQCMD_CORBA_GET_ALL_LSP_BY_USERLABEL      = 0x00280177; // Corba

    public static final int TEQCMD_CORBA_GET_ALL_LSP_BY_NAME            = 0x00280178; // Corba

    public static final int TEQCMD_CORBA_GET_ALL_LSP_BY_UNIQUEID       = 0x00280179; // Corba

    public static final int TEQCMD_CORBA_GET_LSP_BY_PASSED_TP           = 0x0028017A; 

    public static final int TEQCMD_CORBA_GET_FIBER_OF_LSP               = 0x0028017B; 

    public static final int TEQCMD_CORBA_GET_XC_OF_LSP                  = 0x0028017C; 

    public static final int TEQCMD_CORBA_SET_ASON_SNC_LSP               = 0x0028017D; 

    /**
     * ETH网络资源管理
     */
    public static final int TE_Q_CMD_ETH_GET_VCTRUNKBAND        = 0x0028017e; 
    public static final int TE_Q_CMD_ETH_CHG_VCTRUNKBAND        = 0x0028017f; 
    public static final int TE_Q_CMD_ETH_GET_VCTRUNKBANDRES     = 0x00280180; 
    public static final int TE_Q_CMD_ETH_GET_SUPPORTOAMINFO     = 0x00280181; 
    public static final int TE_Q_CMD_ETH_CREATEMP               = 0x00280182; 
    public static final int TE_Q_CMD_ETH_GET_MPIDFORNET         = 0x00280183; 
    public static final int TE_Q_CMD_ETH_GET_PFMINFO            = 0x00280184;

    /**
     * 接口获取单板支持的RMON性能采集
     */
    public static final int TE_Q_CMD_GET_RMONSELECT             = 0x00280185;

    /**
     * 获取单板上可以进行IP参数配置的端口
     */
    public static final int TE_Q_CMD_GET_IPBOARDPORTSELECT                  = 0x00280186;

    // 获取光纤对端
    public static final int TE_Q_CMD_GET_FIBER_OPPOSITE                  = 0x00280187;

    // 根据网络类型查询网元ID
    public static final int TE_Q_CMD_GET_NEID_BY_NETYPE                  = 0x00280188;

    // 路径通知事件
    public static final int TEEVENE_TRAIL_NOTIFY = 0x00280189;

    // 查询OSN交叉
    public static final int TE_Q_CMD_GET_OSNXC                           = 0x0028018a;

    // 参与协调的SNC更新成SNC
    public static final int TEQCMD_CORBA_SET_ASON_CONJUNCTION_SNC        = 0x0028018b;

    // 获得所有告警(包括sdh和ason)
    public static final int TEQCMD_SDHNET_GET_ALL_ASONALM                = 0x0028018c;

    // 获得所有ASON域
    public static final int TEQCMD_GET_ALL_ASONDOMAIN                    = 0x0028018d;

    // 获得ASON域内的所有网元
    public static final int TEQCMD_GET_ALLNE_OF_DOMAIN                   = 0x0028018e;

    // 获得网元上被ASON用掉的SDH端口
    public static final int TEQCMD_GET_ASONUSED_SDHPORT_OF_NE            = 0x0028018f;

    // 得到端口上所被ASON预留的vc4
    public static final int TEQCMD_GET_ALL_ASONRESERVED_VC4_OF_PORT      = 0x00280190;

}
