package com.huawei.nglct.consts;

// This file is one slice of a larger class. It holds a run of integer error and status code constants
// for the OAMS, script, scheduling, adapter, WCL, ONS, CORBA and command/DC areas. The other slices
// hold the remaining members.
public class TEErrorCode {
    public  static final int TE_OAMS_NO_VALIDATE_USER_LOGIN_ERR                 = 0x4103701B;		//Not a valid account for login!
    public  static final int TE_OAMS_NO_CONF_CORRESPONDING_RELATION_ERR         = 0x4103701C;		//No corresponding relationship configure table!
    public  static final int TE_OAMS_CONNECTION_FAILED_OR_TIMEOUT_ERR           = 0x4103701D;		//Connect server failed or operation server timeout.
    public  static final int TE_OAMS_START_PARAM_NUM_ERR                        = 0x4103701E;		//Start parameter number error, or not enough!
    public  static final int TE_OAMS_CLIENT_ALREADY_RUNNING                     = 0x4103701F;		//Client already running, you can't login again!
    public  static final int TE_OAMS_START_PARAM_DATE_ERR                       = 0x41037020;		//Server: the local time has not synchronized. 
    public  static final int TE_OAMS_SURE_TO_QUIT_SYSTEM                        = 0x41037021;		//Sure to quit system?
    public  static final int TE_OAMS_SURE_TO_CLOSE_SERVER                       = 0x41037022;		//Sure to close server?
    public  static final int TE_OAMS_CLOSE_SERVER_FAILED_ERR                    = 0x41037023;		//Close server failed, server cannot response.	
    public  static final int TE_OAMS_CONNECT_SERVER_FAILED_ERR                  = 0x41037024;   //无法连接服务器。
    public  static final int TE_OAMS_LOAD_BOARD_STATIC_DATA_FAILED_ERR          = 0x41037025;   //无法加载单板静态信息。
    public  static final int TE_OAMS_QUERY_BOARD_DATA_FAILED_ERR                = 0x41037026;
    public  static final int TE_OAMS_QUERY_NE_DATA_FAILED_ERR                   = 0x41037027;		//无法加载网元静态信息。
    public  static final int TE_OAMS_RELATIONSHIP_TABLE_NO_CONF_ERR             = 0x41037028;		//对应关系表未配置。
    public  static final int TE_OAMS_NO_NE_DATA_ERR                             = 0x41037029;		//没有网元数据。
    public  static final int TE_OAMS_QUERY_RELATIONSHIP_TABLE_FAILED_ERR        = 0x4103702A;		//Can't get the corresponding relationship table.
    public  static final int TE_OAMS_SAVE_TOPO_DATA_FAILED_ERR                  = 0x4103702B;		//Can't save topo data to server, close system failed, do not recover.
    public  static final int TE_OAMS_SAVE_SOR_FILE_TO_SERVER_FAILED_ERR         = 0x4103702C;		//Can't save SOR file to file server, operation failed, try again?
    public  static final int TE_OAMS_SAVE_RELATIONSHIP_TABLE_FAILED_ERR         = 0x4103702D;		//Can't save relationship table to server, operation failed, do not recover.	
    public  static final int TE_OAMS_FMU_BOARD_NE_NOT_EXIST_ERR                 = 0x4103702E;		//There are FMU boards of the NE but not existing in the corresponding relationship table, please check it!
    public  static final int TE_OAMS_MODIFY_USER_INFO_FAILED_ERR                = 0x4103702F;		//修改用户信息失败。
    public  static final int TE_OAMS_MODIFY_USER_INFO_SUCCEED                   = 0x41037030;		//User account modified successfully.
    public  static final int TE_OAMS_NO_USER_NAME_ERR                           = 0x41037031;		//User name cannot be empty, please fill in user name and password.
    public  static final int TE_OAMS_USER_NAME_TOO_LONG_ERR                     = 0x41037032;		//User name too long, please input again.
    public  static final int TE_OAMS_NO_PASSWORD_ERR                            = 0x41037033;		//Password cannot be empty, please fill in user name and password.
    public  static final int TE_OAMS_PASSWORD_TOO_LONG_ERR                      = 0x41037034;		//Password too long, please input again.
    public  static final int TE_OAMS_USER_NAME_HAS_ILLEGAL_CHARACTER_ERR        = 0x41037035;		//User name has illegal character, please input again.
    public  static final int TE_OAMS_PASSWORD_HAS_ILLEGAL_CHARACTER_ERR         = 0x41037036;		//Only letters, numbers and "_"can be the chars of a password, please input again.
    public  static final int TE_OAMS_WHETHER_TO_SAVE_CURVE_INFO                 = 0x41037037;		//Do you want to save curve info?
    public  static final int TE_OAMS_REFRACTIVE_INDEX_ERR                       = 0x41037038;		//Refractive index dosen't be empty, please input again!
    public  static final int TE_OAMS_READING_STATIC_TOPO_DATA                   = 0x41037039;		//Readinging static topo data.
    public  static final int TE_OAMS_READING_TOPO_NE_DATA                       = 0x4103703A;		//Reading topo ne data.
    public  static final int TE_OAMS_READING_TOPO_BOARD_PORT_DATA               = 0x4103703B;		//Reading topo board and port data.
    public  static final int TE_OAMS_SET_REFERRENCE_CURVE_FAILED_ERR            = 0x4103703C;		//Set reference curve failed.
    public  static final int TE_OAMS_SET_REFERRENCE_CURVE_SECCEED               = 0x4103703D;		//Set reference curve succeed.
    public  static final int TE_OAMS_SET_NEW_ALARM_THRESHOLD_ERR                = 0x4103703E;		//Please input new alarm threshold!
    public  static final int TE_OAMS_SET_ALARM_THRESHOLD_ERR                    = 0x4103703F;		//Alarm threshold must be greater than 0!
    public  static final int TE_OAMS_SET_OLD_ALARM_THRESHOLD_ERR                = 0x41037040;		//Alarm threshold no change, doesn't need reset!
    public  static final int TE_OAMS_CHOOSE_NE_PORT_DIRECTORY_TREE_NODE         = 0x41037041;		//Please choose NE or port directory tree node!
    public  static final int TE_OAMS_QUERY_OPTIX_PORT_TEST_STATE_FAILED_ERR     = 0x41037042;		//Query OptiX port test state failed.
    public  static final int TE_OAMS_READ_FILE_TABLE_FAILED_ERR                 = 0x41037043;		//Read file table failed.
    public  static final int TE_OAMS_READ_FILE_CONTENT_FAILED_ERR               = 0x41037044;		//Read file content failed.
    public  static final int TE_OAMS_OPERATOR_CANNOT_NULL_ERR                   = 0x41037045;		//操作人不能为空。
    public  static final int TE_OAMS_FIBER_CAPTION_CANNOT_NULL_ERR              = 0x41037046;		//Fiber caption cannot be null!
    public  static final int TE_OAMS_FIBER_SOURCE_CANNOT_NULL_ERR               = 0x41037047;		//Fiber source cannot be null!
    public  static final int TE_OAMS_FIBER_TERMINAL_CANNOT_NULL_ERR             = 0x41037048;		//Fiber terminal cannot be null!	
    public  static final int TE_OAMS_TEST_DIRECTION_CANNOT_NULL_ERR             = 0x41037049;		//Please choose the test direction!
    public  static final int TE_OAMS_TEST_DEVICE_NAME_CANNOT_NULL_ERR           = 0x4103704A;		//Device name cannot be null!
    public  static final int TE_OAMS_SERVER_NO_RESPONSE_ERR                     = 0x4103704B;		//Server no response, please now operation.
    public  static final int TE_OAMS_TEST_REPORT_INFO_FAILED_ERR                = 0x4103704C;		//Set test report information failed, operation failed, try again?
    public  static final int TE_OAMS_TEST_FAILED_ERR                            = 0x4103704D;		//Test failed.
    public  static final int TE_OAMS_GET_TEST_RESULT_FAILED_ERR                 = 0x4103704E;		//Get test result failed.	
    public  static final int TE_OAMS_TEST_RESULT_DATA_ERR                       = 0x4103704F;		//Test result data error.	
    public  static final int TE_OAMS_GET_TEST_PATAM_FAILED_ERR                  = 0x41037050;		//Get test parameter failed.
    public  static final int TE_OAMS_TEST_PATAM_DATA_ERR                        = 0x41037051;		//视测参数数据错误。
    public  static final int TE_OAMS_GET_BOARD_MODULE_ID_FAILED_ERR             = 0x41037052;		//Get board module ID failed.
    public  static final int TE_OAMS_BOARD_MODULE_ID_DATA_ERR                   = 0x41037053;		//Board module ID data error.
    public  static final int TE_OAMS_BOARD_MODULE_PARAM_FAILED_ERR              = 0x41037054;		//Get board module parameter failed.
    public  static final int TE_OAMS_BOARD_MODULE_PARAM_DATA_ERR                = 0x41037055;		//Board module parameter data error!
    public  static final int TE_OAMS_GET_START_TEST_RESULT_FAILED_ERR           = 0x41037056;		//Get start test result failed.
    public  static final int TE_OAMS_START_TEST_FAILED_ERR                      = 0x41037057;		//Start test failed.
    public  static final int TE_OAMS_CANCEL_TEST_FAILED_ERR                     = 0x41037058;		//Cancel test failed.
    public  static final int TE_OAMS_GET_FIBER_ALARM_INFO_FAILED_ERR            = 0x41037059;		//Get optical fiber alarm information failed.
    public  static final int TE_OAMS_FIBER_ALARM_INFO_DATA_ERR                  = 0x4103705A;		//Optical fiber alarm information data error.
    public  static final int TE_OAMS_FIBER_ALARM_INFO_SUCCEED                   = 0x4103705B;		//Optical fiber alarm information set successfully.
    public  static final int TE_OAMS_OPENED_CURVE_NUM_TOO_MANY_ERR             = 0x4103705C;		//The number of curves opened is too much to performed compare operation.
    public  static final int TE_OAMS_CURVE_NUM_TOO_MANY_FOR_TEST_ERR            = 0x4103705D;		//The number of curves opened is more than 2, cannot perform test.
    public  static final int TE_OAMS_HAVE_ZOOM_TO_MAX_ERR                        = 0x4103705E;		//Have zoom to maximum!
    public  static final int TE_OAMS_CHOOSE_LEAF_NODE                           = 0x4103705F;		//Please choose leaf node!	
    public  static final int TE_OAMS_LEAF_NODE_ALEADY_EXIST_ERR                = 0x41037060;		//Leaf node name already exist, please input other leaf node name!
    public  static final int TE_OAMS_FILE_ALEADY_EXIST_ERR                      = 0x41037061;		//Leaf node already exist, the file cannot be saved!
    public  static final int TE_OAMS_FILE_ALEADY_MODIFY_ERR                     = 0x41037062;		//File aleady modifyed, operate forbided!	
    public  static final int TE_OAMS_NOT_SET_START_END_POINT_ERR                = 0x41037063;		//Not set start point or end point, performe analyse loss cannot be processed.	
    public  static final int TE_OAMS_ADD_START_POINT_FIRST_ERR                  = 0x41037064;		//Please add start point firstly!
    public  static final int TE_OAMS_SAVE_AS_FILE_ERR                           = 0x41037065;		//The operation will canceled if you select choose box!	
    public  static final int TE_OAMS_OPEN_SERVER_SOR_FILE_FAILED_ERR            = 0x41037066;		//Open server's *.sor file failed!  
    public  static final int TE_OAMS_OPEN_LOCAL_FILE_ERR                        = 0x41037067;		//Open local file failed!	
    public  static final int TE_OAMS_SET_FIBER_PARAM_FAILED_ERR                 = 0x41037068;		//Set test parameters failed.
    public  static final int TE_OAMS_CANNOT_BE_NULL_ERR                         = 0x41037069;		//'s value cannot be empty, please input again!
    public  static final int TE_OAMS_START_PERIOD_TEST_SUCCEED                  = 0x4103706A;		//Start periodical test succeed.
    public  static final int TE_OAMS_EVENT_INFO_TOO_LONG_ERR                    = 0x4103706B;		//激励发生记录太长。
    public  static final int TE_OAMS_NO_AVAILABLE_TEST_BOARD_ERR                = 0x4103706C;		//No available test board!
    public  static final int TE_OAMS_USER_NAME_OR_PASSWORD_ERR                  = 0x4103706D;		//User name or password is wrong!
    public  static final int TE_OAMS_SET_PERIOD_PARAM_ERR                       = 0x4103706E;		//设置周期参数错误。
    public  static final int TE_OAMS_FIBER_CAPTION_REPERT_ERR                   = 0x4103706F;		//Fiber caption repert! Set failed!
    public  static final int TE_OAMS_CANNOT_FIND_REPORT_TEMPLATE_FILE_ERR       = 0x41037070;		//Can not find report template file!
    public  static final int TE_OAMS_CON_SERVER_FAILED_ERR                     = 0x41037071;		//连接服务器失败，请检查网络联接!
    public  static final int TE_OAMS_CURVE_NAME_TOO_SIMPLE_ERR                  = 0x41037072;		//曲线名字太简单。	
    public  static final int TE_ERR_SLM_TRANS_FILE_TIMEOUT                      = 0x41037073;		//File transport operation timeout. 
    public  static final int TE_ERR_SLM_SEND_CMD                                = 0x41037074;		//Send command to NM failed.
    public  static final int TE_ERR_SLM_COPYING_FILE                            = 0x41037075;		//File copying failed.
    public  static final int TE_ERR_SLM_CONNECT_NE                              = 0x41037076;		//Connecting NE failed.
    public  static final int TE_ERR_SLM_ALLOCATE_MEM                            = 0x41037077;		//Allocating memory failed.
    public  static final int TE_ERR_SLM_OPEN_FILE                               = 0x41037078;		//Opening file failed.
    public  static final int TE_ERR_SLM_READ_FILE                               = 0x41037079;		//Reading file failed.
    public  static final int TE_ERR_SLM_WRITE_FILE                              = 0x4103707A;		//Writing file failed.
    public  static final int TE_ERR_SLM_PATHFILE_OVER                           = 0x4103707B;		//Path of file is too long.
    public  static final int TE_ERR_SLM_PATHFILE_ZERO                           = 0x4103707C;		//Path of file is null.
    
