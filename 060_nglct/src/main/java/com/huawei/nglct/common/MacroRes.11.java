package com.huawei.nglct.common;

public class MacroRes
{
    // CORBA EMS commands.
    public final static int TE_CORBA_EMS_GETALLTOPLEVELTOPOLINKS = 0x00209704;

    public final static int TE_CORBA_EMS_GETALLTOPLEVELTOPOLINKNAMES = 0x00209705;

    public final static int TE_CORBA_EMS_GETTOPLEVELTOPOLINK = 0x00209706;

    // CORBA MSTPINVENTORY commands.
    public final static int TE_CORBA_MSTPINV_GETALLMSTPENDPOINTS = 0x00209801;

    public final static int TE_CORBA_MSTPINV_GETALLMSTPENDPOINTNAMES = 0x00209802;

    public final static int TE_CORBA_MSTPINV_GETMSTPENDPOINT = 0x00209803;

    public final static int TE_CORBA_MSTPINV_SETMSTPENDPOINT = 0x00209804;

    public final static int TE_CORBA_MSTPINV_GETALLVBS = 0x00209805;

    public final static int TE_CORBA_MSTPINV_GETALLVBNAMES = 0x00209806;

    public final static int TE_CORBA_MSTPINV_GETVB = 0x00209807;

    public final static int TE_CORBA_MSTPINV_CREATEVB = 0x00209808;

    public final static int TE_CORBA_MSTPINV_DELETEVB = 0x00209809;

    public final static int TE_CORBA_MSTPINV_CREATEVLAN = 0x00209810;

    public final static int TE_CORBA_MSTPINV_DELETEVLAN = 0x00209811;

    public final static int TE_CORBA_MSTPINV_GETALLVLANS = 0x00209812;

    public final static int TE_CORBA_MSTPINV_GETALLVLANNAMES = 0x00209813;

    public final static int TE_CORBA_MSTPINV_GETVLAN = 0x00209814;

    public final static int TE_CORBA_MSTPINV_ADDVLANFORWARDPORT = 0x00209815;

    public final static int TE_CORBA_MSTPINV_DELVLANFORWARDPORT = 0x00209816;

    public final static int TE_CORBA_MSTPINV_SETVLANDATA = 0x00209817;

    public final static int TE_CORBA_MSTPINV_GETBINDINGPATH = 0x00209818;

    public final static int TE_CORBA_MSTPINV_ADDBINDINGPATH = 0x00209819;

    public final static int TE_CORBA_MSTPINV_DELBINDINGPATH = 0x00209820;

    public final static int TE_CORBA_MSTPINV_GETLCASSTATE = 0x00209821;

    public final static int TE_CORBA_MSTPINV_SETLCASSTATE = 0x00209822;

    public final static int TE_CORBA_MSTPINV_GETALLCONTAINEDCURRENTTPNAMES = 0x00209823;

    public final static int TE_CORBA_MSTPINV_GETALLCONTAINEDINUSETPNAMES = 0x00209824;

    // CORBA MSTPPROTECTION commands.
    public final static int TE_CORBA_MSTPPRO_GETALLRPRNODE = 0x00209825;

    public final static int TE_CORBA_MSTPPRO_GETRPRNODE = 0x00209826;

    public final static int TE_CORBA_MSTPPRO_GETRPRTOPOPARA = 0x00209827;

    public final static int TE_CORBA_MSTPPRO_RETRIEVERPRSWITCHDATA = 0x00209828;

    public final static int TE_CORBA_MSTPPRO_PERFORMRPRPROTECTIONCOMMAND = 0x00209829;

    public final static int TE_CORBA_MSTPPRO_GETALLATMPROTECTGROUP = 0x00209830;

    public final static int TE_CORBA_MSTPPRO_GETATMPROTECTGROUP = 0x00209831;

    public final static int TE_CORBA_MSTPPRO_RETRIEVEATMPGSWITCHDATA = 0x00209832;

    public final static int TE_CORBA_MSTPPRO_PERFORMATMPGPROTECTIONCOMMAND = 0x00209833;

    // CORBA MSTPService command.
    public final static int TE_CORBA_MSTPSVC_CREATEETHSERVICE = 0x00209834;

