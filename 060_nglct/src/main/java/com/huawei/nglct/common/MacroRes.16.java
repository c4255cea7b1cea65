package com.huawei.nglct.common;

public class MacroRes 
{
    public final static int TN_CMD_INVTMGR_DELETEVNEPORT = 0x30008C;
    
    public final static int TN_CMD_INVTMGR_MODIFYVNEPORTNAME = 0x30008D;
    
    public final static int TN_CMD_NTFCLIENT_PORTADD = 0x30008E;
    public final static int TN_CMD_NTFCLIENT_PORTDEL = 0x30008F;
    public final static int TN_CMD_NTFCLIENT_PORTNAMECHG = 0x300090;
    public final static int TN_CMD_INVTMGR_COPYVNECP = 0x300091;

    public final static int TN_EVT_SBIUNION_INNER_WRAPPED_EVENT  = 0x300092;
    public final static int TN_CMD_INVTEMSMGR_QEMSTIMEZONECHG = 0x300093;
    
    public final static int TN_CMD_NTFCLIENT_OTNNEADD = 0x300094;
    public final static int TN_CMD_NTFCLIENT_OTNNEDEL = 0x300095;
    
    public final static int TN_CMD_NTFSBI_BLOCKMSGQUE = 0x300096; 
    
    public final static int TN_CMD_NTFSBI_RESUMEMSGQUE = 0x300097;
    
    public final static int TN_CMD_INVTEMSMGR_QGETEMSTIMEZONE = 0x300098;
    
    public final static int TN_EVT_SBIMEM_NEADDRESSCHG = 0x300099;

    public final static int TN_CMD_TIMETASKCONTROL_RUNSCHEDULE = 0x30009A;

    public final static int TN_CMD_TIMETASKCONTROL_UPLOADPROCESS = 0x30009B;

    public final static int TN_CMD_TIMETASKCONTROL_AUTOSTART = 0x30009C;

    public final static int TN_CMD_TIMETASKCONTROL_AUTOEND = 0x30009D;

    public final static int TN_CMD_TIMETASKCONTROL_MANUALEND = 0x30009E;
    
    public final static int TN_CMD_NTF_OTNNEMOV = 0x30009F;
    
    public final static int TN_CMD_SHARE_GETPORT_IN_SERVICE = 0x3000A0;

    public final static int TN_CMD_INVTSPLITEMS_FGETNEBESPLIT = 0x3000A1;

    public final static int TN_CMD_INVTSPLITEMS_FSETMAINTENACESTATE = 0x3000A2;

    public final static int TN_CMD_INVTSPLITEMS_FSPLITEMS = 0x3000A3;

    public final static int TN_CMD_INVTSPLITEMS_QSETMAINTENACESTATE = 0x3000A4;

    public final static int TN_CMD_INVTSPLITEMS_QGETNEBASEINFOFROMSBI = 0x3000A5;

    public final static int TN_CMD_TIMETASKCONTROL_GETDEFAULTPATH = 0x3000A6;

    public final static int TN_CMD_INVTMGR_GETNECPBASEINFO = 0x3000A7;

    public final static int TN_CMD_INVTUPLOAD_QGETCPOTHERINFO = 0x3000A8;
    
    public final static int TN_CMD_FIBER_GET_ID      = 0x3000A9;
    public final static int TN_CMD_FIBER_GET_INFO    = 0x3000AA;
    public final static int TN_CMD_FIBER_SORT_ID     = 0x3000AB;
    public final static int TN_CMD_FIBERMAINTAIN_CREATE_FIBER 	= 0x3000AC;
    public final static int TN_CMD_FIBERMAINTAIN_DELETE_FIBER 	= 0x3000AD;
    public final static int TN_CMD_FIBERMAINTAIN_MODIFY_FIBER 	= 0x3000AE;

    public final static int TN_Q_CMD_DELETEDEVICE     = 0x3000AF;
    
    public final static int TN_CMD_INVTMGR_GETNEGCTINFO    = 0x3000B0;

    public final static int TN_CMD_INVTMGR_WRITE_GCTOPERLOG    = 0x3000B1;

    public final static int TN_CMD_INVTMGR_OPEN_GCTNEMGR    = 0x3000B2;
    
