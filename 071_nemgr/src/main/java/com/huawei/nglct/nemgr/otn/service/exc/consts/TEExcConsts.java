/*
 * Shared constants for cross-connection (XC) handling: a timeout, filter, SNCP, protection, state,
 * mode, source, direction and lock codes, numeric error codes, and the string keys used as table
 * column or parameter names. Every member is a public static final field with no behaviour.
 */
package com.huawei.nglct.nemgr.otn.service.exc.consts;

public class TEExcConsts {
    
    /**
     * 定义交叉连接相关的常量的类。
     */   
    public static final int TIME_OUT = 20;

    //上下CTP为XC保护组和普通组公共参数
    public static final int XC_INVALID = -1;
    
    /*查询方式*/
    public static final int SVCTYPE_FOR_FILTER_ALL = -1;
    
    public static final int SVCTYPE_FOR_FILTER_ANY = -2;
    
    /*SNCP保护类型与后台定义一致*/
    public static final int SNCPTYPE_I = 2;
    
    public static final int SNCPTYPE_N = 3;
    
    public static final int SNCPTYPE_S = 4;
    
    /*保护类型*/    
    public static final int XC_TYPE_SINGLE = 0;
    
    public static final int XC_TYPE_PROTECT = 1;
    
    public static final int XC_TYPE_WORK = 2;
    
    /*状态*/
    public static final int XC_STATE_DEACTIVE = 0;
    
    public static final int XC_STATE_ACTIVE = 1;

    //规划态
    public static final int EXC_PLANSTATE_NO = 0;
    
    public static final int EXC_PLANSTATE_YES = 1;
    
    //交叉模式
    public static final int XC_MODE_STATIC = 1;
    
    public static final int XC_MODE_DYNAMIC = 3;
    
    //SNCP保护组ID
    public static final int SNCPPGID_NULL = 0;
    
    //交叉来源方式
    public static final int OSNEXC_GENERAL = 0;
    
    public static final int OSNEXC_ASON = 1;
    
    //单向，双向方式
    public static final int XC_UNIDIRECTION = 1;
    
    /**
     * Bidirectional is encoded as 0 and unidirectional as 1, so a zero value means bidirectional.
     */
    public static final int XC_BIDIRECTION = 0;
    
    //international level,
    public static final int XC_LEVEL_ODUFLEX = 534;

    //importObj的错误码
    public static final int TE_ERR_IMPORT_OBJ_EXIST = 1090615128;
    
    /**
     * The error codes are raw int values to compare against returned codes; the comment above ties
     * the TE_ERR_* codes to importObj.
     */
    public static final int TE_ERR_IMPORT_OBJ_CONFLICT = 1090615158;
    
    public static final int TE_ERR_CFG_MDS_IMPORTPARA_CONFLICT = 1090615320;
    
    public static final int NML_ERR_CMD_NOT_SUPPORT_FUN_FOR_TSDN_SERVICE = 1091674962;

    //表头参数
    public static final String XCID = "XCID";

    /**
     * Code must match the string values, which often differ from the constant names: SRC_SLOT is
     * "sourceSlot" and SNK_PATH_NO is "sinkPath".
     */
    public static final String FLAG = "flag";
    
    /*源*/
    public static final String SRC_SLOT = "sourceSlot";
    
    public static final String SRC_BOARD_NAME = "srcBoardName";
    
    public static final String ODU_FLEX_SLOT = "oduflexslot";
    
    public static final String SRC_PORT_NO = "sourcePort";
    
    public static final String SRC_PORT_NAME = "srcPortName";
    
    public static final String SRC_PATH_NO = "sourcePath";

    /*宿*/
    public static final String SNK_SLOT = "sinkSlot";
    
    public static final String SNK_BOARD_NAME = "snkBoardName";
    
    public static final String SNK_PORT_NO = "sinkPort";
    
    public static final String SNK_PORT_NAME = "snkPortName";
    
    public static final String SNK_PATH_NO = "sinkPath";
    
    /**
     * The key for LEVEL_TYPE is "serviceType", and PROTECT_ID below uses "pgno".
     */
    public static final String LEVEL_TYPE = "serviceType";
    
    public static final String SERVICE_SOURCE = "serviceSource";

    public static final String PROTECT_ID = "pgno";
    
    //保护组保护方式
    public static final String DIRECTION = "direction";
    
    //是否保护
    public static final String ISPROTECT = "isProtect";

    //激活状态
    public static final String ACTIVE_STATUS = "3";
    
    /**
     * ACTIVE_STATUS and FIXED_STATUS are the strings "3" and "1", unlike the int XC_STATE_* codes,
     * so they compare against string values.
     */
    public static final String FIXED_STATUS = "1";

    public static final int SERVICE_SOURCE_HAND = 0;

    /**
     * These int values for manual (0) and ITG (1) sources are separate from the SERVICE_SOURCE
     * string key.
     */
    public static final int SERVICE_SOURCE_ITG = 1;
    
    //生成插板辅助类型默认值为0
    public static final int SUBCARD_DEFAULT_VALUE_ZERO = 0;
    
    //是否上下CTP
    public static final int XC_IS_POTAL = 1;
    
    /*交叉锁定状态*/
    public static final int XC_DEFAULT_UNLOCK = 0;
    
    /**
     * The lock states defined here are 0 and 2; no constant is given for 1.
     */
    public static final int XC_TSDN_LOCK = 2;
}