    public final static int TE_CORBA_MSTPSVC_DELETEETHSERVICE = 0x00209835;

    public final static int TE_CORBA_MSTPSVC_GETALLETHSERVICE = 0x00209836;

    public final static int TE_CORBA_MSTPSVC_GETETHSERVICE = 0x00209837;

    public final static int TE_CORBA_MSTPSVC_CREATEATMSERVICE = 0x00209838;

    public final static int TE_CORBA_MSTPSVC_DELETEATMSERVICE = 0x00209839;

    public final static int TE_CORBA_MSTPSVC_GETALLATMSERVICE = 0x00209840;

    public final static int TE_CORBA_MSTPSVC_GETATMSERVICE = 0x00209841;

    public final static int TE_CORBA_MSTPSVC_ACTIVATEATMSERVICE = 0x00209842;

    public final static int TE_CORBA_MSTPSVC_DEACTIVATEATMSERVICE = 0x00209843;

    // CORBA MSTPTrailDedication command.
    public final static int TE_CORBA_MSTPTD_GETALLTDS = 0x00209844;

    public final static int TE_CORBA_MSTPTD_GETALLTDNAMES = 0x00209845;

    public final static int TE_CORBA_MSTPTD_GETTD = 0x00209846;

    public final static int TE_CORBA_MSTPTD_CREATETD = 0x00209847;

    public final static int TE_CORBA_MSTPTD_DELETETD = 0x00209848;

    public final static int TE_CORBA_MSTPTD_ACTIVATETD = 0x00209849;

    public final static int TE_CORBA_MSTPTD_DEACTIVATETD = 0x00209850;

    public final static int TE_CORBA_CONTROLPLANE_GETALLROUTINGAREANAMES = 0x00209858;

    public final static int TE_CORBA_CONTROLPLANE_GETALLROUTINGNODENAMES = 0x00209859;

    public final static int TE_CORBA_CONTROLPLANE_GETALLSNPPNAMES = 0x0020985A;

    public final static int TE_CORBA_CONTROLPLANE_GETALLSNPNAMES = 0x0020985B;

    public final static int TE_CORBA_CONTROLPLANE_GETALLSNPPLINKS = 0x0020985C;

    public final static int TE_CORBA_CONTROLPLANE_SETSNPPLINKSRLG = 0x0020985D;

    public final static int TE_CORBA_CMD_GET_EPROTECTIONGROUP = 0x0020985E;

    public final static int TE_CORBA_CMD_GET_EPROTECTIONGROUP_SWITCHSTATE = 0x0020985F;

    public final static int TE_CORBA_EQT_GETPHYSICALLOCATIONINFO = 0x00209860;

    /**
     * CORBA ASON命令
     */

    public final static int TE_CORBA_CMD_MODIFYSNC = 0x00209861;

    public final static int TE_CORBA_CMD_GETALLINTERNALTOPOLOGICALLINKS = 0x00209862;

    public final static int TE_CORBA_CMD_GETALLINTERNALTOPOLOGICALLINKNAMES = 0x00209863;

    public final static int TE_CORBA_CMD_SETCONJUNCTIONSNC = 0x00209864;

    public final static int TE_CORBA_CMD_GETALLWDMPROTECTIONGROUPS = 0x00209865;

    public final static int TE_CORBA_CMD_GETWDMPROTECTIONGROUP = 0x00209866;

    public final static int TE_CORBA_CMD_GETWDMPG_SWITCHDATA = 0x00209867;

    public final static int TE_CORBA_CMD_WDMPG_SWITC = 0x00209868;

    /**
     * PRB命令
     */
    public final static int TE_CORBA_ENABLE_PRB_TEST = 0x00209869;

    public final static int TE_CORBA_DISENABLE_PRB_TEST = 0x0020986A;

    public final static int TE_CORBA_GET_PRB_TEST_RESULT = 0x0020986B;

    //消息转发,告知客户端倒换后该Trail下绑定路径的信息
    public final static int TECMDCODE_NTOFCLIENT_CHANGE_RELATE_AFTER_SWITCH = 0x00209905;// 2136325