    public final static int TN_CMD_INVTMGR_CLOSE_GCTNEMGR    = 0x3000B3;
   
    public final static int TN_CMD_RDP_QUERY_RDPSTATE        = 0x3000B4;
    
    public final static int TN_CMD_RDP_EVENTRPT              = 0x3000B5;
    
    public final static int TN_CMD_TIMETASKCONTROL_SYNTOPO   = 0x3000B6;  //同步拓扑
    
    public final static int TN_CMD_TIMETASKCONTROL_AUTOUPLOAD  = 0x3000B7;
    
    public final static int TN_EVT_SPLITEMS_ADJUSTNEEMS= 0x3000B8;

    public static final int TN_CMD_INVTRES_LINKCAPACITYRPT   = 0x3000B9;

    public static final int TN_CMD_RESOURCE_GETPORTPOWER     = 0x3000BA;
    
    public static final int TN_CMD_RESOURCE_SETPORTPOWER     = 0x3000BB;
    
    public static final int TN_CMD_INVTMGR_RESTOREDELETEDNERPT = 0x3000BC;

    public static final int TN_CMD_INVT_Q_REPLACE_CP  = 0x3000BD;

    public static final int TN_CMD_INVT_Q_REPLACE_CP_CLR_MEM  = 0x3000BE;


    /***********************************
     * Alarm
     * 
     ***********************************/
    public static final int TN_CMD_ALARM_SYNEMSALM     = 0x310000;
    public static final int TN_CMD_ALARM_CHKALMREC       = 0x310001;
    public static final int TN_CMD_ALARM_CHKNEALMREC       = 0x310002;
    public static final int TN_CMD_ALARM_CHKEMSALMREC       = 0x310003;
    public static final int TN_CMD_ALARM_EMSCONMECT       = 0x310004;
    public static final int TN_CMD_ALARM_GETSETTINGBYNE = 0x310005;
    public static final int TN_CMD_ALARM_GETSETTINGBYCP  = 0x310006;
    public static final int TN_CMD_ALARM_APPLYSETTING  = 0x310007;
    public static final int TN_CMD_ALARM_GETSETTINGBYTRAIL = 0x310008;
    public static final int TN_CMD_ALARM_SETSETTINGBYTRAIL = 0x310009;
    public static final int TN_CMD_ALARM_CHANGEDEFAULTSETTING = 0x31000a;
    public static final int TN_CMD_ALARM_GETTEMPLATENAME = 0x31000b;
    public static final int TN_CMD_ALARM_DELTEMPLATE = 0x31000c;
    public static final int TN_CMD_ALARM_GETTEMPLATE = 0x31000d;
    public static final int TN_CMD_ALARM_SETTEMPLATE = 0x31000e;
    public static final int TN_CMD_ALARM_SYNNEALM = 0x31000f;
    public static final int TN_CMD_ALARM_ACKALARMBYNE = 0x310010;
    public static final int TN_CMD_ALARM_CRETEMPLATE = 0x310011;
    public static final int TN_CMD_ALARM_SETALARMTHRESHOLDRULE = 0x310012;
    public static final int TN_CMD_ALARM_GETALARMTHRESHOLDRULE = 0x310013;
    public static final int TN_CMD_ALARM_DELALARMTHRESHOLDRULE = 0x310014;
    public static final int TN_CMD_ALARM_REACHTHRESHOLDRULE = 0x310015;
    public static final int TN_CMD_ALARM_GETSYNSWITCH = 0x310016;
    public static final int TN_CMD_ALARM_MO_CHANGE_NAME = 0x310017;
    public static final int TN_CMD_ALARM_GETBASELINEDATA = 0x310018;
    public static final int TN_CMD_ALARM_SETSYNSWITCH = 0x310019;
    public static final int TN_CMD_ALARM_GETTPINFOFROMNML = 0x31001A;
    public static final int TN_CMD_ALARM_GETSETTINGBYNETYPE  = 0x31001B;
    public static final int TN_CMD_ALARM_APPLYSETTINGBYNETYPE  = 0x31001C;;
    
