/*
 * Holds the shared constants of the OTDR graph applet: integer state, type and right flags, string
 * flags written as "1"/"0", the key names of the system configuration file, servlet names,
 * resource and profile paths, unit labels, event and marker codes, command codes and operation
 * return codes. Nothing here is computed; every value is a compile-time constant that callers
 * compare against or use to build keys and requests. TEOTDRDomCommUtil reads OPERATION_SUCCESS,
 * COMMUNICATION_FAIL_CODE, COMMUNICATION_FAIL_INFO and SAME_LOGIN_ERROR_CODE to build and filter
 * server responses.
 */
package com.huawei.nglct.otdr.appletgraph.common;

public class TEOTDRConstants{

	//文件的状态：显示；不显示
	public static final int FILE_CLOSED = 0;
	/**
	 * File display states; FILE_NOT is a third state besides closed and open.
	 */
	public static final int FILE_OPEN = 1;
	public static final int FILE_NOT = 2; 
	
	//文件类型：未保存;历史记录
	public static final int FILETYPE_HISTORY = 1;
	/**
	 * Unsaved files are 0 and history records are 1, so a default-initialised int reads as
	 * unsaved.
	 */
	public static final int FILETYPE_UNSAVED = 0;
	
	//测量模式：在线；离线
	public static final String TESTMODE_INSRV = "1";
	/**
	 * Test modes are strings, not ints, so they must be compared with equals.
	 */
	public static final String TESTMODE_OUTSRV = "2";
	
	//初始化A、B点信息
	public static final String CURSOR_A_INFO_INITTEXT = "A: ";
	public static final String CURSOR_B_INFO_INITTEXT = "B: ";
	/**
	 * Prefixes for the A, B and |A-B| cursor readouts, each ending in a space before the value.
	 */
	public static final String CURSOR_AB_INFO_INITTEXT = "|A-B|: ";
	
	//系统配置文件 TESTRECORD
	public static final String SYSTEMCONFIG = "conf/system.xml";
	/**
	 * Key names used in the system configuration file named by SYSTEMCONFIG; each key is only a
	 * name, and its value is read elsewhere.
	 */
	public static final String NEID_STR = "neID";
	public static final String NENAME_STR = "nename";
	public static final String INDEXID_STR = "indexID";
	public static final String TESTMODE_STR = "testMode";
	public static final String TESTTYPE_STR = "testType";
	public static final String NMUSER_STR = "nmUser";
	public static final String LANGUAGE_STR = "language";
	public static final String FILENAME_STR = "fileName";
	public static final String NMFILENAME_STR = "nmFileName";
	public static final String SHOWFILENAME_STR = "showName";
	public static final String FILETYPESTR = "fileType";
	public static final String LMINEID_STR = "lmiNEID";
	public static final String LMISLOTID_STR = "lmiSlotID";
	public static final String LMIPORTID_STR = "lmiPortID";
	public static final String REPEATERID_STR = "repeaterID";
	public static final String TIMESTAMP_STR = "timeStamp";
	public static final String YEAR_STR = "year";
	public static final String MONTH_STR = "month";
	public static final String DAY_STR = "day";
	public static final String HOUR_STR = "hour";
	public static final String MINUTE_STR = "minute";
	public static final String SECOND_STR = "second";
	public static final String ISBASELINE_STR = "baseline";
	/**
	 * Baseline and reference-line flags are stored as the strings "1" and "0", not as booleans.
	 */
	public static final String ISBASELINE_TRUE = "1";
	public static final String ISBASELINE_FALSE = "0";
	public static final String ISREFLINE_STR = "refline";
	public static final String ISREFLINE_TRUE = "1";
	public static final String ISREFLINE_FALSE = "0";
	public static final String SUPPLIER_NAME_STR = "supplierName";
	public static final String COMMENT_STR = "comment";
	public static final String DATE_TIMESTAMP_STR = "dateTimeStamp";
	public static final String END_OF_FIBER_THRESHOLD_STR = "endOfFiberThreshold";
	/**
	 * The constant name differs from its value, so look for the value "monitorType" when searching
	 * configuration data.
	 */
	public static final String MODITOR_TYPE_STR = "monitorType";
	public static final String FILTER_METHOD_STR = "filterMethod";
	public static final String LOSS_THRESHOLD_STR = "lossThreshold";
	public static final String MEASURE_RANGE_DISTANCE_STR = "measureRangeDistance";
	public static final String MONITOR_OPTICAL_POWER_STR = "monitorOpticalPower";
	public static final String CODE_TYPE_STR = "codeType";
	public static final String NUMBER_OF_CODE_BITS_STR = "numberOfCodeBits";
	public static final String PULSE_WIDTHS_USED_STR = "pulseWidthsUsed";
	public static final String RECEIVE_OPTICAL_POWER_STR = "receiveOpticalPower";
	public static final String REFLECTANCE_THRESHOLD_STR = "reflectanceThreshold";
	public static final String SAMPLE_RATE_STR = "sampleRate";
	public static final String WAVE_LENGTH_STR = "waveLength";
	/**
	 * GRAPHSTATUS_STR names the key, and the two int constants below are its only defined values.
	 */
	public static final String GRAPHSTATUS_STR = "isgraphzoomnow";
	public static final int GRAPHSTATUS_ZOOMNOW = 1;
	public static final int GRAPHSTATUS_NOTZOOMNOW = 0;
	public static final String SAMPLE_TIMES_STR = "sampleTimes";
	public static final String TEST_OPTICAL_POWER_STR = "testOpticalPower";
	
