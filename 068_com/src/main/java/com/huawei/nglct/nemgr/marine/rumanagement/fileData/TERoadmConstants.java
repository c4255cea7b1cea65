/*
 * Holds constants for ROADM fiber tests: test states and modes, the optical line index range,
 * local and element-side storage paths, file names, error codes, and event codes and types. The
 * local paths come from TERWCfgFile at class initialization, so they are not compile-time
 * constants and are resolved once per class load. The derived paths are built from
 * CONFIGFILE_PATH, which is declared before them. Java's textual initialization order therefore
 * sets it first. TESTRECORD_ABSTRACT_FILEPATH ends with a separator, so a file name can be
 * appended directly, while INTERPRETER_ABSTRACT_FILEPATH and REPEATORRECORD_ABSTRACT_FILEPATH
 * already name their files.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.fileData;

import com.huawei.nglct.util.xml.TERWCfgFile;

import java.io.File;

/**
 * <ROADM相关的常量>
 * <br>
 * 
 */
public final class TERoadmConstants
{
    /**
     * 测试状态：第一次开始
     */
    public static final int TESTSTATE_FIRSTSTART = 0;

    /**
     * Test mode values 1, 2 and 3. They start after TESTSTATE_FIRSTSTART's 0 but are a separate
     * group from test states.
     */
    public static final int TESTMODE_INSVRMODE = 1;

    /**
     * The name is spelled TESTMODE_OUTSVRMDOE, and code that refers to it must use that exact
     * spelling.
     */
    public static final int TESTMODE_OUTSVRMDOE = 2;

    /**
     * The third test mode value, 3, the last in the group that starts at TESTMODE_INSVRMODE.
     */
    public static final int TESTMODE_NULLMODE = 3;
    
    /**
     * 纤芯状态中最小的光路ID
     */
    public static final int MIN_LINE_INDEXID = 1;
    
    /**
     * 纤芯状态中最大的光路ID
     */
    public static final int MAX_LINE_INDEXID = 65535;

    /**
     * 测试记录存放目录名
     */
    public static final String TESTRECORD_STORAGE_DIRNAME = "otdrtmp";

    /**
     * 测试记录存放路径
     */
    public static final String TESTRECORD_STORAGE_PATH = TERWCfgFile.getBundleRWCfgFilePath(
            TERoadmConstants.class, TESTRECORD_STORAGE_DIRNAME);

    /**
     * 网元上测试记录存放路径
     */
    public static final String NE_TESTRECORD_STORAGE_PATH = "/cfs1/bdm";

    /**
     * 测试文件配置文件目录
     */
    public static final String CONFIGFILE_PATH = TERWCfgFile.getBundleRWCfgFilePath(
            TERoadmConstants.class, "conf" + File.separator + "otdr");

    /**
     * 转换器类型：SOR与G格式互相转换
     */
    public static final String CONVERTORTYPE_SOR_AND_G = "CONVERTORTYPE_SOR_AND_G";

    /**
     * 测试文件记录文件名
     */
    public static final String TESTRECORD_FILENAME = "file.xml";
    
    /**
     * 中继器测试记录文件名
     */
    public static final String REPEATORRECORD_FILENAME = "repeator.xml";

    /**
     * 解析程序列表文件名
     */
    public static final String INTERPRETER_FILENAME = "interpreter.xml";

    /**
     * 纤芯测试历史记录文件的内容
     */
    public static final String TESTFILECONTENT="<?xml version=\"1.0\" encoding=\"UTF-8\"?><fileList></fileList>";
    
    /**
     * 转换程序列表文件路径,位于OTDR配置文件目录下
     */
    public static final String INTERPRETER_ABSTRACT_FILEPATH = CONFIGFILE_PATH
    + File.separator
    + INTERPRETER_FILENAME;

    /**
     * 纤芯测试历史记录文件存放地址,位于OTDR配置文件目录下
     */
    public static final String TESTRECORD_ABSTRACT_FILEPATH = CONFIGFILE_PATH
            + File.separator + "linefile" + File.separator;
    
    /**
     * 中继器测试记录文件存放地址,位于OTDR配置文件目录下
     */
    public static final String REPEATORRECORD_ABSTRACT_FILEPATH = CONFIGFILE_PATH
            + File.separator + REPEATORRECORD_FILENAME;
    
    /**
     * Prefix text kept for log messages. It ends with a space so the message can follow directly.
     */
    public static final String SLMLOG_PREFIX =  "MARINE ---- ";

    // 1990年时间基准（自1970-01-01起的秒数）
    public static final long TIMESECOND1990 = 633801600L;
    public static final int RAIDX = 16;
    