    /* CMD_CODE: for ONS Server-2-Client */
    // 网元管理
    public final static int TE_CMD_ONS_CREATE_NE_NTF = 0x00209A01; // 2136577

    public final static int TE_CMD_ONS_DEL_NE_NTF   = 0x00209A02;  // 2136578

    public final static int TE_CMD_ONS_NEINFO_CHANGE_NTF     = 0x00209A03; // 2136579

    public final static int TE_CMD_ONS_GET_NE_INFO = 0x00209A04; // 2136580
    
    public final static int TE_CMD_ONS_GET_CP_INFO = 0x00209A05; // 2136581
    
    public final static int TE_CMD_ONS_GET_CPPORT_INFO = 0x00209A06; // 2136582
    
    public final static int TE_CMD_ONS_DEL_SHELF_NTF = 0x00209A07; // 2136583
    
    public final static int TE_CMD_ONS_RELOAD_NE_NTF = 0x00209A08; // 2136584
    
    public final static int TE_CMD_ONS_CREATE_CP_NTF = 0x00209A09; // 2136585
    
    public final static int TE_CMD_ONS_DEL_CP_NTF = 0x00209A10; // 2136592

    // 跳线管理
    public final static int TE_CMD_ONS_ACTIVE_LCS   = 0x00209B01; // 2136833

    public final static int TE_CMD_ONS_DEACTIVE_LCS = 0x00209B02; // 2136834

    public final static int TE_CMD_ONS_DEL_LCS      = 0x00209B03; // 2136835
    
    /**
     * Get the route Trail(Source,Dest,Route type) 
     */
    public final static int TE_CMD_ONS_GET_TRAIL_ROUTE = 0x00209B04; // 2136836
    
    public final static int TE_CMD_ONS_RESOURCE_ALLOC = 0x00209B05; // 2136837
    
    // 电路管理
    public final static int TE_CMD_ONS_CREATE_LCS_NTF = 0x00209B06; // 2136838

    public final static int TE_CMD_ONS_ACTIVE_LCS_NTF = 0x00209B07; // 2136839
    
    public final static int TE_CMD_ONS_PART_ACTIVE_LCS_NTF = 0x00209B08; // 2136840

    public final static int TE_CMD_ONS_DEACTIVE_LCS_NTF = 0x00209B09; // 2136841
    
    public final static int TE_CMD_ONS_DEL_LCS_NTF = 0x00209B0A; // 2136842
    
    /**
     * Get All Trail in GRC(Give the Trail ID List)
     */
    public final static int TE_CMD_ONS_GET_ALL_TRAILID = 0x00209B0B; // 2136843
    
    /**
     * Get the Trail info(Give the Trail ID)
     */
    public final static int TE_CMD_ONS_GET_TRAIL_INFO = 0x00209B0C; // 2136844
    
    /**
     * GRC Search the route
     */
    public final static int TE_CMD_ONS_SEARCH_ROUTE = 0x00209B0D; // 2136845
    
    /**
     * Create the trail
     */
    public final static int TE_CMD_ONS_CREATE_TRAIL = 0x00209B0E; // 2136846
    
    /**
     * Cancel calculate
     */
    public final static int TE_CMD_ONS_CANCEL_CALCULATE = 0x00209B0F; // 2136847
    
    /**
     * 获取ONS中包含的所有的ID
     */
    public final static int TE_CMD_ONS_GET_ALL_CUSTOMERID = 0x00209B10; // 2136848
    
    /**
     * 根据ONS的ID查询ONS的信息
     */
    public final static int TE_CMD_ONS_GET_CUSTOMERINFO = 0x00209B11; // 2136849
    
    /**
     * 查找电路的后台任务完成后通知前台刷新列表
     */
    public final static int TE_CMD_ONS_SEARCH_TRAIL_FINISH_NTF = 0x00209B12; // 2136850

	// 告警管理
    public final static int TE_CMD_ONS_NEW_ALARM_NTF   = 0x00209C01; // 2137089

    public final static int TE_CMD_ONS_END_ALARM_NTF   = 0x00209C02; // 2137090