	/**
	 * Index of the value column in the attribute table; column 0 is left to the name.
	 */
	public static final int ATTRI_TABLE_VALUE_COL = 1;
	
	//servlet
	public static final String NEEXLORERSERVLET = "neExlorerServlet";
	public static final String SAVETESTRECORDSERVLET = "saveRecordServlet";
	public static final String SECURITYSERVLET = "securityServlet";
	public static final String LOADFILECONTENTSERVLET = "xmldata";
	public static final String GETFILENAMELISTSERVLET = "FileName";
	public static final String SHOWBASELINESERVLET = "showBaseLine";
	public static final String GETRPTIDLISTSERVLET = "rptIDList";
	public static final String LINECHARTSERVLET = "linechart";
	public static final String GETREFRESHTYPESERVLET = "getRefreshTypeServlet";
	//获取NE当前时间
	public static final String GETTIMEFORMATSTR = "getCurrentTimeString";
	
	//配置文件路径
	public static final String APPRESOURCEPATH = "devsupport/ne_61/5.61.01.10/res/config/linemonitor/";
	public static final String APPCONFIGPATH = "devsupport/ne_61/5.61.01.10/conf/ne_attribute/config/linemonitor/";
	public static final String EVENTTABLECONFIGNAME = "otdrtable";
	
	//资源文件及配置文件路径
	public static final String RESOURCEPATH = "com/huawei/nglct/otdr/appletgraph/locale/";
	public static final String CONFIGPATH = "com/huawei/nglct/otdr/appletgraph/locale/conf/";
	/**
	 * Base name of the resource bundle kept under RESOURCEPATH.
	 */
	public static final String APPRESOURCE_FILENAME = "otdr";
	
	//支持的语言种类
	public static final String LANGUAGE_EN = "en";
	public static final String LANGUAGE_ZH = "zh";
	
	//线路损耗 增益值、光功率值单位 dB 、 dBm
	public static final String GAIN_UNIT = "dB";
	public static final String POWER_UNIT = "dBm";
	public static final String RANGE_KM_UNIT = "km";
	public static final String UNIT_PULSEWIDTH = "ns";
	public static final String UNIT_WAVELENGTH ="nm";
	public static final String UNIT_SAMPLERATE = "MHz";
	//事件表事件码
	public static final String STARTPOINT_EVENTCODE = "0M9999";
	public static final String ENDPOINT_EVENTCODE = "0D9999";
	public static final String LOSS_EVENTCODE = "0F9999";
	
	/*Marker Code*/
	public static final int NON_REF_EVENT_CODE			= 0;
	public static final int REF_EVENT_CODE				= 1;
	public static final int CLIPPED_REF_EVENT_CODE 	= 2;

	/*Marker Type*/
	public static final String ADD_BY_THE_USER					= "A";
	public static final String RELOCATED_BY_USER 		= "M";
	public static final String END_OF_FIBER 			= "E";
	/**
	 * LOSS_EVENT and FOUND_BY_SOFTWARE both hold "F", so a marker type of "F" alone cannot tell
	 * them apart.
	 */
	public static final String LOSS_EVENT 			= "F";
	public static final String FOUND_BY_SOFTWARE		= "F";
	public static final String OUT_OF_RANGE 			= "O";
	public static final String MODIFIED_END_OF_FIBER 	= "D";

	//审计角色OPER权限
	public static final int OPER_RIGHT_YES = 1;
	public static final int OPER_RIGHT_NO = 0;
	
	//TE相关ftmd_code
	public static final int TECMDCODE_SLM_SET_BASELINE    = 2556004;
	public static final int TECMDCODE_SLM_UPLOAD_BASELINE = 2556005;
	public static final int TECMDCODE_SLM_DELETE_BASELINE = 2556006;  //删除基准线
	public static final int TECMDCODE_SLM_SHOW_BASELINE = 2556007;    //显示基准线
	public static final int TECMDCODE_SLM_SAVE_TEST_RECORD = 2556008;//保存测试记录
	
