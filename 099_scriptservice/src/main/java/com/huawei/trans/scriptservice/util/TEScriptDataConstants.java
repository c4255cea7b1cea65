/*
 * Holds the shared constants for script import and export: return and command codes, file suffixes
 * and encodings, numeric data-item codes (FI_ and SC_), parameter-name strings (PN_) with their
 * accepted value spellings, and enums for file access, parsing state, script type, import mode and
 * message severity. The static final primitives and strings are compile-time constants that Java
 * copies into the classes reading them, so a changed value only reaches classes that are
 * recompiled. The single method, getEnumItem, turns an int back into an enum constant by calling
 * that enum's getValue through reflection, which only SCRIPT_TYPE and OPRATION_CATEGORY here
 * provide.
 */
package com.huawei.trans.scriptservice.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * 功能描述:TEScript中引用的到的数据常量
 * </p>
 */

public class TEScriptDataConstants {
    /**
     * Shared by all instances; getEnumItem is its only user in this class, logging each reflection
     * failure before returning null.
     */
    private static Logger logger = LoggerFactory.getLogger(TEScriptDataConstants.class);

    /** 公共返回值：成功 */
    public static final int TE_SUCCEED = 0;

    /** 定义的设备管理任务号 */
    public static final int DEVICEMGR_TASKMGR_ID = 5;

    /* 数据库 */
    // 脚本参数加密类型
    public static final int SCRIPT_ALGID_AES128_CBC = 2;

    public static final int TECMDCODE_SUBTASK_SCRIPTEXPORT = 0x21233D; // 脚本导出
    public static final int TECMDCODE_SUBTASK_SCRIPTIMPORT = 0x21233E; // 脚本导入
    // XML脚本导出
    public static final int TECMDCODE_SUBTASK_XMLSCRIPT_EXPORT = 0x212345;
    // 数据备份
    public static final int QCMD_ODDATABACKUP = 0xB00AEB;
    // 固定符号
    public static final String STR_SEPERATE = "-";

    /**
     * Kept as one-character strings rather than chars, so they go straight into concatenation and
     * String.split; split reads its argument as a regular expression, and "-", "_" and "," each
     * match only that literal character.
     */
    public static final String STR_UNDERLINE = "_";

    // 后缀
    public static final String FILE_TXT = ".txt";

    /**
     * The suffixes include the leading dot, so a base name plus the suffix forms a complete file
     * name, e.g. "ne" + FILE_XML yields "ne.xml".
     */
    public static final String FILE_XML = ".xml";

    // 文件编码，用于脚本的写入和解析
    public static final String FILE_ENCODING_UTF_8 = "UTF-8";

    /**
     * GBK is not among the charsets every Java platform must provide, so looking it up by name can
     * throw UnsupportedCharsetException where it is absent; UTF-8 and ISO-8859-1 are always
     * available.
     */
    public static final String FILE_ENCODING_GBK = "GBK";

    public static final String FILE_ENCODING_ISO88591 = "ISO8859-1";

    // 脚本时间格式
    public static final String DATE_FORMAT_NORMAL = "yyyy-MM-dd HH:mm:ssZ";

    // GNE类型
    public static final String GNE_ETHERNET = "ethernet";

    public static final String GNE_SERIAL = "serial";

    public static final String GNE_TP4 = "tp4";

    public static final int SSH_DEFAULTPORT = 22;

    // SDH 网元类型定义
    public static final int NO_GNETYPE = 0; /* 非网关网元 */

    /**
     * A camel-case key, unlike most PN_ keys below; String.equals is case-sensitive, so the exact
     * spelling must be kept.
     */
    public static final String DEVGNETYPE = "devGneType";

    public static final String NON_GNE_TYPE_STR = "normal"; // 非网关网元

    public static final String PHY_SUBMAT = "S102";// 虚拟子架物理位置

    public static final String HIDE_SUBMAT = "S13";// 虚拟子架隐藏

    public static final String STR_COMMA = ",";

    /**
     * INVALID_VALUE and SC_ANNOTATION both hold -1, so an int equal to one always equals the other
     * and cannot be told apart by value.
     */
    public static final int INVALID_VALUE = -1;