    public final static int TN_CMD_PERF_GETDEVCURRPERFINFO	= 0x311000;
    public final static int TN_CMD_PERF_GETTRAILCURRPERFINFO    = 0x311001;
    public final static int TN_CMD_PERF_GETFIBERCURRPERFINFO	= 0x311002;
    
    public final static int TN_CMD_PERF_GETDEVHISPERFINFO = 0x311003;
    
    public final static int TN_CMD_PERF_GETTRAILHISPERFINFO   = 0x311004;
    public final static int TN_CMD_PERF_GETFIBERHISPERFINFO	= 0x311005;
    
    public final static int TN_CMD_PERF_GETDEVTHRESHOLDID = 0x311006;
    
    public final static int TN_CMD_PERF_GETTRAILTHRESHOLDID = 0x311007;
    public final static int TN_CMD_PERF_GETFIBERTHRESHOLDID = 0x311008;
    public final static int TN_CMD_PERF_GETTHRESHOLDINFO  	= 0x311009;
    public final static int TN_CMD_PERF_GETDEVUATEVENT  	= 0x31100a;
    public final static int TN_CMD_PERF_GETTRAILUATEVENT  	= 0x31100b;
    public final static int TN_CMD_PERF_GETFIBERUATEVENT	    = 0x31100c;
    public final static int TN_CMD_PERF_GETBASEEVENTINFO	    = 0x31100d;
    public final static int TN_CMD_PERF_GETCPSUPPORTMAINTYPE  = 0x31100e;
    
    public final static int TN_CMD_PERF_GETRMONEVENTINFO    = 0x31100f;
    public final static int TN_CMD_PERF_START_GETRMONCURRPERF = 0x311010;
    public final static int TN_CMD_PERF_STOP_GETRMONCURRPERF  = 0x311011;
    public final static int TN_CMD_PERF_RMONCURRPERF_RPT  = 0x311012;
    public final static int TN_CMD_PERF_GET_RMONHISPERF  = 0x311013;
    public final static int TN_CMD_PERF_GET_RMONPERFSET  = 0x311014;
    public final static int TN_CMD_PERF_SET_RMONPERFSET  = 0x311015;
    public final static int TN_CMD_PERF_GET_RMONALARMSET = 0x311016;
    public final static int TN_CMD_PERF_SET_RMONALARMSET  = 0x311017;
    public final static int TN_CMD_PERF_GET_NEMONSTAT  = 0x311018;
    public final static int TN_CMD_PERF_SET_NEMONSTAT  = 0x311019;
    public final static int TN_CMD_PERF_GET_PERFREPORTSET  = 0x31101a;
    public final static int TN_CMD_PERF_SET_PERFREPORTSET  = 0x31101b;
    
    public final static int TN_CMD_PERF_GET_THRESHSETINFO  = 0x31101c;
    public final static int TN_CMD_PERF_SET_THRESHSETINFO  = 0x31101d;
    
    public final static int TN_CMD_PERF_GET_PERFTRAIL_REPORTSET  = 0x31101e;
    public final static int TN_CMD_PERF_SET_PERFTRAIL_REPORTSET  = 0x31101f;
    
    public final static int TN_CMD_PERF_THRESHOD_RPT	    = 0x311020;
    public final static int TN_CMD_PERF_UAT_RPT	    = 0x311021;
    
    public final static int TN_CMD_PERF_QGETCURRPFM  = 0x311022;
    public final static int TN_CMD_PERF_QGETUatPFM	    = 0x311023;
    
    public final static int TN_CMD_PERF_QGET_RMONCURRPERF  = 0x311024;
    public final static int TN_CMD_PERF_QGET_RMONHISPERF  = 0x311025;
    public final static int TN_CMD_PERF_QGET_RMONPERFSET  = 0x311026;
    public final static int TN_CMD_PERF_QSET_RMONPERFSET  = 0x311027;
    public final static int TN_CMD_PERF_QGET_RMONALARMSET = 0x311028;
    public final static int TN_CMD_PERF_QSET_RMONALARMSET  = 0x311029;
    public final static int TN_CMD_PERF_QGET_NEMONSTAT  = 0x31102a;
    public final static int TN_CMD_PERF_QSET_NEMONSTAT  = 0x31102b;
    public final static int TN_CMD_PERF_QGET_PERFREPORTSET  = 0x31102c;
    public final static int TN_CMD_PERF_QSET_PERFREPORTSET  = 0x31102d;
    