	public static final int TECMDCODE_SLM_SAVE_AND_MODIFY_BASELINE = 2556009; //保存并设置基准线
	public static final int TECMDCODE_SLM_DELETE_TEST_RECORD = 2556010;      //删除测试记录
	public static final int TECMDCODE_SLM_IMPORT_BASELINE = 2172397; //导入曲线
	public static final int TECMDCODE_SLM_EXPORT_BASELINE = 2172398; //导出曲线
	public static final int TECMDCODE_SLM_IMPORT_TESTRECORD = 2172399;//导入测试记录
	public static final int TECMDCODE_SLM_EXPORT_TESTRECORD = 2172400;//导出测试记录
	public static final int TECMDCODE_SLM_SET_REFLINE    = 2181202;             //设置参考线
	
	//执行操作返回码
	public static final int OPERATION_SUCCESS = 0;                //操作成功
	public static final int OPERATION_PART_SUCCESS = 1;           //部分操作成功
	public static final int OPERATION_FAIL = 2;                   //操作失败
	
	public static final int INNER_ERROR	= 1090646019;
	
	//Dlg中表格弹出型菜单
	public static final String EVENT_TABLE = "EVENT_TABLE";
	//基准线 参 考线
	public static final String LEGEND_TABLE = "LEGEND_TABLE";
	/**
	 * Profile files that hold the popup-menu settings for the event and legend tables named just
	 * above.
	 */
	public static final String EVENT_TABLE_PROFILE = "conf/eventtable.ini";
	public static final String LEGEND_TABLE_PROFILE = "conf/legendtable.ini";
	//BRU增益报告表格
	public static final String REPEATER_GAIN_REPORT_TABLE = "REPEATER_GAIN_REPORT_TABLE";
	public static final String REPEATER_GAIN_REPORT_TABLE_PROFILE = "conf/rptgainreporttable.ini";
	
	//servlet参数名
	public static final String NEID_PARAM = "neID";
	public static final String SFID_PARAM = "sfid";
	public static final String NMUSER_PARAM = "nmUser";
	//用来判断是基准线下发还是参考线下发下发
	public static final String FLAG_PARAM = "flag";
	public static final String INPUTDATA_PARAM = "inputdata";
	//查询命令下发
	public static final String NE_QUERY_FLAG_TRUE = "1";
	public static final String NE_QUERY_FLAG_FALSE = "0";
	
	//是否为不同用户登录NE的标识
	public static final String NMUSER_NAME = "nmUserName";
	
	//树节点类型
	public static final int TREE_NODE_FODER = 0;
	public static final int TREE_NODE_FILE = 1;
	
	/**
	 * Six files may be open at once, but only three default line colours are defined below.
	 */
	public static final int MAX_FILE_COUNT = 6;
	
	public static final String ISO_8859_1 = "ISO-8859-1";
	public static final String TEST_PARAM_TABLE_NAME = "TEST_PARAM_TABLE_NAME";
	public static final String LEGEND_TABLE_NAME = "LEGEND_TABLE_NAME";
	
	public static final String TEST_PARAM_NAME = "TEST_PARAM_NAME";
	
	public static final String TEST_PARAM_VALUE = "TEST_PARAM_VALUE";
	
	public static final String BASELINE_NAME = "BASELINE_NAME";
	public static final String REF_LINE = "REF_LINE";
	public static final String UNKNOWN = "UNKNOWN";
	
	//line color
	public static final int FIST_FILE_DEFAULT_COLOR = 0xff8000;
	public static final int SECOND_FILE_DEFAULT_COLOR = 0x808040;
	public static final int THIRD_FILE_DEFAULT_COLOR = 0x0080ff;
	
	/**
	 * TEOTDRDomCommUtil sends this as the error code "-1" whenever a request or its parse fails,
	 * and it looks up COMMUNICATION_FAIL_INFO as a resource key for the message.
	 */
	public static final int COMMUNICATION_FAIL_CODE = -1;
	public static final String COMMUNICATION_FAIL_INFO = "COMMUNICATION_FAIL_INFO";
	/**
	 * A string, because it is compared with the errorcode attribute of the XML reply;
	 * TEOTDRDomCommUtil keeps only the first row error that carries it.
	 */
	public static final String SAME_LOGIN_ERROR_CODE = "37926";
	
	//板卡类型
	public static final String DEVTYPE_OADM_BU = "OADM.BU";
	public static final String DEVTYPE_FP_BU = "FP.BU";	
	public static final String DEVTYPE_OEQ = "OEQ";		
}