    /**
     * Upper-case "UNKOWN" as written, a different string from PN_UNKNOWN ("unknown") under
     * String.equals.
     */
    public static final String UNKOWN = "UNKOWN";

    // 当前脚本版本号
    public static final int CURRENTSCRIPTVERSION = 0x02010302;

    public static final String SCRIPT_PROGRESS_BEGIN = "SCRIPT_PROGRESS_BEGIN";

    public static final String SCRIPT_PROGRESS_FINISH = "SCRIPT_PROGRESS_FINISH";

    public static final String SCRIPT_PROGRESS_FAILURE = "SCRIPT_PROGRESS_FAILURE";

    public static final String SCRIPT_OPERATION_IMPORT = "SCRIPT_OPERATION_IMPORT";

    public static final String SCRIPT_OPERATION_EXPORT = "SCRIPT_OPERATION_EXPORT";

    public static final String SCRIPT_FILE = "SCRIPT_FILE";

    public static final String SCRIPT_NE = "SCRIPT_NE";


    public static final String STR_DOIT = "...";

    public static final String SCRIPT_CMD = "SCRIPT_CMD";

    public static final int MAXCOLUMNONELINE = 80;

    // 脚本解析类型

    public static final int SCRIPT_OTHER = 0x00ff;

    // 定义进度条发送的间隔
    public static final int GUAGE_NOTIFY_TICK = 400;

    /**
     * FI_NEATTR to FI_OPTICALPOWER run consecutively from 0x0001 to 0x0011, then the list jumps to
     * 0x0021, 0x0041, 0x0043 and 0x0061 onward; several of these 16-bit values reappear as the
     * upper half of the SC_ codes below.
     */
    public static final int FI_NEATTR = 0x0001;

    public static final int FI_BDINSTALL = 0x0002;

    public static final int FI_LGCSYS = 0x0003;

    public static final int FI_PAYLOAD = 0x0004;

    public static final int FI_CLKPARA = 0x0005;

    public static final int FI_WDMCLK = 0x0006;

    public static final int FI_OHPPARA = 0x0007;

    public static final int FI_ENVIRON = 0x0008;

    public static final int FI_BDCONFIG = 0x0009;

    public static final int FI_BDPROTECT = 0x000a;

    public static final int FI_OPTPROTECT = 0x000b;

    public static final int FI_BDPAYLOAD = 0x000c;

    public static final int FI_ATMPAYLOAD = 0x000d;

    public static final int FI_IPPAYLOAD = 0x000e;

    public static final int FI_MAINTAIN = 0x000f;

    public static final int FI_WDMPAYLOAD = 0x0010;

    public static final int FI_OPTICALPOWER = 0x0011;

    public static final int FI_PORTNAME = 0x0021;

    public static final int FI_PHYTREE = 0x0041;// 设备物理类型

    public static final int FI_ODPFM = 0x0043; // 多厂商OTN持久化更新

    public static final int FI_ONEPARA = 0x0061;

    public static final int FI_FIBER = 0x0062;

    public static final int FI_NWPRT = 0x0063;

    public static final int FI_PROTECTSN = 0x0064;

    public static final int FI_TRAIL = 0x0065;

    public static final int FI_PREFABTRAIL = 0x0066;

    public static final int FI_SIGNALSTREAM = 0x0067;

    public static final int FI_WDMTRAIL = 0x0068;

    // 用于保存SONET项目
    public static final int FI_SONETNEINFO = 0x0080;

    public static final int FI_NMINFO = 0x0081;// 'net manager information'
    // 扩充脚本文件头部内容
    public static final int FI_AFT_IMPORT = 0x07D0;

    // 可导入的脚本数据项
    public static final int SCRIPT_OFFSET = 0xffff;

    // Shelf配置
    public static final int SC_NEPARA = 0x00010001;

    // ne增量参数导入

    public static final int SC_NEPARAEX = 0x00010002;

    // 全网拓扑

    public static final int SC_NETOPO = 0x00010004;

    // NE架参数，
    public static final int SC_NESUBRACK = 0x00010005;

    // NE网元基本属性的实时参数

    public static final int SC_UPDATE_NESTATE = 0x07D00001;

    // 动态接口盘

