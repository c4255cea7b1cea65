/*
 * Shared error code strings in the scene.type.description pattern, covering service, controller
 * and database connection failures and database handling failures.
 */
package com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.constant;

public interface ErrorCode{
    // 错误码命名规范：错误场景标识.错误类型.错误描述

    public static final String SVC_CONNECT_RRROR = "SERVICE.CONNECT.ERROR";
    public static final String CONTROLLER_CONNECT_RRROR = "CONTROLLER.CONNECT.ERROR";
    public static final String DB_CONNECT_RRROR = "DB.CONNECT.ERROR";
    public static final String DB_HANDLE_RRROR = "DB.HANDLE.ERROR";
}
