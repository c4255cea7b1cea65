/*
 * Gathers the device manager's shared static constants: separators, IP-checking regexes, file
 * suffixes, directory paths under GlobalConstants.QAT_ROOT_DIR, XPaths into the project document,
 * attribute names, column indexes of device records and numeric limits. There is no behaviour.
 * Some values are built from other constants here or in ResConstants, so their text depends on
 * those.
 */
package com.huawei.vmf.qat.devicemgr.util;

import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.common.ResConstants;

import java.io.File;

/**
 * 宏定义
 * 
 * 
 */
public class DeviceMgrConstants
{
    /**
     * dev
     */
    public static final String EXIT_DEVICE = "EXIT_DEVICE";

    /**
     * dev
     */
    public static final String LOGIN_DEVICE = "LOGIN_DEVICE";

    public static final String COLON = Character.toString((char)58);

    /**
     * 逗号
     */
    public static final String COMMA = Character.toString((char)44);

    /**
     * 连字符
     */
    public static final String LINE = Character.toString((char)45);

    public static final String LR = "-LR";

    /**
     * 网元类型字符串，非法字符定义
     */
    public static final String ILLEGAL_STRING =
        "\\S*[/:\\*\\?\"<>|]\\S*";

    /**
     * ;号
     */
    public static final String SEMICOLON = Character.toString((char)59);

    /**
     * csv文件后缀名
     */
    public static final String CSV_FILE_SUFFIX = ".csv";

    /**
     * xls文件后缀名
     */
    public static final String XLS_FILE_SUFFIX = ".xls";

    public static final String IPREG_GENRAL = "/"
        + "^(22[0-3]|2[0-1]\\d|1[0-1]\\d{1}|12[0-6]|12[8-9]|1[3-9]\\d{1}|[1-9]\\d|[1-9])\\."
        + "(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\."
        + "(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\."
        + "(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)" + "$" + "/";

    public static final String IPREG_A = "/"
        + "^([1-9]|[1-9]\\d|1[0-1]\\d{1}|12[0-6])\\.(0.0.0|255.255.255)" + "$" + "/";

    public static final String IPREG_B = "/"
        + "^(12[8-9]|1[3-8]\\d{1}|19[0-1])\\."
        + "(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\.(0.0|255.255)" + "$" + "/";

    public static final String IPREG_C = "/"
        + "^(19[2-9]|22[0-3]|2[0-1]\\d)\\."
        + "(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\."
        + "(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\." + "(0|255)" + "$" + "/";

    //通用IP地址校验规则
    public static final String ipPattern = "^(22[0-3]|2[0-1]\\d|1[0-1]\\d{1}|12[0-6]|12[8-9]|1[3-9]\\d{1}|[1-9]\\d|[1-9])\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)$";

    //A类IP规则（标准）
    public static final String ipAClass = "^([1-9]|[1-9]\\d|1[0-1]\\d{1}|12[0-6])\\.(0.0.0|255.255.255)$";
    //B类IP规则（标准）
    public static final String ipBClass = "^(12[8-9]|1[3-8]\\d{1}|19[0-1])\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\.(0.0|255.255)$";
    //C类IP规则（标准）
    public static final String ipCClass = "^(19[2-9]|22[0-3]|2[0-1]\\d)\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\.(0|255)$";

    /**
     * Evaluates to 10485760, which is 10 * 1024 * 1024, well inside the int range.
     */
    public static final int MAX_SIZE = 10 * 1024 * 1024;

    /**
     * Same text as the default that DeviceMgrUtil.boolenParamVerify gives for null input.
     */
    public static final String STRING_TRUE = "true";

    public static final String STRING_FALSE = "false";

    public static final String LR_ROLE = "lsRole";
    //  ==会话相关== 
    public static final String HWCONTEXT = "hwcontext";

    //   ==配置计划相关== 
    public static final String VR_0_ID = "0";
    
    /**
     * Carriage return plus line feed, whatever the platform's own line separator is.
     */
    public static final String NEWLINE = "\r\n";

    public static final String DEV_FILE_NAME_PREFIX = "devInfos_";