    public static final int SC_DYNCBOARD = 0x00020001;

    // 接口盘

    public static final int SC_BOARD = 0x00020002;

    /**
     * Every SC_ code in this class except SC_ANNOTATION has an FI_ or SCRIPT_OTHER value in its
     * upper 16 bits: for SC_INTERFACEBD, 0x00020003 >>> 16 gives 0x0002, the value of
     * FI_BDINSTALL, and 0x00020003 & 0xffff gives 3. SC_UPDATE_NESTATE lines up the same way with
     * FI_AFT_IMPORT (0x07D0), and SC_BDMANUINFO with SCRIPT_OTHER (0x00ff); SCRIPT_OFFSET, 0xffff,
     * has exactly the bits of the lower half.
     */
    public static final int SC_INTERFACEBD = 0x00020003;

    public static final int SC_BOARDDYNPORT = 0x0002000F;

    // 单盘带宽

    public static final int SC_BOARDBW = 0x00020010;

    // 板上ODUk板子的ODU类型，客户端支持方向，映射速率等信息

    public static final int SC_BOARDREMARK = 0x00020013;

    public static final int SC_BOARDMODE = 0x00020015;

    public static final int SC_BOARDFULLNAME = 0x00020016;

    // 端口的工作模式

    public static final int SC_OTNPORTMODE = 0x00020019;

    // 多厂商OTN接口信息建模，open_ord_odport

    public static final int SC_ODPFM_ODPORT = 0x00430001;

    // WDM到OPG关系

    public static final int SC_WDMOPPGMGR = 0x000B0014;

    // WDM网元启用的SCN板

    public static final int SC_WDMEXCSLOTS = 0x00100005;

    // WDM启用和未启用的SNCP

    public static final int SC_WDMSNCPSLOTS = 0x00100006;

    // 新单板信息
    public static final int SC_BOARDPARA = 0x00090001;

    // 新路径信息

    public static final int SC_PATHPARA = 0x00090003;

    // 新端口信息

    public static final int SC_PORTPARA = 0x00090004;

    public static final int SC_BDMANUINFO = 0x00FF0001;

    /**
     * SC_PORTNAME through SC_PORT share the upper half 0x0021, the value of FI_PORTNAME, and
     * differ only in the lower half, 1 to 4.
     */
    public static final int SC_PORTNAME = 0x00210001;

    public static final int SC_PATHNAME = 0x00210002;

    // 新整机网元键值对

    public static final int SC_PORTATTR = 0x00210003;

    // 新端口键值对
    public static final int SC_PORT = 0x00210004;

    // 新的电源信息
    public static final int SC_POWERPARA = 0x00110001;

    // 注释
    public static final int SC_ANNOTATION = -1;

    // 参数名称
    public static final String PN_NEID = "neid";

    /**
     * Several distinct PN_ constants hold the same text: PN_LEVEL, PN_EXC_LEVEL and PN_SNCP_LEVEL
     * are all "level", PN_TYPE, PN_EXC_TYPE and PN_SNCP_TYPE are all "type", and PN_OPPG_RETMODE
     * and PN_SNCP_RETMODE are both "revertmode". A lookup by text alone therefore cannot tell
     * which constant was meant.
     */
    public static final String PN_DEVID = "devid";

    public static final String PN_SLOTID = "slot";

    public static final String PN_LANUCHS1 = "s1byte";

    public static final String PN_ID = "id";

    // 修订号

    public static final String PN_REVID = "rid";

    public static final String PN_NAME = "name";

    public static final String PN_BUILDTIME = "buildtime";

    public static final String PN_CREATER = "creater";

    public static final String PN_DEVICE = "device";

    public static final String PN_VER = "ver";

    public static final String PN_VRCVER = "vrc_ver";

    // 设备OID
    public static final String PN_DEVSYSOID = "devSysOID";

    public static final String PN_PATCHVER = "patch_ver";

    public static final String PN_NEUSER = "neuser";

    public static final String PN_PASSWD = "passwd";

    public static final String PN_PWDENCRYALGID = "passwdencrytalgid";
    
    // 子网
    public static final String PN_SUBNET = "subnet";

    public static final String PN_LOCATIONNAME = "locationname";