    public final static int TE_CMD_ONS_ALARM_INFO_CHANGE_NTF   = 0x00209C03; // 2137091

    public final static int TE_CMD_ONS_GET_TRAILCORR_CURALARM = 0x00209C04; // 2137092   获取走电路的当前告警数量

    public final static int TE_CMD_ONS_GET_ALARM_INFO = 0x00209C05;         // 2137093
    
    public final static int TE_CMD_ONS_SET_ALARM_REPORT = 0x00209C06;         //2137094
    
    // 性能管理

    public final static int TE_CMD_ONS_SET_MON_STATE   = 0x00209D01; // 2137345

    public final static int TE_CMD_ONS_GET_MON_STATE   = 0x00209D02; // 2137346

    public final static int TE_CMD_ONS_GET_PFM_HIST_DATAID = 0x00209D03; // 2137347

    public final static int TE_CMD_ONS_GET_PFM_HIST_DATAINFO = 0x00209D04; // 2137348

    public final static int TE_CMD_ONS_MONTIME_CHG_NTF = 0x00209D05; // 2137349

    public final static int TE_CMD_ONS_MONSTAT_CHG_NTF = 0x00209D06; // 2137350

    public final static int TE_CMD_ONS_GET_PFM_CUR_DATAINFO = 0x00209D07; // 2137351
    
    // 客户管理
    public final static int TE_CMD_ONS_LOGIN   = 0x00209F01; // 2137857

    public final static int TE_CMD_ONS_LOGOUT  = 0x00209F02; // 2137858

    /* CMD_CODE:NEMML */

    public final static int TECMDCODE_NEMML_GET_REMOTEUSERATTR     = 0x0021A000; // 2203648

    public final static int TECMDCODE_NEMML_SET_REMOTEUSERATTR     = 0x0021A001; // 2203649

    public final static int TECMDCODE_GET_NECONSUM                 = 0x00B02C7F; // 11545727

    public final static int TECMDCODE_NEMML_CMDLINE_COMMAND        = 0x0021A101; // 2203905

    public final static int TECMDCODE_NEMML_CMDLINE_CMDRPT         = 0x0021A102; // 2203906

    public final static int TECMDCODE_NEMML_CONNECT_NE             = 0x0021A105; // 2203909

    public final static int TECMDCODE_NEMML_DC_ALLDCFUNC           = 0x0021A201; // 2204161

    public final static int TECMDCODE_NEMML_DC_COMMAND             = 0x0020A202; // 2138626

    public final static int TECMDCODE_NEMML_DC_RATERPT             = 0x0021A203; // 2204163
                                                                                 
    public final static int TECMDCODE_NEMML_DC_CANCELCMD           = 0x0020A204; // 2138628

    public final static int TECMDCODE_NEMML_CMDDC_GETALLNEINFO     = 0x0021A301; // 2204417

    public final static int TECMDCODE_NEMML_CMDDC_SHAKEHAND        = 0x0021A302; // 2204418

    public final static int TECMDCODE_NEMML_CMDDC_LOGIN            = 0x0021A303; // 2204419

    public final static int TECMDCODE_NEMML_CMDDC_LOGOUT           = 0x0021A304; // 2204420

    public final static int TECMDCODE_NEMML_CMDDC_ERRORRPT         = 0x0021A305; // 2204421

    public final static int TECMDCODE_NEMML_SERVER_BLOCK           = 0x0021A401; // 2204673

    public final static int TECMDCODE_NEMML_SERVER_CANCEL_BLOCK    = 0x0021A402; // 2204674

    public final static int TECMDCODE_NEMML_NE_REPORT              = 0x0021A403; // 2204675

    public final static int TECMDCODE_NEMML_SERVER_REPORT          = 0x0021A404; // 2204676

    public final static int TECMDCODE_NEMML_NEW_DC_TASK            = 0x0021A405; // 2204677

    public final static int TECMDCODE_NEMML_DC_LOG_COMMAND         = 0x0021A406; // 2204678

    public final static int TECMDCODE_NEMML_DC_LOG_ERROR           = 0x0021A407; // 2204679

    public final static int TECMDCODE_NEMML_GET_USRANDPASSWD       = 0x0020A408; // 2139144

