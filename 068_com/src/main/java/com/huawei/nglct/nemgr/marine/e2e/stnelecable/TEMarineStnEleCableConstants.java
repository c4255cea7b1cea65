/*
 * Shared constants for station electric cable handling: error codes, log resource keys, and the
 * create/delete operation type flags used elsewhere in the package.
 */
package com.huawei.nglct.nemgr.marine.e2e.stnelecable;

/**
 * 站点电缆常量
 *
 * 
 */
public final class TEMarineStnEleCableConstants
{

    /*
     * 错误码:站点电缆仍在被使用
     */
    public static final int NSERR_STNELECABLE_RES_USED = 1090615286;
    //错误码:站点电缆信息不存在
    public static final int NSERR_STNELECABLE_NOT_EXIST = 1090615288;

    /** 站点电缆名称 */
    public static final String STNECABLE_NAME = "STNECABLE_NAME";

    /**
     * Resource keys for the create and delete log entries, read the same way as the query
     * handler's key.
     */
    public static final String CREATE_STNECABLE_RES = "CREATE_STNECABLE";

    public static final String DELETE_STNECABLE_RES = "DELETE_STNECABLE";

    /** 创建站点电缆 */
    public static final int CREATE_ECABLE_TYPE = 1;

    /** 删除站点电缆 */
    public static final int DELETE_ECABLE_TYPE = 0;
}