    public static final String PN_SYNCHRONIZED = "synchronized";

    public static final String PN_SLOTMODE = "slotmode";

    public static final String PN_ITGATTRIB = "enableintelligence";

    public static final String PN_PLATFORMTYPE = "platformtype";

    public static final String PN_GNE = "gne";

    public static final String PN_GNEID = "gneid";

    public static final String PN_IP = "ip";

    public static final String PN_PORT = "port";

    public static final String PN_PORTNO = "portno";

    public static final String PN_PORTTYPE = "porttype";

    public static final String PN_PORTMODE = "portmode";
    
    public static final String PN_SIGNTYPE = "signaltype";
    // port的isRealPort属性
    public static final String PN_CLIENTMODEL = "clientModel";

    public static final String PN_LEVEL = "level";

    public static final String PN_VPORT = "vport";

    public static final String PN_VPORTMAP = "vportmap";

    /**
     * A format pattern rather than a fixed key: String.format(PN_COMPORT, 2) yields "com2", while
     * the raw constant would only match the literal text "com%d".
     */
    public static final String PN_COMPORT = "com%d";

    public static final String PN_TP4 = "tp4";

    public static final String PN_GATEWAY = "gateway";

    public static final String PN_SUBNETMASK = "subnetbmask";

    public static final String PN_MEMO = "remarks";
    
    public static final String PN_REMARKS = "neremarks";

    // 位置码(预配置属性，不能用于导出到脚本和从日志文件读入)
    public static final String PN_PRECFG = "precfg";

    // 字符集(预配置属性，不能用于导出到脚本和从日志文件读入)
    public static final String PN_CODESET = "codeset";

    // 子架属性(预配置属性,无法除能导出到脚本和从日志文件中读出)
    public static final String PN_SHELF = "subrack";
    
    public static final String PN_EXT = "ext";

    // 创建网元列表相关属性
    // 主用网关
    public static final String PN_GNEMAIN = "gnemain";

    // 网元备用网关1
    public static final String PN_GNEBACK1 = "gneback1";

    // 网元备用网关2
    public static final String PN_GNEBACK2 = "gneback2";

    // 网元备用网关3
    public static final String PN_GNEBACK3 = "gneback3";

    // 网元配置锁
    public static final String PN_DCNLOCK = "dcnlock";

    // 网元恢复类型
    public static final String PN_RESTORE = "restore";

    public static final String PN_BAUDRATE = "baudrate";

    public static final String PN_POS = "pos";

    public static final String PN_TYPE = "type";

    public static final String PN_VENDOR = "vendor";
    
    public static final String PN_WAVENUM = "wavenum";

    public static final String PN_BELONGS = "belongs";

    public static final String PN_TIMEDIVISON = "timedivision";

    public static final String PN_ANNOTATION = "annotation";

    public static final String PN_DMTIP = "dmtip";

    public static final String PN_SUBRACKID = "subrackid";

    public static final String PN_SUBRACKTYPE = "subracktype";

    public static final String PN_SUBRACKNAME = "subrackname";

    public static final String PN_SUBRACKXCMODE = "subrackxcmode";

    public static final String PN_USERID = "userid";

    // 是否预配置信息

    public static final String PN_PRECONFIG = "preconfig";

    // cmd中的电源参数的前缀

    public static final String PN_POWERPARA_BOARD = "board";

    /**
     * Same text as PN_PORT, and PN_POWERPARA_BOARD is the same text as PN_BOARD, so these prefixes
     * and those keys are equal strings.
     */
    public static final String PN_POWERPARA_PORT = "port";

    public static final String PN_POWERPARA_PATH = "path";

    public static final String PN_PARA_PATHSTR = "pathstr";

    public static final String PN_PARA_LAYER = "layer";

    public static final String PN_PARA_VALUE = "value";

    public static final String PN_PARA_OTN_SERVTYPE = "otnervertype";

    public static final String PN_POWERPARA_INPOWREFERTIME = "inpowrefertime";

    public static final String PN_POWERPARA_INPOWREFER = "inpowrefer";

    public static final String PN_POWERPARA_OUTPOWREFER = "outpowrefer";

    public static final String PN_POWERPARA_OUTPOWREFERTIME = "outpowrefertime";

