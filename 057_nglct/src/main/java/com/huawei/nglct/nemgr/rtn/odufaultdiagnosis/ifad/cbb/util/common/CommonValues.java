/*
 * Constant paths, preference keys, status strings, dialog sizes and punctuation for the tool. Most
 * paths are built once, when the class loads, from the user.dir property and the platform
 * separator. They keep the working directory of that moment, even if user.dir changes later.
 * REPORT_DEFAULTPATH and PROJECTPATH are relative pieces that start with a separator and are meant
 * to be added to a base directory, as CommonMethod.getReportDefaultPath does.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.common;

import java.io.File;

public class CommonValues {

    /**
     * The platform line separator, "\r\n" on Windows and "\n" elsewhere.
     * CommonMethod.adjustInfosInDlg splits text on ENTER_IN_RESOURCE and rejoins it with this
     * value.
     */
    public static final String ENTER = System.getProperty("line.separator");

    /**
     * Always a single "\n", whatever the platform, because it matches text held in resources.
     */
    public static final String ENTER_IN_RESOURCE = "\n";

    public static final String FILE_SEPARATOR = System.getProperty("file.separator");

    /**
     * Resolves to <user.dir>/scriptItem/script/PyCustomItem, and PYTHON_INTERFACE_PATH and
     * PYTHON_SYS_PATH both build on it.
     */
    public static final String PYTHON_SCRIPT_PTAH = System.getProperty("user.dir")
                    + CommonValues.FILE_SEPARATOR + "scriptItem" + CommonValues.FILE_SEPARATOR
                    + "script" + CommonValues.FILE_SEPARATOR + "PyCustomItem";

    /**
     * The script path is placed inside single quotes in the Python statement, with each
     * backslash doubled so Python reads it literally; a quote in the path is not escaped.
     */
    public static final String PYTHON_SYS_PATH = "sys.path.append('"
                    + PYTHON_SCRIPT_PTAH.replace("\\", "\\\\") + "')";

    /**
     * The Interface.py script inside the PyCustomItem directory.
     */
    public static final String PYTHON_INTERFACE_PATH = PYTHON_SCRIPT_PTAH + FILE_SEPARATOR
                    + "Interface.py";

    /**
     * Both outer report item config files live in <user.dir>/cfg, next to miuPath.properties and
     * get_message.properties.
     */
    public static final String OUTER_REPORT_ITEM_CFG_PATH = System.getProperty("user.dir")
                    + CommonValues.FILE_SEPARATOR + "cfg" + CommonValues.FILE_SEPARATOR
                    + "outerReportItemCfg.txt";

    public static final String NEW_OUTER_REPORT_ITEM_CFG_PATH = System.getProperty("user.dir")
                    + CommonValues.FILE_SEPARATOR + "cfg" + CommonValues.FILE_SEPARATOR
                    + "newOuterReportItemCfg.txt";

    // 文件miuPath.properties的路径
    public static final String CONFIGMIUPATH = System.getProperty("user.dir")
                    + CommonValues.FILE_SEPARATOR + "cfg" + CommonValues.FILE_SEPARATOR
                    + "miuPath.properties";

    // cloudconf.properties配置文件的路径
    public static final String CLOUDCONFPATH = System.getProperty("user.dir") + File.separator
                    + "configuration" + File.separator + "anykit_config" + File.separator
                    + "cloudconf.properties";

    // get_message.properties配置文件的路径
    public static final String GET_MESSAGE_PROPERTYFILE = System.getProperty("user.dir")
                    + CommonValues.FILE_SEPARATOR + "cfg" + CommonValues.FILE_SEPARATOR
                    + "get_message.properties";

    // 首选项中的的设置报表获取的路径
    public static final String REPORTPATHPROPERTY = "reportProperty";

    // 首选项中的的设置整网数据上传获取的路径
    public static final String DIRECTIONPATHPROPERTY = "directionProperty";

    // 首选项中的的设置文件操作获取的路径
    public static final String FILEDIALOGPATHPROPERTY = "fileDialogProperty";

    // 首选项中的的设置统计分析对话框获取的路径
    public static final String STATANAYLSE_DIALOG_PROPERTY = "statanalyseDialogProperty";

    /**
     * A SimpleDateFormat pattern: four-digit year, two-digit month and day, joined by hyphens.
     */
    public static final String DATEFORMAT = "yyyy-MM-dd";

    public static final String ZH = "zh";

    // 产品类配置文件目录
    public static final String PRODUCT_SORT_CFGFILE_PTAH = System.getProperty("user.dir")
                    + CommonValues.FILE_SEPARATOR + "scriptItem" + CommonValues.FILE_SEPARATOR
                    + "netItem";

    // 报表保存根目录路径
    public static final String BASEPATH = System.getProperty("user.dir")
                    + CommonValues.FILE_SEPARATOR + "report";

    // 备份报表存放的模板
    public static final String TEMPLATEPATHBACKUP = BASEPATH + CommonValues.FILE_SEPARATOR
                    + "reportTemplateBackup";

    // 使用的报表模板，脚本的模板
    public static final String TEMPLATEPATH = BASEPATH + CommonValues.FILE_SEPARATOR
                    + "reportTemplate";

    // 文件分隔符
    public static final String FILE_SEPARATER = File.separator;

    // 自动保存的路径
    public static final String PROJECTPATH = FILE_SEPARATER + "database" + FILE_SEPARATER
                    + "Project";

    // 报表默认保存路径
    public static final String REPORT_DEFAULTPATH = FILE_SEPARATER + "report";

    /**
     * The only status string CommonMethod.isCheckSucceed accepts. Any other value, STATEFAILED
     * included, counts as not succeeded.
     */
    public static final String STATESUCCESS = "MIUTask.SUCCESS";

    public static final String STATEFAILED = "MIUTask.FAILED";

    // 版本号文件存放路径
    public static final String TOOLVERSION_PATH = System.getProperty("user.dir") + File.separator
                    + "configuration" + File.separator + "anykit_config" + File.separator
                    + "HelpResource.properties";

    // 配置文件中的版本号的key值
    public static final String TOOLVERSION_KEY = "VERSION";

    // 配置文件中的工具名称（英文）的key值
    public static final String TOOLVENAME_EN_KEY = "TOOLNAME_EN";

    public static final String FIRST = "first";

    public static final String SECOND = "second";

    public static final String CHECK = "check";

    // 存放平均耗时配置文件的路径
    public static final String AVE_TIME_FILE_PATH = System.getProperty("user.dir")
                    + CommonValues.FILE_SEPARATOR + "cfg";

    // 平均耗时配置文件的路径
    public static final String AVE_TIME_FILE_NAME = AVE_TIME_FILE_PATH + FILE_SEPARATOR
                    + "AveTimeByDevType.properties";

    /**
     * Absolute Windows paths that do not depend on user.dir.
     */
    public static final String SCRIPT_DEBUG_FILE_1 = "D:\\loadscripttestdebug_1.txt";

    public static final String SCRIPT_DEBUG_FILE_2 = "D:\\loadscripttestdebug_2.txt";

    public static final String INSPECOTR = "Inspector";

    public static final String QUALITY_INSPECOTR = "Quality Inspector";

    public static final String CHECKPROXY = "CheckProxy";

    public static final String LOGINUSERNAME = "LoginUserName";

    public static final String LEFT_BRACKET = "(";

    public static final String RIGHT_BRACKET = ")";

    // 获取网元ID时的转换系数
    public static final int NE_ID_MOVEMENT = 0x10;

    public static final int FONT_SIZE = 8;

    // 报表中合法的文件名长度
    public static final int FILENAME_LENGTH = 80;

    // 报告路径最大长度
    public static final int FILEPATH_LENGTH = 220;

    /**
     * The same size as Constant.BUFFER_2048.
     */
    public static final int BYTE_BLOCKSIZE = 2048;

    public static final int DLG_WEIGHT = 400;

    public static final int DLG_PROMPT_BASE_HEIGHT = 120;

    public static final int DLG_LINE_HEIGHT = 10;

    public static final int DLG_LINE_CHAR_NUM = 53;

    /**
     * < 对话框小 140
     */
    public static final int DLG_HEIGHT_140 = 140;

    /**
     * Only a numeric length constant; nothing shown uses it in a calculation.
     */
    public static final int FILETYPE_LENGTH = 4;

    /**
     * < 对话框中 200
     */
    public static final int DLG_HEIGHT_200 = 200;

    /**
     * < 对话框 对话框默认高度 170
     */
    public static final int DLG_HEIGHT_170 = 170;

    /**
     * < excel超链接公式
     */
    public static final String OFFICE_HYPERLINK_FORMULA = "=HYPERLINK(&quot;%s&quot;,&quot;%s&quot;)";

    /**
     * The constant: SPACE.
     */
    public static final String BLANK_STRING = " ";

    /**
     * The same value as Constant.EMPTYSTRING, which is the one CommonMethod uses.
     */
    public static final String EMPTY_STRING = "";

    public static final String COMMA = ",";

    public static final String FULL_STOP = ".";

    public static final String QUESTION_MARK = "?";

    public static final String SEMICOLON = ";";

    public static final String PERCENT = "%";
}