    /**
     * 错误码，传送文件失败
     */
    public static final int TE_ERR_SLM_TRANS_FILE_TIMEOUT = 1090613363;

    /**
     * 错误码，发送命令失败
     */
    public static final int TE_ERR_SLM_SEND_CMD = 1090613364;
    /**
     * 错误码，拷贝文件失败
     */
    public static final int TE_ERR_SLM_COPYING_FILE = 1090613365;

    /**
     * 错误码，连接网元失败
     */
    public static final int TE_ERR_SLM_CONNECT_NE = 1090613366;

    /**
     * 错误码，申请内存失败
     */
    public static final int TE_ERR_SLM_ALLOCATE_MEM = 1090613367;
    
    /**
     * 错误码，打开文件失败
     */
    public static final int TE_ERR_SLM_OPEN_FILE = 1090613368;
    
    /**
     * 错误码，读文件失败
     */
    public static final int TE_ERR_SLM_READ_FILE = 1090613369;
    
    /**
     * 错误码，写文件失败
     */
    public static final int TE_ERR_SLM_WRITE_FIL = 1090613370;
    
    /**
     * 错误码，路径长度超出缓冲区
     */
    public static final int TE_ERR_SLM_PATHFILE_OVER = 1090613371;
    
    /**
     * 错误码，创建临时测试文件目录失败
     */
    public static final int TE_ERR_SLM_PATHFILE_ZERO = 1090613372;

    /**
     * 错误码，自动测试被中止，需要手动再次添加
     */
    public static final int NSERR_AUTOTEST_ABORTED = 1090615267;
    
    /**
     * Plain int error code kept in the same numeric form as the SLM error codes above.
     */
    public static final int TE_ERR_UTIL_MUTEX_OPERATION = 1090646034;
    
    /**
     * Another plain int error code, next to the one above.
     */
    public static final int PNP_ERR_NEMGR_GETPNP_FAILED = 1090646272;
    
    /**
     * ROADM 默认的时间格式“yyyy-MM-dd HH:mm:ss”
     */
    public static final String FORMAT_DEFAULT = "yyyy-MM-dd HH:mm:ss";
    
    /**
     * ROADM 测试起始点（参考点）eventCode
     */
    public static final String STARTPOINT_EVENTCODE = "0M9999";
    
    /**
     * ROADM 测试结束点（终点）eventCode
     */
    public static final String ENDPOINT_EVENTCODE =  "0D9999";
    
    /**
     * 非参考事件。
     */
    public static final int NON_REF_EVENT_CODE = 0;
    
    /**
     * 参考突发事件。
     */
    public static final int REF_EVENT_CODE = 1;
    
    /**
     *  截断的参考突发事件。
     */
    public static final int CLIPPED_REF_EVENT_CODE = 2;

    
    //变量名			变量值		
    /**
     * ADD_BY_THE_USER	A	由用户添加的测量事件。
     */
    public static final String ADD_BY_THE_USER = "A";
    
    /**
     * RELOCATED_BY_USER	M	由用户重新定位的测量事件。
     */
    public static final String RELOCATED_BY_USER = "M";
    
    /**
     * END_OF_FIBER	E	估计的光纤末端。该事件将在最后生成。
     */
    public static final String END_OF_FIBER = "E";
    
    /**
     * FOUND_BY_SOFTWARE	F	应用程序找到的测量事件。
     */
    public static final String FOUND_BY_SOFTWARE = "F";
    
    /**
     * OUT_OF_RANGE	O	超出范围的事件。这是一个仅用于导航或报告的事件。此事件不显示在“边缘”上
     */
    public static final String OUT_OF_RANGE = "O";
    
    /**
     * MODIFIED_END_OF_FIBER	D	增量结尾。此事件将取代在“结束”点测量到的事件。
     */
    public static final String MODIFIED_END_OF_FIBER = "D";
    
    /**
     * 非反射事件。
     */
    public static final int NON_REF_EVENT_TYPE = 1;
    
    /**
     * 反射事件。
     */
    public static final int REF_EVENT_TYPE = 2;
    
    /**
     * 结束事件。
     */
    public static final int END_EVENT_TYPE = 3;
    
    /**
     * 起始事件（参考点）。
     */
    public static final int START_POINT_EVENT_TYPE = 4;
    
    /**
     * 结束事件（终点）。
     */
    public static final int END_POINT_EVENT_TYPE = 5;
    
    /**
     * 南向接收数据定时器定时时长
     */
    public static final int EVENT_RECEIVE_TIME = 3;
    
    /**
     * 事件测试超时异常码
     */
    public static final int EVENT_EXCEPTION_TIMEOUT_CODE = 2;

}