    // ssh端口

    public static final String PN_SSHPORT = "sshport";

    // NE附加属性

    public static final String PN_BOARD = "board";
    
    public static final String PN_BOARDFULLNAME = "fullname"; 
    
    /**
     * The entity keys mix case: PN_ENTVENDORTYPE is "entVendorType" while its neighbours are all
     * lower case, and String.equals is case-sensitive.
     */
    public static final String PN_ENTINDEX = "entindex";
    public static final String PN_ENTNAME = "entname";
    public static final String PN_ENTCLASS = "entclass";
    public static final String PN_ENTDESC = "entdesc";
    public static final String PN_ENTPOSITION = "entposition";
    public static final String PN_ENTVENDORTYPE = "entVendorType";
    public static final String PN_SUBBD = "subbd";
    public static final String PN_LAYERRATE = "layerrate";

    // 子卡的BOM码,BOM名称,是否支持DCC
    public static final String PN_BOM = "bom";
    public static final String PN_BOMCODE = "bomcode";
    public static final String PN_SUPPORTDCC = "supportdcc";

    // 多厂商OTN保护组

    public static final String PN_OPPG_INDEXNE = "mainneid";

    public static final String PN_OPPG_PGID = "groupid";

    public static final String PN_OPPG_PGNAME = "pgname";

    public static final String PN_OPPG_PGTYPE = "ptctype";

    public static final String PN_OPPG_WORKNE = "mainpathne";

    public static final String PN_OPPG_WORKPATH = "mainpath";

    public static final String PN_OPPG_BACKNE = "backpathne";

    public static final String PN_OPPG_BACKPATH = "backpath";

    public static final String PN_OPPG_CTRLNE = "controlpathne";

    public static final String PN_OPPG_CTRLPATH = "controlpath";

    public static final String PN_OPPG_WORKDELAY = "wudelaytime";

    public static final String PN_OPPG_BACKDELAY = "pudelaytime";

    public static final String PN_OPPG_CTRLDELAY = "dudelaytime";

    public static final String PN_OPPG_RETMODE = "revertmode";

    public static final String PN_OPPG_WTRTIME = "wtrtime";

    public static final String PN_OPPG_SDFLAG = "sdflag";

    public static final String PN_OPPG_PGDESCRIB = "pgdescription";

    public static final String PN_OPPG_SWITCHMODE = "switchmode";

    public static final String PN_OPPG_SWITCHATT = "switchattr";

    /**
     * On/off values are spelled per group: the WDM pair is "true"/"false", the SNCP and
     * port-parameter pairs are "enable"/"disable", and revert modes are
     * "revertible"/"unrevertible" for OPPG but "revert"/"unrevert" for SNCP, so each value must be
     * compared with the constant of its own group.
     */
    public static final String PN_WDM_VALUE_ENABLE = "true";

    public static final String PN_WDM_VALUE_DISABLE = "false";

    public static final String PN_OPPG_RETMODE_DISABLE = "unrevertible";

    public static final String PN_OPPG_RETMODE_ENABLE = "revertible";

    public static final String PN_SNCP_RETMODE_DISABLE = "unrevert";

    public static final String PN_SNCP_RETMODE_ENABLE = "revert";

    public static final String PN_SNCP_VALUE_ENABLE = "enable";

    public static final String PN_SNCP_VALUE_DISABLE = "disable";

    public static final String PN_EXC_XCID = "excid";

    public static final String PN_EXC_LEVEL = "level";

    public static final String PN_EXC_SRC = "src";

    public static final String PN_EXC_SRCSTR = "srcstr";

    public static final String PN_EXC_SNK = "snk";

    public static final String PN_EXC_SNKSTR = "snkstr";

    public static final String PN_EXC_TYPE = "type";

    public static final String PN_EXC_MODE = "mode";

    public static final String PN_EXC_ACTIVE = "active";

    public static final String PN_EXC_PGTYPE = "pgtype";

    public static final String PN_EXC_SOUTHPORTSLOT = "southportslot";

    public static final String PN_EXC_SOUTHPORTID = "southportid";

    public static final String PN_EXC_ISASON = "isason";

    public static final String PN_EXC_LOCKSTATUS = "lockstatus";