    public final static int TN_CMD_PERF_QGET_THRESHSETINFO  = 0x31102e;
    public final static int TN_CMD_PERF_QSET_THRESHSETINFO  = 0x31102f;
    public final static int TN_CMD_PERF_QHISPERF_RPT	    = 0x311030;
    public final static int TN_CMD_PERF_QTHRESHOD_RPT	    = 0x311031;
    public final static int TN_CMD_PERF_QUAT_RPT	    = 0x311032;
  

    public final static int TN_CMD_PERF_GET_THRTEMPLATE_INFO = 0x311033;
    public final static int TN_CMD_PERF_SET_THRTEMPLATE_INFO = 0x311034;
    public final static int TN_CMD_PERF_GET_ALLTHRTEMPLATE = 0x311035;
    public final static int TN_CMD_PERF_RENAME_THRTEMPLATE = 0x311036;
    public final static int TN_CMD_PERF_DEL_THRTEMPLATE = 0x311037;
    public final static int TN_CMD_PERF_APPLY_THRTEMPLATE = 0x311038;
	public final static int TN_CMD_PERF_PERF_MANUDUMP = 0x311039;
    public final static int TN_CMD_PERF_PERF_QUERYCOUNT = 0x31103a;
    public final static int TN_CMD_PERF_PERF_GETDUMPSET = 0x31103b;
    public final static int TN_CMD_PERF_PERF_SETDUMPSET = 0x31103c;
    public final static int TN_CMD_PERF_PERF_DELDUMPFILE = 0x31103d;
    public final static int TN_CMD_PERF_THRSORT = 0x31103e;

    public final static int TN_CMD_PERF_INVT_GETCONFIGINFO = 0x31103f;

    public final static int TN_CMD_PERF_UPDATE_CONFIGINFO = 0x311040;

    public final static int TN_CMD_PERF_SBI_UPDATE_CONFIGINFO = 0x311041;

    public final static int TN_CMD_PERF_GUI_UPDATE_CONFIGINFO = 0x311042;
    public final static int TN_CMD_PERF_GET_NEWCONFIGINFO = 0x311043;

    public final static int TN_CMD_PERF_HISPERFANALYZE = 0x311051;
    public final static int TN_CMD_PERF_GETTRAILSUPPORTFB = 0x311052;
    
    public final static int TN_CMD_PERF_GETPFMZERODATA = 0x311053;
    
    public static final int TN_CMD_RESOURCE_GETSHELFINFOSTAT = 0x312000;
    public static final int TN_CMD_RESOURCE_GETCPINFOSTAT = 0x312001;
    public static final int TN_CMD_RESOURCE_GETCPCOUNTSTAT = 0x312002;
    public static final int TN_CMD_RESOURCE_GETALLTYPE = 0x312003;
    public static final int TN_CMD_RESOURCE_GET_WDMPORTID = 0x312004;
    public static final int TN_CMD_RESOURCE_GET_WDMPORTPARA = 0x312005;
    
    public static final int TN_CMD_UNIONASN_GENEEMSINFO = 0x312006;
    public static final int TN_CMD_RESOURCE_QGET_WDMPORTPARA = 0x312007;

    public static final int TN_CMD_INVTRES_GETLINKCAPACITY = 0x312008;
    