    public  static final int TE_ERR_GET_SCRIPT_PATH            = 0x41017301;		//Can not get the script file path from the xml cfg file!
    public  static final int TE_ERR_GET_SCRIPT_FILELIST            = 0x41017302;		//Can not get the script file list!
    public  static final int TE_ERR_EXPORT_NOTALL_SUCCEED            = 0x41017303;		//Not all NE exported successfully!
    public  static final int TE_ERR_IMPORT_NOTALL_SUCCEED            = 0x41017304;		//Not all NE imported successfully!
    public  static final int TE_ERR_OPEN_SCRIPT_FILE            = 0x41017305;		//Open script files failed!
    public  static final int TE_ERR_ILLEGAL_SCRIPT_FILENAME            = 0x41017306;		//Illegal script file name!
    public  static final int TE_ERR_ANALYSE_COMMAND            = 0x41017307;		//Analyse command failed
    public  static final int TE_ERR_UNKNOWN_COMMAND            = 0x41017308;		//Unknown command
    public  static final int TE_ERR_IMPORT_NEPARA            = 0x41017309;		//Import NE parameters failed!
    public  static final int TE_ERR_SEND_ASN_INTERFACE            = 0x4101730A;		//Send to NMS through ASN interface error!
    public  static final int TE_ERR_BAD_PARAMETER            = 0x4101730B;		//Bad parameter
    public  static final int TE_ERR_IMPORT_BOARD            = 0x4101730C;		//Import board failed
    public  static final int TE_ERR_MORE_PARAM_NEED            = 0x4101730D;		//More parameters are needed!
    public  static final int TE_ERR_BAD_GUMAP_PARAM            = 0x4101730E;		//Load bad GUMap parameter!
    public  static final int TE_ERR_MISMATCH_SLOT            = 0x4101730F;		//表示暂不支持在该子卡槽位出现子卡！
    public  static final int TE_ERR_REPEAT_LGCSYSID            = 0x41017310;		//Cannot recreate 1PLUS configuration which has the same NE/SU ID with an existing 1PLUS configuration
    public  static final int TE_ERR_PAYLOAD_LEVEL            = 0x41017311;		//The payload level of the configuration file is not supported by this system!
    public  static final int TE_ERR_MISMATCH_BOARD            = 0x41017312;		//配置文件,数据库，实际不匹配。
    public  static final int TE_ERR_J0BYTE_TOOLONG            = 0x41017313;		//表示J0字节长度太长（网元背板SMC单板的网元ESU变换7字节单板小卡内部交换4字节单板就是新单板4和22这种情况）！
    public  static final int TE_ERR_J1BYTE_TOOLONG            = 0x41017314;		//表示J1字节长度超过31字节（mmlmsgtl1，mmlmsgql2）！
    public  static final int TE_ERR_FILE_NEID_DIFFER                = 0x41017315;		//the Neid in file differ to the neid in network
    public  static final int TE_ERR_GATEWAY_SETTING                 = 0x41017316;		//gateway NE and privateNet connect!
    public  static final int TE_ERR_NOPMU_INSTALLED                 = 0x41017317;		//no PMU of board installed!
    public  static final int TE_ERR_1P1TYPE_MISMATCH                = 0x41017318;		//the type of one-plus-one protection pair mismatch !
    public  static final int TE_ERR_EXPORT_CIRCUIT                   = 0x41017319;		//Export circuit failed
    public  static final int TE_ERR_PSN_SEARCH                               = 0x4101731A;		//Search psn failed
    public  static final int TE_ERR_CIRCUIT_SEARCH                       = 0x4101731B;		//Search circuit failed
    public  static final int TE_ERR_CIRCUIT_MISMATCH              = 0x4101731C;		//Circuit mismatch
    public  static final int TE_ERR_PSN_MISMATCH                         = 0x4101731D;		//psn mismatch
    public  static final int TE_ERR_NENAME_DIFFER                              = 0x4101731E;		//NEName differ in file and database[error]
    public  static final int TE_ERR_NOEMU_INSTALLED             = 0x4101731F;		 //no emu of board installed!
    public  static final int TE_ERR_OCCUR_TOO_MANY           = 0x41017320;		 //too many errors happen!
    public  static final int TE_ERR_OUTSNPORT_SEARCH         = 0x41017321;		 //Search out sn port failed!
    public  static final int TE_ERR_NO_SUCH_NE                       = 0x41017322;		  //NE ID/type isn't found!
    public  static final int TE_ERR_NO_BOARD_INSTALLED       = 0x41017323;		 //can not find the matching board name or board type!
    public  static final int TE_ERR_BREAK_BY_USER             = 0x41017324;		  //Break operation by user.