    public static final String PN_EXC_MODE_DYN = "dynamic";

    public static final String PN_EXC_MODE_STATIC = "static";

    public static final String PN_EXC_SVCTYPE = "svctype";

    public static final String PN_EXC_TIMESLOT = "timeslots";

    public static final String PN_EXC_SVCRATE = "svcrate";

    public static final String PN_EXC_ISPOTAL = "isPotal";

    public static final String PN_EXC_INVAILD = "invalid";

    /**
     * The one-character text "0", not an empty string, so isEmpty() does not detect it; "invalid"
     * and "undefined" are further separate texts.
     */
    public static final String PN_EXC_EMPTY = "0";

    public static final String PN_EXC_UNDEFINED = "undefined";

    public static final String PN_SNCP_APSCHANNEL = "apschannel";

    public static final String PN_EXC_PGTYPE_VAL_SW = "swsncp";

    public static final String PN_EXC_PGTYPE_VAL_I = "snci";

    public static final String PN_EXC_PGTYPE_VAL_N = "sncn";

    public static final String PN_EXC_PGTYPE_VAL_S = "sncs";

    public static final String PN_EXC_PGTYPE_VAL_MS = "mssncp";

    public static final String PN_EXC_PGTYPE_VAL_ANY = "any";

    public static final String PN_SNCP_PGID = "pgid";

    public static final String PN_SNCP_WORK_XCID = "workxcid";

    public static final String PN_SNCP_PCT_XCID = "protectxcid";

    public static final String PN_SNCP_PGTYPE = "pgtype";

    public static final String PN_SNCP_LEVEL = "level";

    public static final String PN_SNCP_WORKSRC = "worksrc";

    public static final String PN_SNCP_WORKSRCSTR = "worksrcstr";

    public static final String PN_SNCP_PCTSRC = "protectsrc";

    public static final String PN_SNCP_PCTSRCSTR = "protectsrcstr";

    public static final String PN_SNCP_SNK = "snk";

    public static final String PN_SNCP_SNKSTR = "snkstr";

    public static final String PN_SNCP_TYPE = "type";

    public static final String PN_SNCP_MODE = "mode";

    public static final String PN_SNCP_ACTIVE = "active";

    public static final String PN_SNCP_RETMODE = "revertmode";

    public static final String PN_SNCP_WTRTIME = "wtrtime";

    public static final String PN_SNCP_SDFLAG = "sdflag";

    public static final String PN_SNCP_PCT_DELAY = "protectdelaytime";

    public static final String PN_SNCP_WORK_DELAY = "workdelaytime";

    public static final String PN_SNCP_OTNLEVEL = "otnlevel";

    public static final String PN_SNCP_SOUTHPORTSLOT = "southportslot";

    public static final String PN_SNCP_SOUTHPORTID = "southportid";

    public static final String PN_SNCP_ISLOCK = "lockstatus";

    public static final String PN_SNCP_ISASON = "isason";

    /**
     * OTN level texts run "pm", then "tcm1" to "tcm6", with "unsupport" as the not-supported
     * entry, a word rather than null or an empty string.
     */
    public static final String PN_SNCP_OTNLEV_PM = "pm";

    public static final String PN_SNCP_OTNLEV_TCM1 = "tcm1";

    public static final String PN_SNCP_OTNLEV_TCM2 = "tcm2";

    public static final String PN_SNCP_OTNLEV_TCM3 = "tcm3";

    public static final String PN_SNCP_OTNLEV_TCM4 = "tcm4";

    public static final String PN_SNCP_OTNLEV_TCM5 = "tcm5";
    
    public static final String PN_SNCP_OTNLEV_TCM6 = "tcm6";
    
    public static final String PN_SNCP_OTNLEV_NULL = "unsupport";

    public static final String PN_PORTPARA_PAYLOADTYPE = "payloadtype";

    public static final String PN_PORTPARA_FECMODE = "fecmode";

    public static final String PN_PORTPARA_EVENTTYPE = "eventtype";

    public static final String PN_PORTPARA_WORKBAND = "workband";

    public static final String PN_PORTPARA_FREQUENCY = "frequency";

    public static final String PN_PORTPARA_WAVENO = "waveno";

