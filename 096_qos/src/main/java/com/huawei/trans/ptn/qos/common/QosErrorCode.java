package com.huawei.trans.ptn.qos.common;

/**
 * error code
 */
public abstract class QosErrorCode {

    /**
     * policy type is not consistent, include v4 and v6, port and ds
     */
    public static final int PTN_QOS_ERRCODE_POLICY_TYPE_WRONG = 0x4201FF70;

    /**
     * policy does not exist
     */
    public static final int PTN_QOS_ERRCODE_POLICY_NOT_EXIST = 0x42010000;

    /**
     * already exists
     */
    public static final int PTN_QOS_ERRCODE_IS_EXIST = 0x41012544;

    /**
     * changeServiceExistErrCode rewrites a failed return with code 1107499880 to this value.
     */
    public static final int PTN_QOS_POLICYNAME_REPEAT = 0x420100C2;
    
    public static final int TE_ERR_IF_NOT_SUPPORTED = 0x41017004;
    
    public static final int TE_ERR_PARA_INVALID = 0x4101F000;
    
    /**
     * Codes share prefixes 0x41 and 0x42, so compare whole values, not prefixes.
     */
    public static final int TE_ERR_PTNQOS_NOT_CONSIST_FROMNE = 0x41017835;

    public static final int PTN_ERROR_QOS_PLCY_NOT_CONSIST = 0x4201FF6E;
}