    public  static final int TE_ERR_CREATE_DIRECTORY       = 0x41017326;			//创建目录失败
    public  static final int TE_ERR_DELETE_DIRECTORY       = 0x41017327;			//删除目录失败
    public  static final int TE_ERR_DM_DIRECTORY_EXISTS       = 0x41017328;        	//目录已经存在
    public  static final int TE_ERR_NOT_SUPPORT_CIRCUIT_MGR 	= 0x41017329;		//数据库里面没有XC的信息
    public  static final int TE_ERR_SCRIPT_NETYPE_SHFTP_VER_DIFF  = 0x4101732A;  //Import NE parameters failed for the NE type or NE version is not same with database!
    public  static final int TE_ERR_FILE_LIST_TO_MUCH 		= 0x4101732B;		 //文件选择太多了
    public  static final int TE_ERR_WRITE_FILE_FAILED         = 0x4101732C;				//写入文件不成功 
    public  static final int TE_ERR_DELETE_FILE_IN_DIRECTORY  = 0x4101732D;		//删除目录文件失败
    public  static final int TE_ERR_PMUTEMP_SET         = 0x4101732E;				//该type的pmu板不支持温度查询功能。 
    public  static final int TE_ERR_NE_NAME_OR_TYPE_NOT_SAME         = 0x4101732F;	//网元名称或者类型不一致。 
    public  static final int TE_ERR_DM_MUTEXOPER_SCRIPT_IN     = 0x41017330;    //脚本导入和数据管理互斥操作!	
    public  static final int TE_ERR_DM_MUTEXOPER_SCRIPT_OUT    = 0x41017331;    //数据管理和脚本导入出互斥操作!		
    public  static final int TE_ERR_SCRIPT_FORMAT_FILE_NOT_LOAD	 = 0x41017332;		//由于8210XML和8210F的差异性，脚本格式文件初次下载失败导致脚本格式文件没有加载成功，请检查脚本格式文件！
    public  static final int TE_ERR_FIBER_MISMATCH        =	0x41017333;			//test file conflict with neid in the network
	//in order to facilitate positioning of msg
	public  static final int TE_ERR_XMLST_NOT_SUPPORT_TYPE			= 0x41017334;	 //当不支持此类型的调用时，应返回此错误码
	public  static final int TE_ERR_XMLST_NOT_HAVE_ITEM             = 0x41017335;    //当在xml条目中找不到要查找的项的时候
	public  static final int TE_ERR_XMLST_IF_NOT_REGISTER           = 0x41017336;    //接口没有注册
	public  static final int TE_ERR_XMLST_CREATE_FILENAME           = 0x41017337;    //创建文件名错误
	public  static final int TE_ERR_XMLST_OPEN_FILE                 = 0x41017338;    //打开文件错误