    // otn级联波级属性
    public static final String PN_PORTPARA_TDCWAVELEN = "tdcwavelen";
    
    public static final String PN_PORTPARA_TDCWAVEBAND = "tdcwaveband";

    // 端口属性otnworkmode
    public static final String PN_PORTPARA_OTNWORKMODE = "otn_workmode";
    
    public static final String PN_PORTPARA_FECTYPE = "fectype";
    
    public static final String PN_PORTPARA_FECENABLE = "fecenable";

    public static final String PN_PORTPARA_USEFLAG = "useflag";

    // IPPG
    public static final String PN_PORTPARA_ODUTSMODE = "odutsmode";

    public static final String PN_PORTPARA_VALUE_ENABLE = "enable";
    
    public static final String PN_PORTPARA_VALUE_DISABLE = "disable";
    
    /**
     * Upper-case "FIX" and "RANDOM", unlike the lower-case "enable"/"disable" beside them;
     * matching by String.equals is case-sensitive.
     */
    public static final String PN_PORTPARA_VALUE_FIX = "FIX";
    
    public static final String PN_PORTPARA_VALUE_RANDOM = "RANDOM";
    
    // TE-UNKNOWN
    public static final String PN_UNKNOWN = "unknown";

    // 设备描述
    public static final String PN_DEVDESCR = "devDescr";

    // 读出脚本文件的读出操作类型
    public enum FILE_OPERATION_TYPE {
        /**
         * Declaration order fixes ordinal() from 0 to 5, so inserting a constant shifts the
         * ordinals, values() positions and compareTo results of every constant after it; the same
         * holds for each enum here without explicit numbers.
         */
        OPERATE_ONLY_READ, OPERATE_READ_WRITE, OPERATE_APPEND, OPERATE_ONLY_READ_BINARY, OPERATE_READ_WRITE_BINARY, OPERATE_APPEND_BINARY
    }

    // 打开脚本文件的方式
    public enum FILE_OPEN_MODE {
        OPEN_WITH_FILE_HANDLE, OPEN_WITH_STREAM
    }

    // 打开文件的类型
    public enum FILE_OPEN_TYPE {
        OPEN_FOR_READ, OPEN_FOR_WRITE, OPEN_FOR_APPEND
    }

    // 字符串解析状态
    public enum STRING_PARSING_STATE {
        /**
         * STRING_PARSING_STATE and READING_STATE declare the same six constant names but are
         * separate types: a value of one never equals a value of the other, and == between them
         * does not compile.
         */
        ST_NORMAL, ST_STRING, ST_CMTLN, ST_CMTBK, ST_PRECMT, ST_PREBKEND
    }

    // 脚本类型
    public enum SCRIPT_TYPE {
        /**
         * The getValue numbers are set explicitly and are not unique: ST_PORTNAME and ST_NAMING
         * both carry 2, so getEnumItem(SCRIPT_TYPE.values(), 2) returns ST_PORTNAME, the earlier
         * one in declaration order, and never ST_NAMING. The numbers also skip 12 to 15, so a
         * lookup of 12 finds no item and yields null.
         */
        ST_NECFG(1), ST_PORTNAME(2), ST_NETCFG(3), ST_NELIST(4), ST_NMINFO(5), ST_NETSVC(6), ST_ERRINFO(7), ST_OTHER(
                8),

        // 子网配置
        ST_NETNAME(9),

        // TD同步配置
        ST_MDCFG(10),

        // OFFLINERENAME
        ST_NAMING(2),

        // 动态导出
        ST_NETFORMDS(11),

        // 数据备份
        ST_ODDATABACKUP(16),

        // all专业的xml脚本
        ST_XML_CFG_ALL(17), ST_XML_NE_CFG(18);

        /**
         * Set once by the constructor; it is not the ordinal (ST_NECFG has ordinal 0 but value 1),
         * so stored ints must be mapped back through getValue, not ordinal().
         */
        private int value;

        private SCRIPT_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * EXPORT and IMPORT carry 0 and 1, which here coincide with their ordinals;
     * getEnumItem(OPRATION_CATEGORY.values(), 1) returns IMPORT.
     */
    public enum OPRATION_CATEGORY {
        EXPORT(0), IMPORT(1);