    public final static int TECMDCODE_NEMML_CHANGE_USRANDPASSWD    = 0x0020A409; // 2139145

    public final static int TECMDCODE_NEMML_CLOSE_DC_FILE          = 0x0021A40A; // 2204682

    /* CMD_CODE:SDH用户管理 */

    public final static int TECMDCODE_SONET_ADD_NEUSER             = 0x0020A500; // 2139392

    public final static int TECMDCODE_SONET_PAYLOAD_GET_XCS        = 0x0020A501; // 2139393

    public final static int TECMDCODE_SONET_PAYLOAD_QUERY_XCS      = 0x0020A502; // 2139394

    public final static int TECMDCODE_SONET_PAYLOAD_DELETE_XCS     = 0x0020A503; // 2139395

    public final static int TECMDCODE_SONET_PAYLOAD_ACTIVATE_XCS   = 0x0020A504; // 2139396

    public final static int TECMDCODE_SONET_PAYLOAD_GET_AVALIABLE_BDS = 0x0020A505; // 2139397

    public final static int TECMDCODE_SONET_PAYLOAD_UPSRS_TO_NPS   = 0x0020A506; // 2139398

    public final static int TECMDCODE_SONET_PAYLOAD_NPS_TO_UPSRS   = 0x0020A507; // 2139399

    public final static int TECMDCODE_SONET_PAYLOAD_CREATE_XC      = 0x0020A508; // 2139400

    public final static int TECMDCODE_SONET_PAYLOAD_CREATE_UPSRXC = 0x0020A509; // 2139401

    public final static int TECMDCODE_SONET_DEL_NEUSER             = 0x0020A50A; // 2139402

    public final static int TECMDCODE_SONET_MODIFY_NEUSER          = 0x0020A50B; // 2139403

    public final static int TECMDCODE_SONET_SET_NEUSERPWD          = 0x0020A50C; // 2139404

    public final static int TECMDCODE_SONET_INHIBIT_NEUSER         = 0x0020A50D; // 2139405

    public final static int TECMDCODE_SONET_ALLOW_NEUSER           = 0x0020A50E; // 2139406

    public final static int TECMDCODE_SONET_QUERY_NEUSER           = 0x0020A50F; // 2139407

    public final static int TECMDCODE_SONET_AOBUFFER_QUERY         = 0x0020A510; // 2139408

    public final static int TECMDCODE_SONET_NELOG_INIT             = 0x0020A511; // 2139409

    public final static int TECMDCODE_SONET_NELOG_QUERY            = 0x0020A512; // 2139410

    public final static int TECMDCODE_SONET_NETIME_SET_TIME        = 0x0020A513; // 2139411

    public final static int TECMDCODE_SONET_NETIME_QUERY_TIME      = 0x0020A514; // 2139412

    public final static int TECMDCODE_SONET_NETIME_SYNC_TIME       = 0x0020A515; // 2139413

    public final static int TECMDCODE_SONET_PAYLOAD_GET_FILTER_BDS = 0x0020A516; // 2139414

    public final static int TECMDCODE_SONET_PAYLOAD_SPLITE_XC      = 0x0020A517; // 2139415

    public final static int TECMDCODE_SONET_PAYLOAD_DELETE_LEG     = 0x0020A518; // 2139416

    public final static int TECMDCODE_SONET_PAYLOAD_ADD_LEG        = 0x0020A519; // 2139417

    public final static int TECMDCODE_SONET_PAYLOAD_GET_NE_LIMIT   = 0x0020A51A; // 2139418

    public final static int TECMDCODE_SONET_PAYLOAD_FILTER_XCS     = 0x0020A51B; // 2139419

    public final static int TECMDCODE_SONET_PAYLOAD_GET_XCS_TL1    = 0x0020A51C; // 2139420

    public final static int TECMDCODE_SONET_PAYLOAD_SET_XCS_ATTRIB = 0x0020A51D; // 2139421

    public final static int TECMDCODE_SONET_NETIME_GET_TIME   = 0x0020A51E; // 2139422

    public final static int TE_GET_SP_CURDATA_CMD             = 0x0020A51F; // 2139423