    /**
     * LRNAMEHEAD is declared further down, but it is a compile-time constant read through the
     * class name, so it already holds LS here. The result is ResConstants.COLON, then LS, then
     * ResConstants.LEFTBRACKET.
     */
    public static final String DEVINFO = ResConstants.COLON
        + DeviceMgrConstants.LRNAMEHEAD + ResConstants.LEFTBRACKET;

    public static final String DEVICE_TYPE = "deviceType";

    public static final String DEVICE_VERSION = "deviceVersion";

    public static final String OFFICE_NAME = "name";

    public static final String OFFICE_PARENTNAME = "parentName";

    public static final String PRODUCTNAME = "productName";

    public static final String SYSNAME = "sysName";

    public static final String PRODUCTVER = "productVer";

    public static final String PATCHVER = "patchVer";

    public static final String ARG_MODIFY_IPS = "modifyIPs";

    /**
     * Builds the same string as SCHEMAPATH further down; SYSTEMSCHEMAPATH extends this one with
     * the device directory and system.xsd.
     */
    public static final String _SCHEMAPATH = GlobalConstants.QAT_ROOT_DIR
        + File.separator + "conf" + File.separator + "qat" + File.separator
        + "vmtschema";

    public static final String VRNAME = "vs.xsd";

    public static final String DEVINFO_SESSIONTIMEOUT = "sessionTimeout";

    public static final String DEVINFO_LOGINTIMEOUT = "loginTimeout";

    public static final String DEVICE_IP = "deviceIP";

    //系统环境的二次开发
    public static final String INTEGRATIONCLASSPATH =
        "com.huawei.vmf.qat.extendpoint.devmgr.external.DeviceMgrIntegration";

    //同时最多操作51个网元
    public static final int MAX_IO_DEV_NUMBER = 51;

    //网元名字描述最大长度
    public static final int DEVICE_NAMEDEC_MAX_LEN = 64;

    //默认会话的超时时间30分钟
    public static final int DEFAULT_SESSION_INTERVAL = 30 * 60 * 1000;

    //默认的port
    public static final int DEVICE_PORT_NULL = 0;

    public static final String LRNAMEHEAD = "LS";

    public static final String DEV_TYPE_VERSION_AUTOOBTAIN = "AUTOOBTAIN";

    /**
     * DEVINFO_XPATH followed by /devIP, the same name as DEVINFO_DEVIP.
     */
    public static final String DEVIP_XPATH =
        "/project/offices/office/devInfos/devInfo/devIP";

    /**
     * VRINFO_XPATH plus /id; the next constant adds /name instead.
     */
    public static final String VRID_XPATH_OFFLICE =
        "/project/offices/office/devInfos/devInfo/vrInfos/vrInfo/id";

    public static final String VRNAME_XPATH_OFFLICE =
        "/project/offices/office/devInfos/devInfo/vrInfos/vrInfo/name";

    public static final String SYSTEMINFO_XPATH = "/system";

    /**
     * OFFICE_NAME_XPATH and OFFICE_PARENTNAME_XPATH append the OFFICE_NAME and OFFICE_PARENTNAME
     * names to this path.
     */
    public static final String OFFICE_XPATH = "/project/offices/office";

    public static final String OFFICE_NAME_XPATH =
        "/project/offices/office/name";

    public static final String OFFICE_PARENTNAME_XPATH =
        "/project/offices/office/parentName";

    /**
     * Lists 15 names whose order matches the index constants below: officeName is 0, devIP is 1,
     * and so on to isKeyDecrpt at 14. Reordering this list means renumbering those indexes.
     */
    public static final String DEVICE_ATTRLIST =
        "officeName,devIP,devName,devType,devVersion,devDec,"
            + "isLR0,belongLR0,loginMode,netConfPort," + "userName,password,isPwdDecrpt,"
            + "key,isKeyDecrpt";

    // 设备信息各字段的列索引
    public static final int OFFICENAMA = 0;

    public static final int DEVINFO_DEVIP_INDEX =1;

    public static final int DEVINFO_DEVICENAME_INDEX = 2;

    public static final int DEVINFO_DEVICEKIND_INDEX = 3;

    public static final int DEVINFO_DEVICEVERSION_INDEX = 4;

    public static final int DEVINFO_DEVICEDEC_INDEX = 5;

    public static final int DEVINFO_ISLR0_INDEX = 6;

    public static final int DEVINFO_BELONGLR0_INDEX = 7;

