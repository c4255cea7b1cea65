/*
 * Holds the OTDR module's shared constants: test states, modes and types, port id bounds, event
 * codes and types, native file-transfer error codes, and local and element-side storage paths. The
 * local paths are computed during class initialization by TERWCfgFile.getBundleRWCfgFilePath
 * relative to this class. The absolute file paths are built by appending File.separator and names
 * to CONFIGFILE_PATH, OCAE_CONFIGFILE_PATH or HBLINE_CONFIGFILE_PATH, so those bases must stay
 * declared above their users; Java rejects the forward reference otherwise. The test-type values
 * do not follow declaration order: PERIOD is 3 and BASELINE is 4. NE_OCAE_STORAGE_PATH and
 * NEW_NE_TESTRECORD_STORAGE_PATH hold the same string.
 */
package com.huawei.nglct.otdr;

import com.huawei.nglct.util.xml.TERWCfgFile;

import java.io.File;

/**
 *
 * 定义常量。
 * 
 * <p>
 * <br>
 * <strong>功能</strong>：定义常量。
 * <br>
 */
public final class TESLMConstants {

	/**
     * 测试状态：初始启动
     */
    public static final int TESTSTATE_FIRSTSTART = 0;

    /**
     * 测试状态：空闲
     */
    public static final int TESTSTATE_IDLE = 1;

    /**
     * 测试状态：正在测试
     */
    public static final int TESTSTATE_TESTING = 2;

    /**
     * 测试状态：等待测试
     */
    public static final int TESTSTATE_WAITING = 3;

    /**
     * 测试状态：测试准备
     */
    public static final int TESTSTATE_PREPARING = 4;

    /**
     * 测试状态：备用交换
     */
    public static final int TESTSTATE_BU_SWITCH = 5;

    /**
     * 在通测试模式
     */
    public static final int TESTMODE_INSVRMODE = 1;

    /**
     * 不在通测试模式
     */
    public static final int TESTMODE_OUTSVRMDOE = 2;

    /**
     * 空模式
     */
    public static final int TESTMODE_NULLMODE = 3;

    /**
     * 单次测试
     */
    public static final int TESTTYPE_SINGLE = 1;

    /**
     * 手动测试
     */
    public static final int TESTTYPE_MANUAL = 2;

    /**
     * 基线测试
     */
    public static final int TESTTYPE_BASELINE = 4;

    /**
     * 周期性测试
     */
    public static final int TESTTYPE_PERIOD = 3;

    /**
     * 空类型
     */
    public static final int TESTTYPE_NULLTYPE = 5;

    /**
     * BU测试
     */
    public static final int TESTTYPE_BU_TEST = 8;

    /**
     * RU测试
     */
    public static final int TESTTYPE_RU_TEST = 9;

    /**
     * 最小的端口ID。
     */
    public static final int MIN_LINE_INDEXID = 1;

    /**
     * 最大的端口ID。
     */
    public static final int MAX_LINE_INDEXID = 65535;

    /**
     * 测试记录本地存放目录。
     */
    public static final String TESTRECORD_STORAGE_DIRNAME = "otdrtmp";

    /**
     * 测试记录本地存放路径。
     */
    public static final String TESTRECORD_STORAGE_PATH = TERWCfgFile.getBundleRWCfgFilePath
                    (TESLMConstants.class, TESTRECORD_STORAGE_DIRNAME);

    /**
     * 网元端存放测试记录的存放路径。
     */
    public static final String NE_TESTRECORD_STORAGE_PATH = "/cfs1/bdm";
    
    /**
     * Version threshold read by TESLMFileUtil.getNeFilePath: element versions less than or equal
     * to it map to NE_TESTRECORD_STORAGE_PATH, and higher ones to NEW_NE_TESTRECORD_STORAGE_PATH.
     */
    public static final long SLMP16_VALID_VERSION_R3C20 = 95748914L;
    
    /**
     * 网元端OCAE和测试记录存放路径。
     */
    public static final String NEW_NE_TESTRECORD_STORAGE_PATH = "/ofs1/bdm";

    /**
     * 网元端OCAE存放路径。
     */
    public static final String NE_OCAE_STORAGE_PATH = "/ofs1/bdm";