    public final static int TE_GET_SP_CURDATAFRM_CMD          = 0x0020A520; // 2139424

    public final static int TE_SORT_SP_CURDATAFRM_CMD         = 0x0020A521; // 2139425

    public final static int TE_GET_SP_HISDATA_CMD             = 0x0020A522; // 2139426

    public final static int TE_QRY_SP_HISDATA_CMD             = 0x0020A523; // 2139427

    public final static int TE_GET_SP_HISDATAFRM_CMD          = 0x0020A524; // 2139428

    public final static int TE_GET_SP_THRESHOLD_CMD           = 0x0020A525; // 2139429

    public final static int TE_QRY_SP_THRESHOLD_CMD           = 0x0020A526; // 2139430

    public final static int TE_SET_SP_THRESHOLD_CMD           = 0x0020A527; // 2139431

    public final static int TE_RST_SP_REGISTER_CMD            = 0x0020A528; // 2139432

    public final static int TE_GET_SP_TMPL_NAME_CMD           = 0x0020A529; // 2139433

    public final static int TE_GET_SP_TEMPLATE_CMD            = 0x0020A52A; // 2139434

    public final static int TE_SET_SP_TEMPLATE_CMDD           = 0x0020A52B; // 2139435

    public final static int TE_DEL_SP_TEMPLATE_CMD            = 0x0020A52C; // 2139436

    public final static int TE_GET_SP_EVENT_TABLE_CMD         = 0x0020A52D; // 2139437

    public final static int TE_GET_SP_CPSUP_EVT_CMD           = 0x0020A52E; // 2139438

    public final static int TE_GET_SP_CPSUP_AID_CMD           = 0x0020A52F; // 2139439

    public final static int TE_RLS_SP_CLTBUF_CMD              = 0x0020A530; // 2139440

    public final static int TE_SET_SP_LOG_PARA_CMD            = 0x0020A531; // 2139441

    public final static int TE_GET_SP_LOG_PARA_CMD            = 0x0020A532; // 2139442

    public final static int TE_SP_MANUAL_DUMP_CMD             = 0x0020A533; // 2139443

    public final static int TE_SP_DUMP_STATISTIC_CMD          = 0x0020A534; // 2139444

    public final static int TE_EVENT_SONET_AUTOREP_HISTORY    = 0x0020A535; // 2139445

    public final static int TECMDCODE_GETSONETCARDATTR        = 0x0020A536; // 2139446

    public final static int TECMDCODE_SETSONETCARDATTR        = 0x0020A537; // 2139447

    public final static int TECMDCODE_GETSONETOCATTR          = 0x0020A538; // 2139448

    public final static int TECMDCODE_SETSONETOCATTR          = 0x0020A539; // 2139449

    public final static int TECMDCODE_GETSONETDSATTR          = 0x0020A53A; // 2139450

    public final static int TECMDCODE_SETSONETDSATTR          = 0x0020A53B; // 2139451

    public final static int TECMDCODE_GETSONETTRANBDDSATTR    = 0x0020A53C; // 2139452

    public final static int TECMDCODE_SETSONETTRANBDDSATTR    = 0x0020A53D; // 2139453

    public final static int TECMDCODE_GETSONETSTSATTR         = 0x0020A53E; // 2139454

    public final static int TECMDCODE_SETSONETSTSATTR         = 0x0020A53F; // 2139455

    public final static int TECMDCODE_GETSONETVTATTR          = 0x0020A540; // 2139456

    public final static int TECMDCODE_SETSONETVTATTR          = 0x0020A541; // 2139457

    public static final int TECMDCODE_SONET_LOGOFF_NEUSER     = 0x0020A542; // 2139458

    public final static int TECMDCODE_SONET_1P1_GET_GROUP     = 0x0020A543; // 2139459

    public final static int TECMDCODE_SONET_1P1_QUERY_SWITCH_STATE = 0x0020A544; // 2139460

    public final static int TECMDCODE_SONET_1P1_SET_GROUP_SWITCH = 0x0020A545; // 2139461

    public final static int TECMDCODE_SONET_1P1_QUERY_GROUP   = 0x0020A546; // 2139462