	public  static final int TE_ERR_SCRIPT_END_ERR                 = 0x410173FF;	 //错误!	
	

	public  static final int	TE_ERR_CIRCUIT_BASE                    = 0x41017500;	

	//全网调度错误码: 基值是0x41017600
	public  static final int TE_SCHEDULE_ERR_TASK_TIME_ERR             = 0x41017600 ;  //任务时间错误
	public  static final int TE_SCHEDULE_ERR_TASK_NOT_EXIST            = 0x41017601 ;  //任务不存在
	public  static final int TE_SCHEDULE_ERR_TASK_IS_RUNNING           = 0x41017602 ;  //当前任务已经运行
	public  static final int TE_SCHEDULE_ERR_TASK_ALREADY_EXIST        = 0x41017603 ;  //任务已经存在
	public  static final int TE_SCHEDULE_ERR_TASK_RUNNING_ERR          = 0x41017604 ;  //任务运行错误
	public  static final int TE_SCHEDULE_ERR_TASK_RUNNING_TIMEOUT      = 0x41017605 ;  //任务执行超时
	public  static final int TE_SCHEDULE_ERR_DB_OPER_FAILURE		   = 0x41017606 ;  //数据库操作失败
	public  static final int TE_SCHEDULE_ERR_TASK_START_TIMEOUT		   = 0x41017607 ;  //任务开始超时

	