    public static final int DEVINFO_LOGINMODE_INDEX = 8;

    public static final int DEVINFO_NETCONFPORT_INDEX = 9;

    public static final int DEVINFO_USERNAME_INDEX = 10;

    public static final int DEVINFO_PASSWORD_INDEX = 11;

    public static final int DEVINFO_ISPWDDECRPT_INDEX = 12;

    public static final int DEVINFO_KEY_INDEX = 13;

    public static final int DEVINFO_ISKEYDECRPT_INDEX = 14;

    /**
     * Indexes 15 and 16 lie past the 15 names of DEVICE_ATTRLIST, which end at index 14.
     */
    public static final int DEVINFO_LOGINTIMEOUT_INDEX = 15;

    public static final int DEVINFO_SESSIONTIMEOUT_INDEX = 16;

    public static final String DEVINFO_XPATH = "/project/offices/office/devInfos/devInfo";

    public static final String DEVINFO_DEVIP = "devIP";

    public static final String DEVINFO_DEVICENAME = "deviceName";

    public static final String DEVINFO_DEVICEKIND = "deviceKind";

    public static final String DEVINFO_DEVICEVERSION = "deviceVersion";

    public static final String DEVINFO_DEVICEDEC = "deviceDec";

    public static final String DEVINFO_ISLR0 = "isLR0";

    public static final String DEVINFO_BELONGLR0 = "belongLR0";

    public static final String DEVINFO_LOGINMODE = "loginMode";

    public static final String DEVINFO_NETCONFPORT = "netConfPort";

    public static final String DEVINFO_PASSWORD = "password";

    public static final String DEVINFO_USERNAME = "userName";

    public static final String DEVINFO_KEY = "key";

    /**
     * Equal to the number of names in DEVICE_ATTRLIST.
     */
    public static final int DEVINFO_DEVICEARGSTR_LENTHG = 15;

    public static final String VRNETCONFHEAD = "vs=";

    public static final String VRNAMEATTRIBUTENAME = "vsName";

    public static final String VRIDATTRIBUTENAME = "vsId";

    public static final String VR_NAME = "virtualSystem";

    public static final String SYSTEMSCHEMAPATH =
        DeviceMgrConstants._SCHEMAPATH + java.io.File.separator + "device"
            + java.io.File.separator + "system.xsd";

    public static final String VRINFO_XPATH =
        "/project/offices/office/devInfos/devInfo/vrInfos/vrInfo";

    /**
     * The parent directory of the schema paths, QAT_ROOT_DIR/conf/qat, joined with the platform's
     * File.separator.
     */
    public static final String IMPORTDEVLISTFILEPATH =
        GlobalConstants.QAT_ROOT_DIR + File.separator + "conf"
            + File.separator + "qat";

    public static final String LEFTBRACKET = "(";

    public static final String RIGHTBRACKET = ")";

    // 是否支持分区操作
    public static final boolean IS_SUPPORT_PARTITION = false;

    // 最大开启会话数
    public static final int SESSIONNUM = 5;

    // 允许的最小值
    public static final int LOGINORSESSIONTIMEOUT_MIN = 0;

    // 允许的最大值
    public static final int LOGINORSESSIONTIMEOUT_MAX = 600;

    // 网络最大端口
    public static final int NETCONFPORT_MAX = 65535;

    // 最小端口值
    public static final int NETCONFPORT_MIN = 1;

    // 最大密钥长度
    public static final int KEY_MAX_LEN = 2048;

    // 最小密钥长度
    public static final int KEY_MIN_LEN = 7;

    public static final int FIRSTMO = 0;

    public static final int SESSIONTIMEOUT = 50;

    /**
     * schema文件路径
     */
    public static final String SCHEMAPATH = GlobalConstants.QAT_ROOT_DIR
        + File.separator + "conf" + File.separator + "qat" + File.separator
        + "vmtschema";

    /**
     * 报错时，该列的所有字段只显示一个错误
     */
    public static final int UNBOUND = -1;

    /**
     * rpc报文大小阀值
     */
    public static final int THRESHOLD_SIZE = 2048;
    
    /**
     * decrpt最大长度
     */
    public static final int MAX_LEN_FOR_DECRPT = 1;
    
    
}