    public static final int TN_CMD_INVTCLOCK_FGETSYNCLOCKSTATE = 0x313000;
    public static final int TN_CMD_INVTCLOCK_FREFRESHSYNSTATE = 0x313001;
    public static final int TN_CMD_INVTCLOCK_FSEARCHCLCOKNET = 0x313002;
    public static final int TN_CMD_INVTCLOCK_FSETEXTCLOCKNAME = 0x313003;
    public static final int TN_CMD_NTF_CLOCKSYNSTATECHG = 0x313004;
    public static final int TN_CMD_NTF_CLOCKPRIORITYTBLCHG = 0x313005;
    public static final int TN_CMD_INVTCLOCK_CLOCKTRACECHGRPT  = 0x313006;
    public static final int TN_CMD_INVTCLOCK_SYNSTATECHGRPT = 0x313007;
    public static final int TN_CMD_INVTCLOCK_QGETPRIORITYTBL =  0x313008 ;
    public static final int TN_CMD_INVTCLOCK_QGETSYNCLOCKSTATE = 0x313009;
    public static final int TN_CMD_NTF_CLOCKRTU_DEL = 0x31300a;
    public static final int TN_CMD_NTF_CLOCKRTU_ADD = 0x31300b;
    public static final int TN_CMD_INVTCLOCK_FGETCHANGEDNEID = 0x31300c;
    public static final int TN_CMD_INVTCLOCK_FGETCLOCKLINKINFO = 0x31300d;
    
    public static final int TN_CMD_ASONTRAIL_CFGCREATELSP                = 0x314000;
    public static final int TN_CMD_ASONTRAIL_ASONACTIVATELSP             = 0x314001;
    public static final int TN_CMD_ASONTRAIL_ASONDEACTIVATELSP           = 0x314002;
    public static final int TN_CMD_ASONTRAIL_ASONDELETELSP               = 0x314003;
    public static final int TN_CMD_ASONTRAIL_ASONGETLSPINFO              = 0x314004;
    public static final int TN_CMD_ASONTRAIL_ASONGETTRAILBYLSP           = 0x314005;
    public static final int TN_CMD_ASONTRAIL_ASONGETLSPROUTE             = 0x314006;
    public static final int TN_CMD_ASONTRAIL_ASONGETCOPYLSPSLOT          = 0x314007;
	public static final int TN_CMD_ASONTRAIL_ASONBULKCRELSP             = 0x314008;
    public static final int TN_CMD_ASONTRAIL_CHECKASONNE             = 0x314009;
    public static final int TN_CMD_ASONTRAIL_OPTIMIZELSP             = 0x31400a;
    public static final int TN_CMD_ASONTRAIL_SETPRESETROUTE       = 0x31400b;
    public static final int TN_CMD_ASONTRAIL_GETPRESETROUTE       = 0x31400c;
    public static final int TN_CMD_ASONTRAIL_SETORIROUTELSP       = 0x31400d;
    public static final int TN_CMD_ASONTRAIL_MANUALRECOVERLSP       = 0x31400e;
    public static final int TN_CMD_ASONTRAIL_GETBATCHOPTSUP       = 0x31400f;

    public static final int TN_CMD_ASONTRAIL_DELPRESETROUTE       = 0x314010;
    public static final int TN_CMD_ASONTRAIL_ASONCONVERTLSPSLA    = 0x314011;
    public static final int TN_CMD_ASONTRAIL_ASONSETASSOCIATION   = 0x314012;
    public static final int TN_CMD_ASONTRAIL_ASONDELASSOCIATOIN   = 0x314013;
    public static final int TN_CMD_ASONTRAIL_ASONGETASSOCIATION   = 0x314014;
    public static final int TN_CMD_ASONTRAIL_UPDLSPROUTE   = 0x314015;
    public static final int TN_CMD_ASONTRAIL_UPDLSPINFO   = 0x314016;
    public static final int TN_CMD_ASONTRAIL_SYNLSP = 0x314017;
    public static final int TN_CMD_ASONTRAIL_PRECALROUTE  = 0x314018;
    public static final int TN_CMD_ASONTRAIL_GETOPTLMTINFO  = 0x314019;
    
    public final static int TN_CMD_ASON_TRAILACTIVENOTIFY               = 0x31401a;
    public final static int TN_CMD_ASON_TRAILDEACTIVENOTIFY             = 0x31401b;
    public final static int TN_CMD_ASON_TRAILDELETENOTIFY               = 0x31401c;
    public final static int TN_CMD_ASON_TRAILSTATUSCHANGEDNOTIFY        = 0x31401d;
    public final static int TN_CMD_ASONTRAIL_GETLSPBASEINFO             = 0x31401e;
    public final static int TN_CMD_ASONTRAIL_SETLSPBASEINFO             = 0x31401f;
    public final static int TN_CMD_ASONTRAIL_DEGRADETOSDHTRAIL             = 0x314020;
    public final static int TN_CMD_ASONTRAIL_GETALLASONNE              = 0x314021;
    public final static int TN_CMD_ASONTRAIL_GETASONNEBOARD              = 0x314022;
    public final static int TN_CMD_ASONTRAIL_GETASONNEPORT               = 0x314023;
    public final static int TN_CMD_ASONTRAIL_GETASONNESLOT              = 0x314024;