        private int value;

        private OPRATION_CATEGORY(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * No getValue method, so passing these constants to getEnumItem ends in NoSuchMethodException,
     * a log entry and null; the same holds for every enum here except SCRIPT_TYPE and
     * OPRATION_CATEGORY.
     */
    public enum PROCESS_TYPE {
        NE_PROCESS, PORT_PROCESS, NET_PROCESS
    }

    public enum CMD_GRADE {
        NE_LEVEL, NET_LEVEL
    }

    // 脚本信息显示的级别
    public enum SEVERITY_LEVEL {
        NORMAL, // 正常信息
        SERIOUS, // 重要信息，但是不一定会导致导入失败
        FATAL
        // 致命问题，脚本导入极有可能失败
    }

    public enum SCRIPT_FILE_NAME_STYLE {
        SFNS_OLDNETCFG, SFNS_OLDNETCFGWITHNELIST, SFNS_NWCFG
    }

    public enum IMPORT_MODE {
        INCREASE_IMPORT_MODE, FULL_IMPORT_MODE
    }

    // 字符串解析状态
    public enum READING_STATE {
        ST_NORMAL, ST_STRING, ST_CMTLN, ST_CMTBK, ST_PRECMT, ST_PREBKEND
    }

    // 网元状态
    public enum NE_STATE {
        NESTATE_NORMAL, NESTATE_DM, NESTATE_SCRIPT_IMPORT
    }

    /**
     * Ordinals rise from SCSL_NOTANY (0) to SCSL_FATAL (4) in the order of the comments'
     * seriousness, and compareTo compares ordinals, so reordering the constants changes which
     * level ranks higher; SEVERITY_LEVEL above is a separate three-step type.
     */
    public enum SERIOUS_LEVEL {
        SCSL_NOTANY, SCSL_NORMAL, // 正常信息
        SCSL_IMPORTANT, // 重要信息，但是不一定会导致导入失败
        SCSL_SERIOUS, // 可能会导致导入失败
        SCSL_FATAL// 导入失败
    }

    // 通过枚举的getValue方法查找取值等于value的枚举项
    public Enum<?> getEnumItem(final Enum<?>[] items, final int value) {
        // Walks the array in order and returns the first item whose getValue result equals value;
        // a null or empty array, no match, or any caught reflection exception all give null, so
        // callers cannot tell a failure from a missing value. For OPRATION_CATEGORY.values() and
        // value 1, EXPORT (0) is skipped and IMPORT returned. The method is not static, so a
        // caller needs an instance of this class.
        if (items == null || items.length <= 0) {
            return null;
        }
        try {
            // getMethod finds only public methods, so getValue must be public, as it is in
            // SCRIPT_TYPE and OPRATION_CATEGORY; the Method found on the first item's class is
            // reused for all items, and invoking it on an item of another class throws
            // IllegalArgumentException, caught below as null.
            Method method = items[0].getClass().getMethod("getValue");
            int len = items.length;
            for (int i = 0; i < len; i++) {
                // invoke boxes the int returned by getValue into an Integer, and the cast unboxes
                // it for the comparison with value.
                int itemValue = (Integer) (method.invoke(items[i]));
                if (itemValue == value) {
                    return items[i];
                }
            }
        } catch (SecurityException e) {
            // Each handler logs the exception with this method's name and returns null, the same
            // result as an unmatched value.
            logger.error("TEScriptDataConstants.getEnumItem() SecurityException!",e);
            return null;
        } catch (IllegalArgumentException e) {
            logger.error("TEScriptDataConstants.getEnumItem() IllegalArgumentException!",e);
            return null;
        } catch (NoSuchMethodException e) {
            logger.error("TEScriptDataConstants.getEnumItem() NoSuchMethodException!",e);
            return null;
        } catch (IllegalAccessException e) {
            logger.error("TEScriptDataConstants.getEnumItem() IllegalAccessException!",e);
            return null;
        } catch (InvocationTargetException e) {
            logger.error("TEScriptDataConstants.getEnumItem() InvocationTargetException!",e);
            return null;
        }
        // Reached when every item has been checked without a match.
        return null;
    }
}