	/* 协议转换服务模块错误码集合 */
	public  static final int TE_ADPTER_ERR_NO_SRC_MSG               = 0x41018001;	 /*没有源消息*/
	public  static final int TE_ADPTER_ERR_NO_SINK_MSG              = 0x41018002;	 /*没有目的消息*/
	public  static final int TE_ADPTER_ERR_NO_PROTOCOL              = 0x41018003;	 /*没有协议内容*/
	public  static final int TE_ADPTER_ERR_GET_MMLID                = 0x41018004;	 /*获取消息ID错误*/
	public  static final int TE_ADPTER_ERR_GET_NEID                 = 0x41018005;	 /*获取网元ID错误*/
	public  static final int TE_ADPTER_ERR_NO_MSG_ADAPTER			= 0x41018006;	 /*没有找到匹配的消息转换器*/
	public  static final int TE_ADPTER_ERR_REG_IO_HANDLER			= 0x41018007;	 /*注册IO消息处理器失败*/
	public  static final int TE_ADPTER_ERR_NO_HANDLE				= 0x41018008;	 /*无与NE或GW对应的IO事务处理器*/
	public  static final int TE_ADPTER_ERR_FILL_MML_MSG				= 0x41018009;	 /*填充mml消息错误*/
	public  static final int TE_ADPTER_ERR_MML_MSG_NO_PARA          = 0x4101800A;	 /*mml消息没有参数*/
	public  static final int TE_ADPTER_ERR_QX4_MSG_ERR				= 0x4101800B;	 /*QX4消息处理失败*/
	public  static final int TE_ADPTER_ERR_CMD_LEN					= 0x4101800C;	 /*命令长度过长*/
	public  static final int TE_ADPTER_ERR_DATABASE					= 0x4101800D;	 /*数据库错误*/
	public  static final int TE_ADPTER_ERR_MSG_TYPE					= 0x4101800E;	 /*错误消息类型*/
	public  static final int TE_ADPTER_ERR_QX5_MSG_ERR				= 0x4101800F;	 /*QX消息处理失败*/
	public  static final int TE_ADPTER_ERR_ASK_NMID					= 0x41018010;	 /*请求网管ID失败*/