    public final static int TECMDCODE_SONET_QUERY_NE_ATTRIB   = 0x0020A547; // 2139463

    public final static int TECMDCODE_SONET_GET_NE_ATTRIB     = 0x0020A548; // 2139464

    public final static int TECMDCODE_SONET_SET_NE_ATTRIB     = 0x0020A549; // 2139465

    public final static int TECMDCODE_SONET_QUERY_NMUSER      = 0x0020A54A; // 2139466

    public final static int TECMDCODE_SONET_ENABLE_ALM_RPT    = 0x0020A54B; // 2139467

    public final static int TECMDCODE_SONET_DISABLE_ALM_RPT   = 0x0020A54C; // 2139468

    public final static int TECMDCODE_SONET_ENABLE_PM_RPT     = 0x0020A54D; // 2139469

    public final static int TECMDCODE_SONET_DISABLE_PM_RPT    = 0x0020A54E; // 2139470

    public final static int TECMDCODE_SONET_RESET_NE          = 0x0020A54F; // 2139471

    public final static int TECMDCODE_SONET_UPSR_CREATE_GROUP = 0x0020A550; // 2139472

    public final static int TECMDCODE_SONET_UPSR_DELETE_GROUP = 0x0020A551; // 2139473

    public final static int TECMDCODE_SONET_UPSR_MODIFY_GROUP = 0x0020A552; // 2139474

    public final static int TECMDCODE_SONET_UPSR_GET_GROUP    = 0x0020A553; // 2139475

    public final static int TECMDCODE_SONET_UPSR_QUERY_GROUP  = 0x0020A554; // 2139476

    public final static int TECMDCODE_SONET_UPSR_SET_UPSR_ATTRIB = 0x0020A555; // 2139477

    public final static int TECMDCODE_SONET_UPSR_SET_UPSR_SWITCH = 0x0020A556; // 2139478

    public final static int TECMDCODE_SONET_UPSR_GET_UPSR_SWITCH = 0x0020A557; // 2139479

    public final static int TECMDCODE_SONET_UPSR_SET_GROUP_SWITCH = 0x0020A558; // 2139480

    public final static int TECMDCODE_SONET_UPSR_DELETE_PG_FROM_GROUP = 0x0020A559; // 2139481

    public final static int TECMDCODE_SONET_PAYLOAD_MODIFY_XC = 0x0020A55A; // 2139482

    public final static int TECMDCODE_SONET_QUERY_UPSR_ATTRIB = 0x0020A55B; // 2139483

    public final static int TECMDCODE_SONET_PAYLOAD_DEACTIVATE_XCS = 0x0020A55C; // 2139484

    public final static int TECMDCODE_SONET_ENABLE_DBCHG_RPT = 0x0020A55D; // 2139485

    public final static int TECMDCODE_SONET_DISABLE_DBCHG_RPT = 0x0020A55E; // 2139486

    public final static int TECMDCODE_SONET_PAYLOAD_GET_AVALIABLE_BDPORTS = 0x0020A55F; // 2139487

    public final static int TECMDCODE_SONET_PAYLOAD_GET_AVALIABLE_TS = 0x0020A560; // 2139488

    public final static int TECMDCODE_SONET_SHUTDOWN_ALM_INDI = 0x0020A561; // 2139489

    public final static int TECMDCODE_SONET_PRBS_CONNECT      = 0x0020A562; // 2139490

    public final static int TECMDCODE_SONET_PRBS_DISCONNECT   = 0x0020A563; // 2139491

    public final static int TECMDCODE_SONET_PRBS_QUERY        = 0x0020A564; // 2139492

    public final static int TECMDCODE_SONET_PRBS_REPORT       = 0x0020A565; // 2139493

    public final static int TECMDCODE_SONET_PRBS_GET_RECORD   = 0x0020A566; // 2139494

    public final static int TECMDCODE_SONET_PRBS_DEL_RECORD   = 0x0020A567; // 2139495

    public final static int TE_SORT_SP_HISDATAFRM_CMD         = 0x0020A568; // 2139496

    public final static int TECMDCODE_SONET_PRBS_GET          = 0x0020A569; // 2139497

}
