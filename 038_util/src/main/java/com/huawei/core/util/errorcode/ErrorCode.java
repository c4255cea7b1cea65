/*
 * Holds integer outcome and error code constants; TE_SUCCEED and OPERATION_SUCCESS are both 0, the
 * only value that Result.isSucess accepts.
 */
package com.huawei.core.util.errorcode;

public class ErrorCode {

    /**
     * 0 表示功能操作成功。
     */
    public static final int TE_SUCCEED = 0;

    public static final int OPERATION_SUCCESS = 0;
    /**
     * Result.isSucess reports this value as a failure too, because it accepts only 0.
     */
    public static final int OPERATION_PART_SUCCESS = 1;
    public static final int OPERATION_FAIL = 2;

    public static final int TE_ERR_BASEMO_IS_NOT_SUPPORT_DYNAMIC_TABLE = 1090615261;

    public static final int TE_ERR_BASEMO_IS_NOT_IMPLEMENT_DYNAMICIF = 1090615262;

    public static final int TE_ERR_BASEMO_INSTANCE_DYNAMICOBJ_FAILED = 1090615263;

    /**
     * utility
     */
    public static final int TE_ERR_UTIL_MUTEX_OPERATION = 1090646034;

    public static final int INNER_ERROR = 1090646019;

    public static final int TE_ERR_OPERERROR_PART_SUCCESS = 1107329313;

}