    /**
     * OTDR配置文件-测试记录、Repeator记录、Interpreter记录.放在这里
     */
    public static final String CONFIGFILE_PATH = TERWCfgFile
    		.getBundleRWCfgFilePath(TESLMConstants.class, "conf" + File.separator + "otdr");

    /**
     * 转换器类型，SOR转换G类型
     */
    public static final String CONVERTORTYPE_SOR_AND_G = "CONVERTORTYPE_SOR_AND_G";

    /**
     * 配置文件-测试记录。
     */
    public static final String TESTRECORD_FILENAME = "file.xml";
    /**
     * 配置文件-Repeator记录。
     */
    public static final String REPEATORRECORD_FILENAME = "repeator.xml";
    /**
     * 配置文件-Interpreter记录。
     */
    public static final String INTERPRETER_FILENAME = "interpreter.xml";

    /**
     * 测试记录文件内容。
     */
    public static final String TESTFILECONTENT = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><fileList></fileList>";

    /**
     * 配置文件-Interpreter记录-绝对路径
     */
    public static final String INTERPRETER_ABSTRACT_FILEPATH = CONFIGFILE_PATH + File.separator
    		+ INTERPRETER_FILENAME;

    /**
     * 基线存放路径
     */
    public static final String TESTRECORD_ABSTRACT_FILEPATH = CONFIGFILE_PATH + File.separator
    		+ "linefile" + File.separator;

    /**
     *  OTDR配置文件-Repeator记录-绝对路径
     */
    public static final String REPEATORRECORD_ABSTRACT_FILEPATH = CONFIGFILE_PATH
            + File.separator + REPEATORRECORD_FILENAME;

    /**
     * 日志前缀
     */
    public static final String SLMLOG_PREFIX = "MARINE ---- ";

    /** *时间戳计算相关* */
    
    public static final long TIMESECOND1990 = 633801600l;

    /** 测试结果系数 **/

    public static final int RAIDX = 16; // 16进制

    /** JNI文件传输 **/

    //文件传输读取超时
    public static final int TE_ERR_SLM_TRANS_FILE_TIMEOUT = 1090613363;

	//向网元发送指令失败
    public static final int TE_ERR_SLM_SEND_CMD = 1090613364;

	//笔记本硬盘空间不足
    public static final int TE_ERR_SLM_COPYING_FILE = 1090613365;

	//没有连接到网元
    public static final int TE_ERR_SLM_CONNECT_NE = 1090613366;

	//执行本地内存分配失败
    public static final int TE_ERR_SLM_ALLOCATE_MEM = 1090613367;

	//网元文件打开失败
    public static final int TE_ERR_SLM_OPEN_FILE = 1090613368;

	//网元通知获取文件信息读网元文件失败
    public static final int TE_ERR_SLM_READ_FILE = 1090613369;

	//本地文件写入失败
    public static final int TE_ERR_SLM_WRITE_FIL = 1090613370;

	//文件路径长度超长
    public static final int TE_ERR_SLM_PATHFILE_OVER = 1090613371;

	//文件路径长度为零或者值为NULL
    public static final int TE_ERR_SLM_PATHFILE_ZERO = 1090613372;

    /**
     * 中断自动测试
     */
    public static final int NSERR_AUTOTEST_ABORTED = 1090615267;

    /**
     * Date-time pattern with four-digit year, two-digit month and day, then a 24-hour hour, minute
     * and second, joined by dashes, a space and colons.
     */
    public static final String FORMAT_DEFAULT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Start-point event code, named alongside START_POINT_EVENT_TYPE; it differs from
     * ENDPOINT_EVENTCODE only in its second character, M versus D.
     */
    public static final String STARTPOINT_EVENTCODE = "0M9999";

    /**
     * End-point event code, named alongside END_POINT_EVENT_TYPE.
     */
    public static final String ENDPOINT_EVENTCODE = "0D9999";

    /**
     * 非参照事件代码
     */
    public static final int NON_REF_EVENT_CODE = 0;

    /**
     * 参照事件代码
     */
    public static final int REF_EVENT_CODE = 1;

