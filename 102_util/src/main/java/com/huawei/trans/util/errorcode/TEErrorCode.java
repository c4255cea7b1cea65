/*
 * Defines integer result codes alongside those inherited from ErrorCode, for use in results and
 * exceptions across the utilities. TENEVersionUtil.getHostVer, for example, throws a
 * NemgrException carrying TE_ERR_CFG_INVALID_NEVERSION for a malformed version string. Callers
 * recognise a condition only by comparing these values, so changing a number changes which
 * condition that caller detects.
 */
package com.huawei.trans.util.errorcode;

import com.huawei.core.util.errorcode.ErrorCode;

/**
 * 
 * Title: TEErrorCode Description: TEErrorCode 
 *  
 */
public class TEErrorCode extends ErrorCode
{
    /**
     * The values are plain int literals, and callers compare them for equality; the hex form is
     * kept as written so codes can be matched against those reported elsewhere.
     */
    public static final int TE_ERR_BASEMO_EXCEED_NUM = 0x410177DC;

    public static final int NSERR_OBJECT_NOT_EXIST = 0xA546;
    
    //U2000对象相关错误码
    public static final int NSERR_ALMPER_OBJINFO_NOT_EXIST = 0xA539;

    public static final int NE_NOT_EXIST = 0x41012E21;

    public static final int CURRENT_USER_HAS_NO_RIGHT = 0x4102000F;

    public static final int DB_NULL_CODE = 0x4103F211;
    

    public static final int TE_ERR_CFG_CP_NOT_INTHISSLOT = 0x41012302;
    
    public static final int INNER_ERROR = 0x4101F003;//内部错误
    
    public static final int TE_ERR_BREAK_BY_USER = 0x41017324;//用户退出
    
    public static final int SNMP_WRITE_ERR = 0x4203177C;//SNMP操作出错
    
    public static final int OPERATION_TIMEOUT = 0x41020008;//操作超时
    //操作部分成功
    public static final int TE_ERR_OPERERROR_PART_SUCCESS = 0x41014018;    
    //操作失败
    public static final int TE_ERR_OPERERROR_FAILED = 0x41014019;    /*操作归一化到SDH分机之后，定义的相关错误码*/
    
    /**
     * Zero is the only success value here, and every other constant in the class is non-zero.
     */
    public static final int OPERATION_SUCCESS = 0;
    
    //mml命令与ne版本不适应
    public static final int TE_ERR_CFG_INVALID_NEVERSION = 0x4101206E;     
    
    //板位类型不匹配
    public static final int TE_ERR_BDTYPE_MISMATCH = 0x41012827;     
    
    //写文件失败
    public static final int TE_ERR_WRITE_FILE_FAILED = 0x4101732C;
    
    //文件操作错误
    public static final int TE_ERR_FILE_ERROR = 0x4101F008;
    
    //打开脚本文件错
    public static final int TE_ERR_OPEN_SCRIPT_FILE = 0x41017305;
    
    //分析脚本命令错
    public static final int TE_ERR_ANALYSE_COMMAND = 0x41017307;
    
    //脚本文件中的网元不存在
    public static final int TE_ERR_NE_NOT_EXIST = 0x4101F004;

    //并不是所有的网元都执行成功,NS返回信息
    public static final int TE_ERR_NOT_ALL_NE_SUCCEED = 0x41012EAD;
    
    //导入结束，不是所有语句都执行成功
    public static final int TE_ERR_IMPORT_NOTALL_SUCCEED = 0x41017304;
    
    //接口类型不支持
    public static final int TE_ERR_IF_NOT_SUPPORTED = 0x41017004;    
    
    //导入脚本网元和选择的网元需要一致
    public static final int TE_ERR_FILE_NEID_DIFFER = 0x41017315;
    
    /**
     * TE_ERR_OBJECT_NOT_EXIST, NSERR_OBJECT_NOT_EXIST and TE_ERR_NE_NOT_EXIST are distinct values,
     * so a caller checking one of them will not catch the others.
     */
    public static final int TE_ERR_OBJECT_NOT_EXIST = 0x41010C04;         /*目标网元不存在*/
    
    public static final int TE_COMMU_ERR_GNE_NOTEXIST = 0x41016005;
    
    public static final int TE_ERR_BAD_PARAMETER= 0x4101730B;
    
    //网关配置错误
    public static final int TE_ERR_GATEWAY_SETTING= 0x41017316;
    
    
    public static final int TE_ERR_MORE_PARAM_NEED = 0x4101730D;
    
    public static final int TE_ERR_CP_RENAME = 0x4101730D;

    //upload failed
    public static final int TE_ERR_DM_UPLOAD_FAILURE = 0x41012ED3; // "文件上传失败"
    
    /** 指定的槽位没有板卡 */
    public static final int BOARD_NOT_EXIST = 0x4101343F;
    
    /**
     * This code sits apart from the other TE_ERR values in its numeric form, so range checks on
     * codes should not assume they all share one prefix.
     */
    public static final int TE_ERR_COMM_PORT_NOT_FOUND = 0x10000010;
    
    /** 扩展语句执行时槽位被占用 */
    public static final int CPSLOT_OCCUPIED = 0x41012303;
    
    public static final int TE_ERR_CFG_NETYPE_DIFFENCE = 0x41012568;
    
    public static final int TE_ERR_CFG_REPEATED_NENAME = 0x41012115;
    
    public static final int TE_ERR_BSMO_PORT_NOT_EXIST = 0x4101211B;
    
    public static final int TE_ERR_SUBRACK_ID_INVALID = 0x41032213;
    
    public static final int TE_ERR_CFG_SUBRACK_DIFFENCE = 0x4103221B;
    
    public static final int TE_COMMU_ERR_NE_USER_OR_PWD_LEN_ERR = 0x41016053;
    
    /**
     * TE_ERR_INVALID_PARAMETER and TE_ERR_BAD_PARAMETER have different values; code that tests for
     * invalid input must name whichever one the producer actually returns.
     */
    public static final int TE_ERR_INVALID_PARAMETER = 0x4201FF5D;
    
    public static final int TE_ERR_CFG_SHELF_BD_NOTMATCH = 0x4101232B; /* 子架版本与板卡型号不配*/

    //SNMP管理单元返回用户无权限执行某操作
    public static final int TE_ERR_NE_USER_NO_RIGHT = 0x00009510;
}