	public  static final int TE_ADPTER_ERR_NE_UNREACHABLE			=  0x41018011;	 /*网元不可达*/
	public  static final int TE_ADAPTER_WRONG_NEID					= 0x41018012;    /*error in ne id*/
	public  static final int TE_ADAPTER_PRECFG_NE_SEND_SETMSG		= 0x41018013;    /*prevCfg ne will not send set msg to GNE*/
	public  static final int TE_ADAPTER_MESSAGE_INNER_ERROR         = 0x41018014;    /*the inner error message must be filtered*/
	public  static final int TE_ADAPTER_ERR_CMD_EXIST               = 0x41018015;    /*命令已经存在*/
	/*对TL1消息长度进行过滤---begin*/
	public  static final int TE_ADAPTER_ERR_TL1FRAME_LENGTH_OVER    = 0x41018016;
	public  static final int TE_ADAPTER_ERR_TL1INPUTMSG_GENERATE    = 0x41018017;
	/*end*/


	/*PNMA or NMMA Export and Import file need code*/
	public  static final int TE_ADPTER_ERR_MSG_CONTENT              = 0x41018018;       /*消息解码内容过长*/
    public  static final int TE_ADPTER_ERR_GETVERSION_FAILURE       = 0x41018019;       /*网元下载软件版本错误*/
	
	
	
	
	/*______________入库过程的返回码__________________*/
	public  static final int TE_ADPTER_QX_REPORT_MSG_NOT_FROM_CUR_GNE	 = 0x41018020;  //该错误码 用于QXFMU等数据入库时的错误提示
		
		
	/*===============for WCL========================*/
	public  static final int TE_ERR_WCL_WAVE_CFGEXIST = 0x41018021;
	public  static final int TE_ERR_WCL_OTU_CFGEXIST = 0x41018022;
	public  static final int TE_ERR_WCL_MAP_EXIST = 0x41018023;
	public  static final int TE_ERR_WCL_BOARD_NOEXIST = 0x41018024;
	public  static final int TE_ERR_WCL_MAP_NOEXIST = 0x41018025;
	public  static final int TE_ERR_CFG_WDM_WCL_NMNEDIFFER = 0x41018026;//网元配置的版本不同比较之后，人工建立WCLWdm线路，没有单站建立，则extId相同，人工建立的nm==ne
	public  static final int TE_ERR_WCL_OTU_INUSE = 0x41018027; // OTU已经被使用
	
