/*
 * Holds the shared constants of the file service client. Most members are compile-time values:
 * path separators, octal permission limits, integer result codes and the first-level directory
 * names. Two static blocks build read-only maps from them: ERROR_MAP turns a result code into a
 * short text, and FIRST_PATH_MAP has a key for most of the first-level directory names.
 * NODE_INFO_JSON_FILE_PATH is worked out once, when the class loads, from the INSTALL_ROOT
 * environment variable. If the lookup gives null or an empty string, StringUtils.isEmpty picks the
 * fixed default path. If INSTALL_ROOT is "/x", the path becomes
 * "/x/manager/etc/sysconf/nodelists.json".
 */
package com.huawei.nce.hfs.client.hfscommon;

import com.huawei.bsp.deploy.util.SystemUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 文件服务常量定义类
 */
public class HFSConst {
    // 安装目录
    public static final String INSTALL_ROOT = SystemUtil.getenv("INSTALL_ROOT");

    // 节点信息json文件路径
    public static final String NODE_INFO_JSON_FILE_PATH = StringUtils.isEmpty(INSTALL_ROOT)
            ? "/opt/install/manager/etc/sysconf/nodelists.json" : INSTALL_ROOT + "/manager/etc/sysconf/nodelists.json";

    // hfs文件目录分隔符
    public static final char HFS_PATH_SEPARATOR = '/';

    /**
     * String form of HFS_PATH_SEPARATOR, for APIs that take a String rather than a char. Change
     * the two together, or path building and path splitting will disagree.
     */
    public static final String HFS_PATH_SEPARATOR_STR = "/";

    // hfs默认权限
    public static final int HFS_DEFAULT_PERMISSION = Integer.valueOf("0750", 8);

    // 允许用户操作的权限范围(0-777),用八进制记录
    public static final int HFS_MIN_PERMISSION = Integer.valueOf("0000", 8);

    /**
     * Integer.valueOf with radix 8 reads these as octal. "0750" gives 7*64+5*8+0 = 488, and "0777"
     * gives 7*64+7*8+7 = 511. A permission within the allowed range is therefore 0..511 in
     * decimal. HFS_NO_PERMISSION_DEFINED (-1) lies outside that range. It has the same value as
     * HFS_ERR_CODE_ERROR, so only context tells the two apart.
     */
    public static final int HFS_MAX_PERMISSION = Integer.valueOf("0777", 8);

    // 最大深度
    public static final int HFS_MAX_DEPTH = 65535;

    // 没有定义权限
    public static final int HFS_NO_PERMISSION_DEFINED = -1;

    // 操作成功
    public static final int HFS_ERR_CODE_SUCCESS = 0;

    // 特殊成功码
    public static final int HFS_SPECIAL_CODE_SUCCESS = 100;

    // 操作失败
    public static final int HFS_ERR_CODE_ERROR = -1;

    // 功能未实现
    public static final int HFS_ERR_CODE_NOT_IMPL = -2;

    // 不支持
    public static final int HFS_ERR_CODE_NOT_SUPPORT = -3;

    // 参数错误
    public static final int HFS_ERR_CODE_BAD_ARG = -4;

    // 参数错误(long类型)
    public static final long HFS_ERR_CODE_BAD_ARG_LONG = -4L;

    // 调用超时
    public static final int HFS_ERR_CODE_TIMEOUT = -5;

    // 通信失败
    public static final int HFS_ERR_CODE_COMM_FAIL = -6;

    // 内存不足
    public static final int HFS_ERR_CODE_NO_MEM = -7;

    // 状态不正确
    public static final int HFS_ERR_CODE_BAD_STATE = -8;

    // 操作被中断
    public static final int HFS_ERR_CODE_INTERRUPT = -9;

    // 操作被终止
    public static final int HFS_ERR_CODE_CANCEL = -10;

    // 文件或目录不存在
    public static final int HFS_ERR_CODE_NOT_EXIST = -11;

    // 文件或目录已存在
    public static final int HFS_ERR_CODE_HAS_EXIST = -12;

    // 无访问权限
    public static final int HFS_ERR_CODE_ACL_DENEID = -13;

    // 过半成功
    public static final int HFS_ERR_CODE_HALF_DONE = -14;

    // 数据库持久化失败
    public static final int HFS_ERR_CODE_DB_FAIL = -15;

    // 是文件
    public static final int HFS_ERR_CODE_IS_FILE = -16;

    // 是目录
    public static final int HFS_ERR_CODE_IS_DIR = -17;

    // 路径错误
    public static final int HFS_ERR_CODE_FILE_PATH_ERROR = -18;

    // 目录非空
    public static final int HFS_ERR_CODE_DIR_NOT_EMPTY = -19;