    public final static int TN_CMD_ASONTRAIL_ASONGETLSPID              = 0x314025;
    public final static int TN_CMD_SDHTRAIL_GETTRAILIDBYLINK              = 0x314026;
    public final static int TN_CMD_ASONTRAIL_CONFGETLSPBYTRAIL              = 0x314027;
    public final static int TN_CMD_ASONTRAIL_ASONSETLSPINFO              = 0x314028;
    public final static int TN_CMD_ASONTRAIL_GETLSPRRTATTRB              = 0x314029;
    public final static int TN_CMD_ASONTRAIL_SETLSPRRTATTRB              = 0x31402a;

    public final static int TN_CMD_ASONTRAIL_ASONACTIVENOTIFY             = 0x31402b;
    public final static int TN_CMD_ASONTRAIL_ASONDEACTIVENOTIFY           = 0x31402c;
    public final static int TN_CMD_ASONTRAIL_ASONDELETENOTIFY             = 0x31402d;
    public final static int TN_CMD_ASONTRAIL_ASONSTATUSCHANGEDNOTIFY      = 0x31402e;
    public final static int TN_CMD_ASON_CONFGETLSPUSESTATE              = 0x31402f;
    public final static int TN_CMD_ASON_DEGRADE              = 0x314030;
    public final static int TN_CMD_ASON_UPGRADE              = 0x314031;
    public final static int TN_CMD_ASON_GETRESV              = 0x314032;
    public final static int TN_CMD_ASON_QCRELSP              = 0x314033;
    public final static int TN_CMD_ASON_QDEACTLSP              = 0x314034;
    public final static int TN_CMD_ASON_QDELLSP             = 0x314035;
    public final static int TN_CMD_ASON_QSETLSPINFO             = 0x314036;
    public final static int TN_CMD_ASON_QACTLSP             = 0x314037;
    public final static int TN_CMD_ASON_QSETLSPROUTELIMIT             = 0x314038;
    public final static int TN_CMD_ASON_QLSPCONVERTSLA             = 0x314039;
    public final static int TN_CMD_ASON_QSETLSPPRESETROUTE             = 0x31403a;
    public final static int TN_CMD_ASON_QGETLSPPRESETROUTE             = 0x31403b;
    public final static int TN_CMD_ASON_QDELLSPPRESETROUTE             = 0x31403c;
    public final static int TN_CMD_ASON_QGETLSPCREATEPRECALROUTE             = 0x31403d;
    public final static int TN_CMD_ASON_QGETLSPOPTPRECALROUTE             = 0x31403e;
    public final static int TN_CMD_ASON_QGETLSPPRESETPRECALROUTE             = 0x31403f;
    public final static int TN_CMD_ASON_QSETASSOCIATIONLSP             = 0x314040;
    public final static int TN_CMD_ASON_QDELASSOCIATIONLSP             = 0x314041;
    public final static int TN_CMD_ASON_QGETLSPREROUTEATTRB              = 0x314042;
    public final static int TN_CMD_ASON_QSETLSPREROUTEATTRB              = 0x314043;
    public final static int TN_CMD_ASON_QSETLSPORIGINROUTE              = 0x314044;
    public final static int TN_CMD_ASON_QMANUALRECOVERLSP              = 0x314045;
    public final static int TN_CMD_ASON_QLSPOPTIMIZE              = 0x314046;
    public final static int TN_CMD_ASON_QGETLSPLINKLIMITSTA              = 0x314047;
    public final static int TN_CMD_ASON_QCONSULTASONDOMAININFO              = 0x314048;
    public final static int TN_CMD_ASON_QCONSULTASOTRAILID              = 0x314049;
    public final static int TN_CMD_ASON_QCONSULTLSPINFO              = 0x31404a;
}
