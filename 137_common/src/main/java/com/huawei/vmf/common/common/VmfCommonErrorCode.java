/*
 * Integer result codes for the common module, with 0 for success; INTERNAL_ERROR and
 * VMF_COMMON_GET_FTP_MODE_FAIL share one value, so comparing against either matches both.
 */
package com.huawei.vmf.common.common;

public abstract class VmfCommonErrorCode {

    /**
     * 返回成功码.
     */
    public static final int SUCCESS = 0;

    public static final int INTERNAL_ERROR = 0x42031780;

    /**
     * 获取ftp信息方式失败.
     */
    public static final int VMF_COMMON_GET_FTP_MODE_FAIL = 0x42031780;

    /**
     * 查询FTP服务失败.
     */
    public static final int VMF_COMMON_QUERY_FTP_FAIL = 0x42031B77;

    /**
     * 进程查询设备失败.
     */
    public static final int VMF_COMMON_QUERY_DEV_FAIL = 0x4203803E;

    /**
     * getAccountStatus失败.
     */
    public static final int VMF_COMMON_QUERY_LOGIN_FAIL = 0x4203800E;

}