	public  static final int TE_ERR_DC_OTU_INUSE = 0x4101802E; // Bundle不允许在使用中的OTU上创建
	
	/*===========msg for CORBA=======================*/
	public  static final int TE_CORBA_ERR_BASE        = 0x41019000;
	
	/*===========msg for PTL ONS======================*/
	public  static final int TE_ONS_ERR_NO_RELEVANT_TRAIL             = 0x41019A01;	/*与本条路由相关的trail没有剩余资源了*/
	
	public  static final int TE_ONS_CIRCUIT_ERR_CMDCODE                   = 0x41019B01;  /*路由 错误的指令代码*/
	public  static final int TE_ONS_CIRCUIT_STOP_BY_FIRST_ERR             = 0x41019B02;  /*路由 由于第一次出错而停止处理*/
	public  static final int TE_ONS_CIRCUIT_UNSUPPORT_TRAIL_TYPE          = 0x41019B03;

	
	public  static final int TE_ONS_CIRCUIT_NOT_ETHER_PORT                = 0x41019B04;
	public  static final int TE_ONS_CIRCUIT_NOT_SERVER_TRAIL              = 0x41019B05;
	
	public  static final int TE_ONS_ERR_EVENTID_NOT_SUPPORT               = 0x41019C01; /*trail 错误事件ID*/
	public  static final int TE_ONS_ERR_CP_ISNOT_TRAILAZ                  = 0x41019C02; /*路由的源宿点不是TTP*/	

	public  static final int TE_ONS_UNSUPPORT_ATMORIP_TRAIL_PFM           = 0x41019D01; /*PFM 不支持ATM或RIP类型的承载路径的PFM 查询*/
	public  static final int TE_ONS_MON_FROMTIME_NOT_BEGIN                = 0x41019D02; //开始时间召唤时必须表明从开始召唤
	public  static final int TE_ONS_UNSUPPORT_TRAIL_TYPE_PFM              = 0x41019D03;                             
	public  static final int TE_ONS_PFM_ERR_PARA                          = 0x41019D04; /*PFM 错误的指令代码*/      
	public  static final int TE_ONS_PFM_QUERY_FAIL                        = 0x41019D05; /*PFM 查询失败，普通错误码，可能据查询模块错误码*/
	public  static final int TE_ONS_PFM_QUERY_TPP_ERR                     = 0x41019D06; /*PFM 查询的终结点不是TTP*/ 

	/*msg for PTL ONS Login*/
	public  static final int TE_ONS_ERR_WRONG_USER_PASSWORD              = 0x41019F01;  /*用户或密码错误*/
	
	
	/*MML提取身份认证码错误*/
	public  static final int MMLERRCODE_CONN_EMSERROR                       = 0x4103A000;
	