    // 文件存储失败
    public static final int HFS_ERR_CODE_STORAGE_FAIL = -20;

    // 获取文件锁失败
    public static final int HFS_ERR_CODE_GET_LOCK_FAIL = -21;

    // 错误码map
    public static final Map<Integer, String> ERROR_MAP;

    static {
        // The entries go into a local HashMap, and only the unmodifiable view is published. Any
        // put or remove on ERROR_MAP throws UnsupportedOperationException.
        Map<Integer, String> errorMap = new HashMap<>();
        // HFS_SPECIAL_CODE_SUCCESS (100) gets no entry. ERROR_MAP.get(100) returns null, and so
        // does a lookup of any other code not put here.
        errorMap.put(HFS_ERR_CODE_SUCCESS, "success");
        errorMap.put(HFS_ERR_CODE_ERROR, "error");
        errorMap.put(HFS_ERR_CODE_NOT_IMPL, "notImpl");
        errorMap.put(HFS_ERR_CODE_NOT_SUPPORT, "notSupport");
        // Keys are boxed as Integer. ERROR_MAP.get(HFS_ERR_CODE_BAD_ARG_LONG) boxes -4L to a Long,
        // which never equals Integer -4, so that lookup returns null rather than "badArg".
        errorMap.put(HFS_ERR_CODE_BAD_ARG, "badArg");
        errorMap.put(HFS_ERR_CODE_TIMEOUT, "timeout");
        errorMap.put(HFS_ERR_CODE_COMM_FAIL, "commFail");
        errorMap.put(HFS_ERR_CODE_NO_MEM, "noMem");
        errorMap.put(HFS_ERR_CODE_BAD_STATE, "badState");
        errorMap.put(HFS_ERR_CODE_INTERRUPT, "interrupt");
        errorMap.put(HFS_ERR_CODE_CANCEL, "cancel");
        errorMap.put(HFS_ERR_CODE_NOT_EXIST, "notExist");
        errorMap.put(HFS_ERR_CODE_HAS_EXIST, "hasExist");
        errorMap.put(HFS_ERR_CODE_ACL_DENEID, "aclDeneid");
        errorMap.put(HFS_ERR_CODE_HALF_DONE, "halfDone");
        errorMap.put(HFS_ERR_CODE_DB_FAIL, "dbFail");
        errorMap.put(HFS_ERR_CODE_IS_FILE, "isFile");
        errorMap.put(HFS_ERR_CODE_IS_DIR, "isDir");
        errorMap.put(HFS_ERR_CODE_FILE_PATH_ERROR, "filePathError");
        errorMap.put(HFS_ERR_CODE_DIR_NOT_EMPTY, "dirNotEmpty");
        errorMap.put(HFS_ERR_CODE_STORAGE_FAIL, "storageFail");
        errorMap.put(HFS_ERR_CODE_GET_LOCK_FAIL, "getLockFail");
        // A new result code also needs its own put above, or its lookup stays null.
        ERROR_MAP = Collections.unmodifiableMap(errorMap);
    }