    /**
     * 带切片的参照事件代码
     */
    public static final int CLIPPED_REF_EVENT_CODE = 2;

    // ..........................................................................
    // 事件生成方式说明
    // .............................................
    /**
     * 由用户添加
     */
    public static final String ADD_BY_THE_USER = "A";

    /**
     * 被用户重新放置
     */
    public static final String RELOCATED_BY_USER = "M";

    /**
     * 光纤末端
     */
    public static final String END_OF_FIBER = "E";

    /**
     * 被软件发现
     */
    public static final String FOUND_BY_SOFTWARE = "F";

    /**
     * 超出范围
     */
    public static final String OUT_OF_RANGE = "O";

    /**
     * 修改光纤末端
     */
    public static final String MODIFIED_END_OF_FIBER = "D";

    /**
     * 非参照事件类型
     */
    public static final int NON_REF_EVENT_TYPE = 1;

    /**
     * 参照事件类型
     */
    public static final int REF_EVENT_TYPE = 2;

    /**
     * 光纤末端事件类型
     */
    public static final int END_EVENT_TYPE = 3;

    /**
     * 0M9999 起点事件类型
     */
    public static final int START_POINT_EVENT_TYPE = 4;

    /**
     * 0D9999 终点事件类型
     */
    public static final int END_POINT_EVENT_TYPE = 5;

    /**
     * 基线文件标志符
     */
    public static final String BASELINE_FILE_STR = "_baseline";

    /**
     * 参照线文件标志符
     */
    public static final String REFLINE_FILE_STR = "_refline";
    /**
     * 基线类型，绝对门限值
     */
    public static final  int   BASELINE_TYPE_IN_SPEC = 2;
    /**
     * 基线类型，带osnr门限值
     */
    public static final  int   BASELINE_TYPE_IN_OSNR = 1;
    //OCAE配置文件存放路径
    public static final String OCAE_CONFIGFILE_PATH = TERWCfgFile
    		.getBundleRWCfgFilePath(TESLMConstants.class, "conf" + File.separator + "ocae");

    //OCAE基线存放路径
    public static final String OCAE_RECORD_ABSTRACT_FILEPATH = OCAE_CONFIGFILE_PATH
    		+ File.separator
    		+ "baseLinefile" + File.separator;
    //OCAE基线标志符
    public static final String OCAE_BASELINE_FILE_STR = "_ocae_baseline";

    /**
     * OCAE基线记录本地存放目录。
     */
    public static final String OCAE_BASELINE_RECORD_STORAGE_DIRNAME = "ocaetmp";

    /**
     * OCAE基线记录本地存放路径。
     */
	public static final String OCAE_BASELINE_RECORD_STORAGE_PATH = TERWCfgFile
			.getBundleRWCfgFilePath(TESLMConstants.class, OCAE_BASELINE_RECORD_STORAGE_DIRNAME);

    /**
     * RU数据导出文件本地存放路径。
     */
    public static final String RU_EXPORT_STORAGE_PATH = TERWCfgFile
            .getBundleRWCfgFilePath(TESLMConstants.class, "ruexport");

    /**
     * RU数据导入文件本地存放路径。
     */
    public static final String RU_IMPORT_STORAGE_PATH = TERWCfgFile
            .getBundleRWCfgFilePath(TESLMConstants.class, "ruimport");

    /**
     * 假设线系统本地存放目录。
     */
    public static final String HBLINE_RECORD_STORAGE_DIRNAME = "hblinetmp";

    /**
     * 假设线系统记录本地存放路径。
     */
	public static final String HBLINE_RECORD_STORAGE_PATH = TERWCfgFile
			.getBundleRWCfgFilePath(TESLMConstants.class, HBLINE_RECORD_STORAGE_DIRNAME);

    //假设线系统配置文件存放路径
    public static final String HBLINE_CONFIGFILE_PATH = TERWCfgFile
    		.getBundleRWCfgFilePath(TESLMConstants.class, "conf" + File.separator + "hbline");

    //假设线系统基线存放路径
    public static final String HBLINE_RECORD_ABSTRACT_FILEPATH = HBLINE_CONFIGFILE_PATH
    		+ File.separator
    		+ "hbLineFile" + File.separator;

}