    /*============================================*/
	public  static final int TE_ERR_MML_CMD_TO_NE_TIMEOUT	      = 0x4101A000;		//MML命令下发 NE超时	
	public  static final int TEERRCODE_COMMU_GNE_NOT_FIND			    =0x4101A001; //没找到GNE
	public  static final int TEERRCODE_COMMU_GNE_NOT_CONNECT		    =0x4101A002; //GNE没连上 
	public  static final int TEERRCODE_COMMU_GNE_CONNECTING		        =0x4101A003;//GNE连接中 
	public  static final int TEERRCODE_COMMU_GNE_CONNECT_FAIL    =0x4101A004;//GNE连接失败 
	public  static final int TEERRCODE_COMMU_GNE_NOT_LOGIN   =0x4101A005;//GNE没登录 
	public  static final int TEERRCODE_COMMU_GNE_LOGIN_FAIL    =0x4101A006;//GNE登录失败
	public  static final int TEERRCODE_CLIENT_NOT_LOGIN     =0x4101A007;//客户端没登录 
	
	public  static final int TEERRCODE_CMD_CLIENT_ALREADY_LOGIN    = 0x4101A008;	//CMD客户端已经登录	
	public  static final int TEERRCODE_DC_CLIENT_ALREADY_LOGIN     = 0x4101A009;	//DC客户端已经登录
	public  static final int TEERRCODE_CMDDC_REFUSE_CLIENT_LOGOUT = 0x4101A00A;	//拒绝客户端注销 
	public  static final int TEERRCODE_CMDDC_CLIENT_LOGIN_FAILED   = 0x4101A00B;	//客户端登录失败
	public  static final int TEERRCODE_DC_IS_PROCESSING   = 0x4101A00C;	//文件正在存储
	
	/*CMDDC－－－ＤＣ错误码*/
	public  static final int TEERRCODE_DC_NE_OR_DCITEM_NULL          = 0x4101A00D;/*要封装的网元或DCItem 为空*/						  	
    public  static final int TEERRCODE_DC_ErrCatalog                 = 0x4101A00E;/*请录入catalog信息*/	                                  
    public  static final int TEERRCODE_DC_ErrWhichCode               = 0x4101A00F;/*错误 WhichCode*/	                                      
    public  static final int TEERRCODE_DC_ErrHowCode                 = 0x4101A010;/*错误 HowCode*/	                                      
    public  static final int TEERRCODE_DC_ErrNoWhatFile              = 0x4101A011;/*DC内没有相关主题的文件*/	                              
    public  static final int TEERRCODE_DC_ErrDisMatchWhichAndHow     = 0x4101A012;/*WhichCode 与HowCode 不匹配!*/                           
    public  static final int TEERRCODE_DC_ErrDisMatchHowAndWhat      = 0x4101A013;/*HowCode与 文件中的WhichCode不匹配*/	                   
    public  static final int TEERRCODE_DC_ErrWhatCode                = 0x4101A014;/*错误 WhatCode*/	                                        
    public  static final int TEERRCODE_DC_ErrWriteToWhatFile         = 0x4101A015;/*写数据到Whatcode中出错*/	                              
    public  static final int TEERRCODE_DC_ErrNullNeIDList            = 0x4101A016;/*级联查找网元失败!*/	                                    
    public  static final int TEERRCODE_DC_ErrNullFuncIDList          = 0x4101A017;/*映射查找得到相关的FuncID为空*/                          
    public  static final int TEERRCODE_CMDDC_DECODE_ERR              = 0x4101A018;/*DC解码错误码*/
    public  static final int TEERRCODE_CMDDC_MIT_ERR       = 0x4101A019;		//预配置的网络里有需要预配置的网元而未预配置
	public  static final int TEERRCODE_CMDDC_FILE_OPEN_ERR       = 0x4101A01A;	//打不开写的文件

	
	  /*============for IPCLIENTMGR=================*/
	public  static final int MGR_REQUEST_ERROR	                  = 0x4103A01B ;  //客户端发来请求的错误码                                    
	public  static final int MGR_EXEERR_CODE	                      = 0x4103A01C ;  //服务端执行请求是发生的错误码   	
	/*预配置报表目录打不开,预配置导报时创建目录错误,以及残粒在cmdline4creditbat.txt*/
	public  static final int TEERRCODE_NEMML_RMREPORT_DIR_OPEN_ERR      = 0x4101A01D;/*目录打不开*/	                                    
	public  static final int TEERRCODE_NEMML_RMREPORT_CREAT_ERR      = 0x4101A01E;	/*创建目录失败*/                                                      
	public  static final int TEERRCODE_NEMML_RMREPORT_OPEN_ERR      = 0x4101A01F;	/*打开目录失败*/     

  	public  static final int TEERRCODE_NEMML_CMDLINE_FILE_OPEN_ERR     = 0x4101A020;   /*打开文件*/			
}