    // 一级目录map
    public static final Map<String, Integer> FIRST_PATH_MAP;
    static {
        // This block uses constants that are declared further down. The qualified HFSConst.X form
        // keeps the compiler from rejecting a forward reference. The map still gets the real
        // strings, not null, because each name is a constant string expression that the compiler
        // inlines.
        Map<String, Integer> firstPathMap = new HashMap<>();
        firstPathMap.put(HFSConst.HFS_SUB_DIRECTORY_TRANS, 0);
        firstPathMap.put(HFSConst.HFS_SUB_DIRECTORY_IP, 0);
        firstPathMap.put(HFSConst.HFS_SUB_DIRECTORY_BMS, 0);
        firstPathMap.put(HFSConst.HFS_SUB_DIRECTORY_PMS, 0);
        firstPathMap.put(HFSConst.HFS_SUB_DIRECTORY_NBI, 0);
        firstPathMap.put(HFSConst.HFS_SUB_DIRECTORY_DC, 0);
        firstPathMap.put(HFSConst.HFS_SUB_DIRECTORY_CROSSDOMAIN, 0);
        firstPathMap.put(HFSConst.HFS_SUB_DIRECTORY_SCRIPT, 0);
        firstPathMap.put(HFSConst.HFS_SUB_DIRECTORY_NCEINV, 0);
        firstPathMap.put(HFSConst.HFS_SUB_DIRECTORY_SMP, 0);
        firstPathMap.put(HFSConst.HFS_SUB_DIRECTORY_NMS_UNITE, 0);
        firstPathMap.put(HFSConst.HFS_SUB_DIRECTORY_SUPER, 0);
        firstPathMap.put(HFSConst.HFS_SUB_DIRECTORY_FAN, 0);
        firstPathMap.put(HFSConst.HFS_SUB_DIRECTORY_HFS_PUBLIC, 0);
        firstPathMap.put(HFSConst.HFS_SUB_DIRECTORY_HFS_PROTECT, 0);
        firstPathMap.put(HFSConst.HFS_SUB_DIRECTORY_HFS_ANALYZER, 0);
        firstPathMap.put(HFSConst.HFS_SUB_DIRECTORY_HFS_NETSTAR, 0);
        firstPathMap.put(HFSConst.HFS_SUB_DIRECTORY_CLOUDSOP, 0);
        firstPathMap.put(HFSConst.HFS_SUB_DIRECTORY_COMMON, 0);
        firstPathMap.put(HFSConst.HFS_SUB_DIRECTORY_UFAD, 0);
        firstPathMap.put(HFSConst.HFS_SUB_DIRECTORY_TEMPLATEMGR, 0);
        firstPathMap.put(HFSConst.HFS_SUB_DIRECTORY_INVCOLLECTOR, 0);
        firstPathMap.put(HFSConst.HFS_SUB_DIRECTORY_UNICOLLECT, 0);
        firstPathMap.put(HFSConst.HFS_SUB_DIRECTORY_SNAPSHOT, 0);
        firstPathMap.put(HFSConst.HFS_SUB_DIRECTORY_ENT, 0);
        firstPathMap.put(HFSConst.HFS_SUB_DIRECTORY_SYNC, 0);
        firstPathMap.put(HFSConst.HFS_SUB_DIRECTORY_ADT, 0);
        // Every value is 0, so the key set is all that differs between entries. containsKey or a
        // null check on get tells whether a name is one of these first-level directories.
        FIRST_PATH_MAP = Collections.unmodifiableMap(firstPathMap);
    }

    // 根目录一级目录
    // trans
    public static final String HFS_SUB_DIRECTORY_TRANS = "trans";

    // ip
    public static final String HFS_SUB_DIRECTORY_IP = "ip";

    // bms
    public static final String HFS_SUB_DIRECTORY_BMS = "bms";

    // pms
    public static final String HFS_SUB_DIRECTORY_PMS = "pms";

    // nbi
    public static final String HFS_SUB_DIRECTORY_NBI = "nbi";

    // dc
    public static final String HFS_SUB_DIRECTORY_DC = "dc";

    /**
     * The value "unitemgr" does not match the constant's name. Lookups and paths use the value.
     */
    public static final String HFS_SUB_DIRECTORY_CROSSDOMAIN = "unitemgr";

    public static final String HFS_SUB_DIRECTORY_SCRIPT = "script";

    public static final String HFS_SUB_DIRECTORY_NCEINV = "nceinv";

    public static final String HFS_SUB_DIRECTORY_SMP = "smp";

    public static final String HFS_SUB_DIRECTORY_NMS_UNITE = "nms_unite";

    public static final String HFS_SUB_DIRECTORY_SUPER = "super";

    public static final String HFS_SUB_DIRECTORY_FAN = "fan";

    public static final String HFS_SUB_DIRECTORY_HFS_PUBLIC = "hfs_public";

    public static final String HFS_SUB_DIRECTORY_HFS_PROTECT = "hfs_protect";

    public static final String HFS_SUB_DIRECTORY_HFS_ANALYZER = "analyzer";

    public static final String HFS_SUB_DIRECTORY_HFS_NETSTAR = "netstar";

    public static final String HFS_SUB_DIRECTORY_CLOUDSOP = "cloudsop";

    public static final String HFS_SUB_DIRECTORY_COMMON = "common";

    public static final String HFS_SUB_DIRECTORY_UFAD = "ufad";

    public static final String HFS_SUB_DIRECTORY_TEMPLATEMGR = "templatemgr";

    public static final String HFS_SUB_DIRECTORY_INVCOLLECTOR = "invcollector";

    public static final String HFS_SUB_DIRECTORY_UNICOLLECT = "unicollect";

    public static final String HFS_SUB_DIRECTORY_SNAPSHOT = "snapshot";

    public static final String HFS_SUB_DIRECTORY_ENT = "ent";

    public static final String HFS_SUB_DIRECTORY_SYNC = "sync";

    public static final String HFS_SUB_DIRECTORY_ADT = "adt";

    /**
     * The names from naie onward are not put into FIRST_PATH_MAP. For "naie", "odn" and
     * "uupgrade", containsKey returns false and get returns null.
     */
    public static final String HFS_SUB_DIRECTORY_NAIE = "naie";

    public static final String HFS_SUB_DIRECTORY_ODN = "odn";

    public static final String HFS_SUB_DIRECTORY_UUPGRADE = "uupgrade";

}
